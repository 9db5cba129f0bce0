/*
 * Wraps one relevant risk-behaviour assessment as a card list item by building a single indicator
 * view model from it at construction and exposing that indicator unchanged.
 */
package com.privivio.cura.client.component.riskbehaviour.card;

import com.privivio.cura.client.component.riskbehaviour.assessment.RiskBehaviourAssessmentIndicatorViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto.RiskBehaviourRelevantAssessmentDTO;

public class RiskBehaviourAssessmentCardItemViewModel {
    private final RiskBehaviourAssessmentIndicatorViewModel indicatorViewModel;

    /**
     * The indicator's constructor takes the resource manager before the citizen context, so the
     * arguments are passed in a different order than this constructor receives them.
     */
    public RiskBehaviourAssessmentCardItemViewModel(RiskBehaviourRelevantAssessmentDTO relevantAssessmentDTO, CitizenContext citizenContext, ResourceManager resourceManager, NavigationService navigationService) {
        this.indicatorViewModel = new RiskBehaviourAssessmentIndicatorViewModel(relevantAssessmentDTO, resourceManager, citizenContext, navigationService);
    }

    public final RiskBehaviourAssessmentIndicatorViewModel getIndicatorViewModel() {
        return indicatorViewModel;
    }
}
