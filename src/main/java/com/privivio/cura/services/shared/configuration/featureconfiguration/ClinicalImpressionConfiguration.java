/*
 * Holds the clinical impression settings as boolean switches, strings, four nested groups of
 * per-area values, and one switch gated by a date. The FSIII simplification date is kept as
 * yyyy-MM-dd text and is read on every query. isFSIIISimplificationLive passes the current time to
 * wasFSIIISimplificationLiveAtDate, which parses the text, takes local midnight of that day and
 * compares. AllowMarkingAsNotRelevant, PrefillProfessionalAssessment and PrintEnabled have no
 * setter, so callers change the instance the getter returns. PrefillFFBConditions can also be
 * replaced whole.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClinicalImpressionConfiguration extends FeatureConfigurationItem {

    /**
     * Used only to report date text that fails to parse, so a bad setting shows in the log instead
     * of as an exception.
     */
    private static final Logger log = LoggerFactory.getLogger(ClinicalImpressionConfiguration.class);
    /**
     * Null or empty means simplification is off. Text not matching yyyy-MM-dd, including text with
     * a time part, is also treated as off after it is logged.
     */
    private String fsiiiSimplificationLiveAtDate;

    public boolean isPathWayVisible() {
        return isPathWayVisible;
    }

    public void setPathWayVisible(boolean pathWayVisible) {
        isPathWayVisible = pathWayVisible;
    }

    private boolean isPathWayVisible;

    private boolean isFSIIIPreventiveAssessmentEnabled;
    private boolean isFSIIITrainingAssessmentEnabled;

    public boolean isFSIIIPreventiveAssessmentEnabled() {
        return isFSIIIPreventiveAssessmentEnabled;
    }

    public void setIsFSIIIPreventiveAssessmentEnabled(boolean isFSIIIPreventiveAssessmentEnabled) {
        this.isFSIIIPreventiveAssessmentEnabled = isFSIIIPreventiveAssessmentEnabled;
    }

    public boolean isFSIIITrainingAssessmentEnabled() {
        return isFSIIITrainingAssessmentEnabled;
    }

    public void setIsFSIIITrainingAssessmentEnabled(boolean isFSIIITrainingAssessmentEnabled) {
        this.isFSIIITrainingAssessmentEnabled = isFSIIITrainingAssessmentEnabled;
    }

    private boolean isReferencedConditionsEnabled;

    public boolean isReferencedConditionsEnabled() {
        return isReferencedConditionsEnabled;
    }

    public void setIsReferencedConditionsEnabled(boolean isReferencedConditionsEnabled) {
        this.isReferencedConditionsEnabled = isReferencedConditionsEnabled;
    }

    /**
     * Starts true, as does includeLegacyConditionsInNonAssessmentAreas; every other boolean switch
     * of this class starts false.
     */
    private boolean showLegacyConditionsMenu = true;

    public boolean showLegacyConditionsMenu() {
        return showLegacyConditionsMenu;
    }

    public void setShowLegacyConditionsMenu(boolean showLegacyConditionsMenu) {
        this.showLegacyConditionsMenu = showLegacyConditionsMenu;
    }

    /**
     * @return null or empty if FSIIIs are currently not simplified.
     * If this property is set FSIIIs are simplified if today is after this date.
     * Expected format is yyyy-MM-dd without any time attached.
     */
    public String getFSIIISimplificationLiveAtDate() {
        return fsiiiSimplificationLiveAtDate;
    }

    public void setFSIIISimplificationLiveAtDate(String fsiiiSimplificationLiveAtDate) {
        this.fsiiiSimplificationLiveAtDate = fsiiiSimplificationLiveAtDate;
    }

    /**
     * Returns true only when the text is set and parses, and local midnight opening that day lies
     * strictly before the given instant, converted through the system default zone. Worked case:
     * with the text naming day D, an instant at exactly midnight opening D gives false, and any
     * later instant on D gives true. With text set, a null date raises NullPointerException, which
     * is not caught.
     */
    public boolean wasFSIIISimplificationLiveAtDate(Date date) {
        try {
            // The null and empty checks short-circuit before LocalDate.parse, which would throw on
            // either instead of answering false. A new formatter is built on each call, and month
            // and day must each have two digits. The JVM default zone can change the answer for
            // the same instant.
            return fsiiiSimplificationLiveAtDate != null && !fsiiiSimplificationLiveAtDate.isEmpty() &&
                    LocalDate.parse(fsiiiSimplificationLiveAtDate, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                            .atStartOfDay().isBefore(date.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime());
        } catch (DateTimeParseException e) {
            // Only parse errors are caught; they are logged and reported as not live.
            log.error("Error during parsing fsiiiSimplificationLiveAtDate", e);
            return false;
        }
    }

    /**
     * Checked against the clock on each call, so the answer turns from false to true once the
     * configured day has begun, with no setter called.
     */
    public boolean isFSIIISimplificationLive() {
        return wasFSIIISimplificationLiveAtDate(new Date());
    }

    /**
     * Created with the object; with no setter, the getter hands out this same instance, which
     * callers change in place.
     */
    private AllowMarkingAsNotRelevant allowMarkingAsNotRelevant = new AllowMarkingAsNotRelevant();

    public ClinicalImpressionConfiguration.AllowMarkingAsNotRelevant getAllowMarkingAsNotRelevant() {
        return allowMarkingAsNotRelevant;
    }

    /**
     * One flag per FSIII condition area (preventive, training, health, functioning), each false
     * until set.
     */
    public static class AllowMarkingAsNotRelevant implements Serializable {

        private boolean fsiiiPreventiveConditions = false;
        private boolean fsiiiTrainingConditions = false;
        private boolean fsiiiHealthConditions = false;
        private boolean fsiiiFunctioningConditions = false;

        public boolean getFSIIIPreventiveConditions() {
            return fsiiiPreventiveConditions;
        }

        public void setFSIIIPreventiveConditions(boolean fsiiiPreventiveConditions) {
            this.fsiiiPreventiveConditions = fsiiiPreventiveConditions;
        }

        public boolean getFSIIITrainingConditions() {
            return fsiiiTrainingConditions;
        }

        public void setFSIIITrainingConditions(boolean fsiiiTrainingConditions) {
            this.fsiiiTrainingConditions = fsiiiTrainingConditions;
        }

        public boolean getFSIIIHealthConditions() {
            return fsiiiHealthConditions;
        }

        public void setFSIIIHealthConditions(boolean fsiiiHealthConditions) {
            this.fsiiiHealthConditions = fsiiiHealthConditions;
        }

        public boolean getFSIIIFunctioningConditions() {
            return fsiiiFunctioningConditions;
        }

        public void setFSIIIFunctioningConditions(boolean fsiiiFunctioningConditions) {
            this.fsiiiFunctioningConditions = fsiiiFunctioningConditions;
        }
    }

    /**
     * Created with the object and has no setter, so its values are filled in through the instance
     * the getter returns.
     */
    private PrefillProfessionalAssessment prefillProfessionalAssessment = new PrefillProfessionalAssessment();

    public ClinicalImpressionConfiguration.PrefillProfessionalAssessment getPrefillProfessionalAssessment() {
        return prefillProfessionalAssessment;
    }

    /**
     * One text value per FSIII condition area, each null until set; nothing here checks or parses
     * the text.
     */
    public static class PrefillProfessionalAssessment implements Serializable {

        private String fsiiiPreventiveConditions;
        private String fsiiiTrainingConditions;
        private String fsiiiHealthConditions;
        private String fsiiiFunctioningConditions;

        public String getFSIIIPreventiveConditions() {
            return fsiiiPreventiveConditions;
        }

        public void setFSIIIPreventiveConditions(String fsiiiPreventiveConditions) {
            this.fsiiiPreventiveConditions = fsiiiPreventiveConditions;
        }

        public String getFSIIITrainingConditions() {
            return fsiiiTrainingConditions;
        }

        public void setFSIIITrainingConditions(String fsiiiTrainingConditions) {
            this.fsiiiTrainingConditions = fsiiiTrainingConditions;
        }

        public String getFSIIIHealthConditions() {
            return fsiiiHealthConditions;
        }

        public void setFSIIIHealthConditions(String fsiiiHealthConditions) {
            this.fsiiiHealthConditions = fsiiiHealthConditions;
        }

        public String getFSIIIFunctioningConditions() {
            return fsiiiFunctioningConditions;
        }

        public void setFSIIIFunctioningConditions(String fsiiiFunctioningConditions) {
            this.fsiiiFunctioningConditions = fsiiiFunctioningConditions;
        }
    }

    /**
     * Reads a field that starts true through its initializer further down.
     */
    public boolean includeLegacyConditionsInNonAssessmentAreas() {
        return includeLegacyConditionsInNonAssessmentAreas;
    }

    public void setIncludeLegacyConditionsInNonAssessmentAreas(boolean legacyConditionsInNonAssessmentAreas) {
        this.includeLegacyConditionsInNonAssessmentAreas = legacyConditionsInNonAssessmentAreas;
    }

    private boolean includeLegacyConditionsInNonAssessmentAreas = true;

    /**
     * A single string, unlike the per-area prefill groups, and null until set.
     */
    private String prefillNotesFromProfessionalICSConditions;

    public String getPrefillNotesFromProfessionalICSConditions() {
        return prefillNotesFromProfessionalICSConditions;
    }

    public void setPrefillNotesFromProfessionalICSConditions(String prefillNotesFromProfessionalICSConditions) {
        this.prefillNotesFromProfessionalICSConditions = prefillNotesFromProfessionalICSConditions;
    }

    /**
     * Starts as a group whose three notes are null. The setter stores whatever it gets, null
     * included, so after a set the getter may return null.
     */
    private PrefillFFBConditions prefillFFBConditions = new PrefillFFBConditions();

    public PrefillFFBConditions getPrefillFFBConditions() {
        return prefillFFBConditions;
    }

    public void setPrefillFFBConditions(PrefillFFBConditions prefillFFBConditions) {
        this.prefillFFBConditions = prefillFFBConditions;
    }

    public static class PrefillFFBConditions implements Serializable {

        private String noteFromProfessional;

        public String getNoteFromProfessional() {
            return noteFromProfessional;
        }

        public void setNoteFromProfessional(String noteFromProfessional) {
            this.noteFromProfessional = noteFromProfessional;
        }

        public String getNoteFromOthers() {
            return noteFromOthers;
        }

        public void setNoteFromOthers(String noteFromOthers) {
            this.noteFromOthers = noteFromOthers;
        }

        public String getNoteFromCitizen() {
            return noteFromCitizen;
        }

        public void setNoteFromCitizen(String noteFromCitizen) {
            this.noteFromCitizen = noteFromCitizen;
        }

        private String noteFromOthers;
        private String noteFromCitizen;
    }

    /**
     * Created with the object and has no setter, like AllowMarkingAsNotRelevant and
     * PrefillProfessionalAssessment.
     */
    private PrintEnabled printEnabled = new PrintEnabled();

    public ClinicalImpressionConfiguration.PrintEnabled getPrintEnabled() {
        return printEnabled;
    }

    public static class PrintEnabled implements Serializable {
        public boolean getFfbConditions() {
            return ffbConditions;
        }

        public void setFfbConditions(boolean ffbConditions) {
            this.ffbConditions = ffbConditions;
        }

        public boolean getIcsConditions() {
            return icsConditions;
        }

        public void setIcsConditions(boolean icsConditions) {
            this.icsConditions = icsConditions;
        }

        public boolean getFsiiiPreventiveConditions() {
            return fsiiiPreventiveConditions;
        }

        public void setFsiiiPreventiveConditions(boolean fsiiiPreventiveConditions) {
            this.fsiiiPreventiveConditions = fsiiiPreventiveConditions;
        }

        public boolean getFsiiiTrainingConditions() {
            return fsiiiTrainingConditions;
        }

        public void setFsiiiTrainingConditions(boolean fsiiiTrainingConditions) {
            this.fsiiiTrainingConditions = fsiiiTrainingConditions;
        }

        public boolean getFsiiiHealthConditions() {
            return fsiiiHealthConditions;
        }

        public void setFsiiiHealthConditions(boolean fsiiiHealthConditions) {
            this.fsiiiHealthConditions = fsiiiHealthConditions;
        }

        public boolean getFsiiiFunctioningConditions() {
            return fsiiiFunctioningConditions;
        }

        public void setFsiiiFunctioningConditions(boolean fsiiiFunctioningConditions) {
            this.fsiiiFunctioningConditions = fsiiiFunctioningConditions;
        }

        /**
         * Only the FFB switch starts true, so before any setter runs getFfbConditions alone
         * answers true; ICS and the four FSIII areas start false.
         */
        private boolean ffbConditions = true;
        private boolean icsConditions = false;
        private boolean fsiiiPreventiveConditions = false;
        private boolean fsiiiTrainingConditions = false;
        private boolean fsiiiHealthConditions = false;
        private boolean fsiiiFunctioningConditions = false;
    }
}
