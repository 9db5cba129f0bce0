package com.privivio.cura.client.core.notifications;

import com.privivio.cura.client.core.service.exceptions.ServiceException;

/**
 * Keeps the unsynchronized-data notification in line with the stored state of the unsynchronized
 * data.
 */
public interface NotificationService {

    /**
     * Check if any unsynchronized data exists, and if yes send {@link UnsynchronizedResourcesEventResync} to the CuraBus
     */
    void sendEventIfUnsynchronizedDataExists() throws ServiceException;

    /**
     * Clears a particular notification within the notification bar
     *
     * @param notification  to clear
     */
    void clearNotification(Notification notification);

    /**
     * Update a particular notification in the notification bar
     *
     * NOTE: If you have more than one notification - add a new constant in the Notification enum.
     *
     * @param notification to update
     */
    void updateNotification(Notification notification);
}
