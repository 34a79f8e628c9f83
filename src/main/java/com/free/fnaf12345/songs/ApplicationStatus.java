package com.free.fnaf12345.songs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Controls the application status.
 */

public class ApplicationStatus {

    /**
     * Shared by every instance and starts false, so a night flag that was never stored reads as
     * day mode.
     */
    private static boolean isNight = false;
    private static final String KEY_NIGHT_MODE = "night";
    private static final String SP_NAME = "start";
    Context mContext;

    public ApplicationStatus(Context ctx)
    {
        this.mContext = ctx;

    }
    /**
     * Get the current night mode status.
     * @return      The current stored night mode status in shared preferences.
     */
    public boolean getNightModeStatus() {

        // The file "start" and key "night" must match setNightModeStatus, or the stored flag is
        // never read back.
        SharedPreferences sp = mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getBoolean(KEY_NIGHT_MODE, isNight);
    }

    /**
     * Set the current night mode status.
     * @param   isNightMode The night mode status that should be set.
     */
    public void setNightModeStatus(boolean isNightMode){

        isNight =isNightMode;
        SharedPreferences sp = mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edt = sp.edit();
        edt.putBoolean(KEY_NIGHT_MODE, isNight);
        // commit writes before returning, so a read straight after sees the new value.
        edt.commit();
    }
}
