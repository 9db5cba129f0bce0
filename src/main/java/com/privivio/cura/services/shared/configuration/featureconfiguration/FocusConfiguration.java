/*
 * Holds the on/off switches for the sections of the focus feature, one boolean per section, plus a
 * URL used alongside the AI summary. No switch has an initializer, so each reads false until its
 * setter runs, and aiURL reads null. Every getter and setter touches only its own field. No switch
 * depends on another here, so turning on a follow-up switch does not turn on its base section.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

public class FocusConfiguration extends FeatureConfigurationItem {
    /**
     * Separate from EarlyIdentificationConfiguration's field of the same name; neither class reads
     * the other's value.
     */
    private boolean isEarlyIdentificationEnabled;
    private boolean isCaseWorkEnabled;
    private boolean isImportantEnabled;
    /**
     * Stored apart from isImportantEnabled, so either can be on while the other is off.
     */
    private boolean isImportantOnCitizenEnabled;
    private boolean isBasicCitizenInfoEnabled;
    /**
     * Clinical, case-work and administration-note follow-up are each stored independently of their
     * base switches isClinicalEnabled, isCaseWorkEnabled and isAdministrationNoteEnabled.
     */
    private boolean isCaseWorkFollowUpEnabled;
    private boolean isClinicalFollowUpEnabled;
    private boolean isPathwayEnabled;
    private boolean isAdministrationNoteEnabled;
    private boolean isAdministrationNoteFollowUpEnabled;
    private boolean isSubGoalEnabled;
    private boolean isCitizenReportedEnabled;
    private boolean isClinicalEnabled;
    private boolean isDeliveryInstructionsEnabled;
    private boolean isAdmissionEnabled;
    private boolean isAppointmentsEnabled;
    /**
     * Only a flag; the address is kept separately in aiURL, and neither value is checked against
     * the other.
     */
    private boolean isAISummaryEnabled;
    /**
     * Null until set; setAiURL stores the value as given, with no format check.
     */
    private String aiURL;

    public boolean isImportantEnabled() {
        return isImportantEnabled;
    }

    public void setImportantEnabled(boolean importantEnabled) {
        isImportantEnabled = importantEnabled;
    }

    public boolean isImportantOnCitizenEnabled() {
        return isImportantOnCitizenEnabled;
    }

    public void setImportantOnCitizenEnabled(boolean importantOnCitizenEnabled) {
        isImportantOnCitizenEnabled = importantOnCitizenEnabled;
    }
    public boolean isBasicCitizenInfoEnabled() {
        return isBasicCitizenInfoEnabled;
    }

    public void setBasicCitizenInfoEnabled(boolean basicCitizenInfoEnabled) {
        isBasicCitizenInfoEnabled = basicCitizenInfoEnabled;
    }
    

    public boolean isCaseWorkEnabled() {
        return isCaseWorkEnabled;
    }

    public void setCaseWorkEnabled(boolean caseWorkEnabled) {
        isCaseWorkEnabled = caseWorkEnabled;
    }

    public boolean isCaseWorkFollowUpEnabled() {
        return isCaseWorkFollowUpEnabled;
    }

    public void setCaseWorkFollowUpEnabled(boolean caseWorkFollowUpEnabled) {
        isCaseWorkFollowUpEnabled = caseWorkFollowUpEnabled;
    }

    public boolean isClinicalFollowUpEnabled() {
        return isClinicalFollowUpEnabled;
    }

    /**
     * The parameter is called followUpEnabled, but it writes only the clinical follow-up field.
     */
    public void setClinicalFollowUpEnabled(boolean followUpEnabled) {
        isClinicalFollowUpEnabled = followUpEnabled;
    }

    public boolean isPathwayEnabled() {
        return isPathwayEnabled;
    }

    public void setPathwayEnabled(boolean pathwayEnabled) {
        isPathwayEnabled = pathwayEnabled;
    }

    public boolean isAdministrationNoteEnabled() {
        return isAdministrationNoteEnabled;
    }

    public void setAdministrationNoteEnabled(boolean administrationNoteEnabled) {
        isAdministrationNoteEnabled = administrationNoteEnabled;
    }

    public boolean isAdministrationNoteFollowUpEnabled() {
        return isAdministrationNoteFollowUpEnabled;
    }

    public void setAdministrationNoteFollowUpEnabled(boolean administrationNoteFollowUpEnabled) {
        isAdministrationNoteFollowUpEnabled = administrationNoteFollowUpEnabled;
    }

    public boolean isSubGoalEnabled() {
        return isSubGoalEnabled;
    }

    public void setSubGoalEnabled(boolean subGoalEnabled) {
        isSubGoalEnabled = subGoalEnabled;
    }


    public boolean isCitizenReportedEnabled() { return isCitizenReportedEnabled; }

    public void setCitizenReportedEnabled(boolean citizenReportedEnabled) { isCitizenReportedEnabled = citizenReportedEnabled; }

    public boolean isClinicalEnabled() { return isClinicalEnabled; }

    public void setClinicalEnabled(boolean clinicalEnabled) { isClinicalEnabled = clinicalEnabled; }

    public boolean isDeliveryInstructionsEnabled() { return isDeliveryInstructionsEnabled; }

    public void setDeliveryInstructionsEnabled(boolean deliveryInstructionsEnabled) { isDeliveryInstructionsEnabled = deliveryInstructionsEnabled; }

    public boolean isEarlyIdentificationEnabled() {
        return isEarlyIdentificationEnabled;
    }

    public void setEarlyIdentificationEnabled(boolean earlyIdentificationEnabled) {
        this.isEarlyIdentificationEnabled = earlyIdentificationEnabled;
    }

    public boolean isAdmissionEnabled() { return isAdmissionEnabled; }

    public void setAdmissionEnabled(boolean admissionEnabled) { isAdmissionEnabled = admissionEnabled; }

    public boolean isAppointmentsEnabled() { return isAppointmentsEnabled; }

    public void setAppointmentsEnabled(boolean appointmentsEnabled) { isAppointmentsEnabled = appointmentsEnabled; }
    public boolean isAISummaryEnabled() { return isAISummaryEnabled; }

    /**
     * The parameter name starts with an upper-case letter, but it still assigns the field
     * isAISummaryEnabled.
     */
    public void setAISummaryEnabled(boolean AISummaryEnabled) { isAISummaryEnabled = AISummaryEnabled; }

    public String getAiURL() { return aiURL; }

    public void setAiURL(String AIURL) { this.aiURL = AIURL; }
}
