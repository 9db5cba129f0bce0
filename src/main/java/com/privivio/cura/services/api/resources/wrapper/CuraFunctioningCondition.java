/*
 * Exposes a CuraFunctioningConditionFHIR resource through typed getters and fluent setters,
 * converting between plain Java values or wrapper objects and the HAPI DSTU2 datatypes the
 * resource stores. Each instance keeps the resource in the inherited fhir field. Construction
 * wraps a given resource or a new one, then checks the FHIR_PROFILE rule on the resource's meta
 * profiles. List accessors copy element by element into new lists, keep null entries in place, and
 * return read-only views. Static SP_ names, client parameter objects and a lazily built
 * name-to-parameter map let query code resolve search parameters by string through getClientParam.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.valueset.ConditionVerificationStatusEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraFunctioningConditionFHIR;
import com.privivio.cura.services.api.resources.fhir.common.CuraDiagnosisReasonDt;
import com.privivio.cura.services.api.resources.wrapper.common.CuraDiagnosisReason;
import com.privivio.cura.services.api.resources.wrapper.common.CuraUnfinished;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.LegacyCondition;
import com.privivio.cura.services.api.resources.wrapper.interfaces.SupportsCuraUnfinished;
import com.privivio.cura.services.api.resources.wrapper.interfaces.SupportsIsRelevant;
import com.privivio.cura.services.api.valuesets.FunctionalAbilityConditionValueSet;
import com.privivio.cura.services.api.valuesets.HealthConditionValueSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Wrapper around the CuraFunctioningCondition FHIR resource.
 */
public class CuraFunctioningCondition extends FhirWrapper<CuraFunctioningConditionFHIR> implements SupportsCuraUnfinished, SupportsIsRelevant, LegacyCondition {

    /*
     * SearchParameter 
     */
    @SearchParamDefinition(name = "Condition-abatement", path = "Condition.abatement")
    public static final String SP_ABATEMENT = "abatement";
    /**
     * Each SearchParamDefinition in this block pairs an annotation name of the form Condition-x
     * with the element path Condition.x. The constant's value is the bare parameter string. These
     * values are the keys used in initClientParamMap, so renaming one here without renaming the
     * matching key and client parameter breaks lookups by that name.
     */
    @SearchParamDefinition(name = "Condition-cause", path = "Condition.cause")
    public static final String SP_CAUSE = "cause";
    /**
     * Path of the repeating coded list read by getCausedByFunctioningConditions. Its entries are
     * BoundCodeDt values bound through FunctionalAbilityConditionValueSet.VALUESET_BINDER, so a
     * search value must be one of that enum's codes to match a stored entry.
     */
    @SearchParamDefinition(name = "Condition-causedByFunctioningCondition", path = "Condition.causedByFunctioningCondition")
    public static final String SP_CAUSEDBYFUNCTIONINGCONDITION = "causedByFunctioningCondition";
    /**
     * Path of the second repeating coded list, read by getCausedByHealthConditions. It is kept
     * apart from causedByFunctioningCondition and bound through
     * HealthConditionValueSet.VALUESET_BINDER instead.
     */
    @SearchParamDefinition(name = "Condition-causedByHealthCondition", path = "Condition.causedByHealthCondition")
    public static final String SP_CAUSEDBYHEALTHCONDITION = "causedByHealthCondition";
    /**
     * Fully Qualified: <pre>Condition.cause.coding</pre>
     */
    @SearchParamDefinition(name = "Condition-cause-coding", path = "Condition.cause.coding")
    public static final String SP_CAUSE_CODING = "cause.coding";
    /**
     * Fully Qualified: <pre>Condition.cause.coding.code</pre>
     */
    @SearchParamDefinition(name = "Condition-cause-coding-code", path = "Condition.cause.coding.code")
    public static final String SP_CAUSE_CODING_CODE = "cause.coding.code";
    /**
     * Fully Qualified: <pre>Condition.cause.coding.display</pre>
     */
    @SearchParamDefinition(name = "Condition-cause-coding-display", path = "Condition.cause.coding.display")
    public static final String SP_CAUSE_CODING_DISPLAY = "cause.coding.display";
    /**
     * Fully Qualified: <pre>Condition.cause.coding.system</pre>
     */
    @SearchParamDefinition(name = "Condition-cause-coding-system", path = "Condition.cause.coding.system")
    public static final String SP_CAUSE_CODING_SYSTEM = "cause.coding.system";
    /**
     * Fully Qualified: <pre>Condition.cause.coding.userSelected</pre>
     */
    @SearchParamDefinition(name = "Condition-cause-coding-userSelected", path = "Condition.cause.coding.userSelected")
    public static final String SP_CAUSE_CODING_USERSELECTED = "cause.coding.userSelected";
    /**
     * Fully Qualified: <pre>Condition.cause.coding.version</pre>
     */
    @SearchParamDefinition(name = "Condition-cause-coding-version", path = "Condition.cause.coding.version")
    public static final String SP_CAUSE_CODING_VERSION = "cause.coding.version";
    /**
     * Fully Qualified: <pre>Condition.cause.text</pre>
     */
    @SearchParamDefinition(name = "Condition-cause-text", path = "Condition.cause.text")
    public static final String SP_CAUSE_TEXT = "cause.text";
    /**
     * The condition's main CodeableConcept, returned by getCode. The dotted parameters that follow
     * reach its coding system, version, code, display, userSelected flag and free text one at a
     * time, rather than matching the concept as a whole.
     */
    @SearchParamDefinition(name = "Condition-code", path = "Condition.code")
    public static final String SP_CODE = "code";
    /**
     * Fully Qualified: <pre>Condition.code.coding</pre>
     */
    @SearchParamDefinition(name = "Condition-code-coding", path = "Condition.code.coding")
    public static final String SP_CODE_CODING = "code.coding";
    /**
     * Fully Qualified: <pre>Condition.code.coding.code</pre>
     */
    @SearchParamDefinition(name = "Condition-code-coding-code", path = "Condition.code.coding.code")
    public static final String SP_CODE_CODING_CODE = "code.coding.code";
    /**
     * Fully Qualified: <pre>Condition.code.coding.display</pre>
     */
    @SearchParamDefinition(name = "Condition-code-coding-display", path = "Condition.code.coding.display")
    public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";
    /**
     * Fully Qualified: <pre>Condition.code.coding.system</pre>
     */
    @SearchParamDefinition(name = "Condition-code-coding-system", path = "Condition.code.coding.system")
    public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";
    /**
     * Fully Qualified: <pre>Condition.code.coding.userSelected</pre>
     */
    @SearchParamDefinition(name = "Condition-code-coding-userSelected", path = "Condition.code.coding.userSelected")
    public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";
    /**
     * Fully Qualified: <pre>Condition.code.coding.version</pre>
     */
    @SearchParamDefinition(name = "Condition-code-coding-version", path = "Condition.code.coding.version")
    public static final String SP_CODE_CODING_VERSION = "code.coding.version";
    /**
     * Fully Qualified: <pre>Condition.code.text</pre>
     */
    @SearchParamDefinition(name = "Condition-code-text", path = "Condition.code.text")
    public static final String SP_CODE_TEXT = "code.text";
    /**
     * Backed by the DateDt that setDateRecorded stores. Unlike onset and abatement, this element
     * does not use a DateTimeDt, so searches on it compare a date type.
     */
    @SearchParamDefinition(name = "Condition-dateRecorded", path = "Condition.dateRecorded")
    public static final String SP_DATERECORDED = "dateRecorded";
    /**
     * Fully Qualified: <pre>Condition.diagnoses.code</pre>
     */
    @SearchParamDefinition(name = "Condition-diagnoses-code", path = "Condition.diagnoses.code")
    public static final String SP_DIAGNOSES_CODE = "diagnoses.code";
    /**
     * Fully Qualified: <pre>Condition.diagnoses.code.coding</pre>
     */
    @SearchParamDefinition(name = "Condition-diagnoses-code-coding", path = "Condition.diagnoses.code.coding")
    public static final String SP_DIAGNOSES_CODE_CODING = "diagnoses.code.coding";
    /**
     * Fully Qualified: <pre>Condition.diagnoses.code.coding.code</pre>
     */
    @SearchParamDefinition(name = "Condition-diagnoses-code-coding-code", path = "Condition.diagnoses.code.coding.code")
    public static final String SP_DIAGNOSES_CODE_CODING_CODE = "diagnoses.code.coding.code";
    /**
     * Fully Qualified: <pre>Condition.diagnoses.code.coding.display</pre>
     */
    @SearchParamDefinition(name = "Condition-diagnoses-code-coding-display", path = "Condition.diagnoses.code.coding.display")
    public static final String SP_DIAGNOSES_CODE_CODING_DISPLAY = "diagnoses.code.coding.display";
    /**
     * Fully Qualified: <pre>Condition.diagnoses.code.coding.system</pre>
     */
    @SearchParamDefinition(name = "Condition-diagnoses-code-coding-system", path = "Condition.diagnoses.code.coding.system")
    public static final String SP_DIAGNOSES_CODE_CODING_SYSTEM = "diagnoses.code.coding.system";
    /**
     * Fully Qualified: <pre>Condition.diagnoses.code.coding.userSelected</pre>
     */
    @SearchParamDefinition(name = "Condition-diagnoses-code-coding-userSelected", path = "Condition.diagnoses.code.coding.userSelected")
    public static final String SP_DIAGNOSES_CODE_CODING_USERSELECTED = "diagnoses.code.coding.userSelected";
    /**
     * Fully Qualified: <pre>Condition.diagnoses.code.coding.version</pre>
     */
    @SearchParamDefinition(name = "Condition-diagnoses-code-coding-version", path = "Condition.diagnoses.code.coding.version")
    public static final String SP_DIAGNOSES_CODE_CODING_VERSION = "diagnoses.code.coding.version";
    /**
     * Fully Qualified: <pre>Condition.diagnoses.code.text</pre>
     */
    @SearchParamDefinition(name = "Condition-diagnoses-code-text", path = "Condition.diagnoses.code.text")
    public static final String SP_DIAGNOSES_CODE_TEXT = "diagnoses.code.text";
    /**
     * Fully Qualified: <pre>Condition.diagnoses.dateRecorded</pre>
     */
    @SearchParamDefinition(name = "Condition-diagnoses-dateRecorded", path = "Condition.diagnoses.dateRecorded")
    public static final String SP_DIAGNOSES_DATERECORDED = "diagnoses.dateRecorded";
    /**
     * Fully Qualified: <pre>Condition.diagnoses.endDate</pre>
     */
    @SearchParamDefinition(name = "Condition-diagnoses-endDate", path = "Condition.diagnoses.endDate")
    public static final String SP_DIAGNOSES_ENDDATE = "diagnoses.endDate";
    /**
     * Fully Qualified: <pre>Condition.diagnoses.source</pre>
     */
    @SearchParamDefinition(name = "Condition-diagnoses-source", path = "Condition.diagnoses.source")
    public static final String SP_DIAGNOSES_SOURCE = "diagnoses.source";
    /**
     * Fully Qualified: <pre>Condition.diagnoses.status</pre>
     */
    @SearchParamDefinition(name = "Condition-diagnoses-status", path = "Condition.diagnoses.status")
    public static final String SP_DIAGNOSES_STATUS = "diagnoses.status";
    /**
     * The functioningImpact element and the functioningImpactOldField element below each carry
     * their own full set of coding and text parameters. The wrapper reads and writes them through
     * separate underscore methods, so setting one never changes the other.
     */
    @SearchParamDefinition(name = "Condition-functioningImpact", path = "Condition.functioningImpact")
    public static final String SP_FUNCTIONINGIMPACT = "functioningImpact";
    /**
     * A second, independent CodeableConcept with the same sub-parameter layout as
     * functioningImpact. The getter and setter for this element call _getFunctioningImpactOldField
     * and _setFunctioningImpactOldField only.
     */
    @SearchParamDefinition(name = "Condition-functioningImpactOldField", path = "Condition.functioningImpactOldField")
    public static final String SP_FUNCTIONINGIMPACTOLDFIELD = "functioningImpactOldField";
    /**
     * Fully Qualified: <pre>Condition.functioningImpactOldField.coding</pre>
     */
    @SearchParamDefinition(name = "Condition-functioningImpactOldField-coding", path = "Condition.functioningImpactOldField.coding")
    public static final String SP_FUNCTIONINGIMPACTOLDFIELD_CODING = "functioningImpactOldField.coding";
    /**
     * Fully Qualified: <pre>Condition.functioningImpactOldField.coding.code</pre>
     */
    @SearchParamDefinition(name = "Condition-functioningImpactOldField-coding-code", path = "Condition.functioningImpactOldField.coding.code")
    public static final String SP_FUNCTIONINGIMPACTOLDFIELD_CODING_CODE = "functioningImpactOldField.coding.code";
    /**
     * Fully Qualified: <pre>Condition.functioningImpactOldField.coding.display</pre>
     */
    @SearchParamDefinition(name = "Condition-functioningImpactOldField-coding-display", path = "Condition.functioningImpactOldField.coding.display")
    public static final String SP_FUNCTIONINGIMPACTOLDFIELD_CODING_DISPLAY = "functioningImpactOldField.coding.display";
    /**
     * Fully Qualified: <pre>Condition.functioningImpactOldField.coding.system</pre>
     */
    @SearchParamDefinition(name = "Condition-functioningImpactOldField-coding-system", path = "Condition.functioningImpactOldField.coding.system")
    public static final String SP_FUNCTIONINGIMPACTOLDFIELD_CODING_SYSTEM = "functioningImpactOldField.coding.system";
    /**
     * Fully Qualified: <pre>Condition.functioningImpactOldField.coding.userSelected</pre>
     */
    @SearchParamDefinition(name = "Condition-functioningImpactOldField-coding-userSelected", path = "Condition.functioningImpactOldField.coding.userSelected")
    public static final String SP_FUNCTIONINGIMPACTOLDFIELD_CODING_USERSELECTED = "functioningImpactOldField.coding.userSelected";
    /**
     * Fully Qualified: <pre>Condition.functioningImpactOldField.coding.version</pre>
     */
    @SearchParamDefinition(name = "Condition-functioningImpactOldField-coding-version", path = "Condition.functioningImpactOldField.coding.version")
    public static final String SP_FUNCTIONINGIMPACTOLDFIELD_CODING_VERSION = "functioningImpactOldField.coding.version";
    /**
     * Fully Qualified: <pre>Condition.functioningImpactOldField.text</pre>
     */
    @SearchParamDefinition(name = "Condition-functioningImpactOldField-text", path = "Condition.functioningImpactOldField.text")
    public static final String SP_FUNCTIONINGIMPACTOLDFIELD_TEXT = "functioningImpactOldField.text";
    /**
     * Fully Qualified: <pre>Condition.functioningImpact.coding</pre>
     */
    @SearchParamDefinition(name = "Condition-functioningImpact-coding", path = "Condition.functioningImpact.coding")
    public static final String SP_FUNCTIONINGIMPACT_CODING = "functioningImpact.coding";
    /**
     * Fully Qualified: <pre>Condition.functioningImpact.coding.code</pre>
     */
    @SearchParamDefinition(name = "Condition-functioningImpact-coding-code", path = "Condition.functioningImpact.coding.code")
    public static final String SP_FUNCTIONINGIMPACT_CODING_CODE = "functioningImpact.coding.code";
    /**
     * Fully Qualified: <pre>Condition.functioningImpact.coding.display</pre>
     */
    @SearchParamDefinition(name = "Condition-functioningImpact-coding-display", path = "Condition.functioningImpact.coding.display")
    public static final String SP_FUNCTIONINGIMPACT_CODING_DISPLAY = "functioningImpact.coding.display";
    /**
     * Fully Qualified: <pre>Condition.functioningImpact.coding.system</pre>
     */
    @SearchParamDefinition(name = "Condition-functioningImpact-coding-system", path = "Condition.functioningImpact.coding.system")
    public static final String SP_FUNCTIONINGIMPACT_CODING_SYSTEM = "functioningImpact.coding.system";
    /**
     * Fully Qualified: <pre>Condition.functioningImpact.coding.userSelected</pre>
     */
    @SearchParamDefinition(name = "Condition-functioningImpact-coding-userSelected", path = "Condition.functioningImpact.coding.userSelected")
    public static final String SP_FUNCTIONINGIMPACT_CODING_USERSELECTED = "functioningImpact.coding.userSelected";
    /**
     * Fully Qualified: <pre>Condition.functioningImpact.coding.version</pre>
     */
    @SearchParamDefinition(name = "Condition-functioningImpact-coding-version", path = "Condition.functioningImpact.coding.version")
    public static final String SP_FUNCTIONINGIMPACT_CODING_VERSION = "functioningImpact.coding.version";
    /**
     * Fully Qualified: <pre>Condition.functioningImpact.text</pre>
     */
    @SearchParamDefinition(name = "Condition-functioningImpact-text", path = "Condition.functioningImpact.text")
    public static final String SP_FUNCTIONINGIMPACT_TEXT = "functioningImpact.text";
    /**
     * Holds the Boolean that getIsRelevant unwraps from a BooleanDt. Its client parameter
     * ISRELEVANT is a TokenClientParam, not a string parameter.
     */
    @SearchParamDefinition(name = "Condition-isRelevant", path = "Condition.isRelevant")
    public static final String SP_ISRELEVANT = "isRelevant";
    /**
     * The free-text element that getNotes and setNotes convert to and from StringDt.
     */
    @SearchParamDefinition(name = "Condition-notes", path = "Condition.notes")
    public static final String SP_NOTES = "notes";
    /**
     * Stored as a DateTimeDt by setOnset, so unlike dateRecorded it carries a time part.
     */
    @SearchParamDefinition(name = "Condition-onset", path = "Condition.onset")
    public static final String SP_ONSET = "onset";
    /**
     * The reference element that getCitizen wraps and setCitizen replaces. It can be pulled into
     * results with INCLUDE_PATIENT.
     */
    @SearchParamDefinition(name = "Condition-patient", path = "Condition.patient")
    public static final String SP_PATIENT = "patient";
    /**
     * Accessed as a raw CodeableConceptDt by getSelfRelianceLevel. The selfRelianceLevelOldField
     * element below is kept and searched separately.
     */
    @SearchParamDefinition(name = "Condition-selfRelianceLevel", path = "Condition.selfRelianceLevel")
    public static final String SP_SELFRELIANCELEVEL = "selfRelianceLevel";
    /**
     * An independent CodeableConcept with its own coding and text sub-parameters. It is read and
     * written only by the selfRelianceLevelOldField accessors.
     */
    @SearchParamDefinition(name = "Condition-selfRelianceLevelOldField", path = "Condition.selfRelianceLevelOldField")
    public static final String SP_SELFRELIANCELEVELOLDFIELD = "selfRelianceLevelOldField";
    /**
     * Fully Qualified: <pre>Condition.selfRelianceLevelOldField.coding</pre>
     */
    @SearchParamDefinition(name = "Condition-selfRelianceLevelOldField-coding", path = "Condition.selfRelianceLevelOldField.coding")
    public static final String SP_SELFRELIANCELEVELOLDFIELD_CODING = "selfRelianceLevelOldField.coding";
    /**
     * Fully Qualified: <pre>Condition.selfRelianceLevelOldField.coding.code</pre>
     */
    @SearchParamDefinition(name = "Condition-selfRelianceLevelOldField-coding-code", path = "Condition.selfRelianceLevelOldField.coding.code")
    public static final String SP_SELFRELIANCELEVELOLDFIELD_CODING_CODE = "selfRelianceLevelOldField.coding.code";
    /**
     * Fully Qualified: <pre>Condition.selfRelianceLevelOldField.coding.display</pre>
     */
    @SearchParamDefinition(name = "Condition-selfRelianceLevelOldField-coding-display", path = "Condition.selfRelianceLevelOldField.coding.display")
    public static final String SP_SELFRELIANCELEVELOLDFIELD_CODING_DISPLAY = "selfRelianceLevelOldField.coding.display";
    /**
     * Fully Qualified: <pre>Condition.selfRelianceLevelOldField.coding.system</pre>
     */
    @SearchParamDefinition(name = "Condition-selfRelianceLevelOldField-coding-system", path = "Condition.selfRelianceLevelOldField.coding.system")
    public static final String SP_SELFRELIANCELEVELOLDFIELD_CODING_SYSTEM = "selfRelianceLevelOldField.coding.system";
    /**
     * Fully Qualified: <pre>Condition.selfRelianceLevelOldField.coding.userSelected</pre>
     */
    @SearchParamDefinition(name = "Condition-selfRelianceLevelOldField-coding-userSelected", path = "Condition.selfRelianceLevelOldField.coding.userSelected")
    public static final String SP_SELFRELIANCELEVELOLDFIELD_CODING_USERSELECTED = "selfRelianceLevelOldField.coding.userSelected";
    /**
     * Fully Qualified: <pre>Condition.selfRelianceLevelOldField.coding.version</pre>
     */
    @SearchParamDefinition(name = "Condition-selfRelianceLevelOldField-coding-version", path = "Condition.selfRelianceLevelOldField.coding.version")
    public static final String SP_SELFRELIANCELEVELOLDFIELD_CODING_VERSION = "selfRelianceLevelOldField.coding.version";
    /**
     * Fully Qualified: <pre>Condition.selfRelianceLevelOldField.text</pre>
     */
    @SearchParamDefinition(name = "Condition-selfRelianceLevelOldField-text", path = "Condition.selfRelianceLevelOldField.text")
    public static final String SP_SELFRELIANCELEVELOLDFIELD_TEXT = "selfRelianceLevelOldField.text";
    /**
     * Fully Qualified: <pre>Condition.selfRelianceLevel.coding</pre>
     */
    @SearchParamDefinition(name = "Condition-selfRelianceLevel-coding", path = "Condition.selfRelianceLevel.coding")
    public static final String SP_SELFRELIANCELEVEL_CODING = "selfRelianceLevel.coding";
    /**
     * Fully Qualified: <pre>Condition.selfRelianceLevel.coding.code</pre>
     */
    @SearchParamDefinition(name = "Condition-selfRelianceLevel-coding-code", path = "Condition.selfRelianceLevel.coding.code")
    public static final String SP_SELFRELIANCELEVEL_CODING_CODE = "selfRelianceLevel.coding.code";
    /**
     * Fully Qualified: <pre>Condition.selfRelianceLevel.coding.display</pre>
     */
    @SearchParamDefinition(name = "Condition-selfRelianceLevel-coding-display", path = "Condition.selfRelianceLevel.coding.display")
    public static final String SP_SELFRELIANCELEVEL_CODING_DISPLAY = "selfRelianceLevel.coding.display";
    /**
     * Fully Qualified: <pre>Condition.selfRelianceLevel.coding.system</pre>
     */
    @SearchParamDefinition(name = "Condition-selfRelianceLevel-coding-system", path = "Condition.selfRelianceLevel.coding.system")
    public static final String SP_SELFRELIANCELEVEL_CODING_SYSTEM = "selfRelianceLevel.coding.system";
    /**
     * Fully Qualified: <pre>Condition.selfRelianceLevel.coding.userSelected</pre>
     */
    @SearchParamDefinition(name = "Condition-selfRelianceLevel-coding-userSelected", path = "Condition.selfRelianceLevel.coding.userSelected")
    public static final String SP_SELFRELIANCELEVEL_CODING_USERSELECTED = "selfRelianceLevel.coding.userSelected";
    /**
     * Fully Qualified: <pre>Condition.selfRelianceLevel.coding.version</pre>
     */
    @SearchParamDefinition(name = "Condition-selfRelianceLevel-coding-version", path = "Condition.selfRelianceLevel.coding.version")
    public static final String SP_SELFRELIANCELEVEL_CODING_VERSION = "selfRelianceLevel.coding.version";
    /**
     * Fully Qualified: <pre>Condition.selfRelianceLevel.text</pre>
     */
    @SearchParamDefinition(name = "Condition-selfRelianceLevel-text", path = "Condition.selfRelianceLevel.text")
    public static final String SP_SELFRELIANCELEVEL_TEXT = "selfRelianceLevel.text";
    /**
     * The CodeableConcept that getSeverity returns. It has the same eight-way split into whole
     * concept, coding parts and text as code.
     */
    @SearchParamDefinition(name = "Condition-severity", path = "Condition.severity")
    public static final String SP_SEVERITY = "severity";
    /**
     * Fully Qualified: <pre>Condition.severity.coding</pre>
     */
    @SearchParamDefinition(name = "Condition-severity-coding", path = "Condition.severity.coding")
    public static final String SP_SEVERITY_CODING = "severity.coding";
    /**
     * Fully Qualified: <pre>Condition.severity.coding.code</pre>
     */
    @SearchParamDefinition(name = "Condition-severity-coding-code", path = "Condition.severity.coding.code")
    public static final String SP_SEVERITY_CODING_CODE = "severity.coding.code";
    /**
     * Fully Qualified: <pre>Condition.severity.coding.display</pre>
     */
    @SearchParamDefinition(name = "Condition-severity-coding-display", path = "Condition.severity.coding.display")
    public static final String SP_SEVERITY_CODING_DISPLAY = "severity.coding.display";
    /**
     * Fully Qualified: <pre>Condition.severity.coding.system</pre>
     */
    @SearchParamDefinition(name = "Condition-severity-coding-system", path = "Condition.severity.coding.system")
    public static final String SP_SEVERITY_CODING_SYSTEM = "severity.coding.system";
    /**
     * Fully Qualified: <pre>Condition.severity.coding.userSelected</pre>
     */
    @SearchParamDefinition(name = "Condition-severity-coding-userSelected", path = "Condition.severity.coding.userSelected")
    public static final String SP_SEVERITY_CODING_USERSELECTED = "severity.coding.userSelected";
    /**
     * Fully Qualified: <pre>Condition.severity.coding.version</pre>
     */
    @SearchParamDefinition(name = "Condition-severity-coding-version", path = "Condition.severity.coding.version")
    public static final String SP_SEVERITY_CODING_VERSION = "severity.coding.version";
    /**
     * Fully Qualified: <pre>Condition.severity.text</pre>
     */
    @SearchParamDefinition(name = "Condition-severity-text", path = "Condition.severity.text")
    public static final String SP_SEVERITY_TEXT = "severity.text";
    /**
     * Fully Qualified: <pre>Condition.unfinished.date</pre>
     */
    @SearchParamDefinition(name = "Condition-unfinished-date", path = "Condition.unfinished.date")
    public static final String SP_UNFINISHED_DATE = "unfinished.date";
    /**
     * Fully Qualified: <pre>Condition.unfinished.practitioner</pre>
     */
    @SearchParamDefinition(name = "Condition-unfinished-practitioner", path = "Condition.unfinished.practitioner")
    public static final String SP_UNFINISHED_PRACTITIONER = "unfinished-practitioner";
    /**
     * Holds codes that getVerificationStatus converts to ConditionVerificationStatusEnum. The
     * value set URI for this element is kept in VS_VERIFICATIONSTATUS.
     */
    @SearchParamDefinition(name = "Condition-verificationStatus", path = "Condition.verificationStatus")
    public static final String SP_VERIFICATIONSTATUS = "verificationStatus";

    /*
     * Base resource constants 
     */
    public static final String FHIR_ID = "CuraFunctioningCondition";
    /**
     * getFhirName returns this base resource type. It is also the prefix of every
     * SearchParamDefinition name and path and of both Include strings in this class. FHIR_ID
     * differs from it and is what getFhirId returns.
     */
    public static final String FHIR_NAME = "Condition";
    /**
     * The profile that registerProfile adds to a resource with no profiles and requires on a
     * resource that already has some.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraFunctioningCondition";

    /*
     * Field name constants 
     */
    public static final String FIELD_ABATEMENT = "abatement";
    /**
     * The FIELD_ constants give each element its bare name. Most of them equal the SP_ value of
     * the same element, for example FIELD_CAUSE and SP_CAUSE are both "cause". FIELD_DIAGNOSES and
     * FIELD_UNFINISHED name whole elements that only have dotted search parameters.
     */
    public static final String FIELD_CAUSE = "cause";
    public static final String FIELD_CAUSEDBYFUNCTIONINGCONDITION = "causedByFunctioningCondition";
    public static final String FIELD_CAUSEDBYHEALTHCONDITION = "causedByHealthCondition";
    public static final String FIELD_CODE = "code";
    public static final String FIELD_DATERECORDED = "dateRecorded";
    /**
     * The element behind getDiagnoses, setDiagnoses and both addDiagnoses overloads. Its
     * searchable parts are diagnoses.code, source, status, dateRecorded and endDate.
     */
    public static final String FIELD_DIAGNOSES = "diagnoses";
    /**
     * The element behind getFunctioningImpact. It is listed separately from
     * FIELD_FUNCTIONINGIMPACTOLDFIELD because the two are distinct elements.
     */
    public static final String FIELD_FUNCTIONINGIMPACT = "functioningImpact";
    public static final String FIELD_FUNCTIONINGIMPACTOLDFIELD = "functioningImpactOldField";
    public static final String FIELD_ISRELEVANT = "isRelevant";
    public static final String FIELD_NOTES = "notes";
    public static final String FIELD_ONSET = "onset";
    public static final String FIELD_PATIENT = "patient";
    /**
     * The element behind getSelfRelianceLevel. It is distinct from the element named by
     * FIELD_SELFRELIANCELEVELOLDFIELD.
     */
    public static final String FIELD_SELFRELIANCELEVEL = "selfRelianceLevel";
    public static final String FIELD_SELFRELIANCELEVELOLDFIELD = "selfRelianceLevelOldField";
    public static final String FIELD_SEVERITY = "severity";
    /**
     * The element that getUnfinished wraps in a CuraUnfinished. Its searchable parts are
     * unfinished.date and the unfinished-practitioner reference.
     */
    public static final String FIELD_UNFINISHED = "unfinished";
    public static final String FIELD_VERIFICATIONSTATUS = "verificationStatus";

    /*
     * ValueSet constants 
     */
    public static final String VS_CAUSEDBYFUNCTIONINGCONDITION = "http://curafhir.dk/vs/functioning-condition-value-set";
    /**
     * URI of the value set for causedByFunctioningCondition. The accessors in this class bind
     * codes through FunctionalAbilityConditionValueSet.VALUESET_BINDER rather than reading this
     * string.
     */
    public static final String VS_CAUSEDBYHEALTHCONDITION = "http://curafhir.dk/vs/healthCondition-valueSet";
    /**
     * URI of the value set whose codes getVerificationStatus maps to
     * ConditionVerificationStatusEnum.
     */
    public static final String VS_VERIFICATIONSTATUS = "http://hl7.org/fhir/ValueSet/condition-ver-status";

    /*
     * Constructors 
     */
    /**
     * Create a new instance of the wrapper class
     */
    public CuraFunctioningCondition() {
        // Passing null makes the one-argument constructor create an empty resource. A wrapper
        // built this way therefore always has FHIR_PROFILE registered.
        this(null);
    }

    /**
     * Wrap a given base DSTU instance in this wrapper class.
     *
     * @param baseDt FHIR DSTU2 base instance for wrapping.
     */
    public CuraFunctioningCondition(CuraFunctioningConditionFHIR baseDt) {
        // The null check has to sit inside the super call because super must be the first
        // statement. A null argument is replaced by a new CuraFunctioningConditionFHIR, so the
        // base class always receives a resource.
        super(baseDt == null ? new CuraFunctioningConditionFHIR() : baseDt);
        // This runs after super because registerProfile reads the stored fhir field. When an
        // existing resource is wrapped, it can throw IllegalStateException, so the constructor
        // itself fails for a resource whose profiles do not include FHIR_PROFILE.
        registerProfile();
    }

    /**
     * Adds the main profile when no profile is set, otherwise asserts that the
     * main profile is among the existing profiles.
     */
    private void registerProfile() {
        // Maps each profile entry to its string value and branches on that list. With no profiles,
        // FHIR_PROFILE is added. With profiles [A, FHIR_PROFILE], nothing changes. With profiles
        // [A] alone, the else branch throws. The resource is changed only in the first case.
        if(fhir.getMeta().getProfile().stream().map(t -> t.getValue()).collect(Collectors.toList()).isEmpty()) {
            fhir.getMeta().addProfile(getFhirProfile());
        } else if (!fhir.getMeta().getProfile().stream().map(t -> t.getValue()).collect(Collectors.toList()).contains(getFhirProfile())) {
            // The message lists the string values of all present profiles, so the caller can see
            // which profiles the rejected resource carried. The exception leaves the resource as
            // it was.
            throw new IllegalStateException("Main profile not among profiles "+fhir.getMeta().getProfile().stream().map(t -> t.getValue()).collect(Collectors.toList()));
        }
    }

    /*
     * Utility 
     */
    @Override
    public Reference<CuraFunctioningCondition> getReference() {
        // Builds a new Reference around this wrapper on every call, typed to
        // CuraFunctioningCondition so it can be passed where references to this kind of condition
        // are expected.
        return new Reference<>(this);
    }

    @Override
    public String getFhirName() {
        // Returns the base type "Condition" rather than FHIR_ID, so code that needs the resource
        // type and code that needs this wrapper's identity get different strings.
        return FHIR_NAME;
    }

    @Override
    public String getFhirId() {
        // Returns FHIR_ID, which names this specialised condition. FHIR_NAME is shared with the
        // base Condition type.
        return FHIR_ID;
    }

    @Override
    public String getFhirProfile() {
        // registerProfile calls this method instead of reading the constant directly. The profile
        // check therefore uses whatever this method returns.
        return FHIR_PROFILE;
    }

    public CodeableConceptDt getSelfRelianceLevel() {
        // Returns the resource's CodeableConceptDt as is, without the unwrapping that the Date,
        // String and Boolean getters further down perform.
        return fhir._getSelfRelianceLevel();
    }

    public CuraFunctioningCondition setSelfRelianceLevel(CodeableConceptDt theValue) {
        // Passes the argument straight through, null included. It returns this so several setters
        // can be chained on one wrapper.
        fhir._setSelfRelianceLevel(theValue);
        return this;
    }

    public CodeableConceptDt getSelfRelianceLevelOldField() {
        // Reads the element named by FIELD_SELFRELIANCELEVELOLDFIELD. It is unrelated to
        // getSelfRelianceLevel, and neither getter falls back to the other.
        return fhir._getSelfRelianceLevelOldField();
    }

    public CuraFunctioningCondition setSelfRelianceLevelOldField(CodeableConceptDt theValue) {
        // Writes only the old-field element. A caller that wants both elements set must call both
        // setters.
        fhir._setSelfRelianceLevelOldField(theValue);
        return this;
    }

    public CodeableConceptDt getFunctioningImpact() {
        // Returns the functioningImpact concept directly from the resource.
        return fhir._getFunctioningImpact();
    }

    public CuraFunctioningCondition setFunctioningImpact(CodeableConceptDt theValue) {
        // Replaces the functioningImpact element and leaves functioningImpactOldField untouched.
        fhir._setFunctioningImpact(theValue);
        return this;
    }

    public CodeableConceptDt getFunctioningImpactOldField() {
        // Reads the separate functioningImpactOldField element.
        return fhir._getFunctioningImpactOldField();
    }

    public CuraFunctioningCondition setFunctioningImpactOldField(CodeableConceptDt theValue) {
        // Writes only functioningImpactOldField. It returns this for chaining.
        fhir._setFunctioningImpactOldField(theValue);
        return this;
    }

    public CodeableConceptDt getCause() {
        // Returns the cause concept, which is searchable through CAUSE and its dotted coding and
        // text parameters.
        return fhir._getCause();
    }

    public CuraFunctioningCondition setCause(CodeableConceptDt theValue) {
        // Replaces the cause concept with the given value, null included.
        fhir._setCause(theValue);
        return this;
    }

    @Override
    public CuraUnfinished getUnfinished() {
        // Wraps whatever _getUnfinished returns in a new CuraUnfinished on each call. Two calls
        // therefore yield two distinct wrapper objects around the resource's unfinished element.
        return new CuraUnfinished(fhir._getUnfinished());
    }

    @Override
    public CuraFunctioningCondition setUnfinished(CuraUnfinished theValue) {
        // A null argument clears the element. Otherwise the wrapper's base datatype, not the
        // wrapper itself, is stored in the resource.
        fhir._setUnfinished(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    @Override
    public Boolean getIsRelevant() {
        // Unwraps the BooleanDt to a Boolean, giving null when the primitive holds no value.
        return fhir._getIsRelevant().getValue();
    }

    @Override
    public CuraFunctioningCondition setIsRelevant(Boolean theValue) {
        // Wraps the Boolean in a new BooleanDt, or passes null to clear the element.
        fhir._setIsRelevant(theValue == null ? null : new BooleanDt(theValue));
        return this;
    }

    public List<CuraDiagnosisReason> getDiagnoses() {
        // The list comes from the resource and is only read here. Each entry is wrapped in a new
        // CuraDiagnosisReason. A null entry stays null at the same index, so positions match the
        // resource's list.
        List<CuraDiagnosisReasonDt> dts = fhir._getDiagnoses();
        List<CuraDiagnosisReason> wraps = new ArrayList<>();
        for (CuraDiagnosisReasonDt dt : dts) {
            CuraDiagnosisReason wrap = dt == null ? null : new CuraDiagnosisReason(dt);
            wraps.add(wrap);
        }
        // The result is a read-only view over a fresh list, so calling add or remove on it throws
        // UnsupportedOperationException. Callers change diagnoses through setDiagnoses or
        // addDiagnoses instead.
        return Collections.unmodifiableList(wraps);
    }

    public CuraFunctioningCondition setDiagnoses(List<CuraDiagnosisReason> theValue) {
        // Null clears the whole diagnoses element. An empty list instead stores an empty list of
        // datatypes.
        if (theValue == null) {
            fhir._setDiagnoses(null);
            return this;
        }
        List<CuraDiagnosisReasonDt> dts = new ArrayList<>();
        for (CuraDiagnosisReason wrap : theValue) {
            // Each wrapper contributes its base datatype. A null wrapper becomes a null entry, so
            // the stored list has the same length and order as the argument.
            CuraDiagnosisReasonDt dt = wrap == null ? null : wrap.getBaseDt();
            dts.add(dt);
        }
        // The newly built list replaces the resource's diagnoses in one call, so entries from
        // before are not merged in.
        fhir._setDiagnoses(dts);
        return this;
    }

    public CuraFunctioningCondition addDiagnoses(CuraDiagnosisReason theValue) {
        // Appends to the list that _getDiagnoses returns, rather than rebuilding the list through
        // setDiagnoses. A null argument appends a null entry.
        fhir._getDiagnoses().add(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    public CuraDiagnosisReason addDiagnoses() {
        // Creates an empty CuraDiagnosisReason and appends its base datatype through the overload
        // above. The same wrapper is returned so the caller can fill in the new entry.
        CuraDiagnosisReason wrap = new CuraDiagnosisReason();
        this.addDiagnoses(wrap);
        return wrap;
    }

    public List<FunctionalAbilityConditionValueSet> getCausedByFunctioningConditions() {
        // Converts each stored BoundCodeDt back to its FunctionalAbilityConditionValueSet
        // constant.
        List<BoundCodeDt<FunctionalAbilityConditionValueSet>> dts = fhir._getCausedByFunctioningCondition();
        List<FunctionalAbilityConditionValueSet> wraps = new ArrayList<>();
        for (BoundCodeDt<FunctionalAbilityConditionValueSet> dt : dts) {
            // Both a null entry and an entry with no code value give null. getValueAsEnum is
            // reached only for non-empty entries, and each entry keeps its index.
            FunctionalAbilityConditionValueSet wrap = dt == null || dt.isEmpty() ? null : dt.getValueAsEnum();
            wraps.add(wrap);
        }
        // Read-only view over the converted copy. Editing the list therefore goes through the set
        // and add methods.
        return Collections.unmodifiableList(wraps);
    }

    public CuraFunctioningCondition setCausedByFunctioningConditions(List<FunctionalAbilityConditionValueSet> theValue) {
        // Null removes the element entirely, which differs from passing an empty list.
        if (theValue == null) {
            fhir._setCausedByFunctioningCondition(null);
            return this;
        }
        List<BoundCodeDt<FunctionalAbilityConditionValueSet>> dts = new ArrayList<>();
        for (FunctionalAbilityConditionValueSet wrap : theValue) {
            // Each enum constant is wrapped in a new BoundCodeDt using the enum's VALUESET_BINDER,
            // so the stored code comes from that binder. Null constants stay null entries.
            BoundCodeDt<FunctionalAbilityConditionValueSet> dt = wrap == null ? null : new BoundCodeDt<>(FunctionalAbilityConditionValueSet.VALUESET_BINDER, wrap);
            dts.add(dt);
        }
        // Replaces the stored list as a whole with the converted one.
        fhir._setCausedByFunctioningCondition(dts);
        return this;
    }

    public CuraFunctioningCondition addCausedByFunctioningCondition(FunctionalAbilityConditionValueSet theValue) {
        // Appends one bound code to the list returned by _getCausedByFunctioningCondition, using
        // the same binder as the list setter. A null argument appends a null entry.
        fhir._getCausedByFunctioningCondition().add(theValue == null ? null : new BoundCodeDt<>(FunctionalAbilityConditionValueSet.VALUESET_BINDER, theValue));
        return this;
    }

    public List<HealthConditionValueSet> getCausedByHealthConditions() {
        // Mirrors getCausedByFunctioningConditions but reads the health-condition list and
        // converts through HealthConditionValueSet.
        List<BoundCodeDt<HealthConditionValueSet>> dts = fhir._getCausedByHealthCondition();
        List<HealthConditionValueSet> wraps = new ArrayList<>();
        for (BoundCodeDt<HealthConditionValueSet> dt : dts) {
            // Entries that are null or empty map to null, so the result has one element per stored
            // entry.
            HealthConditionValueSet wrap = dt == null || dt.isEmpty() ? null : dt.getValueAsEnum();
            wraps.add(wrap);
        }
        // The returned list is read-only, and changes to it never reach the resource.
        return Collections.unmodifiableList(wraps);
    }

    public CuraFunctioningCondition setCausedByHealthConditions(List<HealthConditionValueSet> theValue) {
        // Null clears the health-condition element, while an empty list stores an empty list.
        if (theValue == null) {
            fhir._setCausedByHealthCondition(null);
            return this;
        }
        List<BoundCodeDt<HealthConditionValueSet>> dts = new ArrayList<>();
        for (HealthConditionValueSet wrap : theValue) {
            // Wraps each constant with HealthConditionValueSet.VALUESET_BINDER. Mixing up this
            // binder with the functioning-condition binder would store codes under the wrong value
            // set type.
            BoundCodeDt<HealthConditionValueSet> dt = wrap == null ? null : new BoundCodeDt<>(HealthConditionValueSet.VALUESET_BINDER, wrap);
            dts.add(dt);
        }
        // Replaces the existing health-condition entries with the converted list.
        fhir._setCausedByHealthCondition(dts);
        return this;
    }

    public CuraFunctioningCondition addCausedByHealthCondition(HealthConditionValueSet theValue) {
        // Appends a single bound code, or null, to the list that _getCausedByHealthCondition
        // returns.
        fhir._getCausedByHealthCondition().add(theValue == null ? null : new BoundCodeDt<>(HealthConditionValueSet.VALUESET_BINDER, theValue));
        return this;
    }

    @Override
    public Reference<CuraCitizen> getCitizen() {
        // Wraps the resource's patient reference in a new Reference typed to CuraCitizen on every
        // call.
        return new Reference<>(fhir._getPatient());
    }

    @Override
    public CuraFunctioningCondition setCitizen(Reference<CuraCitizen> theValue) {
        // Stores the Reference's base datatype in the patient element, or null to clear it.
        fhir._setPatient(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * The date condition was recorded.
     */
    public Date getDateRecorded() {
        // Unwraps the DateDt to a java.util.Date, giving null when no value is set.
        return fhir._getDateRecorded().getValue();
    }

    /**
     * The date condition was recorded.
     */
    public CuraFunctioningCondition setDateRecorded(Date theValue) {
        // Stores a DateDt, not a DateTimeDt. This matches the DateClientParam DATERECORDED used to
        // search on it.
        fhir._setDateRecorded(theValue == null ? null : new DateDt(theValue));
        return this;
    }

    /**
     * @return The Risk, problem, diagnosis, etc.
     */
    @Override
    public CodeableConceptDt getCode() {
        // Returns the concept as held by the resource. It is searchable through CODE and the
        // dotted code parameters.
        return fhir._getCode();
    }

    /**
     * @param theValue The Risk, problem, diagnosis, etc.
     */
    @Override
    public CuraFunctioningCondition setCode(CodeableConceptDt theValue) {
        // Replaces the code concept. It returns this so the call satisfies the covariant return
        // type of the overridden method.
        fhir._setCode(theValue);
        return this;
    }

    public ConditionVerificationStatusEnum getVerificationStatus() {
        // Checks isEmpty first, so a verification status with no code gives null instead of being
        // passed to getValueAsEnum.
        return fhir._getVerificationStatus().isEmpty() ? null : fhir._getVerificationStatus().getValueAsEnum();
    }

    /**
     * A subjective assessment of the severity of the condition as evaluated by the clinician.
     */
    public CodeableConceptDt getSeverity() {
        // Returns the severity concept directly, with no conversion.
        return fhir._getSeverity();
    }

    /**
     * A subjective assessment of the severity of the condition as evaluated by the clinician.
     */
    public CuraFunctioningCondition setSeverity(CodeableConceptDt theValue) {
        // Replaces the severity concept, null included.
        fhir._setSeverity(theValue);
        return this;
    }

    /**
     * Estimated or actual date-time of onset.
     */
    public Date getOnset() {
        // Unwraps the DateTimeDt to a Date, or null when no value is set.
        return fhir._getOnset().getValue();
    }

    /**
     * Estimated or actual date-time of onset.
     */
    public CuraFunctioningCondition setOnset(Date theValue) {
        // Wraps the Date in a DateTimeDt so the time part is kept, which differs from
        // setDateRecorded. Null clears the element.
        fhir._setOnset(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

    /**
     * The date or estimated date that the condition resolved or went into remission.
     */
    public Date getAbatement() {
        // Returns the abatement value as a Date. A DateTimeDt with no value gives null.
        return fhir._getAbatement().getValue();
    }

    /**
     * The date or estimated date that the condition resolved or went into remission.
     */
    public CuraFunctioningCondition setAbatement(Date theValue) {
        // Stores the Date as a DateTimeDt, the same type onset uses. Null clears the element.
        fhir._setAbatement(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

    /**
     * Additional information about the Condition.
     */
    public String getNotes() {
        // Unwraps the StringDt, giving null when no text is set.
        return fhir._getNotes().getValue();
    }

    /**
     * Additional information about the Condition.
     */
    public CuraFunctioningCondition setNotes(String theValue) {
        // Wraps non-null text in a new StringDt. Null removes the notes element.
        fhir._setNotes(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String sp) {
        // Delegates entirely to the resource, which resolves the search parameter name to the
        // string values it holds.
        return fhir.getFieldValuesForSearchParam(sp);
    }

    /*
     * Client parameters 
     */
    /**
     * Optional. Search for fields selfRelianceLevel
     */
    public static final TokenClientParam SELFRELIANCELEVEL = new TokenClientParam("selfRelianceLevel");
    /**
     * Each coded element gets the same set of eight client parameters. The whole concept, coding
     * and userSelected are tokens, system is a URI, and version, code, display and text are
     * strings. The constructor names match the SP_ values, so these parameters address the same
     * search parameters.
     */
    public static final TokenClientParam SELFRELIANCELEVEL_CODING = new TokenClientParam("selfRelianceLevel.coding");
    /**
     * System is matched as a URI parameter, unlike code and display, which are string parameters.
     */
    public static final UriClientParam SELFRELIANCELEVEL_CODING_SYSTEM = new UriClientParam("selfRelianceLevel.coding.system");
    public static final StringClientParam SELFRELIANCELEVEL_CODING_VERSION = new StringClientParam("selfRelianceLevel.coding.version");
    public static final StringClientParam SELFRELIANCELEVEL_CODING_CODE = new StringClientParam("selfRelianceLevel.coding.code");
    public static final StringClientParam SELFRELIANCELEVEL_CODING_DISPLAY = new StringClientParam("selfRelianceLevel.coding.display");
    /**
     * userSelected is a flag, so it is searched as a token, the same as isRelevant.
     */
    public static final TokenClientParam SELFRELIANCELEVEL_CODING_USERSELECTED = new TokenClientParam("selfRelianceLevel.coding.userSelected");
    public static final StringClientParam SELFRELIANCELEVEL_TEXT = new StringClientParam("selfRelianceLevel.text");
    /**
     * Optional. Search for fields selfRelianceLevelOldField
     */
    public static final TokenClientParam SELFRELIANCELEVELOLDFIELD = new TokenClientParam("selfRelianceLevelOldField");
    /**
     * Parameters for selfRelianceLevelOldField. They are kept apart from the selfRelianceLevel set
     * so a query names exactly one of the two elements.
     */
    public static final TokenClientParam SELFRELIANCELEVELOLDFIELD_CODING = new TokenClientParam("selfRelianceLevelOldField.coding");
    public static final UriClientParam SELFRELIANCELEVELOLDFIELD_CODING_SYSTEM = new UriClientParam("selfRelianceLevelOldField.coding.system");
    public static final StringClientParam SELFRELIANCELEVELOLDFIELD_CODING_VERSION = new StringClientParam("selfRelianceLevelOldField.coding.version");
    public static final StringClientParam SELFRELIANCELEVELOLDFIELD_CODING_CODE = new StringClientParam("selfRelianceLevelOldField.coding.code");
    public static final StringClientParam SELFRELIANCELEVELOLDFIELD_CODING_DISPLAY = new StringClientParam("selfRelianceLevelOldField.coding.display");
    public static final TokenClientParam SELFRELIANCELEVELOLDFIELD_CODING_USERSELECTED = new TokenClientParam("selfRelianceLevelOldField.coding.userSelected");
    public static final StringClientParam SELFRELIANCELEVELOLDFIELD_TEXT = new StringClientParam("selfRelianceLevelOldField.text");
    /**
     * Optional. Search for fields functioningImpact
     */
    public static final TokenClientParam FUNCTIONINGIMPACT = new TokenClientParam("functioningImpact");
    /**
     * The functioningImpact set, with the same parameter types as the other coded elements.
     */
    public static final TokenClientParam FUNCTIONINGIMPACT_CODING = new TokenClientParam("functioningImpact.coding");
    public static final UriClientParam FUNCTIONINGIMPACT_CODING_SYSTEM = new UriClientParam("functioningImpact.coding.system");
    public static final StringClientParam FUNCTIONINGIMPACT_CODING_VERSION = new StringClientParam("functioningImpact.coding.version");
    public static final StringClientParam FUNCTIONINGIMPACT_CODING_CODE = new StringClientParam("functioningImpact.coding.code");
    public static final StringClientParam FUNCTIONINGIMPACT_CODING_DISPLAY = new StringClientParam("functioningImpact.coding.display");
    public static final TokenClientParam FUNCTIONINGIMPACT_CODING_USERSELECTED = new TokenClientParam("functioningImpact.coding.userSelected");
    public static final StringClientParam FUNCTIONINGIMPACT_TEXT = new StringClientParam("functioningImpact.text");
    /**
     * Optional. Search for fields functioningImpactOldField
     */
    public static final TokenClientParam FUNCTIONINGIMPACTOLDFIELD = new TokenClientParam("functioningImpactOldField");
    /**
     * The functioningImpactOldField set, independent of the functioningImpact parameters above.
     */
    public static final TokenClientParam FUNCTIONINGIMPACTOLDFIELD_CODING = new TokenClientParam("functioningImpactOldField.coding");
    public static final UriClientParam FUNCTIONINGIMPACTOLDFIELD_CODING_SYSTEM = new UriClientParam("functioningImpactOldField.coding.system");
    public static final StringClientParam FUNCTIONINGIMPACTOLDFIELD_CODING_VERSION = new StringClientParam("functioningImpactOldField.coding.version");
    public static final StringClientParam FUNCTIONINGIMPACTOLDFIELD_CODING_CODE = new StringClientParam("functioningImpactOldField.coding.code");
    public static final StringClientParam FUNCTIONINGIMPACTOLDFIELD_CODING_DISPLAY = new StringClientParam("functioningImpactOldField.coding.display");
    public static final TokenClientParam FUNCTIONINGIMPACTOLDFIELD_CODING_USERSELECTED = new TokenClientParam("functioningImpactOldField.coding.userSelected");
    public static final StringClientParam FUNCTIONINGIMPACTOLDFIELD_TEXT = new StringClientParam("functioningImpactOldField.text");
    /**
     * Optional. Search for fields cause
     */
    public static final TokenClientParam CAUSE = new TokenClientParam("cause");
    /**
     * The cause set. Each parameter name matches both its SP_ constant and its key in
     * initClientParamMap.
     */
    public static final TokenClientParam CAUSE_CODING = new TokenClientParam("cause.coding");
    public static final UriClientParam CAUSE_CODING_SYSTEM = new UriClientParam("cause.coding.system");
    public static final StringClientParam CAUSE_CODING_VERSION = new StringClientParam("cause.coding.version");
    public static final StringClientParam CAUSE_CODING_CODE = new StringClientParam("cause.coding.code");
    public static final StringClientParam CAUSE_CODING_DISPLAY = new StringClientParam("cause.coding.display");
    public static final TokenClientParam CAUSE_CODING_USERSELECTED = new TokenClientParam("cause.coding.userSelected");
    public static final StringClientParam CAUSE_TEXT = new StringClientParam("cause.text");
    /**
     * Optional. Search for fields unfinished
     */
    public static final FhirReferenceClientParam UNFINISHED_PRACTITIONER = new FhirReferenceClientParam("unfinished-practitioner");
    /**
     * A date parameter on the unfinished element. The practitioner reference above it is named
     * with a hyphen, while this name uses a dot, and each must match its map key exactly.
     */
    public static final DateClientParam UNFINISHED_DATE = new DateClientParam("unfinished.date");
    /**
     * Optional. Search for fields isRelevant
     */
    public static final TokenClientParam ISRELEVANT = new TokenClientParam("isRelevant");
    /**
     * Optional. Search for fields diagnoses
     */
    public static final TokenClientParam DIAGNOSES_CODE = new TokenClientParam("diagnoses.code");
    /**
     * Diagnoses have no parameter for the whole element. Searches go through the code concept and
     * the source, status and date parts of each diagnosis.
     */
    public static final TokenClientParam DIAGNOSES_CODE_CODING = new TokenClientParam("diagnoses.code.coding");
    public static final UriClientParam DIAGNOSES_CODE_CODING_SYSTEM = new UriClientParam("diagnoses.code.coding.system");
    public static final StringClientParam DIAGNOSES_CODE_CODING_VERSION = new StringClientParam("diagnoses.code.coding.version");
    public static final StringClientParam DIAGNOSES_CODE_CODING_CODE = new StringClientParam("diagnoses.code.coding.code");
    public static final StringClientParam DIAGNOSES_CODE_CODING_DISPLAY = new StringClientParam("diagnoses.code.coding.display");
    public static final TokenClientParam DIAGNOSES_CODE_CODING_USERSELECTED = new TokenClientParam("diagnoses.code.coding.userSelected");
    public static final StringClientParam DIAGNOSES_CODE_TEXT = new StringClientParam("diagnoses.code.text");
    /**
     * Source and status are searched as strings, not tokens.
     */
    public static final StringClientParam DIAGNOSES_SOURCE = new StringClientParam("diagnoses.source");
    public static final StringClientParam DIAGNOSES_STATUS = new StringClientParam("diagnoses.status");
    /**
     * The two diagnosis dates use date parameters, so date comparisons apply to them.
     */
    public static final DateClientParam DIAGNOSES_DATERECORDED = new DateClientParam("diagnoses.dateRecorded");
    public static final DateClientParam DIAGNOSES_ENDDATE = new DateClientParam("diagnoses.endDate");
    /**
     * Optional. Search for fields causedByFunctioningCondition
     */
    public static final StringClientParam CAUSEDBYFUNCTIONINGCONDITION = new StringClientParam("causedByFunctioningCondition");
    /**
     * Optional. Search for fields causedByHealthCondition
     */
    public static final StringClientParam CAUSEDBYHEALTHCONDITION = new StringClientParam("causedByHealthCondition");
    /**
     * Optional. Search for fields patient
     */
    public static final FhirReferenceClientParam PATIENT = new FhirReferenceClientParam("patient");
    /**
     * Optional. Search for fields dateRecorded
     */
    public static final DateClientParam DATERECORDED = new DateClientParam("dateRecorded");
    /**
     * Optional. Search for fields code
     */
    public static final TokenClientParam CODE = new TokenClientParam("code");
    /**
     * The code parameters follow the same eight-part layout as the other coded elements.
     */
    public static final TokenClientParam CODE_CODING = new TokenClientParam("code.coding");
    public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam("code.coding.system");
    public static final StringClientParam CODE_CODING_VERSION = new StringClientParam("code.coding.version");
    public static final StringClientParam CODE_CODING_CODE = new StringClientParam("code.coding.code");
    public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam("code.coding.display");
    public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam("code.coding.userSelected");
    public static final StringClientParam CODE_TEXT = new StringClientParam("code.text");
    /**
     * Optional. Search for fields verificationStatus
     */
    public static final StringClientParam VERIFICATIONSTATUS = new StringClientParam("verificationStatus");
    /**
     * Optional. Search for fields severity
     */
    public static final TokenClientParam SEVERITY = new TokenClientParam("severity");
    /**
     * The severity set follows the same layout, with a URI for system and strings for version,
     * code, display and text.
     */
    public static final TokenClientParam SEVERITY_CODING = new TokenClientParam("severity.coding");
    public static final UriClientParam SEVERITY_CODING_SYSTEM = new UriClientParam("severity.coding.system");
    public static final StringClientParam SEVERITY_CODING_VERSION = new StringClientParam("severity.coding.version");
    public static final StringClientParam SEVERITY_CODING_CODE = new StringClientParam("severity.coding.code");
    public static final StringClientParam SEVERITY_CODING_DISPLAY = new StringClientParam("severity.coding.display");
    public static final TokenClientParam SEVERITY_CODING_USERSELECTED = new TokenClientParam("severity.coding.userSelected");
    public static final StringClientParam SEVERITY_TEXT = new StringClientParam("severity.text");
    /**
     * Optional. Search for fields onset
     */
    public static final DateClientParam ONSET = new DateClientParam("onset");
    /**
     * Optional. Search for fields abatement
     */
    public static final DateClientParam ABATEMENT = new DateClientParam("abatement");
    /**
     * Optional. Search for fields notes
     */
    public static final StringClientParam NOTES = new StringClientParam("notes");

    /**
     * Stays null until the first getClientParamMap call. It is written only by initClientParamMap,
     * which getClientParamMap calls while holding the class lock.
     */
    private static Map<String, IParam> clientParamMap = null;

    /*
     * Include parameters 
     */
    public static final Include INCLUDE_UNFINISHED_PRACTITIONER = new Include("Condition:unfinished.practitioner");
    /**
     * The two Include constants name the two reference-type search targets,
     * unfinished.practitioner and patient, so referenced resources can be returned with the
     * conditions.
     */
    public static final Include INCLUDE_PATIENT = new Include("Condition:patient");

    /**
     * Builds a new HashMap and registers each client parameter under the same string it was
     * constructed with. A name added here without a matching constant, or the reverse, makes
     * getClientParam return null for that name.
     */
    private static void initClientParamMap() {
        clientParamMap = new HashMap<>();
        // RES_ID is not declared in this class. It is registered under "_id" so lookups by
        // resource id use the same map as the element parameters.
        clientParamMap.put("_id", RES_ID);
        clientParamMap.put("selfRelianceLevel", SELFRELIANCELEVEL);
        clientParamMap.put("selfRelianceLevel.coding", SELFRELIANCELEVEL_CODING);
        clientParamMap.put("selfRelianceLevel.coding.system", SELFRELIANCELEVEL_CODING_SYSTEM);
        clientParamMap.put("selfRelianceLevel.coding.version", SELFRELIANCELEVEL_CODING_VERSION);
        clientParamMap.put("selfRelianceLevel.coding.code", SELFRELIANCELEVEL_CODING_CODE);
        clientParamMap.put("selfRelianceLevel.coding.display", SELFRELIANCELEVEL_CODING_DISPLAY);
        clientParamMap.put("selfRelianceLevel.coding.userSelected", SELFRELIANCELEVEL_CODING_USERSELECTED);
        clientParamMap.put("selfRelianceLevel.text", SELFRELIANCELEVEL_TEXT);
        clientParamMap.put("selfRelianceLevelOldField", SELFRELIANCELEVELOLDFIELD);
        clientParamMap.put("selfRelianceLevelOldField.coding", SELFRELIANCELEVELOLDFIELD_CODING);
        clientParamMap.put("selfRelianceLevelOldField.coding.system", SELFRELIANCELEVELOLDFIELD_CODING_SYSTEM);
        clientParamMap.put("selfRelianceLevelOldField.coding.version", SELFRELIANCELEVELOLDFIELD_CODING_VERSION);
        clientParamMap.put("selfRelianceLevelOldField.coding.code", SELFRELIANCELEVELOLDFIELD_CODING_CODE);
        clientParamMap.put("selfRelianceLevelOldField.coding.display", SELFRELIANCELEVELOLDFIELD_CODING_DISPLAY);
        clientParamMap.put("selfRelianceLevelOldField.coding.userSelected", SELFRELIANCELEVELOLDFIELD_CODING_USERSELECTED);
        clientParamMap.put("selfRelianceLevelOldField.text", SELFRELIANCELEVELOLDFIELD_TEXT);
        clientParamMap.put("functioningImpact", FUNCTIONINGIMPACT);
        clientParamMap.put("functioningImpact.coding", FUNCTIONINGIMPACT_CODING);
        clientParamMap.put("functioningImpact.coding.system", FUNCTIONINGIMPACT_CODING_SYSTEM);
        clientParamMap.put("functioningImpact.coding.version", FUNCTIONINGIMPACT_CODING_VERSION);
        clientParamMap.put("functioningImpact.coding.code", FUNCTIONINGIMPACT_CODING_CODE);
        clientParamMap.put("functioningImpact.coding.display", FUNCTIONINGIMPACT_CODING_DISPLAY);
        clientParamMap.put("functioningImpact.coding.userSelected", FUNCTIONINGIMPACT_CODING_USERSELECTED);
        clientParamMap.put("functioningImpact.text", FUNCTIONINGIMPACT_TEXT);
        clientParamMap.put("functioningImpactOldField", FUNCTIONINGIMPACTOLDFIELD);
        clientParamMap.put("functioningImpactOldField.coding", FUNCTIONINGIMPACTOLDFIELD_CODING);
        clientParamMap.put("functioningImpactOldField.coding.system", FUNCTIONINGIMPACTOLDFIELD_CODING_SYSTEM);
        clientParamMap.put("functioningImpactOldField.coding.version", FUNCTIONINGIMPACTOLDFIELD_CODING_VERSION);
        clientParamMap.put("functioningImpactOldField.coding.code", FUNCTIONINGIMPACTOLDFIELD_CODING_CODE);
        clientParamMap.put("functioningImpactOldField.coding.display", FUNCTIONINGIMPACTOLDFIELD_CODING_DISPLAY);
        clientParamMap.put("functioningImpactOldField.coding.userSelected", FUNCTIONINGIMPACTOLDFIELD_CODING_USERSELECTED);
        clientParamMap.put("functioningImpactOldField.text", FUNCTIONINGIMPACTOLDFIELD_TEXT);
        clientParamMap.put("cause", CAUSE);
        clientParamMap.put("cause.coding", CAUSE_CODING);
        clientParamMap.put("cause.coding.system", CAUSE_CODING_SYSTEM);
        clientParamMap.put("cause.coding.version", CAUSE_CODING_VERSION);
        clientParamMap.put("cause.coding.code", CAUSE_CODING_CODE);
        clientParamMap.put("cause.coding.display", CAUSE_CODING_DISPLAY);
        clientParamMap.put("cause.coding.userSelected", CAUSE_CODING_USERSELECTED);
        clientParamMap.put("cause.text", CAUSE_TEXT);
        // The key for the practitioner reference is written with a hyphen, matching
        // UNFINISHED_PRACTITIONER and SP_UNFINISHED_PRACTITIONER. A lookup with
        // "unfinished.practitioner" therefore finds nothing.
        clientParamMap.put("unfinished-practitioner", UNFINISHED_PRACTITIONER);
        clientParamMap.put("unfinished.date", UNFINISHED_DATE);
        clientParamMap.put("isRelevant", ISRELEVANT);
        // Only dotted diagnoses keys exist, so getClientParam("diagnoses") returns null, while
        // getClientParam("diagnoses.code") returns DIAGNOSES_CODE.
        clientParamMap.put("diagnoses.code", DIAGNOSES_CODE);
        clientParamMap.put("diagnoses.code.coding", DIAGNOSES_CODE_CODING);
        clientParamMap.put("diagnoses.code.coding.system", DIAGNOSES_CODE_CODING_SYSTEM);
        clientParamMap.put("diagnoses.code.coding.version", DIAGNOSES_CODE_CODING_VERSION);
        clientParamMap.put("diagnoses.code.coding.code", DIAGNOSES_CODE_CODING_CODE);
        clientParamMap.put("diagnoses.code.coding.display", DIAGNOSES_CODE_CODING_DISPLAY);
        clientParamMap.put("diagnoses.code.coding.userSelected", DIAGNOSES_CODE_CODING_USERSELECTED);
        clientParamMap.put("diagnoses.code.text", DIAGNOSES_CODE_TEXT);
        clientParamMap.put("diagnoses.source", DIAGNOSES_SOURCE);
        clientParamMap.put("diagnoses.status", DIAGNOSES_STATUS);
        clientParamMap.put("diagnoses.dateRecorded", DIAGNOSES_DATERECORDED);
        clientParamMap.put("diagnoses.endDate", DIAGNOSES_ENDDATE);
        clientParamMap.put("causedByFunctioningCondition", CAUSEDBYFUNCTIONINGCONDITION);
        clientParamMap.put("causedByHealthCondition", CAUSEDBYHEALTHCONDITION);
        clientParamMap.put("patient", PATIENT);
        clientParamMap.put("dateRecorded", DATERECORDED);
        clientParamMap.put("code", CODE);
        clientParamMap.put("code.coding", CODE_CODING);
        clientParamMap.put("code.coding.system", CODE_CODING_SYSTEM);
        clientParamMap.put("code.coding.version", CODE_CODING_VERSION);
        clientParamMap.put("code.coding.code", CODE_CODING_CODE);
        clientParamMap.put("code.coding.display", CODE_CODING_DISPLAY);
        clientParamMap.put("code.coding.userSelected", CODE_CODING_USERSELECTED);
        clientParamMap.put("code.text", CODE_TEXT);
        clientParamMap.put("verificationStatus", VERIFICATIONSTATUS);
        clientParamMap.put("severity", SEVERITY);
        clientParamMap.put("severity.coding", SEVERITY_CODING);
        clientParamMap.put("severity.coding.system", SEVERITY_CODING_SYSTEM);
        clientParamMap.put("severity.coding.version", SEVERITY_CODING_VERSION);
        clientParamMap.put("severity.coding.code", SEVERITY_CODING_CODE);
        clientParamMap.put("severity.coding.display", SEVERITY_CODING_DISPLAY);
        clientParamMap.put("severity.coding.userSelected", SEVERITY_CODING_USERSELECTED);
        clientParamMap.put("severity.text", SEVERITY_TEXT);
        clientParamMap.put("onset", ONSET);
        clientParamMap.put("abatement", ABATEMENT);
        clientParamMap.put("notes", NOTES);
    }

    /**
     * Synchronized so that concurrent first calls cannot both see null and build the map at the
     * same time. Calls after the first skip initialisation and reuse the same map.
     */
    public static synchronized Map<String, IParam> getClientParamMap() {
        if (clientParamMap == null) {
            initClientParamMap();
        }
        // Each call wraps the shared map in a new read-only view, so callers cannot add or remove
        // entries.
        return Collections.unmodifiableMap(clientParamMap);
    }

    @Override
    public IParam getClientParam(String searchParam) {
        // Looks the name up in the shared map. For example,
        // getClientParam("severity.coding.system") returns SEVERITY_CODING_SYSTEM, a
        // UriClientParam, and a name that is not a key returns null.
        return getClientParamMap().get(searchParam);
    }
}
