/*
 * Defines a custom FHIR DSTU2 Basic resource for a request activity proposal: a case, description,
 * primary flag and any number of activity changes, all carried as extensions, plus a redefined
 * code and subject. setValuesFromMap fills every field from a parsed map in which extensions are
 * held in a MultiValuedMap keyed by extension URL. getFieldValuesForSearchParam turns the fields
 * back into strings for search matching. Several inherited Basic accessors are overridden to
 * throw. Callers therefore go through the underscore-prefixed lazy getters and setters, and
 * equality depends only on the resource id.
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
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CuraActivityChangeDt;
import com.privivio.cura.services.api.resources.wrapper.CuraRequestActivityProposal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * A request activity proposal is a suggested change of activities that should be given to the citizen compared to today's activities.
 *
 */

@ResourceDef(name = "Basic", id = "CuraRequestActivityProposal", profile = "http://curafhir.dk/p/CuraRequestActivityProposal")
@Description(value = "A request activity proposal is a suggested change of activities that should be given to the citizen compared to today's activities.")
public class CuraRequestActivityProposalFHIR extends Basic implements CuraFhirResource, PatientAware {

    public static final String EXTURL_ACTIVITYCHANGE = "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange";
    public static final String EXTURL_CASE = "http://curafhir.dk/x/CuraRequestActivityProposal/case";
    public static final String EXTURL_DESCRIPTION = "http://curafhir.dk/x/CuraRequestActivityProposal/description";
    public static final String EXTURL_ISPRIMARY = "http://curafhir.dk/x/CuraRequestActivityProposal/isPrimary";
    public static final String FHIR_ID = "CuraRequestActivityProposal";
    public static final String FHIR_NAME = "Basic";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraRequestActivityProposal";
    public static final String FIELD_ACTIVITYCHANGE = "activityChange";
    public static final String FIELD_CASE = "case";
    public static final String FIELD_CODE = "code";
    public static final String FIELD_DESCRIPTION = "description";
    public static final String FIELD_ISPRIMARY = "isPrimary";
    public static final String FIELD_SUBJECT = "subject";
    /**
     * Zero or more changes. The field stays null until it is set or _getActivityChange creates it,
     * and the search loop skips it while it is null.
     */
    @Child(name = FIELD_ACTIVITYCHANGE, type = CuraActivityChangeDt.class, min = 0, max = Child.MAX_UNLIMITED)
    @Extension(url = EXTURL_ACTIVITYCHANGE, definedLocally = false, isModifier = false)
    @Description(value = "The object of change to activiy")
    protected List<CuraActivityChangeDt> ourActivityChange;
    /**
     * Single-valued reference to the case. setValuesFromMap reads it from the first value stored
     * under EXTURL_CASE.
     */
    @Child(name = FIELD_CASE, type = CuraCaseFHIR.class, min = 1, max = 1)
    @Extension(url = EXTURL_CASE, definedLocally = false, isModifier = false)
    @Description(value = "The case that this request activity proposal is created for.", shortDefinition = "")
    protected ResourceReferenceDt ourCase;
    @Child(name = FIELD_DESCRIPTION, type = StringDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_DESCRIPTION, definedLocally = false, isModifier = false)
    @Description(value = "Human-readable description for this activity proposal option.")
    protected StringDt ourDescription;
    @Child(name = FIELD_ISPRIMARY, type = BooleanDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_ISPRIMARY, definedLocally = false, isModifier = false)
    @Description(value = "States whether or not it is a primary suggestion.")
    protected BooleanDt ourIsPrimary;
    /**
     * REPLACE_PARENT swaps Basic's own subject child for this one, typed as a citizen. It also
     * backs the PatientAware patient reference.
     */
    @Child(name = FIELD_SUBJECT, type = CuraCitizenFHIR.class, order = Child.REPLACE_PARENT, min = 1, max = 1)
    @Description(value = "Identifies the patient, group or organization for whom the goal is being established.")
    protected ResourceReferenceDt ourSubject;
    @Child(name = FIELD_CODE, order = Child.REPLACE_PARENT, min = 1, max = 1, type = CodeableConceptDt.class, modifier = true)
    @Description(value = "Identifies the 'type' of resource - equivalent to the resource name for other resources.")
    protected CodeableConceptDt ourCode = new CodeableConceptDt("http://curafhir.dk/p", FHIR_ID);

    /**
     * An empty type list with max 0 under REPLACE_PARENT removes the inherited created, identifier
     * and author children from the model. The overrides further down that throw keep them
     * unreachable through the Basic API.
     */
    @Child(name = "created", order = Child.REPLACE_PARENT, type = {}, max = 0, min = 0)
    @Deprecated
    protected IElement ourCreated;
    @Child(name = "identifier", order = Child.REPLACE_PARENT, type = {}, max = 0, min = 0)
    @Deprecated
    protected IElement ourIdentifier;
    @Child(name = "author", order = Child.REPLACE_PARENT, type = {}, max = 0, min = 0)
    @Deprecated
    protected IElement ourAuthor;

    @Override
    public boolean isEmpty() {
        // Empty only when the inherited parts are empty and each of this class's six children is
        // null or empty.
        return super.isEmpty() && ElementUtil.isEmpty(ourCase, ourDescription, ourActivityChange, ourIsPrimary, ourCode, ourSubject);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
        // Collects matches only from this class's six children; the parent's children are not
        // searched here.
        return (List) (ElementUtil.allPopulatedChildElements( theType, ourCase, ourDescription, ourActivityChange, ourIsPrimary, ourCode, ourSubject));
    }

    /**
     * Lazy getter: the first call stores an empty reference in the field. From then on the null
     * checks in getFieldValuesForSearchParam pass for that field.
     */
    public ResourceReferenceDt _getCase() {
        if (ourCase == null) {
            ourCase = new ResourceReferenceDt();
        }
        return ourCase;
    }

    /**
     * Fluent setter that replaces the field outright. Passing null clears it, so the next _getCase
     * call creates a fresh empty reference.
     */
    public CuraRequestActivityProposalFHIR _setCase(final ResourceReferenceDt ourCase) {
        this.ourCase = ourCase;
        return this;
    }

    public StringDt _getDescription() {
        if (ourDescription == null) {
            ourDescription = new StringDt();
        }
        return ourDescription;
    }

    public CuraRequestActivityProposalFHIR _setDescription(final StringDt ourDescription) {
        this.ourDescription = ourDescription;
        return this;
    }

    /**
     * Returns the stored list itself, so elements added through it become part of the resource.
     */
    public List<CuraActivityChangeDt> _getActivityChange() {
        if (ourActivityChange == null) {
            ourActivityChange = new ArrayList<CuraActivityChangeDt>();
        }
        return ourActivityChange;
    }

    public CuraRequestActivityProposalFHIR _setActivityChange(final List<CuraActivityChangeDt> ourActivityChange) {
        this.ourActivityChange = ourActivityChange;
        return this;
    }

    public BooleanDt _getIsPrimary() {
        if (ourIsPrimary == null) {
            ourIsPrimary = new BooleanDt();
        }
        return ourIsPrimary;
    }

    public CuraRequestActivityProposalFHIR _setIsPrimary(final BooleanDt ourIsPrimary) {
        this.ourIsPrimary = ourIsPrimary;
        return this;
    }

    /**
     * There is no matching setter. The code changes only by mutating the returned concept or
     * through setValuesFromMap, because the inherited setCode throws.
     */
    public CodeableConceptDt _getCode() {
        if (ourCode == null) {
            ourCode = new CodeableConceptDt();
        }
        return ourCode;
    }

    public ResourceReferenceDt _getSubject() {
        if (ourSubject == null) {
            ourSubject = new ResourceReferenceDt();
        }
        return ourSubject;
    }

    public CuraRequestActivityProposalFHIR _setSubject(final ResourceReferenceDt ourSubject) {
        this.ourSubject = ourSubject;
        return this;
    }

    /**
     * Fills the resource in a fixed order: id, contained resources, the four extensions, code,
     * subject, and finally any leftover extensions. Each single-valued extension is checked
     * against a limit of 1 before only its first value is read.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void setValuesFromMap(Map<String, Object> theObject) {
        setId(ValueFromObjectUtil.getIdFromObject(theObject));

        setContained(ValueFromObjectUtil.createContainedFromObject(theObject.get("contained")));

        // Checked once and reused. When the map has no "extension" entry, each extension lookup
        // below passes null to ValueFromObjectUtil.
        final boolean hasExtension = theObject.get("extension") != null;
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) theObject.get("extension")).get(EXTURL_CASE) : null
                , EXTURL_CASE, 1);
        // The containsKey test ensures iterator().next() runs only for a URL that has values in
        // the map.
        ourCase = ValueFromObjectUtil
                .getValueFromObject(theObject, hasExtension && ((MultiValuedMap) theObject.get("extension")).containsKey(EXTURL_CASE) ?
                        ((List<?>) ((MultiValuedMap) theObject.get("extension")).get(EXTURL_CASE)).iterator().next() : null
                        , ResourceReferenceDt.class, this);

        ValueFromObjectUtil
                .validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) theObject.get("extension")).get(EXTURL_DESCRIPTION) : null, EXTURL_DESCRIPTION, 1);
        ourDescription = ValueFromObjectUtil
                .getValueFromObject(theObject,
                        hasExtension && ((MultiValuedMap) theObject.get("extension")).containsKey(EXTURL_DESCRIPTION) ?
                                ((List<?>) ((MultiValuedMap) theObject.get("extension")).get(EXTURL_DESCRIPTION)).iterator().next() : null
                        , StringDt.class, this);

        // All values under the activity-change URL are passed on as a whole with no size check,
        // matching the unlimited cardinality of that child.
        ourActivityChange = ValueFromObjectUtil
                .getValueFromObjectInList(theObject,
                        hasExtension && ((MultiValuedMap) theObject.get("extension")).containsKey(EXTURL_ACTIVITYCHANGE) ?
                                ((MultiValuedMap) theObject.get("extension")).get(EXTURL_ACTIVITYCHANGE) : null
                        , CuraActivityChangeDt.class, this);

        ValueFromObjectUtil
                .validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) theObject.get("extension")).get(EXTURL_ISPRIMARY) : null, EXTURL_ISPRIMARY, 1);
        ourIsPrimary = ValueFromObjectUtil
                .getValueFromObject(theObject,
                        hasExtension && ((MultiValuedMap) theObject.get("extension")).containsKey(EXTURL_ISPRIMARY) ?
                                ((List<?>) ((MultiValuedMap) theObject.get("extension")).get(EXTURL_ISPRIMARY)).iterator().next() : null
                        , BooleanDt.class, this);

        // Code and subject are plain top-level keys, not extensions. The value may be a single
        // object or a list; for a list, the first element is used after the size check.
        ValueFromObjectUtil.validateMaxSizeOfList(theObject.get(FIELD_CODE), FIELD_CODE, 1);
        ourCode = ValueFromObjectUtil
                .getValueFromObject(theObject, theObject.get(FIELD_CODE) instanceof List ? ((List) theObject.get(FIELD_CODE)).get(0) :
                        theObject.get(FIELD_CODE), CodeableConceptDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(theObject.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);
        ourSubject = ValueFromObjectUtil
                .getValueFromObject(theObject, theObject.get(FIELD_SUBJECT) instanceof List ? ((List) theObject.get(FIELD_SUBJECT)).get(0) :
                        theObject.get(FIELD_SUBJECT), ResourceReferenceDt.class, this);

        // Receives the four known URLs, so only extension entries outside that list are left for
        // it to process. It runs after every known field has been read.
        ValueFromObjectUtil
                .handleUnknownExtensions(this, this, Arrays.asList(EXTURL_CASE, EXTURL_DESCRIPTION, EXTURL_ACTIVITYCHANGE, EXTURL_ISPRIMARY), theObject);

    }

    @Override
    public IdDt getPatientReference() {
        // Reading goes through _getSubject, so asking for the patient reference on a resource
        // without a subject leaves an empty subject stored in the field.
        return _getSubject().getReference();
    }

    @Override
    public void setPatientReference(IdDt theIdentifier) {
        // Creates the subject if needed and then sets its reference, so this call alone
        // establishes the patient link.
        _getSubject().setReference(theIdentifier);
    }

    @SuppressWarnings({"fallthrough","null"})
    public List<String> getFieldValuesForSearchParam(String theParam) {
        // Collects every string value for the given search parameter. A parameter name that is not
        // listed yields an empty list.
        List<String> result = new ArrayList<String>();

        switch (theParam) {
        case "activityChange.activityCode":
        case "activityChange.activityRate":
        case "activityChange.price":
        case "activityChange.rate":
        case "activityChange.supplier":
        case "activityChange.externalSupplierDescription":
        case "activityChange.supplierLink":
        case "activityChange.changeType":
        case "activityChange.variant":
        case "activityChange.rateUnit":
        case "activityChange.rateTitle":
        case "activityChange.startDate":
        case "activityChange.endDate":
        case "activityChange.calculationStartDate":
        case "activityChange.calculationEndDate":
        case "activityChange.amountType.type":
        case "activityChange.amountType.amount":
        case "activityChange.amountType.frequency":
        case "activityChange.amountType.frequencyUnit":
        case "activityChange.amountType.duration":
        case "activityChange.targetGroup":
        case "activityChange.primaryTargetGroup":
        case "activityChange.decisiveFactor":
        case "activityChange.supplierType":
            // substring(15) removes the 15-character "activityChange." prefix; for example
            // "activityChange.amountType.type" is passed on as "amountType.type". The values from
            // each change are added to one list.
            if (ourActivityChange != null) {
                // strip the "activityChange." prefix before delegating
                for (CuraActivityChangeDt next : ourActivityChange) {
                    result.addAll(next.getFieldValuesForSearchParam(theParam.substring(15)));
                }
            }
            break;
        // "subject" and "patient" are aliases here, and both return the subject's reference value.
        case FIELD_SUBJECT:
        case "patient":
            if (ourSubject != null) {
                result.add(ourSubject.getReference().getValue());
            }
            break;
        case FIELD_DESCRIPTION:
            if (ourDescription != null) {
                result.add(ourDescription.toString());
            }
            break;
        case FIELD_ISPRIMARY:
            if (ourIsPrimary != null) {
                result.add(ourIsPrimary.getValueAsString());
            }
            break;

        case "_id":
            // The id is added only when present, so an unsaved resource contributes nothing to
            // "_id".
            if (!getId().isEmpty()) {
                result.add(getId().getValue());
            }
            break;
        case FIELD_CASE:
            if (ourCase != null) {
                result.add(ourCase.getReference().getValue());
            }
            break;
        case FIELD_CODE:
            if (ourCode != null) {
                for (CodingDt coding : ourCode.getCoding()) {
                    String sys = coding.getSystem();
                    result.add(sys + "|" + coding.getCode());
                    if (sys == null) {
                        result.add("|" + coding.getCode());
                    }
                }
            }
            break;
         default:
            break;
        }

        // Removes null, the literal "null" and empty strings. For example, a lazily created
        // subject with no reference contributes nothing to the result.
        result.removeAll(Arrays.asList(null, "null", ""));
        return result;
    }


    /**
     * The inherited code accessor throws; use _getCode instead.
     */
    @Override
    @Deprecated
    public CodeableConceptDt getCode() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Identifier was removed from the model above, so each identifier accessor and mutator throws.
     */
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

    /**
     * Author was removed from the model, so its accessors throw as well.
     */
    @Override
    @Deprecated
    public ResourceReferenceDt getAuthor() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The subject is held in this class's own field; use _getSubject or getPatientReference
     * instead.
     */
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

    /**
     * Created was removed from the model, so every overload here throws.
     */
    @Override
    @Deprecated
    public Basic setCreated(DateDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setCreated(Date theValue, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setCreatedWithDayPrecision(Date theValue) {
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
    public CuraRequestActivityProposal wrap() {
        // Each call creates a new wrapper around this same instance.
        return new CuraRequestActivityProposal(this);
    }

    @Override
    public boolean equals(Object o) {
        // Only identity can make an instance without an id equal to anything, so two unsaved
        // proposals are never equal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (getId().isEmpty()) return false;
        CuraRequestActivityProposalFHIR that = (CuraRequestActivityProposalFHIR) o;
        // With ids present, the exact runtime class and the id alone decide equality; field
        // contents are not compared.
        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // Based on the same id as equals, so two equal instances always share a hash.
        return Objects.hashCode(getId());
    }
}
