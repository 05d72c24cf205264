/*
 * Runs a one-screen shotgun simulator. A tap on the gun image fires: it plays a sound and a recoil
 * swing, shows a muzzle flash and an ejected shell, and adds optional smoke, vibration and a torch
 * flash, while a six-shell magazine counts down unless unlimited ammo is on. A slide-out menu of
 * paired on/off buttons switches unlimited ammo, torch, slow motion, vibration and smoke; onClick
 * only flips flags or timing fields that the firing helpers read later. onCreate wires views,
 * sounds and defaults, onResume opens the camera that ejectShell uses and onPause releases it.
 * onWindowFocusChanged derives the flash and shell geometry from measured sizes, so shots before
 * the first focus use zero sizes.
 */
package com.elvito.shotgun.sima;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.elvito.shotgunsimulator.R;

import java.util.Random;

public class S12 extends Activity implements View.OnClickListener {
	/**
	 * Running total of shots, loaded from preferences "bf" key "lus" in onCreate and written back
	 * after each shot by recordShotAndAnimate; being static it is shared by every instance of the
	 * activity.
	 */
	private static int shotCount;
	/**
	 * Delay in ms between lighting the torch and the S12FlashOffTask run.
	 */
	private static int torchOffDelay = 40;
	int refillCount;

	private ShakeDetector shakeDetector;
	private SLD slideMenu;

	private SharedPreferences prefs;

	private ImageButton limitedAmmoButton;
	private ImageButton normalMotionButton;
	int reloadStreamId;
	private float density;
	private SoundPool fireSoundPool, emptySoundPool,
			magazineSoundPool, repeatSoundPool;
	SoundPool reloadSoundPool;
	private int fireSoundId = 1;
	private int emptySoundId = 1;
	int reloadSoundId = 1;
	/**
	 * Shells in the magazine, 0 to 6: fireGun takes one, the reload branch of onClick adds one,
	 * and choosing unlimited ammo sets it back to 6.
	 */
	int ammoCount = 6;
	private int magazineSoundId = 1;

	private boolean vibrateEnabled, torchEnabled;

	private boolean smokeEnabled;

	ImageView magazineImage;
	ImageView fireImage, whiteImage;
	ImageButton flashButton;

	private boolean slowMotion;
	private boolean extraFlag;
	private boolean unlimitedAmmo;
	private LinearLayout adLayout;
	private ImageButton torchOnButton;
	private ImageButton smokeOnButton;
	private ImageButton vibrateOnButton;
	private ImageButton unlimitedAmmoButton;
	private ImageButton torchOffButton;
	private ImageButton slowMotionButton;
	private ImageButton vibrateOffButton;
	private ImageButton smokeOffButton;

	private AdView adView;
	private AnimationDrawable smokeanim;
	private Typeface font;
	private TextView l1, l2, l3, l4, l5;

	private RelativeLayout mainLayout;
	private RelativeLayout gunLayout;
	private ImageView gunImage;
	private ImageView okImage;
	RelativeLayout animationLayout;
	private RelativeLayout scopeLayout;

	private ImageButton toggleButton;
	Camera camera = null;
	Camera.Parameters cameraParameters;
	/**
	 * recoilAtRest picks which recoil set recordShotAndAnimate starts; it starts false, so the
	 * first shot takes the return-motion branch.
	 */
	boolean recoilAtRest,returnStarted;
	/**
	 * Timing values in ms, set to normal-motion values in onCreate and swapped by the two motion
	 * buttons in onClick.
	 */
	private int vibrateDuration, frameDuration, rotateAnimDuration,
			translateDuration, animDuration, reloadDuration, shellStartOffset;
	private int shellHeight, shellWidth;
	private TranslateAnimation shellTranslation, shellSlide;
	private RotateAnimation shellRotation;
	private AnimationSet shellAnimSet;

	/**
	 * Smoke geometry, computed in onWindowFocusChanged from scopeLayout's measured size and 0
	 * until then.
	 */
	private int flashTopMargin, flashHeight, flashWidth;

	private ScrollView menuScroll;

	/**
	 * Shell start position, computed in onWindowFocusChanged from gunImage's measured size.
	 */
	private int shellLeftMargin, shellTopMargin;

 /**
  * Logged by countAction.
  */
 boolean refillPending=true;

	/**
	 * Plays a one-shot smoke sequence on a fresh view in animFin, only while smokeEnabled is
	 * true.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	final void spawnShellEffect() {

		// Each call builds a new drawable of 22 frames, fram37 down to fram16, each frameDuration
		// ms long (80 ms in both motion modes, so 1760 ms in all).
		if (smokeEnabled) {
			smokeanim = new AnimationDrawable();
			smokeanim.setOneShot(true);

			 smokeanim.addFrame(getResources().getDrawable(R.drawable.fram37), frameDuration);

			 smokeanim.addFrame(getResources().getDrawable(R.drawable.fram36), frameDuration);

			 smokeanim.addFrame(getResources().getDrawable(R.drawable.fram35), frameDuration);

			 smokeanim.addFrame(getResources().getDrawable(R.drawable.frame34), frameDuration);

			 smokeanim.addFrame(getResources().getDrawable(R.drawable.fram33), frameDuration);

			 smokeanim.addFrame(getResources().getDrawable(R.drawable.fram32), frameDuration);

			 smokeanim.addFrame(getResources().getDrawable(R.drawable.fram31), frameDuration);

			 smokeanim.addFrame(getResources().getDrawable(R.drawable.fram30), frameDuration);

			 smokeanim.addFrame(getResources().getDrawable(R.drawable.fram29), frameDuration);

			 smokeanim.addFrame(getResources().getDrawable(R.drawable.fram28), frameDuration);

			 smokeanim.addFrame(getResources().getDrawable(R.drawable.fram27), frameDuration);

			 smokeanim.addFrame(getResources().getDrawable(R.drawable.fram26), frameDuration);

			 smokeanim.addFrame(getResources().getDrawable(R.drawable.fram25), frameDuration);

			 smokeanim.addFrame(getResources().getDrawable(R.drawable.fram24), frameDuration);

			 smokeanim.addFrame(getResources().getDrawable(R.drawable.fram23), frameDuration);

			 smokeanim.addFrame(getResources().getDrawable(R.drawable.fram22), frameDuration);

			 smokeanim.addFrame(getResources().getDrawable(R.drawable.fram21), frameDuration);

			 smokeanim.addFrame(getResources().getDrawable(R.drawable.fram20), frameDuration);

			 smokeanim.addFrame(getResources().getDrawable(R.drawable.fram19), frameDuration);

			 smokeanim.addFrame(getResources().getDrawable(R.drawable.fram18), frameDuration);

			 smokeanim.addFrame(getResources().getDrawable(R.drawable.fram17), frameDuration);

			 smokeanim.addFrame(getResources().getDrawable(R.drawable.fram16), frameDuration);


			// sukuriamas image view
			ImageView smokeEntry = new ImageView(this);

			// The smoke view gets its own RelativeLayout wrapper sized to content and sits at
			// flashTopMargin with no left margin.
			RelativeLayout demoLayout = new RelativeLayout(this);
			RelativeLayout.LayoutParams entryLayOutParams = new RelativeLayout.LayoutParams(
					flashWidth, flashHeight);
			entryLayOutParams.topMargin = flashTopMargin;
			entryLayOutParams.leftMargin = 0;
			smokeEntry.setLayoutParams(entryLayOutParams);
			// iskviecia metoda random kad sugeneruoti skirtingas padetis
			Random random = new Random();
			// Rotation is random in -100..49 degrees; a view turned more than 10 degrees is pushed
			// 1000 px down, which the shellCount cases below may override.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				smokeEntry.setRotation(random.nextInt(150) - 100);
				if (smokeEntry.getRotation() > 10) {
					smokeEntry.setTranslationY(1000);
				}
			}

			// shellCount counts smoke spawns; the first three get a small random upward shift,
			// each with a wider range: 0..7, 0..17 and 0..23 px.
			shellCount++;
			demoLayout.setLayoutParams(new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
			RelativeLayout relAn = (RelativeLayout) findViewById(R.id.animFin);
			relAn.addView(demoLayout);
			demoLayout.addView(smokeEntry);
			// On the fourth spawn, if animFin has more than one child, the child at index 1 is
			// removed and the new view gets no vertical shift, undoing any 1000 px push.
			if (shellCount == 4 && relAn.getChildCount() > 1) {
				relAn.removeViewAt(1);
				smokeEntry.setTranslationY(0);
				Log.d("child3", "0");
			}
			if (shellCount == 1) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					smokeEntry.setTranslationY(-(random.nextInt(8)));
					Log.d("child1", "-10");
				}
			}
			if (shellCount == 2) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					smokeEntry.setTranslationY(-(random.nextInt(18)));
					Log.d("child2", "-20");
				}
			}
			if (shellCount == 3) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					smokeEntry.setTranslationY(-(random.nextInt(24)));
					Log.d("child2", "-30");
				}
			}

			smokeEntry.setBackgroundDrawable(smokeanim);
			smokeanim.setVisible(false, true);
			// After start, S12HideCountTask is posted on the smoke view to run frameDuration × 21
			// ms later, 80 × 21 = 1680 ms.
			smokeanim.start();
			// Runnable, to be executed on UI thread:
			smokeEntry.postDelayed(
					new S12HideCountTask(this, smokeEntry),
					frameDuration * 21);
		}
	}

	/**
	 * Fires one shot per call. The okImage swing always plays; then either the unlimited path
	 * fires without counting, or the labeled block takes the branch matching ammoCount, fires,
	 * lowers the count by one and shows the matching magazine image, e.g. 3 shells give magnm2 and
	 * a count of 2. spawnShellEffectCycle runs after either path.
	 */
	final void fireGun() {
		// Swings okImage from -20 to 0 degrees about its top centre over reloadDuration: 70 ms
		// normally, 280 ms in slow motion.
		RotateAnimation rotator = new RotateAnimation(-20, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0f);
		rotator.setDuration(reloadDuration);
		rotator.setFillAfter(true);
		okImage.startAnimation(rotator);

		// In unlimited mode ammoCount is not changed, so it stays at the 6 set by the b1 button.
		if (unlimitedAmmo) {

			recordShotAndAnimate();
			fireSoundPool.play(fireSoundId, 1, 1, 0, 0, 1);
			vibrateIfEnabled();
			ejectShell();
		} else

		{
			// one shot per tap; once no shell is left the empty sound plays
			shot: {
				// Shots with 6 to 2 shells leave through break shot, so the empty sound is
				// skipped. With 1 shell the branch falls through, ammoCount becomes 0, the loop
				// ends and the empty sound follows the last shot; with 0 shells no branch matches
				// and only the empty sound plays.
				do {
					if (ammoCount == 6 && fireSoundId != 0) {
						ejectShell();
						recordShotAndAnimate();
						// Showing flashButton, the reload button, after a shot lets the user
						// reload; reloading back to six hides it again.
						flashButton.setVisibility(View.VISIBLE);
						fireSoundPool.play(fireSoundId, 1, 1, 0, 0, 1);
						vibrateIfEnabled();

						ammoCount = ammoCount - 1;
						magazineImage.setImageResource(R.drawable.magnm5);
						break shot;
					}
					if (ammoCount == 5 && fireSoundId != 0) {
						ejectShell();
						recordShotAndAnimate();

						flashButton.setVisibility(View.VISIBLE);
						fireSoundPool.play(fireSoundId, 1, 1, 0, 0, 1);
						vibrateIfEnabled();

						ammoCount = ammoCount - 1;
						magazineImage.setImageResource(R.drawable.magnm4);

						break shot;
					}
					if (ammoCount == 4 && fireSoundId != 0) {
						ejectShell();
						recordShotAndAnimate();

						flashButton.setVisibility(View.VISIBLE);
						fireSoundPool.play(fireSoundId, 1, 1, 0, 0, 1);
						magazineImage.setImageResource(R.drawable.magnm3);
						vibrateIfEnabled();
						ammoCount = ammoCount - 1;
						break shot;
					}
					if (ammoCount == 3 && fireSoundId != 0) {
						ejectShell();
						recordShotAndAnimate();
						flashButton.setVisibility(View.VISIBLE);
						fireSoundPool.play(fireSoundId, 1, 1, 0, 0, 1);
						magazineImage.setImageResource(R.drawable.magnm2);

						vibrateIfEnabled();
						ammoCount = ammoCount - 1;
						break shot;
					}
					if (ammoCount == 2 && fireSoundId != 0) {
						ejectShell();
						recordShotAndAnimate();
						fireSoundPool.play(fireSoundId, 1, 1, 0, 0, 1);
						magazineImage.setImageResource(R.drawable.magnm1);
						vibrateIfEnabled();
						flashButton.setVisibility(View.VISIBLE);

						ammoCount = ammoCount - 1;
						break shot;
					}
					if (ammoCount == 1 && fireSoundId != 0) {

						ejectShell();
						recordShotAndAnimate();

						// The last shell shows fireImage and whiteImage here and schedules their
						// hiding after 50 ms, because spawnShellEffectCycle does so only while
						// ammoCount stays above 0.
						fireImage.setVisibility(View.VISIBLE);
						whiteImage.setVisibility(View.VISIBLE);
						fireImage.postDelayed(
								new S12HideFirstTask(this), 50);
						whiteImage.postDelayed(
								new S12HideSecondTask(this), 50);
						fireSoundPool.play(fireSoundId, 1, 1, 0, 0, 1);

						magazineImage.setImageResource(R.drawable.reload_bon_age);

						vibrateIfEnabled();
						flashButton.setVisibility(View.VISIBLE);

						ammoCount = ammoCount - 1;
					}
				} while (emptySoundId == 0 || ammoCount != 0);
				emptySoundPool.play(emptySoundId, 1, 1, 0, 0, 1);
			}
		}
		spawnShellEffectCycle();
	}

	/**
	 * Nine entries, three of each frame, so the muzzle image changes every third shot.
	 */
	private static final int[] animFrames = new int[] {R.drawable.gnf1, R.drawable.gnf1, R.drawable.gnf1,
		R.drawable.gnf2, R.drawable.gnf2, R.drawable.gnf2, 
		R.drawable.gnf3, R.drawable.gnf3, R.drawable.gnf3};
	private int frameIndex = 0;
	/**
	 * Advances frameIndex with wraparound at 9: the indices run 1..8 then 0, so after the ninth
	 * call it is back at 0. The image is set even with an empty magazine, but the flash is shown
	 * for 50 ms only while shells remain.
	 */
	private void spawnShellEffectCycle() {
		frameIndex++;
		if (frameIndex >= animFrames.length) {
			frameIndex = 0;
		}
		fireImage.setImageResource(animFrames[frameIndex]);
		
		if (ammoCount > 0) {
			fireImage.setVisibility(View.VISIBLE);
			whiteImage.setVisibility(View.VISIBLE);
			fireImage.postDelayed(
					new S12HideFirstTaskTwo(this), 50);
			whiteImage.postDelayed(
					new S12HideSecondTaskTwo(this), 50);
		
			}
	}

	/**
	 * Ad counter kept in static fields of Main_Act. With actionLimit 3 and actionCount 3 the count
	 * resets to 0, showAd runs, S12ShowAdTask is posted 1200 ms later on the calling thread's
	 * looper, and the count then becomes 1; below the limit it only increments.
	 */
	static void countAction(S12 s) {
		Log.d("showOnce", Boolean.toString(s.refillPending));
		if (Main_Act.actionCount >= Main_Act.actionLimit) {
			Main_Act.actionCount = 0;
			Main_Act.showAd(s);
			new Handler().postDelayed(new S12ShowAdTask(s), 1200L);
		}
		Main_Act.actionCount++;
	}

	/**
	 * vibrateDuration is 75 ms in normal motion and 150 ms in slow motion.
	 */
	private void vibrateIfEnabled() {
		if (vibrateEnabled)
			vibrator.vibrate(vibrateDuration);

	}

	static void skipAction(S12 s) {
	}

	/**
	 * Saves the new shotCount with commit, which writes synchronously on the calling thread before
	 * any animation starts.
	 */
	private void recordShotAndAnimate() {
		shotCount++;
		prefs = this.getSharedPreferences("bf", MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();

		editor.putInt("lus", shotCount);
		editor.commit();
		// Kick: a rotation from 0 to 1 degree about a pivot at the view's right edge and twice its
		// height down, plus a 15 px shift right, each over animDuration / 2 (80 ms normal, 320 ms
		// slow).
		AnimationSet recoilAnim = new AnimationSet(true);
		AnimationSet imageBottomAnim = new AnimationSet(true);
		RotateAnimation animator = new RotateAnimation(0, 1, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 2f);
		TranslateAnimation transer = new TranslateAnimation(0, 15f, 0, 0f);
		transer.setDuration(animDuration / 2);
		animator.setDuration(animDuration / 2);
		recoilAnim.addAnimation(animator);
		recoilAnim.addAnimation(transer);
		recoilAnim.setFillAfter(false);
		recoilAnim.setFillBefore(true);

		// Return: the same motion reversed over animDuration + 150 (310 ms normal, 790 ms slow);
		// fillAfter false on both sets leaves no lasting offset.
		RotateAnimation animator2 = new RotateAnimation(1, 0, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 2f);
		TranslateAnimation transer2 = new TranslateAnimation(15f, 0, 0f, 0f);
		transer2.setDuration(animDuration + 150);
		animator2.setDuration(animDuration + 150);
		imageBottomAnim.addAnimation(animator2);
		imageBottomAnim.addAnimation(transer2);
		imageBottomAnim.setFillAfter(false);
		imageBottomAnim.setFillBefore(true);

		// When recoilAtRest is false the return motion plays alone and smoke is spawned.
		// Otherwise the kick plays, and its listener is handed imageBottomAnim.
		if (recoilAtRest) {
			animationLayout.startAnimation(recoilAnim);
		} else {
			animationLayout.startAnimation(imageBottomAnim);
			spawnShellEffect();
		}

		// Both listeners are set whichever set was started.
		recoilAnim.setAnimationListener(new S12RestartAnimationListener(this, imageBottomAnim));
		imageBottomAnim.setAnimationListener(new S12StateAnimationListener(this));
	}

	/**
	 * Adds one shell view to caura_lay per shot and flings it along a random path, after flashing
	 * the torch when that is enabled.
	 */
	private void ejectShell() {

		// The torch is lit only when the option is on and onResume opened a camera.
		// S12FlashOffTask runs torchOffDelay (40 ms) later on this thread.
		if (torchEnabled && camera != null) {
			cameraParameters = camera.getParameters();
			cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
			camera.setParameters(cameraParameters);
			camera.startPreview();
			(new Handler()).postDelayed(new S12FlashOffTask(this), torchOffDelay);

		}
		Random sydcy = new Random();
		ImageView cart = new ImageView(this);
		RelativeLayout.LayoutParams flashLayoutParams = new RelativeLayout.LayoutParams(
				shellWidth, shellHeight);
		flashLayoutParams.leftMargin = shellLeftMargin;
		flashLayoutParams.topMargin = shellTopMargin;

		cart.setLayoutParams(flashLayoutParams);
		cart.setImageResource(R.drawable.mgm_shell);
		RelativeLayout carf = (RelativeLayout) findViewById(R.id.caura_lay);
		// Keeps at most three shells: with three children the oldest, index 0, is removed before
		// the new one is added, so the count goes 3 → 2 → 3.
		int childzs = carf.getChildCount();
		if (childzs > 2) {
			carf.removeViewAt(0);
		}
		carf.addView(cart);
		shellAnimSet = new AnimationSet(true);
		// Throw: from the start point to a random 0..119 dp right and 30..179 dp up, scaled by
		// density, over translateDuration / 2 (350 ms with onCreate's 700, 250 ms after the normal
		// button, 1800 ms in slow motion).
		shellTranslation = new TranslateAnimation(
				Animation.ABSOLUTE, 0.0f * density, // from XDELTA
				Animation.ABSOLUTE, sydcy.nextInt(120) * density, // to XDELTA
				Animation.ABSOLUTE, 0.0f, // from YDELTA
				Animation.ABSOLUTE, (sydcy.nextInt(150) + 30) * -1 * density);
		shellTranslation.setDuration((int) (translateDuration / 2));
		// Fall: after shellStartOffset, a further 0.2..0.7 of the parent width right and 1.0..2.0
		// of its height down over translateDuration, carrying the shell past the bottom.
		shellSlide = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.2f + (sydcy.nextFloat() / 2),
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 1.0f + sydcy.nextFloat());
		// Spin: 1458 degrees per cycle about the centre, six cycles with a repeat count of 5; the
		// negative start offset of up to 549 ms begins the spin partway into a cycle so that
		// shells differ.
		shellRotation = new RotateAnimation(2.0f, 1460.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		shellRotation.setDuration(rotateAnimDuration);
		shellRotation.setRepeatMode(RotateAnimation.RESTART);
		int localoffset = sydcy.nextInt(550);
		shellRotation.setStartOffset(-localoffset);
		shellRotation.setRepeatCount(5);
		shellSlide.setStartOffset(shellStartOffset);
		shellSlide.setDuration(translateDuration);
		shellAnimSet.addAnimation(shellRotation);
		shellAnimSet.addAnimation(shellSlide);
		shellAnimSet.addAnimation(shellTranslation);
		// The set shares its interpolator, so all three parts ease in and out; fillAfter keeps the
		// shell at its end position until it is removed.
		shellAnimSet.setInterpolator(new AccelerateDecelerateInterpolator());
		shellAnimSet.setFillAfter(true);
		cart.startAnimation(shellAnimSet);
	}

	/**
	 * The back key leaves only when slideMenu.hide() returns false; otherwise it toggles the menu.
	 */
	@Override
	public void onBackPressed() {
		if (!slideMenu.hide()) {
			for (int i = 0; i < 20; i++) {
				// Before leaving, all of mainLayout's children are removed when it holds more than
				// five; removeAllViews empties it, so the inner loop runs at most once per pass.
				while (mainLayout.getChildCount() > 5) {
					mainLayout.removeAllViews();

				}
			}
			super.onBackPressed();
		} else {
			slideMenu.toggle();
		}
	}

	/**
	 * Routes every click registered in onCreate. A gun tap fires only when slideMenu.hide() is
	 * false; otherwise it toggles the menu and makes mainLayout unclickable. The toggle button
	 * makes mainLayout clickable so that a background tap reaches the rel_main case. The remaining
	 * cases are button pairs for one option each, setting a flag or timing values and swapping
	 * both buttons' images.
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.imageGun:
			if (slideMenu.hide()) {
				slideMenu.toggle();
				mainLayout.setClickable(false);
			}else{
				fireGun();
			}
			break;
		case R.id.rel_main:
			if (slideMenu.hide()) {
				slideMenu.toggle();
				mainLayout.setClickable(false);
			}
			break;
		case R.id.bnuttonTgle:
			slideMenu.toggle();
			mainLayout.setClickable(true);
			break;
		// Unlimited ammo refills ammoCount to 6 and hides the reload button; bd1 returns to
		// limited mode with that full count.
		case R.id.b1:
			unlimitedAmmo = true;
			limitedAmmoButton.setImageResource(R.drawable.limited_amo_false);
			unlimitedAmmoButton.setImageResource(R.drawable.unlimited_ao);
			flashButton.setVisibility(View.INVISIBLE);
			magazineImage.setImageResource(R.drawable.magnm7);
			ammoCount = 6;
		break;	
			
		case R.id.bd1:
			unlimitedAmmo = false;
			limitedAmmoButton.setImageResource(R.drawable.limited_amo);
			unlimitedAmmoButton
					.setImageResource(R.drawable.unlimited_ammo_fal);

			break;

		// b2 turns the torch off and bd2 turns it on; only ejectShell reads torchEnabled.
		case R.id.b2:
			
			Log.d("button2","false");
			torchEnabled = false;
			torchOnButton.setImageResource(R.drawable.auto_reload_on_fal);
			torchOffButton.setImageResource(R.drawable.auto_reload_ov);

			break;
		case R.id.bd2:
			Log.d("button1","true");
			torchOnButton.setImageResource(R.drawable.auto_reload_onv);
			torchOffButton
					.setImageResource(R.drawable.auto_reload_off_fal);
		
			torchEnabled = true;
			break;

		// Slow motion stretches the timings about fourfold, e.g. reloadDuration 70 → 280 and
		// animDuration 160 → 640, doubles vibration to 150 ms, and keeps frameDuration at 80.
		case R.id.b3:

			rotateAnimDuration = 4400;
			translateDuration = 3600;
			animDuration = 640;
			reloadDuration = 280;
			vibrateDuration = 150;
			frameDuration = 80;
			shellStartOffset = 900;
			normalMotionButton.setImageResource(R.drawable.motion_nol_motion_false);
			slowMotionButton.setImageResource(R.drawable.motion_slow_mo2);
			break;
		// Normal motion sets translateDuration to 500, shorter than the 700 set in onCreate, so
		// shells fall faster after this button than before any choice.
		case R.id.bd3:
			slowMotion = false;
			rotateAnimDuration = 1100;
			translateDuration = 500;
			animDuration = 160;
			reloadDuration = 70;
			vibrateDuration = 75;
			shellStartOffset = 300;
			frameDuration = 80;
			normalMotionButton.setImageResource(R.drawable.motion_nol_motion2);
			slowMotionButton.setImageResource(R.drawable.motion_slow_mon_false);

			break;

		// bu4 turns vibration off and b4 turns it on.
		case R.id.bu4:
			vibrateEnabled = false;
			vibrateOnButton.setImageResource(R.drawable.vibrate_on_fal);
			vibrateOffButton.setImageResource(R.drawable.vibrate_offv);

			break;
		case R.id.b4:

			vibrateEnabled = true;
			vibrateOnButton.setImageResource(R.drawable.vibrate_onv);
			vibrateOffButton.setImageResource(R.drawable.vibrate_off_fla);

			break;
		case R.id.bu5:

			// smokeEnabled only gates the smoke sequence in spawnShellEffect.
			smokeEnabled = false;
			smokeOnButton.setImageResource(R.drawable.auto_reload_on_fal);
			smokeOffButton.setImageResource(R.drawable.auto_reload_ov);

			break;
		case R.id.b5:

			smokeEnabled = true;
			smokeOnButton.setImageResource(R.drawable.auto_reload_onv);
			smokeOffButton
					.setImageResource(R.drawable.auto_reload_off_fal);

			break;

		// Adds one shell per tap up to six, playing the magazine sound and showing the image for
		// the new count; at 6 or more no branch matches and the empty sound plays instead.
		// Reaching six hides the reload button. The loop body runs once unless emptySoundId equals
		// 6.
		case R.id.reload:

			// one shell per tap; the empty sound plays when none was loaded
			load: {
				do {
					if (ammoCount == 0 && magazineSoundId != 0) {
						magazineImage.setImageResource(R.drawable.magnm1);
						magazineSoundPool.play(magazineSoundId, 1, 1, 0, 0, 1);
						ammoCount = ammoCount + 1;

						break load;
					}

					if (ammoCount == 1 && magazineSoundId != 0) {
						magazineImage.setImageResource(R.drawable.magnm2);
						magazineSoundPool.play(magazineSoundId, 1, 1, 0, 0, 1);
						ammoCount = ammoCount + 1;
						break load;

					}

					if (ammoCount == 2 && magazineSoundId != 0) {
						magazineImage.setImageResource(R.drawable.magnm3);
						magazineSoundPool.play(magazineSoundId, 1, 1, 0, 0, 1);
						ammoCount = ammoCount + 1;
						break load;
					}
					if (ammoCount == 3 && magazineSoundId != 0) {
						magazineImage.setImageResource(R.drawable.magnm4);
						magazineSoundPool.play(magazineSoundId, 1, 1, 0, 0, 1);
						ammoCount = ammoCount + 1;
						break load;
					}
					if (ammoCount == 4 && magazineSoundId != 0) {
						magazineImage.setImageResource(R.drawable.magnm5);
						magazineSoundPool.play(magazineSoundId, 1, 1, 0, 0, 1);
						ammoCount = ammoCount + 1;
						break load;
					}

					if (ammoCount == 5 && magazineSoundId != 0) {
						magazineImage.setImageResource(R.drawable.magnm6);
						magazineSoundPool.play(magazineSoundId, 1, 1, 0, 0, 1);
						ammoCount = ammoCount + 1;
						// didinam amunicija

						flashButton.setVisibility(View.INVISIBLE);
						break load;

					}
				} while (emptySoundId == 6);

				emptySoundPool.play(emptySoundId, 1, 1, 0, 0, 1);
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Builds the screen: reads the saved shot count, looks up views, loads the banner ad,
	 * registers this activity as click listener, styles the menu labels, applies normal-motion
	 * defaults and loads sounds. Sizes that depend on layout are left to onWindowFocusChanged.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// jau susideda xml faila
		setContentView(R.layout.sps);
		torchEnabled = false;
		prefs = this.getSharedPreferences("bf", MODE_PRIVATE);
		prefs.getInt("lus", 0);
		shotCount = prefs.getInt("lus", 0);
		// Volume keys then control the music stream, which every SoundPool here plays on.
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// CIA GAUDAS EKRANO TANKUMAS

		float x = this.getResources().getDisplayMetrics().density;
		density = x;
		menuScroll = (ScrollView) findViewById(R.id.scrlmenu);
		animationLayout = (RelativeLayout) findViewById(R.id.fr_an);
		adLayout = (LinearLayout) findViewById(R.id.ad_rel);
		fireImage = (ImageView) findViewById(R.id.fire_iamge);
		animationLayout = (RelativeLayout) findViewById(R.id.fr_an);

		this.findViewById(R.id.animFin);

		mainLayout = (RelativeLayout) findViewById(R.id.rel_main);

		slideMenu = (SLD) findViewById(R.id.slide);
		this.findViewById(R.id.tab);
		this.findViewById(R.id.tab3);
		toggleButton = (ImageButton) findViewById(R.id.bnuttonTgle);
		whiteImage = (ImageView) findViewById(R.id.whiteImage);

		scopeLayout = (RelativeLayout) findViewById(R.id.zsd);
		font = Typeface.createFromAsset(getAssets(),
				"fonts/amuro.otf");

		l1 = (TextView) findViewById(R.id.t1);
		l2 = (TextView) findViewById(R.id.t2);
		l3 = (TextView) findViewById(R.id.t3);
		l4 = (TextView) findViewById(R.id.t5);
		l5 = (TextView) findViewById(R.id.t6);

		unlimitedAmmoButton = (ImageButton) findViewById(R.id.b1);
		torchOffButton = (ImageButton) findViewById(R.id.b2);
		slowMotionButton = (ImageButton) findViewById(R.id.b3);
		vibrateOffButton = (ImageButton) findViewById(R.id.bu4);
		smokeOffButton = (ImageButton) findViewById(R.id.bu5);

		limitedAmmoButton = (ImageButton) findViewById(R.id.bd1);
		torchOnButton = (ImageButton) findViewById(R.id.bd2);
		normalMotionButton = (ImageButton) findViewById(R.id.bd3);
		vibrateOnButton = (ImageButton) findViewById(R.id.b4);
		smokeOnButton = (ImageButton) findViewById(R.id.b5);
		gunLayout = (RelativeLayout) findViewById(R.id.gun_layuit);
		gunImage = (ImageView) findViewById(R.id.imageGun);
		okImage = (ImageView) findViewById(R.id.okImAge);
		flashButton = (ImageButton) findViewById(R.id.reload);
		magazineImage = (ImageView) findViewById(R.id.maga_id);

		// A smart banner is requested with the emulator marked as a test device and added to
		// adLayout, whose child count onWindowFocusChanged checks.
		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);

		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		AdRequest request = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();

		adView.loadAd(request);
		adLayout.addView(adView);
		refillCount = 2;

		// nustatomi mygtukueliai
		unlimitedAmmoButton.setOnClickListener(this);
		torchOffButton.setOnClickListener(this);
		slowMotionButton.setOnClickListener(this);
		vibrateOffButton.setOnClickListener(this);
		smokeOffButton.setOnClickListener(this);

		limitedAmmoButton.setOnClickListener(this);
		torchOnButton.setOnClickListener(this);
		normalMotionButton.setOnClickListener(this);
		vibrateOnButton.setOnClickListener(this);
		smokeOnButton.setOnClickListener(this);

		gunImage.setOnClickListener(this);
		toggleButton.setOnClickListener(this);
		flashButton.setOnClickListener(this);
		mainLayout.setOnClickListener(this);
		// mainLayout starts unclickable; the toggle button makes it clickable while the menu is in
		// use.
		mainLayout.setClickable(false);
		l1.setTextColor(getResources().getColor(R.color.nn_col));
		l2.setTextColor(getResources().getColor(R.color.nn_col));
		l3.setTextColor(getResources().getColor(R.color.nn_col));
		l4.setTextColor(getResources().getColor(R.color.nn_col));
		l5.setTextColor(getResources().getColor(R.color.nn_col));

		l1.setTypeface(font);
		l2.setTypeface(font);
		l3.setTypeface(font);
		l4.setTypeface(font);
		l5.setTypeface(font);

		// Normal-motion defaults; they match the bd3 button except translateDuration, which is 700
		// here and 500 there.
		rotateAnimDuration = 1100;
		translateDuration = 700;
		animDuration = 160;
		reloadDuration = 70;
		vibrateDuration = 75;
		frameDuration = 80;
		shellStartOffset = 300;
		smokeEnabled = true;
		unlimitedAmmo = false;
		extraFlag = false;
		vibrateEnabled = true;
		

		// Each pool allows two overlapping streams, the magazine pool only one.
		fireSoundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		emptySoundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		reloadSoundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		magazineSoundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		repeatSoundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		
		// load returns the sample ID at once while decoding continues; fireSoundId and
		// emptySoundId keep those IDs for play.
		fireSoundId = fireSoundPool.load(this, R.raw.spas12_fire, 1);
		emptySoundId = emptySoundPool.load(this, R.raw.empty, 1);
		reloadSoundId = reloadSoundPool.load(this, R.raw.reload, 1);
		magazineSoundPool.load(this, R.raw.in_magazin, 1);
		repeatSoundPool.load(this, R.raw.repertir1, 1);

		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

		getSystemService(Context.AUDIO_SERVICE);

		// Starts with a full magazine image and the reload button hidden, matching ammoCount 6.
		flashButton.setVisibility(View.INVISIBLE);
		magazineImage.setImageResource(R.drawable.magnm7);

		magazineImage.setScaleType(ImageView.ScaleType.FIT_XY);
		magazineImage.setOnClickListener(new S12MagazineClickListener(this));
		// A shake calls S12TriggerCallback; listening starts in onResume and stops in onPause.
		shakeDetector = new ShakeDetector(this);
		shakeDetector.setShakeListener(new S12TriggerCallback(this));
		// The menu images start at limited ammo and torch off, matching unlimitedAmmo and
		// torchEnabled being false.
		limitedAmmoButton.setImageResource(R.drawable.limited_amo);
		unlimitedAmmoButton
		.setImageResource(R.drawable.unlimited_ammo_fal);
		
		torchOnButton.setImageResource(R.drawable.auto_reload_on_fal);
		torchOffButton
				.setImageResource(R.drawable.auto_reload_ov);
		

	}

	private Vibrator vibrator;

	/**
	 * Releases every sound pool, after which they cannot play, and destroys the banner.
	 */
	@Override
	protected void onDestroy() {
		fireSoundPool.release();
		emptySoundPool.release();
		reloadSoundPool.release();
		magazineSoundPool.release();
		repeatSoundPool.release();
		

		if (adView != null) {
			adView.destroy();
		}

		super.onDestroy();
	}

	/**
	 * The menu key toggles the slide menu and reports the key handled; other keys get the default
	 * handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean done = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:
			slideMenu.toggle();
			break;
		default:
			done = super.onKeyDown(keyCode, event);
			break;
		}
		return done;
	}

	
	/**
	 * Pauses streams on three of the pools and stops shake detection. Releasing the camera frees
	 * it for other apps; nulling the field makes ejectShell skip the torch and lets onResume
	 * reopen it.
	 */
	@Override
	protected void onPause() {
		fireSoundPool.autoPause();
		emptySoundPool.autoPause();
		reloadSoundPool.autoPause();
		shakeDetector.stopListening();
		
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
		if (camera != null) {
			camera.release();
			camera = null;
		}
	}

	@Override
	protected void onResume() {
		fireSoundPool.autoResume();
		emptySoundPool.autoResume();
		shakeDetector.startListening();
		reloadSoundPool.autoResume();
		
		if (adView != null) {
			adView.resume();
		}
		super.onResume();
		// Camera.open() opens the first back-facing camera and returns null on a device without
		// one, in which case the torch stays off.
		if (camera == null) {
			try {
				camera = Camera.open();
			} catch (RuntimeException e) {
				// Another app holds the camera: the torch stays off until the next resume.
			}
		}

	}

	/**
	 * Trims gunLayout to its first five children: with i = 0 the inner loop removes index 5 until
	 * five remain, so later passes find nothing to remove.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		for (int i = 0; i < 20; i++) {
			while (gunLayout.getChildCount() > 5) {
				gunLayout.removeViewAt(i + 5);

			}
		}
	}

	/**
	 * Incremented by spawnShellEffect; values 1 to 4 pick the vertical shift of a new smoke view.
	 */
	int shellCount;

	/**
	 * Runs whenever the window gains or loses focus, when the views have been measured. It sizes
	 * the ad bar, gun overlays, menu and labels, and derives the geometry that spawnShellEffect
	 * and ejectShell read. Every size is a fraction of a measured width or height, so the layout
	 * scales with the screen.
	 */
	@Override
	public void onWindowFocusChanged(boolean focused) {
		super.onWindowFocusChanged(focused);

		int height = getResources().getDisplayMetrics().heightPixels;

		float gun_img_width = gunImage.getMeasuredWidth();
		float gun_img_height = gunImage.getMeasuredHeight();
		float gun_lay_width = gunLayout.getMeasuredWidth();

		// The bar image is added while adLayout has fewer than two children and a network is
		// connected; once it is added, later calls skip it. A gun layout 1280 px wide gives a bar
		// (int)(1280 × 0.0151) = 19 px high.
		int getChlidsCount = adLayout.getChildCount();

		int adHeightP = (int) (gun_lay_width * 0.01509965f);
		if (getChlidsCount < 2) {
			ImageView adlay = new ImageView(this);
			adlay.setBackgroundResource(R.drawable.forbar);
			adlay.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, (int) adHeightP));
			adlay.setScaleType(ImageView.ScaleType.FIT_XY);
			adLayout.setOrientation(LinearLayout.VERTICAL);
			ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo netCheck = connectivity.getActiveNetworkInfo();
			boolean netExist = (netCheck != null && netCheck.isConnected());
			// ir jei siuo metu tiesa(prijunge)
			if (netExist) {
				adLayout.addView(adlay);
			}
		}
		// Worked example: a 720 px screen with a 600 px gun image gives a topMargin of (720 − 600)
		// / 2 + 0.43 × 600 − 1 = 317.
		RelativeLayout.LayoutParams okParams = new RelativeLayout.LayoutParams(
				(int) (gun_img_width * 0.01650364f),
				(int) (gun_img_height * 0.1551695f));
		okParams.leftMargin = (int) (gun_img_width * 0.6700819f);
		okParams.topMargin = (int) ((height - gun_img_height) / 2
				+ 0.4300098f * gun_img_height - 1);
		okImage.setLayoutParams(okParams);

		float main_age_width = mainLayout.getMeasuredWidth();
		float main_age_height = mainLayout.getMeasuredHeight();
		float menu_width = mainLayout.getMeasuredWidth();

		float menu_height = mainLayout.getMeasuredHeight();

		float scope_factor = scopeLayout.getMeasuredWidth();
		float zoomed_out_scope = scopeLayout.getMeasuredHeight();

		float menu_widthScroll = mainLayout.getMeasuredWidth();
		FrameLayout.LayoutParams menuScrollParams = new FrameLayout.LayoutParams(
				(int) (menu_widthScroll * 0.50000364f),
				LinearLayout.LayoutParams.MATCH_PARENT);
		menuScroll.setLayoutParams(menuScrollParams);

		// The magazine image is anchored at the bottom left, about 21% by 17% of mainLayout.
		RelativeLayout.LayoutParams magazineImageParams = new RelativeLayout.LayoutParams(
				(int) (0.21260364f * main_age_width),
				(int) (0.1711695f * main_age_height));
		// setting the rules for the image view
		magazineImageParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		magazineImageParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

		magazineImage.setLayoutParams(magazineImageParams);
		

		// Each of the ten menu buttons is 91% of mainLayout's width and 14% of its height, chained
		// by BELOW rules in the order bd1, b1, bd2, b2, bd3, b3, b4, bu4, b5, bu5. When mainLayout
		// fills the screen the (height − menu_height) / 2 term is 0, so a 720 px layout gives
		// (int)(0.008 × 720 − 1) = 4 px, and bd2's 0.012 factor gives 7 px.
		RelativeLayout.LayoutParams limitedAmmoButtonParams = new RelativeLayout.LayoutParams(
				(int) (menu_width * 0.9126036f),
				(int) (menu_height * 0.1411695f));
		limitedAmmoButton.setLayoutParams(limitedAmmoButtonParams);

		RelativeLayout.LayoutParams autoReloadButtonParams = new RelativeLayout.LayoutParams(
				(int) (menu_width * 0.9126036f),
				(int) (menu_height * 0.1411695f));
		autoReloadButtonParams.addRule(RelativeLayout.BELOW, R.id.b1);
		autoReloadButtonParams.topMargin = (int) ((height - menu_height) / 2
				+ 0.0119627f * menu_height - 1);

		torchOnButton.setLayoutParams(autoReloadButtonParams);

		RelativeLayout.LayoutParams motionButtonParams = new RelativeLayout.LayoutParams(
				(int) (menu_width * 0.9126036f),
				(int) (menu_height * 0.1411695f));
		motionButtonParams.addRule(RelativeLayout.BELOW, R.id.b2);
		motionButtonParams.topMargin = (int) ((height - menu_height) / 2
				+ 0.0079627f * menu_height - 1);
		normalMotionButton.setLayoutParams(motionButtonParams);

		RelativeLayout.LayoutParams vibrateOnButtonParams = new RelativeLayout.LayoutParams(
				(int) (menu_width * 0.9126036f),
				(int) (menu_height * 0.1411695f));
		vibrateOnButtonParams.addRule(RelativeLayout.BELOW, R.id.b3);
		vibrateOnButtonParams.topMargin = (int) ((height - menu_height) / 2
				+ 0.0079627f * menu_height - 1);
		vibrateOnButton.setLayoutParams(vibrateOnButtonParams);

		RelativeLayout.LayoutParams autoReloadOnButtonParams = new RelativeLayout.LayoutParams(
				(int) (menu_width * 0.9126036f),
				(int) (menu_height * 0.1411695f));
		autoReloadOnButtonParams.addRule(RelativeLayout.BELOW, R.id.bu4);
		autoReloadOnButtonParams.topMargin = (int) ((height - menu_height) / 2
				+ 0.0079627f * menu_height - 1);
		smokeOnButton.setLayoutParams(autoReloadOnButtonParams);

		RelativeLayout.LayoutParams unlimitedAmmoButtonParams = new RelativeLayout.LayoutParams(
				(int) (menu_width * 0.9126036f),
				(int) (menu_height * 0.1411695f));
		unlimitedAmmoButtonParams.addRule(RelativeLayout.BELOW, R.id.bd1);
		unlimitedAmmoButtonParams.topMargin = (int) ((height - menu_height) / 2
				+ 0.0079627f * menu_height - 1);
		unlimitedAmmoButton.setLayoutParams(unlimitedAmmoButtonParams);

		RelativeLayout.LayoutParams autoReloadOffParams = new RelativeLayout.LayoutParams(
				(int) (menu_width * 0.9126036f),
				(int) (menu_height * 0.1411695f));
		autoReloadOffParams.addRule(RelativeLayout.BELOW, R.id.bd2);
		autoReloadOffParams.topMargin = (int) ((height - menu_height) / 2
				+ 0.0079627f * menu_height - 1);
		torchOffButton.setLayoutParams(autoReloadOffParams);

		RelativeLayout.LayoutParams slowMotionButtonParams = new RelativeLayout.LayoutParams(
				(int) (menu_width * 0.9126036f),
				(int) (menu_height * 0.1411695f));
		slowMotionButtonParams.addRule(RelativeLayout.BELOW, R.id.bd3);
		slowMotionButtonParams.topMargin = (int) ((height - menu_height) / 2
				+ 0.0079627f * menu_height - 1);
		slowMotionButton.setLayoutParams(slowMotionButtonParams);

		RelativeLayout.LayoutParams vibrateOffButtonParams = new RelativeLayout.LayoutParams(
				(int) (menu_width * 0.9126036f),
				(int) (menu_height * 0.1411695f));
		vibrateOffButtonParams.addRule(RelativeLayout.BELOW, R.id.b4);
		vibrateOffButtonParams.topMargin = (int) ((height - menu_height) / 2
				+ 0.0079627f * menu_height - 1);
		vibrateOffButton.setLayoutParams(vibrateOffButtonParams);

		RelativeLayout.LayoutParams autoReloadOffButtonParams = new RelativeLayout.LayoutParams(
				(int) (menu_width * 0.9126036f),
				(int) (menu_height * 0.1411695f));
		autoReloadOffButtonParams.addRule(RelativeLayout.BELOW, R.id.b5);
		autoReloadOffButtonParams.topMargin = (int) ((height - menu_height) / 2
				+ 0.0079627f * menu_height - 1);
		smokeOffButton.setLayoutParams(autoReloadOffButtonParams);

		RelativeLayout.LayoutParams l1Params = new RelativeLayout.LayoutParams(
				(int) (menu_width * 0.99260366f),
				(int) (menu_height * 0.2011695f));
		l1.setLayoutParams(l1Params);

		RelativeLayout.LayoutParams l2Params = new RelativeLayout.LayoutParams(
				(int) (menu_width * 0.99260366f),
				(int) (menu_height * 0.2011695f));
		l2Params.addRule(RelativeLayout.BELOW, R.id.t1);
		l2Params.topMargin = (int) ((height - menu_height) / 2
				+ 0.0679627f * menu_height - 1);
		l2.setLayoutParams(l2Params);

		RelativeLayout.LayoutParams l3Params = new RelativeLayout.LayoutParams(
				(int) (menu_width * 0.99260366f),
				(int) (menu_height * 0.2011695f));
		l3Params.addRule(RelativeLayout.BELOW, R.id.t2);
		l3Params.topMargin = (int) ((height - menu_height) / 2
				+ 0.0679627f * menu_height - 1);
		l3.setLayoutParams(l3Params);

		RelativeLayout.LayoutParams l4Params = new RelativeLayout.LayoutParams(
				(int) (menu_width * 0.99260366f),
				(int) (menu_height * 0.2011695f));
		l4Params.addRule(RelativeLayout.BELOW, R.id.t3);
		l4Params.topMargin = (int) ((height - menu_height) / 2
				+ 0.0979627f * menu_height - 1);
		l4.setLayoutParams(l4Params);

		RelativeLayout.LayoutParams l5Params = new RelativeLayout.LayoutParams(
				(int) (menu_width * 0.99260366f),
				(int) (menu_height * 0.2011695f));
		l5Params.addRule(RelativeLayout.BELOW, R.id.t5);
		l5Params.topMargin = (int) ((height - menu_height) / 2
				+ 0.0879627f * menu_height - 1);
		l5.setLayoutParams(l5Params);

		// setTextSize takes sp: up to 680 px wide uses width / 25, up to 1300 uses width / 40, and
		// wider screens use width / 80, e.g. 1280 gives 32 sp and 1920 gives 24 sp. The 680 check
		// runs last, so it overrides the first branch.
		if (main_age_width <= 1300) {
			l1.setTextSize((menu_width * 1) / 40);
			l2.setTextSize((menu_width * 1) / 40);
			l3.setTextSize((menu_width * 1) / 40);
			l4.setTextSize((menu_width * 1) / 40);
			l5.setTextSize((menu_width * 1) / 40);
		} else {
			l1.setTextSize((menu_width * 1) / 80);
			l2.setTextSize((menu_width * 1) / 80);
			l3.setTextSize((menu_width * 1) / 80);
			l4.setTextSize((menu_width * 1) / 80);
			l5.setTextSize((menu_width * 1) / 80);

		}

		if (main_age_width <= 680) {
			l1.setTextSize((menu_width * 1) / 25);
			l2.setTextSize((menu_width * 1) / 25);
			l3.setTextSize((menu_width * 1) / 25);
			l4.setTextSize((menu_width * 1) / 25);
			l5.setTextSize((menu_width * 1) / 25);
		}

		// The toggle button is about 13% by 20% of mainLayout, at its right edge.
		RelativeLayout.LayoutParams toggleButt = new RelativeLayout.LayoutParams(
				(int) (menu_width * 0.13236365f),
				(int) (menu_height * 0.20236364f));
		toggleButt.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		toggleButton.setLayoutParams(toggleButt);

		RelativeLayout.LayoutParams fireImageParams = new RelativeLayout.LayoutParams(
				(int) (0.04990364f * gun_img_width),
				(int) (0.1531695f * gun_img_height));
		fireImageParams.topMargin = (int) ((height - gun_img_height) / 2
				+ 0.1400627f * gun_img_height - 1);
		fireImageParams.leftMargin = (int) (0.0000819f * gun_img_width);
		fireImage.setLayoutParams(fireImageParams);

		// These values size and place each smoke view made in spawnShellEffect, relative to
		// scopeLayout.
		flashWidth = (int) (0.08410364f * scope_factor);
		flashHeight = (int) (0.2000819f * zoomed_out_scope);
		flashTopMargin = (int) ((height - zoomed_out_scope) / 2
				+ 0.2900627f * zoomed_out_scope - 1);

		// ejectShell reads these for every new shell; the top margin uses the same centring term
		// as okImage, so 720 and 600 give 60 + 115 − 1 = 174.
		shellWidth = (int) (0.07000909f * gun_img_width);
		shellHeight = (int) (0.08055932f * gun_img_height);
		shellLeftMargin = (int) (0.554273f * gun_img_width);
		shellTopMargin = (int) ((height - gun_img_height) / 2
				+ 0.1920509f * gun_img_height - 1);

	}
}
