/*
 * Models a depot aid supplier as a restricted HAPI FHIR DSTU2 Organization. The active, type,
 * contact and partOf elements are removed by zero-cardinality child definitions, identifier and
 * name become single required elements, and telecom and address take Cura-specific types held in
 * fields that shadow the parent's. Data arrives through setValuesFromMap, which fills these
 * shadowing fields from a generic map. The underscore accessors read and write the same fields,
 * while the inherited Organization accessors for these elements throw, so callers must use the
 * underscore forms. getFieldValuesForSearchParam renders field values as strings for search, and
 * equality rests only on the resource id.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.AddressDt;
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
import com.privivio.cura.services.api.resources.wrapper.DepotAidSupplier;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The profile value is the FHIR_PROFILE constant below, so the annotation and code that reads the
 * constant can't drift apart.
 */
@ResourceDef(id = "DepotAidSupplier", name = "Organization", profile = DepotAidSupplierFHIR.FHIR_PROFILE)
@Description(value = "AidSupplier models the company that trades the aid. The data is imported from HMI-basen.")
public class DepotAidSupplierFHIR extends Organization implements CuraFhirResource {
    /**
     * These three constants repeat the values given in the ResourceDef annotation, so changing one
     * there means changing it here too.
     */
    public static final String FHIR_ID = "DepotAidSupplier";
    public static final String FHIR_NAME = "Organization";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/DepotAidSupplier";

    //Fieldnames
    public static final String FIELD_IDENTIFIER = "identifier";
    /**
     * Each field-name constant serves three roles: the child name in the Child annotations, the
     * key looked up in setValuesFromMap, and the search parameter matched in
     * getFieldValuesForSearchParam, so renaming one changes all three.
     */
    public static final String FIELD_TELECOM = "telecom";
    public static final String FIELD_ADDRESS = "address";
    public static final String FIELD_NAME = "name";

    // Excluding active
    @Child(name = "active", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourActive;

    // Exactly one supplier id
    @Child(name = FIELD_IDENTIFIER, min = 1, max = 1, type = {IdentifierDt.class}, order = Child.REPLACE_PARENT, summary = true)
    @Description(shortDefinition = "id", value = "The supplier ID received from HMI-basen")
    protected IdentifierDt ourIdentifier;

    // Exclude type
    @Child(name = "type", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourType;

    // Excluding contact
    @Child(name = "contact", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourContact;


    //Cardinality 1, always there
    @Child(name = FIELD_NAME, min = 1, max = 1, type = {StringDt.class}, order = Child.REPLACE_PARENT, summary = true)
    @Description(shortDefinition = "", value = "The (company) name of the supplier")
    protected StringDt ourName;

    // Excluding partOf
    @Child(name = "partOf", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourPartOf;

    // A contact point type with added extensions
    @Child(name = FIELD_TELECOM, min = 0, max = Child.MAX_UNLIMITED, type = {CuraContactPointDt.class}, order = Child.REPLACE_PARENT)
    @Description(shortDefinition = "", value = "A contact detail for the supplier, e.g. phonenumber, faxnumber and email from HMI-basen")
    protected List<CuraContactPointDt> ourTelecom;

    /**
     * Replaces the parent's AddressDt list with CuraAddressDt elements, any number of them, and
     * none is allowed.
     */
    @Child(name = FIELD_ADDRESS, min = 0, max = Child.MAX_UNLIMITED, type = {CuraAddressDt.class}, order = Child.REPLACE_PARENT)
    @Description(value = "An address for the supplier", shortDefinition = "")
    protected List<CuraAddressDt> ourAddress;

    /**
     * The parent's checks cannot see these shadowing fields, so they are added here; without them
     * a resource holding only an identifier or name would still report empty.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil.isEmpty(ourIdentifier, ourName, ourTelecom, ourAddress);
    }

    /**
     * Reports only the four shadowing fields, so elements from the excluded parent children are
     * never returned.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourIdentifier, ourName, ourTelecom, ourAddress);
    }

    /**
     * Lazily creates and stores an empty identifier, so this never returns null and edits made to
     * the returned object stay on the resource.
     */
    public IdentifierDt _getIdentifier() {
        if (ourIdentifier == null) {
            ourIdentifier = new IdentifierDt();
        }
        return ourIdentifier;
    }

    /**
     * Accepts null; the next _getIdentifier call then stores a fresh empty identifier.
     */
    public DepotAidSupplierFHIR _setIdentifier(IdentifierDt theValue) {
        ourIdentifier = theValue;
        return this;
    }


    public StringDt _getName() {
        if (ourName == null) {
            ourName = new StringDt();
        }
        return ourName;
    }

    /**
     * Sets a value for the name property, the name of the supplier.
     */
    public DepotAidSupplierFHIR _setName(StringDt theValue) {
        ourName = theValue;
        return this;
    }


    /**
     * Gets the telecom property, the contact points for the organization.
     */
    public List<CuraContactPointDt> _getTelecom() {
        // Returns the live list, so adding to it changes the resource directly.
        if (ourTelecom == null) {
            ourTelecom = new ArrayList<CuraContactPointDt>();
        }
        return ourTelecom;
    }

    /**
     * Sets a value for the telecom property, the contact points for the organization.
     */
    public DepotAidSupplierFHIR _setTelecom(List<CuraContactPointDt> theValue) {
        ourTelecom = theValue;
        return this;
    }

    /**
     * Gets the address property, an address of the organization.
     */
    public List<CuraAddressDt> _getAddress() {
        // Same lazy creation as _getTelecom: the stored list is returned, never a copy.
        if (ourAddress == null) {
            ourAddress = new ArrayList<CuraAddressDt>();
        }
        return ourAddress;
    }

    /**
     * Sets a value for the address property, an address of the organization.
     */
    public DepotAidSupplierFHIR _setAddress(List<CuraAddressDt> theValue) {
        ourAddress = theValue;
        return this;
    }


    /**
     * Overwrites every field from the map, with the id and contained resources set first and
     * unknown extensions handled last, once all known fields are in place.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        this.setId(ValueFromObjectUtil.getIdFromObject(valueMap));

        this.setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        valueMap.get("extension");

        //identifier
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_IDENTIFIER), FIELD_IDENTIFIER, 1);
        // The identifier may come as a one-element list or as a single object. The size check
        // above caps the list at one, so get(0) takes its only entry; an empty list makes get(0)
        // throw IndexOutOfBoundsException. For example, [{...}] yields its first element, while
        // {...} is passed on as it is.
        boolean identifierIsListWithFirstRepresentingTheValue = (valueMap.get(FIELD_IDENTIFIER) instanceof List);
        Object idWrapped = valueMap.get(FIELD_IDENTIFIER);

        // When the key is missing, the null value falls through to getValueFromObject unchanged.
        ourIdentifier = ValueFromObjectUtil.getValueFromObject(valueMap, identifierIsListWithFirstRepresentingTheValue ? ((List<Object>) idWrapped).get(0) : idWrapped, IdentifierDt.class, this);
        //name
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_NAME), FIELD_NAME, 1);
        boolean nameIsListWithFirstRepresentingTheValue = (valueMap.get(FIELD_NAME) instanceof List);
        Object nameWrapped = valueMap.get(FIELD_NAME);

        // Name follows the same list-or-single rule as identifier, with the same one-element limit
        // checked just above.
        ourName = ValueFromObjectUtil.getValueFromObject(valueMap, nameIsListWithFirstRepresentingTheValue ? ((List<Object>) nameWrapped).get(0) : nameWrapped, StringDt.class, this);

        //telecom list
        ourTelecom = ValueFromObjectUtil.<CuraContactPointDt>getValueFromObjectInList(valueMap, valueMap.get(FIELD_TELECOM), CuraContactPointDt.class, this);

        //address list
        ourAddress = ValueFromObjectUtil.<CuraAddressDt>getValueFromObjectInList(valueMap, valueMap.get(FIELD_ADDRESS), CuraAddressDt.class, this);

        // An empty list is passed, so no extension name is singled out here.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Collections.<String>emptyList(), valueMap);
    }


    /**
     * Builds the strings that a search on the given parameter compares against; a parameter not
     * handled below yields an empty list.
     */
    @SuppressWarnings("unchecked")
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        List<String>  ourFields = new ArrayList<>();
            switch (searchParam) {

                    case FIELD_IDENTIFIER:
                        if(this.ourIdentifier != null){
                            // An identifier is rendered as system and value joined by a bar, e.g.
                            // system "urn:s" and value "42" give "urn:s|42".
                            ourFields.add(this.ourIdentifier.getSystem() + "|" + this.ourIdentifier.getValue());
                        }
                        break;

                case FIELD_TELECOM:
                    if(this.ourTelecom != null) {
                        for (CuraContactPointDt curaContactPointDt : this.ourTelecom) {
                            // Each contact point contributes its own toString form, one entry per
                            // element, duplicates kept.
                            ourFields.add(curaContactPointDt.toString());
                        }
                    }
                    break;

                case FIELD_ADDRESS:
                    if(this.ourAddress != null){
                        for(CuraAddressDt curaAddressDt: this.ourAddress){
                            ourFields.add(curaAddressDt.toString());
                        }
                    }
                    break;

                case FIELD_NAME:
                    if(this.ourName != null){
                        ourFields.add(this.ourName.toString());
                    }
                    break;

                case "_id":
                    // getId is checked for emptiness first, so a resource without an id adds
                    // nothing for _id.
                    if(!this.getId().isEmpty()) {
                        ourFields.add(this.getId().getValue());
                    }
                    break;


            }
        // Removes every null, every literal text "null" and every empty string, so a field that
        // has no value adds no search entry.
        ourFields.removeAll(Arrays.asList(null, "null", ""));
        return ourFields;
    }

    /**
     * This method and every override that follows throw, because the inherited Organization
     * accessors act on the parent's fields rather than the shadowing ones; use the underscore
     * accessors instead.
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
    public ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt getType() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ca.uhn.fhir.model.dstu2.composite.ContactPointDt addTelecom() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ca.uhn.fhir.model.dstu2.composite.ContactPointDt getTelecomFirstRep() {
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

    @Override
    @Deprecated
    public Organization addAddress(AddressDt theAddress) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Organization addContact(Organization.Contact theContact) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Organization addIdentifier(ca.uhn.fhir.model.dstu2.composite.IdentifierDt theIdentifier) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Organization addTelecom(ca.uhn.fhir.model.dstu2.composite.ContactPointDt theTelecom) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Organization setActive(boolean theActive) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Organization setActive(BooleanDt theActive) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Organization setAddress(List<ca.uhn.fhir.model.dstu2.composite.AddressDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Organization setContact(List<Organization.Contact> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Organization setIdentifier(List<ca.uhn.fhir.model.dstu2.composite.IdentifierDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Use _setName; the inherited setter would write a parent field that this class never reads.
     */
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
    public Organization setTelecom(List<ca.uhn.fhir.model.dstu2.composite.ContactPointDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Organization setType(ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt theValue) {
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

    /**
     * Use _getName, which returns the StringDt element rather than a plain String.
     */
    @Override
    @Deprecated
    public String getName() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Use _getAddress; addresses are held as CuraAddressDt in ourAddress.
     */
    @Override
    @Deprecated
    public List<AddressDt> getAddress() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List<Organization.Contact> getContact() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Use _getIdentifier; this profile holds exactly one identifier, not a list.
     */
    @Override
    @Deprecated
    public List<IdentifierDt> getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List<ContactPointDt> getTelecom() {
        throw new UnsupportedOperationException("Deprecated method");
    }


    /**
     * The wrapper is built around this same instance, not a copy.
     */
    @Override
    public DepotAidSupplier wrap() {
        return new DepotAidSupplier(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An instance without an id equals only itself, even if every other field matches another
        // instance.
        if (o == null || getClass() != o.getClass() || getId().isEmpty()) return false;

        DepotAidSupplierFHIR that = (DepotAidSupplierFHIR) o;
        // Only the ids are compared, so two instances with the same id but different fields are
        // equal.
        return Objects.equals(this.getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // Hashes the same id that equals compares, so instances that are equal always share a hash
        // code.
        return Objects.hashCode(this.getId());
    }
}
