package com.privivio.cura.client.core.notifications;

public enum Notification {
    /**
     * The number itself has no meaning beyond staying fixed; changing it would leave notifications
     * posted under the old id impossible to cancel.
     */
    UNSYNCHRONIZED_DATA_NOTIFICATION(1815365481);

    // The notification ids must be unique and consistent over all application builds - with this mind, generate an int based on the name of the notification
    // to ensure it is unique, and hardcode the id into this enum.
    // The notification id is used when clearing a notification - so if the id changes, the previous notification will remain forever.

	private final int notificationId;

    Notification(int notificationId) {
        this.notificationId = notificationId;
    }

	public int getNotificationId() {
		return notificationId;
	}
}
