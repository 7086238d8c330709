package com.ralnevo.Shortsnews.ui.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** Shows which story it is opened with. */
class StoryActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = "story ${intent.getIntExtra("ARG_STORY_ID", -1)}" })
    }
}
