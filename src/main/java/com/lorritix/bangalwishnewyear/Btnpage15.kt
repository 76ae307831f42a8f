/*
 * Shows a grid of Bengali Eid greeting messages and, when a row's button is pressed, copies that
 * message to the clipboard and opens a share chooser for it. onCreate picks the theme from the
 * saved night-mode flag, fills dataItems, hands the list to a Smsshare adapter that reports button
 * presses back through onButtonClickListner, and starts loading an interstitial ad. The ad is
 * shown as soon as it loads. After each dismissal, handler runs mR after a delay, and mR shows the
 * ad only if it is still loaded and valid. onDestroy tears down both the ad and the pending mR
 * callback.
 */
package com.lorritix.bangalwishnewyear

import android.content.ClipData
import android.content.ClipboardManager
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
 * Implements Smsshare.customButtonListener so the adapter can call back into this activity with
 * the pressed position and its text.
 */
class Btnpage15 : AppCompatActivity(), Smsshare.customButtonListener {
    private lateinit var adapter: Smsshare
    private val TAG = "Btnpage15"
    private var listView: GridView? = null
    /**
     * Message texts in display order; the adapter is built over this same list, so its index
     * matches the position passed to onButtonClickListner.
     */
    private var dataItems = ArrayList<String>()
    private lateinit var sharedpref: SharedPref
    /**
     * Null until onCreate creates it; mR and onDestroy read it after the activity is set up, so
     * both check for null first.
     */
    private var interstitialAd: InterstitialAd? = null
    /**
     * Created while the activity is being built, so it posts to the main thread, where mR can show
     * the ad.
     */
    internal var handler = Handler()
    /**
     * Guarded show: it acts only if the ad has finished loading and is not invalidated, so a
     * delayed run after the ad has gone stale does nothing.
     */
    internal var mR = Runnable {
        if (interstitialAd != null && interstitialAd!!.isAdLoaded && !interstitialAd!!.isAdInvalidated) {
            interstitialAd!!.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedpref = SharedPref(this)
        // setTheme has to run before setContentView, because a theme applied after inflation does
        // not restyle views already created.
        if (sharedpref.loadNightModeState() == true) {
            setTheme(R.style.darktheme)
        } else setTheme(R.style.AppTheme)
        setContentView(R.layout.btnpageo)
        // supportActionBar is asserted non-null, so the theme in use must supply an action bar or
        // this line throws.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        getSupportActionBar()!!.setTitle("ঈদ SMS কালেকশন- ৩")
        // Each array element is one message, built from lines joined with newline characters; the
        // same string later goes unchanged to the clipboard and to the share intent.
        dataItems.addAll(
            arrayOf(
                "সুন্দর আকাশ সুন্দর দিন !!\n" +
                        "ঈদের বাকি কিছুদিন !!\n" +
                        "ঝড় বৃষ্টি রোদের দিন !!\n" +
                        "আসবে কিন্তু  বন্ধু ঈদের দিন !!\n" +
                        "নদীর ধারে সাদা বক !!\n" +
                        "তোমাদের জানায় বন্ধু !!\n" +
                        " অগ্রীম- ঈদ মোবারক ।", "আনন্দের এই সময় গুলো,\n" +
                        "কাটুক থেমে থেমে,\n" +
                        "বছর জুড়ে তোমার তরে,\n" +
                        "ঈদ আসুক নেমে,\n" +
                        "ঈদ মোবারক ২০২০।",
                "ঈদের খুশি একটু বেশি.\n" +
                        "সবাই থাকে হাসি খুশি.\n" +
                        "দুঃখ গুলো পিছে ফেলে.\n" +
                        "সবাই খুশি নতুন দমে .\n" +
                        "ঈদ এর মতো প্রতিদিন.\n" +
                        "হওক তোমার এমন রঙ্গিন .\n" +
                        "যদি আমায় বন্ধু ভাবো \n" +
                        "ঈদের দাওয়াত গ্রহন করো ।\n" +
                        "ঈদ মোবারাক ।", "নীল শাড়ি পরে,, হাতে চুড়ি দিয়ে !\n" +
                        "ঘুরবে যখন রিক্সায়,,\n" +
                        "পাশে কিন্তুু নিও দোস্ত আমায় !!\n" +
                        "ঈদ মোবারক !!", "তুমি শিশির ভেজা গোলাপের পাপড়ি,\n" +
                        "তুমি পাহাড়ের গায়ের ঝর্নার পানি,\n" +
                        "তুমি বর্ষার এক পরশ বৃষ্টি,\n" +
                        "তুমি মধ্য রাতের পূর্ণিমার চাঁদ,\n" +
                        "তোমাকে জানাই  ঈদ মুবারক !",
                "আজকে খুশির বাধ ভেঙেছে,\n" +
                        "ঈদ এসেছে ভাই ঈদ এসেছে ,\n" +
                        "শাওআলের চাঁদ ওই উঁকি দিয়েছে,\n" +
                        "সবার ঘরে আজ ঈদ এসেছে,\n" +
                        "সেই দিন আর নয় বেশি দুর,\n" +
                        "রমযান শেষ হলে,\n" +
                        "কাটবে অপেক্ষার ঘোর।\n" +
                        "ঈদ মোবারক ২০২০ !!", "এই SMS এ যতটা,\n" +
                        "শুভেচ্ছা ধরানো যায় !\n" +
                        "ততটাই পূর্ণ করে দিলাম !\n" +
                        "এই পবিত্র দারুন কাটুক তোমার !\n" +
                        " ঈদ মোবারাক My Friends !",
                "আমার বাড়ি অজানা দ্বীপে,\n" +
                        "তোমার বাড়ি কই?\n" +
                        "আসবে কিন্তু ঈদের দিন,\n" +
                        "হোক problem যতই. \n" +
                        "নতুন দিনের নতুন সাজে ।\n" +
                        "এসো আমার বাড়ি ।\n" +
                        "SMS করে Address দিও ।\n" +
                        "পাঠিয়ে দিবো গাড়ি , \n" +
                        "ঈদ মোবারাক ।",
                "আমার বাড়ি আইসো বন্ধু,\n" +
                        "নতুন সাজে সেজে,\n" +
                        "ঈদের পোশাক দিব তোমায়, \n" +
                        "বন্ধু বইসো আমার পাশে।\n" +
                        "পোলাও কোরমার সাথে,\n" +
                        "দিব বাবলআপ খেতে।\n" +
                        "ঈদের দিন করবো মাস্তী,\n" +
                        "বন্ধু দুজন মোরা মিলে।\n" +
                        "ঈদ মোবারক।",
                "বাকাঁ চাদেঁর হাসিতে,\n" +
                        "দাওয়াত দিলাম আসিতে।\n" +
                        "আসবে কিন্তু আমার বাড়িতে,\n" +
                        "খাবে আবার অল্প।\n" +
                        "করব বন্ধু অনেক গল্প ।\n" +
                        "আসতে যদি নাই পারও\n" +
                        "আমার দাওয়াত গ্রহন করও।\n" +
                        "ঈদ মোবারক !!",
                "ঈদ মানে অনেক খুশী।\n" +
                        "গরুর গলায় মোটা রশী।\n" +
                        "শীতের শর্দি কাশি ।\n" +
                        "আবার সবার মুখে হাসি।\n" +
                        "তবুও ঈদ ভালোবাসি।\n" +
                        "তাই সবাইকে ঈদ মোবারক,\n" +
                        "জানিয়ে এবার আমি আসি !!",
                "কি  ভাবছো,\n" +
                        "ঈদের এখনো কিছু দিন বাকি?\n" +
                        "কিন্তু আমার SMS যে পায়\n" +
                        "সেদিনই তার ঈদ হয়ে যায় !\n" +
                        "ঈদ মোবারক !!",
                "ঈদ এলো, বৃষ্টি এলো,\n" +
                        "খুশির দ্বার মুক্ত হলো,\n" +
                        "ঈদের এখন নতুন রূপ,\n" +
                        "বৃষ্টি হলো অপরুপ,\n" +
                        "তুমি আমার আপনজন,\n" +
                        "তাই তোমায় জানাই নিমন্ত্রন ।\n" +
                        "-- ঈদ মোবারাক -- !! ",
                "মন চাইছে কারো সাথে কথা বলি।\n" +
                        "মন চাইছে কোন প্রিয়জনকে স্মরণ করি।\n" +
                        "ঈদ মোবারক বলার সিদ্ধান্ত যখন নিলাম।\n" +
                        "ভাবলাম তোমাকে দিয়েই শুরু করি।\n" +
                        "বন্ধু ঈদ মোবারক!- ২০২০.",
                "মনটা দিলাম তোমার হাতে,\n" +
                        "যতনো করে রেখো !!\n" +
                        "হৃদয় মাজে ছোট্য করে,\n" +
                        "আমার ছবি একো !!\n" +
                        "স্বপ্ন গুলো দিলাম তোমায়,\n" +
                        "আরো দিলাম আশা !!\n" +
                        "মনের মতো সাজিয়ে নিয়ো,\n" +
                        "আমার ভালোবাসা\n" +
                        "ঈদ মোবারক !!",  "সপ্ন গুলো তোমার সত্যি হোক,\n" +
                        "সকল আশা বন্ধু পুরনো হোক।\n" +
                        "দুঃখ \u200dগুলো দুরে যাক,\n" +
                        "সুখে তোমার জীবন ভরে যাক।\n" +
                        "জীবনটা হোক বন্ধু তোমার ধন্য,\n" +
                        "ঈদ মোবারাক তোমার জন্য।\n" +
                        "ঈদ মোবারাক!!", "ফুলে ফুলে সাজিয়ে রেখেছি এই মন ।\n" +
                        "তুমি আসলে দুজনে মিলে,\n" +
                        "আনন্দ করবো যে সারাক্ষণ ।\n" +
                        "বন্ধু তুমি আসবে বলে,\n" +
                        "দরজায় থাকি দরিয়ে ।\n" +
                        "শুভ হোক তোমার ঈদের দিন ।\n" +
                        "ঈদ মোবারক বন্ধু ।", "সোনালি সকাল, রোদেলা দুপুর,\n" +
                        "পরন্ত বিকেল, গুধোলী সন্ধা,\n" +
                        "চাদণি রাত।\n" +
                        "সব রঙ্গে রাঙ্গিয়ে থাক\n" +
                        "তোমার সারাটি বছর, \n" +
                        "সারাটি জীবন। \n" +
                        "এই কামনায় তোমায় জানাই ।\n" +
                        "ঈদ মোবারাক\"", "ব্যাটারি low- নেটওয়ার্ক busy !\n" +
                        "Call ended.No answer !\n" +
                        "User busy. ব্যালেন্স. 0.00.\n" +
                        "এত সব ঝামেলা হবার আগে \n" +
                        "তোমাদের জানাই advance \n" +
                        "ঈদ মোবারাক !!", "বৃষ্টি আসবে আর বাড়ির ছাদ\n" +
                        "ভিজবে না এমন কি হয়!!\n" +
                        "চাঁদ উটবে আর জোছনা,\n" +
                        "থাকবে না এমন কি হয়!!\n" +
                        "বাগানে ফুল ফুটবে আর তুমি,\n" +
                        "সুবাস পাবেনা এমন কি হয়!!\n" +
                        " আর ঈদে আসবে তুমি,\n" +
                        "দাওয়াত পাবেনা এমন কি হয়!!\n" +
                        "ঈদের দাওয়াত রইলো বন্ধু !\n" +
                        "ঈদ মোবারক !!",
                "ঈদ আসতে মাত্র ১ দিন বাকি !\n" +
                        "এতো খুশি বন্ধু কোথায় রাখি !\n" +
                        "বলাটা অনেক Easy!\n" +
                        "ঈদের কাজে সবাই Busy !\n" +
                        "একটি বছর ঘুরে আসবে সেই দিন !\n" +
                        "ঈদের খুশি বিলিয়ে দেওয়ার প্রস্তুতি নিন !\n" +
                        "অনেকেই Busy ঈদের কাজে !\n" +
                        "আনান্দ টা সবার মাঝে !\n" +
                        "Eid Mubarak !!",
                "আলোর ঝিলিক  রাতের আকাশে\n" +
                        "শিউলি ফুলের গন্ধ,\n" +
                        "ঈদ আসছে খুশির বার্তা নিয়ে\n" +
                        "দরজা কেন বন্ধ.\n" +
                        "ঈদ এলো তাই আবার\n" +
                        "নতুন জামা কিনে রাখি,\n" +
                        "ঈদ আসতে মাত্র\n" +
                        "আর ১দিন বাকি ।",
                "ভোর হলো দুর খোল,\n" +
                        "চোখ মেলে দেখরে।\n" +
                        "রোযা শেষ রোযা শেষ,\n" +
                        "ঈদ চলে এল রে।\n" +
                        "নতুন জামা পড়ব রে,\n" +
                        "হাসি খুসি থাকব রে .\n" +
                        "ঈদ চলে এল সবার দুয়ারে।\n" +
                        "শুভেচ্ছা রয়লো সবাইকে .\n" +
                        "ঈদ মোবারক জানাই তোমাকে ।",
                "ইচ্ছে গুলো আকাশ ছুলো,\n" +
                        "ভাসলো মেঘের সারি,\n" +
                        "খুশির ঝরে তেপান্তরে হৃদয় দিল পারি!\n" +
                        "মনের মাঝে সেতারা বাজে,\n" +
                        "খুশিতে মন সাজে\n" +
                        "ঈদের দিন হোক রঙিন এই কামনাতে!\n" +
                        "ঈদ মোবারক ২০২০ ।"
            )
        )
        // listView is the GridView from btnpageo; findViewById returns null if that id is absent,
        // and the !! below would then throw.
        listView = findViewById(R.id.btnoneo)
        adapter = Smsshare(this, dataItems)
        // Registering this activity lets row button presses arrive at onButtonClickListner.
        adapter.setCustomButtonListner(this)
        listView!!.setAdapter(adapter)
        // The ad placement id comes from string resources; creating the object fetches nothing
        // until loadAd is called below.
        interstitialAd = InterstitialAd(this, getString(R.string.facebook_intertial))
        val interstitialAdListener: InterstitialAdListener = object : InterstitialAdListener {
            override fun onInterstitialDisplayed(ad: Ad) {
                Log.e(TAG, "Interstitial ad displayed.")
            }

            // Each dismissal schedules another attempt through showAdWithDelay, which forms a
            // cycle of show, dismiss, wait and retry while the activity lives.
            override fun onInterstitialDismissed(ad: Ad) {
                Log.e(TAG, "Interstitial ad dismissed.")
                showAdWithDelay()
            }

            // Load failures are only logged and nothing retries, so the ad stays unloaded and the
            // isAdLoaded check in mR keeps it from showing.
            override fun onError(ad: Ad, adError: AdError) {
                Log.e(TAG, "Interstitial ad failed to load: " + adError.errorMessage)
            }

            override fun onAdLoaded(ad: Ad) {
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!")
                // Shows immediately on load, so the first ad appears shortly after the screen
                // opens without waiting for the delay.
                interstitialAd!!.show()
            }

            override fun onAdClicked(ad: Ad) {
                Log.d(TAG, "Interstitial ad clicked!")
            }

            override fun onLoggingImpression(ad: Ad) {
                Log.d(TAG, "Interstitial ad impression logged!")
            }
        }
        // The listener is attached through the load config, so every callback above refers to this
        // single load.
        interstitialAd!!.loadAd(
            interstitialAd!!.buildLoadAdConfig().withAdListener(interstitialAdListener).build()
        )
    }

    /**
     * Waits 30000 ms, that is 30 seconds, before running mR; posting again before it fires adds
     * another pending run, and removeCallbacks in onDestroy drops all of them.
     */
    private fun showAdWithDelay() {
        handler.postDelayed(mR, 30000)
    }

    /**
     * Destroys the ad and removes pending mR runs before super.onDestroy, so no delayed show is
     * attempted on a finished activity.
     */
    override fun onDestroy() {
        if (interstitialAd != null) {
            interstitialAd!!.destroy()
        }
        handler.removeCallbacks(mR)
        super.onDestroy()
    }
    /**
     * Called by the adapter; value is the message text for that position and may be null, in which
     * case the clip and the share extra carry null.
     */
    override fun onButtonClickListner(position: Int, value: String?) {
        // The toast appears at once, while the clipboard copy and the share run 100 ms later.
        Toast.makeText(this, R.string.smscopi, Toast.LENGTH_SHORT).show()
        // Both tasks are posted on the main looper with the same 100 ms delay; the second is
        // posted later and messages with equal due times run in posting order, so the copy happens
        // before the chooser opens.
        Handler().postDelayed(object : Runnable {
            override fun run() {
                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                // "label" is the clip description seen by the system, not part of the copied text.
                val clip = ClipData.newPlainText("label", value)
                clipboard.setPrimaryClip(clip)
            }
        }, 100)
        Handler().postDelayed(object : Runnable {
            override fun run() {
                val share = Intent()
                share.action = Intent.ACTION_SEND
                share.type = "text/plain"
                share.putExtra(Intent.EXTRA_TEXT, value)
                // createChooser shows the app picker every time, titled "Share Via", instead of
                // reusing a default app for ACTION_SEND.
                startActivity(Intent.createChooser(share, "Share Via"))
            }
        }, 100)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        // The Up arrow enabled in onCreate arrives as android.R.id.home; finish returns to
        // whatever activity is below this one rather than navigating to a declared parent.
        if (itemId == android.R.id.home) {
            finish()
        } else {
            return super.onOptionsItemSelected(item)
        }
        // Returning true marks the Up press as handled, so no other handler sees it.
        return true
    }

    /**
     * Returns true without inflating a menu resource, so the options menu has no items; the home
     * button still reaches onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }
}
