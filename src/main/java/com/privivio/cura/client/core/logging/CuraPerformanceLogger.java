package com.privivio.cura.client.core.logging;

import com.privivio.cura.client.core.logging.perf.PerfKey;
import com.privivio.cura.client.core.logging.perf.PerfToken;

/**
 * Used for logging performance measurements.
 */
public interface CuraPerformanceLogger {

    /**
     * Starts a perf measurement using the provided builder.
     *
     * @param perfTokenBuilder The measurement builder
     * @return The perf token.
     */
    PerfToken beginPerfMeasurement(PerfTokenBuilder perfTokenBuilder);

    /**
     * Starts a perf measurement.
     *
     * @param perfKey The perf key
     * @return The perf token.
     */
    PerfToken beginPerfMeasurement(PerfKey perfKey);

    /**
     * Starts a perf measurement.
     *
     * @param perfKey The perf key
     * @param subKey  The sub key
     * @return The perf token.
     */
    PerfToken beginPerfMeasurement(PerfKey perfKey, String subKey);

    /**
     * Starts a perf measurement with auditlog enabled.
     *
     * @param perfKey The perf key
     * @return The perf token.
     */
    PerfToken beginPerfMeasurementAndAuditLog(PerfKey perfKey);

    /**
     * Ends a perf measurement
     *
     * @param perfToken The token to stop
     */
    void endPerfMeasurement(PerfToken perfToken);

    /**
     * Ends a perf measurement when the current active screen is unlocked.
     *
     * @param perfToken The token to stop
     */
    void endPerfMeasurementAtScreenUnlock(PerfToken perfToken);


    /**
     * The PerfToken builder.
     */
    class PerfTokenBuilder {
        /**
         * Only the key is fixed at construction; every other option defaults to null or false
         * until its fluent setter is called.
         */
        private final PerfKey key;
        private String subKey;
        private boolean auditLog;
        /**
         * Requests an audit entry only when the measured duration reaches the configured audit log
         * threshold, unlike auditLog which always audits.
         */
        private boolean auditLogAtThresshold;
        /**
         * Only takes effect in AndroidPerformanceLogger when UI thread blocked measurement is also
         * enabled in CuraLoggerInfo.
         */
        private boolean uiThreadBusyMeasure;
        private boolean measureOfflineSearch;
        private boolean measureParseResources;
        private boolean measureSaveResources;
        private boolean countOfflineSearchResources;
        /**
         * Only takes effect in AndroidPerformanceLogger when garbage collection measurement is
         * also enabled in CuraLoggerInfo.
         */
        private boolean measureGarbageCollection;
        private String category1;

        public PerfTokenBuilder(PerfKey key) {
            this.key = key;
        }

        /**
         * Setters return this so options can be chained, e.g. new
         * PerfTokenBuilder(key).subKey("x").auditLog(true).
         */
        public PerfTokenBuilder subKey(String subKey) {
            this.subKey = subKey;
            return this;
        }

        public boolean isAuditLog() {
            return auditLog;
        }

        public PerfTokenBuilder auditLog(boolean auditLog) {
            this.auditLog = auditLog;
            return this;
        }

        public boolean isAuditLogAtThresshold() {
            return auditLogAtThresshold;
        }

        public PerfTokenBuilder auditLogAtThresshold(boolean auditLogAtThresshold) {
            this.auditLogAtThresshold = auditLogAtThresshold;
            return this;
        }

        public PerfKey getKey() {
            return key;
        }

        public String getSubKey() {
            return subKey;
        }

        public boolean isMeasureUiThreadBusy() {
            return uiThreadBusyMeasure;
        }

        public PerfTokenBuilder measureUiThreadBusy(boolean uiThreadBusyMeasure) {
            this.uiThreadBusyMeasure = uiThreadBusyMeasure;
            return this;
        }

        public PerfTokenBuilder measureOfflineSearch(boolean measureOfflineSearch) {
            this.measureOfflineSearch = measureOfflineSearch;
            return this;
        }

        public PerfTokenBuilder measureSaveResources(boolean measureSaveResources) {
            this.measureSaveResources = measureSaveResources;
            return this;
        }

        public PerfTokenBuilder measureParseResources(boolean measureParseResources) {
            this.measureParseResources = measureParseResources;
            return this;
        }

        public boolean isMeasureOfflineSearch() {
            return measureOfflineSearch;
        }

        public boolean isMeasureSaveResources() {
            return measureSaveResources;
        }

        public boolean isMeasureParseResources() {
            return measureParseResources;
        }

        /**
         * When set, the count of resources found by offline searches during the measurement
         * becomes size1, unless size1 was already given.
         */
        public boolean isCountOfflineSearchResources() {
            return countOfflineSearchResources;
        }

        public PerfTokenBuilder countOfflineSearchResources(boolean countOfflineSearchResources) {
            this.countOfflineSearchResources = countOfflineSearchResources;
            return this;
        }

        public boolean isMeasureGarbageCollection() {
            return measureGarbageCollection;
        }

        public PerfTokenBuilder measureGarbageCollection(boolean measureGarbageCollection) {
            this.measureGarbageCollection = measureGarbageCollection;
            return this;
        }

        public PerfTokenBuilder category1(String category1) {
            this.category1 = category1;
            return this;
        }

        public String getCategory1() {
            return category1;
        }
    }
}
