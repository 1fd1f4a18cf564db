/*
 * Preference click handler that views the more_apps_url resource and shows a long toast when no
 * app can open it. In both cases it returns true, so the preference treats the click as handled.
 */
package com.galbevex.facebookvideodownloader;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;
import android.widget.Toast;

import com.smartapps.facebookvideodownloader.R;

/**
 * Opens the store's listing of the maker's other apps and always reports the click as handled.
 */
class MoreAppsClickListener implements Preference.OnPreferenceClickListener {

    final SettingsFragment settingsFragment;

    MoreAppsClickListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        Uri moreAppsUri = Uri.parse(settingsFragment.getActivity().getString(R.string.more_apps_url));
        Intent intent = new Intent(Intent.ACTION_VIEW, moreAppsUri);
        // startActivity throws ActivityNotFoundException when no installed app resolves the VIEW
        // intent for this URI; catching it keeps the settings screen from crashing and tells the
        // user instead.
        try {
            settingsFragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(settingsFragment.getActivity(), "Couldn't launch the market", Toast.LENGTH_LONG).show();
        }
        return true;
    }
}
