/*
 * A FrameLayout that inflates the week_day_picker layout into itself and, once install is called,
 * binds its week_picker_edit_text to a WeekDayPickerViewModel.
 */
package com.privivio.cura.client.core.uihelpers.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.util.viewmodel.WeekDayPickerViewModel;

public class WeekDayPicker extends FrameLayout {
    private final View view;
    private WeekDayPickerViewModel viewModel;

    public WeekDayPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        view = LayoutInflater.from(context).inflate(R.layout.week_day_picker, this, true);
    }

    public void install(WeekDayPickerViewModel vm) {
        viewModel = vm;
        // The same edit text gets both the click model and the text model, so tapping it runs the
        // click action while its content follows the text model.
        ViewClickAdapter.installViewModel(view, R.id.week_picker_edit_text, viewModel.getEditTextClickedVM());
        EditTextAdapter.installViewModel(view, R.id.week_picker_edit_text, viewModel.getEditTextVWVM());
    }
}
