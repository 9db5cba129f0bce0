/*
 * Adds notes, abatement date and follow-up text models to a health condition row and builds two
 * button callbacks. One opens mapped activities for this condition and names the health overview
 * as the next target; the other opens referenced conditions for its code. The id and name are set
 * after construction and read only when a callback runs.
 */
package com.privivio.cura.client.component.assessmentconditions.overviews.health;

import com.privivio.cura.client.component.assessmentconditions.mappedactivities.MappedActivitiesReadOnlyNavigationParameter;
import com.privivio.cura.client.component.assessmentconditions.navigation.ReferencedConditionsNavigationParameter;
import com.privivio.cura.client.component.assessmentconditions.overviews.AssessmentConditionsOverviewConditionViewModel;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedConditionsType;

/**
 * Condition row model for health conditions, adding notes, abatement date and follow-up text
 * and the id and name used when opening mapped activities.
 */
public class FSIIIHealthConditionsOverviewConditionViewModel extends AssessmentConditionsOverviewConditionViewModel {

	/**
	 * Kept here so the callbacks can navigate after construction.
	 */
	private final NavigationService navigationService;
	public final StringViewModel notes;
	public final StringViewModel abatementDate;
	public final StringViewModel followUp;

	/**
	 * Both stay null until their setters run; the mapped-activities callback reads them when it
	 * fires, not when it is built.
	 */
	private String conditionName;
	private FHIRId conditionId;

	public FSIIIHealthConditionsOverviewConditionViewModel(ResourceManager resourceManager, NavigationService navigationService, Boolean closeable, String conditionCode) {
		super(resourceManager, navigationService, closeable, conditionCode);

		this.navigationService = navigationService;
		this.notes = new StringViewModel();
		this.abatementDate = new StringViewModel();
		this.followUp = new StringViewModel();
	}

	@Override
	protected ButtonViewModelCallback navigateToMappedActivities() {
		// The lambda defers all reads, so calling setConditionId after this method still takes
		// effect. If the id was never set, getIdDt() is called on null and throws
		// NullPointerException.
		return () -> {
			MappedActivitiesReadOnlyNavigationParameter navigationParameter =
					new MappedActivitiesReadOnlyNavigationParameter(getConditionId().getIdDt(), this.conditionName);
			// Names the health overview, with a read-only parameter holding null, as the target
			// set to follow.
			navigationParameter.setNavigateToAfter(new NavigationTarget(NavigationNameValue.FSIII_HEALTH_CONDITIONS_OVERVIEW, new ReadOnlyNavigationParameter(null)));
			navigationService.navigateTo(NavigationNameValue.ASSESSMENT_CONDITIONS_ACTIVITIES_MAPPING, navigationParameter);
		};
	}

	@Override
	protected ButtonViewModelCallback navigateToReferencedConditions() {
		return () -> {
			// Sends the condition code with the health type so the referenced conditions
			// overview only looks up this kind of condition.
			navigationService.navigate(
					new NavigationTarget(NavigationNameValue.REFERENCED_CONDITIONS_OVERVIEW),
					new ReferencedConditionsNavigationParameter(ReferencedConditionsType.FSIII_HEALTH_CONDITIONS, getConditionCode())
			);
		};
	}

	/**
	 * Must be called before the mapped-activities button is used.
	 */
	public void setConditionId(FHIRId conditionId) {
		this.conditionId = conditionId;
	}

	public FHIRId getConditionId() {
		return conditionId;
	}

	/**
	 * The name is passed to the mapped-activities parameter as is, including null if it was never
	 * set.
	 */
	public void setConditionName(String name) {
		this.conditionName = name;
	}
}
