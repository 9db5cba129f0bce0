/*
 * Wraps a HAPI FHIR DSTU2 ProcedureRequest subtype, CuraPlannedProcedureRequestFHIR. Typed getters
 * and chainable setters convert between plain Java values (Boolean, Date, Integer, String, enums)
 * or sibling wrapper types (CuraTiming, Period, Reference, CuraPlannedDraftValues) and the HAPI
 * datatypes stored in the wrapped resource. Both constructors end in the same path: it supplies a
 * fresh resource when none is given, then stamps or checks the resource's meta profile. The static
 * constants describe the same searchable element paths three ways: as annotated search-parameter
 * names, as typed HAPI client parameters for building queries, and as keys in a lazily built map.
 * That map is guarded by a synchronized getter and is what getClientParam consults by exact name.
 * The Include constants name the reference elements that a search can pull in alongside the
 * matching resources.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.AnnotationDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.valueset.ProcedureRequestStatusEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraPlannedProcedureRequestFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.CuraPlannedDraftValues;
import com.privivio.cura.services.api.resources.wrapper.common.CuraTiming;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.ActivityCompetenceLevelValueSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Every setter returns this, so calls can be chained. No instance fields are declared here, so all
 * state lives in the inherited fhir resource that each accessor reads or writes.
 */
public class CuraPlannedProcedureRequest extends FhirWrapper<CuraPlannedProcedureRequestFHIR> {

   /**
    * Returned by getFhirName. The same resource type name is the prefix of every
    * SearchParamDefinition name and path below and of each Include string.
    */
   public static final String FHIR_NAME = "ProcedureRequest";
   /**
    * Returned by getFhirId. Unlike FHIR_NAME it carries the wrapper's own name rather than the
    * base resource type.
    */
   public static final String FHIR_ID = "CuraPlannedProcedureRequest";
   /**
    * registerProfile adds this value to a resource that has no profile and requires it in one that
    * has profiles. Changing it makes wrapping any stored resource that carries the old value fail
    * with IllegalStateException.
    */
   public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraPlannedProcedureRequest";
   /**
    * Element names of the wrapped resource, one for each accessor pair further down. They match
    * the leading segment of the search-parameter names; for example, FIELD_PERIOD and SP_PERIOD
    * both read period.
    */
   public static final String FIELD_TIMING = "timing";
   public static final String FIELD_PERIOD = "period";
   public static final String FIELD_INTERNALPLANNING = "internalPlanning";
   public static final String FIELD_INTERNALPLANNINGSTART = "internalPlanningStart";
   public static final String FIELD_DELEGATED = "delegated";
   public static final String FIELD_COMPETENCY = "competency";
   public static final String FIELD_MINIMUMCOMPETENCY = "minimumCompetency";
   public static final String FIELD_TOPSUPPLIER = "topSupplier";
   public static final String FIELD_ALTERNATIVENAME = "alternativeName";
   public static final String FIELD_DISTRIBUTIONID = "distributionId";
   /**
    * Unlike the other field names this one starts with a capital letter. The search parameters,
    * client parameters and map keys for the draft sub-element use the same capitalised prefix, so
    * lookups must keep that case.
    */
   public static final String FIELD_CURAPLANNEDDRAFTVALUES = "CuraPlannedDraftValues";
   /**
    * The element is named subject, but the accessors for it are getCitizen and setCitizen, which
    * type it as Reference<CuraCitizen>.
    */
   public static final String FIELD_SUBJECT = "subject";
   public static final String FIELD_CODE = "code";
   public static final String FIELD_PERFORMER = "performer";
   public static final String FIELD_STATUS = "status";
   public static final String FIELD_NOTES = "notes";
   public static final String FIELD_ORDEREDON = "orderedOn";
   public static final String FIELD_PREVIOUSPLANNEDVERSIONS = "previousPlannedVersions";
   public static final String FIELD_GRANT = "grant";
   public static final String FIELD_SERVICEVARIANT = "serviceVariant";
   public static final String FIELD_SUBSERVICE = "subservice";
   /**
    * Each SP_ constant pairs a HAPI SearchParamDefinition with the parameter name a client sends.
    * The definition's name is the resource type, a dash and the element path. Nested
    * CodeableConcept parts get their own dotted names, such as serviceVariant.coding.code.
    */
   @SearchParamDefinition(name = "ProcedureRequest-serviceVariant", path = "ProcedureRequest.serviceVariant")
   public static final String SP_SERVICEVARIANT = "serviceVariant";
   @SearchParamDefinition(name = "ProcedureRequest-serviceVariant-coding", path = "ProcedureRequest.serviceVariant.coding")
   public static final String SP_SERVICEVARIANT_CODING = "serviceVariant.coding";
   @SearchParamDefinition(name = "ProcedureRequest-serviceVariant-coding-code", path = "ProcedureRequest.serviceVariant.coding.code")
   public static final String SP_SERVICEVARIANT_CODING_CODE = "serviceVariant.coding.code";
   @SearchParamDefinition(name = "ProcedureRequest-serviceVariant-coding-display", path = "ProcedureRequest.serviceVariant.coding.display")
   public static final String SP_SERVICEVARIANT_CODING_DISPLAY = "serviceVariant.coding.display";
   @SearchParamDefinition(name = "ProcedureRequest-serviceVariant-coding-system", path = "ProcedureRequest.serviceVariant.coding.system")
   public static final String SP_SERVICEVARIANT_CODING_SYSTEM = "serviceVariant.coding.system";
   @SearchParamDefinition(name = "ProcedureRequest-serviceVariant-coding-userSelected", path = "ProcedureRequest.serviceVariant.coding.userSelected")
   public static final String SP_SERVICEVARIANT_CODING_USERSELECTED = "serviceVariant.coding.userSelected";
   @SearchParamDefinition(name = "ProcedureRequest-serviceVariant-coding-version", path = "ProcedureRequest.serviceVariant.coding.version")
   public static final String SP_SERVICEVARIANT_CODING_VERSION = "serviceVariant.coding.version";
   @SearchParamDefinition(name = "ProcedureRequest-serviceVariant-text", path = "ProcedureRequest.serviceVariant.text")
   public static final String SP_SERVICEVARIANT_TEXT = "serviceVariant.text";
   @SearchParamDefinition(name = "ProcedureRequest-subservice", path = "ProcedureRequest.subservice")
   public static final String SP_SUBSERVICE = "subservice";
   @SearchParamDefinition(name = "ProcedureRequest-subservice-coding", path = "ProcedureRequest.subservice.coding")
   public static final String SP_SUBSERVICE_CODING = "subservice.coding";
   @SearchParamDefinition(name = "ProcedureRequest-subservice-coding-code", path = "ProcedureRequest.subservice.coding.code")
   public static final String SP_SUBSERVICE_CODING_CODE = "subservice.coding.code";
   @SearchParamDefinition(name = "ProcedureRequest-subservice-coding-display", path = "ProcedureRequest.subservice.coding.display")
   public static final String SP_SUBSERVICE_CODING_DISPLAY = "subservice.coding.display";
   @SearchParamDefinition(name = "ProcedureRequest-subservice-coding-system", path = "ProcedureRequest.subservice.coding.system")
   public static final String SP_SUBSERVICE_CODING_SYSTEM = "subservice.coding.system";
   @SearchParamDefinition(name = "ProcedureRequest-subservice-coding-userSelected", path = "ProcedureRequest.subservice.coding.userSelected")
   public static final String SP_SUBSERVICE_CODING_USERSELECTED = "subservice.coding.userSelected";
   @SearchParamDefinition(name = "ProcedureRequest-subservice-coding-version", path = "ProcedureRequest.subservice.coding.version")
   public static final String SP_SUBSERVICE_CODING_VERSION = "subservice.coding.version";
   @SearchParamDefinition(name = "ProcedureRequest-subservice-text", path = "ProcedureRequest.subservice.text")
   public static final String SP_SUBSERVICE_TEXT = "subservice.text";
   /**
    * The timing parameters cover the code, event, fixTimes, preferenceInformation and repeat parts
    * of the timing element. The same set appears again further down under the
    * CuraPlannedDraftValues prefix.
    */
   @SearchParamDefinition(name = "ProcedureRequest-timing", path = "ProcedureRequest.timing")
   public static final String SP_TIMING = "timing";
   @SearchParamDefinition(name = "ProcedureRequest-timing-code", path = "ProcedureRequest.timing.code")
   public static final String SP_TIMING_CODE = "timing.code";
   /**
    * Inside timing, code is itself a CodeableConcept, so it gets the same coding, system, version,
    * code, display, userSelected and text breakdown as serviceVariant.
    */
   @SearchParamDefinition(name = "ProcedureRequest-timing-code-coding", path = "ProcedureRequest.timing.code.coding")
   public static final String SP_TIMING_CODE_CODING = "timing.code.coding";
   @SearchParamDefinition(name = "ProcedureRequest-timing-code-coding-code", path = "ProcedureRequest.timing.code.coding.code")
   public static final String SP_TIMING_CODE_CODING_CODE = "timing.code.coding.code";
   @SearchParamDefinition(name = "ProcedureRequest-timing-code-coding-display", path = "ProcedureRequest.timing.code.coding.display")
   public static final String SP_TIMING_CODE_CODING_DISPLAY = "timing.code.coding.display";
   @SearchParamDefinition(name = "ProcedureRequest-timing-code-coding-system", path = "ProcedureRequest.timing.code.coding.system")
   public static final String SP_TIMING_CODE_CODING_SYSTEM = "timing.code.coding.system";
   @SearchParamDefinition(name = "ProcedureRequest-timing-code-coding-userSelected", path = "ProcedureRequest.timing.code.coding.userSelected")
   public static final String SP_TIMING_CODE_CODING_USERSELECTED = "timing.code.coding.userSelected";
   @SearchParamDefinition(name = "ProcedureRequest-timing-code-coding-version", path = "ProcedureRequest.timing.code.coding.version")
   public static final String SP_TIMING_CODE_CODING_VERSION = "timing.code.coding.version";
   @SearchParamDefinition(name = "ProcedureRequest-timing-code-text", path = "ProcedureRequest.timing.code.text")
   public static final String SP_TIMING_CODE_TEXT = "timing.code.text";
   @SearchParamDefinition(name = "ProcedureRequest-timing-event", path = "ProcedureRequest.timing.event")
   public static final String SP_TIMING_EVENT = "timing.event";
   @SearchParamDefinition(name = "ProcedureRequest-timing-fixTimes", path = "ProcedureRequest.timing.fixTimes")
   public static final String SP_TIMING_FIXTIMES = "timing.fixTimes";
   @SearchParamDefinition(name = "ProcedureRequest-timing-preferenceInformation", path = "ProcedureRequest.timing.preferenceInformation")
   public static final String SP_TIMING_PREFERENCEINFORMATION = "timing.preferenceInformation";
   @SearchParamDefinition(name = "ProcedureRequest-timing-preferenceInformation-coding", path = "ProcedureRequest.timing.preferenceInformation.coding")
   public static final String SP_TIMING_PREFERENCEINFORMATION_CODING = "timing.preferenceInformation.coding";
   @SearchParamDefinition(name = "ProcedureRequest-timing-preferenceInformation-coding-code", path = "ProcedureRequest.timing.preferenceInformation.coding.code")
   public static final String SP_TIMING_PREFERENCEINFORMATION_CODING_CODE = "timing.preferenceInformation.coding.code";
   @SearchParamDefinition(name = "ProcedureRequest-timing-preferenceInformation-coding-display", path = "ProcedureRequest.timing.preferenceInformation.coding.display")
   public static final String SP_TIMING_PREFERENCEINFORMATION_CODING_DISPLAY = "timing.preferenceInformation.coding.display";
   @SearchParamDefinition(name = "ProcedureRequest-timing-preferenceInformation-coding-system", path = "ProcedureRequest.timing.preferenceInformation.coding.system")
   public static final String SP_TIMING_PREFERENCEINFORMATION_CODING_SYSTEM = "timing.preferenceInformation.coding.system";
   @SearchParamDefinition(name = "ProcedureRequest-timing-preferenceInformation-coding-userSelected", path = "ProcedureRequest.timing.preferenceInformation.coding.userSelected")
   public static final String SP_TIMING_PREFERENCEINFORMATION_CODING_USERSELECTED = "timing.preferenceInformation.coding.userSelected";
   @SearchParamDefinition(name = "ProcedureRequest-timing-preferenceInformation-coding-version", path = "ProcedureRequest.timing.preferenceInformation.coding.version")
   public static final String SP_TIMING_PREFERENCEINFORMATION_CODING_VERSION = "timing.preferenceInformation.coding.version";
   @SearchParamDefinition(name = "ProcedureRequest-timing-preferenceInformation-text", path = "ProcedureRequest.timing.preferenceInformation.text")
   public static final String SP_TIMING_PREFERENCEINFORMATION_TEXT = "timing.preferenceInformation.text";
   @SearchParamDefinition(name = "ProcedureRequest-timing-repeat", path = "ProcedureRequest.timing.repeat")
   public static final String SP_TIMING_REPEAT = "timing.repeat";
   /**
    * The grant element is a reference. Its client parameter is a FhirReferenceClientParam, and
    * INCLUDE_GRANT can pull the referenced resource into search results.
    */
   @SearchParamDefinition(name = "ProcedureRequest-grant", path = "ProcedureRequest.grant")
   public static final String SP_GRANT = "grant";
   @SearchParamDefinition(name = "ProcedureRequest-previousPlannedVersions", path = "ProcedureRequest.previousPlannedVersions")
   public static final String SP_PREVIOUSPLANNEDVERSIONS = "previousPlannedVersions";
   @SearchParamDefinition(name = "ProcedureRequest-period", path = "ProcedureRequest.period")
   public static final String SP_PERIOD = "period";
   /**
    * The period bounds break the dotted pattern. The parameter names are period-end and
    * period-start with dashes, while the annotation path still reads period.end, so a client must
    * send the dashed form.
    */
   @SearchParamDefinition(name = "ProcedureRequest-period-end", path = "ProcedureRequest.period.end")
   public static final String SP_PERIOD_END = "period-end";
   @SearchParamDefinition(name = "ProcedureRequest-period-start", path = "ProcedureRequest.period.start")
   public static final String SP_PERIOD_START = "period-start";
   /**
    * The internal-planning pair is a boolean flag plus a start date. Both are also mirrored inside
    * the draft sub-element.
    */
   @SearchParamDefinition(name = "ProcedureRequest-internalPlanning", path = "ProcedureRequest.internalPlanning")
   public static final String SP_INTERNALPLANNING = "internalPlanning";
   @SearchParamDefinition(name = "ProcedureRequest-internalPlanningStart", path = "ProcedureRequest.internalPlanningStart")
   public static final String SP_INTERNALPLANNINGSTART = "internalPlanningStart";
   @SearchParamDefinition(name = "ProcedureRequest-delegated", path = "ProcedureRequest.delegated")
   public static final String SP_DELEGATED = "delegated";
   @SearchParamDefinition(name = "ProcedureRequest-minimumCompetency", path = "ProcedureRequest.minimumCompetency")
   public static final String SP_MINIMUMCOMPETENCY = "minimumCompetency";
   @SearchParamDefinition(name = "ProcedureRequest-competency", path = "ProcedureRequest.competency")
   public static final String SP_COMPETENCY = "competency";
   @SearchParamDefinition(name = "ProcedureRequest-topSupplier", path = "ProcedureRequest.topSupplier")
   public static final String SP_TOPSUPPLIER = "topSupplier";
   @SearchParamDefinition(name = "ProcedureRequest-distributionId", path = "ProcedureRequest.distributionId")
   public static final String SP_DISTRIBUTIONID = "distributionId";
   @SearchParamDefinition(name = "ProcedureRequest-alternativeName", path = "ProcedureRequest.alternativeName")
   public static final String SP_ALTERNATIVENAME = "alternativeName";
   /**
    * Draft-value parameters search inside the CuraPlannedDraftValues sub-element. They mirror
    * several top-level elements (timing, period, subservice, internalPlanning,
    * internalPlanningStart, delegated, performer, distributionId, notes) and add draftApproved,
    * which has no top-level counterpart here.
    */
   @SearchParamDefinition(name = "ProcedureRequest-CuraPlannedDraftValues-draftApproved", path = "ProcedureRequest.CuraPlannedDraftValues.draftApproved")
   public static final String SP_CURAPLANNEDDRAFTVALUES_DRAFTAPPROVED = "CuraPlannedDraftValues.draftApproved";
   @SearchParamDefinition(name = "ProcedureRequest-CuraPlannedDraftValues-period", path = "ProcedureRequest.CuraPlannedDraftValues.period")
   public static final String SP_CURAPLANNEDDRAFTVALUES_PERIOD = "CuraPlannedDraftValues.period";
   @SearchParamDefinition(name = "ProcedureRequest-CuraPlannedDraftValues-internalPlanning", path = "ProcedureRequest.CuraPlannedDraftValues.internalPlanning")
   public static final String SP_CURAPLANNEDDRAFTVALUES_INTERNALPLANNING = "CuraPlannedDraftValues.internalPlanning";
   @SearchParamDefinition(name = "ProcedureRequest-CuraPlannedDraftValues-internalPlanningStart", path = "ProcedureRequest.CuraPlannedDraftValues.internalPlanningStart")
   public static final String SP_CURAPLANNEDDRAFTVALUES_INTERNALPLANNINGSTART = "CuraPlannedDraftValues.internalPlanningStart";
   @SearchParamDefinition(name = "ProcedureRequest-CuraPlannedDraftValues-delegated", path = "ProcedureRequest.CuraPlannedDraftValues.delegated")
   public static final String SP_CURAPLANNEDDRAFTVALUES_DELEGATED = "CuraPlannedDraftValues.delegated";
   @SearchParamDefinition(name = "ProcedureRequest-CuraPlannedDraftValues-performer", path = "ProcedureRequest.CuraPlannedDraftValues.performer")
   public static final String SP_CURAPLANNEDDRAFTVALUES_PERFORMER = "CuraPlannedDraftValues.performer";
   @SearchParamDefinition(name = "ProcedureRequest-CuraPlannedDraftValues-distributionId", path = "ProcedureRequest.CuraPlannedDraftValues.distributionId")
   public static final String SP_CURAPLANNEDDRAFTVALUES_DISTRIBUTIONID = "CuraPlannedDraftValues.distributionId";
   @SearchParamDefinition(name = "ProcedureRequest-CuraPlannedDraftValues-notes", path = "ProcedureRequest.CuraPlannedDraftValues.notes")
   public static final String SP_CURAPLANNEDDRAFTVALUES_NOTES = "CuraPlannedDraftValues.notes";
   @SearchParamDefinition(name = "ProcedureRequest-CuraPlannedDraftValues-notes-author", path = "ProcedureRequest.CuraPlannedDraftValues.notes.author")
   public static final String SP_CURAPLANNEDDRAFTVALUES_NOTES_AUTHOR = "CuraPlannedDraftValues.notes.author";
   @SearchParamDefinition(name = "ProcedureRequest-CuraPlannedDraftValues-notes-text", path = "ProcedureRequest.CuraPlannedDraftValues.notes.text")
   public static final String SP_CURAPLANNEDDRAFTVALUES_NOTES_TEXT = "CuraPlannedDraftValues.notes.text";
   @SearchParamDefinition(name = "ProcedureRequest-CuraPlannedDraftValues-notes-time", path = "ProcedureRequest.CuraPlannedDraftValues.notes.time")
   public static final String SP_CURAPLANNEDDRAFTVALUES_NOTES_TIME = "CuraPlannedDraftValues.notes.time";
   @SearchParamDefinition(name = "ProcedureRequest-subject", path = "ProcedureRequest.subject")
   public static final String SP_SUBJECT = "subject";
   /**
    * The main code element has the same CodeableConcept breakdown as serviceVariant and
    * subservice.
    */
   @SearchParamDefinition(name = "ProcedureRequest-code", path = "ProcedureRequest.code")
   public static final String SP_CODE = "code";
   @SearchParamDefinition(name = "ProcedureRequest-code-coding", path = "ProcedureRequest.code.coding")
   public static final String SP_CODE_CODING = "code.coding";
   @SearchParamDefinition(name = "ProcedureRequest-code-coding-code", path = "ProcedureRequest.code.coding.code")
   public static final String SP_CODE_CODING_CODE = "code.coding.code";
   @SearchParamDefinition(name = "ProcedureRequest-code-coding-display", path = "ProcedureRequest.code.coding.display")
   public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";
   @SearchParamDefinition(name = "ProcedureRequest-code-coding-system", path = "ProcedureRequest.code.coding.system")
   public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";
   @SearchParamDefinition(name = "ProcedureRequest-code-coding-userSelected", path = "ProcedureRequest.code.coding.userSelected")
   public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";
   @SearchParamDefinition(name = "ProcedureRequest-code-coding-version", path = "ProcedureRequest.code.coding.version")
   public static final String SP_CODE_CODING_VERSION = "code.coding.version";
   @SearchParamDefinition(name = "ProcedureRequest-code-text", path = "ProcedureRequest.code.text")
   public static final String SP_CODE_TEXT = "code.text";
   @SearchParamDefinition(name = "ProcedureRequest-performer", path = "ProcedureRequest.performer")
   public static final String SP_PERFORMER = "performer";
   @SearchParamDefinition(name = "ProcedureRequest-status", path = "ProcedureRequest.status")
   public static final String SP_STATUS = "status";
   /**
    * Notes break down into author, text and time, and the draft sub-element has its own copy of
    * the same three parts.
    */
   @SearchParamDefinition(name = "ProcedureRequest-notes", path = "ProcedureRequest.notes")
   public static final String SP_NOTES = "notes";
   @SearchParamDefinition(name = "ProcedureRequest-notes-author", path = "ProcedureRequest.notes.author")
   public static final String SP_NOTES_AUTHOR = "notes.author";
   @SearchParamDefinition(name = "ProcedureRequest-notes-text", path = "ProcedureRequest.notes.text")
   public static final String SP_NOTES_TEXT = "notes.text";
   @SearchParamDefinition(name = "ProcedureRequest-notes-time", path = "ProcedureRequest.notes.time")
   public static final String SP_NOTES_TIME = "notes.time";
   @SearchParamDefinition(name = "ProcedureRequest-orderedOn", path = "ProcedureRequest.orderedOn")
   public static final String SP_ORDEREDON = "orderedOn";
   @SearchParamDefinition(name = "ProcedureRequest-CuraPlannedDraftValues-timing", path = "ProcedureRequest.CuraPlannedDraftValues.timing")
   public static final String SP_CURAPLANNEDDRAFTVALUES_TIMING = "CuraPlannedDraftValues.timing";
   @SearchParamDefinition(name = "ProcedureRequest-CuraPlannedDraftValues-timing-code", path = "ProcedureRequest.CuraPlannedDraftValues.timing.code")
   public static final String SP_CURAPLANNEDDRAFTVALUES_TIMING_CODE = "CuraPlannedDraftValues.timing.code";
   @SearchParamDefinition(name = "ProcedureRequest-CuraPlannedDraftValues-timing-code-coding", path = "ProcedureRequest.CuraPlannedDraftValues.timing.code.coding")
   public static final String SP_CURAPLANNEDDRAFTVALUES_TIMING_CODE_CODING = "CuraPlannedDraftValues.timing.code.coding";
   @SearchParamDefinition(name = "ProcedureRequest-CuraPlannedDraftValues-timing-code-coding-code", path = "ProcedureRequest.CuraPlannedDraftValues.timing.code.coding.code")
   public static final String SP_CURAPLANNEDDRAFTVALUES_TIMING_CODE_CODING_CODE = "CuraPlannedDraftValues.timing.code.coding.code";
   @SearchParamDefinition(name = "ProcedureRequest-CuraPlannedDraftValues-timing-code-coding-display", path = "ProcedureRequest.CuraPlannedDraftValues.timing.code.coding.display")
   public static final String SP_CURAPLANNEDDRAFTVALUES_TIMING_CODE_CODING_DISPLAY = "CuraPlannedDraftValues.timing.code.coding.display";
   @SearchParamDefinition(name = "ProcedureRequest-CuraPlannedDraftValues-timing-code-coding-system", path = "ProcedureRequest.CuraPlannedDraftValues.timing.code.coding.system")
   public static final String SP_CURAPLANNEDDRAFTVALUES_TIMING_CODE_CODING_SYSTEM = "CuraPlannedDraftValues.timing.code.coding.system";
   @SearchParamDefinition(name = "ProcedureRequest-CuraPlannedDraftValues-timing-code-coding-userSelected", path = "ProcedureRequest.CuraPlannedDraftValues.timing.code.coding.userSelected")
   public static final String SP_CURAPLANNEDDRAFTVALUES_TIMING_CODE_CODING_USERSELECTED = "CuraPlannedDraftValues.timing.code.coding.userSelected";
   @SearchParamDefinition(name = "ProcedureRequest-CuraPlannedDraftValues-timing-code-coding-version", path = "ProcedureRequest.CuraPlannedDraftValues.timing.code.coding.version")
   public static final String SP_CURAPLANNEDDRAFTVALUES_TIMING_CODE_CODING_VERSION = "CuraPlannedDraftValues.timing.code.coding.version";
   @SearchParamDefinition(name = "ProcedureRequest-CuraPlannedDraftValues-timing-code-text", path = "ProcedureRequest.CuraPlannedDraftValues.timing.code.text")
   public static final String SP_CURAPLANNEDDRAFTVALUES_TIMING_CODE_TEXT = "CuraPlannedDraftValues.timing.code.text";
   @SearchParamDefinition(name = "ProcedureRequest-CuraPlannedDraftValues-timing-event", path = "ProcedureRequest.CuraPlannedDraftValues.timing.event")
   public static final String SP_CURAPLANNEDDRAFTVALUES_TIMING_EVENT = "CuraPlannedDraftValues.timing.event";
   @SearchParamDefinition(name = "ProcedureRequest-CuraPlannedDraftValues-timing-fixTimes", path = "ProcedureRequest.CuraPlannedDraftValues.timing.fixTimes")
   public static final String SP_CURAPLANNEDDRAFTVALUES_TIMING_FIXTIMES = "CuraPlannedDraftValues.timing.fixTimes";
   @SearchParamDefinition(name = "ProcedureRequest-CuraPlannedDraftValues-timing-preferenceInformation", path = "ProcedureRequest.CuraPlannedDraftValues.timing.preferenceInformation")
   public static final String SP_CURAPLANNEDDRAFTVALUES_TIMING_PREFERENCEINFORMATION = "CuraPlannedDraftValues.timing.preferenceInformation";
   @SearchParamDefinition(name = "ProcedureRequest-CuraPlannedDraftValues-timing-preferenceInformation-coding", path = "ProcedureRequest.CuraPlannedDraftValues.timing.preferenceInformation.coding")
   public static final String SP_CURAPLANNEDDRAFTVALUES_TIMING_PREFERENCEINFORMATION_CODING = "CuraPlannedDraftValues.timing.preferenceInformation.coding";
   @SearchParamDefinition(name = "ProcedureRequest-CuraPlannedDraftValues-timing-preferenceInformation-coding-code", path = "ProcedureRequest.CuraPlannedDraftValues.timing.preferenceInformation.coding.code")
   public static final String SP_CURAPLANNEDDRAFTVALUES_TIMING_PREFERENCEINFORMATION_CODING_CODE = "CuraPlannedDraftValues.timing.preferenceInformation.coding.code";
   @SearchParamDefinition(name = "ProcedureRequest-CuraPlannedDraftValues-timing-preferenceInformation-coding-display", path = "ProcedureRequest.CuraPlannedDraftValues.timing.preferenceInformation.coding.display")
   public static final String SP_CURAPLANNEDDRAFTVALUES_TIMING_PREFERENCEINFORMATION_CODING_DISPLAY = "CuraPlannedDraftValues.timing.preferenceInformation.coding.display";
   @SearchParamDefinition(name = "ProcedureRequest-CuraPlannedDraftValues-timing-preferenceInformation-coding-system", path = "ProcedureRequest.CuraPlannedDraftValues.timing.preferenceInformation.coding.system")
   public static final String SP_CURAPLANNEDDRAFTVALUES_TIMING_PREFERENCEINFORMATION_CODING_SYSTEM = "CuraPlannedDraftValues.timing.preferenceInformation.coding.system";
   @SearchParamDefinition(name = "ProcedureRequest-CuraPlannedDraftValues-timing-preferenceInformation-coding-userSelected", path = "ProcedureRequest.CuraPlannedDraftValues.timing.preferenceInformation.coding.userSelected")
   public static final String SP_CURAPLANNEDDRAFTVALUES_TIMING_PREFERENCEINFORMATION_CODING_USERSELECTED = "CuraPlannedDraftValues.timing.preferenceInformation.coding.userSelected";
   @SearchParamDefinition(name = "ProcedureRequest-CuraPlannedDraftValues-timing-preferenceInformation-coding-version", path = "ProcedureRequest.CuraPlannedDraftValues.timing.preferenceInformation.coding.version")
   public static final String SP_CURAPLANNEDDRAFTVALUES_TIMING_PREFERENCEINFORMATION_CODING_VERSION = "CuraPlannedDraftValues.timing.preferenceInformation.coding.version";
   @SearchParamDefinition(name = "ProcedureRequest-CuraPlannedDraftValues-timing-preferenceInformation-text", path = "ProcedureRequest.CuraPlannedDraftValues.timing.preferenceInformation.text")
   public static final String SP_CURAPLANNEDDRAFTVALUES_TIMING_PREFERENCEINFORMATION_TEXT = "CuraPlannedDraftValues.timing.preferenceInformation.text";
   @SearchParamDefinition(name = "ProcedureRequest-CuraPlannedDraftValues-timing-repeat", path = "ProcedureRequest.CuraPlannedDraftValues.timing.repeat")
   public static final String SP_CURAPLANNEDDRAFTVALUES_TIMING_REPEAT = "CuraPlannedDraftValues.timing.repeat";
   /**
    * The draft subservice parameters repeat the top-level subservice breakdown under the
    * CuraPlannedDraftValues prefix.
    */
   @SearchParamDefinition(name = "ProcedureRequest-CuraPlannedDraftValues-subservice", path = "ProcedureRequest.CuraPlannedDraftValues.subservice")
   public static final String SP_CURAPLANNEDDRAFTVALUES_SUBSERVICE = "CuraPlannedDraftValues.subservice";
   @SearchParamDefinition(name = "ProcedureRequest-CuraPlannedDraftValues-subservice-coding", path = "ProcedureRequest.CuraPlannedDraftValues.subservice.coding")
   public static final String SP_CURAPLANNEDDRAFTVALUES_SUBSERVICE_CODING = "CuraPlannedDraftValues.subservice.coding";
   @SearchParamDefinition(name = "ProcedureRequest-CuraPlannedDraftValues-subservice-coding-code", path = "ProcedureRequest.CuraPlannedDraftValues.subservice.coding.code")
   public static final String SP_CURAPLANNEDDRAFTVALUES_SUBSERVICE_CODING_CODE = "CuraPlannedDraftValues.subservice.coding.code";
   @SearchParamDefinition(name = "ProcedureRequest-CuraPlannedDraftValues-subservice-coding-display", path = "ProcedureRequest.CuraPlannedDraftValues.subservice.coding.display")
   public static final String SP_CURAPLANNEDDRAFTVALUES_SUBSERVICE_CODING_DISPLAY = "CuraPlannedDraftValues.subservice.coding.display";
   @SearchParamDefinition(name = "ProcedureRequest-CuraPlannedDraftValues-subservice-coding-system", path = "ProcedureRequest.CuraPlannedDraftValues.subservice.coding.system")
   public static final String SP_CURAPLANNEDDRAFTVALUES_SUBSERVICE_CODING_SYSTEM = "CuraPlannedDraftValues.subservice.coding.system";
   @SearchParamDefinition(name = "ProcedureRequest-CuraPlannedDraftValues-subservice-coding-userSelected", path = "ProcedureRequest.CuraPlannedDraftValues.subservice.coding.userSelected")
   public static final String SP_CURAPLANNEDDRAFTVALUES_SUBSERVICE_CODING_USERSELECTED = "CuraPlannedDraftValues.subservice.coding.userSelected";
   @SearchParamDefinition(name = "ProcedureRequest-CuraPlannedDraftValues-subservice-coding-version", path = "ProcedureRequest.CuraPlannedDraftValues.subservice.coding.version")
   public static final String SP_CURAPLANNEDDRAFTVALUES_SUBSERVICE_CODING_VERSION = "CuraPlannedDraftValues.subservice.coding.version";
   @SearchParamDefinition(name = "ProcedureRequest-CuraPlannedDraftValues-subservice-text", path = "ProcedureRequest.CuraPlannedDraftValues.subservice.text")
   public static final String SP_CURAPLANNEDDRAFTVALUES_SUBSERVICE_TEXT = "CuraPlannedDraftValues.subservice.text";
   /**
    * Here a dash also replaces the dot between CuraPlannedDraftValues and period, giving
    * CuraPlannedDraftValues-period-start. The client parameter and the map key use this exact
    * string.
    */
   @SearchParamDefinition(name = "ProcedureRequest-CuraPlannedDraftValues-period-start", path = "ProcedureRequest.CuraPlannedDraftValues.period.start")
   public static final String SP_CURAPLANNEDDRAFTVALUES_PERIOD_START = "CuraPlannedDraftValues-period-start";
   @SearchParamDefinition(name = "ProcedureRequest-CuraPlannedDraftValues-period-end", path = "ProcedureRequest.CuraPlannedDraftValues.period.end")
   public static final String SP_CURAPLANNEDDRAFTVALUES_PERIOD_END = "CuraPlannedDraftValues-period-end";
   /**
    * Value set for the status element; setStatus and getStatus use ProcedureRequestStatusEnum for
    * the values.
    */
   public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/procedure-request-status";
   /**
    * Both competency constants hold the same value-set identifier. Both competency setters bind
    * their values through ActivityCompetenceLevelValueSet.VALUESET_BINDER.
    */
   public static final String VS_MINIMUMCOMPETENCY = "http://curafhir.dk/vs/activityCompetenceLevel-valueSet";
   public static final String VS_COMPETENCY = "http://curafhir.dk/vs/activityCompetenceLevel-valueSet";

   /**
    * Maps each parameter name to its client parameter. It stays null until the first
    * getClientParamMap call builds it, and it is only assigned inside that synchronized method, so
    * concurrent first calls cannot build it twice.
    */
   private static Map<String,IParam> clientParamMap;
   
   /**
    * Typed HAPI client parameters for fluent searches, each built with the same string as the
    * matching SP_ constant. The class decides which criteria are offered: TokenClientParam offers
    * exactly().code(), DateClientParam offers after() and before(), and StringClientParam offers
    * matches().
    */
   public final static TokenClientParam SERVICEVARIANT = new TokenClientParam("serviceVariant");
   public final static TokenClientParam SERVICEVARIANT_CODING = new TokenClientParam("serviceVariant.coding");
   /**
    * The system part of a coding is a URI, so it gets a UriClientParam. Version, code and display
    * use StringClientParam, and the boolean userSelected is searched as a token.
    */
   public final static UriClientParam SERVICEVARIANT_CODING_SYSTEM = new UriClientParam("serviceVariant.coding.system");
   public final static StringClientParam SERVICEVARIANT_CODING_VERSION = new StringClientParam("serviceVariant.coding.version");
   public final static StringClientParam SERVICEVARIANT_CODING_CODE = new StringClientParam("serviceVariant.coding.code");
   public final static StringClientParam SERVICEVARIANT_CODING_DISPLAY = new StringClientParam("serviceVariant.coding.display");
   public final static TokenClientParam SERVICEVARIANT_CODING_USERSELECTED = new TokenClientParam("serviceVariant.coding.userSelected");
   public final static StringClientParam SERVICEVARIANT_TEXT = new StringClientParam("serviceVariant.text");
   /**
    * Subservice is a repeating element in the resource, as the list accessors show, but it is
    * searched through the same single token and string parameters as serviceVariant.
    */
   public final static TokenClientParam SUBSERVICE = new TokenClientParam("subservice");
   public final static TokenClientParam SUBSERVICE_CODING = new TokenClientParam("subservice.coding");
   public final static UriClientParam SUBSERVICE_CODING_SYSTEM = new UriClientParam("subservice.coding.system");
   public final static StringClientParam SUBSERVICE_CODING_VERSION = new StringClientParam("subservice.coding.version");
   public final static StringClientParam SUBSERVICE_CODING_CODE = new StringClientParam("subservice.coding.code");
   public final static StringClientParam SUBSERVICE_CODING_DISPLAY = new StringClientParam("subservice.coding.display");
   public final static TokenClientParam SUBSERVICE_CODING_USERSELECTED = new TokenClientParam("subservice.coding.userSelected");
   public final static StringClientParam SUBSERVICE_TEXT = new StringClientParam("subservice.text");
   /**
    * timing.event holds date-times, so it gets a DateClientParam. The other timing parts are
    * searched as tokens, URIs or strings.
    */
   public final static TokenClientParam TIMING = new TokenClientParam("timing");
   public final static DateClientParam TIMING_EVENT = new DateClientParam("timing.event");
   public final static TokenClientParam TIMING_REPEAT = new TokenClientParam("timing.repeat");
   public final static TokenClientParam TIMING_CODE = new TokenClientParam("timing.code");
   public final static TokenClientParam TIMING_CODE_CODING = new TokenClientParam("timing.code.coding");
   public final static UriClientParam TIMING_CODE_CODING_SYSTEM = new UriClientParam("timing.code.coding.system");
   public final static StringClientParam TIMING_CODE_CODING_VERSION = new StringClientParam("timing.code.coding.version");
   public final static StringClientParam TIMING_CODE_CODING_CODE = new StringClientParam("timing.code.coding.code");
   public final static StringClientParam TIMING_CODE_CODING_DISPLAY = new StringClientParam("timing.code.coding.display");
   public final static TokenClientParam TIMING_CODE_CODING_USERSELECTED = new TokenClientParam("timing.code.coding.userSelected");
   public final static StringClientParam TIMING_CODE_TEXT = new StringClientParam("timing.code.text");
   public final static TokenClientParam TIMING_FIXTIMES = new TokenClientParam("timing.fixTimes");
   /**
    * preferenceInformation is another CodeableConcept inside timing, with its own coding
    * breakdown.
    */
   public final static TokenClientParam TIMING_PREFERENCEINFORMATION = new TokenClientParam("timing.preferenceInformation");
   public final static TokenClientParam TIMING_PREFERENCEINFORMATION_CODING = new TokenClientParam("timing.preferenceInformation.coding");
   public final static UriClientParam TIMING_PREFERENCEINFORMATION_CODING_SYSTEM = new UriClientParam("timing.preferenceInformation.coding.system");
   public final static StringClientParam TIMING_PREFERENCEINFORMATION_CODING_VERSION = new StringClientParam("timing.preferenceInformation.coding.version");
   public final static StringClientParam TIMING_PREFERENCEINFORMATION_CODING_CODE = new StringClientParam("timing.preferenceInformation.coding.code");
   public final static StringClientParam TIMING_PREFERENCEINFORMATION_CODING_DISPLAY = new StringClientParam("timing.preferenceInformation.coding.display");
   public final static TokenClientParam TIMING_PREFERENCEINFORMATION_CODING_USERSELECTED = new TokenClientParam("timing.preferenceInformation.coding.userSelected");
   public final static StringClientParam TIMING_PREFERENCEINFORMATION_TEXT = new StringClientParam("timing.preferenceInformation.text");
   /**
    * References use the project's FhirReferenceClientParam rather than a HAPI class. The five
    * reference parameters here (grant, topSupplier, CuraPlannedDraftValues.performer, subject and
    * performer) are exactly the five elements that have Include constants further down.
    */
   public final static FhirReferenceClientParam GRANT = new FhirReferenceClientParam("grant");
   /**
    * In the resource, previousPlannedVersions holds integers, as getPreviousPlannedVersionses
    * shows, but it is searched as a token.
    */
   public final static TokenClientParam PREVIOUSPLANNEDVERSIONS = new TokenClientParam("previousPlannedVersions");
   /**
    * PERIOD searches the whole period, while PERIOD_START and PERIOD_END each search one bound,
    * using the dashed names of SP_PERIOD_START and SP_PERIOD_END.
    */
   public final static DateClientParam PERIOD = new DateClientParam("period");
   public final static DateClientParam PERIOD_START = new DateClientParam("period-start");
   public final static DateClientParam PERIOD_END = new DateClientParam("period-end");
   /**
    * Boolean elements such as internalPlanning and delegated are searched as tokens, with true or
    * false as the code.
    */
   public final static TokenClientParam INTERNALPLANNING = new TokenClientParam("internalPlanning");
   public final static DateClientParam INTERNALPLANNINGSTART = new DateClientParam("internalPlanningStart");
   public final static TokenClientParam DELEGATED = new TokenClientParam("delegated");
   /**
    * The competency elements are bound codes in the resource but are queried here through string
    * parameters.
    */
   public final static StringClientParam MINIMUMCOMPETENCY = new StringClientParam("minimumCompetency");
   public final static StringClientParam COMPETENCY = new StringClientParam("competency");
   public final static FhirReferenceClientParam TOPSUPPLIER = new FhirReferenceClientParam("topSupplier");
   public final static StringClientParam DISTRIBUTIONID = new StringClientParam("distributionId");
   public final static StringClientParam ALTERNATIVENAME = new StringClientParam("alternativeName");
   /**
    * Client parameters for the draft sub-element, mirroring the top-level ones under the
    * CuraPlannedDraftValues prefix; draftApproved exists only here.
    */
   public final static TokenClientParam CURAPLANNEDDRAFTVALUES_DRAFTAPPROVED = new TokenClientParam("CuraPlannedDraftValues.draftApproved");
   public final static TokenClientParam CURAPLANNEDDRAFTVALUES_SUBSERVICE = new TokenClientParam("CuraPlannedDraftValues.subservice");
   public final static TokenClientParam CURAPLANNEDDRAFTVALUES_SUBSERVICE_CODING = new TokenClientParam("CuraPlannedDraftValues.subservice.coding");
   public final static UriClientParam CURAPLANNEDDRAFTVALUES_SUBSERVICE_CODING_SYSTEM = new UriClientParam("CuraPlannedDraftValues.subservice.coding.system");
   public final static StringClientParam CURAPLANNEDDRAFTVALUES_SUBSERVICE_CODING_VERSION = new StringClientParam("CuraPlannedDraftValues.subservice.coding.version");
   public final static StringClientParam CURAPLANNEDDRAFTVALUES_SUBSERVICE_CODING_CODE = new StringClientParam("CuraPlannedDraftValues.subservice.coding.code");
   public final static StringClientParam CURAPLANNEDDRAFTVALUES_SUBSERVICE_CODING_DISPLAY = new StringClientParam("CuraPlannedDraftValues.subservice.coding.display");
   public final static TokenClientParam CURAPLANNEDDRAFTVALUES_SUBSERVICE_CODING_USERSELECTED = new TokenClientParam("CuraPlannedDraftValues.subservice.coding.userSelected");
   public final static StringClientParam CURAPLANNEDDRAFTVALUES_SUBSERVICE_TEXT = new StringClientParam("CuraPlannedDraftValues.subservice.text");
   /**
    * The draft timing parameters follow the same types as the top-level timing ones: a date for
    * event and tokens, URIs or strings for the rest.
    */
   public final static TokenClientParam CURAPLANNEDDRAFTVALUES_TIMING = new TokenClientParam("CuraPlannedDraftValues.timing");
   public final static DateClientParam CURAPLANNEDDRAFTVALUES_TIMING_EVENT = new DateClientParam("CuraPlannedDraftValues.timing.event");
   public final static TokenClientParam CURAPLANNEDDRAFTVALUES_TIMING_REPEAT = new TokenClientParam("CuraPlannedDraftValues.timing.repeat");
   public final static TokenClientParam CURAPLANNEDDRAFTVALUES_TIMING_CODE = new TokenClientParam("CuraPlannedDraftValues.timing.code");
   public final static TokenClientParam CURAPLANNEDDRAFTVALUES_TIMING_CODE_CODING = new TokenClientParam("CuraPlannedDraftValues.timing.code.coding");
   public final static UriClientParam CURAPLANNEDDRAFTVALUES_TIMING_CODE_CODING_SYSTEM = new UriClientParam("CuraPlannedDraftValues.timing.code.coding.system");
   public final static StringClientParam CURAPLANNEDDRAFTVALUES_TIMING_CODE_CODING_VERSION = new StringClientParam("CuraPlannedDraftValues.timing.code.coding.version");
   public final static StringClientParam CURAPLANNEDDRAFTVALUES_TIMING_CODE_CODING_CODE = new StringClientParam("CuraPlannedDraftValues.timing.code.coding.code");
   public final static StringClientParam CURAPLANNEDDRAFTVALUES_TIMING_CODE_CODING_DISPLAY = new StringClientParam("CuraPlannedDraftValues.timing.code.coding.display");
   public final static TokenClientParam CURAPLANNEDDRAFTVALUES_TIMING_CODE_CODING_USERSELECTED = new TokenClientParam("CuraPlannedDraftValues.timing.code.coding.userSelected");
   public final static StringClientParam CURAPLANNEDDRAFTVALUES_TIMING_CODE_TEXT = new StringClientParam("CuraPlannedDraftValues.timing.code.text");
   public final static TokenClientParam CURAPLANNEDDRAFTVALUES_TIMING_FIXTIMES = new TokenClientParam("CuraPlannedDraftValues.timing.fixTimes");
   public final static TokenClientParam CURAPLANNEDDRAFTVALUES_TIMING_PREFERENCEINFORMATION = new TokenClientParam("CuraPlannedDraftValues.timing.preferenceInformation");
   public final static TokenClientParam CURAPLANNEDDRAFTVALUES_TIMING_PREFERENCEINFORMATION_CODING = new TokenClientParam("CuraPlannedDraftValues.timing.preferenceInformation.coding");
   public final static UriClientParam CURAPLANNEDDRAFTVALUES_TIMING_PREFERENCEINFORMATION_CODING_SYSTEM = new UriClientParam("CuraPlannedDraftValues.timing.preferenceInformation.coding.system");
   public final static StringClientParam CURAPLANNEDDRAFTVALUES_TIMING_PREFERENCEINFORMATION_CODING_VERSION = new StringClientParam("CuraPlannedDraftValues.timing.preferenceInformation.coding.version");
   public final static StringClientParam CURAPLANNEDDRAFTVALUES_TIMING_PREFERENCEINFORMATION_CODING_CODE = new StringClientParam("CuraPlannedDraftValues.timing.preferenceInformation.coding.code");
   public final static StringClientParam CURAPLANNEDDRAFTVALUES_TIMING_PREFERENCEINFORMATION_CODING_DISPLAY = new StringClientParam("CuraPlannedDraftValues.timing.preferenceInformation.coding.display");
   public final static TokenClientParam CURAPLANNEDDRAFTVALUES_TIMING_PREFERENCEINFORMATION_CODING_USERSELECTED = new TokenClientParam("CuraPlannedDraftValues.timing.preferenceInformation.coding.userSelected");
   public final static StringClientParam CURAPLANNEDDRAFTVALUES_TIMING_PREFERENCEINFORMATION_TEXT = new StringClientParam("CuraPlannedDraftValues.timing.preferenceInformation.text");
   public final static DateClientParam CURAPLANNEDDRAFTVALUES_PERIOD = new DateClientParam("CuraPlannedDraftValues.period");
   /**
    * Built with the dashed names of SP_CURAPLANNEDDRAFTVALUES_PERIOD_START and
    * SP_CURAPLANNEDDRAFTVALUES_PERIOD_END, not with a dotted path.
    */
   public final static DateClientParam CURAPLANNEDDRAFTVALUES_PERIOD_START = new DateClientParam("CuraPlannedDraftValues-period-start");
   public final static DateClientParam CURAPLANNEDDRAFTVALUES_PERIOD_END = new DateClientParam("CuraPlannedDraftValues-period-end");
   public final static TokenClientParam CURAPLANNEDDRAFTVALUES_INTERNALPLANNING = new TokenClientParam("CuraPlannedDraftValues.internalPlanning");
   public final static DateClientParam CURAPLANNEDDRAFTVALUES_INTERNALPLANNINGSTART = new DateClientParam("CuraPlannedDraftValues.internalPlanningStart");
   public final static TokenClientParam CURAPLANNEDDRAFTVALUES_DELEGATED = new TokenClientParam("CuraPlannedDraftValues.delegated");
   public final static FhirReferenceClientParam CURAPLANNEDDRAFTVALUES_PERFORMER = new FhirReferenceClientParam("CuraPlannedDraftValues.performer");
   public final static StringClientParam CURAPLANNEDDRAFTVALUES_DISTRIBUTIONID = new StringClientParam("CuraPlannedDraftValues.distributionId");
   /**
    * Notes are searched by parts: the author as a token, the time as a date and the text as a
    * string.
    */
   public final static TokenClientParam CURAPLANNEDDRAFTVALUES_NOTES = new TokenClientParam("CuraPlannedDraftValues.notes");
   public final static TokenClientParam CURAPLANNEDDRAFTVALUES_NOTES_AUTHOR = new TokenClientParam("CuraPlannedDraftValues.notes.author");
   public final static DateClientParam CURAPLANNEDDRAFTVALUES_NOTES_TIME = new DateClientParam("CuraPlannedDraftValues.notes.time");
   public final static StringClientParam CURAPLANNEDDRAFTVALUES_NOTES_TEXT = new StringClientParam("CuraPlannedDraftValues.notes.text");
   /**
    * Parameter for the subject element, which the accessors expose as the citizen reference.
    */
   public final static FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam("subject");
   public final static TokenClientParam CODE = new TokenClientParam("code");
   public final static TokenClientParam CODE_CODING = new TokenClientParam("code.coding");
   public final static UriClientParam CODE_CODING_SYSTEM = new UriClientParam("code.coding.system");
   public final static StringClientParam CODE_CODING_VERSION = new StringClientParam("code.coding.version");
   public final static StringClientParam CODE_CODING_CODE = new StringClientParam("code.coding.code");
   public final static StringClientParam CODE_CODING_DISPLAY = new StringClientParam("code.coding.display");
   public final static TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam("code.coding.userSelected");
   public final static StringClientParam CODE_TEXT = new StringClientParam("code.text");
   public final static FhirReferenceClientParam PERFORMER = new FhirReferenceClientParam("performer");
   /**
    * status is a bound code in the resource, yet it is queried through a string parameter.
    */
   public final static StringClientParam STATUS = new StringClientParam("status");
   public final static TokenClientParam NOTES = new TokenClientParam("notes");
   public final static TokenClientParam NOTES_AUTHOR = new TokenClientParam("notes.author");
   public final static DateClientParam NOTES_TIME = new DateClientParam("notes.time");
   public final static StringClientParam NOTES_TEXT = new StringClientParam("notes.text");
   /**
    * orderedOn is a date-time element. Its parameter is the last entry put into the client
    * parameter map.
    */
   public final static DateClientParam ORDEREDON = new DateClientParam("orderedOn");

   /**
    * includes the grant element
    */
   public final static Include INCLUDE_GRANT = new Include("ProcedureRequest:grant");
   /**
    * includes the topSupplier element
    */
   public final static Include INCLUDE_TOPSUPPLIER = new Include("ProcedureRequest:topSupplier");
   /**
    * includes the CuraPlannedDraftValues.performer element
    */
   public final static Include INCLUDE_CURAPLANNEDDRAFTVALUES_PERFORMER = new Include("ProcedureRequest:CuraPlannedDraftValues.performer");
   /**
    * includes the subject element
    */
   public final static Include INCLUDE_SUBJECT = new Include("ProcedureRequest:subject");
   /**
    * includes the performer element
    */
   public final static Include INCLUDE_PERFORMER = new Include("ProcedureRequest:performer");

   /**
    * Creates an empty CuraPlannedProcedureRequest resource
    */
   public CuraPlannedProcedureRequest() {
      // Passing null lets the other constructor create the resource, so both constructors share
      // one initialisation path, including the profile check.
      this(null);
   }

   /**
    * Creates a CuraPlannedProcedureRequest resource wrapper on an existing FHIR resource object
    * @param resource the FHIR resource
    */
   public CuraPlannedProcedureRequest(CuraPlannedProcedureRequestFHIR resource) {
      // The null check sits inside the super(...) argument because no statement may come before
      // super. registerProfile reads the resource's meta right after this call, so it must not be
      // null.
      super(resource == null ? new CuraPlannedProcedureRequestFHIR() : resource);
      // Runs after super so the wrapped resource is already in place. If the resource's profiles
      // do not include FHIR_PROFILE, the constructor throws and no wrapper is created for it.
      registerProfile();
   }

   /**
    * Makes sure the resource claims this wrapper's profile. An empty profile list gets
    * FHIR_PROFILE added, a list that already contains it is left alone, and any other list is
    * rejected. For example, [] becomes [FHIR_PROFILE], [FHIR_PROFILE, X] passes unchanged, and [X]
    * alone throws.
    */
   private void registerProfile() {
      // Profile entries are HAPI URI datatypes, so each is turned into its string value before the
      // comparison with getFhirProfile.
      List<String> profiles = fhir.getMeta().getProfile()
         .stream()
         .map(p -> p.getValue())
         .collect(Collectors.toList());

      // Only an unprofiled resource is stamped. Wrapping the same object a second time therefore
      // does nothing more: the first pass added the profile and the second pass finds it.
      if (profiles.isEmpty()) {
        fhir.getMeta().addProfile(getFhirProfile());
      } else if (!profiles.contains(getFhirProfile())) {
         // The message appends the list's toString, so it shows every profile string found, in
         // brackets and separated by commas.
         throw new IllegalStateException("Main profile not among profiles " + profiles);
      }
   }

   @Override
   public Reference<CuraPlannedProcedureRequest> getReference() {
      // Builds a new Reference around this wrapper on each call, so two calls return two distinct
      // Reference objects.
      return new Reference<>(this);
   }

   @Override
   public String getFhirName() {
      // A constant, so the name never depends on the content of the wrapped resource.
      return FHIR_NAME;
   }

   @Override
   public String getFhirId() {
      return FHIR_ID;
   }

   @Override
   public String getFhirProfile() {
      // registerProfile reads the profile through this method, so the value returned here is the
      // one checked during construction.
      return FHIR_PROFILE;
   }

   /**
    * Returns whatever _getServiceVariant returns, with no wrapping or conversion, unlike the
    * wrapper-typed getters such as getTiming.
    */
   public CodeableConceptDt getServiceVariant() {
      return fhir._getServiceVariant();
   }
   
   /**
    * Passes the caller's object straight to _setServiceVariant with no conversion, null included.
    */
   public CuraPlannedProcedureRequest setServiceVariant(CodeableConceptDt theValue) {
      fhir._setServiceVariant(theValue);
      return this;
   }
   
   /**
    * Returns a read-only list built fresh on each call. Its elements are the objects
    * _getSubservice returns, but the list is new: adding or removing through it throws
    * UnsupportedOperationException, and later additions to the resource do not appear in it.
    */
   public List<CodeableConceptDt> getSubservices() {
      List<CodeableConceptDt> curaVal = fhir._getSubservice();
      List<CodeableConceptDt> retList = new ArrayList<>();
      // Copies element by element with an identity conversion. The same loop shape carries a real
      // conversion in getPreviousPlannedVersionses.
      for (CodeableConceptDt obj : curaVal) {
         CodeableConceptDt curaValObj = obj;
         retList.add(curaValObj);
      }
      return Collections.unmodifiableList(retList);
   }
   
   /**
    * Replaces the whole subservice list. A null list is passed on as null. Otherwise the elements
    * are copied into a new ArrayList, so later changes to the caller's list do not reach the
    * resource, though the element objects themselves are shared.
    */
   public CuraPlannedProcedureRequest setSubservices(List<CodeableConceptDt> theList) {
      if (theList == null) {
         fhir._setSubservice(null);
         return this;
      }
      List<CodeableConceptDt> fhirVal = new ArrayList<>();
      for (CodeableConceptDt curaObj : theList) {
         CodeableConceptDt fhirObj = curaObj;
         fhirVal.add(fhirObj);
      }
      fhir._setSubservice(fhirVal);
      return this;
   }
   
   /**
    * Appends to the list that _getSubservice returns rather than calling the setter. Nothing here
    * checks the argument, so a null is appended as a null element.
    */
   public CuraPlannedProcedureRequest addSubservice(CodeableConceptDt aObj) {
      fhir._getSubservice().add(aObj);
      return this;
   }

   /**
    * Creates an empty concept, appends it and returns it for the caller to fill in. The returned
    * object is the same one placed in the subservice list, so later edits to it are visible there.
    */
   public CodeableConceptDt addSubservice() {
      CodeableConceptDt retObj = new CodeableConceptDt();
      addSubservice(retObj);
      return retObj;
   }

   /**
    * Wraps whatever _getTiming returns in a new CuraTiming on each call. setTiming unwraps through
    * getBaseDt, so values pass through the wrapper's base datatype both ways.
    */
   public CuraTiming getTiming() {
      return new CuraTiming(fhir._getTiming());
   }
   
   public CuraPlannedProcedureRequest setTiming(CuraTiming theValue) {
      // A null wrapper clears the element by passing null. Otherwise only the wrapper's base
      // datatype is stored, not the wrapper itself.
      fhir._setTiming(theValue == null ? null : theValue.getBaseDt());
      return this;
   }
   
   /**
    * A new Reference is built around the value of _getGrant on each call. Its type parameter,
    * CuraGrantedProcedureRequest, comes from this signature.
    */
   public Reference<CuraGrantedProcedureRequest> getGrant() {
      return new Reference<>(fhir._getGrant());
   }
   
   public CuraPlannedProcedureRequest setGrant(Reference<CuraGrantedProcedureRequest> theValue) {
      fhir._setGrant(theValue == null ? null : theValue.getBaseDt());
      return this;
   }
   
   /**
    * Converts each IntegerDt to an Integer and returns an unmodifiable list; null elements, and
    * IntegerDt holders with no value, both come back as null. For example, stored [IntegerDt(3),
    * null, IntegerDt(7)] yields [3, null, 7].
    */
   public List<Integer> getPreviousPlannedVersionses() {
      List<IntegerDt> curaVal = fhir._getPreviousPlannedVersions();
      List<Integer> retList = new ArrayList<>();
      for (IntegerDt obj : curaVal) {
         Integer curaValObj = obj == null ? null : (Integer)obj.getValue();
         retList.add(curaValObj);
      }
      return Collections.unmodifiableList(retList);
   }
   
   /**
    * A null list clears the element by passing null. Otherwise each Integer becomes a new
    * IntegerDt and a null entry stays null, so [3, null] is stored as [IntegerDt(3), null].
    */
   public CuraPlannedProcedureRequest setPreviousPlannedVersionses(List<Integer> theList) {
      if (theList == null) {
         fhir._setPreviousPlannedVersions(null);
         return this;
      }
      List<IntegerDt> fhirVal = new ArrayList<>();
      for (Integer curaObj : theList) {
         IntegerDt fhirObj = curaObj == null ? null : new IntegerDt((Integer)curaObj);
         fhirVal.add(fhirObj);
      }
      fhir._setPreviousPlannedVersions(fhirVal);
      return this;
   }
   
   /**
    * Appends one value to the list that _getPreviousPlannedVersions returns. The getter hands back
    * a snapshot, so change the stored versions through this method or the setter.
    */
   public CuraPlannedProcedureRequest addPreviousPlannedVersions(Integer aObj) {
      fhir._getPreviousPlannedVersions().add(aObj == null ? null : new IntegerDt(aObj));
      return this;
   }

   /**
    * Period here is the project's own wrapper, not a HAPI type. A new one wraps the value of
    * _getPeriod on every call.
    */
   public Period getPeriod() {
      return new Period(fhir._getPeriod());
   }
   
   public CuraPlannedProcedureRequest setPeriod(Period theValue) {
      fhir._setPeriod(theValue == null ? null : theValue.getBaseDt());
      return this;
   }
   
   /**
    * Returns the Boolean inside the holder that _getInternalPlanning returns. A holder with no
    * value yields null, so the result has three states: true, false and null.
    */
   public Boolean getInternalPlanning() {
      return fhir._getInternalPlanning().getValue();
   }
   
   public CuraPlannedProcedureRequest setInternalPlanning(Boolean theValue) {
      // Null is passed through as null; any other value is wrapped in a new BooleanDt.
      fhir._setInternalPlanning(theValue == null ? null : new BooleanDt(theValue));
      return this;
   }
   
   /**
    * Returns the Date inside the DateDt holder, or null when that holder has no value.
    */
   public Date getInternalPlanningStart() {
      return fhir._getInternalPlanningStart().getValue();
   }
   
   public CuraPlannedProcedureRequest setInternalPlanningStart(Date theValue) {
      // HAPI's DateDt built from a Date uses day precision, so a Date with a time of day is stored
      // as a date only. orderedOn, by contrast, is stored as a DateTimeDt.
      fhir._setInternalPlanningStart(theValue == null ? null : new DateDt(theValue));
      return this;
   }
   
   /**
    * The same three-state Boolean as getInternalPlanning: true, false, or null when unset.
    */
   public Boolean getDelegated() {
      return fhir._getDelegated().getValue();
   }
   
   public CuraPlannedProcedureRequest setDelegated(Boolean theValue) {
      fhir._setDelegated(theValue == null ? null : new BooleanDt(theValue));
      return this;
   }
   
   /**
    * An empty bound code returns null before any enum lookup. Otherwise the stored code is turned
    * into an ActivityCompetenceLevelValueSet constant through the bound code's binder.
    */
   public ActivityCompetenceLevelValueSet getMinimumCompetency() {
      if (fhir._getMinimumCompetency().isEmpty()) {
         return null;
      }
      return (ActivityCompetenceLevelValueSet)fhir._getMinimumCompetency().getValueAsEnum();
   }
   
   public CuraPlannedProcedureRequest setMinimumCompetency(ActivityCompetenceLevelValueSet theValue) {
      // Wrapping the value in a BoundCodeDt with the value set's binder keeps the enum and its
      // code string linked, so getMinimumCompetency can turn the stored code back into the enum.
      fhir._setMinimumCompetency(theValue == null ? null : new BoundCodeDt<ActivityCompetenceLevelValueSet>(ActivityCompetenceLevelValueSet.VALUESET_BINDER, theValue));
      return this;
   }
   
   /**
    * The same conversion as getMinimumCompetency, applied to the competency element; both use one
    * enum type.
    */
   public ActivityCompetenceLevelValueSet getCompetency() {
      if (fhir._getCompetency().isEmpty()) {
         return null;
      }
      return (ActivityCompetenceLevelValueSet)fhir._getCompetency().getValueAsEnum();
   }
   
   public CuraPlannedProcedureRequest setCompetency(ActivityCompetenceLevelValueSet theValue) {
      fhir._setCompetency(theValue == null ? null : new BoundCodeDt<ActivityCompetenceLevelValueSet>(ActivityCompetenceLevelValueSet.VALUESET_BINDER, theValue));
      return this;
   }
   
   /**
    * topSupplier and performer both reference a CuraOrganization and are read the same way, each
    * into a new Reference.
    */
   public Reference<CuraOrganization> getTopSupplier() {
      return new Reference<>(fhir._getTopSupplier());
   }
   
   public CuraPlannedProcedureRequest setTopSupplier(Reference<CuraOrganization> theValue) {
      fhir._setTopSupplier(theValue == null ? null : theValue.getBaseDt());
      return this;
   }
   
   /**
    * Returns the string inside the StringDt holder, or null when it is unset.
    */
   public String getDistributionId() {
      return fhir._getDistributionId().getValue();
   }
   
   /**
    * Null clears the element by passing null; other strings are wrapped in a new StringDt.
    */
   public CuraPlannedProcedureRequest setDistributionId(String theValue) {
      fhir._setDistributionId(theValue == null ? null : new StringDt(theValue));
      return this;
   }
   
   public String getAlternativeName() {
      return fhir._getAlternativeName().getValue();
   }
   
   public CuraPlannedProcedureRequest setAlternativeName(String theValue) {
      fhir._setAlternativeName(theValue == null ? null : new StringDt(theValue));
      return this;
   }
   
   /**
    * Wraps the draft sub-element in a new CuraPlannedDraftValues on each call. The
    * CuraPlannedDraftValues-prefixed search parameters search inside this sub-element.
    */
   public CuraPlannedDraftValues getCuraPlannedDraftValues() {
      return new CuraPlannedDraftValues(fhir._getCuraPlannedDraftValues());
   }
   
   /**
    * Stores the wrapper's base datatype, or passes null on when the argument is null.
    */
   public CuraPlannedProcedureRequest setCuraPlannedDraftValues(CuraPlannedDraftValues theValue) {
      fhir._setCuraPlannedDraftValues(theValue == null ? null : theValue.getBaseDt());
      return this;
   }
   
   /**
    * Exposes the resource's subject element under the name citizen. This class has no getSubject
    * accessor, so a search through SUBJECT matches the value read here.
    */
   public Reference<CuraCitizen> getCitizen() {
      return new Reference<>(fhir._getSubject());
   }

   /**
    * Writes the subject element: the Reference's base datatype is stored, or null if the argument
    * is null.
    */
   public CuraPlannedProcedureRequest setCitizen(Reference<CuraCitizen> theValue) {
      fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
      return this;
   }
   
   /**
    * Like getServiceVariant, returns the value of _getCode with no wrapping.
    */
   public CodeableConceptDt getCode() {
      return fhir._getCode();
   }
   
   public CuraPlannedProcedureRequest setCode(CodeableConceptDt theValue) {
      fhir._setCode(theValue);
      return this;
   }
   
   /**
    * The performer references a CuraOrganization. The draft sub-element has its own performer,
    * searched through CURAPLANNEDDRAFTVALUES_PERFORMER and pulled in through
    * INCLUDE_CURAPLANNEDDRAFTVALUES_PERFORMER.
    */
   public Reference<CuraOrganization> getPerformer() {
      return new Reference<>(fhir._getPerformer());
   }
   
   public CuraPlannedProcedureRequest setPerformer(Reference<CuraOrganization> theValue) {
      fhir._setPerformer(theValue == null ? null : theValue.getBaseDt());
      return this;
   }
   
   /**
    * Returns null when the bound code is empty; otherwise returns the code resolved to
    * ProcedureRequestStatusEnum.
    */
   public ProcedureRequestStatusEnum getStatus() {
      if (fhir._getStatus().isEmpty()) {
         return null;
      }
      return (ProcedureRequestStatusEnum)fhir._getStatus().getValueAsEnum();
   }
   
   /**
    * Binds the enum with ProcedureRequestStatusEnum.VALUESET_BINDER, so getStatus reads the stored
    * code back as the same enum constant.
    */
   public CuraPlannedProcedureRequest setStatus(ProcedureRequestStatusEnum theValue) {
      fhir._setStatus(theValue == null ? null : new BoundCodeDt<ProcedureRequestStatusEnum>(ProcedureRequestStatusEnum.VALUESET_BINDER, theValue));
      return this;
   }
   
   /**
    * Here notes are a single AnnotationDt, returned and stored as given with no conversion, while
    * the search parameters address its author, time and text separately.
    */
   public AnnotationDt getNotes() {
      return fhir._getNotes();
   }
   
   public CuraPlannedProcedureRequest setNotes(AnnotationDt theValue) {
      fhir._setNotes(theValue);
      return this;
   }
   
   /**
    * Returns the Date inside the DateTimeDt, or null when unset.
    */
   public Date getOrderedOn() {
      return fhir._getOrderedOn().getValue();
   }
   
   public CuraPlannedProcedureRequest setOrderedOn(Date theValue) {
      // DateTimeDt keeps the time of day, unlike the DateDt used for internalPlanningStart.
      fhir._setOrderedOn(theValue == null ? null : new DateTimeDt(theValue));
      return this;
   }
   
   /**
    * Delegates to the wrapped resource, which turns a search-parameter name into this resource's
    * field values. The SP_ constants and the client parameter map play no part in this path.
    */
   @Override
   public List<String> getFieldValuesForSearchParam(String theSearchParamUCum) {
      return fhir.getFieldValuesForSearchParam(theSearchParamUCum);
   }
   
   /**
    * Puts each client parameter into the map under the same string the parameter was built with;
    * for example, period-start maps to PERIOD_START. It is called only from getClientParamMap,
    * under that method's lock.
    */
   private static void initClientParamMap() {
      // The new HashMap is assigned before it is filled. This is harmless because readers only
      // reach the map through the synchronized getter, which holds its lock until the fill
      // finishes.
      clientParamMap = new HashMap<>();
      // _id maps to RES_ID, which this class uses without declaring it, so a search by resource id
      // goes through the same lookup.
      clientParamMap.put("_id", RES_ID);
      // Each CodeableConcept element registers the element itself, its coding, and each coding
      // part plus text, in that order.
      clientParamMap.put("serviceVariant", SERVICEVARIANT);
      clientParamMap.put("serviceVariant.coding", SERVICEVARIANT_CODING);
      clientParamMap.put("serviceVariant.coding.system", SERVICEVARIANT_CODING_SYSTEM);
      clientParamMap.put("serviceVariant.coding.version", SERVICEVARIANT_CODING_VERSION);
      clientParamMap.put("serviceVariant.coding.code", SERVICEVARIANT_CODING_CODE);
      clientParamMap.put("serviceVariant.coding.display", SERVICEVARIANT_CODING_DISPLAY);
      clientParamMap.put("serviceVariant.coding.userSelected", SERVICEVARIANT_CODING_USERSELECTED);
      clientParamMap.put("serviceVariant.text", SERVICEVARIANT_TEXT);
      // The subservice keys repeat the serviceVariant pattern; HashMap order does not matter for
      // lookup, so the put order here only affects readability.
      clientParamMap.put("subservice", SUBSERVICE);
      clientParamMap.put("subservice.coding", SUBSERVICE_CODING);
      clientParamMap.put("subservice.coding.system", SUBSERVICE_CODING_SYSTEM);
      clientParamMap.put("subservice.coding.version", SUBSERVICE_CODING_VERSION);
      clientParamMap.put("subservice.coding.code", SUBSERVICE_CODING_CODE);
      clientParamMap.put("subservice.coding.display", SUBSERVICE_CODING_DISPLAY);
      clientParamMap.put("subservice.coding.userSelected", SUBSERVICE_CODING_USERSELECTED);
      clientParamMap.put("subservice.text", SUBSERVICE_TEXT);
      // The timing keys include event, which maps to a DateClientParam; callers that need date
      // criteria must cast the IParam they get back.
      clientParamMap.put("timing", TIMING);
      clientParamMap.put("timing.event", TIMING_EVENT);
      clientParamMap.put("timing.repeat", TIMING_REPEAT);
      clientParamMap.put("timing.code", TIMING_CODE);
      clientParamMap.put("timing.code.coding", TIMING_CODE_CODING);
      clientParamMap.put("timing.code.coding.system", TIMING_CODE_CODING_SYSTEM);
      clientParamMap.put("timing.code.coding.version", TIMING_CODE_CODING_VERSION);
      clientParamMap.put("timing.code.coding.code", TIMING_CODE_CODING_CODE);
      clientParamMap.put("timing.code.coding.display", TIMING_CODE_CODING_DISPLAY);
      clientParamMap.put("timing.code.coding.userSelected", TIMING_CODE_CODING_USERSELECTED);
      clientParamMap.put("timing.code.text", TIMING_CODE_TEXT);
      clientParamMap.put("timing.fixTimes", TIMING_FIXTIMES);
      clientParamMap.put("timing.preferenceInformation", TIMING_PREFERENCEINFORMATION);
      clientParamMap.put("timing.preferenceInformation.coding", TIMING_PREFERENCEINFORMATION_CODING);
      clientParamMap.put("timing.preferenceInformation.coding.system", TIMING_PREFERENCEINFORMATION_CODING_SYSTEM);
      clientParamMap.put("timing.preferenceInformation.coding.version", TIMING_PREFERENCEINFORMATION_CODING_VERSION);
      clientParamMap.put("timing.preferenceInformation.coding.code", TIMING_PREFERENCEINFORMATION_CODING_CODE);
      clientParamMap.put("timing.preferenceInformation.coding.display", TIMING_PREFERENCEINFORMATION_CODING_DISPLAY);
      clientParamMap.put("timing.preferenceInformation.coding.userSelected", TIMING_PREFERENCEINFORMATION_CODING_USERSELECTED);
      clientParamMap.put("timing.preferenceInformation.text", TIMING_PREFERENCEINFORMATION_TEXT);
      // Reference parameters are stored as FhirReferenceClientParam instances, but getClientParam
      // returns them typed only as IParam, so callers need a cast to use reference criteria.
      clientParamMap.put("grant", GRANT);
      clientParamMap.put("previousPlannedVersions", PREVIOUSPLANNEDVERSIONS);
      clientParamMap.put("period", PERIOD);
      // The period bound keys use dashes, matching PERIOD_START and PERIOD_END.
      clientParamMap.put("period-start", PERIOD_START);
      clientParamMap.put("period-end", PERIOD_END);
      // The boolean and date keys for internal planning and delegation sit alongside the
      // string-typed competency keys.
      clientParamMap.put("internalPlanning", INTERNALPLANNING);
      clientParamMap.put("internalPlanningStart", INTERNALPLANNINGSTART);
      clientParamMap.put("delegated", DELEGATED);
      clientParamMap.put("minimumCompetency", MINIMUMCOMPETENCY);
      clientParamMap.put("competency", COMPETENCY);
      // topSupplier is a reference key, so its value is a FhirReferenceClientParam.
      clientParamMap.put("topSupplier", TOPSUPPLIER);
      clientParamMap.put("distributionId", DISTRIBUTIONID);
      clientParamMap.put("alternativeName", ALTERNATIVENAME);
      // The draft sub-element parameters are registered under the CuraPlannedDraftValues prefix
      // with its capital C, since HashMap keys are case-sensitive.
      clientParamMap.put("CuraPlannedDraftValues.draftApproved", CURAPLANNEDDRAFTVALUES_DRAFTAPPROVED);
      clientParamMap.put("CuraPlannedDraftValues.subservice", CURAPLANNEDDRAFTVALUES_SUBSERVICE);
      clientParamMap.put("CuraPlannedDraftValues.subservice.coding", CURAPLANNEDDRAFTVALUES_SUBSERVICE_CODING);
      clientParamMap.put("CuraPlannedDraftValues.subservice.coding.system", CURAPLANNEDDRAFTVALUES_SUBSERVICE_CODING_SYSTEM);
      clientParamMap.put("CuraPlannedDraftValues.subservice.coding.version", CURAPLANNEDDRAFTVALUES_SUBSERVICE_CODING_VERSION);
      clientParamMap.put("CuraPlannedDraftValues.subservice.coding.code", CURAPLANNEDDRAFTVALUES_SUBSERVICE_CODING_CODE);
      clientParamMap.put("CuraPlannedDraftValues.subservice.coding.display", CURAPLANNEDDRAFTVALUES_SUBSERVICE_CODING_DISPLAY);
      clientParamMap.put("CuraPlannedDraftValues.subservice.coding.userSelected", CURAPLANNEDDRAFTVALUES_SUBSERVICE_CODING_USERSELECTED);
      clientParamMap.put("CuraPlannedDraftValues.subservice.text", CURAPLANNEDDRAFTVALUES_SUBSERVICE_TEXT);
      // The draft timing keys mirror the top-level timing keys one for one under the prefix.
      clientParamMap.put("CuraPlannedDraftValues.timing", CURAPLANNEDDRAFTVALUES_TIMING);
      clientParamMap.put("CuraPlannedDraftValues.timing.event", CURAPLANNEDDRAFTVALUES_TIMING_EVENT);
      clientParamMap.put("CuraPlannedDraftValues.timing.repeat", CURAPLANNEDDRAFTVALUES_TIMING_REPEAT);
      clientParamMap.put("CuraPlannedDraftValues.timing.code", CURAPLANNEDDRAFTVALUES_TIMING_CODE);
      clientParamMap.put("CuraPlannedDraftValues.timing.code.coding", CURAPLANNEDDRAFTVALUES_TIMING_CODE_CODING);
      clientParamMap.put("CuraPlannedDraftValues.timing.code.coding.system", CURAPLANNEDDRAFTVALUES_TIMING_CODE_CODING_SYSTEM);
      clientParamMap.put("CuraPlannedDraftValues.timing.code.coding.version", CURAPLANNEDDRAFTVALUES_TIMING_CODE_CODING_VERSION);
      clientParamMap.put("CuraPlannedDraftValues.timing.code.coding.code", CURAPLANNEDDRAFTVALUES_TIMING_CODE_CODING_CODE);
      clientParamMap.put("CuraPlannedDraftValues.timing.code.coding.display", CURAPLANNEDDRAFTVALUES_TIMING_CODE_CODING_DISPLAY);
      clientParamMap.put("CuraPlannedDraftValues.timing.code.coding.userSelected", CURAPLANNEDDRAFTVALUES_TIMING_CODE_CODING_USERSELECTED);
      clientParamMap.put("CuraPlannedDraftValues.timing.code.text", CURAPLANNEDDRAFTVALUES_TIMING_CODE_TEXT);
      clientParamMap.put("CuraPlannedDraftValues.timing.fixTimes", CURAPLANNEDDRAFTVALUES_TIMING_FIXTIMES);
      clientParamMap.put("CuraPlannedDraftValues.timing.preferenceInformation", CURAPLANNEDDRAFTVALUES_TIMING_PREFERENCEINFORMATION);
      clientParamMap.put("CuraPlannedDraftValues.timing.preferenceInformation.coding", CURAPLANNEDDRAFTVALUES_TIMING_PREFERENCEINFORMATION_CODING);
      clientParamMap.put("CuraPlannedDraftValues.timing.preferenceInformation.coding.system", CURAPLANNEDDRAFTVALUES_TIMING_PREFERENCEINFORMATION_CODING_SYSTEM);
      clientParamMap.put("CuraPlannedDraftValues.timing.preferenceInformation.coding.version", CURAPLANNEDDRAFTVALUES_TIMING_PREFERENCEINFORMATION_CODING_VERSION);
      clientParamMap.put("CuraPlannedDraftValues.timing.preferenceInformation.coding.code", CURAPLANNEDDRAFTVALUES_TIMING_PREFERENCEINFORMATION_CODING_CODE);
      clientParamMap.put("CuraPlannedDraftValues.timing.preferenceInformation.coding.display", CURAPLANNEDDRAFTVALUES_TIMING_PREFERENCEINFORMATION_CODING_DISPLAY);
      clientParamMap.put("CuraPlannedDraftValues.timing.preferenceInformation.coding.userSelected", CURAPLANNEDDRAFTVALUES_TIMING_PREFERENCEINFORMATION_CODING_USERSELECTED);
      clientParamMap.put("CuraPlannedDraftValues.timing.preferenceInformation.text", CURAPLANNEDDRAFTVALUES_TIMING_PREFERENCEINFORMATION_TEXT);
      clientParamMap.put("CuraPlannedDraftValues.period", CURAPLANNEDDRAFTVALUES_PERIOD);
      // These two keys join the prefix and period with a dash, so a lookup for
      // CuraPlannedDraftValues.period.start returns null.
      clientParamMap.put("CuraPlannedDraftValues-period-start", CURAPLANNEDDRAFTVALUES_PERIOD_START);
      clientParamMap.put("CuraPlannedDraftValues-period-end", CURAPLANNEDDRAFTVALUES_PERIOD_END);
      clientParamMap.put("CuraPlannedDraftValues.internalPlanning", CURAPLANNEDDRAFTVALUES_INTERNALPLANNING);
      clientParamMap.put("CuraPlannedDraftValues.internalPlanningStart", CURAPLANNEDDRAFTVALUES_INTERNALPLANNINGSTART);
      clientParamMap.put("CuraPlannedDraftValues.delegated", CURAPLANNEDDRAFTVALUES_DELEGATED);
      // The draft performer is the only reference key inside the draft sub-element.
      clientParamMap.put("CuraPlannedDraftValues.performer", CURAPLANNEDDRAFTVALUES_PERFORMER);
      clientParamMap.put("CuraPlannedDraftValues.distributionId", CURAPLANNEDDRAFTVALUES_DISTRIBUTIONID);
      clientParamMap.put("CuraPlannedDraftValues.notes", CURAPLANNEDDRAFTVALUES_NOTES);
      clientParamMap.put("CuraPlannedDraftValues.notes.author", CURAPLANNEDDRAFTVALUES_NOTES_AUTHOR);
      clientParamMap.put("CuraPlannedDraftValues.notes.time", CURAPLANNEDDRAFTVALUES_NOTES_TIME);
      clientParamMap.put("CuraPlannedDraftValues.notes.text", CURAPLANNEDDRAFTVALUES_NOTES_TEXT);
      // subject is keyed by its element name, not by citizen as the accessors call it.
      clientParamMap.put("subject", SUBJECT);
      clientParamMap.put("code", CODE);
      clientParamMap.put("code.coding", CODE_CODING);
      clientParamMap.put("code.coding.system", CODE_CODING_SYSTEM);
      clientParamMap.put("code.coding.version", CODE_CODING_VERSION);
      clientParamMap.put("code.coding.code", CODE_CODING_CODE);
      clientParamMap.put("code.coding.display", CODE_CODING_DISPLAY);
      clientParamMap.put("code.coding.userSelected", CODE_CODING_USERSELECTED);
      clientParamMap.put("code.text", CODE_TEXT);
      clientParamMap.put("performer", PERFORMER);
      // status is registered with its StringClientParam, so string criteria are what this lookup
      // offers for it.
      clientParamMap.put("status", STATUS);
      clientParamMap.put("notes", NOTES);
      clientParamMap.put("notes.author", NOTES_AUTHOR);
      clientParamMap.put("notes.time", NOTES_TIME);
      clientParamMap.put("notes.text", NOTES_TEXT);
      // The last entry. Any new parameter added to the class must also be put here, or
      // getClientParam returns null for it.
      clientParamMap.put("orderedOn", ORDEREDON);
   }
   
   /**
    * Synchronized, so the first call builds the map exactly once even when calls arrive together.
    * Every call then wraps the same map in a new unmodifiable view, so callers cannot put or
    * remove entries.
    */
   public static synchronized Map<String,IParam> getClientParamMap() {
      if (clientParamMap == null) {
         initClientParamMap();
      }
      // The view is read-only for callers, but the static map behind it is shared by every
      // instance of the class.
      return Collections.unmodifiableMap(clientParamMap);
   }
   
   @Override
   public IParam getClientParam(String theSearchParamUCum) {
      // An exact, case-sensitive lookup: an unknown name such as period.start returns null instead
      // of throwing. Each call goes through the synchronized getter and takes its lock.
      return getClientParamMap().get(theSearchParamUCum);
   }
   
}
