/*
 * Editable wrapper around one wait period overview item, kept together with the wait reasons the
 * user can choose from. Two factories decide which item is used: a new period that starts today
 * with no end, or an existing item taken as is. Setters write straight into the item's
 * WaitingPeriodDTO, so edits land on the same item object the caller passed in. Today is the
 * current date run through DateUtil.createAlignedDate.
 */
package com.privivio.cura.client.component.request.waits;

import com.privivio.cura.client.core.domain.request.dto.useroverview.caseoverview.WaitingPeriodDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.realvaluesets.WaitPeriodReason;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class WaitPeriodEditUIModel implements Serializable{
  private final WaitPeriodOverviewItemUIModel editingItem;
  private final List<CodeDTO<WaitPeriodReason>> selectableWaitingReasons;
  
  /**
   * Private, so instances come only from the two factories below.
   */
  private WaitPeriodEditUIModel(WaitPeriodOverviewItemUIModel editingItem,List<CodeDTO<WaitPeriodReason>> selectableWaitingReasons) {
    this.editingItem = editingItem;
    this.selectableWaitingReasons = selectableWaitingReasons;
  }
  
  public static WaitPeriodEditUIModel createNewWaitingPeriod(List<CodeDTO<WaitPeriodReason>> selectableWaitingReasons){
    WaitingPeriodDTO period = new WaitingPeriodDTO();
    period.startDate = today();
    period.endDate = null;
    // The new DTO is wrapped in a fresh overview item; it has no reason set yet.
    return new WaitPeriodEditUIModel(new WaitPeriodOverviewItemUIModel(period), selectableWaitingReasons);
  }
  
  public static WaitPeriodEditUIModel createFromExistingWaitingPeriod(WaitPeriodOverviewItemUIModel editingItem,List<CodeDTO<WaitPeriodReason>> selectableWaitingReasons){
    // The item is not copied, so every setter changes the caller's item directly.
    return new WaitPeriodEditUIModel(editingItem, selectableWaitingReasons);
  }
  
  public Date getStart() {
    return editingItem.getStart();
  }

  public void setStart(Date start) {
    editingItem.getWaitingPeriodDTO().startDate = start;
  }
  
  public Date getEnd() {
    return editingItem.getEnd();
  }
  
  public void setEnd(Date end) {
    editingItem.getWaitingPeriodDTO().endDate = end;
  } 
  
  public CodeDTO<WaitPeriodReason> getReason(){
    return editingItem.getWaitingPeriodDTO().waitReason;
  }
  
  public void setReason(CodeDTO<WaitPeriodReason> reason){
    editingItem.getWaitingPeriodDTO().waitReason = reason;
  }
  
  public List<CodeDTO<WaitPeriodReason>> getSelectableWaitingReasons() {
    return selectableWaitingReasons;
  }
  
  public WaitPeriodOverviewItemUIModel getEditingItem() {
    return editingItem;
  }

  /**
   * Overwrites any end date already set, including one the user entered earlier.
   */
  public void endWaitingPeriodToday(){
    this.editingItem.getWaitingPeriodDTO().endDate = today();
  }
  
  private static Date today(){
    return DateUtil.createAlignedDate(new Date());
  }
}
