package com.ralnevo.Shortsnews.ui.activity

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/** The article's page, loaded from the address it is opened with, under its title. */
class ArticleFeedActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("ARG_ARTICLE_TITLE")
        setContentView(WebView(this).apply {
            // The page's own links and redirects stay in this screen.
            webViewClient = WebViewClient()
            loadUrl(intent.getStringExtra("ARG_ARTICLE_URL"))
        })
    }
}
