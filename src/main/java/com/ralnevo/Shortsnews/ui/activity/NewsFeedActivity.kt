package com.ralnevo.Shortsnews.ui.activity

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/** The story's page, loaded from the address it is opened with, under its title. */
class NewsFeedActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("ARG_NEWS_TITLE")
        setContentView(WebView(this).apply {
            // The page's own links and redirects stay in this screen.
            webViewClient = WebViewClient()
            loadUrl(intent.getStringExtra("ARG_NEWS_URL"))
        })
    }
}
