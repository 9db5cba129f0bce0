/*
 * Read-only details dialog for one pathway. loadDataForReadOnly fetches a pathway DTO by id
 * through PathwayDetailsService, and modelToViewModel copies its name, wraps each activity in an
 * item view model and shows the observations icon only when the DTO flags observations. Saving
 * does nothing and no changes are ever reported, so the view model never writes back. Buttons open
 * the observation selector, open the observation drill-down, or re-fetch the pathway online in the
 * background and redraw the page with all appointments. Back navigation returns to the target
 * given when the page was opened, or to the citizen context.
 */
package com.privivio.cura.client.component.activities.activityoverview;

import com.privivio.cura.client.component.observations.drilldown.DynamicObservationDrillDownContextNavigationParameter;
import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationSelectObservationViewModel;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.pathwaydetails.PathwayDetailsService;
import com.privivio.cura.client.core.domain.pathwaydetails.dto.PathwayDetailsDTO;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.observation.ObservationCategory;
import com.privivio.cura.client.core.service.fhir.observation.model.ResourceContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;

import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class PathwayDetailsViewModel extends DialogViewModel2<PathwayDetailsDTO>
{
    private final PathwayDetailsService pathwayDetailsService;
    private final DialogService dialogService;
    private final AsyncExecutor asyncExecutor;
    private final NavigationService navigationService;
    private final ButtonViewModel createObservationButtonModel;
    private final ResourceManager resourceManager;

    /**
     * Captured in loadDataForReadOnly and read by onBackPressedCallbackAction; it stays null until
     * data has been loaded.
     */
    private NavigationTarget navigateBackTarget;
    private TextValueWidgetViewModel pathwayNameVM = new TextValueWidgetViewModel();
    /**
     * The inner-class callbacks read the loaded pathway through the inherited model field, so
     * these buttons depend on data having been loaded first.
     */
    private final ButtonViewModel showObservationButtonViewModel = new ButtonViewModel(new ShowObservationsButtonCallback());
    private final ButtonViewModel showAllAppointmentsButtonViewModel = new ButtonViewModel(new ShowAllAppointmentsButtonCallback());
    private ObservableArrayList<PathwayDetailsActivityItemViewModel> activities = new ObservableArrayList<>();
    /**
     * Set to visible or invisible in modelToViewModel; until then it keeps the view model's
     * default value.
     */
    private final VisibilityAndEnablementViewModel showObservationsIconActionVisibleVM = new VisibilityAndEnablementViewModel();
    private final LabelWidgetViewModel subtitleViewModel = new LabelWidgetViewModel();

    @Inject
    public PathwayDetailsViewModel(PathwayDetailsService pathwayDetailsService,
                                   DynamicObservationSelectObservationViewModel model,
                                   ResourceManager resourceManager,
                                   NavigationService navigationService,
                                   AsyncExecutor asyncExecutor,
                                   DialogService dialogService)
    {
        this.pathwayDetailsService = pathwayDetailsService;
        // The selector view model is only used inside this callback, so it is handed to the
        // callback rather than stored on the view model.
        createObservationButtonModel = new ButtonViewModel(new CreateObservationButtonCallback(model));
        this.navigationService = navigationService;
        this.asyncExecutor = asyncExecutor;
        this.dialogService = dialogService;
        this.resourceManager = resourceManager;
        // Initial subtitle; ShowAllAppointmentsButtonCallback replaces it once the online fetch
        // succeeds.
        subtitleViewModel.setValue(resourceManager.getResource("pathway_details_overview_subtitle"));
    }

    public ButtonViewModel getCreateObservationButtonViewModel()
    {
        return createObservationButtonModel;
    }

    public ButtonViewModel getShowObservationsButtonViewModel()
    {
        return showObservationButtonViewModel;
    }

    public ButtonViewModel getShowAllAppointmentsButtonViewModel()
    {
        return showAllAppointmentsButtonViewModel;
    }

    public TextValueWidgetViewModel getPathwayNameViewModel()
    {
        return pathwayNameVM;
    }

    public VisibilityAndEnablementViewModel getShowObservationsIconActionVisibleVM()
    {
        return showObservationsIconActionVisibleVM;
    }

    public LabelWidgetViewModel getSubtitleViewModel()
    {
        return subtitleViewModel;
    }

    @Override
    protected PathwayDetailsDTO loadDataForReadOnly(ReadOnlyNavigationParameter parameter) throws ServiceException
    {
        // Stored before the fetch, so it is kept even if getPathwayDetails throws.
        navigateBackTarget = parameter.getNavigateToAfter();

        return pathwayDetailsService.getPathwayDetails(new FHIRId(parameter.getId()));
    }

    @Override
    protected void modelToViewModel(PathwayDetailsDTO model)
    {
        pathwayNameVM.setValue(model.name);
        // Replaces the whole activity list, which lets the online refresh draw its rows in place
        // of the earlier ones.
        activities.replaceAll(getActivitiesViewModels(model));
        // INVISIBLE rather than GONE is used when the pathway has no observations.
        showObservationsIconActionVisibleVM.setValue((model.hasObservationsFlag) ? VisibilityAndEnablement.VISIBLE_AND_ENABLED : VisibilityAndEnablement.INVISIBLE);
    }

    private List<PathwayDetailsActivityItemViewModel> getActivitiesViewModels(PathwayDetailsDTO destinationModel)
    {
        // Expects the DTO's activities list to be non-null, and keeps the order of that list.
        return destinationModel.activities.stream()
                .map(PathwayDetailsActivityItemViewModel::new)
                .collect(Collectors.toList());
    }

    @Override
    protected void saveModel(PathwayDetailsDTO updatedModel) throws ServiceException
    {
        //Nothing to do here for now.
    }

    /**
     * Always false, so the dialog never treats the page as edited; viewModelToModel likewise
     * returns the loaded model unchanged.
     */
    @Override
    protected boolean hasUnsavedChanges(PathwayDetailsDTO model)
    {
        return false;
    }

    @Override
    protected PathwayDetailsDTO viewModelToModel(PathwayDetailsDTO existingModel)
    {
        return existingModel;
    }

    public void onBackPressedCallbackAction()
    {
        NavigationTarget targetToNavigate;
        // With no stored target, or one that points back at this details page, going back goes to
        // the citizen context instead, so the back action never reopens the page it is leaving.
        if (navigateBackTarget == null || navigateBackTarget.getPage().equals(NavigationNameValue.PATHWAY_DETAILS))
        {
            targetToNavigate = new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT);
            targetToNavigate.setNavigateBackParameter(new ReadOnlyNavigationParameter(null, NavigationNameValue.CITIZEN_CONTEXT));
        }
        else
        {
            targetToNavigate = navigateBackTarget;
        }
        navigationService.navigate(targetToNavigate);
    }

    public ObservableItems<PathwayDetailsActivityItemViewModel> getActivities()
    {
        return activities.getObservableItems();
    }

    private class CreateObservationButtonCallback implements ButtonViewModelCallback
    {
        private final DynamicObservationSelectObservationViewModel selectObservationViewModel;

        public CreateObservationButtonCallback(DynamicObservationSelectObservationViewModel selectObservationViewModel)
        {
            this.selectObservationViewModel = selectObservationViewModel;
        }

        @Override
        public void onClick()
        {
            // The target handed to the selector points at this details page for the same pathway
            // id.
            NavigationTarget target = new NavigationTarget(NavigationNameValue.PATHWAY_DETAILS);
            target.setNavigateBackParameter(new ReadOnlyNavigationParameter(model.id.getIdDt(), NavigationNameValue.PATHWAY_DETAILS));
            selectObservationViewModel.showSelectorForObservations(ResourceContext.create(model.id.getIdDt()), ObservationCategory.PATHWAY, target);
        }
    }

    private class ShowObservationsButtonCallback implements ButtonViewModelCallback
    {
        @Override
        public void onClick()
        {
            // Opens the observation drill-down scoped to this pathway, with the source marked as
            // PATHWAY.
            ResourceContext context = ResourceContext.create(model.id.getIdDt());
            navigationService.navigate(new NavigationTarget(NavigationNameValue.DYNAMIC_OBSERVATION_DRILL_DOWN),
                    new DynamicObservationDrillDownContextNavigationParameter(context, true,
                            DynamicObservationDrillDownContextNavigationParameter.DynamicObservationSourceParameter.PATHWAY));
        }
    }

    private class ShowAllAppointmentsButtonCallback implements ButtonViewModelCallback
    {
        @Override
        public void onClick()
        {
            // The online fetch runs through the async executor under the dialog service's busy
            // lock. The page is redrawn and the subtitle switched only on success, so on a failure
            // the earlier data and subtitle stay.
            asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<PathwayDetailsDTO>(dialogService.busyLock())
            {
                @Override
                public PathwayDetailsDTO runBackground() throws ServiceException
                {
                    // Qualified with PathwayDetailsViewModel.this so that it reads the dialog's
                    // loaded model rather than any member of the task type.
                    return pathwayDetailsService.getPathwayDetailsOnline(PathwayDetailsViewModel.this.model.id);
                }

                @Override
                public void onSuccess(PathwayDetailsDTO response)
                {
                    // Reuses the same mapping as the initial load, so the name, the activities and
                    // the observations icon all come from the online response.
                    modelToViewModel(response);
                    subtitleViewModel.setValue(resourceManager.getResource("pathway_details_overview_subtitle_after_fetched_all_appointments"));
                }
            });
        }
    }
}
