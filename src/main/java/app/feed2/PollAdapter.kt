/*
 * Shows PollDto items with an image, title, question and either yes/no buttons or results, chosen
 * by a per-poll flag in shared preferences. onCreateViewHolder checks every required child of
 * item_poll and packs them into a PollItemBinding. onBindViewHolder loads the image, sets the
 * texts, reads the voted flag and wires both buttons to voteCallback. For voted polls it also
 * computes the percentages and posts a PollBarWidthUpdater to size the bars. The inherited
 * ListAdapter compares lists with PollDiffCallback.
 */
package app.feed2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.feed3.PollVoteCallback
import app.listeners.CallbackDispatcher
import com.airbnb.lottie.LottieAnimationView
import com.ralnevo.Shortsnews.R
import com.ralnevo.Shortsnews.data.remote.model.PollDto
import databinding.PollItemBinding

class PollAdapter(
    val voteCallback: PollVoteCallback
) : ListAdapter<PollDto, RecyclerView.ViewHolder>(

    PollDiffCallback()

) {


    override fun onCreateViewHolder(

        parent: ViewGroup,

        viewType: Int

    ): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_poll, parent, false)

        // id reported when a required view is missing
        var missingId = R.id.btnNo
        // Each required child is looked up in a fixed order, and missingId is set to that view's
        // id just before its lookup. When any lookup returns null, the nesting falls through to
        // the throw, which names that view.
        val noButton = ViewBindings.findChildViewById<Button>(view, R.id.btnNo)
        if (noButton != null) {
            missingId = R.id.btnYes
            val yesButton = ViewBindings.findChildViewById<Button>(view, R.id.btnYes)
            if (yesButton != null) {
                missingId = R.id.image
                val image = ViewBindings.findChildViewById<ImageView>(view, R.id.image)
                if (image != null) {
                    missingId = R.id.lottieVideoLoader
                    val lottie = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.lottieVideoLoader)
                    if (lottie != null) {
                        missingId = R.id.lytOptions
                        val votingLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.lytOptions)
                        if (votingLayout != null) {
                            missingId = R.id.lytResults
                            val resultsLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.lytResults)
                            if (resultsLayout != null) {
                                missingId = R.id.tvNoPercent
                                val noText = ViewBindings.findChildViewById<TextView>(view, R.id.tvNoPercent)
                                if (noText != null) {
                                    missingId = R.id.tvQuestion
                                    val question = ViewBindings.findChildViewById<TextView>(view, R.id.tvQuestion)
                                    if (question != null) {
                                        missingId = R.id.tvTitle
                                        val title = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
                                        if (title != null) {
                                            missingId = R.id.tvYesPercent
                                            val yesText = ViewBindings.findChildViewById<TextView>(view, R.id.tvYesPercent)
                                            if (yesText != null) {
                                                missingId = R.id.viewNoBar
                                                val noBar = ViewBindings.findChildViewById<View>(view, R.id.viewNoBar)
                                                if (noBar != null) {
                                                    missingId = R.id.viewYesBar
                                                    val yesBar = ViewBindings.findChildViewById<View>(view, R.id.viewYesBar)
                                                    if (yesBar != null) {

                                                        // The root view is cast to ConstraintLayout, so
                                                        // item_poll's root must be one or this cast throws.
                                                        return PollViewHolder(

                                                            PollItemBinding(
                                                                view as ConstraintLayout,
                                                                noButton,
                                                                yesButton,
                                                                image,
                                                                lottie,
                                                                votingLayout,
                                                                resultsLayout,
                                                                noText,
                                                                question,
                                                                title,
                                                                yesText,
                                                                noBar,
                                                                yesBar
                                                            )

                                                        )

                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the numeric id into its package:type/name form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")

    }


    override fun onBindViewHolder(

        holder: RecyclerView.ViewHolder,

        position: Int

    ) {

        // the cast holds, since onCreateViewHolder only ever returns a PollViewHolder
        val item = getItem(position)

        val binding = (holder as PollViewHolder).binding



        // ---------------- IMAGE ----------------

        if (item.image.isNotEmpty()) {

            // With an image name, the picture view is hidden and the Lottie loader plays while
            // Picasso loads. The CallbackDispatcher passed to into() is the callback Picasso
            // reports the load's success or failure to.
            binding.image.visibility = View.GONE
            binding.lottie.visibility = View.VISIBLE
            binding.lottie.playAnimation()

            // The request URL is a fixed upload base with item.image appended as is.
            com.squareup.picasso.Picasso.get()
                .load(
                    "https://images.example/uploads/" + item.image
                )
                .into(binding.image, CallbackDispatcher(holder, 16))

        } else {
            // DEFAULT IMAGE
            binding.lottie.visibility = View.GONE
            // With no image name, the loader is stopped and hidden and the placeholder drawable is
            // shown at once. This way a recycled holder does not keep another poll's loader
            // running.
            binding.lottie.cancelAnimation()

            binding.image.visibility = View.VISIBLE
            binding.image.setImageResource(R.drawable.no_image)
        }

        binding.title.text = item.title
        binding.question.text = item.question


        // ---------------- CHECK IF USER VOTED ----------------

        val context = binding.root.context

        // Whether this device has voted is read from the private preferences file under the key
        // poll_voted_ plus the poll id. A poll with no stored key counts as not voted.
        val prefs = context.getSharedPreferences(
            "iShortNewsPrefs",
            Context.MODE_PRIVATE
        )

        val pollId = item.id

        val hasVoted = prefs.getBoolean(
            "poll_voted_$pollId",
            false
        )


        // ---------------- UI STATE ----------------

        if (hasVoted) {

            // Exactly one of the two layouts is visible: results after a vote, the buttons before
            // one.
            binding.votingLayout.visibility = View.GONE
            binding.resultsLayout.visibility = View.VISIBLE

        } else {

            binding.votingLayout.visibility = View.VISIBLE
            binding.resultsLayout.visibility = View.GONE

        }


        // ---------------- BUTTONS ----------------

        binding.yesButton.setOnClickListener {

            // Both buttons only forward the item to voteCallback, with true for yes and false for
            // no. Nothing in this adapter writes the voted flag or switches the layouts.
            voteCallback.onVote(item, true)

        }

        binding.noButton.setOnClickListener {

            voteCallback.onVote(item, false)

        }


        // ---------------- CALCULATE RESULTS ----------------

        if (hasVoted) {


            val yes = item.yes

            val no = item.no


            val total = yes + no

            // Integer division truncates: yes 2 and no 1 give a total of 3 and 200 / 3 = 66. With
            // no votes, the guard avoids dividing by zero and yields 0.
            val yesPercent =

                if (total > 0) (yes * 100 / total)

                else 0

            // No takes the remainder, so the two always sum to 100. That is 34 in the example
            // above, and 100 when total is 0.
            val noPercent = 100 - yesPercent


            binding.yesText.text =

                "Yes - $yesPercent% ($yes)"


            binding.noText.text =

                "No - $noPercent% ($no)"


            // Bar widths need the container's measured width, which may not be set while binding.
            // The update is therefore posted to run later on the bar's message queue.
            binding.yesBar.post(

                PollBarWidthUpdater(

                    holder,

                    yesPercent,

                    noPercent

                )

            )

        }

    }


}
