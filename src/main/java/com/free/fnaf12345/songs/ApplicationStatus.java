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
    private static boolean KEY_IS_NIGHT = false;
    private static final String KEY_NIGHT_MODE = "night";
    private static final String SP_START_SERVICE = "start";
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
        SharedPreferences sp = mContext.getSharedPreferences(SP_START_SERVICE, Context.MODE_PRIVATE);
        return sp.getBoolean(KEY_NIGHT_MODE, KEY_IS_NIGHT);
    }

    /**
     * Set the current night mode status.
     * @param   isNightMode The night mode status that should be set.
     */
    public void setNightModeStatus(boolean isNightMode){

        KEY_IS_NIGHT =isNightMode;
        SharedPreferences sp = mContext.getSharedPreferences(SP_START_SERVICE, Context.MODE_PRIVATE);
        SharedPreferences.Editor edt = sp.edit();
        edt.putBoolean(KEY_NIGHT_MODE, KEY_IS_NIGHT);
        // commit writes before returning, so a read straight after sees the new value.
        edt.commit();
    }
}
