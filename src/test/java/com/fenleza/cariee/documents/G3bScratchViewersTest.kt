package com.fenleza.cariee.documents

import android.content.Intent
import android.os.Environment
import android.widget.TextView
import com.fenleza.cariee.AppTest
import com.fenleza.cariee.DocViewerActivity
import com.fenleza.cariee.R
import com.fenleza.cariee.photoViewHelpers.PhotoView
import java.io.File
import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

class G3bScratchViewersTest : AppTest() {
    @Test
    fun viewersOpen() {
        DocumentsActivity.text = "hello text"
        val viewer = launch(DocViewerActivity::class.java)
        assertEquals("hello text", viewer.findViewById<TextView>(R.id.tv_doc_text).text.toString())
        val file = File(app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "card.png")
        file.writeBytes(Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="))
        val image = launch(DisplayDocumentImage::class.java, Intent(app, DisplayDocumentImage::class.java)
            .putExtra("doc_image_path", file.absolutePath).putExtra("doc_name", "card.png"))
        assertNotNull(image.findViewById<PhotoView>(R.id.pv_doc_image).drawable)
        println("G3B toolbar: " + texts(image))
    }
}
