/*
 * Builds the settings screen from an XML preference resource. It shows a version string and
 * attaches click handlers for rating, email, sharing and more apps.
 */
package com.galbevex.facebookvideodownloader;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import com.smartapps.facebookvideodownloader.R;

public class SettingsFragment extends PreferenceFragment {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The preferences must be inflated before the findPreference calls below. Otherwise those
    // lookups would find nothing.
    addPreferencesFromResource(R.xml.setting_preferences);
    Preference version = findPreference("pref_app_version");
    version.setSummary("1.0.17");

    Preference rateUs = findPreference("rateUs");
    Preference email = findPreference("email");
    Preference tellFriend = findPreference("tell_friend");
    Preference moreApps = findPreference("more_app");
    // Each of these keys must exist in setting_preferences, or the lookup returns null and the
    // listener call fails.
    rateUs.setOnPreferenceClickListener(new MarketRateClickListener(this));
    email.setOnPreferenceClickListener(new EmailClickListener(this));
    tellFriend.setOnPreferenceClickListener(new ShareAppClickListener(this));
    moreApps.setOnPreferenceClickListener(new MoreAppsClickListener(this));
  }


}
