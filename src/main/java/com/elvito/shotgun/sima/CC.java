/*
 * Simulates a pump shotgun on one screen. onCreate wires the views, sound pools, banner ad and
 * default timings, and onWindowFocusChanged sizes and places views as fractions of the measured
 * gun, content and main layouts. onClick routes every tap by view id. A gun tap plays the fire
 * sound, the recoil chain in playRecoil (which may call ejectShell for smoke) and the muzzle
 * flashes in advanceFireFrame. A magazine-icon tap runs pumpAction, which spends a shell, ejects a
 * casing and re-enables the gun. The shared state is shellsLoaded, the duration fields that the
 * speed buttons rewrite, and the torch, vibration, smoke and unlimited-ammo flags.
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
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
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

/**
 * Shotgun screen. Tapping the gun fires, magazineIcon pumps, and a slide menu switches ammo mode,
 * torch, speed, vibration and smokeEnabled, which gates the smoke in ejectShell.
 */
public class CC extends Activity implements View.OnClickListener {
	/**
	 * Milliseconds after which flashTorch's posted CcFlashOffTask runs; static, so it is shared by
	 * every instance.
	 */
	private static int torchDelay = 40;
	/**
	 * Opened in onResume and released and set to null in onPause, so flashTorch finds it non-null
	 * only while the activity is resumed and the open succeeded.
	 */
	Camera camera = null;
	/**
	 * Starts at 1 and is replaced in onCreate by the id returned from the SoundPool load; every
	 * firing and pumping branch requires it to be non-zero.
	 */
	private int fireSoundId = 1;
	private int emptySoundId = 1;
	/**
	 * Played by magazinePop on every successful pump.
	 */
	int reloadSoundId = 1;
	/**
	 * Number of shells, kept between 0 and 7. pumpAction lowers it from 7 down to 0, the reload
	 * view raises it from 0 up to 6, and the unlimited-ammo button resets it to 7. Firing never
	 * changes it.
	 */
	int shellsLoaded = 7;
	/**
	 * Starts at 1. onCreate loads the magazine sound without storing the returned id, so this
	 * keeps 1, and the reload branches pass 1 to play.
	 */
	private int magazineSoundId = 1;
	private boolean lightsOn = true;
	/**
	 * Index into fireFrames, advanced by one on each advanceFireFrame call and wrapped to 0 at the
	 * array length.
	 */
	private int frameIndex = 0;
	/**
	 * Nine entries made of three drawables, each repeated three times, so each picture stays for
	 * three consecutive advanceFireFrame calls before the next one shows.
	 */
	private static final int[] fireFrames = { R.drawable.gnf1, R.drawable.gnf1,
			R.drawable.gnf1, R.drawable.gnf2, R.drawable.gnf2,
			R.drawable.gnf2, R.drawable.gnf3, R.drawable.gnf3,
			R.drawable.gnf3 };
	boolean refillPending = true;
	/**
	 * Timing values read by the animations. onCreate sets them, and the slow and normal speed
	 * buttons overwrite them.
	 */
	private int rotateDuration;
	private int animDuration;
	private int vibrateDuration;
	private int slideDuration;
	/**
	 * Each sound has its own pool; onPause and onResume pause and resume only the fire, empty and
	 * reload pools.
	 */
	private SoundPool fireSound;
	private SoundPool emptySound;
	private SoundPool magazineSound;
	private SoundPool clickSound;
	private SoundPool lightsSound;
	private int lightsSoundId;
	/**
	 * Gates all of ejectShell; toggled by the b5 and bu5 buttons and true by default.
	 */
	private boolean smokeEnabled;
	private AdView adView;
	private RelativeLayout mainLayout;
	private RelativeLayout contentLayout;
	private RelativeLayout gunLayout;
	private LinearLayout adLayout;
	/**
	 * Side menu. When its hide() call returns true, the gun, background and back key call toggle()
	 * instead of doing their usual action.
	 */
	private SLD slideMenu;
	private TextView label1;
	private TextView label2;
	private TextView label3;
	private TextView label5;
	private TextView label6;
	/**
	 * Rebuilt on every ejectCasing call; these fields hold only the latest casing's animations.
	 */
	private RotateAnimation shellSpin;
	private TranslateAnimation shellSlide;
	private TranslateAnimation shellTranslate;
	private AnimationSet shellAnimSet;
	private ImageButton toggleButton;
	private Button lightsButton;
	/**
	 * Screen density factor, used to turn the random casing offsets in ejectCasing from dp into
	 * pixels.
	 */
	private float density;
	/**
	 * Full duration of a casing's parent-relative slide; its upward throw lasts half of this.
	 */
	private int travelDuration;
	/**
	 * View that playRecoil animates for the gun's kick.
	 */
	RelativeLayout animationLayer;
	private ScrollView menuScroll;
	private Vibrator vibrator;
	private ImageButton limitedAmmoButton;
	private ImageButton unlimitedAmmoButton;
	/**
	 * Duration of each smoke frame in ejectShell, and the unit for the delay of its hide task.
	 */
	private int frameDuration;
	private int spinDuration;
	/**
	 * Delay before a casing starts its parent-relative slide, so the spin and throw play first.
	 */
	private int slideStartOffset;
	private boolean torchEnabled;

	Camera.Parameters cameraParams;
	private boolean slowMotion;
	/**
	 * Sizes and offsets that onWindowFocusChanged computes for the smoke puffs and casings; they
	 * stay 0 until that callback runs.
	 */
	private int shellHeight;
	private int shellWidth;
	private int frameWidth;
	private int frameHeight;
	private SharedPreferences prefs;
	/**
	 * True in unlimited-ammo mode: a gun tap fires without checking shellsLoaded and without
	 * disabling the gun.
	 */
	private boolean autoMode;
	private boolean vibrateEnabled;
	private int frameLeft;
	private int frameTop;
	private int shellLeft;
	private int shellTop;

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	final void ejectShell() {
		if (smokeEnabled == true) {
			// A new drawable per call lets overlapping puffs run independently; one-shot mode
			// stops it on the last frame instead of looping.
			smokeAnimation = new AnimationDrawable();
			smokeAnimation.setOneShot(true);
			smokeAnimation.addFrame(
					getResources().getDrawable(R.drawable.fram37),
					frameDuration);
			smokeAnimation.addFrame(
					getResources().getDrawable(R.drawable.fram36),
					frameDuration);
			smokeAnimation.addFrame(
					getResources().getDrawable(R.drawable.fram35),
					frameDuration);
			smokeAnimation.addFrame(
					getResources().getDrawable(R.drawable.frame34),
					frameDuration);
			smokeAnimation.addFrame(
					getResources().getDrawable(R.drawable.fram33),
					frameDuration);
			smokeAnimation.addFrame(
					getResources().getDrawable(R.drawable.fram32),
					frameDuration);
			smokeAnimation.addFrame(
					getResources().getDrawable(R.drawable.fram31),
					frameDuration);
			smokeAnimation.addFrame(
					getResources().getDrawable(R.drawable.fram30),
					frameDuration);
			smokeAnimation.addFrame(
					getResources().getDrawable(R.drawable.fram29),
					frameDuration);
			smokeAnimation.addFrame(
					getResources().getDrawable(R.drawable.fram28),
					frameDuration);
			smokeAnimation.addFrame(
					getResources().getDrawable(R.drawable.fram27),
					frameDuration);
			smokeAnimation.addFrame(
					getResources().getDrawable(R.drawable.fram26),
					frameDuration);
			smokeAnimation.addFrame(
					getResources().getDrawable(R.drawable.fram25),
					frameDuration);
			smokeAnimation.addFrame(
					getResources().getDrawable(R.drawable.fram24),
					frameDuration);
			smokeAnimation.addFrame(
					getResources().getDrawable(R.drawable.fram23),
					frameDuration);
			smokeAnimation.addFrame(
					getResources().getDrawable(R.drawable.fram22),
					frameDuration);
			smokeAnimation.addFrame(
					getResources().getDrawable(R.drawable.fram21),
					frameDuration);
			smokeAnimation.addFrame(
					getResources().getDrawable(R.drawable.fram20),
					frameDuration);
			smokeAnimation.addFrame(
					getResources().getDrawable(R.drawable.fram19),
					frameDuration);
			smokeAnimation.addFrame(
					getResources().getDrawable(R.drawable.fram18),
					frameDuration);
			smokeAnimation.addFrame(
					getResources().getDrawable(R.drawable.fram17),
					frameDuration);
			smokeAnimation.addFrame(
					getResources().getDrawable(R.drawable.fram16),
					frameDuration);

			ImageView tempView = new ImageView(this);
			RelativeLayout childLayout = new RelativeLayout(this);

			RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams(
					frameWidth, frameHeight);

			relParams.topMargin = frameTop;

			relParams.leftMargin = frameLeft;

			tempView.setLayoutParams(relParams);

			Random rotationSource = new Random();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				// nextInt(150) - 100 gives a tilt from -100 to 49 degrees. Tilts of 11 to 49 also
				// move the view 1000 pixels down. setRotation and setTranslationY need Honeycomb,
				// hence the version check.
				tempView.setRotation(rotationSource.nextInt(150) - 100);
				if (tempView.getRotation() > 10)

					tempView.setTranslationY(1000);

			}
			// childCount counts puffs on this activity; the branches below choose a vertical
			// offset for values 1 to 4.
			childCount++;
			childLayout.setLayoutParams(new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

			RelativeLayout animFinalLayout = (RelativeLayout) findViewById(R.id.animFin);

			animFinalLayout.addView(childLayout);
			childLayout.addView(tempView);
            
			// On the fourth puff, when the container holds more than one child, the child at index
			// 1 is removed and this puff's vertical offset is reset to 0. This also undoes the
			// 1000-pixel drop from the tilt step.
			if(childCount==4 && animFinalLayout.getChildCount() > 1){
				animFinalLayout.removeViewAt(1);
				tempView.setTranslationY(0);
				Log.d("child3",""+(0));
			}
			if (childCount == 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				
				// Raises the puff by 0 to 7 pixels; the second and third puffs use ranges up to 17
				// and 23 pixels.
				tempView.setTranslationY(-rotationSource.nextInt(8));
				Log.d("child1",""+(-10));
			}
			if (childCount == 2 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				
				tempView.setTranslationY(-rotationSource.nextInt(18));
				Log.d("child2",""+(-20));
			}
			if(childCount==3&&Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
				tempView.setTranslationY(-rotationSource.nextInt(24));
				Log.d("child2",""+(-30));
			}

			tempView.setBackgroundDrawable(smokeAnimation);
			// setVisible with restart set to true rewinds the drawable to its first frame, so
			// start() plays the sequence from the beginning.
			smokeAnimation.setVisible(false, true);
			smokeAnimation.start();
			// Posted after frameDuration × 21 ms; with 80 that is 1680 ms, when the 22nd and last
			// frame begins.
			tempView.postDelayed(new CcHideCountTask(this, tempView),
					frameDuration * 21);

		}

	}

	private AnimationDrawable smokeAnimation;

	/**
	 * Plays the reload sound and slides magazineIcon 34 pixels to the right over slideDuration.
	 * The slide-out's listener is handed the slide-in animation, and the slide-in carries a
	 * CcClickableListener. With the normal slideDuration of 200 each leg is 200 ms; in slow mode
	 * each is 400 ms.
	 */
	private void magazinePop() {
		reloadSound.play(reloadSoundId, 1.0f, 1.0f, 0, 0, 1.0f);

		TranslateAnimation magazineSlideOut = new TranslateAnimation(
				Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 34,
				Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
		magazineSlideOut.setDuration(slideDuration);

		TranslateAnimation magazineSlideIn = new TranslateAnimation(
				Animation.ABSOLUTE, 34, Animation.ABSOLUTE, 0,
				Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
		magazineSlideIn.setDuration(slideDuration);
		magazineIcon.startAnimation(magazineSlideOut);
		magazineSlideOut.setAnimationListener(new CcTranslateAnimationListener(
				this, magazineSlideIn));
		magazineSlideIn.setAnimationListener(new CcClickableListener(this));
	}

	// Counts shots towards the next ad; once the threshold is reached the counter is reset and an ad is shown.
	static void updateAdCounter(CC activity) {
		// The check comes before the increment. The call that resets the counter to 0 and shows
		// the ad therefore leaves it at 1, and a second ad task runs 1200 ms later on a Handler
		// bound to the calling thread's looper.
		if (Main_Act.actionCount >= Main_Act.actionLimit) {
			Main_Act.actionCount = 0;
			Main_Act.showAd(activity);
			new Handler().postDelayed(new CcShowAdTask(activity), 1200L);
		}
		Main_Act.actionCount++;
	}

	static void cancelPendingAnimation(CC activity) {
	}

	static void playSecondaryAnimation(CC activity) {
	}

	/**
	 * Steps to the next fire frame, for example index 8 becomes 9 and wraps to 0. Only while
	 * shells remain does it flash the torch, show the fire and white images, and post tasks on
	 * both views to run 50 ms later.
	 */
	private void advanceFireFrame() {
		frameIndex++;
		if (frameIndex >= fireFrames.length)
			frameIndex = 0;
		fireImage.setImageResource(fireFrames[frameIndex]);
		if (shellsLoaded > 0) {
			flashTorch();
			fireImage.setVisibility(View.VISIBLE);
			whiteImage.setVisibility(View.VISIBLE);
			fireImage.postDelayed(new CcHideFirstViewDelayedTask(this),
					50);
			whiteImage.postDelayed(new CcHideSecondViewDelayedTask(this),
					50);
		}
	}

	/**
	 * Vibrates for vibrateDuration ms: 75 at normal speed and 150 in slow mode.
	 */
	private void vibrateIfEnabled() {
		if (vibrateEnabled) {
			vibrator.vibrate(vibrateDuration);
		}
	}

	int childCount;
	int refillCount;
	/**
	 * Static shot counter, read from the "lus" key in onCreate and written back on every recoil.
	 */
	private static int launchCount;

	/**
	 * On every shot, increments launchCount and stores it under "lus" in the "bf" preferences with
	 * commit. It then builds two animation sets. The kick rotates 0 to 1 degree around a pivot at
	 * the view's right edge and twice its height, and shifts 15 pixels right, over animDuration /
	 * 2: 80 ms normal, 320 ms slow. The recovery reverses both over animDuration + 150: 310 ms
	 * normal, 790 ms slow.
	 */
	private void playRecoil() {
		launchCount++;
		prefs = getSharedPreferences("bf", Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("lus", launchCount);
		editor.commit();

		AnimationSet recoilSet = new AnimationSet(true);

		AnimationSet recoveryAnimSet = new AnimationSet(true);

		RotateAnimation rotateAnim = new RotateAnimation(0, 1,
				Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 2);

		TranslateAnimation throwOffset = new TranslateAnimation(
				Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 15,
				Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
		throwOffset.setDuration(animDuration / 2);
		rotateAnim.setDuration(animDuration / 2);
		recoilSet.addAnimation(rotateAnim);
		recoilSet.addAnimation(throwOffset);
		recoilSet.setFillAfter(false);

		recoilSet.setFillBefore(true);

		RotateAnimation rotateAnimRecover = new RotateAnimation(1, 0,
				Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 2);

		TranslateAnimation translate2 = new TranslateAnimation(
				Animation.ABSOLUTE, 15, Animation.ABSOLUTE, 0,
				Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
		translate2.setDuration(animDuration + 150);
		rotateAnimRecover.setDuration(animDuration + 150);
		recoveryAnimSet.addAnimation(rotateAnimRecover);
		recoveryAnimSet.addAnimation(translate2);
		recoveryAnimSet.setFillAfter(false);
		recoveryAnimSet.setFillBefore(true);
		// With recoilAtRest set, the recoil leg plays and its listener is handed recoveryAnimSet.
		// Otherwise recovery plays directly, and ejectShell runs only on this path.
		if (recoilAtRest) {
			animationLayer.startAnimation(recoilSet);
		}

		else {
			animationLayer.startAnimation(recoveryAnimSet);
			ejectShell();
		}

		// The listeners are attached after startAnimation; the animation begins only on the next
		// drawing pass, so they are in place before any callback fires.
		recoilSet
				.setAnimationListener(new CcSetAnimationListener(this,
						recoveryAnimSet));

		recoveryAnimSet
				.setAnimationListener(new CcFlagAnimationListener(this));

	}

	/**
	 * Pumps once. For any count from 7 down to 1 it pops the magazine icon, re-enables gun taps,
	 * ejects a casing, decrements shellsLoaded and shows the picture for the new count. For
	 * example, 3 becomes 2 and shows kgv2, the same picture that reloading from 1 to 2 shows. At 0
	 * it only plays the click pool. Because firing disables the gun in limited mode, each shot
	 * needs one pump before the next.
	 */
	private void pumpAction() {
		if (shellsLoaded == 7 && fireSoundId != 0) {

			magazinePop();

			gunImage.setClickable(true);

			ejectCasing();

			// clickSound has no sound loaded in onCreate, and sound id 0 is passed here.
			clickSound.play(0, 1.0f, 1.0f, 0, 0, 1.0f);

			shellsLoaded -= 1;
			magazineImage.setImageResource(R.drawable.kgv6);
		}

		else if (shellsLoaded == 6 && fireSoundId != 0) {
			magazinePop();
			gunImage.setClickable(true);
			ejectCasing();

			clickSound.play(0, 1.0f, 1.0f, 0, 0, 1.0f);

			shellsLoaded -= 1;
			magazineImage.setImageResource(R.drawable.kgv5);
		}

		else if (shellsLoaded == 5 && fireSoundId != 0) {
			magazinePop();
			ejectCasing();
			gunImage.setClickable(true);

			clickSound.play(0, 1.0f, 1.0f, 0, 0, 1.0f);

			shellsLoaded -= 1;
			magazineImage.setImageResource(R.drawable.kgv4);
		}

		else if (shellsLoaded == 4 && fireSoundId != 0) {
			magazinePop();
			ejectCasing();
			gunImage.setClickable(true);

			clickSound.play(0, 1.0f, 1.0f, 0, 0, 1.0f);

			shellsLoaded -= 1;
			magazineImage.setImageResource(R.drawable.kgv3);
		}

		else if (shellsLoaded == 3 && fireSoundId != 0) {
			magazinePop();
			ejectCasing();
			gunImage.setClickable(true);

			clickSound.play(0, 1.0f, 1.0f, 0, 0, 1.0f);

			shellsLoaded -= 1;
			magazineImage.setImageResource(R.drawable.kgv2);
		}

		else if (shellsLoaded == 2 && fireSoundId != 0) {
			magazinePop();
			ejectCasing();
			gunImage.setClickable(true);

			clickSound.play(0, 1.0f, 1.0f, 0, 0, 1.0f);

			shellsLoaded -= 1;
			magazineImage.setImageResource(R.drawable.kgb1);
		}

		else if (shellsLoaded == 1 && fireSoundId != 0) {
			magazinePop();
			ejectCasing();
			gunImage.setClickable(true);

			clickSound.play(0, 1.0f, 1.0f, 0, 0, 1.0f);

			shellsLoaded -= 1;
			magazineImage.setImageResource(R.drawable.reload_bon_age);
		} else if (emptySoundId != 0 && shellsLoaded == 0) {

			clickSound.play(0, 1.0f, 1.0f, 0, 0, 1.0f);

		}

	}

	/**
	 * Turns the camera flash to torch mode and starts the preview, then posts CcFlashOffTask after
	 * torchDelay (40 ms). It does nothing unless the torch option is on and onResume opened a
	 * camera.
	 */
	private void flashTorch() {
		if (torchEnabled && camera != null) {

			cameraParams = camera.getParameters();
			cameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
			camera.setParameters(cameraParams);
			camera.startPreview();
			new Handler()
					.postDelayed(new CcFlashOffTask(this), torchDelay);

		}
	}

	/**
	 * Throws one spent casing. The casing view is placed at the shellLeft/shellTop box computed in
	 * onWindowFocusChanged and animated by three combined parts sharing one
	 * AccelerateDecelerateInterpolator. Fill-after keeps the casing where it lands.
	 */
	private void ejectCasing() {

		flashTorch();

		Random locationSource = new Random();
		ImageView shellView = new ImageView(this);
		RelativeLayout.LayoutParams parameters = new RelativeLayout.LayoutParams(
				shellWidth, shellHeight);

		parameters.leftMargin = shellLeft;

		parameters.topMargin = shellTop;

		shellView.setLayoutParams(parameters);
		shellView.setImageResource(R.drawable.kg_shll);

		RelativeLayout shellLayout = (RelativeLayout) findViewById(R.id.caura_lay);
		// Removes the oldest casing whenever more than two are present before adding the new one,
		// so the container holds at most three.
		if (shellLayout.getChildCount() > 2) {
			shellLayout.removeViewAt(0);

		}
		shellLayout.addView(shellView);

		shellAnimSet = new AnimationSet(true);

		// Throws the casing 0 to 119 dp right and 30 to 179 dp up over half of travelDuration: 350
		// ms at the initial speed, 1800 ms slow.
		shellTranslate = new TranslateAnimation(Animation.ABSOLUTE,
				0 * density, Animation.ABSOLUTE,
				locationSource.nextInt(120) * density,
				Animation.ABSOLUTE, 0, Animation.ABSOLUTE,
				-1 * (locationSource.nextInt(150) + 30) * density);

		shellTranslate.setDuration(travelDuration / 2);

		// After slideStartOffset, slides the casing right by 0.20 to 0.70 of the parent's width
		// and down by 1.0 to 2.0 of its height over travelDuration.
		shellSlide = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0,
				Animation.RELATIVE_TO_PARENT,
				0.20f + locationSource.nextFloat() / 2,
				Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT,
				1.0f + locationSource.nextFloat());

		// Each cycle turns 1458 degrees, just over four turns, around the casing's centre. It
		// repeats 5 more times, and the negative start offset of up to 549 ms starts it part-way
		// through a turn.
		shellSpin = new RotateAnimation(2.0f, 1460.0f,
				Animation.RELATIVE_TO_SELF, .5f,
				Animation.RELATIVE_TO_SELF, .5f);

		shellSpin.setDuration(spinDuration);
		shellSpin.setRepeatMode(Animation.RESTART);
		shellSpin.setStartOffset(-locationSource.nextInt(550));
		shellSpin.setRepeatCount(5);
		shellSlide.setStartOffset(slideStartOffset);
		shellSlide.setDuration(travelDuration);
		shellAnimSet.addAnimation(shellSpin);
		shellAnimSet.addAnimation(shellSlide);
		shellAnimSet.addAnimation(shellTranslate);
		shellAnimSet.setInterpolator(new AccelerateDecelerateInterpolator());
		shellAnimSet.setFillAfter(true);
		shellView.startAnimation(shellAnimSet);
	}

	ImageView fireImage;
	ImageView whiteImage;
	private ImageButton torchOnButton;
	private ImageButton torchOffButton;
	private ImageButton normalMotionButton;
	private ImageButton vibrateOnButton;
	private ImageButton vibrateOffButton;
	private ImageButton smokeOnButton;
	private ImageButton smokeOffButton;
	private ImageButton slowMotionButton;
	ImageView magazineImage;
	ImageView magazineIcon;
	ImageView gunImage;
	private ImageView okImage;

	private Typeface amuroFont;

	/**
	 * When the menu's hide() returns true, back closes the menu instead of leaving. Otherwise, if
	 * mainLayout holds more than five children, all its views are removed before the activity
	 * finishes.
	 */
	@Override
	public void onBackPressed() {

		if (slideMenu.hide() == true)
			slideMenu.toggle();

		else {
			for (int lq = 0; lq < 20; lq++) {
				while (mainLayout.getChildCount() > 5) {
					mainLayout.removeAllViews();
				}
			}
			super.onBackPressed();
		}
	}

	int reloadStreamId;

	/**
	 * Routes every registered view by id: the menu and background, the mode buttons, the gun, the
	 * magazine icon, the reload view and the lights button. The magazine picture has its own
	 * CcMagazineClickListener and does not come here.
	 */
	@Override
	public void onClick(View clickView) {

		switch (clickView.getId()) {

		// A background tap closes the open menu and makes the background unclickable again, so it
		// absorbs taps only while the menu is open.
		case R.id.rel_main:
			if (slideMenu.hide() == true) {
				slideMenu.toggle();
				mainLayout.setClickable(false);
			}

			break;

		case R.id.bnuttonTgle:
			slideMenu.toggle();
			mainLayout.setClickable(true);
			break;

		// Unlimited mode also refills the magazine to 7. Switching back with bd1 keeps the current
		// count.
		case R.id.b1:
			autoMode = true;

			limitedAmmoButton.setImageResource(R.drawable.limited_amo_false);
			unlimitedAmmoButton.setImageResource(R.drawable.unlimited_ao);
			magazineImage.setImageResource(R.drawable.kgv7);
			shellsLoaded = 7;
			break;

		case R.id.bd1:
			autoMode = false;
			limitedAmmoButton.setImageResource(R.drawable.limited_amo);
			unlimitedAmmoButton
					.setImageResource(R.drawable.unlimited_ammo_fal);

			break;

		case R.id.b2:
			Log.d("button2", "false");
			torchEnabled = false;

			torchOnButton.setImageResource(R.drawable.auto_reload_on_fal);
			torchOffButton.setImageResource(R.drawable.auto_reload_ov);

			break;

		case R.id.bd2:
			Log.d("button1", "true");
			torchOnButton.setImageResource(R.drawable.auto_reload_onv);

			torchOffButton.setImageResource(R.drawable.auto_reload_off_fal);

			torchEnabled = true;

			break;

		// Slow mode multiplies the normal timings: 2× for slides, 4× for most animations and about
		// 7× for casing travel (3600 ms). frameDuration stays 80, so smoke plays at the same
		// speed.
		case R.id.b3:

			slideDuration = 400;

			spinDuration = 4400;

			travelDuration = 3600;

			animDuration = 640;

			rotateDuration = 280;

			vibrateDuration = 150;
			frameDuration = 80;
			slideStartOffset = 900;
			normalMotionButton.setImageResource(R.drawable.motion_nol_motion_false);
			slowMotionButton.setImageResource(R.drawable.motion_slow_mo2);

			break;

		// Normal speed sets spin to 1100 and travel to 500. These differ from onCreate's initial
		// 1700 and 700, so casings fly differently after this button is first pressed.
		case R.id.bd3:

			slowMotion = false;

			spinDuration = 1100;

			travelDuration = 500;

			animDuration = 160;

			rotateDuration = 70;

			vibrateDuration = 75;

			slideDuration = 200;

			slideStartOffset = 300;

			frameDuration = 80;

			normalMotionButton.setImageResource(R.drawable.motion_nol_motion2);
			slowMotionButton.setImageResource(R.drawable.motion_slow_mon_false);

			break;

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

		// A gun tap while the menu is open only closes the menu. Otherwise okImage swings from -20
		// to 0 degrees around its top centre over rotateDuration and stays there.
		case R.id.imageGun:
			if (slideMenu.hide() == true) {
				slideMenu.toggle();
				mainLayout.setClickable(false);
				break;
			}
			RotateAnimation okRotate = new RotateAnimation(-20, 0,
					Animation.RELATIVE_TO_SELF, .5f,
					Animation.RELATIVE_TO_SELF, 0);
			okRotate.setDuration(rotateDuration);
			okRotate.setFillAfter(true);
			okImage.startAnimation(okRotate);

			if (autoMode == true) {

				playRecoil();
				fireSound.play(fireSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
				vibrateIfEnabled();

			}

			else if (shellsLoaded == 7 && fireSoundId != 0) {

				advanceFireFrame();
				gunImage.setClickable(false);

				playRecoil();
				fireSound.play(fireSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
				vibrateIfEnabled();

			} else if (shellsLoaded == 6 && fireSoundId != 0) {
				gunImage.setClickable(false);
				playRecoil();
				fireSound.play(fireSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
				vibrateIfEnabled();

			} else if (shellsLoaded == 5 && fireSoundId != 0) {
				gunImage.setClickable(false);
				playRecoil();
				fireSound.play(fireSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
				vibrateIfEnabled();

			} else if (shellsLoaded == 4 && fireSoundId != 0) {
				gunImage.setClickable(false);
				playRecoil();
				fireSound.play(fireSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
				vibrateIfEnabled();

			} else if (shellsLoaded == 3 && fireSoundId != 0) {
				gunImage.setClickable(false);
				playRecoil();
				fireSound.play(fireSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
				vibrateIfEnabled();

			}

			else if (shellsLoaded == 2 && fireSoundId != 0) {
				gunImage.setClickable(false);
				playRecoil();
				fireSound.play(fireSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
				vibrateIfEnabled();

			}

			else if (shellsLoaded == 1 && fireSoundId != 0) {
				playRecoil();
				gunImage.setClickable(false);
				fireImage.setVisibility(View.VISIBLE);
				whiteImage.setVisibility(View.VISIBLE);
				fireImage.postDelayed(new CcHideFirstViewTask(this), 50);
				whiteImage.postDelayed(new CcHideSecondViewTask(this), 50);
				fireSound.play(fireSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
				vibrateIfEnabled();

			}

			else if (emptySoundId != 0 && shellsLoaded == 0) {
				emptySound.play(emptySoundId, 1.0f, 1.0f, 0, 0, 1.0f);

			}

			// Runs after every branch, including unlimited mode and the empty case.
			advanceFireFrame();
			break;

		case R.id.magid:
			pumpAction();

			break;

		// Adds one shell at a time from 0 up to 6 and shows the matching magazine picture. At 6 or
		// 7 the last branch plays the empty sound whenever emptySoundId is not 6.
		case R.id.reload:
			if (shellsLoaded == 0 && magazineSoundId != 0) {

				magazineImage.setImageResource(R.drawable.kgb1);
				magazineSound.play(magazineSoundId, 1.0f, 1.0f, 0, 0, 1.0f);

				shellsLoaded += 1;

			}

			else if (shellsLoaded == 1 && magazineSoundId != 0) {

				magazineImage.setImageResource(R.drawable.kgv2);

				magazineSound.play(magazineSoundId, 1.0f, 1.0f, 0, 0, 1.0f);

				shellsLoaded += 1;
			}

			else if (shellsLoaded == 2 && magazineSoundId != 0) {

				magazineImage.setImageResource(R.drawable.kgv3);

				magazineSound.play(magazineSoundId, 1.0f, 1.0f, 0, 0, 1.0f);

				shellsLoaded += 1;
			}

			else if (shellsLoaded == 3 && magazineSoundId != 0) {

				magazineImage.setImageResource(R.drawable.kgv4);

				magazineSound.play(magazineSoundId, 1.0f, 1.0f, 0, 0, 1.0f);

				shellsLoaded += 1;
			}

			else if (shellsLoaded == 4 && magazineSoundId != 0) {

				magazineImage.setImageResource(R.drawable.kgv5);

				magazineSound.play(magazineSoundId, 1.0f, 1.0f, 0, 0, 1.0f);

				shellsLoaded += 1;
			}

			else if (shellsLoaded == 5 && magazineSoundId != 0) {

				magazineImage.setImageResource(R.drawable.kgv6);

				magazineSound.play(magazineSoundId, 1.0f, 1.0f, 0, 0, 1.0f);

				shellsLoaded += 1;
			}

			else if (emptySoundId != 6) {

				emptySound.play(emptySoundId, 1.0f, 1.0f, 0, 0, 1.0f);

			}

			break;
		// Plays the switch sound and alternates the gun picture; lightsOn records which of the two
		// pictures is showing.
		case R.id.lights_id:

			lightsSound.play(lightsSoundId, 1.0f, 1.0f, 0, 0, 1.0f);

			if (lightsOn == true) {
				gunImage.setImageResource(R.drawable.c_with_lig);
				lightsOn = false;
			} else {
				gunImage.setImageResource(R.drawable.ca_cqcv_i);
				lightsOn = true;

			}

			break;

		default:
			break;

		}

	}

	boolean returnStarted;

	/**
	 * Sets up the screen in a fixed order. It reads launchCount from preferences, starts the
	 * banner ad, finds and registers all views, sets the default timings and flags, then creates
	 * the sound pools and starts loading the sounds. Positions and sizes are set later in
	 * onWindowFocusChanged, once views are measured.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.c_cqc);

		prefs = getSharedPreferences("bf", CC.MODE_PRIVATE);

		prefs.getInt("lus", 0);

		launchCount = prefs.getInt("lus", 0);
		torchEnabled = false;

		adLayout = (LinearLayout) findViewById(R.id.ad_rel);
		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		// The request marks the emulator as a test device, so emulator runs receive test ads.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		adView.loadAd(adRequest);
		adLayout.addView(adView);
		Log.d("Ads", Integer.toString(Main_Act.actionCount));
		// Makes the hardware volume keys adjust the music stream, which every sound pool here
		// plays on.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		density = this.getResources().getDisplayMetrics().density;

		menuScroll = (ScrollView) findViewById(R.id.scrlmenu);
		fireImage = (ImageView) findViewById(R.id.fire_iamge);
		animationLayer = (RelativeLayout) findViewById(R.id.fr_an);
		findViewById(R.id.animFin);
		mainLayout = (RelativeLayout) findViewById(R.id.rel_main);
		slideMenu = (SLD) findViewById(R.id.slide);

		findViewById(R.id.tab);
		findViewById(R.id.tab3);
		toggleButton = (ImageButton) findViewById(R.id.bnuttonTgle);

		whiteImage = (ImageView) findViewById(R.id.whiteImage);

		contentLayout = (RelativeLayout) findViewById(R.id.zsd);
		amuroFont = Typeface.createFromAsset(getAssets(), "fonts/amuro.otf");
		label1 = (TextView) findViewById(R.id.t1);
		label2 = (TextView) findViewById(R.id.t2);
		label3 = (TextView) findViewById(R.id.t3);
		label5 = (TextView) findViewById(R.id.t5);
		label6 = (TextView) findViewById(R.id.t6);

		unlimitedAmmoButton = (ImageButton) findViewById(R.id.b1);
		torchOffButton = (ImageButton) findViewById(R.id.b2);
		slowMotionButton = (ImageButton) findViewById(R.id.b3);
		vibrateOffButton = (ImageButton) findViewById(R.id.bu4);
		smokeOffButton = (ImageButton) findViewById(R.id.bu5);
		lightsButton = (Button) findViewById(R.id.lights_id);
		refillCount = 2;
		limitedAmmoButton = (ImageButton) findViewById(R.id.bd1);
		torchOnButton = (ImageButton) findViewById(R.id.bd2);
		normalMotionButton = (ImageButton) findViewById(R.id.bd3);
		vibrateOnButton = (ImageButton) findViewById(R.id.b4);
		smokeOnButton = (ImageButton) findViewById(R.id.b5);
		gunLayout = (RelativeLayout) findViewById(R.id.gun_layuit);
		magazineIcon = (ImageView) findViewById(R.id.magid);
		gunImage = (ImageView) findViewById(R.id.imageGun);
		okImage = (ImageView) findViewById(R.id.okImAge);
		magazineImage = (ImageView) findViewById(R.id.maga_id);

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
		magazineIcon.setOnClickListener(this);
		findViewById(R.id.reload).setOnClickListener(this);

		toggleButton.setOnClickListener(this);
		lightsButton.setOnClickListener(this);
		mainLayout.setOnClickListener(this);
		// The background receives clicks only after bnuttonTgle opens the menu.
		mainLayout.setClickable(false);

		label1.setTextColor(getResources().getColor(R.color.nn_col));
		label2.setTextColor(getResources().getColor(R.color.nn_col));
		label3.setTextColor(getResources().getColor(R.color.nn_col));
		label5.setTextColor(getResources().getColor(R.color.nn_col));
		label6.setTextColor(getResources().getColor(R.color.nn_col));

		label1.setTypeface(amuroFont);
		label2.setTypeface(amuroFont);
		label3.setTypeface(amuroFont);
		label5.setTypeface(amuroFont);
		label6.setTypeface(amuroFont);

		// Initial timings; they are not restored by either speed button, since normal speed uses
		// spin 1100 and travel 500.
		slideDuration = 200;
		spinDuration = 1700;

		travelDuration = 700;

		animDuration = 160;

		rotateDuration = 70;

		vibrateDuration = 75;
		frameDuration = 80;
		slideStartOffset = 300;
		smokeEnabled = true;
		autoMode = false;
		reserveFlag = false;
		vibrateEnabled = true;

		// Five pools allow 2 simultaneous streams each and the magazine pool allows 1. Loading is
		// asynchronous, so a play issued just after start may find its sound not yet ready.
		fireSound = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		emptySound = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		reloadSound = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		magazineSound = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		clickSound = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		lightsSound = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		lightsSoundId = lightsSound.load(this, R.raw.on_off, 1);
		fireSoundId = fireSound.load(this, R.raw.fire, 1);
		emptySoundId = emptySound.load(this, R.raw.empty2, 1);
		reloadSoundId = reloadSound.load(this, R.raw.reload_doba, 1);
		magazineSound.load(this, R.raw.in_magazin, 1);
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		getSystemService(Context.AUDIO_SERVICE);
		magazineImage.setImageResource(R.drawable.kgv7);
		magazineImage.setScaleType(ImageView.ScaleType.FIT_XY);
		magazineImage.setOnClickListener(new CcMagazineClickListener(this));
		limitedAmmoButton.setImageResource(R.drawable.limited_amo);
		unlimitedAmmoButton
				.setImageResource(R.drawable.unlimited_ammo_fal);
		torchOnButton.setImageResource(R.drawable.auto_reload_on_fal);
		torchOffButton.setImageResource(R.drawable.auto_reload_ov);

	}

	/**
	 * Releases all six sound pools and the ad view; the pools must not be played after this.
	 */
	@Override
	protected void onDestroy() {

		fireSound.release();
		emptySound.release();
		reloadSound.release();
		magazineSound.release();
		clickSound.release();
		lightsSound.release();

		if (adView != null) {
			adView.destroy();
		}

		super.onDestroy();
	}

	/**
	 * The menu key toggles the side menu and reports the event as handled; every other key goes to
	 * the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;

		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:
			slideMenu.toggle();
			break;

		default:
			result = super.onKeyDown(keyCode, event);
			break;
		}

		return result;
	}

	/**
	 * Pauses the fire, empty and reload pools and the ad, then releases the camera and clears the
	 * field so other apps can use it and onResume opens it again.
	 */
	@Override
	protected void onPause() {

		fireSound.autoPause();
		emptySound.autoPause();
		reloadSound.autoPause();
		if (adView != null) {
			adView.pause();

		}
		super.onPause();
		if (camera != null) {
			camera.release();
		}

		camera = null;

	}

	/**
	 * Resumes what onPause paused and reopens the camera only when none is held.
	 */
	@Override
	protected void onResume() {

		fireSound.autoResume();
		emptySound.autoResume();
		reloadSound.autoResume();
		if (adView != null) {
			adView.resume();
		}
		super.onResume();
		if (camera == null) {
			try {
				camera = Camera.open();
			} catch (RuntimeException e) {
				// Another app holds the camera: the torch stays off until the next resume.
			}
		}

	}

	/**
	 * Trims gunLayout back to five children. The inner loop removes index 5 until five remain, so
	 * the first outer pass does all the work: with 8 children it removes index 5 three times.
	 */
	@Override
	protected void onStop() {

		super.onStop();
		for (int lq = 0; lq < 20; lq++) {
			while (gunLayout.getChildCount() > 5) {
				gunLayout.removeViewAt(lq + 5);

			}
		}
	}

	SoundPool reloadSound;
	boolean recoilAtRest;
	boolean reserveFlag;

	/**
	 * Runs on every focus gain and loss, after layout, so measured sizes are known. Each view is
	 * sized and placed as a fixed fraction of the gun, content or main layout. The smoke and
	 * casing geometry used by ejectShell and ejectCasing is recomputed here.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

		super.onWindowFocusChanged(hasFocus);

		int displayHeight = this.getResources().getDisplayMetrics().heightPixels;
		float gunWidth = gunImage.getMeasuredWidth();
		float gunHeight = gunImage.getMeasuredHeight();

		float gunLayoutWidth = gunLayout.getMeasuredWidth();
		// Adds the forbar strip under the banner only while adLayout has fewer than two children
		// and a network is connected. Its height is 1.5% of gunLayout's width, and once it is
		// added the count of two stops further additions.
		if (adLayout.getChildCount() < 2) {
			ImageView adBox = new ImageView(this);
			adBox.setBackgroundResource(R.drawable.forbar);
			adBox.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, (int) (gunLayoutWidth * .01509965f)));
			adBox.setScaleType(ImageView.ScaleType.FIT_XY);
			adLayout.setOrientation(LinearLayout.VERTICAL);
			ConnectivityManager connect = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connect.getActiveNetworkInfo();
			boolean isConnected = ((networkInfo != null) && networkInfo
					.isConnected());

			if (isConnected)
				adLayout.addView(adBox);
		}

		RelativeLayout.LayoutParams tempParam = new RelativeLayout.LayoutParams(
				(int) (gunWidth * 0.17410363f), (int) (gunHeight * 0.3531695f));

		tempParam.leftMargin = (int) (gunWidth * 0.2480819f);

		tempParam
				.topMargin = (int) ((displayHeight - gunHeight) / 2.0f + (gunHeight * 0.3359627f) - 1);
		magazineIcon.setLayoutParams(tempParam);
		RelativeLayout.LayoutParams okParam = new RelativeLayout.LayoutParams(
				(int) (gunWidth * 0.01210364f), (int) (gunHeight * 0.0811695f));
		okParam.leftMargin = (int) (gunWidth * 0.6520819f);
		okParam.topMargin = (int) ((displayHeight - gunHeight) / 2.0f + (gunHeight * 0.4819627f) - 1);
		okImage.setLayoutParams(okParam);

		float slidePanelWidth = mainLayout.getMeasuredWidth();
		float slidePanelHeight = mainLayout.getMeasuredHeight();

		float label_width = mainLayout.getMeasuredWidth();
		float label_height = mainLayout.getMeasuredHeight();

		float contentWidth = contentLayout.getMeasuredWidth();
		float contentHeight = contentLayout.getMeasuredHeight();
		float gunPlaceWidth = mainLayout.getMeasuredWidth();
		// The menu's scroll area takes half of mainLayout's width and its full height.
		FrameLayout.LayoutParams menuParam = new FrameLayout.LayoutParams(
				(int) (gunPlaceWidth * 0.50000364f), LayoutParams.FILL_PARENT);

		menuScroll.setLayoutParams(menuParam);

		RelativeLayout.LayoutParams spare = new RelativeLayout.LayoutParams(
				(int) (slidePanelWidth * 0.21260364f),
				(int) (slidePanelHeight * 0.1711695f));
		spare.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		spare.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		magazineImage.setLayoutParams(spare);

		RelativeLayout.LayoutParams lightParams = new RelativeLayout.LayoutParams(
				(int) (contentWidth * 0.06260364f),
				(int) (contentHeight * 0.0811695f));

		lightParams
				.topMargin = (int) ((displayHeight - contentHeight) / 2.0f + (contentHeight * 0.4619627f) - 1);
		lightParams.leftMargin = (int) (contentWidth * 0.1700019f);
		lightsButton.setLayoutParams(lightParams);

		// Each menu button is 91.26% of the panel width and 14.1% of its height. The BELOW rules
		// stack them as bd1, b1, bd2, b2, bd3, b3, b4, bu4, b5, bu5, so each on/off pair sits
		// together.
		RelativeLayout.LayoutParams unlimitedParams = new RelativeLayout.LayoutParams(
				(int) (slidePanelWidth * 0.9126036f),
				(int) (slidePanelHeight * 0.1411695f));
		limitedAmmoButton.setLayoutParams(unlimitedParams);

		RelativeLayout.LayoutParams autoAmmoPrams = new RelativeLayout.LayoutParams(
				(int) (slidePanelWidth * 0.9126036f),
				(int) (slidePanelHeight * 0.1411695f));
		autoAmmoPrams.addRule(RelativeLayout.BELOW, R.id.b1);
		autoAmmoPrams
				.topMargin = (int) ((displayHeight - slidePanelHeight) / 2.0f + (slidePanelHeight * 0.0119627f) - 1);
		torchOnButton.setLayoutParams(autoAmmoPrams);

		RelativeLayout.LayoutParams torchTurnOffParams = new RelativeLayout.LayoutParams(
				(int) (slidePanelWidth * 0.9126036f),
				(int) (slidePanelHeight * 0.1411695f));
		torchTurnOffParams.addRule(RelativeLayout.BELOW, R.id.b2);
		torchTurnOffParams
				.topMargin = (int) ((displayHeight - slidePanelHeight) / 2.0f + (slidePanelHeight * 0.0079627f) - 1);
		normalMotionButton.setLayoutParams(torchTurnOffParams);

		RelativeLayout.LayoutParams slowMoParms = new RelativeLayout.LayoutParams(
				(int) (slidePanelWidth * 0.9126036f),
				(int) (slidePanelHeight * 0.1411695f));
		slowMoParms.addRule(RelativeLayout.BELOW, R.id.b3);
		slowMoParms
				.topMargin = (int) ((displayHeight - slidePanelHeight) / 2.0f + (slidePanelHeight * 0.0079627f) - 1);
		vibrateOnButton.setLayoutParams(slowMoParms);

		RelativeLayout.LayoutParams vibrateOnParams = new RelativeLayout.LayoutParams(
				(int) (slidePanelWidth * 0.9126036f),
				(int) (slidePanelHeight * 0.1411695f));
		vibrateOnParams.addRule(RelativeLayout.BELOW, R.id.bu4);
		vibrateOnParams
				.topMargin = (int) ((displayHeight - slidePanelHeight) / 2.0f + (slidePanelHeight * 0.0079627f) - 1);
		smokeOnButton.setLayoutParams(vibrateOnParams);

		RelativeLayout.LayoutParams unlimitedOffParams = new RelativeLayout.LayoutParams(
				(int) (slidePanelWidth * 0.9126036f),
				(int) (slidePanelHeight * 0.1411695f));
		unlimitedOffParams.addRule(RelativeLayout.BELOW, R.id.bd1);
		unlimitedOffParams
				.topMargin = (int) ((displayHeight - slidePanelHeight) / 2.0f + (slidePanelHeight * 0.0079627f) - 1);
		unlimitedAmmoButton.setLayoutParams(unlimitedOffParams);

		RelativeLayout.LayoutParams torchOnParams = new RelativeLayout.LayoutParams(
				(int) (slidePanelWidth * 0.9126036f),
				(int) (slidePanelHeight * 0.1411695f));
		torchOnParams.addRule(RelativeLayout.BELOW, R.id.bd2);
		torchOnParams
				.topMargin = (int) ((displayHeight - slidePanelHeight) / 2.0f + (slidePanelHeight * 0.0079627f) - 1);
		torchOffButton.setLayoutParams(torchOnParams);

		RelativeLayout.LayoutParams slowMoOnParams = new RelativeLayout.LayoutParams(
				(int) (slidePanelWidth * 0.9126036f),
				(int) (slidePanelHeight * 0.1411695f));
		slowMoOnParams.addRule(RelativeLayout.BELOW, R.id.bd3);
		slowMoOnParams
				.topMargin = (int) ((displayHeight - slidePanelHeight) / 2.0f + (slidePanelHeight * 0.0079627f) - 1);
		slowMotionButton.setLayoutParams(slowMoOnParams);

		RelativeLayout.LayoutParams vibrateOffParams = new RelativeLayout.LayoutParams(
				(int) (slidePanelWidth * 0.9126036f),
				(int) (slidePanelHeight * 0.1411695f));
		vibrateOffParams.addRule(RelativeLayout.BELOW, R.id.b4);
		vibrateOffParams
				.topMargin = (int) ((displayHeight - slidePanelHeight) / 2.0f + (slidePanelHeight * 0.0079627f) - 1);
		vibrateOffButton.setLayoutParams(vibrateOffParams);

		RelativeLayout.LayoutParams autoReloadOffParams = new RelativeLayout.LayoutParams(
				(int) (slidePanelWidth * 0.9126036f),
				(int) (slidePanelHeight * 0.1411695f));
		autoReloadOffParams.addRule(RelativeLayout.BELOW, R.id.b5);
		autoReloadOffParams
				.topMargin = (int) ((displayHeight - slidePanelHeight) / 2.0f + (slidePanelHeight * 0.0079627f) - 1);
		smokeOffButton.setLayoutParams(autoReloadOffParams);

		// Labels t1 to t6 (t4 is not used) are stacked with BELOW rules, each 99.26% wide and
		// 20.1% tall.
		RelativeLayout.LayoutParams label1Params = new RelativeLayout.LayoutParams(
				(int) (label_width * 0.99260366f),
				(int) (label_height * 0.2011695f));
		label1.setLayoutParams(label1Params);

		RelativeLayout.LayoutParams label2Params = new RelativeLayout.LayoutParams(
				(int) (label_width * 0.99260366f),
				(int) (label_height * 0.2011695f));
		label2Params.addRule(RelativeLayout.BELOW, R.id.t1);

		label2Params
				.topMargin = (int) ((displayHeight - label_height) / 2.0f + (label_height * 0.0679627f) - 1);
		label2.setLayoutParams(label2Params);

		RelativeLayout.LayoutParams label3Params = new RelativeLayout.LayoutParams(
				(int) (label_width * 0.99260366f),
				(int) (label_height * 0.2011695f));
		label3Params.addRule(RelativeLayout.BELOW, R.id.t2);
		label3Params
				.topMargin = (int) ((displayHeight - label_height) / 2.0f + (label_height * 0.0679627f) - 1);
		label3.setLayoutParams(label3Params);

		RelativeLayout.LayoutParams label5Params = new RelativeLayout.LayoutParams(
				(int) (label_width * 0.99260366f),
				(int) (label_height * 0.2011695f));
		label5Params.addRule(RelativeLayout.BELOW, R.id.t3);
		label5Params
				.topMargin = (int) ((displayHeight - label_height) / 2.0f + (label_height * 0.0979627f) - 1);
		label5.setLayoutParams(label5Params);

		RelativeLayout.LayoutParams label6Params = new RelativeLayout.LayoutParams(
				(int) (label_width * 0.99260366f),
				(int) (label_height * 0.2011695f));
		label6Params.addRule(RelativeLayout.BELOW, R.id.t5);
		label6Params
				.topMargin = (int) ((displayHeight - label_height) / 2.0f + (label_height * 0.0879627f) - 1);
		label6.setLayoutParams(label6Params);

		// This size is overridden by the width checks below. setTextSize with a float takes scaled
		// pixels.
		float text_size = (float) (label_width / 40.0f);

		label1.setTextSize(text_size);
		label2.setTextSize(text_size);
		label3.setTextSize(text_size);

		label5.setTextSize(text_size);
		label6.setTextSize(text_size);

		RelativeLayout.LayoutParams toggleParams = new RelativeLayout.LayoutParams(
				(int) (slidePanelWidth * 0.13236365f),
				(int) (slidePanelHeight * 0.20236364f));
		toggleParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		toggleButton.setLayoutParams(toggleParams);

		RelativeLayout.LayoutParams firePrams = new RelativeLayout.LayoutParams(
				(int) (gunWidth * 0.05390364f), (int) (gunHeight * 0.1831695f));

		firePrams
				.topMargin = (int) ((displayHeight - gunHeight) / 2.0f + (gunHeight * 0.1900627f) - 1);
		firePrams.leftMargin = (int) (gunWidth * 0.1400819f);
		fireImage.setLayoutParams(firePrams);

		// Text size from the panel width: above 1300 it is width / 80, otherwise width / 40, and
		// at 680 or below width / 25. For example, 1920 gives 24, 1280 gives 32 and 640 gives
		// 25.6.
		if (slidePanelWidth > 1300) {
			float text_sizes = (float) (label_width / 80.0f);
			label1.setTextSize(text_sizes);
			label2.setTextSize(text_sizes);
			label3.setTextSize(text_sizes);

			label5.setTextSize(text_sizes);
			label6.setTextSize(text_sizes);

		} else {
			float text_sizes = (float) (label_width / 40.0f);
			label1.setTextSize(text_sizes);
			label2.setTextSize(text_sizes);
			label3.setTextSize(text_sizes);

			label5.setTextSize(text_sizes);
			label6.setTextSize(text_sizes);

		}
		if (slidePanelWidth <= 680) {
			float text_sizes = (float) (label_width / 25.0f);
			label1.setTextSize(text_sizes);
			label2.setTextSize(text_sizes);
			label3.setTextSize(text_sizes);

			label5.setTextSize(text_sizes);
			label6.setTextSize(text_sizes);

		}

		// The smoke box is sized from contentLayout, while the casing box below is sized from the
		// gun image.
		frameWidth = (int) (contentWidth * 0.09410364f);
		frameHeight = (int) (contentHeight * 0.2000819f);
		frameLeft = (int) (contentWidth * 0.1160819f);
		frameTop = (int) ((displayHeight - contentHeight) / 2.0f + (contentHeight * 0.3300627f) - 1);
		shellWidth = (int) (gunWidth * 0.08000909f);

		shellHeight = (int) (gunHeight * 0.11755932f);

		shellLeft = (int) (gunWidth * 0.584273f);

		shellTop = (int) ((displayHeight - gunHeight) / 2.0f + (gunHeight * 0.2730509f) - 1);

	}

}
