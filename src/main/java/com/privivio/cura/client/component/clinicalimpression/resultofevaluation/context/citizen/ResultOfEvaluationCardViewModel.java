/*
 * Supplies the citizen-context card for a result of evaluation. It loads at most one result for
 * the current citizen in the background and wraps it in a single item view model. Tapping the card
 * navigates to the result-of-evaluation page. The overrides getWrappersUsed, getCardFilterCodes
 * and shouldShowEmptyLabel configure the FilteredCitizenContextCardListViewModel base class. The
 * current citizen reference is read both when loading and when navigating, and its id is
 * dereferenced without a null check.
 */
package com.privivio.cura.client.component.clinicalimpression.resultofevaluation.context.citizen;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.component.cardfilter.FilteredCitizenContextCardListViewModel;
import com.privivio.cura.client.component.citizencontext.page.ClinicalImpressionPageViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ResultOfEvaluationService;
import com.privivio.cura.client.core.service.fhir.model.ResultOfEvaluation;
import com.privivio.cura.client.core.service.floatingsidemenu.CardFilterCode;
import com.privivio.cura.client.core.service.floatingsidemenu.impl.AssessmentCardFilterCode;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraClinicalImpressionResult;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Represents the information that is shown on the ResultOfEvaluationCard in the citizen context
 */
public class ResultOfEvaluationCardViewModel extends FilteredCitizenContextCardListViewModel<ResultOfEvaluationCardItemViewModel> {

    /**
     * Injected services: the result lookup, text resources for the item, page navigation, and the
     * feature configuration that decides whether the pathway row is shown.
     */
    private final ResultOfEvaluationService resultOfEvaluationService;
    private final ResourceManager resourceManager;
    private final NavigationService navigationService;
    private final FeatureConfigurationService featureConfigurationService;

    @Inject
    public ResultOfEvaluationCardViewModel(CuraBus bus, AsyncExecutor executor, DialogService dialogService, CitizenContext citizenContext, UserContext userContext, ResultOfEvaluationService resultOfEvaluationService, ResourceManager resourceManager, NavigationService navigationService, FeatureConfigurationService featureConfigurationService) {
        super(bus, executor, dialogService, citizenContext, userContext);
        this.resultOfEvaluationService = resultOfEvaluationService;
        this.resourceManager = resourceManager;
        this.navigationService = navigationService;
        this.featureConfigurationService = featureConfigurationService;
    }

    @Override
    public HelpIdEnum getHelpId() {
        return HelpIdEnum.CITIZEN_RESULT_OF_EVALUATION_CARD_APP;
    }

    @Override
    protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
        // Without the cast, singletonList would infer List<Class<CuraClinicalImpressionResult>>,
        // which Java generics do not accept as the declared wildcard list type.
        return Collections.singletonList((Class<? extends FhirWrapper<? extends BaseResource>>) CuraClinicalImpressionResult.class);
    }

    @Override
    protected List<ResultOfEvaluationCardItemViewModel> getDataInBackground() throws ServiceException {
        // The lookup is keyed by the current citizen's id. A null result yields an empty list;
        // otherwise exactly one item is built.
        ResultOfEvaluation result = resultOfEvaluationService.findResultOfEvaluation(citizenContext.getCurrentCitizenReference()
                .getId());
        if (result == null) {
            return Collections.emptyList();
        }
        // The pathway flag is read from the feature configuration on every load, so a
        // configuration change shows up at the next load.
        return Collections.singletonList(new ResultOfEvaluationCardItemViewModel(result, resourceManager, featureConfigurationService.getFeatureConfiguration()
                .getClinicalImpressionConfiguration()
                .isPathWayVisible()));
    }

    @Override
    protected boolean shouldShowEmptyLabel() {
        // Returns false in every case, including when getDataInBackground has produced an empty
        // list.
        return false;
    }

    public void onTouchHeader(){
        // The parameter carries the citizen id. The after-target sends navigation back to the
        // citizen context with the clinical impression page once the result-of-evaluation page is
        // left.
        ReadOnlyNavigationParameter navigationParameter = new ReadOnlyNavigationParameter(citizenContext.getCurrentCitizenReference().getId());
        navigationParameter.setNavigateToAfter(new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, ClinicalImpressionPageViewModel.class));
        navigationService.navigateTo(NavigationNameValue.RESULT_OF_EVALUATION, navigationParameter);
    }

    @Override
    public List<CardFilterCode> getCardFilterCodes() {
        // The card is tied to these four assessment filter codes. Arrays.asList gives a fixed-size
        // list, so callers cannot add or remove codes.
        return Arrays.asList(AssessmentCardFilterCode.FUNCTIONAL_ABILITY_ASSESSMENT,
                                AssessmentCardFilterCode.HEALTH_CONDITION_ASSESSMENT,
                                AssessmentCardFilterCode.FSIII_PREVENTIVE_CONDITION_ASSESSMENT,
                                AssessmentCardFilterCode.FSIII_TRAINING_CONDITION_ASSESSMENT);
    }

}
