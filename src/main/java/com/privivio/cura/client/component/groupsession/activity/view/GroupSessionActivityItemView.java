/*
 * Builds one group session activity row from the same layout and checkbox id as the subservice
 * row. It binds the checkbox's state and label to the activity's view model and ties it to the
 * read-only model, which disables it when read-only.
 */
package com.privivio.cura.client.component.groupsession.activity.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.activities.activityoverview.editactivity.GroupSessionActivitiesViewModel;
import com.privivio.cura.client.core.uihelpers.ReadOnlyAdapter;
import com.privivio.cura.client.core.uihelpers.widget.CompoundButtonAdapter;
import com.privivio.cura.client.core.util.viewmodel.ReadOnlyViewModel;

public class GroupSessionActivityItemView {

	public static View createGroupSessionActivityItemView(ViewGroup parent, LayoutInflater inflater, GroupSessionActivitiesViewModel model, ReadOnlyViewModel readOnlyViewModel) {
		// Not attached to parent here, so the caller must add the returned view; parent only
		// supplies layout parameters.
		final View view = inflater.inflate(R.layout.edit_activity_subservice_item, parent, false);
		CompoundButtonAdapter.installViewModel(view, R.id.subservice_checkbox, model.getCheckBoxViewModel());
		CompoundButtonAdapter.installLabelViewModel(view, R.id.subservice_checkbox, model.getName());
		ReadOnlyAdapter.installDisablingWhenReadOnly(view, R.id.subservice_checkbox, readOnlyViewModel);
		return view;
	}
}
