/*
 * PollAdapter posts this Runnable to size the yes and no bars as shares of their parent's width,
 * read when it runs. For a 300 px parent with 66 and 34, the bars get 198 px and 102 px. A parent
 * still at width 0 leaves both bars at 0.
 */
package app.feed2

import android.view.View

class PollBarWidthUpdater(
    val holder: PollViewHolder,
    val yesPercent: Int,
    val noPercent: Int
) : Runnable {

    override fun run() {

        val container = holder.binding.yesBar.parent as View
        val width = container.width

        val yesParams = holder.binding.yesBar.layoutParams
        yesParams.width = (width * yesPercent / 100f).toInt()
        holder.binding.yesBar.layoutParams = yesParams

        val noParams = holder.binding.noBar.layoutParams
        noParams.width = (width * noPercent / 100f).toInt()
        holder.binding.noBar.layoutParams = noParams
    }
}
