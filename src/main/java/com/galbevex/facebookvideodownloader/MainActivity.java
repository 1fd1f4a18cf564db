/*
 * Home screen that sends the user to the scan, saved-videos and how-to screens and decides whether
 * ads run. onCreate wires the section buttons, creates the download folder once storage permission
 * is held, checks the remote version, and loads the native and back-press interstitial ads only
 * when PaidStatus reports unpaid. The no-ads menu item shows the subscription dialog to paid users
 * and otherwise opens BuyActivity with request code 500; a RESULT_OK return calls setupBilling,
 * and checkSubscriptions later rewrites the stored paid flag and closes the billing connection.
 * Pressing back shows a loaded interstitial for unpaid users, and its dismissal finishes the
 * activity.
 */
package com.galbevex.facebookvideodownloader;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.smartapps.facebookvideodownloader.R;

import config.remote.app.values.store.RemoteSettings;
import libs.ads.core.lifecycle.manager.AdManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own interstitial listener, so the back-press ad reports here and its
 * dismissal ends the activity.
 */
public class MainActivity extends AppCompatActivity implements InterstitialAdListener {

    /**
     * Stays null for paid users, because loadNativeAd is skipped; onDestroy checks for that.
     */
    NativeAd nativeAd;
    private NativeAdLayout nativeAdContainer;
    private LinearLayout nativeAdView;

    /**
     * Null until setupBilling runs; each call to setupBilling replaces it with a new client.
     */
    private BillingClient billingClient;

    SectionClickListener sectionListener;

    private InterstitialAd interstitialAd;
    private View savedButton;
    private View scanButton;
    private View howToButton;

    /**
     * In-memory result of the last checkSubscriptions run; other screens and checks read
     * PaidStatus rather than this field.
     */
    boolean hasNoAds = false;

    AdManager adManager;

    /**
     * Recomputes hasNoAds from the "subs" purchases, stores it through PaidStatus, then calls
     * billingClient.endConnection(). Exceptions are swallowed, so a failure before setPaid leaves the stored
     * paid state unchanged.
     */
    public void checkSubscriptions() {
        try {
            // Reset first so that an empty list, or a response code other than 0, leaves the user
            // counted as unpaid.
            hasNoAds = false;
            Purchase.PurchasesResult purchaseResult = billingClient.queryPurchases("subs");
            if (purchaseResult.getResponseCode() == 0) {
                for (Purchase item : purchaseResult.getPurchasesList()) {
                    // Each purchase overwrites the flag, so the last one in the list decides: a
                    // list of a renewing then a non-renewing subscription ends as false.
                    hasNoAds = item.isAutoRenewing();
                }

            }
            View v = findViewById(R.id.noads);
            if(hasNoAds){
                findViewById(R.id.noads).setVisibility(View.VISIBLE);
            }else {
                v.setVisibility(View.VISIBLE);
                // Unpaid users get a bounce animation on the no-ads item, 1000 ms per run,
                // repeated 30 times.
                YoYo.with(Techniques.Bounce)
                        .duration(1000)
                        .repeat(30)
                        .playOn(v);
            }
            PaidStatus.setPaid(this, hasNoAds);
            // The connection is closed after every check, so a later check needs a fresh
            // setupBilling call.
            billingClient.endConnection();
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds a client whose purchase updates go to BillingPurchasesListener and whose connection
     * result goes to BillingSetupListener2.
     */
    public void setupBilling() {
        BillingClient.Builder builder = BillingClient.newBuilder(this);
        builder.setListener(new BillingPurchasesListener(this));
        billingClient = builder.build();

        billingClient.startConnection(new BillingSetupListener2(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            // 500 is the request code used when opening BuyActivity from the no-ads menu item;
            // only a RESULT_OK return starts a new billing check.
            if (requestCode == 500) {
                if (resultCode == RESULT_OK) {
                    setupBilling();
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onBackPressed() {

        // Paid users leave at once; unpaid users go through the interstitial, which finishes the
        // activity when dismissed.
        if (!PaidStatus.isPaid(this)) {
            showInterstitialOrFinish();
        }else{
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Subscribes this install to the "All" messaging topic so broadcast push messages reach
        // it.
        FirebaseMessaging.getInstance().subscribeToTopic("All");

        adManager = new AdManager(this);
        savedButton = findViewById(R.id.saved);
        scanButton = findViewById(R.id.scan);
        howToButton = findViewById(R.id.howTo);

        sectionListener = new SectionClickListener();
        savedButton.setOnClickListener(sectionListener);
        scanButton.setOnClickListener(sectionListener);
        howToButton.setOnClickListener(sectionListener);

        // If permission is missing it is requested here, and the folder is created later in
        // onRequestPermissionsResult.
        if (hasStoragePermission()) {
            ensureDownloadDirectory();
        }

        checkForUpdate();

        // Ads are created only for unpaid users, which leaves both ad fields null otherwise.
        if (!PaidStatus.isPaid(this)) {
            loadNativeAd();
            loadInterstitialAd();
        }
    }

    /**
     * Below API 23 the permission is granted at install, so true is returned; above it, a missing
     * permission is requested with request code 1 and false is returned, so the caller must not
     * assume access yet.
     */
    public boolean hasStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1
                );
                return false;
            }
        }
        return true;
    }

    void displayNativeAd(NativeAd ad) {
        // Clears any views an earlier call registered on this ad before binding the new layout.
        ad.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdContainer = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflate the Ad view.
        nativeAdView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout_1, nativeAdContainer, false);
        // Each call adds another inflated ad view to the container rather than replacing the old
        // one.
        nativeAdContainer.addView(nativeAdView);

        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, ad, nativeAdContainer);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        AdIconView nativeAdIcon = nativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = nativeAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = nativeAdView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdBody.setText(ad.getAdBodyText());
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // the ad has no call to action.
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        sponsoredLabel.setText(ad.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        ad.registerViewForInteraction(
                nativeAdView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    /**
     * Path is external storage root plus the directory string resource; mkdir creates only that
     * last folder and its result is not checked.
     */
    private void ensureDownloadDirectory() {
        String rootDirectory = Environment.getExternalStorageDirectory() + File.separator
                + getString(R.string.directory) + File.separator;
        if (!(new File(rootDirectory).exists())) {
            new File(rootDirectory).mkdir();
        }
    }

    /**
     * Shown to users whose stored paid flag is set, in place of the purchase screen.
     */
    public void showSubscriptionDialog(Context context) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setMessage(
                "Your Subscriptions is active. Please click Manage Subscriptions for more details."
        );
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.setPositiveButton(
                "Manage Subscriptions",
                new ManageSubscriptionsClickListener(this)
        );
        alertDialogBuilder.setNegativeButton(
                "Cancel",
                new DialogCancelListener(this)
        );
        alertDialogBuilder.create().show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.main_menu, menu);
        // Posting to the Handler runs HideNoAdsRunnable after this callback returns, when the
        // inflated menu is in place.
        new Handler().post(new HideNoAdsRunnable(this));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        switch (item.getItemId()) {
            case R.id.noads:
                if (PaidStatus.isPaid(this)) {
                    showSubscriptionDialog(this);
                } else {
                    intent = new Intent(this, BuyActivity.class);
                    startActivityForResult(intent, 500);
                }
                // Returning false for every item lets other handlers still see the selection.
                return false;
            case R.id.setting:
                intent = new Intent(this, SettingsActivity.class);
                startActivity(intent);
                break;
            case R.id.policy:
                String url = getString(R.string.privacyPolicy);
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                break;
        }

        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        adManager.onStart();
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String permissions[],
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result, as when the request is cancelled, counts as a denial and closes the
        // activity; the request code is not checked.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Permission arrived after onCreate, so the folder that onCreate skipped is created
            // now.
            ensureDownloadDirectory();
        } else {
            finish();
        }
    }

    public void loadInterstitialAd() {
        // The ad unit ID comes from remote settings, falling back to the fb_interstitial_on_back
        // string resource.
        String interstitialID = RemoteSettings.getValue(this, "fb_interstitial_on_back", getString(R.string.fb_interstitial_on_back));
        interstitialAd = new InterstitialAd(this, interstitialID);
        interstitialAd.setAdListener(this);
        interstitialAd.loadAd();
    }

    private void loadNativeAd() {
        // Same remote-first lookup as the interstitial, with fb_native_ads as the fallback.
        String nativeAdsID = RemoteSettings.getValue(this, "fb_native_ads", getString(R.string.fb_native_ads));
        nativeAd = new NativeAd(this, nativeAdsID);
        nativeAd.setAdListener(new MainNativeAdListener(this));
        nativeAd.loadAd();
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // The interstitial is shown only from the back press, so closing it completes leaving the
        // screen.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        adManager.onResume();
    }

    @Override
    protected void onDestroy() {
        // The ads hold this activity, so they are released with it.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    public void checkForUpdate() {

        // 17 is the version compared against the remote versionCode; the remote default is also
        // "17", so a missing key shows no dialog.
        int currentVersionCode = 17;
        String versionCode = RemoteSettings.getValue(this, "versionCode", "17");
        // For example a remote value of "18" gives 17 < 18 and the dialog appears, while "17" or
        // lower shows nothing.
        if (currentVersionCode < (Integer.parseInt(versionCode))) {
            String appUrl = RemoteSettings.getValue(
                    this, "appUrl", "market://details?id=" + getPackageName()
            );
            String updateDetails = RemoteSettings.getValue(
                    this, "updatedetails", ""
            );
            String isHardUpdate = RemoteSettings.getValue(
                    this, "isHardUpdate", "0"
            );
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle("An update is available.");
            dialog.setMessage(updateDetails
                    + System.getProperty("line.separator")
                    + System.getProperty("line.separator")
                    + "Would you like to update the application now?")
                    .setCancelable(false)
                    .setPositiveButton(
                            "UPDATE", new UrlDialogClickListener(this, appUrl)
                    );
            // A remote isHardUpdate of "1", in any case, omits CANCEL; together with
            // setCancelable(false) the dialog then offers only UPDATE.
            if (!isHardUpdate.equalsIgnoreCase("1")) {
                dialog.setNegativeButton(
                        "CANCEL", new DialogDismissListener(this)
                );
            }
            dialog.create().show();
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    /**
     * An exception while showing is swallowed and the activity stays open.
     */
    public void showInterstitialOrFinish() {
        try {
            // An ad still loading or failed to load reports not loaded, so the user leaves without
            // an ad.
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            } else {
                finish();
            }
        } catch (Exception exception) {
        }
    }

    /**
     * Maps the three section buttons to their screens; any other view ID leaves the intent null
     * and starts nothing.
     */
    class SectionClickListener implements View.OnClickListener {
        public void onClick(View view) {
            Intent intent = null;
            switch (view.getId()) {
                case R.id.scan:
                    intent = new Intent(MainActivity.this, FacebookActivity.class);
                    break;
                case R.id.saved:
                    intent = new Intent(MainActivity.this, DownloadActivity.class);
                    break;
                case R.id.howTo:
                    intent = new Intent(MainActivity.this, HowToUseActivity.class);
                    break;
            }
            if (intent != null) {
                startActivity(intent);
            }
        }
    }
}
