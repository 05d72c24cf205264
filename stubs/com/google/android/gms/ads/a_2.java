// Stand-in for the ads library's ad listener: b() runs when an ad opens, c() when it closes.
package com.google.android.gms.ads;

public abstract class a_2 {

	public void b() {
	}

	public void c() {
	}
}
