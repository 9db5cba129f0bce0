/*
 * Builds the display state for one card that describes a locally stored FHIR resource that has not
 * yet reached the server. The constructor asks the UnsynchronizedDataModel for its calculated
 * status once, then derives the status text, the optional fix hint, the icon, the highlight and
 * the popup actions from that single value. The popup actions are inner classes that share the
 * outer services. Each action that talks to the server first calls checkIsConnected, then runs its
 * work on the AsyncExecutor under the dialog service's busy lock. Subclasses supply the citizens
 * affected by the resource and one extra action, which is appended after the status-specific
 * actions.
 */
package com.privivio.cura.client.component.unsynchronizeddata.cards;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.concurrency.CuraProgressWithFeedbackAsyncTask;
import com.privivio.cura.client.core.connectivity.ConnectivityService;
import com.privivio.cura.client.core.navigation.MergeNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.database.LocalFHIRDBResource;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.FHIRSynchronizeToDeviceService;
import com.privivio.cura.client.core.service.fhir.FHIRSynchronizeToServerService;
import com.privivio.cura.client.core.service.fhir.model.UnsynchronizedDataModel;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.PopupAction;
import com.privivio.cura.client.core.util.ProgressDialogProgressUpdate;
import com.privivio.cura.client.core.util.ServerSynchronizedEvent;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightType;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DateLabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IconViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraDrugAllergyIntolerance;
import com.privivio.cura.services.api.resources.wrapper.CuraOtherAllergyIntolerance;
import com.privivio.cura.services.api.resources.wrapper.CuraRequest;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public abstract class AbstractUnsynchronizedDataViewModel {

    /**
     * Filled only in the constructor and never changed later; it stays empty when actionsEnabled
     * is false.
     */
    private final ObservableArrayList<PopupAction> actions = new ObservableArrayList<>();
    /**
     * Starts as GONE and becomes visible and enabled only when addRelevantActions runs with
     * actionsEnabled true.
     */
    private final VisibilityAndEnablementViewModel itemsButtonVisibilityViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
    /**
     * Holds fully qualified wrapper class names, which are compared with the model's resource
     * name. The merge action is offered only for these four types, and only on MERGE_CONFLICT.
     */
    private final Set<String> mergeEnabledResources = new HashSet<>();
    private final LabelWidgetViewModel statusModel = new LabelWidgetViewModel();
    /**
     * Starts hidden, and the constructor gives it null when the status has no fix resource key.
     */
    private final LabelWidgetViewModel statusFixModel = new LabelWidgetViewModel(VisibilityAndEnablementViewModel.createGone());
    private final LabelWidgetViewModel typeModel = new LabelWidgetViewModel();
    /**
     * Created hidden with an empty value; the constructor replaces the value with the names of
     * resources in the same transaction.
     */
    private final LabelWidgetViewModel resourcesInSameTransactionModel = LabelWidgetViewModel.createGone("");
    private final DateLabelWidgetViewModel syncTimeModel = new DateLabelWidgetViewModel(DateUtil.DATE_AND_TIME);
    private final DateLabelWidgetViewModel modifiedTimeModel = new DateLabelWidgetViewModel(DateUtil.DATE_AND_TIME);
    /**
     * Holds the StatusType itself rather than a glyph; UnsynchronizedDataIconProvider can turn
     * these values into icons.
     */
    private final IconViewModel<LocalFHIRDBResource.StatusType> statusIconModel = new IconViewModel<>(null);
    private final ItemHighlightViewModel itemHighlightViewModel = new ItemHighlightViewModel();

    protected final ResourceManager resourceManager;
    private final FHIRSynchronizeToServerService fhirSynchronizeToServerService;
    private final CuraBus curaBus;
    protected final CitizenContext citizenContext;
    private final FHIRSynchronizeToDeviceService fhirSynchronizeToDeviceService;
    protected final UnsynchronizedDataModel unsynchronizedDataModel;
    protected final DialogService dialogService;
    private final ConnectivityService connectivityService;
    private final AsyncExecutor asyncExecutor;
    protected final NavigationService navigationService;

    public AbstractUnsynchronizedDataViewModel(ResourceManager resourceManager, FHIRSynchronizeToServerService fhirSynchronizeToServerService, CuraBus curaBus, CitizenContext citizenContext, FHIRSynchronizeToDeviceService fhirSynchronizeToDeviceService, UnsynchronizedDataModel unsynchronizedDataModel, DialogService dialogService, ConnectivityService connectivityService, AsyncExecutor asyncExecutor, NavigationService navigationService, boolean actionsEnabled, boolean fullStatusCheck) {
        // Fills the set that addRelevantActions reads later in this constructor, so this call must
        // stay ahead of it.
        initializeMergeEnabledResources();
        this.resourceManager = resourceManager;
        this.fhirSynchronizeToServerService = fhirSynchronizeToServerService;
        this.curaBus = curaBus;
        this.citizenContext = citizenContext;
        this.fhirSynchronizeToDeviceService = fhirSynchronizeToDeviceService;
        this.unsynchronizedDataModel = unsynchronizedDataModel;
        this.dialogService = dialogService;
        this.connectivityService = connectivityService;
        this.asyncExecutor = asyncExecutor;
        this.navigationService = navigationService;
        // Computed once here, and every status widget and action below is derived from it, so the
        // card does not follow later status changes. isNotificationWorthy reads getModelStatus()
        // instead.
        LocalFHIRDBResource.StatusType calculatedStatus = unsynchronizedDataModel.getCalculatedStatus(fullStatusCheck);
        statusModel.setValue(resourceManager.getResource(calculatedStatus.getResourceKey()));
        statusFixModel.setValueAndChangeVisibility(calculatedStatus.getFixResourceKey() != null ? resourceManager.getResource(calculatedStatus.getFixResourceKey()) : null);
        statusIconModel.setValue(calculatedStatus);
        // Only blocking-error statuses are highlighted as IMPORTANT; every other status gets no
        // highlight.
        itemHighlightViewModel.setValue(calculatedStatus.isBlockingError() ? ItemHighlightType.IMPORTANT : ItemHighlightType.NO_HIGHLIGHT);
        addRelevantActions(actionsEnabled, calculatedStatus);
        typeModel.setValue(resourceManager.getResource(unsynchronizedDataModel.getResourceName()));
        syncTimeModel.setValue(unsynchronizedDataModel.getSyncDate());
        modifiedTimeModel.setValue(unsynchronizedDataModel.getModificationDate());
        // The newline separator puts each related resource on its own line of the label.
        resourcesInSameTransactionModel.setValueAndChangeVisibility(unsynchronizedDataModel.getResourcesInSameTransactionAsText(resourceManager, "\n"));
    }

    private void initializeMergeEnabledResources() {
        mergeEnabledResources.add(CuraAppointment.class.getName());
        mergeEnabledResources.add(CuraRequest.class.getName());
        mergeEnabledResources.add(CuraOtherAllergyIntolerance.class.getName());
        mergeEnabledResources.add(CuraDrugAllergyIntolerance.class.getName());
    }

    public ObservableItems<PopupAction> getActions() {
        return actions.getObservableItems();
    }

    /**
     * With actions enabled, a MERGE_CONFLICT on a CuraAppointment yields Merge, Delete-and-fetch,
     * Show details and then the subclass action, which is four entries. The same conflict on any
     * other resource yields three entries. Statuses without a case here get only the subclass
     * action.
     */
    private void addRelevantActions(boolean actionsEnabled, LocalFHIRDBResource.StatusType type) {
        if (actionsEnabled) {
            switch (type) {
                case MERGE_CONFLICT:
                    // Works only because the model's resource name matches the class getName()
                    // form stored in mergeEnabledResources.
                    if (mergeEnabledResources.contains(unsynchronizedDataModel.getResourceName())) {
                        actions.add(new MergeUnsynchronizedItem());
                    }
                    actions.add(new DeleteAllUnsynchronizedLocalDataAndFetchData());
                    actions.add(new ShowErrorMessageDetails());
                    break;
                case VALIDATION_ERROR:
                case BAD_REQUEST:
                    actions.add(new DeleteAllUnsynchronizedLocalDataAndFetchData());
                    actions.add(new ShowErrorMessageDetails());
                    break;
                case TECHNICAL_ERROR:
                case UNKNOWN_ERROR:
                case RESOURCE_GONE:
                case WRITING_TO_LOCKED_RESOURCE:
                case MISSING_USER_PERMISSIONS:
                    actions.add(new DeleteAllUnsynchronizedLocalDataAndFetchData());
                    actions.add(new SynchronizeAllToServer());
                    actions.add(new ShowErrorMessageDetails());
                    break;
                case BLOCKED_BY_OTHER_RESOURCE:
                    actions.add(new DeleteAllUnsynchronizedLocalDataAndFetchData());
                    actions.add(new ShowErrorMessageDetails());
                    break;
                case SERVER_NOT_AVAILABLE:
                case WAITING:
                    actions.add(new SynchronizeAllToServer());
                    break;
            }
            // Appended after the switch, so the subclass action is always last in the list.
            addAlwaysVisibleAction(actions);
            itemsButtonVisibilityViewModel.setVisibleAndEnabled();
        }
    }

    protected abstract void addAlwaysVisibleAction(ObservableArrayList<PopupAction> actions);

    /**
     * Returns true when the connectivity service reports any chance of a connection. Otherwise it
     * shows the offline dialog and returns false, which makes each calling action stop without
     * doing any work.
     */
    private boolean checkIsConnected() {
        if (connectivityService.isThereAnyHopeOfBeingConnected()) {
            return true;
        } else {
            dialogService.showInformation(resourceManager.getResource("unsynchronized_item_upload_offline_message"), resourceManager.getResource("unsynchronized_item_upload_offline_title"), resourceManager.getResource("ok_button"));
            return false;
        }
    }

    /**
     * Uses the model's own status, not the calculated status that drives the widgets, so the two
     * can disagree.
     */
    public boolean isNotificationWorthy() {
        return unsynchronizedDataModel.getModelStatus().isBlockingError();
    }

    public VisibilityAndEnablementViewModel getItemsButtonVisibilityViewModel() {
        return itemsButtonVisibilityViewModel;
    }

    public LabelWidgetViewModel getStatusModel() {
        return statusModel;
    }

    public LabelWidgetViewModel getStatusFixModel() {
        return statusFixModel;
    }

    public LabelWidgetViewModel getTypeModel() {
        return typeModel;
    }

    public DateLabelWidgetViewModel getSyncTimeModel() {
        return syncTimeModel;
    }

    public DateLabelWidgetViewModel getModifiedTimeModel() {
        return modifiedTimeModel;
    }

    public IconViewModel<LocalFHIRDBResource.StatusType> getStatusIconModel() {
        return statusIconModel;
    }

    public LabelWidgetViewModel getResourcesInSameTransactionModel() {
        return resourcesInSameTransactionModel;
    }

    public ItemHighlightViewModel getItemHighlightViewModel() {
        return itemHighlightViewModel;
    }

    /**
     * Gives the citizens whose local data the delete action wipes and refetches. An empty list is
     * allowed; it still leads to one empty bus event.
     */
    protected abstract List<Reference<CuraCitizen>> getCitizensForResource();

    /**
     * Shows the model's raw status text in an information dialog.
     */
    private class ShowErrorMessageDetails implements PopupAction {

        @Override
        public void execute() {
            dialogService.showInformation(unsynchronizedDataModel.getStatusText(), resourceManager.getResource("unsynchronized_item_show_message_details_title"), resourceManager.getResource("close_imperative"));
        }

        @Override
        public String getTitle() {
            return resourceManager.getResource("unsynchronized_item_show_message_details");
        }

        @Override
        public boolean isEnable() {
            // Disabled when the status text is null, empty or whitespace only, because there would
            // be nothing to show.
            return StringUtils.isNoneBlank(unsynchronizedDataModel.getStatusText());
        }
    }

    /**
     * Pushes all pending local changes to the server in the background, with the busy lock held
     * while the task runs.
     */
    protected class SynchronizeAllToServer implements PopupAction {

        @Override
        public void execute() {
            if (checkIsConnected()) {
                asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {
                    @Override
                    public Void runBackground() throws ServiceException {
                        fhirSynchronizeToServerService.synchronizeAndHandlePushMessages();
                        return null;
                    }
                });
            }

        }

        @Override
        public String getTitle() {
            return resourceManager.getResource("unsynchronized_item_synchronize_to_server");
        }

        @Override
        public boolean isEnable() {
            // Available only outside a citizen context, which is the reverse of
            // MergeUnsynchronizedItem.
            return !citizenContext.isInCitizenContext();
        }

    }

    /**
     * Opens the merge screen for this resource; the screen is chosen by navigating to the resource
     * name.
     */
    protected class MergeUnsynchronizedItem implements PopupAction {

        @Override
        public void execute() {
            if (checkIsConnected()) {
                // The navigation parameter carries both the server-side FHIR id parsed from the
                // model's string and the model's local id, so the merge screen can pair the two
                // versions.
                IdDt idFromString = FHIRResourceHelper.getIdFromString(unsynchronizedDataModel.getFhirId());
                MergeNavigationParameter parameter = new MergeNavigationParameter(idFromString, unsynchronizedDataModel.getId());
                // After the merge finishes, navigation returns to the citizen context.
                parameter.setNavigateToAfter(NavigationNameValue.CITIZEN_CONTEXT);
                navigationService.navigateTo(unsynchronizedDataModel.getResourceName(), parameter);
            }
        }

        @Override
        public String getTitle() {
            return resourceManager.getResource("unsynchronized_item_merge");
        }

        @Override
        public boolean isEnable() {
            // Enabled only inside a citizen context, while the sync and delete actions require
            // being outside one.
            return citizenContext.isInCitizenContext();
        }
    }

    /**
     * Runs in two phases. First it deletes local data and refetches it from the server for each
     * citizen, publishing bus events along the way. Then a second async task pushes any remaining
     * changes to the server.
     */
    protected class DeleteAllUnsynchronizedLocalDataAndFetchData implements PopupAction {

        @Override
        public void execute() {
            if (checkIsConnected()) {
                asyncExecutor.executeAsyncTask(new CuraProgressWithFeedbackAsyncTask<Void>(AbstractUnsynchronizedDataViewModel.class, dialogService.busyLock()) {
                    @Override
                    public Void runBackgroundWithInformation(ProgressDialogProgressUpdate progressDialogProgressUpdate) throws ServiceException {
                        // Collects one refresh result per citizen; an empty event is used when
                        // the citizen list is empty, so the bus is still notified.
                        List<ServerSynchronizedEvent> events = new ArrayList<>();
                        for (Reference<CuraCitizen> citizen : getCitizensForResource()) {
                            // Citizens are refreshed one after another on the background thread,
                            // and each refresh reports progress through the shared dialog updater.
                            events.add(fhirSynchronizeToDeviceService.deleteLocalDataAndRefreshFromServer(citizen, progressDialogProgressUpdate));
                        }
                        if (events.isEmpty()) {
                            events.add(new ServerSynchronizedEvent());
                        }
                        // Published after all citizens have been refreshed, so listeners do
                        // not react to a half-refreshed state.
                        for (ServerSynchronizedEvent event : events) {
                            curaBus.notifyChanged(event);
                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(Void result) {
                        // Queued from onSuccess, so the upload to the server starts only after the
                        // refresh task has finished. It takes its own busy lock.
                        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {
                            @Override
                            public Void runBackground() throws ServiceException {
                                fhirSynchronizeToServerService.synchronizeAndHandlePushMessages();
                                return null;
                            }
                        });
                    }
                });
            }
        }

        @Override
        public String getTitle() {
            return resourceManager.getResource("unsynchronized_item_delete_all_unsynchronized");
        }

        @Override
        public boolean isEnable() {
            return !citizenContext.isInCitizenContext();
        }

    }

}
