/*
 * Builds one row of the observations list. It inflates the row layout without attaching it to the
 * parent, binds the title text and the visibility of both the clear icon and the row layout, and
 * wires the clear icon to the item's clear action. Each call creates a fresh view bound to the
 * given item.
 */
package com.privivio.cura.client.component.citizensettings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;

public class CitizenSettingsObservationItemView {

    public static View createObservationItemView(ViewGroup parent, LayoutInflater inflater, CitizenSettingsObservationViewModel item) {

        View view = inflater.inflate(R.layout.edit_activity_observation_item, parent, false);

        TextViewAdapter.installViewModel(view, R.id.observation_text, item.getName());

        VisibilityAdapter.installViewModel(view, R.id.clear_item_icon, item.getClearItemIconVisibilityViewModel());

        VisibilityAdapter.installViewModel(view, R.id.observation_layout, item.getTextVisibilityViewModel());

        ViewClickAdapter.installClickListener(view, R.id.clear_item_icon, item.getClearAction());

        return view;
    }

}
