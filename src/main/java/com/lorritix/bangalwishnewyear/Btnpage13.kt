/*
 * Shows a fixed set of Bengali greeting texts in a grid and lets the user copy or share any one of
 * them. The texts go into dataItems, which backs a Smsshare adapter. Each row's button calls back
 * into onButtonClickListner, which copies the text to the clipboard and opens a share chooser. The
 * theme is read from SharedPref before the layout is inflated. A Facebook interstitial loads while
 * the screen is created and is shown as soon as it loads. Each dismissal schedules mR on handler
 * to show it again after a delay, and onDestroy destroys the ad and cancels that pending run.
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
 * Implementing Smsshare.customButtonListener lets the adapter hand each button press back to this
 * activity with the row position and its text.
 */
class Btnpage13 : AppCompatActivity(), Smsshare.customButtonListener {


    /**
     * Filled once in onCreate before the adapter is built, so the adapter sees every message from
     * its first layout pass.
     */
    private val dataItems = ArrayList<String>()
    private var listView: GridView? = null
    /**
     * Nullable because it is only created in onCreate, while the listener, mR and onDestroy all
     * read it later.
     */
    private var interstitialAd: InterstitialAd? = null
    private lateinit var adapter: Smsshare
    private lateinit var sharedpref: SharedPref
    private val TAG = "Btnpage13"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedpref = SharedPref(this)
        // The theme must be set before setContentView, since views inflated earlier would keep the
        // manifest theme.
        if (sharedpref.loadNightModeState() == true) { setTheme(R.style.darktheme) } else {setTheme(R.style.AppTheme) }
        setContentView(R.layout.btnpagem)
        // The non-null assertion assumes both darktheme and AppTheme provide an action bar; with a
        // no-action-bar theme these calls throw.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setTitle("ঈদ SMS কালেকশন- ১")


        val messages = arrayOf("আকাশের সব নীল দিয়ে.\nপ্রভাতের সব আলো দিয়ে.\nসমুদ্রের সব গভীরতা দিয়ে.\nহৃদয়ের সব অনুভতি দিয়ে.\nতোমাকে জানাই ঈদ এর শুভেচ্ছা.\nঈদ মুবারক !!",
                "ঈদের দিনে পায়েস খাব !\nখাব গরুর গোস্ত !\nঘুরতে যাব তোকে নিয়ে !\nআসিস কিন্তু দোস্ত !\nঈদ মোবারক- ২০১৯ !",
                "আজ ঈদ, কাল ঈদ !\nসকালে ঈদ,  সন্ধ্যায় ঈদ !\nতোমার সব মুহূর্ত ভরে !\nউঠুক খুশিতে আর আনন্দে !!\nঈদ মোবারাক - 2019 ",
                "একটি বিশেষ ঘোষণা,\nআজ ঈদের দিনে,\nসবাইকে জানানো হচ্ছে !\nঈদ মুবারক দোস্ত !!",
                "কাল খুশির ঈদ,\nতাই চোখে নেই নিঁদ,\nআজ আমি বড় একা,\nকাল তোমায় পাবোতো দেখা !\nঈদ মুবারক - ২০১৯ !",
                "মিষ্টি মিষ্টি হাসিতে,\nদাওয়াত দিলাম আসিতে।\nআইসো আমার বাড়িতে,\nবসতে দিবো ফিরিতে।\nসেমাই দিবো অল্প,\nকরবো বেশী গল্প।\nঈদ মোবারক আমার সব বন্ধুরা!!",
                "ঈদের শুভেচ্ছা  রাশি রাশি,\nমনটা রাখো তোমার হাসি খুশি,\nগোস্ত খেও  বেশি বেশি,\nMiss করিনা গরু খাসি,\nদাওয়াত দিলাম আমার বাড়ি,\nচলে আসবে তুমি তাড়াতাড়ি, \nবন্ধু তোমায় ঈদ মোবারক !!",
                "ঈদ মানে খুশি, ঈদ মানে আনন্দ, \nঈদ আসে বুঝিয়ে দিতে সকল বিভেদ দ্বন্দ্ব, \nঈদ মানে ভুলে যাওয়া যেতো দুঃখ ভয়, \nঈদের মতো তোমার জীবনটা হোক দীপ্তিময়.\nবন্ধু তোমায় জানাই ঈদ মোবারাক",
                "বাঁকা চাঁদের হাসিতে,\nদাওয়াত দিলাম আসিতে ,\nআসবে কিন্তু বাড়িতে বসতে\nদিব পিড়িতে আসতে যদি না পার\nঈদ মোবারক গ্রহন কর !!\nঈদ মোবারক !!",
                "সারা দেশে চলছে ঈদের উৎসব।\nঈদ মানে খুশি, ঈদ মানে আনন্দ।\nঈদ মানে হাজার কষ্টের\nমাঝেও একটুখানি প্রেমের হাসি।\nঈদ মোবারক।",
                "মেঘলা আকাশ মেঘলা দিন\nঈদের বাকি ১দিন,\nমেহেদি দিয়ে হাত রাঙিয়ে নিন,\nসকল বন্ধুদের খবর নিন,\nদাওয়াত রইল তোমায় ঈদের দিন।",
                "বন্ধু তুমি অনেক দূরে,\nতাই তোমার কথা \u200dখুব মনে পরে,\nসুন্দর এই সময় কাটুক খুশিতে,\nসব কষ্ট ভুলে যেও আপনজনের হাসিতে,\nযদি বন্ধু তোমার সময় হয়,\nআইস\u09c7\u09be আমার বাড়িতে ।\n\"ঈদ মোবারক\"",
                "পড়েছে আজ চাঁদের নজর,\nতাইতো পেলাম ঈদের খবর।\nহাসছে চাঁদ আজ জুড়ে আকাশ,\nসবাই পেলো বন্ধু ঈদের বাতাস।\nসবাইকে জানাই ঈদের শুভেচ্ছা।\nঈদ মোবারক ।",
                "নতুন পোশাক পরে নিও,\nবেশি করে ঈদের শুভেচ্ছা নিও।\nসেমাই খেও পেট ভরে\nঘুরো ফেরা কর মন ভরে।\nঈদ মোবারাক জানাও,\nসবাই কে প্রান খুলে।",
                "আকাশ মাটি কে বলছে .\nসূর্য পৃথিবী কে বলছে .\nচাদ তারা কে বলছে.\nআর আমি তোমাকে বলছি !!\nঈদ মুবারক .",
                "কিছু কথা অব্যক্ত রয়ে যায়,\nকিছু অনুভূতি মনের মাঝে থেকে যায়,\nআর কিছু স্মৃতি গোপনে কাঁদায়।\nশুধু এই একটি দিন সব ভুলিয়ে দেয় ।\nঈদ মোবারক ।",
                "ঈদ মানে হাসি খুশি অনন্দ,\nভুলে যাও সব দ্বন্দ্ব.\nঈদ এলো বছর ঘুরে,\nখুশির জোয়ারে ভেসে উঠবে\nসারা দেশ জুড়ে!!\n\"ঈদ মুবারক\"",
                "তোর ইচ্ছে গুলো উরে,\nবেড়াক পাখনা দুটি মেলে,\nদিন গুলি তোর যাকনা,\nকেটে এমনি হেসে খেলে,\nঅপূর্ন না থাকে যেন তোর কোনো শখ,\nএই কামনায় বন্ধু তোকে,\nজানায় ঈদ মোবারক !!",
                "EID er meaning ..\nE= Extra \nI= interesting \nD = Day\nঈদ মোবারক !!",
                "সাদা গোলাপ সবুজ গোলাপ,\nতোমাকে জানাই ঈদের কথা.\nআসবে আমার বাড়িতে,\nবসতে দিবো ফিরিতে.\nখাবে কিন্তু অল্প,\nকরবো অনেক গল্প.\nঈদ মুবারক ।",
                "ঈদে যদি কর দাওয়াত !\nভুলে যাব শত আঘাত !\nসাত সমুদ্র দেবো পাড়ি !\nহোক না আমার যতই দেরি !\nতবু যাবো তোমার বাড়ি !! \nঈদ মুবারক !!",
                "ঈদ নিয়ে আসুক আনন্দ আর সুখ, \nমুছে যাক সব বিষন্নতা আর দুঃখ. \nহারিয়ে যাক হৃদয় আজ হাসির বৃন্দাবনে\nসাজিয়ে দেব তোমায় বন্ধু \nঈদের গরুর মতন করে..\nঈদ মোবারক !",
                "কষ্টের আড়ালে সুখের রাশি,\nপ্রতিটা জীবনকেই আমি ভালোবাসি।\nতাই প্রতিটা জীবনের,\nপ্রতিটা সময় শুভ হোক।\nবন্ধু তোমায় জানাই ঈদ মোবারক।",
                "আকাশের মেঘলা দিয়ে,\nহৃদয়ের ছোঁয়া দিয়ে,\nসবুজের অরণ্য দিয়ে,\nসাগরের গভীরতা দিয়ে তোমাকে,\nজানাই বন্ধু ঈদের শুভেচ্ছা।\nঈদ মোবারক।",
                "শুভেচ্ছা রাশি রাশি,\nগরু না খাসি !!\nটিক্কা না ঝালফ্রাই !!\nএনটিভি না চ্যানেল-আই !!\nRelax না Busy !!\nশাড়ি না শার্ট !!\nWishing from heart.\nEID MUBARAK .",
                "কষ্টের আড়ালে সুখের রাশি,\nপ্রতিটা জীবনকেই আমি ভালোবাসি।\nতাই প্রতিটা জীবনের,\nপ্রতিটা সময় শুভ হোক।\nসবাইকে জানাই ২০২০,\nএর ঈদ মোবারক।",
                "বন্ধু তুমি অনেক দূরে,\nতাই তোমার কথা মনে পরে,\nসুন্দর এই সময় কাটুক খুশিতে,\nসব কষ্ট ভুলে যেও\nআপনজনের হাসিতে,\nঈদ মোবারক !!",
                "হালকা হালকা হাওয়া !\nএকটু একটু শীত !\nএই নিয়ে চলে এলো\nরমজান এর ঈদ !\nপোলাও, কোরমা,\nখেতে কতো স্বাদ !\nচলে এসো বন্ধু তুমি !\nরইলো ঈদের দাও",
                "চিঠি দিয়ে নয় ফুল দিয়ে নয়\nকার্ড দিয়ে নয় Call দিয়ে নয়,\nমনের গহীন থেকে,\nমিষ্টি SMS দিয়ে জানাই,\nতোমাকে অগ্রিম ঈদের শুভেচছা!\nঈদ মোবারক দোস্ত !!",
                "ফুল চায় ফুটতে,\nনদী চায় ছুটতে\nআগুন চায় জ্বলতে,\nআর আমি চাই যারা,\nঈদের দাওয়াত দিয়ে,\nঠিকানা দেয় না, তাদের পিটাতে.\nতুমি ও যদি পিটাতে চাও,\nSo সমস পোস্ট করো ।\nঈদ মোবারক !!")
        // Copies every string in array order, so a grid position matches the message index.
        dataItems.addAll(messages)




        listView = findViewById(R.id.btnonem)
        adapter = Smsshare(this, dataItems)


        // The listener is registered before the grid gets the adapter, so no row can be tapped
        // before the callback is wired.
        adapter.setCustomButtonListner(this)
        listView!!.setAdapter(adapter)


        // Instantiate an InterstitialAd object.
        interstitialAd = InterstitialAd(this, getString(R.string.facebook_intertial))

        // Set a listener to get notified on changes or when the user interact with the ad.
        val interstitialAdListener = object : InterstitialAdListener {
            override fun onInterstitialDisplayed(ad: Ad) {
                // Interstitial ad displayed callback
                Log.e(TAG, "Interstitial ad displayed.")
            }

            override fun onInterstitialDismissed(ad: Ad) {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.")
                // Each dismissal queues another delayed attempt, and mR decides at run time
                // whether the ad can still be shown.
                showAdWithDelay()
            }

            override fun onError(ad: Ad, adError: AdError) {
                // Ad error callback
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage())
            }


            // Showing inside onAdLoaded means the ad appears as soon as the asynchronous load
            // finishes, without any user action.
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


        // The load is asynchronous, so the result arrives later through interstitialAdListener,
        // either in onAdLoaded or in onError.
        interstitialAd!!.loadAd(
            interstitialAd!!.buildLoadAdConfig()
                .withAdListener(interstitialAdListener)
                .build()
        )


    }



    /**
     * The no-argument Handler binds to the Looper of the creating thread, which here is the main
     * thread, so mR runs on the UI thread.
     */
    internal var handler: Handler = Handler()

    /**
     * This is kept as a single field instance because removeCallbacks in onDestroy only cancels
     * the same Runnable object that was posted.
     */
    internal var mR: Runnable = object : Runnable {
        override fun run() {
            // While the delay runs, the ad may have been destroyed, invalidated or never loaded,
            // so it is shown only if all three checks pass.
            if (interstitialAd != null && interstitialAd!!.isAdLoaded && !interstitialAd!!.isAdInvalidated) {
                interstitialAd!!.show()
            }
        }
    }
    private fun showAdWithDelay() {
        // Show the ad again after 30 seconds.
        handler.postDelayed(mR, 30000)
    }
    override fun onDestroy() {
        // MUST call destroy() when you are done with the ad
        if (interstitialAd != null) {
            interstitialAd!!.destroy()
        }
        // Cancelling the queued mR stops a delayed show from firing after the activity and its ad
        // are gone.
        handler.removeCallbacks(mR)

        super.onDestroy()
    }

    /**
     * The position is not used, and value is the text of the tapped item. The toast appears at
     * once, while the copy and the share run 100 ms later.
     */
    override fun onButtonClickListner(position: Int, value: String) {


        Toast.makeText(this, R.string.smscopi, Toast.LENGTH_SHORT).show()

        // The two posts share the same delay and the main Looper, so they run in the order they
        // were posted: the clipboard is set before the chooser opens.
        Handler().postDelayed(Runnable {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The "label" string is the clip's description, separate from the copied text in
            // value.
            val clip = ClipData.newPlainText("label", value)
            clipboard.setPrimaryClip(clip)
        }, 100)


        Handler().postDelayed(Runnable {
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, value)

            // createChooser always shows the app picker, even if the user has set a default app
            // for ACTION_SEND.
            startActivity(Intent.createChooser(shareIntent, "Share Via"))
        }, 100)


    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow enabled in onCreate simply finishes this activity, returning to
            // whatever screen launched it.
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Returning true without inflating anything keeps the options menu empty.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

}
