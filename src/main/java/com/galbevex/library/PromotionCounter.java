/*
 * Keeps a call counter in private shared preferences under PREF_NAME and reports a promotion as
 * due on every threshold-th call.
 */
package com.galbevex.library;

import android.content.Context;
import android.content.SharedPreferences;

public class PromotionCounter {

    public static String PREF_NAME = "PromotionHelper";
    /**
     * threshold is a mutable static read on each call; a value of 1 or less makes every call
     * return true.
     */
    public static int threshold = 10;

    // Counts calls and returns true once every threshold calls, then resets the counter
    public static boolean shouldShowPromotion(Context context) {
        SharedPreferences preferences =
                context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // Example with threshold 10: a stored 9 becomes 10, meets the threshold, is saved as 0 and
        // returns true; a stored 3 becomes 4 and is saved.
        int counter = preferences.getInt("Counter", 0) + 1;
        SharedPreferences.Editor editor = preferences.edit();
        boolean shouldPromote = false;
        if (counter >= threshold) {
            editor.putInt("Counter", 0);
            shouldPromote = true;
        } else {
            editor.putInt("Counter", counter);
        }
        // commit writes synchronously, so the new count is stored before the result is returned.
        editor.commit();
        return shouldPromote;
    }
}
