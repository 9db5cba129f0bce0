/*
 * Lets the user pick which citizens take part in a mass observation, then passes the picked
 * citizens on to the observation selector. `loadDataForReadOnly` fetches the citizens for the id
 * in the navigation parameter and keeps the back-navigation target in the model.
 * `modelToViewModel` turns them into checkbox item view models and ties those items to the
 * `selectedCitizens` map. That map is also the extra view state, so checked values can be saved
 * and put back. The next button reads the checked items against the model's citizens and either
 * shows an error or opens the selector.
 */
package com.privivio.cura.client.component.delivery;

import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationSelectObservationViewModel;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.delivery.MassObservationSelectCitizensModel;
import com.privivio.cura.client.core.domain.massobservation.MassObservationCitizenDTO;
import com.privivio.cura.client.core.domain.massobservation.MassObservationService;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.observation.ObservationCategory;
import com.privivio.cura.client.core.service.fhir.observation.model.CitizenWithResourceContextDTO;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.OKableDialogViewModel;
import com.privivio.cura.client.core.util.viewmodel.OverviewViewModel;
import com.privivio.cura.client.core.util.viewmodel.ReadOnlyViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class MassObservationSelectCitizensDialogViewModel extends OverviewViewModel<MassObservationSelectCitizensModel, ReadOnlyNavigationParameter>
    implements OKableDialogViewModel {
    /**
     * Observable list that the fragment's table is bound to; `modelToViewModel` replaces its
     * contents in one step and the next-button callback reads it to learn which items are checked.
     */
    private final ObservableArrayList<MassObservationCitizenItemViewModel> resultItemViewModels = new ObservableArrayList<>();
    /**
     * Not final because `setExtraViewState` swaps in a restored map; the map object current when
     * `modelToViewModel` runs is the one handed to the item factory.
     */
    private HashMap<FHIRId, Boolean> selectedCitizens = new HashMap<>();
    private final ButtonViewModel nextButtonViewModel = new ButtonViewModel(new NextButtonCallback());
    private final MassObservationCitizenItemViewModelFactory massObservationCitizenItemViewModelFactory = new MassObservationCitizenItemViewModelFactory();
    private final DynamicObservationSelectObservationViewModel dynamicObservationSelectObservationViewModel;
    private final MassObservationService massObservationService;
    private final DialogService dialogService;
    private final ResourceManager resourceManager;

    @Inject
    public MassObservationSelectCitizensDialogViewModel(MassObservationService massObservationService,
                                                        DialogService dialogService, ResourceManager resourceManager,
                                                        DynamicObservationSelectObservationViewModel dynamicObservationSelectObservationViewModel) {
        this.massObservationService = massObservationService;
        this.dialogService = dialogService;
        this.resourceManager = resourceManager;
        this.dynamicObservationSelectObservationViewModel = dynamicObservationSelectObservationViewModel;
    }

    @Override
    protected MassObservationSelectCitizensModel loadDataForReadOnly(ReadOnlyNavigationParameter navigationParameter) throws ServiceException {
        MassObservationSelectCitizensModel model = new MassObservationSelectCitizensModel();
        List<MassObservationCitizenDTO> fetchedCitizens = massObservationService.getCitizens(FHIRId.valueOf(navigationParameter.getId()));
        model.setResultsFromSearch(fetchedCitizens);
        model.setBackNavigationTarget(navigationParameter.getNavigateToAfter());

        return model;
    }

    @Override
    protected HashMap<FHIRId, Boolean> getExtraViewState() {
        return selectedCitizens;
    }

    @Override
    protected void setExtraViewState(Serializable serializable) {
        selectedCitizens = (HashMap<FHIRId, Boolean>)serializable;
    }

    @Override
    protected void modelToViewModel(MassObservationSelectCitizensModel model) {
        // Builds one item view model per fetched citizen; the checkbox state is applied in the
        // next step.
        List<MassObservationCitizenItemViewModel> vm = massObservationCitizenItemViewModelFactory.createMassObservationCitizenItemViewModel(model.getResultsFromSearch());
        // Handed the same `selectedCitizens` map that `getExtraViewState` returns, so after a
        // restore the items start from the saved values.
        massObservationCitizenItemViewModelFactory.restoreCheckboxListenersAndValues(vm,selectedCitizens);

        // Replaces the whole list at once, so a reload never leaves items from an earlier model
        // behind.
        resultItemViewModels.replaceAll(vm);
    }

    public ObservableItems<MassObservationCitizenItemViewModel> getResultItemViewModels() {
        return resultItemViewModels.getObservableItems();
    }

    @Override
    public ButtonViewModel getActionButtonModel() {
        return nextButtonViewModel;
    }

    @Override
    public ReadOnlyViewModel getReadOnlyViewModel() {
        // This dialog has no read-only view model, so null is returned.
        return null;
    }

    private class NextButtonCallback implements ButtonViewModelCallback {
        @Override
        public void onClick() {
            List<CitizenWithResourceContextDTO> selectedCitizensToPassOn = new ArrayList<>();
            List<MassObservationCitizenDTO> allCitizens = getModel().getResultsFromSearch();

            // The outer loop runs over the model's citizens, so the passed-on list keeps
            // search-result order: with citizens A, B, C and items checked for C then B, the
            // result is [B, C].
            for (MassObservationCitizenDTO citizen : allCitizens) {
                for (MassObservationCitizenItemViewModel vm : resultItemViewModels) {
                    // Only the id parts are compared, as strings. If two items share a citizen's
                    // id part and both are checked, that citizen is added twice.
                    if (vm.getCitizenId().getIdPart().equals(citizen.citizenId.getIdPart()) &&
                        vm.getSelected().getValue()) {
                        selectedCitizensToPassOn.add(CitizenWithResourceContextDTO.
                            mapDTO(citizen.citizenId, citizen.activityId, citizen.pathwayId));
                    }
                }
            }

            // With no citizen checked, the selector is not opened; an error built from the
            // resource key is shown, with an empty second argument.
            if (selectedCitizensToPassOn.isEmpty()) {
                dialogService.showError(resourceManager.getResource("group_session_mass_observation_one_citizen_error"), ""); //$NON-NLS-1$
            } else {
                // Opens the selector in the MASS category with the checked citizens and the back
                // target loaded earlier; the other three arguments are passed as null.
                dynamicObservationSelectObservationViewModel
                    .showSelectorForObservations(null,
                        ObservationCategory.MASS, getModel().getBackNavigationTarget(), selectedCitizensToPassOn, null, null);
            }
        }
    }
}
