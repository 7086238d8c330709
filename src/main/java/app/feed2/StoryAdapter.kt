/*
 * Shows stories as a diffed list. Each row loads its thumbnail through Picasso while a Lottie
 * loader plays, and a tap passes the story's id to onClick.
 */
package app.feed2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.listeners.CallbackDispatcher
import com.ralnevo.Shortsnews.data.remote.model.StoryDto
import com.squareup.picasso.Picasso
import databinding.StoryItemBinding
import kotlinx.coroutines.CoroutineScope

/** The home stories, in a row; a tap hands the story's id on. */
class StoryAdapter(
    val scope: CoroutineScope,
    val onClick: (storyId: Int) -> Unit
) : ListAdapter<StoryDto, StoryViewHolder>(StoryDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        StoryViewHolder(StoryItemBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: StoryViewHolder, position: Int) {
        val story = getItem(position)
        // The loader is shown and restarted on every bind, recycled rows included;
        // CallbackDispatcher gets the load's outcome.
        holder.binding.lottieVideoLoader.visibility = View.VISIBLE
        holder.binding.lottieVideoLoader.playAnimation()
        Picasso.get().load("https://media.example/uploads/" + story.image)
            .into(holder.binding.newsThumbnail, CallbackDispatcher(holder, 18))
        // The listener is replaced on each bind, so a tap sends the id bound last.
        holder.binding.root.setOnClickListener { onClick(story.id) }
    }
}
