/*
 * Holds one medication's text fields and a long latestMedication value, checking text lengths only
 * when built through the full constructor.
 */
package com.privivio.cura.services.api.integration.medcom;

import java.io.Serializable;

public class Medication implements Serializable {
    private String name;
    private String dosageForm;
    private String drugStrength;
    private String routeOfAdministration;
    private long latestMedication;

    /**
     * Leaves every field null or zero without checks, as the setters also do.
     */
    public Medication() {
    }

    /**
     * Length limits: name and route 35, dosage form 100, strength 70 characters; null passes every
     * check, and the first failing field throws before any field is set.
     */
    public Medication(String name, String dosageForm, String drugStrength, String routeOfAdministration, long latestMedication) {
        assertLength(name, 35);
        assertLength(dosageForm, 100);
        assertLength(drugStrength, 70);
        assertLength(routeOfAdministration, 35);

        this.name = name;
        this.dosageForm = dosageForm;
        this.drugStrength = drugStrength;
        this.routeOfAdministration = routeOfAdministration;
        this.latestMedication = latestMedication;
    }

    /**
     * Rejects non-null text shorter than 1 or longer than maxLength. A 36-character name against
     * 35 throws "Invalid length of text: 36", and an empty string throws with 0.
     */
    private void assertLength(String text, int maxLength) {
        if (text != null && (text.length() > maxLength || text.length() < 1)) {
            throw new IllegalArgumentException("Invalid length of text: " + text.length());
        }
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

    public long getLatestMedication() {
        return latestMedication;
    }

    public void setLatestMedication(long latestMedication) {
        this.latestMedication = latestMedication;
    }
}
