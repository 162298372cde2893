package com.obmetra.globle.bra.matching;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ToggleButton;

/**
 * Start screen: opens the Easy, Medium and Hard level pickers and holds the sound setting
 * isSoundEnabled (on by default) that every screen reads from the "Pref" file.
 */
public class GameLevelActivity extends Activity {

    SharedPreferences pref;
    ToggleButton tbSound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.app_game_level);

        pref = getApplicationContext().getSharedPreferences("Pref",
                MODE_PRIVATE);
        tbSound = findViewById(R.id.tbSound);
        tbSound.setChecked(pref.getBoolean("isSoundEnabled", true));
    }

    public void btnEasyOnClickListener(View v) {
        openLevels(app_LevelEasyActivity.class);
    }

    public void btnMediumOnClickListener(View v) {
        openLevels(app_LevelMediumActivity.class);
    }

    public void btnHardOnClickListener(View v) {
        openLevels(app_LevelHardActivity.class);
    }

    public void tbSoundOnClickListener(View v) {
        pref.edit().putBoolean("isSoundEnabled", tbSound.isChecked()).commit();
    }

    /**
     * The pickers start a new start screen on Back, so this one finishes as a picker opens.
     */
    private void openLevels(Class<?> levels) {
        startActivity(new Intent(this, levels));
        finish();
    }
}
