/*
 * Runs a single pistol simulator screen. A tap on the gun image goes to fireShot, which turns the
 * hammer and, while shells remain or unlimited ammo is on, plays the recoil, shot sound,
 * vibration, shell ejection, muzzle flash, smoke and an optional torch pulse through the camera.
 * shellsLeft tracks the magazine from 7 down to 0, and the magazine image follows it. The reload
 * button adds back one shell per tap. A slide menu of paired option buttons switches the fields
 * these effects read: unlimited ammo, torch, speed, vibration and smoke. onWindowFocusChanged
 * sizes the views from measured sizes and stores the shell and smoke geometry that later shots
 * use. The lifecycle methods pause, resume and release the sound pools, shake detector, ad view
 * and camera.
 */
package com.elvito.shotgun.sima;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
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
import android.widget.RelativeLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.elvito.shotgunsimulator.R;

import java.util.Random;

public class P35 extends Activity implements View.OnClickListener {
	private RelativeLayout mainLayout, sideLayout;
	private TranslateAnimation shellRiseAnim, shellSlideAnim;
	private ScrollView menuScroll;
	private boolean unusedFlagB;
	private SLD slideMenu;
	private RotateAnimation shellSpinAnim;
	/**
	 * Each pool is loaded with a single sample in onCreate, and its id is kept in the matching
	 * SoundId field. reloadSoundId keeps its initial 1, because the value returned by
	 * reloadSoundPool.load is not stored, and the reload handler plays that id.
	 */
	private SoundPool shotSoundPool, emptySoundPool, reloadSoundPool,
			repeatSoundPool;
	SoundPool dbrSoundPool;
	private Vibrator vibrator;
	private AnimationDrawable smokeAnimation;
	private RelativeLayout gunLayout;
	private AnimationSet shellAnimSet;
	private ShakeDetector shakeDetector;
	private ImageView gunImage, hammerImage, magIdImage;
	Parameters cameraParams;

	private boolean torchEnabled;
	Camera camera = null;
	/**
	 * The durations are in milliseconds; onCreate sets them and the b3 and bd3 buttons change
	 * them. The shell and smoke sizes and margins are pixels set only in onWindowFocusChanged, so
	 * they stay 0 until the first focus change.
	 */
	private int shotSoundId = 1, emptySoundId = 1, reloadSoundId = 1,
			spinDuration, slideDuration, recoilDuration, hammerDuration,
			vibrateDuration, frameDuration, shellWidth, slideStartDelay,
			shellHeight, shellLeftMargin, shellTopMargin, smokeHeight,
			smokeTopMargin, smokeLeftMargin, smokeWidth;
	/**
	 * shellsLeft ranges from 0 to 7: fireShot decrements it in limited mode, the reload handler
	 * raises it to at most 6, and b1 sets it back to 7.
	 */
	int dbrSoundId = 1, shellsLeft = 7, reloadStreamId, refillCount;
	private boolean vibrateEnabled, smokeEnabled, unlimitedAmmo,
			normalMotionFlag;
	/**
	 * playRecoilAnimation reads recoilAtRest to choose which recoil half to start.
	 */
	boolean refillPending = true, returnStarted, recoilAtRest;
	int smokeCount;

	private ImageButton unlimitedAmmoButton, torchOffButton,
			slowMotionButton, vibrateOffButton, smokeOffButton,
			limitedAmmoButton, torchOnButton, normalMotionButton,
			vibrateOnButton, smokeOnButton, toggleButton;
	ImageButton reloadButton;
	ImageView magazineImage;

	/**
	 * Static running count of recoils. It is loaded from preferences "bf" under key "lus" and
	 * written back after every shot.
	 */
	private static int totalShots;

	/**
	 * Nine entries made of three images, each repeated three times. Since showMuzzleFlash steps
	 * one entry per call, each image is shown for three flashes in a row.
	 */
	private static final int[] fireFrames = { R.drawable.gnf1, R.drawable.gnf1,
			R.drawable.gnf1, R.drawable.gnf2, R.drawable.gnf2,
			R.drawable.gnf2, R.drawable.gnf3, R.drawable.gnf3, R.drawable.gnf3 };

	private AdView adView;
	private SharedPreferences prefs;
	private Typeface labelFont;

	private TextView label1, label2, label3, label5, label6;
	private LinearLayout adLayout;
	/**
	 * Starts at 0 and is incremented before use, so the first flash shows fireFrames[1].
	 */
	private int frameIndex;
	ImageView fireImage, whiteFlashImage;
	RelativeLayout fireAnimLayout;
	/**
	 * Display density, used to turn the shell's random rise offsets from dp into pixels.
	 */
	private float density;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.p35);
		torchEnabled = false;
		// The volume keys then control the music stream, which is the stream every SoundPool here
		// plays on.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		density = getResources().getDisplayMetrics().density;
		adLayout = (LinearLayout) findViewById(R.id.ad_rel);
		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		adView.loadAd(adRequest);
		adLayout.addView(adView);
		prefs = getSharedPreferences("bf", Context.MODE_PRIVATE);
		prefs.getInt("lus", 0);
		// Restores the lifetime shot count from the earlier run; it is 0 on a first launch.
		totalShots = prefs.getInt("lus", 0);
		refillCount = 2;
		menuScroll = (ScrollView) findViewById(R.id.scrlmenu);
		fireAnimLayout = (RelativeLayout) findViewById(R.id.fr_an);
		fireImage = (ImageView) findViewById(R.id.fire_iamge);
		fireAnimLayout = (RelativeLayout) findViewById(R.id.fr_an);
		findViewById(R.id.animFin);
		mainLayout = (RelativeLayout) findViewById(R.id.rel_main);
		slideMenu = (SLD) findViewById(R.id.slide);
		findViewById(R.id.tab);
		findViewById(R.id.tab3);
		toggleButton = (ImageButton) findViewById(R.id.bnuttonTgle);
		whiteFlashImage = (ImageView) findViewById(R.id.whiteImage);
		sideLayout = (RelativeLayout) findViewById(R.id.zsd);
		labelFont = Typeface.createFromAsset(getAssets(), "fonts/amuro.otf");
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
		limitedAmmoButton = (ImageButton) findViewById(R.id.bd1);
		torchOnButton = (ImageButton) findViewById(R.id.bd2);
		normalMotionButton = (ImageButton) findViewById(R.id.bd3);
		vibrateOnButton = (ImageButton) findViewById(R.id.b4);
		smokeOnButton = (ImageButton) findViewById(R.id.b5);
		gunLayout = (RelativeLayout) findViewById(R.id.gun_layuit);
		gunImage = (ImageView) findViewById(R.id.imageGun);
		hammerImage = (ImageView) findViewById(R.id.okImAge);
		reloadButton = (ImageButton) findViewById(R.id.reload);
		magazineImage = (ImageView) findViewById(R.id.maga_id);
		magIdImage = (ImageView) findViewById(R.id.magid);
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
		// The background only takes clicks while the menu is open, where a tap closes the menu
		// (see the rel_main case).
		mainLayout.setClickable(false);
		label1.setTextColor(getResources().getColor(R.color.nn_col));
		label2.setTextColor(getResources().getColor(R.color.nn_col));
		label3.setTextColor(getResources().getColor(R.color.nn_col));
		label5.setTextColor(getResources().getColor(R.color.nn_col));
		label6.setTextColor(getResources().getColor(R.color.nn_col));
		label1.setTypeface(labelFont);
		label2.setTypeface(labelFont);
		label3.setTypeface(labelFont);
		label5.setTypeface(labelFont);
		label6.setTypeface(labelFont);
		// Normal-speed timings. The bd3 button restores them later, but with slideDuration 500
		// instead of 700.
		spinDuration = 1100;
		slideDuration = 700;
		recoilDuration = 160;
		hammerDuration = 70;
		vibrateDuration = 75;
		frameDuration = 80;
		slideStartDelay = 300;
		smokeEnabled = true;
		unlimitedAmmo = false;
		unusedFlagB = false;
		vibrateEnabled = true;
		// The second argument is the maximum number of streams each pool plays at once. At 2, a
		// new shot can overlap one still playing.
		shotSoundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		emptySoundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		dbrSoundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		reloadSoundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		repeatSoundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		shotSoundId = shotSoundPool.load(this, R.raw.shot_i_repertrir_nb2, 1);
		emptySoundId = emptySoundPool.load(this, R.raw.empty, 1);
		dbrSoundId = dbrSoundPool.load(this, R.raw.repertir3_dbr, 1);
		reloadSoundPool.load(this, R.raw.in_magazin, 1);
		repeatSoundPool.load(this, R.raw.repertir1, 1);
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		getSystemService(AUDIO_SERVICE);
		// Stays hidden until the first shot, because the magazine starts full.
		reloadButton.setVisibility(View.INVISIBLE);
		// pp7 is the full-magazine image; fireShot steps it down through pp6 to pp1 as shells are
		// used.
		magazineImage.setImageResource(R.drawable.pp7);
		magazineImage.setScaleType(ScaleType.FIT_XY);
		magazineImage.setOnClickListener(new P35MagazineClickListener(this));
		// Listening starts in onResume and stops in onPause, so shakes are seen only while the
		// screen is in front.
		shakeDetector = new ShakeDetector(this);
		shakeDetector.setShakeListener(new P35TriggerCallback(this));
		// These initial images match the defaults set above: limited ammo on and torch off.
		limitedAmmoButton.setImageResource(R.drawable.limited_amo);
		unlimitedAmmoButton.setImageResource(R.drawable.unlimited_ammo_fal);
		torchOnButton.setImageResource(R.drawable.auto_reload_on_fal);
		torchOffButton.setImageResource(R.drawable.auto_reload_ov);

	}

	// Every call counts up; once the interval is reached the periodic action runs and the counter restarts.
	static void runPeriodicActionIfDue(P35 activity) {
		// The counter is left at 1 after a firing, so with actionLimit 3 the action runs on every
		// third call. The follow-up task is posted 1200 ms later on this thread's looper.
		if (Main_Act.actionCount >= Main_Act.actionLimit) {
			Main_Act.actionCount = 0;
			Main_Act.showAd(activity);
			new Handler().postDelayed(new P35ShowAdTask(activity),
					1200L);
		}
		Main_Act.actionCount++;
	}

	static void clearPendingShot(P35 activity) {
	}

	static void triggerReload(P35 activity) {
	}

	/**
	 * Plays only while smokeEnabled is true, which b5 and bu5 switch. There are 22 frames at
	 * frameDuration each: 22 × 80 = 1760 ms at both speeds, since slow motion leaves frameDuration
	 * at 80.
	 */
	@TargetApi(11)
	final void playSmokeAnimation() {
		if (smokeEnabled) {

			// A new drawable and a new view are built for each puff, so overlapping shots each get
			// their own smoke. Frames are added from fram37 down to fram16.
			smokeAnimation = new AnimationDrawable();
			smokeAnimation.setOneShot(true);
			smokeAnimation.addFrame(
					getResources().getDrawable(R.drawable.fram37), frameDuration);
			smokeAnimation.addFrame(
					getResources().getDrawable(R.drawable.fram36), frameDuration);
			smokeAnimation.addFrame(
					getResources().getDrawable(R.drawable.fram35), frameDuration);
			smokeAnimation.addFrame(getResources().getDrawable(R.drawable.frame34),
					frameDuration);
			smokeAnimation.addFrame(getResources().getDrawable(R.drawable.fram33),
					frameDuration);
			smokeAnimation.addFrame(getResources().getDrawable(R.drawable.fram32),
					frameDuration);
			smokeAnimation.addFrame(getResources().getDrawable(R.drawable.fram31),
					frameDuration);
			smokeAnimation.addFrame(getResources().getDrawable(R.drawable.fram30),
					frameDuration);
			smokeAnimation.addFrame(getResources().getDrawable(R.drawable.fram29),
					frameDuration);
			smokeAnimation.addFrame(getResources().getDrawable(R.drawable.fram28),
					frameDuration);
			smokeAnimation.addFrame(getResources().getDrawable(R.drawable.fram27),
					frameDuration);
			smokeAnimation.addFrame(getResources().getDrawable(R.drawable.fram26),
					frameDuration);
			smokeAnimation.addFrame(getResources().getDrawable(R.drawable.fram25),
					frameDuration);
			smokeAnimation.addFrame(getResources().getDrawable(R.drawable.fram24),
					frameDuration);
			smokeAnimation.addFrame(getResources().getDrawable(R.drawable.fram23),
					frameDuration);
			smokeAnimation.addFrame(getResources().getDrawable(R.drawable.fram22),
					frameDuration);
			smokeAnimation.addFrame(getResources().getDrawable(R.drawable.fram21),
					frameDuration);
			smokeAnimation.addFrame(getResources().getDrawable(R.drawable.fram20),
					frameDuration);
			smokeAnimation.addFrame(getResources().getDrawable(R.drawable.fram19),
					frameDuration);
			smokeAnimation.addFrame(getResources().getDrawable(R.drawable.fram18),
					frameDuration);
			smokeAnimation.addFrame(getResources().getDrawable(R.drawable.fram17),
					frameDuration);
			smokeAnimation.addFrame(getResources().getDrawable(R.drawable.fram16),
					frameDuration);
			// Size and position come from the smoke fields computed in onWindowFocusChanged.
			ImageView smoke1 = new ImageView(this);
			RelativeLayout smokefin = new RelativeLayout(this);
			RelativeLayout.LayoutParams lparams2 = new RelativeLayout.LayoutParams(
					smokeWidth, smokeHeight);
			lparams2.topMargin = smokeTopMargin;
			lparams2.leftMargin = smokeLeftMargin;
			smoke1.setLayoutParams(lparams2);
			Random rand = new Random();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

				// The rotation is a random whole number from -100 to 49 degrees. Above 10 degrees
				// (for example a draw of 120 gives 20) the puff is moved 1000 px down. For the
				// first three puffs the translations below overwrite that offset.
				smoke1.setRotation(rand.nextInt(150) - 100);
				if (smoke1.getRotation() > 10) {
					smoke1.setTranslationY(1000);
				}
			}
			// smokeCount is not reset in this method, so each branch below matches only on its one
			// count.
			smokeCount++;
			smokefin.setLayoutParams(new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			RelativeLayout relsnok = (RelativeLayout) findViewById(R.id.animFin);
			relsnok.addView(smokefin);
			smokefin.addView(smoke1);
			// On the fourth puff, child 1 of animFin is dropped when more than one child is
			// present, and the new puff is set back to no vertical offset.
			if (smokeCount == 4 && relsnok.getChildCount() > 1) {
				relsnok.removeViewAt(1);
				smoke1.setTranslationY(0);
				Log.d("child3", "0");
			}
			// The first three puffs are lifted by random amounts of up to 7, 17 and 23 px in turn,
			// so they do not stack exactly.
			if (smokeCount == 1) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					smoke1.setTranslationY(-rand.nextInt(8));
					Log.d("child1", "-10");
				}
			}
			if (smokeCount == 2) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					smoke1.setTranslationY(-rand.nextInt(18));
					Log.d("child2", "-20");
				}
			}
			if (smokeCount == 3) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					smoke1.setTranslationY(-rand.nextInt(24));
					Log.d("child2", "-30");
				}
			}
			smoke1.setBackgroundDrawable(smokeAnimation);
			// setVisible(false, true) stops the drawable, and start() then runs the one-shot
			// sequence.
			smokeAnimation.setVisible(false, true);
			smokeAnimation.start();
			// Runs after 21 frames (21 × 80 = 1680 ms), one frame before the 22-frame sequence
			// ends.
			smoke1.postDelayed(new P35HideCountTask(this, smoke1),
					frameDuration * 21);
		}

	}

	final void fireShot() {
		// The hammer swings from -20 to 0 degrees about its top-centre point over hammerDuration
		// (70 ms, or 280 in slow motion). fillAfter keeps it at rest afterwards.
		RotateAnimation hammerAnim = new RotateAnimation(-20, 0,
				RotateAnimation.RELATIVE_TO_SELF, 0.5F,
				RotateAnimation.RELATIVE_TO_SELF, 0);
		hammerAnim.setDuration(hammerDuration);
		hammerAnim.setFillAfter(true);
		hammerImage.startAnimation(hammerAnim);
		// In limited mode, at most one branch fires per tap and leaves the labelled block through
		// break shooting. The tap that fires at 7 also calls showMuzzleFlash inside its branch, so
		// frameIndex advances twice on that tap.
		shooting: {
			if (!unlimitedAmmo) {
				do {
					if (shellsLeft == 7 && shotSoundId != 0) {
						showMuzzleFlash();
						ejectShell();
						reloadButton.setVisibility(View.VISIBLE);
						playRecoilAnimation();
						shotSoundPool.play(shotSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
						vibrateIfEnabled();
						shellsLeft--;
						magazineImage.setImageResource(R.drawable.pp6);
						break shooting;
					}
					if (shellsLeft == 6 && shotSoundId != 0) {
						ejectShell();
						playRecoilAnimation();
						reloadButton.setVisibility(View.VISIBLE);
						shotSoundPool.play(shotSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
						vibrateIfEnabled();
						shellsLeft--;
						magazineImage.setImageResource(R.drawable.pp5);
						break shooting;
					}
					if (shellsLeft == 5 && shotSoundId != 0) {
						ejectShell();
						playRecoilAnimation();
						reloadButton.setVisibility(View.VISIBLE);
						shotSoundPool.play(shotSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
						vibrateIfEnabled();
						shellsLeft--;
						magazineImage.setImageResource(R.drawable.pp4);
						break shooting;
					}
					if (shellsLeft == 4 && shotSoundId != 0) {
						ejectShell();
						playRecoilAnimation();
						reloadButton.setVisibility(View.VISIBLE);
						shotSoundPool.play(shotSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
						magazineImage.setImageResource(R.drawable.pp3);
						vibrateIfEnabled();
						shellsLeft--;
						break shooting;
					}
					if (shellsLeft == 3 && shotSoundId != 0) {
						ejectShell();
						playRecoilAnimation();
						reloadButton.setVisibility(View.VISIBLE);
						shotSoundPool.play(shotSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
						magazineImage.setImageResource(R.drawable.pp2);
						vibrateIfEnabled();
						shellsLeft--;
						break shooting;
					}
					if (shellsLeft == 2 && shotSoundId != 0) {
						ejectShell();
						playRecoilAnimation();
						shotSoundPool.play(shotSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
						magazineImage.setImageResource(R.drawable.pp1);
						vibrateIfEnabled();
						reloadButton.setVisibility(View.VISIBLE);
						shellsLeft--;
						break shooting;
					}
					// The last shell does not break: its branch has no break shooting, so it
					// reaches the loop test with shellsLeft at 0. The loop then exits and the
					// empty click plays right after the shot. A tap at 0 matches no branch and
					// just plays the click. This branch shows the flash itself, because
					// showMuzzleFlash skips visibility once shellsLeft is 0.
					if (shellsLeft == 1 && shotSoundId != 0) {
						ejectShell();
						playRecoilAnimation();
						fireImage.setVisibility(View.VISIBLE);
						whiteFlashImage.setVisibility(View.VISIBLE);
						fireImage
								.postDelayed(new P35HideFirstTask(this), 50);
						whiteFlashImage.postDelayed(
								new P35HideSecondTask(this), 50);
						shotSoundPool.play(shotSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
						magazineImage.setImageResource(R.drawable.reload_bon_age);
						vibrateIfEnabled();
						reloadButton.setVisibility(View.VISIBLE);
						shellsLeft--;
						// refillCount starts at 2 and is reset only here, and only when it is 3.
						if (refillCount == 3) {
							refillCount = -1;

						}
					}
				} while (emptySoundId == 0 || shellsLeft != 0);
				// Magazine is empty: play the click of the empty gun.
				emptySoundPool.play(emptySoundId, 1.0F, 1.0F, 0, 0, 1.0F);
			} else {
				// Unlimited mode leaves shellsLeft unchanged (b1 set it to 7), so the magazine
				// image and reload button stay as they are.
				playRecoilAnimation();
				shotSoundPool.play(shotSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
				vibrateIfEnabled();
				ejectShell();
			}
		}
		// Runs for every tap, even an empty one: it always advances the frame, but the flash is
		// shown only when shellsLeft is still above 0.
		showMuzzleFlash();
	}

	private void showMuzzleFlash() {
		// Wraps at 9, so the index cycles 1, 2, …, 8, 0, 1, …
		frameIndex++;
		if (frameIndex >= fireFrames.length)
			frameIndex = 0;
		fireImage.setImageResource(fireFrames[frameIndex]);
		// The test uses the already-decremented count. The flash appears when at least one shell
		// remains after the shot; the last shell's flash is handled in fireShot.
		if (shellsLeft > 0) {
			fireImage.setVisibility(View.VISIBLE);
			whiteFlashImage.setVisibility(View.VISIBLE);
			fireImage.postDelayed(new P35HideFirstTaskTwo(this), 50L);
			whiteFlashImage.postDelayed(new P35HideSecondTaskTwo(this), 50L);
		}

	}

	/**
	 * The vibration lasts vibrateDuration: 75 ms at normal speed, 150 ms in slow motion.
	 */
	private void vibrateIfEnabled() {
		if (vibrateEnabled)
			vibrator.vibrate(vibrateDuration);
	}

	private void playRecoilAnimation() {
		// Each recoil is counted and committed to preferences at once. commit writes
		// synchronously, so the count survives even if the process ends right after a shot.
		totalShots = totalShots + 1;

		prefs = getSharedPreferences("bf", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = prefs.edit();
		edit.putInt("lus", totalShots);
		edit.commit();
		AnimationSet aset = new AnimationSet(true);
		AnimationSet bseteanim = new AnimationSet(true);
		// Forward half: a 1-degree turn about a pivot at one width right and two heights below the
		// layout's origin, plus a 15 px shift right. Both last recoilDuration / 2, which is 80 ms
		// normally and 320 ms in slow motion.
		RotateAnimation rotAnim = new RotateAnimation(0, 1,
				RotateAnimation.RELATIVE_TO_SELF, 1,
				RotateAnimation.RELATIVE_TO_SELF, 2);
		TranslateAnimation trnAnim = new TranslateAnimation(0, 15, 0, 0);
		trnAnim.setDuration(recoilDuration / 2);
		rotAnim.setDuration(recoilDuration / 2);
		aset.addAnimation(rotAnim);
		aset.addAnimation(trnAnim);
		aset.setFillAfter(false);
		aset.setFillBefore(true);
		// Return half: the reverse motion over recoilDuration + 150, which is 310 ms normally and
		// 790 ms in slow motion.
		RotateAnimation rotAnimbec = new RotateAnimation(1, 0,
				RotateAnimation.RELATIVE_TO_SELF, 1,
				RotateAnimation.RELATIVE_TO_SELF, 2);
		TranslateAnimation trnAnimbec = new TranslateAnimation(15, 0, 0, 0);
		trnAnimbec.setDuration(recoilDuration + 150);
		rotAnimbec.setDuration(recoilDuration + 150);
		bseteanim.addAnimation(rotAnimbec);
		bseteanim.addAnimation(trnAnimbec);
		bseteanim.setFillAfter(false);
		bseteanim.setFillBefore(true);
		// With recoilAtRest set, only the forward half starts here and bseteanim is handed to its
		// listener. Otherwise the return half starts at once and smoke is spawned.
		if (recoilAtRest)
			fireAnimLayout.startAnimation(aset);
		else {
			fireAnimLayout.startAnimation(bseteanim);
			playSmokeAnimation();
		}
		// The forward set's listener gets the return set, which is how the return half can follow
		// the forward one; the return set gets its own listener.
		aset.setAnimationListener(new P35RestartAnimationListener(this,
				bseteanim));
		bseteanim.setAnimationListener(new P35StateAnimationListener(this));
	}

	private void ejectShell() {
		// Only runs when the torch option is on and onResume managed to open the camera. The torch
		// is turned on here, and P35FlashOffTask is posted torchDelay (40 ms) later.
		if (torchEnabled && camera != null) {
			cameraParams = camera.getParameters();
			cameraParams.setFlashMode(Parameters.FLASH_MODE_TORCH);
			camera.setParameters(cameraParams);
			camera.startPreview();
			new Handler().postDelayed(new P35FlashOffTask(this),
					torchDelay);
		}

		Random rand = new Random();
		ImageView shell1 = new ImageView(this);
		RelativeLayout.LayoutParams lparams1 = new RelativeLayout.LayoutParams(
				shellWidth, shellHeight);
		lparams1.leftMargin = shellLeftMargin;
		lparams1.topMargin = shellTopMargin;
		shell1.setLayoutParams(lparams1);
		shell1.setImageResource(R.drawable.pp_shll);
		// Once the shell container holds three or more children, the oldest one at index 0 is
		// dropped before the new shell is added. This caps the number of spent shells on screen.
		RelativeLayout rshell = (RelativeLayout) findViewById(R.id.caura_lay);
		if (rshell.getChildCount() > 2)
			rshell.removeViewAt(0);
		rshell.addView(shell1);
		shellAnimSet = new AnimationSet(true);
		// Rise: x moves 0 to 119 dp right and y moves 30 to 179 dp up, both picked at random. It
		// lasts slideDuration / 2, for example 350 ms with the onCreate value.
		shellRiseAnim = new TranslateAnimation(Animation.ABSOLUTE, 0
				* density, Animation.ABSOLUTE, rand.nextInt(120) * density,
				Animation.ABSOLUTE, 0, Animation.ABSOLUTE,
				(rand.nextInt(150) + 30) * -1 * density);
		shellRiseAnim.setDuration(slideDuration / 2);
		// Fall: measured in parent sizes, x moves 0.2 to 0.7 of the parent width and y moves 1.0
		// to 2.0 of the parent height. The shell therefore leaves through the bottom, starting
		// after slideStartDelay.
		shellSlideAnim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,
				0, Animation.RELATIVE_TO_PARENT, 0.2F +
				rand.nextFloat() / 2.0F, Animation.RELATIVE_TO_PARENT,
				0, Animation.RELATIVE_TO_PARENT, 1.0F + rand.nextFloat());
		// Each run turns 1458 degrees, about four turns, about the shell's centre. With 5 repeats
		// it runs 6 times, 6 × 1100 = 6600 ms at normal speed. The random negative start offset of
		// up to 549 ms starts each shell at a different point of its spin.
		shellSpinAnim = new RotateAnimation(2, 1460,
				RotateAnimation.RELATIVE_TO_SELF, 0.5F,
				RotateAnimation.RELATIVE_TO_SELF, 0.5F);
		shellSpinAnim.setDuration(spinDuration);
		shellSpinAnim.setRepeatMode(Animation.RESTART);
		shellSpinAnim.setStartOffset(-1 * rand.nextInt(550));
		shellSpinAnim.setRepeatCount(5);
		shellSlideAnim.setStartOffset(slideStartDelay);
		shellSlideAnim.setDuration(slideDuration);
		shellAnimSet.addAnimation(shellSpinAnim);
		shellAnimSet.addAnimation(shellSlideAnim);
		shellAnimSet.addAnimation(shellRiseAnim);
		// An AnimationSet built with true shares this interpolator with all three child
		// animations. fillAfter leaves the shell where it lands.
		shellAnimSet.setInterpolator(new AccelerateDecelerateInterpolator());
		shellAnimSet.setFillAfter(true);
		shell1.startAnimation(shellAnimSet);
	}

	@Override
	public void onBackPressed() {
		// With the menu closed, the main layout is cleared if it has more than five children, and
		// the screen then closes as usual. removeAllViews leaves no children, so only the first
		// pass of the loop does anything. With the menu open, Back only closes the menu.
		if (!slideMenu.isOpen()) {
			for (int i = 0; i < 20; i++) {

				while (mainLayout.getChildCount() > 5) {
					mainLayout.removeAllViews();

				}
			}
			super.onBackPressed();
		} else
			slideMenu.toggle();
	}

	@Override
	public void onClick(View v) {
		dispatch: switch (v.getId()) {
		case R.id.rel_main: {
			if (slideMenu.isOpen()) {
				slideMenu.toggle();
				// Makes the background stop taking clicks again until the toggle button reopens
				// the menu.
				mainLayout.setClickable(false);
			}
			break;

		}
		case R.id.b1:
			// Turning unlimited ammo on also refills the magazine to 7 and hides the reload
			// button, so switching back with bd1 resumes from a full magazine.
			unlimitedAmmo = true;
			limitedAmmoButton.setImageResource(R.drawable.limited_amo_false);
			unlimitedAmmoButton.setImageResource(R.drawable.unlimited_ao);
			reloadButton.setVisibility(View.INVISIBLE);
			magazineImage.setImageResource(R.drawable.pp7);
			shellsLeft = 7;
			break;

		// Only the mode and the button images change; shellsLeft keeps its current value.
		case R.id.bd1:
			unlimitedAmmo = false;
			limitedAmmoButton.setImageResource(R.drawable.limited_amo);
			unlimitedAmmoButton
					.setImageResource(R.drawable.unlimited_ammo_fal);
			break;

		// b2 and bd2 switch torchEnabled, not smokeEnabled, although they show the
		// auto-reload images. The smoke switch is b5/bu5.
		case R.id.b2: {
			torchEnabled = false;
			Log.d("button2", "false");
			torchOnButton.setImageResource(R.drawable.auto_reload_on_fal);
			torchOffButton.setImageResource(R.drawable.auto_reload_ov);

			break;
		}
		case R.id.bd2:
			torchEnabled = true;
			Log.d("button1", "true");
			torchOnButton.setImageResource(R.drawable.auto_reload_onv);
			torchOffButton
					.setImageResource(R.drawable.auto_reload_off_fal);
			break;

		// slideDuration becomes 500 here, not the 700 set in onCreate, so shells fall faster after
		// this button than before any speed change.
		case R.id.bd3:
			normalMotionFlag = false;
			spinDuration = 1100;
			slideDuration = 500;
			recoilDuration = 160;
			hammerDuration = 70;
			vibrateDuration = 75;
			slideStartDelay = 300;
			frameDuration = 80;

			normalMotionButton
					.setImageResource(R.drawable.motion_nol_motion2);
			slowMotionButton.setImageResource(R.drawable.motion_slow_mon_false);
			break;

		// Slow motion makes the spin, recoil and hammer four times longer and the vibration twice
		// as long. frameDuration stays at 80, so the smoke runs at the same speed.
		case R.id.b3:

			spinDuration = 4400;
			slideDuration = 3600;
			recoilDuration = 640;
			hammerDuration = 280;
			vibrateDuration = 150;
			frameDuration = 80;
			slideStartDelay = 900;

			normalMotionButton
					.setImageResource(R.drawable.motion_nol_motion_false);
			slowMotionButton.setImageResource(R.drawable.motion_slow_mo2);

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
			smokeOnButton
					.setImageResource(R.drawable.auto_reload_on_fal);
			smokeOffButton.setImageResource(R.drawable.auto_reload_ov);

			break;

		case R.id.b5:
			smokeEnabled = true;

			smokeOnButton
					.setImageResource(R.drawable.auto_reload_onv);
			smokeOffButton
					.setImageResource(R.drawable.auto_reload_off_fal);

			break;

		case R.id.reload: {

			// Each tap adds one shell and shows the matching magazine image. The button hides on
			// the tap that reaches 6 and invisible views take no clicks, so this path fills the
			// magazine to 6 at most. Only b1 and the initial value give 7.
			do {
				if (shellsLeft == 0 && reloadSoundId != 0) {
					magazineImage.setImageResource(R.drawable.pp1);
					reloadSoundPool
							.play(reloadSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
					shellsLeft++;
					break dispatch;
				}
				if (shellsLeft == 1 && reloadSoundId != 0) {
					magazineImage.setImageResource(R.drawable.pp2);
					reloadSoundPool
							.play(reloadSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
					shellsLeft++;
					break dispatch;
				}
				if (shellsLeft == 2 && reloadSoundId != 0) {
					magazineImage.setImageResource(R.drawable.pp3);
					reloadSoundPool
							.play(reloadSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
					shellsLeft++;
					break dispatch;
				}
				if (shellsLeft == 3 && reloadSoundId != 0) {
					magazineImage.setImageResource(R.drawable.pp4);
					reloadSoundPool
							.play(reloadSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
					shellsLeft++;
					break dispatch;
				}
				if (shellsLeft == 4 && reloadSoundId != 0) {
					magazineImage.setImageResource(R.drawable.pp5);
					reloadSoundPool
							.play(reloadSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
					shellsLeft++;

					break dispatch;
				}
				if (shellsLeft == 5 && reloadSoundId != 0) {
					magazineImage.setImageResource(R.drawable.pp6);
					reloadSoundPool
							.play(reloadSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
					shellsLeft++;

					reloadButton.setVisibility(View.INVISIBLE);
					break dispatch;
				}
			} while (emptySoundId == 6);
			// No shell could be added: play the empty sound instead.
			emptySoundPool.play(emptySoundId, 1.0F, 1.0F, 0, 0, 1.0F);
		}
			break;

		// Each toggle sets the background clickable, so a background tap after opening the menu
		// closes it.
		case R.id.bnuttonTgle:
			slideMenu.toggle();
			mainLayout.setClickable(true);
			break;

		// While the menu is open, a tap on the gun only closes the menu and does not fire.
		case R.id.imageGun:
			if (slideMenu.isOpen()) {
				slideMenu.toggle();
				mainLayout.setClickable(false);
			} else {
				fireShot();
			}
			break;

		}

	}

	/**
	 * How long, in milliseconds, the torch stays on for one shot before the off task runs.
	 */
	private static int torchDelay = 40;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// The menu key toggles the slide menu and consumes the event. The background's clickable
		// state is left unchanged here.
		case KeyEvent.KEYCODE_MENU:
			slideMenu.toggle();
			return true;
		default:
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onDestroy() {
		// All five pools are released, and a released pool cannot play again. This runs once, as
		// the activity ends.
		shotSoundPool.release();
		emptySoundPool.release();
		dbrSoundPool.release();
		reloadSoundPool.release();
		repeatSoundPool.release();
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// Only the three pools that play per-shot sounds are auto-paused here. onResume resumes
		// the same three.
		shotSoundPool.autoPause();
		emptySoundPool.autoPause();
		dbrSoundPool.autoPause();
		shakeDetector.stopListening();
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
		// Releasing the camera in onPause lets other apps use it while this screen is hidden.
		// Setting it to null makes onResume open it again.
		if (camera != null) {
			camera.release();
			camera = null;
		}
	}

	@Override
	protected void onResume() {
		shotSoundPool.autoResume();
		emptySoundPool.autoResume();
		shakeDetector.startListening();
		dbrSoundPool.autoResume();
		if (adView != null) {
			adView.resume();
		}
		super.onResume();
		// If opening fails, camera stays null, and ejectShell then skips the torch until a later
		// resume succeeds.
		if (camera == null) {
			try {
				camera = Camera.open();
			} catch (RuntimeException e) {
				// Another app holds the camera: the torch stays off until the next resume.
			}
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Views past index 5 of the gun layout are removed one at a time while i is 0. For
		// example, 8 children lose index 5 three times and end at 5. Later iterations find at most
		// 5 children and do nothing.
		for (int i = 0; i < 20; i++) {

			while (gunLayout.getChildCount() > 5) {
				gunLayout.removeViewAt(5 + i);

			}
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

		super.onWindowFocusChanged(hasFocus);
		// Measured sizes are known only after layout, which is why this sizing runs on focus
		// change rather than in onCreate. It runs on every gain and loss of focus and recomputes
		// the same values each time.
		float gunWidth = gunImage.getMeasuredWidth();
		float gunHeight = gunImage.getMeasuredHeight();
		float gwidth = gunLayout.getMeasuredWidth();

		int heightofScreen = getResources().getDisplayMetrics().heightPixels;

		// The ad view is the layout's first child. The thin bar, 1.5% of the gun layout's width in
		// height, is added only while a network is connected, and then the count of 2 stops it
		// being added again. When offline, a later focus change tries again.
		if (!(adLayout.getChildCount() >= 2)) {
			ImageView barImage = new ImageView(this);
			barImage.setBackgroundResource(R.drawable.forbar);
			barImage.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, (int) (gwidth * 0.01509965F)));
			barImage.setScaleType(ScaleType.FIT_XY);
			adLayout.setOrientation(LinearLayout.VERTICAL);
			ConnectivityManager manag = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo ni = manag.getActiveNetworkInfo();
			boolean isOnline = ni != null && ni.isConnected();
			if (isOnline) {
				adLayout.addView(barImage);
			}
		}
		LayoutParams lparms = new RelativeLayout.LayoutParams(
				(int) (gunWidth * 0.01660364F), (int) (gunHeight * 0.0711695F));

		// Gun-relative margins add half the spare screen height, which centres the gun vertically.
		// With a 1080 px screen and a 600 px gun: 600 × 0.461 + 240 − 1 ≈ 515 px.
		lparms.leftMargin = (int) (0.8000819F * gunWidth);
		lparms.topMargin = (int) (gunHeight * 0.4609627F
				+ (heightofScreen - gunHeight) / 2.0F - 1.0F);
		hammerImage.setLayoutParams(lparms);
		float mwidth = mainLayout.getMeasuredWidth();
		float mheight = mainLayout.getMeasuredHeight();
		float llWidth = mainLayout.getMeasuredWidth();
		float llHeight = mainLayout.getMeasuredHeight();
		float sideLayoutWidth = sideLayout.getMeasuredWidth();
		float sideLayoutHeight = sideLayout.getMeasuredHeight();

		float buttonWidth = mainLayout.getMeasuredWidth();

		// The menu scroll takes half the main layout's width and its full height.
		FrameLayout.LayoutParams layParams = new FrameLayout.LayoutParams(
				(int) (buttonWidth * 0.50000364F),
				FrameLayout.LayoutParams.MATCH_PARENT);
		menuScroll.setLayoutParams(layParams);

		LayoutParams maglparams = new RelativeLayout.LayoutParams(
				(int) (mwidth * 0.21260364F), (int) (mheight * 0.1711695F));
		maglparams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		maglparams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		magazineImage.setLayoutParams(maglparams);
		// The ten menu buttons are 91% wide and 14% tall. The BELOW rules stack them in the order
		// bd1, b1, bd2, b2, bd3, b3, b4, bu4, b5, bu5, so each on/off pair sits together.
		LayoutParams lparams1 = new RelativeLayout.LayoutParams(
				(int) (mwidth * 0.9126036F), (int) (mheight * 0.1411695F));
		limitedAmmoButton.setLayoutParams(lparams1);
		LayoutParams lparams2 = new RelativeLayout.LayoutParams(
				(int) (mwidth * 0.9126036F), (int) (mheight * 0.1411695F));
		lparams2.addRule(RelativeLayout.BELOW, R.id.b1);
		lparams2.topMargin = (int) (mheight * 0.0119627F
				+ (heightofScreen - mheight) / 2.0F - 1.0F);
		torchOnButton.setLayoutParams(lparams2);
		LayoutParams lparams3 = new RelativeLayout.LayoutParams(
				(int) (mwidth * 0.9126036F), (int) (mheight * 0.1411695F));
		lparams3.addRule(RelativeLayout.BELOW, R.id.b2);
		lparams3.topMargin = (int) (mheight * 0.0079627F
				+ (heightofScreen - mheight) / 2.0F - 1.0F);
		normalMotionButton.setLayoutParams(lparams3);
		LayoutParams lparams4 = new RelativeLayout.LayoutParams(
				(int) (mwidth * 0.9126036F), (int) (mheight * 0.1411695F));
		lparams4.addRule(RelativeLayout.BELOW, R.id.b3);
		lparams4.topMargin = (int) (mheight * 0.0079627F
				+ (heightofScreen - mheight) / 2.0F - 1.0F);
		vibrateOnButton.setLayoutParams(lparams4);
		LayoutParams lparams5 = new RelativeLayout.LayoutParams(
				(int) (mwidth * 0.9126036F), (int) (mheight * 0.1411695F));
		lparams5.addRule(RelativeLayout.BELOW, R.id.bu4);
		lparams5.topMargin = (int) (mheight * 0.0079627F
				+ (heightofScreen - mheight) / 2.0F - 1.0F);
		smokeOnButton.setLayoutParams(lparams5);
		LayoutParams lparams6 = new RelativeLayout.LayoutParams(
				(int) (mwidth * 0.9126036F), (int) (mheight * 0.1411695F));
		lparams6.addRule(RelativeLayout.BELOW, R.id.bd1);
		lparams6.topMargin = (int) (mheight * 0.0079627F
				+ (heightofScreen - mheight) / 2.0F - 1.0F);
		unlimitedAmmoButton.setLayoutParams(lparams6);
		LayoutParams lparams7 = new RelativeLayout.LayoutParams(
				(int) (mwidth * 0.9126036F), (int) (mheight * 0.1411695F));
		lparams7.addRule(RelativeLayout.BELOW, R.id.bd2);
		lparams7.topMargin = (int) (mheight * 0.0079627F
				+ (heightofScreen - mheight) / 2.0F - 1.0F);
		torchOffButton.setLayoutParams(lparams7);
		LayoutParams lparams8 = new RelativeLayout.LayoutParams(
				(int) (mwidth * 0.9126036F), (int) (mheight * 0.1411695F));
		lparams8.addRule(RelativeLayout.BELOW, R.id.bd3);
		lparams8.topMargin = (int) (mheight * 0.0079627F
				+ (heightofScreen - mheight) / 2.0F - 1.0F);
		slowMotionButton.setLayoutParams(lparams8);
		LayoutParams lparams9 = new RelativeLayout.LayoutParams(
				(int) (mwidth * 0.9126036F), (int) (mheight * 0.1411695F));
		lparams9.addRule(RelativeLayout.BELOW, R.id.b4);
		lparams9.topMargin = (int) (mheight * 0.0079627F
				+ (heightofScreen - mheight) / 2.0F - 1.0F);
		vibrateOffButton.setLayoutParams(lparams9);
		LayoutParams lparams10 = new RelativeLayout.LayoutParams(
				(int) (mwidth * 0.9126036F), (int) (mheight * 0.1411695F));
		lparams10.addRule(RelativeLayout.BELOW, R.id.b5);
		lparams10.topMargin = (int) (mheight * 0.0079627F
				+ (heightofScreen - mheight) / 2.0F - 1.0F);
		smokeOffButton.setLayoutParams(lparams10);
		LayoutParams lparams11 = new RelativeLayout.LayoutParams(
				(int) (llWidth * 0.99260366F), (int) (llHeight * 0.2011695F));
		label1.setLayoutParams(lparams11);
		LayoutParams lparams12 = new RelativeLayout.LayoutParams(
				(int) (llWidth * 0.99260366F), (int) (llHeight * 0.2011695F));
		lparams12.addRule(RelativeLayout.BELOW, R.id.t1);
		lparams12.topMargin = (int) (llHeight * 0.0679627F
				+ (heightofScreen - llHeight) / 2.0F - 1.0F);
		label2.setLayoutParams(lparams12);
		LayoutParams lparams13 = new RelativeLayout.LayoutParams(
				(int) (llWidth * 0.99260366F), (int) (llHeight * 0.2011695F));
		lparams13.addRule(RelativeLayout.BELOW, R.id.t2);
		lparams13.topMargin = (int) (llHeight * 0.0679627F
				+ (heightofScreen - llHeight) / 2.0F - 1.0F);
		label3.setLayoutParams(lparams13);
		LayoutParams lparams15 = new RelativeLayout.LayoutParams(
				(int) (llWidth * 0.99260366F), (int) (llHeight * 0.2011695F));
		lparams15.addRule(RelativeLayout.BELOW, R.id.t3);
		lparams15.topMargin = (int) (llHeight * 0.0979627F
				+ (heightofScreen - llHeight) / 2.0F - 1.0F);
		label5.setLayoutParams(lparams15);
		LayoutParams lparams16 = new RelativeLayout.LayoutParams(
				(int) (llWidth * 0.99260366F), (int) (llHeight * 0.2011695F));
		lparams16.addRule(RelativeLayout.BELOW, R.id.t5);
		lparams16.topMargin = (int) (llHeight * 0.0879627F
				+ (heightofScreen - llHeight) / 2.0F - 1.0F);
		label6.setLayoutParams(lparams16);

		// setTextSize takes sp here. Widths above 1300 use width / 80, for example 1400 gives
		// 17.5. Middle widths use width / 40, for example 720 gives 18. Widths of 680 or less then
		// switch to width / 25, for example 600 gives 24.
		if (mwidth > 1300) {
			label1.setTextSize(llWidth * 1.0F / 80.0F);
			label2.setTextSize(llWidth * 1.0F / 80.0F);
			label3.setTextSize(llWidth * 1.0F / 80.0F);
			label5.setTextSize(llWidth * 1.0F / 80.0F);
			label6.setTextSize(llWidth * 1.0F / 80.0F);
		} else {
			label1.setTextSize(llWidth * 1.0F / 40.0F);
			label2.setTextSize(llWidth * 1.0F / 40.0F);
			label3.setTextSize(llWidth * 1.0F / 40.0F);
			label5.setTextSize(llWidth * 1.0F / 40.0F);
			label6.setTextSize(llWidth * 1.0F / 40.0F);
		}

		if (mwidth <= 680) {
			label1.setTextSize(llWidth * 1.0F / 25.0F);
			label2.setTextSize(llWidth * 1.0F / 25.0F);
			label3.setTextSize(llWidth * 1.0F / 25.0F);
			label5.setTextSize(llWidth * 1.0F / 25.0F);
			label6.setTextSize(llWidth * 1.0F / 25.0F);
		}
		// The menu toggle button sits at the right edge, 13% of the width and 20% of the height of
		// the main layout.
		LayoutParams lparm6 = new RelativeLayout.LayoutParams(
				(int) (llWidth * 0.13236365F),
				(int) (llHeight * 0.20236364F));
		lparm6.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		toggleButton.setLayoutParams(lparm6);
		LayoutParams lparams19 = new RelativeLayout.LayoutParams(
				(int) (gunWidth * 0.04990364F), (int) (gunHeight * 0.1531695F));
		lparams19.topMargin = (int) (gunHeight * 0.2000627F
				+ (heightofScreen - gunHeight) / 2.0F - 1.0F);
		lparams19.leftMargin = (int) (gunWidth * 0.0220819F);
		fireImage.setLayoutParams(lparams19);
		LayoutParams lparams20 = new RelativeLayout.LayoutParams(
				(int) (gunWidth * 0.13490364F), (int) (gunHeight * 0.5231695F));
		lparams20.topMargin = (int) (gunHeight * 0.4800627F
				+ (heightofScreen - gunHeight) / 2.0F - 1.0F);
		lparams20.leftMargin = (int) (0.5600819F * gunWidth);
		magIdImage.setLayoutParams(lparams20);
		// Smoke and shell geometry is stored in fields, not applied to views, because
		// playSmokeAnimation and ejectShell build a new view for each shot from these values.
		smokeWidth = (int) (sideLayoutWidth * 0.09410364F);
		smokeHeight = (int) (sideLayoutHeight * 0.2000819F);
		smokeLeftMargin = (int) (sideLayoutWidth * 0.0050819F);
		smokeTopMargin = (int) (sideLayoutHeight * 0.2300627F
				+ (heightofScreen - sideLayoutHeight) / 2.0F - 1.0F);
		// Each shell is 8% of the gun's width and height. It starts at 58% across the gun and
		// about a quarter down, plus the same centring offset as the hammer.
		shellWidth = (int) (gunWidth * 0.08000909F);
		shellHeight = (int) (gunHeight * 0.08055932F);
		shellLeftMargin = (int) (gunWidth * 0.584273F);
		shellTopMargin = (int) (gunHeight * 0.2520509F
				+ (heightofScreen - gunHeight) / 2.0F - 1.0F);

	}

}
