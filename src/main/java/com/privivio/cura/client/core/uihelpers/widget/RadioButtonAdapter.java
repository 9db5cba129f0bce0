package com.privivio.cura.client.core.uihelpers.widget;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.privivio.cura.client.core.uihelpers.FocusRemovingAdapter;
import com.privivio.cura.client.core.uihelpers.widget.base.WidgetViewAdapter;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.RadioButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.RadioButtonValueWidgetViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Objects;

/**
 * RadioButton utility creator.
 *
 */
public class RadioButtonAdapter {

	/**
	 * Installs the supplied viewModel in the RadioButton View denoted by the rootView
	 * and the radioButtonId.
	 *
	 * @param rootView        The containing rootView
	 * @param radioButtonId   The radioButton to install the viewModel into.
	 * @param widgetViewModel The viewModel to control the radiobutton.
	 */
	public static void installViewModel(View rootView, int radioButtonId, RadioButtonValueWidgetViewModel widgetViewModel) {
		// The element under radioButtonId must be a RadioButton. Otherwise the assignment throws
		// ClassCastException, and a missing id gives null, which is rejected by the delegate.
		RadioButton engagementButton = rootView.findViewById(radioButtonId);
		installViewModel(engagementButton, widgetViewModel);
	}

	/**
	 * Installs the supplied viewModel in the RadioButton View denoted by the rootView
	 * and the radioButtonId.
	 *
	 * @param rootView        The containing rootView
	 * @param radioButtonId   The radioButton to install the viewModel into.
	 * @param radioButtonViewModel The viewModel to control the radiobutton.
	 */
	public static void installViewModel(View rootView, int radioButtonId, BooleanViewModel radioButtonViewModel) {
		RadioButton engagementButton = rootView.findViewById(radioButtonId);
		installViewModel(engagementButton, radioButtonViewModel);
	}

	/**
	 * Installs the supplied viewModel in the RadioButton View denoted by the rootView
	 * and the radioButtonId.
	 *
	 * @param rootView        The containing rootView
	 * @param radioButtonId   The radioButton to install the viewModel into.
	 * @param radioButtonViewModel The viewModel to control the radiobutton.
	 */
	public static void installViewModel(View rootView, int radioButtonId, RadioButtonViewModel radioButtonViewModel) {
		installViewModel(rootView, radioButtonId, radioButtonViewModel.getButtonViewModel());
	}

	/**
	 * Installs the supplied viewModel in the supplied radioButton.
	 *
	 * @param radioButton     The radioButton to apply the viewModel to.
	 * @param widgetViewModel The viewModel to apply.
	 */
	public static void installViewModel(RadioButton radioButton, BooleanViewModel widgetViewModel) {
		Objects.requireNonNull(radioButton, "Must specify non null view");
		Objects.requireNonNull(widgetViewModel, "Must specify non null viewmodel");
		FocusRemovingAdapter.installListener(radioButton);
		// A null value leaves the button's current checked state as it is.
		Boolean value = widgetViewModel.getValue();
		if (value != null) {
			// Runs before the check listener is attached, so setting the initial state does not
			// write back into the view model.
			radioButton.setChecked(value);
		}
		radioButton.setOnCheckedChangeListener(new RadioButtonOnCheckChangedListener(widgetViewModel));
		RadioButtonPropertyChangeListener radioButtonPropertyChangeListener = new RadioButtonPropertyChangeListener(radioButton, widgetViewModel);
		// The view model listener is tied to attach state, so the button only follows model
		// changes while it is attached to a window.
		AdapterViewAttachStateListener widgetViewAttachStateListener = new AdapterViewAttachStateListener(widgetViewModel,
				radioButtonPropertyChangeListener);
		radioButton.addOnAttachStateChangeListener(widgetViewAttachStateListener);
	}

	/**
	 * Installs the supplied viewModel in the supplied radioButton.
	 *
	 * @param radioButton     The radioButton to apply the viewModel to.
	 * @param widgetViewModel The viewModel to apply.
	 */
	public static void installViewModel(RadioButton radioButton, RadioButtonValueWidgetViewModel widgetViewModel) {
		// The value model is installed before the widget-level state.
		installViewModel(radioButton, widgetViewModel.getValueViewModel());
		WidgetViewAdapter.installWidgetViewModel(radioButton, widgetViewModel);
	}

	private static class RadioButtonOnCheckChangedListener implements CompoundButton.OnCheckedChangeListener {
		private final BooleanViewModel widgetViewModel;

		public RadioButtonOnCheckChangedListener(BooleanViewModel widgetViewModel) {
			this.widgetViewModel = widgetViewModel;
		}

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			// This reads the button itself rather than isChecked, and every change is pushed to
			// the model, including changes that came from the model.
			boolean checked = buttonView.isChecked();
			widgetViewModel.setValue(checked);
		}
	}

	private static class RadioButtonPropertyChangeListener implements PropertyChangeListener {
		private final RadioButton view;
		private final BooleanViewModel widgetViewModel;

		public RadioButtonPropertyChangeListener(RadioButton view, BooleanViewModel widgetViewModel) {
			this.view = view;
			this.widgetViewModel = widgetViewModel;
		}

		@Override
		public void propertyChange(PropertyChangeEvent evt) {
			// Uses isSelected rather than the event's new value, so the button always reflects the
			// model's current state.
			view.setChecked(widgetViewModel.isSelected());
		}
	}
}
