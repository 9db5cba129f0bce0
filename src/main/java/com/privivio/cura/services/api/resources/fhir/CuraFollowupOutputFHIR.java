/*
 * Models the outcome of a followup as a HAPI FHIR DSTU2 Basic resource. The performed date,
 * result, reason and topic travel as extensions under fixed URLs, while code and subject use
 * Basic's own elements. setValuesFromMap fills the fields from a parsed map, and
 * getFieldValuesForSearchParam turns them into strings for search matching. The lazy `_get…`
 * accessors replace the overridden Basic accessors, which throw. Equality and hashing rest on the
 * resource id alone.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.ExtensionDt;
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
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraFollowupOutput;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The resource type name stays "Basic" while id and profile carry the followup identity, so the
 * wire type is Basic and only the profile URL sets these resources apart.
 */
@ResourceDef(name = CuraFollowupOutputFHIR.FHIR_NAME, id = CuraFollowupOutputFHIR.FHIR_ID, profile = CuraFollowupOutputFHIR.FHIR_PROFILE)
@Description (value = "During a followup, the effects of an activity, condition or pathway are evaluated, and it is determined whether the activity, condition or pathway should continue, stop or be changed.")
public class CuraFollowupOutputFHIR
        extends Basic
        implements CuraFhirResource, PatientAware {

    public static final String FHIR_ID = "CuraFollowupOutput";
    public static final String FHIR_NAME = "Basic"; 
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/" + FHIR_ID;
    
    public static final String FIELD_PERFORMEDDATE = "performedDate";
    public static final String EXTURL_PERFORMEDDATE = "http://curafhir.dk/x/" + FHIR_ID + "/" + FIELD_PERFORMEDDATE;
    // min = 1, max = 1 declares exactly one performed date; setValuesFromMap checks the same upper
    // bound of 1 on the incoming extension list.
    @Child(name = FIELD_PERFORMEDDATE, min = 1, max = 1, type = DateDt.class)
    @Description (value = "Date the followup took place", shortDefinition = "")
    @Extension(isModifier = false, definedLocally = false, url = EXTURL_PERFORMEDDATE)
    protected DateDt ourPerformedDate;
    
    public static final String FIELD_RESULT = "result";
    public static final String EXTURL_RESULT = "http://curafhir.dk/x/" + FHIR_ID + "/" + FIELD_RESULT;
    @Child(name = FIELD_RESULT, min = 1, max = 1, type = CodingDt.class)
    @Description (value = "The outcome of the evaluation", shortDefinition = "")
    @Extension(isModifier = false, definedLocally = false, url = EXTURL_RESULT)
    protected CodingDt ourResult;
    
    public static final String FIELD_REASON = "reason";
    public static final String EXTURL_REASON = "http://curafhir.dk/x/" + FHIR_ID + "/" + FIELD_REASON;
    // Reason is the only extension field declared optional (min = 0).
    @Child(name = FIELD_REASON, min = 0, max = 1, type = StringDt.class)
    @Description (value = "A textual description of why the specific result was chosen", shortDefinition = "")
    @Extension(isModifier = false, definedLocally = false, url = EXTURL_REASON)
    protected StringDt ourReason;
    
    public static final String FIELD_TOPIC = "topic";
    public static final String EXTURL_TOPIC = "http://curafhir.dk/x/" + FHIR_ID + "/" + FIELD_TOPIC;
    // The topic reference may point to any of the six listed resource types, which share the
    // single ourTopic field.
    @Child(name = FIELD_TOPIC, min = 1, max = 1, type = {CuraHealthGoalFHIR.class, CuraFunctioningGoalFHIR.class,
        CuraGrantedProcedureRequestFHIR.class, CuraCarePlanFHIR.class, CuraHealthConditionGroupFHIR.class,
        CuraFunctioningConditionGroupFHIR.class})
    @Description (value = "The condition, activity or pathway that the follow-up pertains to", shortDefinition = "")
    @Extension(isModifier = false, definedLocally = false, url = EXTURL_TOPIC)
    protected ResourceReferenceDt ourTopic;
    
    public static final String FIELD_CODE = "code";
    // Unlike the four extension fields, code is a native Basic child; order -2 and modifier = true
    // are passed straight to the HAPI child annotation.
    @Child (
            name = FIELD_CODE, order = -2,
            min = 1, max = 1, modifier = true, type = CodeableConceptDt.class
    )
    @Description (
            value = "Identifies the 'type' of resource - equivalent to the resource name for other resources.",
            shortDefinition = ""
    )
    protected CodeableConceptDt ourCode;

    public static final String FIELD_SUBJECT = "subject";
    // The subject is limited to CuraCitizenFHIR and is what getPatientReference and
    // setPatientReference read and write.
    @Child(name = FIELD_SUBJECT, order = -2, min = 1, max = 1, type = {CuraCitizenFHIR.class})
    @Description (value = "Identifies the patient that is the focus of this resource.", shortDefinition = "")
    protected ResourceReferenceDt ourSubject;
    
    /*
    * Final values
    */
    @Deprecated
    @Child (name = "author", min = 0, max = 0, order = -2)
    protected IElement ourAuthor;
    
    // Children with max = 0, together with the throwing overrides below, keep Basic's author,
    // created and identifier elements out of this resource.
    @Deprecated
    @Child (name = "created", min = 0, max = 0, order = -2)
    protected IElement ourCreated;
    
    @Deprecated
    @Child (name = "identifier", min = 0, max = 0, order = -2)
    protected IElement ourIdentifier;
    
    public CuraFollowupOutputFHIR() {
        ourCode = new CodeableConceptDt("http://curafhir.dk/p", "CuraFollowup");
    }
    
    @Override
    public boolean isEmpty() {
        // Empty only if Basic's own content and all six fields here are empty; because the
        // constructor fills ourCode, a freshly built instance is not empty.
        return super.isEmpty()
                && ElementUtil.isEmpty(ourPerformedDate
                        , ourResult
                        , ourReason
                        , ourTopic
                        , ourCode
                        , ourSubject
                );
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Only the six fields declared in this class are scanned; the result is built entirely
        // from them and does not include Basic's inherited children.
        return ElementUtil.allPopulatedChildElements(theType
                , ourPerformedDate
                , ourResult
                , ourReason
                , ourTopic
                , ourCode
                , ourSubject
        );
    }
    
    // Field: PerformedDate
    public DateDt _getPerformedDate() {
        // The getter never returns null, but calling it leaves a non-null empty DateDt behind, so
        // getFieldValuesForSearchParam then takes its non-null branch and relies on the final
        // removal of null values.
        if (ourPerformedDate == null) {
            ourPerformedDate = new DateDt();
        }
        return ourPerformedDate;
    }
    
    // Passing null clears the field; the next _getPerformedDate call then creates a fresh empty
    // value.
    public CuraFollowupOutputFHIR _setPerformedDate(DateDt theValue) {
        ourPerformedDate = theValue;
        return this;
    }
    
    // Field: Result
    public CodingDt _getResult() {
        if (ourResult == null) {
            ourResult = new CodingDt();
        }
        return ourResult;
    }
    
    public CuraFollowupOutputFHIR _setResult(CodingDt theValue) {
        ourResult = theValue;
        return this;
    }
    
    // Field: Reason
    public StringDt _getReason() {
        if (ourReason == null) {
            ourReason = new StringDt();
        }
        return ourReason;
    }
    
    public CuraFollowupOutputFHIR _setReason(StringDt theValue) {
        ourReason = theValue;
        return this;
    }
    
    // Field: Topic
    public ResourceReferenceDt _getTopic() {
        if (ourTopic == null) {
            ourTopic = new ResourceReferenceDt();
        }
        return ourTopic;
    }
    
    public CuraFollowupOutputFHIR _setTopic(ResourceReferenceDt theValue) {
        ourTopic = theValue;
        return this;
    }
    
    // Code (final)
    public CodeableConceptDt _getCode() {
        // Code has no `_set` method and Basic.setCode throws, so after construction it changes
        // only through setValuesFromMap or by mutating the object returned here.
        if (ourCode == null) {
            ourCode = new CodeableConceptDt();
        }
        return ourCode;
    }

    // Field: Subject (final)
    public ResourceReferenceDt _getSubject() {
        if (ourSubject == null) {
            ourSubject = new ResourceReferenceDt();
        }
        return ourSubject;
    }
    
    public CuraFollowupOutputFHIR _setSubject(ResourceReferenceDt theValue) {
        ourSubject = theValue;
        return this;
    }
    
    /*
    * --------------
    * Helper methods
    * --------------
    */

    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        // Fields are filled in a fixed sequence: id, contained resources, the four extension
        // fields (each checked for at most one value before its first value is taken), code,
        // subject and finally leftover extensions.
        this.setId(ValueFromObjectUtil.getIdFromObject(valueMap));

        this.setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        // When the map has no "extension" entry, every extension field below receives null instead
        // of casting a missing map.
        boolean hasExtension = valueMap.get("extension") != null;

        // A null list is passed when there are no extensions, so the size check covers both the
        // absent and the present case.
        ValueFromObjectUtil.validateMaxSizeOfList((hasExtension
                ? ((MultiValuedMap<String, ExtensionDt>) valueMap.get("extension")).get(EXTURL_PERFORMEDDATE)
                : null
                ), EXTURL_PERFORMEDDATE, 1);

        // The containsKey guard matters because MultiValuedMap.get returns an empty collection for
        // an absent key, and iterator().next() on it would throw; with the guard an absent
        // extension yields null.
        ourPerformedDate = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension
                && ((MultiValuedMap<String, ExtensionDt>) valueMap.get("extension")).containsKey(EXTURL_PERFORMEDDATE)
                ? ((MultiValuedMap<String, ExtensionDt>) valueMap.get("extension")).get(EXTURL_PERFORMEDDATE).iterator().next()
                : null
                ), DateDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList((hasExtension
                ? ((MultiValuedMap<String, ExtensionDt>) valueMap.get("extension")).get(EXTURL_RESULT)
                : null
                ), EXTURL_RESULT, 1);

        ourResult = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension
                && ((MultiValuedMap<String, ExtensionDt>) valueMap.get("extension")).containsKey(EXTURL_RESULT)
                ? ((MultiValuedMap<String, ExtensionDt>) valueMap.get("extension")).get(EXTURL_RESULT).iterator().next()
                : null
                ), CodingDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList((hasExtension
                ? ((MultiValuedMap<String, ExtensionDt>) valueMap.get("extension")).get(EXTURL_REASON)
                : null
                ), EXTURL_REASON, 1);

        ourReason = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension
                && ((MultiValuedMap<String, ExtensionDt>) valueMap.get("extension")).containsKey(EXTURL_REASON)
                ? ((MultiValuedMap<String, ExtensionDt>) valueMap.get("extension")).get(EXTURL_REASON).iterator().next()
                : null
                ), StringDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList((hasExtension
                ? ((MultiValuedMap<String, ExtensionDt>) valueMap.get("extension")).get(EXTURL_TOPIC)
                : null
                ), EXTURL_TOPIC, 1);

        ourTopic = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension
                && ((MultiValuedMap<String, ExtensionDt>) valueMap.get("extension")).containsKey(EXTURL_TOPIC)
                ? ((MultiValuedMap<String, ExtensionDt>) valueMap.get("extension")).get(EXTURL_TOPIC).iterator().next()
                : null
                ), ResourceReferenceDt.class, this);

        // Code may arrive either as a list or as a single object; after the size check, a list
        // contributes its first element.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CODE), FIELD_CODE, 1);

        ourCode = ValueFromObjectUtil.getValueFromObject(
                valueMap
                , (valueMap.get(FIELD_CODE) instanceof List ?
                ((List) valueMap.get(FIELD_CODE)).get(0) :
                valueMap.get(FIELD_CODE))
                , CodeableConceptDt.class, this
        );

        // Subject follows the same list-or-single rule as code.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);

        ourSubject = ValueFromObjectUtil.getValueFromObject(
                valueMap
                , (valueMap.get(FIELD_SUBJECT) instanceof List ?
                ((List) valueMap.get(FIELD_SUBJECT)).get(0) :
                valueMap.get(FIELD_SUBJECT))
                , ResourceReferenceDt.class, this
        );

        // The four URLs consumed above are passed so the helper can tell them apart from any other
        // extensions left in the map.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_PERFORMEDDATE
                , EXTURL_RESULT
                , EXTURL_REASON
                , EXTURL_TOPIC
        ), valueMap);
    }

    @Override
    public IdDt getPatientReference() {
        // Goes through _getSubject, so asking for the patient on a resource without a subject
        // creates an empty subject reference.
        return _getSubject().getReference();
    }

    @Override
    public void setPatientReference(IdDt idDt) {
        _getSubject().setReference(idDt);
    }

    @Override
    public CuraFollowupOutput wrap() {
        // The wrapper receives this instance itself.
        return new CuraFollowupOutput(this);
    }

    // Values for a search parameter name; an unknown name gives an empty list, and null, the
    // literal "null" and "" are removed from the result at the end.
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        List<String> fieldValues = new ArrayList<>();

        switch (searchParam) {
            // Strings
            case FIELD_REASON:
                if (ourReason != null) fieldValues.add(ourReason.toString());
                break;
            //ResourceReferences
            case FIELD_SUBJECT:
                // Also searchable as patient
            case "patient":
                // "subject" falls through to "patient", so both names produce the subject's
                // reference value.
                if (ourSubject != null) fieldValues.add(ourSubject.getReference().getValue());
                break;
            case FIELD_TOPIC:
                if (ourTopic != null) fieldValues.add(ourTopic.getReference().getValue());
                break;
            case FIELD_PERFORMEDDATE:
                if (ourPerformedDate != null) fieldValues.add(ourPerformedDate.getValueAsString());
                break;
            case FIELD_RESULT:
                if (ourResult != null) {
                    String system = ourResult.getSystem();
                    // Token values take the form system|code; for system "s" and code "stop" this
                    // yields "s|stop". With a null system, concatenation gives "null|stop" and the
                    // extra "|stop" is added as well.
                    fieldValues.add(system + "|" + ourResult.getCode());
                    if (system == null) {
                        // From http://hapifhir.io TokenParam: If the system is missing, and the value has a trailing pipe (e.g. "foo|") the parameter is interpreted to match elements 
                        //   with no system.
                        fieldValues.add("|" + ourResult.getCode());
                    }
                }
                break;
            case FIELD_CODE:
                if (ourCode != null) {
                    for (CodingDt codingDt : ourCode.getCoding()) {
                        String system = codingDt.getSystem();
                        fieldValues.add(system + "|" + codingDt.getCode());
                        if (system == null) {
                            // From http://hapifhir.io TokenParam: If the system is missing, and the value has a trailing pipe (e.g. "foo|") the parameter is interpreted to match elements 
                            //   with no system.
                            fieldValues.add("|" + codingDt.getCode());
                        }
                    }
                }
                break;
            case "_id":
                // An id with no value adds nothing, so "_id" on an unsaved resource returns an
                // empty list.
                if (!(getId().isEmpty())) {
                    fieldValues.add(getId().getValue());
                }
                break;
        }

        // Remove empty values
        fieldValues.removeAll(Arrays.asList(null, "null", ""));

        return fieldValues;
    }
    
    // Callers must use _getCode instead; every deprecated Basic accessor below throws in the same
    // way.
    @Override
    @Deprecated
    public CodeableConceptDt getCode() { throw new UnsupportedOperationException("Deprecated method");}
    
    @Override
    @Deprecated
    public IdentifierDt addIdentifier() { throw new UnsupportedOperationException("Deprecated method");}
    
    @Override
    @Deprecated
    public IdentifierDt getIdentifierFirstRep() { throw new UnsupportedOperationException("Deprecated method");}
    
    @Override
    @Deprecated
    public ResourceReferenceDt getAuthor() { throw new UnsupportedOperationException("Deprecated method");}
    
    // Use _getSubject or getPatientReference to reach the subject.
    @Override
    @Deprecated
    public ResourceReferenceDt getSubject() { throw new UnsupportedOperationException("Deprecated method");}
    
    @Override
    @Deprecated
    public Basic addIdentifier(IdentifierDt theValue) { throw new UnsupportedOperationException("Deprecated method");}
    
    @Override
    @Deprecated
    public Basic setAuthor(ResourceReferenceDt theValue) { throw new UnsupportedOperationException("Deprecated method");}
    
    @Override
    @Deprecated
    public Basic setCode(CodeableConceptDt theValue) { throw new UnsupportedOperationException("Deprecated method");}
    
    @Override
    @Deprecated
    public Basic setCreated(DateDt theValue) { throw new UnsupportedOperationException("Deprecated method");}
    
    @Override
    @Deprecated
    public Basic setCreated(Date theValue, TemporalPrecisionEnum thePrecision) { throw new UnsupportedOperationException("Deprecated method");}
    
    @Override
    @Deprecated
    public Basic setCreatedWithDayPrecision(Date theValue) { throw new UnsupportedOperationException("Deprecated method");}
    
    @Override
    @Deprecated
    public Basic setIdentifier(List theValue) { throw new UnsupportedOperationException("Deprecated method");}
    
    @Override
    @Deprecated
    public Basic setSubject(ResourceReferenceDt theValue) { throw new UnsupportedOperationException("Deprecated method");}
    
    @Override
    @Deprecated
    public DateDt getCreatedElement() { throw new UnsupportedOperationException("Deprecated method");}
    
    @Override
    @Deprecated
    public Date getCreated() { throw new UnsupportedOperationException("Deprecated method");}
    
    @Override
    @Deprecated
    public List getIdentifier() { throw new UnsupportedOperationException("Deprecated method");}
    
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // A resource without an id equals only itself, since the identity check above runs first;
        // two distinct unsaved instances are never equal even when their content matches.
        if (getId().isEmpty()) return false;
        CuraFollowupOutputFHIR that = (CuraFollowupOutputFHIR) o;
        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // Hashing uses the same id that equals compares, so equal resources always share a hash
        // code.
        return Objects.hashCode(getId());
    }
}
