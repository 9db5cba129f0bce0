/*
 * Editable text field state around an EditTextViewModel, holding both the text and its hint.
 * Constructors choose the initial text and the visibility model, and the factories create gone or
 * visible-and-enabled fields. Reads and writes of text and hint all go to the inner model.
 */
package com.privivio.cura.client.core.util.viewmodel.widget;

import com.privivio.cura.client.core.util.viewmodel.EditTextViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;

import org.apache.commons.lang3.StringUtils;

public class EditTextValueWidgetViewModel extends ValueWidgetViewModel<EditTextViewModel, String> {
  public EditTextValueWidgetViewModel() {
    super(new EditTextViewModel());
  }

  public EditTextValueWidgetViewModel(final String initialValue) {
    super(new EditTextViewModel(initialValue));
  }

  public EditTextValueWidgetViewModel(final VisibilityAndEnablementViewModel visibilityAndEnablementViewModel) {
    super(new EditTextViewModel(), visibilityAndEnablementViewModel);
  }

  public EditTextValueWidgetViewModel(final String initialValue, final VisibilityAndEnablementViewModel visibilityAndEnablementViewModel) {
    super(new EditTextViewModel(initialValue), visibilityAndEnablementViewModel);
  }

  public String getValue() {
    return valueViewModel.getValue();
  }

  public void setValue(final String newValue) {
    valueViewModel.setValue(newValue);
  }

  public static EditTextValueWidgetViewModel createGone() {
    return new EditTextValueWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
  }

  public static EditTextValueWidgetViewModel createVisibleAndEnabled() {
    return new EditTextValueWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED));
  }

  public String getHint() {
    return valueViewModel.getHint();
  }

  public void setHint(final String hint) {
    valueViewModel.setHint(hint);
  }
  /**
   * StringUtils.isBlank counts null, "" and whitespace-only text as empty. For example, "  " is
   * empty while " a " is not.
   */
  public boolean isEmpty() {
    return StringUtils.isBlank(getValue());
  }
}
