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
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.RiskBehaviourManualSituationAssessmentDt;
import com.privivio.cura.services.api.resources.fhir.common.RiskBehaviourMethodSituationAssessmentDt;
import com.privivio.cura.services.api.resources.wrapper.RiskBehaviourAssessment;
import com.privivio.cura.services.api.valuesets.RiskBehaviourColorValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * FHIR resource depicting a risk behaviour asessment of a patient.
 */
@SuppressWarnings("serial")
@ResourceDef(
        id = RiskBehaviourAssessmentFHIR.FHIR_ID,
        name = RiskBehaviourAssessmentFHIR.FHIR_NAME,
        profile = RiskBehaviourAssessmentFHIR.FHIR_PROFILE
)
@Description(value = "Assessment of risk behaviour for a citizen.")
public class RiskBehaviourAssessmentFHIR extends Basic implements CuraFhirResource, PatientAware {

    /**
     * FHIR ID.
     */
    public static final String FHIR_ID = "RiskBehaviourAssessment";

    /**
     * FHIR name.
     */
    public static final String FHIR_NAME = "Basic";

    /**
     * Profile url for the resource.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/" + FHIR_ID;

    /**
     * Name of the {@link #riskBehaviourProfile} field.
     */
    public static final String FIELD_RISKBEHAVIOURPROFILE = "riskBehaviourProfile";

    /**
     * Name of the {@link #code} field.
     */
    public static final String FIELD_CODE = "code";

    /**
     * Name of the {@link #subject} field.
     */
    public static final String FIELD_SUBJECT = "subject";

    /**
     * Name of the {@link #assessmentDate} field.
     */
    public static final String FIELD_ASSESSMENTDATE = "assessmentDate";

    /**
     * Name of the {@link #generalBehaviourAssessment} field.
     */
    public static final String FIELD_GENERALBEHAVIOURASSESSMENT = "generalBehaviourAssessment";

    /**
     * Name of the {@link #generalBehaviourAssessmentPrimary} field.
     */
    public static final String FIELD_GENERALBEHAVIOURASSESSMENTPRIMARY = "generalBehaviourAssessmentPrimary";

    /**
     * Name of the {@link #methodSituationAssessment} field.
     */
    public static final String FIELD_METHODSITUATIONASSESSMENT = "methodSituationAssessment";

    /**
     * Name of the {@link #manualSituationAssessment} field.
     */
    public static final String FIELD_MANUALSITUATIONASSESSMENT = "manualSituationAssessment";

    /**
     * Name of the {@link #comment} field.
     */
    public static final String FIELD_COMMENT = "comment";

    /**
     * Extension url for the {@link #riskBehaviourProfile} field.
     */
    @SuppressWarnings("unused")
    public static final String EXTURL_RISKBEHAVIOURPROFILE = "http://curafhir.dk/x/" + FHIR_ID + "/" + FIELD_RISKBEHAVIOURPROFILE;

    /**
     * Extension url for the {@link #assessmentDate} field.
     */
    public static final String EXTURL_ASSESSMENTDATE = "http://curafhir.dk/x/" + FHIR_ID + "/" + FIELD_ASSESSMENTDATE;

    /**
     * Extension url for the {@link #methodSituationAssessment} field.
     */
    @SuppressWarnings("unused")
    public static final String EXTURL_METHODSITUATIONASSESSMENT = "http://curafhir.dk/x/" + FHIR_ID + "/" + FIELD_METHODSITUATIONASSESSMENT;

    /**
     * Extension url for the {@link #generalBehaviourAssessmentPrimary} field.
     */
    @SuppressWarnings("unused")
    public static final String EXTURL_GENERALBEHAVIOURASSESSMENTPRIMARY = "http://curafhir.dk/x/" + FHIR_ID + "/" + FIELD_GENERALBEHAVIOURASSESSMENTPRIMARY;

    /**
     * Extension url for the {@link #generalBehaviourAssessment} field.
     */
    public static final String EXTURL_GENERALBEHAVIOURASSESSMENT = "http://curafhir.dk/x/" + FHIR_ID + "/" + FIELD_GENERALBEHAVIOURASSESSMENT;

    /**
     * Extension url for the {@link #manualSituationAssessment} field.
     */
    @SuppressWarnings("unused")
    public static final String EXTURL_MANUALSITUATIONASSESSMENT = "http://curafhir.dk/x/" + FHIR_ID + "/" + FIELD_MANUALSITUATIONASSESSMENT;

    /**
     * Extension url for the {@link #comment} field.
     */
    public static final String EXTURL_COMMENT = "http://curafhir.dk/x/" + FHIR_ID + "/" + FIELD_COMMENT;

    /**
     * Date when the assessment was made.
     */
    @Child(name = FIELD_ASSESSMENTDATE,
            min = 1,
            max = 1,
            type = DateTimeDt.class)
    @Extension(url = EXTURL_ASSESSMENTDATE,
            definedLocally = false,
            isModifier = false)
    @Description(value = "The date when the assessment was made.")
    protected DateTimeDt ourAssessmentDate;

    /**
     * Risk behaviour profile associated with the assessment.
     */
    @Child(name = FIELD_RISKBEHAVIOURPROFILE,
            min = 1,
            max = 1,
            type = RiskBehaviourProfileFHIR.class
    )
    @Extension(url = EXTURL_RISKBEHAVIOURPROFILE,
            definedLocally = false,
            isModifier = false)
    @Description(value = "Reference to the profile for this assessment.")
    protected ResourceReferenceDt ourRiskBehaviourProfile;

    /**
     * General behaviour assessment color.
     */
    @Child(name = FIELD_GENERALBEHAVIOURASSESSMENT,
            min = 0,
            max = 1,
            type = CodeDt.class)
    @Extension(url = EXTURL_GENERALBEHAVIOURASSESSMENT,
            definedLocally = false,
            isModifier = false)
    @Description(value = "The general behaviour assessment.")
    protected BoundCodeDt<RiskBehaviourColorValueSet> ourGeneralBehaviourAssessment;

    /**
     * Whether the {@link #generalBehaviourAssessment} should be considered as the primary
     * assessment.
     */
    @Child(name = FIELD_GENERALBEHAVIOURASSESSMENTPRIMARY,
            min = 1,
            max = 1,
            type = BooleanDt.class)
    @Extension(url = EXTURL_GENERALBEHAVIOURASSESSMENTPRIMARY,
            definedLocally = false,
            isModifier = false)
    @Description(value = "Whether the risk behaviour assessment for general behaviour should be considered as primary.")
    protected BooleanDt ourGeneralBehaviourAssessmentPrimary;

    /**
     * Assessments of situations for the risk behaviour assessment method.
     */
    @Child(name = FIELD_METHODSITUATIONASSESSMENT,
            min = 0,
            max = Child.MAX_UNLIMITED,
            type = RiskBehaviourMethodSituationAssessmentDt.class
    )
    @Extension(url = EXTURL_METHODSITUATIONASSESSMENT,
            definedLocally = false,
            isModifier = false)
    @Description(value = "Assessments of situations for the risk behaviour assessment method.")
    protected List<RiskBehaviourMethodSituationAssessmentDt> ourMethodSituationAssessment;

    /**
     * Assessments of manual situations for the risk behaviour assessment.
     */
    @Child(name = FIELD_MANUALSITUATIONASSESSMENT,
            min = 0,
            max = Child.MAX_UNLIMITED,
            type = RiskBehaviourManualSituationAssessmentDt.class
    )
    @Extension(url = EXTURL_MANUALSITUATIONASSESSMENT,
            definedLocally = false,
            isModifier = false)
    @Description(value = "Assessments of the manual situations for the assessment.")
    protected List<RiskBehaviourManualSituationAssessmentDt> ourManualSituationAssessment;

    /**
     * Comments.
     */
    @Child(name = FIELD_COMMENT,
            min = 0,
            max = 1,
            type = StringDt.class)
    @Extension(url = EXTURL_COMMENT,
            definedLocally = false,
            isModifier = false)
    @Description(value = "Comments on the risk behaviour assessment.")
    protected StringDt ourComment;

    /**
     * Hides the inherited author element.
     */
    @Child(name = "author",
            order = Child.REPLACE_PARENT,
            min = 0,
            max = 0)
    @Deprecated
    protected IElement ourAuthor;

    /**
     * Hides the inherited created element.
     */
    @Child(name = "created",
            order = Child.REPLACE_PARENT,
            min = 0,
            max = 0)
    @Deprecated
    protected IElement ourCreated;

    /**
     * Hides the inherited identifier element.
     */
    @Child(name = "identifier",
            order = Child.REPLACE_PARENT,
            min = 0,
            max = 0)
    @Deprecated
    protected IElement ourIdentifier;

    @Child(name = FIELD_CODE,
            order = Child.REPLACE_PARENT,
            min = 1,
            max = 1,
            modifier = true,
            type = CodeableConceptDt.class)
    @Description(shortDefinition = "", value = "Identifies the 'type' of resource - equivalent to the resource name for other resources.")
    protected CodeableConceptDt ourCode = new CodeableConceptDt("http://curafhir.dk/p", FHIR_ID);

    /**
     * The citizen this assessment is associated with.
     */
    @Child(name = FIELD_SUBJECT,
            order = Child.REPLACE_PARENT,
            min = 1,
            max = 1,
            type = CuraCitizenFHIR.class
    )
    @Description(value = "The citizen this assessment is associated with.")
    protected ResourceReferenceDt ourSubject;

    /**
     * Returns a flag indicating whether the resource contains any actual value.
     *
     * @return Flag indicating whether the resource contains any actual value.
     */
    @Override
    public boolean isEmpty() {
        // The resource counts as empty only when both the inherited Basic elements and every field
        // declared here are empty. The default code set at construction means a fresh instance is
        // not empty.
        return super.isEmpty() && ElementUtil.isEmpty(ourAssessmentDate,
                ourRiskBehaviourProfile, ourGeneralBehaviourAssessment, ourGeneralBehaviourAssessmentPrimary,
                ourMethodSituationAssessment, ourManualSituationAssessment, ourComment,
                ourCode, ourSubject);
    }

    /**
     * @see ca.uhn.fhir.model.api.IResource#getAllPopulatedChildElementsOfType(java.lang.Class)
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
        // Covers the same fields as isEmpty(); a field added to one list belongs in the other too.
        return ElementUtil.allPopulatedChildElements(theType, ourAssessmentDate,
                ourRiskBehaviourProfile, ourGeneralBehaviourAssessment, ourGeneralBehaviourAssessmentPrimary,
                ourMethodSituationAssessment, ourManualSituationAssessment, ourComment,
                ourCode, ourSubject);
    }

    /**
     * Returns the date when the assessment was made.
     *
     * @return Date when the assessment was made.
     */
    public DateTimeDt _getAssessmentDate() {
        // The getter creates an empty element on first call instead of returning null. After any
        // call, the null check in getFieldValuesForSearchParam passes even though the value may be
        // blank.
        if (this.ourAssessmentDate == null) {
            this.ourAssessmentDate = new DateTimeDt();
        }

        return this.ourAssessmentDate;
    }

    /**
     * Sets the date when the assessment was made.
     *
     * @param theValue
     * Date when the assessment was made.
     * @return
     * The resource with this field set.
     */
    public RiskBehaviourAssessmentFHIR _setAssessmentDate(DateTimeDt theValue) {
        this.ourAssessmentDate = theValue;
        return this;
    }

    /**
     * Returns the reference to the risk behaviour profile for this assessment.
     *
     * @return Reference to the risk behaviour profile for this assessment.
     */
    public ResourceReferenceDt _getRiskBehaviourProfile() {
        // Creates an empty reference on first call, so callers can set the reference directly on
        // the result.
        if (this.ourRiskBehaviourProfile == null) {
            this.ourRiskBehaviourProfile = new ResourceReferenceDt();
        }

        return this.ourRiskBehaviourProfile;
    }

    /**
     * Sets the reference to the risk behaviour profile for this assessment.
     *
     * @param theValue
     * Reference to the risk behaviour profile for this assessment.
     * @return
     * The resource with this field set.
     */
    public RiskBehaviourAssessmentFHIR _setRiskBehaviourProfile(ResourceReferenceDt theValue) {
        this.ourRiskBehaviourProfile = theValue;
        return this;
    }

    /**
     * Returns the general behaviour assessment.
     *
     * @return
     * The general behaviour assessment.
     */
    public BoundCodeDt<RiskBehaviourColorValueSet> _getGeneralBehaviourAssessment() {
        // A created code is bound to the colour value set binder, so values set on it belong to
        // that set.
        if (this.ourGeneralBehaviourAssessment == null) {
            this.ourGeneralBehaviourAssessment = new BoundCodeDt<>(RiskBehaviourColorValueSet.VALUESET_BINDER);
        }

        return this.ourGeneralBehaviourAssessment;
    }

    /**
     * Sets the general behaviour assessment.
     *
     * @param theValue
     * The general behaviour assessment.
     * @return
     * The resource with this field set.
     */
    public RiskBehaviourAssessmentFHIR _setGeneralBehaviourAssessment(BoundCodeDt<RiskBehaviourColorValueSet> theValue) {
        this.ourGeneralBehaviourAssessment = theValue;
        return this;
    }

    /**
     * Returns the flag indicating whether the {@link #_getGeneralBehaviourAssessment()} field
     * should be considered the primary assessment.
     *
     * @return
     * The flag indicating whether the {@link #_getGeneralBehaviourAssessment()} field
     * should be considered the primary assessment.
     */
    public BooleanDt _getGeneralBehaviourAssessmentPrimary() {
        // Creates an empty flag on first call; its value stays unset until assigned.
        if (this.ourGeneralBehaviourAssessmentPrimary == null) {
            this.ourGeneralBehaviourAssessmentPrimary = new BooleanDt();
        }

        return this.ourGeneralBehaviourAssessmentPrimary;
    }

    /**
     * Sets the flag indicating whether the {@link #_getGeneralBehaviourAssessment()} field
     * should be considered the primary assessment.
     *
     * @param theValue
     * The flag indicating whether the {@link #_getGeneralBehaviourAssessment()} field
     * should be considered the primary assessment.
     * @return
     * The resource with this field set.
     */
    public RiskBehaviourAssessmentFHIR _setGeneralBehaviourAssessmentPrimary(BooleanDt theValue) {
        this.ourGeneralBehaviourAssessmentPrimary = theValue;
        return this;
    }

    /**
     * Returns the assessment of situations for the risk behaviour assessment method.
     *
     * @return
     * Assessments of situations for the risk behaviour assessment method.
     */
    public List<RiskBehaviourMethodSituationAssessmentDt> _getMethodSituationAssessment() {
        // Returns the live list, so entries added by the caller are stored on the resource.
        if (this.ourMethodSituationAssessment == null) {
            this.ourMethodSituationAssessment = new ArrayList<>();
        }

        return this.ourMethodSituationAssessment;
    }

    /**
     * Sets the assessments of situations for the risk behaviour assessment method.
     *
     * @param theValue
     * Assessments of situations for the risk behaviour assessment method.
     * @return
     * The resource with this field set.
     */
    public RiskBehaviourAssessmentFHIR _setMethodSituationAssessment(List<RiskBehaviourMethodSituationAssessmentDt> theValue) {
        this.ourMethodSituationAssessment = theValue;
        return this;
    }

    /**
     * Returns the manual situation assessments for the risk behaviour assessment.
     *
     * @return
     * The manual situation assessments for the risk behaviour assessment.
     */
    public List<RiskBehaviourManualSituationAssessmentDt> _getManualSituationAssessment() {
        // Returns the live list, so entries added by the caller are stored on the resource.
        if (this.ourManualSituationAssessment == null) {
            this.ourManualSituationAssessment = new ArrayList<>();
        }

        return this.ourManualSituationAssessment;
    }

    /**
     * Sets the manual situation assessments for the risk behaviour assessment.
     *
     * @param theValue
     * The manual situation assessments for the risk behaviour assessment.
     * @return
     * The resource with this field set.
     */
    public RiskBehaviourAssessmentFHIR _setManualSituationAssessment(List<RiskBehaviourManualSituationAssessmentDt> theValue) {
        this.ourManualSituationAssessment = theValue;
        return this;
    }

    /**
     * Returns the comment on the assessment.
     *
     * @return
     * Comment on the assessment.
     */
    public StringDt _getComment() {
        // Creates an empty comment on first call.
        if (this.ourComment == null) {
            this.ourComment = new StringDt();
        }

        return this.ourComment;
    }

    /**
     * Sets the comment on the assessment.
     *
     * @param theValue
     * Comment on the assessment.
     * @return
     * The resource with this field set.
     */
    public RiskBehaviourAssessmentFHIR _setComment(StringDt theValue) {
        this.ourComment = theValue;
        return this;
    }

    /**
     * Identifies the 'type' of resource - equivalent to the resource name for other resources.
     */
    public CodeableConceptDt _getCode() {
        // The code is normally already set at construction; this only covers a code that was
        // cleared with null.
        if (this.ourCode == null) {
            this.ourCode = new CodeableConceptDt();
        }

        return this.ourCode;
    }

    /**
     * The citizen this assessment is associated with.
     */
    public ResourceReferenceDt _getSubject() {
        // Creates an empty reference on first call, so getPatientReference and setPatientReference
        // never see a null subject.
        if (this.ourSubject == null) {
            this.ourSubject = new ResourceReferenceDt();
        }

        return this.ourSubject;
    }

    /**
     * Sets the citizen this assessment is associated with.
     *
     * @param theValue
     * The citizen this assessment is associated with.
     */
    public RiskBehaviourAssessmentFHIR _setSubject(ResourceReferenceDt theValue) {
        this.ourSubject = theValue;
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setValuesFromMap(final Map<String, Object> map) {
        // The id and contained resources are set before any field is read from the map.
        setId(ValueFromObjectUtil.getIdFromObject(map));
        setContained(ValueFromObjectUtil.createContainedFromObject(map.get("contained")));
        // When the map has no "extension" entry, every extension-backed field below is built from
        // null.
        final boolean extensionsAvailable = map.get("extension") != null;

        // The assessment date allows at most one value.
        ValueFromObjectUtil.validateMaxSizeOfList(extensionsAvailable ? ((MultiValuedMap) map.get("extension")).get(EXTURL_ASSESSMENTDATE) : null, EXTURL_ASSESSMENTDATE, 1);
        // The extension values for this url are checked against a limit of one before
        // iterator().next() takes the first. When the url is absent, null is passed on and the
        // field is built from null.
        this.ourAssessmentDate = ValueFromObjectUtil.getValueFromObject(map, extensionsAvailable && (((MultiValuedMap) map.get("extension")).containsKey(EXTURL_ASSESSMENTDATE)) ?
                ((List<Object>) ((MultiValuedMap) map.get("extension")).get(EXTURL_ASSESSMENTDATE)).iterator().next() : null, DateTimeDt.class, this);
        // The profile reference allows at most one value.
        ValueFromObjectUtil.validateMaxSizeOfList(extensionsAvailable ? ((MultiValuedMap) map.get("extension")).get(EXTURL_RISKBEHAVIOURPROFILE) : null, EXTURL_RISKBEHAVIOURPROFILE, 1);
        this.ourRiskBehaviourProfile = ValueFromObjectUtil.getValueFromObject(map, extensionsAvailable && (((MultiValuedMap) map.get("extension")).containsKey(EXTURL_RISKBEHAVIOURPROFILE)) ?
                ((List<Object>) ((MultiValuedMap) map.get("extension")).get(EXTURL_RISKBEHAVIOURPROFILE)).iterator().next() : null, ResourceReferenceDt.class, this);

        // The colour code is built against the colour value set binder, not through the generic
        // object conversion.
        ValueFromObjectUtil.validateMaxSizeOfList(extensionsAvailable ? ((MultiValuedMap) map.get("extension")).get(EXTURL_GENERALBEHAVIOURASSESSMENT) : null, EXTURL_GENERALBEHAVIOURASSESSMENT, 1);
        this.ourGeneralBehaviourAssessment = ValueFromObjectUtil.getValueFromObjectInBoundCode(extensionsAvailable && (((MultiValuedMap) map.get("extension")).containsKey(EXTURL_GENERALBEHAVIOURASSESSMENT)) ?
                ((List<Object>) ((MultiValuedMap) map.get("extension")).get(EXTURL_GENERALBEHAVIOURASSESSMENT)).iterator().next() : null, RiskBehaviourColorValueSet.VALUESET_BINDER);
        // The primary flag allows at most one value.
        ValueFromObjectUtil.validateMaxSizeOfList(extensionsAvailable ? ((MultiValuedMap) map.get("extension")).get(EXTURL_GENERALBEHAVIOURASSESSMENTPRIMARY) : null, EXTURL_GENERALBEHAVIOURASSESSMENTPRIMARY, 1);
        this.ourGeneralBehaviourAssessmentPrimary = ValueFromObjectUtil.getValueFromObject(map, extensionsAvailable && (((MultiValuedMap) map.get("extension")).containsKey(EXTURL_GENERALBEHAVIOURASSESSMENTPRIMARY)) ?
                ((List<Object>) ((MultiValuedMap) map.get("extension")).get(EXTURL_GENERALBEHAVIOURASSESSMENTPRIMARY)).iterator().next() : null, BooleanDt.class, this);

        // No size check here, because this child allows any number of entries. Every value stored
        // under the url is handed on as a collection.
        this.ourMethodSituationAssessment = ValueFromObjectUtil.getValueFromObjectInList(map, extensionsAvailable && (((MultiValuedMap) map.get("extension")).containsKey(EXTURL_METHODSITUATIONASSESSMENT)) ?
                (Collection<Object>) ((MultiValuedMap) map.get("extension")).get(EXTURL_METHODSITUATIONASSESSMENT) : null, RiskBehaviourMethodSituationAssessmentDt.class, this);
        // Like the method situations, any number of manual situation entries is accepted and
        // passed on as a collection.
        this.ourManualSituationAssessment = ValueFromObjectUtil.getValueFromObjectInList(map, extensionsAvailable && (((MultiValuedMap) map.get("extension")).containsKey(EXTURL_MANUALSITUATIONASSESSMENT)) ?
                (Collection<Object>) ((MultiValuedMap) map.get("extension")).get(EXTURL_MANUALSITUATIONASSESSMENT) : null, RiskBehaviourManualSituationAssessmentDt.class, this);

        // The comment allows at most one value.
        ValueFromObjectUtil.validateMaxSizeOfList(extensionsAvailable ? ((MultiValuedMap) map.get("extension")).get(EXTURL_COMMENT) : null, EXTURL_COMMENT, 1);
        this.ourComment = ValueFromObjectUtil.getValueFromObject(map, extensionsAvailable && (((MultiValuedMap) map.get("extension")).containsKey(EXTURL_COMMENT)) ?
                ((List<Object>) ((MultiValuedMap) map.get("extension")).get(EXTURL_COMMENT)).iterator().next() : null, StringDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(map.get(FIELD_CODE), FIELD_CODE, 1);
        // The code may arrive either as a single object or as a list. A list is size-checked
        // against one, and then its first element is used. The value from the map replaces the
        // default coding set at construction.
        this.ourCode = ValueFromObjectUtil.getValueFromObject(map, (map.get(FIELD_CODE) instanceof List) ? ((List<Object>) map.get(FIELD_CODE)).get(0) : map.get(FIELD_CODE), CodeableConceptDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(map.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);
        // Handled the same way as code: a single object or a one-element list, reduced to its
        // first element.
        this.ourSubject = ValueFromObjectUtil.getValueFromObject(map, (map.get(FIELD_SUBJECT) instanceof List) ? ((List<Object>) map.get(FIELD_SUBJECT)).get(0) : map.get(FIELD_SUBJECT), ResourceReferenceDt.class, this);

        // The known extension urls are listed here so that only the remaining extensions in the
        // map are treated as unknown. Adding a new extension field means adding its url to this
        // list.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(
                EXTURL_ASSESSMENTDATE, EXTURL_RISKBEHAVIOURPROFILE, EXTURL_GENERALBEHAVIOURASSESSMENT, EXTURL_GENERALBEHAVIOURASSESSMENTPRIMARY, EXTURL_METHODSITUATIONASSESSMENT, EXTURL_MANUALSITUATIONASSESSMENT, EXTURL_COMMENT
        ), map);
    }

    @Override
    public IdDt getPatientReference() {
        // Reading the patient reference creates an empty subject as a side effect when none
        // exists.
        return this._getSubject().getReference();
    }

    @Override
    public void setPatientReference(IdDt id) {
        // The reference is written into the subject element, which is created first if missing.
        this._getSubject().setReference(id);
    }

    /**
     * Returns the values of this resource matching the given search parameter.
     */
    @SuppressWarnings("PMD.CyclomaticComplexity")
    public List<String> getFieldValuesForSearchParam(final String fieldname) {
        final List<String> results = new ArrayList<>();

        // Field names with no case here give an empty list.
        switch (fieldname) {
            // "patient" and the subject field name return the same values.
            case "patient":
            case FIELD_SUBJECT:
                if (this.ourSubject != null) {
                    results.add(this.ourSubject.getReference().getValue());
                }
                break;
            case "methodSituationAssessment.assessment":
            case "methodSituationAssessment.situation":
            case "methodSituationAssessment.primary":
                if (this.ourMethodSituationAssessment != null) {
                    for (final RiskBehaviourMethodSituationAssessmentDt e : this.ourMethodSituationAssessment) {
                        // The prefix "methodSituationAssessment." is 26 characters, so
                        // substring(26) leaves the nested name, e.g.
                        // "methodSituationAssessment.situation" becomes "situation". Each element
                        // gets only that nested name, and each element's values are added in list
                        // order.
                        results.addAll(e.getFieldValuesForSearchParam(fieldname.substring(26)));
                    }
                }
                break;
            case "manualSituationAssessment.assessment":
            case "manualSituationAssessment.situation":
            case "manualSituationAssessment.primary":
                if (this.ourManualSituationAssessment != null) {
                    for (final RiskBehaviourManualSituationAssessmentDt e : this.ourManualSituationAssessment) {
                        // "manualSituationAssessment." is also 26 characters, which is why the
                        // same offset works here. Renaming either field or case label means
                        // changing this offset too.
                        results.addAll(e.getFieldValuesForSearchParam(fieldname.substring(26)));
                    }
                }
                break;
            case FIELD_GENERALBEHAVIOURASSESSMENT:
                if (this.ourGeneralBehaviourAssessment != null) {
                    results.add(this.ourGeneralBehaviourAssessment.getValue());
                }
                break;
            case "_id":
                // Only an id that is present is added.
                if (!this.getId().isEmpty()) {
                    results.add(this.getId().getValue());
                }
                break;
            case FIELD_CODE:
                if (this.ourCode != null) {
                    for (final CodingDt code : this.ourCode.getCoding()) {
                        final String system = code.getSystem();
                        final String value = code.getCode();
                        // Each coding is indexed as "system|code", the token form used by FHIR
                        // searches.
                        results.add(system + "|" + value);

                        // A coding with no system is also indexed as "|code", so a search with an
                        // empty system part still matches it.
                        if (system == null) {
                            results.add("|" + value);
                        }
                    }
                }
                break;
            case FIELD_ASSESSMENTDATE:
                // The date is indexed in its string form.
                if (this.ourAssessmentDate != null) {
                    results.add(this.ourAssessmentDate.getValueAsString());
                }
                break;
            case FIELD_RISKBEHAVIOURPROFILE:
                if (this.ourRiskBehaviourProfile != null) {
                    results.add(this.ourRiskBehaviourProfile.getReference().getValue());
                }
                break;
            case FIELD_COMMENT:
                if (this.ourComment != null) {
                    // The comment is indexed through toString().
                    results.add(this.ourComment.toString());
                }
                break;
            case FIELD_GENERALBEHAVIOURASSESSMENTPRIMARY:
                if (this.ourGeneralBehaviourAssessmentPrimary != null) {
                    // The flag is indexed in its string form.
                    results.add(this.ourGeneralBehaviourAssessmentPrimary.getValueAsString());
                }
                break;
            default:
                break;
        }


        // Strips entries that hold no usable value. A subject created by _getSubject() with no
        // reference, for example, adds a null here. Callers therefore get an empty list rather
        // than blank entries when a field exists but holds nothing.
        results.removeAll(Arrays.asList(null, "null", ""));
        return results;
    }

    @Override
    @Deprecated
    public CodeableConceptDt getCode() {
        // The inherited accessors for code, subject, author, created and identifier all throw. The
        // underscore accessors are the only way to reach these values, matching the Child
        // declarations that replace or hide the parent elements.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public IdentifierDt addIdentifier() {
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

    @Override
    @Deprecated
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    public RiskBehaviourAssessment wrap() {
        // Each call returns a new wrapper around this resource.
        return new RiskBehaviourAssessment(this);
    }

    @Override
    @SuppressWarnings("PMD.SimplifyBooleanReturns")
    public boolean equals(Object o) {
        if (this == o) return true;
        // Two distinct instances are only equal when this one has an id and both ids match. An
        // instance without an id equals only itself.
        if (o == null || getClass() != o.getClass() || this.getId().isEmpty()) return false;
        RiskBehaviourAssessmentFHIR that = (RiskBehaviourAssessmentFHIR) o;
        return Objects.equals(this.getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // Hashes on the id alone, so equal instances always share a hash code.
        return Objects.hashCode(this.getId());
    }
}
