/*
 * Chooses between Vum1 and Vum2 from an enable switch and a live date kept as yyyy-MM-dd text.
 * isVum2Active needs the switch and a live date already passed, as wasVum2LiveAtDate judges it
 * against the current time. isVum1Active is the switch without Vum2.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CuraSocialAssessmentConfiguration extends FeatureConfigurationItem {

    private static final Logger log = LoggerFactory.getLogger(CuraSocialAssessmentConfiguration.class);

    private boolean isSocialAssessmentEnabled;
    private String vum2LiveAtDate;

    /**
     * Defaults to false; this class declares no setter for it.
     */
    private boolean showVum1Menu;

    public boolean isSocialAssessmentEnabled() {
        return isSocialAssessmentEnabled;
    }

    public void setSocialAssessmentEnabled(boolean socialAssessmentEnabled) {
        isSocialAssessmentEnabled = socialAssessmentEnabled;
    }

    public String getVum2LiveAtDate() {
        return vum2LiveAtDate;
    }

    /**
     * Same rule as the FSIII date check in ClinicalImpressionConfiguration: null, empty or
     * unparseable text gives false, and otherwise the answer is true once the instant is past
     * local midnight opening the configured day.
     */
    public boolean wasVum2LiveAtDate(Date date) {
        try {
            return vum2LiveAtDate != null && !vum2LiveAtDate.isEmpty() &&
                    LocalDate.parse(vum2LiveAtDate, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                            .atStartOfDay().isBefore(date.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime());
        } catch (DateTimeParseException e) {
            // Parse errors are logged and answered as false, which makes isVum1Active fall back to
            // true while the switch is on.
            log.error("Error during parsing vum2LiveAtDate", e);
            return false;
        }
    }

    public boolean getShowVum1Menu() {
        return showVum1Menu;
    }

    public boolean isVum2Live() {
        return wasVum2LiveAtDate(new Date());
    }

    public void setVum2LiveAtDate(String vum2LiveAtDate) {
        this.vum2LiveAtDate = vum2LiveAtDate;
    }


    /**
     * With the switch on, exactly one of Vum1 and Vum2 is active: Vum2 once the date has passed,
     * Vum1 otherwise. With the switch off, neither is active.
     */
    public boolean isVum1Active() {
        return isSocialAssessmentEnabled && !isVum2Active();
    }

    public boolean isVum2Active() {
        if (!isSocialAssessmentEnabled)
            return false;

        return isVum2Live();
    }
}
