/*
 * Holds one editable row of an organization list: a search component and the row's current pick.
 * The search offers the eligible organizations that are not already chosen. When the user selects
 * a value in the search, the callback maps it back to the matching eligible LockableOrganization,
 * stores it through the base class and updates the row's visibility. The list editor calls
 * updateOrganizationSearchViewModel after rows are added or removed, so the choices follow the
 * current picks.
 */
package com.privivio.cura.client.component.organizations;

import com.privivio.cura.client.component.citizeninfo.model.Organization.DeleteOrganizationCallback;
import com.privivio.cura.client.component.citizeninfo.model.Organization.ShowLockableOrganizationDialogCallback;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.LockableOrganization;
import com.privivio.cura.client.core.service.fhir.model.OrganizationListEditorModel;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelChangeListener;
import com.privivio.cura.services.api.organization.OrganizationUtilHelper;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.List;
import java.util.stream.Collectors;

public class OrganizationListEditItemViewModel extends AbstractOrganizationListEditItemViewModel {

    private final OrganizationSearchViewModel organizationSearchViewModel =  OrganizationSearchViewModel.createWithParentAsPartOfDisplay();

    /**
     * This list comes from the data model at construction. Both the search choices and the lookup
     * in findAmongPickables use it.
     */
    private final List<LockableOrganization> eligibleOrganizations;

    public OrganizationListEditItemViewModel(ShowLockableOrganizationDialogCallback showLockableOrganizationDialogViewModel,
                                             DeleteOrganizationCallback deleteButtonViewModel,
                                             LockableOrganization organization,
                                             OrganizationListEditorModel dataModel,
                                             ResourceManager resourceManager) {
        // The organization is null when the editor adds a new empty row.
        super(showLockableOrganizationDialogViewModel, null, deleteButtonViewModel, organization, resourceManager);

        // Routes each selection made in the search to setOrganization, which turns it into an
        // eligible entry.
        this.organizationSearchViewModel.setViewModelCallback(new ValueViewModelChangeListener<CuraOrganization>() {
            @Override
            public void valueChanged(CuraOrganization oldValue, CuraOrganization newValue) {
                setOrganization(newValue);
            }
        });

        eligibleOrganizations = dataModel.getEligibleOrganizations();
        // The first exclusion uses the data model's chosen list, not the editor's current rows.
        // The editor refreshes an added row right after building it.
        updateOrganizationSearchViewModel(dataModel.getChosenOrganizations());

        // Shows the row's existing organization in the search component, even though it was
        // filtered out of the choices above.
        organizationSearchViewModel.setInfixResult(organization == null ? null : organization.getOrganization());

        updateOrganizationVisibility(organization);
    }
    /**
     * Create the available organizations list.
     * Remove all those available that is alreaady used, then transform to a plain old list of CuraOrganizations.
     *
     */
    void updateOrganizationSearchViewModel(List<LockableOrganization> organizationsAlreadyChosen) {
        // Exclusion uses List.contains, so it depends on equals of LockableOrganization. For
        // example, with A, B and C eligible and A chosen, the search offers B and C.
        List<CuraOrganization> availableOrganizations = eligibleOrganizations.stream()
                .filter(organization -> !organizationsAlreadyChosen.contains(organization))
                .map(ao -> ao.getOrganization()).collect(Collectors.toList());

        organizationSearchViewModel.initialize(availableOrganizations);
    }

    /**
     * Receives the search's new value. A null value clears the row's organization and un-hides the
     * row.
     */
    void setOrganization(CuraOrganization organization) {
        LockableOrganization lockableOrganization = findAmongPickables(organization);
        super.setOrganization(lockableOrganization);
        updateOrganizationVisibility(lockableOrganization);
    }

    /**
     * The row is set gone only when it has an organization with a non-null reference whose
     * resource OrganizationUtilHelper.isHidden reports as hidden. In every other case it is set
     * visible again.
     */
    private void updateOrganizationVisibility(LockableOrganization lockableOrganization) {
        boolean isHidden = lockableOrganization != null
                && lockableOrganization.getOrganizationReference() != null
                && OrganizationUtilHelper.isHidden(lockableOrganization.getOrganizationReference().getResource(CuraOrganization.class));

        getOrganizationVisibilityAndEnablementViewModel().setGone(isHidden);
    }

    private LockableOrganization findAmongPickables(CuraOrganization organization) {
        if (organization == null) {
            return null;
        }
        Reference<CuraOrganization> reference = organization.getReference();
        for (LockableOrganization pickable : eligibleOrganizations) {
            // References are compared with equals, and the first eligible entry with a matching
            // reference is returned.
            if (pickable.getOrganizationReference().equals(reference)) {
                return pickable;
            }
        }
        // Reached when the picked organization's reference matches no eligible entry.
        throw new IllegalStateException("Unpickable organization picked: " + organization);
    }

    @Override
    public InfixListSearchViewModel<?> getOrganizationSearchViewModel() {
        return organizationSearchViewModel;
    }
}
