/*
 * Static helpers that bind a DateAndTimePicker to a DateViewModel, optionally together with a
 * DatePickerWidgetViewModel, by calling the picker's install method. Each overload either looks
 * the picker up by id inside a parent view, casting it, or takes it directly; some return the
 * Uninstaller from install, while the others discard it.
 */
package com.privivio.cura.client.core.uihelpers.widget;

import android.app.FragmentManager;
import android.view.View;

import com.privivio.cura.client.core.uihelpers.behavior.MergeVisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;
import com.privivio.cura.client.core.util.viewmodel.DateViewModel;
import com.privivio.cura.client.core.util.viewmodel.merge.MergeConflictWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Objects;

/**
 * Adapter for a {@link DateAndTimePicker} instance.
 */
public class DateAndTimePickerAdapter {


    public static Uninstaller installViewModel(View view, int dateAndTimePickerId, DatePickerWidgetViewModel datePickerWidgetViewModel) {
        // The cast throws ClassCastException when the id belongs to a view of another type; the
        // date model is taken from the widget model.
        DateAndTimePicker dateAndTimePicker = (DateAndTimePicker) view.findViewById(dateAndTimePickerId);
        DateViewModel dateViewModel = datePickerWidgetViewModel.getDateViewModel();

        return installViewModel(dateAndTimePicker, dateViewModel, datePickerWidgetViewModel);
    }

    /**
     * Returns no Uninstaller. It also registers a merge-conflict listener that, on each event,
     * installs merge visibility on the picker's floating label when the model has a merge-conflict
     * view model.
     */
    public static void installViewModel(final View view, int dateAndTimePickerId, DateViewModel viewModel) {
        final DateAndTimePicker dateAndTimePicker = (DateAndTimePicker) view.findViewById(dateAndTimePickerId);
        installViewModel(dateAndTimePicker, viewModel, null);
        viewModel.setMergeConflictChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                MergeConflictWidgetViewModel mergeViewModel = viewModel.getMergeConflictWidgetViewModel();
                if (mergeViewModel != null) {
                MergeVisibilityAdapter.installViewModel(dateAndTimePicker.getDateEditTextLabel(), mergeViewModel);
                }
            }
        });
    }


    public static Uninstaller installViewModel(DateAndTimePicker dateAndTimePicker,
                                               DateViewModel dateViewModel,
                                               DatePickerWidgetViewModel datePickerWidgetViewModel) {

        // Both checks throw NullPointerException with a message before install runs; the widget
        // view model may be null.
        Objects.requireNonNull(dateAndTimePicker, "view must not be null");
        Objects.requireNonNull(dateViewModel, "dateViewModel must not be null");
        return dateAndTimePicker.install(dateViewModel, datePickerWidgetViewModel);
    }

    public static void installViewModel(DateAndTimePicker dateAndTimePicker, DatePickerWidgetViewModel dateViewModel) {
        Objects.requireNonNull(dateAndTimePicker, "view must not be null");
        Objects.requireNonNull(dateViewModel, "dateViewModel must not be null");
        // The Uninstaller returned by install is discarded.
        dateAndTimePicker.install(dateViewModel.getDateViewModel(), dateViewModel);
    }

    public static void setFragmentManager(View view, int widgetId, FragmentManager fragmentManager) {
        DateAndTimePicker dateAndTimePicker = (DateAndTimePicker) view.findViewById(widgetId);
        dateAndTimePicker.setFragmentManager(fragmentManager);
    }
}
