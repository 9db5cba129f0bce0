/*
 * Gathers the settings of the aid feature: an on switch, organization ids for purchase, assessment
 * tasks and service inspection, search and stock display options, move permissions, tasks allowed
 * per requisition type, and a nested block of reminder-letter settings. The nested
 * AidReminderLetterConfiguration owns the letter series as a list of
 * AidReminderLetterLetterConfiguration entries and a list of AidReminderLetterCaseType name and
 * code pairs. Accessors store and return references directly, so lists and maps passed in or
 * handed out are shared with the caller rather than copied.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AidConfiguration extends FeatureConfigurationItem {

    private boolean isAidEnabled;
    /**
     * The three organization ids and the closed reason are plain strings with no initializer, so
     * each is null until set.
     */
    private String organizationIdForPurchase;
    private String organizationIdForAssessmentTasks;
    private String organizationIdForServiceInspection;
    private String activitiesClosedReasonForDepot;
    /**
     * Defaults to 0 when never set, and no bound is checked here.
     */
    private int maxSearchResults;
    private List<String> requisitionObservationNames;
    /**
     * The two stock flags are separate fields that both start false; setting one does not change
     * the other.
     */
    private boolean showNotInStockAids;
    private boolean showNotInStockAidsOptionDefaultValue;
    private boolean allowMoveToCleaning;
    private boolean allowMoveToDepot;
    /**
     * Has no initializer, so getAvailableTasksPerRequisitionType returns null until a map is set;
     * each key maps to its own list of strings.
     */
    private Map<String, List<String>> availableTasksPerRequisitionType;

    /**
     * Created eagerly, so its getter returns null only if null is passed to the setter.
     */
    private AidReminderLetterConfiguration aidReminderLetterConfiguration = new AidReminderLetterConfiguration();
    private boolean shouldSendReceiptOptionDefaultValue;
    private boolean showConfirmDialogWhenRequisitionWillGoOnHold;

    public void setAidEnabled(boolean aidEnabled) {
        isAidEnabled = aidEnabled;
    }

    public boolean isAidEnabled() {
        return isAidEnabled;
    }

    public String getOrganizationIdForPurchase() {
        return organizationIdForPurchase;
    }

    public void setOrganizationIdForPurchase(String organizationIdForPurchase) {
        this.organizationIdForPurchase = organizationIdForPurchase;
    }

    public String getOrganizationIdForAssessmentTasks() {
        return organizationIdForAssessmentTasks;
    }

    public void setOrganizationIdForAssessmentTasks(String organizationIdForAssessmentTasks) {
        this.organizationIdForAssessmentTasks = organizationIdForAssessmentTasks;
    }

    public String getOrganizationIdForServiceInspection() {
        return organizationIdForServiceInspection;
    }

    public void setOrganizationIdForServiceInspection(String organizationIdForServiceInspection) {
        this.organizationIdForServiceInspection = organizationIdForServiceInspection;
    }

    public boolean getShowNotInStockAids() {
        return showNotInStockAids;
    }

    public void setShowNotInStockAids(boolean showNotInStockAids) {
        this.showNotInStockAids = showNotInStockAids;
    }

    public boolean getShowNotInStockAidsOptionDefaultValue() {
        return showNotInStockAidsOptionDefaultValue;
    }

    public void setShowNotInStockAidsOptionDefaultValue(boolean showNotInStockAidsOptionDefaultValue) {
        this.showNotInStockAidsOptionDefaultValue = showNotInStockAidsOptionDefaultValue;
    }

    public String getActivitiesClosedReasonForDepot() {
        return activitiesClosedReasonForDepot;
    }

    public void setActivitiesClosedReasonForDepot(String activitiesClosedReasonForDepot) {
        this.activitiesClosedReasonForDepot = activitiesClosedReasonForDepot;
    }

    public int getMaxSearchResults() {
        return maxSearchResults;
    }

    public void setMaxSearchResults(int maxSearchResults) {
        this.maxSearchResults = maxSearchResults;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this configuration.
     */
    public List<String> getRequisitionObservationNames() {
        return requisitionObservationNames;
    }

    public void setRequisitionObservationNames(List<String> requisitionObservationNames) {
        this.requisitionObservationNames = requisitionObservationNames;
    }

    public boolean isAllowMoveToDepot() {
        return allowMoveToDepot;
    }

    public void setAllowMoveToDepot(boolean allowMoveToDepot) {
        this.allowMoveToDepot = allowMoveToDepot;
    }

    public boolean isAllowMoveToCleaning() {
        return allowMoveToCleaning;
    }

    public void allowMoveToCleaning(boolean allowMoveToCleaning) {
        this.allowMoveToCleaning = allowMoveToCleaning;
    }

    public Map<String, List<String>> getAvailableTasksPerRequisitionType() {
        return availableTasksPerRequisitionType;
    }

    public void setAvailableTasksPerRequisitionType(Map<String, List<String>> availableTasksPerRequisitionType) {
        this.availableTasksPerRequisitionType = availableTasksPerRequisitionType;
    }


    public AidReminderLetterConfiguration getAidReminderLetterConfiguration() {
        return aidReminderLetterConfiguration;
    }

    public void setAidReminderLetterConfiguration(AidReminderLetterConfiguration aidReminderLetterConfiguration) {
        this.aidReminderLetterConfiguration = aidReminderLetterConfiguration;
    }

    public boolean getShouldSendReceiptOptionDefaultValue() {
        return shouldSendReceiptOptionDefaultValue;
    }

    public void setShouldSendReceiptOptionDefaultValue(boolean shouldSendReceiptOptionDefaultValue) {
        this.shouldSendReceiptOptionDefaultValue = shouldSendReceiptOptionDefaultValue;
    }

    public boolean getShowConfirmDialogWhenRequisitionWillGoOnHold() {
        return showConfirmDialogWhenRequisitionWillGoOnHold;
    }

    public void setShowConfirmDialogWhenRequisitionWillGoOnHold(boolean showConfirmDialogWhenRequisitionWillGoOnHold) {
        this.showConfirmDialogWhenRequisitionWillGoOnHold = showConfirmDialogWhenRequisitionWillGoOnHold;
    }

    /**
     * Reminder letters, task creation and case-type filtering all start disabled. The letters and
     * case types start as empty lists, so their getters never return null unless a setter receives
     * null.
     */
    public static class AidReminderLetterConfiguration implements Serializable {
        private boolean isReminderLettersEnabled = false;
        private boolean filterReminderLettersOnCaseType = false;
        /**
         * Defaults to 0 and is stored as given, negative values included.
         */
        private int taskCreationDayDelay;
        private boolean taskCreationEnabled = false;
        private List<AidReminderLetterLetterConfiguration> letters = new ArrayList<>();
        /**
         * The case-type list and filterReminderLettersOnCaseType are separate fields, and nothing
         * in this class links them, so the list is kept whether or not the filter is on.
         */
        private List<AidReminderLetterCaseType> reminderLettersCaseTypes = new ArrayList<>();
        /**
         * Kept as raw text; no date parsing or format check happens here.
         */
        private String cutOffDate;

        public List<AidReminderLetterCaseType> getReminderLettersCaseTypes() {
            return reminderLettersCaseTypes;
        }

        public void setReminderLettersCaseTypes(List<AidReminderLetterCaseType> reminderLettersCaseTypes) {
            this.reminderLettersCaseTypes = reminderLettersCaseTypes;
        }

        /**
         * Returns the live list, so adding letters through it changes this configuration's series.
         */
        public List<AidReminderLetterLetterConfiguration> getLetters() {
            return letters;
        }

        public void setLetters(List<AidReminderLetterLetterConfiguration> letters) {
            this.letters = letters;
        }

        public boolean isReminderLettersEnabled() {
            return isReminderLettersEnabled;
        }

        public void setReminderLettersEnabled(boolean reminderLettersEnabled) {
            this.isReminderLettersEnabled = reminderLettersEnabled;
        }

        public boolean isFilterReminderLettersOnCaseType() {
            return filterReminderLettersOnCaseType;
        }

        public void setFilterReminderLettersOnCaseType(boolean filterReminderLettersOnCaseType) {
            this.filterReminderLettersOnCaseType = filterReminderLettersOnCaseType;
        }

        public int getTaskCreationDayDelay() {
            return taskCreationDayDelay;
        }

        public void setTaskCreationDayDelay(int taskCreationDayDelay) {
            this.taskCreationDayDelay = taskCreationDayDelay;
        }

        public boolean isTaskCreationEnabled() {
            return taskCreationEnabled;
        }

        public void setTaskCreationEnabled(boolean taskCreationEnabled) {
            this.taskCreationEnabled = taskCreationEnabled;
        }

        public String getCutOffDate() {
            return cutOffDate;
        }

        public void setCutOffDate(String cutOffDate) {
            this.cutOffDate = cutOffDate;
        }
    }

    /**
     * A case type is a name and code pair that both start null. There is no equals or hashCode, so
     * two entries with the same code count as distinct objects in a list.
     */
    public static class AidReminderLetterCaseType implements Serializable {
        private String name;
        private String code;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
