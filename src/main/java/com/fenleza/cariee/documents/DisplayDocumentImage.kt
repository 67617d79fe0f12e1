/*
 * Shows one document image: onCreate reads a file path and a title from the launching intent and
 * sets up the toolbar with a white title and a back arrow that calls onBackPressed. It then turns
 * the path into a content URI through the app's FileProvider and hands that URI to a PhotoView for
 * display.
 */
package com.fenleza.cariee.documents

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.fenleza.cariee.R
import com.fenleza.cariee.photoViewHelpers.PhotoView
import java.io.File

class DisplayDocumentImage : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_display_document_image)

        // A missing extra becomes an empty path rather than null.
        val imagePath = intent.getStringExtra("doc_image_path") ?: ""

    this.findViewById<Toolbar>(R.id.toolbar).setTitle(intent.getStringExtra("doc_name") ?: "")
    this.findViewById<Toolbar>(R.id.toolbar).setTitleTextColor(
        ContextCompat.getColor(applicationContext, R.color.white))

    this.findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
    this.findViewById<Toolbar>(R.id.toolbar)
        .setNavigationOnClickListener { onBackPressed() }

        // The authority must match a FileProvider declared under packageName plus ".provider", and
        // the file must lie inside that provider's configured roots, or getUriForFile throws
        // IllegalArgumentException.
        val photoURI = FileProvider.getUriForFile(
            applicationContext,
            packageName + ".provider",
            File(imagePath)
        )

       findViewById<PhotoView>(R.id.pv_doc_image).setImageURI(photoURI)
    }
}
