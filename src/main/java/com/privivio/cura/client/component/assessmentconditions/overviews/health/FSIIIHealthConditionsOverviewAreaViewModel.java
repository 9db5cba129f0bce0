package com.privivio.cura.client.component.assessmentconditions.overviews.health;

import com.privivio.cura.client.component.assessmentconditions.overviews.AssessmentConditionsOverviewAreaViewModel;
import com.privivio.cura.client.component.assessmentconditions.overviews.AssessmentConditionsOverviewConditionViewModel;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TimestampWidgetViewModel;

/**
 * Area row model for health conditions; the list adapter casts to this type, so areas for this
 * overview must be created as this class.
 */
public class FSIIIHealthConditionsOverviewAreaViewModel extends AssessmentConditionsOverviewAreaViewModel {

	/**
	 * These are public final fields that adapters read directly; the references never change after
	 * construction.
	 */
	public final VisibilityAndEnablementViewModel showAreaViewModel;
	public final LabelWidgetViewModel notesViewModel;
	/**
	 * Follow-up is held in a label model, so it is display-only in this row.
	 */
	public final LabelWidgetViewModel followUpViewModel;
	public final TimestampWidgetViewModel clientUpdatedTimestampViewModel;

	public FSIIIHealthConditionsOverviewAreaViewModel(ResourceManager resourceManager) {
		// Starts hidden, so an area shows nothing until something makes it visible.
		showAreaViewModel = VisibilityAndEnablementViewModel.createGone();
		notesViewModel = new LabelWidgetViewModel();
		followUpViewModel = new LabelWidgetViewModel();
		// Starts as an empty timestamp; the adapter shows only the updated part and hides the
		// created part.
		clientUpdatedTimestampViewModel = TimestampWidgetViewModel.createEmpty(resourceManager);
	}

	/**
	 * Ensures every condition under a health area is the health condition type that the
	 * adapter and popup navigation expect.
	 */
	@Override
	public AssessmentConditionsOverviewConditionViewModel createNewConditionViewModel(ResourceManager resourceManager, NavigationService navigationService, Boolean closeable, String code) {
		// closeable is a Boolean object and is passed through unchanged, including null.
		return new FSIIIHealthConditionsOverviewConditionViewModel(resourceManager, navigationService, closeable, code);
	}
}
