/*
 * Builds one list row for an observation in the activity editor, binding its title, its clear icon
 * and the row's visibility to an EditActivityObservationViewModel.
 */
package com.privivio.cura.client.component.activities.activityoverview.editactivity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.util.viewmodel.ReadOnlyViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;

public class EditActivityObservationItemView {
    public static View createObservationItemView(ViewGroup parent, LayoutInflater inflater, EditActivityObservationViewModel observationViewModel, ReadOnlyViewModel readOnlyViewModel) {
        // Inflated without attaching, so the caller must add the returned row to the parent.
        final View view = inflater.inflate(R.layout.edit_activity_observation_item, parent, false);
        TextViewAdapter.installViewModel(view, R.id.observation_text, observationViewModel.getName());
        // Read-only state is read once, at creation: the clear icon is invisible in read-only mode
        // and visible otherwise.
        VisibilityAdapter.installViewModel(view,
                R.id.clear_item_icon,
                readOnlyViewModel.isReadOnly() ? VisibilityAndEnablementViewModel.createInvisible()
                                               : VisibilityAndEnablementViewModel.createVisibleAndEnabled());
        VisibilityAdapter.installViewModel(view, R.id.observation_layout, observationViewModel.getTextVisibilityViewModel());
        // Clicking clear runs the observation's clear action, which hides the row through the
        // visibility model bound above.
        ViewClickAdapter.installClickListener(view, R.id.clear_item_icon, observationViewModel.getClearAction());
        return view;
    }
}
