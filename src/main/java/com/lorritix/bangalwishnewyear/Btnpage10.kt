/*
 * A screen that shows a fixed set of Bengali greeting messages in a grid, where each item's button
 * copies its text to the clipboard and opens a share chooser. onCreate applies the saved theme,
 * fills dataItems, binds them through a Smsshare adapter that calls back into
 * onButtonClickListner, and starts loading an interstitial ad. The ad is shown as soon as it
 * loads. Each time it is dismissed, mR is posted on the shared handler to show it again after
 * thirty seconds. onDestroy destroys the ad and removes any pending mR so it cannot run after the
 * screen is gone.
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

class Btnpage10 : AppCompatActivity(),Smsshare.customButtonListener {
    private lateinit var sharedpref:SharedPref
    private val TAG = "Btnpage10"
    private var adapter: Smsshare? = null
    private var listView: GridView? = null
    private var interstitialAd: InterstitialAd? = null
    /**
     * Created with the constructing thread's looper, so mR runs on the main thread. onDestroy must
     * use this same instance to cancel pending reshows.
     */
    internal var handler: Handler = Handler()
    /**
     * Backing list for the adapter. It is filled once in onCreate, so item positions match the
     * order of the messages array.
     */
    private var dataItems = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedpref = SharedPref(this)
        if (sharedpref.loadNightModeState() == true) {
            setTheme(R.style.darktheme)
        } else setTheme(R.style.AppTheme)

        setContentView(R.layout.activity_btnpagej)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        // Applied after setContentView, so it replaces any title set for this activity elsewhere.
        getSupportActionBar()!!.setTitle("পূজার শুভেচ্ছা Wish SMS-2")

        val messages = arrayOf("মায়ের আগমনে আমাদের --\n" +
                "পরিবার ভরে উঠুক খুশির হাওয়া। \n" +
                "চলো সব দুঃখ কষ্ট ভুলে শারদীয়ার- \n" +
                "আনন্দে মেতে উঠি সকলে মিলে। \n" +
                "আকাশে বাতাসে শিউলি ফুলের গন্ধ \n" +
                "জানিয়ে দিচ্ছে আবারও মা আসছেন বছর ঘুরে। \n" +
                "মায়ের আগমনের সুরে জানাই \n" +
                "আমার পরিবারের সকলকে \n" +
                "দূর্গা পূজার আগাম শুভেচ্ছা।\n" +
                "হ্যাপি পূজা - ২০২০!!",
                        "শরৎ এর আকাশ, শিউলি ফুলের গন্ধ, \n" +
                "কাশের দোলা সাথে ঢাকের বাদ্যি -\n" +
                "সবমিলিয়ে পুজো পুজো গন্ধ আকাশে বাতাসে। \n" +
                "মায়ের আগমনকে ঘিরে আবারও- \n" +
                "১টা বছর সবাই মেতে উঠি আনন্দে। \n" +
                "শারদীয়া উপলক্ষে সকলকে জানাই- \n" +
                "আন্তরিক অভিনন্দন এবং শুভেচ্ছা। \n" +
                "আশা করি মা আপনাদের- \n" +
                "সকলের লাইফ আনন্দে ভরিয়ে তুলুক।\n" +
                "হ্যাপি পূজা - ২০২০!!",
                "আমাদের জীবন ১টি যাত্রা এবং আশা করব\n" +
                "সেই যাত্রা মায়ের আশীর্বাদে সুখ, \n" +
                "সমৃদ্ধি এবং সাফল্যে -\n" +
                "১টি সুন্দর যাত্রায় পরিণত হবে। \n" +
                "শুভ দুর্গা উৎসব।\n" +
                "হ্যাপি পূজা - ২০২০!!",
                "আশা করব শারদীয়া উৎসবের ,\n" +
                "এই রঙগুলি চিরকাল আমাদেরে সঙ্গে থাকবে। \n" +
                "আশা করব এই শারদীয়া উৎসবের, \n" +
                "আনন্দ পরিবারের সকল সদস্যকে স্পর্শ করবে। \n" +
                "দুর্গা পূজার শুভ কামনা রইল।\n" +
                "হ্যাপি পূজা - ২০২০!!",

                "তুমি আমার লাইফে সব সুখ নিয়ে হাজির হয়েছ। \n" +
                        "আমার লাইফ পরিপূর্ণ করার জন্য -\n" +
                        "তোমাকে অনেক ধন্যবাদ। \n" +
                        "তোমাদের সকলের জীবনে হাসি খুশিতে ভরিয়ে তোলো। \n" +
                        "শুভ শারদীয়া মাই ডিয়ার।\n" +
                        "হ্যাপি পূজা - ২০২০!!")

        dataItems.addAll(messages)

        listView = findViewById(R.id.btnonej)
        // Registering this activity as the listener routes every item button press to
        // onButtonClickListner, with the item's position and text.
        adapter = Smsshare(this@Btnpage10, dataItems)
        adapter!!.setCustomButtonListner(this@Btnpage10)
        listView!!.setAdapter(adapter)

        // The placement id comes from string resources; the ad object is kept so the listener, mR
        // and onDestroy share it.
        interstitialAd = InterstitialAd(this, getString(R.string.facebook_intertial))

        // Load ads into Interstitial Ads
        interstitialAd!!.loadAd(
            interstitialAd!!.buildLoadAdConfig()
                .withAdListener(object : InterstitialAdListener {
                    override fun onInterstitialDisplayed(ad: Ad) {
                        Log.e(TAG, "Interstitial ad displayed.")
                    }

                    // Dismissal re-arms the cycle: load, show, dismiss, wait thirty seconds, show
                    // again. That continues until the activity is destroyed.
                    override fun onInterstitialDismissed(ad: Ad) {
                        Log.e(TAG, "Interstitial ad dismissed.")
                        // Show ad after delay
                        showAdWithDelay()
                    }

                    // A load failure is only logged, so no ad is shown and no reshow is scheduled.
                    override fun onError(ad: Ad, adError: AdError) {
                        Log.e(TAG,
                            "Interstitial ad failed to load: " + adError.errorMessage
                        )
                    }

                    // Showing straight from the load callback makes the ad appear as soon as it is
                    // ready, without waiting for any user action.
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
                })
                .build()
        )
    }

    // Show ad with delay
    private fun showAdWithDelay() {
        // 1000 * 30 gives 30000 ms, which is thirty seconds before mR tries to show the ad again.
        handler.postDelayed(mR, (1000 * 30).toLong())
    }

    override fun onDestroy() { // Destroy the interstitial ad
        if (interstitialAd != null) {
            interstitialAd!!.destroy()
        } // Remove the call backs for the handler
        // Any reshow still queued from a dismissal is cancelled here, so it cannot touch the
        // destroyed ad.
        handler.removeCallbacks(mR)
        super.onDestroy()
    }

    /**
     * As a property, mR is created during construction, before onCreate, so the listener can post
     * it at any point.
     */
    internal var mR: Runnable = Runnable {
        // The ad is shown only if it still exists, has loaded, and has not been invalidated;
        // otherwise this run does nothing.
        if (interstitialAd != null && interstitialAd!!.isAdLoaded && !interstitialAd!!.isAdInvalidated) {
            interstitialAd!!.show()
        }
    }
     /**
      * The toast appears at once, while the copy and the share are each posted with a 100 ms
      * delay.
      */
     override fun onButtonClickListner(position: Int, value: String) {
         Toast.makeText(this, R.string.smscopi, Toast.LENGTH_SHORT).show()
         // Both posts use the same 100 ms delay on the main looper, so they run in posting order:
         // the clipboard is set before the chooser opens.
         Handler().postDelayed({
             val clipboard =
                 getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
             val clip = ClipData.newPlainText("label", value)
             clipboard.setPrimaryClip(clip)
         }, 100)
         Handler().postDelayed({
             // An ACTION_SEND plain-text intent wrapped in a chooser lets the user pick any app
             // that accepts shared text.
             val intent = Intent()
             intent.action = Intent.ACTION_SEND
             intent.type = "text/plain"

             intent.putExtra(Intent.EXTRA_TEXT, value)
             startActivity(Intent.createChooser(intent, "Share Via"))
         }, 100)
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home-> {
                finish()
                true
            }else -> { return super.onOptionsItemSelected(item)
            }
        }
    }
     /**
      * Returning true without inflating anything leaves the action bar with no menu items, only
      * the up arrow.
      */
     override  fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

}
