/*
 * Finds a WeekDayPicker by id under a parent view, checks it and the view model for null, and
 * delegates to WeekDayPicker.install.
 */
package com.privivio.cura.client.core.uihelpers.widget;

import android.view.View;

import com.privivio.cura.client.core.util.viewmodel.WeekDayPickerViewModel;

import java.util.Objects;

public class WeekDayPickerAdapter {
    public static void installViewModel(View parentView, int id, WeekDayPickerViewModel viewModel) {
        // The result is assigned to WeekDayPicker, so a view of another type at this id throws
        // ClassCastException.
        WeekDayPicker picker = parentView.findViewById(id);
        installViewModel(picker, viewModel);
    }

    private static void installViewModel(WeekDayPicker weekDayPicker, WeekDayPickerViewModel weekDayPickerViewModel) {
        Objects.requireNonNull(weekDayPicker, "WeekDayPicker view can not be null");
        Objects.requireNonNull(weekDayPickerViewModel, "WeekDayPicker view model can not be null");
        weekDayPicker.install(weekDayPickerViewModel);
    }
}
