package com.privivio.cura.client.core.base;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;

import androidx.core.content.ContextCompat;

import com.privivio.cura.client.core.configuration.ManagedAppConfigurationUtil;
import com.privivio.cura.client.core.ioc.CoreServiceLocator;
import com.privivio.cura.client.core.navigation.NavigationParameter;

/**
 * {@link BroadcastReceiver} that handles the requirements for showing a "screen lock" when the
 * screen has been turned off for the configured amount of time. The functionality is handled using
 * {@link #register(Context) fixed registration}.
 */
public class ScreenlockBroadcastReceiver extends BroadcastReceiver {

    /**
     * Own-package action name, so the alarm broadcast cannot collide with system or other-app
     * actions.
     */
    private static final String ACTION_SCREEN_LOCK = ScreenlockBroadcastReceiver.class.getName() + ".SCREEN_LOCK";

    /**
     * Non-null only while a lock alarm is armed; scheduleScreenLock relies on this to avoid arming
     * twice.
     */
    private PendingIntent pendingScreenLockIntent;

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Verify that we need to do anything at all at the moment
        if (CommonActivityBase.hasCurrentActivity()) {
            final CommonActivityBase activity = CommonActivityBase.getCurrentActivity();
            // A null current activity also counts as "nothing to protect"; an activity already
            // showing the lock navigation parameter must not be locked again.
            if (activity == null || !activity.isActivityScreenlockProtected() || activity.getNavigationParameter() instanceof ScreenlockNavigationParameter) {
                // Activity is not protected by a "screen lock" or is already displaying the "screen lock"
                return;
            }
        }

        // Check if we're supposed to do anything
        final String action = intent.getAction();
        if (Intent.ACTION_SCREEN_ON.equals(action)) {
            // Screen came back before the timeout, so the armed alarm is dropped and no lock is
            // shown.
            cancelPendingScreenLock();
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            scheduleScreenLock(context);
        } else if (ACTION_SCREEN_LOCK.equals(action)) {
            // The alarm fired while the screen stayed off long enough.
            navigateToScreenLock();
        }
    }

    private void navigateToScreenLock() {
        // Clearing first lets the next SCREEN_OFF arm a fresh alarm instead of being ignored.
        cancelPendingScreenLock();
        CoreServiceLocator.get().getNavigationService().navigateToScreenLock();
    }

    private void scheduleScreenLock(final Context context) {
        // Repeated SCREEN_OFF broadcasts keep the first deadline rather than pushing it later.
        if (pendingScreenLockIntent != null) {
            return;
        }

        // Timeout is configured in minutes; for example 5 gives 5 * 60 * 1000 = 300000 ms. The
        // 1000L keeps the product in long arithmetic.
        final long screenlockTimeoutMillis = ManagedAppConfigurationUtil.getManagedConfiguration().getScreenLockTimeout() * 60 * 1000L;
        if (screenlockTimeoutMillis > 0) {
            final AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // Explicit component plus FLAG_ONE_SHOT means the alarm delivers once to this
            // receiver; FLAG_IMMUTABLE stops the receiver of the intent from altering it.
            pendingScreenLockIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, ScreenlockBroadcastReceiver.class).setAction(ACTION_SCREEN_LOCK),
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            // ELAPSED_REALTIME does not wake the device, so the broadcast may arrive only once the
            // device is awake again; it is measured from boot and ignores wall-clock changes.
            am.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + screenlockTimeoutMillis, pendingScreenLockIntent);
        } else {
            // If "screen lock timeout" is set to zero or negative value show "screen lock" immediately
            navigateToScreenLock();
        }

    }

    /**
     * Registers this {@link ScreenlockBroadcastReceiver} (using fixed registration). <b>Note:</b> This operation
     * <b>MUST</b> be matched by a call to {@link #unregister(Context)}
     *
     * @param context to use for fixed registration of this broadcast receiver
     */
    public void register(final Context context) {
        final IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(ACTION_SCREEN_LOCK);

        // Not exported, so only this app can send ACTION_SCREEN_LOCK to the registered receiver.
        ContextCompat.registerReceiver(context, this, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Un-registers this {@link ScreenlockBroadcastReceiver} from this {@link Context}.
     *
     * @param context to unregister the broadcast-receiver against
     */
    public void unregister(final Context context) {
        // Shut down broadcast-receiver and "screen lock" detection
        context.unregisterReceiver(this);
        // Without this, an armed alarm would still fire after the receiver is gone.
        cancelPendingScreenLock();
    }

    private void cancelPendingScreenLock() {
        if (pendingScreenLockIntent != null) {
            // Cancelling the PendingIntent also voids the alarm that holds it.
            pendingScreenLockIntent.cancel();
            pendingScreenLockIntent = null;
        }
    }

    /**
     * Marker {@link NavigationParameter} that denotes that it is the place to go when
     * "screen lock" needs to be presented.
     */
    public static final class ScreenlockNavigationParameter implements NavigationParameter {
    }

}
