/*
 * Numeric widget state around a DoubleViewModel whose value is a nullable Double. The constructors
 * and the two factories differ only in initial value and visibility model, and the getters and
 * setters delegate to the inner model.
 */
package com.privivio.cura.client.core.util.viewmodel.widget;

import com.privivio.cura.client.core.util.viewmodel.DoubleViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;

public class DoubleValueWidgetViewModel extends ValueWidgetViewModel<DoubleViewModel, Double> {

  public DoubleValueWidgetViewModel() {
    super(new DoubleViewModel());
  }

  /**
   * Takes a primitive, so this constructor always starts with a number.
   */
  public DoubleValueWidgetViewModel(final double initialValue) {
    super(new DoubleViewModel(initialValue));
  }
  public DoubleValueWidgetViewModel(final VisibilityAndEnablementViewModel visibilityAndEnablementViewModel) {
    super(new DoubleViewModel(), visibilityAndEnablementViewModel);
  }

  public Double getValue() {
    return valueViewModel.getValue();
  }

  public void setValue(final Double newValue) {
    valueViewModel.setValue(newValue);
  }

  /**
   * Delegates to the model's setInitialValue, which is a separate method from setValue.
   */
  public void setInitialValue(final Double newValue) {
    valueViewModel.setInitialValue(newValue);
  }

  public static DoubleValueWidgetViewModel createVisibleAndEnabled() {
    return new DoubleValueWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED));
  }

  public static DoubleValueWidgetViewModel createGone() {
    return new DoubleValueWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
  }
}
