package di;

import app.feed.NotificationRepository;

/**
 * Entry point of the application component for the messaging service: the notification repository.
 */
public interface NotificationSaverEntryPoint {
    NotificationRepository notificationRepository();
}
