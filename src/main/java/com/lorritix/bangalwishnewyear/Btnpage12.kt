/*
 * Shows a fixed list of Bengali good-morning messages in a grid, lets the user copy and share any
 * one of them, and shows a Facebook interstitial ad. onCreate picks a light or dark theme from
 * SharedPref, fills dataItems and hands it to a Smsshare adapter that reports button taps back
 * through onButtonClickListner. The interstitial loads asynchronously and is shown as soon as it
 * loads. Each dismissal posts mR on the shared handler to try again 30 seconds later. onDestroy
 * destroys the ad and removes any pending mR so no show runs after the activity is gone.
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
 * Implementing Smsshare.customButtonListener lets this activity register itself with the adapter,
 * so a tap in a grid cell arrives at onButtonClickListner with that cell's position and text.
 */
class Btnpage12 : AppCompatActivity(), Smsshare.customButtonListener {

    private lateinit var listView: GridView
    private val TAG = "Btnpage12"
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread, so mR runs where showing UI is allowed; onDestroy relies on this same
     * instance to cancel mR.
     */
    internal var handler = Handler()
    /**
     * Runs on the handler after a dismissal and shows the ad only when it exists, is loaded and
     * has not been invalidated; if any check fails it returns without rescheduling itself, so the
     * retry chain stops until another dismissal posts it again.
     */
    internal var mR : Runnable = Runnable {
        if (interstitialAd != null && interstitialAd!!.isAdLoaded) {
            if (interstitialAd!!.isAdInvalidated) {
                return@Runnable
            } else {
                // Show the ad!
                interstitialAd!!.show()
            }
        }
    }

    /**
     * Filled once in onCreate and passed to the adapter as the same list object, so the grid shows
     * these strings in this order.
     */
    private var dataItems = ArrayList<String>()
    /**
     * Nullable because it is only created in onCreate, while mR and onDestroy may read it.
     */
    private var interstitialAd: InterstitialAd? = null
    private  lateinit var  adapter : Smsshare
    private lateinit var  sharedpref: SharedPref

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        sharedpref = SharedPref(this)
        // The theme must be applied before setContentView so the layout inflates with the chosen
        // colours; it is dark only when loadNightModeState returns exactly true.
        if (sharedpref.loadNightModeState()==true)
            setTheme(R.style.darktheme)
        else
            setTheme(R.style.AppTheme)
        setContentView(R.layout.activity_btnpagel)
        // The non-null assertion throws if the chosen theme provides no action bar; enabling
        // home-as-up is what makes android.R.id.home reach onOptionsItemSelected.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.title="রোমান্টিক শুভ সকাল এসএসএম"

        // The order of this array is the grid order, so a tapped cell's position indexes into it;
        // adding a message only needs another string here.
        val messages = arrayOf(
                "আসন্ন পাতা ঝরার বেলায় \nতোমার হিমায়িত পদচিহ্নের আলাপন\nআমাকে তবু করে রাখে আচ্ছন্ন \nএই অবেলায়! শুভ সকাল",

             "লাইফ মানেই ছুটতে হবে, \n" +
                   "থামা মানে শেষ ২'দিনের \n" +
                   "এই ভবে থেকে কেন হিংসা দ্বেষ\n" +
                    "লাইফ থাকুক ভালবাসায়, \n" +
                   "বন্ধু থাকুক সাথে শুভ কামনা \n" +
                   "জানিয়ে গেলাম এই সুপ্রভাতে\n" +
                  "-----শুভ সকাল-----",

                 "তুমি হয়তো এখনো ঘুমের কোলে, \n" +
                   "ঠিক এমন সময় তোমার চুলে হাত রেখে \n" +
                   "তোমার কপালে আলতো করে চুমু দিয়ে \n" +
                   "বলতে চাই শুভ সকাল, \n" +
                   "Good Morning!!",

                  "ঝামেলাবিহীন সুন্দর ১টি দিনের \n" +
                   "কামনায় জানাই শুভ সকাল, \n" +
                   "ভালো কাটুক আজকের দিন তোমার। \n" +
                   "Miss You!!",

                "সূর্যটাকে খুব হিংসে হয়, \n" +
                   "প্রতিদিন সকালে সে আমার থেকে \n" +
                    "আগে তোমার মুখটা দেখে \n" +
                  "শুভ সকাল, \n" +
                   "সারাদিন আনন্দে কাটুক",

                "প্রতিদিন ঘুম ভেঙ্গে ভাবি \n" +
                   "১দিন তোমার পাশে জেগে উঠব, \n" +
                   "তোমার মুখটা দেখবো প্রথম নয়ন খুলে। \n" +
                   "Good Morning, Miss You!!",

                  "শুভ সকাল, \n" +
                   "তোমার প্রতিটি দিন আনন্দ, \n" +
                   "ভালোবাসা, আদর, যত্নে ভরিয়ে \n" +
                   "দিতে চাই যতদিন বেচে থাকি। \n" +
                   "তোমার সাথে সারাজীবন\n" +
                   "সূর্যোদয় দেখতে চাই।\n" +
                  "Good Morning !!",

                  "শুভ সকাল, দিনের শুরুতে মনে \n" +
                   "করিয়ে দিতে চাই তুমি আমার \n" +
                   "লাইফে সব থেকে বড় পাওয়া। \n" +
                   "দিনটা ভালো কাটুক।",

                  "ঘুম ভাঙ্গার সাথে সাথেই \n" +
                   "কেন জানি তোমার কথা মনে পরে, \n" +
                   "আচ্ছা তোমার ও কি এমন হয়? \n" +
                  "~~Good morning~~",

                 "প্রতিদিন সকালে উঠেই চোখের সামনে \n" +
                   "তোমার ছবি ভেসে ওঠে আর \n" +
                   "প্রতিদিন নতুন করে তোমার প্রেমে পরি। \n" +
                   "শুভ সকাল।",

                  "Good Morning, \n" +
                   "মহান সৃষ্টিকর্তা তোমাকে ভালো রাখুক, \n" +
                   "সকল অশুভ শক্তি থেকে তোমাকে মুক্ত রাখুক। \n" +
                   "দিনটা ভালো কাটুক। \n" +
                   "শুভ সকাল !!",

                 "এখনো ঘুমিয়ে আছো, \n" +
                   "এলোমেলো চুলগুলো কপালে ছড়িয়ে। \n" +
                   "ঘুম ভেঙ্গে যখন আমার এই SMS দেখবে, \n" +
                   "যেনে নিয়ো আমি তোমারি কথা ভাবছি, \n" +
                   "Good Morning!!",

                  "তুমি জানো দুনিয়াতে সব থেকে " +
                   "সুন্দর দৃশ্য কি? \n" +
                   "খুব সকালে তোমার মুখে \n" +
                   "সকালের আলো পরার পরে যখন \n" +
                   "তুমি আলতো করে হসি দিয়ে " +
                   "ঘুম থেকে উঠো। \n" +
                   "আমার সেই হাসি দেখার খুব ইচ্ছে।\n" +
                   "Good Morning My Friends!!",

                  "চাইলেই তোমার কাছে গিয়ে \n" +
                   "তোমার ঘুম ভাঙ্গাতে পারি না, \n" +
                   "তাই মিস্টি পাখি পাঠালাম গান গেয়ে \n" +
                   "তোমার ঘুম ভাঙাতে। \n" +
                   "ভোরের আলো পাঠালাম তোমার \n" +
                   "নয়নে ছুয়ে ঘুম ভাঙাতে। \n" +
                   "এই SMS পাঠালাম ,\n" +
                   "শুভ সকাল শুভেচ্ছা জানাতে।",

                  "প্রতিদিন সকালে সূর্য তোমায় \n" +
                   "দেখে হিংসে পেয়ে সারাদিন জলে, \n" +
                   "তোমার রুপে মুগ্ধ হয়ে \n" +
                   "রাতের চাঁদ ওঠে\nGood Morning বন্ধু!!",

                  "প্রতিটি সকাল তোমার পাশে থাকতে চায়, \n" +
                   "আমার ২ বাহুর বাধনে তোমায়,\n" +
                   "আগলে রাখতে চায়। \n" +
                   "তোমার প্রতিটি সকাল \n" +
                   "বেলার সাথি হতে চাই। \n" +
                   "~~ শুভ সকাল ~~",

                  "তুমি কি জানো আমি চিরকাল কি করতে পারি? \n" +
                   "প্রতিদিন তোমার রেশম কোমল চুল \n" +
                   "স্পর্শ করে কাটিয়ে দিতে পারি।\n" +
                   "শুভ সকাল, আমার আলো আমার রশ্মি!",

                 "সকালে শুনি কোকিলের কুহু কুহু ডাক,\n" +
                 "দূর আকাশে উড়ে যায় সাদা বকের ঝাঁক,\n" +
                   "বাতাসের শীতল হাওয়ায় মন মাতাল,\n" +
                   "বন্ধু তোমাকে জানাই |\n" +
                   "Happy Good Morning!!",

                "যদি হাতে রাখো হাত,\n" +
                   "আনবো ডেকে নতুন ১ প্রভাত,\n" +
                   "করবো শুরু নতুন করে দিন,\n" +
                   "বন্ধু তোমায় জানাই,\n" +
                   "হ্যাপি গুড মর্নিং !!",

                  "রাত্রি কেটে গেল নিত্য আলোর ছোঁয়ায়,\n" +
                   "নিত্য আলোয় সাজল নতুন দিন,\n" +
                   "সেই খুশিতে তোমায় জানাই,\n" +
                  "Good Morning !!",

                "নয়ন দুটো একটু খুলে দেখ,\n" +
                   "বলছি তোমায় ভাল থেকো ।\n" +
                   "সূর্য মামার মিষ্টি হাসি,\n" +
                   "ফুল ফুটেছে রাশি রাশি।\n" +
                   "শুভ হোক আজ্কের দিন,\n" +
                   "বলছি তোমায় Good Morning!!",

                  "শুনে যাও ভোরের পাখি,\n" +
                   "১টা কথা বলে রাখি,\n" +
                   "আছে ১ বন্ধু আমার,\n" +
                   "মনে পড়ে সকাল বিকাল,\n" +
                   "কিভাবে যে কাটল রাত,\n" +
                   "জানাই তাকে-- শুভ সুপ্রভাত !!",

                  "তুমি শিশির ভেজা গোলাপের পাপড়ি,\n" +
                   "তুমি পাহাড়ের গায়ে ঝর্ণার পানি,\n" +
                   "তুমি বর্ষার ১ পশলা বৃস্টি,\n" +
                   "তুমি মাজ রাতের পূর্ণিমার চাদ,\n" +
                   "তুমি সকালের স্নিগ্ধ সূর্যের আলো,\n" +
                   "তুমি হলে আমার বন্ধু ভীষণ ভালো,\n" +
                   "~~~সুপ্রভাত~~~",

                  "রাতে মশার জ্বালা,\n" +
                   "দিনে মাছির জ্বালা,\n" +
                   "ভোরে পাখির জ্বালা ,\n" +
                   "২৪ ঘন্টা SMS এর জ্বালা,\n" +
                   "সব ভুলে গিয়ে বলছি তোমায়,\n" +
                   "Good Morning !!",

                  "শুভ সকাল শান্ত মন,\n" +
                   "তুমি বন্ধু আছো কেমন ?\n" +
                   "রাত পোহালো ভোর হলো,\n" +
                   "আমি বন্ধু আছি ভালো,\n" +
                   "ভালো থেকো সারাদিন ,\n" +
                   "তোমাকে জানাই!!\nGood Morning !!",

                  "আকাশের জন্য নীলিমা,\n" +
                   "চাঁদের জন্য পূর্নিমা,\n" +
                   "পাহাড়ের জন্য ঝর্না,\n" +
                   "নদীর জন্য মোহনা,\n" +
                   "আর তোমাদের জন্য রইলো\n" +
                   "শুভ সুপ্রভাত !!",

                  "ঘুম ভাঙ্গার সাথে সাথে মনের মধ্যে \n" +
                   "১ম যা ভেসে ওঠে টা হলো তোমার নাম, \n" +
                   "শুভ সকাল ভালোবাসা",
        "আমি কল্পনাতে ভাসি, \n" +
                "তুমি ভালোবাসো বলে,\n" +
                "আমি সুখের মাঝে হারায়, \n" +
                "তুমি ভালোবাসো বলে,\n" +
                 "আমার সকাল শুভ হয় \n" +
                "তুমি ভালোবাসো বলে,\n" +
                "শুভ সকাল জানু,",

                  "শিশির ভেজা কোমল হাওয়া,\n" +
                   "নরম ঘাসের আলতো ছোঁয়া ।\n" +
                   "মিষ্টি রোদের নরম আলো,\n" +
                   "নয়ন মেলে দেখবে চলো !\n" +
                   "সবাইকে\u2014-Good Morning !!",


                 "কেয়া হয়ে যদি থাক আমার বাগানে।\n" +
                   "যত্ন করে রাখব তোমায় আমারি মনে।\n" +
                   "ফুল দানিতে সাজিয়ে তোমায় রাখব চিরকাল।\n" +
                   "রোজ সকালে বলব তোমায় ,\nSuvo sokal !!",

                  "মৃদু হাওয়া, শীতল পরিবেশ \n" +
                   "চিক চিক করে শিশির,\n" +
                   "পাখির কলতানে চারিদিক মাতআরা।\n" +
                   "শুধু তুমি নেই পাশে বন্ধু আমার।\n" +
                   "শুভ সুপ্রভাত ।"
        )


        // A recreated activity is a new instance with an empty list, so the messages are not
        // appended twice across rotations.
        dataItems.addAll(messages)
        listView = findViewById<GridView>(R.id.btnonel)
        adapter = Smsshare(this,dataItems)
        // The listener is attached before the adapter is set on the GridView, so taps on the first
        // cells drawn already reach this activity.
        adapter.setCustomButtonListner(this)
        listView.adapter = adapter


        // The placement id comes from a string resource, so it can change without touching this
        // code.
        this.interstitialAd = InterstitialAd(this, getString(R.string.facebook_intertial))

        // loadAd returns at once; the listener callbacks below fire later on the SDK's schedule,
        // possibly after the user has started tapping messages.
        this.interstitialAd!!.loadAd(
                this.interstitialAd!!.buildLoadAdConfig().withAdListener(object : InterstitialAdListener {
                    override fun onInterstitialDisplayed(ad: Ad) {
                        // Interstitial ad displayed callback
                        Log.e(TAG, "Interstitial ad displayed.")
                    }

                    // Each dismissal schedules exactly one mR run 30 seconds later, for example
                    // dismissed at t=0, then mR checks and possibly shows at t=30 s.
                    override fun onInterstitialDismissed(ad: Ad) {
                        // Interstitial dismissed callback
                        Log.e(TAG, "Interstitial ad dismissed.")
                        showAdWithDelay()
                    }

                    // No retry is scheduled on error, so a failed load means this activity shows
                    // no interstitial at all.
                    override fun onError(ad: Ad, adError: AdError) {
                        // Ad error callback
                        Log.e(TAG, "Interstitial ad failed to load: " + adError.errorMessage)
                    }

                    // The ad is shown the moment it loads, covering the message grid without
                    // waiting for any user action.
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
                }).build())

    }


    /**
     * Destroying the ad and removing mR before super.onDestroy stops a delayed show from touching
     * a finished activity; the null check covers teardown before onCreate created the ad.
     */
    override fun onDestroy() {
        if (this.interstitialAd != null)
            this.interstitialAd!!.destroy()
        handler.removeCallbacks(mR)
        super.onDestroy()
    }

    /**
     * Schedules another attempt to show the interstitial after a 30 second delay.
     */
    private fun showAdWithDelay() {

        // 30000 ms is 30 seconds; posting the same runnable again adds another pending run rather
        // than replacing the first.
        handler.postDelayed(mR, 30000)

    }

    /**
     * Shows the copy toast immediately, then copies and opens the share chooser. Both steps are
     * posted with the same 100 ms delay to the main looper, and messages due at the same time run
     * in posting order. So the clipboard write at about t=100 ms finishes before the chooser is
     * launched. The position argument is supplied by the adapter alongside the text.
     */
    override fun onButtonClickListner(position: Int, value: String) {

        Toast.makeText(this,R.string.smscopi,Toast.LENGTH_SHORT).show()
        Handler().postDelayed({
            val myClipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clip is plain text whose description label is "label"; value is stored exactly
            // as shown in the grid, newlines included.
            myClipboard.primaryClip = ClipData.newPlainText("label",value)

        },100)
        Handler().postDelayed({
            val intent = Intent()
            // ACTION_SEND with type text/plain and EXTRA_TEXT is the standard plain-text share,
            // and wrapping it in createChooser makes Android list every app that accepts it under
            // the title "Share Via".
            intent.action = Intent.ACTION_SEND
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT,value)
            startActivity(Intent.createChooser(intent,"Share Via"))
        },100)

    }

    /**
     * Only the up arrow is handled, and it simply finishes the activity, returning to whatever
     * screen is below it on the back stack; every other item falls through to the default
     * handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
    /**
     * Returning true lets the menu be displayed, but nothing is inflated here, so this activity
     * contributes no menu items of its own.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        return true
    }


}
