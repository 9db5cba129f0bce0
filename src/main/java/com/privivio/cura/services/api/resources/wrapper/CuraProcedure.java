package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.valueset.ProcedureStatusEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraProcedureFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Class that wraps the raw fhir to override specialized getters and setters 
 */
public class CuraProcedure extends FhirWrapper<CuraProcedureFHIR> {
   /**
    * Constant describing a path
    */
   public static final String FIELD_DELIVERED = "delivered";
   /**
    * Constant describing a path
    */
   public static final String FIELD_CODE = "code";
   /**
    * Constant describing a path
    */
   public static final String FIELD_NOTPERFORMED = "notPerformed";
   /**
    * Constant describing a path
    */
   public static final String FIELD_REASONNOTPERFORMED = "reasonNotPerformed";
   /**
    * Constant describing a path
    */
   public static final String FIELD_PERFORMER = "performer";
   /**
    * Constant describing a path
    */
   public static final String FIELD_PERFORMED = "performed";
   /**
    * Constant describing a path
    */
   public static final String FIELD_ENCOUNTER = "encounter";
   /**
    * Constant describing a path
    */
   public static final String FIELD_REQUEST = "request";
   /**
    * Constant describing a path
    */
   public static final String FIELD_REPORTCODE = "reportCode";
   /**
    * Constant describing a path
    */
   public static final String FIELD_SUBJECT = "subject";
   /**
    * Constant describing a path
    */
   public static final String FIELD_STATUS = "status";
   /**
    * Constant describing the name of the underlying fhir structure
    */
   public static final String FHIR_NAME = "Procedure";
   /**
    * Constant describing the value for the profile assigned to the underlying fhir structure
    */
   public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraProcedure";
   /**
    * Constant describing the id assigned to the underlying fhir structure (not identifier)
    */
   public static final String FHIR_ID = "CuraProcedure";
   
   
   
   /**
    * Search parameter constant for code
    * <p>
    * Description: A code to identify a  procedure
    * </p>
    * <p>
    * Type: token<br>
    * Path: Procedure.code
    * </p> 
    */ 
   @SearchParamDefinition(name="Procedure-code", path="Procedure.code")
   public static final String SP_CODE = "code";
   /**
    * Search parameter constant for reportCode
    * <p>
    * Description: A code (or code(s)) to identify a procedure report
    * </p>
    * <p>
    * Type: token<br>
    * Path: Procedure.reportCode
    * </p> 
    */ 
   @SearchParamDefinition(name="Procedure-reportCode", path="Procedure.reportCode")
   public static final String SP_REPORTCODE = "reportCode";
   /**
    * Search parameter constant for subject
    * <p>
    * Description: The identity of a patient to list procedures  for
    * </p>
    * <p>
    * Type: reference<br>
    * Path: Procedure.subject
    * </p> 
    */ 
   @SearchParamDefinition(name="Procedure-subject", path="Procedure.subject")
   public static final String SP_SUBJECT = "subject";
   /**
    * Search parameter constant for encounter
    * <p>
    * Description: The encounter during which the procedure was performed
    * </p>
    * <p>
    * Type: reference<br>
    * Path: Procedure.encounter
    * </p> 
    */ 
   @SearchParamDefinition(name="Procedure-encounter", path="Procedure.encounter")
   public static final String SP_ENCOUNTER = "encounter";
   /**
    * Search parameter constant for notPerformed
    * <p>
    * Description: Set this to true if the record is saying that the procedure was NOT performed.
    * </p>
    * <p>
    * Type: boolean<br>
    * Path: Procedure.notPerformed
    * </p>
    */
   @SearchParamDefinition(name = "Procedure-notPerformed", path = "Procedure.notPerformed")
   public static final String SP_NOTPERFORMED = "notPerformed";
   /**
    * Search parameter constant for delivered
    * <p>
    * Description: date of the delivered procedure
    * </p>
    * <p>
    * Type: date<br>
    * </p>
    */
   @SearchParamDefinition(name = "Procedure-delivered", path = "Procedure.delivered")
   public static final String SP_DELIVERED = "delivered";
   /**
    * Search parameter constant for performed
    * <p>
    * Description: date of the performed procedure
    * </p>
    * <p>
    * Type: date<br>
    * </p>
    */
   @SearchParamDefinition(name = "Procedure-performed", path = "Procedure.performed")
   public static final String SP_PERFORMED = "performed";
   /**
    * Search parameter constant for status
    * <p>
    * Description: -State - or workflow-status - of a procedure
    * </p>
    * <p>
    * Type: token<br>
    * Path: Procedure.status
    * </p>
    */
   @SearchParamDefinition(name = "Procedure-status", path = "Procedure.status")
   public static final String SP_STATUS = "status";
   /**
    * Search parameter constant for code codings
    * Coding structure datatype, which could be used in a complex structure datatype, such as CodeableConcept or Identifier.
    * Its value has the following format: <system>|<version>|<code>
    * <p>
    * Description: Code defined by a terminology system, which is part of a codeable concept with this value
    * </p>
    * <p>
    * Type: token<br>
    * Path: Procedure.code.coding
    * </p>
    */
   @SearchParamDefinition(name = "Procedure-code-coding", path = "Procedure.code.coding")
   public static final String SP_CODE_CODING = "code.coding";
   /**
    * Search parameter constant for code
    * <p>
    * Description: Code defined by a terminology system, which is part of a codeable concept with this value
    * </p>
    * <p>
    * Type: token<br>
    * Path: Procedure.code.coding.code
    * </p>
    */
   @SearchParamDefinition(name = "Procedure-code-coding-code", path = "Procedure.code.coding.code")
   public static final String SP_CODE_CODING_CODE = "code.coding.code";
   /**
    * Search parameter constant for display
    * <p>
    * Description: Representation defined by a terminology system
    * </p>
    * <p>
    * Type: string<br>
    * Path: Procedure.code.coding.display
    * </p>
    */
   @SearchParamDefinition(name = "Procedure-code-coding-display", path = "Procedure.code.coding.display")
   public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";
   /**
    * Search parameter constant for system
    * <p>
    * Description: Identity of the terminology system
    * </p>
    * <p>
    * Type: uri<br>
    * Path: Procedure.code.coding.system
    * </p>
    */
   @SearchParamDefinition(name = "Procedure-code-coding-system", path = "Procedure.code.coding.system")
   public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";
   /**
    * Search parameter constant for userSelected
    * <p>
    * Description: If this coding was chosen directly by the user
    * </p>
    * <p>
    * Type: token<br>
    * Path: Procedure.code.coding.userSelected
    * </p>
    */
   @SearchParamDefinition(name = "Procedure-code-coding-userSelected", path = "Procedure.code.coding.userSelected")
   public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";
   /**
    * Search parameter constant for version
    * <p>
    * Description: Version of the system - if relevant
    * </p>
    * <p>
    * Type: string<br>
    * Path: Procedure.code.coding.version
    * </p>
    */
   @SearchParamDefinition(name = "Procedure-code-coding-version", path = "Procedure.code.coding.version")
   public static final String SP_CODE_CODING_VERSION = "code.coding.version";
   /**
    * Search parameter constant for code Text
    * <p>
    * Description: Plain text representation of the concept
    * </p>
    * <p>
    * Type: string<br>
    * Path: Procedure.code.text
    * </p>
    */
   @SearchParamDefinition(name = "Procedure-code-text", path = "Procedure.code.text")
   public static final String SP_CODE_TEXT = "code.text";
   /**
    * Search parameter constant for reportCode code
    * <p>
    * Description: Code defined by a terminology system
    * </p>
    * <p>
    * Type: string<br>
    * Path: Procedure.reportCode.code
    * </p>
    */
   @SearchParamDefinition(name = "Procedure-reportCode-code", path = "Procedure.reportCode.code")
   public static final String SP_REPORTCODE_CODE = "reportCode.code";
   /**
    * Search parameter constant for reportCode display
    * <p>
    * Description: Representation defined by a terminology system
    * </p>
    * <p>
    * Type: string<br>
    * Path: Procedure.reportCode.display
    * </p>
    */
   @SearchParamDefinition(name = "Procedure-reportCode-display", path = "Procedure.reportCode.display")
   public static final String SP_REPORTCODE_DISPLAY = "reportCode.display";
   /**
    * Search parameter constant for reportCode system
    * <p>
    * Description: Identity of the terminology system
    * </p>
    * <p>
    * Type: uri<br>
    * Path: Procedure.reportCode.system
    * </p>
    */
   @SearchParamDefinition(name = "Procedure-reportCode-system", path = "Procedure.reportCode.system")
   public static final String SP_REPORTCODE_SYSTEM = "reportCode.system";
   /**
    * Search parameter constant for reportCode userSelected
    * <p>
    * Description: If this coding was chosen directly by the user
    * </p>
    * <p>
    * Type: token<br>
    * Path: Procedure.reportCode.userSelected
    * </p>
    */
   @SearchParamDefinition(name = "Procedure-reportCode-userSelected", path = "Procedure.reportCode.userSelected")
   public static final String SP_REPORTCODE_USERSELECTED = "reportCode.userSelected";
   /**
    * Search parameter constant for reportCode version
    * <p>
    * Description: Version of the system - if relevant
    * </p>
    * <p>
    * Type: string<br>
    * Path: Procedure.reportCode.version
    * </p>
    */
   @SearchParamDefinition(name = "Procedure-reportCode-version", path = "Procedure.reportCode.version")
   public static final String SP_REPORTCODE_VERSION = "reportCode.version";
   /**
    * Search parameter constant for reasonNotPerformed
    * <p>
    * Description: The reason the procedure was not performed
    * </p>
    * <p>
    * Type: token<br>
    * Path: Procedure.reasonNotPerformed
    * </p>
    */
   @SearchParamDefinition(name = "Procedure-reasonNotPerformed", path = "Procedure.reasonNotPerformed")
   public static final String SP_REASONNOTPERFORMED = "reasonNotPerformed";
   /**
    * Search parameter constant for reasonNotPerformed  codings
    * Coding structure datatype, which could be used in a complex structure datatype, such as CodeableConcept or Identifier.
    * Its value has the following format: <system>|<version>|<code>
    * <p>
    * Description: Code defined by a terminology system, which is part of a codeable concept with this value
    * </p>
    * <p>
    * Type: token<br>
    * Path: Procedure.reasonNotPerformed.coding
    * </p>
    */
   @SearchParamDefinition(name = "Procedure-reasonNotPerformed-coding", path = "Procedure.reasonNotPerformed.coding")
   public static final String SP_REASONNOTPERFORMED_CODING = "reasonNotPerformed.coding";
   /**
    * Search parameter constant for reasonNotPerformed  code
    * <p>
    * Description: Code defined by a terminology system, which is part of a codeable concept with this value
    * </p>
    * <p>
    * Type: token<br>
    * Path: Procedure.reasonNotPerformed.coding.code
    * </p>
    */
   @SearchParamDefinition(name = "Procedure-reasonNotPerformed-coding-code", path = "Procedure.reasonNotPerformed.coding.code")
   public static final String SP_REASONNOTPERFORMED_CODING_CODE = "reasonNotPerformed.coding.code";
   /**
    * Search parameter constant for reasonNotPerformed  display
    * <p>
    * Description: Representation defined by a terminology system
    * </p>
    * <p>
    * Type: string<br>
    * Path: Procedure.reasonNotPerformed.coding.display
    * </p>
    */
   @SearchParamDefinition(name = "Procedure-reasonNotPerformed-coding-display", path = "Procedure.reasonNotPerformed.coding.display")
   public static final String SP_REASONNOTPERFORMED_CODING_DISPLAY = "reasonNotPerformed.coding.display";
   /**
    * Search parameter constant for reasonNotPerformed  system
    * <p>
    * Description: Identity of the terminology system
    * </p>
    * <p>
    * Type: uri<br>
    * Path: Procedure.reasonNotPerformed.coding.system
    * </p>
    */
   @SearchParamDefinition(name = "Procedure-reasonNotPerformed-coding-system", path = "Procedure.reasonNotPerformed.coding.system")
   public static final String SP_REASONNOTPERFORMED_CODING_SYSTEM = "reasonNotPerformed.coding.system";
   /**
    * Search parameter constant for reasonNotPerformed  userSelected
    * <p>
    * Description: If this coding was chosen directly by the user
    * </p>
    * <p>
    * Type: token<br>
    * Path: Procedure.reasonNotPerformed.coding.userSelected
    * </p>
    */
   @SearchParamDefinition(name = "Procedure-reasonNotPerformed-coding-userSelected", path = "Procedure.reasonNotPerformed.coding.userSelected")
   public static final String SP_REASONNOTPERFORMED_CODING_USERSELECTED = "reasonNotPerformed.coding.userSelected";
   /**
    * Search parameter constant for reasonNotPerformed  version
    * <p>
    * Description: Version of the system - if relevant
    * </p>
    * <p>
    * Type: string<br>
    * Path: Procedure.reasonNotPerformed.coding.version
    * </p>
    */
   @SearchParamDefinition(name = "Procedure-reasonNotPerformed-coding-version", path = "Procedure.reasonNotPerformed.coding.version")
   public static final String SP_REASONNOTPERFORMED_CODING_VERSION = "reasonNotPerformed.coding.version";
   /**
    * Search parameter constant for reasonNotPerformed  Text
    * <p>
    * Description: Plain text representation of the concept
    * </p>
    * <p>
    * Type: string<br>
    * Path: Procedure.reasonNotPerformed.text
    * </p>
    */
   @SearchParamDefinition(name = "Procedure-reasonNotPerformed-text", path = "Procedure.reasonNotPerformed.text")
   public static final String SP_REASONNOTPERFORMED_TEXT = "reasonNotPerformed.text";
   /**
    * Search parameter constant for request
    * <p>
    * Description: The request this procedure fulfils
    * </p>
    * <p>
    * Type: reference<br>
    * Path: Procedure.request
    * </p>
    */
   @SearchParamDefinition(name = "Procedure-request", path = "Procedure.request")
   public static final String SP_REQUEST = "request";


   /**
    * <b>Field</b> reference for the delivered
    */
   public static final DateClientParam DELIVERED = new DateClientParam(FIELD_DELIVERED);
   /**
    * <b>Field</b> reference for the reportCode
    */
   public static final TokenClientParam REPORTCODE = new TokenClientParam(FIELD_REPORTCODE);
   /**
    * <b>Field</b> reference for the reportCode system
    */
   public static final UriClientParam REPORTCODE_SYSTEM = new UriClientParam("reportCode.system");
   /**
    * <b>Field</b> reference for the reportCode version
    */
   public static final StringClientParam REPORTCODE_VERSION = new StringClientParam("reportCode.version");
   /**
    * <b>Field</b> reference for the reportCode code
    */
   public static final StringClientParam REPORTCODE_CODE = new StringClientParam("reportCode.code");
   /**
    * <b>Field</b> reference for the reportCode display
    */
   public static final StringClientParam REPORTCODE_DISPLAY = new StringClientParam("reportCode.display");
   /**
    * <b>Field</b> reference for the reportCode userSelected
    */
   public static final TokenClientParam REPORTCODE_USERSELECTED = new TokenClientParam("reportCode.userSelected");
   /**
    * <b>Field</b> reference for the subject
    */
   public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(FIELD_SUBJECT);
   /**
    * <b>Field</b> reference for the status
    */
   public static final StringClientParam STATUS = new StringClientParam(FIELD_STATUS);
   /**
    * <b>Field</b> reference for the code
    */
   public static final TokenClientParam CODE = new TokenClientParam(FIELD_CODE);
   /**
    * <b>Field</b> reference for the code codings
    */
   public static final TokenClientParam CODE_CODING = new TokenClientParam("code.coding");
   /**
    * <b>Field</b> reference for the code coding system
    */
   public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam("code.coding.system");
   /**
    * <b>Field</b> reference for the code coding version
    */
   public static final StringClientParam CODE_CODING_VERSION = new StringClientParam("code.coding.version");
   /**
    * <b>Field</b> reference for the code coding code
    */
   public static final StringClientParam CODE_CODING_CODE = new StringClientParam("code.coding.code");
   /**
    * <b>Field</b> reference for the code coding display
    */
   public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam("code.coding.display");
   /**
    * <b>Field</b> reference for the code coding userSelected
    */
   public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam("code.coding.userSelected");
   /**
    * <b>Field</b> reference for the code text
    */
   public static final StringClientParam CODE_TEXT = new StringClientParam("code.text");
   /**
    * <b>Field</b> reference for the notPerformed
    */
   public static final TokenClientParam NOTPERFORMED = new TokenClientParam(FIELD_NOTPERFORMED);
   /**
    * <b>Field</b> reference for the reasonNotPerformed
    */
   public static final TokenClientParam REASONNOTPERFORMED = new TokenClientParam(FIELD_REASONNOTPERFORMED);
   /**
    * <b>Field</b> reference for the reasonNotPerformed codings
    */
   public static final TokenClientParam REASONNOTPERFORMED_CODING = new TokenClientParam("reasonNotPerformed.coding");
   /**
    * <b>Field</b> reference for the reasonNotPerformed coding system
    */
   public static final UriClientParam REASONNOTPERFORMED_CODING_SYSTEM = new UriClientParam("reasonNotPerformed.coding.system");
   /**
    * <b>Field</b> reference for the reasonNotPerformed coding version
    */
   public static final StringClientParam REASONNOTPERFORMED_CODING_VERSION = new StringClientParam("reasonNotPerformed.coding.version");
   /**
    * <b>Field</b> reference for the reasonNotPerformed coding code
    */
   public static final StringClientParam REASONNOTPERFORMED_CODING_CODE = new StringClientParam("reasonNotPerformed.coding.code");
   /**
    * <b>Field</b> reference for the reasonNotPerformed coding display
    */
   public static final StringClientParam REASONNOTPERFORMED_CODING_DISPLAY = new StringClientParam("reasonNotPerformed.coding.display");
   /**
    * <b>Field</b> reference for the reasonNotPerformed coding userSelected
    */
   public static final TokenClientParam REASONNOTPERFORMED_CODING_USERSELECTED = new TokenClientParam("reasonNotPerformed.coding.userSelected");
   /**
    * <b>Field</b> reference for the reasonNotPerformed text
    */
   public static final StringClientParam REASONNOTPERFORMED_TEXT = new StringClientParam("reasonNotPerformed.text");
   /**
    * <b>Field</b> reference for the performed
    */
   public static final DateClientParam PERFORMED = new DateClientParam(FIELD_PERFORMED);
   /**
    * <b>Field</b> reference for the encounter
    */
   public static final FhirReferenceClientParam ENCOUNTER = new FhirReferenceClientParam(FIELD_ENCOUNTER);
   /**
    * <b>Field</b> reference for the request
    */
   public static final FhirReferenceClientParam REQUEST = new FhirReferenceClientParam(FIELD_REQUEST);


   /**
    * The inclusion parameter for the subject
    */
   public static final Include INCLUDE_SUBJECT = new Include("Procedure:subject");
   /**
    * The inclusion parameter for the encounter
    */
   public static final Include INCLUDE_ENCOUNTER = new Include("Procedure:encounter");
   /**
    * The inclusion parameter for the actor
    */
   public static final Include INCLUDE_PERFORMER_ACTOR = new Include("Procedure:performer.actor");
   /**
    * The inclusion parameter for the request
    */
   public static final Include INCLUDE_REQUEST = new Include("Procedure:request");

   /**
    * Constant describing the value set of the status
    */
   public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/procedure-status";

   /**
    * Built lazily by getClientParamMap on first use and never rebuilt. That method is
    * synchronized, so the map is built once and seen only when filled.
    */
   private static Map<String, IParam> clientParamMap;
   
   /**
    * Simple empty constructor
    */
   public CuraProcedure() {
      // Delegates with null so that the wrapping constructor supplies a fresh, empty
      // CuraProcedureFHIR.
      this(null);
   }
   
   /**
    * Simple wrap constructor
    * @param fhir The resource instance that is wrapped
    */
   public CuraProcedure(CuraProcedureFHIR fhir) {
      // A null argument is replaced by a new resource so that fhir is never null in the getters
      // and setters below.
      super(fhir==null?new CuraProcedureFHIR():fhir);
      // Runs after super() has stored the resource, because it reads and may modify fhir's meta.
      // It throws IllegalStateException for a resource whose profiles exclude FHIR_PROFILE.
      registerProfile();
   }
   
   /**
    * Ensures the wrapped resource carries FHIR_PROFILE. A resource with no profiles gets it added.
    * A resource that already lists other profiles must include it among them, so wrapping a
    * resource of a different profile fails at construction instead of later.
    */
   private void registerProfile() {
      // The profile values are copied out as plain strings so that contains() compares the text,
      // not the wrapping datatype objects.
      List<String> profiles = fhir.getMeta().getProfile().stream().
            map(p -> p.getValue()).collect(Collectors.toList());
      if (profiles.isEmpty()) {
         //Add main profile
         fhir.getMeta().addProfile(this.getFhirProfile());
      }
      else if (!profiles.contains(getFhirProfile())){
         // The message lists the profiles found, to show which profile the resource was built for.
         throw new IllegalStateException("Main profile not among profiles "+profiles);
      }
   }
   

   /**
    * Create an instance of reference based on this class
    */
   @Override
   public Reference<CuraProcedure> getReference() {
      return new Reference<CuraProcedure>(this);
   }
   
   /**
    * Gets the formal name of the underlying fhir structure
    */
   @Override
   public String getFhirName() {
      return FHIR_NAME;
   }
   
   /**
    * Gets the assigned id of the underlying fhir structure
    */   
   @Override
   public String getFhirId() {
      return FHIR_ID;
   }
   
   /**
    * Gets the assigned profile of the underlying fhir structure
    */
   @Override
   public String getFhirProfile() {
      return FHIR_PROFILE;
   }

   public Date getDelivered() {
      return fhir._getDelivered().getValue();
   }

   public CuraProcedure setDelivered(Date theValue) {
      // A null date clears the element by passing null instead of wrapping it in an empty
      // DateTimeDt.
      this.fhir._setDelivered(theValue == null ? null : new DateTimeDt(theValue));
      return this;
   }
   
   /**
    * Gets all occurrences of Procedure.reportCode.
    *
    * @return
    * An unmodifiable list of wrapped codings
    */
   public List<Coding> getReportCodes() {
      // The wrapper list is built from the live report code list, so later changes to the resource
      // are not reflected in the returned list.
      List<CodingDt> list = fhir._getReportCode();
      List<Coding> curaList = new ArrayList<>();
      for (CodingDt codingDt : list) {
         // Null entries are kept as null, so positions match the underlying list one to one.
         curaList.add(codingDt==null ? null: new Coding(codingDt));
      }
      // Only the returned list is read-only. The Coding objects still wrap the resource's own
      // CodingDt instances, so editing them edits this resource.
      return Collections.unmodifiableList(curaList); 
   }

   /**
    * Sets Cura list of report codes to FHIR compatible list
    * 
    * @return the instance of <code>this</code> (for easy method chaining)
    */
   public CuraProcedure setReportCodes(List<Coding> curaList) {
      // A null list is passed through as null, so the resource decides how to clear the element.
      // An empty list instead sets an empty list.
      if (curaList == null) {
         fhir._setReportCode(null);
         return this;
      }
      List<CodingDt> list = new ArrayList<>();
      for (Coding coding : curaList) {
         // Each Coding's own base datatype is stored, not a copy, so the caller's Coding objects
         // stay linked to this resource.
         list.add(coding==null?null:coding.getBaseDt());
      }
      fhir._setReportCode(list);
      return this;
   }

   /**
    * Add an instance of report code wrapped in otherwise FHIR conform structure
    * 
    * @return the instance of <code>this</code> (for easy method chaining)
    */
   public CuraProcedure addReportCode(Coding curaObj) {
      // This appends directly to the list the resource returns, which only works if _getReportCode
      // hands back its live list. A null argument adds a null entry.
      fhir._getReportCode().add(curaObj==null?null:curaObj.getBaseDt());
      return this;
   }
   
   /**
    * Add an empty instance of report code wrapped in otherwise FHIR conform structure
    * 
    * @return An instance of report code (for easy modification) 
    */
   public Coding addReportCode() {
      // The new Coding is added before it is returned, so values set on it afterwards land in the
      // resource through the shared base datatype.
      Coding curaRaw = new Coding();
      addReportCode(curaRaw);
      return curaRaw;
   }

   public Reference<CuraCitizen> getCitizen() {
      // A new Reference is made on every call around the current subject. Changes through it reach
      // the resource, but a later setCitizen replaces the subject it points to.
      return new Reference<CuraCitizen>(fhir._getSubject());
   }

   public CuraProcedure setCitizen(Reference<CuraCitizen> theValue) {
      this.fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
      return this;
   }

   public ProcedureStatusEnum getStatus() {
      // The status is checked for emptiness first so that an unset status gives null instead of
      // whatever getValueAsEnum yields for an empty code.
      if(fhir._getStatus().isEmpty()) {
         return null;
      }
      
      return fhir._getStatus().getValueAsEnum();
   }

   public CuraProcedure setStatus(ProcedureStatusEnum theValue) {
      // The code is bound to the procedure status value set binder so that it round-trips through
      // getValueAsEnum. Null clears the status.
      this.fhir._setStatus(theValue==null ? null : new BoundCodeDt<>(ProcedureStatusEnum.VALUESET_BINDER, theValue));
      return this;
   }

   public CodeableConceptDt getCode() {
      return this.fhir._getCode();
   }

   public CuraProcedure setCode(CodeableConceptDt theValue) {
      this.fhir._setCode(theValue);
      return this;
   }

   /**
    * Returns null when the element holds no value, so callers must not unbox the result to boolean
    * directly.
    */
   public Boolean getNotPerformed() {
      return this.fhir._getNotPerformed().getValue();
   }

   public CuraProcedure setNotPerformed(Boolean theValue) {
      this.fhir._setNotPerformed(theValue == null ? null : new BooleanDt(theValue));
      return this;
   }

   public CodeableConceptDt getReasonNotPerformed() {
      return this.fhir._getReasonNotPerformed();
   }

   public CuraProcedure setReasonNotPerformed(CodeableConceptDt theValue) {
      this.fhir._setReasonNotPerformed(theValue);
      return this;
   }


   public Performer getPerformer() {
      // Each call wraps the current performer element in a new Performer object.
      return new Performer(fhir._getPerformer());
   }

   public CuraProcedure setPerformer(Performer theValue) {
      this.fhir._setPerformer(theValue == null ? null : theValue.getBaseDt());
      return this;
   }

   public Date getPerformed() {
      return this.fhir._getPerformed().getValue();
   }

   public CuraProcedure setPerformed(Date theValue) {
      this.fhir._setPerformed(theValue == null ? null : new DateTimeDt(theValue));
      return this;
   }

   public Reference<CuraEncounter> getEncounter() {
      return new Reference<CuraEncounter>(fhir._getEncounter());
   }

   public CuraProcedure setEncounter(Reference<CuraEncounter> theValue) {
      this.fhir._setEncounter(theValue == null ? null : theValue.getBaseDt());
      return this;
   }

   /**
    * The reference is raw because the request may point to either a planned or a granted procedure
    * request.
    */
   public Reference getRequest() {
      return new Reference<>(fhir._getRequest());
   }

   /**
    * This and the next setter write the same element as setRequest. They differ only in the
    * compile-time type they accept.
    */
   public CuraProcedure setRequestAsPlannedProcedureRequest(Reference<CuraPlannedProcedureRequest> theValue) {
      fhir._setRequest(theValue == null ? null : theValue.getBaseDt());
      return this;
   }

   public CuraProcedure setRequestAsGrantedProcedureRequest(Reference<CuraGrantedProcedureRequest> theValue) {
      fhir._setRequest(theValue == null ? null : theValue.getBaseDt());
      return this;
   }

   public CuraProcedure setRequest(Reference theValue) {
      fhir._setRequest(theValue == null ? null : theValue.getBaseDt());
      return this;
   }

   @Override
   public List<String> getFieldValuesForSearchParam(String searchParam) {
      // The cast is redundant since fhir is already declared as CuraProcedureFHIR. The resource's
      // own lookup does the work.
      return ((CuraProcedureFHIR)fhir).getFieldValuesForSearchParam(searchParam);
   }
   
   /**
    * Keys must match the search parameter strings used by callers. Each key is the same text as
    * the SP_ constant and the client parameter name, for example "code.coding.system".
    */
   private static void initClientParamMap() {
      clientParamMap = new HashMap<>();
      
      // RES_ID comes from the superclass and maps the generic resource id parameter.
      clientParamMap.put("_id", RES_ID);
      
      clientParamMap.put("delivered", DELIVERED);

      clientParamMap.put("reportCode", REPORTCODE);
      clientParamMap.put("reportCode.system", REPORTCODE_SYSTEM);
      clientParamMap.put("reportCode.version", REPORTCODE_VERSION);
      clientParamMap.put("reportCode.code", REPORTCODE_CODE);
      clientParamMap.put("reportCode.display", REPORTCODE_DISPLAY);
      clientParamMap.put("reportCode.userSelected", REPORTCODE_USERSELECTED);
      
      clientParamMap.put("subject", SUBJECT);
      clientParamMap.put("status", STATUS);
      clientParamMap.put("code", CODE);
      clientParamMap.put("code.coding", CODE_CODING);
      clientParamMap.put("code.coding.system", CODE_CODING_SYSTEM);
      clientParamMap.put("code.coding.version", CODE_CODING_VERSION);
      clientParamMap.put("code.coding.code", CODE_CODING_CODE);
      clientParamMap.put("code.coding.display", CODE_CODING_DISPLAY);
      clientParamMap.put("code.coding.userSelected", CODE_CODING_USERSELECTED);
      clientParamMap.put("code.text", CODE_TEXT);
      clientParamMap.put("notPerformed", NOTPERFORMED);
      clientParamMap.put("reasonNotPerformed", REASONNOTPERFORMED);
      clientParamMap.put("reasonNotPerformed.coding", REASONNOTPERFORMED_CODING);
      clientParamMap.put("reasonNotPerformed.coding.system", REASONNOTPERFORMED_CODING_SYSTEM);
      clientParamMap.put("reasonNotPerformed.coding.version", REASONNOTPERFORMED_CODING_VERSION);
      clientParamMap.put("reasonNotPerformed.coding.code", REASONNOTPERFORMED_CODING_CODE);
      clientParamMap.put("reasonNotPerformed.coding.display", REASONNOTPERFORMED_CODING_DISPLAY);
      clientParamMap.put("reasonNotPerformed.coding.userSelected", REASONNOTPERFORMED_CODING_USERSELECTED);
      clientParamMap.put("reasonNotPerformed.text", REASONNOTPERFORMED_TEXT);
      
      clientParamMap.put("performed", PERFORMED);
      
      clientParamMap.put("encounter", ENCOUNTER);
      clientParamMap.put("request", REQUEST);
      // The performer actor parameter lives on the nested Performer class but is registered here
      // so that the resource-level lookup finds it.
      clientParamMap.put("performer.actor", Performer.ACTOR);
   }

   public static synchronized Map<String, IParam> getClientParamMap() {
      if(clientParamMap == null) {
         initClientParamMap();
      }
      
      // Callers get a read-only view, so they cannot change the shared static map.
      return Collections.unmodifiableMap(clientParamMap);
   }

   @Override
   public IParam getClientParam(String searchParam) {
      // Returns null for a parameter name that is not in the map.
      return getClientParamMap().get(searchParam);
   }

   /**
    * Wraps one performer element of the procedure. The Include and search constants for
    * "performer.actor" point at this element's actor.
    */
   public static class Performer extends DtWrapper<CuraProcedureFHIR._Performer> {
      /**
       * <b>Field</b> reference for the actor
       */
      public static final FhirReferenceClientParam ACTOR = new FhirReferenceClientParam("performer.actor");
      
      /**
       * Constant describing a path
       */
      public static final String FIELD_ACTOR = "actor";
      /**
       * Search parameter constant for actor
       * <p>
       * Description: actor of the procedure
       * </p>
       * <p>
       * Type: reference<br>
       * Path: Procedure.performer.actor
       * </p> 
       */ 
      @SearchParamDefinition(name="Procedure-performer-actor", path="Procedure.performer.actor")
      public static final String SP_ACTOR = "performer.actor";
      
      public Performer() {        
         this(null);  
      }
      
      public Performer(CuraProcedureFHIR._Performer fhir) {
         // As in the outer class, a null argument is replaced with a new empty element so that
         // fhir is never null.
         super(fhir==null?new CuraProcedureFHIR._Performer():fhir);
      }
      
      public Reference<CuraPractitioner> getActor() {
         return new Reference<CuraPractitioner>(fhir._getActor());
      }
      
      public Performer setActor(Reference<CuraPractitioner> theValue) {
         // Null clears the actor. Otherwise the reference's own base datatype is stored, so it
         // stays linked to the caller's Reference.
         this.fhir._setActor(theValue == null ? null : theValue.getBaseDt());
         return this;
      }
   }
   
}
