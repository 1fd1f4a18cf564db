/*
 * Preference click handler that opens the app's own store listing through a market details link
 * built from its package name, and shows a toast when no installed app can handle that link.
 */
package com.galbevex.facebookvideodownloader;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;
import android.widget.Toast;

class MarketRateClickListener implements Preference.OnPreferenceClickListener {

    final SettingsFragment settingsFragment;

    MarketRateClickListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        final String appPackageName = settingsFragment.getActivity().getPackageName();
        Uri androidAppUri = Uri.parse("market://details?id=" + appPackageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, androidAppUri);
        try {
            settingsFragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(settingsFragment.getActivity(), "Couldn't launch the market", Toast.LENGTH_LONG).show();
        }
        // Returning true marks the click as handled whether or not the store opened.
        return true;
    }
}
