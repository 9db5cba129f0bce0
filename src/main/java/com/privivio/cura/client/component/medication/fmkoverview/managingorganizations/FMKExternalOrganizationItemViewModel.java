/*
 * View model for one external managing organization row: it shows the label, offers a remove
 * action behind a confirmation dialog, and reports itself as never registered. The remove action
 * calls removeExternal in the background with the organization id and the POR identifier kept by
 * the base class. On success, onRegistrationChanged fires a ManagingOrganizationChangedEvent to
 * listeners and clears the login flag. On failure, onRegistrationFailure takes over. Call init
 * before using the remove action, because init stores the organization id.
 */
package com.privivio.cura.client.component.medication.fmkoverview.managingorganizations;

import com.privivio.cura.client.component.medication.fmk.FMKErrorUtil;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.fmkservices.FMKManagingOrganizationService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.SimpleAction;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;

import javax.inject.Inject;

/**
 * View model for a single external managing organization, which is never registered
 * and can be removed again.
 */

public class FMKExternalOrganizationItemViewModel extends FMKManagingOrganizationItemViewModel {

	/**
	 * Set only by init and null until then.
	 */
	private String organizationId;
	
	/**
	 * Starts visible and enabled; init hides it when the item is disabled.
	 */
	private final VisibilityAndEnablementViewModel removeActionVisibilityModel =VisibilityAndEnablementViewModel.createVisibleAndEnabled();
	private final FMKManagingOrganizationService fmkManagingOrganizationService;
	private final ResourceManager resourceManager;

	@Inject
	public FMKExternalOrganizationItemViewModel(AsyncExecutor asyncExecutor, 
												DialogService dialogService,
												FMKErrorUtil fmkErrorUtil,
												FMKManagingOrganizationService fmkManagingOrganizationService,
												ResourceManager resourceManager) {
		super(asyncExecutor, dialogService, fmkErrorUtil);
		this.fmkManagingOrganizationService = fmkManagingOrganizationService;
		this.resourceManager = resourceManager;
		
	}
	
	public FMKExternalOrganizationItemViewModel init(boolean isEnabled, String label, String organizationId){
		// The base init only stores the label, so isEnabled is used here only for the remove
		// button.
		super.init(isEnabled, label);
		this.organizationId = organizationId;
		
		//The remove action is hidden when the item is not enabled
		this.removeActionVisibilityModel.setGone(!isEnabled);
		
		return this;
	}
	
	/**
	 * Returns a new action object on each call. The label and organization id are read when the
	 * action runs, not when it is created.
	 */
	public SimpleAction getRemoveOrganizationAction() {
		return new RemoveOrganizationAction();
	}
	
	public VisibilityAndEnablementViewModel getRemoveActionVisibilityModel() {
		return removeActionVisibilityModel;
	}
	
	
	private void removeExternalOrganizationRelation(){
		asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(getClass(), dialogService.busyLock()) {
			@Override
			public Void runBackground() throws ServiceException {
				// getPorIdentifier returns null unless setPorIdentifier was called first.
				fmkManagingOrganizationService.removeExternal(organizationId, getPorIdentifier());
				return null;
			}
			@Override
			public void onSuccess(Void result) {
				onRegistrationChanged();
			}
			@Override
			public boolean onFailure(ServiceException ex) {
				// Sets the base class's should-login-again flag and returns whether FMKErrorUtil
				// handled the error for this task.
				return onRegistrationFailure(ex, this);
			}
		});
	}

	@Override
	public boolean getIsRegistered() {
		return false;
	}
	
	private class RemoveOrganizationAction implements SimpleAction {
		@Override
		public void execute() {
			dialogService.showConfirmation(
					resourceManager.getResource("fmk_medication_managing_organization_remove_external_message", 
							getOrganizationLabelViewModel().getValue()),
					resourceManager.getResource("fmk_medication_managing_organization_remove_external_title"),
					resourceManager.getResource("fmk_medication_managing_organization_remove_external_ok"),
					resourceManager.getResource("fmk_medication_managing_organization_remove_external_cancel"), 
							() -> removeExternalOrganizationRelation());
		}
	}	
}
