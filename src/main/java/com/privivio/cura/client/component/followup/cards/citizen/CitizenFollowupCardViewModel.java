/*
 * Gathers the followups for the current citizen that fall before a configurable near-future date,
 * and turns them into the card's list items. getDataInBackground queries the upcoming-followup
 * service and the FSIII condition and area services with the same citizen id and end date. It
 * merges the results into one list of FHIR wrappers and wraps each one in an item view model. Only
 * procedure requests and care plans get a case-type coding, through a map keyed by the wrapper. A
 * feature flag chooses whether functioning and health followups come from the FSIII services or
 * from the older goal and group queries. The card offers three sorters: by date, by type and by
 * organization.
 */
package com.privivio.cura.client.component.followup.cards.citizen;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIFunctioningConditionAreaFollowupService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIFunctioningConditionFollowupService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIHealthConditionAreaFollowupService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIHealthConditionFollowupService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIPreventiveConditionFollowupService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIPreventiveConditionsAreaFollowupService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIITrainingConditionFollowupService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIITrainingConditionsAreaFollowupService;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.UpcomingFollowupService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.AlphabeticComparator;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.ListSorterModel;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.realvaluesets.CuraCaseTypes;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCarePlan;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningConditionGroup;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningGoal;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthConditionGroup;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthGoal;
import com.privivio.cura.services.api.resources.wrapper.CuraInitiativeSubGoal;
import com.privivio.cura.services.api.resources.wrapper.CuraTriagePlan;
import com.privivio.cura.services.api.resources.wrapper.FSIIIFunctioningCondition;
import com.privivio.cura.services.api.resources.wrapper.FSIIIFunctioningConditionArea;
import com.privivio.cura.services.api.resources.wrapper.FSIIIHealthCondition;
import com.privivio.cura.services.api.resources.wrapper.FSIIIHealthConditionArea;
import com.privivio.cura.services.api.resources.wrapper.FSIIIPreventiveCondition;
import com.privivio.cura.services.api.resources.wrapper.FSIIIPreventiveConditionArea;
import com.privivio.cura.services.api.resources.wrapper.FSIIITrainingCondition;
import com.privivio.cura.services.api.resources.wrapper.FSIIITrainingConditionArea;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.ObjectUtils;

public class CitizenFollowupCardViewModel extends AbstractCitizenContextCardListViewModel<CitizenFollowupItemViewModel> {
    private final UpcomingFollowupService upcomingFollowupService;
    private final CitizenContext citizenContext;
    private final NavigationService navigationService;
    private final ResourceManager resourceManager;
    private final ValueSetService valueSetService;
    private final FeatureConfigurationService featureConfigurationService;
    /**
     * Condition and area services for four FSIII kinds. The training and preventive ones are
     * queried on every load. The functioning and health ones are queried only when the FSIII
     * simplification flag is live.
     */
    private final FSIIITrainingConditionFollowupService fsiiiTrainingConditionFollowupService;
    private final FSIIIPreventiveConditionFollowupService fsiiiPreventiveConditionFollowupService;
    private final FSIIIFunctioningConditionFollowupService fsiiiFunctioningConditionFollowupService;
    private final FSIIIHealthConditionFollowupService fsiiiHealthConditionFollowupService;
    private final FSIIITrainingConditionsAreaFollowupService fsiiiTrainingConditionAreaFollowupService;
    private final FSIIIPreventiveConditionsAreaFollowupService fsiiiPreventiveConditionAreaFollowupService;
    private final FSIIIFunctioningConditionAreaFollowupService fsiiiFunctioningConditionAreaFollowupService;
    private final FSIIIHealthConditionAreaFollowupService fsiiiHealthConditionAreaFollowupService;

    /**
     * The bus, executor, dialog service, citizen context and user context go to the base card. The
     * citizen context is also kept here to read the current citizen's id when loading.
     */
    @Inject
    public CitizenFollowupCardViewModel(CuraBus curaBus, AsyncExecutor asyncExecutor, DialogService dialogService,
                                        CitizenContext citizenContext, UpcomingFollowupService upcomingFollowupService,
                                        NavigationService navigationService, ResourceManager resourceManager,
                                        ValueSetService valueSetService, UserContext userContext,
                                        FeatureConfigurationService featureConfigurationService,
                                        FSIIITrainingConditionFollowupService fsiiiTrainingConditionFollowupService,
                                        FSIIIPreventiveConditionFollowupService fsiiiPreventiveConditionFollowupService,
                                        FSIIIFunctioningConditionFollowupService fsiiiFunctioningConditionFollowupService,
                                        FSIIIHealthConditionFollowupService fsiiiHealthConditionFollowupService,
                                        FSIIITrainingConditionsAreaFollowupService fsiiiTrainingConditionAreaFollowupService,
                                        FSIIIPreventiveConditionsAreaFollowupService fsiiiPreventiveConditionAreaFollowupService,
                                        FSIIIFunctioningConditionAreaFollowupService fsiiiFunctioningConditionAreaFollowupService,
                                        FSIIIHealthConditionAreaFollowupService fsiiiHealthConditionAreaFollowupService) {
        super(curaBus, asyncExecutor, dialogService, citizenContext, userContext);
        this.upcomingFollowupService = upcomingFollowupService;
        this.citizenContext = citizenContext;
        this.navigationService = navigationService;
        this.resourceManager = resourceManager;
        this.valueSetService = valueSetService;
        this.featureConfigurationService = featureConfigurationService;
        this.fsiiiTrainingConditionFollowupService = fsiiiTrainingConditionFollowupService;
        this.fsiiiPreventiveConditionFollowupService = fsiiiPreventiveConditionFollowupService;
        this.fsiiiFunctioningConditionFollowupService = fsiiiFunctioningConditionFollowupService;
        this.fsiiiHealthConditionFollowupService = fsiiiHealthConditionFollowupService;
        this.fsiiiTrainingConditionAreaFollowupService = fsiiiTrainingConditionAreaFollowupService;
        this.fsiiiPreventiveConditionAreaFollowupService = fsiiiPreventiveConditionAreaFollowupService;
        this.fsiiiFunctioningConditionAreaFollowupService = fsiiiFunctioningConditionAreaFollowupService;
        this.fsiiiHealthConditionAreaFollowupService = fsiiiHealthConditionAreaFollowupService;
    }

    @Override
    public HelpIdEnum getHelpId() {
        return HelpIdEnum.CITIZEN_FOLLOWUP_CARD_APP;
    }

    /**
     * Any of the queries may throw ServiceException, which leaves this method with no list
     * returned. Every query uses the same citizen id and the same end date, so all item types
     * cover one window.
     */
    @Override
    protected List<CitizenFollowupItemViewModel> getDataInBackground() throws ServiceException {
        // The end of the window comes from the service's configuration, not from a fixed offset in
        // this class.
        Date endDate = upcomingFollowupService.getConfigurableNearFutureFollowupDate();
        IdDt citizenId = citizenContext.getCurrentCitizenReference().getId();
        List<CuraGrantedProcedureRequest> procedureRequests = upcomingFollowupService.getCitizenProcedureRequestsWithFollowupInRange(citizenId, endDate);
        List<CuraCarePlan> carePlans = upcomingFollowupService.getCitizenCarePlansWithFollowupInRange(citizenId, endDate);
        // The case-type value set is loaded once per load and used to resolve the parent case type
        // of each procedure request and care plan.
        ValueSet<CuraCaseTypes> caseTypeValueSet = valueSetService.getValueSetByDefinition(CuraCaseTypes.class);
        // The map has entries only for procedure requests and care plans. Every other wrapper
        // later looks itself up and gets null as its case type.
        final Map<FhirWrapper<?>, Coding<CuraCaseTypes>> caseTypes = getProcedureRequestCaseTypeMap(procedureRequests, carePlans, caseTypeValueSet);

        List<CuraTriagePlan> triagePlans = upcomingFollowupService.getCitizenTriagePlanWithFollowupInRange(citizenId, endDate);
        List<CuraInitiativeSubGoal> initiativeSubGoals = upcomingFollowupService.getCitizenSubGoalsWithFollowupInRange(citizenId, endDate);

        // The order of the addAll calls sets the order in which item view models are built:
        // procedure requests, care plans, sub-goals, triage plans, then the condition groups
        // below.
        List<FhirWrapper<?>> followupWrappers = new ArrayList<>();
        followupWrappers.addAll(procedureRequests);
        followupWrappers.addAll(carePlans);
        followupWrappers.addAll(initiativeSubGoals);
        followupWrappers.addAll(triagePlans);

        List<FSIIIPreventiveCondition> preventiveConditions = fsiiiPreventiveConditionFollowupService.getCitizenAssessmentConditionsWithFollowupInRange(citizenId, endDate);
        List<FSIIIPreventiveConditionArea> preventiveConditionAreas = fsiiiPreventiveConditionAreaFollowupService.getCitizenAssessmentConditionAreasWithFollowupInRange(citizenId, endDate);

        followupWrappers.addAll(preventiveConditions);
        followupWrappers.addAll(preventiveConditionAreas);

        List<FSIIITrainingCondition> trainingConditions = fsiiiTrainingConditionFollowupService.getCitizenAssessmentConditionsWithFollowupInRange(citizenId, endDate);
        List<FSIIITrainingConditionArea> trainingConditionAreas = fsiiiTrainingConditionAreaFollowupService.getCitizenAssessmentConditionAreasWithFollowupInRange(citizenId, endDate);

        followupWrappers.addAll(trainingConditions);
        followupWrappers.addAll(trainingConditionAreas);

        // Exactly one branch runs. When the flag is live, the four FSIII functioning and health
        // services supply these followups. Otherwise the upcoming-followup service supplies health
        // and functioning groups and goals. Training and preventive FSIII items are added in both
        // cases.
        if (featureConfigurationService.getFeatureConfiguration().getClinicalImpressionConfiguration().isFSIIISimplificationLive()) {

            List<FSIIIFunctioningCondition> functioningConditions = fsiiiFunctioningConditionFollowupService.getCitizenAssessmentConditionsWithFollowupInRange(citizenId, endDate);
            List<FSIIIFunctioningConditionArea> functioningConditionAreas = fsiiiFunctioningConditionAreaFollowupService.getCitizenAssessmentConditionAreasWithFollowupInRange(citizenId, endDate);

            List<FSIIIHealthCondition> healthConditions = fsiiiHealthConditionFollowupService.getCitizenAssessmentConditionsWithFollowupInRange(citizenId, endDate);
            List<FSIIIHealthConditionArea> healthConditionAreas = fsiiiHealthConditionAreaFollowupService.getCitizenAssessmentConditionAreasWithFollowupInRange(citizenId, endDate);

            // In this branch the conditions are added before the areas, while the queries above
            // fetch each condition list next to its area list.
            followupWrappers.addAll(functioningConditions);
            followupWrappers.addAll(healthConditions);
            followupWrappers.addAll(functioningConditionAreas);
            followupWrappers.addAll(healthConditionAreas);
        } else {
            List<CuraHealthConditionGroup> healthConditionGroups = upcomingFollowupService.getCitizenHealthConditionGroupsWithFollowupInRange(citizenId, endDate);
            List<CuraHealthGoal> healthConditions = upcomingFollowupService.getCitizenHealthConditionsWithFollowupInRange(citizenId, endDate);

            List<CuraFunctioningGoal> functionalAbilities = upcomingFollowupService.getCitizenFunctionalAbilitiesWithFollowupInRange(citizenId, endDate);
            List<CuraFunctioningConditionGroup> functionalConditionGroups = upcomingFollowupService.getCitizenFunctionalConditionGroupWithFollowupInRange(citizenId, endDate);

            followupWrappers.addAll(healthConditionGroups);
            followupWrappers.addAll(healthConditions);
            followupWrappers.addAll(functionalConditionGroups);
            followupWrappers.addAll(functionalAbilities);
        }
        // Combines the merged wrappers with the case-type map to produce one item view model per
        // wrapper.
        return getCitizenFolloupItemViewModels(followupWrappers, caseTypes);
    }

    /**
     * Returns all sixteen wrapper classes whatever the feature flag says. That covers every type
     * getDataInBackground can add in either branch.
     */
    @Override
    protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
        return Arrays.asList(
                CuraGrantedProcedureRequest.class, CuraHealthGoal.class, CuraFunctioningGoal.class, CuraCarePlan.class,
                CuraHealthConditionGroup.class, CuraFunctioningConditionGroup.class, CuraTriagePlan.class,
                CuraInitiativeSubGoal.class,
                FSIIITrainingCondition.class, FSIIIPreventiveCondition.class, FSIIIFunctioningCondition.class, FSIIIHealthCondition.class,
                FSIIITrainingConditionArea.class, FSIIIPreventiveConditionArea.class, FSIIIFunctioningConditionArea.class, FSIIIHealthConditionArea.class);
    }

    /**
     * Declared final, so subclasses cannot change the sorter set. The date sorter is the only one
     * built with true as its first argument. Type and organization are built with false.
     */
    @Override
    public final List<ListSorterModel<CitizenFollowupItemViewModel>> getListSorterModelsForCard() {
        return Arrays.asList(
                new ListSorterModel<>(true, new FollowupDateComparator(), ListSorterModel.ListSorterType.DATE),
                new ListSorterModel<>(false, new FollowupTypeComparator(), ListSorterModel.ListSorterType.ITEM_TYPE),
                new ListSorterModel<>(false, new FollowupOrganizationComparator(), ListSorterModel.ListSorterType.ORGANIZATION)
        );
    }

    /**
     * Builds one item per wrapper, in the same order as the input list. The map lookup uses the
     * wrapper objects that were put as keys, and it returns null for types that never entered the
     * map.
     */
    private List<CitizenFollowupItemViewModel> getCitizenFolloupItemViewModels(List<FhirWrapper<?>> followupWrappers, Map<FhirWrapper<?>, Coding<CuraCaseTypes>> caseTypeMap) {
        ArrayList<CitizenFollowupItemViewModel> citizenFollowupItemViewModels = new ArrayList<>();

        for (FhirWrapper<?> wrapper : followupWrappers) {
            citizenFollowupItemViewModels.add(new CitizenFollowupItemViewModel(wrapper, navigationService, resourceManager, caseTypeMap.get(wrapper)));
        }

        return citizenFollowupItemViewModels;
    }

    /**
     * For each procedure request and each care plan, the wrapper's own case-type coding is mapped
     * to its parent coding in the value set. Example: a procedure request whose case type has no
     * parent in the value set gets null back from the lookup. It then receives the expired coding,
     * so it still shows a case type.
     */
    private Map<FhirWrapper<?>, Coding<CuraCaseTypes>> getProcedureRequestCaseTypeMap(List<CuraGrantedProcedureRequest> procedureRequestWrappers, List<CuraCarePlan> carePlans, ValueSet<CuraCaseTypes> caseTypeValueSet) {
        Map<FhirWrapper<?>, Coding<CuraCaseTypes>> caseTypeMap = new HashMap<>();
        procedureRequestWrappers.forEach(pr -> {
            Coding<CuraCaseTypes> curaCaseTypesCoding = caseTypeValueSet.getParentCodingFromChildCoding(pr.getCaseType());
            if (curaCaseTypesCoding == null) {
                curaCaseTypesCoding = getExpiredCaseTypeCoding();
            }
            caseTypeMap.put(pr, curaCaseTypesCoding);
        });

        // Same steps as for procedure requests, because care plans also carry a case type.
        carePlans.forEach(cp -> {
            Coding<CuraCaseTypes> curaCaseTypesCoding = caseTypeValueSet.getParentCodingFromChildCoding(cp.getCaseType());
            if (curaCaseTypesCoding == null) {
                curaCaseTypesCoding = getExpiredCaseTypeCoding();
            }
            caseTypeMap.put(cp, curaCaseTypesCoding);
        });

        return caseTypeMap;
    }

    /**
     * Creates a new expired parent coding on each call. Its display text is read from the resource
     * "expired_case_type_coding_display".
     */
    private Coding<CuraCaseTypes> getExpiredCaseTypeCoding() {
        return ValueSet.createExpiredParentCoding(resourceManager.getResource("expired_case_type_coding_display"));
    }

    /**
     * Returns the string itself as the compare text, so the type names are ordered by the
     * AlphabeticComparator base rules.
     */
    private static class StringAlphabeticComparator extends AlphabeticComparator<String> {
        @Override
        protected String getCompareText(String string) {
            return string;
        }
    }

    /**
     * Orders items first by their type icon sort order, then alphabetically by type name when that
     * order is equal. Example: two items that both have icon order 1 and type names "B" and "A"
     * end up with "A" first.
     */
    private static class FollowupTypeComparator<T extends CitizenFollowupItemViewModel> implements Comparator<T> {
        @Override
        public int compare(T viewModel1, T viewModel2) {
            return Comparator.comparing(CitizenFollowupItemViewModel::getFollowupTypeIconSortOrder)
                    .thenComparing(CitizenFollowupItemViewModel::getFollowupTypeName, new StringAlphabeticComparator())
                    .compare(viewModel1, viewModel2);
        }
    }

    /**
     * Orders items alphabetically by the value of each item's organization name view model.
     */
    private static class FollowupOrganizationComparator<T extends CitizenFollowupItemViewModel> extends AlphabeticComparator<T> {
        @Override
        protected String getCompareText(T obj) {
            return obj.getFollowupOrganizationName().getValue();
        }
    }

    /**
     * ObjectUtils.compare treats null as less than any date. In ascending order, items without a
     * followup date therefore come before dated ones, and two nulls compare as equal.
     */
    private static class FollowupDateComparator<T extends CitizenFollowupItemViewModel> implements Comparator<T> {
        @Override
        public int compare(T viewModel1, T viewModel2) {
            return ObjectUtils.compare(viewModel1.getFollowupDate(), viewModel2.getFollowupDate());
        }
    }
}
