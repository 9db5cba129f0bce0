/*
 * Models a citizen's overall social-assessment score as a HAPI FHIR DSTU2 Observation, adding four
 * extensions (unfinished marker, asserted date, previous score, score) and narrowing the inherited
 * status, code and subject elements. The instance is filled from a generic key/value map by
 * setValuesFromMap, read and changed through the underscore-prefixed accessors, and flattened to
 * plain strings for search by getFieldValuesForSearchParam. The inherited Observation getters and
 * setters are overridden to throw, so the underscore accessors are the only working path to the
 * data. Equality and hashing depend only on the resource id.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Observation;
import ca.uhn.fhir.model.dstu2.valueset.ObservationStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.InstantDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CuraUnfinishedDt;
import com.privivio.cura.services.api.resources.fhir.common.PreviousScoreDt;
import com.privivio.cura.services.api.resources.wrapper.CuraSocialAssessmentTotalScore;
import com.privivio.cura.services.api.valuesets.ObservationCodeValueSet;
import com.privivio.cura.services.api.valuesets.SocialAssessmentTotalScoreValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The resource type stays the base Observation type, and the profile URL is what sets this
 * resource apart from other Observations; the extension annotations on the fields below give each
 * added field its URL.
 */
@ResourceDef(name = CuraSocialAssessmentTotalScoreFHIR.FHIR_NAME, profile = CuraSocialAssessmentTotalScoreFHIR.FHIR_PROFILE, id = CuraSocialAssessmentTotalScoreFHIR.FHIR_ID)
@Description("Represents an assessment of the total condition of the citizen (on a scale from A to E)."
        + "One can think of it as a 'summary' of all the other socialAssessmentScores. A citizen will have at most one total score "
        + "(though they can have 0)")
public class CuraSocialAssessmentTotalScoreFHIR extends Observation implements CuraFhirResource, PatientAware {

    //<editor-fold defaultstate="collapsed" desc="FHIR and object-mapping related info">
    public static final String FHIR_ID = "CuraSocialAssessmentTotalScore";
    public static final String FHIR_NAME = "Observation";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraSocialAssessmentTotalScore";

    /**
     * These URLs are the keys looked up in the "extension" multimap by setValuesFromMap and the
     * list of known URLs passed to handleUnknownExtensions, so renaming one changes which incoming
     * entries are read.
     */
    public static final String EXTURL_UNFINISHED = "http://curafhir.dk/x/unfinished";
    public static final String EXTURL_ASSERTEDDATE = "http://curafhir.dk/x/CuraSocialAssessmentTotalScore/assertedDate";
    public static final String EXTURL_PREVIOUSSCORE = "http://curafhir.dk/x/CuraSocialAssessmentTotalScore/previousScore";
    public static final String EXTURL_SCORE = "http://curafhir.dk/x/CuraSocialAssessmentTotalScore/score";

    /**
     * These names serve both as the annotated child names and as the keys read from the value map
     * and matched in search, so each must stay in step with its annotation.
     */
    public static final String FIELD_UNFINISHED = "unfinished";
    public static final String FIELD_ASSERTEDDATE = "assertedDate";
    public static final String FIELD_PREVIOUSSCORE = "previousScore";
    public static final String FIELD_SCORE = "score";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_CODE = "code";
    public static final String FIELD_SUBJECT = "subject";
    //</editor-fold>

    @Extension(url = EXTURL_UNFINISHED, definedLocally = false, isModifier = false)
    @Child(name = FIELD_UNFINISHED, min = 0, max = 1, type = CuraUnfinishedDt.class)
    @Description(shortDefinition = "", value = "Setting this extension marks the resource as being an unfinished draft")
    protected CuraUnfinishedDt ourUnfinished;

    /**
     * Declared with min 1, but nothing here forces a value; _getAssertedDate fills a null field
     * with an empty DateTimeDt instead.
     */
    @Extension(url = EXTURL_ASSERTEDDATE, definedLocally = false, isModifier = false)
    @Child(name = FIELD_ASSERTEDDATE, min = 1, max = 1, type = DateTimeDt.class)
    @Description(shortDefinition = "", value = "Date and time when the assessment of the severity was last made or confirmed")
    protected DateTimeDt ourAssertedDate;

    /**
     * Holds a copy of the score that applied before this one, so callers can read it without
     * loading the resource's history.
     */
    @Extension(url = EXTURL_PREVIOUSSCORE, definedLocally = false, isModifier = false)
    @Child(name = FIELD_PREVIOUSSCORE, min = 0, max = 1, type = PreviousScoreDt.class)
    @Description(shortDefinition = "", value = "contains the score-part of the "
            + "CuraSocialAssessmentTotalScore"
            + " that was valid before this instance - equivalent of reading the previous verion of this resource and looking in the 'score' field + the timestamp. This was added for performance reasons as we as making this information available without syncronizing resource history.")
    protected PreviousScoreDt ourPreviousScore;

    /**
     * The annotation names CodeableConceptDt as the child type, while the field keeps the
     * value-set binding, so codes stay tied to SocialAssessmentTotalScoreValueSet.
     */
    @Extension(url = EXTURL_SCORE, definedLocally = false, isModifier = false)
    @Child(name = FIELD_SCORE, min = 1, max = 1, type = CodeableConceptDt.class)
    @Description(shortDefinition = "", value = "A subjective assessment of the severity of the problem as evaluated by the clinician.")
    protected BoundCodeableConceptDt<SocialAssessmentTotalScoreValueSet> ourScore;

    /**
     * Empty only when the Observation parent and all seven fields declared here are empty; status
     * and code start out with default values, so a newly built instance is not empty unless those
     * are cleared.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty()
                && ElementUtil.isEmpty(ourUnfinished, ourAssertedDate, ourPreviousScore, ourScore, ourStatus, ourCode, ourSubject);
    }

    /**
     * Walks only the seven fields declared here, so unlike isEmpty it never looks at children held
     * by the Observation parent.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourUnfinished, ourAssertedDate, ourPreviousScore, ourScore, ourStatus, ourCode, ourSubject);

    }

    /**
     * Each _get accessor creates and keeps an empty element when the field is null, so merely
     * reading a field makes it non-null; the matching _set accepts null and so can clear the field
     * again.
     */
    public CuraUnfinishedDt _getUnfinished() {
        if (ourUnfinished == null) {
            ourUnfinished = new CuraUnfinishedDt();
        }
        return ourUnfinished;
    }

    public CuraSocialAssessmentTotalScoreFHIR _setUnfinished(CuraUnfinishedDt theVal) {
        ourUnfinished = theVal;
        return this;
    }

    public DateTimeDt _getAssertedDate() {
        if (ourAssertedDate == null) {
            ourAssertedDate = new DateTimeDt();
        }
        return ourAssertedDate;
    }

    public CuraSocialAssessmentTotalScoreFHIR _setAssertedDate(DateTimeDt theVal) {
        ourAssertedDate = theVal;
        return this;
    }

    public PreviousScoreDt _getPreviousScore() {
        if (ourPreviousScore == null) {
            ourPreviousScore = new PreviousScoreDt();
        }
        return ourPreviousScore;
    }

    public CuraSocialAssessmentTotalScoreFHIR _setPreviousScore(PreviousScoreDt theVal) {
        ourPreviousScore = theVal;
        return this;
    }

    /**
     * Built with the raw type but given the value-set binder, so later code lookups on a newly
     * created score still check against the total-score value set.
     */
    public BoundCodeableConceptDt<SocialAssessmentTotalScoreValueSet> _getScore() {
        if (ourScore == null) {
            ourScore = new BoundCodeableConceptDt(SocialAssessmentTotalScoreValueSet.VALUESET_BINDER);
        }
        return ourScore;
    }

    public CuraSocialAssessmentTotalScoreFHIR _setScore(BoundCodeableConceptDt<SocialAssessmentTotalScoreValueSet> theVal) {
        ourScore = theVal;
        return this;
    }

    /**
     * Reads fields in a set order: id and contained resources first, then each extension by URL,
     * then status, code and subject, and finally any extensions not listed here; every field is
     * replaced, so the default status and code are overwritten with the helper's result.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> theValues) {
        setId(ValueFromObjectUtil.getIdFromObject(theValues));
        setContained(ValueFromObjectUtil.createContainedFromObject(theValues.get("contained")));

        // When present, the "extension" entry must be a MultiValuedMap keyed by extension URL,
        // because every read below casts it to that type; when absent, each extension read gets
        // null.
        boolean hasExtension = theValues.get("extension") != null;

        // The size check runs before the read, so two entries under one URL are rejected instead
        // of quietly keeping the first; when one entry passes, iterator().next() takes it and
        // passes it to the helper with the map and this resource.
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) theValues.get("extension")).get(EXTURL_UNFINISHED) : null, EXTURL_UNFINISHED, 1);
        ourUnfinished = ValueFromObjectUtil.getValueFromObject(theValues, hasExtension && ((MultiValuedMap<String, Object>) theValues.get("extension")).containsKey(EXTURL_UNFINISHED) ? ((MultiValuedMap<String, Object>) theValues.get("extension")).get(EXTURL_UNFINISHED).iterator().next() : null, CuraUnfinishedDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) theValues.get("extension")).get(EXTURL_ASSERTEDDATE) : null, EXTURL_ASSERTEDDATE, 1);
        ourAssertedDate = ValueFromObjectUtil.getValueFromObject(theValues, hasExtension && ((MultiValuedMap<String, Object>) theValues.get("extension")).containsKey(EXTURL_ASSERTEDDATE) ? ((MultiValuedMap<String, Object>) theValues.get("extension")).get(EXTURL_ASSERTEDDATE).iterator().next() : null, DateTimeDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) theValues.get("extension")).get(EXTURL_PREVIOUSSCORE) : null, EXTURL_PREVIOUSSCORE, 1);
        ourPreviousScore = ValueFromObjectUtil.getValueFromObject(theValues, hasExtension && ((MultiValuedMap<String, Object>) theValues.get("extension")).containsKey(EXTURL_PREVIOUSSCORE) ? ((MultiValuedMap<String, Object>) theValues.get("extension")).get(EXTURL_PREVIOUSSCORE).iterator().next() : null, PreviousScoreDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) theValues.get("extension")).get(EXTURL_SCORE) : null, EXTURL_SCORE, 1);
        // Score goes through the codeable-concept helper with the total-score binder instead of
        // the generic one, so its codes keep the value-set binding.
        ourScore = ValueFromObjectUtil.getValueFromObjectInBoundCodeableConcept(hasExtension && ((MultiValuedMap<String, Object>) theValues.get("extension")).containsKey(EXTURL_SCORE) ? ((MultiValuedMap<String, Object>) theValues.get("extension")).get(EXTURL_SCORE).iterator().next() : null, SocialAssessmentTotalScoreValueSet.VALUESET_BINDER);
        // Status, code and subject may come either as a single value or as a list; a list is
        // size-checked to at most one and then unwrapped to its first element, while a single
        // value is passed on as it is.
        ValueFromObjectUtil.validateMaxSizeOfList(theValues.get(FIELD_STATUS), FIELD_STATUS, 1);
        ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode((theValues.get(FIELD_STATUS) instanceof List ? ((List<?>) theValues.get(FIELD_STATUS)).get(0) : theValues.get(FIELD_STATUS)), ObservationStatusEnum.VALUESET_BINDER);
        ValueFromObjectUtil.validateMaxSizeOfList(theValues.get(FIELD_CODE), FIELD_CODE, 1);
        ourCode = ValueFromObjectUtil.getValueFromObjectInBoundCodeableConcept((theValues.get(FIELD_CODE) instanceof List ? ((List<?>) theValues.get(FIELD_CODE)).get(0) : theValues.get(FIELD_CODE)), ObservationCodeValueSet.VALUESET_BINDER);
        ValueFromObjectUtil.validateMaxSizeOfList(theValues.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);
        ourSubject = ValueFromObjectUtil.getValueFromObject(theValues, (theValues.get(FIELD_SUBJECT) instanceof List ? ((List<?>) theValues.get(FIELD_SUBJECT)).get(0) : theValues.get(FIELD_SUBJECT)), ResourceReferenceDt.class, this);

        // Receives the four URLs already handled above, so that only the remaining extensions in
        // the map are treated as unknown.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_UNFINISHED, EXTURL_ASSERTEDDATE, EXTURL_PREVIOUSSCORE, EXTURL_SCORE), theValues);

    }

    /**
     * Goes through _getSubject, so asking for the patient reference of a resource with no subject
     * leaves an empty subject reference behind.
     */
    @Override
    public IdDt getPatientReference() {
        return _getSubject().getReference();
    }

    @Override
    public void setPatientReference(IdDt theReference) {
        _getSubject().setReference(theReference);
    }

    /**
     * Turns one search parameter name into the string values stored for it; a name it does not
     * list, or a field that is null, yields an empty list.
     */
    public List<String> getFieldValuesForSearchParam(String theSearchParam) {
        List<String> theStrings = new ArrayList<>();
        switch (theSearchParam) {
            // Nested names are handed on with the prefix cut off: "unfinished." has 11 characters,
            // so "unfinished.date" becomes "date" for the unfinished element.
            case "unfinished.date":
            case "unfinished.practitioner":
                if (ourUnfinished != null) {
                    theStrings.addAll(ourUnfinished.getFieldValuesForSearchParam(theSearchParam.substring(11)));
                }
                break;
            case "assertedDate":
                if (ourAssertedDate != null) {
                    theStrings.add(ourAssertedDate.getValueAsString());
                }
                break;
            // "previousScore." has 14 characters, so "previousScore.severity" reaches the nested
            // element as "severity".
            case "previousScore.assertedDate":
            case "previousScore.severity":
                if (ourPreviousScore != null) {
                    theStrings.addAll(ourPreviousScore.getFieldValuesForSearchParam(theSearchParam.substring(14)));
                }
                break;
            // Each coding becomes a token "system|code"; with a null system the concatenation
            // gives the text "null", so code A yields both "null|A" and "|A", and the final
            // removeAll keeps both since neither is exactly "null".
            case "score":
                if (ourScore != null) {
                    for (CodingDt aCode : ourScore.getCoding()) {
                        theStrings.add(aCode.getSystem() + "|" + aCode.getCode());
                        if (aCode.getSystem() == null) {
                            theStrings.add("|" + aCode.getCode());
                        }

                    }
                }
                break;
            case "status":
                if (ourStatus != null) {
                    theStrings.add(ourStatus.getValue());
                }
                break;
            case "code":
                if (ourCode != null) {
                    for (CodingDt aCode : ourCode.getCoding()) {
                        theStrings.add(aCode.getSystem() + "|" + aCode.getCode());
                        if (aCode.getSystem() == null) {
                            theStrings.add("|" + aCode.getCode());
                        }

                    }
                }
                break;
            // Both "patient" and "subject" read the same reference; a reference with no value adds
            // null, which the cleanup below removes.
            case "patient":
            case "subject":
                if (ourSubject != null) {
                    theStrings.add(ourSubject.getReference().getValue());
                }
                break;
            // getId() is called without a null check and is tested with isEmpty, so a resource
            // without an id adds nothing here.
            case "_id":
                if (!getId().isEmpty()) {
                    theStrings.add(getId().getValue());
                }
                break;
            default:
                break;

        }

        // Drops null entries, the literal "null" and empty strings in one pass; an assertedDate
        // holding no value, for example, adds null and leaves the list empty.
        theStrings.removeAll(Arrays.asList(null, "null", ""));

        return theStrings;
    }

    /**
     * Each inherited Observation accessor from here on throws UnsupportedOperationException;
     * reading or writing this resource through the Observation API fails, and callers must use the
     * underscore accessors declared in this class.
     */
    @Deprecated
    @Override
    public IDatatype getEffective() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public IDatatype getValue() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public CodeableConceptDt getBodySite() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public CodeableConceptDt getCategory() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public CodeableConceptDt getCode() {
        // Throws even though code is a real field here; _getCode returns the bound code instead.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public CodeableConceptDt getDataAbsentReason() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public CodeableConceptDt getInterpretation() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public CodeableConceptDt getMethod() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public IdentifierDt addIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public IdentifierDt getIdentifierFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ResourceReferenceDt addPerformer() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ResourceReferenceDt getDevice() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ResourceReferenceDt getEncounter() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ResourceReferenceDt getSpecimen() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Throws even though subject is required; _getSubject and _setSubject, or the
     * patient-reference methods, reach it instead.
     */
    @Deprecated
    @Override
    public ResourceReferenceDt getSubject() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation addComponent(Component theInternalCopy) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation addIdentifier(IdentifierDt theInternalCopy) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation addReferenceRange(ReferenceRange theInternalCopy) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation addRelated(Related theInternalCopy) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setBodySite(CodeableConceptDt theInternalCopy) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setCategory(CodeableConceptDt theInternalCopy) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setCode(CodeableConceptDt theInternalCopy) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setComments(StringDt theInternalCopy) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setComments(String theInternalCopy) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setComponent(List theInternalCopy) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setDataAbsentReason(CodeableConceptDt theInternalCopy) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setDevice(ResourceReferenceDt theInternalCopy) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setEffective(IDatatype theInternalCopy) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setEncounter(ResourceReferenceDt theInternalCopy) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setIdentifier(List theInternalCopy) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setInterpretation(CodeableConceptDt theInternalCopy) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setIssued(InstantDt theInternalCopy) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setIssued(Date theInternalCopy, TemporalPrecisionEnum theInternalCopy1) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setIssuedWithMillisPrecision(Date theInternalCopy) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setMethod(CodeableConceptDt theInternalCopy) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setPerformer(List theInternalCopy) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setReferenceRange(List theInternalCopy) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setRelated(List theInternalCopy) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setSpecimen(ResourceReferenceDt theInternalCopy) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Both status setters throw, and no _setStatus exists here, so status changes only by editing
     * the object returned from _getStatus or by setValuesFromMap.
     */
    @Deprecated
    @Override
    public Observation setStatus(ObservationStatusEnum theInternalCopy) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setStatus(BoundCodeDt theInternalCopy) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setSubject(ResourceReferenceDt theInternalCopy) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setValue(IDatatype theInternalCopy) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Component addComponent() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Component getComponentFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ReferenceRange addReferenceRange() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ReferenceRange getReferenceRangeFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Related addRelated() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Related getRelatedFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public BoundCodeDt getStatusElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public InstantDt getIssuedElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public StringDt getCommentsElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public String getComments() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Throws; _getStatus returns the bound status code.
     */
    @Deprecated
    @Override
    public String getStatus() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Date getIssued() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public List getComponent() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public List getPerformer() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public List getReferenceRange() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public List getRelated() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Wraps this same instance, not a copy, so changes made through the wrapper show up here.
     */
    @Override
    public CuraSocialAssessmentTotalScore wrap() {
        return new CuraSocialAssessmentTotalScore(this);
    }

    /**
     * Replaces the inherited status child and starts as FINAL, so a resource built in code is
     * final unless setValuesFromMap or a caller changes it.
     */
    @Child(name = FIELD_STATUS, min = 1, max = 1, order = Child.REPLACE_PARENT, modifier = true, summary = true, type = CodeDt.class)
    @Description(shortDefinition = "status", value = "The status is not currently used - auto-filled with FINAL")
    protected BoundCodeDt<ObservationStatusEnum> ourStatus = new BoundCodeDt(ObservationStatusEnum.VALUESET_BINDER, ObservationStatusEnum.FINAL);

    /**
     * Replaces the inherited code child and starts as PROFESSIONAL_ASSESSMENT from the observation
     * code value set, bound so the coding keeps that set.
     */
    @Child(name = FIELD_CODE, min = 1, max = 1, order = Child.REPLACE_PARENT, summary = true, type = CodeableConceptDt.class)
    @Description(shortDefinition = "what", value = "The status is not currently used - auto-filled with PROFESSIONAL_ASSESSMENT")
    protected BoundCodeableConceptDt<ObservationCodeValueSet> ourCode = new BoundCodeableConceptDt(ObservationCodeValueSet.VALUESET_BINDER, ObservationCodeValueSet.PROFESSIONAL_ASSESSMENT);

    /**
     * Replaces the inherited subject child and names CuraCitizenFHIR as its type, so the reference
     * is declared to point at a citizen resource.
     */
    @Child(name = FIELD_SUBJECT, min = 1, max = 1, order = Child.REPLACE_PARENT, summary = true, type = CuraCitizenFHIR.class)
    @Description(shortDefinition = "who.focus", value = "The citizen that this total score is assessing.")
    protected ResourceReferenceDt ourSubject;

    public ResourceReferenceDt _getSubject() {
        if (ourSubject == null) {
            ourSubject = new ResourceReferenceDt();
        }
        return ourSubject;
    }

    public CuraSocialAssessmentTotalScoreFHIR _setSubject(ResourceReferenceDt theVal) {
        ourSubject = theVal;
        return this;
    }

    /**
     * If status was set to null, this creates an empty bound code instead of restoring FINAL, so
     * the default returns only with a new instance.
     */
    public BoundCodeDt<ObservationStatusEnum> _getStatus() {
        if (ourStatus == null) {
            ourStatus = new BoundCodeDt(ObservationStatusEnum.VALUESET_BINDER);
        }
        return ourStatus;
    }

    /**
     * Like _getStatus, this fills a null code with an empty bound concept, not
     * PROFESSIONAL_ASSESSMENT.
     */
    public BoundCodeableConceptDt<ObservationCodeValueSet> _getCode() {
        if (ourCode == null) {
            ourCode = new BoundCodeableConceptDt(ObservationCodeValueSet.VALUESET_BINDER);
        }
        return ourCode;
    }

    /**
     * Two distinct objects are equal only when they are of exactly the same class, this one has a
     * non-empty id and the ids match; two instances without ids are never equal unless they are
     * the same reference.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Only this side's id is checked for emptiness; when this side has an id, an empty id on
        // the other side makes Objects.equals return false.
        if (this.getId().isEmpty()) {
            return false;
        }
        final CuraSocialAssessmentTotalScoreFHIR other = (CuraSocialAssessmentTotalScoreFHIR) obj;
        return Objects.equals(this.getId(), other.getId());

    }

    /**
     * Hashes the id alone, so equal ids give equal hashes; changing the id of an instance held in
     * a hash-based collection moves it to another bucket and hides it from lookups.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }

    /**
     * The fields from here on reuse the names of inherited Observation elements, each with max 0,
     * so those elements get no allowed occurrences; no code here assigns them.
     */
    @Deprecated
    @Child(order = -2, min = 0, max = 0, name = "identifier")
    protected IElement ourIdentifier;
    @Deprecated
    @Child(order = -2, min = 0, max = 0, name = "category")
    protected IElement ourCategory;
    @Deprecated
    @Child(order = -2, min = 0, max = 0, name = "value")
    protected IElement ourValue;
    @Deprecated
    @Child(order = -2, min = 0, max = 0, name = "dataAbsentReason")
    protected IElement ourDataAbsentReason;
    @Deprecated
    @Child(order = -2, min = 0, max = 0, name = "interpretation")
    protected IElement ourInterpretation;
    @Deprecated
    @Child(order = -2, min = 0, max = 0, name = "comments")
    protected IElement ourComments;
    @Deprecated
    @Child(order = -2, min = 0, max = 0, name = "bodySite")
    protected IElement ourBodySite;
    @Deprecated
    @Child(order = -2, min = 0, max = 0, name = "method")
    protected IElement ourMethod;
    @Deprecated
    @Child(order = -2, min = 0, max = 0, name = "specimen")
    protected IElement ourSpecimen;
    @Deprecated
    @Child(order = -2, min = 0, max = 0, name = "device")
    protected IElement ourDevice;
    @Deprecated
    @Child(order = -2, min = 0, max = 0, name = "referenceRange")
    protected IElement ourReferenceRange;
    @Deprecated
    @Child(order = -2, min = 0, max = 0, name = "related")
    protected IElement ourRelated;
    @Deprecated
    @Child(order = -2, min = 0, max = 0, name = "component")
    protected IElement ourComponent;
    @Deprecated
    @Child(order = -2, min = 0, max = 0, name = "effective")
    protected IElement ourEffective;
    @Deprecated
    @Child(order = -2, min = 0, max = 0, name = "issued")
    protected IElement ourIssued;
    @Deprecated
    @Child(order = -2, min = 0, max = 0, name = "performer")
    protected IElement ourPerformer;
    @Deprecated
    @Child(order = -2, min = 0, max = 0, name = "encounter")
    protected IElement ourEncounter;
}
