/*
 * Date picker state built around a DateViewModel. Constructors differ in format, initial value and
 * visibility model, and the methods mostly delegate to the inner model. getDateViewModel hands out
 * that inner model, so callers can change it directly. getValue and getDate return the same value,
 * and isEmpty relies on the base class's hasValue.
 */
package com.privivio.cura.client.core.util.viewmodel.widget;

import com.privivio.cura.client.core.util.viewmodel.DateViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;

import java.util.Date;

import org.apache.commons.lang3.time.FastDateFormat;

public class DatePickerWidgetViewModel extends ValueWidgetViewModel<DateViewModel, Date> {
  public DatePickerWidgetViewModel() {
    super(new DateViewModel());
  }

  public DatePickerWidgetViewModel(final VisibilityAndEnablementViewModel viewModel) {
    super(new DateViewModel(), viewModel);
  }

  public DatePickerWidgetViewModel(final FastDateFormat dateFormat) {
    // Supplies a fresh default visibility model explicitly, whereas the format-plus-date
    // constructor uses the single-argument base constructor.
    super(new DateViewModel(dateFormat), new VisibilityAndEnablementViewModel());
  }

  public DatePickerWidgetViewModel(final FastDateFormat dateFormat, final VisibilityAndEnablementViewModel viewModel) {
    super(new DateViewModel(dateFormat), viewModel);
  }

  public DatePickerWidgetViewModel(final FastDateFormat dateFormat, final Date initialValue) {
    super(new DateViewModel(dateFormat, initialValue));
  }

  public static DatePickerWidgetViewModel createVisibleAndEnabled() {
    return new DatePickerWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED));
  }

  public DateViewModel getDateViewModel() {
    return valueViewModel;
  }

  /**
   * Delegates to the date model's setInitialValue, which is a separate method from setValue.
   */
  public void setInitialValue(Date value) {
    valueViewModel.setInitialValue(value);
  }

  public void setValue(Date newValue) {
    valueViewModel.setValue(newValue);
  }

  public Date getValue() {
    return valueViewModel.getValue();
  }

  public void setPrefillStrategy(DateViewModel.PrefillStrategy prefillStrategy) {
    valueViewModel.setPrefillStrategy(prefillStrategy);
  }

  public String getDisplayText() {
    return valueViewModel.getDisplayText();
  }

  public Date getDate() {
    return valueViewModel.getValue();
  }

  @Override
  public String toString() {
    // The text comes from the date model's own toString, not from a format held here.
    return valueViewModel.toString();
  }

  public boolean isEmpty() {
    // The inverse of hasValue from the base class.
    return !hasValue();
  }
}
