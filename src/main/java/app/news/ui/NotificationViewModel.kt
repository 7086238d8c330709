package app.news.ui

import androidx.lifecycle.ViewModel
import app.feed.NotificationRepository

/** The stored notifications; the screens reach them through repository. */
class NotificationViewModel(val repository: NotificationRepository) : ViewModel()
