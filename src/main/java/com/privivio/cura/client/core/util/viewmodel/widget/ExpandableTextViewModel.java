/*
 * Subtype of TextValueWidgetViewModel with no members of its own. Each constructor forwards to the
 * matching parent constructor, and the no-argument one relies on the implicit super() call.
 */
package com.privivio.cura.client.core.util.viewmodel.widget;

import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;

public class ExpandableTextViewModel extends TextValueWidgetViewModel {
  public ExpandableTextViewModel() {
  }

  public ExpandableTextViewModel(final String initialValue) {
    super(initialValue);
  }

  public ExpandableTextViewModel(final VisibilityAndEnablementViewModel visibilityAndEnablementViewModel) {
    super(visibilityAndEnablementViewModel);
  }

  public ExpandableTextViewModel(final String initialValue, final VisibilityAndEnablementViewModel visibilityAndEnablementViewModel) {
    super(initialValue, visibilityAndEnablementViewModel);
  }
}
