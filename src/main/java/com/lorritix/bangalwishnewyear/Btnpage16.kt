/*
 * Shows a fixed list of Banglish Eid greeting texts in a grid and lets the user copy any one to
 * the clipboard and share it as plain text. It also shows a full-screen interstitial ad from the
 * com.facebook.ads SDK. onCreate picks the theme, fills dataItems and binds it to a Smsshare
 * adapter with this activity as its button listener. The adapter then reports taps through
 * onButtonClickListner. The ad starts loading at the end of onCreate and is shown as soon as it
 * loads. Each dismissal schedules mR on handler to show it again 30 seconds later, and onDestroy
 * destroys the ad and removes that pending task.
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
 * Implements Smsshare.customButtonListener so the grid adapter can call back into this activity
 * with the tapped item's position and text. All state below lives for one activity instance, so a
 * recreated activity starts with an empty list and a fresh ad object.
 */
class Btnpage16 : AppCompatActivity(), Smsshare.customButtonListener {
    /**
     * Built in onCreate from dataItems. Being lateinit, reading it before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: Smsshare
    /**
     * Read only once, in onCreate, to choose between the dark theme and the default theme.
     */
    private lateinit var sharedpref:SharedPref
    /**
     * Log tag for every ad callback message below.
     */
    private val TAG: String = "Btnpage16"
    /**
     * Stays null until onCreate creates it and is never reset to null afterwards. mR and onDestroy
     * still check it for null before use.
     */
    private var interstitialAd: InterstitialAd? = null
    /**
     * Looked up in onCreate. If R.id.btnonep is missing from the layout, it stays null and the !!
     * at the adapter assignment throws.
     */
    private var listView: GridView? = null
    /**
     * Backing list handed to the adapter. It is filled exactly once, by addAll in onCreate, so
     * each message appears once per activity instance.
     */
    private var dataItems = ArrayList<String>()


    /**
     * Order matters here: the theme must be applied before setContentView, or the layout is
     * inflated with the manifest theme instead of the chosen one.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedpref = SharedPref(this)
        // Comparing with == true keeps this check valid whether loadNightModeState returns Boolean
        // or Boolean?. A null result falls through to AppTheme.
        if (sharedpref.loadNightModeState() == true) {

            setTheme(R.style.darktheme)
        } else {

            setTheme(R.style.AppTheme)
        }
        setContentView(R.layout.btnpagep)

        // The !! throws NullPointerException if the applied theme has no action bar. Enabling the
        // up arrow makes taps on it arrive in onOptionsItemSelected as android.R.id.home.
        this.getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true)
        this.getSupportActionBar()!!.setDisplayShowHomeEnabled(true)
        // Title text is hard-coded here rather than read from a string resource.
        this.getSupportActionBar()!!.setTitle("ঈদের বাংলিশ এসএমএস")


       // Each entry is one complete message, with \n breaks between its lines. Array order is the
       // order the grid shows them in, and a tap passes the entry's text unchanged. Trailing
       // newlines or leading spaces inside an entry are therefore copied and shared as they are.
       val messages = arrayOf("Nil akase Eid-er chad,\n" +
               "Eider age chadni rat.\n" +
               "Eid holo khusir din,\n" +
               "Dawat roilo Eider din.\n" +
               "Valo theko simahin,\n" +
               "Eid-er din ta tumar hok rongin.\n" +
               "Eid Mubarak.","Eid mane akashe nutun chad,\n" +
               "eid mane amr barite tomar dawat,\n" +
               "eid mane sopnovibor akta din,\n" +
               "eid mane priyo joner,\n" +
               "sathe adda dawar din.\n" +
               "Eid Mubarak !!\n",
           "Durer Manus Asuk Kache,\n" +
                   "Kacher Jon- O Thakuk Pashe,\n" +
                   "Mon Chute Jak Moner Tane,\n" +
                   "Noya Chader Agomone,\n" +
                   "EID Katuk Khusi Mone.\n" +
                   "EID MUBARAK.","Mon chaiche karo,\n" +
               "Sathe kotha boli .\n" +
               "Mon chaiche kuno,\n" +
               "Priyo jonke soron kori.\n" +
               "Eid Mubarak bolar,\n" +
               "Jokhon Plan nilam.\n" +
               "Vablam tomake diye Shuro kori.\n" +
               "Eid Mubarak - 2019 !!",

                "bondhu eider suveccha nio\n" +
                       "Eider protiti muhurto\n" +
                       "houk tumar khub sundor\n" +
                       "khusite vore jak,\n" +
                       "tumar sobtuku somoy ,\n" +
                       "sudhu ektu mone,\n" +
                       "rekho bondhu amay !\n" +
                       "EID _-_ MUBARAK !!","Anonder ai somoy gulo,\n" +
               "katuk themey, themey,\n" +
               "Bocor jure tomar tore,\n" +
               "EID asuk neme, Eid Mubarak !!","Notun Diner Notun Saje !\n" +
               "Eso amar Bari !\n" +
               "Sms Kore Address Dio !\n" +
               "Pathiye dibo bondhu ami gari !!\n" +
               "Eid Mubarak !!","Icche gulo Akash chulo,\n" +
               "Vaslo megher Shari, \n" +
               "Khusir jhora tepantore,\n" +
               "Hridoy dilo Pari, \n" +
               "Moner majhe Setar baje,\n" +
               "khushite mon Saje, \n" +
               "EID er din hok Rongin\n" +
               "Bondhu ai kamonate. \n" +
               "Happy EiD MubaraK !!","Akasher sob nill diye.\n" +
               "provater sob alo diye.\n" +
               "somudrer sob govirota diye.\n" +
               "Hridoyer sob onuvoti diye.\n" +
               "Tomake janai eid er shuveccha.\n" +
               "Eid mubarak -- 2019 !!","Tumi hasi khusi theko,\n" +
                "jemon hasi thake fule,\n" +
                "Dunier sob dukkho,\n" +
                "jak tomay vule,\n" +
                "Melo du hat, uro akashe,\n" +
                "hoye jao aj pakhi,\n" +
                "Aj moder khusir,\n" +
                "Eid ogo amar Sokhi..\n" +
                "Eid Mubarak !!","Akash mati k bolche ,\n" +
                "Surjo prithibi k bolche ,\n" +
                "Chad tara k bolche,\n" +
                "R ami tomake bolchi !\n" +
                "Eid Mubarak --\n" +
                "Eid Mubarak -- ","EID mane Khusi,\n" +
                "Eid mane Aanondo,\n" +
                "EID ase vuliya dita,\n" +
                "sokol Bivad Dondo,\n" +
                "EID mane voley,\n" +
                "jawa joto Dokkho Voi,\n" +
                "EID ar moto Tumar\n" +
                "Life ta houq Diptimoy !!\n" +
                "Bondu EID MUBARAK !!","Akash e otheche notun chad !\n" +
                "dilam tumay eid er dawat !\n" +
                "Dawat dilam asbe bole,\n" +
                "na asle anbo dhore !\n" +
                "Tateo jodi nja aste chaw,\n" +
                "sms diye  eid_mubarak janao !\n" +
                "Eid Mubarak Bondhu !!",

                "Sobuj Golap, Sada Golap,\n" +
                        "Tomake Janai Eid er Kotha.\n" +
                        "Ashbe Amar Barite, Boshte Dibo Pirite.\n" +
                        "Khabe Kintu Olpo, Korbo Onek Golpo.\n" +
                        "Eid Mubarak !!","Bettary low. network. busy !\n" +
                "Call ended.No answer !\n" +
                "User busy.balance.0.00 !\n" +
                "\n" +
                "Ato sob Jhamela hobar age  !\n" +
                "Bondhu Tumader Janai !\n" +
                "Advance -  EID MUBARAK !!","Valobasar Sukher Nire\n" +
                "Tomar Hok Bosobas.. !!\n" +
                "Shopno Gulo Sotti\n" +
                "Hoye Jak 12 Mas.\n" +
                "Icche Gulo Dana Meluk,\n" +
                "Projaprotir Moto.. \n" +
                "Muche Jak Jibone\n" +
                "Dukkho Ache Joto!!\n" +
                "Ei  Kamonay !!\n" +
                "Eid MubaraK","Misti misti hasite daoyat,\n" +
                "dilam bondhu asite,\n" +
                "aiso amar barite,,\n" +
                "boste dibo tumai Firite,\n" +
                "khaite dibo gorom gorom polaw je..\n" +
                "Misti misti golpo korbo,,\n" +
                "Aiso kintu mor bari te !!\n" +
                "eid mubarok- my best friends !!","Eid elo bristi holo,\n" +
                "khushir joar mukto holo,\n" +
                "Eider ekhon notun rup,\n" +
                "Bristi holo oporup.\n" +
                "Tumi amar aponjon\n" +
                "tai tomai Eider nimontron\n" +
                "-- EID MUBARAK -- 2019 !!","Alor jhilik rater akashe\n" +
                "shiuli fuler gondho,\n" +
                "Eid asche khusir bartha niye,\n" +
                "dorja keno bondho.\n" +
                "Eid elo tai to abar,\n" +
                "notun jama kine rakhi,\n" +
                "Eid asthe matro r ek ta din baki.\n" +
                "Eid Mubarak !!","Bondu tomi onek dure !\n" +
                "tai tomar kotha mone pore !\n" +
                "sundor ai somoy !\n" +
                "toku katuk khusite !\n" +
                "sob kosto vule jao !\n" +
                "apon joner hasite !\n" +
                "Eid Mubarak !!","Notun Din, Notun Posak!\n" +
                "Somoy R ek Din,\n" +
                "Dawat dilam Ogrim,\n" +
                "chole Asbe Eider din,\n" +
                "Asle Amy Janiye Dio,\n" +
                "SMS kore Address Nio .\n" +
                "EID MUBARAK.","Hi sms! jar kace jabe, jake pabe.\n" +
                "Takei amar salam dibe.\n" +
                "Lal golaper valobasa diya\n" +
                "eid er dawat jania dibe.\n" +
                "R mistykore bolbe,\n" +
                "EID MOBARAK !!","Sundor akash,\n" +
                "R tar cheye besi sundor din,\n" +
                "Eider ase baki matro 2 din,\n" +
                "Ashce sobar khusir din,\n" +
                "Soping sobai kore nin.\n" +
                "Time nai R besi din,\n" +
                "Dawat roilo agrim,\n" +
                "Ashbe kintu Eiderdin.\n" +
                "Eid Mubarak !!","Magla akesh magla din.\n" +
                "Eider bake Ek din.\n" +
                "ful futbe rashi rashi.\n" +
                "Sobar mukhe futbe hasi.\n" +
                "Notun surjo notun dine. \n" +
                "Eid katuk hasi mone. \n" +
                "Eid Mubarak !!","Shopno Gulo Sotti Hok !\n" +
                "Sokol Asha Purno Hok !\n" +
                "Dukkho Dure Jak !\n" +
                "Sukhe Jibon Vore Jak !\n" +
                "Jibonta Hok Dhonno !\n" +
                "Eid Mubarak Tumar Jonno !!","Aj Vule Jaw Sob Otit\n" +
                "Vule Jaw Sob Purono Kotha.\n" +
                "Aj Mone Ano Onek Sukh,\n" +
                "R Hajaro Na Bola Anonder Kotha.\n" +
                "Aj Kosto Ke Daw Sob,\n" +
                "Shraboner Meghe Vasiya,\n" +
                "Aj Anonde Mete Otho,\n" +
                "2mi Sobaike Niye..!\n" +
                "Eid-Mubarak.","Baka cader hasite,\n" +
                        "Dawat dilam asite,\n" +
                        "Asbe kintu barite,\n" +
                        "Boste debo phirite,\n" +
                        "khete debo plate a,\n" +
                        "Aste jodi nai paro,\n" +
                        "But EID Mubarak,\n" +
                        "grohon koro !!","Je din dekhbo Eid er chad.\n" +
                        "Khushi mone katabo rat.\n" +
                        "Notun saje sajabo aj.\n" +
                        "Aj holo Eid er din.\n" +
                        "Anonde katabo sara din !\n" +
                        "Eid Mubarak !!","Eider Shuveccha janai tomake..\n" +
                        "Onek beshi khushi,\n" +
                        "gire rakhuk tomake..\n" +
                        "Sob aponjoner maya,\n" +
                        "matie rakhuk tomake..\n" +
                        "But jokhon EID milbe,\n" +
                        "please sudu soron korio amake..\n" +
                        "Eid Mubarak !!","O vai romjaner oi rojar,\n" +
                "seshe elo khushir Eid.\n" +
                "Amir, Gorib, Fokir,\n" +
                "Mastan gao khushir Geet.\n" +
                "Sobai mile kori kolakuli,\n" +
                "na hoi aj oparog,\n" +
                "Onoboroto bolte thaki\n" +
                "Eid Mubarak !!","Kichu Kotha Obekto Roye Jay !\n" +
                "Kichu Onuvuti !\n" +
                "Moner Maje Theke Jay !\n" +
                "Kichu Valobashar !\n" +
                "Srithi Nirobe Kade !\n" +
                "Sudhu Ai Din Sob Vulie dai.\n" +
                "Eid Mubarak !!"," Elish macher 30 kata,\n" +
                "Boal macher dari.\n" +
                "June er 6 tarikh esho amr bari.\n" +
                "meye hole shari,\n" +
                "chele hole panjabi.\n" +
                "korbo boron bondhu,\n" +
                "tomai asbe amr bari.\n" +
                "Eid Mubarak !!","Din gelo bes,\n" +
                "Eid j holo ses.\n" +
                "Saradin cilam busy,\n" +
                "Akhon ami very easy.\n" +
                "Address daw taratari,\n" +
                "Kalke jabo 2mar bari.\n" +
                "Eid Mubarak !!","Eid alo sobar tore\n" +
                "anonder joar niye !\n" +
                "asbe tumi amr ghor\n" +
                " dawat dilam tomar tore !\n" +
                "Bosbe tumi amr kache\n" +
                "golpo korbo dujon mile.\n" +
                "Eid Mubark My Dear Friend ","Romdan Mas Alo,\n" +
                "Rohomoter 10 Din Galo,\n" +
                "Magfirater 10 Din Galo,\n" +
                "Najater 10 Din Galo,\n" +
                "Sob Sase Moha,\n" +
                "Annonder Eid Alo !\n" +
                "Sobar Mon Khusite Vore Gelo.\n" +
                "Eid Mubarak.","Shuvo din, Shuvo rat !!\n" +
                "Agami kal eid er din.\n" +
                "Enjoy korbo simahin.\n" +
                "Eid pabona protidin.\n" +
                "Tomar dawat roilo Eid er din.\n" +
                "Eid Mubarak Best Friend !!","Asche EID, colche gari?\n" +
                "Amar dawat tumar bari,\n" +
                "Oh sorry!\n" +
                "Tumar dawat amar bari?\n" +
                "Himel hawa Goromer din,\n" +
                "dawat dilam Ogrim.\n" +
                "Asbe kintu EID'er din .\n" +
                "Eid Mubarak !!","Ami Eid er Chand dekhechi,\n" +
                "Tokhon sudhu tomay vebechi,\n" +
                "Tumi jodi thakte pashe,\n" +
                "Mon nachito khusir ucchase,\n" +
                "Eid Mubarak Jan !!\n","Shuvecha rasi rasi,\n" +
                "Garu na Khasi?\n" +
                "Tikia na Jhal fry?\n" +
                "Rtv na Chanel-9 !\n" +
                "Relax na Busy?\n" +
                "Shirt na Shari !\n" +
                "Wishing from heart-\n" +
                "Happy EID Mubarak !!","Amar Bari ojana dipe,\n" +
                "Bondhu Tumar Bari koi?\n" +
                "Asbe Kinto Eider Din,\n" +
                "Hok problem tumar Jotoi.\n" +
                "Eid Mubarak 2019 !!","Eid Niye Ashuk Anondo Ar Sukh, \n" +
                "Muche jaak sob bisonnotaa ar dukh. \n" +
                "Hariye jaak Rridoy Aaj hashir bindabone, \n" +
                "Sajiye debo 2may bondhu \n" +
                "Eid’er Gorur moton koree..\n" +
                "Eid Mubarak Friend !!!","Eik din roja bollo hese,\n" +
                "biday amr khub kache.\n" +
                "Kosto diyeche onek,\n" +
                "din kivabe dibo sei rin?\n" +
                "Tai Eid er din dilam tumai,\n" +
                "khusi hoiyo bondhu tumra sobai !\n" +
                "Happy EID MUBARAK - 2019 !!","Suvas Ashe Fuler Tane,\n" +
                "Rongdhuno Ashe RongerTane,\n" +
                "Bondhu Ashe Bondhuttor Tane,\n" +
                "Mon Cute Jai Moner Tane,\n" +
                "EID Ashe Khusir Tane,\n" +
                " EID Mubrak !!","Nodi chay chutte ,\n" +
                "Ful chay futte !\n" +
                "Agun chay jolte,\n" +
                "R ami chai jara,\n" +
                "EID er dowat diye,\n" +
                "thikana dey na, tader pitate.\n" +
                "Tumi o jodi pitate chao,\n" +
                "tahole sms ti bondhuke pathaw\n" +
                "Eid Mubarak !!","Tumi Hashi khusi theko !\n" +
                "Jemon hashi thake fule !\n" +
                "Dunier sob dukho jak !\n" +
                "Tumay vhule !\n" +
                "Melo Du hat, Uro Akashe !\n" +
                "hoye jao aaj pakhi !\n" +
                "Aj amader kusir Eid !\n" +
                "Ogo amar Sokhii !\n" +
                "Eid Mubarak !","Tomar jonno sokal dupur,\n" +
                "Tomar jonno sondha.\n" +
                "Tomar jonno golap R rojonigonda.\n" +
                "Tomar jonno sob sur,\n" +
                "tomar jonno chondo,\n" +
                "Eider din boye,\n" +
                "anuk onabil anondo!\n" +
                "--EID MUBARAK-- 2019 !!","Tume aco bole ,\n" +
                "brister jole valo lage vejte .\n" +
                "tume aco bole tumakey \n" +
                "neye balo lage vavte.\n" +
                "EID MUBARAK !!","Eid a jodi koro dawat !! \n" +
                "Vule jabo shoto aghat !! \n" +
                "Sat somudro debo pari !! \n" +
                "Hok na amar bondhu jotoi deri !! \n" +
                "Tobu jabo bondhu !! \n" +
                "Ami tomar bari !! \n" +
                "Eid Mubarak !!","Ghure fire bare bare,\n" +
                "eid ashe eid chole jay. \n" +
                "Eid haste, valobaste shekai,\n" +
                "teger mohima shekai, \n" +
                "Tai bondhu janai tumai !!\n" +
                " Eid Mubarak!!!","Tung Tang !!! \n" +
                "Open The Door !!\n" +
                "Ke tumi ?  Ami SMS \n" +
                "Ki Chaw ?\n" +
                "1ta KOTHA BOLBO??? \n" +
                " BOLO ^!^!^!^\n" +
                "EID MUBARAK- 2019 !!","Agam eid Mubarak.\n" +
                "R eid Er dawat roilo .\n" +
                "Tumar barite amar .\n" +
                "Term & Condition Apply. \n" +
                "Eid Mubarak Bodnhu !!!","Halka halka hawa ektu ektu sit ,\n" +
                "a nia chole alo Rojar EID ,\n" +
                "Polaw-korma birani , \n" +
                "Bondhu khete j koto sad !\n" +
                "Chole eso tumi ,\n" +
                "roilo dawat .\n" +
                "EID MUBARAK !!","Sajiyachi Bari Lal Nil Rongge.\n" +
                "Asbe Ki Tumi,\n" +
                "Mehadi Rannga Hate ?\n" +
                "Bosbe Ki Pase Gaibe Ki Gaan ?\n" +
                "Tumi Amar Ontorer\n" +
                "E Ontor Janer E Jaan.\n" +
                "Eid Mubarak .\n" +
                "Bondhu Eid Mubarak !!","Megla akash, Megla din !!\n" +
                "Eider baki 1din ,\n" +
                "Asbe sobar khusir din !!\n" +
                "Kapor chupor kine nin !!\n" +
                "Gorib dukhir khobor nin !!\n" +
                "dawaath roilo eider din.\n" +
                "Eid Mubarak !!","sajbe tumi mehadi dya\n" +
                "ranggabe tomar hat.\n" +
                "ai khusir somoy tuku,\n" +
                "katuk tomar baro mas.\n" +
                "Eid Mubarak !!","Kicu tara mitimiti jolce,\n" +
                "Kicu sopno vese colse,\n" +
                "Ek ta chad alo Choracche,\n" +
                "Ekta ra nirob hoye gece,\n" +
                "R Ekta bondhu,\n" +
                "Tumake mone korce,\n" +
                "R Tuamk mon khule bolce.\n" +
                "Eid Mubarak.","Osru diye lekha a Song. \n" +
                "Jan vule jewonaa, \n" +
                "Eki bondhoner badha \n" +
                "Dujoneer Badhon,\n" +
                "khule Jete dewonaa, \n" +
                "Joto shur chilo Praane,\n" +
                "shob diychi tumai , \n" +
                "binemoye shudu tumai chai. \n" +
                "Eider din o jeno tomay Paai. \n" +
                "Tai EID Mubarak Bolte chai.\n" +
                "Eid Mubarak","Eid-er Khusir dine ,\n" +
                "Tumay pore mone !\n" +
                "Tumi kace ele ,\n" +
                "Dukkho jai sob vule !\n" +
                "Tumi dure gele ,\n" +
                "kosto gulo bare !\n" +
                "Taito Tumai rekheci,\n" +
                "amar moner ekti kone !\n" +
                "Eid Mubarak !!","Bristi asbe r barir chad,\n" +
                "bijbena amon ki hoy?\n" +
                "Chad utbe r jusona\n" +
                "thakbena amon ki hoy?\n" +
                "Bagane ful futbe r Tumi\n" +
                "subash pabena amon ki hoy?\n" +
                "R eid ashbe Tumi dawat\n" +
                "pabena amon ki hoy?\n" +
                "Eider dawat roilo Tumak.\n" +
                "Eid Mubarak- 2019 !!")


        // Copies every array element into the list the adapter reads. The array itself is not used
        // after this.
        dataItems.addAll(messages)
        // The result is stored in the nullable field. No null check happens before it is
        // dereferenced three lines below.
        listView = findViewById<GridView>(R.id.btnonep)
        // The adapter gets the activity as its context and the filled dataItems list. Items added
        // to dataItems later would not be shown without notifying the adapter.
        adapter = Smsshare(this,dataItems)
        // Registers this activity as the receiver of button taps. The adapter reaches
        // onButtonClickListner through this registration.
        adapter.setCustomButtonListner(this)
        // Attaching the adapter makes the grid render one cell per entry in dataItems.
        listView!!.adapter = adapter


        // The placement id comes from a string resource. The object only describes the ad; nothing
        // is fetched until loadAd runs below.
        interstitialAd = InterstitialAd(this,getString(R.string.facebook_intertial));
        // Set listeners for the Interstitial Ad
        val listener: InterstitialAdListener = object : InterstitialAdListener {
            // Only logs. Showing is triggered from onAdLoaded and from mR, not from here.
            override fun onInterstitialDisplayed(ad: Ad) {
                // Interstitial ad displayed callback
                Log.e(TAG, "Interstitial ad displayed.")
            }

            // Dismissal is the only event that schedules a repeat. The sequence is: ad loaded and
            // shown, user closes it, mR posted for 30 s later, mR shows it again if still valid,
            // user closes it, and the cycle repeats.
            override fun onInterstitialDismissed(ad: Ad) {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.")
                showAdWithDelay()
            }

            // A failed load is only logged. Nothing retries, so no ad is shown during this
            // activity's life and mR is never scheduled.
            override fun onError(ad: Ad, adError: AdError) {
                // Ad error callback
                Log.e(TAG, "Interstitial ad failed to load: " + adError.errorMessage)
            }

            // Shows the ad the moment loading finishes, so it can appear over the grid right after
            // the screen opens.
            override fun onAdLoaded(ad: Ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!")
                // interstitialAd was assigned before loadAd was called, so it is non-null by the
                // time this callback arrives.
                interstitialAd!!.show()
            }

            // Click and impression callbacks only log, at debug level rather than the error level
            // used above.
            override fun onAdClicked(ad: Ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!")
            }

            // Logs when the SDK records an impression; nothing else depends on it.
            override fun onLoggingImpression(ad: Ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!")
            }
        }

        // Starts an asynchronous load with the listener attached. onAdLoaded or onError is called
        // later; loadAd does not wait for either.
        interstitialAd!!.loadAd(
            interstitialAd!!.buildLoadAdConfig()
                .withAdListener(listener)
                .build()
        );
    }


    /**
     * Posts mR after 30000 ms, which is 30 seconds. Each dismissal posts one more run. Nothing
     * here reloads the ad, so whether it reappears depends on the checks inside mR.
     */
    private fun showAdWithDelay() {
        // Shows the ad again 30 seconds after it was dismissed
        handler.postDelayed(mR, 30000)
    }

    /**
     * Created while the activity object is constructed on the main thread, so the no-argument
     * constructor binds it to the main looper and mR runs on the UI thread.
     */
    internal var handler: Handler = Handler()

    /**
     * Kept in a field rather than as a lambda, so onDestroy can pass this same instance to
     * removeCallbacks and cancel a pending run.
     */
    internal var mR: Runnable = object : Runnable {
        override fun run() {
            // Shows only an ad that is non-null, loaded and not invalidated. Otherwise the run
            // does nothing and schedules nothing, which ends the repeat cycle.
            if (interstitialAd != null && interstitialAd!!.isAdLoaded && !interstitialAd!!.isAdInvalidated) {
                interstitialAd!!.show()
            }
            // Show the ad
        }
    }


    /**
     * Cleanup runs before super.onDestroy. Destroying the ad releases the SDK object, and removing
     * mR stops a delayed show from firing after the activity is gone.
     */
    override fun onDestroy() {
        if (interstitialAd != null) {
            interstitialAd!!.destroy()
        }
        // Without this line, a run posted up to 30 seconds earlier could still reach
        // interstitialAd after destroy.
        handler.removeCallbacks(mR)
        super.onDestroy()
    }


    /**
     * position is not used; only the message text matters. The toast appears at once. Two separate
     * 100 ms posts then copy the text and open the share chooser. Both handlers use the main
     * looper and have the same delay, so the clipboard copy is posted first and runs before the
     * chooser opens.
     */
    override fun onButtonClickListner(position: Int, value: String) {
        Toast.makeText(this, R.string.smscopi, Toast.LENGTH_SHORT).show();
        Handler().postDelayed({
            // The cast assumes CLIPBOARD_SERVICE returns a ClipboardManager, which it does on the
            // platform.
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clip label is the fixed string "label". The copied text is the tapped message
            // exactly as stored.
            val clip = ClipData.newPlainText("label", value)
            // Setting the primary clip replaces whatever the clipboard held before.
            clipboard.setPrimaryClip(clip)
        }, 100)
        Handler().postDelayed({

            // ACTION_SEND with type text/plain and the message in EXTRA_TEXT targets any app that
            // accepts shared plain text.
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.type = "text/plain"

            shareIntent.putExtra(Intent.EXTRA_TEXT, value)
            // Wrapping the intent in a chooser titled "Share Via" makes the system show the app
            // picker each time, instead of reusing a remembered default.
            startActivity(Intent.createChooser(shareIntent, "Share Via"))

        }, 100)

    }

    /**
     * Returns true without inflating any menu, so the options menu is empty. The up arrow is
     * unaffected because it is handled separately in onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }
    /**
     * Handles only the action bar up arrow; every other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            // finish returns to whatever screen launched this one, and onDestroy then cancels the
            // pending ad run.
            finish()
            return true
        }
        // The superclass returns false for items it does not handle, letting other handlers
        // process them.
        return super.onOptionsItemSelected(item)
    }
}
