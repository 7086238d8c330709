/*
 * Watches the ads state flow and shows one randomly picked banner ad on the home screen. It hides
 * the ad views when no banner exists, when the state is empty, or when loading fails.
 */
package app.feed3

import android.view.View
import com.squareup.picasso.Picasso
import com.ralnevo.Shortsnews.ui.fragment.HomeFragment
import kotlinx.coroutines.flow.collectLatest

class HomeBannerLauncher(private val fragment: HomeFragment) {

    suspend fun launch() {
        // collectLatest cancels the work for an older state when a newer one arrives. This call
        // suspends until the flow ends or the coroutine is cancelled.
        fragment.adsViewModelLazy.value.state.collectLatest { state ->
            when (state) {
                is com.ralnevo.Shortsnews.data.repository.SuccessState -> {
                    val items = state.data
                    // Stores the full list on the fragment, including items that are not banners.
                    fragment.items = items

                    // Matching ignores case: types Banner, video and BANNER give two candidates,
                    // shuffled so either may be shown.
                    val banner = items
                        .filter { it.type.equals("banner", ignoreCase = true) }
                        .shuffled()
                        .firstOrNull()

                    if (banner != null) {
                        fragment.binding.adContainer.visibility = View.VISIBLE
                        fragment.binding.adImage.visibility = View.VISIBLE

                        Picasso.get().load("https://media.example/uploads/" + banner.image).into(fragment.binding.adImage)

                        // Replaces any earlier listener, so a click acts on the banner picked from
                        // the latest state.
                        fragment.binding.adImage.setOnClickListener {
                            AdsHandler(banner, fragment.requireActivity(), banner.id, fragment.adsViewModelLazy.value)
                                .handleAdClick()
                        }

                        fragment.adsViewModelLazy.value.trackImpression(banner.id)
                    } else {
                        fragment.binding.adImage.visibility = View.GONE
                        fragment.binding.adContainer.visibility = View.GONE
                    }
                }
                is com.ralnevo.Shortsnews.data.repository.EmptyState -> {
                    fragment.binding.adImage.visibility = View.GONE
                    fragment.binding.adContainer.visibility = View.GONE

                }
                is com.ralnevo.Shortsnews.data.repository.ErrorState -> {
                    fragment.binding.adImage.visibility = View.GONE
                    fragment.binding.adContainer.visibility = View.GONE

                }
                else -> {}
            }
        }
    }
}
