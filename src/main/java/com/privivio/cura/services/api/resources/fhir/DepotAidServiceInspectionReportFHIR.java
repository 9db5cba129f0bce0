/*
 * Models an aid service inspection report as a HAPI FHIR DSTU2 Observation profile. Its own fields
 * replace the inherited status, code, issued, performer, device and component elements, and the
 * other Observation elements are forbidden. Data arrives through setValuesFromMap, which reads a
 * parsed map whose "extension" entry is a MultiValuedMap keyed by extension URL. It checks that
 * each single-valued entry holds at most one item and converts it through ValueFromObjectUtil. The
 * nested _Component block is filled the same way, with this resource as its parent.
 * getFieldValuesForSearchParam turns stored fields into search strings, while the inherited
 * Observation accessors overridden here throw so that access goes through the underscore-prefixed
 * accessors.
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
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.resource.Observation;
import ca.uhn.fhir.model.dstu2.valueset.ObservationStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.InstantDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.DepotAidServiceInspectionReport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The resource name stays "Observation", so HAPI treats instances as Observations, while the id
 * and profile values match FHIR_ID and FHIR_PROFILE below. The two must be kept in step by hand
 * because the annotation repeats the literals.
 */
@ResourceDef(name = "Observation", id = "DepotAidServiceInspectionReport",
    profile = "http://curafhir.dk/p/DepotAidServiceInspectionReport")
@Description(
    value = "The result of an AidServiceInspection is described in the aid service inspection report"
)
public class DepotAidServiceInspectionReportFHIR extends Observation implements
                                                                         CuraFhirResource {

  public static final String EXTURL_COMMENT =
      "http://curafhir.dk/x/DepotAidServiceInspectionReport/comment";
  public static final String EXTURL_SERVICEINSPECTIONTASK =
      "http://curafhir.dk/x/DepotAidServiceInspectionReport/serviceInspectionTask";

  public static final String FHIR_ID = "DepotAidServiceInspectionReport";
  public static final String FHIR_NAME = "Observation";
  public static final String FHIR_PROFILE = "http://curafhir.dk/p/DepotAidServiceInspectionReport";

  public static final String FIELD_CODE = "code";
  public static final String FIELD_COMMENT = "comment";
  public static final String FIELD_COMPONENT = "component";
  public static final String FIELD_DEVICE = "device";
  public static final String FIELD_ISSUED = "issued";
  public static final String FIELD_PERFORMER = "performer";
  public static final String FIELD_SERVICEINSPECTIONTASK = "serviceInspectionTask";
  public static final String FIELD_STATUS = "status";

  @Child(name = FIELD_COMMENT,
      type = StringDt.class, min = 0, max = 1)
  @Extension(
      url = EXTURL_COMMENT,
      definedLocally = false, isModifier = false)
  @Description(
      shortDefinition = "",
      value = "General comment for the service inspection report"
  )
  protected StringDt ourComment;

  /**
   * Required (min 1) and stored as a reference whose declared target type is the service
   * inspection task resource, carried as a profile extension rather than a core Observation
   * element.
   */
  @Child(name = FIELD_SERVICEINSPECTIONTASK,
      type = DepotAidServiceInspectionTaskFHIR.class, min = 1, max = 1)
  @Extension(url = EXTURL_SERVICEINSPECTIONTASK,
      definedLocally = false, isModifier = false)
  @Description(
      shortDefinition = "",
      value = "The service inspection requisition task which "
              + "is the reason this report is created"
  )
  protected ResourceReferenceDt ourServiceInspectionTask;

  /**
   * Bound to ObservationStatusEnum through VALUESET_BINDER, both here when created lazily and when
   * read from a map, so the stored code is tied to the Observation status value set.
   */
  @Child(name = FIELD_STATUS, modifier = true, order = Child.REPLACE_PARENT,
      summary = true,
      type = CodeDt.class, min = 1, max = 1)
  @Description(
      shortDefinition = "status",
      value = "The status of the report."
  )
  protected BoundCodeDt<ObservationStatusEnum> ourStatus;

  /**
   * Pre-filled with one coding, so a freshly built report already carries its fixed code and
   * counts as non-empty in isEmpty. setValuesFromMap replaces this default with whatever it reads
   * from the "code" entry.
   */
  @Child(name = FIELD_CODE, order = Child.REPLACE_PARENT,
      summary = true,
      type = CodeableConceptDt.class, min = 1, max = 1)
  @Description(
      shortDefinition = "what",
      value = "Always \"AidServiceInspectionReport\""
  )
  protected CodeableConceptDt ourCode =
      new CodeableConceptDt("http://curafhir.dk/p", "AidServiceInspectionReport");

  /*
   * The date and time of when the staff member made the inspection.
   */
  @Child(name = FIELD_ISSUED, order = Child.REPLACE_PARENT,
      summary = true,
      type = InstantDt.class, min = 1, max = 1)
  @Description(
      shortDefinition = "when.recorded",
      value = "The time the inspection was made"
  )
  protected InstantDt ourIssued;

  @Child(name = FIELD_PERFORMER, order = Child.REPLACE_PARENT,
      summary = true,
      type = CuraPractitionerFHIR.class, min = 1, max = 1)
  @Description(
      shortDefinition = "who.actor",
      value = "The practitioner that performed the inspection"
  )
  protected ResourceReferenceDt ourPerformer;

  /*
   *    The aid kind being requested.
   */
  @Child(name = FIELD_DEVICE, order = Child.REPLACE_PARENT,
      type = DepotAidEntityFHIR.class, min = 1, max = 1)
  @Description(
      shortDefinition = "",
      value = "The aid kind being requested"
  )
  protected ResourceReferenceDt ourDevice;

  /**
   * The only repeating element of the profile, holding one _Component per inspected item;
   * unlimited size, so setValuesFromMap reads it without a max-size check.
   */
  @Child(name = FIELD_COMPONENT, order = Child.REPLACE_PARENT,
      type = _Component.class, min = 0, max = Child.MAX_UNLIMITED, summary = true)
  @Description(
      shortDefinition = "",
      value = "The results of the service inspection are noted in this list"
  )
  protected List<_Component> ourComponent;

  // Inherited elements that are not allowed in this profile
  @Child(name = "bodySite", order = Child.REPLACE_PARENT, min = 0, max = 0)
  @Deprecated
  protected IElement ourBodySite;

  @Child(name = "category", order = Child.REPLACE_PARENT, min = 0, max = 0)
  @Deprecated
  protected IElement ourCategory;

  @Child(name = "comments", order = Child.REPLACE_PARENT, min = 0, max = 0)
  @Deprecated
  protected IElement ourComments;

  @Child(name = "dataAbsentReason", order = Child.REPLACE_PARENT, min = 0, max = 0)
  @Deprecated
  protected IElement ourDataAbsentReason;

  @Child(name = "effective", order = Child.REPLACE_PARENT, min = 0, max = 0)
  @Deprecated
  protected IElement ourEffective;

  @Child(name = "encounter", order = Child.REPLACE_PARENT, min = 0, max = 0)
  @Deprecated
  protected IElement ourEncounter;

  @Child(name = "identifier", order = Child.REPLACE_PARENT, min = 0, max = 0)
  @Deprecated
  protected IElement ourIdentifier;

  @Child(name = "interpretation", order = Child.REPLACE_PARENT, min = 0, max = 0)
  @Deprecated
  protected IElement ourInterpretation;

  @Child(name = "method", order = Child.REPLACE_PARENT, min = 0, max = 0)
  @Deprecated
  protected IElement ourMethod;

  @Child(name = "referenceRange", order = Child.REPLACE_PARENT, min = 0, max = 0)
  @Deprecated
  protected IElement ourReferenceRange;

  @Child(name = "related", order = Child.REPLACE_PARENT, min = 0, max = 0)
  @Deprecated
  protected IElement ourRelated;

  @Child(name = "specimen", order = Child.REPLACE_PARENT, min = 0, max = 0)
  @Deprecated
  protected IElement ourSpecimen;

  @Child(name = "subject", order = Child.REPLACE_PARENT, min = 0, max = 0)
  @Deprecated
  protected IElement ourSubject;

  @Child(name = "value", order = Child.REPLACE_PARENT, min = 0, max = 0)
  @Deprecated
  protected IElement ourValue;

  @Override
  public boolean isEmpty() {
    // Empty only when both the inherited elements and every profile field are empty. Because
    // ourCode starts with a coding, this returns false for a new instance unless that code has
    // been cleared or replaced.
    return super.isEmpty() && ElementUtil.isEmpty(
        ourComment,
        ourServiceInspectionTask,
        ourStatus,
        ourCode,
        ourIssued,
        ourPerformer,
        ourDevice,
        ourComponent
    );
  }

  @Override
  public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
    // Collects matching populated elements from the eight profile fields listed here; inherited
    // Observation children are not passed to the helper.
    return ElementUtil.allPopulatedChildElements(
        theType,
        ourComment,
        ourServiceInspectionTask,
        ourStatus,
        ourCode,
        ourIssued,
        ourPerformer,
        ourDevice,
        ourComponent
    );
  }

  /**
   * Each underscore getter creates and stores an empty element on first call, so callers can
   * mutate the result in place. After such a call the field is non-null, which matters in
   * getFieldValuesForSearchParam: an empty reference then yields a null value that the final
   * removeAll drops.
   */
  public StringDt _getComment() {
    if (ourComment == null) {
      ourComment = new StringDt();
    }
    return ourComment;
  }

  /**
   * Setters store the given object as is, null included, and return this so calls can be chained.
   */
  public DepotAidServiceInspectionReportFHIR _setComment(final StringDt theValue) {
    ourComment = theValue;
    return this;
  }

  public ResourceReferenceDt _getServiceInspectionTask() {
    if (ourServiceInspectionTask == null) {
      ourServiceInspectionTask = new ResourceReferenceDt();
    }
    return ourServiceInspectionTask;
  }

  public DepotAidServiceInspectionReportFHIR _setServiceInspectionTask(
      final ResourceReferenceDt theValue) {
    ourServiceInspectionTask = theValue;
    return this;
  }

  public BoundCodeDt<ObservationStatusEnum> _getStatus() {
    if (ourStatus == null) {
      ourStatus = new BoundCodeDt<ObservationStatusEnum>(ObservationStatusEnum.VALUESET_BINDER);
    }
    return ourStatus;
  }

  public DepotAidServiceInspectionReportFHIR _setStatus(
      final BoundCodeDt<ObservationStatusEnum> theValue) {
    ourStatus = theValue;
    return this;
  }

  /**
   * No matching setter exists here and the inherited setCode throws, so the code is changed
   * through this getter or by setValuesFromMap.
   */
  public CodeableConceptDt _getCode() {
    if (ourCode == null) {
      ourCode = new CodeableConceptDt();
    }
    return ourCode;
  }

  public InstantDt _getIssued() {
    if (ourIssued == null) {
      ourIssued = new InstantDt();
    }
    return ourIssued;
  }

  public DepotAidServiceInspectionReportFHIR _setIssued(final InstantDt theValue) {
    ourIssued = theValue;
    return this;
  }

  public ResourceReferenceDt _getPerformer() {
    if (ourPerformer == null) {
      ourPerformer = new ResourceReferenceDt();
    }
    return ourPerformer;
  }

  public DepotAidServiceInspectionReportFHIR _setPerformer(final ResourceReferenceDt theValue) {
    ourPerformer = theValue;
    return this;
  }

  public ResourceReferenceDt _getDevice() {
    if (ourDevice == null) {
      ourDevice = new ResourceReferenceDt();
    }
    return ourDevice;
  }

  public DepotAidServiceInspectionReportFHIR _setDevice(final ResourceReferenceDt theValue) {
    ourDevice = theValue;
    return this;
  }

  /**
   * The returned list is the stored one, so adding to it adds components directly to the report.
   */
  public List<_Component> _getComponent() {
    if (ourComponent == null) {
      ourComponent = new ArrayList<_Component>();
    }
    return ourComponent;
  }

  public DepotAidServiceInspectionReportFHIR _setComponent(final List<_Component> theValue) {
    ourComponent = theValue;
    return this;
  }

  @Override
  public void setValuesFromMap(final Map<String, Object> theMap) {
    // The id and contained resources are set first. Later conversions receive this object as
    // parent and may need to resolve references against the contained list.
    setId(ValueFromObjectUtil.getIdFromObject(theMap));
    setContained(ValueFromObjectUtil.createContainedFromObject(theMap.get("contained")));
    // The extension lookup runs only when the map has an "extension" entry. Otherwise null is
    // passed, and the size check is expected to accept it. The limit of 1 matches the max of the
    // comment extension.
    ValueFromObjectUtil.validateMaxSizeOfList(theMap.get("extension") != null
        ? ((MultiValuedMap) theMap.get("extension")).get(EXTURL_COMMENT)
            : null, EXTURL_COMMENT, 1);
    // Takes the first item of the comment extension's collection. The cast to List means the
    // MultiValuedMap must return list-valued collections, or a ClassCastException follows. With no
    // such key, null is converted instead.
    this.ourComment
        = ValueFromObjectUtil.getValueFromObject(theMap,
            theMap.get("extension") != null
            && ((MultiValuedMap) theMap.get("extension")).containsKey(EXTURL_COMMENT)
            ? ((List) ((MultiValuedMap) theMap.get(
            "extension")).get(EXTURL_COMMENT)).iterator().next() : null,
                StringDt.class, this);
    // Same check-then-take-first pattern as the comment, applied to the required task reference
    // extension.
    ValueFromObjectUtil.validateMaxSizeOfList(theMap.get("extension") != null
        ? ((MultiValuedMap) theMap.get("extension")).get(EXTURL_SERVICEINSPECTIONTASK)
            : null, EXTURL_SERVICEINSPECTIONTASK, 1);
    this.ourServiceInspectionTask = ValueFromObjectUtil.getValueFromObject(theMap,
        theMap.get("extension") != null &&
        ((MultiValuedMap) theMap.get("extension"))
            .containsKey(EXTURL_SERVICEINSPECTIONTASK)
        ? ((List) ((MultiValuedMap) theMap.get("extension"))
            .get(EXTURL_SERVICEINSPECTIONTASK)).iterator().next() : null,
                ResourceReferenceDt.class, this);

    // Core elements may arrive either as a single value or as a list. The size check runs first,
    // so a list with two entries is handled by the helper before get(0) would silently keep only
    // the first.
    ValueFromObjectUtil.validateMaxSizeOfList(theMap.get(
        FIELD_STATUS), FIELD_STATUS, 1);
    // Status goes through the bound-code helper with the Observation status binder, so the result
    // is a BoundCodeDt rather than a plain code.
    this.ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(theMap.get(
        FIELD_STATUS) instanceof List
        ? ((List<Object>) theMap.get(FIELD_STATUS)).get(0) : theMap.get(
            FIELD_STATUS), ObservationStatusEnum.VALUESET_BINDER);

    ValueFromObjectUtil.validateMaxSizeOfList(theMap.get(
        FIELD_CODE), FIELD_CODE, 1);
    // Overwrites the default code set at construction with the converted "code" entry.
    this.ourCode = ValueFromObjectUtil.getValueFromObject(theMap, theMap.get(
        FIELD_CODE) instanceof List
        ? ((List<Object>) theMap.get(FIELD_CODE)).get(0) : theMap.get(
            FIELD_CODE), CodeableConceptDt.class, this);

    ValueFromObjectUtil.validateMaxSizeOfList(theMap.get(
        FIELD_ISSUED), FIELD_ISSUED, 1);
    this.ourIssued = ValueFromObjectUtil.getValueFromObject(theMap, theMap.get(
        FIELD_ISSUED) instanceof List
        ? ((List<Object>) theMap.get(FIELD_ISSUED)).get(0) : theMap.get(
            FIELD_ISSUED), InstantDt.class, this);

    ValueFromObjectUtil.validateMaxSizeOfList(theMap.get(
        FIELD_PERFORMER), FIELD_PERFORMER, 1);
    this.ourPerformer = ValueFromObjectUtil.getValueFromObject(theMap, theMap.get(
        FIELD_PERFORMER) instanceof List
        ? ((List<Object>) theMap.get(FIELD_PERFORMER)).get(0) : theMap.get(
            FIELD_PERFORMER), ResourceReferenceDt.class, this);

    ValueFromObjectUtil.validateMaxSizeOfList(theMap.get(
        FIELD_DEVICE), FIELD_DEVICE, 1);
    this.ourDevice = ValueFromObjectUtil.getValueFromObject(theMap, theMap.get(
        FIELD_DEVICE) instanceof List
        ? ((List<Object>) theMap.get(FIELD_DEVICE)).get(0) : theMap.get(
            FIELD_DEVICE), ResourceReferenceDt.class, this);

    // Components are converted as a whole list, each element becoming a _Component with this
    // report passed along as parent.
    this.ourComponent = ValueFromObjectUtil.getValueFromObjectInList(theMap, theMap.get(
        FIELD_COMPONENT), _Component.class, this);

    // Runs last and receives the two extension URLs already consumed above. Any other extension
    // URLs present in the map are left to that helper to attach to this resource.
    ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(
        EXTURL_COMMENT,
        EXTURL_SERVICEINSPECTIONTASK
    ), theMap);
  }

  /**
   * Returns the string forms a search index would compare for one parameter; an unknown parameter
   * name gives an empty list. Each case skips a null field, but a lazily created empty field still
   * passes the null check.
   */
  public List<String> getFieldValuesForSearchParam(final String theSearchParam) {
    List<String> fieldValues = new ArrayList<String>();

    switch (theSearchParam) {
      case "_id":
        // Uses the full id value, not just the id part, and adds nothing when the id is empty.
        if (!getId().isEmpty()) {
          fieldValues.add(getId().getValue());
        }
        break;

      case FIELD_COMMENT:
        if (ourComment != null) {
          fieldValues.add(ourComment.toString());
        }
        break;
      case FIELD_SERVICEINSPECTIONTASK:
        if (ourServiceInspectionTask != null) {
          // Reference fields contribute the reference string. An empty reference gives a null
          // value, which the removeAll at the end discards.
          fieldValues.add(ourServiceInspectionTask
              .getReference().getValue());
        }
        break;

      case FIELD_STATUS:
        if (ourStatus != null) {
          fieldValues.add(ourStatus.getValue());
        }
        break;

      case FIELD_CODE:
        if (ourCode != null) {
          // Each coding yields "system|code". When the system is null, string concatenation first
          // gives for example "null|X" for code "X", and a second entry "|X" is added. Both
          // survive the final removeAll, which only drops exact matches.
          for (CodingDt coding : ourCode.getCoding()) {
            String system = coding.getSystem();
            fieldValues.add(system + "|" + coding.getCode());
            if (system == null) {
              fieldValues.add("|" + coding.getCode());
            }
          }
        }
        break;

      case FIELD_ISSUED:
        if (ourIssued != null) {
          // The instant is indexed in its FHIR string form as produced by InstantDt, not as a
          // java.util.Date.
          fieldValues.add(ourIssued.getValueAsString());
        }
        break;

      case FIELD_PERFORMER:
        if (ourPerformer != null) {
          fieldValues.add(ourPerformer
              .getReference().getValue());
        }
        break;

      case FIELD_DEVICE:
        if (ourDevice != null) {
          fieldValues.add(ourDevice
              .getReference().getValue());
        }
        break;

      // Only these two component parameters are routed from the report. Each component is asked
      // separately and all results are concatenated, so two components with the same code give two
      // equal entries. component.category, component.type and component.description are answered
      // only when _Component is called directly.
      case "component.value":
      case "component.code":
        if (ourComponent != null) {
          for (_Component component : ourComponent) {
            fieldValues.addAll(component.getFieldValuesForSearchParam(theSearchParam));
          }
        }
        break;

      default:
        break;
    }

    // Removes every occurrence of null, the literal "null" and the empty string, for example from
    // an empty StringDt or a reference without a value.
    fieldValues.removeAll(Arrays.asList(null, "null", ""));

    return fieldValues;
  }

  /**
   * A repeating block inside the report holding one inspected item: a required category extension,
   * optional defect type and description extensions, a required code and an optional
   * CodeableConcept value. It mirrors the report's pattern of replaced parent elements and
   * throwing inherited accessors.
   */
  @Block
  public static class _Component extends Observation.Component implements CuraFhirDataType {

    /**
     * These URLs are matched against the "extension" MultiValuedMap of a component's own map, not
     * the report's.
     */
    public static final String EXTURL_CATEGORY = "http://curafhir.dk/x/Component/category";
    public static final String EXTURL_DESCRIPTION = "http://curafhir.dk/x/Component/description";
    public static final String EXTURL_TYPE = "http://curafhir.dk/x/Component/type";

    public static final String FIELD_CATEGORY = "category";
    public static final String FIELD_CODE = "code";
    public static final String FIELD_DESCRIPTION = "description";
    public static final String FIELD_TYPE = "type";
    public static final String FIELD_VALUE = "value";

    @Child(name = FIELD_CATEGORY, min = 1, max = 1, type = StringDt.class)
    @Extension(url = EXTURL_CATEGORY,
        definedLocally = false, isModifier = false)
    @Description(
        value = "The category of this segment of the report"
    )
    protected StringDt ourCategory;

    /**
     * Intended, per its description, to hold the defect type when the value is not ok. The shown
     * code reads and indexes it but does not enforce that link.
     */
    @Child(name = FIELD_TYPE, min = 0, max = 1, type = CodingDt.class)
    @Extension(url = EXTURL_TYPE,
        definedLocally = false, isModifier = false)
    @Description(
        value = "Should contain a value defining what type of defect this is, "
                + "if the value is different from ok"
    )
    protected CodingDt ourType;

    @Child(name = FIELD_DESCRIPTION, min = 0, max = 1, type = StringDt.class)
    @Extension(url = EXTURL_DESCRIPTION,
        definedLocally = false, isModifier = false)
    @Description(
        value = "Should contain a description of the defect if the value is different from ok"
    )
    protected StringDt ourDescription;

    @Child(name = FIELD_CODE, order = Child.REPLACE_PARENT,
        summary = true,
        min = 1, max = 1, type = CodeableConceptDt.class)
    @Description(
        shortDefinition = "what",
        value = "Describes what was observed. "
                + "Sometimes this is called the observation \"code\""
    )
    protected CodeableConceptDt ourCode;

    /**
     * Declared as a CodeableConcept only, so the Observation value choice is narrowed to that
     * single type for this block.
     */
    @Child(name = FIELD_VALUE, order = Child.REPLACE_PARENT,
        summary = true,
        min = 0, max = 1, type = CodeableConceptDt.class)
    @Description(
        value = "The information determined as a result of making the observation, "
                + "if the information has a simple value"
    )
    protected CodeableConceptDt ourValue;

    // Inherited elements that are not allowed in this profile
    @Child(name = "dataAbsentReason", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourDataAbsentReason;

    @Child(name = "referenceRange", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourReferenceRange;

    @Override
    public boolean isEmpty() {
      // As in the report, empty only when the inherited block elements and all five profile fields
      // are empty.
      return super.isEmpty() && ElementUtil.isEmpty(
          ourCategory,
          ourType,
          ourDescription,
          ourCode,
          ourValue
      );
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
      return ElementUtil.allPopulatedChildElements(
          theType,
          ourCategory,
          ourType,
          ourDescription,
          ourCode,
          ourValue
      );
    }


    /**
     * Lazy getters and chaining setters follow the same rules as on the report: first access
     * stores an empty element, and setters accept null.
     */
    public StringDt _getCategory() {
      if (ourCategory == null) {
        ourCategory = new StringDt();
      }
      return ourCategory;
    }

    public _Component _setCategory(final StringDt theValue) {
      ourCategory = theValue;
      return this;
    }


    public CodingDt _getType() {
      if (ourType == null) {
        ourType = new CodingDt();
      }
      return ourType;
    }

    public _Component _setType(final CodingDt theValue) {
      ourType = theValue;
      return this;
    }

    public StringDt _getDescription() {
      if (ourDescription == null) {
        ourDescription = new StringDt();
      }
      return ourDescription;
    }

    public _Component _setDescription(final StringDt theValue) {
      ourDescription = theValue;
      return this;
    }

    public CodeableConceptDt _getCode() {
      if (ourCode == null) {
        ourCode = new CodeableConceptDt();
      }
      return ourCode;
    }

    public _Component _setCode(final CodeableConceptDt theValue) {
      ourCode = theValue;
      return this;
    }

    public CodeableConceptDt _getValue() {
      if (ourValue == null) {
        ourValue = new CodeableConceptDt();
      }
      return ourValue;
    }

    public _Component _setValue(final CodeableConceptDt theValue) {
      ourValue = theValue;
      return this;
    }


    @Override
    public void setValuesFromMap(final Map<String, Object> theMap, final BaseResource theParentResource) {
      // Only the id part of the parsed id is kept, because a block element carries a local element
      // id rather than a full resource id.
      setElementSpecificId(ValueFromObjectUtil.getIdFromObject(theMap).getIdPart());

      ValueFromObjectUtil.validateMaxSizeOfList(theMap.get("extension") != null
          ? ((MultiValuedMap) theMap.get("extension")).get(EXTURL_CATEGORY) : null
              , EXTURL_CATEGORY, 1);
      // Extensions are converted with the parent resource rather than this block, so conversions
      // that need the owning resource get the report.
      this.ourCategory = ValueFromObjectUtil.getValueFromObject(theMap,
          theMap.get("extension") != null
              && ((MultiValuedMap) theMap.get("extension"))
                  .containsKey(EXTURL_CATEGORY)
              ? ((List) ((MultiValuedMap) theMap.get("extension"))
                  .get(EXTURL_CATEGORY)).iterator().next() : null
                      , StringDt.class, theParentResource);

      ValueFromObjectUtil.validateMaxSizeOfList(theMap.get("extension") != null
          ? ((MultiValuedMap) theMap.get("extension")).get(EXTURL_TYPE) : null
              , EXTURL_TYPE, 1);
      this.ourType = ValueFromObjectUtil.getValueFromObject(theMap,
          theMap.get("extension") != null
              && ((MultiValuedMap) theMap.get("extension"))
                  .containsKey(EXTURL_TYPE)
              ? ((List) ((MultiValuedMap) theMap.get("extension"))
                  .get(EXTURL_TYPE)).iterator().next() : null, CodingDt.class
                      , theParentResource);

      ValueFromObjectUtil.validateMaxSizeOfList(theMap.get(
          "extension") != null
          ? ((MultiValuedMap) theMap.get("extension")).get(EXTURL_DESCRIPTION) : null
              , EXTURL_DESCRIPTION, 1);
      this.ourDescription = ValueFromObjectUtil.getValueFromObject(theMap,
          theMap.get("extension") != null
              && ((MultiValuedMap) theMap.get("extension"))
                  .containsKey(EXTURL_DESCRIPTION)
              ? ((List) ((MultiValuedMap) theMap.get("extension"))
                  .get(EXTURL_DESCRIPTION)).iterator().next() : null, StringDt.class
                      , theParentResource);


      // Required code, read with the same single-or-list handling as the report's core elements.
      ValueFromObjectUtil.validateMaxSizeOfList(theMap.get(FIELD_CODE), FIELD_CODE, 1);
      this.ourCode = ValueFromObjectUtil.getValueFromObject(theMap, theMap.get(
          FIELD_CODE) instanceof List
              ? ((List<Object>) theMap.get(FIELD_CODE)).get(0) : theMap.get(FIELD_CODE)
                  , CodeableConceptDt.class, theParentResource);

      // The value is looked up under "valueCodeableConcept" first, the key form used for FHIR
      // choice elements, and under plain "value" only if the first lookup left it null. For
      // example, a map with only "value" skips nothing in the first block, gets null there, then
      // fills from the second. If ourValue was already set before this call, neither block runs
      // and the earlier value is kept.
      if (ourValue == null) {
        ValueFromObjectUtil.validateMaxSizeOfList(theMap.get(
            FIELD_VALUE + "CodeableConcept"), FIELD_VALUE + "CodeableConcept", 1);
        this.ourValue = ValueFromObjectUtil.getValueFromObject(theMap, theMap.get(
            FIELD_VALUE + "CodeableConcept") instanceof List
                ? ((List<Object>) theMap.get(FIELD_VALUE + "CodeableConcept")).get(0) :
                  theMap.get(FIELD_VALUE + "CodeableConcept")
                      , CodeableConceptDt.class, theParentResource);
      }
      if (ourValue == null) {
        ValueFromObjectUtil.validateMaxSizeOfList(theMap.get(FIELD_VALUE), FIELD_VALUE, 1);
        this.ourValue = ValueFromObjectUtil.getValueFromObject(theMap, theMap.get(
            FIELD_VALUE) instanceof List
                ? ((List<Object>) theMap.get(FIELD_VALUE)).get(0) : theMap.get(FIELD_VALUE)
                    , CodeableConceptDt.class, theParentResource);
      }

      // Receives the three component extension URLs already read above and attaches any others to
      // this block, passing the parent resource along.
      ValueFromObjectUtil.handleUnknownExtensions(this, theParentResource, Arrays.asList(
          EXTURL_CATEGORY,
          EXTURL_TYPE,
          EXTURL_DESCRIPTION
      ), theMap);
    }

    /**
     * Answers component-level search parameters. Report-level names such as "code" fall to the
     * default case and return an empty list.
     */
    public List<String> getFieldValuesForSearchParam(final String theSearchParam) {
      List<String> fieldValues = new ArrayList<String>();

      switch (theSearchParam) {
        // Same system|code rule as the report's code: a coding without system adds both
        // "null|code" and "|code".
        case "component.value":
          if (ourValue != null) {
            for (CodingDt coding : ourValue.getCoding()) {
              String system = coding.getSystem();
              fieldValues.add(system + "|" + coding.getCode());
              if (system == null) {
                fieldValues.add("|" + coding.getCode());
              }
            }
          }
          break;

        case "component.category":
          if (ourCategory != null) {
            fieldValues.add(ourCategory.toString());
          }
          break;

        case "component.code":
        if (ourCode != null) {
          for (CodingDt coding : ourCode.getCoding()) {
            String system = coding.getSystem();
            fieldValues.add(system + "|" + coding.getCode());
            if (system == null) {
              fieldValues.add("|" + coding.getCode());
            }
          }
        }
        break;

        // The type is a single Coding, so at most one value (two when the system is null) comes
        // from it.
        case "component.type":
          if (ourType != null) {
            String system = ourType.getSystem();
            fieldValues.add(system + "|" + ourType.getCode());
            if (system == null) {
              fieldValues.add("|" + ourType.getCode());
            }
          }
          break;

        case "component.description":
          if (ourDescription != null) {
            fieldValues.add(ourDescription.toString());
          }
          break;

        default:
          break;
      }

      // Applies the same removal of null, "null" and empty entries as the report does.
      fieldValues.removeAll(Arrays.asList(null, "null", ""));

      return fieldValues;
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    //
    //    Methods marked deprecated
    //
    ///////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    @Deprecated
    public Observation.Component addReferenceRange(final ReferenceRange theValue) {
      // Each inherited Component accessor below throws UnsupportedOperationException, so every
      // read or write of the block goes through the underscore accessors backed by this class's
      // fields.
      throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public Observation.Component setCode(final CodeableConceptDt theValue) {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Observation.Component setDataAbsentReason(final CodeableConceptDt theValue) {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Observation.Component setReferenceRange(final List<ReferenceRange> theValue) {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Observation.Component setValue(final IDatatype theValue) {
      throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public Observation.ReferenceRange addReferenceRange() {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Observation.ReferenceRange getReferenceRangeFirstRep() {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public IDatatype getValue() {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getCode() {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getReferenceRange() {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getDataAbsentReason() {
      throw new UnsupportedOperationException("Deprecated method");
    }
  }

  ///////////////////////////////////////////////////////////////////////////////////////////////
  //
  //    Methods marked deprecated
  //
  ///////////////////////////////////////////////////////////////////////////////////////////////

  @Override
  @Deprecated
  public Observation addComponent(final Component theValue) {
    // Every overridden Observation accessor from here on throws UnsupportedOperationException,
    // including getStatus, getIssued, getCode and getComponent. Callers must use the underscore
    // accessors, which read and write the fields declared in this class.
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Observation addIdentifier(final IdentifierDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Observation addReferenceRange(final ReferenceRange theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Observation addRelated(final Related theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Observation setBodySite(final CodeableConceptDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Observation setCategory(final CodeableConceptDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Observation setCode(final CodeableConceptDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Observation setComments(final StringDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Observation setComments(final String theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Observation setComponent(final List<Component> theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Observation setDataAbsentReason(final CodeableConceptDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Observation setDevice(final ResourceReferenceDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Observation setEffective(final IDatatype theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Observation setEncounter(final ResourceReferenceDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Observation setIdentifier(final List<IdentifierDt> theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Observation setInterpretation(final CodeableConceptDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Observation setIssued(final InstantDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Observation setIssued(final Date theValue, final TemporalPrecisionEnum thePrecision) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Observation setIssuedWithMillisPrecision(final Date theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Observation setMethod(final CodeableConceptDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Observation setPerformer(final List<ResourceReferenceDt> theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Observation setReferenceRange(final List<ReferenceRange> theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Observation setRelated(final List<Related> theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Observation setSpecimen(final ResourceReferenceDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Observation setStatus(final ObservationStatusEnum theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Observation setStatus(final BoundCodeDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Observation setSubject(final ResourceReferenceDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Observation setValue(final IDatatype theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }
  @Override
  @Deprecated
  public Component addComponent() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Component getComponentFirstRep() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ReferenceRange addReferenceRange() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ReferenceRange getReferenceRangeFirstRep() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Related addRelated() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Related getRelatedFirstRep() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public BoundCodeDt getStatusElement() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public InstantDt getIssuedElement() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public StringDt getCommentsElement() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public String getComments() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public String getStatus() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Date getIssued() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public List getComponent() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public List getIdentifier() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public List getPerformer() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public List getReferenceRange() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public List getRelated() {
    throw new UnsupportedOperationException("Deprecated method");
  }


  @Override
  @Deprecated
  public CodeableConceptDt getBodySite() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public CodeableConceptDt getCategory() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public CodeableConceptDt getCode() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public CodeableConceptDt getDataAbsentReason() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public CodeableConceptDt getInterpretation() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public CodeableConceptDt getMethod() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public IdentifierDt addIdentifier() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public IdentifierDt getIdentifierFirstRep() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ResourceReferenceDt addPerformer() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ResourceReferenceDt getDevice() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ResourceReferenceDt getEncounter() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ResourceReferenceDt getSpecimen() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ResourceReferenceDt getSubject() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public IDatatype getEffective() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public IDatatype getValue() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  public DepotAidServiceInspectionReport wrap() {
    // Returns a new wrapper around this same instance on each call.
    return new DepotAidServiceInspectionReport(this);
  }

  @Override
  public boolean equals(final Object obj) {
    if (this == obj) {
      return true;
    } else if (obj == null || getClass() != obj.getClass() || getId().isEmpty()) {
      return false;
    }

    DepotAidServiceInspectionReportFHIR other = (DepotAidServiceInspectionReportFHIR) obj;
    // Equality is by id alone, so two reports with the same id but different fields compare equal.
    return Objects.equals(getId(), other.getId());
  }

  @Override
  public int hashCode() {
    // Hashes the id only, which keeps it consistent with equals: equal reports share an id and
    // hence a hash code.
    return Objects.hashCode(getId());
  }
}
