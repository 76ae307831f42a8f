/*
 * Robolectric checks cover the About screen, the privacy policy reached from MainActivity's menu,
 * and NewAdapter's rows. Each test builds its activity through setup and reads views straight from
 * the layout or the adapter.
 */
package com.lorritix.bangalwishnewyear

import android.app.Activity
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    @Test
    fun `the About screen shows its layout and its up arrow closes it`() {
        val about = Robolectric.buildActivity(Aboutinfo::class.java).setup().get()
        // Content's first child is the layout root, and the root's first child must be the
        // TextView showing app_name.
        val layout = about.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        assertEquals(about.getString(R.string.app_name), (layout.getChildAt(0) as TextView).text.toString())
        shadowOf(about).clickMenuItem(android.R.id.home)
        assertTrue(about.isFinishing)
    }

    @Test
    fun `the privacy item opens the policy with ten bold headings and their texts`() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(main).clickMenuItem(R.id.privacy)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(Privacypolicy::class.java.name, intent.component!!.className)

        // Building from the captured intent starts the policy as MainActivity would.
        val policy = Robolectric.buildActivity(Privacypolicy::class.java, intent).setup().get()
        val list = policy.findViewById<ListView>(R.id.policylist)
        // The whole policy is one adapter row, so all twenty fields are read from row 0.
        assertEquals(1, list.adapter.count)
        val row = list.adapter.getView(0, null, list)
        val bold = listOf(R.id.bolda, R.id.boldb, R.id.boldc, R.id.boldd, R.id.bolde,
            R.id.boldf, R.id.boldg, R.id.boldh, R.id.boldi, R.id.boldj)
        val normal = listOf(R.id.normala, R.id.normalb, R.id.normalc, R.id.normald, R.id.normale,
            R.id.normalf, R.id.normalg, R.id.normalh, R.id.normali, R.id.normalj)
        for (i in 0 until 10) {
            val heading = row.findViewById<TextView>(bold[i])
            // Index i pairs bold[i] with the heading numbered i + 1; for example, boldc must start
            // with "3. ".
            assertTrue(heading.text.startsWith("${i + 1}. "))
            // Masking with BOLD checks only the bold bit, so a bold italic face also passes.
            assertEquals(Typeface.BOLD, heading.typeface.style and Typeface.BOLD)
            assertFalse(row.findViewById<TextView>(normal[i]).text.isBlank())
        }
    }

    @Test
    fun `NewAdapter shows one title a row`() {
        // A bare Activity is enough, since NewAdapter needs only a Context; the FrameLayout below
        // serves only as the parent for inflation.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = NewAdapter(activity, arrayOf("Happy New Year", "Eid Mubarak"))
        assertEquals(2, adapter.count)
        val row = adapter.getView(1, null, FrameLayout(activity))
        assertEquals("Eid Mubarak", row.findViewById<TextView>(R.id.titleapp).text.toString())
    }
}
