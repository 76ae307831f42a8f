/*
 * Drives the SMS pages under Robolectric and checks what a user sees: a message button's toast,
 * clipboard text and share chooser, the dark background when night mode is saved, and how often
 * the interstitial shows. Each test builds an activity with setup() and then advances the main
 * looper's clock to reach delayed work.
 */
package com.lorritix.bangalwishnewyear

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.ContextThemeWrapper
import android.widget.Button
import android.widget.GridView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SmsPageTest {

    @Test
    fun `a message's button copies it and opens a Share Via chooser, and up closes the page`() {
        val page = Robolectric.buildActivity(Btnpage12::class.java).setup().get()
        val grid = page.findViewById<GridView>(R.id.btnonel)
        // The expected text comes from the same adapter position whose button is clicked.
        val message = grid.adapter.getItem(2) as String
        grid.adapter.getView(2, null, grid).findViewById<Button>(R.id.smsbutton).performClick()
        assertEquals(page.getString(R.string.smscopi), ShadowToast.getTextOfLatestToast())

        // The clipboard and chooser are checked only after 100 ms of main-looper time has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val clipboard = page.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(message, clipboard.primaryClip!!.getItemAt(0).text.toString())
        val chooser = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("Share Via", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString())
        // The chooser wraps the share intent, whose EXTRA_TEXT must equal the copied message.
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(message, share.getStringExtra(Intent.EXTRA_TEXT))

        shadowOf(page).clickMenuItem(android.R.id.home)
        assertTrue(page.isFinishing)
    }

    @Test
    fun `with night mode saved, page 5 opens in darktheme like the other pages`() {
        // Saved before the activity is built, so the stored state is already there while the page
        // is created.
        SharedPref(RuntimeEnvironment.getApplication()).setNightModeState(true)
        val page = Robolectric.buildActivity(Btnpage5::class.java).setup().get()
        assertEquals(darkBackground(page), (page.window.decorView.background as ColorDrawable).color)
    }

    @Test
    fun `the interstitial shows once loaded, again 30 s after each dismissal, and not after destroy`() {
        val controller = Robolectric.buildActivity(Btnpage8::class.java).setup()
        // Displays are counted from the page's own log lines, since the ad reports displayed and
        // dismissed together on each show.
        fun shown() = ShadowLog.getLogsForTag("Btnpage8").count { it.msg == "Interstitial ad displayed." }
        val looper = shadowOf(Looper.getMainLooper())
        assertEquals(1, shown())
        // 29 s keeps the count at 1 and the 30th second brings 2, so each next show comes 30 s
        // after a dismissal.
        looper.idleFor(Duration.ofSeconds(29))
        assertEquals(1, shown())
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals(2, shown())
        looper.idleFor(Duration.ofSeconds(30))
        assertEquals(3, shown())
        controller.pause().stop().destroy()
        // Ninety seconds would allow three more rounds, yet none may follow destroy.
        looper.idleFor(Duration.ofSeconds(90))
        assertEquals(3, shown())
    }
}

/** The window background that darktheme draws. */
internal fun darkBackground(context: Context): Int {
    val attrs = ContextThemeWrapper(context, R.style.darktheme)
        .obtainStyledAttributes(intArrayOf(android.R.attr.windowBackground))
    // If the theme leaves windowBackground unset, the default 0 is returned.
    val color = attrs.getColor(0, 0)
    attrs.recycle()
    return color
}
