/*
 * Maps a status note onto the FHIR DSTU2 ClinicalImpression resource through HAPI annotations:
 * fields marked with Child replace or drop inherited elements, and several are carried as
 * extensions under their own URLs. Incoming data arrives as a generic map, and setValuesFromMap
 * converts each key or extension entry into the typed fields, while the nested _Investigations
 * block fills itself the same way. The underscore-prefixed accessors are the working API and
 * create empty values on first read, while the inherited ClinicalImpression accessors are
 * overridden to throw UnsupportedOperationException. getFieldValuesForSearchParam turns stored
 * fields into strings for search matching, and equality rests on the resource id alone.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.resource.ClinicalImpression;
import ca.uhn.fhir.model.dstu2.valueset.ClinicalImpressionStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.model.primitive.UriDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CuraUnfinishedDt;
import com.privivio.cura.services.api.resources.wrapper.StatusNote;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Status note (FHIR name: ClinicalImpression)
 */
@ResourceDef(
  id=StatusNoteFHIR.FHIR_ID,
  name=StatusNoteFHIR.FHIR_NAME,
  profile=StatusNoteFHIR.FHIR_PROFILE
)
@Description(
    value="When the time for a follow-up meeting regarding a RequestOrder draws near, the supplier creates a status note detailing how the citizen is doing"
)
public class StatusNoteFHIR extends ClinicalImpression implements CuraFhirResource, PatientAware {
  /**
   * These three constants are read by the ResourceDef annotation on the class, so they fix the
   * resource name, id and profile declared for it.
   */
  public static final String FHIR_NAME = "ClinicalImpression";
  public static final String FHIR_ID = "StatusNote";
  public static final String FHIR_PROFILE = "http://curafhir.dk/p/StatusNote";
  /**
   * Each name is used as a search parameter name in getFieldValuesForSearchParam; status,
   * description, patient, trigger and investigations are also keys read from the input map in
   * setValuesFromMap, so renaming one changes both what is accepted and what is searchable.
   */
  public static final String FIELD_STATUS = "status";
  public static final String FIELD_DESCRIPTION = "description";
  public static final String FIELD_NEWCIRCUMSTANCESONCITIZENSITUATION = "newCircumstancesOnCitizenSituation";
  public static final String FIELD_CREATIONDATE = "creationDate";
  public static final String FIELD_SUBTHEME = "subTheme";
  public static final String FIELD_INVESTIGATIONS = "investigations";
  public static final String FIELD_UNFINISHED = "unfinished";
  public static final String FIELD_PATIENT = "patient";
  public static final String FIELD_TRIGGER = "trigger";
  public static final String FIELD_STARTDATEOFINITIATIVE = "startDateOfInitiative";

  /**
   * Extension URLs appear both in the Extension annotations on the fields and as keys of the
   * extension map in setValuesFromMap, so each pair must stay identical for parsed data to land in
   * the field that carries it.
   */
  public static final String EXTURL_UNFINISHED = "http://curafhir.dk/x/unfinished";
  public static final String EXTURL_NEWCIRCUMSTANCESONCITIZENSITUATION = "http://curafhir.dk/x/StatusNote/newCircumstancesOnCitizenSituation";
  public static final String EXTURL_CREATIONDATE = "http://curafhir.dk/x/StatusNote/creationDate";
  public static final String EXTURL_SUBTHEME = "http://curafhir.dk/x/StatusNote/subTheme";
  public static final String EXTURL_STARTDATEOFINITIATIVE = "http://curafhir.dk/x/StatusNote/startDateOfInitiative";



  /**
   * Replaces the inherited patient element with a required reference whose target is
   * CuraCitizenFHIR; it is reached through _getPatient, getPatientReference and
   * setPatientReference because the inherited getPatient and setPatient throw.
   */
  @Child(
      name="patient",
      min=1,
      order=Child.REPLACE_PARENT,
      type= CuraCitizenFHIR.class,
      summary=true
  )
  @Description(
      shortDefinition="",
      value="The patient who is the subject of the order we're following up on"
  )
  protected ResourceReferenceDt ourPatient;

  /**
   * Replaces the inherited description element; the parent's description getters and setters
   * throw, so _getDescription and _setDescription are the accessors to use.
   */
  @Child(
      name="description",
      min=0,
      max=1,
      order=Child.REPLACE_PARENT,
      type=StringDt.class,
      summary=true
  )
  @Description(
      shortDefinition="",
      value="Any additional information from the supplier, that is not related to any specific goal (see also GoalStatus)"
  )
  protected StringDt ourDescription;

  /**
   * Starts as in-progress and has no underscore setter, so it keeps that value unless
   * setValuesFromMap replaces it or a caller changes the object returned by _getStatus.
   */
  @Child(
      name="status",
      min=1,
      max=1,
      order=Child.REPLACE_PARENT,
      type= CodeDt.class,
      summary=true,
      modifier=true
  )
  @Description(
      shortDefinition="",
      value="Always in progress"
  )
  protected BoundCodeDt<ClinicalImpressionStatusEnum> ourStatus = new BoundCodeDt<>(ClinicalImpressionStatusEnum.VALUESET_BINDER, ClinicalImpressionStatusEnum.IN_PROGRESS);

  /**
   * Declared as IDatatype to match the parent's choice-typed trigger, while the Child type limits
   * the target to CuraRequestOrderFHIR.
   */
  @Child(
      name="trigger",
      min=1,
      max=1,
      order=Child.REPLACE_PARENT,
      type= CuraRequestOrderFHIR.class
  )
  @Description(
      shortDefinition="",
      value="A reference to the order this StatusNote is related to"
  )
  protected IDatatype ourTrigger;

  /**
   * Has no REPLACE_PARENT order because ClinicalImpression has no such element; the Extension
   * annotation makes it travel as an extension at EXTURL_CREATIONDATE rather than as a core
   * element.
   */
  @Child(
      name="creationDate",
      min=0,
      max=1,
      type=DateDt.class
  )
  @Description(
      shortDefinition="",
      value="Date for the status note"
  )
  @Extension(url=EXTURL_CREATIONDATE, definedLocally=false, isModifier=false)
  protected DateDt ourCreationDate;

  /**
   * Replaces the inherited investigations list with the local _Investigations block, one entry per
   * referenced GoalStatus; search on investigations.code and investigations.item is delegated to
   * each entry.
   */
  @Child(
      name="investigations",
      min=0,
      max=Child.MAX_UNLIMITED,
      order=Child.REPLACE_PARENT,
      type=_Investigations.class
  )
  @Description(
      shortDefinition="",
      value="Each goal related to the order has a GoalStatus - this list points to each of those GoalStatuses"
  )
  protected List<_Investigations> ourInvestigations;

  /**
   * Free text carried as an extension; on input it is taken from the extension map entry for its
   * URL, not from a plain map key.
   */
  @Child(
      name="newCircumstancesOnCitizenSituation",
      min=0,
      max=1,
      type=StringDt.class
  )
  @Description(
      shortDefinition="",
      value="Information from the supplier regarding new circumstances regarding the citizen. " +
          "This could be changes in their environment that are significant to the citizen, but do not " +
          "impact the professional assessment of the citizen's needs. For example, serious illness in the " +
          "citizen's family."
  )
  @Extension(url=EXTURL_NEWCIRCUMSTANCESONCITIZENSITUATION, definedLocally=false, isModifier=false)
  protected StringDt ourNewCircumstancesOnCitizenSituation;

  /**
   * Unlimited extension, so setValuesFromMap converts the whole collection of values for its URL
   * as a list without a size check; each coding yields system|code search values.
   */
  @Child(
      name="subTheme",
      min=0,
      max=Child.MAX_UNLIMITED,
      type=CodeableConceptDt.class
  )
  @Description(
      shortDefinition="",
      value="Linked sub-themes or themes from either VUM or ICS. " +
          "Should contain only level 3 codings from FFBCondition-classification or level 2 from ICS classification"
  )
  @Extension(url=EXTURL_SUBTHEME, definedLocally=false, isModifier=false)
  protected List<CodeableConceptDt> ourSubTheme;

  /**
   * Single-valued date extension, limited to one entry on input and searched through its string
   * form.
   */
  @Child(
      name="startDateOfInitiative",
      min=0,
      max=1,
      type=DateDt.class
  )
  @Description(
      shortDefinition="",
      value="Start date of the initiative"
  )
  @Extension(url=EXTURL_STARTDATEOFINITIATIVE, definedLocally=false, isModifier=false)
  protected DateDt ourStartDateOfInitiative;

  /**
   * Presence of this extension marks the note as a draft; its nested practitioner and date values
   * are searchable as unfinished.practitioner and unfinished.date.
   */
  @Child(
      name="unfinished", type=CuraUnfinishedDt.class,
      min=0,
      max=1,
      summary=false
  )
  @Description(
      shortDefinition="",
      value="Setting this extension marks the resource as being an unfinished draft"
  )
  @Extension(url=EXTURL_UNFINISHED, definedLocally=false, isModifier=false)
  protected CuraUnfinishedDt ourUnfinished;

  /**
   * This and the following inherited elements are redeclared with max=0 so they are removed from
   * the profile; none of these fields is read or written in the class, and the matching parent
   * accessors below throw.
   */
  @Child(
      name="action",
      order=Child.REPLACE_PARENT,
      min=0,
      max=0
  )
  @Deprecated
  protected IElement ourAction;


  @Child(
      name="assessor",
      order=Child.REPLACE_PARENT,
      min=0,
      max=0
  )
  @Deprecated
  protected IElement ourAssessor;

  @Child(
      name="date",
      order=Child.REPLACE_PARENT,
      min=0,
      max=0
  )
  @Deprecated
  protected IElement ourDate;

  @Child(
      name="problem",
      order=Child.REPLACE_PARENT,
      min=0,
      max=0
  )
  @Deprecated
  protected IElement ourProblem;

  @Child(
      name="summary",
      order=Child.REPLACE_PARENT,
      min=0,
      max=0
  )
  @Deprecated
  protected IElement ourSummary;

  @Child(
      name="finding",
      order=Child.REPLACE_PARENT,
      min=0,
      max=0
  )
  @Deprecated
  protected IElement ourFinding;

  @Child(
      name="resolved",
      order=Child.REPLACE_PARENT,
      min=0,
      max=0
  )
  @Deprecated
  protected IElement ourResolved;

  @Child(
      name="ruledOut",
      order=Child.REPLACE_PARENT,
      min=0,
      max=0
  )
  @Deprecated
  protected IElement ourRuledOut;

  @Child(
      name="prognosis",
      order=Child.REPLACE_PARENT,
      min=0,
      max=0
  )
  @Deprecated
  protected IElement ourPrognosis;

  @Child(
      name="plan",
      order=Child.REPLACE_PARENT,
      min=0,
      max=0
  )
  @Deprecated
  protected IElement ourPlan;

  @Child(
      name="protocol",
      order=Child.REPLACE_PARENT,
      min=0,
      max=0
  )
  @Deprecated
  protected IElement ourProtocol;

  @Child(
      name="previous",
      order=Child.REPLACE_PARENT,
      min=0,
      max=0
  )
  @Deprecated
  protected IElement ourPrevious;

  @Override
  public boolean isEmpty() {
    // The note counts as empty only when the parent's content is empty and every field listed here
    // is empty; a new field must be added both here and to getAllPopulatedChildElementsOfType, or
    // one of them will ignore it.
    return super.isEmpty() && ElementUtil.isEmpty(
        ourNewCircumstancesOnCitizenSituation,
        ourCreationDate,
        ourSubTheme,
        ourStartDateOfInitiative,
        ourUnfinished,
        ourPatient,
        ourStatus,
        ourDescription,
        ourTrigger,
        ourInvestigations
    );
  }

  @Override
  public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
    // Walks the same ten fields that isEmpty checks and does not call super, so element-tree
    // traversal sees only these redeclared and extension fields.
    return (List<T>)ElementUtil.allPopulatedChildElements(theType, ourNewCircumstancesOnCitizenSituation, ourCreationDate, ourSubTheme, ourStartDateOfInitiative, ourUnfinished, ourPatient, ourStatus, ourDescription, ourTrigger, ourInvestigations);
  }

  /**
   * Each underscore getter creates and stores an empty value the first time it finds null, so
   * reading a field also makes it non-null; afterwards the null checks in
   * getFieldValuesForSearchParam pass, and the empty result is dropped only by the later filter on
   * null and empty strings.
   */
  public StringDt _getNewCircumstancesOnCitizenSituation() {
    if (ourNewCircumstancesOnCitizenSituation == null) {
      ourNewCircumstancesOnCitizenSituation = new StringDt();
    }
    return ourNewCircumstancesOnCitizenSituation;
  }

  public StatusNoteFHIR _setNewCircumstancesOnCitizenSituation(StringDt theValue) {
    ourNewCircumstancesOnCitizenSituation = theValue;
    return this;
  }

  public DateDt _getCreationDate() {
    if (ourCreationDate == null) {
      ourCreationDate = new DateDt();
    }
    return ourCreationDate;
  }

  public StatusNoteFHIR _setCreationDate(DateDt theValue) {
    ourCreationDate = theValue;
    return this;
  }

  /**
   * Returns the live list, created empty on first use, so callers add sub-themes by adding to the
   * returned list.
   */
  public List<CodeableConceptDt> _getSubTheme() {
    if (ourSubTheme == null) {
      ourSubTheme = new ArrayList<>();
    }
    return ourSubTheme;
  }

  public StatusNoteFHIR _setSubTheme(List<CodeableConceptDt> theValue) {
    ourSubTheme = theValue;
    return this;
  }

  public DateDt _getStartDateOfInitiative() {
    if (ourStartDateOfInitiative == null) {
      ourStartDateOfInitiative = new DateDt();
    }
    return ourStartDateOfInitiative;
  }

  public StatusNoteFHIR _setStartDateOfInitiative(DateDt theValue) {
    ourStartDateOfInitiative = theValue;
    return this;
  }

  public CuraUnfinishedDt _getUnfinished() {
    if (ourUnfinished == null) {
      ourUnfinished = new CuraUnfinishedDt();
    }
    return ourUnfinished;
  }

  public StatusNoteFHIR _setUnfinished(CuraUnfinishedDt theValue) {
    ourUnfinished = theValue;
    return this;
  }

  /**
   * Also backs getPatientReference and setPatientReference, so those create an empty reference
   * when no patient was set.
   */
  public ResourceReferenceDt _getPatient() {
    if (ourPatient == null) {
      ourPatient = new ResourceReferenceDt();
    }
    return ourPatient;
  }

  public StatusNoteFHIR _setPatient(ResourceReferenceDt theValue) {
    ourPatient = theValue;
    return this;
  }

  /**
   * Within this class the field is null only after setValuesFromMap stored null; the replacement
   * then has the binder but no code, unlike the in-progress default of the field.
   */
  public BoundCodeDt<ClinicalImpressionStatusEnum> _getStatus() {
    if (ourStatus == null) {
      ourStatus = new BoundCodeDt<>(ClinicalImpressionStatusEnum.VALUESET_BINDER);
    }

    return ourStatus;
  }

  public StringDt _getDescription() {
    if (ourDescription == null) {
      ourDescription = new StringDt();
    }
    return ourDescription;
  }

  public StatusNoteFHIR _setDescription(StringDt theValue) {
    ourDescription = theValue;
    return this;
  }

  public ResourceReferenceDt _getTrigger() {
    if (ourTrigger == null) {
      ourTrigger = new ResourceReferenceDt();
    }
    // The cast succeeds for every value this class assigns, since each assignment to ourTrigger
    // stores a ResourceReferenceDt.
    return ((ResourceReferenceDt)ourTrigger);
  }

  /**
   * Takes only ResourceReferenceDt, which keeps the casts in _getTrigger and in the trigger search
   * case holding.
   */
  public StatusNoteFHIR _setTrigger(ResourceReferenceDt theValue) {
    ourTrigger = theValue;
    return this;
  }

  public List<_Investigations> _getInvestigations() {
    if (ourInvestigations == null) {
      ourInvestigations = new ArrayList<>();
    }
    return ourInvestigations;
  }

  public StatusNoteFHIR _setInvestigations(List<_Investigations> theValue) {
    ourInvestigations = theValue;
    return this;
  }

  /**
   * Overwrites the mapped fields from valueMap in a fixed order: id and contained resources first,
   * then the five extensions looked up by URL, then the plain keys, then the investigations list,
   * and last any remaining extensions. Fields whose key is missing receive whatever the conversion
   * returns for a null input, except the trigger, which is only assigned while still null.
   */
  @Override
  public void setValuesFromMap(Map<String, Object> valueMap) {
    // The id is taken from the map before anything else, so it is in place when this resource is
    // passed as parent to the conversions below.
    setId(ValueFromObjectUtil.getIdFromObject(valueMap));

    // Contained resources are set before any field is converted, so they are already on this
    // resource when it is handed to each conversion.
    setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

    // The extension entry, when present, must be a MultiValuedMap keyed by extension URL; any
    // other type fails this cast with ClassCastException.
    MultiValuedMap<String,Object> extensionMap = (valueMap.get("extension") != null ? (MultiValuedMap<String,Object>)valueMap.get("extension") : null);
    // Each single-valued extension is passed with a limit of 1 to validateMaxSizeOfList before
    // only its first value is read through iterator().next(); when the URL is absent, null goes to
    // both calls.
    ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(EXTURL_NEWCIRCUMSTANCESONCITIZENSITUATION) : null, EXTURL_NEWCIRCUMSTANCESONCITIZENSITUATION, 1);
    ourNewCircumstancesOnCitizenSituation = ValueFromObjectUtil.getValueFromObject(valueMap, (extensionMap != null && extensionMap.containsKey(EXTURL_NEWCIRCUMSTANCESONCITIZENSITUATION) ? extensionMap.get(EXTURL_NEWCIRCUMSTANCESONCITIZENSITUATION).iterator().next() : null), StringDt.class, this);

    ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(EXTURL_CREATIONDATE) : null, EXTURL_CREATIONDATE, 1);
    ourCreationDate = ValueFromObjectUtil.getValueFromObject(valueMap, (extensionMap != null && extensionMap.containsKey(EXTURL_CREATIONDATE) ? extensionMap.get(EXTURL_CREATIONDATE).iterator().next() : null), DateDt.class, this);

    // subTheme allows any number of entries, so the full collection for its URL is converted as a
    // list and no size check is made.
    ourSubTheme = ValueFromObjectUtil.getValueFromObjectInList(valueMap, (extensionMap != null && extensionMap.containsKey(EXTURL_SUBTHEME) ? extensionMap.get(EXTURL_SUBTHEME) : null), CodeableConceptDt.class, this);

    ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(EXTURL_STARTDATEOFINITIATIVE) : null, EXTURL_STARTDATEOFINITIATIVE, 1);
    ourStartDateOfInitiative = ValueFromObjectUtil.getValueFromObject(valueMap, (extensionMap != null && extensionMap.containsKey(EXTURL_STARTDATEOFINITIATIVE) ? extensionMap.get(EXTURL_STARTDATEOFINITIATIVE).iterator().next() : null), DateDt.class, this);

    ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(EXTURL_UNFINISHED) : null, EXTURL_UNFINISHED, 1);
    ourUnfinished = ValueFromObjectUtil.getValueFromObject(valueMap, (extensionMap != null && extensionMap.containsKey(EXTURL_UNFINISHED) ? extensionMap.get(EXTURL_UNFINISHED).iterator().next() : null), CuraUnfinishedDt.class, this);

    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_PATIENT), FIELD_PATIENT, 1);
    // Plain keys may hold either a single object or a list; for a list, after the size check with
    // a limit of 1, the element at index 0 is converted, so a list given here must hold at least
    // one element. Example: patient given as the one-element list [ref] is converted from ref,
    // exactly as when ref is given directly.
    ourPatient = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get(FIELD_PATIENT) instanceof List ? ((List<?>)valueMap.get(FIELD_PATIENT)).get(0) : valueMap.get(FIELD_PATIENT)), ResourceReferenceDt.class, this);

    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_STATUS), FIELD_STATUS, 1);
    // Status goes through getValueFromObjectInBoundCode with the ClinicalImpression status binder
    // instead of getValueFromObject, and its result replaces the in-progress default.
    ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.get(FIELD_STATUS) instanceof List ? ((List<?>)valueMap.get(FIELD_STATUS)).get(0) : valueMap.get(FIELD_STATUS), ClinicalImpressionStatusEnum.VALUESET_BINDER);

    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_DESCRIPTION), FIELD_DESCRIPTION, 1);
    ourDescription = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get(FIELD_DESCRIPTION) instanceof List ? ((List<?>)valueMap.get(FIELD_DESCRIPTION)).get(0) : valueMap.get(FIELD_DESCRIPTION)), StringDt.class, this);

    // The trigger is read from triggerReference first, and the trigger key is only consulted when
    // that produced null; if ourTrigger was already non-null before this call, neither key is read
    // and the existing reference is kept.
    if (ourTrigger == null) {
      ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("triggerReference"), "triggerReference", 1);
      ourTrigger = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get("triggerReference") instanceof List ? ((List<?>)valueMap.get("triggerReference")).get(0) : valueMap.get("triggerReference")), ResourceReferenceDt.class, this);
    }

    if (ourTrigger == null) {
      ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_TRIGGER), FIELD_TRIGGER, 1);
      ourTrigger = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get(FIELD_TRIGGER) instanceof List ? ((List<?>)valueMap.get(FIELD_TRIGGER)).get(0) : valueMap.get(FIELD_TRIGGER)), ResourceReferenceDt.class, this);
    }

    // Converts the investigations value into a list of _Investigations blocks, passing this note
    // as the parent resource.
    ourInvestigations = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get(FIELD_INVESTIGATIONS), StatusNoteFHIR._Investigations.class, this);

    // The five URLs consumed above are passed as the known extension URLs, and this note serves as
    // both element and parent resource.
    ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_NEWCIRCUMSTANCESONCITIZENSITUATION, EXTURL_CREATIONDATE, EXTURL_SUBTHEME, EXTURL_STARTDATEOFINITIATIVE, EXTURL_UNFINISHED), valueMap);
  }

  /**
   * Goes through _getPatient rather than the inherited getPatient, which throws; with no patient
   * set this creates an empty reference and returns its reference id.
   */
  @Override
  public IdDt getPatientReference() {
    return _getPatient().getReference();
  }

  @Override
  public void setPatientReference(IdDt id) {
    _getPatient().setReference(id);
  }

  /**
   * Returns the string values stored under a search parameter name; an unknown name falls to
   * default and gives an empty list.
   */
  public List<String> getFieldValuesForSearchParam(String theSearchParam) {
    // After the switch, every entry equal to null, the string null or the empty string is removed,
    // so absent or blank fields contribute nothing.
    List<String> values = new ArrayList<>();
    switch (theSearchParam) {
      case FIELD_SUBTHEME:
        if (ourSubTheme != null) {
          for (CodeableConceptDt codeableConcept : ourSubTheme) {
            for (CodingDt coding : codeableConcept.getCoding()) {
              String system = coding.getSystem();
              // A coding with system S and code C gives S|C, and one with no system also gives |C,
              // so a query without a system can match it.
              values.add(system + "|" + coding.getCode());
              if (system == null) {
                values.add("|" + coding.getCode());
              }
            }
          }
        }
        break;

      // Uses the resource id, and adds nothing when the id is empty.
      case "_id":
        if (!getId().isEmpty()) {
          values.add(getId().getValue());
        }
        break;

      // subject is accepted as another name for patient and returns the patient reference value.
      case "subject":
      case FIELD_PATIENT:
        if (ourPatient != null) {
          values.add(ourPatient.getReference().getValue());
        }
        break;

      case FIELD_DESCRIPTION:
        if (ourDescription != null) {
          values.add(ourDescription.toString());
        }
        break;

      // Reads the trigger reference value through the same ResourceReferenceDt cast as
      // _getTrigger.
      case FIELD_TRIGGER:
        if (ourTrigger != null) {
          values.add(((ResourceReferenceDt)ourTrigger).getReference().getValue());
        }
        break;

      // Yields the status code string, which is in-progress unless setValuesFromMap replaced the
      // status.
      case FIELD_STATUS:
        if (ourStatus != null) {
          values.add(ourStatus.getValue());
        }
        break;

      case FIELD_NEWCIRCUMSTANCESONCITIZENSITUATION:
        if (ourNewCircumstancesOnCitizenSituation != null) {
          values.add(ourNewCircumstancesOnCitizenSituation.toString());
        }
        break;

      // Both investigations parameters are answered by every _Investigations entry, which receives
      // the full prefixed name and matches it itself; results from all entries are concatenated.
      case FIELD_INVESTIGATIONS + "." + _Investigations.FIELD_CODE:
      case FIELD_INVESTIGATIONS + "." + _Investigations.FIELD_ITEM:
        if (ourInvestigations != null) {
          for (_Investigations investigations : ourInvestigations) {
            values.addAll(investigations.getFieldValuesForSearchParam(theSearchParam));
          }
        }
        break;

      case FIELD_CREATIONDATE:
        if (ourCreationDate != null) {
          values.add(ourCreationDate.getValueAsString());
        }
        break;

      case FIELD_STARTDATEOFINITIATIVE:
        if (ourStartDateOfInitiative != null) {
          values.add(ourStartDateOfInitiative.getValueAsString());
        }
        break;

      case FIELD_UNFINISHED + ".practitioner":
      case FIELD_UNFINISHED + ".date":
        if (ourUnfinished != null) {
          // The unfinished. prefix is stripped before delegating. Example: for unfinished.date the
          // 11-character prefix is removed, so CuraUnfinishedDt receives date.
          values.addAll(ourUnfinished.getFieldValuesForSearchParam(theSearchParam.substring((FIELD_UNFINISHED + ".").length())));
        }
        break;

      default:
        break;
    }

    ((ArrayList<String>)values).removeAll(Arrays.asList(null, "null", ""));
    return values;
  }

  /**
   * Every inherited ClinicalImpression accessor from here down to getRuledOut throws
   * UnsupportedOperationException, so code holding this object as a ClinicalImpression cannot read
   * or write the replaced elements through the parent API and must use the underscore accessors.
   */
  @Override
  @Deprecated
  public IDatatype getTrigger() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public CodeableConceptDt addResolved() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public CodeableConceptDt getResolvedFirstRep() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ResourceReferenceDt addAction() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ResourceReferenceDt addPlan() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ResourceReferenceDt addProblem() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ResourceReferenceDt getAssessor() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * Throws even though the patient is stored; getPatientReference and _getPatient read it instead.
   */
  @Override
  @Deprecated
  public ResourceReferenceDt getPatient() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ResourceReferenceDt getPrevious() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ClinicalImpression addFinding(Finding theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ClinicalImpression addInvestigations(Investigations theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ClinicalImpression addResolved(CodeableConceptDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ClinicalImpression addRuledOut(RuledOut theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ClinicalImpression setAction(List<ResourceReferenceDt> theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ClinicalImpression setAssessor(ResourceReferenceDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ClinicalImpression setDate(DateTimeDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ClinicalImpression setDate(Date theDate, TemporalPrecisionEnum thePrecision) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ClinicalImpression setDateWithSecondsPrecision(Date theDate) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * Both description setters throw; _setDescription is the setter that writes ourDescription.
   */
  @Override
  @Deprecated
  public ClinicalImpression setDescription(StringDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ClinicalImpression setDescription(String theString) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ClinicalImpression setFinding(List<Finding> theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ClinicalImpression setInvestigations(List<Investigations> theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ClinicalImpression setPatient(ResourceReferenceDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ClinicalImpression setPlan(List<ResourceReferenceDt> theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ClinicalImpression setPrevious(ResourceReferenceDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ClinicalImpression setProblem(List<ResourceReferenceDt> theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ClinicalImpression setPrognosis(StringDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ClinicalImpression setPrognosis(String theString) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ClinicalImpression setProtocol(UriDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ClinicalImpression setProtocol(String theUri) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ClinicalImpression setResolved(List<CodeableConceptDt> theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ClinicalImpression setRuledOut(List<RuledOut> theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * Status cannot be changed through the parent setters; only setValuesFromMap or changes to the
   * object returned by _getStatus alter it.
   */
  @Override
  @Deprecated
  public ClinicalImpression setStatus(ClinicalImpressionStatusEnum theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ClinicalImpression setStatus(BoundCodeDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ClinicalImpression setSummary(StringDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ClinicalImpression setSummary(String theString) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ClinicalImpression setTrigger(IDatatype theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Finding addFinding() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Finding getFindingFirstRep() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Investigations addInvestigations() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Investigations getInvestigationsFirstRep() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public RuledOut addRuledOut() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public RuledOut getRuledOutFirstRep() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public BoundCodeDt getStatusElement() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public DateTimeDt getDateElement() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public StringDt getDescriptionElement() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public StringDt getPrognosisElement() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public StringDt getSummaryElement() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public UriDt getProtocolElement() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public String getDescription() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public String getPrognosis() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public String getProtocol() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public String getStatus() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public String getSummary() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Date getDate() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public List<ResourceReferenceDt> getAction() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public List<Finding> getFinding() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public List<Investigations> getInvestigations() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public List<ResourceReferenceDt> getPlan() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public List<ResourceReferenceDt> getProblem() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public List<CodeableConceptDt> getResolved() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public List<RuledOut> getRuledOut() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * Wraps this resource in the StatusNote wrapper, handing it this instance itself.
   */
  @Override
  public StatusNote wrap() {
    return new StatusNote(this);
  }

  /**
   * Equality rests on the resource id alone, compared through Objects.equals on the two ids; a
   * note with an empty id equals only itself. Example: two distinct notes that both have no id are
   * not equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass() || getId().isEmpty()) {
      return false;
    }
    StatusNoteFHIR that = (StatusNoteFHIR) o;
    return Objects.equals(getId(), that.getId());
  }

  /**
   * Hashes the id, in step with equals, which also looks only at the id; changing the id of a note
   * held in a hash-based set or map leaves it under its old hash.
   */
  @Override
  public int hashCode() {
    return Objects.hashCode(getId());
  }

  /**
   * Nested investigations block whose entries each point at one GoalStatus through item, with code
   * preset to a fixed profile coding; it replaces the parent's Investigations children and blocks
   * the inherited accessors in the same way the note does.
   */
  @Block()
  public static class _Investigations extends Investigations implements CuraFhirDataType {
    /**
     * Used both as keys in the entry's input map and, prefixed with investigations., as search
     * parameter names.
     */
    public static final String FIELD_ITEM = "item";
    public static final String FIELD_CODE = "code";

    @Child(
        name="item",
        order=Child.REPLACE_PARENT,
        min=1,
        max=1,
        type=GoalStatusFHIR.class
    )
    @Description(
        shortDefinition="",
        value="A reference to a GoalStatus - this will contain information related to one of the goals in the order"
    )
    protected ResourceReferenceDt ourItem;

    /**
     * Preset to a single coding with the profile system and the StatusNote/GoalStatuses code;
     * setValuesFromMap overwrites this default with whatever the code key converts to.
     */
    @Child(
        name="code",
        order=Child.REPLACE_PARENT,
        min=1,
        max=1,
        type=CodeableConceptDt.class
    )
    @Description(
        shortDefinition="",
        value="Fixed to always contain the name of profile"
    )
    protected CodeableConceptDt ourCode = new CodeableConceptDt("http://curafhir.dk/p", "StatusNote/GoalStatuses");


    @Override
    public boolean isEmpty() {
      // An entry counts as empty only if the parent part and both code and item are empty.
      return super.isEmpty() && ElementUtil.isEmpty(ourCode, ourItem);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
      return (List<T>)ElementUtil.allPopulatedChildElements(theType, ourCode, ourItem);
    }

    /**
     * Within this class the field is null only after setValuesFromMap stored null, since it starts
     * with the fixed coding; the replacement created here has no coding.
     */
    public CodeableConceptDt _getCode() {
      if (ourCode == null) {
        ourCode = new CodeableConceptDt();
      }
      return ourCode;
    }

    public ResourceReferenceDt _getItem() {
      if (ourItem == null) {
        ourItem = new ResourceReferenceDt();
      }
      return ourItem;
    }

    public _Investigations _setItem(ResourceReferenceDt theValue) {
      ourItem = theValue;
      return this;
    }

    /**
     * Fills the entry from its own map, reading code and then item with the same single-or-list
     * handling as the note, and passes parentResource on to each conversion and to the extension
     * handling.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
      // The element id is set from the id part of the id found in the map.
      setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

      ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CODE), FIELD_CODE, 1);
      ourCode = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get(FIELD_CODE) instanceof List ? ((List<?>)valueMap.get(FIELD_CODE)).get(0) : valueMap.get(FIELD_CODE)), CodeableConceptDt.class, parentResource);

      ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_ITEM), FIELD_ITEM, 1);
      ourItem = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get(FIELD_ITEM) instanceof List ? ((List<?>)valueMap.get(FIELD_ITEM)).get(0) : valueMap.get(FIELD_ITEM)), ResourceReferenceDt.class, parentResource);

      // No extension URL is known to this block, so an empty list is passed as the known set.
      ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Collections.<String>emptyList(), valueMap);
    }

    /**
     * Matches the full prefixed name: investigations.code yields system|code per coding, plus
     * |code when the system is missing, and investigations.item yields the GoalStatus reference
     * value; entries equal to null, the string null or the empty string are removed before
     * returning.
     */
    public List<String> getFieldValuesForSearchParam(String theSearchParam) {
      List<String> values = new ArrayList<>();
      // the search parameter arrives with the parent's "investigations." prefix
      switch (theSearchParam) {
        case FIELD_INVESTIGATIONS + "." + FIELD_CODE:
          if (ourCode != null) {
            for (CodingDt coding : ourCode.getCoding()) {
              String system = coding.getSystem();
              values.add(system + "|" + coding.getCode());
              if (system == null) {
                values.add("|" + coding.getCode());
              }
            }
          }
          break;

        case FIELD_INVESTIGATIONS + "." + FIELD_ITEM:
          if (ourItem != null) {
            values.add(ourItem.getReference().getValue());
          }
          break;

        default:
          break;
      }

      ((ArrayList<String>)values).removeAll(Arrays.asList(null, "null", ""));
      return values;
    }

    /**
     * The inherited code and item accessors of the block throw as well; item is single-valued
     * here, so _getItem and _setItem take the place of the list-based parent methods.
     */
    @Override
    @Deprecated
    public CodeableConceptDt getCode() {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt addItem() {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Investigations setCode(CodeableConceptDt theValue) {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Investigations setItem(List<ResourceReferenceDt> theValue) {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List<ResourceReferenceDt> getItem() {
      throw new UnsupportedOperationException("Deprecated method");
    }
  }

}
