/*
 * Holds a key/value pair of strings as a FHIR block element, with each child also declared as an
 * extension at its own URL. The constructor gives each new instance a random UUID element id, and
 * getFieldValuesForSearchParam turns the chosen child into the strings used for search matching.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.IResourceBlock;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.wrapper.common.CuraContent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

@Block()
public class CuraContentDt extends BaseIdentifiableElement implements IResourceBlock {

  public static final String FIELD_KEY = "key";
  public static final String EXTURL_KEY = "http://curafhir.dk/x/CuraAuditEvent/content/key";
  /**
   * The key is required (min 1) and the value is optional; both are single-valued.
   */
  @Child(name = FIELD_KEY, type = {StringDt.class}, min = 1, max = 1)
  @Description(shortDefinition = "", formalDefinition = "Type of the entry")
  @Extension(definedLocally = false, isModifier = false, url = EXTURL_KEY)
  protected StringDt ourKey;

  public static final String FIELD_VALUE = "value";
  public static final String EXTURL_VALUE = "http://curafhir.dk/x/CuraAuditEvent/content/value";
  @Child(name = FIELD_VALUE, type = {StringDt.class}, min = 0, max = 1)
  @Description(shortDefinition = "", formalDefinition = "Contents of the entry")
  @Extension(definedLocally = false, isModifier = false, url = EXTURL_VALUE)
  protected StringDt ourValue;

  public CuraContentDt() {
    // On a new object the id is still unset, so each instance starts with a fresh random id;
    // setElementSpecificId can replace it later.
    if (getElementSpecificId() == null)
      setElementSpecificId(UUID.randomUUID().toString());
  }

  @Override
  public boolean isEmpty() {
    return super.isBaseEmpty() && ElementUtil.isEmpty(ourKey, ourValue);
  }

  @Override
  public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
    return ElementUtil.allPopulatedChildElements(theType, ourKey, ourValue);
  }

  public StringDt _getKey() {
    if (ourKey == null)
      ourKey = new StringDt();

    return ourKey;
  }

  public CuraContentDt _setKey(final StringDt theValue) {
    ourKey = theValue;
    return this;
  }

  public StringDt _getValue() {
    if (ourValue == null)
      ourValue = new StringDt();

    return ourValue;
  }

  public CuraContentDt _setValue(final StringDt theValue) {
    ourValue = theValue;
    return this;
  }

  /**
   * Returns at most one string: the text of key or value when searchParam is "key" or "value". Any
   * other name gives an empty list, and a null searchParam throws NullPointerException from the
   * switch.
   */
  public List<String> getFieldValuesForSearchParam(String searchParam) {
    final List<String> basicElementStringsList = new ArrayList<>();

    switch (searchParam) {
      case FIELD_KEY:
        if (ourKey != null) {
          basicElementStringsList.add(ourKey.toString());
        }
        break;
      case FIELD_VALUE:
        if (ourValue != null) {
          basicElementStringsList.add(ourValue.toString());
        }
        break;
    }

    // Drops every null, "null" or empty entry, so a child that exists but has no text adds nothing
    // to the result.
    basicElementStringsList.removeAll(Arrays.asList(null, "null", ""));
    return basicElementStringsList;
  }

  public CuraContent wrap() {
    return new CuraContent(this);
  }


}
