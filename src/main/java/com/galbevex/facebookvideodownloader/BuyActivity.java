/*
 * Shows a subscription purchase screen backed by the Play Billing client. The client is built in
 * onCreate with this activity as its purchase listener, and then the connection is started through
 * restorePurchases. SKU details are queried for the weekly and monthly products, and purchases are
 * launched by SKU. The billing result returns to onPurchasesUpdated, which closes the screen with
 * RESULT_OK for the caller. The connection is ended in onDestroy.
 */
package com.galbevex.facebookvideodownloader;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.smartapps.facebookvideodownloader.R;

import java.util.ArrayList;
import java.util.List;

public class BuyActivity extends AppCompatActivity
        implements PurchasesUpdatedListener
{
    /**
     * Built once in onCreate. Every query, launch and connection call below goes through this
     * instance, so they must not run before onCreate.
     */
    private BillingClient billingClient;
    LinearLayout weeklyButton;
    LinearLayout monthlyButton;
    ProgressBar progressBar;

    TextView monthlyTitle,monthlyDetails,weeklyTitle,weeklyDetails;

    /**
     * Builds the trial line from two period codes. For example, a free trial of "P3D" and a period
     * of "P1W" give "#3 Days Free trial. Billed Weekly.", because "ly" is appended to the period
     * word.
     */
    String trialLabel(SkuDetails skuDetails)
    {
        return "#" + periodName(skuDetails.getFreeTrialPeriod()) + " Free trial. Billed " + periodName(skuDetails.getSubscriptionPeriod()) + "ly.";
    }

    /**
     * Joins the store-formatted price with the period word. For example, a price of "$2.99" and
     * "P1M" give "$2.99/Month".
     */
    String priceLabel(SkuDetails skuDetails)
    {
        return skuDetails.getPrice() + "/" + periodName(skuDetails.getSubscriptionPeriod());
    }

    // Maps an ISO 8601 billing period to a readable label.
    private String periodName(String s)
    {
        // A code not listed here yields an empty word, so the labels above still build but lose
        // that part.
        switch (s)
        {
            default:
                return "";
            case "P1W":
                return "Week";
            case "P1M":
                return "Month";
            case "P3M":
                return "3 Months";
            case "P6M":
                return "6 Months";
            case "P1Y":
                return "Year";
            case "P7D":
                return "7 Days";
            case "P3D":
                return "3 Days";
            case "P5D":
                return "5 Days";
            case "P1D":
                return "1 Day";
        }
    }

    /**
     * Asks for the details of both subscription SKUs, whose IDs come from string resources, in a
     * single request.
     */
    public void queryProducts()
    {
        List<String> skuList = new ArrayList<>();
        skuList.add((getString(R.string.skuweekly)));
        skuList.add((getString(R.string.skumonthly)));
        SkuDetailsParams.Builder paramsBuilder = SkuDetailsParams.newBuilder();
        paramsBuilder.setSkusList(skuList);
        paramsBuilder.setType("subs");
        // The call is asynchronous. The results are handed to PurchasesResponseListener, which is
        // given this activity.
        billingClient.querySkuDetailsAsync(paramsBuilder.build(), new PurchasesResponseListener(this));
    }

    /**
     * Invoked by the billing client for flows started with launchBillingFlow. A code of 0 means
     * success and 1 means the user cancelled.
     */
    @Override
    public void onPurchasesUpdated(int responseCode, @Nullable List<Purchase> purchaseList)
    {
        // A success code with a null list is handled like an error, so it shows "Other Error".
        if(responseCode != 0 || purchaseList ==  null) {
            if(responseCode == 1) {
                Toast.makeText(this, "USER CANCELED", Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(this, "Other Error", Toast.LENGTH_SHORT).show();
            }

        }else{
            // The activity finishes on the first purchase it handles.
            for (Purchase purchase : purchaseList){
                finishPurchase(purchase);
            }
        }
    }

    /**
     * Returns RESULT_OK with the intent that started this activity, so the caller can react to a
     * completed purchase.
     */
    public void finishPurchase(Purchase purchase) {
        setResult(RESULT_OK, getIntent());
        finish();
    }

    /**
     * Launches the subscription flow for the given SKU ID. Its outcome arrives later through
     * onPurchasesUpdated, because this activity is the client's listener.
     */
    public void launchPurchase(String s)
    {
        BillingFlowParams.Builder builder1 = BillingFlowParams.newBuilder();
        builder1.setSku(s);
        builder1.setType("subs");
        BillingFlowParams flowParams = builder1.build();
        billingClient.launchBillingFlow(this, flowParams);
    }

    public void restorePurchases()
    {
        // Only starts the connection. What follows is up to BillingSetupListener.
        billingClient.startConnection(new BillingSetupListener(this));
    }

    @Override
    protected void onCreate(Bundle b)
    {
        super.onCreate(b);
        setContentView(R.layout.buyactivity);
        getSupportActionBar().hide();
        BillingClient.Builder clientBuilder = BillingClient.newBuilder(this);
        // Registering this activity here is what routes purchase results to onPurchasesUpdated.
        clientBuilder.setListener(this);
        billingClient = clientBuilder.build();
        weeklyButton = findViewById(R.id.buyweekly);
        weeklyButton.setOnClickListener(new WeeklyClickListener(this));
        weeklyTitle = findViewById(R.id.weeklytitle);
        weeklyDetails = findViewById(R.id.weeklydetails);
        monthlyTitle = findViewById(R.id.monthlytitle);
        monthlyDetails = findViewById(R.id.monthlydetails);
        monthlyButton = findViewById(R.id.buymonthly);
        monthlyButton.setOnClickListener(new MonthlyClickListener(this));
        progressBar = findViewById(R.id.progressbar);
        // Both buy buttons start hidden, and the progress bar is shown while billing connects.
        weeklyButton.setVisibility(View.GONE);
        monthlyButton.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        restorePurchases();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Any exception from ending the connection is swallowed, so teardown still completes.
        try {
            billingClient.endConnection();
        } catch(Exception _ex) { }

    }

}
