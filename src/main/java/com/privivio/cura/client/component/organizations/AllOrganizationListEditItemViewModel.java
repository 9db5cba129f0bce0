/*
 * An organization row whose organization is chosen through a search over all organizations. The
 * search widget is seeded with the row's current organization. Each value change in it is turned
 * into a new `LockableOrganization` and pushed into the base class, so the row's name follows the
 * selection. Touches on the search widget are reported to the edit callback.
 */
package com.privivio.cura.client.component.organizations;

import com.privivio.cura.client.component.citizeninfo.model.Organization.DeleteOrganizationCallback;
import com.privivio.cura.client.component.citizeninfo.model.Organization.EditOrganizationCallback;
import com.privivio.cura.client.component.citizeninfo.model.Organization.ShowLockableOrganizationDialogCallback;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.model.LockableOrganization;
import com.privivio.cura.client.core.service.fhir.model.LockableOrganizationReasons;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelChangeListener;
import com.privivio.cura.client.core.util.viewmodel.widget.InfixSearchViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

public class AllOrganizationListEditItemViewModel extends AbstractOrganizationListEditItemViewModel {

	private final AllOrganizationSearchViewModel organizationSearchViewModel;

	public AllOrganizationListEditItemViewModel(ShowLockableOrganizationDialogCallback showLockableOrganizationDialogCallback, EditOrganizationCallback organizationCallback,
			DeleteOrganizationCallback deleteCallback, LockableOrganization organization, OrganizationService organizationService, ResourceManager resourceManager) {
		super(showLockableOrganizationDialogCallback, organizationCallback, deleteCallback, organization, resourceManager);
		// `showHidden` is false, so hidden organizations are left out of the search results.
		organizationSearchViewModel = AllOrganizationSearchViewModel.createWithoutSuggestions(organizationService, false);
		// Seeding resolves the organization through the service. A lookup failure surfaces as
		// `IllegalStateException` from this constructor.
		organizationSearchViewModel.setInfixResult(organization == null ? null : organization.getId().getReference());
		// Every change of the selected reference, including a clear to null, is turned into a new
		// base-class organization.
		organizationSearchViewModel.setViewModelCallback(new ValueViewModelChangeListener<Reference<CuraOrganization>>() {
			@Override
			public void valueChanged(Reference<CuraOrganization> oldValue, Reference<CuraOrganization> newValue) {
				setOrganization(newValue);
			}
		});
		// The edit callback may be null here, as the base constructor allows.
		organizationSearchViewModel.setOnTouchCallback(organizationCallback);
	}

	/**
	 * Overloads, not overrides, the base `setOrganization`. It converts a search reference into
	 * the `LockableOrganization` the base class stores.
	 */
	private void setOrganization(Reference<CuraOrganization> organization) {
		if (organization == null) {
			super.setOrganization(null);
		} else {
			// Built only from the reference's id and display text, with an empty reasons object
			// attached rather than reasons left unset.
			LockableOrganization lockableOrganization = new LockableOrganization(FHIRId.valueOf(organization), organization.getDisplay());
			lockableOrganization.setReasons(new LockableOrganizationReasons());
			super.setOrganization(lockableOrganization);
		}
	}

	@Override
	public InfixSearchViewModel<?> getOrganizationSearchViewModel() {
		return organizationSearchViewModel;
	}
}
