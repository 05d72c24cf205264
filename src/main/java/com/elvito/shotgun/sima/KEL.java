/*
 * Simulates a pump shotgun on screen. A tap on the gun image goes through onClick to fireShot,
 * which counts a seven-round magazine down, swaps the magazine picture, plays the shot through a
 * SoundPool, vibrates, and starts the hammer, recoil, muzzle-flash, casing and smoke animations;
 * each reload press adds one round. The slide menu's buttons only change flags and millisecond
 * durations in fields that those methods read on each later shot. onWindowFocusChanged sizes views
 * as fractions of measured layout sizes and stores the pixel geometry that spawnShell and
 * animateShellEject use for the views they create. Lifecycle callbacks pause, resume and release
 * the sound pools, the ad banner, the shake detector and the camera used as a torch.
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

public class KEL
        extends Activity
        implements View.OnClickListener {
    /**
     * Slide-out menu view. onClick, onBackPressed and onKeyDown call its toggle(). Where they
     * first test hide(), a true result makes the tap or key act on the menu instead of firing the
     * gun or leaving the screen.
     */
    private SLD slideMenu;
    /**
     * Started in onResume and stopped in onPause; onCreate gives it a KelShakeListener bound to
     * this activity.
     */
    private ShakeDetector shakeDetector;
    /**
     * Opened in onResume, then released and set to null in onPause. It also stays null when
     * Camera.open throws, or when there is no back-facing camera, since Camera.open returns null
     * then. spawnShell tests for null before switching the torch on.
     */
    Camera camera = null;
    Camera.Parameters cameraParams;
    private ImageButton slowMotionButton;
    private ImageButton vibrateOnButton;
    private ImageButton unlimitedAmmoButton;
    private ImageButton torchOnButton;
    private ImageButton limitedAmmoButton;
    private ImageButton torchOffButton;
    private ImageButton smokeOnButton;
    private ImageButton vibrateOffButton;
    private ImageButton toggleButton;
    private ImageButton smokeOffButton;
    private ImageButton normalMotionButton;
    private Typeface typeface;
    private TextView titleOne;
    private TextView titleTwo;
    private TextView titleThree;
    private TextView titleFour;
    private TextView titleFive;
    ImageView ammoImage;
    private TranslateAnimation shellTranslate;
    private TranslateAnimation shellSlide;
    private RotateAnimation shellSpin;
    private AnimationSet shellSet;
    RelativeLayout fireAnimLayout;
    private RelativeLayout gunLayout;
    private ImageView gunImage;
    private ImageView hammerImage;
    private RelativeLayout mainLayout;
    private RelativeLayout bottomLayout;
    /**
     * Milliseconds for the casing spin and its two movements in spawnShell. onCreate sets the
     * normal values and the b3 and bd3 menu buttons overwrite them, so a change applies only to
     * shots fired afterwards.
     */
    private int spinDuration;
    private int translateDuration;
    /**
     * Pixel size and margins for the smoke view of animateShellEject, derived from the bottom
     * layout in onWindowFocusChanged; they hold 0 until that callback has run once.
     */
    private int animHeight;
    private int animWidth;
    private int animLeftMargin;
    private int animTopMargin;
    /**
     * Pixel size and margins for each casing view of spawnShell, derived from the gun image's
     * measured size in onWindowFocusChanged.
     */
    private int shellWidth;
    private int shellHeight;
    private int shellLeftMargin;
    private int shellTopMargin;
    ImageView fireImage;
    ImageView whiteImage;
    int reloadStreamId;
    int volumeStream;
    private AnimationDrawable shellAnimation;
    /**
     * Timings in milliseconds. playRecoilAnimation uses half of recoilDuration for the kick and
     * recoilDuration plus 150 for the return, fireShot uses fireDuration for the hammer swing, and
     * animateShellEject shows each smoke frame for frameDuration.
     */
    private int recoilDuration;
    private int fireDuration;
    private int vibrateDuration;
    private int frameDuration;
    /**
     * Start offset of the casing's parent-relative slide in spawnShell: 300 ms normally and 900 ms
     * in slow motion.
     */
    private int slideDelay;
    ImageButton reloadButton;
    /**
     * Menu flags read on every shot: smokeEnabled gates animateShellEject, unlimitedAmmo picks
     * fireShot's path and vibrateEnabled gates vibrateIfEnabled. onCreate sets them to true, false
     * and true.
     */
    private boolean smokeEnabled;
    private boolean unlimitedAmmo;
    private boolean vibrateEnabled;
    boolean returnStarted;
    /**
     * Read by playRecoilAnimation to choose between the short kick set and the return set. At its
     * default false the return set plays and the smoke ejection starts with it.
     */
    boolean recoilAtRest;
    private boolean adShown;
    /**
     * Set only by the b2 and bd2 buttons and false after onCreate; spawnShell lights the camera
     * torch only while it is true and a camera is open.
     */
    private boolean torchEnabled;
    private ScrollView menuScroll;
    private LinearLayout adContainer;
    private AdView adView;
    /**
     * Screen density from the display metrics, used by spawnShell to turn its random dp offsets
     * into pixels.
     */
    private float density;
    /**
     * Incremented once per smoke ejection and not reset by this class, so the special placement
     * for counts 1 to 4 applies only to the first four ejections of the activity's lifetime.
     */
    int shellCount;
    /**
     * Static, so it counts recoil animations across activity instances. playRecoilAnimation stores
     * it under "lus" in the "bf" preferences after each increment and onCreate reads it back,
     * which keeps the count across restarts.
     */
    private static int launchCount = 0;
    /**
     * Milliseconds the torch stays on before the TorchOffRunnable posted by spawnShell runs.
     */
    private static int torchDelay = 40;
    private boolean slowMoEnabled;
    /**
     * Muzzle-flash pictures cycled by advanceShellFrame; each picture is listed three times, so it
     * stays for three consecutive advances. The index moves before use, so the first shot shows
     * index 1, and index 0 is reached only after the wrap that follows index 8.
     */
    private static final int[] shellFrames = new int[]{R.drawable.gnf1, R.drawable.gnf1, R.drawable.gnf1, R.drawable.gnf2, R.drawable.gnf2, R.drawable.gnf2, R.drawable.gnf3, R.drawable.gnf3, R.drawable.gnf3};
    /**
     * Each pool gets its own stream limit in onCreate: 2 for main, fire and repeat, 1 for empty
     * and reload. With one stream, a new play in that pool cuts off the sound still running.
     */
    private SoundPool mainSoundPool;
    private SoundPool emptySoundPool;
    private SoundPool reloadSoundPool;
    private SoundPool repeatSoundPool;
    SoundPool fireSoundPool;
    /**
     * Start at 1 and are replaced in onCreate by the ids that SoundPool.load returns. fireShot's
     * branches fire only while benelliSoundId is nonzero.
     */
    private int benelliSoundId = 1;
    private int emptySoundId = 1;
    int repertirSoundId = 1;
    /**
     * Rounds left, 0 to 7. fireShot lowers it by one per shot and each reload press raises it by
     * one; b1 resets it to 7 when switching to unlimited ammo, and fireShot then leaves it
     * unchanged.
     */
    int ammoCount = 7;
    private Vibrator vibrator;
    /**
     * Keeps its initial 1 because onCreate does not store the id returned when loading into
     * reloadSoundPool; the reload branches of onClick play id 1 from that pool.
     */
    private int reloadSoundId = 1;
    /**
     * Index into shellFrames, advanced before each use in advanceShellFrame.
     */
    private int frameIndex = 0;
    private SharedPreferences prefs;
    boolean soundsReady = true;

    /**
     * Plays a one-shot 22-frame sequence, fram37 down to fram16, in a fresh ImageView inside the
     * animFin layout, with a random rotation and a count-based vertical offset, then schedules the
     * view's removal. playRecoilAnimation calls it only on its return-set path. Each call builds
     * its own AnimationDrawable, so overlapping ejections play independently.
     */
    @TargetApi(value=11)
    final void animateShellEject() {
        // Ejection is skipped when smokeEnabled is off (b5 / bu5).
        if (!this.smokeEnabled) return;
        this.shellAnimation = new AnimationDrawable();
        this.shellAnimation.setOneShot(true);
        this.shellAnimation.addFrame(this.getResources().getDrawable(R.drawable.fram37), this.frameDuration);
        this.shellAnimation.addFrame(this.getResources().getDrawable(R.drawable.fram36), this.frameDuration);
        this.shellAnimation.addFrame(this.getResources().getDrawable(R.drawable.fram35), this.frameDuration);
        this.shellAnimation.addFrame(this.getResources().getDrawable(R.drawable.frame34), this.frameDuration);
        this.shellAnimation.addFrame(this.getResources().getDrawable(R.drawable.fram33), this.frameDuration);
        this.shellAnimation.addFrame(this.getResources().getDrawable(R.drawable.fram32), this.frameDuration);
        this.shellAnimation.addFrame(this.getResources().getDrawable(R.drawable.fram31), this.frameDuration);
        this.shellAnimation.addFrame(this.getResources().getDrawable(R.drawable.fram30), this.frameDuration);
        this.shellAnimation.addFrame(this.getResources().getDrawable(R.drawable.fram29), this.frameDuration);
        this.shellAnimation.addFrame(this.getResources().getDrawable(R.drawable.fram28), this.frameDuration);
        this.shellAnimation.addFrame(this.getResources().getDrawable(R.drawable.fram27), this.frameDuration);
        this.shellAnimation.addFrame(this.getResources().getDrawable(R.drawable.fram26), this.frameDuration);
        this.shellAnimation.addFrame(this.getResources().getDrawable(R.drawable.fram25), this.frameDuration);
        this.shellAnimation.addFrame(this.getResources().getDrawable(R.drawable.fram24), this.frameDuration);
        this.shellAnimation.addFrame(this.getResources().getDrawable(R.drawable.fram23), this.frameDuration);
        this.shellAnimation.addFrame(this.getResources().getDrawable(R.drawable.fram22), this.frameDuration);
        this.shellAnimation.addFrame(this.getResources().getDrawable(R.drawable.fram21), this.frameDuration);
        this.shellAnimation.addFrame(this.getResources().getDrawable(R.drawable.fram20), this.frameDuration);
        this.shellAnimation.addFrame(this.getResources().getDrawable(R.drawable.fram19), this.frameDuration);
        this.shellAnimation.addFrame(this.getResources().getDrawable(R.drawable.fram18), this.frameDuration);
        this.shellAnimation.addFrame(this.getResources().getDrawable(R.drawable.fram17), this.frameDuration);
        this.shellAnimation.addFrame(this.getResources().getDrawable(R.drawable.fram16), this.frameDuration);
        // The image goes inside its own wrapper RelativeLayout. Each ejection therefore adds one
        // child to animFin, and removeViewAt on animFin drops a whole wrapper.
        ImageView imageView = new ImageView(this);
        RelativeLayout relativeLayout = new RelativeLayout(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.animWidth, this.animHeight);
        layoutParams.topMargin = this.animTopMargin;
        layoutParams.leftMargin = this.animLeftMargin;
        imageView.setLayoutParams(layoutParams);
        Random random = new Random();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // nextInt(150) yields 0 to 149, so the rotation lands between -100 and 49 degrees; a
            // draw of 120, for example, gives 20 degrees. Below API 11 the rotation stays 0.
            imageView.setRotation(-100 + random.nextInt(150));
        }
        // Any rotation above 10 degrees, which means 11 to 49 here, pushes the view 1000 px down;
        // with the example 20 degrees the view drops unless a count branch below replaces the
        // offset.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && imageView.getRotation() > 10.0f) {
            imageView.setTranslationY(1000.0f);
        }
        ++this.shellCount;
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        RelativeLayout relativeLayout2 = (RelativeLayout)this.findViewById(R.id.animFin);
        relativeLayout2.addView(relativeLayout);
        relativeLayout.addView(imageView);
        // On the fourth ejection only, and only if animFin holds more than one child, the child at
        // index 1 is removed and this view's offset goes back to 0.
        if (this.shellCount == 4 && relativeLayout2.getChildCount() > 1) {
            relativeLayout2.removeViewAt(1);
            imageView.setTranslationY(0.0f);
            Log.d("child3", "0");
        }
        // For the first three ejections the view is raised by a random amount that grows with the
        // count: 0 to 7 px, 0 to 17 px and 0 to 23 px. These replace any 1000 px drop set above.
        if (this.shellCount == 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            imageView.setTranslationY(- random.nextInt(8));
            Log.d("child1", "-10");
        }
        if (this.shellCount == 2 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            imageView.setTranslationY(- random.nextInt(18));
            Log.d("child2", "-20");
        }
        if (this.shellCount == 3 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            imageView.setTranslationY(- random.nextInt(24));
            Log.d("child2", "-30");
        }
        imageView.setBackgroundDrawable(this.shellAnimation);
        this.shellAnimation.setVisible(false, true);
        this.shellAnimation.start();
        // Removal runs after 21 frame durations, which is 1680 ms at the normal 80 ms;
        // ViewRemoverTask receives both the activity and the view.
        imageView.postDelayed(new ViewRemoverTask(this, imageView), 21 * this.frameDuration);
    }

    /**
     * Handles one shot. The hammer view swings from -20 degrees back to 0 around its top centre
     * over fireDuration and keeps its final state; then either the limited or the unlimited path
     * runs, and every path ends in advanceShellFrame. The labelled block lets each fired round
     * leave through break shot and skip the empty click.
     */
    final void fireShot() {
        RotateAnimation rotateAnimation = new RotateAnimation(-20.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.0f);
        rotateAnimation.setDuration(this.fireDuration);
        rotateAnimation.setFillAfter(true);
        this.hammerImage.startAnimation(rotateAnimation);
        shot:
        {
            // With limited ammo, a count from 1 to 7 matches one branch. Each branch fires a
            // round: casing, recoil, reload button shown, shot sound, vibration, one round fewer
            // and the picture for the new count. A count of 7 also advances the flash frame here,
            // so the first shot of a full magazine advances it twice.
            if (!this.unlimitedAmmo) {
                // Leaves the loop only when the magazine is empty and the click sound is loaded.
                do {
                    if (this.ammoCount == 7 && this.benelliSoundId != 0) {
                        this.advanceShellFrame();
                        this.spawnShell();
                        this.reloadButton.setVisibility(View.VISIBLE);
                        this.playRecoilAnimation();
                        this.mainSoundPool.play(this.benelliSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                        this.vibrateIfEnabled();
                        --this.ammoCount;
                        this.ammoImage.setImageResource(R.drawable.black_nice6c);
                        break shot;
                    }
                    if (this.ammoCount == 6 && this.benelliSoundId != 0) {
                        this.spawnShell();
                        this.playRecoilAnimation();
                        this.reloadButton.setVisibility(View.VISIBLE);
                        this.mainSoundPool.play(this.benelliSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                        this.vibrateIfEnabled();
                        --this.ammoCount;
                        this.ammoImage.setImageResource(R.drawable.black_nice5c);
                        break shot;
                    }
                    if (this.ammoCount == 5 && this.benelliSoundId != 0) {
                        this.spawnShell();
                        this.playRecoilAnimation();
                        this.reloadButton.setVisibility(View.VISIBLE);
                        this.mainSoundPool.play(this.benelliSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                        this.vibrateIfEnabled();
                        --this.ammoCount;
                        this.ammoImage.setImageResource(R.drawable.black_nice4v);
                        break shot;
                    }
                    if (this.ammoCount == 4 && this.benelliSoundId != 0) {
                        this.spawnShell();
                        this.playRecoilAnimation();
                        this.reloadButton.setVisibility(View.VISIBLE);
                        this.mainSoundPool.play(this.benelliSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                        this.ammoImage.setImageResource(R.drawable.black_nice3v);
                        this.vibrateIfEnabled();
                        --this.ammoCount;
                        break shot;
                    }
                    if (this.ammoCount == 3 && this.benelliSoundId != 0) {
                        this.spawnShell();
                        this.playRecoilAnimation();
                        this.reloadButton.setVisibility(View.VISIBLE);
                        this.mainSoundPool.play(this.benelliSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                        this.ammoImage.setImageResource(R.drawable.black_nice2v);
                        this.vibrateIfEnabled();
                        --this.ammoCount;
                        break shot;
                    }
                    if (this.ammoCount == 2 && this.benelliSoundId != 0) {
                        this.spawnShell();
                        this.playRecoilAnimation();
                        this.mainSoundPool.play(this.benelliSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                        this.ammoImage.setImageResource(R.drawable.black_nicevv);
                        this.vibrateIfEnabled();
                        this.reloadButton.setVisibility(View.VISIBLE);
                        --this.ammoCount;
                        break shot;
                    }
                    // The last round does not break out. ammoCount is then 0, so when emptySoundId
                    // is nonzero the loop ends and the empty click plays in the same tap. This
                    // branch shows the flash itself because advanceShellFrame shows it only while
                    // rounds remain.
                    if (this.ammoCount == 1 && this.benelliSoundId != 0) {
                        this.spawnShell();
                        this.playRecoilAnimation();
                        this.fireImage.setVisibility(View.VISIBLE);
                        this.whiteImage.setVisibility(View.VISIBLE);
                        this.fireImage.postDelayed(new HideFireImageRunnable(this), 50);
                        this.whiteImage.postDelayed(new HideWhiteImageRunnable(this), 50);
                        this.mainSoundPool.play(this.benelliSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                        this.ammoImage.setImageResource(R.drawable.reload_bon_age);
                        this.vibrateIfEnabled();
                        this.reloadButton.setVisibility(View.VISIBLE);
                        --this.ammoCount;
                    }
                } while (this.emptySoundId == 0 || this.ammoCount != 0);
                // Reached with ammoCount 0, either by firing the last round above or by a tap on
                // an empty magazine, where no branch matches.
                this.emptySoundPool.play(this.emptySoundId, 1.0f, 1.0f, 0, 0, 1.0f);
            } else {
                // Unlimited ammo never changes ammoCount, the magazine picture or the reload
                // button. Since b1 set the count to 7, advanceShellFrame after the block still
                // shows the flash.
                this.playRecoilAnimation();
                this.mainSoundPool.play(this.benelliSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                this.vibrateIfEnabled();
                this.spawnShell();
            }
        }
        // Runs after every path, including a dry click; at 0 rounds the flash picture advances but
        // is not shown.
        this.advanceShellFrame();
    }

    /**
     * Moves to the next flash picture and, while rounds remain, shows the fire and white overlays
     * for 50 ms through two posted runnables. It reads ammoCount after fireShot has decremented
     * it, so fireShot shows the flash for the last round itself.
     */
    private void advanceShellFrame() {
        ++this.frameIndex;
        // After index 8 the index wraps back to 0.
        if (this.frameIndex >= shellFrames.length) {
            this.frameIndex = 0;
        }
        this.fireImage.setImageResource(shellFrames[this.frameIndex]);
        if (this.ammoCount > 0) {
            this.fireImage.setVisibility(View.VISIBLE);
            this.whiteImage.setVisibility(View.VISIBLE);
            this.fireImage.postDelayed(new HideFireImageRunnable(this), 50);
            this.whiteImage.postDelayed(new HideWhiteImageRunnable(this), 50);
        }
    }

    // Counts up the shared counter in Main_Act; once it reaches the limit it restarts and Main_Act is notified.
    static void updateShotCounter(KEL kel) {
        // Worked example: with actionLimit 3 and actionCount 3, the count resets to 0, showAd runs
        // and a runnable is posted for 1200 ms later, then the increment leaves the count at 1;
        // below the limit the method only increments. new Handler() binds to the calling thread's
        // Looper, so the caller must be on a Looper thread such as the UI thread.
        if (Main_Act.actionCount >= Main_Act.actionLimit) {
            Main_Act.actionCount = 0;
            Main_Act.showAd(kel);
            new Handler().postDelayed(new AfterShotLimitRunnable(kel), 1200L);
        }
        Main_Act.actionCount++;
    }

    /**
     * Vibrates for vibrateDuration ms, which is 75 normally and 150 in slow motion, and only while
     * the vibrate option is on.
     */
    private void vibrateIfEnabled() {
        if (this.vibrateEnabled) {
            this.vibrator.vibrate(this.vibrateDuration);
        }
    }

    /**
     * Runs the recoil of the fire layout. A kick set rotates 1 degree and slides 15 px right over
     * half of recoilDuration, and a return set undoes both over recoilDuration plus 150 ms. Normal
     * timing of 160 gives 80 ms and 310 ms; slow motion's 640 gives 320 ms and 790 ms. Every call
     * also saves launchCount.
     */
    private void playRecoilAnimation() {
        ++launchCount;
        this.prefs = this.getSharedPreferences("bf", MODE_PRIVATE);
        SharedPreferences.Editor editor = this.prefs.edit();
        // commit writes the preference synchronously on the calling thread, once per shot.
        editor.putInt("lus", launchCount);
        editor.commit();
        AnimationSet animationSet = new AnimationSet(true);
        AnimationSet animationSet2 = new AnimationSet(true);
        // The pivots are relative to the view itself: the pivot sits at its right edge, two
        // view heights below its top.
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 2.0f);
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 15.0f, 0.0f, 0.0f);
        translateAnimation.setDuration(this.recoilDuration / 2);
        rotateAnimation.setDuration(this.recoilDuration / 2);
        animationSet.addAnimation(rotateAnimation);
        animationSet.addAnimation(translateAnimation);
        // Neither set keeps its end state and both apply their start values before running, so the
        // layout returns to rest when a set finishes.
        animationSet.setFillAfter(false);
        animationSet.setFillBefore(true);
        RotateAnimation rotateAnimation2 = new RotateAnimation(1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 2.0f);
        TranslateAnimation translateAnimation2 = new TranslateAnimation(15.0f, 0.0f, 0.0f, 0.0f);
        translateAnimation2.setDuration(150 + this.recoilDuration);
        rotateAnimation2.setDuration(150 + this.recoilDuration);
        animationSet2.addAnimation(rotateAnimation2);
        animationSet2.addAnimation(translateAnimation2);
        animationSet2.setFillAfter(false);
        animationSet2.setFillBefore(true);
        // The casing ejection is started only on the return-set path, never when recoilAtRest is
        // set.
        if (this.recoilAtRest) {
            this.fireAnimLayout.startAnimation(animationSet);
        } else {
            this.fireAnimLayout.startAnimation(animationSet2);
            this.animateShellEject();
        }
        // The listeners are attached after startAnimation in the same call. The animation first
        // runs on the next draw pass, so they are in place by then. RecoilSetEndListener receives
        // the return set.
        animationSet.setAnimationListener(new RecoilSetEndListener(this, animationSet2));
        animationSet2.setAnimationListener(new FlagAnimationListener(this));
    }

    /**
     * Creates one casing view per shot and throws it with three combined animations. When the
     * torch option is on and a camera is open, it first switches the flash to torch mode and posts
     * TorchOffRunnable after torchDelay ms.
     */
    private void spawnShell() {
        if (this.torchEnabled && this.camera != null) {
            this.cameraParams = this.camera.getParameters();
            this.cameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            this.camera.setParameters(this.cameraParams);
            this.camera.startPreview();
            new Handler().postDelayed(new TorchOffRunnable(this), torchDelay);
        }
        Random random = new Random();
        ImageView imageView = new ImageView(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.shellWidth, this.shellHeight);
        layoutParams.leftMargin = this.shellLeftMargin;
        layoutParams.topMargin = this.shellTopMargin;
        imageView.setLayoutParams(layoutParams);
        imageView.setImageResource(R.drawable.cl_shll);
        // The casing layout keeps at most three children: with three present, the oldest at index
        // 0 is removed before the new one is added.
        RelativeLayout relativeLayout = (RelativeLayout)this.findViewById(R.id.caura_lay);
        if (relativeLayout.getChildCount() > 2) {
            relativeLayout.removeViewAt(0);
        }
        relativeLayout.addView(imageView);
        this.shellSet = new AnimationSet(true);
        // Absolute pixels, scaled by density: x ends 0 to 119 dp right, y ends 30 to 179
        // dp up, over half of translateDuration.
        this.shellTranslate = new TranslateAnimation(Animation.ABSOLUTE, this.density * 0.0f, Animation.ABSOLUTE, this.density * (float)random.nextInt(120), Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, this.density * (float)((30 + random.nextInt(150)) * -1));
        this.shellTranslate.setDuration(this.translateDuration / 2);
        // Relative to the parent: x ends at 0.2 to 0.7 of its width, y at 1.0 to 2.0 of
        // its height downward.
        this.shellSlide = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.2f + random.nextFloat() / 2.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 1.0f + random.nextFloat());
        // Spins from 2 to 1460 degrees, just over four turns, around the casing's centre. Repeat
        // mode 1 is Animation.RESTART and the repeat count asks for five more runs. The negative
        // start offset of up to 549 ms makes the spin begin partway through.
        this.shellSpin = new RotateAnimation(2.0f, 1460.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        this.shellSpin.setDuration(this.spinDuration);
        this.shellSpin.setRepeatMode(1);
        this.shellSpin.setStartOffset(- random.nextInt(550));
        this.shellSpin.setRepeatCount(5);
        // The slide starts after slideDelay and lasts the full translateDuration: 300 ms then 700
        // ms normally, 900 ms then 3600 ms in slow motion. The first movement takes half of
        // translateDuration, 350 or 1800 ms.
        this.shellSlide.setStartOffset(this.slideDelay);
        this.shellSlide.setDuration(this.translateDuration);
        this.shellSet.addAnimation(this.shellSpin);
        this.shellSet.addAnimation(this.shellSlide);
        this.shellSet.addAnimation(this.shellTranslate);
        // The set was built to share its interpolator, so this accelerate-decelerate curve applies
        // to all three children. Fill-after leaves the casing at its end position until a later
        // shot removes it.
        this.shellSet.setInterpolator(new AccelerateDecelerateInterpolator());
        this.shellSet.setFillAfter(true);
        imageView.startAnimation(this.shellSet);
    }

    /**
     * Back first checks the menu. When hide() is false, the main layout is emptied if it holds
     * more than five children and the default back action runs; otherwise the menu is toggled.
     * Only the first of the twenty passes can remove anything, since removeAllViews leaves no
     * children.
     */
    @Override
    public void onBackPressed() {
        if (this.slideMenu.hide() == false) {
            for (int i = 0; i < 20; ++i) {
                if (this.mainLayout.getChildCount() <= 5) continue;
                this.mainLayout.removeAllViews();
            }
            super.onBackPressed();
            return;
        }
        this.slideMenu.toggle();
    }

    /**
     * Dispatches every click this activity listens to by view id. The option buttons come in
     * pairs: each sets one flag or a group of durations and swaps both buttons' pictures to show
     * the current choice. The gun, toggle, reload and main-layout ids drive firing and the menu.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // A tap on the main layout acts only while hide() is true. It toggles the menu and
            // makes the layout non-clickable, so the layout stops catching taps until the toggle
            // button enables it again.
            case R.id.rel_main: 
                if (this.slideMenu.hide() != true) return;
                this.slideMenu.toggle();
                this.mainLayout.setClickable(false);
                return;
            // Switching to unlimited ammo also refills the magazine to 7 and hides the reload
            // button, so a later switch back through bd1 starts from a full magazine.
            case R.id.b1: 
                this.unlimitedAmmo = true;
                this.limitedAmmoButton.setImageResource(R.drawable.limited_amo_false);
                this.unlimitedAmmoButton.setImageResource(R.drawable.unlimited_ao);
                this.reloadButton.setVisibility(View.INVISIBLE);
                this.ammoImage.setImageResource(R.drawable.cl7v);
                this.ammoCount = 7;
                return;
            case R.id.bd1: 
                this.unlimitedAmmo = false;
                this.limitedAmmoButton.setImageResource(R.drawable.limited_amo);
                this.unlimitedAmmoButton.setImageResource(R.drawable.unlimited_ammo_fal);
                return;
            // b2 and bd2 only switch torchEnabled and their own pictures; they do not touch
            // smokeEnabled.
            case R.id.b2: 
                Log.d("button2", "false");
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
            // Slow motion lengthens every timing: the casing slide becomes 3600 ms and the recoil
            // base 640 ms instead of 160 ms. frameDuration stays 80, so the smoke frames keep
            // their speed.
            case R.id.b3: 
                this.spinDuration = 4400;
                this.translateDuration = 3600;
                this.recoilDuration = 640;
                this.fireDuration = 280;
                this.vibrateDuration = 150;
                this.frameDuration = 80;
                this.slideDelay = 900;
                this.normalMotionButton.setImageResource(R.drawable.motion_nol_motion_false);
                this.slowMotionButton.setImageResource(R.drawable.motion_slow_mo2);
                return;
            // Normal motion sets short durations again, for shots fired after this press.
            case R.id.bd3: 
                this.slowMoEnabled = false;
                this.spinDuration = 1100;
                this.translateDuration = 500;
                this.recoilDuration = 160;
                this.fireDuration = 70;
                this.vibrateDuration = 75;
                this.slideDelay = 300;
                this.frameDuration = 80;
                this.normalMotionButton.setImageResource(R.drawable.motion_nol_motion2);
                this.slowMotionButton.setImageResource(R.drawable.motion_slow_mon_false);
                return;
            // The vibrate pair changes only the flag and the two pictures; a vibration already
            // running is not stopped.
            case R.id.bu4: 
                this.vibrateEnabled = false;
                this.vibrateOnButton.setImageResource(R.drawable.vibrate_on_fal);
                this.vibrateOffButton.setImageResource(R.drawable.vibrate_offv);
                return;
            case R.id.b4: 
                this.vibrateEnabled = true;
                this.vibrateOnButton.setImageResource(R.drawable.vibrate_onv);
                this.vibrateOffButton.setImageResource(R.drawable.vibrate_off_fla);
                return;
            // With smoke off, animateShellEject returns at once, so no smoke view is added and
            // shellCount stops counting.
            case R.id.bu5: 
                this.smokeEnabled = false;
                this.smokeOnButton.setImageResource(R.drawable.auto_reload_on_fal);
                this.smokeOffButton.setImageResource(R.drawable.auto_reload_ov);
                return;
            case R.id.b5: 
                this.smokeEnabled = true;
                this.smokeOnButton.setImageResource(R.drawable.auto_reload_onv);
                this.smokeOffButton.setImageResource(R.drawable.auto_reload_off_fal);
                return;
            // A gun tap while hide() is true only toggles the menu; a shot fires only when hide()
            // is false.
            case R.id.imageGun: 
                if (this.slideMenu.hide() == true) {
                    this.slideMenu.toggle();
                    this.mainLayout.setClickable(false);
                    return;
                }
                this.fireShot();
                return;
            // The toggle button makes the main layout clickable, so the next tap on it reaches the
            // rel_main case and toggles back.
            case R.id.bnuttonTgle: 
                this.slideMenu.toggle();
                this.mainLayout.setClickable(true);
                return;
            // Each reload press adds one round. The branch for the current count shows the picture
            // for count plus one, plays the insert sound from reloadSoundPool and returns;
            // reaching 6 or 7 hides the reload button. Example: at 2 rounds a press shows
            // black_nice3v and leaves 3, the same picture fireShot sets for 3 rounds.
            case R.id.reload: 
                do {
                    if (this.ammoCount == 0 && this.reloadSoundId != 0) {
                        this.ammoImage.setImageResource(R.drawable.black_nicevv);
                        this.reloadSoundPool.play(this.reloadSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                        ++this.ammoCount;
                        return;
                    }
                    if (this.ammoCount == 1 && this.reloadSoundId != 0) {
                        this.ammoImage.setImageResource(R.drawable.black_nice2v);
                        this.reloadSoundPool.play(this.reloadSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                        ++this.ammoCount;
                        return;
                    }
                    if (this.ammoCount == 2 && this.reloadSoundId != 0) {
                        this.ammoImage.setImageResource(R.drawable.black_nice3v);
                        this.reloadSoundPool.play(this.reloadSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                        ++this.ammoCount;
                        return;
                    }
                    if (this.ammoCount == 3 && this.reloadSoundId != 0) {
                        this.ammoImage.setImageResource(R.drawable.black_nice4v);
                        this.reloadSoundPool.play(this.reloadSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                        ++this.ammoCount;
                        return;
                    }
                    if (this.ammoCount == 4 && this.reloadSoundId != 0) {
                        this.ammoImage.setImageResource(R.drawable.black_nice5c);
                        this.reloadSoundPool.play(this.reloadSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                        ++this.ammoCount;
                        return;
                    }
                    if (this.ammoCount == 5 && this.reloadSoundId != 0) {
                        this.ammoImage.setImageResource(R.drawable.black_nice6c);
                        this.reloadSoundPool.play(this.reloadSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                        ++this.ammoCount;
                        this.reloadButton.setVisibility(View.INVISIBLE);
                        return;
                    }
                    if (this.ammoCount == 6 && this.reloadSoundId != 0) {
                        this.ammoImage.setImageResource(R.drawable.cl7v);
                        this.reloadSoundPool.play(this.reloadSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                        ++this.ammoCount;
                        this.reloadButton.setVisibility(View.INVISIBLE);
                        return;
                    }
                } while (this.emptySoundId == 7);
                this.emptySoundPool.play(this.emptySoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                return;
            default:
                return;
        }
    }

    /**
     * Builds the screen: inflates the layout, adds a banner ad, restores launchCount, binds views
     * and listeners, sets the normal timings and flags, and starts loading the sounds. The camera
     * is opened in onResume, which runs after this.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.ke);
        this.torchEnabled = false;
        this.adContainer = (LinearLayout)this.findViewById(R.id.ad_rel);
        // The banner is a smart-size AdView. The request marks the emulator as a test device, and
        // the view joins the ad container, where it counts toward the child check in
        // onWindowFocusChanged.
        this.adView = new AdView(this);
        this.adView.setAdSize(AdSize.SMART_BANNER);
        this.adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
        this.adView.loadAd(adRequest);
        this.adContainer.addView(this.adView);
        this.prefs = this.getSharedPreferences("bf", MODE_PRIVATE);
        this.prefs.getInt("lus", 0);
        launchCount = this.prefs.getInt("lus", 0);
        // 3 is the value of AudioManager.STREAM_MUSIC, the stream all pools play on, so the
        // hardware volume keys adjust the game sounds.
        this.setVolumeControlStream(3);
        this.density = this.getResources().getDisplayMetrics().density;
        this.volumeStream = 3;
        this.menuScroll = (ScrollView)this.findViewById(R.id.scrlmenu);
        this.fireAnimLayout = (RelativeLayout)this.findViewById(R.id.fr_an);
        this.fireImage = (ImageView)this.findViewById(R.id.fire_iamge);
        this.fireAnimLayout = (RelativeLayout)this.findViewById(R.id.fr_an);
        this.findViewById(R.id.animFin);
        this.mainLayout = (RelativeLayout)this.findViewById(R.id.rel_main);
        this.slideMenu = (SLD)this.findViewById(R.id.slide);
        this.findViewById(R.id.tab);
        this.findViewById(R.id.tab3);
        this.toggleButton = (ImageButton)this.findViewById(R.id.bnuttonTgle);
        this.whiteImage = (ImageView)this.findViewById(R.id.whiteImage);
        this.bottomLayout = (RelativeLayout)this.findViewById(R.id.zsd);
        this.typeface = Typeface.createFromAsset(this.getAssets(), "fonts/amuro.otf");
        this.titleOne = (TextView)this.findViewById(R.id.t1);
        this.titleTwo = (TextView)this.findViewById(R.id.t2);
        this.titleThree = (TextView)this.findViewById(R.id.t3);
        this.titleFour = (TextView)this.findViewById(R.id.t5);
        this.titleFive = (TextView)this.findViewById(R.id.t6);
        // b1, b2, b3, bu4, bu5 and bd1, bd2, bd3, b4, b5 are the two sides of the five menu
        // options. Each of them, plus the gun, toggle, reload and main layout, reports to onClick.
        this.unlimitedAmmoButton = (ImageButton)this.findViewById(R.id.b1);
        this.torchOffButton = (ImageButton)this.findViewById(R.id.b2);
        this.slowMotionButton = (ImageButton)this.findViewById(R.id.b3);
        this.vibrateOffButton = (ImageButton)this.findViewById(R.id.bu4);
        this.smokeOffButton = (ImageButton)this.findViewById(R.id.bu5);
        this.limitedAmmoButton = (ImageButton)this.findViewById(R.id.bd1);
        this.torchOnButton = (ImageButton)this.findViewById(R.id.bd2);
        this.normalMotionButton = (ImageButton)this.findViewById(R.id.bd3);
        this.vibrateOnButton = (ImageButton)this.findViewById(R.id.b4);
        this.smokeOnButton = (ImageButton)this.findViewById(R.id.b5);
        this.gunLayout = (RelativeLayout)this.findViewById(R.id.gun_layuit);
        this.gunImage = (ImageView)this.findViewById(R.id.imageGun);
        this.hammerImage = (ImageView)this.findViewById(R.id.okImAge);
        this.reloadButton = (ImageButton)this.findViewById(R.id.reload);
        this.ammoImage = (ImageView)this.findViewById(R.id.maga_id);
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
        this.toggleButton.setOnClickListener(this);
        this.reloadButton.setOnClickListener(this);
        this.mainLayout.setOnClickListener(this);
        // The main layout starts non-clickable; only the toggle button enables it while the menu
        // is open.
        this.mainLayout.setClickable(false);
        this.titleOne.setTextColor(this.getResources().getColor(R.color.nn_col));
        this.titleTwo.setTextColor(this.getResources().getColor(R.color.nn_col));
        this.titleThree.setTextColor(this.getResources().getColor(R.color.nn_col));
        this.titleFour.setTextColor(this.getResources().getColor(R.color.nn_col));
        this.titleFive.setTextColor(this.getResources().getColor(R.color.nn_col));
        this.titleOne.setTypeface(this.typeface);
        this.titleTwo.setTypeface(this.typeface);
        this.titleThree.setTypeface(this.typeface);
        this.titleFour.setTypeface(this.typeface);
        this.titleFive.setTypeface(this.typeface);
        // Normal-motion timings in milliseconds, used until a motion button is pressed.
        this.spinDuration = 1100;
        this.translateDuration = 700;
        this.recoilDuration = 160;
        this.fireDuration = 70;
        this.vibrateDuration = 75;
        this.frameDuration = 80;
        this.slideDelay = 300;
        this.smokeEnabled = true;
        this.unlimitedAmmo = false;
        this.adShown = false;
        this.vibrateEnabled = true;
        // Loading is asynchronous, so a play call made before a clip has finished loading may
        // produce no sound.
        this.mainSoundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
        this.emptySoundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        this.fireSoundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
        this.reloadSoundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        this.repeatSoundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
        this.benelliSoundId = this.mainSoundPool.load(this, R.raw.benneli, 1);
        this.emptySoundId = this.emptySoundPool.load(this, R.raw.empty2, 1);
        this.repertirSoundId = this.fireSoundPool.load(this, R.raw.repertir7, 1);
        this.reloadSoundPool.load(this, R.raw.in_magazin, 1);
        this.repeatSoundPool.load(this, R.raw.repertir1, 1);
        this.vibrator = (Vibrator)this.getSystemService(Context.VIBRATOR_SERVICE);
        this.getSystemService(Context.AUDIO_SERVICE);
        this.reloadButton.setVisibility(View.INVISIBLE);
        this.ammoImage.setImageResource(R.drawable.cl7v);
        this.ammoImage.setScaleType(ImageView.ScaleType.FIT_XY);
        // Taps on the ammo picture go to ShellClickListener and shakes go to KelShakeListener;
        // both receive this activity.
        this.ammoImage.setOnClickListener(new ShellClickListener(this));
        this.shakeDetector = new ShakeDetector(this);
        this.shakeDetector.setShakeListener(new KelShakeListener(this));
        // Only the ammo and torch buttons get their starting pictures here; the other option
        // buttons keep the pictures from the layout.
        this.limitedAmmoButton.setImageResource(R.drawable.limited_amo);
        this.unlimitedAmmoButton.setImageResource(R.drawable.unlimited_ammo_fal);
        this.torchOnButton.setImageResource(R.drawable.auto_reload_on_fal);
        this.torchOffButton.setImageResource(R.drawable.auto_reload_ov);
    }

    /**
     * Frees all five sound pools and the ad view; no play call on those pools is valid afterwards.
     */
    @Override
    protected void onDestroy() {
        this.mainSoundPool.release();
        this.emptySoundPool.release();
        this.fireSoundPool.release();
        this.reloadSoundPool.release();
        this.repeatSoundPool.release();
        if (this.adView != null) {
            this.adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int n, KeyEvent keyEvent) {
        // KEYCODE_MENU toggles the slide menu and consumes the event.
        switch (n) {
            default: {
                return super.onKeyDown(n, keyEvent);
            }
            case KeyEvent.KEYCODE_MENU: 
        }
        this.slideMenu.toggle();
        return true;
    }

    /**
     * Pauses the main, empty and fire pools, stops shake detection and the ad, and releases the
     * camera for other apps. Setting camera to null makes onResume reopen it and makes spawnShell
     * skip the torch meanwhile.
     */
    @Override
    protected void onPause() {
        this.mainSoundPool.autoPause();
        this.emptySoundPool.autoPause();
        this.fireSoundPool.autoPause();
        this.shakeDetector.stopListening();
        if (this.adView != null) {
            this.adView.pause();
        }
        super.onPause();
        if (this.camera != null) {
            this.camera.release();
        }
        this.camera = null;
    }

    /**
     * Resumes the same three pools, the detector and the ad that onPause paused; the camera is
     * reopened only while it is null.
     */
    @Override
    protected void onResume() {
        this.mainSoundPool.autoResume();
        this.emptySoundPool.autoResume();
        this.shakeDetector.startListening();
        this.fireSoundPool.autoResume();
        if (this.adView != null) {
            this.adView.resume();
        }
        super.onResume();
        if (this.camera == null) {
            try {
                this.camera = Camera.open();
            } catch (RuntimeException e) {
                // Another app holds the camera: the torch stays off until the next resume.
            }
        }
    }

    /**
     * Trims the gun layout to its first five children. The first pass removes index 5 until five
     * remain, and later passes find nothing to remove.
     */
    @Override
    protected void onStop() {
        super.onStop();
        for (int i = 0; i < 20; ++i) {
            while (this.gunLayout.getChildCount() > 5) {
                this.gunLayout.removeViewAt(i + 5);
            }
        }
    }

    /**
     * Runs on each focus gain or loss and recomputes the layout from measured sizes, so it relies
     * on a completed layout pass. The int casts truncate every pixel result. It also stores the
     * geometry that later shots use for new views.
     */
    @Override
    public void onWindowFocusChanged(boolean bl) {
        super.onWindowFocusChanged(bl);
        // n is the full display height. Each topMargin formula adds (n - height) / 2 to a fraction
        // of the reference height, which places a view as if that reference were centred
        // vertically. Example: n 1920 and gun height 800 give 560 + 0.5619627 * 800 - 1 = 1008.57,
        // so the hammer's top margin is 1008.
        int n = this.getResources().getDisplayMetrics().heightPixels;
        float f = this.gunImage.getMeasuredWidth();
        float f2 = this.gunImage.getMeasuredHeight();
        float f3 = this.gunLayout.getMeasuredWidth();
        // At most one bar is added: only while the container has fewer than two children, and only
        // when a connected network is reported. Its height is about 1.5 percent of the gun layout
        // width, which is 15 px for 1000 px.
        if (this.adContainer.getChildCount() < 2) {
            ImageView imageView = new ImageView(this);
            imageView.setBackgroundResource(R.drawable.forbar);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)(0.01509965f * f3)));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            this.adContainer.setOrientation(LinearLayout.VERTICAL);
            NetworkInfo networkInfo = ((ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            boolean bl2 = networkInfo != null && networkInfo.isConnected();
            if (bl2) {
                this.adContainer.addView(imageView);
            }
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int)(0.01260364f * f), (int)(0.1011695f * f2));
        layoutParams.leftMargin = (int)(0.5600819f * f);
        layoutParams.topMargin = (int)((n - f2) / 2.0f + 0.5619627f * f2 - 1.0f);
        this.hammerImage.setLayoutParams(layoutParams);
        float f4 = this.mainLayout.getMeasuredWidth();
        float f5 = this.mainLayout.getMeasuredHeight();
        float f6 = this.mainLayout.getMeasuredWidth();
        float f7 = this.mainLayout.getMeasuredHeight();
        float f8 = this.bottomLayout.getMeasuredWidth();
        float f9 = this.bottomLayout.getMeasuredHeight();
        float f10 = this.mainLayout.getMeasuredWidth();
        // The menu scroll takes half of the main layout's width and the full height.
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams((int)(0.50000364f * f10), FrameLayout.LayoutParams.MATCH_PARENT);
        this.menuScroll.setLayoutParams(layoutParams2);
        layoutParams = new RelativeLayout.LayoutParams((int)(0.21260364f * f4), (int)(0.1711695f * f5));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        this.ammoImage.setLayoutParams(layoutParams);
        // Each menu button is about 91 percent of the main width and 14 percent of its height.
        // Following the BELOW rules gives the top-to-bottom order bd1, b1, bd2, b2, bd3, b3, b4,
        // bu4, b5, bu5; bd1 has no rule.
        layoutParams = new RelativeLayout.LayoutParams((int)(0.9126036f * f4), (int)(0.1411695f * f5));
        this.limitedAmmoButton.setLayoutParams(layoutParams);
        layoutParams = new RelativeLayout.LayoutParams((int)(0.9126036f * f4), (int)(0.1411695f * f5));
        // Each button sits below the view with the given id, chaining the menu entries.
        layoutParams.addRule(RelativeLayout.BELOW, R.id.b1);
        layoutParams.topMargin = (int)((n - f5) / 2.0f + 0.0119627f * f5 - 1.0f);
        this.torchOnButton.setLayoutParams(layoutParams);
        layoutParams = new RelativeLayout.LayoutParams((int)(0.9126036f * f4), (int)(0.1411695f * f5));
        layoutParams.addRule(RelativeLayout.BELOW, R.id.b2);
        // Example margin: n 1920 and main height 1800 give 60 + 14.33 - 1 = 73.33, so 73 px above
        // each following button.
        layoutParams.topMargin = (int)((n - f5) / 2.0f + 0.0079627f * f5 - 1.0f);
        this.normalMotionButton.setLayoutParams(layoutParams);
        layoutParams = new RelativeLayout.LayoutParams((int)(0.9126036f * f4), (int)(0.1411695f * f5));
        layoutParams.addRule(RelativeLayout.BELOW, R.id.b3);
        layoutParams.topMargin = (int)((n - f5) / 2.0f + 0.0079627f * f5 - 1.0f);
        this.vibrateOnButton.setLayoutParams(layoutParams);
        layoutParams = new RelativeLayout.LayoutParams((int)(0.9126036f * f4), (int)(0.1411695f * f5));
        layoutParams.addRule(RelativeLayout.BELOW, R.id.bu4);
        layoutParams.topMargin = (int)((n - f5) / 2.0f + 0.0079627f * f5 - 1.0f);
        this.smokeOnButton.setLayoutParams(layoutParams);
        layoutParams = new RelativeLayout.LayoutParams((int)(0.9126036f * f4), (int)(0.1411695f * f5));
        layoutParams.addRule(RelativeLayout.BELOW, R.id.bd1);
        layoutParams.topMargin = (int)((n - f5) / 2.0f + 0.0079627f * f5 - 1.0f);
        this.unlimitedAmmoButton.setLayoutParams(layoutParams);
        layoutParams = new RelativeLayout.LayoutParams((int)(0.9126036f * f4), (int)(0.1411695f * f5));
        layoutParams.addRule(RelativeLayout.BELOW, R.id.bd2);
        layoutParams.topMargin = (int)((n - f5) / 2.0f + 0.0079627f * f5 - 1.0f);
        this.torchOffButton.setLayoutParams(layoutParams);
        layoutParams = new RelativeLayout.LayoutParams((int)(0.9126036f * f4), (int)(0.1411695f * f5));
        layoutParams.addRule(RelativeLayout.BELOW, R.id.bd3);
        layoutParams.topMargin = (int)((n - f5) / 2.0f + 0.0079627f * f5 - 1.0f);
        this.slowMotionButton.setLayoutParams(layoutParams);
        layoutParams = new RelativeLayout.LayoutParams((int)(0.9126036f * f4), (int)(0.1411695f * f5));
        layoutParams.addRule(RelativeLayout.BELOW, R.id.b4);
        layoutParams.topMargin = (int)((n - f5) / 2.0f + 0.0079627f * f5 - 1.0f);
        this.vibrateOffButton.setLayoutParams(layoutParams);
        layoutParams = new RelativeLayout.LayoutParams((int)(0.9126036f * f4), (int)(0.1411695f * f5));
        layoutParams.addRule(RelativeLayout.BELOW, R.id.b5);
        layoutParams.topMargin = (int)((n - f5) / 2.0f + 0.0079627f * f5 - 1.0f);
        this.smokeOffButton.setLayoutParams(layoutParams);
        layoutParams = new RelativeLayout.LayoutParams((int)(0.99260366f * f6), (int)(0.2011695f * f7));
        this.titleOne.setLayoutParams(layoutParams);
        layoutParams = new RelativeLayout.LayoutParams((int)(0.99260366f * f6), (int)(0.2011695f * f7));
        layoutParams.addRule(RelativeLayout.BELOW, R.id.t1);
        layoutParams.topMargin = (int)((n - f7) / 2.0f + 0.0679627f * f7 - 1.0f);
        this.titleTwo.setLayoutParams(layoutParams);
        layoutParams = new RelativeLayout.LayoutParams((int)(0.99260366f * f6), (int)(0.2011695f * f7));
        layoutParams.addRule(RelativeLayout.BELOW, R.id.t2);
        layoutParams.topMargin = (int)((n - f7) / 2.0f + 0.0679627f * f7 - 1.0f);
        this.titleThree.setLayoutParams(layoutParams);
        layoutParams = new RelativeLayout.LayoutParams((int)(0.99260366f * f6), (int)(0.2011695f * f7));
        layoutParams.addRule(RelativeLayout.BELOW, R.id.t3);
        layoutParams.topMargin = (int)((n - f7) / 2.0f + 0.0979627f * f7 - 1.0f);
        this.titleFour.setLayoutParams(layoutParams);
        layoutParams = new RelativeLayout.LayoutParams((int)(0.99260366f * f6), (int)(0.2011695f * f7));
        layoutParams.addRule(RelativeLayout.BELOW, R.id.t5);
        layoutParams.topMargin = (int)((n - f7) / 2.0f + 0.0879627f * f7 - 1.0f);
        this.titleFive.setLayoutParams(layoutParams);
        // setTextSize(float) takes scaled pixels. Widths above 1300 px get width/80 and other
        // widths get width/40; widths of 680 or less are then overridden to width/25. For example,
        // 1440 gives 18, 1080 gives 27 and 600 gives 24.
        if (f4 > 1300.0f) {
            this.titleOne.setTextSize(1.0f * f6 / 80.0f);
            this.titleTwo.setTextSize(1.0f * f6 / 80.0f);
            this.titleThree.setTextSize(1.0f * f6 / 80.0f);
            this.titleFour.setTextSize(1.0f * f6 / 80.0f);
            this.titleFive.setTextSize(1.0f * f6 / 80.0f);
        } else {
            this.titleOne.setTextSize(1.0f * f6 / 40.0f);
            this.titleTwo.setTextSize(1.0f * f6 / 40.0f);
            this.titleThree.setTextSize(1.0f * f6 / 40.0f);
            this.titleFour.setTextSize(1.0f * f6 / 40.0f);
            this.titleFive.setTextSize(1.0f * f6 / 40.0f);
        }
        if (f4 <= 680.0f) {
            this.titleOne.setTextSize(1.0f * f6 / 25.0f);
            this.titleTwo.setTextSize(1.0f * f6 / 25.0f);
            this.titleThree.setTextSize(1.0f * f6 / 25.0f);
            this.titleFour.setTextSize(1.0f * f6 / 25.0f);
            this.titleFive.setTextSize(1.0f * f6 / 25.0f);
        }
        layoutParams = new RelativeLayout.LayoutParams((int)(0.13236365f * f6), (int)(0.20236364f * f7));
        // The toggle sits at the parent's right edge.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        this.toggleButton.setLayoutParams(layoutParams);
        // The flash image is placed relative to the gun image with the same centred-height formula
        // as the hammer.
        layoutParams = new RelativeLayout.LayoutParams((int)(0.04990364f * f), (int)(0.1531695f * f2));
        layoutParams.topMargin = (int)((n - f2) / 2.0f + 0.2000627f * f2 - 1.0f);
        layoutParams.leftMargin = (int)(0.0600819f * f);
        this.fireImage.setLayoutParams(layoutParams);
        // Stored for animateShellEject and measured from the bottom layout, not from the gun.
        this.animWidth = (int)(0.09410364f * f8);
        this.animHeight = (int)(0.2000819f * f9);
        this.animLeftMargin = (int)(0.0340819f * f8);
        this.animTopMargin = (int)((n - f9) / 2.0f + 0.2600627f * f9 - 1.0f);
        // Stored for spawnShell: a casing is about 7 percent of the gun width wide and starts
        // about 45 percent of the way across it.
        this.shellWidth = (int)(0.07000909f * f);
        this.shellHeight = (int)(0.08055932f * f2);
        this.shellLeftMargin = (int)(0.454273f * f);
        this.shellTopMargin = (int)((n - f2) / 2.0f + 0.2520509f * f2 - 1.0f);
    }
}
