/*
 * Handles the "tell a friend" setting by sending a plain-text message through the system share
 * chooser. The message holds this app's store link, and the subject is the app name.
 */
package com.galbevex.facebookvideodownloader;

import android.content.Intent;
import android.preference.Preference;

import com.smartapps.facebookvideodownloader.R;

class ShareAppClickListener implements Preference.OnPreferenceClickListener {
    final SettingsFragment settingsFragment;

    ShareAppClickListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // The link is built from the running package name, so it follows whatever package the app
        // is installed under.
        String shareBody = "Try awesome app: "+ "https://play.google.com/store/apps/details?id=" + settingsFragment.getActivity().getPackageName();
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, settingsFragment.getActivity().getString(R.string.app_name));
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        // The chooser makes the system ask which app to share with, rather than using a default.
        settingsFragment.startActivity(Intent.createChooser(sharingIntent, "Share Using..."));

        // Returning true marks the click as handled.
        return true;
    }
}
