/*
 * Stores whether the user has paid as a single boolean in the private "ads" preferences file. The
 * other screens read it to decide whether to show ads.
 */
package com.galbevex.facebookvideodownloader;

import android.content.Context;
import android.content.SharedPreferences;

public class PaidStatus{
    public static String prefsName = "ads";

    public static void setPaid(Context context, boolean paid)
    {
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = prefs.edit();
        prefEditor.putBoolean("paid", paid);
        // commit writes synchronously, so an isPaid call made right after this sees the new value.
        prefEditor.commit();
    }

    public static boolean isPaid(Context context)
    {
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // Returns false until setPaid has stored a value.
        return prefs.getBoolean("paid", false);
    }
}
