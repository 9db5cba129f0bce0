/*
 * Supplies the data, filter code, help id and navigation for the citizen functioning-condition
 * card. On each background load it refreshes the shared data model synchronously and then keeps
 * only the areas with some documentation. The resulting areas are what the card view renders as
 * items. Clicking the heading navigates to the full functioning-condition list. The card counts as
 * enabled only while the clinical-impression simplification flag is off.
 */
package com.privivio.cura.client.component.clinicalimpression.functionalabilities.context.citizen;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.component.cardfilter.FilteredCitizenContextCardListViewModel;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.model.FunctioningConditionListDataModel;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.viewmodel.FunctioningConditionAreaViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.floatingsidemenu.CardFilterCode;
import com.privivio.cura.client.core.service.floatingsidemenu.impl.AssessmentCardFilterCode;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraConditionActivityMapping;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningConditionGroup;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningGoal;
import com.privivio.cura.services.shared.configuration.featureconfiguration.FeatureConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class FunctioningConditionCardViewModel

        extends FilteredCitizenContextCardListViewModel<FunctioningConditionAreaViewModel> {

    private final NavigationService navigationService;

    /**
     * The data model is refreshed and read on every background load, so areas always come from its
     * latest state.
     */
    private final FunctioningConditionListDataModel dataModel;

    @Inject
    public FunctioningConditionCardViewModel(NavigationService navigationService, CitizenContext context,
                                             AsyncExecutor executor, DialogService dialogService, CuraBus bus,
                                             ResourceManager resourceManager,
                                             UserContext userContext, FunctioningConditionListDataModel dataModel) {
        super(bus, executor, dialogService, context,userContext);
        this.navigationService = navigationService;
        this.dataModel = dataModel;
        // The empty-card text is resolved once, at construction, from the resource manager.
        emptyViewModel.setValue(resourceManager.getResource("functional_condition_card_is_empty"));
    }

    @Override
    protected boolean shouldShowEmptyLabel() {
        // Returns true unconditionally, which turns on the base class's empty-label handling for
        // this card.
        return true;
    }

    @Override
    public HelpIdEnum getHelpId() {
        return HelpIdEnum.CITIZEN_FUNCTIONING_CONDITION_CARD_APP;
    }

    @Override
    public List<CardFilterCode> getCardFilterCodes() {
        // The card is tied to exactly one filter code, the functional-ability assessment.
        return Collections.singletonList((CardFilterCode)AssessmentCardFilterCode.FUNCTIONAL_ABILITY_ASSESSMENT);
    }

    @Override
    protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
        // Builds a new list on each call with the four wrapper types reported to the base class.
        List<Class<? extends FhirWrapper<? extends BaseResource>>> wrappers = new ArrayList<>();
        wrappers.add(CuraFunctioningCondition.class);
        wrappers.add(CuraFunctioningConditionGroup.class);
        wrappers.add(CuraFunctioningGoal.class);
        wrappers.add(CuraConditionActivityMapping.class);
        return wrappers;
    }

    public void onHeadingClicked() {
        navigationService.navigateTo(NavigationNameValue.FUNCTIONING_CONDITION_LIST);
    }

    @Override
    protected List<FunctioningConditionAreaViewModel> getDataInBackground() throws ServiceException {
        // The refresh finishes before the area list is read, so the filtering below sees current
        // data.
        dataModel.refreshDataSynchronously();
        List<FunctioningConditionAreaViewModel> areas = new ArrayList<>();
        for (FunctioningConditionAreaViewModel area : dataModel.getAreaViewModels()) {
            // An area is kept if it is documented itself or has at least one documented condition.
            // For example, with three areas where only one has neither, two are returned in their
            // original order.
            if (area.isAreaDocumented() || area.hasDocumentedConditions()) {
                areas.add(area);
            }
        }
        return areas;
    }

    @Override
    protected boolean isFeatureEnabled(FeatureConfiguration featureConfiguration) {
        // The flag is inverted: the card is enabled while the simplification is not live and
        // disabled once it is.
        return !featureConfiguration.getClinicalImpressionConfiguration().isFSIIISimplificationLive();
    }

    @Override
    protected boolean isCardExpandable() {
        // Returning true makes the card expandable. The card view reads its collapse/expand
        // switcher state to show or hide item details.
        return true;
    }

}
