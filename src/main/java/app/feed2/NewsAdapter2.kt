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
 * Rows are NewsDto items, and NewsDiffCallback2 decides which rows change when a new list is
 * submitted.
 */
class NewsAdapter2(
    val onItemClick: (Any) -> Unit
) : ListAdapter<NewsDto, RecyclerView.ViewHolder>(
    NewsDiffCallback2()
) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val view =
            LayoutInflater.from(parent.context)
                .inflate(2131492946, parent, false)

        // id of the child view that is checked last, reported when it is missing
        var missingId =
            2131296459

        // Each required child is looked up in turn, and missingId moves forward before each
        // lookup, so on failure it names the first view not found.
        if (ViewBindings.findChildViewById<CardView>(view, 2131296459) != null) {

            missingId = 2131296629

            val image =
                ViewBindings.findChildViewById<ImageView>(view, 2131296629)

            if (image != null) {

                missingId = 2131296670

                val animation =
                    ViewBindings.findChildViewById<LottieAnimationView>(view, 2131296670)

                if (animation != null) {

                    missingId = 2131296959

                    if (ViewBindings.findChildViewById<LinearLayout>(view, 2131296959) != null) {

                        missingId = 2131297018

                        val date =
                            ViewBindings.findChildViewById<TextView>(view, 2131297018)

                        if (date != null) {

                            missingId = 2131297019

                            val title =
                                ViewBindings.findChildViewById<TextView>(view, 2131297019)

                            if (title != null) {

                                // This is reached only when all six lookups succeed. The root is
                                // cast to ConstraintLayout, so the layout's root must be one.
                                return NewsViewHolder2(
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

        // A missing child means the layout and the binding disagree, so this fails at once instead
        // of binding a null later.
        val resourceName =
            view.resources.getResourceName(missingId)

        throw NullPointerException(
            "Missing required view with ID: " + resourceName
        )
    }

    /**
     * The transition names include the news id. For example, id 42 gives "image_42" and
     * "title_42", so a shared-element transition can match this row's views.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {

        // Holders only come from onCreateViewHolder above, so this cast holds for this adapter.
        val holder2 =
            holder as NewsViewHolder2

        val news =
            getItem(position)

        val binding =
            holder2.binding

        // An empty image name skips the load entirely.
        if (news.image.isNotEmpty()) {

            Picasso.get().load(
                "https://media.example/uploads/" + news.image
            ).into(
                binding.image as ImageView,
                CallbackDispatcher(holder2, 15)
            )
        }
        else {

            Picasso.get().cancelRequest(binding.image as ImageView)
            (binding.image as ImageView).setImageResource(R.drawable.no_image)
        }

        (binding.title as TextView).text =
            news.title

        (binding.date as TextView).text =
            ActionUtils.formatTimeAgo(
                news.created_at
            )

        (binding.image as ImageView).transitionName =
            "image_${news.id}"

        (binding.title as TextView).transitionName =
            "title_${news.id}"

        (binding.root as ConstraintLayout).setOnClickListener(
            ItemClickListener(
                holder2.adapter,
                news,
                holder2,
                3
            )
        )
    }
}
