package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.DepotAidTechnicalData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * A FHIR block element for one row of supplier technical data on a depot aid kind: a property
 * name, a value, an optional unit and a sorting number. Each field is serialized as an extension
 * under its own URL.
 */
@Block
public class DepotAidTechnicalDataDt extends BaseIdentifiableElement implements CuraFhirDataType {

  public static final String FIELD_SORTINGNUMBER = "sortingNumber";
  public static final String FIELD_PROPERTY = "property";
  public static final String FIELD_VALUE = "value";
  public static final String FIELD_UNIT = "unit";

  public static final String EXTURL_PROPERTY = "http://curafhir.dk/x/DepotAidKind/aidSupplierData/aidTechnicalData/property";
  public static final String EXTURL_SORTINGNUMBER = "http://curafhir.dk/x/DepotAidKind/aidSupplierData/aidTechnicalData/sortingNumber";
  public static final String EXTURL_UNIT = "http://curafhir.dk/x/DepotAidKind/aidSupplierData/aidTechnicalData/unit";
  public static final String EXTURL_VALUE = "http://curafhir.dk/x/DepotAidKind/aidSupplierData/aidTechnicalData/value";

  @Child(name = FIELD_PROPERTY, type = {StringDt.class}, max = 1, min = 0)
  @Description(shortDefinition = "", value = "Text describing the kind of technical data, e.g. 'width', 'weight'")
  @Extension(url = EXTURL_PROPERTY, definedLocally = false, isModifier = false)
  protected StringDt ourProperty;

  @Child(name = FIELD_SORTINGNUMBER, type = {IntegerDt.class}, max = 1, min = 0)
  @Description(shortDefinition = "", value = "A number describing the order that the supplier wants the data to be displayed in")
  @Extension(url = EXTURL_SORTINGNUMBER, definedLocally = false, isModifier = false)
  protected IntegerDt ourSortingNumber;

  @Child(name = FIELD_UNIT, type = {StringDt.class}, max = 1, min = 0)
  @Description(shortDefinition = "", value = "The unit e.g. 'cm', 'kg'. Can be null when value has no unit e.g. when value is 'Windows XP', 'Ja', 'Nej")
  @Extension(url = EXTURL_UNIT, definedLocally = false, isModifier = false)
  protected StringDt ourUnit;

  @Child(name = FIELD_VALUE, type = {StringDt.class}, max = 1, min = 0)
  @Description(shortDefinition = "", value = "The actual value associated with the property e.g. '20', '34', 'Windows XP', 'Ja', 'Nej'")
  @Extension(url = EXTURL_VALUE, definedLocally = false, isModifier = false)
  protected StringDt ourValue;

  /**
   * Only the no-argument constructor gives a new instance a random UUID as its element id, so
   * separately created rows never share an id.
   */
  public DepotAidTechnicalDataDt() {
    if (getElementSpecificId() == null) {
      setElementSpecificId(UUID.randomUUID().toString());
    }
  }

  /**
   * Takes the given id as it is, with no fallback to a UUID, so a null here leaves the element
   * without an id.
   */
  public DepotAidTechnicalDataDt(String elementId) {
    setElementSpecificId(elementId);
  }

  @Override
  public boolean isEmpty() {
    // Counts as empty only when the base element and all four fields are empty, so a row with just
    // a unit is still serialized.
    return super.isBaseEmpty() && ElementUtil.isEmpty(ourSortingNumber, ourProperty, ourValue, ourUnit);
  }

  @Override
  public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
    return ElementUtil.allPopulatedChildElements(theType, ourSortingNumber, ourProperty, ourValue, ourUnit);
  }

  /**
   * Gets the value(s) for sortingNumber (A number describing the order that the supplier wants the data to be displayed in). creating it if it does not exist.
   * Will not return <code>null</code>.
   */
  public IntegerDt _getSortingNumber() {
    // The getters create the field on first access, which means calling a getter alone makes the
    // field non-null. Null checks elsewhere cannot tell "read but unset" from "populated".
    if (ourSortingNumber == null) {
      ourSortingNumber = new IntegerDt();
    }
    return ourSortingNumber;
  }

  /**
   * Sets the value(s) for sortingNumber (A number describing the order that the supplier wants the data to be displayed in)
   */
  public DepotAidTechnicalDataDt _setSortingNumber(IntegerDt theValue) {
    ourSortingNumber = theValue;
    return this;
  }

  /**
   * Gets the value(s) for property (Text describing the kind of technical data, e.g. 'width', 'weight'). creating it if it does not exist.
   * Will not return <code>null</code>.
   */
  public StringDt _getProperty() {
    if (ourProperty == null) {
      ourProperty = new StringDt();
    }
    return ourProperty;
  }

  /**
   * Sets the value(s) for property (Text describing the kind of technical data, e.g. 'width', 'weight')
   */
  public DepotAidTechnicalDataDt _setProperty(StringDt theValue) {
    ourProperty = theValue;
    return this;
  }

  /**
   * Gets the value(s) for value (The actual value associated with the property e.g. '20', '34', 'Windows XP', 'Ja', 'Nej'). creating it if it does not exist.
   * Will not return <code>null</code>.
   */
  public StringDt _getValue() {
    if (ourValue == null) {
      ourValue = new StringDt();
    }
    return ourValue;
  }

  /**
   * Sets the value(s) for value (The actual value associated with the property e.g. '20', '34', 'Windows XP', 'Ja', 'Nej')
   */
  public DepotAidTechnicalDataDt _setValue(StringDt theValue) {
    ourValue = theValue;
    return this;
  }

  /**
   * Gets the value(s) for unit (The unit e.g. 'cm', 'kg'. Can be null when value has no unit e.g. when value is 'Windows XP', 'Ja', 'Nej'). creating it if it does
   * not exist.
   * Will not return <code>null</code>.
   */
  public StringDt _getUnit() {
    if (ourUnit == null) {
      ourUnit = new StringDt();
    }
    return ourUnit;
  }

  /**
   * Sets the value(s) for unit (The unit e.g. 'cm', 'kg'. Can be null when value has no unit e.g. when value is 'Windows XP', 'Ja', 'Nej')
   */
  public DepotAidTechnicalDataDt _setUnit(StringDt theValue) {
    ourUnit = theValue;
    return this;
  }

  @Override
  public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
    // Rebuilds the element from a parsed map and replaces all four fields. A key that is missing
    // from the map passes null as the object, and the result of that call is what gets stored.
    setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

    boolean hasExtension = valueMap.get("extension") != null;
    MultiValuedMap extensions = hasExtension ? (MultiValuedMap) valueMap.get("extension") : null;

    // Each extension URL may occur at most once, which matches max = 1 on the field. The check
    // reads the "extension" multimap, but the value is taken from a top-level key of valueMap with
    // the same URL, and only its first list entry is used.
    ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_SORTINGNUMBER) : null, EXTURL_SORTINGNUMBER, 1);
    ourSortingNumber =
        ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_SORTINGNUMBER) ? ((List<Map<String, Object>>) valueMap.get(EXTURL_SORTINGNUMBER)).iterator().next() : null, IntegerDt.class, parentResource);

    ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_PROPERTY) : null, EXTURL_PROPERTY, 1);
    ourProperty =
        ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_PROPERTY) ? ((List<Map<String, Object>>) valueMap.get(EXTURL_PROPERTY)).iterator().next() : null, StringDt.class, parentResource);

    ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_VALUE) : null, EXTURL_VALUE, 1);
    ourValue =
        ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_VALUE) ? ((List<Map<String, Object>>) valueMap.get(EXTURL_VALUE)).iterator().next() : null, StringDt.class, parentResource);

    ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_UNIT) : null, EXTURL_UNIT, 1);
    ourUnit =
        ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_UNIT) ? ((List<Map<String, Object>>) valueMap.get(EXTURL_UNIT)).iterator().next() : null, StringDt.class, parentResource);
    // Runs after the known URLs have been consumed, so only extensions outside these four are
    // treated as unknown.
    ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_SORTINGNUMBER, EXTURL_PROPERTY, EXTURL_VALUE, EXTURL_UNIT), valueMap);
  }

  /**
   * Returns the string forms of one field for search indexing. An unknown field name or an unset
   * field gives an empty list, not null.
   */
  public List<String> getFieldValuesForSearchParam(String theFieldName) {
    List<String> returnList = new ArrayList<String>();
    switch (theFieldName) {
      // Add cases for all valid search params here. If data is not available add nothing
      case FIELD_SORTINGNUMBER:
        if (ourSortingNumber != null)
          returnList.add(ourSortingNumber.getValueAsString());
        break;
      case FIELD_PROPERTY:
        if (ourProperty != null)
          returnList.add(ourProperty.toString());
        break;
      case FIELD_VALUE:
        if (ourValue != null)
          returnList.add(ourValue.toString());
        break;
      case FIELD_UNIT:
        if (ourUnit != null)
          returnList.add(ourUnit.toString());
        break;
      default:
    }
    // Remove any null or empty instances
    returnList.removeAll(Arrays.asList(null, "null", ""));
    return returnList;
  }

  public DepotAidTechnicalData wrap() {
    return new DepotAidTechnicalData(this);
  }
}
