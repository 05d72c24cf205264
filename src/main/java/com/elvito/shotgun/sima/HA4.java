/*
 * Runs a gun-firing screen where each tap on the gun image fires a shot. A shot plays a sound,
 * optionally vibrates, plays a recoil animation of fireAnimLayout, throws an animated image from
 * the gun, and can add smoke puffs and a camera torch pulse. In limited mode ammo counts down from
 * six, the magazine image tracks the count, and the reload button adds back one round per press. A
 * slide menu of paired buttons switches the ammo mode, torch, vibration, smoke and a slow or
 * normal timing profile, which the animation builders read on each shot. Sound pools and the ad
 * view live from onCreate to onDestroy, the camera and shake detector from onResume to onPause,
 * and onWindowFocusChanged sizes views as fractions of measured layouts.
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
import android.view.ViewGroup;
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

/**
 * Acts as the click listener for the menu buttons, gun image, toggle button, reload button and
 * mainLayout, all dispatched through onClick by view id.
 */
public class HA4 extends Activity implements View.OnClickListener {

    /**
     * Nine entries made of three drawables, each repeated three times, so stepping the index once
     * per shot keeps each drawable on screen for three consecutive shots.
     */
    private static final int[] flashFrames = {
            R.drawable.gnf1, R.drawable.gnf1, R.drawable.gnf1,
            R.drawable.gnf2, R.drawable.gnf2, R.drawable.gnf2,
            R.drawable.gnf3, R.drawable.gnf3, R.drawable.gnf3
    };
    /**
     * Advanced before it is read, so the first shot shows index 1, and the sequence wraps from 8
     * back to 0.
     */
    private int smokeFrameIndex = 0;

    /**
     * Milliseconds the camera torch stays on before the posted off task runs.
     */
    private static int flashDelay = 40;

    Camera.Parameters cameraParams;
    /**
     * Opened in onResume and released in onPause. It stays null when opening fails or yields no
     * camera, and showMuzzleFlash skips the torch in that case.
     */
    Camera camera = null;

    // ── Screen geometry (populated in onWindowFocusChanged) ─────────────────
    private float density;
    /**
     * Pixel sizes for smoke puffs, derived from auxLayout's measured size in onWindowFocusChanged.
     * They are zero until that has run.
     */
    private int smokeWidth, smokeHeight, smokeLeftMargin, smokeTopMargin;
    /**
     * Pixel size and position of the image thrown by showMuzzleFlash, derived from gunImage's
     * measured size.
     */
    private int flashWidth, flashHeight, flashLeftMargin, flashTopMargin;

    // ── Animation views ──────────────────────────────────────────────────────
    private ImageView gunImage, okImage;
    ImageView fireImage, whiteFlash;
    private SLD slideMenu;
    private RelativeLayout gunLayout, mainLayout, auxLayout;
    RelativeLayout fireAnimLayout;
    private LinearLayout adLayout;
    private ScrollView menuScroll;
    private AnimationDrawable smokeAnimation;

    // ── Magazine / ammo state ────────────────────────────────────────────────
    ImageView magazineView;
    /**
     * Rounds left in limited mode, kept between 0 and 6. fire takes one per shot and the reload
     * case of onClick adds one per press. Unlimited mode resets it to 6 and then leaves it
     * untouched.
     */
    int ammo = 6;
    int streamCount;
    boolean returnStarted;
    /**
     * Counts spawnSmoke calls and is never reset in this class, so the per-count branches in
     * spawnSmoke apply only to the first four puffs.
     */
    int smokeCount, reloadStreamId;

    // ── Sound pools ──────────────────────────────────────────────────────────
    private SoundPool shotSound, emptySound, magazineSound, altShotSound;
    SoundPool fireSound;
    /**
     * Each pool loads one sound in onCreate, and onCreate replaces these starting values of 1 with
     * the ids returned by load, except reloadSoundId.
     */
    private int shotSoundId = 1, emptySoundId = 1, reloadSoundId = 1;
    int clickSoundId = 1;

    /**
     * Menu toggles read on each shot. onCreate starts with smoke and vibration on, and with
     * unlimited ammo and the torch off.
     */
    private boolean smokeEnabled, unlimitedAmmo, slowMotionEnabled;
    private boolean vibrateEnabled, isPaused, torchEnabled;
    /**
     * Not assigned in this class, so it stays false unless set from outside. playShotAnimation
     * reads it to choose between the two-phase and the single-phase recoil.
     */
    boolean recoilAtRest;
    boolean ready = true;

    private Vibrator vibrator;
    /**
     * Listens only between onResume and onPause.
     */
    private ShakeDetector shakeDetector;

    // ── UI toggle buttons ────────────────────────────────────────────────────
    private ImageButton toggleButton;
    ImageButton reloadButton;
    private ImageButton unlimitedAmmoButton, torchOffButton, slowMotionButton, vibrateOffButton, smokeOffButton;
    private ImageButton limitedAmmoButton, torchOnButton, normalMotionButton, vibrateOnButton, smokeOnButton;

    // ── Timing state (switches between slow-mo / normal profiles) ─────────────
    private int spinDuration, translateDuration, flipDuration;
    private int rotateDuration, vibrateDuration, frameDuration;
    private int translateOffset;

    private TextView label1, label2, label3, label4, label5;
    private Typeface amuroFont;

    private AdView adView;

    private TranslateAnimation travelAnim, driftAnim;
    private RotateAnimation spinAnim;
    private AnimationSet flashSet;

    /**
     * Static, so it is shared by every instance of this activity. onCreate loads it from "lus" and
     * playShotAnimation writes it back after each increment.
     */
    private static int shotCount;

    private SharedPreferences prefs;

    /**
     * Builds a one-shot smoke animation of 22 frames, each frameDuration long, places it in a new
     * container appended to animFin, and posts a hide task after 21 frames. With frameDuration 80
     * the task runs at 1680 ms, one frame before the animation's 1760 ms end. The first four puffs
     * get count-specific vertical offsets.
     */
    @TargetApi(11)
    final void spawnSmoke() {
        // Smoke is drawn only while smokeEnabled is set. The geometry fields used below stay
        // zero until onWindowFocusChanged has run.
        if (smokeEnabled) {
            smokeAnimation = new AnimationDrawable();
            smokeAnimation.setOneShot(true);

            // Frames run in descending resource order, from fram37 down to fram16.
            smokeAnimation.addFrame(getResources().getDrawable(R.drawable.fram37), frameDuration);
            smokeAnimation.addFrame(getResources().getDrawable(R.drawable.fram36), frameDuration);
            smokeAnimation.addFrame(getResources().getDrawable(R.drawable.fram35), frameDuration);
            smokeAnimation.addFrame(getResources().getDrawable(R.drawable.frame34), frameDuration);
            smokeAnimation.addFrame(getResources().getDrawable(R.drawable.fram33), frameDuration);
            smokeAnimation.addFrame(getResources().getDrawable(R.drawable.fram32), frameDuration);
            smokeAnimation.addFrame(getResources().getDrawable(R.drawable.fram31), frameDuration);
            smokeAnimation.addFrame(getResources().getDrawable(R.drawable.fram30), frameDuration);
            smokeAnimation.addFrame(getResources().getDrawable(R.drawable.fram29), frameDuration);
            smokeAnimation.addFrame(getResources().getDrawable(R.drawable.fram28), frameDuration);
            smokeAnimation.addFrame(getResources().getDrawable(R.drawable.fram27), frameDuration);
            smokeAnimation.addFrame(getResources().getDrawable(R.drawable.fram26), frameDuration);
            smokeAnimation.addFrame(getResources().getDrawable(R.drawable.fram25), frameDuration);
            smokeAnimation.addFrame(getResources().getDrawable(R.drawable.fram24), frameDuration);
            smokeAnimation.addFrame(getResources().getDrawable(R.drawable.fram23), frameDuration);
            smokeAnimation.addFrame(getResources().getDrawable(R.drawable.fram22), frameDuration);
            smokeAnimation.addFrame(getResources().getDrawable(R.drawable.fram21), frameDuration);
            smokeAnimation.addFrame(getResources().getDrawable(R.drawable.fram20), frameDuration);
            smokeAnimation.addFrame(getResources().getDrawable(R.drawable.fram19), frameDuration);
            smokeAnimation.addFrame(getResources().getDrawable(R.drawable.fram18), frameDuration);
            smokeAnimation.addFrame(getResources().getDrawable(R.drawable.fram17), frameDuration);
            smokeAnimation.addFrame(getResources().getDrawable(R.drawable.fram16), frameDuration);


            ImageView smoke = new ImageView(this);
            RelativeLayout container = new RelativeLayout(this);
            RelativeLayout.LayoutParams smokeParams = new RelativeLayout.LayoutParams(smokeWidth, smokeHeight);
            smokeParams.topMargin = smokeTopMargin;
            smokeParams.leftMargin = smokeLeftMargin;
            smoke.setLayoutParams(smokeParams);
            Random rng = new Random();
            // setRotation and setTranslationY exist only from API 11, hence the version checks and
            // the TargetApi annotation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // Rotation falls in the range -100 to 49 degrees. For example, a draw of 120 gives
                // 20 degrees, which is above 10, so the puff is pushed 1000 px down; a draw of 50
                // gives -50 and the puff stays in place.
                int nextInt = rng.nextInt(150);
                smoke.setRotation(nextInt - 100);
                if (smoke.getRotation() > 10)
                    smoke.setTranslationY(1000);
            }
            // Incremented before the checks below, so the first puff sees 1.
            smokeCount = smokeCount + 1;
            container.setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            RelativeLayout parentLayout = (RelativeLayout) findViewById(R.id.animFin);
            parentLayout.addView(container);
            container.addView(smoke);
            // On the fourth puff, when animFin holds more than one child, the child at index 1 is
            // removed and this puff's downward push is undone by resetting translationY to 0.
            if (smokeCount == 4 && parentLayout.getChildCount() > 1) {
                parentLayout.removeViewAt(1);
                smoke.setTranslationY(0);
                Log.d("child3", "0");
            }
            // The first three puffs replace any translation set above with a random upward shift:
            // 0 to 7 px for the first, 0 to 17 for the second, and 0 to 23 for the third. A second
            // puff rotated 20 degrees is first pushed 1000 px down and then set back to, say, -5.
            if ((smokeCount == 1) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                int rnd = rng.nextInt(8);
                smoke.setTranslationY(-(rnd));
                Log.d("child1", "-10");
            }
            if ((smokeCount == 2) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                int rnd = rng.nextInt(18);
                smoke.setTranslationY(-(rnd));
                Log.d("child2", "-20");
            }
            if ((smokeCount == 3) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                int rnd = rng.nextInt(24);
                smoke.setTranslationY(-(rnd));
                Log.d("child2", "-30");
            }


            // The animation is set as the view's background rather than its image, so it is
            // stretched to the smokeWidth by smokeHeight bounds.
            smoke.setBackgroundDrawable(smokeAnimation);
            smokeAnimation.setVisible(false, true);
            smokeAnimation.start();
            smoke.postDelayed(new Ha4HideImageTask(this, smoke), 21 * frameDuration);
        }
    }

    /**
     * Swings okImage, then in unlimited mode plays the shot effects without touching ammo. In
     * limited mode, each count from 6 down to 1 plays the effects, takes one round and shows the
     * magazine image for the new count; at 0 only the empty sound plays. If shotSoundId were 0, no
     * shot branch would match and only the swing and the frame step would happen. nextSmokeFrame
     * runs after every branch.
     */
    final void fire() {
        // With RELATIVE_TO_SELF pivots, okImage swings back from -20 degrees about its top
        // centre. fillAfter keeps it at 0 degrees afterwards.
        RotateAnimation rotater = new RotateAnimation(-20.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.0f);
        rotater.setDuration(rotateDuration);
        rotater.setFillAfter(true);
        okImage.startAnimation(rotater);

        // Unlimited mode plays the flash, recoil, sound and vibration but leaves ammo and the
        // magazine image as they are.
        if (unlimitedAmmo) {
            playShotAnimation();
            shotSound.play(shotSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
            vibrateIfEnabled();
            showMuzzleFlash();
        } else {
            // Each level uses the same magazine drawable that the reload case shows for the same
            // count, so a count looks alike whether reached by firing or reloading. For example, 6
            // to 5 here and 4 to 5 on reload both show red_shtv5.
            if (ammo == 6 && shotSoundId != 0) {
                showMuzzleFlash();
                playShotAnimation();
                reloadButton.setVisibility(View.VISIBLE);
                shotSound.play(shotSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                vibrateIfEnabled();
                ammo = ammo - 1;
                magazineView.setImageResource(R.drawable.red_shtv5);
            } else if (ammo == 5 && shotSoundId != 0) {
                showMuzzleFlash();
                playShotAnimation();
                reloadButton.setVisibility(View.VISIBLE);
                shotSound.play(shotSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                vibrateIfEnabled();
                ammo = ammo - 1;
                magazineView.setImageResource(R.drawable.red_short4);
            } else if (ammo == 4 && shotSoundId != 0) {
                showMuzzleFlash();
                playShotAnimation();
                reloadButton.setVisibility(View.VISIBLE);
                shotSound.play(shotSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                magazineView.setImageResource(R.drawable.red_shrvt3);
                vibrateIfEnabled();
                ammo = ammo - 1;
            } else if (ammo == 3 && shotSoundId != 0) {
                showMuzzleFlash();
                playShotAnimation();
                reloadButton.setVisibility(View.VISIBLE);
                shotSound.play(shotSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                magazineView.setImageResource(R.drawable.red_short2);
                vibrateIfEnabled();
                ammo = ammo - 1;
            } else if (ammo == 2 && shotSoundId != 0) {
                showMuzzleFlash();
                playShotAnimation();
                shotSound.play(shotSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                magazineView.setImageResource(R.drawable.red_shrt1);
                vibrateIfEnabled();
                reloadButton.setVisibility(View.VISIBLE);
                ammo = ammo - 1;
            } else {
                // The last round shows fireImage and whiteFlash itself, because ammo is 0 by the
                // time nextSmokeFrame runs, and that method shows them only while ammo is above 0.
                if (ammo == 1 && shotSoundId != 0) {
                    showMuzzleFlash();
                    playShotAnimation();
                    fireImage.setVisibility(View.VISIBLE);
                    whiteFlash.setVisibility(View.VISIBLE);
                    fireImage.postDelayed(new FlashFadeTask(this), 50L);
                    whiteFlash.postDelayed(new WhiteFlashTask(this), 50L);
                    shotSound.play(shotSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                    magazineView.setImageResource(R.drawable.reload_bon_age);
                    vibrateIfEnabled();
                    reloadButton.setVisibility(View.VISIBLE);
                    ammo = ammo - 1;
                }
                // The last shot also reaches the empty-chamber check.
                if (emptySoundId != 0 && ammo == 0) {
                    emptySound.play(emptySoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                }
            }
        }

        nextSmokeFrame();
    }

    /**
     * Steps the frame index with wrap-around and sets fireImage to that drawable on every shot,
     * even an empty one. It makes fireImage and whiteFlash visible, and posts FlashFadeTask and
     * WhiteFlashTask 50 ms later, only while rounds remain. With the index at 8, the next call
     * wraps it to 0 and shows gnf1.
     */
    private void nextSmokeFrame() {
        smokeFrameIndex++;
        if (smokeFrameIndex >= flashFrames.length) smokeFrameIndex = 0;
        fireImage.setImageResource(flashFrames[smokeFrameIndex]);
        if (ammo > 0) {
            fireImage.setVisibility(View.VISIBLE);
            whiteFlash.setVisibility(View.VISIBLE);
            fireImage.postDelayed(new FlashFadeTask(this), 50L);
            whiteFlash.postDelayed(new WhiteFlashTask(this), 50L);
        }
    }

    // Shows an ad once the shared counter reaches its interval.
    static void showAdIfDue(HA4 activity) {
        // The counter is reset before the ad and incremented afterwards, so it reads 1 after a
        // show. With actionLimit 3 and a counter starting at 0, the first ad comes on the fourth
        // call and then on every third call.
        if (Main_Act.actionCount >= Main_Act.actionLimit) {
            Main_Act.actionCount = 0;
            Main_Act.showAd(activity);
            // new Handler() attaches to the calling thread's Looper, so this must be called from a
            // thread that has one, such as the UI thread.
            new Handler().postDelayed(new Ha4ShowAdTask(activity), 1200L);
        }
        Main_Act.actionCount++;
    }

    /**
     * Lasts 75 ms under the normal profile and 150 ms under the slow one.
     */
    private void vibrateIfEnabled() {
        if (vibrateEnabled) {
            vibrator.vibrate(vibrateDuration);
        }
    }

    /**
     * Persists the incremented shot total, then builds the recoil for fireAnimLayout. The up phase
     * rotates by 1 degree about a pivot at the layout's full width and twice its height while
     * moving 15 px right, over half of flipDuration (80 ms with 160). The down phase reverses both
     * over flipDuration plus 150 (310 ms). Both sets fill before and not after, so the layout is
     * back at rest when each ends.
     */
    private void playShotAnimation() {
        shotCount++;
        prefs = getSharedPreferences("bf", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("lus", shotCount);
        // commit writes synchronously on the calling thread, once per shot.
        editor.commit();

        AnimationSet upAnim = new AnimationSet(true);
        AnimationSet downAnim = new AnimationSet(true);
        RotateAnimation rotateUp = new RotateAnimation(0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 2.0f);
        TranslateAnimation translateUp = new TranslateAnimation(0.0f, 15.0f, 0.0f, 0.0f);
        // The cast binds before the division, so this is long integer division: 160 gives 80, and
        // an odd value such as 161 would also give 80.
        translateUp.setDuration((long) flipDuration / 2);
        rotateUp.setDuration((long) flipDuration / 2);
        upAnim.addAnimation(rotateUp);
        upAnim.addAnimation(translateUp);
        upAnim.setFillAfter(false);
        upAnim.setFillBefore(true);

        RotateAnimation rotateDown = new RotateAnimation(1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 2.0f);
        TranslateAnimation translateDown = new TranslateAnimation(15.0f, 0.0f, 0.0f, 0.0f);
        translateDown.setDuration(flipDuration + 150);
        rotateDown.setDuration(flipDuration + 150);
        downAnim.addAnimation(rotateDown);
        downAnim.addAnimation(translateDown);
        downAnim.setFillAfter(false);
        downAnim.setFillBefore(true);
        // With recoilAtRest, the up phase plays first and its listener receives downAnim. Otherwise
        // the down phase plays alone and a smoke puff spawns.
        if (recoilAtRest) {
            fireAnimLayout.startAnimation(upAnim);
        } else {
            fireAnimLayout.startAnimation(downAnim);
            spawnSmoke();
        }
        // Listeners are attached after startAnimation. The animation is only stepped during a
        // later draw pass, after this method has returned, so they are in place before it starts.
        upAnim.setAnimationListener(new ShotAnimListener(this, downAnim));
        downAnim.setAnimationListener(new ShotAnimEndListener(this));
    }

    /**
     * Pulses the torch when enabled, then adds an image to caura_lay and plays spin, drift and
     * travel animations on it under one accelerate-decelerate interpolator. caura_lay keeps at
     * most three children: when it already has more than two, the oldest, at index 0, is removed
     * before the new one is added.
     */
    private void showMuzzleFlash() {
        if (torchEnabled && camera != null) {
            cameraParams = camera.getParameters();
            cameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(cameraParams);
            // The torch mode is applied through the parameters and preview is started.
            // Ha4FlashOffTask runs flashDelay ms later on this thread's Handler.
            camera.startPreview();
            new Handler().postDelayed(new Ha4FlashOffTask(this), flashDelay);
        }
        Random rng = new Random();
        ImageView flash = new ImageView(this);
        RelativeLayout.LayoutParams flashParams = new RelativeLayout.LayoutParams(flashWidth, flashHeight);
        flashParams.leftMargin = flashLeftMargin;
        flashParams.topMargin = flashTopMargin;
        flash.setLayoutParams(flashParams);
        flash.setImageResource(R.drawable.cr_shll);
        RelativeLayout animLayout = (RelativeLayout) findViewById(R.id.caura_lay);
        if (animLayout.getChildCount() > 2) {
            animLayout.removeViewAt(0);
        }
        animLayout.addView(flash);
        flashSet = new AnimationSet(true);
        // Travel uses absolute pixels scaled by density: x moves right by 0 to 119 dp and y moves
        // up by 30 to 179 dp. With density 2 and draws of 60 and 50, it ends 120 px right and 160
        // px up, over half of translateDuration (350 ms with 700).
        travelAnim = new TranslateAnimation(Animation.ABSOLUTE, density * 0.0f, Animation.ABSOLUTE,
                density*rng.nextInt(120), Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE,
                -(rng.nextInt(150)+30)*density);
        travelAnim.setDuration(translateDuration / 2L);
        // Drift is relative to the parent: 0.2 to 0.7 of its width to the right and 1 to 2 of its
        // height down. It starts after translateOffset and lasts translateDuration.
        driftAnim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT,
                0.2f+rng.nextFloat()/2, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 1+rng.nextFloat());
        // Each cycle turns 1458 degrees, a little over four turns, around the image centre, with a
        // repeat count of 5 in RESTART mode. A negative start offset of 0 to 549 ms shifts the
        // spin start earlier.
        spinAnim = new RotateAnimation(2.0f, 1460.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        spinAnim.setDuration(spinDuration);
        spinAnim.setRepeatMode(Animation.RESTART);
        spinAnim.setStartOffset(-(rng.nextInt(550)));
        spinAnim.setRepeatCount(5);
        driftAnim.setStartOffset(translateOffset);
        driftAnim.setDuration(translateDuration);
        flashSet.addAnimation(spinAnim);
        flashSet.addAnimation(driftAnim);
        flashSet.addAnimation(travelAnim);
        flashSet.setInterpolator(new AccelerateDecelerateInterpolator());
        // fillAfter keeps the image at its final transform until caura_lay removes it.
        flashSet.setFillAfter(true);
        flash.startAnimation(flashSet);

    }

    /**
     * When slideMenu.hide() returns true, Back toggles the menu and the activity stays open.
     * Otherwise all of mainLayout's children are removed if it holds more than five, and default
     * Back handling runs.
     */
    @Override
    public void onBackPressed() {
        if (slideMenu.hide()) {
            slideMenu.toggle();
        } else {
            for (int i = 0; i < 20; i++) {
                while (mainLayout.getChildCount() > 5)
                    mainLayout.removeAllViews();
            }
            super.onBackPressed();
        }
    }

    /**
     * Each menu setting has a pair of buttons whose images swap so that the chosen one looks
     * selected. The gun fires only while slideMenu.hide() returns false; otherwise taps on the gun
     * and on mainLayout toggle the menu instead.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.b1:
                // Switching to unlimited refills to 6 and hides reload, so going back to limited
                // through bd1 starts from a full count. The first shot then goes from 6 to 5 and
                // shows red_shtv5, replacing crv7.
                unlimitedAmmo = true;
                limitedAmmoButton.setImageResource(R.drawable.limited_amo_false);
                unlimitedAmmoButton.setImageResource(R.drawable.unlimited_ao);
                reloadButton.setVisibility(View.INVISIBLE);
                magazineView.setImageResource(R.drawable.crv7);
                ammo = 6;
                break;

            case R.id.bd1:
                unlimitedAmmo = false;
                limitedAmmoButton.setImageResource(R.drawable.limited_amo);
                unlimitedAmmoButton.setImageResource(R.drawable.unlimited_ammo_fal);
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

            case R.id.b3:
                // Compared with bd3, spin, flip and rotate last four times longer, vibration twice
                // as long and translateOffset three times as long, and translateDuration is 3600
                // against 500. frameDuration stays 80.
                spinDuration = 4400;
                translateDuration = 3600;
                flipDuration = 640;
                rotateDuration = 280;
                vibrateDuration = 150;
                frameDuration = 80;
                translateOffset = 900;
                normalMotionButton.setImageResource(R.drawable.motion_nol_motion_false);
                slowMotionButton.setImageResource(R.drawable.motion_slow_mo2);
                break;

            case R.id.bd3:
                slowMotionEnabled = false;
                // Normal profile. translateDuration here is 500, while onCreate starts it at 700,
                // so the thrown image moves faster after this button than at startup.
                spinDuration = 1100;
                translateDuration = 500;
                flipDuration = 160;
                rotateDuration = 70;
                vibrateDuration = 75;
                translateOffset = 300;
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
                smokeOffButton.setImageResource(R.drawable.auto_reload_off_fal);
                break;

            // Reached by taps on mainLayout, which is clickable only after the bnuttonTgle case
            // made it so; toggling here switches that off again.
            case R.id.rel_main:
                if (slideMenu.hide()) {
                    slideMenu.toggle();
                    mainLayout.setClickable(false);
                }
                break;

            case R.id.imageGun:
                if (slideMenu.hide()) {
                    slideMenu.toggle();
                    mainLayout.setClickable(false);
                } else {
                    fire();
                }
                break;

            // Makes mainLayout clickable so that a later tap on it reaches the rel_main case.
            case R.id.bnuttonTgle:
                slideMenu.toggle();
                mainLayout.setClickable(true);
                break;

            // Adds one round per press and shows the magazine image for the new count; the 5 to 6
            // step also hides the button. reloadSoundId is not reassigned in this class, so it
            // keeps 1 and the branches depend only on ammo. At 6 the last branch plays the empty
            // sound whenever emptySoundId differs from 6.
            case R.id.reload:
                if (ammo == 0 && reloadSoundId != 0) {
                    magazineView.setImageResource(R.drawable.red_shrt1);
                    magazineSound.play(reloadSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                    ammo = ammo + 1;
                } else if (ammo == 1 && reloadSoundId != 0) {
                    magazineView.setImageResource(R.drawable.red_short2);
                    magazineSound.play(reloadSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                    ammo = ammo + 1;
                } else if (ammo == 2 && reloadSoundId != 0) {
                    magazineView.setImageResource(R.drawable.red_shrvt3);
                    magazineSound.play(reloadSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                    ammo = ammo + 1;
                } else if (ammo == 3 && reloadSoundId != 0) {
                    magazineView.setImageResource(R.drawable.red_short4);
                    magazineSound.play(reloadSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                    ammo = ammo + 1;
                } else if (ammo == 4 && reloadSoundId != 0) {
                    magazineView.setImageResource(R.drawable.red_shtv5);
                    magazineSound.play(reloadSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                    ammo = ammo + 1;
                } else if (ammo == 5 && reloadSoundId != 0) {
                    magazineView.setImageResource(R.drawable.cr6v);
                    magazineSound.play(reloadSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                    ammo = ammo + 1;
                    reloadButton.setVisibility(View.INVISIBLE);
                } else if (emptySoundId != 6)
                    emptySound.play(emptySoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                break;

        }

    }


    /**
     * Sets things up in this order: layout, stored shot total, banner ad, view lookups, click
     * listeners, label styling, startup timing profile and toggles, sound pools, vibrator,
     * magazine state and shake listener. Views must be looked up before the listener and styling
     * calls that use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.h4v);
        torchEnabled = false;
        prefs = getSharedPreferences("bf", MODE_PRIVATE);
        prefs.getInt("lus", 0);
        // Restores the static shot total, so counting resumes from the stored value.
        shotCount = prefs.getInt("lus", 0);
        adLayout = (LinearLayout) findViewById(R.id.ad_rel);
        // A smart banner with the given ad unit id is requested with the emulator registered as a
        // test device, then added to adLayout as its first child. onWindowFocusChanged counts on
        // that child when checking adLayout's child count.
        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest request = new AdRequest.Builder()
                  .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
        adView.loadAd(request);

        adLayout.addView(adView);

        // Store display density for dp→px conversion.
        density = getResources().getDisplayMetrics().density;

        // The hardware volume keys then adjust the music stream, which all the pools below use.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        streamCount = 2;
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
        whiteFlash = (ImageView) findViewById(R.id.whiteImage);
        auxLayout = (RelativeLayout) findViewById(R.id.zsd);
        amuroFont = Typeface.createFromAsset(getAssets(), "fonts/amuro.otf");
        label1 = (TextView) findViewById(R.id.t1);
        label2 = (TextView) findViewById(R.id.t2);
        label3 = (TextView) findViewById(R.id.t3);
        label4 = (TextView) findViewById(R.id.t5);
        label5 = (TextView) findViewById(R.id.t6);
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
        magazineView = (ImageView) findViewById(R.id.maga_id);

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
        // setOnClickListener makes a view clickable, so clickability is switched off again here.
        // From then on, mainLayout becomes clickable only through the bnuttonTgle case.
        mainLayout.setClickable(false);
        label1.setTextColor(getResources().getColor(R.color.nn_col));
        label2.setTextColor(getResources().getColor(R.color.nn_col));
        label3.setTextColor(getResources().getColor(R.color.nn_col));
        label4.setTextColor(getResources().getColor(R.color.nn_col));
        label5.setTextColor(getResources().getColor(R.color.nn_col));
        label1.setTypeface(amuroFont);
        label2.setTypeface(amuroFont);
        label3.setTypeface(amuroFont);
        label4.setTypeface(amuroFont);
        label5.setTypeface(amuroFont);
        // Startup profile: the same values as the bd3 case except translateDuration, which is 700
        // here.
        spinDuration = 1100;
        translateDuration = 700;
        flipDuration = 160;
        rotateDuration = 70;
        vibrateDuration = 75;
        frameDuration = 80;
        translateOffset = 300;
        smokeEnabled = true;
        unlimitedAmmo = false;
        isPaused = false;
        vibrateEnabled = true;
        // Two streams per shot pool let a new shot sound start while the previous one is still
        // playing; the magazine pool allows one.
        shotSound = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
        emptySound = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
        fireSound = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
        magazineSound = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        altShotSound = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
        // Loading is asynchronous, so a play call made before a sound finishes loading may produce
        // no sound.
        shotSoundId = shotSound.load(this, R.raw.ntbd, 1);
        emptySoundId = emptySound.load(this, R.raw.empty3, 1);
        clickSoundId = fireSound.load(this, R.raw.repertir4_obz, 1);
        magazineSound.load(this, R.raw.in_magazin, 1);
        altShotSound.load(this, R.raw.repertir1, 1);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        getSystemService(Context.AUDIO_SERVICE);

        // The screen starts with a full magazine: ammo 6, the reload button hidden, and cr6v, the
        // same image the 5 to 6 reload shows.
        reloadButton.setVisibility(View.INVISIBLE);
        magazineView.setImageResource(R.drawable.cr6v);
        magazineView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The magazine image has its own listener instead of going through onClick.
        magazineView.setOnClickListener(new MagazineClickListener(this));
        shakeDetector = new ShakeDetector(this);
        shakeDetector.setShakeListener(new Ha4ShakeListener(this));
        // Marks limited ammo and torch off as selected, matching the unlimitedAmmo and
        // torchEnabled values set above. The other pairs keep the images from the layout.
        limitedAmmoButton.setImageResource(R.drawable.limited_amo);
        unlimitedAmmoButton.setImageResource(R.drawable.unlimited_ammo_fal);
        torchOnButton.setImageResource(R.drawable.auto_reload_on_fal);
        torchOffButton.setImageResource(R.drawable.auto_reload_ov);
    }

    /**
     * Releases all five pools, so nothing may call play on them after this point.
     */
    @Override
    protected void onDestroy() {
        shotSound.release();
        emptySound.release();
        fireSound.release();
        magazineSound.release();
        altShotSound.release();
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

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

    @Override
    protected void onPause() {
        // autoPause affects only the pools it is called on, so magazineSound and altShotSound are
        // not paused here. The camera is released after super.onPause and set to null, so onResume
        // opens it again.
        shotSound.autoPause();
        emptySound.autoPause();
        fireSound.autoPause();
        shakeDetector.stopListening();
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
        if (camera != null)
            camera.release();
        camera = null;

    }

    @Override
    protected void onResume() {
        shotSound.autoResume();
        emptySound.autoResume();
        shakeDetector.startListening();
        fireSound.autoResume();
        if (adView != null) {
            adView.resume();
        }
        super.onResume();
        // Reopens the camera for the torch if onPause released it. Camera.open returns null when
        // the device has no back-facing camera, which leaves camera null, and showMuzzleFlash then
        // skips the torch.
        if (camera == null)
            try {
                camera = Camera.open();
            } catch (RuntimeException e) {
                // Another app holds the camera: the torch stays off until the next resume.
            }
    }

    /**
     * Trims gunLayout back to its first five children. On the first pass, removeViewAt(5) repeats
     * until five remain, so the later passes find nothing to remove.
     */
    @Override
    protected void onStop() {
        super.onStop();
        for (int i = 0; i < 20; i++) {
            while (gunLayout.getChildCount() > 5)
                gunLayout.removeViewAt(i + 5);
        }
    }

    /**
     * Runs on each focus gain and loss, by which time the views have been measured, so the
     * measured sizes below are available. Every size and margin is a fixed fraction of gunImage,
     * mainLayout or auxLayout measurements. The smoke and thrown-image geometry fields are filled
     * here for later shots.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        int displayHeight = getResources().getDisplayMetrics().heightPixels;
        float gunW = gunImage.getMeasuredWidth();
        float gunH = gunImage.getMeasuredHeight();
        float layoutW = gunLayout.getMeasuredWidth();
        // adLayout already holds the banner, so the separator is added at most once; after that
        // the count is 2 and later calls skip this block. If no network is connected, no separator
        // is added and the check repeats on the next focus change.
        if (adLayout.getChildCount() < 2) {
            ImageView adSeparator = new ImageView(this);
            adSeparator.setBackgroundResource(R.drawable.forbar);
            LinearLayout.LayoutParams sepParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT, (int) (0.01509965f * layoutW));
            adSeparator.setLayoutParams(sepParams);
            adSeparator.setScaleType(ImageView.ScaleType.FIT_XY);
            adLayout.setOrientation(LinearLayout.VERTICAL);
            ConnectivityManager connMgr = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = connMgr.getActiveNetworkInfo();
            boolean isConnected = netInfo != null && netInfo.isConnected();
            if (isConnected) adLayout.addView(adSeparator);
        }
        RelativeLayout.LayoutParams okParams = new RelativeLayout.LayoutParams(
                (int) (0.01500364f * gunW), (int) (0.1011695f * gunH));
        okParams.leftMargin = (int) (0.6800819f * gunW);
        // The margin centres the gun's measured height in the display height and then adds a
        // fraction of it. With displayHeight 1080 and gunH 600: (1080 - 600) / 2 = 240, plus
        // 0.4719627 * 600 = 283.18, minus 1, gives 522 px.
        okParams.topMargin = (int) ((displayHeight - gunH) / 2.0f + 0.4719627f * gunH - 1.0f);
        okImage.setLayoutParams(okParams);
        float mainW = mainLayout.getMeasuredWidth();
        float mainH = mainLayout.getMeasuredHeight();
        // auxW, auxH and adLayoutW all read mainLayout's measurements, so they equal mainW and
        // mainH. Only auxLayoutW and auxLayoutH come from auxLayout.
        float auxW = mainLayout.getMeasuredWidth();
        float auxH = mainLayout.getMeasuredHeight();
        float auxLayoutW = (float) auxLayout.getMeasuredWidth();
        float auxLayoutH = (float) auxLayout.getMeasuredHeight();
        float adLayoutW = mainLayout.getMeasuredWidth();
        // The menu scroll view takes half of that width and the full height.
        FrameLayout.LayoutParams scrollParams = new FrameLayout.LayoutParams((int) (adLayoutW * 0.50000364f), FrameLayout.LayoutParams.MATCH_PARENT);
        menuScroll.setLayoutParams(scrollParams);
        RelativeLayout.LayoutParams magParams = new RelativeLayout.LayoutParams((int) (0.21260364f * auxW), (int) (0.1711695f * auxH));
        magParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        magParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        magazineView.setLayoutParams(magParams);
        RelativeLayout.LayoutParams btnParams = new RelativeLayout.LayoutParams(
                (int) (0.9126036f * auxW), (int) (0.1411695f * auxH));
        // With the BELOW rules below, the buttons stack as limited, unlimited, torch on, torch
        // off, normal, slow, vibrate on, vibrate off, smoke on and smoke off. limitedAmmoButton
        // has no rule and sits at the top.
        limitedAmmoButton.setLayoutParams(btnParams);
        RelativeLayout.LayoutParams btnParams2 = new RelativeLayout.LayoutParams(
                (int) (0.9126036f * auxW), (int) (0.1411695f * auxH));
        // BELOW chains each menu button under the view named.
        btnParams2.addRule(RelativeLayout.BELOW, R.id.b1);
        // With auxH equal to a display height of 1080, this gap is 0.0119627 * 1080 - 1, or 11 px,
        // and the 0.0079627 gaps below give 7 px.
        btnParams2.topMargin = (int) ((displayHeight - auxH) / 2.0f + 0.0119627f  * auxH - 1.0f);
        torchOnButton.setLayoutParams(btnParams2);
        RelativeLayout.LayoutParams btnParams3 = new RelativeLayout.LayoutParams(
                (int) (0.9126036f * auxW), (int) (0.1411695f * auxH));
        btnParams3.addRule(RelativeLayout.BELOW, R.id.b2);
        btnParams3.topMargin = (int) ((displayHeight - auxH) / 2.0f + 0.0079627f  * auxH - 1.0f);
        normalMotionButton.setLayoutParams(btnParams3);
        RelativeLayout.LayoutParams btnParams4 = new RelativeLayout.LayoutParams((int) (0.9126036f * auxW), (int) (0.1411695f * auxH));
        btnParams4.addRule(RelativeLayout.BELOW, R.id.b3);
        btnParams4.topMargin = (int) ((displayHeight - auxH) / 2.0f + 0.0079627f * auxH - 1.0f);
        vibrateOnButton.setLayoutParams(btnParams4);
        RelativeLayout.LayoutParams btnParams5 = new RelativeLayout.LayoutParams((int) (0.9126036f * auxW), (int) (0.1411695f * auxH));
        btnParams5.addRule(RelativeLayout.BELOW, R.id.bu4);
        btnParams5.topMargin = (int) ((displayHeight - auxH) / 2.0f + 0.0079627f  * auxH - 1.0f);
        smokeOnButton.setLayoutParams(btnParams5);
        RelativeLayout.LayoutParams btnParams6 = new RelativeLayout.LayoutParams((int) (0.9126036f * auxW), (int) (0.1411695f * auxH));
        btnParams6.addRule(RelativeLayout.BELOW, R.id.bd1);
        btnParams6.topMargin = (int) ((displayHeight - auxH) / 2.0f + 0.0079627f  * auxH - 1.0f);
        unlimitedAmmoButton.setLayoutParams(btnParams6);
        RelativeLayout.LayoutParams btnParams7 = new RelativeLayout.LayoutParams((int) (0.9126036f * auxW), (int) (0.1411695f * auxH));
        btnParams7.addRule(RelativeLayout.BELOW, R.id.bd2);
        btnParams7.topMargin = (int) ((displayHeight - auxH) / 2.0f + 0.0079627f  * auxH - 1.0f);
        torchOffButton.setLayoutParams(btnParams7);
        RelativeLayout.LayoutParams btnParams8 = new RelativeLayout.LayoutParams((int) (0.9126036f * auxW), (int) (0.1411695f * auxH));
        btnParams8.addRule(RelativeLayout.BELOW, R.id.bd3);
        btnParams8.topMargin = (int) ((displayHeight - auxH) / 2.0f + 0.0079627f  * auxH - 1.0f);
        slowMotionButton.setLayoutParams(btnParams8);
        RelativeLayout.LayoutParams btnParams9 = new RelativeLayout.LayoutParams((int) (0.9126036f * auxW), (int) (0.1411695f * auxH));
        btnParams9.addRule(RelativeLayout.BELOW, R.id.b4);
        btnParams9.topMargin = (int) ((displayHeight - auxH) / 2.0f + 0.0079627f  * auxH - 1.0f);
        vibrateOffButton.setLayoutParams(btnParams9);
        RelativeLayout.LayoutParams btnParams10 = new RelativeLayout.LayoutParams((int) (0.9126036f * auxW), (int) (0.1411695f * auxH));
        btnParams10.addRule(RelativeLayout.BELOW, R.id.b5);
        btnParams10.topMargin = (int) ((displayHeight - auxH) / 2.0f + 0.0079627f  * auxH - 1.0f);
        smokeOffButton.setLayoutParams(btnParams10);
        // Labels t1, t2, t3, t5 and t6 stack the same way; with mainH 1080, the 0.0679627 gap is
        // 72 px.
        RelativeLayout.LayoutParams lblParams = new RelativeLayout.LayoutParams((int) (0.99260366f * mainW), (int) (0.2011695f * mainH));
        label1.setLayoutParams(lblParams);
        RelativeLayout.LayoutParams lblParams2 = new RelativeLayout.LayoutParams((int) (0.99260366f * mainW), (int) (0.2011695f * mainH));
        lblParams2.addRule(RelativeLayout.BELOW, R.id.t1);
        lblParams2.topMargin = (int) ((displayHeight - mainH) / 2.0f + 0.0679627f * mainH - 1.0f);
        label2.setLayoutParams(lblParams2);
        RelativeLayout.LayoutParams lblParams3 = new RelativeLayout.LayoutParams((int) (0.99260366f * mainW), (int) (0.2011695f * mainH));
        lblParams3.addRule(RelativeLayout.BELOW, R.id.t2);
        lblParams3.topMargin = (int) ((displayHeight - mainH) / 2.0f + 0.0679627f * mainH - 1.0f);
        label3.setLayoutParams(lblParams3);
        RelativeLayout.LayoutParams lblParams4 = new RelativeLayout.LayoutParams((int) (0.99260366f * mainW), (int) (0.2011695f * mainH));
        lblParams4.addRule(RelativeLayout.BELOW, R.id.t3);
        lblParams4.topMargin = (int) ((displayHeight - mainH) / 2.0f + 0.0979627f * mainH - 1.0f);
        label4.setLayoutParams(lblParams4);
        RelativeLayout.LayoutParams lblParams5 = new RelativeLayout.LayoutParams((int) (0.99260366f * mainW), (int) (0.2011695f * mainH));
        lblParams5.addRule(RelativeLayout.BELOW, R.id.t5);
        lblParams5.topMargin = (int) ((displayHeight - mainH) / 2.0f + 0.0879627f * mainH - 1.0f);
        label5.setLayoutParams(lblParams5);
        // setTextSize(float) takes scaled pixels. Widths above 1300 get width/80 and the rest
        // width/40, and widths of 680 or less are then overridden with width/25. So 1920 gives 24,
        // 1000 gives 25 and 600 gives 24.
        if (adLayoutW > 1300.0f) {
            label1.setTextSize((mainW * 1.0f) / 80.0f);
            label2.setTextSize((mainW * 1.0f) / 80.0f);
            label3.setTextSize((mainW * 1.0f) / 80.0f);
            label4.setTextSize(1.0f * mainW / 80.0f);
            label5.setTextSize(1.0f * mainW / 80.0f);
        } else {
            label1.setTextSize((mainW * 1.0f) / 40.0f);
            label2.setTextSize((mainW * 1.0f) / 40.0f);
            label3.setTextSize((mainW * 1.0f) / 40.0f);
            label4.setTextSize(1.0f * mainW / 40.0f);
            label5.setTextSize(1.0f * mainW / 40.0f);
        }
        if (adLayoutW <= 680.0f) {
            label1.setTextSize((mainW * 1.0f) / 25.0f);
            label2.setTextSize((mainW * 1.0f) / 25.0f);
            label3.setTextSize((mainW * 1.0f) / 25.0f);
            label4.setTextSize(1.0f * mainW / 25.0f);
            label5.setTextSize(1.0f * mainW / 25.0f);
        }
        // The toggle button is aligned to the right edge, at about 13% of the width and 20% of the
        // height.
        RelativeLayout.LayoutParams toggleParams = new RelativeLayout.LayoutParams((int) (0.13236365f * mainW), (int) (0.20236364f * mainH));
        toggleParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        toggleButton.setLayoutParams(toggleParams);
        RelativeLayout.LayoutParams fireParams = new RelativeLayout.LayoutParams((int) (0.04990364f * gunW), (int) (0.1531695f * gunH));
        fireParams.topMargin = (int) ((displayHeight - gunH) / 2.0f + 0.2400627f * gunH - 1.0f);
        fireParams.leftMargin = (int) (0.0300819f * gunW);
        fireImage.setLayoutParams(fireParams);
        // Smoke geometry uses auxLayout's own measurements, unlike the menu buttons.
        smokeWidth = (int) (0.09410364f * auxLayoutW);
        smokeHeight = (int) (0.2000819f * auxLayoutH);
        smokeLeftMargin = (int) (0.0120819f * auxLayoutW);
        smokeTopMargin = (int) ((displayHeight - auxLayoutH) / 2.0f + 0.2900627f  * auxLayoutH - 1.0f);
        // Thrown-image geometry follows gunImage, using the same centring formula as okImage and
        // fireImage.
        flashWidth = (int) (0.08000909f * gunW);
        flashHeight = (int) (0.09055932f * gunH);
        flashLeftMargin = (int) (0.454273f * gunW);
        flashTopMargin = (int) ((displayHeight - gunH) / 2.0f + 0.1920509f * gunH - 1.0f);
    }
}
