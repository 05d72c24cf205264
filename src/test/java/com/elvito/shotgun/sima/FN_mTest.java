/*
 * Runs GunScreenTest's checks against the FN_m screen, whose nine magazine pictures give a full
 * load of 8 rounds.
 */
package com.elvito.shotgun.sima;

import com.elvito.shotgunsimulator.R;

public class FN_mTest extends GunScreenTest {

	public FN_mTest() {
		super(R.id.open_fn_m, FN_m.class, R.raw.mauser2, R.raw.empty, R.raw.reload,
				R.drawable.reload_bon_age, R.drawable.magnm1, R.drawable.magnm2, R.drawable.magnm3,
				R.drawable.magnm4, R.drawable.magnm5, R.drawable.magnm6, R.drawable.magnm7,
				R.drawable.magnm8);
	}
}
