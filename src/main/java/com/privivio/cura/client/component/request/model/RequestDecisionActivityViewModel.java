/*
 * Holds one checkable line built either from an activity or from a coding. Exactly one of the two
 * is set and the other is null, so getActivity and getCoding tell which kind a line is. The label
 * comes from the activity's name text or the coding's display text. The check box always starts
 * unchecked.
 */
package com.privivio.cura.client.component.request.model;

import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

public class RequestDecisionActivityViewModel {
	/**
	 * Null when the line was built from an activity.
	 */
	private final Coding coding;
	/**
	 * Null when the line was built from a coding.
	 */
	private final Activity activity;
	private final StringViewModel nameModel;
	private final VisibilityAndEnablementViewModel isEnabledViewModel;
	private final CheckBoxValueWidgetViewModel isCheckedViewModel;


	public RequestDecisionActivityViewModel(Activity activity, VisibilityAndEnablementViewModel isEnabledViewModel) {
		this.coding = null;
		this.activity = activity;
		// The label is fixed at construction from the activity; later changes to the activity do
		// not update it.
		this.nameModel = new StringViewModel(activity.getActivityNameAndVariantAndAid());
		this.isCheckedViewModel = new CheckBoxValueWidgetViewModel(false);
		this.isEnabledViewModel = isEnabledViewModel;
	}

	public RequestDecisionActivityViewModel(Coding coding, VisibilityAndEnablementViewModel isEnabledViewModel) {
		this.activity = null;
		this.coding = coding;
		// Same as the activity case, but the label is the coding's display text.
		this.nameModel = new StringViewModel(coding.getDisplay());
		this.isCheckedViewModel = new CheckBoxValueWidgetViewModel(false);
		this.isEnabledViewModel = isEnabledViewModel;
	}

	public Coding getCoding() {
		return coding;
	}

	public Activity getActivity() {
		return activity;
	}



	public StringViewModel getActivityNameModel() {
		return nameModel;
	}

	public VisibilityAndEnablementViewModel getIsEnabledViewModel() {
		return isEnabledViewModel;
	}

	public CheckBoxValueWidgetViewModel getIsCheckedViewModel() {
		return isCheckedViewModel;
	}

	/**
	 * Writes into the enablement model the caller passed in, so any other holder of that same
	 * object sees the change too.
	 */
	void setIsEnabled(boolean enabled) {
		isEnabledViewModel.setEnablement(enabled);
	}

	/**
	 * Reads the selection from the check box's value model, so it returns the current state rather
	 * than the initial false.
	 */
	boolean isChecked() {
		return isCheckedViewModel.getValueViewModel().isSelected();
	}

}
