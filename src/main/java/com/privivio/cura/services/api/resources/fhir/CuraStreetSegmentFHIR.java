/*
 * A HAPI FHIR DSTU2 Location subtype that models a street segment. It adds four extension children
 * (house numbers, part of municipality, quarter, house-number distribution) and replaces the
 * inherited address with a required CuraAddressDt. The other inherited Location children are
 * declared with zero cardinality, and their accessors are overridden to throw
 * UnsupportedOperationException. Data comes in through setValuesFromMap, which reads a map whose
 * "extension" entry is a MultiValuedMap keyed by extension URL. The underscore-prefixed accessors
 * create empty elements on first use. getFieldValuesForSearchParam turns fields into search
 * strings, and equality and hashing rest on the resource id alone.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.AddressDt;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.ContactPointDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Location;
import ca.uhn.fhir.model.dstu2.valueset.LocationModeEnum;
import ca.uhn.fhir.model.dstu2.valueset.LocationStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.LocationTypeEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CuraAddressDt;
import com.privivio.cura.services.api.resources.wrapper.CuraStreetSegment;
import com.privivio.cura.services.api.valuesets.HouseNumberDistributionValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

@ResourceDef(name = CuraStreetSegmentFHIR.FHIR_NAME, profile = CuraStreetSegmentFHIR.FHIR_PROFILE, id = CuraStreetSegmentFHIR.FHIR_ID)
@Description("Represents a part of a street. This is used for dividing cities/areas into smaller units to split responsibility amongst municipality employees")
public class CuraStreetSegmentFHIR extends Location implements CuraFhirResource {

  public static final String EXTURL_HOUSENUMBER = "http://curafhir.dk/x/CuraStreetSegment/houseNumber";
  public static final String EXTURL_HOUSENUMBERDISTRUBUTION = "http://curafhir.dk/x/CuraStreetSegment/houseNumberDistrubution";
  public static final String EXTURL_PARTOFMUNICIPALITY = "http://curafhir.dk/x/CuraStreetSegment/partOfMunicipality";
  public static final String EXTURL_QUARTER = "http://curafhir.dk/x/CuraStreetSegment/quarter";
  public static final String FHIR_ID = "CuraStreetSegment";
  /**
   * The resource is declared under the base name "Location", so FHIR_PROFILE and FHIR_ID are what
   * set it apart from a plain Location.
   */
  public static final String FHIR_NAME = "Location";
  public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraStreetSegment";
  public static final String FIELD_ADDRESS = "address";
  public static final String FIELD_HOUSENUMBER = "houseNumber";
  public static final String FIELD_HOUSENUMBERDISTRUBUTION = "houseNumberDistrubution";
  public static final String FIELD_PARTOFMUNICIPALITY = "partOfMunicipality";
  public static final String FIELD_QUARTER = "quarter";

  /**
   * Unlimited list of house numbers. It stays null until _getHouseNumber, _setHouseNumber or
   * setValuesFromMap assigns it.
   */
  @Child(name = FIELD_HOUSENUMBER, type = StringDt.class, min = 0, max = Child.MAX_UNLIMITED)
  @Extension(url = EXTURL_HOUSENUMBER, definedLocally = false, isModifier = false)
  @Description(shortDefinition = "", value =
      "The house numbers included in the street segment")
  protected List<StringDt> ourHouseNumber;

  /**
   * Single optional coding, carried as an extension rather than a core Location child.
   */
  @Child(name = FIELD_PARTOFMUNICIPALITY,type = CodingDt.class,  min = 0, max = 1)
  @Extension(url = EXTURL_PARTOFMUNICIPALITY, definedLocally = false, isModifier = false)
  @Description(shortDefinition = "", value =
      "The part of the municipality (local area). Primarily for large municipalities with several local areas.")
  protected CodingDt ourPartOfMunicipality;

  @Child(name = FIELD_QUARTER,type = CodingDt.class,  min = 0, max = 1)
  @Extension(url = EXTURL_QUARTER, definedLocally = false, isModifier = false)
  @Description(shortDefinition = "", value =
      "Points out which quarter this street segment is related to.")
  protected CodingDt ourQuarter;

  /**
   * Required, single-valued code whose values are bound through
   * HouseNumberDistributionValueSet.VALUESET_BINDER. Both _getHouseNumberDistrubution and
   * setValuesFromMap build it with that binder.
   */
  @Child(name = FIELD_HOUSENUMBERDISTRUBUTION, min = 1, max = 1, type = CodeDt.class)
  @Description(shortDefinition = "", value =
          "Describe if the housenumbers in the segment are odd, even or all")
  @Extension(url = EXTURL_HOUSENUMBERDISTRUBUTION, definedLocally = false, isModifier = false)
  protected BoundCodeDt<HouseNumberDistributionValueSet> ourHouseNumberDistrubution;

  /**
   * REPLACE_PARENT makes this child take the place of Location's own address child, with the Cura
   * address type and a minimum of one. The inherited getAddress and setAddress throw, so callers
   * must use _getAddress and _setAddress.
   */
  @Child(name = FIELD_ADDRESS, order = Child.REPLACE_PARENT, min = 1, max = 1, type = CuraAddressDt.class)
  @Description(shortDefinition = "", value =
          "The street included in the segment")
  protected CuraAddressDt ourAddress;

  // Disable attributes from superclass
  @Child(name = "description",   max = 0, min = 0, order = Child.REPLACE_PARENT)
  @Deprecated
  protected IElement ourDescription;

  /**
   * Like description above, each of these children is declared with max = 0 and REPLACE_PARENT.
   * The matching inherited getters and setters further down throw instead of exposing these
   * fields.
   */
  @Child(name = "identifier",   max = 0, min = 0, order = Child.REPLACE_PARENT)
  @Deprecated
  protected IElement ourIdentifier;

  @Child(name = "managingOrganization",   max = 0, min = 0, order = Child.REPLACE_PARENT)
  @Deprecated
  protected IElement ourManagingOrganization;

  @Child(name = "mode",   max = 0, min = 0, order = Child.REPLACE_PARENT)
  @Deprecated
  protected IElement ourMode;

  @Child(name = "name",   max = 0, min = 0, order = Child.REPLACE_PARENT)
  @Deprecated
  protected IElement ourName;

  @Child(name = "partOf",   max = 0, min = 0, order = Child.REPLACE_PARENT)
  @Deprecated
  protected IElement ourPartOf;

  @Child(name = "physicalType",   max = 0, min = 0, order = Child.REPLACE_PARENT)
  @Deprecated
  protected IElement ourPhysicalType;

  @Child(name = "position",   max = 0, min = 0, order = Child.REPLACE_PARENT)
  @Deprecated
  protected IElement ourPosition;

  @Child(name = "status",   max = 0, min = 0, order = Child.REPLACE_PARENT)
  @Deprecated
  protected IElement ourStatus;

  @Child(name = "telecom",   max = 0, min = 0, order = Child.REPLACE_PARENT)
  @Deprecated
  protected IElement ourTelecom;
  
  @Child(name = "type",   max = 0, min = 0, order = Child.REPLACE_PARENT)
  @Deprecated
  protected IElement ourType;

  @Override
  public boolean isEmpty() {
    // The resource counts as empty only when the inherited children and all five custom fields are
    // empty. A null field counts as empty, and so does an element freshly created by a lazy
    // getter, such as an untouched new CodingDt from _getQuarter.
    return super.isEmpty() && ElementUtil.isEmpty(ourHouseNumber, ourPartOfMunicipality, ourQuarter, ourHouseNumberDistrubution, ourAddress);
  }

  @Override
  public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
    // Only the five custom fields are searched here, not the inherited children. The unchecked
    // cast relies on ElementUtil returning elements of theType.
    return (List<T>)ElementUtil.allPopulatedChildElements(theType, ourHouseNumber, ourPartOfMunicipality, ourQuarter, ourHouseNumberDistrubution, ourAddress);
  }

  /**
   * Lazily creates the list and returns the live instance, so callers can add house numbers
   * directly to the resource through it.
   */
  public List<StringDt> _getHouseNumber() {
    if (ourHouseNumber == null) {
      ourHouseNumber = new ArrayList<>();
    }
    return ourHouseNumber;
  }

  /**
   * Stores the given reference as is. Passing null is allowed; the next _getHouseNumber call then
   * creates a fresh empty list.
   */
  public CuraStreetSegmentFHIR _setHouseNumber(List<StringDt> theValue) {
    ourHouseNumber = theValue;
    return this;
  }

  public CodingDt _getPartOfMunicipality() {
    if(ourPartOfMunicipality == null){
      ourPartOfMunicipality = new CodingDt();
    }
    return ourPartOfMunicipality;
  }
  public CuraStreetSegmentFHIR _setPartOfMunicipality(CodingDt theValue) {
    ourPartOfMunicipality = theValue;
    return this;
  }

  public CodingDt _getQuarter() {
    if(ourQuarter == null){
      ourQuarter = new CodingDt();
    }
    return ourQuarter;
  }
  public CuraStreetSegmentFHIR _setQuarter(CodingDt theValue) {
    ourQuarter = theValue;
    return this;
  }

  public BoundCodeDt<HouseNumberDistributionValueSet> _getHouseNumberDistrubution() {
    if (ourHouseNumberDistrubution == null) {
      // A newly created code is bound to the value-set binder, so whatever code is later set is
      // resolved against HouseNumberDistributionValueSet.
      ourHouseNumberDistrubution = new BoundCodeDt<>(HouseNumberDistributionValueSet.VALUESET_BINDER);
    }
    return ourHouseNumberDistrubution;
  }
  public CuraStreetSegmentFHIR _setHouseNumberDistrubution(BoundCodeDt<HouseNumberDistributionValueSet> theValue) {
    ourHouseNumberDistrubution = theValue;
    return this;
  }

  /**
   * As with the other lazy getters, calling this on a resource without an address creates an empty
   * CuraAddressDt rather than returning null.
   */
  public CuraAddressDt _getAddress() {
    if (ourAddress == null) {
      ourAddress = new CuraAddressDt();
    }
    return ourAddress;
  }
  public CuraStreetSegmentFHIR _setAddress(CuraAddressDt theValue) {
    ourAddress = theValue;
    return this;
  }

  @Override
  public void setValuesFromMap(Map<String, Object> valueMap) {
    // The id and contained resources are set first, before the custom fields that are read from
    // the same map.
    setId(ValueFromObjectUtil.getIdFromObject(valueMap));
    setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

    // When the map has no "extension" entry, every extension lookup below passes null instead of
    // touching the MultiValuedMap.
    boolean hasExtension = valueMap.get("extension") != null;

    // The whole collection stored under the house-number URL is passed on, so every value under
    // that URL becomes a list element. If the URL is absent, null is passed.
    ourHouseNumber = ValueFromObjectUtil.getValueFromObjectInList(valueMap, hasExtension && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(EXTURL_HOUSENUMBER) ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_HOUSENUMBER) : null, StringDt.class, this);

    // For single-valued extensions, the collection under the URL is handed to
    // validateMaxSizeOfList with a limit of 1 before anything is read. Afterwards only the first
    // element, taken with iterator().next(), is used as the value.
    ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_PARTOFMUNICIPALITY) : null, EXTURL_PARTOFMUNICIPALITY, 1);
    ourPartOfMunicipality = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(EXTURL_PARTOFMUNICIPALITY) ? ((List<Object>)((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_PARTOFMUNICIPALITY)).iterator().next() : null, CodingDt.class, this);

    ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_QUARTER) : null, EXTURL_QUARTER, 1);
    // The same pattern applies to quarter. For example, a map whose extension entry holds one
    // object under EXTURL_QUARTER passes that object to getValueFromObject as a CodingDt.
    ourQuarter = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(EXTURL_QUARTER) ? ((List<Object>)((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_QUARTER)).iterator().next() : null, CodingDt.class, this);

    ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_HOUSENUMBERDISTRUBUTION) : null, EXTURL_HOUSENUMBERDISTRUBUTION, 1);
    // Unlike the coding fields, this call gets neither the value map nor this resource, only the
    // raw value and the binder that builds the BoundCodeDt.
    ourHouseNumberDistrubution = ValueFromObjectUtil.getValueFromObjectInBoundCode(hasExtension && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(EXTURL_HOUSENUMBERDISTRUBUTION) ? ((List<Object>)((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_HOUSENUMBERDISTRUBUTION)).iterator().next() : null, HouseNumberDistributionValueSet.VALUESET_BINDER);

    // The address is a top-level key, not an extension, and may arrive either as a list or as a
    // single object.
    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_ADDRESS), FIELD_ADDRESS, 1);
    // For example, an address value of [addr] yields addr, while a bare addr object is passed
    // through unchanged.
    ourAddress = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_ADDRESS) instanceof List ? ((List<Object>)valueMap.get(FIELD_ADDRESS)).get(0) : valueMap.get(FIELD_ADDRESS), CuraAddressDt.class, this);

    // The four known extension URLs are listed here, apart from the fields already read. A new
    // extension field must be added to this list as well as read above.
    ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_HOUSENUMBER,EXTURL_PARTOFMUNICIPALITY,EXTURL_QUARTER,EXTURL_HOUSENUMBERDISTRUBUTION), valueMap);
  }

  /**
   * Produces the string values a search on queryFieldName should match. A name that matches no
   * case returns an empty list, because the switch has no default.
   */
  public List<String> getFieldValuesForSearchParam(String queryFieldName) {
    List<String> result = new ArrayList<>();
    switch (queryFieldName) {
      case "_id":
        // When the id is not empty, its value is added.
        if (!getId().isEmpty()) {
          result.add(getId().getValue());
        }
        break;
      case FIELD_PARTOFMUNICIPALITY:
        if(ourPartOfMunicipality != null){
          String systemPartOfMunicipality = ourPartOfMunicipality.getSystem();
          // Token values take the form system|code. With no system, the concatenation yields
          // "null|code" and a second entry "|code" is added. For example, a null system with code
          // A gives both "null|A" and "|A".
          result.add(systemPartOfMunicipality+"|"+ourPartOfMunicipality.getCode());
          if(systemPartOfMunicipality == null){
            result.add("|"+ourPartOfMunicipality.getCode());
          }
        }
        break;
      case FIELD_QUARTER:
        if(ourQuarter != null){
          String systemQuarter = ourQuarter.getSystem();
          result.add(systemQuarter+"|"+ourQuarter.getCode());
          if(systemQuarter == null){
            result.add("|"+ourQuarter.getCode());
          }
        }
        break;
      case FIELD_HOUSENUMBERDISTRUBUTION:
        if(ourHouseNumberDistrubution != null){
          // The bound code's raw value is added, even when it is null. Null values are removed at
          // the end.
          result.add(ourHouseNumberDistrubution.getValue());
        }
        break;
      case FIELD_ADDRESS:
        if(ourAddress != null){
          // The search value for address is whatever CuraAddressDt.toString returns.
          result.add(ourAddress.toString());
        }
        break;
      case FIELD_HOUSENUMBER:
        if(ourHouseNumber != null){
          // Each house number adds one entry, in list order, so duplicate numbers produce
          // duplicate entries.
          for (StringDt houseNumber : ourHouseNumber){
            result.add(houseNumber.toString());
          }
        }
        break;
    }
    // Entries that are null, the literal text "null", or empty are removed before returning. A
    // missing distribution code or an empty house number therefore yields no entry.
    result.removeAll(Arrays.asList(null, "null", ""));

    return result;
  }

  @Override
  @Deprecated
  public AddressDt getAddress()
  {
    // This and every override below throw UnsupportedOperationException for the disabled inherited
    // children. Any generic Location-based code that calls them on this type fails at run time.
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public BoundCodeableConceptDt getType()
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public CodeableConceptDt getPhysicalType()
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ContactPointDt addTelecom()
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ContactPointDt getTelecomFirstRep()
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public IdentifierDt addIdentifier()
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public IdentifierDt getIdentifierFirstRep()
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ResourceReferenceDt getManagingOrganization()
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ResourceReferenceDt getPartOf()
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Location addIdentifier(IdentifierDt theValue)
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Location addTelecom(ContactPointDt theValue)
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Location setAddress(AddressDt theValue)
  {
    // Address must be set through _setAddress with a CuraAddressDt. This inherited setter only
    // accepts the base AddressDt and throws.
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Location setDescription(StringDt theValue)
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Location setDescription(String theString)
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Location setIdentifier(List<IdentifierDt> theValue)
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Location setManagingOrganization(ResourceReferenceDt theValue)
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Location setMode(LocationModeEnum theValue)
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Location setMode(BoundCodeDt theValue)
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Location setName(StringDt theValue)
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Location setName(String theString)
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Location setPartOf(ResourceReferenceDt theValue)
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Location setPhysicalType(CodeableConceptDt theValue)
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Location setPosition(Position theValue)
  {
    // Position is one of the children disabled above, so both its setter and getPosition throw.
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Location setStatus(LocationStatusEnum theValue)
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Location setStatus(BoundCodeDt theValue)
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Location setTelecom(List<ContactPointDt> theValue)
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Location setType(BoundCodeableConceptDt theValue)
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Location setType(LocationTypeEnum theValue)
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Position getPosition()
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public BoundCodeDt getModeElement()
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public BoundCodeDt getStatusElement()
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public StringDt getDescriptionElement()
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public StringDt getNameElement()
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public String getDescription()
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public String getMode()
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public String getName()
  {
    // getName throws, so callers of this type must not use the name for display or logging.
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public String getStatus()
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public List<IdentifierDt> getIdentifier()
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public List<ContactPointDt> getTelecom()
  {
    // The last of the disabled accessors. Telecom cannot be read or written through either the
    // list or the single-element methods.
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  public CuraStreetSegment wrap() {
    // Each call builds a new wrapper around this same instance rather than a copy.
    return new CuraStreetSegment(this);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Only the exact same class is accepted, so subclasses and plain Location instances never
    // compare equal.
    if (o == null || getClass() != o.getClass()) return false;
    // With an empty id, the object is equal only to itself, which the identity check above already
    // covers. Two unsaved resources with identical content are therefore unequal.
    if(this.getId().isEmpty()){// When it has no id, it is a new object
      return false;
    }
    CuraStreetSegmentFHIR that = (CuraStreetSegmentFHIR) o;
    // Resources with non-empty ids compare equal when their ids are equal, regardless of the other
    // fields.
    return Objects.equals(getId(), that.getId());
  }

  @Override
  public int hashCode() {
    // The hash depends only on the id, which keeps it consistent with equals. Setting a new id on
    // an object stored in a hash-based collection changes its hash.
    return Objects.hashCode(getId());
  }
}
