/*
 * Condition row model for the functioning overview, holding text fields, two read-only level
 * scorings, and the condition's id and name. The id and name are filled through setters after
 * construction and are read only when a navigation button callback runs, so they must be set
 * before the user can press those buttons. One callback opens the mapped activities screen and
 * asks to come back to the functioning overview afterwards. The other opens the referenced
 * conditions overview for this condition's code.
 */
package com.privivio.cura.client.component.assessmentconditions.overviews.functioning;

import com.privivio.cura.client.component.assessmentconditions.mappedactivities.MappedActivitiesReadOnlyNavigationParameter;
import com.privivio.cura.client.component.assessmentconditions.navigation.ReferencedConditionsNavigationParameter;
import com.privivio.cura.client.component.assessmentconditions.overviews.AssessmentConditionsOverviewConditionViewModel;
import com.privivio.cura.client.component.assessmentconditions.scoring.fsiiifunctioninglevelscoring.FSIIIFunctioningLevelScoringViewModel;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedConditionsType;

public class FSIIIFunctioningConditionsOverviewConditionViewModel extends AssessmentConditionsOverviewConditionViewModel {
	public final StringViewModel notes = new StringViewModel();
	public final StringViewModel abatementDate = new StringViewModel();
	public final StringViewModel followUp = new StringViewModel();

	/**
	 * Kept here so the callbacks below can reach the navigation service when they run.
	 */
	private final NavigationService navigationService;
	private FHIRId conditionId;
	private String conditionName;

	public FSIIIFunctioningLevelScoringViewModel severityScoringViewModel;
	public FSIIIFunctioningLevelScoringViewModel targetSeverityScoringViewModel;

	public FSIIIFunctioningConditionsOverviewConditionViewModel(
			ResourceManager resourceManager,
			NavigationService navigationService,
			Boolean showMenu,
			String areaCode)
	{
		super(resourceManager, navigationService, showMenu, areaCode);
		this.navigationService = navigationService;

		// Both scorings are created up front with a null second argument, so the adapter can
		// install them before any data is set.
		severityScoringViewModel = new FSIIIFunctioningLevelScoringViewModel(resourceManager, null);
		targetSeverityScoringViewModel = new FSIIIFunctioningLevelScoringViewModel(resourceManager, null);
	}

	@Override
	protected ButtonViewModelCallback navigateToMappedActivities() {
		// The lambda reads conditionId and conditionName when pressed, not when created, so later
		// setter calls are seen; a null conditionId at that point throws when getIdDt is called.
		return () -> {
			MappedActivitiesReadOnlyNavigationParameter parameter = new MappedActivitiesReadOnlyNavigationParameter(
					getConditionId().getIdDt(),
					conditionName
			);
			// Tells the mapping screen to return to the functioning overview afterwards, with a
			// read-only parameter holding null.
			parameter.setNavigateToAfter(new NavigationTarget(NavigationNameValue.FSIII_FUNCTIONING_CONDITIONS_OVERVIEW, new ReadOnlyNavigationParameter(null)));
			navigationService.navigateTo(NavigationNameValue.ASSESSMENT_CONDITIONS_ACTIVITIES_MAPPING, parameter);
		};
	}

	@Override
	protected ButtonViewModelCallback navigateToReferencedConditions() {
		// Unlike the mapping callback, this uses navigate with a separate target and parameter,
		// passing the functioning conditions type and the base class's condition code.
		return () -> navigationService.navigate(
				new NavigationTarget(NavigationNameValue.REFERENCED_CONDITIONS_OVERVIEW),
				new ReferencedConditionsNavigationParameter(ReferencedConditionsType.FSIII_FUNCTIONING_CONDITIONS, this.getConditionCode())
		);
	}

	public void setConditionId(FHIRId conditionId) {
		this.conditionId = conditionId;
	}

	public FHIRId getConditionId() {
		return conditionId;
	}

	public void setConditionName(String conditionName) {
		this.conditionName = conditionName;
	}
}
