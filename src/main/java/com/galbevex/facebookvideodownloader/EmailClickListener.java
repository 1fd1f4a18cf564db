/*
 * Settings-preference click handler that builds an email to the support_email string and sends it
 * through a chooser. The mailto SENDTO intent carries the app name as subject, each click reads
 * both strings through the fragment's activity, and it returns true so the click counts as
 * handled.
 */
package com.galbevex.facebookvideodownloader;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

import com.smartapps.facebookvideodownloader.R;

/**
 * Opens an email to the support address, with the app name as subject, in a chooser.
 */
class EmailClickListener implements Preference.OnPreferenceClickListener {
    final SettingsFragment settingsFragment;

    EmailClickListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        String address = settingsFragment.getActivity().getString(R.string.support_email);
        // ACTION_SENDTO with a mailto URI offers only apps that handle email addresses, not every
        // share target.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, settingsFragment.getActivity().getString(R.string.app_name));
        settingsFragment.startActivity(Intent.createChooser(emailIntent, "Send Email..."));
        return true;
    }
}
