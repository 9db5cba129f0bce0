/*
 * Backs the citizen's hospital admission card: it loads at most one admission row for the current
 * citizen, adds that row's failed messages to the card's notification count, and offers one popup
 * action for creating a manual admission. The base card class calls the overridden hooks;
 * getAdditionalData supplies the admission flag model that updateUIWithAdditionalData casts back.
 * The empty-label text is shared state: the constructor sets the default text, and a
 * missing-rights error in getCurrentAdmission replaces it.
 */
package com.privivio.cura.client.component.correspondence.cards.citizen;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListViewModel;
import com.privivio.cura.client.component.correspondence.cards.citizen.admissionactions.CreateManualAdmissionAction;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.communication.HospitalAdmissionCommunicationModel;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceSecurityException;
import com.privivio.cura.client.core.service.fhir.AdmissionService;
import com.privivio.cura.client.core.service.fhir.HospitalHomecareCommunicationService;
import com.privivio.cura.client.core.service.fhir.ReportOfAdmissionService;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.model.IncomingCommunicationWrappers;
import com.privivio.cura.client.core.service.fhir.model.OutgoingCommunicationWrappers;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ListUtil;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.realvaluesets.CareCommunicationCategoryType;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizenAdmittedFlag;
import com.privivio.cura.services.api.resources.wrapper.CuraConsent;
import com.privivio.cura.services.api.resources.wrapper.CuraHospitalEncounter;
import com.privivio.cura.services.api.resources.wrapper.MedcomCareCommunicationComReq;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.shared.hospitalencounter.CitizenAdmissionFlagModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class CitizenHospitalAdmissionCardViewModel extends AbstractCitizenContextCardListViewModel<HospitalAdmissionCommunicationListItemViewModel> {

    private final HospitalHomecareCommunicationService hospitalHomecareCommunicationService;
    private final NavigationService navigationService;
    private final ResourceManager resourceManager;
    private final TaskService taskService;
    private final AdmissionService admissionService;
    private final ReportOfAdmissionService reportOfAdmissionService;
    private final UserAuthorizer userAuthorizer;
    private final ValueSetService valueSetService;
    private final FeatureConfigurationService featureConfigurationService;

    @Inject
    public CitizenHospitalAdmissionCardViewModel(
            HospitalHomecareCommunicationService hospitalHomecareCommunicationService,
            AsyncExecutor asyncExecutor,
            NavigationService navigationService,
            DialogService dialogService,
            ResourceManager resourceManager,
            CitizenContext citizenContext,
            CuraBus curaBus,
            TaskService taskService,
            UserAuthorizer userAuthorizer,
            UserContext userContext,
            AdmissionService admissionService,
            ReportOfAdmissionService reportOfAdmissionService,
            ValueSetService valueSetService,
            FeatureConfigurationService featureConfigurationService) {
        super(curaBus, asyncExecutor, dialogService, citizenContext, userContext);

        this.hospitalHomecareCommunicationService = hospitalHomecareCommunicationService;
        this.navigationService = navigationService;
        this.resourceManager = resourceManager;
        this.taskService = taskService;
        this.admissionService = admissionService;
        this.reportOfAdmissionService = reportOfAdmissionService;
        this.userAuthorizer = userAuthorizer;
        this.valueSetService = valueSetService;
        this.featureConfigurationService = featureConfigurationService;
        // Sets the initial empty-label text shown when the list has no rows. getCurrentAdmission
        // may overwrite it with the missing_rights text.
        emptyViewModel.setValue(resourceManager.getResource("no_active_admission"));
    }

    @Override
    public HelpIdEnum getHelpId() {
        return HelpIdEnum.CITIZEN_HOSPITAL_ADMISSION_CARD_APP;
    }

    @Override
    protected List<HospitalAdmissionCommunicationListItemViewModel> getDataInBackground() throws ServiceException {
        // The result holds zero or one row: it is empty when there is no current admission or when
        // the user lacks rights, and otherwise holds a single row.
        ArrayList<HospitalAdmissionCommunicationListItemViewModel> viewModels = new ArrayList<>();
        HospitalAdmissionCommunicationModel admissionCommunicationModel = getCurrentAdmission(citizenContext.getCurrentCitizenReference());
        if (admissionCommunicationModel != null) {
            // The sending-allowed flag, the live-now flag and the category value set are fetched
            // only after an admission is found, so a citizen with no admission costs just one
            // service call.
            boolean isReportOfAdmissionSendingAllowed = reportOfAdmissionService.isReportOfAdmissionSendingAllowed(citizenContext.getCurrentCitizenReference());
            boolean careCommunicationLiveNow = featureConfigurationService.getFeatureConfiguration().getEMessageConfiguration().isCareCommunicationLiveNow();

            ValueSet categoryValueSet = valueSetService.getValueSetByDefinition(CareCommunicationCategoryType.class);
            viewModels.add(new HospitalAdmissionCommunicationListItemViewModel(admissionCommunicationModel, resourceManager, navigationService, admissionService, reportOfAdmissionService, dialogService, asyncExecutor, taskService, userContext, curaBus, userAuthorizer, isReportOfAdmissionSendingAllowed, categoryValueSet, careCommunicationLiveNow));
        }
        return viewModels;
    }

    /**
     * Only ServiceSecurityException is caught here. In that case the empty label switches to the
     * missing-rights text and null is returned, so the card shows that text instead of the
     * no-admission text. Any other ServiceException propagates to getDataInBackground and on to
     * its caller.
     */
    private HospitalAdmissionCommunicationModel getCurrentAdmission(Reference<CuraCitizen> citizenReference) throws ServiceException {
        try {
            return hospitalHomecareCommunicationService.getCurrentHospitalEncounterForCitizenForApp(citizenContext.getCurrentCitizenReference());
        } catch (ServiceSecurityException e) {
            emptyViewModel.setValue(resourceManager.getResource("missing_rights"));
        }
        return null;
    }

    @Override
    protected CitizenAdmissionFlagModel getAdditionalData() throws ServiceException {
        Reference<CuraCitizen> citizenReference = citizenContext.getCurrentCitizenReference();
        return admissionService.getAdmissionFlag(citizenReference);
    }

    @Override
    protected void updateUIWithAdditionalData(Object o) {
        // The cast assumes the object is the CitizenAdmissionFlagModel that getAdditionalData
        // returned; any other type throws ClassCastException.
        CitizenAdmissionFlagModel model = (CitizenAdmissionFlagModel) o;
        Reference<CuraCitizen> citizenReference = citizenContext.getCurrentCitizenReference();
        CreateManualAdmissionAction action = new CreateManualAdmissionAction(resourceManager, admissionService, dialogService, model, citizenReference, asyncExecutor, curaBus, userAuthorizer);
        // Replaces the popup actions with a list that holds only the new action, so the card
        // offers exactly one action, built from the latest flag model.
        popupActions.replaceAll(Collections.singletonList(action));
    }

    @Override
    protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
        // Declares the wrapper types this card depends on: the union of three shared communication
        // class lists plus four wrapper classes listed by name.
        return ListUtil.unionAll(IncomingCommunicationWrappers.HOSPITAL_COMMUNICATION_SUBSCRIBE_CLASSES,
                OutgoingCommunicationWrappers.ADMISSION_REPORT_SUBSCRIBE_CLASSES,
                IncomingCommunicationWrappers.CLINICAL_EMAIL_SUBSCRIBE_CLASSES,
                Arrays.asList(
                        MedcomCareCommunicationComReq.class,
                        CuraHospitalEncounter.class,
                        CuraCitizenAdmittedFlag.class,
                        CuraConsent.class));
    }

    @Override
    protected void setNotificationsAndHighlight(List<HospitalAdmissionCommunicationListItemViewModel> models) {
        // Despite the variable name, the count is the sum of failed messages across rows. For
        // example, rows with 1 and 2 failed messages give a count of 3, and an empty list gives 0.
        int unreadCount = 0;
        for (HospitalAdmissionCommunicationListItemViewModel model : models) {
            unreadCount += model.getNumberOfFailedMessages();
        }
        setCardNotificationCount(unreadCount);
    }

    /**
     * Called from the card's header click listener. It opens the admission overview list
     * regardless of whether a row is shown.
     */
    public void onTouchHeader() {
        navigationService.navigateTo(NavigationNameValue.ADMISSION_OVERVIEW_LIST);
    }

    @Override
    protected boolean canHaveNotifications() {
        // Always true, so the card can show the failed-message count set in
        // setNotificationsAndHighlight.
        return true;
    }

    @Override
    protected boolean shouldShowEmptyLabel() {
        // Always true, so an empty row list displays the empty-label text: either the no-admission
        // text or the missing-rights text.
        return true;
    }
}
