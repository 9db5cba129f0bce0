package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.AttachmentDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.valueset.LocationStatusEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.DecimalDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraResidenceLocationFHIR;
import com.privivio.cura.services.api.resources.fhir.common.CuraContactPersonDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraRateDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraUnavailablePeriodDt;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAddress;
import com.privivio.cura.services.api.resources.wrapper.common.CuraContactPerson;
import com.privivio.cura.services.api.resources.wrapper.common.CuraEndDate;
import com.privivio.cura.services.api.resources.wrapper.common.CuraRate;
import com.privivio.cura.services.api.resources.wrapper.common.CuraUnavailablePeriod;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.CuraHousingLocation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Wrapper for a Location resource describing a residence.
 * @see CuraResidenceLocationFHIR
 */
public class CuraResidenceLocation
        extends FhirWrapper<CuraResidenceLocationFHIR> implements CuraHousingLocation {

    /** FHIR resource name. */
    public static final String FHIR_NAME = "Location";

    /** FHIR resource id. */
    public static final String FHIR_ID = "CuraResidenceLocation";

    /** FHIR resource profile. */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraResidenceLocation";

    /** ValueSet for Location status. */
    public static final String VS_STATUS =
            "http://hl7.org/fhir/ValueSet/location-status";

    /**
     * Instantiate empty resource.
     */
    public CuraResidenceLocation() {
        // Passing null makes a new resource and stamps it with this class's profile.
        this(null);
    }

    /**
     * Instantiate using existing FHIR resource.
     * @param fhir existing resource, or null to create a new one.
     */
    public CuraResidenceLocation(final CuraResidenceLocationFHIR fhir) {
        // A null argument is replaced by a fresh resource, so every later step can use fhir
        // without a null check.
        super(fhir == null ? new CuraResidenceLocationFHIR() : fhir);
        // This must run after the super call, because it reads and may change the resource meta
        // that the super call stored.
        registerProfile();
    }

    /** Setup FHIR resource profiles. */
    private void registerProfile() {
        // Profiles are compared as plain URI strings, so entries are matched by exact text.
        List<String> profiles = fhir.getMeta().getProfile().stream().map(p -> p.getValue()).
                collect(Collectors.toList());
        // A resource with no profiles at all is treated as new and gets this class's profile. This
        // is what the no-argument constructor relies on.
        if (profiles.isEmpty()) {
            fhir.getMeta().addProfile(getFhirProfile());
        } else if (!profiles.contains(getFhirProfile())) {
            // An existing resource that declares profiles, none of them this one, is rejected.
            // Construction then fails rather than wrapping a resource of another kind. Extra
            // profiles next to this one are accepted.
            throw new IllegalStateException("Main profile not among profiles " + profiles);
        }
    }

    @Override
    public Reference<CuraResidenceLocation> getReference() {
        // The reference is built from this wrapper, so it points at whatever resource this
        // instance holds.
        return new Reference<>(this);
    }

    @Override
    public String getFhirName() {
        return FHIR_NAME;
    }

    @Override
    public String getFhirId() {
        return FHIR_ID;
    }

    @Override
    public String getFhirProfile() {
        return FHIR_PROFILE;
    }

    //
    // Fields.
    //

    /** SP: Location-balcony */
    @SearchParamDefinition(name = "Location-balcony", path = "Location.balcony")
    public static final String SP_BALCONY = "balcony";
    /** TokenClientParam for SP_BALCONY */
    public static final TokenClientParam BALCONY
        = new TokenClientParam(SP_BALCONY);

    /** Balcony or terrace outside the residence. */
    public static final String FIELD_BALCONY = "balcony";

    /**
     * Does residence have balcony or terrace outside residence.
     * @return null if not specified, true if with balcony or terrace, otherwise false.
     */
    public Boolean getBalcony() {
        return fhir._getBalcony().getValue();
    }

    /**
     * Set balcony or terrace flag for residence.
     * @param theValue
     * @return fluent
     */
    public CuraResidenceLocation setBalcony(final Boolean theValue) {
        // Null clears the flag instead of storing a BooleanDt that holds null. The getter then
        // reads the cleared element's value.
        fhir._setBalcony(theValue == null ? null : new BooleanDt(theValue));
        return this;
    }

    /** SP: Location-numberOfRooms */
    @SearchParamDefinition(name = "Location-numberOfRooms", path = "Location.numberOfRooms")
    public static final String SP_NUMBEROFROOMS = "numberOfRooms";
    /** TokenClientParam for SP_NUMBEROFROOMS */
    public static final TokenClientParam NUMBEROFROOMS
        = new TokenClientParam(SP_NUMBEROFROOMS);

    /** Number of rooms. */
    public static final String FIELD_NUMBEROFROOMS = "numberOfRooms";

    /**
     * Get number of rooms.
     * @return number of rooms, or null if not specified
     */
    public Integer getNumberOfRooms() {
        return fhir._getNumberOfRooms().getValue();
    }

    /**
     * Set number of rooms.
     * @param theValue
     * @return fluent
     */
    public CuraResidenceLocation setNumberOfRooms(final Integer theValue) {
        // Null clears the count; zero and negative values are stored as given.
        fhir._setNumberOfRooms(theValue == null ? null : new IntegerDt(theValue));
        return this;
    }

    /** SP: Location-areaGross */
    @SearchParamDefinition(name = "Location-areaGross", path = "Location.areaGross")
    public static final String SP_AREAGROSS = "areaGross";
    /** TokenClientParam for SP_AREAGROSS */
    public static final TokenClientParam AREAGROSS
        = new TokenClientParam(SP_AREAGROSS);

    /** Area gross. */
    public static final String FIELD_AREAGROSS = "areaGross";

    /**
     * Get gross area.
     * @return gross area, or null if not specified
     */
    public DecimalDt getAreaGross() {
        // The stored DecimalDt is returned itself, not unwrapped and not copied here.
        return fhir._getAreaGross();
    }

    /**
     * Set gross area.
     * @param theValue
     * @return fluent
     */
    public CuraResidenceLocation setAreaGross(final DecimalDt theValue) {
        // The given DecimalDt is stored as is, with no copy here, so changes to it later show in
        // the resource. Null is passed through.
        fhir._setAreaGross(theValue);
        return this;
    }

    /** SP: Location-areaNet */
    @SearchParamDefinition(name = "Location-areaNet", path = "Location.areaNet")
    public static final String SP_AREANET = "areaNet";
    /** TokenClientParam for SP_AREANET */
    public static final TokenClientParam AREANET
        = new TokenClientParam(SP_AREANET);

    /** Area of housing unit used for residence. */
    public static final String FIELD_AREANET = "areaNet";

    /**
     * Get the net area.
     * @return net area, or null if not specified
     */
    public DecimalDt getAreaNet() {
        return fhir._getAreaNet();
    }

    /**
     * Set net area.
     * @param theValue
     * @return fluent
     */
    public CuraResidenceLocation setAreaNet(final DecimalDt theValue) {
        fhir._setAreaNet(theValue);
        return this;
    }

    /** SP: Location-residenceNumber */
    @SearchParamDefinition(name = "Location-residenceNumber", path = "Location.residenceNumber")
    public static final String SP_RESIDENCENUMBER = "residenceNumber";
    /** StringClientParam for SP_RESIDENCENUMBER */
    public static final StringClientParam RESIDENCENUMBER
            = new StringClientParam(SP_RESIDENCENUMBER);

    /** Number for residence. */
    public static final String FIELD_RESIDENCENUMBER = "residenceNumber";

    /**
     * Get the residence number.
     * @return residence number, or null if not specified
     */
    public String getResidenceNumber() {
        return fhir._getResidenceNumber().getValue();
    }

    /**
     * Set residence number.
     * @param theValue
     * @return fluent
     */
    public CuraResidenceLocation setResidenceNumber(final String theValue) {
        // Null clears the residence number; an empty string is stored as a value.
        fhir._setResidenceNumber(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /** SP: Location-availableDate */
    @SearchParamDefinition(name = "Location-availableDate", path = "Location.availableDate")
    public static final String SP_AVAILABLEDATE = "availableDate";
    /** DateClientParam for SP_AVAILABLEDATE */
    public static final DateClientParam AVAILABLEDATE
        = new DateClientParam(SP_AVAILABLEDATE);

    /** When the residence is available. */
    public static final String FIELD_AVAILABLEDATE = "availableDate";

    /**
     * Get date when residence is available.
     * @return available date, or null if not specified
     */
    public Date getAvailableDate() {
        return fhir._getAvailableDate().getValue();
    }

    /**
     * Set date when residence is available.
     * @param theValue
     * @return fluent
     */
    public CuraResidenceLocation setAvailableDate(final Date theValue) {
        // Available date is stored as a date-time, so the time of day is kept. Compare startDate,
        // which is stored as a date only.
        fhir._setAvailableDate(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

    /** SP: Location-ownGarden */
    @SearchParamDefinition(name = "Location-ownGarden", path = "Location.ownGarden")
    public static final String SP_OWNGARDEN = "ownGarden";
    /** TokenClientParam for SP_OWNGARDEN */
    public static final TokenClientParam OWNGARDEN
        = new TokenClientParam(SP_OWNGARDEN);

    /** Does user have own garden. */
    public static final String FIELD_OWNGARDEN = "ownGarden";

    /**
     * Does user have own garden.
     * @return true if user has own garden, otherwise false.
     */
    public Boolean getOwnGarden() {
        return fhir._getOwnGarden().getValue();
    }

    /**
     * Set own garden status.
     * @param theValue
     * @return fluent
     */
    public CuraResidenceLocation setOwnGarden(final Boolean theValue) {
        fhir._setOwnGarden(theValue == null ? null : new BooleanDt(theValue));
        return this;
    }

    /** SP: Location-ownKitchen */
    @SearchParamDefinition(name = "Location-ownKitchen", path = "Location.ownKitchen")
    public static final String SP_OWNKITCHEN = "ownKitchen";
    /** TokenClientParam for SP_OWNKITCHEN */
    public static final TokenClientParam OWNKITCHEN
        = new TokenClientParam(SP_OWNKITCHEN);

    /** Does residence have own kitchen. */
    public static final String FIELD_OWNKITCHEN = "ownKitchen";

    /**
     * Does residence have own kitchen.
     * @return true if user has own kitchen, otherwise false.
     */
    public Boolean getOwnKitchen() {
        return fhir._getOwnKitchen().getValue();
    }

    /**
     * Set own kitchen status.
     * @param theValue
     * @return fluent
     */
    public CuraResidenceLocation setOwnKitchen(final Boolean theValue) {
        fhir._setOwnKitchen(theValue == null ? null : new BooleanDt(theValue));
        return this;
    }

    /** SP: Location-attachment */
    @SearchParamDefinition(name = "Location-attachment", path = "Location.attachment")
    public static final String SP_ATTACHMENT = "attachment";
    /** TokenClientParam for SP_ATTACHMENT */
    public static final TokenClientParam ATTACHMENT = new TokenClientParam(SP_ATTACHMENT);

    /** Attachments for the residence. */
    public static final String FIELD_ATTACHMENT = "attachment";

    /** SP: Location-attachment-contentType */
    @SearchParamDefinition(name = "Location-attachment-contentType", path = "Location.attachment.contentType")
    public static final String SP_ATTACHMENT_CONTENTTYPE = "attachment.contentType";
    /** StringClientParam for SP_ATTACHMENT_CONTENTTYPE */
    public static final StringClientParam ATTACHMENT_CONTENTTYPE
            = new StringClientParam(SP_ATTACHMENT_CONTENTTYPE);

    /** SP: Location-attachment-language */
    @SearchParamDefinition(name = "Location-attachment-language", path = "Location.attachment.language")
    public static final String SP_ATTACHMENT_LANGUAGE = "attachment.language";
    /** StringClientParam for SP_ATTACHMENT_LANGUAGE */
    public static final StringClientParam ATTACHMENT_LANGUAGE
            = new StringClientParam(SP_ATTACHMENT_LANGUAGE);

    /** SP: Location-attachment-data */
    @SearchParamDefinition(name = "Location-attachment-data", path = "Location.attachment.data")
    public static final String SP_ATTACHMENT_DATA = "attachment.data";
    /** TokenClientParam for SP_ATTACHMENT_DATA */
    public static final TokenClientParam ATTACHMENT_DATA
        = new TokenClientParam(SP_ATTACHMENT_DATA);

    /** SP: Location-attachment-url */
    @SearchParamDefinition(name = "Location-attachment-url", path = "Location.attachment.url")
    public static final String SP_ATTACHMENT_URL = "attachment.url";
    /** UriClientParam for SP_ATTACHMENT_URL */
    public static final UriClientParam ATTACHMENT_URL
            = new UriClientParam(SP_ATTACHMENT_URL);

    /** SP: Location-attachment-size */
    @SearchParamDefinition(name = "Location-attachment-size", path = "Location.attachment.size")
    public static final String SP_ATTACHMENT_SIZE = "attachment.size";
    /** TokenClientParam for SP_ATTACHMENT_SIZE */
    public static final TokenClientParam ATTACHMENT_SIZE
        = new TokenClientParam(SP_ATTACHMENT_SIZE);

    /** SP: Location-attachment-hash */
    @SearchParamDefinition(name = "Location-attachment-hash", path = "Location.attachment.hash")
    public static final String SP_ATTACHMENT_HASH = "attachment.hash";
    /** TokenClientParam for SP_ATTACHMENT_HASH */
    public static final TokenClientParam ATTACHMENT_HASH
            = new TokenClientParam(SP_ATTACHMENT_HASH);

    /** SP: Location-attachment-title */
    @SearchParamDefinition(name = "Location-attachment-title", path = "Location.attachment.title")
    public static final String SP_ATTACHMENT_TITLE = "attachment.title";
    /** StringClientParam for SP_ATTACHMENT_TITLE */
    public static final StringClientParam ATTACHMENT_TITLE
            = new StringClientParam(SP_ATTACHMENT_TITLE);

    /** SP: Location-attachment-creation */
    @SearchParamDefinition(name = "Location-attachment-creation", path = "Location.attachment.creation")
    public static final String SP_ATTACHMENT_CREATION = "attachment.creation";
    /** DateClientParam for SP_ATTACHMENT_CREATION */
    public static final DateClientParam ATTACHMENT_CREATION
            = new DateClientParam(SP_ATTACHMENT_CREATION);

    /**
     * Get attachments.
     * @return attachments, never null.
     */
    public List<AttachmentDt> getAttachments() {
        // Entries are taken in the resource's order, and null entries are kept in their places.
        List<AttachmentDt> list = fhir._getAttachment();
        List<AttachmentDt> result = new ArrayList<>();
        for (AttachmentDt d : list) {
            // The conditional yields the same element either way. The list is new, but its entries
            // are the same AttachmentDt objects the resource holds, so edits to an entry change
            // the resource.
            result.add(d == null ? null : d);
        }
        // The returned list cannot be resized. Use setAttachments or addAttachment to change
        // membership.
        return Collections.unmodifiableList(result);
    }

    /**
     * Set attachments.
     * @param theValue attachments, or null to clear
     * @return fluent
     */
    public CuraResidenceLocation setAttachments(final List<AttachmentDt> theValue) {
        if (theValue == null) {
            // A null list is passed down unchanged to clear the field, instead of storing an empty
            // copy.
            fhir._setAttachment(null);
        } else {
            // The caller's list is copied, so adding to or removing from it later does not change
            // the resource. The elements themselves are shared.
            final List<AttachmentDt> t = new ArrayList<>();
            for (AttachmentDt b : theValue) {
                t.add(b);
            }
            fhir._setAttachment(t);
        }
        return this;
    }

    /**
     * Add attachment.
     * @param theValue
     * @return fluent
     */
    public CuraResidenceLocation addAttachment(final AttachmentDt theValue) {
        // The element is appended as given, with no copy and no null check.
        fhir._getAttachment().add(theValue);
        return this;
    }

    /**
     * Add blank attachment.
     * @return attachment
     */
    public AttachmentDt addAttachment() {
        AttachmentDt a = new AttachmentDt();
        // The blank attachment is the same object that was appended, so filling in the returned
        // value fills in the resource entry.
        addAttachment(a);
        return a;
    }

    /** SP: Location-elevator */
    @SearchParamDefinition(name = "Location-elevator", path = "Location.elevator")
    public static final String SP_ELEVATOR = "elevator";
    /** TokenClientParam for SP_ELEVATOR */
    public static final TokenClientParam ELEVATOR
        = new TokenClientParam(SP_ELEVATOR);

    /** If the location has elevator for the convenience of the user. */
    public static final String FIELD_ELEVATOR = "elevator";

    /** SP: Location-elevator-system */
    @SearchParamDefinition(name = "Location-elevator-system", path = "Location.elevator.system")
    public static final String SP_ELEVATOR_SYSTEM = "elevator.system";
    /** UriClientParam for SP_ELEVATOR_SYSTEM */
    public static final UriClientParam ELEVATOR_SYSTEM = new UriClientParam(SP_ELEVATOR_SYSTEM);

    /** SP: Location-elevator-version */
    @SearchParamDefinition(name = "Location-elevator-version", path = "Location.elevator.version")
    public static final String SP_ELEVATOR_VERSION = "elevator.version";
    /** StringClientParam for SP_ELEVATOR_VERSION */
    public static final StringClientParam ELEVATOR_VERSION = new StringClientParam(SP_ELEVATOR_VERSION);

    /** SP: Location-elevator-code */
    @SearchParamDefinition(name = "Location-elevator-code", path = "Location.elevator.code")
    public static final String SP_ELEVATOR_CODE = "elevator.code";
    /** StringClientParam for SP_ELEVATOR_CODE */
    public static final StringClientParam ELEVATOR_CODE = new StringClientParam(SP_ELEVATOR_CODE);

    /** SP: Location-elevator-display */
    @SearchParamDefinition(name = "Location-elevator-display", path = "Location.elevator.display")
    public static final String SP_ELEVATOR_DISPLAY = "elevator.display";
    /** StringClientParam for SP_ELEVATOR_DISPLAY */
    public static final StringClientParam ELEVATOR_DISPLAY = new StringClientParam(SP_ELEVATOR_DISPLAY);

    /** SP: Location-elevator-userSelected */
    @SearchParamDefinition(name = "Location-elevator-userSelected", path = "Location.elevator.userSelected")
    public static final String SP_ELEVATOR_USERSELECTED = "elevator.userSelected";
    /** TokenClientParam for SP_ELEVATOR_USERSELECTED */
    public static final TokenClientParam ELEVATOR_USERSELECTED
            = new TokenClientParam(SP_ELEVATOR_USERSELECTED);

    /**
     * Get elevator for housing location set for convenience of user.
     * @return elevator, never null
     */
    public Coding getElevator() {
        // A new Coding wrapper is made on every call around whatever the resource returns for
        // elevator, so two calls give two distinct wrappers.
        return new Coding(fhir._getElevator());
    }

    /**
     * Set elevator status for housing location set for convenience of user.
     * @param theValue
     * @return fluent
     */
    public CuraResidenceLocation setElevator(
            final Coding theValue) {
        // Null clears the element. Otherwise the coding's base element is stored, not a copy made
        // here.
        fhir._setElevator(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /** SP: Location-doubleHousing */
    @SearchParamDefinition(name = "Location-doubleHousing", path = "Location.doubleHousing")
    public static final String SP_DOUBLEHOUSING = "doubleHousing";
    /** TokenClientParam for SP_DOUBLEHOUSING */
    public static final TokenClientParam DOUBLEHOUSING
        = new TokenClientParam(SP_DOUBLEHOUSING);

    /** Location is double housing. */
    public static final String FIELD_DOUBLEHOUSING = "doubleHousing";

    /**
     * Get double housing status for location. 
     * @return true if double housing, otherwise false
     */
    public Boolean getDoubleHousing() {
        return fhir._getDoubleHousing().getValue();
    }

    /**
     * Set double housing status for residence.
     * @param theValue
     * @return fluent
     */
    public CuraResidenceLocation setDoubleHousing(
            final Boolean theValue) {
        fhir._setDoubleHousing(theValue == null ? null : new BooleanDt(theValue));
        return this;
    }

    /** SP: Location-contactToHousing-name */
    @SearchParamDefinition(name = "Location-contactToHousing-name", path = "Location.contactToHousing.name")
    public static final String SP_CONTACTTOHOUSING_NAME
        = "contactToHousing.name";
    /** StringClientParam for SP_CONTACTTOHOUSING_NAME */
    public static final StringClientParam CONTACTTOHOUSING_NAME
        = new StringClientParam(SP_CONTACTTOHOUSING_NAME);

    /** SP: Location-contactToHousing-description */
    @SearchParamDefinition(name = "Location-contactToHousing-description", path = "Location.contactToHousing.description")
    public static final String SP_CONTACTTOHOUSING_DESCRIPTION
        = "contactToHousing.description";
    /** StringClientParam for SP_CONTACTTOHOUSING_DESCRIPTION */
    public static final StringClientParam CONTACTTOHOUSING_DESCRIPTION
        = new StringClientParam(SP_CONTACTTOHOUSING_DESCRIPTION);

    /** SP: Location-contactToHousing-email */
    @SearchParamDefinition(name = "Location-contactToHousing-email", path = "Location.contactToHousing.email")
    public static final String SP_CONTACTTOHOUSING_EMAIL
        = "contactToHousing.email";
    /** StringClientParam for SP_CONTACTTOHOUSING_EMAIL */
    public static final StringClientParam CONTACTTOHOUSING_EMAIL
        = new StringClientParam(SP_CONTACTTOHOUSING_EMAIL);

    /** SP: Location-contactToHousing-phoneNumber */
    @SearchParamDefinition(name = "Location-contactToHousing-phoneNumber", path = "Location.contactToHousing.phoneNumber")
    public static final String SP_CONTACTTOHOUSING_PHONENUMBER
        = "contactToHousing.phoneNumber";
    /** StringClientParam for SP_CONTACTTOHOUSING_PHONENUMBER */
    public static final StringClientParam CONTACTTOHOUSING_PHONENUMBER
        = new StringClientParam(SP_CONTACTTOHOUSING_PHONENUMBER);

    /** Contact to housing. */
    public static final String FIELD_CONTACTTOHOUSING = "contactToHousing";

    /**
     * Get the persons who have a link to this location.
     * @return contact person, never null.
     */
    public List<CuraContactPerson> getContactToHousings() {
        List<CuraContactPersonDt> list = fhir._getContactToHousing();
        List<CuraContactPerson> result = new ArrayList<>();
        for (CuraContactPersonDt d : list) {
            // Each stored element gets a new wrapper on every call. Null entries stay null, so
            // list positions match the resource.
            result.add(d == null ? null : new CuraContactPerson(d));
        }
        // Changes in membership must go through setContactToHousings or addContactToHousing; the
        // returned list is read-only.
        return Collections.unmodifiableList(result);
    }

    /**
     * Set contact persons.
     * @param theValue
     * @return fluent
     */
    public CuraResidenceLocation setContactToHousings(
            final List<CuraContactPerson> theValue) {
        if (theValue == null) {
            fhir._setContactToHousing(null);
        } else {
            final List<CuraContactPersonDt> t = new ArrayList<>();
            for (CuraContactPerson b : theValue) {
                // Wrappers are unwrapped to their base elements, and null entries are kept as
                // null.
                t.add(b == null ? null : b.getBaseDt());
            }
            fhir._setContactToHousing(t);
        }
        return this;
    }

    /**
     * Add contact person.
     * @param theValue
     * @return fluent
     */
    public CuraResidenceLocation addContactToHousing(
            final CuraContactPerson theValue) {
        // A null contact person appends a null entry rather than being skipped.
        fhir._getContactToHousing().add(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Add blank contact person.
     * @return contact person
     */
    public CuraContactPerson addContactToHousing() {
        CuraContactPerson c = new CuraContactPerson();
        // The returned wrapper is the one whose base element was appended, so it is meant to be
        // filled in after this call.
        addContactToHousing(c);
        return c;
    }

    /** SP: Location-rates-dailyRate */
    @SearchParamDefinition(name = "Location-rates-dailyRate", path = "Location.rates.dailyRate")
    public static final String SP_RATES_DAILYRATE = "rates.dailyRate";
    /** TokenClientParam for SP_RATES_DAILYRATE */
    public static final TokenClientParam RATES_DAILYRATE
        = new TokenClientParam(SP_RATES_DAILYRATE);

    /** SP: Location-rates-monthlyRate */
    @SearchParamDefinition(name = "Location-rates-monthlyRate", path = "Location.rates.monthlyRate")
    public static final String SP_RATES_MONTHLYRATE = "rates.monthlyRate";
    /** TokenClientParam for SP_RATES_MONTHLYRATE */
    public static final TokenClientParam RATES_MONTHLYRATE
        = new TokenClientParam(SP_RATES_MONTHLYRATE);

    /** SP: Location-rates-startDate */
    @SearchParamDefinition(name = "Location-rates-startDate", path = "Location.rates.startDate")
    public static final String SP_RATES_STARTDATE = "rates.startDate";
    /** DateClientParam for SP_RATES_STARTDATE */
    public static final DateClientParam RATES_STARTDATE
        = new DateClientParam(SP_RATES_STARTDATE);

    /** SP: Location-rates-endDate */
    @SearchParamDefinition(name = "Location-rates-endDate", path = "Location.rates.endDate")
    public static final String SP_RATES_ENDDATE = "rates.endDate";
    /** DateClientParam for SP_RATES_ENDDATE */
    public static final DateClientParam RATES_ENDDATE
        = new DateClientParam(SP_RATES_ENDDATE);

    /** Alternative rates for residence. */
    public static final String FIELD_RATES = "rates";

    /**
     * Get alternative rates for residence.
     * @return rates, never null.
     */
    public List<CuraRate> getRates() {
        List<CuraRateDt> list = fhir._getRates();
        List<CuraRate> result = new ArrayList<>();
        for (CuraRateDt d : list) {
            // Each rate element is wrapped anew on each call, and null entries keep their
            // position.
            result.add(d == null ? null : new CuraRate(d));
        }
        return Collections.unmodifiableList(result);
    }

    /**
     * Set rates for residence.
     * @param theValue rates, or null to clear
     * @return fluent
     */
    public CuraResidenceLocation setRates(final List<CuraRate> theValue) {
        if (theValue == null) {
            fhir._setRates(null);
        } else {
            final List<CuraRateDt> t = new ArrayList<>();
            for (CuraRate b : theValue) {
                // Rates are stored as their base elements, in the caller's order; null entries
                // remain null.
                t.add(b == null ? null : b.getBaseDt());
            }
            fhir._setRates(t);
        }
        return this;
    }

    /**
     * Add alternative rate for residence.
     * @param theValue
     * @return fluent
     */
    public CuraResidenceLocation addRates(final CuraRate theValue) {
        // A null rate appends a null entry.
        fhir._getRates().add(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Add alternative rate for residence.
     * @return rate
     */
    public CuraRate addRates() {
        CuraRate a = new CuraRate();
        // The returned rate is the one just appended; fill it in afterwards.
        addRates(a);
        return a;
    }

    /** SP: Location-unavailablePeriod-period */
    @SearchParamDefinition(name = "Location-unavailablePeriod-period", path = "Location.unavailablePeriod.period")
    public static final String SP_UNAVAILABLEPERIOD_PERIOD
        = "unavailablePeriod.period";

    /** DateClientParam for SP_UNAVAILABLEPERIOD_PERIOD */
    public static final DateClientParam UNAVAILABLEPERIOD_PERIOD
        = new DateClientParam(SP_UNAVAILABLEPERIOD_PERIOD);

    /** SP: Location-unavailablePeriod-period-start */
    @SearchParamDefinition(name = "Location-unavailablePeriod-period-start", path = "Location.unavailablePeriod.period.start")
    public static final String SP_UNAVAILABLEPERIOD_PERIOD_START
        = "unavailablePeriod-period-start"; 
    /** DateClientParam for SP_UNAVAILABLEPERIOD_PERIOD_START */
    public static final DateClientParam UNAVAILABLEPERIOD_PERIOD_START
        = new DateClientParam(SP_UNAVAILABLEPERIOD_PERIOD_START);

    /** SP: Location-unavailablePeriod-period-end */
    @SearchParamDefinition(name = "Location-unavailablePeriod-period-end", path = "Location.unavailablePeriod.period.end")
    public static final String SP_UNAVAILABLEPERIOD_PERIOD_END
        = "unavailablePeriod-period-end";
    /** DateClientParam for SP_UNAVAILABLEPERIOD_PERIOD_END */
    public static final DateClientParam UNAVAILABLEPERIOD_PERIOD_END
        = new DateClientParam(SP_UNAVAILABLEPERIOD_PERIOD_END);

    /** SP: Location-unavailablePeriod-reason */
    @SearchParamDefinition(name = "Location-unavailablePeriod-reason", path = "Location.unavailablePeriod.reason")
    public static final String SP_UNAVAILABLEPERIOD_REASON
        = "unavailablePeriod.reason";
    /** TokenClientParam for SP_UNAVAILABLEPERIOD_REASON */
    public static final TokenClientParam UNAVAILABLEPERIOD_REASON
        = new TokenClientParam(SP_UNAVAILABLEPERIOD_REASON);

    /** SP: Location-unavailablePeriod-reason-system */
    @SearchParamDefinition(name = "Location-unavailablePeriod-reason-system", path = "Location.unavailablePeriod.reason.system")
    public static final String SP_UNAVAILABLEPERIOD_REASON_SYSTEM
        = "unavailablePeriod.reason.system";
    /** UriClientParam for SP_UNAVAILABLEPERIOD_REASON_SYSTEM */
    public static final UriClientParam UNAVAILABLEPERIOD_REASON_SYSTEM
        = new UriClientParam(SP_UNAVAILABLEPERIOD_REASON_SYSTEM);

    /** SP: Location-unavailablePeriod-reason-version */
    @SearchParamDefinition(name = "Location-unavailablePeriod-reason-version", path = "Location.unavailablePeriod.reason.version")
    public static final String SP_UNAVAILABLEPERIOD_REASON_VERSION
        = "unavailablePeriod.reason.version";
    /** StringClientParam for SP_UNAVAILABLEPERIOD_REASON_VERSION */
    public static final StringClientParam UNAVAILABLEPERIOD_REASON_VERSION
        = new StringClientParam(SP_UNAVAILABLEPERIOD_REASON_VERSION);

    /** SP: Location-unavailablePeriod-reason-code */
    @SearchParamDefinition(name = "Location-unavailablePeriod-reason-code", path = "Location.unavailablePeriod.reason.code")
    public static final String SP_UNAVAILABLEPERIOD_REASON_CODE
        = "unavailablePeriod.reason.code";
    /** StringClientParam for SP_UNAVAILABLEPERIOD_REASON_CODE */
    public static final StringClientParam UNAVAILABLEPERIOD_REASON_CODE
        = new StringClientParam(SP_UNAVAILABLEPERIOD_REASON_CODE);

    /** SP: Location-unavailablePeriod-reason-display */
    @SearchParamDefinition(name = "Location-unavailablePeriod-reason-display", path = "Location.unavailablePeriod.reason.display")
    public static final String SP_UNAVAILABLEPERIOD_REASON_DISPLAY
        = "unavailablePeriod.reason.display";
    /** StringClientParam for SP_UNAVAILABLEPERIOD_REASON_DISPLAY */
    public static final StringClientParam UNAVAILABLEPERIOD_REASON_DISPLAY
        = new StringClientParam(SP_UNAVAILABLEPERIOD_REASON_DISPLAY);

    /** SP: Location-unavailablePeriod-reason-userSelected */
    @SearchParamDefinition(name = "Location-unavailablePeriod-reason-userSelected", path = "Location.unavailablePeriod.reason.userSelected")
    public static final String SP_UNAVAILABLEPERIOD_REASON_USERSELECTED
        = "unavailablePeriod.reason.userSelected";

    /** TokenClientParam for SP_UNAVAILABLEPERIOD_REASON_USERSELECTED */
    public static final TokenClientParam UNAVAILABLEPERIOD_REASON_USERSELECTED
        = new TokenClientParam(SP_UNAVAILABLEPERIOD_REASON_USERSELECTED);

    /** SP: Location-unavailablePeriod-remark */
    @SearchParamDefinition(name = "Location-unavailablePeriod-remark", path = "Location.unavailablePeriod.remark")
    public static final String SP_UNAVAILABLEPERIOD_REMARK
        = "unavailablePeriod.remark";
    /** StringClientParam for SP_UNAVAILABLEPERIOD_REMARK */
    public static final StringClientParam UNAVAILABLEPERIOD_REMARK
        = new StringClientParam(SP_UNAVAILABLEPERIOD_REMARK);

    /** Unavailable periods with reason and period. */
     public static final String FIELD_UNAVAILABLEPERIOD = "unavailablePeriod";

    /**
     * Get the unavailable periods.
     * @return unavailable period, never null.
     */
    public List<CuraUnavailablePeriod> getUnavailablePeriods() {
        List<CuraUnavailablePeriodDt> list = fhir._getUnavailablePeriod();
        List<CuraUnavailablePeriod> result = new ArrayList<>();
        for (CuraUnavailablePeriodDt d : list) {
            // Each period element is wrapped anew on every call, and null entries stay in place.
            result.add(d == null ? null : new CuraUnavailablePeriod(d));
        }
        return Collections.unmodifiableList(result);
    }

    /**
     * Set the unavailable periods.
     * @param theValue
     * @return fluent
     */
    public CuraResidenceLocation setUnavailablePeriods(
            final List<CuraUnavailablePeriod> theValue) {
        if (theValue == null) {
            fhir._setUnavailablePeriod(null);
        } else {
            final List<CuraUnavailablePeriodDt> t = new ArrayList<>();
            for (CuraUnavailablePeriod b : theValue) {
                // Periods are stored as their base elements, in the given order; null entries
                // remain null.
                t.add(b == null ? null : b.getBaseDt());
            }
            fhir._setUnavailablePeriod(t);
        }
        return this;
    }

    /**
     * Add unavailable period to housing location.
     * @param theValue
     * @return fluent
     */
    public CuraResidenceLocation addUnavailablePeriod(CuraUnavailablePeriod theValue) {
        // A null period is appended as a null entry.
        fhir._getUnavailablePeriod().add(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Add blank unavailable period to housing location.
     * @return unavailable period
     */
    public CuraUnavailablePeriod addUnavailablePeriod() {
        CuraUnavailablePeriod a = new CuraUnavailablePeriod();
        // The returned period is the one appended, ready to be filled in.
        addUnavailablePeriod(a);
        return a;
    }

    /** SP: Location-corridorFlat */
    @SearchParamDefinition(name = "Location-corridorFlat", path = "Location.corridorFlat")
    public static final String SP_CORRIDORFLAT = "corridorFlat";
    /** TokenClientParam for SP_CORRIDORFLAT */
    public static final TokenClientParam CORRIDORFLAT
        = new TokenClientParam(SP_CORRIDORFLAT);

    /** For the convenience of the user the location type of place is corridor
     * based. */
    public static final String FIELD_CORRIDORFLAT = "corridorFlat";

    /**
     * Get corridor flat status.
     * @return true if corridor based, otherwise false.
     */
    public Boolean getCorridorFlat() {
        return fhir._getCorridorFlat().getValue();
    }

    /**
     * Set corridor flat status.
     * @param theValue
     * @return fluent
     */
    public CuraResidenceLocation setCorridorFlat(final Boolean theValue) {
        fhir._setCorridorFlat(theValue == null ? null : new BooleanDt(theValue));
        return this;
    }

    /** SP: Location-suitableForWheelchair */
    @SearchParamDefinition(name = "Location-suitableForWheelchair", path = "Location.suitableForWheelchair")
    public static final String SP_SUITABLEFORWHEELCHAIR = "suitableForWheelchair";
    /** TokenClientParam for SP_SUITABLEFORWHEELCHAIR */
    public static final TokenClientParam SUITABLEFORWHEELCHAIR
        = new TokenClientParam(SP_SUITABLEFORWHEELCHAIR);

    /** Whether the location is suitable for wheelchair. */
    public static final String FIELD_SUITABLEFORWHEELCHAIR = "suitableForWheelchair";

    /**
     * Get wheelchair suitable status.
     * @return true if suitable for wheelchair, otherwise false.
     */
    public Boolean getSuitableForWheelchair() {
        return fhir._getSuitableForWheelchair().getValue();
    }

    /**
     * Set wheelchair suitable status.
     * @param theValue
     * @return fluent
     */
    public CuraResidenceLocation setSuitableForWheelchair(final Boolean theValue) {
        fhir._setSuitableForWheelchair(theValue == null ? null : new BooleanDt(theValue));
        return this;
    }

    /** SP: Location-lift */
    @SearchParamDefinition(name = "Location-lift", path = "Location.lift")
    public static final String SP_LIFT = "lift";
    /** TokenClientParam for SP_LIFT */
    public static final TokenClientParam LIFT
        = new TokenClientParam(SP_LIFT);

    /** If the location has lift(s) for the convenience of the user. */
     public static final String FIELD_LIFT = "lift";
    
    /**
     * Get lift status.
     * @return true if location has lift, otherwise false.
     */
    public Boolean getLift() {
        return fhir._getLift().getValue();
    }

    /**
     * Set lift status.
     * @param theValue
     * @return fluent
     */
    public CuraResidenceLocation setLift(final Boolean theValue) {
        fhir._setLift(theValue == null ? null : new BooleanDt(theValue));
        return this;
    }


    /** SP: Location-roomForExtraBed */
    @SearchParamDefinition(name = "Location-roomForExtraBed", path = "Location.roomForExtraBed")
    public static final String SP_ROOMFOREXTRABED = "roomForExtraBed";
    /** TokenClientParam for SP_ROOMFOREXTRABED */
    public static final TokenClientParam ROOMFOREXTRABED
        = new TokenClientParam(SP_ROOMFOREXTRABED);

    /** Room/flat is suited for an extra bed. */
    public static final String FIELD_ROOMFOREXTRABED = "roomForExtraBed";

    /**
     * Get extra bed status.
     * @return true if room has space for an extra bed, otherwise false
     */
    public Boolean getRoomForExtraBed() {
        return fhir._getRoomForExtraBed().getValue();
    }

    /**
     * Set extra bed status.
     * @param theValue
     * @return fluent
     */
    public CuraResidenceLocation setRoomForExtraBed(final Boolean theValue) {
        fhir._setRoomForExtraBed(theValue == null ? null : new BooleanDt(theValue));
        return this;
    }

    /** SP: Location-primaryTypeOfPlace */
    @SearchParamDefinition(name = "Location-primaryTypeOfPlace", path = "Location.primaryTypeOfPlace")
    public static final String SP_PRIMARYTYPEOFPLACE = "primaryTypeOfPlace";
    /** TokenClientParam for SP_PRIMARYTYPEOFPLACE */
    public static final TokenClientParam PRIMARYTYPEOFPLACE
        = new TokenClientParam(SP_PRIMARYTYPEOFPLACE);

    /** SP: Location-primaryTypeOfPlace-system */
    @SearchParamDefinition(name = "Location-primaryTypeOfPlace-system", path = "Location.primaryTypeOfPlace.system")
    public static final String SP_PRIMARYTYPEOFPLACE_SYSTEM = "primaryTypeOfPlace.system";
    /** UriClientParam for SP_PRIMARYTYPEOFPLACE_SYSTEM */
    public static final UriClientParam PRIMARYTYPEOFPLACE_SYSTEM
            = new UriClientParam(SP_PRIMARYTYPEOFPLACE_SYSTEM);

    /** SP: Location-primaryTypeOfPlace-version */
    @SearchParamDefinition(name = "Location-primaryTypeOfPlace-version", path = "Location.primaryTypeOfPlace.version")
    public static final String SP_PRIMARYTYPEOFPLACE_VERSION = "primaryTypeOfPlace.version";
    /** StringClientParam for SP_PRIMARYTYPEOFPLACE_VERSION */
    public static final StringClientParam PRIMARYTYPEOFPLACE_VERSION
            = new StringClientParam(SP_PRIMARYTYPEOFPLACE_VERSION);

    /** SP: Location-primaryTypeOfPlace-code */
    @SearchParamDefinition(name = "Location-primaryTypeOfPlace-code", path = "Location.primaryTypeOfPlace.code")
    public static final String SP_PRIMARYTYPEOFPLACE_CODE = "primaryTypeOfPlace.code";
    /** StringClientParam for SP_PRIMARYTYPEOFPLACE_CODE */
    public static final StringClientParam PRIMARYTYPEOFPLACE_CODE
            = new StringClientParam(SP_PRIMARYTYPEOFPLACE_CODE);

    /** SP: Location-primaryTypeOfPlace-display */
    @SearchParamDefinition(name = "Location-primaryTypeOfPlace-display", path = "Location.primaryTypeOfPlace.display")
    public static final String SP_PRIMARYTYPEOFPLACE_DISPLAY = "primaryTypeOfPlace.display";
    /** StringClientParam for SP_PRIMARYTYPEOFPLACE_DISPLAY */
    public static final StringClientParam PRIMARYTYPEOFPLACE_DISPLAY
            = new StringClientParam(SP_PRIMARYTYPEOFPLACE_DISPLAY);

    /** SP: Location-primaryTypeOfPlace-userSelected */
    @SearchParamDefinition(name = "Location-primaryTypeOfPlace-userSelected", path = "Location.primaryTypeOfPlace.userSelected")
    public static final String SP_PRIMARYTYPEOFPLACE_USERSELECTED = "primaryTypeOfPlace.userSelected";

    /** TokenClientParam for SP_PRIMARYTYPEOFPLACE_USERSELECTED */
    public static final TokenClientParam PRIMARYTYPEOFPLACE_USERSELECTED
            = new TokenClientParam(SP_PRIMARYTYPEOFPLACE_USERSELECTED);

    /** Primary type of place. */
     public static final String FIELD_PRIMARYTYPEOFPLACE = "primaryTypeOfPlace";
    
    /**
     * Get primary type of place.
     * @return type of place, never null
     */
    public Coding getPrimaryTypeOfPlace() {
        // A new wrapper is made per call around the stored primary type element.
        return new Coding(fhir._getPrimaryTypeOfPlace());
    }

    /**
     * Set primary type of place.
     * @param theValue
     * @return fluent
     */
    public CuraResidenceLocation setPrimaryTypeOfPlace(
            final Coding theValue) {
        // Null clears the field. Otherwise the coding's base element is stored as given.
        fhir._setPrimaryTypeOfPlace(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /** SP: Location-alternativeTypeOfPlace */
    @SearchParamDefinition(name = "Location-alternativeTypeOfPlace", path = "Location.alternativeTypeOfPlace")
    public static final String SP_ALTERNATIVETYPEOFPLACE = "alternativeTypeOfPlace";
    /** TokenClientParam for SP_ALTERNATIVETYPEOFPLACE */
    public static final TokenClientParam ALTERNATIVETYPEOFPLACE
        = new TokenClientParam(SP_ALTERNATIVETYPEOFPLACE);

    /** SP: Location-alternativeTypeOfPlace-system */
    @SearchParamDefinition(name = "Location-alternativeTypeOfPlace-system", path = "Location.alternativeTypeOfPlace.system")
    public static final String SP_ALTERNATIVETYPEOFPLACE_SYSTEM = "alternativeTypeOfPlace.system";
    /** UriClientParam for SP_ALTERNATIVETYPEOFPLACE_SYSTEM */
    public static final UriClientParam ALTERNATIVETYPEOFPLACE_SYSTEM
            = new UriClientParam(SP_ALTERNATIVETYPEOFPLACE_SYSTEM);

    /** SP: Location-alternativeTypeOfPlace-version */
    @SearchParamDefinition(name = "Location-alternativeTypeOfPlace-version", path = "Location.alternativeTypeOfPlace.version")
    public static final String SP_ALTERNATIVETYPEOFPLACE_VERSION = "alternativeTypeOfPlace.version";
    /** StringClientParam for SP_ALTERNATIVETYPEOFPLACE_VERSION */
    public static final StringClientParam ALTERNATIVETYPEOFPLACE_VERSION
            = new StringClientParam(SP_ALTERNATIVETYPEOFPLACE_VERSION);

    /** SP: Location-alternativeTypeOfPlace-code */
    @SearchParamDefinition(name = "Location-alternativeTypeOfPlace-code", path = "Location.alternativeTypeOfPlace.code")
    public static final String SP_ALTERNATIVETYPEOFPLACE_CODE = "alternativeTypeOfPlace.code";
    /** StringClientParam for SP_ALTERNATIVETYPEOFPLACE_CODE */
    public static final StringClientParam ALTERNATIVETYPEOFPLACE_CODE
            = new StringClientParam(SP_ALTERNATIVETYPEOFPLACE_CODE);

    /** SP: Location-alternativeTypeOfPlace-display */
    @SearchParamDefinition(name = "Location-alternativeTypeOfPlace-display", path = "Location.alternativeTypeOfPlace.display")
    public static final String SP_ALTERNATIVETYPEOFPLACE_DISPLAY = "alternativeTypeOfPlace.display";
    /** StringClientParam for SP_ALTERNATIVETYPEOFPLACE_DISPLAY */
    public static final StringClientParam ALTERNATIVETYPEOFPLACE_DISPLAY
            = new StringClientParam(SP_ALTERNATIVETYPEOFPLACE_DISPLAY);

    /** SP: Location-alternativeTypeOfPlace-userSelected */
    @SearchParamDefinition(name = "Location-alternativeTypeOfPlace-userSelected", path = "Location.alternativeTypeOfPlace.userSelected")
    public static final String SP_ALTERNATIVETYPEOFPLACE_USERSELECTED = "alternativeTypeOfPlace.userSelected";

    /** TokenClientParam for SP_ALTERNATIVETYPEOFPLACE_USERSELECTED */
    public static final TokenClientParam ALTERNATIVETYPEOFPLACE_USERSELECTED
            = new TokenClientParam(SP_ALTERNATIVETYPEOFPLACE_USERSELECTED);

    /** Alternative types of place the housing location can contain */
     public static final String FIELD_ALTERNATIVETYPEOFPLACE = "alternativeTypeOfPlace";

    /**
     * Get alternative type of places.
     * @return alternative type of places, never null.
     */
    public List<Coding> getAlternativeTypeOfPlaces() {
        List<CodingDt> list = fhir._getAlternativeTypeOfPlace();
        List<Coding> result = new ArrayList<>();
        for (CodingDt d : list) {
            // Each coding is wrapped anew on each call, and null entries keep their index.
            result.add(d == null ? null : new Coding(d));
        }
        return Collections.unmodifiableList(result);
    }

    /**
     * Set alternative types of places.
     * @param theValue alternative types of places, or null to clear.
     * @return fluent
     */
    public CuraResidenceLocation setAlternativeTypeOfPlaces(
            final List<Coding> theValue) {
        if (theValue == null) {
            fhir._setAlternativeTypeOfPlace(null);
        } else {
            final List<CodingDt> t = new ArrayList<>();
            for (Coding b : theValue) {
                // Codings are stored as their base elements; nulls stay null.
                t.add(b == null ? null : b.getBaseDt());
            }
            fhir._setAlternativeTypeOfPlace(t);
        }
        return this;
    }

    /**
     * Add an alternative types of places.
     * @param theValue
     * @return fluent
     */
    public CuraResidenceLocation addAlternativeTypeOfPlace(Coding theValue) {
        // A null coding appends a null entry.
        fhir._getAlternativeTypeOfPlace().add(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Add blank alternative types of places.
     * @return alternative type of place
     */
    public Coding addAlternativeTypeOfPlace() {
        Coding a = new Coding();
        // The returned coding is the one appended, to be filled in by the caller.
        addAlternativeTypeOfPlace(a);
        return a;
    }

    /** SP: Location-endDate-date */
    @SearchParamDefinition(name = "Location-endDate-date", path = "Location.endDate.date")
    public static final String SP_ENDDATE_DATE = "endDate.date";
    /** DateClientParam for SP_ENDDATE_DATE */
    public static final DateClientParam ENDDATE_DATE
        = new DateClientParam(SP_ENDDATE_DATE);

    /** SP: Location-endDate-endReason */
    @SearchParamDefinition(name = "Location-endDate-endReason", path = "Location.endDate.endReason")
    public static final String SP_ENDDATE_ENDREASON = "endDate.endReason";
    /** TokenClientParam for SP_ENDDATE_ENDREASON */
    public static final TokenClientParam ENDDATE_ENDREASON
        = new TokenClientParam(SP_ENDDATE_ENDREASON);

    /** SP: Location-endDate-endReason-system */
    @SearchParamDefinition(name = "Location-endDate-endReason-system", path = "Location.endDate.endReason.system")
    public static final String SP_ENDDATE_ENDREASON_SYSTEM = "endDate.endReason.system";
    /** UriClientParam for SP_ENDDATE_ENDREASON_SYSTEM */
    public static final UriClientParam ENDDATE_ENDREASON_SYSTEM
            = new UriClientParam(SP_ENDDATE_ENDREASON_SYSTEM);

    /** SP: Location-endDate-endReason-version */
    @SearchParamDefinition(name = "Location-endDate-endReason-version", path = "Location.endDate.endReason.version")
    public static final String SP_ENDDATE_ENDREASON_VERSION = "endDate.endReason.version";
    /** StringClientParam for SP_ENDDATE_ENDREASON_VERSION */
    public static final StringClientParam ENDDATE_ENDREASON_VERSION
            = new StringClientParam(SP_ENDDATE_ENDREASON_VERSION);

    /** SP: Location-endDate-endReason-code */
    @SearchParamDefinition(name = "Location-endDate-endReason-code", path = "Location.endDate.endReason.code")
    public static final String SP_ENDDATE_ENDREASON_CODE = "endDate.endReason.code";
    /** StringClientParam for SP_ENDDATE_ENDREASON_CODE */
    public static final StringClientParam ENDDATE_ENDREASON_CODE
            = new StringClientParam(SP_ENDDATE_ENDREASON_CODE);

    /** SP: Location-endDate-endReason-display */
    @SearchParamDefinition(name = "Location-endDate-endReason-display", path = "Location.endDate.endReason.display")
    public static final String SP_ENDDATE_ENDREASON_DISPLAY = "endDate.endReason.display";
    /** StringClientParam for SP_ENDDATE_ENDREASON_DISPLAY */
    public static final StringClientParam ENDDATE_ENDREASON_DISPLAY
            = new StringClientParam(SP_ENDDATE_ENDREASON_DISPLAY);

    /** SP: Location-endDate-endReason-userSelected */
    @SearchParamDefinition(name = "Location-endDate-endReason-userSelected", path = "Location.endDate.endReason.userSelected")
    public static final String SP_ENDDATE_ENDREASON_USERSELECTED = "endDate.endReason.userSelected";

    /** TokenClientParam for SP_ENDDATE_ENDREASON_USERSELECTED */
    public static final TokenClientParam ENDDATE_ENDREASON_USERSELECTED
            = new TokenClientParam(SP_ENDDATE_ENDREASON_USERSELECTED);

    /** Date the resident stopped using the location */
     public static final String FIELD_ENDDATE = "endDate";

    /**
     * Get date the resident stopped using the location.
     * @return date and reason, never null
     */
    public CuraEndDate getEndDate() {
        // A new CuraEndDate wrapper is made per call around the stored end date element.
        return new CuraEndDate(fhir._getEndDate());
    }

    /**
     * Set date the resident stopped using the location.
     * @param theValue
     * @return fluent
     */
    public CuraResidenceLocation setEndDate(final CuraEndDate theValue) {
        // Null clears the end date; otherwise the wrapper's base element is stored.
        fhir._setEndDate(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /** SP: Location-startDate */
    @SearchParamDefinition(name = "Location-startDate", path = "Location.startDate")
    public static final String SP_STARTDATE = "startDate";
    /** DateClientParam for SP_STARTDATE */
    public static final DateClientParam STARTDATE
        = new DateClientParam(SP_STARTDATE);

    /** Date the residents moved in. */
     public static final String FIELD_STARTDATE = "startDate";
    
    /**
     * Get startDate, date the residents moved in.
     * @return start date, or null if not set
     */
    public Date getStartDate() {
        return fhir._getStartDate().getValue();
    }

    /**
     * Set date resident moved in.
     * @param theValue
     * @return fluent
     */
    public CuraResidenceLocation setStartDate(final Date theValue) {
        // Start date is stored as a DateDt, a day-precision date, unlike availableDate and
        // idleRentDate.
        fhir._setStartDate(theValue == null ? null : new DateDt(theValue));
        return this;
    }

    /** SP: Location-terrace */
    @SearchParamDefinition(name = "Location-terrace", path = "Location.terrace")
    public static final String SP_TERRACE = "terrace";
    /** TokenClientParam for SP_TERRACE */
    public static final TokenClientParam TERRACE
        = new TokenClientParam(SP_TERRACE);

    /** Terrace. */
     public static final String FIELD_TERRACE = "terrace";
    
    /**
     * Get terrace status.
     * @return terrace status
     */
    public Boolean getTerrace() {
        return fhir._getTerrace().getValue();
    }

    /**
     * Set terrace status.
     * @param theValue
     * @return fluent
     */
    public CuraResidenceLocation setTerrace(final Boolean theValue) {
        fhir._setTerrace(theValue == null ? null : new BooleanDt(theValue));
        return this;
    }

    /** SP: Location-xlHousing */
    @SearchParamDefinition(name = "Location-xlHousing", path = "Location.xlHousing")
    public static final String SP_XLHOUSING = "xlHousing";
    /** TokenClientParam for SP_XLHOUSING */
    public static final TokenClientParam XLHOUSING
        = new TokenClientParam(SP_XLHOUSING);

    /** Whether or not housing has been designated as an XL housing. */
     public static final String FIELD_XLHOUSING = "xlHousing";
    
    /**
     * Get XL housing flag.
     * <p>
     * Get xl housing flag, i.e. bigger housing.
     * @return XL housing status
     */
    public Boolean getXlHousing() {
        return fhir._getXlHousing().getValue();
    }

    /**
     * Set XL housing.
     * @param theValue
     * @return fluent
     */
    public CuraResidenceLocation setXlHousing(final Boolean theValue) {
        fhir._setXlHousing(theValue == null ? null : new BooleanDt(theValue));
        return this;
    }

    /** SP: Location-rent */
    @SearchParamDefinition(name = "Location-rent", path = "Location.rent")
    public static final String SP_RENT = "rent";
    /** TokenClientParam for SP_RENT */
    public static final TokenClientParam RENT
        = new TokenClientParam(SP_RENT);

    /** Monthly rent of residence. */
     public static final String FIELD_RENT = "rent";
    
    /**
     * Monthly rent of residence.
     * @return rent, or null if not set
     */
    public DecimalDt getRent() {
        return fhir._getRent();
    }

    /**
     * Set rent for residence.
     * @param theValue
     * @return fluent
     */
    public CuraResidenceLocation setRent(final DecimalDt theValue) {
        // The rent element is stored as given, with no copy here; null is passed through.
        fhir._setRent(theValue);
        return this;
    }

    /** SP: Location-antennaContribution */
    @SearchParamDefinition(name = "Location-antennaContribution", path = "Location.antennaContribution")
    public static final String SP_ANTENNACONTRIBUTION = "antennaContribution";
    /** TokenClientParam for SP_ANTENNACONTRIBUTION */
    public static final TokenClientParam ANTENNACONTRIBUTION
        = new TokenClientParam(SP_ANTENNACONTRIBUTION);

    /** Monthly antenna contribution of residence. */
     public static final String FIELD_ANTENNACONTRIBUTION = "antennaContribution";
    
    /**
     * Get the monthly antenna contribution for the residence.
     * @return contribution, or null if not set
     */
    public DecimalDt getAntennaContribution() {
        return fhir._getAntennaContribution();
    }

    /**
     * Set the monthly antenna contribution for residence.
     * @param theValue
     * @return fluent
     */
    public CuraResidenceLocation setAntennaContribution(final DecimalDt theValue) {
        fhir._setAntennaContribution(theValue);
        return this;
    }

    /** SP: Location-copyDan */
    @SearchParamDefinition(name = "Location-copyDan", path = "Location.copyDan")
    public static final String SP_COPYDAN = "copyDan";
    /** TokenClientParam for SP_COPYDAN */
    public static final TokenClientParam COPYDAN
        = new TokenClientParam(SP_COPYDAN);

    /** Copydan contribution of residence. */
     public static final String FIELD_COPYDAN = "copyDan";
    
    /**
     * Get the Copydan contribution for the residence.
     * @return price, or null if not set
     */
    public DecimalDt getCopyDan() {
        return fhir._getCopyDan();
    }

    /**
     * Set the Copydan contribution for residence.
     * @param theValue
     * @return fluent
     */
    public CuraResidenceLocation setCopyDan(final DecimalDt theValue) {
        fhir._setCopyDan(theValue);
        return this;
    }

    /** SP: Location-deposit */
    @SearchParamDefinition(name = "Location-deposit", path = "Location.deposit")
    public static final String SP_DEPOSIT = "deposit";
    /** TokenClientParam for SP_DEPOSIT */
    public static final TokenClientParam DEPOSIT
        = new TokenClientParam(SP_DEPOSIT);

    /** deposit of residence */
     public static final String FIELD_DEPOSIT = "deposit";
    
    /**
     * Get the deposit amount of the residence.
     * @return deposit amount
     */
    public DecimalDt getDeposit() {
        return fhir._getDeposit();
    }

    /**
     * Set the deposit for residence.
     * @param theValue
     * @return fluent
     */
    public CuraResidenceLocation setDeposit(final DecimalDt theValue) {
        fhir._setDeposit(theValue);
        return this;
    }

    /** SP: Location-water */
    @SearchParamDefinition(name = "Location-water", path = "Location.water")
    public static final String SP_WATER = "water";
    /** TokenClientParam for SP_WATER */
    public static final TokenClientParam WATER
        = new TokenClientParam(SP_WATER);

    /** Water price of residence. */
     public static final String FIELD_WATER = "water";
    
    /**
     * Get the monthly tap water consumption price for the residence.
     * @return price, or null if not set
     */
    public DecimalDt getWater() {
        return fhir._getWater();
    }

    /**
     * Set the monthly tap water consumption price for residence.
     * @param theValue
     * @return fluent
     */
    public CuraResidenceLocation setWater(final DecimalDt theValue) {
        fhir._setWater(theValue);
        return this;
    }

    /** SP: Location-heat */
    @SearchParamDefinition(name = "Location-heat", path = "Location.heat")
    public static final String SP_HEAT = "heat";
    /** TokenClientParam for SP_HEAT */
    public static final TokenClientParam HEAT
        = new TokenClientParam(SP_HEAT);

    /** Monthly heating price of the residence. */
     public static final String FIELD_HEAT = "heat";
    
    /**
     * Get the monthly heating price for the residence.
     * @return price, or null if not set
     */
    public DecimalDt getHeat() {
        return fhir._getHeat();
    }

    /**
     * Set the monthly heating price for residence.
     * @param theValue
     * @return fluent
     */
    public CuraResidenceLocation setHeat(final DecimalDt theValue) {
        fhir._setHeat(theValue);
        return this;
    }

    /** SP: Location-maintenanceAccount */
    @SearchParamDefinition(name = "Location-maintenanceAccount", path = "Location.maintenanceAccount")
    public static final String SP_MAINTENANCEACCOUNT = "maintenanceAccount";
    /** TokenClientParam for SP_MAINTENANCEACCOUNT */
    public static final TokenClientParam MAINTENANCEACCOUNT
        = new TokenClientParam(SP_MAINTENANCEACCOUNT);

    /** Monthly maintenance of the residence. */
     public static final String FIELD_MAINTENANCEACCOUNT = "maintenanceAccount";
    
    /**
     * Get the monthly maintenance price for the residence.
     * @return price, or null if not set
     */
    public DecimalDt getMaintenanceAccount() {
        return fhir._getMaintenanceAccount();
    }

    /**
     * Set the monthly maintenance price for residence.
     * @param theValue
     * @return fluent
     */
    public CuraResidenceLocation setMaintenanceAccount(final DecimalDt theValue) {
        fhir._setMaintenanceAccount(theValue);
        return this;
    }

    /** SP: Location-targetGroup */
    @SearchParamDefinition(name = "Location-targetGroup", path = "Location.targetGroup")
    public static final String SP_TARGETGROUP = "targetGroup";
    /** TokenClientParam for SP_TARGETGROUP */
    public static final TokenClientParam TARGETGROUP
        = new TokenClientParam(SP_TARGETGROUP);

    /** SP: Location-targetGroup-system */
    @SearchParamDefinition(name = "Location-targetGroup-system", path = "Location.targetGroup.system")
    public static final String SP_TARGETGROUP_SYSTEM = "targetGroup.system";
    /** UriClientParam for SP_TARGETGROUP_SYSTEM */
    public static final UriClientParam TARGETGROUP_SYSTEM
            = new UriClientParam(SP_TARGETGROUP_SYSTEM);

    /** SP: Location-targetGroup-version */
    @SearchParamDefinition(name = "Location-targetGroup-version", path = "Location.targetGroup.version")
    public static final String SP_TARGETGROUP_VERSION = "targetGroup.version";
    /** StringClientParam for SP_TARGETGROUP_VERSION */
    public static final StringClientParam TARGETGROUP_VERSION
            = new StringClientParam(SP_TARGETGROUP_VERSION);

    /** SP: Location-targetGroup-code */
    @SearchParamDefinition(name = "Location-targetGroup-code", path = "Location.targetGroup.code")
    public static final String SP_TARGETGROUP_CODE = "targetGroup.code";
    /** StringClientParam for SP_TARGETGROUP_CODE */
    public static final StringClientParam TARGETGROUP_CODE
            = new StringClientParam(SP_TARGETGROUP_CODE);

    /** SP: Location-targetGroup-display */
    @SearchParamDefinition(name = "Location-targetGroup-display", path = "Location.targetGroup.display")
    public static final String SP_TARGETGROUP_DISPLAY = "targetGroup.display";
    /** StringClientParam for SP_TARGETGROUP_DISPLAY */
    public static final StringClientParam TARGETGROUP_DISPLAY
            = new StringClientParam(SP_TARGETGROUP_DISPLAY);

    /** SP: Location-targetGroup-userSelected */
    @SearchParamDefinition(name = "Location-targetGroup-userSelected", path = "Location.targetGroup.userSelected")
    public static final String SP_TARGETGROUP_USERSELECTED = "targetGroup.userSelected";

    /** TokenClientParam for SP_TARGETGROUP_USERSELECTED */
    public static final TokenClientParam TARGETGROUP_USERSELECTED
            = new TokenClientParam(SP_TARGETGROUP_USERSELECTED);

    /** The residence can only be used by a certain target group. */
     public static final String FIELD_TARGETGROUP = "targetGroup";
    
    /**
     * Get target groups.
     * @return target groups, never null.
     */
    public List<Coding> getTargetGroups() {
        List<CodingDt> list = fhir._getTargetGroup();
        List<Coding> result = new ArrayList<>();
        for (CodingDt d : list) {
            // Target groups are wrapped per call, and null entries keep their index.
            result.add(d == null ? null : new Coding(d));
        }
        return Collections.unmodifiableList(result);
    }

    /**
     * Set target groups.
     * @param theValue target groups, or null to clear
     * @return fluent
     */
    public CuraResidenceLocation setTargetGroups(final List<Coding> theValue) {
        if (theValue == null) {
            fhir._setTargetGroup(null);
        } else {
            final List<CodingDt> t = new ArrayList<>();
            for (Coding b : theValue) {
                // Target groups are stored as base elements in the caller's order; nulls stay
                // null.
                t.add(b == null ? null : b.getBaseDt());
            }
            fhir._setTargetGroup(t);
        }
        return this;
    }

    /**
     * Add a target group.
     * @param theValue
     * @return fluent
     */
    public CuraResidenceLocation addTargetGroup(final Coding theValue) {
        // A null coding appends a null entry.
        fhir._getTargetGroup().add(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Add blank target group.
     * @return target group
     */
    public Coding addTargetGroup() {
        Coding a = new Coding();
        // The returned coding is the one just appended.
        addTargetGroup(a);
        return a;
    }

    /** SP: Location-tenancyNumber */
    @SearchParamDefinition(name = "Location-tenancyNumber", path = "Location.tenancyNumber")
    public static final String SP_TENANCYNUMBER = "tenancyNumber";
    /** StringClientParam for SP_TENANCYNUMBER */
    public static final StringClientParam TENANCYNUMBER
        = new StringClientParam(SP_TENANCYNUMBER);

    /** Tenancy number. */
     public static final String FIELD_TENANCYNUMBER = "tenancyNumber";
    
    /**
     * Get tenancy number.
     * @return tenancy number, or null if not set
     */
    public String getTenancyNumber() {
        return fhir._getTenancyNumber().getValue();
    }

    /**
     * Set tenancy number.
     * @param theValue
     * @return fluent
     */
    public CuraResidenceLocation setTenancyNumber(final String theValue) {
        fhir._setTenancyNumber(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /** SP: Location-idleRentDate */
    @SearchParamDefinition(name = "Location-idleRentDate", path = "Location.idleRentDate")
    public static final String SP_IDLERENTDATE = "idleRentDate";
    /** DateClientParam for SP_IDLERENTDATE */
    public static final DateClientParam IDLERENTDATE
        = new DateClientParam(SP_IDLERENTDATE);

    /** The date on which the dwelling became vacant. */
     public static final String FIELD_IDLERENTDATE = "idleRentDate";
    
    /**
     * Get idle rental date.
     * @return date residence was vacated, or null if not set
     */
    public Date getIdleRentDate() {
        return fhir._getIdleRentDate().getValue();
    }

    /**
     * Set idle rental date.
     * @param theValue
     * @return fluent
     */
    public CuraResidenceLocation setIdleRentDate(final Date theValue) {
        // Idle rent date is stored as a date-time, so the time part of the given Date is kept.
        fhir._setIdleRentDate(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

    /** SP: Location-floor */
    @SearchParamDefinition(name = "Location-floor", path = "Location.floor")
    public static final String SP_FLOOR = "floor";
    /** TokenClientParam for SP_FLOOR */
    public static final TokenClientParam FLOOR
        = new TokenClientParam(SP_FLOOR);

    /** The floor in the building on which this flat is located on. */
     public static final String FIELD_FLOOR = "floor";
    
    /**
     * Get the residence floor.
     * @return residence floor, or null if not set.
     */
    public Integer getFloor() {
        return fhir._getFloor().getValue();
    }

    /**
     * Set the residence floor.
     * @param theValue
     * @return fluent
     */
    public CuraResidenceLocation setFloor(final Integer theValue) {
        // Null clears the floor; zero and negative values are stored as given.
        fhir._setFloor(theValue == null ? null : new IntegerDt(theValue));
        return this;
    }

    /** SP: Location-status */
    @SearchParamDefinition(name = "Location-status", path = "Location.status")
    public static final String SP_STATUS = "status";
    /** StringClientParam for SP_STATUS */
     public static final StringClientParam STATUS
        = new StringClientParam(SP_STATUS);

    /** Status of the location. */
     public static final String FIELD_STATUS = "status";

    /** Status for residence.
     *  @return status, or null if not set
     */
     public LocationStatusEnum getStatus() {
         // An empty status is reported as null instead of being looked up as an enum value.
         if (fhir._getStatus().isEmpty()) {
             return null;
         }
         return fhir._getStatus().getValueAsEnum();
    }

    /** SP: Location-name */
    @SearchParamDefinition(name = "Location-name", path = "Location.name")
    public static final String SP_NAME = "name";
    /** StringClientParam for SP_NAME */
     public static final StringClientParam NAME
        = new StringClientParam(SP_NAME);

    /** Name of residence. */
     public static final String FIELD_NAME = "name";

    /**
     * Get name of residence.
     * @return name of residence, or null if not specified
     */
    public String getName() {
        return fhir._getName().getValue();
    }

    /**
     * Set name of residence.
     * @param theValue
     * @return fluent
     */
    public CuraResidenceLocation setName(final String theValue) {
        // Null clears the name rather than storing an empty string.
        fhir._setName(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /** SP: Location-description */
    @SearchParamDefinition(name = "Location-description", path = "Location.description")
    public static final String SP_DESCRIPTION = "description";
    /** StringClientParam for SP_DESCRIPTION */
     public static final StringClientParam DESCRIPTION
        = new StringClientParam(SP_DESCRIPTION);

    /** Description of residence. */
     public static final String FIELD_DESCRIPTION = "description";

    /**
     * Get description for residence.
     * @return description of residence, or null if not set
     */
    public String getDescription() {
        return fhir._getDescription().getValue();
    }

    /**
     * Set description of residence.
     * @param theValue
     * @return fluent
     */
    public CuraResidenceLocation setDescription(final String theValue) {
        fhir._setDescription(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /** SP: Location-address */
    @SearchParamDefinition(name = "Location-address", path = "Location.address")
    public static final String SP_ADDRESS = "address";
    /** TokenClientParam for SP_ADDRESS */
     public static final TokenClientParam ADDRESS
        = new TokenClientParam(SP_ADDRESS);

    /** SP: Location-address-use */
    @SearchParamDefinition(name = "Location-address-use", path = "Location.address.use")
    public static final String SP_ADDRESS_USE = "address-use";
    /** StringClientParam for SP_ADDRESS_USE */
    public static final StringClientParam ADDRESS_USE
            = new StringClientParam(SP_ADDRESS_USE);

    /** SP: Location-address-type */
    @SearchParamDefinition(name = "Location-address-type", path = "Location.address.type")
    public static final String SP_ADDRESS_TYPE = "address-type";
    /** StringClientParam for SP_ADDRESS_TYPE */
    public static final StringClientParam ADDRESS_TYPE
            = new StringClientParam(SP_ADDRESS_TYPE);

    /** SP: Location-address-text */
    @SearchParamDefinition(name = "Location-address-text", path = "Location.address.text")
    public static final String SP_ADDRESS_TEXT = "address-text";
    /** StringClientParam for SP_ADDRESS_TEXT */
    public static final StringClientParam ADDRESS_TEXT
            = new StringClientParam(SP_ADDRESS_TEXT);

    /** SP: Location-address-line */
    @SearchParamDefinition(name = "Location-address-line", path = "Location.address.line")
    public static final String SP_ADDRESS_LINE = "address-line";
    /** StringClientParam for SP_ADDRESS_LINE */
    public static final StringClientParam ADDRESS_LINE
            = new StringClientParam(SP_ADDRESS_LINE);

    /** SP: Location-address-city */
    @SearchParamDefinition(name = "Location-address-city", path = "Location.address.city")
    public static final String SP_ADDRESS_CITY = "address-city";
    /** StringClientParam for SP_ADDRESS_CITY */
    public static final StringClientParam ADDRESS_CITY
            = new StringClientParam(SP_ADDRESS_CITY);

    /** SP: Location-address-district */
    @SearchParamDefinition(name = "Location-address-district", path = "Location.address.district")
    public static final String SP_ADDRESS_DISTRICT = "address-district";
    /** StringClientParam for SP_ADDRESS_DISTRICT */
    public static final StringClientParam ADDRESS_DISTRICT
            = new StringClientParam(SP_ADDRESS_DISTRICT);

    /** SP: Location-address-state */
    @SearchParamDefinition(name = "Location-address-state", path = "Location.address.state")
    public static final String SP_ADDRESS_STATE = "address-state";
    /** StringClientParam for SP_ADDRESS_STATE */
    public static final StringClientParam ADDRESS_STATE
            = new StringClientParam(SP_ADDRESS_STATE);

    /** SP: Location-address-postalCode */
    @SearchParamDefinition(name = "Location-address-postalCode", path = "Location.address.postalCode")
    public static final String SP_ADDRESS_POSTALCODE = "address-postalCode";
    /** StringClientParam for SP_ADDRESS_POSTALCODE */
    public static final StringClientParam ADDRESS_POSTALCODE
            = new StringClientParam(SP_ADDRESS_POSTALCODE);

    /** SP: Location-address-country */
    @SearchParamDefinition(name = "Location-address-country", path = "Location.address.country")
    public static final String SP_ADDRESS_COUNTRY = "address-country";
    /** StringClientParam for SP_ADDRESS_COUNTRY */
    public static final StringClientParam ADDRESS_COUNTRY
            = new StringClientParam(SP_ADDRESS_COUNTRY);

    /** SP: Location-address-period */
    @SearchParamDefinition(name = "Location-address-period", path = "Location.address.period")
    public static final String SP_ADDRESS_PERIOD = "address-period";
    /** DateClientParam for SP_ADDRESS_PERIOD */
    public static final DateClientParam ADDRESS_PERIOD
            = new DateClientParam(SP_ADDRESS_PERIOD);

    /** SP: Location-address-period-start */
    @SearchParamDefinition(name = "Location-address-period-start", path = "Location.address.period.start")
    public static final String SP_ADDRESS_PERIOD_START = "address-period-start";
    /** DateClientParam for SP_ADDRESS_PERIOD_START */
    public static final DateClientParam ADDRESS_PERIOD_START
            = new DateClientParam(SP_ADDRESS_PERIOD_START);

    /** SP: Location-address-period-end */
    @SearchParamDefinition(name = "Location-address-period-end", path = "Location.address.period.end")
    public static final String SP_ADDRESS_PERIOD_END = "address-period-end";
    /** DateClientParam for SP_ADDRESS_PERIOD_END */
    public static final DateClientParam ADDRESS_PERIOD_END
            = new DateClientParam(SP_ADDRESS_PERIOD_END);

    /** SP: Location-address-coLine */
    @SearchParamDefinition(name = "Location-address-coLine", path = "Location.address.coLine")
    public static final String SP_ADDRESS_COLINE = "address-coLine";
    /** StringClientParam for SP_ADDRESS_COLINE */
    public static final StringClientParam ADDRESS_COLINE
            = new StringClientParam(SP_ADDRESS_COLINE);

    /** SP: Location-address-streetCode */
    @SearchParamDefinition(name = "Location-address-streetCode", path = "Location.address.streetCode")
    public static final String SP_ADDRESS_STREETCODE = "address-streetCode";
    /** TokenClientParam for SP_ADDRESS_STREETCODE */
    public static final TokenClientParam ADDRESS_STREETCODE
            = new TokenClientParam(SP_ADDRESS_STREETCODE);

    /** SP: Location-address-streetCode-system */
    @SearchParamDefinition(name = "Location-address-streetCode-system", path = "Location.address.streetCode.system")
    public static final String SP_ADDRESS_STREETCODE_SYSTEM = "address-streetCode-system";
    /** UriClientParam for SP_ADDRESS_STREETCODE_SYSTEM */
    public static final UriClientParam ADDRESS_STREETCODE_SYSTEM
            = new UriClientParam(SP_ADDRESS_STREETCODE_SYSTEM);

    /** SP: Location-address-streetCode-version */
    @SearchParamDefinition(name = "Location-address-streetCode-version", path = "Location.address.streetCode.version")
    public static final String SP_ADDRESS_STREETCODE_VERSION = "address-streetCode-version";
    /** StringClientParam for SP_ADDRESS_STREETCODE_VERSION */
    public static final StringClientParam ADDRESS_STREETCODE_VERSION
            = new StringClientParam(SP_ADDRESS_STREETCODE_VERSION);

    /** SP: Location-address-streetCode-code */
    @SearchParamDefinition(name = "Location-address-streetCode-code", path = "Location.address.streetCode.code")
    public static final String SP_ADDRESS_STREETCODE_CODE = "address-streetCode-code";
    /** StringClientParam for SP_ADDRESS_STREETCODE_CODE */
    public static final StringClientParam ADDRESS_STREETCODE_CODE
            = new StringClientParam(SP_ADDRESS_STREETCODE_CODE);

    /** SP: Location-address-streetCode-display */
    @SearchParamDefinition(name = "Location-address-streetCode-display", path = "Location.address.streetCode.display")
    public static final String SP_ADDRESS_STREETCODE_DISPLAY = "address-streetCode-display";
    /** StringClientParam for SP_ADDRESS_STREETCODE_DISPLAY */
    public static final StringClientParam ADDRESS_STREETCODE_DISPLAY
            = new StringClientParam(SP_ADDRESS_STREETCODE_DISPLAY);

    /** SP: Location-address-streetCode-userSelected */
    @SearchParamDefinition(name = "Location-address-streetCode-userSelected", path = "Location.address.streetCode.userSelected")
    public static final String SP_ADDRESS_STREETCODE_USERSELECTED = "address-streetCode-userSelected";

    /** TokenClientParam for SP_ADDRESS_STREETCODE_USERSELECTED */
    public static final TokenClientParam ADDRESS_STREETCODE_USERSELECTED
            = new TokenClientParam(SP_ADDRESS_STREETCODE_USERSELECTED);

    /** SP: Location-address-municipalityCode */
    @SearchParamDefinition(name = "Location-address-municipalityCode", path = "Location.address.municipalityCode")
    public static final String SP_ADDRESS_MUNICIPALITYCODE = "address-municipalityCode";
    /** TokenClientParam for SP_ADDRESS_MUNICIPALITYCODE */
    public static final TokenClientParam ADDRESS_MUNICIPALITYCODE
            = new TokenClientParam(SP_ADDRESS_MUNICIPALITYCODE);

    /** SP: Location-address-municipalityCode-system */
    @SearchParamDefinition(name = "Location-address-municipalityCode-system", path = "Location.address.municipalityCode.system")
    public static final String SP_ADDRESS_MUNICIPALITYCODE_SYSTEM = "address-municipalityCode-system";
    /** UriClientParam for SP_ADDRESS_MUNICIPALITYCODE_SYSTEM */
    public static final UriClientParam ADDRESS_MUNICIPALITYCODE_SYSTEM
            = new UriClientParam(SP_ADDRESS_MUNICIPALITYCODE_SYSTEM);

    /** SP: Location-address-municipalityCode-version */
    @SearchParamDefinition(name = "Location-address-municipalityCode-version", path = "Location.address.municipalityCode.version")
    public static final String SP_ADDRESS_MUNICIPALITYCODE_VERSION = "address-municipalityCode-version";
    /** StringClientParam for SP_ADDRESS_MUNICIPALITYCODE_VERSION */
    public static final StringClientParam ADDRESS_MUNICIPALITYCODE_VERSION
            = new StringClientParam(SP_ADDRESS_MUNICIPALITYCODE_VERSION);

    /** SP: Location-address-municipalityCode-code */
    @SearchParamDefinition(name = "Location-address-municipalityCode-code", path = "Location.address.municipalityCode.code")
    public static final String SP_ADDRESS_MUNICIPALITYCODE_CODE = "address-municipalityCode-code";
    /** StringClientParam for SP_ADDRESS_MUNICIPALITYCODE_CODE */
    public static final StringClientParam ADDRESS_MUNICIPALITYCODE_CODE
            = new StringClientParam(SP_ADDRESS_MUNICIPALITYCODE_CODE);

    /** SP: Location-address-municipalityCode-display */
    @SearchParamDefinition(name = "Location-address-municipalityCode-display", path = "Location.address.municipalityCode.display")
    public static final String SP_ADDRESS_MUNICIPALITYCODE_DISPLAY = "address-municipalityCode-display";
    /** StringClientParam for SP_ADDRESS_MUNICIPALITYCODE_DISPLAY */
    public static final StringClientParam ADDRESS_MUNICIPALITYCODE_DISPLAY
            = new StringClientParam(SP_ADDRESS_MUNICIPALITYCODE_DISPLAY);

    /** SP: Location-address-municipalityCode-userSelected */
    @SearchParamDefinition(name = "Location-address-municipalityCode-userSelected", path = "Location.address.municipalityCode.userSelected")
    public static final String SP_ADDRESS_MUNICIPALITYCODE_USERSELECTED = "address-municipalityCode-userSelected";

    /** TokenClientParam for SP_ADDRESS_MUNICIPALITYCODE_USERSELECTED */
    public static final TokenClientParam ADDRESS_MUNICIPALITYCODE_USERSELECTED
            = new TokenClientParam(SP_ADDRESS_MUNICIPALITYCODE_USERSELECTED);

    /** SP: Location-address-partOfMunicipality */
    @SearchParamDefinition(name = "Location-address-partOfMunicipality", path = "Location.address.partOfMunicipality")
    public static final String SP_ADDRESS_PARTOFMUNICIPALITY = "address-partOfMunicipality";
    /** TokenClientParam for SP_ADDRESS_PARTOFMUNICIPALITY */
    public static final TokenClientParam ADDRESS_PARTOFMUNICIPALITY
            = new TokenClientParam(SP_ADDRESS_PARTOFMUNICIPALITY);

    /** SP: Location-address-partOfMunicipality-system */
    @SearchParamDefinition(name = "Location-address-partOfMunicipality-system", path = "Location.address.partOfMunicipality.system")
    public static final String SP_ADDRESS_PARTOFMUNICIPALITY_SYSTEM = "address-partOfMunicipality-system";
    /** UriClientParam for SP_ADDRESS_PARTOFMUNICIPALITY_SYSTEM */
    public static final UriClientParam ADDRESS_PARTOFMUNICIPALITY_SYSTEM
            = new UriClientParam(SP_ADDRESS_PARTOFMUNICIPALITY_SYSTEM);

    /** SP: Location-address-partOfMunicipality-version */
    @SearchParamDefinition(name = "Location-address-partOfMunicipality-version", path = "Location.address.partOfMunicipality.version")
    public static final String SP_ADDRESS_PARTOFMUNICIPALITY_VERSION = "address-partOfMunicipality-version";
    /** StringClientParam for SP_ADDRESS_PARTOFMUNICIPALITY_VERSION */
    public static final StringClientParam ADDRESS_PARTOFMUNICIPALITY_VERSION
            = new StringClientParam(SP_ADDRESS_PARTOFMUNICIPALITY_VERSION);

    /** SP: Location-address-partOfMunicipality-code */
    @SearchParamDefinition(name = "Location-address-partOfMunicipality-code", path = "Location.address.partOfMunicipality.code")
    public static final String SP_ADDRESS_PARTOFMUNICIPALITY_CODE = "address-partOfMunicipality-code";
    /** StringClientParam for SP_ADDRESS_PARTOFMUNICIPALITY_CODE */
    public static final StringClientParam ADDRESS_PARTOFMUNICIPALITY_CODE
            = new StringClientParam(SP_ADDRESS_PARTOFMUNICIPALITY_CODE);

    /** SP: Location-address-partOfMunicipality-display */
    @SearchParamDefinition(name = "Location-address-partOfMunicipality-display", path = "Location.address.partOfMunicipality.display")
    public static final String SP_ADDRESS_PARTOFMUNICIPALITY_DISPLAY = "address-partOfMunicipality-display";
    /** StringClientParam for SP_ADDRESS_PARTOFMUNICIPALITY_DISPLAY */
    public static final StringClientParam ADDRESS_PARTOFMUNICIPALITY_DISPLAY
            = new StringClientParam(SP_ADDRESS_PARTOFMUNICIPALITY_DISPLAY);

    /** SP: Location-address-partOfMunicipality-userSelected */
    @SearchParamDefinition(name = "Location-address-partOfMunicipality-userSelected", path = "Location.address.partOfMunicipality.userSelected")
    public static final String SP_ADDRESS_PARTOFMUNICIPALITY_USERSELECTED = "address-partOfMunicipality-userSelected";

    /** TokenClientParam for SP_ADDRESS_PARTOFMUNICIPALITY_USERSELECTED */
    public static final TokenClientParam ADDRESS_PARTOFMUNICIPALITY_USERSELECTED
            = new TokenClientParam(SP_ADDRESS_PARTOFMUNICIPALITY_USERSELECTED);

    /** Address for residence. */
     public static final String FIELD_ADDRESS = "address";

    /**
     * Get address for residence.
     * @return address of residence, never null
     */
    public CuraAddress getAddress() {
        // A new CuraAddress wrapper is made per call around the stored address element.
        return new CuraAddress(fhir._getAddress());
    }

    /**
     * Set address for residence.
     * @param theValue
     * @return fluent.
     */
    public CuraResidenceLocation setAddress(
            final CuraAddress theValue) {
        // Null clears the address; otherwise the wrapper's base element is stored.
        fhir._setAddress(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /** SP: Location-partOf */
    @SearchParamDefinition(name = "Location-partOf", path = "Location.partOf")
    public static final String SP_PARTOF = "partOf";
    /** FhirReferenceClientParam for SP_PARTOF */
     public static final FhirReferenceClientParam PARTOF
        = new FhirReferenceClientParam(SP_PARTOF);

    /** The property partOf from the Location resource. */
     public static final String FIELD_PARTOF = "partOf";
    
    /** The include for searching SP_PARTOF */
    public static final Include INCLUDE_PARTOF
        = new Include(FHIR_NAME + ":" + SP_PARTOF);

    @Override
    public Reference<CuraHousingUnitLocation> getPartOf() {
        // The reference wraps the stored partOf element, and is built anew on each call.
        return new Reference<>(fhir._getPartOf());
    }

    /**
     * Set partOf.
     * @param theValue
     * @return fluent
     */
    public CuraResidenceLocation setPartOf(final Reference<CuraHousingUnitLocation> theValue) {
        // Null clears partOf; otherwise the reference's base element is stored.
        fhir._setPartOf(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(final String searchParam) {
        // Field values for a search parameter come straight from the held resource; nothing is
        // added or filtered here.
        return fhir.getFieldValuesForSearchParam(searchParam);
    }

    /** Map of search parameter to client parameter. */
    private static Map<String, IParam> clientParamMap;

    /** Initialize client parameter map. */
    private static void initClientParamMap() {
        // Every SP_ constant must be put here to be found by getClientParam. A constant that is
        // declared but never put stays unknown to lookups.
        clientParamMap = new HashMap<>();
        // "_id" is mapped to RES_ID, which is declared outside this class, so plain id searches
        // resolve next to the field parameters.
        clientParamMap.put("_id", RES_ID);
        /* Fields */
        clientParamMap.put(SP_BALCONY, BALCONY);
        clientParamMap.put(SP_NUMBEROFROOMS, NUMBEROFROOMS);
        clientParamMap.put(SP_AREAGROSS, AREAGROSS);
        clientParamMap.put(SP_AREANET, AREANET);
        clientParamMap.put(SP_RESIDENCENUMBER, RESIDENCENUMBER);
        clientParamMap.put(SP_AVAILABLEDATE, AVAILABLEDATE);
        clientParamMap.put(SP_OWNGARDEN, OWNGARDEN);
        clientParamMap.put(SP_OWNKITCHEN, OWNKITCHEN);
        // FIELD_ATTACHMENT
        clientParamMap.put(SP_ATTACHMENT, ATTACHMENT);
        clientParamMap.put(SP_ATTACHMENT_CONTENTTYPE, ATTACHMENT_CONTENTTYPE);
        clientParamMap.put(SP_ATTACHMENT_LANGUAGE, ATTACHMENT_LANGUAGE);
        clientParamMap.put(SP_ATTACHMENT_DATA, ATTACHMENT_DATA);
        clientParamMap.put(SP_ATTACHMENT_URL, ATTACHMENT_URL);
        clientParamMap.put(SP_ATTACHMENT_SIZE, ATTACHMENT_SIZE);
        clientParamMap.put(SP_ATTACHMENT_HASH, ATTACHMENT_HASH);
        clientParamMap.put(SP_ATTACHMENT_TITLE, ATTACHMENT_TITLE);
        clientParamMap.put(SP_ATTACHMENT_CREATION, ATTACHMENT_CREATION);
        // FIELD_ELEVATOR
        clientParamMap.put(SP_ELEVATOR, ELEVATOR);
        clientParamMap.put(SP_ELEVATOR_SYSTEM, ELEVATOR_SYSTEM);
        clientParamMap.put(SP_ELEVATOR_VERSION, ELEVATOR_VERSION);
        clientParamMap.put(SP_ELEVATOR_CODE, ELEVATOR_CODE);
        clientParamMap.put(SP_ELEVATOR_DISPLAY, ELEVATOR_DISPLAY);
        clientParamMap.put(SP_ELEVATOR_USERSELECTED, ELEVATOR_USERSELECTED);
        // FIELD_DOUBLEHOUSING
        clientParamMap.put(SP_DOUBLEHOUSING, DOUBLEHOUSING);
        // FIELD_CONTACTTOHOUSING
        clientParamMap.put(SP_CONTACTTOHOUSING_NAME, CONTACTTOHOUSING_NAME);
        clientParamMap.put(SP_CONTACTTOHOUSING_DESCRIPTION, CONTACTTOHOUSING_DESCRIPTION);
        clientParamMap.put(SP_CONTACTTOHOUSING_EMAIL, CONTACTTOHOUSING_EMAIL);
        clientParamMap.put(SP_CONTACTTOHOUSING_PHONENUMBER, CONTACTTOHOUSING_PHONENUMBER);
        // FIELD_RATES
        clientParamMap.put(SP_RATES_DAILYRATE, RATES_DAILYRATE);
        clientParamMap.put(SP_RATES_MONTHLYRATE, RATES_MONTHLYRATE);
        clientParamMap.put(SP_RATES_STARTDATE, RATES_STARTDATE);
        clientParamMap.put(SP_RATES_ENDDATE, RATES_ENDDATE);
        // FIELD_UNAVAILABLEPERIOD
        clientParamMap.put(SP_UNAVAILABLEPERIOD_PERIOD, UNAVAILABLEPERIOD_PERIOD);
        clientParamMap.put(SP_UNAVAILABLEPERIOD_PERIOD_START, UNAVAILABLEPERIOD_PERIOD_START);
        clientParamMap.put(SP_UNAVAILABLEPERIOD_PERIOD_END, UNAVAILABLEPERIOD_PERIOD_END);
        clientParamMap.put(SP_UNAVAILABLEPERIOD_REASON, UNAVAILABLEPERIOD_REASON);
        clientParamMap.put(SP_UNAVAILABLEPERIOD_REASON_SYSTEM, UNAVAILABLEPERIOD_REASON_SYSTEM);
        clientParamMap.put(SP_UNAVAILABLEPERIOD_REASON_VERSION, UNAVAILABLEPERIOD_REASON_VERSION);
        clientParamMap.put(SP_UNAVAILABLEPERIOD_REASON_CODE, UNAVAILABLEPERIOD_REASON_CODE);
        clientParamMap.put(SP_UNAVAILABLEPERIOD_REASON_DISPLAY, UNAVAILABLEPERIOD_REASON_DISPLAY);
        clientParamMap.put(SP_UNAVAILABLEPERIOD_REASON_USERSELECTED, UNAVAILABLEPERIOD_REASON_USERSELECTED);
        clientParamMap.put(SP_UNAVAILABLEPERIOD_REMARK, UNAVAILABLEPERIOD_REMARK);
        // FIELD_CORRIDORFLAT
        clientParamMap.put(SP_CORRIDORFLAT, CORRIDORFLAT);
        // FIELD_SUITABLEFORWHEELCHAIR
        clientParamMap.put(SP_SUITABLEFORWHEELCHAIR, SUITABLEFORWHEELCHAIR);
        // FIELD_LIFT
        clientParamMap.put(SP_LIFT, LIFT);
        // FIELD_ROOMFOREXTRABED
        clientParamMap.put(SP_ROOMFOREXTRABED, ROOMFOREXTRABED);
        // FIELD_PRIMARYTYPEOFPLACE
        clientParamMap.put(SP_PRIMARYTYPEOFPLACE, PRIMARYTYPEOFPLACE);
        clientParamMap.put(SP_PRIMARYTYPEOFPLACE_SYSTEM, PRIMARYTYPEOFPLACE_SYSTEM);
        clientParamMap.put(SP_PRIMARYTYPEOFPLACE_VERSION, PRIMARYTYPEOFPLACE_VERSION);
        clientParamMap.put(SP_PRIMARYTYPEOFPLACE_CODE, PRIMARYTYPEOFPLACE_CODE);
        clientParamMap.put(SP_PRIMARYTYPEOFPLACE_DISPLAY, PRIMARYTYPEOFPLACE_DISPLAY);
        clientParamMap.put(SP_PRIMARYTYPEOFPLACE_USERSELECTED, PRIMARYTYPEOFPLACE_USERSELECTED);
        // FIELD_ALTERNATIVETYPEOFPLACE
        clientParamMap.put(SP_ALTERNATIVETYPEOFPLACE, ALTERNATIVETYPEOFPLACE);
        clientParamMap.put(SP_ALTERNATIVETYPEOFPLACE_SYSTEM, ALTERNATIVETYPEOFPLACE_SYSTEM);
        clientParamMap.put(SP_ALTERNATIVETYPEOFPLACE_VERSION, ALTERNATIVETYPEOFPLACE_VERSION);
        clientParamMap.put(SP_ALTERNATIVETYPEOFPLACE_CODE, ALTERNATIVETYPEOFPLACE_CODE);
        clientParamMap.put(SP_ALTERNATIVETYPEOFPLACE_DISPLAY, ALTERNATIVETYPEOFPLACE_DISPLAY);
        clientParamMap.put(SP_ALTERNATIVETYPEOFPLACE_USERSELECTED, ALTERNATIVETYPEOFPLACE_USERSELECTED);
        // FIELD_ENDDATE
        clientParamMap.put(SP_ENDDATE_DATE, ENDDATE_DATE);
        clientParamMap.put(SP_ENDDATE_ENDREASON, ENDDATE_ENDREASON);
        clientParamMap.put(SP_ENDDATE_ENDREASON_SYSTEM, ENDDATE_ENDREASON_SYSTEM);
        clientParamMap.put(SP_ENDDATE_ENDREASON_VERSION, ENDDATE_ENDREASON_VERSION);
        clientParamMap.put(SP_ENDDATE_ENDREASON_CODE, ENDDATE_ENDREASON_CODE);
        clientParamMap.put(SP_ENDDATE_ENDREASON_DISPLAY, ENDDATE_ENDREASON_DISPLAY);
        clientParamMap.put(SP_ENDDATE_ENDREASON_USERSELECTED, ENDDATE_ENDREASON_USERSELECTED);
        // FIELD_STARTDATE
        clientParamMap.put(SP_STARTDATE, STARTDATE);
        // FIELD_TERRACE
        clientParamMap.put(SP_TERRACE, TERRACE);
        // FIELD_XLHOUSING
        clientParamMap.put(SP_XLHOUSING, XLHOUSING);
        // FIELD_RENT
        clientParamMap.put(SP_RENT, RENT);
        // FIELD_ANTENNACONTRIBUTION
        clientParamMap.put(SP_ANTENNACONTRIBUTION, ANTENNACONTRIBUTION);
        // FIELD_COPYDAN
        clientParamMap.put(SP_COPYDAN, COPYDAN);
        // FIELD_DEPOSIT
        clientParamMap.put(SP_DEPOSIT, DEPOSIT);
        // FIELD_WATER
        clientParamMap.put(SP_WATER, WATER);
        // FIELD_HEAT
        clientParamMap.put(SP_HEAT, HEAT);
        // FIELD_MAINTENANCEACCOUNT
        clientParamMap.put(SP_MAINTENANCEACCOUNT, MAINTENANCEACCOUNT);
        // FIELD_TARGETGROUP
        clientParamMap.put(SP_TARGETGROUP, TARGETGROUP);
        clientParamMap.put(SP_TARGETGROUP_SYSTEM, TARGETGROUP_SYSTEM);
        clientParamMap.put(SP_TARGETGROUP_VERSION, TARGETGROUP_VERSION);
        clientParamMap.put(SP_TARGETGROUP_CODE, TARGETGROUP_CODE);
        clientParamMap.put(SP_TARGETGROUP_DISPLAY, TARGETGROUP_DISPLAY);
        clientParamMap.put(SP_TARGETGROUP_USERSELECTED, TARGETGROUP_USERSELECTED);
        // FIELD_TENANCYNUMBER
        clientParamMap.put(SP_TENANCYNUMBER, TENANCYNUMBER);
        // FIELD_IDLERENTDATE
        clientParamMap.put(SP_IDLERENTDATE, IDLERENTDATE);
        // FIELD_FLOOR
        clientParamMap.put(SP_FLOOR, FLOOR);
        // FIELD_STATUS
        clientParamMap.put(SP_STATUS, STATUS);
        // FIELD_NAME
        clientParamMap.put(SP_NAME, NAME);
        // FIELD_DESCRIPTION
        clientParamMap.put(SP_DESCRIPTION, DESCRIPTION);
        // FIELD_ADDRESS
        clientParamMap.put(SP_ADDRESS, ADDRESS);
        clientParamMap.put(SP_ADDRESS_USE, ADDRESS_USE);
        clientParamMap.put(SP_ADDRESS_TYPE, ADDRESS_TYPE);
        clientParamMap.put(SP_ADDRESS_TEXT, ADDRESS_TEXT);
        clientParamMap.put(SP_ADDRESS_LINE, ADDRESS_LINE);
        clientParamMap.put(SP_ADDRESS_CITY, ADDRESS_CITY);
        clientParamMap.put(SP_ADDRESS_DISTRICT, ADDRESS_DISTRICT);
        clientParamMap.put(SP_ADDRESS_STATE, ADDRESS_STATE);
        clientParamMap.put(SP_ADDRESS_POSTALCODE, ADDRESS_POSTALCODE);
        clientParamMap.put(SP_ADDRESS_COUNTRY, ADDRESS_COUNTRY);
        clientParamMap.put(SP_ADDRESS_PERIOD, ADDRESS_PERIOD);
        clientParamMap.put(SP_ADDRESS_PERIOD_START, ADDRESS_PERIOD_START);
        clientParamMap.put(SP_ADDRESS_PERIOD_END, ADDRESS_PERIOD_END);
        clientParamMap.put(SP_ADDRESS_COLINE, ADDRESS_COLINE);
        clientParamMap.put(SP_ADDRESS_STREETCODE, ADDRESS_STREETCODE);
        clientParamMap.put(SP_ADDRESS_STREETCODE_SYSTEM, ADDRESS_STREETCODE_SYSTEM);
        clientParamMap.put(SP_ADDRESS_STREETCODE_VERSION, ADDRESS_STREETCODE_VERSION);
        clientParamMap.put(SP_ADDRESS_STREETCODE_CODE, ADDRESS_STREETCODE_CODE);
        clientParamMap.put(SP_ADDRESS_STREETCODE_DISPLAY, ADDRESS_STREETCODE_DISPLAY);
        clientParamMap.put(SP_ADDRESS_STREETCODE_USERSELECTED, ADDRESS_STREETCODE_USERSELECTED);
        clientParamMap.put(SP_ADDRESS_MUNICIPALITYCODE, ADDRESS_MUNICIPALITYCODE);
        clientParamMap.put(SP_ADDRESS_MUNICIPALITYCODE_SYSTEM, ADDRESS_MUNICIPALITYCODE_SYSTEM);
        clientParamMap.put(SP_ADDRESS_MUNICIPALITYCODE_VERSION, ADDRESS_MUNICIPALITYCODE_VERSION);
        clientParamMap.put(SP_ADDRESS_MUNICIPALITYCODE_CODE, ADDRESS_MUNICIPALITYCODE_CODE);
        clientParamMap.put(SP_ADDRESS_MUNICIPALITYCODE_DISPLAY, ADDRESS_MUNICIPALITYCODE_DISPLAY);
        clientParamMap.put(SP_ADDRESS_MUNICIPALITYCODE_USERSELECTED, ADDRESS_MUNICIPALITYCODE_USERSELECTED);
        clientParamMap.put(SP_ADDRESS_PARTOFMUNICIPALITY, ADDRESS_PARTOFMUNICIPALITY);
        clientParamMap.put(SP_ADDRESS_PARTOFMUNICIPALITY_SYSTEM, ADDRESS_PARTOFMUNICIPALITY_SYSTEM);
        clientParamMap.put(SP_ADDRESS_PARTOFMUNICIPALITY_VERSION, ADDRESS_PARTOFMUNICIPALITY_VERSION);
        clientParamMap.put(SP_ADDRESS_PARTOFMUNICIPALITY_CODE, ADDRESS_PARTOFMUNICIPALITY_CODE);
        clientParamMap.put(SP_ADDRESS_PARTOFMUNICIPALITY_DISPLAY, ADDRESS_PARTOFMUNICIPALITY_DISPLAY);
        clientParamMap.put(SP_ADDRESS_PARTOFMUNICIPALITY_USERSELECTED, ADDRESS_PARTOFMUNICIPALITY_USERSELECTED);
        // FIELD_PARTOF
        clientParamMap.put(SP_PARTOF, PARTOF);
   }

    /**
     * Get the client search parameter map.
     * @return client search parameter map, never null
     */
    public static synchronized Map<String, IParam> getClientParamMap() {
        // The map is built on the first call and reused afterwards; no entries are added after
        // that first build.
        if (clientParamMap == null) {
            initClientParamMap();
        }
        // Callers get a read-only view, so the shared static map cannot be altered through the
        // returned value.
        return Collections.unmodifiableMap(clientParamMap);
    }

    @Override
    public IParam getClientParam(final String searchParam) {
        // A search parameter that has no entry in the map gives null.
        return getClientParamMap().get(searchParam);
    }
}
