/*
 * A profiled HAPI FHIR DSTU2 Practitioner that carries only a required name and at most one
 * practitionerRole block, whose only element is a role code. The other Practitioner and
 * PractitionerRole elements are declared with a maximum of 0, and their inherited accessors throw,
 * so data goes in and out only through the underscore-prefixed getters and setters.
 * setValuesFromMap fills the resource from a generic key/value map through ValueFromObjectUtil,
 * and the nested block has its own map-filling method that takes the owning resource.
 * getFieldValuesForSearchParam turns the stored values into plain strings for named search
 * parameters, handing the role parameter to the block. Equality and hashing rest only on the
 * resource id, and wrap hands the resource to its wrapper class.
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
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.ContactPointDt;
import ca.uhn.fhir.model.dstu2.composite.HumanNameDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.PeriodDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.resource.Practitioner;
import ca.uhn.fhir.model.dstu2.valueset.AdministrativeGenderEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalAppointmentPractitioner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * This resource specifies information about the practitioner that is responsible for the external appointment request.
 * <p>
 * The resource is based on version DSTU2 of the
 * Fast Healthcare Interoperability Resources (FHIR) specification (resource 'Practitioner')
 * <p>
 * <strong>Resource identifier:</strong> CuraExternalAppointmentPractitioner<br/>
 * <strong>Resource URL:</strong> http://curafhir.dk/p/CuraExternalAppointmentPractitioner<br/>
 *
 */

@ResourceDef(
        name = CuraExternalAppointmentPractitionerFHIR.FHIR_NAME,
        id = CuraExternalAppointmentPractitionerFHIR.FHIR_ID,
        profile = CuraExternalAppointmentPractitionerFHIR.FHIR_PROFILE
)
@Description(shortDefinition = "", value = "Information about the practitioner that is responsible for the external appointment request.")
public class CuraExternalAppointmentPractitionerFHIR extends Practitioner implements CuraFhirResource {

    public static final String FHIR_ID = "CuraExternalAppointmentPractitioner";
    public static final String FHIR_NAME = "Practitioner";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraExternalAppointmentPractitioner";

    public static final String FIELD_NAME = "name";
    public static final String FIELD_PRACTITIONERROLE = "practitionerRole";

    // EXCLUDED FIELDS
    @Child(name = "active", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    protected IElement ourActive;
    /**
     * Each field in this group, starting with active above, reuses a parent element name under
     * Child.REPLACE_PARENT with min and max 0. This takes the inherited element out of this
     * profile's model, and the IElement type is never filled.
     */
    @Child(name = "address", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    protected IElement ourAddress;
    @Child(name = "birthDate", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    protected IElement ourBirthDate;
    @Child(name = "communication", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    protected IElement ourCommunication;
    @Child(name = "gender", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    protected IElement ourGender;
    @Child(name = "identifier", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    protected IElement ourIdentifier;
    @Child(name = "photo", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    protected IElement ourPhoto;
    @Child(name = "qualification", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    protected IElement ourQualification;
    @Child(name = "telecom", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    protected IElement ourTelecom;

    // INCLUDED FIELDS
    @Child(name = "name", order = Child.REPLACE_PARENT, max = 1, min = 1, summary = true, type = {HumanNameDt.class})
    @Description(shortDefinition = "", value = "A name associated with the practitioner")
    protected HumanNameDt ourName;
    /**
     * The two kept elements replace the parent's definitions. name becomes exactly one (min 1, max
     * 1), and practitionerRole is narrowed from a repeating element to a single optional block of
     * the nested profiled type.
     */
    @Child(name = "practitionerRole", order = Child.REPLACE_PARENT, max = 1, min = 0, type = {_PractitionerRole.class})
    @Description(shortDefinition = "", value = "The practitioners role eg. doctor")
    protected _PractitionerRole ourPractitionerRole;

    @Override
    public boolean isEmpty() {
        // The resource counts as empty only when the inherited content and both own fields are
        // empty; ElementUtil treats a null field the same as an empty one.
        return super.isEmpty() && ElementUtil.isEmpty(ourName, ourPractitionerRole);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
        // Only the two own fields are searched for populated children, so the inherited
        // Practitioner children are not reported here.
        return ElementUtil.allPopulatedChildElements(theType, ourName, ourPractitionerRole);
    }

    /**
     * Creates and stores an empty name on first use, so it never returns null and callers can fill
     * the result in place. Because the stored element starts empty, calling it alone leaves
     * isEmpty unchanged.
     */
    public HumanNameDt _getName() {
        if (ourName == null) {
            ourName = new HumanNameDt();
        }
        return ourName;
    }

    /**
     * Returns this so calls can chain; passing null clears the name.
     */
    public CuraExternalAppointmentPractitionerFHIR _setName(final HumanNameDt name) {
        this.ourName = name;
        return this;
    }

    /**
     * Same lazy creation as _getName: the empty block is stored so later edits to the returned
     * object stay on this resource.
     */
    public _PractitionerRole _getPractitionerRole() {
        if (ourPractitionerRole == null) {
            ourPractitionerRole = new _PractitionerRole();
        }
        return ourPractitionerRole;
    }

    public CuraExternalAppointmentPractitionerFHIR _setPractitionerRole(final _PractitionerRole practitionerRole) {
        this.ourPractitionerRole = practitionerRole;
        return this;
    }

    /**
     * Fills the id and contained resources first, then the two fields, and handles extensions
     * last, after every known field has been assigned.
     */
    @Override
    public void setValuesFromMap(final Map<String, Object> dataMap) {
        setId(ValueFromObjectUtil.getIdFromObject(dataMap));
        setContained(ValueFromObjectUtil.createContainedFromObject(dataMap.get("contained")));

        dataMap.get("extension");

        // Each field may arrive either as a single object or as a list. The list size is checked
        // against 1 before element 0 is read. For {"name":[{...}]} the first entry is used; for
        // {"name":{...}} the object is used as it is.
        ValueFromObjectUtil.validateMaxSizeOfList(dataMap.get(FIELD_NAME), FIELD_NAME, 1);
        // An empty list under this key would reach get(0) and throw IndexOutOfBoundsException
        // unless the size check before it rejects the list.
        ourName = ValueFromObjectUtil.getValueFromObject(dataMap, dataMap.get(FIELD_NAME) instanceof List ? ((List<?>) dataMap.get(FIELD_NAME)).get(0) : dataMap.get(FIELD_NAME), HumanNameDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(dataMap.get(FIELD_PRACTITIONERROLE), FIELD_PRACTITIONERROLE, 1);
        // This resource is passed as the owner of the converted value, as it is for the name.
        ourPractitionerRole = ValueFromObjectUtil.getValueFromObject(dataMap, dataMap.get(FIELD_PRACTITIONERROLE) instanceof List ? ((List<?>) dataMap.get(FIELD_PRACTITIONERROLE)).get(0) : dataMap.get(FIELD_PRACTITIONERROLE), _PractitionerRole.class, this);

        // This resource is passed as both the element and its owning resource, unlike the nested
        // block, which passes its parent.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Collections.emptyList(), dataMap);
    }

    /**
     * Returns the string values stored for one search parameter. A parameter outside the three
     * cases returns an empty list.
     */
    public List<String> getFieldValuesForSearchParam(final String searchParam) {
        final List<String> temp = new ArrayList<>();
        switch (searchParam) {
            case "_id":
                // Only a non-empty id contributes a value.
                if (!getId().isEmpty()) {
                    temp.add(getId().getValue());
                }
                break;
            case "name":
                if (ourName != null) {
                    // The name is matched by its toString text, not by its individual parts.
                    temp.add(ourName.toString());
                }
                break;
            case "practitionerRole.role":
                if (ourPractitionerRole != null) {
                    // The same parameter string is passed on, and the block answers only to
                    // practitionerRole.role.
                    temp.addAll(ourPractitionerRole.getFieldValuesForSearchParam(searchParam));
                }
                break;
        }

        // Remove all the null values.
        temp.removeAll(Arrays.asList(null, "null", ""));

        // By this point every null entry, every literal string "null" and every empty string has
        // been removed.
        return temp;
    }

    /**
     * Replaces the repeating PractitionerRole block of the base resource with one that keeps only
     * role. It is filled from a map given its owning resource, as CuraFhirDataType requires.
     */
    @Block
    public static class _PractitionerRole extends Practitioner.PractitionerRole implements CuraFhirDataType {

        public static final String FIELD_ROLE = "role";


        /**
         * At most one role concept; summary = true keeps it in summary output.
         */
        @Child(name = "role", order = Child.REPLACE_PARENT, max = 1, min = 0, summary = true, type = {CodeableConceptDt.class})
        @Description(shortDefinition = "", value = "The practitioners role eg. doctor")
        protected CodeableConceptDt ourRole;

        // EXCLUDED FIELDS
        @Child(name = "healthcareService", order = Child.REPLACE_PARENT, max = 0, min = 0)
        @Deprecated
        protected IElement ourHealthcareService;
        /**
         * As with healthcareService above, each excluded block element is redefined with a maximum
         * of 0, which takes it out of the block's model.
         */
        @Child(name = "location", order = Child.REPLACE_PARENT, max = 0, min = 0)
        @Deprecated
        protected IElement ourLocation;
        @Child(name = "managingOrganization", order = Child.REPLACE_PARENT, max = 0, min = 0)
        @Deprecated
        protected IElement ourManagingOrganization;
        @Child(name = "period", order = Child.REPLACE_PARENT, max = 0, min = 0)
        @Deprecated
        protected IElement ourPeriod;
        @Child(name = "specialty", order = Child.REPLACE_PARENT, max = 0, min = 0)
        @Deprecated
        protected IElement ourSpecialty;

        @Override
        public boolean isEmpty() {
            // Empty only when the inherited block content and the role are both empty.
            return super.isEmpty() && ElementUtil.isEmpty(ourRole);
        }

        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
            // Only the role is reported as a populated child.
            return ElementUtil.allPopulatedChildElements(theType, ourRole);
        }

        /**
         * Use this rather than getRole, which throws. On first use it stores an empty concept, so
         * the result is never null.
         */
        public CodeableConceptDt _getRole() {
            if (ourRole == null) {
                ourRole = new CodeableConceptDt();
            }
            return ourRole;
        }

        /**
         * Fluent setter; null clears the role.
         */
        public _PractitionerRole _setRole(final CodeableConceptDt role) {
            this.ourRole = role;
            return this;
        }

        /**
         * Unlike the resource, the block takes its element-specific id from the id part of the
         * parsed id rather than setting a full id.
         */
        @Override
        public void setValuesFromMap(final Map<String, Object> dataMap, final BaseResource parentResource) {
            setElementSpecificId(ValueFromObjectUtil.getIdFromObject(dataMap).getIdPart());

            dataMap.get("extension");

            ValueFromObjectUtil.validateMaxSizeOfList(dataMap.get(FIELD_ROLE), FIELD_ROLE, 1);
            // The owning resource, not this block, is passed to the conversion, so the role is
            // resolved against the resource that contains the block.
            ourRole = ValueFromObjectUtil.getValueFromObject(dataMap, dataMap.get(FIELD_ROLE) instanceof List ? ((List<?>) dataMap.get(FIELD_ROLE)).get(0) : dataMap.get(FIELD_ROLE), CodeableConceptDt.class, parentResource);

            // Extensions are handled last, with this block as the element and the owning resource
            // as its parent.
            ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Collections.emptyList(), dataMap);
        }

        /**
         * Each coding of the role gives a system|code string. For example, system urn:x and code
         * dr give urn:x|dr. Any other parameter, or no role, gives an empty list.
         */
        public List<String> getFieldValuesForSearchParam(final String searchParam) {
            final List<String> temp = new ArrayList<>();
            if (searchParam.equals("practitionerRole.role") && ourRole != null) {
                for (final CodingDt coding : ourRole.getCoding()) {
                    temp.add(coding.getSystem() + "|" + coding.getCode());
                    // A coding without a system also adds an entry in the form |code, for example
                    // |dr.
                    if (coding.getSystem() == null) {
                        temp.add("|" + coding.getCode());
                    }
                }
            }

            // Remove all the null values.
            temp.removeAll(Arrays.asList(null, "null", ""));

            // Null entries, literal "null" strings and empty strings have been removed.
            return temp;
        }

        // Deprecated methods for the PRACTITIONERROLE part
        @Override
        @Deprecated
        public CodeableConceptDt addSpecialty() {
            // Every inherited PractitionerRole accessor below throws
            // UnsupportedOperationException, because those elements are excluded. The role is read
            // and written only through _getRole and _setRole.
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public CodeableConceptDt getRole() {
            // Overridden to throw even though role is kept, so any code that reads the role must
            // call _getRole.
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public CodeableConceptDt getSpecialtyFirstRep() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public PeriodDt getPeriod() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public ResourceReferenceDt addHealthcareService() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public ResourceReferenceDt addLocation() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public ResourceReferenceDt getManagingOrganization() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Practitioner.PractitionerRole addSpecialty(final CodeableConceptDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Practitioner.PractitionerRole setHealthcareService(final List<ResourceReferenceDt> theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Practitioner.PractitionerRole setLocation(final List<ResourceReferenceDt> theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Practitioner.PractitionerRole setManagingOrganization(final ResourceReferenceDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Practitioner.PractitionerRole setPeriod(final PeriodDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Practitioner.PractitionerRole setRole(final CodeableConceptDt theValue) {
            // Setting the role works only through _setRole, which stores it in ourRole, the field
            // this block actually serializes.
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Practitioner.PractitionerRole setSpecialty(final List<CodeableConceptDt> theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public List<ResourceReferenceDt> getHealthcareService() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public List<ResourceReferenceDt> getLocation() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public List<CodeableConceptDt> getSpecialty() {
            throw new UnsupportedOperationException("Deprecated method");
        }
    }

    // Deprecated methods for the PRACTITIONER part included in CuraExternalAppointmentPractitionerFHIR
    @Override
    @Deprecated
    public AddressDt addAddress() {
        // The inherited Practitioner accessors from here to the end of this group all throw
        // UnsupportedOperationException. Excluded elements cannot be set, and the two kept
        // elements are reached only through the underscore-prefixed accessors.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public AddressDt getAddressFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public AttachmentDt addPhoto() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public AttachmentDt getPhotoFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt addCommunication() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getCommunicationFirstRep() {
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
    public HumanNameDt getName() {
        // The name is kept but stored in ourName; read it with _getName, since this inherited
        // getter throws.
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
    public Practitioner addAddress(final AddressDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Practitioner addCommunication(final CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Practitioner addIdentifier(final IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Practitioner addPhoto(final AttachmentDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Practitioner addPractitionerRole(final PractitionerRole theValue) {
        // Adding roles is blocked because this profile holds one block; assign it with
        // _setPractitionerRole instead.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Practitioner addQualification(final Qualification theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Practitioner addTelecom(final ContactPointDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Practitioner setActive(final boolean theBoolean) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Practitioner setActive(final BooleanDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Practitioner setAddress(final List<AddressDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Practitioner setBirthDate(final DateDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Practitioner setBirthDate(final Date theDate, final TemporalPrecisionEnum thePrecison) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Practitioner setBirthDateWithDayPrecision(final Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Practitioner setCommunication(final List<CodeableConceptDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Practitioner setGender(final AdministrativeGenderEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Practitioner setGender(final BoundCodeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Practitioner setIdentifier(final List<IdentifierDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Practitioner setName(final HumanNameDt theValue) {
        // Setting the name works only through _setName.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Practitioner setPhoto(final List<AttachmentDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Practitioner setPractitionerRole(final List<PractitionerRole> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Practitioner setQualification(final List<Qualification> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Practitioner setTelecom(final List<ContactPointDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public PractitionerRole addPractitionerRole() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public PractitionerRole getPractitionerRoleFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Qualification addQualification() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Qualification getQualificationFirstRep() {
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
    public java.lang.Boolean getActive() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public java.lang.String getGender() {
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

    @Override
    @Deprecated
    public List<CodeableConceptDt> getCommunication() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List<IdentifierDt> getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List<AttachmentDt> getPhoto() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List<PractitionerRole> getPractitionerRole() {
        // The list form of practitionerRole does not exist here, since the field holds a single
        // block.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List<Qualification> getQualification() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List<ContactPointDt> getTelecom() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    // Methods from the curaFHIR interface
    @Override
    public CuraExternalAppointmentPractitioner wrap() {
        // Creates a new wrapper around this resource on each call.
        return new CuraExternalAppointmentPractitioner(this);
    }

    @Override
    public boolean equals(final Object o) {
        // Two objects are equal only when they are the same reference or of the same exact class
        // with equal non-empty ids; a subclass instance never equals this class.
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // With an empty id no other instance is equal, even one whose id is also empty; only the
        // same-reference case above returns true.
        if (getId().isEmpty()) {
            return false;
        }

        final CuraExternalAppointmentPractitionerFHIR that = (CuraExternalAppointmentPractitionerFHIR) o;
        // Compares the id objects, so the content of the name and role plays no part.
        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // Built from the same id used by equals, so equal objects always share a hash code.
        return Objects.hashCode(getId());
    }
}
