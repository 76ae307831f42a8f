/*
 * Robolectric tests of MainActivity cover the category list, the list/grid toggle and its
 * persistence, and the night-mode switch with its restart. They also cover navigation from each
 * category to its page, the drawer's items and the back-press flow. start builds a fresh activity
 * through setup, so separate calls within one test share the saved preferences, which the toggle
 * and night tests rely on. settle lets the drawer's animated open or close finish before its state
 * is asserted.
 */
package com.lorritix.bangalwishnewyear

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.GridView
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.firstdream.hiimarman.Product
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * setup drives the activity through create, start and resume until it is visible, as a real
     * launch would.
     */
    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** Runs the drawer's slide to its end, as the frames that Robolectric does not draw would. */
    private fun settle(drawer: DrawerLayout) {
        // idleFor runs the tasks due within one second; the last idle runs whatever computeScroll
        // posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        drawer.computeScroll()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun `main screen lists the twenty categories in list mode`() {
        val activity = start()
        val list = activity.findViewById<GridView>(R.id.mylistview)
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(View.GONE, activity.findViewById<GridView>(R.id.mygridview).visibility)
        assertEquals(20, list.adapter.count)
        assertEquals("Happy New Year SMS-1", (list.adapter.getItem(0) as Product).title)
        // A null convertView makes the adapter inflate a new row for the last position, 19.
        val row = list.adapter.getView(19, null, list)
        assertEquals("রোমান্টিক শুভ রাত্রি SMS", row.findViewById<TextView>(R.id.txtTitle).text.toString())
        assertNotNull(row.findViewById<ImageView>(R.id.imageView).drawable)
    }

    @Test
    fun `the menu item toggles list and grid, and the mode is restored on the next start`() {
        val activity = start()
        shadowOf(activity).clickMenuItem(R.id.item_menu_1)
        val grid = activity.findViewById<GridView>(R.id.mygridview)
        assertEquals(View.VISIBLE, grid.visibility)
        assertEquals(View.GONE, activity.findViewById<GridView>(R.id.mylistview).visibility)
        assertTrue(grid.adapter is GridViewAdapter)
        assertEquals(20, grid.adapter.count)

        // Trace: the list is shown and the click switches to the grid and saves it. A second start
        // opens in grid, its click switches back to the list, and a third start opens in list.
        val next = start()
        assertEquals(View.VISIBLE, next.findViewById<GridView>(R.id.mygridview).visibility)
        shadowOf(next).clickMenuItem(R.id.item_menu_1)
        assertEquals(View.VISIBLE, next.findViewById<GridView>(R.id.mylistview).visibility)
        assertEquals(View.VISIBLE, start().findViewById<GridView>(R.id.mylistview).visibility)
    }

    @Test
    fun `the night switch saves the choice and restarts into darktheme`() {
        val activity = start()
        // The cast needs the theme's window background to be a plain color.
        val day = (activity.window.decorView.background as ColorDrawable).color
        // Setting isChecked fires the switch's listener at once; the listener saves the flag,
        // finishes the activity and starts MainActivity again.
        activity.findViewById<Switch>(R.id.myswitch).isChecked = true
        assertTrue(SharedPref(activity).loadNightModeState())
        assertTrue(activity.isFinishing)
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)

        // Building from the captured intent reproduces the restart, and the new instance reads the
        // saved flag.
        val night = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        assertTrue(night.findViewById<Switch>(R.id.myswitch).isChecked)
        assertNotEquals(day, (night.window.decorView.background as ColorDrawable).color)
        assertEquals(darkBackground(night), (night.window.decorView.background as ColorDrawable).color)
    }

    @Test
    fun `each position opens its page under its title with its messages`() {
        val activity = start()
        val list = activity.findViewById<GridView>(R.id.mylistview)
        // The class at each index is the page opened by that list position. From position 10 the
        // order runs 13 to 20, then 12 and 11 at positions 18 and 19.
        val pages = listOf(
            Btnpage1::class.java, Btnpage2::class.java, Btnpage3::class.java, Btnpage4::class.java,
            Btnpage5::class.java, Btnpage6::class.java, Btnpage7::class.java, Btnpage8::class.java,
            Btnpage9::class.java, Btnpage10::class.java, Btnpage13::class.java, Btnpage14::class.java,
            Btnpage15::class.java, Btnpage16::class.java, Btnpage17::class.java, Btnpage18::class.java,
            Btnpage19::class.java, Btnpage20::class.java, Btnpage12::class.java, Btnpage11::class.java
        )
        pages.forEachIndexed { position, page ->
            list.performItemClick(null, position, 0)
            // nextStartedActivity removes the intent it returns, so each pass sees only the page
            // its own click started.
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(page.name, intent.component!!.className)
            val opened: AppCompatActivity = Robolectric.buildActivity(page, intent).setup().get()
            assertFalse(opened.supportActionBar!!.title.isNullOrBlank())
            // Each page layout's root must be the GridView itself, or this cast fails.
            val grid = opened.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as GridView
            assertEquals(1, grid.numColumns)
            // At least five rows are required; Btnpage3 and Btnpage6 hold exactly five.
            assertTrue(grid.adapter.count >= 5)
        }
    }

    @Test
    fun `the drawer opens from the toolbar image and its items do their work`() {
        val activity = start()
        val drawer = activity.findViewById<DrawerLayout>(R.id.myDrawerLayout)
        val menu = activity.findViewById<NavigationView>(R.id.navigation_menu).menu
        activity.findViewById<ImageView>(R.id.MynewToolbar).performClick()
        // Without settling, isDrawerOpen would see the slide still under way.
        settle(drawer)
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        menu.performIdentifierAction(R.id.homeMenuId, 0)
        settle(drawer)
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))

        // The share item wraps an ACTION_SEND carrying the store link inside a chooser, which the
        // test unwraps from EXTRA_INTENT.
        menu.performIdentifierAction(R.id.nav_Fapkapps, 0)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(
            "http://play.google.com/store/apps/details?id=com.lorritix.bangalwishnewyear",
            share.getStringExtra(Intent.EXTRA_TEXT)
        )

        menu.performIdentifierAction(R.id.nav_Fbdmore, 0)
        val more = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, more.action)
        assertEquals("https://play.google.com/store/apps/developer?id=Apps+star", more.dataString)

        menu.performIdentifierAction(R.id.nav_Frate, 0)
        val rate = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, rate.action)
        // Rate uses the market scheme, while More apps uses a web store link.
        assertEquals("market://details?id=com.lorritix.bangalwishnewyear", rate.dataString)

        menu.performIdentifierAction(R.id.nav_info, 0)
        assertEquals(Aboutinfo::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun `back closes an open drawer, then asks before exit`() {
        val activity = start()
        val drawer = activity.findViewById<DrawerLayout>(R.id.myDrawerLayout)
        drawer.openDrawer(GravityCompat.START)
        settle(drawer)
        // The first press only closes the open drawer, and no exit dialog may appear.
        activity.onBackPressed()
        settle(drawer)
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        assertEquals(null, ShadowDialog.getLatestDialog())

        activity.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // No dismisses the dialog and keeps the activity running.
        dialog.findViewById<Button>(R.id.no).performClick()
        assertFalse(dialog.isShowing)
        assertFalse(activity.isFinishing)

        activity.onBackPressed()
        // A third press shows a new dialog, and Yes finishes the activity.
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.yes).performClick()
        assertTrue(activity.isFinishing)
    }
}
