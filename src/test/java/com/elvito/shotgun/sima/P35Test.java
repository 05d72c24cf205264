/*
 * Runs GunScreenTest against the P35 screen: seven rounds when full, with the reload button
 * loading at most six.
 */
package com.elvito.shotgun.sima;

import com.elvito.shotgunsimulator.R;

public class P35Test extends GunScreenTest {

	public P35Test() {
		super(R.id.open_p35, P35.class, R.raw.shot_i_repertrir_nb2, R.raw.empty, R.raw.repertir3_dbr,
				R.drawable.reload_bon_age, R.drawable.pp1, R.drawable.pp2, R.drawable.pp3,
				R.drawable.pp4, R.drawable.pp5, R.drawable.pp6, R.drawable.pp7);
	}

	@Override
	int reloadLimit() {
		return 6;
	}
}
