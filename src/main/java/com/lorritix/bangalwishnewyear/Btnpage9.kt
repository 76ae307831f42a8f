/*
 * Shows a fixed list of greeting texts in a grid, using a light or dark theme based on a stored
 * preference, and lets the user copy and share any one of them. onCreate loads the texts into
 * dataItems, hands them to a Smsshare adapter and registers this activity as that adapter's button
 * listener, so a tap comes back through onButtonClickListner with the chosen text. The same
 * onCreate starts loading an interstitial ad whose listener shows it as soon as it loads. Each
 * time the ad is dismissed, mR is scheduled on handler to show it again 30 seconds later.
 * onDestroy releases the ad and cancels any pending mR.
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

import java.util.ArrayList

class Btnpage9 : AppCompatActivity() , Smsshare.customButtonListener{
    private lateinit var sharedpref : SharedPref
    private lateinit var adapter: Smsshare
    private val TAG = "Btnpage9"
    private var listView: GridView? = null

    /**
     * Backing list for the adapter, filled once in onCreate, so the grid order matches the order
     * of the messages array.
     */
    private val dataItems: ArrayList<String> = ArrayList()
    /**
     * Null until onCreate creates it; mR still checks for null because it runs later from handler.
     */
    private var interstitialAd: InterstitialAd? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedpref = SharedPref(this)
        // setTheme must run before setContentView so the inflated views take the chosen theme;
        // comparing with == true means any other result, including false, selects AppTheme.
        if (sharedpref.loadNightModeState() == true){
            setTheme(R.style.darktheme)}
        else{
            setTheme(R.style.AppTheme)
        }
        setContentView(R.layout.activity_btnpagei)
        // The !! throws if the current theme provides no action bar; the up arrow enabled here
        // reaches onOptionsItemSelected as android.R.id.home.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.title = "পূজার শুভেচ্ছা Wish SMS-1"
        val messages = arrayOf("হিমের পরশ লাগে প্রাণে\nশারদিয়ার আগমনে\nআগমনীর খবর পেয়ে\nবনের পাখি উঠলো গেয়ে\nশিশিরভেজা নতুন ভোরে\nমা আসছেন আলো করে\nশারদীয় শুভেচ্ছা - ২০২০"
            ,"সবাইকে জানাই মহাসপ্তমীর \nপ্রীতি ও শুভেচ্ছা\nনিরাপদে কাটুক তোমার পুজো !\nহ্যাপি পূজা - ২০২০!!"
            ,"সব কাজ ভুলে আপামোর বাঙালিন .\nআর কদিন পরেই মেতে উঠবে .\nবাঙালির সর্বসেরা উত্সব দুর্গাপুজোর উত্সবে.\nতাই সবাইকে জানাই আগাম শারদীয় শুভেচ্ছা.\nহ্যাপি পূজা - ২০২০!!"
            ,"সকল বাঙালি মননকে \nজানাই দুর্গাপূজার শুভেচ্ছা !!\nহ্যাপি পূজা - ২০২০!!"
            ,"সকালে উঠে থেকেই মনে অনুভব -\nকরছি একটা চাপা আনন্দ.\nআনন্দ শরতের,\nআনন্দ শিউলি ফুলের,\nআনন্দ আগমনীর শুভ মহালয়া !!\nহ্যাপি পূজা - ২০২০!!"
            ,"ষষ্ঠীতে মায়ের বোধন\nখুশিতে মাতল সর্বজন।।\nসপ্তমীর ঢাকের বাজনা\nঘরেতে আর মন রয়না।।\nঅষ্টমীর অঞ্জলি আর সন্ধিপূজা\nসারাদিন দারুন মজা।।\nনবমীর সারা রাত\nকথায় কথায় ভরে থাক।।\nদশমীতে পূজোর শেষ\nসিঁদুর খেলায় বিষাদ রেশ।।\nশুভ বিজয়া \nহ্যাপি পূজা - ২০২০!!"
            ,"ষষ্ঠীতে থাক নতুন চাওয়া,\nসপ্তমী হোক শিশির ধোয়া,\nঅঞ্জলি দাও অষ্টমীতে,\nআড্ডা জমুক নবমীতে,\nদশমীতে হোক মিষ্টি মুখ,\nপুজ এবার তোমার খুব ভালো কাটুক।\nহ্যাপি পূজা - ২০২০!!"
            ,"ষষ্ঠী তে থাক নতুন ছোয়া,\nসপ্তমী হোক শিশির ধোওয়া,\nঅঞ্জলি দাও অষ্টমীতে,\nআড্ডা জমুক নবমীতে,\nদশমীতে হোক মিষ্টি মুখ,\nপুজো তোমার খুব জমুক,\nশারদীয় শুভেচ্ছা !!!\nহ্যাপি পূজা - ২০২০!!"
            ,"শরতের মেঘে ভাসলো ভেলা,\nকাশ ফুলেতে লাগলো দোলা।\nঢাকের ওপর পড়ল কাঠি,\nপুজো কাটুক ফাটাফাটি।\nশুভ মহালয়া !!\nহ্যাপি পূজা - ২০২০!!"
            ,"শরত সকাল, হিমের হাওয়া,\nআনমনে তাই হারিয়ে যাওয়া,\nকাশফুল আর ঢাকের তালে,\nশিউলি নাচে ডালে ডালে,\nমা এসেছে বছর ঘুরে,\nপুজোর হাওয়া জগত জুড়ে.\nদুর্গাপুজোর শুভেচ্ছা সবাইকে !!\nহ্যাপি পূজা - ২০২০!!"
            ,"শরত মেঘে ভাসলো ভেলা-\nকাশ্ফুলেতে লাগলো দোলা-\nঢাকের উপর পড়ুক কাঠি-\nপুজো কাটুক ফাটাফাটি-\nশুভ শারদিয়া সবাইকে !!\nহ্যাপি পূজা - ২০২০!!"
            ,"শরত আকাশ,রোদের ঝিলিক,\nশিউলিফুলের গন্ধ ।\nমা আসছে ঘরে আবার,\nদরজা কেন বন্ধ ।\nআসছে পুজো, তাই তো আবার,\nবাজনা বাজায় ঢাকি ।\nপুজো আসতে আর যে মাত্র,\nকয়েকটা দিন বাকি ।\nআগমনীর শুভেচ্ছা - হ্যাপি পূজা - ২০২০!!"
            ,"শুভ মহাষষ্ঠী  \nমা মঙ্গলময়ীর আশীর্বাদে আপনাদের-\nজীবনে সুখ ও শান্তি আসুক।\nআপনাদের জানাই শারদীয়ার শুভেচ্ছা !!\nহ্যাপি পূজা - ২০২০!!\n"
            ,"শুভ মহালয়ার প্রীতি ও শুভেচ্ছা\nআমার সকল বন্ধু - বড় ভাইদের !!\nহ্যাপি পূজা - ২০২০!!"
            ,"শিউলি ফুলের গন্ধ, ,\nতুলোর মতো মেঘ আর কাশের বন, ,\nঢাকের বাজনা জানান দিচ্ছে মা এর আগমন,,\nশুভ মহালয়া,,\nহ্যাপি পূজা - ২০২০!!"
            ,"শিউলি ফুলের গন্ধ নিয়ে হালয়ার ভোরে\n১টি বছর পার করে পুজো এলো ঘুরে\nহোক না আকাশ মেঘে ঢাকা\nপড়ুক বৃষ্টি ঝিরি ঝিরি.\nকাশের বন দিছে জানান,\nমা আসছেন শিগগিরি.\nহ্যাপি পূজা - ২০২০!!\n"
            ,"শারদ সম্ভাষণে তোমায় \nজানাই শারদীয় শুভেচ্ছা.\nহ্যাপি পূজা - ২০২০!!"
            ,"শক্তি, ভালবাসা এবং মাতৃত্বের প্রতীক মা দূর্গা.\nবাঙালির জগজ্জননী মা দূর্গা আবার আজ ধরাধামে.\nশুভ শারদিয়া.\nহ্যাপি পূজা - ২০২০!!"
            ,"শক্তি দিও, জ্ঞান দিও, সাহস দিও মা-গো\nআঁধার ভুবন করতে আলো জাগো তুমি জাগো..\nশুভ মহালয়া..\nহ্যাপি পূজা - ২০২০!!"
            ,"লাল ওড়নায় সাজানো মায়ের দরবার,\nহৃদয়ে জাগে খুশি,খুশিতে ভরে ওঠে সারা সংসার.\nছোট ছোট পায়ে মা আসুক তোমার দরজায়,\nশুভ নবরাত্রি জানাই তোমায় এই শুভেচ্ছায়.\nহ্যাপি পূজা - ২০২০!!"
            ,"মহালয়ার এই পুন্য তিথিতে \nআনন্দমুখর হয়ে উঠুক আমাদের দিন গুলি, \nউৎসবে মেতে উঠি আমরা সকলে। \nআজ দেবিপক্ষের সূচনা, \nআসুন আমরা সবাই মিলে করি \nআনন্দময় জীবনের রচনা।\nশুভ মহালয়া, শুভ সকাল।।\nহ্যাপি পূজা - ২০২০!!"
            ,"মনটা আজ ভীষণ ভারী, \nমা দিয়েছেন কৈলাস পাড়ি, \nসব আনন্দের রেশ টেনে, \nপূজার বাজনা গেছে থেমে, \nসবার কুশল কামনা করে, \nআনন্দ থাকুক সবার ঘরে.\nশুভ বিজয়া দশমী.\nহ্যাপি পূজা - ২০২০!!"
            ,"মা দুর্গার অরাধনার আনন্দোত্সব \nআপনার হৃদয় খুশির প্লাবনে ভরে তুলুক.\nআপনার লাইফে আসুক সুখ ও সমৃদ্ধি.\nশারদিয়ার শুভেচ্ছা,,\nহ্যাপি পূজা - ২০২০"
            ,"মা দূর্গা তোমার এবং তোমার -\nপরিবারের মঙ্গল করুন...\nএবারের পুজো হয়ে উঠুক-\nতোমার জীবনের শ্রেষ্ঠ দুর্গাপুজো.\nদুর্গাপুজোর অনেক অনেক শুভেচ্ছা সকলকে.\nহ্যাপি পূজা - ২০২০!!"
            ,"মা যে এবার যাওয়ার সাজে, \nবিসর্জনের ঘন্টা বাজে,\nবলুক সবাই মুখর রবে, \nআসছে বছর আবার হবে.\nশুভ বিজয়ার প্রীতি ও শুভেচ্ছা\nহ্যাপি পূজা - ২০২০!!")
        // addAll appends the texts in array order, and this runs once per onCreate.
        dataItems.addAll(messages)
        listView = findViewById(R.id.btnonei)
        adapter = Smsshare(this@Btnpage9, dataItems)
        // After this call the adapter can report button taps to onButtonClickListner below.
        adapter.setCustomButtonListner(this)
        listView!!.adapter = adapter
        // The placement ID is read from a string resource; loading does not start until loadAd
        // further down.
        interstitialAd = InterstitialAd(this, getString(R.string.facebook_intertial))
        // Create listeners for the Interstitial Ad
        val interstitialAdListener: InterstitialAdListener = object : InterstitialAdListener {
            override fun onInterstitialDisplayed(ad: Ad) {
                // Interstitial ad displayed callback
                Log.e(TAG, "Interstitial ad displayed.")
            }

            override fun onInterstitialDismissed(ad: Ad) {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.")
                // Dismissal is the only place that schedules a repeat, so each dismissal leads to
                // at most one further attempt, 30 seconds later.
                showAdWithDelay()
            }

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

        // The listener is attached through the load config; without it none of the callbacks above
        // would run, including the show on load and the reschedule on dismissal.
        interstitialAd!!.loadAd(
            interstitialAd!!.buildLoadAdConfig()
                .withAdListener(interstitialAdListener)
                .build()
        )
    }
    /**
     * A Handler built with no arguments uses the looper of the thread that constructs the
     * activity, which is the main thread, so mR runs on the UI thread.
     */
    internal var handler = Handler()
    internal var mR: Runnable = object : Runnable {
        override fun run() {
            // Shows the ad only when it is loaded and still valid. Otherwise this run does
            // nothing, and because only a dismissal reschedules mR, the repeat cycle stops there.
            if (interstitialAd != null && interstitialAd!!.isAdLoaded && !interstitialAd!!.isAdInvalidated) {
                interstitialAd!!.show()
            }
        }
    }
    private fun showAdWithDelay() {
        // Show the interstitial again 30 seconds after it was dismissed
        handler.postDelayed(mR, 30000)
    }

    override fun onDestroy() {
        if (interstitialAd != null) {
            interstitialAd!!.destroy()
        }
        // Removing mR keeps a pending delayed show from firing after the activity has been
        // destroyed.
        handler.removeCallbacks(mR)
        super.onDestroy()
    }

    override fun onButtonClickListner(position: Int, value: String?) {
        // The toast appears at once. The two runnables below both go to the main looper with the
        // same 100 ms delay, so the copy to the clipboard runs before the share chooser opens.
        Toast.makeText(this, R.string.smscopi, Toast.LENGTH_SHORT).show()
        Handler().postDelayed(Runnable {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // "label" is only the clip's description; value is passed through unchanged, including
            // when it is null.
            val clip = ClipData.newPlainText("label", value)
            clipboard.setPrimaryClip(clip)
        }, 100)
        Handler().postDelayed(Runnable {
            // ACTION_SEND with type text/plain lets any app that accepts plain text receive the
            // same string through EXTRA_TEXT.
            val shareIntent = Intent()
            shareIntent.action =
                Intent.ACTION_SEND
            shareIntent.type =
                "text/plain"
            shareIntent.putExtra(
                Intent.EXTRA_TEXT,
                value
            )
            // Wrapping the intent in a chooser makes the system show the app picker on every
            // share, even when a default app has been set.
            startActivity(Intent.createChooser(shareIntent, "Share Via"))

        }, 100)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow closes this screen with finish() instead of navigating to a parent
            // activity.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returning true without adding any items leaves the options menu empty, so the action bar
        // shows only the up arrow.
        return true
    }
}
