/*
 * Models an organizational task as a FHIR DSTU2 Basic resource whose own fields (title,
 * description, status, requester, owners, organization, start and end, template link) travel as
 * extensions, while the parent's code and subject are replaced and author, identifier and created
 * are disabled. Data arrives through setValuesFromMap from a parsed map keyed by element name,
 * with extensions grouped by URL. It is then read or changed through the lazily creating _get
 * accessors and chainable _set methods, and turned back into plain strings per field by
 * getFieldValuesForSearchParam. Every parent accessor for a disabled or replaced element throws,
 * and equality depends on the resource id alone.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.IResource;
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
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.PartOfTemplateDt;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganizationalTask;
import com.privivio.cura.services.api.valuesets.TaskStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The name, id and profile given here are the same strings held in FHIR_NAME, FHIR_ID and
 * FHIR_PROFILE below, so a change to one must be made in both places.
 */
@ResourceDef(name = "Basic", id = "CuraOrganizationalTask", profile = "http://curafhir.dk/p/CuraOrganizationalTask")
@Description(value = "Represents a task for an organization. These tasks are not related to citizens - if a task is related to a citizen, it should be a CuraSimpleTask.")
public class CuraOrganizationalTaskFHIR extends Basic implements CuraFhirResource {

    public static final String FHIR_NAME = "Basic";
    public static final String FHIR_ID = "CuraOrganizationalTask";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraOrganizationalTask";
    public static final String EXTURL_TITLE = "http://curafhir.dk/x/CuraOrganizationalTask/title";
    public static final String EXTURL_DESCRIPTION = "http://curafhir.dk/x/CuraOrganizationalTask/description";
    public static final String EXTURL_STATUS = "http://curafhir.dk/x/task/status";
    public static final String EXTURL_REQUESTER = "http://curafhir.dk/x/CuraOrganizationalTask/requester";
    public static final String EXTURL_OWNER = "http://curafhir.dk/x/CuraOrganizationalTask/owner";
    public static final String EXTURL_FOR = "http://curafhir.dk/x/CuraOrganizationalTask/for";
    public static final String EXTURL_STARTDATE = "http://curafhir.dk/x/CuraOrganizationalTask/startDate";
    public static final String EXTURL_ENDDATE = "http://curafhir.dk/x/CuraOrganizationalTask/endDate";
    public static final String EXTURL_PARTOFTEMPLATE = "http://curafhir.dk/x/CuraOrganizationalTask/partOfTemplate";

    public static final String FIELD_TITLE = "title";
    public static final String FIELD_DESCRIPTION = "description";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_REQUESTER = "requester";
    public static final String FIELD_OWNER = "owner";
    public static final String FIELD_FOR = "for";
    public static final String FIELD_STARTDATE = "startDate";
    public static final String FIELD_ENDDATE = "endDate";
    public static final String FIELD_PARTOFTEMPLATE = "partOfTemplate";

    /**
     * Names of the two parent elements that this class overrides with its own fields rather than
     * adding as extensions.
     */
    public static final String FIELD_CODE = "code";
    public static final String FIELD_SUBJECT = "subject";

    /**
     * Declared as required (min 1), but nothing in this class enforces that; _getTitle creates an
     * empty StringDt if none is set.
     */
    @Child(name = FIELD_TITLE, min = 1, max = 1, type = {StringDt.class})
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_TITLE)
    @Description(shortDefinition = "", value = "Title of the Organizational Task")
    protected StringDt ourTitle;

    @Child(name = FIELD_DESCRIPTION, min = 0, max = 1, type = {StringDt.class})
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_DESCRIPTION)
    @Description(shortDefinition = "", value = "Description of the Organizational Task")
    protected StringDt ourDescription;

    /**
     * The element type is declared as CodeDt, while the field holds a BoundCodeDt tied to the
     * TaskStatus value set; both _getStatus and setValuesFromMap build it with
     * TaskStatus.VALUESET_BINDER.
     */
    @Child(name = FIELD_STATUS, min = 1, max = 1, type = {CodeDt.class})
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_STATUS)
    @Description(shortDefinition = "", value = "The status of the task")
    protected BoundCodeDt<TaskStatus> ourStatus;

    @Child(name = FIELD_REQUESTER, min = 1, max = 1, type = {CuraPractitionerFHIR.class})
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_REQUESTER)
    @Description(shortDefinition = "", value = "Requester of the task")
    protected ResourceReferenceDt ourRequester;

    /**
     * The only repeating element, so setValuesFromMap neither size-checks it nor takes just its
     * first entry, and the search lookup emits one value per owner.
     */
    @Child(name = FIELD_OWNER, min = 0, max = Child.MAX_UNLIMITED, type = {CuraPractitionerFHIR.class})
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_OWNER)
    @Description(shortDefinition = "", value = "Owner of this task")
    protected List<ResourceReferenceDt> ourOwner;

    @Child(name = FIELD_FOR, min = 1, max = 1, type = {CuraOrganizationFHIR.class})
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_FOR)
    @Description(shortDefinition = "", value = "Organization for this task")
    protected ResourceReferenceDt ourFor;

    @Child(name = FIELD_STARTDATE, min = 1, max = 1, type = {DateTimeDt.class})
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_STARTDATE)
    @Description(shortDefinition = "", value = "Start date for this task")
    protected DateTimeDt ourStartDate;

    @Child(name = FIELD_ENDDATE, min = 1, max = 1, type = {DateTimeDt.class})
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_ENDDATE)
    @Description(shortDefinition = "", value = "End date for this task")
    protected DateTimeDt ourEndDate;

    /**
     * A composite element; its inner values are reachable for search only through the dotted
     * "partOfTemplate.*" keys.
     */
    @Child(name = FIELD_PARTOFTEMPLATE, min = 0, max = 1, type = {PartOfTemplateDt.class})
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_PARTOFTEMPLATE)
    @Description(shortDefinition = "", value = "A reference to the organizational task template, that created this task as part of its recurring schedule.")
    protected PartOfTemplateDt ourPartOfTemplate;

    // Replaces the parent's code element
    @Child(name = FIELD_CODE, order = Child.REPLACE_PARENT, min = 1, max = 1, modifier = true, type = {CodeableConceptDt.class})
    @Description(shortDefinition = "", value = "Identifies the 'type' of resource - equivalent to the resource name for other resources.")
    protected CodeableConceptDt ourCode = new CodeableConceptDt("http://curafhir.dk/p", "CuraOrganizationalTask");

    // Replaces the parent's subject element
    @Child(name = FIELD_SUBJECT, order = Child.REPLACE_PARENT, type = {IResource.class})
    @Description(shortDefinition = "", value = "Identifies the patient, practitioner, device or any other resource that is the \"focus\" of this resource.")
    protected ResourceReferenceDt ourSubject;

    // Parent elements disabled in this profile
    @Child(name = "author", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourAuthor;

    /**
     * max = 0 disables the inherited identifier element; together with author and created it is
     * left out of isEmpty and getAllPopulatedChildElementsOfType.
     */
    @Child(name = "identifier", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourIdentifier;

    /**
     * Disables the inherited created element; every parent setter and getter for it throws further
     * down.
     */
    @Child(name = "created", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourCreated;

    @Override
    public boolean isEmpty() {
        // True only when the parent and every listed field are empty; because ourCode starts out
        // holding a coding, a freshly built instance is normally not empty.
        return super.isEmpty() && ElementUtil.isEmpty(ourTitle, ourDescription, ourStatus, ourRequester, ourOwner, ourFor, ourStartDate, ourEndDate, ourPartOfTemplate, ourCode, ourSubject);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Uses the same field list as isEmpty; a new field must be added to both or it will be
        // skipped when populated children are collected.
        return ElementUtil.allPopulatedChildElements(theType, ourTitle, ourDescription, ourStatus, ourRequester, ourOwner, ourFor, ourStartDate, ourEndDate, ourPartOfTemplate, ourCode, ourSubject);
    }

    /**
     * Each _get accessor stores a new empty element when the field is null, so merely reading a
     * field makes it non-null; for references, the search lookup then sees a null reference value,
     * which the final cleanup removes.
     */
    public StringDt _getTitle() {
        if (ourTitle == null) {
            ourTitle = new StringDt();
        }
        return ourTitle;
    }

    /**
     * Each _set method stores the given value as is, null included, and returns this so calls can
     * be chained.
     */
    public CuraOrganizationalTaskFHIR _setTitle(StringDt theValue) {
        ourTitle = theValue;
        return this;
    }

    public StringDt _getDescription() {
        if (ourDescription == null) {
            ourDescription = new StringDt();
        }
        return ourDescription;
    }

    public CuraOrganizationalTaskFHIR _setDescription(StringDt theValue) {
        ourDescription = theValue;
        return this;
    }

    public BoundCodeDt<TaskStatus> _getStatus() {
        if (ourStatus == null) {
            // An empty bound code still carries the TaskStatus binder, so a value set later is
            // interpreted against that value set.
            ourStatus = new BoundCodeDt<>(TaskStatus.VALUESET_BINDER);
        }
        return ourStatus;
    }

    public CuraOrganizationalTaskFHIR _setStatus(BoundCodeDt<TaskStatus> theValue) {
        ourStatus = theValue;
        return this;
    }

    public ResourceReferenceDt _getRequester() {
        if (ourRequester == null) {
            ourRequester = new ResourceReferenceDt();
        }
        return ourRequester;
    }

    public CuraOrganizationalTaskFHIR _setRequester(ResourceReferenceDt theValue) {
        ourRequester = theValue;
        return this;
    }

    /**
     * Returns the field's own list, so adding owners to the result changes this resource directly.
     */
    public List<ResourceReferenceDt> _getOwner() {
        if (ourOwner == null) {
            ourOwner = new ArrayList<>();
        }
        return ourOwner;
    }

    public CuraOrganizationalTaskFHIR _setOwner(List<ResourceReferenceDt> theValue) {
        // Keeps the caller's list object itself; later changes to that list show up in this
        // resource.
        ourOwner = theValue;
        return this;
    }

    public ResourceReferenceDt _getFor() {
        if (ourFor == null) {
            ourFor = new ResourceReferenceDt();
        }
        return ourFor;
    }

    public CuraOrganizationalTaskFHIR _setFor(ResourceReferenceDt theValue) {
        ourFor = theValue;
        return this;
    }

    public DateTimeDt _getStartDate() {
        if (ourStartDate == null) {
            ourStartDate = new DateTimeDt();
        }
        return ourStartDate;
    }

    public CuraOrganizationalTaskFHIR _setStartDate(DateTimeDt theValue) {
        ourStartDate = theValue;
        return this;
    }

    public DateTimeDt _getEndDate() {
        if (ourEndDate == null) {
            ourEndDate = new DateTimeDt();
        }
        return ourEndDate;
    }

    public CuraOrganizationalTaskFHIR _setEndDate(DateTimeDt theValue) {
        ourEndDate = theValue;
        return this;
    }

    public PartOfTemplateDt _getPartOfTemplate() {
        if (ourPartOfTemplate == null) {
            ourPartOfTemplate = new PartOfTemplateDt();
        }
        return ourPartOfTemplate;
    }

    public CuraOrganizationalTaskFHIR _setPartOfTemplate(PartOfTemplateDt theValue) {
        ourPartOfTemplate = theValue;
        return this;
    }

    /**
     * There is no _setCode, and the parent's setCode throws, so the code can only be changed
     * through the returned object or by setValuesFromMap.
     */
    public CodeableConceptDt _getCode() {
        if (ourCode == null) {
            ourCode = new CodeableConceptDt();
        }
        return ourCode;
    }

    /**
     * Stands in for the parent's getSubject, which throws; the null check and lazy creation work
     * like the other accessors.
     */
    public ResourceReferenceDt _getSubject() {
        if (ourSubject == null) {
            ourSubject = new ResourceReferenceDt();
        }
        return ourSubject;
    }

    public CuraOrganizationalTaskFHIR _setSubject(ResourceReferenceDt theValue) {
        ourSubject = theValue;
        return this;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        // The id and contained resources are set first, ahead of the fields; the field order below
        // follows the declaration order.
        this.setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        // Every extension lookup below depends on this flag; when the map has no "extension"
        // entry, each extension field is still assigned, using the result of passing null as its
        // source.
        boolean hasExtensions = valueMap.get("extension") != null;

        // Each single-valued extension is first checked against a limit of 1 and only then read;
        // for example, two title entries under EXTURL_TITLE reach validateMaxSizeOfList as a
        // two-element collection with limit 1.
        ValueFromObjectUtil.validateMaxSizeOfList((hasExtensions) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_TITLE) : null, EXTURL_TITLE, 1);
        // The containsKey test is needed because a commons-collections MultiValuedMap returns an
        // empty collection for a missing key, and calling iterator().next() on that would throw
        // NoSuchElementException; with the key present, only the first value is used.
        this.ourTitle = ValueFromObjectUtil.getValueFromObject(valueMap, ((hasExtensions && (((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_TITLE))) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_TITLE)).iterator().next() : null), StringDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList((hasExtensions) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_DESCRIPTION) : null, EXTURL_DESCRIPTION, 1);
        this.ourDescription = ValueFromObjectUtil.getValueFromObject(valueMap, ((hasExtensions && (((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_DESCRIPTION))) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_DESCRIPTION)).iterator().next() : null), StringDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList((hasExtensions) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_STATUS) : null, EXTURL_STATUS, 1);
        // Status takes a different path: the first value is turned straight into a bound code with
        // the TaskStatus binder, and neither valueMap nor this is passed in.
        this.ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(((hasExtensions && (((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_STATUS))) ? ((List<Object>) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_STATUS)).iterator().next() : null), TaskStatus.VALUESET_BINDER);

        ValueFromObjectUtil.validateMaxSizeOfList((hasExtensions) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_REQUESTER) : null, EXTURL_REQUESTER, 1);
        this.ourRequester = ValueFromObjectUtil.getValueFromObject(valueMap, ((hasExtensions && (((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_REQUESTER))) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_REQUESTER)).iterator().next() : null), ResourceReferenceDt.class, this);

        // Owners get the whole collection stored under EXTURL_OWNER instead of its first element,
        // and no size check comes first, because the element may repeat.
        this.ourOwner = ValueFromObjectUtil.getValueFromObjectInList(valueMap, ((hasExtensions && (((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_OWNER))) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_OWNER) : null), ResourceReferenceDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList((hasExtensions) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_FOR) : null, EXTURL_FOR, 1);
        this.ourFor = ValueFromObjectUtil.getValueFromObject(valueMap, ((hasExtensions && (((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_FOR))) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_FOR)).iterator().next() : null), ResourceReferenceDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList((hasExtensions) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_STARTDATE) : null, EXTURL_STARTDATE, 1);
        this.ourStartDate = ValueFromObjectUtil.getValueFromObject(valueMap, ((hasExtensions && (((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_STARTDATE))) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_STARTDATE)).iterator().next() : null), DateTimeDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList((hasExtensions) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_ENDDATE) : null, EXTURL_ENDDATE, 1);
        this.ourEndDate = ValueFromObjectUtil.getValueFromObject(valueMap, ((hasExtensions && (((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_ENDDATE))) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_ENDDATE)).iterator().next() : null), DateTimeDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList((hasExtensions) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_PARTOFTEMPLATE) : null, EXTURL_PARTOFTEMPLATE, 1);
        this.ourPartOfTemplate = ValueFromObjectUtil.getValueFromObject(valueMap, ((hasExtensions && (((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_PARTOFTEMPLATE))) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_PARTOFTEMPLATE)).iterator().next() : null), PartOfTemplateDt.class, this);

        // Code and subject are ordinary top-level keys, not extensions; the value may be a single
        // object or a list, and for a list the first element is taken after the size check against
        // 1.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CODE), FIELD_CODE, 1);
        this.ourCode = ValueFromObjectUtil.getValueFromObject(valueMap, ((valueMap.get(FIELD_CODE) instanceof List) ? ((List) valueMap.get(FIELD_CODE)).get(0) : valueMap.get(FIELD_CODE)), CodeableConceptDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);
        // If the map has no subject key, null is passed on as the source, as with any other absent
        // element.
        this.ourSubject = ValueFromObjectUtil.getValueFromObject(valueMap, ((valueMap.get(FIELD_SUBJECT) instanceof List) ? ((List) valueMap.get(FIELD_SUBJECT)).get(0) : valueMap.get(FIELD_SUBJECT)), ResourceReferenceDt.class, this);

        // The known-URL list holds exactly the nine extension URLs read above, so an extension
        // field added later needs its URL listed here as well as read.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_TITLE, EXTURL_DESCRIPTION, EXTURL_STATUS, EXTURL_REQUESTER, EXTURL_OWNER, EXTURL_FOR, EXTURL_STARTDATE, EXTURL_ENDDATE, EXTURL_PARTOFTEMPLATE), valueMap);
    }

    /**
     * Returns the string values of the element named by pSearchParam, as an empty list for any key
     * not in the switch; single-valued fields give at most one entry, while owner and code can
     * give several.
     */
    public List<String> getFieldValuesForSearchParam(String pSearchParam) {
        List<String> result = new ArrayList<>();

        switch (pSearchParam) {
            case FIELD_TITLE:
                if (this.ourTitle != null) {
                    result.add(this.ourTitle.toString());
                }
                break;
            case FIELD_DESCRIPTION:
                if (this.ourDescription != null) {
                    result.add(this.ourDescription.toString());
                }
                break;
            case FIELD_STATUS:
                if (this.ourStatus != null) {
                    result.add(this.ourStatus.getValue());
                }
                break;
            case FIELD_REQUESTER:
                if (this.ourRequester != null) {
                    // Yields the reference's id value; for a reference built empty by
                    // _getRequester this is null and gets removed at the end.
                    result.add(ourRequester.getReference().getValue());
                }
                break;
            case FIELD_OWNER:
                if (this.ourOwner != null) {
                    for (ResourceReferenceDt member : this.ourOwner) {
                        // One entry per owner, in list order; owners with no reference value add
                        // null, which is removed afterwards.
                        result.add(member.getReference().getValue());
                    }
                }
                break;
            case FIELD_FOR:
                if (this.ourFor != null) {
                    result.add(ourFor.getReference().getValue());
                }
                break;
            case FIELD_STARTDATE:
                if (this.ourStartDate != null) {
                    // Both dates are given as their FHIR string form, so the precision they were
                    // stored with shows in the result.
                    result.add(this.ourStartDate.getValueAsString());
                }
                break;
            case FIELD_ENDDATE:
                if (this.ourEndDate != null) {
                    result.add((this.ourEndDate.getValueAsString()));
                }
                break;
            // The composite's inner keys are passed on without their prefix:
            // "partOfTemplate.templateReference" has 15 characters (14 for "partOfTemplate" plus
            // the dot) cut off, which leaves "templateReference" for PartOfTemplateDt to resolve.
            case "partOfTemplate.templateReference":
            case "partOfTemplate.originalEndDateTime":
            case "partOfTemplate.originalStartDateTime":
                // Strip the "partOfTemplate." prefix before delegating
                if (this.ourPartOfTemplate != null) {
                    result.addAll(this.ourPartOfTemplate.getFieldValuesForSearchParam(pSearchParam.substring(FIELD_PARTOFTEMPLATE.length() + 1)));
                }
                break;
            case FIELD_SUBJECT:
                if (this.ourSubject != null) {
                    result.add(this.ourSubject.getReference().getValue());
                }
                break;
            case FIELD_CODE:
                if (this.ourCode != null) {
                    for (CodingDt coding : this.ourCode.getCoding()) {
                        String codeSystem = coding.getSystem();

                        result.add(codeSystem + "|" + coding.getCode());
                        if (codeSystem == null) {
                            result.add("|" + coding.getCode());
                        }
                    }
                }
                break;
            case "_id":
                // Only a non-empty id is reported, so a resource without an id gives an empty list
                // for "_id".
                if (!this.getId().isEmpty()) {
                    result.add(this.getId().getValue());
                }
                break;
            default:
                break;
        }
        // Removes every null, literal "null" and empty string from the result, whichever branch
        // added them.
        result.removeAll(Arrays.asList(null, "null", ""));
        return result;
    }

    // Parent accessors for elements that this profile disables or replaces
    @Deprecated
    @Override
    public CodeableConceptDt getCode() {
        // Every parent accessor from here down throws, so any code reaching this class through
        // Basic's API fails on these elements; code and subject are available through _getCode and
        // _getSubject, while author, identifier and created have no replacement.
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
    public ResourceReferenceDt getAuthor() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Subject is replaced rather than disabled, so callers must switch to _getSubject and
     * _setSubject.
     */
    @Deprecated
    @Override
    public ResourceReferenceDt getSubject() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Basic addIdentifier(IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Basic setAuthor(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Basic setCode(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * All three ways of setting created, and both ways of reading it, are blocked, which matches
     * the element's max = 0.
     */
    @Deprecated
    @Override
    public Basic setCreated(DateDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Basic setCreated(Date theValue, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Basic setCreatedWithDayPrecision(Date theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Basic setIdentifier(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Basic setSubject(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public DateDt getCreatedElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Date getCreated() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    public CuraOrganizationalTask wrap() {
        // Builds a new wrapper around this same instance on every call, so changes made through
        // the wrapper's target show up here.
        return new CuraOrganizationalTask(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact-class test means a subclass instance with the same id never equals this one.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // With no id, an instance equals only itself, through the identity test above, even when
        // all its fields match another instance.
        if (getId().isEmpty()) {
            return false;
        }
        CuraOrganizationalTaskFHIR fhir = (CuraOrganizationalTaskFHIR) o;
        // Two instances with the same id are equal whatever their other fields hold.
        return Objects.equals(getId(), fhir.getId());
    }

    @Override
    public int hashCode() {
        // Hashes only the id, which keeps it consistent with equals, since equal instances always
        // share an id.
        return Objects.hashCode(getId());
    }
}
