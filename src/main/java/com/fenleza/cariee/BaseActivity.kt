/*
 * Shared screen frame for the app's activities. onCreate inflates activity_base, sets up the
 * toolbar with a title from the subclass, wires the navigation drawer and its toggle, hides the
 * floating button and then inflates the subclass's content layout into contentContainer.
 * Subclasses provide the title, the content layout and a menu resource, where a value of zero or
 * less means no options menu. A drawer item starts its target activity with CLEAR_TOP, and most of
 * them also finish this one. Logout, from the toolbar or the drawer, asks for confirmation before
 * opening the login screen.
 */
package com.fenleza.cariee

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.fenleza.cariee.addPatient.AddPatientActivity
import com.fenleza.cariee.callScheduler.CallSchedulerActivity
import com.fenleza.cariee.census.CensusActivity
import com.fenleza.cariee.network.ApiConstants
import com.fenleza.cariee.patientList.PatientListActivity
import com.fenleza.cariee.reports.ReportsActivity
import com.fenleza.cariee.scheduler.SchedulerActivity
import com.fenleza.cariee.searchPatient.SearchPatientActivity
import com.fenleza.cariee.secureMessageList.SecureMessageListActivity
import com.fenleza.cariee.settings.SettingsActivity
import com.fenleza.cariee.standByPatients.StandByPateintsActivity
import com.fenleza.cariee.utils.NetworkUtil
import com.fenleza.cariee.utils.ScreenUtils
import com.fenleza.cariee.utils.UiUtils
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.navigation.NavigationView

abstract class BaseActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {
    /**
     * Set once in onCreate and read through safe calls, so drawer handling does nothing if the
     * layout has no drawer.
     */
    var drawerLayout: DrawerLayout? = null
    var iv_base_downarrow: ImageView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)
        val toolbar = findViewById<View>(com.fenleza.teleHealth.R.id.toolbar) as Toolbar
        // getTitleToShow() is read inside onCreate, so an override must not depend on state a subclass
        // sets after calling super.onCreate.
        toolbar.title = getTitleToShow()
        setSupportActionBar(toolbar)
        drawerLayout = findViewById<View>(com.fenleza.teleHealth.R.id.drawer_layout) as DrawerLayout?
        iv_base_downarrow = findViewById<View>(R.id.iv_base_downarrow) as ImageView?
        val navView = findViewById<View>(R.id.nav_view) as NavigationView
        // The toggle drives the toolbar's drawer icon and must also be added as a drawer listener
        // so the icon follows the drawer; syncState below aligns the icon with the drawer's state
        // once all the wiring is in place.
        val toggle = ActionBarDrawerToggle(
            this,
            drawerLayout,
            toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        drawerLayout?.addDrawerListener(toggle)

        // Both branches make the same call, so the soft keyboard is hidden whenever the drawer
        // starts settling, whether it is opening or closing.
        drawerLayout?.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerStateChanged(newState: Int) {
                // Respond when the drawer's position changes
                if (newState == DrawerLayout.STATE_SETTLING) {
                    if (drawerLayout != null && drawerLayout
                            ?.isDrawerOpen(Gravity.START) == true) {
                        ScreenUtils.hideKeyboard(
                            this@BaseActivity,
                            findViewById<DrawerLayout>(R.id.drawer_layout)
                        )
                    } else
                    ScreenUtils.hideKeyboard(
                        this@BaseActivity, findViewById<DrawerLayout>(R.id.drawer_layout)
                    )
                }
            }
        })
        toggle.syncState()
        navView.setNavigationItemSelectedListener(this)
        // The button starts hidden, so a subclass that wants it must call showFloatingButton(true)
        // after super.onCreate.
        showFloatingButton(false)
        // Runs after the frame is inflated so that contentContainer exists; subclasses can look up
        // their own views only after super.onCreate returns.
        setContentLayout()

        // The check runs once per creation and only shows a dialog; setup goes on without a
        // network.
        if (!NetworkUtil.isNetworkAvailable(applicationContext)) {
            showErrorDialog(getString(R.string.no_network_message))
        }
        // Choosing "Yes" opens the login screen through ApiConstants, and choosing "No" does
        // nothing; this activity is not finished here.
        findViewById<TextView>(R.id.tv_toolbar_logout).setOnClickListener {
            UiUtils.showAdvanceAlert(true,
                "Are you sure", R.color.black, true, R.color.black,
                "Do you want to logout?", "Yes", "No", this@BaseActivity,
                { ApiConstants.startLoginActivity(this@BaseActivity) },
                {  })
        }
    }

    /**
     * Call only after onCreate has set the content view, because the cast to FloatingActionButton
     * throws if the lookup returns null.
     */
    protected fun setFabClickListener(clickListener: View.OnClickListener) {
        val fab = findViewById<View>(R.id.fab) as FloatingActionButton
        fab.setOnClickListener(clickListener)
    }

    protected fun showFloatingButton(show: Boolean) {
        if (show) {
            (findViewById<View>(R.id.fab) as FloatingActionButton).visibility = View.VISIBLE
        } else {
            (findViewById<View>(R.id.fab) as FloatingActionButton).visibility = View.GONE
        }
    }

    abstract fun getTitleToShow(): String?
    abstract fun getContentLayout(): Int
    private fun setContentLayout() {
        val inflater = layoutInflater
        // With a null root, the layout_ attributes on the content layout's root view are not
        // applied, and addView then gives the view the container's default LinearLayout
        // parameters.
        val view = inflater.inflate(getContentLayout(), null)
        val parentContainer = findViewById<View>(R.id.contentContainer) as LinearLayout
        parentContainer.addView(view)
    }

    abstract fun getMenuLayout(): Int

    /**
     * The menu resource is read on each call. For example, a subclass that returns 0 gets false
     * here, so no options menu is shown.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return if (getMenuLayout() > 0) {
            menuInflater.inflate(getMenuLayout(), menu)
            true
        } else {
            false
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        val id = item.itemId
        // action_settings is consumed without any action; any other item is passed to the
        // AppCompatActivity handling.
        return if (id == R.id.action_settings) {
            true
        } else super.onOptionsItemSelected(item)
    }

    /**
     * Returns the activity itself, so subclasses can use it where a Context is needed.
     */
    protected val context: Context
        protected get() = this@BaseActivity

    // Handle navigation view item clicks here.
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Every destination except search is opened with CLEAR_TOP and this activity is finished,
        // so the back stack does not pile up copies of screens. An id that matches no branch does
        // nothing, but the drawer still closes and the item is still reported as handled.
        when (item.itemId) {
            R.id.nav_add_patient -> {
                val addPatient = Intent(this@BaseActivity, AddPatientActivity::class.java)
                addPatient.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(addPatient)
                finish()
            }
            R.id.nav_call_scheduler -> {
                val callScheduler = Intent(this@BaseActivity, CallSchedulerActivity::class.java)
                callScheduler.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(callScheduler)
                finish()
            }
            R.id.nav_census -> {
                val intentCensus = Intent(this@BaseActivity, CensusActivity::class.java)
                intentCensus.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

                startActivity(intentCensus)
                finish()
            }
            // Shows the same confirmation as the toolbar logout button, and like it does not
            // finish this activity.
            R.id.nav_logout -> {
                UiUtils.showAdvanceAlert(true,
                    "Are you sure", R.color.black, true, R.color.black,
                    "Do you want to logout?", "Yes", "No", this@BaseActivity,
                    { ApiConstants.startLoginActivity(this@BaseActivity) },
                    {  })
            }
            R.id.nav_patient_list -> {
                val intentPatientList = Intent(this@BaseActivity, PatientListActivity::class.java)
                intentPatientList.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intentPatientList)
                finish()
            }
            R.id.nav_reports -> {
                val intentReports = Intent(this@BaseActivity, ReportsActivity::class.java)
                intentReports.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intentReports)
                finish()
            }
            R.id.nav_scheduler -> {
                val intentScheduler = Intent(this@BaseActivity, SchedulerActivity::class.java)
                intentScheduler.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intentScheduler)
                finish()
            }
            // This is the only destination that leaves this activity running, so Back from search
            // returns here.
            R.id.nav_search_patient -> {
                val intentSearch = Intent(this@BaseActivity, SearchPatientActivity::class.java)
                intentSearch.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intentSearch)
            }
            R.id.nav_secure_messaging -> {
                val intetSecurtMessag = Intent(this@BaseActivity, SecureMessageListActivity::class.java)
                intetSecurtMessag.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intetSecurtMessag)
                finish()
            }

            R.id.nav_settings -> {
                val intent = Intent(this@BaseActivity, SettingsActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                finish()
            }
            R.id.nav_stand_by_patient -> {
                val stand = Intent(this@BaseActivity, StandByPateintsActivity::class.java)
                stand.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(stand)
                finish()
            }
        }
        // Runs after every branch, including those that have already called finish.
        drawerLayout?.closeDrawer(Gravity.START)
        return true
    }

    /**
     * The OK button has an empty handler, so tapping it only dismisses the dialog.
     */
    protected fun showErrorDialog(message: String) {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.error))
            .setMessage(message)
            .setPositiveButton(getString(R.string.ok)) { dialog, which -> }.show()
    }

    /**
     * An open drawer takes the first Back press and is closed; only when it is already closed does
     * Back go to the default handling.
     */
    override fun onBackPressed() {
        if (drawerLayout != null && drawerLayout!!.isDrawerOpen(GravityCompat.START)) {
            drawerLayout?.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }
}
