package com.ralnevo.Shortsnews.ui.activity

import android.net.Uri
import android.os.Bundle
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity

/** The video file it is opened with, played under its title. */
class VideoFeedActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("ARG_VIDEO_TITLE")
        setContentView(VideoView(this).apply {
            setVideoURI(Uri.parse(intent.getStringExtra("ARG_VIDEO_URL")))
            start()
        })
    }
}
