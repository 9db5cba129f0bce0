/*
 * Defines a custom DSTU2 resource on top of Basic for the work done on an aid. Comment, reason and
 * timeUsed are stored as extensions under their own URLs, while code, author and created replace
 * the parent's children of the same names, and identifier and subject are shut off.
 * setValuesFromMap fills the fields from a parsed map, getFieldValuesForSearchParam turns a field
 * into search strings, and wrap hands the instance to a DepotAidWorksheet. Equality and hashing
 * rest only on the resource id.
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
import ca.uhn.fhir.model.primitive.DecimalDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.DepotAidWorksheet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Custom FHIR DepotAidWorksheet
 * This resource describes the work done on an aid
 *
 * Fields:
 * - author: The practitioner that performed the work done. e.g. repair / adjustment
 * - code: Always "DepotAidWorksheet"
 * - comment: Description of the work performed.
 * - created: The date the work was registered
 * - reason: reason code for the work done. e.g. [Repair/adjustment done, Too damaged to repair, E025 - large defect]
 * - timeUsed: The number of hours used during work
 */

@ResourceDef(id=DepotAidWorksheetFHIR.FHIR_ID, name=DepotAidWorksheetFHIR.FHIR_NAME, profile=DepotAidWorksheetFHIR.FHIR_PROFILE)
@Description(value = "An AidWorksheet describes the work done on the aid and who performed the work as well as the reason for the work and time used. Work should be considered in the abstract sense.")
public class DepotAidWorksheetFHIR extends Basic implements CuraFhirResource {
    // Resource
    public static final String FHIR_ID = "DepotAidWorksheet";
    /**
     * The resource keeps the plain Basic type name, so FHIR_ID and FHIR_PROFILE are what set it
     * apart from other Basic resources.
     */
    public static final String FHIR_NAME = "Basic";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/DepotAidWorksheet";

    // Extension urls
    public static final String EXTURL_COMMENT = "http://curafhir.dk/x/DepotAidWorksheet/comment";
    public static final String EXTURL_REASON = "http://curafhir.dk/x/DepotAidWorksheet/reason";
    public static final String EXTURL_TIMEUSED = "http://curafhir.dk/x/DepotAidWorksheet/timeUsed";

    // Baeical fields
    public static final String FIELD_AUTHOR = "author";
    public static final String FIELD_CODE = "code";
    public static final String FIELD_COMMENT = "comment";
    public static final String FIELD_CREATED = "created";
    public static final String FIELD_REASON = "reason";
    public static final String FIELD_TIMEUSED = "timeUsed";

    // Data fields
    @Extension(url = EXTURL_COMMENT, definedLocally = false, isModifier = false)
    @Child(name = FIELD_COMMENT, min = 0, max = 1, type = StringDt.class)
    @Description(shortDefinition = "", value ="Description of the work performed.")
    protected StringDt ourComment;

    @Extension(url = EXTURL_REASON, definedLocally = false, isModifier = false)
    @Child(name = FIELD_REASON, min = 0, max = 1, type = CodingDt.class)
    @Description(shortDefinition = "", value ="reason code for the work done. e.g. [Repair/adjustment done, Too damaged to repair, E025 - large defect]")
    protected CodingDt ourReason;

    @Extension(url = EXTURL_TIMEUSED, definedLocally = false, isModifier = false)
    @Child(name = FIELD_TIMEUSED, min = 0, max = 1, type = DecimalDt.class)
    @Description(shortDefinition = "", value ="The number of hours used during work")
    protected DecimalDt ourTimeUsed;

    /**
     * New instances start with this fixed system and code pair, but setValuesFromMap overwrites
     * the field with whatever it derives from the map's "code" entry.
     */
    @Child(name = FIELD_CODE, order=Child.REPLACE_PARENT, min = 1, max = 1, type = CodeableConceptDt.class, modifier = true)
    @Description(shortDefinition = "", value ="Always \"DepotAidWorksheet\"")
    protected CodeableConceptDt ourCode = new CodeableConceptDt("http://curafhir.dk/p", "DepotAidWorksheet");

    /**
     * The declared child type is the practitioner resource, but the field holds only a reference
     * to it; min = 1 makes it required.
     */
    @Child(name = FIELD_AUTHOR, order=Child.REPLACE_PARENT, min = 1, max = 1, type = CuraPractitionerFHIR.class)
    @Description(shortDefinition = "", value ="The practitioner that performed the work done. e.g. repair / adjustment")
    protected ResourceReferenceDt ourAuthor;

    @Child(name = FIELD_CREATED, order=Child.REPLACE_PARENT, min = 0, max = 1, type = DateDt.class)
    @Description(shortDefinition = "", value ="The date the work was registered")
    protected DateDt ourCreated;

    // Parent fields not allowed for this resource
    @Child(name = "identifier", order=Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourIdentifier;

    /**
     * Like identifier, max = 0 removes this inherited child; the overridden parent accessors at
     * the end of the class throw if called.
     */
    @Child(name = "subject", order=Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourSubject;

    // HAPI IMPLEMENTATION METHODS
    /*
     * Are all the elements like 'empty'.
     */
    @Override
    public boolean isEmpty() {
        // Both the parent's state and all six own fields must be empty; a null field counts as
        // empty, so an element made by a lazy getter and left unfilled keeps the resource empty.
        return super.isEmpty() && ElementUtil.isEmpty(ourReason, ourComment, ourTimeUsed, ourCode, ourAuthor, ourCreated);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
        // Only the six fields declared here are searched; nothing is collected from the parent's
        // children.
        return ElementUtil.allPopulatedChildElements(theType, ourReason, ourComment, ourTimeUsed, ourCode, ourAuthor, ourCreated);
    }

    // GETTERS & SETTERS
    public CodingDt _getReason() {
        // Lazy creation means this getter never returns null, but afterwards the field is non-null
        // even if it holds no value, which changes the null checks in
        // getFieldValuesForSearchParam.
        if (ourReason == null) {
            ourReason = new CodingDt();
        }
        return ourReason;
    }

    /**
     * Setters return this so calls can be chained; passing null clears the field.
     */
    public DepotAidWorksheetFHIR _setReason(CodingDt theValue) {
        ourReason = theValue;
        return this;
    }

    public StringDt _getComment() {
        if (ourComment == null) {
            ourComment = new StringDt();
        }
        return ourComment;
    }

    public DepotAidWorksheetFHIR _setComment(StringDt theValue) {
        ourComment = theValue;
        return this;
    }

    public DecimalDt _getTimeUsed() {
        if (ourTimeUsed == null) {
            ourTimeUsed = new DecimalDt();
        }
        return ourTimeUsed;
    }

    public DepotAidWorksheetFHIR _setTimeUsed(DecimalDt theValue) {
        ourTimeUsed = theValue;
        return this;
    }

    /**
     * There is no matching setter, and the parent's setCode throws, so the code changes only
     * through the returned object or setValuesFromMap.
     */
    public CodeableConceptDt _getCode() {
        if (ourCode == null) {
            ourCode = new CodeableConceptDt();
        }
        return ourCode;
    }

    public ResourceReferenceDt _getAuthor() {
        if (ourAuthor == null) {
            ourAuthor = new ResourceReferenceDt();
        }
        return ourAuthor;
    }

    /**
     * Expects a reference to a practitioner, since the search for "author" reads getReference()
     * from it.
     */
    public DepotAidWorksheetFHIR _setAuthor(ResourceReferenceDt theValue) {
        ourAuthor = theValue;
        return this;
    }

    public DateDt _getCreated() {
        if (ourCreated == null) {
            ourCreated = new DateDt();
        }
        return ourCreated;
    }

    public DepotAidWorksheetFHIR _setCreated(DateDt theValue) {
        ourCreated = theValue;
        return this;
    }

    // CURA IMPLEMENTATION

    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        // The id and contained resources are set first, then the three extensions, then the plain
        // fields, and unknown extensions are handled last.
        this.setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        this.setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        // Retrieve all values for extension
        boolean hasExtensions = valueMap.get("extension") != null;
        // The extension entry is a MultiValuedMap keyed by URL; the values for one URL are fetched
        // so the size check can reject more than one.
        Object extension = hasExtensions ? ((MultiValuedMap) valueMap.get("extension")).get(DepotAidWorksheetFHIR.EXTURL_REASON) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(extension, DepotAidWorksheetFHIR.EXTURL_REASON, 1);
        // When the URL is present, only the first value is taken, which the size check limits to
        // being the only one; when it is absent, null is passed as the source value. The List cast
        // holds only for a list-backed MultiValuedMap.
        this.ourReason = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtensions && ((MultiValuedMap) valueMap.get("extension")).containsKey(DepotAidWorksheetFHIR.EXTURL_REASON) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(DepotAidWorksheetFHIR.EXTURL_REASON)).iterator().next() : null, CodingDt.class, this);
        extension = hasExtensions ? ((MultiValuedMap) valueMap.get("extension")).get(DepotAidWorksheetFHIR.EXTURL_COMMENT) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(extension, DepotAidWorksheetFHIR.EXTURL_COMMENT, 1);
        this.ourComment = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtensions && ((MultiValuedMap) valueMap.get("extension")).containsKey(DepotAidWorksheetFHIR.EXTURL_COMMENT) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(DepotAidWorksheetFHIR.EXTURL_COMMENT)).iterator().next() : null, StringDt.class, this);
        extension = hasExtensions ? ((MultiValuedMap) valueMap.get("extension")).get(DepotAidWorksheetFHIR.EXTURL_TIMEUSED) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(extension, DepotAidWorksheetFHIR.EXTURL_TIMEUSED, 1);
        this.ourTimeUsed = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtensions && ((MultiValuedMap) valueMap.get("extension")).containsKey(DepotAidWorksheetFHIR.EXTURL_TIMEUSED) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(DepotAidWorksheetFHIR.EXTURL_TIMEUSED)).iterator().next() : null, DecimalDt.class, this);

        // Retrieve all values for fields
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CODE), FIELD_CODE, 1);
        // A plain field may arrive as a single object or as a list; after the size check allows at
        // most one entry, a list contributes its element at index 0.
        this.ourCode = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_CODE) instanceof List ? ((List<?>) valueMap.get(FIELD_CODE)).get(0) : valueMap.get(FIELD_CODE), CodeableConceptDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_AUTHOR), FIELD_AUTHOR, 1);
        this.ourAuthor = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_AUTHOR) instanceof List ? ((List<?>) valueMap.get(FIELD_AUTHOR)).get(0) : valueMap.get(FIELD_AUTHOR), ResourceReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CREATED), FIELD_CREATED, 1);
        this.ourCreated = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_CREATED) instanceof List ? ((List<?>) valueMap.get(FIELD_CREATED)).get(0) : valueMap.get(FIELD_CREATED), DateDt.class, this);

        // Receives the three URLs read above as the known set, so only extensions under other URLs
        // are left for it to handle.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(DepotAidWorksheetFHIR.EXTURL_REASON, DepotAidWorksheetFHIR.EXTURL_COMMENT, DepotAidWorksheetFHIR.EXTURL_TIMEUSED), valueMap);
    }

    /*
     * Get a list of values from this object based on a search param.
     * Unknown search params gives back a empty list.
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        // Each case adds zero or more strings, and the final removal step strips placeholder
        // entries, so the list is empty for unknown parameters and for unset fields.
        List<String> values = new ArrayList<>();

        switch(searchParam) {
            case "_id": {
                // The emptiness check skips resources that have no id.
                if(!this.getId().isEmpty()) {
                    values.add(this.getId().getValue());
                }
                break;
            }
            case FIELD_CODE: {
                if(this.ourCode != null) {
                    for (CodingDt coding : this.ourCode.getCoding()) {
                        String system = coding.getSystem();
                        values.add(system + "|" + coding.getCode());
                        if (system == null) {
                            values.add("|" + coding.getCode());
                        }
                    }
                }
                break;
            }
            case FIELD_AUTHOR: {
                if(this.ourAuthor != null) {
                    // A reference with no value adds null here, which the final removal step
                    // drops.
                    values.add(this.ourAuthor.getReference().getValue());
                }
                break;
            }
            case FIELD_REASON: {
                // Note that reason is defined as extension but we want to search it as a token
                if(this.ourReason != null) {
                    // Reason is a single Coding rather than a CodeableConcept, so exactly one
                    // token is built, in the same system|code form as code.
                    String system = this.ourReason.getSystem();
                    values.add(system + "|" + this.ourReason.getCode());
                    if (system == null) {
                        values.add("|" + this.ourReason.getCode());
                    }
                }
                break;
            }
            case FIELD_COMMENT: {
                if(this.ourComment != null) {
                    // toString() is used here rather than getValue(). The result therefore depends
                    // on how StringDt formats itself.
                    values.add(this.ourComment.toString());
                }
                break;
            }
            case FIELD_TIMEUSED: {
                if(this.ourTimeUsed != null) {
                    // getValueAsString gives the decimal's text form, so 1.5 hours is matched as
                    // "1.5".
                    values.add(this.ourTimeUsed.getValueAsString());
                }
                break;
            }
            case FIELD_CREATED: {
                if(this.ourCreated != null) {
                    // The date is matched as its FHIR date string, at whatever precision the
                    // DateDt holds.
                    values.add(this.ourCreated.getValueAsString());
                }
                break;
            }
            default: break;
        }

        // Remove all nulls, "null" or ""
        values.removeAll(Arrays.asList(null, "null", ""));
        return values;
    }

    // Methods not allowed for this class
    @Override @Deprecated public CodeableConceptDt getCode(){ throw new UnsupportedOperationException("Deprecated method"); };
    @Override @Deprecated public Basic setCode(CodeableConceptDt code){ throw new UnsupportedOperationException("Deprecated method"); };
    @Override @Deprecated public IdentifierDt addIdentifier(){ throw new UnsupportedOperationException("Deprecated method"); };
    @Override @Deprecated public IdentifierDt getIdentifierFirstRep(){ throw new UnsupportedOperationException("Deprecated method"); };
    @Override @Deprecated public ResourceReferenceDt getAuthor(){ throw new UnsupportedOperationException("Deprecated method"); };
    @Override @Deprecated public ResourceReferenceDt getSubject(){ throw new UnsupportedOperationException("Deprecated method"); };
    @Override @Deprecated public Basic addIdentifier(IdentifierDt idendifier){ throw new UnsupportedOperationException("Deprecated method"); };
    @Override @Deprecated public Basic setAuthor(ResourceReferenceDt author){ throw new UnsupportedOperationException("Deprecated method"); };
    @Override @Deprecated public Basic setCreated(DateDt theDate){ throw new UnsupportedOperationException("Deprecated method"); };
    @Override @Deprecated public Basic setCreated(Date theDate, TemporalPrecisionEnum thePrecision){ throw new UnsupportedOperationException("Deprecated method"); };
    @Override @Deprecated public Basic setCreatedWithDayPrecision(Date created){ throw new UnsupportedOperationException("Deprecated method"); };
    @Override @Deprecated public Basic setIdentifier(List identifier){ throw new UnsupportedOperationException("Deprecated method"); };
    @Override @Deprecated public Basic setSubject(ResourceReferenceDt subject){ throw new UnsupportedOperationException("Deprecated method"); };
    @Override @Deprecated public DateDt getCreatedElement(){ throw new UnsupportedOperationException("Deprecated method"); };
    @Override @Deprecated public Date getCreated(){ throw new UnsupportedOperationException("Deprecated method"); };
    @Override @Deprecated public List getIdentifier(){ throw new UnsupportedOperationException("Deprecated method"); };

    // OBJECT OVERRIDES
    @Override public DepotAidWorksheet wrap() {
        // A new wrapper is built around this same instance on every call.
        return new DepotAidWorksheet(this);
    }

    @Override public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // A resource without an id is equal only to itself, even when another id-less instance
        // holds the same data.
        if (o == null || getClass() != o.getClass() || this.getId().isEmpty()) {
            return false;
        }
        DepotAidWorksheetFHIR that = (DepotAidWorksheetFHIR) o;
        // Two instances of this class with equal ids are equal, whatever their other fields hold.
        return Objects.equals(this.getId(), that.getId());
    }

    @Override public int hashCode() {
        // Hashes the same id that equals compares, so equal instances always hash alike; all
        // id-less instances share one hash without being equal.
        return Objects.hashCode(this.getId());
    }
}
