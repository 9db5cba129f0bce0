/*
 * View model for the citizen health-condition card. Its background load refreshes the injected
 * HealthConditionListDataModel synchronously, then keeps only the problem areas that have
 * something to show. It also sets the empty-label text, the help id, the single card filter code
 * and the five FHIR wrapper types the card depends on. Header taps navigate to the full health
 * condition list. The card is enabled only while the clinical impression simplification flag is
 * off.
 */
package com.privivio.cura.client.component.clinicalimpression.healthconditions.context.citizen;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.component.cardfilter.FilteredCitizenContextCardListViewModel;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.model.HealthConditionListDataModel;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.viewmodel.HealthConditionProblemAreaViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.HealthConditionService;
import com.privivio.cura.client.core.service.floatingsidemenu.CardFilterCode;
import com.privivio.cura.client.core.service.floatingsidemenu.impl.AssessmentCardFilterCode;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraConditionActivityMapping;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthConditionGroup;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthGoal;
import com.privivio.cura.services.api.resources.wrapper.PotentialProblems;
import com.privivio.cura.services.shared.configuration.featureconfiguration.FeatureConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

@SuppressWarnings("checkstyle:ClassFanOutComplexity")
public class HealthConditionCardViewModel extends FilteredCitizenContextCardListViewModel<HealthConditionProblemAreaViewModel> {
    private final NavigationService navigationService;
    private final HealthConditionListDataModel dataModel;

    /**
     * The empty-label text is read once from a resource key at construction time. Only the
     * navigation service and the data model are kept in fields; five other arguments are passed to
     * the base class.
     */
    @Inject
    public HealthConditionCardViewModel(NavigationService navigationService, HealthConditionService healthConditionService, DialogService dialogService, CitizenContext citizenContext, AsyncExecutor asyncExecutor, CuraBus eventBus, ResourceManager resourceManager, UserContext userContext, HealthConditionListDataModel dataModel) {
        super(eventBus, asyncExecutor, dialogService, citizenContext, userContext);
        this.navigationService = navigationService;
        this.dataModel = dataModel;
        emptyViewModel.setValue(resourceManager.getResource("health_condition_card_is_empty"));

    }

    @Override
    public HelpIdEnum getHelpId() {
        return HelpIdEnum.CITIZEN_HEALTH_CONDITION_CARD_APP;
    }

    @Override
    public List<CardFilterCode> getCardFilterCodes() {
        return Collections.singletonList(AssessmentCardFilterCode.HEALTH_CONDITION_ASSESSMENT);
    }

    /**
     * Returns a new mutable list of the five wrapper classes whose data the card content is built
     * from.
     */
    @Override
    protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
        List<Class<? extends FhirWrapper<? extends BaseResource>>> wrappers = new ArrayList<Class<? extends FhirWrapper<? extends BaseResource>>>();
        wrappers.add(CuraHealthCondition.class);
        wrappers.add(CuraHealthConditionGroup.class);
        wrappers.add(CuraHealthGoal.class);
        wrappers.add(PotentialProblems.class);
        wrappers.add(CuraConditionActivityMapping.class);
        return wrappers;
    }

    public void onTouchHeader() {
        navigationService.navigateTo(NavigationNameValue.HEALTH_CONDITION_LIST);
    }

    /**
     * Blocks on refreshDataSynchronously before reading the models. An area is kept if any one of
     * the three checks passes. An area with only potential problems is kept; an area with no area
     * documentation, no potential problems and no documented conditions is dropped.
     */
    @Override
    protected List<HealthConditionProblemAreaViewModel> getDataInBackground() throws ServiceException {

        dataModel.refreshDataSynchronously();
        List<HealthConditionProblemAreaViewModel> retVal = new ArrayList<>();
        for (HealthConditionProblemAreaViewModel item : dataModel.getHealthConditionProblemAreaViewModels()) {
            if (item.isAreaDocumented() || item.hasPotentialProblems() || item.hasDocumentedConditions()) {
                retVal.add(item);
            }
        }
        return retVal;

    }

    @Override
    protected boolean isFeatureEnabled(FeatureConfiguration featureConfiguration) {
        // The logic is inverted: the card is enabled when isFSIIISimplificationLive returns false.
        return !featureConfiguration.getClinicalImpressionConfiguration().isFSIIISimplificationLive();
    }
    /**
     * Returning true enables the collapse/expand switcher that CitizenHealthConditionCard reads to
     * show or hide the severity details in each item.
     */
    @Override
    protected boolean isCardExpandable() {
        return true;
    }

    @Override
    protected boolean shouldShowEmptyLabel() {
        return true;
    }
}
