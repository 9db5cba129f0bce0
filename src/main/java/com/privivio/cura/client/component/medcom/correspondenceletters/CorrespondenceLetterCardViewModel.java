/*
 * Supplies the data, empty text, floating actions, notification count and header navigation for
 * the correspondence-letter card. The constructor fixes the citizen id, the care-communication
 * flag and the action list once. After that, getDataInBackground loads that citizen's letters from
 * the service and maps each one to an item view model, and setNotificationsAndHighlight turns the
 * loaded items into a badge count. The base class decides when these hooks run, and the hooks only
 * read the final fields set in the constructor.
 */
package com.privivio.cura.client.component.medcom.correspondenceletters;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListViewModel;
import com.privivio.cura.client.component.citizencontext.page.CorrespondencePageViewModel;
import com.privivio.cura.client.component.medcom.shared.MedcomMessageListItemViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightType;
import com.privivio.cura.kotlin.basictypes.types.Id;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.modules.medcommodule.ICorrespondenceLetterServiceAPI;
import com.privivio.cura.kotlin.modules.medcommodule.dto.MedComMessageListDTO;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraClinicalEmail;
import com.privivio.cura.services.api.resources.wrapper.CuraCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.MedcomCareCommunication;
import com.privivio.cura.services.api.resources.wrapper.MedcomCareCommunicationComReq;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

public class CorrespondenceLetterCardViewModel extends AbstractCitizenContextCardListViewModel<MedcomMessageListItemViewModel> {
    private final NavigationService navigationService;
    private final ICorrespondenceLetterServiceAPI correspondenceLetterService;
    private final Provider<MedcomMessageListItemViewModel> itemViewModelProvider;
    private final Id citizenId;
    private final CorrespondenceLetterListActionService correspondenceLetterListActionService;
    private final boolean isCareCommunicationEnabled;

    @Inject
    public CorrespondenceLetterCardViewModel(CuraBus curaBus,
                                             AsyncExecutor asyncExecutor,
                                             DialogService dialogService,
                                             CorrespondenceLetterListActionService correspondenceLetterListActionService,
                                             NavigationService navigationService,
                                             CitizenContext citizenContext,
                                             UserContext userContext,
                                             ICorrespondenceLetterServiceAPI correspondenceLetterService,
                                             ResourceManager resourceManager,
                                             Provider<MedcomMessageListItemViewModel> itemViewModelProvider) {
        super(curaBus, asyncExecutor, dialogService, citizenContext, userContext);
        this.correspondenceLetterListActionService = correspondenceLetterListActionService;
        this.navigationService = navigationService;
        this.correspondenceLetterService = correspondenceLetterService;
        this.itemViewModelProvider = itemViewModelProvider;
        // The empty text is looked up once by resource key; shouldShowEmptyLabel below returns
        // true for this card.
        emptyViewModel.setValue(resourceManager.getResource("correspondence_letter_card_is_empty"));
        // Captured at construction, so this instance keeps loading letters for the citizen who was
        // current then, even if the citizen context later changes.
        citizenId = citizenContext.getCurrentCitizenKotlinId();
        // Read once and reused both for choosing the floating-button actions and for mapping every
        // loaded letter, so the two always agree for the life of this view model.
        this.isCareCommunicationEnabled = userContext.getFeatureConfiguration().getEMessageConfiguration().isCareCommunicationLiveNow();
        actions.addAll(correspondenceLetterListActionService.getActionsForFabButton(isCareCommunicationEnabled));
    }

    @Override
    protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
        return Arrays.asList(
                CuraClinicalEmail.class,
                CuraCommunicationRequest.class,
                MedcomCareCommunication.class,
                MedcomCareCommunicationComReq.class);
    }

    @Override
    protected List<MedcomMessageListItemViewModel> getDataInBackground() throws ServiceException, PlatformServiceException {
        // Any ServiceException or PlatformServiceException from the service propagates out;
        // nothing is caught here.
        MedComMessageListDTO dtoItems = correspondenceLetterService.getCorrespondenceLetterList(citizenId);
        // Presized to the message count, with one view model per message in the service's order,
        // so two messages give a list of two and an empty message list gives an empty result.
        List<MedcomMessageListItemViewModel> viewModels = new ArrayList<>(dtoItems.getMessages().size());
        // Each message is mapped with a null second argument and false as the fourth, and the
        // provider itself is passed so the mapper can request item view models as it needs them.
        dtoItems.getMessages().forEach(item -> viewModels.add(CorrespondenceLetterMapper.mapToViewModel(
                item,
                null,
                isCareCommunicationEnabled,
                false,
                correspondenceLetterListActionService,
                itemViewModelProvider)));

        return viewModels;
    }

    @Override
    public HelpIdEnum getHelpId() {
        return HelpIdEnum.CITIZEN_CLINICAL_EMAIL_COMMUNICATION_CARD_APP;
    }

    @Override
    protected boolean canHaveNotifications() {
        return true;
    }

    @Override
    protected void setNotificationsAndHighlight(List<MedcomMessageListItemViewModel> noneErroneousItems) {
        int notificationCount = 0;
        for (MedcomMessageListItemViewModel item : noneErroneousItems) {
            if (ItemHighlightType.IMPORTANT.equals(item.getHighlightViewModel().getValue())) {
                notificationCount++;
            }
        }
        setCardNotificationCount(notificationCount);

    }

    @Override
    protected boolean shouldShowEmptyLabel() {
        return true;
    }

    /**
     * Opens the correspondence letter overview, passing a read-only parameter with a null first
     * value and a target that points back at the citizen context's correspondence page.
     */
    public void headerClicked() {
        navigationService.navigate(
                new NavigationTarget(NavigationNameValue.CORRESPONDENCE_LETTER_OVERVIEW),
                new ReadOnlyNavigationParameter(null, new NavigationTarget(
                        NavigationNameValue.CITIZEN_CONTEXT,
                        CorrespondencePageViewModel.class)));
    }
}
