/*
 * Displays stored notifications in a RecyclerView using item_notification rows. onCreateViewHolder
 * verifies the required child views and wraps the clear button, image and title in a
 * NotificationItemBinding. onBindViewHolder sets the image and its visibility, the title, and
 * transition names derived from the notification id. It also attaches separate listeners to the
 * row and to the clear button. Each holder is built with this adapter, and the listeners receive
 * the holder's adapter.
 */
package app.feed2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.feed3.NotificationFeedOpener
import app.ui.main.LambdaDispatcher
import app.viewbinding.NotificationItemBinding
import com.ralnevo.Shortsnews.R
import com.ralnevo.Shortsnews.data.local.entity.NotificationEntity
import com.squareup.picasso.Picasso

class NotificationAdapter(
    val onItemClick: NotificationFeedOpener,
    val onDeleteClick: LambdaDispatcher
) : ListAdapter<NotificationEntity, RecyclerView.ViewHolder>(
    NotificationDiffCallback(),
) {

    /**
     * Checks run in the order btnClear, cardImage, imageView, textContainer, tvTitle, and
     * missingId is updated before each one, so the thrown message names the first missing view.
     * cardImage and textContainer are checked but not kept.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_notification, parent, false)

        // id of the child view that is checked first, reported when it is missing
        var missingId =
            R.id.btnClear

        val action =
            ViewBindings.findChildViewById<ImageView>(view, R.id.btnClear)

        if (action != null) {

            missingId = R.id.cardImage

            if (ViewBindings.findChildViewById<CardView>(view, R.id.cardImage) != null) {

                missingId = R.id.imageView

                val image =
                    ViewBindings.findChildViewById<ImageView>(view, R.id.imageView)

                if (image != null) {

                    missingId = R.id.textContainer

                    if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.textContainer) != null) {

                        missingId = R.id.tvTitle

                        val title =
                            ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)

                        if (title != null) {

                            // The view must have a ConstraintLayout at its root, or this cast
                            // fails.
                            return NotificationViewHolder(
                                this,
                                NotificationItemBinding(
                                    view as ConstraintLayout,
                                    action,
                                    image,
                                    title,
                                    2
                                )
                            )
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

        // Only NotificationViewHolder is created here, so the cast holds for every holder from
        // this adapter.
        val notificationHolder =
            holder as NotificationViewHolder

        val notification =
            getItem(position)

        val binding =
            notificationHolder.binding

        // Both branches set the visibility, so a recycled row never keeps the previous item's
        // state. Without an image, only "news" notifications keep the image view visible, and
        // nothing is loaded into it: it shows the no-image placeholder.
        if (
            notification.image.isNullOrEmpty()
        ) {

            // Cancelling first stops a load still running for the previous item bound to this
            // recycled view from replacing the placeholder.
            Picasso.get().cancelRequest(binding.image)
            binding.image.setImageResource(R.drawable.no_image)

            binding.image.visibility =
                if (
                    notification.type == "news"
                ) {

                    View.VISIBLE
                }
                else {

                    View.GONE
                }
        }
        else {

            // This load has no callback. The visibility is reset to VISIBLE because an earlier
            // binding may have set it to GONE.
            Picasso.get().load(
                "https://media.example/uploads/" + notification.image
            ).into(
                binding.image,
                null
            )

            binding.image.visibility =
                View.VISIBLE
        }

        binding.title.text =
            notification.title

        // newsId comes from the notification id stripped of "news_". The image and title transition
        // names below are "image_$newsId" and "title_$newsId".
        val newsId =
            notification.id.removePrefix("news_")

        // For example, id "news_42" gives newsId "42", so the names "image_42" and "title_42" take
        // the same form HomeNewsAdapter gives news 42. An id without the prefix, such as "7", is
        // used unchanged.
        binding.image.transitionName =
            "image_$newsId"

        binding.title.transitionName =
            "title_$newsId"

        // The row listener receives the notification. The clear button below gets its own
        // listener, built from the same adapter and notification.
        binding.root.setOnClickListener(
            ItemClickListener(
                notificationHolder.adapter,
                notificationHolder,
                notification,
                4
            )
        )

        binding.action.setOnClickListener(
            ActionClickListener(
                5,
                notificationHolder.adapter,
                notification
            )
        )
    }
}
