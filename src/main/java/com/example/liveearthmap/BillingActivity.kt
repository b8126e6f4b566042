/*
 * Sells a lifetime product and monthly and yearly subscriptions through a BillingConnector that is
 * built and connected in onCreate and released in onDestroy. Price text reaches the screen through
 * lambdas handed to BillingListener along with the connector. Each plan card sets three flags that
 * Continue reads and swaps the card backgrounds so only one is highlighted, then starts its own
 * purchase. The card taps and Continue share one timestamp that limits purchase calls to one per
 * second.
 */
package com.example.liveearthmap

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.example.liveearthmap.ads.IntersitialAds
import com.example.liveearthmap.ads.NativeAds
import com.example.liveearthmap.other.AnalyticsFirebase
import com.example.liveearthmap.other.BillingListener
import com.example.liveearthmap.other.Constants

import games.moisoni.google_iab.BillingConnector

class BillingActivity : AppCompatActivity() {
    /**
     * Last accepted purchase tap, in elapsedRealtime milliseconds; elapsedRealtime counts from
     * boot, so the first tap passes the one-second check.
     */
    private var mLastClickTime: Long = 0
    /**
     * Exactly one of these three flags is true at a time, and lifetime is true from the start, so
     * Continue with no card tapped buys the lifetime product.
     */
    var isMonthly = false
    var isYearly = false
    var isOneTime = true
    var bp : BillingConnector ?= null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ad_remove2)

        AnalyticsFirebase.logEvents("3", "Billing", "Billing Landed")
        findViewById<ImageView>(R.id.closeImg).visibility=View.VISIBLE

        setClickListners()
        setBillingListener()
    }

    private fun setBillingListener() {

        // The lifetime key is registered as consumable and the yearly and monthly keys as
        // subscriptions; auto-acknowledge and auto-consume are set before connect so they apply to
        // every purchase.
        bp = BillingConnector(this, getString(R.string.billing_id) )
            .setConsumableIds(listOf(getString(R.string.product_key)))
            .setSubscriptionIds(listOf(getString(R.string.product_key_yearly),getString(R.string.product_key_monthly)))
            .autoAcknowledge()
            .autoConsume()
            .enableLogging()
            .connect()


        // The connector is passed to its own listener so the listener can use it, and the two
        // lambdas built just below let the listener write prices without holding views itself.
        bp?.setBillingEventListener(
            BillingListener(
                this, true,
                bp, setPrices(), totalPrice()
            )
        )
    }

    /**
     * Writes one string into the lifetime price field.
     */
    private fun totalPrice(): (String) -> Unit = {
        findViewById<TextView>(R.id.tvPriceLifetime).text = it
    }

    /**
     * The first argument goes to the twelve-month field and the second to the one-month field, so
     * callers must keep that order.
     */
    private fun setPrices(): (String, String) -> Unit = { price1, price2 ->
        findViewById<TextView>(R.id.tvPriceTwelveMonth).text = price1
        findViewById<TextView>(R.id.tvPriceOneMonth).text = price2
    }

    private fun openBillingAd() {}

    override fun onBackPressed() {
        // Without the AFTER_SPLASH extra the screen just closes; with it, MainActivity starts and
        // the extra is passed on.
        if (!intent.getBooleanExtra(Constants.AFTER_SPLASH, false)) {
            finish()
        } else {
            val i = Intent(this@BillingActivity, MainActivity::class.java)
            // NEW_TASK with CLEAR_TASK empties the current task, so this screen is removed even
            // though finish is not called here.
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            i.putExtra(Constants.AFTER_SPLASH, true)
            startActivity(i)
        }
    }

    // Click listen on button
    private fun setClickListners() {

//Private Policy on Billing Screen

        findViewById<TextView>(R.id.tvPrivacyPolicy).setOnClickListener {
            startActivity(Intent(this, PrivacyActivity::class.java))
        }
        findViewById<ImageView>(R.id.closeImg).setOnClickListener {
            onBackPressed()
        }
        findViewById<ConstraintLayout>(R.id.oneMonthLayout).setOnClickListener(View.OnClickListener {
            AnalyticsFirebase.logEvents(
                "29",
                "OneMonthClicked",
                "OneMonth clicked"
            )
            // The flags and highlight change before the debounce check, so a tap that is ignored
            // for billing still changes the selection Continue will use.
            isMonthly = true
            isYearly = false
            isOneTime = false
            findViewById<ConstraintLayout>(R.id.lifetimeLayout).setBackground(
                ContextCompat.getDrawable(
                    this@BillingActivity,
                    R.drawable.round_buy_unselected
                )
            )
            findViewById<ConstraintLayout>(R.id.twelveMonthLayout).setBackground(
                ContextCompat.getDrawable(
                    this@BillingActivity,
                    R.drawable.round_buy_unselected
                )
            )
            findViewById<ConstraintLayout>(R.id.oneMonthLayout).setBackground(
                ContextCompat.getDrawable(
                    this@BillingActivity,
                    R.drawable.round_buy_selected
                )
            )
            // Example: an accepted tap at 5000 ms blocks a tap at 5600 ms because 600 is under
            // 1000, and a tap at 6200 ms gets through. The same timestamp serves all four
            // listeners, so a card tap followed by Continue within a second starts no second flow.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@OnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            // A card tap starts the monthly subscription flow straight away, without waiting for
            // Continue.
            bp?.subscribe(this, getString(R.string.product_key_monthly))

        })

        findViewById<ConstraintLayout>(R.id.twelveMonthLayout).setOnClickListener{
            AnalyticsFirebase.logEvents(
                "30",
                "OneYearClicked",
                "OneYear clicked"
            )
            isMonthly = false
            isYearly = true
            isOneTime = false
            findViewById<ConstraintLayout>(R.id.lifetimeLayout).setBackground(
                ContextCompat.getDrawable(
                    this@BillingActivity,
                    R.drawable.round_buy_unselected
                )
            )
            findViewById<ConstraintLayout>(R.id.twelveMonthLayout).setBackground(
                ContextCompat.getDrawable(
                    this@BillingActivity,
                    R.drawable.round_buy_selected
                )
            )
            findViewById<ConstraintLayout>(R.id.oneMonthLayout).setBackground(
                ContextCompat.getDrawable(
                    this@BillingActivity,
                    R.drawable.round_buy_unselected
                )
            )
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()

            // Starts the yearly subscription flow.
            bp?.subscribe(this, getString(R.string.product_key_yearly))
        }

        findViewById<ConstraintLayout>(R.id.lifetimeLayout).setOnClickListener{
            AnalyticsFirebase.logEvents(
                "31",
                "OneTimeClicked",
                "OneTime clicked"
            )

            isMonthly = false
            isYearly = false
            isOneTime = true
            findViewById<ConstraintLayout>(R.id.lifetimeLayout).setBackground(
                ContextCompat.getDrawable(
                    this@BillingActivity,
                    R.drawable.round_buy_selected
                )
            )
            findViewById<ConstraintLayout>(R.id.twelveMonthLayout).setBackground(
                ContextCompat.getDrawable(
                    this@BillingActivity,
                    R.drawable.round_buy_unselected
                )
            )
            findViewById<ConstraintLayout>(R.id.oneMonthLayout).setBackground(
                ContextCompat.getDrawable(
                    this@BillingActivity,
                    R.drawable.round_buy_unselected
                )
            )
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            // The lifetime product uses purchase rather than subscribe because it is registered as
            // consumable, not as a subscription.
            bp?.purchase(this, getString(R.string.product_key))
        }

        findViewById<Button>(R.id.btnContinue).setOnClickListener {

            AnalyticsFirebase.logEvents(
                "32",
                "PurchaseClicked",
                "Purchase clicked"
            )

            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            // Checked in the order monthly, yearly, lifetime; since the card handlers keep exactly
            // one flag true, exactly one branch runs.
            if (isMonthly) {
                bp?.subscribe(this, getString(R.string.product_key_monthly))
            } else if (isYearly) {
                bp?.subscribe(this, getString(R.string.product_key_yearly))
            } else if (isOneTime) {
                bp?.purchase(this, getString(R.string.product_key))
            }
        }
    }

    /**
     * Drops the cached interstitial and native ads, then restarts from StartActivity and finishes
     * every activity in the task.
     */
    private fun refreshApp() {
        IntersitialAds.mIntersitialAd = null
        NativeAds.amNative = null
        val s = Intent(this@BillingActivity, StartActivity::class.java)
        startActivity(s)
        finishAffinity()
    }

    override fun onDestroy() {
        // Releases the billing connection before the activity is torn down; bp is null only if
        // setBillingListener never ran.
        bp?.release()
        super.onDestroy()

    }

}
