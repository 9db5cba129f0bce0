package com.privivio.cura.client.component.medication.administration;

import java.io.Serializable;
import java.util.Date;

/**
 * What the user has entered in the dialog that finishes administering a packed item: the item's
 * description, when it was administered, and a remark.
 */
public class MedicationAdministrationAdministerPackedItemDialogModel implements Serializable {
  private String description;
  private Date dateAndTime;
  private String remark;

  /**
   * Every field can be changed later through its setter, and none is checked for null.
   */
  public MedicationAdministrationAdministerPackedItemDialogModel(String description, Date dateAndTime, String remark) {
    this.description = description;
    this.dateAndTime = dateAndTime;
    this.remark = remark;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public Date getDateAndTime() {
    return dateAndTime;
  }

  /**
   * The Date is stored as given, not copied, so a caller that changes it afterwards changes this
   * model too.
   */
  public void setDateAndTime(Date dateAndTime) {
    this.dateAndTime = dateAndTime;
  }

  public String getRemark() {
    return remark;
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }
}
