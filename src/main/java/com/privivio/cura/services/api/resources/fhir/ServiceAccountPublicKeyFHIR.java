/*
 * Models a service account's public key as a HAPI FHIR DSTU2 Basic resource with a display name, a
 * public key, a realm id and a single identifier, the three strings being carried as extensions.
 * setValuesFromMap fills these fields from a parsed map, checking each against a limit of one
 * value and passing any remaining extensions to a helper. getFieldValuesForSearchParam turns the
 * same fields into strings for search matching. Basic's code, subject, author and created children
 * are replaced by zero-cardinality fields, and their inherited accessors, together with the
 * list-based identifier accessors, throw. Equality and hashing use only the resource id.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Basic;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.ServiceAccountPublicKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The resource name is Basic, so HAPI handles instances as Basic resources; the id and profile URL
 * set them apart from other Basic profiles.
 */
@Description(value = "An account used by systems interacting with Cura.")
@ResourceDef(name = ServiceAccountPublicKeyFHIR.FHIR_NAME, id = ServiceAccountPublicKeyFHIR.FHIR_ID, profile = ServiceAccountPublicKeyFHIR.FHIR_PROFILE)
public class ServiceAccountPublicKeyFHIR extends Basic implements CuraFhirResource {

    /**
     * FIELD_ constants serve both as keys of the input map in setValuesFromMap and as search
     * parameter names in getFieldValuesForSearchParam, while EXTURL_ constants key the extension
     * multimap.
     */
    public static final String FIELD_IDENTIFIER = "identifier";
    public static final String EXTURL_DISPLAYNAME = "http://curafhir.dk/x/ServiceAccountPublicKey/displayName";
    public static final String FIELD_DISPLAYNAME = "displayName";
    public static final String EXTURL_PUBLICKEY = "http://curafhir.dk/x/ServiceAccountPublicKey/publicKey";
    public static final String FIELD_PUBLICKEY = "publicKey";
    public static final String EXTURL_REALMID = "http://curafhir.dk/x/ServiceAccountPublicKey/realmId";
    public static final String FIELD_REALMID = "realmId";
    public static final String FHIR_NAME = "Basic";
    public static final String FHIR_ID = "ServiceAccountPublicKey";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/ServiceAccountPublicKey";

    /**
     * Each extension is defined in a field. Any valid HAPI Data Type can be used for the field type. Note that the
     * [name=""] attribute in the @Child annotation needs to match the name for the bean accessor and mutator methods.
     */
    @Child(name = "displayName", min = 1, max = 1, type = StringDt.class)
    @Description(shortDefinition = "", value = "A name associated with the service account")
    @Extension(url = EXTURL_DISPLAYNAME, definedLocally = false, isModifier = false)
    protected StringDt ourDisplayName;

    /**
     * Each extension is defined in a field. Any valid HAPI Data Type can be used for the field type. Note that the
     * [name=""] attribute in the @Child annotation needs to match the name for the bean accessor and mutator methods.
     */
    @Child(name = "publicKey", min = 1, max = 1, type = StringDt.class)
    @Description(shortDefinition = "", value = "The public key associated with the service account. The key is used to verify JWT tokens issued by the service account.")
    @Extension(url = EXTURL_PUBLICKEY, definedLocally = false, isModifier = false)
    protected StringDt ourPublicKey;

    /**
     * Each extension is defined in a field. Any valid HAPI Data Type can be used for the field type. Note that the
     * [name=""] attribute in the @Child annotation needs to match the name for the bean accessor and mutator methods.
     */
    @Child(name = "realmId", min = 1, max = 1, type = StringDt.class)
    @Description(shortDefinition = "", value = "The Keycloak realm id the service account belongs to.")
    @Extension(url = EXTURL_REALMID, definedLocally = false, isModifier = false)
    protected StringDt ourRealmId;

    /**
     * With max 0 and REPLACE_PARENT these four fields stand in for Basic's children of the same
     * names, so the model allows none of them; they are left out of isEmpty and the
     * populated-children scan.
     */
    @Deprecated
    @Child(name = "code", min = 0, max = 0, order = Child.REPLACE_PARENT)
    protected IElement ourCode;
    @Deprecated
    @Child(name = "subject", min = 0, max = 0, order = Child.REPLACE_PARENT)
    protected IElement ourSubject;
    @Deprecated
    @Child(name = "author", min = 0, max = 0, order = Child.REPLACE_PARENT)
    protected IElement ourAuthor;
    @Deprecated
    @Child(name = "created", min = 0, max = 0, order = Child.REPLACE_PARENT)
    protected IElement ourCreated;

    /**
     * Replaces the parent's identifier field.
     */
    @Child(name = FIELD_IDENTIFIER, min = 1, max = 1, order = Child.REPLACE_PARENT, type = {IdentifierDt.class})
    @Description(shortDefinition = "", value = "Identifier for a service account. Requires system http://curafhir.dk/s/keycloak-realm-client-id containing the keycloak client id")
    protected IdentifierDt ourIdentifier;

    /**
     * It is important to override the isEmpty() method, or else HAPI will think it has data when it really
     * doesn't
     */
    @Override
    public boolean isEmpty() {
        // Both the inherited Basic parts and the four own fields must be empty; values created
        // empty by the lazy getters still count as empty here.
        return super.isEmpty() && ElementUtil.isEmpty(ourDisplayName, ourPublicKey, ourRealmId, ourIdentifier);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
        // Only the four own fields are scanned; this does not call the Basic implementation.
        return ElementUtil.allPopulatedChildElements(theType, ourDisplayName, ourPublicKey, ourRealmId, ourIdentifier);
    }

    /**
     * Accessors and mutators for the fields; the getters create an empty value when none is set.
     */
    public StringDt _getDisplayName() {
        // Calling a getter on an unset field stores a new empty StringDt, so a caller can read or
        // fill it without a null check.
        if (null == ourDisplayName) {
            ourDisplayName = new StringDt();
        }

        return ourDisplayName;
    }

    /**
     * Setters return this for chaining; passing null clears the field, and the next getter call
     * replaces it with an empty value.
     */
    public ServiceAccountPublicKeyFHIR _setDisplayName(StringDt st) {
        this.ourDisplayName = st;
        return this;
    }

    public StringDt _getPublicKey() {
        if (null == ourPublicKey) {
            ourPublicKey = new StringDt();
        }

        return ourPublicKey;
    }

    public ServiceAccountPublicKeyFHIR _setPublicKey(StringDt st) {
        this.ourPublicKey = st;
        return this;
    }

    public StringDt _getRealmId() {
        if (null == ourRealmId) {
            ourRealmId = new StringDt();
        }

        return ourRealmId;
    }

    public ServiceAccountPublicKeyFHIR _setRealmId(StringDt st) {
        this.ourRealmId = st;
        return this;
    }

    public IdentifierDt _getIdentifier() {
        if (null == ourIdentifier) {
            ourIdentifier = new IdentifierDt();
        }

        return ourIdentifier;
    }

    public ServiceAccountPublicKeyFHIR _setIdentifier(IdentifierDt st) {
        this.ourIdentifier = st;
        return this;
    }

    @Override
    public void setValuesFromMap(final Map<String, Object> objectMap) {
        // The id and contained resources are read from the map before the profile's own fields.
        setId(ValueFromObjectUtil.getIdFromObject(objectMap));
        setContained(ValueFromObjectUtil.createContainedFromObject(objectMap.get("contained")));

        // When present, the extension entry is cast to a commons-collections MultiValuedMap keyed
        // by extension URL; any other type fails with a ClassCastException.
        boolean hasExtension = objectMap.get("extension") != null;

        // Get extension collection
        final Collection<String> exDisplayNameCol = hasExtension ? ((MultiValuedMap) objectMap.get("extension")).get(EXTURL_DISPLAYNAME) : null;
        // The URL's values are checked against a limit of 1 before the first value is taken below.
        ValueFromObjectUtil.validateMaxSizeOfList(exDisplayNameCol, EXTURL_DISPLAYNAME, 1);
        // containsKey guards iterator().next(), which would throw on the empty collection a
        // MultiValuedMap returns for a missing key; when absent, null goes to getValueFromObject.
        // Example: {displayName URL -> ["svc-a"]} passes "svc-a" for conversion to StringDt.
        ourDisplayName = ValueFromObjectUtil.getValueFromObject(objectMap,
                hasExtension && ((MultiValuedMap) objectMap.get("extension")).containsKey(EXTURL_DISPLAYNAME) ? ((List) ((MultiValuedMap) objectMap.get("extension")).get(EXTURL_DISPLAYNAME)).iterator().next() : null,
                StringDt.class, this);

        // Get extension collection
        final Collection<String> exPublicKeyCol = hasExtension ? ((MultiValuedMap) objectMap.get("extension")).get(EXTURL_PUBLICKEY) : null;
        // Same pattern as the display name, for the public key extension URL.
        ValueFromObjectUtil.validateMaxSizeOfList(exPublicKeyCol, EXTURL_PUBLICKEY, 1);
        ourPublicKey = ValueFromObjectUtil.getValueFromObject(objectMap,
                hasExtension && ((MultiValuedMap) objectMap.get("extension")).containsKey(EXTURL_PUBLICKEY) ? ((List) ((MultiValuedMap) objectMap.get("extension")).get(EXTURL_PUBLICKEY)).iterator().next() : null,
                StringDt.class, this);

        // Get extension collection
        final Collection<String> exRealmIdCol = hasExtension ? ((MultiValuedMap) objectMap.get("extension")).get(EXTURL_REALMID) : null;
        // Same pattern again, for the realm id extension URL.
        ValueFromObjectUtil.validateMaxSizeOfList(exRealmIdCol, EXTURL_REALMID, 1);
        ourRealmId = ValueFromObjectUtil.getValueFromObject(objectMap,
                hasExtension && ((MultiValuedMap) objectMap.get("extension")).containsKey(EXTURL_REALMID) ? ((List) ((MultiValuedMap) objectMap.get("extension")).get(EXTURL_REALMID)).iterator().next() : null,
                StringDt.class, this);

        // The identifier may arrive as a list or as a single object; for a list, the first element
        // is used after the size check, e.g. [{system: s, value: v}] gives that one entry.
        ValueFromObjectUtil.validateMaxSizeOfList(objectMap.get(FIELD_IDENTIFIER), FIELD_IDENTIFIER, 1);
        ourIdentifier = ValueFromObjectUtil.getValueFromObject(objectMap,
                objectMap.get(FIELD_IDENTIFIER) instanceof List ? ((List) objectMap.get(FIELD_IDENTIFIER)).get(0) : objectMap.get(FIELD_IDENTIFIER),
                IdentifierDt.class, this);

        // Only the three URLs listed here are treated as known, so an extension field added to
        // this class must also be added to this list.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_DISPLAYNAME, EXTURL_PUBLICKEY, EXTURL_REALMID), objectMap);
    }

    /**
     * Maps a search parameter name to the matching field's string values; a name with no case, or
     * an unset field, yields an empty list.
     */
    public List<String> getFieldValuesForSearchParam(final String searchParam) {
        List<String> list = new ArrayList<>();

        switch (searchParam) {
            case "_id":
                // Reads the id value only when the id is not empty.
                if (!getId().isEmpty()) {
                    list.add(getId().getValue());
                }
                break;
            case FIELD_IDENTIFIER:
                if (ourIdentifier != null) {
                    // Builds the token form system|value; string concatenation turns a missing
                    // system into the text "null", e.g. "null|abc", which the filter below keeps.
                    list.add(ourIdentifier.getSystem() + "|" + ourIdentifier.getValue());
                }
                break;
            case FIELD_DISPLAYNAME:
                if (ourDisplayName != null) {
                    // toString on a StringDt gives its string value, so a field whose value is
                    // unset or empty is dropped by the filter at the end.
                    list.add(ourDisplayName.toString());
                }
                break;
            case FIELD_PUBLICKEY:
                if (ourPublicKey != null) {
                    list.add(ourPublicKey.toString());
                }
                break;
            case FIELD_REALMID:
                if (ourRealmId != null) {
                    list.add(ourRealmId.toString());
                }
                break;

        }

        // Removes null entries, the literal text "null" and empty strings, so search never matches
        // on an unset value.
        list.removeAll(Arrays.asList(null, "null", ""));

        return list;
    }

    @Deprecated
    @Override
    public CodeableConceptDt getCode() {
        // The inherited Basic accessors for replaced or list-based children throw, so these fields
        // are reached only through the _get and _set methods above.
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

    @Deprecated
    @Override
    public ResourceReferenceDt getSubject() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Basic addIdentifier(IdentifierDt theValue) {
        // The list-based identifier API does not fit the single identifier this profile keeps, so
        // adding through it is refused.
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
     * Each inherited setter for created throws, matching the created child whose maximum is zero.
     */
    @Deprecated
    @Override
    public Basic setCreated(DateDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Basic setCreated(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Basic setCreatedWithDayPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Basic setIdentifier(List<IdentifierDt> theValue) {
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

    /**
     * The single identifier is read with _getIdentifier instead of this list form.
     */
    @Deprecated
    @Override
    public List<IdentifierDt> getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    public ServiceAccountPublicKey wrap() {
        // Returns a new wrapper built around this same instance on each call.
        return new ServiceAccountPublicKey(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        // A resource without an id never equals another object, even one with identical fields;
        // only the reference check above can match it.
        if (getId().isEmpty()) {
            return false;
        }
        ServiceAccountPublicKeyFHIR that = (ServiceAccountPublicKeyFHIR) o;
        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // The hash comes from the id alone, in line with equals; changing the id while the object
        // is in a hash-based collection leaves it in the wrong bucket.
        return Objects.hashCode(getId());
    }
}
