/*
 * Runs the medium memory-matching game for one of six levels: a 5-by-4 grid of twenty face-down
 * cards hides ten shuffled image pairs, which the player turns two at a time. Each tap goes
 * through a per-cell handler into buttonClickListener. That method counts the move and flips the
 * card. On every second flip it either records a pair in the matched list or locks the board while
 * FlipBackTimer turns both cards back. When all twenty cards are matched, the run's stars, cleared
 * level and fewest-move record are saved to shared preferences, and a dialog offers the level
 * list, a replay or the next level. Reaching the level's move limit opens a second dialog, and the
 * replay and next buttons also request an interstitial ad that is shown once it loads.
 */
package com.obmetra.globle.bra.matching;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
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
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class PlayGame_MediumActivity extends Activity {

	/**
	 * Cards already matched. Each match adds both of its views, so the size reaches 20 only when
	 * all ten pairs are found, and taps on views in this list are ignored.
	 */
	ArrayList<ImageView> arylstImageViews;
	/**
	 * Index of the first card of the pair being turned. It is set on odd moves and read on the
	 * next even move and by FlipBackTimer.
	 */
	int tempPosition;
	/**
	 * Number of cards turned face up in this game, shown as the move count. A pair costs two
	 * moves, so a flawless game ends at 20.
	 */
	int count = 0;
	/**
	 * Level from 1 to 6, taken from the launching intent. It picks the move limit, the rating
	 * thresholds and the preference keys written on a win.
	 */
	int level;
	boolean adshown_game = true;
	ImageView[] aryImageViews;

	/**
	 * Ten drawables, each listed twice so the board holds ten pairs. onCreate shuffles this array
	 * in place through the list view that Arrays.asList returns, and index i is the face of the
	 * card at aryImageViews[i].
	 */
	Integer[] aryImages = { R.drawable.bra1, R.drawable.bra2, R.drawable.bra3,
			R.drawable.bra4, R.drawable.bra5, R.drawable.bra6, R.drawable.bra7,
			R.drawable.bra8, R.drawable.bra9, R.drawable.bra10, R.drawable.bra1,
			R.drawable.bra2, R.drawable.bra3, R.drawable.bra4, R.drawable.bra5,
			R.drawable.bra6, R.drawable.bra7, R.drawable.bra8, R.drawable.bra9,
			R.drawable.bra10 };

	TextView Best_Score, Your_Moves;
	Typeface tf;
	Sounds objSounds;

	ImageView medium_img_R1C1, medium_img_R1C2, medium_img_R1C3,
			medium_img_R1C4, medium_img_R2C1, medium_img_R2C2,
			medium_img_R2C3, medium_img_R2C4, medium_img_R3C1,
			medium_img_R3C2, medium_img_R3C3, medium_img_R3C4,
			medium_img_R4C1, medium_img_R4C2, medium_img_R4C3,
			medium_img_R4C4, medium_img_R5C1, medium_img_R5C2,
			medium_img_R5C3, medium_img_R5C4;
	/**
	 * Holds the fewest-move record, per-level ratings, the cleared-level count and the sound
	 * setting.
	 */
	SharedPreferences pref;
	SharedPreferences.Editor editor;
	private InterstitialAd interstitialAd;

	/**
	 * This always holds the most recently created game, because each onCreate overwrites it, until
	 * onDestroy clears it.
	 */
	static PlayGame_MediumActivity playgamemediumactivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both window calls come before setContentView, because window features must be requested
		// before content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.app_medium_game);
		playgamemediumactivity = this;
		// Ads Called
		AdView av = findViewById(R.id.adView1);

		AdRequest adRequest = new AdRequest.Builder().build();

		// Load AdRequest
		av.loadAd(adRequest);

		// The same preference file is read for the best score below and written when a game is
		// won.
		pref = getApplicationContext().getSharedPreferences("Pref", MODE_PRIVATE);
		objSounds = new Sounds(getApplicationContext());

		arylstImageViews = new ArrayList<ImageView>();

		medium_img_R1C1 = findViewById(R.id.medium_img_R1C1);
		medium_img_R1C2 = findViewById(R.id.medium_img_R1C2);
		medium_img_R1C3 = findViewById(R.id.medium_img_R1C3);
		medium_img_R1C4 = findViewById(R.id.medium_img_R1C4);
		medium_img_R2C1 = findViewById(R.id.medium_img_R2C1);
		medium_img_R2C2 = findViewById(R.id.medium_img_R2C2);
		medium_img_R2C3 = findViewById(R.id.medium_img_R2C3);
		medium_img_R2C4 = findViewById(R.id.medium_img_R2C4);
		medium_img_R3C1 = findViewById(R.id.medium_img_R3C1);
		medium_img_R3C2 = findViewById(R.id.medium_img_R3C2);
		medium_img_R3C3 = findViewById(R.id.medium_img_R3C3);
		medium_img_R3C4 = findViewById(R.id.medium_img_R3C4);
		medium_img_R4C1 = findViewById(R.id.medium_img_R4C1);
		medium_img_R4C2 = findViewById(R.id.medium_img_R4C2);
		medium_img_R4C3 = findViewById(R.id.medium_img_R4C3);
		medium_img_R4C4 = findViewById(R.id.medium_img_R4C4);
		medium_img_R5C1 = findViewById(R.id.medium_img_R5C1);
		medium_img_R5C2 = findViewById(R.id.medium_img_R5C2);
		medium_img_R5C3 = findViewById(R.id.medium_img_R5C3);
		medium_img_R5C4 = findViewById(R.id.medium_img_R5C4);

		Best_Score = findViewById(R.id.Best_Score);
		Your_Moves = findViewById(R.id.Your_Moves);
		// The font is loaded from the app's assets and applied to both score labels.
		tf = Typeface.createFromAsset(getAssets(), "CARTERONE.TTF");
		Best_Score.setTypeface(tf);
		Your_Moves.setTypeface(tf);
		Your_Moves.setText("Moves: -");

		// best score
		if (pref.getInt("MinMovesMedium", 0) == 0) {
			// A stored 0 means no medium game has been won yet, so a dash is shown in place of a
			// record.
			Best_Score.setText("Best: -");
		} else {
			Best_Score.setText("Best: "
					+ Integer.toString(pref.getInt("MinMovesMedium", 0)));
		}

		// Shuffle array using "List" Method
		Collections.shuffle(Arrays.asList(aryImages));
		// The "level" extra arrives as a decimal string. Integer.parseInt throws if it is missing
		// or not a number, so every caller must put it, as the dialogs below do.
		level = Integer.parseInt(getIntent().getStringExtra("level"));
		// This order fixes each cell's index row by row, four per row, so R1C1 is 0 and R5C4 is
		// 19, matching the indexes the click handlers pass.
		aryImageViews = new ImageView[] { medium_img_R1C1, medium_img_R1C2,
				medium_img_R1C3, medium_img_R1C4, medium_img_R2C1,
				medium_img_R2C2, medium_img_R2C3, medium_img_R2C4,
				medium_img_R3C1, medium_img_R3C2, medium_img_R3C3,
				medium_img_R3C4, medium_img_R4C1, medium_img_R4C2,
				medium_img_R4C3, medium_img_R4C4, medium_img_R5C1,
				medium_img_R5C2, medium_img_R5C3, medium_img_R5C4 };

		// testing
		for (int i = 0; i < aryImageViews.length; i++) {
			// Logs the shuffled drawable id of every cell under the tags aryImages1 to
			// aryImages20.
			Log.e("aryImages" + Integer.toString(i + 1),
					Integer.toString(aryImages[i]));
		}

		HomeWatcher mHomeWatcher = new HomeWatcher(this);
		// On a Home press the game leaves the task, finishes and then kills its own process, so no
		// game state survives. A long press does nothing.
		mHomeWatcher.setOnHomePressedListener(new HomeWatcher.OnHomePressedListener() {
			@Override
			public void onHomePressed() {
				Log.e("Home::", "On Home Called...");
				moveTaskToBack(true);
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

	// When Back Button Pressed
	@Override
	public void onBackPressed() {

		adshown_game = false;

		// Back returns to the medium level list. CLEAR_TOP closes anything above that list if it
		// is already in the task, and finish ends this game in any case.
		Intent i = new Intent(this, app_LevelMediumActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		finish();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The reference is cleared only when it still points to this instance, so an older game
		// destroyed after a newer one was created leaves the newer reference in place.
		if (playgamemediumactivity == this)
			playgamemediumactivity = null;
	}

	/**
	 * Each handler is bound to one cell and passes that cell's index, (row - 1) * 4 + (column -
	 * 1). For example, R3C2 gives 2 * 4 + 1 = 9.
	 */
	public void imgR1C1OnClickListener(View v) {
		buttonClickListener(medium_img_R1C1, 0);
	}

	public void imgR1C2OnClickListener(View v) {
		buttonClickListener(medium_img_R1C2, 1);
	}

	public void imgR1C3OnClickListener(View v) {
		buttonClickListener(medium_img_R1C3, 2);
	}

	public void imgR1C4OnClickListener(View v) {
		buttonClickListener(medium_img_R1C4, 3);
	}

	public void imgR2C1OnClickListener(View v) {
		buttonClickListener(medium_img_R2C1, 4);
	}

	public void imgR2C2OnClickListener(View v) {
		buttonClickListener(medium_img_R2C2, 5);
	}

	public void imgR2C3OnClickListener(View v) {
		buttonClickListener(medium_img_R2C3, 6);
	}

	public void imgR2C4OnClickListener(View v) {
		buttonClickListener(medium_img_R2C4, 7);
	}

	public void imgR3C1OnClickListener(View v) {
		buttonClickListener(medium_img_R3C1, 8);
	}

	public void imgR3C2OnClickListener(View v) {
		buttonClickListener(medium_img_R3C2, 9);
	}

	public void imgR3C3OnClickListener(View v) {
		buttonClickListener(medium_img_R3C3, 10);
	}

	public void imgR3C4OnClickListener(View v) {
		buttonClickListener(medium_img_R3C4, 11);
	}

	public void imgR4C1OnClickListener(View v) {
		buttonClickListener(medium_img_R4C1, 12);
	}

	public void imgR4C2OnClickListener(View v) {
		buttonClickListener(medium_img_R4C2, 13);
	}

	public void imgR4C3OnClickListener(View v) {
		buttonClickListener(medium_img_R4C3, 14);
	}

	public void imgR4C4OnClickListener(View v) {
		buttonClickListener(medium_img_R4C4, 15);
	}

	public void imgR5C1OnClickListener(View v) {
		buttonClickListener(medium_img_R5C1, 16);
	}

	public void imgR5C2OnClickListener(View v) {
		buttonClickListener(medium_img_R5C2, 17);
	}

	public void imgR5C3OnClickListener(View v) {
		buttonClickListener(medium_img_R5C3, 18);
	}

	public void imgR5C4OnClickListener(View v) {
		buttonClickListener(medium_img_R5C4, 19);
	}

	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	private void imageFlipAnimation(final ImageView imageView, final int index) {

		// A fresh animator is loaded for each flip, so two cards can turn at once. setDuration
		// fixes the turn at 500 ms, and the face change below happens at 250 ms.
		final ObjectAnimator anim = (ObjectAnimator) AnimatorInflater
				.loadAnimator(PlayGame_MediumActivity.this,
						R.animator.image_flip_left_to_right);
		anim.setTarget(imageView);
		anim.setDuration(500);
		anim.start();
		// The Handler is created on the UI thread, where click callbacks run, so the image change
		// runs there too.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// show the card face halfway through the flip
				imageView.setImageResource(aryImages[index]);
			}
		}, 250);
	}

	private void buttonClickListener(ImageView imageView, int index) {

		// Matched cards ignore taps. Any other tap that reaches here counts a move, even while a
		// flip animation is still playing.
		if (!arylstImageViews.contains(imageView)) {
			count++;

			Your_Moves.setText("Moves: " + Integer.toString(count));

			// move limit per level reached
			if (level == 1) {
				// Limits fall by 3 per level, from 65 at level 1 to 50 at level 6. The == test
				// opens the dialog only on the tap that reaches the limit, and a level outside 1
				// to 6 has no limit.
				if (count == 65)
					levelReCompleteDialog();
			} else if (level == 2) {
				if (count == 62)
					levelReCompleteDialog();
			} else if (level == 3) {
				if (count == 59)
					levelReCompleteDialog();
			} else if (level == 4) {
				if (count == 56)
					levelReCompleteDialog();
			} else if (level == 5) {
				if (count == 53)
					levelReCompleteDialog();
			} else if (level == 6) {
				if (count == 50)
					levelReCompleteDialog();
			}

			// Flip to right----------------
			imageFlipAnimation(imageView, index);

			// An even count means this is the second card of a pair. For example, tapping cell 3
			// makes count 1 and stores tempPosition 3; tapping cell 7 then makes count 2 and
			// compares aryImages[3] with aryImages[7].
			if (count % 2 == 0) {
				// The ids are compared as decimal strings, which match exactly when the two
				// drawables are the same.
				if (!(aryImages[tempPosition].toString().equals(aryImages[index]
						.toString()))) {
					// All cards are locked until FlipBackTimer turns the pair back. This keeps
					// tempPosition from changing before onFinish reads it.
					for (int i = 0; i < aryImageViews.length; i++) {
						aryImageViews[i].setClickable(false);
					}

					// Both arguments are one second, so the timer fires onFinish once after one
					// second with no tick before it. The face-up pair stays visible for that long.
					FlipBackTimer objFlipBackTimer = new FlipBackTimer(1 * 1000, 1 * 1000,
							imageView);
					objFlipBackTimer.start();

				} else {
					// Both views are added so later taps on either are ignored. The first card
					// also stays unclickable from its odd move.
					arylstImageViews.add(imageView);
					arylstImageViews.add(aryImageViews[tempPosition]);

					// This is true only after the tenth pair, when all 20 views are in the list.
					if (arylstImageViews.size() == aryImageViews.length) {

						// The 1500 ms delay lets the last flip finish before the results are saved
						// and shown.
						Handler handler = new Handler();
						handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								// starsToShow stays 0 if level is outside 1 to 6, which skips
								// every save below except the fewest-move record.
								int starsToShow = 0;
								switch (level) {

								case 1:
									// Each level passes three move counts, here 45, 55 and 65.
									// They drop by 3 per level down to 30, 40 and 50 at level 6,
									// and the last one equals that level's move limit.
									starsToShow = Common.ratingCount(count,
											45, 55, 65);
									// The rating is only raised and mediumClearedLevels only
									// grows. For example, a stored 2 stars with a new run of 1
									// stays 2, and clearing level 1 after level 3 leaves
									// mediumClearedLevels at 3.
									editor = pref.edit();
									if (pref.getInt("medium_level_1_rating", 0) < starsToShow)
										editor.putInt("medium_level_1_rating",
												starsToShow);
									if (pref.getInt("mediumClearedLevels", 0) < 1)
										editor.putInt("mediumClearedLevels", 1);
									editor.commit();
									break;
								case 2:
									starsToShow = Common.ratingCount(count,
											42, 52, 62);
									editor = pref.edit();
									if (pref.getInt("medium_level_2_rating", 0) < starsToShow)
										editor.putInt("medium_level_2_rating",
												starsToShow);
									if (pref.getInt("mediumClearedLevels", 0) < 2)
										editor.putInt("mediumClearedLevels", 2);
									editor.commit();
									break;
								case 3:
									starsToShow = Common.ratingCount(count,
											39, 49, 59);
									editor = pref.edit();
									if (pref.getInt("medium_level_3_rating", 0) < starsToShow)
										editor.putInt("medium_level_3_rating",
												starsToShow);
									if (pref.getInt("mediumClearedLevels", 0) < 3)
										editor.putInt("mediumClearedLevels", 3);
									editor.commit();

									break;
								case 4:
									starsToShow = Common.ratingCount(count,
											36, 46, 56);
									editor = pref.edit();
									if (pref.getInt("medium_level_4_rating", 0) < starsToShow)
										editor.putInt("medium_level_4_rating",
												starsToShow);
									if (pref.getInt("mediumClearedLevels", 0) < 4)
										editor.putInt("mediumClearedLevels", 4);
									editor.commit();
									break;
								case 5:
									starsToShow = Common.ratingCount(count,
											33, 43, 53);
									editor = pref.edit();
									if (pref.getInt("medium_level_5_rating", 0) < starsToShow)
										editor.putInt("medium_level_5_rating",
												starsToShow);
									if (pref.getInt("mediumClearedLevels", 0) < 5)
										editor.putInt("mediumClearedLevels", 5);
									editor.commit();
									break;
								case 6:
									starsToShow = Common.ratingCount(count,
											30, 40, 50);
									editor = pref.edit();
									if (pref.getInt("medium_level_6_rating", 0) < starsToShow)
										editor.putInt("medium_level_6_rating",
												starsToShow);
									if (pref.getInt("mediumClearedLevels", 0) < 6)
										editor.putInt("mediumClearedLevels", 6);
									editor.commit();
									break;
								}

								// A stored 0 means no record yet; otherwise only a smaller count
								// replaces it. For example, a stored 48 with a win in 44 moves
								// writes 44, while a win in 50 leaves 48. This one record is
								// shared by all six medium levels.
								if (pref.getInt("MinMovesMedium", 0) == 0
										|| pref.getInt("MinMovesMedium", 0) > count) {
									editor = pref.edit();
									editor.putInt("MinMovesMedium", count);
									editor.commit();
								}

								// A screen that was left meanwhile keeps the scores above but shows
								// no dialog.
								if (!isFinishing())
									levelCompleteDialog(starsToShow);
							}
						}, 1500);

					}
				}
				// Logs both compared ids on every second card, whether or not they matched.
				Log.e("ary[temp]", Integer.toString(aryImages[tempPosition]));
				Log.e("ary[index]", Integer.toString(aryImages[index]));
			} else {

				// On the first card of a pair, its index is remembered and the card made
				// unclickable, so tapping it again cannot count as its own pair.
				tempPosition = index;
				aryImageViews[tempPosition].setClickable(false);
			}
		}
	}

	/**
	 * Turns a mismatched pair back after a delay. imageView holds the second card, and the first
	 * card is found through tempPosition when onFinish runs.
	 */
	private class FlipBackTimer extends CountDownTimer {
		ImageView imageView;

		public FlipBackTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		/**
		 * This is the constructor buttonClickListener uses, passing the second card of the pair.
		 */
		public FlipBackTimer(long millisInFuture, long countDownInterval,
				ImageView objImageView) {
			super(millisInFuture, countDownInterval);

			this.imageView = objImageView;
		}

		@SuppressLint("NewApi")
		@SuppressWarnings("deprecation")
		@Override
		public void onFinish() {
			// Each card gets its own animator and handler. Each runnable shows the card back at
			// 250 ms and then makes every cell clickable again, which also lifts the lock on the
			// pair's first card.
			final ObjectAnimator anim = (ObjectAnimator) AnimatorInflater
					.loadAnimator(PlayGame_MediumActivity.this,
							R.animator.image_flip_right_to_left);
			anim.setTarget(imageView);
			anim.setDuration(500);
			anim.start();
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					imageView.setImageResource(R.drawable.choose_bra);

					// Matched cells become clickable too, but buttonClickListener still ignores
					// them because they are in arylstImageViews.
					for (int i = 0; i < (aryImageViews.length); i++) {
						aryImageViews[i].setClickable(true);
					}
				}
			}, 250);

			final ObjectAnimator anim1 = (ObjectAnimator) AnimatorInflater
					.loadAnimator(PlayGame_MediumActivity.this,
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

					for (int i = 0; i < (aryImageViews.length); i++) {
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
	 * Shows the win dialog with a background for 0 to 3 stars. With 0 stars Next is hidden, so the
	 * player can only go to the level list or replay.
	 */
	private void levelCompleteDialog(final int starsToShow) {
		final Dialog dialog = new Dialog(this);
		// Setting dialogview
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.app_dialog_level_complete);
		// The dialog is not cancelable, so Back does not dismiss it and only its buttons leave it.
		dialog.setCancelable(false);

		final Button btnLevels = dialog.findViewById(R.id.btnLevels);
		final Button btnNext = dialog.findViewById(R.id.btnNext);
		final Button btnReplay = dialog.findViewById(R.id.btnReplay);

		int background = 0;

		if (starsToShow == 3)
			background = R.drawable.app_back_dialog_three_star;
		else if (starsToShow == 2)
			background = R.drawable.app_back_dialog_two_star;
		else if (starsToShow == 1) {

			background = R.drawable.app_back_dialog_one_star;

		} else if (starsToShow == 0) {
			background = R.drawable.app_back_dialog_zero_star;
			btnNext.setVisibility(View.INVISIBLE);
		}

		dialog.getWindow().setBackgroundDrawableResource(background);

		// provide Lestener for buttons

		btnLevels.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The sound plays unless isSoundEnabled is stored as false; a missing key counts
				// as on.
				if (pref.getBoolean("isSoundEnabled", true)) {
					objSounds.playButtonClickSound();
				}

				// The button's action waits for onAnimationEnd, so the zoom-out finishes before
				// the dialog closes.
				final Animation animationZoomOut = AnimationUtils.loadAnimation(
						PlayGame_MediumActivity.this, R.animator.zoom_out);

				btnLevels.startAnimation(animationZoomOut);

				animationZoomOut.setAnimationListener(new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {

						dialog.dismiss();
						// Unlike Next, this path does not call finish. If the level list is
						// already in the task, CLEAR_TOP closes this game and everything above the
						// list.
						Intent i = new Intent(PlayGame_MediumActivity.this,
								app_LevelMediumActivity.class);
						i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(i);
					}
				});
			}
		});

		btnReplay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (pref.getBoolean("isSoundEnabled", true)) {
					objSounds.playButtonClickSound();
				}

				final Animation animationZoomOut = AnimationUtils.loadAnimation(
						PlayGame_MediumActivity.this, R.animator.zoom_out);

				btnReplay.startAnimation(animationZoomOut);

				animationZoomOut.setAnimationListener(new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						dialog.dismiss();
						// A new interstitial is made for each press. Its listener shows it as soon
						// as it loads, and a failed load is ignored, so the new game starts either
						// way.
						interstitialAd = new InterstitialAd(
								getApplicationContext());
						interstitialAd.setAdUnitId(getString(R.string.Admob_interstitial));

						Toast.makeText(getApplicationContext(),
								"Please wait ad loading...", Toast.LENGTH_SHORT)
								.show();

						interstitialAd.setAdListener(new AdListener() {
							@Override
							public void onAdLoaded() {

								adshown_game = true;

								interstitialAd.show();
							}

							@Override
							public void onAdFailedToLoad(int errorCode) {
							}

						});

						AdRequest adRequest = new AdRequest.Builder()
								.build();
						interstitialAd.loadAd(adRequest);

						// Starts a new game at the same level with no transition animation. The
						// new screen's onCreate reshuffles the cards and starts the move count at
						// 0.
						Intent i = new Intent(PlayGame_MediumActivity.this,
								PlayGame_MediumActivity.class);
						i.putExtra("level", Integer.toString(level));
						i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(i);
						overridePendingTransition(0, 0);
					}
				});
			}
		});

		btnNext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (pref.getBoolean("isSoundEnabled", true)) {
					objSounds.playButtonClickSound();
				}

				final Animation animationZoomOut = AnimationUtils.loadAnimation(
						PlayGame_MediumActivity.this, R.animator.zoom_out);

				btnNext.startAnimation(animationZoomOut);

				animationZoomOut.setAnimationListener(new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {

						dialog.dismiss();
						interstitialAd = new InterstitialAd(
								getApplicationContext());
						interstitialAd.setAdUnitId(getString(R.string.Admob_interstitial));

						Toast.makeText(getApplicationContext(),
								"Please wait ad loading...", Toast.LENGTH_SHORT)
								.show();

						interstitialAd.setAdListener(new AdListener() {
							@Override
							public void onAdLoaded() {

								adshown_game = true;

								interstitialAd.show();
							}

							@Override
							public void onAdFailedToLoad(int errorCode) {
							}

						});

						AdRequest adRequest = new AdRequest.Builder()
								.build();
						interstitialAd.loadAd(adRequest);

						// Levels 1 to 5 open the next medium level. Level 6 opens the hard game at
						// level 1, passing the level as a string as this screen does.
						if (level < 6) {
							Intent i = new Intent(PlayGame_MediumActivity.this,
									PlayGame_MediumActivity.class);
							i.putExtra("level", Integer.toString(level + 1));

							startActivity(i);

						} else if (level == 6) {
							// last medium level leads to the first hard level
							level = 1;
							Intent i = new Intent(PlayGame_MediumActivity.this,
									PlayGame_HardActivity.class);
							i.putExtra("level", Integer.toString(level));

							startActivity(i);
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
	 * Shown when the move count reaches the level's limit. It offers the level list, the app's
	 * store page and a replay, and it is not cancelable.
	 */
	private void levelReCompleteDialog() {
		final Dialog dialog = new Dialog(this);
		// Setting dialogview
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.app_dialog_level_recomplete);
		dialog.setCancelable(false);

		final Button btn_Levels = dialog.findViewById(R.id.btn_Levels);
		final Button btn_Rate = dialog.findViewById(R.id.btn_Rate);
		final Button btn_Replay = dialog.findViewById(R.id.btn_Replay);

		// One fixed background is used here, since this dialog shows no stars.
		dialog.getWindow().setBackgroundDrawableResource(R.drawable.app_moves_over);

		// provide Lestener for buttons

		btn_Levels.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (pref.getBoolean("isSoundEnabled", true)) {
					objSounds.playButtonClickSound();
				}

				final Animation animationZoomOut = AnimationUtils.loadAnimation(
						PlayGame_MediumActivity.this, R.animator.zoom_out);

				btn_Levels.startAnimation(animationZoomOut);

				animationZoomOut.setAnimationListener(new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {

						dialog.dismiss();
						// As in the win dialog, this path does not call finish and relies on
						// CLEAR_TOP when the list is already in the task.
						Intent i = new Intent(PlayGame_MediumActivity.this,
								app_LevelMediumActivity.class);
						i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(i);
					}
				});
			}
		});

		btn_Replay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (pref.getBoolean("isSoundEnabled", true)) {
					objSounds.playButtonClickSound();
				}

				final Animation animationZoomOut = AnimationUtils.loadAnimation(
						PlayGame_MediumActivity.this, R.animator.zoom_out);

				btn_Replay.startAnimation(animationZoomOut);

				animationZoomOut.setAnimationListener(new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						dialog.dismiss();
						// Replay works as in the win dialog: an interstitial is shown once it
						// loads, and then a fresh game starts at the same level.
						interstitialAd = new InterstitialAd(
								getApplicationContext());
						interstitialAd.setAdUnitId(getString(R.string.Admob_interstitial));

						Toast.makeText(getApplicationContext(),
								"Please wait ad loading...", Toast.LENGTH_SHORT)
								.show();

						interstitialAd.setAdListener(new AdListener() {
							@Override
							public void onAdLoaded() {

								adshown_game = true;

								interstitialAd.show();
							}

							@Override
							public void onAdFailedToLoad(int errorCode) {
							}

						});

						AdRequest adRequest = new AdRequest.Builder()
								.build();
						interstitialAd.loadAd(adRequest);

						Intent i = new Intent(PlayGame_MediumActivity.this,
								PlayGame_MediumActivity.class);
						i.putExtra("level", Integer.toString(level));
						i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(i);
						overridePendingTransition(0, 0);
					}
				});
			}
		});

		btn_Rate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (pref.getBoolean("isSoundEnabled", true)) {
					objSounds.playButtonClickSound();
				}

				final Animation animationZoomOut = AnimationUtils.loadAnimation(
						PlayGame_MediumActivity.this, R.animator.zoom_out);

				btn_Rate.startAnimation(animationZoomOut);
				animationZoomOut.setAnimationListener(new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						// open the store page, falling back to the web page
						Uri uri = Uri.parse("market://details?id="
								+ getApplicationContext().getPackageName());
						// The store URI names this app's own package. If no app can handle it,
						// startActivity throws ActivityNotFoundException and the catch block opens
						// the same listing as a web address.
						Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
						try {
							startActivity(goToMarket);
						} catch (ActivityNotFoundException e) {
							startActivity(new Intent(
									Intent.ACTION_VIEW,
									Uri.parse("http://play.google.com/store/apps/details?id="
											+ getApplicationContext()
													.getPackageName())));
						}
					}
				});
			}
		});

		dialog.show();

	}
}
