package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraCitizenFHIR;
import com.privivio.cura.services.api.resources.fhir.common.CuraMunicipalityPeriodDt;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraCitizenDecease;
import com.privivio.cura.services.api.resources.wrapper.common.CuraMunicipalityPeriod;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Typed wrapper over CuraCitizenFHIR. Getters wrap the underlying datatypes and setters unwrap
 * them, so every change is written straight into the wrapped FHIR resource, and each setter
 * returns this for chaining.
 */
public class CuraCitizen extends FhirWrapper<CuraCitizenFHIR> {

    // *******************************************************************
    // Search parameter constants
    // *******************************************************************
    public static final StringClientParam INTERNALCONTACT_ROLE_CODING_VERSION = new StringClientParam("internalContact.role.coding.version");
    public static final StringClientParam INTERNALCONTACT_ROLE_CODING_CODE = new StringClientParam("internalContact.role.coding.code");
    public static final StringClientParam INTERNALCONTACT_ROLE_CODING_DISPLAY = new StringClientParam("internalContact.role.coding.display");
    public static final TokenClientParam INTERNALCONTACT_ROLE_CODING_USERSELECTED = new TokenClientParam("internalContact.role.coding.userSelected");
    public static final StringClientParam INTERNALCONTACT_ROLE_TEXT = new StringClientParam("internalContact.role.text");
    public static final FhirReferenceClientParam INTERNALCONTACT_PRACTITIONER = new FhirReferenceClientParam("internalContact.practitioner");
    public static final StringClientParam INTERNALCONTACT_RESPONSIBILITY = new StringClientParam("internalContact.responsibility");
    public static final TokenClientParam INTERNALCONTACT_PRIMARYCONTACT = new TokenClientParam("internalContact.primaryContact");
    public static final StringClientParam SOURCEOFINCOME = new StringClientParam("sourceOfIncome");
    public static final TokenClientParam HASPENSION = new TokenClientParam("hasPension");
    public static final TokenClientParam SMSCONSENT = new TokenClientParam("smsConsent");
    public static final TokenClientParam HASEXPENSIVECASE = new TokenClientParam("hasExpensiveCase");
    public static final TokenClientParam SUBVENTIONMUNICIPALITY = new TokenClientParam("subventionMunicipality");
    public static final UriClientParam SUBVENTIONMUNICIPALITY_SYSTEM = new UriClientParam("subventionMunicipality.system");
    public static final StringClientParam SUBVENTIONMUNICIPALITY_VERSION = new StringClientParam("subventionMunicipality.version");
    public static final StringClientParam SUBVENTIONMUNICIPALITY_CODE = new StringClientParam("subventionMunicipality.code");
    public static final StringClientParam SUBVENTIONMUNICIPALITY_DISPLAY = new StringClientParam("subventionMunicipality.display");
    public static final TokenClientParam SUBVENTIONMUNICIPALITY_USERSELECTED = new TokenClientParam("subventionMunicipality.userSelected");
    public static final UriClientParam ATTACHMENTDATA_URL = new UriClientParam("attachmentData.url");
    public static final TokenClientParam ATTACHMENTDATA_CATEGORYCODE = new TokenClientParam("attachmentData.categoryCode");
    public static final UriClientParam ATTACHMENTDATA_CATEGORYCODE_SYSTEM = new UriClientParam("attachmentData.categoryCode.system");
    public static final StringClientParam ATTACHMENTDATA_CATEGORYCODE_VERSION = new StringClientParam("attachmentData.categoryCode.version");
    public static final StringClientParam ATTACHMENTDATA_CATEGORYCODE_CODE = new StringClientParam("attachmentData.categoryCode.code");
    public static final StringClientParam ATTACHMENTDATA_CATEGORYCODE_DISPLAY = new StringClientParam("attachmentData.categoryCode.display");
    public static final TokenClientParam ATTACHMENTDATA_CATEGORYCODE_USERSELECTED = new TokenClientParam("attachmentData.categoryCode.userSelected");
    public static final StringClientParam ATTACHMENT_CONTENTTYPE = new StringClientParam("attachment.contentType");
    public static final UriClientParam ATTACHMENT_URL = new UriClientParam("attachment.url");
    public static final TokenClientParam ATTACHMENT_SIZE = new TokenClientParam("attachment.size");
    public static final StringClientParam ATTACHMENT_TITLE = new StringClientParam("attachment.title");
    public static final DateClientParam ATTACHMENT_CREATION = new DateClientParam("attachment.creation");
    public static final DateClientParam SPOUSEMOVEDSTARTDATE = new DateClientParam("spouseMovedStartDate");
    public static final DateClientParam SPOUSEDIEDDATE = new DateClientParam("spouseDiedDate");
    public static final StringClientParam VIDEOMEETINGLINK = new StringClientParam("videoMeetingLink");
    public static final TokenClientParam IDENTIFIER = new TokenClientParam("identifier");
    public static final StringClientParam IDENTIFIER_USE = new StringClientParam("identifier.use");
    public static final TokenClientParam IDENTIFIER_TYPE = new TokenClientParam("identifier.type");
    public static final TokenClientParam IDENTIFIER_TYPE_CODING = new TokenClientParam("identifier.type.coding");
    public static final UriClientParam IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam("identifier.type.coding.system");
    public static final StringClientParam IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam("identifier.type.coding.version");
    public static final StringClientParam IDENTIFIER_TYPE_CODING_CODE = new StringClientParam("identifier.type.coding.code");
    public static final StringClientParam IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam("identifier.type.coding.display");
    public static final TokenClientParam IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam("identifier.type.coding.userSelected");
    public static final StringClientParam IDENTIFIER_TYPE_TEXT = new StringClientParam("identifier.type.text");
    public static final UriClientParam IDENTIFIER_SYSTEM = new UriClientParam("identifier.system");
    public static final StringClientParam IDENTIFIER_VALUE = new StringClientParam("identifier.value");
    public static final DateClientParam IDENTIFIER_PERIOD = new DateClientParam("identifier.period");
    public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam("identifier-period-start");
    public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam("identifier-period-end");
    public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam("identifier.assigner");
    public static final TokenClientParam ACTIVE = new TokenClientParam("active");
    public static final StringClientParam NAME = new StringClientParam("name");
    public static final StringClientParam NAME_USE = new StringClientParam("name-use");
    public static final StringClientParam NAME_TEXT = new StringClientParam("name-text");
    public static final StringClientParam NAME_FAMILY = new StringClientParam("name-family");
    public static final StringClientParam NAME_GIVEN = new StringClientParam("name-given");
    public static final StringClientParam NAME_PREFIX = new StringClientParam("name-prefix");
    public static final StringClientParam NAME_SUFFIX = new StringClientParam("name-suffix");
    public static final DateClientParam NAME_PERIOD = new DateClientParam("name-period");
    public static final DateClientParam NAME_PERIOD_START = new DateClientParam("name-period-start");
    public static final DateClientParam NAME_PERIOD_END = new DateClientParam("name-period-end");
    public static final TokenClientParam TELECOM = new TokenClientParam("telecom");
    public static final StringClientParam TELECOM_SYSTEM = new StringClientParam("telecom.system");
    public static final StringClientParam TELECOM_VALUE = new StringClientParam("telecom.value");
    public static final StringClientParam TELECOM_USE = new StringClientParam("telecom.use");
    public static final TokenClientParam TELECOM_RANK = new TokenClientParam("telecom.rank");
    public static final DateClientParam TELECOM_PERIOD = new DateClientParam("telecom.period");
    public static final DateClientParam TELECOM_PERIOD_START = new DateClientParam("telecom-period-start");
    public static final DateClientParam TELECOM_PERIOD_END = new DateClientParam("telecom-period-end");
    public static final StringClientParam GENDER = new StringClientParam("gender");
    public static final DateClientParam BIRTHDATE = new DateClientParam("birthDate");
    public static final DateClientParam DECEASED = new DateClientParam("deceased");
    public static final TokenClientParam ADDRESS = new TokenClientParam("address");
    public static final StringClientParam ADDRESS_USE = new StringClientParam("address-use");
    public static final StringClientParam ADDRESS_TYPE = new StringClientParam("address-type");
    public static final StringClientParam ADDRESS_TEXT = new StringClientParam("address-text");
    public static final StringClientParam ADDRESS_LINE = new StringClientParam("address-line");
    public static final StringClientParam ADDRESS_CITY = new StringClientParam("address-city");
    public static final StringClientParam ADDRESS_DISTRICT = new StringClientParam("address-district");
    public static final StringClientParam ADDRESS_STATE = new StringClientParam("address-state");
    public static final StringClientParam ADDRESS_POSTALCODE = new StringClientParam("address-postalCode");
    public static final StringClientParam ADDRESS_COUNTRY = new StringClientParam("address-country");
    public static final DateClientParam ADDRESS_PERIOD = new DateClientParam("address-period");
    public static final DateClientParam ADDRESS_PERIOD_START = new DateClientParam("address-period-start");
    public static final DateClientParam ADDRESS_PERIOD_END = new DateClientParam("address-period-end");
    public static final StringClientParam ADDRESS_COLINE = new StringClientParam("address-coLine");
    public static final TokenClientParam ADDRESS_STREETCODE = new TokenClientParam("address-streetCode");
    public static final UriClientParam ADDRESS_STREETCODE_SYSTEM = new UriClientParam("address-streetCode-system");
    public static final StringClientParam ADDRESS_STREETCODE_VERSION = new StringClientParam("address-streetCode-version");
    public static final StringClientParam ADDRESS_STREETCODE_CODE = new StringClientParam("address-streetCode-code");
    public static final StringClientParam ADDRESS_STREETCODE_DISPLAY = new StringClientParam("address-streetCode-display");
    public static final TokenClientParam ADDRESS_STREETCODE_USERSELECTED = new TokenClientParam("address-streetCode-userSelected");
    public static final TokenClientParam ADDRESS_MUNICIPALITYCODE = new TokenClientParam("address-municipalityCode");
    public static final UriClientParam ADDRESS_MUNICIPALITYCODE_SYSTEM = new UriClientParam("address-municipalityCode-system");
    public static final StringClientParam ADDRESS_MUNICIPALITYCODE_VERSION = new StringClientParam("address-municipalityCode-version");
    public static final StringClientParam ADDRESS_MUNICIPALITYCODE_CODE = new StringClientParam("address-municipalityCode-code");
    public static final StringClientParam ADDRESS_MUNICIPALITYCODE_DISPLAY = new StringClientParam("address-municipalityCode-display");
    public static final TokenClientParam ADDRESS_MUNICIPALITYCODE_USERSELECTED = new TokenClientParam("address-municipalityCode-userSelected");
    public static final TokenClientParam ADDRESS_PARTOFMUNICIPALITY = new TokenClientParam("address-partOfMunicipality");
    public static final UriClientParam ADDRESS_PARTOFMUNICIPALITY_SYSTEM = new UriClientParam("address-partOfMunicipality-system");
    public static final StringClientParam ADDRESS_PARTOFMUNICIPALITY_VERSION = new StringClientParam("address-partOfMunicipality-version");
    public static final StringClientParam ADDRESS_PARTOFMUNICIPALITY_CODE = new StringClientParam("address-partOfMunicipality-code");
    public static final StringClientParam ADDRESS_PARTOFMUNICIPALITY_DISPLAY = new StringClientParam("address-partOfMunicipality-display");
    public static final TokenClientParam ADDRESS_PARTOFMUNICIPALITY_USERSELECTED = new TokenClientParam("address-partOfMunicipality-userSelected");
    public static final TokenClientParam MARITALSTATUS = new TokenClientParam("maritalStatus");
    public static final TokenClientParam MARITALSTATUS_CODING = new TokenClientParam("maritalStatus.coding");
    public static final UriClientParam MARITALSTATUS_CODING_SYSTEM = new UriClientParam("maritalStatus.coding.system");
    public static final StringClientParam MARITALSTATUS_CODING_VERSION = new StringClientParam("maritalStatus.coding.version");
    public static final StringClientParam MARITALSTATUS_CODING_CODE = new StringClientParam("maritalStatus.coding.code");
    public static final StringClientParam MARITALSTATUS_CODING_DISPLAY = new StringClientParam("maritalStatus.coding.display");
    public static final TokenClientParam MARITALSTATUS_CODING_USERSELECTED = new TokenClientParam("maritalStatus.coding.userSelected");
    public static final StringClientParam MARITALSTATUS_TEXT = new StringClientParam("maritalStatus.text");
    public static final FhirReferenceClientParam CAREPROVIDER = new FhirReferenceClientParam("careProvider");
    /**
     * Each Include is prefixed with "Patient:" because that is the value of getFhirName(), not
     * getFhirId(). Renaming getFhirName() would need these strings changed with it.
     */
    public static final Include INCLUDE_DECEASE_EXTERNALEPISODEOFCAREIDENTIFIERS_ASSIGNER = new Include("Patient:decease.externalEpisodeOfCareIdentifiers.assigner");
    public static final Include INCLUDE_GENERALPRACTITIONER = new Include("Patient:generalPractitioner");
    public static final Include INCLUDE_DUTYPRACTITIONERS = new Include("Patient:dutyPractitioners");
    public static final Include INCLUDE_PREFERREDPHARMACY = new Include("Patient:preferredPharmacy");
    public static final Include INCLUDE_INTERNALCONTACT_ORGANIZATION = new Include("Patient:internalContact.organization");
    public static final Include INCLUDE_INTERNALCONTACT_PRACTITIONER = new Include("Patient:internalContact.practitioner");
    public static final Include INCLUDE_CAREPROVIDER = new Include("Patient:careProvider");
    public static final Include INCLUDE_CONTACT_PRACTITIONER = new Include("Patient:contact.practitioner");
    public static final Include INCLUDE_CONTACT_ORGANIZATION = new Include("Patient:contact.organization");

    public CuraCitizen() {
        // Delegates with null, so the resource is created by the null check in the other
        // constructor instead of being handled twice.
        this(null);
    }

    public CuraCitizen(CuraCitizenFHIR theFhir) {
        // A null resource is swapped for a new empty CuraCitizenFHIR before super is called, so
        // the fhir field is never null once construction is done.
        super(theFhir == null ? new CuraCitizenFHIR() : theFhir);
        // Must run after super(...), since it reads and changes the fhir field that the superclass
        // constructor sets.
        registerProfile();
    }

    /**
     * Makes sure that the resource carries the Cura profile, adding it when no profile is set
     *
     * @throws IllegalStateException if there are profiles specified and they do not include the Cura profile
     */
    private void registerProfile() {
        // Profile URIs are compared as plain strings, so a profile that differs only in case or in
        // a trailing slash does not count as the Cura profile and makes the constructor throw.
        List<String> profiles = fhir.getMeta().getProfile().stream().map(uri -> uri.getValue()).collect(Collectors.toList());
        if (profiles.isEmpty()) {
            // An empty profile list is filled in here, so every wrapper built through either
            // constructor, including one around a blank resource, leaves with the Cura profile set
            // on the wrapped resource itself.
            fhir.getMeta().addProfile(getFhirProfile());
        } else if (!profiles.contains(getFhirProfile())) {
            // This runs from the constructor, so wrapping a resource that declares only other
            // profiles fails right away instead of producing a wrapper with a mismatched profile.
            throw new IllegalStateException("Main profile not among profiles " + profiles);
        }
    }

    @Override
    public Reference<CuraCitizen> getReference() {
        // The Reference is built from this wrapper, so it points to this citizen.
        return new Reference(this);
    }

    @Override
    public String getFhirName() {
        // The FHIR resource type. It is used in the "Patient:" prefix of the Include constants
        // above.
        return "Patient";
    }

    @Override
    public String getFhirId() {
        // Identifier of this wrapper type, kept apart from the resource type returned by
        // getFhirName().
        return "CuraCitizen";
    }

    @Override
    public String getFhirProfile() {
        // The profile URI that registerProfile() requires on every wrapped resource.
        return "http://curafhir.dk/p/CuraCitizen";
    }

    public Coding getIdentifierStatus() {
        // A new Coding wrapper is made on every call. It wraps the value returned by the
        // underlying getter, so two calls give two different wrapper objects.
        return new Coding(fhir._getIdentifierStatus());
    }

    public CuraCitizen setIdentifierStatus(Coding theValue) {
        // Passing null hands null to the underlying setter, which clears the field.
        fhir._setIdentifierStatus(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    public Boolean getHasRPN() {
        // The underlying getter is dereferenced with no null check, so a field that has not been
        // set gives whatever getValue() returns on that object.
        return fhir._getHasRPN().getValue();
    }

    public CuraCitizen setHasRPN(Boolean theValue) {
        // A non-null Boolean is boxed into a new BooleanDt, and null is passed on unchanged to
        // clear the field.
        fhir._setHasRPN(theValue == null ? null : new BooleanDt(theValue));
        return this;
    }

    public Integer getInsuranceGroup() {
        return fhir._getInsuranceGroup().getValue();
    }

    public CuraCitizen setInsuranceGroup(Integer theValue) {
        // Same pattern as setHasRPN: a non-null Integer is wrapped in a new IntegerDt, and null
        // clears the field.
        fhir._setInsuranceGroup(theValue == null ? null : new IntegerDt(theValue));
        return this;
    }

    public CuraCitizenDecease getDecease() {
        return new CuraCitizenDecease(fhir._getDecease());
    }

    public CuraCitizen setDecease(CuraCitizenDecease theValue) {
        fhir._setDecease(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    public String getGeneralEverydayPlan() {
        return fhir._getGeneralEverydayPlan().getValue();
    }

    public CuraCitizen setGeneralEverydayPlan(String theValue) {
        fhir._setGeneralEverydayPlan(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    public Reference<CuraExternalOrganization> getGeneralPractitioner() {
        // The raw Reference type is used because the constructor is not generic. Its type argument
        // comes only from the declared return type of this method.
        return new Reference(fhir._getGeneralPractitioner());
    }

    public CuraCitizen setGeneralPractitioner(Reference<CuraExternalOrganization> theValue) {
        fhir._setGeneralPractitioner(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    public Identifier getGeneralPractitionerIdentifier() {
        return new Identifier(fhir._getGeneralPractitionerIdentifier());
    }

    public CuraCitizen setGeneralPractitionerIdentifier(Identifier theValue) {
        fhir._setGeneralPractitionerIdentifier(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    public List<Reference<CuraPractitioner>> getDutyPractitionerses() {
        // The wrapper list built below is a snapshot of the underlying list at this moment. Later
        // adds made through addDutyPractitioners do not show up in a list that was already
        // returned.
        List<ResourceReferenceDt> baseList = fhir._getDutyPractitioners();
        List<Reference<CuraPractitioner>> wrapperList = new ArrayList<>();
        for (ResourceReferenceDt res : baseList) {
            // Null entries in the underlying list are kept as null at the same position, so
            // indexes match the underlying list.
            wrapperList.add(res == null ? null : new Reference(res));
        }
        // The returned list cannot be changed. To change the practitioners, use the setter or
        // addDutyPractitioners.
        return Collections.unmodifiableList(wrapperList);
    }

    public CuraCitizen setDutyPractitionerses(List<Reference<CuraPractitioner>> theValue) {
        // A null argument is passed on as null, which is different from an empty list. An empty
        // list sets an empty underlying list.
        if (theValue == null) {
            fhir._setDutyPractitioners(null);
            return this;
        }
        List<ResourceReferenceDt> baseList = new ArrayList<>();
        // Null entries are copied across as null and the order is kept. The underlying list is
        // replaced, not merged.
        for (Reference<CuraPractitioner> res : theValue) {
            baseList.add(res == null ? null : res.getBaseDt());
        }
        fhir._setDutyPractitioners(baseList);
        return this;
    }

    public CuraCitizen addDutyPractitioners(Reference<CuraPractitioner> theNewValue) {
        // Adds straight to the list returned by the underlying getter, so this works only while
        // that list can be changed. A null argument adds a null entry.
        fhir._getDutyPractitioners().add(theNewValue == null ? null : theNewValue.getBaseDt());
        return this;
    }

    public Coding getNationality() {
        return new Coding(fhir._getNationality());
    }

    public CuraCitizen setNationality(Coding theValue) {
        fhir._setNationality(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    public Date getMunicipalityMoveInDate() {
        return fhir._getMunicipalityMoveInDate().getValue();
    }

    public CuraCitizen setMunicipalityMoveInDate(Date theValue) {
        // DateDt holds a date without a time, so only the date part of the value is meant here.
        fhir._setMunicipalityMoveInDate(theValue == null ? null : new DateDt(theValue));
        return this;
    }

    public Date getAddressMoveInDate() {
        return fhir._getAddressMoveInDate().getValue();
    }

    public CuraCitizen setAddressMoveInDate(Date theValue) {
        fhir._setAddressMoveInDate(theValue == null ? null : new DateDt(theValue));
        return this;
    }

    public Date getSeparationDate() {
        return fhir._getSeparationDate().getValue();
    }

    public CuraCitizen setSeparationDate(Date theValue) {
        fhir._setSeparationDate(theValue == null ? null : new DateDt(theValue));
        return this;
    }

    public Reference<CuraExternalOrganization> getPreferredPharmacy() {
        return new Reference(fhir._getPreferredPharmacy());
    }

    public CuraCitizen setPreferredPharmacy(Reference<CuraExternalOrganization> theValue) {
        fhir._setPreferredPharmacy(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    public Period getAddressProtection() {
        return new Period(fhir._getAddressProtection());
    }

    public CuraCitizen setAddressProtection(Period theValue) {
        fhir._setAddressProtection(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    public Coding getPaymentMunicipality() {
        return new Coding(fhir._getPaymentMunicipality());
    }

    public CuraCitizen setPaymentMunicipality(Coding theValue) {
        fhir._setPaymentMunicipality(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    public Coding getExecutiveMunicipality() {
        return new Coding(fhir._getExecutiveMunicipality());
    }

    public CuraCitizen setExecutiveMunicipality(Coding theValue) {
        fhir._setExecutiveMunicipality(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    public List<CuraMunicipalityPeriod> getPaymentMunicipalityPeriods() {
        // Same snapshot pattern as getDutyPractitionerses: the result cannot be changed, it does
        // not follow later changes, and null entries stay in place.
        List<CuraMunicipalityPeriodDt> baseList = fhir._getPaymentMunicipalityPeriod();
        List<CuraMunicipalityPeriod> wrapperList = new ArrayList<>();
        for (CuraMunicipalityPeriodDt res : baseList) {
            wrapperList.add(res == null ? null : new CuraMunicipalityPeriod(res));
        }
        return Collections.unmodifiableList(wrapperList);
    }

    public CuraCitizen setPaymentMunicipalityPeriods(List<CuraMunicipalityPeriod> theValue) {
        // Null is passed on to clear the periods, while an empty list stores an empty list.
        if (theValue == null) {
            fhir._setPaymentMunicipalityPeriod(null);
            return this;
        }
        List<CuraMunicipalityPeriodDt> baseList = new ArrayList<>();
        for (CuraMunicipalityPeriod res : theValue) {
            // The wrapped datatype of each period is stored in the new list, so later changes made
            // through a passed-in period wrapper may reach the resource as well.
            baseList.add(res == null ? null : res.getBaseDt());
        }
        fhir._setPaymentMunicipalityPeriod(baseList);
        return this;
    }

}
