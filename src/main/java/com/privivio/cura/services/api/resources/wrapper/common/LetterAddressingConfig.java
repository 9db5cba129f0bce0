/*
 * Wraps the addressing settings for a letter: a sender, a response type bound to a code value set,
 * and a response address, all stored in a LetterAddressingConfigDt. Composite fields go in and out
 * as Sender and ResponseAddress wrappers around the stored objects, and every setter returns this
 * for chaining.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.BoundCodeDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.LetterAddressingConfigDt;
import com.privivio.cura.services.api.valuesets.CommunicationRequestResponseTypeValueSet;

import java.util.List;

/**
 * Configuration information for addressing a letter.
 *
 */
public class LetterAddressingConfig extends DtWrapper<LetterAddressingConfigDt> 
{
  public LetterAddressingConfig() 
  {
    this(null);
  }
  
  public LetterAddressingConfig(LetterAddressingConfigDt base)
  {
    super(base != null ? base : new LetterAddressingConfigDt());
  }

  /**
   * URI of the value set that response type codes are bound to.
   */
  public static final String VS_RESPONSETYPE = "http://curafhir.dk/vs/communicationRequestResponseType-valueSet";
  public static final String FIELD_SENDER = "sender";
  public static final String FIELD_RESPONSETYPE = "responseType";
  public static final String FIELD_RESPONSEADDRESS = "responseAddress";

  // FIELD_SENDER "sender"
  public Sender getSender() { return new Sender(this.fhir._getSender()); }

  public LetterAddressingConfig setSender(Sender theValue)
  {
    // Stores the wrapper's underlying object; a null Sender is passed on as null.
    this.fhir._setSender(theValue == null ? null : theValue.getBaseDt());
    return this;
  }

  // FIELD_RESPONSETYPE "responseType"
  public CommunicationRequestResponseTypeValueSet getResponseType()
  {
    // An empty code is reported as null rather than passed to getValueAsEnum.
    if (this.fhir._getResponseType().isEmpty())
      return null;

    return this.fhir._getResponseType().getValueAsEnum();
  }

  public LetterAddressingConfig setResponseType(CommunicationRequestResponseTypeValueSet theValue)
  {
    // Wraps the enum value in a BoundCodeDt built with the value set's VALUESET_BINDER, so the
    // stored code carries that binder.
    this.fhir._setResponseType(theValue == null ? null : new BoundCodeDt<CommunicationRequestResponseTypeValueSet>(CommunicationRequestResponseTypeValueSet.VALUESET_BINDER, theValue));
    return this;
  }

  // FIELD_RESPONSEADDRESS "responseAddress"
  public ResponseAddress getResponseAddress() { return new ResponseAddress(this.fhir._getResponseAddress()); }

  public LetterAddressingConfig setResponseAddress(ResponseAddress theValue)
  {
    this.fhir._setResponseAddress(theValue == null ? null : theValue.getBaseDt());
    return this;
  }

  /**
   * Get the values in a field
   * @param searchParamName the name of the field to search
   * @return List of values
   */
  @Override
  public List<String> getFieldValuesForSearchParam(String searchParamName) 
  {
    return this.fhir.getFieldValuesForSearchParam(searchParamName);
  }
}
