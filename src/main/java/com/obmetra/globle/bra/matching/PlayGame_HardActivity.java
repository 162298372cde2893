/*
 * Runs one level of a hard-mode memory matching game on a 7-by-6 grid of 42 face-down cards that
 * hold 21 pictures twice each. onCreate binds the cells, shuffles the pictures and reads the level
 * from the launching intent. Each cell's click handler passes its fixed index to
 * buttonClickListener, which counts every flip and flips the card. On every second flip it either
 * records a matched pair or starts a FlipBackTimer that turns both cards back, with tempPosition
 * and count shared between taps and the timer. When all 42 cells are matched, the rating, the
 * cleared level and the best move total go to SharedPreferences and a completion dialog opens;
 * reaching the level's move limit opens a moves-over dialog.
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

/**
 * Targets Honeycomb because the card flips use ObjectAnimator and AnimatorInflater, the property
 * animation classes added at that API level.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class PlayGame_HardActivity extends Activity {

	/**
	 * Cells named by row and column; a cell's index in aryImageViews is (row-1)*6 + (column-1), so
	 * R3C2 is 2*6+1 = 13, the number its click handler passes.
	 */
	ImageView hard_img_R1C1,hard_img_R1C2,hard_img_R1C3,hard_img_R1C4,hard_img_R1C5,hard_img_R1C6;
	ImageView hard_img_R2C1,hard_img_R2C2,hard_img_R2C3,hard_img_R2C4,hard_img_R2C5,hard_img_R2C6;
	ImageView hard_img_R3C1,hard_img_R3C2,hard_img_R3C3,hard_img_R3C4,hard_img_R3C5,hard_img_R3C6;
	ImageView hard_img_R4C1,hard_img_R4C2,hard_img_R4C3,hard_img_R4C4,hard_img_R4C5,hard_img_R4C6;
	ImageView hard_img_R5C1,hard_img_R5C2,hard_img_R5C3,hard_img_R5C4,hard_img_R5C5,hard_img_R5C6;
	ImageView hard_img_R6C1,hard_img_R6C2,hard_img_R6C3,hard_img_R6C4,hard_img_R6C5,hard_img_R6C6;
	ImageView hard_img_R7C1,hard_img_R7C2,hard_img_R7C3,hard_img_R7C4,hard_img_R7C5,hard_img_R7C6;

	/**
	 * Twenty-one drawables listed twice, giving 42 entries, one per cell; after the shuffle in
	 * onCreate, entry i is the picture under cell i, and two cells match when their entries hold
	 * the same resource id.
	 */
	Integer[] aryImages = {R.drawable.bra1,R.drawable.bra2,R.drawable.bra3,R.drawable.bra4,R.drawable.bra5,R.drawable.bra6,R.drawable.bra7,
			R.drawable.bra8,R.drawable.bra9,R.drawable.bra10,R.drawable.bra11,R.drawable.bra12,R.drawable.bra13,R.drawable.bra14,
			R.drawable.bra15,R.drawable.bra16,R.drawable.bra17,R.drawable.bra18,R.drawable.bra19,R.drawable.bra20,R.drawable.bra21,
			R.drawable.bra1,R.drawable.bra2,R.drawable.bra3,R.drawable.bra4,R.drawable.bra5,R.drawable.bra6,R.drawable.bra7,
			R.drawable.bra8,R.drawable.bra9,R.drawable.bra10,R.drawable.bra11,R.drawable.bra12,R.drawable.bra13,R.drawable.bra14,
			R.drawable.bra15,R.drawable.bra16,R.drawable.bra17,R.drawable.bra18,R.drawable.bra19,R.drawable.bra20,R.drawable.bra21};

	/**
	 * Cells in index order, built in onCreate after the views are found; buttonClickListener and
	 * FlipBackTimer reach the first card of a pair through it by tempPosition.
	 */
	ImageView[] aryImageViews;
	/**
	 * Matched cells, added two at a time; any tap on a cell in this list is ignored, and the game
	 * is won when it holds all 42.
	 */
	ArrayList<ImageView> arylstImageViews;
	TextView Best_Score,Your_Moves;
	Typeface tf;
	/**
	 * count is the number of cards flipped so far, not pairs, so an even count means the tap just
	 * made closed a pair; tempPosition is the index of the first card of the pair being formed.
	 */
	int tempPosition,count=0;
	SharedPreferences pref;
	SharedPreferences.Editor editor;
	Sounds objSounds;
	int level;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.app_hard_game);
		playgamehardactivity = this;
		
		// Requests a banner ad into the layout's ad view each time the screen is created.
		AdView av=findViewById(R.id.adView1);
		AdRequest adRequest=new AdRequest.Builder().build();
		av.loadAd(adRequest);
		
		// Store for the best move total, per-level ratings, the highest cleared level and the
		// sound setting, all read and written by this screen.
		pref=getApplicationContext().getSharedPreferences("Pref", MODE_PRIVATE);	
		objSounds= new Sounds(getApplicationContext());
		arylstImageViews= new ArrayList<ImageView>();
		hard_img_R1C1=findViewById(R.id.hard_img_R1C1);
		hard_img_R1C2=findViewById(R.id.hard_img_R1C2);
		hard_img_R1C3=findViewById(R.id.hard_img_R1C3);
		hard_img_R1C4=findViewById(R.id.hard_img_R1C4);
		hard_img_R1C5=findViewById(R.id.hard_img_R1C5);
		hard_img_R1C6=findViewById(R.id.hard_img_R1C6);
		
		hard_img_R2C1=findViewById(R.id.hard_img_R2C1);
		hard_img_R2C2=findViewById(R.id.hard_img_R2C2);
		hard_img_R2C3=findViewById(R.id.hard_img_R2C3);
		hard_img_R2C4=findViewById(R.id.hard_img_R2C4);
		hard_img_R2C5=findViewById(R.id.hard_img_R2C5);
		hard_img_R2C6=findViewById(R.id.hard_img_R2C6);
		
		hard_img_R3C1=findViewById(R.id.hard_img_R3C1);
		hard_img_R3C2=findViewById(R.id.hard_img_R3C2);
		hard_img_R3C3=findViewById(R.id.hard_img_R3C3);
		hard_img_R3C4=findViewById(R.id.hard_img_R3C4);
		hard_img_R3C5=findViewById(R.id.hard_img_R3C5);
		hard_img_R3C6=findViewById(R.id.hard_img_R3C6);
		
		hard_img_R4C1=findViewById(R.id.hard_img_R4C1);
		hard_img_R4C2=findViewById(R.id.hard_img_R4C2);
		hard_img_R4C3=findViewById(R.id.hard_img_R4C3);
		hard_img_R4C4=findViewById(R.id.hard_img_R4C4);
		hard_img_R4C5=findViewById(R.id.hard_img_R4C5);
		hard_img_R4C6=findViewById(R.id.hard_img_R4C6);
		
		hard_img_R5C1=findViewById(R.id.hard_img_R5C1);
		hard_img_R5C2=findViewById(R.id.hard_img_R5C2);
		hard_img_R5C3=findViewById(R.id.hard_img_R5C3);
		hard_img_R5C4=findViewById(R.id.hard_img_R5C4);
		hard_img_R5C5=findViewById(R.id.hard_img_R5C5);
		hard_img_R5C6=findViewById(R.id.hard_img_R5C6);
		
		hard_img_R6C1=findViewById(R.id.hard_img_R6C1);
		hard_img_R6C2=findViewById(R.id.hard_img_R6C2);
		hard_img_R6C3=findViewById(R.id.hard_img_R6C3);
		hard_img_R6C4=findViewById(R.id.hard_img_R6C4);
		hard_img_R6C5=findViewById(R.id.hard_img_R6C5);
		hard_img_R6C6=findViewById(R.id.hard_img_R6C6);
		
		hard_img_R7C1=findViewById(R.id.hard_img_R7C1);
		hard_img_R7C2=findViewById(R.id.hard_img_R7C2);
		hard_img_R7C3=findViewById(R.id.hard_img_R7C3);
		hard_img_R7C4=findViewById(R.id.hard_img_R7C4);
		hard_img_R7C5=findViewById(R.id.hard_img_R7C5);
		hard_img_R7C6=findViewById(R.id.hard_img_R7C6);
		
		Best_Score=findViewById(R.id.Best_Score);
		Your_Moves=findViewById(R.id.Your_Moves);

		tf=Typeface.createFromAsset(getAssets(), "CARTERONE.TTF");
		Best_Score.setTypeface(tf);
		Your_Moves.setTypeface(tf);

		Your_Moves.setText("Moves: -");
		// Zero stands for no recorded best, because a finished game always stores a count of at
		// least 42, one flip per cell.
		if(pref.getInt("MinMovesHard", 0)==0)
			Best_Score.setText("Best: -");
		else
			Best_Score.setText("Best: "+Integer.toString(pref.getInt("MinMovesHard", 0)));

		// Arrays.asList is backed by aryImages, so shuffling the list reorders the array itself;
		// this has to happen before any tap reads aryImages.
		Collections.shuffle(Arrays.asList(aryImages));

		// The level arrives as a string extra; getStringExtra returns null when it is absent and
		// Integer.parseInt then throws, so callers must put "level" as a decimal string, as the
		// replay and next-level buttons below do.
		level=Integer.parseInt(getIntent().getStringExtra("level"));
		// The order here must follow the indices the click handlers pass, row by row, or a tap
		// would flip one cell but read another cell's picture.
		aryImageViews=new ImageView[] {hard_img_R1C1,hard_img_R1C2,hard_img_R1C3,hard_img_R1C4,hard_img_R1C5,hard_img_R1C6,
				hard_img_R2C1,hard_img_R2C2,hard_img_R2C3,hard_img_R2C4,hard_img_R2C5,hard_img_R2C6,
				hard_img_R3C1,hard_img_R3C2,hard_img_R3C3,hard_img_R3C4,hard_img_R3C5,hard_img_R3C6,
				hard_img_R4C1,hard_img_R4C2,hard_img_R4C3,hard_img_R4C4,hard_img_R4C5,hard_img_R4C6,
				hard_img_R5C1,hard_img_R5C2,hard_img_R5C3,hard_img_R5C4,hard_img_R5C5,hard_img_R5C6,
				hard_img_R6C1,hard_img_R6C2,hard_img_R6C3,hard_img_R6C4,hard_img_R6C5,hard_img_R6C6,
				hard_img_R7C1,hard_img_R7C2,hard_img_R7C3,hard_img_R7C4,hard_img_R7C5,hard_img_R7C6};

		//for Test Number of images Write Debug Message
		for (int i = 0; i < aryImageViews.length; i++) {
			// Logs the resource id of each of the 42 entries under tags aryImages1 to aryImages42.
			Log.e("aryImages"+Integer.toString(i+1), Integer.toString(aryImages[i]));
		}
		
		// Home Key Handle

		HomeWatcher mHomeWatcher = new HomeWatcher(this);
		// On a home press the screen sends its task to the back, finishes, and then kills the
		// app's own process.
		mHomeWatcher.setOnHomePressedListener(new OnHomePressedListener() {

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
	
	/**
	 * Rebuilt by each replay or next-level tap; its listener shows it only once loading succeeds.
	 */
	private InterstitialAd interstitial;
	/**
	 * Static handle to the most recently created instance, set in onCreate and cleared in
	 * onDestroy.
	 */
	static PlayGame_HardActivity playgamehardactivity;

	
	boolean adshown_game=true;


	/**
	 * Back returns to the hard level list; FLAG_ACTIVITY_CLEAR_TOP removes screens stacked above
	 * an existing level list rather than piling another on top, and finish removes this game
	 * either way.
	 */
	@Override
	public void onBackPressed() {
		adshown_game=false;

		Intent i=new Intent(PlayGame_HardActivity.this, app_LevelHardActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Replay starts a new instance whose onCreate may set the handle before this one is
		// destroyed, so the handle is cleared only while it still points here.
		if(playgamehardactivity==this)
			playgamehardactivity=null;
	}

	/**
	 * Each of the 42 handlers, wired from the layout, passes its cell and the index (row-1)*6 +
	 * (column-1) to buttonClickListener; R1C1 passes 0 and R7C6 passes 41.
	 */
	public void imgR1C1OnClickListener(View view)
	{

		buttonClickListener(hard_img_R1C1,0);

	}
	public void imgR1C2OnClickListener(View view)
	{
		buttonClickListener(hard_img_R1C2,1);

	}
	public void imgR1C3OnClickListener(View view)
	{
		buttonClickListener(hard_img_R1C3,2);

	}
	public void imgR1C4OnClickListener(View view)
	{
		buttonClickListener(hard_img_R1C4,3);

	}
	public void imgR1C5OnClickListener(View view)
	{
		buttonClickListener(hard_img_R1C5,4);

	}
	public void imgR1C6OnClickListener(View view)
	{
		buttonClickListener(hard_img_R1C6,5);

	}
	public void imgR2C1OnClickListener(View view)
	{
		buttonClickListener(hard_img_R2C1,6);

	}
	public void imgR2C2OnClickListener(View view)
	{
		buttonClickListener(hard_img_R2C2,7);

	}
	public void imgR2C3OnClickListener(View view)
	{
		buttonClickListener(hard_img_R2C3,8);

	}
	public void imgR2C4OnClickListener(View view)
	{
		buttonClickListener(hard_img_R2C4,9);

	}
	public void imgR2C5OnClickListener(View view)
	{
		buttonClickListener(hard_img_R2C5,10);

	}
	public void imgR2C6OnClickListener(View view)
	{
		buttonClickListener(hard_img_R2C6,11);

	}
	public void imgR3C1OnClickListener(View view)
	{
		buttonClickListener(hard_img_R3C1,12);

	}
	public void imgR3C2OnClickListener(View view)
	{
		buttonClickListener(hard_img_R3C2,13);

	}
	public void imgR3C3OnClickListener(View view)
	{
		buttonClickListener(hard_img_R3C3,14);

	}
	public void imgR3C4OnClickListener(View view)
	{
		buttonClickListener(hard_img_R3C4,15);

	}
	public void imgR3C5OnClickListener(View view)
	{
		buttonClickListener(hard_img_R3C5,16);

	}
	public void imgR3C6OnClickListener(View view)
	{
		buttonClickListener(hard_img_R3C6,17);

	}
	public void imgR4C1OnClickListener(View view)
	{
		buttonClickListener(hard_img_R4C1,18);

	}
	public void imgR4C2OnClickListener(View view)
	{
		buttonClickListener(hard_img_R4C2,19);

	}
	public void imgR4C3OnClickListener(View view)
	{
		buttonClickListener(hard_img_R4C3,20);

	}
	public void imgR4C4OnClickListener(View view)
	{
		buttonClickListener(hard_img_R4C4,21);

	}
	public void imgR4C5OnClickListener(View view)
	{
		buttonClickListener(hard_img_R4C5,22);

	}
	public void imgR4C6OnClickListener(View view)
	{
		buttonClickListener(hard_img_R4C6,23);

	}
	public void imgR5C1OnClickListener(View view)
	{
		buttonClickListener(hard_img_R5C1,24);

	}
	public void imgR5C2OnClickListener(View view)
	{
		buttonClickListener(hard_img_R5C2,25);

	}
	public void imgR5C3OnClickListener(View view)
	{
		buttonClickListener(hard_img_R5C3,26);

	}
	public void imgR5C4OnClickListener(View view)
	{
		buttonClickListener(hard_img_R5C4,27);

	}
	public void imgR5C5OnClickListener(View view)
	{
		buttonClickListener(hard_img_R5C5,28);

	}
	public void imgR5C6OnClickListener(View view)
	{
		buttonClickListener(hard_img_R5C6,29);

	}
	public void imgR6C1OnClickListener(View view)
	{
		buttonClickListener(hard_img_R6C1,30);

	}
	public void imgR6C2OnClickListener(View view)
	{
		buttonClickListener(hard_img_R6C2,31);

	}
	public void imgR6C3OnClickListener(View view)
	{
		buttonClickListener(hard_img_R6C3,32);

	}
	public void imgR6C4OnClickListener(View view)
	{
		buttonClickListener(hard_img_R6C4,33);

	}
	public void imgR6C5OnClickListener(View view)
	{
		buttonClickListener(hard_img_R6C5,34);

	}
	public void imgR6C6OnClickListener(View view)
	{
		buttonClickListener(hard_img_R6C6,35);

	}
	public void imgR7C1OnClickListener(View view)
	{
		buttonClickListener(hard_img_R7C1,36);

	}
	public void imgR7C2OnClickListener(View view)
	{
		buttonClickListener(hard_img_R7C2,37);

	}
	public void imgR7C3OnClickListener(View view)
	{
		buttonClickListener(hard_img_R7C3,38);

	}
	public void imgR7C4OnClickListener(View view)
	{
		buttonClickListener(hard_img_R7C4,39);

	}
	public void imgR7C5OnClickListener(View view)
	{
		buttonClickListener(hard_img_R7C5,40);

	}
	public void imgR7C6OnClickListener(View view)
	{
		buttonClickListener(hard_img_R7C6,41);

	}

	/**
	 * Starts the 500 ms flip animation and swaps in the cell's picture at 250 ms, halfway through
	 * the turn.
	 */
	private void imageFlipAnimation(final ImageView imageView,final int index)
	{
		ObjectAnimator anim = (ObjectAnimator) AnimatorInflater.loadAnimator(PlayGame_HardActivity.this, R.animator.image_flip_left_to_right);
		anim.setTarget(imageView);
		anim.setDuration(500);
		anim.start();

		Handler handler = new Handler();	
		handler.postDelayed(new Runnable() {	

			@Override
			public void run() {
				imageView.setImageResource(aryImages[index]);

			}
		},250);
	}
	/**
	 * Handles a tap on the cell at index; a tap on an already matched cell changes nothing, not
	 * even the move count.
	 */
	private void buttonClickListener(ImageView imageView,int index)
	{
		if(!arylstImageViews.contains(imageView)){
			count++;
			Your_Moves.setText("Moves: "+Integer.toString(count));
			// The move limit is 105 - 5*level, from 100 on level 1 down to 75 on level 6; the
			// moves-over dialog opens when count reaches it exactly, and the tap is still handled
			// below. Any other level value has no limit.
			if(level==1){
			if(count==100){
				levelReCompleteDialog();
			}
			}else if(level==2){
				if(count==95){
				levelReCompleteDialog();
			}
			}else if(level==3){
				if(count==90){
				levelReCompleteDialog();
			}
			}else if(level==4){
				if(count==85){
				levelReCompleteDialog();
			}
			}else if(level==5){
				if(count==80){
				levelReCompleteDialog();
			}
			}else if(level==6){
				if(count==75){
				levelReCompleteDialog();
			}
			}

			imageFlipAnimation(imageView,index);

			// Odd counts open a pair and even counts close one; for example taps 5 and 6 compare
			// aryImages[tempPosition], saved on tap 5, with aryImages[index] from tap 6.
			if(count%2==0)
			{

				// Compares the resource ids through their string form, so two cells match when
				// they hold the same drawable.
				if(aryImages[tempPosition].toString().equals(aryImages[index].toString())){

					// Both cells stay face up; the second stays clickable, but the contains check
					// above makes later taps on either one do nothing.
					arylstImageViews.add(imageView);
					arylstImageViews.add(aryImageViews[tempPosition]);


					// All 42 cells are matched; results are saved after 1500 ms so the last flip
					// can finish. No tap can change count in that wait, because every cell is now
					// in the matched list.
					if(arylstImageViews.size()==aryImageViews.length){
						Handler handler = new Handler();	
						handler.postDelayed(new Runnable() {	

							@Override
							public void run() {
								int rating = 0;
								// Each level passes count and its own three thresholds to
								// Common.ratingCount, stores the rating only if it beats the
								// stored one, and raises hardClearedLevels to this level only if
								// it was lower, so replaying an earlier level never lowers either
								// value.
								switch (level) {
								case 1:
									// Level 1 uses 90, 85 and 100; each later level lowers all
									// three by 5, down to 65, 60 and 75 on level 6, and the last
									// number always equals that level's move limit.
									rating = Common.ratingCount(count, 90, 85, 100);
									editor = pref.edit();
									if(pref.getInt("hard_level_1_rating", 0)<rating){
										editor.putInt("hard_level_1_rating", rating);
									}
									if(pref.getInt("hardClearedLevels", 0)<1){
										editor.putInt("hardClearedLevels", 1);
									}
									editor.commit();
									break;
								case 2:
									rating = Common.ratingCount(count, 85, 80, 95);
									editor = pref.edit();
									if(pref.getInt("hard_level_2_rating", 0)<rating){
										editor.putInt("hard_level_2_rating", rating);
									}
									if(pref.getInt("hardClearedLevels", 0)<2){
										editor.putInt("hardClearedLevels", 2);
									}
									editor.commit();
									break;
								case 3:
									rating = Common.ratingCount(count, 80, 75, 90);
									editor = pref.edit();
									if(pref.getInt("hard_level_3_rating", 0)<rating){
										editor.putInt("hard_level_3_rating", rating);
									}
									if(pref.getInt("hardClearedLevels", 0)<3){
										editor.putInt("hardClearedLevels", 3);
									}
									editor.commit();
									break;
								case 4:
									rating = Common.ratingCount(count, 75, 70, 85);
									editor = pref.edit();
									if(pref.getInt("hard_level_4_rating", 0)<rating){
										editor.putInt("hard_level_4_rating", rating);
									}
									if(pref.getInt("hardClearedLevels", 0)<4){
										editor.putInt("hardClearedLevels", 4);
									}
									editor.commit();
									break;
								case 5:
									rating = Common.ratingCount(count, 70, 65, 80);
									editor = pref.edit();
									if(pref.getInt("hard_level_5_rating", 0)<rating){
										editor.putInt("hard_level_5_rating", rating);
									}
									if(pref.getInt("hardClearedLevels", 0)<5){
										editor.putInt("hardClearedLevels", 5);
									}
									editor.commit();
									break;
								case 6:
									rating = Common.ratingCount(count, 65, 60, 75);
									editor = pref.edit();
									if(pref.getInt("hard_level_6_rating", 0)<rating){
										editor.putInt("hard_level_6_rating", rating);
									}
									if(pref.getInt("hardClearedLevels", 0)<6){
										editor.putInt("hardClearedLevels", 6);
									}
									editor.commit();
									break;

								// Any other level leaves rating at 0, so the dialog shows zero
								// stars and hides Next.
								default:
									break;
								}			

								// MinMovesHard is one best for all hard levels, kept when unset
								// (0) or beaten; for example a stored 88 and a count of 84 store
								// 84, while a count of 90 leaves 88.
								if(pref.getInt("MinMovesHard", 0)==0 || pref.getInt("MinMovesHard", 0)>count)
								{
									editor = pref.edit();
									editor.putInt("MinMovesHard", count);
									editor.commit();									
								}

								// A screen that was left meanwhile keeps the scores above but shows
								// no dialog.
								if(!isFinishing())
									levelCompleteDialog(rating);


							}
						},1500);
					}


				}
				else {

					// On a mismatch every cell is disabled until FlipBackTimer flips both cards
					// back. This keeps tempPosition from changing before FlipBackTimer reads it in
					// onFinish.
					for (int i = 0; i < aryImageViews.length; i++) {
						aryImageViews[i].setClickable(false);
					}
					// Waits 1000 ms, long enough to see the second card, which shows its face at
					// 250 ms, before both turn back.
					FlipBackTimer objFlipBackTimer = new FlipBackTimer(1000, 1000,imageView);
					objFlipBackTimer.start();

				}
				// Logs the two resource ids that were just compared.
				Log.e("ary[temp]", Integer.toString(aryImages[tempPosition]));
				Log.e("ary[index]", Integer.toString(aryImages[index]));
			}
			else
			{
				// First card of a pair: its index is saved and it is made unclickable, since
				// tapping it again would compare the card with itself, count as a match and add
				// the same view twice.
				tempPosition=index;
				aryImageViews[tempPosition].setClickable(false);
			}		
		}
	}

	/**
	 * Shows the non-cancelable completion dialog for a rating of 0 to 3; each button plays the
	 * click sound when sound is enabled and acts only after its zoom-out animation ends.
	 */
	private void levelCompleteDialog(int rating){
		final Dialog dialog = new Dialog(PlayGame_HardActivity.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.app_dialog_level_complete);
		dialog.setCancelable(false);
		int background = 0;

		final Button btnLevels = dialog.findViewById(R.id.btnLevels);
		final Button btnNext = dialog.findViewById(R.id.btnNext);
		final Button btnReplay = dialog.findViewById(R.id.btnReplay);


		// The background shows the star count; with zero stars Next is hidden, so a zero-star
		// result cannot open the next level from here.
		if(rating == 3)
			background =R.drawable.app_back_dialog_three_star;
		else if(rating == 2)
			background =R.drawable.app_back_dialog_two_star;
		else if(rating == 1)
			background =R.drawable.app_back_dialog_one_star;
		else if(rating == 0){
			background =R.drawable.app_back_dialog_zero_star;
			btnNext.setVisibility(View.INVISIBLE);
		}

		dialog.getWindow().setBackgroundDrawableResource(background);

		btnLevels.setOnClickListener(new OnClickListener() {		
			@Override
			public void onClick(View v) {
				if(pref.getBoolean("isSoundEnabled", true))
					objSounds.playButtonClickSound();
				Animation animationZoomOut =AnimationUtils.loadAnimation(PlayGame_HardActivity.this,R.animator.zoom_out);
				btnLevels.startAnimation(animationZoomOut);
				animationZoomOut.setAnimationListener(new Animation.AnimationListener() {

					public void onAnimationStart(Animation animation) {
					}
					public void onAnimationRepeat(Animation animation) {
					}
					public void onAnimationEnd(Animation animation) {
						dialog.dismiss();
						// Opens the level list without calling finish; FLAG_ACTIVITY_CLEAR_TOP
						// clears this screen only when a level list already sits below it in the
						// task.
						Intent i=new Intent(PlayGame_HardActivity.this,app_LevelHardActivity.class);
						i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(i);
					}
				});
			}
		});

		btnReplay.setOnClickListener(new OnClickListener() {		
			@Override
			public void onClick(View v) {
				if(pref.getBoolean("isSoundEnabled", true))
					objSounds.playButtonClickSound();
				Animation animationZoomOut =AnimationUtils.loadAnimation(PlayGame_HardActivity.this,R.animator.zoom_out);
				btnReplay.startAnimation(animationZoomOut);
				animationZoomOut.setAnimationListener(new Animation.AnimationListener() {

					public void onAnimationStart(Animation animation) {
					}
					public void onAnimationRepeat(Animation animation) {
					}
					public void onAnimationEnd(Animation animation) {
						dialog.dismiss();
						
						// The interstitial is shown from its load callback, which may fire after
						// the new game screen below has appeared; a failed load shows nothing.
						interstitial = new InterstitialAd(getApplicationContext());
						interstitial.setAdUnitId(getString(R.string.Admob_interstitial));

						// Toast For Wait While Ad is Loading
						Toast.makeText(getApplicationContext(), "Please wait ad loading...", Toast.LENGTH_SHORT).show();

						interstitial.setAdListener(new AdListener() {
							@Override
							public void onAdLoaded() {
								adshown_game=true;
								interstitial.show();
							}
							@Override
							public void onAdFailedToLoad(int errorCode) {
							}

						});
						AdRequest adRequest = new AdRequest.Builder().build();
						interstitial.loadAd(adRequest);
						
						// Replay launches this class again with the same level string;
						// overridePendingTransition(0, 0) turns off the switch animation.
						Intent i=new Intent(PlayGame_HardActivity.this,PlayGame_HardActivity.class);
						i.putExtra("level", Integer.toString(level));
						i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(i);
						overridePendingTransition(0, 0);
					}
				});

			}
		});
		btnNext.setOnClickListener(new OnClickListener() {		
			@Override
			public void onClick(View v) {
				if(pref.getBoolean("isSoundEnabled", true))
					objSounds.playButtonClickSound();
				Animation animationZoomOut =AnimationUtils.loadAnimation(PlayGame_HardActivity.this,R.animator.zoom_out);
				btnNext.startAnimation(animationZoomOut);
				animationZoomOut.setAnimationListener(new Animation.AnimationListener() {

					public void onAnimationStart(Animation animation) {
					}
					public void onAnimationRepeat(Animation animation) {
					}
					public void onAnimationEnd(Animation animation) {
						// Next requests an interstitial before choosing what to open, so an ad can
						// still load on level 6, where no new screen starts.
						interstitial = new InterstitialAd(getApplicationContext());
					interstitial.setAdUnitId(getString(R.string.Admob_interstitial));

						// Toast For Wait While Ad is Loading
						Toast.makeText(getApplicationContext(), "Please wait ad loading...", Toast.LENGTH_SHORT).show();

						interstitial.setAdListener(new AdListener() {
							@Override
							public void onAdLoaded() {
								adshown_game=true;
								interstitial.show();
							}
							@Override
							public void onAdFailedToLoad(int errorCode) {
							}

						});
						AdRequest adRequest = new AdRequest.Builder().build();
						interstitial.loadAd(adRequest);
						// Levels 1 to 5 open the next level and finish this one; on level 6 the
						// dialog stays open and only a toast appears, since no level 7 exists
						// here.
						if(level<6)
						{
							// The next level replaces this screen.
							dialog.dismiss();
							Intent i=new Intent(PlayGame_HardActivity.this,PlayGame_HardActivity.class);
							i.putExtra("level", Integer.toString(level+1));
							startActivity(i);
							finish();
						}
						else if(level==6){
							Toast.makeText(getApplicationContext(), "Your all level complete", 100).show();
						}
					}
				});
			}
		});
		dialog.show();
	}

	/**
	 * Moves-over dialog, non-cancelable, offering the level list, a replay of the same level, or
	 * the store page.
	 */
	private void levelReCompleteDialog(){
		final Dialog dialog = new Dialog(PlayGame_HardActivity.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.app_dialog_level_recomplete);
		dialog.setCancelable(false);

		final Button btn_Levels = dialog.findViewById(R.id.btn_Levels);
		final Button btn_Rate = dialog.findViewById(R.id.btn_Rate);
		final Button btn_Replay = dialog.findViewById(R.id.btn_Replay);

		dialog.getWindow().setBackgroundDrawableResource(R.drawable.app_moves_over);

		btn_Levels.setOnClickListener(new OnClickListener() {		
			@Override
			public void onClick(View v) {
				if(pref.getBoolean("isSoundEnabled", true))
					objSounds.playButtonClickSound();
				Animation animationZoomOut =AnimationUtils.loadAnimation(PlayGame_HardActivity.this,R.animator.zoom_out);
				btn_Levels.startAnimation(animationZoomOut);
				animationZoomOut.setAnimationListener(new Animation.AnimationListener() {

					public void onAnimationStart(Animation animation) {
					}
					public void onAnimationRepeat(Animation animation) {
					}
					public void onAnimationEnd(Animation animation) {
						dialog.dismiss();
						Intent i=new Intent(PlayGame_HardActivity.this,app_LevelHardActivity.class);
						i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(i);
					}
				});
			}
		});

		btn_Replay.setOnClickListener(new OnClickListener() {		
			@Override
			public void onClick(View v) {
				if(pref.getBoolean("isSoundEnabled", true))
					objSounds.playButtonClickSound();
				Animation animationZoomOut =AnimationUtils.loadAnimation(PlayGame_HardActivity.this,R.animator.zoom_out);
				btn_Replay.startAnimation(animationZoomOut);
				animationZoomOut.setAnimationListener(new Animation.AnimationListener() {

					public void onAnimationStart(Animation animation) {
					}
					public void onAnimationRepeat(Animation animation) {
					}
					public void onAnimationEnd(Animation animation) {
						dialog.dismiss();
						
						interstitial = new InterstitialAd(getApplicationContext());
						interstitial.setAdUnitId(getString(R.string.Admob_interstitial));

						// Toast For Wait While Ad is Loading
						Toast.makeText(getApplicationContext(), "Please wait ad loading...", Toast.LENGTH_SHORT).show();

						interstitial.setAdListener(new AdListener() {
							@Override
							public void onAdLoaded() {
								adshown_game=true;
								interstitial.show();
							}
							@Override
							public void onAdFailedToLoad(int errorCode) {
							}

						});
						AdRequest adRequest = new AdRequest.Builder().build();
						interstitial.loadAd(adRequest);
						
						Intent i=new Intent(PlayGame_HardActivity.this,PlayGame_HardActivity.class);
						i.putExtra("level", Integer.toString(level));
						i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(i);
						overridePendingTransition(0, 0);
					}
				});
			}
		});
		btn_Rate.setOnClickListener(new OnClickListener() {		
			@Override
			public void onClick(View v) {
				if(pref.getBoolean("isSoundEnabled", true))
					objSounds.playButtonClickSound();
				Animation animationZoomOut =AnimationUtils.loadAnimation(PlayGame_HardActivity.this,R.animator.zoom_out);
				btn_Rate.startAnimation(animationZoomOut);
				animationZoomOut.setAnimationListener(new Animation.AnimationListener() {

					public void onAnimationStart(Animation animation) {
					}
					public void onAnimationRepeat(Animation animation) {
					}
					public void onAnimationEnd(Animation animation) {

						// Opens the store app through a market URI and, when no installed app
						// handles it and startActivity throws ActivityNotFoundException, opens the
						// store web page instead.
						Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
						Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
						try {
							startActivity(goToMarket);
						} catch (ActivityNotFoundException e) {
							startActivity(new Intent(Intent.ACTION_VIEW,
									Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
						}

					}
				});

			}
		});
		dialog.show();
	}
	

	/**
	 * One-shot delay before a mismatched pair turns back; imageView is the second card, and the
	 * first is found through tempPosition when onFinish runs.
	 */
	private class FlipBackTimer extends CountDownTimer {

		ImageView imageView;
		/**
		 * Unused in this class; the three-argument constructor below is the one called, and this
		 * one leaves imageView null.
		 */
		public FlipBackTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}
		public FlipBackTimer(long millisInFuture, long countDownInterval,	ImageView imageView) {
			super(millisInFuture, countDownInterval);
			this.imageView=imageView;

		}

		@Override
		public void onFinish() {
			// Each card flips back over 500 ms and shows the back image at 250 ms; both runnables
			// re-enable every cell, and matched cells still cannot count again because
			// buttonClickListener ignores them.
			ObjectAnimator anim = (ObjectAnimator) AnimatorInflater.loadAnimator(PlayGame_HardActivity.this, R.animator.image_flip_right_to_left);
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
			},250);

			ObjectAnimator anim1 = (ObjectAnimator) AnimatorInflater.loadAnimator(PlayGame_HardActivity.this, R.animator.image_flip_right_to_left);
			anim1.setTarget(aryImageViews[tempPosition]);
			anim1.setDuration(500);
			anim1.start();

			Handler handler1 = new Handler();	
			handler1.postDelayed(new Runnable() {	

				@Override
				public void run() {
					aryImageViews[tempPosition].setImageResource(R.drawable.choose_bra);

					for (int i = 0; i < aryImageViews.length; i++) {
						aryImageViews[i].setClickable(true);
					}

				}
			},250);
		}

		/**
		 * No work per tick; only the end of the delay matters.
		 */
		@Override
		public void onTick(long millisUntilFinished) {

		}
	}
}
