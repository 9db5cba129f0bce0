/*
 * Loads the referenced conditions for the current citizen and turns them into a three-level tree
 * of functional areas, areas and conditions, each with its own collapse state. loadDataForReadOnly
 * fetches two functioning-level value sets and the conditions DTO. modelToViewModel then builds
 * the tree, passing those value sets to every condition and taking each item's starting state from
 * a title-keyed expanded-state map. getExtraViewState snapshots the live expand states into that
 * map and saves it together with the value sets, and setExtraViewState puts them back, so a
 * rebuild after restore opens the same items. The fragment reads the list and the title through
 * the two getters.
 */
package com.privivio.cura.client.component.assessmentconditions.referencedconditions;

import com.privivio.cura.client.component.assessmentconditions.navigation.ReferencedConditionsNavigationParameter;
import com.privivio.cura.client.component.assessmentconditions.referencedconditions.area.ReferencedConditionsAreaViewModel;
import com.privivio.cura.client.component.assessmentconditions.referencedconditions.condition.ReferencedConditionsConditionViewFactory;
import com.privivio.cura.client.component.assessmentconditions.referencedconditions.condition.ReferencedConditionsConditionViewModel;
import com.privivio.cura.client.component.assessmentconditions.referencedconditions.functionalarea.ReferencedConditionsFunctionalAreaViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.KotlinHelper;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.OverviewViewModel;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.modules.assessmentmodule.IReferencedConditionsServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedConditionsDTO;
import com.privivio.cura.services.api.realvaluesets.FFBFunctioningLevel;
import com.privivio.cura.services.api.realvaluesets.FSIIIFunctioningLevel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ReferencedConditionsOverviewViewModel extends OverviewViewModel<ReferencedConditionsDTO, NavigationParameter> {

    private final IReferencedConditionsServiceAPI referencedConditionsService;
    private final ValueSetService valueSetService;
    private final CitizenContext citizenContext;
    private final ResourceManager resourceManager;

    /**
     * This field is assigned only in loadDataForReadOnly or setExtraViewState, and
     * modelToViewModel reads it for every condition it builds.
     */
    private ValueSet<FSIIIFunctioningLevel> fsiiiFunctioningLevelValueSet;
    private ValueSet<FFBFunctioningLevel> ffbFunctioningLevelValueSet;

    private final ObservableArrayList<ReferencedConditionsFunctionalAreaViewModel> functionalAreaViewModels = new ObservableArrayList<>();
    private final StringViewModel referencedDialogTitleViewModel = new StringViewModel();

    /**
     * The map goes from item title to expanded flag. Items with equal titles share one entry, and
     * a title that is absent falls back to the defaults chosen in modelToViewModel.
     */
    private Map<String, Boolean> expandedStateMap = new HashMap<>();

    @Inject
    public ReferencedConditionsOverviewViewModel(IReferencedConditionsServiceAPI referencedConditionsService,
                                                 ValueSetService valueSetService,
                                                 CitizenContext citizenContext,
                                                 ResourceManager resourceManager) {
        this.referencedConditionsService = referencedConditionsService;
        this.valueSetService = valueSetService;
        this.citizenContext = citizenContext;
        this.resourceManager = resourceManager;
    }

    @Override
    protected ReferencedConditionsDTO loadDataForReadOnly(NavigationParameter navigationParameter) throws ServiceException, PlatformServiceException {
        // The cast throws ClassCastException if the screen was opened with any other parameter
        // type.
        ReferencedConditionsNavigationParameter effectiveNavigationParameter = (ReferencedConditionsNavigationParameter) navigationParameter;
        // The value sets are fetched in the same load as the conditions, so they are set before
        // modelToViewModel builds condition views from them.
        fsiiiFunctioningLevelValueSet = valueSetService.getValueSetByDefinition(FSIIIFunctioningLevel.class);
        ffbFunctioningLevelValueSet = valueSetService.getValueSetByDefinition(FFBFunctioningLevel.class);
        // Conditions are looked up for the citizen currently in context, whose id is converted
        // with KotlinHelper, along with the type and code carried by the navigation parameter.
        return referencedConditionsService.getReferencedConditions(KotlinHelper.convertToKotlinId(citizenContext.getCurrentCitizenId()),
                effectiveNavigationParameter.getConditionsType(), effectiveNavigationParameter.getConditionsCode());
    }

    @Override
    protected void modelToViewModel(ReferencedConditionsDTO referencedConditionsDTO) {
        referencedDialogTitleViewModel.setValue(referencedConditionsDTO.getTitle());

        // Conditions start collapsed, areas and functional areas expanded, unless a saved state says otherwise
        List<ReferencedConditionsFunctionalAreaViewModel> functionalAreaViewModelArrayList = new ArrayList<>();
        // For example, with an empty map, functional area A holding area B with condition C gives
        // A expanded, B expanded and C collapsed. If the map holds C mapped to true, C starts
        // expanded instead.
        referencedConditionsDTO.getFunctionalAreas().forEach(functionalAreaDTO -> {
            List<ReferencedConditionsAreaViewModel> areaViewModelList = new ArrayList<>();
            functionalAreaDTO.getAreas().forEach(areaDTO -> {
                List<ReferencedConditionsConditionViewModel> conditionViewModelList = new ArrayList<>();
                areaDTO.getConditions().forEach(conditionDTO -> {
                    conditionViewModelList.add(ReferencedConditionsConditionViewFactory.createConditionView(conditionDTO,
                            resourceManager, fsiiiFunctioningLevelValueSet, ffbFunctioningLevelValueSet,
                            expandedStateMap.getOrDefault(conditionDTO.getTitle(), false)));
                });
                areaViewModelList.add(new ReferencedConditionsAreaViewModel(areaDTO.getTitle(), conditionViewModelList,
                        expandedStateMap.getOrDefault(areaDTO.getTitle(), true)));
            });
            functionalAreaViewModelArrayList.add(new ReferencedConditionsFunctionalAreaViewModel(functionalAreaDTO.getTitle(), areaViewModelList,
                    expandedStateMap.getOrDefault(functionalAreaDTO.getTitle(), true)));
        });
        // The list is replaced in one call only after the whole tree is built, so observers see
        // the finished result rather than each intermediate addition.
        functionalAreaViewModels.replaceAll(functionalAreaViewModelArrayList);
    }

    @Override
    protected Serializable getExtraViewState() {
        // The map is refreshed from the live tree just before saving, so the saved state reflects
        // what the user last opened or closed.
        createExpandedStateMap();
        // The value sets are saved alongside the map so they are set again by setExtraViewState
        // for later condition building.
        return new ExtraViewState(fsiiiFunctioningLevelValueSet, ffbFunctioningLevelValueSet, expandedStateMap);
    }

    @Override
    protected void setExtraViewState(Serializable serializable) {
        ExtraViewState extraViewState = (ExtraViewState) serializable;
        fsiiiFunctioningLevelValueSet = extraViewState.fsiiiFunctioningLevelValueSet;
        ffbFunctioningLevelValueSet = extraViewState.ffbFunctioningLevelValueSet;
        // The restored map replaces the current one outright, together with any entries the
        // current one had gathered.
        expandedStateMap = extraViewState.expandedStateMap;
    }

    // Records the current expanded state of every item, keyed by its title
    private void createExpandedStateMap() {
        // Entries are only added or overwritten, never removed, so titles no longer shown stay in
        // the map. A later item that repeats an earlier title overwrites that title's entry.
        functionalAreaViewModels.forEach(functionalAreaViewModel -> {
            expandedStateMap.put(functionalAreaViewModel.getFunctionalAreaNameViewModel().getValue(),
                    !functionalAreaViewModel.getCollapseExpandViewModel().isCollapsed());
            functionalAreaViewModel.getAreaObeservableItems().forEach(areaViewModel -> {
                expandedStateMap.put(areaViewModel.getAreaNameViewModel().getValue(), !areaViewModel.getCollapseExpandViewModel().isCollapsed());
                areaViewModel.getConditionObservableItems().forEach(conditionViewModel -> {
                    expandedStateMap.put(conditionViewModel.getConditionNameViewModel().getValue(),
                            !conditionViewModel.getCollapseExpandViewModel().isCollapsed());
                });
            });
        });
    }

    /**
     * This holds the state that getExtraViewState returns and that setExtraViewState reads back by
     * casting.
     */
    public static class ExtraViewState implements Serializable {
        private final ValueSet<FSIIIFunctioningLevel> fsiiiFunctioningLevelValueSet;
        private final ValueSet<FFBFunctioningLevel> ffbFunctioningLevelValueSet;
        private final Map<String, Boolean> expandedStateMap;

        public ExtraViewState(ValueSet<FSIIIFunctioningLevel> fsiiiFunctioningLevelValueSet, ValueSet<FFBFunctioningLevel> ffbFunctioningLevelValueSet,
                              Map<String, Boolean> expandedStateMap) {
            this.fsiiiFunctioningLevelValueSet = fsiiiFunctioningLevelValueSet;
            this.ffbFunctioningLevelValueSet = ffbFunctioningLevelValueSet;
            this.expandedStateMap = expandedStateMap;
        }
    }

    /**
     * This exposes the observable side of the list, which the fragment binds to its list view.
     */
    public ObservableItems<ReferencedConditionsFunctionalAreaViewModel> getFunctionalAreaObservableItems() {
        return functionalAreaViewModels.getObservableItems();
    }

    public StringViewModel getReferencedDialogTitleViewModel() {
        return referencedDialogTitleViewModel;
    }
}
