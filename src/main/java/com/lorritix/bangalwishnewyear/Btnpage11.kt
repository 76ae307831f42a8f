/*
 * Shows a fixed list of message strings in a grid, where a tap on an item's button copies that
 * text to the clipboard and opens a share chooser for it. onCreate picks the theme from the saved
 * night-mode flag, fills dataItems and hands it to a Smsshare adapter. The activity registers
 * itself as that adapter's button listener. It also starts loading a Facebook interstitial that is
 * shown as soon as it loads; each dismissal schedules mR through handler to show it again 30
 * seconds later. onDestroy releases the ad and cancels any pending mR.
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
 * Implements Smsshare.customButtonListener so the adapter can report button taps back through
 * onButtonClickListner.
 */
class Btnpage11 : AppCompatActivity(), Smsshare.customButtonListener {

    /**
     * Assigned at the start of onCreate, before the theme is chosen; any access before onCreate
     * throws because it is lateinit.
     */
    private lateinit var sharedpref: SharedPref
    /**
     * Stays null until onCreate builds it, which is why mR and onDestroy check it before use.
     */
    private var interstitialAd: InterstitialAd? = null
    private val TAG = "Btnpage11"

    private lateinit var adapter: Smsshare
    /**
     * Holds the message strings in display order. The adapter is built on this same list, and it
     * is filled once in onCreate before the adapter is created.
     */
    private val dataItems = ArrayList<String>()
    private var listView: GridView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedpref = SharedPref(this)
        // setTheme has to run before setContentView, otherwise the layout inflates with the
        // manifest theme instead of the chosen one.
        if (sharedpref.loadNightModeState() == true) {
            setTheme(R.style.darktheme)
        } else {
            setTheme(R.style.AppTheme)
        }
        setContentView(R.layout.activity_btnpagek)

        val actionbar = supportActionBar
        // The !! throws if the selected theme provides no action bar; both theme branches are
        // expected to supply one.
        actionbar!!.setDisplayHomeAsUpEnabled(true)
        actionbar.setDisplayShowHomeEnabled(true)
        actionbar.title = "রোমান্টিক শুভ রাত্রি এসএমএস"

        val messages = arrayOf<String>(
                "জোনাকি হল রাতের বাতি।\n" +
                    "স্বপ্ন নাকি ঘুমের সাথি।\n" +
                    "মন হল মায়াবী পাখি।\n" +
                    "দোস্ত নাকি সুখ দুঃখের সাথি।\n" +
                    "তাই জানাই তোমাদের হ্যাপি শুভ রাত্রি",

                "রাত শুধু আধার নয়, ১টু খানি আলো।\n" +
                    "রাত শুধু খারাপ নয়, কল্পনা গুলো ভালো।\n" +
                    "তাই ঘুমিয়ে পর, ভাল থেক।\n" +
                    "Good Night !!",

                "ভোরের আলো উঠবে ফোটে রাতের অবসানে,\n" +
                    "তোমায় আবার জাগতে হবে নিত্য আলোর টানে,\n" +
                    "নিত্য দিনে চলতে হবে নিত্য পথের যাত্রী,\n" +
                    "ক্লান্ত ক্ষনে তাইত জানাই এবার\n" +
                    "শুভ রাত্রী!!",

                "নিরব নিস্তব্ধ এই রাতে,\n" +
                    "আমি জেগে আছি ঐ জোনাকি পোকার সাথে।\n" +
                    "দেখেছি আমি ঐ দূর আকাশের চাঁদ,\n" +
                    "এইভাবে কেটে যায় আমার দুঃখ ভরা রাত....\n" +
                    "Good Night!!",

                "পাগলী আমার ঘুমিয়ে পড়েছে !\n" +
                    "মোবাইলফোন তাই শান্ত, আমি রাত জেগে\n" +
                    "দিচ্ছি পাহারা মোবাইলফোন এই প্রান্ত ।\n" +
                    "এ কথা যদি সে জানতো ?\n" +
                    "Good Night!!",

                "আমার কথা না ভেবেই তুমি ঘুমিয়ে\n" +
                        "পরবে এটা হতে পারে না..\n" +
                        "ঘুমাতে গেলে আমার কথা তোমার মনে পর্বেই!!\n" +
                        "তোমার মন কে তুমি বাধা দিতে পারবে না.\n" +
                        "এটাই হল ভালবাসা.Good Night!!",
                "আকাশ জুড়ে তারার মেলা \n" + "আর চাঁদের খেলায় ভোলা মন ।\n" + "মন চাইছে খুশি থাকুক আমার আপনজন ।\n" + "নীল রঙ্গের আকাশ এখন দেখা যাচ্ছে কালো,\n" +
                        "আমি আছি বিন্দাস আর তোমরাও থেকো ভালো ।\n" + "Good Night!!",
                "মিষ্টি তারা মুছকি হাসে,\n" + "জোনাকিরা উড়ছে গাছে,\n" + "চাঁদ মামা ঝিমিয়ে আলো,\n" + "বলছে তোমায় নয়ন টা মেলো,\n" + "না ঘুমালে ঘুমের পরি,\n" + "কল্পনা তোমার করবে চুরি ।\n" + "Good Night!!",
                "অন্ধকার এই রাতে, \n" + "ঝোনাকির সাথে ১ ঝুড়ি সুখ \n" + "পাঠিয়ে দিলাম তোমার জানালার কাছে \n" + "আর ঝোনাকির ডানায় লিখে দিলাম,,\n" + "শুভ রাত্রী!!",
                "যদি দুনিয়ার সব রং মিশে গিয়ে \n" + "কালো হয়ে যায় তবুও তুমি রঙ্গিন থাকবে , \n" + "because চোখ বন্ধ করলেই\n" + "তোমায় রাজ কন্যার মত দেখি,,,\n" + "-- Good Night!! --",
                "রাত জাগা পাখি হয়ে যার কথা ভাবি,\n" + "এই মনে একা একা তার ছবি আঁকি ,\n" + "জোস্নার নীল আলো তার নয়নে ভাসে,\n" + "বন্ধু হয়ে থেকো তুমি চিরদিন পাশে ।\n" + "<<<< Good Night!! >>>>",
                "মনে পড়ে তোমাকে রাতের আধারে\n" +
                        "ভাবি শুধু তোমাকে সবসময় অনুভবে,\n" +
                        "কল্পনায় দেখি তোমাকে নয়নের প্রতি পলকে\n" +
                        "আপন ভাবি তোমাকে আমার প্রতি নিশ্বাসে ও বিশ্বাসে।\n" +
                        "Good Night!!",
                "ছোট ছোট কল্পনা দেখো মনের মানুষ নিয়ে,\n" +
                        "রাতের আকাশে ভেসে যেও খুশীর গান গেয়ে,\n" +
                        "যে তারাটা দেখবে তুমি সব চাইতে Bright,\n" +
                        "আমার হয়ে সে তোমাকে বলবে Good Night!!",
                "সন্ধ্যা তোমার লালচে আকাশ,\n" + "মনের ভুলের রাতে।\n" + "না ঘুমোনো তারা কিছু,\n" + "জাগবে তোমার সাথে ।\n" + "Good Night!!",
                "রাত মানে গভির নেসায় স্বপ্ন দেখার আশা,\n" +
                        "রাত মানে লুকিয়ে থাকা উষ্ণ ভালোবাসা ,\n" +
                        "রাত মানে নয়ন ২টি বুজে স্মৃতির দোকান খোলা,\n" +
                        "রাত মানে তোমাকে আমার Good Night!! বলা ।",
                "লাইফ হলো বাঁচার জন্য\n" +
                        "মন হলো দেওয়ার জন্য\n" +
                        "ভালোবাসা হলো সারাটি লাইফ পাশে থাকার জন্য\n" +
                        "আর বন্ধুত্ব হলো লাইফ কে সুন্দর করার জন্য।\n" +
                        "Good Night!!",
                "স্বপ্ন মানে রাতের মাঝে লুকিয়ে রাখা আশা ..\n" +
                        "স্বপ্ন মানে বাতির খেলা ..\n" +
                        "স্বপ্ন মানে ভালোবাসা ..\n" +
                        "স্বপ্ন মানে দুঃখ ভুলে নতুন পথযাত্রী ..\n" + "স্বপ্ন মানে মিষ্টি মুখে জানায় শুভ রাত্রি..",
                "রাত শুধু অন্ধকার নয়\n" + "মনের মাঝে আলো,\n" + "রাত শুধু মন্দ নয়\n" + "কল্পনা গুলো ভালো।\n" + "**Good Night!!**",
                "রাতের গায়ে তারার বাড়ি,\n" + "চাঁদটা ছিলো আমার ঘুড়ি,\n" + "গল্প শুনি ঠাকুমার কাছে,\n" + "ভুতের বাড়ি তেতুল গাছে,\n" + "ভয়ে ভয়ে ঘুমিয়ে পড়ি,\n" + "কল্পনা দেখি দু নয়ন ভরি ,\n" + "Good Night!!",
                "জোনাকি হলো রাতের বাতি\n" + "ঘুম হলো তার সাথি,\n" + "তুমি আমার কল্পনার পাখি\n" + "গ্রহণ করো হ্যাপি শুভ রাত্রি।",
                "নিরব রাতে ঘুম পরীরা হাসছে মিটি মিটি,\n" + "মনে রেখ আমার এই বন্ধুত্বের চিঠি।\n" + "বন্ধু তোমায় দেখতে আমার মনটা দিল পাড়ি,\n" + "এবার তবে ঘুমিয়ে পর না ঘুমালে নেব আড়ি...\n" + "এই নাও আমার শেষ কথা ।।\n" + "-- শুভ রাত্রি--",
                "আখিঁ তুমি বুঝিয়ে ফেলো অনেক হলো রাত,\n" + "কালকে আবার দেখবো নতুন সুপ্রভাত,\n" + "সারারাত ঘুমের মাঝে কল্পনা দেখো খুব,\n" + "অনেক হলো রাত এবার দাও ঘুমের সাগরে ডুব ।\n" + "Good Night!!",
                "যার কাছে সবকিছু বলা যায়\n" + "যার হাতে হাত রেখে চলা যায়\n" + "যাকে আপন বলে ভাবা যায়\n" + "যার কাছে বিশ্বাসটুকু জমা রাখা যায়\n" + "তাকেই তো ভালবাসা যায়।\n" + "Good Night!!",
                "সবার চোখে ঘুম এখন নীরব রাত,\n" + "আমার চোখে ঘুম নাই কেন বলতে পারো,\n" + "কোন সুখের আশায় আমার এই রাত জাগা\n" + "কেন মন আজ দিশে হারা।\n" + "“““Good Night““““",
                "ঐ আকাশে অনেক তারা\n" + "মনটা লাগে ভারি\n" + "নিশি রাতে তোমায় ছাড়া\n" + "কেমন বলো দোস্ত আমি থাকি।\n" + "Good Night!!",
                "আজকের এই উত্তাল রাতে, \n" + "আকাশের পানে তাকিয়ে, \n" + "চাঁদের সৌন্দর্য দেখে,\n" + "মন কে শান্ত রাখার চেষ্টা করে,\n" + "তোমাদের সকলকে জানাই Good Night!!",
                "রাত্রি মানে গভীর নেশা\n" + "নিত্য করে কল্পনা দেখা,\n" + "রাত্রি মানে চোখটি মেলে\n" + "“Good Night!!” বলা।",
                "Twinkle Twinkle\n" + "লিটিল স্টার সময় হলো ঘুমাও\n" + "এবার মশার সাথে করো \n" + "Fight আজকের মতো\n" + "~~ শুভ রাত্রি ~~",
                "স্বপ্ন মানে আলোর খেলা\n" + "স্বপ্ন মানে মনের বাসনাগুলি\n" + "স্বপ্ন মানে রাতের তাঁরা\n" + "স্বপ্ন মানে এই হৃদয়ে তুমি,\n" + "Good Night!!",
                "ভরের আলো উঠবে ফুটে রাতের অবসানে,\n" +
                        "তোমায় আবার জাকতে হবে নিত্য আলোর টানে,\n" +
                        "নিত্য দিনে চলতে হবে নিত্য পথের যাত্রী,\n" +
                        "ক্লান্ত ক্ষনে তাইতো জানাই তোমায় শুভ রাত্রী",
                "দিন গেল ফুরিয়ে, রাত এসেছে দাঁড়িয়ে। \n" +
                        "পড়াশোনা ছেড়ে চলো ঘুমিয়ে পড়ি এখন, \n" +
                        "স্বপ্ন যেন দেখতে পাই মনের মতন।\n" +
                        "Good Night,,",
                "রাত শুধু আঁধার নয়, ১টু খানি আলো।\n" +
                        "রাত শুধু খারাপ নয়, কল্পনা গুলো ভালো।\n" +
                        "তাই ঘুমিয়ে পড় ,ভাল থেকো। \n" + "Good Night!!")

        // Grid cell order follows the array order, so the position passed back by Smsshare matches
        // the index into messages.
        dataItems.addAll(messages)
        // The GridView comes from activity_btnpagek, so that layout must contain the btnonek id or
        // the later !! fails.
        listView = findViewById(R.id.btnonek)
        adapter = Smsshare(this, dataItems)
        // The listener is registered before the adapter is attached, so every cell the grid
        // creates can route its button tap to onButtonClickListner.
        adapter.setCustomButtonListner(this)
        listView!!.adapter = adapter

        // The placement id is read from a string resource; the ad object is created here but
        // nothing is requested until loadAd below.
        interstitialAd =
            InterstitialAd(this, getString(R.string.facebook_intertial))
        val listener: InterstitialAdListener = object : InterstitialAdListener {
            override fun onInterstitialDisplayed(ad: Ad) {
                Log.e(TAG, "Interstitial ad displayed.")
            }

            // Each dismissal queues another show 30 seconds out, so the ad keeps reappearing for
            // as long as the user stays and dismisses it.
            override fun onInterstitialDismissed(ad: Ad) {
                Log.e(TAG, "Interstitial ad dismissed.")
                showAdWithDelay()
            }

            // A failed load is only logged. Nothing retries, so no ad appears for this activity
            // instance after an error.
            override fun onError(ad: Ad, adError: AdError) {
                Log.e(
                    TAG,
                    "Interstitial ad failed to load: " + adError.errorMessage
                )
            }

            override fun onAdLoaded(ad: Ad) {
                Log.d(
                    TAG,
                    "Interstitial ad is loaded and ready to be displayed!"
                )
                // The ad is shown the moment it finishes loading, so a successful load interrupts
                // the grid soon after the screen opens.
                interstitialAd!!.show()
            }

            override fun onAdClicked(ad: Ad) {
                Log.d(TAG, "Interstitial ad clicked!")
            }

            override fun onLoggingImpression(ad: Ad) {
                Log.d(TAG, "Interstitial ad impression logged!")
            }
        }
        // Loading is asynchronous. The listener is attached through the load config and receives
        // onAdLoaded or onError later on the main thread.
        interstitialAd!!.loadAd(
            interstitialAd!!.buildLoadAdConfig().withAdListener(listener).build()
        )
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity,
     * which is the main thread, so mR runs there.
     */
    internal var handler = Handler()
    /**
     * Shows the ad only if it is still loaded and not invalidated. If either check fails it does
     * nothing and schedules nothing, so the 30-second cycle stops until another dismissal.
     */
    internal var mR: Runnable = Runnable {
        if (interstitialAd != null && interstitialAd!!.isAdLoaded && !interstitialAd!!.isAdInvalidated) {
            interstitialAd!!.show()
        }
    }
    /**
     * Called only from onInterstitialDismissed. Example: a dismissal at t=0 posts mR for t=30000
     * ms, and if the ad is still valid it reappears then.
     */
    private fun showAdWithDelay() {
        /**
         * Here we can change delay time to display the ad
         */
        val delay = 30000

        // The same mR instance is posted every time, which lets removeCallbacks in onDestroy
        // cancel whichever post is pending.
        handler.postDelayed(mR, delay.toLong())


    }

    /**
     * The ad is destroyed first, then pending mR posts are removed, so no delayed show can run
     * against the destroyed activity.
     */
    override fun onDestroy() {
        if (interstitialAd != null) {
            interstitialAd!!.destroy()
        }
        handler.removeCallbacks(mR)
        super.onDestroy()
    }

    /**
     * position is not used. value is the tapped message text, and both the clipboard write and the
     * share intent work on it.
     */
    override fun onButtonClickListner(position: Int, value: String) {
        // The toast appears at once, while the copy itself happens about 100 ms later in the first
        // posted block.
        Toast.makeText(this, R.string.smscopi, Toast.LENGTH_SHORT).show()
        // Each call creates a fresh main-thread Handler. Both blocks use the same 100 ms delay,
        // and they are posted in order on one looper, so the clipboard write runs before the
        // chooser opens.
        Handler().postDelayed({
            val clipboard =
                getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The text goes onto the clipboard as plain text under the fixed clip label "label".
            val clip = ClipData.newPlainText("label", value)
            clipboard.setPrimaryClip(clip)
        }, 100)
        Handler().postDelayed({
            val share = Intent()
            share.action = Intent.ACTION_SEND
            share.type = "text/plain"
            share.putExtra(Intent.EXTRA_TEXT, value)
            // Wrapping the intent in a chooser makes the system ask for a target app on every tap
            // instead of reusing a default.
            startActivity(Intent.createChooser(share, "Share Via"))
        }, 100)
    }

    /**
     * Only the action-bar up arrow is handled here; it closes this activity and returns to
     * whichever screen started it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish(); return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Returns true without inflating anything, so the options menu is enabled but this activity
     * adds no items to it.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

}
