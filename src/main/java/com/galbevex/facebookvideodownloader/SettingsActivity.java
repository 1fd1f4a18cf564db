/*
 * Hosts SettingsFragment by putting it in place of the activity's content root in onCreate, so the
 * fragment supplies the whole settings UI.
 */
package com.galbevex.facebookvideodownloader;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Settings screen: shows SettingsFragment as its whole content.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The platform fragment manager takes only android.app.Fragment, so SettingsFragment must
        // be one; replace swaps out a fragment already in the content view instead of stacking
        // another.
        getFragmentManager().beginTransaction()
                .replace(android.R.id.content, new SettingsFragment())
                .commit();
    }
}
