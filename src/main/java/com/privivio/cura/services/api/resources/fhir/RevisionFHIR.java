/*
 * Models a revision record as a HAPI FHIR DSTU2 Basic resource: when and by whom a resource
 * version was written, plus a versioned reference to it. The three revision values are declared as
 * extensions, and a fixed code marks the resource as a Revision. Basic's author, created,
 * identifier and subject elements are declared with a maximum of zero, and their inherited
 * accessors throw, so callers must use the underscore-prefixed accessors. setValuesFromMap fills
 * the fields from a parsed map, getFieldValuesForSearchParam turns them back into strings for
 * search matching, and equality depends only on the resource id.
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
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.VersionedReferenceDt;
import com.privivio.cura.services.api.resources.wrapper.Revision;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Represents a revision of a resource.
 */
@ResourceDef(
    id = RevisionFHIR.FHIR_ID,
    name = RevisionFHIR.FHIR_NAME,
    profile = RevisionFHIR.FHIR_PROFILE)
@Description(shortDefinition = "",
             value = "A specific revision of a resource.")
public class RevisionFHIR extends Basic implements CuraFhirResource
{
    /**
     * FHIR_NAME is the resource definition name, so the resource is treated as a Basic; FHIR_ID is
     * both the definition id and the code value placed in ourCode.
     */
    public static final String FHIR_NAME = "Basic";
    public static final String FHIR_ID = "Revision";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/Revision";
    public static final String EXTURL_UPDATETIME = "http://curafhir.dk/x/Revision/updateTime";
    public static final String EXTURL_MODIFIEDBY = "http://curafhir.dk/x/Revision/modifiedBy";
    public static final String EXTURL_RESOURCE = "http://curafhir.dk/x/Revision/versionedReference";
    
    /**
     * These names are matched in getFieldValuesForSearchParam; FIELD_CODE is also the top-level
     * key read from the value map.
     */
    public static final String FIELD_CODE = "code";
    public static final String FIELD_UPDATETIME = "updateTime";
    public static final String FIELD_MODIFIEDBY = "modifiedBy";
    public static final String FIELD_RESOURCE = "resource";

    // Inherited Basic elements that are not used by this profile
    @Child(name = "author",
           order = Child.REPLACE_PARENT,
           min = 0,
           max = 0)
    @Deprecated
    protected IElement ourAuthor;

    /**
     * REPLACE_PARENT puts each element in its inherited slot, and max = 0 allows no value there,
     * which hides the Basic element from this profile.
     */
    @Child(name = "created",
           order = Child.REPLACE_PARENT,
           min = 0,
           max = 0)
    @Deprecated
    protected IElement ourCreated;

    @Child(name = "identifier",
           order = Child.REPLACE_PARENT,
           min = 0,
           max = 0)
    @Deprecated
    protected IElement ourIdentifier;

    @Child(name = "subject",
           order = Child.REPLACE_PARENT,
           min = 0,
           max = 0)
    @Deprecated
    protected IElement ourSubject;
    
    /**
     * The time the content of this revision was updated on the FHIR-server (server timestamp).
     */
    @Child(name = "updateTime",
           min = 1,
           max = 1,
           type = DateTimeDt.class)
    @Description(shortDefinition = "",
                 value = "The time the content of this revision was updated on the FHIR-server (server timestamp).")
    @Extension(url = EXTURL_UPDATETIME,
               isModifier = false,
               definedLocally = false)
    protected DateTimeDt ourUpdateTime;

    /**
     * The username of the user responsible for the revision.
     */
    @Child(name = "modifiedBy",
           min = 1,
           max = 1,
           type = StringDt.class)
    @Description(shortDefinition = "",
                 value = "The username of the user responsible for the revision.")
    @Extension(url = EXTURL_MODIFIEDBY,
               isModifier = false,
               definedLocally = false)
    protected StringDt ourModifiedBy;

    /**
     * The versioned references to resource relevant for this revision.
     */
    @Child(name = "resource",
           min = 1,
           max = 1,
           type = VersionedReferenceDt.class)
    @Description(shortDefinition = "",
                 value = "The versioned references to resource relevant for this revision.")
    @Extension(url = EXTURL_RESOURCE,
               isModifier = false,
               definedLocally = false)
    protected VersionedReferenceDt ourResource;

    /**
     * Identifies the 'type' of resource - equivalent to the resource name for other resources.
     */
    @Child(name = "code",
           order = Child.REPLACE_PARENT,
           min = 1,
           max = 1,
           modifier = true,
           type = CodeableConceptDt.class)
    @Description(shortDefinition = "",
                 value = "Identifies the 'type' of resource - equivalent to the resource name for other resources.")
    protected CodeableConceptDt ourCode = new CodeableConceptDt("http://curafhir.dk/p", FHIR_ID);

    /**
     * Reports empty only when Basic's own elements and all four profile fields are empty, so a
     * value in any one of them makes the resource non-empty.
     */
    @Override
    public boolean isEmpty()
    {
        return super.isEmpty() &&
                   ElementUtil.isEmpty(ourUpdateTime,
                                       ourModifiedBy,
                                       ourResource,
                                       ourCode);
    }

    /**
     * Searches only the four fields declared here, not the elements inherited from Basic.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType)
    {
        return ElementUtil.allPopulatedChildElements(theType,
                                                     ourUpdateTime,
                                                     ourModifiedBy,
                                                     ourResource,
                                                     ourCode);
    }

    /**
     * Get the UpdateTimeElement, and create if not existing.
     */
    public DateTimeDt _getUpdateTime()
    {
        // Creating the element on first access lets callers set a value on the returned object
        // directly; later calls return that same instance.
        if (ourUpdateTime == null)
            ourUpdateTime = new DateTimeDt();

        return ourUpdateTime;
    }

    /**
     * Set/replace the UpdateTimeElement.
     */
    public RevisionFHIR _setUpdateTime(final DateTimeDt theValue)
    {
        // A null argument clears the element; the next _getUpdateTime call then creates a fresh
        // empty one.
        ourUpdateTime = theValue;
        return this;
    }

    /**
     * Get the modified by, and create if not existing.
     */
    public StringDt _getModifiedBy()
    {
        // Uses the same lazy creation as _getUpdateTime, so the returned StringDt can be filled in
        // place.
        if (ourModifiedBy == null)
            ourModifiedBy = new StringDt();

        return ourModifiedBy;
    }

    /**
     * Set/replace the modified by.
     */
    public RevisionFHIR _setModifiedBy(final StringDt theValue)
    {
        // A null argument clears the element, and _getModifiedBy will recreate it on the next
        // call.
        ourModifiedBy = theValue;
        return this;
    }

    /**
     * Get the resource element, and create if not existing.
     */
    public VersionedReferenceDt _getResource()
    {
        // Lazily creates the versioned reference so its parts can be set on the returned object.
        if (ourResource == null)
            ourResource = new VersionedReferenceDt();

        return ourResource;
    }

    /**
     * Set/replace the resource element.
     */
    public RevisionFHIR _setResource(final VersionedReferenceDt theValue)
    {
        ourResource = theValue;
        return this;
    }

    /**
     * Get the code element, and create if not existing.
     */
    public CodeableConceptDt _getCode()
    {
        // No setter exists for the code, so this getter is the only way to change it outside
        // setValuesFromMap. The field starts with a coding built from FHIR_ID, so it is null only
        // after setValuesFromMap has assigned null.
        if (ourCode == null)
            ourCode = new CodeableConceptDt();

        return ourCode;
    }

    /**
     * Fills every field from a map produced by parsing. The "extension" entry is cast to a
     * MultiValuedMap keyed by extension URL, so a value of another type fails with
     * ClassCastException.
     */
    @Override
    public void setValuesFromMap(final Map<String, Object> valueMap)
    {
        // The id and contained resources are set first, before any field is converted with this
        // resource passed as context.
        setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        // Handle extensions
        boolean hasExtension = valueMap.get("extension") != null;
        // Each extension may appear at most once. For example, two updateTime entries give a
        // collection of size 2, which is checked against a limit of 1. Without an extension map,
        // null is passed instead.
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_UPDATETIME) : null,
                                                  EXTURL_UPDATETIME,
                                                  1);
        // MultiValuedMap.get returns an empty collection for an absent key, so containsKey guards
        // iterator().next() against NoSuchElementException. When the key is absent,
        // getValueFromObject receives null.
        ourUpdateTime = ValueFromObjectUtil.getValueFromObject(valueMap,
                                                               hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_UPDATETIME) ? ((MultiValuedMap<String, Object>) valueMap.get("extension"))
                                                                       .get(EXTURL_UPDATETIME)
                                                                       .iterator()
                                                                       .next() : null,
                                                               DateTimeDt.class,
                                                               this);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_MODIFIEDBY) : null,
                                                  EXTURL_MODIFIEDBY,
                                                  1);
        // Uses the same validate-then-take-first pattern as updateTime, converting to StringDt.
        ourModifiedBy = ValueFromObjectUtil.getValueFromObject(valueMap,
                                                               hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_MODIFIEDBY) ? ((MultiValuedMap<String, Object>) valueMap.get("extension"))
                                                                       .get(EXTURL_MODIFIEDBY)
                                                                       .iterator()
                                                                       .next() : null,
                                                               StringDt.class,
                                                               this);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_RESOURCE) : null,
                                                  EXTURL_RESOURCE,
                                                  1);
        // Uses the same pattern again, converting the entry to a VersionedReferenceDt.
        ourResource = ValueFromObjectUtil.getValueFromObject(valueMap,
                                                             hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_RESOURCE) ? ((MultiValuedMap<String, Object>) valueMap.get("extension"))
                                                                     .get(EXTURL_RESOURCE)
                                                                     .iterator()
                                                                     .next() : null,
                                                             VersionedReferenceDt.class,
                                                             this);

        // Unlike the extensions, the code is a top-level key. Its value may be a single object or
        // a list, and the list is checked against a size limit of 1.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CODE),
                                                  FIELD_CODE,
                                                  1);
        // When the value is a list, element 0 is converted; an empty list makes get(0) throw
        // IndexOutOfBoundsException. This assignment replaces the default code set at
        // construction.
        ourCode = ValueFromObjectUtil.getValueFromObject(valueMap,
                                                         valueMap.get(FIELD_CODE) instanceof List ? ((List<Object>) valueMap.get(FIELD_CODE)).get(0) : valueMap.get(FIELD_CODE),
                                                         CodeableConceptDt.class,
                                                         this);

        // Extensions other than the three URLs listed here go to handleUnknownExtensions; the
        // three listed were already consumed above.
        ValueFromObjectUtil.handleUnknownExtensions(this,
                                                    this,
                                                    Arrays.asList(EXTURL_UPDATETIME,
                                                                  EXTURL_MODIFIEDBY,
                                                                  EXTURL_RESOURCE),
                                                    valueMap);
    }

    /**
     * Returns zero or more string values for one search parameter name. Any name not listed,
     * including an unknown one, yields an empty list.
     */
    public List<String> getFieldValuesForSearchParam(final String theName)
    {
        final List<String> result = new ArrayList<>();
        switch (theName)
        {
            case "_id":
                // Adds the id value only when an id is set.
                if (!getId().isEmpty())
                    result.add(getId().getValue());
                break;
            case FIELD_UPDATETIME:
                if (ourUpdateTime != null)
                    result.add(ourUpdateTime.getValueAsString());
                break;
            case FIELD_MODIFIEDBY:
                // Uses toString rather than getValueAsString, unlike the updateTime case.
                if (ourModifiedBy != null)
                    result.add(ourModifiedBy.toString());
                break;
            // Delegates the three resource.* parameters to the versioned reference after stripping
            // the prefix. For example, "resource.version" has its first 9 characters ("resource.")
            // removed, leaving "version".
            case FIELD_RESOURCE + ".reference":
            case FIELD_RESOURCE + ".profile":
            case FIELD_RESOURCE + ".version":
                if (ourResource != null)
                    result.addAll(ourResource.getFieldValuesForSearchParam(theName.substring((FIELD_RESOURCE + ".").length())));
                break;
            case FIELD_CODE:
                if (ourCode != null)
                {
                    // Emits "system|code" for each coding. For a coding with no system and code
                    // "Revision", this produces "null|Revision" and then "|Revision", so a search
                    // without a system still matches.
                    for (final CodingDt coding : ourCode.getCoding())
                    {
                        final String system = coding.getSystem();
                        result.add(system + "|" + coding.getCode());
                        if (system == null)
                            result.add("|" + coding.getCode());
                    }
                }
                break;
            default:
                break;
        }
        // Removes every null, literal "null" and empty entry. An entry such as "null|Revision" is
        // not removed.
        result.removeAll(Arrays.asList(null, "null", ""));
        return result;
    }

    /**
     * This getter and every other deprecated Basic accessor below throw unconditionally, because
     * the profile forbids or replaces those elements. Use _getCode for the code.
     */
    @Override
    @Deprecated
    public CodeableConceptDt getCode()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public IdentifierDt addIdentifier()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public IdentifierDt getIdentifierFirstRep()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getAuthor()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getSubject()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic addIdentifier(final IdentifierDt identifier)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setAuthor(final ResourceReferenceDt author)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The code can still be changed, through _getCode or setValuesFromMap; only this inherited
     * setter is blocked.
     */
    @Override
    @Deprecated
    public Basic setCode(final CodeableConceptDt theValue)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setCreated(final DateDt theValue)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setCreated(final Date theDate,
                            final TemporalPrecisionEnum thePrecision)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setCreatedWithDayPrecision(final Date theDate)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setIdentifier(final List<IdentifierDt> theValue)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setSubject(final ResourceReferenceDt subject)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public DateDt getCreatedElement()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Date getCreated()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List<IdentifierDt> getIdentifier()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    public Revision wrap()
    {
        // Returns a new Revision wrapper around this instance on each call.
        return new Revision(this);
    }

    @Override
    public boolean equals(final Object o)
    {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        // An instance without an id equals only itself, since the reference check above is the
        // only way it can return true. Two instances with the same id are equal even when their
        // contents differ.
        if (getId().isEmpty())
            return false;
        final RevisionFHIR that = (RevisionFHIR)o;
        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode()
    {
        // Hashes only the id, matching equals: equal instances share an id and therefore a hash
        // code.
        return Objects.hashCode(getId());
    }
}
