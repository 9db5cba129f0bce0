/*
 * Models a record-access entry as a FHIR Basic resource with a profile: a required citizen
 * subject, a type code, and a list of attachments carried in an extension. setValuesFromMap fills
 * the fields from a parsed map. The underscore accessors read and write those fields, creating
 * them on demand. getFieldValuesForSearchParam turns them into strings for search matching. The
 * inherited Basic accessors all throw, so callers must use the underscore methods, and identifier,
 * author and created are declared with a maximum of zero.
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
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.RecordAccess;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

@ResourceDef(name = "Basic", profile = RecordAccessFHIR.FHIR_PROFILE, id = RecordAccessFHIR.FHIR_ID)
@Description("When a pdf report has been generated for the record access for a citizen, we need to store the generated pdf along with the " +
        "selected attachments in order to send them to the citizen or to the citizen's guardian through Doc2Mail.Record access resource will hold " +
        "that information and the integration server will process it later on.")
public class RecordAccessFHIR extends Basic implements CuraFhirResource, PatientAware {

    public static final String FHIR_ID = "RecordAccess";
    public static final String FHIR_NAME = "Basic";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/RecordAccess";
    /**
     * The same URL names the extension in the annotation, selects attachment values in
     * setValuesFromMap, and is excluded from unknown-extension handling there.
     */
    public static final String EXTURL_ATTACHMENTS = "http://curafhir.dk/x/RecordAccess/attachments";


    /**
     * These names serve both as keys in the map given to setValuesFromMap and as search parameter
     * names in getFieldValuesForSearchParam.
     */
    public static final String FIELD_ATTACHMENTS = "attachments";
    public static final String FIELD_CODE = "code";
    public static final String FIELD_SUBJECT = "subject";

    /**
     * Exactly one subject is required, typed to the citizen resource; PatientAware reads and
     * writes its reference.
     */
    @Child(name = FIELD_SUBJECT, order = -2, min = 1, max = 1, type = {CuraCitizenFHIR.class})
    @Description(shortDefinition = "", value = "The citizen for which the pdf was generated.")
    protected ResourceReferenceDt ourSubject;

    /**
     * Pre-filled with a coding built from this profile's id, so a new instance already carries its
     * type code.
     */
    @Child(name = FIELD_CODE, order = -2, min = 1, max = 1, modifier = true, type = {CodeableConceptDt.class})
    @Description(shortDefinition = "", value = "Identifies the 'type' of resource - equivalent to the resource name for other resources.")
    protected CodeableConceptDt ourCode = new CodeableConceptDt("http://curafhir.dk/p", FHIR_ID);

    /**
     * Attachments are stored as an extension rather than a native Basic child, and the list stays
     * null until it is first read or set.
     */
    @Child(name = FIELD_ATTACHMENTS, max = Child.MAX_UNLIMITED, min = 0, type = {AttachmentDt.class})
    @Extension(url = EXTURL_ATTACHMENTS, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "Record access pdf. Only url to be used, as in CuraAttachment. Should contain only Record Access pdf as per current business requirements.")
    protected List<AttachmentDt> ourAttachments;

    @Override
    public boolean isEmpty() {
        // Empty only when the base parts and all three own fields are empty; the default code
        // normally makes a fresh instance non-empty.
        return super.isEmpty() && ElementUtil.isEmpty(ourAttachments, ourCode, ourSubject);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Only the three own fields are walked, because the base children are replaced by the
        // throwing overrides and the zero-maximum declarations.
        return ElementUtil.allPopulatedChildElements(theType, ourAttachments, ourCode, ourSubject);
    }

    /**
     * Creates the list on first access, so callers can add to the returned list directly without a
     * null check.
     */
    public List<AttachmentDt> _getAttachments() {

        if (ourAttachments == null) {
            ourAttachments = new ArrayList<>();
        }
        return ourAttachments;
    }

    /**
     * Keeps the caller's list as given; passing null is allowed, and the next _getAttachments call
     * creates a new empty list.
     */
    public RecordAccessFHIR _setAttachments(List<AttachmentDt> theAttachmentDt) {
        ourAttachments = theAttachmentDt;
        return this;
    }

    /**
     * Replaces a null code with an empty concept; a code can become null after setValuesFromMap
     * when the map holds no code.
     */
    public CodeableConceptDt _getCode() {

        if (ourCode == null) {
            ourCode = new CodeableConceptDt();
        }
        return ourCode;
    }

    /**
     * Creating an empty reference here lets getPatientReference and setPatientReference work
     * before any subject was set.
     */
    public ResourceReferenceDt _getSubject() {

        if (ourSubject == null) {
            ourSubject = new ResourceReferenceDt();
        }
        return ourSubject;
    }

    public RecordAccessFHIR _setSubject(ResourceReferenceDt theSubject) {
        ourSubject = theSubject;
        return this;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> valuesMap) {
        this.setId(ValueFromObjectUtil.getIdFromObject(valuesMap));
        this.setContained(ValueFromObjectUtil.createContainedFromObject(valuesMap.get("contained")));

        // The extension entry is read as a multi-valued map keyed by URL; when it is missing or
        // lacks the attachments URL, null is passed on.
        final Collection theExtAsString = valuesMap.get("extension") != null && ((MultiValuedMap) valuesMap
                .get("extension")).containsKey(EXTURL_ATTACHMENTS) ? ((MultiValuedMap) valuesMap.get("extension")).get
                (EXTURL_ATTACHMENTS) : null;
        this.ourAttachments = ValueFromObjectUtil.getValueFromObjectInList(valuesMap, theExtAsString, AttachmentDt.class, this);

        // A field may arrive as a single value or as a list, and a list longer than one is
        // rejected before element 0 is used; for example, a one-element list yields that element.
        ValueFromObjectUtil.validateMaxSizeOfList(valuesMap.get(FIELD_CODE), FIELD_CODE, 1);
        this.ourCode = ValueFromObjectUtil.getValueFromObject(valuesMap, valuesMap.get(FIELD_CODE) instanceof List ? ((List) valuesMap.get(FIELD_CODE))
                .get(0) : valuesMap.get(FIELD_CODE), CodeableConceptDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valuesMap.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);
        this.ourSubject = ValueFromObjectUtil.getValueFromObject(valuesMap, valuesMap.get(FIELD_SUBJECT) instanceof List ? ((List)
                valuesMap.get(FIELD_SUBJECT)).get(0) : valuesMap.get(FIELD_SUBJECT), ResourceReferenceDt.class, this);
        // Runs last so every extension except the attachments URL is handled after the known
        // fields are set.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_ATTACHMENTS), valuesMap);
    }

    @Override
    public IdDt getPatientReference() {
        // Goes through the lazy getter, so an unset subject gives an empty reference rather than a
        // null pointer.
        return _getSubject().getReference();
    }

    @Override
    public void setPatientReference(IdDt id) {
        _getSubject().setReference(id);
    }

    /**
     * Returns the string forms a search parameter is matched against; an unknown parameter name
     * matches no case and gives an empty list.
     */
    public List<String> getFieldValuesForSearchParam(String param) {

        List<String> results = new ArrayList<>();
        switch (param) {
            case "_id":
                if (!this.getId().isEmpty()) {
                    results.add(this.getId().getValue());
                }
                break;

            case FIELD_ATTACHMENTS:
                if (ourAttachments != null) {
                    for (AttachmentDt element : ourAttachments) {
                        results.add(element.toString());
                    }
                }
                break;

            case FIELD_CODE:
                if (ourCode != null) {

                    // Each coding gives a token; for example, system "s" and code "c" give "s|c",
                    // and a coding with no system also gets the extra entry "|c".
                    for (CodingDt element : ourCode.getCoding()) {
                        String system = element.getSystem();
                        results.add(system + "|" + element.getCode());
                        if (system == null) {
                            results.add("|" + element.getCode());
                        }
                    }
                }
                break;

            case FIELD_SUBJECT:
            // "patient" is an alias for the subject, so both parameters match the same reference
            // string.
            case "patient":
                if (ourSubject != null) {
                    results.add(ourSubject.getReference().getValue());
                }
                break;
        }

        // Drops entries that are null, the literal text "null" or empty, such as the value of a
        // subject reference that was never filled in.
        results.removeAll(Arrays.asList(null, "null", ""));

        return results;
    }

    @Override
    @Deprecated
    public CodeableConceptDt getCode() {
        // The inherited Basic accessors fail on purpose; this class keeps its data in its own
        // fields, reached through the underscore methods.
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
    public Basic setCreated(DateDt theDate) {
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
    public Basic setIdentifier(List<IdentifierDt> theValue) {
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
    public List<IdentifierDt> getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * A maximum of zero declares these inherited Basic children as not allowed in this profile.
     */
    @Child(name = "identifier", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourIdentifier;

    @Child(name = "author", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourAuthor;

    @Child(name = "created", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourCreated;

    @Override
    public RecordAccess wrap() {
        // Hands this instance to the wrapper type.
        return new RecordAccess(this);
    }

	@Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Instances without an id equal nothing but themselves, because identity between two
        // resources is decided by id alone.
        if(this.getId().isEmpty()) return false;
        RecordAccessFHIR that = (RecordAccessFHIR) o;
        return Objects.equals(getId(),that.getId());
    }

    @Override
    public int hashCode() {
        // Hashes the id alone, so any two instances that are equal by id share a hash code.
        return Objects.hashCode(getId());
    }
}
