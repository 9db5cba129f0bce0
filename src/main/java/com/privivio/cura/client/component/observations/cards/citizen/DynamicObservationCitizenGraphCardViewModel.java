/*
 * Loads the data for the observation graph card in the background. It fetches the citizen's
 * dynamic observations and sub-goal observations using a lower date bound, merges them into one
 * list ordered by time, and asks the graph parser to turn that list plus the graph configuration
 * into Graph objects. The graphs are wrapped in a single item view model. Every graph point shares
 * one click handler, which opens a read-only view of the observation whose id the point carries.
 */
package com.privivio.cura.client.component.observations.cards.citizen;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListViewModel;
import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationReadOnlyNavigationParameter;
import com.privivio.cura.client.component.observations.graph.DynamicObservationGraphDataParser;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.graph.Graph;
import com.privivio.cura.client.core.graph.GraphLinePoint;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservation;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationGraph;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraDynamicObservation;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.ObjectUtils;

/**
 * Loads all graph data for all the graphs related to the dynamic observations.
 */
public class DynamicObservationCitizenGraphCardViewModel extends AbstractCitizenContextCardListViewModel<DynamicObservationCitizenGraphCardItemViewModel> {

    /**
     * Each is set once in the constructor; they are used by the click handler, the background load
     * and the graph conversion respectively.
     */
    private final NavigationService navigationService;
    private final DynamicObservationService dynamicObservationService;
    private final DynamicObservationGraphDataParser dynamicObservationGraphDataParser;

    @Inject
    public DynamicObservationCitizenGraphCardViewModel(CuraBus curaBus, AsyncExecutor asyncExecutor, DialogService dialogService,
                                                       CitizenContext citizenContext, NavigationService navigationService, DynamicObservationService dynamicObservationService,
                                                       DynamicObservationGraphDataParser dynamicObservationGraphDataParser, UserContext userContext) {
        super(curaBus, asyncExecutor, dialogService, citizenContext, userContext);

        this.navigationService = navigationService;
        this.dynamicObservationService = dynamicObservationService;
        this.dynamicObservationGraphDataParser = dynamicObservationGraphDataParser;
    }

    @Override
    public HelpIdEnum getHelpId() {
        return HelpIdEnum.CITIZEN_DYNAMIC_OBSERVATION_CITIZEN_GRAPH_CARD_APP;
    }

    @Override
    protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
        // CuraDynamicObservation is the only resource wrapper declared for this card.
        return Collections.singletonList(CuraDynamicObservation.class);
    }

    @Override
    protected List<DynamicObservationCitizenGraphCardItemViewModel> getDataInBackground() throws ServiceException {
        // currentDate is used only to derive the lower bound below; it is not passed to either
        // service call.
        Date currentDate = DateUtil.createAlignedDateToLastMomentOfDay(new Date());
        // The lower bound is the aligned form of currentDate moved back 14 days by
        // DateUtil.addDays with -14.
        Date twoWeeksBackInTime = DateUtil.addDays(DateUtil.createAlignedDate(currentDate), -14);

        // The returned list must accept addAll, because the sub-goal observations are appended to
        // it next.
        List<DynamicObservation> dynamicObservations = dynamicObservationService.getDynamicObservationsForCitizen(citizenContext.getCurrentCitizenReference(), twoWeeksBackInTime, twoWeeksBackInTime, false);
        dynamicObservations.addAll(dynamicObservationService.getSubgoalObservationsForCitizen(citizenContext.getCurrentCitizenReference(), twoWeeksBackInTime));
        // The sort key is the period start for period observations and the effective time
        // otherwise; ObjectUtils.compare orders null keys before non-null ones. List.sort is
        // stable, so on equal keys dynamic observations stay ahead of the appended sub-goal
        // observations. For example, keys t2, null, t1, with t1 earlier than t2, come out as null,
        // t1, t2.
        dynamicObservations.sort((t, t1) -> ObjectUtils.compare(t.isEffectivePeriod() ? t.getEffectivePeriodStart() : t.getEffectiveTime(), t1.isEffectivePeriod() ? t1.getEffectivePeriodStart() : t1.getEffectiveTime()));

        DynamicObservationGraph levelOfSupportGraphConfiguration = dynamicObservationService.getDynamicObservationGraphConfiguration();

        // A single handler instance serves every point of every graph.
        GraphLinePointClickHandler graphLinePointClickHandler = new GraphLinePointClickHandler();
        List<Graph> graphs = dynamicObservationGraphDataParser.convertDynamicObservationToGraphs(dynamicObservations, graphLinePointClickHandler, levelOfSupportGraphConfiguration);
        // Always returns one item carrying all graphs, so the card shows a single graph block.
        return Collections.singletonList(new DynamicObservationCitizenGraphCardItemViewModel(graphs));
    }

    /**
     * Declared as an inner class, not a static one, so it can reach the enclosing view model's
     * navigationService.
     */
    private class GraphLinePointClickHandler implements com.privivio.cura.client.core.graph.GraphLinePointClickHandler {

        @Override
        public void onClicked(GraphLinePoint graphLinePoint) {
            // Opens the DYNAMIC_OBSERVATION target read-only for the clicked point's id.
            navigationService.navigate(new NavigationTarget(NavigationNameValue.DYNAMIC_OBSERVATION), new DynamicObservationReadOnlyNavigationParameter(graphLinePoint.getId()));
        }
    }
}
