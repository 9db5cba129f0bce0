/*
 * Loads, edits and saves the organizations a practitioner may log in with, for use during login.
 * Loading and saving each log the practitioner in temporarily with the first login organization
 * and first role, call an online service, then log out in a finally block. Loading fetches the
 * organization hierarchy for the practitioner's organizations, drops hidden ones the practitioner
 * does not already have, and marks the current ones as chosen. The list editor view model holds
 * the editable state, and modelToViewModel, viewModelToModel and hasUnsavedChanges move data
 * between it and the model's orgs.
 */
package com.privivio.cura.client.component.userconfiguration;

import com.privivio.cura.client.component.organizations.OrganizationListEditorViewModel;
import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.configuration.DeviceConfigurationProvider;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.PractitionerService;
import com.privivio.cura.client.core.service.fhir.model.LockableOrganization;
import com.privivio.cura.client.core.service.fhir.model.OrganizationHierarchy;
import com.privivio.cura.client.core.service.security.LoginPickerInfo;
import com.privivio.cura.client.core.service.security.LoginService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.ReadOnlyViewModel;
import com.privivio.cura.services.api.organization.OrganizationUtilHelper;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class ConfigureLoginOrganizationsViewModel extends DialogViewModel2<ConfigureLoginOrganizationsModel> {
    private final DeviceConfigurationProvider deviceConfigurationProvider;
    private final PractitionerService practitionerService;
    private final OrganizationService organizationService;
    private final OrganizationListEditorViewModel orgsViewModel;
    private final LoginService loginService;
    private final ConfigurationService configurationService;
    private final DialogService dialogService;

    @Inject
    ConfigureLoginOrganizationsViewModel(DeviceConfigurationProvider deviceConfigurationProvider,
                                         OrganizationListEditorViewModel orgsViewModel,
                                         LoginService loginService,
                                         OrganizationService organizationService,
                                         PractitionerService practitionerService,
                                         ConfigurationService configurationService,
                                         DialogService dialogService
    ) {
        this.deviceConfigurationProvider = deviceConfigurationProvider;
        this.practitionerService = practitionerService;
        this.organizationService = organizationService;
        this.orgsViewModel = orgsViewModel;
        this.loginService = loginService;
        this.configurationService = configurationService;
        this.dialogService = dialogService;
        // The editor starts out writeable.
        this.orgsViewModel.setReadonlyViewModel(new ReadOnlyViewModel(ReadOnlyViewModel.ReadOnlyState.WRITEABLE));
    }

    @Override
    protected ConfigureLoginOrganizationsModel loadDataForEdit(EditNavigationParameter navigationParameter) throws ServiceException {
        // The cast requires the navigation parameter to be this screen's own type; any other
        // EditNavigationParameter causes a ClassCastException.
        ConfigureLoginOrganizationsNavigationParameter parameter = (ConfigureLoginOrganizationsNavigationParameter) navigationParameter;
        // The practitioner is taken from the login flow info, not looked up by the id held in the
        // parameter.
        Practitioner practitioner = parameter.getLoginPickerInfo().getLoginFlowInfo().getPractitioner();
        LoginPickerInfo loginPickerInfo = parameter.getLoginPickerInfo();
        // distinct drops duplicate references according to Reference equality; this list later
        // decides which organizations are kept and which are chosen.
        List<Reference<CuraOrganization>> orgs = practitioner.getOrganizations().stream().distinct().collect(Collectors.toList());
        OrganizationHierarchy orgHierarchy;

        try {
            // The online hierarchy lookup runs inside a temporary session; the finally block logs
            // out whether login or the lookup throws, and any exception still reaches the caller.
            loginPractitionerWithUnspecifiedRoleAndOrganization(practitioner.getWrapper(), loginPickerInfo);
            orgHierarchy = organizationService.findOrganizationHierarchyOnline(orgs);
        } finally {
            loginService.logout();
        }

        // Each organization in the hierarchy becomes a lockable entry, and top nodes are locked.
        List<LockableOrganization> availableOrganizations = toDataModel(orgHierarchy);
        // An entry is removed only when it is both invisible and not among the practitioner's
        // current organizations, so a hidden organization the practitioner already belongs to
        // stays in the list.
        availableOrganizations.removeIf(lockableOrganization ->
                !OrganizationUtilHelper.isVisible(lockableOrganization.getOrganizationReference().getResource(CuraOrganization.class))
                        && !orgs.contains(lockableOrganization.getOrganizationReference()));

        // Chosen entries are the same objects as in the available list, kept in hierarchy order.
        List<LockableOrganization> chosenOrganizations = new ArrayList<>();
        for (LockableOrganization availableOrganization : availableOrganizations) {
            if (orgs.contains(availableOrganization.getOrganizationReference())) {
                chosenOrganizations.add(availableOrganization);
            }
        }

        return new ConfigureLoginOrganizationsModel(practitioner.getWrapper(), chosenOrganizations, availableOrganizations, loginPickerInfo);
    }

    /**
     * Builds one entry per hierarchy organization, in hierarchy order, sizing the list up front.
     */
    private List<LockableOrganization> toDataModel(OrganizationHierarchy orgHierarchy) {
        List<LockableOrganization> list = new ArrayList<>(orgHierarchy.getHierarchy().size());

        for (CuraOrganization org : orgHierarchy.getHierarchy()) {
            LockableOrganization model = new LockableOrganization(org, true);

            // Only top nodes get the topmost lock; other entries keep the constructor's setting.
            if (orgHierarchy.isTopNode(org)) {
                model.setLockedBecauseIsTopmost(true);
            }
            list.add(model);
        }

        return list;
    }

    @Override
    protected void modelToViewModel(ConfigureLoginOrganizationsModel model) {
        // Copies the model's orgs into the editor view model so the list shows them.
        orgsViewModel.modelToViewModel(model.orgs);
    }

    @Override
    protected ConfigureLoginOrganizationsModel viewModelToModel(ConfigureLoginOrganizationsModel model) {
        // Writes the editor state back into the given model's orgs and returns that same instance.
        orgsViewModel.viewModelToModel(model.orgs);
        return model;
    }

    @Override
    protected void saveModel(ConfigureLoginOrganizationsModel model) throws ServiceException {
        // References are collected before logging in, so a bad selection cannot leave a session
        // open. The finally block logs out even if login or the update throws.
        List<Reference<CuraOrganization>> chosenOrgReferences = getChosenOrgReferences();
        try {
            // Login uses the practitioner and picker info from originalModel, while the update
            // below takes the practitioner id from the current model.
            loginPractitionerWithUnspecifiedRoleAndOrganization(originalModel.practitioner, originalModel.getLoginPickerInfo());
            practitionerService.updatePractitionerOrganizationsOnline(this.model.practitioner.getId(), chosenOrgReferences);
        } finally {
            loginService.logout();
        }
    }

    /**
     * Reads the chosen organizations from the model field, not from the model passed to saveModel.
     * Null entries and null references are skipped, and the HashSet removes duplicates, so the
     * order of the returned list is not defined.
     */
    private List<Reference<CuraOrganization>> getChosenOrgReferences() {
        Set<Reference<CuraOrganization>> configuredOrganizations = new HashSet<>();
        for (LockableOrganization lockableOrganization : model.orgs.getChosenOrganizations()) {
            if (lockableOrganization != null && lockableOrganization.getOrganizationReference() != null) {
                configuredOrganizations.add(lockableOrganization.getOrganizationReference());
            }
        }
        return new ArrayList<>(configuredOrganizations);
    }

    // Logs the practitioner in with their first login organization and first role so online services can be used
    private void loginPractitionerWithUnspecifiedRoleAndOrganization(CuraPractitioner practitioner, LoginPickerInfo originalLoginPickerInfo) throws ServiceException {
        // Both checks throw an unchecked IllegalStateException that is not declared by throws; the
        // callers' finally blocks still log out.
        if (practitioner.getLoginOrganizations().isEmpty()) {
            throw new IllegalStateException("Can not log practitioner in. No login organisation available");
        }

        if (practitioner.getPractitionerRoles().isEmpty()) {
            throw new IllegalStateException("Can not log practitioner in. No roles available");
        }

        // Index 0 exists here because both lists were checked as non-empty above.
        Reference<CuraOrganization> organization = practitioner.getLoginOrganizations().get(0);
        CuraPractitioner.PractitionerRole role = practitioner.getPractitionerRoles().get(0);

        // These setters change the caller's LoginPickerInfo, so the chosen organization and role
        // stay set on it after this method returns.
        originalLoginPickerInfo.getLoginFlowInfo().setChosenOrganization(organization);
        originalLoginPickerInfo.getLoginFlowInfo().setChosenRole(role);

        loginService.authorize(originalLoginPickerInfo, false);
    }

    @Override
    protected boolean hasUnsavedChanges(ConfigureLoginOrganizationsModel model) {
        // Compares the editor's current state with the chosen organizations of the given model.
        return orgsViewModel.hasUnsavedChanges(model.orgs.getChosenOrganizations());
    }

    /**
     * The fragment passes this to the list editor adaptor, so the UI and this view model share one
     * editor state.
     */
    public OrganizationListEditorViewModel getOrgsViewModel() {
        return orgsViewModel;
    }
}
