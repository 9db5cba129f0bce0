/*
 * Models a FHIR DSTU2 ContactPoint whose five children (system, value, use, rank, period) are held
 * in this class's own fields rather than the inherited ones. Every inherited getter and setter
 * throws UnsupportedOperationException, so reads and writes go through the underscore accessors,
 * which create an empty child on first read. setValuesFromMap fills the fields from a parsed map
 * one field at a time, checking each against a one-entry limit before taking its first value, and
 * then passes the rest to the shared extension handling. isEmpty and
 * getAllPopulatedChildElementsOfType both consult these same five fields.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.DatatypeDef;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.dstu2.composite.ContactPointDt;
import ca.uhn.fhir.model.dstu2.composite.PeriodDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.valueset.ContactPointSystemEnum;
import ca.uhn.fhir.model.dstu2.valueset.ContactPointUseEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.PositiveIntDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.CuraContactPoint;

import java.util.Collections;
import java.util.List;
import java.util.Map;

@DatatypeDef(name = "ContactPoint")
public class CuraContactPointDt extends ContactPointDt implements CuraFhirDataType {

  /**
   * Each FIELD_ constant is both the child name and the key that setValuesFromMap reads from the
   * value map.
   */
  public static final String FIELD_PERIOD = "period";
  /**
   * These children reuse the parent's child names with a negative order; each is optional and
   * single-valued (min 0, max 1).
   */
  @Child(name = FIELD_PERIOD, order = -2, min = 0, max = 1, summary = true, type = {PeriodDt.class})
  @Description(shortDefinition = "", value = "Time period when the contact point was/is in use")
  protected PeriodDt ourPeriod;
  public static final String FIELD_RANK = "rank";
  @Child(name = FIELD_RANK, order = -2, min = 0, max = 1, summary = true, type = {PositiveIntDt.class})
  @Description(shortDefinition = "", value = "Specifies a preferred order in which to use a set of contacts. Contacts are ranked with lower values coming before higher values")
  protected PositiveIntDt ourRank;
  public static final String FIELD_SYSTEM = "system";
  /**
   * The declared child type is CodeDt, but the field holds a BoundCodeDt tied to
   * ContactPointSystemEnum's binder, as _getSystem and setValuesFromMap create it.
   */
  @Child(name = FIELD_SYSTEM, order = -2, min = 0, max = 1, summary = true, type = {CodeDt.class})
  @Description(shortDefinition = "", value = "Telecommunications form for contact point - what communications system is required to make use of the contact")
  protected BoundCodeDt<ContactPointSystemEnum> ourSystem;
  public static final String FIELD_USE = "use";
  /**
   * This is the only child flagged as a modifier; otherwise it is set up like system, with
   * ContactPointUseEnum's binder.
   */
  @Child(name = FIELD_USE, order = -2, min = 0, max = 1, modifier = true, summary = true, type = {CodeDt.class})
  @Description(shortDefinition = "", value = "Identifies the purpose for the contact point")
  protected BoundCodeDt<ContactPointUseEnum> ourUse;
  public static final String FIELD_VALUE = "value";
  @Child(name = FIELD_VALUE, order = -2, min = 0, max = 1, summary = true, type = {StringDt.class})
  @Description(shortDefinition = "", value = "The actual contact point details, in a form that is meaningful to the designated communication system (i.e. phone number or email address).")
  protected StringDt ourValue;

  @Override
  public boolean isEmpty() {
    // The element is empty only when the inherited state and all five local fields are empty; a
    // field created by a lazy getter but never given a value still counts as empty to ElementUtil.
    return super.isEmpty() && ElementUtil.isEmpty(ourSystem, ourValue, ourUse,
            ourRank, ourPeriod);
  }

  @Override
  public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
    // Populated children are collected from the five local fields only; the parent's own child
    // fields are not consulted.
    return ElementUtil.allPopulatedChildElements(theType, ourSystem, ourValue,
            ourUse, ourRank, ourPeriod);
  }

  /**
   * Creates an unset code bound to the system value set on first call and keeps it in the field,
   * so callers can set a value on the result without a null check.
   */
  public BoundCodeDt<ContactPointSystemEnum> _getSystem() {
    if (ourSystem == null)
      ourSystem = new BoundCodeDt<>(ContactPointSystemEnum.VALUESET_BINDER);

    return ourSystem;
  }

  /**
   * Replaces the field directly, null included; a later _getSystem then creates a fresh empty
   * code. Returns this so calls can be chained.
   */
  public CuraContactPointDt _setSystem(final BoundCodeDt<ContactPointSystemEnum> theValue) {
    ourSystem = theValue;
    return this;
  }

  /**
   * Uses the same lazy-create pattern as _getSystem, here with an empty StringDt.
   */
  public StringDt _getValue() {
    if (ourValue == null)
      ourValue = new StringDt();

    return ourValue;
  }

  public CuraContactPointDt _setValue(final StringDt theValue) {
    ourValue = theValue;
    return this;
  }

  public BoundCodeDt<ContactPointUseEnum> _getUse() {
    if (ourUse == null)
      ourUse = new BoundCodeDt<>(ContactPointUseEnum.VALUESET_BINDER);

    return ourUse;
  }

  public CuraContactPointDt _setUse(final BoundCodeDt<ContactPointUseEnum> theValue) {
    ourUse = theValue;
    return this;
  }

  /**
   * The lazily created PositiveIntDt holds no number until one is set on it.
   */
  public PositiveIntDt _getRank() {
    if (ourRank == null)
      ourRank = new PositiveIntDt();

    return ourRank;
  }

  public CuraContactPointDt _setRank(final PositiveIntDt theValue) {
    ourRank = theValue;
    return this;
  }

  public PeriodDt _getPeriod() {
    if (ourPeriod == null)
      ourPeriod = new PeriodDt();

    return ourPeriod;
  }

  public CuraContactPointDt _setPeriod(final PeriodDt theValue) {
    ourPeriod = theValue;
    return this;
  }

  // The inherited accessors are blocked; use the underscore-prefixed ones instead.
  @Override
  @Deprecated
  public ContactPointDt setPeriod(final PeriodDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ContactPointDt setRank(final PositiveIntDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ContactPointDt setRank(final int theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ContactPointDt setSystem(final ContactPointSystemEnum theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ContactPointDt setSystem(final BoundCodeDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ContactPointDt setUse(final ContactPointUseEnum theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ContactPointDt setUse(final BoundCodeDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ContactPointDt setValue(final StringDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ContactPointDt setValue(final String theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public PeriodDt getPeriod() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public BoundCodeDt getSystemElement() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public BoundCodeDt getUseElement() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public PositiveIntDt getRankElement() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public StringDt getValueElement() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Integer getRank() {
    // The getters that return plain values throw as well, so a value such as the rank number must
    // be read through _getRank().
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public String getSystem() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public String getUse() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public String getValue() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  public void setValuesFromMap(
      final Map<String, Object> valueMap,
      final BaseResource parentResource) {

    // The element id is set first, from the id part of whatever id ValueFromObjectUtil finds in
    // the map.
    this.setElementSpecificId(
        ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart()
    );

    // Every field follows the same two steps: the raw entry and a limit of 1 go to
    // validateMaxSizeOfList, then a List entry is reduced to its first element and any other value
    // is passed through unchanged. For example, {"system": ["phone"]} and {"system": "phone"} both
    // hand "phone" to the conversion.
    ValueFromObjectUtil.validateMaxSizeOfList(
        valueMap.get(FIELD_SYSTEM),
        FIELD_SYSTEM,
        1);
    // Codes go through getValueFromObjectInBoundCode with the enum's binder, so the stored result
    // is a BoundCodeDt rather than a plain CodeDt.
    ourSystem = ValueFromObjectUtil.getValueFromObjectInBoundCode(
        valueMap.get(FIELD_SYSTEM) instanceof List
            ? ((List) valueMap.get(FIELD_SYSTEM)).get(0)
            : valueMap.get(FIELD_SYSTEM),
        ContactPointSystemEnum.VALUESET_BINDER
    );

    ValueFromObjectUtil.validateMaxSizeOfList(
        valueMap.get(FIELD_VALUE),
        FIELD_VALUE,
        1);
    // Fields that are not codes use getValueFromObject with a target class; the whole map and the
    // parent resource are passed along with the single value.
    ourValue = ValueFromObjectUtil.getValueFromObject(valueMap,
        valueMap.get(FIELD_VALUE) instanceof List
            ? ((List) valueMap.get(FIELD_VALUE)).get(0)
            : valueMap.get(FIELD_VALUE),
        StringDt.class,
        parentResource);

    ValueFromObjectUtil.validateMaxSizeOfList(
        valueMap.get(FIELD_USE),
        FIELD_USE,
        1);
    ourUse = ValueFromObjectUtil.getValueFromObjectInBoundCode(
        valueMap.get(FIELD_USE) instanceof List
            ? ((List) valueMap.get(FIELD_USE)).get(0)
            : valueMap.get(FIELD_USE),
        ContactPointUseEnum.VALUESET_BINDER
    );

    ValueFromObjectUtil.validateMaxSizeOfList(
        valueMap.get(FIELD_RANK),
        FIELD_RANK,
        1);
    ourRank = ValueFromObjectUtil.getValueFromObject(valueMap,
        valueMap.get(FIELD_RANK) instanceof List
            ? ((List) valueMap.get(FIELD_RANK)).get(0)
            : valueMap.get(FIELD_RANK),
        PositiveIntDt.class,
        parentResource);

    // Period is converted to PeriodDt in the same way; whatever structure the map entry holds is
    // left to ValueFromObjectUtil to interpret.
    ValueFromObjectUtil.validateMaxSizeOfList(
        valueMap.get(FIELD_PERIOD),
        FIELD_PERIOD,
        1);
    ourPeriod = ValueFromObjectUtil.getValueFromObject(valueMap,
        valueMap.get(FIELD_PERIOD) instanceof List
            ? ((List) valueMap.get(FIELD_PERIOD)).get(0)
            : valueMap.get(FIELD_PERIOD),
        PeriodDt.class,
        parentResource);

    // An empty known-URL list means this type claims no extension URLs of its own, unlike
    // CuraContextDt, which passes its three.
    ValueFromObjectUtil.handleUnknownExtensions(
        this,
        parentResource,
        Collections.emptyList(),
        valueMap);
  }

  public CuraContactPoint wrap() {
    return new CuraContactPoint(this);
  }
}
