package com.privivio.cura.client.core.service.fhir.model.medicationdispensation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ActiveMedicationDispensePeriodsContainer implements Serializable {
    private final MedicationDispensePeriod firstPeriod;
    private final MedicationDispensePeriod secondPeriod;

    public ActiveMedicationDispensePeriodsContainer(MedicationDispensePeriod firstPeriod, MedicationDispensePeriod secondPeriod) {
        this.firstPeriod = firstPeriod;
        this.secondPeriod = secondPeriod;
    }

    public MedicationDispensePeriod getSecondPeriod() {
        return secondPeriod;
    }

    public MedicationDispensePeriod getFirstPeriod() {
        return firstPeriod;
    }

    /**
     * These three predicates together do not cover every case: with the first slot null and the
     * second set, twoMedicationDispensePeriods, oneMedicationDispensePeriod and
     * noMedicationDispensePeriods all return false.
     */
    public boolean twoMedicationDispensePeriods() {
        return getFirstPeriod() != null && getSecondPeriod() != null;
    }

    public boolean oneMedicationDispensePeriod() {
        return getFirstPeriod() != null && getSecondPeriod() == null;
    }

    public boolean noMedicationDispensePeriods() {
        return getFirstPeriod() == null && getSecondPeriod() == null;
    }

    public boolean firstPeriodExists() {
        return getFirstPeriod() != null;
    }

    public boolean secondPeriodExists() {
        return getSecondPeriod() != null;
    }

    /**
     * Builds a new list on each call, first period before second, skipping null slots; with only
     * the second set, the result is a list of one element.
     */
    public List<MedicationDispensePeriod> getPeriodsAsList() {
        List<MedicationDispensePeriod> list = new ArrayList<>();

        if (firstPeriodExists()) {
            list.add(getFirstPeriod());
        }

        if (secondPeriodExists()) {
            list.add(getSecondPeriod());
        }

        return list;
    }
}
