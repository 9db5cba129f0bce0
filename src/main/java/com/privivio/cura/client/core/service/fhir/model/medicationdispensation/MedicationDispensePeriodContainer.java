/*
 * A mutable holder for a dispense period together with its previous and following neighbours.
 * Flags record whether each neighbour must also be saved, and a field holds a deleted pinned
 * period that still has to be persisted. The container does no saving or checking itself: whoever
 * edits the periods sets these fields, and whoever persists them reads them back.
 */
package com.privivio.cura.client.core.service.fhir.model.medicationdispensation;

import java.io.Serializable;

public class MedicationDispensePeriodContainer implements Serializable {
    /**
     * Null unless a deleted pinned period has been set for saving.
     */
    private MedicationDispensePeriod deletedPinnedPeriodToSave;
    /**
     * Both save flags start false, so neither neighbour is saved unless a caller sets its flag.
     */
    private boolean savePreviousPeriod = false;
    private boolean saveFollowingPeriod = false;

    /**
     * The period being edited; any of the three periods may be null if the constructor was given
     * null.
     */
    private MedicationDispensePeriod period;
    private MedicationDispensePeriod previousPeriod;
    private MedicationDispensePeriod followingPeriod;

    public MedicationDispensePeriodContainer(MedicationDispensePeriod period, MedicationDispensePeriod previousPeriod, MedicationDispensePeriod followingPeriod) {
        this.period = period;
        this.previousPeriod = previousPeriod;
        this.followingPeriod = followingPeriod;
    }

    public MedicationDispensePeriod getDeletedPinnedPeriodToSave() {
        return deletedPinnedPeriodToSave;
    }

    public void setDeletedPinnedPeriodToSave(MedicationDispensePeriod deletedPinnedPeriodToSave) {
        this.deletedPinnedPeriodToSave = deletedPinnedPeriodToSave;
    }

    public void setPeriod(MedicationDispensePeriod period) {
        this.period = period;
    }

    public void setPreviousPeriod(MedicationDispensePeriod previousPeriod) {
        this.previousPeriod = previousPeriod;
    }

    public void setFollowingPeriod(MedicationDispensePeriod followingPeriod) {
        this.followingPeriod = followingPeriod;
    }

    public MedicationDispensePeriod getPeriod() {
        return period;
    }

    public MedicationDispensePeriod getPreviousPeriod() {
        return previousPeriod;
    }

    public MedicationDispensePeriod getFollowingPeriod() {
        return followingPeriod;
    }

    /**
     * Reports the flag only; it does not save anything despite the verb-like name.
     */
    public boolean savePreviousPeriod() {
        return savePreviousPeriod;
    }

    public void setSavePreviousPeriod(boolean savePreviousPeriod) {
        this.savePreviousPeriod = savePreviousPeriod;
    }

    public boolean saveFollowingPeriod() {
        return saveFollowingPeriod;
    }

    public void setSaveFollowingPeriod(boolean saveFollowingPeriod) {
        this.saveFollowingPeriod = saveFollowingPeriod;
    }
}
