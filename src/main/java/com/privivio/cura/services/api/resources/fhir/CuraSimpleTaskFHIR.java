/*
 * Defines a task resource on top of HAPI FHIR's DSTU2 Basic resource. Its own data is carried as
 * typed extension children, and the Basic fields it does not use are hidden. Values come in either
 * through the chained _set accessors or through setValuesFromMap, which reads a parsed map keyed
 * by element name, with all extensions grouped under an extension multimap keyed by URL. The _get
 * accessors create empty elements on first use, while isEmpty, getAllPopulatedChildElementsOfType
 * and getFieldValuesForSearchParam read the fields directly. The inherited Basic accessors for
 * code, subject, author, created and identifier throw, and equality and hashing rest on the
 * resource id alone.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.IResource;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Basic;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CuraSenderDetailsDt;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;
import com.privivio.cura.services.api.valuesets.RequestPriorityEnum;
import com.privivio.cura.services.api.valuesets.TaskStatus;
import com.privivio.cura.services.api.valuesets.TaskType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Registered with HAPI under the resource name Basic but with its own id and profile, so on the
 * wire it is a Basic resource told apart by its profile and by the code the constructor puts into
 * ourCode.
 */
@ResourceDef(name = CuraSimpleTaskFHIR.FHIR_NAME, id = CuraSimpleTaskFHIR.FHIR_ID, profile = CuraSimpleTaskFHIR.FHIR_PROFILE)
@Description("Represents a task that some professional should complete for a given citizen. CuraSimpleTasks can be used both as reminders and to represent actual things a practitioner should do. Note that some tasks are *not* related to a citizen - this is generally to be avoided but the aid/depot-related tasks will not have a related citizen.")
public class CuraSimpleTaskFHIR extends Basic implements CuraFhirResource, PatientAware {

  /**
   * The wire resource name stays Basic; FHIR_ID is the custom type id and is also the code value
   * placed in ourCode by the constructor.
   */
  public static final String FHIR_NAME = "Basic";
  public static final String FHIR_ID = "CuraSimpleTask";
  public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraSimpleTask";

  public static final String EXTURL_PRIORITY = "http://curafhir.dk/x/CuraSimpleTask/priority";
  public static final String EXTURL_TYPE = "http://curafhir.dk/x/CuraSimpleTask/type";

  public static final String EXTURL_WARNINGOFFSET = "http://curafhir.dk/x/CuraSimpleTask/warningOffset";
  public static final String EXTURL_APPOINTMENT = "http://curafhir.dk/x/CuraSimpleTask/appointment";
  public static final String EXTURL_DEPOTSUBJECT = "http://curafhir.dk/x/CuraSimpleTask/depotSubject";
  public static final String EXTURL_DEADLINE = "http://curafhir.dk/x/CuraSimpleTask/deadline";
  public static final String EXTURL_DESCRIPTION = "http://curafhir.dk/x/CuraSimpleTask/description";
  /**
   * Status and sender details use URLs outside the CuraSimpleTask path, unlike the other extension
   * URLs, so any other resource using those URLs shares the same keys.
   */
  public static final String EXTURL_STATUS = "http://curafhir.dk/x/task/status";
  public static final String EXTURL_REQUESTER = "http://curafhir.dk/x/CuraSimpleTask/requester";
  public static final String EXTURL_OWNER = "http://curafhir.dk/x/CuraSimpleTask/owner";
  public static final String EXTURL_MANAGINGORGANIZATION = "http://curafhir.dk/x/CuraSimpleTask/managingOrganization";
  public static final String EXTURL_FOR = "http://curafhir.dk/x/CuraSimpleTask/for";
  public static final String EXTURL_SENDERDETAILS = "http://curafhir.dk/x/senderDetails";
  public static final String EXTURL_PRACTITIONERROLES = "http://curafhir.dk/x/CuraSimpleTask/practitionerRoles";
  public static final String EXTURL_USERROLE = "http://curafhir.dk/x/CuraSimpleTask/userRole";

  public static final String FIELD_TYPE = "type";
  public static final String FIELD_DESCRIPTION = "description";
  public static final String FIELD_REQUESTER = "requester";
  public static final String FIELD_OWNER = "owner";
  public static final String FIELD_FOR = "for";
  public static final String FIELD_SUBJECT = "subject";
  public static final String FIELD_CODE = "code";
  public static final String FIELD_SENDERDETAILS = "senderDetails";
  public static final String FIELD_USERROLE = "userRole";
  public static final String FIELD_PRACTITIONERROLES = "practitionerRoles";
  public static final String FIELD_APPOINTMENT = "appointment";
  public static final String FIELD_MANAGINGORGANIZATION = "managingOrganization";
  public static final String FIELD_PRIORITY = "priority";
  public static final String FIELD_STATUS = "status";
  public static final String FIELD_WARNINGOFFSET = "warningOffset";
  public static final String FIELD_DEADLINE = "deadline";
  public static final String FIELD_DEPOTSUBJECT = "depotSubject";

  // Hides the inherited Basic children that this profile does not use
  @Child(name = "author", order = Child.REPLACE_PARENT, min = 0, max = 0)
  @Deprecated
  protected IElement ourAuthor;

  @Child(name = "created", order = Child.REPLACE_PARENT, min = 0, max = 0)
  @Deprecated
  protected IElement ourCreated;

  @Child(name = "identifier", order = Child.REPLACE_PARENT, min = 0, max = 0)
  @Deprecated
  protected IElement ourIdentifier;

  /**
   * Replaces Basic's code with a required, single, modifier element. The constructor fills it, and
   * because the inherited getCode and setCode throw, it is reached only through _getCode.
   */
  @Child(name = FIELD_CODE, order = Child.REPLACE_PARENT, min = 1, max = 1, modifier = true, type = {CodeableConceptDt.class})
  @Description(value = "Identifies the 'type' of resource - equivalent to the resource name for other resources.", shortDefinition = "")
  protected CodeableConceptDt ourCode;

  /**
   * Replaces Basic's subject; it is reached through _getSubject and _setSubject because the
   * inherited getSubject and setSubject throw.
   */
  @Child(name = FIELD_SUBJECT, order = Child.REPLACE_PARENT, type = {IResource.class})
  @Description(value = "Identifies the patient, practitioner, device or any other resource that is the \"focus\" of this resource.", shortDefinition = "")
  protected ResourceReferenceDt ourSubject;

  @Child(name = FIELD_DEADLINE, type = {DateDt.class})
  @Extension(url = EXTURL_DEADLINE, definedLocally = false, isModifier = false)
  @Description(shortDefinition = "", value = "The deadline for handling this task - if not set, the task is considered to not be time-sensitive")
  protected DateDt ourDeadline;

  /**
   * Required single code, bound in _getType to the TaskType value set binder.
   */
  @Child(name = FIELD_TYPE, min = 1, max = 1, type = {CodeDt.class})
  @Extension(url = EXTURL_TYPE, definedLocally = false, isModifier = false)
  @Description(shortDefinition = "", value = "Type of Simple Task")
  protected BoundCodeDt<TaskType> ourType;

  @Child(name = FIELD_DESCRIPTION, type = {StringDt.class})

  @Extension(url = EXTURL_DESCRIPTION, definedLocally = false, isModifier = false)
  @Description(shortDefinition = "", value = "Description of the Simple Task")
  protected StringDt ourDescription;

  @Child(name = FIELD_STATUS, min = 1, max = 1, type = {CodeDt.class})
  @Extension(url = EXTURL_STATUS, definedLocally = false, isModifier = false)
  @Description(shortDefinition = "", value = "The status of the task")
  protected BoundCodeDt<TaskStatus> ourStatus;

  /**
   * Required; the reference may point at any of the five resource types listed.
   */
  @Child(name = FIELD_REQUESTER, min = 1, type = {CuraPractitionerFHIR.class, CuraOrganizationFHIR.class, CuraCitizenFHIR.class, CuraExternalOrganizationFHIR.class, ServiceAccountFHIR.class})
  @Extension(url = EXTURL_REQUESTER, definedLocally = false, isModifier = false)
  @Description(shortDefinition = "", value = "Requester of the task")
  protected ResourceReferenceDt ourRequester;

  @Child(name = FIELD_OWNER, type = {CuraPractitionerFHIR.class})
  @Extension(url = EXTURL_OWNER, definedLocally = false, isModifier = false)
  @Description(shortDefinition = "", value = "Owner of this task")
  protected ResourceReferenceDt ourOwner;

  /**
   * Also acts as the patient reference of PatientAware, through getPatientReference and
   * setPatientReference, instead of the subject element.
   */
  @Child(name = FIELD_FOR, type = {CuraCitizenFHIR.class})
  @Extension(url = EXTURL_FOR, definedLocally = false, isModifier = false)
  @Description(shortDefinition = "", value = "Citizen for this task")
  protected ResourceReferenceDt ourFor;

  @Child(name = FIELD_USERROLE, type = {CodeableConceptDt.class})
  @Extension(url = EXTURL_USERROLE, definedLocally = false, isModifier = false)
  @Description(shortDefinition = "", value = "The task will only be shown to practitioners logged in with the specified user role. See also practitionerRoles.")
  protected CodeableConceptDt ourUserRole;

  /**
   * The only repeating extension here. setValuesFromMap reads it without a size check, and search
   * turns each coding into its own entry.
   */
  @Child(name = FIELD_PRACTITIONERROLES, type = {CodingDt.class}, max = Child.MAX_UNLIMITED)
  @Extension(url = EXTURL_PRACTITIONERROLES, definedLocally = false, isModifier = false)
  @Description(shortDefinition = "", value = "An optional set of practitioner roles. If the set is non-empty, then the task will only be shown to practitioners logged in with one of the specified practitioner roles, unless the set of practitioner roles is empty. If the set of practitioner roles is for a task is empty, practitioner roles will not be taken into consideration. Regardless of whether or not the set is empty, the userRole must still be apply.")
  protected List<CodingDt> ourPractitionerRoles;

  @Child(name = FIELD_SENDERDETAILS, type = {CuraSenderDetailsDt.class})
  @Extension(url = EXTURL_SENDERDETAILS, definedLocally = false, isModifier = false)
  @Description(shortDefinition = "", value = "For correspondence tasks we store details of the sender of the correspondence in this field.")
  protected CuraSenderDetailsDt ourSenderDetails;

  /**
   * Still read by setValuesFromMap and still searchable under FIELD_APPOINTMENT.
   */
  @Child(name = FIELD_APPOINTMENT, type = {CuraAppointmentFHIR.class})
  @Extension(url = EXTURL_APPOINTMENT, definedLocally = false, isModifier = false)
  @Description(shortDefinition = "", value = "This field is deprecated - do not use!")
  protected ResourceReferenceDt ourAppointment;

  @Child(name = FIELD_MANAGINGORGANIZATION, type = {CuraOrganizationFHIR.class})
  @Extension(url = EXTURL_MANAGINGORGANIZATION, definedLocally = false, isModifier = false)
  @Description(shortDefinition = "", value = "The organization responsible for carrying out this task.")
  protected ResourceReferenceDt ourManagingOrganization;

  @Child(name = FIELD_PRIORITY, type = {CodeDt.class})
  @Extension(url = EXTURL_PRIORITY, definedLocally = false, isModifier = false)
  @Description(shortDefinition = "", value = "Indicates how quickly the Task should be addressed with respect to other requests.")
  protected BoundCodeDt<RequestPriorityEnum> ourPriority;

  /**
   * A plain string rather than a reference, so search returns its text form and not a reference
   * id.
   */
  @Child(name = FIELD_DEPOTSUBJECT, type = {StringDt.class})
  @Extension(url = EXTURL_DEPOTSUBJECT, definedLocally = false, isModifier = false)
  @Description(shortDefinition = "", value = "Identifies the patient, practitioner, device or any other depot resource that is the \"focus\" of this resource. This should be removed once we are able to store depot resources within the subject field.")
  protected StringDt ourDepotSubject;

  @Child(name = FIELD_WARNINGOFFSET, type = {IntegerDt.class})
  @Extension(url = EXTURL_WARNINGOFFSET, definedLocally = false, isModifier = false)
  @Description(shortDefinition = "", value = "Number of days before the deadline the task should signal a warning ('turn yellow'). Only relevant if a deadline is set.")
  protected IntegerDt ourWarningOffset;

  /**
   * Seeds the required code with one coding whose code is FHIR_ID under the profile code system,
   * so a new task already marks itself among Basic resources; setValuesFromMap later overwrites
   * this field with whatever the map holds.
   */
  public CuraSimpleTaskFHIR() {
    super();
    this.ourCode = new CodeableConceptDt("http://curafhir.dk/p", FHIR_ID);
  }

  @Override
  public boolean isEmpty() {
    // True only when both the inherited Basic content and every child listed here are empty. A
    // field added to this class must be added here and to the list in
    // getAllPopulatedChildElementsOfType, or both will ignore it.
    return super.isEmpty() && ElementUtil.isEmpty(ourType, ourDescription, ourStatus, ourRequester, ourOwner, ourFor, ourUserRole, ourPractitionerRoles, ourSenderDetails, ourAppointment, ourManagingOrganization, ourPriority, ourDepotSubject, ourDeadline, ourWarningOffset, ourCode, ourSubject);
  }

  @Override
  public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
    // Passes the same seventeen fields as isEmpty, so code that walks the resource for nested
    // elements of a given type also sees the extension children.
    return ElementUtil.allPopulatedChildElements(theType, ourType, ourDescription, ourStatus, ourRequester, ourOwner, ourFor, ourUserRole, ourPractitionerRoles, ourSenderDetails, ourAppointment, ourManagingOrganization, ourPriority, ourDepotSubject, ourDeadline, ourWarningOffset, ourCode, ourSubject);
  }

  /**
   * Like every _get accessor here, this creates and stores an empty element on its first call, so
   * reading a field through its getter leaves the field non-null. The code is bound to the
   * TaskType binder so BoundCodeDt's enum accessors work.
   */
  public BoundCodeDt<TaskType> _getType() {
    if (ourType == null) {
      ourType = new BoundCodeDt<>(TaskType.VALUESET_BINDER);
    }
    return ourType;
  }

  /**
   * Setters return this so calls can be chained. They accept null, after which the matching _get
   * accessor creates a fresh empty element.
   */
  public CuraSimpleTaskFHIR _setType(BoundCodeDt<TaskType> theValue) {
    ourType = theValue;
    return this;
  }

  public StringDt _getDescription() {
    if (ourDescription == null) {
      ourDescription = new StringDt();
    }
    return ourDescription;
  }

  public CuraSimpleTaskFHIR _setDescription(StringDt theValue) {
    ourDescription = theValue;
    return this;
  }

  public BoundCodeDt<TaskStatus> _getStatus() {
    if (ourStatus == null) {
      ourStatus = new BoundCodeDt<>(TaskStatus.VALUESET_BINDER);
    }
    return ourStatus;
  }

  public CuraSimpleTaskFHIR _setStatus(BoundCodeDt<TaskStatus> theValue) {
    ourStatus = theValue;
    return this;
  }

  public ResourceReferenceDt _getRequester() {
    if (ourRequester == null) {
      ourRequester = new ResourceReferenceDt();
    }
    return ourRequester;
  }

  public CuraSimpleTaskFHIR _setRequester(ResourceReferenceDt theValue) {
    ourRequester = theValue;
    return this;
  }

  public ResourceReferenceDt _getOwner() {
    if (ourOwner == null) {
      ourOwner = new ResourceReferenceDt();
    }
    return ourOwner;
  }

  public CuraSimpleTaskFHIR _setOwner(ResourceReferenceDt theValue) {
    ourOwner = theValue;
    return this;
  }

  public ResourceReferenceDt _getFor() {
    if (ourFor == null) {
      ourFor = new ResourceReferenceDt();
    }
    return ourFor;
  }

  public CuraSimpleTaskFHIR _setFor(ResourceReferenceDt theValue) {
    ourFor = theValue;
    return this;
  }

  public CodeableConceptDt _getUserRole() {
    if (ourUserRole == null) {
      ourUserRole = new CodeableConceptDt();
    }
    return ourUserRole;
  }

  public CuraSimpleTaskFHIR _setUserRole(CodeableConceptDt theValue) {
    ourUserRole = theValue;
    return this;
  }

  /**
   * Returns the live list, so adding a coding changes the task directly; a list passed to
   * _setPractitionerRoles is stored as given.
   */
  public List<CodingDt> _getPractitionerRoles() {
    if (ourPractitionerRoles == null) {
      ourPractitionerRoles = new ArrayList<>();
    }
    return ourPractitionerRoles;
  }

  public CuraSimpleTaskFHIR _setPractitionerRoles(List<CodingDt> theValue) {
    ourPractitionerRoles = theValue;
    return this;
  }

  public CuraSenderDetailsDt _getSenderDetails() {
    if (ourSenderDetails == null) {
      ourSenderDetails = new CuraSenderDetailsDt();
    }
    return ourSenderDetails;
  }

  public CuraSimpleTaskFHIR _setSenderDetails(CuraSenderDetailsDt theValue) {
    ourSenderDetails = theValue;
    return this;
  }

  public ResourceReferenceDt _getAppointment() {
    if (ourAppointment == null) {
      ourAppointment = new ResourceReferenceDt();
    }
    return ourAppointment;
  }

  public CuraSimpleTaskFHIR _setAppointment(ResourceReferenceDt theValue) {
    ourAppointment = theValue;
    return this;
  }

  public ResourceReferenceDt _getManagingOrganization() {
    if (ourManagingOrganization == null) {
      ourManagingOrganization = new ResourceReferenceDt();
    }
    return ourManagingOrganization;
  }

  public CuraSimpleTaskFHIR _setManagingOrganization(ResourceReferenceDt theValue) {
    ourManagingOrganization = theValue;
    return this;
  }

  public BoundCodeDt<RequestPriorityEnum> _getPriority() {
    if (ourPriority == null) {
      ourPriority = new BoundCodeDt<>(RequestPriorityEnum.VALUESET_BINDER);
    }
    return ourPriority;
  }

  public CuraSimpleTaskFHIR _setPriority(BoundCodeDt<RequestPriorityEnum> theValue) {
    ourPriority = theValue;
    return this;
  }

  public StringDt _getDepotSubject() {
    if (ourDepotSubject == null) {
      ourDepotSubject = new StringDt();
    }
    return ourDepotSubject;
  }

  public CuraSimpleTaskFHIR _setDepotSubject(StringDt theValue) {
    ourDepotSubject = theValue;
    return this;
  }

  public DateDt _getDeadline() {
    if (ourDeadline == null) {
      ourDeadline = new DateDt();
    }
    return ourDeadline;
  }

  public CuraSimpleTaskFHIR _setDeadline(DateDt theValue) {
    ourDeadline = theValue;
    return this;
  }

  public IntegerDt _getWarningOffset() {
    if (ourWarningOffset == null) {
      ourWarningOffset = new IntegerDt();
    }
    return ourWarningOffset;
  }

  public CuraSimpleTaskFHIR _setWarningOffset(IntegerDt theValue) {
    ourWarningOffset = theValue;
    return this;
  }

  /**
   * There is no _setCode, so the code changes only through the object returned here or through
   * setValuesFromMap, since the inherited setCode throws.
   */
  public CodeableConceptDt _getCode() {
    if (ourCode == null) {
      ourCode = new CodeableConceptDt();
    }
    return ourCode;
  }

  /**
   * Use this instead of the inherited getSubject, which throws UnsupportedOperationException.
   */
  public ResourceReferenceDt _getSubject() {
    if (ourSubject == null) {
      ourSubject = new ResourceReferenceDt();
    }
    return ourSubject;
  }

  public CuraSimpleTaskFHIR _setSubject(ResourceReferenceDt theValue) {
    ourSubject = theValue;
    return this;
  }

  @Override
  public void setValuesFromMap(Map<String, Object> valueMap) {

    // Rebuilds the task from a parsed map in this order: id and contained resources, then each
    // extension field looked up by URL, then the top-level code and subject, then the remaining
    // extensions. Every field is reassigned, so earlier values, including the constructor's code,
    // are replaced.
    this.setId(ValueFromObjectUtil.getIdFromObject(valueMap));
    this.setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

    // Without an extension entry, every extension-backed field below is handed null instead of a
    // looked-up value.
    final boolean containsExtension = valueMap.get("extension") != null;

    // Each single-valued extension follows the same three steps: fetch all values stored under its
    // URL, reject more than one through validateMaxSizeOfList, then take the first. The cast to
    // List requires the multimap to hold list-valued collections.
    final Object type = containsExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_TYPE) : null;
    ValueFromObjectUtil.validateMaxSizeOfList(type, EXTURL_TYPE, 1);
    // The coded fields type, status and priority go through getValueFromObjectInBoundCode with
    // their own value set binder instead of the datatype converter used for other fields.
    this.ourType = ValueFromObjectUtil.getValueFromObjectInBoundCode(containsExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_TYPE) ? ((List<Object>) (((MultiValuedMap) valueMap.get("extension")).get(EXTURL_TYPE))).iterator().next() : null, TaskType.VALUESET_BINDER);

    final Object description = containsExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_DESCRIPTION) : null;
    ValueFromObjectUtil.validateMaxSizeOfList(description, EXTURL_DESCRIPTION, 1);
    // Other single-valued fields are converted into the named datatype class, with the whole map
    // and this resource passed along as context.
    this.ourDescription = ValueFromObjectUtil.getValueFromObject(valueMap, containsExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_DESCRIPTION) ? ((List<Object>) (((MultiValuedMap) valueMap.get("extension")).get(EXTURL_DESCRIPTION))).iterator().next() : null, StringDt.class, this);

    final Object status = containsExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_STATUS) : null;
    ValueFromObjectUtil.validateMaxSizeOfList(status, EXTURL_STATUS, 1);
    this.ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(containsExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_STATUS) ? ((List<Object>) (((MultiValuedMap) valueMap.get("extension")).get(EXTURL_STATUS))).iterator().next() : null, TaskStatus.VALUESET_BINDER);

    final Object requester = containsExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_REQUESTER) : null;
    ValueFromObjectUtil.validateMaxSizeOfList(requester, EXTURL_REQUESTER, 1);
    this.ourRequester = ValueFromObjectUtil.getValueFromObject(valueMap, containsExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_REQUESTER) ? ((List<Object>) (((MultiValuedMap) valueMap.get("extension")).get(EXTURL_REQUESTER))).iterator().next() : null, ResourceReferenceDt.class, this);

    final Object owner = containsExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_OWNER) : null;
    ValueFromObjectUtil.validateMaxSizeOfList(owner, EXTURL_OWNER, 1);
    this.ourOwner = ValueFromObjectUtil.getValueFromObject(valueMap, containsExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_OWNER) ? ((List<Object>) (((MultiValuedMap) valueMap.get("extension")).get(EXTURL_OWNER))).iterator().next() : null, ResourceReferenceDt.class, this);

    final Object forList = containsExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_FOR) : null;
    ValueFromObjectUtil.validateMaxSizeOfList(forList, EXTURL_FOR, 1);
    this.ourFor = ValueFromObjectUtil.getValueFromObject(valueMap, containsExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_FOR) ? ((List<Object>) (((MultiValuedMap) valueMap.get("extension")).get(EXTURL_FOR))).iterator().next() : null, ResourceReferenceDt.class, this);

    final Object userrole = containsExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_USERROLE) : null;
    ValueFromObjectUtil.validateMaxSizeOfList(userrole, EXTURL_USERROLE, 1);
    this.ourUserRole = ValueFromObjectUtil.getValueFromObject(valueMap,
        containsExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_USERROLE)
            ? ((List<Object>) (((MultiValuedMap) valueMap.get("extension")).get(EXTURL_USERROLE))).iterator().next()
            : null,
        CodeableConceptDt.class, this);

    // Practitioner roles may repeat, so the whole collection stored under the URL goes to the list
    // converter and no size limit is checked.
    this.ourPractitionerRoles = ValueFromObjectUtil.getValueFromObjectInList(
        valueMap,
        containsExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_PRACTITIONERROLES)
            ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_PRACTITIONERROLES)
            : null,
        CodingDt.class, this);

    final Object senderDetails = containsExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_SENDERDETAILS) : null;
    ValueFromObjectUtil.validateMaxSizeOfList(senderDetails, EXTURL_SENDERDETAILS, 1);
    this.ourSenderDetails = ValueFromObjectUtil.getValueFromObject(valueMap, containsExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_SENDERDETAILS) ? ((List<Object>) (((MultiValuedMap) valueMap.get("extension")).get(EXTURL_SENDERDETAILS))).iterator().next() : null, CuraSenderDetailsDt.class, this);

    final Object appointment = containsExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_APPOINTMENT) : null;
    ValueFromObjectUtil.validateMaxSizeOfList(appointment, EXTURL_APPOINTMENT, 1);
    this.ourAppointment = ValueFromObjectUtil.getValueFromObject(valueMap, containsExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_APPOINTMENT) ? ((List<Object>) (((MultiValuedMap) valueMap.get("extension")).get(EXTURL_APPOINTMENT))).iterator().next() : null, ResourceReferenceDt.class, this);

    final Object managingOrganization = containsExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_MANAGINGORGANIZATION) : null;
    ValueFromObjectUtil.validateMaxSizeOfList(managingOrganization, EXTURL_MANAGINGORGANIZATION, 1);
    this.ourManagingOrganization = ValueFromObjectUtil.getValueFromObject(valueMap, containsExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_MANAGINGORGANIZATION) ? ((List<Object>) (((MultiValuedMap) valueMap.get("extension")).get(EXTURL_MANAGINGORGANIZATION))).iterator().next() : null, ResourceReferenceDt.class, this);

    final Object priority = containsExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_PRIORITY) : null;
    ValueFromObjectUtil.validateMaxSizeOfList(priority, EXTURL_PRIORITY, 1);
    this.ourPriority = ValueFromObjectUtil.getValueFromObjectInBoundCode(containsExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_PRIORITY) ? ((List<Object>) (((MultiValuedMap) valueMap.get("extension")).get(EXTURL_PRIORITY))).iterator().next() : null, RequestPriorityEnum.VALUESET_BINDER);

    final Object depotSubject = containsExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_DEPOTSUBJECT) : null;
    ValueFromObjectUtil.validateMaxSizeOfList(depotSubject, EXTURL_DEPOTSUBJECT, 1);
    this.ourDepotSubject = ValueFromObjectUtil.getValueFromObject(valueMap, containsExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_DEPOTSUBJECT) ? ((List<Object>) (((MultiValuedMap) valueMap.get("extension")).get(EXTURL_DEPOTSUBJECT))).iterator().next() : null, StringDt.class, this);

    final Object deadline = containsExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_DEADLINE) : null;
    ValueFromObjectUtil.validateMaxSizeOfList(deadline, EXTURL_DEADLINE, 1);
    this.ourDeadline = ValueFromObjectUtil.getValueFromObject(valueMap, containsExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_DEADLINE) ? ((List<Object>) (((MultiValuedMap) valueMap.get("extension")).get(EXTURL_DEADLINE))).iterator().next() : null, DateDt.class, this);

    final Object warningOffset = containsExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_WARNINGOFFSET) : null;
    ValueFromObjectUtil.validateMaxSizeOfList(warningOffset, EXTURL_WARNINGOFFSET, 1);
    this.ourWarningOffset = ValueFromObjectUtil.getValueFromObject(valueMap, containsExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_WARNINGOFFSET) ? ((List<Object>) (((MultiValuedMap) valueMap.get("extension")).get(EXTURL_WARNINGOFFSET))).iterator().next() : null, IntegerDt.class, this);

    // Code and subject are top-level Basic elements rather than extensions. They may arrive as one
    // value or as a list, and after the at-most-one check the list form is unwrapped to its first
    // item.
    final Object code = valueMap.get("code");
    ValueFromObjectUtil.validateMaxSizeOfList(code, "code", 1);
    this.ourCode = ValueFromObjectUtil.getValueFromObject(valueMap, code instanceof List ? ((List<Object>) (valueMap.get("code"))).get(0) : valueMap.get("code"), CodeableConceptDt.class, this);

    final Object subject = valueMap.get("subject");
    ValueFromObjectUtil.validateMaxSizeOfList(subject, "subject", 1);
    this.ourSubject = ValueFromObjectUtil.getValueFromObject(valueMap, subject instanceof List ? ((List<Object>) (valueMap.get("subject"))).get(0) : valueMap.get("subject"), ResourceReferenceDt.class, this);

    // Receives all fifteen extension URLs read above, so the helper can tell them apart from any
    // other extension in the map. A new extension field needs its URL added here as well as its
    // own read block.
    ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_TYPE, EXTURL_DESCRIPTION, EXTURL_STATUS, EXTURL_REQUESTER, EXTURL_OWNER, EXTURL_FOR, EXTURL_USERROLE, EXTURL_PRACTITIONERROLES, EXTURL_SENDERDETAILS, EXTURL_APPOINTMENT, EXTURL_MANAGINGORGANIZATION, EXTURL_PRIORITY, EXTURL_DEPOTSUBJECT, EXTURL_DEADLINE, EXTURL_WARNINGOFFSET), valueMap);
  }

  @Override
  public IdDt getPatientReference() {
    // The citizen link is the 'for' extension, not the subject element; reading it creates an
    // empty 'for' reference if none exists yet.
    return _getFor().getReference();
  }

  @Override
  public void setPatientReference(IdDt id) {
    // Writes the id into the existing or newly created 'for' reference through _getFor, so ourFor
    // is never left null by this call.
    _getFor().setReference(id);
  }

  /**
   * Turns one field, chosen by its FIELD_ name, a senderDetails sub-name or '_id', into the
   * strings a search compares against. An unknown name or a null field gives an empty list. Fields
   * are read directly rather than through the _get accessors, so a search never creates empty
   * elements.
   */
  public List<String> getFieldValuesForSearchParam(String param) {
    List<String> values = new ArrayList<>();

    switch (param) {
      case FIELD_TYPE:
        if (ourType != null) {
          values.add(ourType.getValue());
        }
        break;
      case FIELD_DESCRIPTION:
        if (ourDescription != null) {
          values.add(ourDescription.toString());
        }
        break;
      case FIELD_STATUS:
        if (ourStatus != null) {
          values.add(ourStatus.getValue());
        }
        break;
      // Reference fields contribute their reference id string. A reference that exists but has no
      // id yields null, which the cleanup at the end removes.
      case FIELD_REQUESTER:
        if (ourRequester != null) {
          values.add(ourRequester.getReference().getValue());
        }
        break;
      case FIELD_OWNER:
        if (ourOwner != null) {
          values.add(ourOwner.getReference().getValue());
        }
        break;
      case FIELD_FOR:
        if (ourFor != null) {
          values.add(ourFor.getReference().getValue());
        }
        break;
      // Each coding gives a 'system|code' token; for example, system s with code c gives 's|c'.
      // When the system is null, an extra '|code' entry is added as well.
      case FIELD_PRACTITIONERROLES:
        if (ourPractitionerRoles != null) {
          for (CodingDt coding : ourPractitionerRoles) {
            String system = coding.getSystem();
            values.add(system + "|" + coding.getCode());
            if (system == null) {
              values.add("|" + coding.getCode());
            }
          }
        }
        break;
      case FIELD_SUBJECT:
        if (ourSubject != null) {
          values.add(ourSubject.getReference().getValue());
        }
        break;
      case FIELD_APPOINTMENT:
        if (ourAppointment != null) {
          values.add(ourAppointment.getReference().getValue());
        }
        break;
      case FIELD_CODE:
        if (ourCode != null) {
          List<CodingDt> codings = ourCode.getCoding();
          for (CodingDt coding : codings) {
            String system = coding.getSystem();
            values.add(system + "|" + coding.getCode());
            if (system == null) {
              values.add("|" + coding.getCode());
            }
          }
        }
        break;
      // Both sender detail params delegate to CuraSenderDetailsDt with the prefix cut off. For
      // 'senderDetails.name', dropping the 13-character field name and the dot (substring from 14)
      // leaves 'name'.
      case FIELD_SENDERDETAILS + ".name":
      case FIELD_SENDERDETAILS + ".identifier":
        if (ourSenderDetails != null) {
          List<String> details = ourSenderDetails.getFieldValuesForSearchParam(param.substring(FIELD_SENDERDETAILS.length() + 1));
          values.addAll(details);
        }
        break;
      case FIELD_MANAGINGORGANIZATION:
        if (ourManagingOrganization != null) {
          values.add(ourManagingOrganization.getReference().getValue());
        }
        break;
      case FIELD_PRIORITY:
        if (ourPriority != null) {
          values.add(ourPriority.getValue());
        }
        break;
      case FIELD_DEPOTSUBJECT:
        if (ourDepotSubject != null) {
          values.add(ourDepotSubject.toString());
        }
        break;
      case FIELD_USERROLE:

        if (ourUserRole != null) {
          List<CodingDt> codings = ourUserRole.getCoding();
          for (CodingDt coding : codings) {
            String system = coding.getSystem();
            values.add(system + "|" + coding.getCode());
            if (system == null) {
              values.add("|" + coding.getCode());
            }
          }
        }
        break;
      // Dates and integers are searched by their FHIR string form from getValueAsString, not by a
      // formatted or numeric value.
      case FIELD_DEADLINE:
        if (ourDeadline != null) {
          values.add(ourDeadline.getValueAsString());
        }
        break;
      case FIELD_WARNINGOFFSET:
        if (ourWarningOffset != null) {
          values.add(ourWarningOffset.getValueAsString());
        }
        break;
      case "_id":
        // The id is added only when it is set, and the full id value is used.
        if (!this.getId().isEmpty()) {
          values.add(this.getId().getValue());
        }
        break;
    }

    // Removes every null, literal 'null' and empty string the branches above may have added, such
    // as the value of a reference without an id, so callers get only real values.
    values.removeAll(Arrays.asList(null, "null", ""));

    return values;
  }

  @Override
  @Deprecated
  public CodeableConceptDt getCode() {
    // Basic's own code accessors are disabled because this class keeps its code in the replacing
    // ourCode child; use _getCode instead.
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public IdentifierDt addIdentifier() {
    // Identifier, author and created are hidden children with a maximum of zero, so every accessor
    // for them, here and below, throws UnsupportedOperationException.
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public IdentifierDt getIdentifierFirstRep() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ResourceReferenceDt getAuthor() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ResourceReferenceDt getSubject() {
    // Subject is held in the replacing ourSubject child; use _getSubject and _setSubject instead.
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Basic addIdentifier(IdentifierDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Basic setAuthor(ResourceReferenceDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Basic setCode(CodeableConceptDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Basic setCreated(DateDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Basic setCreated(Date theDate, TemporalPrecisionEnum thePrecision) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Basic setCreatedWithDayPrecision(Date theDate) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @SuppressWarnings("rawtypes")
  @Override
  @Deprecated
  public Basic setIdentifier(List theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Basic setSubject(ResourceReferenceDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public DateDt getCreatedElement() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Date getCreated() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @SuppressWarnings("rawtypes")
  @Override
  @Deprecated
  public List getIdentifier() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  public CuraSimpleTask wrap() {
    // Builds a new wrapper around this same instance on every call, so changes through any wrapper
    // reach this resource.
    return new CuraSimpleTask(this);
  }

  @Override
  public boolean equals(Object o) {
    // Two distinct objects are equal only when both are exactly this class and share a non-empty
    // id; a task without an id equals only itself.
    if (this == o) return true;
    if (o == null || getClass() != o.getClass() || this.getId().isEmpty()) return false;
    CuraSimpleTaskFHIR that = (CuraSimpleTaskFHIR) o;
    return Objects.equals(this.getId(), that.getId());
  }

  @Override
  public int hashCode() {
    // Hashes the id alone, matching equals. Changing the id of a task held in a hash-based
    // collection changes its hash, and the collection can then no longer find it.
    return Objects.hashCode(this.getId());
  }
}
