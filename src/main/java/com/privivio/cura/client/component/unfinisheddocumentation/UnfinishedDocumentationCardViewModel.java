/*
 * Loads the current practitioner's unfinished documentation as card items for a user context card
 * list. getDataInBackground fetches the items from UnfinishedDocumentationService, using the
 * practitioner's reference and the Android platform. It wraps each item in an
 * UnfinishedDocumentationCardItemViewModel that shares this model's citizen context and services,
 * then sorts the list oldest first. getWrappersUsed returns a fixed list of fifteen FHIR wrapper
 * types, and getHelpId names this card's help topic.
 */
package com.privivio.cura.client.component.unfinisheddocumentation;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.component.usercontext.card.AbstractUserContextCardListViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.unfinished.UnfinishedDocumentationItem;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.Platform;
import com.privivio.cura.client.core.service.fhir.UnfinishedDocumentationService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraDynamicObservation;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningConditionGroup;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningGoal;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthConditionGroup;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthGoal;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationDispensePeriodList;
import com.privivio.cura.services.api.resources.wrapper.CuraRequestDecision;
import com.privivio.cura.services.api.resources.wrapper.FFBTheme;
import com.privivio.cura.services.api.resources.wrapper.FSIIIFunctioningCondition;
import com.privivio.cura.services.api.resources.wrapper.FSIIIHealthCondition;
import com.privivio.cura.services.api.resources.wrapper.FSIIIPreventiveCondition;
import com.privivio.cura.services.api.resources.wrapper.FSIIITrainingCondition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class UnfinishedDocumentationCardViewModel extends AbstractUserContextCardListViewModel<UnfinishedDocumentationCardItemViewModel> {

    private final UnfinishedDocumentationService unfinishedDocumentationService;
    private final CitizenSwitcherService citizenSwitcherService;
    private final CitizenContext citizenContext;
    private final ResourceManager resourceManager;
    private final NavigationService navigationService;

    /**
     * The bus, executor, dialog service, user context and citizen context go to the base class.
     * citizenContext is also kept here so it can be handed to each card item.
     */
    @Inject
    public UnfinishedDocumentationCardViewModel(UnfinishedDocumentationService unfinishedDocumentationService, AsyncExecutor asyncExecutor, DialogService dialogService, UserContext userContext, CitizenSwitcherService citizenSwitcherService, CitizenContext citizenContext, CuraBus curaBus, ResourceManager resourceManager, NavigationService navigationService) {
        super(curaBus, asyncExecutor, dialogService, userContext, citizenContext);
        this.unfinishedDocumentationService = unfinishedDocumentationService;
        this.citizenSwitcherService = citizenSwitcherService;
        this.citizenContext = citizenContext;
        this.resourceManager = resourceManager;
        this.navigationService = navigationService;
    }

    @Override
    public HelpIdEnum getHelpId() {
        return HelpIdEnum.USER_UNFINISHED_DOCUMENTATION_CARD_APP;
    }

    @Override
    protected List<UnfinishedDocumentationCardItemViewModel> getDataInBackground() throws ServiceException {
        // userContext comes from the base class; getPractitioner() must return non-null here. A
        // ServiceException from the call propagates unchanged, and an empty result gives an empty
        // list.
        List<UnfinishedDocumentationItem> unfinishedDocumentationItems = unfinishedDocumentationService.getUnfinishedDocumentation(userContext.getPractitioner().getReference(), Platform.ANDROID);
        // Presized to the item count, because exactly one card item is made for each source item.
        List<UnfinishedDocumentationCardItemViewModel> arrayList = new ArrayList<>(unfinishedDocumentationItems.size());
        for (UnfinishedDocumentationItem unfinishedDocumentationItem : unfinishedDocumentationItems) {
            UnfinishedDocumentationCardItemViewModel unfinishedDocumentationCardItemViewModel = new UnfinishedDocumentationCardItemViewModel(unfinishedDocumentationItem, citizenContext, citizenSwitcherService, resourceManager, navigationService);
            arrayList.add(unfinishedDocumentationCardItemViewModel);
        }
        // Oldest first; equal dates are ordered by documentation id
        arrayList.sort(Comparator.comparing((UnfinishedDocumentationCardItemViewModel model) -> model.getUnfinishedDateModel().getValue()).thenComparing(model -> model.getId().getIdPart()));
        // The sort above breaks date ties by comparing getIdPart strings, so ids "10" and "9"
        // order as "10" before "9". A null date or id part throws NullPointerException during the
        // sort.
        return arrayList;
    }

    /**
     * Arrays.asList gives a fixed-size list, so callers cannot add or remove entries from it.
     */
    @Override
    protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
        return Arrays.asList(CuraHealthCondition.class, CuraHealthConditionGroup.class, CuraHealthGoal.class, CuraFunctioningCondition.class, CuraFunctioningConditionGroup.class, CuraFunctioningGoal.class, CuraDynamicObservation.class, CuraRequestDecision.class, CuraCommunicationRequest.class, CuraMedicationDispensePeriodList.class, FSIIITrainingCondition.class, FSIIIPreventiveCondition.class, FSIIIFunctioningCondition.class, FSIIIHealthCondition.class, FFBTheme.class);
    }
}
