/*
 * Holds a login identity as a HAPI FHIR DSTU2 Person resource, cut down to one identifier and a
 * list of links to citizen or delegated-person resources. Every other inherited Person element is
 * declared with zero cardinality, and its inherited accessors throw UnsupportedOperationException,
 * so callers must use the underscore-prefixed getters and setters. Data enters through
 * setValuesFromMap, which reads id, contained resources, identifier, links and extensions from a
 * generic map, and hands each link entry to _Link.setValuesFromMap with this resource as parent.
 * getFieldValuesForSearchParam turns stored values into search strings, delegating link targets to
 * each _Link. Equality and hashing use only the resource id.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.AddressDt;
import ca.uhn.fhir.model.dstu2.composite.AttachmentDt;
import ca.uhn.fhir.model.dstu2.composite.ContactPointDt;
import ca.uhn.fhir.model.dstu2.composite.HumanNameDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.resource.Person;
import ca.uhn.fhir.model.dstu2.valueset.AdministrativeGenderEnum;
import ca.uhn.fhir.model.dstu2.valueset.IdentityAssuranceLevelEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraAuthenticatedPerson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The FHIR type name stays "Person", so the resource still parses and serialises as a standard
 * Person, while id and profile mark the custom profile.
 */
@ResourceDef(
        name = CuraAuthenticatedPersonFHIR.FHIR_NAME,
        id = CuraAuthenticatedPersonFHIR.FHIR_ID,
        profile = CuraAuthenticatedPersonFHIR.FHIR_PROFILE
)
@Description(shortDefinition = "", value = "Information about a person that is involved in the care for a patient, but who is not the target of healthcare, nor has a formal responsibility in the care process.")
public class CuraAuthenticatedPersonFHIR extends Person implements CuraFhirResource {

    public static final String FHIR_ID = "CuraAuthenticatedPerson";
    public static final String FHIR_NAME = "Person";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraAuthenticatedPerson";

    public static final String FIELD_IDENTIFIER = "identifier";
    public static final String FIELD_LINK = "link";

    /**
     * Zero min and max cardinality removes the inherited Person element from this profile; none of
     * the methods here assign these placeholder fields.
     */
    @Child(name = "active", order = -2, max = 0, min = 0)
    @Deprecated
    protected IElement ourActive;

    @Child(name = "address", order = -2, max = 0, min = 0)
    @Deprecated
    protected IElement ourAddress;

    @Child(name = "birthDate", order = -2, max = 0, min = 0)
    @Deprecated
    protected IElement ourBirthDate;

    @Child(name = "gender", order = -2, max = 0, min = 0)
    @Deprecated
    protected IElement ourGender;

    /**
     * Limited to a single identifier, unlike the list in the base Person; setValuesFromMap
     * enforces the same limit on input.
     */
    @Child(name = FIELD_IDENTIFIER, order = -2, min = 0, max = 1, type = {IdentifierDt.class})
    @Description(
            shortDefinition = "id",
            value = "Identifier for a person within a particular scope."
    )
    protected IdentifierDt ourIdentifier;

    /**
     * Each entry is a _Link, which holds one required target reference.
     */
    @Child(name = FIELD_LINK, order = -2, min = 0, max = Child.MAX_UNLIMITED, type = {_Link.class})
    @Description(shortDefinition = "", value = "Links to clinical identities which this authenticated person can log in as.")
    protected List<_Link> ourLink;

    @Child(name = "managingOrganization", order = -2, max = 0, min = 0)
    @Deprecated
    protected IElement ourManagingOrganization;

    @Child(name = "name", order = -2, max = 0, min = 0)
    @Deprecated
    protected IElement ourName;

    @Child(name = "photo", order = -2, max = 0, min = 0)
    @Deprecated
    protected IElement ourPhoto;

    @Child(name = "telecom", order = -2, max = 0, min = 0)
    @Deprecated
    protected IElement ourTelecom;

    /**
     * True only when the inherited base content and both profile children are empty; the removed
     * Person elements are not consulted.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil.isEmpty(ourIdentifier, ourLink);
    }

    /**
     * Reports only the identifier and links, so tools that walk populated children never reach the
     * removed Person elements.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourIdentifier, ourLink);
    }

    /**
     * Creates the identifier on first access, so the result is never null and edits to it stay
     * inside this resource.
     */
    public IdentifierDt _getIdentifier() {
        if (ourIdentifier == null) {
            ourIdentifier = new IdentifierDt();
        }
        return ourIdentifier;
    }

    /**
     * Accepts null; a later _getIdentifier call then creates a fresh empty identifier.
     */
    public CuraAuthenticatedPersonFHIR _setIdentifier(IdentifierDt theValue) {
        ourIdentifier = theValue;
        return this;
    }

    /**
     * Creates an empty list lazily, so callers can add links to the returned list directly.
     */
    public List<_Link> _getLink() {
        if (ourLink == null) {
            ourLink = new ArrayList<>();
        }
        return ourLink;
    }

    public CuraAuthenticatedPersonFHIR _setLink(List<_Link> theValue) {
        ourLink = theValue;
        return this;
    }

    /**
     * Replaces id, contained resources, identifier and links from the map; a key that is absent
     * gives whatever the utility returns for a missing value.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        valueMap.get("extension");

        // Rejects more than one identifier before the first element is read below, so extra
        // identifiers are never silently dropped.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_IDENTIFIER), FIELD_IDENTIFIER, 1);
        // Accepts either a single map or a list: for {"identifier": [{"system": "s", "value":
        // "1"}]} the first list element is converted into an IdentifierDt.
        this.ourIdentifier = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_IDENTIFIER) instanceof List ? ((List) valueMap.get(FIELD_IDENTIFIER)).get(0) : valueMap.get(FIELD_IDENTIFIER), IdentifierDt.class, this);

        // Converts each list entry into a _Link, passing this resource as the parent for the
        // nested conversion.
        this.ourLink = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get(FIELD_LINK), _Link.class, this);

        // Passes an empty list of known extension URLs, so every extension in the map goes through
        // the unknown-extension handling.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Collections.emptyList(), valueMap);
    }

    /**
     * Returns the strings this resource offers for one search parameter; an unsupported name
     * matches no case and yields an empty list.
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        List<String> result = new ArrayList<>();

        switch (searchParam) {
            case "_id":
                if (!this.getId().isEmpty()) {
                    result.add(this.getId().getValue());
                }
                break;

            // Builds a token as system, pipe, value, e.g. system "urn:a" and value "42" give
            // "urn:a|42".
            case FIELD_IDENTIFIER:
                if (this.ourIdentifier != null) {
                    result.add(this.ourIdentifier.getSystem() + "|" + this.ourIdentifier.getValue());
                }
                break;

            // Matches the chained name "link.target" and collects the target reference of every
            // link.
            case FIELD_LINK + "." + _Link.FIELD_TARGET:
                if (this.ourLink != null) {
                    for (_Link link : this.ourLink) {
                        result.addAll(link.getFieldValuesForSearchParam(searchParam));
                    }
                }
                break;
        }

        // Removes every null, literal "null" and empty string, so blank values never become search
        // entries.
        result.removeAll(Arrays.asList(null, "null", ""));

        return result;
    }

    /**
     * A link entry that drops the inherited assurance element and restricts the target to citizen
     * or delegated-person resources.
     */
    @Block
    public static class _Link extends Person.Link implements CuraFhirDataType {

        public static final String FIELD_TARGET = "target";

        @Child(name = "assurance", order = -2, max = 0, min = 0)
        @Deprecated
        protected IElement ourAssurance;

        /**
         * Exactly one target is required; the allowed types are the citizen and delegated-person
         * resources.
         */
        @Child(name = FIELD_TARGET, order = -2, min = 1, max = 1, type = {CuraCitizenFHIR.class, CuraDelegatedPersonFHIR.class})
        @Description(
                shortDefinition = "",
                value = "The citizen or delegated person as which this authenticated person can log in as. This implies that the citizen or delegated person is the same actual person as the authenticated person but also that there is consent to login."
        )
        protected ResourceReferenceDt ourTarget;

        /**
         * Empty when the base link content is empty and there is no target.
         */
        @Override
        public boolean isEmpty() {
            return super.isEmpty() && ElementUtil.isEmpty(ourTarget);
        }

        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            return ElementUtil.allPopulatedChildElements(theType, ourTarget);
        }

        /**
         * Creates the reference lazily so callers never receive null.
         */
        public ResourceReferenceDt _getTarget() {
            if (ourTarget == null) {
                ourTarget = new ResourceReferenceDt();
            }
            return ourTarget;
        }

        public _Link _setTarget(ResourceReferenceDt theValue) {
            ourTarget = theValue;
            return this;
        }

        /**
         * Reads this link from its own map; the owning resource is passed on so nested conversion
         * and extension handling work against it rather than this element.
         */
        @Override
        public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
            // Uses only the id part of the parsed id as the element-local id.
            setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

            valueMap.get("extension");

            // Same single-or-first-element pattern as the resource identifier: a list of more than
            // one target fails the check, and a single map is used as-is.
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_TARGET), FIELD_TARGET, 1);
            this.ourTarget = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_TARGET) instanceof List ? ((List) valueMap.get(FIELD_TARGET)).get(0) : valueMap.get(FIELD_TARGET), ResourceReferenceDt.class, parentResource);

            // Extensions are handled on this link, with the owning resource supplied for context.
            ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Collections.emptyList(), valueMap);
        }

        /**
         * Answers only "link.target", with the reference string, for example "Patient/7"; any
         * other name gives an empty list.
         */
        public List<String> getFieldValuesForSearchParam(String searchParam) {
            List<String> result = new ArrayList<>();

            switch (searchParam) {
                case CuraAuthenticatedPersonFHIR.FIELD_LINK + "." + FIELD_TARGET:
                    if (this.ourTarget != null) {
                        result.add(this.ourTarget.getReference().getValue());
                    }
                    break;
            }

            // Drops a null or blank reference value, so a link without a reference adds nothing to
            // the search results.
            result.removeAll(Arrays.asList(null, "null", ""));

            return result;
        }

        /**
         * The inherited target and assurance accessors throw; use _getTarget and _setTarget, which
         * work on the ourTarget field.
         */
        @Override
        @Deprecated
        public ResourceReferenceDt getTarget() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Person.Link setAssurance(IdentityAssuranceLevelEnum theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Person.Link setAssurance(BoundCodeDt<IdentityAssuranceLevelEnum> theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Person.Link setTarget(ResourceReferenceDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public BoundCodeDt getAssuranceElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public String getAssurance() {
            throw new UnsupportedOperationException("Deprecated method");
        }
    }


    /**
     * Each inherited accessor for a removed Person element throws, so any code that still calls
     * the standard Person API fails at once instead of writing data the profile forbids.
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
    public AttachmentDt getPhoto() {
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
    public HumanNameDt addName() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public HumanNameDt getNameFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The identifier is a single value here; use _getIdentifier instead of adding to a list.
     */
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
    public ResourceReferenceDt getManagingOrganization() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Person addAddress(AddressDt thePrimitive) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Person addIdentifier(IdentifierDt thePrimitive) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Links must be _Link entries stored in ourLink; use _getLink or _setLink.
     */
    @Override
    @Deprecated
    public Person addLink(Link theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Person addName(HumanNameDt thePrimitive) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Person addTelecom(ContactPointDt thePrimitive) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Person setActive(boolean theBoolean) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Person setActive(BooleanDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Person setAddress(List<AddressDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Person setBirthDate(DateDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Person setBirthDate(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Person setBirthDateWithDayPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Person setGender(AdministrativeGenderEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Person setGender(BoundCodeDt<AdministrativeGenderEnum> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * A list of identifiers does not fit this profile's single identifier; use _setIdentifier.
     */
    @Override
    @Deprecated
    public Person setIdentifier(List<IdentifierDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Use _setLink, which takes a list of _Link rather than base Person links.
     */
    @Override
    @Deprecated
    public Person setLink(List<Link> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Person setManagingOrganization(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Person setName(List<HumanNameDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Person setPhoto(AttachmentDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Person setTelecom(List<ContactPointDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Link addLink() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Link getLinkFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public BooleanDt getActiveElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public BoundCodeDt getGenderElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public DateDt getBirthDateElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Boolean getActive() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getGender() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Date getBirthDate() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List<AddressDt> getAddress() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Use _getIdentifier, which returns the single identifier instead of a list.
     */
    @Override
    @Deprecated
    public List<IdentifierDt> getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Use _getLink; this inherited getter would return base Person links rather than _Link
     * entries.
     */
    @Override
    @Deprecated
    public List<Link> getLink() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List<HumanNameDt> getName() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List<ContactPointDt> getTelecom() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Wraps this resource in a CuraAuthenticatedPerson wrapper.
     */
    @Override
    public CuraAuthenticatedPerson wrap() {
        return new CuraAuthenticatedPerson(this);
    }

    /**
     * Two resources are equal only when they share a class and a non-empty id; a resource with an
     * empty id equals nothing but itself.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass exactly means a subclass instance never equals an instance of this
        // class, even with the same id.
        if (o == null || getClass() != o.getClass() || this.getId().isEmpty()) return false;
        CuraAuthenticatedPersonFHIR fhir = (CuraAuthenticatedPersonFHIR) o;
        return Objects.equals(this.getId(), fhir.getId());
    }

    @Override
    public int hashCode() {
        // Hashes the same id used by equals, so resources that are equal always produce the same
        // hash code.
        return Objects.hashCode(this.getId());
    }
}
