/*
 * Runs GunScreenTest against the S12 screen, a six-round magazine drawn with FN_m's first six
 * pictures.
 */
package com.elvito.shotgun.sima;

import com.elvito.shotgunsimulator.R;

public class S12Test extends GunScreenTest {

	public S12Test() {
		super(R.id.open_s12, S12.class, R.raw.spas12_fire, R.raw.empty, R.raw.reload,
				R.drawable.reload_bon_age, R.drawable.magnm1, R.drawable.magnm2, R.drawable.magnm3,
				R.drawable.magnm4, R.drawable.magnm5, R.drawable.magnm6);
	}
}
