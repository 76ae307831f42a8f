/*
 * Shows a fixed list of Bengali text messages in a grid, where a button on each item copies that
 * message to the clipboard and opens the system share chooser. onCreate picks a dark or normal
 * theme from SharedPref, fills dataItems and hands it to a Smsshare adapter, which calls back into
 * onButtonClickListner. onCreate also starts loading a Facebook interstitial. The listener shows
 * the ad as soon as it loads, and each dismissal schedules mR on handler to try again 30 seconds
 * later. onDestroy releases the ad and cancels any pending mR.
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
import com.facebook.ads.InterstitialAdListener

class Btnpage17 : AppCompatActivity(), Smsshare.customButtonListener {
    private lateinit var adapter: Smsshare
    private val TAG = "Btnpage17"
    private var listView: GridView? = null
    private var sharedpref: SharedPref? = null
    private var interstitialAd: com.facebook.ads.InterstitialAd? = null
    /**
     * Built with the no-argument constructor while the activity is created, so it posts to the
     * main thread's looper. mR is queued on it in showAdWithDelay and removed from it in
     * onDestroy.
     */
    internal var handler: Handler = Handler()
    // Shows the interstitial again once it is loaded and still valid
    internal var mR: Runnable = Runnable {
        if (interstitialAd != null && interstitialAd!!.isAdLoaded && !interstitialAd!!.isAdInvalidated) {
            interstitialAd!!.show()
        }
    }
    /**
     * Filled once in onCreate before it is passed to the adapter, so the grid has its full
     * contents on first layout.
     */
    private val dataItems = ArrayList<String>();
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedpref = SharedPref(this)
        // The theme is chosen before setContentView so the inflated layout picks up its colours.
        // Any result other than true falls back to AppTheme.
        if (sharedpref!!.loadNightModeState() == true) {
            setTheme(R.style.darktheme)
        } else {
            setTheme(R.style.AppTheme) // your normal theme
        }
        setContentView(R.layout.btnpageq)
        // Each !! throws if the chosen theme provides no action bar. The up arrow enabled here is
        // handled in onOptionsItemSelected.
        getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true)
        getSupportActionBar()!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setTitle("ঈদের ফানি হাসির SMS");

        val messages = arrayOf(
            "লবন খেলে চর্বি বাড়ে \n-শসা ‌‌খেলে চর্বি কমে\nআর বাঙালি লবন দিয়েই শসা খায়।",
            "আমেরিকা রকেট \nদিয়ে চাঁদে যায়\nবাংলাদেশ রকেট \nদিয়ে টাকা পাঠায়!",
            "-মেয়েটি টানা ৩ঘন্টা মেকআপ \nকরার পর স্ট্যাটাস দিলো !\n-মনের সৌন্দর্যই আসল সৌন্দর্য!",
            "আগে ভাবতাম \nমানুষ পরিক্ষায় ফেইল কেমনে করে \nআর এখন ভাবি \nমানুষ পরিক্ষায় পাস ক্যামনে করে ।",
            "মায়ের টাকা হারিয়েছে\nমা চাকা না খুঁজে\nআমাকে \nখুঁজছে।",
            "HSC পরিক্ষার্থীরা\nএখন মশা মরতেও ভয় পায়\n- যদি অভিশাপ দিয়ে দেয় !",
            "মন ভাঙ্গা মানুষদের\nএকটা লক্ষণ আছে\n-খেয়াল করে দেখবেন এরা হাসে বেশি",
            " ১ ঘন্টার বাস\nজার্নিতে ৩ বার বমি\n- আবার \"Bio\" দেয় I\nlove Travelling",
            "Bye বলার পরেও\nমোবাইলের দিকে তাকিয়ে\n- Reply পাওয়ার আশা করাটাই হয়তো ভালোবাসা",
            "ভাগ্য করে একটা Mood পেয়েছি\n- কখন On হয় আর কখন Off হয়\nনিজেই বুঝতে পারি না",
            "রুমের মধ্যে ডান্স\nবাথরুমে Singer\nআয়নায় মডেল \n- হ্যাঁ এটাই আমি",
            "কারো সাথে ভিডিও\nকল এ কথা বলার সময়\n-তাকে না দেখে নিজেকেই বেশি দেখি",
            "কেউ আমারে একটু\nথাব্রাইয়া পড়তে বসা\n-সামনে পরিক্ষা",
            "আপনি কি জানেন\n-বকবক করা মেয়েগুলো\nখুব তারাতারি মারা যায়",
            "আমি জেদি!\nআমি রাগী!\nআমি বাজে!\nআমি বদমেজাজি!\n- তবে আমি বেঈমান নয়",
            "আমি কারো সাথে বেশি কথা বলি না\n- আর যার সাথে বলি\nওরে পাগল কইরা ছাইড়া দেই",
            "কাউকে কাঁদানোর আগে\nএকটা কথা মাথায় রাখবেন\n-চোখের জল অভিশাপ দেয়",
            "আমি ঘুমের প্রেমে পড়েছি\n- কিন্তু বাড়ি থেকে\nকেউ মেনে নিচ্ছে না",
            "তুমি প্রেম করে বিয়ে করবা\nআমি বিয়ে করে প্রেম করবো\n- We are not Same bro",
            "আমার হবু বরের সাথে আমার কত্তো মিল\n- সেও আমাকে চিনেনা\nআর আমিও ওকে চিনিনা",
            "আমি যার সাথে রাগ করি\n- সে উল্টা রাগ করে\nআমার সাথে কথা বলে না",
            "শিক্ষা জাতির মেরুদণ্ড\nপরীক্ষা জাতির কারাদণ্ড \n-রেজাল্ট জাতির মৃত্যুদণ্ড",
            "হঠাৎ কানে আওয়াজ ভেসে আসলো \n৭০০ টাকায় সারা জীবন বসে খান \nদৌড়ে গিয়ে দেখি \nচেয়ার বিক্রি করছে\nকেমনটা লাগে !",
            "শয়তান এখন আর \nশয়তানি করে না !!!\nবসে বসে মানুষের \nশয়তানি দেখে!!",
            "বড়লোকদের কতো আজব আজব শখ.. \nদেশে থাকলে চাইনিজ খায় আর \nচায়না গেলে দেশি খাবার খুজে..",
            "জীবনে কারো প্রেমে না \nপড়াই ভালো কারন \n১টা মানুষের হাসি খুশি \nজীবনটা নষ্ট করে দেয় \nএই প্রেম !",
            "বিয়ের আগে যদি গায়েহলুদ এর\nঅনুষ্টান না হইয়া\nগায়ে মরিচের অনুষ্টার হইতো\nতাইলে বিয়ার স্বাদ মিট্টা যাইতো ।\nকি বলেন আপনারা",
            "আপনি যার জন্য বিড়ি খাচ্ছেন\nসে হয়তো অন্য কারো জন্য\nতেঁতুলের আচার খাচ্ছে",
            "আগে যদি জানতাম রে বন্ধু \nতুমি হইবা পর..\nউস্টা দিয়া কইতাম রে বন্ধু\nদূরে গিয়া মর!!",
            "নাইমা ভাবী \nরমজান ভাইয়ের \nফ্রেন্ড রিকুয়েস্ট এ্যাকসেপ্ট করায়\nআনন্দ মিছিল !",
            "শালা আজ পর্যন্ত ১টা জিনিস\nবুঝে উঠতে পারিনি \nযে ঘড়ি আবিস্কার করেছিল \nতাকে টাইমটা কে বলেছিল",
            "ঘুমিয়ে পড়ুন \nমশা ছাড়া তো আপনাকে \nচুমু দেওয়ার মত কেউ নেই !"
        )
        dataItems.addAll(messages)
        listView = findViewById<GridView>(R.id.btnoneq)
        adapter = Smsshare(this, dataItems)
        // Registers this activity as the button listener, so taps on an item's button arrive in
        // onButtonClickListner with that item's text.
        adapter.setCustomButtonListner(this)
        listView!!.setAdapter(adapter)

        // The placement ID comes from the facebook_intertial string resource.
        interstitialAd = com.facebook.ads.InterstitialAd(
            this,
            getString(R.string.facebook_intertial)
        )
        // Set listeners for the Interstitial Ad
        val interstitialAdListener = object : InterstitialAdListener {
            override fun onInterstitialDisplayed(ad: Ad) {
                Log.e(TAG, "Interstitial ad displayed.")
            }

            override fun onInterstitialDismissed(ad: Ad) {
                Log.e(TAG, "Interstitial ad dismissed.")
                // Every dismissal queues another attempt 30 s later, so the ad can come back again
                // and again while the activity is alive.
                showAdWithDelay()
            }

            // A failure is only logged and nothing here reloads the ad. mR's isAdLoaded check
            // keeps a failed ad from being shown.
            override fun onError(ad: Ad, adError: AdError) {
                Log.e(TAG, "Interstitial ad failed to load: " + adError.errorMessage)
            }

            override fun onAdLoaded(ad: Ad) {
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!")
                // Shows the ad right away, so the first interstitial appears as soon as loading
                // finishes, with no action from the user.
                interstitialAd!!.show()
            }

            override fun onAdClicked(ad: Ad) {
                Log.d(TAG, "Interstitial ad clicked!")
            }

            override fun onLoggingImpression(ad: Ad) {
                Log.d(TAG, "Interstitial ad impression logged!")
            }
        }
        interstitialAd!!.loadAd(
            interstitialAd!!.buildLoadAdConfig().withAdListener(interstitialAdListener)
                .build()
        )
    }

    private fun showAdWithDelay() {
        // 30000 ms is 30 s, counted from each dismissal. Posting again before an earlier mR has
        // run leaves two copies queued.
        handler.postDelayed(mR, 30000)
    }

    override fun onDestroy() {
        if (interstitialAd != null) {
            interstitialAd!!.destroy()
        }
        // The ad is destroyed and pending mR removed before super.onDestroy, so handler cannot run
        // mR against this finished activity.
        handler.removeCallbacks(mR)
        super.onDestroy()
    }

    /**
     * Smsshare calls this with the tapped item's text. The toast appears at once. Both jobs below
     * are posted with the same 100 ms delay on the main looper, the clipboard copy first, so the
     * text is already copied when the chooser opens.
     */
    override fun onButtonClickListner(position: Int, value: String) {
        Toast.makeText(this, R.string.smscopi, Toast.LENGTH_SHORT).show();
        Handler().postDelayed({
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // The label only describes the clip. Pasting gives back the value text.
            val clip = ClipData.newPlainText("label", value)
            clipboard.setPrimaryClip(clip)
        }, 100)
        Handler().postDelayed({
            val sendIntent = Intent();
            sendIntent.action = Intent.ACTION_SEND;
            sendIntent.type = "text/plain";
            sendIntent.putExtra(Intent.EXTRA_TEXT, value);
            // createChooser makes the user pick an app each time instead of going straight to a
            // default handler.
            startActivity(Intent.createChooser(sendIntent, "Share Via"));
        }, 100)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {
            // The action-bar up arrow just closes this screen.
            android.R.id.home -> {
                finish()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returning true without inflating anything leaves the options menu empty.
        return true
    }
}
