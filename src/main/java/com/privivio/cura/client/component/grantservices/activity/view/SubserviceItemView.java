/*
 * Builds one subservice row by inflating the item layout and binding the checkbox's checked state
 * and label to the row's view model. The checkbox is also tied to the read-only model, which
 * disables it when read-only.
 */
package com.privivio.cura.client.component.grantservices.activity.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.activities.activityoverview.editactivity.SubactivitiesViewModel;
import com.privivio.cura.client.core.uihelpers.ReadOnlyAdapter;
import com.privivio.cura.client.core.uihelpers.widget.CompoundButtonAdapter;
import com.privivio.cura.client.core.util.viewmodel.ReadOnlyViewModel;

public class SubserviceItemView {

	public static View createSubserviceItemView(ViewGroup parent, LayoutInflater inflater, SubactivitiesViewModel model, ReadOnlyViewModel readOnlyViewModel) {
		// attachToRoot is false, so the caller must add the returned view; parent only supplies
		// layout parameters.
		final View view = inflater.inflate(R.layout.edit_activity_subservice_item, parent, false);
		CompoundButtonAdapter.installViewModel(view, R.id.subservice_checkbox, model.getCheckBoxViewModel());
		CompoundButtonAdapter.installLabelViewModel(view, R.id.subservice_checkbox, model.getName());
		ReadOnlyAdapter.installDisablingWhenReadOnly(view, R.id.subservice_checkbox, readOnlyViewModel);
		return view;
	}
}
