package com.welnotix.ezskins2016.system;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import com.welnotix.ezskins2016.EzSkins;
import com.welnotix.ezskins2016.R;

public class SoundPlayer {

    private static SoundPlayer instance = null;
    private SoundPool soundPool;
    private float volume;
    private int caseOpenSoundId;
    private int caseDisplaySoundId;
    private int caseTickSoundId;
    private int contractAddSoundId;
    private int buttonClickSoundId;

    public static SoundPlayer getInstance() {
        if (instance == null) {
            instance = new SoundPlayer();
        }
        return instance;
    }

    /**
     * soundId is an R.raw resource id, not a pool id, and unlisted ids are ignored. Sound plays
     * unless the stored flag is false. Requires load first. Loop 0 plays each sound once at
     * normal rate.
     */
    public void playSound(final int soundId) {
        if (EzSkins.getInstance().getPrefs().getBoolean("jAT1OvMFcN", true)) {
            switch (soundId) {
                case R.raw.case_open:
                    soundPool.play(caseOpenSoundId, volume, volume, 1, 0, 1f);
                    break;
                case R.raw.case_display:
                    soundPool.play(caseDisplaySoundId, volume, volume, 1, 0, 1f);
                    break;
                case R.raw.case_tick:
                    soundPool.play(caseTickSoundId, volume, volume, 1, 0, 1f);
                    break;
                case R.raw.contract_add:
                    soundPool.play(contractAddSoundId, volume, volume, 1, 0, 1f);
                    break;
                case R.raw.button_click:
                    soundPool.play(buttonClickSoundId, volume, volume, 1, 0, 1f);
                    break;
            }
        }
    }

    @SuppressWarnings("deprecation")
    public void load(final Context context) {
        // Getting the user sound settings
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Read only here, so later volume changes are not seen until load runs again. The stream's
        // step over its highest step gives the 0-1 gain that play takes.
        volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        // The SoundPool constructor is deprecated in API level 21.
        if (Build.VERSION.SDK_INT >= 21) {
            // We need a new instance of the builder class
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
            // Both branches allow up to six simultaneous streams.
            soundPool = new SoundPool.Builder()
                    .setAudioAttributes(audioAttributes)
                    .setMaxStreams(6)
                    .build();
        } else {
            soundPool = new SoundPool(6, AudioManager.STREAM_MUSIC, 0);
        }

        // Load all our sounds
        caseOpenSoundId = soundPool.load(context, R.raw.case_open, 1);
        caseDisplaySoundId = soundPool.load(context, R.raw.case_display, 1);
        caseTickSoundId = soundPool.load(context, R.raw.case_tick, 1);
        contractAddSoundId = soundPool.load(context, R.raw.contract_add, 1);
        buttonClickSoundId = soundPool.load(context, R.raw.button_click, 1);
    }

    /**
     * soundPool is kept after release, so load must run again before playSound is used.
     */
    public void release() {
        // Release all resources
        if (soundPool != null) {
            soundPool.release();
        }
    }
}
