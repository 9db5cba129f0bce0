/*
 * Carries everything the absolute-amount split popup needs from the calling screen into
 * SplitAbsoluteAmountsViewModel.initializeForEdit. The constructor stores each argument once in a
 * final field, and the getters hand back the same references. The two amount lists are stored as
 * passed, so later changes to them by the caller are visible here. initializeForEdit rejects the
 * parameter unless each list holds exactly one entry.
 */
package com.privivio.cura.client.component.activities.activityoverview.editactivity;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAmountType;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.AmountTypeValueSet;

import java.util.Date;
import java.util.List;

public class SplitAbsoluteAmountsNavigationParameter implements NavigationParameter {
  private final AmountTypeValueSet amountType;

  /**
   * Must hold exactly one absolute amount (number of times, time all in all, or n times m
   * minutes), or the view model throws.
   */
  private final List<CuraAmountType> newActivityAmounts;

  private final List<CuraAmountType> predecessorAmounts;

  /**
   * Also used as the start date when looking up the predecessor's future appointments.
   */
  private final Date predecessorStartDate;

  /**
   * The view model uses this as the split date when it counts the predecessor's appointments.
   */
  private final Date predecessorEndDate;

  private final Date newStartDate;

  /**
   * May be null; the popup then shows "..." as the end of the new period.
   */
  private final Date newEndDate;

  private final IdDt predecessorId;

  private final Reference<CuraCitizen> citizenReference;

  /**
   * Appended in parentheses to the predecessor amount label when it is not blank.
   */
  private final String predecessorRateLevel;

  public SplitAbsoluteAmountsNavigationParameter(AmountTypeValueSet amountType, List<CuraAmountType> newActivityAmounts,
                                                 List<CuraAmountType> predecessorAmounts, Date predecessorStartDate,
                                                 Date predecessorEndDate, Date newStartDate, Date newEndDate,
                                                 IdDt predecessorId, Reference<CuraCitizen> citizenReference,
                                                 String predecessorRateLevel) {
    this.amountType = amountType;
    this.newActivityAmounts = newActivityAmounts;
    this.predecessorAmounts = predecessorAmounts;
    this.predecessorStartDate = predecessorStartDate;
    this.predecessorEndDate = predecessorEndDate;
    this.newStartDate = newStartDate;
    this.newEndDate = newEndDate;
    this.predecessorId = predecessorId;
    this.citizenReference = citizenReference;
    this.predecessorRateLevel = predecessorRateLevel;
  }

  public AmountTypeValueSet getAmountType() {
    return amountType;
  }

  public List<CuraAmountType> getNewActivityAmounts() {
    return newActivityAmounts;
  }

  public List<CuraAmountType> getPredecessorAmounts() {
    return predecessorAmounts;
  }

  public Date getPredecessorStartDate() {
    return predecessorStartDate;
  }

  public Date getPredecessorEndDate() {
    return predecessorEndDate;
  }

  public Date getNewStartDate() {
    return newStartDate;
  }

  public Date getNewEndDate() {
    return newEndDate;
  }

  public IdDt getPredecessorId() {
    return predecessorId;
  }

  public Reference<CuraCitizen> getCitizenReference() {
    return citizenReference;
  }

  public String getPredecessorRateLevel() {
    return predecessorRateLevel;
  }
}
