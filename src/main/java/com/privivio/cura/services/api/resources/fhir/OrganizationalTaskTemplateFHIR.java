/*
 * Models an organizational task template as a FHIR DSTU2 Basic resource whose own data (title,
 * description, start and end dates, requester, target organization and task timing) is carried in
 * extensions keyed by the EXTURL constants. setValuesFromMap fills every field from a parsed map,
 * and getFieldValuesForSearchParam turns those fields back into plain strings for search matching.
 * wrap hands the resource to its wrapper type. The inherited Basic members for author, created,
 * identifier, subject and code are hidden from the model, and their accessors throw, so callers
 * must use the underscore-prefixed getters and setters. Equality and hashing depend only on the
 * resource id.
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
import com.privivio.cura.services.api.resources.fhir.common.TaskTimingDt;
import com.privivio.cura.services.api.resources.wrapper.OrganizationalTaskTemplate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The class represents the FHIR basic resource for an OrganizationalTaskTemplate.
 * Its wrapper class is {@link com.privivio.cura.services.api.resources.wrapper.OrganizationalTaskTemplate}.
 */
@ResourceDef(name = OrganizationalTaskTemplateFHIR.FHIR_NAME, id = OrganizationalTaskTemplateFHIR.FHIR_ID, profile = OrganizationalTaskTemplateFHIR.FHIR_PROFILE)
@Description(value = "Represents a task template for an organization. "+
                     "These task templates are created by a user for an organization and the rollout and subscription "+
                     "mechanism will handle the creation of CuraSimpleTask's based on this template.")
public class OrganizationalTaskTemplateFHIR extends Basic implements CuraFhirResource {

    /**
     * The resource is registered under the Basic type name, with FHIR_ID as its id and
     * FHIR_PROFILE as its profile; FHIR_ID is also the code placed in ourCode by default.
     */
    public static final String FHIR_NAME = "Basic";
    public static final String FHIR_ID = "OrganizationalTaskTemplate";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/OrganizationalTaskTemplate";

    /**
     * Each URL is the key under which setValuesFromMap looks up a field in the "extension"
     * multimap, and each one is listed as known when unknown extensions are handled at the end of
     * that method.
     */
    public static final String EXTURL_DESCRIPTION = "http://curafhir.dk/x/OrganizationalTaskTemplate/description";
    public static final String EXTURL_ENDDATE = "http://curafhir.dk/x/OrganizationalTaskTemplate/endDate";
    public static final String EXTURL_FOR = "http://curafhir.dk/x/OrganizationalTaskTemplate/for";
    public static final String EXTURL_REQUESTER = "http://curafhir.dk/x/OrganizationalTaskTemplate/requester";
    public static final String EXTURL_STARTDATE = "http://curafhir.dk/x/OrganizationalTaskTemplate/startDate";
    public static final String EXTURL_TASKTIMING = "http://curafhir.dk/x/OrganizationalTaskTemplate/taskTiming";
    public static final String EXTURL_TITLE = "http://curafhir.dk/x/OrganizationalTaskTemplate/title";

    /**
     * These names are the search parameter names accepted by getFieldValuesForSearchParam;
     * FIELD_CODE is also the top-level key that setValuesFromMap reads the code from.
     */
    public static final String FIELD_CODE = "code";
    public static final String FIELD_DESCRIPTION = "description";
    public static final String FIELD_ENDDATE = "endDate";
    public static final String FIELD_FOR = "for";
    public static final String FIELD_REQUESTER = "requester";
    public static final String FIELD_STARTDATE = "startDate";
    /**
     * Its length is used to strip the "taskTiming." prefix from nested search parameters before
     * they are delegated to TaskTimingDt.
     */
    public static final String FIELD_TASKTIMING = "taskTiming";
    public static final String FIELD_TITLE = "title";

    // Hides the inherited Basic children that this resource does not use
    @Child(name = "author", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourAuthor;

    @Child(name = "created", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourCreated;

    @Child(name = "identifier", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourIdentifier;

    @Child(name = "subject", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourSubject;

    /**
     * Required single value (min 1, max 1) that is stored as an extension under EXTURL_TITLE
     * rather than as a native Basic element.
     */
    @Child(name = "title", min = 1, max = 1, type = StringDt.class)
    @Description(shortDefinition = "", value = "Title of the Organizational Task")
    @Extension(url = EXTURL_TITLE, definedLocally = false, isModifier = false)
    protected StringDt ourTitle;

    /**
     * Optional single value (min 0), so an unset description is allowed when the resource is
     * validated against this model.
     */
    @Child(name = "description", min = 0, max = 1, type = StringDt.class)
    @Description(shortDefinition = "", value = "Description of the Organizational Task")
    @Extension(url = EXTURL_DESCRIPTION, definedLocally = false, isModifier = false)
    protected StringDt ourDescription;

    /**
     * Required first day of the rollout; the end date below is optional, so a template can stay
     * open-ended.
     */
    @Child(name = "startDate", min = 1, max = 1, type = DateDt.class)
    @Description(shortDefinition = "", value = "The start from which the organizational task should start being rolled out.")
    @Extension(url = EXTURL_STARTDATE, definedLocally = false, isModifier = false)
    protected DateDt ourStartDate;

    @Child(name = "endDate", min = 0, max = 1, type = DateDt.class)
    @Description(shortDefinition = "", value = "The end date from which the organizational task should stop being rolled out.")
    @Extension(url = EXTURL_ENDDATE, definedLocally = false, isModifier = false)
    protected DateDt ourEndDate;

    /**
     * The declared child type is CuraPractitionerFHIR, but the field holds a reference to it
     * rather than the resource itself; the same pattern applies to the organization reference
     * below.
     */
    @Child(name = "requester", min = 1, max = 1, type = CuraPractitionerFHIR.class)
    @Description(shortDefinition = "", value = "Requester of the task")
    @Extension(url = EXTURL_REQUESTER, definedLocally = false, isModifier = false)
    protected ResourceReferenceDt ourRequester;

    @Child(name = "for", min = 1, max = 1, type =  CuraOrganizationFHIR.class)
    @Description(shortDefinition = "", value = "Organization for this task")
    @Extension(url = EXTURL_FOR, definedLocally = false, isModifier = false)
    protected ResourceReferenceDt ourFor;

    /**
     * Required nested composite; its own sub-fields are searched through the "taskTiming.*" cases
     * in getFieldValuesForSearchParam.
     */
    @Child(name = "taskTiming", min = 1, max = 1, type = TaskTimingDt.class)
    @Description(shortDefinition = "", value = "Timing requirements. field will provide the user with all the available frequencies that an organizational task can be rolled out on")
    @Extension(url = EXTURL_TASKTIMING, definedLocally = false, isModifier = false)
    protected TaskTimingDt ourTaskTiming;

    /**
     * Replaces Basic's own code element and starts out holding one coding whose code is FHIR_ID,
     * which is what marks a Basic resource as this template type; setValuesFromMap overwrites it
     * with the incoming code.
     */
    @Child(name = "code", order = Child.REPLACE_PARENT, min = 1, max = 1, modifier = true, type = CodeableConceptDt.class)
    @Description(shortDefinition = "", value = "Identifies the 'type' of resource - equivalent to the resource name for other resources.")
    protected CodeableConceptDt ourCode = new CodeableConceptDt("http://curafhir.dk/p", FHIR_ID);


    @Override
    public boolean isEmpty() {
        // Empty only when Basic's own content and all eight fields of this class are empty;
        // because ourCode starts with a coding, a newly constructed instance is not empty until
        // that code is cleared.
        return super.isEmpty() && ElementUtil.isEmpty(ourTitle, ourDescription, ourStartDate, ourEndDate, ourRequester, ourFor, ourTaskTiming, ourCode);
    }


    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
        // Lists only this class's fields, so traversals over child elements see the replaced code
        // and the extension-backed fields, not the hidden Basic children.
        return ElementUtil.allPopulatedChildElements(theType, ourTitle, ourDescription, ourStartDate, ourEndDate, ourRequester, ourFor, ourTaskTiming, ourCode);
    }
    
    /**
     * Gets the value(s) for <b>Title</b> (OrganizationalTaskTemplate.title)
     *
     * <p>
     * <b>Definition:</b>
     * Title of the Organizational Task<br>
     * </p>
     */
    public StringDt _getTitle() {
        // Lazily creates an empty element, so the getter never returns null. A later search lookup
        // then sees a non-null but valueless field; the blank result that produces is removed by
        // the final filtering step in getFieldValuesForSearchParam.
        if (ourTitle == null) {
            ourTitle = new StringDt();
        }
        return ourTitle;
    }
    /**
     * Sets the value(s) for <b>Title</b> (OrganizationalTaskTemplate.title)
     *
     * <p>
     * <b>Definition:</b>
     * Title of the Organizational Task<br>
     * </p>
     */
    public OrganizationalTaskTemplateFHIR _setTitle(StringDt theValue) {
        // Passing null clears the field, which makes the matching search case skip it. Returning
        // this lets setter calls be chained.
        ourTitle = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>Description</b> (OrganizationalTaskTemplate.description)
     *
     * <p>
     * <b>Definition:</b>
     * Description of the Organizational Task<br>
     * </p>
     */
    public StringDt _getDescription() {
        if (ourDescription == null) {
            ourDescription = new StringDt();
        }
        return ourDescription;
    }
    /**
     * Sets the value(s) for <b>Description</b> (OrganizationalTaskTemplate.description)
     *
     * <p>
     * <b>Definition:</b>
     * Description of the Organizational Task<br>
     * </p>
     */
    public OrganizationalTaskTemplateFHIR _setDescription(StringDt theValue) {
        ourDescription = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>StartDate</b> (OrganizationalTaskTemplate.startDate)
     *
     */
    public DateDt _getStartDate() {
        if (ourStartDate == null) {
            ourStartDate = new DateDt();
        }
        return ourStartDate;
    }
    /**
     * Sets the value(s) for <b>StartDate</b> (OrganizationalTaskTemplate.startDate)
     *
     */
    public OrganizationalTaskTemplateFHIR _setStartDate(DateDt theValue) {
        ourStartDate = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>EndDate</b> (OrganizationalTaskTemplate.endDate)
     *
     */
    public DateDt _getEndDate() {
        if (ourEndDate == null) {
            ourEndDate = new DateDt();
        }
        return ourEndDate;
    }
    /**
     * Sets the value(s) for <b>EndDate</b> (OrganizationalTaskTemplate.endDate)
     *
     */
    public OrganizationalTaskTemplateFHIR _setEndDate(DateDt theValue) {
        ourEndDate = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>Requester</b> (OrganizationalTaskTemplate.requester).
     * creating it if it does not exist. Will not return <code>null</code>.
     *
     */
    public ResourceReferenceDt _getRequester() {
        // Same lazy creation as the other getters: the reference object is created empty, with no
        // target, on first access.
        if (ourRequester  == null) {
            ourRequester = new ResourceReferenceDt();
        }
        return ourRequester;
    }
    /**
     * Sets the value(s) for <b>Requester</b> (OrganizationalTaskTemplate.requester)
     *
     */
    public OrganizationalTaskTemplateFHIR _setRequester(ResourceReferenceDt theValue) {
        this.ourRequester = theValue;
        return this;
    }


    /**
     * Gets the value(s) for <b>For</b> (OrganizationalTaskTemplate.for).
     * creating it if it does not exist. Will not return <code>null</code>.
     *
     */
    public ResourceReferenceDt _getFor() {
        if (ourFor == null) {
            ourFor = new ResourceReferenceDt();
        }
        return ourFor;
    }
    /**
     * Sets the value(s) for <b>For</b> (OrganizationalTaskTemplate.for)
     *
     */
    public OrganizationalTaskTemplateFHIR _setFor(ResourceReferenceDt theValue) {
        ourFor = theValue;
        return this;
    }


    /**
     * Gets the value(s) for <b>TaskTiming</b> (OrganizationalTaskTemplate.taskTiming)
     *
     * <p>
     * <b>Definition:</b>
     * Timing requirements. field will provide the user with all the<br>
     * frequencies that an organizational task can be rolled out on<br>
     * </p>
     */
    public TaskTimingDt _getTaskTiming() {
        if (ourTaskTiming == null) {
            ourTaskTiming = new TaskTimingDt();
        }
        return ourTaskTiming;
    }
    /**
     * Sets the value(s) for <b>TaskTiming</b> (OrganizationalTaskTemplate.taskTiming)
     *
     * <p>
     * <b>Definition:</b>
     * Timing requirements. field will provide the user with all the<br>
     * frequencies that an organizational task can be rolled out on<br>
     * </p>
     */
    public OrganizationalTaskTemplateFHIR _setTaskTiming(TaskTimingDt theValue) {
        ourTaskTiming = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>Code</b> (Basic.code).
     * creating it if it does not exist. Will not return <code>null</code>.
     *
     */
    public CodeableConceptDt _getCode() {
        // ourCode is initialized at construction, so this branch only runs after setValuesFromMap
        // has set it to null; in that case the new code has no coding at all.
        if (ourCode == null) {
            ourCode = new CodeableConceptDt();
        }
        return ourCode;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        // Id and contained resources are set first, so the converters called below receive this
        // resource already carrying its id and contained resources.
        setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        // The "extension" entry, when present, is treated as a MultiValuedMap from extension URL
        // to the values found under that URL.
        boolean hasExtensions = (valueMap.get("extension") != null);

        // Each field follows the same two steps. First it checks that its URL holds at most one
        // value. Then it passes that single value, or null when the URL has no entry, to
        // getValueFromObject together with the target type and this resource.
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap)valueMap.get("extension")).get(EXTURL_TITLE) : null, EXTURL_TITLE, 1);
        this.ourTitle = ValueFromObjectUtil.getValueFromObject(
                valueMap, hasExtensions && ((MultiValuedMap)valueMap.get("extension")).containsKey(EXTURL_TITLE) ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_TITLE).iterator().next() : null,
                StringDt.class, this
        );

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap)valueMap.get("extension")).get(EXTURL_DESCRIPTION) : null, EXTURL_DESCRIPTION, 1);
        this.ourDescription = ValueFromObjectUtil.getValueFromObject(
                valueMap, hasExtensions && ((MultiValuedMap)valueMap.get("extension")).containsKey(EXTURL_DESCRIPTION) ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_DESCRIPTION).iterator().next() : null,
                StringDt.class, this
        );

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap)valueMap.get("extension")).get(EXTURL_STARTDATE) : null, EXTURL_STARTDATE, 1);
        this.ourStartDate = ValueFromObjectUtil.getValueFromObject(
                valueMap, hasExtensions && ((MultiValuedMap)valueMap.get("extension")).containsKey(EXTURL_STARTDATE) ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_STARTDATE).iterator().next() : null,
                DateDt.class, this
        );

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap)valueMap.get("extension")).get(EXTURL_ENDDATE) : null, EXTURL_ENDDATE, 1);
        this.ourEndDate = ValueFromObjectUtil.getValueFromObject(
                valueMap, hasExtensions && ((MultiValuedMap)valueMap.get("extension")).containsKey(EXTURL_ENDDATE) ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_ENDDATE).iterator().next() : null,
                DateDt.class, this
        );

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap)valueMap.get("extension")).get(EXTURL_REQUESTER) : null, EXTURL_REQUESTER, 1);
        // Requester and organization references are both converted to ResourceReferenceDt here;
        // the practitioner and organization types named in the field annotations play no part in
        // this conversion.
        this.ourRequester = ValueFromObjectUtil.getValueFromObject(
                valueMap, hasExtensions && ((MultiValuedMap)valueMap.get("extension")).containsKey(EXTURL_REQUESTER) ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_REQUESTER).iterator().next() : null,
                ResourceReferenceDt.class, this
        );

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap)valueMap.get("extension")).get(EXTURL_FOR) : null, EXTURL_FOR, 1);
        this.ourFor = ValueFromObjectUtil.getValueFromObject(
                valueMap, hasExtensions && ((MultiValuedMap)valueMap.get("extension")).containsKey(EXTURL_FOR) ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_FOR).iterator().next() : null,
                ResourceReferenceDt.class, this
        );

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap)valueMap.get("extension")).get(EXTURL_TASKTIMING) : null, EXTURL_TASKTIMING, 1);
        this.ourTaskTiming = ValueFromObjectUtil.getValueFromObject(
                valueMap, hasExtensions && ((MultiValuedMap)valueMap.get("extension")).containsKey(EXTURL_TASKTIMING) ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_TASKTIMING).iterator().next() : null,
                TaskTimingDt.class, this
        );

        // Unlike the other fields, the code comes from a top-level key. It may arrive as a list,
        // whose first element is used after the size check allows at most one, or as a single
        // object, which is used directly.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CODE), FIELD_CODE, 1);
        this.ourCode = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_CODE) instanceof List ? ((List<Object>)valueMap.get(FIELD_CODE)).get(0) : valueMap.get(FIELD_CODE),
            CodeableConceptDt.class, this
        );

        // Extension URLs not in this list are handed to handleUnknownExtensions. A new
        // extension-backed field needs its URL added here as well as its own read step above, so
        // the two stay in step.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(
                EXTURL_TITLE,
                EXTURL_DESCRIPTION,
                EXTURL_STARTDATE,
                EXTURL_ENDDATE,
                EXTURL_REQUESTER,
                EXTURL_FOR,
                EXTURL_TASKTIMING
        ), valueMap);
    }

    /**
     * The method will return a list of string values found in the fields specified by the searchParam string.
     * @param searchParam A string specifying the field to return values for
     * @return A list of string values found
     */
    public List<String> getFieldValuesForSearchParam(final String searchParam) {
        final List<String> values = new ArrayList<>();

        // A parameter name that matches no case falls through to default and yields an empty list.
        switch(searchParam) {
            case "_id":
                // The id is added only when one is set; an unsaved resource therefore matches no
                // _id search.
                if (!getId().isEmpty()) {
                    values.add(getId().getValue());
                }
                break;

            case OrganizationalTaskTemplateFHIR.FIELD_CODE:
                if (ourCode != null) {
                    // Each coding adds "system|code", so system S and code C give "S|C". When the
                    // system is null, string concatenation yields "null|C", and "|C" is added as
                    // well, so a search written without a system can match.
                    for (CodingDt coding : ourCode.getCoding()) {
                        String system = coding.getSystem();
                        values.add(system + "|" + coding.getCode());
                        if (system == null) {
                            values.add("|" + coding.getCode());
                        }
                    }
                }
                break;

            // The title and description are added through toString, so an element that holds no
            // value produces null, which the final filtering step removes.
            case OrganizationalTaskTemplateFHIR.FIELD_TITLE:
                if (ourTitle != null) {
                    values.add(ourTitle.toString());
                }
                break;

            case OrganizationalTaskTemplateFHIR.FIELD_DESCRIPTION:
                if (ourDescription != null) {
                    values.add(ourDescription.toString());
                }
                break;

            // Dates are added in their FHIR string form as returned by getValueAsString.
            case OrganizationalTaskTemplateFHIR.FIELD_STARTDATE:
                if (ourStartDate != null) {
                    values.add(ourStartDate.getValueAsString());
                }
                break;

            case OrganizationalTaskTemplateFHIR.FIELD_ENDDATE:
                if (ourEndDate != null) {
                    values.add(ourEndDate.getValueAsString());
                }
                break;

            case OrganizationalTaskTemplateFHIR.FIELD_REQUESTER:
                if (ourRequester != null) {
                    // Only the reference string is added; the referenced practitioner is not
                    // resolved.
                    values.add(ourRequester.getReference().getValue());
                }
                break;

            case OrganizationalTaskTemplateFHIR.FIELD_FOR:
                if (ourFor != null) {
                    values.add(ourFor.getReference().getValue());
                }
                break;

            // All five nested names are delegated after the prefix is cut. For example,
            // "taskTiming.repeatUnit" with an 11-character prefix (10 for "taskTiming" plus the
            // dot) becomes "repeatUnit" for TaskTimingDt.
            case "taskTiming.repeatUnit":
            case "taskTiming.repeat":
            case "taskTiming.endTime":
            case "taskTiming.weekDays":
            case "taskTiming.startTime":
                if (ourTaskTiming != null) {
                    values.addAll(ourTaskTiming.getFieldValuesForSearchParam(searchParam.substring(OrganizationalTaskTemplateFHIR.FIELD_TASKTIMING.length()+1)));
                }
                break;

            default:
                break;
        }

        // removeAll drops every null, literal "null" and empty-string entry. These come from
        // lazily created empty fields or references without a target, and would otherwise match as
        // blank values.
        values.removeAll(Arrays.asList(null, "null", ""));

        return values;
    }

    @Override
    public OrganizationalTaskTemplate wrap() {
        // Each call creates a new wrapper around this same resource instance.
        return new OrganizationalTaskTemplate(this);
    }

    /**
     * The inherited Basic accessors for the hidden or replaced children all throw
     * UnsupportedOperationException, so code written against Basic fails at once instead of
     * touching unused fields; _getCode is the accessor to use for the code.
     */
    @Override
    @Deprecated
    public CodeableConceptDt getCode() {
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
    public Basic addIdentifier(IdentifierDt thePrimitive) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setAuthor(ResourceReferenceDt thePrimitive) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setCode(CodeableConceptDt thePrimitive) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setCreated(DateDt thePrimitive) {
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
    public Basic setSubject(ResourceReferenceDt thePrimitive) {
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Resources without an id are only equal to themselves, so two unsaved templates with
        // identical content still compare as unequal.
        if (o == null || getClass() != o.getClass() || this.getId().isEmpty()) return false;
        OrganizationalTaskTemplateFHIR that = (OrganizationalTaskTemplateFHIR) o;
        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // Hashes only the id, which keeps it consistent with equals: instances equal by id share a
        // hash, and id-less instances are equal only to themselves.
        return Objects.hashCode(getId());
    }
    
}
