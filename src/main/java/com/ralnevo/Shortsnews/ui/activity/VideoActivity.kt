/*
 * Displays one TextView reading "video" followed by the id taken from the launching intent.
 */
package com.ralnevo.Shortsnews.ui.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** Shows which video it is opened with. */
class VideoActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without an ARG_VIDEO_ID extra, the default -1 shows as "video -1".
        setContentView(TextView(this).apply { text = "video ${intent.getIntExtra("ARG_VIDEO_ID", -1)}" })
    }
}
