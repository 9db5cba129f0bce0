/*
 * Supplies the activities card with one item per case type found in the current citizen's active
 * pathways and granted activities. getDataInBackground loads the case-type value set. It hands the
 * pathway service two things: a function that maps a code to a Coding, and a consumer that sorts
 * Codings with the value set's comparator. Each CaseTypeHighlighted that comes back is wrapped in
 * an item view model, and every item shares this card's navigation service. Header touches open
 * the overview without a filter. getWrappersUsed names the three resource wrapper types the card's
 * data comes from.
 */
package com.privivio.cura.client.component.activities.activityoverview;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CaseTypeHighlighted;
import com.privivio.cura.client.core.service.fhir.PathwayService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.realvaluesets.CuraCaseTypes;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCarePlan;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraPlannedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class ActivitiesCardViewModel extends AbstractCitizenContextCardListViewModel<ActivitiesCardItemViewModel> {

    private final NavigationService navigationService;
    private final PathwayService pathwayService;
    private final ResourceManager resourceManager;
    private final ValueSetService valueSetService;

    @Inject
    public ActivitiesCardViewModel(NavigationService navigationService,
                                   DialogService dialogService,
                                   AsyncExecutor executorFactory,
                                   CitizenContext citizenContext,
                                   CuraBus bus,
                                   PathwayService pathwayService,
                                   ResourceManager resourceManager,
                                   ValueSetService valueSetService,
                                   UserContext userContext) {
        super(bus, executorFactory, dialogService, citizenContext, userContext);
        this.navigationService = navigationService;
        this.pathwayService = pathwayService;
        this.resourceManager = resourceManager;
        this.valueSetService = valueSetService;

        // The empty-state text is looked up once here from the no_activities_added resource key,
        // not again on each load.
        emptyViewModel.setValue(resourceManager.getResource("no_activities_added"));
    }

    @Override
    public HelpIdEnum getHelpId() {
        return HelpIdEnum.CITIZEN_ACTIVITIES_CARD_APP;
    }

    @Override
    protected boolean shouldShowEmptyLabel() {
        return true;
    }

    public void onTouchHeader() {
        // Navigates with no parameter, unlike item touches, which pass their case type.
        navigationService.navigateTo(NavigationNameValue.ACTIVITIES_OVERVIEW);
    }

    @Override
    protected List<ActivitiesCardItemViewModel> getDataInBackground() throws ServiceException {
        return sortAndFilterShownCaseTypesFromActivities().stream()
                .map(caseTypeHighlighted -> new ActivitiesCardItemViewModel(caseTypeHighlighted.getCaseType(), navigationService, caseTypeHighlighted.isHighlighted()))
                .collect(Collectors.toList());
    }

    @Override
    protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
        // Granted procedure requests, planned procedure requests and care plans are the wrapper
        // types this card lists as its sources.
        return Arrays.asList(CuraGrantedProcedureRequest.class,
                CuraPlannedProcedureRequest.class,
                CuraCarePlan.class);
    }

    private List<CaseTypeHighlighted> sortAndFilterShownCaseTypesFromActivities() throws ServiceException {
        final ValueSet<CuraCaseTypes> caseTypesValueSet = valueSetService.getValueSetByDefinition(CuraCaseTypes.class);
        // Turns each code into a Coding through ActivityHelper. The lambda captures
        // caseTypesValueSet, so the pathway service resolves codes against the same value set
        // loaded just above.
        java.util.function.Function<String, Coding<CuraCaseTypes>> mapFunction = (String code) -> ActivityHelper.getCaseType(caseTypesValueSet, code, resourceManager);
        // List.sort works in place and this consumer returns nothing. Whatever list the pathway
        // service passes in must therefore be mutable for the ordering to take effect.
        Consumer<List<Coding<CuraCaseTypes>>> sortList = (List<Coding<CuraCaseTypes>> listOfCaseTypes) -> listOfCaseTypes.sort(caseTypesValueSet.getComparator());
        // The citizen id is read when this runs, so each load uses whichever citizen is current at
        // that moment.
        return pathwayService.getAllActivePathwaysAndGrantedActivitiesForDisplayCard(citizenContext.getCurrentCitizenReference().getId(), mapFunction, sortList);
    }
}
