package com.ralnevo.Shortsnews.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.ralnevo.Shortsnews.ui.fragment.StoriesFragment
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The stories screen opened from a story on home: StoriesFragment with ARG_STORY_ID as its
 * story_id. Holds its Hilt component as Hilt_MainActivity does, for the fragment's injection.
 */
class StoryActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val fragment = StoriesFragment().apply { arguments = bundleOf("story_id" to intent.getIntExtra("ARG_STORY_ID", -1)) }
            supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commit()
        }
    }
}
