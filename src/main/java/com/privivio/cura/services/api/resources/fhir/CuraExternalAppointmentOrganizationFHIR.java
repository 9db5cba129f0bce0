/*
 * Models an Organization resource, in the FHIR DSTU2 sense, that is limited to an identifier, a
 * required name, and lists of telecom and address entries built from the Cura-specific element
 * types. setValuesFromMap fills the four fields from a generic key/value map, and the
 * underscore-prefixed accessors read and replace them. getFieldValuesForSearchParam turns them
 * into strings for search matching, and wrap hands the instance to a
 * CuraExternalAppointmentOrganization. The overridden inherited Organization accessors all throw,
 * so the underscore methods are the way in. Equality and hash code depend only on the resource id.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.AddressDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.ContactPointDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Organization;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CuraAddressDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraContactPointDt;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalAppointmentOrganization;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Registers the class under the FHIR type name Organization; the profile is a fixed prefix
 * followed by FHIR_ID, so changing FHIR_ID also changes the profile.
 */
@ResourceDef(name = CuraExternalAppointmentOrganizationFHIR.FHIR_NAME, id = CuraExternalAppointmentOrganizationFHIR.FHIR_ID, profile = CuraExternalAppointmentOrganizationFHIR.FHIR_PROFILE)
@Description(shortDefinition = "", value = "Information about the organization that is responsible for the external appointment request.")
public class CuraExternalAppointmentOrganizationFHIR extends Organization implements CuraFhirResource {

    public static final String FIELD_IDENTIFIER = "identifier";
    public static final String FIELD_NAME = "name";
    public static final String FIELD_TELECOM = "telecom";
    public static final String FIELD_ADDRESS = "address";

    public static final String FHIR_NAME = "Organization";
    public static final String FHIR_ID = "CuraExternalAppointmentOrganization";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/" + FHIR_ID;

    /**
     * REPLACE_PARENT makes this definition take the place of the inherited child with the same
     * name. Here the identifier is narrowed to at most one value.
     */
    @Description(shortDefinition = "id", value = "Identifier for the organization that is used to identify the organization across multiple disparate systems")
    @Child(name = FIELD_IDENTIFIER, type = {IdentifierDt.class}, order = Child.REPLACE_PARENT, min = 0, max = 1, summary = true)
    protected IdentifierDt ourIdentifier;

    /**
     * min = 1 makes the name a required element of this profile.
     */
    @Description(shortDefinition = "", value = "A name associated with the organization")
    @Child(name = FIELD_NAME, type = {StringDt.class}, order = Child.REPLACE_PARENT, min = 1, max = 1, summary = true)
    protected StringDt ourName;

    /**
     * Holds CuraContactPointDt elements instead of the base ContactPointDt, with no upper limit on
     * the count.
     */
    @Description(shortDefinition = "", value = "A contact detail for the organization")
    @Child(name = FIELD_TELECOM, type = {CuraContactPointDt.class}, order = Child.REPLACE_PARENT, min = 0, max = Child.MAX_UNLIMITED)
    protected List<CuraContactPointDt> ourTelecom;

    @Description(shortDefinition = "", value = "An address for the organization")
    @Child(name = FIELD_ADDRESS, type = {CuraAddressDt.class}, order = Child.REPLACE_PARENT, min = 0, max = Child.MAX_UNLIMITED)
    protected List<CuraAddressDt> ourAddress;

    /**
     * This field and the three below keep the inherited element names but set max = 0, so the
     * profile allows no values for active, type, partOf or contact.
     */
    @Child(name = "active", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourActive;

    @Child(name = "type", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourType;


    @Child(name = "partOf", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourPartOf;

    @Child(name = "contact", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourContact;


    @Override
    public boolean isEmpty() {
        // True only when the inherited state and all four of this class's own fields are empty;
        // any one populated field makes the resource non-empty.
        return super.isEmpty() && ElementUtil.isEmpty(ourIdentifier, ourName, ourTelecom, ourAddress);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Searches only the four fields declared here, so elements held in inherited children are
        // not returned.
        return ElementUtil.allPopulatedChildElements(theType, ourIdentifier, ourName, ourTelecom, ourAddress);
    }

    /**
     * Creates the identifier on first call, so it never returns null. Calling it on an empty
     * resource leaves a non-null identifier, which the null checks in getFieldValuesForSearchParam
     * then treat as present.
     */
    public IdentifierDt _getIdentifier() {
        if (this.ourIdentifier == null) {
            this.ourIdentifier = new IdentifierDt();
        }
        return this.ourIdentifier;

    }

    /**
     * Returns this so calls can be chained. Passing null clears the identifier.
     */
    public CuraExternalAppointmentOrganizationFHIR _setIdentifier(IdentifierDt theValue) {
        this.ourIdentifier = theValue;
        return this;
    }

    /**
     * Same lazy creation as _getIdentifier, so the required name is never returned as null.
     */
    public StringDt _getName() {
        if (this.ourName == null) {
            this.ourName = new StringDt();
        }
        return this.ourName;
    }

    public CuraExternalAppointmentOrganizationFHIR _setName(StringDt theValue) {
        this.ourName = theValue;
        return this;
    }

    /**
     * Returns the live list, creating an empty one if needed. Adding to the result changes this
     * resource directly.
     */
    public List<CuraContactPointDt> _getTelecom() {
        if (this.ourTelecom == null) {
            this.ourTelecom = new ArrayList<>();
        }
        return this.ourTelecom;

    }

    /**
     * Stores the given list reference itself. Later changes made through that reference show up in
     * the resource.
     */
    public CuraExternalAppointmentOrganizationFHIR _setTelecom(List<CuraContactPointDt> theValue) {
        this.ourTelecom = theValue;
        return this;
    }

    /**
     * Same lazy, live-list behaviour as _getTelecom.
     */
    public List<CuraAddressDt> _getAddress() {
        if (this.ourAddress == null) {
            this.ourAddress = new ArrayList<>();
        }
        return this.ourAddress;
    }

    public CuraExternalAppointmentOrganizationFHIR _setAddress(List<CuraAddressDt> theValue) {
        this.ourAddress = theValue;
        return this;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        // Id and contained resources are set first so that they are in place when the field
        // conversions below receive this instance.
        setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));
        @SuppressWarnings("unused")
        final Object extensionObject = valueMap.get("extension");

        // The identifier may arrive as a single object or as a list. A list is first checked
        // against a maximum size of 1.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_IDENTIFIER), FIELD_IDENTIFIER, 1);
        Object ourIdentifierObject = valueMap.get(FIELD_IDENTIFIER);
        // A list is reduced to its first element and anything else is passed as is. For example, a
        // one-element list holding an identifier map is converted from that map.
        this.ourIdentifier = ValueFromObjectUtil.getValueFromObject(valueMap, ourIdentifierObject instanceof List ? ((List<?>) ourIdentifierObject).get(0) : ourIdentifierObject, IdentifierDt.class, this);

        // Name gets the same size check and first-element handling as the identifier.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_NAME), FIELD_NAME, 1);
        Object ourNameObject = valueMap.get(FIELD_NAME);
        this.ourName = ValueFromObjectUtil.getValueFromObject(valueMap, ourNameObject instanceof List ? ((List<?>) ourNameObject).get(0) : ourNameObject, StringDt.class, this);
        // Telecom and address take any number of entries, each converted to the matching Cura
        // element type.
        this.ourTelecom = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get(FIELD_TELECOM), CuraContactPointDt.class, this);
        this.ourAddress = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get(FIELD_ADDRESS), CuraAddressDt.class, this);

        // Runs after all fields are set, with an empty list as its third argument.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Collections.emptyList(), valueMap);
    }

    /**
     * Returns the string forms of the field named by searchParamString. An unrecognised name, like
     * a field that is null, gives an empty list.
     */
    public List<String> getFieldValuesForSearchParam(String searchParamString) {

        final List<String> result = new ArrayList<>();

        switch (searchParamString) {

            case FIELD_IDENTIFIER:
                if (ourIdentifier != null) {
                    // Formats as system|value; for example, system urn:x and value 42 give
                    // urn:x|42.
                    result.add(ourIdentifier.getSystem() + "|" + ourIdentifier.getValue());
                }
                break;

            case FIELD_NAME:
                if (ourName != null) {
                    result.add(ourName.toString());
                }
                break;

            case FIELD_TELECOM:
                if (ourTelecom != null) {
                    // The loop variable shadows the field; each element adds one string, in list
                    // order.
                    for (CuraContactPointDt ourTelecom : ourTelecom) {
                        result.add(ourTelecom.toString());
                    }
                }
                break;

            case FIELD_ADDRESS:
                if (ourAddress != null) {
                    for (CuraAddressDt ourAddress : ourAddress) {
                        result.add(ourAddress.toString());
                    }
                }
                break;

            case "_id":
                // Adds the full id value only when an id is set.
                if (!getId().isEmpty()) {
                    result.add(getId().getValue());
                }
                break;
            default:
                break;
        }
        // Drops every null, empty and literal "null" entry, so fields whose string form is one of
        // these do not show up as search values.
        result.removeAll(Arrays.asList(null, "null", ""));
        return result;
    }

    /**
     * This and every override below refer to base Organization elements or types such as AddressDt
     * and ContactPointDt instead of this class's fields, so each one throws. Callers must use the
     * underscore-prefixed accessors.
     */
    @Override
    @Deprecated
    public AddressDt addAddress() {
        throw new UnsupportedOperationException("Deprecated method");

    }

    @Override
    @Deprecated
    public AddressDt getAddressFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");

    }

    @Override
    @Deprecated
    public CodeableConceptDt getType() {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Override
    @Deprecated
    public ContactPointDt addTelecom() {
        throw new UnsupportedOperationException("Deprecated method");

    }

    @Override
    @Deprecated
    public ContactPointDt getTelecomFirstRep() {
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
    public ResourceReferenceDt getPartOf() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Adding base-type elements would bypass the Cura element types held in the lists, so these
     * adders throw too.
     */
    @Override
    @Deprecated
    public Organization addAddress(AddressDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Organization addContact(Organization.Contact theValue) {
        throw new UnsupportedOperationException("Deprecated method");

    }

    @Override
    @Deprecated
    public Organization addIdentifier(IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");

    }

    @Override
    @Deprecated
    public Organization addTelecom(ContactPointDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");

    }

    /**
     * Active, contact, partOf and type are not allowed by this profile, so their setters throw
     * like the other replaced members.
     */
    @Override
    @Deprecated
    public Organization setActive(boolean theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Organization setActive(BooleanDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");

    }

    @Override
    @Deprecated
    public Organization setAddress(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");

    }

    @Override
    @Deprecated
    public Organization setContact(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");

    }

    @Override
    @Deprecated
    public Organization setIdentifier(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");

    }

    @Override
    @Deprecated
    public Organization setName(StringDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");

    }

    @Override
    @Deprecated
    public Organization setName(String theString) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Organization setPartOf(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Organization setTelecom(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Organization setType(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Override
    @Deprecated
    public Organization.Contact addContact() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Organization.Contact getContactFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Reading through the inherited getters would not see the values held in this class's fields,
     * so they throw as well.
     */
    @Override
    @Deprecated
    public BooleanDt getActiveElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public StringDt getNameElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Boolean getActive() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getName() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getAddress() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getContact() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getTelecom() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Wraps this instance itself in a new wrapper on every call.
     */
    @Override
    public CuraExternalAppointmentOrganization wrap() {
        return new CuraExternalAppointmentOrganization(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // A resource without an id equals only itself, even if all its fields match another
        // instance.
        if (o == null || getClass() != o.getClass() || getId().isEmpty()) return false;
        CuraExternalAppointmentOrganizationFHIR that = (CuraExternalAppointmentOrganizationFHIR) o;
        // Two instances of the same class are equal when their ids compare equal.
        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // Based only on the id, matching equals: equal resources share an id and so share a hash
        // code.
        return Objects.hashCode(getId());
    }
}
