/*
 * Runs GunScreenTest against the HA4 screen, a six-round magazine with HA4's own fire, empty and
 * refill sounds.
 */
package com.elvito.shotgun.sima;

import com.elvito.shotgunsimulator.R;

public class HA4Test extends GunScreenTest {

	public HA4Test() {
		super(R.id.open_ha4, HA4.class, R.raw.ntbd, R.raw.empty3, R.raw.repertir4_obz,
				R.drawable.reload_bon_age, R.drawable.red_shrt1, R.drawable.red_short2,
				R.drawable.red_shrvt3, R.drawable.red_short4, R.drawable.red_shtv5, R.drawable.cr6v);
	}
}
