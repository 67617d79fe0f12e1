/*
 * Displays text by reading the static DocumentsActivity.text at creation; nothing comes through
 * the intent, so that value must be set before this activity starts.
 */
package com.fenleza.cariee

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.fenleza.cariee.documents.DocumentsActivity

class DocViewerActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_doc_viewer)
        val tvDocText = findViewById<TextView>(R.id.tv_doc_text)
        tvDocText.text = DocumentsActivity.text
    }

}
