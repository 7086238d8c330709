/*
 * Displays news items in a RecyclerView, one inflated item_news row per item. onCreateViewHolder
 * checks that the row holds every required child view before wrapping them in an ItemNewsBinding.
 * onBindViewHolder fills that binding from the item at the given position: image, title, relative
 * time, shared-element transition names and a click listener. The rows change when a new list is
 * submitted to the ListAdapter.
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
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ads.ActionUtils
import app.binding.ItemNewsBinding
import app.listeners.CallbackDispatcher
import com.airbnb.lottie.LottieAnimationView
import com.ralnevo.Shortsnews.R
import com.ralnevo.Shortsnews.data.remote.model.NewsDto
import com.squareup.picasso.Picasso

/**
 * Rows are NewsDto items, and HomeNewsDiffCallback decides which rows change when a new list is
 * submitted.
 */
class HomeNewsAdapter(
    val onItemClick: (Any) -> Unit
) : ListAdapter<NewsDto, RecyclerView.ViewHolder>(
    HomeNewsDiffCallback()
) {

    /**
     * Views are checked in a fixed order: cardImage, imageView, lottieVideoLoader, textContainer,
     * tvTime, tvTitle. missingId is advanced just before each check, so the exception names the
     * first one that is absent. For example, if only tvTime is missing, the message carries its
     * resource name. cardImage and textContainer are only checked and are not kept in the binding.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_news, parent, false)

        // id of the child view that is checked first, reported when it is missing
        var missingId =
            R.id.cardImage

        if (ViewBindings.findChildViewById<CardView>(view, R.id.cardImage) != null) {

            missingId = R.id.imageView

            val image =
                ViewBindings.findChildViewById<ImageView>(view, R.id.imageView)

            if (image != null) {

                missingId = R.id.lottieVideoLoader

                val animation =
                    ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.lottieVideoLoader)

                if (animation != null) {

                    missingId = R.id.textContainer

                    if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.textContainer) != null) {

                        missingId = R.id.tvTime

                        val date =
                            ViewBindings.findChildViewById<TextView>(view, R.id.tvTime)

                        if (date != null) {

                            missingId = R.id.tvTitle

                            val title =
                                ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)

                            if (title != null) {

                                // The root view must be a ConstraintLayout, otherwise this cast
                                // throws ClassCastException.
                                return HomeNewsViewHolder(
                                    this,
                                    ItemNewsBinding(
                                        view as ConstraintLayout,
                                        image,
                                        animation,
                                        date,
                                        title,
                                        2
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }

        val resourceName =
            view.resources.getResourceName(missingId)

        throw NullPointerException(
            "Missing required view with ID: " + resourceName
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {

        // This adapter only creates HomeNewsViewHolder, so the cast holds for every holder it
        // receives.
        val newsHolder =
            holder as HomeNewsViewHolder

        val news =
            getItem(position)

        val binding =
            newsHolder.binding

        // An empty image name skips the network load and shows the no_image drawable instead.
        if (news.image.isNotEmpty()) {

            Picasso.get().load(
                "https://media.example/uploads/" + news.image
            ).into(
                binding.image,
                CallbackDispatcher(newsHolder, 15)
            )
        }
        else {

            // Cancelling matters for recycled rows: a load started for an earlier item could
            // otherwise finish later and overwrite the placeholder.
            Picasso.get().cancelRequest(binding.image)
            binding.image.setImageResource(R.drawable.no_image)
        }

        binding.title.text =
            news.title

        binding.date.text =
            ActionUtils.formatTimeAgo(
                news.created_at
            )

        // The names are unique per item, so a shared-element transition can match the tapped row.
        // For example, id 42 gives "image_42" and "title_42".
        binding.image.transitionName =
            "image_${news.id}"

        binding.title.transitionName =
            "title_${news.id}"

        binding.root.setOnClickListener(
            ItemClickListener(
                newsHolder.adapter,
                news,
                newsHolder,
                3
            )
        )
    }
}
