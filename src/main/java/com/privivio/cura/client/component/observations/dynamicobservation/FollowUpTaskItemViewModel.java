/*
 * Backs the editing of one follow-up task on a dynamic observation: a checkbox turns the task on,
 * and a user role combobox, a practitioner role field with an adjust toggle, a managing
 * organization search and optional deadline, warning offset and description fields follow it. The
 * constructor builds every widget model and derives edit mode from the dialog mode. It then fills
 * those models from the task and the observation container. Listeners on the checkbox, role,
 * organization and deadline recompute visibility, enablement and validation, and the role listener
 * and the practitioner role dialog also write the choice into the task. Choosing an organization
 * loads its follow-up roles configuration in a background task; the organization-based validators
 * read that shared field and pass while it is null.
 */
package com.privivio.cura.client.component.observations.dynamicobservation;

import com.privivio.cura.client.component.organizations.AllOrganizationSearchViewModel;
import com.privivio.cura.client.component.task.ShieldingWarningHelper;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.organization.FollowUpRolesConfigurationDTO;
import com.privivio.cura.client.core.domain.organization.FollowUpRolesValidationUtil;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationContainer;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationWithDefinition;
import com.privivio.cura.client.core.service.fhir.observation.model.FollowUpTask;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.ConfirmActionWithValue;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.client.core.util.SimpleAction;
import com.privivio.cura.client.core.util.UserRoleUtil;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.ComboboxViewModel;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelChangeListener;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.NotInThePastValueViewModelDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryNotNull;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.EditTextValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IntegerValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.services.api.realvaluesets.PractitionerRole;
import com.privivio.cura.services.api.resources.fhir.CuraOrganizationFHIR;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.util.CollectionUtils;
import com.privivio.cura.services.api.util.FHIRParserHelper;
import com.privivio.cura.services.api.valuesets.InformationTypeValueSet;
import com.privivio.cura.services.api.valuesets.UserRole;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

/**
 * Holds no widgets itself: a view binds to the models returned by the getters, and the inner
 * listeners and validators reach back into this instance's fields.
 */
public class FollowUpTaskItemViewModel {

    /**
     * Follow-up roles configuration of the chosen organization, or null when no organization is
     * chosen or none has been loaded. It is reset to null when the organization is cleared and
     * written from the background task when one is chosen.
     */
    private FollowUpRolesConfigurationDTO followUpRolesConfiguration;
    /**
     * Organization that followUpRolesConfiguration was loaded for. It is set together with the
     * configuration when an organization lookup succeeds.
     */
    private CuraOrganization followUpRolesOrganization;
    /**
     * Supplies the warning text model returned by getWarningTextViewModel and makes the shielding
     * decision that the organization listener applies to that model.
     */
    private final ShieldingWarningHelper shieldingWarningHelper = new ShieldingWarningHelper();
    /**
     * Action button of the surrounding dialog; follow-up models are added to and removed from its
     * validation sets as the task is checked or a deadline is set, so they take part in its
     * validation only while they apply.
     */
    private final ButtonViewModel actionButtonModel;
    private final DynamicObservationContainer observationContainer;
    private final FollowUpTask followUpTask;
    private final UserContext userContext;
    private final OrganizationService organizationService;
    private final ResourceManager resourceManager;
    private final AsyncExecutor asyncExecutor;
    private final DialogService dialogService;
    private final VisibilityAndEnablementViewModel disabledWhenReadOnlyViewModel;
    private final FollowUpTaskViewModel.RemoveFollowUpTaskButtonCallback removeFollowUpTaskButtonCallback;
    /**
     * Fixed at construction: false for READONLY, NEVER_EDITABLE and SPECIALIZED, true for any
     * other mode. Many enablement rules below combine it with the task state.
     */
    private final boolean inEditMode;
    private final CheckBoxValueWidgetViewModel followupCheckViewModel;
    private final StringViewModel followupCheckLabelModel;
    private final ComboboxViewModel<UserRole> followupTaskForUserRoleViewModel;
    private final EditTextValueWidgetViewModel followupTaskPractitionerRolesViewModel;
    private final VisibilityAndEnablementViewModel practitionerRolesVisibility;
    private final ButtonViewModel adjustPractitionerRolesToggleButtonViewModel;
    private final TextValueWidgetViewModel adjustPractitionerRolesToggleTextViewModel;
    private final AllOrganizationSearchViewModel followupOrganizationViewModel;
    /**
     * Feature flag read once at construction; when it is off the deadline, warning offset and
     * description fields start gone and the deadline listener ignores changes.
     */
    private final boolean deadlineValuesOnFollowupTasksEnabled;
    private final VisibilityAndEnablementViewModel deadlineVisibilityAndEnablementViewModel;
    private final VisibilityAndEnablementViewModel warningOffsetVisibilityAndEnablementViewModel;
    private final VisibilityAndEnablementViewModel descriptionVisibilityAndEnablementViewModel;
    private final DatePickerWidgetViewModel deadlineViewModel;
    private final IntegerValueWidgetViewModel warningOffsetViewModel;
    private final EditTextValueWidgetViewModel descriptionViewModel;
    private final ButtonViewModel removeFollowUpTaskButtonViewModel;
    /**
     * Last shielding decision delivered by the organization background task; it starts false and
     * is otherwise written only in onSuccess.
     */
    private boolean shouldDisplayShieldingWarning;

    /**
     * Read by isReadOnlyOrNeverEditable, including from the background task's form validity check.
     */
    private final DialogViewModel2.DialogMode mode;

    public FollowUpTaskItemViewModel(final VisibilityAndEnablementViewModel disabledWhenReadOnlyViewModel, final DialogViewModel2.DialogMode mode, final ButtonViewModel actionButtonModel,
            final DynamicObservationContainer observationContainer, final FollowUpTask followUpTask, final FollowUpTaskViewModel.RemoveFollowUpTaskButtonCallback removeFollowUpTaskButtonCallback,
            final UserContext userContext, final OrganizationService organizationService, final CitizenService citizenService, final CitizenContext citizenContext,
            final ResourceManager resourceManager, final AsyncExecutor asyncExecutor, final DialogService dialogService) {
        this.mode = mode;
        this.actionButtonModel = actionButtonModel;
        this.observationContainer = observationContainer;
        this.followUpTask = followUpTask;
        this.userContext = userContext;
        this.organizationService = organizationService;
        this.resourceManager = resourceManager;
        this.asyncExecutor = asyncExecutor;
        this.dialogService = dialogService;
        this.disabledWhenReadOnlyViewModel = disabledWhenReadOnlyViewModel;
        this.removeFollowUpTaskButtonCallback = removeFollowUpTaskButtonCallback;
        // Computed right after mode is assigned because isReadOnlyOrNeverEditable reads that
        // field; the enablement setup below depends on inEditMode.
        this.inEditMode = !isReadOnlyOrNeverEditable();

        // The checkbox starts unchecked and gone, with the read-only model as its base;
        // isSaveTaskChecked reports false while it is gone, whatever its value.
        this.followupCheckViewModel = new CheckBoxValueWidgetViewModel(false,
                new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE, disabledWhenReadOnlyViewModel));
        this.followupCheckViewModel.setViewModelCallback(new FollowupCheckChangedCallback());

        this.followupCheckLabelModel = new StringViewModel();
        // The combobox starts gone; its two validators cover an organization whose configuration
        // has no follow-up roles at all and a chosen role the configuration does not allow.
        this.followupTaskForUserRoleViewModel = new UserRoleComboboxViewModel(resourceManager, disabledWhenReadOnlyViewModel);
        this.followupTaskForUserRoleViewModel.setGone();
        this.followupTaskForUserRoleViewModel.setViewModelCallback(new FollowupTaskUserRoleChangedCallback());
        this.followupTaskForUserRoleViewModel.setViewModelValidators(new NotAssignableOrganizationValidator(resourceManager),
                new UserRoleNotAssignableForOrganizationValidator(resourceManager));

        this.followupTaskPractitionerRolesViewModel = new EditTextValueWidgetViewModel();
        // This validator checks the practitioner roles stored on the task against the
        // organization, not the displayed text.
        this.followupTaskPractitionerRolesViewModel.setViewModelValidators(new PractitionerRolesNotAssignableForOrganizationValidator(resourceManager));

        this.practitionerRolesVisibility = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE, disabledWhenReadOnlyViewModel);
        this.adjustPractitionerRolesToggleButtonViewModel = new ButtonViewModel(new AdjustPractitionerRolesToggleCallback(),
                new VisibilityAndEnablementViewModel(disabledWhenReadOnlyViewModel));
        this.adjustPractitionerRolesToggleTextViewModel = new TextValueWidgetViewModel();

        // The organization search starts gone, may not be left empty, and is given the current
        // citizen's reference.
        this.followupOrganizationViewModel = AllOrganizationSearchViewModel.createWithSuggestionsAndVisibility(
                new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE, disabledWhenReadOnlyViewModel), organizationService, citizenService, false,
                citizenContext.getCurrentCitizenReference());
        this.followupOrganizationViewModel.setViewModelCallback(new FollowupOrganizationChangedCallback());
        this.followupOrganizationViewModel.setViewModelValidators(new ValueViewModelMandatoryNotNull(resourceManager));

        deadlineValuesOnFollowupTasksEnabled = userContext.getFeatureConfiguration().getObservationFollowupTasksConfiguration().isDeadlineValuesOnFollowupTasksEnabled();
        // With the flag on, the three deadline fields start visible but disabled; with it off they
        // start gone. setupDeadlineRelatedFields and the listeners adjust this later.
        final VisibilityAndEnablement visibilityAndEnablementDeadlineFieldWhenFlagIsSet = deadlineValuesOnFollowupTasksEnabled ? VisibilityAndEnablement.VISIBLE_AND_DISABLED :
                VisibilityAndEnablement.GONE;
        this.deadlineVisibilityAndEnablementViewModel = new VisibilityAndEnablementViewModel(visibilityAndEnablementDeadlineFieldWhenFlagIsSet);
        this.warningOffsetVisibilityAndEnablementViewModel = new VisibilityAndEnablementViewModel(visibilityAndEnablementDeadlineFieldWhenFlagIsSet);
        this.descriptionVisibilityAndEnablementViewModel = new VisibilityAndEnablementViewModel(visibilityAndEnablementDeadlineFieldWhenFlagIsSet);

        deadlineViewModel = new DatePickerWidgetViewModel(DateUtil.DATE_ONLY, deadlineVisibilityAndEnablementViewModel);
        deadlineViewModel.setViewModelCallback(new DeadlineDateChangedCallback());
        // The not-in-the-past rule is added only in edit mode, so a stored deadline that has since
        // passed does not fail validation in a read-only dialog.
        if (!isReadOnlyOrNeverEditable()) {
            deadlineViewModel.setViewModelValidators(new NotInThePastValueViewModelDateValidation(resourceManager));
        }

        warningOffsetViewModel = new IntegerValueWidgetViewModel(warningOffsetVisibilityAndEnablementViewModel);
        descriptionViewModel = new EditTextValueWidgetViewModel(descriptionVisibilityAndEnablementViewModel);
        // The description is required only while a deadline is set; the deadline listener also
        // adds it to the button's validation at that point.
        descriptionViewModel.setViewModelValidators(new IsDescriptionNotEmptyWhenDeadlineDateIsSet());

        // The callback receives this item before its button is built, so it already holds the item
        // when any click reaches it.
        removeFollowUpTaskButtonCallback.setFollowUpTaskItemViewModel(this);
        this.removeFollowUpTaskButtonViewModel = new ButtonViewModel(removeFollowUpTaskButtonCallback, new VisibilityAndEnablementViewModel(disabledWhenReadOnlyViewModel));
        // The remove button is hidden when the observation allows only one follow-up task or the
        // read-only model is already disabled at construction.
        this.removeFollowUpTaskButtonViewModel.setGone(!observationContainer.getObservation().isMultipleFollowUpTasksAllowed() || disabledWhenReadOnlyViewModel.isDisabled());

        // Order matters: configureFollowupModels sets the combobox values and selects the task's
        // role before configurePractitionerRoles builds the text and hint, which read that
        // selection; the organization step then uses the checkbox state already set.
        configureFollowupModels(observationContainer);
        configurePractitionerRoles(observationContainer);
        configureFollowUpOrganization();
        this.shouldDisplayShieldingWarning = false;
    }

    public DynamicObservationContainer getObservationContainer() {
        return observationContainer;
    }

    public FollowUpTask getFollowUpTask() {
        return followUpTask;
    }

    public CheckBoxValueWidgetViewModel getFollowupCheckViewModel() {
        return followupCheckViewModel;
    }

    public StringViewModel getFollowupCheckLabelModel() {
        return followupCheckLabelModel;
    }

    public ComboboxViewModel<UserRole> getFollowupTaskForUserRoleViewModel() {
        return followupTaskForUserRoleViewModel;
    }

    public EditTextValueWidgetViewModel getFollowupTaskPractitionerRolesEditTextViewModel() {
        return followupTaskPractitionerRolesViewModel;
    }

    /**
     * Wraps onFollowupTaskPractitionerRolesViewModelClicked as an action; each call returns a new
     * reference.
     */
    public SimpleAction getFollowupTaskPractitionerRolesViewModelClickAction() {
        return this::onFollowupTaskPractitionerRolesViewModelClicked;
    }

    public VisibilityAndEnablementViewModel getPractitionerRolesVisibilityAndEnablementViewModel() {
        return practitionerRolesVisibility;
    }

    public ButtonViewModel getAdjustPractitionerRolesToggleButtonViewModel() {
        return adjustPractitionerRolesToggleButtonViewModel;
    }

    public TextValueWidgetViewModel getAdjustPractitionerRolesToggleTextViewModel() {
        return adjustPractitionerRolesToggleTextViewModel;
    }

    public AllOrganizationSearchViewModel getFollowupOrganizationViewModel() {
        return followupOrganizationViewModel;
    }

    public VisibilityAndEnablementViewModel getDeadlineVisibilityAndEnablementViewModel() {
        return deadlineVisibilityAndEnablementViewModel;
    }

    public VisibilityAndEnablementViewModel getWarningOffsetVisibilityAndEnablementViewModel() {
        return warningOffsetVisibilityAndEnablementViewModel;
    }

    public VisibilityAndEnablementViewModel getDescriptionVisibilityAndEnablementViewModel() {
        return descriptionVisibilityAndEnablementViewModel;
    }

    public DatePickerWidgetViewModel getDeadlineViewModel() {
        return deadlineViewModel;
    }

    public IntegerValueWidgetViewModel getWarningOffsetViewModel() {
        return warningOffsetViewModel;
    }

    public EditTextValueWidgetViewModel getDescriptionViewModel() {
        return descriptionViewModel;
    }

    public ButtonViewModel getRemoveFollowUpTaskButtonViewModel() {
        return removeFollowUpTaskButtonViewModel;
    }

    public TextValueWidgetViewModel getWarningTextViewModel() {
        return shieldingWarningHelper.getWarningTextViewModel();
    }

    /**
     * Offers the practitioner roles available for the selected user role in a multi-select dialog,
     * preselecting those already on the task. The map is keyed by display text and keeps insertion
     * order, so two roles with the same display text collapse into one entry holding the later
     * role.
     */
    private void onFollowupTaskPractitionerRolesViewModelClicked() {
        final LinkedHashMap<String, Coding<PractitionerRole>> possiblePractitionerRoles = new LinkedHashMap<>();
        final UserRole selectedUserRole = getFollowupTaskForUserRoleViewModel().getSelectedValue();
        for (final Coding<PractitionerRole> practitionerRole : observationContainer.getAllPractitionerRoles().get(selectedUserRole)) {
            possiblePractitionerRoles.put(practitionerRole.getDisplay(), practitionerRole);
        }

        // With no roles available for the selected user role, an information dialog is shown
        // instead of an empty picker.
        if (possiblePractitionerRoles.isEmpty()) {
            dialogService.showInformationWithResources("observation_editor_none_available", "observation_editor_adjust_practitioner_roles", "back_from_imperative");
        } else {
            final ConfirmActionWithValue<List<Coding<PractitionerRole>>> actionWhenUserHasClickedOK = selectedPractitionerRoles -> {
                final CuraSimpleTask task = getFollowUpTask().getTask();
                // Either branch stores a new list, so the task never holds the dialog's own list
                // object; an empty selection is allowed and leaves the task with no practitioner
                // roles.
                if (selectedPractitionerRoles.isEmpty()) {
                    task.setPractitionerRoles(new ArrayList<>());
                } else {
                    task.setPractitionerRoles(new ArrayList<>(selectedPractitionerRoles));
                }
                // Refreshes the field text and hint from the roles just stored.
                configurePractitionerRoles(observationContainer);
            };
            final DialogService.MultiSelectOptionDialogConfiguration<Coding<PractitionerRole>> multiSelectOptionDialogConfiguration = new DialogService.MultiSelectOptionDialogConfiguration<>(
                    possiblePractitionerRoles, "observation_editor_adjust_practitioner_roles", "ok_button", actionWhenUserHasClickedOK);
            multiSelectOptionDialogConfiguration.allowEmptySelection = true;
            multiSelectOptionDialogConfiguration.preselectedItems = new HashSet<>(getFollowUpTask().getPractitionerRolesForTask());
            dialogService.showMultiSelectOptionsList(multiSelectOptionDialogConfiguration);
        }
    }

    /**
     * SPECIALIZED counts as not editable, just like the two read-only modes.
     */
    private boolean isReadOnlyOrNeverEditable() {
        return mode == DialogViewModel2.DialogMode.READONLY || mode == DialogViewModel2.DialogMode.NEVER_EDITABLE || mode == DialogViewModel2.DialogMode.SPECIALIZED;
    }

    /**
     * Fills the checkbox label, role options and selection, enablement and deadline fields from
     * the task, but only for the three follow-up information types and only when a task is
     * present; practitioner role visibility and button text are refreshed for every type.
     */
    private void configureFollowupModels(final DynamicObservationContainer observationContainer) {
        final DynamicObservationWithDefinition observation = observationContainer.getObservation();
        if (isInformationTypeWithFollowUp(observation.getInformationType())) {
            followupCheckLabelModel.setValue(getFollowupCheckLabel(observation));
            final FollowUpTask followUpTask = getFollowUpTask();
            if (followUpTask != null) {
                final boolean taskActive = followUpTask.isTaskActive();
                final UserRole userRoleForTask = followUpTask.getUserRoleForTask();

                followupCheckViewModel.setInitialValue(taskActive);
                setUserRoles(observationContainer, userRoleForTask);

                if (userRoleForTask != null) {
                    followupTaskForUserRoleViewModel.setSelectedValue(userRoleForTask);
                }

                // When the observation allows multiple follow-up tasks the checkbox is disabled;
                // in that case the remove button, hidden otherwise, is how an item goes away.
                followupCheckViewModel.setEnablement(!observation.isMultipleFollowUpTasksAllowed() && inEditMode);

                // The organization and role fields are editable only for an active task in edit
                // mode; the role field also needs user roles enabled on the container.
                followupOrganizationViewModel.setEnablement(taskActive && inEditMode);
                setupDeadlineRelatedFields();
                followupTaskForUserRoleViewModel.setEnablement(observationContainer.isUserRolesEnabled() && inEditMode && taskActive);

                // An inactive task's models stay out of the always-validate set until the checkbox
                // listener adds them.
                if (taskActive) {
                    addFollowupModelsToAlwaysValidate();
                }
            }
        }
        updateFollowupPractitionerRoleVisibilityAndButtonText();
    }

    /**
     * Outside edit mode, each of the deadline, warning offset and description fields is hidden when the task has no value for it.
     */
    private void setupDeadlineRelatedFields() {
        // In edit mode the task's values are copied in even when null, so the fields stay
        // available for entry. The description test uses emptiness, so an empty string hides it
        // just like null.
        if (inEditMode || followUpTask.getTask().getDeadline() != null) {
            deadlineViewModel.setValue(followUpTask.getTask().getDeadline());
        } else {
            deadlineVisibilityAndEnablementViewModel.setGone();
        }
        if (inEditMode || followUpTask.getTask().getWarningOffset() != null) {
            warningOffsetViewModel.setValue(followUpTask.getTask().getWarningOffset());
        } else {
            warningOffsetVisibilityAndEnablementViewModel.setGone();
        }
        if (!inEditMode && StringUtils.isEmpty(followUpTask.getTask().getDescription())) {
            descriptionVisibilityAndEnablementViewModel.setGone();
        } else {
            descriptionViewModel.setValue(followUpTask.getTask().getDescription());
        }
    }

    private boolean isInformationTypeWithFollowUp(final InformationTypeValueSet informationType) {
        return informationType == InformationTypeValueSet.FOLLOW_UP || informationType == InformationTypeValueSet.ADMINISTRATION_NOTE_FOLLOW_UP
                || informationType == InformationTypeValueSet.CASE_WORK_FOLLOW_UP;
    }

    private String getFollowupCheckLabel(final DynamicObservationWithDefinition observation) {
        final InformationTypeValueSet informationType = observation.getResource().getInformationType();

        if (isInformationTypeWithFollowUp(informationType)) {
            return resourceManager.getResource("dynamic_observation_followup");
        }
        throw new IllegalArgumentException("No Label for type: " + informationType);
    }

    /**
     * Builds the role options: the container's follow-up roles plus the task's current role if it
     * is missing, so an existing assignment stays selectable. Sorting happens before null is
     * inserted at index 0, so the comparator never sees null; e.g. roles B and A with task role C
     * become null followed by A, B and C in comparator order.
     */
    private void setUserRoles(final DynamicObservationContainer observationContainer, final UserRole newUserRole) {
        final List<UserRole> potentialUserRoles = new ArrayList<>(observationContainer.getFollowupRoles());
        if (newUserRole != null && !potentialUserRoles.contains(newUserRole)) {
            potentialUserRoles.add(newUserRole);
        }
        Collections.sort(potentialUserRoles, new UserRoleUtil.UserRoleComparator(resourceManager));
        potentialUserRoles.add(0, null);
        followupTaskForUserRoleViewModel.setComboboxValues(potentialUserRoles);
    }

    /**
     * Shows the task's stored managing organization, if any, before visibility is computed, since
     * that computation keeps a filled-in organization visible even when the task is unchecked.
     */
    private void configureFollowUpOrganization() {
        if (getFollowUpTask().getTask().getManagingOrganization() != null) {
            followupOrganizationViewModel.setInfixResult(getFollowUpTask().getTask().getManagingOrganization());
        }
        updateFollowUpOrganizationVisibilityAndEnablement();
    }

    /**
     * Runs on checkbox changes: the role combobox is enabled only when user roles are enabled and
     * the task is checked, and the organization, role and practitioner role models join or leave
     * the always-validate set with the checkbox.
     */
    private void updateFollowupUserRoleTextAndVisibility(final DynamicObservationContainer observationContainer) {
        followupTaskForUserRoleViewModel.setEnablement(observationContainer.isUserRolesEnabled() && isSaveTaskChecked());
        if (isSaveTaskChecked()) {
            addFollowupModelsToAlwaysValidate();
        } else {
            removeFollowupModelsFromAlwaysValidate();
        }
    }

    /**
     * Touches the deadline only when it is shown and editable; unchecking the task disables the
     * date and clears it, so the date field holds no value while the task is unchecked.
     */
    private void updateDeadlineDateValueAndEnablement(final boolean followUpCheckboxValue) {
        if (!deadlineViewModel.isGone() && inEditMode) {
            deadlineViewModel.setEnablement(followUpCheckboxValue);
            if (!followUpCheckboxValue) {
                deadlineViewModel.setValue(null);
            }
        }
    }

    private void addFollowupModelsToAlwaysValidate() {
        actionButtonModel.addModelToAlwaysValidate(followupOrganizationViewModel);
        actionButtonModel.addModelToAlwaysValidate(followupTaskForUserRoleViewModel);
        actionButtonModel.addModelToAlwaysValidate(followupTaskPractitionerRolesViewModel);
    }

    public void removeFollowupModelsFromAlwaysValidate() {
        actionButtonModel.removeModelFromAlwaysValidation(followupOrganizationViewModel);
        actionButtonModel.removeModelFromAlwaysValidation(followupTaskForUserRoleViewModel);
        actionButtonModel.removeModelFromAlwaysValidation(followupTaskPractitionerRolesViewModel);
    }

    /**
     * A gone checkbox always reads as unchecked, regardless of its stored value.
     */
    public boolean isSaveTaskChecked() {
        return !followupCheckViewModel.getVisibilityAndEnablementViewModel().isGone() && followupCheckViewModel.getValue();
    }

    private void updateFollowupPractitionerRoleVisibilityAndButtonText() {
        updatePractitionerRoleButtonText();
        updatePractitionerRoleOnTasksVisibilityAndEnablement();
    }

    private void updatePractitionerRoleButtonText() {
        final String newButtonText;
        // The toggle text is the observation_revert_changes resource while adjusting and
        // observation_adjust otherwise; the flag is read from the observation container, not from
        // this item.
        if (isPractitionerRolesAdjustmentToggledOnForThisTask()) {
            newButtonText = resourceManager.getResource("observation_revert_changes");
        } else {
            newButtonText = resourceManager.getResource("observation_adjust");
        }
        adjustPractitionerRolesToggleTextViewModel.setValue(newButtonText);
    }

    private boolean isPractitionerRolesAdjustmentToggledOnForThisTask() {
        return observationContainer.isPractitionerRolesAdjustmentToggledOn();
    }

    /**
     * Hidden means both the field and the toggle button are gone. Shown means the button is
     * usable, and the field is editable only while adjusting; otherwise it is visible but
     * disabled, showing the current roles.
     */
    private void updatePractitionerRoleOnTasksVisibilityAndEnablement() {
        if (shouldHidePractitionerRolesViewModel()) {
            practitionerRolesVisibility.setGone();
            adjustPractitionerRolesToggleButtonViewModel.getVisibilityAndEnablementViewModel().setGone();
        } else {
            adjustPractitionerRolesToggleButtonViewModel.getVisibilityAndEnablementViewModel().setVisibleAndEnabled();
            if (isPractitionerRolesAdjustmentToggledOnForThisTask()) {
                practitionerRolesVisibility.setVisibleAndEnabled();
            } else {
                practitionerRolesVisibility.setVisibleAndDisabled();
            }
        }
    }

    /**
     * The practitioner role controls are hidden when the feature is off, the task is unchecked,
     * the task has no user role, or the role combobox currently fails validation.
     */
    private boolean shouldHidePractitionerRolesViewModel() {
        return !isPractitionerRolesOnTasksFeatureEnabled() || !isSaveTaskChecked() || getFollowUpTask().getUserRoleForTask() == null
                || !getFollowupTaskForUserRoleViewModel().isValid();
    }

    private boolean isPractitionerRolesOnTasksFeatureEnabled() {
        return userContext.getFeatureConfiguration().getObservationFollowupTasksConfiguration().isPractitionerRolesOnTasksEnabled();
    }

    private void updateFollowUpOrganizationVisibilityAndEnablement() {
        // A filled-in organization stays present after the task is unchecked, with enablement
        // false; an empty one is hidden. E.g. unchecked with no organization gives gone, unchecked
        // with one gives disabled, checked gives enabled.
        if (isSaveTaskChecked() || followupOrganizationViewModel.getInfixResult() != null) {
            followupOrganizationViewModel.getVisibilityAndEnablementViewModel().setEnablement(isSaveTaskChecked());
        } else {
            followupOrganizationViewModel.getVisibilityAndEnablementViewModel().setGone();
        }
    }

    /**
     * Validity is refreshed before visibility because shouldHidePractitionerRolesViewModel reads
     * the combobox's isValid.
     */
    private void validateAndUpdateVisibilityOfFollowUpFields() {
        getFollowupTaskForUserRoleViewModel().ensureValid();
        getFollowupTaskPractitionerRolesEditTextViewModel().ensureValid();
        updatePractitionerRoleOnTasksVisibilityAndEnablement();
    }

    /**
     * Turning the adjustment off discards manual choices and restores the default roles for the
     * task's user role before the text and visibility are redrawn.
     */
    private void setPractitionerRolesAdjustmentToggledOn(final boolean isAdjustmentOn) {
        observationContainer.setPractitionerRolesAdjustmentToggledOn(isAdjustmentOn);
        if (!isAdjustmentOn) {
            applyDefaultPractitionerRoles(getFollowUpTask().getUserRoleForTask());
        }
        updateFollowupPractitionerRoleVisibilityAndButtonText();
    }

    /**
     * Replaces the task's roles with a list copied from the container's defaults for the given
     * role, then refreshes the field text and visibility.
     */
    private void applyDefaultPractitionerRoles(final UserRole userRole) {
        final Set<Coding<PractitionerRole>> defaultPractitionerRoles = observationContainer.getDefaultPractitionerRoles().get(userRole);
        getFollowUpTask().getTask().setPractitionerRoles(new ArrayList<>(defaultPractitionerRoles));
        configurePractitionerRoles(observationContainer);
        updatePractitionerRoleOnTasksVisibilityAndEnablement();
    }

    /**
     * Does nothing without a task or without a user role on the task, so in that case the field
     * keeps whatever text it had.
     */
    private void configurePractitionerRoles(final DynamicObservationContainer observationContainer) {
        final CuraSimpleTask task = getFollowUpTask().getTask();
        if (task != null && getFollowUpTask().getUserRoleForTask() != null) {
            followupTaskPractitionerRolesViewModel.setValue(getDisplayTexts(task.getPractitionerRoles()));
            followupTaskPractitionerRolesViewModel.setHint(getPractitionerRoleHintText());
        }
    }

    /**
     * Builds the header from the translated role name and, when the task has no practitioner
     * roles, wraps it in the none-selected resource.
     */
    private String getPractitionerRoleHintText() {
        final String roleName = UserRoleUtil.getTranslatedString(resourceManager, getFollowUpTask().getUserRoleForTask());
        final Object[] arguments = { roleName };
        final String resourceForUserRole = resourceManager.getResource("observation_editor_practitioners_header_title", arguments);
        if (areAllPractitionerRolesDeselected()) {
            return resourceManager.getResource("observation_editor_practitioners_none_selected_addon", resourceForUserRole);
        }
        return resourceForUserRole;
    }

    /**
     * Uses the all-selected resource, wrapping the hint text, when the list has as many entries as
     * the selected user role has available roles; the test compares counts only. Otherwise the
     * display names are joined, e.g. two of three roles give X, Y.
     */
    private String getDisplayTexts(final List<Coding> displayRoles) {
        if (areAllPractitionerRoleSelected(displayRoles)) {
            return resourceManager.getResource("observation_editor_practitioners_all_selected_addon", getPractitionerRoleHintText());
        }
        return Iterables.join(displayRoles, ", ", p -> p.getDisplay());
    }

    private boolean areAllPractitionerRoleSelected(final List<Coding> displayRoles) {
        final UserRole selectedUserRole = getFollowupTaskForUserRoleViewModel().getSelectedValue();
        final Set<Coding<PractitionerRole>> roles = observationContainer.getAllPractitionerRoles().get(selectedUserRole);
        // No available roles for the selected user role counts as not all selected, and avoids
        // comparing against a missing set.
        if (CollectionUtils.isEmpty(roles)) {
            return false;
        }
        return displayRoles.size() == roles.size();
    }

    private boolean areAllPractitionerRoleSelected() {
        final UserRole selectedUserRole = getFollowupTaskForUserRoleViewModel().getSelectedValue();
        final Set<Coding<PractitionerRole>> roles = observationContainer.getAllPractitionerRoles().get(selectedUserRole);
        if (CollectionUtils.isEmpty(roles)) {
            return false;
        }
        return getFollowUpTask().getPractitionerRolesForTask().size() == observationContainer.getAllPractitionerRoles().get(selectedUserRole).size();
    }

    /**
     * True when the task holds no practitioner roles, including after an empty dialog selection.
     */
    private boolean areAllPractitionerRolesDeselected() {
        return getFollowUpTask().getPractitionerRolesForTask().isEmpty();
    }

    private boolean isRestrictRolesOnOrganizationsEnabled() {
        return userContext.getFeatureConfiguration().getObservationFollowupTasksConfiguration().isRestrictRolesOnOrganizationsEnabled();
    }

    /**
     * True when there is no organization reference, its resource is not resolved, or no
     * configuration is loaded; the validators then pass rather than fail on missing data.
     */
    private boolean isFollowUpOrganizationValidationParamsEmpty(final Reference<CuraOrganization> followUpOrganization,
            final FollowUpRolesConfigurationDTO followUpRolesConfiguration) {
        return FHIRResourceHelper.isEmptyReference(followUpOrganization) || followUpOrganization.getResource() == null || followUpRolesConfiguration == null;
    }

    /**
     * Reacts to the task being checked or unchecked. validateAndUpdateVisibilityOfFollowUpFields
     * runs last so practitioner role visibility is recomputed with the combobox's fresh validity
     * after the earlier steps changed enablement and validation registration.
     */
    private class FollowupCheckChangedCallback implements ValueViewModelChangeListener<Boolean> {
        @Override
        public void valueChanged(final Boolean oldValue, final Boolean newValue) {
            updateFollowupUserRoleTextAndVisibility(observationContainer);
            updateFollowupPractitionerRoleVisibilityAndButtonText();
            updateFollowUpOrganizationVisibilityAndEnablement();
            updateDeadlineDateValueAndEnablement(newValue);
            validateAndUpdateVisibilityOfFollowUpFields();
        }
    }

    private class FollowupTaskUserRoleChangedCallback implements ValueViewModelChangeListener<UserRole> {

        @Override
        public void valueChanged(final UserRole oldValue, final UserRole newValue) {

            // The task is updated only when the role actually changes, compared by identity;
            // resetting the adjustment then reapplies the new role's default practitioner roles
            // and redraws the field.
            if (getFollowUpTask() != null && newValue != getFollowUpTask().getTask().getUserRole()) {
                getFollowUpTask().getTask().setUserRole(newValue);
                setPractitionerRolesAdjustmentToggledOn(false);
                // Revalidate the practitioner roles against the new user role
                getFollowupTaskPractitionerRolesEditTextViewModel().ensureValid();
            }
        }
    }

    private class FollowupOrganizationChangedCallback implements ValueViewModelChangeListener<Reference<CuraOrganization>> {

        @Override
        public void valueChanged(final Reference<CuraOrganization> oldValue, final Reference<CuraOrganization> newValue) {

            // Clearing the organization drops the configuration, so the organization-based
            // validators pass again, and hides the shielding warning; followUpRolesOrganization is
            // left as it was.
            if (FHIRResourceHelper.isEmptyReference(newValue)) {
                followUpRolesConfiguration = null;
                validateAndUpdateVisibilityOfFollowUpFields();
                getWarningTextViewModel().setGone();
            } else {
                // A non-empty organization is resolved and its configuration loaded in a
                // background task given the dialog's busy lock.
                asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<FollowUpOrganizationChangedResult>(dialogService.busyLock()) {

                    // Carries the resolved organization from runBackground to onSuccess.
                    private CuraOrganization fetchedOrganization;

                    @Override
                    public FollowUpOrganizationChangedResult runBackground() throws ServiceException {
                        // A reference that already carries its resource is used directly;
                        // otherwise the organization is fetched by id, including its parent.
                        final CuraOrganization organization =
                                newValue.getResource() != null ? newValue.getResource(CuraOrganization.class) : organizationService.findOrganizationByIdIncludeParent(newValue.getId());
                        fetchedOrganization = organization;
                        // The validity below reads the configuration, so the new organization's
                        // configuration is assigned first.
                        final FollowUpRolesConfigurationDTO configuration = organizationService.getFollowUpRolesConfigurationFor(organization);
                        followUpRolesConfiguration = configuration;
                        // The form counts as valid only outside the non-editable modes and when
                        // the role, practitioner role and organization models all pass; this feeds
                        // the shielding decision.
                        final boolean isFormValid = !isReadOnlyOrNeverEditable() && followupTaskForUserRoleViewModel.isValid() && followupTaskPractitionerRolesViewModel.isValid()
                                && followupOrganizationViewModel.isValid();
                        // Shielding decision for the chosen organization id, made relative to the
                        // login organization.
                        final boolean shouldDisplayShieldingWarning = shieldingWarningHelper.getShieldingConfiguration(organizationService, isFormValid, newValue.getId(),
                                userContext.getLoginOrganization().getId());
                        return new FollowUpOrganizationChangedResult(shouldDisplayShieldingWarning, configuration);
                    }

                    @Override
                    public void onSuccess(final FollowUpOrganizationChangedResult result) {
                        // followUpRolesOrganization is only set here, on success; the
                        // configuration from the result is assigned again, fields are revalidated
                        // with it, and the warning is shown or hidden from the decision.
                        followUpRolesOrganization = fetchedOrganization;
                        followUpRolesConfiguration = result.getConfiguration();
                        shouldDisplayShieldingWarning = result.getShouldDisplayShieldingWarning();

                        validateAndUpdateVisibilityOfFollowUpFields();

                        shieldingWarningHelper.adjustWarningMessageVisibility(newValue, resourceManager, shouldDisplayShieldingWarning);
                    }
                });
            }
        }
    }

    private class DeadlineDateChangedCallback implements ValueViewModelChangeListener<Date> {

        @Override
        public void valueChanged(final Date oldValue, final Date newValue) {
            // Acts only in edit mode with the deadline feature on, and only on transitions between
            // empty and set; changing one date to another does nothing.
            if (inEditMode && deadlineValuesOnFollowupTasksEnabled) {
                if (oldValue == null && newValue != null) {
                    // Setting a deadline opens the offset and description and adds the description
                    // to validation, which together with its validator makes it required.
                    warningOffsetVisibilityAndEnablementViewModel.setVisibleAndEnabled();
                    descriptionVisibilityAndEnablementViewModel.setVisibleAndEnabled();
                    actionButtonModel.addModelToValidate(descriptionViewModel);
                }
                if (oldValue != null && newValue == null) {
                    // Clearing the deadline clears and disables the offset and description; the
                    // description is revalidated while still registered and only then removed from
                    // validation.
                    warningOffsetViewModel.setValue(null);
                    warningOffsetVisibilityAndEnablementViewModel.setVisibleAndDisabled();
                    descriptionViewModel.setValue(null);
                    descriptionVisibilityAndEnablementViewModel.setVisibleAndDisabled();
                    descriptionViewModel.ensureValid();
                    actionButtonModel.removeModelFromValidation(descriptionViewModel);
                }
            }
        }
    }

    /**
     * Combobox for user roles whose null entry is a real option, shown with the
     * dynamic_observation_followup_relevant_for_all resource.
     */
    private static class UserRoleComboboxViewModel extends ComboboxViewModel<UserRole> {

        private final ResourceManager resourceManager;

        UserRoleComboboxViewModel(final ResourceManager resourceManager, final VisibilityAndEnablementViewModel baseChangeListener) {
            // Starts visible and enabled with the read-only model as its base; the item's
            // constructor sets it gone right after.
            super(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED, baseChangeListener));
            this.resourceManager = resourceManager;
        }

        @Override
        public String translateComboboxValueToDisplayText(final UserRole role) {
            return translateUserRole(role, resourceManager);
        }

        /**
         * Static so the role validator can produce the same display text for its error message.
         */
        private static String translateUserRole(final UserRole role, final ResourceManager resourceManager) {
            if (role == null) {
                return resourceManager.getResource("dynamic_observation_followup_relevant_for_all");
            }
            return UserRoleUtil.getTranslatedString(resourceManager, role);
        }

        @Override
        public boolean translateNullAsValue() {
            return true;
        }
    }

    /**
     * Fails only when restricting roles on organizations is on, the task is checked, a
     * configuration is loaded, and it has no follow-up roles at all; the chosen role does not
     * matter.
     */
    private class NotAssignableOrganizationValidator implements ValueViewModelValidator<UserRole> {

        private final ResourceManager resourceManager;

        NotAssignableOrganizationValidator(final ResourceManager resourceManager) {
            this.resourceManager = resourceManager;
        }

        @Override
        public String getErrorText() {
            // Uses the organization the configuration was loaded for. isValid fails only after a
            // configuration was loaded for a non-empty organization.
            final CuraOrganizationFHIR selectedOrganization = (CuraOrganizationFHIR) FHIRParserHelper
                    .toCuraResource(followUpRolesOrganization.getFhirResource());
            return resourceManager.getResourceWithResourceLiterals("organization_follow_up_roles_no_roles_on_organization", selectedOrganization._getName().getValue());
        }

        @Override
        public boolean isValid(final UserRole selectedUserRole) {
            // Read once into a local so the null check and the use see the same value even if the
            // background task replaces the field in between.
            final FollowUpRolesConfigurationDTO config = followUpRolesConfiguration;
            final boolean validationRequired = isRestrictRolesOnOrganizationsEnabled() && isSaveTaskChecked() && config != null;

            if (!validationRequired) {
                return true;
            }

            return !config.noFollowUpRoles;
        }
    }

    /**
     * Fails when the chosen role is not allowed by the loaded configuration. The role and
     * organization are stored for getErrorText only once isValid gets past its early return, so
     * the error text depends on that earlier call.
     */
    private class UserRoleNotAssignableForOrganizationValidator implements ValueViewModelValidator<UserRole> {

        private CuraOrganizationFHIR selectedOrganization;
        private UserRole selectedUserRole;
        private final ResourceManager resourceManager;

        UserRoleNotAssignableForOrganizationValidator(final ResourceManager resourceManager) {
            this.resourceManager = resourceManager;
        }

        @Override
        public String getErrorText() {
            final String localizedName = UserRoleComboboxViewModel.translateUserRole(selectedUserRole, resourceManager);
            return resourceManager.getResourceWithResourceLiterals("organization_follow_up_roles_not_valid", localizedName, selectedOrganization._getName().getValue());
        }

        @Override
        public boolean isValid(final UserRole selectedUserRole) {
            final boolean validationRequired = isRestrictRolesOnOrganizationsEnabled() && isSaveTaskChecked();

            final Reference<CuraOrganization> followUpOrganization = getFollowupOrganizationViewModel().getInfixResult();
            final FollowUpRolesConfigurationDTO followUpRolesConfiguration = FollowUpTaskItemViewModel.this.followUpRolesConfiguration;

            // A null role, the relevant-for-all entry, is always accepted.
            if (!validationRequired || selectedUserRole == null
                    || isFollowUpOrganizationValidationParamsEmpty(followUpOrganization, followUpRolesConfiguration)) {
                return true;
            }

            this.selectedUserRole = selectedUserRole;
            this.selectedOrganization = (CuraOrganizationFHIR) FHIRParserHelper.toCuraResource(followUpOrganization.getResource().getFhirResource());

            return FollowUpRolesValidationUtil.isUserRoleValid(this.selectedUserRole, followUpRolesConfiguration);
        }

    }

    /**
     * Checks the practitioner roles stored on the task; the text value only decides whether there
     * is anything to check. On failure it records the roles the configuration does not allow so
     * getErrorText can list them.
     */
    private class PractitionerRolesNotAssignableForOrganizationValidator implements ValueViewModelValidator<String> {

        private String invalidPractitionerRoles;
        private CuraOrganizationFHIR selectedOrganization;
        private final ResourceManager resourceManager;

        PractitionerRolesNotAssignableForOrganizationValidator(final ResourceManager resourceManager) {
            this.resourceManager = resourceManager;
        }

        @Override
        public String getErrorText() {
            return resourceManager.getResourceWithResourceLiterals("organization_follow_up_roles_not_valid", invalidPractitionerRoles, selectedOrganization._getName().getValue());
        }

        @Override
        public boolean isValid(final String value) {
            final boolean validationRequired = isRestrictRolesOnOrganizationsEnabled() && isSaveTaskChecked();

            final Reference<CuraOrganization> followUpOrganization = getFollowupOrganizationViewModel().getInfixResult();
            final FollowUpRolesConfigurationDTO followUpRolesConfiguration = FollowUpTaskItemViewModel.this.followUpRolesConfiguration;

            if (!validationRequired || StringUtils.isEmpty(value) || isFollowUpOrganizationValidationParamsEmpty(followUpOrganization, followUpRolesConfiguration)) {
                return true;
            }

            final UserRole selectedUserRole = getFollowupTaskForUserRoleViewModel().getSelectedValue();

            this.selectedOrganization = (CuraOrganizationFHIR) FHIRParserHelper.toCuraResource(followUpOrganization.getResource().getFhirResource());

            // Task roles are mapped to CodeDTO so they can be compared with the configuration's
            // allowed list; the filter below relies on CodeDTO equality.
            final List<CodeDTO> selectedPractitionerRoles = getFollowUpTask().getTask().getPractitionerRoles().stream()
                    .map(practitionerRole -> CodeDTO.mapDTO(practitionerRole)).collect(Collectors.toList());
            final boolean isPractitionerRolesValid = FollowUpRolesValidationUtil.isPractitionerRoleValid(selectedUserRole, selectedPractitionerRoles, followUpRolesConfiguration);

            if (!isPractitionerRolesValid) {
                // E.g. task roles A, B and C with only A allowed for the role give the text B, C.
                // If the configuration lists nothing for the role, the filter keeps no roles and
                // the message's list is empty.
                final List<CodeDTO> allowedPractitionerRolesForSelectedUserRole = followUpRolesConfiguration.followUpRolesDTO.userRoleToPractitionerRoles.get(selectedUserRole);
                final List<Coding> notAssignablePractitionerRoles = selectedPractitionerRoles.stream()
                        .filter(r -> allowedPractitionerRolesForSelectedUserRole != null && !allowedPractitionerRolesForSelectedUserRole.contains(r))
                        .map(r -> CodeDTO.mapCoding(r)).collect(Collectors.toList());
                invalidPractitionerRoles = getDisplayTexts(notAssignablePractitionerRoles);
                return false;
            }
            return true;
        }

    }

    /**
     * Passes when there is no deadline or the description is non-empty; e.g. a deadline with an
     * empty description fails with the mandatory-field text.
     */
    private class IsDescriptionNotEmptyWhenDeadlineDateIsSet implements ValueViewModelValidator<String> {

        @Override
        public String getErrorText() {
            return resourceManager.getResource("validation_error_mandatory_field");
        }

        @Override
        public boolean isValid(final String value) {
            return deadlineViewModel.getValue() == null || deadlineViewModel.getValue() != null && !StringUtils.isEmpty(value);
        }
    }

    /**
     * Flips the adjustment flag kept on the container; turning it off restores the default roles
     * for the task's user role.
     */
    private class AdjustPractitionerRolesToggleCallback implements ButtonViewModelCallback {
        @Override
        public void onClick() {
            setPractitionerRolesAdjustmentToggledOn(!isPractitionerRolesAdjustmentToggledOnForThisTask());
        }
    }
}
