/*
 * Drives a single-screen shotgun toy. A tap on the gun image calls fire(), which animates the
 * hammer, recoil, an ejected shell, a flash image and optional smoke, plays a sound, vibrates and
 * counts down a five-shell magazine; the reload button adds one shell per press. A slide-out menu
 * of paired on/off buttons switches torch, vibration, smoke, unlimited ammo and slow motion by
 * rewriting fields that fire() and its helpers read on the next shot. Sizes and offsets for
 * spawned shells and smoke are computed in onWindowFocusChanged from measured views, so those
 * fields stay 0 until the first focus change. onPause releases the camera and pauses shake sensing
 * and three of the sound pools, and onResume restores them.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.elvito.shotgunsimulator.R;

import java.util.Random;

public class KRA_TUR extends Activity implements
		View.OnClickListener {

	int reloadStreamId;
	private ImageView hammerImage;

	private TranslateAnimation shellTranslateUp;
	private TranslateAnimation shellTranslateSide;
	private RotateAnimation shellRotate;
	private AnimationSet shellAnimSet;
	private SoundPool shotSound;
	private SoundPool emptySound;
	/**
	 * Holds the back camera opened in onResume for the torch; null while paused, after Camera.open
	 * threw, or when no back camera was returned.
	 */
	Camera camera = null;
	int clickSoundId = 1;
	Camera.Parameters parameters;
	SoundPool effectsSoundPool;
	private SoundPool reloadSound;
	private SoundPool magazineSound;
	private Vibrator vibrator;
	private int shotSoundId = 1;
	private int emptySoundId = 1;
	/**
	 * reloadSound.load's result is not stored, so this keeps its initial 1, which the reload
	 * branches test against 0 and pass to reloadSound.play.
	 */
	private int reloadSoundId = 1;
	private boolean vibrateEnabled;
	private boolean unlimitedAmmo;
	private boolean smokeEnabled;
	private boolean unusedFlag;

	private ImageButton limitedAmmoButton;
	private ImageButton torchOnButton;
	private ImageButton normalMotionButton;
	private ImageButton vibrateOnButton;
	private ImageButton smokeOnButton;

	private ImageButton unlimitedAmmoButton;
	private ImageButton torchOffButton;
	private ImageButton slowMotionButton;
	private ImageButton vibrateOffButton;
	private ImageButton smokeOffButton;

	private TextView label1;
	private TextView label2;
	private TextView label3;
	private TextView label5;
	private TextView label6;

	ImageButton reloadButton;
	private int shellMoveDuration;
	private int reverseDuration;
	private int hammerDuration;
	private int vibrateDuration;
	private boolean slowMotionEnabled;
	private boolean torchEnabled;
	ImageView magazineImage;

	private ShakeDetector shakeDetector;
	private Typeface gameFont;
	private RelativeLayout gunLayout;

	private ImageView gunImage;
	/**
	 * Shells in the magazine, 0 to 5 in limited mode: fire() takes one, the reload button adds
	 * one, and the unlimited-ammo button sets it to 5.
	 */
	int shellsLeft = 5;
	/**
	 * Index into smokeFrames; nextGunFrame advances it before use, so the first shot shows entry
	 * 1.
	 */
	private int smokeFrameIndex = 0;

	ImageView whiteImage;
	ImageView fireImage;
	RelativeLayout fireAnimLayout;
	private AnimationDrawable smokeAnimation;
	boolean returnStarted = false;
	boolean refillPending = true;
	private ScrollView menuScroll;
	private SLD slideMenu;
	private RelativeLayout sidePanel;
	private int shellRotateDuration;
	private int smokeWidth;
	private int smokeHeight;
	private int smokeLeft;
	private int smokeTop;
	private int smokeFrameDuration;
	private LinearLayout adContainer;
	private AdView adView;
	private SharedPreferences prefs;
	private int shellWidth;
	private int shellHeight;
	private int shellLeft;
	private int shellTop;
	private int shellStartOffset;
	private float screenDensity;
	/**
	 * Delay in milliseconds between lighting the torch and running KraFlashOffTask; static, so
	 * shared by every instance.
	 */
	private static int menuDelay = 40;
	/**
	 * Shot total loaded in onCreate from preferences file bf, key lus, and saved back on every
	 * recoil.
	 */
	private static int totalShots;
	private ImageButton menuToggleButton;

	/**
	 * Nine entries, each drawable three times in a row, so the image changes every third shot:
	 * indices 0 to 2 give gnf1, 3 to 5 gnf2, 6 to 8 gnf3. The first cycle starts at index 1, so
	 * gnf1 shows for only two shots there.
	 */
	private static final int[] smokeFrames = { R.drawable.gnf1,
			R.drawable.gnf1, R.drawable.gnf1,
			R.drawable.gnf2, R.drawable.gnf2, R.drawable.gnf2,
			R.drawable.gnf3, R.drawable.gnf3, R.drawable.gnf3 };
	private RelativeLayout mainLav;
	/**
	 * Starts false and is never assigned in this class; animateRecoil reads it to pick which
	 * recoil animation to start.
	 */
	boolean recoilAtRest;
	/**
	 * Advances the image through smokeFrames, wrapping after index 8. Only while shells remain
	 * does it show fireImage and whiteImage and post two tasks to run after 50 ms. With shellsLeft
	 * at 0 the image still advances but nothing is made visible, which is why the last-shell
	 * branch of fire() shows both views itself before decrementing.
	 */
	private void nextGunFrame() {
		smokeFrameIndex++;
		if (smokeFrameIndex >= smokeFrames.length) {
			smokeFrameIndex = 0;
		}
		fireImage.setImageResource(smokeFrames[smokeFrameIndex]);

		if (shellsLeft > 0) {
			fireImage.setVisibility(View.VISIBLE);
			whiteImage.setVisibility(View.VISIBLE);

			fireImage.postDelayed(new KraHideFirstTaskTwo(this), 50);
			whiteImage.postDelayed(new KraHideSecondTaskTwo(this), 50);
		}

	}

	// Shows an ad once the shared counter reaches its interval.
	static void maybeShowAd(KRA_TUR activity) {
		// Main_Act.actionCount is static and shared. It is reset to 0 and then incremented to 1,
		// so with actionLimit 3 an ad shows on every third call.
		if (Main_Act.actionCount >= Main_Act.actionLimit) {
			Main_Act.actionCount = 0;
			Main_Act.showAd(activity);
			// KraShowAdTask runs 1200 ms after the ad is shown.
			new Handler().postDelayed(new KraShowAdTask(activity), 1200);
		}
		Main_Act.actionCount++;
	}

	static void clearPendingShot(KRA_TUR activity) {
	}

	static void triggerReload(KRA_TUR activity) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById below, or those lookups return null.
		this.setContentView(R.layout.krv);
		torchEnabled = false;
		adContainer = (LinearLayout) findViewById(R.id.ad_rel);
		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		AdRequest adRequest = (new AdRequest.Builder())
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		adView.loadAd(adRequest);
		adContainer.addView(adView);
		Log.d("Ads", Integer.toString(Main_Act.actionCount));
		prefs = getSharedPreferences("bf", MODE_PRIVATE);
		prefs.getInt("lus", 0);
		// Reads the shot total that animateRecoil saves; 0 when the key has never been written.
		totalShots = prefs.getInt("lus", 0);
		screenDensity = getResources().getDisplayMetrics().density;
		// Hardware volume keys then adjust the music stream, which every SoundPool here plays on.
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		refillCount = 2;
		menuScroll = (ScrollView) findViewById(R.id.scrlmenu);
		fireAnimLayout = (RelativeLayout) findViewById(R.id.fr_an);
		fireImage = (ImageView) findViewById(R.id.fire_iamge);
		fireAnimLayout = (RelativeLayout) findViewById(R.id.fr_an);
		findViewById(R.id.animFin);
		mainLav = (RelativeLayout) findViewById(R.id.rel_main);
		slideMenu = (SLD) findViewById(R.id.slide);
		findViewById(R.id.tab);
		findViewById(R.id.tab3);
		menuToggleButton = (ImageButton) findViewById(R.id.bnuttonTgle);
		whiteImage = (ImageView) findViewById(R.id.whiteImage);
		sidePanel = (RelativeLayout) findViewById(R.id.zsd);
		gameFont = Typeface.createFromAsset(getAssets(), "fonts/amuro.otf");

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
		menuToggleButton.setOnClickListener(this);
		reloadButton.setOnClickListener(this);
		mainLav.setOnClickListener(this);
		// mainLav starts unclickable; the menu toggle button makes it clickable so that a tap on
		// the background can close the menu.
		mainLav.setClickable(false);
		label1.setTextColor(getResources().getColor(R.color.nn_col));
		label2.setTextColor(getResources().getColor(R.color.nn_col));
		label3.setTextColor(getResources().getColor(R.color.nn_col));
		label5.setTextColor(getResources().getColor(R.color.nn_col));
		label6.setTextColor(getResources().getColor(R.color.nn_col));

		label1.setTypeface(gameFont);
		label2.setTypeface(gameFont);
		label3.setTypeface(gameFont);
		label5.setTypeface(gameFont);
		label6.setTypeface(gameFont);
		// Normal-speed timings in milliseconds. The slow-motion and normal buttons in onClick
		// overwrite these same fields, and fire() and its helpers read them on every shot.
		shellRotateDuration = 1100;
		shellMoveDuration = 700;
		reverseDuration = 160;
		hammerDuration = 70;
		vibrateDuration = 75;
		smokeFrameDuration = 80;
		shellStartOffset = 300;
		smokeEnabled = true;
		unlimitedAmmo = false;
		unusedFlag = false;
		vibrateEnabled = true;
		// Five pools on the music stream: four allow two simultaneous streams and the reload pool
		// one, so a third overlapping play in a pool stops an earlier stream.
		shotSound = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		emptySound = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		effectsSoundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		reloadSound = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		magazineSound = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		// Loading runs in the background. Returned ids are kept only for the shot, empty and click
		// samples; the reload and magazine results are dropped.
		shotSoundId = shotSound.load(this, R.raw.shot_gstrong, 1);
		emptySoundId = emptySound.load(this, R.raw.empty4, 1);
		clickSoundId = effectsSoundPool.load(this, R.raw.repertir7, 1);
		reloadSound.load(this, R.raw.in_magazin, 1);
		magazineSound.load(this, R.raw.repertir1, 1);
		vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
		getSystemService(AUDIO_SERVICE);
		// The magazine starts full (five shells, image s_mum5), so reload stays hidden until the
		// first shot shows it.
		reloadButton.setVisibility(View.INVISIBLE);
		magazineImage.setImageResource(R.drawable.s_mum5);
		magazineImage.setScaleType(ImageView.ScaleType.FIT_XY);
		magazineImage.setOnClickListener(new KraMagazineClickListener(this));
		// Shake events go to KraTriggerCallback; listening starts only in onResume and stops in
		// onPause.
		shakeDetector = new ShakeDetector(this);
		shakeDetector.setShakeListener(new KraTriggerCallback(this));
		// These four images match the starting state: limited ammo and torch off.
		limitedAmmoButton.setImageResource(R.drawable.limited_amo);
		unlimitedAmmoButton.setImageResource(R.drawable.unlimited_ammo_fal);
		torchOnButton.setImageResource(R.drawable.auto_reload_on_fal);
		torchOffButton.setImageResource(R.drawable.auto_reload_ov);
	}

	/**
	 * When smoke is on, builds a one-shot animation of 22 frames, fram37 down to fram16, each
	 * smokeFrameDuration long (22 × 80 = 1760 ms). It plays on a new ImageView placed with the
	 * smoke geometry from onWindowFocusChanged and wrapped in its own RelativeLayout inside
	 * animFin. The annotation covers setRotation and setTranslationY, which need API 11 and sit
	 * behind the version checks.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	final void addSmokePuff() {
		if (smokeEnabled) {
			smokeAnimation = new AnimationDrawable();
			smokeAnimation.setOneShot(true);
			smokeAnimation
					.addFrame(getResources().getDrawable(R.drawable.fram37),
							smokeFrameDuration);
			smokeAnimation
					.addFrame(getResources().getDrawable(R.drawable.fram36),
							smokeFrameDuration);
			smokeAnimation
					.addFrame(getResources().getDrawable(R.drawable.fram35),
							smokeFrameDuration);
			smokeAnimation
					.addFrame(getResources().getDrawable(R.drawable.frame34),
							smokeFrameDuration);
			smokeAnimation
					.addFrame(getResources().getDrawable(R.drawable.fram33),
							smokeFrameDuration);
			smokeAnimation
					.addFrame(getResources().getDrawable(R.drawable.fram32),
							smokeFrameDuration);
			smokeAnimation
					.addFrame(getResources().getDrawable(R.drawable.fram31),
							smokeFrameDuration);
			smokeAnimation
					.addFrame(getResources().getDrawable(R.drawable.fram30),
							smokeFrameDuration);
			smokeAnimation
					.addFrame(getResources().getDrawable(R.drawable.fram29),
							smokeFrameDuration);
			smokeAnimation
					.addFrame(getResources().getDrawable(R.drawable.fram28),
							smokeFrameDuration);
			smokeAnimation
					.addFrame(getResources().getDrawable(R.drawable.fram27),
							smokeFrameDuration);
			smokeAnimation
					.addFrame(getResources().getDrawable(R.drawable.fram26),
							smokeFrameDuration);
			smokeAnimation
					.addFrame(getResources().getDrawable(R.drawable.fram25),
							smokeFrameDuration);
			smokeAnimation
					.addFrame(getResources().getDrawable(R.drawable.fram24),
							smokeFrameDuration);
			smokeAnimation
					.addFrame(getResources().getDrawable(R.drawable.fram23),
							smokeFrameDuration);
			smokeAnimation
					.addFrame(getResources().getDrawable(R.drawable.fram22),
							smokeFrameDuration);
			smokeAnimation
					.addFrame(getResources().getDrawable(R.drawable.fram21),
							smokeFrameDuration);
			smokeAnimation
					.addFrame(getResources().getDrawable(R.drawable.fram20),
							smokeFrameDuration);
			smokeAnimation
					.addFrame(getResources().getDrawable(R.drawable.fram19),
							smokeFrameDuration);
			smokeAnimation
					.addFrame(getResources().getDrawable(R.drawable.fram18),
							smokeFrameDuration);
			smokeAnimation
					.addFrame(getResources().getDrawable(R.drawable.fram17),
							smokeFrameDuration);
			smokeAnimation
					.addFrame(getResources().getDrawable(R.drawable.fram16),
							smokeFrameDuration);

			final ImageView pufView = new ImageView(this);

			RelativeLayout mainAnimLav = new RelativeLayout(this);

			android.widget.RelativeLayout.LayoutParams smokeParams = new android.widget.RelativeLayout.LayoutParams(
					smokeWidth, smokeHeight);
			smokeParams.topMargin = smokeTop;
			smokeParams.leftMargin = smokeLeft;
			pufView.setLayoutParams(smokeParams);
			final Random random = new Random();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				// Rotation is -100 to 49 degrees. A puff tilted past 10 degrees (11 to 49) is
				// pushed 1000 px down, unless a count branch below replaces that offset.
				pufView.setRotation(random.nextInt(150) - 100);
				if (pufView.getRotation() > 10) {
					pufView.setTranslationY(1000f);
				}
			}
			// This method never resets the count, and counts above 4 match none of the branches
			// below, so such puffs keep the offset set above.
			smokePuffCount++;
			mainAnimLav.setLayoutParams(new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
			RelativeLayout afLayout = (RelativeLayout) findViewById(R.id.animFin);
			afLayout.addView(mainAnimLav);
			mainAnimLav.addView(pufView);
			// Spent puffs leave animFin, and one removed here may still be counted, so index 1 is
			// checked first.
			if (smokePuffCount == 4 && afLayout.getChildCount() > 1) {
				afLayout.removeViewAt(1);
				pufView.setTranslationY(0f);
				Log.d("child3", "0");
			}
			// Puffs 1, 2 and 3 get random lifts of up to 7, 17 and 23 px, replacing any 1000 px
			// push set above.
			if (smokePuffCount == 1) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					pufView.setTranslationY((-random.nextInt(8)));
					Log.d("child1", "-10");
				}
			}
			if (smokePuffCount == 2) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					pufView.setTranslationY((-random.nextInt(18)));
					Log.d("child2", "-20");
				}
			}
			if (smokePuffCount == 3) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					pufView.setTranslationY((-random.nextInt(24)));
					Log.d("child2", "-30");
				}
			}
			pufView.setBackgroundDrawable(smokeAnimation);
			smokeAnimation.setVisible(false, true);
			smokeAnimation.start();
			// The task is posted after 21 frames (21 × 80 = 1680 ms at the default speed), while
			// the 22nd frame is still showing.
			pufView.postDelayed(new KraHideCountTask(this, pufView),
					(smokeFrameDuration * 21));
		}
	}

	int refillCount;
	/**
	 * Puffs made so far; addSmokePuff increments it and uses it to choose each puff's vertical
	 * offset.
	 */
	int smokePuffCount;

	/**
	 * The hammer swings from -20 to 0 degrees about its top centre on every call, even when empty,
	 * and fillAfter holds it there. In limited mode each branch matches the current count, shows
	 * the magazine image for the count after the shot and decrements; the image matches reload's
	 * for the same count, for example s_mum3 for three shells. Branches 5 to 2 call nextGunFrame
	 * and return, so the final nextGunFrame runs only for unlimited ammo, the last shell and an
	 * empty gun.
	 */
	final void fire() {
		RotateAnimation rot1 = new RotateAnimation(-(20), 0, Animation.RELATIVE_TO_SELF,
				0.5f, Animation.RELATIVE_TO_SELF, 0);
		rot1.setDuration(hammerDuration);
		rot1.setFillAfter(true);
		hammerImage.startAnimation(rot1);
		if (!unlimitedAmmo) {
			// Fires one shell; after the last one, or with none left, the empty click plays.
			do {
				if (shellsLeft == 5 && shotSoundId != 0) {
					ejectShell();
					animateRecoil();
					reloadButton.setVisibility(View.VISIBLE);
					shotSound.play(shotSoundId, 1, 1, 0, 0, 1);
					vibrate();
					shellsLeft--;
					magazineImage.setImageResource(R.drawable.s_magnum4);
					nextGunFrame();
					return;
				} else if (shellsLeft == 4 && shotSoundId != 0) {
					ejectShell();
					animateRecoil();
					reloadButton.setVisibility(View.VISIBLE);
					shotSound.play(shotSoundId, 1, 1, 0, 0, 1);

					magazineImage.setImageResource(R.drawable.s_mum3);
					vibrate();
					shellsLeft--;
					nextGunFrame();
					return;
				} else if (shellsLeft == 3 && shotSoundId != 0) {
					ejectShell();
					animateRecoil();
					reloadButton.setVisibility(View.VISIBLE);
					shotSound.play(shotSoundId, 1, 1, 0, 0, 1);
					magazineImage.setImageResource(R.drawable.s_magnum2);
					vibrate();
					shellsLeft--;
					nextGunFrame();
					return;
				} else if (shellsLeft == 2 && shotSoundId != 0) {
					ejectShell();
					animateRecoil();
					shotSound.play(shotSoundId, 1, 1, 0, 0, 1);
					magazineImage.setImageResource(R.drawable.s_mum1);
					vibrate();
					reloadButton.setVisibility(View.VISIBLE);
					shellsLeft--;
					nextGunFrame();
					return;
				} else if (shellsLeft == 1 && shotSoundId != 0) {
					ejectShell();
					animateRecoil();
					fireImage.setVisibility(View.VISIBLE);
					whiteImage.setVisibility(View.VISIBLE);
					fireImage.postDelayed(new KraHideFirstTask(this), 50);
					whiteImage.postDelayed(new KraHideSecondTask(this), 50);
					shotSound.play(shotSoundId, 1, 1, 0, 0, 1);
					magazineImage.setImageResource(R.drawable.reload_bon_age);
					vibrate();
					reloadButton.setVisibility(View.VISIBLE);
					shellsLeft--;
				}
			} while (emptySoundId == 0 || shellsLeft != 0);
			emptySound.play(emptySoundId, 1, 1, 0, 0, 1);
		} else if (unlimitedAmmo) {
			animateRecoil();
			shotSound.play(shotSoundId, 1, 1, 0, 0, 1);
			vibrate();
			ejectShell();
		}
		nextGunFrame();
	}

	/**
	 * Vibrates for vibrateDuration ms (75 normally, 150 in slow motion), and only when vibration
	 * is enabled.
	 */
	private void vibrate() {
		if (vibrateEnabled) {
			vibrator.vibrate(vibrateDuration);
		}
	}

	private void animateRecoil() {
		// commit() writes the new total to disk synchronously on this thread before any animation
		// starts.
		totalShots++;
		prefs = getSharedPreferences("bf", MODE_PRIVATE);
		SharedPreferences.Editor ekt = prefs.edit();
		ekt.putInt("lus", totalShots);
		ekt.commit();
		// set kicks fireAnimLayout 15 px right while rotating it 0 to 1 degree about a pivot at
		// its right edge and twice its height, in reverseDuration/2 ms (80 normal, 320 slow). set2
		// brings it back in reverseDuration + 150 ms (310 normal, 790 slow).
		AnimationSet set = new AnimationSet(true);
		AnimationSet set2 = new AnimationSet(true);

		RotateAnimation rot1 = new RotateAnimation(0, 1,
				Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 2);

		TranslateAnimation trans1 = new TranslateAnimation(
				Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 15,
				Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);

		trans1.setDuration(reverseDuration / 2);
		rot1.setDuration(reverseDuration / 2);
		set.addAnimation(rot1);
		set.addAnimation(trans1);
		set.setFillAfter(false);

		set.setFillBefore(true);

		RotateAnimation rot2 = new RotateAnimation(1, 0,
				Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 2);

		TranslateAnimation trans2 = new TranslateAnimation(
				Animation.ABSOLUTE, 15, Animation.ABSOLUTE, 0,
				Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);

		trans2.setDuration(reverseDuration + 150);
		rot2.setDuration(reverseDuration + 150);
		set2.addAnimation(rot2);
		set2.addAnimation(trans2);
		set2.setFillAfter(false);
		set2.setFillBefore(true);
		// When recoilAtRest is true, set runs first and TurSetAnimationListener receives set2.
		// Otherwise set2 runs at once, and only this path adds smoke.
		if (recoilAtRest) {
			fireAnimLayout.startAnimation(set);
		} else {
			fireAnimLayout.startAnimation(set2);
			addSmokePuff();
		}
		// Both listeners are attached on every call, including to the set that was not started.
		set.setAnimationListener(new TurSetAnimationListener(this, set2));
		set2.setAnimationListener(new TurFlagAnimationListener(this));
	}

	private void ejectShell() {
		// The torch needs the camera that onResume opened. KraFlashOffTask runs menuDelay (40 ms)
		// later.
		if (torchEnabled && camera != null) {
			parameters = camera.getParameters();
			parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
			camera.setParameters(parameters);
		    camera.startPreview();
		    new Handler().postDelayed(new KraFlashOffTask(this), menuDelay);
		}
		// Each shot gets a new shell ImageView with the geometry from onWindowFocusChanged, added
		// to caura_lay. When that layout holds more than two children, the oldest (index 0) is
		// removed first, so repeated shots keep it at three.
		Random random = new Random();
		final ImageView shell;
		shell = new ImageView(this);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				shellWidth, shellHeight);
		layoutParams.leftMargin = shellLeft;
		layoutParams.topMargin = shellTop;
		shell.setLayoutParams(layoutParams);
		shell.setImageResource(R.drawable.s_mnum_shell);
		RelativeLayout auraLay = ((RelativeLayout) findViewById(R.id.caura_lay));
		if (auraLay.getChildCount() > 2) {
			auraLay.removeViewAt(0);
		}
		auraLay.addView(shell);
		shellAnimSet = new AnimationSet(true);
		// Upward arc: x moves 0 to 119 dp right and y 30 to 179 dp up, both scaled by screen
		// density, over half of shellMoveDuration (350 ms with the onCreate value).
		float rand = (random.nextInt(120) * screenDensity);
		shellTranslateUp = new TranslateAnimation(Animation.ABSOLUTE, 0f
				* screenDensity, Animation.ABSOLUTE, rand,
				Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, -(random
						.nextInt(150) + 30)
						* screenDensity);
		shellTranslateUp.setDuration(shellMoveDuration / 2);
		// Fall: after shellStartOffset ms it moves 0.2 to 0.7 of the parent's width right and one
		// to two parent heights down over shellMoveDuration, carrying the shell past its parent's
		// bottom edge.
		shellTranslateSide = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT,
				(0.2f + (random.nextFloat() / 2)), Animation.RELATIVE_TO_PARENT,
				(0), Animation.RELATIVE_TO_PARENT, (1 + random.nextFloat()));
		// Spins from 2 to 1460 degrees about its centre for six runs of shellRotateDuration (one
		// plus five repeats). The negative start offset of up to 549 ms puts each shell partway
		// into its first turn.
		shellRotate = new RotateAnimation(-3 + 5, 1455 + 5,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		shellRotate.setDuration(shellRotateDuration);
		shellRotate.setRepeatMode(Animation.RESTART);
		shellRotate.setStartOffset(-random.nextInt(550));
		shellRotate.setRepeatCount(5);
		shellTranslateSide.setStartOffset(shellStartOffset);
		shellTranslateSide.setDuration(shellMoveDuration);
		shellAnimSet.addAnimation(shellRotate);
		shellAnimSet.addAnimation(shellTranslateSide);
		shellAnimSet.addAnimation(shellTranslateUp);
		// The set was built with true, so this interpolator applies to all three children;
		// fillAfter keeps the shell where it lands.
		shellAnimSet.setInterpolator(new AccelerateDecelerateInterpolator());
		shellAnimSet.setFillAfter(true);
		shell.startAnimation(shellAnimSet);
	}

	/**
	 * slideMenu.hide() decides the path. When it returns true, back only toggles the menu.
	 * Otherwise mainLav is cleared if it holds more than five children and the activity handles
	 * back as usual; the first pass that clears it leaves nothing for the other 19.
	 */
	@Override
	public void onBackPressed() {
		if (!slideMenu.hide()) {
			for (int i = 0; i < 20; i++) {
				if (mainLav.getChildCount() > 5) {
					mainLav.removeAllViews();
				}
			}
			super.onBackPressed();
		} else {
			slideMenu.toggle();
		}
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		// The torch buttons only flip torchEnabled and swap the pair's images; ejectShell reads
		// the flag on the next shot.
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
		case R.id.b4:
			vibrateEnabled = true;
			vibrateOnButton.setImageResource(R.drawable.vibrate_onv);
			vibrateOffButton.setImageResource(R.drawable.vibrate_off_fla);
			break;
		// Slow motion sets about four times the normal timings (hammer 70 to 280, recoil 160 to
		// 640, spin 1100 to 4400 ms) and a longer vibration. The smoke frame speed stays at 80 ms.
		case R.id.b3:
			shellRotateDuration = 4400;
			shellMoveDuration = 3600;
			reverseDuration = 640;
			hammerDuration = 280;
			vibrateDuration = 150;
			smokeFrameDuration = 80;
			shellStartOffset = 900;
			normalMotionButton.setImageResource(R.drawable.motion_nol_motion_false);
			slowMotionButton.setImageResource(R.drawable.motion_slow_mo2);
			break;
		// Normal speed restores the onCreate values except shellMoveDuration, which becomes 500
		// instead of the initial 700.
		case R.id.bd3:
			slowMotionEnabled = false;
			shellRotateDuration = 1100;
			shellMoveDuration = 500;
			reverseDuration = 160;
			hammerDuration = 70;
			vibrateDuration = 75;
			shellStartOffset = 300;
			smokeFrameDuration = 80;
			normalMotionButton.setImageResource(R.drawable.motion_nol_motion2);
			slowMotionButton.setImageResource(R.drawable.motion_slow_mon_false);
			break;
		case R.id.bu4:
			vibrateEnabled = false;
			vibrateOnButton.setImageResource(R.drawable.vibrate_on_fal);
			vibrateOffButton.setImageResource(R.drawable.vibrate_offv);
			break;
		case R.id.bu5:
			smokeEnabled = false;
			smokeOnButton.setImageResource(R.drawable.auto_reload_on_fal);
			smokeOffButton.setImageResource(R.drawable.auto_reload_ov);
			break;
		case R.id.b5:
			smokeEnabled = true;
			smokeOnButton.setImageResource(R.drawable.auto_reload_onv);
			smokeOffButton.setImageResource(R.drawable.auto_reload_off_fal);
			break;
		// Unlimited ammo refills to five and hides reload. Unlimited fire never decrements the
		// count, so switching back to limited with bd1 starts from a full magazine.
		case R.id.b1:
			unlimitedAmmo = true;
			limitedAmmoButton.setImageResource(R.drawable.limited_amo_false);
			unlimitedAmmoButton.setImageResource(R.drawable.unlimited_ao);
			reloadButton.setVisibility(View.INVISIBLE);
			magazineImage.setImageResource(R.drawable.s_mum7);
			shellsLeft = 5;
			break;
		case R.id.bd1:
			unlimitedAmmo = false;
			limitedAmmoButton.setImageResource(R.drawable.limited_amo);
			unlimitedAmmoButton.setImageResource(R.drawable.unlimited_ammo_fal);
			break;
		// Each branch matches the current count, shows the magazine image for one more shell and
		// plays the load sound; only the 4-to-5 step hides the reload button. Example: at 2 shells
		// a press shows s_mum3 and leaves 3.
		case R.id.reload:
			// Loads one shell per press; when none can be loaded the empty click plays.
			do {
				if (shellsLeft == 0 && reloadSoundId != 0) {
					magazineImage.setImageResource(R.drawable.s_mum1);
					reloadSound.play(reloadSoundId, 1, 1, 0, 0, 1);
					shellsLeft++;
					return;
				} else if (shellsLeft == 1 && reloadSoundId != 0) {
					magazineImage.setImageResource(R.drawable.s_magnum2);
					reloadSound.play(reloadSoundId, 1, 1, 0, 0, 1);
					shellsLeft++;
					return;
				} else if (shellsLeft == 2 && reloadSoundId != 0) {
					magazineImage.setImageResource(R.drawable.s_mum3);
					reloadSound.play(reloadSoundId, 1, 1, 0, 0, 1);
					shellsLeft++;
					return;
				} else if (shellsLeft == 3 && reloadSoundId != 0) {
					magazineImage.setImageResource(R.drawable.s_magnum4);
					reloadSound.play(reloadSoundId, 1, 1, 0, 0, 1);
					shellsLeft++;
					return;
				} else if (shellsLeft == 4 && reloadSoundId != 0) {
					magazineImage.setImageResource(R.drawable.s_mum5);
					reloadSound.play(reloadSoundId, 1, 1, 0, 0, 1);
					shellsLeft++;
					reloadButton.setVisibility(View.INVISIBLE);
					return;
				}
			} while (emptySoundId == 6);
			emptySound.play(emptySoundId, 1, 1, 0, 0, 1);
			break;
		// When slideMenu.hide() is true, a gun tap toggles the menu and turns the background tap
		// off instead of firing.
		case R.id.imageGun:
			if (slideMenu.hide()) {
				slideMenu.toggle();
				mainLav.setClickable(false);
			} else {
				fire();
			}
			break;
		// Opening the menu makes mainLav clickable so a background tap, handled in the rel_main
		// case, can close it.
		case R.id.bnuttonTgle:
			slideMenu.toggle();
			mainLav.setClickable(true);
			break;
		case R.id.rel_main:
			if (slideMenu.hide()) {
				slideMenu.toggle();
				mainLav.setClickable(false);
			}
		}
	}

	@Override
	protected void onDestroy() {
		// SoundPools hold native resources, so all five are released here along with the ad view.
		shotSound.release();
		emptySound.release();
		effectsSoundPool.release();
		reloadSound.release();
		magazineSound.release();
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean result = true;

		// The menu key toggles the slide menu and is consumed; every other key goes to the default
		// handling.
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

	@Override
	protected void onPause() {
		// Only the shot, empty and click pools are auto-paused; the reload and magazine pools are
		// not.
		shotSound.autoPause();
		emptySound.autoPause();
		effectsSoundPool.autoPause();
		shakeDetector.stopListening();
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
		// Releasing the camera lets other apps open it. Nulling it makes ejectShell skip the torch
		// until onResume reopens it.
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
		effectsSoundPool.autoResume();
		if (adView != null) {
			adView.resume();
		}
		super.onResume();
		// Camera.open returns null on a device without a back-facing camera, and ejectShell's null
		// check covers that case too.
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

		// Trims gunLayout to its first five children. On the first pass the inner loop removes
		// index 5 until five remain, so eight children take three removals; the other 19 passes
		// find nothing to do.
		for (int i = 0; i < 20; i++) {
			while (gunLayout.getChildCount() > 5) {
				gunLayout.removeViewAt(i + 5);
			}
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

		// Runs on every focus gain and loss, after layout, when measured sizes are known. It sizes
		// views as fractions of the gun image, mainLav and sidePanel, and fills the shell and
		// smoke fields that ejectShell and addSmokePuff read; any view still unmeasured gives 0
		// for everything derived from it.
		super.onWindowFocusChanged(hasFocus);

		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// Screen height in pixels. The recurring (height - h)/2 term adds the space left above a
		// view of height h centred on the screen.
		int height = metrics.heightPixels;

		float gunImageWidth = gunImage.getMeasuredWidth();
		float gunImageHeight = gunImage.getMeasuredHeight();
		// Holds gunLayout's measured width. The stripe below is 1.51% of it tall: 15 px for a 1000
		// px width.
		float gunLayoutHeight = gunLayout.getMeasuredWidth();
		// The ad view is adContainer's first child, so fewer than two children means no stripe
		// yet. One is added only with an active connection, and later focus changes add no more
		// once it is there.
		if (adContainer.getChildCount() < 2) {
			ImageView stripe = new ImageView(this);
			stripe.setBackgroundResource(R.drawable.forbar);
			stripe.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					(int) (gunLayoutHeight * 0.01509965f)));
			stripe.setScaleType(ImageView.ScaleType.FIT_XY);
			adContainer.setOrientation(LinearLayout.VERTICAL);
			ConnectivityManager cm = (ConnectivityManager) this
					.getSystemService(CONNECTIVITY_SERVICE);
			NetworkInfo netInfo = cm.getActiveNetworkInfo();
			boolean result = (netInfo != null && netInfo.isConnected());
			if (result) {
				adContainer.addView(stripe);
			}
		}

		RelativeLayout.LayoutParams hammerLayoutParams = new RelativeLayout.LayoutParams(
				(int) (gunImageWidth * 0.02356364f),
				(int) (gunImageHeight * 0.1331695f));
		hammerLayoutParams.leftMargin = (int) (gunImageWidth * 0.8399819f);
		// With a 1080 px screen and a 600 px gun image: (1080 - 600)/2 = 240, plus 0.4478 × 600 ≈
		// 268.7, minus 1 gives 507 after truncation.
		hammerLayoutParams.topMargin = (int) (((height - gunImageHeight) / 2) + gunImageHeight * 0.4477627f - 1);
		hammerImage.setLayoutParams(hammerLayoutParams);

		float mainRelWidth = mainLav.getMeasuredWidth();
		float mainRelHeight = mainLav.getMeasuredHeight();

		float labelReaWidth = mainLav.getMeasuredWidth();
		float labelReaHeight = mainLav.getMeasuredHeight();

		float menuWidth = sidePanel.getMeasuredWidth();
		float menuHeight = sidePanel.getMeasuredHeight();

		float xcxLayoutWidht = mainLav.getMeasuredWidth();

		// The menu scroll view takes half of mainLav's width and the full height.
		FrameLayout.LayoutParams scrlLayoutParams = new FrameLayout.LayoutParams(
				(int) (xcxLayoutWidht * 0.50000364f),
				FrameLayout.LayoutParams.MATCH_PARENT);

		menuScroll.setLayoutParams(scrlLayoutParams);

		android.widget.RelativeLayout.LayoutParams menuLayoutParams = new android.widget.RelativeLayout.LayoutParams(
				(int) (mainRelWidth * 0.21260364f),
				(int) (mainRelHeight * 0.1711695f));

		menuLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		menuLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

		// The magazine image is 21.3% by 17.1% of mainLav, pinned to the bottom-left corner.
		magazineImage.setLayoutParams(menuLayoutParams);

		android.widget.RelativeLayout.LayoutParams unlimitedAmmoParams = new android.widget.RelativeLayout.LayoutParams(
				(int) (mainRelWidth * 0.9126036f),
				(int) (mainRelHeight * 0.1411695f));

		// Each menu button is 91.3% by 14.1% of mainLav. The BELOW rules chain all ten into one
		// column: limited ammo (no rule, so at the top), unlimited, torch on, torch off, normal,
		// slow, vibrate on, vibrate off, smoke on, smoke off.
		limitedAmmoButton.setLayoutParams(unlimitedAmmoParams);

		android.widget.RelativeLayout.LayoutParams autoReloadOnParams = new android.widget.RelativeLayout.LayoutParams(
				(int) (mainRelWidth * 0.9126036f),
				(int) (mainRelHeight * 0.1411695f));

		autoReloadOnParams.addRule(RelativeLayout.BELOW, R.id.b1);
		// Each button's top margin adds the centring term (height - mainRelHeight)/2 to a small
		// fraction of mainLav's height. If mainLav fills the screen the term is 0, so the gap is
		// 0.8% to 1.2% of its height minus 1 px.
		autoReloadOnParams.topMargin = (int) ((((height - mainRelHeight) / 2)) + .0119627f
				* mainRelHeight - 1);
		torchOnButton.setLayoutParams(autoReloadOnParams);

		android.widget.RelativeLayout.LayoutParams slowMotiomParams = new android.widget.RelativeLayout.LayoutParams(
				(int) ((mainRelWidth * 0.9126036f)),
				(int) (mainRelHeight * 0.1411695f));
		slowMotiomParams.addRule(RelativeLayout.BELOW, R.id.b2);
		slowMotiomParams.topMargin = (int) ((((height - mainRelHeight) / 2)) + 0.0079627f
				* mainRelHeight - 1);
		normalMotionButton.setLayoutParams(slowMotiomParams);

		android.widget.RelativeLayout.LayoutParams vibrateOnParams = new android.widget.RelativeLayout.LayoutParams(
				(int) (mainRelWidth * 0.9126036f),
				(int) (mainRelHeight * 0.1411695f));

		vibrateOnParams.addRule(RelativeLayout.BELOW, R.id.b3);
		vibrateOnParams.topMargin = (int) ((((height - mainRelHeight) / 2)) + 0.0079627f
				* mainRelHeight - 1);
		vibrateOnButton.setLayoutParams(vibrateOnParams);

		android.widget.RelativeLayout.LayoutParams smokeOnParams = new android.widget.RelativeLayout.LayoutParams(
				(int) (mainRelWidth * 0.9126036f),
				(int) (mainRelHeight * 0.1411695f));

		smokeOnParams.addRule(RelativeLayout.BELOW, R.id.bu4);
		smokeOnParams.topMargin = (int) ((((height - mainRelHeight) / 2)) + 0.0079627f
				* mainRelHeight - 1);
		smokeOnButton.setLayoutParams(smokeOnParams);

		android.widget.RelativeLayout.LayoutParams unlimitedAmmoOffParams = new android.widget.RelativeLayout.LayoutParams(
				(int) ((mainRelWidth * 0.9126036f)),
				(int) (mainRelHeight * 0.1411695f));
		unlimitedAmmoOffParams.addRule(RelativeLayout.BELOW, R.id.bd1);
		unlimitedAmmoOffParams.topMargin = (int) ((((height - mainRelHeight) / 2)) + 0.0079627f
				* mainRelHeight - 1);
		unlimitedAmmoButton.setLayoutParams(unlimitedAmmoOffParams);

		android.widget.RelativeLayout.LayoutParams autoReloadOffParams = new android.widget.RelativeLayout.LayoutParams(
				(int) ((mainRelWidth * 0.9126036f)),
				(int) (mainRelHeight * 0.1411695f));
		autoReloadOffParams.addRule(RelativeLayout.BELOW, R.id.bd2);
		autoReloadOffParams.topMargin = (int) ((((height - mainRelHeight) / 2)) + .0079627f
				* mainRelHeight - 1);
		torchOffButton.setLayoutParams(autoReloadOffParams);

		android.widget.RelativeLayout.LayoutParams slowMotiomOffParams = new android.widget.RelativeLayout.LayoutParams(
				(int) ((mainRelWidth * 0.9126036f)),
				(int) (mainRelHeight * 0.1411695f));
		slowMotiomOffParams.addRule(RelativeLayout.BELOW, R.id.bd3);
		slowMotiomOffParams.topMargin = (int) ((((height - mainRelHeight) / 2)) + .0079627f
				* mainRelHeight - 1);
		slowMotionButton.setLayoutParams(slowMotiomOffParams);

		android.widget.RelativeLayout.LayoutParams vibrateOffParams = new android.widget.RelativeLayout.LayoutParams(
				(int) ((mainRelWidth * 0.9126036f)),
				(int) (mainRelHeight * 0.1411695f));
		vibrateOffParams.addRule(RelativeLayout.BELOW, R.id.b4);
		vibrateOffParams.topMargin = (int) ((((height - mainRelHeight) / 2)) + .0079627f
				* mainRelHeight - 1);
		vibrateOffButton.setLayoutParams(vibrateOffParams);

		android.widget.RelativeLayout.LayoutParams smokeOffParams = new android.widget.RelativeLayout.LayoutParams(
				(int) ((mainRelWidth * 0.9126036f)),
				(int) (mainRelHeight * 0.1411695f));
		smokeOffParams.addRule(RelativeLayout.BELOW, R.id.b5);
		smokeOffParams.topMargin = (int) ((((height - mainRelHeight) / 2)) + .0079627f
				* mainRelHeight - 1);
		smokeOffButton.setLayoutParams(smokeOffParams);

		android.widget.RelativeLayout.LayoutParams label1Params = new android.widget.RelativeLayout.LayoutParams(
				(int) (labelReaWidth * 0.99260366f),
				(int) (labelReaHeight * 0.2011695f));
		// Labels t1, t2, t3, t5 and t6 are 99.3% by 20.1% of mainLav and stacked in that order by
		// BELOW rules, with slightly larger gaps above t5 and t6.
		label1.setLayoutParams(label1Params);

		android.widget.RelativeLayout.LayoutParams label2Params = new android.widget.RelativeLayout.LayoutParams(
				(int) (labelReaWidth * 0.99260366f),
				(int) (labelReaHeight * 0.2011695f));
		label2Params.addRule(RelativeLayout.BELOW, R.id.t1);
		label2Params.topMargin = (int) ((((height - labelReaHeight) / 2)) + .0679627f
				* labelReaHeight - 1);
		label2.setLayoutParams(label2Params);

		android.widget.RelativeLayout.LayoutParams label3Params = new android.widget.RelativeLayout.LayoutParams(
				(int) (labelReaWidth * 0.99260366f),
				(int) (labelReaHeight * 0.2011695f));
		label3Params.addRule(RelativeLayout.BELOW, R.id.t2);
		label3Params.topMargin = (int) ((((height - labelReaHeight) / 2)) + .0679627f
				* labelReaHeight - 1);
		label3.setLayoutParams(label3Params);

		android.widget.RelativeLayout.LayoutParams label5Params = new android.widget.RelativeLayout.LayoutParams(
				(int) (labelReaWidth * 0.99260366f),
				(int) (labelReaHeight * 0.2011695f));
		label5Params.addRule(RelativeLayout.BELOW, R.id.t3);
		label5Params.topMargin = (int) ((((height - labelReaHeight) / 2)) + .0979627f
				* labelReaHeight - 1);

		label5.setLayoutParams(label5Params);

		android.widget.RelativeLayout.LayoutParams label6Params = new android.widget.RelativeLayout.LayoutParams(
				(int) (labelReaWidth * 0.99260366f),
				(int) (labelReaHeight * 0.2011695f));
		label6Params.addRule(RelativeLayout.BELOW, R.id.t5);
		label6Params.topMargin = (int) ((((height - labelReaHeight) / 2)) + .0879627f
				* labelReaHeight - 1);

		label6.setLayoutParams(label6Params);

		// Text size in sp comes from mainLav's width: above 1300 px it is width/80, otherwise
		// width/40, and at 680 or less the second check overrides with width/25. For example, 1400
		// gives 17.5, 1000 gives 25 and 600 gives 24.
		if (mainRelWidth > 1300) {
			label1.setTextSize((float) (labelReaWidth / 80));
			label2.setTextSize((float) (labelReaWidth / 80));
			label3.setTextSize((float) (labelReaWidth / 80));
			label5.setTextSize((float) (labelReaWidth / 80));
			label6.setTextSize((float) (labelReaWidth / 80));
		} else {
			label1.setTextSize((float) (labelReaWidth / 40));
			label2.setTextSize((float) (labelReaWidth / 40));
			label3.setTextSize((float) (labelReaWidth / 40));
			label5.setTextSize((float) (labelReaWidth / 40));
			label6.setTextSize((float) (labelReaWidth / 40));
		}

		if (mainRelWidth <= 680) {
			label1.setTextSize((float) (labelReaWidth / 25));
			label2.setTextSize((float) (labelReaWidth / 25));
			label3.setTextSize((float) (labelReaWidth / 25));
			label5.setTextSize((float) (labelReaWidth / 25));
			label6.setTextSize((float) (labelReaWidth / 25));
		}

		android.widget.RelativeLayout.LayoutParams tglLayoutParams = new android.widget.RelativeLayout.LayoutParams(
				(int) (labelReaWidth * 0.13236365f),
				(int) (labelReaHeight * 0.20236364f));
		tglLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		// The menu toggle is 13.2% by 20.2% of mainLav, pinned to the right.
		menuToggleButton.setLayoutParams(tglLayoutParams);

		android.widget.RelativeLayout.LayoutParams gunLayoutParams = new android.widget.RelativeLayout.LayoutParams(
				(int) (gunImageWidth * 0.04990364f),
				(int) (gunImageHeight * 0.1531695f));

		gunLayoutParams.topMargin = (int) ((((height - gunImageHeight) / 2)) + gunImageHeight
				* 0.0700627f - 1);
		gunLayoutParams.leftMargin = (int) (0.0640819f * (float) (gunImageWidth));

		// fireImage is sized from the gun image and placed 6.4% of its width in from the left, 7%
		// of its height down.
		fireImage.setLayoutParams(gunLayoutParams);

		// Smoke geometry comes from sidePanel's measured size, not the gun's; addSmokePuff reads
		// these values for each puff.
		smokeWidth = (int) (0.09410364F * menuWidth);
		smokeHeight = (int) (0.2000819F * menuHeight);
		smokeLeft = (int) (0.0390819F * menuWidth);
		smokeTop = (int) (((height - menuHeight) / 2) + 0.2500627F * menuHeight - 1);

		// Shell start geometry comes from the gun image: for a 1000 px wide gun the shell is 80 px
		// wide and starts 694 px from the left.
		shellWidth = (int) (0.08000909F * gunImageWidth);
		shellHeight = (int) (0.09055932F * gunImageHeight);
		shellLeft = (int) (0.694273F * gunImageWidth);
		shellTop = (int) (((height - gunImageHeight) / 2) + gunImageHeight
				* 0.1520509F - 1);

	}
}
