/*
 * Runs a shotgun simulator screen. A tap on the gun image calls fire(), which plays the shot
 * sound, recoils the gun layout, throws a spinning shell view and flashes the muzzle sprite, and
 * also the camera torch when that option is on. In counting mode shellsLoaded falls from 7 to 0
 * with a matching magazine image, and the reload button adds shells back one per tap. The menu's
 * paired on/off buttons rewrite the shared flags and timing fields that fire() and its helpers
 * read on every shot. onWindowFocusChanged places the views from their measured sizes and stores
 * the shell geometry the animations use; until it runs, thrown shells have zero size. The
 * lifecycle callbacks pause and release the sound pools, the ad banner, the shake detector and the
 * camera.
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
 * Registers itself in onCreate as the click listener for every menu button, the gun image, the
 * lights button, the reload button and the main layout, so onClick dispatches on the view id.
 */
public class Mos extends Activity implements View.OnClickListener {

    private Button lightsButton;

    private ImageView gunImage;
    ImageView whiteImage;
    ImageButton reloadButton;

    private Typeface font;

    private TextView label1;
    private TextView label2;
    private TextView label3;
    private TextView label5;
    private TextView label6;
    private RelativeLayout shotLayout;
    private ScrollView menuScroll;
    private AdView adView;
    private LinearLayout adContainer;

    ImageView magazineImage;
    /**
     * Pixels per dp, read in onCreate. It scales the random shell throw distances in
     * showEjectedShell.
     */
    private float density;

    private SLD slider;
    private RelativeLayout mainLayout;
    private RelativeLayout gunLayout;
    private ImageButton toggleButton;
    private ImageButton limitedAmmoButton;
    private ImageButton unlimitedAmmoButton;
    private ImageButton torchOnButton;
    private ImageButton torchOffButton;
    private ImageButton normalMotionButton;
    private ImageButton slowMotionButton;
    private ImageButton vibrateOnButton;
    private ImageButton vibrateOffButton;
    private ImageButton smokeOnButton;
    private ImageButton smokeOffButton;
    /**
     * Timing fields in milliseconds. onCreate sets the normal values, and the bd3 and b3 menu
     * buttons switch between the normal and slow sets, e.g. recoilMs 160 versus 640.
     */
    private int spinMs;
    private int slideMs;
    private int recoilMs;
    private int vibrateMs;
    private int rotateMs;

    private int frameMs;
    /**
     * Geometry of the thrown shell view. It is computed in onWindowFocusChanged from the gun image
     * size and stays 0 until that callback runs.
     */
    private int shellLeftMargin;
    private int shellTopMargin;
    private int shellWidth;
    private int shellHeight;
    private ImageView okImage;
    private AnimationSet shellAnimSet;
    private TranslateAnimation translateAnim;
    private TranslateAnimation slideAnim;
    private RotateAnimation spinAnim;
    private int startOffsetMs;
    boolean refillPending;
    /**
     * Geometry for the frame-animation views built in spawnShells. It is computed in
     * onWindowFocusChanged from the shot layout size.
     */
    private int animWidth;
    private int animHeight;
    private int animLeftMargin;
    private int animTopMargin;

    private SoundPool fireSoundPool;
    /**
     * The initial 1 is replaced by the id that load() returns in onCreate. fire() checks
     * fireSoundId and emptySoundId against 0 before relying on them.
     */
    private int fireSoundId = 1;
    private SoundPool repeatSoundPool;
    private SoundPool emptySoundPool;
    private int emptySoundId = 1;
    int shotSoundId = 1;
    SoundPool shotSoundPool;
    /**
     * Shells in the magazine, from 0 to 7. Counting mode fires only while this is 1 or more, and
     * each reload tap adds one.
     */
    int shellsLoaded = 7;
    private int reloadSoundId = 1;
    private SoundPool reloadSoundPool;
    private SoundPool toggleSoundPool;
    private int toggleSoundId;
    private boolean lightsOn = true;
    private boolean vibrateEnabled;
    private boolean slowMotionOn;
    private boolean smokeEnabled;
    private boolean ammoLimited;
    private boolean extraOption;
    private Vibrator vibrator;

    RelativeLayout fireAnimLayout;
    ImageView fireImage;
    /**
     * Nine entries, three drawables repeated three times each, so nextFireFrame shows each
     * drawable for three consecutive calls before moving on.
     */
    private static final int[] fireFrames = {R.drawable.gnf1, R.drawable.gnf1, R.drawable.gnf1, R.drawable.gnf2, R.drawable.gnf2, R.drawable.gnf2, R.drawable.gnf3, R.drawable.gnf3, R.drawable.gnf3};
    private int frameIndex=0;

    private ShakeDetector shakeDetector;

    boolean recoilAtRest;


    android.hardware.Camera camera = null;
    Camera.Parameters cameraParams;
    private boolean torchEnabled;
    private AnimationDrawable shellAnimation;
    /**
     * Counts the spawnShells calls that pass the smokeEnabled check. Only the values 1 to 4 change
     * where the new view is placed.
     */
    int shellCounter;
    boolean returnStarted = true;
    int refillCount;
    int reloadStreamId;

    private SharedPreferences prefs;
    /**
     * Static, so the value outlives a single activity instance. onCreate restores it from the "bf"
     * preferences key "lus", and playRecoilAnimation writes it back after each increment.
     */
    private static int usageCount;
    /**
     * How long the torch stays on after a shot before MosFlashOffTask runs.
     */
    private static int torchDelayMs =40;

    /**
     * Builds a one-shot 22-frame shell animation in a new view under R.id.animFin. Does nothing
     * unless smokeEnabled is true. setRotation and setTranslationY need API 11, hence the SDK
     * checks.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    final void spawnShells() {
        // With smokeEnabled false the whole method is skipped, so shellCounter does not advance
        // either.
        if (this.smokeEnabled) {
            // A new drawable on each call gives every spawned view its own animation, so views
            // from earlier shots keep playing independently.
            this.shellAnimation = new AnimationDrawable();
            this.shellAnimation.setOneShot(true);
            // Frames are added in falling resource order, each frameMs long. With frameMs 80 the
            // 22 frames take 1760 ms.
            this.shellAnimation.addFrame( getResources().getDrawable(R.drawable.fram37), this.frameMs);
            this.shellAnimation.addFrame( getResources().getDrawable(R.drawable.fram36), this.frameMs);
            this.shellAnimation.addFrame( getResources().getDrawable(R.drawable.fram35), this.frameMs);
            this.shellAnimation.addFrame( getResources().getDrawable(R.drawable.frame34), this.frameMs);
            this.shellAnimation.addFrame( getResources().getDrawable(R.drawable.fram33), this.frameMs);
            this.shellAnimation.addFrame( getResources().getDrawable(R.drawable.fram32), this.frameMs);
            this.shellAnimation.addFrame( getResources().getDrawable(R.drawable.fram31), this.frameMs);
            this.shellAnimation.addFrame( getResources().getDrawable(R.drawable.fram30), this.frameMs);
            this.shellAnimation.addFrame( getResources().getDrawable(R.drawable.fram29), this.frameMs);
            this.shellAnimation.addFrame( getResources().getDrawable(R.drawable.fram28), this.frameMs);
            this.shellAnimation.addFrame( getResources().getDrawable(R.drawable.fram27), this.frameMs);
            this.shellAnimation.addFrame( getResources().getDrawable(R.drawable.fram26), this.frameMs);
            this.shellAnimation.addFrame( getResources().getDrawable(R.drawable.fram25), this.frameMs);
            this.shellAnimation.addFrame( getResources().getDrawable(R.drawable.fram24), this.frameMs);
            this.shellAnimation.addFrame( getResources().getDrawable(R.drawable.fram23), this.frameMs);
            this.shellAnimation.addFrame( getResources().getDrawable(R.drawable.fram22), this.frameMs);
            this.shellAnimation.addFrame( getResources().getDrawable(R.drawable.fram21), this.frameMs);
            this.shellAnimation.addFrame( getResources().getDrawable(R.drawable.fram20), this.frameMs);
            this.shellAnimation.addFrame( getResources().getDrawable(R.drawable.fram19), this.frameMs);
            this.shellAnimation.addFrame( getResources().getDrawable(R.drawable.fram18), this.frameMs);
            this.shellAnimation.addFrame( getResources().getDrawable(R.drawable.fram17), this.frameMs);
            this.shellAnimation.addFrame( getResources().getDrawable(R.drawable.fram16), this.frameMs);
            ImageView shellImage = new ImageView(this);
            RelativeLayout shellWrapper = new RelativeLayout(this);
            RelativeLayout.LayoutParams shellParams = new RelativeLayout.LayoutParams(this.animWidth, this.animHeight);
            shellParams.topMargin = this.animTopMargin;
            shellParams.leftMargin = this.animLeftMargin;
            shellImage.setLayoutParams(shellParams);
            Random rand = new Random();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // rand.nextInt(150) - 100 gives an angle from -100 to 49 degrees. A view tilted
                // past 10 degrees is pushed 1000 px down, but the shellCounter branches below
                // overwrite that translation on calls 1 to 4.
                shellImage.setRotation((float) (rand.nextInt(150) - 100));
                if (shellImage.getRotation() > 10.0f) {
                    shellImage.setTranslationY(1000.0f);
                }
            }
            // Incremented before the checks below, so the first spawned view sees 1.
            this.shellCounter++;
            shellWrapper.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            RelativeLayout animContainer = (RelativeLayout) findViewById(R.id.animFin);
            animContainer.addView(shellWrapper);
            shellWrapper.addView(shellImage);
            // Only the fourth call prunes the container: the child at index 1 is removed and the
            // new view's translation is cleared, which also cancels any 1000 px drop set above.
            if (this.shellCounter == 4 && animContainer.getChildCount() > 1) {
                animContainer.removeViewAt(1);
                shellImage.setTranslationY(0.0f);
                Log.d("child3", "0");
            }
            // Calls 1, 2 and 3 lift the view by a random 0 to 7, 0 to 17 and 0 to 23 px, replacing
            // any earlier translation.
            if (this.shellCounter == 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                shellImage.setTranslationY((float) (-rand.nextInt(8)));
                Log.d("child1", "-10");
            }
            if (this.shellCounter == 2 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                shellImage.setTranslationY((float) (-rand.nextInt(18)));
                Log.d("child2", "-20");
            }
            if (this.shellCounter == 3 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                shellImage.setTranslationY((float) (-rand.nextInt(24)));
                Log.d("child2", "-30");
            }
            // The animation runs as the view's background, so the ImageView's own image stays
            // unset.
            shellImage.setBackgroundDrawable(this.shellAnimation);
            this.shellAnimation.setVisible(false, true);
            this.shellAnimation.start();
            // The hide task runs after 21 frame lengths, e.g. 80 * 21 = 1680 ms, which is when the
            // 22nd and last frame begins.
            shellImage.postDelayed(new MosHideImageTask(this, shellImage), (long) (this.frameMs * 21));
        }
    }

    /**
     * Plays one shot. First comes the okImage kick. Then either the uncounted effects run
     * (ammoLimited true) or the branch for the current shellsLoaded does. Both paths end with
     * nextFireFrame.
     */
    final void fire() {
        // Rotates okImage from -20 to 0 degrees around its top centre over rotateMs. fillAfter
        // holds it at 0 degrees afterwards.
        RotateAnimation anim = new RotateAnimation(-20.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.0f);
        anim.setDuration((long) this.rotateMs);
        anim.setFillAfter(true);
        this.okImage.startAnimation(anim);
        // ammoLimited true skips all counting: shellsLoaded and the magazine image stay untouched,
        // and the empty sound never plays.
        if (this.ammoLimited) {
            playRecoilAnimation();
            this.fireSoundPool.play(this.fireSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
            vibrateIfEnabled();
            showEjectedShell();
        } else {
            // Counting mode runs one branch for each count from 1 to 7. Each branch plays the
            // shot, decrements shellsLoaded and shows the magazine image for the new count, e.g. 7
            // becomes 6 with zp6v. At 0 no branch matches.
            if (this.shellsLoaded == 7 && this.fireSoundId != 0) {
                // Only the full-magazine shot also advances the sprite here, so the sprite steps
                // two frames on that shot.
                nextFireFrame();
                showEjectedShell();
                this.reloadButton.setVisibility(View.VISIBLE);
                playRecoilAnimation();
                this.fireSoundPool.play(this.fireSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                vibrateIfEnabled();
                this.shellsLoaded--;
                this.magazineImage.setImageResource(R.drawable.zp6v);
            } else if (this.shellsLoaded == 6 && this.fireSoundId != 0) {
                showEjectedShell();
                playRecoilAnimation();
                this.reloadButton.setVisibility(View.VISIBLE);
                this.fireSoundPool.play(this.fireSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                vibrateIfEnabled();
                this.shellsLoaded--;
                this.magazineImage.setImageResource(R.drawable.zp5v);
            } else if (this.shellsLoaded == 5 && this.fireSoundId != 0) {
                showEjectedShell();
                playRecoilAnimation();
                this.reloadButton.setVisibility(View.VISIBLE);
                this.fireSoundPool.play(this.fireSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                vibrateIfEnabled();
                this.shellsLoaded--;
                this.magazineImage.setImageResource(R.drawable.zp4v);
            } else if (this.shellsLoaded == 4 && this.fireSoundId != 0) {
                showEjectedShell();
                playRecoilAnimation();
                this.reloadButton.setVisibility(View.VISIBLE);
                this.fireSoundPool.play(this.fireSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                this.magazineImage.setImageResource(R.drawable.zp3v);
                vibrateIfEnabled();
                this.shellsLoaded--;
            } else if (this.shellsLoaded == 3 && this.fireSoundId != 0) {
                showEjectedShell();
                playRecoilAnimation();
                this.reloadButton.setVisibility(View.VISIBLE);
                this.fireSoundPool.play(this.fireSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                this.magazineImage.setImageResource(R.drawable.zp2v);
                vibrateIfEnabled();
                this.shellsLoaded--;
            } else if (this.shellsLoaded == 2 && this.fireSoundId != 0) {
                showEjectedShell();
                playRecoilAnimation();
                this.fireSoundPool.play(this.fireSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                this.magazineImage.setImageResource(R.drawable.zp1v);
                vibrateIfEnabled();
                this.reloadButton.setVisibility(View.VISIBLE);
                this.shellsLoaded--;
            } else if (this.shellsLoaded == 1 && this.fireSoundId != 0) {
                showEjectedShell();
                playRecoilAnimation();
                // This shot leaves 0 shells, and nextFireFrame flashes only while shellsLoaded is
                // above 0, so the flash is shown here and its hide tasks are posted directly.
                this.fireImage.setVisibility(View.VISIBLE);
                this.whiteImage.setVisibility(View.VISIBLE);
                this.fireImage.postDelayed(new MosHideFirstViewTask(this), 50);
                this.whiteImage.postDelayed(new MosHideSecondViewTask(this), 50);
                this.fireSoundPool.play(this.fireSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                this.magazineImage.setImageResource(R.drawable.reload_bon_age);
                vibrateIfEnabled();
                this.reloadButton.setVisibility(View.VISIBLE);
                this.shellsLoaded--;
                // refillCount starts at 1 in onCreate and rises with each refill; it wraps to 0
                // here.
                if (this.refillCount == 3) {
                    this.refillCount = 0;
                }
            }
            // This also runs right after the last shell, because that branch leaves 0. The shot
            // and the empty click play together, and later taps at 0 play only the click.
            if ((this.emptySoundId != 0) & (this.shellsLoaded == 0)) {
                 this.emptySoundPool.play(this.emptySoundId, 1.0f, 1.0f, 0, 0, 1.0f);
            }
        }
        // Runs in both modes. At 0 shells it only advances the sprite without showing it.
        nextFireFrame();
    }

    /**
     * Advance the muzzle flash sprite frame and briefly flash the fire FX.
     */
    private void nextFireFrame() {
        // frameIndex is incremented before use, so starting from 0 the first image shown is
        // fireFrames[1]. It wraps to 0 after index 8.
        frameIndex++;
        if (frameIndex >= fireFrames.length) frameIndex = 0;
        fireImage.setImageResource(fireFrames[frameIndex]);
        if (shellsLoaded > 0) {
            fireImage.setVisibility(View.VISIBLE);
            whiteImage.setVisibility(View.VISIBLE);
            // The posted tasks hide both views again 50 ms later.
            fireImage.postDelayed(new MosHideFirstViewDelayedTask(this), 50L);
            whiteImage.postDelayed(new MosHideSecondViewDelayedTask(this), 50L);
        }
    }

    // Counts shots in Main_Act and shows an ad each time the threshold is reached.
    static void showAdIfDue(Mos mos) {
        // Trace with actionLimit 3, starting from 0: the first three calls see 0, 1 and 2 and only
        // increment. The fourth sees 3, resets the count to 0 and shows the ad. The final
        // increment then leaves 1, so later ads come every third call.
        if (Main_Act.actionCount >= Main_Act.actionLimit) {
            Main_Act.actionCount = 0;
            Main_Act.showAd(mos);
            // MosShowAdTask runs 1200 ms after showAd, on a Handler bound to the looper of the
            // calling thread.
            new Handler().postDelayed(new MosShowAdTask(mos), 1200L);
        }
        Main_Act.actionCount++;
    }

    static void cancelPendingAnimation(Mos mos) {
    }

    static void playSecondaryAnimation(Mos mos) {
    }

    /**
     * Vibrate the device using the current vibration duration setting.
     */
    private void vibrateIfEnabled() {
        // vibrateMs is 75 with normal timing and 150 after the slow-motion button.
        if (vibrateEnabled) vibrator.vibrate(vibrateMs);
    }


    private void playRecoilAnimation() {
        // Each shot increments the static usage count and commits it synchronously to the "bf"
        // preferences, so the stored value counts every shot across restarts.
        usageCount++;
        prefs = getSharedPreferences("bf", MODE_PRIVATE);
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putInt("lus", usageCount);
        editor.commit();
        AnimationSet set1 = new AnimationSet(true);
        AnimationSet set2 = new AnimationSet(true);
        // Both rotations pivot at the view's right edge, at twice its height below its top. set1
        // tips the layout 1 degree and shifts it 15 px right over half of recoilMs, e.g. 80 ms at
        // normal timing.
        RotateAnimation rotate1 = new RotateAnimation(0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 2.0f);
        TranslateAnimation translate1 = new TranslateAnimation(0.0f, 15.0f, 0.0f, 0.0f);
        translate1.setDuration((long) (this.recoilMs / 2));
        rotate1.setDuration((long) (this.recoilMs / 2));
        set1.addAnimation(rotate1);
        set1.addAnimation(translate1);
        set1.setFillAfter(false);
        set1.setFillBefore(true);
        // set2 moves from the kicked pose back to rest over recoilMs + 150, e.g. 310 ms at normal
        // timing or 790 ms at slow timing.
        RotateAnimation rotate2 = new RotateAnimation(1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 2.0f);
        TranslateAnimation translate2 = new TranslateAnimation(15.0f, 0.0f, 0.0f, 0.0f);
        translate2.setDuration((long) (this.recoilMs + 150));
        rotate2.setDuration((long) (this.recoilMs + 150));
        set2.addAnimation(rotate2);
        set2.addAnimation(translate2);
        set2.setFillAfter(false);
        set2.setFillBefore(true);
        // With recoilAtRest set, only set1 starts here and set2 is handed to its listener.
        // Otherwise set2 starts directly and a shell is spawned.
        if (recoilAtRest) {
            this.fireAnimLayout.startAnimation(set1);
        } else {
            this.fireAnimLayout.startAnimation(set2);
            spawnShells();
        }
        set1.setAnimationListener(new MosSetAnimationListener(this, set2));
        set2.setAnimationListener(new StateAnimationListener(this));
    }

    /**
     * Flash the torch briefly (if enabled) and spawn an ejected shell.
     */
    private void showEjectedShell() {
        // The torch needs both the menu option and a camera opened in onResume. Setting
        // FLASH_MODE_TORCH and starting the preview turns the light on, and MosFlashOffTask runs
        // torchDelayMs later, 40 ms.
        if (this.torchEnabled && this.camera != null) {
            this.cameraParams = this.camera.getParameters();
            this.cameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            this.camera.setParameters(this.cameraParams);
            this.camera.startPreview();
            new Handler().postDelayed(new MosFlashOffTask(this), (long) torchDelayMs);
        }
        Random random = new Random();
        ImageView ejectedShell = new ImageView(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(this.shellWidth, this.shellHeight);
        params.leftMargin = this.shellLeftMargin;
        params.topMargin = this.shellTopMargin;
        ejectedShell.setLayoutParams(params);
        ejectedShell.setImageResource(R.drawable.zp_shll);
        RelativeLayout shellContainer = (RelativeLayout) findViewById(R.id.caura_lay);
        // When the container holds more than two children, its first child is removed before the
        // new shell is added, so repeated shots keep at most three views there.
        if (shellContainer.getChildCount() > 2) shellContainer.removeViewAt(0);
        shellContainer.addView(ejectedShell);
        this.shellAnimSet = new AnimationSet(true);
        // Horizontal throw of 0 to 119 dp and upward rise of 30 to 179 dp, both converted to
        // pixels with density. It runs over half of slideMs, e.g. 350 ms at the initial timing.
        this.translateAnim = new TranslateAnimation(TranslateAnimation.ABSOLUTE, 0.0f * this.density,
                TranslateAnimation.ABSOLUTE, random.nextInt(120) * this.density,
                TranslateAnimation.ABSOLUTE, 0.0f,
                TranslateAnimation.ABSOLUTE, -(random.nextInt(150) + 30) * this.density);
        this.translateAnim.setDuration((long) (this.slideMs / 2));
        // Relative to the parent: right by 0.2 to 0.7 of its width and down by 1.0 to
        // 2.0 of its height, after startOffsetMs.
        this.slideAnim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.2f + (random.nextFloat() / 2.0f),
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 1.0f + random.nextFloat());
        // Spins from 2 to 1460 degrees, about four turns, per spinMs. Mode 1 restarts the spin for
        // five more repeats. The negative start offset of 0 to 549 ms makes each shell begin
        // partway through its spin.
        this.spinAnim = new RotateAnimation(2.0f, 1460.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        this.spinAnim.setDuration((long) this.spinMs);
        this.spinAnim.setRepeatMode(1);
        this.spinAnim.setStartOffset((long) (-random.nextInt(550)));
        this.spinAnim.setRepeatCount(5);
        this.slideAnim.setStartOffset((long) this.startOffsetMs);
        this.slideAnim.setDuration((long) this.slideMs);
        this.shellAnimSet.addAnimation(this.spinAnim);
        this.shellAnimSet.addAnimation(this.slideAnim);
        this.shellAnimSet.addAnimation(this.translateAnim);
        // The set was built with shareInterpolator true, so this accelerate-decelerate curve
        // drives all three children. fillAfter leaves the shell where it lands.
        this.shellAnimSet.setInterpolator(new AccelerateDecelerateInterpolator());
        this.shellAnimSet.setFillAfter(true);
        ejectedShell.startAnimation(this.shellAnimSet);
    }

    @Override
    public void onBackPressed() {
        // While slider.hide() reports true, Back only toggles the slider and the activity stays
        // open.
        if (this.slider.hide()) {
            this.slider.toggle();
            return;
        }
        // If mainLayout holds more than five children it is emptied entirely. The default Back
        // handling then finishes the activity.
        for (int i = 0; i < 20; i++) {
            while (this.mainLayout.getChildCount() > 5) {
                this.mainLayout.removeAllViews();
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Every registered view routes here. Ids with no case fall to default and do nothing.
        switch (v.getId()) {
            case R.id.rel_main:
                // When hide() reports true, a background tap toggles the slider and makes
                // mainLayout unclickable again, so background taps stop arriving until the menu
                // toggle is pressed.
                if (this.slider.hide()) {
                    this.slider.toggle();
                    this.mainLayout.setClickable(false);
                    return;
                }
                return;
            case R.id.b1:
                // b1 sets ammoLimited true, which turns counting off. The magazine shows full,
                // shellsLoaded resets to 7 and the reload button is hidden.
                this.ammoLimited = true;
                this.limitedAmmoButton.setImageResource(R.drawable.limited_amo_false);
                this.unlimitedAmmoButton.setImageResource(R.drawable.unlimited_ao);
                this.reloadButton.setVisibility(View.INVISIBLE);
                this.magazineImage.setImageResource(R.drawable.zp7v);
                this.shellsLoaded = 7;
                return;
            case R.id.bd1:
                // bd1 turns counting back on without touching shellsLoaded, so counting resumes
                // from its current value.
                this.ammoLimited = false;
                this.limitedAmmoButton.setImageResource(R.drawable.limited_amo);
                this.unlimitedAmmoButton.setImageResource(R.drawable.unlimited_ammo_fal);
                return;
            case R.id.b2:
                Log.d("button2", "false");
                // Only the flag and button images change here. showEjectedShell reads torchEnabled
                // on the next shot.
                this.torchEnabled = false;
                this.torchOnButton.setImageResource(R.drawable.auto_reload_on_fal);
                this.torchOffButton.setImageResource(R.drawable.auto_reload_ov);
                return;
            case R.id.bd2:
                Log.d("button1", "true");
                this.torchOnButton.setImageResource(R.drawable.auto_reload_onv);
                this.torchOffButton.setImageResource(R.drawable.auto_reload_off_fal);
                this.torchEnabled = true;
                return;
            case R.id.b3:
                // Slow timing: recoilMs 640 gives a 320 ms kick and a 790 ms return, and spinMs
                // 4400 makes each spin four times longer than the normal 1100.
                this.spinMs = 4400;
                this.slideMs = 3600;
                this.recoilMs = 640;
                this.rotateMs = 280;
                this.vibrateMs = 150;
                this.frameMs = 80;
                this.startOffsetMs = 900;
                this.normalMotionButton.setImageResource(R.drawable.motion_nol_motion_false);
                this.slowMotionButton.setImageResource(R.drawable.motion_slow_mo2);
                return;
            case R.id.bd3:
                this.slowMotionOn = false;
                // These values match onCreate except slideMs, which is 500 here versus 700 at
                // start, so the shell slide is shorter after this button.
                this.spinMs = 1100;
                this.slideMs = 500;
                this.recoilMs = 160;
                this.rotateMs = 70;
                this.vibrateMs = 75;
                this.startOffsetMs = 300;
                this.frameMs = 80;
                this.normalMotionButton.setImageResource(R.drawable.motion_nol_motion2);
                this.slowMotionButton.setImageResource(R.drawable.motion_slow_mon_false);
                return;
            case R.id.bu4:
                // vibrateIfEnabled reads this flag on every shot, so the change applies from the
                // next shot.
                this.vibrateEnabled = false;
                this.vibrateOnButton.setImageResource(R.drawable.vibrate_on_fal);
                this.vibrateOffButton.setImageResource(R.drawable.vibrate_offv);
                return;
            case R.id.b4:
                this.vibrateEnabled = true;
                this.vibrateOnButton.setImageResource(R.drawable.vibrate_onv);
                this.vibrateOffButton.setImageResource(R.drawable.vibrate_off_fla);
                return;
            case R.id.bu5:
                // smokeEnabled gates spawnShells. Views that are already spawned keep playing.
                this.smokeEnabled = false;
                this.smokeOnButton.setImageResource(R.drawable.auto_reload_on_fal);
                this.smokeOffButton.setImageResource(R.drawable.auto_reload_ov);
                return;
            case R.id.b5:
                this.smokeEnabled = true;
                this.smokeOnButton.setImageResource(R.drawable.auto_reload_onv);
                this.smokeOffButton.setImageResource(R.drawable.auto_reload_off_fal);
                return;
            case R.id.imageGun:
                // A tap on the gun while hide() reports true only toggles the slider. The gun
                // fires only when that check is false.
                if (this.slider.hide()) {
                    this.slider.toggle();
                    this.mainLayout.setClickable(false);
                    return;
                }
                fire();
                return;
            case R.id.lights_id:
                // The click sound plays on every press. lightsOn chooses which of the two gun
                // images to show and then flips.
                this.toggleSoundPool.play(this.toggleSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                if (this.lightsOn) {
                    this.gunImage.setImageResource(R.drawable.mos_lht);
                    this.lightsOn = false;
                    return;
                }
                this.gunImage.setImageResource(R.drawable.msbrgv);
                this.lightsOn = true;
                return;
            case R.id.bnuttonTgle:
                this.slider.toggle();
                // Making mainLayout clickable lets the next background tap reach the rel_main
                // case.
                this.mainLayout.setClickable(true);
                return;
            case R.id.reload:
                // Each tap adds one shell and shows the image for the new count, e.g. 2 becomes 3
                // with zp3v. The tap from 5 to 6 also hides the reload button.
                if (this.shellsLoaded == 0 && this.reloadSoundId != 0) {
                    this.magazineImage.setImageResource(R.drawable.zp1v);
                    this.reloadSoundPool.play(this.reloadSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                    this.shellsLoaded++;
                } else if (this.shellsLoaded == 1 && this.reloadSoundId != 0) {
                    this.magazineImage.setImageResource(R.drawable.zp2v);
                    this.reloadSoundPool.play(this.reloadSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                    this.shellsLoaded++;
                } else if (this.shellsLoaded == 2 && this.reloadSoundId != 0) {
                    this.magazineImage.setImageResource(R.drawable.zp3v);
                    this.reloadSoundPool.play(this.reloadSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                    this.shellsLoaded++;
                } else if (this.shellsLoaded == 3 && this.reloadSoundId != 0) {
                    this.magazineImage.setImageResource(R.drawable.zp4v);
                    this.reloadSoundPool.play(this.reloadSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                    this.shellsLoaded++;
                } else if (this.shellsLoaded == 4 && this.reloadSoundId != 0) {
                    this.magazineImage.setImageResource(R.drawable.zp5v);
                    this.reloadSoundPool.play(this.reloadSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                    this.shellsLoaded++;
                } else if (this.shellsLoaded == 5 && this.reloadSoundId != 0) {
                    this.magazineImage.setImageResource(R.drawable.zp6v);
                    this.reloadSoundPool.play(this.reloadSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                    this.shellsLoaded++;
                    this.reloadButton.setVisibility(View.INVISIBLE);
                } else if (this.emptySoundId != 6) {
                    this.emptySoundPool.play(this.emptySoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                }
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mos);
        this.torchEnabled = false;
        // density converts dp to pixels for the shell throw in showEjectedShell.
        this.density = getResources().getDisplayMetrics().density;
        // Stream 3 is AudioManager.STREAM_MUSIC, the stream every SoundPool here plays on, so the
        // volume keys adjust the shot sounds.
        setVolumeControlStream(3);
        this.adContainer = (LinearLayout) findViewById(R.id.ad_rel);
        this.adView = new AdView(this);
        this.adView.setAdSize(AdSize.SMART_BANNER);
        this.adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // The request marks the emulator as a test device. The banner goes into ad_rel, whose
        // child count onWindowFocusChanged later checks before adding the divider bar.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
        this.adView.loadAd(adRequest);
        this.adContainer.addView(this.adView);
        this.prefs = getSharedPreferences("bf", MODE_PRIVATE);
        this.prefs.getInt("lus", 0);
        // Restores the persisted shot count that playRecoilAnimation keeps writing.
        usageCount = this.prefs.getInt("lus", 0);
        this.menuScroll = (ScrollView) findViewById(R.id.scrlmenu);
        this.fireAnimLayout = (RelativeLayout) findViewById(R.id.fr_an);
        this.fireImage = (ImageView) findViewById(R.id.fire_iamge);
        this.fireAnimLayout = (RelativeLayout) findViewById(R.id.fr_an);
        findViewById(R.id.animFin);
        this.mainLayout = (RelativeLayout) findViewById(R.id.rel_main);
        this.slider = (SLD) findViewById(R.id.slide);
        findViewById(R.id.tab);
        findViewById(R.id.tab3);
        this.toggleButton = (ImageButton) findViewById(R.id.bnuttonTgle);
        this.whiteImage = (ImageView) findViewById(R.id.whiteImage);
        this.shotLayout = (RelativeLayout) findViewById(R.id.zsd);
        this.font = Typeface.createFromAsset(getAssets(), "fonts/amuro.otf");
        this.label1 = (TextView) findViewById(R.id.t1);
        this.label2 = (TextView) findViewById(R.id.t2);
        this.label3 = (TextView) findViewById(R.id.t3);
        this.label5 = (TextView) findViewById(R.id.t5);
        this.label6 = (TextView) findViewById(R.id.t6);
        this.unlimitedAmmoButton = (ImageButton) findViewById(R.id.b1);
        this.torchOffButton = (ImageButton) findViewById(R.id.b2);
        this.slowMotionButton = (ImageButton) findViewById(R.id.b3);
        this.vibrateOffButton = (ImageButton) findViewById(R.id.bu4);
        this.smokeOffButton = (ImageButton) findViewById(R.id.bu5);
        this.lightsButton = (Button) findViewById(R.id.lights_id);
        this.limitedAmmoButton = (ImageButton) findViewById(R.id.bd1);
        this.torchOnButton = (ImageButton) findViewById(R.id.bd2);
        this.normalMotionButton = (ImageButton) findViewById(R.id.bd3);
        this.vibrateOnButton = (ImageButton) findViewById(R.id.b4);
        this.smokeOnButton = (ImageButton) findViewById(R.id.b5);
        this.gunLayout = (RelativeLayout) findViewById(R.id.gun_layuit);
        this.gunImage = (ImageView) findViewById(R.id.imageGun);
        this.okImage = (ImageView) findViewById(R.id.okImAge);
        this.reloadButton = (ImageButton) findViewById(R.id.reload);
        this.magazineImage = (ImageView) findViewById(R.id.maga_id);
        // All of these route to onClick. mainLayout starts unclickable, so background taps are
        // ignored until the menu toggle enables them.
        this.unlimitedAmmoButton.setOnClickListener(this);
        this.torchOffButton.setOnClickListener(this);
        this.slowMotionButton.setOnClickListener(this);
        this.vibrateOffButton.setOnClickListener(this);
        this.smokeOffButton.setOnClickListener(this);
        this.limitedAmmoButton.setOnClickListener(this);
        this.torchOnButton.setOnClickListener(this);
        this.normalMotionButton.setOnClickListener(this);
        this.vibrateOnButton.setOnClickListener(this);
        this.smokeOnButton.setOnClickListener(this);
        this.gunImage.setOnClickListener(this);
        this.lightsButton.setOnClickListener(this);
        this.toggleButton.setOnClickListener(this);
        this.reloadButton.setOnClickListener(this);
        this.mainLayout.setOnClickListener(this);
        this.mainLayout.setClickable(false);
        this.label1.setTextColor(getResources().getColor(R.color.nn_col));
        this.label2.setTextColor(getResources().getColor(R.color.nn_col));
        this.label3.setTextColor(getResources().getColor(R.color.nn_col));
        this.label5.setTextColor(getResources().getColor(R.color.nn_col));
        this.label6.setTextColor(getResources().getColor(R.color.nn_col));
        this.label1.setTypeface(this.font);
        this.label2.setTypeface(this.font);
        this.label3.setTypeface(this.font);
        this.label5.setTypeface(this.font);
        this.label6.setTypeface(this.font);
        // Initial state: normal timing, smoke and vibration on, and counting mode (ammoLimited
        // false) with a full magazine. The torch was set off above.
        this.spinMs = 1100;
        this.slideMs = 700;
        this.recoilMs = 160;
        this.rotateMs = 70;
        this.vibrateMs = 75;
        this.frameMs = 80;
        this.startOffsetMs = 300;
        this.smokeEnabled = true;
        this.ammoLimited = false;
        this.extraOption = false;
        this.vibrateEnabled = true;
        // Every pool plays on STREAM_MUSIC. maxStreams caps how many sounds from one pool can
        // overlap: one for the reload pool and two for the others.
        this.fireSoundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
        this.emptySoundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
        this.shotSoundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
        this.reloadSoundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        this.repeatSoundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
        this.toggleSoundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
        this.toggleSoundId = this.toggleSoundPool.load(this, R.raw.on_off, 1);
        // load() returns the sound id that play() needs. Decoding happens asynchronously, so a
        // play() issued before loading completes may be silent.
        this.fireSoundId = this.fireSoundPool.load(this, R.raw.remington870_fire, 1);
        this.emptySoundId = this.emptySoundPool.load(this, R.raw.empty4, 1);
        this.shotSoundId = this.shotSoundPool.load(this, R.raw.repertir2, 1);
        this.reloadSoundPool.load(this, R.raw.in_magazin, 1);
        this.repeatSoundPool.load(this, R.raw.repertir1, 1);
        this.vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        getSystemService(Context.AUDIO_SERVICE);
        this.reloadButton.setVisibility(View.INVISIBLE);
        this.magazineImage.setImageResource(R.drawable.zp7v);
        this.magazineImage.setScaleType(ImageView.ScaleType.FIT_XY);
        this.refillCount = 1;
        this.magazineImage.setOnClickListener(new MosMagazineClickListener(this));
        // The shake detector is created here but listens only between onResume and onPause.
        this.shakeDetector = new ShakeDetector(this);
        this.shakeDetector.setShakeListener(new MosShakeListener(this));
        // These images show the initial counting and torch-off state. The motion, vibrate and
        // smoke buttons keep the images from the layout.
        this.limitedAmmoButton.setImageResource(R.drawable.limited_amo);
        this.unlimitedAmmoButton.setImageResource(R.drawable.unlimited_ammo_fal);
        this.torchOnButton.setImageResource(R.drawable.auto_reload_on_fal);
        this.torchOffButton.setImageResource(R.drawable.auto_reload_ov);
    }

    @Override
    protected void onDestroy() {
        // Releases each pool created in onCreate and destroys the banner before the superclass
        // teardown.
        this.fireSoundPool.release();
        this.emptySoundPool.release();
        this.shotSoundPool.release();
        this.reloadSoundPool.release();
        this.repeatSoundPool.release();
        this.toggleSoundPool.release();
        if (this.adView != null) {
            this.adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * KEYCODE_MENU opens or closes the menu and is consumed. Other keys keep their
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                this.slider.toggle();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onPause() {
        // Only the fire, empty and shot pools are auto-paused, and onResume auto-resumes the same
        // three.
        this.fireSoundPool.autoPause();
        this.emptySoundPool.autoPause();
        this.shotSoundPool.autoPause();
        this.shakeDetector.stopListening();
        if (this.adView != null) {
            this.adView.pause();
        }
        super.onPause();
        // Releasing the camera lets other apps open it while this activity is paused. Setting it
        // to null makes onResume open it again, and showEjectedShell skips the torch in the
        // meantime.
        if (this.camera != null) {
            this.camera.release();
        }
        this.camera = null;
    }

    @Override
    protected void onResume() {
        this.fireSoundPool.autoResume();
        this.emptySoundPool.autoResume();
        this.shakeDetector.startListening();
        this.shotSoundPool.autoResume();
        if (this.adView != null) {
            this.adView.resume();
        }
        super.onResume();
        // Camera.open() takes the first back-facing camera. Once it succeeds, showEjectedShell can
        // use the torch.
        if (this.camera == null) {
            try {
                this.camera = android.hardware.Camera.open();
            } catch (RuntimeException e) {
                // Another app holds the camera: the torch stays off until the next resume.
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removes every view past the first five from gunLayout. With i at 0 the inner loop
        // removes index 5 until five views remain, and the later passes find nothing to remove.
        for (int i = 0; i < 20; i++) {
            while (this.gunLayout.getChildCount() > 5) {
                this.gunLayout.removeViewAt(i + 5);
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean focused) {
        super.onWindowFocusChanged(focused);
        // Runs on every focus change, whether gaining or losing, and reads measured sizes, so it
        // relies on the first layout pass having finished. H is the full display height in pixels.
        DisplayMetrics m = getResources().getDisplayMetrics();
        int H = m.heightPixels;
        float w = (float) this.gunImage.getMeasuredWidth();
        float h = (float) this.gunImage.getMeasuredHeight();
        float wi = (float) this.gunLayout.getMeasuredWidth();
        // The divider bar under the banner is added only while the container has fewer than two
        // children and a network is connected. Its height is a fixed fraction of gunLayout's
        // width.
        if (this.adContainer.getChildCount() < 2) {
            ImageView add1 = new ImageView(this);
            add1.setBackgroundResource(R.drawable.forbar);
            add1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (0.01509965f * wi)));
            add1.setScaleType(ImageView.ScaleType.FIT_XY);
            this.adContainer.setOrientation(LinearLayout.VERTICAL);
            NetworkInfo info = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                this.adContainer.addView(add1);
            }
        }
        // Worked example for okImage with gun image height h 1000 and display height H 1200: (1200
        // - 1000) / 2 = 100, plus 0.4519627 * 1000 = 451.96, minus 1 gives 550.96, which is cast
        // to a 550 px top margin.
        RelativeLayout.LayoutParams par9 = new RelativeLayout.LayoutParams((int) (0.01260364f * w), (int) (0.0611695f * h));
        par9.leftMargin = (int) (0.6650819f * w);
        par9.topMargin = (int) ((((((float) H) - h) / 2.0f) + (0.4519627f * h)) - 1.0f);
        this.okImage.setLayoutParams(par9);
        float w1 = (float) this.mainLayout.getMeasuredWidth();
        float h1 = (float) this.mainLayout.getMeasuredHeight();
        float w2 = (float) this.mainLayout.getMeasuredWidth();
        float h2 = (float) this.mainLayout.getMeasuredHeight();
        float animationLayoutWidth = (float) this.shotLayout.getMeasuredWidth();
        float animationLayoutHeight = (float) this.shotLayout.getMeasuredHeight();
        float sliderWidth = (float) this.mainLayout.getMeasuredWidth();
        // The lights button uses the same centring formula as okImage, half the leftover display
        // height plus a fraction of the layout height minus 1, but based on shotLayout's size.
        RelativeLayout.LayoutParams par7 = new RelativeLayout.LayoutParams((int) (0.06260364f * animationLayoutWidth), (int) (0.0811695f * animationLayoutHeight));
        par7.topMargin = (int) ((((((float) H) - animationLayoutHeight) / 2.0f) + (0.4619627f * animationLayoutHeight)) - 1.0f);
        par7.leftMargin = (int) (0.1550819f * animationLayoutWidth);
        this.lightsButton.setLayoutParams(par7);
        // The menu scroll takes about half of mainLayout's width and the full height.
        FrameLayout.LayoutParams par4 = new FrameLayout.LayoutParams((int) (0.50000364f * sliderWidth), FrameLayout.LayoutParams.MATCH_PARENT);
        this.menuScroll.setLayoutParams(par4);
        // The magazine image is pinned to the bottom-left corner and sized from mainLayout.
        RelativeLayout.LayoutParams par = new RelativeLayout.LayoutParams((int) (0.21260364f * w1), (int) (0.1711695f * h1));
        par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        par.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        this.magazineImage.setLayoutParams(par);
        RelativeLayout.LayoutParams par12 = new RelativeLayout.LayoutParams((int) (0.9126036f * w1), (int) (0.1411695f * h1));
        // The menu buttons stack with BELOW in this order: bd1, b1, bd2, b2, bd3, b3, b4,
        // bu4, b5, bu5. Each is 91.26% of the width and 14.12% of the height.
        this.limitedAmmoButton.setLayoutParams(par12);
        RelativeLayout.LayoutParams par13 = new RelativeLayout.LayoutParams((int) (0.9126036f * w1), (int) (0.1411695f * h1));
        par13.addRule(RelativeLayout.BELOW, R.id.b1);
        // Each menu button's topMargin uses the same formula with mainLayout height h1. When h1
        // equals H the centring term is 0, so the margin is the fraction of h1 minus 1, e.g.
        // 0.0079627 * 1000 - 1 = 6.96, which is cast to 6.
        par13.topMargin = (int) ((((((float) H) - h1) / 2.0f) + (0.0119627f * h1)) - 1.0f);
        this.torchOnButton.setLayoutParams(par13);
        RelativeLayout.LayoutParams par14 = new RelativeLayout.LayoutParams((int) (0.9126036f * w1), (int) (0.1411695f * h1));
        par14.addRule(RelativeLayout.BELOW, R.id.b2);
        par14.topMargin = (int) ((((((float) H) - h1) / 2.0f) + (0.0079627f * h1)) - 1.0f);
        this.normalMotionButton.setLayoutParams(par14);
        RelativeLayout.LayoutParams par15 = new RelativeLayout.LayoutParams((int) (0.9126036f * w1), (int) (0.1411695f * h1));
        par15.addRule(RelativeLayout.BELOW, R.id.b3);
        par15.topMargin = (int) ((((((float) H) - h1) / 2.0f) + (0.0079627f * h1)) - 1.0f);
        this.vibrateOnButton.setLayoutParams(par15);
        RelativeLayout.LayoutParams par16 = new RelativeLayout.LayoutParams((int) (0.9126036f * w1), (int) (0.1411695f * h1));
        par16.addRule(RelativeLayout.BELOW, R.id.bu4);
        par16.topMargin = (int) ((((((float) H) - h1) / 2.0f) + (0.0079627f * h1)) - 1.0f);
        this.smokeOnButton.setLayoutParams(par16);
        RelativeLayout.LayoutParams par17 = new RelativeLayout.LayoutParams((int) (0.9126036f * w1), (int) (0.1411695f * h1));
        par17.addRule(RelativeLayout.BELOW, R.id.bd1);
        par17.topMargin = (int) ((((((float) H) - h1) / 2.0f) + (0.0079627f * h1)) - 1.0f);
        this.unlimitedAmmoButton.setLayoutParams(par17);
        RelativeLayout.LayoutParams par18 = new RelativeLayout.LayoutParams((int) (0.9126036f * w1), (int) (0.1411695f * h1));
        par18.addRule(RelativeLayout.BELOW, R.id.bd2);
        par18.topMargin = (int) ((((((float) H) - h1) / 2.0f) + (0.0079627f * h1)) - 1.0f);
        this.torchOffButton.setLayoutParams(par18);
        RelativeLayout.LayoutParams par19 = new RelativeLayout.LayoutParams((int) (0.9126036f * w1), (int) (0.1411695f * h1));
        par19.addRule(RelativeLayout.BELOW, R.id.bd3);
        par19.topMargin = (int) ((((((float) H) - h1) / 2.0f) + (0.0079627f * h1)) - 1.0f);
        this.slowMotionButton.setLayoutParams(par19);
        RelativeLayout.LayoutParams par20 = new RelativeLayout.LayoutParams((int) (0.9126036f * w1), (int) (0.1411695f * h1));
        par20.addRule(RelativeLayout.BELOW, R.id.b4);
        par20.topMargin = (int) ((((((float) H) - h1) / 2.0f) + (0.0079627f * h1)) - 1.0f);
        this.vibrateOffButton.setLayoutParams(par20);
        RelativeLayout.LayoutParams par21 = new RelativeLayout.LayoutParams((int) (0.9126036f * w1), (int) (0.1411695f * h1));
        par21.addRule(RelativeLayout.BELOW, R.id.b5);
        par21.topMargin = (int) ((((((float) H) - h1) / 2.0f) + (0.0079627f * h1)) - 1.0f);
        this.smokeOffButton.setLayoutParams(par21);
        RelativeLayout.LayoutParams par6 = new RelativeLayout.LayoutParams((int) (0.99260366f * w2), (int) (0.2011695f * h2));
        this.label1.setLayoutParams(par6);
        RelativeLayout.LayoutParams par22 = new RelativeLayout.LayoutParams((int) (0.99260366f * w2), (int) (0.2011695f * h2));
        // The labels chain downward t1, t2, t3, t5, t6, each below the one before.
        par22.addRule(RelativeLayout.BELOW, R.id.t1);
        par22.topMargin = (int) ((((((float) H) - h2) / 2.0f) + (0.0679627f * h2)) - 1.0f);
        this.label2.setLayoutParams(par22);
        RelativeLayout.LayoutParams par23 = new RelativeLayout.LayoutParams((int) (0.99260366f * w2), (int) (0.2011695f * h2));
        par23.addRule(RelativeLayout.BELOW, R.id.t2);
        par23.topMargin = (int) ((((((float) H) - h2) / 2.0f) + (0.0679627f * h2)) - 1.0f);
        this.label3.setLayoutParams(par23);
        RelativeLayout.LayoutParams par24 = new RelativeLayout.LayoutParams((int) (0.99260366f * w2), (int) (0.2011695f * h2));
        par24.addRule(RelativeLayout.BELOW, R.id.t3);
        par24.topMargin = (int) ((((((float) H) - h2) / 2.0f) + (0.0979627f * h2)) - 1.0f);
        this.label5.setLayoutParams(par24);
        RelativeLayout.LayoutParams par25 = new RelativeLayout.LayoutParams((int) (0.99260366f * w2), (int) (0.2011695f * h2));
        par25.addRule(RelativeLayout.BELOW, R.id.t5);
        par25.topMargin = (int) ((((((float) H) - h2) / 2.0f) + (0.0879627f * h2)) - 1.0f);
        this.label6.setLayoutParams(par25);
        // Text size in sp. Widths above 1300 use w/80 and the others w/40, and widths up to 680
        // then switch to w/25. For example, 1440 gives 18, 1080 gives 27 and 600 gives 24.
        if (w1 > 1300.0f) {
            this.label1.setTextSize((1.0f * w2) / 80.0f);
            this.label2.setTextSize((1.0f * w2) / 80.0f);
            this.label3.setTextSize((1.0f * w2) / 80.0f);
            this.label5.setTextSize((1.0f * w2) / 80.0f);
            this.label6.setTextSize((1.0f * w2) / 80.0f);
        } else {
            this.label1.setTextSize((1.0f * w2) / 40.0f);
            this.label2.setTextSize((1.0f * w2) / 40.0f);
            this.label3.setTextSize((1.0f * w2) / 40.0f);
            this.label5.setTextSize((1.0f * w2) / 40.0f);
            this.label6.setTextSize((1.0f * w2) / 40.0f);
        }
        if (w1 <= 680.0f) {
            this.label1.setTextSize((1.0f * w2) / 25.0f);
            this.label2.setTextSize((1.0f * w2) / 25.0f);
            this.label3.setTextSize((1.0f * w2) / 25.0f);
            this.label5.setTextSize((1.0f * w2) / 25.0f);
            this.label6.setTextSize((1.0f * w2) / 25.0f);
        }
        RelativeLayout.LayoutParams par10 = new RelativeLayout.LayoutParams((int) (0.13236365f * w2), (int) (0.20236364f * h2));
        // The menu toggle sits at the right edge.
        par10.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        this.toggleButton.setLayoutParams(par10);
        // These params place fireImage, the muzzle-flash sprite, relative to the gun image size.
        RelativeLayout.LayoutParams shellParams = new RelativeLayout.LayoutParams((int) (0.04990364f * w), (int) (0.1531695f * h));
        shellParams.topMargin = (int) ((((((float) H) - h) / 2.0f) + (0.2620627f * h)) - 1.0f);
        shellParams.leftMargin = (int) (0.0400819f * w);
        this.fireImage.setLayoutParams(shellParams);
        // Stored for spawnShells and taken from shotLayout's size.
        this.animWidth = (int) (0.09410364f * animationLayoutWidth);
        this.animHeight = (int) (0.2000819f * animationLayoutHeight);
        this.animLeftMargin = (int) (0.0120819f * animationLayoutWidth);
        this.animTopMargin = (int) ((((((float) H) - animationLayoutHeight) / 2.0f) + (0.2900627f * animationLayoutHeight)) - 1.0f);
        // Stored for showEjectedShell and taken from the gun image size. A shot before this runs
        // builds a zero-sized view.
        this.shellWidth = (int) (0.06000909f * w);
        this.shellHeight = (int) (0.07005932f * h);
        this.shellLeftMargin = (int) (0.537273f * w);
        this.shellTopMargin = (int) ((((((float) H) - h) / 2.0f) + (0.3020509f * h)) - 1.0f);
    }
}
