/*
 * Pages a mixed home feed of news stories, native ads and custom ads into one RecyclerView.
 * getItemViewType uses the type each FeedItem reports. onCreateViewHolder turns types 0, 3 and 4
 * into the news, native-ad and custom-ad holders, and onBindViewHolder chooses the bind by the
 * item's class. News rows pass their taps to the constructor callbacks or to listener classes, and
 * they read the text size from shared preferences on every bind. Detaching or recycling any holder
 * stops text-to-speech held in TtsState, and recycling a native-ad holder also destroys its loaded
 * ads.
 */
package app.feed2

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ads.NativeAdFeedItem
import app.ads.ActionUtils
import app.ads.ActionUtils.formatTimeAgo
import app.listeners.CallbackDispatcher
import app.news.ui.AdsViewModel
import app.compose.CustomAdBinding
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.ralnevo.Shortsnews.R
import com.ralnevo.Shortsnews.data.interfaces.FeedItem
import com.ralnevo.Shortsnews.data.local.entity.NewsEntity
import com.ralnevo.Shortsnews.data.remote.model.CustomAd
import adlayouts.NativeAdBinding
import layouts.NewsItemBinding
import app.speech.TtsState
import com.squareup.picasso.Picasso as ImageLoader
import java.util.Locale

class NewsFeedAdapter(
    private val adsViewModel: AdsViewModel,
    private val onItemClick: (NewsEntity) -> Unit,
    private val onShare: (View) -> Unit,
    private val onAdClick: (String) -> Unit,
    private val onLinkClick: (String) -> Unit,
    private val onLike: (NewsEntity, Int) -> Unit,
    private val onTextSize: (NewsEntity) -> Unit
) : PagingDataAdapter<FeedItem, RecyclerView.ViewHolder>(FeedDiffCallback()) {

    /**
     * A null placeholder falls back to the default type 0, so it gets a news holder and
     * onBindViewHolder binds nothing into it.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return item?.type ?: super.getItemViewType(position)
    }

    /**
     * Read only during bind. Assigning a new set changes bookmark icons only on rows bound
     * afterwards.
     */
    var savedIds: Set<Int> = emptySet()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // These casts assume the view type and the item class agree. A NativeAdFeedItem must report
        // type 3 and a CustomAd type 4, or a ClassCastException is thrown. News items are bound
        // only when the holder matches.
        when (val item = getItem(position)) {
            is NewsEntity -> if (holder is NewsViewHolder) holder.bind(item, savedIds.contains(item.id))


            is NativeAdFeedItem -> (holder as NativeAdViewHolder).bind(item)


            is CustomAd -> (holder as CustomAdViewHolder).bind(item)
            // Placeholders leave the holder untouched, so a recycled row keeps its old content
            // until the real item is bound.
            null -> Unit

        }
    }

    inner class CustomAdViewHolder(
        private val binding: CustomAdBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CustomAd) = with(binding) {

            // The impression is recorded on every bind, so scrolling back to the same ad records
            // it again.
            item.let { ad ->
                // Track impression
                adsViewModel.trackImpression(ad.id)

                // Load image
                val imagePath = "https://media.example/uploads/${ad.image}"

                ImageLoader.get().load(imagePath).into(adImage, null)

                // The tap opens the ad's intent and target first, and only then records the click.
                val redirectClick = View.OnClickListener {
                    ActionUtils.openAction(adImage.context, ad.intent, ad.target)
                    adsViewModel.trackClick(ad.id)
                }

                // Set click listener
                adImage.setOnClickListener(redirectClick)


            }
        }

    }

    /**
     * Its binding comes from FeedPageViewHolder, which is how onViewDetachedFromWindow reaches
     * speakButton.
     */
    inner class NewsViewHolder(binding: NewsItemBinding) : FeedPageViewHolder(binding) {
        fun bind(news: NewsEntity, isSaved: Boolean) = with(binding) {
            // Click listeners
            with(news) {


                val clickListener =
                    View.OnClickListener {
                        onItemClick(
                            news
                        )
                    }

                // Apply to relevant views
                cardLayout.setOnClickListener(clickListener)


                // Image loading
                if (image.isNotEmpty()) {
                    // The image view stays hidden while the animation plays. The load's outcome is
                    // passed to the CallbackDispatcher below.
                    loadingView.apply {
                        visibility = View.VISIBLE
                        playAnimation()
                    }
                    imageView.visibility = View.GONE
                    val path = "https://media.example/uploads/$image"

                    ImageLoader.get().load(path)
                        .into(imageView, CallbackDispatcher(this@NewsViewHolder, 13))
                } else {
                    // The animation is cancelled so a recycled row that was loading does not keep
                    // playing over the placeholder.
                    loadingView.apply {
                        visibility = View.GONE
                        cancelAnimation()
                    }
                    imageView.apply {
                        visibility = View.VISIBLE
                        setImageResource(R.drawable.img_placeholder)
                    }
                }

                // Bookmark icon
                val bookmarkResId =
                    if (isSaved) R.drawable.ic_bookmark_fill else R.drawable.ic_bookmark_outline
                // The icon and the listener below both take isSaved as it was at bind time.
                bookmarkIcon.setImageResource(bookmarkResId)

                bookmarkIcon.setOnClickListener(BookmarkClickListener(this@NewsFeedAdapter
                    , news, isSaved))



                titleText.text = news.title

                // Render HTML content as plain, trimmed text
                val content = news.content
                // On API 24 and later the legacy-mode parser is used, otherwise the older
                // single-argument call. toString drops the markup and trim removes the outer
                // whitespace, so "<p> Hi </p>" becomes "Hi". Null or empty content gives an empty
                // description.
                val description = if (!content.isNullOrEmpty()) {
                    val spanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY)
                    } else {
                        Html.fromHtml(content)
                    }
                    spanned.toString().trim()
                } else {
                    ""
                }
                descriptionText.text = description
                // The relative time and the category are joined by a bullet.
                dateText.text = "${formatTimeAgo(news.createdAt)} • ${news.category}"

                // Splitting on single spaces yields empty pieces for repeated spaces; those are
                // dropped. So "  THE daily  post" becomes "The Daily Post".
                val sourceWords =news.source.lowercase().split(" ")
                    .filter { it.isNotBlank() }
                val sourceName = sourceWords.joinToString(" ") { word ->
                    word.replaceFirstChar { it.titlecase(Locale.getDefault()) }
                }
                val sourceLabel = root.context.getString(R.string.source_label, sourceName)
                sourceText.text = sourceLabel

                // Font size from preferences
                val prefs =
                    root.context.getSharedPreferences("iShortNewsPrefs", Context.MODE_PRIVATE)
                // A missing preference reads as "medium". Any unlisted value falls to 16sp.
                val fontSizePref = prefs.getString("news_text_size", "medium") ?: "medium"
                val fontSize = when (fontSizePref) {
                    "large" -> 18f
                    "xlarge" -> 20f
                    "small" -> 14f
                    else -> 16f
                }
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize)
                // The description is always 2sp smaller than the title, so "large" gives 18sp and
                // 16sp.
                descriptionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 2f)

                // Shared element transitions
                imageView.transitionName = "image_${news.id}"
                // Names are unique per news id, so a shared element transition can match the row
                // to its target screen.
                titleText.transitionName = "title_${news.id}"

                // Line spacing
                val lineSpacingExtra = 1.5f
                val lineSpacingMultiplier = 1.0f
                // The extra spacing is converted from dp to pixels: 1.5dp for the title with no
                // scaling.
                titleText.setLineSpacing(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        lineSpacingExtra, root.resources.displayMetrics
                    ), lineSpacingMultiplier
                )

                val descriptionLineSpacingMultiplier = 1.1f
                // The description gets 0.5dp more extra spacing than the title, plus a 1.1
                // multiplier.
                descriptionText.setLineSpacing(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        lineSpacingExtra + 0.5f, root.resources.displayMetrics
                    ), descriptionLineSpacingMultiplier
                )

                // Link handling
                // The source opens in a custom tab.
                sourceText.setOnClickListener(ActionClickListener(2, news, root.context))

                fab.setOnClickListener {
                    onItemClick(news)
                }

                // Share and more actions
                shareIcon.setOnClickListener { onShare(root) }

                // This assignment replaces the listener set just above, so a tap opens the dialog.
                // FragmentManager.findFragment throws if the row is not inside a fragment's view.
                fab.setOnClickListener {
                    // root.context is the feed fragment's context, which wraps the activity; the
                    // activity is the one of the fragment that holds the row.
                    val activity = FragmentManager.findFragment<Fragment>(root).requireActivity() as AppCompatActivity
                    // The dialog receives only the story's url.
                    val dialog = AiModelOptionsDialogFragment.newInstance(this.url)

                    dialog.show(activity.supportFragmentManager, "AiModelOptionsDialogFragment")


                }


                // The more icon passes the story url to onLinkClick.
                moreIcon.setOnClickListener { onLinkClick(news.url) }

                // Listen: the speak button reads the story aloud, or stops it.
                speakButton.setOnClickListener(ActionClickListener(3, this@NewsViewHolder, news))
                textSizeButton.setOnClickListener { onTextSize(news) }

                // The count shown includes this device's like once it is given; a second tap
                // takes it back. onLike gets the count the tap leaves.
                likesText.text = news.likes.toString()
                // With news.likes 10, the first tap shows 11 and sends 11. A second tap sees 11 >
                // 10, shows 10 and sends 10. A rebind resets the count to news.likes.
                likesText.setOnClickListener {
                    val shown = likesText.text.toString().toInt()
                    likesText.text = (if (shown > news.likes) news.likes else news.likes + 1).toString()
                    onLike(news, likesText.text.toString().toInt())
                }


            }


        }

    }


    /**
     * Speech stops when any holder detaches, including ad rows, because TtsState is shared and not
     * tied to a row.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)

        // Stop TTS when the item is no longer visible (scrolling away)
        if (TtsState.isReady && TtsState.isSpeaking) {
            TtsState.tts?.stop()
            TtsState.isSpeaking = false
        }

        // Only news rows have a speak button to reset.
        if (holder is NewsViewHolder) {
            // Reset play icon when detached
            holder.binding.speakButton.setImageResource(R.drawable.ic_play)
        }
    }

    /**
     * Speech is stopped here as well, in case the view is recycled while still speaking.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)

        // Stop TTS when the view is recycled (detached and reused)
        if (TtsState.isReady && TtsState.isSpeaking) {
            TtsState.tts?.stop()
            TtsState.isSpeaking = false
        }



        // Both ads are destroyed and their fields nulled, so the next bind of this holder requests
        // fresh ads and does not reuse a destroyed one.
        when (holder) {
            is NativeAdViewHolder -> {
                holder.apply {
                    metaNativeAd?.unregisterView()
                    metaNativeAd?.destroy()
                    metaNativeAd = null

                    nativeAd?.destroy()
                    nativeAd = null

                    binding.adContainer.removeAllViews()
                }
            }

            else -> null
        }


    }

    /**
     * Type 0 is built by looking each child up by hand. Types 3 and 4 use the generated binding
     * inflaters. Any other type throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                val view = inflater.inflate(R.layout.item_feed, parent, false)
                // Look up each required child view, stopping at the first one that is missing
                var missingId = R.id.btnMore
                run {
                    val moreIcon = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
                    missingId = R.id.btnNext
                    val speakButton = ViewBindings.findChildViewById<FloatingActionButton>(view, missingId) ?: return@run
                    missingId = R.id.btnSave
                    val bookmarkIcon = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
                    missingId = R.id.btnShare
                    val shareIcon = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
                    missingId = R.id.btnSpeak
                    val fab = ViewBindings.findChildViewById<FloatingActionButton>(view, missingId) ?: return@run
                    missingId = R.id.headlineLayout
                    // headlineLayout and rightActions must exist but are not passed to the
                    // binding.
                    ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run
                    missingId = R.id.imageView
                    val imageView = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
                    missingId = R.id.layoutCard
                    val cardLayout = ViewBindings.findChildViewById<FrameLayout>(view, missingId) ?: return@run
                    missingId = R.id.lottieVideoLoader
                    val loadingView = ViewBindings.findChildViewById<LottieAnimationView>(view, missingId) ?: return@run
                    missingId = R.id.rightActions
                    ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
                    missingId = R.id.tvContent
                    val descriptionText = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
                    missingId = R.id.tvSource
                    val sourceText = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
                    missingId = R.id.tvTime
                    val dateText = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
                    missingId = R.id.tvTitle
                    val titleText = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
                    missingId = R.id.tvLikes
                    val likesText = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
                    missingId = R.id.btnTextSize
                    val textSizeButton = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
                    val binding = NewsItemBinding(
                        view as ConstraintLayout, moreIcon, bookmarkIcon, shareIcon, fab,
                        imageView, cardLayout, loadingView, descriptionText, sourceText, dateText, titleText,
                        speakButton, likesText, textSizeButton
                    )
                    return NewsViewHolder(binding)
                }
                // missingId names the first lookup that failed, as every earlier one succeeded.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            3 -> {
                val binding = NativeAdBinding.inflate(inflater, parent)
                NativeAdViewHolder(binding)
            }

            4 -> {
                val binding = CustomAdBinding.inflate(inflater, parent)
                CustomAdViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

}
