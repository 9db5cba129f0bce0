package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.dstu2.valueset.IssueTypeEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.LastOperationOutcomeDt;

import java.util.List;

/**
 * Indicates the latest operation outcome (issue type and text)
 *
 */
public class LastOperationOutcome extends DtWrapper<LastOperationOutcomeDt> 
{
  public LastOperationOutcome() 
  {
    this(null);
  }
  
  public LastOperationOutcome(LastOperationOutcomeDt base)
  {
    // A null base is replaced by a new LastOperationOutcomeDt, so getters never see a null wrapped
    // object.
    super(base != null ? base : new LastOperationOutcomeDt());
  }

  // Value set constants

  // VS_ISSUETYPE "http://hl7.org/fhir/ValueSet/issue-type"
  public static final String VS_ISSUETYPE = "http://hl7.org/fhir/ValueSet/issue-type";

  // FIELD_ISSUETYPE "issueType"
  public IssueTypeEnum getIssueType()
  {
    // An empty code yields null instead of asking the binder to map a missing value to an enum.
    if (this.fhir._getIssueType().isEmpty())
      return null;

    return this.fhir._getIssueType().getValueAsEnum();
  }

  public LastOperationOutcome setIssueType(IssueTypeEnum theValue)
  {
    // The enum is bound through IssueTypeEnum's value-set binder; null clears the issue type.
    this.fhir._setIssueType(theValue == null ? null : new BoundCodeDt<IssueTypeEnum>(IssueTypeEnum.VALUESET_BINDER, theValue));
    return this;
  }

  // FIELD_ISSUETEXT "issueText"
  public String getIssueText() { return this.fhir._getIssueText().getValue(); }

  public LastOperationOutcome setIssueText(String theValue)
  {
    // Null clears the issue text; otherwise it is wrapped as a StringDt.
    this.fhir._setIssueText(theValue == null ? null : new StringDt(theValue));
    return this;
  }

  public static final String FIELD_ISSUETYPE = "issueType";
  public static final String FIELD_ISSUETEXT = "issueText";

  /**
   * Get the values in a field
   * @param searchParamName the name of the field to search
   * @return List of values
   */
  @Override
  public List<String> getFieldValuesForSearchParam(String searchParamName)
  {
    // Field lookup is delegated, so FIELD_ISSUETYPE and FIELD_ISSUETEXT must match the names
    // LastOperationOutcomeDt recognises.
    return this.fhir.getFieldValuesForSearchParam(searchParamName);
  }
}
