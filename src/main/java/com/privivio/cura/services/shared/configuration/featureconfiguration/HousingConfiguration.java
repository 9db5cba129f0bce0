/*
 * Holds housing settings: whether housing is acquired, and two end-reason values kept as strings
 * that are null until set.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

public class HousingConfiguration extends FeatureConfigurationItem {

    private boolean isHousingAcquired;
    private String stayEndReasonOnInternalMovementCode;
    private String locationEndReasonOnImportDeactivation;

    public boolean isHousingAcquired() { return isHousingAcquired; }

    public void setHousingAcquired(boolean housingAcquired) { isHousingAcquired = housingAcquired; }

    /**
     * Reads stayEndReasonOnInternalMovementCode; the getter's name leaves out Code while the
     * setter's keeps it, but both refer to the same field.
     */
    public String getStayEndReasonOnInternalMovement() { return stayEndReasonOnInternalMovementCode; }

    public void setStayEndReasonOnInternalMovementCode(String _stayEndReasonOnInternalMovementCode) { stayEndReasonOnInternalMovementCode = _stayEndReasonOnInternalMovementCode; }

    public String getLocationEndReasonOnImportDeactivation() { return locationEndReasonOnImportDeactivation; }

    public void setLocationEndReasonOnImportDeactivation(String locationEndReasonOnImportDeactivation) { this.locationEndReasonOnImportDeactivation = locationEndReasonOnImportDeactivation; }
}
