/*
 * Presents the current citizen's requests as one list sorted newest first, with closed requests
 * shown on demand. loadDataForCreate always fetches active requests, and fetches closed ones only
 * when the navigation parameter asks for them. modelToViewModel then wraps each request in a
 * RequestItemViewModel and fills the observed list. The show and hide button callbacks flip
 * showClosedRequests, swap the two menu visibility models and rebuild the list. Closed items are
 * fetched in the background and cached in closedRequestItems. Every navigation target handed out
 * encodes the current showClosedRequests, so returning to ALL_REQUESTS restores the same view;
 * saving does nothing.
 */
package com.privivio.cura.client.component.request.model;

import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationSelectObservationViewModel;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.connectivity.ConnectivityService;
import com.privivio.cura.client.core.domain.request.RequestModel;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceNoConnectionException;
import com.privivio.cura.client.core.service.fhir.RequestService;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class AllRequestsViewModel extends DialogViewModel2<AllRequestsModel> {

    /**
     * The list the view observes; every update replaces its whole content through replaceAll
     * rather than editing single items.
     */
    private final ObservableArrayList<RequestItemViewModel> allRequestItemViewModels = new ObservableArrayList<>();
    /**
     * Items for active requests, built in modelToViewModel and reused as the base each time the
     * show or hide callback rebuilds the list.
     */
    private final List<RequestItemViewModel> openRequestsWithOpenAndClosedCasesViewModels = new ArrayList<>();
    /**
     * Cache of closed-request items; its emptiness is the show callback's only "not loaded" test,
     * so a citizen with no closed requests is queried again on every show.
     */
    private List<RequestItemViewModel> closedRequestItems = new ArrayList<>();
    private final ButtonViewModel showClosedRequestsButtonViewModel = new ButtonViewModel(new ShowClosedRequestsButtonCallback());
    private final ButtonViewModel hideClosedRequestsButtonViewModel = new ButtonViewModel(new HideClosedRequestsButtonCallback());
    private final ButtonViewModel addNewRequestButtonViewModel = new ButtonViewModel(new CreateNewTelephoneRequestButtonCallback());
    /**
     * Visibility stays as initialised here; only the enablement is changed, in the constructor,
     * from the WriteRequest permission.
     */
    private VisibilityAndEnablementViewModel showAddRequestActionVisibilityModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED);
    /**
     * The hide and show menu actions start in opposite states and are always swapped together, so
     * exactly one of them is visible.
     */
    private VisibilityAndEnablementViewModel hideClosedRequestsMenuActionVisibilityModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.INVISIBLE);
    private VisibilityAndEnablementViewModel showClosedRequestsMenuActionVisibilityModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED);

    private final RequestService requestService;
    private final ConnectivityService connectivityService;
    private final DynamicObservationSelectObservationViewModel dynamicObservationSelectObservationViewModel;
    private final NavigationService navigationService;
    private final ResourceManager resourceManager;
    private final CitizenContext citizenContext;
    private final UserAuthorizer userAuthorizer;
    private final AsyncExecutor asyncExecutor;
    private final DialogService dialogService;

    /**
     * Current toggle state, set from the navigation parameter, the model or the buttons, and read
     * by getNavigateBackTarget.
     */
    private boolean showClosedRequests;

    @Inject
    public AllRequestsViewModel(RequestService requestService,
                                ConnectivityService connectivityService,
                                DynamicObservationSelectObservationViewModel dynamicObservationSelectObservationViewModel,
                                NavigationService navigationService,
                                ResourceManager resourceManager,
                                CitizenContext citizenContext,
                                UserAuthorizer userAuthorizer,
                                AsyncExecutor asyncExecutor,
                                DialogService dialogService) {

        this.requestService = requestService;
        this.connectivityService = connectivityService;
        this.dynamicObservationSelectObservationViewModel = dynamicObservationSelectObservationViewModel;
        this.navigationService = navigationService;
        this.resourceManager = resourceManager;
        this.citizenContext = citizenContext;
        this.userAuthorizer = userAuthorizer;
        this.asyncExecutor = asyncExecutor;
        this.dialogService = dialogService;

        // A user without WriteRequest still sees the add action, but it is disabled.
        showAddRequestActionVisibilityModel.setEnablement(userAuthorizer.hasPermission(CuraPermissions.WriteRequest));
    }

    @Override
    protected AllRequestsModel loadDataForCreate(CreateNavigationParameter createNavigationParameter) throws ServiceException {

        // Starts with empty lists, so when closed requests are not requested the closed list is
        // empty rather than null, and modelToViewModel can iterate it.
        final AllRequestsModel allRequestsModel = new AllRequestsModel(Collections.emptyList(), Collections.emptyList());

        // With any other parameter type, showClosedRequests keeps its current value, which is
        // false on a new instance.
        if (createNavigationParameter instanceof AllRequestsNavigationParameter) {
            this.showClosedRequests = ((AllRequestsNavigationParameter) createNavigationParameter).isShowClosedRequests();
        }
        // Stores the choice in the model so that modelToViewModel can copy it back into
        // showClosedRequests.
        allRequestsModel.setShowClosedRequestActionEnable(this.showClosedRequests);
        allRequestsModel.setActiveRequests(this.requestService.getActiveRequestsForCitizenWithoutDecisions(this.citizenContext.getCurrentCitizenReference().getId()));

        // For example, returning from a request opened while closed requests were shown brings
        // AllRequestsNavigationParameter(true), so closed requests are fetched here again.
        if (this.showClosedRequests) {
            allRequestsModel.setClosedRequests(this.requestService.getClosedRequestsForCitizen(this.citizenContext.getCurrentCitizenReference().getId()));
        }

        return allRequestsModel;
    }

    @Override
    protected void modelToViewModel(AllRequestsModel modelToViewModel) {

        // Restored before any item is built, so each item's flag and its back target reflect it.
        this.showClosedRequests = modelToViewModel.isShowClosedRequestActionEnable();

        for (RequestModel requestModel : modelToViewModel.getActiveRequests()) {
            openRequestsWithOpenAndClosedCasesViewModels.add(new RequestItemViewModel(requestModel,
                    this.navigationService,
                    this.resourceManager,
                    getNavigateBackTarget(),
                    this.userAuthorizer,
                    this.dynamicObservationSelectObservationViewModel,
                    this.showClosedRequests));
        }

        // Empty unless closed requests were fetched above; closedRequestItems then stays empty and
        // the show callback fetches them later.
        for (RequestModel requestModel : modelToViewModel.getClosedRequests()) {
            this.closedRequestItems.add(new RequestItemViewModel(requestModel,
                    this.navigationService,
                    this.resourceManager,
                    getNavigateBackTarget(),
                    this.userAuthorizer,
                    this.dynamicObservationSelectObservationViewModel,
                    this.showClosedRequests));
        }

        // Works on a copy so that adding closed items and sorting leave the active list untouched.
        final List<RequestItemViewModel> newRequests = new ArrayList<>(openRequestsWithOpenAndClosedCasesViewModels);
        // Repeats the show callback's menu swap; when false, the initial menu states remain.
        if (this.showClosedRequests) {
            this.hideClosedRequestsMenuActionVisibilityModel.setVisibleAndEnabled();
            this.showClosedRequestsMenuActionVisibilityModel.setInvisible();
            newRequests.addAll(closedRequestItems);
        }
        Collections.sort(newRequests, new RequestItemViewModelComparator());
        this.allRequestItemViewModels.replaceAll(newRequests);
    }

    @Override
    protected AllRequestsModel viewModelToModel(AllRequestsModel allRequestsModel) {

        // Items are split by each item's own isActive, not by the list they came from, and only
        // displayed items are included, so closed items hidden from the list are left out.
        final List<RequestModel> allActiveRequests = new ArrayList<>();
        final List<RequestModel> allClosedRequests = new ArrayList<>();

        for (RequestItemViewModel requestItemViewModel : allRequestItemViewModels) {
            if (requestItemViewModel.isActive()) {
                allActiveRequests.add(requestItemViewModel.getRequestModel());
            } else {
                allClosedRequests.add(requestItemViewModel.getRequestModel());
            }
        }

        allRequestsModel.setActiveRequests(allActiveRequests);
        allRequestsModel.setClosedRequests(allClosedRequests);
        allRequestsModel.setShowClosedRequestActionEnable(this.showClosedRequests);

        return allRequestsModel;
    }

    /**
     * Built fresh on each call, so it captures showClosedRequests at that moment; a target made
     * while closed requests are shown carries true back to loadDataForCreate.
     */
    private NavigationTarget getNavigateBackTarget() {
        final NavigationTarget target = new NavigationTarget(NavigationNameValue.ALL_REQUESTS);
        target.setNavigateBackParameter(new AllRequestsNavigationParameter(showClosedRequests));
        return target;
    }

    public ObservableItems<RequestItemViewModel> getAllRequestItemViewModels() {
        return allRequestItemViewModels.getObservableItems();
    }

    public ButtonViewModel getShowClosedRequestsButtonViewModel() {
        return showClosedRequestsButtonViewModel;
    }

    public ButtonViewModel getHideClosedRequestsButtonViewModel() {
        return hideClosedRequestsButtonViewModel;
    }

    public ButtonViewModel getAddNewRequestButtonViewModel() {
        return addNewRequestButtonViewModel;
    }

    public VisibilityAndEnablementViewModel getShowAddRequestActionVisibilityModel() {
        return showAddRequestActionVisibilityModel;
    }

    public VisibilityAndEnablementViewModel getHideClosedRequestsMenuActionVisibilityModel() {
        return hideClosedRequestsMenuActionVisibilityModel;
    }

    public VisibilityAndEnablementViewModel getShowClosedRequestsMenuActionVisibilityModel() {
        return showClosedRequestsMenuActionVisibilityModel;
    }

    public boolean isShowClosedRequests() {
        return this.showClosedRequests;
    }

    /**
     * Always reports no unsaved changes, and saveModel is empty, so this screen never writes the
     * lists back.
     */
    @Override
    protected boolean hasUnsavedChanges(AllRequestsModel allRequestsModel) {
        return false;
    }

    @Override
    protected void saveModel(AllRequestsModel allRequestsModel) throws ServiceException {

    }

    /**
     * Opens the REQUEST screen and, through setNavigateToAfter, passes this list as the target to
     * go to afterwards, carrying the current closed-requests state.
     */
    private class CreateNewTelephoneRequestButtonCallback implements ButtonViewModelCallback {
        @Override
        public void onClick() {
            final CreateRequestNavigationParameter parameter = new CreateRequestNavigationParameter();
            parameter.setNavigateToAfter(getNavigateBackTarget());
            navigationService.navigateTo(NavigationNameValue.REQUEST, parameter);
        }

    }

    private class ShowClosedRequestsButtonCallback implements ButtonViewModelCallback {

        @Override
        public void onClick() {
            // Runs through asyncExecutor: runBackground fetches closed requests when needed,
            // onSuccess rebuilds the list and menus, and onFailure handles a missing connection
            // itself while other errors go to the default handling.
            CuraProgressAsyncTask2<List<RequestItemViewModel>> curaProgressAsyncTask2 = new CuraProgressAsyncTask2<List<RequestItemViewModel>>(this.getClass(), dialogService.busyLockFinishActivityOnError()) {
                @Override
                public List<RequestItemViewModel> runBackground() throws ServiceException {

                    // Closed requests are fetched only when not already loaded
                    final boolean closedRequestsIsLoaded = !closedRequestItems.isEmpty();
                    if (!closedRequestsIsLoaded) {
                        final List<RequestModel> closedRequestsForCitizen = requestService.getClosedRequestsForCitizen(citizenContext.getCurrentCitizen().getId());
                        closedRequestItems.clear();
                        for (RequestModel requestModel : closedRequestsForCitizen) {
                            // Built with true because these items are only shown while closed
                            // requests are visible.
                            closedRequestItems.add(new RequestItemViewModel(requestModel,
                                    navigationService,
                                    resourceManager,
                                    getNavigateBackTarget(),
                                    userAuthorizer,
                                    dynamicObservationSelectObservationViewModel,
                                    true));
                        }
                    }

                    // Returns the cached list itself; onSuccess copies its items into a new list
                    // and does not modify it.
                    return closedRequestItems;
                }

                @Override
                public void onSuccess(List<RequestItemViewModel> result) {

                    // The state flips only after a successful fetch, so a failed fetch leaves the
                    // list and both menu actions unchanged.
                    showClosedRequests = true;
                    hideClosedRequestsMenuActionVisibilityModel.setVisibleAndEnabled();
                    showClosedRequestsMenuActionVisibilityModel.setInvisible();
                    // map changes the existing active items in place before collecting them into a
                    // new list.
                    final List<RequestItemViewModel> newRequests = openRequestsWithOpenAndClosedCasesViewModels.stream().map(requestItemViewModel -> {
                        requestItemViewModel.setShowClosedRequests(true);
                        return requestItemViewModel;
                    }).collect(Collectors.toList());
                    newRequests.addAll(result);
                    Collections.sort(newRequests, new RequestItemViewModelComparator());
                    allRequestItemViewModels.replaceAll(newRequests);
                    // Needed because closed items made in runBackground got targets built while
                    // showClosedRequests was still false; afterwards, every displayed item
                    // navigates back with true.
                    for (RequestItemViewModel requestItemViewModel : allRequestItemViewModels) {
                        requestItemViewModel.setNavigateBackTarget(getNavigateBackTarget());
                    }
                }

                @Override
                public boolean onFailure(ServiceException exception) {

                    // Without a connection, shows an information dialog and returns true instead
                    // of passing the exception to the default handling.
                    if (exception instanceof ServiceNoConnectionException) {
                        dialogService.showInformation(resourceManager.getResource("show_closed_requests_not_available_message"),
                                resourceManager.getResource("show_closed_requests_not_available_title"),
                                resourceManager.getResource("close_imperative"));
                        return true;
                    }

                    return super.onFailure(exception);
                }
            };
            asyncExecutor.executeAsyncTask(curaProgressAsyncTask2);
        }
    }

    private class HideClosedRequestsButtonCallback implements ButtonViewModelCallback {

        @Override
        public void onClick() {
            // Hiding needs no fetch, so it runs at once on the calling thread.
            showClosedRequests = false;
            hideClosedRequestsMenuActionVisibilityModel.setInvisible();
            showClosedRequestsMenuActionVisibilityModel.setVisibleAndEnabled();
            // When no closed items are loaded, the displayed list already holds only active items,
            // so it is not rebuilt.
            if (!closedRequestItems.isEmpty()) {
                // Resets the flag on the existing active items in place; closed items stay cached
                // in closedRequestItems for a later show.
                final List<RequestItemViewModel> newRequests = openRequestsWithOpenAndClosedCasesViewModels.stream().map(requestItemViewModel -> {
                    requestItemViewModel.setShowClosedRequests(false);
                    return requestItemViewModel;
                }).collect(Collectors.toList());
                Collections.sort(newRequests, new RequestItemViewModelComparator());
                allRequestItemViewModels.replaceAll(newRequests);
            }

            // Runs even when the list is not rebuilt, so every item's back target now carries
            // false.
            for (RequestItemViewModel requestItemViewModel : allRequestItemViewModels) {
                requestItemViewModel.setNavigateBackTarget(getNavigateBackTarget());
            }
        }
    }

    // Orders by request date, newest first
    private static class RequestItemViewModelComparator implements Comparator<RequestItemViewModel> {
        @Override
        public int compare(RequestItemViewModel requestItemViewModel1, RequestItemViewModel requestItemViewModel2) {
            // The arguments are passed in swapped order, which reverses the ordering; a request
            // dated day 7 sorts before one dated day 3.
            return DateUtil.compareToNullsFirst(requestItemViewModel2.getRequestModel().getRequestDate(), requestItemViewModel1.getRequestModel().getRequestDate());
        }
    }
}
