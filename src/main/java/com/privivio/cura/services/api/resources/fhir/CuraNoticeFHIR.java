/*
 * Models a notice addressed to one or more organizations as a HAPI FHIR DSTU2 Basic resource whose
 * own data lives in extension-backed children rather than in Basic's native elements.
 * setValuesFromMap fills every child from a parsed map in one pass. The underscore accessors then
 * read or change those children, creating empty ones on demand. getFieldValuesForSearchParam turns
 * the current values into plain strings for search matching. The inherited Basic accessors for
 * author, subject, created, identifier and code all throw instead, so callers must go through the
 * underscore accessors. Equality and hashing depend only on the resource id.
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
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraNotice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The resource definition ties this class to the CuraNotice id and profile while keeping the FHIR
 * resource name Basic, so it serializes as a Basic resource carrying the profile.
 */
@ResourceDef(id = CuraNoticeFHIR.FHIR_ID, name = CuraNoticeFHIR.FHIR_NAME, profile = CuraNoticeFHIR.FHIR_PROFILE)
@Description(value = "A message to a list of organizations.", shortDefinition = "")
public class CuraNoticeFHIR extends Basic implements CuraFhirResource {

    // Fields
    public static final String FIELD_ACTIVE = "active";
    public static final String FIELD_CODE = "code";
    public static final String FIELD_CREATOR = "creator";
    public static final String FIELD_ENDDATE = "endDate";
    public static final String FIELD_IMPORTANT = "important";
    public static final String FIELD_MESSAGE = "message";
    public static final String FIELD_ORGANIZATION = "organization";
    public static final String FIELD_POSTINSUBORGANIZATIONS = "postInSubOrganizations";
    public static final String FIELD_STARTDATE = "startDate";
    public static final String FIELD_TITLE = "title";

    // FHIR
    public static final String FHIR_ID = "CuraNotice";
    /**
     * FHIR_ID is reused as the code in the default ourCode coding, so the resource's type code and
     * its definition id stay the same string.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraNotice";
    public static final String FHIR_NAME = "Basic";

    // Extension URLs
    public static final String EXTURL_ACTIVE = "http://curafhir.dk/x/CuraNotice/active";
    /**
     * Each URL is the key used to look up a field inside the "extension" multi-valued map in
     * setValuesFromMap. Together they also form the list of known URLs handed to
     * handleUnknownExtensions, so a new extension needs an entry in both places.
     */
    public static final String EXTURL_CREATOR = "http://curafhir.dk/x/CuraNotice/creator";
    public static final String EXTURL_ENDDATE = "http://curafhir.dk/x/CuraNotice/endDate";
    public static final String EXTURL_IMPORTANT = "http://curafhir.dk/x/CuraNotice/important";
    public static final String EXTURL_MESSAGE = "http://curafhir.dk/x/CuraNotice/message";
    public static final String EXTURL_ORGANIZATION = "http://curafhir.dk/x/CuraNotice/organization";
    public static final String EXTURL_POSTINSUBORGANIZATIONS = "http://curafhir.dk/x/CuraNotice/postInSubOrganizations";
    public static final String EXTURL_STARTDATE = "http://curafhir.dk/x/CuraNotice/startDate";
    public static final String EXTURL_TITLE = "http://curafhir.dk/x/CuraNotice/title";


    /**
     * Starts out holding a single coding built from this type's FHIR_ID, so a new instance already
     * carries its type code; setValuesFromMap replaces it with whatever the input map holds under
     * "code".
     */
    @Child(name = "code", order = -2, type = CodeableConceptDt.class, min = 1, max = 1, modifier = true)
    @Description(shortDefinition = "", value = "Identifies the 'type' of resource - equivalent to the resource name for other resources.")
    protected CodeableConceptDt ourCode = new CodeableConceptDt("http://curafhir.dk/p",FHIR_ID);

    /**
     * Cardinality 0..0 shadows the inherited Basic element of the same name so it can hold no
     * value here; the matching inherited accessors further down throw rather than expose it.
     */
    @Child(name = "author", order = -2, max = 0, min = 0)
    @Deprecated
    protected IElement ourAuthor;

    @Child(name = "created", order = -2, max = 0, min = 0)
    @Deprecated
    protected IElement ourCreated;

    @Child(name = "identifier", order = -2, max = 0, min = 0)
    @Deprecated
    protected IElement ourIdentifier;

    @Child(name = "subject", order = -2, max = 0, min = 0)
    @Deprecated
    protected IElement ourSubject;

    /**
     * Exactly one reference to the practitioner who wrote the notice, typed as
     * CuraPractitionerFHIR so the reference is resolved to that class.
     */
    @Child(name = FIELD_CREATOR, min = 1, max = 1, type = {CuraPractitionerFHIR.class})
    @Description(value = "The practitioner that created the notice", shortDefinition = "")
    @Extension(url = EXTURL_CREATOR, definedLocally = false, isModifier = false)
    protected ResourceReferenceDt ourCreator;

    @Child(name = FIELD_TITLE, min = 1, max = 1, type = {StringDt.class})
    @Description(value = "Title of this notice", shortDefinition = "")
    @Extension(url = EXTURL_TITLE, definedLocally = false, isModifier = false)
    protected StringDt ourTitle;

    @Child(name = FIELD_MESSAGE, min = 1, max = 1, type = {StringDt.class})
    @Description(value = "Content of this notice", shortDefinition = "")
    @Extension(url = EXTURL_MESSAGE, definedLocally = false, isModifier = false)
    protected StringDt ourMessage;

    /**
     * The only repeating child: at least one and any number of organization references. It is
     * filled from every matching extension entry, with no size check, unlike the single-valued
     * children.
     */
    @Child(name = FIELD_ORGANIZATION, min = 1, max = Child.MAX_UNLIMITED, type = {CuraOrganizationFHIR.class})
    @Description(value = "List of organizations where the notice will be visible", shortDefinition = "")
    @Extension(url = EXTURL_ORGANIZATION, definedLocally = false, isModifier = false)
    protected List<ResourceReferenceDt> ourOrganization;

    /**
     * Together with ourEndDate this sets the visibility window; both are required, but no check
     * here enforces that the start precedes the end.
     */
    @Child(name = FIELD_STARTDATE, min = 1, max = 1, type = {DateDt.class})
    @Description(value = "The date when the notice becomes visible on the Bulletin board", shortDefinition = "")
    @Extension(url = EXTURL_STARTDATE, definedLocally = false, isModifier = false)
    protected DateDt ourStartDate;

    @Child(name = FIELD_ENDDATE, min = 1, max = 1, type = {DateDt.class})
    @Description(value = "The date when the notice vanishes from the Bulletin board", shortDefinition = "")
    @Extension(url = EXTURL_ENDDATE, definedLocally = false, isModifier = false)
    protected DateDt ourEndDate;

    @Child(name = FIELD_POSTINSUBORGANIZATIONS, min = 1, max = 1, type = {BooleanDt.class})
    @Description(value = "Indicates whether all the children of the list of organizations will receive this notice", shortDefinition = "")
    @Extension(url = EXTURL_POSTINSUBORGANIZATIONS, definedLocally = false, isModifier = false)
    protected BooleanDt ourPostInSubOrganizations;

    @Child(name = FIELD_ACTIVE, min = 1, max = 1, type = {BooleanDt.class})
    @Description(value = "Describes if the notice is active or has been marked as deleted.", shortDefinition = "")
    @Extension(url = EXTURL_ACTIVE, definedLocally = false, isModifier = false)
    protected BooleanDt ourActive;

    /**
     * Unlike the other booleans this one is optional (0..1), so a parsed notice may leave it null.
     */
    @Child(name = FIELD_IMPORTANT, min = 0, max = 1, type = {BooleanDt.class})
    @Description(value = "Indicates whether the notice is important and will be highlighted accordingly", shortDefinition = "")
    @Extension(url = EXTURL_IMPORTANT, definedLocally = false, isModifier = false)
    protected BooleanDt ourImportant;


    /**
     * A notice counts as empty only when the inherited Basic content and all ten own children are
     * empty. A new child field must be added here and in getAllPopulatedChildElementsOfType, or it
     * will be ignored by both checks.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil.isEmpty(ourCreator, ourTitle, ourMessage, ourOrganization, ourStartDate, ourEndDate, ourPostInSubOrganizations, ourActive, ourImportant,ourCode);
    }

    /**
     * Gathers populated descendants of the requested type from the same ten children, so HAPI can
     * find nested references and extensions inside them.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourCreator, ourTitle, ourMessage, ourOrganization, ourStartDate, ourEndDate, ourPostInSubOrganizations, ourActive,ourImportant,ourCode);
    }

    /**
     * Each underscore getter returns the stored child, first creating and storing an empty one
     * when it is null. Callers can therefore edit the result in place, but a mere read makes the
     * field non-null. For example, calling _getCreator() on a fresh instance leaves ourCreator as
     * an empty reference rather than null.
     */
    public ResourceReferenceDt _getCreator() {
        if (ourCreator == null) {
            ourCreator = new ResourceReferenceDt();
        }
        return ourCreator;
    }

    /**
     * Each underscore setter stores the argument as given, including null, and returns this so
     * calls can be chained.
     */
    public CuraNoticeFHIR _setCreator(ResourceReferenceDt ourCreator) {
        this.ourCreator = ourCreator;
        return this;
    }

    public StringDt _getTitle() {
        if (ourTitle == null) {
            ourTitle = new StringDt();
        }
        return ourTitle;
    }

    public CuraNoticeFHIR _setTitle(StringDt ourTitle) {
        this.ourTitle = ourTitle;
        return this;
    }

    public StringDt _getMessage() {
        if (ourMessage == null) {
            ourMessage = new StringDt();
        }
        return ourMessage;
    }

    public CuraNoticeFHIR _setMessage(StringDt ourMessage) {
        this.ourMessage = ourMessage;
        return this;
    }

    /**
     * Hands out the live list rather than a copy, so adding to the returned list adds
     * organizations to the notice.
     */
    public List<ResourceReferenceDt> _getOrganization() {
        if (ourOrganization == null) {
            ourOrganization = new ArrayList<>();
        }
        return ourOrganization;
    }

    public CuraNoticeFHIR _setOrganization(List<ResourceReferenceDt> ourOrganization) {
        this.ourOrganization = ourOrganization;
        return this;
    }

    public DateDt _getStartDate() {
        if (ourStartDate == null) {
            ourStartDate = new DateDt();
        }
        return ourStartDate;
    }

    public CuraNoticeFHIR _setStartDate(DateDt ourStartDate) {
        this.ourStartDate = ourStartDate;
        return this;
    }

    public DateDt _getEndDate() {
        if (ourEndDate == null) {
            ourEndDate = new DateDt();
        }
        return ourEndDate;
    }

    public CuraNoticeFHIR _setEndDate(DateDt ourEndDate) {
        this.ourEndDate = ourEndDate;
        return this;
    }

    public BooleanDt _getPostInSubOrganizations() {
        if (ourPostInSubOrganizations == null) {
            ourPostInSubOrganizations = new BooleanDt();
        }
        return ourPostInSubOrganizations;
    }

    public CuraNoticeFHIR _setPostInSubOrganizations(BooleanDt ourPostInSubOrganizations) {
        this.ourPostInSubOrganizations = ourPostInSubOrganizations;
        return this;
    }

    public BooleanDt _getActive() {
        if (ourActive == null) {
            ourActive = new BooleanDt();
        }
        return ourActive;
    }

    public CuraNoticeFHIR _setActive(BooleanDt ourActive) {
        this.ourActive = ourActive;
        return this;
    }

    public BooleanDt _getImportant() {
        if (ourImportant == null) {
            ourImportant = new BooleanDt();
        }
        return ourImportant;
    }

    public CuraNoticeFHIR _setImportant(BooleanDt ourImportant) {
        this.ourImportant = ourImportant;
        return this;
    }

    /**
     * The null branch is reached only after ourCode was cleared, for example when setValuesFromMap
     * found no "code" entry; the fallback is an empty concept without the default coding.
     */
    public CodeableConceptDt _getCode() {
        if (ourCode == null) {
            ourCode = new CodeableConceptDt();
        }
        return ourCode;
    }

    /**
     * Rebuilds the whole resource from a parsed map: id and contained resources first, then each
     * extension child, then code, then any leftover extensions. Every single-valued extension is
     * first checked against a maximum of one entry, and only the first value under its URL is
     * converted. Each field is assigned unconditionally, so values missing from the map replace
     * existing ones with whatever getValueFromObject returns for a null input. Contained resources
     * are set before the references are built, and this is passed to each conversion.
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setValuesFromMap(Map<String, Object> map) {
        this.setId(ValueFromObjectUtil.getIdFromObject(map));
        this.setContained(ValueFromObjectUtil.<Basic>createContainedFromObject(map.get("contained")));
        // When the map has no "extension" entry at all, every extension lookup below
        // short-circuits to null instead of casting a missing value to MultiValuedMap.
        boolean hasExtensions = map.get("extension") != null;
        // creator
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ?((MultiValuedMap)map.get("extension")).get(EXTURL_CREATOR):null, EXTURL_CREATOR,1);
        // For example, if the extension map holds two entries under the creator URL, the preceding
        // size check sees a list of two against a limit of one; with one entry, iterator().next()
        // takes that entry and converts it to a ResourceReferenceDt.
        this.ourCreator = ValueFromObjectUtil.getValueFromObject(map, hasExtensions && ((MultiValuedMap)map.get("extension")).containsKey(EXTURL_CREATOR) ? ((List<Object>) ((MultiValuedMap)map.get("extension")).get(EXTURL_CREATOR)).iterator().next() : null  , ResourceReferenceDt.class, this);
        // title
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ?((MultiValuedMap)map.get("extension")).get(EXTURL_TITLE):null, EXTURL_TITLE,1);
        this.ourTitle = ValueFromObjectUtil.getValueFromObject(map, hasExtensions && ((MultiValuedMap)map.get("extension")).containsKey(EXTURL_TITLE) ? ((List<Object>) ((MultiValuedMap)map.get("extension")).get(EXTURL_TITLE)).iterator().next() : null  , StringDt.class, this);
        // message
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ?((MultiValuedMap)map.get("extension")).get(EXTURL_MESSAGE):null, EXTURL_MESSAGE,1);
        this.ourMessage = ValueFromObjectUtil.getValueFromObject(map, hasExtensions && ((MultiValuedMap)map.get("extension")).containsKey(EXTURL_MESSAGE) ? ((List<Object>) ((MultiValuedMap)map.get("extension")).get(EXTURL_MESSAGE)).iterator().next() : null  , StringDt.class, this);
        // organization
        this.ourOrganization = ValueFromObjectUtil.getValueFromObjectInList(map, hasExtensions && ((MultiValuedMap)map.get("extension")).containsKey(EXTURL_ORGANIZATION) ? ((MultiValuedMap)map.get("extension")).get(EXTURL_ORGANIZATION): null   , ResourceReferenceDt.class, this);
        // startDate
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ?((MultiValuedMap)map.get("extension")).get(EXTURL_STARTDATE):null, EXTURL_STARTDATE,1);
        this.ourStartDate = ValueFromObjectUtil.getValueFromObject(map, hasExtensions && ((MultiValuedMap)map.get("extension")).containsKey(EXTURL_STARTDATE) ? ((List<Object>) ((MultiValuedMap)map.get("extension")).get(EXTURL_STARTDATE)).iterator().next() : null  , DateDt.class, this);
        // endDate
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ?((MultiValuedMap)map.get("extension")).get(EXTURL_ENDDATE):null, EXTURL_ENDDATE,1);
        this.ourEndDate = ValueFromObjectUtil.getValueFromObject(map, hasExtensions && ((MultiValuedMap)map.get("extension")).containsKey(EXTURL_ENDDATE) ? ((List<Object>) ((MultiValuedMap)map.get("extension")).get(EXTURL_ENDDATE)).iterator().next() : null  , DateDt.class, this);
        // postInSubOrganizations
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ?((MultiValuedMap)map.get("extension")).get(EXTURL_POSTINSUBORGANIZATIONS):null, EXTURL_POSTINSUBORGANIZATIONS,1);
        this.ourPostInSubOrganizations = ValueFromObjectUtil.getValueFromObject(map, hasExtensions && ((MultiValuedMap)map.get("extension")).containsKey(EXTURL_POSTINSUBORGANIZATIONS) ? ((List<Object>) ((MultiValuedMap)map.get("extension")).get(EXTURL_POSTINSUBORGANIZATIONS)).iterator().next() : null  , BooleanDt.class, this);
        // active
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ?((MultiValuedMap)map.get("extension")).get(EXTURL_ACTIVE):null, EXTURL_ACTIVE,1);
        this.ourActive = ValueFromObjectUtil.getValueFromObject(map, hasExtensions && ((MultiValuedMap)map.get("extension")).containsKey(EXTURL_ACTIVE) ? ((List<Object>) ((MultiValuedMap)map.get("extension")).get(EXTURL_ACTIVE)).iterator().next() : null  , BooleanDt.class, this);
        // important
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ?((MultiValuedMap)map.get("extension")).get(EXTURL_IMPORTANT):null, EXTURL_IMPORTANT,1);
        this.ourImportant  = ValueFromObjectUtil.getValueFromObject(map, hasExtensions && ((MultiValuedMap)map.get("extension")).containsKey(EXTURL_IMPORTANT) ? ((List<Object>) ((MultiValuedMap)map.get("extension")).get(EXTURL_IMPORTANT)).iterator().next() : null  , BooleanDt.class, this);
        //code
        ValueFromObjectUtil.validateMaxSizeOfList(map.get(FIELD_CODE), FIELD_CODE,1);
        // "code" sits at the top level rather than under "extension" and may be a list or a single
        // object. A list yields its first element, for instance [{...}] gives {...}. A single
        // object is passed as is, and a missing key passes null. An empty list would make get(0)
        // throw IndexOutOfBoundsException.
        this.ourCode  = ValueFromObjectUtil.getValueFromObject(map, map.get(FIELD_CODE) instanceof List ? ((List<Object>) map.get(FIELD_CODE)).get(0) : map.get(FIELD_CODE)   , CodeableConceptDt.class, this);
        // Unknown extensions
        ValueFromObjectUtil.handleUnknownExtensions(this,this, Arrays.asList(
                EXTURL_CREATOR,
                EXTURL_TITLE,
                EXTURL_MESSAGE,
                EXTURL_ORGANIZATION,
                EXTURL_STARTDATE,
                EXTURL_ENDDATE,
                EXTURL_POSTINSUBORGANIZATIONS,
                EXTURL_ACTIVE,
                EXTURL_IMPORTANT), map);
    }

    /**
     * Returns the string forms of one field for search matching, or an empty list for an
     * unrecognized name. The list is raw, so null and literal "null" strings can enter it before
     * the final cleanup removes them.
     */
    public  List<String> getFieldValuesForSearchParam(String fieldName) {
        List list = new ArrayList<String>();

        switch (fieldName) {
            case FIELD_CODE:
                if(ourCode != null){
                    // Each coding contributes "system|code". When the system is null, string
                    // concatenation yields "null|c" for code c, so an extra "|c" is added to allow
                    // matching on the code with no system. That "null|c" entry is not removed by
                    // the cleanup, which matches only the exact string "null".
                    for (CodingDt codingDt:ourCode.getCoding()) {
                        String system =  codingDt.getSystem();
                        list.add(system + "|" + codingDt.getCode());
                        if (system== null) {
                            list.add("|" + codingDt.getCode());
                        }
                    }
                }
                break;

            case FIELD_CREATOR:
                if(ourCreator != null){
                    // A creator without a reference value adds null here, which the cleanup below
                    // removes.
                    list.add(ourCreator.getReference().getValue());
                }
                break;
            case FIELD_TITLE:
                if(ourTitle != null){
                    // Title and message go through toString rather than getValueAsString like the
                    // date and boolean fields.
                    list.add(ourTitle.toString());
                }
                break;
            case FIELD_MESSAGE:
                if(ourMessage != null){
                    list.add(ourMessage.toString());
                }
                break;
            case FIELD_ORGANIZATION:
                if(ourOrganization != null){
                    // Adds one entry per organization reference, in list order. Duplicates are
                    // kept, and references without a value are dropped by the cleanup.
                    for (ResourceReferenceDt organization: ourOrganization) {
                        list.add(organization.getReference().getValue());
                    }
                }
                break;
            case FIELD_STARTDATE:
                if(ourStartDate != null){
                    // Dates are added in their FHIR text form as returned by getValueAsString, not
                    // as Date objects.
                    list.add(ourStartDate.getValueAsString());
                }
                break;
            case FIELD_ENDDATE:
                if(ourEndDate != null){
                    list.add(ourEndDate.getValueAsString());
                }
                break;
            case FIELD_POSTINSUBORGANIZATIONS:
                if(ourPostInSubOrganizations != null){
                    list.add(ourPostInSubOrganizations.getValueAsString());
                }
                break;
            case FIELD_ACTIVE:
                if(ourActive != null){
                    list.add(ourActive.getValueAsString());
                }
                break;
            case FIELD_IMPORTANT:
                if(ourImportant != null){
                    list.add(ourImportant.getValueAsString());
                }
                break;
            // "_id" is matched on the resource id, and only when one is set, so an unsaved notice
            // yields an empty list.
            case "_id":
                if(!this.getId().isEmpty()){
                    list.add(this.getId().getValue());
                }
                break;
            // Any other field name falls through and returns an empty list rather than failing.
            default:

        }

        // Drops null elements, the literal string "null" and empty strings in one call. For
        // example, [null, "x", ""] becomes ["x"].
        list.removeAll(Arrays.asList(null,"null",""));
        return list;
    }

    /**
     * The inherited Basic accessors from here down all throw UnsupportedOperationException, so
     * code written against the plain Basic API fails at runtime on this type. Use _getCode and the
     * other underscore accessors instead.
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

    /**
     * Returns a new CuraNotice built around this same instance, not a copy of it.
     */
    @Override
    public CuraNotice wrap(){
        return new CuraNotice(this);
    }

    /**
     * Two notices are equal only when they are the same object, or when they have exactly the same
     * class and equal ids. A notice with an empty id equals nothing but itself, so two unsaved
     * notices with identical content are still unequal.
     */
    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        if(this.getId().isEmpty()){
            return false;
        }

        CuraNoticeFHIR that = (CuraNoticeFHIR) o;

        return Objects.equals(this.getId(), that.getId());
    }

    /**
     * Hashes only the id, matching equals. Assigning or changing the id after the notice is placed
     * in a hash-based collection changes its hash, so it may no longer be found there.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(this.getId());
    }
}
