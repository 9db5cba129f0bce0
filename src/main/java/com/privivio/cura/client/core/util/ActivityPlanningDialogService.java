/*
 * Contract for showing a weekday picker dialog that starts from a given selection and reports the
 * user's chosen selection back through a receiver callback.
 */
package com.privivio.cura.client.core.util;

import com.privivio.cura.client.core.util.viewmodel.WeekDayPickerViewModel;

public interface ActivityPlanningDialogService {

  interface WeekDaySelectionReceiver {
    void setWeekDaySelection(WeekDayPickerViewModel.WeekDaySelection weekDaySelection);
  }

  void showWeekDayPickerDialog(WeekDayPickerViewModel.WeekDaySelection weekDaySelection,
                               ActivityPlanningDialogService.WeekDaySelectionReceiver weekDaySelectionReceiver);
}
