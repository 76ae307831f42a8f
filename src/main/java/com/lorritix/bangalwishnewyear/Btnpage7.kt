/*
 * Shows a grid of fixed greeting messages and lets the user copy a picked message to the clipboard
 * and share it as plain text. onCreate first applies the stored light or dark theme, then fills
 * dataItems from a hard-coded array and binds it to the GridView through a Smsshare adapter, which
 * reports taps back to onButtonClickListner. It also starts loading one interstitial ad. The
 * listener shows the ad as soon as it loads, and each dismissal posts mR on handler to try to show
 * it again 30 seconds later. onDestroy releases the ad and removes any pending mR, so no ad code
 * runs after the activity is gone.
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
 * Implementing Smsshare.customButtonListener lets this activity pass itself to the adapter as the
 * receiver of item taps, so the adapter needs no other reference to the activity.
 */
class Btnpage7 : AppCompatActivity(), Smsshare.customButtonListener {

    private val TAG: String = "Btnpage7"
    /**
     * Backing list for the adapter. It is filled once in onCreate and never changed afterwards, so
     * adapter positions match indexes in the message array.
     */
    private val dataItems = ArrayList<String>()
    /**
     * Nullable because views exist only after setContentView. It is assigned in onCreate and then
     * dereferenced with !!, so it must not be touched before that.
     */
    private var listView : GridView? = null
    /**
     * lateinit: reading it before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: Smsshare
    /**
     * Null until onCreate builds it. Both mR and onDestroy check for null before using it.
     */
    private var interstitialAd: InterstitialAd? = null
    /**
     * Gives access to the saved night-mode flag that onCreate reads before any layout is inflated.
     */
    private lateinit var sharedpref : SharedPref
    /**
     * Created during construction on the main thread, so it posts mR to the main looper, where
     * showing an ad and touching views are allowed.
     */
    internal var handler = Handler()
    /**
     * Delayed retry for showing the interstitial, posted only by showAdWithDelay after a
     * dismissal. The two early returns silently end the show-dismiss-retry cycle, because nothing
     * else posts mR again.
     */
    internal var mR: Runnable = Runnable {
        // The null check comes first, so the !! inside the same condition cannot throw. An ad that
        // is not loaded cannot be shown yet.
        if (interstitialAd == null || !interstitialAd!!.isAdLoaded) {
            return@Runnable
        }
        // An invalidated ad must not be shown even if it is still marked as loaded, so the
        // runnable stops here.
        if (interstitialAd!!.isAdInvalidated) {
            return@Runnable
        }
        // Show the ad
        interstitialAd!!.show()
    }


    /**
     * Order matters here: the theme has to be set before setContentView, the adapter needs
     * dataItems filled, and loading the ad comes last so its callbacks find the rest of the screen
     * ready.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // initialize the Shared Preference variable
        sharedpref = SharedPref(this)

        // Only a stored value equal to true picks the dark theme. Any other result falls through
        // to AppTheme.
        if (sharedpref.loadNightModeState()==true){
            setTheme(R.style.darktheme)
        } else{
            setTheme(R.style.AppTheme)
        }
        // Inflates views with the theme chosen just above. The supportActionBar!! calls that
        // follow throw if neither theme supplies an action bar, so both themes must provide one.
        setContentView(R.layout.activity_btnpageg)
        // for enable back button in toolbar
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The up arrow shown here is handled in onOptionsItemSelected as android.R.id.home, which
        // closes this activity.
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.title = "শুভ নববর্ষ শুভেচ্ছা SMS-3"


        // Fixed message texts in display order. The index of each entry becomes its grid position,
        // and its exact string is what a tap copies and shares.
        val messages = arrayOf("\u0986\u09ac\u09be\u09b0 \u098f\u09b2 \u09ac\u09c8\u09b6\u09be\u0996 \n\u09b6\u09c1\u09b0\u09c1 \u09b9\u09b2 \u09a8\u09a4\u09c1\u09a8 \u098f\u0995 \u09ac\u09b0\u09cd\u09b7\u09c7\u09b0 \u09af\u09be\u09a4\u09cd\u09b0\u09be.\n\u098f\u0987 \u09a8\u09a4\u09c1\u09a8 \u09ac\u099b\u09b0\u09c7\u09b0 \u0985\u09a8\u09c7\u0995 \u09b6\u09c1\u09ad \u0995\u09be\u09ae\u09a8\u09be.\n\u099c\u09be\u09a8\u09be\u0987 \u09a4\u09cb\u09ae\u09be\u09df \u09af\u09c7\u09a8 \u098f\u0987 \u09a8\u09a4\u09c1\u09a8 \u09ac\u099b\u09b0.\n\u09a4\u09cb\u09ae\u09be\u09b0 \u09b2\u09be\u0987\u09ab\u09c7 \u09ac\u09df\u09c7 \u0986\u09a8\u09c7 \u0985\u09a8\u09c7\u0995 .\n\u09b8\u09c1\u0996 \u09b8\u09ae\u09c3\u09a6\u09cd\u09a7\u09bf \u0993 \u09b8\u09be\u09ab\u09b2\u09cd\u09af .\n\u09b6\u09c1\u09ad \u09a8\u09ac\u09ac\u09b0\u09cd\u09b7 !!",
            "\u09b0\u09ae\u09a8\u09be\u09b0 \u09ac\u099f \u09ae\u09c1\u09b2\u09c7 \u0995\u09a5\u09be \u09b9\u09ac\u09c7 \u09aa\u09cd\u09b0\u09be\u09a8 \u0996\u09c1\u09b2\u09c7 ,\n\u099c\u09be\u09a8\u09bf\u09df\u09c7 \u09a6\u09bf\u09b2\u09be\u09ae \u0986\u09ae\u09bf \u09a4\u09cb\u09ae\u09be\u0995\u09c7,\n\u098f\u09b8\u09cb \u09ac\u09be\u0999\u09be\u09b2\u09bf\u09b0 \u09b8\u09be\u099c\u09c7 \u09b9\u09be\u09a4\u09c7 ,\n\u09af\u09c7\u09a8 \u099a\u09c1\u09b0\u09bf \u09ac\u09be\u099c\u09c7 \u0996\u09cb\u0981\u09aa\u09be\u09df \u09af\u09c7\u09a8 \u09ac\u09c7\u09b2\u09c0 \u09ab\u09c1\u09b2 \u09a5\u09be\u0995\u09c7\u0964\n\u09a6\u09c7\u0996\u09be \u09b9\u09ac\u09c7\u09b0\u09c7 \u09b9\u09ac\u09c7,\n\u09a6\u09c7\u0996\u09be \u09b9\u09ac\u09c7\u0987 \u09b9\u09ac\u09c7 \u09aa\u09b9\u09c7\u09b2\u09be \u09ac\u09c8\u09b6\u09be\u0996\u09c7\u0964 \n==\u09b8\u0995\u09b2 \u09ac\u09a8\u09cd\u09a7\u09c1\u09a6\u09c7\u09b0 \u099c\u09be\u09a8\u09be\u0987 \u09b6\u09c1\u09ad \u09a8\u09ac\u09ac\u09b0\u09cd\u09b7 ==",
            "\u09b0\u09be\u0999\u09be \u0986\u09ac\u09bf\u09b0 \u09ae\u09c7\u0996\u09c7 \u099a\u09cb\u0996\u09c7 \u099a\u09cb\u0996\u09c7 \n\u09ae\u09a8\u09c7\u09b0 \u0995\u09a5\u09be \u09b8\u09c7 \u09ac\u09b2\u099b\u09c7, \n\u09a8\u09a4\u09c1\u09a8 \u09b8\u09be\u099c\u09c7 \u09b8\u09ac\u09be\u09b0 \u0998\u09b0\u09c7 \u09ac\u09c8\u09b6\u09be\u0996 \u098f\u09b8\u09c7\u099b\u09c7\u0964 \n\u09b0\u0982 \u09ae\u09c7\u0996\u09c7 \u09b2\u09b2\u09a8\u09be, \u09b9\u09be\u09b2\u09c7 \u09a6\u09c1\u09b2\u09c7 \u099a\u09b2\u09a8\u09be\u0964 \n\u098f\u09ae\u09a8 \u09a6\u09bf\u09a8\u09c7 \u0995\u09c7\u0989 \u0995\u09b0\u09cb\u09a8\u09be \u099b\u09b2\u09a8\u09be\u0964 \n\u09b6\u09c1\u09ad \u09aa\u09b9\u09c7\u09b2\u09be \u09ac\u09c8\u09b6\u09be\u0996\u0964 \u09b6\u09c1\u09ad \u09a8\u09ac\u09ac\u09b0\u09cd\u09b7 !!",
            "\u098f\u0995\u099f\u09c1 \u0986\u09b2\u09cb, \u098f\u0995\u099f\u09c1 \u0986\u09a7\u09be\u09b0! \n\u09ac\u09be\u09a4\u09be\u09b8\u0997\u09c1\u09b2\u09cb \u09a8\u09a6\u09c0\u09b0 \u09ac\u09c1\u0995\u09c7 \u09a6\u09bf\u099a\u09cd\u099b\u09c7 \u09b8\u09be\u09a4\u09be\u09b0\u0964\n \u0995\u09bf\u099b\u09c1 \u09a6\u09c1\u0983\u0996, \u0995\u09bf\u099b\u09c1 \u09b8\u09c1\u0996! \n\u09b8\u09ac\u099a\u09c7\u09af\u09bc\u09c7 \u09b8\u09c1\u09a8\u09cd\u09a6\u09b0 \u098f\u0987 \u09ac\u09be\u0982\u09b2\u09be\u09b0 \u09ae\u09c1\u0996! \n\u09ac\u09be\u0982\u09b2\u09be \u09a8\u09ac\u09ac\u09b0\u09cd\u09b7 \u098f\u09b0 \u09aa\u09a6\u09be\u09b0\u09cd\u09aa\u09a8\u09c7,\n\u098f\u09b8\u09cb \u09b6\u09be\u09a3\u09bf\u09a4 \u09b9\u0987 \u09a8\u09ac\u09aa\u09cd\u09b0\u09be\u09a3\u09c7 !!\n\u09b6\u09c1\u09ad \u09a8\u09ac\u09ac\u09b0\u09cd\u09b7 !!",
            "\u09ac\u09a8\u09cd\u09a7\u09c1 \u09a4\u09cb\u09ae\u09be\u09b0 \u09ad\u09be\u09b2\u09ac\u09be\u09b8\u09be\u09b0 \u099c\u09be\u09a8\u09be\u09b2\u09be \u0996\u09cb\u09b2\u09be \u09b0\u09c7\u0996\u09cb, \n\u09ae\u09a8\u09c7\u09b0 \u0986\u0995\u09be\u09b6 \u09ae\u09c7\u0998\u09b2\u09be \u09b9\u09b2\u09c7 \u0986\u09ae\u09be\u09df \u0995\u09bf\u09a8\u09cd\u09a4\u09c1 \u09a1\u09be\u0995\u09cb, \n\u099d\u09dc \u09ac\u09c3\u09b7\u09cd\u099f\u09bf \u0995\u09be\u099f\u09bf\u09df\u09c7 \u0986\u09ac\u09be\u09b0 \n\u09a6\u09c7\u0996\u09be\u09ac\u09cb \u0986\u09b2\u09cb\u09b0 \u09b9\u09be\u09b8\u09bf,\n\u0986\u09ae\u09bf \u0986\u099b\u09bf, \n\u09a5\u09be\u0995\u09ac\u09cb \u09af\u09c7\u09a8 \u09a4\u09cb\u09ae\u09be\u09b0 \u09aa\u09be\u09b6\u09be\u09aa\u09be\u09b6\u09bf\u0964 \n\u09b6\u09c1\u09ad \u09a8\u09ac\u09ac\u09b0\u09cd\u09b7 !!",
            "panta ilish ar vorta vaji bangalir pran,\nnotun bochore sobai gaibo boisakher gan,\neso he boisakha eso eso, \nshuvo noboborshow.",
            "icche guli urre berrak pakhona dutti melle,\ndin guli tur jhakna kete emni hashi khelee.\nopurno na thake jeno tuur kuno sokhh.\nei kamonar sathe jnai,\nSuvo pohela boishakh.",
            "Notun sokal, notun din Notun kore shuru,\nJa hoy na jeno sesh.\nNotun Bochorer onek Shuvecchar Sathe ,\npathalam tomay ai SMS !\nShuvo bangla nobo borsho",
            "Tomar jonno Shokal-dupur ,\ntomar jonna Sondha, \nTomar jonna shokol Golap Rojonigondha. \nTomar jonno shob Shur ,\ntomar jonna Chondo Noton ,\nBochor boye Anuk Onabil Anondo. \nShuvo bangla nobo borsho !!",
            "Misti roder hasite dawat korlam asite. \nAste jodi na paro novoborsher \nsubecca grohon koro. \nShuvo bangla nobo borsho!!",
            "Nilimar nile, \nhemonter sonali dhaker shishe. \nsarabela matal hauya jemon kore ,\nvase temone kore sobar jibon ,\nkatuk anondo ar ucchashe,\nShuvo bangla nobo borsho!!",
            "Notun Bosorer Notun Surjo .\nBoye anuk Apnar Anondho.\nNotun Bosorer Notun Alo .\nJibon Hok Sobar Dhonno .\nNotun Bosorer Notun Asha .\nSobai Mile Badho SukheR Basha .\nShuvo bangla nobo borsho!!",
            "Baro mashe tero parbon abar elo bole. \nBangalir ekti bochor boye gelo chole.\nNatun bachor anuk sudhu anonderi sporsho .\nAmar torof theke janai tomai .\nShuvo bangla nobo borsho!!",
            "Nabin provater notun aloke \nSwagoto janai ei dhoroniloke. \nAnondo mone barinu tomare, \nAgam subhecha janai sadore .\nShuvo bangla nobo borsho!!",
            "kothar seshe notun beshe.\nasce kon vela anonde veshe.\nboishakh asce prokitar maje \ntai to mon sejece rogin beshe.\nShuvo bangla nobo borsho!!",
            "Shuvo din, shuvo rat. \nKichu Elish pantha vath. \nKosto jak asuk horsho, \nsobaik janai amar pokkho thekey.\nShuvo bangla nobo borsho!!",
            "Dingoli jamoni houk thik e jai kete \nTobe bolo lav ki purono sriti ghete? \nA Bochore puran houk tomar sokol asha, \nPohela Boishakhe \ntor jonno etai kori Prottasa.\nShuvo bangla nobo borsho!!",
            "Aj Dukkho Vular Din, \nAj Mon Hobe Je Rongin, \nAj Pran Khule Shudu Gan Hobe, \nAj Sukh Hobe Simahin. \nTar Ektai karon. \nAj Bangla Noboborsher Protom Din.\nShuvo bangla nobo borsho!!",
            "\u09a8\u09a4\u09c1\u09a8 \u09ac\u099b\u09b0\u09c7\u09b0 \u09b6\u09c1\u09ad\u09c7\u099a\u09cd\u099b\u09be \u09a6\u09bf\u09b2\u09be\u09ae \u09ae\u09a8 \u09ad\u09b0\u09c7 \u09a8\u09bf\u0993,\n\u0987\u099a\u09cd\u099b\u09c7 \u09b9\u09b2\u09c7 \u0986\u09ae\u09be\u09b0 \u098f\u0987 \u0985\u09ad\u09bf\u09a8\u09a8\u09cd\u09a6\u09a8,\n\u09a4\u09cb\u09ae\u09be\u09b0 \u09ae\u09a8\u09c7\u09b0 \u0996\u09be\u09a4\u09be\u09df \u09b8\u09be\u099c\u09bf\u09df\u09c7 \u09b0\u09c7\u0996\u09c7 \u09a6\u09bf\u09df,\n\u09b6\u09c1\u09ad \u09aa\u09b9\u09c7\u09b2\u09be \u09ac\u09c8\u09b6\u09be\u0996 !!",
            "\u098f\u0987 \u09b8\u09ae\u09cd\u09aa\u09b0\u09cd\u0995 \u098f\u09ae\u09a8 \u0995\u09b0\u09c7\u0987 \u09a7\u09b0\u09c7 \u09b0\u09c7\u0996\u09cb\n\u09a4\u09cb\u09ae\u09be\u09b0 \u09ae\u09a8\u09c7 \u0986\u09ae\u09be\u09b0 \u0996\u09c7\u09af\u09bc\u09be\u09b2 ,\n\u098f\u09ad\u09be\u09ac\u09c7\u0987 \u09b8\u09be\u099c\u09bf\u09af\u09bc\u09c7 \u09b0\u09c7\u0996\u09cb\u0964\n\u0985\u09a8\u09c7\u0995 \u09b8\u09c1\u09a8\u09cd\u09a6\u09b0 \u0995\u09be\u099f\u09b2\u09cb \u09aa\u09c1\u09b0\u09be\u09a8\u09cb \u09ac\u099b\u09b0\n\u09b6\u09c1\u09a7\u09c1 \u098f\u09ae\u09a8 \u0995\u09b0\u09c7\u0987 ,\n\u09a4\u09cb\u09ae\u09be\u09b0 \u09b8\u0999\u09cd\u0997 \u09aa\u09c7\u09a4\u09c7 \u098f\u0987 \u09a8\u09a4\u09c1\u09a8 \u09ac\u099b\u09b0\u0964\n\u09b6\u09c1\u09ad \u09aa\u09b9\u09c7\u09b2\u09be \u09ac\u09c8\u09b6\u09be\u0996 !!",
            "\u09a8\u09ac\u09ac\u09b0\u09cd\u09b7 \u09b8\u09c1\u0996\u09c7\u09b0 \u09b9\u09cb\u0995 \u09aa\u09cd\u09b0\u09a4\u09bf\u099f\u09bf \u09ae\u09be\u09a8\u09c1\u09b7\u09c7\u09b0 \u099c\u09c0\u09ac\u09a8,\n\u09ae\u09a8\u09c7 \u09ae\u09a8\u09c7 \u098f\u0987 \u0995\u09be\u09ae\u09a8\u09be\u0987 \u0995\u09b0\u09bf \u0986\u09ae\u09bf \u09b8\u09be\u09b0\u09be \u0995\u09cd\u09b7\u09a8\u0964\n\u09b8\u0995\u09b2\u09c7\u09b0 \u099c\u09a8\u09cd\u09af\u09c7 \u0995\u09b0\u099b\u09bf \u0986\u09ae\u09bf \u09ae\u09a8 \u09a5\u09c7\u0995\u09c7 \u09aa\u09b0\u09cd\u09a5\u09a8\u09be,\n\u09b8\u0995\u09b2\u09c7 \u09ad\u09c1\u09b2\u09c7 \u09af\u09be\u0995 \u09af\u09be\u0995 \u09af\u09be \u099b\u09bf\u09b2\u09cb \u09aa\u09c1\u09b0\u09cb\u09a8\u09cb \u09af\u09a8\u09cd\u09a4\u09cd\u09b0\u09a3\u09be\u0964\n\u09b8\u09ac\u09be\u09b0 \u099c\u09bf\u09ac\u09a8\u09c7 \u0986\u09b8\u09c1\u0995 \u09a8\u09a4\u09c1\u09a8 \u09ac\u099b\u09b0\u09c7\u09b0 \u09ae\u09a8 \u09ad\u09b0\u09be\u09a8\u09cb \u09b8\u09cd\u09ac\u09aa\u09cd\u09a8,\n\u09af\u09c7 \u09b8\u09aa\u09cd\u09a8 \u09ad\u09c1\u09b2\u09bf\u09af\u09bc\u09c7 \u09a6\u09c7\u09ac\u09c7 \u09b8\u0995\u09b2 \u09ae\u09a8\u09c7\u09b0 \u09b8\u09ac \u0995\u09b7\u09cd\u099f\u0964\n\u09b6\u09c1\u09ad \u09aa\u09b9\u09c7\u09b2\u09be \u09ac\u09c8\u09b6\u09be\u0996 !!",
            "\u09a8\u09c1\u09a4\u09a8 \u09ac\u099b\u09b0\u09c7 \u09ad\u09b0\u09c7 \u0989\u09a0\u09c1\u0995 \u09b8\u0995\u09b2 \u09ac\u09bf\u09b6\u09cd\u09ac\u09ac\u09be\u09b8\u09c0\u09b0 \u09ae\u09a8,\n\u09a6\u09c1\u0983\u0996\u0997\u09c1\u09b2\u09cb \u09a6\u09c2\u09b0\u09c7 \u09a5\u09be\u0995\u09c1\u0995 \u09b9\u09cb\u0995 \u09b6\u09c1\u09a7\u09c1 \u0986\u09a8\u09a8\u09cd\u09a6\u09c7\u09b0 \u0986\u0997\u09ae\u09a8\u0964\n\u09b2\u09be\u0987\u09ab \u09af\u09a6\u09bf \u09ab\u09a8\u09cd\u09a6\u09bf \u0986\u0981\u099f\u09c7 \u09a6\u09bf\u09a4\u09c7 \u099a\u09be\u09af\u09bc \u09a6\u09c1\u0983\u0996\n\u09a6\u09c7\u09ac\u09a8\u09be \u09a0\u09be\u0981\u0987 \u09ae\u09a8\u09c7\u09b0 \u0998\u09b0\u09c7 \u09b9\u09cb\u0995\u09a8\u09be \u09af\u09a4\u0987 \u0995\u09b7\u09cd\u099f\u0964\n\u09b6\u09c1\u09ad \u09aa\u09b9\u09c7\u09b2\u09be \u09ac\u09c8\u09b6\u09be\u0996 !!",
            "\u09ac\u09a8\u09cd\u09a7\u09c1 \u09a4\u09c1\u09ae\u09bf \u09a6\u09c2\u09b0\u09c7 \u09a5\u09be\u0995\u09cb \u09aa\u09be\u09b0\u09bf\u09a8\u09be \u0995\u09be\u099b\u09c7 \u09af\u09c7\u09a4\u09c7\n\u0987\u099a\u09cd\u099b\u09c7 \u09b9\u09b2\u09c7\u0993 \u09aa\u09be\u09b0\u09bf\u09a8\u09be \u0995\u09cb\u09a8\u09cb \u0989\u09aa\u09b9\u09be\u09b0 \u09aa\u09be\u09a0\u09be\u09a4\u09c7\u0964\n\u09a8\u09a4\u09c1\u09a8 \u09ac\u099b\u09b0\u09c7\u09b0 \u09b6\u09c1\u09ad\u09c7\u099a\u09cd\u099b\u09be \u09aa\u09be\u09a0\u09be\u09b2\u09be\u09ae \u0986\u09ae\u09be\u09b0 SMS \u098f,\n\u09ae\u09a8 \u09ad\u09b0\u09c7 \u09a8\u09bf\u09af\u09bc \u09b6\u09c1\u09ad\u09c7\u099a\u09cd\u099b\u09be \u0986\u09ae\u09be\u09af\u09bc \u09ad\u09be\u09b2\u09cb\u09ac\u09c7\u09b8\u09c7\u0964\n\u09b6\u09c1\u09ad \u09aa\u09b9\u09c7\u09b2\u09be \u09ac\u09c8\u09b6\u09be\u0996 !!",
            "\u09b0\u09be\u09a4\u09cd\u09b0\u09bf \u09b6\u09c7\u09b7\u09c7 \u09b8\u0995\u09be\u09b2 \u09b9\u09df \u09b8\u09c2\u09b0\u09cd\u09af\u0995\u09c7 \u09ad\u09be\u09b2\u09cb\u09ac\u09c7\u09b8\u09c7\u0964\n\u09a8\u09a4\u09c1\u09a8 \u09ac\u099b\u09b0\u09c7\u09b0 \u09b6\u09c1\u09ad\u09c7\u099a\u09cd\u099b\u09be \u09aa\u09be\u09a0\u09be\u09b2\u09be\u09ae,\n\u09a4\u09cb\u09ae\u09be\u09b0 SMS \u098f\u09b0 \u0985\u09cd\u09af\u09be\u09a1\u09cd\u09b0\u09c7\u09b8\u09b8\u09c7\u0964\n\u09b6\u09c1\u09ad \u09aa\u09b9\u09c7\u09b2\u09be \u09ac\u09c8\u09b6\u09be\u0996 !!",
            "\u098f\u0987 \u09a8\u09a4\u09c1\u09a8 \u09ac\u099b\u09b0\u09c7 \u09af\u09be \u09a4\u09c1\u09ae\u09bf \u099a\u09be\u0993 \u09b8\u09c7\u099f\u09be \u09a4\u09cb\u09ae\u09be\u09b0 \u09b9\u09cb\u0995,\n\u09a4\u09cb\u09ae\u09be\u09b0 \u09b8\u09be\u09b0\u09be \u09a6\u09bf\u09a8 \u0996\u09c1\u09ac \u09b8\u09c1\u09a8\u09cd\u09a6\u09b0 \u0986\u09b0 \u09b0\u09be\u09a4\u09cd\u09b0\u09bf \u09ae\u09a7\u09c1\u09ae\u09af\u09bc \u09b9\u09cb\u0995\u0964\n\u09a4\u09cb\u09ae\u09be\u09b0 \u09a8\u09a4\u09c1\u09a8 \u09ac\u099b\u09b0 -\n\u09aa\u09c1\u09b0\u09be\u09a4\u09a8 \u09ac\u099b\u09b0\u09c7\u09b0 \u09a5\u09c7\u0995\u09c7\u0993 \u09b8\u09c1\u09a8\u09cd\u09a6\u09b0 \u09b9\u09cb\u0995\u0964\n\u0985\u09a8\u09c7\u0995 \u0985\u09a8\u09c7\u0995 \u09a8\u09a4\u09c1\u09a8 \u09ac\u099b\u09b0\u09c7\u09b0 \u09b6\u09c1\u09ad\u09c7\u099a\u09cd\u099b\u09be \u09ac\u09a8\u09cd\u09a7\u09c1\u0964\n\u09b6\u09c1\u09ad \u09aa\u09b9\u09c7\u09b2\u09be \u09ac\u09c8\u09b6\u09be\u0996 !!")
        // dataItems starts empty, so after this call it holds exactly the entries of messages.
        dataItems.addAll(messages)

        // The GridView is looked up inside activity_btnpageg. If the id is missing from that
        // layout, the !! at the adapter assignment throws.
        listView = findViewById<GridView>(R.id.btnoneg)

        // The adapter gets the same list instance as dataItems, so it shows exactly those strings
        // in the same order.
        adapter = Smsshare(this, dataItems)

        // The listener is registered before the adapter is attached to the grid, so it is already
        // in place before any item can be tapped.
        adapter.setCustomButtonListner(this)


        // Attaching the adapter is what makes the grid build its item views from dataItems.
        listView!!.adapter = adapter


        // Instantiate an InterstitialAd object.
        interstitialAd = InterstitialAd(this, getString(R.string.facebook_intertial))

        // Event handler for the single interstitial. Only onAdLoaded and onInterstitialDismissed
        // change behaviour; the other callbacks only write log entries.
        val listener: InterstitialAdListener = object :
            InterstitialAdListener {
            override fun onInterstitialDisplayed(ad: Ad) {
                // Interstitial ad displayed callback
                Log.e(TAG, "Interstitial ad displayed.")
            }

            // Every dismissal schedules one more show attempt 30 seconds later. For example,
            // dismissing at time t posts mR for t + 30 s, and mR shows the ad only if it is still
            // loaded and not invalidated then.
            override fun onInterstitialDismissed(ad: Ad) {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.")
                // Schedule showing the ad again after a delay
                showAdWithDelay()
            }

            // A load failure is only logged. Nothing retries, so in that case this screen shows no
            // ad at all.
            override fun onError(ad: Ad, adError: AdError) {
                // Ad error callback
                Log.e(
                    TAG,
                    "Interstitial ad failed to load: " + adError.errorMessage
                )
            }

            // The ad is shown the moment loading finishes, with no delay. Later showings go only
            // through the dismiss-then-mR path.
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

        // Starts an asynchronous load. The result comes later through the listener attached in
        // this config, either to onAdLoaded or to onError.
        interstitialAd!!.loadAd(
            interstitialAd!!.buildLoadAdConfig()
                .withAdListener(listener)
                .build())
    }
    /**
     * A 30000 ms delay, that is 30 seconds. Posting the same mR again before it runs adds another
     * entry to the queue; it does not replace the earlier one.
     */
    private fun showAdWithDelay() {
        handler.postDelayed(mR, 30000L)
    }

    /**
     * Releases the ad before the activity finishes being destroyed.
     */
    override fun onDestroy() {
        if (interstitialAd != null) {
            // The null check covers the case where the activity is destroyed before onCreate
            // assigned the ad.
            interstitialAd!!.destroy()
        }
        // Removes any mR still waiting from an earlier dismissal. Without this, it could fire
        // after destroy and call show on an ad that has already been released.
        handler.removeCallbacks(mR)
        super.onDestroy()
    }

    /**
     * Called back by the adapter with a tapped item's position and text. Only value is used: it is
     * copied to the clipboard and then offered to share targets as plain text.
     */
    override fun onButtonClickListner(position: Int, value: String) {
        Toast.makeText(this, R.string.smscopi, Toast.LENGTH_SHORT).show()

        // Both actions are posted with the same 100 ms delay on the main looper. Messages due at
        // the same time run in the order they were posted, so the clipboard copy finishes before
        // the chooser opens.
        Handler().postDelayed({
            val clipboard = this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clip carries the message as plain text under the fixed label "label". Setting it
            // as the primary clip replaces whatever was on the clipboard before.
            val clip = ClipData.newPlainText("label", value)
            clipboard.setPrimaryClip(clip)
        }, 100)

        // ACTION_SEND with type text/plain and EXTRA_TEXT lets any app that accepts shared text
        // receive the message. Wrapping it in createChooser makes the system show a picker titled
        // "Share Via" each time.
        Handler().postDelayed({
            val sharIntent = Intent()
            sharIntent.action = Intent.ACTION_SEND
            sharIntent.type = "text/plain"
            sharIntent.putExtra(Intent.EXTRA_TEXT, value)
            startActivity(Intent.createChooser(sharIntent, "Share Via"))
        }, 100)
    }
    /**
     * Returns true without inflating any menu, so the options menu stays empty and the toolbar
     * holds only the title and the up arrow.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    /**
     * Only the up arrow is handled here. Every other item falls through to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
         when (item.itemId) {
        // Calling finish closes this screen and returns to whatever screen is below it in the back
        // stack; it does not start a new parent activity.
        android.R.id.home -> {
            this.finish()
            return true
        }
        else -> return super.onOptionsItemSelected(item)
         }
    }
}
