/*
 * Shows the page or document whose address arrives in the launching intent inside a WebView, with
 * a progress bar over it. onCreate sets up the view and loads the address, sending addresses that
 * end in .pdf through a viewer prefix. The chrome client feeds load progress to the bar. The page
 * client shows the bar when a page starts and hides it when the page finishes. At start, at finish
 * and on every attempted navigation, it injects a script that deletes the page's toolbar element.
 */
package com.fenleza.cariee

import android.annotation.SuppressLint
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity

import com.fenleza.cariee.utils.CConstants
import java.net.URLEncoder

import kotlinx.android.synthetic.main.activity_web_view.*

class WebViewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)

        // A missing extra falls back to an empty string, so the code below never deals with null.
        val url = intent.getStringExtra("docUrl") ?: ""

        // Both clients are inner classes that reach this activity's webView and awv_progressBar
        // directly.
        webView.webViewClient  = MyWebClientView()
        webView.webChromeClient = MyWebChromeClient()
        webView.settings?.javaScriptEnabled = true
        webView.settings?.userAgentString = "emed-android-v1"
        webView.requestFocus(View.FOCUS_DOWN)
        webView.setLayerType(WebView.LAYER_TYPE_SOFTWARE,null)
        webView.settings?.domStorageEnabled = true
        // Together with useWideViewPort, pages are laid out on a wide viewport and then zoomed out
        // to fit the screen width.
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        webView.settings.builtInZoomControls =true
        // Remote debugging is turned on only when the installed app is marked debuggable. The
        // setting is static, so it covers every WebView in the process.
        if (0 != (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE)) {
            WebView.setWebContentsDebuggingEnabled(true)
        }

        // PDFs are shown through an online viewer
        if(url.endsWith(".pdf", true)){
            // Only text that ends in ".pdf", in any case, takes this branch, so a PDF URL followed
            // by a query string loads directly. The URL is encoded and appended after the viewer prefix.
            webView.loadUrl(CConstants.GOOGLE_PDF_LINK+URLEncoder.encode(url, "UTF-8"))
        }else{
            webView.loadUrl(url)
        }


    }

    // Method for handling the back button
    fun goBack(view: View) {
        // This uses the activity's own back handling, not the WebView's history, so it leaves the
        // screen instead of stepping back a page.
        super.onBackPressed()
    }

    inner class MyWebChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)

            // newProgress runs from 0 to 100 and is written straight into the bar.
            awv_progressBar.progress = newProgress
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
    private inner class MyWebClientView : WebViewClient() {
        // links are not followed; the page's toolbar is removed instead
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            webView.loadUrl(
                "javascript:(function() { " +
                        "+document.querySelector('[role=\"toolbar\"]').remove();})()"
            )
            // Returning true tells the WebView the app has handled the address, so the current
            // page stays loaded.
            return true
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // At this point the new document may not yet hold the toolbar element. The same script
            // runs again in onPageFinished, once the page is built.
            webView.loadUrl(
                "javascript:(function() { " +
                        "+document.querySelector('[role=\"toolbar\"]').remove();})()"
            )
            awv_progressBar.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView, url: String) {
            webView.loadUrl(
                "javascript:(function() { " +
                        "+document.querySelector('[role=\"toolbar\"]').remove();})()"
            )
            awv_progressBar.visibility = View.GONE
        }

        @RequiresApi(Build.VERSION_CODES.M)
        override fun onReceivedError(
            view: WebView, errorCode: Int, description: String,
            failingUrl: String
        ) {
        }
    }
}
