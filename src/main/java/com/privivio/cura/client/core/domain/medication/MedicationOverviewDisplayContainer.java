/*
 * Holds the data a medication overview shows: orders split into non-dispensed, pillbox-dispensed
 * and dosage-dispensed groups, the active dispense period and a list of dosage times. The three
 * setters marked @Override implement MedicationOrderInterface, so code written against that
 * interface can fill the dispensed groups and the period, while the other fields use plain
 * setters. Getters return the stored references without copying, and there is no other logic.
 */
package com.privivio.cura.client.core.domain.medication;

import com.privivio.cura.client.core.service.fhir.medicationorder.MedicationOrderInterface;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationDispensePeriod;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationOrderWithDispenses;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.MedicationOrder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MedicationOverviewDisplayContainer implements Serializable, MedicationOrderInterface {
    /** Medication orders that has NOT been dispensed */
    private  List<MedicationOrder> nonDispensedOrders;
    /** Medication orders that has been pillbox dispensed */
    private List<MedicationOrderWithDispenses> pillBoxDispensedOrders = new ArrayList<>();
    /** Medication orders that has been dosage dispensed */
    private List<MedicationOrderWithDispenses> dosageDispensedOrders = new ArrayList<>();

    /** The current active dispense period */
    private MedicationDispensePeriod activeDispensePeriod = null;

    /**
     * Has no initializer, so this and nonDispensedOrders stay null until set, while both dispensed
     * lists start empty.
     */
    private List<Date> dosageTimes;

    public List<MedicationOrder> getNonDispensedOrders() {
        return nonDispensedOrders;
    }

    /**
     * Set the non-dispensed orders
     */
    public void setNonDispensedOrders(List<MedicationOrder> nonDispensedOrders) {
        this.nonDispensedOrders = nonDispensedOrders;
    }

    /**
     * Get the orders which has been pillbox dispensed
     */
    public List<MedicationOrderWithDispenses> getPillBoxDispensedOrders() {
        // Returns the live list, which is empty unless a setter replaced it, possibly with null.
        return pillBoxDispensedOrders;
    }

    @Override
    public void setPillBoxDispensedOrders(List<MedicationOrderWithDispenses> pillBoxDispensedOrders) {
        this.pillBoxDispensedOrders = pillBoxDispensedOrders;
    }

    /**
     * Get the orders which has been dosage dispensed
     */
    public List<MedicationOrderWithDispenses> getDosageDispensedOrders() {
        return dosageDispensedOrders;
    }

    @Override
    public void setDosageDispensedOrders(List<MedicationOrderWithDispenses> dosageDispensedOrders) {
        this.dosageDispensedOrders = dosageDispensedOrders;
    }

    /**
     * Null until setActiveDispensePeriod is called.
     */
    public MedicationDispensePeriod getActiveDispensePeriod() {
        return activeDispensePeriod;
    }

    @Override
    public void setActiveDispensePeriod(MedicationDispensePeriod activeDispensePeriod) {
        this.activeDispensePeriod = activeDispensePeriod;
    }

    public List<Date> getDosageTimes() {
        return dosageTimes;
    }

    public void setDosageTimes(List<Date> dosageTimes) {
        this.dosageTimes = dosageTimes;
    }
}
