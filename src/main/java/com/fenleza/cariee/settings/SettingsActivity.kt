/*
 * Settings screen that keeps three groups of switches (biometric login, launch screen and
 * notifications) in step with values in SharedPref. onCreate builds the SharedPref and then sets
 * up each group; each setup registers change listeners that write "Y"/"N" or named strings, and
 * reads stored values into the switches. Because some initial values are set after listeners
 * exist, those assignments can fire the listeners and write back to storage. Back handling on a
 * task-root instance opens the navigation drawer instead of leaving.
 */
package com.fenleza.cariee.settings

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.view.GravityCompat
import com.fenleza.cariee.BaseActivity
import com.fenleza.cariee.R
import com.fenleza.cariee.fingerprint.BiometricUtils
import com.fenleza.cariee.network.SharedPref
import com.fenleza.cariee.utils.UiUtils
import kotlinx.android.synthetic.main.activity_settings.*

class SettingsActivity : BaseActivity() {

    lateinit var sharedPref: SharedPref
    var doubleBackToExitPressedOnce = false;
    override fun getContentLayout(): Int {
        return R.layout.activity_settings
    }

    override fun getMenuLayout(): Int {
        return -1
    }

    override fun getTitleToShow(): String {
        return "Settings"
    }

    override fun onCreate(savedInstanceState : Bundle?){
        super.onCreate(savedInstanceState)
        // Must be assigned before the maintain calls below, since each one reads and writes
        // through it.
        sharedPref = SharedPref(applicationContext)
        maintainTouchId()
        maintainStartScreen()
        maintainNotifications()
    }

    private fun maintainNotifications(){

        // Turning the master switch off also unchecks both sub-switches, which fires their own
        // listeners and stores "N" for each before hiding them.
        sh_settings_notification.setOnCheckedChangeListener{_,b ->
            if(b) {

                sharedPref.saveData(SharedPref.isNotificationEnable(), "Y")
                sh_settings_admission_notification.visibility = View.VISIBLE
                sh_settings_communication_notification.visibility = View.VISIBLE

            }else {

                sharedPref.saveData(SharedPref.isNotificationEnable(), "N")
                sh_settings_admission_notification.isChecked = false
                sh_settings_communication_notification.isChecked = false
                sh_settings_admission_notification.visibility = View.GONE
                sh_settings_communication_notification.visibility = View.GONE
            }

        }

        sh_settings_admission_notification.setOnCheckedChangeListener{_,b ->
            if(b)
                sharedPref.saveData(SharedPref.isAdmissionNotification(),"Y")
            else
                sharedPref.saveData(SharedPref.isAdmissionNotification(),"N")

        }


        sh_settings_communication_notification.setOnCheckedChangeListener{_,b ->
            if(b)
                sharedPref.saveData(SharedPref.isCommunicationNotification(),"Y")
            else
                sharedPref.saveData(SharedPref.isCommunicationNotification(),"N")
        }

        // The listener is already registered, so if this changes the switch state it runs and
        // stores the flag again and shows or hides the sub-switches.
        sh_settings_notification.isChecked = sharedPref.getData(SharedPref.isNotificationEnable()) == "Y"
        // With notifications off, both sub-flags are forced to "N" so the two reads below leave
        // the sub-switches unchecked.
        if(!sh_settings_notification.isChecked){
            sharedPref.saveData(SharedPref.isAdmissionNotification(),"N")
            sharedPref.saveData(SharedPref.isCommunicationNotification(),"N")
        }

        sh_settings_admission_notification.isChecked = sharedPref.getData(SharedPref.isAdmissionNotification()) == "Y"
        sh_settings_communication_notification.isChecked = sharedPref.getData(SharedPref.isCommunicationNotification()) == "Y"


    }

    private fun maintainStartScreen() {

        // With no stored value, the admitted-patients list is the default; any stored value other
        // than "Admissions" selects communication.
        if (sharedPref.containsData(SharedPref.launchScreen)) {
            if (sharedPref.getData(SharedPref.launchScreen).equals("Admissions")) {
                sh_settings_admitted_patients_list.isChecked = true
            } else {
                sh_settings_communication.isChecked = true
            }
        }else{
            sh_settings_admitted_patients_list.isChecked = true
        }

        // Only this listener saves the launch screen. The two switches mirror each other: toggling
        // communication sets this switch to the opposite, which runs this listener and stores the
        // choice. The mirrored set back onto communication leaves its state unchanged, so the
        // chain stops after one round.
        sh_settings_admitted_patients_list.setOnCheckedChangeListener { _, _ ->

            sh_settings_communication.isChecked = !sh_settings_admitted_patients_list.isChecked
            if(sh_settings_communication.isChecked){
                sharedPref.saveData(SharedPref.launchScreen,"Communication")
            }else{
                sharedPref.saveData(SharedPref.launchScreen,"Admissions")
            }
        }
        sh_settings_communication.setOnCheckedChangeListener { _, _ ->

            sh_settings_admitted_patients_list.isChecked = !sh_settings_communication.isChecked
        }
    }

    private fun maintainTouchId() {

        // The authentication row is shown only when biometric hardware is reported.
        if (!BiometricUtils.isHardwareSupported(applicationContext)) {
            ll_authentication.visibility = View.GONE
        }else{
            ll_authentication.visibility = View.VISIBLE
        }

        // A missing value means Touch ID is off; only the exact string "TouchEnabled" turns it on.
        if (sharedPref.containsData(SharedPref.touchId)) {
            sh_settings_touchid.isChecked = sharedPref.getData(SharedPref.touchId).equals("TouchEnabled")
        }else{
            sh_settings_touchid.isChecked = false
        }

        if (sharedPref.containsData(SharedPref.touchId)) {
            sh_settings_touchid.isChecked = sharedPref.getData(SharedPref.touchId).equals("TouchEnabled")
        }else{
            sh_settings_touchid.isChecked = false
        }

        sh_settings_touchid.setOnCheckedChangeListener { _, isChecked ->

            if(isChecked){
                // Enabling is stored only when a fingerprint is available. Otherwise the switch
                // stays checked until the alert's callback unchecks it.
                if(BiometricUtils.isFingerprintAvailable(this)){

                    sharedPref.saveData(SharedPref.touchId,"TouchEnabled")
                } else {

                    UiUtils.showAdvanceAlert("", 0, false, R.color.red, "Please Enable Touch id in your Settings", "OK", this) {

                        // Unchecking here runs this same listener with false, which stores
                        // "TouchDisabled".
                        sh_settings_touchid.isChecked = false
                        // The fingerprint enrollment action exists from API 28 (P); older devices
                        // open the general settings screen instead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

                            startActivityForResult(Intent(Settings.ACTION_FINGERPRINT_ENROLL), 5645)
                        }
                        else{
                            startActivityForResult(Intent(Settings.ACTION_SETTINGS), 5645)
                        }

                    }
                }
            }else{
                sharedPref.saveData(SharedPref.touchId,"TouchDisabled")
            }
        }
    }


    override fun onBackPressed() {

        // When this activity is the task root, back opens the drawer if it is closed and otherwise
        // does nothing, so it never finishes the activity.
        if (this.isTaskRoot) {
            if (drawerLayout != null && !drawerLayout!!.isDrawerOpen(GravityCompat.START)) {
                drawerLayout?.openDrawer(GravityCompat.START)
            }
        }
        else{
            super.onBackPressed()
        }


    }
}
