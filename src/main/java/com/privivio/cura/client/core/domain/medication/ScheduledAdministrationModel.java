/*
 * Holds scheduled medication orders prepared for administration, grouped by source: non-dispensed
 * orders, non-dispensed orders from medication stock, pillbox- and dosage-dispensed orders with
 * their dispenses, and dosage-bag orders lacking effectuations alongside effectuations keyed by
 * IdDt. It also carries the active dispense period and dosage times. The @Override setters
 * implement MedicationOrderInterface, and the rest are plain accessors that store and return
 * references. isEmpty checks only four of the groups, and toString prints every field.
 */
package com.privivio.cura.client.core.domain.medication;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.service.fhir.medicationorder.MedicationOrderInterface;
import com.privivio.cura.client.core.service.fhir.model.medicationadministration.ScheduledMedicationOrdersForAdministration;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationDispensePeriod;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationEffectuation;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationOrderWithDispenses;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.MedicationOrder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class ScheduledAdministrationModel implements Serializable, MedicationOrderInterface {
    /**
     * Medication orders that has NOT been dispensed
     */
    private ScheduledMedicationOrdersForAdministration nonDispensedOrders;
    /**
     * May stay null; isEmpty treats null here as empty, unlike nonDispensedOrders.
     */
    private ScheduledMedicationOrdersForAdministration nonDispensedOrdersFromMedicationStock;
    /**
     * Medication orders that has been pillbox dispensed
     */
    private List<MedicationOrderWithDispenses> pillBoxDispensedOrders = new ArrayList<>();
    /**
     * Medication orders that has been dosage dispensed
     */
    private List<MedicationOrderWithDispenses> dosageDispensedOrders = new ArrayList<>();
    /**
     * The current active dispense period
     */
    private MedicationDispensePeriod activeDispensePeriod = null;
    /**
     * Null until set and not consulted by isEmpty, so orders here still leave a model reported as
     * empty.
     */
    private List<MedicationOrder> dosageBagDispensedOrdersWithoutEffectuations;
    /**
     * Effectuations for dosage-bag dispensed orders, looked up by IdDt; null until set and
     * likewise ignored by isEmpty.
     */
    private Map<IdDt, MedicationEffectuation> dosageBagDispensedEffectuations;

    private List<Date> dosageTimes;

    /**
     * Null until setNonDispensedOrders is called, yet isEmpty dereferences it without a check.
     */
    public ScheduledMedicationOrdersForAdministration getNonDispensedOrders() {
        return nonDispensedOrders;
    }

    /**
     * Set the non-dispensed orders
     */
    public void setNonDispensedOrders(ScheduledMedicationOrdersForAdministration nonDispensedOrders) {
        this.nonDispensedOrders = nonDispensedOrders;
    }

    public ScheduledMedicationOrdersForAdministration getNonDispensedOrdersFromMedicationStock() {
        return nonDispensedOrdersFromMedicationStock;
    }

    public void setNonDispensedOrdersFromMedicationStock(ScheduledMedicationOrdersForAdministration nonDispensedOrdersFromMedicationStock) {
        this.nonDispensedOrdersFromMedicationStock = nonDispensedOrdersFromMedicationStock;
    }

    /**
     * Get the orders which has been pillbox dispensed
     */
    public List<MedicationOrderWithDispenses> getPillBoxDispensedOrders() {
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

    public MedicationDispensePeriod getActiveDispensePeriod() {
        return activeDispensePeriod;
    }

    @Override
    public void setActiveDispensePeriod(MedicationDispensePeriod activeDispensePeriod) {
        this.activeDispensePeriod = activeDispensePeriod;
    }

    public List<MedicationOrder> getDosageBagDispensedOrdersWithoutEffectuations() {
        return dosageBagDispensedOrdersWithoutEffectuations;
    }

    public void setDosageBagDispensedOrdersWithoutEffectuations(List<MedicationOrder> dosageBagDispensedOrdersWithoutEffectutions) {
        this.dosageBagDispensedOrdersWithoutEffectuations = dosageBagDispensedOrdersWithoutEffectutions;
    }

    public Map<IdDt, MedicationEffectuation> getDosageBagDispensedEffectuations() {
        return dosageBagDispensedEffectuations;
    }

    public void setDosageBagDispensedEffectuations(Map<IdDt, MedicationEffectuation> dosageBagDispensedEffectuations) {
        this.dosageBagDispensedEffectuations = dosageBagDispensedEffectuations;
    }

    public List<Date> getDosageTimes() {
        return dosageTimes;
    }

    public void setDosageTimes(List<Date> dosageTimes) {
        this.dosageTimes = dosageTimes;
    }

    /**
     * True only when the non-dispensed orders, the stock orders (absent or empty) and both
     * dispensed lists are all empty; dosage-bag data, the period and the times are ignored.
     * nonDispensedOrders must be set and both dispensed lists non-null, or a NullPointerException
     * follows. Example: empty non-dispensed orders, null stock orders and one pillbox order give
     * false.
     */
    public boolean isEmpty() {
        return this.nonDispensedOrders.getNonDispensedOrders().isEmpty() && (this.nonDispensedOrdersFromMedicationStock == null || this.nonDispensedOrdersFromMedicationStock.getNonDispensedOrders().isEmpty()) && this.pillBoxDispensedOrders.isEmpty() && this.dosageDispensedOrders.isEmpty();
    }

    @Override
    public String toString() {
        // String concatenation prints null fields as "null" and calls toString on each nested
        // object, list and map.
        return "ScheduledAdministrationModel{" +
                "nonDispensedOrders=" + nonDispensedOrders +
                ", nonDispensedOrdersFromMedicationStock=" + nonDispensedOrdersFromMedicationStock +
                ", pillBoxDispensedOrders=" + pillBoxDispensedOrders +
                ", dosageDispensedOrders=" + dosageDispensedOrders +
                ", activeDispensePeriod=" + activeDispensePeriod +
                ", dosageBagDispensedOrdersWithoutEffectuations=" + dosageBagDispensedOrdersWithoutEffectuations +
                ", dosageBagDispensedEffectuations=" + dosageBagDispensedEffectuations +
                ", dosageTimes=" + dosageTimes +
                '}';
    }
}
