/*
 * Wraps the result of an individual citizen audit: two yes/no answers and three free-text notes
 * held in an IndividualAuditDt. Each setter turns a Boolean or String into the matching BooleanDt
 * or StringDt and returns this, so several fields can be set in one chained expression.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.IndividualAuditDt;

import java.util.List;

/**
 * Object containing the result of an individual audit of a citizen.
 *
 */
public class IndividualAudit extends DtWrapper<IndividualAuditDt> 
{
  public IndividualAudit() 
  {
    // Delegates with null so the other constructor supplies an empty IndividualAuditDt.
    this(null);
  }
  
  public IndividualAudit(IndividualAuditDt base)
  {
    // The wrapper never holds a null base: a missing one is replaced by a fresh empty object.
    super(base != null ? base : new IndividualAuditDt());
  }

  // FIELD_CITIZENDOINGFINE "citizenDoingFine"
  public Boolean getCitizenDoingFine() { return this.fhir._getCitizenDoingFine().getValue(); }

  public IndividualAudit setCitizenDoingFine(Boolean theValue) 
  {
    // Null means no value and is stored as null rather than as a BooleanDt holding null.
    this.fhir._setCitizenDoingFine(theValue == null ? null : new BooleanDt(theValue));
    return this;
  }

  // FIELD_FORCEUSED "forceUsed"
  public Boolean getForceUsed() { return this.fhir._getForceUsed().getValue(); }

  public IndividualAudit setForceUsed(Boolean theValue) 
  {
    this.fhir._setForceUsed(theValue == null ? null : new BooleanDt(theValue));
    return this;
  }

  // FIELD_CONCLUSION "conclusion"
  public String getConclusion() { return this.fhir._getConclusion().getValue(); }

  public IndividualAudit setConclusion(String theValue) 
  {
    // Same null rule as the Boolean setters, with the text wrapped in a StringDt.
    this.fhir._setConclusion(theValue == null ? null : new StringDt(theValue));
    return this;
  }

  // FIELD_CITIZENWELLBEINGCOMMENT "citizenWellBeingComment"
  public String getCitizenWellBeingComment() { return this.fhir._getCitizenWellBeingComment().getValue(); }

  public IndividualAudit setCitizenWellBeingComment(String theValue) 
  {
    this.fhir._setCitizenWellBeingComment(theValue == null ? null : new StringDt(theValue));
    return this;
  }

  // FIELD_FOLLOWUPONUSEOFFORCE "followUpOnUseOfForce"
  public String getFollowUpOnUseOfForce() { return this.fhir._getFollowUpOnUseOfForce().getValue(); }

  public IndividualAudit setFollowUpOnUseOfForce(String theValue) 
  {
    this.fhir._setFollowUpOnUseOfForce(theValue == null ? null : new StringDt(theValue));
    return this;
  }

  /**
   * Field names as strings, matching the names noted above each getter.
   */
  public static final String FIELD_CITIZENDOINGFINE = "citizenDoingFine";
  public static final String FIELD_FORCEUSED = "forceUsed";
  public static final String FIELD_CONCLUSION = "conclusion";
  public static final String FIELD_CITIZENWELLBEINGCOMMENT = "citizenWellBeingComment";
  public static final String FIELD_FOLLOWUPONUSEOFFORCE = "followUpOnUseOfForce";
  
  /**
   * Get the values in a field
   * @param searchParamName the name of the field to search
   * @return List of values
   */
  @Override
  public List<String> getFieldValuesForSearchParam(String searchParamName) 
  {
    // Delegates field lookup to the wrapped object.
    return this.fhir.getFieldValuesForSearchParam(searchParamName);
  }
}
