/*
 * Goes from the drawer's census entry to CensusActivity and checks yesterday's date with its count
 * of two documents. It opens the second document and compares the bytes served at its URL with the
 * stored content. It then uploads a page scanned through the DocumentCamera shadow. Finally it
 * checks the toast, today's date with a count of one, the stored name and PNG signature, and the
 * new row in the list.
 */
package com.fenleza.cariee.census

import android.Manifest
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenleza.cariee.AppTest
import com.fenleza.cariee.R
import com.fenleza.cariee.WebViewActivity
import com.fenleza.cariee.eMedCamera.DocumentCamera
import com.fenleza.cariee.eMedCamera.scanPage
import com.google.android.material.navigation.NavigationView
import java.net.URL
import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubserver.Store

/** Census dates with counts, the documents of a date, one opened, a scanned face sheet uploaded. */
@Config(shadows = [DocumentCamera::class])
class CensusTest : AppTest() {
    /**
     * Reads the document names shown in the list's currently laid-out rows, in order.
     */
    private fun rows(census: CensusActivity) = census.findViewById<RecyclerView>(R.id.rv_census_doc_detail_list).let { list ->
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_doc_name).text.toString() }
    }

    @Test
    fun browsesOpensAndUploadsFaceSheets() {
        val drawer = logIn().findViewById<NavigationView>(R.id.nav_view)
        drawer.menu.performIdentifierAction(R.id.nav_census, 0)
        val census = launch(CensusActivity::class.java, waitForStart(CensusActivity::class.java))
        waitForText(census, "${Store.day(-1)} (2)")
        waitUntil(what = "documents of the first date") { rows(census) == listOf("scan_facesheet_a.png", "scan_facesheet_b.png") }

        val list = census.findViewById<RecyclerView>(R.id.rv_census_doc_detail_list)
        list.getChildAt(1).performClick()
        val url = waitForStart(WebViewActivity::class.java).getStringExtra("docUrl")!!
        // The URL must use https and end with the second document's path under
        // DocumentFiles/census.
        assertTrue(url, url.startsWith("https://") && url.endsWith("/DocumentFiles/census/2/scan_facesheet_b.png"))
        // The stub server is read over plain http, so the scheme is swapped first. The served
        // bytes, Base64-encoded, must equal the stored content of the table's second row.
        val served = URL(url.replaceFirst("https://", "http://")).readBytes()
        assertEquals(server.store.table("censusDocuments")[1].get("content").asString, Base64.getEncoder().encodeToString(served))

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        census.onOptionsItemSelected(census.menu!!.findItem(R.id.add_census_doc_upload))
        scanPage(census)
        waitUntil(what = "upload toast") { ShadowToast.getTextOfLatestToast() == "Census Document Uploaded Successfully" }
        waitForText(census, "${Store.day(0)} (1)")
        val stored = server.store.table("censusDocuments").last()
        val name = stored.get("name").asString
        // The stored name is "scan_" plus today's Store.day string, an underscore, one or more
        // digits and ".png".
        assertTrue(name, name.matches(Regex("scan_${Store.day(0)}_\\d+\\.png")))
        // The first four decoded bytes are read as ISO-8859-1, so byte 0x89 maps to U+0089 and the
        // result can be compared with the PNG file signature.
        assertEquals("\u0089PNG", String(Base64.getDecoder().decode(stored.get("content").asString).copyOf(4), Charsets.ISO_8859_1))
        waitUntil(what = "the new scan listed under today") { rows(census) == listOf(name) }
    }
}
