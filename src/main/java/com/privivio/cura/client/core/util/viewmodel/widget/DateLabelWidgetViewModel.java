/*
 * Read-only date label backed by a DateViewModel that formats with the given FastDateFormat.
 * Constructors chain toward the three-argument one, passing null for any initial value or
 * visibility model not given. setValueAndChangeVisibility stores the date and hides the widget
 * when it is null.
 */
package com.privivio.cura.client.core.util.viewmodel.widget;

import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.viewmodel.DateViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;

import java.util.Date;

import org.apache.commons.lang3.time.FastDateFormat;

public class DateLabelWidgetViewModel extends ValueWidgetViewModel<DateViewModel, Date> {
  public DateLabelWidgetViewModel(final FastDateFormat dateFormat, final Date initialValue, final VisibilityAndEnablementViewModel viewModel) {
    super(new DateViewModel(dateFormat, initialValue), viewModel);
  }

  public DateLabelWidgetViewModel(final FastDateFormat dateFormat, final VisibilityAndEnablementViewModel viewModel) {
    this(dateFormat, null, viewModel);
  }

  public DateLabelWidgetViewModel(final FastDateFormat dateFormat, final Date initialValue) {
    // Passes a null visibility model on to the base class.
    this(dateFormat, initialValue, null);
  }

  public DateLabelWidgetViewModel(final FastDateFormat dateFormat) {
    // The cast selects the Date overload; a bare null would match both two-argument constructors
    // and not compile.
    this(dateFormat, (Date) null);
  }

  public DateLabelWidgetViewModel(final DateViewModel dateViewModel) {
    super(dateViewModel, null);
  }

  public Date getValue() {
    return valueViewModel.getValue();
  }

  public void setValue(final Date newValue) {
    valueViewModel.setValue(newValue);
  }

  public void setValueAndChangeVisibility(final Date newValue) {
    valueViewModel.setValue(newValue);
    // Passes true to setGone for a null date and false otherwise.
    setGone(newValue == null);
  }

  public boolean setValueBasedOnStringFormat(final String newValue) {
    return valueViewModel.setValueBasedOnStringFormat(newValue);
  }

  @Override
  public String toString() {
    // Uses DateUtil.invariantDateFormat, not the display format given to the constructor; a null
    // date prints "null".
    return getValue() == null ? "null" : DateUtil.invariantDateFormat.format(getValue());
  }

  public void showMaxDateAsEmpty() {
    valueViewModel.showMaxDateAsNull();
  }
}
