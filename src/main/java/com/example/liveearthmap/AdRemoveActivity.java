/*
 * Shows an upgrade screen where tapping the upgrade view starts an in-app purchase through
 * InAppBillingUtils. A completed purchase stores a flag in SharePrefData and relaunches the app
 * from StartActivity. Leaving by the cross or back goes through finishActivity, which picks an
 * exit interstitial by a remote key value and closes the screen once the ad flow reports back.
 */
package com.example.liveearthmap;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.liveearthmap.billing.BillingCallBack;
import com.example.liveearthmap.billing.InAppBillingUtils;
import com.example.liveearthmap.other.AdmobInterstitialAds;
import com.example.liveearthmap.other.Constants;
import com.example.liveearthmap.other.InterstitialAdsAppLovin;
import com.example.liveearthmap.other.InterstitialAppLovinCallback;
import com.example.liveearthmap.other.RemoteKeys;
import com.example.liveearthmap.other.SharePrefData;
import com.safedk.android.utils.Logger;

public class AdRemoveActivity extends AppCompatActivity {

    LinearLayout linearLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_remove2);

        // Given this activity before the click listener is set, so billing has it before any
        // purchase can start.
        InAppBillingUtils.Companion.setData(this);

        linearLayout = findViewById(R.id.upgradeView);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InAppBillingUtils.Companion.purchase(AdRemoveActivity.this, new BillingCallBack() {
                    @Override
                    public void onBillingPurchases() {
                        // A successful purchase restarts the app rather than just closing this
                        // screen.
                        refreshApp();
                    }

                    @Override
                    public void onBillingError() {
                        // On error the screen stays open, so the user can retry or leave.
                        Toast.makeText(AdRemoveActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        findViewById(R.id.cross).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishActivity();
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Back takes the same ad-gated exit as the cross, instead of finishing at once.
        finishActivity();
    }

    public void finishActivity() {
        // Branches on the remote key: a key containing Constants.getAM() goes to
        // AdmobInterstitialAds, one equal to getAL() goes to InterstitialAdsAppLovin, and any
        // other finishes at once. The ad branches call finish only from the ad callback, so the
        // screen stays until that ad flow is done.
        if (RemoteKeys.INSTANCE.getLem_premium_exit_inter_new().contains(Constants.INSTANCE.getAM())) {
            AdmobInterstitialAds.INSTANCE.showAdmobInterstitial(this, RemoteKeys.INSTANCE.getLem_premium_exit_inter_new(), new AdmobInterstitialAds.InterstitialAdsCallBack() {
                @Override
                public void onResult(boolean isShowAd) {

                    // When the key equals getAM_AL() and the first callback reports true, the
                    // InterstitialAdsAppLovin interstitial is shown as well before finishing;
                    // otherwise the screen closes here.
                    if (RemoteKeys.INSTANCE.getLem_premium_exit_inter_new().equals(Constants.INSTANCE.getAM_AL()) && isShowAd) {

                        InterstitialAdsAppLovin.INSTANCE.showInterstitial(AdRemoveActivity.this, RemoteKeys.INSTANCE.getLem_premium_exit_inter_new(), new InterstitialAppLovinCallback() {
                            @Override
                            public void onResult() {

                                AdRemoveActivity.this.finish();


                            }
                        });
                    } else {
                        AdRemoveActivity.this.finish();
                    }
                }
            });

        } else if (RemoteKeys.INSTANCE.getLem_premium_exit_inter_new().equals(Constants.INSTANCE.getAL())) {

            InterstitialAdsAppLovin.INSTANCE.showInterstitial(AdRemoveActivity.this, RemoteKeys.INSTANCE.getLem_premium_exit_inter_new(), new InterstitialAppLovinCallback() {
                @Override
                public void onResult() {

                    AdRemoveActivity.this.finish();
                }
            });
        } else {
            finish();
        }


    }

    public void refreshApp() {
        // The flag is saved before StartActivity is launched. finishAffinity then closes this
        // activity and those below it with the same affinity, removing the screens left behind.
        SharePrefData.getInstance().setADS_PREFS(true);
        logAndStartActivity(this, new Intent(AdRemoveActivity.this, StartActivity.class));
        finishAffinity();
    }

    // Logs the call for SafeDK, then starts the activity unless the intent is null
    public static void logAndStartActivity(AdRemoveActivity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/example/liveearthmap/AdRemoveActivity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
