/*
 * Screen where the user searches for a patient by name and birth date, then opens either a
 * matching profile or the add-patient screen. The search button validates the names and fills dob.
 * callSearch then checks the network and token age and hands the query to
 * SearchPateintPresenterImpl, which reports back through onSuccessSearch or onFailureSearch.
 * Results are shown by replacing the RecyclerView adapter, and an empty result also offers to add
 * the patient. dob is shared state: it must be set before callSearch runs, because callSearch
 * sends whatever dob holds.
 */
package com.fenleza.cariee.searchPatient

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo

import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.RecyclerView

import com.fenleza.cariee.BaseActivity
import com.fenleza.cariee.R
import com.fenleza.cariee.addPatient.AddPatientActivity
import com.fenleza.cariee.addPatient.model.AddPatientPopUpResponse
import com.fenleza.cariee.patientProfile.PatientProfileActivity
import com.fenleza.cariee.searchPatient.adapter.SearchPateintAdapter
import com.fenleza.cariee.utils.DateConvert
import com.fenleza.cariee.utils.DateTimeUtil
import com.fenleza.cariee.utils.RefreshToken
import com.fenleza.cariee.utils.ScreenUtils
import com.fenleza.cariee.utils.UiUtils

import kotlinx.android.synthetic.main.activity_search_patient.*

class SearchPatientActivity : BaseActivity(), ISearchPatientView {


    var iSearchPateintPresenter: ISearchPateintPresenter? = null
    var rv_search_Pat: RecyclerView? = null
    // Birth date sent with the search; the search button sets it just before callSearch, to
    // today's date or to the converted picker text.
    var dob: String = ""
    var doubleBackToExitPressedOnce = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        et_search_pat_lastName.requestFocus()
        // The activity serves both as the view and as the Activity the presenter uses for its
        // progress bar and login redirect.
        iSearchPateintPresenter = SearchPateintPresenterImpl(this, this)

        rv_search_Pat = findViewById(R.id.rv_search_pat)


        btn_search_pat_search.setOnClickListener {

            // Dots are removed only for the emptiness check below. For example, "." becomes empty
            // and is rejected, while "J." passes as "J"; callSearch re-reads the fields without
            // removing dots.
            val firstName = et_search_pat_firstName.text.toString().replace(".", "")
            val lastName = et_search_pat_lastName.text.toString().replace(".", "")
            if (firstName.trim().isNotEmpty() && lastName.trim().isNotEmpty()) {

                ScreenUtils.hideKeyboard(
                    this@SearchPatientActivity,
                    ll_src_pat
                )
                // When no birth date has been picked, today's date is sent in its place.
                if (tv_search_pat_dob.text.isNullOrEmpty()) {
                    dob = DateTimeUtil.getTodayDate()
                    callSearch()
                } else {
                    this@SearchPatientActivity.dob =
                            DateTimeUtil.getReceivedEEEddMMMyyyyFormattedDateWithNormalDate(
                        tv_search_pat_dob.text.toString())
                    callSearch()

                }
            } else {
                UiUtils.showAdvanceAlertAction(
                    "Error",
                    "#FF0000",
                    true,
                    "Please Enter first name, Last name",
                    "Ok",
                    this,
                    {
                        // Dismissing the error clears all three inputs.
                        ScreenUtils.hideKeyboard(
                            this,
                            ll_src_pat
                        )
                        et_search_pat_lastName.setText("")
                        et_search_pat_firstName.setText("")
                        tv_search_pat_dob.text = ""
                    })
            }

        }
        tv_search_pat_dob.setOnClickListener {
            ScreenUtils.hideKeyboard(this, ll_src_pat)
            // The picked date is written into tv_search_pat_dob as display text, which the search
            // button later converts into dob.
            UiUtils.assignSelectedDateToTextView(tv_search_pat_dob,
                    this,
                    "")
        }


        btn_search_pat_clear.setOnClickListener {
            ScreenUtils.hideKeyboard(this, ll_src_pat)
            et_search_pat_lastName.setText("")
            et_search_pat_firstName.setText("")
            tv_search_pat_dob.text = ""
        }
        et_search_pat_firstName.setOnEditorActionListener { _, actionId, _ ->

            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                ScreenUtils.hideKeyboard(
                    this@SearchPatientActivity,
                    ll_src_pat
                )
                // Goes through the search button so the same name validation and dob setup run
                // before callSearch.
                btn_search_pat_search.performClick()
            }

            // Returning false leaves the editor action unconsumed, so the default handling still
            // runs.
            return@setOnEditorActionListener false
        }

    }

    override fun onResume() {
        super.onResume()

    }

    override fun callSearch() {
        val lastName = et_search_pat_lastName.text.toString().trim()
        val firstName = et_search_pat_firstName.text.toString().trim()



        // Writing the trimmed text back keeps the fields equal to what is sent, e.g. " Ann "
        // becomes "Ann".
        et_search_pat_lastName.setText(lastName)
        et_search_pat_firstName.setText(firstName)

        // When this network check fails, the method does nothing further.
        if (UiUtils.checkNetwork(this, "SEARCH_PATIENT")) {

            UiUtils.dialog?.dismiss()
            // Search only while the token is not close to expiry; otherwise refresh it first
            if (DateConvert.dateTimeDifference(
                    DateConvert.convertStringToDate(
                        DateConvert.getCurrDateAndTime(),
                        "yyyy-MM-dd hh:mm:ss a"
                    )!!.time,
                    DateConvert.convertStringToDate(
                        DateConvert.tokenExpireTime(this),
                        "yyyy-MM-dd hh:mm:ss a"
                    )!!.time,
                    DateConvert.TimeDifference.MINUTE
                ) > 2
            ) {
                // Example: if the reported difference is 3 minutes, the search runs; at 2 or
                // fewer, RefreshToken is started with the same SEARCH_PATIENT tag instead. Both
                // parsed dates use !!, so a null parse result throws before either branch.
                iSearchPateintPresenter?.onSearchCall(
                    firstName,
                    lastName, dob
                )
            } else
                RefreshToken("SEARCH_PATIENT", this)
        }

    }

    override fun onSuccessSearch(addPatientPopUpResponse: AddPatientPopUpResponse) {
        // A null or empty list still replaces the adapter, clearing earlier results, before the
        // add-patient prompt appears.
        if (addPatientPopUpResponse.addPatientPopUpData.isNullOrEmpty()) {
            rv_search_Pat?.adapter = SearchPateintAdapter(
                addPatientPopUpResponse,
                this,
                null
            )


            UiUtils.showAdvanceAlertWithTwoBtns("",
                    "",
                    false,
                    "No Patients Found. Do you want to add this Patient",
                    "Yes",
                    "No",
                    this,
                    {

                        // Yes passes the raw field text to AddPatientActivity, including the date
                        // of birth as displayed rather than the converted dob value; No only
                        // dismisses the dialog.
                        val intent = Intent(this, AddPatientActivity::class.java)
                        intent.putExtra(
                                "firstName",
                            et_search_pat_firstName.text.toString()
                        )
                        intent.putExtra(
                                "lastName",
                            et_search_pat_lastName.text.toString()
                        )
                        intent.putExtra(
                                "dob",
                            tv_search_pat_dob.text.toString()
                        )

                        intent.putExtra(
                            "PREVIOUS_ACTIVITY",
                            SearchPatientActivity::class.java.simpleName
                        )
                        startActivity(intent)
                    }, { UiUtils.dialog?.dismiss() })

        } else {
            rv_search_Pat?.adapter = SearchPateintAdapter(
                addPatientPopUpResponse,
                this,
                null
            )
        }
    }


    // Shows a fixed message; the reason argument is not displayed.
    override fun onFailureSearch(reason: String) {
        UiUtils.showAdvanceAlert(
            "Error",
            "#B00020",
            true,
            "Failed To Search Patient Details.",
            "Ok",
            this@SearchPatientActivity)
    }

    // Same fixed-message alert style as onFailureSearch, also ignoring reason.
    override fun onResponseFailure(reason: String) {
        UiUtils.showAdvanceAlert(
            "Error",
            "#B00020",
            true,
            "Response Failed.",
            "Ok",
            this@SearchPatientActivity)
    }


    // Opens the chosen patient's profile, passing patientId as a string extra along with this
    // class's simple name.
    fun onAdapterItemClick(addpatientPopUpResponse: AddPatientPopUpResponse.AddNewPatientResponseData) {
        val intent = Intent(this, PatientProfileActivity::class.java)
        intent.putExtra("patientId", addpatientPopUpResponse.patientId.toString())
        intent.putExtra(
            "PREVIOUS_ACTIVITY",
            SearchPatientActivity::class.java.simpleName
        )
        startActivity(intent)
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // At the task root, back opens the drawer if it is closed and never finishes the activity;
        // with the drawer already open it does nothing. Elsewhere, normal back navigation applies.
        if (isTaskRoot) {
            if (drawerLayout != null && !drawerLayout!!.isDrawerOpen(GravityCompat.START))
                drawerLayout?.openDrawer(GravityCompat.START);
        } else {
            super.onBackPressed()
        }

    }

    override fun getContentLayout(): Int = R.layout.activity_search_patient

    override fun getTitleToShow(): String? = "Search Patient"

    override fun getMenuLayout(): Int = -1
}
