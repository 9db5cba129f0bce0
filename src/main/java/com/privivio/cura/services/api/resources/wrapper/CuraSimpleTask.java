package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraSimpleTaskFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraSenderDetails;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.RequestPriorityEnum;
import com.privivio.cura.services.api.valuesets.TaskStatus;
import com.privivio.cura.services.api.valuesets.TaskType;
import com.privivio.cura.services.api.valuesets.UserRole;
import com.privivio.cura.services.api.valuesets.ValueSetEnumUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Typed view over a CuraSimpleTaskFHIR stored as a FHIR "Basic" resource. Every getter and setter
 * reads or writes the wrapped resource directly. The class also defines the search parameters
 * usable against this resource type and a lookup from parameter name to client parameter.
 */
public class CuraSimpleTask extends FhirWrapper<CuraSimpleTaskFHIR> {

  //Resource name and id
  public static final String FHIR_NAME = "Basic";
  /**
   * This value is both the wrapper's reported id and the last path segment of FHIR_PROFILE.
   */
  public static final String FHIR_ID = "CuraSimpleTask";
  /**
   * The profile URL is built from FHIR_ID. registerProfile compares against this exact string, so
   * changing either constant changes which stored resources can be wrapped.
   */
  public static final String FHIR_PROFILE = "http://curafhir.dk/p/"+FHIR_ID;
  
  //URL for valuesets (from CuraFhir)
  public static final String VS_STATUS = "http://curafhir.dk/vs/taskStatus";
  /**
   * Value set URL for task types, kept as a string constant alongside the other value set URLs.
   */
  public static final String VS_TYPE = "http://curafhir.dk/vs/taskType";
  /**
   * Value set URL for user roles. getUserRole resolves roles by the system and code stored on the
   * first coding, not by this constant.
   */
  public static final String VS_USERROLE = "http://curafhir.dk/vs/user-role";
  /**
   * Value set URL for request priority.
   */
  public static final String VS_PRIORITY = "http://curafhir.dk/vs/cura-request-priority";
  
  //FIELD Definitions 
  public static final String FIELD_CODE = "code";
  /**
   * Field names used for this resource's elements. Several of them match the search parameter
   * names below, for example "owner" and "deadline".
   */
  public static final String FIELD_TYPE = "type";
  public static final String FIELD_DESCRIPTION = "description";
  public static final String FIELD_STATUS = "status";
  public static final String FIELD_REQUESTER = "requester";
  public static final String FIELD_OWNER = "owner";
  public static final String FIELD_FOR = "for";
  public static final String FIELD_USERROLE = "userRole";
  public static final String FIELD_PRACTITIONERROLES = "practitionerRoles";
  public static final String FIELD_SENDERDETAILS = "senderDetails";
  public static final String FIELD_APPOINTMENT = "appointment";
  public static final String FIELD_MANAGINGORGANIZATION = "managingOrganization";
  public static final String FIELD_PRIORITY = "priority";
  public static final String FIELD_DEPOTSUBJECT = "depotSubject";
  public static final String FIELD_DEADLINE = "deadline";
  public static final String FIELD_WARNINGOFFSET = "warningOffset";
  public static final String FIELD_SUBJECT = "subject";
  
  /**
  * Search parameter constant for <b>Basic-appointment</b>
  * <p>
  * Description: <b>Reference to the appointment to which this task is associated</b><br>
  * Type: <b>reference</b><br>
  * Path: <b>Basic.appointment</b><br>
  * </p>
  */
  @SearchParamDefinition(name="Basic-appointment", path="Basic.appointment", description="Reference to the appointment to which this task is associated", type="reference" )
  public static final String SP_APPOINTMENT = "appointment";
  
  /**
   * Fluent Client search parameter constant for <b>Basic-appointment</b>
   * <p>
   * Description: <b>Reference to the appointment to which this task is associated</b><br>
   * Type: <b>reference</b><br>
   * Path: <b>Basic.appointment</b><br>
   * </p>
   */
  public static final FhirReferenceClientParam APPOINTMENT = new FhirReferenceClientParam(SP_APPOINTMENT);

  /**
  * This constant can be used to include the _including parameter for a query
  */
  public static final Include INCLUDE_APPOINTMENT = new Include("Basic:" + SP_APPOINTMENT);

  /**
  * Search parameter constant for <b>Basic-code</b>
  * <p>
  * Description: <b>Indicates the nature of the request.</b><br>
  * Type: <b>token</b><br>
  * Path: <b>Basic.code</b><br>
  * </p>
  */
  @SearchParamDefinition(name="Basic-code", path="Basic.code", description="Indicates the nature of the request.", type="token" )
  public static final String SP_CODE = "code";
  
  /**
   * Fluent Client search parameter constant for <b>Basic-code</b>
   * <p>
   * Description: <b>Indicates the nature of the request.</b><br>
   * Type: <b>token</b><br>
   * Path: <b>Basic.code</b><br>
   * </p>
   */
  public static final TokenClientParam CODE = new TokenClientParam(SP_CODE);

  /**
  * Search parameter constant for <b>Basic-code-coding</b>
  * <p>
  * Description: <b>A code that identifies the kind of task for this specific task</b><br>
  * Type: <b>token</b><br>
  * Path: <b>Basic.code.coding</b><br>
  * </p>
  */
  @SearchParamDefinition(name="Basic-code-coding", path="Basic.code.coding", description="A code that identifies the kind of task for this specific task", type="token" )
  public static final String SP_CODE_CODING = "code.coding";
  
  /**
   * Fluent Client search parameter constant for <b>Basic-code-coding</b>
   * <p>
   * Description: <b>A code that identifies the kind of task for this specific task</b><br>
   * Type: <b>token</b><br>
   * Path: <b>Basic.code.coding</b><br>
   * </p>
   */
  public static final TokenClientParam CODE_CODING = new TokenClientParam(SP_CODE_CODING);

  /**
  * Search parameter constant for <b>Basic-code-coding-system</b>
  * <p>
  * Description: <b>The identification of the code system that defines the meaning of the symbol in the code.</b><br>
  * Type: <b>uri</b><br>
  * Path: <b>Basic.code.coding.system</b><br>
  * </p>
  */
  @SearchParamDefinition(name="Basic-code-coding-system", path="Basic.code.coding.system", description="The identification of the code system that defines the meaning of the symbol in the code.", type="uri" )
  public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";
  
  /**
   * Fluent Client search parameter constant for <b>Basic-code-coding-system</b>
   * <p>
   * Description: <b>The identification of the code system that defines the meaning of the symbol in the code.</b><br>
   * Type: <b>uri</b><br>
   * Path: <b>Basic.code.coding.system</b><br>
   * </p>
   */
  public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(SP_CODE_CODING_SYSTEM);

  /**
  * Search parameter constant for <b>Basic-code-coding-version</b>
  * <p>
  * Description: <b>The version of the code system that the code was selected from.</b><br>
  * Type: <b>string</b><br>
  * Path: <b>Basic.code.coding.version</b><br>
  * </p>
  */
  @SearchParamDefinition(name="Basic-code-coding-version", path="Basic.code.coding.version", description="The version of the code system that the code was selected from.", type="string" )
  public static final String SP_CODE_CODING_VERSION = "code.coding.version";
  
  /**
   * Fluent Client search parameter constant for <b>Basic-code-coding-version</b>
   * <p>
   * Description: <b>The version of the code system that the code was selected from.</b><br>
   * Type: <b>string</b><br>
   * Path: <b>Basic.code.coding.version</b><br>
   * </p>
   */
  public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(SP_CODE_CODING_VERSION);

  /**
  * Search parameter constant for <b>Basic-code-coding-code</b>
  * <p>
  * Description: <b>A code for the code system</b><br>
  * Type: <b>string</b><br>
  * Path: <b>Basic.code.coding.code</b><br>
  * </p>
  */
  @SearchParamDefinition(name="Basic-code-coding-code", path="Basic.code.coding.code", description="A code for the code system", type="string")
  public static final String SP_CODE_CODING_CODE = "code.coding.code";
  
  /**
   * Fluent Client search parameter constant for <b>Basic-code-coding-code</b>
   * <p>
   * Description: <b>A code for the code system</b><br>
   * Type: <b>string</b><br>
   * Path: <b>Basic.code.coding.code</b><br>
   * </p>
   */
  public static final StringClientParam CODE_CODING_CODE = new StringClientParam(SP_CODE_CODING_CODE);

  /**
  * Search parameter constant for <b>Basic-code-coding-display</b>
  * <p>
  * Description: <b>A code for the code system</b><br>
  * Type: <b>string</b><br>
  * Path: <b>Basic.code.coding.display</b><br>
  * </p>
  */
  @SearchParamDefinition(name="Basic-code-coding-display", path="Basic.code.coding.display", description="A code for the code system", type="string")
  public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";
  
  /**
   * Fluent Client search parameter constant for <b>Basic-code-coding-display</b>
   * <p>
   * Description: <b>A code for the code system</b><br>
   * Type: <b>string</b><br>
   * Path: <b>Basic.code.coding.display</b><br>
   * </p>
   */
  public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(SP_CODE_CODING_DISPLAY);

  /**
  * Search parameter constant for <b>Basic-code-coding-userSelected</b>
  * <p>
  * Description: <b>A code for the user selected code</b><br>
  * Type: <b>token</b><br>
  * Path: <b>Basic.code.coding.userSelected</b><br>
  * </p>
  */
  @SearchParamDefinition(name="Basic-code-coding-userSelected", path="Basic.code.coding.userSelected", description="A code for the user selected code", type="token")
  public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";
  
  /**
   * Fluent Client search parameter constant for <b>Basic-code-coding-userSelected</b>
   * <p>
   * Description: <b>A code for the user selected code</b><br>
   * Type: <b>token</b><br>
   * Path: <b>Basic.code.coding.userSelected</b><br>
   * </p>
   */
  public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(SP_CODE_CODING_USERSELECTED);

  /**
  * Search parameter constant for <b>Basic-code-text</b>
  * <p>
  * Description: <b>A descriptive text for the code.</b><br>
  * Type: <b>string</b><br>
  * Path: <b>Basic.code.text</b><br>
  * </p>
  */
  @SearchParamDefinition(name="Basic-code-text", path="Basic.code.text", description="A descriptive text for the code.", type="string")
  public static final String SP_CODE_TEXT = "code.text";
  
  /**
   * Fluent Client search parameter constant for <b>Basic-code-text</b>
   * <p>
   * Description: <b>A descriptive text for the code.</b><br>
   * Type: <b>string</b><br>
   * Path: <b>Basic.code.text</b><br>
   * </p>
   */
  public static final StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT);

  /**
  * Search parameter constant for <b>Basic-deadline</b>
  * <p>
  * Description: <b>Deadline for completion of the request.</b><br>
  * Type: <b>date</b><br>
  * Path: <b>Basic.deadline</b><br>
  * </p>
  */
  @SearchParamDefinition(name="Basic-deadline", path="Basic.deadline", description="Deadline for completion of the request.", type="date" )
  public static final String SP_DEADLINE = "deadline";
  
  /**
   * Fluent Client search parameter constant for <b>Basic-deadline</b>
   * <p>
   * Description: <b>Deadline for completion of the request.</b><br>
   * Type: <b>date</b><br>
   * Path: <b>Basic.deadline</b><br>
   * </p>
   */
  public static final DateClientParam DEADLINE = new DateClientParam(SP_DEADLINE);

  /**
  * Search parameter constant for <b>Basic-depotSubject</b>
  * <p>
  * Description: <b>The depot to which the request is associated.</b><br>
  * Type: <b>string</b><br>
  * Path: <b>Basic.depotSubject</b><br>
  * </p>
  */
  @SearchParamDefinition(name="Basic-depotSubject", path="Basic.depotSubject", description="The depot to which the request is associated.", type="string" )
  public static final String SP_DEPOTSUBJECT = "depotSubject";
  
  /**
   * Fluent Client search parameter constant for <b>Basic-depotSubject</b>
   * <p>
   * Description: <b>The depot to which the request is associated.</b><br>
   * Type: <b>string</b><br>
   * Path: <b>Basic.depotSubject</b><br>
   * </p>
   */
  public static final StringClientParam DEPOTSUBJECT = new StringClientParam(SP_DEPOTSUBJECT);

  /**
  * Search parameter constant for <b>Basic-description</b>
  * <p>
  * Description: <b>Description of what the request entails.</b><br>
  * Type: <b>string</b><br>
  * Path: <b>Basic.description</b><br>
  * </p>
  */
  @SearchParamDefinition(name="Basic-description", path="Basic.description", description="Description of what the request entails.", type="string" )
  public static final String SP_DESCRIPTION = "description";
  
  /**
   * Fluent Client search parameter constant for <b>Basic-description</b>
   * <p>
   * Description: <b>Description of what the request entails.</b><br>
   * Type: <b>string</b><br>
   * Path: <b>Basic.description</b><br>
   * </p>
   */
  public static final StringClientParam DESCRIPTION = new StringClientParam(SP_DESCRIPTION);

  /**
  * Search parameter constant for <b>Basic-for</b>
  * <p>
  * Description: <b>Citizen for which the request is executed</b><br>
  * Type: <b>reference</b><br>
  * Path: <b>Basic.for</b><br>
  * </p>
  */
  @SearchParamDefinition(name="Basic-for", path="Basic.for", description="Citizen for which the request is executed", type="reference" )
  public static final String SP_FOR = "for";
  
  /**
   * Fluent Client search parameter constant for <b>Basic-for</b>
   * <p>
   * Description: <b>Citizen for which the request is executed</b><br>
   * Type: <b>reference</b><br>
   * Path: <b>Basic.for</b><br>
   * </p>
   */
  public static final FhirReferenceClientParam FOR = new FhirReferenceClientParam(SP_FOR);

  /**
  * This constant can be used to include the _including paramater for a query
  */
  public static final Include INCLUDE_FOR = new Include("Basic:" + SP_FOR);

  /**
  * Search parameter constant for <b>Basic-managingOrganization</b>
  * <p>
  * Description: <b>Information of the managing organization.</b><br>
  * Type: <b>reference</b><br>
  * Path: <b>Basic.managingOrganization</b><br>
  * </p>
  */
  @SearchParamDefinition(name="Basic-managingOrganization", path="Basic.managingOrganization", description="Information of the managing organization.", type="reference" )
  public static final String SP_MANAGINGORGANIZATION = "managingOrganization";
  
  /**
   * Fluent Client search parameter constant for <b>Basic-managingOrganization</b>
   * <p>
   * Description: <b>Information of the managing organization.</b><br>
   * Type: <b>reference</b><br>
   * Path: <b>Basic.managingOrganization</b><br>
   * </p>
   */
  public static final FhirReferenceClientParam MANAGINGORGANIZATION = new FhirReferenceClientParam(SP_MANAGINGORGANIZATION);

  /**
  * This constant can be used to include the _including paramater for a query
  */
  public static final Include INCLUDE_MANAGINGORGANIZATION = new Include("Basic:" + SP_MANAGINGORGANIZATION);

  /**
  * Search parameter constant for <b>Basic-owner</b>
  * <p>
  * Description: <b>The user who owns the request that is beeing made</b><br>
  * Type: <b>reference</b><br>
  * Path: <b>Basic.owner</b><br>
  * </p>
  */
  @SearchParamDefinition(name="Basic-owner", path="Basic.owner", description="The user who owns the request that is beeing made", type="reference" )
  public static final String SP_OWNER = "owner";
  
  /**
   * Fluent Client search parameter constant for <b>Basic-owner</b>
   * <p>
   * Description: <b>The user who owns the request that is beeing made</b><br>
   * Type: <b>reference</b><br>
   * Path: <b>Basic.owner</b><br>
   * </p>
   */
  public static final FhirReferenceClientParam OWNER = new FhirReferenceClientParam(SP_OWNER);

  /**
  * This constant can be used to include the _including paramater for a query
  */
  public static final Include INCLUDE_OWNER = new Include("Basic:" + SP_OWNER);

  /**
  * Search parameter constant for <b>Basic-practitionerRoles</b>
  * <p>
  * Description: <b>The roles that the practitioner needs or has to make the request</b><br>
  * Type: <b>token</b><br>
  * Path: <b>Basic.practitionerRoles</b><br>
  * </p>
  */
  @SearchParamDefinition(name="Basic-practitionerRoles", path="Basic.practitionerRoles", description="The roles that the practitioner needs or has to make the request", type="token" )
  public static final String SP_PRACTITIONERROLES = "practitionerRoles";
  
  /**
   * Fluent Client search parameter constant for <b>Basic-practitionerRoles</b>
   * <p>
   * Description: <b>The roles that the practitioner needs or has to make the request</b><br>
   * Type: <b>token</b><br>
   * Path: <b>Basic.practitionerRoles</b><br>
   * </p>
   */
  public static final TokenClientParam PRACTITIONERROLES = new TokenClientParam(SP_PRACTITIONERROLES);

  /**
  * Search parameter constant for <b>Basic-practitionerRoles-system</b>
  * <p>
  * Description: <b>The identification of the code system that defines the meaning of the symbol in the code.</b><br>
  * Type: <b>uri</b><br>
  * Path: <b>Basic.practitionerRoles.system</b><br>
  * </p>
  */
  @SearchParamDefinition(name="Basic-practitionerRoles-system", path="Basic.practitionerRoles.system", description="The identification of the code system that defines the meaning of the symbol in the code.", type="uri" )
  public static final String SP_PRACTITIONERROLES_SYSTEM = "practitionerRoles.system";
  
  /**
   * Fluent Client search parameter constant for <b>Basic-practitionerRoles-system</b>
   * <p>
   * Description: <b>The identification of the code system that defines the meaning of the symbol in the code.</b><br>
   * Type: <b>uri</b><br>
   * Path: <b>Basic.practitionerRoles.system</b><br>
   * </p>
   */
  public static final UriClientParam PRACTITIONERROLES_SYSTEM = new UriClientParam(SP_PRACTITIONERROLES_SYSTEM);

  /**
  * Search parameter constant for <b>Basic-practitionerRoles-version</b>
  * <p>
  * Description: <b>The version of the code system that the code was selected from.</b><br>
  * Type: <b>string</b><br>
  * Path: <b>Basic.practitionerRoles.version</b><br>
  * </p>
  */
  @SearchParamDefinition(name="Basic-practitionerRoles-version", path="Basic.practitionerRoles.version", description="The version of the code system that the code was selected from.", type="string" )
  public static final String SP_PRACTITIONERROLES_VERSION = "practitionerRoles.version";
  
  /**
   * Fluent Client search parameter constant for <b>Basic-practitionerRoles-version</b>
   * <p>
   * Description: <b>The version of the code system that the code was selected from.</b><br>
   * Type: <b>string</b><br>
   * Path: <b>Basic.practitionerRoles.version</b><br>
   * </p>
   */
  public static final StringClientParam PRACTITIONERROLES_VERSION = new StringClientParam(SP_PRACTITIONERROLES_VERSION);

  /**
  * Search parameter constant for <b>Basic-practitionerRoles-code</b>
  * <p>
  * Description: <b>A code for the code system</b><br>
  * Type: <b>string</b><br>
  * Path: <b>Basic.practitionerRoles.code</b><br>
  * </p>
  */
  @SearchParamDefinition(name="Basic-practitionerRoles-code", path="Basic.practitionerRoles.code", description="A code for the code system", type="string")
  public static final String SP_PRACTITIONERROLES_CODE = "practitionerRoles.code";
  
  /**
   * Fluent Client search parameter constant for <b>Basic-practitionerRoles-code</b>
   * <p>
   * Description: <b>A code for the code system</b><br>
   * Type: <b>string</b><br>
   * Path: <b>Basic.practitionerRoles.code</b><br>
   * </p>
   */
  public static final StringClientParam PRACTITIONERROLES_CODE = new StringClientParam(SP_PRACTITIONERROLES_CODE);

  /**
  * Search parameter constant for <b>Basic-practitionerRoles-display</b>
  * <p>
  * Description: <b>A code for the code system</b><br>
  * Type: <b>string</b><br>
  * Path: <b>Basic.practitionerRoles.display</b><br>
  * </p>
  */
  @SearchParamDefinition(name="Basic-practitionerRoles-display", path="Basic.practitionerRoles.display", description="A code for the code system", type="string")
  public static final String SP_PRACTITIONERROLES_DISPLAY = "practitionerRoles.display";
  
  /**
   * Fluent Client search parameter constant for <b>Basic-practitionerRoles-display</b>
   * <p>
   * Description: <b>A code for the code system</b><br>
   * Type: <b>string</b><br>
   * Path: <b>Basic.practitionerRoles.display</b><br>
   * </p>
   */
  public static final StringClientParam PRACTITIONERROLES_DISPLAY = new StringClientParam(SP_PRACTITIONERROLES_DISPLAY);

  /**
  * Search parameter constant for <b>Basic-practitionerRoles-userSelected</b>
  * <p>
  * Description: <b>A code for the user selected code</b><br>
  * Type: <b>token</b><br>
  * Path: <b>Basic.practitionerRoles.userSelected</b><br>
  * </p>
  */
  @SearchParamDefinition(name="Basic-practitionerRoles-userSelected", path="Basic.practitionerRoles.userSelected", description="A code for the user selected code", type="token")
  public static final String SP_PRACTITIONERROLES_USERSELECTED = "practitionerRoles.userSelected";
  
  /**
   * Fluent Client search parameter constant for <b>Basic-practitionerRoles-userSelected</b>
   * <p>
   * Description: <b>A code for the user selected code</b><br>
   * Type: <b>token</b><br>
   * Path: <b>Basic.practitionerRoles.userSelected</b><br>
   * </p>
   */
  public static final TokenClientParam PRACTITIONERROLES_USERSELECTED = new TokenClientParam(SP_PRACTITIONERROLES_USERSELECTED);

  /**
  * Search parameter constant for <b>Basic-priority</b>
  * <p>
  * Description: <b>Information on the priority of the request</b><br>
  * Type: <b>string</b><br>
  * Path: <b>Basic.priority</b><br>
  * </p>
  */
  @SearchParamDefinition(name="Basic-priority", path="Basic.priority", description="Information on the priority of the request", type="string" )
  public static final String SP_PRIORITY = "priority";
  
  /**
   * Fluent Client search parameter constant for <b>Basic-priority</b>
   * <p>
   * Description: <b>Information on the priority of the request</b><br>
   * Type: <b>string</b><br>
   * Path: <b>Basic.priority</b><br>
   * </p>
   */
  public static final StringClientParam PRIORITY = new StringClientParam(SP_PRIORITY);

  /**
  * Search parameter constant for <b>Basic-requester</b>
  * <p>
  * Description: <b>The user who made the request</b><br>
  * Type: <b>reference</b><br>
  * Path: <b>Basic.requester</b><br>
  * </p>
  */
  @SearchParamDefinition(name="Basic-requester", path="Basic.requester", description="The user who made the request", type="reference" )
  public static final String SP_REQUESTER = "requester";
  
  /**
   * Fluent Client search parameter constant for <b>Basic-requester</b>
   * <p>
   * Description: <b>The user who made the request</b><br>
   * Type: <b>reference</b><br>
   * Path: <b>Basic.requester</b><br>
   * </p>
   */
  public static final FhirReferenceClientParam REQUESTER = new FhirReferenceClientParam(SP_REQUESTER);

  /**
  * This constant can be used to include the _including paramater for a query
  */
  public static final Include INCLUDE_REQUESTER = new Include("Basic:" + SP_REQUESTER);

  /**
  * Search parameter constant for <b>Basic-senderDetails-identifier</b>
  * <p>
  * Description: <b>Any identifier for the user making the request, either specific, national, emr or other</b><br>
  * Type: <b>token</b><br>
  * Path: <b>Basic.senderDetails.identifier</b><br>
  * </p>
  */
  @SearchParamDefinition(name="Basic-senderDetails-identifier", path="Basic.senderDetails.identifier", description="Any identifier for the user making the request, either specific, national, emr or other", type="token" )
  public static final String SP_SENDERDETAILS_IDENTIFIER = "senderDetails.identifier";
  
  /**
   * Fluent Client search parameter constant for <b>Basic-senderDetails-identifier</b>
   * <p>
   * Description: <b>Any identifier for the user making the request, either specific, national, emr or other</b><br>
   * Type: <b>token</b><br>
   * Path: <b>Basic.senderDetails.identifier</b><br>
   * </p>
   */
  public static final TokenClientParam SENDERDETAILS_IDENTIFIER = new TokenClientParam(SP_SENDERDETAILS_IDENTIFIER);

  /**
  * Search parameter constant for <b>Basic-senderDetails-identifier-assigner</b>
  * <p>
  * Description: <b>Organization that is responsible for assigning the identifier</b><br>
  * Type: <b>reference</b><br>
  * Path: <b>Basic.senderDetails.identifier.assigner</b><br>
  * </p>
  */
  @SearchParamDefinition(name="Basic-senderDetails-identifier-assigner", path="Basic.senderDetails.identifier.assigner", description="Organization that is responsible for assigning the identifier", type="reference" )
  public static final String SP_SENDERDETAILS_IDENTIFIER_ASSIGNER = "senderDetails.identifier.assigner";
  
  /**
   * Fluent Client search parameter constant for <b>Basic-senderDetails-identifier-assigner</b>
   * <p>
   * Description: <b>Organization that is responsible for assigning the identifier</b><br>
   * Type: <b>reference</b><br>
   * Path: <b>Basic.senderDetails.identifier.assigner</b><br>
   * </p>
   */
  public static final FhirReferenceClientParam SENDERDETAILS_IDENTIFIER_ASSIGNER = new FhirReferenceClientParam(SP_SENDERDETAILS_IDENTIFIER_ASSIGNER);

  /**
  * This constant can be used to include the _including paramater for a query
  */
  public static final Include INCLUDE_SENDERDETAILS_IDENTIFIER_ASSIGNER = new Include("Basic:" + SP_SENDERDETAILS_IDENTIFIER_ASSIGNER);

  /**
  * Search parameter constant for <b>Basic-senderDetails-identifier-period</b>
  * <p>
  * Description: <b>Time period when id is/was valid for use</b><br>
  * Type: <b>date</b><br>
  * Path: <b>Basic.senderDetails.identifier.period</b><br>
  * </p>
  */
  @SearchParamDefinition(name="Basic-senderDetails-identifier-period", path="Basic.senderDetails.identifier.period", description="Time period when id is/was valid for use", type="date" )
  public static final String SP_SENDERDETAILS_IDENTIFIER_PERIOD = "senderDetails.identifier.period";
  
  /**
   * Fluent Client search parameter constant for <b>Basic-senderDetails-identifier-period</b>
   * <p>
   * Description: <b>Time period when id is/was valid for use</b><br>
   * Type: <b>date</b><br>
   * Path: <b>Basic.senderDetails.identifier.period</b><br>
   * </p>
   */
  public static final DateClientParam SENDERDETAILS_IDENTIFIER_PERIOD = new DateClientParam(SP_SENDERDETAILS_IDENTIFIER_PERIOD);

  /**
   * Search parameter constant for <b>Basic-senderDetails-identifier-period-start</b>
   * <p>
   * Description: <b>Start of the period for which the period is valid</b><br>
   * Type: <b>date</b><br>
   * Path: <b>Basic.senderDetails.identifier.period.start</b><br>
   * </p>
   */
  @SearchParamDefinition(name = "Basic-senderDetails-identifier-period-start", path = "Basic.senderDetails.identifier.period.start", description = "Start of the period for which the period is valid", type = "date")
  public static final String SP_SENDERDETAILS_IDENTIFIER_PERIOD_START = "senderDetails-identifier-period-start";

  /**
   * Fluent Client search parameter constant for <b>Basic-senderDetails-identifier-period-start</b>
   * <p>
   * Description: <b>Start of the period for which the period is valid</b><br>
   * Type: <b>date</b><br>
   * Path: <b>Basic.senderDetails.identifier.period.start</b><br>
   * </p>
   */
  public static final DateClientParam SENDERDETAILS_IDENTIFIER_PERIOD_START = new DateClientParam(SP_SENDERDETAILS_IDENTIFIER_PERIOD_START);

  /**
  * Search parameter constant for <b>Basic-senderDetails-identifier-period-end</b>
  * <p>
  * Description: <b>Time period when id is/was valid for use</b><br>
  * Type: <b>date</b><br>
  * Path: <b>Basic.senderDetails.identifier.period.end</b><br>
  * </p>
  */
  @SearchParamDefinition(name="Basic-senderDetails-identifier-period-end", path="Basic.senderDetails.identifier.period.end", description="Time period when id is/was valid for use", type="date" )
  public static final String SP_SENDERDETAILS_IDENTIFIER_PERIOD_END = "senderDetails-identifier-period-end";
  
  /**
   * Fluent Client search parameter constant for <b>Basic-senderDetails-identifier-period-end</b>
   * <p>
   * Description: <b>Time period when id is/was valid for use</b><br>
   * Type: <b>date</b><br>
   * Path: <b>Basic.senderDetails.identifier.period.end</b><br>
   * </p>
   */
  public static final DateClientParam SENDERDETAILS_IDENTIFIER_PERIOD_END = new DateClientParam(SP_SENDERDETAILS_IDENTIFIER_PERIOD_END);

  /**
  * Search parameter constant for <b>Basic-senderDetails-identifier-system</b>
  * <p>
  * Description: <b>The namespace for the identifier value</b><br>
  * Type: <b>uri</b><br>
  * Path: <b>Basic.senderDetails.identifier.system</b><br>
  * </p>
  */
  @SearchParamDefinition(name="Basic-senderDetails-identifier-system", path="Basic.senderDetails.identifier.system", description="The namespace for the identifier value", type="uri" )
  public static final String SP_SENDERDETAILS_IDENTIFIER_SYSTEM = "senderDetails.identifier.system";
  
  /**
   * Fluent Client search parameter constant for <b>Basic-senderDetails-identifier-system</b>
   * <p>
   * Description: <b>The namespace for the identifier value</b><br>
   * Type: <b>uri</b><br>
   * Path: <b>Basic.senderDetails.identifier.system</b><br>
   * </p>
   */
  public static final UriClientParam SENDERDETAILS_IDENTIFIER_SYSTEM = new UriClientParam(SP_SENDERDETAILS_IDENTIFIER_SYSTEM);

  /**
  * Search parameter constant for <b>Basic-senderDetails-identifier-type</b>
  * <p>
  * Description: <b>Type of the identifier</b><br>
  * Type: <b>token</b><br>
  * Path: <b>Basic.senderDetails.identifier.type</b><br>
  * </p>
  */
  @SearchParamDefinition(name="Basic-senderDetails-identifier-type", path="Basic.senderDetails.identifier.type", description="Organization that is responsible for assigning the identifier", type="token" )
  public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE = "senderDetails.identifier.type";
  
  /**
   * Fluent Client search parameter constant for <b>Basic-senderDetails-identifier-type</b>
   * <p>
   * Description: <b>Type of the identifier</b><br>
   * Type: <b>token</b><br>
   * Path: <b>Basic.senderDetails.identifier.type</b><br>
   * </p>
   */
  public static final TokenClientParam SENDERDETAILS_IDENTIFIER_TYPE = new TokenClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE);

  /**
  * Search parameter constant for <b>Basic-senderDetails-identifier-type-coding</b>
  * <p>
  * Description: <b>Type of the identifier</b><br>
  * Type: <b>token</b><br>
  * Path: <b>Basic.senderDetails.identifier.type.coding</b><br>
  * </p>
  */
  @SearchParamDefinition(name="Basic-senderDetails-identifier-type-coding", path="Basic.senderDetails.identifier.type.coding", description="Organization that is responsible for assigning the identifier", type="token" )
  public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING = "senderDetails.identifier.type.coding";
  
  /**
   * Fluent Client search parameter constant for <b>Basic-senderDetails-identifier-type-coding</b>
   * <p>
   * Description: <b>Type of the identifier</b><br>
   * Type: <b>token</b><br>
   * Path: <b>Basic.senderDetails.identifier.type.coding</b><br>
   * </p>
   */
  public static final TokenClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING = new TokenClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING);

  /**
  * Search parameter constant for <b>Basic-senderDetails-identifier-type-coding-system</b>
  * <p>
  * Description: <b>Type of the identifier</b><br>
  * Type: <b>uri</b><br>
  * Path: <b>Basic.senderDetails.identifier.type.coding.system</b><br>
  * </p>
  */
  @SearchParamDefinition(name="Basic-senderDetails-identifier-type-coding-system", path="Basic.senderDetails.identifier.type.coding.system", description="Organization that is responsible for assigning the identifier", type="uri" )
  public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_SYSTEM = "senderDetails.identifier.type.coding.system";
  
  /**
   * Fluent Client search parameter constant for <b>Basic-senderDetails-identifier-type-coding-system</b>
   * <p>
   * Description: <b>Type of the identifier</b><br>
   * Type: <b>uri</b><br>
   * Path: <b>Basic.senderDetails.identifier.type.coding.system</b><br>
   * </p>
   */
  public static final UriClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_SYSTEM);

  /**
  * Search parameter constant for <b>Basic-senderDetails-identifier-type-coding-version</b>
  * <p>
  * Description: <b>Type of the identifier</b><br>
  * Type: <b>string</b><br>
  * Path: <b>Basic.senderDetails.identifier.type.coding.version</b><br>
  * </p>
  */
  @SearchParamDefinition(name="Basic-senderDetails-identifier-type-coding-version", path="Basic.senderDetails.identifier.type.coding.version", description="Organization that is responsible for assigning the identifier", type="string" )
  public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_VERSION = "senderDetails.identifier.type.coding.version";
  
  /**
   * Fluent Client search parameter constant for <b>Basic-senderDetails-identifier-type-coding-version</b>
   * <p>
   * Description: <b>Type of the identifier</b><br>
   * Type: <b>string</b><br>
   * Path: <b>Basic.senderDetails.identifier.type.coding.version</b><br>
   * </p>
   */
  public static final StringClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_VERSION);

  /**
  * Search parameter constant for <b>Basic-senderDetails-identifier-type-coding-code</b>
  * <p>
  * Description: <b>Type of the identifier</b><br>
  * Type: <b>string</b><br>
  * Path: <b>Basic.senderDetails.identifier.type.coding.code</b><br>
  * </p>
  */
  @SearchParamDefinition(name="Basic-senderDetails-identifier-type-coding-code", path="Basic.senderDetails.identifier.type.coding.code", description="Organization that is responsible for assigning the identifier", type="string" )
  public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_CODE = "senderDetails.identifier.type.coding.code";
  
  /**
   * Fluent Client search parameter constant for <b>Basic-senderDetails-identifier-type-coding-code</b>
   * <p>
   * Description: <b>Type of the identifier</b><br>
   * Type: <b>string</b><br>
   * Path: <b>Basic.senderDetails.identifier.type.coding.code</b><br>
   * </p>
   */
  public static final StringClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_CODE = new StringClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_CODE);

  /**
  * Search parameter constant for <b>Basic-senderDetails-identifier-type-coding-display</b>
  * <p>
  * Description: <b>Type of the identifier</b><br>
  * Type: <b>string</b><br>
  * Path: <b>Basic.senderDetails.identifier.type.coding.display</b><br>
  * </p>
  */
  @SearchParamDefinition(name="Basic-senderDetails-identifier-type-coding-display", path="Basic.senderDetails.identifier.type.coding.display", description="Organization that is responsible for assigning the identifier", type="string" )
  public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_DISPLAY = "senderDetails.identifier.type.coding.display";
  
  /**
   * Fluent Client search parameter constant for <b>Basic-senderDetails-identifier-type-coding-display</b>
   * <p>
   * Description: <b>Type of the identifier</b><br>
   * Type: <b>string</b><br>
   * Path: <b>Basic.senderDetails.identifier.type.coding.display</b><br>
   * </p>
   */
  public static final StringClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_DISPLAY);

  /**
  * Search parameter constant for <b>Basic-senderDetails-identifier-type-coding-userSelected</b>
  * <p>
  * Description: <b>Type of the identifier</b><br>
  * Type: <b>string</b><br>
  * Path: <b>Basic.senderDetails.identifier.type.coding.userSelected</b><br>
  * </p>
  */
  @SearchParamDefinition(name="Basic-senderDetails-identifier-type-coding-userSelected", path="Basic.senderDetails.identifier.type.coding.userSelected", description="Organization that is responsible for assigning the identifier", type="string" )
  public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_USERSELECTED = "senderDetails.identifier.type.coding.userSelected";
  
  /**
   * Fluent Client search parameter constant for <b>Basic-senderDetails-identifier-type-coding-userSelected</b>
   * <p>
   * Description: <b>Type of the identifier</b><br>
   * Type: <b>token</b><br>
   * Path: <b>Basic.senderDetails.identifier.type.coding.userSelected</b><br>
   * </p>
   */
  public static final TokenClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_USERSELECTED);

  /**
  * Search parameter constant for <b>Basic-senderDetails-identifier-type-text</b>
  * <p>
  * Description: <b>The use of the provided identifier</b><br>
  * Type: <b>token</b><br>
  * Path: <b>Basic.senderDetails.identifier.type.text</b><br>
  * </p>
  */
  @SearchParamDefinition(name="Basic-senderDetails-identifier-type-text", path="Basic.senderDetails.identifier.type.text", description="The use of the provided identifier", type="token" )
  public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_TEXT = "senderDetails.identifier.type.text";
  
  /**
   * Fluent Client search parameter constant for <b>Basic-senderDetails-identifier-type-text</b>
   * <p>
   * Description: <b>The use of the provided identifier</b><br>
   * Type: <b>string</b><br>
   * Path: <b>Basic.senderDetails.identifier.type.text</b><br>
   * </p>
   */
  public static final StringClientParam SENDERDETAILS_IDENTIFIER_TYPE_TEXT = new StringClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE_TEXT);

  /**
  * Search parameter constant for <b>Basic-senderDetails-identifier-use</b>
  * <p>
  * Description: <b>The use of the provided identifier</b><br>
  * Type: <b>token</b><br>
  * Path: <b>Basic.senderDetails.identifier.use</b><br>
  * </p>
  */
  @SearchParamDefinition(name="Basic-senderDetails-identifier-use", path="Basic.senderDetails.identifier.use", description="The use of the provided identifier", type="token" )
  public static final String SP_SENDERDETAILS_IDENTIFIER_USE = "senderDetails.identifier.use";
  
  /**
   * Fluent Client search parameter constant for <b>Basic-senderDetails-identifier-use</b>
   * <p>
   * Description: <b>The use of the provided identifier</b><br>
   * Type: <b>string</b><br>
   * Path: <b>Basic.senderDetails.identifier.use</b><br>
   * </p>
   */
  public static final StringClientParam SENDERDETAILS_IDENTIFIER_USE = new StringClientParam(SP_SENDERDETAILS_IDENTIFIER_USE);

  /**
  * Search parameter constant for <b>Basic-senderDetails-identifier-value</b>
  * <p>
  * Description: <b>The unique identifier of the request owner</b><br>
  * Type: <b>string</b><br>
  * Path: <b>Basic.senderDetails.identifier.value</b><br>
  * </p>
  */
  @SearchParamDefinition(name="Basic-senderDetails-identifier-value", path="Basic.senderDetails.identifier.value", description="The unique identifier of the request owner", type="string" )
  public static final String SP_SENDERDETAILS_IDENTIFIER_VALUE = "senderDetails.identifier.value";
  
  /**
   * Fluent Client search parameter constant for <b>Basic-senderDetails-identifier-value</b>
   * <p>
   * Description: <b>The unique identifier of the request owner</b><br>
   * Type: <b>string</b><br>
   * Path: <b>Basic.senderDetails.identifier.value</b><br>
   * </p>
   */
  public static final StringClientParam SENDERDETAILS_IDENTIFIER_VALUE = new StringClientParam(SP_SENDERDETAILS_IDENTIFIER_VALUE);

  /**
  * Search parameter constant for <b>Basic-senderDetails-name</b>
  * <p>
  * Description: <b>The name of the request owner</b><br>
  * Type: <b>string</b><br>
  * Path: <b>Basic.senderDetails.name</b><br>
  * </p>
  */
  @SearchParamDefinition(name="Basic-senderDetails-name", path="Basic.senderDetails.name", description="The name of the request owner", type="string" )
  public static final String SP_SENDERDETAILS_NAME = "senderDetails.name";
  
  /**
   * Fluent Client search parameter constant for <b>Basic-senderDetails-name</b>
   * <p>
   * Description: <b>The name of the request owner</b><br>
   * Type: <b>string</b><br>
   * Path: <b>Basic.senderDetails.name</b><br>
   * </p>
   */
  public static final StringClientParam SENDERDETAILS_NAME = new StringClientParam(SP_SENDERDETAILS_NAME);

  /**
  * Search parameter constant for <b>Basic-status</b>
  * <p>
  * Description: <b>Status of the request</b><br>
  * Type: <b>string</b><br>
  * Path: <b>Basic.status</b><br>
  * </p>
  */
  @SearchParamDefinition(name="Basic-status", path="Basic.status", description="Status of the request", type="string" )
  public static final String SP_STATUS = "status";
  
  /**
   * Fluent Client search parameter constant for <b>Basic-status</b>
   * <p>
   * Description: <b>Status of the request</b><br>
   * Type: <b>string</b><br>
   * Path: <b>Basic.status</b><br>
   * </p>
   */
  public static final StringClientParam STATUS = new StringClientParam(SP_STATUS);

  /**
  * Search parameter constant for <b>Basic-type</b>
  * <p>
  * Description: <b>Type of the task</b><br>
  * Type: <b>string</b><br>
  * Path: <b>Basic.type</b><br>
  * </p>
  */
  @SearchParamDefinition(name="Basic-type", path="Basic.type", type="string" )
  public static final String SP_TYPE = "type";
  
  /**
   * Fluent Client search parameter constant for <b>Basic-type</b>
   * <p>
   * Description: <b>Type of the task</b><br>
   * Type: <b>string</b><br>
   * Path: <b>Basic.type</b><br>
   * </p>
   */
  public static final StringClientParam TYPE = new StringClientParam(SP_TYPE);

  /**
  * Search parameter constant for <b>Basic-userRole</b>
  * <p>
  * Description: <b>The user role the task is meant for</b><br>
  * Type: <b>token</b><br>
  * Path: <b>Basic.userRole</b><br>
  * </p>
  */
  @SearchParamDefinition(name="Basic-userRole", path="Basic.userRole", type="token" )
  public static final String SP_USERROLE = "userRole";
  
  /**
   * Fluent Client search parameter constant for <b>Basic-userRole</b>
   * <p>
   * Description: <b>The user role the task is meant for</b><br>
   * Type: <b>token</b><br>
   * Path: <b>Basic.userRole</b><br>
   * </p>
   */
  public static final TokenClientParam USERROLE = new TokenClientParam(SP_USERROLE);

  /**
  * Search parameter constant for <b>Basic-userRole-coding</b>
  * <p>
  * Type: <b>token</b><br>
  * Path: <b>Basic.userRole.coding</b><br>
  * </p>
  */
  @SearchParamDefinition(name="Basic-userRole-coding", path="Basic.userRole.coding", type="token" )
  public static final String SP_USERROLE_CODING = "userRole.coding";
  
  /**
   * Fluent Client search parameter constant for <b>Basic-userRole-coding</b>
   * <p>
   * Type: <b>token</b><br>
   * Path: <b>Basic.userRole.coding</b><br>
   * </p>
   */
  public static final TokenClientParam USERROLE_CODING = new TokenClientParam(SP_USERROLE_CODING);

  /**
  * Search parameter constant for <b>Basic-userRole-coding-system</b>
  * <p>
  * Type: <b>uri</b><br>
  * Path: <b>Basic.userRole.coding.system</b><br>
  * </p>
  */
  @SearchParamDefinition(name="Basic-userRole-coding-system", path="Basic.userRole.coding.system", type="uri" )
  public static final String SP_USERROLE_CODING_SYSTEM = "userRole.coding.system";
  
  /**
   * Fluent Client search parameter constant for <b>Basic-userRole-coding-system</b>
   * <p>
   * Type: <b>uri</b><br>
   * Path: <b>Basic.userRole.coding.system</b><br>
   * </p>
   */
  public static final UriClientParam USERROLE_CODING_SYSTEM = new UriClientParam(SP_USERROLE_CODING_SYSTEM);

  /**
  * Search parameter constant for <b>Basic-userRole-coding-version</b>
  * <p>
  * Type: <b>string</b><br>
  * Path: <b>Basic.userRole.coding.version</b><br>
  * </p>
  */
  @SearchParamDefinition(name="Basic-userRole-coding-version", path="Basic.userRole.coding.version", type="string" )
  public static final String SP_USERROLE_CODING_VERSION = "userRole.coding.version";
  
  /**
   * Fluent Client search parameter constant for <b>Basic-userRole-coding-version</b>
   * <p>
   * Type: <b>string</b><br>
   * Path: <b>Basic.userRole.coding.version</b><br>
   * </p>
   */
  public static final StringClientParam USERROLE_CODING_VERSION = new StringClientParam(SP_USERROLE_CODING_VERSION);

  /**
  * Search parameter constant for <b>Basic-userRole-coding-code</b>
  * <p>
  * Type: <b>string</b><br>
  * Path: <b>Basic.userRole.coding.code</b><br>
  * </p>
  */
  @SearchParamDefinition(name="Basic-userRole-coding-code", path="Basic.userRole.coding.code", type="string" )
  public static final String SP_USERROLE_CODING_CODE = "userRole.coding.code";
  
  /**
   * Fluent Client search parameter constant for <b>Basic-userRole-coding-code</b>
   * <p>
   * Type: <b>string</b><br>
   * Path: <b>Basic.userRole.coding.code</b><br>
   * </p>
   */
  public static final StringClientParam USERROLE_CODING_CODE = new StringClientParam(SP_USERROLE_CODING_CODE);

  /**
  * Search parameter constant for <b>Basic-userRole-coding-display</b>
  * <p>
  * Type: <b>string</b><br>
  * Path: <b>Basic.userRole.coding.display</b><br>
  * </p>
  */
  @SearchParamDefinition(name="Basic-userRole-coding-display", path="Basic.userRole.coding.display", type="string" )
  public static final String SP_USERROLE_CODING_DISPLAY = "userRole.coding.display";
  
  /**
   * Fluent Client search parameter constant for <b>Basic-userRole-coding-display</b>
   * <p>
   * Type: <b>string</b><br>
   * Path: <b>Basic.userRole.coding.display</b><br>
   * </p>
   */
  public static final StringClientParam USERROLE_CODING_DISPLAY = new StringClientParam(SP_USERROLE_CODING_DISPLAY);

  /**
  * Search parameter constant for <b>Basic-userRole-coding-userSelected</b>
  * <p>
  * Type: <b>token</b><br>
  * Path: <b>Basic.userRole.coding.userSelected</b><br>
  * </p>
  */
  @SearchParamDefinition(name="Basic-userRole-coding-userSelected", path="Basic.userRole.coding.userSelected", type="token" )
  public static final String SP_USERROLE_CODING_USERSELECTED = "userRole.coding.userSelected";
  
  /**
   * Fluent Client search parameter constant for <b>Basic-userRole-coding-userSelected</b>
   * <p>
   * Type: <b>token</b><br>
   * Path: <b>Basic.userRole.coding.userSelected</b><br>
   * </p>
   */
  public static final TokenClientParam USERROLE_CODING_USERSELECTED = new TokenClientParam(SP_USERROLE_CODING_USERSELECTED);

  /**
  * Search parameter constant for <b>Basic-userRole-text</b>
  * <p>
  * Type: <b>string</b><br>
  * Path: <b>Basic.userRole.text</b><br>
  * </p>
  */
  @SearchParamDefinition(name="Basic-userRole-text", path="Basic.userRole.text", type="string" )
  public static final String SP_USERROLE_TEXT = "userRole.text";
  
  /**
   * Fluent Client search parameter constant for <b>Basic-userRole-text</b>
   * <p>
   * Type: <b>string</b><br>
   * Path: <b>Basic.userRole.text</b><br>
   * </p>
   */
  public static final StringClientParam USERROLE_TEXT = new StringClientParam(SP_USERROLE_TEXT);

  /**
  * Search parameter constant for <b>Basic-warningOffset</b>
  * <p>
  * Description: <b>Number of days from deadline to give a warning</b><br>
  * Type: <b>token</b><br>
  * Path: <b>Basic.warningOffset</b><br>
  * </p>
  */
  @SearchParamDefinition(name="Basic-warningOffset", path="Basic.warningOffset", description="Number of days from deadline to give a warning", type="token" )
  public static final String SP_WARNINGOFFSET = "warningOffset";
  
  /**
   * Fluent Client search parameter constant for <b>Basic-warningOffset</b>
   * <p>
   * Description: <b>Number of days from deadline to give a warning</b><br>
   * Type: <b>token</b><br>
   * Path: <b>Basic.warningOffset</b><br>
   * </p>
   */
  public static final TokenClientParam WARNINGOFFSET = new TokenClientParam(SP_WARNINGOFFSET);

  /**
  * Search parameter constant for <b>Basic-subject</b>
  * <p>
  * Description: <b>Requests for which this request should be completed and either has started execution or has been completed.</b><br>
  * Type: <b>reference</b><br>
  * Path: <b>Basic.subject</b><br>
  * </p>
  */
  @SearchParamDefinition(name="Basic-subject", path="Basic.subject", description="Requests for which this request should be completed and either has started execution or has been completed.", type="reference" )
  public static final String SP_SUBJECT = "subject";
  
  /**
   * Fluent Client search parameter constant for <b>Basic-subject</b>
   * <p>
   * Description: <b>Requests for which this request should be completed and either has started execution or has been completed.</b><br>
   * Type: <b>reference</b><br>
   * Path: <b>Basic.subject</b><br>
   * </p>
   */
  public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(SP_SUBJECT);

  /**
  * Search parameter constant for <b>Basic-subject-reference</b>
  * <p>
  * Description: <b>Requests for which this request should be completed and either has started execution or has been completed.</b><br>
  * Type: <b>reference</b><br>
  * Path: <b>Basic.subject.reference</b><br>
  * </p>
  */
  @SearchParamDefinition(name="Basic-subject-reference", path="Basic.subject.reference", description="Requests for which this request should be completed and either has started execution or has been completed.", type="reference" )
  public static final String SP_SUBJECT_REFERENCE = "subject.reference";
  
  /**
   * Fluent Client search parameter constant for <b>Basic-subject-reference</b>
   * <p>
   * Description: <b>Code that identifies the resource type of the referenced resource</b><br>
   * Type: <b>token</b><br>
   * Path: <b>Basic.subject.reference</b><br>
   * </p>
   */
  public static final TokenClientParam SUBJECT_REFERENCE = new TokenClientParam(SP_SUBJECT_REFERENCE);

  /**
  * Search parameter constant for <b>Basic-subject-display</b>
  * <p>
  * Description: <b>Requests for which this request should be completed and either has started execution or has been completed.</b><br>
  * Type: <b>reference</b><br>
  * Path: <b>Basic.subject.display</b><br>
  * </p>
  */
  @SearchParamDefinition(name="Basic-subject-display", path="Basic.subject.display", description="Requests for which this request should be completed and either has started execution or has been completed.", type="reference" )
  public static final String SP_SUBJECT_DISPLAY = "subject.display";
  
  /**
   * Fluent Client search parameter constant for <b>Basic-subject-display</b>
   * <p>
   * Description: <b>A human readable string giving more information about the type of reference</b><br>
   * Type: <b>string</b><br>
   * Path: <b>Basic.subject.display</b><br>
   * </p>
   */
  public static final StringClientParam SUBJECT_DISPLAY = new StringClientParam(SP_SUBJECT_DISPLAY);

  /**
  * This constant can be used to include the _including paramater for a query
  */
  public static final Include INCLUDE_SUBJECT = new Include("Basic:" + SP_SUBJECT);

  
  //Create constructor
  public CuraSimpleTask() {
    // Passing null makes the wrapper constructor create an empty resource, which then receives
    // this class's profile.
    this(null);
  }
  
  //Wrapper constructor
  public CuraSimpleTask(CuraSimpleTaskFHIR fhir) {
    // A null argument is replaced by a fresh, empty resource, so the wrapper always holds a
    // non-null resource. Both constructors therefore end up on the same path.
    super(fhir==null? new CuraSimpleTaskFHIR():fhir);
    // This runs after super(...) because it reads and writes the resource stored by the superclass
    // constructor. Profile registration is the only check made at construction time.
    registerProfile();
  }
  
  //Internal method to register the Profile
  private void registerProfile() {
    // The profile list is read as plain strings so the check below can compare it with
    // getFhirProfile() by value. Each entry is the string value of a profile element on the
    // resource's meta.
    List<String> profiles = fhir.getMeta().getProfile().stream()
        .map(p -> p.getValue())
        .collect(Collectors.toList());
    // A resource with no profile at all is treated as a new task and gets this class's profile
    // added. This covers the no-argument constructor and also a bare resource passed in from
    // elsewhere.
    if (profiles.isEmpty()) {
      fhir.getMeta().addProfile(getFhirProfile());
    } else {
      // An existing resource may carry extra profiles besides this one. Only the absence of the
      // main profile is rejected, and the order of the profiles does not matter.
      if (!profiles.contains(getFhirProfile())) {
        // A wrapped resource that already declares profiles must include this class's profile
        // among them. Otherwise construction fails here instead of handing back a wrapper around a
        // resource of another kind. The message lists every profile that was found.
        throw new IllegalStateException("Main profile not among profiles " + profiles);
      }
    }
  }

  @Override
  public Reference<CuraSimpleTask> getReference() {
    // Builds a reference pointing at this wrapper.
    return new Reference<CuraSimpleTask>(this);
  }
  
  @Override
  public String getFhirName() {
    // Always "Basic", the base FHIR resource type this task is stored as.
    return FHIR_NAME;
  }
  
  @Override
  public String getFhirId() {
    // Used together with FHIR_NAME to identify this wrapper type.
    return FHIR_ID;
  }
  
  @Override
  public String getFhirProfile() {
    // This is the profile that registerProfile adds or requires.
    return FHIR_PROFILE;
  }
  
  //FHIR fields and getters/setters
  public TaskType getType() {
    // An empty type element is reported as null rather than passed to getValueAsEnum.
    if(fhir._getType().isEmpty()) {
      return null;
    }

    return fhir._getType().getValueAsEnum();
  }
  
  public CuraSimpleTask setType(TaskType theValue) {
    // The code is bound through TaskType.VALUESET_BINDER, so getType can turn it back into the
    // enum. null clears the field.
    fhir._setType(theValue == null? null:new BoundCodeDt<TaskType>(TaskType.VALUESET_BINDER, theValue));
    return this;
  }
  
  public String getDescription() {
    // Returns the primitive's value directly, so an unset description comes back as whatever the
    // empty element holds.
    return fhir._getDescription().getValue();
  }

  public CuraSimpleTask setDescription(String theValue) {
    // null clears the description. Any other string, the empty string included, is stored as a
    // StringDt.
    fhir._setDescription(theValue == null? null:new StringDt(theValue));
    return this;
  }
  
  public TaskStatus getStatus() {
    // An empty status element is reported as null, the same as for type and priority.
    if(fhir._getStatus().isEmpty()) {
      return null;
    }
    
    return fhir._getStatus().getValueAsEnum();
  }
  
  public CuraSimpleTask setStatus(TaskStatus theValue) {
    // Same pattern as setType, using the TaskStatus binder.
    fhir._setStatus(theValue == null? null:new BoundCodeDt<TaskStatus>(TaskStatus.VALUESET_BINDER, theValue));
    return this;
  }
  
  public Reference getRequester() {
    // The requester can be one of several resource types, see the setters below, so the reference
    // is returned without a type argument. Each call creates a new wrapper around the stored
    // reference element.
    return new Reference<>(fhir._getRequester());
  }
  
  public CuraSimpleTask setRequesterAsPractitioner(Reference<CuraPractitioner> theValue) {
    // All setRequester variants write the same element. They differ only in the reference type the
    // compiler accepts, and the last call wins. null clears the requester.
    fhir._setRequester(theValue == null? null : theValue.getBaseDt());
    return this;
  }
  
  public CuraSimpleTask setRequesterAsOrganization(Reference<CuraOrganization> theValue) {
    fhir._setRequester(theValue == null? null : theValue.getBaseDt());
    return this;
  }
  
  public CuraSimpleTask setRequesterAsCitizen(Reference<CuraCitizen> theValue) {
    fhir._setRequester(theValue == null? null : theValue.getBaseDt());
    return this;
  }
  
  public CuraSimpleTask setRequesterAsExternalOrganization(Reference<CuraExternalOrganization> theValue) {
    fhir._setRequester(theValue == null? null : theValue.getBaseDt());
    return this;
  }
  
  public CuraSimpleTask setRequesterAsServiceAccount(Reference<ServiceAccount> theValue) {
    fhir._setRequester(theValue == null? null : theValue.getBaseDt());
    return this;
  }
  
  public CuraSimpleTask setRequester(Reference theValue) {
    // Accepts a reference of any type, with no check on the type of the target.
    fhir._setRequester(theValue == null? null : theValue.getBaseDt());
    return this;
  }
  
  public Reference<CuraPractitioner> getOwner() {
    // A new wrapper is created on each call around the stored owner reference.
    return new Reference<>(fhir._getOwner());
  }
  
  public CuraSimpleTask setOwner(Reference<CuraPractitioner> theValue) {
    // Only practitioner references are accepted for owner. null clears it.
    fhir._setOwner(theValue == null? null : theValue.getBaseDt());
    return this;
  }
  
  public Reference<CuraCitizen> getCitizen() {
    // The citizen is stored in the "for" element, which is the one searched with FOR and SP_FOR.
    return new Reference<>(fhir._getFor());
  }
  
  public CuraSimpleTask setCitizen(Reference<CuraCitizen> theValue) {
    // Writes the "for" element. null clears it.
    fhir._setFor(theValue == null? null : theValue.getBaseDt());
    return this;
  }
  
  public UserRole getUserRole() {
    // An empty concept is reported as null, so a task without a role reads the same as one whose
    // role was cleared with setUserRole(null).
    if (fhir._getUserRole().isEmpty()) {
      return null;
    }
    
    // Only the first coding of the user role concept is used, matched by its system and code. Any
    // further codings are ignored. If that pair matches no UserRole constant, the result is
    // whatever ValueSetEnumUtil returns for an unknown pair.
    return ValueSetEnumUtil.enumForSystemAndCode(UserRole.class, fhir._getUserRole().getCodingFirstRep().getSystem(), fhir._getUserRole().getCodingFirstRep().getCode());
  }
  
  public CuraSimpleTask setUserRole(UserRole theValue) {
    // A role is stored as a concept holding a single coding made from the enum's system and code.
    // This is the same pair getUserRole reads back. null clears the field.
    fhir._setUserRole(theValue == null ? null : new CodeableConceptDt(theValue.getSystem(), theValue.getCode()));
    return this;
  }
  
  public List<Coding> getPractitionerRoles() {
    // Reads the stored codings for practitioner roles.
    List<CodingDt> dts = fhir._getPractitionerRoles();
    List<Coding> curaList = new ArrayList<Coding>();
    for (CodingDt dt : dts) {
      // Null entries in the stored list stay null in the result, so positions match the stored
      // list one to one.
      curaList.add( dt == null? null:new Coding(dt));
    }

    // The result is a read-only copy. Adding to or removing from it has no effect on the resource,
    // so use setPractitionerRoles or addPractitionerRoles to change the roles.
    return Collections.unmodifiableList(curaList);
  }
  
  public CuraSimpleTask setPractitionerRoles(final List<Coding> curaList) {
    // A null list is handed on as null. An empty list instead stores an empty list.
    if (curaList == null) {
      fhir._setPractitionerRoles(null);
      return this;
    }
    
    // The incoming list is not kept. Its entries' base codings are copied into a new list, so
    // later changes to the caller's list do not reach the resource.
    List<CodingDt> dts = new ArrayList<CodingDt>();
    
    for (Coding coding : curaList) {
      // Null entries are kept as null at the same position.
      dts.add(coding == null? null : coding.getBaseDt());
    }
    
    fhir._setPractitionerRoles(dts);
    return this;
  }
  
  public CuraSimpleTask addPractitionerRoles(final Coding curaObj) {
    // Appends to the list returned by _getPractitionerRoles. A null argument appends a null entry
    // rather than being ignored.
    fhir._getPractitionerRoles().add(curaObj == null? null:curaObj.getBaseDt());
    return this;
  }
  
  /**
   * Adds and returns a new element of the repeating datatype Coding<br>
   * resource definition in detail:<br>
   * The roles that the practitioner needs or has to make the request
   * 
   * <p> 
   * <b>Cardinality:</b> 0..*
   * </p>
   */
  public Coding addPractitionerRoles() {
    // Creates an empty coding, appends it through the overload above, and returns it so the caller
    // can fill it in. Its base coding is the one that was appended.
    Coding retVal = new Coding();
    this.addPractitionerRoles(retVal);
    return retVal;
  }
  
  public CuraSenderDetails getSenderDetails() {
    // A new sender details wrapper is created on each call around the stored element.
    return new CuraSenderDetails(fhir._getSenderDetails());
  }
  
  public CuraSimpleTask setSenderDetails(CuraSenderDetails theValue) {
    // null clears the sender details. Otherwise the wrapper's base element is stored.
    fhir._setSenderDetails(theValue == null? null:theValue.getBaseDt());
    return this;
  }
  
  public Reference<CuraAppointment> getAppointment() {
    // A new typed wrapper is created on each call around the stored appointment reference.
    return new Reference<>(fhir._getAppointment());
  }
  
  public CuraSimpleTask setAppointment(Reference<CuraAppointment> theValue) {
    // null clears the appointment.
    fhir._setAppointment(theValue == null? null : theValue.getBaseDt());
    return this;
  }
  
  public Reference<CuraOrganization> getManagingOrganization() {
    // A new wrapper is created on each call around the managing organization reference.
    return new Reference<>(fhir._getManagingOrganization());
  }
  
  public CuraSimpleTask setManagingOrganization(Reference<CuraOrganization> theValue) {
    // null clears the managing organization.
    fhir._setManagingOrganization(theValue == null? null : theValue.getBaseDt());
    return this;
  }
  
  public RequestPriorityEnum getPriority() {
    // An empty priority element is reported as null.
    if (fhir._getPriority().isEmpty()) {
      return null;
    }
    
    return fhir._getPriority().getValueAsEnum();
  }
  
  public CuraSimpleTask setPriority(RequestPriorityEnum theValue) {
    // Bound through RequestPriorityEnum.VALUESET_BINDER so getPriority can decode it. null clears
    // the field.
    fhir._setPriority(theValue == null? null:new BoundCodeDt<RequestPriorityEnum>(RequestPriorityEnum.VALUESET_BINDER, theValue));
    return this;
  }
  
  public String getDepotSubject() {
    // Returns the stored string directly.
    return fhir._getDepotSubject().getValue();
  }
  
  public CuraSimpleTask setDepotSubject(final String theValue) {
    // null clears the field. Any other string is wrapped in a StringDt.
    fhir._setDepotSubject(theValue == null? null:new StringDt(theValue));
    return this;
  }
  
  public Date getDeadline() {
    // Returns the Date held by the DateDt.
    return fhir._getDeadline().getValue();
  }
  
  public CuraSimpleTask setDeadline(Date theValue) {
    // The deadline is stored as a DateDt, which has date precision.
    fhir._setDeadline(theValue == null? null : new DateDt(theValue));
    return this;
  }
  
  public Integer getWarningOffset() {
    // Declared as a number of days in the warningOffset search parameter description. For example,
    // with a value of 3 the warning relates to 3 days from the deadline. An unset value returns
    // what the empty IntegerDt holds.
    return fhir._getWarningOffset().getValue();
  }
  
  public CuraSimpleTask setWarningOffset(Integer theValue) {
    // null clears the offset. Any Integer, zero or negative included, is stored unchanged.
    fhir._setWarningOffset(theValue == null? null:new IntegerDt(theValue));
    return this;
  }

  public CodeableConceptDt getCode() {
    // Returns the stored concept itself rather than a wrapper, so changes to it act directly on
    // the resource. No setter exists for code.
    return fhir._getCode();
  }
  
  public Reference<?> getSubject() {
    // The subject can reference any resource type, so the wrapper is returned with a wildcard
    // type.
    return new Reference<>(fhir._getSubject());
  }
  
  public CuraSimpleTask setSubject(Reference<?> theValue) {
    // Accepts a reference to any type. null clears the subject.
    fhir._setSubject(theValue == null? null : theValue.getBaseDt());
    return this;
  }

  @Override
  public List<String> getFieldValuesForSearchParam(String searchParam) {
    // Resolving field values for a search parameter is left entirely to the wrapped resource.
    return fhir.getFieldValuesForSearchParam(searchParam);
  }
  
  /**
   * Stays null until getClientParamMap is first called. Nothing else in the class assigns it.
   */
  private static Map<String, IParam> clientParamMap = null;
  private static void initClientParamMap() {
    // A fresh HashMap is created and filled. Every key below is a search parameter name and each
    // maps to the client parameter of the matching type.
    clientParamMap = new HashMap<String, IParam>();

    // "_id" maps to RES_ID, which is inherited, so lookups by resource id go through the same map
    // as the task's own parameters.
    clientParamMap.put("_id", RES_ID);
    // Each entry pairs an SP_ name with the client parameter built from that same name. A new
    // search parameter must be added here as well, or getClientParam returns null for it.
    clientParamMap.put(SP_TYPE, TYPE);
    clientParamMap.put(SP_DESCRIPTION, DESCRIPTION);
    clientParamMap.put(SP_STATUS, STATUS);
    clientParamMap.put(SP_REQUESTER, REQUESTER);
    clientParamMap.put(SP_OWNER, OWNER);
    clientParamMap.put(SP_FOR, FOR);
    clientParamMap.put(SP_USERROLE, USERROLE);
    clientParamMap.put(SP_USERROLE_CODING, USERROLE_CODING);
    clientParamMap.put(SP_USERROLE_CODING_SYSTEM, USERROLE_CODING_SYSTEM);
    clientParamMap.put(SP_USERROLE_CODING_VERSION, USERROLE_CODING_VERSION);
    clientParamMap.put(SP_USERROLE_CODING_CODE, USERROLE_CODING_CODE);
    clientParamMap.put(SP_USERROLE_CODING_DISPLAY, USERROLE_CODING_DISPLAY);
    clientParamMap.put(SP_USERROLE_CODING_USERSELECTED, USERROLE_CODING_USERSELECTED);
    clientParamMap.put(SP_USERROLE_TEXT, USERROLE_TEXT);
    clientParamMap.put(SP_PRACTITIONERROLES, PRACTITIONERROLES);
    clientParamMap.put(SP_PRACTITIONERROLES_SYSTEM, PRACTITIONERROLES_SYSTEM);
    clientParamMap.put(SP_PRACTITIONERROLES_VERSION, PRACTITIONERROLES_VERSION);
    clientParamMap.put(SP_PRACTITIONERROLES_CODE, PRACTITIONERROLES_CODE);
    clientParamMap.put(SP_PRACTITIONERROLES_DISPLAY, PRACTITIONERROLES_DISPLAY);
    clientParamMap.put(SP_PRACTITIONERROLES_USERSELECTED, PRACTITIONERROLES_USERSELECTED);
    clientParamMap.put(SP_SENDERDETAILS_NAME, SENDERDETAILS_NAME);
    clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER, SENDERDETAILS_IDENTIFIER);
    clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_USE, SENDERDETAILS_IDENTIFIER_USE);
    clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_TYPE, SENDERDETAILS_IDENTIFIER_TYPE);
    clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING, SENDERDETAILS_IDENTIFIER_TYPE_CODING);
    clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_SYSTEM, SENDERDETAILS_IDENTIFIER_TYPE_CODING_SYSTEM);
    clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_VERSION, SENDERDETAILS_IDENTIFIER_TYPE_CODING_VERSION);
    clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_CODE, SENDERDETAILS_IDENTIFIER_TYPE_CODING_CODE);
    clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_DISPLAY, SENDERDETAILS_IDENTIFIER_TYPE_CODING_DISPLAY);
    clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_USERSELECTED, SENDERDETAILS_IDENTIFIER_TYPE_CODING_USERSELECTED);
    clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_TYPE_TEXT, SENDERDETAILS_IDENTIFIER_TYPE_TEXT);
    clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_SYSTEM, SENDERDETAILS_IDENTIFIER_SYSTEM);
    clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_VALUE, SENDERDETAILS_IDENTIFIER_VALUE);
    // The period parameter and its start and end parameters are separate keys, so each can be
    // looked up on its own.
    clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_PERIOD, SENDERDETAILS_IDENTIFIER_PERIOD);
    clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_PERIOD_START, SENDERDETAILS_IDENTIFIER_PERIOD_START);
    clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_PERIOD_END, SENDERDETAILS_IDENTIFIER_PERIOD_END);
    clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_ASSIGNER, SENDERDETAILS_IDENTIFIER_ASSIGNER);
    clientParamMap.put(SP_APPOINTMENT, APPOINTMENT);
    clientParamMap.put(SP_MANAGINGORGANIZATION, MANAGINGORGANIZATION);
    clientParamMap.put(SP_PRIORITY, PRIORITY);
    clientParamMap.put(SP_DEPOTSUBJECT, DEPOTSUBJECT);
    clientParamMap.put(SP_DEADLINE, DEADLINE);
    clientParamMap.put(SP_WARNINGOFFSET, WARNINGOFFSET);
    clientParamMap.put(SP_CODE, CODE);
    clientParamMap.put(SP_CODE_CODING, CODE_CODING);
    clientParamMap.put(SP_CODE_CODING_SYSTEM, CODE_CODING_SYSTEM);
    clientParamMap.put(SP_CODE_CODING_VERSION, CODE_CODING_VERSION);
    clientParamMap.put(SP_CODE_CODING_CODE, CODE_CODING_CODE);
    clientParamMap.put(SP_CODE_CODING_DISPLAY, CODE_CODING_DISPLAY);
    clientParamMap.put(SP_CODE_CODING_USERSELECTED, CODE_CODING_USERSELECTED);
    clientParamMap.put(SP_CODE_TEXT, CODE_TEXT);
    // Subject has three entries: the reference itself, its reference string and its display text.
    clientParamMap.put(SP_SUBJECT, SUBJECT);
    clientParamMap.put(SP_SUBJECT_REFERENCE, SUBJECT_REFERENCE);
    clientParamMap.put(SP_SUBJECT_DISPLAY, SUBJECT_DISPLAY);
  }

  public static synchronized Map<String, IParam> getClientParamMap() {
    // The map is built on the first call only. Later calls reuse the same instance.
    if (clientParamMap == null) {
      initClientParamMap();
    }
    // Callers get a read-only view, so the shared static map cannot be changed through this
    // method. Attempts to put into the result throw UnsupportedOperationException.
    return Collections.unmodifiableMap(clientParamMap);
  }
  
  @Override
  public IParam getClientParam(String searchParam) {
    // Returns null for any name that has no entry in the map, including names that are declared as
    // constants but not registered.
    return getClientParamMap().get(searchParam);
  }
  
}
