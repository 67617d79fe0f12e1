/*
 * Drives the add-document flow from start to finish. Patient 102's documents list opens
 * AddDocumentActivity for a result, and the test checks the empty-upload alert, picks a category,
 * names the file, scans a page through the DocumentCamera shadow and uploads. The finished
 * activity's result is handed back to the documents screen by hand. The test then checks both the
 * new list group and the row the stub server stored.
 */
package com.fenleza.cariee.addDocument

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenleza.cariee.AppTest
import com.fenleza.cariee.R
import com.fenleza.cariee.documents.DocumentsActivity
import com.fenleza.cariee.eMedCamera.DocumentCamera
import com.fenleza.cariee.eMedCamera.scanPage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** From the documents list, a category picked, a page scanned, named and uploaded, and listed. */
@Config(shadows = [DocumentCamera::class])
class AddDocumentTest : AppTest() {
    @Test
    fun scansNamesAndUploadsADocument() {
        logIn()
        val documents = launch(DocumentsActivity::class.java, Intent(app, DocumentsActivity::class.java)
            .putExtra("patientId", "102").putExtra("PREVIOUS_ACTIVITY", "AppointmentDetailsActivity"))
        val list = documents.findViewById<ExpandableListView>(R.id.ev_document_view)
        // The list must show its single existing group before the add button is used, so the later
        // check for two groups reflects the upload alone.
        waitUntil(what = "documents") { list.expandableListAdapter?.groupCount == 1 }
        documents.findViewById<View>(R.id.iv_add_document).performClick()
        val request = waitForStart(AddDocumentActivity::class.java)
        val add = launch(AddDocumentActivity::class.java, request)

        add.findViewById<View>(R.id.tv_upload_document).performClick()
        // Uploading before any scan must raise the "Please Scan Image" alert; it is dismissed
        // before the form is filled in.
        waitUntil(what = "no-picture alert") { latestDialogTexts().contains("Please Scan Image") }
        ShadowDialog.getLatestDialog().dismiss()

        // The category picker is opened only after the category response is set, and its list is
        // then expected to hold exactly five rows.
        waitUntil(what = "categories") { add.getDocCategoryResponse != null }
        add.findViewById<View>(R.id.tv_add_doc_cat).performClick()
        val categories = add.findViewById<RecyclerView>(R.id.rv_autoCom_sel)
        waitUntil(what = "category list") { categories.childCount == 5 }
        (0 until categories.childCount).map { categories.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_sl_list).text == "Lab Results" }.performClick()
        assertEquals("Lab Results", add.findViewById<TextView>(R.id.tv_add_doc_cat).text.toString())
        type(add, R.id.et_add_doc_flName, "chest x ray")

        // Camera and storage permissions are granted before Scan Now so the scan step runs with
        // both already held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        add.findViewById<View>(R.id.tv_add_doc_scanNow).performClick()
        scanPage(add)
        add.findViewById<View>(R.id.tv_upload_document).performClick()
        waitUntil(what = "upload question") { latestDialogTexts().any { it.endsWith("Do you scan another document?") } }
        // Cancelling the "scan another document?" question ends the flow, and the activity's
        // result code and intent are read from it below.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_alt_dlg_cancel).performClick()

        // The two activities were launched separately, so the result AddDocumentActivity set is
        // passed to the documents screen explicitly, together with the original request intent.
        shadowOf(documents).receiveResult(request, shadowOf(add).resultCode, shadowOf(add).resultIntent)
        waitUntil(what = "the new document listed") {
            val adapter = list.expandableListAdapter
            adapter.groupCount == 2 && adapter.getGroup(1) == "Lab Results"
        }
        val stored = server.store.table("patientDocuments").last()
        // The stored name "chest_x_ray.png" is the typed "chest x ray" with spaces turned into
        // underscores and ".png" appended.
        assertEquals(listOf("102", "chest_x_ray.png", "Lab Results"), listOf("patientId", "documentName", "documentCategory").map { stored.get(it).asString })
    }
}
