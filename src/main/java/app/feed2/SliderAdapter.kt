/*
 * Shows NewsDto items as cards with an image, category and title. A tapped card's item is handed
 * to the SharedFeedOpener together with its image and title views. onCreateViewHolder checks
 * item_slider's required children before building a SliderViewHolder holding this adapter.
 * onBindViewHolder loads the image with Picasso or shows a placeholder, fills the texts and sets
 * per-item transition names on the views passed on click. The inherited ListAdapter compares lists
 * with SliderDiffCallback.
 */
package app.feed2


import app.feed3.SharedFeedOpener
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.listeners.CallbackDispatcher
import com.airbnb.lottie.LottieAnimationView
import com.ralnevo.Shortsnews.R
import com.ralnevo.Shortsnews.data.remote.model.NewsDto
import databinding.CategoryItemBinding

class SliderAdapter(
    val onNewsClick: SharedFeedOpener
) : ListAdapter<NewsDto, RecyclerView.ViewHolder>(
    SliderDiffCallback()
) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_slider, parent, false)

        // id reported when a required view is missing
        var missingId = R.id.imageView
        // As in the other adapters, missingId tracks the view being looked up, so a null result
        // throws with that view's name.
        val image = ViewBindings.findChildViewById<ImageView>(view, R.id.imageView)
        if (image != null) {
            missingId = R.id.lottieVideoLoader
            val lottie = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.lottieVideoLoader)
            if (lottie != null) {
                missingId = R.id.tvCategory
                val category = ViewBindings.findChildViewById<TextView>(view, R.id.tvCategory)
                if (category != null) {
                    missingId = R.id.tvTitle
                    val title = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
                    if (title != null) {
                        // The root is cast to CardView, so item_slider's root must be one.
                        return SliderViewHolder(
                            this,
                            CategoryItemBinding(
                                view as CardView,
                                image,
                                lottie,
                                category,
                                title,
                                3
                            )
                        )
                    }
                }
            }
        }

        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {

        val item = getItem(position)
        // the cast holds, since onCreateViewHolder only ever returns a SliderViewHolder
        val binding = (holder as SliderViewHolder).binding

        // With an image name, the loader is shown and started while the image view's visibility is
        // left as it is. Picasso reports the load's outcome to the CallbackDispatcher built for
        // this holder.
        if (item.image.isNotEmpty()) {


            binding.lottie.visibility = View.VISIBLE
            binding.lottie.playAnimation()

            com.squareup.picasso.Picasso.get()
                .load(
                    "https://images.example/uploads/" + item.image
                )
                .into(binding.image, CallbackDispatcher(holder, 14))


        } else {
            // Cancelling any pending request for this view first keeps a load started for a
            // previously bound item from later replacing the placeholder.
            com.squareup.picasso.Picasso.get().cancelRequest(binding.image)
            binding.image.setImageResource(R.drawable.no_image)
            binding.lottie.visibility = View.GONE
        }

        val title = binding.title
        val root = binding.root

        title.text = item.title
        binding.category.text = item.category


        // Adds 2dp of extra line spacing, converted to pixels for the screen density (6 px at
        // density 3.0), and scales line height by 1.1.
        title.setLineSpacing(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                2f,
                root.resources.displayMetrics
            ), 1.1f

        )


        // Adding the item id gives each card's image and title distinct shared-element names.
        // These are the same views passed to onNewsClick.
        binding.image.transitionName = "image_${item.id}"
        title.transitionName = "title_${item.id}"


        val adapter = holder.adapter

        root.setOnClickListener {

            // item is captured per bind, so a click opens the news bound last to this holder
            adapter.onNewsClick(item, binding.image, title)
        }

    }
}
