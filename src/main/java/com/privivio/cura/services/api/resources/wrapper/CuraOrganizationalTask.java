/*
 * Wraps a FHIR Basic resource, held as CuraOrganizationalTaskFHIR, in typed getters and fluent
 * setters for an organizational task: title, description, status, requester, owners, target
 * organization, start and end dates, template link, code and subject. Setters turn plain Java
 * values into FHIR datatypes (StringDt, DateTimeDt, BoundCodeDt, reference base types) and turn
 * null into a cleared field, while getters unwrap them again. Construction checks or adds this
 * class's profile in the resource's meta. Static constants pair each field with a search parameter
 * name and a typed client param, and getClientParamMap gathers these into a lazily built lookup
 * that getClientParam reads.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraOrganizationalTaskFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.PartOfTemplate;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.TaskStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The wrapped resource is reached through the inherited field fhir, which every accessor below
 * reads or writes; the class declares no instance fields of its own.
 */
public class CuraOrganizationalTask extends FhirWrapper<CuraOrganizationalTaskFHIR>
{
    /**
     * FHIR resource type this task is stored as; the search parameter names below use the matching
     * "Basic-" prefix and the include paths use "Basic:".
     */
    public static final String FHIR_NAME = "Basic";
    public static final String FHIR_ID = "CuraOrganizationalTask";
    /**
     * Profile URL that registerProfile adds to an empty meta.profile, or requires to be present
     * when other profiles are listed.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraOrganizationalTask";

    public static final String VS_STATUS = "http://curafhir.dk/vs/taskStatus";

    public CuraOrganizationalTask()
    {
        // Passing null makes the other constructor create a fresh empty resource, so a new task
        // starts with only this profile in its meta.
        this(null);
    }

    public CuraOrganizationalTask(CuraOrganizationalTaskFHIR theResource)
    {
        // A caller-supplied resource becomes the wrapped one; only null is replaced by a new empty
        // resource.
        super((theResource == null) ? new CuraOrganizationalTaskFHIR() : theResource);

        // register profile
        registerProfile();
    }

    /**
     * If there are no profiles, register as the profile.
     * If there are profiles, assure that this profile is listed.
     */
    private void registerProfile()
    {
        // handle profiles
        List<String> profiles = fhir.getMeta().getProfile().stream().map(profile ->
        {
            return profile.getValue();
        }).collect(Collectors.toList());

        // Examples: a new resource has no profiles, so FHIR_PROFILE is added; a resource listing
        // only some other profile fails below; a resource listing that other profile and
        // FHIR_PROFILE is accepted unchanged.
        if (profiles.isEmpty())
        {
            fhir.getMeta().addProfile(getFhirProfile());
        }
        else
        {
            // assure knows main profile
            if (!profiles.contains(getFhirProfile()))
            {
                // The message includes the profiles found, to show which ones the resource
                // carried.
                throw new IllegalStateException("Main profile not among profiles " + profiles);
            }
        }
    }

    @Override
    public Reference<CuraOrganizationalTask> getReference()
    {
        // Builds a reference pointing at this wrapper, so other resources can link to the task.
        return new Reference<CuraOrganizationalTask>(this);
    }

    @Override
    public String getFhirName()
    {
        return FHIR_NAME;
    }

    @Override
    public String getFhirId()
    {
        return FHIR_ID;
    }

    @Override
    public String getFhirProfile()
    {
        return FHIR_PROFILE;
    }

    /**
     * Each field follows the same pattern: FIELD_ is the client param name, SP_ is the search
     * parameter name annotated with its path on Basic, and the client param's class matches the
     * datatype (string, token, date, uri or reference).
     */
    public static final String FIELD_TITLE = "title";
    @SearchParamDefinition(name="Basic-title", path="Basic.title")
    public static final String SP_TITLE = "title";
    public static final StringClientParam TITLE = new StringClientParam(FIELD_TITLE);

    public String getTitle()
    {
        return fhir._getTitle().getValue();
    }

    public CuraOrganizationalTask setTitle(String theValue)
    {
        // Null clears the title instead of storing an empty StringDt; the same rule holds for
        // every setter below.
        fhir._setTitle((theValue == null) ? null : new StringDt(theValue));
        return this;
    }

    public static final String FIELD_DESCRIPTION = "description";
    @SearchParamDefinition(name="Basic-description", path="Basic.description")
    public static final String SP_DESCRIPTION = "description";
    public static final StringClientParam DESCRIPTION = new StringClientParam(FIELD_DESCRIPTION);

    public String getDescription()
    {
        return fhir._getDescription().getValue();
    }

    public CuraOrganizationalTask setDescription(String theValue)
    {
        fhir._setDescription((theValue == null) ? null : new StringDt(theValue));
        return this;
    }

    public static final String FIELD_STATUS = "status";
    @SearchParamDefinition(name="Basic-status", path="Basic.status")
    public static final String SP_STATUS = "status";
    /**
     * Status is searched as a plain string although it is stored as a bound code.
     */
    public static final StringClientParam STATUS = new StringClientParam(FIELD_STATUS);

    public TaskStatus getStatus()
    {
        // The isEmpty check returns null for an unset status rather than asking an empty code for
        // its enum.
        return fhir._getStatus().isEmpty() ? null : fhir._getStatus().getValueAsEnum();
    }

    public CuraOrganizationalTask setStatus(TaskStatus theValue)
    {
        // The binder ties the code to the TaskStatus enum, which is what lets getValueAsEnum map
        // the stored code back in getStatus.
        fhir._setStatus((theValue == null) ? null : new BoundCodeDt<TaskStatus>(TaskStatus.VALUESET_BINDER, theValue));
        return this;
    }

    public static final String FIELD_REQUESTER = "requester";
    @SearchParamDefinition(name="Basic-requester", path="Basic.requester")
    public static final String SP_REQUESTER = "requester";
    public static final FhirReferenceClientParam REQUESTER = new FhirReferenceClientParam(FIELD_REQUESTER);
	/**
	 * Include used in searches to pull the referenced practitioner into the result set along with
	 * the task.
	 */
	public static final Include INCLUDE_REQUESTER = new Include("Basic:requester");

    public Reference<CuraPractitioner> getRequester()
    {
        // Always returns a new Reference object, never null, even when no requester is set.
        return new Reference<CuraPractitioner>(fhir._getRequester());
    }

    public CuraOrganizationalTask setRequester(Reference<CuraPractitioner> theValue)
    {
        fhir._setRequester((theValue == null) ? null : theValue.getBaseDt());
        return this;
    }

    public static final String FIELD_OWNER = "owner";
    @SearchParamDefinition(name="Basic-owner", path="Basic.owner")
    public static final String SP_OWNER = "owner";
    public static final FhirReferenceClientParam OWNER = new FhirReferenceClientParam(FIELD_OWNER);
	public static final Include INCLUDE_OWNER = new Include("Basic:owner");

    public List<Reference<CuraPractitioner>> getOwners()
    {
        // Builds a new list rather than returning the resource's own list to the caller.
        List<ResourceReferenceDt> dts = fhir._getOwner();
        List<Reference<CuraPractitioner>> result = new ArrayList<Reference<CuraPractitioner>>();
        for (ResourceReferenceDt resRef : dts)
        {
            // Null entries are kept as null at the same position, so two owners with the second
            // one null come back as a Reference followed by null.
            result.add((resRef == null) ? null : new Reference<CuraPractitioner>(resRef));
        }
        // The result is read-only; adding to it throws, so owners are changed through setOwners or
        // addOwner.
        return Collections.unmodifiableList(result);
    }

    public CuraOrganizationalTask setOwners(List<Reference<CuraPractitioner>> theValue)
    {
        // Null clears the owners, while an empty list sets an empty owner list.
        if (theValue == null)
        {
            fhir._setOwner(null);
            return this;
        }
        
        List<ResourceReferenceDt> resourceDts = new ArrayList<ResourceReferenceDt>();
        for (Reference<CuraPractitioner> reference : theValue)
        {
            // Nulls in the argument are kept in place, mirroring getOwners.
            resourceDts.add((reference == null) ? null : reference.getBaseDt());
        }
        fhir._setOwner(resourceDts);
        return this;
    }

    public CuraOrganizationalTask addOwner(Reference<CuraPractitioner> theValue)
    {
        // Appends to the list returned by _getOwner; a null argument adds a null entry rather than
        // being ignored.
        fhir._getOwner().add((theValue == null) ? null : theValue.getBaseDt());
        return this;
    }

    public static final String FIELD_FOR = "for";
    @SearchParamDefinition(name="Basic-for", path="Basic.for")
    public static final String SP_FOR = "for";
    public static final FhirReferenceClientParam FOR = new FhirReferenceClientParam(FIELD_FOR);
	public static final Include INCLUDE_FOR = new Include("Basic:for");

    public Reference<CuraOrganization> getFor()
    {
        // The target of the task is an organization, not a practitioner like requester and owner.
        return new Reference<CuraOrganization>(fhir._getFor());
    }

    public CuraOrganizationalTask setFor(Reference<CuraOrganization> theValue)
    {
        fhir._setFor((theValue == null) ? null : theValue.getBaseDt());
        return this;
    }

    public static final String FIELD_STARTDATE = "startDate";
    @SearchParamDefinition(name="Basic-startDate", path="Basic.startDate")
    public static final String SP_STARTDATE = "startDate";
    public static final DateClientParam STARTDATE = new DateClientParam(FIELD_STARTDATE);

    public Date getStartDate()
    {
        return fhir._getStartDate().getValue();
    }

    public CuraOrganizationalTask setStartDate(Date theValue)
    {
        // The Date is stored as a FHIR dateTime, the same type used for the end date.
        fhir._setStartDate((theValue == null) ? null : new DateTimeDt(theValue));
        return this;
    }

    public static final String FIELD_ENDDATE = "endDate";
    @SearchParamDefinition(name="Basic-endDate", path="Basic.endDate")
    public static final String SP_ENDDATE = "endDate";
    public static final DateClientParam ENDDATE = new DateClientParam(FIELD_ENDDATE);

    public Date getEndDate()
    {
        return fhir._getEndDate().getValue();
    }

    public CuraOrganizationalTask setEndDate(Date theValue)
    {
        fhir._setEndDate((theValue == null) ? null : new DateTimeDt(theValue));
        return this;
    }

    /**
     * partOfTemplate is searched through its sub-elements, so its three parameters use hyphenated
     * names: the template reference and the original start and end times.
     */
    public static final String FIELD_PARTOFTEMPLATE = "partOfTemplate";
    @SearchParamDefinition(name="Basic-partOfTemplate-templateReference", path="Basic.partOfTemplate.templateReference")
    public static final String SP_PARTOFTEMPLATE_TEMPLATEREFERENCE = "partOfTemplate-templateReference";
    public static final FhirReferenceClientParam PARTOFTEMPLATE_TEMPLATEREFERENCE = new FhirReferenceClientParam("partOfTemplate-templateReference");
	public static final Include INCLUDE_PARTOFTEMPLATE_TEMPLATEREFERENCE = new Include("Basic:partOfTemplate.templateReference");
    @SearchParamDefinition(name="Basic-partOfTemplate-originalStartDateTime", path="Basic.partOfTemplate.originalStartDateTime")
    public static final String SP_PARTOFTEMPLATE_ORIGINALSTARTDATETIME = "partOfTemplate-originalStartDateTime";
    public static final DateClientParam PARTOFTEMPLATE_ORIGINALSTARTDATETIME = new DateClientParam("partOfTemplate-originalStartDateTime");
    @SearchParamDefinition(name="Basic-partOfTemplate-originalEndDateTime", path="Basic.partOfTemplate.originalEndDateTime")
    public static final String SP_PARTOFTEMPLATE_ORIGINALENDDATETIME = "partOfTemplate-originalEndDateTime";
    public static final DateClientParam PARTOFTEMPLATE_ORIGINALENDDATETIME = new DateClientParam("partOfTemplate-originalEndDateTime");

    public PartOfTemplate getPartOfTemplate()
    {
        // Returns a new PartOfTemplate wrapper around the stored datatype on each call.
        return new PartOfTemplate(fhir._getPartOfTemplate());
    }

    public CuraOrganizationalTask setPartOfTemplate(PartOfTemplate theValue)
    {
        fhir._setPartOfTemplate((theValue == null) ? null : theValue.getBaseDt());
        return this;
    }

    public static final String FIELD_CODE = "code";
    @SearchParamDefinition(name="Basic-code", path="Basic.code")
    public static final String SP_CODE = "code";
    /**
     * CODE searches the whole concept; the parameters after it reach into the codings and the text
     * by dotted paths.
     */
    public static final TokenClientParam CODE = new TokenClientParam(FIELD_CODE);
    @SearchParamDefinition(name="Basic-code-coding", path="Basic.code.coding")
    public static final String SP_CODE_CODING = "code.coding";
    public static final TokenClientParam CODE_CODING = new TokenClientParam("code.coding");
    @SearchParamDefinition(name="Basic-code-coding-system", path="Basic.code.coding.system")
    public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";
    public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam("code.coding.system");
    @SearchParamDefinition(name="Basic-code-coding-version", path="Basic.code.coding.version")
    public static final String SP_CODE_CODING_VERSION = "code.coding.version";
    public static final StringClientParam CODE_CODING_VERSION = new StringClientParam("code.coding.version");
    @SearchParamDefinition(name="Basic-code-coding-code", path="Basic.code.coding.code")
    public static final String SP_CODE_CODING_CODE = "code.coding.code";
    public static final StringClientParam CODE_CODING_CODE = new StringClientParam("code.coding.code");
    @SearchParamDefinition(name="Basic-code-coding-display", path="Basic.code.coding.display")
    public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";
    public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam("code.coding.display");
    @SearchParamDefinition(name="Basic-code-coding-userSelected", path="Basic.code.coding.userSelected")
    public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";
    public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam("code.coding.userSelected");
    @SearchParamDefinition(name="Basic-code-text", path="Basic.code.text")
    public static final String SP_CODE_TEXT = "code.text";
    public static final StringClientParam CODE_TEXT = new StringClientParam("code.text");

    /**
     * No setter is defined here; the code is exposed as the raw CodeableConceptDt instead of
     * through a wrapper.
     */
    public CodeableConceptDt getCode()
    {
        return fhir._getCode();
    }

    public static final String FIELD_SUBJECT = "subject";
    @SearchParamDefinition(name="Basic-subject", path="Basic.subject")
    public static final String SP_SUBJECT = "subject";
    public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(FIELD_SUBJECT);
	public static final Include INCLUDE_SUBJECT = new Include("Basic:subject");
    @SearchParamDefinition(name="Basic-subject-reference", path="Basic.subject.reference")
    public static final String SP_SUBJECT_REFERENCE = "subject.reference";
    /**
     * Searches the subject's reference string as a token, separate from the reference-typed
     * SUBJECT parameter.
     */
    public static final TokenClientParam SUBJECT_REFERENCE = new TokenClientParam("subject.reference");
    @SearchParamDefinition(name="Basic-subject-display", path="Basic.subject.display")
    public static final String SP_SUBJECT_DISPLAY = "subject.display";
    public static final StringClientParam SUBJECT_DISPLAY = new StringClientParam("subject.display");

    /**
     * The wildcard type lets the subject point to any resource type, unlike requester, owner and
     * for.
     */
    public Reference<?> getSubject()
    {
        return new Reference<>(fhir._getSubject());
    }

    public CuraOrganizationalTask setSubject(Reference<?> theValue)
    {
        fhir._setSubject((theValue == null) ? null : theValue.getBaseDt());
        return this;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String paramName)
    {
        // Delegates to the resource's own lookup of field values by search parameter name.
        return fhir.getFieldValuesForSearchParam(paramName);
    }

    // client params

    private static Map<String,IParam> clientParamMap;

    /**
     * Called only from the synchronized getClientParamMap, so two threads cannot build the map at
     * the same time.
     */
    private static void initClientParamMap()
    {
        // fields
        clientParamMap = new HashMap<String,IParam>();
        // RES_ID is not declared in this class; it puts the standard resource id parameter under
        // the "_id" key.
        clientParamMap.put("_id", RES_ID);
        clientParamMap.put("title", TITLE);
        clientParamMap.put("description", DESCRIPTION);
        clientParamMap.put("status", STATUS);
        clientParamMap.put("requester", REQUESTER);
        clientParamMap.put("owner", OWNER);
        clientParamMap.put("for", FOR);
        clientParamMap.put("startDate", STARTDATE);
        clientParamMap.put("endDate", ENDDATE);
        // Keys equal the SP_ constants: hyphens for partOfTemplate and dots for code and subject,
        // so a lookup must use exactly these spellings.
        clientParamMap.put("partOfTemplate-templateReference", PARTOFTEMPLATE_TEMPLATEREFERENCE);
        clientParamMap.put("partOfTemplate-originalStartDateTime", PARTOFTEMPLATE_ORIGINALSTARTDATETIME);
        clientParamMap.put("partOfTemplate-originalEndDateTime", PARTOFTEMPLATE_ORIGINALENDDATETIME);
        clientParamMap.put("code", CODE);
        clientParamMap.put("code.coding", CODE_CODING);
        clientParamMap.put("code.coding.system", CODE_CODING_SYSTEM);
        clientParamMap.put("code.coding.version", CODE_CODING_VERSION);
        clientParamMap.put("code.coding.code", CODE_CODING_CODE);
        clientParamMap.put("code.coding.display", CODE_CODING_DISPLAY);
        clientParamMap.put("code.coding.userSelected", CODE_CODING_USERSELECTED);
        clientParamMap.put("code.text", CODE_TEXT);
        clientParamMap.put("subject", SUBJECT);
        clientParamMap.put("subject.reference", SUBJECT_REFERENCE);
        clientParamMap.put("subject.display", SUBJECT_DISPLAY);
    }

    /**
     * Builds the map lazily on first call. The method is synchronized, so the map is built once
     * and seen only when filled. The map is returned read-only so callers cannot add or remove
     * params.
     */
    public static synchronized Map<String,IParam> getClientParamMap()
    {
        if (clientParamMap == null)
        {
            initClientParamMap();
        }
        return Collections.unmodifiableMap(clientParamMap);
    }

    @Override
    public IParam getClientParam(String paramName)
    {
        // Returns null for any name that is not a key, for example "Basic-title" or
        // "partOfTemplate", because keys carry no "Basic-" prefix and partOfTemplate is only
        // mapped through its sub-parameters.
        return getClientParamMap().get(paramName);
    }
}
