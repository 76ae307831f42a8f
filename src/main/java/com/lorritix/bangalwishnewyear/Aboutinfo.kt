/*
 * A screen that shows about information, picks a dark or default theme from a saved night-mode
 * flag before inflating its layout, and closes itself when the action bar's up arrow is pressed.
 */
package com.lorritix.bangalwishnewyear

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity

class Aboutinfo : AppCompatActivity() {
    internal lateinit var sharedpref:SharedPref
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is chosen before super.onCreate and setContentView, so the layout inflates
        // with that theme.
        sharedpref = SharedPref(this)
        if (sharedpref.loadNightModeState() == true) {
            setTheme(R.style.darktheme)
        } else setTheme(R.style.AppTheme)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_aboutinfo)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow reports the platform home id; finishing returns to whichever screen
            // opened this one.
            android.R.id.home-> {
                finish()
                true
            }else -> { return super.onOptionsItemSelected(item)
            }
        }
    }
    override  fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

}
