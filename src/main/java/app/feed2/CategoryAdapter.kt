/*
 * Shows categories in a RecyclerView, optionally capped to the first maxItems entries.
 * onCreateViewHolder inflates item_category with a CardView root, checks each required child and
 * builds the binding. onBindViewHolder sets the name and either shows the logo or starts a Lottie
 * loader while Picasso fetches the category image. A tap sends the category through
 * ActionClickListener kind 1 to onCategoryClick, and CategoryDiffCallback matches rows by id.
 */
package app.feed2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBindings

import app.listeners.CallbackDispatcher
import bindings.CategoryItemBinding
import com.airbnb.lottie.LottieAnimationView
import com.ralnevo.Shortsnews.R
import com.ralnevo.Shortsnews.data.remote.model.CategoryDto
import com.squareup.picasso.Picasso as PictureLoader
import kotlin.math.min

/*
 * CATEGORY ADAPTER
 *
 * CONCEPT:
 * - Extends ListAdapter with CategoryDiffCallback for efficient updates
 * - maxItems: limit number of items displayed (null = all items)
 * - onCategoryClick: callback when category is clicked
 */
class CategoryAdapter(
    val onCategoryClick: (CategoryDto) -> Unit,
    val maxItems: Int?
) : ListAdapter<CategoryDto, CategoryViewHolder>(CategoryDiffCallback()) {

    /**
     * With maxItems 6, a list of 10 shows 6 and a list of 4 shows 4; null shows all. Bound
     * positions stay below this count, so getItem only reaches the first maxItems entries.
     */
    override fun getItemCount(): Int =
        maxItems?.let { min(it, super.getItemCount()) } ?: super.getItemCount()

    /**
     * The root is cast to CardView before any child check, so a different root type throws
     * ClassCastException instead of the missing-view error.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_category, parent, false)
        val root = view as CardView
        // id of the first required child that is missing
        var missingId = R.id.iconContainer
        val frame = ViewBindings.findChildViewById<FrameLayout>(view, R.id.iconContainer)
        if (frame != null) {
            missingId = R.id.iconPhoto
            val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.iconPhoto)
            if (imageView != null) {
                missingId = R.id.lottieVideoLoader
                val animationView = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.lottieVideoLoader)
                if (animationView != null) {
                    missingId = R.id.tvCategory
                    val labelView = ViewBindings.findChildViewById<TextView>(view, R.id.tvCategory)
                    if (labelView != null) {
                        val binding = CategoryItemBinding(root, frame, imageView, animationView, labelView, 1)
                        return CategoryViewHolder(this, binding)
                    }
                }
            }
        }
        // The message names the first child found missing, in the order iconContainer, iconPhoto,
        // lottieVideoLoader, tvCategory.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Every branch sets both the image and the animation state, so a recycled row never keeps the
     * previous category's loader.
     */
    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        val label = binding.label
        val image = binding.image
        val animation = binding.animation
        label.text = item.name
        // An empty image name shows the logo drawable and stops and hides the loader.
        if (item.image.isEmpty()) {
            image.setImageResource(R.drawable.logo)
            animation.visibility = View.GONE
            animation.cancelAnimation()
        } else {
            // The loader is shown and played before the load starts; the load result goes to a
            // CallbackDispatcher built for this holder.
            animation.visibility = View.VISIBLE
            animation.playAnimation()
            PictureLoader.get()
                .load("https://media.example/uploads/" + item.image)
                .into(image, CallbackDispatcher(holder, 12))
        }
        // The listener captures this item, so a tap reports the category bound at the time of the
        // last bind.
        binding.root.setOnClickListener(ActionClickListener(1, this@CategoryAdapter, item))
    }
}
