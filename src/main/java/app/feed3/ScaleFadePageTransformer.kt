package app.feed3

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * Scale & fade effect for ViewPager2
 * - Center page scales to 1.0f
 * - Left/Right pages scale down + fade slightly
 * - Adds a subtle horizontal offset
 */
class ScaleFadePageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        // At position 1 this gives scaleY 0.85, alpha 0.7 and translationX -50.
        val absPos = Math.abs(position)

        // Slightly scale down side pages
        val scale = 1 - 0.15f * absPos
        // Only height shrinks; width stays full.
        page.scaleY = scale

        // Fade side pages a little
        page.alpha = 1 - absPos * 0.3f

        // Small horizontal offset
        page.translationX = -50 * position
    }
}
