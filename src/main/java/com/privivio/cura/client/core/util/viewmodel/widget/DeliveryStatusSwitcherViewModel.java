/*
 * Pairs a delivery check box with a label that shows the "delivered" or "not_delivered" resource
 * text. The constructor registers an optional outside listener and then its own callback on the
 * check box's value model, so each value change reported there rewrites the label. setValue works
 * the other way: it writes the box silently and then refreshes the label. The label text is always
 * read back from the check box's current value.
 */
package com.privivio.cura.client.core.util.viewmodel.widget;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelChangeListener;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;

public class DeliveryStatusSwitcherViewModel {
  private final VisibilityAndEnablementViewModel enablementViewModel = new VisibilityAndEnablementViewModel();
  private final CheckBoxValueWidgetViewModel deliveryButtonViewModel;
  private final LabelWidgetViewModel deliveryStateLabelViewModel = LabelWidgetViewModel.createGone();
  private ResourceManager resourceManager;

  public DeliveryStatusSwitcherViewModel(final ValueViewModelChangeListener<Boolean> changeListener,
                                         final ResourceManager resourceManager,
                                         final VisibilityAndEnablementViewModel visibilityAndEnablementViewModel) {
    // A null visibility model lets the check box use its own default.
    if (visibilityAndEnablementViewModel != null) {
      this.deliveryButtonViewModel = new CheckBoxValueWidgetViewModel(visibilityAndEnablementViewModel);
    } else {
      this.deliveryButtonViewModel = new CheckBoxValueWidgetViewModel();
    }
    // The outside listener is registered before the internal label callback.
    if (changeListener != null)
      deliveryButtonViewModel.getValueViewModel().addViewModelCallback(changeListener);

    // Keep the label in step with the check box
    deliveryButtonViewModel.getValueViewModel().addViewModelCallback((initialValue, newValue) -> updateDeliveryStateSwitcher(newValue));

    this.resourceManager = resourceManager;
  }

  public DeliveryStatusSwitcherViewModel(final ResourceManager resourceManager, final VisibilityAndEnablementViewModel visibilityAndEnablementViewModel) {
    this(null, resourceManager, visibilityAndEnablementViewModel);
  }

  public DeliveryStatusSwitcherViewModel(final ValueViewModelChangeListener<Boolean> changeListener, final ResourceManager resourceManager) {
    this(changeListener, resourceManager, null);
  }

  public CheckBoxValueWidgetViewModel getDeliveryButtonViewModel() {
    return deliveryButtonViewModel;
  }

  public LabelWidgetViewModel getDeliveryStateLabelViewModel() {
    return deliveryStateLabelViewModel;
  }

  /**
   * The box is written first so that getDeliveryStateString reads the new value. For example,
   * status true sets the box to true and the label to the "delivered" resource text.
   */
  private void updateDeliveryStateSwitcher(boolean status) {
    this.deliveryButtonViewModel.setValueSilently(status);
    this.deliveryStateLabelViewModel.setValueAndChangeVisibility(getDeliveryStateString());
  }

  public void setValue(boolean deliverySwitch) {
    updateDeliveryStateSwitcher(deliverySwitch);
  }

  public boolean getValue() {
    return deliveryButtonViewModel.getValue();
  }

  public String getDeliveryStateString() {
    // A null check box value counts as not delivered, because
    // CheckBoxValueWidgetViewModel.getValue maps null to false.
    boolean isDelivered = deliveryButtonViewModel.getValue();
    return resourceManager.getResource(isDelivered ? "delivered" : "not_delivered");
  }

  public void setDeliveryButtonViewModel(final boolean condition) {
    // Unlike setValue, this uses the check box's normal setter rather than the silent one.
    this.deliveryButtonViewModel.setValue(condition);
  }

  public void setDeliveryStateLabelViewModel() {
    // Refreshes the label from the box's current value without changing that value.
    this.deliveryStateLabelViewModel.setValueAndChangeVisibility((getDeliveryStateString()));
  }
}
