/*
 * Narrows a HAPI FHIR DSTU2 Patient resource so its only content is a resource id and a single
 * identifier. Each inherited Patient element is redeclared with Child.REPLACE_PARENT and a maximum
 * of zero, which removes it from the model. The identifier is redeclared as exactly one
 * IdentifierDt. Data arrives through setValuesFromMap from a generic map, is read back through
 * _getIdentifier, feeds search matching through getFieldValuesForSearchParam, and is handed on
 * through wrap. The inherited Patient accessors and mutators declared below all throw
 * UnsupportedOperationException, and equality and hashing go only by the resource id.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.AddressDt;
import ca.uhn.fhir.model.dstu2.composite.AttachmentDt;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.ContactPointDt;
import ca.uhn.fhir.model.dstu2.composite.HumanNameDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Patient;
import ca.uhn.fhir.model.dstu2.valueset.AdministrativeGenderEnum;
import ca.uhn.fhir.model.dstu2.valueset.MaritalStatusCodesEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.DepotAidCitizen;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The representation of an aidCitizen in the depot system. The Id should be the Id from the system the citizen originates. e.g. Cura Care
 */
@Description(value = "The representation of an aidCitizen in the depot system. The Id should be the Id from the system the citizen originates. e.g. Cura Care")
@ResourceDef(name = "Patient", id = "DepotAidCitizen", profile = "http://curafhir.dk/p/DepotAidCitizen")
public class DepotAidCitizenFHIR extends Patient implements CuraFhirResource, PatientAware {

    /**
     * These three constants repeat the values given in the ResourceDef annotation on the class, so
     * any change to one must be made in both places.
     */
    public static final String FHIR_ID = "DepotAidCitizen";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/DepotAidCitizen";
    public static final String FHIR_NAME = "Patient";
    /**
     * This is the search parameter name matched in getFieldValuesForSearchParam; it is the same
     * string as the name of the identifier child below.
     */
    public static final String FIELD_IDENTIFIER = "identifier";

    /**
     * REPLACE_PARENT together with min 0, max 0 and an empty type list overrides the inherited
     * "active" child so it is not part of this resource definition. The same pattern repeats for
     * each deprecated field below; the fields only carry the annotation and are never assigned
     * here.
     */
    @Child(name = "active", order = Child.REPLACE_PARENT, min = 0, max = 0, type = {})
    @Deprecated
    protected IElement ourActive;

    @Child(name = "address", order = Child.REPLACE_PARENT, min = 0, max = 0, type = {})
    @Deprecated
    protected IElement ourAddress;

    @Child(name = "animal", order = Child.REPLACE_PARENT, min = 0, max = 0, type = {})
    @Deprecated
    protected IElement ourAnimal;

    @Child(name = "birthDate", order = Child.REPLACE_PARENT, min = 0, max = 0, type = {})
    @Deprecated
    protected IElement ourBirthDate;

    @Child(name = "careProvider", order = Child.REPLACE_PARENT, min = 0, max = 0, type = {})
    @Deprecated
    protected IElement ourCareProvider;

    @Child(name = "communication", order = Child.REPLACE_PARENT, min = 0, max = 0, type = {})
    @Deprecated
    protected IElement ourCommunication;

    @Child(name = "contact", order = Child.REPLACE_PARENT, min = 0, max = 0, type = {})
    @Deprecated
    protected IElement ourContact;

    @Child(name = "deceased", order = Child.REPLACE_PARENT, min = 0, max = 0, type = {})
    @Deprecated
    protected IElement ourDeceased;

    @Child(name = "gender", order = Child.REPLACE_PARENT, min = 0, max = 0, type = {})
    @Deprecated
    protected IElement ourGender;

    /**
     * The Id of the citizen in the cura-care, i.e. this is an external Id
     */
    @Child(name = "identifier", order = Child.REPLACE_PARENT, min = 1, max = 1, summary = true, type = {IdentifierDt.class})
    @Description(shortDefinition = "id", value = "The Id of the citizen in the cura-care, i.e. this is an external Id")
    protected IdentifierDt ourIdentifier;

    /**
     * Only identifier, declared above, keeps a nonzero cardinality. It is the single IdentifierDt
     * rather than Patient's list, and min 1 makes it required.
     */
    @Child(name = "link", order = Child.REPLACE_PARENT, min = 0, max = 0, type = {})
    @Deprecated
    protected IElement ourLink;

    @Child(name = "managingOrganization", order = Child.REPLACE_PARENT, min = 0, max = 0, type = {})
    @Deprecated
    protected IElement ourManagingOrganization;

    @Child(name = "maritalStatus", order = Child.REPLACE_PARENT, min = 0, max = 0, type = {})
    @Deprecated
    protected IElement ourMaritalStatus;

    @Child(name = "multipleBirth", order = Child.REPLACE_PARENT, min = 0, max = 0, type = {})
    @Deprecated
    protected IElement ourMultipleBirth;

    @Child(name = "name", order = Child.REPLACE_PARENT, min = 0, max = 0, type = {})
    @Deprecated
    protected IElement ourName;

    @Child(name = "photo", order = Child.REPLACE_PARENT, min = 0, max = 0, type = {})
    @Deprecated
    protected IElement ourPhoto;

    @Child(name = "telecom", order = Child.REPLACE_PARENT, min = 0, max = 0, type = {})
    @Deprecated
    protected IElement ourTelecom;

    @Override
    public boolean isEmpty() {
        // The resource counts as empty only if the parent's own check passes and the identifier
        // holds nothing. An identifier created by _getIdentifier but never filled in still counts
        // as empty.
        return super.isEmpty() && ElementUtil.isEmpty(ourIdentifier);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Only the identifier is searched for child elements of the requested type, so no
        // inherited Patient element is visited here.
        return ElementUtil.allPopulatedChildElements(theType, ourIdentifier);
    }

    /**
     * The identifier is created lazily on first access, so a caller can fill in its system and
     * value directly. After this call the field is no longer null.
     */
    public IdentifierDt _getIdentifier() {
        if (ourIdentifier == null) {
            ourIdentifier = new IdentifierDt();
        }
        return ourIdentifier;
    }

    /**
     * This setter returns this so calls can be chained. Passing null clears the field, and the
     * next _getIdentifier call then creates a fresh empty one.
     */
    public DepotAidCitizenFHIR _setIdentifier(IdentifierDt theValue) {
        ourIdentifier = theValue;
        return this;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        // The id and contained resources are read first, and the identifier is read after them.
        // Unknown extensions are handled last, once every field this type knows has been taken
        // from the map.
        setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));
        valueMap.get("extension");
        // The map may hold identifier either as a single object or as a list. A list with more
        // than one entry is rejected here before the next line reads it.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("identifier"), "identifier", 1);
        // With {"identifier": [x]} this passes x to the converter; with {"identifier": x} it
        // passes x as is. In both cases the result replaces any identifier set before.
        ourIdentifier = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("identifier") instanceof List ? ((List<Object>) valueMap.get("identifier")).get(0) : valueMap.get("identifier"), IdentifierDt.class, this);

        ValueFromObjectUtil.handleUnknownExtensions(this, this, Collections.emptyList(), valueMap);
    }

    @Override
    public IdDt getPatientReference() {
        // The patient reference is the resource's own id, so reading the reference reads the id
        // and setting it overwrites the id.
        return getId();
    }

    @Override
    public void setPatientReference(IdDt id) {
        setId(id);
    }

    /**
     * This turns a field's value into strings for search matching. Any field name other than
     * "identifier" or "_id" falls through the switch and yields an empty list.
     */
    public List<String> getFieldValuesForSearchParam(String fieldName) {
        List<String> searchFieldValuesList = new ArrayList<>();
        switch (fieldName) {
            case FIELD_IDENTIFIER:
                // This local copy shadows the field, but the next lines read both the copy and the
                // field, and both refer to the same object.
                IdentifierDt ourIdentifier = this.ourIdentifier;
                if (ourIdentifier != null) {
                    // The value is built in system|value token form. For example, system "urn:a"
                    // and value "42" give "urn:a|42". A null system gives "null|42", which the
                    // filter below keeps because it only drops exact matches.
                    searchFieldValuesList.add(ourIdentifier.getSystem() + "|" + this.ourIdentifier.getValue());
                }
                break;
            case "_id":
                // Only a non-empty id adds an entry, and the entry is the id's full string value.
                if (!getId().isEmpty()) {
                    searchFieldValuesList.add(getId().getValue());
                }
                break;
        }
        // removeAll drops every entry equal to null, the literal "null", or "". If both parts of
        // the identifier are null, the result is "null|null", which is not an exact match and so
        // stays in the list.
        searchFieldValuesList.removeAll(Arrays.asList(null, "null", ""));
        return searchFieldValuesList;
    }

    /**
     * From here on, each inherited Patient getter, adder and setter throws
     * UnsupportedOperationException rather than returning null or an empty value. Generic code
     * that walks a Patient through these methods will therefore fail on this type.
     */
    @Override
    @Deprecated
    public IDatatype getDeceased() { throw new UnsupportedOperationException("Deprecated method"); }

    @Override
    @Deprecated
    public IDatatype getMultipleBirth() { throw new UnsupportedOperationException("Deprecated method"); }

    @Override
    @Deprecated
    public AddressDt addAddress() { throw new UnsupportedOperationException("Deprecated method"); }

    @Override
    @Deprecated
    public AddressDt getAddressFirstRep() { throw new UnsupportedOperationException("Deprecated method"); }

    @Override
    @Deprecated
    public AttachmentDt addPhoto() { throw new UnsupportedOperationException("Deprecated method"); }

    @Override
    @Deprecated
    public AttachmentDt getPhotoFirstRep() { throw new UnsupportedOperationException("Deprecated method"); }

    @Override
    @Deprecated
    public BoundCodeableConceptDt getMaritalStatus() { throw new UnsupportedOperationException("Deprecated method"); }

    @Override
    @Deprecated
    public ContactPointDt addTelecom() { throw new UnsupportedOperationException("Deprecated method"); }

    @Override
    @Deprecated
    public ContactPointDt getTelecomFirstRep() { throw new UnsupportedOperationException("Deprecated method"); }

    @Override
    @Deprecated
    public HumanNameDt addName() { throw new UnsupportedOperationException("Deprecated method"); }

    @Override
    @Deprecated
    public HumanNameDt getNameFirstRep() { throw new UnsupportedOperationException("Deprecated method"); }

    /**
     * The Patient identifier methods throw as well, even though identifier is kept. That is
     * because this type stores a single IdentifierDt rather than a list, so identifier access has
     * to go through _getIdentifier and _setIdentifier.
     */
    @Override
    @Deprecated
    public IdentifierDt addIdentifier() { throw new UnsupportedOperationException("Deprecated method"); }

    @Override
    @Deprecated
    public IdentifierDt getIdentifierFirstRep() { throw new UnsupportedOperationException("Deprecated method"); }

    @Override
    @Deprecated
    public ResourceReferenceDt addCareProvider() { throw new UnsupportedOperationException("Deprecated method"); }

    @Override
    @Deprecated
    public ResourceReferenceDt getManagingOrganization() { throw new UnsupportedOperationException("Deprecated method"); }

    @Override
    @Deprecated
    public Patient addAddress(AddressDt theValue) { throw new UnsupportedOperationException("Deprecated method"); }

    @Override
    @Deprecated
    public Patient addCommunication(Communication theValue) { throw new UnsupportedOperationException("Deprecated method"); }

    @Override
    @Deprecated
    public Patient addContact(Contact theValue) { throw new UnsupportedOperationException("Deprecated method"); }

    /**
     * Adding to the identifier list is also refused. A second identifier cannot be stored, which
     * matches max 1 on the field and the size check in setValuesFromMap.
     */
    @Override
    @Deprecated
    public Patient addIdentifier(IdentifierDt theValue) { throw new UnsupportedOperationException("Deprecated method"); }

    @Override
    @Deprecated
    public Patient addLink(Link theValue) { throw new UnsupportedOperationException("Deprecated method"); }

    @Override
    @Deprecated
    public Patient addName(HumanNameDt theValue) { throw new UnsupportedOperationException("Deprecated method"); }

    @Override
    @Deprecated
    public Patient addPhoto(AttachmentDt theValue) { throw new UnsupportedOperationException("Deprecated method"); }

    @Override
    @Deprecated
    public Patient addTelecom(ContactPointDt theValue) { throw new UnsupportedOperationException("Deprecated method"); }

    @Override
    @Deprecated
    public Patient setActive(boolean theBoolean) { throw new UnsupportedOperationException("Deprecated method"); }

    @Override
    @Deprecated
    public Patient setActive(BooleanDt theValue) { throw new UnsupportedOperationException("Deprecated method"); }

    @Override
    @Deprecated
    public Patient setAddress(List<AddressDt> theValue) { throw new UnsupportedOperationException("Deprecated method"); }

    @Override
    @Deprecated
    public Patient setAnimal(Animal theValue) { throw new UnsupportedOperationException("Deprecated method"); }

    /**
     * Each overload of birthDate, including the precision variants, throws, so no date can be set
     * by any of these routes.
     */
    @Override
    @Deprecated
    public Patient setBirthDate(DateDt theValue) { throw new UnsupportedOperationException("Deprecated method"); }

    @Override
    @Deprecated
    public Patient setBirthDate(Date theDate, TemporalPrecisionEnum thePrecision) { throw new UnsupportedOperationException("Deprecated method"); }

    @Override
    @Deprecated
    public Patient setBirthDateWithDayPrecision(Date theDate) { throw new UnsupportedOperationException("Deprecated method"); }

    @Override
    @Deprecated
    public Patient setCareProvider(List<ResourceReferenceDt> theValue) { throw new UnsupportedOperationException("Deprecated method"); }

    @Override
    @Deprecated
    public Patient setCommunication(List<Communication> theValue) { throw new UnsupportedOperationException("Deprecated method"); }

    @Override
    @Deprecated
    public Patient setContact(List<Contact> theValue) { throw new UnsupportedOperationException("Deprecated method"); }

    @Override
    @Deprecated
    public Patient setDeceased(IDatatype theValue) { throw new UnsupportedOperationException("Deprecated method"); }

    @Override
    @Deprecated
    public Patient setGender(AdministrativeGenderEnum theValue) { throw new UnsupportedOperationException("Deprecated method"); }

    @Override
    @Deprecated
    public Patient setGender(BoundCodeDt<AdministrativeGenderEnum> theValue) { throw new UnsupportedOperationException("Deprecated method"); }

    /**
     * Replacing the identifier list is refused for the same reason. Use _setIdentifier with a
     * single value instead.
     */
    @Override
    @Deprecated
    public Patient setIdentifier(List<IdentifierDt> theValue) { throw new UnsupportedOperationException("Deprecated method"); }

    @Override
    @Deprecated
    public Patient setLink(List<Link> theValue) { throw new UnsupportedOperationException("Deprecated method"); }

    @Override
    @Deprecated
    public Patient setManagingOrganization(ResourceReferenceDt theValue) { throw new UnsupportedOperationException("Deprecated method"); }

    @Override
    @Deprecated
    public Patient setMaritalStatus(BoundCodeableConceptDt theValue) { throw new UnsupportedOperationException("Deprecated method"); }

    @Override
    @Deprecated
    public Patient setMaritalStatus(MaritalStatusCodesEnum theValue) { throw new UnsupportedOperationException("Deprecated method"); }

    @Override
    @Deprecated
    public Patient setMultipleBirth(IDatatype theValue) { throw new UnsupportedOperationException("Deprecated method"); }

    @Override
    @Deprecated
    public Patient setName(List<HumanNameDt> theValue) { throw new UnsupportedOperationException("Deprecated method"); }

    @Override
    @Deprecated
    public Patient setPhoto(List<AttachmentDt> theValue) { throw new UnsupportedOperationException("Deprecated method"); }

    @Override
    @Deprecated
    public Patient setTelecom(List<ContactPointDt> theValue) { throw new UnsupportedOperationException("Deprecated method"); }

    /**
     * Even plain getters such as this one throw rather than return an empty element. Callers
     * cannot probe these fields to find out whether they are set.
     */
    @Override
    @Deprecated
    public Animal getAnimal() { throw new UnsupportedOperationException("Deprecated method"); }

    @Override
    @Deprecated
    public Communication addCommunication() { throw new UnsupportedOperationException("Deprecated method"); }

    @Override
    @Deprecated
    public Communication getCommunicationFirstRep() { throw new UnsupportedOperationException("Deprecated method"); }

    @Override
    @Deprecated
    public Contact addContact() { throw new UnsupportedOperationException("Deprecated method"); }

    @Override
    @Deprecated
    public Contact getContactFirstRep() { throw new UnsupportedOperationException("Deprecated method"); }

    @Override
    @Deprecated
    public Link addLink() { throw new UnsupportedOperationException("Deprecated method"); }

    @Override
    @Deprecated
    public Link getLinkFirstRep() { throw new UnsupportedOperationException("Deprecated method"); }

    @Override
    @Deprecated
    public BooleanDt getActiveElement() { throw new UnsupportedOperationException("Deprecated method"); }

    @Override
    @Deprecated
    public BoundCodeDt<AdministrativeGenderEnum> getGenderElement() { throw new UnsupportedOperationException("Deprecated method"); }

    @Override
    @Deprecated
    public DateDt getBirthDateElement() { throw new UnsupportedOperationException("Deprecated method"); }

    @Override
    @Deprecated
    public Boolean getActive() { throw new UnsupportedOperationException("Deprecated method"); }

    @Override
    @Deprecated
    public String getGender() { throw new UnsupportedOperationException("Deprecated method"); }

    @Override
    @Deprecated
    public Date getBirthDate() { throw new UnsupportedOperationException("Deprecated method"); }

    @Override
    @Deprecated
    public List<AddressDt> getAddress() { throw new UnsupportedOperationException("Deprecated method"); }

    @Override
    @Deprecated
    public List<ResourceReferenceDt> getCareProvider() { throw new UnsupportedOperationException("Deprecated method"); }

    @Override
    @Deprecated
    public List<Communication> getCommunication() { throw new UnsupportedOperationException("Deprecated method"); }

    @Override
    @Deprecated
    public List<Contact> getContact() { throw new UnsupportedOperationException("Deprecated method"); }

    /**
     * Reading the identifier as a list also throws. The one identifier is only reachable through
     * _getIdentifier.
     */
    @Override
    @Deprecated
    public List<IdentifierDt> getIdentifier() { throw new UnsupportedOperationException("Deprecated method"); }

    @Override
    @Deprecated
    public List<Link> getLink() { throw new UnsupportedOperationException("Deprecated method"); }

    @Override
    @Deprecated
    public List<HumanNameDt> getName() { throw new UnsupportedOperationException("Deprecated method"); }

    @Override
    @Deprecated
    public List<AttachmentDt> getPhoto() { throw new UnsupportedOperationException("Deprecated method"); }

    @Override
    @Deprecated
    public List<ContactPointDt> getTelecom() { throw new UnsupportedOperationException("Deprecated method"); }

    /**
     * This returns a fresh DepotAidCitizen built around this same instance on every call.
     */
    @Override
    public DepotAidCitizen wrap() {
        return new DepotAidCitizen(this);
    }

    /**
     * Two instances are equal when they are the same object, or when both are of this exact class
     * and have equal ids; the identifier and contained resources are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // The id emptiness check here looks only at this object's id. An instance without an id
        // therefore equals only itself, even when another instance holds the same identifier.
        if (o == null || getClass() != o.getClass() || getId().isEmpty())
            return false;
        DepotAidCitizenFHIR that = (DepotAidCitizenFHIR) o;
        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // The hash uses the id alone, which matches equals: instances that are equal have equal
        // ids and so the same hash. Changing the id after an instance is placed in a hash-based
        // collection moves it to a different bucket.
        return Objects.hashCode(getId());
    }
}
