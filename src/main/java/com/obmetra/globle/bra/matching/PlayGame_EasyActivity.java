/*
 * Runs one round of the easy tile-matching game: twelve face-down tiles hide six pictures, each
 * used twice and shuffled in onCreate, and the player turns them two at a time. Each tile's click
 * handler passes its grid index to buttonClickListener. That method counts the tap and flips the
 * tile with imageFlipAnimation. On every second tap it either keeps the pair as matched or locks
 * the grid until FlipBackTimer turns both tiles back. The fields count, tempPosition and
 * arylstImageViews carry this state between taps. Finding every pair saves rating, cleared level
 * and best move count to shared preferences and opens levelCompleteDialog, while reaching the
 * level's move limit opens levelReCompleteDialog.
 */
package com.obmetra.globle.bra.matching;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.obmetra.globle.bra.matching.HomeWatcher.OnHomePressedListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class PlayGame_EasyActivity extends Activity {
	ImageView easy_img_R1C1;
	ImageView easy_img_R1C2;
	ImageView easy_img_R1C3;
	ImageView easy_img_R2C1;
	ImageView easy_img_R2C2;
	ImageView easy_img_R2C3;
	ImageView easy_img_R3C1;
	ImageView easy_img_R3C2;
	ImageView easy_img_R3C3;
	ImageView easy_img_R4C1;
	ImageView easy_img_R4C2;
	ImageView easy_img_R4C3;
	TextView  Best_Score ,Your_Moves;
	SharedPreferences pref;
	SharedPreferences.Editor editor;
	Sounds objSounds;
	private InterstitialAd interstitialAd;
	/**
	 * Tiles already matched; buttonClickListener ignores taps on them, and the round is won when
	 * this list holds all twelve tiles.
	 */
	ArrayList<ImageView> arylstImageViews;
	/**
	 * Set in onCreate to the running instance and cleared in onDestroy only while it still refers
	 * to that instance.
	 */
	static PlayGame_EasyActivity playgameeasyactivity;
	Typeface tf;
	/**
	 * Each of the six drawables appears twice, so the twelve tiles form six pairs; onCreate
	 * reorders this array, and position i is the picture hidden under aryImageViews[i].
	 */
	Integer[] aryImages = { R.drawable.bra1, R.drawable.bra2, R.drawable.bra3,
			R.drawable.bra4, R.drawable.bra5, R.drawable.bra6, R.drawable.bra1,
			R.drawable.bra2, R.drawable.bra3, R.drawable.bra4, R.drawable.bra5,
			R.drawable.bra6 };
	ImageView[] aryImageViews;
	/**
	 * tempPosition is the grid index of the first tile of the pair being turned; level comes from
	 * the launching intent and selects the move limit and rating thresholds.
	 */
	int tempPosition, level;
	/**
	 * Accepted taps in this round; an odd value means one tile of a pair is open and waiting for
	 * its partner.
	 */
	int count = 0;
	boolean adshown_game = true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.app_easy_game);
		playgameeasyactivity = this;
		
		AdView mAdView = findViewById(R.id.adView1);
	    
		AdRequest adRequest = new AdRequest.Builder().build();
		 
		mAdView.loadAd(adRequest);

		// The preferences file Pref holds the sound setting, the per-level ratings, the number of
		// cleared easy levels and the best move count.
		pref = getApplicationContext().getSharedPreferences("Pref",
				MODE_PRIVATE);
		objSounds = new Sounds(getApplicationContext());
		arylstImageViews = new ArrayList<ImageView>();
		easy_img_R1C1 = findViewById(R.id.easy_img_R1C1);
		easy_img_R1C2 = findViewById(R.id.easy_img_R1C2);
		easy_img_R1C3 = findViewById(R.id.easy_img_R1C3);
		easy_img_R2C1 = findViewById(R.id.easy_img_R2C1);
		easy_img_R2C2 = findViewById(R.id.easy_img_R2C2);
		easy_img_R2C3 = findViewById(R.id.easy_img_R2C3);
		easy_img_R3C1 = findViewById(R.id.easy_img_R3C1);
		easy_img_R3C2 = findViewById(R.id.easy_img_R3C2);
		easy_img_R3C3 = findViewById(R.id.easy_img_R3C3);
		easy_img_R4C1 = findViewById(R.id.easy_img_R4C1);
		easy_img_R4C2 = findViewById(R.id.easy_img_R4C2);
		easy_img_R4C3 = findViewById(R.id.easy_img_R4C3);
		
		Best_Score=findViewById(R.id.Best_Score);
		Your_Moves=findViewById(R.id.Your_Moves);

		tf = Typeface.createFromAsset(this.getAssets(),"CARTERONE.TTF");
		
		Best_Score.setTypeface(tf);
		Your_Moves.setTypeface(tf);
		
		Your_Moves.setText("Moves: -");
		// 0 is the stored default and means no best move count exists yet; MinMovesEasy is a
		// single key shared by all six easy levels.
		if(pref.getInt("MinMovesEasy", 0)==0)
		{
			Best_Score.setText("Best: -");
		}
		else
		{
			Best_Score.setText("Best: "+Integer.toString(pref.getInt("MinMovesEasy", 0)));
		}
		// Arrays.asList is backed by aryImages, so shuffling the list reorders the array itself
		// and so decides which picture each grid position hides.
		Collections.shuffle(Arrays.asList(aryImages)); 
		// The level extra must be a decimal string; the dialogs below pass it through
		// Integer.toString so this parse accepts it.
		level=Integer.parseInt(getIntent().getStringExtra("level"));
		// The order must match the indices the tile handlers pass (0 for R1C1 up to 11 for R4C3,
		// row by row), because the same index selects the picture in aryImages.
		aryImageViews = new ImageView[] { easy_img_R1C1,easy_img_R1C2, easy_img_R1C3, easy_img_R2C1, easy_img_R2C2,easy_img_R2C3, easy_img_R3C1, easy_img_R3C2, easy_img_R3C3, easy_img_R4C1, easy_img_R4C2, easy_img_R4C3 };
		

		// Logs the shuffled drawable ids under the tags aryImages1 to aryImages12.
		for (int i = 0; i < aryImageViews.length; i++) {
			
			Log.e("aryImages" + Integer.toString(i + 1),
					Integer.toString(aryImages[i]));

		}
		
		HomeWatcher mHomeWatcher = new HomeWatcher(this); 
        mHomeWatcher.setOnHomePressedListener(new OnHomePressedListener()
        {
            // Pressing Home ends the game outright: the task goes to the background, the activity
            // finishes and the process is killed, so the round is not resumed later.
            @Override
            public void onHomePressed() 
            {
                Log.e("Home::","On Home Called...");
                moveTaskToBack(true);
                finish();
                int pid = android.os.Process.myPid();
                android.os.Process.killProcess(pid);   
            }
            @Override
            public void onHomeLongPressed() 
            {

            }
        });
        mHomeWatcher.startWatch();
		
	}
	/**
	 * Back returns to the easy level list; FLAG_ACTIVITY_CLEAR_TOP brings an existing level list
	 * forward and removes the screens above it instead of stacking a new one.
	 */
	@Override
	public void onBackPressed() 
	{
		adshown_game = false;
		Intent i = new Intent(PlayGame_EasyActivity.this,app_LevelEasyActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		finish();
	}
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// A replayed level starts a new instance, which may already have set the static field
		// before this one is destroyed; the check keeps that newer reference.
		if(playgameeasyactivity == this)
		{
			playgameeasyactivity = null;
		}
	}
	/**
	 * Each tile handler ignores the clicked view and passes its own ImageView with a fixed grid
	 * index from 0 to 11 in row order.
	 */
	public void imgR1C1OnClickListener(View v) {

		buttonClickListener(easy_img_R1C1, 0);

	}

	public void imgR1C2OnClickListener(View v) {

		buttonClickListener(easy_img_R1C2, 1);

	}

	public void imgR1C3OnClickListener(View v) {

		buttonClickListener(easy_img_R1C3, 2);

	}

	public void imgR2C1OnClickListener(View v) {

		buttonClickListener(easy_img_R2C1, 3);

	}

	public void imgR2C2OnClickListener(View v) {

		buttonClickListener(easy_img_R2C2, 4);

	}

	public void imgR2C3OnClickListener(View v) {

		buttonClickListener(easy_img_R2C3, 5);

	}

	public void imgR3C1OnClickListener(View v) {

		buttonClickListener(easy_img_R3C1, 6);

	}

	public void imgR3C2OnClickListener(View v) {

		buttonClickListener(easy_img_R3C2, 7);

	}

	public void imgR3C3OnClickListener(View v) {

		buttonClickListener(easy_img_R3C3, 8);

	}

	public void imgR4C1OnClickListener(View v) {

		buttonClickListener(easy_img_R4C1, 9);

	}

	public void imgR4C2OnClickListener(View v) {

		buttonClickListener(easy_img_R4C2, 10);

	}

	public void imgR4C3OnClickListener(View v) {

		buttonClickListener(easy_img_R4C3, 11);

	}

	/**
	 * Plays the left-to-right flip for 500 ms and swaps in the hidden picture after 250 ms,
	 * halfway through, so the face changes mid-turn.
	 */
	private void imageFlipAnimation(final ImageView imageView, final int index) {
		ObjectAnimator anim = (ObjectAnimator) AnimatorInflater.loadAnimator(
				PlayGame_EasyActivity.this, R.animator.image_flip_left_to_right);
		anim.setTarget(imageView);
		anim.setDuration(500);
		anim.start();
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				imageView.setImageResource(aryImages[index]);
			}
		}, 250);

	}

	/**
	 * Handles one tap. The contains check skips matched tiles, and this matters because
	 * FlipBackTimer re-enables clicks on every tile, matched ones included. Odd taps store the
	 * tile in tempPosition, and even taps compare the two drawable ids.
	 */
	private void buttonClickListener(ImageView imageView, final int index) {

		if (!arylstImageViews.contains(imageView)) {
			
			if(pref.getBoolean("isSoundEnabled", true))
			{
				objSounds.playBubbleSound();
			}
			
			// Every accepted tap counts as one move, so a perfect round costs 12 moves: six pairs
			// of two taps each.
			count++;
			
			Your_Moves.setText("Moves: "+Integer.toString(count));
			
			// The move limit is 36 minus twice the level, from 34 at level 1 down to 24 at level
			// 6. The limit dialog opens only on the tap that reaches the limit exactly, so later
			// taps do not open it again.
			if (level==1) {
				
				if (count == 34) {
					levelReCompleteDialog();	
				}
			}
			else if (level==2) {
				
				if (count == 32) {
					levelReCompleteDialog();	
				}
			}
			else if (level==3) {
				
				if (count == 30) {
					levelReCompleteDialog();	
				}
			}
			else if (level==4) {
				
				if (count == 28) {
					levelReCompleteDialog();	
				}
			}
			else if (level==5) {
				
				if (count == 26) {
					levelReCompleteDialog();	
				}
			}

			else if (level==6) {
				
				if (count == 24) {
					levelReCompleteDialog();	
				}
			}
			

			imageFlipAnimation(imageView, index);

			// An even count means this tap is the second of a pair, and tempPosition still holds
			// the first.
			if (count % 2 == 0) {

				// Compares the two drawable ids through their strings; equal ids mean both tiles
				// show the same picture.
				if (!aryImages[tempPosition].toString().equals(
						aryImages[index].toString())) {

					// Locks the whole grid while a wrong pair is visible, so no third tile can be
					// opened. FlipBackTimer unlocks it after flipping both tiles back.
					for (int i = 0; i < aryImageViews.length; i++) {
						aryImageViews[i].setClickable(false);
					}

					// One second with a one-second interval, so only onFinish does any work and
					// the wrong pair stays visible for that second.
					FlipBackTimer objFlipBackTimer = new FlipBackTimer(1000, 1000, imageView);
					objFlipBackTimer.start();

				} else {

					// Both tiles join the matched list. The first tile is still unclickable from
					// its odd tap, and the contains check ignores the second from now on.
					arylstImageViews.add(imageView);
					arylstImageViews.add(aryImageViews[tempPosition]);

					// Twelve entries means all six pairs are found; scoring waits 1.5 s so the
					// last 500 ms flip has finished before the dialog appears.
					if (arylstImageViews.size() == aryImageViews.length) {

						Handler handler = new Handler();
						handler.postDelayed(new Runnable() {

							@Override
							public void run() {
								
								// The rating stays 0 when level is outside 1 to 6, which the
								// dialog shows as zero stars with no Next button.
								int rating=0;

								switch(level)
								{
									case 1:
									{
										// Each case passes count with three thresholds equal to
										// 28, 32 and 36 minus twice the level, for example 26, 30
										// and 34 at level 1; the third equals that level's move
										// limit. The stored rating and easyClearedLevels are only
										// overwritten by higher values.
										rating=Common.ratingCount(count,26,30,34);
										
										editor = pref.edit();
										if(pref.getInt("easy_level_1_rating", 0)<rating)
										{
											editor.putInt("easy_level_1_rating", rating);
										}
										
										if(pref.getInt("easyClearedLevels", 0)<level)
										{
										editor.putInt("easyClearedLevels",level);
										}
										
										editor.commit();
										break;
									}
									case 2:
									{
										rating=Common.ratingCount(count,24,28,32);
										editor = pref.edit();
										if(pref.getInt("easy_level_2_rating", 0)<rating)
										{
											editor.putInt("easy_level_2_rating", rating);
										}
										
										if(pref.getInt("easyClearedLevels", 0)<level)
										{
										editor.putInt("easyClearedLevels",level);
										}
										
										editor.commit();
										break;
									}
									case 3:
									{
										rating=Common.ratingCount(count,22,26,30);
										editor = pref.edit();
										if(pref.getInt("easy_level_3_rating", 0)<rating)
										{
											editor.putInt("easy_level_3_rating", rating);
										}
										
										if(pref.getInt("easyClearedLevels", 0)<level)
										{
										editor.putInt("easyClearedLevels",level);
										}
										
										editor.commit();
										break;
									}
									case 4:
									{
										rating=Common.ratingCount(count,20,24,28);
										editor = pref.edit();
										if(pref.getInt("easy_level_4_rating", 0)<rating)
										{
											editor.putInt("easy_level_4_rating", rating);
										}
										
										if(pref.getInt("easyClearedLevels", 0)<level)
										{
										editor.putInt("easyClearedLevels",level);
										}
										
										editor.commit();
										break;
									}
									case 5:
									{
										rating=Common.ratingCount(count,18,22,26);
										editor = pref.edit();
										if(pref.getInt("easy_level_5_rating", 0)<rating)
										{
											editor.putInt("easy_level_5_rating", rating);
										}
										
										if(pref.getInt("easyClearedLevels", 0)<level)
										{
										editor.putInt("easyClearedLevels",level);
										}
										
										editor.commit();
										break;
									}
									case 6:
									{
										rating=Common.ratingCount(count,16,20,24);
										editor = pref.edit();
										if(pref.getInt("easy_level_6_rating", 0)<rating)
										{
											editor.putInt("easy_level_6_rating", rating);
										}
										
										if(pref.getInt("easyClearedLevels", 0)<level)
										{
										editor.putInt("easyClearedLevels",level);
										}
										
										editor.commit();
										break;
									}
								}
								
								// The best count covers all easy levels. It is written when none
								// exists yet (0) or when this round used fewer moves; for example,
								// a stored 20 and a count of 16 stores 16.
								if((pref.getInt("MinMovesEasy", 0)==0)||(pref.getInt("MinMovesEasy", 0)>count))
								{
									editor=pref.edit();
									editor.putInt("MinMovesEasy", count);
									editor.commit();
								}
								// A screen that was left meanwhile keeps the scores above but shows
								// no dialog.
								if(!isFinishing())
								{
									levelCompleteDialog(rating);
								}
							}
						}, 1500);
					}
				}
				// Logs the two drawable ids that were just compared.
				Log.e("ary[temp]", Integer.toString(aryImages[tempPosition]));
				Log.e("ary[index]", Integer.toString(aryImages[index]));
			} 
			else
			{
				// Odd tap: remember the first tile and make it unclickable so it cannot be tapped
				// again as its own second tile.
				tempPosition = index;
				aryImageViews[tempPosition].setClickable(false);
			}
		}
	}

	/**
	 * Turns a wrong pair back while the grid is locked. imageView is the second tile, and the
	 * first is found through tempPosition, which no tap can change meanwhile because every tile is
	 * unclickable.
	 */
	private class FlipBackTimer extends CountDownTimer {

		ImageView imageView;

		public FlipBackTimer(long millisInFuture, long countDownInterval) {

			super(millisInFuture, countDownInterval);
		}

		public FlipBackTimer(long millisInFuture, long countDownInterval,
				ImageView imageView) {

			super(millisInFuture, countDownInterval);
			this.imageView = imageView;
		}

		@Override
		public void onFinish() {

			// Both tiles flip right to left for 500 ms and show choose_bra after 250 ms; each
			// runnable re-enables all twelve tiles, so the grid unlocks as soon as either one has
			// run.
			ObjectAnimator anim = (ObjectAnimator) AnimatorInflater
					.loadAnimator(PlayGame_EasyActivity.this,
							R.animator.image_flip_right_to_left);
			anim.setTarget(imageView);
			anim.setDuration(500);
			anim.start();

			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {

				@Override
				public void run() {

					imageView.setImageResource(R.drawable.choose_bra);

					for (int i = 0; i < aryImageViews.length; i++) {
						aryImageViews[i].setClickable(true);
					}

				}
			}, 250);

			ObjectAnimator anim1 = (ObjectAnimator) AnimatorInflater
					.loadAnimator(PlayGame_EasyActivity.this,
							R.animator.image_flip_right_to_left);
			anim1.setTarget(aryImageViews[tempPosition]);
			anim1.setDuration(500);
			anim1.start();

			Handler handler1 = new Handler();
			handler1.postDelayed(new Runnable() {

				@Override
				public void run() {

					aryImageViews[tempPosition]
							.setImageResource(R.drawable.choose_bra);

					for (int i = 0; i < aryImageViews.length; i++) {
						aryImageViews[i].setClickable(true);
					}
				}
			}, 250);
		}

		@Override
		public void onTick(long millisUntilFinished) {

		}
	}
	
	/**
	 * Shown after all pairs are found. A rating of 3, 2, 1 or 0 picks the star background, and 0
	 * also hides Next; setCancelable(false) means the dialog closes only through its buttons.
	 */
	private void levelCompleteDialog(final int rating) {

		final Dialog dialog = new Dialog(this);		
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.app_dialog_level_complete);
		dialog.setCancelable(false);

		int background = 0;

		final Button btnLevels, btnNext, btnReplay;

		btnLevels = dialog.findViewById(R.id.btnLevels);
		btnNext = dialog.findViewById(R.id.btnNext);
		btnReplay = dialog.findViewById(R.id.btnReplay);

		if (rating == 3) {
			background = R.drawable.app_back_dialog_three_star;
		}
		else if (rating == 2) {
			background = R.drawable.app_back_dialog_two_star;
		} 
		else if (rating == 1) {
			background = R.drawable.app_back_dialog_one_star;
		}
		else if (rating == 0)
		{
			background = R.drawable.app_back_dialog_zero_star;
			btnNext.setVisibility(View.INVISIBLE);
		}

		dialog.getWindow().setBackgroundDrawableResource(background);
		
		// Each button plays the click sound when sound is enabled, runs a zoom-out on itself and
		// acts only in onAnimationEnd, after the animation has played.
		btnLevels.setOnClickListener(new OnClickListener() 
		{
		
			@Override
			public void onClick(View v) 
			{
				if(pref.getBoolean("isSoundEnabled", true))
				{
					objSounds.playButtonClickSound();
				}

				final Animation animationZoomOut = AnimationUtils.loadAnimation(PlayGame_EasyActivity.this, R.animator.zoom_out);
		
				btnLevels.startAnimation(animationZoomOut);
		
				animationZoomOut.setAnimationListener(new AnimationListener() 
				{
		
					@Override
					public void onAnimationStart(Animation animation) 
					{
					
					}
			
					@Override
					public void onAnimationRepeat(Animation animation)
					{
				
					}
			
					@Override
					public void onAnimationEnd(Animation animation) 
					{
						dialog.dismiss();
						
						Intent i = new Intent(PlayGame_EasyActivity.this,app_LevelEasyActivity.class);	
						i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						PlayGame_EasyActivity.this.startActivity(i);
					}
				});

			}
		});

		btnReplay.setOnClickListener(new OnClickListener() 
		{
		
			@Override
			public void onClick(View v)
			{
				if(pref.getBoolean("isSoundEnabled", true))
				{
					objSounds.playButtonClickSound();
				}

				final Animation animationZoomOut = AnimationUtils.loadAnimation(PlayGame_EasyActivity.this, R.animator.zoom_out);
		
				btnReplay.startAnimation(animationZoomOut);
		
				animationZoomOut.setAnimationListener(new AnimationListener() 
				{
						@Override
						public void onAnimationStart(Animation animation) 
						{
					
						}
			
						@Override
						public void onAnimationRepeat(Animation animation) 
						{
				
						}
			
						@Override
						public void onAnimationEnd(Animation animation) 
						{
							dialog.dismiss();
							// A new interstitial is built on each click and shown from onAdLoaded
							// whenever loading completes, which can be after the next screen has
							// started; a failed load shows nothing.
							interstitialAd = new InterstitialAd(getApplicationContext());
							interstitialAd.setAdUnitId(getString(R.string.Admob_interstitial));
							
							Toast.makeText(getApplicationContext(), "Please wait ad loading...", Toast.LENGTH_SHORT).show();
							
							interstitialAd.setAdListener(new AdListener() {
								
								@Override
								public void onAdLoaded() {
									adshown_game = true;
									interstitialAd.show();
								}
								public void onAdFailedToLoad(int errorcode)
								{
									
								}
							});
							AdRequest adRequest = new AdRequest.Builder().build();
							interstitialAd.loadAd(adRequest);
							// Relaunches this class at the same level with no transition, and the
							// new instance's onCreate reshuffles the tiles and starts count at 0.
							Intent i = new Intent(PlayGame_EasyActivity.this,PlayGame_EasyActivity.class);
							i.putExtra("level",Integer.toString(level));
							i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							PlayGame_EasyActivity.this.startActivity(i);
							overridePendingTransition(0,0);
						}
				});

			}
		});

		btnNext.setOnClickListener(new OnClickListener() 
		{
		
			@Override
			public void onClick(View v) 
			{
				if(pref.getBoolean("isSoundEnabled", true))
				{
					objSounds.playButtonClickSound();
				}

				final Animation animationZoomOut = AnimationUtils.loadAnimation(PlayGame_EasyActivity.this, R.animator.zoom_out);
		
				btnNext.startAnimation(animationZoomOut);
		
				animationZoomOut.setAnimationListener(new AnimationListener() 
				{
		
					@Override
					public void onAnimationStart(Animation animation)
					{
					
					}
			
					@Override
					public void onAnimationRepeat(Animation animation) 
					{
				
					}
			
					@Override
					public void onAnimationEnd(Animation animation) 
					{
						dialog.dismiss();
						interstitialAd = new InterstitialAd(getApplicationContext());
						interstitialAd.setAdUnitId(getString(R.string.Admob_interstitial));
						
						Toast.makeText(getApplicationContext(), "Please wait ad loading...", Toast.LENGTH_SHORT).show();
						
						interstitialAd.setAdListener(new AdListener() {
							
							@Override
							public void onAdLoaded() {
								adshown_game = true;
								interstitialAd.show();
							}
							public void onAdFailedToLoad(int errorcode)
							{
								
							}
						});
						AdRequest adRequest = new AdRequest.Builder().build();
						interstitialAd.loadAd(adRequest);
						// Levels 1 to 5 open the next easy level, with the level sent as a string
						// because onCreate reads it with Integer.parseInt.
						if(level<6)
						{
							Intent i = new Intent(PlayGame_EasyActivity.this,PlayGame_EasyActivity.class);
							i.putExtra("level",Integer.toString(level+1));
							PlayGame_EasyActivity.this.startActivity(i);
						}
						else if(level==6)
						{
							// last easy level continues with the first medium level
							level=1;
							Intent i = new Intent(PlayGame_EasyActivity.this,PlayGame_MediumActivity.class);
							i.putExtra("level",Integer.toString(level));
							PlayGame_EasyActivity.this.startActivity(i);
						}
						// The next level replaces this screen.
						finish();
					}
				});
			}
		});		
		dialog.show();
	}
	/**
	 * Opened when the move count reaches the level's limit, on top of the board that is still
	 * playable. It offers the level list, a replay of the same level, and this app's store page.
	 */
	private void levelReCompleteDialog() 
	{

		final Dialog dialog = new Dialog(this);
		
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.app_dialog_level_recomplete);
		dialog.setCancelable(false);

		final Button btn_Levels, btn_Rate, btn_Replay;
		btn_Levels = dialog.findViewById(R.id.btn_Levels);
		btn_Rate = dialog.findViewById(R.id.btn_Rate);
		btn_Replay = dialog.findViewById(R.id.btn_Replay);
		dialog.getWindow().setBackgroundDrawableResource(R.drawable.app_moves_over);
		btn_Levels.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) 
			{
				if(pref.getBoolean("isSoundEnabled", true))
				{
					objSounds.playButtonClickSound();
				}

				final Animation animationZoomOut = AnimationUtils.loadAnimation(
						PlayGame_EasyActivity.this, R.animator.zoom_out);
				btn_Levels.startAnimation(animationZoomOut);
				animationZoomOut.setAnimationListener(new AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {

					}

					@Override
					public void onAnimationRepeat(Animation animation) {

					}

					@Override
					public void onAnimationEnd(Animation animation) {
						dialog.dismiss();
						
						Intent i = new Intent(PlayGame_EasyActivity.this,app_LevelEasyActivity.class);
						i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						PlayGame_EasyActivity.this.startActivity(i);
					}
				});

			}
		});

		btn_Replay.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v)
			{
				if(pref.getBoolean("isSoundEnabled", true))
				{
					objSounds.playButtonClickSound();
				}

				final Animation animationZoomOut = AnimationUtils.loadAnimation(PlayGame_EasyActivity.this, R.animator.zoom_out);
				btn_Replay.startAnimation(animationZoomOut);
				animationZoomOut.setAnimationListener(new AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {

					}

					@Override
					public void onAnimationRepeat(Animation animation) {

					}

					@Override
					public void onAnimationEnd(Animation animation) {
						
						dialog.dismiss();
						interstitialAd = new InterstitialAd(getApplicationContext());
						interstitialAd.setAdUnitId(getString(R.string.Admob_interstitial));
						
						Toast.makeText(getApplicationContext(), "Please wait ad loading...", Toast.LENGTH_SHORT).show();
						
						interstitialAd.setAdListener(new AdListener() {
							
							@Override
							public void onAdLoaded() {
								adshown_game = true;
								interstitialAd.show();
							}
							public void onAdFailedToLoad(int errorcode)
							{
								
							}
						});
						AdRequest adRequest = new AdRequest.Builder().build();
						interstitialAd.loadAd(adRequest);
						Intent i = new Intent(PlayGame_EasyActivity.this,PlayGame_EasyActivity.class);
						i.putExtra("level",Integer.toString(level));
						i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						PlayGame_EasyActivity.this.startActivity(i);
						overridePendingTransition(0,0);
					}
				});
			}
		});
		
		btn_Rate.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v)
			{
				if(pref.getBoolean("isSoundEnabled", true))
				{
					objSounds.playButtonClickSound();
				}

				final Animation animationZoomOut = AnimationUtils.loadAnimation(PlayGame_EasyActivity.this, R.animator.zoom_out);
				btn_Rate.startAnimation(animationZoomOut);
				animationZoomOut.setAnimationListener(new AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {

					}

					@Override
					public void onAnimationRepeat(Animation animation) {

					}

					@Override
					public void onAnimationEnd(Animation animation) {
						
						// Opens this package's store listing through the market scheme;
						// startActivity throws ActivityNotFoundException when no installed app
						// handles that scheme.
						Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
						Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
						try 
						{
							startActivity(goToMarket);
						}
						catch (ActivityNotFoundException e)
						{
							// no market app installed, open the store in the browser
							startActivity(new Intent(Intent.ACTION_VIEW,
									Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
						}						
					}
				});
			}
		});
		dialog.show();
	}
}
