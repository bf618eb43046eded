/*
 * Shows the keyboard settings and keeps switches and seek bars in sync with stored preferences.
 * onCreate reads every value from InputLanguagePrefs to set the controls, then attaches listeners,
 * so setting the initial state triggers no writes. Prediction, vibration flag and seek-bar levels
 * are written through InputLanguagePrefs' editor. The key-preview and sound flags are written
 * through the default SharedPreferences held in prefs. Each write is committed synchronously. The
 * sound and vibration switches also show or hide their seek-bar rows, and a header row expands or
 * collapses the whole sound/vibration section.
 */
package com.Melrivex.Rtkeybrd;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import app.prefs.InputLanguagePrefs;

import b.b.c.j;

import com.persian.farsikeyboardesy.language.keyboardelegnce.R;

public class SettingsActivity_02 extends j implements SharedPreferences.OnSharedPreferenceChangeListener {
    public ImageView expandIcon;
    public LinearLayout soundVibrationLayout, privacyPolicyLayout, soundLayout, vibrationLayout;
    public SeekBar soundSeekBar, vibrationSeekBar;

    public App app;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    public FrameLayout adFrame;
    public Switch keyPreviewSwitch, suggestionsSwitch, soundSwitch, vibrationSwitch;
    /**
     * Only onStopTrackingTouch acts, so a drag stores one value when the finger lifts instead of
     * one per progress step.
     */
    public SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            switch (seekBar.getId()) {
                case R.id.sound_seekbar:
                    AudioManager audioManager = (AudioManager) SettingsActivity_02.this.getSystemService(Context.AUDIO_SERVICE);
                    // Progress is scaled to a fraction, e.g. 35 becomes 0.35f, which is stored and
                    // also used as the preview click volume; onCreate multiplies by 100 to turn it
                    // back into progress.
                    float amount = seekBar.getProgress() / 100.0f;
                    InputLanguagePrefs soundPrefs = InputLanguagePrefs.getInstance(SettingsActivity_02.this);
                    soundPrefs.editor.putFloat("sound_amount_key", amount);
                    soundPrefs.editor.commit();
                    if (audioManager != null) {
                        // The key click is played at the saved volume as a preview.
                        audioManager.playSoundEffect(AudioManager.FX_KEY_CLICK, amount);
                        break;
                    }
                    break;
                case R.id.vibration_seekbar:
                    // Progress is used unscaled as both the stored value and the preview vibration
                    // length in milliseconds, e.g. 11 vibrates for 11 ms.
                    int vibrationMs = seekBar.getProgress();
                    InputLanguagePrefs vibrationPrefs = InputLanguagePrefs.getInstance(SettingsActivity_02.this);
                    vibrationPrefs.editor.putInt("vibration_amount_key", vibrationMs);
                    vibrationPrefs.editor.commit();
                    ((Vibrator) SettingsActivity_02.this.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(vibrationMs);
                    break;
                default:
                    return;
            }
        }
    };

    /**
     * Both branches write the same key on the same instance and differ only in the stored boolean;
     * onCreate reads it back with a default of true.
     */
    public void setPredictionEnabled(boolean flag) {
        InputLanguagePrefs languagePrefs;
        if (flag) {
            languagePrefs = InputLanguagePrefs.getInstance(this);
            languagePrefs.editor.putBoolean("prefPrediction", true);
        } else {
            languagePrefs = InputLanguagePrefs.getInstance(this);
            languagePrefs.editor.putBoolean("prefPrediction", false);
        }
        languagePrefs.editor.commit();
    }

    /**
     * Depends on vibrationLayout, which onCreate assigns, so it must not run before the layout is
     * inflated.
     */
    public void setVibrateEnabled(boolean flag) {
        if (flag) {
            InputLanguagePrefs languagePrefs = InputLanguagePrefs.getInstance(this.getApplicationContext());
            languagePrefs.editor.putBoolean("prefVibrate", true);
            languagePrefs.editor.commit();
            this.vibrationLayout.setVisibility(View.VISIBLE);
        } else {
            InputLanguagePrefs languagePrefs = InputLanguagePrefs.getInstance(this.getApplicationContext());
            languagePrefs.editor.putBoolean("prefVibrate", false);
            languagePrefs.editor.commit();
            this.vibrationLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Writes through prefs, which onCreate assigns from the default SharedPreferences before any
     * switch listener is attached.
     */
    public void setKeyPreviewEnabled(boolean flag) {
        prefsEditor = prefs.edit();
        prefsEditor.putBoolean("prefKeyPreview", flag);
        prefsEditor.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        adFrame = findViewById(R.id.framelayoutAds);
        soundVibrationLayout = findViewById(R.id.idLayoutsoundvibration);
        expandIcon = findViewById(R.id.idsoundText);
        privacyPolicyLayout = findViewById(R.id.privacy_policy);
        ImageView img = findViewById(R.id.imgPrivicy);
        // Must be assigned before the key-preview and sound switch listeners can fire, because
        // setKeyPreviewEnabled and setSoundEnabled edit through it.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefs.registerOnSharedPreferenceChangeListener(this);
        img.setColorFilter(getResources().getColor(R.color.colorSettingIcon));
        privacyPolicyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://privacy-notice.example/policy.html"));
                    browserIntent.addFlags(0);
                    startActivity(browserIntent);
                } catch (ActivityNotFoundException ignored) {
                    return;
                }

            }
        });
        findViewById(R.id.btn_back).setOnClickListener(
                (View v) -> onBackPressed()

        );

        suggestionsSwitch = findViewById(R.id.switch_show_suggestions);
        // Checked state is set before the listener is attached, so restoring the stored value does
        // not call setPredictionEnabled.
        suggestionsSwitch.setChecked(InputLanguagePrefs.getInstance(getApplicationContext()).preferences.getBoolean("prefPrediction", true));
        suggestionsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setPredictionEnabled(isChecked);
            }
        });
        View helpLayout = findViewById(R.id.layout_help);
        helpLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(app, "C0mming very s00n", Toast.LENGTH_SHORT).show();
            }
        });
        findViewById(R.id.layout_sound_vibration).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the section: when it opens, the icon rotates to 90 degrees, and when it
                // closes, the icon rotates back to 0.
                if (soundVibrationLayout.getVisibility() == View.GONE) {
                    soundVibrationLayout.setVisibility(View.VISIBLE);
                    expandIcon.setRotation(90);
                } else {
                    soundVibrationLayout.setVisibility(View.GONE);
                    expandIcon.setRotation(0);
                }
            }
        });


        // If the application context is not an App, the cast exception is swallowed and app stays
        // null.
        try {
            app = (App) getApplicationContext();
        } catch (Exception ex) {
        }
        soundLayout = findViewById(R.id.layout_sound_seekbar);
        vibrationLayout = findViewById(R.id.layout_vibration_seekbar);
        soundSwitch = findViewById(R.id.switch_sound);
        vibrationSwitch = findViewById(R.id.switch_vibration);
        soundSeekBar = findViewById(R.id.sound_seekbar);
        vibrationSeekBar = findViewById(R.id.vibration_seekbar);
        keyPreviewSwitch = findViewById(R.id.switch_keypreview);
        if (InputLanguagePrefs.getInstance(getApplicationContext()).preferences.getBoolean("prefKeyPreview", true)) {
            keyPreviewSwitch.setChecked(true);
        } else {
            keyPreviewSwitch.setChecked(false);
        }
        // Stored fraction times 100 restores progress, e.g. 0.35 gives 35.
        soundSeekBar.setProgress((int) (InputLanguagePrefs.getInstance(this).preferences.getFloat("sound_amount_key", 5.0f) * 100));
        vibrationSeekBar.setProgress(InputLanguagePrefs.getInstance(this).preferences.getInt("vibration_amount_key", 11));
        TextView textView = findViewById(R.id.tv_sound_val);
        TextView vibrationtextView = findViewById(R.id.tv_vibration_val);
        // Each toggle's row visibility is restored to match its stored flag; vibration and sound
        // default to off, so both rows start hidden on a fresh install.
        if (InputLanguagePrefs.getInstance(getApplicationContext()).preferences.getBoolean("prefVibrate", false)) {
            vibrationSwitch.setChecked(true);
            vibrationLayout.setVisibility(View.VISIBLE);
        } else {
            vibrationSwitch.setChecked(false);
            vibrationLayout.setVisibility(View.GONE);
        }
        if (InputLanguagePrefs.getInstance(getApplicationContext()).preferences.getBoolean("prefSound", false)) {
            soundSwitch.setChecked(true);
            soundLayout.setVisibility(View.VISIBLE);
        } else {
            soundSwitch.setChecked(false);
            soundLayout.setVisibility(View.GONE);
        }
        // Listeners are attached after setProgress, and only a finished touch acts in any case, so
        // restoring positions writes nothing.
        soundSeekBar.setOnSeekBarChangeListener(this.seekBarListener);
        vibrationSeekBar.setOnSeekBarChangeListener(this.seekBarListener);

        soundSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setSoundEnabled(isChecked);
            }
        });
        vibrationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setVibrateEnabled(isChecked);
            }
        });
        keyPreviewSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setKeyPreviewEnabled(isChecked);
            }
        });

        findViewById(R.id.btn_back).setOnClickListener(
                (View v) -> onBackPressed()
        );
    }

    /**
     * Commits in both branches and differs only in whether the sound seek-bar row is shown.
     */
    public void setSoundEnabled(boolean flag) {
        prefsEditor = prefs.edit();
        prefsEditor.putBoolean("prefSound", flag);
        if (flag) {
            prefsEditor.commit();
            soundLayout.setVisibility(View.VISIBLE);
        } else {
            prefsEditor.commit();
            soundLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void finish() {
        super.finish();
    }
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {
        sharedPreferences.getBoolean("prefVibrate", true);
    }
}
