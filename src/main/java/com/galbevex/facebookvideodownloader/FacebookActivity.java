/*
 * Hosts a web view fragment added in code under the tag "webview", and routes the back button to
 * it first. When the user has not paid, an interstitial ad is loaded as the screen opens. The ad's
 * placement ID comes from remote settings, and the ad listener gets the activity and the ad.
 */
package com.galbevex.facebookvideodownloader;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.ads.InterstitialAd;
import com.smartapps.facebookvideodownloader.R;

import config.remote.app.values.store.RemoteSettings;

public class FacebookActivity extends AppCompatActivity {

    /**
     * Lets the fragment consume back presses first, for example to go back in its history. The
     * activity only handles back itself when the fragment returns false.
     */
    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        // This tag must match the one used when the fragment is added in onCreate.
        Fragment frag = fm.findFragmentByTag("webview");
        if(frag instanceof WebViewFragment) {
            WebViewFragment wvFrag = (WebViewFragment) frag;
            if(!wvFrag.handleBackPressed())
                super.onBackPressed();
        }
    }

    public void showInterstitialAd()
    {
        try{
            // Remote settings can override the bundled placement ID under this key.
            String placementId = RemoteSettings.getValue(this, "fb_interstitial_on_fb_view", getString(R.string.fb_interstitial_on_fb_view));
            InterstitialAd interstitialAd = new InterstitialAd(this, placementId);
            interstitialAd.setAdListener(new FacebookInterstitialListener(this, interstitialAd));
            interstitialAd.loadAd();
        } catch(Exception ignored){ }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facebook);
        getSupportActionBar().hide();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // The fragment is placed into the window's root content container, not into a view from
        // the inflated layout.
        transaction.add(android.R.id.content, new WebViewFragment(), "webview");
        transaction.commit();
        if(!PaidStatus.isPaid(this)) {
            showInterstitialAd();
        }
    }

}
