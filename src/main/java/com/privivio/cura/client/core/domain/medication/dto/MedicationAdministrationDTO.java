/*
 * Describes how medication is administered for the current and the future dispensation period. It
 * uses two parallel field groups, one ending in Current and one in Future, and each group has five
 * flags, a period and a pill count model. Flags start false, and periods and pill counts start
 * null, so a group that is never filled reads as all false with no period.
 */
package com.privivio.cura.client.core.domain.medication.dto;

import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.totalpillcount.DispensePillCountModel;
import com.privivio.cura.client.core.util.TimeInterval;

import java.io.Serializable;

public class MedicationAdministrationDTO implements Serializable {

    public boolean hasDispensationPeriodCurrent = false;
    public boolean isPeriodPinnedCurrent = false;
    public boolean isChangedCurrent = false;
    public boolean hasDosageBagDispensedCurrent = false;
    public boolean hasNonDispensedCurrent = false;
    public TimeInterval periodCurrent;

    public boolean hasDispensationPeriodFuture = false;
    public boolean isPeriodPinnedFuture = false;
    public boolean isChangedFuture = false;
    public boolean hasDosageBagDispensedFuture = false;
    public boolean hasNonDispensedFuture = false;
    public TimeInterval periodFuture;

    public DispensePillCountModel pillCountModelCurrent;
    public DispensePillCountModel pillCountModelFuture;
}
