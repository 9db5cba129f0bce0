/*
 * Drives the FFB conditions overview screen by specialising the shared assessment-conditions
 * overview base with FFB types and filling in its hooks. Read-only loading first fetches the FFB
 * functioning-level value set and the popup actions configuration, then defers to the base loader.
 * The value set is handed to every subtheme card built while mapping a condition. Area mapping
 * adds visibility, partial-analysis notes and client timestamps on top of the base mapping, and
 * hides the area when its DTO carries no area. The value set and the popup actions' VUM1 menu flag
 * are written into and restored from the serializable extra view state, so both carry across a
 * state save and restore.
 */
package com.privivio.cura.client.component.assessmentconditions.overviews.ffb;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.component.assessmentconditions.cards.ffb.FFBConditionsSubthemeCardViewModel;
import com.privivio.cura.client.component.assessmentconditions.overviews.AssessmentConditionsOverviewAreaViewModel;
import com.privivio.cura.client.component.assessmentconditions.overviews.AssessmentConditionsOverviewListViewModel;
import com.privivio.cura.client.component.assessmentconditions.overviews.AssessmentConditionsOverviewViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.assessmentconditions.FFBConditionsAreaService;
import com.privivio.cura.client.core.domain.assessmentconditions.FFBConditionsService;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionsOverviewAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionsOverviewDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FFBConditionAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FFBConditionDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FFBConditionSubThemeDTO;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.UpcomingFollowupService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.modules.assessmentmodule.IReferencedConditionsServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedConditionsType;
import com.privivio.cura.services.api.realvaluesets.FFBCondition;
import com.privivio.cura.services.api.realvaluesets.FFBConditionLevel1;
import com.privivio.cura.services.api.realvaluesets.FFBConditionLevel2;
import com.privivio.cura.services.api.realvaluesets.FFBFunctioningLevel;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.FFBCategory;
import com.privivio.cura.services.api.resources.wrapper.FFBTheme;
import com.privivio.cura.services.shared.configuration.featureconfiguration.ClinicalImpressionConfiguration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * ViewModel class for a list view of FFB conditions.
 * <p>
 * Each {@link FFBConditionsOverviewConditionViewModel} hosts a list of
 * {@link FFBConditionsSubthemeCardViewModel} that represent the {@link FFBFunctioningLevel} for
 * each subtheme.
 */
public class FFBConditionsOverviewViewModel
    extends AssessmentConditionsOverviewViewModel<FFBConditionsOverviewConditionViewModel, FFBCondition, FFBConditionLevel1, FFBConditionLevel2, FFBTheme, FFBCategory, FFBConditionAreaDTO, FFBConditionDTO, FFBConditionsService, FFBConditionsAreaService> {

  /**
   * This is the same instance handed to the base constructor. It is also kept here so that loading
   * and view-state save/restore can call its FFB-specific fetchConfiguration and its VUM1 menu
   * flag accessors.
   */
  private final FFBConditionsOverviewPopupActions popupActions;
  private final ValueSetService valueSetService;

  // The functioning levels used by the condition as retrieved from the value set service. It is
  // updated when load data is called and the values are set to each subtheme present in the
  // condition list model
  private ValueSet<FFBFunctioningLevel> ffbFunctioningLevelValueSet;

  /**
   * Takes the popup actions and value set service on top of the base dependencies and forwards the
   * rest to super. The super call uses a different order from this parameter list:
   * navigationService moves after curaBus, and valueSetService is not passed up at all.
   */
  @Inject
  public FFBConditionsOverviewViewModel(FFBConditionsService assessmentConditionsService,
                                        CitizenContext citizenContext,
                                        ResourceManager resourceManager,
                                        UpcomingFollowupService upcomingFollowupService,
                                        FFBConditionsOverviewPopupActions popupActions,
                                        NavigationService navigationService, DialogService dialogService,
                                        AsyncExecutor asyncExecutor, CuraBus curaBus,
                                        ValueSetService valueSetService,
                                        FeatureConfigurationService featureConfigurationService,
                                        IReferencedConditionsServiceAPI referencedConditionsService) {
    super(assessmentConditionsService, citizenContext, resourceManager, upcomingFollowupService, popupActions, dialogService, asyncExecutor, curaBus, navigationService, featureConfigurationService, referencedConditionsService);

    this.popupActions = popupActions;
    this.valueSetService = valueSetService;
  }

  @Override
  protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getResourcesClasses() {
    // Returns the FHIR wrapper types this overview is specialised for, FFBTheme and FFBCategory.
    // List.of yields an immutable list, so callers cannot add to it.
    return List.of(FFBTheme.class, FFBCategory.class);
  }

  @Override
  protected AssessmentConditionsOverviewListViewModel getExpandableListViewModel() {
    // Returns a fresh FFB-specific list view model on each call rather than reusing one.
    return new FFBConditionsOverviewListViewModel();
  }

  @Override
  protected void mapAreaModelToViewModel(AssessmentConditionsOverviewAreaViewModel model, AssessmentConditionsOverviewAreaDTO<FFBCondition, FFBConditionLevel1, FFBConditionLevel2, FFBConditionAreaDTO, FFBConditionDTO> dto) {
    // The base mapping runs first, so the FFB-specific fields set below are applied after, and on
    // top of, whatever the base sets.
    super.mapAreaModelToViewModel(model, dto);

    // When the DTO has area data, visibility is set explicitly to VISIBLE_AND_ENABLED, so an area
    // hidden by an earlier mapping becomes visible again. When it has none, the area is set to
    // GONE rather than keeping stale values on screen.
    if (dto.area != null) {
      // The cast requires every area view model passed here to be an
      // FFBConditionsOverviewAreaViewModel; any other type throws ClassCastException. The else
      // branch relies on the same assumption.
      var areaViewModel = (FFBConditionsOverviewAreaViewModel) model;
      areaViewModel.showAreaViewModel.setValue(VisibilityAndEnablement.VISIBLE_AND_ENABLED);
      areaViewModel.notesViewModel.setValue(dto.area.partialAnalysis);
      areaViewModel.clientCreatedTimestampViewModel.initialize(dto.area.timestamps.clientCreatedTimestamp);
      areaViewModel.clientUpdatedTimestampViewModel.initialize(dto.area.timestamps.clientUpdatedTimestamp);

    } else {
      ((FFBConditionsOverviewAreaViewModel) model).showAreaViewModel.setValue(VisibilityAndEnablement.GONE);
    }
  }

  /**
   * FFB conditions add nothing to the header beyond the base mapping, so this override does
   * nothing.
   */
  @Override
  protected void mapExtraConditionHeaderModelToViewModel(FFBConditionsOverviewConditionViewModel model, FFBConditionDTO dto) {

  }

  /**
   * Copies the three note sources (citizen, others, professional) and rebuilds the subtheme cards
   * from the DTO.
   */
  @Override
  protected void mapExtraConditionModelToViewModel(FFBConditionsOverviewConditionViewModel model, FFBConditionDTO dto) {
    model.noteFromCitizen.setValue(dto.noteFromCitizen);
    model.noteFromOthers.setValue(dto.noteFromOthers);
    model.noteFromProfessional.setValue(dto.noteFromProfessional);

    // A null subThemes leaves the existing cards untouched rather than clearing them. An empty
    // list, by contrast, replaces them with no cards.
    if (dto.subThemes != null) {
      var list = new ArrayList<FFBConditionsSubthemeCardViewModel>();
      for (FFBConditionSubThemeDTO subTheme : dto.subThemes) {
        // Each card receives the value set from the last loadDataForReadOnly or setExtraViewState.
        // If neither has run yet, the field is still null and the cards get null.
        list.add(new FFBConditionsSubthemeCardViewModel(subTheme, ffbFunctioningLevelValueSet, resourceManager));
      }
      // The whole list is built first and then handed over in one replaceAll call, instead of
      // adding cards one by one.
      model.subthemes.replaceAll(list);
    }
  }

  @Override
  protected AssessmentConditionsOverviewDTO<FFBCondition, FFBConditionLevel1, FFBConditionLevel2, FFBConditionAreaDTO, FFBConditionDTO> loadDataForReadOnly(NavigationParameter parameter) throws ServiceException, PlatformServiceException {
    // The value set and popup configuration are fetched before the base loader runs. An exception
    // from either one stops the load before super.loadDataForReadOnly is reached.
    ffbFunctioningLevelValueSet = valueSetService.getValueSetByDefinition(FFBFunctioningLevel.class);
    popupActions.fetchConfiguration();
    return super.loadDataForReadOnly(parameter);
  }

  @Override
  protected ReferencedConditionsType getReferencedConditionsType() {
    // Tells the base which kind of referenced conditions this overview deals with: FFB_CONDITIONS.
    return ReferencedConditionsType.FFB_CONDITIONS;
  }

  @Override
  protected Serializable getExtraViewState() {
    // Extends the base view state with the value set and the popup actions' VUM1 menu flag.
    // Argument order matters: isReferencedConditionsFeatureEnabled and showVum1Menu are both
    // booleans, and scrollToArea and scrollToCondition are both Strings, so swapping either pair
    // still compiles but restores wrong values.
    return new FFBConditionsExtraViewState(getExpandedAreas(), nearFutureFollowupDate, isReferencedConditionsFeatureEnabled, scrollToArea, scrollToCondition, allowMarkingAsNotRelevant, ffbFunctioningLevelValueSet, popupActions.isShowVum1Menu());
  }

  @Override
  protected void setExtraViewState(Serializable viewState) {
    // The base restore runs first. The cast then requires the state to be one produced by
    // getExtraViewState above; anything else throws ClassCastException.
    super.setExtraViewState(viewState);
    var extra = (FFBConditionsExtraViewState) viewState;
    ffbFunctioningLevelValueSet = extra.getFfbFunctioningLevelValueSet();
    // The flag is restored onto the shared popup actions instance, not into a field of this class,
    // so the popup menu reflects the saved state.
    popupActions.setShowVum1Menu(extra.isShowVum1Menu());
  }

  @Override
  protected String getGuideUrl() {
    // This overview has no guide link, so the method returns null.
    return null;
  }

  /**
   * Carries the base view state plus the two FFB extras. Its fields are assigned only in the
   * constructor and are exposed read-only through the getters below.
   */
  protected static class FFBConditionsExtraViewState extends ExtraViewState {
    private ValueSet<FFBFunctioningLevel> ffbFunctioningLevelValueSet;
    private boolean showVum1Menu;

    /**
     * Passes the six base values to ExtraViewState unchanged and keeps the value set and VUM1 flag
     * locally.
     */
    public FFBConditionsExtraViewState(Set<String> expandedAreas, Date nearFutureFollowupDate, boolean isReferencedConditionsFeatureEnabled, String scrollToArea, String scrollToCondition, ClinicalImpressionConfiguration.AllowMarkingAsNotRelevant allowMarkingAsNotRelevant, ValueSet<FFBFunctioningLevel> ffbFunctioningLevelValueSet, boolean showVum1Menu) {
      super(expandedAreas, nearFutureFollowupDate, isReferencedConditionsFeatureEnabled, scrollToArea, scrollToCondition, allowMarkingAsNotRelevant);
      this.ffbFunctioningLevelValueSet = ffbFunctioningLevelValueSet;
      this.showVum1Menu = showVum1Menu;
    }

    public ValueSet<FFBFunctioningLevel> getFfbFunctioningLevelValueSet() {
      return ffbFunctioningLevelValueSet;
    }

    public boolean isShowVum1Menu() {
      return showVum1Menu;
    }
  }
}
