/*
 * Models a FHIR DSTU2 Flag about a change to a medication card as a HAPI FHIR custom resource,
 * replacing the standard Flag children with its own fields and adding four fields carried as
 * extensions. Data enters either through the underscore-prefixed lazy getters and fluent setters
 * or through setValuesFromMap, which reads a generic map of parsed values, checks single-valued
 * entries and converts each one with ValueFromObjectUtil. The same fields then feed isEmpty and
 * getAllPopulatedChildElementsOfType, getFieldValuesForSearchParam (which flattens them into
 * search strings), and the PatientAware methods (which read and write the subject reference). Each
 * Flag accessor overridden here throws, so callers must use the underscore methods instead.
 * Equality and hashing rest only on the resource id.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.PeriodDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Flag;
import ca.uhn.fhir.model.dstu2.valueset.FlagStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.DrugMedicationModificationDt;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalMedicationChangeFlag;
import com.privivio.cura.services.api.valuesets.ExternalMedicationFlagTypeValueSet;
import com.privivio.cura.services.api.valuesets.FlagCodeValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Registered with HAPI under the plain Flag resource name but with its own id and profile, so it
 * is written out as a Flag while the children declared below are handled by this class. It also
 * overrides setValuesFromMap, wrap, getPatientReference and setPatientReference from the
 * interfaces it implements.
 */
@Description(
  shortDefinition = "",
  value = "A flag used to indicate a change to the medication card."
)
@ResourceDef(
  name = CuraExternalMedicationChangeFlagFHIR.FHIR_NAME,
  id = CuraExternalMedicationChangeFlagFHIR.FHIR_ID,
  profile = CuraExternalMedicationChangeFlagFHIR.FHIR_PROFILE
)
public class CuraExternalMedicationChangeFlagFHIR extends Flag implements CuraFhirResource, PatientAware {

  public static final String FHIR_ID = "CuraExternalMedicationChangeFlag";
  public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraExternalMedicationChangeFlag";
  public static final String FHIR_NAME = "Flag";

  public static final String EXTURL_FLAGTYPE = "http://curafhir.dk/x/CuraExternalMedicationChangeFlag/flagType";
  public static final String EXTURL_LASTAPPROVEDAT = "http://curafhir.dk/x/CuraExternalMedicationChangeFlag/lastApprovedAt";
  public static final String EXTURL_LASTAPPROVEDBY = "http://curafhir.dk/x/CuraExternalMedicationChangeFlag/lastApprovedBy";
  public static final String EXTURL_DRUGMEDICATIONMODIFICATION = "http://curafhir.dk/x/CuraExternalMedicationChangeFlag/drugMedicationModification";


  public static final String FIELD_AUTHOR = "author";
  public static final String FIELD_CATEGORY = "category";
  public static final String FIELD_IDENTIFIER = "identifier";
  public static final String FIELD_STATUS = "status";
  public static final String FIELD_PERIOD = "period";
  public static final String FIELD_SUBJECT = "subject";
  public static final String FIELD_CODE = "code";

  /**
   * Names of the four extension children. Their values are looked up by URL, not by these names.
   * The length of FIELD_DRUGMEDICATIONMODIFICATION (26) plus one for the dot is cut off nested
   * search names in getFieldValuesForSearchParam.
   */
  public static final String FIELD_FLAGTYPE = "flagType";
  public static final String FIELD_LASTAPPROVEDAT = "lastApprovedAt";
  public static final String FIELD_LASTAPPROVEDBY = "lastApprovedBy";
  public static final String FIELD_DRUGMEDICATIONMODIFICATION = "drugMedicationModification";


  /**
   * Required code (min 1). REPLACE_PARENT makes this child stand in for Flag's own code element,
   * and _getCode creates it bound to FlagCodeValueSet; the parent's code accessors below are
   * disabled to match.
   */
  @Description(
    shortDefinition = "what",
    value = "The coded value or textual component of the flag to display to the user"
  )
  @Child(
    name = FIELD_CODE,
    order = Child.REPLACE_PARENT,
    min = 1, max = 1,
    summary = true,
    type = CodeableConceptDt.class
  )
  protected BoundCodeableConceptDt<FlagCodeValueSet> ourCode;

  /**
   * Optional single category. The category search parameter emits its codings as system|code
   * pairs.
   */
  @Description(
    shortDefinition = "class",
    value = "Allows an flag to be divided into different categories like clinical, administrative etc. Intended to be used as a means of filtering which flags are displayed to particular user or in a given context."
  )
  @Child(
    name = FIELD_CATEGORY,
    order = Child.REPLACE_PARENT,
    min = 0, max = 1,
    summary = true,
    type = CodeableConceptDt.class
  )
  protected CodeableConceptDt ourCategory;

  /**
   * Reference limited to the organization or practitioner resource types. The author search
   * parameter returns its reference value.
   */
  @Description(
    shortDefinition = "who.author",
    value = "The person, organization or device that created the flag"
  )
  @Child(
    name = FIELD_AUTHOR,
    order = Child.REPLACE_PARENT,
    min = 0, max = 1,
    summary = true,
    type = {
      CuraOrganizationFHIR.class,
      CuraPractitionerFHIR.class
    }
  )
  protected ResourceReferenceDt ourAuthor;

  /**
   * Unlimited list, left null until _getIdentifier or setValuesFromMap fills it. The identifier
   * search emits one system|value entry per element.
   */
  @Description(
    shortDefinition = "id",
    value = "Identifier assigned to the flag for external use (outside the FHIR environment)"
  )
  @Child(
    name = FIELD_IDENTIFIER,
    order = Child.REPLACE_PARENT,
    min = 0, max = Child.MAX_UNLIMITED,
    summary = true,
    type = IdentifierDt.class
  )
  protected List<IdentifierDt> ourIdentifier;

  /**
   * Required and marked as a modifier, stored as a code bound to FlagStatusEnum. The status search
   * returns its raw code string.
   */
  @Description(
    shortDefinition = "status",
    value = "Supports basic workflow"
  )
  @Child(
    name = FIELD_STATUS,
    order = Child.REPLACE_PARENT,
    min = 1, max = 1,
    modifier = true,
    summary = true,
    type = CodeDt.class
  )
  protected BoundCodeDt<FlagStatusEnum> ourStatus;

  /**
   * Optional period. The period search joins start and end with a bar, and the period.start and
   * period.end searches give each bound alone.
   */
  @Description(
    shortDefinition = "context",
    value = "The period of time from the activation of the flag to inactivation of the flag. If the flag is active, the end of the period should be unspecified."
  )
  @Child(
    name = FIELD_PERIOD,
    order = Child.REPLACE_PARENT,
    min = 0, max = 1,
    summary = true,
    type = PeriodDt.class
  )
  protected PeriodDt ourPeriod;

  /**
   * Required reference whose only allowed target is the citizen resource. It backs
   * getPatientReference and setPatientReference and answers both the patient and subject search
   * names.
   */
  @Description(
    shortDefinition = "who.focus",
    value = "The patient, location, group , organization , or practitioner this is about record this flag is associated with"
  )
  @Child(
    name = FIELD_SUBJECT,
    order = Child.REPLACE_PARENT,
    min = 1, max = 1,
    summary = true,
    type = {
      CuraCitizenFHIR.class
    }
  )
  protected ResourceReferenceDt ourSubject;


  @Description(
    shortDefinition = "",
    value = "The type of flag for the medication card."
  )
  @Child(
    name = FIELD_FLAGTYPE,
    min = 0, max = 1,
    type = {
      CodeableConceptDt.class
    }
  )
  @Extension(
    url = CuraExternalMedicationChangeFlagFHIR.EXTURL_FLAGTYPE,
    definedLocally = false,
    isModifier = false
  )
  protected BoundCodeableConceptDt<ExternalMedicationFlagTypeValueSet> ourFlagType;

  /**
   * Extension holding a date-time. setValuesFromMap takes at most one value from the extension map
   * under EXTURL_LASTAPPROVEDAT.
   */
  @Description(
    shortDefinition = "",
    value = "Last Approved date"
  )
  @Child(
    name = FIELD_LASTAPPROVEDAT,
    min = 0, max = 1,
    type = {
      DateTimeDt.class
    }
  )
  @Extension(
    url = CuraExternalMedicationChangeFlagFHIR.EXTURL_LASTAPPROVEDAT,
    definedLocally = false,
    isModifier = false
  )
  protected DateTimeDt ourLastApprovedAt;

  /**
   * Extension reference whose allowed target is the practitioner resource. It is searched by its
   * reference value.
   */
  @Description(
    shortDefinition = "",
    value = "Last Approved by"
  )
  @Child(
    name = FIELD_LASTAPPROVEDBY,
    min = 0, max = 1,
    type = {
      CuraPractitionerFHIR.class
    }
  )
  @Extension(
    url = CuraExternalMedicationChangeFlagFHIR.EXTURL_LASTAPPROVEDBY,
    definedLocally = false,
    isModifier = false
  )
  protected ResourceReferenceDt ourLastApprovedBy;

  /**
   * The only repeating extension. setValuesFromMap passes the whole value list under its URL
   * without a size check, and three nested search names are delegated to each entry.
   */
  @Description(
    shortDefinition = "",
    value = "Details about the modification of a drug on the medication card."
  )
  @Child(
    name = FIELD_DRUGMEDICATIONMODIFICATION,
    min = 0, max = Child.MAX_UNLIMITED,
    type = {
      DrugMedicationModificationDt.class
    }
  )
  @Extension(
    url = CuraExternalMedicationChangeFlagFHIR.EXTURL_DRUGMEDICATIONMODIFICATION,
    definedLocally = false,
    isModifier = false
  )
  protected List<DrugMedicationModificationDt> ourDrugMedicationModification;


  /**
   * Declares Flag's encounter child with max 0 and REPLACE_PARENT, which removes it from this
   * resource's model; getEncounter and setEncounter below throw accordingly.
   */
  @Deprecated
  @Child(
    name = "encounter",
    order = Child.REPLACE_PARENT,
    min = 0, max = 0
  )
  protected IElement ourEncounter;

  
  /**
   * True only when the parent reports empty and every field listed here is empty. A new field must
   * be added to this list and to the one in getAllPopulatedChildElementsOfType; otherwise a
   * resource holding just that field counts as empty and its children are not found.
   */
  @Override
  public boolean isEmpty() {
    return super.isEmpty() && ElementUtil.isEmpty(ourFlagType, ourLastApprovedAt, ourLastApprovedBy, ourDrugMedicationModification, ourIdentifier, ourCategory, ourStatus, ourPeriod, ourSubject, ourAuthor, ourCode);
  }

  /**
   * Collects populated descendants of the given type from the same eleven fields, in the order
   * listed. Unlike isEmpty, it does not consult the parent.
   */
  @Override
  public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
    return ElementUtil.allPopulatedChildElements(theType, ourFlagType, ourLastApprovedAt, ourLastApprovedBy, ourDrugMedicationModification, ourIdentifier, ourCategory, ourStatus, ourPeriod, ourSubject, ourAuthor, ourCode);
  }

  //////////////////
  // Getter/Setter
  //////////////////

  public BoundCodeableConceptDt<ExternalMedicationFlagTypeValueSet> _getFlagType() {
    // Each underscore getter creates its field on first read, so it never returns null but leaves
    // an empty object behind. getFieldValuesForSearchParam tests the raw fields, and values read
    // from such empty objects come out as null or empty strings that its final filter removes.
    if (ourFlagType == null) {
      // The binder ties the concept to ExternalMedicationFlagTypeValueSet. A concept passed
      // through _setFlagType keeps whatever binder it was built with.
      ourFlagType = new BoundCodeableConceptDt<>(ExternalMedicationFlagTypeValueSet.VALUESET_BINDER);
    }
    return ourFlagType;
  }

  public CuraExternalMedicationChangeFlagFHIR _setFlagType(final BoundCodeableConceptDt<ExternalMedicationFlagTypeValueSet> theValue) {
    // Setters store the given object as is, null included, and return this for chaining. After a
    // null is set, the matching getter creates a fresh empty value.
    this.ourFlagType = theValue;
    return this;
  }

  public DateTimeDt _getLastApprovedAt() {
    if (ourLastApprovedAt == null) {
      ourLastApprovedAt = new DateTimeDt();
    }
    return ourLastApprovedAt;
  }

  public CuraExternalMedicationChangeFlagFHIR _setLastApprovedAt(final DateTimeDt theValue) {
    this.ourLastApprovedAt = theValue;
    return this;
  }

  public ResourceReferenceDt _getLastApprovedBy() {
    if (ourLastApprovedBy == null) {
      ourLastApprovedBy = new ResourceReferenceDt();
    }
    return ourLastApprovedBy;
  }

  public CuraExternalMedicationChangeFlagFHIR _setLastApprovedBy(final ResourceReferenceDt theValue) {
    this.ourLastApprovedBy = theValue;
    return this;
  }

  public List<DrugMedicationModificationDt> _getDrugMedicationModification() {
    if (ourDrugMedicationModification == null) {
      // List getters hand back the live list, so adding to the returned list changes this resource
      // directly.
      ourDrugMedicationModification = new ArrayList<>();
    }
    return ourDrugMedicationModification;
  }

  public CuraExternalMedicationChangeFlagFHIR _setDrugMedicationModification(final List<DrugMedicationModificationDt> theValue) {
    this.ourDrugMedicationModification = theValue;
    return this;
  }

  public List<IdentifierDt> _getIdentifier() {
    if (ourIdentifier == null) {
      ourIdentifier = new ArrayList<>();
    }
    return ourIdentifier;
  }

  public CuraExternalMedicationChangeFlagFHIR _setIdentifier(final List<IdentifierDt> theValue) {
    this.ourIdentifier = theValue;
    return this;
  }

  public CodeableConceptDt _getCategory() {
    if (ourCategory == null) {
      ourCategory = new CodeableConceptDt();
    }
    return ourCategory;
  }

  public CuraExternalMedicationChangeFlagFHIR _setCategory(final CodeableConceptDt theValue) {
    this.ourCategory = theValue;
    return this;
  }

  public BoundCodeDt<FlagStatusEnum> _getStatus() {
    if (ourStatus == null) {
      // Created with the FlagStatusEnum binder, so the status code is checked against that
      // enumeration's codes.
      ourStatus = new BoundCodeDt<>(FlagStatusEnum.VALUESET_BINDER);
    }
    return ourStatus;
  }

  public CuraExternalMedicationChangeFlagFHIR _setStatus(final BoundCodeDt<FlagStatusEnum> theValue) {
    this.ourStatus = theValue;
    return this;
  }

  public PeriodDt _getPeriod() {
    if (ourPeriod == null) {
      ourPeriod = new PeriodDt();
    }
    return ourPeriod;
  }

  public CuraExternalMedicationChangeFlagFHIR _setPeriod(final PeriodDt theValue) {
    this.ourPeriod = theValue;
    return this;
  }

  public ResourceReferenceDt _getSubject() {
    if (ourSubject == null) {
      // Creating an empty reference here lets setPatientReference write a reference even when no
      // subject existed yet.
      ourSubject = new ResourceReferenceDt();
    }
    return ourSubject;
  }

  public CuraExternalMedicationChangeFlagFHIR _setSubject(final ResourceReferenceDt theValue) {
    this.ourSubject = theValue;
    return this;
  }

  public ResourceReferenceDt _getAuthor() {
    if (ourAuthor == null) {
      ourAuthor = new ResourceReferenceDt();
    }
    return ourAuthor;
  }

  public CuraExternalMedicationChangeFlagFHIR _setAuthor(final ResourceReferenceDt theValue) {
    this.ourAuthor = theValue;
    return this;
  }

  public BoundCodeableConceptDt<FlagCodeValueSet> _getCode() {
    if (ourCode == null) {
      ourCode = new BoundCodeableConceptDt<>(FlagCodeValueSet.VALUESET_BINDER);
    }
    return ourCode;
  }

  public CuraExternalMedicationChangeFlagFHIR _setCode(final BoundCodeableConceptDt<FlagCodeValueSet> theValue) {
    this.ourCode = theValue;
    return this;
  }

  @Override
  public void setValuesFromMap(Map<String, Object> valueMap) {
    // The id and contained resources are set first, before any field is read. Each field is then
    // converted by ValueFromObjectUtil, most of them with the whole map and this resource passed
    // in.
    setId(ValueFromObjectUtil.getIdFromObject(valueMap));
    setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

    // Computed once. When there is no extension entry, each extension lookup below gets null
    // instead of casting a missing map.
    boolean containsExtensions = valueMap.get("extension") != null;

    {
      // extension
      ValueFromObjectUtil.validateMaxSizeOfList(containsExtensions ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_FLAGTYPE) : null, EXTURL_FLAGTYPE, 1);
      // Extensions arrive as a MultiValuedMap keyed by URL. The values under the URL first go to
      // validateMaxSizeOfList with a limit of 1. The containsKey test means iterator().next() runs
      // only when the key is present, and it takes the first value; with no entry, null is
      // converted instead.
      ourFlagType = ValueFromObjectUtil.getValueFromObjectInBoundCodeableConcept(containsExtensions && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_FLAGTYPE) ? ((List<Object>) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_FLAGTYPE)).iterator().next() : null, ExternalMedicationFlagTypeValueSet.VALUESET_BINDER);
    }
    {
      // extension
      ValueFromObjectUtil.validateMaxSizeOfList(containsExtensions ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_LASTAPPROVEDAT) : null, EXTURL_LASTAPPROVEDAT, 1);
      // Same pattern for a date-time, except this conversion also receives the whole map and this
      // resource, as does the reference below.
      ourLastApprovedAt = ValueFromObjectUtil.getValueFromObject(valueMap, containsExtensions && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_LASTAPPROVEDAT) ? ((List<Object>) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_LASTAPPROVEDAT)).iterator().next() : null, DateTimeDt.class, this);
    }
    {
      // extension
      ValueFromObjectUtil.validateMaxSizeOfList(containsExtensions ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_LASTAPPROVEDBY) : null, EXTURL_LASTAPPROVEDBY, 1);
      ourLastApprovedBy = ValueFromObjectUtil.getValueFromObject(valueMap, containsExtensions && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_LASTAPPROVEDBY) ? ((List<Object>) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_LASTAPPROVEDBY)).iterator().next() : null, ResourceReferenceDt.class, this);
    }
    {
      // extension
      ourDrugMedicationModification = ValueFromObjectUtil.getValueFromObjectInList(valueMap, containsExtensions && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_DRUGMEDICATIONMODIFICATION) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_DRUGMEDICATIONMODIFICATION) : null, DrugMedicationModificationDt.class, this);
    }
    {
      // regular field
      ourIdentifier = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get(FIELD_IDENTIFIER), IdentifierDt.class, this);
    }
    {
      // regular field
      ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CATEGORY), FIELD_CATEGORY, 1);
      // Single-valued regular fields accept either a bare value or a list. After the size check
      // with a limit of 1, a list contributes its element at index 0, so both {"category": X} and
      // {"category": [X]} give X. A missing key passes null through.
      ourCategory = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_CATEGORY) instanceof List ? ((List<?>) valueMap.get(FIELD_CATEGORY)).get(0) : valueMap.get(FIELD_CATEGORY), CodeableConceptDt.class, this);
    }
    {
      // regular field
      ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_STATUS), FIELD_STATUS, 1);
      // Status is converted to a bound code against FlagStatusEnum without the map or this
      // resource; the code field below is handled the same way against FlagCodeValueSet.
      ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.get(FIELD_STATUS) instanceof List ? ((List<?>) valueMap.get(FIELD_STATUS)).get(0) : valueMap.get(FIELD_STATUS), FlagStatusEnum.VALUESET_BINDER);
    }
    {
      // regular field
      ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_PERIOD), FIELD_PERIOD, 1);
      ourPeriod = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_PERIOD) instanceof List ? ((List<?>) valueMap.get(FIELD_PERIOD)).get(0) : valueMap.get(FIELD_PERIOD), PeriodDt.class, this);
    }
    {
      // regular field
      ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);
      // The subject read here is what getPatientReference later returns, once it is converted into
      // a reference.
      ourSubject = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_SUBJECT) instanceof List ? ((List<?>) valueMap.get(FIELD_SUBJECT)).get(0) : valueMap.get(FIELD_SUBJECT), ResourceReferenceDt.class, this);
    }
    {
      // regular field
      ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_AUTHOR), FIELD_AUTHOR, 1);
      ourAuthor = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_AUTHOR) instanceof List ? ((List<?>) valueMap.get(FIELD_AUTHOR)).get(0) : valueMap.get(FIELD_AUTHOR), ResourceReferenceDt.class, this);
    }
    {
      // regular field
      ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CODE), FIELD_CODE, 1);
      ourCode = ValueFromObjectUtil.getValueFromObjectInBoundCodeableConcept(valueMap.get(FIELD_CODE) instanceof List ? ((List<?>) valueMap.get(FIELD_CODE)).get(0) : valueMap.get(FIELD_CODE), FlagCodeValueSet.VALUESET_BINDER);
    }


    // Receives the four URLs handled above, so extension entries under any other URL are left to
    // this call. It runs last, after every known field is set.
    ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(
      EXTURL_FLAGTYPE,
      EXTURL_LASTAPPROVEDAT,
      EXTURL_LASTAPPROVEDBY,
      EXTURL_DRUGMEDICATIONMODIFICATION
    ), valueMap);
  }

  @Override
  public IdDt getPatientReference() {
    // Goes through _getSubject, so asking for the patient on a flag with no subject creates an
    // empty subject reference as a side effect.
    return _getSubject().getReference();
  }

  @Override
  public void setPatientReference(IdDt id) {
    // Writes only the reference; any other content of an existing subject is kept.
    _getSubject().setReference(id);
  }

  /**
   * Returns the strings that the named search parameter matches, read from the raw fields so that
   * nothing is created. A name not listed falls through the switch and yields an empty list.
   */
  public List<String> getFieldValuesForSearchParam(String theParamName) {

    List<String> theResult = new ArrayList<>();

    switch (theParamName) {
      case "_id":
        if (!getId().isEmpty()) {
          theResult.add(getId().getValue());
        }
        break;
      // patient and subject are aliases for the same reference.
      case "patient":
      case "subject":
        if (ourSubject != null) {
          theResult.add(ourSubject.getReference().getValue());
        }
        break;
      case "category":
        if (ourCategory != null) {
          for (CodingDt c : ourCategory.getCoding()) {
            // Each coding gives system|code. When the system is null it also gives |code, so a
            // coding with code A and no system produces "null|A" and "|A".
            String system = c.getSystem();
            theResult.add(system + "|" + c.getCode());
            if (system == null) {
              theResult.add("|" + c.getCode());
            }
          }
        }
        break;
      case "identifier":
        if (ourIdentifier != null) {
          for (IdentifierDt i : ourIdentifier) {
            // One bar-joined system|value entry per identifier, in list order.
            theResult.add(i.getSystem() + "|" + i.getValue());
          }
        }
        break;
      case "author":
        if (ourAuthor != null) {
          theResult.add(ourAuthor.getReference().getValue());
        }
        break;
      case "period":
        if (ourPeriod != null) {
          // A single combined entry with start and end joined by a bar, read from the start and
          // end elements as strings.
          theResult.add(ourPeriod.getStartElement().getValueAsString() + "|" + ourPeriod.getEndElement().getValueAsString());
        }
        break;
      case "period.start":
        if (ourPeriod != null) {
          theResult.add(ourPeriod.getStartElement().getValueAsString());
        }
        break;
      case "period.end":
        if (ourPeriod != null) {
          theResult.add(ourPeriod.getEndElement().getValueAsString());
        }
        break;
      case "flagType":
        if (ourFlagType != null) {
          // Same coding expansion as category, applied to the flag type's codings.
          for (CodingDt c : ourFlagType.getCoding()) {
            String system = c.getSystem();
            theResult.add(system + "|" + c.getCode());
            if (system == null) {
              theResult.add("|" + c.getCode());
            }
          }
        }
        break;
      case "lastApprovedAt":
        if (ourLastApprovedAt != null) {
          // The date-time in its string form, as stored.
          theResult.add(ourLastApprovedAt.getValueAsString());
        }
        break;
      case "lastApprovedBy":
        if (ourLastApprovedBy != null) {
          theResult.add(ourLastApprovedBy.getReference().getValue());
        }
        break;
      case "status":
        if (ourStatus != null) {
          // The raw status code string.
          theResult.add(ourStatus.getValue());
        }
        break;
      case "code":
        if (ourCode != null) {
          for (CodingDt c : ourCode.getCoding()) {
            String system = c.getSystem();
            theResult.add(system + "|" + c.getCode());
            if (system == null) {
              theResult.add("|" + c.getCode());
            }
          }
        }
        break;
      case "drugMedicationModification.flagType":
      case "drugMedicationModification.externalReferenceId":
      case "drugMedicationModification.nameWithStrength":
        if (ourDrugMedicationModification != null) {
          for (DrugMedicationModificationDt r : ourDrugMedicationModification) {
            // Delegated to each entry after cutting off the 26-character prefix plus the dot, so
            // drugMedicationModification.flagType reaches each entry as flagType. The results of
            // all entries are concatenated in list order.
            theResult.addAll(r.getFieldValuesForSearchParam(theParamName.substring(FIELD_DRUGMEDICATIONMODIFICATION.length() + 1)));
          }
        }
        break;
    }

    // Drops every null, literal "null" and empty entry, such as the value of a reference that has
    // nothing set.
    theResult.removeAll(Arrays.asList(null, "null", ""));

    return theResult;
  }

  // Deprecated stuff
  @Deprecated
  @Override
  public CodeableConceptDt getCategory() {
    // Each inherited Flag accessor below is overridden to throw, because this class keeps its data
    // in its own replacing fields, which the parent's getters and setters would not touch. Use the
    // underscore methods.
    throw new UnsupportedOperationException("Deprecated method");
  }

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
  public PeriodDt getPeriod() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public ResourceReferenceDt getAuthor() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public ResourceReferenceDt getEncounter() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public ResourceReferenceDt getSubject() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Flag addIdentifier(IdentifierDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Flag setAuthor(ResourceReferenceDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Flag setCategory(CodeableConceptDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Flag setCode(CodeableConceptDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Flag setEncounter(ResourceReferenceDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Flag setIdentifier(List theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Flag setPeriod(PeriodDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Flag setStatus(FlagStatusEnum theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Flag setStatus(BoundCodeDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Flag setSubject(ResourceReferenceDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public BoundCodeDt getStatusElement() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public String getStatus() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public List getIdentifier() {
    throw new UnsupportedOperationException("Deprecated method");
  }


  @Override
  public CuraExternalMedicationChangeFlag wrap() {
    // Returns a new CuraExternalMedicationChangeFlag built around this instance.
    return new CuraExternalMedicationChangeFlag(this);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    // Two distinct instances are never equal while this one has an empty id, so flags without an
    // id compare only by identity.
    if (getId().isEmpty()) return false;
    CuraExternalMedicationChangeFlagFHIR that = (CuraExternalMedicationChangeFlagFHIR) o;
    // Otherwise the two ids are compared with Objects.equals.
    return Objects.equals(getId(), that.getId());
  }

  @Override
  public int hashCode() {
    // Matches equals: equal ids give equal hashes, and instances with empty ids may share a hash
    // yet still be unequal.
    return Objects.hashCode(getId());
  }
}
