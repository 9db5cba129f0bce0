/*
 * Holds e-message settings: two boolean switches and a go-live date kept as text. Only
 * isCareCommunicationLiveNow interprets the date, comparing it with the current time on each call.
 * The other members store and return values as given.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EMessagesConfiguration extends FeatureConfigurationItem {
    private static final Logger log = LoggerFactory.getLogger(EMessagesConfiguration.class);
    /**
     * Expected in yyyy-MM-dd form but kept unparsed, so a malformed value is only noticed when the
     * live check runs.
     */
    private String careCommunicationLiveAtDate;
    private boolean isAdmissionReportOrganizationFilteringEnabled=false;
    private boolean useSorAsOutgoingIdentifier=false;

    public boolean isAdmissionReportOrganizationFilteringEnabled() {return isAdmissionReportOrganizationFilteringEnabled; }

    public void setAdmissionReportOrganizationFilteringEnabled(boolean admissionReportOrganizationFilteringEnabled) { isAdmissionReportOrganizationFilteringEnabled = admissionReportOrganizationFilteringEnabled; }

    public String getCareCommunicationLiveAtDate() {
        return careCommunicationLiveAtDate;
    }
    public void setCareCommunicationLiveAtDate(String careCommunicationLiveAtDate) {
        this.careCommunicationLiveAtDate = careCommunicationLiveAtDate;
    }

    /**
     * Evaluates the stored date against the current moment on every call, so the answer flips once
     * the clock passes the go-live point.
     */
    public boolean isCareCommunicationLiveNow() {
        return careCommunicationLiveAtDate(new Date());
    }

    private boolean careCommunicationLiveAtDate(Date date) {
        try
        {
            // Null or empty means not live. Otherwise the date's local midnight must lie strictly
            // before the given instant in the system time zone, so a value naming today becomes
            // live just after midnight, not at midnight itself.
            return (careCommunicationLiveAtDate != null && !careCommunicationLiveAtDate.isEmpty() &&
                    (LocalDate.parse(careCommunicationLiveAtDate, DateTimeFormatter.ofPattern ("yyyy-MM-dd"))
                    .atStartOfDay().isBefore(date.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime())));
        }
        catch (DateTimeParseException e)
        {
            // A date not in yyyy-MM-dd form is logged and treated as not live instead of letting
            // the exception escape to the caller.
            log.error("Error during parsing careCommunicationLiveAtDate", e);
            return false;
        }
    }

    public boolean useSorAsOutgoingIdentifier() {
        return useSorAsOutgoingIdentifier;
    }

    public void setUseSorAsOutgoingIdentifier(boolean useSorAsOutgoingIdentifier) {
        this.useSorAsOutgoingIdentifier = useSorAsOutgoingIdentifier;
    }
}
