package com.privivio.cura.client.core.util;

import com.privivio.cura.client.core.dialogconfigurations.BottomActionSheetConfiguration;
import com.privivio.cura.client.core.dialogconfigurations.ImageDialogConfiguration;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.prescription.MedicationReorderModel;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.LabelPrinter.LabelPrintCallback;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.util.dialog.InputDialogConfiguration;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.action.UnsavedChangesActionSelectedCallback;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.IMultiplatformUINativeDialogService;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.shared.hospitalencounter.HospitalEncounterService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Dialog entry points for the client; each method names its texts by bundle key unless the method
 * name says the resources are already resolved.
 */
public interface DialogService extends IMultiplatformUINativeDialogService {

    /**
     * Returns a lock the caller holds while a blocking operation runs, so the user sees the app as
     * busy.
     */
    BusyLock busyLock();

    /**
     * Same as busyLock, but an error while the lock is held also finishes the current activity.
     */
    BusyLock busyLockFinishActivityOnError();

    /**
     * Shows an error dialog whose title and message are bundle keys, with the default close text.
     */
    void showError(String titleKey, String messageKey);

    /**
     * Shows error dialog
     *
     * @param titleKey Key for title in the bundle
     * @param messageKey Key for error message in the bundle
     * @param closeActionKey Key for close text in the bundle
     */
    void showError(String titleKey, String messageKey, String closeActionKey);

    /**
     * Shows information dialog
     *
     * @param titleKey Key for title in the bundle
     * @param messageKey Key for information message in the bundle
     * @param closeActionKey Key for close text in the bundle
     */
    void showInformation(String titleKey, String messageKey, String closeActionKey);

    /**
     * Variant of the information dialog that also carries client timestamps to show with the
     * message.
     */
    void showInformation(String titleKey, String messageKey, String closeActionKey, ClientTimestampsDTO timestamps);

    /**
     * Shows information dialog and executes given action on close
     *
     * @param titleKey Key for title in the bundle
     * @param messageKey Key for information message in the bundle
     * @param closeActionKey Key for close text in the bundle
     * @param action - callback implementation - an action to perform on close
     */
    void showInformation(String titleKey, String messageKey, String closeActionKey, PositiveAction action);

    /**
     * Shows information dialog and executes given action on close
     *
     * @param titleKey Key for title in the bundle
     * @param messageKey Key for information message in the bundle
     * @param closeActionKey Key for close text in the bundle
     * @param action - callback implementation executed when dialog is closed in positive direction
     */
    void showInformation(String titleKey, String messageKey, String closeActionKey,
            ConfirmAction action);

    /**
     * Shows information dialog with resolved resources and executes given action on close
     *
     * @param titleKey Key for title in the bundle
     * @param messageKey Key for information message in the bundle
     * @param closeActionKey Key for close text in the bundle
     * @param action - callback implementation - an action to perform on close
     */
    void showInformationWithResources(String titleKey, String messageKey, String closeActionKey,
            PositiveAction action);

    /**
     * Shows information dialog with resolved resources and executes given action on close
     *
     * @param titleKey Key for title in the bundle
     * @param messageKey Key for information message in the bundle
     * @param closeActionKey Key for close text in the bundle
     * @param action - callback implementation executed when dialog is closed in positive direction
     */
    void showInformationWithResources(String titleKey, String messageKey, String closeActionKey,
            ConfirmAction action);

    /**
     * Show information dialog with already resolved resources
     * 
     * @param titleKey
     * @param messageKey
     */
    void showInformationWithResources(String titleKey, String messageKey, String closeActionKey);
    
    /**
     * Shows information dialog with resolved resources and executes cancel action when closed or canceled
     * Cancel action is not invoked if complete action is executed first
     *
     * @param titleKey Key for title in the bundle
     * @param messageKey message to display on dialog
     * @param closeActionKey Key for close text in the bundle
     * @param cancelAction - callback implementation - an action to perform on exit
     */
    void showInformationWithResources(String titleKey, String messageKey, String closeActionKey,
            SimpleAction cancelAction, String cancelActionKey);

    /**
     * Shows information dialog with resolved message supporting HTML formating
     *
     * @param titleKey Key for title in the bundle
     * @param formattedMessageKey Key for error message in the bundle
     * @param closeActionKey Key for close text in the bundle
     */
    void showInformationWithHtmlFormatMessage(String titleKey, final String formattedMessageKey, final String closeActionKey);

    /**
     * Shows warning that some async operation failed on the main thread
     * @param exception - ServiceException cause
     */
    void showErrorWhenOnUIThread(ServiceException exception);

    /**
     * Shows warning that some async operation failed on the main thread but
     * retains the Activity on screen, so that operation can be retried
     * @param exception
     */
    void showErrorWhenOnUIThreadWithoutFinishingActivity(ServiceException exception);

    /**
     * Takes a message that is already resolved, not a bundle key.
     */
    void showErrorWithResources(String messageKey);

    /**
     * Converts exception to error message and logs it.
     * Returns error message as well
     *
     * @param exception - ServiceException cause
     * @return error message
     */
    String getErrorStringAndLog(ServiceException exception);

    /**
     * Shows dialog with items from given options. Dialog will be closed when one of items is selected.
     *
     * @param optionAndNames options dictionary
     * @param titleKey Key for title in the bundle
     * @param action - callback implementation - an action to perform on close
     */
    <T> void showOptionsList(Map<? extends CharSequence, T> optionAndNames, String titleKey,
            ConfirmActionWithValue<T> action);
    
    /**
     * Shows a dialog with items from given options. Dialog will be closed when one
     * of the items is selected. Unlike {@link #showOptionsList(Map, String, ConfirmActionWithValue)}
     * the dialog will be shown on the main thread.
     *
     * @param optionAndNames options dictionary
     * @param titleKey Key for title in the bundle
     * @param action - callback implementation - an action to perform on close
     */
    <T> void showOptionsListOnUIThread(Map<? extends CharSequence, T> optionAndNames,
            String titleKey, ConfirmActionWithValue<T> action);

    /**
     * Shows dialog with items from multiple options. Dialog will be closed when one of items is selected.
     *
     * @param optionsByHeader options dictionary grouped by section header
     * @param titleKey Key for title in the bundle
     * @param action - callback implementation - an action to perform on close
     */
    <T> void showOptionsListsWithHeaders(Map<CharSequence, Map<CharSequence, T>> optionsByHeader,
            String titleKey, ConfirmActionWithValue<T> action);

    <T> DialogHandle showMultiSelectOptionsList(MultiSelectOptionDialogConfiguration<T> configuration);

    /**
     * Shows dialog with items from given options and preselect one option.
     * Dialog will be closed when one of items is selected.
     * @param optionAndNames options dictionary
     * @param preselectedIndex index to be preselected
     * @param titleKey Key for title in the bundle
     * @param action - callback implementation - an action to perform on close
     */
    <T> void showOptionsListWithConfirmation(LinkedHashMap<? extends CharSequence, T> optionAndNames, int preselectedIndex,
            String titleKey, String buttonTextKey, ConfirmActionWithValue<T> action);

    /**
     * Shows dialog with items from given options and preselect one option.
     * Dialog will be closed when one of items is selected.
     * @param optionAndNames options dictionary
     * @param titleKey Key for title in the bundle
     * @param action - callback implementation - an action to perform on close
     */
    <T> void showOptionsListWithConfirmation(LinkedHashMap<? extends CharSequence, T> optionAndNames,
            String titleKey, String buttonTextKey, ConfirmActionWithValue<T> action);

    /**
     * Shows dialog with items from given options and preselect one option using the provided configuration.
     * @param configuration - configuration to show
     */
    <T> DialogHandle showOptionsListWithConfirmation(OptionDialogConfiguration<T> configuration);
    
    /**
     * Shows dialog with items (including heading) from given options and preselect one option using the provided configuration.
     * @param configuration - configuration describing the dialog
     */
    <T> void showOptionsListWithIcons(OptionWithIconDialogConfiguration<T> configuration);
    /**
     * Shows image dialog with the given imageWidget and controller
     *
     * @param configuration
     */
    void showImageDialog(ImageDialogConfiguration configuration);

    /**
     * Shows image dialog configured to show a printer label print preview and action to print the label using one of the printer interfaces
     *
     * @param configuration
     */
    void showLabelPrintPreview(ImageDialogConfiguration configuration);

    /**
     * Shows image dialog configured to show a printer label print preview and action to print the label using one of the printer interfaces
     * and also listening for print actions
     *
     * @param configuration
     */
    void showLabelPrintPreview(ImageDialogConfiguration configuration, LabelPrintCallback printListener);

    /**
     * Show dialog with date picker
     * @param prefillDate
     * @param action - Action invoked with date selection
     */
    void showDatePicker(Date prefillDate, ConfirmActionWithValue<Date> action);

    /**
     * Show dialog with time picker
     * @param prefillTime
     * @param action - Action invoked with date selection
     */
    void showTimePicker(Date prefillTime, ConfirmActionWithValue<Date> action);

    /**
     * Show date and/or time picker dialog to show prefilled date/time
     * @param configuration
     */
    void showDateAndTimePicker(DateAndTimePickerDialogConfiguration configuration);

    /**
     * Show dialog with date picker, title, buttons and optional message
     * @param action - Action invoked with date selection
     */
    @Deprecated(since="37.7")
    void showDateAndTimePickerWithConfirmation(String title, String message, String positiveButtonLabel, String negativeButtonLabel,
            ConfirmActionWithValue<Date> action);

    /**
     * Each validator is checked against the picked date before the action receives it.
     */
    @Deprecated(since="37.7")
    void showDateAndTimePickerWithConfirmation(String title, String message, String positiveButtonLabel, String negativeButtonLabel,
            ConfirmActionWithValue<Date> action, ValueViewModelValidator<Date>... validators);

    /**
     * includeTime false limits the picker to a date only.
     */
    @Deprecated(since="37.7")
    void showDateOrDateTimePickerWithConfirmation(String title, String message, String positiveButtonLabel, String negativeButtonLabel,
            ConfirmActionWithValue<Date> action, boolean includeTime);

    /**
     * Show dialog with date picker, title, buttons and optional message
     * @param viewModel - The date picker viewModel with dates and validators
     * @param action - Action invoked with date selection
     */
    @Deprecated(since="37.7")
    void showDatePickerWithConfirmation(String title, String message, String positiveButtonLabel,
            final DatePickerWidgetViewModel viewModel, ConfirmActionWithValue<Date> action);

    /**
     * Information dialog containing html formatted text
     * @param message
     * @param titleKey
     * @param btnKey
     */
    void showHtmlMessage(String message, final String titleKey, final String btnKey, boolean closeAllowed);

    /**
     * Show numerical input dialog
     * @param titleKey
     * @param messageKey
     * @param positiveBtnKey
     * @param negativeBtnKey
     * @param action
     */
    void showNumericalInputDialog(String titleKey, String messageKey, String positiveBtnKey,
            String negativeBtnKey, final ConfirmActionWithValue<Integer> action);

    /**
     * Show the manual admission dialog starting with a timepicker entry of date
     * @param action
     */
    void showManualAdmissionDialog(PositiveActionWithValue<HospitalEncounterService.ManualAdmissionInfo> action, ValueViewModelValidator<Date> ... validators);

    /**
     * Show a webpage authored in HTML in a chromecustom tab 
     * @param urlToHtmlContent
     * @param color
     */
    void showCustomTab(String urlToHtmlContent, int color);
    
    /**
     * Open the HTML content in an external browser  
     * @param urlToHtmlContent
     */
    void openHtmlContentInBrowser(String urlToHtmlContent);

    /**
     * Show text edit dialog
     * @param titleKey
     * @param messageKey
     * @param positiveBtnKey
     * @param negativeBtnKey
     * @param initialText
     * @param action
     */
    void showTextEditDialog(String titleKey, String messageKey, String positiveBtnKey,
                            String negativeBtnKey, String initialText, final ConfirmActionWithValue<String> action);

    /**
     * Show text edit dialog
     * @param titleKey
     * @param messageKey
     * @param positiveBtnKey
     * @param negativeBtnKey
     * @param supportMultiline
     * @param action
     */
    void showTextEditDialog(String titleKey, String messageKey, String positiveBtnKey,
            String negativeBtnKey, boolean supportMultiline, final ConfirmActionWithValue<String> action);

    /**
     * All texts, buttons and callbacks come from the configuration object.
     */
    void showInputDialog(InputDialogConfiguration configuration);

    /**
     * Show unsaved changes dialog
     */
    void showUnsavedChangesDialog(ResourceManager resourceManager, UnsavedChangesModel model, UnsavedChangesActionSelectedCallback callback);

    /**
     * Show unsaved changes dialog with "Continue" button
     */
    void showUnsavedChangesDialogContinue(ResourceManager resourceManager, UnsavedChangesModel model,
            UnsavedChangesActionSelectedCallback callback);

    /**
     * Show unsaved changes dialog with "Cancel" button
     */
    void showUnsavedChangesDialogCancel(ResourceManager resourceManager, UnsavedChangesModel model,
            UnsavedChangesActionSelectedCallback callback);

    /**
     * Show changes saved dialog
     */
    void showSaveDialog(ResourceManager resourceManager, UnsavedChangesModel model, UnsavedChangesActionSelectedCallback callback);

    /**
     * opens a dialog for updating status of given medication order
     *
     * @param medicationReorderModel
     */
    void showPrescriptionOrderStatusDialog(MedicationReorderModel medicationReorderModel);

    /**
     * Shows a toast message
     */
    void showToast(String messageKey, boolean showShort);

    /**
     * Yes and no both close the dialog and call positiveAction with true or false.
     */
    void showConfirmation(String titleKey, String messageKey,
                          String positiveActionKey, String negativeActionKey,
                          // the action to be perform when receiving a positiv input from input
                          ConfirmAction positiveAction);


    /**
     * Adds a third cancel button whose press runs cancelAction instead of positiveAction.
     */
    void showConfirmation(String titleKey, String messageKey,
                          String positiveActionKey, String negativeActionKey, String cancelActionKey,
                          // the action to be perform when receiving a positiv input from input
                          ConfirmAction positiveAction, SimpleAction cancelAction);

    /**
     * PositiveAction runs only when the positive button is pressed.
     */
    void showConfirmation(String titleKey, String messageKey,
                          String positiveActionKey, String negativeActionKey,
                          // the action to be perform when receiving a positiv input from input
                          PositiveAction positiveAction);

    /**
     * Three-button variant; cancelAction runs for the cancel button.
     */
    void showConfirmation(String titleKey, String messageKey, String positiveActionKey,
            String negativeActionKey, String cancelActionKey,
            PositiveAction positiveAction, SimpleAction cancelAction);

    /**
     * Shows confirmation dialog with "open" on the middle button, and do positive action on pressing the finish button.
     * 
     * @param titleKey
     * @param messageKey
     * @param openKey
     * @param yesConfirmKey
     * @param noConfirmKey
     * @param confirmAction
     */
    void showConfirmationWithAcceptItem(String titleKey, String messageKey,
                                        String yesConfirmKey, String noConfirmKey,
                                        String openKey, final ConfirmAction confirmAction);

    /**
     * The message is shown as given; only the title and button texts are bundle keys.
     */
    void showConfirmationWithResolvedMessage(String titleKey, String messageKey,
                                             String positiveActionKey, String negativeActionKey,
                                             // the action to be perform when receiving a positiv input from input
                                             ConfirmAction positiveAction);

    /**
     * PositiveAction variant of the resolved-message confirmation.
     */
    void showConfirmationWithResolvedMessage(String titleKey, String messageKey,
                                             String positiveActionKey, String negativeActionKey,
                                             // the action to be perform when receiving a positiv input from input
                                             PositiveAction positiveAction);

    /**
     * cancelAction runs when the dialog is left through the negative or cancel path.
     */
    void showConfirmationWithResolvedMessage(String titleKey, String messageKey,
                                             String positiveActionKey, String negativeActionKey,
                                             // the action to be perform when receiving a positiv input from input
                                             PositiveAction positiveAction, SimpleAction cancelAction);

    /**
     * Both title and message are shown as given, without a bundle lookup.
     */
    void showConfirmationWithResolvedMessageAndTitle(String titleKey, String messageKey,
            String positiveActionKey, String negativeActionKey,
            PositiveAction positiveAction);

    /**
     * displays a dialog with a list of coding to select one from.
     */
    <T> void showCodeMultiSelectionDialog(String titleKey, List<Coding<T>> codes, final ConfirmActionWithValue<List<Coding<T>>> action);

    <T> void showBottomSheetActionMenu(BottomActionSheetConfiguration<T> actionSheetConfiguration);

    /**
     * Returned by dialogs the caller may need to close from code.
     */
    interface DialogHandle {
        /**
         * Closes the dialog without running any of its actions.
         */
        void dismissDialog();
    }
    
    /**
     * Marker type with no members of its own.
     */
    interface InfixOptionsViewModel {
        //ViewModel for providing a list of options.
    }

    /**
     * Configuration for options dialog
     * Three mandatory parameters are: map of options with display names, title and positive button text.
     *
     */
    abstract class BaseOptionDialogConfiguration<T> {
        /**
         * A LinkedHashMap keeps the order in which options were inserted, so the list shows them
         * in that order; keys are display names and values are handed to the action.
         */
        public final LinkedHashMap<? extends CharSequence, T> optionAndNames;
        public final String titleKey;
        public final String buttonTextKey;
        /**
         * When true, the user may leave the dialog without choosing; subclasses inherit this
         * default.
         */
        public boolean allowForCancel = true;

        public BaseOptionDialogConfiguration(final LinkedHashMap<? extends CharSequence, T> optionAndNames, String titleKey, String buttonTextKey) {
            this.optionAndNames = optionAndNames;
            this.titleKey = titleKey;
            this.buttonTextKey = buttonTextKey;
        }
    }

    /**
     * Configuration for options dialog
     * Three mandatory parameters are: map of options with display names, title and positive button text.
     * Optional - lists of preselected and non selectable options
     *
     */
    final class OptionDialogConfiguration<T> extends BaseOptionDialogConfiguration<T> {
        /**
         * -1 means nothing is preselected; any other value is an index into optionAndNames in
         * insertion order.
         */
        public int preselectedItem = -1;
        /**
         * Values in this set are shown but cannot be chosen; the set starts empty and can be
         * changed after construction.
         */
        public Set<T> nonSelectableItems = new HashSet<>();
        public final ConfirmActionWithValue<T> action;
        public OptionDialogConfiguration(final LinkedHashMap<? extends CharSequence, T> optionAndNames,
                String titleKey, String buttonTextKey, final ConfirmActionWithValue<T> action) {
            super(optionAndNames, titleKey, buttonTextKey);
            this.action = action;
        }
    }

    /**
     * Options dialog with one icon per option; iconNames is read alongside optionAndNames in the
     * same order.
     */
    final class OptionWithIconDialogConfiguration<T> extends BaseOptionDialogConfiguration<T> {
        public final ConfirmActionWithValue<T> action;
        public List<String> iconNames;
        public OptionWithIconDialogConfiguration(final LinkedHashMap<? extends CharSequence, T> optionAndNames,
                List<String> iconNames, String titleKey, final ConfirmActionWithValue<T> action) {
            // Passes an empty button text because this dialog has no confirm button.
            super(optionAndNames, titleKey, "");
            this.action = action;
            this.iconNames = iconNames;
        }
    }

    /**
     * Configuration for a dialog that returns a list of chosen values instead of a single value.
     */
    final class MultiSelectOptionDialogConfiguration<T> extends BaseOptionDialogConfiguration<T> {
        /**
         * Values that start checked; preselectAllItems checks every option instead.
         */
        public java.util.Set<T> preselectedItems = new java.util.HashSet<>();
        public java.util.Set<T> nonSelectableItems = new java.util.HashSet<>();
        /**
         * False means confirming needs at least one checked item.
         */
        public boolean allowEmptySelection = false;
        public boolean preselectAllItems = false;
        public final ConfirmActionWithValue<java.util.List<T>> action;
        /**
         * May be null when built through the four-argument constructor.
         */
        public String negativeButtonTextKey;
        
        public MultiSelectOptionDialogConfiguration(final LinkedHashMap<? extends CharSequence, T> optionAndNames,
                String titleKey, String buttonTextKey, String negativeButtonTextKey,
                final ConfirmActionWithValue<java.util.List<T>> action) {
            super(optionAndNames, titleKey, buttonTextKey);
            this.action = action;
            this.negativeButtonTextKey = negativeButtonTextKey;
        }

        public MultiSelectOptionDialogConfiguration(final LinkedHashMap<? extends CharSequence, T> optionAndNames,
                String titleKey, String buttonTextKey, final ConfirmActionWithValue<java.util.List<T>> action) {
            // Leaves the negative button text null.
            this(optionAndNames, titleKey, buttonTextKey, null, action);
        }
    }

    /**
     * Settings for the combined date and time picker; only the titles, button texts and action are
     * fixed at construction.
     */
    final class DateAndTimePickerDialogConfiguration {
        public Date prefillDate;
        /**
         * Checked against the picked date before the action receives it; callers add to this list
         * after construction.
         */
        public final List<ValueViewModelValidator<Date>> dateValidators = new ArrayList<>();
        /**
         * True shows both date and time; timeOnly shows only the time.
         */
        public boolean dataAndTime = true;
        public boolean timeOnly = false;
        /**
         * Null means the dialog shows no message.
         */
        public String messageKey = null;
        public final String titleKey;
        public final String positiveTextKey;
        public final String negativeTextKey;
        public final ConfirmActionWithValue<Date> action;


        public DateAndTimePickerDialogConfiguration(String titleKey, String positiveTextKey,
                String negativeTextKey, ConfirmActionWithValue<Date> action) {
            super();
            this.titleKey = titleKey;
            this.positiveTextKey = positiveTextKey;
            this.negativeTextKey = negativeTextKey;
            this.action = action;
        }
    }
}
