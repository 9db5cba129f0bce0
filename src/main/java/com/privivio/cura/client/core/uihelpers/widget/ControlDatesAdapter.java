/*
 * Binds a control-dates container to its widget view model by finding the container by id and then
 * binding two of its child text views, the dates label and the warning label, through
 * TextViewAdapter.
 */
package com.privivio.cura.client.core.uihelpers.widget;

import android.view.View;

import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.util.viewmodel.widget.ControlDatesWidgetViewModel;

import java.util.Objects;

public class ControlDatesAdapter {

	public static void installViewModel(View view, int resId, ControlDatesWidgetViewModel controlDatesWidgetViewModel) {
        View controlDatesContainer = view.findViewById(resId);
        ControlDatesAdapter.installViewModels(controlDatesContainer, controlDatesWidgetViewModel);
	}
	
    private static void installViewModels(View view, ControlDatesWidgetViewModel controlDatesWidgetViewModel) {
        // A wrong container id makes findViewById return null, which fails here with the message
        // below rather than later inside TextViewAdapter.
        Objects.requireNonNull(view, "view must not be null");
		Objects.requireNonNull(controlDatesWidgetViewModel, "controlDatesWidgetViewModel must not be null");

		TextViewAdapter.installViewModel(view, R.id.control_dates, controlDatesWidgetViewModel.getControlDatesLabel());
        TextViewAdapter.installViewModel(view, R.id.warning_label, controlDatesWidgetViewModel.getWarningLabel());

	}

}
