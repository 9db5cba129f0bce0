/*
 * Defines a custom FHIR DSTU2 resource, serialized as a Basic with its own profile, that holds a
 * comment text about a citizen, a reference to that citizen as subject, a reference to a context
 * resource and a preset type code. The context and comment are carried as extensions under their
 * URLs, while code and subject are ordinary child elements. setValuesFromMap fills the four fields
 * from a parsed map, the underscore accessors create empty elements on first use, and
 * getFieldValuesForSearchParam turns the fields into strings for search matching. The identifier,
 * created, author, code and subject accessors inherited from Basic throw, so callers must use the
 * underscore accessors; equality and hashing use only the resource id.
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
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraComment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * An object used for capturing a comment about another citizen (patient) resource.
 */
@ResourceDef(name = CuraCommentFHIR.FHIR_NAME, id = CuraCommentFHIR.FHIR_ID, profile = CuraCommentFHIR.FHIR_PROFILE)
@Description(value = "An object used for capturing a comment about another citizen (patient) resource.", shortDefinition = "")
public class CuraCommentFHIR extends Basic implements CuraFhirResource, PatientAware {

    public static final String FIELD_CODE = "code";
    public static final String FIELD_COMMENT = "comment";
    public static final String FIELD_CONTEXT = "context";
    public static final String FIELD_SUBJECT = "subject";

    /**
     * The resource is emitted under the name Basic and is told apart from other Basic resources by
     * this profile.
     */
    public static final String FHIR_ID = "CuraComment";
    public static final String FHIR_NAME = "Basic";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraComment";

    public static final String EXTURL_COMMENT = "http://curafhir.dk/x/CuraComment/comment";
    public static final String EXTURL_CONTEXT = "http://curafhir.dk/x/CuraComment/context";

    /**
     * The code is preset, so a new instance already carries the type coding; setValuesFromMap
     * replaces it with whatever the map holds.
     */
    @Child(name = FIELD_CODE, max = 1, min = 1,  type = CodeableConceptDt.class, modifier = true, order = -2)
    @Description(shortDefinition="", value="Identifies the 'type' of resource - equivalent to the resource name for other resources.")
    protected CodeableConceptDt ourCode = new CodeableConceptDt("http://curafhir.dk/p", "CuraCommentDef");


    /**
     * Only CuraCitizenFHIR targets are declared, and this reference also backs getPatientReference
     * and setPatientReference.
     */
    @Child(name = FIELD_SUBJECT, order = -2, min = 1, max = 1, type = { CuraCitizenFHIR.class})
    @Description(value = "Identifies the citizen (patient) for whom the comment is created.", shortDefinition = "")
    protected ResourceReferenceDt ourSubject;

    /**
     * The context is carried as an extension rather than a Basic element, so it is read from the
     * extension multimap.
     */
    @Child(name = FIELD_CONTEXT, min = 1, max = 1, type = CuraRequestOrderFHIR.class)
    @Extension(definedLocally=false, isModifier=false, url= CuraCommentFHIR.EXTURL_CONTEXT)
    @Description(shortDefinition="", value="Identifies the resource for which the comment is created.")
    protected ResourceReferenceDt ourContext;

    @Child(name = FIELD_COMMENT, min = 1, max = 1, type = StringDt.class)
    @Extension(definedLocally=false, isModifier=false, url= CuraCommentFHIR.EXTURL_COMMENT)
    @Description(shortDefinition="", value="Human-readable comment for the referenced citizen resource.")
    protected StringDt ourComment;

    /**
     * Reports empty only when the inherited Basic content and all four own fields are empty.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil.isEmpty(ourContext, ourComment, ourCode, ourSubject);
    }

    /**
     * Only the four own fields are searched, not the children inherited from Basic.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourContext, ourComment, ourCode, ourSubject);
    }


    /**
     * Lazily creating the reference lets callers chain without null checks, but it also makes the
     * field non-null, so the search null checks then pass with an empty reference.
     */
    public ResourceReferenceDt _getContext() {
        if (ourContext == null) {
            ourContext = new ResourceReferenceDt();
        }
        return ourContext;
    }

    /**
     * The setters return this for chaining; passing null clears the field.
     */
    public CuraCommentFHIR _setContext(ResourceReferenceDt context) {
        ourContext = context;
        return this;
    }

    public StringDt _getComment() {
        if (ourComment == null) {
            ourComment = new StringDt();
        }
        return ourComment;
    }

    public CuraCommentFHIR _setComment(StringDt comment) {
        ourComment = comment;
        return this;
    }

    /**
     * There is no setter for code because the inherited setCode throws; the code is changed
     * through the returned element or by setValuesFromMap.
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

    public CuraCommentFHIR _setSubject(ResourceReferenceDt subject) {
        ourSubject = subject;
        return this;
    }

    // adapt in order to deal with extensions
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {

        this.setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        this.setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        // The extension entry is cast to a MultiValuedMap keyed by URL, so any other type under
        // "extension" fails with a ClassCastException.
        boolean hasExtensions = valueMap.get("extension") != null;

        Object extensions;
        // MultiValuedMap.get returns an empty collection for a missing key, so the size check
        // passes. The containsKey test below prevents calling next() on that empty collection;
        // when the key is absent, null is passed as the value.
        extensions = hasExtensions ? ((MultiValuedMap) valueMap.get("extension")).get(CuraCommentFHIR.EXTURL_CONTEXT) : null;
        // Rejects more than one context value before the first one is taken, so extra values are
        // never silently dropped.
        ValueFromObjectUtil.validateMaxSizeOfList(extensions, CuraCommentFHIR.EXTURL_CONTEXT, 1);
        ourContext = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtensions && ((MultiValuedMap) valueMap.get("extension")).containsKey(CuraCommentFHIR.EXTURL_CONTEXT)
                ? ((MultiValuedMap) valueMap.get("extension")).get(CuraCommentFHIR.EXTURL_CONTEXT).iterator().next() : null, ResourceReferenceDt.class, this);

        extensions = hasExtensions ? ((MultiValuedMap) valueMap.get("extension")).get(CuraCommentFHIR.EXTURL_COMMENT) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(extensions, CuraCommentFHIR.EXTURL_COMMENT, 1);
        ourComment = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtensions && ((MultiValuedMap) valueMap.get("extension")).containsKey(CuraCommentFHIR.EXTURL_COMMENT)
                ? ((MultiValuedMap) valueMap.get("extension")).get(CuraCommentFHIR.EXTURL_COMMENT).iterator().next() : null, StringDt.class, this);

        // The code may arrive as a list or as a single value. For example, {"code": [X]} is
        // checked to have at most one entry and yields X, while {"code": X} yields X directly.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraCommentFHIR.FIELD_CODE), CuraCommentFHIR.FIELD_CODE, 1);
        ourCode = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(CuraCommentFHIR.FIELD_CODE) instanceof List
                ? ((List) valueMap.get(CuraCommentFHIR.FIELD_CODE)).get(0) : valueMap.get(CuraCommentFHIR.FIELD_CODE), CodeableConceptDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraCommentFHIR.FIELD_SUBJECT), CuraCommentFHIR.FIELD_SUBJECT, 1);
        ourSubject = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(CuraCommentFHIR.FIELD_SUBJECT) instanceof List
                ? ((List) valueMap.get(CuraCommentFHIR.FIELD_SUBJECT)).get(0) : valueMap.get(CuraCommentFHIR.FIELD_SUBJECT), ResourceReferenceDt.class, this);

        // Runs after the known extensions are read, passing the two URLs consumed above.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(CuraCommentFHIR.EXTURL_CONTEXT, CuraCommentFHIR.EXTURL_COMMENT), valueMap);
    }

    /**
     * Reading the patient reference creates an empty subject if none exists.
     */
    @Override
    public IdDt getPatientReference() {
        return _getSubject().getReference();
    }

    @Override
    public void setPatientReference(IdDt patient) {
        _getSubject().setReference(patient);
    }

    /**
     * Collects the string forms of one field for matching a search parameter; an unknown parameter
     * returns an empty list.
     */
    public List<String> getFieldValuesForSearchParam(String searchParameter) {
        List<String> values = new ArrayList<>();
        switch (searchParameter) {
            case "_id":
                if (!getId().isEmpty())
                    values.add(getId().getValue());
                break;
            case CuraCommentFHIR.FIELD_CONTEXT:
                if (ourContext != null)
                    values.add(ourContext.getReference().getValue());
                break;
            case CuraCommentFHIR.FIELD_SUBJECT:
                if (ourSubject != null)
                    values.add(ourSubject.getReference().getValue());
                break;
            // "patient" is an alias that reads the same subject reference.
            case "patient":
                if (ourSubject != null) {
                    values.add(ourSubject.getReference().getValue());
                }
                break;
            case CuraCommentFHIR.FIELD_CODE:
                if (ourCode != null) {
                    for (CodingDt codingDt: ourCode.getCoding()) {
                        String system = codingDt.getSystem();
                        values.add(system + "|" + codingDt.getCode());
                        // support for when the 'system' is not included in request (treated as null)
                        if (system == null)
                            values.add("|" + codingDt.getCode());
                    }
                }
                break;
            case CuraCommentFHIR.FIELD_COMMENT:
                if (ourComment != null)
                    values.add(ourComment.toString());
                break;
            default:
                break;
        }
        // Drops null, the literal "null" and empty strings. For example, a lazily created
        // reference with no value contributes null, which is removed here.
        values.removeAll(Arrays.asList(null,"null", ""));
        return values;
    }
    @Override
    public CuraComment wrap() {
        return new CuraComment(this);
    }

    /**
     * Identity rests only on the resource id; an instance whose id is empty equals only itself.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if(getId().isEmpty()) return false;
        CuraCommentFHIR that = (CuraCommentFHIR) o;
        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }

    ///////////////////////////////////////////////////////////////////////////////
    //  Deprecated methods
    ///////////////////////////////////////////////////////////////////////////////
    @Override
    @Deprecated
    public CodeableConceptDt getCode() {
        // These inherited Basic accessors throw so that callers cannot read or write elements this
        // profile replaces or forbids; use the underscore accessors instead.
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
    @Deprecated
    public Basic setCreated(DateDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    // Inherited elements that this resource does not allow (max = 0)
    @Child(name = "identifier", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourIdentifier;

    @Child(name = "created", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourCreated;

    /**
     * These max = 0 declarations pair with the throwing accessors above, so identifier, created
     * and author can neither be set through the API nor appear in the resource definition.
     */
    @Child(name = "author", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourAuthor;

}
