/*
 * Runs a dialog that moves an existing simple task to another managing organization and can assign
 * a follow-up user role. Loading fetches the task and picks which roles may be offered. Choosing
 * an organization starts a background fetch of that organization's follow-up roles configuration.
 * Both validators read that shared configuration, and the same fetch decides whether to show a
 * shielding warning. Saving passes the task id, the chosen organization id and the chosen role
 * name to the task service. The extra view state carries the role flag, the organization search
 * state, the chosen organization and the role list through a state restore.
 */
package com.privivio.cura.client.component.task.items;

import com.privivio.cura.client.component.observations.dynamicobservation.FollowUpOrganizationChangedResult;
import com.privivio.cura.client.component.organizations.AllOrganizationSearchViewModel;
import com.privivio.cura.client.component.role.UserRoleSearchViewModel;
import com.privivio.cura.client.component.task.ShieldingWarningHelper;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.organization.FollowUpRolesConfigurationDTO;
import com.privivio.cura.client.core.domain.organization.FollowUpRolesValidationUtil;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.KotlinHelper;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.UserRoleService;
import com.privivio.cura.client.core.service.fhir.model.tasks.BaseSimpleTask;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationContainer;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.UserRoleUtil;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelChangeListener;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryNotNull;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.modules.taskmoduleapi.ISimpleTaskServiceAPI;
import com.privivio.cura.services.api.resources.fhir.CuraOrganizationFHIR;
import com.privivio.cura.services.api.resources.wrapper.CuraDynamicObservation;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.util.FHIRParserHelper;
import com.privivio.cura.services.api.valuesets.TaskType;
import com.privivio.cura.services.api.valuesets.UserRole;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * Dialog view model whose model is the loaded task. The edits live in the two search view models
 * rather than in the task, and saveModel reads them from there.
 */
public class MoveTaskViewModel extends DialogViewModel2<BaseSimpleTask> {
    /**
     * Task type names that may carry a role, compared with TaskType.toString(). A task whose type
     * is not listed never shows the role field.
     */
    private final List<String> ASSIGNABLE_TO_ROLE_TASK_TYPES = Arrays.asList("REMINDER", "OBSERVATION_FOLLOWUP", "ADMINISTRATION_NOTE_FOLLOW_UP", "CASE_WORK_FOLLOW_UP", "EARLY_IDENTIFICATION_FOLLOW_UP");

    /**
     * Shared with userRoleSearchViewModel through its constructor, which is how that view model
     * receives its visibility and enablement state.
     */
    private final VisibilityAndEnablementViewModel userRoleVisibilityAndEnablementViewModel = new VisibilityAndEnablementViewModel();
    private final AsyncExecutor asyncExecutor;
    private final CitizenContext citizenContext;
    private final DialogService dialogService;
    private final OrganizationService organizationService;
    private final ResourceManager resourceManager;
    private final TaskService taskService;
    private final UserContext userContext;
    private final UserRoleService userRoleService;
    private final DynamicObservationService observationService;
    private final ISimpleTaskServiceAPI simpleTaskService;
    private final AllOrganizationSearchViewModel managingOrganizationViewModel;
    private final UserRoleSearchViewModel userRoleSearchViewModel;

    /**
     * Set once in the constructor, but not final. getWarningTextViewModel reads its warning text
     * view model.
     */
    private ShieldingWarningHelper shieldingWarningHelper;
    /**
     * Follow-up roles configuration of the currently selected organization. It is null when no
     * organization is selected or none has been fetched yet, and both validators treat null as
     * valid.
     */
    private FollowUpRolesConfigurationDTO followUpRolesConfiguration;
    /**
     * Set in loadDataForEdit or by setExtraViewState, and read by shouldDisplayUserRole when the
     * role field's visibility is set.
     */
    private boolean isUserRolesEnabledOnObservation;
    /**
     * Written only in onSuccess after an organization change. runBackground declares a local
     * variable with the same name.
     */
    private boolean shouldDisplayShieldingWarning;

    @Inject
    public MoveTaskViewModel(AsyncExecutor asyncExecutor,
                                      CitizenContext citizenContext,
                                      CitizenService citizenService,
                                      DialogService dialogService,
                                      OrganizationService organizationService,
                                      ResourceManager resourceManager,
                                      TaskService taskService,
                                      UserContext userContext,
                                      UserRoleService userRoleService,
                                      DynamicObservationService observationService,
                                      ISimpleTaskServiceAPI simpleTaskService){
        this.asyncExecutor = asyncExecutor;
        this.citizenContext = citizenContext;
        this.dialogService = dialogService;
        this.organizationService = organizationService;
        this.resourceManager = resourceManager;
        this.taskService = taskService;
        this.userContext = userContext;
        this.userRoleService = userRoleService;
        this.observationService = observationService;
        this.simpleTaskService = simpleTaskService;

        // Suggestions start from the citizen in the current context. initializeForEdit replaces
        // that reference when the task has its own citizen.
        managingOrganizationViewModel = AllOrganizationSearchViewModel.createWithSuggestions(organizationService, citizenService, false, citizenContext.getCurrentCitizenReference());
        managingOrganizationViewModel.setViewModelCallback(new ManagingOrganizationChangedCallback());
        // An empty organization fails the mandatory check. A chosen organization whose
        // configuration has no follow-up roles fails the second validator.
        managingOrganizationViewModel.setViewModelValidators(new ValueViewModelMandatoryNotNull<>(resourceManager),
                new NotAssignableOrganizationValidator(resourceManager));

        userRoleSearchViewModel = new UserRoleSearchViewModel(userRoleVisibilityAndEnablementViewModel, resourceManager);
        // The organization check applies only to a resolved role. The second validator catches
        // text typed into the field that did not resolve to a role.
        userRoleSearchViewModel.setViewModelValidators(new UserRoleNotAssignableForOrganizationValidator(resourceManager),
                new UserRoleValidator(resourceManager));

        shieldingWarningHelper = new ShieldingWarningHelper();
        shouldDisplayShieldingWarning = false;
    }

    @Override
    protected BaseSimpleTask loadDataForEdit(EditNavigationParameter parameter) throws ServiceException {
        // This flag must be read before the model reaches modelToViewModel, because
        // shouldDisplayUserRole uses it to hide or show the role field.
        isUserRolesEnabledOnObservation = taskService.isUserRolesEnabledOnObservation();

        BaseSimpleTask taskDTO = taskService.getTaskById(parameter.getId());
        // A task whose subject resolves to a dynamic observation may only be given that
        // observation's follow-up roles. Any other task gets every role mapped by the user role
        // service.
        if (taskDTO.getSubject() != null && taskDTO.getSubject().getResource() instanceof CuraDynamicObservation) {
            // The container is looked up by the subject's id.
            DynamicObservationContainer observationContainer = observationService.getDynamicObservationContainer(taskDTO.getSubject().getId());
            userRoleSearchViewModel.setAllUserRoles(observationContainer.getFollowupRoles());
        } else {
            userRoleSearchViewModel.setAllUserRoles(userRoleService.getMappedUserRoles());
        }

        return taskDTO;
    }

    @Override
    protected void initializeForEdit(BaseSimpleTask baseSimpleTask) {
        super.initializeForEdit(baseSimpleTask);
        // Suggestions are narrowed to the task's own citizen. A task without a citizen keeps the
        // reference taken from the citizen context in the constructor.
        if (baseSimpleTask.getCitizen() != null) {
           managingOrganizationViewModel.setCitizenReference(baseSimpleTask.getCitizen().getReference());
        }
    }

    @Override
    protected BaseSimpleTask viewModelToModel(BaseSimpleTask entity) {
        // The task is returned unchanged. The new organization and role are not written into it,
        // and saveModel takes them straight from the search view models.
        return entity;
    }

    @Override
    protected void modelToViewModel(BaseSimpleTask model) {
        // Prefills the role search with the role already assigned to the task.
        userRoleSearchViewModel.setInfixResult(model.getAssignedRole());
        // Hidden unless roles are enabled on observations and the task type is in the assignable
        // list.
        userRoleSearchViewModel.setGone(!shouldDisplayUserRole(model.getTaskType()));
        // Both search view models are added to the action button model's always-validate list, so
        // their validators are part of each check it makes.
        getActionButtonModel().addModelToAlwaysValidate(managingOrganizationViewModel);
        getActionButtonModel().addModelToAlwaysValidate(userRoleSearchViewModel);
    }

    @Override
    protected boolean hasUnsavedChanges(BaseSimpleTask baseSimpleTask) {
        return false;
    }

    @Override
    protected void saveModel(BaseSimpleTask model) throws PlatformServiceException, ServiceException {
        // Both ids are converted to the Kotlin id type. The role is sent as the enum constant's
        // name, or null when no role is selected.
        simpleTaskService.moveTask(KotlinHelper.convertToKotlinId(model.getId()),
                KotlinHelper.convertToKotlinId(managingOrganizationViewModel.getInfixResult().getId()), userRoleSearchViewModel.getInfixResult() != null ? userRoleSearchViewModel.getInfixResult().name() : null);
    }

    @Override
    protected Serializable getExtraViewState() {
        // The snapshot holds the flag, the organization search's own view state, the chosen
        // organization and the offered role list.
        return new MoveTaskViewModelExtraState(isUserRolesEnabledOnObservation,
                managingOrganizationViewModel.getViewState(),
                managingOrganizationViewModel.getInfixResult(),
                userRoleSearchViewModel.getAllUserRoles());
    }

    @Override
    protected void setExtraViewState(Serializable viewState) {
        // The cast expects the object built by getExtraViewState. Any other Serializable type
        // throws ClassCastException.
        MoveTaskViewModelExtraState extraViewModelState = (MoveTaskViewModelExtraState) viewState;
        isUserRolesEnabledOnObservation = extraViewModelState.isUserRolesEnabledOnObservation;
        managingOrganizationViewModel.setViewState(extraViewModelState.managingOrganizationViewState);
        // The chosen organization is restored after the search view state.
        managingOrganizationViewModel.setInfixResult(extraViewModelState.managingOrganization);
        userRoleSearchViewModel.setAllUserRoles(extraViewModelState.allUserRoles);
    }

    public AllOrganizationSearchViewModel getManagingOrganizationViewModel() {
        return managingOrganizationViewModel;
    }

    public UserRoleSearchViewModel getUserRoleSearchViewModel() {
        return userRoleSearchViewModel;
    }

    public TextValueWidgetViewModel getWarningTextViewModel() {
        return shieldingWarningHelper.getWarningTextViewModel();
    }

    public CitizenContext getCitizenContext() {
        return citizenContext;
    }

    private boolean shouldDisplayUserRole(TaskType taskType) {
        // Example: with the flag true and a REMINDER task the field is shown. With the flag false
        // it is hidden for every task type.
        return isUserRolesEnabledOnObservation && ASSIGNABLE_TO_ROLE_TASK_TYPES.contains(taskType.toString());
    }

    private boolean isRestrictRolesOnOrganizationsDisabled() {
        // Negates the feature setting, so a true result makes both organization-related validators
        // pass without checking.
        return !userContext.getFeatureConfiguration().getObservationFollowupTasksConfiguration().isRestrictRolesOnOrganizationsEnabled();
    }

    private boolean isFollowUpOrganizationValidationParamsEmpty(Reference<CuraOrganization> followUpOrganizationReference, FollowUpRolesConfigurationDTO followUpRolesConfiguration) {
        // True when the reference is empty, its resource is not resolved, or no configuration is
        // loaded. In any of these cases the role cannot be checked against the organization.
        return FHIRResourceHelper.isEmptyReference(followUpOrganizationReference)
                || followUpOrganizationReference.getResource() == null
                || followUpRolesConfiguration == null;
    }

    /**
     * Rejects free text that did not resolve to a role. Example: typed text "abc" with a null
     * value is invalid, while an empty or blank field with a null value is valid.
     */
    private class UserRoleValidator implements ValueViewModelValidator<UserRole> {
        private final ResourceManager resourceManager;

        UserRoleValidator(ResourceManager resourceManager) {
            this.resourceManager = resourceManager;
        }

        @Override
        public String getErrorText() {
            return resourceManager.getResource("organization_follow_up_roles_invalid_userrole");
        }

        @Override
        public boolean isValid(UserRole value) {
            // getValueViewModel().getDisplayText() holds the text currently shown in the role
            // field.
            return value != null || StringUtils.isBlank(userRoleSearchViewModel.getValueViewModel().getDisplayText());
        }
    }

    /**
     * Checks the chosen role against the selected organization's follow-up roles configuration.
     */
    private class UserRoleNotAssignableForOrganizationValidator implements ValueViewModelValidator<UserRole> {

        /**
         * These fields are filled in isValid just before the configuration check, so getErrorText
         * can name the role and the organization that failed.
         */
        private UserRole selectedUserRole;
        private CuraOrganizationFHIR selectedOrganization;

        private final ResourceManager resourceManager;

        UserRoleNotAssignableForOrganizationValidator(ResourceManager resourceManager) {
            this.resourceManager = resourceManager;
        }

        @Override
        public String getErrorText() {
            // This relies on isValid having set both fields, so it is only meaningful after a
            // failed check.
            String userRoleString = UserRoleUtil.getTranslatedString(resourceManager, selectedUserRole);
            return resourceManager.getResourceWithResourceLiterals("organization_follow_up_roles_not_valid", userRoleString, selectedOrganization._getName().getValue());
        }

        @Override
        public boolean isValid(UserRole value) {
            var followUpOrganizationReference = getManagingOrganizationViewModel().getInfixResult();
            var followUpRolesConfiguration = MoveTaskViewModel.this.followUpRolesConfiguration;

            // The role passes without checking if the restriction feature is off, no role is
            // chosen, the organization or its configuration is missing, or the organization is
            // itself invalid. The last case leaves the error to the organization field.
            if (isRestrictRolesOnOrganizationsDisabled()
                    || value == null
                    || isFollowUpOrganizationValidationParamsEmpty(followUpOrganizationReference, followUpRolesConfiguration)
                    || !managingOrganizationViewModel.isValid()) {
                return true;
            }

            selectedUserRole = value;
            // The reference's FHIR resource is converted so that its name can be read for the
            // error text.
            selectedOrganization = (CuraOrganizationFHIR) FHIRParserHelper.toCuraResource(followUpOrganizationReference.getResource().getFhirResource());
            // The final decision comes from FollowUpRolesValidationUtil.isUserRoleValid, using the
            // selected organization's configuration.
            return FollowUpRolesValidationUtil.isUserRoleValid(value, followUpRolesConfiguration);
        }
    }

    /**
     * Fails an organization whose follow-up roles configuration has no follow-up roles.
     */
    private class NotAssignableOrganizationValidator implements ValueViewModelValidator<Reference<CuraOrganization>> {

        private final ResourceManager resourceManager;

        NotAssignableOrganizationValidator(ResourceManager resourceManager) {
            this.resourceManager = resourceManager;
        }

        @Override
        public String getErrorText() {
            // Reads the organization that is selected at the time of the call, so it expects a
            // resolved organization to be chosen.
            CuraOrganizationFHIR selectedOrganization = (CuraOrganizationFHIR) FHIRParserHelper.toCuraResource(
                                                                                                    managingOrganizationViewModel.getInfixResult().getResource().getFhirResource());
            return resourceManager.getResourceWithResourceLiterals("organization_follow_up_roles_no_roles_on_organization", selectedOrganization._getName().getValue());
        }

        @Override
        public boolean isValid(Reference<CuraOrganization> value) {
            var followUpRolesConfiguration = MoveTaskViewModel.this.followUpRolesConfiguration;

            // The organization passes if the feature is off, or if no configuration has been
            // fetched yet, for example while a fetch is still running.
            if (isRestrictRolesOnOrganizationsDisabled() || followUpRolesConfiguration == null) {
                return true;
            }

            return !followUpRolesConfiguration.noFollowUpRoles; //If noFollowUpRoles is true, user should not be able to save on organization
        }
    }

    /**
     * Snapshot passed through getExtraViewState and setExtraViewState. Its fields are final and
     * set once by the private constructor.
     */
    private static final class MoveTaskViewModelExtraState implements Serializable {
        private final boolean isUserRolesEnabledOnObservation;
        private final AllOrganizationSearchViewModel.AllOrganizationSearchViewModelState managingOrganizationViewState;
        private final Reference<CuraOrganization> managingOrganization;
        private final Collection<UserRole> allUserRoles;

        private MoveTaskViewModelExtraState(boolean isUserRolesEnabledOnObservation,
                                      AllOrganizationSearchViewModel.AllOrganizationSearchViewModelState managingOrganizationViewState,
                                      Reference<CuraOrganization> managingOrganization,
                                      Collection<UserRole> allUserRoles) {
            this.isUserRolesEnabledOnObservation = isUserRolesEnabledOnObservation;
            this.allUserRoles = allUserRoles;
            this.managingOrganizationViewState = managingOrganizationViewState;
            this.managingOrganization = managingOrganization;
        }
    }

    /**
     * Listens for changes to the managing organization and keeps the role configuration,
     * validation and shielding warning in step with the choice.
     */
    private class ManagingOrganizationChangedCallback implements ValueViewModelChangeListener<Reference<CuraOrganization>> {
        @Override
        public void valueChanged(Reference<CuraOrganization> viewModel, Reference<CuraOrganization> newOrganization) {
            // Clearing the organization also clears the configuration, revalidates the role
            // against a null configuration (which passes) and hides the warning, without any
            // background work.
            if (FHIRResourceHelper.isEmptyReference(newOrganization)) {
                followUpRolesConfiguration = null;
                userRoleSearchViewModel.ensureValid();
                getWarningTextViewModel().setGone();
                return;
            }

            // The task holds the dialog service's busy lock while it runs.
            asyncExecutor.executeAsyncTask(
                    new CuraProgressAsyncTask2<FollowUpOrganizationChangedResult>(dialogService.busyLock()) {
                        @Override
                        public FollowUpOrganizationChangedResult runBackground() throws ServiceException {

                            // The new reference is resolved as a CuraOrganization, which the
                            // configuration lookup requires.
                            CuraOrganization selectedOrganization = newOrganization.getResource(CuraOrganization.class);
                            // The validity below reads the configuration, so the new organization's
                            // configuration is assigned first.
                            var configuration = organizationService.getFollowUpRolesConfigurationFor(selectedOrganization);
                            followUpRolesConfiguration = configuration;

                            // The validity passed in is computed against the new configuration.
                            // The login organization's id is passed along with the new
                            // organization's id.
                            var shouldDisplayShieldingWarning = shieldingWarningHelper.getShieldingConfiguration(organizationService,
                                    userRoleSearchViewModel.isValid() && managingOrganizationViewModel.isValid(),
                                    newOrganization.getId(), userContext.getLoginOrganization().getId());

                            // The result bundles the warning decision with the fetched
                            // configuration so that onSuccess can apply both.
                            return new FollowUpOrganizationChangedResult(shouldDisplayShieldingWarning, configuration);
                        }

                        @Override
                        public void onSuccess(FollowUpOrganizationChangedResult result) {
                            // Sets the field again from the result and stores the warning
                            // decision, which runBackground held only in a local variable.
                            followUpRolesConfiguration = result.getConfiguration();
                            shouldDisplayShieldingWarning = result.getShouldDisplayShieldingWarning();
                            // The organization is revalidated before the role, since the role
                            // validator passes whenever the organization is invalid.
                            managingOrganizationViewModel.ensureValid();
                            userRoleSearchViewModel.ensureValid();
                            // Shows or hides the warning for the new organization based on the
                            // stored decision.
                            shieldingWarningHelper.adjustWarningMessageVisibility(newOrganization, resourceManager, shouldDisplayShieldingWarning);
                        }
                    });
        }
    }
}
