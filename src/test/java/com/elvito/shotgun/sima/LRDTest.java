/*
 * Runs GunScreenTest against the LRD screen, a five-round magazine counted by its six pictures.
 */
package com.elvito.shotgun.sima;

import com.elvito.shotgunsimulator.R;

public class LRDTest extends GunScreenTest {

	public LRDTest() {
		super(R.id.open_lrd, LRD.class, R.raw.fs2000_fire, R.raw.empty2, R.raw.repertir6,
				R.drawable.reload_bon_age, R.drawable.sl1v, R.drawable.sl2v, R.drawable.sl3vb,
				R.drawable.sl4, R.drawable.sl5);
	}
}
