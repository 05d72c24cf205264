/*
 * Simulates firing a gun with a limited or unlimited magazine. A tap on the gun image calls
 * fireShot, which plays the fire sound, runs a recoil animation on animationLayout, throws a
 * spinning casing view, and can also vibrate, pulse the camera torch and play smoke frames. In
 * limited mode it also steps the magazine image down, and the reload button steps it back up one
 * round per tap. Menu buttons handled in onClick set the flags and durations that the next shot
 * reads. onWindowFocusChanged sizes views from measured layout sizes and stores the shell and
 * flash geometry that playSmokeFrames and ejectCasing use; those fields stay 0 until it first
 * runs. onResume opens the camera and onPause releases it.
 */
package com.elvito.shotgun.sima;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.DisplayMetrics;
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
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.elvito.shotgunsimulator.R;

import java.util.Random;

public class LRD extends Activity implements View.OnClickListener {

	/**
	 * Opened in onResume, then released and set to null in onPause; it stays null when Camera.open
	 * throws, and ejectCasing checks for that before using the torch.
	 */
	Camera camera = null;

	/**
	 * onCreate replaces this with the sample ID returned by SoundPool.load; fireShot fires in
	 * limited mode only while the ID is non-zero.
	 */
	private int fireSoundId = 1;

	private int emptySoundId = 1;
	int tapSoundId = 1;

	/**
	 * Rounds in the magazine, from 0 to 5: each limited-mode shot takes one and each reload tap
	 * adds one, and every count has its own magazine drawable.
	 */
	int shotsLeft = 5;

	private int reloadSoundId = 1;

	ImageView magazineImage;

	private Vibrator vibrator;

	/**
	 * Rebuilt on each playSmokeFrames call, so only the most recent frame sequence is held here.
	 */
	private AnimationDrawable casingAnimation;

	private boolean smokeEnabled;

	/**
	 * Milliseconds the torch stays on before LrdFlashOffTask is run.
	 */
	private static int torchDelay = 40;

	private int recoilDuration;
	ImageView fireImage;
	ImageView whiteImage;
	private int vibrateDuration;
	private int frameDuration;

	/**
	 * The view that both recoil animation sets in playRecoil move.
	 */
	RelativeLayout animationLayout;

	private ShakeDetector shakeDetector;

	private SoundPool shotSound;

	/**
	 * This field and the seven below are filled in onWindowFocusChanged: shell values are
	 * fractions of the zsd layout size and flash values are fractions of the gun image size.
	 */
	private int shellTopMargin;

	private int flashTopMargin;

	private int flashLeftMargin;

	private int shellLeftMargin;

	private int flashWidth;

	private int flashHeight;

	private int shellHeight;

	private int shellWidth;

	/**
	 * Nine entries holding three copies of each drawable, so advanceShellImage shows each image
	 * for three taps in a row before moving on, wrapping from index 8 back to 0.
	 */
	private static final int[] casingFrames = { R.drawable.gnf1, R.drawable.gnf1,
			R.drawable.gnf1, R.drawable.gnf2, R.drawable.gnf2, R.drawable.gnf2,
			R.drawable.gnf3, R.drawable.gnf3, R.drawable.gnf3 };

	private SoundPool emptySound;

	boolean refillPending = true;

	ImageButton reloadButton;

	private boolean slowMotionEnabled;

	int refillCount;

	int reloadStreamId;

	/**
	 * Length in ms of the okImage rotation that fireShot starts on every tap.
	 */
	private int rotateDuration;

	private SoundPool reloadSound;

	private RotateAnimation spinAnim;

	private TranslateAnimation casingTranslate;

	/**
	 * Duration of the parent-relative casing drift in ejectCasing; the absolute throw in the same
	 * set runs for half of it.
	 */
	private int casingDuration;

	private TranslateAnimation translateAnim;

	private AnimationSet casingSet;

	/**
	 * Incremented on each playSmokeFrames call and not reset in this class, so the special cases
	 * for values 1 to 4 in that method apply to the first four smoke runs.
	 */
	int shellFrameIndex;

	boolean returnStarted;

	SoundPool tapSoundPool;

	private float density;

	/**
	 * Delay in ms before the parent-relative casing drift begins.
	 */
	private int ejectStartOffset;

	private boolean torchOn;

	private RelativeLayout gunLayout;

	private RelativeLayout mainLayout;

	private RelativeLayout zsdLayout;

	private LinearLayout adContainer;

	private AdView adView;

	/**
	 * Read by playRecoil to choose between the kick set and the return set.
	 */
	boolean recoilAtRest;

	private boolean adsShown;

	/**
	 * Static, loaded from preference key "lus" in onCreate, then incremented and saved on every
	 * playRecoil, so it counts recoils across launches.
	 */
	private static int launchCount;

	private boolean unlimitedAmmo;

	private ImageButton smokeOnButton;

	private ImageButton smokeOffButton;
	private ImageButton torchOffButton;

	private ImageButton slowMotionButton;

	private ImageButton vibrateOnButton;

	private ImageButton vibrateOffButton;

	private boolean vibrateEnabled;

	private ImageView gunImage;

	private ImageButton torchOnButton;

	private ImageButton normalMotionButton;

	private ImageButton limitedAmmoButton;

	/**
	 * Index into casingFrames, kept in the range 0 to 8 by advanceShellImage.
	 */
	private int shellIndex = 0;

	private ImageButton unlimitedAmmoButton;

	private ScrollView menuScroll;

	private Typeface typeface;

	private TextView labelView1;

	private TextView labelView2;

	private TextView labelView3;

	private TextView labelView5;

	private TextView labelView6;

	/**
	 * Fetched fresh from the camera on each torch pulse in ejectCasing.
	 */
	Parameters cameraParams;

	/**
	 * Length of one spin cycle of the ejected casing.
	 */
	private int flashDuration;

	private ImageButton toggleButton;

	private SharedPreferences prefs;

	private SLD slideMenu;

	private ImageView okImage;

	/**
	 * Builds a one-shot AnimationDrawable of 22 frames, from fram37 down to fram16, each shown for
	 * frameDuration ms. It places the drawable in a new ImageView inside a new child layout added
	 * to R.id.animFin, starts it, and schedules LrdHideImageTask.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	final void playSmokeFrames() {
		// Gated by smokeEnabled, which only the b5 and bu5 menu buttons change.
		if (smokeEnabled) {

			// A new drawable on each call, so overlapping shots each run their own frame sequence.
			casingAnimation = new AnimationDrawable();
			casingAnimation.setOneShot(true);

			casingAnimation.addFrame(
					getResources().getDrawable(R.drawable.fram37), frameDuration);

			casingAnimation.addFrame(
					getResources().getDrawable(R.drawable.fram36), frameDuration);

			casingAnimation.addFrame(
					getResources().getDrawable(R.drawable.fram35), frameDuration);

			casingAnimation.addFrame(
					getResources().getDrawable(R.drawable.frame34), frameDuration);

			casingAnimation.addFrame(
					getResources().getDrawable(R.drawable.fram33), frameDuration);

			casingAnimation.addFrame(
					getResources().getDrawable(R.drawable.fram32), frameDuration);

			casingAnimation.addFrame(
					getResources().getDrawable(R.drawable.fram31), frameDuration);

			casingAnimation.addFrame(
					getResources().getDrawable(R.drawable.fram30), frameDuration);

			casingAnimation.addFrame(
					getResources().getDrawable(R.drawable.fram29), frameDuration);

			casingAnimation.addFrame(
					getResources().getDrawable(R.drawable.fram28), frameDuration);

			casingAnimation.addFrame(
					getResources().getDrawable(R.drawable.fram27), frameDuration);

			casingAnimation.addFrame(
					getResources().getDrawable(R.drawable.fram26), frameDuration);

			casingAnimation.addFrame(
					getResources().getDrawable(R.drawable.fram25), frameDuration);

			casingAnimation.addFrame(
					getResources().getDrawable(R.drawable.fram24), frameDuration);

			casingAnimation.addFrame(
					getResources().getDrawable(R.drawable.fram23), frameDuration);

			casingAnimation.addFrame(
					getResources().getDrawable(R.drawable.fram22), frameDuration);

			casingAnimation.addFrame(
					getResources().getDrawable(R.drawable.fram21), frameDuration);

			casingAnimation.addFrame(
					getResources().getDrawable(R.drawable.fram20), frameDuration);

			casingAnimation.addFrame(
					getResources().getDrawable(R.drawable.fram19), frameDuration);

			casingAnimation.addFrame(
					getResources().getDrawable(R.drawable.fram18), frameDuration);

			casingAnimation.addFrame(
					getResources().getDrawable(R.drawable.fram17), frameDuration);

			casingAnimation.addFrame(
					getResources().getDrawable(R.drawable.fram16), frameDuration);

			final ImageView iv1 = new ImageView(LRD.this);
			final RelativeLayout childLayout1 = new RelativeLayout(
					LRD.this);

			// Size and margins come from the shell geometry computed in onWindowFocusChanged.
			RelativeLayout.LayoutParams lprr = new RelativeLayout.LayoutParams(
					shellWidth, shellHeight);
			lprr.topMargin = shellTopMargin;

			lprr.leftMargin = shellLeftMargin;

			iv1.setLayoutParams(lprr);

			Random r = new Random();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				// nextInt(150) - 100 gives a rotation from -100 to 49 degrees; for example, a draw
				// of 120 gives 20 degrees, which is above 10, so the view is pushed 1000 px down.
				iv1.setRotation(r.nextInt(150) - 100);
				if (iv1.getRotation() > 10) {
					iv1.setTranslationY(1000);
				}
			}

			shellFrameIndex++;


			RelativeLayout.LayoutParams childLayoutParams1 = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);

			childLayout1.setLayoutParams(childLayoutParams1);
			final RelativeLayout rlc = (RelativeLayout) findViewById(R.id.animFin);
			rlc.addView(childLayout1);
			childLayout1.addView(iv1);

			// On the fourth run, when animFin holds more than one child, the child at index 1 is
			// removed and this view's offset is reset to 0, cancelling any 1000 px push.
			if (shellFrameIndex == 4 && rlc.getChildCount() > 1) {
				rlc.removeViewAt(1);
				iv1.setTranslationY(0);
				Log.d("child3", "0");

			}

			// The first three runs lift the view by a random 0 to 7, 0 to 17 and 0 to 23 px;
			// setting the offset here replaces the 1000 px push from the rotation step.
			if (shellFrameIndex == 1) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

					iv1.setTranslationY(-r.nextInt(8));

					Log.d("child1", "-10");
				}
			}

			if (shellFrameIndex == 2) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

					iv1.setTranslationY(-r.nextInt(18));

					Log.d("child2", "-20");
				}
			}
			if (shellFrameIndex == 3) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

					iv1.setTranslationY(-r.nextInt(24));

					Log.d("child2", "-30");
				}
			}

			iv1.setBackgroundDrawable(casingAnimation);
			casingAnimation.setVisible(false, true);
			casingAnimation.start();
			// The view is hidden after 21 frame lengths: with frameDuration at 80 that is 1680 ms.
			iv1.postDelayed(new LrdHideImageTask(
					LRD.this, iv1), frameDuration * 21);
		}

	}

	/**
	 * Every tap first rotates okImage from -20 to 0 degrees. In unlimited mode it then always
	 * fires. In limited mode it fires only when shotsLeft is 1 to 5 and fireSoundId is non-zero,
	 * and plays the empty click at 0. advanceShellImage runs in every case, including empty taps.
	 */
	final void fireShot() {

		// Pivot is the horizontal centre and the top edge of the view.
		RotateAnimation ra = new RotateAnimation(-20, 0,Animation.RELATIVE_TO_SELF, 0.5f , Animation.RELATIVE_TO_SELF, 0f);
		ra.setDuration(rotateDuration);
		ra.setFillAfter(true);

		okImage.startAnimation(ra);



		// Unlimited mode leaves shotsLeft and the magazine image unchanged.
		if (unlimitedAmmo) {

			playRecoil();

			shotSound.play(fireSoundId, 1, 1, 0, 0, 1);

			vibrateIfEnabled();
			ejectCasing();

		} else {

			// Each limited branch throws a casing, recoils, plays the sound, vibrates, decrements
			// the count and shows the drawable for the new count; for example, 5 becomes 4 and
			// shows sl4.
			if (shotsLeft == 5 && fireSoundId != 0) {

				ejectCasing();

				playRecoil();

				reloadButton.setVisibility(View.VISIBLE);

				shotSound.play(fireSoundId, 1, 1, 0, 0, 1);

				vibrateIfEnabled();
				shotsLeft--;

				magazineImage.setImageResource(R.drawable.sl4);

			} else if (shotsLeft == 4 && fireSoundId != 0) {
				ejectCasing();
				playRecoil();
				reloadButton.setVisibility(View.VISIBLE);

				shotSound.play(fireSoundId, 1, 1, 0, 0, 1);

				magazineImage.setImageResource(R.drawable.sl3vb);

				vibrateIfEnabled();
				shotsLeft--;

			} else if (shotsLeft == 3 && fireSoundId != 0) {
				ejectCasing();
				playRecoil();
				reloadButton.setVisibility(View.VISIBLE);

				shotSound.play(fireSoundId, 1, 1, 0, 0, 1);

				magazineImage.setImageResource(R.drawable.sl2v);

				vibrateIfEnabled();

				shotsLeft--;

			} else if (shotsLeft == 2 && fireSoundId != 0) {
				ejectCasing();

				playRecoil();
				shotSound.play(fireSoundId, 1, 1, 0, 0, 1);

				magazineImage.setImageResource(R.drawable.sl1v);

				vibrateIfEnabled();

				reloadButton.setVisibility(View.VISIBLE);
				shotsLeft--;

			} else if (shotsLeft == 1 && fireSoundId != 0) {
				// The last round also shows fireImage and whiteImage for 50 ms here, because
				// advanceShellImage only flashes them while shotsLeft is above 0, and the count is
				// 0 by then.
				ejectCasing();
				playRecoil();
				fireImage.setVisibility(View.VISIBLE);
				whiteImage.setVisibility(View.VISIBLE);
				fireImage.postDelayed(new LrdHideFirstViewTask(LRD.this), 50);
				whiteImage.postDelayed(new LrdHideSecondViewTask(LRD.this), 50);

				shotSound.play(fireSoundId, 1, 1, 0, 0, 1);

				magazineImage.setImageResource(R.drawable.reload_bon_age);

				vibrateIfEnabled();

				reloadButton.setVisibility(View.VISIBLE);
				shotsLeft--;

			} else if (emptySoundId != 0 && shotsLeft == 0) {
				emptySound.play(emptySoundId, 1, 1, 0, 0, 1);

			}

		}

		advanceShellImage();

	}

	/**
	 * Steps shellIndex with wrap-around, for example 8 becomes 9 and wraps to 0, then sets that
	 * casingFrames image on fireImage. It shows fireImage and whiteImage for 50 ms only while
	 * rounds remain.
	 */
	private void advanceShellImage() {
		shellIndex++;
		if (shellIndex >= casingFrames.length) {
			shellIndex = 0;
		}
		fireImage.setImageResource(casingFrames[shellIndex]);

		if (shotsLeft > 0) {
			fireImage.setVisibility(View.VISIBLE);
			whiteImage.setVisibility(View.VISIBLE);
			fireImage.postDelayed(new LrdHideFirstViewDelayedTask(LRD.this), 50);
			whiteImage.postDelayed(new LrdHideSecondViewDelayedTask(LRD.this), 50);
		}
	}

	// Counts an action and hands over to Main_Act once its limit is reached.
	static void countAction(LRD activity) {
		// Once actionCount reaches actionLimit it is reset to 0, and the increment below then
		// makes it 1; with a limit of 3, the counts go 0, 1, 2, then 3 triggers the ad and becomes
		// 1. LrdShowAdTask follows 1200 ms after showAd.
		if (Main_Act.actionCount >= Main_Act.actionLimit) {
			Main_Act.actionCount = 0;
			Main_Act.showAd(activity);
			new Handler().postDelayed(new LrdShowAdTask(activity), 1200L);
		}
		Main_Act.actionCount++;
	}

	static void cancelPendingAnimation(LRD activity) {
	}

	static void playSecondaryAnimation(LRD activity) {
	}

	private void vibrateIfEnabled() {

		// vibrateDuration is 75 ms in normal motion and 150 ms in slow motion.
		if (vibrateEnabled) {
			vibrator.vibrate(vibrateDuration);
		}

	}

	/**
	 * Saves the incremented launchCount, then builds two sets. The kick set moves 15 px right and
	 * rotates 0 to 1 degree about a pivot at the view's full width and twice its height, over half
	 * of recoilDuration. The return set reverses this over recoilDuration plus 150 ms; for
	 * example, 160 gives an 80 ms kick and a 310 ms return.
	 */
	private void playRecoil() {

		launchCount++;
		prefs = getSharedPreferences("bf", MODE_PRIVATE);

		Editor ed = prefs.edit();

		ed.putInt("lus", launchCount);

		// commit writes synchronously, once on every shot.
		ed.commit();

		AnimationSet asAnim1 = new AnimationSet(true);
		AnimationSet asAnim2 = new AnimationSet(true);

		RotateAnimation rotateAnim = new RotateAnimation(0, 1,
				Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 2f);

		final TranslateAnimation translateAnim = new TranslateAnimation(
				0f, 15f, 0f, 0f);

		translateAnim.setDuration(recoilDuration / 2);
		rotateAnim.setDuration(recoilDuration / 2);

		asAnim1.addAnimation(rotateAnim);
		asAnim1.addAnimation(translateAnim);
		asAnim1.setFillAfter(false);
		// With fillAfter off, the view drops the transform when each set ends.
		asAnim1.setFillBefore(true);

		RotateAnimation rotateAnim2 = new RotateAnimation(1, 0,
				Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 2f);

		TranslateAnimation translateAnim2 = new TranslateAnimation(
				15f, 0f, 0f, 0f);

		translateAnim2.setDuration(recoilDuration + 150);
		rotateAnim2.setDuration(recoilDuration + 150);

		asAnim2.addAnimation(rotateAnim2);
		asAnim2.addAnimation(translateAnim2);
		asAnim2.setFillAfter(false);
		asAnim2.setFillBefore(true);

		// recoilAtRest picks which set starts. The frame animation runs only with the return set.
		if (recoilAtRest) {
			animationLayout.startAnimation(asAnim1);

		} else {
			animationLayout.startAnimation(asAnim2);
			// Smoke frames play only on this path, while recoilAtRest is false.
			playSmokeFrames();

		}

		// Attached after startAnimation; the set's first frame is drawn in a later pass on the UI
		// thread, so each listener is in place when its set runs.
		asAnim1.setAnimationListener(new LrdSetAnimationListener(LRD.this, asAnim2));

		asAnim2.setAnimationListener(new LrdFlagAnimationListener(LRD.this));
	}

	/**
	 * When torchOn is set and a camera is open, switches the flash to torch mode, starts the
	 * preview and schedules LrdFlashOffTask after torchDelay. It then adds a new casing image to
	 * R.id.caura_lay and animates it with a spin, a parent-relative drift and a random absolute
	 * throw under one shared interpolator.
	 */
	private void ejectCasing() {
		if (torchOn && camera != null) {
			cameraParams = camera.getParameters();
			cameraParams.setFlashMode(Parameters.FLASH_MODE_TORCH);
			camera.setParameters(cameraParams);
			camera.startPreview();

			Handler hand = new Handler();

			hand.postDelayed(new LrdFlashOffTask(LRD.this), torchDelay);
		}

		Random r = new Random();
		final ImageView iv = new ImageView(LRD.this);

		RelativeLayout.LayoutParams lpShell1 = new RelativeLayout.LayoutParams(
				flashWidth, flashHeight);
		lpShell1.leftMargin = flashLeftMargin;
		lpShell1.topMargin = flashTopMargin;

		iv.setLayoutParams(lpShell1);
		iv.setImageResource(R.drawable.sl_shll);
		RelativeLayout rlc = (RelativeLayout) findViewById(R.id.caura_lay);
		// The oldest child is removed before adding when more than two are present, so the
		// container is kept at three children at most.
		if (rlc.getChildCount() > 2) {
			rlc.removeViewAt(0);
		}

		rlc.addView(iv);

		casingSet = new AnimationSet(true);

		// The absolute throw ends 0 to 119 dp right and 30 to 179 dp up; at density 2, draws of 50
		// and 20 give 100 px right and 100 px up, over half of casingDuration.
		translateAnim = new TranslateAnimation(TranslateAnimation.ABSOLUTE,
				0 * density, TranslateAnimation.ABSOLUTE, r.nextInt(120)
				* density, TranslateAnimation.ABSOLUTE, 0,
				TranslateAnimation.ABSOLUTE, (r.nextInt(150) + 30) * -1
				* density);

		translateAnim.setDuration(casingDuration / 2);

		// The drift ends 0.2 to 0.7 of the parent width to the right and 1 to 2 parent heights
		// down, starting after ejectStartOffset.
		casingTranslate = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 0f,
				Animation.RELATIVE_TO_PARENT, 0.2f + (r.nextFloat() / 2),
				Animation.RELATIVE_TO_PARENT, 0f,
				Animation.RELATIVE_TO_PARENT, 1f + (r.nextFloat() * 1f));
		// Spins from 2 to 1460 degrees, about four turns, per flashDuration, with a random
		// negative start offset of 0 to 549 ms and a repeat count of 5.
		spinAnim = new RotateAnimation(2, 24 * 60 + 20,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);

		spinAnim.setDuration(flashDuration);
		spinAnim.setRepeatMode(Animation.RESTART);
		spinAnim.setStartOffset(-r.nextInt(550));
		spinAnim.setRepeatCount(5);

		casingTranslate.setStartOffset(ejectStartOffset);
		casingTranslate.setDuration(casingDuration);

		casingSet.addAnimation(spinAnim);
		casingSet.addAnimation(casingTranslate);
		casingSet.addAnimation(translateAnim);

		casingSet.setInterpolator(new AccelerateDecelerateInterpolator());

		// fillAfter keeps the casing at its end position until a later shot removes the view.
		casingSet.setFillAfter(true);

		iv.startAnimation(casingSet);

	}

	@Override
	public void onBackPressed() {
		// When slideMenu.hide() is false, clears mainLayout if it holds more than five children
		// and then performs the default back action; otherwise it only toggles the menu.
		if (!slideMenu.hide()) {

			for (int i = 0; i < 20; i++) {
				// removeAllViews empties the layout in one pass, so the later loop iterations find
				// no children.
				while (mainLayout.getChildCount() > 5) {
					mainLayout.removeAllViews();

				}
			}

			super.onBackPressed();
		} else {
			slideMenu.toggle();
		}

	}

	@Override
	public void onClick(View view) {
		// Branches on the clicked view's ID.
		switch (view.getId()) {
		case R.id.reload:

			// Adds one round per tap from 0 to 4 and shows the drawable for the new count; the
			// step from 4 to 5 also hides the reload button.
			if (shotsLeft == 0 && reloadSoundId != 0) {

				magazineImage.setImageResource(R.drawable.sl1v);

				reloadSound.play(reloadSoundId, 1, 1, 0, 0, 1);
				shotsLeft++;

			} else if (shotsLeft == 1 && reloadSoundId != 0) {
				magazineImage.setImageResource(R.drawable.sl2v);

				reloadSound.play(reloadSoundId, 1, 1, 0, 0, 1);
				shotsLeft++;

			} else if (shotsLeft == 2 && reloadSoundId != 0) {
				magazineImage.setImageResource(R.drawable.sl3vb);

				reloadSound.play(reloadSoundId, 1, 1, 0, 0, 1);
				shotsLeft++;
			} else if (shotsLeft == 3 && reloadSoundId != 0) {
				magazineImage.setImageResource(R.drawable.sl4);

				reloadSound.play(reloadSoundId, 1, 1, 0, 0, 1);
				shotsLeft++;
			} else if (shotsLeft == 4 && reloadSoundId != 0) {
				magazineImage.setImageResource(R.drawable.sl5);

				reloadSound.play(reloadSoundId, 1, 1, 0, 0, 1);
				reloadButton.setVisibility(View.INVISIBLE);
				shotsLeft++;
			} else if (emptySoundId != 5) {
				emptySound.play(emptySoundId, 1, 1, 0, 0, 1);

			}
			break;
		case R.id.bnuttonTgle:
			slideMenu.toggle();
			// Making mainLayout clickable lets a tap on rel_main reach its case below and toggle
			// the menu again.
			mainLayout.setClickable(true);
			break;
		case R.id.imageGun:
			// While slideMenu.hide() is true, a tap on the gun toggles the menu instead of firing.
			if (slideMenu.hide()) {
				slideMenu.toggle();
                mainLayout.setClickable(false);

			} else {
				fireShot();
			}

			break;
		case R.id.rel_main:

			if (slideMenu.hide()) {
				slideMenu.toggle();
				mainLayout.setClickable(false);
			}
			break;
		case R.id.b1:
			// Switching to unlimited mode refills to 5, hides reload and shows the sl6 image.
			unlimitedAmmo = true;
			limitedAmmoButton.setImageResource(R.drawable.limited_amo_false);
			unlimitedAmmoButton.setImageResource(R.drawable.unlimited_ao);
			reloadButton.setVisibility(View.INVISIBLE);
			magazineImage.setImageResource(R.drawable.sl6);
			shotsLeft = 5;
			 break;
		case R.id.bd1:
			// Switching back to limited mode keeps the current shotsLeft.
			unlimitedAmmo = false;
			limitedAmmoButton.setImageResource(R.drawable.limited_amo);
			unlimitedAmmoButton
					.setImageResource(R.drawable.unlimited_ammo_fal);
			break;

		case R.id.b2:
			Log.d("button2", "false");
			// Torch on and off buttons reuse the auto_reload drawables for their images.
			torchOn = false;
			torchOnButton
					.setImageResource(R.drawable.auto_reload_on_fal);
			torchOffButton
					.setImageResource(R.drawable.auto_reload_ov);

		
			break;
		case R.id.bd2:
			 Log.d("button1", "true");
			torchOnButton
					.setImageResource(R.drawable.auto_reload_onv);
			torchOffButton
					.setImageResource(R.drawable.auto_reload_off_fal);
					torchOn = true;

			break;
		
		case R.id.b3:
			// Slow-motion values: flash 4x, recoil and rotate 4x, vibrate 2x and start offset 3x
			// the normal values; frameDuration stays at 80.
			flashDuration = 4400;
			casingDuration = 3600;
			recoilDuration = 640;
			rotateDuration = 280;
			vibrateDuration = 150;
			frameDuration = 80;
			ejectStartOffset = 900;
			normalMotionButton
					.setImageResource(R.drawable.motion_nol_motion_false);
			slowMotionButton
					.setImageResource(R.drawable.motion_slow_mo2);
					break;
		case R.id.bd3:
			slowMotionEnabled = false;
			// Normal-motion values; casingDuration is 500 here, while onCreate starts it at 700.
			flashDuration = 1100;
			casingDuration = 500;
			recoilDuration = 160;
			rotateDuration = 70;
			vibrateDuration = 75;
			ejectStartOffset = 300;
			frameDuration = 80;
			normalMotionButton.setImageResource(R.drawable.motion_nol_motion2);
			slowMotionButton.setImageResource(R.drawable.motion_slow_mon_false);
		
			break;

		case R.id.bu4:
			// The vibrate and smoke buttons only set a flag and swap the pair's images, and the
			// next shot reads the flag.
			vibrateEnabled = false;
			vibrateOnButton
					.setImageResource(R.drawable.vibrate_on_fal);
			vibrateOffButton.setImageResource(R.drawable.vibrate_offv);
			break;
		case R.id.b4:
			vibrateEnabled = true;
			vibrateOnButton.setImageResource(R.drawable.vibrate_onv);
			vibrateOffButton.setImageResource(R.drawable.vibrate_off_fla);
			break;
		case R.id.bu5:
			smokeEnabled = false;
			smokeOnButton
					.setImageResource(R.drawable.auto_reload_on_fal);
			smokeOffButton
					.setImageResource(R.drawable.auto_reload_ov);
			break;
		case R.id.b5:
			smokeEnabled = true;
			smokeOnButton.setImageResource(R.drawable.auto_reload_onv);
			smokeOffButton
					.setImageResource(R.drawable.auto_reload_off_fal);
			break;
		default:
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Inflates the layout and sets up the banner, then loads launchCount and finds the views.
		// It registers this activity as click listener on 14 views, sets normal-motion defaults
		// and flags, and creates the sound pools, loading one sample into each.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lo);
		torchOn = false;

		DisplayMetrics metrics = getResources().getDisplayMetrics();
		density = metrics.density;

		// Volume keys then adjust the music stream, which all the sound pools play on.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		adContainer = (LinearLayout) findViewById(R.id.ad_rel);
		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		// The emulator is registered as a test device for this request.
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		adView.loadAd(adRequest);

		adContainer.addView(adView);

		prefs = getSharedPreferences("bf", MODE_PRIVATE);

		prefs.getInt("lus", 0);
		launchCount = prefs.getInt("lus", 0);
		refillCount = 1;
		menuScroll = (ScrollView) findViewById(R.id.scrlmenu);
		animationLayout = (RelativeLayout) findViewById(R.id.fr_an);
		fireImage = (ImageView) findViewById(R.id.fire_iamge);
		animationLayout = (RelativeLayout) findViewById(R.id.fr_an);

		findViewById(R.id.animFin);

		mainLayout = (RelativeLayout) findViewById(R.id.rel_main);
		slideMenu= (SLD) findViewById(R.id.slide);
		findViewById(R.id.tab);
		findViewById(R.id.tab3);

		toggleButton = (ImageButton) findViewById(R.id.bnuttonTgle);

		whiteImage = (ImageView) findViewById(R.id.whiteImage);

		zsdLayout = (RelativeLayout) findViewById(R.id.zsd);
		typeface = Typeface.createFromAsset(getAssets(), "fonts/amuro.otf");

		labelView1 = (TextView) findViewById(R.id.t1);
		labelView2 = (TextView) findViewById(R.id.t2);
		labelView3 = (TextView) findViewById(R.id.t3);
		labelView5 = (TextView) findViewById(R.id.t5);
		labelView6 = (TextView) findViewById(R.id.t6);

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
		reloadButton = (ImageButton) findViewById(R.id.reload);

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
		toggleButton.setOnClickListener(this);
		reloadButton.setOnClickListener(this);
		mainLayout.setOnClickListener(this);
		// mainLayout starts non-clickable; the toggle button case enables it.
		mainLayout.setClickable(false);
		labelView1.setTextColor(getResources()
				.getColor(R.color.nn_col));
		labelView2.setTextColor(getResources()
				.getColor(R.color.nn_col));
		labelView3.setTextColor(getResources()
				.getColor(R.color.nn_col));

		labelView5.setTextColor(getResources()
				.getColor(R.color.nn_col));
		labelView6.setTextColor(getResources()
				.getColor(R.color.nn_col));
		labelView1.setTypeface(typeface);
		labelView2.setTypeface(typeface);
		labelView3.setTypeface(typeface);
		labelView5.setTypeface(typeface);
		labelView6.setTypeface(typeface);

		// Normal-motion defaults, matching the bd3 case except casingDuration.
		flashDuration = 1100;
		casingDuration = 700;
		recoilDuration = 160;
		rotateDuration = 70;
		vibrateDuration = 75;
		frameDuration = 80;
		ejectStartOffset = 300;
		smokeEnabled = true;
		unlimitedAmmo = false;
		adsShown = false;
		vibrateEnabled = true;
		// Each pool can play two streams at once, except reloadSound, which can play one.
		shotSound = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		emptySound = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		tapSoundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		reloadSound = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		insertSound = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		fireSoundId = shotSound.load(this, R.raw.fs2000_fire, 1);
		emptySoundId = emptySound.load(this, R.raw.empty2, 1);
		tapSoundId = tapSoundPool.load(this, R.raw.repertir6, 1);
		reloadSound.load(this, R.raw.in_magazin, 1);
		insertSound.load(this, R.raw.repertir1, 1);
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

		getSystemService(Context.AUDIO_SERVICE);
		// A full magazine needs no reload, so the button starts hidden.
		reloadButton.setVisibility(View.INVISIBLE);
		magazineImage.setImageResource(R.drawable.sl5);
		magazineImage.setScaleType(ScaleType.FIT_XY);
		magazineImage.setOnClickListener(new LrdMagazineClickListener(LRD.this));

		shakeDetector = new ShakeDetector(this);

		// The detector only listens between onResume and onPause.
		shakeDetector.setShakeListener(new LrdShakeListener(LRD.this));

		// Initial menu images show limited ammo and torch off, matching unlimitedAmmo and torchOn.
		limitedAmmoButton.setImageResource(R.drawable.limited_amo);
		unlimitedAmmoButton
				.setImageResource(R.drawable.unlimited_ammo_fal);
		torchOnButton
				.setImageResource(R.drawable.auto_reload_on_fal);
		torchOffButton
				.setImageResource(R.drawable.auto_reload_ov);
	}

	@Override
	protected void onDestroy() {

		// All five pools and the ad view are freed here; the pools cannot be used after release.
		shotSound.release();
		emptySound.release();
		tapSoundPool.release();
		reloadSound.release();
		insertSound.release();

		if (adView != null)
			adView.destroy();

		super.onDestroy();

	}

	private SoundPool insertSound;

	/**
	 * The menu key toggles the slide menu and is consumed; every other key goes to the default
	 * handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:
			slideMenu.toggle();
			handled = true;
			break;

		}
		return handled ? handled : super.onKeyDown(keyCode, event);

	}

	@Override
	protected void onPause() {

		// Only the shot, empty and tap pools are paused here and resumed in onResume.
		shotSound.autoPause();

		emptySound.autoPause();
		tapSoundPool.autoPause();

		shakeDetector.stopListening();

		if (adView != null)
			adView.pause();

		super.onPause();
		// Releasing in onPause lets other apps open the camera, and setting null makes onResume
		// open it again.
		if (camera != null) {
			camera.release();
		}
		camera = null;
	}

	@Override
	protected void onResume() {

		shotSound.autoResume();
		emptySound.autoResume();
		shakeDetector.startListening();

		tapSoundPool.autoResume();
		if (adView != null) {
			adView.resume();

		}
		super.onResume();

		if (camera == null) {
			try {
				// Camera.open with no argument opens the first back-facing camera.
				camera = Camera.open();
			} catch (RuntimeException e) {
				// Another app holds the camera: the torch stays off until the next resume.
			}
		}

	}

	@Override
	protected void onStop() {
		super.onStop();

		// On the first pass it removes the child at index 5 until five children remain, so later
		// passes find exactly five and remove nothing.
		for (int i = 0; i < 20; i++) {
			while (gunLayout.getChildCount() > 5) {
				gunLayout.removeViewAt(i + 5);
			}
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Runs on each focus change, gained or lost, and recomputes sizes from measured layouts,
		// which are 0 before the first layout pass.
		super.onWindowFocusChanged(hasFocus);
		int screenHeight = getResources().getDisplayMetrics().heightPixels;

		float gunWidth = gunImage.getMeasuredWidth();
		float gunHeight = gunImage.getMeasuredHeight();
		float gunWidth2 = gunLayout.getMeasuredWidth();
		// A bar image is added below the banner at most once, and only while a network connection
		// is active; its height is 1.5% of the gun layout width, so 1280 px gives 19 px.
		if (adContainer.getChildCount() < 2) {
			ImageView iv22 = new ImageView(LRD.this);

			iv22.setBackgroundResource(R.drawable.forbar);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					(int) (gunWidth2 * 0.01509965f));

			iv22.setLayoutParams(lp);
			iv22.setScaleType(ScaleType.FIT_XY);

			adContainer.setOrientation(LinearLayout.VERTICAL);
			ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetwork = connectivityManager
					.getActiveNetworkInfo();
			boolean isConnected = activeNetwork != null
					&& activeNetwork.isConnected();
			if (isConnected) {
				adContainer.addView(iv22);
			}
		}

		// Places okImage relative to a gun image assumed centred on screen; with screen 720 and
		// gun height 400, the top margin is 160 + 172.8 - 1, truncated to 331.
		RelativeLayout.LayoutParams lprr = new RelativeLayout.LayoutParams(
				(int) (0.02810364f * gunWidth), (int) (0.1011695f * gunHeight));

		lprr.leftMargin = (int) (0.7920819f * gunWidth);
		lprr.topMargin = (int) (((screenHeight - gunHeight) / 2) + 0.4319627f
				* gunHeight - 1);
		okImage.setLayoutParams(lprr);

		float menuWidth = mainLayout.getMeasuredWidth();
		float menuHeight = mainLayout.getMeasuredHeight();
		// tabWidth, tabHeight and scrollWith all read mainLayout, so they equal menuWidth and
		// menuHeight.
		float tabWidth = mainLayout.getMeasuredWidth();
		float tabHeight = mainLayout.getMeasuredHeight();
		float zsdWidth = zsdLayout.getMeasuredWidth();
		float zsdHeight = zsdLayout.getMeasuredHeight();
		float scrollWith = mainLayout.getMeasuredWidth();

		// The menu scroll view takes half of mainLayout's width.
		FrameLayout.LayoutParams scrollParams = new FrameLayout.LayoutParams(
				(int) (0.50000364f * scrollWith),
				FrameLayout.LayoutParams.FILL_PARENT);
		menuScroll.setLayoutParams(scrollParams);

		RelativeLayout.LayoutParams magaParams = new RelativeLayout.LayoutParams(
				(int) (0.21260364f * menuWidth), (int) (0.1711695f * menuHeight));
		magaParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		magaParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		magazineImage.setLayoutParams(magaParams);


		// Every menu button is 91.3% of the menu width and 14.1% of its height, stacked with BELOW
		// rules on the previous button's ID.
		RelativeLayout.LayoutParams b1Params = new RelativeLayout.LayoutParams(
				(int) (0.9126036f * menuWidth), (int) (0.1411695f * menuHeight));
		limitedAmmoButton.setLayoutParams(b1Params);

		RelativeLayout.LayoutParams b2Params = new RelativeLayout.LayoutParams(
				(int) (0.9126036f * menuWidth), (int) (0.1411695f * menuHeight));
		b2Params.addRule(RelativeLayout.BELOW, R.id.b1);
		b2Params.topMargin = (int) (((screenHeight - menuHeight) / 2)
				+ 0.0119627f * menuHeight - 1);
		torchOnButton.setLayoutParams(b2Params);

		RelativeLayout.LayoutParams b3Params = new RelativeLayout.LayoutParams(
				(int) (0.9126036f * menuWidth), (int) (0.1411695f * menuHeight));
		b3Params.addRule(RelativeLayout.BELOW, R.id.b2);
		b3Params.topMargin = (int) (((screenHeight - menuHeight) / 2)
				+ 0.0079627f * menuHeight - 1);
		normalMotionButton.setLayoutParams(b3Params);

		RelativeLayout.LayoutParams b4Params = new RelativeLayout.LayoutParams(
				(int) (0.9126036f * menuWidth), (int) (0.1411695f * menuHeight));
		b4Params.addRule(RelativeLayout.BELOW, R.id.b3);
		b4Params.topMargin = (int) (((screenHeight - menuHeight) / 2)
				+ 0.0079627f * menuHeight - 1);
		vibrateOnButton.setLayoutParams(b4Params);

		RelativeLayout.LayoutParams b5Params = new RelativeLayout.LayoutParams(
				(int) (0.9126036f * menuWidth), (int) (0.1411695f * menuHeight));
		b5Params.addRule(RelativeLayout.BELOW, R.id.bu4);
		b5Params.topMargin = (int) (((screenHeight - menuHeight) / 2)
				+ 0.0079627f * menuHeight - 1);
		smokeOnButton.setLayoutParams(b5Params);

		RelativeLayout.LayoutParams bu1Params = new RelativeLayout.LayoutParams(
				(int) (0.9126036f * menuWidth), (int) (0.1411695f * menuHeight));
		bu1Params.addRule(RelativeLayout.BELOW, R.id.bd1);
		bu1Params.topMargin = (int) (((screenHeight - menuHeight) / 2)
				+ 0.0079627f * menuHeight - 1);
		unlimitedAmmoButton.setLayoutParams(bu1Params);

		RelativeLayout.LayoutParams bu2Params = new RelativeLayout.LayoutParams(
				(int) (0.9126036f * menuWidth), (int) (0.1411695f * menuHeight));
		bu2Params.addRule(RelativeLayout.BELOW, R.id.bd2);
		bu2Params.topMargin = (int) (((screenHeight - menuHeight) / 2)
				+ 0.0079627f * menuHeight - 1);
		torchOffButton.setLayoutParams(bu2Params);

		RelativeLayout.LayoutParams bu3Params = new RelativeLayout.LayoutParams(
				(int) (0.9126036f * menuWidth), (int) (0.1411695f * menuHeight));
		bu3Params.addRule(RelativeLayout.BELOW, R.id.bd3);
		bu3Params.topMargin = (int) (((screenHeight - menuHeight) / 2)
				+ 0.0079627f * menuHeight - 1);
		slowMotionButton.setLayoutParams(bu3Params);

		RelativeLayout.LayoutParams bu4Params = new RelativeLayout.LayoutParams(
				(int) (0.9126036f * menuWidth), (int) (0.1411695f * menuHeight));
		bu4Params.addRule(RelativeLayout.BELOW, R.id.b4);
		bu4Params.topMargin = (int) (((screenHeight - menuHeight) / 2)
				+ 0.0079627f * menuHeight - 1);
		vibrateOffButton.setLayoutParams(bu4Params);

		RelativeLayout.LayoutParams bu5Params = new RelativeLayout.LayoutParams(
				(int) (0.9126036f * menuWidth), (int) (0.1411695f * menuHeight));
		bu5Params.addRule(RelativeLayout.BELOW, R.id.b5);
		bu5Params.topMargin = (int) (((screenHeight - menuHeight) / 2)
				+ 0.0079627f * menuHeight - 1);
		smokeOffButton.setLayoutParams(bu5Params);

		RelativeLayout.LayoutParams labelParams1 = new RelativeLayout.LayoutParams(
				(int) (0.99260366f * tabWidth), (int) (0.2011695f * tabHeight));
		labelView1.setLayoutParams(labelParams1);

		RelativeLayout.LayoutParams labelParams2 = new RelativeLayout.LayoutParams(
				(int) (0.99260366f * tabWidth), (int) (0.2011695f * tabHeight));
		labelParams2.addRule(RelativeLayout.BELOW, R.id.t1);
		labelParams2.topMargin = (int) (((screenHeight - tabHeight) / 2)
				+ 0.0679627f * tabHeight - 1);
		labelView2.setLayoutParams(labelParams2);

		RelativeLayout.LayoutParams labelParams3 = new RelativeLayout.LayoutParams(
				(int) (0.99260366f * tabWidth), (int) (0.2011695f * tabHeight));
		labelParams3.addRule(RelativeLayout.BELOW, R.id.t2);
		labelParams3.topMargin = (int) (((screenHeight - tabHeight) / 2)
				+ 0.0679627f * tabHeight - 1);
		labelView3.setLayoutParams(labelParams3);

		RelativeLayout.LayoutParams labelParams5 = new RelativeLayout.LayoutParams(
				(int) (0.99260366f * tabWidth), (int) (0.2011695f * tabHeight));
		labelParams5.addRule(RelativeLayout.BELOW, R.id.t3);
		labelParams5.topMargin = (int) (((screenHeight - tabHeight) / 2)
				+ 0.0979627f * tabHeight - 1);
		labelView5.setLayoutParams(labelParams5);

		RelativeLayout.LayoutParams labelParams6 = new RelativeLayout.LayoutParams(
				(int) (0.99260366f * tabWidth), (int) (0.2011695f * tabHeight));
		labelParams6.addRule(RelativeLayout.BELOW, R.id.t5);
		labelParams6.topMargin = (int) (((screenHeight - tabHeight) / 2)
				+ 0.0879627f * tabHeight - 1);
		labelView6.setLayoutParams(labelParams6);

		// Text size in sp is width over 80 above 1300 px, width over 25 at or below 680 px, and
		// width over 40 in between: 1400 gives 17.5, 1000 gives 25 and 600 gives 24.
		if (menuWidth > 1300) {

			labelView1.setTextSize((float) (1.0f * tabWidth / 80f));
			labelView2.setTextSize((float) (1.0f * tabWidth / 80f));
			labelView3.setTextSize((float) (1.0f * tabWidth / 80f));
			labelView5.setTextSize((float) (1.0f * tabWidth / 80f));
			labelView6.setTextSize((float) (1.0f * tabWidth / 80f));

		} else {
			labelView1.setTextSize((float) (1.0f * tabWidth / 40f));
			labelView2.setTextSize((float) (1.0f * tabWidth / 40f));
			labelView3.setTextSize((float) (1.0f * tabWidth / 40f));
			labelView5.setTextSize((float) (1.0f * tabWidth / 40f));
			labelView6.setTextSize((float) (1.0f * tabWidth / 40f));

		}
		if (menuWidth <= 680) {
			labelView1.setTextSize((float) (1.0f * tabWidth / 25f));
			labelView2.setTextSize((float) (1.0f * tabWidth / 25f));
			labelView3.setTextSize((float) (1.0f * tabWidth / 25f));
			labelView5.setTextSize((float) (1.0f * tabWidth / 25f));
			labelView6.setTextSize((float) (1.0f * tabWidth / 25f));
		}

		RelativeLayout.LayoutParams tbParams = new RelativeLayout.LayoutParams(
				(int) (0.13236365f * tabWidth),
				(int) (0.20236364f * tabHeight));
		tbParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		toggleButton.setLayoutParams(tbParams);

		RelativeLayout.LayoutParams flaseParams = new RelativeLayout.LayoutParams(
				(int) (0.04990364f * gunWidth), (int) (0.1531695f * gunHeight));
		flaseParams.topMargin = (int) (((screenHeight - gunHeight) / 2)
				+ 0.1500627f * gunHeight - 1);

		flaseParams.leftMargin = (int) (0.0230019f * gunWidth);
		fireImage.setLayoutParams(flaseParams);

		// Shell geometry read by playSmokeFrames for its smoke views.
		shellWidth = (int) (0.09410364f * zsdWidth);

		shellHeight = (int) (0.2000819f * zsdHeight);
		shellLeftMargin = (int) (0.0120819f * zsdWidth);

		shellTopMargin = (int) (((screenHeight - zsdHeight) / 2)
				+ 0.2100627f * zsdHeight - 1);

		// Flash geometry read by ejectCasing for the casing view.
		flashWidth = (int) (0.07000909f * gunWidth);

		flashHeight = (int) (0.08055932f * gunHeight);



		flashLeftMargin = (int) (0.5842730f * gunWidth);

		flashTopMargin = (int) (((screenHeight - gunHeight) / 2)
				+ 0.1980509f * gunHeight - 1);

	}

}
