/*
 * Holds a notification row's view binding together with its owning adapter.
 */
package app.feed2

import androidx.recyclerview.widget.RecyclerView
import app.viewbinding.NotificationItemBinding

/**
 * Both constructor values stay public, so code holding the row can reach them.
 */
class NotificationViewHolder(val adapter: NotificationAdapter, val binding: NotificationItemBinding) :
    RecyclerView.ViewHolder(binding.root)
