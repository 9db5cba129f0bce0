/*
 * String view model whose value is the period text for a start and an end date. set stores both
 * dates and rebuilds the text at once.
 */
package com.privivio.cura.client.core.util.viewmodel.widget;

import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;

import java.util.Date;

public class DatesPeriodStringViewModel extends StringViewModel {
  /**
   * Package-private; assigning these directly leaves the text unchanged until set is called again.
   */
  Date start;
  Date end;

  public void set(final Date start, final Date end) {
    this.start = start;
    this.end = end;
    updateLabel();
  }

  private void updateLabel() {
    setValue(DateUtil.getPeriodString(start, end, false));
  }

}
