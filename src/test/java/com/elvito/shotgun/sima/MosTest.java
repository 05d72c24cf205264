/*
 * Runs GunScreenTest against the Mos screen: seven rounds when full, a reload button that loads at
 * most six, and its own lights switch pictures.
 */
package com.elvito.shotgun.sima;

import org.junit.Test;

import com.elvito.shotgunsimulator.R;

public class MosTest extends GunScreenTest {

	public MosTest() {
		super(R.id.open_mos, Mos.class, R.raw.remington870_fire, R.raw.empty4, R.raw.repertir2,
				R.drawable.reload_bon_age, R.drawable.zp1v, R.drawable.zp2v, R.drawable.zp3v,
				R.drawable.zp4v, R.drawable.zp5v, R.drawable.zp6v, R.drawable.zp7v);
	}

	@Override
	int reloadLimit() {
		return 6;
	}

	@Test
	public void lightsSwapTheGunPicture() {
		checkLights(screen, R.drawable.mos_lht, R.drawable.msbrgv);
	}
}
