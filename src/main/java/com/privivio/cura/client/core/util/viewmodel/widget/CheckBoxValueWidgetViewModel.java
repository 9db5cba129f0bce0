/*
 * Holds a check box's nullable Boolean in a BooleanViewModel and passes real value changes to an
 * optional CompoundButtonViewModelCallback. Constructors that take an action first chain to a
 * value-only constructor and then set the action. The static factories choose the visibility
 * state. setValue reads the old value as a plain boolean, stores the new one, and calls the action
 * through checkedChanged only for a non-null new value that differs. Two silent setters skip the
 * action in different ways: one uses the value model's own silent setter, the other detaches the
 * action around a normal store.
 */
package com.privivio.cura.client.core.util.viewmodel.widget;

import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.CompoundButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;

import java.util.Objects;

public class CheckBoxValueWidgetViewModel extends ValueWidgetViewModel<BooleanViewModel, Boolean> {

  /**
   * Optional listener for changes; while it is null, checkedChanged does nothing.
   */
  private CompoundButtonViewModelCallback action;

  public CheckBoxValueWidgetViewModel() {
    super(new BooleanViewModel());
  }

  public CheckBoxValueWidgetViewModel(final VisibilityAndEnablementViewModel visibilityAndEnablementViewModel) {
    super(new BooleanViewModel(), visibilityAndEnablementViewModel);
  }

  public CheckBoxValueWidgetViewModel(final boolean value) {
    super(new BooleanViewModel(value));
  }

  public CheckBoxValueWidgetViewModel(final boolean value, final VisibilityAndEnablementViewModel visibilityAndEnablementViewModel) {
    super(new BooleanViewModel(value), visibilityAndEnablementViewModel);
  }

  /**
   * Used by the two-argument factories; the value starts as whatever the no-argument
   * BooleanViewModel holds.
   */
  private CheckBoxValueWidgetViewModel(final CompoundButtonViewModelCallback action, final VisibilityAndEnablementViewModel visibilityAndEnablementViewModel) {
    this(visibilityAndEnablementViewModel);
    this.action = action;
  }

  public CheckBoxValueWidgetViewModel(final CompoundButtonViewModelCallback action, final boolean value, final VisibilityAndEnablementViewModel visibilityAndEnablementViewModel) {
    this(value, visibilityAndEnablementViewModel);
    this.action = action;
  }

  public static CheckBoxValueWidgetViewModel createVisibleAndEnabled(final CompoundButtonViewModelCallback action) {
    return new CheckBoxValueWidgetViewModel(action, new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED));
  }

  public static CheckBoxValueWidgetViewModel createVisibleAndDisabled(final CompoundButtonViewModelCallback action) {
    return new CheckBoxValueWidgetViewModel(action, new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_DISABLED));
  }

  /**
   * Wraps dependentModel in a new VISIBLE_AND_ENABLED model instead of using it directly.
   */
  public static CheckBoxValueWidgetViewModel createVisibleAndEnabled(final CompoundButtonViewModelCallback action,
                                                                     final boolean value,
                                                                     final VisibilityAndEnablementViewModel dependentModel) {
    return new CheckBoxValueWidgetViewModel(action, value, new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED, dependentModel));
  }

  /**
   * Uses dependentModel itself as the visibility model, so the widget's visibility is whatever
   * that model holds; the value starts false.
   */
  public static CheckBoxValueWidgetViewModel createGone(final CompoundButtonViewModelCallback action, final VisibilityAndEnablementViewModel dependentModel) {
    return new CheckBoxValueWidgetViewModel(action, false, dependentModel);
  }

  public boolean isActionAssigned() {
    return action != null;
  }

  public void checkedChanged(final boolean newValue) {
    if (isActionAssigned()) {
      action.onChanged(newValue);
    }
  }

  public boolean getValue() {
    // A stored null reads as false here, and through isSelected and isEmpty as well.
    return valueViewModel.getValue() != null ? valueViewModel.getValue() : false;
  }

  public Boolean getNullableValue() {
    return valueViewModel.getValue();
  }

  public void setValue(final Boolean newValue) {
    // Primitive snapshot, so a stored null counts as false. Old null with new false gives equal
    // values and no callback. Old null with new true fires the action with true. A null newValue
    // is stored but never fires.
    final boolean oldValue = getValue();
    valueViewModel.setValue(newValue);
    if (!Objects.equals(oldValue, newValue) && newValue != null) {
      checkedChanged(newValue);
    }
  }

  public void setValueSilently(final boolean newValue) {
    valueViewModel.setValueSilently(newValue);
  }

  /**
   * Unlike setValueSilently, this uses the value model's normal setValue and only clears the
   * action while storing, then puts it back.
   */
  public void setValueSilent(final boolean newValue) {
    final CompoundButtonViewModelCallback cachedAction = action;
    action = null;
    valueViewModel.setValue(newValue);
    action = cachedAction;
  }

  public boolean isSelected() {
    return getValue();
  }

  public void setInitialValue(final boolean newValue) {
    valueViewModel.setInitialValue(newValue);
  }

  /**
   * True for both false and null.
   */
  public boolean isEmpty() {
    return !getValue();
  }
}
