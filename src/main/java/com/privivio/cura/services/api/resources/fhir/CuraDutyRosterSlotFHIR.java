/*
 * Defines a duty roster slot as a HAPI FHIR DSTU2 Basic resource: a practitioner subject, a
 * period, an availability code, an optional organization and description, an obsolete flag and
 * external identifiers. Most slot fields are carried as extensions under fixed URLs; identifier,
 * code and subject take over the Basic elements of the same name. Data enters through
 * setValuesFromMap from a generic map and is read back through the lazy underscore accessors.
 * getFieldValuesForSearchParam flattens fields into strings for search matching, and wrap hands
 * the resource to its wrapper type. The inherited Basic accessors all throw, so callers must use
 * the underscore methods.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.PeriodDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Basic;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraDutyRosterSlot;
import com.privivio.cura.services.api.valuesets.DutyRosterSlotAvailabilityTypeValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The resource name is Basic, so it is handled as a Basic resource and told apart from other Basic
 * resources by the profile and by the code preset in ourCode.
 */
@ResourceDef(name = CuraDutyRosterSlotFHIR.FHIR_NAME, id = CuraDutyRosterSlotFHIR.FHIR_ID, profile = CuraDutyRosterSlotFHIR.FHIR_PROFILE)
@Description(value = "Internal Cura representation of an interval in time, planned by an external duty roster system for a CuraPractitioner.")
public class CuraDutyRosterSlotFHIR extends Basic implements CuraFhirResource {

  public final static String FHIR_ID = "CuraDutyRosterSlot";
  public final static String FHIR_NAME = "Basic";
  public final static String FHIR_PROFILE = "http://curafhir.dk/p/" + FHIR_ID;
  public static final String EXTURL_OBSOLETE = "http://curafhir.dk/x/" + FHIR_ID + "/obsolete";
  public static final String EXTURL_ORGANIZATION = "http://curafhir.dk/x/" + FHIR_ID + "/organization";
  public static final String EXTURL_AVAILABILITYTYPE = "http://curafhir.dk/x/" + FHIR_ID + "/availabilityType ";
  public static final String EXTURL_SLOTDESCRIPTION = "http://curafhir.dk/x/" + FHIR_ID + "/slotDescription";
  public static final String EXTURL_PERIOD = "http://curafhir.dk/x/" + FHIR_ID + "/period";
  /**
   * The FIELD constants serve both as keys of the incoming value map and as the parameter names
   * accepted by getFieldValuesForSearchParam.
   */
  public static final String FIELD_SUBJECT = "subject";
  public static final String FIELD_CODE = "code";
  public static final String FIELD_IDENTIFIER = "identifier";
  public static final String FIELD_ORGANIZATION = "organization";
  public static final String FIELD_OBSOLETE = "obsolete";
  public static final String FIELD_PERIOD = "period";
  public static final String FIELD_SLOTDESCRIPTION = "slotDescription";
  public static final String FIELD_AVAILABILITYTYPE = "availabilityType ";
  /**
   * REPLACE_PARENT makes this field stand in for the inherited Basic element of the same name
   * instead of adding a second one.
   */
  @Child(max = Child.MAX_UNLIMITED, min = 0, name = "identifier", type = IdentifierDt.class, order = Child.REPLACE_PARENT)
  @Description(shortDefinition = "", value = "The original identifier when the slot is imported from some external duty roster system")
  protected List<IdentifierDt> ourIdentifier;
  /**
   * Declared with min 1, so the profile requires the slot to carry an obsolete flag.
   */
  @Child(max = 1, min = 1, modifier = true, name = "obsolete", type = BooleanDt.class)
  @Description(shortDefinition = "", value = "Describes if the slot has been made obsolete")
  @Extension(isModifier = false, definedLocally = false, url = EXTURL_OBSOLETE)
  protected BooleanDt ourObsolete;
  @Child(max = 1, min = 0, name = "organization", type = CuraOrganizationFHIR.class)
  @Description(shortDefinition = "", value = "The organization where the practitioner is either present at or absent from.")
  @Extension(isModifier = false, definedLocally = false, url = EXTURL_ORGANIZATION)
  protected ResourceReferenceDt ourOrganization;
  @Child(max = 1, min = 1, name = "period", type = PeriodDt.class)
  @Description(shortDefinition = "", value = "Describes the slot start and end time")
  @Extension(isModifier = false, definedLocally = false, url = EXTURL_PERIOD)
  protected PeriodDt ourPeriod;
  @Child(max = 1, min = 0, name = "slotDescription", type = StringDt.class)
  @Description(shortDefinition = "", value = "Describes the type of the slot")
  @Extension(isModifier = false, definedLocally = false, url = EXTURL_SLOTDESCRIPTION)
  protected StringDt ourSlotDescription;
  @Child(max = 1, min = 1, name = "availabilityType ", type = CodeDt.class)
  @Description(shortDefinition = "", value = "Describes the practitioner availability during the time slot (present/absent)")
  @Extension(isModifier = false, definedLocally = false, url = EXTURL_AVAILABILITYTYPE)
  protected BoundCodeDt<DutyRosterSlotAvailabilityTypeValueSet> ourAvailabilityType;
  /**
   * Replaces Basic's subject and narrows its type to a practitioner with exactly one occurrence.
   */
  @Child(max = 1, min = 1, name = "subject", order = Child.REPLACE_PARENT, type = CuraPractitionerFHIR.class)
  @Description(shortDefinition = "", value = "Identifies the practitioner that owns the slot")
  protected ResourceReferenceDt ourSubject;
  /**
   * Preset to a coding whose code is FHIR_ID, so a new instance already names its own type;
   * setValuesFromMap overwrites it with whatever the map holds.
   */
  @Child(name = "code", order = Child.REPLACE_PARENT, min = 1, max = 1, type = {CodeableConceptDt.class}, modifier = true)
  @Description(shortDefinition = "", value = "Identifies the 'type' of resource - equivalent to the resource name for other resources.")
  protected CodeableConceptDt ourCode = new CodeableConceptDt("http://curafhir.dk/p", FHIR_ID);
  /**
   * max 0 removes the inherited author element from the model; created below is removed the same
   * way, and their Basic accessors throw.
   */
  @Child(name = "author", order = Child.REPLACE_PARENT, min = 0, max = 0)
  @Deprecated
  protected IElement ourAuthor;
  @Child(name = "created", order = Child.REPLACE_PARENT, min = 0, max = 0)
  @Deprecated
  protected IElement ourCreated;

  public CuraDutyRosterSlotFHIR() {
  }

  @Override
  public boolean isEmpty() {
    // True only when the Basic part and all eight slot fields are empty; the lazy getters create
    // empty elements, so calling a getter alone does not make the resource non-empty.
    return super.isEmpty() && ElementUtil.isEmpty(this.ourAvailabilityType, this.ourSlotDescription, this.ourPeriod, this.ourObsolete, this.ourOrganization, this.ourIdentifier, this.ourCode, this.ourSubject);
  }

  @Override
  public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
    // Searches the same eight fields as isEmpty; a field added later has to be listed in both.
    return ElementUtil.allPopulatedChildElements(theType, this.ourAvailabilityType, this.ourSlotDescription, this.ourPeriod, this.ourObsolete, this.ourOrganization, this.ourIdentifier, this.ourCode, this.ourSubject);
  }

  /**
   * Creates an empty code bound to the availability value set on first call and stores it, so
   * later reads return the same mutable instance; the other underscore getters follow the same
   * pattern.
   */
  public BoundCodeDt<DutyRosterSlotAvailabilityTypeValueSet> _getAvailabilityType() {
    if (ourAvailabilityType == null) {
      ourAvailabilityType = new BoundCodeDt<>(DutyRosterSlotAvailabilityTypeValueSet.VALUESET_BINDER);
    }
    return ourAvailabilityType;
  }

  /**
   * Stores the reference as given; passing null clears the field, and the next getter call then
   * creates a fresh empty value.
   */
  public CuraDutyRosterSlotFHIR _setAvailabilityType(final BoundCodeDt<DutyRosterSlotAvailabilityTypeValueSet> theValue) {
    ourAvailabilityType = theValue;
    return this;
  }

  public StringDt _getSlotDescription() {
    if (ourSlotDescription == null) {
      ourSlotDescription = new StringDt();
    }
    return ourSlotDescription;
  }

  public CuraDutyRosterSlotFHIR _setSlotDescription(final StringDt theValue) {
    ourSlotDescription = theValue;
    return this;
  }

  public PeriodDt _getPeriod() {
    if (ourPeriod == null) {
      ourPeriod = new PeriodDt();
    }
    return ourPeriod;
  }

  public CuraDutyRosterSlotFHIR _setPeriod(final PeriodDt theValue) {
    ourPeriod = theValue;
    return this;
  }

  public BooleanDt _getObsolete() {
    if (ourObsolete == null) {
      ourObsolete = new BooleanDt();
    }
    return ourObsolete;
  }

  public CuraDutyRosterSlotFHIR _setObsolete(final BooleanDt theValue) {
    ourObsolete = theValue;
    return this;
  }

  public ResourceReferenceDt _getOrganization() {
    if (ourOrganization == null) {
      ourOrganization = new ResourceReferenceDt();
    }
    return ourOrganization;
  }

  public CuraDutyRosterSlotFHIR _setOrganization(final ResourceReferenceDt theValue) {
    ourOrganization = theValue;
    return this;
  }

  /**
   * The returned list is the field itself, so adding to it changes the resource directly.
   */
  public List<IdentifierDt> _getIdentifier() {
    if (ourIdentifier == null) {
      ourIdentifier = new ArrayList<>();
    }
    return ourIdentifier;
  }

  public CuraDutyRosterSlotFHIR _setIdentifier(final List<IdentifierDt> theValue) {
    ourIdentifier = theValue;
    return this;
  }

  /**
   * ourCode starts with a preset value, so this null branch only runs after setValuesFromMap has
   * set it to null.
   */
  public CodeableConceptDt _getCode() {
    if (ourCode == null) {
      ourCode = new CodeableConceptDt();
    }
    return ourCode;
  }

  //------------- Referenced resources

  public ResourceReferenceDt _getSubject() {
    if (ourSubject == null) {
      ourSubject = new ResourceReferenceDt();
    }
    return ourSubject;
  }

  public CuraDutyRosterSlotFHIR _setSubject(final ResourceReferenceDt theValue) {
    ourSubject = theValue;
    return this;
  }

  @Override
  public void setValuesFromMap(Map<String, Object> theValueMap) {
    // Overwrites every field from the map: a key missing from the map leaves its field null rather
    // than keeping the old value.
    setId(ValueFromObjectUtil.getIdFromObject(theValueMap));
    setContained(ValueFromObjectUtil.createContainedFromObject(theValueMap.get("contained")));
    // The extension entry, when present, is cast to a MultiValuedMap keyed by extension URL, and
    // each URL can map to several values.
    boolean containsExtensionList = theValueMap.get("extension") != null;
    // Each extension is checked against a maximum of one value before its first value is read;
    // when there is no extension map, null is checked and null is read.
    ValueFromObjectUtil.validateMaxSizeOfList(containsExtensionList ? ((MultiValuedMap<String, Object>)theValueMap.get("extension")).get(EXTURL_AVAILABILITYTYPE) : null, EXTURL_AVAILABILITYTYPE, 1);
    // The availability type alone is built through the value set binder; the other extensions go
    // through getValueFromObject with a target element type.
    ourAvailabilityType = ValueFromObjectUtil.getValueFromObjectInBoundCode(containsExtensionList && ((MultiValuedMap<String, Object>)theValueMap.get("extension")).containsKey(EXTURL_AVAILABILITYTYPE) ? ((MultiValuedMap<String, Object>)theValueMap.get("extension")).get(EXTURL_AVAILABILITYTYPE).iterator().next() : null, DutyRosterSlotAvailabilityTypeValueSet.VALUESET_BINDER);
    ValueFromObjectUtil.validateMaxSizeOfList(containsExtensionList ? ((MultiValuedMap<String, Object>)theValueMap.get("extension")).get(EXTURL_SLOTDESCRIPTION) : null, EXTURL_SLOTDESCRIPTION, 1);
    ourSlotDescription = ValueFromObjectUtil.getValueFromObject(theValueMap, containsExtensionList && ((MultiValuedMap<String, Object>)theValueMap.get("extension")).containsKey(EXTURL_SLOTDESCRIPTION) ? ((MultiValuedMap<String, Object>)theValueMap.get("extension")).get(EXTURL_SLOTDESCRIPTION).iterator().next() : null, StringDt.class, this);
    ValueFromObjectUtil.validateMaxSizeOfList(containsExtensionList ? ((MultiValuedMap<String, Object>)theValueMap.get("extension")).get(EXTURL_PERIOD) : null, EXTURL_PERIOD, 1);
    ourPeriod = ValueFromObjectUtil.getValueFromObject(theValueMap, containsExtensionList && ((MultiValuedMap<String, Object>)theValueMap.get("extension")).containsKey(EXTURL_PERIOD) ? ((MultiValuedMap<String, Object>)theValueMap.get("extension")).get(EXTURL_PERIOD).iterator().next() : null, PeriodDt.class, this);
    ValueFromObjectUtil.validateMaxSizeOfList(containsExtensionList ? ((MultiValuedMap<String, Object>)theValueMap.get("extension")).get(EXTURL_OBSOLETE) : null, EXTURL_OBSOLETE, 1);
    ourObsolete = ValueFromObjectUtil.getValueFromObject(theValueMap, containsExtensionList && ((MultiValuedMap<String, Object>)theValueMap.get("extension")).containsKey(EXTURL_OBSOLETE) ? ((MultiValuedMap<String, Object>)theValueMap.get("extension")).get(EXTURL_OBSOLETE).iterator().next() : null, BooleanDt.class, this);
    ValueFromObjectUtil.validateMaxSizeOfList(containsExtensionList ? ((MultiValuedMap<String, Object>)theValueMap.get("extension")).get(EXTURL_ORGANIZATION) : null, EXTURL_ORGANIZATION, 1);
    ourOrganization = ValueFromObjectUtil.getValueFromObject(theValueMap, containsExtensionList && ((MultiValuedMap<String, Object>)theValueMap.get("extension")).containsKey(EXTURL_ORGANIZATION) ? ((MultiValuedMap<String, Object>)theValueMap.get("extension")).get(EXTURL_ORGANIZATION).iterator().next() : null, ResourceReferenceDt.class, this);
    // Identifiers are the only repeating field, so the whole map value is converted into a list
    // without a size check.
    this.ourIdentifier = ValueFromObjectUtil.getValueFromObjectInList(theValueMap, theValueMap.get(FIELD_IDENTIFIER), IdentifierDt.class, this);
    ValueFromObjectUtil.validateMaxSizeOfList(theValueMap.get(FIELD_CODE), FIELD_CODE, 1);
    // code and subject may arrive either as a single value or as a list; a list is first limited
    // to one entry, and then element 0 is used.
    this.ourCode = ValueFromObjectUtil.getValueFromObject(theValueMap, (theValueMap.get(FIELD_CODE) instanceof List ? ((List)theValueMap.get(FIELD_CODE)).get(0) : theValueMap.get(FIELD_CODE)), CodeableConceptDt.class, this);
    ValueFromObjectUtil.validateMaxSizeOfList(theValueMap.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);
    this.ourSubject = ValueFromObjectUtil.getValueFromObject(theValueMap, (theValueMap.get(FIELD_SUBJECT) instanceof List ? ((List)theValueMap.get(FIELD_SUBJECT)).get(0) : theValueMap.get(FIELD_SUBJECT)), ResourceReferenceDt.class, this);
    // Receives the five URLs read above as the known ones, so the rest of the extension map can be
    // handled separately.
    ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_AVAILABILITYTYPE, EXTURL_SLOTDESCRIPTION, EXTURL_PERIOD, EXTURL_OBSOLETE, EXTURL_ORGANIZATION), theValueMap);
  }

  public List<String> getFieldValuesForSearchParam(String paramName) {
    // Returns the string forms that a search on paramName is matched against; an unknown name
    // yields an empty list.
    List<String> retList = new ArrayList<>();
    switch (paramName) {
      case FIELD_SUBJECT:
        if (this.ourSubject != null) {
          // A subject that was only created by _getSubject has no reference value, so null is
          // added here and removed again before returning.
          retList.add(ourSubject.getReference().getValue());
        }
        break;
      case FIELD_IDENTIFIER:
        if (this.ourIdentifier != null) {
          for (IdentifierDt identifier : this.ourIdentifier) {
            // Each identifier becomes system|value, for example system "s" and value "42" give
            // "s|42".
            retList.add(identifier.getSystem() + '|' + identifier.getValue());
          }
        }
        break;
      case FIELD_ORGANIZATION:
        if (this.ourOrganization != null) {
          retList.add(ourOrganization.getReference().getValue());
        }
        break;
      case FIELD_AVAILABILITYTYPE:
        if (this.ourAvailabilityType != null) {
          retList.add(ourAvailabilityType.getValue());
        }
        break;
      case FIELD_OBSOLETE:
        if (this.ourObsolete != null) {
          retList.add(ourObsolete.getValueAsString());
        }
        break;
      case FIELD_SLOTDESCRIPTION:
        if (this.ourSlotDescription != null) {
          retList.add(ourSlotDescription.toString());
        }
        break;
      case FIELD_PERIOD:
        if (this.ourPeriod != null) {
          // Start and end are joined with '|' into a single entry; period.start and period.end
          // below return each half on its own.
          retList.add(ourPeriod.getStartElement().getValueAsString() + '|' + ourPeriod.getEndElement().getValueAsString());
        }
        break;
      case "period.start":
        if (this.ourPeriod != null) {
          retList.add(ourPeriod.getStartElement().getValueAsString());
        }
        break;
      case "period.end":
        if (this.ourPeriod != null) {
          retList.add(ourPeriod.getEndElement().getValueAsString());
        }
        break;
      case "_id":
        // A resource without an id contributes nothing to an _id search.
        if (!this.getId().isEmpty()) {
          retList.add(this.getId().getValue());
        }
        break;
      case FIELD_CODE:
        if (this.ourCode != null) {
          // Each coding adds system|code; when the system is null, string concatenation yields for
          // example "null|A", and the extra entry "|A" is added as well.
          for (CodingDt code : this.ourCode.getCoding()) {
            String system = code.getSystem();
            retList.add(system + '|' + code.getCode());
            if (system == null) {
              retList.add('|' + code.getCode());
            }
          }
        }
        break;
      default:
        // Only support the searchparam fields we define ourselves
    }
    // Removes entries that are exactly null, "null" or empty; joined strings that only contain
    // "null", such as "null|A", stay in the list.
    retList.removeAll(Arrays.asList(null, "null", ""));
    return retList;
  }

  /**
   * All of the overrides below throw, so any code that goes through the Basic API for code,
   * identifier, subject, author or created fails at runtime instead of reaching fields that this
   * class replaces or removes.
   */
  @Deprecated
  @Override
  public CodeableConceptDt getCode() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public IdentifierDt addIdentifier() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public IdentifierDt getIdentifierFirstRep() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public ResourceReferenceDt getAuthor() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public ResourceReferenceDt getSubject() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Basic addIdentifier(IdentifierDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Basic setAuthor(ResourceReferenceDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Basic setCode(CodeableConceptDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Basic setCreated(DateDt theDate) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Basic setCreated(Date theDate, TemporalPrecisionEnum thePrecision) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Basic setCreatedWithDayPrecision(Date theDate) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Basic setIdentifier(List<IdentifierDt> theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Basic setSubject(ResourceReferenceDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public DateDt getCreatedElement() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Date getCreated() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public List getIdentifier() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  public CuraDutyRosterSlot wrap() {
    // Wraps this instance itself, so changes made through the wrapper and through this resource
    // affect the same data.
    return new CuraDutyRosterSlot(this);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    // Without an id, an instance is equal only to itself, so two unsaved slots with identical
    // content still compare unequal.
    if (this.getId().isEmpty()) return false;
    CuraDutyRosterSlotFHIR that = (CuraDutyRosterSlotFHIR)o;
    return Objects.equals(getId(), that.getId());
  }

  @Override
  public int hashCode() {
    // Hashes only the id, matching equals; instances without an id share whatever hash the empty
    // id gives, which is still consistent with equals.
    return java.util.Objects.hashCode(getId());
  }
}
