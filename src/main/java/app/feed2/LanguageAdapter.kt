/*
 * Shows a list of LanguageDto rows, each with an image loaded from the uploads base, the language
 * name, and a marked look for the one row whose code equals selectedCode. The caller assigns
 * languages and selectedCode. Neither assignment notifies the RecyclerView, so rows change only
 * when the caller asks for a rebind. Each row's tap goes to an ActionClickListener built from the
 * adapter and that row's language. findSelectedLanguage reads the same two fields to return the
 * matching entry.
 */
package app.feed2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.gms.internal.ads.lf
import com.ralnevo.Shortsnews.R
import com.ralnevo.Shortsnews.data.remote.model.LanguageDto
import com.squareup.picasso.Picasso as ImageLoader

class LanguageAdapter(
    private val context: Context,
    var selectedCode: String?,
    val onLanguageSelected: (LanguageDto) -> Any?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replacing the list does not refresh rows already on screen; the caller must notify the
     * adapter.
     */
    var languages: List<LanguageDto> = emptyList()

    override fun getItemCount(): Int = languages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_language, parent, false)
        // Look up each required child view, stopping at the first one that is missing
        var missingId = R.id.iconPhoto
        run {
            val flagImage = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.selectedIcon
            val checkIcon = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.tvLanguage
            val nameText = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            val binding = lf(view as ConstraintLayout, flagImage, checkIcon, nameText, 2)
            return LanguageViewHolder(binding)
        }
        // Reached only when a lookup above returned null. missingId still holds that view's id, so
        // if tvLanguage were absent the message would name tvLanguage.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns LanguageViewHolder.
        val languageHolder = holder as LanguageViewHolder
        val lang = languages[position]
        languageHolder.bind(lang)
    }

    inner class LanguageViewHolder(val binding: lf) : RecyclerView.ViewHolder(binding.b as View) {
        fun bind(lang: LanguageDto) {
            (binding.e as TextView).text = lang.name

            // The language's image name is appended to the fixed uploads base.
            val imagePath = "https://media.example/uploads/${lang.image}"

            ImageLoader.get()
                .load(imagePath)
                .into(binding.c_3 as ImageView, null)

            // Every selection-dependent property below is set in both branches, so a recycled row
            // never keeps the previous language's highlight.
            val isSelected = lang.code == selectedCode

            (binding.d as ImageView).visibility = if (isSelected) View.VISIBLE else View.GONE

            val backgroundRes = if (isSelected) R.drawable.bg_lang_selected else R.drawable.bg_lang_default
            val textColor =
                if (isSelected) ContextCompat.getColor(context, R.color.white)
                else ContextCompat.getColor(context, R.color.black)

            (binding.e as TextView).setTextColor(textColor)
            (binding.b as ConstraintLayout).background = ContextCompat.getDrawable(context, backgroundRes)

            // The listener is replaced on each bind, so a recycled row reports the language it now
            // shows and not the one it showed before.
            itemView.setOnClickListener(ActionClickListener(4, this@LanguageAdapter, lang))
        }
    }

    fun findSelectedLanguage(): LanguageDto? {
        // Returns the first match. It returns null when the list is empty or no code equals
        // selectedCode.
        return languages.find { it.code == selectedCode }
    }
}
