/*
 * Reads a boolean from the default shared preferences of DaemonEnv.sApp, so DaemonEnv.initialize
 * must have run first.
 */
package com.tordavia.livewallpaper;

import android.preference.PreferenceManager;

import com.tordavia.livewallpaper.service.DaemonEnv;

public class SPUtils {
    public static SPUtils getInstance() {
        return new SPUtils();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return PreferenceManager.getDefaultSharedPreferences(DaemonEnv.sApp).getBoolean(key, defValue);
    }
}
