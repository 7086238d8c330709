/*
 * Shows Pages items as cards that display the title and pass a tapped item to onPageClick.
 * onCreateViewHolder inflates item_page, checks its required children and builds a PagesViewHolder
 * holding this adapter. onBindViewHolder fills that holder for one position. The inherited
 * ListAdapter compares submitted lists with PagesDiffCallback.
 */
package app.feed2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.compose.CustomAdBinding
import app.ui.main.LambdaDispatcher
import com.ralnevo.Shortsnews.R
import com.ralnevo.Shortsnews.data.remote.model.Pages

class PagesAdapter(val onPageClick: LambdaDispatcher) :
    ListAdapter<Pages, RecyclerView.ViewHolder>(PagesDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_page, parent, false)
        // id reported when a required view is missing
        var missingId = R.id.iconRightArrow
        // The arrow icon is only checked for presence and is not kept. missingId advances before
        // each lookup, so the exception below names the first view that is absent.
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.iconRightArrow) != null) {
            missingId = R.id.tvPageTitle
            val title = ViewBindings.findChildViewById<TextView>(view, R.id.tvPageTitle)
            if (title != null) {
                return PagesViewHolder(
                    this,
                    CustomAdBinding(7, view as CardView, title)
                )
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        val binding = (holder as PagesViewHolder).binding
        val adapter = holder.adapter

        binding.title.text = item.title
        // A new listener replaces the previous item's one on every bind. It reaches onPageClick
        // through the adapter stored in the holder at creation.
        binding.root.setOnClickListener {
            adapter.onPageClick(item)
        }
    }
}
