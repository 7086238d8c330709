/*
 * Displays one TextView reading "article" followed by the id taken from the launching intent.
 */
package com.ralnevo.Shortsnews.ui.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** Shows which article it is opened with. */
class ArticleActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without an ARG_ARTICLE_ID extra, the default -1 shows as "article -1".
        setContentView(TextView(this).apply { text = "article ${intent.getIntExtra("ARG_ARTICLE_ID", -1)}" })
    }
}
