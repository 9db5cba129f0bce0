/*
 * Keeps an ongoing system notification in step with the count of unsynchronized resources.
 * Construction registers the service on the bus and schedules a first refresh, and each
 * UnsynchronizedResourcesEvent it receives schedules another. A refresh runs as a background task
 * and reads the current state under a shared lock. It then either rebroadcasts that state as a
 * resync event and posts the notification, or cancels the notification when nothing is pending.
 */
package com.privivio.cura.client.core.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.CuraApplication;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.NonBlockingCuraAsyncTask;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.UnsynchronizedDataService;
import com.privivio.cura.client.core.service.fhir.offline.UnsynchronizedResourceState;
import com.privivio.cura.client.core.service.fhir.offline.UnsynchronizedResourcesEventResync;
import com.privivio.cura.client.core.util.UnsynchronizedResourcesEvent;
import com.privivio.cura.client.core.util.UnsynchronizedResourcesUtil;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.dataevent.CuraBusUser;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.Subscribe;

@Singleton
public class AndroidNotificationService implements NotificationService, CuraBusUser {
    /**
     * Static, so every refresh task on any thread takes the same monitor; the state read and the
     * post or cancel that follows it run as one step, so an older count cannot be posted after a
     * newer one.
     */
    private static final Object LOCK = new Object();
    private static final String CHANNEL_ID = "cura_unsyncronized_notif_id";
    private final UnsynchronizedDataService unsynchronizedDataService;
    private final CuraLogger curaLogger;
    private final AsyncExecutor asyncExecutor;
    private final CuraBus curaBus;
    private final ResourceManager resourceManager;


    @Inject
    public AndroidNotificationService(UnsynchronizedDataService unsynchronizedDataService, CuraLogger curaLogger, AsyncExecutor asyncExecutor, CuraBus curaBus, ResourceManager resourceManager) {
        this.unsynchronizedDataService = unsynchronizedDataService;
        this.curaLogger = curaLogger;
        this.asyncExecutor = asyncExecutor;
        this.curaBus = curaBus;
        this.resourceManager = resourceManager;
        // Registration comes first so the service can receive bus events from the moment it
        // exists; the call below then brings the notification in line with the current state right
        // away.
        curaBus.registerReceiver(this);

        //Check if the resources are not synchronized
        updateNotification(Notification.UNSYNCHRONIZED_DATA_NOTIFICATION);
    }

    @Override
    public void sendEventIfUnsynchronizedDataExists() throws ServiceException {
        // Runs on the caller's thread, outside the lock, and lets a ServiceException reach the
        // caller; it never touches the notification.
        final UnsynchronizedResourceState unsynchronizedResourceState = unsynchronizedDataService.getUnsynchronizedDataState();
        if (unsynchronizedResourceState.getCount() > 0) {
            curaBus.notifyChanged(new UnsynchronizedResourcesEventResync(unsynchronizedResourceState));
        }
    }

    /**
     * Handles updating the notification if/when a new unsynchronized resources event comes in.
     *
     * @param unsynchronizedResourcesEvent the event object
     */
    @Subscribe
    public void unsynchronizedResourcesUpdatedEvent(UnsynchronizedResourcesEvent unsynchronizedResourcesEvent) {
        // The event argument is never read, which is why updateNotification can pass null; the
        // work is queued on the executor so the data lookup stays off the calling thread.
        asyncExecutor.executeAsyncTask(new NonBlockingCuraAsyncTask<Void>() {
            @Override
            public Void runBackground() throws ServiceException {
                final Context context = CuraApplication.getApplication();
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                final String unsynchronizedResourcesCategory = resourceManager.getResource("unsynchronized_item_upload_offline_title");
                final NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, unsynchronizedResourcesCategory, NotificationManager.IMPORTANCE_LOW);
                // Creating a channel whose id already exists is allowed, so repeating this on
                // every refresh leaves a single channel in place.
                notificationManager.createNotificationChannel(notificationChannel);

                try {
                    synchronized (LOCK) {
                        final UnsynchronizedResourceState unsynchronizedResourceState = unsynchronizedDataService.getUnsynchronizedDataState();
                        // Example: a count of 3 posts the notification with a warning built for 3
                        // items, while a count of 0 cancels it.
                        if (unsynchronizedResourceState.getCount() > 0) {
                            //Send new event to anyone who needs to get fresh information about the unsynchronized resources
                            curaBus.notifyChanged(new UnsynchronizedResourcesEventResync(unsynchronizedResourceState));

                            final Intent notificationIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());  // Default to main intent - NOTE This will not load any newer resources - only open the application with available resources
                            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent
                            // across refreshes, and FLAG_IMMUTABLE keeps the receiver from
                            // altering it.
                            final PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

                            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, CHANNEL_ID)
                                    .setSmallIcon(R.drawable.cura_heart)
                                    .setContentTitle(resourceManager.getResource("unsynchronized_resources_notification_title"))
                                    .setContentText(UnsynchronizedResourcesUtil.getUnsynchronizedResourcesWarning(resourceManager, unsynchronizedResourceState.getCount()))
                                    .setOngoing(true)
                                    .setChannelId(CHANNEL_ID)
                                    .setContentIntent(contentIntent);
                            // Posting under the fixed id replaces the previous notification, so
                            // the count text updates in place; the ongoing flag stops the user
                            // from swiping it away, leaving the cancel calls as the way to remove
                            // it.
                            notificationManager.notify(Notification.UNSYNCHRONIZED_DATA_NOTIFICATION.getNotificationId(), notificationBuilder.build());
                        } else {
                            notificationManager.cancel(Notification.UNSYNCHRONIZED_DATA_NOTIFICATION.getNotificationId());
                        }
                    }
                } catch (ServiceException ex) {
                    curaLogger.logError("Error occurred while looking up unsynchronized resources.", ex);
                    // On a failed lookup the notification is removed rather than left showing an
                    // old count.
                    notificationManager.cancel(Notification.UNSYNCHRONIZED_DATA_NOTIFICATION.getNotificationId());
                }
                return null;
            }
        });
    }

    @Override
    public void clearNotification(Notification notification) {
        final NotificationManager notificationManager = (NotificationManager) CuraApplication.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(notification.getNotificationId());
    }

    @Override
    public void updateNotification(Notification notification) {
        switch (notification) {
            case UNSYNCHRONIZED_DATA_NOTIFICATION:
                // Runs the same asynchronous refresh a bus event would, so this method returns
                // before the notification changes.
                unsynchronizedResourcesUpdatedEvent(null);
        }
    }

    @Override
    public void unregister() {
        // Throws on every call, so the service stays registered on the bus for its whole lifetime.
        throw new UnsupportedOperationException("This should not be unregistered");
    }
}
