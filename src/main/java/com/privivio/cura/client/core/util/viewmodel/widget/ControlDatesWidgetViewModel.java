/*
 * Turns a CuraControlDates into two labels: one text line with the performed and planned dates,
 * and a warning line. The constructor starts the widget and both labels as gone. initialize writes
 * the texts from ResourceManager keys, then handleWarningVisibility compares the planned date with
 * the current time to decide which labels show. A null CuraControlDates leaves everything
 * unchanged. Nothing here makes the outer widget visible again after the constructor hides it.
 */
package com.privivio.cura.client.core.util.viewmodel.widget;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.services.api.resources.wrapper.common.CuraControlDates;

import java.util.Calendar;
import java.util.Date;

/**
 * View model for performed and planned control dates, with a warning when the planned date has passed.
 */
public class ControlDatesWidgetViewModel extends LabelWidgetViewModel {
  /**
   * Package-private, so code in the same package can replace these labels directly.
   */
  LabelWidgetViewModel controlDatesLabel;
  LabelWidgetViewModel warningLabel;
  ResourceManager resourceManager;

  public ControlDatesWidgetViewModel(final ResourceManager resourceManager,
                                     final VisibilityAndEnablementViewModel viewModel) {
    // A null visibility model is replaced by a default one.
    super(viewModel != null ? viewModel : new VisibilityAndEnablementViewModel());
    controlDatesLabel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
    warningLabel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
    this.resourceManager = resourceManager;
    setGone();
  }

  public static ControlDatesWidgetViewModel createEmpty(final ResourceManager resourceManager, final VisibilityAndEnablementViewModel viewModel) {
    return new ControlDatesWidgetViewModel(resourceManager, viewModel);
  }

  public void initialize(final CuraControlDates curaControlDates,
                         final boolean prespecifiedPeriod,
                         final boolean needNewLine,
                         final boolean alert) {
    if (curaControlDates == null) {
      return;
    }
    // With needNewLine the planned part starts its own line; otherwise both parts share one line
    // joined by " - ".
    String lineDivider = needNewLine ? "\n" : " - ";
    final Date controlDatePerformed = curaControlDates.getPerformedControlDate();
    final Date controlDatePlanned = curaControlDates.getPlannedControlDate();

    if (controlDatePerformed != null) {
      // Display performedControlDate anyway
      controlDatesLabel.getVisibilityAndEnablementViewModel().setVisibleAndEnabled();
      // A missing planned date shows the "not specified" resource text instead of a date.
      final String strPlannedDate = controlDatePlanned != null ? convertDateToString(controlDatePlanned) :
        resourceManager.getResource("medication_order_control_date_not_specified");
      final String cdVal = resourceManager.getResource("medication_order_control_date_performed") + " " + convertDateToString(controlDatePerformed)
        + lineDivider + resourceManager.getResource("medication_order_control_date_planned") + " " + strPlannedDate;
      controlDatesLabel.setValue(cdVal);
      // Only the warning text is set here; whether it shows is decided in handleWarningVisibility.
      warningLabel.setValue(resourceManager.getResource("medication_order_control_date_warning"));
    }
    // With no performed date this prefixes whatever text the label already held, but
    // handleWarningVisibility then hides that label in every branch where the performed date is
    // null.
    if (prespecifiedPeriod) {
      // add appropriate annotation
      final String cdValue = controlDatesLabel.getValue();
      final String cdValueUpdated = resourceManager.getResource("medication_order_table_ctrl_dates") + " " + cdValue;
      controlDatesLabel.setValue(cdValueUpdated);
    }

    handleWarningVisibility(controlDatePerformed, controlDatePlanned, alert);
  }

  private void handleWarningVisibility(final Date controlDatePerformed, final Date controlDatePlanned, final boolean alert) {
    final Date now = Calendar.getInstance().getTime();
    // No planned date: the dates label stays as initialize left it only when a performed date
    // exists. The warning is always hidden.
    if (controlDatePlanned == null) {
      if (controlDatePerformed == null) {
        controlDatesLabel.getVisibilityAndEnablementViewModel().setGone();
      }
      warningLabel.getVisibilityAndEnablementViewModel().setGone();
      return;
    }

    if (controlDatePerformed != null) {
      // A planned date of today or later hides the warning. For example, planned yesterday with
      // alert true shows it. Planned yesterday with alert false leaves the warning as it was,
      // which is gone unless an earlier call showed it.
      if (now.before(controlDatePlanned) || DateUtil.isSameDay(now, controlDatePlanned)) {
        warningLabel.getVisibilityAndEnablementViewModel().setGone();
      } else if (alert) {
        warningLabel.getVisibilityAndEnablementViewModel().setVisibleAndEnabled();
      }
    } else {
      // A planned date without a performed date hides both labels.
      controlDatesLabel.getVisibilityAndEnablementViewModel().setGone();
      warningLabel.getVisibilityAndEnablementViewModel().setGone();
    }
  }


  public LabelWidgetViewModel getControlDatesLabel() {
    return controlDatesLabel;
  }

  public LabelWidgetViewModel getWarningLabel() {
    return warningLabel;
  }

  private String convertDateToString(final Date controlDate) {
    return DateUtil.DATE_ONLY.format(controlDate);
  }

}
