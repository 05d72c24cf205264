/*
 * Drives a gun-firing screen. A tap on the gun image runs fireShot, which takes a round from
 * ammoCount (0 to 8) unless unlimited mode is on, and triggers a recoil animation, a spinning
 * ejected shell, a muzzle-frame flash, a shot sound, optional vibration and an optional brief
 * camera torch. Reload taps add rounds back one at a time while the magazine image tracks the
 * count. A slide-out menu toggles unlimited ammo, torch, slow motion, vibration and smoke; its
 * handlers only flip flags and timing fields, which the firing methods read on the next shot.
 * onWindowFocusChanged sizes the views from measured dimensions and caches the shell and smoke
 * geometry, so shots fired before the first focus change draw at zero size. Sound pools, the shake
 * detector, the banner ad and the camera follow the activity lifecycle: created in onCreate,
 * paused or released in onPause, resumed or reopened in onResume, and freed in onDestroy.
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

public class FN_m extends Activity
    implements View.OnClickListener
{
	ImageView magazineImage;
    /**
     * Sound ids start at 1, and onCreate replaces shotSoundId and emptySoundId with their load
     * results; fireShot checks shotSoundId against 0 before each limited shot.
     */
    private int shotSoundId = 1;
    private int vibrateDuration;
    private SharedPreferences prefs;
    private int emptySoundId = 1;
    private int rotateDuration;
    private int frameDuration;
    private int recoilDuration;
    private SoundPool repeatPool;
    SoundPool reloadPool;
    int reloadSoundId = 1;
    RelativeLayout fireAnimLayout;
    private boolean vibrateOn;
    private RelativeLayout shellParentLayout;
    private SoundPool shotPool;
    private float density;
    private SoundPool emptyPool;
    private LinearLayout adLayout;
    private ImageButton unlimitedAmmoButton;
    private ImageButton torchOffButton;
    private ImageButton slowMotionButton;
    private ImageButton vibrateOffButton;
    private ImageButton smokeOffButton;
    private ImageButton limitedAmmoButton;
    private ImageButton torchOnButton;
    private ImageButton normalMotionButton;
    private ImageButton vibrateOnButton;
    private ImageButton smokeOnButton;
    private ScrollView menuScroll;
    /**
     * Never reassigned in this class, so the reload branches in onClick play id 1 on magazinePool,
     * whose load result onCreate does not keep.
     */
    private int magazineSoundId = 1;
    private SoundPool magazinePool;
    private int shellDuration;
    private TranslateAnimation shellTranslateUp;
    private int shellStartDelay;
    private TranslateAnimation shellTranslateDiag;
	ImageView fireImage;
	ImageView whiteImage;
    /**
     * Starts false, so animateFireRecoil plays the return half and a smoke puff until something
     * sets it to true.
     */
    boolean recoilAtRest;
    private boolean smokeEnabled;
    private int spinDuration;
    private AnimationSet shellAnimSet;
    int refillCount;
    private int shellWidth;
    private int shellHeight;
	private ImageView gunImage;
	private ImageView okImage;
    private ImageButton toggleButton;
    private int shellTopMargin;
    private int shellLeftMargin;
    private int smokeWidth;
    private int smokeHeight;
    private int smokeTopMargin;
    private int smokeLeftMargin;
	private RotateAnimation shellSpin;
    private TextView textOne;
    private TextView textTwo;
    private TextView textThree;
    private TextView textFive;
    private TextView textSix;
	private boolean animationsRunning;
    private Typeface ammoFont;
    /**
     * Static, so it outlives activity recreation within the process. animateFireRecoil adds one
     * per shot and writes it to the "bf" preferences as "lus", and onCreate reads it back, which
     * makes it a running total across launches.
     */
    private static int launchCount = 0;
    Camera.Parameters cameraParams;
    private boolean torchEnabled;
    /**
     * Opened in onResume, then released and nulled in onPause; ejectShell drives the torch only
     * while it is non-null.
     */
    Camera camera = null; 
    private RelativeLayout gunLayout;
    int reloadStreamId;
    private boolean slowMotion;
    boolean returnStarted;
    private RelativeLayout mainLayout;
    private Vibrator vibrator;
    private AdView adView;
    private boolean unlimitedAmmo;
    /**
     * Its isOpen and toggle decide whether a tap closes the menu or acts on the gun.
     */
    private SLD slideMenu;
	private ShakeDetector shakeDetector;
    private AnimationDrawable smokeAnimation;
    /**
     * Rounds left, from 0 to 8. Each value selects one branch in fireShot and one in the reload
     * case of onClick, and unlimited mode resets it to 8.
     */
    int ammoCount = 8;
    boolean refillPending = true;
    /**
     * Milliseconds the torch stays on before FnmFlashOffTask runs.
     */
    private static int flashDelay = 40;
    private int smokeIndex = 0;
    /**
     * Nine entries, each drawable repeated three times, so nextSmokeFrame shows each image for
     * three consecutive calls.
     */
    private static final int[] smokeFrameIds =
        new int[]
    		{ R.drawable.gnf1, R.drawable.gnf1, R.drawable.gnf1,
    		R.drawable.gnf2, R.drawable.gnf2, R.drawable.gnf2, R.drawable.gnf3,
    		R.drawable.gnf3, R.drawable.gnf3};

    /**
     * Advances smokeIndex by one with wrap-around and shows that frame in fireImage. While rounds
     * remain, it also makes fireImage and whiteImage visible and queues a task on each to run 50
     * ms later.
     */
    private void nextSmokeFrame() {
        this.smokeIndex += 1;
        // Worked example: smokeIndex 8 becomes 9, which equals the length, so it wraps to 0 and
        // shows gnf1. Because the index starts at 0, the very first call shows entry 1.
        if (this.smokeIndex >= smokeFrameIds.length)
            this.smokeIndex = 0;
        this.fireImage.setImageResource(smokeFrameIds[smokeIndex]);
        // fireShot calls this after the round is taken. When the last round leaves ammoCount at 0,
        // no flash shows here, so fireShot's one-round branch shows the two views itself.
        if (this.ammoCount > 0) {
	        this.fireImage.setVisibility(View.VISIBLE);
	        this.whiteImage.setVisibility(View.VISIBLE);
	        this.fireImage.postDelayed(new FnmHideFirstViewDelayedTask(this), 50);
	        this.whiteImage.postDelayed(new FnmHideSecondViewDelayedTask(this), 50);
        }
    }

    // Counts an action; once the limit in Main_Act is reached the counter restarts and Main_Act takes over.
    static void advanceCounter(FN_m activity) {
        // The increment follows the reset, so the counter is 1 after a trigger and showAd
        // runs once every actionLimit calls. With a limit of 10 it runs on the 10th call after the
        // last one. new Handler() binds to the calling thread's Looper, so this must run on a
        // thread that has one.
        if (Main_Act.actionCount >= Main_Act.actionLimit) {
            Main_Act.actionCount = 0;
            Main_Act.showAd(activity);
            new Handler().postDelayed(new FnmShowAdTask(activity), 1200L);
        }
        Main_Act.actionCount++;
    }

    static void cancelPendingAnimation(FN_m activity) {
    }

    static void playSecondaryAnimation(FN_m activity) {
    }

	/**
	 * The length comes from vibrateDuration, which is 75 ms by default and 150 ms once slow motion
	 * is chosen; b4 and bu4 set vibrateOn.
	 */
	private void vibrateIfEnabled() {
        if (this.vibrateOn)
            this.vibrator.vibrate(this.vibrateDuration);
	}
	/**
	 * Adds a one-shot smoke puff to animFin at the smoke geometry cached by onWindowFocusChanged.
	 * It runs only while smokeEnabled is true, which b5 and bu5 switch. setRotation and
	 * setTranslationY need API 11, hence the version checks.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	final void spawnSmoke()
   {
        // With smoke off nothing is created, so pendingCount and animFin stay unchanged.
        if (!smokeEnabled)
            return;

        // A new one-shot drawable per puff holds 22 frames, ordered from fram37 down to fram16,
        // each lasting frameDuration (80 ms), about 1.76 s in total.
        smokeAnimation = new AnimationDrawable();
        smokeAnimation.setOneShot(true);
        smokeAnimation.addFrame(this.getResources().getDrawable(R.drawable.fram37), frameDuration);
        smokeAnimation.addFrame(this.getResources().getDrawable(R.drawable.fram36), frameDuration);
        smokeAnimation.addFrame(this.getResources().getDrawable(R.drawable.fram35), frameDuration);
        smokeAnimation.addFrame(this.getResources().getDrawable(R.drawable.frame34), frameDuration);
        smokeAnimation.addFrame(this.getResources().getDrawable(R.drawable.fram33), frameDuration);
        smokeAnimation.addFrame(this.getResources().getDrawable(R.drawable.fram32), frameDuration);
        smokeAnimation.addFrame(this.getResources().getDrawable(R.drawable.fram31), frameDuration);
        smokeAnimation.addFrame(this.getResources().getDrawable(R.drawable.fram30), frameDuration);
        smokeAnimation.addFrame(this.getResources().getDrawable(R.drawable.fram29), frameDuration);
        smokeAnimation.addFrame(this.getResources().getDrawable(R.drawable.fram28), frameDuration);
        smokeAnimation.addFrame(this.getResources().getDrawable(R.drawable.fram27), frameDuration);
        smokeAnimation.addFrame(this.getResources().getDrawable(R.drawable.fram26), frameDuration);
        smokeAnimation.addFrame(this.getResources().getDrawable(R.drawable.fram25), frameDuration);
        smokeAnimation.addFrame(this.getResources().getDrawable(R.drawable.fram24), frameDuration);
        smokeAnimation.addFrame(this.getResources().getDrawable(R.drawable.fram23), frameDuration);
        smokeAnimation.addFrame(this.getResources().getDrawable(R.drawable.fram22), frameDuration);
        smokeAnimation.addFrame(this.getResources().getDrawable(R.drawable.fram21), frameDuration);
        smokeAnimation.addFrame(this.getResources().getDrawable(R.drawable.fram20), frameDuration);
        smokeAnimation.addFrame(this.getResources().getDrawable(R.drawable.fram19), frameDuration);
        smokeAnimation.addFrame(this.getResources().getDrawable(R.drawable.fram18), frameDuration);
        smokeAnimation.addFrame(this.getResources().getDrawable(R.drawable.fram17), frameDuration);
        smokeAnimation.addFrame(this.getResources().getDrawable(R.drawable.fram16), frameDuration);

        // Each puff gets its own wrapper RelativeLayout, so animFin gains one child per call and
        // index 1 below refers to a whole earlier puff.
        final ImageView smokeImage = new ImageView(this);
        RelativeLayout tempi = new RelativeLayout(this);
        RelativeLayout.LayoutParams smokeParms = new RelativeLayout.LayoutParams(smokeWidth,
            smokeHeight);
        smokeParms.topMargin = smokeTopMargin;
        smokeParms.leftMargin = smokeLeftMargin;
        smokeImage.setLayoutParams(smokeParms);
        Random rgen = new Random(); // Random number generator
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
	        // nextInt(150) - 100 yields -100 to 49 degrees. A tilt of 11 or more moves the puff
	        // 1000 px down, unless a branch below resets the offset.
	        smokeImage.setRotation(rgen.nextInt(150) - 100);
	        if (smokeImage.getRotation() > 10)
	        	smokeImage.setTranslationY(1000);
        }
        
        // pendingCount counts puffs. The branches below act only when it is 1, 2, 3 or 4; later
        // puffs keep whatever rotation and offset were set above.
        this.pendingCount += 1;
        RelativeLayout.LayoutParams lpi = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        tempi.setLayoutParams(lpi);
        RelativeLayout rl = (RelativeLayout) findViewById(R.id.animFin);
        rl.addView(tempi);
        tempi.addView(smokeImage);
        
        // On the fourth puff the child at index 1 of animFin is removed, if spent puffs have left
        // two children there, and the puff goes back to its layout position.
        if (this.pendingCount == 4 && rl.getChildCount() > 1) {
        	rl.removeViewAt(1);
    		smokeImage.setTranslationY(0);
    		Log.d("child3", "0");
        }
        // The first three puffs rise by a random amount of up to 7, 17 and 23 px respectively. For
        // example, nextInt(18) returning 12 on the second puff gives a translationY of -12, which
        // also overrides the 1000 px push.
        if (this.pendingCount == 1) { 
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
        		smokeImage.setTranslationY(-rgen.nextInt(8));
        		Log.d("child1", "-10");
            }
        }
        if (this.pendingCount == 2) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) { 
        		smokeImage.setTranslationY(-rgen.nextInt(18));
        		Log.d("child2", "-20");
            }
        }
        if (this.pendingCount == 3) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) { 
        		smokeImage.setTranslationY(-rgen.nextInt(24));
        		Log.d("child2", "-30");
            }
        }
        smokeImage.setBackgroundDrawable(smokeAnimation);
        // setVisible(false, true) restarts the drawable at its first frame before start runs it.
        smokeAnimation.setVisible(false, true);
        smokeAnimation.start();
        // The task is queued after 21 frame lengths, which is 1680 ms at the default 80 ms.
        smokeImage.postDelayed(new FnmHideImageTask(this, smokeImage), frameDuration * 21);
    }

    int pendingCount;

    /**
     * Plays one shot. With limited ammo, the count picks a branch that ejects a shell, runs the
     * recoil, plays the shot sound, vibrates, takes a round and swaps the magazine image.
     * Unlimited mode does the same without touching ammoCount. In both modes okImage swings first
     * and nextSmokeFrame closes the call.
     */
    final void fireShot() 
    {
        // okImage rotates from -20 to 0 degrees about its top centre (pivot 0.5 of its width, 0 of
        // its height) over rotateDuration, which is 70 ms normally or 280 ms in slow motion;
        // fillAfter holds the final angle.
        RotateAnimation rotation = new RotateAnimation(-20, 0, Animation.RELATIVE_TO_SELF,
            .5f, Animation.RELATIVE_TO_SELF, 0f);
        rotation.setDuration(rotateDuration);
        rotation.setFillAfter(true);
        okImage.startAnimation(rotation);
        
        // break fire leaves the whole if, which skips the empty sound and goes straight to the
        // nextSmokeFrame call at the end.
        fire:
        if (!unlimitedAmmo) {
            // one round per shot; the empty click follows once the magazine runs dry
            do {
	        // At 8 and 7, nextSmokeFrame also runs inside the branch, so those shots advance the
	        // smoke frame twice.
	        if (ammoCount == 8 && shotSoundId != 0) {
	            this.nextSmokeFrame();
		        ejectShell();
		        reloadButton.setVisibility(View.VISIBLE);
			    animateFireRecoil();
		        shotPool.play(shotSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
		        vibrateIfEnabled();
		        ammoCount = ammoCount - 1;
		        magazineImage.setImageResource(R.drawable.magnm7);
		        break fire;
	        }
	        if (ammoCount == 7 && shotSoundId != 0) {
	            this.nextSmokeFrame();
		        ejectShell();
		        reloadButton.setVisibility(View.VISIBLE);
			    animateFireRecoil();
		        shotPool.play(shotSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
		        vibrateIfEnabled();
		        ammoCount = ammoCount - 1;
		        magazineImage.setImageResource(R.drawable.magnm6);
		        break fire;
	        }
	        if (ammoCount == 6 && shotSoundId != 0) {
		        ejectShell();
			    animateFireRecoil();
		        reloadButton.setVisibility(View.VISIBLE);
		        shotPool.play(shotSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
		        vibrateIfEnabled();
		        ammoCount = ammoCount - 1;
		        magazineImage.setImageResource(R.drawable.magnm5);
		        break fire;
	        }
	        if (ammoCount == 5 && shotSoundId != 0) {
		        ejectShell();
			    animateFireRecoil();
		        reloadButton.setVisibility(View.VISIBLE);
		        shotPool.play(shotSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
		        vibrateIfEnabled();
		        ammoCount = ammoCount - 1;
		        magazineImage.setImageResource(R.drawable.magnm4);
		        break fire;
	        }
	        if (ammoCount == 4 && shotSoundId != 0) {
		        ejectShell();
			    animateFireRecoil();
		        reloadButton.setVisibility(View.VISIBLE);
		        shotPool.play(shotSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
		        magazineImage.setImageResource(R.drawable.magnm3);
		        vibrateIfEnabled();
		        ammoCount = ammoCount - 1;
		        break fire;
	        }
	        if (ammoCount == 3 && shotSoundId != 0) {
		        ejectShell();
			    animateFireRecoil();
		        reloadButton.setVisibility(View.VISIBLE);
		        shotPool.play(shotSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
		        magazineImage.setImageResource(R.drawable.magnm2);
		        vibrateIfEnabled();
		        ammoCount = ammoCount - 1;
		        break fire;
	        }
	        if (ammoCount == 2 && shotSoundId != 0) {
		        ejectShell();
			    animateFireRecoil();
		        shotPool.play(shotSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
		        magazineImage.setImageResource(R.drawable.magnm1);
		        vibrateIfEnabled();
		        reloadButton.setVisibility(View.VISIBLE);
		        ammoCount = ammoCount - 1;
		        break fire;
	        }
	        // The last round does not break out: the count becomes 0, the loop ends and the empty
	        // sound plays right after the shot. The flash views are shown here because
	        // nextSmokeFrame, called later, skips them once ammoCount is 0.
	        if (ammoCount == 1 && shotSoundId != 0) {
		        ejectShell();
			    animateFireRecoil();
		        fireImage.setVisibility(View.VISIBLE);
		        whiteImage.setVisibility(View.VISIBLE);
		        fireImage.postDelayed(new FnmHideFirstViewTask(this), 50);
		        whiteImage.postDelayed(new FnmHideSecondViewTask(this), 50);
		        shotPool.play(shotSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
		        magazineImage.setImageResource(R.drawable.reload_bon_age);
		        vibrateIfEnabled();
		        reloadButton.setVisibility(View.VISIBLE);
		        ammoCount = ammoCount - 1;
	        }
            } while (emptySoundId == 0 || ammoCount != 0);
            emptyPool.play(emptySoundId, 1.0f, 1.0f, 0, 0, 1.0f);
        } else {
		    animateFireRecoil();
	        shotPool.play(shotSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
	        vibrateIfEnabled();
	        ejectShell();
        }
        this.nextSmokeFrame();
    }

    
	/**
	 * Builds a two-part recoil on fireAnimLayout and records the shot count. fire_in kicks out
	 * over half of recoilDuration, and fire_ou eases back over recoilDuration + 150 ms. Both are
	 * recreated on each call, so nothing carries over between shots.
	 */
	private void animateFireRecoil() {
        launchCount = launchCount + 1;
        prefs = getSharedPreferences("bf", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("lus", launchCount);
        // commit writes synchronously on the calling thread, once per shot.
        editor.commit();
        AnimationSet fire_in = new AnimationSet(true);
    	AnimationSet fire_ou = new AnimationSet(true);
        // fire_in tilts the layout by 1 degree about a pivot one width right and two heights down,
        // while shifting it 10 px right. At the default 160 ms, each part lasts 80 ms.
        RotateAnimation fr = new RotateAnimation(0f, 1.0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 2f);
        TranslateAnimation trr= new TranslateAnimation(0.0f, 10.0f, 0.0f, 0.0f);
        trr.setDuration(recoilDuration / 2);
        fr.setDuration(recoilDuration / 2);
        fire_in.addAnimation(fr);
        fire_in.addAnimation(trr);
        fire_in.setFillAfter(false);
        fire_in.setFillBefore(true);
        // fire_ou undoes the same tilt and shift over recoilDuration + 150, which is 310 ms
        // normally and 790 ms in slow motion.
        RotateAnimation fr1 = new RotateAnimation(1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF,2f);
        TranslateAnimation trr1= new TranslateAnimation(10.0f, 0.0f, 0.0f, 0.0f);
        trr1.setDuration(recoilDuration + 150);
        fr1.setDuration(recoilDuration + 150);
        fire_ou.addAnimation(fr1);
        fire_ou.addAnimation(trr1);
        fire_ou.setFillAfter(false);
        fire_ou.setFillBefore(true);
        // recoilAtRest chooses between the two-part kick, whose listener is handed fire_ou, and the
        // return half alone plus a smoke puff.
        if (recoilAtRest) {
        	fireAnimLayout.startAnimation(fire_in);
        } else {
        	fireAnimLayout.startAnimation(fire_ou);
        	spawnSmoke();
        }
        fire_in.setAnimationListener(new FnmSetAnimationListener(this, fire_ou));
        fire_ou.setAnimationListener(new FnmFlagAnimationListener(this));
    }
	/**
	 * Besides adding a shell, briefly lights the camera torch when torchEnabled is true and a
	 * camera is open. The shell starts at the geometry cached by onWindowFocusChanged and flies on
	 * three combined random animations.
	 */
	private void ejectShell() { 

        if (torchEnabled && camera != null) {
		    cameraParams = camera.getParameters();
		    cameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
		    camera.setParameters(cameraParams);
		    // The torch mode is applied through startPreview. FnmFlashOffTask is queued flashDelay
		    // (40) ms later on a Handler of the calling thread.
		    camera.startPreview();
		    Handler h3 = new Handler();
		    h3.postDelayed(new FnmFlashOffTask(this), flashDelay);
        }
		
		
		Random rgen = new Random();  // Random number generator
		
		final ImageView shellImage = new ImageView(this);
		RelativeLayout.LayoutParams shelParams = new RelativeLayout.LayoutParams(
				shellWidth, shellHeight);
		shelParams.leftMargin = shellLeftMargin;
		shelParams.topMargin = shellTopMargin;
		shellImage.setLayoutParams(shelParams);
		shellImage.setImageResource(R.drawable.mgm_shell);
		RelativeLayout rl = (RelativeLayout) findViewById(R.id.caura_lay);
		// Once caura_lay holds more than two children, each new shell first removes the child at
		// index 0, so the count stops growing.
		if (rl.getChildCount() > 2) {
			rl.removeViewAt(0);
		}
		rl.addView(shellImage);

		shellAnimSet = new AnimationSet(true);

		// Uses absolute pixels scaled by density: the shell moves right by a random 0 to 119 dp
		// and up by 30 to 179 dp over half of shellDuration. For example, density 2 with draws of
		// 50 and 70 ends at x 100 px, y -200 px.
		shellTranslateUp = new TranslateAnimation(TranslateAnimation.ABSOLUTE,
				0 * density, TranslateAnimation.ABSOLUTE, rgen.nextInt(120)
						* density, TranslateAnimation.ABSOLUTE, 0,
				TranslateAnimation.ABSOLUTE, -1
						* (rgen.nextInt(150) + 30) * density);
		shellTranslateUp.setDuration(shellDuration/2);

		// Relative to the parent, the shell drifts right by 0.2 to 0.7 of the parent's width and
		// down by one to two parent heights. It starts after shellStartDelay and lasts
		// shellDuration, and within the set its offsets add to the upward move above.
		shellTranslateDiag = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
				TranslateAnimation.RELATIVE_TO_PARENT,
				(.2f + rgen.nextFloat() / 2), TranslateAnimation.RELATIVE_TO_PARENT, 0f,
				TranslateAnimation.RELATIVE_TO_PARENT,
				(1f + rgen.nextFloat()));

		
		// Rotating from 2 to 1460 degrees about the centre is just over four turns per cycle,
		// repeated five more times. The random negative start offset, from 0 to 549 ms, differs
		// for each shell.
		shellSpin = new RotateAnimation(2f, 1460f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		shellSpin.setDuration(spinDuration);
		shellSpin.setRepeatMode(RotateAnimation.RESTART);
		shellSpin.setStartOffset(-rgen.nextInt(550));
		shellSpin.setRepeatCount(5);
		
		shellTranslateDiag.setStartOffset(shellStartDelay);
		shellTranslateDiag.setDuration(shellDuration);
		
		shellAnimSet.addAnimation(shellSpin);
		shellAnimSet.addAnimation(shellTranslateDiag);
		shellAnimSet.addAnimation(shellTranslateUp);
		// One accelerate-decelerate interpolator is applied across the set, and fillAfter leaves
		// the shell where it lands.
		shellAnimSet.setInterpolator(new AccelerateDecelerateInterpolator());
		shellAnimSet.setFillAfter(true);

		shellImage.startAnimation(shellAnimSet);
    }
	/**
	 * With the menu open, back only closes it. With the menu closed, mainLayout is emptied if it
	 * holds more than five children, and then the activity handles back as usual.
	 */
	@Override
	public void onBackPressed() {
		if(!slideMenu.isOpen())
	    {
			for (int i=0; i<20;++i)
			{
				while (mainLayout.getChildCount() > 5)
				{
					mainLayout. removeAllViews();
				}
			}
		super.onBackPressed();     
	    }
	else
	{
		slideMenu.toggle();
	}
	}
	/**
	 * Routes every click registered in onCreate. Menu buttons come in pairs that each set one flag
	 * and swap both images so the chosen option looks selected; fire and reload change ammoCount.
	 */
	@Override
	public void onClick(View v)
	{
        switch (v.getId())
        {
        // mainLayout is made clickable only when the toggle button opens the menu, so a tap on it
        // closes the menu and turns its clicks off again.
        case R.id.rel_main:
        	if (slideMenu.isOpen())
        		slideMenu.toggle();
        	mainLayout.setClickable(false);
        	break;
		// Unlimited mode also refills: ammoCount goes back to 8, the magazine image shows full and
		// the reload button is hidden.
		case R.id.b1:
			unlimitedAmmo = true;
			limitedAmmoButton.setImageResource(R.drawable.limited_amo_false);
			unlimitedAmmoButton.setImageResource(R.drawable.unlimited_ao);
			reloadButton.setVisibility(View.INVISIBLE);
			magazineImage.setImageResource(R.drawable.magnm8);
			ammoCount=8;
			break;
		// Limited mode keeps the current ammoCount, so after unlimited play it resumes from 8.
		case R.id.bd1:
			unlimitedAmmo = false;
			limitedAmmoButton.setImageResource(R.drawable.limited_amo);
			unlimitedAmmoButton.setImageResource(R.drawable.unlimited_ammo_fal);
			break;
		// b2 and bd2 only switch torchEnabled, which ejectShell reads on the next shot.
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
		// Slow motion makes the spin, recoil and okImage rotation take four times as long. Shell
		// flight goes from 700 to 3600 ms, its start delay from 300 to 900 ms, and vibration
		// doubles to 150 ms. frameDuration stays at 80, so the smoke keeps its pace.
		case R.id.b3:
	        spinDuration = 4400;
	        shellDuration = 3600;
	        recoilDuration = 640;
	        rotateDuration = 280;
	        vibrateDuration = 150;
	        frameDuration = 80;
	        shellStartDelay = 900;
			normalMotionButton.setImageResource(R.drawable.motion_nol_motion_false);
			slowMotionButton.setImageResource(R.drawable.motion_slow_mo2);
			break;
		// Restores the same timings that onCreate sets.
		case R.id.bd3:
			slowMotion = false;
	        spinDuration = 1100;
	        shellDuration = 700;
	        recoilDuration = 160;
	        rotateDuration = 70;
	        vibrateDuration = 75;
	        shellStartDelay = 300;
	        frameDuration = 80;
			normalMotionButton.setImageResource(R.drawable.motion_nol_motion2);
			slowMotionButton.setImageResource(R.drawable.motion_slow_mon_false);
			break;
		case R.id.bu4:
        	vibrateOn = false;
			vibrateOnButton.setImageResource(R.drawable.vibrate_on_fal);
			vibrateOffButton.setImageResource(R.drawable.vibrate_offv);
			break;
		case R.id.b4:
        	vibrateOn = true;
			vibrateOnButton.setImageResource(R.drawable.vibrate_onv);
			vibrateOffButton.setImageResource(R.drawable.vibrate_off_fla);
			break;
		// bu5 and b5 switch smokeEnabled, which gates spawnSmoke.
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
		case R.id.reload:
			// loads one round per tap; a full magazine falls through to the empty sound
			reload: {
			do {
				// Each branch adds one round and shows the image for the new count; reaching 6, 7
				// or 8 also hides the reload button.
				if (ammoCount == 0 && magazineSoundId != 0) {
		        	magazineImage.setImageResource(R.drawable.magnm1);
		            magazinePool.play(magazineSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
			        ammoCount += 1;
			        break reload;
				}
				if (ammoCount == 1 && magazineSoundId != 0) {
		        	magazineImage.setImageResource(R.drawable.magnm2);
		            magazinePool.play(magazineSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
			        ammoCount += 1;
			        break reload;
				}
				if (ammoCount == 2 && magazineSoundId != 0) {
		        	magazineImage.setImageResource(R.drawable.magnm3);
		            magazinePool.play(magazineSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
			        ammoCount += 1;
			        break reload;
				}
				if (ammoCount == 3 && magazineSoundId != 0) {
		        	magazineImage.setImageResource(R.drawable.magnm4);
		            magazinePool.play(magazineSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
			        ammoCount += 1;
			        break reload;
				}
				if (ammoCount == 4 && magazineSoundId != 0) {
		        	magazineImage.setImageResource(R.drawable.magnm5);
		            magazinePool.play(magazineSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
			        ammoCount += 1;
			        break reload;
				}
				if (ammoCount == 5 && magazineSoundId != 0) {
		        	magazineImage.setImageResource(R.drawable.magnm6);
		            magazinePool.play(magazineSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
			        ammoCount += 1;
			        reloadButton.setVisibility(View.INVISIBLE);
			        break reload;
				}
				if (ammoCount == 6 && magazineSoundId != 0) {
		        	magazineImage.setImageResource(R.drawable.magnm7);
		            magazinePool.play(magazineSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
			        ammoCount += 1;
			        reloadButton.setVisibility(View.INVISIBLE);
			        break reload;
				}
				if (ammoCount == 7 && magazineSoundId != 0) {
		        	magazineImage.setImageResource(R.drawable.magnm8);
		            magazinePool.play(magazineSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
			        ammoCount += 1;
			        reloadButton.setVisibility(View.INVISIBLE);
			        break reload;
				}
			} while (emptySoundId == 8);
			emptyPool.play(emptySoundId, 1.0f, 1.0f, 0, 0, 1.0f);
			}
    	break;
		// Opening the menu through this button makes mainLayout clickable, so a tap outside the
		// menu can close it.
		case R.id.bnuttonTgle:
        	slideMenu.toggle();
    		mainLayout.setClickable(true);
			break;
		// While the menu is open, a tap on the gun only closes it and no shot is fired.
		case R.id.imageGun:
        	if (slideMenu.isOpen())
        	{
        		slideMenu.toggle();
        		mainLayout.setClickable(false);
        	    break;
        	}
        	fireShot();
			break;
        default:
            break;
        }
    }

	ImageButton reloadButton;
	
	/**
	 * Inflates the layout, starts the banner ad and restores the persisted shot count. It then
	 * looks up and wires every view, applies the normal-motion defaults, loads the sounds and sets
	 * up the shake detector. Nothing is sized here; onWindowFocusChanged does that once the views
	 * are measured.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fnvm);
		
	    String adUnitId = "ca-app-pub-0000000000000000/0000000000";
		adLayout = (LinearLayout) findViewById (R.id.ad_rel);
		adView = new AdView(this);
		adView.setAdSize (AdSize.SMART_BANNER);
		adView.setAdUnitId (adUnitId);
		// The request adds the emulator as a test device.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		adView.loadAd (adRequest);
		adLayout.addView (adView);
 
        prefs = getSharedPreferences("bf", MODE_PRIVATE);
        prefs.getInt("lus", 0);
        launchCount = prefs.getInt("lus",0);
        this.torchEnabled = false;
		// The volume keys then control the music stream, which every SoundPool here plays on.
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        density = getResources().getDisplayMetrics().density;
        menuScroll = (ScrollView) findViewById(R.id.scrlmenu);
        fireAnimLayout = (RelativeLayout) findViewById(R.id.fr_an);
        fireImage=(ImageView) findViewById(R.id.fire_iamge);
        fireAnimLayout = (RelativeLayout) findViewById(R.id.fr_an);
        findViewById(R.id.animFin);
        mainLayout = (RelativeLayout) findViewById(R.id.rel_main);
        slideMenu = (SLD) findViewById(R.id.slide);
        findViewById(R.id.tab);
        findViewById(R.id.tab3);
        toggleButton = (ImageButton) findViewById(R.id.bnuttonTgle);
        whiteImage = (ImageView) findViewById(R.id.whiteImage);
        shellParentLayout = (RelativeLayout) findViewById(R.id.zsd);
        ammoFont = Typeface.createFromAsset(getAssets(), "fonts/amuro.otf");
        textOne = (TextView) findViewById(R.id.t1);
        textTwo = (TextView) findViewById(R.id.t2);
        textThree = (TextView) findViewById(R.id.t3);
        textFive = (TextView) findViewById(R.id.t5);
        textSix = (TextView) findViewById(R.id.t6);
        unlimitedAmmoButton = (ImageButton) findViewById(R.id.b1);
        torchOffButton = (ImageButton) findViewById(R.id.b2);
        slowMotionButton = (ImageButton) findViewById(R.id.b3);
        vibrateOffButton = (ImageButton) findViewById(R.id.bu4);
        smokeOffButton = (ImageButton) findViewById(R.id.bu5);
        this.refillCount = 2;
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
		
		
		
		mainLayout.setClickable(false);
		textOne.setTextColor(getResources().getColor(R.color.nn_col));
		textTwo.setTextColor(getResources().getColor(R.color.nn_col));
		textThree.setTextColor(getResources().getColor(R.color.nn_col));
		textFive.setTextColor(getResources().getColor(R.color.nn_col));
		textSix.setTextColor(getResources().getColor(R.color.nn_col));
		textOne.setTypeface(ammoFont);
		textTwo.setTypeface(ammoFont);
		textThree.setTypeface(ammoFont);
		textFive.setTypeface(ammoFont);
		textSix.setTypeface(ammoFont);
        // These are the same values bd3 applies, so normal motion is the starting state.
        spinDuration = 1100;
        shellDuration = 700;
        recoilDuration = 160;
        rotateDuration = 70;
        vibrateDuration = 75;
        frameDuration = 80;
        shellStartDelay = 300;
        smokeEnabled = true;
        unlimitedAmmo = false;
        animationsRunning = false;
        vibrateOn = true;
        shotPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
        emptyPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
        reloadPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
        // magazinePool is limited to one active stream; the other pools allow two.
        magazinePool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        repeatPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
        shotSoundId = shotPool.load(this, R.raw.mauser2, 1);
        emptySoundId = emptyPool.load(this, R.raw.empty, 1);
        this.reloadSoundId = reloadPool.load(this, R.raw.reload, 1);
        magazinePool.load(this, R.raw.in_magazin, 1);
        repeatPool.load(this, R.raw.repertir1, 1);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        getSystemService(Context.AUDIO_SERVICE);
        // The magazine starts full at 8, so the reload button starts hidden.
        reloadButton.setVisibility(View.INVISIBLE);
        magazineImage.setImageResource(R.drawable.magnm8);
        magazineImage.setScaleType(ImageView.ScaleType.FIT_XY);
		magazineImage.setOnClickListener(new FnmMagazineClickListener(this));
		
		
		// Listening is started in onResume and stopped in onPause.
		shakeDetector = new ShakeDetector(this);
		shakeDetector.setShakeListener(new FnmShakeListener(this));
		
		// The initial images show limited ammo and torch off as selected, matching unlimitedAmmo
		// and torchEnabled both being false.
		limitedAmmoButton.setImageResource(R.drawable.limited_amo);
		unlimitedAmmoButton.setImageResource(R.drawable.unlimited_ammo_fal);
		torchOnButton.setImageResource(R.drawable.auto_reload_on_fal);
		torchOffButton.setImageResource(R.drawable.auto_reload_ov);
	}
	/**
	 * Frees all five sound pools and the ad view.
	 */
	@Override
	protected void onDestroy() {
		shotPool.release();
		emptyPool.release();
		reloadPool.release();
		magazinePool.release();
		repeatPool.release();
		
        if (adView != null) {
           adView.destroy();
        }
         
		super.onDestroy();
	}
	/**
	 * The menu key toggles the slide menu and is consumed; other keys go to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:
        	slideMenu.toggle();
        	return true;
		default:
			return super.onKeyDown(keyCode, event);
		}
	}
	
    /**
     * Pauses three of the pools, the shake detector and the ad, and releases the camera, which
     * frees it for other apps. Nulling it makes ejectShell skip the torch and lets onResume reopen
     * it.
     */
    @Override
    protected void onPause() {
        shotPool.autoPause();
        emptyPool.autoPause();
        reloadPool.autoPause();
        shakeDetector.stopListening();
        if (adView != null) {
        	adView.pause();
        }
        super.onPause();
        if (camera != null) {
            camera.release();
            camera=null;
        }
    }
    /**
     * Mirrors onPause and reopens the camera when none is held.
     */
    @Override
    protected void onResume() {
        shotPool.autoResume();
        emptyPool.autoResume();
        shakeDetector.startListening();
        reloadPool.autoResume();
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
	 * Trims gunLayout back to five children by removing the child at index 5 until no more than
	 * five remain.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		for (int i=0; i<20;++i)
		{
			while (gunLayout.getChildCount() > 5)
			{
				gunLayout.removeViewAt(i + 5);
			}
		}
		}
		
 /**
  * Runs on every focus change and reads measured sizes, which are 0 before the first layout pass.
  * It sizes views as fractions of gunImage, gunLayout, mainLayout and shellParentLayout, and
  * caches the shell and smoke geometry used by ejectShell and spawnSmoke.
  */
 @Override
public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        int heightpixel = getResources().getDisplayMetrics().heightPixels;
        
        float gunImageX = gunImage.getMeasuredWidth();
        float gunImageY = gunImage.getMeasuredHeight();
        float gunLayoutX = gunLayout.getMeasuredWidth();
        
        // adLayout holds only the ad view at first. With an active connection, a bar 1.5% of
        // gunLayout's width tall is added, which raises the count to 2 so later calls skip this
        // step; without a connection the check repeats on the next focus change. For example, a
        // gunLayoutX of 1000 gives a 15 px bar.
        if (adLayout.getChildCount() < 2){
        	ImageView forBar = new ImageView(this);
        	forBar.setBackgroundResource(R.drawable.forbar);
        	forBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (gunLayoutX*0.01509965f)));
        	forBar.setScaleType(ImageView.ScaleType.FIT_XY);
        	adLayout.setOrientation(LinearLayout.VERTICAL);
		final ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		final NetworkInfo ni =  manager.getActiveNetworkInfo();
		final boolean connected = ni != null && ni.isConnected();
		if (connected != false) {
        	adLayout.addView(forBar);
		}
        }
        // Top margins add half the gap between the screen height and the view's height. For
        // example, heightpixel 1080 and gunImageY 600 give 240 + 272.98 - 1, stored as 511.
        RelativeLayout.LayoutParams okImParams = new RelativeLayout.LayoutParams( (int) (gunImageX*0.01160364F), (int) (gunImageY*0.0911695F));
        okImParams.leftMargin=(int) (gunImageX*0.6770819F);
        okImParams.topMargin=(int) (((heightpixel-gunImageY)/2+gunImageY*0.4549627F-1));
        okImage.setLayoutParams(okImParams);
        
        
        float mainLayout1x = mainLayout.getMeasuredWidth();
        float mainLayout1y = mainLayout.getMeasuredHeight();
        float motionLayoutX=mainLayout.getMeasuredWidth();
        float motionLayoutY=mainLayout.getMeasuredHeight();
        float shellPlorentLayoutX = shellParentLayout.getMeasuredWidth();
        float shellPlorentLayoutY = shellParentLayout.getMeasuredHeight();
        float menuScroolX = mainLayout.getMeasuredWidth();
        // The menu scroll view takes half of mainLayout's width at full height.
        FrameLayout.LayoutParams menuScolParams = new FrameLayout.LayoutParams( (int)(menuScroolX*0.50000364f),FrameLayout.LayoutParams.MATCH_PARENT);
        menuScroll.setLayoutParams(menuScolParams);
        
        RelativeLayout.LayoutParams magazineLayoutParams = new RelativeLayout.LayoutParams((int)(mainLayout1x*0.21260364f),(int)(mainLayout1y*0.1711695f));
        magazineLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        magazineLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        magazineImage.setLayoutParams(magazineLayoutParams);
        
        // Menu buttons are 91% of mainLayout's width and 14% of its height, stacked by id with
        // BELOW rules.
        RelativeLayout.LayoutParams b1Params = new RelativeLayout.LayoutParams((int)(mainLayout1x*0.9126036f),(int)(mainLayout1y*0.1411695f));
        limitedAmmoButton.setLayoutParams(b1Params);
        
        RelativeLayout.LayoutParams b2Params = new RelativeLayout.LayoutParams((int)(mainLayout1x*0.9126036f),(int)(mainLayout1y*0.1411695f));
        b2Params.addRule(RelativeLayout.BELOW, R.id.b1);
        b2Params.topMargin=(int) (((heightpixel-mainLayout1y)/2+mainLayout1y*0.0119627F-1));
        torchOnButton.setLayoutParams(b2Params);
        
        RelativeLayout.LayoutParams b3Params = new RelativeLayout.LayoutParams((int)(mainLayout1x*0.9126036f),(int)(mainLayout1y*0.1411695f));
		b3Params.addRule(RelativeLayout.BELOW, R.id.b2);
        b3Params.topMargin=(int) (((heightpixel-mainLayout1y)/2+mainLayout1y*0.0079627F-1));
		normalMotionButton.setLayoutParams(b3Params);
		
		RelativeLayout.LayoutParams bu4Params = new RelativeLayout.LayoutParams((int)(mainLayout1x*0.9126036f),(int)(mainLayout1y*0.1411695f));
		bu4Params.addRule(RelativeLayout.BELOW, R.id.b3);
        bu4Params.topMargin=(int) (((heightpixel-mainLayout1y)/2+mainLayout1y*0.0079627F-1));
		vibrateOnButton.setLayoutParams(bu4Params);
		
		RelativeLayout.LayoutParams bu5Params = new RelativeLayout.LayoutParams((int)(mainLayout1x*0.9126036f),(int)(mainLayout1y*0.1411695f));
		bu5Params.addRule(RelativeLayout.BELOW, R.id.bu4);
        bu5Params.topMargin=(int) (((heightpixel-mainLayout1y)/2+mainLayout1y*0.0079627F-1));
		smokeOnButton.setLayoutParams(bu5Params);
		
		RelativeLayout.LayoutParams bd1Params = new RelativeLayout.LayoutParams((int)(mainLayout1x*0.9126036f),(int)(mainLayout1y*0.1411695f));
		bd1Params.addRule(RelativeLayout.BELOW, R.id.bd1);
        bd1Params.topMargin=(int) (((heightpixel-mainLayout1y)/2+mainLayout1y*0.0079627F-1));
		unlimitedAmmoButton.setLayoutParams(bd1Params);
		
		RelativeLayout.LayoutParams bd2Params = new RelativeLayout.LayoutParams((int)(mainLayout1x*0.9126036f),(int)(mainLayout1y*0.1411695f));
		bd2Params.addRule(RelativeLayout.BELOW, R.id.bd2);
        bd2Params.topMargin=(int) (((heightpixel-mainLayout1y)/2+mainLayout1y*0.0079627F-1));
		torchOffButton.setLayoutParams(bd2Params);
		
		RelativeLayout.LayoutParams bd3Params = new RelativeLayout.LayoutParams((int)(mainLayout1x*0.9126036f),(int)(mainLayout1y*0.1411695f));
		bd3Params.addRule(RelativeLayout.BELOW, R.id.bd3);
        bd3Params.topMargin=(int) (((heightpixel-mainLayout1y)/2+mainLayout1y*0.0079627F-1));
		slowMotionButton.setLayoutParams(bd3Params);
		
		RelativeLayout.LayoutParams bd4Params = new RelativeLayout.LayoutParams((int)(mainLayout1x*0.9126036f),(int)(mainLayout1y*0.1411695f));
		bd4Params.addRule(RelativeLayout.BELOW, R.id.b4);
        bd4Params.topMargin=(int) (((heightpixel-mainLayout1y)/2+mainLayout1y*0.0079627F-1));
		vibrateOffButton.setLayoutParams(bd4Params);
		
		RelativeLayout.LayoutParams bd5Params = new RelativeLayout.LayoutParams((int)(mainLayout1x*0.9126036f),(int)(mainLayout1y*0.1411695f));
		bd5Params.addRule(RelativeLayout.BELOW, R.id.b5);
        bd5Params.topMargin=(int) (((heightpixel-mainLayout1y)/2+mainLayout1y*0.0079627F-1));
		smokeOffButton.setLayoutParams(bd5Params);
		
		
        RelativeLayout.LayoutParams t1Params = new RelativeLayout.LayoutParams((int)(motionLayoutX*0.99260366f),(int)(motionLayoutY*0.2011695f));
        textOne.setLayoutParams(t1Params);
        
        RelativeLayout.LayoutParams t2Params = new RelativeLayout.LayoutParams((int)(motionLayoutX*0.99260366f),(int)(motionLayoutY*0.2011695f));
        t2Params.addRule(RelativeLayout.BELOW, R.id.t1);
        t2Params.topMargin=(int) (((heightpixel-motionLayoutY)/2+motionLayoutY*0.0679627F-1));
        textTwo.setLayoutParams(t2Params);
        
        RelativeLayout.LayoutParams t3Params = new RelativeLayout.LayoutParams((int)(motionLayoutX*0.99260366f),(int)(motionLayoutY*0.2011695f));
        t3Params.addRule(RelativeLayout.BELOW, R.id.t2);
        t3Params.topMargin=(int) (((heightpixel-motionLayoutY)/2+motionLayoutY*0.0679627F-1));
        textThree.setLayoutParams(t3Params);
        
        RelativeLayout.LayoutParams t5Params = new RelativeLayout.LayoutParams((int)(motionLayoutX*0.99260366f),(int)(motionLayoutY*0.2011695f));
        t5Params.addRule(RelativeLayout.BELOW, R.id.t3);
        t5Params.topMargin=(int) (((heightpixel-motionLayoutY)/2+motionLayoutY*0.0979627F-1));
        textFive.setLayoutParams(t5Params);
        
        RelativeLayout.LayoutParams t6Params = new RelativeLayout.LayoutParams((int)(motionLayoutX*0.99260366f),(int)(motionLayoutY*0.2011695f));
        t6Params.addRule(RelativeLayout.BELOW, R.id.t5);
        t6Params.topMargin=(int) (((heightpixel-motionLayoutY)/2+motionLayoutY*0.0879627F-1));
        textSix.setLayoutParams(t6Params);
        
      // Text size in sp is width / 80 above 1300 px and width / 40 otherwise, and width / 25 at
      // 680 px or less, where the last check overrides the middle one. For example, 1440 gives 18,
      // 1000 gives 25 and 600 gives 24.
      if (mainLayout1x > 1300) {
    	  textOne.setTextSize(1.0f*motionLayoutX/80);
          textTwo.setTextSize(1.0f*motionLayoutX/80);
          textThree.setTextSize(1.0f*motionLayoutX/80);
          textFive.setTextSize(1.0f*motionLayoutX/80);
          textSix.setTextSize(1.0f*motionLayoutX/80);
      } else {
    	  textOne.setTextSize(1.0f*motionLayoutX/40);
          textTwo.setTextSize(1.0f*motionLayoutX/40);
          textThree.setTextSize(1.0f*motionLayoutX/40);
          textFive.setTextSize(1.0f*motionLayoutX/40);
          textSix.setTextSize(1.0f*motionLayoutX/40);
      }
      if (mainLayout1x <= 680) {
    	  textOne.setTextSize(1.0f*motionLayoutX/25);
          textTwo.setTextSize(1.0f*motionLayoutX/25);
          textThree.setTextSize(1.0f*motionLayoutX/25);
          textFive.setTextSize(1.0f*motionLayoutX/25);
          textSix.setTextSize(1.0f*motionLayoutX/25);
      }
        
        RelativeLayout.LayoutParams bu1Params = new RelativeLayout.LayoutParams( (int)(motionLayoutX*0.13236365f),(int)(motionLayoutY*0.20236364f));
        bu1Params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        toggleButton.setLayoutParams(bu1Params); 
        
        // fireImage is placed on the gun image using the same half-gap offset.
        RelativeLayout.LayoutParams corpusParams = new RelativeLayout.LayoutParams((int) (gunImageX*0.04990364F),( int) (gunImageY*0.1531695F));
        corpusParams.topMargin=(int) (((heightpixel-gunImageY)/2+gunImageY*0.1570627F-1));
        corpusParams.leftMargin=(int)(gunImageX*0.0500819F);
        fireImage.setLayoutParams(corpusParams);
        
        // Smoke geometry scales with shellParentLayout and shell geometry with gunImage. For
        // example, a gunImageX of 1000 gives shells 75 px wide with a left margin of 557.
        smokeWidth = (int)(shellPlorentLayoutX*0.09410364F);
        smokeHeight = (int)(shellPlorentLayoutY*0.2000819F);
        smokeLeftMargin = (int)(shellPlorentLayoutX*0.0150819F);
        smokeTopMargin = (int) (((heightpixel-shellPlorentLayoutY)/2+shellPlorentLayoutY*0.3200627F-1));
        shellWidth = (int)(gunImageX*0.07500909F); 
        shellHeight = (int)(gunImageY*0.09205932F);
        shellLeftMargin = (int)(gunImageX*0.557273F);
        shellTopMargin=(int) (((heightpixel-gunImageY)/2+gunImageY*0.2450509F-1));
        }
        
}
