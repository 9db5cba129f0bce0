/*
 * Extends a PerfToken with mutable, Android-specific measurement state: audit-log flags, handles
 * to UI-thread-busy and garbage-collection measurement tokens, and cumulative timing and
 * resource-count values. The constructor builds only on the data and logger of an existing token.
 * All extra fields therefore start false or null and must be filled through the setters by whoever
 * runs the measurement.
 */
package com.privivio.cura.client.core.logging;

import com.privivio.cura.client.core.logging.perf.GarbageCollectionMeasurementToken;
import com.privivio.cura.client.core.logging.perf.PerfToken;
import com.privivio.cura.client.core.logging.perf.UiThreadBusyMeasurementToken;

public class AndroidPerfToken extends PerfToken {
    private boolean auditLog;
    /**
     * Kept separate from auditLog. This class only stores the flag and does not decide when a
     * threshold applies.
     */
    private boolean auditLogAtThresshold;
    private UiThreadBusyMeasurementToken uiThreadBusyMeasurementToken;
    /**
     * The cumulated values are boxed, so null means "not set" rather than zero, and callers that
     * unbox them must check for null first.
     */
    private Long offlineSearchCumulated;
    private Integer offlineSearchResourceCountCumulated;
    private Long parseResourcesCumulated;
    private Long saveResourcesCumulated;
    private GarbageCollectionMeasurementToken garbageCollectionMeasurementToken;

    /**
     * Only the given token's data and logger are passed on. The result is a separate token whose
     * own fields begin unset, so no audit flags or sub-measurement tokens carry over.
     */
    public AndroidPerfToken(final PerfToken perfToken) {
        super(perfToken.getData(), perfToken.getLogger());
    }

    public boolean isAuditLog() {
        return auditLog;
    }

    public void setAuditLog(final boolean auditLog) {
        this.auditLog = auditLog;
    }

    public boolean isAuditLogAtThresshold() {
        return auditLogAtThresshold;
    }

    public void setAuditLogAtThresshold(final boolean auditLogAtThresshold) {
        this.auditLogAtThresshold = auditLogAtThresshold;
    }

    public void setUiThreadBusyMeasurementToken(final UiThreadBusyMeasurementToken uiThreadBusyMeasurementToken) {
        this.uiThreadBusyMeasurementToken = uiThreadBusyMeasurementToken;
    }

    public UiThreadBusyMeasurementToken getUiThreadBusyMeasurementToken() {
        return uiThreadBusyMeasurementToken;
    }

    public void setOfflineSearchCumulated(final Long offlineSearchCumulated) {
        this.offlineSearchCumulated = offlineSearchCumulated;
    }

    public void setParseResourcesCumulated(final Long parseResourcesCumulated) {
        this.parseResourcesCumulated = parseResourcesCumulated;
    }

    public void setSaveResourcesCumulated(final Long saveResourcesCumulated) {
        this.saveResourcesCumulated = saveResourcesCumulated;
    }

    public Long getOfflineSearchCumulated() {
        return offlineSearchCumulated;
    }

    public Long getParseResourcesCumulated() {
        return parseResourcesCumulated;
    }

    public Long getSaveResourcesCumulated() {
        return saveResourcesCumulated;
    }

    public Integer getOfflineSearchResourceCountCumulated() {
        return offlineSearchResourceCountCumulated;
    }

    public void setOfflineSearchResourceCountCumulated(Integer offlineSearchResourceCountCumulated) {
        this.offlineSearchResourceCountCumulated = offlineSearchResourceCountCumulated;
    }

    public void setGarbageCollectionMeasurementToken(final GarbageCollectionMeasurementToken garbageCollectionMeasurementToken) {
        this.garbageCollectionMeasurementToken = garbageCollectionMeasurementToken;
    }

    public GarbageCollectionMeasurementToken getGarbageCollectionMeasurementToken() {
        return garbageCollectionMeasurementToken;
    }
}
