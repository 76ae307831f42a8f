/*
 * Shows a themed grid of Bengali New Year greeting messages and lets the user copy and share any
 * one of them, while loading a Facebook interstitial ad in the background. onCreate picks the
 * theme from SharedPref, fills dataItems from a fixed array, and hands that list to an Smsshare
 * adapter. It registers this activity as the adapter's button listener, so a tap comes back
 * through onButtonClickListner with the message text. The ad is shown as soon as it loads. Each
 * dismissal posts mR on the shared handler to show it again 30 seconds later, and onDestroy
 * removes that pending post and destroys the ad.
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
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import androidx.appcompat.app.AppCompatActivity

/**
 * Implements Smsshare.customButtonListener so it can pass itself to the adapter and receive button
 * taps for grid items.
 */
class Btnpage8 : AppCompatActivity(), Smsshare.customButtonListener{
    private val TAG = "Btnpage8"
    /**
     * Stays null until onCreate builds it; mR and onDestroy test for null before using it.
     */
    private var interstitialAd: InterstitialAd? = null
    /**
     * The only handler that onDestroy clears, so delayed ad posts must go through it to be
     * cancelled; the Handlers created in onButtonClickListner are separate and never cleared.
     */
    internal var handler: Handler = Handler()
    private lateinit var sharedpref: SharedPref
    private lateinit var adapter: Smsshare
    private var listView: GridView? = null
    /**
     * Backs the adapter; it holds exactly the entries of messages, in the same order.
     */
    private val dataItems = ArrayList<String>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        sharedpref = SharedPref(this)
        // setTheme has to run before setContentView, or the inflated layout keeps the default
        // theme.
        if (sharedpref.loadNightModeState() == true) {
            setTheme(R.style.darktheme)
        } else {
            setTheme(R.style.AppTheme)
        }
        setContentView(R.layout.activity_btnpageh)

        // Throws if the applied theme provides no action bar, because supportActionBar would then
        // be null.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        supportActionBar!!.setTitle("শুভ নববর্ষ শুভেচ্ছা SMS-4")

        // Each string is one complete message whose line breaks come from the embedded \n
        // characters; the grid shows one entry per string.
        val messages = arrayOf("নবীন মনে নতুন গানে,\n" +
                "নতুনকে করো বরণ,\n" +
                "নবীন আলোকে নব আনন্দে,\n" +
                "শুভ হোক নববর্ষের আগমন,\n" +
                "শুভ পহেলা বৈশাখ !!",

                "নব আনন্দে জাগো -\n" +
                        "আজি নব রবিকিরণে.\n" +
                        "শুভ্র সুন্দর প্রীতি উজ্জ্বল নির্মল জীবনে.\n" +
                        "শুভ পহেলা বৈশাখ !!",

                "নববর্ষের প্রভাতে কামনা করি, \n" +
                        "তোমার নতুন বাংলা বছর -\n" +
                        "ভরে উঠুক উৎসবে ও আনন্দে.\n" +
                        "শুভ পহেলা বৈশাখ !!",

                "নতুন বছর উজ্জ্বল হয়ে উঠুক \n" +
                        "নতুন আলোয় ও নতুন আশায় | \n" +
                        "নতুন বছরের প্রীতি ও শুভেচ্ছা -\n" +
                        "সবার ১মে রইলো আমার তরফ থেকে তোমায়\n" +
                        "শুভ পহেলা বৈশাখ এর শুভোচ্ছা !! ",

                "তোমার মনের জলসা ঘরে,\n" +
                        "আমায় আলোকিত করে নেও,\n" +
                        "প্রতিদিন আমার কাছে তোমার,\n" +
                        "প্রেমভরা SMS পাঠাও আমার জন্যে ,\n" +
                        "অল্প একটু সময় বের করে নেও..\n" +
                        "শুভ পহেলা বৈশাখ !!",

                "এই নতুন বছরটি তোমার জীবনে যেন \n" +
                        "দুনিয়ার যাবতীয় খুশি নিয়ে আসে | \n" +
                        "সুখে কাটুক তোমার আরো ১টি বছর–\n" +
                        "শুভ পহেলা বৈশাখ !!",

                "আকাশের জন্য নীলিমা,\n" +
                        "চাঁদের জন্য পূর্নিমা,\n" +
                        "পাহাড়ের জন্য ঝর্না,\n" +
                        "নদীর জন্য মোহনা,\n" +
                        "আর তোমার জন্য রইলো,\n" +
                        "নতুন বছরের শুভ কামনা – \n" +
                        "শুভ পহেলা বৈশাখ !!",

                "নব আনন্দে জাগো এই বৈশাখের পূর্ণ প্রভাতে,\n" +
                        "সব জ্বালা যন্ত্রণা যাক মুছে আসুক ১ নতুন ভোর,\n" +
                        "তোমার জীবন প্রাসাদে – \n" +
                        "শুভ পহেলা বৈশাখ !!",

                "প্রাণ ভরিয়ে, তৃষ্ণা হরিয়ে\n" +
                        "তুমি আরো আরো আরো দাও প্রাণ\n" +
                        "তব ভুবনে, তব ভবনে\n" +
                        "মোরে আরো আরো আরো দাও স্থান\n" +
                        "শুভ পহেলা বৈশাখ এর শুভেচ্ছা সকলকে !!",

                "তোমার শহরের কোথাও আমি নেই\n" +
                        "অথচ আমার পুরো শহরটাই তুমি\n" +
                        "তুমি আমার ব্যস্ততা আর আমি তোমার অবসর\n" +
                        "শুভ নববর্ষের প্রীতি ও শুভেচ্ছা তোমায় জানাই !!",

                "শুভ হোক তোমার -\n" +
                        "নতুন বছরের পথ চলা | \n" +
                        "শুভ নববর্ষের প্রীতি.\n" +
                        "ও শুভেচ্ছা তোমায় !!",

                "নিশি যখন ভোর হবে, সন্ধ্যাতারা নিভে যাবে \n" +
                        "আর আসবে ১টা নতুন দিন এবং সেইসাথে কষ্ট |\n" +
                        "হতাশা যাও ভুলে, হাসি আনন্দ নিও তুলে \n" +
                        "বছরটা হোক তোমাদের অমলিন-\n" +
                        "শুভ পহেলা বৈশাখ !!",

                "মাতাল হওয়া মাতিয়ে দিয়ে, \n" +
                        "যাক বাংলার সকল প্রাণে,\n" +
                        "ছুঁয়ে দিয়ে যাক আনন্দের ,\n" +
                        "পরশ বৈশাখের আগমনে,\n" +
                        "শুভ পহেলা বৈশাখ !!",

                "নতুন বছরের প্রভাতের সাথে ,\n" +
                        "আপনার জীবনও যাতে ,\n" +
                        "আলোয় আলোকিত হয়ে উঠুক!\n" +
                        "এটাই কামনা করি-\n" +
                        "শুভ পহেলা বৈশাখ !!",

                "কামনা করি আপনি যেন ,\n" +
                        "এই নতুন বছর আরো ,\n" +
                        "সুখ, স্বাচ্ছন্দ, শান্তি আর খুশিতে কাটান !!\n" +
                        "শুভ পহেলা বৈশাখ !!",

                "আপনাকে একটি নতুন,\n শান্তিপূর্ণ,আনন্দময়,উজ্জ্বল,শক্তিশালী. \n" +
                        "ও দুর্দান্ত বছরের শুভেচ্ছা রইলো | \n" +
                        "আপনার জীবন যাতে এই বছর, \n" +
                        "থেকে অসাধারণ কাটুক, \n" +
                        "এটাই কামনা করি.\n" +
                        "শুভ পহেলা বৈশাখ !!",

                "এই নতুন বছরে আপনি যেন ,\n" +
                        "যাই চান তাই যাতে পান, \n" +
                        "এই শুভ কামনা রইলো ,\n" +
                        "আমার তরফ থেকে.\n" +
                        "শুভ পহেলা বৈশাখ !!",

                "নববর্ষের ব্যবসায়িক বার্তা – \n" +
                        "আশা করি আপনি সঠিক সঙ্গে যোগদান করুন, \n" +
                        "ভালো মানুষের সংস্পর্শে থাকুন, \n" +
                        "আপনার দক্ষতাগুলি যাতে আরো ,\n" +
                        "পরিপূর্ণ হয়ে উঠুক এবং বছরের পর,\n" +
                        "বছর আপনার যাতে প্রগতি হতে ,\n" +
                        "থাকুক এটাই কামনা করি !!\n" +
                        "শুভ পহেলা বৈশাখ !!",

                "আশা করবো তোমার এই \n" +
                        "নববর্ষের প্রতিটা দিন সাফল্য, \n" +
                        "খুশি আর সমৃদ্ধিতে ভরে উঠুক | \n" +
                        "শুভ নববর্ষের প্রীতি, \n" +
                        "শুভেচ্ছা ও অভিনন্দন তোমাকে দোস্ত !!",

                "তুমি কি দেখেছো নীল আকাশ-\n" +
                        "আজ সেজেছে নতুন রঙে.\n" +
                        "তুমি কি শুনেছো ভ্রমরেরা -\n" +
                        "আজ গাইছে নতুন মনে.\n" +
                        "গুনগুন রবে আজি আমি- \n" +
                        "বলি তাদেরই মতন করে.\n" +
                        "নববর্ষের শুভেচ্ছা ও ভালোবাসা-\n" +
                        "রইলো তোমারই তরে.\n" +
                        "শুভ পহেলা বৈশাখ !!",

                "শুভেচ্ছা রইলো আপনাকে এই নববর্ষের | \n" +
                        "এই বছর আপনি যাতে খুব .\n" +
                        "প্রগতি করুন এই আশাই করি .\n" +
                        "শুভ পহেলা বৈশাখ !!",

                "চাওয়া গুলো পাওয়া হোক,\n" +
                        "কল্পনা হোক সত্যি,\n" +
                        "দুঃখ গুলোর হোক বিদায়,\n" +
                        "নববর্ষে আসুক আপনার জীবনে মুক্তি.\n" +
                        "শুভ পহেলা বৈশাখ !!")

        // dataItems keeps the order of messages, so the position the adapter passes back matches
        // an index in messages.
        for (item in messages) {
            dataItems.add(item)
        }

        // Stays null if the layout lacks this id, and the !! call below would then throw.
        listView = findViewById<GridView>(R.id.btnoneh)

        // The adapter reads from dataItems, so the list must be filled before this call, as it is
        // above.
        adapter = Smsshare(this, dataItems)
        adapter.setCustomButtonListner(this)
        //attach the adapter to the list
        listView!!.setAdapter(adapter)

        // The placement id comes from a string resource; the ad is only built here and loads later
        // through loadAd.
        interstitialAd = InterstitialAd(
            this,
            getString(R.string.facebook_intertial)
        )

        val interstitialAdListener = object : InterstitialAdListener {
            override fun onInterstitialDisplayed(ad: Ad) {
                // Interstitial ad displayed callback
                Log.e(TAG, "Interstitial ad displayed.")
            }

            override fun onInterstitialDismissed(ad: Ad) {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.")
                // Schedules the next show 30 seconds after this dismissal, so every dismissal
                // posts mR again.
                showAdWithDelay()
            }

            // Only logs the failure: nothing retries the load, and no delayed show is posted,
            // because that happens only on dismissal.
            override fun onError(ad: Ad, adError: AdError) {
                Log.e(
                    TAG,
                    "Interstitial ad failed to load: " + adError.errorMessage
                )
            }

            override fun onAdLoaded(ad: Ad) {
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!")
                // Shows the ad as soon as loading finishes, so the first interstitial appears soon
                // after the screen opens without any user action.
                interstitialAd!!.show()
            }

            override fun onAdClicked(ad: Ad) {
                Log.d(TAG, "Interstitial ad clicked!")
            }

            override fun onLoggingImpression(ad: Ad) {

                Log.d(TAG, "Interstitial ad impression logged!")
            }
        }

        // Starts loading asynchronously as the last step of onCreate; every listener callback
        // arrives later on this activity.
        interstitialAd!!.loadAd(
            interstitialAd!!.buildLoadAdConfig()
                .withAdListener(interstitialAdListener)
                .build()
        )

    }

    private fun showAdWithDelay() {


        // 30000 ms is 30 seconds; onDestroy cancels this post if it hasn't run yet.
        handler.postDelayed(mR, 30000)
    }

    /**
     * A property initializer runs when the activity is constructed, so mR exists before onCreate
     * or any callback can post it.
     */
    internal var mR: Runnable = Runnable {
        // Check if interstitialAd has been loaded successfully
        if (interstitialAd == null || !interstitialAd!!.isAdLoaded) {
            // Skips the show when the ad was never created or has no loaded content at the time
            // the delay runs out.
            return@Runnable
        }
        // Check if interstitialAd has already been invalidated
        if (interstitialAd!!.isAdInvalidated) {
            // An invalidated ad can't be shown, so the runnable returns without calling show.
            return@Runnable
        }
        // Show the ad
        interstitialAd!!.show()

    }

    override fun onDestroy() {

        // onCreate creates the ad, so it is normally non-null here; the check still guards the
        // destroy call.
        if (interstitialAd != null) {
            interstitialAd!!.destroy()
        }
        // Removes a pending mR so it can't run against an ad that was just destroyed after the
        // activity is gone.
        handler.removeCallbacks(mR)
        super.onDestroy()
    }

    /**
     * position is not used; value is the message text from the tapped item, and it is both copied
     * and shared.
     */
    override fun onButtonClickListner(position: Int, value: String) {
        // The confirmation toast appears at once, before the delayed copy actually takes place.
        Toast.makeText(this, R.string.smscopi, Toast.LENGTH_SHORT).show()
        // Handler() with no arguments binds to the calling thread's looper, here the main thread,
        // so the clipboard work runs on the UI thread.
        Handler().postDelayed(object : Runnable {
            override fun run() {
                val clipboard =
                    getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip =
                    ClipData.newPlainText("label", value) // label and text to copy value
                clipboard.setPrimaryClip(clip)
            }

        }, 100)


        // Uses the same 100 ms delay as the copy and is posted after it on the same looper, so the
        // copy is queued first and normally runs before the chooser opens.
        Handler().postDelayed({
            val sharingIntent = Intent()
            sharingIntent.action = Intent.ACTION_SEND
            sharingIntent.type = "text/plain"
            sharingIntent.putExtra(Intent.EXTRA_TEXT, value)
            // Wrapping the send intent in a chooser shows the app picker on every share, titled
            // "Share Via".
            val intent = Intent.createChooser(sharingIntent, "Share Via")
            startActivity(intent)
        }, 100)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Respond to the action bar's Up/Home button
            android.R.id.home -> {
                // Treats Up like Back and closes only this activity, returning to whatever lies
                // beneath it in the back stack.
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returns true without adding any items, so the activity contributes no menu entries of
        // its own.
        return true
    }
}
