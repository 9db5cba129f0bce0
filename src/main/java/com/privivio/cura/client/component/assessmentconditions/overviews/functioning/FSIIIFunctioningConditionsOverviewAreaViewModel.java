/*
 * Area row model for the functioning overview that adds a visibility switch, notes and follow-up
 * labels and an updated timestamp on top of the base area. Every condition it creates is the
 * functioning condition type. FSIIIFunctioningConditionsOverviewListAdapter casts to this class
 * and binds these fields to the area layout.
 */
package com.privivio.cura.client.component.assessmentconditions.overviews.functioning;

import com.privivio.cura.client.component.assessmentconditions.overviews.AssessmentConditionsOverviewAreaViewModel;
import com.privivio.cura.client.component.assessmentconditions.overviews.AssessmentConditionsOverviewConditionViewModel;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TimestampWidgetViewModel;

public class FSIIIFunctioningConditionsOverviewAreaViewModel extends AssessmentConditionsOverviewAreaViewModel {
	/**
	 * Starts as gone, so the area item stays hidden until code elsewhere changes this model.
	 */
	public final VisibilityAndEnablementViewModel showAreaViewModel = VisibilityAndEnablementViewModel.createGone();
	public final LabelWidgetViewModel notesViewModel = new LabelWidgetViewModel();
	public final LabelWidgetViewModel followUpViewModel = new LabelWidgetViewModel();
	public final TimestampWidgetViewModel clientUpdatedTimestampViewModel;

	public FSIIIFunctioningConditionsOverviewAreaViewModel(ResourceManager resourceManager) {
		super();
		// Built in the constructor rather than as a field initializer because the empty timestamp
		// model needs the ResourceManager argument.
		this.clientUpdatedTimestampViewModel = TimestampWidgetViewModel.createEmpty(resourceManager);
	}

	/**
	 * Returning the functioning subtype is what lets the list adapter cast condition models
	 * without a ClassCastException.
	 */
	@Override
	public AssessmentConditionsOverviewConditionViewModel createNewConditionViewModel(
			ResourceManager resourceManager,
			NavigationService navigationService,
			Boolean showMenu,
			String areaCode) {
		return new FSIIIFunctioningConditionsOverviewConditionViewModel(resourceManager, navigationService, showMenu, areaCode);
	}
}
