/*
 * Shows the six-level grid for the medium tier. onCreate starts a banner load and an interstitial
 * load, then reads the six medium-level star ratings and the mediumClearedLevels count from the
 * "Pref" preferences. Tiles up to one past that count get their unlocked image, become clickable
 * and show their rating. A tap plays the click sound when enabled, zooms the tile out, and on
 * animation end opens the medium game screen with the level number as an extra. Leaving for a
 * level or pressing Back sets adshown false, so an interstitial still loading is not shown
 * afterwards.
 */
package com.obmetra.globle.bra.matching;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class app_LevelMediumActivity extends Activity {

    LinearLayout medium_Level1, medium_Level2, medium_Level3, medium_Level4, medium_Level5, medium_Level6;
    SharedPreferences pref;
    Sounds objSounds;
    LinearLayout[] aryLinearLayout;
    RatingBar[] aryRatingBar;
    RatingBar rbLevel1, rbLevel2, rbLevel3,rbLevel4,rbLevel5,rbLevel6;
    /**
     * Unlocked artwork per level; element i is applied to aryLinearLayout[i], which is level i+1.
     */
    int[] aryUnLockedLevelImages = {R.drawable.app_level1_unlocked, R.drawable.app_level2_unlocked, R.drawable.app_level3_unlocked,
            R.drawable.app_level4_unlocked, R.drawable.app_level5_unlocked, R.drawable.app_level6_unlocked
    };

    /**
     * Six ratings in level order, added in onCreate, with 0 used for any level lacking a stored
     * value.
     */
    ArrayList<Integer> arylstRating = new ArrayList<Integer>();
    static app_LevelMediumActivity applevelmediumactivity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This request is only allowed before setContentView, which is why it comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.app_level_medium);
        // The static field holds the most recently created instance of this screen, until it is
        // destroyed.
        applevelmediumactivity=this;



        AdView adView=findViewById(R.id.adView1);
        AdRequest adRequest1=new AdRequest.Builder().build();
        adView.loadAd(adRequest1);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.Admob_interstitial));
        Toast.makeText(getApplicationContext(),"Please wait ad loading...",Toast.LENGTH_SHORT).show();

        // The interstitial shows itself as soon as it loads, unless a level or Back has already
        // left this screen. A failed load is ignored, so the level grid works without it.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (adshown) {
                    interstitialAd.show();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        });

        AdRequest adRequest=new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        pref = getApplicationContext().getSharedPreferences("Pref",
                MODE_PRIVATE);
        objSounds = new Sounds(getApplicationContext());
        for (int i = 0; i < 6; i++) {
            // Keys go from medium_level_1_rating to medium_level_6_rating, so list position i is
            // level i+1.
            arylstRating.add(pref.getInt("medium_level_" + Integer.toString(i+1) + "_rating", 0));
        }

        medium_Level1 = this.findViewById(R.id.medium_Level1);
        medium_Level2 = this.findViewById(R.id.medium_Level2);
        medium_Level3 = this.findViewById(R.id.medium_Level3);
        medium_Level4 = this.findViewById(R.id.medium_Level4);
        medium_Level5 = this.findViewById(R.id.medium_Level5);
        medium_Level6 = this.findViewById(R.id.medium_Level6);

        rbLevel1 = this.findViewById(R.id.rbLevel1);
        rbLevel2 = this.findViewById(R.id.rbLevel2);
        rbLevel3 = this.findViewById(R.id.rbLevel3);
        rbLevel4 = this.findViewById(R.id.rbLevel4);
        rbLevel5 = this.findViewById(R.id.rbLevel5);
        rbLevel6 = this.findViewById(R.id.rbLevel6);


        aryLinearLayout = new LinearLayout[]{medium_Level1, medium_Level2, medium_Level3, medium_Level4, medium_Level5, medium_Level6};
        aryRatingBar = new RatingBar[]{rbLevel1, rbLevel2, rbLevel3,rbLevel4,rbLevel5,rbLevel6};
       // Every tile is locked first, and only the loop below makes any of them respond to taps
       // again.
       for (int i = 0; i < 6; i++)
            aryLinearLayout[i].setClickable(false);

       // The bound is fetched afresh on each iteration. With mediumClearedLevels at 1, indices 0
       // and 1 unlock, giving levels 1 and 2. With nothing stored only level 1 opens, and a
       // negative count unlocks none. A count of 6 or more drives i to 6, the array access throws,
       // and the empty catch swallows it, leaving all six open.
       for (int i = 0; i < pref.getInt("mediumClearedLevels", 0) + 1; i++) {
            try {
                aryLinearLayout[i].setBackgroundResource(aryUnLockedLevelImages[i]);
                aryLinearLayout[i].setClickable(true);
                aryRatingBar[i].setVisibility(View.VISIBLE);
                aryRatingBar[i].setRating(arylstRating.get(i));
            } catch (Exception e) {
            }
        }
        HomeWatcher mHomeWatcher = new HomeWatcher(this);
        mHomeWatcher.setOnHomePressedListener(new HomeWatcher.OnHomePressedListener() {
            @Override
            public void onHomePressed() {
                Log.e("Home::", "On Home Called...");
                // Home moves the task to the background, finishes this screen, and ends the app's
                // own process.
                moveTaskToBack (true);
                finish();
                int pid = android.os.Process.myPid();
                android.os.Process.killProcess(pid);
            }

            @Override
            public void onHomeLongPressed() {
            }
        });
        mHomeWatcher.startWatch();
    }


    /**
     * A public method taking one View, which matches how Android calls onClick handlers declared
     * in a layout. Each of the six forwards its own level string and tile.
     */
    public void llLevel1OnClickListener(View v) {
        levelClick("1", medium_Level1);
    }


    public void llLevel2OnClickListener(View v) {
        levelClick("2", medium_Level2);
    }


    public void llLevel3OnClickListener(View v) {
        levelClick("3", medium_Level3);
    }

    public void llLevel4OnClickListener(View v) {
        levelClick("4", medium_Level4);
    }

    public void llLevel5OnClickListener(View v) {
        levelClick("5", medium_Level5);
    }

    public void llLevel6OnClickListener(View v) {
        levelClick("6", medium_Level6);
    }

    /**
     * True while this screen is current, then false after a level is chosen or Back is pressed.
     * onAdLoaded shows the interstitial only when it is true.
     */
    boolean adshown=true;
    private InterstitialAd interstitialAd;
    /**
     * The click sound and zoom start right away, and the game screen opens only in onAnimationEnd
     * so the animation is visible. Since this activity is not finished, it is still on the back
     * stack behind the game.
     */
    private void levelClick(final String level, final LinearLayout layout) {

        if (pref.getBoolean("isSoundEnabled", true)) {
            objSounds.playButtonClickSound();
        }
        Animation animationZoomOut = AnimationUtils.loadAnimation(this, R.animator.zoom_out);
        layout.startAnimation(animationZoomOut);
        animationZoomOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Cleared before the game starts so an interstitial that loads later does not
                // cover it.
                adshown=false;
                Intent i = new Intent(app_LevelMediumActivity.this, PlayGame_MediumActivity.class);
                i.putExtra("level", level);
                startActivity(i);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back bypasses super, starts the level-choice screen directly and finishes this one.
        adshown=false;
        Intent i = new Intent(getApplicationContext(), GameLevelActivity.class);
        startActivity(i);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only if it still holds this instance, so a newer instance's reference survives
        // an older one's destruction.
        if (applevelmediumactivity == this) {
            applevelmediumactivity = null;
        }
    }
}
