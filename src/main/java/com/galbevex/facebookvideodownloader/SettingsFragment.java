package com.galbevex.facebookvideodownloader;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import com.smartapps.facebookvideodownloader.R;

public class SettingsFragment extends PreferenceFragment {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    addPreferencesFromResource(R.xml.setting_preferences);
    Preference pref = (Preference) findPreference("pref_app_version");
    pref.setSummary("1.0.17");

    Preference rateus = (Preference) findPreference("rateUs");
    Preference email = (Preference) findPreference("email");
    Preference tellFriend = (Preference) findPreference("tell_friend");
    Preference moreApps = (Preference) findPreference("more_app");
    rateus.setOnPreferenceClickListener(new MarketRateClickListener(this));
    email.setOnPreferenceClickListener(new EmailClickListener(this));
    tellFriend.setOnPreferenceClickListener(new ShareAppClickListener(this));
    moreApps.setOnPreferenceClickListener(new MoreAppsClickListener(this));
  }


}
