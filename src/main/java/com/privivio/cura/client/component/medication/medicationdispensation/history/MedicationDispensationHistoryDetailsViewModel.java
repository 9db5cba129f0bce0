/*
 * Prepares the detail view of one dispensation period from the history and lets authorised users
 * delete it. The constructor reads the period list, status, audit timestamps and
 * unfinished-documentation info from the details model. It then splits the orders into those with
 * a structured dosage instruction (pill box) and those without, wrapping each in a
 * MedicationDispensationHistoryDetailsStructuredViewModel. The delete button starts hidden and is
 * shown only to users with the delete permission, and only for a list that is not retired.
 * Pressing it runs the online delete, the offline sync and a change notification in a background
 * task, then navigates back.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.history;

import ca.uhn.fhir.model.dstu2.valueset.ListStatusEnum;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.medication.dto.DispensationHistoryEntryDetailsModel;
import com.privivio.cura.client.core.domain.medication.dto.DispensationHistoryEntryStructuredOrderDetailsModel;
import com.privivio.cura.client.core.domain.medication.dto.DispensationStatusTranslator;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.FHIRServiceOfflineWrapper;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispensePeriodService;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.ServerSynchronizedEvent;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.SelectableItemViewModel;
import com.privivio.cura.client.core.util.viewmodel.UnfinishedDocumentationViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TimestampWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationDispensePeriodList;

import java.util.ArrayList;
import java.util.List;

public class MedicationDispensationHistoryDetailsViewModel extends SelectableItemViewModel {

    private final TextValueWidgetViewModel period = new TextValueWidgetViewModel();
    private final TextValueWidgetViewModel status = new TextValueWidgetViewModel();

    /**
     * Orders that have a structured dosage instruction; their entries carry a day-by-day pill
     * table.
     */
    private final ObservableArrayList<MedicationDispensationHistoryDetailsStructuredViewModel> pillBoxDispensed = new ObservableArrayList<>();
    /**
     * Orders without a structured dosage instruction; their entries have empty dosage times and no
     * day rows.
     */
    private final ObservableArrayList<MedicationDispensationHistoryDetailsStructuredViewModel> nonDispensed= new ObservableArrayList<>();

    /**
     * Created gone, so the button stays hidden unless the constructor's permission and status
     * check passes.
     */
    private final ButtonViewModel deleteDispensationsButton = new ButtonViewModel(new DeleteDispensationsButtonCallback(), VisibilityAndEnablementViewModel.createGone());

    private final NavigationService navigationService;
    private final MedicationDispensePeriodService medicationDispensePeriodService;
    private final AsyncExecutor asyncExecutor;
    private final DialogService dialogService;
    private final FHIRServiceOfflineWrapper fhirServiceOfflineWrapper;
    private final CuraBus curaBus;

    /**
     * Set in the constructor and later read by the delete callback for the service call, the
     * offline id and the synchronisation event.
     */
    private CuraMedicationDispensePeriodList dispensePeriodList;

    private final UnfinishedDocumentationViewModel unfinishedDocumentationViewModel;
    private final TimestampWidgetViewModel created;
    private final TimestampWidgetViewModel updated;

    public MedicationDispensationHistoryDetailsViewModel(
            DispensationHistoryEntryDetailsModel details,
            ResourceManager resourceManager,
            NavigationService navigationService,
            MedicationDispensePeriodService medicationDispensePeriodService,
            UserAuthorizer userAuthorizer,
            AsyncExecutor asyncExecutor,
            DialogService dialogService,
            FHIRServiceOfflineWrapper fhirServiceOfflineWrapper,
            CuraBus curaBus) {
        this.navigationService = navigationService;
        this.medicationDispensePeriodService = medicationDispensePeriodService;
        this.asyncExecutor = asyncExecutor;
        this.dialogService = dialogService;
        this.fhirServiceOfflineWrapper = fhirServiceOfflineWrapper;
        this.curaBus = curaBus;

        // Show the deleteDispensations button for users with the delete permission,
        // unless the list is retired.
        dispensePeriodList = details.getDispensePeriodList();
        // hasPermission is checked first; equals is then called on the list's status, so a list
        // with no status throws here for a user who has the permission.
        if (userAuthorizer.hasPermission(CuraPermissions.DeleteGeneralMedication) &&
                !dispensePeriodList.getStatus().equals(ListStatusEnum.RETIRED)) {
            deleteDispensationsButton.setVisibleAndEnabled();
        }

        // The status text depends both on the list status and on whether the period was
        // redispensed.
        status.setValue(DispensationStatusTranslator.getDispensationStatus(dispensePeriodList.getStatus(), resourceManager, details.isRedispensed()));
        unfinishedDocumentationViewModel = UnfinishedDocumentationViewModel.createIconAndUserModel(details, resourceManager);

        period.setValue(DateUtil.getPeriodString(dispensePeriodList.getPeriod().getStart(), dispensePeriodList.getPeriod().getEnd(), false));
        // Timestamps are looked up by the list's id in the same map that holds the individual
        // dispenses; if the id is absent, the next line throws a NullPointerException.
        ClientTimestampsDTO clientDispenseTimestamps = details.getAllTimestampInfo().get(dispensePeriodList.getId());
        created = TimestampWidgetViewModel.createFromTimestampModel(clientDispenseTimestamps.clientCreatedTimestamp, resourceManager);
        updated = TimestampWidgetViewModel.createFromTimestampModel(clientDispenseTimestamps.clientUpdatedTimestamp, resourceManager);

        List<MedicationDispensationHistoryDetailsStructuredViewModel> nonDispensedList = new ArrayList<>();
        List<MedicationDispensationHistoryDetailsStructuredViewModel> pillBoxDispensedList= new ArrayList<>();

        // Each order is routed by whether it has a structured dosage instruction: three orders of
        // which two have one give two pill box entries and one non-dispensed entry. Every entry
        // receives the timestamps stored under its own dispense id.
        for (DispensationHistoryEntryStructuredOrderDetailsModel detail : details.getStructuredOrderDetailsModels()) {
            if(detail.getStructuredDI() != null){
                pillBoxDispensedList.add(new MedicationDispensationHistoryDetailsStructuredViewModel(detail, resourceManager, details.getAllTimestampInfo().get(detail.getDispense().getId())));
            }else{
                nonDispensedList.add(new MedicationDispensationHistoryDetailsStructuredViewModel(detail, resourceManager, details.getAllTimestampInfo().get(detail.getDispense().getId())));
            }
        }
        // Both lists are filled once here and never changed elsewhere in this class, so the detail
        // view is a snapshot of the loaded model.
        pillBoxDispensed.replaceAll(pillBoxDispensedList);
        nonDispensed.replaceAll(nonDispensedList);
    }

    public TextValueWidgetViewModel getPeriod() {
        return period;
    }

    public TimestampWidgetViewModel getCreated() {
        return created;
    }

    public TimestampWidgetViewModel getUpdated() {
        return updated;
    }

    public UnfinishedDocumentationViewModel getUnfinished() {
        return unfinishedDocumentationViewModel;
    }

    public TextValueWidgetViewModel getStatus() {
        return status;
    }

    public ObservableItems<MedicationDispensationHistoryDetailsStructuredViewModel> getPillBoxDispensed() {
        return pillBoxDispensed.getObservableItems();
    }

    public ObservableItems<MedicationDispensationHistoryDetailsStructuredViewModel> getNonDispensed() {
        return nonDispensed.getObservableItems();
    }

    public ButtonViewModel getDeleteDispensationsButton() {
        return deleteDispensationsButton;
    }

    /**
     * Inner rather than static, so it can reach the outer view model's services and
     * dispensePeriodList.
     */
    public class DeleteDispensationsButtonCallback implements ButtonViewModelCallback {

        @Override
        public void onClick() {
            // Run the deletion in the background
            asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {

                @Override
                public Void runBackground() throws ServiceException {
                    // delete the dispensation
                    medicationDispensePeriodService.deleteDispensationPeriodOnline(dispensePeriodList);
                    // let the offline wrapper know the resource was deleted
                    fhirServiceOfflineWrapper.synchronizeDeletedResource(dispensePeriodList.getId());

                    // The event names the resource class, its id and the ids of the citizens it
                    // references, so listeners on the bus can tell whose data changed.
                    ServerSynchronizedEvent serverSynchronizedEvent = new ServerSynchronizedEvent();
                    serverSynchronizedEvent.addSynchronizeEvent(dispensePeriodList.getClass(), dispensePeriodList.getId(),
                            FHIRResourceHelper.getReferencedCitizensAsStringIds(dispensePeriodList));
                    curaBus.notifyChanged(serverSynchronizedEvent);

                    return null;
                }

                // Leaves the detail screen once the deletion task reports success, since the shown
                // period no longer exists.
                @Override public void onSuccess(Void result) {
                    navigationService.goBack();
                }

            });
        }
    }

}
