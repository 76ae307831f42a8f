/*
 * Activity that lists Bengali new year SMS texts in a grid, copies a tapped text to the clipboard
 * and opens a share chooser with it, and runs a Facebook Audience Network interstitial. onCreate
 * sets the theme from SharedPref, fills dataItems, binds a Smsshare adapter to the GridView and
 * registers itself as that adapter's button listener, so taps come back through
 * onButtonClickListner. The interstitial is requested once in onCreate and shown as soon as it
 * loads. Each dismissal posts mR on the shared handler 30 seconds later to show it again.
 * onDestroy destroys the ad and removes any pending mR.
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
 * Implementing Smsshare.customButtonListener lets the adapter hand each row's button tap, with its
 * position and text, back to this activity.
 */
class Btnpage5 : AppCompatActivity(), Smsshare.customButtonListener {
    private val TAG = "Btnpage5"

    private var adapter: Smsshare? = null
    private var sharedpref: SharedPref? = null

    private var interstitialAd: InterstitialAd? = null


    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity. Keeping
     * one instance lets onDestroy cancel the mR posts queued by showAdWithDelay.
     */
    internal var handler: Handler = Handler()


    // Shows the interstitial again if one is loaded and still valid
    internal var mR: Runnable = Runnable {
        // If any check fails, nothing reposts mR, so the repeat cycle stops until another
        // dismissal schedules it.
        if (interstitialAd != null && interstitialAd!!.isAdLoaded && !interstitialAd!!.isAdInvalidated) {
            interstitialAd!!.show()
        }

    }

    /**
     * This is the backing list handed to the adapter. It is filled once in onCreate and not
     * changed afterwards.
     */
    private val dataItems = ArrayList<String>()
    private var listView: GridView? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //DARK MODE CHECKING STARTS
        sharedpref = SharedPref(this)
        // setTheme has to run before setContentView inflates the layout, or the chosen theme would
        // not style these views.
        if (sharedpref!!.loadNightModeState() == true) {
            setTheme(R.style.darktheme)
        } else
            setTheme(R.style.AppTheme)
        //DARK MODE CHECKING ENDS
        setContentView(R.layout.activity_btnpagee)

        // The non-null assertion throws if the active theme supplies no action bar, so both
        // darktheme and AppTheme must provide one.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.title = "শুভ নববর্ষ শুভেচ্ছা SMS-1"

        val messages = arrayOf(
                "পান্তা ইলিশ আর ভর্তা ভাজি বাঙ্গালির প্রান,\nনতুন বছরে সবাই গাইবে বৈশাখের গান ।\nএসো হে বৈশাখ এসো এসো । শুভ নববর্ষ !!",
                "নতুন সূর্য, নতুন প্রাণ। \nনতুন সুর, নতুন গান। \nনতুন ঊষা, নতুন আলো। \nনতুন বছর কাটুক ভাল। \nকাটুক বিষাদ, আসুক হর্ষ। \nশুভ হোক নববর্ষ। \nসবাইকে নববর্ষের শুভেচ্ছা।",
                "নববর্ষে নবরূপ রাঙিয়ে দিক প্রতিটি মুহূর্ত,\nসুন্দর সমৃদ্ধ হোক আগামীর দিনগুলো,\nশুভ নববর্ষ !!",
                "পাখির ডানায় লিখে দিলাম নববর্ষের নাম।\nবন্ধু তুমি উড়ে দেখ পাবে সুখের ঘ্রান।\nপুরনো সব কষ্ট করে ফেল নষ্ট।\nনয়া বছরের নতুন যাত্রা হয় যেন সুখ আর সমৃদ্ধিময়.\nএই কামনায় তোমাই জানাই - \nশুভ নববর্ষ !!",
                "উদীত রবির ১ম আলো দূর করবে সকল কালো। \nমেটবে মন আনন্দ ধারায় সবাই হবে বাধন হারা। \nদিনটি হক তোমার তরে মন \nভরে উঠুক খুশির ঝরে। \nশুভ নববর্ষ !!",
                "বসন্তের আগমনে কোকিলের সুর ! \nগ্রিস্মের আগমনে রোদেলা দুপুর ! \nবর্ষার আগমনে সাদা কাঁশফুল ! \nতাই তোমায় উইস করতে মন হল বেকুল ! \nশুভ নববর্ষ !!","তোরাই আমার বন্ধু যে, \nতোরাই আমার Dear,\nতাইতো আমি ভালোবেসে ,\nবলছি শুভ নববর্ষ Yar !. \nbye বলে শেষ করছি পুরোনো বছরের আশা,\nনতুন বছরের নতুন সাজে জানাচ্ছি ভালোবাসা !!","পুরানো সব স্মৃতি করে ফেল ইতি, \nপুরানো সব কষ্ট করে ফেল নষ্ট, \nপুরানো সব বেদনা আর মনে রেখ না, \nপুরোনের হয়েছে মরন নতুন করে কর বরণ, \nসব কিছু মুছে ফেল মন থেকে, \nতাকাও নব সুর্যের দিকে। \nসূর্যটা হাসে, তোমায় ভালবাসে। \nতাই তোমাকে আমি জানাই \nনতুন বছরের শুভেচছা। শুভ নববর্ষ !!","দিন যদি চলে যায় দিগন্তের শেষে ,\nরাত যদি চলে যায় তারার দেশে,\nভেব না বন্ধু আমি থাকব,\nচিরকাল তোমাদেরপাশে। !!!\nশুভ নববর্ষ !!","ঢাক ঢোল মাদলের তালে রং, \nবেরঙের মনের দেয়ালে বাঙালি ,\nসংস্কৃতি উজ্জীবিত থাক যুগে যুগে ,\nশুভ নববর্ষ !!","মুছে যাক সকল কলুষতা \nশান্তির বার্তা নিল খামে পাঠালাম \nসুদিনের সুবাতাস তোমায় দিলাম \nশুভ নববর্ষ এর শুভেচ্ছা !!\nহ্যাপি শুভ নববর্ষ !!"," রাঙা আবির মেখে নয়নে নয়নে\nমনের কথা সে বলছে,\nনতুন সাজে সবার ঘরে বৈশাখ এসেছে।\nরং মেখে ললনা, হালে দুলে চলনা।\nএমন দিনে কেউ করোনা ছলনা।\nহ্যাপি পহেলা বৈশাখ !!","নতুন সকাল , নতুন দিন ,\nনতুন করে শুরু ।\nযা হয় না যেন শেষ,\nনববর্ষের শুভেচ্ছার সাথে,\nপাঠালাম তোমায় এই SMS !!\nশুভ নববর্ষ !!","আবার আসলো বৈশাখ মাস ,\nচৈতের অসবানে !\n\nনববর্ষের নতুন হাওয়া,\nউষ্ণতা দিল প্রানে ।\n\nমনের যত গ্লানি ভুলে,\nজীবন গড় নতুন ভাবে ।\n\nনিত্য নতুন কল্পনা দেখো,\nনববর্ষের টানে ।\nশুভ নববর্ষ !!","৩জন লোক তোমার ফোন নাম্বার চাইছে!\nআমি দিইনি!\nতবে তোমার বাড়ির ঠিকানা দিয়েছি!\nতারা এই নববর্ষে তোমার বাড়ি আসবে!\nতারা তিনজন হলোঃ সুখ-শান্তি-সমৃদ্ধি !!!\nঅগ্রিম শুভ নববর্ষ বন্ধু!! ","হাসি দুঃখ গ্লানি. ছিল আছে থাকবে,\nনতুন বছরের শুভদিন,\nআসবে কাছে ডাকবে,\nঐসব গ্লানি ভূলে গিয়ে,\nনাও মনে ঐ ডাক,\nজানাই হে প্রিয় সকলকে,\nশুভ নববর্ষ !!","নিশি অবশান প্রায় , ঐ পুরাতন বর্ষ হয় গত ।\nআমি আজি ধূলিতলে , জীর্ন জীবন করিলাম নত ।\nবন্ধু হও শত্রু হও যেখানে যে রত,\nখমা কর আজিকের মত।\nপুরাতন বছর সাথে -পুরাতন অপরাধ যত ।\nহর্দম হৈ হৈ, বৈ এল ঐ,\nকলার পাতায় ইলিশ পান্তা ,\nঈসান কোনে মেঘের বার্তা ।\nশুভ নববর্ষ !!","পাখির ডানায় লিখে দিলাম নববর্ষের নাম \nবন্ধু তোমরা উড়ে দেখো পাবে সুখের ঘ্রান l \nপুরোনো সব কষ্ট করে ফেলো নষ্ট! \nনতুন বছরের নতুন যাত্রা হয় যেনো \nসুখ আর বিনোদনময়! \nএই কামনায় তোমাদের জানাই-\nশুভ নববর্ষ !!","আবার এসেছে ফিরে, বাঙালির ঘরে, \nনবরুপে পহেলা বৈশাখ…\nআজ শুধুই ভালবাসার উজানে, \nবাঙালির বর্ষবরণ নানা আয়োজনে,\nরমনীরা আজ সেজেছে নতুন সাজে, \nপায়ের নূপুর ঘুঙ্গুর বাজে।\nনাচবে দুলেদুলে দেখবো প্রানখুলে, \nপ্রিয়ার ভালবাসা জমা থাক।\nআবার এসেছে ফিরে, বাঙালির ঘরে, \nনতুন সাজে পহেলা বৈশাখ।\nশুভ নববর্ষ !!","ভুল কে আজ দাও ছুটি,\nবিবাদ কে আজ দাও বিদায়।\nমনকে আজ শুদ্ধ কর, \nশত্রুকে আজবন্ধু কর।\nএই সময় এই ক্ষন পাবে তুমি কতক্ষন\nআসো তবে হাত মিলাই ,\nমনের সাথে মন মিলাই, \nভালবাসায় ধন্য হোক জীবন, \nশুভ হোক তোমার আমার শুভ নববর্ষ !!","১২ মাসে তের পার্বণ এবার এলো বলে, \nবাঙ্গালির ১টি বছর বয়ে গেলো চলে!!! \nনতুন বছর আসুক শুধু আনন্দের স্পর্শ,, \nআমার তরফ থেকে আমার \nসকল বন্ধুদের জানাই \n****শুভ নববর্ষ !!****","ফুল ফুটেছে বনে বনে,\nভাবছি তোমায় মনে মনে,\nবলছি তোমায় কানে কানে,\nশুভ নববর্ষ !!","মনে আসুক বসন্ত, \nসুখ হোকঅনন্ত! \nকল্পনা হোক জীবন্ত,\nআর নতুন বছরের আনন্দ হোক অফুরন্ত\nশুভ নববর্ষ !!"," চৈত্রের রাত্রি শেষে, \nসূর্য আসে নতুন বেশে, \nসেইসূর্যের রঙ্গিন আলো, \nমুছে দিক তোমার \nজীবনের সকল কালো !!\nশুভ নববর্ষ !!"
        )

        // Grid positions follow the order of messages, so reordering messages reorders the grid.
        this.dataItems.addAll(messages)

        // The grid view is kept in a field named listView. Its cells come from the Smsshare
        // adapter.
        listView = this.findViewById(R.id.btnonee)
        adapter = Smsshare(this@Btnpage5, this.dataItems)
        // Without this registration the adapter's buttons would have no receiver, and tapping them
        // would neither copy nor share.
        adapter!!.setCustomButtonListner(this@Btnpage5)
        listView!!.adapter = adapter

        // The placement id comes from the string resource facebook_intertial.
        interstitialAd = InterstitialAd(this, getString(R.string.facebook_intertial))

        val listener = object : InterstitialAdListener {
            override fun onInterstitialDisplayed(ad: Ad) {
                // Interstitial ad displayed callback
                Log.e(TAG, "Interstitial ad displayed.")
            }

            override fun onInterstitialDismissed(ad: Ad) {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.")
                // Every dismissal queues another show 30 seconds later. While the activity lives,
                // the ad therefore returns 30 seconds after each close.
                showAdWithDelay()
            }

            // A load failure is only logged. No retry is made, so no interstitial appears on this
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

        // Request an ad
        interstitialAd!!.loadAd(
                interstitialAd!!.buildLoadAdConfig()
                        .withAdListener(listener)
                        .build())


    }

    private fun showAdWithDelay() {
        // 30000L is milliseconds, so the delay is 30 seconds. Each dismissal adds one more post of
        // the same mR runnable.
        handler.postDelayed(mR, 30000L)
    }

    override fun onDestroy() {
        if (interstitialAd != null) {
            // The ad is destroyed before removeCallbacks runs. mR's isAdInvalidated check is what
            // would skip a destroyed ad.
            interstitialAd!!.destroy()
        }
        // removeCallbacks drops every queued instance of mR, so no show fires after the activity
        // is gone.
        handler.removeCallbacks(mR)
        super.onDestroy()
    }

    /**
     * position is not used. value is the message text the adapter passed for the tapped cell.
     */
    override fun onButtonClickListner(position: Int, value: String) {

        // The toast appears right away, about 100 ms before the clipboard is actually written.
        Toast.makeText(this@Btnpage5, R.string.smscopi, Toast.LENGTH_SHORT).show()


        // Both posts use a new main-thread Handler with the same 100 ms delay. Messages due at
        // equal or later times run in posting order, so the clipboard write runs before the
        // chooser opens.
        Handler().postDelayed({
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The text is wrapped in a plain-text clip with the description label "label" and set
            // as the primary clip.
            val clip = ClipData.newPlainText("label", value)
            clipboard.setPrimaryClip(clip)
        }, 100)


        Handler().postDelayed({
            // ACTION_SEND with type text/plain and EXTRA_TEXT is wrapped in createChooser titled
            // "Share Via". The user therefore picks the target app each time instead of a saved
            // default.
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, value)

            startActivity(Intent.createChooser(intent, "Share Via"))
        }, 100)

    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            // android.R.id.home is the up arrow enabled in onCreate. Handling it with finish()
            // closes this screen instead of navigating to a declared parent.
            android.R.id.home -> {
                finish()
                return true
            }
        }

        // Any other item falls through to the default handling.
        return super.onOptionsItemSelected(item)
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        // No menu items are inflated here. Returning true only allows the options menu to be
        // displayed, and it has no entries.
        return true
    }
}
