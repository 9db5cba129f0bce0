/*
 * Models one decision on a care request as a FHIR DSTU2 Basic resource, with each
 * decision-specific value stored as its own typed extension child. The `_get` accessors create
 * empty elements on first use, and the `_set` accessors return the resource so calls can be
 * chained. `setValuesFromMap` fills every field from a parsed key/value map, and
 * `getFieldValuesForSearchParam` flattens the fields back into plain strings for searching. Most
 * of Basic's own code, subject, created, author and identifier accessors throw, which routes
 * callers to the underscore accessors. Equality and hashing use only the resource id.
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
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Basic;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CuraTimestampDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraUnfinishedDt;
import com.privivio.cura.services.api.resources.wrapper.CuraRequestDecision;
import com.privivio.cura.services.api.valuesets.RequestDecisionStatusValueSet;
import com.privivio.cura.services.api.valuesets.RequestDecisionTypeValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Registered under the Basic resource name, and told apart from other Basic-based resources by its
 * id and profile URL.
 */
@ResourceDef(name=CuraRequestDecisionFHIR.FHIR_NAME, id=CuraRequestDecisionFHIR.FHIR_ID, profile=CuraRequestDecisionFHIR.FHIR_PROFILE)
@Description(value="An object holding a decision related information for the request")
public class CuraRequestDecisionFHIR extends Basic implements CuraFhirResource, PatientAware {
    public static final String FHIR_ID = "CuraRequestDecision";
    public static final String FHIR_NAME = "Basic";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraRequestDecision";

    /**
     * Each URL tags one extension child below. `setValuesFromMap` also uses these URLs as keys
     * into the incoming extension map, and passes the same URLs on as the known list when it
     * handles unknown extensions.
     */
    public static final String EXTURL_REASON = "http://curafhir.dk/x/CuraRequestDecision/reason";
    public static final String EXTURL_TYPE = "http://curafhir.dk/x/CuraRequestDecision/type";
    public static final String EXTURL_SERVICE = "http://curafhir.dk/x/CuraRequestDecision/service";
    public static final String EXTURL_NOTGRANTEDSERVICE = "http://curafhir.dk/x/CuraRequestDecision/notGrantedService";
    public static final String EXTURL_CASETYPE = "http://curafhir.dk/x/CuraRequestDecision/caseType";
    public static final String EXTURL_CITIZEN = "http://curafhir.dk/x/CuraRequestDecision/citizen";
    public static final String EXTURL_STATUS = "http://curafhir.dk/x/CuraRequestDecision/status";
    public static final String EXTURL_DATECHANGED  = "http://curafhir.dk/x/CuraRequestDecision/dateChanged";
    /**
     * The unfinished and timestamp URLs do not sit under the CuraRequestDecision path, unlike the
     * other extension URLs.
     */
    public static final String EXTURL_UNFINISHED = "http://curafhir.dk/x/unfinished";
    public static final String EXTURL_DECISIONTIMESTAMP = "http://curafhir.dk/x/CuraTimestamp";

    /**
     * Search parameter names accepted by `getFieldValuesForSearchParam`. The code, subject and
     * created names are also the plain keys read by `setValuesFromMap`. The decisionTimestamp and
     * unfinished names are used only as prefixes of dotted names such as
     * `decisionTimestamp.instant`.
     */
    public static final String FIELD_CODE = "code";
    public static final String FIELD_SUBJECT = "subject";
    public static final String FIELD_CITIZEN = "citizen";
    public static final String FIELD_CASETYPE = "caseType";
    public static final String FIELD_SERVICE = "service";
    public static final String FIELD_NOTGRANTEDSERVICE = "notGrantedService";
    public static final String FIELD_TYPE = "type";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_REASON = "reason";
    public static final String FIELD_DATECHANGED = "dateChanged";
    public static final String FIELD_CREATED = "created";
    public static final String FIELD_UNFINISHED = "unfinished";
    public static final String FIELD_DECISIONTIMESTAMP = "decisionTimestamp";

    /**
     * Single optional extension. It is cleared whenever `setValuesFromMap` finds no unfinished
     * entry.
     */
    @Description(shortDefinition = "", value = "Marks the decision as being an unfinished draft")
    @Child(name = "unfinished", type = {CuraUnfinishedDt.class}, min = 0, max = 1)
    @Extension(url = EXTURL_UNFINISHED, definedLocally=false, isModifier=false)
    protected CuraUnfinishedDt ourUnfinished;

    /**
     * Bound to the decision type value set through the binder that `_getType` and
     * `setValuesFromMap` supply.
     */
    @Description(shortDefinition = "", value = "The type of decision")
    @Child(name = "type", type = {CodeDt.class}, min = 0, max = 1)
    @Extension(url = EXTURL_TYPE, definedLocally=false, isModifier=false)
    protected BoundCodeDt<RequestDecisionTypeValueSet> ourType;

    @Description(shortDefinition = "", value = "The reason of decision")
    @Child(name = "reason", type = {StringDt.class}, min = 0, max = 1)
    @Extension(url = EXTURL_REASON, definedLocally=false, isModifier=false)
    protected StringDt ourReason;

    /**
     * Holds any number of references. `setValuesFromMap` passes the whole multi-valued entry here,
     * without the one-element size check that the single-valued extensions get.
     */
    @Description(shortDefinition = "", value = "The services / activities that was granted as part of this decision")
    @Child(name = "service", type = {CuraGrantedProcedureRequestFHIR.class}, min = 0, max = Child.MAX_UNLIMITED)
    @Extension(url = EXTURL_SERVICE, definedLocally=false, isModifier=false)
    protected List<ResourceReferenceDt> ourService;

    /**
     * Holds any number of concepts, each of which may carry several codings. The search helper
     * emits one token per coding.
     */
    @Description(shortDefinition = "", value = "The services / activities that was NOT granted as part of this decision")
    @Child(name = "notGrantedService", type = {CodeableConceptDt.class}, min = 0, max = Child.MAX_UNLIMITED)
    @Extension(url = EXTURL_NOTGRANTEDSERVICE, definedLocally=false, isModifier=false)
    protected List<CodeableConceptDt> ourNotGrantedService;

    @Description(shortDefinition = "", value = "The case type this decision was configured to")
    @Child(name = "caseType", type = {CodeableConceptDt.class}, min = 0, max = 1)
    @Extension(url = EXTURL_CASETYPE, definedLocally=false, isModifier=false)
    protected CodeableConceptDt ourCaseType;

    /**
     * The reference here also serves as the patient reference through `PatientAware`.
     */
    @Description(shortDefinition = "", value = "The related citizen")
    @Child(name = "citizen", type = {CuraCitizenFHIR.class}, min = 0, max = 1)
    @Extension(url = EXTURL_CITIZEN, definedLocally=false, isModifier=false)
    protected ResourceReferenceDt ourCitizen;

    @Description(shortDefinition = "", value = "The status of decision")
    @Child(name = "status", type = {CodeDt.class}, min = 0, max = 1)
    @Extension(url = EXTURL_STATUS, definedLocally=false, isModifier=false)
    protected BoundCodeDt<RequestDecisionStatusValueSet> ourStatus;

    @Description(shortDefinition = "", value = "The date of last update")
    @Child(name = "dateChanged", type = {DateTimeDt.class}, min = 0, max = 1)
    @Extension(url = EXTURL_DATECHANGED, definedLocally=false, isModifier=false)
    protected DateTimeDt ourDateChanged;

    /**
     * Starts with a coding, so every new instance already identifies its resource kind.
     * `setValuesFromMap` assigns this field directly and replaces that default.
     */
    @Description(shortDefinition = "", value = "Identifies the 'type' of resource - equivalent to the resource name for other resources.")
    @Child(name = "code", order = -2, min = 1, max = 1, type = {CodeableConceptDt.class}, modifier = true)
    protected CodeableConceptDt ourCode = new CodeableConceptDt("http://curafhir.dk/p", "CuraRequestDecision");

    @Description(shortDefinition = "", value = "Identifies when the resource was first created")
    @Child(name = "created", order = -2, min = 0, max = 1, type = {DateDt.class})
    protected DateDt ourCreated;

    /**
     * The declared targets allow either a case resource or a request task resource.
     */
    @Description(shortDefinition = "", value = "Identifies the case that this decision is about.")
    @Child(name = "subject", order = -2, min = 0, max = 1, type = {CuraCaseFHIR.class, CuraRequestTaskFHIR.class})
    protected ResourceReferenceDt ourSubject;

    /**
     * When present, this carries the practitioner details and the time of the decision, and it is
     * searchable through the dotted `decisionTimestamp.*` names.
     */
    @Description(shortDefinition = "", value = "Contains the details related to the practitioner that made the decision. If this extension is present, then the date of the case decision should use the dateinside this construct. Otherwise, the created should be used.")
    @Child(name = "decisionTimestamp", min = 0, max = 1, type = {CuraTimestampDt.class})
    @Extension(url = EXTURL_DECISIONTIMESTAMP, definedLocally=false, isModifier=false)
    protected CuraTimestampDt ourDecisionTimestamp;

    /**
     * A maximum of zero removes the inherited author and identifier children from this resource's
     * model. Their accessors below throw.
     */
    @Deprecated
    @Child(name = "author", order = -2, min = 0, max = 0)
    protected IElement ourAuthor;
    @Deprecated
    @Child(name = "identifier", order = -2, min = 0, max = 0)
    protected IElement ourIdentifier;

    /**
     * Empty only when Basic's own content and every field listed here are empty. Because `ourCode`
     * starts with a coding, a fresh instance does not report empty unless that coding is cleared.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() 
                 && ElementUtil.isEmpty(ourDateChanged, ourDecisionTimestamp, ourUnfinished, ourType, ourReason, ourService, ourNotGrantedService, ourCaseType, ourCitizen, ourStatus, ourCode, ourSubject, ourCreated);    
    }

    /**
     * Uses the same field list as `isEmpty`, so any new child field has to be added to both calls
     * or it will be skipped in traversal or emptiness checks.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourDateChanged, ourDecisionTimestamp, ourUnfinished, ourType, ourReason, ourService, ourNotGrantedService, ourCaseType, ourCitizen, ourStatus, ourCode, ourSubject, ourCreated);
    }

    /**
     * Creates and stores an empty element on first call, so callers can modify the returned object
     * in place. Once a getter has run, the field is non-null, and the search helper then treats it
     * as present.
     */
    public DateTimeDt _getDateChanged() {
        if (ourDateChanged == null)
            ourDateChanged = new DateTimeDt();
        return ourDateChanged;
    }

    /**
     * Accepts null, which clears the field. Returns this resource for chaining, as every `_set`
     * method here does.
     */
    public CuraRequestDecisionFHIR _setDateChanged(DateTimeDt theValue) {
        ourDateChanged = theValue;
        return this;
    }

    public CuraTimestampDt _getDecisionTimestamp() {
        if (ourDecisionTimestamp == null)
            ourDecisionTimestamp = new CuraTimestampDt();
        return ourDecisionTimestamp;
    }

    public CuraRequestDecisionFHIR _setDecisionTimestamp(CuraTimestampDt theValue) {
        ourDecisionTimestamp = theValue;
        return this;
    }

    public CuraUnfinishedDt _getUnfinished() {
        if (ourUnfinished == null)
            ourUnfinished = new CuraUnfinishedDt();
        return ourUnfinished;
    }

    public CuraRequestDecisionFHIR _setUnfinished(CuraUnfinishedDt theValue) {
        ourUnfinished = theValue;
        return this;
    }

    /**
     * A fresh code is bound to the decision type binder, so values set on it are checked against
     * that value set.
     */
    public BoundCodeDt<RequestDecisionTypeValueSet> _getType() {
        if (ourType == null)
            ourType = new BoundCodeDt<>(RequestDecisionTypeValueSet.VALUESET_BINDER);
        return ourType;
    }

    public CuraRequestDecisionFHIR _setType(BoundCodeDt<RequestDecisionTypeValueSet> theValue) {
        ourType = theValue;
        return this;
    }

    public StringDt _getReason() {
        if (ourReason == null)
            ourReason = new StringDt();
        return ourReason;
    }

    public CuraRequestDecisionFHIR _setReason(StringDt theValue) {
        ourReason = theValue;
        return this;
    }

    /**
     * Returns the live list, so adding to it changes this resource directly.
     */
    public List<ResourceReferenceDt> _getService() {
        if (ourService == null)
            ourService = new ArrayList<>();
        return ourService;
    }

    public CuraRequestDecisionFHIR _setService(List<ResourceReferenceDt> theValue) {
        ourService = theValue;
        return this;
    }

    public List<CodeableConceptDt> _getNotGrantedService() {
        if (ourNotGrantedService == null)
            ourNotGrantedService = new ArrayList<>();
        return ourNotGrantedService;
    }

    public CuraRequestDecisionFHIR _setNotGrantedService(List<CodeableConceptDt> theValue) {
        ourNotGrantedService = theValue;
        return this;
    }

    public CodeableConceptDt _getCaseType() {
        if (ourCaseType == null)
            ourCaseType = new CodeableConceptDt();
        return ourCaseType;
    }

    public CuraRequestDecisionFHIR _setCaseType(CodeableConceptDt theValue) {
        ourCaseType = theValue;
        return this;
    }

    public ResourceReferenceDt _getCitizen() {
        if (ourCitizen == null)
            ourCitizen = new ResourceReferenceDt();
        return ourCitizen;
    }

    public CuraRequestDecisionFHIR _setCitizen(ResourceReferenceDt theValue) {
        ourCitizen = theValue;
        return this;
    }

    /**
     * A fresh code is bound to the decision status binder.
     */
    public BoundCodeDt<RequestDecisionStatusValueSet> _getStatus() {
        if (ourStatus == null)
            ourStatus = new BoundCodeDt<>(RequestDecisionStatusValueSet.VALUESET_BINDER);
        return ourStatus;
    }

    public CuraRequestDecisionFHIR _setStatus(BoundCodeDt<RequestDecisionStatusValueSet> theValue) {
        ourStatus = theValue;
        return this;
    }

    /**
     * No matching `_setCode` exists. Apart from changes made through this getter, the code is
     * replaced only inside `setValuesFromMap`.
     */
    public CodeableConceptDt _getCode() {
        if (ourCode == null)
            ourCode = new CodeableConceptDt();
        return ourCode;
    }

    /**
     * Inherited Basic accessors are closed off by throwing `UnsupportedOperationException`, so any
     * remaining use fails at once instead of reading a field this class does not fill. The same
     * pattern follows for subject, code, author, created and identifier.
     */
    @Override
    @Deprecated
    public CodeableConceptDt getCode() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    public ResourceReferenceDt _getSubject() {
        if (ourSubject == null)
            ourSubject = new ResourceReferenceDt();
        return ourSubject;
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getSubject() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    public CuraRequestDecisionFHIR _setSubject(ResourceReferenceDt theValue) {
        ourSubject = theValue;
        return this;
    }

    @Override
    @Deprecated
    public Basic setSubject(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    public DateDt _getCreated() {
        if (ourCreated == null)
            ourCreated = new DateDt();
        return ourCreated;
    }

    public CuraRequestDecisionFHIR _setCreated(DateDt theValue) {
        ourCreated = theValue;
        return this;
    }

    @Override
    @Deprecated
    public Basic setCode(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getAuthor() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setAuthor(ResourceReferenceDt theValue) {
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

    /**
     * Runs in a fixed order: id and contained resources first, then each known extension, then the
     * code, subject and created fields, and last the leftover extensions. Every single-valued
     * entry is size-checked with a maximum of 1 before its first element is read. For example, two
     * dateChanged entries fail the check before `_setDateChanged` runs. When a key is missing,
     * null is passed as the raw value. Service and notGrantedService skip the size check and pass
     * the whole collection.
     */
    @Override
    @SuppressWarnings({ "all", "unchecked", "deprecation" })
    public void setValuesFromMap(final Map<String, Object> theValueMap) {
        // Set id
        setId(ValueFromObjectUtil.getIdFromObject(theValueMap));
        // Contained resources come from the `contained` key, before any field that could refer to
        // them is read.
        setContained(ValueFromObjectUtil.createContainedFromObject(theValueMap.get("contained")));

        // Set extensions
        final boolean hasExtension = theValueMap.get("extension") != null;
        // Set dateChanged
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap)theValueMap.get("extension")).get(EXTURL_DATECHANGED) : null, EXTURL_DATECHANGED, 1);
        // Reads only the first dateChanged entry. The size check on the line above guarantees
        // there is no second one. The map and this resource are passed along with the raw value.
        _setDateChanged(ValueFromObjectUtil.getValueFromObject(theValueMap, hasExtension && ((MultiValuedMap)theValueMap.get("extension")).containsKey(EXTURL_DATECHANGED) ? ((List)((MultiValuedMap)theValueMap.get("extension")).get(EXTURL_DATECHANGED)).iterator().next() : null, DateTimeDt.class, this));
        // Set decisionTimestamp
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap)theValueMap.get("extension")).get(EXTURL_DECISIONTIMESTAMP) : null, EXTURL_DECISIONTIMESTAMP, 1);
        _setDecisionTimestamp(ValueFromObjectUtil.getValueFromObject(theValueMap, hasExtension && ((MultiValuedMap)theValueMap.get("extension")).containsKey(EXTURL_DECISIONTIMESTAMP) ? ((List)((MultiValuedMap)theValueMap.get("extension")).get(EXTURL_DECISIONTIMESTAMP)).iterator().next() : null, CuraTimestampDt.class, this));
        // Set unfinished
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap)theValueMap.get("extension")).get(EXTURL_UNFINISHED) : null, EXTURL_UNFINISHED, 1);
        _setUnfinished(ValueFromObjectUtil.getValueFromObject(theValueMap, hasExtension && ((MultiValuedMap)theValueMap.get("extension")).containsKey(EXTURL_UNFINISHED) ? ((List)((MultiValuedMap)theValueMap.get("extension")).get(EXTURL_UNFINISHED)).iterator().next() : null, CuraUnfinishedDt.class, this));
        // Set type
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap)theValueMap.get("extension")).get(EXTURL_TYPE) : null, EXTURL_TYPE, 1);
        // Bound-code fields go through a separate helper that takes only the raw value and the
        // binder. The status field at 373 follows the same path with its own binder.
        _setType(ValueFromObjectUtil.getValueFromObjectInBoundCode(hasExtension && ((MultiValuedMap)theValueMap.get("extension")).containsKey(EXTURL_TYPE) ? ((List)((MultiValuedMap)theValueMap.get("extension")).get(EXTURL_TYPE)).iterator().next() : null, RequestDecisionTypeValueSet.VALUESET_BINDER));
        // Set reason
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap)theValueMap.get("extension")).get(EXTURL_REASON) : null, EXTURL_REASON, 1);
        _setReason(ValueFromObjectUtil.getValueFromObject(theValueMap, hasExtension && ((MultiValuedMap)theValueMap.get("extension")).containsKey(EXTURL_REASON) ? ((List)((MultiValuedMap)theValueMap.get("extension")).get(EXTURL_REASON)).iterator().next() : null, StringDt.class, this));
        // Set service
        _setService(ValueFromObjectUtil.getValueFromObjectInList(theValueMap, hasExtension && ((MultiValuedMap)theValueMap.get("extension")).containsKey(EXTURL_SERVICE) ? ((MultiValuedMap)theValueMap.get("extension")).get(EXTURL_SERVICE) : null, ResourceReferenceDt.class, this));
        // Set notGrantedService
        _setNotGrantedService(ValueFromObjectUtil.getValueFromObjectInList(theValueMap, hasExtension && ((MultiValuedMap)theValueMap.get("extension")).containsKey(EXTURL_NOTGRANTEDSERVICE) ? ((MultiValuedMap)theValueMap.get("extension")).get(EXTURL_NOTGRANTEDSERVICE) : null, CodeableConceptDt.class, this));
        // Set caseType
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap)theValueMap.get("extension")).get(EXTURL_CASETYPE) : null, EXTURL_CASETYPE, 1);
        // The case type is a single concept, unlike the not-granted services, so it gets the
        // one-entry size check.
        _setCaseType(ValueFromObjectUtil.getValueFromObject(theValueMap, hasExtension && ((MultiValuedMap)theValueMap.get("extension")).containsKey(EXTURL_CASETYPE) ? ((List)((MultiValuedMap)theValueMap.get("extension")).get(EXTURL_CASETYPE)).iterator().next() : null, CodeableConceptDt.class, this));
        // Set citizen
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap)theValueMap.get("extension")).get(EXTURL_CITIZEN) : null, EXTURL_CITIZEN, 1);
        _setCitizen(ValueFromObjectUtil.getValueFromObject(theValueMap, hasExtension && ((MultiValuedMap)theValueMap.get("extension")).containsKey(EXTURL_CITIZEN) ? ((List)((MultiValuedMap)theValueMap.get("extension")).get(EXTURL_CITIZEN)).iterator().next() : null, ResourceReferenceDt.class, this));
        // Set status
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap)theValueMap.get("extension")).get(EXTURL_STATUS) : null, EXTURL_STATUS, 1);
        _setStatus(ValueFromObjectUtil.getValueFromObjectInBoundCode(hasExtension && ((MultiValuedMap)theValueMap.get("extension")).containsKey(EXTURL_STATUS) ? ((List)((MultiValuedMap)theValueMap.get("extension")).get(EXTURL_STATUS)).iterator().next() : null, RequestDecisionStatusValueSet.VALUESET_BINDER));

        // Set Fields
        // Set code
        ValueFromObjectUtil.validateMaxSizeOfList(theValueMap.get(FIELD_CODE), FIELD_CODE, 1);
        // Plain fields may arrive either as a single value or as a list. After the size check, a
        // list contributes its element at index 0. The result overwrites the default code
        // directly, because no `_setCode` exists.
        ourCode = ValueFromObjectUtil.getValueFromObject(theValueMap, theValueMap.get(FIELD_CODE) instanceof List ? ((List)theValueMap.get(FIELD_CODE)).get(0) : theValueMap.get(FIELD_CODE), CodeableConceptDt.class, this);
        // Set subject
        ValueFromObjectUtil.validateMaxSizeOfList(theValueMap.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);
        // Goes through `_setSubject`, because the inherited `setSubject` throws.
        _setSubject(ValueFromObjectUtil.getValueFromObject(theValueMap, theValueMap.get(FIELD_SUBJECT) instanceof List ? ((List)theValueMap.get(FIELD_SUBJECT)).get(0) : theValueMap.get(FIELD_SUBJECT), ResourceReferenceDt.class, this));
        // Set created
        ValueFromObjectUtil.validateMaxSizeOfList(theValueMap.get(FIELD_CREATED), FIELD_CREATED, 1);
        // Stored as a `DateDt` through `_setCreated`, because the inherited created setters throw.
        _setCreated(ValueFromObjectUtil.getValueFromObject(theValueMap, theValueMap.get(FIELD_CREATED) instanceof List ? ((List)theValueMap.get(FIELD_CREATED)).get(0) : theValueMap.get(FIELD_CREATED), DateDt.class, this));

        // Receives every extension URL consumed above, so that any other extension in the map is
        // handled separately. A new extension field needs its URL added to this list.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_DATECHANGED, EXTURL_DECISIONTIMESTAMP, EXTURL_UNFINISHED, EXTURL_TYPE, EXTURL_REASON, EXTURL_SERVICE, EXTURL_NOTGRANTEDSERVICE, EXTURL_CASETYPE, EXTURL_CITIZEN, EXTURL_STATUS), theValueMap);
    }


    /**
     * Goes through `_getCitizen`, so reading the patient reference creates an empty citizen
     * reference when none was set.
     */
    @Override
    public IdDt getPatientReference() {
        return _getCitizen().getReference();
    }

    @Override
    public void setPatientReference(final IdDt theValue) {
        // Also creates the citizen reference if it is absent, then sets its reference id.
        _getCitizen().setReference(theValue);
    }

    /**
     * Returns the values of one field as strings for matching a search parameter. A name that no
     * case handles returns an empty list. Unset fields add nothing, and placeholder values are
     * stripped at the end.
     */
    @SuppressWarnings({ "unchecked", "deprecation" })
    public List<String> getFieldValuesForSearchParam(final String theParamName) {
        final List<String> result = new ArrayList<>();
        switch (theParamName) {
        // Basic case
        case "_id":
            // Adds the id only when one is set.
            if (!getId().isEmpty()) {
            result.add(getId().getValue());
            }
            break;
        // Emits one `system|code` token per coding. When the system is null, it also adds `|code`.
        // For example, a coding with no system and code X gives `null|X` and `|X`, while system S
        // and code C gives only `S|C`.
        case FIELD_CODE:
            if (ourCode != null) {
                final List<CodingDt> codingList = ourCode.getCoding();
                for (final CodingDt coding : codingList) {
                    final String system = coding.getSystem();
                    result.add(system + "|" + coding.getCode());
                    if(system == null) {
                        result.add("|" + coding.getCode());
                    }
                }
            }
            break;
        // Resource references
        case FIELD_SUBJECT:
            if (ourSubject != null) {
                // Adds the reference string. An unset reference adds null, which the final cleanup
                // removes.
                result.add(ourSubject.getReference().getValue());
            }
            break;
        case FIELD_CITIZEN:
            if (ourCitizen != null) {
                result.add(ourCitizen.getReference().getValue());
            }
            break;
        // Date/time fields
        case FIELD_CREATED:
            if (ourCreated != null) {
                // Dates are emitted in their string form.
                result.add(ourCreated.getValueAsString());
            }
            break;
        case FIELD_DATECHANGED:
            if (ourDateChanged != null) {
                result.add(ourDateChanged.getValueAsString());
            }
            break;
        // Embeddable List<>
        case FIELD_SERVICE:
            if (ourService != null) {
             // Adds one entry per referenced service, in list order.
             for (ResourceReferenceDt item : ourService) {
                result.add(item.getReference().getValue());
             }
            }
            break;
        case FIELD_STATUS:
            if (ourStatus != null) {
                result.add(ourStatus.getValue());
            }
            break;
        case FIELD_NOTGRANTEDSERVICE:
            if (ourNotGrantedService != null) {
               // Walks every coding of every concept and builds tokens the same way as for code.
               for (final CodeableConceptDt item : ourNotGrantedService) {
                  final List<CodingDt> codingList = item.getCoding();
                  for (final CodingDt coding : codingList) {
                     final String system = coding.getSystem();
                     result.add(system + "|" + coding.getCode());
                     if(system == null) {
                         result.add("|" + coding.getCode());
                     }
                  }
               }
            }
            break;
        case FIELD_CASETYPE:
            // Applies the same token rule to the single case type concept.
            if (ourCaseType != null) {
               final List<CodingDt> codingList = ourCaseType.getCoding();
               for (final CodingDt coding : codingList) {
                  final String system = coding.getSystem();
                  result.add(system + "|" + coding.getCode());
                  if(system == null) {
                      result.add("|" + coding.getCode());
                  }
               }
            }
            break;
        case FIELD_REASON:
            if (ourReason != null) {
                // The reason is emitted through `toString()`, unlike the other primitives, which
                // use `getValue()` or `getValueAsString()`.
                result.add(ourReason.toString());
            }
            break;
        // Drops the prefix and its dot before delegating. For example, `decisionTimestamp.instant`
        // has a 17-character prefix, so `substring(18)` passes `instant` to the timestamp element.
        case FIELD_DECISIONTIMESTAMP + ".practitioner":
        case FIELD_DECISIONTIMESTAMP + ".practitionerRole":
        case FIELD_DECISIONTIMESTAMP + ".organization":
        case FIELD_DECISIONTIMESTAMP + ".user":
        case FIELD_DECISIONTIMESTAMP + ".instant":
            if (ourDecisionTimestamp != null) {
                result.addAll(ourDecisionTimestamp.getFieldValuesForSearchParam(theParamName.substring(FIELD_DECISIONTIMESTAMP.length() + 1)));
            }
            break;
        // Same delegation for unfinished. Its 10-character prefix means `unfinished.date` becomes
        // `date`.
        case FIELD_UNFINISHED + ".practitioner":
        case FIELD_UNFINISHED + ".date":
             if (ourUnfinished != null) {
                 result.addAll(ourUnfinished.getFieldValuesForSearchParam(theParamName.substring(FIELD_UNFINISHED.length() + 1)));
             }
             break;
        case FIELD_TYPE:
            if (ourType != null) {
                result.add(ourType.getValue());
            }
            break;
        default:
            // Method intentionally empty
        }
        // Removes every occurrence of null, the literal `null` and the empty string. A token such
        // as `null|X` is kept, because it matches none of them.
        result.removeAll(Arrays.asList(null, "null", ""));
        return result;
    }

    /**
     * Created setters inherited from Basic throw, so the created date can only change through
     * `_setCreated`.
     */
    @Deprecated
    @Override
    public Basic setCreatedWithDayPrecision(final Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Basic setCreated(final Date theDate, final TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Basic setCreated(final DateDt theCreated) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Identifier accessors throw, consistent with the identifier child being limited to zero
     * occurrences above.
     */
    @Deprecated
    @Override
    public IdentifierDt addIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Basic addIdentifier(final IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Basic setIdentifier(final List theIdentifier) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public IdentifierDt getIdentifierFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Returns a new wrapper around this same instance on every call.
     */
    @Override
    public CuraRequestDecision wrap() {
        return new CuraRequestDecision(this);
    }

    /**
     * Two distinct objects are equal only when they have the same class and this one has a
     * non-empty id equal to the other's id. Without an id, an instance equals only itself.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass() || getId().isEmpty()) return false;
        CuraRequestDecisionFHIR that = (CuraRequestDecisionFHIR) o;
        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // Hashes the id alone, so changing the id while the object sits in a hash-based collection
        // leaves it stored under the old hash.
        return Objects.hashCode(getId());
    }
}
