/*
 * Wraps one WaitingPeriodDTO for display and reads start, end and reason straight from it. A
 * static counter gives each wrapper a serial number that is used only in toString. Equality and
 * hash code depend on the DTO alone, so two wrappers with different serial numbers but equal DTOs
 * compare equal.
 */
package com.privivio.cura.client.component.request.waits;

import com.privivio.cura.client.core.domain.request.dto.useroverview.caseoverview.WaitingPeriodDTO;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.wrapper.common.CuraWaitingPeriod;
import com.privivio.cura.services.api.resources.wrapper.common.Period;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;

@SuppressWarnings("JavaDoc")
public class WaitPeriodOverviewItemUIModel implements Serializable {
    /**
     * Atomic counter for the serial number.
     */
    private static final AtomicLong serialCounter = new AtomicLong();

    /**
     * Holds the serial number.
     */
    private final long serialNumber = serialCounter.incrementAndGet();

    /**
     * The wrapped DTO of the declared waiting period information
     */
    private final WaitingPeriodDTO waitingPeriodDTO;

    /**
     * A null DTO fails here with a NullPointerException, so every getter can dereference the DTO
     * without a check.
     */
    public WaitPeriodOverviewItemUIModel(final WaitingPeriodDTO waitingPeriodDTO) {
        Objects.requireNonNull(waitingPeriodDTO, "waitingPeriodDTO cannot be null");

        this.waitingPeriodDTO = waitingPeriodDTO;
    }

    /**
     * Counting starts at 1 for the first instance. Deserialization restores the stored value
     * without running the field initializer, so a deserialized copy keeps its original number and
     * does not advance the counter.
     */
    public long getSerialNumber() {
        return serialNumber;
    }

    public WaitingPeriodDTO getWaitingPeriodDTO() {
        return waitingPeriodDTO;
    }

    /**
     * A period counts as ended only when its end date is set; an open period has a null end.
     */
    public boolean isEnded() {
        return getWaitingPeriodDTO().endDate != null;
    }

    /**
     * Throws NullPointerException if the DTO has no waitReason.
     */
    public String getWaitingReason() {
        return getWaitingPeriodDTO().waitReason.value;
    }

    public Date getStart() {
        return getWaitingPeriodDTO().startDate;
    }

    public Date getEnd() {
        return getWaitingPeriodDTO().endDate;
    }

    @Deprecated
    public CuraWaitingPeriod makeFhirModelFromUIModel() {
        return new CuraWaitingPeriod()
                .setPeriod(new Period(this.getStart(), this.getEnd()))
                .setReason(this.waitingPeriodDTO.waitReason.getCoding());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WaitPeriodOverviewItemUIModel that = (WaitPeriodOverviewItemUIModel) o;

        return Objects.equals(waitingPeriodDTO, that.waitingPeriodDTO);
    }

    @Override
    public int hashCode() {
        return Objects.hash(waitingPeriodDTO);
    }

    @Override
    public String toString() {
        return "Wait{" +
                "[" + (getStart() == null ? "null      " : DateUtil.invariantDateFormat.format(getStart())) + "]" +
                "-[" + (getEnd() != null ? DateUtil.invariantDateFormat.format(getEnd()) : "null      ") + "]" +
                ":" + getWaitingReason() +
                " (#" + serialNumber +
                ")}";
    }
}
