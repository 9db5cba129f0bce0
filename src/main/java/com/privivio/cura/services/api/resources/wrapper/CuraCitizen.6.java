package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.valueset.AdministrativeGenderEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraCitizenFHIR;
import com.privivio.cura.services.api.resources.fhir.common.CuraContactPointDt;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAddress;
import com.privivio.cura.services.api.resources.wrapper.common.CuraContactPoint;
import com.privivio.cura.services.api.resources.wrapper.common.Name;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Wraps the FHIR citizen resource type so callers work with these wrapper types rather than with
 * the underlying FHIR model classes directly.
 */
public class CuraCitizen extends FhirWrapper<CuraCitizenFHIR> {

    /**
     * Wrapper for the contact details of a citizen, with the search and query
     * parameter constants for them.
     */
    public static class Contact extends DtWrapper<CuraCitizenFHIR._Contact>
    {

        /**
         * Creates a contact backed by a new, empty FHIR contact element, because the null passed
         * on is replaced in the other constructor.
         */
        public Contact()
        {
            this(null);
        }

        /**
         * Replaces a null element with a fresh empty one, so the wrapped element is never null and
         * every accessor below can call it without a null check.
         */
        public Contact(CuraCitizenFHIR._Contact fhir)
        {
            // The element passed in is kept, not copied, so changes made through this wrapper show
            // up in that same element and in any resource that holds it.
            super(fhir == null ? new CuraCitizenFHIR._Contact() : fhir);
        }

        /*
         * @child : contact.externalContactAssociation
         * The kind of relationship
         */
        public CodeableConceptDt getExternalContactAssociation()
        {
            // Returns the stored object itself, so changes made to it go into this contact.
            return fhir._getExternalContactAssociation();
        }

        /**
         * The value is stored as given, and null is passed through unchanged.
         */
        public Contact setExternalContactAssociation(CodeableConceptDt theValue)
        {
            fhir._setExternalContactAssociation(theValue);
            return this;
        }

        /*
         * @child : contact.remark
         * Any remark for the contact
         */
        public String getRemark()
        {
            // Reads the string out of the stored string type, so the result is the plain value
            // held in the remark element.
            return fhir._getRemark().getValue();
        }

        /**
         * A null remark clears the element, and any other value is wrapped in a new string type.
         */
        public Contact setRemark(String theValue)
        {
            fhir._setRemark(theValue == null ? null : new StringDt(theValue));
            return this;
        }

        /*
         * @child : contact.otherContactAssociation
         * Other concepts used to classify the relationship
         */
        public CodeableConceptDt getOtherContactAssociation()
        {
            return fhir._getOtherContactAssociation();
        }

        public Contact setOtherContactAssociation(CodeableConceptDt theValue)
        {
            fhir._setOtherContactAssociation(theValue);
            return this;
        }

        /*
         * @child : contact.practitioner
         * A contact may be a Practitioner or an organization. This sub-element
         * defines a reference to that person or organization.
         */
        public Reference<CuraPractitioner> getPractitioner()
        {
            // Builds a new wrapper on each call around the stored reference element, so two calls
            // give different wrapper objects for the same element.
            return new Reference<>(fhir._getPractitioner());
        }

        /**
         * Stores the wrapper's element, not the wrapper, and a null reference clears the element.
         */
        public Contact setPractitioner(Reference<CuraPractitioner> theValue)
        {
            fhir._setPractitioner(theValue == null ? null : theValue.getBaseDt());
            return this;
        }

        /*
         * @child : contact.relationship
         * The relationship of the patient to the contact
         */
        public List<CodeableConceptDt> getRelationships()
        {
            // The returned list is a separate, read-only copy, so adding to or removing from it
            // cannot change the contact. Use the add and set methods for that. The coded concepts
            // inside are the stored ones, so changing one of them does change the contact.
            List<CodeableConceptDt> realList = fhir._getRelationship();
            List<CodeableConceptDt> curaList = new ArrayList<>();
            for (CodeableConceptDt fhirObj : realList)
            {
                // A null entry in the stored list stays null in the copy.
                curaList.add(fhirObj == null ? null : fhirObj);
            }
            return Collections.unmodifiableList(curaList);
        }

        /**
         * A null list clears the relationships. Any other list, including an empty one, is copied
         * into a new list, so later changes to the caller's list do not reach the contact. Null
         * entries are copied as they are.
         */
        public Contact setRelationships(List<CodeableConceptDt> curaList)
        {
            if (curaList == null)
            {
                fhir._setRelationship(null);
                return this;
            }
            List<CodeableConceptDt> realList = new ArrayList<>();
            for (CodeableConceptDt curaObj : curaList)
            {
                realList.add(curaObj);
            }
            fhir._setRelationship(realList);
            return this;
        }

        /**
         * Adds the object itself to the stored list, so later changes to it show up in the
         * contact. A null argument is added as a null entry.
         */
        public Contact addRelationship(CodeableConceptDt curaObj)
        {
            fhir._getRelationship().add(curaObj);
            return this;
        }

        /**
         * Creates an empty concept, appends it, and returns it so the caller can fill it in place.
         */
        public CodeableConceptDt addRelationship()
        {
            CodeableConceptDt addedData = new CodeableConceptDt();
            addRelationship(addedData);
            return addedData;
        }

        /*
         * @child : contact.name
         * A name associated with the contact person
         */
        public Name getName()
        {
            // Wraps the stored name element in a new wrapper on each call, so edits made through
            // the returned name change this contact.
            return new Name(fhir._getName());
        }

        /**
         * Stores the wrapper's element, and null clears the name.
         */
        public Contact setName(Name theValue)
        {
            fhir._setName(theValue == null ? null : theValue.getBaseDt());
            return this;
        }

        /*
         * @child : contact.telecom
         * A contact detail for the person
         */
        public List<CuraContactPoint> getTelecoms()
        {
            // Each stored contact point gets a new wrapper around the same element, so editing an
            // entry changes the contact. The list itself is read-only, and a null element stays
            // null.
            List<CuraContactPointDt> realList = fhir._getTelecom();
            List<CuraContactPoint> curaList = new ArrayList<>();
            for (CuraContactPointDt fhirObj : realList)
            {
                curaList.add(fhirObj == null ? null : new CuraContactPoint(fhirObj));
            }
            return Collections.unmodifiableList(curaList);
        }

        /**
         * Null clears the telecoms. Otherwise each wrapper is unwrapped into a new list, and a
         * null wrapper becomes a null entry.
         */
        public Contact setTelecoms(List<CuraContactPoint> curaList)
        {
            if (curaList == null)
            {
                fhir._setTelecom(null);
                return this;
            }
            List<CuraContactPointDt> realList = new ArrayList<>();
            for (CuraContactPoint curaObj : curaList)
            {
                realList.add(curaObj == null ? null : curaObj.getBaseDt());
            }
            fhir._setTelecom(realList);
            return this;
        }

        public Contact addTelecom(CuraContactPoint curaObj)
        {
            // Stores the wrapper's element, so a wrapper added here stays linked to the contact
            // and later edits through it show up.
            fhir._getTelecom().add(curaObj == null ? null : curaObj.getBaseDt());
            return this;
        }

        /**
         * Returns the wrapper that was added, so filling it in after the call still changes the
         * contact.
         */
        public CuraContactPoint addTelecom()
        {
            CuraContactPoint addedData = new CuraContactPoint();
            addTelecom(addedData);
            return addedData;
        }

        /*
         * @child : contact.address
         * Address for the contact person
         */
        public CuraAddress getAddress()
        {
            // Wraps the stored address element, so edits made through the result go into this
            // contact.
            return new CuraAddress(fhir._getAddress());
        }

        /**
         * Stores the wrapper's element, and null clears the address.
         */
        public Contact setAddress(CuraAddress theValue)
        {
            fhir._setAddress(theValue == null ? null : theValue.getBaseDt());
            return this;
        }

        /*
         * @child : contact.gender
         * Administrative Gender
         */
        public AdministrativeGenderEnum getGender()
        {
            // An empty gender element is reported as null and not passed on to the enum lookup, so
            // callers can tell "not set" apart from a real value.
            if (fhir._getGender().isEmpty())
            {
                return null;
            }
            else
            {
                // The cast is needed because the stored code type gives back a general enum type
                // here.
                return (AdministrativeGenderEnum) fhir._getGender().getValueAsEnum();
            }
        }

        public Contact setGender(AdministrativeGenderEnum theValue)
        {
            // Binds the value to the administrative gender value set, which keeps the stored code
            // tied to that set. Null clears the gender.
            fhir._setGender(theValue == null ? null
                    : new BoundCodeDt<>(AdministrativeGenderEnum.VALUESET_BINDER, theValue));
            return this;
        }

        /*
         * @child : contact.organization
         * Organization that is associated with the contact
         */
        public Reference<CuraOrganization> getOrganization()
        {
            // Like the practitioner, this builds a new reference wrapper on each call around the
            // stored element.
            return new Reference<>(fhir._getOrganization());
        }

        /**
         * Stores the wrapper's element, and null clears the organization.
         */
        public Contact setOrganization(Reference<CuraOrganization> theValue)
        {
            fhir._setOrganization(theValue == null ? null : theValue.getBaseDt());
            return this;
        }

        /*
         * @child : contact.period
         * The period during which this contact person or organization is valid
         * to be contacted relating to this patient
         */
        public Period getPeriod()
        {
            // Wraps the stored period element, so changes made through the result change this
            // contact.
            return new Period(fhir._getPeriod());
        }

        /**
         * Stores the wrapper's element, and null clears the period.
         */
        public Contact setPeriod(Period theValue)
        {
            fhir._setPeriod(theValue == null ? null : theValue.getBaseDt());
            return this;
        }

        /**
         * Gives the id of this contact element inside the resource, as held by the wrapped
         * element.
         */
        public String getElementSpecificId()
        {
            return fhir.getElementSpecificId();
        }

        /**
         * Sets the id directly on the wrapped element and returns this contact so calls can be
         * chained.
         */
        public Contact setElementSpecificId(String id)
        {
            fhir.setElementSpecificId(id);
            return this;
        }

        /**
         * Each search parameter constant holds the name used in queries, and the annotation ties
         * it to the path inside the Patient resource. Changing a value changes the name that is
         * sent and matched.
         */
        @SearchParamDefinition(name = "Patient-contact-otherContactAssociation-coding-userSelected", path = "Patient.contact.otherContactAssociation.coding.userSelected")
        public static final String SP_OTHERCONTACTASSOCIATION_CODING_USERSELECTED
                = "contact.otherContactAssociation.coding.userSelected";

        @SearchParamDefinition(name = "Patient-contact-otherContactAssociation-coding-version", path = "Patient.contact.otherContactAssociation.coding.version")
        public static final String SP_OTHERCONTACTASSOCIATION_CODING_VERSION
                = "contact.otherContactAssociation.coding.version";

        @SearchParamDefinition(name = "Patient-contact-otherContactAssociation-text", path = "Patient.contact.otherContactAssociation.text")
        public static final String SP_OTHERCONTACTASSOCIATION_TEXT
                = "contact.otherContactAssociation.text";

        @SearchParamDefinition(name = "Patient-contact-period", path = "Patient.contact.period")
        public static final String SP_PERIOD
                = "contact.period";

        /**
         * This value and the start value below use the hyphen form, while the whole-period
         * parameter uses the dotted form. Keep each one as it is, because it is the name matched
         * on the other side.
         */
        @SearchParamDefinition(name = "Patient-contact-period-end", path = "Patient.contact.period.end")
        public static final String SP_PERIOD_END
                = "contact-period-end";

        @SearchParamDefinition(name = "Patient-contact-period-start", path = "Patient.contact.period.start")
        public static final String SP_PERIOD_START
                = "contact-period-start";

        @SearchParamDefinition(name = "Patient-contact-practitioner", path = "Patient.contact.practitioner")
        public static final String SP_PRACTITIONER
                = "contact.practitioner";

        @SearchParamDefinition(name = "Patient-contact-relationship", path = "Patient.contact.relationship")
        public static final String SP_RELATIONSHIP
                = "contact.relationship";

        @SearchParamDefinition(name = "Patient-contact-relationship-coding", path = "Patient.contact.relationship.coding")
        public static final String SP_RELATIONSHIP_CODING
                = "contact.relationship.coding";

        @SearchParamDefinition(name = "Patient-contact-relationship-coding-code", path = "Patient.contact.relationship.coding.code")
        public static final String SP_RELATIONSHIP_CODING_CODE
                = "contact.relationship.coding.code";

        @SearchParamDefinition(name = "Patient-contact-relationship-coding-display", path = "Patient.contact.relationship.coding.display")
        public static final String SP_RELATIONSHIP_CODING_DISPLAY
                = "contact.relationship.coding.display";

        @SearchParamDefinition(name = "Patient-contact-relationship-coding-system", path = "Patient.contact.relationship.coding.system")
        public static final String SP_RELATIONSHIP_CODING_SYSTEM
                = "contact.relationship.coding.system";

        @SearchParamDefinition(name = "Patient-contact-relationship-coding-userSelected", path = "Patient.contact.relationship.coding.userSelected")
        public static final String SP_RELATIONSHIP_CODING_USERSELECTED
                = "contact.relationship.coding.userSelected";

        @SearchParamDefinition(name = "Patient-contact-relationship-coding-version", path = "Patient.contact.relationship.coding.version")
        public static final String SP_RELATIONSHIP_CODING_VERSION
                = "contact.relationship.coding.version";

        @SearchParamDefinition(name = "Patient-contact-relationship-text", path = "Patient.contact.relationship.text")
        public static final String SP_RELATIONSHIP_TEXT
                = "contact.relationship.text";

        @SearchParamDefinition(name = "Patient-contact-remark", path = "Patient.contact.remark")
        public static final String SP_REMARK
                = "contact.remark";

        @SearchParamDefinition(name = "Patient-contact-telecom", path = "Patient.contact.telecom")
        public static final String SP_TELECOM
                = "contact.telecom";

        @SearchParamDefinition(name = "Patient-contact-telecom-period", path = "Patient.contact.telecom.period")
        public static final String SP_TELECOM_PERIOD
                = "contact.telecom.period";

        /**
         * Like the contact period, the start and end of a telecom period use the hyphen form,
         * while the telecom period itself uses the dotted form.
         */
        @SearchParamDefinition(name = "Patient-contact-telecom-period-end", path = "Patient.contact.telecom.period.end")
        public static final String SP_TELECOM_PERIOD_END
                = "contact-telecom-period-end";

        @SearchParamDefinition(name = "Patient-contact-telecom-period-start", path = "Patient.contact.telecom.period.start")
        public static final String SP_TELECOM_PERIOD_START
                = "contact-telecom-period-start";

        @SearchParamDefinition(name = "Patient-contact-telecom-rank", path = "Patient.contact.telecom.rank")
        public static final String SP_TELECOM_RANK
                = "contact.telecom.rank";

        @SearchParamDefinition(name = "Patient-contact-telecom-system", path = "Patient.contact.telecom.system")
        public static final String SP_TELECOM_SYSTEM
                = "contact.telecom.system";

        @SearchParamDefinition(name = "Patient-contact-telecom-use", path = "Patient.contact.telecom.use")
        public static final String SP_TELECOM_USE
                = "contact.telecom.use";

        @SearchParamDefinition(name = "Patient-contact-telecom-value", path = "Patient.contact.telecom.value")
        public static final String SP_TELECOM_VALUE
                = "contact.telecom.value";

        /**
         * Names the value set that the gender setter binds its codes to.
         */
        public static final String VS_GENDER = "http://hl7.org/fhir/ValueSet/administrative-gender";

        /**
         * <b>Contact: external contact association</b>
         * <p>
         * <b>Description</b>: The kind of relationship
         * </p>
         * <b>Type</b>: token <br>
         * <b>Path</b>: Patient.contact.externalContactAssociation<br>
         */
        public static final TokenClientParam EXTERNALCONTACTASSOCIATION
                = new TokenClientParam("contact.externalContactAssociation");

        /**
         * <b>Contact: external contact association and value-set code</b>
         * <p>
         * <b>Description</b>: The kind of relationship
         * </p>
         * <b>Type</b>: token <br>
         * <b>Path</b>:
         * Patient.contact.externalContactAssociation.coding<br>
         * </p>
         */
        public static final TokenClientParam EXTERNALCONTACTASSOCIATION_CODING
                = new TokenClientParam("contact.externalContactAssociation.coding");

        /**
         * <b>Contact: external contact association and value-set system</b>
         * <p>
         * <b>Description</b>: The kind of relationship
         * </p>
         * <b>Type</b>: URI <br>
         * <b>Path</b>:
         * Patient.contact.externalContactAssociation.coding.system<br>
         * </p>
         */
        public static final UriClientParam EXTERNALCONTACTASSOCIATION_CODING_SYSTEM
                = new UriClientParam("contact.externalContactAssociation.coding.system");

        /**
         * <b>Contact: external contact association and value-set version</b>
         * <p>
         * <b>Description</b>: The kind of relationship
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>:
         * Patient.contact.externalContactAssociation.coding.version<br>
         * </p>
         */
        public static final StringClientParam EXTERNALCONTACTASSOCIATION_CODING_VERSION
                = new StringClientParam("contact.externalContactAssociation.coding.version");

        /**
         * <b>Contact: external contact association and coded</b>
         * <p>
         * <b>Description</b>: The kind of relationship
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>:
         * Patient.contact.externalContactAssociation.coding.code<br>
         * </p>
         */
        public static final StringClientParam EXTERNALCONTACTASSOCIATION_CODING_CODE
                = new StringClientParam("contact.externalContactAssociation.coding.code");

        /**
         * <b>Contact: external contact association and value-set
         * display</b>
         * <p>
         * <b>Description</b>: The kind of relationship
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>:
         * Patient.contact.externalContactAssociation.coding.display<br>
         * </p>
         */
        public static final StringClientParam EXTERNALCONTACTASSOCIATION_CODING_DISPLAY
                = new StringClientParam("contact.externalContactAssociation.coding.display");

        /**
         * <b>Contact: external contact association and user selected</b>
         * <p>
         * <b>Description</b>: The kind of relationship
         * </p>
         * <b>Type</b>: token <br>
         * <b>Path</b>:
         * Patient.contact.externalContactAssociation.coding.userSelected<br>
         * </p>
         */
        public static final TokenClientParam EXTERNALCONTACTASSOCIATION_CODING_USERSELECTED
                = new TokenClientParam("contact.externalContactAssociation.coding.userSelected");

        /**
         * <b>Contact: external contact association text</b>
         * <p>
         * <b>Description</b>: The kind of relationship
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>:
         * Patient.contact.externalContactAssociation.text<br>
         * </p>
         */
        public static final StringClientParam EXTERNALCONTACTASSOCIATION_TEXT
                = new StringClientParam("contact.externalContactAssociation.text");

        /**
         * <b>Contact: any remark</b>
         * <p>
         * <b>Description</b>: Any remark for the contact
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>: Patient.contact.remark<br>
         * </p>
         */
        public static final StringClientParam REMARK
                = new StringClientParam("contact.remark");

        /**
         * <b>Contact: other association</b>
         * <p>
         * <b>Description</b>: Other concepts used to classify the
         * relationship
         * </p>
         * <b>Type</b>: token <br>
         * <b>Path</b>: Patient.contact.otherContactAssociation<br>
         * </p>
         */
        public static final TokenClientParam OTHERCONTACTASSOCIATION
                = new TokenClientParam("contact.otherContactAssociation");

        /**
         * <b>Contact: other association and value-set code</b>
         * <p>
         * <b>Description</b>: Other concepts used to classify the
         * relationship
         * </p>
         * <b>Type</b>: token <br>
         * <b>Path</b>:
         * Patient.contact.otherContactAssociation.coding<br>
         * </p>
         */
        public static final TokenClientParam OTHERCONTACTASSOCIATION_CODING
                = new TokenClientParam("contact.otherContactAssociation.coding");

        /**
         * <b>Contact: other association and value-set system</b>
         * <p>
         * <b>Description</b>: Other concepts used to classify the
         * relationship
         * </p>
         * <b>Type</b>: URI <br>
         * <b>Path</b>:
         * Patient.contact.otherContactAssociation.coding.system<br>
         * </p>
         */
        public static final UriClientParam OTHERCONTACTASSOCIATION_CODING_SYSTEM
                = new UriClientParam("contact.otherContactAssociation.coding.system");

        /**
         * <b>Contact: other association and value-set version</b>
         * <p>
         * <b>Description</b>: Other concepts used to classify the
         * relationship
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>:
         * Patient.contact.otherContactAssociation.coding.version<br>
         * </p>
         */
        public static final StringClientParam OTHERCONTACTASSOCIATION_CODING_VERSION
                = new StringClientParam("contact.otherContactAssociation.coding.version");

        /**
         * <b>Contact: other association and coded</b>
         * <p>
         * <b>Description</b>: Other concepts used to classify the
         * relationship
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>:
         * Patient.contact.otherContactAssociation.coding.code<br>
         * </p>
         */
        public static final StringClientParam OTHERCONTACTASSOCIATION_CODING_CODE
                = new StringClientParam("contact.otherContactAssociation.coding.code");

        /**
         * <b>Contact: other association and value-set display</b>
         * <p>
         * <b>Description</b>: Other concepts used to classify the
         * relationship
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>:
         * Patient.contact.otherContactAssociation.coding.display<br>
         * </p>
         */
        public static final StringClientParam OTHERCONTACTASSOCIATION_CODING_DISPLAY
                = new StringClientParam("contact.otherContactAssociation.coding.display");

        /**
         * <b>Contact: other association and user selected</b>
         * <p>
         * <b>Description</b>: Other concepts used to classify the
         * relationship
         * </p>
         * <b>Type</b>: token <br>
         * <b>Path</b>:
         * Patient.contact.otherContactAssociation.coding.userSelected<br>
         * </p>
         */
        public static final TokenClientParam OTHERCONTACTASSOCIATION_CODING_USERSELECTED
                = new TokenClientParam("contact.otherContactAssociation.coding.userSelected");

        /**
         * <b>Contact: other association text</b>
         * <p>
         * <b>Description</b>: Other concepts used to classify the
         * relationship
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>:
         * Patient.contact.otherContactAssociation.text<br>
         * </p>
         */
        public static final StringClientParam OTHERCONTACTASSOCIATION_TEXT
                = new StringClientParam("contact.otherContactAssociation.text");

        /**
         * <b>Contact: the Practitioner in the contact relationship</b>
         * <p>
         * <b>Description</b>: A contact may be a Practitioner or an
         * organization. This sub-element defines a reference to that person or
         * organization.
         * </p>
         * <b>Type</b>: reference <br>
         * <b>Path</b>: Patient.contact.practitioner<br>
         * </p>
         */
        public static final FhirReferenceClientParam PRACTITIONER
                = new FhirReferenceClientParam("contact.practitioner");

        /**
         * <b>Contact: while are you related to the patient</b>
         * <p>
         * <b>Description</b>: The relationship of the patient to the contact
         * </p>
         * <b>Type</b>: token <br>
         * <b>Path</b>: Patient.contact.relationship<br>
         * </p>
         */
        public static final TokenClientParam RELATIONSHIP
                = new TokenClientParam("contact.relationship");

        /**
         * <b>Contact: while are you related to the patient and value-set
         * code</b>
         * <p>
         * <b>Description</b>: The relationship of the patient to the contact
         * </p>
         * <b>Type</b>: token <br>
         * <b>Path</b>: Patient.contact.relationship.coding<br>
         * </p>
         */
        public static final TokenClientParam RELATIONSHIP_CODING
                = new TokenClientParam("contact.relationship.coding");

        /**
         * <b>Contact: while are you related to the patient and value-set
         * system</b>
         * <p>
         * <b>Description</b>: The relationship of the patient to the contact
         * </p>
         * <b>Type</b>: URI <br>
         * <b>Path</b>: Patient.contact.relationship.coding.system<br>
         * </p>
         */
        public static final UriClientParam RELATIONSHIP_CODING_SYSTEM
                = new UriClientParam("contact.relationship.coding.system");

        /**
         * <b>Contact: while are you related to the patient and value-set
         * version</b>
         * <p>
         * <b>Description</b>: The relationship of the patient to the contact
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>: Patient.contact.relationship.coding.version<br>
         * </p>
         */
        public static final StringClientParam RELATIONSHIP_CODING_VERSION
                = new StringClientParam("contact.relationship.coding.version");

        /**
         * <b>Contact: while are you related to the patient and coded</b>
         * <p>
         * <b>Description</b>: The relationship of the patient to the contact
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>: Patient.contact.relationship.coding.code<br>
         * </p>
         */
        public static final StringClientParam RELATIONSHIP_CODING_CODE
                = new StringClientParam("contact.relationship.coding.code");

        /**
         * <b>Contact: while are you related to the patient and value-set
         * display</b>
         * <p>
         * <b>Description</b>: The relationship of the patient to the contact
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>: Patient.contact.relationship.coding.display<br>
         * </p>
         */
        public static final StringClientParam RELATIONSHIP_CODING_DISPLAY
                = new StringClientParam("contact.relationship.coding.display");

        /**
         * <b>Contact: while are you related to the patient and user
         * selected</b>
         * <p>
         * <b>Description</b>: The relationship of the patient to the contact
         * </p>
         * <b>Type</b>: token <br>
         * <b>Path</b>: Patient.contact.relationship.coding.userSelected<br>
         * </p>
         */
        public static final TokenClientParam RELATIONSHIP_CODING_USERSELECTED
                = new TokenClientParam("contact.relationship.coding.userSelected");

        /**
         * <b>Contact: while are you related to the patient text</b>
         * <p>
         * <b>Description</b>: The relationship of the patient to the contact
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>: Patient.contact.relationship.text<br>
         * </p>
         */
        public static final StringClientParam RELATIONSHIP_TEXT
                = new StringClientParam("contact.relationship.text");

        /**
         * <b>Contact: a contact name</b>
         * <p>
         * <b>Description</b>: A string search value contained within any part
         * of a contact name (of any kind/use)
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>: Patient.contact.name<br>
         * </p>
         */
        public static final StringClientParam NAME
                = new StringClientParam("contact.name");

        /**
         * <b>Contact: contact name use</b>
         * <p>
         * <b>Description</b>: A partial name of a specified use
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>: Patient.contact.name.use<br>
         * </p>
         */
        public static final StringClientParam NAME_USE
                = new StringClientParam("contact-name-use");

        /**
         * <b>Contact: contact name text representation</b>
         * <p>
         * <b>Description</b>: A partial string search value contained in the
         * text representation of a name
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>: Patient.contact.name<br>
         * </p>
         */
        public static final StringClientParam NAME_TEXT
                = new StringClientParam("contact-name-text");

        /**
         * <b>Contact: contact full family name</b>
         * <p>
         * <b>Description</b>: A portion of the last name
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>: Patient.contact.name.family<br>
         * </p>
         */
        public static final StringClientParam NAME_FAMILY
                = new StringClientParam("contact-name-family");

        /**
         * <b>Contact: contact's first and middle names</b>
         * <p>
         * <b>Description</b>: A portion of a first or middle name
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>: Patient.contact.name.given<br>
         * </p>
         */
        public static final StringClientParam NAME_GIVEN
                = new StringClientParam("contact-name-given");

        /**
         * <b>Contact: name part, prefix</b>
         * <p>
         * <b>Description</b>: A portion of the prefix part of a name
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>: Patient.contact.name.prefix<br>
         * </p>
         */
        public static final StringClientParam NAME_PREFIX
                = new StringClientParam("contact-name-prefix");

        /**
         * <b>Contact: name part, suffix</b>
         * <p>
         * <b>Description</b>: A portion of the suffix part of a name
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>: Patient.contact.name.suffix<br>
         * </p>
         */
        public static final StringClientParam NAME_SUFFIX
                = new StringClientParam("contact-name-suffix");

        /**
         * <b>Contact: contact name period</b>
         * <p>
         * <b>Description</b>: A date that is within the contact period portion
         * of the name
         * </p>
         * <b>Type</b>: date <br>
         * <b>Path</b>: Patient.contact.name.period<br>
         * </p>
         */
        public static final DateClientParam NAME_PERIOD
                = new DateClientParam("contact-name-period");

        /**
         * <b>Contact: contact name period start</b>
         * <p>
         * <b>Description</b>:
         * The start of the period portion of the contact's name</b>
         * </p>
         * <b>Type</b>: date <br>
         * <b>Path</b>: Patient.contact.name.period.start<br>
         * </p>
         */
        public static final DateClientParam NAME_PERIOD_START
                = new DateClientParam("contact-name-period-start");

        /**
         * <b>Contact: contact name period end</b>
         * <p>
         * <b>Description</b>:
         * The end of the period portion of the contact's name</b>
         * </p>
         * <b>Type</b>: date <br>
         * <b>Path</b>: Patient.contact.name.period.end<br>
         * </p>
         */
        public static final DateClientParam NAME_PERIOD_END
                = new DateClientParam("contact-name-period-end");

        /**
         * <b>Contact: how to contact the Patient</b>
         * <p>
         * <b>Description</b>: The value in any kind of telecom details of the
         * contact
         * </p>
         * <b>Type</b>: token <br>
         * <b>Path</b>: Patient.contact.telecom<br>
         * </p>
         */
        public static final TokenClientParam TELECOM
                = new TokenClientParam("contact.telecom");

        /**
         * <b>Contact: the type of telecom</b>
         * <p>
         * <b>Description</b>: The value in any kind of telecom details of the
         * contact
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>: Patient.contact.telecom.system<br>
         * </p>
         */
        public static final StringClientParam TELECOM_SYSTEM
                = new StringClientParam("contact.telecom.system");

        /**
         * <b>Contact: the actual telecom value</b>
         * <p>
         * <b>Description</b>: The value in any kind of telecom details of the
         * contact
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>: Patient.contact.telecom.value<br>
         * </p>
         */
        public static final StringClientParam TELECOM_VALUE
                = new StringClientParam("contact.telecom.value");

        /**
         * <b>Contact: cell/home/work/temp telecom</b>
         * <p>
         * <b>Description</b>: Value will have if it a contact cell phone or a
         * contact work phone
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>: Patient.contact.telecom.use<br>
         * </p>
         */
        public static final StringClientParam TELECOM_USE
                = new StringClientParam("contact.telecom.use");

        /**
         * <b>Contact: the order of contact</b>
         * <p>
         * <b>Description</b>: Specify preferred order of use (1 = highest)
         * </p>
         * <b>Type</b>: token <br>
         * <b>Path</b>: Patient.contact.telecom.rank<br>
         * </p>
         */
        public static final TokenClientParam TELECOM_RANK
                = new TokenClientParam("contact.telecom.rank");

        /**
         * <b>Contact: the time period when the telecom was in use</b>
         * <p>
         * <b>Description</b>: Time period when the contact was/is in use
         * </p>
         * <b>Type</b>: date <br>
         * <b>Path</b>: Patient.contact.telecom.period<br>
         * </p>
         */
        public static final DateClientParam TELECOM_PERIOD
                = new DateClientParam("contact.telecom.period");

        /**
         * <b>Contact: the time period when the telecom use started</b>
         * <p>
         * <b>Description</b>: Time period when the contact was/is in use
         * </p>
         * <b>Type</b>: date <br>
         * <b>Path</b>: Patient.contact.telecom.period.start<br>
         * </p>
         */
        public static final DateClientParam TELECOM_PERIOD_START
                = new DateClientParam("contact-telecom-period-start");

        /**
         * <b>Contact: the time period when the telecom use ended</b>
         * <p>
         * <b>Description</b>: Time period when the contact was/is in use
         * </p>
         * <b>Type</b>: date <br>
         * <b>Path</b>: Patient.contact.telecom.period.end<br>
         * </p>
         */
        public static final DateClientParam TELECOM_PERIOD_END
                = new DateClientParam("contact-telecom-period-end");

        /**
         * <b>Contact: the address of the point of contact</b>
         * <p>
         * <b>Description</b>: An address of the contact in any use (home, work,
         * etc.)
         * </p>
         * <b>Type</b>: token <br>
         * <b>Path</b>: Patient.contact.address<br>
         * </p>
         */
        public static final TokenClientParam ADDRESS
                = new TokenClientParam("contact.address");

        /**
         * <b>Contact: the address use, possitional (home/work/temp)</b>
         * <p>
         * <b>Description</b>: A partial value used to determine which patients
         * contact has a specified use (home, work, etc.)
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>: Patient.contact.address.use<br>
         * </p>
         */
        public static final StringClientParam ADDRESS_USE
                = new StringClientParam("contact-address-use");

        /**
         * <b>Contact: system or physical address</b>
         * <p>
         * <b>Description</b>: Value is a physical or postal address, or
         * neither?
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>: Patient.contact.address.type<br>
         * </p>
         */
        public static final StringClientParam ADDRESS_TYPE
                = new StringClientParam("contact-address-type");

        /**
         * <b>Contact: the address in text format</b>
         * <p>
         * <b>Description</b>: A portion or full search value contained within
         * the text address representation
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>: Patient.contact.address<br>
         * </p>
         */
        public static final StringClientParam ADDRESS_TEXT
                = new StringClientParam("contact-address-text");

        /**
         * <b>Contact: searches each of the four individual address line
         * elements</b>
         * <p>
         * <b>Description</b>: A partial value of any line of the address
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>: Patient.contact.address.line<br>
         * </p>
         */
        public static final StringClientParam ADDRESS_LINE
                = new StringClientParam("contact-address-line");

        /**
         * <b>Contact: name of the city, town</b>
         * <p>
         * <b>Description</b>: An entire or partial value describing the name
         * of the contact's city
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>: Patient.contact.address.city<br>
         * </p>
         */
        public static final StringClientParam ADDRESS_CITY
                = new StringClientParam("contact-address-city");

        /**
         * <b>Contact: district name (aka county, fylke, district)</b>
         * <p>
         * <b>Description</b>:
         * An entire or partial value describing the name of the contact's
         * district
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>: Patient.contact.address.district<br>
         * </p>
         */
        public static final StringClientParam ADDRESS_DISTRICT
                = new StringClientParam("contact-address-district");

        /**
         * <b>Contact: name of the state, province or region</b>
         * <p>
         * <b>Description</b>: An entire or partial value describing the name
         * of the contact's state, province or region
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>: Patient.contact.address.state<br>
         * </p>
         */
        public static final StringClientParam ADDRESS_STATE
                = new StringClientParam("contact-address-state");

        /**
         * <b>Contact: name of the zip code</b>
         * <p>
         * <b>Description</b>: An entire or partial value representing the zip
         * code
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>: Patient.contact.address<br>
         * </p>
         */
        public static final StringClientParam ADDRESS_POSTALCODE
                = new StringClientParam("contact-address-postalCode");

        /**
         * <b>Contact: name of the country</b>
         * <p>
         * <b>Description</b>: An entire or partial value describing the name
         * of the contact's country
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>: Patient.contact.address.country<br>
         * </p>
         */
        public static final StringClientParam ADDRESS_COUNTRY
                = new StringClientParam("contact-address-country");

        /**
         * <b>Contact: a date that is within the period the address was valid
         * (not necessarily current)</b>
         * <p>
         * <b>Description</b>: Time period when address was/is in use
         * </p>
         * <b>Type</b>: date <br>
         * <b>Path</b>: Patient.contact.address.period<br>
         * </p>
         */
        public static final DateClientParam ADDRESS_PERIOD
                = new DateClientParam("contact-address-period");

        /**
         * <b>Contact: the time the address was valid</b>
         * <p>
         * <b>Description</b>: Time period when address was/is in use
         * </p>
         * <b>Type</b>: date <br>
         * <b>Path</b>: Patient.contact.address.period.start<br>
         * </p>
         */
        public static final DateClientParam ADDRESS_PERIOD_START
                = new DateClientParam("contact-address-period-start");

        /**
         * <b>Contact: the time until the address was valid (aka.
         * invalidation date)</b>
         * <p>
         * <b>Description</b>: Time period when address was/is in use
         * </p>
         * <b>Type</b>: date <br>
         * <b>Path</b>: Patient.contact.address.period.end<br>
         * </p>
         */
        public static final DateClientParam ADDRESS_PERIOD_END
                = new DateClientParam("contact-address-period-end");

        /**
         * <b>Contact: co-line of the address</b>
         * <p>
         * <b>Description</b>: An entire or partial value describing the
         * co-line of the Patient's address
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>: Patient.contact.address.extension(Luksoralgoritme-coLine-extension)<br>
         * </p>
         */
        public static final StringClientParam ADDRESS_COLINE
                = new StringClientParam("contact-address-coLine");

        /**
         * <b>Contact: the address code for the street</b>
         * <p>
         * <b>Description</b>: Value will bave code of the contact adress street
         * </p>
         * <b>Type</b>: token <br>
         * <b>Path</b>: Patient.contact.address.extension(streetCode-extension)<br>
         * </p>
         */
        public static final TokenClientParam ADDRESS_STREETCODE
                = new TokenClientParam("contact-address-streetCode");

        /**
         * <b>Contact: the code system of the address' streetcode</b>
         * <p>
         * <b>Description</b>: Value will bave code of the contact's address'
         * streetcode
         * </p>
         * <b>Type</b>: URI <br>
         * <b>Path</b>: Patient.contact.address.extension(streetCode-extension)<br>
         * </p>
         */
        public static final UriClientParam ADDRESS_STREETCODE_SYSTEM
                = new UriClientParam("contact-address-streetCode-system");

        /**
         * <b>Contact: the version of the address' streetcode</b>
         * <p>
         * <b>Description</b>: Value will bave code version of the contact's
         * address' streetcode
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>: Patient.contact.address.extension(streetCode-extension)<br>
         * </p>
         */
        public static final StringClientParam ADDRESS_STREETCODE_VERSION
                = new StringClientParam("contact-address-streetCode-version");

        /**
         * <b>Contact: a string code of the contact address' streetcode </b>
         * <p>
         * <b>Description</b>: Value will bave code of the contact's address'
         * streetcode
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>: Patient.contact.address.extension(streetCode-extension)<br>
         * </p>
         */
        public static final StringClientParam ADDRESS_STREETCODE_CODE
                = new StringClientParam("contact-address-streetCode-code");

        /**
         * <b>Contact: a string portion of the contact address' streetcode's
         * display value</b>
         * <p>
         * <b>Description</b>: Value will bave code of the contact's address'
         * streetcode
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>: Patient.contact.address.extension(streetCode-extension)<br>
         * </p>
         */
        public static final StringClientParam ADDRESS_STREETCODE_DISPLAY
                = new StringClientParam("contact-address-streetCode-display");

        /**
         * <b>Contact: user selected of coding of contact's address' streetcode
         * </b>
         * <p>
         * <b>Description</b>: Value will bave code of the contact's address'
         * streetcode
         * </p>
         * <b>Type</b>: token <br>
         * <b>Path</b>: Patient.contact.address.extension(streetCode-extension)<br>
         * </p>
         */
        public static final TokenClientParam ADDRESS_STREETCODE_USERSELECTED
                = new TokenClientParam("contact-address-streetCode-userSelected");

        /**
         * <b>Contact: code of the municipality</b>
         * <p>
         * <b>Description</b>: Value will bave code of the contact municipality
         * </p>
         * <b>Type</b>: token <br>
         * <b>Path</b>: Patient.contact.address.extension(municipalityCode-extension)<br>
         * </p>
         */
        public static final TokenClientParam ADDRESS_MUNICIPALITYCODE
                = new TokenClientParam("contact-address-municipalityCode");

        /**
         * <b>Contact: system of the municipality</b>
         * <p>
         * <b>Description</b>: Value will bave code of the contact municipality
         * </p>
         * <b>Type</b>: URI <br>
         * <b>Path</b>: Patient.contact.address.extension(municipalityCode-extension)<br>
         * </p>
         */
        public static final UriClientParam ADDRESS_MUNICIPALITYCODE_SYSTEM
                = new UriClientParam("contact-address-municipalityCode-system");

        /**
         * <b>Contact: version of the municipality</b>
         * <p>
         * <b>Description</b>: Value will bave code of the contact municipality
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>: Patient.contact.address.extension(municipalityCode-extension)<br>
         * </p>
         */
        public static final StringClientParam ADDRESS_MUNICIPALITYCODE_VERSION
                = new StringClientParam("contact-address-municipalityCode-version");

        /**
         * <b>Contact: code of the municipality</b>
         * <p>
         * <b>Description</b>: Value will bave code of the contact municipality
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>: Patient.contact.address.extension(municipalityCode-extension)<br>
         * </p>
         */
        public static final StringClientParam ADDRESS_MUNICIPALITYCODE_CODE
                = new StringClientParam("contact-address-municipalityCode-code");

        /**
         * <b>Contact: display value of the municipality</b>
         * <p>
         * <b>Description</b>: Value will bave code of the contact municipality
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>: Patient.contact.address.extension(municipalityCode-extension)<br>
         * </p>
         */
        public static final StringClientParam ADDRESS_MUNICIPALITYCODE_DISPLAY
                = new StringClientParam("contact-address-municipalityCode-display");

        /**
         * <b>Contact: user selected municipality</b>
         * <p>
         * <b>Description</b>: Value will bave code of the contact municipality
         * </p>
         * <b>Type</b>: token <br>
         * <b>Path</b>: Patient.contact.address.extension(municipalityCode-extension)<br>
         * </p>
         */
        public static final TokenClientParam ADDRESS_MUNICIPALITYCODE_USERSELECTED
                = new TokenClientParam("contact-address-municipalityCode-userSelected");

        /**
         * <b>Contact: Municipality may have any number of parts</b>
         * <p>
         * <b>Description</b>: Kode av kommunedeler
         * </p>
         * <b>Type</b>: token <br>
         * <b>Path</b>: Patient.contact.address.extension(municipality--partofmunicipality)<br>
         * </p>
         */
        public static final TokenClientParam ADDRESS_PARTOFMUNICIPALITY
                = new TokenClientParam("contact-address-partOfMunicipality");

        /**
         * <b>Contact: system of the Municipality may have any number of parts</b>
         * <p>
         * <b>Description</b>: Municipality part system
         * </p>
         * <b>Type</b>: URI <br>
         * <b>Path</b>: Patient.contact.address.extension(municipality--partofmunicipality)<br>
         * </p>
         */
        public static final UriClientParam ADDRESS_PARTOFMUNICIPALITY_SYSTEM
                = new UriClientParam("contact-address-partOfMunicipality-system");

        /**
         * <b>Contact: version of the municipality part</b>
         * <p>
         * <b>Description</b>: Municipality part system
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>: Patient.contact.address.extension(municipality--partofmunicipality)<br>
         * </p>
         */
        public static final StringClientParam ADDRESS_PARTOFMUNICIPALITY_VERSION
                = new StringClientParam("contact-address-partOfMunicipality-version");

        /**
         * <b>Contact: code of the municipality parts</b>
         * <p>
         * <b>Description</b>: Municipality part system
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>: Patient.contact.address.extension(municipality--partofmunicipality)<br>
         * </p>
         */
        public static final StringClientParam ADDRESS_PARTOFMUNICIPALITY_CODE
                = new StringClientParam("contact-address-partOfMunicipality-code");

        /**
         * <b>Contact: display value of the municipality part</b>
         * <p>
         * <b>Description</b>: Municipality part system
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>: Patient.contact.address.extension(municipality--partofmunicipality)<br>
         * </p>
         */
        public static final StringClientParam ADDRESS_PARTOFMUNICIPALITY_DISPLAY
                = new StringClientParam("contact-address-partOfMunicipality-display");

        /**
         * <b>Contact: user selected Municipality part</b>
         * <p>
         * <b>Description</b>: Municipality part system
         * </p>
         * <b>Type</b>: token <br>
         * <b>Path</b>: Patient.contact.address.extension(municipality--partofmunicipality)<br>
         * </p>
         */
        public static final TokenClientParam ADDRESS_PARTOFMUNICIPALITY_USERSELECTED
                = new TokenClientParam("contact-address-partOfMunicipality-userSelected");

        /**
         * <b>Contact: gender of relevant person</b>
         * <p>
         * <b>Description</b>: Gender of the relevant person for the context
         * </p>
         * <b>Type</b>: string <br>
         * <b>Path</b>: Patient.contact.gender<br>
         * </p>
         */
        public static final StringClientParam GENDER
                = new StringClientParam("contact.gender");

        /**
         * <b>Contact: the related organization</b>
         * <p>
         * <b>Description</b>: Organization that is associated with the contact
         * </p>
         * <b>Type</b>: reference <br>
         * <b>Path</b>: Patient.contact.organization<br>
         * </p>
         */
        public static final FhirReferenceClientParam ORGANIZATION
                = new FhirReferenceClientParam("contact.organization");

        /**
         * <b>Contact: Relevant dates (e.g. start date, end date)</b>
         * <p>
         * <b>Description</b>: The period during which this contact person or
         * organization is valid to be contacted relating to this patient
         * </p>
         * <b>Type</b>: date <br>
         * <b>Path</b>: Patient.contact.period<br>
         * </p>
         */
        public static final DateClientParam PERIOD
                = new DateClientParam("contact.period");

        /**
         * <b>Contact: start date</b>
         * <p>
         * <b>Description</b>: The period during which this contact person or
         * organization is valid to be contacted relating to this patient
         * </p>
         * <b>Type</b>: date <br>
         * <b>Path</b>: Patient.contact.period.start<br>
         * </p>
         */
        public static final DateClientParam PERIOD_START
                = new DateClientParam("contact-period-start");

        /**
         * <b>Contact: end date</b>
         * <p>
         * <b>Description</b>: The period during which this contact person or
         * organization is valid to be contacted relating to this patient
         * </p>
         * <b>Type</b>: date <br>
         * <b>Path</b>: Patient.contact.period.end<br>
         * </p>
         */
        public static final DateClientParam PERIOD_END
                = new DateClientParam("contact-period-end");

    }

}
