/*
 * Models one editable organization row. It keeps the chosen organization, the text shown for its
 * name and lock message, and buttons for deleting the row and opening the lockable-organization
 * dialog. The constructor registers this instance with the edit and delete callbacks, so those
 * callbacks can act on the row later. Subclasses provide the search widget used to choose the
 * organization. A null organization is allowed: the texts start empty, and `isLocked` and
 * `isSameOrganization` then return false.
 */
package com.privivio.cura.client.component.organizations;

import com.privivio.cura.client.component.citizeninfo.model.Organization.DeleteOrganizationCallback;
import com.privivio.cura.client.component.citizeninfo.model.Organization.EditOrganizationCallback;
import com.privivio.cura.client.component.citizeninfo.model.Organization.ShowLockableOrganizationDialogCallback;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.LockableOrganization;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.InfixSearchViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;

public abstract class AbstractOrganizationListEditItemViewModel {

	private final TextValueWidgetViewModel organizationNameViewModel;
	private final TextValueWidgetViewModel organizationLockedInfoNameViewModel;
	private final ButtonViewModel deleteButtonViewModel;
	private final ButtonViewModel showLockableOrganizationDialogViewModel;
	private final VisibilityAndEnablementViewModel organizationVisibilityAndEnablementViewModel = VisibilityAndEnablementViewModel.createVisibleAndEnabled();
	/**
	 * Not final, because `setOrganization` replaces it when the user picks another organization.
	 */
	private LockableOrganization organization;

	public AbstractOrganizationListEditItemViewModel(ShowLockableOrganizationDialogCallback showLockableOrganizationDialogCallback, EditOrganizationCallback organizationCallback,
			DeleteOrganizationCallback deleteCallback, LockableOrganization organization, ResourceManager resourceManager) {
		this.organization = organization;

		// A null organization gives empty name and lock texts instead of failing.
		organizationNameViewModel = new TextValueWidgetViewModel(organization != null ? organization.getText() : "");
		// The lock message is computed only here; `setOrganization` later updates the name text
		// but not this one.
		organizationLockedInfoNameViewModel = new TextValueWidgetViewModel(organization != null ? organization.getLockedMessage(resourceManager) : "");
		// The edit callback is optional, but the delete callback below is required: a null
		// `deleteCallback` fails with `NullPointerException` on the next call.
		if (organizationCallback != null) {
			organizationCallback.setViewModel(this);
		}
		deleteCallback.setViewModel(this);
		deleteButtonViewModel = ButtonViewModel.createVisibleAndEnabled(deleteCallback);
		showLockableOrganizationDialogViewModel = ButtonViewModel.createVisibleAndEnabled(showLockableOrganizationDialogCallback);
	}

	public ButtonViewModel getDeleteButtonViewModel() {
		return deleteButtonViewModel;
	}

	public TextValueWidgetViewModel getOrganizationName() {
		return organizationNameViewModel;
	}

	public TextValueWidgetViewModel getOrganizationLockedInfo() {
		return organizationLockedInfoNameViewModel;
	}

	public ButtonViewModel getShowLockableOrganizationDialogViewModel() {
		return showLockableOrganizationDialogViewModel;
	}

	public VisibilityAndEnablementViewModel getOrganizationVisibilityAndEnablementViewModel() {
		return organizationVisibilityAndEnablementViewModel;
	}

	public LockableOrganization getOrganization() {
		return organization;
	}

	/**
	 * Two organizations match when their FHIR id parts are equal, falling back to `equals`; a null
	 * on either side always gives false.
	 */
	public boolean isSameOrganization(LockableOrganization lockableOrganization) {
		return organization != null && lockableOrganization != null &&
				(lockableOrganization.getId().getIdPart().equals(organization.getId().getIdPart()) || organization.equals(lockableOrganization));
	}

	public boolean isLocked() {
		return organization != null && organization.isLocked();
	}

	/**
	 * Keeps the name text in step with the organization, using an empty string when it is cleared
	 * to null.
	 */
	public void setOrganization(LockableOrganization organization) {
		this.organization = organization;
		if (organization != null) {
			organizationNameViewModel.setValue(organization.getText());
		} else {
			organizationNameViewModel.setValue("");
		}
	}

	/**
	 * Each subclass supplies the search widget that selects the row's organization.
	 */
	public abstract InfixSearchViewModel<?> getOrganizationSearchViewModel();
}
