/*
 * Opens the documents screen for patient 101 and checks its two category groups and the first
 * group's documents. It then checks that the expandable list keeps only one group open at a time.
 * The second child of the first group is clicked to open the web view, whose URL must serve the
 * stored text. Patient 103, who has no documents, gets an alert instead.
 */
package com.fenleza.cariee.documents

import android.content.Intent
import android.widget.ExpandableListView
import com.fenleza.cariee.AppTest
import com.fenleza.cariee.R
import com.fenleza.cariee.WebViewActivity
import com.fenleza.cariee.documents.model.DocumentChildList
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** A patient's documents by category, one group open at a time, one opened in the web view. */
class DocumentsTest : AppTest() {
    private fun open(patientId: String) = launch(DocumentsActivity::class.java, Intent(app, DocumentsActivity::class.java)
        .putExtra("patientId", patientId).putExtra("PREVIOUS_ACTIVITY", "AppointmentDetailsActivity"))

    @Test
    fun listsByCategoryAndOpensADocument() {
        logIn()
        val documents = open("101")
        val list = documents.findViewById<ExpandableListView>(R.id.ev_document_view)
        waitUntil(what = "document groups") { list.expandableListAdapter?.groupCount == 2 }
        val adapter = list.expandableListAdapter
        assertEquals(listOf("Lab Results", "Insurance"), (0 until 2).map { adapter.getGroup(it) })
        assertEquals(listOf("cbc_panel.txt", "lipid_panel.txt"), (0 until 2).map { (adapter.getChild(0, it) as DocumentChildList).dcl.documentName })

        list.expandGroup(1)
        list.expandGroup(0)
        // Expanding group 0 must collapse group 1.
        assertFalse(list.isGroupExpanded(1))
        idle()
        // Child (0, 1) is converted to a flat list position and then to an index among the visible
        // children, because performItemClick needs both.
        val position = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 1))
        list.performItemClick(list.getChildAt(position - list.firstVisiblePosition), position, 0)
        val url = waitForStart(WebViewActivity::class.java).getStringExtra("docUrl")!!
        assertTrue(url, url.endsWith("/DocumentFiles/patient/3/lipid_panel.txt"))
        assertEquals("Lipid panel: LDL 120 mg/dL.", URL(url).readText())
        // The web view screen is also launched with that URL to check that it opens.
        launch(WebViewActivity::class.java, Intent(app, WebViewActivity::class.java).putExtra("docUrl", url))

        open("103")
        waitUntil(what = "the no-documents alert") { latestDialogTexts().contains("Patient do not have any documents.") }
    }
}
