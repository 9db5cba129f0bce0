/*
 * Turns one hospital admission, with its encounter and ordered communications, into the state
 * shown on an admission card. The constructor does all the work once, in four steps. First it
 * picks a row view model for each communication by kind. It hands those rows to
 * CitizenGenericCommunicationItemViewModelHelper to be arranged into threads, sorted and
 * flattened. Next it fills the header and the date and status labels from the encounter. Last it
 * builds and sorts the admission popup actions. The private setters each choose one label from a
 * fixed order of encounter dates or report states, and getNumberOfFailedMessages reads the
 * finished row list.
 */
package com.privivio.cura.client.component.correspondence.cards.citizen;

import com.privivio.cura.client.component.correspondence.PatientStatusResources;
import com.privivio.cura.client.component.correspondence.cards.citizen.admissionactions.AdmissionActionsHelper;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.communication.GenericCommunication;
import com.privivio.cura.client.core.domain.communication.GenericCommunicationStatus;
import com.privivio.cura.client.core.domain.communication.HospitalAdmissionCommunicationModel;
import com.privivio.cura.client.core.domain.communication.IncomingCommunicationModel;
import com.privivio.cura.client.core.domain.communication.carecommunication.OutgoingCareCommunicationModel;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.AdmissionService;
import com.privivio.cura.client.core.service.fhir.ReportOfAdmissionService;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.OrderedPopupAction;
import com.privivio.cura.client.core.util.OrderedPopupMenuSorter;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.services.api.realvaluesets.CareCommunicationCategoryType;
import com.privivio.cura.services.api.resources.wrapper.CuraCommunicationRequest;
import com.privivio.cura.services.shared.hospitalencounter.HospitalEncounterModel;

import java.util.ArrayList;
import java.util.List;

public class HospitalAdmissionCommunicationListItemViewModel
{
    /**
     * Holds the rows in the order produced by the thread helper, which may differ from the order
     * of getOrderedCommunicationList.
     */
    private final ObservableArrayList<CitizenGenericCommunicationItemViewModel> viewModelList = new ObservableArrayList<>();
    /**
     * Admission-level actions, filled and then sorted by OrderedPopupMenuSorter in the
     * constructor.
     */
    private final ObservableArrayList<OrderedPopupAction> popupActions = new ObservableArrayList<>();

    /**
     * Shows the actual discharge date or, failing that, the expected one; see setDischargeDate.
     */
    private final LabelWidgetViewModel dischargeDateViewModel = new LabelWidgetViewModel();
    private final LabelWidgetViewModel admittedDateViewModel = new LabelWidgetViewModel();
    private final LabelWidgetViewModel patientStatusLabel = new LabelWidgetViewModel();
    private final LabelWidgetViewModel admittedToViewModel = new LabelWidgetViewModel();
    /**
     * Shows the treatment end, resume or expected end date, whichever setTreatmentEndDate finds
     * first.
     */
    private final LabelWidgetViewModel treatmentEndedDateViewModel = new LabelWidgetViewModel();
    private final LabelWidgetViewModel manualAdmissionDescription = new LabelWidgetViewModel();
    private final LabelWidgetViewModel headerViewModel = new LabelWidgetViewModel();
    /**
     * Text for the state of the admission report, filled only for system-created encounters.
     */
    private final LabelWidgetViewModel reportOfAdmissionState = new LabelWidgetViewModel();

    /**
     * canEditManualAdded reaches only the admission actions, isEditableLatestAdmission reaches
     * every row view model, and careCommunicationCategoryValueSet reaches only care communication
     * rows. A ServiceException thrown during construction propagates out of the constructor, so no
     * instance is returned.
     */
    public HospitalAdmissionCommunicationListItemViewModel(final HospitalAdmissionCommunicationModel hospitalAdmission,
                                                           final ResourceManager resourceManager,
                                                           final NavigationService navigationService,
                                                           final AdmissionService admissionService,
                                                           final ReportOfAdmissionService reportOfAdmissionService,
                                                           final DialogService dialogService,
                                                           final AsyncExecutor asyncExecutor,
                                                           final TaskService taskService,
                                                           final UserContext userContext,
                                                           final CuraBus curaBus,
                                                           final UserAuthorizer userAuthorizer,
                                                           final boolean canEditManualAdded,
                                                           final ValueSet<CareCommunicationCategoryType> careCommunicationCategoryValueSet,
                                                           final boolean isEditableLatestAdmission) throws ServiceException
    {
        // getSize only sets the initial capacity; the list still grows if more communications are
        // iterated.
        List<CitizenGenericCommunicationItemViewModel> viewModels = new ArrayList<>(hospitalAdmission.getSize());

        // The encounter is read once and used by the manual-report rows, the labels and the
        // actions, so it must be non-null.
        HospitalEncounterModel encounter = hospitalAdmission.getEncounter();

        // The branches are tested in this order, and a communication that matches several checks
        // takes the first one. An incoming clinical email therefore never reaches the
        // care-communication branch. An outgoing clinical email is tested against the later
        // checks. Each communication produces exactly one row view model.
        for (GenericCommunication communication : hospitalAdmission.getOrderedCommunicationList())
        {
            //Clinical Email Check
            if (communication.isClinicalEmail() && communication.isIncoming())
            {
                // The cast relies on isIncoming() being true only for IncomingCommunicationModel
                // instances; any other runtime type makes the constructor throw
                // ClassCastException.
                viewModels.add(new CitizenIncomingClinicalEmailItemViewModel(navigationService,
                                                                             resourceManager,
                                                                             (IncomingCommunicationModel) communication,
                                                                             dialogService,
                                                                             asyncExecutor,
                                                                             taskService,
                                                                             userContext,
                                                                             isEditableLatestAdmission));
            }
            else if (communication.isManualReportOfAdmission())
            {
                // The deleter permission is queried once for each manual report row. The
                // encounter's active flag and the latest-admission flag are passed along with it.
                viewModels.add(CitizenGenericCommunicationItemViewModel.createFromManualReportOfAdmission(navigationService,
                                                                                                          resourceManager,
                                                                                                          communication,
                                                                                                          dialogService,
                                                                                                          asyncExecutor,
                                                                                                          taskService,
                                                                                                          reportOfAdmissionService,
                                                                                                          userContext,
                                                                                                          userAuthorizer.hasPermission(CuraPermissions.JournalDeleterRole),
                                                                                                          encounter.isActive(),
                                                                                                          isEditableLatestAdmission));
            }
            else if (communication.isCareCommunication())
            {
                // Care communications are split further by direction in
                // createCitizenCareCommunicationItemViewModel.
                viewModels.add(createCitizenCareCommunicationItemViewModel(navigationService,
                                                                           resourceManager,
                                                                           communication,
                                                                           dialogService,
                                                                           asyncExecutor,
                                                                           taskService,
                                                                           userContext,
                                                                           careCommunicationCategoryValueSet,
                                                                           isEditableLatestAdmission));
            }
            else
            {
                // Everything not matched above gets the generic row with the report-of-admission
                // service attached. This includes outgoing clinical emails that are neither manual
                // reports nor care communications.
                viewModels.add(CitizenGenericCommunicationItemViewModel.createFromGenericCommunication(navigationService,
                                                                                                       resourceManager,
                                                                                                       communication,
                                                                                                       dialogService,
                                                                                                       asyncExecutor,
                                                                                                       taskService,
                                                                                                       reportOfAdmissionService,
                                                                                                       userContext,
                                                                                                       isEditableLatestAdmission));
            }
        }

        // replaceAll puts the helper's result into the list in one call. Its grouping and order
        // come from the helper, not from the loop above.
        viewModelList.replaceAll(CitizenGenericCommunicationItemViewModelHelper.arrangeInThreadsSortAndFlattenCommunicationList(viewModels));

        // System-created encounters use admission_header, and manual ones use
        // admission_header_manual.
        headerViewModel.setValue(resourceManager.getResource(encounter.isSystemCreatedEncounter() ? "admission_header" : "admission_header_manual"));
        admittedToViewModel.setResourcedValueAndVisibility(resourceManager, "admission_message_sender_label", encounter.getOrganizationName());
        // The admission date is formatted with DateUtil.DATE_AND_TIME under the
        // admission_date_label resource.
        admittedDateViewModel.setResourcedValueAndVisibility(resourceManager, "admission_date_label", DateUtil.DATE_AND_TIME, encounter.getAdmissionDate());
        // The patient status text comes from PatientStatusResources, derived from the whole
        // encounter.
        patientStatusLabel.setResourcedValueAndVisibility(resourceManager, "patient_status_label", PatientStatusResources.getPatientStatusString(encounter, resourceManager));
        manualAdmissionDescription.setResourcedValueAndVisibility(resourceManager, "manual_admission_description_label", encounter.getManualAdmissionDescription());
        // These three setters choose between alternatives, unlike the direct label assignments
        // above.
        setDischargeDate(resourceManager, encounter);
        setTreatmentEndDate(resourceManager, encounter);
        setReportOfAdmissionState(resourceManager, encounter);

        // The action set depends on the encounter and canEditManualAdded. The bus, authorizer and
        // services are handed to the helper along with them.
        this.popupActions.replaceAll(AdmissionActionsHelper.createAdmissionActions(encounter,
                                                                                   resourceManager,
                                                                                   navigationService,
                                                                                   admissionService,
                                                                                   dialogService,
                                                                                   asyncExecutor,
                                                                                   curaBus,
                                                                                   userAuthorizer,
                                                                                   canEditManualAdded));
        // Sorting runs after replaceAll, so the final order comes from OrderedPopupMenuSorter and
        // not from the helper's return order.
        popupActions.sort(new OrderedPopupMenuSorter());
    }

    /**
     * Only system-created encounters compute a report state. For manual encounters the string
     * stays null, and that null is what is passed to setResourcedValueAndVisibility.
     */
    private void setReportOfAdmissionState(ResourceManager resourceManager, HospitalEncounterModel encounter)
    {
        String reportOfAdmissionStateString = null;

        if (encounter.isSystemCreatedEncounter())
        {
            CuraCommunicationRequest curaCommunicationRequest = encounter.getAdmissionReportResource();

            // With no admission report resource the text is admission_report_not_sent. Otherwise
            // the request's raw status is mapped by getGenericCommunicationStatus and then turned
            // into display text by getCommunicationStatusString.
            reportOfAdmissionStateString = curaCommunicationRequest == null ? resourceManager.getResource("admission_report_not_sent") : GenericCommunicationStatus.getCommunicationStatusString(resourceManager, GenericCommunicationStatus.getGenericCommunicationStatus(curaCommunicationRequest.getStatus()));
        }

        reportOfAdmissionState.setResourcedValueAndVisibility(resourceManager, "manual_admission_report_state", reportOfAdmissionStateString);
    }

    /**
     * An actual discharge date wins over an expected one, and each has its own label key; with
     * neither set, the label is set gone. Example: a null discharge date and a set expected date
     * give expected_date_of_discharge_label with the expected date in DATE_AND_TIME format.
     */
    private void setDischargeDate(ResourceManager resourceManager, HospitalEncounterModel encounter)
    {
        if (encounter.getDischargeDate() != null)
        {
            dischargeDateViewModel.setResourcedValueAndVisibility(resourceManager, "discharge_date_label", DateUtil.DATE_AND_TIME, encounter.getDischargeDate());
        }
        else if (encounter.getExpectedDischargeDate() != null)
        {
            dischargeDateViewModel.setResourcedValueAndVisibility(resourceManager, "expected_date_of_discharge_label", DateUtil.DATE_AND_TIME, encounter.getExpectedDischargeDate());
        }
        else
        {
            dischargeDateViewModel.setGone();
        }
    }

    /**
     * The order is ended, then resumed, then expected end date, and only the first non-null one is
     * shown. Example: no end date but a resumed date shows treatment_resumed_date_label, even when
     * an expected end date also exists. All three null sets the label gone.
     */
    private void setTreatmentEndDate(ResourceManager resourceManager, HospitalEncounterModel encounter)
    {
        if (encounter.getTreatmentEndDate() != null)
        {
            treatmentEndedDateViewModel.setResourcedValueAndVisibility(resourceManager, "treatment_ended_date_label", DateUtil.DATE_AND_TIME, encounter.getTreatmentEndDate());
        }
        else if (encounter.getTreatmentResumedDate() != null)
        {
            treatmentEndedDateViewModel.setResourcedValueAndVisibility(resourceManager, "treatment_resumed_date_label", DateUtil.DATE_AND_TIME, encounter.getTreatmentResumedDate());
        }
        else if (encounter.getExpectedTreatmentEndDate() != null)
        {
            treatmentEndedDateViewModel.setResourcedValueAndVisibility(resourceManager, "expected_treatment_end_date_label", DateUtil.DATE_AND_TIME, encounter.getExpectedTreatmentEndDate());
        }
        else
        {
            treatmentEndedDateViewModel.setGone();
        }
    }

    /**
     * Exposes the arranged rows as observable items, so a view can bind to the list filled in the
     * constructor.
     */
    public ObservableItems<CitizenGenericCommunicationItemViewModel> getViewModelList()
    {
        return viewModelList.getObservableItems();
    }

    public LabelWidgetViewModel getAdmittedDateViewModel()
    {
        return admittedDateViewModel;
    }

    public LabelWidgetViewModel getAdmittedToViewModel()
    {
        return admittedToViewModel;
    }

    public LabelWidgetViewModel getHeaderViewModel()
    {
        return headerViewModel;
    }

    public LabelWidgetViewModel getPatientStatusLabel()
    {
        return patientStatusLabel;
    }

    public LabelWidgetViewModel getManualAdmissionDescription()
    {
        return manualAdmissionDescription;
    }

    public LabelWidgetViewModel getDischargeDateViewModel()
    {
        return dischargeDateViewModel;
    }

    public LabelWidgetViewModel getTreatmentEndedDateViewModel()
    {
        return treatmentEndedDateViewModel;
    }

    public LabelWidgetViewModel getReportOfAdmissionState()
    {
        return reportOfAdmissionState;
    }

    /**
     * Counts the rows whose communication reports isFailed(), walking the list as arranged by the
     * helper. For example, four rows with one failed return 1, and an admission without
     * communications returns 0.
     */
    public int getNumberOfFailedMessages()
    {
        int errorCount = 0;
        for (CitizenGenericCommunicationItemViewModel viewModel : viewModelList)
        {
            if (viewModel.getGenericCommunication().isFailed())
            {
                errorCount++;
            }
        }
        return errorCount;
    }

    /**
     * Exposes the sorted admission actions as observable items.
     */
    public ObservableItems<OrderedPopupAction> getPopupActions()
    {
        return popupActions.getObservableItems();
    }

    /**
     * Direction alone picks the row type. Incoming communications get the incoming care row, and
     * all others are treated as outgoing.
     */
    private CitizenGenericCommunicationItemViewModel createCitizenCareCommunicationItemViewModel(final NavigationService navigationService,
                                                                                                 final ResourceManager resourceManager,
                                                                                                 final GenericCommunication genericCommunication,
                                                                                                 final DialogService dialogService,
                                                                                                 final AsyncExecutor asyncExecutor,
                                                                                                 final TaskService taskService,
                                                                                                 final UserContext userContext,
                                                                                                 final ValueSet<CareCommunicationCategoryType> careValueSet,
                                                                                                 final boolean isEditable)
    {
        if (genericCommunication.isIncoming())
        {
            return new CitizenIncomingCareCommunicationItemViewModel(navigationService,
                                                                     resourceManager,
                                                                     (IncomingCommunicationModel) genericCommunication,
                                                                     dialogService,
                                                                     asyncExecutor,
                                                                     taskService,
                                                                     userContext,
                                                                     careValueSet,
                                                                     isEditable);
        }

        // A care communication that is not incoming must be an OutgoingCareCommunicationModel, or
        // this cast throws ClassCastException.
        return new CitizenOutgoingCareCommunicationItemViewModel(navigationService,
                                                                 resourceManager,
                                                                 (OutgoingCareCommunicationModel) genericCommunication,
                                                                 dialogService,
                                                                 asyncExecutor,
                                                                 taskService,
                                                                 userContext,
                                                                 careValueSet,
                                                                 isEditable);
    }
}
