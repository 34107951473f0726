/*
 * Reads and writes the privacy-agreement flag in the private "common" preferences file, which
 * defaults to false.
 */
package com.prilania.commonlibrary.utils;

import android.content.Context;

public class SharedPreferencesUtil {

    public static boolean getArgeePrivacy(Context context) {
        return context.getSharedPreferences("common", 0).getBoolean("agree_privacy", false);
    }

    public static void setArgeePrivacy(Context context, boolean agree) {
        // apply updates the in-memory value at once and writes to disk asynchronously.
        context.getSharedPreferences("common", 0).edit().putBoolean("agree_privacy", agree).apply();
    }
}
