/*
 * Shows NewsDto stories in item_feed cards. updateList swaps in the whole list and redraws every
 * row, with no diffing.
 */
package app.feed2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.listeners.HtmlHelper
import app.news.ui.AdsViewModel
import com.ralnevo.Shortsnews.R
import com.ralnevo.Shortsnews.data.remote.model.NewsDto
import com.squareup.picasso.Picasso
import layouts.NewsItemBinding

/** The stories screen's list: the latest news, one feed card each (the card of NewsFeedAdapter). */
class FeedAdapter(val adsViewModel: AdsViewModel) : RecyclerView.Adapter<FeedAdapter.StoryHolder>() {

    /**
     * Starts empty, so the list shows no rows until updateList is called.
     */
    private var items: List<NewsDto> = emptyList()

    fun updateList(list: List<NewsDto>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * The item_feed layout is bound with NewsItemBinding, the same binding type FeedPageViewHolder
     * holds.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryHolder =
        StoryHolder(NewsItemBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_feed, parent, false)))

    override fun onBindViewHolder(holder: StoryHolder, position: Int) = with(holder.binding) {
        val news = items[position]
        titleText.text = news.title
        descriptionText.text = HtmlHelper.fromHtml(news.content)
        sourceText.text = news.source
        // The loading view is hidden on every bind, before any image request starts.
        loadingView.visibility = View.GONE
        // The image name is appended to a fixed uploads path. An empty name starts no request.
        if (news.image.isNotEmpty()) Picasso.get().load("https://media.example/uploads/${news.image}").into(imageView)
    }

    class StoryHolder(val binding: NewsItemBinding) : RecyclerView.ViewHolder(binding.root)
}
