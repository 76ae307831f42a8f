/*
 * Shows twenty fixed, titled entries as either a list or a grid, and opens a separate screen for
 * whichever entry is tapped. onCreate first reads the night-mode flag from SharedPref to pick a
 * theme, then inflates both stub layouts, builds the entry list, restores the saved view mode and
 * calls switchView, which shows one stub and attaches the matching adapter. The options menu flips
 * the view mode and stores it in the "ViewMode" preferences file. The drawer menu offers sharing,
 * store pages and an info screen, and the night-mode switch saves its flag and recreates the
 * activity so the new theme takes effect.
 */
package com.lorritix.bangalwishnewyear

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewStub
import android.view.Window
import android.widget.AdapterView
import android.widget.Button
import android.widget.GridView
import android.widget.ImageView
import android.widget.Switch
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.firstdream.hiimarman.Product
import com.google.android.material.navigation.NavigationView

class MainActivity : AppCompatActivity(){
    /**
     * Read only by onBackPressed: while it is false, a back press with the drawer closed shows the
     * exit dialog instead of leaving at once.
     */
    var exit = false

    /**
     * Created at the very start of onCreate because the night-mode flag it reads is needed before
     * super.onCreate runs.
     */
    private lateinit var sharedpref : SharedPref

    private var listView: GridView? = null

    private var gridView: GridView? = null

    /**
     * Filled by getProductList; the order of its entries is the order of positions that
     * onItemClick maps to screens.
     */
    private var productList: List<Product>? = null

    private var stubList: ViewStub? = null
    private var stubGrid: ViewStub? = null

    private var listViewAdapter: ListViewAdapter? = null
    private var gridViewAdapter: GridViewAdapter? = null

    /**
     * Holds VIEW_MODE_LISTVIEW (0) or VIEW_MODE_GRIDVIEW (1); switchView treats any value other
     * than 0 as grid.
     */
    private var currentViewMode = 0

    private var myswitch: Switch? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        sharedpref = SharedPref(this)
        // The theme has to be set before super.onCreate and setContentView, otherwise the views
        // are inflated with the previous theme.
        if (sharedpref.loadNightModeState()==true) {
            setTheme(R.style.darktheme)
        } else
            setTheme(R.style.AppTheme)


        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)


        supportActionBar!!.title = "happy new year sms"
        supportActionBar!!.elevation = 0.0f


        myswitch = findViewById(R.id.myswitch)

        // The switch is checked before its listener is attached; in the other order, restoring the
        // saved state would fire the listener and restart the activity again on every launch.
        if (sharedpref.loadNightModeState() == true) {
            myswitch!!.isChecked = true
        }
        // Both branches store the new state and then recreate the activity, since the theme is
        // only chosen in onCreate.
        myswitch!!.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                sharedpref.setNightModeState(true)
                restartApp()
            } else {
                sharedpref.setNightModeState(false)
                restartApp()
            }
        }



        stubList = findViewById(R.id.stub_list)
        stubGrid = findViewById(R.id.stub_grid)

        // Both stubs are inflated up front so that both the list and the grid exist for the
        // lookups below; later visibility changes on a stub that has already been inflated are
        // passed on to the view it inflated.
        stubList!!.inflate()
        stubGrid!!.inflate()

        listView = findViewById(R.id.mylistview)
        gridView = findViewById(R.id.mygridview)


        // Has to run before switchView, because setAdapters builds no adapter while productList is
        // still null.
        getProductList()
        // Falls back to list mode when nothing has been saved yet, for example on first launch.
        currentViewMode =
            getSharedPreferences("ViewMode", Context.MODE_PRIVATE).getInt(
                "currentViewMode",
                VIEW_MODE_LISTVIEW
            )

        // One shared listener serves both views, so a given position opens the same screen in list
        // mode and in grid mode.
        listView!!.onItemClickListener = onItemClick
        gridView!!.onItemClickListener = onItemClick


        switchView()

        findViewById<NavigationView>(R.id.navigation_menu)
            .setNavigationItemSelectedListener(object : NavigationView.OnNavigationItemSelectedListener {
                override fun onNavigationItemSelected(item: MenuItem): Boolean {
                    // homeMenuId only closes the drawer and then reaches the final return true;
                    // ids that are not handled return false, so the item is not shown as selected.
                    when (item.itemId) {
                        R.id.homeMenuId -> findViewById<DrawerLayout>(R.id.myDrawerLayout)

                            .closeDrawer(GravityCompat.START)
                        R.id.nav_Fapkapps -> {
                            // Plain-text share carrying the store link held in share, offered
                            // through a chooser so the user picks the target app.
                            val shareIntent = Intent(Intent.ACTION_SEND)
                            shareIntent.setType("text/plain")
                            val shareSub = "visit Apps star Store..."
                            shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub)
                            shareIntent.putExtra(Intent.EXTRA_TEXT, share)
                            startActivity(Intent.createChooser(shareIntent, "Share Via"))
                            return true
                        }

                        R.id.nav_Fbdmore -> {
                            val morebdapps = Intent(Intent.ACTION_VIEW, Uri.parse(more))
                            startActivity(morebdapps)
                            return true
                        }

                        R.id.nav_Frate -> {
                            val rateintent = Intent(Intent.ACTION_VIEW, Uri.parse(rate))
                            startActivity(rateintent)
                            return true
                        }
                        R.id.nav_info -> {
                            startActivity(Intent(this@MainActivity, Aboutinfo::class.java))
                            return true
                        }
                        else -> return false


                    }
                    return true
                }
            })

        val openDrawerimage = findViewById<ImageView>(R.id.MynewToolbar)

        openDrawerimage.setOnClickListener {

            findViewById<DrawerLayout>(R.id.myDrawerLayout).openDrawer(
                GravityCompat.START
            )
        }
    }





    private val rate = "market://details?id=com.lorritix.bangalwishnewyear"
    private val more = "https://play.google.com/store/apps/developer?id=Apps+star"
    private val share = "http://play.google.com/store/apps/details?id=com.lorritix.bangalwishnewyear"



    /**
     * The drawer is closed first if it is open; only a back press with the drawer already closed
     * reaches the exit dialog.
     */
    override fun onBackPressed() {

        if (findViewById<DrawerLayout>(R.id.myDrawerLayout).isDrawerOpen(GravityCompat.START)) {
            findViewById<DrawerLayout>(R.id.myDrawerLayout).closeDrawer(GravityCompat.START)
        }
        else if(!exit)  //此行为控制退出确认的代码
        {
            val dialog = Dialog(this)
            dialog.setContentView(R.layout.exite)
            val window: Window = dialog.window!!
            // The transparent window background lets the shape drawn by the exite layout show
            // without the default dialog frame.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Not cancelable, so back presses and outside taps cannot dismiss it; only the two
            // buttons close it.
            dialog.setCancelable(false)
            dialog.show()
            val yes =
                dialog.findViewById<Button>(R.id.yes)
            val no =
                dialog.findViewById<Button>(R.id.no)
            // Yes finishes this activity; no only dismisses the dialog and stays here.
            yes.setOnClickListener { finish() }
            no.setOnClickListener { dialog.dismiss() }
        }
    }

    /**
     * Starts a fresh instance before finishing this one, so the new instance runs onCreate again
     * and picks its theme from the stored flag.
     */
    fun restartApp() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    /**
     * Positions are matched to screens by a fixed table rather than by number: positions 0 to 9
     * open Btnpage1 to Btnpage10, 10 to 17 open Btnpage13 to Btnpage20, 18 opens Btnpage12 and 19
     * opens Btnpage11. For example, tapping the eleventh entry (position 10) opens Btnpage13. A
     * position outside 0 to 19 opens nothing. Adding or reordering entries in getProductList
     * requires changing this table to match.
     */
    internal var onItemClick =
        AdapterView.OnItemClickListener { parent, view, position, id ->
            if (position == 0) {
                startActivity(Intent(this@MainActivity, Btnpage1::class.java))
            }
            if (position == 1) {
                startActivity(Intent(this@MainActivity, Btnpage2::class.java))
            }
            if (position == 2) {
                startActivity(Intent(this@MainActivity, Btnpage3::class.java))
            }
            if (position == 3) {
                startActivity(Intent(this@MainActivity, Btnpage4::class.java))
            }
            if (position == 4) {
                startActivity(Intent(this@MainActivity, Btnpage5::class.java))
            }
            if (position == 5) {
                startActivity(Intent(this@MainActivity, Btnpage6::class.java))
            }
            if (position == 6) {
                startActivity(Intent(this@MainActivity, Btnpage7::class.java))
            }
            if (position == 7) {
                startActivity(Intent(this@MainActivity, Btnpage8::class.java))
            }
            if (position == 8) {
                startActivity(Intent(this@MainActivity, Btnpage9::class.java))
            }
            if (position == 9) {
                startActivity(Intent(this@MainActivity, Btnpage10::class.java))
            }
            if (position == 10) {
                startActivity(Intent(this@MainActivity, Btnpage13::class.java))
            }
            if (position == 11) {
                startActivity(Intent(this@MainActivity, Btnpage14::class.java))
            }
            if (position == 12) {
                startActivity(Intent(this@MainActivity, Btnpage15::class.java))
            }
            if (position == 13) {
                startActivity(Intent(this@MainActivity, Btnpage16::class.java))
            }
            if (position == 14) {
                startActivity(Intent(this@MainActivity, Btnpage17::class.java))
            }
            if (position == 15) {
                startActivity(Intent(this@MainActivity, Btnpage18::class.java))
            }
            if (position == 16) {
                startActivity(Intent(this@MainActivity, Btnpage19::class.java))
            }
            if (position == 17) {
                startActivity(Intent(this@MainActivity, Btnpage20::class.java))
            }
            if (position == 18) {
                startActivity(Intent(this@MainActivity, Btnpage12::class.java))
            }
            if (position == 19) {
                startActivity(Intent(this@MainActivity, Btnpage11::class.java))
            }


        }

    /**
     * Exactly one of the two containers is visible after this call; the adapter is then rebuilt
     * for the mode that is now showing.
     */
    private fun switchView() {
        if (VIEW_MODE_LISTVIEW == currentViewMode) {
            stubList!!.visibility = View.VISIBLE
            stubGrid!!.visibility = View.GONE
        } else {
            stubList!!.visibility = View.GONE
            stubGrid!!.visibility = View.VISIBLE
        }
        setAdapters()
    }

    /**
     * Only the adapter for the visible mode is created, and a new one is built on every call. When
     * productList is null, the let yields null and the view ends up with no adapter.
     */
    private fun setAdapters() {
        if (VIEW_MODE_LISTVIEW == currentViewMode) {
            listViewAdapter = productList?.let {
                ListViewAdapter(
                    this,
                    R.layout.list_item,
                    it
                )
            }
            listView!!.adapter = listViewAdapter
        } else {
            gridViewAdapter = productList?.let {
                GridViewAdapter(
                    this,
                    R.layout.grid_item,
                    it
                )
            }
            gridView!!.adapter = gridViewAdapter
        }
    }

    /**
     * Each call replaces productList with a new ArrayList rather than appending to the old one, so
     * calling it twice still gives exactly twenty entries. Every entry uses the same drawable, and
     * only the title differs.
     */
    fun getProductList(): List<Product> {
        productList = ArrayList()
        (productList as ArrayList<Product>).add(
            Product(
                R.drawable.wsqrcon,
                "Happy New Year SMS-1"
            )
        )
        (productList as ArrayList<Product>).add(
            Product(
                R.drawable.wsqrcon,
                "Happy New Year SMS-2"
            )
        )
        (productList as ArrayList<Product>).add(
            Product(
                R.drawable.wsqrcon,
                "Happy New Year SMS-3"
            )
        )
        (productList as ArrayList<Product>).add(
            Product(
                R.drawable.wsqrcon,
                "Happy New Year SMS-4"
            )
        )
        (productList as ArrayList<Product>).add(
            Product(
                R.drawable.wsqrcon,
                "\u09b6\u09c1\u09ad \u09a8\u09ac\u09ac\u09b0\u09cd\u09b7 \u09b6\u09c1\u09ad\u09c7\u099a\u09cd\u099b\u09be SMS-1"
            )
        )
        (productList as ArrayList<Product>).add(
            Product(
                R.drawable.wsqrcon,
                "\u09b6\u09c1\u09ad \u09a8\u09ac\u09ac\u09b0\u09cd\u09b7 \u09b6\u09c1\u09ad\u09c7\u099a\u09cd\u099b\u09be SMS-2"
            )
        )
        (productList as ArrayList<Product>).add(
            Product(
                R.drawable.wsqrcon,
                "\u09b6\u09c1\u09ad \u09a8\u09ac\u09ac\u09b0\u09cd\u09b7 \u09b6\u09c1\u09ad\u09c7\u099a\u09cd\u099b\u09be SMS-3"
            )
        )
        (productList as ArrayList<Product>).add(
            Product(
                R.drawable.wsqrcon,
                "\u09b6\u09c1\u09ad \u09a8\u09ac\u09ac\u09b0\u09cd\u09b7 \u09b6\u09c1\u09ad\u09c7\u099a\u09cd\u099b\u09be SMS-4"
            )
        )
        (productList as ArrayList<Product>).add(
            Product(
                R.drawable.wsqrcon,
                "\u09aa\u09c2\u099c\u09be\u09b0 \u09b6\u09c1\u09ad\u09c7\u099a\u09cd\u099b\u09be Wish SMS-1"
            )
        )
        (productList as ArrayList<Product>).add(
            Product(
                R.drawable.wsqrcon,
                "\u09aa\u09c2\u099c\u09be\u09b0 \u09b6\u09c1\u09ad\u09c7\u099a\u09cd\u099b\u09be Wish SMS-2"
            )
        )
        (productList as ArrayList<Product>).add(
            Product(
                R.drawable.wsqrcon,
                "\u0988\u09a6 SMS \u0995\u09be\u09b2\u09c7\u0995\u09b6\u09a8- \u09e7"
            )
        )
        (productList as ArrayList<Product>).add(
            Product(
                R.drawable.wsqrcon,
                "\u0988\u09a6 SMS \u0995\u09be\u09b2\u09c7\u0995\u09b6\u09a8- \u09e8"
            )
        )
        (productList as ArrayList<Product>).add(
            Product(
                R.drawable.wsqrcon,
                "\u0988\u09a6 SMS \u0995\u09be\u09b2\u09c7\u0995\u09b6\u09a8- \u09e9"
            )
        )
        (productList as ArrayList<Product>).add(
            Product(
                R.drawable.wsqrcon,
                "\u0988\u09a6\u09c7\u09b0 \u09ac\u09be\u0982\u09b2\u09bf\u09b6 \u098f\u09b8\u098f\u09ae\u098f\u09b8"
            )
        )
        (productList as ArrayList<Product>).add(
            Product(
                R.drawable.wsqrcon,
                "\u0988\u09a6\u09c7\u09b0 \u09ab\u09be\u09a8\u09bf \u09b9\u09be\u09b8\u09bf\u09b0 \u09b8\u09cd\u099f\u09cd\u09af\u09be\u09b8"
            )
        )
        (productList as ArrayList<Product>).add(
            Product(
                R.drawable.wsqrcon,
                "\u09ae\u09c7\u09af\u09bc\u09c7\u09a6\u09c7\u09b0 \u09b9\u09be\u09b8\u09be\u09a8\u09c7\u09be \u09ae\u099c\u09be\u09b0 \u09b8\u09cd\u099f\u09cd\u09af\u09be\u09b8"
            )
        )
        (productList as ArrayList<Product>).add(
            Product(
                R.drawable.wsqrcon,
                "\u09ad\u09be\u09b2\u09c7\u09be\u09ac\u09be\u09b8\u09be\u09b0 \u09aa\u09cd\u09b0\u09c7\u09ae\u09c7\u09b0 \u098f\u09b8\u098f\u09ae\u098f\u09b8"
            )
        )
        (productList as ArrayList<Product>).add(
            Product(
                R.drawable.wsqrcon,
                "\u09ad\u09be\u09b2\u09c7\u09be\u09ac\u09be\u09b8\u09be\u09b0 \u0995\u09b7\u09cd\u099f\u09c7\u09b0 \u098f\u09b8\u098f\u09ae\u098f\u09b8"
            )
        )
        (productList as ArrayList<Product>).add(
            Product(
                R.drawable.wsqrcon,
                "\u09b0\u09cb\u09ae\u09be\u09a8\u09cd\u099f\u09bf\u0995 \u09b6\u09c1\u09ad \u09b8\u0995\u09be\u09b2 SMS"
            )
        )
        (productList as ArrayList<Product>).add(
            Product(
                R.drawable.wsqrcon,
                "\u09b0\u09cb\u09ae\u09be\u09a8\u09cd\u099f\u09bf\u0995 \u09b6\u09c1\u09ad \u09b0\u09be\u09a4\u09cd\u09b0\u09bf SMS"
            )
        )
        // Returns the same list object that was stored in productList.
        return productList as ArrayList<Product>
    }
    /**
     * Inflates the options menu that holds the privacy entry and the view-mode toggle handled in
     * onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.privacy -> {
                startActivity(Intent(this@MainActivity, Privacypolicy::class.java))
            }
            R.id.item_menu_1 -> {
                // Flips the mode: 0 becomes 1 and 1 becomes 0; any other stored value also becomes
                // 0.
                currentViewMode = if (VIEW_MODE_LISTVIEW == currentViewMode) {
                    VIEW_MODE_GRIDVIEW
                } else {
                    VIEW_MODE_LISTVIEW
                }
                switchView()

                // The new mode is saved only after the views have switched, under the same file
                // and key that onCreate reads, so the choice survives the next launch; apply
                // writes in the background.
                val editor =
                    getSharedPreferences("ViewMode", Context.MODE_PRIVATE).edit()
                editor.putInt("currentViewMode", currentViewMode)
                editor.apply()
            }
        }
        // Reports every item as handled, including ids that match neither branch.
        return true
    }
    /**
     * These values are what is stored under "currentViewMode"; changing them would make previously
     * saved preferences select the other mode.
     */
    companion object {
        internal val VIEW_MODE_LISTVIEW = 0
        internal val VIEW_MODE_GRIDVIEW = 1
    }
}
