/*
 * Pairs a bookmark row's binding with its BookmarkAdapter.
 */
package app.feed2

import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.ads.Yd

class BookmarkViewHolder(val adapter: BookmarkAdapter, val binding: Yd) : RecyclerView.ViewHolder(binding.root)
