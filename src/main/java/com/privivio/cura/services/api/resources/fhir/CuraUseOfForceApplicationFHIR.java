/*
 * Models a use-of-force application as a HAPI FHIR DSTU2 Basic resource. The paragraph,
 * activities, approval status, validity period, description, organization, attachments and active
 * flag travel as extensions, while code and subject replace Basic's own elements. setValuesFromMap
 * fills every field from a generic map whose extensions are grouped by URL, and
 * getFieldValuesForSearchParam turns fields back into search strings. Basic's author, created and
 * identifier are capped at zero occurrences, and its matching accessors throw, so callers use the
 * underscore-prefixed getters and setters instead. Equality and hashing depend on the resource id
 * alone.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.AttachmentDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Basic;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraUseOfForceApplication;
import com.privivio.cura.services.api.valuesets.UseOfForceApplicationStatusEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * deprecated class to allow use of resource from removed functionality
 */
@ResourceDef(name = CuraUseOfForceApplicationFHIR.FHIR_NAME, id = CuraUseOfForceApplicationFHIR.FHIR_ID, profile = CuraUseOfForceApplicationFHIR.FHIR_PROFILE)
@Description(value = "Deprecated: Old Use Of Force functionality was removed starting with release/35.3. Use new Use Of Force resource UseOfForceQuestionnaire instead")
public class CuraUseOfForceApplicationFHIR extends Basic implements CuraFhirResource, PatientAware {
    public static final String FHIR_NAME = "Basic";
    /**
     * The profile and every extension URL below are built from this id, so changing it changes the
     * identity of each extension. setValuesFromMap would then no longer find values stored under
     * the previous URLs.
     */
    public static final String FHIR_ID = "CuraUseOfForceApplication";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/" + FHIR_ID;

    /**
     * These URLs are the keys setValuesFromMap reads from the extension map, and also the entries
     * of the list handed to handleUnknownExtensions. A new extension field needs a constant here,
     * an extraction step in setValuesFromMap and a place in that list.
     */
    public static final String EXTURL_APPLICATIONACTIVE = "http://curafhir.dk/x/" + FHIR_ID + "/applicationActive";
    public static final String EXTURL_APPLICATIONSTATUS = "http://curafhir.dk/x/" + FHIR_ID + "/applicationStatus";
    public static final String EXTURL_ATTACHMENT = "http://curafhir.dk/x/" + FHIR_ID + "/attachment";
    public static final String EXTURL_DESCRIPTION = "http://curafhir.dk/x/" + FHIR_ID + "/description";
    public static final String EXTURL_ORGANIZATION = "http://curafhir.dk/x/" + FHIR_ID + "/organization";
    public static final String EXTURL_USEOFFORCEACTIVITY = "http://curafhir.dk/x/" + FHIR_ID + "/useOfForceActivity";
    public static final String EXTURL_USEOFFORCEPARAGRAPH = "http://curafhir.dk/x/" + FHIR_ID + "/useOfForceParagraph";
    public static final String EXTURL_VALIDEND = "http://curafhir.dk/x/" + FHIR_ID + "/validEnd";
    public static final String EXTURL_VALIDSTART = "http://curafhir.dk/x/" + FHIR_ID + "/validStart";

    public static final String FIELD_APPLICATIONACTIVE = "applicationActive";
    public static final String FIELD_APPLICATIONSTATUS = "applicationStatus";
    public static final String FIELD_ATTACHMENT = "attachment";
    public static final String FIELD_CODE = "code";
    public static final String FIELD_DESCRIPTION = "description";
    public static final String FIELD_ORGANIZATION = "organization";
    public static final String FIELD_SUBJECT = "subject";
    public static final String FIELD_USEOFFORCEACTIVITY = "useOfForceActivity";
    public static final String FIELD_USEOFFORCEPARAGRAPH = "useOfForceParagraph";
    public static final String FIELD_VALIDEND = "validEnd";
    public static final String FIELD_VALIDSTART = "validStart";

    /**
     * Optional flag. When it holds no value, getValueAsString yields null, and the final removeAll
     * in the search method drops that entry.
     */
    @Child(name = FIELD_APPLICATIONACTIVE, max = 1, min = 0, type = {BooleanDt.class})
    @Extension(url = EXTURL_APPLICATIONACTIVE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Indicates whether this resource is queried or not from the database.")
    protected BooleanDt ourApplicationActive;

    /**
     * Required status whose code is bound to UseOfForceApplicationStatusEnum through a
     * BoundCodeDt. The getter builds one with the enum's VALUESET_BINDER, and setValuesFromMap
     * builds it with the same binder through getValueFromObjectInBoundCode.
     */
    @Child(name = FIELD_APPLICATIONSTATUS, max = 1, min = 1, type = {CodeDt.class})
    @Extension(url = EXTURL_APPLICATIONSTATUS, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The approval status for the application.")
    protected BoundCodeDt<UseOfForceApplicationStatusEnum> ourApplicationStatus;

    /**
     * Unbounded list. Only the getter replaces null with an empty ArrayList, so code that reads
     * the field directly, as the search method does, must still check for null.
     */
    @Child(name = FIELD_ATTACHMENT, max = Child.MAX_UNLIMITED, min = 0, type = {AttachmentDt.class})
    @Extension(url = EXTURL_ATTACHMENT, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "pdf, word, images that can be attached to use of force application")
    protected java.util.List<AttachmentDt> ourAttachment;

    /**
     * Order -2 is HAPI's replace-parent marker, so this declaration stands in for Basic's code
     * element. The field starts as a single coding whose code is FHIR_ID, so a freshly built
     * instance already has content. setValuesFromMap overwrites that default.
     */
    @Description(shortDefinition = "", value = "Identifies the 'type' of resource - equivalent to the resource name for other resources.")
    @Child(name = "code", max = 1, min = 1, order = -2, modifier = true, type = {CodeableConceptDt.class})
    protected CodeableConceptDt ourCode = new CodeableConceptDt("http://curafhir.dk/p", FHIR_ID);

    @Child(name = FIELD_DESCRIPTION, max = 1, min = 0, type = {StringDt.class})
    @Extension(url = EXTURL_DESCRIPTION, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The description of the application")
    protected StringDt ourDescription;

    /**
     * The declared type CuraOrganizationFHIR limits what the reference may point to. The search
     * method returns only the reference's id value.
     */
    @Child(name = FIELD_ORGANIZATION, max = 1, min = 1, type = {CuraOrganizationFHIR.class})
    @Extension(url = EXTURL_ORGANIZATION, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The organization responsible for the use of force application")
    protected ResourceReferenceDt ourOrganization;

    /**
     * Replaces Basic's subject through order -2 and is limited to a CuraCitizenFHIR target.
     * getPatientReference, setPatientReference and the patient and subject search parameters all
     * read or write this field.
     */
    @Description(shortDefinition = "", value = "Identifies the person to whom the use of force will be applied.")
    @Child(name = FIELD_SUBJECT, order = -2, min = 1, max = 1, type = {CuraCitizenFHIR.class})
    protected ResourceReferenceDt ourSubject;

    /**
     * Each coding in this list adds its own search strings. An application with two activities
     * therefore yields at least two values for this parameter.
     */
    @Child(name = FIELD_USEOFFORCEACTIVITY, max = Child.MAX_UNLIMITED, min = 0, type = {CodingDt.class})
    @Extension(url = EXTURL_USEOFFORCEACTIVITY, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The Use of Force Activity that this request is for.")
    protected java.util.List<CodingDt> ourUseOfForceActivity;

    /**
     * Required single coding. setValuesFromMap takes only the first value found under its
     * extension URL.
     */
    @Child(name = FIELD_USEOFFORCEPARAGRAPH, max = 1, min = 1, type = {CodingDt.class})
    @Extension(url = EXTURL_USEOFFORCEPARAGRAPH, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The Use of Force Paragraph that this request is for.")
    protected CodingDt ourUseOfForceParagraph;

    /**
     * The start and end of the validity period are kept as separate optional DateTimeDt values.
     * Search returns each as its getValueAsString text, so a bound without a value contributes
     * nothing.
     */
    @Child(name = FIELD_VALIDEND, max = 1, min = 0, type = {DateTimeDt.class})
    @Extension(url = EXTURL_VALIDEND, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "End of the period this application is valid for.")
    protected DateTimeDt ourValidEnd;

    @Child(name = FIELD_VALIDSTART, max = 1, min = 0, type = {DateTimeDt.class})
    @Extension(url = EXTURL_VALIDSTART, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Start of the period this application is valid for.")
    protected DateTimeDt ourValidStart;

    /**
     * With order -2 and max 0, these three declarations replace Basic's author, created and
     * identifier children and allow no occurrence of them. These fields are not assigned in this
     * class and are left out of isEmpty and the populated-children list.
     */
    @Child(name = "author", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourAuthor;

    @Child(name = "created", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourCreated;

    @Child(name = "identifier", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourIdentifier;

    @Override
    public boolean isEmpty() {
        // Reports empty only when Basic's own state and all eleven custom fields are empty.
        // Because ourCode starts with a coding, a new instance reports false until that code is
        // cleared.
        return super.isEmpty() && ElementUtil.isEmpty(ourUseOfForceParagraph, ourUseOfForceActivity, ourApplicationStatus, ourValidStart, ourValidEnd, ourDescription, ourOrganization, ourAttachment, ourApplicationActive, ourCode, ourSubject);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Gives HAPI's element traversal the same eleven fields that isEmpty checks, leaving out
        // the three zero-cardinality fields. Keep both lists in step when adding a field.
        return ElementUtil.allPopulatedChildElements(theType, ourUseOfForceParagraph, ourUseOfForceActivity, ourApplicationStatus, ourValidStart, ourValidEnd, ourDescription, ourOrganization, ourAttachment, ourApplicationActive, ourCode, ourSubject);
    }

    /**
     * Gets the value(s) for <b>useOfForceParagraph</b> (The Use of Force Paragraph that this request is for).
     */
    public CodingDt _getUseOfForceParagraph() {
        // Lazy creation lets a caller fill the coding in place, but it leaves a non-null coding
        // behind. isEmpty still counts it as empty, because ElementUtil checks each element's
        // content rather than only null.
        if (ourUseOfForceParagraph == null) {
            ourUseOfForceParagraph = new CodingDt();
        }
        return ourUseOfForceParagraph;
    }

    /**
     * Sets the value(s) for <b>useOfForceParagraph</b> (The Use of Force Paragraph that this request is for)
     */
    public CuraUseOfForceApplicationFHIR _setUseOfForceParagraph(CodingDt theValue) {
        // Setters return this so calls can be chained. Passing null clears the field, and the next
        // getter call recreates an empty value.
        ourUseOfForceParagraph = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>useOfForceActivity</b> (The Use of Force Activity that this request is for).
     */
    public java.util.List<CodingDt> _getUseOfForceActivity() {
        // Returns the live list, so additions made by the caller are stored on this resource.
        if (ourUseOfForceActivity == null) {
            ourUseOfForceActivity = new ArrayList<>();
        }
        return ourUseOfForceActivity;
    }

    /**
     * Sets the value(s) for <b>useOfForceActivity</b> (The Use of Force Activity that this request is for)
     */
    public CuraUseOfForceApplicationFHIR _setUseOfForceActivity(java.util.List<CodingDt> theValue) {
        ourUseOfForceActivity = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>applicationStatus</b> (The approval status for the application).
     */
    public BoundCodeDt<UseOfForceApplicationStatusEnum> _getApplicationStatus() {
        if (ourApplicationStatus == null) {
            // A missing status is created with the enum's binder, so its value can be set and read
            // through UseOfForceApplicationStatusEnum constants.
            ourApplicationStatus = new BoundCodeDt<UseOfForceApplicationStatusEnum>(UseOfForceApplicationStatusEnum.VALUESET_BINDER);
        }
        return ourApplicationStatus;
    }

    /**
     * Sets the value(s) for <b>applicationStatus</b> (The approval status for the application)
     */
    public CuraUseOfForceApplicationFHIR _setApplicationStatus(BoundCodeDt<UseOfForceApplicationStatusEnum> theValue) {
        ourApplicationStatus = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>validStart</b> (Start of the period this application is valid for).
     */
    public DateTimeDt _getValidStart() {
        // Like the other lazy getters, this one makes the field non-null as a side effect, while
        // the search method still reads the raw field.
        if (ourValidStart == null) {
            ourValidStart = new DateTimeDt();
        }
        return ourValidStart;
    }

    /**
     * Sets the value(s) for <b>validStart</b> (Start of the period this application is valid for)
     */
    public CuraUseOfForceApplicationFHIR _setValidStart(DateTimeDt theValue) {
        ourValidStart = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>validEnd</b> (End of the period this application is valid for).
     */
    public DateTimeDt _getValidEnd() {
        if (ourValidEnd == null) {
            ourValidEnd = new DateTimeDt();
        }
        return ourValidEnd;
    }

    /**
     * Sets the value(s) for <b>validEnd</b> (End of the period this application is valid for)
     */
    public CuraUseOfForceApplicationFHIR _setValidEnd(DateTimeDt theValue) {
        ourValidEnd = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>description</b> (The description of the application).
     */
    public StringDt _getDescription() {
        if (ourDescription == null) {
            ourDescription = new StringDt();
        }
        return ourDescription;
    }

    /**
     * Sets the value(s) for <b>description</b> (The description of the application)
     */
    public CuraUseOfForceApplicationFHIR _setDescription(StringDt theValue) {
        ourDescription = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>organization</b> (The organization responsible for the use of force application).
     */
    public ResourceReferenceDt _getOrganization() {
        if (ourOrganization == null) {
            ourOrganization = new ResourceReferenceDt();
        }
        return ourOrganization;
    }

    /**
     * Sets the value(s) for <b>organization</b> (The organization responsible for the use of force application)
     */
    public CuraUseOfForceApplicationFHIR _setOrganization(ResourceReferenceDt theValue) {
        ourOrganization = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>attachment</b> (pdf, word, images that can be attached to use of force application).
     */
    public java.util.List<AttachmentDt> _getAttachment() {
        if (ourAttachment == null) {
            // Returns the live list, so attachments added by the caller end up on this resource.
            ourAttachment = new ArrayList<>();
        }
        return ourAttachment;
    }

    /**
     * Sets the value(s) for <b>attachment</b> (pdf, word, images that can be attached to use of force application)
     */
    public CuraUseOfForceApplicationFHIR _setAttachment(java.util.List<AttachmentDt> theValue) {
        ourAttachment = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>applicationActive</b> (Indicates whether this resource is queried or not from the database).
     */
    public BooleanDt _getApplicationActive() {
        if (ourApplicationActive == null) {
            ourApplicationActive = new BooleanDt();
        }
        return ourApplicationActive;
    }

    /**
     * Sets the value(s) for <b>applicationActive</b> (Indicates whether this resource is queried or not from the database)
     */
    public CuraUseOfForceApplicationFHIR _setApplicationActive(BooleanDt theValue) {
        ourApplicationActive = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>code</b> (Identifies the 'type' of resource - equivalent to the resource name for other resources).
     */
    public CodeableConceptDt _getCode() {
        // There is no matching setter, and Basic's setCode throws. The code can only be changed in
        // place through this getter or replaced by setValuesFromMap.
        if (ourCode == null) {
            ourCode = new CodeableConceptDt();
        }
        return ourCode;
    }

    /**
     * Gets the value(s) for <b>subject</b> (Identifies the person to whom the use of force will be applied).
     */
    public ResourceReferenceDt _getSubject() {
        // getPatientReference and setPatientReference both go through here, so either call creates
        // an empty subject reference when none exists.
        if (ourSubject == null) {
            ourSubject = new ResourceReferenceDt();
        }
        return ourSubject;
    }

    /**
     * Sets the value(s) for <b>subject</b> (Identifies the person to whom the use of force will be applied)
     */
    public CuraUseOfForceApplicationFHIR _setSubject(ResourceReferenceDt theValue) {
        ourSubject = theValue;
        return this;
    }

    @Override
    @SuppressWarnings("rawtypes")
    public void setValuesFromMap(Map<String, Object> valueMap) {
        // The id and contained resources are set before any field helper receives this resource,
        // so they are already in place when those helpers run.
        setId(ValueFromObjectUtil.getIdFromObject(valueMap));

        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        // Extension fields
        final boolean containsExtensionField = valueMap.get("extension") != null;

        // first leg for ourUseOfForceParagraph (extension leg)
        ValueFromObjectUtil.validateMaxSizeOfList(containsExtensionField ?
            ((MultiValuedMap)valueMap.get("extension")).get(this.EXTURL_USEOFFORCEPARAGRAPH)
            : null,
            this.EXTURL_USEOFFORCEPARAGRAPH,
            1
        );

        // Extensions arrive as a MultiValuedMap keyed by URL. For a single-valued field, the value
        // collection is cast to List and only its first entry is used, after validateMaxSizeOfList
        // received a limit of 1. The cast requires the map to hold lists as values. A missing
        // extension map or missing key passes null to the helper instead.
        ourUseOfForceParagraph = ValueFromObjectUtil.getValueFromObject(valueMap,
            containsExtensionField &&
            ((MultiValuedMap)valueMap.get("extension")).containsKey(this.EXTURL_USEOFFORCEPARAGRAPH)
            ? ((List)((MultiValuedMap)valueMap.get("extension")).get(this.EXTURL_USEOFFORCEPARAGRAPH)).iterator().next() : null, CodingDt.class, this);

        // first leg for ourUseOfForceActivity (extension leg)
        ourUseOfForceActivity = ValueFromObjectUtil.getValueFromObjectInList(valueMap,
            containsExtensionField &&
            ((MultiValuedMap)valueMap.get("extension")).containsKey(this.EXTURL_USEOFFORCEACTIVITY)
            ? ((MultiValuedMap)valueMap.get("extension")).get(this.EXTURL_USEOFFORCEACTIVITY) : null, CodingDt.class, this);

        // The status uses the same size check. Its first value is converted by
        // getValueFromObjectInBoundCode with the enum binder instead of getValueFromObject. The
        // list-valued activity field just above passes its whole collection to
        // getValueFromObjectInList with no size check.
        ValueFromObjectUtil.validateMaxSizeOfList(containsExtensionField ?
            ((MultiValuedMap)valueMap.get("extension")).get(this.EXTURL_APPLICATIONSTATUS)
            : null,
            this.EXTURL_APPLICATIONSTATUS,
            1
        );

        ourApplicationStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(
            containsExtensionField &&
            ((MultiValuedMap)valueMap.get("extension")).containsKey(this.EXTURL_APPLICATIONSTATUS)
            ? ((List)((MultiValuedMap)valueMap.get("extension")).get(this.EXTURL_APPLICATIONSTATUS)).iterator().next() : null, UseOfForceApplicationStatusEnum.VALUESET_BINDER);

        // first leg for ourValidStart (extension leg)
        ValueFromObjectUtil.validateMaxSizeOfList(containsExtensionField ?
            ((MultiValuedMap)valueMap.get("extension")).get(this.EXTURL_VALIDSTART)
            : null,
            this.EXTURL_VALIDSTART,
            1
        );

        // validStart and validEnd follow the single-value pattern and are converted to DateTimeDt.
        ourValidStart = ValueFromObjectUtil.getValueFromObject(valueMap,
            containsExtensionField &&
            ((MultiValuedMap)valueMap.get("extension")).containsKey(this.EXTURL_VALIDSTART)
            ? ((List)((MultiValuedMap)valueMap.get("extension")).get(this.EXTURL_VALIDSTART)).iterator().next() : null, DateTimeDt.class, this);

        // first leg for ourValidEnd (extension leg)
        ValueFromObjectUtil.validateMaxSizeOfList(containsExtensionField ?
            ((MultiValuedMap)valueMap.get("extension")).get(this.EXTURL_VALIDEND)
            : null,
            this.EXTURL_VALIDEND,
            1
        );

        ourValidEnd = ValueFromObjectUtil.getValueFromObject(valueMap,
            containsExtensionField &&
            ((MultiValuedMap)valueMap.get("extension")).containsKey(this.EXTURL_VALIDEND)
            ? ((List)((MultiValuedMap)valueMap.get("extension")).get(this.EXTURL_VALIDEND)).iterator().next() : null, DateTimeDt.class, this);

        // first leg for ourDescription (extension leg)
        ValueFromObjectUtil.validateMaxSizeOfList(containsExtensionField ?
            ((MultiValuedMap)valueMap.get("extension")).get(this.EXTURL_DESCRIPTION)
            : null,
            this.EXTURL_DESCRIPTION,
            1
        );

        ourDescription = ValueFromObjectUtil.getValueFromObject(valueMap,
            containsExtensionField &&
            ((MultiValuedMap)valueMap.get("extension")).containsKey(this.EXTURL_DESCRIPTION)
            ? ((List)((MultiValuedMap)valueMap.get("extension")).get(this.EXTURL_DESCRIPTION)).iterator().next() : null, StringDt.class, this);

        // first leg for ourOrganization (extension leg)
        ValueFromObjectUtil.validateMaxSizeOfList(containsExtensionField ?
            ((MultiValuedMap)valueMap.get("extension")).get(this.EXTURL_ORGANIZATION)
            : null,
            this.EXTURL_ORGANIZATION,
            1
        );

        // The organization value becomes a ResourceReferenceDt. The attachment list read right
        // after it is passed whole, like the activity list, with no size limit.
        ourOrganization = ValueFromObjectUtil.getValueFromObject(valueMap,
            containsExtensionField &&
            ((MultiValuedMap)valueMap.get("extension")).containsKey(this.EXTURL_ORGANIZATION)
            ? ((List)((MultiValuedMap)valueMap.get("extension")).get(this.EXTURL_ORGANIZATION)).iterator().next() : null, ResourceReferenceDt.class, this);

        // first leg for ourAttachment (extension leg)
        ourAttachment = ValueFromObjectUtil.getValueFromObjectInList(valueMap,
            containsExtensionField &&
            ((MultiValuedMap)valueMap.get("extension")).containsKey(this.EXTURL_ATTACHMENT)
            ? ((MultiValuedMap)valueMap.get("extension")).get(this.EXTURL_ATTACHMENT) : null, AttachmentDt.class, this);

        // first leg for ourApplicationActive (extension leg)
        ValueFromObjectUtil.validateMaxSizeOfList(containsExtensionField ?
            ((MultiValuedMap)valueMap.get("extension")).get(this.EXTURL_APPLICATIONACTIVE)
            : null,
            this.EXTURL_APPLICATIONACTIVE,
            1
        );

        // Each assignment replaces its field outright, so a key absent from the map does not keep
        // a value set earlier on this instance. What the field becomes then depends on the
        // helper's handling of null.
        ourApplicationActive = ValueFromObjectUtil.getValueFromObject(valueMap,
            containsExtensionField &&
            ((MultiValuedMap)valueMap.get("extension")).containsKey(this.EXTURL_APPLICATIONACTIVE)
            ? ((List)((MultiValuedMap)valueMap.get("extension")).get(this.EXTURL_APPLICATIONACTIVE)).iterator().next() : null, BooleanDt.class, this);


        // second leg for ourCode (non-extension leg)
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CODE)
            ,
            FIELD_CODE,
            1
        );
        // Code and subject are not extensions: they come from top-level keys and may be either a
        // single object or a list. A list must hold at least one element, since index 0 is read
        // after the size check with limit 1. A single object is passed on as it stands.
        ourCode = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_CODE) instanceof java.util.List
            ?  ((List)valueMap.get(FIELD_CODE)).get(0) : valueMap.get(FIELD_CODE), CodeableConceptDt.class, this);
        // second leg for ourSubject (non-extension leg)
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SUBJECT)
            ,
            FIELD_SUBJECT,
            1
        );
        // The subject follows the same rule, and its result replaces any reference set earlier
        // through setPatientReference.
        ourSubject = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_SUBJECT) instanceof java.util.List
            ?  ((List)valueMap.get(FIELD_SUBJECT)).get(0) : valueMap.get(FIELD_SUBJECT), ResourceReferenceDt.class, this);

        // Receives the nine extension URLs read above. An extension field added to this class must
        // be added to this list as well as getting its extraction step.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_USEOFFORCEPARAGRAPH, EXTURL_USEOFFORCEACTIVITY, EXTURL_APPLICATIONSTATUS, EXTURL_VALIDSTART, EXTURL_VALIDEND, EXTURL_DESCRIPTION, EXTURL_ORGANIZATION, EXTURL_ATTACHMENT, EXTURL_APPLICATIONACTIVE), valueMap);
    }

    @Override
    public IdDt getPatientReference() {
        // Goes through the lazy getter, so on a resource without a subject this creates an empty
        // reference and returns that reference's id.
        return _getSubject().getReference();
    }

    @Override
    public void setPatientReference(final IdDt id) {
        // Writes into the existing subject reference, creating one first if needed. Other parts of
        // an existing reference are left as they were.
        _getSubject().setReference(id);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public List<String> getFieldValuesForSearchParam(final String searchParam) {
        // Collects the string forms of one field for the named search parameter. A parameter that
        // matches no case falls through the switch and returns an empty list.
        final java.util.List list = new ArrayList();
        switch (searchParam) {

            // Single element String Fields
            case "validEnd":
                // Each case reads the field directly rather than through a getter, so nothing is
                // created as a side effect, and a null field adds nothing.
                DateTimeDt _dtvalidEnd = ourValidEnd;
                if (_dtvalidEnd != null) {
                    list.add(_dtvalidEnd.getValueAsString());
                }
                break;

            case CuraUseOfForceApplicationFHIR.FIELD_DESCRIPTION:
                StringDt _dtdescription = ourDescription;
                if (_dtdescription != null) {
                    list.add(_dtdescription.toString());
                }
                break;


            // Single element Boolean Fields
            case CuraUseOfForceApplicationFHIR.FIELD_APPLICATIONACTIVE:
                BooleanDt _dtapplicationActive = ourApplicationActive;
                if (_dtapplicationActive != null) {
                    list.add(_dtapplicationActive.getValueAsString());
                }
                break;


            // Single element Codeable Fields
            case CuraUseOfForceApplicationFHIR.FIELD_APPLICATIONSTATUS:
                // Adds the bound code's raw string value, not an enum constant.
                BoundCodeDt _dtapplicationStatus = ourApplicationStatus;
                if (_dtapplicationStatus != null) {
                    list.add((String)_dtapplicationStatus.getValue());
                }
                break;

            case CuraUseOfForceApplicationFHIR.FIELD_VALIDSTART:
                DateTimeDt _dtvalidStart = ourValidStart;
                if (_dtvalidStart != null) {
                    list.add(_dtvalidStart.getValueAsString());
                }
                break;

            case "_id":
                // _id yields this resource's full id value, only when an id is set.
                if(!getId().isEmpty())
                    list.add(getId().getValue());
                break;

            // Codeable fields
            case FIELD_CODE:
                CodeableConceptDt _dtCode = ourCode;
                if (_dtCode != null) {
                    // For a coding with system S and code C, the value S|C is added. When the
                    // coding has no system, |C is added as well.
                    for (CodingDt coding : _dtCode.getCoding()) {
                        String codeSystem = coding.getSystem();
                        list.add(codeSystem + "|" + coding.getCode());
                        if (codeSystem == null) { //Should this be added in the cases that a codeSystem exists?
                            list.add("|" + coding.getCode());
                        }
                    }
                }
                break;
            case CuraUseOfForceApplicationFHIR.FIELD_USEOFFORCEPARAGRAPH:
                CodingDt _dtuseOfForceParagraph = ourUseOfForceParagraph;
                if (_dtuseOfForceParagraph != null) {
                    // The single paragraph coding follows the same system-and-code rule as the
                    // code field.
                    String codeSystem = _dtuseOfForceParagraph.getSystem();
                    list.add(codeSystem + "|" + _dtuseOfForceParagraph.getCode());
                    if (codeSystem == null) { //Should this be added in the cases that a codeSystem exists?
                        list.add("|" + _dtuseOfForceParagraph.getCode());
                    }
                }
                break;

            case CuraUseOfForceApplicationFHIR.FIELD_USEOFFORCEACTIVITY:
                List<CodingDt> useOfForceActivityTemp = ourUseOfForceActivity;
                if (useOfForceActivityTemp != null) {
                    // Each activity coding is expanded the same way, so the values accumulate in
                    // list order.
                    for (CodingDt codingDt : useOfForceActivityTemp) {
                        String codeSystem = codingDt.getSystem();
                        list.add(codeSystem + "|" + codingDt.getCode());
                        if (codeSystem == null) { //Should this be added in the cases that a codeSystem exists?
                            list.add("|" + codingDt.getCode());
                        }
                    }
                }
                break;

            // patient is an alias for subject. Both add the reference's id value, which the final
            // filter drops if it is unset.
            case "patient":
            case CuraUseOfForceApplicationFHIR.FIELD_SUBJECT:
                ResourceReferenceDt _dtpatient = ourSubject;
                if (_dtpatient != null) {
                    list.add(_dtpatient.getReference().getValue());
                }
                break;

            case CuraUseOfForceApplicationFHIR.FIELD_ORGANIZATION:
                ResourceReferenceDt _dtorganization = ourOrganization;
                if (_dtorganization != null) {
                    list.add(_dtorganization.getReference().getValue());
                }
                break;

            case CuraUseOfForceApplicationFHIR.FIELD_ATTACHMENT:
                List<AttachmentDt> _dtattachment = ourAttachment;
                if (_dtattachment != null) {
                    // Each attachment contributes one value, its toString form.
                    for (AttachmentDt attachment: _dtattachment) {
                        list.add(attachment.toString());
                    }
                }
                break;
        }
        // Removes every null, every literal text null and every empty string, so unset primitives
        // and references add nothing. For example, a validEnd that is present but has no value
        // leaves the list empty.
        list.removeAll(Arrays.asList(null, "null", ""));
        return (List<String>) list;
    }

    @SuppressWarnings("Deprecated")
    @Deprecated
    @Override
    public CodeableConceptDt getCode() {
        // Basic's code accessor is blocked. The code lives in ourCode and is reached through
        // _getCode.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @SuppressWarnings("Deprecated")
    @Deprecated
    @Override
    public IdentifierDt addIdentifier() {
        // The identifier, author and created accessors of Basic are blocked, matching the
        // zero-cardinality declarations of those children above.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @SuppressWarnings("Deprecated")
    @Deprecated
    @Override
    public IdentifierDt getIdentifierFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @SuppressWarnings("Deprecated")
    @Deprecated
    @Override
    public ResourceReferenceDt getAuthor() {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @SuppressWarnings("Deprecated")
    @Deprecated
    @Override
    public ResourceReferenceDt getSubject() {
        // The subject is reached through _getSubject, _setSubject or the patient-reference methods
        // instead.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @SuppressWarnings("Deprecated")
    @Deprecated
    @Override
    public Basic addIdentifier(IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @SuppressWarnings("Deprecated")
    @Deprecated
    @Override
    public Basic setAuthor(ResourceReferenceDt theAuthor) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @SuppressWarnings("Deprecated")
    @Deprecated
    @Override
    public Basic setCode(CodeableConceptDt theCode) {
        // There is no replacement setter for the code. Change it in place through _getCode, or let
        // setValuesFromMap replace it.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @SuppressWarnings("Deprecated")
    @Deprecated
    @Override
    public Basic setCreated(DateDt theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @SuppressWarnings("Deprecated")
    @Deprecated
    @Override
    public Basic setCreated( Date theDate,  TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @SuppressWarnings("Deprecated")
    @Deprecated
    @Override
    public Basic setCreatedWithDayPrecision( Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @SuppressWarnings("Deprecated")
    @Deprecated
    @Override
    public Basic setIdentifier(List<IdentifierDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @SuppressWarnings("Deprecated")
    @Deprecated
    @Override
    public Basic setSubject(ResourceReferenceDt theSubject) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @SuppressWarnings("Deprecated")
    @Deprecated
    @Override
    public DateDt getCreatedElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @SuppressWarnings("Deprecated")
    @Deprecated
    @Override
    public Date getCreated() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @SuppressWarnings("Deprecated")
    @Deprecated
    @Override
    public List<IdentifierDt> getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    public CuraUseOfForceApplication wrap() {
        // Builds a new CuraUseOfForceApplication around this resource on each call.
        return new CuraUseOfForceApplication(this);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;

        if (object == null || getClass() != object.getClass()) return false;

        // An instance without an id equals only itself. The identity check above runs first, and
        // every other comparison returns false here, even against another resource whose id is
        // also empty.
        if (getId().isEmpty()) return false;

        CuraUseOfForceApplicationFHIR curaUseOfForceApplicationFHIR = (CuraUseOfForceApplicationFHIR) object;

        // Only the ids are compared, so two resources with the same id but different field
        // contents are equal.
        return Objects.equals(getId(), curaUseOfForceApplicationFHIR.getId());
    }

    @Override
    public int hashCode() {
        // Hashes the id alone, consistent with equals. An instance whose id changes while it is
        // held in a hash-based set or map will no longer be found there.
        return Objects.hashCode(getId());
    }
}
