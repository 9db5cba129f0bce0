/*
 * Times operations on the Android client and writes the results to a performance log and, when
 * needed, to the audit log. beginPerfMeasurement wraps the core PerfMeasurements token in an
 * AndroidPerfToken, records baselines of the static running totals and may start UI-thread and
 * garbage-collection probes. That same token must later be passed to endPerfMeasurement, directly
 * or through the unlock listener; the end step stops the probes, turns the baselines into
 * differences and logs the result. The totals are static, so every instance shares them, and they
 * grow only when an OFFLINE_SEARCH, PARSE_RESOURCES or SAVE_RESOURCES measurement ends.
 */
package com.privivio.cura.client.core.logging.perf;

import android.app.ActivityManager;
import android.content.Context;

import com.privivio.cura.client.core.CuraApplication;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.logging.AndroidPerfToken;
import com.privivio.cura.client.core.logging.AuditLogger;
import com.privivio.cura.client.core.logging.BusyLockListener;
import com.privivio.cura.client.core.logging.CuraLoggerInfo;
import com.privivio.cura.client.core.logging.CuraPerformanceLogger;
import com.privivio.cura.client.core.uihelpers.BusyActivityHandler;

import java.util.Set;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Android only performance logger.
 */
public class AndroidPerformanceLogger implements CuraPerformanceLogger {

    /**
     * SLF4J logger named after the simple class name rather than the fully qualified one.
     */
    private static final Logger PERFORMANCE = LoggerFactory.getLogger(AndroidPerformanceLogger.class.getSimpleName());

    // Cumulated values to be able to calculate difference between start and stop
    private static long offlineSearchTimeCumulated = 0;

    /**
     * Sum of size1 over ended offline searches that carried a size1; a token records it at begin
     * so the end step can report the count added in between.
     */
    private static int offlineSearchResourceCountCumulated = 0;

    private static long saveResourcesTimeCumulated = 0;

    private static long parseResourcesTimeCumulated = 0;

    /**
     * Holds no state of its own, so injection needs only this no-argument constructor.
     */
    @Inject
    public AndroidPerformanceLogger() {
    }

    @Override
    public PerfToken beginPerfMeasurement(PerfKey perfKey) {
        // Each shorthand overload builds a PerfTokenBuilder and delegates, so every builder flag
        // stays false except any set here.
        return beginPerfMeasurement(new PerfTokenBuilder(perfKey));
    }

    @Override
    public PerfToken beginPerfMeasurement(PerfKey perfKey, String subKey) {
        return beginPerfMeasurement(new PerfTokenBuilder(perfKey).subKey(subKey));
    }

    @Override
    public PerfToken beginPerfMeasurementAndAuditLog(PerfKey perfKey) {
        return beginPerfMeasurement(new PerfTokenBuilder(perfKey).auditLog(true));
    }

    @Override
    public PerfToken beginPerfMeasurement(PerfTokenBuilder perfTokenBuilder) {
        // Return an android perf token since we need more stuff than the normal token
        AndroidPerfToken perfToken =
                new AndroidPerfToken(PerfMeasurements.beginMeasurement(perfTokenBuilder.getKey(), perfTokenBuilder.getSubKey(), this));

        // Use the non core perf data from the current android perf token.
        AuditLogger.instance().setPerfDataParticipantReferences(perfToken.getData());

        // Set additional flags from the perfTokenBuilder
        perfToken.setAuditLog(perfTokenBuilder.isAuditLog());
        // Flags are copied onto the token because the end step reads them from the token, not from
        // the builder.
        perfToken.setAuditLogAtThresshold(perfTokenBuilder.isAuditLogAtThresshold());
        perfToken.setCategory1(perfTokenBuilder.getCategory1());

        // Both the builder flag and the global CuraLoggerInfo switch must be on; otherwise the
        // token gets no UI probe and no UiThreadBusy value is reported.
        if (perfTokenBuilder.isMeasureUiThreadBusy() && CuraLoggerInfo.isMeasureUiThreadBlockedEnabled()) {
            // Starts the UI Thread Busy Measurement.
            UiThreadBusyMeasurementToken uiThreadBusyMeasurementToken = new UiThreadBusyMeasurementToken();
            uiThreadBusyMeasurementToken.start();
            perfToken.setUiThreadBusyMeasurementToken(uiThreadBusyMeasurementToken);
        }

        if (perfTokenBuilder.isMeasureOfflineSearch()) {
            // Stores the current total as this token's baseline; the end step reports
            // OfflineSearch only when getOfflineSearchCumulated is not null.
            perfToken.setOfflineSearchCumulated(offlineSearchTimeCumulated);
        }

        if (perfTokenBuilder.isMeasureParseResources()) {
            perfToken.setParseResourcesCumulated(parseResourcesTimeCumulated);
        }

        if (perfTokenBuilder.isMeasureSaveResources()) {
            perfToken.setSaveResourcesCumulated(saveResourcesTimeCumulated);
        }

        if (perfTokenBuilder.isCountOfflineSearchResources()) {
            perfToken.setOfflineSearchResourceCountCumulated(offlineSearchResourceCountCumulated);
        }

        // As with the UI probe, the builder flag and the global switch must both be on before the
        // GC probe starts.
        if (perfTokenBuilder.isMeasureGarbageCollection() && CuraLoggerInfo.isMeasureGarbageCollectEnabled()) {
            GarbageCollectionMeasurementToken garbageCollectionMeasurementToken = new GarbageCollectionMeasurementToken(this);
            garbageCollectionMeasurementToken.start();
            perfToken.setGarbageCollectionMeasurementToken(garbageCollectionMeasurementToken);
        }

        return perfToken;
    }

    private void endPerfMeasurementInternal(PerfToken perfToken) {
        // The cast requires a token returned by beginPerfMeasurement of this class; any other
        // PerfToken type throws ClassCastException.
        AndroidPerfToken androidPerfToken = (AndroidPerfToken) perfToken;

        // When this is null, everything below is skipped, including stopping the probes and
        // updating the totals.
        PerfData perfData = PerfMeasurements.endMeasurement(perfToken);
        if (perfData != null) {
            // Values set on the token while the operation ran (success, sizes, category and
            // external call duration) are copied onto the result.
            perfData.setSuccess(perfToken.isSuccess());
            perfData.setSize1(perfToken.getSize1());
            perfData.setSize2(perfToken.getSize2());
            perfData.setCategory1(perfToken.getCategory1());
            perfData.setExternalOnlineCallDuration(perfToken.getExternalOnlineCallDuration());

            UiThreadBusyMeasurementToken uiThreadBusyMeasurementToken = androidPerfToken.getUiThreadBusyMeasurementToken();
            if (uiThreadBusyMeasurementToken != null) {
                // Stop the UI Thread Busy measurement 
                uiThreadBusyMeasurementToken.stop();
                perfData.addMeasurement("UiThreadBusy", "" + uiThreadBusyMeasurementToken.getBlockedTimeMillis());
            }

            if (androidPerfToken.getOfflineSearchCumulated() != null) {
                // Total now minus the baseline: baseline 1200 and total 1750 give OfflineSearch
                // 550, the time of offline searches that ended while this measurement ran.
                perfData.addMeasurement("OfflineSearch", "" + (offlineSearchTimeCumulated - androidPerfToken.getOfflineSearchCumulated()));
            }

            if (androidPerfToken.getSaveResourcesCumulated() != null) {
                perfData.addMeasurement("SaveResources", "" + (saveResourcesTimeCumulated - androidPerfToken.getSaveResourcesCumulated()));
            }

            if (androidPerfToken.getParseResourcesCumulated() != null) {
                perfData.addMeasurement("ParseResources", "" + (parseResourcesTimeCumulated - androidPerfToken.getParseResourcesCumulated()));
            }

            // The count difference fills size1 only when the caller left size1 unset; totals of 30
            // at begin and 45 now give size1 15.
            if (androidPerfToken.getOfflineSearchResourceCountCumulated() != null && perfData.getSize1() == null) {
                perfData.setSize1(((long) (offlineSearchResourceCountCumulated - androidPerfToken.getOfflineSearchResourceCountCumulated())));
            }

            GarbageCollectionMeasurementToken garbageCollectionMeasurementToken = androidPerfToken.getGarbageCollectionMeasurementToken();
            if (garbageCollectionMeasurementToken != null) {
                // The probe is stopped before its info is read. If the info is null, only
                // MemoryClass is recorded.
                garbageCollectionMeasurementToken.stop();
                GarbageCollectorInfo info  = garbageCollectionMeasurementToken.getGarbageCollectorInfo();
                if (info != null) {
                    perfData.addMeasurement("GcFreedMb", ""+ info.getFreed());
                    perfData.addMeasurement("GcFreedLosMb", ""+ info.getFreedLos());
                    perfData.addMeasurement("GcMaxHeapUsageMb", ""+ info.getMaxHeapUsage());
                    perfData.addMeasurement("GcHeapSizeMb", ""+ info.getMaxHeapSize());
                    perfData.addMeasurement("GcPauseTime", ""+ info.getGcPauseTime());
                    perfData.addMeasurement("GcTime", ""+ info.getGcTime());
                    perfData.addMeasurement("GcDescription", ""+ setToString(info.getDescriptions()));
                }
                // getLargeMemoryClass gives the large-heap memory class in megabytes; this reads
                // the application context through CuraApplication.
                perfData.addMeasurement("MemoryClass", ""+ getMemoryClass());
            }

            // Durations above 20 are logged at info and all others at debug, so exactly 20 goes to
            // debug.
            if (perfData.getDuration() > 20) {
                PERFORMANCE.info(perfData.getLogText());
            } else {
                PERFORMANCE.debug(perfData.getLogText());
            }

            // Audit when the token asked for it, when the key is an SLA key, or when threshold
            // auditing was requested and the duration reaches CuraLoggerInfo's threshold, with
            // equal counting as reached.
            if (androidPerfToken.isAuditLog()
                    || perfData.getKey().isSLAMeasurement()
                    || (androidPerfToken.isAuditLogAtThresshold() && perfData.getDuration() >= CuraLoggerInfo.getAuditLogThreshold())) {
                AuditLogger.instance().auditPerformanceLog(perfData);
            }

            // Totals are updated after the differences above, so an OFFLINE_SEARCH never counts
            // its own duration in its OfflineSearch value, while an enclosing measurement still
            // picks it up.
            addToCumulatedValues(perfData);
        }
    }

    private long getMemoryClass() {
        ActivityManager activityManager = (ActivityManager) CuraApplication.getApplication().getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        return activityManager.getLargeMemoryClass();
    }

    /**
     * Joins the strings with commas and no spaces, in the set's iteration order: {a, b} gives a,b,
     * and an empty set gives an empty string.
     */
    private String setToString(Set<String> descriptions) {
        StringBuilder stringBuilder = new StringBuilder();
        int i = 0;
        for (String description : descriptions) {
            stringBuilder.append(description);
            i++;
            if (i < descriptions.size()) {
                // append ','
                stringBuilder.append(',');
            }
        }

        return stringBuilder.toString();
    }

    private void addToCumulatedValues(PerfData perfData) {
        // Keys are compared by identity, so only these CommonPerfKey constants feed the totals.
        if (perfData.getKey() == CommonPerfKey.OFFLINE_SEARCH) {
            offlineSearchTimeCumulated += perfData.getDuration();
            // A null size1 adds nothing to the resource count.
            if (perfData.getSize1() != null) {
                offlineSearchResourceCountCumulated += perfData.getSize1();
            }
        } else if (perfData.getKey() == CommonPerfKey.PARSE_RESOURCES) {
            parseResourcesTimeCumulated += perfData.getDuration();
        } else if (perfData.getKey() == CommonPerfKey.SAVE_RESOURCES) {
            saveResourcesTimeCumulated += perfData.getDuration();
        }
    }

    @Override
    public void endPerfMeasurement(PerfToken perfToken) {
        endPerfMeasurementInternal(perfToken);
    }

    @Override
    public void endPerfMeasurementAtScreenUnlock(PerfToken perfToken) {
        // Requires a current activity. The measurement ends at the next unlocked callback of that
        // activity's busy handler, not during this call.
        BusyActivityHandler busyActivityHandler = ActivityBase.getCurrentActivity().getBusyActivityHandler();
        busyActivityHandler.registerLockListener(new EndPerfMeasurementAtUnlockListener(busyActivityHandler, perfToken, this));
    }

    private static class EndPerfMeasurementAtUnlockListener implements BusyLockListener {

        /**
         * The PerfToken to end when the handler unlocks.
         */
        private final PerfToken perfKey;

        private final BusyActivityHandler busyActivityHandler;

        private final CuraPerformanceLogger logger;

        private EndPerfMeasurementAtUnlockListener(BusyActivityHandler busyActivityHandler, PerfToken perfKey, CuraPerformanceLogger logger) {
            this.perfKey = perfKey;
            this.busyActivityHandler = busyActivityHandler;
            this.logger = logger;
        }

        @Override
        public void unlocked() {
            // Ends the measurement and then unregisters, so later unlocks do not end the same
            // token again.
            logger.endPerfMeasurement(perfKey);
            busyActivityHandler.unregisterLockListener(this);
        }
    }
}
