/*
 * Holds three independent structured-attachment flags, for citizen, case and organization level,
 * each false until its setter is called.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

public class StructuredTypesOfAttachmentsConfiguration extends FeatureConfigurationItem {
    private boolean isCitizenStructuredAttachmentsEnabled = false;
    private boolean isCaseStructuredAttachmentsEnabled = false;
    private boolean isOrganizationStructuredAttachmentsEnabled = false;

    public boolean isCitizenStructuredAttachmentsEnabled() {
        return isCitizenStructuredAttachmentsEnabled;
    }

    public void setCitizenStructuredAttachmentsEnabled(boolean citizenStructuredAttachmentsEnabled) {
        isCitizenStructuredAttachmentsEnabled = citizenStructuredAttachmentsEnabled;
    }

    public boolean isOrganizationStructuredAttachmentsEnabled() {
        return isOrganizationStructuredAttachmentsEnabled;
    }

    public void setOrganizationStructuredAttachmentsEnabled(boolean organizationStructuredAttachmentsEnabled) {
        isOrganizationStructuredAttachmentsEnabled = organizationStructuredAttachmentsEnabled;
    }

    /**
     * Getters and setters appear here with organization before case, unlike the field order; each
     * pair reads or writes only its own field.
     */
    public boolean isCaseStructuredAttachmentsEnabled() {
        return isCaseStructuredAttachmentsEnabled;
    }

    public void setCaseStructuredAttachmentsEnabled(boolean caseStructuredAttachmentsEnabled) {
        isCaseStructuredAttachmentsEnabled = caseStructuredAttachmentsEnabled;
    }
}
