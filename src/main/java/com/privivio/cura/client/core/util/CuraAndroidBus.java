/*
 * Application-wide event bus that posts data change events to registered receivers through its own
 * greenrobot EventBus instance, not the library default, so only subscribers registered here
 * receive them.
 */
package com.privivio.cura.client.core.util;

import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.dataevent.CuraBusUser;

import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

@Singleton
public class CuraAndroidBus implements CuraBus {

    private final CuraLogger curaLogger;
    private final EventBus bus;

    /**
     * Counts register minus unregister calls for the debug log only; it does not track distinct
     * subscribers.
     */
    private AtomicInteger listeners = new AtomicInteger(0);

    @Inject
    public CuraAndroidBus(CuraLogger curaLogger) {
        this.curaLogger = curaLogger;
        this.bus = new EventBus();
    }

    @Override
    public void notifyChanged(final DataChangedEvent dataChangedEvent) {
        // Delivered to each registered subscriber with a matching @Subscribe method, on the thread
        // chosen by that method's ThreadMode.
        bus.post(dataChangedEvent);
    }

    @Override
    public <T extends CuraBusUser> void registerReceiver(final T subscriber) {
        listeners.incrementAndGet();
        // greenrobot throws EventBusException if the subscriber has no @Subscribe method or is
        // already registered.
        bus.register(subscriber);

        if (curaLogger.isDevelopLog()) {
            curaLogger.logDebug("Register - Current number of CuraBus listeners: " + listeners.get() + " - " + subscriber.getClass().getName());
        }
    }

    @Override
    public <T extends CuraBusUser> void unregisterReceiver(final T subscriber) {
        listeners.decrementAndGet();
        bus.unregister(subscriber);

        if (curaLogger.isDevelopLog()) {
            curaLogger.logDebug("Unregister - Current number of CuraBus listeners: " + listeners.get() + " - " + subscriber.getClass().getName());
        }
    }
}
