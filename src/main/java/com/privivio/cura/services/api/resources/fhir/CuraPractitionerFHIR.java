/*
 * Defines the Cura practitioner resource on top of the HAPI FHIR DSTU2 Practitioner. The base
 * children identifier, active, name, telecom and practitionerRole are redeclared with
 * REPLACE_PARENT, six unsupported base children are switched off with max = 0, and nine profile
 * extensions add organization links, security roles, medicine card data, an internal flag, two
 * dates and office hours. Data enters through setValuesFromMap, which reads a parsed key/value map
 * whose "extension" entry is a multi-valued map keyed by extension URL, or through the
 * underscore-prefixed accessors, which create a field on first read. getFieldValuesForSearchParam
 * flattens the stored values into strings for search matching and hands practitionerRole.role to
 * each nested role block. The inherited accessors overridden here throw
 * UnsupportedOperationException, so callers must use the underscore accessors over the our*
 * fields, which are the fields that isEmpty, the child listing and the search method inspect.
 */
package com.privivio.cura.services.api.resources.fhir;

import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.createContainedFromObject;
import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.getIdFromObject;
import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.getValueFromObject;
import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.getValueFromObjectInBoundCode;
import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.getValueFromObjectInList;
import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.handleUnknownExtensions;
import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.validateMaxSizeOfList;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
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
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.fhir.common.CuraContactPointDt;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.valuesets.MedicineCardUserRoleValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * A person who is directly or indirectly involved in the provisioning of healthcare.
 */
@ResourceDef(name = "Practitioner", id = CuraPractitionerFHIR.FHIR_ID, profile = CuraPractitionerFHIR.FHIR_PROFILE)
@Description(shortDefinition = "", value = "A person who is directly or indirectly involved in the provisioning of healthcare. e.g. a nurse.")
public class CuraPractitionerFHIR extends Practitioner implements CuraFhirResource {

    /**
     * Fixed string ID
     */
    public static final String FHIR_ID = "CuraPractitioner";

    /**
     * Fixed string name
     */
    public static final String FHIR_NAME = "Practitioner";

    /**
     * Fixed string FHIR_PROFILE
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraPractitioner";

    /**
     * Search field name administrativeOrganization part of CuraPractitioner
     */
    public static final String FIELD_ADMINISTRATIVEORGANIZATION = "administrativeOrganization";

    /**
     * Search field name loginOrganization part of CuraPractitioner
     */
    public static final String FIELD_LOGINORGANIZATION = "loginOrganization";

    /**
     * Search field name medicineCardUserRole part of CuraPractitioner
     */
    public static final String FIELD_MEDICINECARDUSERROLE = "medicineCardUserRole";

    /**
     * Search field name medicineCardAuthorizationId part of CuraPractitioner
     */
    public static final String FIELD_MEDICINECARDAUTHORIZATIONID = "medicineCardAuthorizationId";

    /**
     * Search field name internal part of CuraPractitioner
     */
    public static final String FIELD_INTERNAL = "internal";

    /**
     * Search field name expirationDate part of CuraPractitioner
     */
    public static final String FIELD_EXPIRATIONDATE = "expirationDate";

    /**
     * Search field name inactivationDate part of CuraPractitioner
     */
    public static final String FIELD_INACTIVATIONDATE = "inactivationDate";

    /**
     * Search field name officeHours part of CuraPractitioner
     */
    public static final String FIELD_OFFICEHOURS = "officeHours";

    /**
     * Search field name securityRole part of CuraPractitioner
     */
    public static final String FIELD_SECURITYROLE = "securityRole";

    /**
     * Search field name identifier part of CuraPractitioner
     */
    public static final String FIELD_IDENTIFIER = "identifier";

    /**
     * Search field name active part of CuraPractitioner
     */
    public static final String FIELD_ACTIVE = "active";

    /**
     * Search field name name part of CuraPractitioner
     */
    public static final String FIELD_NAME = "name";

    /**
     * Search field name telecom part of CuraPractitioner
     */
    public static final String FIELD_TELECOM = "telecom";

    /**
     * Search field name practitionerRole part of CuraPractitioner
     */
    public static final String FIELD_PRACTITIONERROLE = "practitionerRole";

    /**
     * An extension to link an administrative organization
     */
    public static final String EXTURL_ADMINISTRATIVEORGANIZATION = "http://curafhir.dk/x/CuraPractitioner/administrativeOrganization";

    /**
     * An extension to link a login organization
     */
    public static final String EXTURL_LOGINORGANIZATION = "http://curafhir.dk/x/CuraPractitioner/loginOrganization";

    /**
     * An extension containing the user role for medicine card
     */
    public static final String EXTURL_MEDICINECARDUSERROLE = "http://curafhir.dk/x/CuraPractitioner/medicineCardUserRole";

    /**
     * An extension containing the authorization Id for working with the medicine card
     */
    public static final String EXTURL_MEDICINECARDAUTHORIZATIONID = "http://curafhir.dk/x/CuraPractitioner/medicineCardAuthorizationId";

    /**
     * An extension indicating if the user is manually created in the administration configuration tool
     */
    public static final String EXTURL_INTERNAL = "http://curafhir.dk/x/CuraPractitioner/internal";

    /**
     * An extension containing the expiration date of the user (from AD)
     */
    public static final String EXTURL_EXPIRATIONDATE = "http://curafhir.dk/x/CuraPractitioner/expirationDate";

    /**
     * An extension containing the date someone is marked as inactive
     */
    public static final String EXTURL_INACTIVATIONDATE = "http://curafhir.dk/x/CuraPractitioner/inactivationDate";

    /**
     * An extension containing the opening hours of the organization
     */
    public static final String EXTURL_OFFICEHOURS = "http://curafhir.dk/x/CuraPractitioner/officeHours";

    /**
     * An extension to link a security role
     */
    public static final String EXTURL_SECURITYROLE = "http://curafhir.dk/x/CuraPractitioner/securityRole";

    /**
     * identifier
     */
    @Child(name = "identifier", order = Child.REPLACE_PARENT, type = IdentifierDt.class, min = 0, max = Child.MAX_UNLIMITED, summary = true, modifier = false)
    @Description(shortDefinition = "id", value = "An identifier that applies to this person in this role")
    protected java.util.List<IdentifierDt> ourIdentifier;

    /**
     * active
     */
    @Child(name = "active", order = Child.REPLACE_PARENT, type = BooleanDt.class, min = 0, max = 1, summary = true, modifier = false)
    @Description(shortDefinition = "status", value = "Whether this practitioner's record is in active use")
    protected BooleanDt ourActive;

    /**
     * name
     */
    @Child(name = "name", order = Child.REPLACE_PARENT, type = HumanNameDt.class, min = 1, max = 1, summary = true, modifier = false)
    @Description(shortDefinition = "", value = "A name associated with the person")
    protected HumanNameDt ourName;

    /**
     * telecom
     */
    @Child(name = "telecom", order = Child.REPLACE_PARENT, type = CuraContactPointDt.class, min = 0, max = Child.MAX_UNLIMITED, summary = true, modifier = false)
    @Description(shortDefinition = "", value = "A contact detail for the practitioner, e.g. a telephone number or an email address.")
    protected java.util.List<CuraContactPointDt> ourTelecom;

    /**
     * practitionerRole
     */
    @Child(name = "practitionerRole", order = Child.REPLACE_PARENT, type = {_PractitionerRole.class}, min = 0, max = Child.MAX_UNLIMITED, summary = false, modifier = false)
    @Description(shortDefinition = "", value = "The list of roles/organizations that the practitioner is associated with")
    protected java.util.List<_PractitionerRole> ourPractitionerRole;

    /**
     * address
     */
    @Child(name = "address", order = Child.REPLACE_PARENT, min = 0, max = 0, summary = false, modifier = false)
    @Deprecated
    protected IElement ourAddress;

    /**
     * gender
     */
    @Deprecated
    @Child(name = "gender", order = Child.REPLACE_PARENT, min = 0, max = 0, summary = false, modifier = false)
    protected IElement ourGender;

    /**
     * birthDate
     */
    @Deprecated
    @Child(name = "birthDate", order = Child.REPLACE_PARENT, min = 0, max = 0, summary = false, modifier = false)
    protected IElement ourBirthDate;

    /**
     * photo
     */
    @Deprecated
    @Child(name = "photo", order = Child.REPLACE_PARENT, min = 0, max = 0, summary = false, modifier = false)
    protected IElement ourPhoto;

    /**
     * qualification
     */
    @Deprecated
    @Child(name = "qualification", order = Child.REPLACE_PARENT, min = 0, max = 0, summary = false, modifier = false)
    protected IElement ourQualification;

    /**
     * communication
     */
    @Deprecated
    @Child(name = "communication", order = Child.REPLACE_PARENT, min = 0, max = 0, summary = false, modifier = false)
    protected IElement ourCommunication;

    /**
     * A set of organizations that the practitioner administratively belongs to
     */
    @Child(name = FIELD_ADMINISTRATIVEORGANIZATION, min = 0, max = Child.MAX_UNLIMITED, type = {CuraOrganizationFHIR.class})
    @Description(shortDefinition = "", value = "A set of organization that the practitioner is administrative belonging to.")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_ADMINISTRATIVEORGANIZATION)
    protected java.util.List<ResourceReferenceDt> ourAdministrativeOrganization;

    /**
     * A set of organizations that the user are able to login to
     */
    @Child(name = FIELD_LOGINORGANIZATION, min = 0, max = Child.MAX_UNLIMITED, type = {CuraOrganizationFHIR.class})
    @Description(shortDefinition = "", value = "A set of organization that the practitioner are working in and can login to.")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_LOGINORGANIZATION)
    protected java.util.List<ResourceReferenceDt> ourLoginOrganization;

    /**
     * A user role that will give access to the medicine card
     */
    @Child(name = FIELD_MEDICINECARDUSERROLE, min = 0, max = 1, type = CodeDt.class)
    @Extension(url = EXTURL_MEDICINECARDUSERROLE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "A user role that gives access to the medicine card.")
    protected BoundCodeDt<MedicineCardUserRoleValueSet> ourMedicineCardUserRole;

    /**
     * an authorization Id for working with the medicine card
     */
    @Child(name = FIELD_MEDICINECARDAUTHORIZATIONID, min = 0, max = 1, type = StringDt.class)
    @Extension(url = EXTURL_MEDICINECARDAUTHORIZATIONID, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "An authorization ID that is used to authorize the user to work with the medicine card.")
    protected StringDt ourMedicineCardAuthorizationId;

    /**
     * a field used for indicating if a user is manually created in the administration configuration tool, in case he does not exist in the IDM
     * of the customer.
     */
    @Child(name = FIELD_INTERNAL, min = 0, max = 1, type = BooleanDt.class)
    @Extension(url = EXTURL_INTERNAL, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Indicates if a user is manually created in the administration configuration tool, in case he does not exist in the IDM of the customer.")
    protected BooleanDt ourInternal;

    /**
     * A user role that will give access to a set of functions in the solution
     */
    @Child(name = FIELD_SECURITYROLE, min = 0, max = Child.MAX_UNLIMITED, type = CuraSecurityRoleFHIR.class)
    @Description(shortDefinition = "", value = "A role that provides security access (read, write) to a domain in the solution.")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_SECURITYROLE)
    protected java.util.List<ResourceReferenceDt> ourSecurityRole;

    /**
     * The expiration date for the user (from the AD)
     */
    @Child(name = FIELD_EXPIRATIONDATE, type = DateTimeDt.class, min = 0, max = 1)
    @Description(shortDefinition = "", value = "The expiration date of the user in the AD (should not be edited in cura)")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_EXPIRATIONDATE)
    protected DateTimeDt ourExpirationDate;

    /**
     * The date someone was marked as inactive
     */
    @Child(name = FIELD_INACTIVATIONDATE, type = DateTimeDt.class, min = 0, max = 1)
    @Description(shortDefinition = "", value = "The date the practitioner was marked as inactive (either by the AD integration or in the gui on web)")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_INACTIVATIONDATE)
    protected DateTimeDt ourInactivationDate;

    /**
     * A string containing the opening hours of the organization
     */
    @Child(name = FIELD_OFFICEHOURS, type = StringDt.class, min = 0, max = 1)
    @Description(shortDefinition = "", value = "The period of time when organization is opened for business.\n" +
            "E.g. Monday-Friday 10-18, Monday 10-14 Tuesday 12-18, Functioning hours: 09:00 - 18:00, 09 - 12  13 - 18")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_OFFICEHOURS)
    protected StringDt ourOfficeHours;

    /**
     * A resource counts as empty only when the inherited fields are empty and all fourteen fields
     * declared here are empty as well. A field added to this class must also be added to this list
     * and to the one in getAllPopulatedChildElementsOfType; otherwise a resource holding only that
     * field would be reported as empty.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil.isEmpty(ourAdministrativeOrganization, ourLoginOrganization,
                ourSecurityRole, ourMedicineCardUserRole, ourMedicineCardAuthorizationId, ourInternal, ourExpirationDate,
                ourInactivationDate, ourOfficeHours, ourIdentifier, ourActive, ourName, ourTelecom, ourPractitionerRole);
    }

    /**
     * Collects populated descendants of the requested type from the same fourteen fields that
     * isEmpty checks, so the two lists must stay in step. The inherited fields are not passed
     * here, because this class stores its data in the our* fields and never writes the parent's
     * fields.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourAdministrativeOrganization, ourLoginOrganization,
                ourSecurityRole, ourMedicineCardUserRole, ourMedicineCardAuthorizationId, ourInternal, ourExpirationDate,
                ourInactivationDate, ourOfficeHours, ourIdentifier, ourActive, ourName, ourTelecom, ourPractitionerRole);
    }

    /**
     * Gets the value(s) for <b>administrativeOrganization</b> (A set of organization that the practitioner is administrative belonging to.).
     * creating it if it does not exist. Will not return <code>null</code>.
     */
    public java.util.List<ResourceReferenceDt> _getAdministrativeOrganization() {
        // The list is created on first read and the live field is returned, so elements a caller
        // adds become part of this resource. An empty list created here still leaves isEmpty true
        // until an element is actually added.
        if (ourAdministrativeOrganization == null) {
            ourAdministrativeOrganization = new ArrayList<ResourceReferenceDt>();
        }
        return ourAdministrativeOrganization;
    }

    /**
     * Sets the value(s) for <b>administrativeOrganization</b> (A set of organization that the practitioner is administrative belonging to.)
     */
    public CuraPractitionerFHIR _setAdministrativeOrganization(java.util.List<ResourceReferenceDt> theValue) {
        // The caller's list is stored as given, not copied, so later changes to it show up in this
        // resource. Passing null clears the field, and the next _getAdministrativeOrganization
        // call replaces it with a new empty list. The setter returns this so that calls can be
        // chained.
        ourAdministrativeOrganization = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>loginOrganization</b> (A set of organization that the practitioner are working in and can login to.). creating it
     * if it does not exist. Will not return <code>null</code>.
     */
    public java.util.List<ResourceReferenceDt> _getLoginOrganization() {
        // Same lazy creation as the administrative organization list. The reference values in this
        // list are what a loginOrganization search compares against.
        if (ourLoginOrganization == null) {
            ourLoginOrganization = new ArrayList<ResourceReferenceDt>();
        }
        return ourLoginOrganization;
    }

    /**
     * Sets the value(s) for <b>loginOrganization</b> (A set of organization that the practitioner are working in and can login to.)
     */
    public CuraPractitionerFHIR _setLoginOrganization(java.util.List<ResourceReferenceDt> theValue) {
        // Stores the list by reference. Null clears the field and makes the loginOrganization
        // search yield nothing.
        ourLoginOrganization = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>securityRole</b> (A role that will give access to a set of functions in the solution). creating it if it does not
     * exist. Will not return <code>null</code>.
     */
    public java.util.List<ResourceReferenceDt> _getSecurityRole() {
        // Lazily creates the security role reference list. Its references are read back by the
        // securityRole search case.
        if (ourSecurityRole == null) {
            ourSecurityRole = new ArrayList<ResourceReferenceDt>();
        }
        return ourSecurityRole;
    }

    /**
     * Sets the value(s) for <b>securityRole</b> (A role that will give access to a set of functions in the solution)
     */
    public CuraPractitionerFHIR _setSecurityRole(java.util.List<ResourceReferenceDt> theValue) {
        // Replaces the whole list of security role references. The caller's list is kept as given.
        ourSecurityRole = theValue;
        return this;
    }

    /**
     * Gets the value of the medicine card role, creating it if necessary
     */
    public BoundCodeDt<MedicineCardUserRoleValueSet> _getMedicineCardUserRole() {
        // The new code element is bound to the medicine card value set binder, so codes set on it
        // later are checked against that set. Once this getter has run, the field is no longer
        // null, so the search method adds this element's value, or nothing if it has none.
        if (ourMedicineCardUserRole == null) {
            ourMedicineCardUserRole = new BoundCodeDt<>(MedicineCardUserRoleValueSet.VALUESET_BINDER);
        }
        return ourMedicineCardUserRole;
    }

    /**
     * Sets the value of the medicine card role
     */
    public CuraPractitionerFHIR _setMedicineCardUserRole(BoundCodeDt<MedicineCardUserRoleValueSet> theValue) {
        // A code element passed here keeps whatever binder it was built with; this setter does not
        // rebind it to the medicine card value set.
        ourMedicineCardUserRole = theValue;
        return this;
    }

    /**
     * Gets the value of the medicine card authorization id, creating it if necessary
     */
    public StringDt _getMedicineCardAuthorizationId() {
        // Calling this getter on a resource without an authorization id leaves an empty StringDt
        // in the field. ElementUtil still treats that field as empty.
        if (ourMedicineCardAuthorizationId == null) {
            ourMedicineCardAuthorizationId = new StringDt();
        }
        return ourMedicineCardAuthorizationId;
    }

    /**
     * Sets the value of the medicine card authorization id
     */
    public CuraPractitionerFHIR _setMedicineCardAuthorizationId(StringDt theValue) {
        // Stores the element as given; null removes the authorization id.
        ourMedicineCardAuthorizationId = theValue;
        return this;
    }

    /**
     * Gets the value of the internal field, creating it if necessary
     */
    public BooleanDt _getInternal() {
        // Creates a BooleanDt with no value. A search on internal then finds no string for it,
        // because the null from getValueAsString is removed at the end of the search method.
        if (ourInternal == null) {
            ourInternal = new BooleanDt();
        }
        return ourInternal;
    }

    /**
     * Sets the value of the internal field
     */
    public CuraPractitionerFHIR _setInternal(BooleanDt theValue) {
        // Replaces the internal flag element. Null clears the flag.
        ourInternal = theValue;
        return this;
    }

    /**
     * Gets the value of the expiration date field, creating it if necessary
     */
    public DateTimeDt _getExpirationDate() {
        // The new DateTimeDt has no value and no precision. Set its value before it is read back
        // through the search method.
        if (ourExpirationDate == null) {
            ourExpirationDate = new DateTimeDt();
        }
        return ourExpirationDate;
    }

    /**
     * Sets the value of the expiration date
     */
    public CuraPractitionerFHIR _setExpirationDate(DateTimeDt theValue) {
        // Stores the expiration date element by reference.
        ourExpirationDate = theValue;
        return this;
    }

    /**
     * Gets the value of the inactivation date field, creating it if necessary
     */
    public DateTimeDt _getInactivationDate() {
        // Lazily creates the inactivation date element, in the same way as the expiration date.
        if (ourInactivationDate == null) {
            ourInactivationDate = new DateTimeDt();
        }
        return ourInactivationDate;
    }

    /**
     * Sets the value of the inactivation date
     */
    public CuraPractitionerFHIR _setInactivationDate(DateTimeDt theValue) {
        // Stores the inactivation date element by reference; null clears it.
        ourInactivationDate = theValue;
        return this;
    }

    /**
     * Gets the value of the office hours field, creating it if necessary
     */
    public StringDt _getOfficeHours() {
        // Creates an empty office hours string element on first read.
        if (ourOfficeHours == null) {
            ourOfficeHours = new StringDt();
        }
        return ourOfficeHours;
    }

    /**
     * Sets the value of the office hours
     */
    public CuraPractitionerFHIR _setOfficeHours(StringDt theValue) {
        // Stores the office hours element as given.
        ourOfficeHours = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>identifier</b> (id). creating it if it does not exist. Will not return <code>null</code>.
     */
    public java.util.List<IdentifierDt> _getIdentifier() {
        // This list replaces the inherited identifier storage. The overridden getIdentifier and
        // addIdentifier throw, so this getter is the way to read or add identifiers.
        if (ourIdentifier == null) {
            ourIdentifier = new java.util.ArrayList<IdentifierDt>();
        }
        return ourIdentifier;
    }

    /**
     * Sets the value(s) for <b>identifier</b> (id)
     */
    public CuraPractitionerFHIR _setIdentifier(java.util.List<IdentifierDt> theValue) {
        // Stores the identifier list by reference. The inherited setIdentifier throws, so use this
        // setter instead.
        ourIdentifier = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>active</b> (status). creating it if it does not exist. Will not return <code>null</code>.
     */
    public BooleanDt _getActive() {
        // Replaces the inherited getActiveElement and setActive, which throw. A freshly created
        // element has no value.
        if (ourActive == null) {
            ourActive = new BooleanDt();
        }
        return ourActive;
    }

    /**
     * Sets the value(s) for <b>active</b> (status)
     */
    public CuraPractitionerFHIR _setActive(BooleanDt theValue) {
        // Sets the active flag element; null clears it.
        ourActive = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>name</b> (). creating it if it does not exist. Will not return <code>null</code>.
     */
    public HumanNameDt _getName() {
        // The name element is declared with min = 1. It is created empty here when missing, so a
        // caller must still fill it before the resource has a usable name.
        if (ourName == null) {
            ourName = new HumanNameDt();
        }
        return ourName;
    }

    /**
     * Sets the value(s) for <b>name</b> ()
     */
    public CuraPractitionerFHIR _setName(HumanNameDt theValue) {
        // Replaces the name element. The inherited setName throws, so this is the setter to use.
        ourName = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>telecom</b> (). creating it if it does not exist. Will not return <code>null</code>.
     */
    public java.util.List<CuraContactPointDt> _getTelecom() {
        // Holds CuraContactPointDt rather than the base ContactPointDt. That is why the inherited
        // telecom accessors, which use the base type, throw instead of being used.
        if (ourTelecom == null) {
            ourTelecom = new java.util.ArrayList<CuraContactPointDt>();
        }
        return ourTelecom;
    }

    /**
     * Sets the value(s) for <b>telecom</b> ()
     */
    public CuraPractitionerFHIR _setTelecom(java.util.List<CuraContactPointDt> theValue) {
        // Stores the telecom list by reference.
        ourTelecom = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>practitionerRole</b> (). creating it if it does not exist. Will not return <code>null</code>.
     */
    public java.util.List<_PractitionerRole> _getPractitionerRole() {
        // Role blocks live in this list of _PractitionerRole. The inherited PractitionerRole list
        // is never filled by this class.
        if (ourPractitionerRole == null) {
            ourPractitionerRole = new java.util.ArrayList<_PractitionerRole>();
        }
        return ourPractitionerRole;
    }

    /**
     * Sets the value(s) for <b>practitionerRole</b> ()
     */
    public CuraPractitionerFHIR _setPractitionerRole(java.util.List<_PractitionerRole> theValue) {
        // Stores the role block list by reference. The search case practitionerRole.role iterates
        // this list.
        ourPractitionerRole = theValue;
        return this;
    }

    /**
     * Assigns every field from the map, so values set before this call are replaced by whatever
     * the helpers return for the map, which can include nulls. The id and contained resources are
     * set first, and handleUnknownExtensions runs last, after all known fields are read.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        setId(getIdFromObject(valueMap));
        setContained(createContainedFromObject(valueMap.get("contained")));
        // The "extension" entry is cast unchecked to a MultiValuedMap keyed by extension URL. When
        // it is absent, every extension-backed field below receives a null source.
        MultiValuedMap<String, Object> extensions = valueMap.get("extension") != null ? (MultiValuedMap<String, Object>) valueMap.get("extension") :
                null;
        // List-valued extensions pass the whole collection under their URL to
        // getValueFromObjectInList. This resource is passed along as context for building the
        // reference elements.
        ourAdministrativeOrganization = getValueFromObjectInList(valueMap,
                (extensions != null && extensions.containsKey(EXTURL_ADMINISTRATIVEORGANIZATION) ? extensions.get(EXTURL_ADMINISTRATIVEORGANIZATION) : null),
                ResourceReferenceDt.class, this);
        // Login organizations are read exactly like administrative organizations, only under their
        // own URL.
        ourLoginOrganization = getValueFromObjectInList(valueMap,
                (extensions != null && extensions.containsKey(EXTURL_LOGINORGANIZATION) ? extensions.get(EXTURL_LOGINORGANIZATION) : null),
                ResourceReferenceDt.class,
                this);
        // Security role references are read as a list from their extension URL, in the same way.
        ourSecurityRole = getValueFromObjectInList(valueMap,
                (extensions != null && extensions.containsKey(EXTURL_SECURITYROLE) ? extensions.get(EXTURL_SECURITYROLE) : null), ResourceReferenceDt.class,
                this);
        // Each single-valued extension is first checked against a maximum size of 1, and only then
        // is its first element taken with iterator().next(). Keep the check before the read so
        // that a second value is checked rather than skipped.
        validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_MEDICINECARDUSERROLE) : null, EXTURL_MEDICINECARDUSERROLE, 1);
        // The raw first value is converted through the medicine card value set binder. This field,
        // unlike the others, gets no valueMap or parent context.
        ourMedicineCardUserRole = getValueFromObjectInBoundCode(
                extensions != null && extensions.containsKey(EXTURL_MEDICINECARDUSERROLE) ? ((List) extensions.get(EXTURL_MEDICINECARDUSERROLE)).iterator().next() : null,
                MedicineCardUserRoleValueSet.VALUESET_BINDER);
        // The authorization id follows the same two steps: a size check against 1, then the first
        // value is converted to a StringDt.
        validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_MEDICINECARDAUTHORIZATIONID) : null, EXTURL_MEDICINECARDAUTHORIZATIONID, 1);
        ourMedicineCardAuthorizationId = getValueFromObject(valueMap,
                (extensions != null && extensions.containsKey(EXTURL_MEDICINECARDAUTHORIZATIONID) ? ((List) extensions.get(EXTURL_MEDICINECARDAUTHORIZATIONID)).iterator().next() :
                        null), StringDt.class, this);
        // The internal flag is checked for a single value, then converted to a BooleanDt.
        validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_INTERNAL) : null, EXTURL_INTERNAL, 1);
        ourInternal = getValueFromObject(valueMap,
                (extensions != null && extensions.containsKey(EXTURL_INTERNAL) ? ((List) extensions.get(EXTURL_INTERNAL)).iterator().next() : null), BooleanDt.class, this);
        // The expiration date must have at most one value and is converted to a DateTimeDt.
        validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_EXPIRATIONDATE) : null, EXTURL_EXPIRATIONDATE, 1);
        ourExpirationDate = getValueFromObject(valueMap,
                (extensions != null && extensions.containsKey(EXTURL_EXPIRATIONDATE) ? ((List) extensions.get(EXTURL_EXPIRATIONDATE)).iterator().next() : null), DateTimeDt.class,
                this);
        // The inactivation date follows the same rule as the expiration date.
        validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_INACTIVATIONDATE) : null, EXTURL_INACTIVATIONDATE, 1);
        ourInactivationDate = getValueFromObject(valueMap,
                (extensions != null && extensions.containsKey(EXTURL_INACTIVATIONDATE) ? ((List) extensions.get(EXTURL_INACTIVATIONDATE)).iterator().next() : null), DateTimeDt.class
                , this);
        // Office hours come from a single-valued extension and are converted to a StringDt.
        validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_OFFICEHOURS) : null, EXTURL_OFFICEHOURS, 1);
        ourOfficeHours = getValueFromObject(valueMap,
                (extensions != null && extensions.containsKey(EXTURL_OFFICEHOURS) ? ((List) extensions.get(EXTURL_OFFICEHOURS)).iterator().next() : null), StringDt.class, this);
        // Identifiers are a plain base key rather than an extension. The entry under "identifier"
        // is handed over whole to the list conversion.
        ourIdentifier = getValueFromObjectInList(valueMap, valueMap.get("identifier"), IdentifierDt.class, this);
        // The active and name entries may come either as a list or as a single object. After the
        // size check against 1, a list gives up its element 0 and a single object is used as it
        // is.
        validateMaxSizeOfList(valueMap.get("active"), "active", 1);
        ourActive = getValueFromObject(valueMap, (valueMap.get("active") instanceof List) ? ((List) valueMap.get("active")).get(0) :
                valueMap.get("active"), BooleanDt.class, this);
        validateMaxSizeOfList(valueMap.get("name"), "name", 1);
        // Name follows the same list-or-single rule as active. For example, a one-element list [n]
        // yields n, and a bare map m yields m.
        ourName = getValueFromObject(valueMap, (valueMap.get("name") instanceof List) ? ((List) valueMap.get("name")).get(0) : valueMap.get("name"),
                HumanNameDt.class, this);
        // Telecom entries are built as CuraContactPointDt, which is the type this class's telecom
        // list holds.
        ourTelecom = getValueFromObjectInList(valueMap, valueMap.get("telecom"), CuraContactPointDt.class, this);
        // Role blocks are built as _PractitionerRole with this resource passed along. The block's
        // own setValuesFromMap takes a parent resource parameter.
        ourPractitionerRole = getValueFromObjectInList(valueMap, valueMap.get("practitionerRole"), _PractitionerRole.class, this);
        // The nine URLs listed here are the extensions already mapped to fields, so they are
        // excluded from the unknown extension handling. A new extension field must add its URL
        // here, or it would be handled both as a field and as an unknown extension.
        handleUnknownExtensions(this, this, Arrays.asList(EXTURL_ADMINISTRATIVEORGANIZATION, EXTURL_LOGINORGANIZATION, EXTURL_SECURITYROLE,
                EXTURL_MEDICINECARDUSERROLE, EXTURL_MEDICINECARDAUTHORIZATIONID, EXTURL_INTERNAL, EXTURL_EXPIRATIONDATE, EXTURL_INACTIVATIONDATE,
                EXTURL_OFFICEHOURS), valueMap);
    }


    /**
     * Returns the stored values for one search parameter as strings. A parameter not matched by
     * any case gives an empty list, because the switch has no default. Null fields are skipped,
     * and each list field contributes one string per element.
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        List<String> result = new ArrayList<>();
        switch (searchParam) {
        // The reference cases add the reference text of each element, for example one string per
        // linked organization.
        case FIELD_ADMINISTRATIVEORGANIZATION:
            if (ourAdministrativeOrganization != null) {
                for (ResourceReferenceDt value : ourAdministrativeOrganization) {
                    result.add(value.getReference().getValue());
                }
            }
            break;
        case FIELD_LOGINORGANIZATION:
            if (ourLoginOrganization != null) {
                for (ResourceReferenceDt value : ourLoginOrganization) {
                    result.add(value.getReference().getValue());
                }
            }
            break;
        case FIELD_SECURITYROLE:
            if (ourSecurityRole != null) {
                for (ResourceReferenceDt value : ourSecurityRole) {
                    result.add(value.getReference().getValue());
                }
            }
            break;
        // For the bound code, getValue gives the code text. An empty code yields null, which is
        // removed at the end.
        case FIELD_MEDICINECARDUSERROLE:
            if (ourMedicineCardUserRole != null) {
                result.add(ourMedicineCardUserRole.getValue());
            }
            break;
        // The authorization id is turned into a string with toString, while the boolean and date
        // cases below use getValueAsString.
        case FIELD_MEDICINECARDAUTHORIZATIONID:
            if (ourMedicineCardAuthorizationId != null) {
                result.add(ourMedicineCardAuthorizationId.toString());
            }
            break;
        case FIELD_INTERNAL:
            if (ourInternal != null) {
                result.add(ourInternal.getValueAsString());
            }
            break;
        // Dates come out in the string form produced by getValueAsString. An element without a
        // value gives null, which is then dropped.
        case FIELD_EXPIRATIONDATE:
            if (ourExpirationDate != null) {
                result.add(ourExpirationDate.getValueAsString());
            }
            break;
        case FIELD_INACTIVATIONDATE:
            if (ourInactivationDate != null) {
                result.add(ourInactivationDate.getValueAsString());
            }
            break;
        case FIELD_OFFICEHOURS:
            if (ourOfficeHours != null) {
                result.add(ourOfficeHours.toString());
            }
            break;
        // Each identifier becomes system|value. For example, system "urn:x" and value "42" give
        // "urn:x|42". A missing system is concatenated as the text null, giving "null|42", and
        // that string is not removed by the final removeAll.
        case FIELD_IDENTIFIER:
            if (ourIdentifier != null) {
                for (IdentifierDt value : ourIdentifier) {
                    result.add(value.getSystem() + "|" + value.getValue());
                }
            }
            break;
        case FIELD_ACTIVE:
            if (ourActive != null) {
                result.add(ourActive.getValueAsString());
            }
            break;
        case FIELD_NAME:
            if (ourName != null) {
                result.add(ourName.toString());
            }
            break;
        case FIELD_TELECOM:
            if (ourTelecom != null) {
                for (CuraContactPointDt value : ourTelecom) {
                    result.add(value.toString());
                }
            }
            break;
        // Role values are collected from every role block by that block's own search method, which
        // receives the same parameter name.
        case "practitionerRole.role":
            if (ourPractitionerRole != null) {
                for (_PractitionerRole ourPr : ourPractitionerRole) {
                    result.addAll(ourPr.getFieldValuesForSearchParam(searchParam));
                }
            }
            break;
        // The resource id is added only when it is not empty, and its full value is used as it is.
        case "_id":
            if (!getId().isEmpty()) {
                result.add(getId().getValue());
            }
            break;
        }

        // Removes every null, every literal "null" and every empty string from the result. For
        // example, ["a", null, "", "null"] becomes ["a"]. Strings that only contain "null", such
        // as "null|42", stay.
        result.removeAll(Arrays.asList(null, "null", ""));
        return result;
    }

    /**
     * Deprecated method
     */
    @Override
    @Deprecated
    public AddressDt addAddress() {
        // Address is switched off by the max = 0 child declaration. Any call to these address
        // accessors fails at once instead of touching the inherited field.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Override
    @Deprecated
    public AddressDt getAddressFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Override
    @Deprecated
    public ca.uhn.fhir.model.dstu2.composite.AttachmentDt addPhoto() {
        // Photo is disabled by a max = 0 child, so the photo accessors throw.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Override
    @Deprecated
    public ca.uhn.fhir.model.dstu2.composite.AttachmentDt getPhotoFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Override
    @Deprecated
    public CodeableConceptDt addCommunication() {
        // Communication is disabled by a max = 0 child; adding or reading it throws.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Override
    @Deprecated
    public CodeableConceptDt getCommunicationFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Override
    @Deprecated
    public ContactPointDt addTelecom() {
        // The inherited telecom accessors work with the base ContactPointDt list. This class keeps
        // CuraContactPointDt elements in ourTelecom instead, reached through _getTelecom.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Override
    @Deprecated
    public ContactPointDt getTelecomFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Override
    @Deprecated
    public HumanNameDt getName() {
        // The inherited getName would read the parent's name field, which this class never writes.
        // Use _getName instead.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Override
    @Deprecated
    public IdentifierDt addIdentifier() {
        // Identifiers are stored in ourIdentifier, so the inherited identifier accessors throw.
        // Use _getIdentifier and _setIdentifier instead.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Override
    @Deprecated
    public IdentifierDt getIdentifierFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Override
    @Deprecated
    public Practitioner addAddress(AddressDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Override
    @Deprecated
    public Practitioner addCommunication(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Override
    @Deprecated
    public Practitioner addIdentifier(IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Override
    @Deprecated
    public Practitioner addPhoto(ca.uhn.fhir.model.dstu2.composite.AttachmentDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Override
    @Deprecated
    public Practitioner addPractitionerRole(PractitionerRole theValue) {
        // The inherited role type PractitionerRole is not accepted; role blocks must be
        // _PractitionerRole elements added through _getPractitionerRole.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Override
    @Deprecated
    public Practitioner addQualification(Qualification theValue) {
        // Qualification is disabled by a max = 0 child.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Override
    @Deprecated
    public Practitioner addTelecom(ContactPointDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Override
    @Deprecated
    public Practitioner setActive(boolean theBoolean) {
        // Both setActive overloads throw, including the one that takes a BooleanDt. _setActive is
        // the supported way to set the flag.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Override
    @Deprecated
    public Practitioner setActive(BooleanDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Override
    @Deprecated
    public Practitioner setAddress(List<AddressDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Override
    @Deprecated
    public Practitioner setBirthDate(DateDt theValue) {
        // Birth date is disabled by a max = 0 child, so each of its setters throws.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Override
    @Deprecated
    public Practitioner setBirthDate(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Override
    @Deprecated
    public Practitioner setBirthDateWithDayPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Override
    @Deprecated
    public Practitioner setCommunication(List<CodeableConceptDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Override
    @Deprecated
    public Practitioner setGender(AdministrativeGenderEnum theValue) {
        // Gender is disabled by a max = 0 child, so the enum and bound code setters both throw.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Override
    @Deprecated
    public Practitioner setGender(BoundCodeDt<AdministrativeGenderEnum> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Override
    @Deprecated
    public Practitioner setIdentifier(List<IdentifierDt> theValue) {
        // Use _setIdentifier, which stores the list in the field this class actually reads.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Override
    @Deprecated
    public Practitioner setName(HumanNameDt theValue) {
        // Use _setName; the inherited setter would write the parent's name field.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Override
    @Deprecated
    public Practitioner setPhoto(List<ca.uhn.fhir.model.dstu2.composite.AttachmentDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Override
    @Deprecated
    public Practitioner setPractitionerRole(List<PractitionerRole> theValue) {
        // The list type taken here is the inherited role type, which this class does not store.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Override
    @Deprecated
    public Practitioner setQualification(List<Qualification> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Override
    @Deprecated
    public Practitioner setTelecom(List<ContactPointDt> theValue) {
        // The parameter is a list of the base ContactPointDt type, which does not match the
        // CuraContactPointDt list this class keeps.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Override
    @Deprecated
    public PractitionerRole addPractitionerRole() {
        // Adding a role through the parent would create a block of the base type. Add
        // _PractitionerRole elements to _getPractitionerRole instead.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Override
    @Deprecated
    public PractitionerRole getPractitionerRoleFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Override
    @Deprecated
    public Qualification addQualification() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Override
    @Deprecated
    public Qualification getQualificationFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Override
    @Deprecated
    public BooleanDt getActiveElement() {
        // Both the element getter and the Boolean getter for active throw; read _getActive
        // instead.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Override
    @Deprecated
    public BoundCodeDt getGenderElement() {
        // Gender and birth date have no storage in this profile, so their getters throw as well.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Override
    @Deprecated
    public DateDt getBirthDateElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Override
    @Deprecated
    public Boolean getActive() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Override
    @Deprecated
    public String getGender() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Override
    @Deprecated
    public Date getBirthDate() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Override
    @Deprecated
    public List<AddressDt> getAddress() {
        // Reading any of the disabled or replaced lists through the parent accessors throws. This
        // includes address, communication, identifier, photo, role, qualification and telecom.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Override
    @Deprecated
    public List<CodeableConceptDt> getCommunication() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Override
    @Deprecated
    public List<IdentifierDt> getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Override
    @Deprecated
    public List<ca.uhn.fhir.model.dstu2.composite.AttachmentDt> getPhoto() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Override
    @Deprecated
    public List<PractitionerRole> getPractitionerRole() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Override
    @Deprecated
    public List<Qualification> getQualification() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Override
    @Deprecated
    public List<ContactPointDt> getTelecom() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    public CuraPractitioner wrap() {
        // Each call creates a new CuraPractitioner around this same resource instance.
        return new CuraPractitioner(this);
    }

    /**
     * Two practitioners are equal when they are of the same class and share a non-empty id
     */
    @Override
    public boolean equals(Object o) {
        // The same instance is always equal to itself, even when it has no id.
        if (this == o) {
            return true;
        }
        // Two instances are compared only when both are exactly the same runtime class and this
        // instance has a non-empty id. Two unsaved practitioners with identical content are
        // therefore not equal.
        if (o != null && getClass() == o.getClass() && !getId().isEmpty()) {
            CuraPractitionerFHIR fhir = (CuraPractitionerFHIR) o;
            // The result depends only on the ids; none of the other fields are compared.
            return Objects.equals(getId(), fhir.getId());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash uses only the id, which matches equals: instances that are equal share an id
        // and so share a hash.
        return Objects.hashCode(getId());
    }

    /**
     * Blocks are inlined classes
     */
    @Block()
    public static class _PractitionerRole extends Practitioner.PractitionerRole implements CuraFhirDataType {

        /**
         * Plain field name of the role child. The search method of this block matches the dotted
         * name practitionerRole.role.
         */
        public static final String FIELD_ROLE = "role";

        /**
         * role
         */
        @Child(name = "role", order = Child.REPLACE_PARENT, type = CodeableConceptDt.class, min = 0, max = 1, summary = true, modifier = false)
        @Description(shortDefinition = "", value = "Roles which this practitioner is authorized to perform for the organization")
        protected CodeableConceptDt ourRole;

        /**
         * specialty
         */
        @Child(name = "specialty", order = Child.REPLACE_PARENT, min = 0, max = 0, summary = false, modifier = false)
        @Deprecated
        protected IElement ourSpecialty;

        /**
         * managingOrganization
         */
        @Child(name = "managingOrganization", order = Child.REPLACE_PARENT, min = 0, max = 0, summary = false, modifier = false)
        @Deprecated
        protected IElement ourManagingOrganization;

        /**
         * period
         */
        @Child(name = "period", order = Child.REPLACE_PARENT, min = 0, max = 0, summary = false, modifier = false)
        @Deprecated
        protected IElement ourPeriod;

        /**
         * location
         */
        @Child(name = "location", order = Child.REPLACE_PARENT, min = 0, max = 0, summary = false, modifier = false)
        @Deprecated
        protected IElement ourLocation;

        /**
         * healthcareService
         */
        @Child(name = "healthcareService", order = Child.REPLACE_PARENT, min = 0, max = 0, summary = false, modifier = false)
        @Deprecated
        protected IElement ourHealthcareService;

        /**
         * A role block is empty only when the inherited block fields and ourRole are all empty.
         * The five deprecated children declared above are not checked.
         */
        @Override
        public boolean isEmpty() {
            return super.isEmpty() && ElementUtil.isEmpty(ourRole);
        }

        /**
         * ourRole is the only child reported, because the other children of this block are
         * switched off with max = 0.
         */
        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            return ElementUtil.allPopulatedChildElements(theType, ourRole);
        }

        /**
         * Gets the value(s) for <b>role</b> (role). creating it if it does not exist. Will not return <code>null</code>.
         */
        public CodeableConceptDt _getRole() {
            // Creates an empty CodeableConceptDt the first time it is read. The inherited getRole
            // throws, so this getter is the one to use.
            if (ourRole == null) {
                ourRole = new CodeableConceptDt();
            }
            return ourRole;
        }

        /**
         * Sets the value(s) for <b>role</b> (role)
         */
        public _PractitionerRole _setRole(CodeableConceptDt theValue) {
            // Stores the role by reference and returns the block so that calls can be chained.
            ourRole = theValue;
            return this;
        }

        /**
         * Called with the owning resource as parentResource. That resource, not this block, is
         * passed to the value conversion and the extension handling.
         */
        @Override
        public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
            // The element id is set from only the id part of the id read from the map.
            setElementSpecificId(getIdFromObject(valueMap).getIdPart());
            // The role entry must hold at most one value. A list gives up its element 0 and a
            // single object is used directly, the same list-or-single rule used for active and
            // name.
            validateMaxSizeOfList(valueMap.get("role"), "role", 1);
            ourRole = getValueFromObject(valueMap,
                    (valueMap.get("role") instanceof List) ? ((List) valueMap.get("role")).get(0) : valueMap.get("role"),
                    CodeableConceptDt.class, parentResource);
            // The known extension list is empty, so every extension found on a role block is
            // passed to the unknown extension handling.
            handleUnknownExtensions(this, parentResource, Collections.emptyList(), valueMap);
        }

        /**
         * Only practitionerRole.role produces values; any other parameter returns an empty list.
         */
        public List<String> getFieldValuesForSearchParam(String searchParam) {
            List<String> result = new ArrayList<>();
            switch (searchParam) {
            case "practitionerRole.role":
                if (ourRole != null) {
                    // Each coding becomes system|code. When the system is null, a second string
                    // "|code" is also added so that a search without a system can match. For
                    // example, a coding with no system and code "nurse" gives "null|nurse" and
                    // "|nurse", while system "sys" with the same code gives just "sys|nurse".
                    for (CodingDt value : ourRole.getCoding()) {
                        String system = value.getSystem();
                        result.add(system + "|" + value.getCode());
                        if (system == null) {
                            result.add("|" + value.getCode());
                        }
                    }
                }
                break;
            }
            // Removes nulls, literal "null" and empty strings. A string such as "null|nurse"
            // contains more than that and stays.
            result.removeAll(Arrays.asList(null, "null", ""));
            return result;
        }

        /**
         * Deprecated method
         */
        @Override
        @Deprecated
        public CodeableConceptDt addSpecialty() {
            // Specialty is disabled by a max = 0 child in this block, so adding one throws.
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * Deprecated method
         */
        @Override
        @Deprecated
        public CodeableConceptDt getRole() {
            // The inherited role getter reads the parent's role field, which this block never
            // fills. Read ourRole through _getRole instead.
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * Deprecated method
         */
        @Override
        @Deprecated
        public CodeableConceptDt getSpecialtyFirstRep() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * Deprecated method
         */
        @Override
        @Deprecated
        public PeriodDt getPeriod() {
            // Period is switched off in this block, so its getter throws.
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * Deprecated method
         */
        @Override
        @Deprecated
        public ResourceReferenceDt addHealthcareService() {
            // Healthcare service and location are switched off, so the add methods for them throw.
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * Deprecated method
         */
        @Override
        @Deprecated
        public ResourceReferenceDt addLocation() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * Deprecated method
         */
        @Override
        @Deprecated
        public ResourceReferenceDt getManagingOrganization() {
            // The managing organization child is declared with max = 0, so reading it through the
            // parent throws.
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * Deprecated method
         */
        @Override
        @Deprecated
        public PractitionerRole addSpecialty(CodeableConceptDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * Deprecated method
         */
        @Override
        @Deprecated
        public PractitionerRole setHealthcareService(List<ResourceReferenceDt> theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * Deprecated method
         */
        @Override
        @Deprecated
        public PractitionerRole setLocation(List<ResourceReferenceDt> theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * Deprecated method
         */
        @Override
        @Deprecated
        public PractitionerRole setManagingOrganization(ResourceReferenceDt theValue) {
            // Setting the managing organization or the period would write a child that this block
            // declares with max = 0.
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * Deprecated method
         */
        @Override
        @Deprecated
        public PractitionerRole setPeriod(PeriodDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * Deprecated method
         */
        @Override
        @Deprecated
        public PractitionerRole setRole(CodeableConceptDt theValue) {
            // Use _setRole, which stores the value in ourRole, the field this block serialises and
            // searches.
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * Deprecated method
         */
        @Override
        @Deprecated
        public PractitionerRole setSpecialty(List<CodeableConceptDt> theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * Deprecated method
         */
        @Override
        @Deprecated
        public List<ResourceReferenceDt> getHealthcareService() {
            // These list getters cover children disabled with max = 0, so each of them throws when
            // called.
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * Deprecated method
         */
        @Override
        @Deprecated
        public List<ResourceReferenceDt> getLocation() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * Deprecated method
         */
        @Override
        @Deprecated
        public List<CodeableConceptDt> getSpecialty() {
            throw new UnsupportedOperationException("Deprecated method");
        }

    }

}
