package app.feed3

import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.FragmentNavigatorExtras
import app.dialog.LoadingDialogBuilder
import com.ralnevo.Shortsnews.data.remote.model.NewsDto
import com.ralnevo.Shortsnews.ui.fragment.HomeFragment

/**
 * Opens the feed for a clicked news item with shared image and title transitions,
 * showing a loading dialog while navigation is posted.
 * Mode 0 passes `false` to the directions, any other mode passes `true`.
 */
class SharedFeedOpener(
    private val fragment: HomeFragment,
    private val mode: Int,
) : Function3<NewsDto, View, View, Unit> {

    override fun invoke(news: NewsDto, imageView: View, titleView: View) {
        val dialog = LoadingDialogBuilder(fragment.requireContext(), 0)
            .setLoadingView()
            .setNotCancelable()
            .create()
        dialog.show()
        try {
            // Transition names are keyed by news id; for id 42 they are image_42 and title_42.
            val extras = FragmentNavigatorExtras(
                imageView to "image_${news.id}",
                titleView to "title_${news.id}"
            )
            // -1 stands in when no category is selected.
            val categoryId = fragment.mainViewModel.selectedCategoryId.value ?: -1
            // Mode 0 passes false to the directions and 0 to the runnable; any other mode passes
            // true and 1.
            val alternate = mode != 0
            val directions = ActionHomeToFeedDirections(categoryId, news.id, "home", alternate)
            // Navigation is posted to the view, and the open dialog is handed to that runnable.
            fragment.binding.root.post(
                NavigateRunnable(fragment, directions, extras, dialog, if (alternate) 1 else 0)
            )
        } catch (e: Exception) {
            // Only failures before posting land here; errors inside the posted runnable are not
            // caught.
            if (dialog.isShowing) dialog.dismiss()
            Toast.makeText(
                fragment.requireContext(),
                "Failed to open feed: ${e.message}",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
