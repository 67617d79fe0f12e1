/*
 * Runs the inbox flow once against the stub server's seeded store. It logs in, waits for the list,
 * and checks which patient names and message texts are laid out. It then taps one conversation's
 * card, reads the item handed to the message screen, and archives another conversation. Assertions
 * go to both the views and the server's communications table, so they rest on the seed data.
 */
package com.fenleza.cariee.secureMessageList

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenleza.cariee.AppTest
import com.fenleza.cariee.R
import com.fenleza.cariee.secureMessageList.model.SecureMessageListResponse
import com.fenleza.cariee.secureMessaging.SecureMessagingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The inbox lists the user's conversations by patient; an unread one is marked read and opens; archive drops one. */
class SecureMessageListTest : AppTest() {

    /**
     * Looks only at the RecyclerView's laid-out children. first throws NoSuchElementException when
     * none of them holds the name, which fails the test.
     */
    private fun row(list: RecyclerView, patient: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(patient) }

    @Test
    fun listsOpensAndArchives() {
        logIn()
        val inbox = launch(SecureMessageListActivity::class.java)
        val list = inbox.findViewById<RecyclerView>(R.id.rv_secure_msg)
        waitForText(inbox, "Carter, John")
        val shown = texts(list)
        assertTrue(shown.containsAll(listOf("Lopez, Maria", "Should I keep taking the evening dose?")))
        assertFalse(shown.any { it.contains("Khan") || it.contains("Grace") })  // archived; not the user's

        row(list, "Lopez, Maria").findViewById<View>(R.id.cv_sdby_pat).performClick()
        val opened = waitForStart(SecureMessagingActivity::class.java)
        val item = opened.getSerializableExtra("secureMessageListResponse") as SecureMessageListResponse.SecureMessagingResponseResult
        assertEquals(101, item.patientId)
        // Opening the conversation must also have written unread N to communication 3 in the
        // store.
        assertEquals("N", server.store.table("communications").first { it.get("communicationId").asInt == 3 }.get("unread").asString)

        row(list, "Carter, John").findViewById<View>(R.id.sec_msg_achive).performClick()
        waitUntil(what = "archived row gone") { !texts(list).contains("Carter, John") }
        // Every communications row of patient 102 must be archived, not only the one the row
        // showed.
        assertTrue(server.store.table("communications").filter { it.get("patientId").asInt == 102 }.all { it.get("archived").asBoolean })
    }
}
