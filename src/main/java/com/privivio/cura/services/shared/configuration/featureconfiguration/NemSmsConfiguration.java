/*
 * SMS integration settings: two provider switches, a restart date, a nested chat-notification
 * section and a list of per-visit reminder rules. The nested types are Serializable static classes
 * held by reference, and the getters return them as stored, so changes made through a returned
 * list or object alter this configuration. No method here validates values or makes the two
 * provider switches exclude each other.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NemSmsConfiguration extends FeatureConfigurationItem {

    private boolean isNemSMSIntegrationEnabled;
    private boolean isComputopicSMSIntegrationEnabled;
    /**
     * A mutable Date that is stored and returned by reference, so changing the returned object
     * changes the stored value; it is null until set.
     */
    private Date restartFrom;
    /**
     * Null until set, so code that reads its fields has to allow for the section being absent.
     */
    private CuraDialogSMSConfiguration curaDialogSMSConfiguration;
    /**
     * Starts as an empty list; the setter can replace it with any list, null included.
     */
    private List<SingleVisitSmsConfiguration> singleVisitSmsConfigurations = new ArrayList<>();

    public void setNemSMSIntegrationEnabled(boolean nemSMSIntegrationEnabled) {
        isNemSMSIntegrationEnabled = nemSMSIntegrationEnabled;
    }

    public boolean isNemSMSIntegrationEnabled() {
        return isNemSMSIntegrationEnabled;
    }

    public void setComputopicSMSIntegrationEnabled(boolean computopicSMSIntegrationEnabled) {
        isComputopicSMSIntegrationEnabled = computopicSMSIntegrationEnabled;
    }

    public boolean isComputopicSMSIntegrationEnabled() {
        return isComputopicSMSIntegrationEnabled;
    }

    public Date getRestartFrom() {
        return restartFrom;
    }

    public void setRestartFrom(Date restartFrom) {
        this.restartFrom = restartFrom;
    }

    public void setSingleVisitSmsConfigurations(List<SingleVisitSmsConfiguration> singleVisitSmsConfigurations) {
        this.singleVisitSmsConfigurations = singleVisitSmsConfigurations;
    }

    public List<SingleVisitSmsConfiguration> getSingleVisitSmsConfigurations() {
        return singleVisitSmsConfigurations;
    }

    public CuraDialogSMSConfiguration getCuraDialogSMSConfiguration() {
        return curaDialogSMSConfiguration;
    }

    public void setCuraDialogSMSConfiguration(CuraDialogSMSConfiguration curaDialogSMSConfiguration) {
        this.curaDialogSMSConfiguration = curaDialogSMSConfiguration;
    }

    /**
     * Chat SMS notification settings: an on/off switch and a delay in minutes.
     */
    public static class CuraDialogSMSConfiguration implements Serializable {

        /**
         * Bounds of 5 and 20 for chatNotificationMinutesAfter; the setter below stores any int
         * without applying them.
         */
        public static final int MIN_MINUTES_AFTER = 5;
        public static final int MAX_MINUTES_AFTER = 20;

        private boolean isSMSNotificationsEnabled;
        /**
         * Starts at 0, which is below MIN_MINUTES_AFTER, until the setter is called.
         */
        private int chatNotificationMinutesAfter;

        public boolean isSMSNotificationsEnabled() {
            return isSMSNotificationsEnabled;
        }

        public void setSMSNotificationsEnabled(boolean SMSNotificationsEnabled) {
            isSMSNotificationsEnabled = SMSNotificationsEnabled;
        }

        public int getChatNotificationMinutesAfter() {
            return chatNotificationMinutesAfter;
        }

        public void setChatNotificationMinutesAfter(int chatNotificationMinutesAfter) {
            this.chatNotificationMinutesAfter = chatNotificationMinutesAfter;
        }

    }

    /**
     * One reminder rule for a visit code: a template id, the hours before for the first reminder,
     * and an optional second reminder with its own lead time.
     */
    public static class SingleVisitSmsConfiguration implements Serializable {

        private String code;
        /**
         * The field names are all lowercase, but the accessors use camel case, so bean-style
         * binding sees the property templateId.
         */
        private String templateid;
        private int reminderhoursbefore;
        /**
         * Kept even when secondreminderenabled is false; turning that flag off does not clear it.
         */
        private int secondreminderhoursbefore;
        private boolean secondreminderenabled;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getTemplateId() {
            return templateid;
        }

        public void setTemplateId(String templateId) {
            this.templateid = templateId;
        }

        public int getReminderHoursBefore() {
            return reminderhoursbefore;
        }

        public void setReminderHoursBefore(int reminderHoursBefore) {
            this.reminderhoursbefore = reminderHoursBefore;
        }

        public int getSecondReminderHoursBefore() {
            return secondreminderhoursbefore;
        }

        public void setSecondReminderHoursBefore(int secondReminderHoursBefore) {
            this.secondreminderhoursbefore = secondReminderHoursBefore;
        }

        public boolean isSecondReminderEnabled() {
            return secondreminderenabled;
        }

        public void setSecondReminderEnabled(boolean secondReminderEnabled) {
            this.secondreminderenabled = secondReminderEnabled;
        }

    }


}
