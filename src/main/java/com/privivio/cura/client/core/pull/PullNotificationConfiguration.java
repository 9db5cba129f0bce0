/*
 * Turns the two system setting strings into the enabled flag and the pull interval that the pull
 * service schedules with. Blank settings yield defaults, while present ones are parsed as JSON
 * with Jackson, and malformed input becomes ServiceException.
 */
package com.privivio.cura.client.core.pull;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.privivio.cura.client.core.service.exceptions.ServiceException;

import java.io.Serializable;

import org.apache.commons.lang3.StringUtils;

public class PullNotificationConfiguration implements Serializable {
    Boolean isPullNotificationsEnabled;
    Long pullIntervalInSeconds;

    /**
     * If either string is blank, the result is enabled with 120 seconds and the other string is
     * not read. Otherwise both must parse, and settings such as {"pollIntervalInSeconds": "120"}
     * become the Long 120.
     */
    PullNotificationConfiguration(String isPullNotificationEnabledConfiguration,
                                  String pullNotificationSettingsConfiguration) throws ServiceException {
        if(StringUtils.isBlank(isPullNotificationEnabledConfiguration) || StringUtils.isBlank(pullNotificationSettingsConfiguration)) {
            // Defaults when either setting is missing
            isPullNotificationsEnabled=true;
            pullIntervalInSeconds=120L;
        } else {

            try {
                PullNotificationsSettingsConfiguration pullNotificationsConfiguration = new ObjectMapper().readValue(pullNotificationSettingsConfiguration, PullNotificationsSettingsConfiguration.class);
                isPullNotificationsEnabled = isEnabled(isPullNotificationEnabledConfiguration);
                pullIntervalInSeconds = Long.valueOf(pullNotificationsConfiguration.pollIntervalInSeconds);
            } catch (JsonProcessingException e) {
                throw new ServiceException("Cannot parse configuration. '" + pullNotificationSettingsConfiguration + "'", e);
            }
        }
    }

    /**
     * Goes through the parsing path rather than the blank defaults, and yields enabled with 120
     * seconds.
     */
    public static PullNotificationConfiguration createDefaultConfiguration()
            throws ServiceException {
        return new PullNotificationConfiguration("{\"isResourceSynchronizationEnabled\": \"true\"}",
                "{\"pollIntervalInSeconds\": \"120\"}");
    }

    /**
     * Blank input counts as disabled here, unlike the constructor's enabled default. Only a flag
     * that Boolean.parseBoolean reads as true, in any letter case, enables pulls, and JSON that
     * fails to parse becomes ServiceException.
     */
    public static boolean isEnabled(String isPullNotificationEnabledConfiguration) throws ServiceException {
        if (StringUtils.isBlank(isPullNotificationEnabledConfiguration)) {
            return false;
        }
        try {
            IsPullNotificationsEnabledConfiguration configuration = new ObjectMapper().readValue(isPullNotificationEnabledConfiguration, IsPullNotificationsEnabledConfiguration.class);
                return configuration.isEnabled();
        } catch (JsonProcessingException e) {
            throw new ServiceException("Cannot parse configuration. '" + isPullNotificationEnabledConfiguration + "'", e);
        }
    }
}
