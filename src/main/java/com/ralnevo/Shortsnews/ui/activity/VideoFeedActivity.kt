package com.ralnevo.Shortsnews.ui.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** Shows the title and the address it is opened with. */
class VideoFeedActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            text = "${intent.getStringExtra("ARG_VIDEO_TITLE")}\n${intent.getStringExtra("ARG_VIDEO_URL")}"
        })
    }
}
