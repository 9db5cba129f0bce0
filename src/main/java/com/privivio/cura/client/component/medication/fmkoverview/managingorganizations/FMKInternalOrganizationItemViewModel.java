/*
 * View model for one internal managing organization row, whose switch registers or unregisters the
 * organization. init stores the id, sets whether the switch is enabled and sets the label;
 * setSelected loads the current state through the silent setter. Flipping the switch runs
 * registerOrganization in the background. On success, the switch value is set and a
 * ManagingOrganizationChangedEvent goes to listeners. On failure, the switch is put back silently
 * and the error goes through the shared failure handling. The registered state reported to others
 * is simply the switch value.
 */
package com.privivio.cura.client.component.medication.fmkoverview.managingorganizations;

import com.privivio.cura.client.component.medication.fmk.FMKErrorUtil;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.fmkservices.FMKManagingOrganizationService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.CompoundButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;

import javax.inject.Inject;

/**
 * View model for a single internal managing organization, whose registration can be
 * switched on and off.
 */

public class FMKInternalOrganizationItemViewModel extends FMKManagingOrganizationItemViewModel {

	private String organizationId;

	/**
	 * The switch is created with the callback that turns a switch change into a registration
	 * request.
	 */
	private final CheckBoxValueWidgetViewModel organizationSwitchViewModel = 
			CheckBoxValueWidgetViewModel.createVisibleAndEnabled(new RegisterOrganizationCompoundButtonCallback());
	
	private final FMKManagingOrganizationService fmkManagingOrganizationService;
	
	@Inject
	public FMKInternalOrganizationItemViewModel(AsyncExecutor asyncExecutor, 
			  DialogService dialogService,
			  FMKErrorUtil fmkErrorUtil,
			  FMKManagingOrganizationService fmkManagingOrganizationService) {
        super(asyncExecutor, dialogService, fmkErrorUtil);
        this.fmkManagingOrganizationService=fmkManagingOrganizationService;
	
	}

	public FMKInternalOrganizationItemViewModel init(boolean isEnabled, String label, String organizationId){

		this.organizationId = organizationId;
		organizationSwitchViewModel.setEnablement(isEnabled);
		super.init(isEnabled, label);
		return this;
	}
	
	public void setSelected(boolean isSelected) {
		// Sets the shown state through the silent setter, the same one the failure rollback uses,
		// rather than through setValue.
		organizationSwitchViewModel.setValueSilent(isSelected);
	}

	public CheckBoxValueWidgetViewModel getOrganizationSwitchViewModel() {
		return organizationSwitchViewModel;
	}

	@Override
	public boolean getIsRegistered() {
		return getOrganizationSwitchViewModel().getValue();
	}
	
	public String getOrganizationId() {
		return organizationId;
	}

	/**
	 * Registers or unregisters this organization when the switch changes; the switch is reset on failure.
	 */
	private class RegisterOrganizationCompoundButtonCallback implements CompoundButtonViewModelCallback{
		@Override
		public synchronized void onChanged(final boolean newValue){
			asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Boolean>(this.getClass(), dialogService.busyLock()) {

				@Override
				public Boolean runBackground() throws ServiceException {
					// A newValue of true asks to register and false to unregister. The returned
					// Boolean is not read by onSuccess.
					return fmkManagingOrganizationService.registerOrganization(organizationId, newValue);
				}

				@Override
				public void onSuccess(Boolean result) {
					organizationSwitchViewModel.setValue(newValue);
					onRegistrationChanged();
				}

				@Override
				public boolean onFailure(ServiceException ex) {
					// Puts the switch back to its value before the toggle: for example, a failed
					// switch-on returns it to off.
					organizationSwitchViewModel.setValueSilent(!newValue);
					return onRegistrationFailure(ex, this);
				}
			});
		}
	}
}
