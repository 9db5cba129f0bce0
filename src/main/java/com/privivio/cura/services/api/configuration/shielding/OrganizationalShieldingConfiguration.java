/*
 * Holds a cutoff date as raw text and a default organizational label, and turns them into usable
 * values when read. getCutoffDate parses the text into a Date in the system default time zone, and
 * getDefaultOrganizationalLabel maps an empty label to null. Missing or bad input never throws: it
 * yields null, and an unparseable date also logs a warning.
 */
package com.privivio.cura.services.api.configuration.shielding;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OrganizationalShieldingConfiguration implements Serializable {

    private static final Logger LOGGER = LoggerFactory.getLogger(OrganizationalShieldingConfiguration.class);

    /**
     * Kept as a string and parsed on every call to getCutoffDate, so a bad value is only reported
     * when it is read.
     */
    private final String cutoffDate;

    private final String defaultOrganizationalLabel;

    /**
     * Constructor of the OrganizationalShieldingConfiguration.
     */
    public OrganizationalShieldingConfiguration(String cutoffDate, String defaultOrganizationalLabel) {
        this.cutoffDate = cutoffDate;
        this.defaultOrganizationalLabel = defaultOrganizationalLabel;
    }

    public Date getCutoffDate() {
        // Null, empty and whitespace-only values skip parsing and return null.
        if (cutoffDate != null && !StringUtils.isBlank(cutoffDate)) {
            try {
                // Length picks the parser: text of at most 10 characters is read as an ISO
                // yyyy-MM-dd date, and longer text is read as yyyy-MM-ddTHH:mm:ss.
                if (cutoffDate.length() <= 10) {
                    // Uses the start of the day in the system default zone, so the same configured
                    // date gives different instants on servers set to different zones.
                    return Date.from(LocalDate.parse(cutoffDate).atStartOfDay().atZone(ZoneId.systemDefault()).toInstant());
                } else {
                    return Date.from(LocalDateTime.parse(cutoffDate).atZone(ZoneId.systemDefault()).toInstant());
                }
            } catch (DateTimeParseException e) {
                // Logs the raw value and the exception, then returns null just as for a missing
                // date, so callers cannot tell the two cases apart.
                LOGGER.warn("Wrongly configured field 'cutoffDate'. Expected pattern: 'yyyy-MM-dd' or 'yyyy-MM-ddTHH:mm:ss', configured date: '{}'", cutoffDate, e);
                return null;
            }
        }
        return null;
    }

    public String getDefaultOrganizationalLabel() {
        // Only null and the empty string become null; a whitespace-only label is returned as it
        // is, unlike cutoffDate, which treats blank text as missing.
        return StringUtils.isNotEmpty(defaultOrganizationalLabel) ?
                defaultOrganizationalLabel : null;
    }

    @Override
    public String toString() {
        return "OrganizationalShieldingConfiguration{" +
                "cutoffDate='" + cutoffDate + '\'' +
                ", defaultOrganizationalLabel='" + defaultOrganizationalLabel + '\'' +
                '}';
    }
}
