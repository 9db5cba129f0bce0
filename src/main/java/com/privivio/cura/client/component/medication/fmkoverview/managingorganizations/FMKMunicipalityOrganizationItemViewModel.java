/*
 * Models one municipality row in the managing-organizations dialog, and keeps the registered state
 * in a checkbox widget view model rather than in a separate field. A change of the checkbox fires
 * the inner callback. The callback runs a background task through the inherited async executor,
 * holding the dialog service's busy lock, and asks FMKMedicationOrderService to deregister the
 * current citizen's municipality. On success the checkbox is set to false and the base class's
 * onRegistrationChanged runs. On failure the checkbox is reverted without the normal setter and
 * the error is handed to the base class's onRegistrationFailure.
 */
package com.privivio.cura.client.component.medication.fmkoverview.managingorganizations;

import com.privivio.cura.client.component.medication.fmk.FMKErrorUtil;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.fmkservices.FMKMedicationOrderService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.CompoundButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;

import javax.inject.Inject;

public class FMKMunicipalityOrganizationItemViewModel extends FMKManagingOrganizationItemViewModel {

    /**
     * This initializer runs before the constructor body assigns the service and citizen context.
     * The callback only reads those fields when onChanged fires, which is after construction has
     * finished.
     */
    private final CheckBoxValueWidgetViewModel organizationSwitchViewModel = CheckBoxValueWidgetViewModel
            .createVisibleAndEnabled(new RemoveMunicipalityRegistrationCallback(), true, null);

    private final FMKMedicationOrderService fmkMedicationOrderService;
    private final CitizenContext citizenContext;

    @Inject
    public FMKMunicipalityOrganizationItemViewModel(AsyncExecutor asyncExecutor, DialogService dialogService,
                                                    FMKErrorUtil fmkErrorUtil, FMKMedicationOrderService fmkMedicationOrderService,
                                                    CitizenContext citizenContext) {
        super(asyncExecutor, dialogService, fmkErrorUtil);
        this.fmkMedicationOrderService = fmkMedicationOrderService;
        this.citizenContext = citizenContext;
    }

    @Override
    public boolean getIsRegistered() {
        return getOrganizationSwitchViewModel().getValue();
    }

    public CheckBoxValueWidgetViewModel getOrganizationSwitchViewModel() {
        return this.organizationSwitchViewModel;
    }

    @Override
    public FMKMunicipalityOrganizationItemViewModel init(boolean isRegistered, String organizationIdentifier) {
        return (FMKMunicipalityOrganizationItemViewModel) super.init(isRegistered, organizationIdentifier);
    }

    /**
     * Unregisters the municipality for the current citizen; registering is not supported.
     */
    private class RemoveMunicipalityRegistrationCallback implements CompoundButtonViewModelCallback {
        @Override
        public void onChanged(final boolean value) {
            asyncExecutor.executeAsyncTask(
                    new CuraProgressAsyncTask2<Boolean>(getClass(), dialogService.busyLock()) {

                        @Override
                        public Boolean runBackground()
                                throws ServiceException, PlatformServiceException {

                            // Registration is refused in the background step by throwing, before
                            // any service call is made.
                            if (value) {
                                throw new UnsupportedOperationException("Municipality organization can only be unregistered.");
                            }
                            // Reads the current citizen's identifier on the background thread at
                            // the time of the change, and passes false to request deregistration.
                            // The service's Boolean becomes the task result.
                            return fmkMedicationOrderService.
                                    registerMunicipality(citizenContext.getCurrentCitizenReference().getResource(CuraCitizen.class).getIdentifier()
                                            , false);

                        }

                        @Override
                        public void onSuccess(Boolean result) {
                            super.onSuccess(result);
                            // Sets the checkbox to false whatever Boolean the service returned.
                            organizationSwitchViewModel.setValue(false);
                            // The qualified this is needed to reach the outer item's method from
                            // inside the anonymous task nested in the inner callback.
                            FMKMunicipalityOrganizationItemViewModel.this.onRegistrationChanged();
                        }

                        @Override
                        public boolean onFailure(ServiceException exception) {
                            // Restores the state from before the change. For example, an uncheck
                            // (value false) that fails sets the box back to true through the
                            // silent setter.
                            organizationSwitchViewModel.setValueSilent(!value);
                            // The base class's decision is passed on as this task's failure
                            // result.
                            return FMKMunicipalityOrganizationItemViewModel.this.onRegistrationFailure(exception, this);
                        }
                    });
        }
    }

}
