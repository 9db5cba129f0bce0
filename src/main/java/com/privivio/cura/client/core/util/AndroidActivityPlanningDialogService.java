/*
 * Shows the weekday picker as an AlertDialog on the current activity. A popup view model built
 * from the initial selection backs one row per day, and each row binds a label, a checkbox and a
 * row click to that model. OK passes the model's selection to the receiver; Cancel does nothing,
 * so the receiver is called only on OK.
 */
package com.privivio.cura.client.core.util;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.uihelpers.widget.CompoundButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.util.viewmodel.WeekDayPickerViewModel;

import javax.inject.Inject;

public class AndroidActivityPlanningDialogService implements ActivityPlanningDialogService {

    private final ResourceManager resourceManager;

    @Inject
    public AndroidActivityPlanningDialogService(ResourceManager resourceManager) {
        this.resourceManager = resourceManager;
    }

    public void showWeekDayPickerDialog(WeekDayPickerViewModel.WeekDaySelection weekDaySelectionToInit,
                                        ActivityPlanningDialogService.WeekDaySelectionReceiver weekDaySelectionReceiver) {
        WeekDayPickerViewModel.WeekDayPickerPopupViewModel weekDayPickerPopupViewModel
                = new WeekDayPickerViewModel.WeekDayPickerPopupViewModel(weekDaySelectionToInit, resourceManager);
        String okBut = resourceManager.getResource("ok_button");
        String cancelBut = resourceManager.getResource("specify_visit_weekday_popup_cancel");
        String title = resourceManager.getResource("specify_visit_weekday_popup_title");
        // Uses the statically held current activity as the dialog context, so an activity must be
        // showing when this is called.
        AlertDialog alertDialog = new AlertDialog.Builder(ActivityBase.getCurrentActivity())
                .setNegativeButton(cancelBut, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setPositiveButton(okBut, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // The selection is read at click time, so it reflects every checkbox
                        // toggled before OK.
                        weekDaySelectionReceiver.setWeekDaySelection(weekDayPickerPopupViewModel.getWeekDaySelection());
                    }
                }).create();
        View weekDayPickerPopupView = LayoutInflater.from(ActivityBase.getCurrentActivity()).inflate(R.layout.week_day_picker_popup, alertDialog.getListView());
        // Fills the popup's list container with one row per daily view model, alternating row
        // colors, using the row factory below.
        LinearLayoutListAdapter.installAlternatingColorAdapter(weekDayPickerPopupView, R.id.week_picker_popup_list,
                weekDayPickerPopupViewModel.getDailyBooleanViewModels(), getCreateWeekdayListItemView());

        // Title and content view are set on the created dialog before show(), since the builder
        // was finished without them.
        alertDialog.setTitle(title);
        alertDialog.setView(weekDayPickerPopupView);
        alertDialog.show();
    }

    /**
     * Row factory: inflates each item without attaching it to the parent (the adapter adds it),
     * then binds the weekday name, the checkbox value and the row click to that day's view model.
     */
    private LinearLayoutListAdapter.CreateListItemViewAction<WeekDayPickerViewModel.WeekDayPickerPopupListItemViewModel>
    getCreateWeekdayListItemView() {
        return new LinearLayoutListAdapter.CreateListItemViewAction<WeekDayPickerViewModel.WeekDayPickerPopupListItemViewModel>() {
            @Override
            public View createView(ViewGroup parent, LayoutInflater layoutInflater, WeekDayPickerViewModel.WeekDayPickerPopupListItemViewModel dailyBooleanVM) {
                View weekDayPickerPopupListItemView = layoutInflater.inflate(R.layout.item_week_day_picker_week_day, parent, false);
                TextViewAdapter.installViewModel(weekDayPickerPopupListItemView, R.id.week_day_picker_popup_weekday_name, dailyBooleanVM.getLabelVWVM());
                CompoundButtonAdapter.installViewModel(weekDayPickerPopupListItemView, R.id.week_day_picker_popup_weekday_checkbox,
                        dailyBooleanVM.getCheckBoxValueWidgetViewModel());
                ViewClickAdapter.installViewModel(weekDayPickerPopupListItemView, dailyBooleanVM.getItemClickedVM());
                return weekDayPickerPopupListItemView;
            }
        };
    }
}
