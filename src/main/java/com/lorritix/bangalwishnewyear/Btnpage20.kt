/*
 * Lists five fixed sad love messages in a grid and, for the entry whose button is pressed, copies
 * the text and opens a share chooser. onCreate sets the theme from the saved night-mode flag,
 * fills dataItems and hands it to Smsshare with this activity as button listener. A Facebook
 * Audience Network interstitial is then loaded and shown immediately once ready. On each dismissal
 * mR is posted on handler so the ad can show again 30 seconds later. onDestroy destroys the ad and
 * drops any pending mR.
 */
package com.lorritix.bangalwishnewyear

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.GridView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener

/**
 * Every instance keeps its own ad, handler and message list; onCreate gives the activity to
 * Smsshare as the listener, and onButtonClickListner takes a position and the message text.
 */
class Btnpage20 : AppCompatActivity(), Smsshare.customButtonListener {

    /**
     * Tag for every Log call in the activity and in its ad listener.
     */
    private val TAG = "Btnpage20"
    /**
     * Initialised first in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sharedpref: SharedPref

    private var listView: GridView? = null
    /**
     * Populated once in onCreate; the adapter gets this very list instance.
     */
    private var dataItems: ArrayList<String> = ArrayList<String>()
    private lateinit var adapter: Smsshare

    /**
     * Remains null until onCreate, so mR and onDestroy check it first.
     */
    private var interstitialAd: InterstitialAd? = null

    /**
     * The no-argument constructor attaches it to the main thread that creates the activity, so mR
     * runs on the main looper.
     */
    internal var handler: Handler = Handler()
    /**
     * Shows the interstitial only when it is loaded and not invalidated; otherwise it does nothing
     * and requests no new ad.
     */
    internal var mR: Runnable = object : Runnable {
        override fun run() {
            if (interstitialAd == null) {
                return
            }
            if (interstitialAd!!.isAdLoaded) {
                if (interstitialAd!!.isAdInvalidated) {
                    return
                }
                interstitialAd!!.show()
            }
        }
    }

    /**
     * The order is theme, layout, action bar, grid, then the asynchronous ad load, which reports
     * its results through the listener only.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedpref = SharedPref(this)
        // The theme must be set before setContentView so the layout inflates with the night or day
        // style.
        if (sharedpref.loadNightModeState() == true) {
            setTheme(R.style.darktheme)
        } else {
            setTheme(R.style.AppTheme)
        }
        setContentView(R.layout.btnpaget)
        // supportActionBar!! throws if the theme has no action bar, so both darktheme and AppTheme
        // need one.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.title = "ভালোবাসার কষ্টের এসএমএস"

        val messages = arrayOf("তুমি চলে গেছ অনেক দূরে,\nতবু স্মৃতিরা রয়ে গেছে মনের ঘরে।",
            "যাকে সবচেয়ে বেশি ভালোবাসি,\nসে-ই সবচেয়ে বেশি কাঁদায়।",
            "Ekdin tumi bujhbe,\nkeu tomake sotti bhalobeshechilo.\nkintu tokhon onek deri hoye jabe.",
            "মোবাইলটা হাতে নিয়ে বসে থাকি,\nযদি একবার তোমার মেসেজ আসে।",
            "হাসিমুখে বিদায় দিয়েছি তোমায়,\nকান্নাটা রেখেছি শুধু নিজের জন্য।")
        // Adapter positions follow the order of messages.
        dataItems.addAll(messages)
        // A missing id makes findViewById return null, and the !! below would then throw.
        listView = findViewById(R.id.btnonet)

        adapter = Smsshare(this, dataItems)
        adapter.setCustomButtonListner(this)
        listView!!.adapter = adapter

        // The placement id is read from a string resource; the ad is only created here.
        interstitialAd = InterstitialAd(this, getString(R.string.facebook_intertial))

        val interstitialAdListener: InterstitialAdListener = object : InterstitialAdListener {
            override fun onInterstitialDisplayed(ad: Ad) {
                Log.e(TAG, "Interstitial ad displayed.")
            }

            // Each dismissal queues mR again, so the ad can reappear 30000 ms after every close
            // while the activity lives.
            override fun onInterstitialDismissed(ad: Ad) {
                Log.e(TAG, "Interstitial ad dismissed.")
                showAdWithDelay()
            }

            // Only logs; no retry follows, so after a failed load this activity shows no
            // interstitial.
            override fun onError(ad: Ad, adError: AdError) {
                Log.e(TAG, "Interstitial ad failed to load: " + adError.errorMessage)
            }

            // Shows the ad the instant it loads; only displays after a dismissal wait the 30
            // seconds of showAdWithDelay and mR.
            override fun onAdLoaded(ad: Ad) {
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!")
                interstitialAd!!.show()
            }

            override fun onAdClicked(ad: Ad) {
                Log.d(TAG, "Interstitial ad clicked!")
            }

            override fun onLoggingImpression(ad: Ad) {
                Log.d(TAG, "Interstitial ad impression logged!")
            }
        }

        // The single load request here; the listener is passed through the load config.
        interstitialAd!!.loadAd(
            interstitialAd!!.buildLoadAdConfig()
                .withAdListener(interstitialAdListener)
                .build())
    }

    /**
     * 1000 * 30 computes the Int 30000, converted to Long for postDelayed; all queued copies of mR
     * are removed by removeCallbacks in onDestroy.
     */
    private fun showAdWithDelay() {
        // Show the ad after 30 seconds
        handler.postDelayed(mR, (1000 * 30).toLong())
    }

    /**
     * Before super.onDestroy, the ad is destroyed and any waiting mR is removed, so neither runs
     * against a destroyed activity.
     */
    override fun onDestroy() {
        if (interstitialAd != null) {
            interstitialAd!!.destroy()
        }
        handler.removeCallbacks(mR)
        super.onDestroy()
    }

    /**
     * Both tasks are posted with the same 100 ms delay on the main looper and run in posting
     * order, so the clipboard is set before the chooser opens.
     */
    override fun onButtonClickListner(position: Int, value: String) {
        // The toast shows immediately, 100 ms ahead of the clipboard update.
        Toast.makeText(this@Btnpage20, R.string.smscopi, Toast.LENGTH_SHORT).show()
        // Each click creates new Handler objects on the main looper, not the handler field.
        Handler().postDelayed({
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // "label" is just the clip's description; value is the copied text.
            val clip = ClipData.newPlainText("label", value)
            clipboard.setPrimaryClip(clip)
        }, 100)

        Handler().postDelayed({
            // ACTION_SEND with text/plain and EXTRA_TEXT gives the message to the app chosen;
            // createChooser brings up the picker every time.
            val sharingIntent = Intent()
            sharingIntent.action = Intent.ACTION_SEND
            sharingIntent.type = "text/plain"
            sharingIntent.putExtra(Intent.EXTRA_TEXT, value)
            startActivity(Intent.createChooser(sharingIntent, "Share Via"))
        }, 100)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow enabled in onCreate simply finishes this activity.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Returns true with no menu inflated, so the options menu has no items of its own.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }
}
