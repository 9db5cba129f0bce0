/*
 * Models a complaint as a FHIR DSTU2 Basic resource with a fixed code and five extension-backed
 * fields: reporter, description, reported date, creator and last modifier. setValuesFromMap fills
 * these fields from a map in which extension values are grouped by URL in a MultiValuedMap, and it
 * reads the code, id and contained resources directly from the map. getFieldValuesForSearchParam
 * turns the fields into plain strings for a given search parameter name. Basic's identifier,
 * subject, created, author and code accessors are overridden to throw. Equality and hashing depend
 * only on the resource id, and wrap hands the instance to a DepotAidComplaint wrapper.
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
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.DepotAidComplaint_CreatedByDt;
import com.privivio.cura.services.api.resources.fhir.common.DepotAidComplaint_LastModifiedByDt;
import com.privivio.cura.services.api.resources.wrapper.DepotAidComplaint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The resource name stays "Basic", so the resource is the standard type on the wire, while the id
 * and profile mark it as this specific kind.
 */
@ResourceDef(name = DepotAidComplaintFHIR.FHIR_NAME, id = DepotAidComplaintFHIR.FHIR_ID, profile = DepotAidComplaintFHIR.FHIR_PROFILE)
@Description(value = "The complaint used when citizen has a complaint concerning a requisition", shortDefinition = "")
public class DepotAidComplaintFHIR extends Basic implements CuraFhirResource {

    public static final String FHIR_NAME = "Basic";
    public static final String FHIR_ID = "DepotAidComplaint";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/DepotAidComplaint";

    /**
     * These names are the keys switched on in getFieldValuesForSearchParam. The lengths of
     * FIELD_CREATEDBY and FIELD_LASTMODIFIEDBY are also used there to strip the prefix from nested
     * parameter names.
     */
    public static final String FIELD_CODE = "code";
    public static final String FIELD_REPORTER = "reporter";
    public static final String FIELD_DESCRIPTION = "description";
    public static final String FIELD_REPORTEDDATE = "reportedDate";
    public static final String FIELD_CREATEDBY = "createdBy";
    public static final String FIELD_LASTMODIFIEDBY = "lastModifiedBy";

    /**
     * Each URL is the key looked up in the extension multimap by setValuesFromMap. All five are
     * also passed to handleUnknownExtensions as the known set.
     */
    public static final String EXTURL_REPORTER = "http://curafhir.dk/x/DepotAidComplaint/reporter"; //$NON-NLS-1$
    public static final String EXTURL_DESCRIPTION = "http://curafhir.dk/x/DepotAidComplaint/description"; //$NON-NLS-1$
    public static final String EXTURL_REPORTEDDATE = "http://curafhir.dk/x/DepotAidComplaint/reportedDate"; //$NON-NLS-1$
    public static final String EXTURL_CREATEDBY = "http://curafhir.dk/x/DepotAidComplaint/createdBy"; //$NON-NLS-1$
    public static final String EXTURL_LASTMODIFIEDBY = "http://curafhir.dk/x/DepotAidComplaint/lastModifiedBy"; //$NON-NLS-1$


    /**
     * REPLACE_PARENT puts this field in place of Basic's own code child. The initializer supplies
     * the fixed system and code pair, but setValuesFromMap overwrites it with whatever the map
     * holds.
     */
    @Child(name = "code", type = CodeableConceptDt.class, order = Child.REPLACE_PARENT, min = 1, max = 1, modifier = true)
    @Description(shortDefinition = "", value = "Always \"AidComplaint\"")
    protected CodeableConceptDt ourCode = new CodeableConceptDt("http://curafhir.dk/p", "AidComplaint");

    @Child(name = "reporter", type = StringDt.class, min = 1, max = 1)
    @Extension(url = EXTURL_REPORTER, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The reporter of the complaint")
    protected StringDt ourReporter;

    @Child(name = "description", type = StringDt.class, min = 1, max = 1)
    @Extension(url = EXTURL_DESCRIPTION, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "A description of the complaint. e.g. what is wrong.")
    protected StringDt ourDescription;

    @Child(name = "reportedDate", type = DateDt.class, min = 1, max = 1)
    @Extension(url = EXTURL_REPORTEDDATE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The date the complaint was reported - this can differ from the creation date of the entity")
    protected DateDt ourReportedDate;

    /**
     * The declared rule that the creator is never changed after creation is not enforced here,
     * because _setCreatedBy replaces the value on any call.
     */
    @Child(name = "createdBy", type = DepotAidComplaint_CreatedByDt.class, min = 1, max = 1)
    @Extension(url = EXTURL_CREATEDBY, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Since this resource is stored in and read from the Depot fhir server, the standard timestamps are wrong (because it's done by the integration)." +
            "This field holds the explicitly set information about who created the resource (this is not to be modified after the resource is created).")
    protected DepotAidComplaint_CreatedByDt ourCreatedBy;

    @Child(name = "lastModifiedBy", type = DepotAidComplaint_LastModifiedByDt.class, min = 1, max = 1)
    @Extension(url = EXTURL_LASTMODIFIEDBY, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Since this resource is stored in and read from the Depot fhir server, the standard timestamps are wrong (because it's done by the integration)." +
            "This field holds the explicitly set information about who last updated the resource (remember to update this information when updating the resource).")
    protected DepotAidComplaint_LastModifiedByDt ourLastModifiedBy;

    /**
     * These four children replace Basic's identifier, subject, created and author with max 0, so
     * the resource cannot carry them. The throwing accessor overrides further down match this.
     */
    @Deprecated
    @Child(name = "identifier", order = Child.REPLACE_PARENT, min = 0, max = 0)
    protected IElement ourIdentifier;

    @Deprecated
    @Child(name = "subject", order = Child.REPLACE_PARENT, min = 0, max = 0)
    protected IElement ourSubject;

    @Deprecated
    @Child(name = "created", order = Child.REPLACE_PARENT, min = 0, max = 0)
    protected IElement ourCreated;

    @Deprecated
    @Child(name = "author", order = Child.REPLACE_PARENT, min = 0, max = 0)
    protected IElement ourAuthor;

    /**
     * The resource counts as empty only when Basic's own content is empty and each of the six
     * fields is null or empty. An empty StringDt created by a lazy getter therefore does not make
     * the resource non-empty.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil.isEmpty(ourReporter, ourDescription, ourReportedDate, ourCreatedBy, ourLastModifiedBy, ourCode);
    }

    /**
     * Only the six fields declared here are searched for populated elements of the requested type,
     * so the hidden Basic children are never returned.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourReporter, ourDescription, ourReportedDate, ourCreatedBy, ourLastModifiedBy, ourCode);
    }


    /**
     * The getter never returns null. On first access it stores a new empty StringDt, so callers
     * can set its value in place and the change stays on the resource. The other _get methods
     * follow the same pattern.
     */
    public StringDt _getReporter() {
        if (ourReporter == null) {
            ourReporter = new StringDt();
        }
        return ourReporter;
    }

    /**
     * Null is accepted and clears the field. The method returns this so that setter calls can be
     * chained.
     */
    public DepotAidComplaintFHIR _setReporter(StringDt theReporter) {
        ourReporter = theReporter;
        return this;
    }

    public StringDt _getDescription() {
        if (ourDescription == null) {
            ourDescription = new StringDt();
        }
        return ourDescription;
    }

    public DepotAidComplaintFHIR _setDescription(StringDt theDescription) {
        ourDescription = theDescription;
        return this;
    }

    public DateDt _getReportedDate() {
        if (ourReportedDate == null) {
            ourReportedDate = new DateDt();
        }
        return ourReportedDate;
    }

    public DepotAidComplaintFHIR _setReportedDate(DateDt theReportedDate) {
        ourReportedDate = theReportedDate;
        return this;
    }

    public DepotAidComplaint_CreatedByDt _getCreatedBy() {
        if (ourCreatedBy == null) {
            ourCreatedBy = new DepotAidComplaint_CreatedByDt();
        }
        return ourCreatedBy;
    }

    public DepotAidComplaintFHIR _setCreatedBy(DepotAidComplaint_CreatedByDt theCreatedBy) {
        ourCreatedBy = theCreatedBy;
        return this;
    }

    public DepotAidComplaint_LastModifiedByDt _getLastModifiedBy() {
        if (ourLastModifiedBy == null) {
            ourLastModifiedBy = new DepotAidComplaint_LastModifiedByDt();
        }
        return ourLastModifiedBy;
    }

    public DepotAidComplaintFHIR _setLastModifiedBy(DepotAidComplaint_LastModifiedByDt theLastModifiedBy) {
        ourLastModifiedBy = theLastModifiedBy;
        return this;
    }

    /**
     * A fresh concept created here is empty: the fixed system and code pair comes only from the
     * field initializer. A code that was nulled is therefore not restored to that pair.
     */
    public CodeableConceptDt _getCode() {
        if (ourCode == null) {
            ourCode = new CodeableConceptDt();
        }
        return ourCode;
    }

    /**
     * Steps run in this order: id, contained resources, the five extensions, then code, then any
     * leftover extensions. Every field is assigned whether or not the map has a value for it, so
     * an absent entry passes null to getValueFromObject instead of keeping the current value.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> objectMap) {
        setId(ValueFromObjectUtil.getIdFromObject(objectMap));

        setContained(ValueFromObjectUtil.createContainedFromObject(objectMap.get("contained")));

        // When there is no "extension" entry, each size check and lookup below receives null
        // instead of casting a missing map. For each URL, the list stored under it is checked
        // against a maximum of one entry, and then its first element is taken. For example,
        // reporter mapped to [x] gives ourReporter built from x.
        boolean hasExtension = objectMap.get("extension") != null;
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) objectMap.get("extension")).get(EXTURL_REPORTER) : null, EXTURL_REPORTER, 1);
        this.ourReporter = ValueFromObjectUtil.getValueFromObject(objectMap, hasExtension && ((MultiValuedMap) objectMap.get("extension")).containsKey(EXTURL_REPORTER) ? ((List) ((MultiValuedMap) objectMap.get("extension")).get(EXTURL_REPORTER)).iterator().next() : null, StringDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) objectMap.get("extension")).get(EXTURL_DESCRIPTION) : null, EXTURL_DESCRIPTION, 1);
        this.ourDescription = ValueFromObjectUtil.getValueFromObject(objectMap, hasExtension && ((MultiValuedMap) objectMap.get("extension")).containsKey(EXTURL_DESCRIPTION) ? ((List) ((MultiValuedMap) objectMap.get("extension")).get(EXTURL_DESCRIPTION)).iterator().next() : null, StringDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) objectMap.get("extension")).get(EXTURL_REPORTEDDATE) : null, EXTURL_REPORTEDDATE, 1);
        this.ourReportedDate = ValueFromObjectUtil.getValueFromObject(objectMap, hasExtension && ((MultiValuedMap) objectMap.get("extension")).containsKey(EXTURL_REPORTEDDATE) ? ((List) ((MultiValuedMap) objectMap.get("extension")).get(EXTURL_REPORTEDDATE)).iterator().next() : null, DateDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) objectMap.get("extension")).get(EXTURL_CREATEDBY) : null, EXTURL_CREATEDBY, 1);
        this.ourCreatedBy = ValueFromObjectUtil.getValueFromObject(objectMap, hasExtension && ((MultiValuedMap) objectMap.get("extension")).containsKey(EXTURL_CREATEDBY) ? ((List) ((MultiValuedMap) objectMap.get("extension")).get(EXTURL_CREATEDBY)).iterator().next() : null, DepotAidComplaint_CreatedByDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) objectMap.get("extension")).get(EXTURL_LASTMODIFIEDBY) : null, EXTURL_LASTMODIFIEDBY, 1);
        this.ourLastModifiedBy = ValueFromObjectUtil.getValueFromObject(objectMap, hasExtension && ((MultiValuedMap) objectMap.get("extension")).containsKey(EXTURL_LASTMODIFIEDBY) ? ((List) ((MultiValuedMap) objectMap.get("extension")).get(EXTURL_LASTMODIFIEDBY)).iterator().next() : null, DepotAidComplaint_LastModifiedByDt.class, this);

        // The code entry may be a list or a single object. A list such as [c] is size-checked and
        // yields c, while a single object is used as is.
        ValueFromObjectUtil.validateMaxSizeOfList(objectMap.get(FIELD_CODE), FIELD_CODE, 1);
        this.ourCode = ValueFromObjectUtil.getValueFromObject(objectMap, objectMap.get(FIELD_CODE) instanceof List ? ((List) objectMap.get(FIELD_CODE)).get(0) : objectMap.get(FIELD_CODE), CodeableConceptDt.class, this);

        // The five known URLs are excluded so that only the remaining extensions are treated as
        // unknown.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(
                EXTURL_REPORTER,
                EXTURL_DESCRIPTION,
                EXTURL_REPORTEDDATE,
                EXTURL_CREATEDBY,
                EXTURL_LASTMODIFIEDBY), objectMap);
    }

    /**
     * Returns string forms of the field named by param. An unrecognised name falls through the
     * switch and gives an empty list.
     */
    public List<String> getFieldValuesForSearchParam(String param) {
        List valueList = new ArrayList<>();
        switch (param) {
            // Each coding adds "system|code". When the system is null, concatenation gives
            // "null|AidComplaint" for code AidComplaint, and "|AidComplaint" is added as well. The
            // final cleanup removes only exact matches, so both of those entries survive.
            case FIELD_CODE:
                if (ourCode != null) {
                    for (CodingDt code : ourCode.getCoding()) {
                        String system = code.getSystem();
                        valueList.add(system + "|" + code.getCode());
                        if (system == null) {
                            valueList.add("|" + code.getCode());
                        }
                    }
                }
                break;
            case FIELD_REPORTER:
                if (ourReporter != null) {
                    valueList.add(ourReporter.toString());
                }
                break;
            case FIELD_DESCRIPTION:
                if (ourDescription != null) {
                    valueList.add(ourDescription.toString());
                }
                break;
            case FIELD_REPORTEDDATE:
                if (ourReportedDate != null) {
                    valueList.add(ourReportedDate.getValueAsString());
                }
                break;
            // The prefix and its dot are cut before delegating. FIELD_CREATEDBY has 9 characters,
            // so the substring starts at index 10 and "createdBy.role" becomes "role".
            case "createdBy.organization":
            case "createdBy.role":
            case "createdBy.name":
                if (ourCreatedBy != null) {
                    valueList.addAll(ourCreatedBy.getFieldValuesForSearchParam(param.substring(FIELD_CREATEDBY.length() + 1)));
                }
                break;
            // FIELD_LASTMODIFIEDBY has 14 characters, so the substring starts at index 15 and
            // "lastModifiedBy.name" becomes "name".
            case "lastModifiedBy.organization":
            case "lastModifiedBy.role":
            case "lastModifiedBy.name":
                if (ourLastModifiedBy != null) {
                    valueList.addAll(ourLastModifiedBy.getFieldValuesForSearchParam(param.substring(FIELD_LASTMODIFIEDBY.length() + 1)));
                }
                break;
            // The id is added only when it is non-empty, using the full value of the id.
            case "_id":
                if (!getId().isEmpty()) {
                    valueList.add(getId().getValue());
                }
                break;
        }
        // removeAll drops every entry equal to null, "null" or "". This keeps unset primitives
        // from producing search values, such as a reported date whose string value is null.
        valueList.removeAll(Arrays.asList(null, "null", ""));
        return valueList;
    }

    /**
     * DO NOT USE
     */
    @Override
    @Deprecated
    public CodeableConceptDt getCode() {
        // Always throws, so Basic's code child cannot be reached this way. The code is held in
        // ourCode and read through _getCode.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * DO NOT USE
     */
    @Override
    @Deprecated
    public IdentifierDt addIdentifier() {
        // Identifier access throws here, matching the max 0 identifier child above.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * DO NOT USE
     */
    @Override
    @Deprecated
    public IdentifierDt getIdentifierFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * DO NOT USE
     */
    @Override
    @Deprecated
    public ResourceReferenceDt getAuthor() {
        // Author access throws here, matching the hidden author child.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * DO NOT USE
     */
    @Override
    @Deprecated
    public ResourceReferenceDt getSubject() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * DO NOT USE
     */
    @Override
    @Deprecated
    public Basic addIdentifier(IdentifierDt thePt) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * DO NOT USE
     */
    @Override
    @Deprecated
    public Basic setAuthor(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * DO NOT USE
     */
    @Override
    @Deprecated
    public Basic setCode(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * DO NOT USE
     */
    @Override
    @Deprecated
    public Basic setCreated(DateDt theValue) {
        // All forms of the created setter and getter throw, matching the hidden created child.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * DO NOT USE
     */
    @Override
    @Deprecated
    public Basic setCreated(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * DO NOT USE
     */
    @Override
    @Deprecated
    public Basic setCreatedWithDayPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * DO NOT USE
     */
    @Override
    @Deprecated
    public Basic setIdentifier(List theList) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * DO NOT USE
     */
    @Override
    @Deprecated
    public Basic setSubject(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * DO NOT USE
     */
    @Override
    @Deprecated
    public DateDt getCreatedElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * DO NOT USE
     */
    @Override
    @Deprecated
    public Date getCreated() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * DO NOT USE
     */
    @Override
    @Deprecated
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Each call builds a new wrapper around this same instance, not a copy.
     */
    @Override
    public DepotAidComplaint wrap() {
        return new DepotAidComplaint(this);
    }

    /**
     * Two instances are equal only if they are the same class and have equal ids. A resource with
     * an empty id equals nothing but itself, so two unsaved complaints with identical content
     * compare unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (getId().isEmpty()) return false;
        DepotAidComplaintFHIR that = (DepotAidComplaintFHIR) o;
        return Objects.equals(getId(), that.getId());
    }

    /**
     * The hash uses only the id, matching equals. Changing the id of an instance already stored in
     * a hash-based collection changes its hash, so the instance will no longer be found there.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }

}
