/*
 * Wraps a HAPI FHIR DSTU2 medication order resource in a typed Java API. Each getter reads the
 * matching underscore accessor on the wrapped CuraIntMedicationOrderFHIR and unwraps the HAPI
 * datatype. Each setter wraps a plain Java value, passes null through to clear the element, and
 * returns this so calls can be chained. Static constants name every search parameter and pair it
 * with a HAPI client parameter of the matching kind, and getClientParamMap collects them into one
 * shared map keyed by name. Dosage instructions are a single list on the resource, split into
 * empty, text and structured slices by each element's element-specific id, which the slice
 * subclasses write in their constructors.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.IResource;
import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.ResourceMetadataKeyEnum;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.PeriodDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.DecimalDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraIntMedicationFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraIntMedicationOrderFHIR;
import com.privivio.cura.services.api.resources.fhir.common.CuraIntDosageTimeDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraIntPrescriptionDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraTimingDt;
import com.privivio.cura.services.api.resources.wrapper.common.CuraControlDates;
import com.privivio.cura.services.api.resources.wrapper.common.CuraIntDosageTime;
import com.privivio.cura.services.api.resources.wrapper.common.CuraIntPrescription;
import com.privivio.cura.services.api.resources.wrapper.common.CuraPauseInfo;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.MedicationOrderDosageCodeValueSet;
import com.privivio.cura.services.api.valuesets.MedicationOrderDosageTypeValueSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Each instance holds one wrapped resource in the inherited fhir field, and every accessor reads
 * or writes that object directly rather than keeping copies. Two wrappers built on the same
 * resource therefore see each other's changes. The static constants describe which paths of the
 * resource can be searched, and the nested classes cover the dosage instruction elements.
 */
public class CuraIntMedicationOrder extends FhirWrapper<CuraIntMedicationOrderFHIR> {

  /**
   * Resource type name returned by getFhirName. It is also the prefix of every
   * SearchParamDefinition name below and of the four Include strings, so all of them change
   * together if the type name changes.
   */
  public static final String FHIR_NAME = "MedicationOrder";
  /**
   * Identifier of this wrapper type, returned by getFhirId. It differs from FHIR_NAME, so a caller
   * has to pick the constant its lookup expects.
   */
  public static final String FHIR_ID = "CuraIntMedicationOrder";
  /**
   * Profile URL that registerProfile adds to a resource with no profiles and requires on a
   * resource that already lists some. A resource whose profile list lacks this URL makes
   * construction fail.
   */
  public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraIntMedicationOrder";
  /**
   * Value set URL for dosage types. setDosageType binds its codes through
   * MedicationOrderDosageTypeValueSet.VALUESET_BINDER rather than through this string.
   */
  public static final String VS_DOSAGETYPE = "http://curafhir.dk/vs/medicationOrderDosageType-valueSet";
  /**
   * Value set URL for dosage codes. setDosageCode binds through
   * MedicationOrderDosageCodeValueSet.VALUESET_BINDER rather than through this string.
   */
  public static final String VS_DOSAGECODE = "http://curafhir.dk/vs/medicationOrderDosageCode-valueSet";
  /**
   * Status value set URL. getStatus and setStatus work with HAPI's MedicationOrderStatusEnum
   * codes.
   */
  public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/medication-order-status";


  /**
   * Every search parameter below follows one pattern. The annotation records the parameter's name,
   * resource path and kind for HAPI. The SP_ string is the name sent in queries. The client
   * parameter constant of the matching kind (date, token, string, uri or reference) builds
   * criteria for it. Each SP_ string is also the key that initClientParamMap uses, which is how
   * getClientParam finds these objects again by name.
   */
  @SearchParamDefinition(name="MedicationOrder-withdrawn", path="MedicationOrder.withdrawn", description="", type="datetime"  )
  public static final String SP_WITHDRAWN = "withdrawn";
  /**
   * A DateClientParam because the annotation type is datetime. A query built from WITHDRAWN sends
   * the name withdrawn, the value that getWithdrawn and setWithdrawn work with.
   */
  public static final DateClientParam WITHDRAWN = new DateClientParam(SP_WITHDRAWN);

  /**
   * The version is stored as a DecimalDt (see getVersion) but declared as a token search
   * parameter. Queries on it therefore use TokenClientParam criteria, not number comparisons.
   */
  @SearchParamDefinition(name="MedicationOrder-version", path="MedicationOrder.version", description="", type="token"  )
  public static final String SP_VERSION = "version";
  public static final TokenClientParam VERSION = new TokenClientParam(SP_VERSION);

  /**
   * Search counterpart of getStartDate and setStartDate. The name keeps the element's camel case,
   * so the query name must be spelled startDate exactly.
   */
  @SearchParamDefinition(name="MedicationOrder-startDate", path="MedicationOrder.startDate", description="", type="datetime"  )
  public static final String SP_STARTDATE = "startDate";
  public static final DateClientParam STARTDATE = new DateClientParam(SP_STARTDATE);

  /**
   * prescribingDoctor is held as a plain StringDt (see setPrescribingDoctor), so it is searched as
   * a string and not as a reference to another resource.
   */
  @SearchParamDefinition(name="MedicationOrder-prescribingDoctor", path="MedicationOrder.prescribingDoctor", description="", type="string"  )
  public static final String SP_PRESCRIBINGDOCTOR = "prescribingDoctor";
  public static final StringClientParam PRESCRIBINGDOCTOR = new StringClientParam(SP_PRESCRIBINGDOCTOR);

  /**
   * isPrivate is stored as a BooleanDt. As a token parameter, its criteria are the codes true and
   * false.
   */
  @SearchParamDefinition(name="MedicationOrder-isPrivate", path="MedicationOrder.isPrivate", description="", type="token"  )
  public static final String SP_ISPRIVATE = "isPrivate";
  public static final TokenClientParam ISPRIVATE = new TokenClientParam(SP_ISPRIVATE);

  /**
   * Parameters with dotted names reach into the nested prescription elements wrapped by
   * CuraIntPrescription. A CodeableConcept such as prescriptionReason gets a family of one shape:
   * the concept itself as a token, coding as a token, coding.system as a uri, coding.version,
   * coding.code and coding.display as strings, coding.userSelected as a token, and text as a
   * string. The route, unit, reasonEnded and reason families below repeat that shape.
   */
  @SearchParamDefinition(name="MedicationOrder-prescription-prescriptionReason", path="MedicationOrder.prescription.prescriptionReason", description="", type="token"  )
  public static final String SP_PRESCRIPTION_PRESCRIPTIONREASON = "prescription.prescriptionReason";
  public static final TokenClientParam PRESCRIPTION_PRESCRIPTIONREASON = new TokenClientParam(SP_PRESCRIPTION_PRESCRIPTIONREASON);

  @SearchParamDefinition(name="MedicationOrder-prescription-prescriptionReason-coding", path="MedicationOrder.prescription.prescriptionReason.coding", description="", type="token"  )
  public static final String SP_PRESCRIPTION_PRESCRIPTIONREASON_CODING = "prescription.prescriptionReason.coding";
  public static final TokenClientParam PRESCRIPTION_PRESCRIPTIONREASON_CODING = new TokenClientParam(SP_PRESCRIPTION_PRESCRIPTIONREASON_CODING);

  @SearchParamDefinition(name="MedicationOrder-prescription-prescriptionReason-coding-system", path="MedicationOrder.prescription.prescriptionReason.coding.system", description="", type="uri"  )
  public static final String SP_PRESCRIPTION_PRESCRIPTIONREASON_CODING_SYSTEM = "prescription.prescriptionReason.coding.system";
  public static final UriClientParam PRESCRIPTION_PRESCRIPTIONREASON_CODING_SYSTEM = new UriClientParam(SP_PRESCRIPTION_PRESCRIPTIONREASON_CODING_SYSTEM);

  @SearchParamDefinition(name="MedicationOrder-prescription-prescriptionReason-coding-version", path="MedicationOrder.prescription.prescriptionReason.coding.version", description="", type="string"  )
  public static final String SP_PRESCRIPTION_PRESCRIPTIONREASON_CODING_VERSION = "prescription.prescriptionReason.coding.version";
  public static final StringClientParam PRESCRIPTION_PRESCRIPTIONREASON_CODING_VERSION = new StringClientParam(SP_PRESCRIPTION_PRESCRIPTIONREASON_CODING_VERSION);

  @SearchParamDefinition(name="MedicationOrder-prescription-prescriptionReason-coding-code", path="MedicationOrder.prescription.prescriptionReason.coding.code", description="", type="string"  )
  public static final String SP_PRESCRIPTION_PRESCRIPTIONREASON_CODING_CODE = "prescription.prescriptionReason.coding.code";
  public static final StringClientParam PRESCRIPTION_PRESCRIPTIONREASON_CODING_CODE = new StringClientParam(SP_PRESCRIPTION_PRESCRIPTIONREASON_CODING_CODE);

  @SearchParamDefinition(name="MedicationOrder-prescription-prescriptionReason-coding-display", path="MedicationOrder.prescription.prescriptionReason.coding.display", description="", type="string"  )
  public static final String SP_PRESCRIPTION_PRESCRIPTIONREASON_CODING_DISPLAY = "prescription.prescriptionReason.coding.display";
  public static final StringClientParam PRESCRIPTION_PRESCRIPTIONREASON_CODING_DISPLAY = new StringClientParam(SP_PRESCRIPTION_PRESCRIPTIONREASON_CODING_DISPLAY);

  @SearchParamDefinition(name="MedicationOrder-prescription-prescriptionReason-coding-userSelected", path="MedicationOrder.prescription.prescriptionReason.coding.userSelected", description="", type="token"  )
  public static final String SP_PRESCRIPTION_PRESCRIPTIONREASON_CODING_USERSELECTED = "prescription.prescriptionReason.coding.userSelected";
  public static final TokenClientParam PRESCRIPTION_PRESCRIPTIONREASON_CODING_USERSELECTED = new TokenClientParam(SP_PRESCRIPTION_PRESCRIPTIONREASON_CODING_USERSELECTED);

  @SearchParamDefinition(name="MedicationOrder-prescription-prescriptionReason-text", path="MedicationOrder.prescription.prescriptionReason.text", description="", type="string"  )
  public static final String SP_PRESCRIPTION_PRESCRIPTIONREASON_TEXT = "prescription.prescriptionReason.text";
  public static final StringClientParam PRESCRIPTION_PRESCRIPTIONREASON_TEXT = new StringClientParam(SP_PRESCRIPTION_PRESCRIPTIONREASON_TEXT);

  /**
   * Targets the dateWritten inside each prescription. DATEWRITTEN further down targets the order's
   * own dateWritten, so the two names must not be swapped.
   */
  @SearchParamDefinition(name="MedicationOrder-prescription-dateWritten", path="MedicationOrder.prescription.dateWritten", description="", type="datetime"  )
  public static final String SP_PRESCRIPTION_DATEWRITTEN = "prescription.dateWritten";
  public static final DateClientParam PRESCRIPTION_DATEWRITTEN = new DateClientParam(SP_PRESCRIPTION_DATEWRITTEN);

  /**
   * Reference parameter into prescription.medication, built with the project's
   * FhirReferenceClientParam. INCLUDE_PRESCRIPTION_MEDICATION is the matching include, which asks
   * for the referenced resources to come back with the results.
   */
  @SearchParamDefinition(name="MedicationOrder-prescription-medication", path="MedicationOrder.prescription.medication", description="", type="reference"  )
  public static final String SP_PRESCRIPTION_MEDICATION = "prescription.medication";
  public static final FhirReferenceClientParam PRESCRIPTION_MEDICATION = new FhirReferenceClientParam(SP_PRESCRIPTION_MEDICATION);

  /**
   * Dosage inside a prescription is searched as a plain string. Order-level dosage text uses
   * DOSAGELONGTEXT instead.
   */
  @SearchParamDefinition(name="MedicationOrder-prescription-dosage", path="MedicationOrder.prescription.dosage", description="", type="string"  )
  public static final String SP_PRESCRIPTION_DOSAGE = "prescription.dosage";
  public static final StringClientParam PRESCRIPTION_DOSAGE = new StringClientParam(SP_PRESCRIPTION_DOSAGE);

  /**
   * A flag on each prescription, searched as a token. Its start and end dates below are separate
   * date parameters.
   */
  @SearchParamDefinition(name="MedicationOrder-prescription-isDosageDispensedPrescription", path="MedicationOrder.prescription.isDosageDispensedPrescription", description="", type="token"  )
  public static final String SP_PRESCRIPTION_ISDOSAGEDISPENSEDPRESCRIPTION = "prescription.isDosageDispensedPrescription";
  public static final TokenClientParam PRESCRIPTION_ISDOSAGEDISPENSEDPRESCRIPTION = new TokenClientParam(SP_PRESCRIPTION_ISDOSAGEDISPENSEDPRESCRIPTION);

  @SearchParamDefinition(name="MedicationOrder-prescription-dosageDispensedPrescriptionStart", path="MedicationOrder.prescription.dosageDispensedPrescriptionStart", description="", type="datetime"  )
  public static final String SP_PRESCRIPTION_DOSAGEDISPENSEDPRESCRIPTIONSTART = "prescription.dosageDispensedPrescriptionStart";
  public static final DateClientParam PRESCRIPTION_DOSAGEDISPENSEDPRESCRIPTIONSTART = new DateClientParam(SP_PRESCRIPTION_DOSAGEDISPENSEDPRESCRIPTIONSTART);

  @SearchParamDefinition(name="MedicationOrder-prescription-dosageDispensedPrescriptionEnd", path="MedicationOrder.prescription.dosageDispensedPrescriptionEnd", description="", type="datetime"  )
  public static final String SP_PRESCRIPTION_DOSAGEDISPENSEDPRESCRIPTIONEND = "prescription.dosageDispensedPrescriptionEnd";
  public static final DateClientParam PRESCRIPTION_DOSAGEDISPENSEDPRESCRIPTIONEND = new DateClientParam(SP_PRESCRIPTION_DOSAGEDISPENSEDPRESCRIPTIONEND);

  /**
   * numberOfRepeats is declared as a token, so a repeat count is matched as an exact code and not
   * as a numeric range.
   */
  @SearchParamDefinition(name="MedicationOrder-prescription-numberOfRepeats", path="MedicationOrder.prescription.numberOfRepeats", description="", type="token"  )
  public static final String SP_PRESCRIPTION_NUMBEROFREPEATS = "prescription.numberOfRepeats";
  public static final TokenClientParam PRESCRIPTION_NUMBEROFREPEATS = new TokenClientParam(SP_PRESCRIPTION_NUMBEROFREPEATS);

  /**
   * The prescription status is a plain string parameter, separate from the order status in STATUS.
   */
  @SearchParamDefinition(name="MedicationOrder-prescription-prescriptionStatus", path="MedicationOrder.prescription.prescriptionStatus", description="", type="string"  )
  public static final String SP_PRESCRIPTION_PRESCRIPTIONSTATUS = "prescription.prescriptionStatus";
  public static final StringClientParam PRESCRIPTION_PRESCRIPTIONSTATUS = new StringClientParam(SP_PRESCRIPTION_PRESCRIPTIONSTATUS);

  @SearchParamDefinition(name="MedicationOrder-prescription-createdBy", path="MedicationOrder.prescription.createdBy", description="", type="string"  )
  public static final String SP_PRESCRIPTION_CREATEDBY = "prescription.createdBy";
  public static final StringClientParam PRESCRIPTION_CREATEDBY = new StringClientParam(SP_PRESCRIPTION_CREATEDBY);

  @SearchParamDefinition(name="MedicationOrder-prescription-created", path="MedicationOrder.prescription.created", description="", type="datetime"  )
  public static final String SP_PRESCRIPTION_CREATED = "prescription.created";
  public static final DateClientParam PRESCRIPTION_CREATED = new DateClientParam(SP_PRESCRIPTION_CREATED);

  /**
   * prescription.payload and the order's own payload (SP_PAYLOAD) are separate parameters, and
   * both are plain strings.
   */
  @SearchParamDefinition(name="MedicationOrder-prescription-payload", path="MedicationOrder.prescription.payload", description="", type="string"  )
  public static final String SP_PRESCRIPTION_PAYLOAD = "prescription.payload";
  public static final StringClientParam PRESCRIPTION_PAYLOAD = new StringClientParam(SP_PRESCRIPTION_PAYLOAD);

  /**
   * Family for the prescription's identifier. It covers the identifier as a token, its use as a
   * string, its type as a full CodeableConcept family, system as a uri, value as a string, period
   * as a date with start and end, and assigner as a reference.
   */
  @SearchParamDefinition(name="MedicationOrder-prescription-identifier", path="MedicationOrder.prescription.identifier", description="", type="token"  )
  public static final String SP_PRESCRIPTION_IDENTIFIER = "prescription.identifier";
  public static final TokenClientParam PRESCRIPTION_IDENTIFIER = new TokenClientParam(SP_PRESCRIPTION_IDENTIFIER);

  @SearchParamDefinition(name="MedicationOrder-prescription-identifier-use", path="MedicationOrder.prescription.identifier.use", description="", type="string"  )
  public static final String SP_PRESCRIPTION_IDENTIFIER_USE = "prescription.identifier.use";
  public static final StringClientParam PRESCRIPTION_IDENTIFIER_USE = new StringClientParam(SP_PRESCRIPTION_IDENTIFIER_USE);

  @SearchParamDefinition(name="MedicationOrder-prescription-identifier-type", path="MedicationOrder.prescription.identifier.type", description="", type="token"  )
  public static final String SP_PRESCRIPTION_IDENTIFIER_TYPE = "prescription.identifier.type";
  public static final TokenClientParam PRESCRIPTION_IDENTIFIER_TYPE = new TokenClientParam(SP_PRESCRIPTION_IDENTIFIER_TYPE);

  @SearchParamDefinition(name="MedicationOrder-prescription-identifier-type-coding", path="MedicationOrder.prescription.identifier.type.coding", description="", type="token"  )
  public static final String SP_PRESCRIPTION_IDENTIFIER_TYPE_CODING = "prescription.identifier.type.coding";
  public static final TokenClientParam PRESCRIPTION_IDENTIFIER_TYPE_CODING = new TokenClientParam(SP_PRESCRIPTION_IDENTIFIER_TYPE_CODING);

  @SearchParamDefinition(name="MedicationOrder-prescription-identifier-type-coding-system", path="MedicationOrder.prescription.identifier.type.coding.system", description="", type="uri"  )
  public static final String SP_PRESCRIPTION_IDENTIFIER_TYPE_CODING_SYSTEM = "prescription.identifier.type.coding.system";
  public static final UriClientParam PRESCRIPTION_IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam(SP_PRESCRIPTION_IDENTIFIER_TYPE_CODING_SYSTEM);

  @SearchParamDefinition(name="MedicationOrder-prescription-identifier-type-coding-version", path="MedicationOrder.prescription.identifier.type.coding.version", description="", type="string"  )
  public static final String SP_PRESCRIPTION_IDENTIFIER_TYPE_CODING_VERSION = "prescription.identifier.type.coding.version";
  public static final StringClientParam PRESCRIPTION_IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam(SP_PRESCRIPTION_IDENTIFIER_TYPE_CODING_VERSION);

  @SearchParamDefinition(name="MedicationOrder-prescription-identifier-type-coding-code", path="MedicationOrder.prescription.identifier.type.coding.code", description="", type="string"  )
  public static final String SP_PRESCRIPTION_IDENTIFIER_TYPE_CODING_CODE = "prescription.identifier.type.coding.code";
  public static final StringClientParam PRESCRIPTION_IDENTIFIER_TYPE_CODING_CODE = new StringClientParam(SP_PRESCRIPTION_IDENTIFIER_TYPE_CODING_CODE);

  @SearchParamDefinition(name="MedicationOrder-prescription-identifier-type-coding-display", path="MedicationOrder.prescription.identifier.type.coding.display", description="", type="string"  )
  public static final String SP_PRESCRIPTION_IDENTIFIER_TYPE_CODING_DISPLAY = "prescription.identifier.type.coding.display";
  public static final StringClientParam PRESCRIPTION_IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam(SP_PRESCRIPTION_IDENTIFIER_TYPE_CODING_DISPLAY);

  @SearchParamDefinition(name="MedicationOrder-prescription-identifier-type-coding-userSelected", path="MedicationOrder.prescription.identifier.type.coding.userSelected", description="", type="token"  )
  public static final String SP_PRESCRIPTION_IDENTIFIER_TYPE_CODING_USERSELECTED = "prescription.identifier.type.coding.userSelected";
  public static final TokenClientParam PRESCRIPTION_IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam(SP_PRESCRIPTION_IDENTIFIER_TYPE_CODING_USERSELECTED);

  @SearchParamDefinition(name="MedicationOrder-prescription-identifier-type-text", path="MedicationOrder.prescription.identifier.type.text", description="", type="string"  )
  public static final String SP_PRESCRIPTION_IDENTIFIER_TYPE_TEXT = "prescription.identifier.type.text";
  public static final StringClientParam PRESCRIPTION_IDENTIFIER_TYPE_TEXT = new StringClientParam(SP_PRESCRIPTION_IDENTIFIER_TYPE_TEXT);

  @SearchParamDefinition(name="MedicationOrder-prescription-identifier-system", path="MedicationOrder.prescription.identifier.system", description="", type="uri"  )
  public static final String SP_PRESCRIPTION_IDENTIFIER_SYSTEM = "prescription.identifier.system";
  public static final UriClientParam PRESCRIPTION_IDENTIFIER_SYSTEM = new UriClientParam(SP_PRESCRIPTION_IDENTIFIER_SYSTEM);

  @SearchParamDefinition(name="MedicationOrder-prescription-identifier-value", path="MedicationOrder.prescription.identifier.value", description="", type="string"  )
  public static final String SP_PRESCRIPTION_IDENTIFIER_VALUE = "prescription.identifier.value";
  public static final StringClientParam PRESCRIPTION_IDENTIFIER_VALUE = new StringClientParam(SP_PRESCRIPTION_IDENTIFIER_VALUE);

  @SearchParamDefinition(name="MedicationOrder-prescription-identifier-period", path="MedicationOrder.prescription.identifier.period", description="", type="datetime"  )
  public static final String SP_PRESCRIPTION_IDENTIFIER_PERIOD = "prescription.identifier.period";
  public static final DateClientParam PRESCRIPTION_IDENTIFIER_PERIOD = new DateClientParam(SP_PRESCRIPTION_IDENTIFIER_PERIOD);

  /**
   * Unlike its neighbours, this name and the matching period end name use hyphens rather than
   * dots, while the annotation path stays dotted. Callers and initClientParamMap must use the
   * hyphenated string exactly, so prescription.identifier.period.start is not a key in the map.
   */
  @SearchParamDefinition(name="MedicationOrder-prescription-identifier-period-start", path="MedicationOrder.prescription.identifier.period.start", description="", type="datetime"  )
  public static final String SP_PRESCRIPTION_IDENTIFIER_PERIOD_START = "prescription-identifier-period-start";
  public static final DateClientParam PRESCRIPTION_IDENTIFIER_PERIOD_START = new DateClientParam(SP_PRESCRIPTION_IDENTIFIER_PERIOD_START);

  /**
   * Hyphenated like the start name above, so the key is prescription-identifier-period-end.
   */
  @SearchParamDefinition(name="MedicationOrder-prescription-identifier-period-end", path="MedicationOrder.prescription.identifier.period.end", description="", type="datetime"  )
  public static final String SP_PRESCRIPTION_IDENTIFIER_PERIOD_END = "prescription-identifier-period-end";
  public static final DateClientParam PRESCRIPTION_IDENTIFIER_PERIOD_END = new DateClientParam(SP_PRESCRIPTION_IDENTIFIER_PERIOD_END);

  /**
   * Reference to whoever assigned the prescription identifier.
   * INCLUDE_PRESCRIPTION_IDENTIFIER_ASSIGNER is its include.
   */
  @SearchParamDefinition(name="MedicationOrder-prescription-identifier-assigner", path="MedicationOrder.prescription.identifier.assigner", description="", type="reference"  )
  public static final String SP_PRESCRIPTION_IDENTIFIER_ASSIGNER = "prescription.identifier.assigner";
  public static final FhirReferenceClientParam PRESCRIPTION_IDENTIFIER_ASSIGNER = new FhirReferenceClientParam(SP_PRESCRIPTION_IDENTIFIER_ASSIGNER);

  /**
   * Date on which a prescription was terminated, searched inside each prescription element.
   */
  @SearchParamDefinition(name="MedicationOrder-prescription-dateTerminated", path="MedicationOrder.prescription.dateTerminated", description="", type="datetime"  )
  public static final String SP_PRESCRIPTION_DATETERMINATED = "prescription.dateTerminated";
  public static final DateClientParam PRESCRIPTION_DATETERMINATED = new DateClientParam(SP_PRESCRIPTION_DATETERMINATED);

  /**
   * validPeriod is itself a date parameter and also has separate start and end parameters. These
   * names keep dots, unlike the identifier period names.
   */
  @SearchParamDefinition(name="MedicationOrder-prescription-validPeriod", path="MedicationOrder.prescription.validPeriod", description="", type="datetime"  )
  public static final String SP_PRESCRIPTION_VALIDPERIOD = "prescription.validPeriod";
  public static final DateClientParam PRESCRIPTION_VALIDPERIOD = new DateClientParam(SP_PRESCRIPTION_VALIDPERIOD);

  @SearchParamDefinition(name="MedicationOrder-prescription-validPeriod-start", path="MedicationOrder.prescription.validPeriod.start", description="", type="datetime"  )
  public static final String SP_PRESCRIPTION_VALIDPERIOD_START = "prescription.validPeriod.start";
  public static final DateClientParam PRESCRIPTION_VALIDPERIOD_START = new DateClientParam(SP_PRESCRIPTION_VALIDPERIOD_START);

  @SearchParamDefinition(name="MedicationOrder-prescription-validPeriod-end", path="MedicationOrder.prescription.validPeriod.end", description="", type="datetime"  )
  public static final String SP_PRESCRIPTION_VALIDPERIOD_END = "prescription.validPeriod.end";
  public static final DateClientParam PRESCRIPTION_VALIDPERIOD_END = new DateClientParam(SP_PRESCRIPTION_VALIDPERIOD_END);

  /**
   * Free text on each prescription, searched as a plain string.
   */
  @SearchParamDefinition(name="MedicationOrder-prescription-invalidationReasonText", path="MedicationOrder.prescription.invalidationReasonText", description="", type="string"  )
  public static final String SP_PRESCRIPTION_INVALIDATIONREASONTEXT = "prescription.invalidationReasonText";
  public static final StringClientParam PRESCRIPTION_INVALIDATIONREASONTEXT = new StringClientParam(SP_PRESCRIPTION_INVALIDATIONREASONTEXT);

  /**
   * The pauseInfo parameters search the element exposed through getPauseInfo: period as a date,
   * who as a string and when as a date.
   */
  @SearchParamDefinition(name="MedicationOrder-pauseInfo-period", path="MedicationOrder.pauseInfo.period", description="", type="datetime"  )
  public static final String SP_PAUSEINFO_PERIOD = "pauseInfo.period";
  public static final DateClientParam PAUSEINFO_PERIOD = new DateClientParam(SP_PAUSEINFO_PERIOD);

  /**
   * Hyphenated like the identifier period names. The key is pauseInfo-period-start, while the
   * annotation path is dotted.
   */
  @SearchParamDefinition(name="MedicationOrder-pauseInfo-period-start", path="MedicationOrder.pauseInfo.period.start", description="", type="datetime"  )
  public static final String SP_PAUSEINFO_PERIOD_START = "pauseInfo-period-start";
  public static final DateClientParam PAUSEINFO_PERIOD_START = new DateClientParam(SP_PAUSEINFO_PERIOD_START);

  @SearchParamDefinition(name="MedicationOrder-pauseInfo-period-end", path="MedicationOrder.pauseInfo.period.end", description="", type="datetime"  )
  public static final String SP_PAUSEINFO_PERIOD_END = "pauseInfo-period-end";
  public static final DateClientParam PAUSEINFO_PERIOD_END = new DateClientParam(SP_PAUSEINFO_PERIOD_END);

  @SearchParamDefinition(name="MedicationOrder-pauseInfo-who", path="MedicationOrder.pauseInfo.who", description="", type="string"  )
  public static final String SP_PAUSEINFO_WHO = "pauseInfo.who";
  public static final StringClientParam PAUSEINFO_WHO = new StringClientParam(SP_PAUSEINFO_WHO);

  @SearchParamDefinition(name="MedicationOrder-pauseInfo-when", path="MedicationOrder.pauseInfo.when", description="", type="datetime"  )
  public static final String SP_PAUSEINFO_WHEN = "pauseInfo.when";
  public static final DateClientParam PAUSEINFO_WHEN = new DateClientParam(SP_PAUSEINFO_WHEN);

  /**
   * Order-level payload, matching getPayload and setPayload.
   */
  @SearchParamDefinition(name="MedicationOrder-payload", path="MedicationOrder.payload", description="", type="string"  )
  public static final String SP_PAYLOAD = "payload";
  public static final StringClientParam PAYLOAD = new StringClientParam(SP_PAYLOAD);

  /**
   * dosageType and dosageCode are stored as bound codes (see setDosageType and setDosageCode) but
   * declared as string search parameters.
   */
  @SearchParamDefinition(name="MedicationOrder-dosageType", path="MedicationOrder.dosageType", description="", type="string"  )
  public static final String SP_DOSAGETYPE = "dosageType";
  public static final StringClientParam DOSAGETYPE = new StringClientParam(SP_DOSAGETYPE);

  @SearchParamDefinition(name="MedicationOrder-dosageCode", path="MedicationOrder.dosageCode", description="", type="string"  )
  public static final String SP_DOSAGECODE = "dosageCode";
  public static final StringClientParam DOSAGECODE = new StringClientParam(SP_DOSAGECODE);

  /**
   * Route family, with the same CodeableConcept shape as prescriptionReason, rooted at the order's
   * route element that getRoute returns.
   */
  @SearchParamDefinition(name="MedicationOrder-route", path="MedicationOrder.route", description="", type="token"  )
  public static final String SP_ROUTE = "route";
  public static final TokenClientParam ROUTE = new TokenClientParam(SP_ROUTE);

  @SearchParamDefinition(name="MedicationOrder-route-coding", path="MedicationOrder.route.coding", description="", type="token"  )
  public static final String SP_ROUTE_CODING = "route.coding";
  public static final TokenClientParam ROUTE_CODING = new TokenClientParam(SP_ROUTE_CODING);

  @SearchParamDefinition(name="MedicationOrder-route-coding-system", path="MedicationOrder.route.coding.system", description="", type="uri"  )
  public static final String SP_ROUTE_CODING_SYSTEM = "route.coding.system";
  public static final UriClientParam ROUTE_CODING_SYSTEM = new UriClientParam(SP_ROUTE_CODING_SYSTEM);

  @SearchParamDefinition(name="MedicationOrder-route-coding-version", path="MedicationOrder.route.coding.version", description="", type="string"  )
  public static final String SP_ROUTE_CODING_VERSION = "route.coding.version";
  public static final StringClientParam ROUTE_CODING_VERSION = new StringClientParam(SP_ROUTE_CODING_VERSION);

  @SearchParamDefinition(name="MedicationOrder-route-coding-code", path="MedicationOrder.route.coding.code", description="", type="string"  )
  public static final String SP_ROUTE_CODING_CODE = "route.coding.code";
  public static final StringClientParam ROUTE_CODING_CODE = new StringClientParam(SP_ROUTE_CODING_CODE);

  @SearchParamDefinition(name="MedicationOrder-route-coding-display", path="MedicationOrder.route.coding.display", description="", type="string"  )
  public static final String SP_ROUTE_CODING_DISPLAY = "route.coding.display";
  public static final StringClientParam ROUTE_CODING_DISPLAY = new StringClientParam(SP_ROUTE_CODING_DISPLAY);

  @SearchParamDefinition(name="MedicationOrder-route-coding-userSelected", path="MedicationOrder.route.coding.userSelected", description="", type="token"  )
  public static final String SP_ROUTE_CODING_USERSELECTED = "route.coding.userSelected";
  public static final TokenClientParam ROUTE_CODING_USERSELECTED = new TokenClientParam(SP_ROUTE_CODING_USERSELECTED);

  @SearchParamDefinition(name="MedicationOrder-route-text", path="MedicationOrder.route.text", description="", type="string"  )
  public static final String SP_ROUTE_TEXT = "route.text";
  public static final StringClientParam ROUTE_TEXT = new StringClientParam(SP_ROUTE_TEXT);

  /**
   * Unit family, with the same CodeableConcept shape, rooted at the element getUnit returns.
   */
  @SearchParamDefinition(name="MedicationOrder-unit", path="MedicationOrder.unit", description="", type="token"  )
  public static final String SP_UNIT = "unit";
  public static final TokenClientParam UNIT = new TokenClientParam(SP_UNIT);

  @SearchParamDefinition(name="MedicationOrder-unit-coding", path="MedicationOrder.unit.coding", description="", type="token"  )
  public static final String SP_UNIT_CODING = "unit.coding";
  public static final TokenClientParam UNIT_CODING = new TokenClientParam(SP_UNIT_CODING);

  @SearchParamDefinition(name="MedicationOrder-unit-coding-system", path="MedicationOrder.unit.coding.system", description="", type="uri"  )
  public static final String SP_UNIT_CODING_SYSTEM = "unit.coding.system";
  public static final UriClientParam UNIT_CODING_SYSTEM = new UriClientParam(SP_UNIT_CODING_SYSTEM);

  @SearchParamDefinition(name="MedicationOrder-unit-coding-version", path="MedicationOrder.unit.coding.version", description="", type="string"  )
  public static final String SP_UNIT_CODING_VERSION = "unit.coding.version";
  public static final StringClientParam UNIT_CODING_VERSION = new StringClientParam(SP_UNIT_CODING_VERSION);

  @SearchParamDefinition(name="MedicationOrder-unit-coding-code", path="MedicationOrder.unit.coding.code", description="", type="string"  )
  public static final String SP_UNIT_CODING_CODE = "unit.coding.code";
  public static final StringClientParam UNIT_CODING_CODE = new StringClientParam(SP_UNIT_CODING_CODE);

  @SearchParamDefinition(name="MedicationOrder-unit-coding-display", path="MedicationOrder.unit.coding.display", description="", type="string"  )
  public static final String SP_UNIT_CODING_DISPLAY = "unit.coding.display";
  public static final StringClientParam UNIT_CODING_DISPLAY = new StringClientParam(SP_UNIT_CODING_DISPLAY);

  @SearchParamDefinition(name="MedicationOrder-unit-coding-userSelected", path="MedicationOrder.unit.coding.userSelected", description="", type="token"  )
  public static final String SP_UNIT_CODING_USERSELECTED = "unit.coding.userSelected";
  public static final TokenClientParam UNIT_CODING_USERSELECTED = new TokenClientParam(SP_UNIT_CODING_USERSELECTED);

  @SearchParamDefinition(name="MedicationOrder-unit-text", path="MedicationOrder.unit.text", description="", type="string"  )
  public static final String SP_UNIT_TEXT = "unit.text";
  public static final StringClientParam UNIT_TEXT = new StringClientParam(SP_UNIT_TEXT);

  /**
   * Order-level long dosage text. The instruction-level text is searched as
   * dosageInstruction.longText through DosageInstruction.LONGTEXT instead.
   */
  @SearchParamDefinition(name="MedicationOrder-dosageLongText", path="MedicationOrder.dosageLongText", description="", type="string"  )
  public static final String SP_DOSAGELONGTEXT = "dosageLongText";
  public static final StringClientParam DOSAGELONGTEXT = new StringClientParam(SP_DOSAGELONGTEXT);

  /**
   * Timestamps held on the order itself. They are date parameters, matching the java.util.Date
   * accessors further down.
   */
  @SearchParamDefinition(name="MedicationOrder-lastKnownEffectuationCreated", path="MedicationOrder.lastKnownEffectuationCreated", description="", type="datetime"  )
  public static final String SP_LASTKNOWNEFFECTUATIONCREATED = "lastKnownEffectuationCreated";
  public static final DateClientParam LASTKNOWNEFFECTUATIONCREATED = new DateClientParam(SP_LASTKNOWNEFFECTUATIONCREATED);

  @SearchParamDefinition(name="MedicationOrder-lastKnownPrescriptionCreated", path="MedicationOrder.lastKnownPrescriptionCreated", description="", type="datetime"  )
  public static final String SP_LASTKNOWNPRESCRIPTIONCREATED = "lastKnownPrescriptionCreated";
  public static final DateClientParam LASTKNOWNPRESCRIPTIONCREATED = new DateClientParam(SP_LASTKNOWNPRESCRIPTIONCREATED);

  /**
   * Dates inside the element that getControlDates wraps. Performed and planned dates are separate
   * parameters.
   */
  @SearchParamDefinition(name="MedicationOrder-controlDates-performedControlDate", path="MedicationOrder.controlDates.performedControlDate", description="", type="datetime"  )
  public static final String SP_CONTROLDATES_PERFORMEDCONTROLDATE = "controlDates.performedControlDate";
  public static final DateClientParam CONTROLDATES_PERFORMEDCONTROLDATE = new DateClientParam(SP_CONTROLDATES_PERFORMEDCONTROLDATE);

  @SearchParamDefinition(name="MedicationOrder-controlDates-plannedControlDate", path="MedicationOrder.controlDates.plannedControlDate", description="", type="datetime"  )
  public static final String SP_CONTROLDATES_PLANNEDCONTROLDATE = "controlDates.plannedControlDate";
  public static final DateClientParam CONTROLDATES_PLANNEDCONTROLDATE = new DateClientParam(SP_CONTROLDATES_PLANNEDCONTROLDATE);

  /**
   * Order-level identifier family, with the same shape as the prescription identifier family,
   * including hyphenated period start and end names.
   */
  @SearchParamDefinition(name="MedicationOrder-identifier", path="MedicationOrder.identifier", description="", type="token"  )
  public static final String SP_IDENTIFIER = "identifier";
  public static final TokenClientParam IDENTIFIER = new TokenClientParam(SP_IDENTIFIER);

  @SearchParamDefinition(name="MedicationOrder-identifier-use", path="MedicationOrder.identifier.use", description="", type="string"  )
  public static final String SP_IDENTIFIER_USE = "identifier.use";
  public static final StringClientParam IDENTIFIER_USE = new StringClientParam(SP_IDENTIFIER_USE);

  @SearchParamDefinition(name="MedicationOrder-identifier-type", path="MedicationOrder.identifier.type", description="", type="token"  )
  public static final String SP_IDENTIFIER_TYPE = "identifier.type";
  public static final TokenClientParam IDENTIFIER_TYPE = new TokenClientParam(SP_IDENTIFIER_TYPE);

  @SearchParamDefinition(name="MedicationOrder-identifier-type-coding", path="MedicationOrder.identifier.type.coding", description="", type="token"  )
  public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";
  public static final TokenClientParam IDENTIFIER_TYPE_CODING = new TokenClientParam(SP_IDENTIFIER_TYPE_CODING);

  @SearchParamDefinition(name="MedicationOrder-identifier-type-coding-system", path="MedicationOrder.identifier.type.coding.system", description="", type="uri"  )
  public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";
  public static final UriClientParam IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam(SP_IDENTIFIER_TYPE_CODING_SYSTEM);

  @SearchParamDefinition(name="MedicationOrder-identifier-type-coding-version", path="MedicationOrder.identifier.type.coding.version", description="", type="string"  )
  public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";
  public static final StringClientParam IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_VERSION);

  @SearchParamDefinition(name="MedicationOrder-identifier-type-coding-code", path="MedicationOrder.identifier.type.coding.code", description="", type="string"  )
  public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";
  public static final StringClientParam IDENTIFIER_TYPE_CODING_CODE = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_CODE);

  @SearchParamDefinition(name="MedicationOrder-identifier-type-coding-display", path="MedicationOrder.identifier.type.coding.display", description="", type="string"  )
  public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";
  public static final StringClientParam IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_DISPLAY);

  @SearchParamDefinition(name="MedicationOrder-identifier-type-coding-userSelected", path="MedicationOrder.identifier.type.coding.userSelected", description="", type="token"  )
  public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";
  public static final TokenClientParam IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam(SP_IDENTIFIER_TYPE_CODING_USERSELECTED);

  @SearchParamDefinition(name="MedicationOrder-identifier-type-text", path="MedicationOrder.identifier.type.text", description="", type="string"  )
  public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";
  public static final StringClientParam IDENTIFIER_TYPE_TEXT = new StringClientParam(SP_IDENTIFIER_TYPE_TEXT);

  @SearchParamDefinition(name="MedicationOrder-identifier-system", path="MedicationOrder.identifier.system", description="", type="uri"  )
  public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";
  public static final UriClientParam IDENTIFIER_SYSTEM = new UriClientParam(SP_IDENTIFIER_SYSTEM);

  @SearchParamDefinition(name="MedicationOrder-identifier-value", path="MedicationOrder.identifier.value", description="", type="string"  )
  public static final String SP_IDENTIFIER_VALUE = "identifier.value";
  public static final StringClientParam IDENTIFIER_VALUE = new StringClientParam(SP_IDENTIFIER_VALUE);

  @SearchParamDefinition(name="MedicationOrder-identifier-period", path="MedicationOrder.identifier.period", description="", type="datetime"  )
  public static final String SP_IDENTIFIER_PERIOD = "identifier.period";
  public static final DateClientParam IDENTIFIER_PERIOD = new DateClientParam(SP_IDENTIFIER_PERIOD);

  /**
   * Hyphenated, so the key is identifier-period-start and not identifier.period.start.
   */
  @SearchParamDefinition(name="MedicationOrder-identifier-period-start", path="MedicationOrder.identifier.period.start", description="", type="datetime"  )
  public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";
  public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam(SP_IDENTIFIER_PERIOD_START);

  @SearchParamDefinition(name="MedicationOrder-identifier-period-end", path="MedicationOrder.identifier.period.end", description="", type="datetime"  )
  public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";
  public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam(SP_IDENTIFIER_PERIOD_END);

  /**
   * Reference to the order identifier's assigner. No Include constant is declared for this one,
   * unlike the prescription identifier assigner.
   */
  @SearchParamDefinition(name="MedicationOrder-identifier-assigner", path="MedicationOrder.identifier.assigner", description="", type="reference"  )
  public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";
  public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam(SP_IDENTIFIER_ASSIGNER);

  /**
   * The order's own dateWritten, which getDateWritten and setDateWritten read and write.
   */
  @SearchParamDefinition(name="MedicationOrder-dateWritten", path="MedicationOrder.dateWritten", description="", type="datetime"  )
  public static final String SP_DATEWRITTEN = "dateWritten";
  public static final DateClientParam DATEWRITTEN = new DateClientParam(SP_DATEWRITTEN);

  /**
   * status is stored as a bound code over MedicationOrderStatusEnum but declared as a string
   * search parameter.
   */
  @SearchParamDefinition(name="MedicationOrder-status", path="MedicationOrder.status", description="", type="string"  )
  public static final String SP_STATUS = "status";
  public static final StringClientParam STATUS = new StringClientParam(SP_STATUS);

  /**
   * Date the order ended. Its reason is the reasonEnded CodeableConcept family that follows.
   */
  @SearchParamDefinition(name="MedicationOrder-dateEnded", path="MedicationOrder.dateEnded", description="", type="datetime"  )
  public static final String SP_DATEENDED = "dateEnded";
  public static final DateClientParam DATEENDED = new DateClientParam(SP_DATEENDED);

  @SearchParamDefinition(name="MedicationOrder-reasonEnded", path="MedicationOrder.reasonEnded", description="", type="token"  )
  public static final String SP_REASONENDED = "reasonEnded";
  public static final TokenClientParam REASONENDED = new TokenClientParam(SP_REASONENDED);

  @SearchParamDefinition(name="MedicationOrder-reasonEnded-coding", path="MedicationOrder.reasonEnded.coding", description="", type="token"  )
  public static final String SP_REASONENDED_CODING = "reasonEnded.coding";
  public static final TokenClientParam REASONENDED_CODING = new TokenClientParam(SP_REASONENDED_CODING);

  @SearchParamDefinition(name="MedicationOrder-reasonEnded-coding-system", path="MedicationOrder.reasonEnded.coding.system", description="", type="uri"  )
  public static final String SP_REASONENDED_CODING_SYSTEM = "reasonEnded.coding.system";
  public static final UriClientParam REASONENDED_CODING_SYSTEM = new UriClientParam(SP_REASONENDED_CODING_SYSTEM);

  @SearchParamDefinition(name="MedicationOrder-reasonEnded-coding-version", path="MedicationOrder.reasonEnded.coding.version", description="", type="string"  )
  public static final String SP_REASONENDED_CODING_VERSION = "reasonEnded.coding.version";
  public static final StringClientParam REASONENDED_CODING_VERSION = new StringClientParam(SP_REASONENDED_CODING_VERSION);

  @SearchParamDefinition(name="MedicationOrder-reasonEnded-coding-code", path="MedicationOrder.reasonEnded.coding.code", description="", type="string"  )
  public static final String SP_REASONENDED_CODING_CODE = "reasonEnded.coding.code";
  public static final StringClientParam REASONENDED_CODING_CODE = new StringClientParam(SP_REASONENDED_CODING_CODE);

  @SearchParamDefinition(name="MedicationOrder-reasonEnded-coding-display", path="MedicationOrder.reasonEnded.coding.display", description="", type="string"  )
  public static final String SP_REASONENDED_CODING_DISPLAY = "reasonEnded.coding.display";
  public static final StringClientParam REASONENDED_CODING_DISPLAY = new StringClientParam(SP_REASONENDED_CODING_DISPLAY);

  @SearchParamDefinition(name="MedicationOrder-reasonEnded-coding-userSelected", path="MedicationOrder.reasonEnded.coding.userSelected", description="", type="token"  )
  public static final String SP_REASONENDED_CODING_USERSELECTED = "reasonEnded.coding.userSelected";
  public static final TokenClientParam REASONENDED_CODING_USERSELECTED = new TokenClientParam(SP_REASONENDED_CODING_USERSELECTED);

  @SearchParamDefinition(name="MedicationOrder-reasonEnded-text", path="MedicationOrder.reasonEnded.text", description="", type="string"  )
  public static final String SP_REASONENDED_TEXT = "reasonEnded.text";
  public static final StringClientParam REASONENDED_TEXT = new StringClientParam(SP_REASONENDED_TEXT);

  /**
   * The resource element and search name are patient, while the Java accessors are getCitizen and
   * setCitizen. INCLUDE_PATIENT is the matching include.
   */
  @SearchParamDefinition(name="MedicationOrder-patient", path="MedicationOrder.patient", description="", type="reference"  )
  public static final String SP_PATIENT = "patient";
  public static final FhirReferenceClientParam PATIENT = new FhirReferenceClientParam(SP_PATIENT);

  /**
   * Reason family with the CodeableConcept shape, rooted at the element getReason returns.
   */
  @SearchParamDefinition(name="MedicationOrder-reason", path="MedicationOrder.reason", description="", type="token"  )
  public static final String SP_REASON = "reason";
  public static final TokenClientParam REASON = new TokenClientParam(SP_REASON);

  @SearchParamDefinition(name="MedicationOrder-reason-coding", path="MedicationOrder.reason.coding", description="", type="token"  )
  public static final String SP_REASON_CODING = "reason.coding";
  public static final TokenClientParam REASON_CODING = new TokenClientParam(SP_REASON_CODING);

  @SearchParamDefinition(name="MedicationOrder-reason-coding-system", path="MedicationOrder.reason.coding.system", description="", type="uri"  )
  public static final String SP_REASON_CODING_SYSTEM = "reason.coding.system";
  public static final UriClientParam REASON_CODING_SYSTEM = new UriClientParam(SP_REASON_CODING_SYSTEM);

  @SearchParamDefinition(name="MedicationOrder-reason-coding-version", path="MedicationOrder.reason.coding.version", description="", type="string"  )
  public static final String SP_REASON_CODING_VERSION = "reason.coding.version";
  public static final StringClientParam REASON_CODING_VERSION = new StringClientParam(SP_REASON_CODING_VERSION);

  @SearchParamDefinition(name="MedicationOrder-reason-coding-code", path="MedicationOrder.reason.coding.code", description="", type="string"  )
  public static final String SP_REASON_CODING_CODE = "reason.coding.code";
  public static final StringClientParam REASON_CODING_CODE = new StringClientParam(SP_REASON_CODING_CODE);

  @SearchParamDefinition(name="MedicationOrder-reason-coding-display", path="MedicationOrder.reason.coding.display", description="", type="string"  )
  public static final String SP_REASON_CODING_DISPLAY = "reason.coding.display";
  public static final StringClientParam REASON_CODING_DISPLAY = new StringClientParam(SP_REASON_CODING_DISPLAY);

  @SearchParamDefinition(name="MedicationOrder-reason-coding-userSelected", path="MedicationOrder.reason.coding.userSelected", description="", type="token"  )
  public static final String SP_REASON_CODING_USERSELECTED = "reason.coding.userSelected";
  public static final TokenClientParam REASON_CODING_USERSELECTED = new TokenClientParam(SP_REASON_CODING_USERSELECTED);

  @SearchParamDefinition(name="MedicationOrder-reason-text", path="MedicationOrder.reason.text", description="", type="string"  )
  public static final String SP_REASON_TEXT = "reason.text";
  public static final StringClientParam REASON_TEXT = new StringClientParam(SP_REASON_TEXT);

  /**
   * The free-text note, matching getNote and setNote.
   */
  @SearchParamDefinition(name="MedicationOrder-note", path="MedicationOrder.note", description="", type="string"  )
  public static final String SP_NOTE = "note";
  public static final StringClientParam NOTE = new StringClientParam(SP_NOTE);

  /**
   * Order-level medication reference. getMedication resolves it against the contained resources,
   * and INCLUDE_MEDICATION requests the referenced resource in search results.
   */
  @SearchParamDefinition(name="MedicationOrder-medication", path="MedicationOrder.medication", description="", type="reference"  )
  public static final String SP_MEDICATION = "medication";
  public static final FhirReferenceClientParam MEDICATION = new FhirReferenceClientParam(SP_MEDICATION);

  /**
   * Include directives for four of the reference parameters. Each string is the resource name, a
   * colon and the SP_ path, so renaming a search parameter means updating the matching Include
   * text as well.
   */
  public static final Include INCLUDE_PRESCRIPTION_MEDICATION = new Include("MedicationOrder:prescription.medication");
  public static final Include INCLUDE_PRESCRIPTION_IDENTIFIER_ASSIGNER = new Include("MedicationOrder:prescription.identifier.assigner");
  public static final Include INCLUDE_PATIENT = new Include("MedicationOrder:patient");
  public static final Include INCLUDE_MEDICATION = new Include("MedicationOrder:medication");

  /**
   * Element names on the wrapped resource, one for each accessor group. Unlike the SP_ names they
   * contain no dots or hyphens, because they name top-level elements only.
   */
  public static final String FIELD_WITHDRAWN = "withdrawn";
  public static final String FIELD_VERSION = "version";
  public static final String FIELD_STARTDATE = "startDate";
  public static final String FIELD_PRESCRIBINGDOCTOR = "prescribingDoctor";
  public static final String FIELD_ISPRIVATE = "isPrivate";
  public static final String FIELD_PRESCRIPTION = "prescription";
  public static final String FIELD_PAUSEINFO = "pauseInfo";
  public static final String FIELD_PAYLOAD = "payload";
  public static final String FIELD_DOSAGETYPE = "dosageType";
  public static final String FIELD_DOSAGECODE = "dosageCode";
  public static final String FIELD_ROUTE = "route";
  public static final String FIELD_UNIT = "unit";
  public static final String FIELD_DOSAGELONGTEXT = "dosageLongText";
  public static final String FIELD_LASTKNOWNEFFECTUATIONCREATED = "lastKnownEffectuationCreated";
  public static final String FIELD_LASTKNOWNPRESCRIPTIONCREATED = "lastKnownPrescriptionCreated";
  public static final String FIELD_CONTROLDATES = "controlDates";
  public static final String FIELD_IDENTIFIER = "identifier";
  public static final String FIELD_DATEWRITTEN = "dateWritten";
  public static final String FIELD_STATUS = "status";
  public static final String FIELD_DATEENDED = "dateEnded";
  public static final String FIELD_REASONENDED = "reasonEnded";
  public static final String FIELD_PATIENT = "patient";
  public static final String FIELD_REASON = "reason";
  public static final String FIELD_NOTE = "note";
  public static final String FIELD_MEDICATION = "medication";
  /**
   * dosageInstruction has a field name but no order-level SP_ constant. Its search parameters are
   * declared in the DosageInstruction class and still go into initClientParamMap.
   */
  public static final String FIELD_DOSAGEINSTRUCTION = "dosageInstruction";

  /**
   * Built lazily on the first getClientParamMap call. That method is synchronized, so the map is
   * built once and seen only when filled.
   */
  private static Map<String, IParam> clientParamMap = null;

  /**
   * Starts from a fresh resource through the one-argument constructor, so a new order already
   * carries FHIR_PROFILE.
   */
  public CuraIntMedicationOrder() {
    this(null);
  }

  /**
   * A null resource is replaced with a new empty one before super receives it, so the wrapped
   * resource is set in both cases. registerProfile then checks that resource and can throw
   * IllegalStateException when its existing profile list lacks FHIR_PROFILE.
   */
  public CuraIntMedicationOrder(CuraIntMedicationOrderFHIR fhir) {
    super(fhir == null ? new CuraIntMedicationOrderFHIR() : fhir);
    // Runs after super so that fhir is already assigned. It reads, and may add to, the resource's
    // meta profiles.
    registerProfile();
  }

  /**
   * Profiles are compared as the strings taken from each profile's getValue. For example, a meta
   * with no profiles gets FHIR_PROFILE added. A meta listing FHIR_PROFILE and one other URL passes
   * unchanged. A meta listing only another URL throws, and the message names the list found. A
   * list holding FHIR_PROFILE twice also passes, since contains needs only one match.
   */
  private void registerProfile() {
    List<String> profiles = fhir.getMeta().getProfile().stream().map(p -> p.getValue()).collect(Collectors.toList());
    if (profiles.isEmpty()){
      fhir.getMeta().addProfile(getFhirProfile());
    }else if (!profiles.contains(getFhirProfile())){
      throw new IllegalStateException("Main profile not among profiles "+profiles);
    }
  }
  /**
   * Builds a new Reference around this wrapper on every call, so two calls give two distinct
   * Reference objects.
   */
  @Override
  public Reference<CuraIntMedicationOrder> getReference() {
    return new Reference<>(this);
  }

  /**
   * Resource type name used by the FhirWrapper base. It returns FHIR_NAME, which matches the
   * prefix of the search parameter definitions above.
   */
  @Override
  public String getFhirName() {
    return FHIR_NAME;
  }

  @Override
  public String getFhirId() {
    return FHIR_ID;
  }

  /**
   * registerProfile calls this during construction, so the value returned here decides which
   * profile is added or required.
   */
  @Override
  public String getFhirProfile() {
    return FHIR_PROFILE;
  }

  /**
   * The date getters unwrap the DateTimeDt held by the resource with getValue. The result is a
   * plain java.util.Date, so the precision and time zone stored in the DateTimeDt are not part of
   * the returned value.
   */
  public java.util.Date getWithdrawn() {
    return fhir._getWithdrawn().getValue();
  }

  /**
   * The date setters wrap a non-null date in a new DateTimeDt and pass null straight to the
   * resource accessor to clear it. Each returns this, so calls chain, as in
   * order.setWithdrawn(d).setNote(n).
   */
  public CuraIntMedicationOrder setWithdrawn(java.util.Date theValue) {
    fhir._setWithdrawn(theValue == null ? null : new DateTimeDt(theValue));
    return this;
  }

  /**
   * Unlike most getters, the version is handed back as the resource's own DecimalDt and not
   * unwrapped, so callers work with the HAPI type directly.
   */
  public DecimalDt getVersion() {
    return fhir._getVersion();
  }

  /**
   * Stores the given DecimalDt as it is. Null is passed through to clear the version.
   */
  public CuraIntMedicationOrder setVersion(DecimalDt theValue) {
    fhir._setVersion(theValue);
    return this;
  }

  /**
   * Same unwrapping as getWithdrawn, for the start date searched through STARTDATE.
   */
  public java.util.Date getStartDate() {
    return fhir._getStartDate().getValue();
  }

  public CuraIntMedicationOrder setStartDate(java.util.Date theValue) {
    fhir._setStartDate(theValue == null ? null : new DateTimeDt(theValue));
    return this;
  }

  /**
   * Returns the string held in the StringDt. The same unwrap and wrap pattern covers payload,
   * dosageLongText and note.
   */
  public String getPrescribingDoctor() {
    return fhir._getPrescribingDoctor().getValue();
  }

  /**
   * A non-null value is wrapped in a new StringDt. Null clears the element instead of storing an
   * empty string.
   */
  public CuraIntMedicationOrder setPrescribingDoctor(String theValue) {
    fhir._setPrescribingDoctor(theValue == null ? null : new StringDt(theValue));
    return this;
  }

  /**
   * Returns a boxed Boolean, which is null when the BooleanDt holds no value. Unboxing that into a
   * primitive boolean throws NullPointerException.
   */
  public java.lang.Boolean getIsPrivate() {
    return fhir._getIsPrivate().getValue();
  }

  /**
   * A non-null flag is wrapped in a new BooleanDt. Null clears it, which is distinct from storing
   * false.
   */
  public CuraIntMedicationOrder setIsPrivate(java.lang.Boolean theValue) {
    fhir._setIsPrivate(theValue == null ? null : new BooleanDt(theValue));
    return this;
  }

  /**
   * Each stored element is wrapped in a new CuraIntPrescription, and a null element stays null at
   * the same index, so positions match the stored list. The returned list is unmodifiable: add or
   * remove on it throws UnsupportedOperationException, so new prescriptions go through
   * addPrescription instead.
   */
  public java.util.List<CuraIntPrescription> getPrescriptions() {
    java.util.List<CuraIntPrescriptionDt> dts = fhir._getPrescription();
    java.util.List<CuraIntPrescription> retVal = new ArrayList<CuraIntPrescription>();
    for (CuraIntPrescriptionDt dt : dts) {
      retVal.add(dt == null ? null : new CuraIntPrescription(dt));
    }
    return Collections.unmodifiableList(retVal);
  }

  /**
   * A null list is passed on as null to clear the prescriptions. Otherwise a new list of each
   * wrapper's base element replaces the stored list, keeping null entries in place. For example,
   * the input [p1, null] stores [p1's base element, null].
   */
  public CuraIntMedicationOrder setPrescriptions(java.util.List<CuraIntPrescription> curaList ) {
    java.util.List<CuraIntPrescriptionDt> dts = null;
    if ( curaList == null){
      fhir._setPrescription(dts);
      return this;
    }
    dts = new ArrayList<CuraIntPrescriptionDt>();
    for (CuraIntPrescription curaObj : curaList) {
      dts.add(curaObj == null ? null : curaObj.getBaseDt());
    }
    fhir._setPrescription(dts);
    return this;
  }

  /**
   * Appends to the list that _getPrescription returns instead of replacing it, so existing entries
   * stay ahead of the new one. A null argument appends a null entry.
   */
  public CuraIntMedicationOrder addPrescription(CuraIntPrescription curaObj) {
    fhir._getPrescription().add(curaObj == null ? null : curaObj.getBaseDt());
    return this;
  }
  
  /**
   * Creates an empty prescription, appends its base element through the method above, and returns
   * the wrapper so the caller can fill it in after the call.
   */
  public CuraIntPrescription addPrescription() {
    CuraIntPrescription curaObj = new CuraIntPrescription();
    this.addPrescription(curaObj);
    return curaObj;
  }

  /**
   * Builds a new CuraPauseInfo around the resource's pause element on each call. getControlDates
   * and getIdentifier work the same way, so wrapper identity differs between calls even though the
   * underlying element is the same.
   */
  public CuraPauseInfo getPauseInfo() {
    return new CuraPauseInfo(fhir._getPauseInfo());
  }

  /**
   * Stores the wrapper's base element, or null to clear it. setControlDates and setIdentifier pair
   * with their getters in the same way.
   */
  public CuraIntMedicationOrder setPauseInfo(CuraPauseInfo theValue) {
    fhir._setPauseInfo(theValue == null ? null : theValue.getBaseDt());
    return this;
  }

  /**
   * Order-level payload, separate from each prescription's payload.
   */
  public String getPayload() {
    return fhir._getPayload().getValue();
  }

  public CuraIntMedicationOrder setPayload(String theValue) {
    fhir._setPayload(theValue == null ? null : new StringDt(theValue));
    return this;
  }

  /**
   * An empty code returns null without consulting the binder. Otherwise the stored code is
   * converted to the value-set enum with getValueAsEnum and cast. getDosageCode and getStatus
   * follow the same two steps.
   */
  public MedicationOrderDosageTypeValueSet getDosageType() {
    if (fhir._getDosageType().isEmpty()) {
      return null;
    }

    return (MedicationOrderDosageTypeValueSet) fhir._getDosageType().getValueAsEnum();
  }

  /**
   * Wraps the enum in a BoundCodeDt tied to the value set's binder, which supplies the code string
   * stored on the resource. Null clears the element.
   */
  public CuraIntMedicationOrder setDosageType(MedicationOrderDosageTypeValueSet theValue) {
    fhir._setDosageType(theValue == null ? null : new BoundCodeDt<MedicationOrderDosageTypeValueSet>(MedicationOrderDosageTypeValueSet.VALUESET_BINDER, theValue));
    return this;
  }

  /**
   * Same empty check and enum conversion as getDosageType, using the dosage code value set.
   */
  public MedicationOrderDosageCodeValueSet getDosageCode() {
    if (fhir._getDosageCode().isEmpty()) {
      return null;
    }

    return (MedicationOrderDosageCodeValueSet) fhir._getDosageCode().getValueAsEnum();
  }

  /**
   * Same binding pattern as setDosageType, using
   * MedicationOrderDosageCodeValueSet.VALUESET_BINDER.
   */
  public CuraIntMedicationOrder setDosageCode(MedicationOrderDosageCodeValueSet theValue) {
    fhir._setDosageCode(theValue == null ? null : new BoundCodeDt<MedicationOrderDosageCodeValueSet>(MedicationOrderDosageCodeValueSet.VALUESET_BINDER, theValue));
    return this;
  }

  /**
   * The CodeableConcept elements (route, unit, reasonEnded and reason) are passed in and out as
   * the resource's own CodeableConceptDt objects, with no wrapping or copying in this class.
   */
  public CodeableConceptDt getRoute() {
    return fhir._getRoute();
  }

  public CuraIntMedicationOrder setRoute(CodeableConceptDt theValue) {
    fhir._setRoute(theValue);
    return this;
  }

  /**
   * Returned as the resource's CodeableConceptDt. The unit search family above queries its codings
   * and text.
   */
  public CodeableConceptDt getUnit() {
    return fhir._getUnit();
  }

  public CuraIntMedicationOrder setUnit(CodeableConceptDt theValue) {
    fhir._setUnit(theValue);
    return this;
  }

  /**
   * Order-level long dosage text, held as a StringDt.
   */
  public String getDosageLongText() {
    return fhir._getDosageLongText().getValue();
  }

  public CuraIntMedicationOrder setDosageLongText(String theValue) {
    fhir._setDosageLongText(theValue == null ? null : new StringDt(theValue));
    return this;
  }

  /**
   * Unwraps the stored DateTimeDt like the other date getters.
   */
  public java.util.Date getLastKnownEffectuationCreated() {
    return fhir._getLastKnownEffectuationCreated().getValue();
  }

  public CuraIntMedicationOrder setLastKnownEffectuationCreated(java.util.Date theValue) {
    fhir._setLastKnownEffectuationCreated(theValue == null ? null : new DateTimeDt(theValue));
    return this;
  }

  /**
   * Same date handling as getLastKnownEffectuationCreated.
   */
  public java.util.Date getLastKnownPrescriptionCreated() {
    return fhir._getLastKnownPrescriptionCreated().getValue();
  }

  public CuraIntMedicationOrder setLastKnownPrescriptionCreated(java.util.Date theValue) {
    fhir._setLastKnownPrescriptionCreated(theValue == null ? null : new DateTimeDt(theValue));
    return this;
  }

  /**
   * A new CuraControlDates is built around the stored element on each call.
   */
  public CuraControlDates getControlDates() {
    return new CuraControlDates(fhir._getControlDates());
  }

  public CuraIntMedicationOrder setControlDates(CuraControlDates theValue) {
    fhir._setControlDates(theValue == null ? null : theValue.getBaseDt());
    return this;
  }

  /**
   * The order holds a single identifier, which is wrapped on demand as an Identifier.
   */
  public Identifier getIdentifier() {
    return new Identifier(fhir._getIdentifier());
  }

  public CuraIntMedicationOrder setIdentifier(Identifier theValue) {
    fhir._setIdentifier(theValue == null ? null : theValue.getBaseDt());
    return this;
  }

  /**
   * The order-level dateWritten. Each prescription carries its own dateWritten as well.
   */
  public java.util.Date getDateWritten() {
    return fhir._getDateWritten().getValue();
  }

  public CuraIntMedicationOrder setDateWritten(java.util.Date theValue) {
    fhir._setDateWritten(theValue == null ? null : new DateTimeDt(theValue));
    return this;
  }

  /**
   * The status is checked for emptiness first, so an unset status returns null instead of being
   * converted. The cast relies on the binder producing MedicationOrderStatusEnum values.
   */
  public ca.uhn.fhir.model.dstu2.valueset.MedicationOrderStatusEnum getStatus() {
    if (fhir._getStatus().isEmpty()) {
      return null;
    }

    return (ca.uhn.fhir.model.dstu2.valueset.MedicationOrderStatusEnum) fhir._getStatus().getValueAsEnum();
  }

  /**
   * Binds the enum through MedicationOrderStatusEnum.VALUESET_BINDER into a new BoundCodeDt. Null
   * clears the status.
   */
  public CuraIntMedicationOrder setStatus(ca.uhn.fhir.model.dstu2.valueset.MedicationOrderStatusEnum theValue) {
    fhir._setStatus(theValue == null ? null : new BoundCodeDt<ca.uhn.fhir.model.dstu2.valueset.MedicationOrderStatusEnum>(ca.uhn.fhir.model.dstu2.valueset.MedicationOrderStatusEnum.VALUESET_BINDER, theValue));
    return this;
  }

  /**
   * Unwraps the end date, which pairs with reasonEnded.
   */
  public java.util.Date getDateEnded() {
    return fhir._getDateEnded().getValue();
  }

  public CuraIntMedicationOrder setDateEnded(java.util.Date theValue) {
    fhir._setDateEnded(theValue == null ? null : new DateTimeDt(theValue));
    return this;
  }

  /**
   * The reason for ending, returned as the resource's own CodeableConceptDt.
   */
  public CodeableConceptDt getReasonEnded() {
    return fhir._getReasonEnded();
  }

  public CuraIntMedicationOrder setReasonEnded(CodeableConceptDt theValue) {
    fhir._setReasonEnded(theValue);
    return this;
  }

  /**
   * Exposes the resource's patient reference as a Reference typed to CuraCitizen. A new Reference
   * is built on each call around the element that _getPatient returns.
   */
  public Reference<CuraCitizen> getCitizen() {
    return new Reference<CuraCitizen>(fhir._getPatient());
  }

  /**
   * Stores the reference's base element as the patient reference, or null to clear it. This is the
   * element that the patient search parameter and INCLUDE_PATIENT act on.
   */
  public CuraIntMedicationOrder setCitizen(Reference<CuraCitizen> theValue) {
    fhir._setPatient(theValue == null ? null : theValue.getBaseDt());
    return this;
  }

  /**
   * The order's reason, returned as the resource's own CodeableConceptDt.
   */
  public CodeableConceptDt getReason() {
    return fhir._getReason();
  }

  public CuraIntMedicationOrder setReason(CodeableConceptDt theValue) {
    fhir._setReason(theValue);
    return this;
  }

  /**
   * The note text, unwrapped from its StringDt.
   */
  public String getNote() {
    return fhir._getNote().getValue();
  }

  public CuraIntMedicationOrder setNote(String theValue) {
    fhir._setNote(theValue == null ? null : new StringDt(theValue));
    return this;
  }

  /**
   * Resolves the medication reference to a CuraIntMedication in two steps. First, when the
   * reference is not empty, it scans the contained resources for a CuraIntMedicationFHIR with a
   * non-empty id whose id part equals the reference's id part. Second, if the reference then
   * carries a resource, that resource is wrapped and returned; otherwise the result is null. For
   * example, a reference with id part m1 and a contained medication with id part m1 returns that
   * contained medication.
   */
  public CuraIntMedication getMedication() {
    ResourceReferenceDt ref = fhir._getMedication();
    if (!ref.isEmpty()) {
      // Only CuraIntMedicationFHIR entries are considered. Contained resources of other types with
      // a matching id are skipped, and contained entries with an empty id never match.
      for (IResource res : fhir.getContained().getContainedResources()) {
        if (res instanceof CuraIntMedicationFHIR && !res.getId().isEmpty() && res.getId().getIdPart().equals(ref.getReference().getIdPart())) {
          // setResource changes the stored reference itself, so the contained resource stays
          // attached for later reads. The loop stops at the first match, so among contained
          // entries with the same id part, the earlier one wins.
          ref.setResource(res);
          break;
        }
      }
    }

    // This also covers a reference that already carried a resource before the scan, such as the
    // one setMedication builds, even when no contained entry matched.
    if (!ref.isEmpty() && ref.getResource() != null) {
      // The cast assumes the attached resource is a CuraIntMedicationFHIR. Any other resource type
      // attached to the reference throws ClassCastException here.
      CuraIntMedicationFHIR res = (CuraIntMedicationFHIR) ref.getResource();
      // Whether the resource had an id is recorded before wrapping, because the CuraIntMedication
      // constructor runs between this check and the return.
      boolean noId = res.getId().isEmpty();
      CuraIntMedication retVal = new CuraIntMedication(res);
      // For a resource that had no id, the id is set back to null after wrapping, so the returned
      // medication has no id just like the stored one. setMedication clears the id the same way.
      if (noId) {
        retVal.getFhirResource().setId((IdDt) null);
      }
      return retVal;
    }

    return null;
  }

  /**
   * Replaces the whole instruction list with the base elements of the given wrappers, whatever
   * their slice, keeping null entries. Null clears the list, as clearDosageInstructions does.
   * getDosageInstructions() throws on any element whose element-specific id is not one of the
   * EMPTY, TEXT or STRUCTURED ids, so the entries are expected to come from those slice
   * subclasses.
   */
  public CuraIntMedicationOrder setDosageInstructions(java.util.List<DosageInstruction> curaList ) {
    java.util.List<CuraIntMedicationOrderFHIR._DosageInstruction> dts = null;
    if ( curaList == null){
      fhir._setDosageInstruction(dts);
      return this;
    }
    dts = new ArrayList<CuraIntMedicationOrderFHIR._DosageInstruction>();
    for (DosageInstruction curaObj : curaList) {
      dts.add(curaObj == null ? null : curaObj.getBaseDt());
    }
    fhir._setDosageInstruction(dts);
    return this;
  }

  /**
   * Appends without checking the slice. The typed add methods further down all delegate here. A
   * null argument appends a null entry.
   */
  public CuraIntMedicationOrder addDosageInstruction(DosageInstruction curaObj) {
    fhir._getDosageInstruction().add(curaObj == null ? null : curaObj.getBaseDt());
    return this;
  }
  
  /**
   * The plain DosageInstruction created here is given no slice id by this class. Only the slice
   * subclass constructors set one, and the slice getters and getDosageInstructions() select
   * entries by that id.
   */
  public DosageInstruction addDosageInstruction() {
    DosageInstruction curaObj = new DosageInstruction();
    this.addDosageInstruction(curaObj);
    return curaObj;
  }

  /**
   * Delegates to the wrapped resource's method of the same name and adds no handling of its own.
   */
  @Override
  public List<String> getFieldValuesForSearchParam(String searchParam) {
    return fhir.getFieldValuesForSearchParam(searchParam);
  }

  /**
   * Fills the shared static map from search parameter name to client parameter. It maps _id to
   * FhirWrapper.RES_ID, every order-level SP_ name to its parameter, and every DosageInstruction
   * SP_ name to its parameter. Keys are the SP_ strings themselves, so a hyphenated name such as
   * identifier-period-start is found only under that spelling. The field is assigned before it is
   * filled, so this must run only from getClientParamMap, under its lock.
   */
  private static void initClientParamMap() {
    clientParamMap = new HashMap<>();
    // _id is the one entry not declared in this class. It comes from the FhirWrapper base and lets
    // searches by resource id resolve like the other names.
    clientParamMap.put("_id", FhirWrapper.RES_ID);
    clientParamMap.put(SP_WITHDRAWN, WITHDRAWN);
    clientParamMap.put(SP_VERSION, VERSION);
    clientParamMap.put(SP_STARTDATE, STARTDATE);
    clientParamMap.put(SP_PRESCRIBINGDOCTOR, PRESCRIBINGDOCTOR);
    clientParamMap.put(SP_ISPRIVATE, ISPRIVATE);
    clientParamMap.put(SP_PRESCRIPTION_PRESCRIPTIONREASON, PRESCRIPTION_PRESCRIPTIONREASON);
    clientParamMap.put(SP_PRESCRIPTION_PRESCRIPTIONREASON_CODING, PRESCRIPTION_PRESCRIPTIONREASON_CODING);
    clientParamMap.put(SP_PRESCRIPTION_PRESCRIPTIONREASON_CODING_SYSTEM, PRESCRIPTION_PRESCRIPTIONREASON_CODING_SYSTEM);
    clientParamMap.put(SP_PRESCRIPTION_PRESCRIPTIONREASON_CODING_VERSION, PRESCRIPTION_PRESCRIPTIONREASON_CODING_VERSION);
    clientParamMap.put(SP_PRESCRIPTION_PRESCRIPTIONREASON_CODING_CODE, PRESCRIPTION_PRESCRIPTIONREASON_CODING_CODE);
    clientParamMap.put(SP_PRESCRIPTION_PRESCRIPTIONREASON_CODING_DISPLAY, PRESCRIPTION_PRESCRIPTIONREASON_CODING_DISPLAY);
    clientParamMap.put(SP_PRESCRIPTION_PRESCRIPTIONREASON_CODING_USERSELECTED, PRESCRIPTION_PRESCRIPTIONREASON_CODING_USERSELECTED);
    clientParamMap.put(SP_PRESCRIPTION_PRESCRIPTIONREASON_TEXT, PRESCRIPTION_PRESCRIPTIONREASON_TEXT);
    clientParamMap.put(SP_PRESCRIPTION_DATEWRITTEN, PRESCRIPTION_DATEWRITTEN);
    clientParamMap.put(SP_PRESCRIPTION_MEDICATION, PRESCRIPTION_MEDICATION);
    clientParamMap.put(SP_PRESCRIPTION_DOSAGE, PRESCRIPTION_DOSAGE);
    clientParamMap.put(SP_PRESCRIPTION_ISDOSAGEDISPENSEDPRESCRIPTION, PRESCRIPTION_ISDOSAGEDISPENSEDPRESCRIPTION);
    clientParamMap.put(SP_PRESCRIPTION_DOSAGEDISPENSEDPRESCRIPTIONSTART, PRESCRIPTION_DOSAGEDISPENSEDPRESCRIPTIONSTART);
    clientParamMap.put(SP_PRESCRIPTION_DOSAGEDISPENSEDPRESCRIPTIONEND, PRESCRIPTION_DOSAGEDISPENSEDPRESCRIPTIONEND);
    clientParamMap.put(SP_PRESCRIPTION_NUMBEROFREPEATS, PRESCRIPTION_NUMBEROFREPEATS);
    clientParamMap.put(SP_PRESCRIPTION_PRESCRIPTIONSTATUS, PRESCRIPTION_PRESCRIPTIONSTATUS);
    clientParamMap.put(SP_PRESCRIPTION_CREATEDBY, PRESCRIPTION_CREATEDBY);
    clientParamMap.put(SP_PRESCRIPTION_CREATED, PRESCRIPTION_CREATED);
    clientParamMap.put(SP_PRESCRIPTION_PAYLOAD, PRESCRIPTION_PAYLOAD);
    clientParamMap.put(SP_PRESCRIPTION_IDENTIFIER, PRESCRIPTION_IDENTIFIER);
    clientParamMap.put(SP_PRESCRIPTION_IDENTIFIER_USE, PRESCRIPTION_IDENTIFIER_USE);
    clientParamMap.put(SP_PRESCRIPTION_IDENTIFIER_TYPE, PRESCRIPTION_IDENTIFIER_TYPE);
    clientParamMap.put(SP_PRESCRIPTION_IDENTIFIER_TYPE_CODING, PRESCRIPTION_IDENTIFIER_TYPE_CODING);
    clientParamMap.put(SP_PRESCRIPTION_IDENTIFIER_TYPE_CODING_SYSTEM, PRESCRIPTION_IDENTIFIER_TYPE_CODING_SYSTEM);
    clientParamMap.put(SP_PRESCRIPTION_IDENTIFIER_TYPE_CODING_VERSION, PRESCRIPTION_IDENTIFIER_TYPE_CODING_VERSION);
    clientParamMap.put(SP_PRESCRIPTION_IDENTIFIER_TYPE_CODING_CODE, PRESCRIPTION_IDENTIFIER_TYPE_CODING_CODE);
    clientParamMap.put(SP_PRESCRIPTION_IDENTIFIER_TYPE_CODING_DISPLAY, PRESCRIPTION_IDENTIFIER_TYPE_CODING_DISPLAY);
    clientParamMap.put(SP_PRESCRIPTION_IDENTIFIER_TYPE_CODING_USERSELECTED, PRESCRIPTION_IDENTIFIER_TYPE_CODING_USERSELECTED);
    clientParamMap.put(SP_PRESCRIPTION_IDENTIFIER_TYPE_TEXT, PRESCRIPTION_IDENTIFIER_TYPE_TEXT);
    clientParamMap.put(SP_PRESCRIPTION_IDENTIFIER_SYSTEM, PRESCRIPTION_IDENTIFIER_SYSTEM);
    clientParamMap.put(SP_PRESCRIPTION_IDENTIFIER_VALUE, PRESCRIPTION_IDENTIFIER_VALUE);
    clientParamMap.put(SP_PRESCRIPTION_IDENTIFIER_PERIOD, PRESCRIPTION_IDENTIFIER_PERIOD);
    clientParamMap.put(SP_PRESCRIPTION_IDENTIFIER_PERIOD_START, PRESCRIPTION_IDENTIFIER_PERIOD_START);
    clientParamMap.put(SP_PRESCRIPTION_IDENTIFIER_PERIOD_END, PRESCRIPTION_IDENTIFIER_PERIOD_END);
    clientParamMap.put(SP_PRESCRIPTION_IDENTIFIER_ASSIGNER, PRESCRIPTION_IDENTIFIER_ASSIGNER);
    clientParamMap.put(SP_PRESCRIPTION_DATETERMINATED, PRESCRIPTION_DATETERMINATED);
    clientParamMap.put(SP_PRESCRIPTION_VALIDPERIOD, PRESCRIPTION_VALIDPERIOD);
    clientParamMap.put(SP_PRESCRIPTION_VALIDPERIOD_START, PRESCRIPTION_VALIDPERIOD_START);
    clientParamMap.put(SP_PRESCRIPTION_VALIDPERIOD_END, PRESCRIPTION_VALIDPERIOD_END);
    clientParamMap.put(SP_PRESCRIPTION_INVALIDATIONREASONTEXT, PRESCRIPTION_INVALIDATIONREASONTEXT);
    clientParamMap.put(SP_PAUSEINFO_PERIOD, PAUSEINFO_PERIOD);
    clientParamMap.put(SP_PAUSEINFO_PERIOD_START, PAUSEINFO_PERIOD_START);
    clientParamMap.put(SP_PAUSEINFO_PERIOD_END, PAUSEINFO_PERIOD_END);
    clientParamMap.put(SP_PAUSEINFO_WHO, PAUSEINFO_WHO);
    clientParamMap.put(SP_PAUSEINFO_WHEN, PAUSEINFO_WHEN);
    clientParamMap.put(SP_PAYLOAD, PAYLOAD);
    clientParamMap.put(SP_DOSAGETYPE, DOSAGETYPE);
    clientParamMap.put(SP_DOSAGECODE, DOSAGECODE);
    clientParamMap.put(SP_ROUTE, ROUTE);
    clientParamMap.put(SP_ROUTE_CODING, ROUTE_CODING);
    clientParamMap.put(SP_ROUTE_CODING_SYSTEM, ROUTE_CODING_SYSTEM);
    clientParamMap.put(SP_ROUTE_CODING_VERSION, ROUTE_CODING_VERSION);
    clientParamMap.put(SP_ROUTE_CODING_CODE, ROUTE_CODING_CODE);
    clientParamMap.put(SP_ROUTE_CODING_DISPLAY, ROUTE_CODING_DISPLAY);
    clientParamMap.put(SP_ROUTE_CODING_USERSELECTED, ROUTE_CODING_USERSELECTED);
    clientParamMap.put(SP_ROUTE_TEXT, ROUTE_TEXT);
    clientParamMap.put(SP_UNIT, UNIT);
    clientParamMap.put(SP_UNIT_CODING, UNIT_CODING);
    clientParamMap.put(SP_UNIT_CODING_SYSTEM, UNIT_CODING_SYSTEM);
    clientParamMap.put(SP_UNIT_CODING_VERSION, UNIT_CODING_VERSION);
    clientParamMap.put(SP_UNIT_CODING_CODE, UNIT_CODING_CODE);
    clientParamMap.put(SP_UNIT_CODING_DISPLAY, UNIT_CODING_DISPLAY);
    clientParamMap.put(SP_UNIT_CODING_USERSELECTED, UNIT_CODING_USERSELECTED);
    clientParamMap.put(SP_UNIT_TEXT, UNIT_TEXT);
    clientParamMap.put(SP_DOSAGELONGTEXT, DOSAGELONGTEXT);
    clientParamMap.put(SP_LASTKNOWNEFFECTUATIONCREATED, LASTKNOWNEFFECTUATIONCREATED);
    clientParamMap.put(SP_LASTKNOWNPRESCRIPTIONCREATED, LASTKNOWNPRESCRIPTIONCREATED);
    clientParamMap.put(SP_CONTROLDATES_PERFORMEDCONTROLDATE, CONTROLDATES_PERFORMEDCONTROLDATE);
    clientParamMap.put(SP_CONTROLDATES_PLANNEDCONTROLDATE, CONTROLDATES_PLANNEDCONTROLDATE);
    clientParamMap.put(SP_IDENTIFIER, IDENTIFIER);
    clientParamMap.put(SP_IDENTIFIER_USE, IDENTIFIER_USE);
    clientParamMap.put(SP_IDENTIFIER_TYPE, IDENTIFIER_TYPE);
    clientParamMap.put(SP_IDENTIFIER_TYPE_CODING, IDENTIFIER_TYPE_CODING);
    clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_SYSTEM, IDENTIFIER_TYPE_CODING_SYSTEM);
    clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_VERSION, IDENTIFIER_TYPE_CODING_VERSION);
    clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_CODE, IDENTIFIER_TYPE_CODING_CODE);
    clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_DISPLAY, IDENTIFIER_TYPE_CODING_DISPLAY);
    clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_USERSELECTED, IDENTIFIER_TYPE_CODING_USERSELECTED);
    clientParamMap.put(SP_IDENTIFIER_TYPE_TEXT, IDENTIFIER_TYPE_TEXT);
    clientParamMap.put(SP_IDENTIFIER_SYSTEM, IDENTIFIER_SYSTEM);
    clientParamMap.put(SP_IDENTIFIER_VALUE, IDENTIFIER_VALUE);
    clientParamMap.put(SP_IDENTIFIER_PERIOD, IDENTIFIER_PERIOD);
    clientParamMap.put(SP_IDENTIFIER_PERIOD_START, IDENTIFIER_PERIOD_START);
    clientParamMap.put(SP_IDENTIFIER_PERIOD_END, IDENTIFIER_PERIOD_END);
    clientParamMap.put(SP_IDENTIFIER_ASSIGNER, IDENTIFIER_ASSIGNER);
    clientParamMap.put(SP_DATEWRITTEN, DATEWRITTEN);
    clientParamMap.put(SP_STATUS, STATUS);
    clientParamMap.put(SP_DATEENDED, DATEENDED);
    clientParamMap.put(SP_REASONENDED, REASONENDED);
    clientParamMap.put(SP_REASONENDED_CODING, REASONENDED_CODING);
    clientParamMap.put(SP_REASONENDED_CODING_SYSTEM, REASONENDED_CODING_SYSTEM);
    clientParamMap.put(SP_REASONENDED_CODING_VERSION, REASONENDED_CODING_VERSION);
    clientParamMap.put(SP_REASONENDED_CODING_CODE, REASONENDED_CODING_CODE);
    clientParamMap.put(SP_REASONENDED_CODING_DISPLAY, REASONENDED_CODING_DISPLAY);
    clientParamMap.put(SP_REASONENDED_CODING_USERSELECTED, REASONENDED_CODING_USERSELECTED);
    clientParamMap.put(SP_REASONENDED_TEXT, REASONENDED_TEXT);
    clientParamMap.put(SP_PATIENT, PATIENT);
    clientParamMap.put(SP_REASON, REASON);
    clientParamMap.put(SP_REASON_CODING, REASON_CODING);
    clientParamMap.put(SP_REASON_CODING_SYSTEM, REASON_CODING_SYSTEM);
    clientParamMap.put(SP_REASON_CODING_VERSION, REASON_CODING_VERSION);
    clientParamMap.put(SP_REASON_CODING_CODE, REASON_CODING_CODE);
    clientParamMap.put(SP_REASON_CODING_DISPLAY, REASON_CODING_DISPLAY);
    clientParamMap.put(SP_REASON_CODING_USERSELECTED, REASON_CODING_USERSELECTED);
    clientParamMap.put(SP_REASON_TEXT, REASON_TEXT);
    clientParamMap.put(SP_NOTE, NOTE);
    clientParamMap.put(SP_MEDICATION, MEDICATION);
    // The nested instruction parameters share the same map, keyed by their
    // dosageInstruction-prefixed names, so getClientParam on an order also resolves them.
    clientParamMap.put(DosageInstruction.SP_LONGTEXT, DosageInstruction.LONGTEXT);
    clientParamMap.put(DosageInstruction.SP_INTERVALLENGTH, DosageInstruction.INTERVALLENGTH);
    clientParamMap.put(DosageInstruction.SP_DOSAGETIMES_DAYNUMBER, DosageInstruction.DOSAGETIMES_DAYNUMBER);
    clientParamMap.put(DosageInstruction.SP_DOSAGETIMES_ASNEEDED, DosageInstruction.DOSAGETIMES_ASNEEDED);
    clientParamMap.put(DosageInstruction.SP_DOSAGETIMES_UNLIMITEDDOSAGE, DosageInstruction.DOSAGETIMES_UNLIMITEDDOSAGE);
    clientParamMap.put(DosageInstruction.SP_DOSAGETIMES_DOSAGE, DosageInstruction.DOSAGETIMES_DOSAGE);
    clientParamMap.put(DosageInstruction.SP_DOSAGETIMES_DOSAGE_VALUE, DosageInstruction.DOSAGETIMES_DOSAGE_VALUE);
    clientParamMap.put(DosageInstruction.SP_DOSAGETIMES_DOSAGE_COMPARATOR, DosageInstruction.DOSAGETIMES_DOSAGE_COMPARATOR);
    clientParamMap.put(DosageInstruction.SP_DOSAGETIMES_DOSAGE_UNIT, DosageInstruction.DOSAGETIMES_DOSAGE_UNIT);
    clientParamMap.put(DosageInstruction.SP_DOSAGETIMES_DOSAGE_SYSTEM, DosageInstruction.DOSAGETIMES_DOSAGE_SYSTEM);
    clientParamMap.put(DosageInstruction.SP_DOSAGETIMES_DOSAGE_CODE, DosageInstruction.DOSAGETIMES_DOSAGE_CODE);
    clientParamMap.put(DosageInstruction.SP_DOSAGETIMES_MAXDOSAGE, DosageInstruction.DOSAGETIMES_MAXDOSAGE);
    clientParamMap.put(DosageInstruction.SP_DOSAGETIMES_MAXDOSAGE_VALUE, DosageInstruction.DOSAGETIMES_MAXDOSAGE_VALUE);
    clientParamMap.put(DosageInstruction.SP_DOSAGETIMES_MAXDOSAGE_COMPARATOR, DosageInstruction.DOSAGETIMES_MAXDOSAGE_COMPARATOR);
    clientParamMap.put(DosageInstruction.SP_DOSAGETIMES_MAXDOSAGE_UNIT, DosageInstruction.DOSAGETIMES_MAXDOSAGE_UNIT);
    clientParamMap.put(DosageInstruction.SP_DOSAGETIMES_MAXDOSAGE_SYSTEM, DosageInstruction.DOSAGETIMES_MAXDOSAGE_SYSTEM);
    clientParamMap.put(DosageInstruction.SP_DOSAGETIMES_MAXDOSAGE_CODE, DosageInstruction.DOSAGETIMES_MAXDOSAGE_CODE);
    clientParamMap.put(DosageInstruction.SP_DOSAGETIMES_FIXEDTIME, DosageInstruction.DOSAGETIMES_FIXEDTIME);
    clientParamMap.put(DosageInstruction.SP_DOSAGETIMES_TIME, DosageInstruction.DOSAGETIMES_TIME);
    clientParamMap.put(DosageInstruction.SP_DOSAGETIMES_TIME_CODING, DosageInstruction.DOSAGETIMES_TIME_CODING);
    clientParamMap.put(DosageInstruction.SP_DOSAGETIMES_TIME_CODING_SYSTEM, DosageInstruction.DOSAGETIMES_TIME_CODING_SYSTEM);
    clientParamMap.put(DosageInstruction.SP_DOSAGETIMES_TIME_CODING_VERSION, DosageInstruction.DOSAGETIMES_TIME_CODING_VERSION);
    clientParamMap.put(DosageInstruction.SP_DOSAGETIMES_TIME_CODING_CODE, DosageInstruction.DOSAGETIMES_TIME_CODING_CODE);
    clientParamMap.put(DosageInstruction.SP_DOSAGETIMES_TIME_CODING_DISPLAY, DosageInstruction.DOSAGETIMES_TIME_CODING_DISPLAY);
    clientParamMap.put(DosageInstruction.SP_DOSAGETIMES_TIME_CODING_USERSELECTED, DosageInstruction.DOSAGETIMES_TIME_CODING_USERSELECTED);
    clientParamMap.put(DosageInstruction.SP_DOSAGETIMES_TIME_TEXT, DosageInstruction.DOSAGETIMES_TIME_TEXT);
    clientParamMap.put(DosageInstruction.SP_TEXT, DosageInstruction.TEXT);
    clientParamMap.put(DosageInstruction.SP_TIMING, DosageInstruction.TIMING);
    clientParamMap.put(DosageInstruction.SP_TIMING_EVENT, DosageInstruction.TIMING_EVENT);
    clientParamMap.put(DosageInstruction.SP_TIMING_REPEAT, DosageInstruction.TIMING_REPEAT);
    clientParamMap.put(DosageInstruction.SP_TIMING_REPEAT_BOUNDS, DosageInstruction.TIMING_REPEAT_BOUNDS);
    clientParamMap.put(DosageInstruction.SP_TIMING_REPEAT_BOUNDS_START, DosageInstruction.TIMING_REPEAT_BOUNDS_START);
    clientParamMap.put(DosageInstruction.SP_TIMING_REPEAT_BOUNDS_END, DosageInstruction.TIMING_REPEAT_BOUNDS_END);
    clientParamMap.put(DosageInstruction.SP_TIMING_REPEAT_COUNT, DosageInstruction.TIMING_REPEAT_COUNT);
    clientParamMap.put(DosageInstruction.SP_TIMING_REPEAT_DURATION, DosageInstruction.TIMING_REPEAT_DURATION);
    clientParamMap.put(DosageInstruction.SP_TIMING_REPEAT_DURATIONMAX, DosageInstruction.TIMING_REPEAT_DURATIONMAX);
    clientParamMap.put(DosageInstruction.SP_TIMING_REPEAT_DURATIONUNITS, DosageInstruction.TIMING_REPEAT_DURATIONUNITS);
    clientParamMap.put(DosageInstruction.SP_TIMING_REPEAT_FREQUENCY, DosageInstruction.TIMING_REPEAT_FREQUENCY);
    clientParamMap.put(DosageInstruction.SP_TIMING_REPEAT_FREQUENCYMAX, DosageInstruction.TIMING_REPEAT_FREQUENCYMAX);
    clientParamMap.put(DosageInstruction.SP_TIMING_REPEAT_PERIOD, DosageInstruction.TIMING_REPEAT_PERIOD);
    clientParamMap.put(DosageInstruction.SP_TIMING_REPEAT_PERIODMAX, DosageInstruction.TIMING_REPEAT_PERIODMAX);
    clientParamMap.put(DosageInstruction.SP_TIMING_REPEAT_PERIODUNITS, DosageInstruction.TIMING_REPEAT_PERIODUNITS);
    clientParamMap.put(DosageInstruction.SP_TIMING_REPEAT_WHEN, DosageInstruction.TIMING_REPEAT_WHEN);
    clientParamMap.put(DosageInstruction.SP_TIMING_CODE, DosageInstruction.TIMING_CODE);
    clientParamMap.put(DosageInstruction.SP_TIMING_CODE_CODING, DosageInstruction.TIMING_CODE_CODING);
    clientParamMap.put(DosageInstruction.SP_TIMING_CODE_CODING_SYSTEM, DosageInstruction.TIMING_CODE_CODING_SYSTEM);
    clientParamMap.put(DosageInstruction.SP_TIMING_CODE_CODING_VERSION, DosageInstruction.TIMING_CODE_CODING_VERSION);
    clientParamMap.put(DosageInstruction.SP_TIMING_CODE_CODING_CODE, DosageInstruction.TIMING_CODE_CODING_CODE);
    clientParamMap.put(DosageInstruction.SP_TIMING_CODE_CODING_DISPLAY, DosageInstruction.TIMING_CODE_CODING_DISPLAY);
    clientParamMap.put(DosageInstruction.SP_TIMING_CODE_CODING_USERSELECTED, DosageInstruction.TIMING_CODE_CODING_USERSELECTED);
    clientParamMap.put(DosageInstruction.SP_TIMING_CODE_TEXT, DosageInstruction.TIMING_CODE_TEXT);
    clientParamMap.put(DosageInstruction.SP_TIMING_FIXTIMES, DosageInstruction.TIMING_FIXTIMES);
    clientParamMap.put(DosageInstruction.SP_TIMING_PREFERENCEINFORMATION, DosageInstruction.TIMING_PREFERENCEINFORMATION);
    clientParamMap.put(DosageInstruction.SP_TIMING_PREFERENCEINFORMATION_CODING, DosageInstruction.TIMING_PREFERENCEINFORMATION_CODING);
    clientParamMap.put(DosageInstruction.SP_TIMING_PREFERENCEINFORMATION_CODING_SYSTEM, DosageInstruction.TIMING_PREFERENCEINFORMATION_CODING_SYSTEM);
    clientParamMap.put(DosageInstruction.SP_TIMING_PREFERENCEINFORMATION_CODING_VERSION, DosageInstruction.TIMING_PREFERENCEINFORMATION_CODING_VERSION);
    clientParamMap.put(DosageInstruction.SP_TIMING_PREFERENCEINFORMATION_CODING_CODE, DosageInstruction.TIMING_PREFERENCEINFORMATION_CODING_CODE);
    clientParamMap.put(DosageInstruction.SP_TIMING_PREFERENCEINFORMATION_CODING_DISPLAY, DosageInstruction.TIMING_PREFERENCEINFORMATION_CODING_DISPLAY);
    clientParamMap.put(DosageInstruction.SP_TIMING_PREFERENCEINFORMATION_CODING_USERSELECTED, DosageInstruction.TIMING_PREFERENCEINFORMATION_CODING_USERSELECTED);
    clientParamMap.put(DosageInstruction.SP_TIMING_PREFERENCEINFORMATION_TEXT, DosageInstruction.TIMING_PREFERENCEINFORMATION_TEXT);
  }

  /**
   * Returns a read-only view over the one map rather than a copy, so every caller sees the same
   * entries. Putting into the view throws UnsupportedOperationException. The map is built only
   * while the field is null, so after the first call nothing in this class writes to it again.
   */
  public static synchronized Map<String, IParam> getClientParamMap() {
    if (clientParamMap == null) {
      initClientParamMap();
    }

    return Collections.unmodifiableMap(clientParamMap);
  }

  /**
   * Looks the name up in the shared map. An unknown name returns null rather than throwing. Each
   * lookup passes through the synchronized getClientParamMap, so concurrent lookups take turns on
   * the class lock.
   */
  @Override
  public IParam getClientParam(String searchParamName) {
    return getClientParamMap().get(searchParamName);
  }

  /**
   * Copies the id returned by the other order's getId, and its VERSION metadata entry, onto this
   * order's resource, so this order carries the other one's stored identity. When the other order
   * has no version entry, null is put under VERSION, replacing any version this order had. Nothing
   * else on either order changes.
   */
  public void stealIdFromOtherOrder(CuraIntMedicationOrder otherOrder) {
    this.getFhirResource().setId(otherOrder.getId());
    this.getFhirResource().getResourceMetadata().put(ResourceMetadataKeyEnum.VERSION, otherOrder.getFhirResource().getResourceMetadata().get(ResourceMetadataKeyEnum.VERSION));
  }

  /**
   * Selects the stored instructions whose element-specific id is the EMPTY slice id and rewraps
   * each as an EmptyDosageInstruction, in stored order. The result is a new, modifiable ArrayList
   * sized to the match count. Adding to it does not add to the order; addEmptyDosageInstructions
   * does that.
   */
  public List<EmptyDosageInstruction> getEmptyDosageInstructions() {
    List<? extends DosageInstruction> parentInstructions = getDosageInstructions(DosageInstructionSlice.EMPTY.getID());
    List<EmptyDosageInstruction> ret = new ArrayList<>(parentInstructions.size());
    for(DosageInstruction parentInstruction : parentInstructions) {
      ret.add(new EmptyDosageInstruction(parentInstruction));
    }
    return ret;
  }

  /**
   * Same as addDosageInstruction. The TextDosageInstruction constructor already set the TEXT slice
   * id, so getTextDosageInstructions will find the entry afterwards.
   */
  public CuraIntMedicationOrder addTextDosageInstructions(TextDosageInstruction textInstructions) {
    return addDosageInstruction(textInstructions);
  }

  /**
   * For example, stored ids Text, StructuredDosageInstruction, Text give a list of two
   * TextDosageInstruction wrappers, in stored order. The structured entry is left out.
   */
  public List<TextDosageInstruction> getTextDosageInstructions() {
    List<? extends DosageInstruction> parentInstructions = getDosageInstructions(DosageInstructionSlice.TEXT.getID());
    List<TextDosageInstruction> ret = new ArrayList<>(parentInstructions.size());
    for (DosageInstruction parentInstruction: parentInstructions) {
      ret.add(new TextDosageInstruction(parentInstruction));
    }
    return ret;
  }


  /**
   * Appends through addDosageInstruction. The EMPTY slice id comes from the EmptyDosageInstruction
   * constructor.
   */
  public CuraIntMedicationOrder addEmptyDosageInstructions(EmptyDosageInstruction emptyInstructions) {
    return addDosageInstruction(emptyInstructions);
  }

  /**
   * Rewraps each structured entry so the structured accessors (long text, interval length, dosage
   * times and text) become available. The constructor writes the STRUCTURED id again, which leaves
   * it unchanged.
   */
  public List<StructuredDosageInstruction> getStructuredDosageInstructions() {
    List<? extends DosageInstruction> parentInstructions = getDosageInstructions(DosageInstructionSlice.STRUCTURED.getID());
    List<StructuredDosageInstruction> ret = new ArrayList<>(parentInstructions.size());
    for (DosageInstruction parentInstruction : parentInstructions) {
      ret.add(new StructuredDosageInstruction(parentInstruction));
    }
    return ret;
  }

  /**
   * Appends through addDosageInstruction. The STRUCTURED id comes from the
   * StructuredDosageInstruction constructor.
   */
  public CuraIntMedicationOrder addStructuredDosageInstructions(StructuredDosageInstruction structuredInstructions) {
    return addDosageInstruction(structuredInstructions);
  }

  /**
   * Shared filter for the three slice getters. equals is called on the slice id, so an element
   * whose own id is null is skipped rather than throwing. Matches are returned as plain
   * DosageInstruction wrappers, in stored order, in an unmodifiable list that the callers then
   * rewrap.
   */
  private List<? extends DosageInstruction> getDosageInstructions(String SLICE_ID) {
    java.util.List<CuraIntMedicationOrderFHIR._DosageInstruction> dts = fhir._getDosageInstruction();
    java.util.List<DosageInstruction> retVal = new ArrayList<>();
    for (CuraIntMedicationOrderFHIR._DosageInstruction dt : dts) {
      if (SLICE_ID.equals(dt.getElementSpecificId())) {
        retVal.add(dt == null ? null : new DosageInstruction(dt));
      }
    }
    return Collections.unmodifiableList(retVal);
  }

  /**
   * Passes null to the resource's setter, the same call that setDosageInstructions(null) makes.
   */
  public CuraIntMedicationOrder clearDosageInstructions() {
    fhir._setDosageInstruction(null);
    return this;
  }

  /**
   * Wraps every stored instruction as the subclass its element-specific id names, in stored order,
   * so callers can test each entry with instanceof. An element whose id matches none of the three
   * slices, a null id included, makes the whole call throw IllegalArgumentException with the
   * wrapper's text in the message. No partial list is returned.
   */
  public List<? extends DosageInstruction> getDosageInstructions() {
    java.util.List<CuraIntMedicationOrderFHIR._DosageInstruction> dts = fhir._getDosageInstruction();
    java.util.List<DosageInstruction> retVal = new ArrayList<>();
    for (CuraIntMedicationOrderFHIR._DosageInstruction dt : dts) {
      // The plain wrapper is built first and handed to the subclass constructor, which builds on
      // its base element and writes the same slice id that was just matched.
      DosageInstruction instruction = new DosageInstruction(dt);
      if (DosageInstructionSlice.STRUCTURED.getID().equals(dt.getElementSpecificId())) {
        retVal.add(new StructuredDosageInstruction(instruction));
      } else if (DosageInstructionSlice.EMPTY.getID().equals(dt.getElementSpecificId())) {
        retVal.add(new EmptyDosageInstruction(instruction));
      } else if (DosageInstructionSlice.TEXT.getID().equals(dt.getElementSpecificId())) {
        retVal.add(new TextDosageInstruction(instruction));
      } else {
        throw new IllegalArgumentException("Unsupported dosageinstruction : "+instruction);
      }
    }
    return Collections.unmodifiableList(retVal);
  }

  /**
   * For a non-null medication, first clears the id on the resource that the caller's medication
   * returns from getFhirResource, then builds the reference directly from that resource object
   * rather than from an id. getMedication later returns this attached resource. Passing null
   * clears the medication reference.
   */
  public CuraIntMedicationOrder setMedication(CuraIntMedication curaMedication) {
    if (curaMedication != null) {
      curaMedication.getFhirResource().setId((IdDt) null);
      fhir._setMedication(new ResourceReferenceDt(curaMedication.getFhirResource()));
      return this;
    }
      fhir._setMedication(null);
      return this;
  }

  /**
   * Wrapper for one dosage instruction element, and the home of the search parameter names for
   * everything under dosageInstruction. It exposes only the timing period. The slice subclasses
   * add the text or structured accessors and write their slice id on the element.
   */
  public static class DosageInstruction extends DtWrapper<CuraIntMedicationOrderFHIR._DosageInstruction> {
    /**
     * Every name here starts with dosageInstruction, so the names can share the order's client
     * parameter map without clashing with order-level names. Each annotation follows the same
     * name, path and type pattern as the order's parameters.
     */
    @SearchParamDefinition(name="MedicationOrder-dosageInstruction-longText", path="MedicationOrder.dosageInstruction.longText", description="", type="string"  )
    public static final String SP_LONGTEXT = "dosageInstruction.longText";
    @SearchParamDefinition(name="MedicationOrder-dosageInstruction-intervalLength", path="MedicationOrder.dosageInstruction.intervalLength", description="", type="token"  )
    public static final String SP_INTERVALLENGTH = "dosageInstruction.intervalLength";
    /**
     * The dosageTimes parameters reach into the structured instruction's CuraIntDosageTime
     * entries. dosage and maxDosage each expose value, comparator, unit, system and code as
     * separate parameters.
     */
    @SearchParamDefinition(name="MedicationOrder-dosageInstruction-dosageTimes-dayNumber", path="MedicationOrder.dosageInstruction.dosageTimes.dayNumber", description="", type="token"  )
    public static final String SP_DOSAGETIMES_DAYNUMBER = "dosageInstruction.dosageTimes.dayNumber";
    @SearchParamDefinition(name="MedicationOrder-dosageInstruction-dosageTimes-asNeeded", path="MedicationOrder.dosageInstruction.dosageTimes.asNeeded", description="", type="token"  )
    public static final String SP_DOSAGETIMES_ASNEEDED = "dosageInstruction.dosageTimes.asNeeded";
    @SearchParamDefinition(name="MedicationOrder-dosageInstruction-dosageTimes-unlimitedDosage", path="MedicationOrder.dosageInstruction.dosageTimes.unlimitedDosage", description="", type="token"  )
    public static final String SP_DOSAGETIMES_UNLIMITEDDOSAGE = "dosageInstruction.dosageTimes.unlimitedDosage";
    @SearchParamDefinition(name="MedicationOrder-dosageInstruction-dosageTimes-dosage", path="MedicationOrder.dosageInstruction.dosageTimes.dosage", description="", type="token"  )
    public static final String SP_DOSAGETIMES_DOSAGE = "dosageInstruction.dosageTimes.dosage";
    @SearchParamDefinition(name="MedicationOrder-dosageInstruction-dosageTimes-dosage-value", path="MedicationOrder.dosageInstruction.dosageTimes.dosage.value", description="", type="token"  )
    public static final String SP_DOSAGETIMES_DOSAGE_VALUE = "dosageInstruction.dosageTimes.dosage.value";
    @SearchParamDefinition(name="MedicationOrder-dosageInstruction-dosageTimes-dosage-comparator", path="MedicationOrder.dosageInstruction.dosageTimes.dosage.comparator", description="", type="string"  )
    public static final String SP_DOSAGETIMES_DOSAGE_COMPARATOR = "dosageInstruction.dosageTimes.dosage.comparator";
    @SearchParamDefinition(name="MedicationOrder-dosageInstruction-dosageTimes-dosage-unit", path="MedicationOrder.dosageInstruction.dosageTimes.dosage.unit", description="", type="string"  )
    public static final String SP_DOSAGETIMES_DOSAGE_UNIT = "dosageInstruction.dosageTimes.dosage.unit";
    @SearchParamDefinition(name="MedicationOrder-dosageInstruction-dosageTimes-dosage-system", path="MedicationOrder.dosageInstruction.dosageTimes.dosage.system", description="", type="uri"  )
    public static final String SP_DOSAGETIMES_DOSAGE_SYSTEM = "dosageInstruction.dosageTimes.dosage.system";
    @SearchParamDefinition(name="MedicationOrder-dosageInstruction-dosageTimes-dosage-code", path="MedicationOrder.dosageInstruction.dosageTimes.dosage.code", description="", type="string"  )
    public static final String SP_DOSAGETIMES_DOSAGE_CODE = "dosageInstruction.dosageTimes.dosage.code";
    @SearchParamDefinition(name="MedicationOrder-dosageInstruction-dosageTimes-maxDosage", path="MedicationOrder.dosageInstruction.dosageTimes.maxDosage", description="", type="token"  )
    public static final String SP_DOSAGETIMES_MAXDOSAGE = "dosageInstruction.dosageTimes.maxDosage";
    @SearchParamDefinition(name="MedicationOrder-dosageInstruction-dosageTimes-maxDosage-value", path="MedicationOrder.dosageInstruction.dosageTimes.maxDosage.value", description="", type="token"  )
    public static final String SP_DOSAGETIMES_MAXDOSAGE_VALUE = "dosageInstruction.dosageTimes.maxDosage.value";
    @SearchParamDefinition(name="MedicationOrder-dosageInstruction-dosageTimes-maxDosage-comparator", path="MedicationOrder.dosageInstruction.dosageTimes.maxDosage.comparator", description="", type="string"  )
    public static final String SP_DOSAGETIMES_MAXDOSAGE_COMPARATOR = "dosageInstruction.dosageTimes.maxDosage.comparator";
    @SearchParamDefinition(name="MedicationOrder-dosageInstruction-dosageTimes-maxDosage-unit", path="MedicationOrder.dosageInstruction.dosageTimes.maxDosage.unit", description="", type="string"  )
    public static final String SP_DOSAGETIMES_MAXDOSAGE_UNIT = "dosageInstruction.dosageTimes.maxDosage.unit";
    @SearchParamDefinition(name="MedicationOrder-dosageInstruction-dosageTimes-maxDosage-system", path="MedicationOrder.dosageInstruction.dosageTimes.maxDosage.system", description="", type="uri"  )
    public static final String SP_DOSAGETIMES_MAXDOSAGE_SYSTEM = "dosageInstruction.dosageTimes.maxDosage.system";
    @SearchParamDefinition(name="MedicationOrder-dosageInstruction-dosageTimes-maxDosage-code", path="MedicationOrder.dosageInstruction.dosageTimes.maxDosage.code", description="", type="string"  )
    public static final String SP_DOSAGETIMES_MAXDOSAGE_CODE = "dosageInstruction.dosageTimes.maxDosage.code";
    @SearchParamDefinition(name="MedicationOrder-dosageInstruction-dosageTimes-fixedTime", path="MedicationOrder.dosageInstruction.dosageTimes.fixedTime", description="", type="token"  )
    public static final String SP_DOSAGETIMES_FIXEDTIME = "dosageInstruction.dosageTimes.fixedTime";
    @SearchParamDefinition(name="MedicationOrder-dosageInstruction-dosageTimes-time", path="MedicationOrder.dosageInstruction.dosageTimes.time", description="", type="token"  )
    public static final String SP_DOSAGETIMES_TIME = "dosageInstruction.dosageTimes.time";
    @SearchParamDefinition(name="MedicationOrder-dosageInstruction-dosageTimes-time-coding", path="MedicationOrder.dosageInstruction.dosageTimes.time.coding", description="", type="token"  )
    public static final String SP_DOSAGETIMES_TIME_CODING = "dosageInstruction.dosageTimes.time.coding";
    @SearchParamDefinition(name="MedicationOrder-dosageInstruction-dosageTimes-time-coding-system", path="MedicationOrder.dosageInstruction.dosageTimes.time.coding.system", description="", type="uri"  )
    public static final String SP_DOSAGETIMES_TIME_CODING_SYSTEM = "dosageInstruction.dosageTimes.time.coding.system";
    @SearchParamDefinition(name="MedicationOrder-dosageInstruction-dosageTimes-time-coding-version", path="MedicationOrder.dosageInstruction.dosageTimes.time.coding.version", description="", type="string"  )
    public static final String SP_DOSAGETIMES_TIME_CODING_VERSION = "dosageInstruction.dosageTimes.time.coding.version";
    @SearchParamDefinition(name="MedicationOrder-dosageInstruction-dosageTimes-time-coding-code", path="MedicationOrder.dosageInstruction.dosageTimes.time.coding.code", description="", type="string"  )
    public static final String SP_DOSAGETIMES_TIME_CODING_CODE = "dosageInstruction.dosageTimes.time.coding.code";
    @SearchParamDefinition(name="MedicationOrder-dosageInstruction-dosageTimes-time-coding-display", path="MedicationOrder.dosageInstruction.dosageTimes.time.coding.display", description="", type="string"  )
    public static final String SP_DOSAGETIMES_TIME_CODING_DISPLAY = "dosageInstruction.dosageTimes.time.coding.display";
    @SearchParamDefinition(name="MedicationOrder-dosageInstruction-dosageTimes-time-coding-userSelected", path="MedicationOrder.dosageInstruction.dosageTimes.time.coding.userSelected", description="", type="token"  )
    public static final String SP_DOSAGETIMES_TIME_CODING_USERSELECTED = "dosageInstruction.dosageTimes.time.coding.userSelected";
    @SearchParamDefinition(name="MedicationOrder-dosageInstruction-dosageTimes-time-text", path="MedicationOrder.dosageInstruction.dosageTimes.time.text", description="", type="string"  )
    public static final String SP_DOSAGETIMES_TIME_TEXT = "dosageInstruction.dosageTimes.time.text";
    /**
     * Free text of an instruction, the element that both the text and the structured slices read
     * through getText.
     */
    @SearchParamDefinition(name="MedicationOrder-dosageInstruction-text", path="MedicationOrder.dosageInstruction.text", description="", type="string"  )
    public static final String SP_TEXT = "dosageInstruction.text";
    /**
     * The timing parameters reach the CuraTimingDt that getPeriod and setPeriod use.
     * timing.repeat.bounds, with its start and end, is the period those methods read and write.
     */
    @SearchParamDefinition(name="MedicationOrder-dosageInstruction-timing", path="MedicationOrder.dosageInstruction.timing", description="", type="token"  )
    public static final String SP_TIMING = "dosageInstruction.timing";
    @SearchParamDefinition(name="MedicationOrder-dosageInstruction-timing-event", path="MedicationOrder.dosageInstruction.timing.event", description="", type="datetime"  )
    public static final String SP_TIMING_EVENT = "dosageInstruction.timing.event";
    @SearchParamDefinition(name="MedicationOrder-dosageInstruction-timing-repeat", path="MedicationOrder.dosageInstruction.timing.repeat", description="", type="token"  )
    public static final String SP_TIMING_REPEAT = "dosageInstruction.timing.repeat";
    @SearchParamDefinition(name="MedicationOrder-dosageInstruction-timing-repeat-bounds", path="MedicationOrder.dosageInstruction.timing.repeat.bounds", description="", type="datetime"  )
    public static final String SP_TIMING_REPEAT_BOUNDS = "dosageInstruction.timing.repeat.bounds";
    @SearchParamDefinition(name="MedicationOrder-dosageInstruction-timing-repeat-bounds-start", path="MedicationOrder.dosageInstruction.timing.repeat.bounds.start", description="", type="datetime"  )
    public static final String SP_TIMING_REPEAT_BOUNDS_START = "dosageInstruction.timing.repeat.bounds.start";
    @SearchParamDefinition(name="MedicationOrder-dosageInstruction-timing-repeat-bounds-end", path="MedicationOrder.dosageInstruction.timing.repeat.bounds.end", description="", type="datetime"  )
    public static final String SP_TIMING_REPEAT_BOUNDS_END = "dosageInstruction.timing.repeat.bounds.end";
    @SearchParamDefinition(name="MedicationOrder-dosageInstruction-timing-repeat-count", path="MedicationOrder.dosageInstruction.timing.repeat.count", description="", type="token"  )
    public static final String SP_TIMING_REPEAT_COUNT = "dosageInstruction.timing.repeat.count";
    @SearchParamDefinition(name="MedicationOrder-dosageInstruction-timing-repeat-duration", path="MedicationOrder.dosageInstruction.timing.repeat.duration", description="", type="token"  )
    public static final String SP_TIMING_REPEAT_DURATION = "dosageInstruction.timing.repeat.duration";
    @SearchParamDefinition(name="MedicationOrder-dosageInstruction-timing-repeat-durationMax", path="MedicationOrder.dosageInstruction.timing.repeat.durationMax", description="", type="token"  )
    public static final String SP_TIMING_REPEAT_DURATIONMAX = "dosageInstruction.timing.repeat.durationMax";
    @SearchParamDefinition(name="MedicationOrder-dosageInstruction-timing-repeat-durationUnits", path="MedicationOrder.dosageInstruction.timing.repeat.durationUnits", description="", type="string"  )
    public static final String SP_TIMING_REPEAT_DURATIONUNITS = "dosageInstruction.timing.repeat.durationUnits";
    @SearchParamDefinition(name="MedicationOrder-dosageInstruction-timing-repeat-frequency", path="MedicationOrder.dosageInstruction.timing.repeat.frequency", description="", type="token"  )
    public static final String SP_TIMING_REPEAT_FREQUENCY = "dosageInstruction.timing.repeat.frequency";
    @SearchParamDefinition(name="MedicationOrder-dosageInstruction-timing-repeat-frequencyMax", path="MedicationOrder.dosageInstruction.timing.repeat.frequencyMax", description="", type="token"  )
    public static final String SP_TIMING_REPEAT_FREQUENCYMAX = "dosageInstruction.timing.repeat.frequencyMax";
    @SearchParamDefinition(name="MedicationOrder-dosageInstruction-timing-repeat-period", path="MedicationOrder.dosageInstruction.timing.repeat.period", description="", type="token"  )
    public static final String SP_TIMING_REPEAT_PERIOD = "dosageInstruction.timing.repeat.period";
    @SearchParamDefinition(name="MedicationOrder-dosageInstruction-timing-repeat-periodMax", path="MedicationOrder.dosageInstruction.timing.repeat.periodMax", description="", type="token"  )
    public static final String SP_TIMING_REPEAT_PERIODMAX = "dosageInstruction.timing.repeat.periodMax";
    @SearchParamDefinition(name="MedicationOrder-dosageInstruction-timing-repeat-periodUnits", path="MedicationOrder.dosageInstruction.timing.repeat.periodUnits", description="", type="string"  )
    public static final String SP_TIMING_REPEAT_PERIODUNITS = "dosageInstruction.timing.repeat.periodUnits";
    @SearchParamDefinition(name="MedicationOrder-dosageInstruction-timing-repeat-when", path="MedicationOrder.dosageInstruction.timing.repeat.when", description="", type="string"  )
    public static final String SP_TIMING_REPEAT_WHEN = "dosageInstruction.timing.repeat.when";
    @SearchParamDefinition(name="MedicationOrder-dosageInstruction-timing-code", path="MedicationOrder.dosageInstruction.timing.code", description="", type="token"  )
    public static final String SP_TIMING_CODE = "dosageInstruction.timing.code";
    @SearchParamDefinition(name="MedicationOrder-dosageInstruction-timing-code-coding", path="MedicationOrder.dosageInstruction.timing.code.coding", description="", type="token"  )
    public static final String SP_TIMING_CODE_CODING = "dosageInstruction.timing.code.coding";
    @SearchParamDefinition(name="MedicationOrder-dosageInstruction-timing-code-coding-system", path="MedicationOrder.dosageInstruction.timing.code.coding.system", description="", type="uri"  )
    public static final String SP_TIMING_CODE_CODING_SYSTEM = "dosageInstruction.timing.code.coding.system";
    @SearchParamDefinition(name="MedicationOrder-dosageInstruction-timing-code-coding-version", path="MedicationOrder.dosageInstruction.timing.code.coding.version", description="", type="string"  )
    public static final String SP_TIMING_CODE_CODING_VERSION = "dosageInstruction.timing.code.coding.version";
    @SearchParamDefinition(name="MedicationOrder-dosageInstruction-timing-code-coding-code", path="MedicationOrder.dosageInstruction.timing.code.coding.code", description="", type="string"  )
    public static final String SP_TIMING_CODE_CODING_CODE = "dosageInstruction.timing.code.coding.code";
    @SearchParamDefinition(name="MedicationOrder-dosageInstruction-timing-code-coding-display", path="MedicationOrder.dosageInstruction.timing.code.coding.display", description="", type="string"  )
    public static final String SP_TIMING_CODE_CODING_DISPLAY = "dosageInstruction.timing.code.coding.display";
    @SearchParamDefinition(name="MedicationOrder-dosageInstruction-timing-code-coding-userSelected", path="MedicationOrder.dosageInstruction.timing.code.coding.userSelected", description="", type="token"  )
    public static final String SP_TIMING_CODE_CODING_USERSELECTED = "dosageInstruction.timing.code.coding.userSelected";
    @SearchParamDefinition(name="MedicationOrder-dosageInstruction-timing-code-text", path="MedicationOrder.dosageInstruction.timing.code.text", description="", type="string"  )
    public static final String SP_TIMING_CODE_TEXT = "dosageInstruction.timing.code.text";
    @SearchParamDefinition(name="MedicationOrder-dosageInstruction-timing-fixTimes", path="MedicationOrder.dosageInstruction.timing.fixTimes", description="", type="token"  )
    public static final String SP_TIMING_FIXTIMES = "dosageInstruction.timing.fixTimes";
    @SearchParamDefinition(name="MedicationOrder-dosageInstruction-timing-preferenceInformation", path="MedicationOrder.dosageInstruction.timing.preferenceInformation", description="", type="token"  )
    public static final String SP_TIMING_PREFERENCEINFORMATION = "dosageInstruction.timing.preferenceInformation";
    @SearchParamDefinition(name="MedicationOrder-dosageInstruction-timing-preferenceInformation-coding", path="MedicationOrder.dosageInstruction.timing.preferenceInformation.coding", description="", type="token"  )
    public static final String SP_TIMING_PREFERENCEINFORMATION_CODING = "dosageInstruction.timing.preferenceInformation.coding";
    @SearchParamDefinition(name="MedicationOrder-dosageInstruction-timing-preferenceInformation-coding-system", path="MedicationOrder.dosageInstruction.timing.preferenceInformation.coding.system", description="", type="uri"  )
    public static final String SP_TIMING_PREFERENCEINFORMATION_CODING_SYSTEM = "dosageInstruction.timing.preferenceInformation.coding.system";
    @SearchParamDefinition(name="MedicationOrder-dosageInstruction-timing-preferenceInformation-coding-version", path="MedicationOrder.dosageInstruction.timing.preferenceInformation.coding.version", description="", type="string"  )
    public static final String SP_TIMING_PREFERENCEINFORMATION_CODING_VERSION = "dosageInstruction.timing.preferenceInformation.coding.version";
    @SearchParamDefinition(name="MedicationOrder-dosageInstruction-timing-preferenceInformation-coding-code", path="MedicationOrder.dosageInstruction.timing.preferenceInformation.coding.code", description="", type="string"  )
    public static final String SP_TIMING_PREFERENCEINFORMATION_CODING_CODE = "dosageInstruction.timing.preferenceInformation.coding.code";
    @SearchParamDefinition(name="MedicationOrder-dosageInstruction-timing-preferenceInformation-coding-display", path="MedicationOrder.dosageInstruction.timing.preferenceInformation.coding.display", description="", type="string"  )
    public static final String SP_TIMING_PREFERENCEINFORMATION_CODING_DISPLAY = "dosageInstruction.timing.preferenceInformation.coding.display";
    @SearchParamDefinition(name="MedicationOrder-dosageInstruction-timing-preferenceInformation-coding-userSelected", path="MedicationOrder.dosageInstruction.timing.preferenceInformation.coding.userSelected", description="", type="token"  )
    public static final String SP_TIMING_PREFERENCEINFORMATION_CODING_USERSELECTED = "dosageInstruction.timing.preferenceInformation.coding.userSelected";
    @SearchParamDefinition(name="MedicationOrder-dosageInstruction-timing-preferenceInformation-text", path="MedicationOrder.dosageInstruction.timing.preferenceInformation.text", description="", type="string"  )
    public static final String SP_TIMING_PREFERENCEINFORMATION_TEXT = "dosageInstruction.timing.preferenceInformation.text";
    
    /**
     * Client parameters for the names above, each of the kind its annotation declares.
     * initClientParamMap registers all of them under their SP_ names.
     */
    public static final StringClientParam LONGTEXT = new StringClientParam(SP_LONGTEXT);
    public static final TokenClientParam INTERVALLENGTH = new TokenClientParam(SP_INTERVALLENGTH);
    public static final TokenClientParam DOSAGETIMES_DAYNUMBER = new TokenClientParam(SP_DOSAGETIMES_DAYNUMBER);
    public static final TokenClientParam DOSAGETIMES_ASNEEDED = new TokenClientParam(SP_DOSAGETIMES_ASNEEDED);
    public static final TokenClientParam DOSAGETIMES_UNLIMITEDDOSAGE = new TokenClientParam(SP_DOSAGETIMES_UNLIMITEDDOSAGE);
    public static final TokenClientParam DOSAGETIMES_DOSAGE = new TokenClientParam(SP_DOSAGETIMES_DOSAGE);
    public static final TokenClientParam DOSAGETIMES_DOSAGE_VALUE = new TokenClientParam(SP_DOSAGETIMES_DOSAGE_VALUE);
    public static final StringClientParam DOSAGETIMES_DOSAGE_COMPARATOR = new StringClientParam(SP_DOSAGETIMES_DOSAGE_COMPARATOR);
    public static final StringClientParam DOSAGETIMES_DOSAGE_UNIT = new StringClientParam(SP_DOSAGETIMES_DOSAGE_UNIT);
    public static final UriClientParam DOSAGETIMES_DOSAGE_SYSTEM = new UriClientParam(SP_DOSAGETIMES_DOSAGE_SYSTEM);
    public static final StringClientParam DOSAGETIMES_DOSAGE_CODE = new StringClientParam(SP_DOSAGETIMES_DOSAGE_CODE);
    public static final TokenClientParam DOSAGETIMES_MAXDOSAGE = new TokenClientParam(SP_DOSAGETIMES_MAXDOSAGE);
    public static final TokenClientParam DOSAGETIMES_MAXDOSAGE_VALUE = new TokenClientParam(SP_DOSAGETIMES_MAXDOSAGE_VALUE);
    public static final StringClientParam DOSAGETIMES_MAXDOSAGE_COMPARATOR = new StringClientParam(SP_DOSAGETIMES_MAXDOSAGE_COMPARATOR);
    public static final StringClientParam DOSAGETIMES_MAXDOSAGE_UNIT = new StringClientParam(SP_DOSAGETIMES_MAXDOSAGE_UNIT);
    public static final UriClientParam DOSAGETIMES_MAXDOSAGE_SYSTEM = new UriClientParam(SP_DOSAGETIMES_MAXDOSAGE_SYSTEM);
    public static final StringClientParam DOSAGETIMES_MAXDOSAGE_CODE = new StringClientParam(SP_DOSAGETIMES_MAXDOSAGE_CODE);
    public static final TokenClientParam DOSAGETIMES_FIXEDTIME = new TokenClientParam(SP_DOSAGETIMES_FIXEDTIME);
    public static final TokenClientParam DOSAGETIMES_TIME = new TokenClientParam(SP_DOSAGETIMES_TIME);
    public static final TokenClientParam DOSAGETIMES_TIME_CODING = new TokenClientParam(SP_DOSAGETIMES_TIME_CODING);
    public static final UriClientParam DOSAGETIMES_TIME_CODING_SYSTEM = new UriClientParam(SP_DOSAGETIMES_TIME_CODING_SYSTEM);
    public static final StringClientParam DOSAGETIMES_TIME_CODING_VERSION = new StringClientParam(SP_DOSAGETIMES_TIME_CODING_VERSION);
    public static final StringClientParam DOSAGETIMES_TIME_CODING_CODE = new StringClientParam(SP_DOSAGETIMES_TIME_CODING_CODE);
    public static final StringClientParam DOSAGETIMES_TIME_CODING_DISPLAY = new StringClientParam(SP_DOSAGETIMES_TIME_CODING_DISPLAY);
    public static final TokenClientParam DOSAGETIMES_TIME_CODING_USERSELECTED = new TokenClientParam(SP_DOSAGETIMES_TIME_CODING_USERSELECTED);
    public static final StringClientParam DOSAGETIMES_TIME_TEXT = new StringClientParam(SP_DOSAGETIMES_TIME_TEXT);
    public static final StringClientParam TEXT = new StringClientParam(SP_TEXT);
    public static final TokenClientParam TIMING = new TokenClientParam(SP_TIMING);
    public static final DateClientParam TIMING_EVENT = new DateClientParam(SP_TIMING_EVENT);
    public static final TokenClientParam TIMING_REPEAT = new TokenClientParam(SP_TIMING_REPEAT);
    public static final DateClientParam TIMING_REPEAT_BOUNDS = new DateClientParam(SP_TIMING_REPEAT_BOUNDS);
    public static final DateClientParam TIMING_REPEAT_BOUNDS_START = new DateClientParam(SP_TIMING_REPEAT_BOUNDS_START);
    public static final DateClientParam TIMING_REPEAT_BOUNDS_END = new DateClientParam(SP_TIMING_REPEAT_BOUNDS_END);
    public static final TokenClientParam TIMING_REPEAT_COUNT = new TokenClientParam(SP_TIMING_REPEAT_COUNT);
    public static final TokenClientParam TIMING_REPEAT_DURATION = new TokenClientParam(SP_TIMING_REPEAT_DURATION);
    public static final TokenClientParam TIMING_REPEAT_DURATIONMAX = new TokenClientParam(SP_TIMING_REPEAT_DURATIONMAX);
    public static final StringClientParam TIMING_REPEAT_DURATIONUNITS = new StringClientParam(SP_TIMING_REPEAT_DURATIONUNITS);
    public static final TokenClientParam TIMING_REPEAT_FREQUENCY = new TokenClientParam(SP_TIMING_REPEAT_FREQUENCY);
    public static final TokenClientParam TIMING_REPEAT_FREQUENCYMAX = new TokenClientParam(SP_TIMING_REPEAT_FREQUENCYMAX);
    public static final TokenClientParam TIMING_REPEAT_PERIOD = new TokenClientParam(SP_TIMING_REPEAT_PERIOD);
    public static final TokenClientParam TIMING_REPEAT_PERIODMAX = new TokenClientParam(SP_TIMING_REPEAT_PERIODMAX);
    public static final StringClientParam TIMING_REPEAT_PERIODUNITS = new StringClientParam(SP_TIMING_REPEAT_PERIODUNITS);
    public static final StringClientParam TIMING_REPEAT_WHEN = new StringClientParam(SP_TIMING_REPEAT_WHEN);
    public static final TokenClientParam TIMING_CODE = new TokenClientParam(SP_TIMING_CODE);
    public static final TokenClientParam TIMING_CODE_CODING = new TokenClientParam(SP_TIMING_CODE_CODING);
    public static final UriClientParam TIMING_CODE_CODING_SYSTEM = new UriClientParam(SP_TIMING_CODE_CODING_SYSTEM);
    public static final StringClientParam TIMING_CODE_CODING_VERSION = new StringClientParam(SP_TIMING_CODE_CODING_VERSION);
    public static final StringClientParam TIMING_CODE_CODING_CODE = new StringClientParam(SP_TIMING_CODE_CODING_CODE);
    public static final StringClientParam TIMING_CODE_CODING_DISPLAY = new StringClientParam(SP_TIMING_CODE_CODING_DISPLAY);
    public static final TokenClientParam TIMING_CODE_CODING_USERSELECTED = new TokenClientParam(SP_TIMING_CODE_CODING_USERSELECTED);
    public static final StringClientParam TIMING_CODE_TEXT = new StringClientParam(SP_TIMING_CODE_TEXT);
    public static final TokenClientParam TIMING_FIXTIMES = new TokenClientParam(SP_TIMING_FIXTIMES);
    public static final TokenClientParam TIMING_PREFERENCEINFORMATION = new TokenClientParam(SP_TIMING_PREFERENCEINFORMATION);
    public static final TokenClientParam TIMING_PREFERENCEINFORMATION_CODING = new TokenClientParam(SP_TIMING_PREFERENCEINFORMATION_CODING);
    public static final UriClientParam TIMING_PREFERENCEINFORMATION_CODING_SYSTEM = new UriClientParam(SP_TIMING_PREFERENCEINFORMATION_CODING_SYSTEM);
    public static final StringClientParam TIMING_PREFERENCEINFORMATION_CODING_VERSION = new StringClientParam(SP_TIMING_PREFERENCEINFORMATION_CODING_VERSION);
    public static final StringClientParam TIMING_PREFERENCEINFORMATION_CODING_CODE = new StringClientParam(SP_TIMING_PREFERENCEINFORMATION_CODING_CODE);
    public static final StringClientParam TIMING_PREFERENCEINFORMATION_CODING_DISPLAY = new StringClientParam(SP_TIMING_PREFERENCEINFORMATION_CODING_DISPLAY);
    public static final TokenClientParam TIMING_PREFERENCEINFORMATION_CODING_USERSELECTED = new TokenClientParam(SP_TIMING_PREFERENCEINFORMATION_CODING_USERSELECTED);
    public static final StringClientParam TIMING_PREFERENCEINFORMATION_TEXT = new StringClientParam(SP_TIMING_PREFERENCEINFORMATION_TEXT);

    // fields
    public static final String FIELD_LONGTEXT = "longText";
    /**
     * Element names within a single dosage instruction element, as opposed to the order-level
     * FIELD_ names.
     */
    public static final String FIELD_INTERVALLENGTH = "intervalLength";
    public static final String FIELD_DOSAGETIMES = "dosageTimes";
    public static final String FIELD_TEXT = "text";
    public static final String FIELD_TIMING = "timing";

    /**
     * Creates an instruction around a fresh element that this class gives no slice id.
     */
    public DosageInstruction(){
      this(null);
    }
    /**
     * A null element is replaced with a new one, so the wrapper always has a base element. The
     * slice subclasses reach this path when built without an instruction.
     */
    public DosageInstruction(CuraIntMedicationOrderFHIR._DosageInstruction dosageInstruction){
      super(dosageInstruction == null? new CuraIntMedicationOrderFHIR._DosageInstruction(): dosageInstruction);
    }

    /**
     * Reads timing.repeat.bounds through three accessor calls. A null bounds yields a new empty
     * Period that is not attached to the instruction, so setting values on it changes nothing
     * stored; setPeriod is what stores a period.
     */
    public Period getPeriod(){
      PeriodDt bounds = fhir._getTiming()._getRepeat()._getBounds();
      return bounds != null ? new Period((PeriodDt) bounds) : new Period();
    }
    /**
     * Replaces the whole timing element with a new CuraTimingDt holding only a repeat whose bounds
     * are the period's base element. Any other timing content already present, such as events or
     * codes, is dropped. A null period clears the timing.
     */
    public DosageInstruction setPeriod(Period period){
      fhir._setTiming(period == null? null : new CuraTimingDt()._setRepeat(new CuraTimingDt._Repeat()._setBounds(period.getBaseDt())));
      return this;
    }
  }

  /**
   * Instruction in the STRUCTURED slice. It adds long text, interval length, a list of dosage
   * times and free text.
   */
  public static class StructuredDosageInstruction extends DosageInstruction{

    public StructuredDosageInstruction(){
      this(null);
    }
    /**
     * Builds on the given instruction's base element, or on a new one when the argument is null,
     * then writes the STRUCTURED slice id on getBaseDt(). Wrapping an instruction of another slice
     * therefore gives it the STRUCTURED id, and the order's slice getters then return it as
     * structured.
     */
    public StructuredDosageInstruction(DosageInstruction dosageInstruction){
      super(dosageInstruction != null ? dosageInstruction.getBaseDt(): null);
      this.getBaseDt().setElementSpecificId(DosageInstructionSlice.STRUCTURED.getID());
    }

    /**
     * The instruction's long text, unwrapped from its StringDt.
     */
    public String getLongText() {
      return fhir._getLongText().getValue();
    }

    public StructuredDosageInstruction setLongText(String theValue) {
      fhir._setLongText(theValue == null ? null : new StringDt(theValue));
      return this;
    }

    /**
     * Returns a boxed Integer, which is null when no interval length is stored.
     */
    public java.lang.Integer getIntervalLength() {
      return fhir._getIntervalLength().getValue();
    }

    /**
     * A non-null value is wrapped in a new IntegerDt. Null clears it.
     */
    public StructuredDosageInstruction setIntervalLength(java.lang.Integer theValue) {
      fhir._setIntervalLength(theValue == null ? null : new IntegerDt(theValue));
      return this;
    }

    /**
     * Wraps each stored dosage time in a new CuraIntDosageTime, keeping nulls at their index. The
     * list is unmodifiable, so new entries go through addDosageTimes.
     */
    public java.util.List<CuraIntDosageTime> getDosageTimes() {
      java.util.List<CuraIntDosageTimeDt> dts = fhir._getDosageTimes();
      java.util.List<CuraIntDosageTime> retVal = new ArrayList<CuraIntDosageTime>();
      for (CuraIntDosageTimeDt dt : dts) {
        retVal.add(dt == null ? null : new CuraIntDosageTime(dt));
      }
      return Collections.unmodifiableList(retVal);
    }

    /**
     * A null list clears the dosage times. Otherwise the stored list is replaced by the base
     * elements of the given wrappers, in order, with null entries kept.
     */
    public StructuredDosageInstruction setDosageTimes(java.util.List<CuraIntDosageTime> curaList ) {
      java.util.List<CuraIntDosageTimeDt> dts = null;
      if ( curaList == null){
        fhir._setDosageTimes(dts);
        return this;
      }
      dts = new ArrayList<CuraIntDosageTimeDt>();
      for (CuraIntDosageTime curaObj : curaList) {
        dts.add(curaObj == null ? null : curaObj.getBaseDt());
      }
      fhir._setDosageTimes(dts);
      return this;
    }

    /**
     * Appends to the list that _getDosageTimes returns, keeping earlier entries. A null argument
     * appends a null entry.
     */
    public StructuredDosageInstruction addDosageTimes(CuraIntDosageTime curaObj) {
      fhir._getDosageTimes().add(curaObj == null ? null : curaObj.getBaseDt());
      return this;
    }

    /**
     * Reads the same text element that TextDosageInstruction reads, so text stored under one slice
     * is still visible when the element is rewrapped as the other.
     */
    public String getText() {
      return fhir._getText().getValue();
    }

    public StructuredDosageInstruction setText(String theValue) {
      fhir._setText(theValue == null ? null : new StringDt(theValue));
      return this;
    }

  }

  /**
   * Instruction in the TEXT slice, carrying only free text.
   */
  public static class TextDosageInstruction extends DosageInstruction {

    public TextDosageInstruction(){
      this(null);
    }
    /**
     * Same construction as the structured slice, but it writes the TEXT slice id, so wrapping an
     * existing instruction moves it into the text slice.
     */
    public TextDosageInstruction(DosageInstruction dosageInstruction){
      super(dosageInstruction != null ? dosageInstruction.getBaseDt(): null);
      this.getBaseDt().setElementSpecificId(DosageInstructionSlice.TEXT.getID());
    }

    public String getText() {
      return fhir._getText().getValue();
    }

    public TextDosageInstruction setText(String theValue) {
      fhir._setText(theValue == null ? null : new StringDt(theValue));
      return this;
    }
  }

  /**
   * Instruction in the EMPTY slice. It adds no accessors; the slice id is the only content this
   * class sets on it.
   */
  public static class EmptyDosageInstruction extends DosageInstruction {

    public EmptyDosageInstruction(){
      this(null);
    }
    /**
     * Builds on the given instruction's base element, or a new one, and writes the EMPTY slice id
     * that getEmptyDosageInstructions matches.
     */
    public EmptyDosageInstruction(DosageInstruction dosageInstruction){
      super(dosageInstruction != null ? dosageInstruction.getBaseDt(): null);
      this.getBaseDt().setElementSpecificId(DosageInstructionSlice.EMPTY.getID());
    }
  }

  /**
   * Slice ids that are compared with each instruction element's element-specific id. EMPTY, TEXT
   * and STRUCTURED are the ids that the subclass constructors write and the order's getters match.
   * NOT_DEFINED is matched by none of them, so getDosageInstructions() throws on an element
   * carrying its id.
   */
  public static enum DosageInstructionSlice{
    NOT_DEFINED(""),
    EMPTY("EmptyDosageInstruction"),
    TEXT("Text"),
    STRUCTURED("StructuredDosageInstruction");
    private final String id;

    DosageInstructionSlice(String id){
      this.id = id;
    }

    /**
     * Returns the id string that the instruction subclasses store. Compare it with equals, as the
     * order's getters do.
     */
    public String getID() {
      return this.id;
    }
  }
}
