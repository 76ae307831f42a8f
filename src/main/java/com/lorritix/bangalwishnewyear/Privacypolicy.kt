/*
 * Shows the privacy policy as one list row built by NewAdapterpolicy from ten headings and ten
 * texts. The theme comes from the saved night-mode flag before anything inflates. The action bar
 * gets an Up arrow that finishes the activity, and the options menu has no items.
 */
package com.lorritix.bangalwishnewyear

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity

/**
 * The privacy policy: ten bold headings, each with its text, in one row of NewAdapterpolicy.
 */
class Privacypolicy : AppCompatActivity() {
    /**
     * Created in onCreate and used only to read the night-mode flag.
     */
    internal lateinit var sharedpref: SharedPref
    override fun onCreate(savedInstanceState: Bundle?) {
        sharedpref = SharedPref(this)
        // The theme must be set before super.onCreate and setContentView so the layout inflates
        // with it.
        if (sharedpref.loadNightModeState() == true) {
            setTheme(R.style.darktheme)
        } else setTheme(R.style.AppTheme)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacypolicy)

        // Needs an action bar from the chosen theme; the !! throws otherwise.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setTitle(R.string.privacy)

        // Each heading and each text is a one-element array. The numbers in the headings must run
        // from 1 to 10 in the order they are passed below, and ScreensTest checks this field by
        // field.
        val title = arrayOf("1. About this policy")
        val normala = arrayOf("This policy tells what this greeting SMS app keeps, what it shares and why. The app has no account and no server of its own.")
        val titleb = arrayOf("2. What the app keeps on your device")
        // These sentences describe the app's own behaviour, so they must change whenever stored
        // settings, sharing or ads change.
        val normalb = arrayOf("Two settings only: whether night mode is on, and whether the main screen shows a list or a grid. They stay on your device and are removed when you uninstall the app.")
        val titlec = arrayOf("3. Copying and sharing a message")
        val normalc = arrayOf("A message is put on the clipboard and handed to the share menu only when you tap its button. You choose the app that sends it; this app sends nothing by itself.")
        val titled = arrayOf("4. Advertising")
        val normald = arrayOf("The SMS pages load full-screen ads through Facebook's Audience Network SDK. That SDK may collect device and usage information, such as an advertising identifier, under Facebook's own data policy.")
        val titlee = arrayOf("5. Personal information")
        val normale = arrayOf("The app does not ask for your name, phone number, contacts, messages or location, and does not collect them.")
        val titlef = arrayOf("6. Permissions")
        val normalf = arrayOf("The app asks for no permission to read your files, contacts, messages or location.")
        val titleg = arrayOf("7. Children")
        val normalg = arrayOf("The app is not directed at children under 13 and does not knowingly collect information from them.")
        val titleh = arrayOf("8. Other apps and links")
        val normalh = arrayOf("Share, Rate and More apps open other apps or the store. Their own privacy policies apply there.")
        val titlei = arrayOf("9. Changes to this policy")
        val normali = arrayOf("When the app changes what it keeps or shares, this policy is updated in the app with it.")
        val titlej = arrayOf("10. Contact")
        val normalj = arrayOf("Questions about this policy can be sent to the developer through the app's store page.")

        val listView = findViewById<ListView>(R.id.policylist)
        // Arguments go heading then text, 1 through 10; the test expects that order in fields
        // bolda to boldj and normala to normalj.
        listView.adapter = NewAdapterpolicy(
            this, title, normala, titleb, normalb, titlec, normalc, titled, normald, titlee, normale,
            titlef, normalf, titleg, normalg, titleh, normalh, titlei, normali, titlej, normalj
        )
    }

    /**
     * The Up arrow finishes the activity; any other item goes to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Returning true shows a menu with nothing inflated, so it has no items.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }
}
