/*
 * Shows bookmarked news in a RecyclerView list. onCreateViewHolder inflates item_bookmark, checks
 * its required children in a fixed order and wraps the found views in a binding. onBindViewHolder
 * loads the image with Picasso, sets the title and the transition names, and attaches the row and
 * remove-icon listeners. Because diffing goes through BookmarkDiffCallback, submitList rebinds
 * only the rows whose news_id is new or whose entity changed.
 */
package app.feed2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBindings

import com.google.android.gms.internal.ads.Yd
import com.ralnevo.Shortsnews.R
import com.ralnevo.Shortsnews.data.local.entity.BookmarkEntity
import com.squareup.picasso.Picasso as PictureLoader

/**
 * Row taps go through BookmarkItemClickListener and remove-icon taps through ActionClickListener kind 0.
 * Both hand over the bookmark bound to that row.
 */
class BookmarkAdapter(
    val onItemClick: (BookmarkEntity) -> Unit,
    val onRemoveClick: (BookmarkEntity) -> Unit
) : ListAdapter<BookmarkEntity, BookmarkViewHolder>(
    BookmarkDiffCallback()
) {

    /**
     * The children are looked up one by one, and each step moves missingId forward. For example,
     * if btnClear exists but cardImage does not, the exception names cardImage. cardImage and
     * textContainer are checked for presence but are not passed to the binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookmarkViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_bookmark, parent, false)
        // id of the first required child that is missing
        var missingId = R.id.btnClear
        val iconView = ViewBindings.findChildViewById<ImageView>(view, R.id.btnClear)
        if (iconView != null) {
            missingId = R.id.cardImage
            if (ViewBindings.findChildViewById<CardView>(view, R.id.cardImage) != null) {
                missingId = R.id.imageView
                val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.imageView)
                if (imageView != null) {
                    missingId = R.id.textContainer
                    if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.textContainer) != null) {
                        missingId = R.id.tvTitle
                        val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
                        if (titleView != null) {
                            val binding = Yd(view as ConstraintLayout, iconView, imageView, titleView, 2)
                            return BookmarkViewHolder(this, binding)
                        }
                    }
                }
            }
        }
        // getResourceName returns the full "package:id/name" form, so the message identifies the
        // exact missing view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Each bind sets the image, title and transition names and then replaces both click listeners,
     * so a recycled row never keeps the previous bookmark's listeners.
     */
    override fun onBindViewHolder(holder: BookmarkViewHolder, position: Int) {
        val item = getItem(position)

        // The transition names are built from news_id, for example news_id 42 gives "image_42" and
        // "title_42", so every row carries distinct names.
        with(holder.binding) {

            // The image is loaded only when its name is not empty; the name is appended to the
            // fixed upload path.
            if (item.image.isNotEmpty()) {
                PictureLoader.get()
                    .load("https://media.example/uploads/" + item.image)
                    .into(d as ImageView, null)
            }

            (e as TextView).text = item.title

            (d as ImageView).transitionName = "image_${item.news_id}"
            (e as TextView).transitionName = "title_${item.news_id}"

            // b is the item root, c the remove icon
            (b as ConstraintLayout).setOnClickListener(BookmarkItemClickListener(this@BookmarkAdapter, holder, item, 0))
            (c as ImageView).setOnClickListener(ActionClickListener(0, this@BookmarkAdapter, item))
        }
    }
}
