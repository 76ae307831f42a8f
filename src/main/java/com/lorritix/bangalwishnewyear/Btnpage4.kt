/*
 * Shows a grid of Bengali and romanized New Year messages and lets the user copy and share any one
 * of them, while running a full-screen interstitial ad on the side. onCreate picks the theme,
 * fills the grid adapter and starts loading the ad. The ad listener shows the ad as soon as it
 * loads, and after each dismissal schedules mR to show it again 30 seconds later. The ad object,
 * handler and mR are shared by the listener, the delayed runnable and onDestroy, which tears both
 * down.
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
 * Implements Smsshare.customButtonListener so the adapter can report item button taps back to
 * onButtonClickListner with the tapped item's text.
 */
class Btnpage4 : AppCompatActivity(), Smsshare.customButtonListener {

    /**
     * Log tag for every ad lifecycle message below.
     */
    private val TAG = "Btnpage4"
    private lateinit var sharedpref: SharedPref

    private var listView: GridView? = null
    /**
     * Backing list handed to the adapter; it is filled once in onCreate and not changed
     * afterwards.
     */
    private var dataItems: ArrayList<String> = ArrayList<String>()
    private lateinit var adapter: Smsshare

    /**
     * Stays null until onCreate creates it; the runnable, the listener and onDestroy all read this
     * one instance.
     */
    private var interstitialAd: InterstitialAd? = null

    /**
     * Created while the activity is constructed, so it posts to that thread's looper; the same
     * handler must be used in onDestroy for removeCallbacks to find mR.
     */
    internal var handler: Handler = Handler()
    /**
     * Runs 30 seconds after a dismissal and returns quietly unless an ad exists, is loaded and is
     * not invalidated, so only a ready ad is shown.
     */
    internal var mR: Runnable = object : Runnable {
        override fun run() {
            if (interstitialAd == null) {
                return
            }
            if (interstitialAd!!.isAdLoaded) {
                // An invalidated ad is skipped rather than shown, and no retry is scheduled in
                // that case.
                if (interstitialAd!!.isAdInvalidated) {
                    return
                }
                interstitialAd!!.show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedpref = SharedPref(this)
        // The theme must be applied before setContentView, or the inflated layout would not use
        // it.
        if (sharedpref.loadNightModeState() == true) {
            setTheme(R.style.darktheme)
        } else {
            setTheme(R.style.AppTheme)
        }
        setContentView(R.layout.activity_btnpaged)
        // The force unwraps throw if the chosen theme provides no action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.title = "New Year SMS-4"

        val messages = arrayOf("ফুটে ওঠো ফুলের মতন..\nআর যেখানেই যাও,\nতোমার সুবাস ছড়িয়ে দাও,\nHappy New Year !!",
            "ফুল ফুটেছে বনে বনে,\nভাবছি তোমায় মনে মনে,\n বলছি তোমায় কানে কানে,\nHappy New Year !!",
            "আল্লাহ্ তোমায় চিরকাল সুখে রাখুক.\nআগামী সবকটি বছর যেন ,\nতুমি ভালোভাবে কাটাতে পারো!!\nHappy New Year",
            "ভুল কে আজ দাও ছুটি, বিবাদ কে আজ দাও বিদায়।\nমনকে আজ শুদ্ধ কর, শত্রুকে আজ বন্ধু কর।\nএই সময় এই ক্ষন পাবে তুমি কতক্ষন\nআসো তবে হাত মিলাই ,মনের সাথে মন মিলাই,\nভালবাসায় ধন্য হোক জীবন,\nশুভ হোক তোমার নতুন বছর!\nHappy New Year!!",
            "মিস্টি হাসি, দুষ্টু চোখ।\nসবার সপ্ন সত্যি হোক।\nজানাই সবাই কে আরেক বার\nHappy New Year!!",
            "মনে আসুক বসন্ত,\nসুখ হোক অনন্ত! \nস্বপ্ন হোক জীবন্ত,\nআর নতুন বছরের ,\nআনন্দ হোক অফুরন্ত!!!!! \nHappy New Year!!",
            "সময়ের নিয়মে একেকটি করে বছর আসে,\nআবার চলেও যায় !!!\nআমাদের জন্যে রেখে যায়,\nকিছু মূল্যবান স্মৃতি ও অভিজ্ঞতা!!!\nHappy New Year!!",
            "হাথ রেখে হাতে আছি তোমার সাথে\nযতই আসুক বিপদ কোরো না কখনো\nফিয়ার !!\nআমার সাথে বল,\nHappy New Year!!",
            "হানাহানি-ভেদাভেদ সবকিছু ভুলি,\nএস আমরা সবাই এবার সোজা পথে চলি,\nনতুন বছর,নতুন আশা,\nসবার মনে থাকুক ভালবাসা!\nHappy New Year!!",
            "হে নতুন সূর্য, ভুলিয়ে দাও, আছে যত দূঃখ বেদনা।\nতোমার সোনালি আলোয়।\nহে নতুন সকাল, উড়িয়ে নিয়ে যাও,\nনা পাওয়ার বেদনা।তোমার স্নিগ্ধ হাওয়ায়।\nহে নতুন বছর, তুমি নিয়ে এসো সুখ-আশা-\nস্বপ্ন আর ভালবাসার অফুরন্ত ঝুরি লয়ে।\nHappy New Year!!",
            "ঝরা পাতার মত ঝরে যাচ্ছে তো কি হয়েছে? \nবাকি তো ঠিক আছে, \nআর ঝরে গিয়ে নতুন পাতা আসছে ,\nপুরোনো বছরকে আজ বিদায় দাও ,\nনতুন বছর কে স্বাগত জানাও।\nHappy New Year!!",
            "নতুন সকাল নতুন দিন নতুন করে শুরু, \nযা হয়না যেন শেষ,\nনতুন বছরের অনেক সুভেচ্ছার ,\nসাথে পাঠালাম তোমায় এই এসএমএস।\nHappy New Year !!",
            "আবার আসলো জানুয়ারি মাস, গরমের অবসানে,\nনতুন বছরের নতুন হাওয়া উষ্ণতা দিলো প্রানে ।\nমনের সকল গ্লানি ভুলে জীবন গড় নতুন ভাবে ,\nনিত্য নতুন স্বপ্ন দেখো নতুন বছরের টানে ।\n*** Happy New Year !! ***",
            "নতুন বছরের নতুন সূর্য\nবয়ে আনুক আপনার আনন্দ\nনতুন বছরের নতুন আলো\nজীবন হোক সকলের ধন্য\nনতুন বছরের নতুন আশা\nসবাই মিলে বাধো সুখের বাসা\n““Happy New Year !!””",
            "কথার শেষে নতুন বেশে,\nআসছে কোন ভেলা আনন্দে ভেসে,\nনতুন ছোঁয়া আসছে প্রকৃতির মাঝে,\nতাই মন সেজেছে রঙিন বেশে ।\nশুভ হোক নতুন বছর ।\nHappy New Year !!",
            "রং বে রঙে সাজছে জাতি\nডাক ঢোলের ছড়াছড়ি ।\nজীবনে আসুক নতুন প্রিতি\nসুখে গড় জীবনটি ।\nHappy New Year !!",
            "ঢাক ঢোল মাদলের তালে\nরঙ বেরঙের মনের দেয়ালে\nবাঙ্গালি সংস্কৃতি উজ্জীবিত ,\nথাক যুগে যুগে .\nHappy New Year !!",
            "আমি এমন ১টা আনকমন জিনিস,\nযার SMS গুলো আনকমন,\nযার SMS এর জন্য তুমি ওয়েট কর,\nযার SMS গলো পুরনো কে ভুলায়,\nযার SMS নতুন কে বরন করতে সেখায়, \nআমি কে জানো ? আমি নতুন বছর ।\nHappy New Year !!",
            "আর মাত্র ১দিন, আমার লাইফের শেষ দিন\nআমাকে চলে যেতে হবে, আর ফিরবো না,\nদেখা হবে না, যে চলে যায় সে কি আর আসতে পারে ?\nআমিও আর আসবো না । ইতি \u200d!!\nHappy New Year !!",
            "mishe theko apon jone,\nman oviman sob vule.\nkhushir prodip rekho jele,\nhajar surjo tomar chokhe,\nvalo theko ei kamonay\ntomay janai Happy New Year !!",
            "valo othoba kharap somoy,\nsukher othoba dukkher somoy,\nghumer othoba jagar somoy,\nordhek othoba puro somoy,\nvalo thako sob shomoy,\nei kamonay jani tomay !!\n++Happy New Year++",
            "ঘড়ির কাটা ১২ টা, মন  যে আর মানে না.\nতুমি বন্ধু ঘুমাও নাকি?\nনতুন বছরের নতুন তারা দেখ করছে ঝলমল!!\nদিচ্ছে নতুনের সারা.\nতোমার জীবনের বাকি দিন গুলো,\nহোক সুখ সমৃদ্ধময়.\nএই কামনায় তোমায় জানাই!!\nHappy New Year !!",
            "New year dicche uki,\nar matro kichukkhon baki.\ngache gache urche pakhi,\nbondu tomay bole rakhi,\nogrim !!\nHappy New Year !!",
            "asche notun bochor,\nsobaike janai sukhobor\nsobar mone anondo,\ntobe keno sobar mukh bondho ?\njore jhore bola dorkar\nHappy happy new year !!!")
        // Adapter positions follow the order of messages, so reordering the array changes which
        // text each grid position shares.
        dataItems.addAll(messages)
        // The lookup uses the id from activity_btnpaged; the later listView!! throws if that id is
        // not in the layout.
        listView = findViewById(R.id.btnoned)

        adapter = Smsshare(this, dataItems)
        // Registering this activity routes every item button tap to onButtonClickListner.
        adapter.setCustomButtonListner(this)
        listView!!.adapter = adapter

        // Instantiate an InterstitialAd object.
        interstitialAd = InterstitialAd(this, getString(R.string.facebook_intertial))

        // The listener drives the whole ad cycle: onAdLoaded shows the ad right away, and
        // onInterstitialDismissed starts the 30 second re-show timer.
        val interstitialAdListener: InterstitialAdListener =  object: InterstitialAdListener {
            override fun onInterstitialDisplayed(ad: Ad) {
                // Interstitial displayed callback
                Log.e(TAG, "Interstitial ad displayed.")
            }

            override fun onInterstitialDismissed(ad: Ad) {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.")
                // Each dismissal posts another delayed run of mR, so the ad keeps reappearing for
                // as long as the activity lives.
                showAdWithDelay()
            }

            // A load failure is only logged; nothing is scheduled, so no ad appears on this
            // screen.
            override fun onError(ad: Ad, adError: AdError) {
                // Ad error callback
                Log.e(TAG, "Interstitial ad failed to load: " + adError.errorMessage)
            }

            override fun onAdLoaded(ad: Ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!")
                // Show the ad
                interstitialAd!!.show()
            }

            override fun onAdClicked(ad: Ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!")
            }

            override fun onLoggingImpression(ad: Ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!")
            }
        }

        // The listener is attached through the load config, so none of the callbacks above fire
        // unless this call runs.
        interstitialAd!!.loadAd(
            interstitialAd!!.buildLoadAdConfig()
                .withAdListener(interstitialAdListener)
                .build())

    }

    /**
     * 1000 * 30 = 30 000 ms, converted to Long as postDelayed requires.
     */
    private fun showAdWithDelay() {
        // Show the ad after 30 seconds
        handler.postDelayed(
            mR,
            (1000 * 30).toLong()
        )
    }

    /**
     * Destroying the ad and removing pending mR runs before super.onDestroy, so a queued re-show
     * cannot fire against a finished activity.
     */
    override fun onDestroy() {
        if (interstitialAd != null) {
            interstitialAd!!.destroy()
        }
        handler.removeCallbacks(mR)
        super.onDestroy()
    }

    /**
     * position is not used; only value matters. The toast appears immediately, while the copy and
     * the share run 100 ms later. Both are posted to the same looper with equal delays, so the
     * clipboard is set before the chooser opens.
     */
    override fun onButtonClickListner(position: Int, value: String?) {

        Toast.makeText(this@Btnpage4, R.string.smscopi, Toast.LENGTH_SHORT).show()
        Handler().postDelayed({
            // The text goes to the system clipboard under the label "label", replacing any current
            // primary clip.
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("label", value)
            clipboard.setPrimaryClip(clip)
        },100)

        Handler().postDelayed({
            // ACTION_SEND with type text/plain and the message in EXTRA_TEXT targets apps that
            // accept plain shared text.
            val sharingIntent = Intent()
            sharingIntent.action = Intent.ACTION_SEND
            sharingIntent.type = "text/plain"
            sharingIntent.putExtra(Intent.EXTRA_TEXT, value)
            // Wrapping the intent in a chooser shows the "Share Via" picker instead of using a
            // default app.
            startActivity(Intent.createChooser(sharingIntent, "Share Via"))


        },100)
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        val id = item.itemId
        // The action bar up arrow enabled in onCreate reports android.R.id.home; finishing returns
        // to the previous screen in the back stack.
        if (id == android.R.id.home) {
            finish()
            return true
        }
        // Any other item falls through to the default AppCompat handling.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Returns true without inflating any menu resource, so the options menu stays empty.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

}
