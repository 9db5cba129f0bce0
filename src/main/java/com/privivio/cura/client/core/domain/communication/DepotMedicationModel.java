/*
 * A serializable, mutable copy of a Medication's five fields, holding the latest medication time
 * as a Date. setMedication copies values in from a Medication. getMedication builds a new
 * Medication back out, turning the Date back into milliseconds, so the two round-trip.
 */
package com.privivio.cura.client.core.domain.communication;

import com.privivio.cura.services.api.integration.medcom.Medication;

import java.io.Serializable;
import java.util.Date;

public class DepotMedicationModel implements Serializable {
    private String name;
    private String dosageForm;
    private String drugStrength;
    private String routeOfAdministration;
    private Date latestMedicationDate;

    public DepotMedicationModel() {
    }

    public DepotMedicationModel(Medication medication) {
        // Delegates to setMedication, so a null medication throws NullPointerException here.
        setMedication(medication);
    }

    public Medication getMedication() {
        Date latestMedicationDate = this.latestMedicationDate;
        // A missing date is replaced by the current time only in the returned Medication. The
        // field itself stays null, so each call with no date stamps a different time.
        if (latestMedicationDate == null) {
            latestMedicationDate = new Date();
        }

        return new Medication(name, dosageForm, drugStrength, routeOfAdministration, latestMedicationDate.getTime());
    }

    public void setMedication(Medication medication) {
        this.name = medication.getName();
        this.dosageForm = medication.getDosageForm();
        this.drugStrength = medication.getDrugStrength();
        this.routeOfAdministration = medication.getRouteOfAdministration();
        // Date(long) takes milliseconds since the epoch, the same unit getTime() writes back in
        // getMedication. All five fields are overwritten, replacing any values set earlier through
        // the setters.
        this.latestMedicationDate = new Date(medication.getLatestMedication());
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDosageForm() {
        return dosageForm;
    }

    public void setDosageForm(String dosageForm) {
        this.dosageForm = dosageForm;
    }

    public String getDrugStrength() {
        return drugStrength;
    }

    public void setDrugStrength(String drugStrength) {
        this.drugStrength = drugStrength;
    }

    public String getRouteOfAdministration() {
        return routeOfAdministration;
    }

    public void setRouteOfAdministration(String routeOfAdministration) {
        this.routeOfAdministration = routeOfAdministration;
    }

    public Date getLatestMedicationDate() {
        return latestMedicationDate;
    }

    public void setLatestMedicationDate(Date latestMedicationDate) {
        this.latestMedicationDate = latestMedicationDate;
    }
}
