/*
 * Drives a browser screen that lists dynamic observation structure definitions, and either opens
 * the create screen for the picked one or hands its full definition back to the caller. The
 * constructor wires the list and search view models. It also starts a background read of a feature
 * flag, which decides how the search field's listener is built and whether the list hides
 * prefilled items on Android. initialize stores the navigation parameter and asks the list to
 * load. navigateCreation then branches on the parameter's return flag, going either to
 * doFinishNavigation or to the inherited createSelectedItem. saveState and restoreState carry the
 * search text, selected index, parameter and list state across a rebuild.
 */
package com.privivio.cura.client.component.observations.observationbrowser;

import com.privivio.cura.client.component.browser.BrowserSearchViewModel;
import com.privivio.cura.client.component.browser.BrowserViewModel;
import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationCreateNavigationParameter;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.initiativesubgoal.InitiativeSubGoalService;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationProvider;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationBrowserStructureDefinitionDTO;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationDefinition;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;

import javax.inject.Inject;

public class ObservationsBrowserViewModel
    extends BrowserViewModel<ObservationsBrowserListViewModel, ObservationsBrowserListItemViewModel>
{

    /**
     * Set by initialize or restoreState and cleared by initialize(null);
     * createSelectedItemValidated and navigateCreation both read it and expect it to be set.
     */
    private OpenObservationBrowserNavigationParameter navigationParameter;

    private final DynamicObservationProvider dynamicObservationProvider;

    private final FeatureConfigurationService featureConfigurationService;

    @Inject
    public ObservationsBrowserViewModel(NavigationService navigationService, ResourceManager resourceManager, DialogService dialogService,
                                        UserContext userContext, AsyncExecutor asyncExecutor, DynamicObservationProvider dynamicObservationProvider,
                                        InitiativeSubGoalService initiativeSubGoalService,
                                        FeatureConfigurationService featureConfigurationService)
    {
        super(navigationService, resourceManager, dialogService, asyncExecutor);
        this.dynamicObservationProvider = dynamicObservationProvider;
        this.featureConfigurationService = featureConfigurationService;
        // The flag read starts here, but its result is applied in onSuccess, which uses the
        // listViewModel and searchViewModel assigned below.
        fetchAndSetUpHidePrefilledObservationListOnAndroid();
        // The list receives this view model both as a constructor argument and through
        // setParentViewModel on the next line.
        listViewModel = new ObservationsBrowserListViewModel(this, resourceManager, dialogService, userContext, asyncExecutor, dynamicObservationProvider, initiativeSubGoalService);
        listViewModel.setParentViewModel(this);
        searchViewModel = new BrowserSearchViewModel();
    }

    /**
     * With a selected item, the full definition for that item's profile is read in the background
     * while the dialog service's busy lock is held, and the screen closes with that definition as
     * its result; with no selection, the screen closes without saving.
     */
    public void doFinishNavigation()
    {

        if (selectedListItem != null)
        {

            asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<DynamicObservationDefinition>(dialogService.busyLock())
            {
                @Override
                public DynamicObservationDefinition runBackground() throws ServiceException
                {
                    // selectedListItem is a field of the enclosing instance, so it is read when
                    // runBackground runs, not when the task is queued.
                    return dynamicObservationProvider.readProfileByName(selectedListItem.getStructureDefinitionDTO().profile);
                }

                @Override
                public void onSuccess(DynamicObservationDefinition definition)
                {
                    navigationService.closeWithResult(definition);
                }
            });
        }
        else
        {
            navigationService.closeNoSave();
        }
    }

    /**
     * Checks only that an item is selected, not that it carries a structure definition;
     * createSelectedItemValidated checks that itself.
     */
    @Override
    protected boolean validateSelection()
    {
        return (selectedListItem != null);
    }

    /**
     * Builds the create-screen parameter from the selected item's profile plus the context,
     * citizens, back target, icon target and sub-header carried by navigationParameter, then
     * navigates to the dynamic observation screen. An item with no structure definition leaves the
     * screen where it is.
     */
    @Override
    protected void createSelectedItemValidated()
    {
        DynamicObservationBrowserStructureDefinitionDTO structureDefinitionDTO = selectedListItem.getStructureDefinitionDTO();
        if (structureDefinitionDTO != null)
        {
            DynamicObservationCreateNavigationParameter parameter = new DynamicObservationCreateNavigationParameter(structureDefinitionDTO.profile,
                                                                            navigationParameter.getContext(), navigationParameter.getCitizens());
            parameter.setNavigateToAfter(navigationParameter.getNavigateBackTarget());
            parameter.setNavigateForIcon(navigationParameter.getNavigateForIcon());
            parameter.setSubHeaderInfo(navigationParameter.getSubHeaderInfo());
            navigationService.navigate(new NavigationTarget(NavigationNameValue.DYNAMIC_OBSERVATION), parameter);
        }
    }

    /**
     * Equivalent to initialize(null): it clears navigationParameter and starts no list load.
     */
    public void initialize()
    {
        initialize(null);
    }

    /**
     * A non-null parameter is stored and passed to the list to fetch its configuration; null only
     * clears the stored parameter.
     */
    public void initialize(OpenObservationBrowserNavigationParameter parameter)
    {
        if (parameter != null)
        {
            this.navigationParameter = parameter;
            listViewModel.fetchObservationConfiguration(parameter);
        }
        else
        {
            this.navigationParameter = null;
        }
    }

    /**
     * Reads the hide-prefilled-on-Android flag in the background, then attaches a listener to the
     * search field's value and passes the flag on to the list.
     */
    public void fetchAndSetUpHidePrefilledObservationListOnAndroid()
    {
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Boolean>(dialogService.busyLock())
        {
            @Override
            public Boolean runBackground() throws ServiceException
            {
                return featureConfigurationService.getFeatureConfiguration().getGeneralObservationsConfiguration().getHidePrefilledObservationListOnAndroid();
            }

            @Override
            public void onSuccess(Boolean hidePrefilledOnAndroid)
            {
                // When the flag is true the listener is built with 3; otherwise its no-argument
                // constructor is used.
                if (hidePrefilledOnAndroid)
                {
                    // Each call adds another listener, so calling this method again after
                    // construction leaves two listeners on the search value.
                    searchViewModel.getSearchStringVWVM().getValueViewModel().addPropertyChangeListener(new SearchPropertyChangeListener(3));
                }
                else
                {
                    searchViewModel.getSearchStringVWVM().getValueViewModel().addPropertyChangeListener(new SearchPropertyChangeListener());
                }
                listViewModel.setHidePrefilledObservationListOnAndroid(hidePrefilledOnAndroid);
            }
        });
    }

    /**
     * Restores in this order: list state with the saved search text, then the navigation
     * parameter, then the search field text, and finally a click on the saved item. The click
     * comes last so that it indexes into the restored list.
     */
    public void restoreState(ObservationBrowserPersistanceModel persistanceModel)
    {
        listViewModel.restoreState(persistanceModel.getListInstanceState(), persistanceModel.getSearchBarText());
        navigationParameter = (OpenObservationBrowserNavigationParameter) persistanceModel.getNavigationParameter();
        searchViewModel.getSearchStringVWVM().setValue(persistanceModel.getSearchBarText());

        // -1 is what saveState stores when nothing is selected, because indexOf returns -1 for an
        // item not in the list.
        if(persistanceModel.getSelectedItemPosition() != -1)
        {
            listViewModel.getItems().get(persistanceModel.getSelectedItemPosition()).getListItemClickedViewModel().click();
        }
    }

    /**
     * Captures the search text, the selected item's index in the list, the navigation parameter
     * and the list's own state. For example, with no selection the index is -1.
     */
    public ObservationBrowserPersistanceModel saveState()
    {
        return new ObservationBrowserPersistanceModel(searchViewModel.getSearchStringVWVM().getValue(),
                                                      listViewModel.getItems().indexOf(selectedListItem),
                                                      navigationParameter,
                                                      listViewModel.saveState());
    }

    /**
     * Returns false on the return-a-definition path through doFinishNavigation, and true after
     * calling createSelectedItem.
     */
    public boolean navigateCreation()
    {
        if (navigationParameter.getIfReturnObservationDefinition())
        {
            doFinishNavigation();
            return false;
        }
        else
        {
            createSelectedItem();
            return true;
        }
    }

}
