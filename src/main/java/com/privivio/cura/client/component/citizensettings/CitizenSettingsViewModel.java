/*
 * Edits which citizen-reported observation definitions are measured for the current citizen, on
 * top of the load, edit and save cycle of DialogViewModel2. loadDataForEdit fetches the settings
 * and splits the provider's definitions into stepwise ones and selected ones. modelToViewModel
 * turns the selected ones into row view models, shows the add button and fills the timestamps.
 * Saving writes back the ids of the rows still presented, and the observation browser receives the
 * selected plus the stepwise definitions.
 */
package com.privivio.cura.client.component.citizensettings;

import com.privivio.cura.client.component.observations.observationbrowser.OpenObservationBrowserNavigationParameter;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.domain.citizensettings.CitizenSettingsDTO;
import com.privivio.cura.client.core.domain.citizensettings.CitizenSettingsService;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationProvider;
import com.privivio.cura.client.core.service.fhir.observation.ObservationCategory;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationDefinition;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TimestampWidgetViewModel;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.inject.Inject;

public class CitizenSettingsViewModel extends DialogViewModel2<CitizenSettingsDTO> {
    private final CitizenSettingsService citizenSettingsService;
    private final CitizenContext citizenContext;
    private final NavigationService navigationService;
    private final DynamicObservationProvider dynamicObservationProvider;
    /**
     * Holds the definitions whose ids are in the loaded settings, plus any added from the browser.
     * Rows cleared in the UI are not removed from it.
     */
    private final List<DynamicObservationDefinition> selectedObservations = new ArrayList<>();
    /**
     * Stepwise-documented definitions never get a row. They are only passed to the observation
     * browser together with the selection.
     */
    private final List<DynamicObservationDefinition> stepwise = new ArrayList<>();
    private final ObservableArrayList<CitizenSettingsObservationViewModel> observationViewModels = new ObservableArrayList<>();
    private final VisibilityAndEnablementViewModel addObservationVisibility = VisibilityAndEnablementViewModel.createBasedOnBoolean(false);
    private final TimestampWidgetViewModel createdTimestampViewModel;
    private final TimestampWidgetViewModel updatedTimestampViewModel;

    @Inject
    public CitizenSettingsViewModel(CitizenSettingsService citizenSettingsService, CitizenContext citizenContext, ResourceManager resourceManager, NavigationService navigationService, DynamicObservationProvider dynamicObservationProvider) {
        this.citizenSettingsService = citizenSettingsService;
        this.citizenContext = citizenContext;
        this.navigationService = navigationService;
        this.dynamicObservationProvider = dynamicObservationProvider;
        this.createdTimestampViewModel = TimestampWidgetViewModel.createEmpty(resourceManager);
        this.updatedTimestampViewModel = TimestampWidgetViewModel.createEmpty(resourceManager);
    }

    @Override
    protected CitizenSettingsDTO loadDataForEdit(EditNavigationParameter editNavigationParameter) throws ServiceException {
        CitizenSettingsDTO citizenSettings = citizenSettingsService.getCitizenSettings(citizenContext.getCurrentCitizenId());
        // Copying the ids into a HashSet makes each contains check in loadSelectedObservations
        // fast and collapses duplicate ids.
        loadSelectedObservations(new HashSet<>(citizenSettings.measurementObservationIds));
        return citizenSettings;
    }

    @Override
    protected void modelToViewModel(CitizenSettingsDTO model) {
        // Rows are built in the order the provider returned the definitions. Only
        // addSelectedObservation sorts the list by title.
        List<CitizenSettingsObservationViewModel> viewModelsList = selectedObservations.stream().map(CitizenSettingsObservationViewModel::new).collect(Collectors.toList());

        observationViewModels.replaceAll(viewModelsList);
        // The add button becomes visible only here, after a model has been loaded.
        addObservationVisibility.setVisibleAndEnabled();

        this.createdTimestampViewModel.initialize(model.createdTimestamp);
        this.updatedTimestampViewModel.initialize(model.updatedTimestamp);
    }

    private void loadSelectedObservations(Set<String> groupedObservations) throws ServiceException {
        // Walks every definition in the REGULAR_EFFECTIVE_CITIZEN_REPORTED category. Stepwise ones
        // go to stepwise whatever the saved ids say; the others go to selectedObservations only if
        // their id was saved. Example: saved ids {a, b} and definitions a, b (stepwise) and c give
        // selected [a] and stepwise [b].
        dynamicObservationProvider.getPossibleObservationDefinitions(null, ObservationCategory.REGULAR_EFFECTIVE_CITIZEN_REPORTED).forEach(o -> {
            if (o.isStepwiseDocumented)
                stepwise.add(o);
            else {
                if (groupedObservations.contains(o.id)) {
                    selectedObservations.add(o);
                }
            }
        });
    }


    @Override
    protected CitizenSettingsDTO viewModelToModel(CitizenSettingsDTO model) {

        // Cleared rows stay in the list, so they are dropped here by their flag. Example: rows a
        // and c with c cleared give [a]. A saved id that belongs to a stepwise definition never
        // gets a row, so it is not written back.
        model.measurementObservationIds = observationViewModels.stream().filter(CitizenSettingsObservationViewModel::isPresentedOnTheList).map(o -> o.getObservation().id).collect(Collectors.toList());
        return model;
    }

    public OpenObservationBrowserNavigationParameter getParameterToOpenObservationsBrowser() {
        // Stepwise definitions come after the selected ones. Rows cleared in the UI remain in
        // selectedObservations, so they are still included.
        List<DynamicObservationDefinition> selected = Stream.concat(selectedObservations.stream(), stepwise.stream())
                .collect(Collectors.toList());
        return OpenObservationBrowserNavigationParameter.openObservationBrowserIgnoreUserRole(ObservationCategory.REGULAR_EFFECTIVE_CITIZEN_REPORTED, selected);
    }

    @Override
    protected void saveModel(CitizenSettingsDTO model) throws ServiceException {
        citizenSettingsService.saveCitizenSettings(citizenContext.getCurrentCitizenId(), model);
    }

    public ObservableItems<CitizenSettingsObservationViewModel> getObservationViewModels() {
        return observationViewModels.getObservableItems();
    }

    public VisibilityAndEnablementViewModel getAddObservationVisibility() {
        return addObservationVisibility;
    }

    public TimestampWidgetViewModel getCreatedTimestampViewModel() {
        return createdTimestampViewModel;
    }

    public TimestampWidgetViewModel getUpdatedTimestampViewModel() {
        return updatedTimestampViewModel;
    }

    @Override
    protected boolean hasUnsavedChanges(CitizenSettingsDTO model) {
        // Only the measurement observation ids are compared, between the given model and the one
        // held in this.model. Changes to any other field do not count as unsaved.
        return UnsavedChangesFinder.hasValueChanged(model.measurementObservationIds, this.model.measurementObservationIds);
    }

    @Override
    public void leaveChanges() {
        // Leaving just navigates back. The row view models are not reverted here.
        navigationService.goBack();
    }

    /**
     * Called from the fragment's result launcher with the definition picked in the browser.
     */
    protected void addSelectedObservation(DynamicObservationDefinition result) {
        CitizenSettingsObservationViewModel viewModel = new CitizenSettingsObservationViewModel(result);
        observationViewModels.add(viewModel);
        // The whole list is re-sorted by display text after each addition, so existing rows may
        // change position.
        observationViewModels.sort(Comparator.comparing(o -> o.getName().getDisplayText()));
        // The definition is also recorded in selectedObservations, so the next browser launch
        // includes it.
        selectedObservations.add(result);
    }
}
