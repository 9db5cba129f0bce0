/*
 * Freezes an activity's screen orientation and later restores whatever orientation it had
 * requested before. The locked flag makes repeated lock or unlock calls no-ops, and the methods
 * are synchronized so concurrent callers cannot interleave the save and restore.
 */
package com.privivio.cura.client.core.uihelpers;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OrientationLockUtility {

    private static final Logger LOGGER = LoggerFactory.getLogger(OrientationLockUtility.class);
    private final Activity activity;
    private boolean locked;
    /**
     * Valid only while locked is true; it is written on the first lock of each lock/unlock cycle.
     */
    private int originalReqOrientation;

    public OrientationLockUtility(Activity activity) {
        this.locked = false;
        this.activity = activity;
    }

    public synchronized void lockScreenOrientation() {
        // Returning early keeps a second lock from overwriting the saved orientation with
        // SCREEN_ORIENTATION_LOCKED, which would make unlock restore the lock.
        if (locked) {
            return;
        }
        locked = true;
        if (LOGGER.isTraceEnabled()) {
            // The Exception is never thrown; it only records the caller's stack trace in the trace
            // log.
            LOGGER.trace("Lock Orientation", new Exception("Lock Orientation Trace"));
        }
        // Must run before the orientation is changed, or the saved value would already be the
        // locked one.
        originalReqOrientation = activity.getRequestedOrientation();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
    }

    public synchronized void unlockScreenOrientation() {
        // An unlock without a matching lock does nothing, so the activity's orientation is never
        // set to an unsaved value.
        if (!locked) {
            return;
        }
        locked = false;
        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace("Unlock Orientation", new Exception("Unlock Orientation Trace"));
        }
        activity.setRequestedOrientation(originalReqOrientation);
    }
}
