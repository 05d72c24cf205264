/*
 * Runs GunScreenTest against the KRA_TUR screen, whose six pictures give a five-round magazine.
 */
package com.elvito.shotgun.sima;

import com.elvito.shotgunsimulator.R;

public class KRA_TURTest extends GunScreenTest {

	public KRA_TURTest() {
		super(R.id.open_kra_tur, KRA_TUR.class, R.raw.shot_gstrong, R.raw.empty4, R.raw.repertir7,
				R.drawable.reload_bon_age, R.drawable.s_mum1, R.drawable.s_magnum2, R.drawable.s_mum3,
				R.drawable.s_magnum4, R.drawable.s_mum5);
	}
}
