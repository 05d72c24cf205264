/*
 * Runs GunScreenTest against the KEL screen, whose eight pictures, from empty to full, make a
 * seven-round load.
 */
package com.elvito.shotgun.sima;

import com.elvito.shotgunsimulator.R;

public class KELTest extends GunScreenTest {

	public KELTest() {
		super(R.id.open_kel, KEL.class, R.raw.benneli, R.raw.empty2, R.raw.repertir7,
				R.drawable.reload_bon_age, R.drawable.black_nicevv, R.drawable.black_nice2v,
				R.drawable.black_nice3v, R.drawable.black_nice4v, R.drawable.black_nice5c,
				R.drawable.black_nice6c, R.drawable.cl7v);
	}
}
