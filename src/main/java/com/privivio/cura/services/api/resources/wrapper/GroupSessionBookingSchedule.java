/*
 * Wraps a FHIR Bundle carrying the GroupSessionBookingSchedule profile, whose entries each hold a
 * booked-appointments flag, participant and occurrence counts, next and last appointment dates, an
 * organization name and an embedded resource. The outer class checks or stamps the profile on
 * construction, exposes the bundle type read-only, and converts between Entry wrappers and the
 * backing _Entry objects when the entry list is read, replaced or appended to. The nested Entry
 * class converts each field between boxed Java values and FHIR primitive datatypes. Client
 * parameters for entry fields live on Entry, and the outer lazily built map exposes them under
 * names prefixed with 'entry.'.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.IResource;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.valueset.BundleTypeEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.GroupSessionBookingScheduleFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Wrapper class for the FHIR profile 'GroupSessionBookingSchedule'.
 *
 * http://curafhir.dk/p/GroupSessionBookingSchedule
 *
 */
public class GroupSessionBookingSchedule extends FhirWrapper<GroupSessionBookingScheduleFHIR> {

    /**
     * The FHIR name for this wrapper class.
     */
    public static final String FHIR_NAME = "Bundle";

    /**
     * The FHIR ID for this wrapper class.
     */
    public static final String FHIR_ID = "GroupSessionBookingSchedule";

    /**
     * The FHIR profile for this wrapper class.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/GroupSessionBookingSchedule";

    /**
     * Value set URL constant.
     */
    public static final String VS_TYPE = "http://hl7.org/fhir/ValueSet/bundle-type";

    /**
     * Constant for the FHIR field 'type'.
     */
    public static final String FIELD_TYPE = "type";

    /**
     * Constant for the FHIR field 'entry'.
     */
    public static final String FIELD_ENTRY = "entry";

    /**
     * Search parameter constant for 'type'.
     */
    @SearchParamDefinition(name="Bundle-type", path="Bundle.type" )
    public static final String SP_TYPE = "type";

    /**
     * Client parameter for the bundle type; its name matches SP_TYPE and its key in the client
     * parameter map.
     */
    public static final StringClientParam TYPE = new StringClientParam("type");

    /**
     * Empty constructor, will create a FHIR instance as well.
     */
    public GroupSessionBookingSchedule() {
        // Passing null makes the other constructor create an empty backing Bundle, which then
        // receives this profile.
        this(null);
    }

    /**
     * Constructor with FHIR parameter, assigned as the internal FHIR instance.
     */
    public GroupSessionBookingSchedule(GroupSessionBookingScheduleFHIR theFhir) {
        // The backing object is chosen inline because the superclass call must come first;
        // registerProfile then relies on the wrapped object being present.
        super(theFhir == null ? new GroupSessionBookingScheduleFHIR() : theFhir);
        registerProfile();
    }

    private void registerProfile() {
        List<String> profiles = fhir.getMeta().getProfile().stream().map( p -> p.getValue() ).collect(Collectors.toList());
        if (profiles.isEmpty()) {
            fhir.getMeta().addProfile( getFhirProfile() );
        } else if (profiles.contains( getFhirProfile() )) {
            // Ok!
        } else {
            throw new IllegalStateException( "Main profile not among profiles " + profiles );
        }
    }

    @Override
    public Reference<GroupSessionBookingSchedule> getReference() {
        // Builds a new Reference around this wrapper on each call.
        return new Reference<>( this );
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

    public BundleTypeEnum getType() {
        // Yields null rather than an enum when the type element is empty; the wrapper has no
        // setter for type, so its value can only come from the backing object.
        if (fhir._getType().isEmpty()) {
            return null;
        } else {
            return fhir._getType().getValueAsEnum();
        }
    }

    public List<Entry> getEntries() {
        // Builds a fresh list of Entry wrappers over the backing entries, keeping null slots as
        // null so positions match the backing list. The result is read-only: adding to it throws
        // UnsupportedOperationException, so callers append through addEntry or replace through
        // setEntries.
        final List<GroupSessionBookingScheduleFHIR._Entry> fhirList = fhir._getEntry();
        List<Entry> result = new ArrayList<Entry>();
        for (GroupSessionBookingScheduleFHIR._Entry x : fhirList) {
            result.add( x == null ? null : new Entry( x ) );
        }
        return Collections.unmodifiableList( result );
    }

    /**
     * Sets all of the Entries in this list, replacing any that were there already.
     */
    public GroupSessionBookingSchedule setEntries(List<Entry> theList) {
        // A null list is passed through to the FHIR setter as null, whereas an empty list reaches
        // it as an empty ArrayList.
        if (theList == null) {
            fhir._setEntry( null );
            return this;
        }
        // Unwraps each Entry to its backing _Entry in order, keeping null elements, into a new
        // list that the backing object receives.
        List<GroupSessionBookingScheduleFHIR._Entry> fhirList = new ArrayList<GroupSessionBookingScheduleFHIR._Entry>();
        for (Entry x : theList) {
            fhirList.add( x == null ? null : x.getBaseDt() );
        }
        fhir._setEntry( fhirList );
        return this;
    }

    public GroupSessionBookingSchedule addEntry(Entry theValue) {
        // Appends directly to the list returned by _getEntry(), so the entry persists only when
        // that call returns the backing object's own list; a null argument appends a null element.
        fhir._getEntry().add( theValue == null ? null : theValue.getBaseDt() );
        return this;
    }

    /**
     * Creates a new Entry, adds it to the list and returns it for configuration.
     */
    public Entry addEntry() {
        // Create, append, then return the same wrapper, so the caller fills in fields afterwards,
        // e.g. schedule.addEntry().setNumberOfParticipants(12).
        Entry newEntry = new Entry();
        addEntry( newEntry );
        return newEntry;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String theSearchParameter) {
        // Delegates to the backing object, which resolves the search parameter name to the field
        // values it holds.
        return fhir.getFieldValuesForSearchParam( theSearchParameter );
    }

    /**
     * Built lazily by getClientParamMap and never rebuilt; one map holds both the bundle-level and
     * the Entry-level parameters.
     */
    private static Map<String,IParam> clientParamMap;

    /**
     * Entry-level parameters are keyed with an 'entry.' prefix, matching the names Entry's client
     * parameters were built with, so getClientParam("entry.nextDate") returns Entry.NEXTDATE while
     * "nextDate" returns null.
     */
    private static void initClientParamMap() {
        clientParamMap = new HashMap<String,IParam>();
        // RES_ID is inherited rather than declared in this class.
        clientParamMap.put( "_id", RES_ID );
        clientParamMap.put( "type", TYPE );
        clientParamMap.put( "entry.hasBookedAppointments", Entry.HASBOOKEDAPPOINTMENTS );
        clientParamMap.put( "entry.numberOfParticipants", Entry.NUMBEROFPARTICIPANTS );
        clientParamMap.put( "entry.numberOfOccurrences", Entry.NUMBEROFOCCURRENCES );
        clientParamMap.put( "entry.nextDate", Entry.NEXTDATE );
        clientParamMap.put( "entry.lastAppointmentDate", Entry.LASTAPPOINTMENTDATE );
        clientParamMap.put( "entry.providedByOrganizationName", Entry.PROVIDEDBYORGANIZATIONNAME );
        clientParamMap.put( "entry.resource", Entry.RESOURCE );
    }

    public static synchronized Map<String,IParam> getClientParamMap() {
        // The synchronized check makes concurrent first callers initialise once; each call returns
        // a new read-only view over the same shared map.
        if (clientParamMap == null) {
            initClientParamMap();
        }
        return Collections.unmodifiableMap( clientParamMap );
    }

    @Override
    public IParam getClientParam(String theName) {
        // Returns null for any name that is not a key in the map.
        return getClientParamMap().get( theName );
    }

    /**
     * Wraps one backing bundle entry; each setter converts a boxed value to its FHIR datatype,
     * passes null through unchanged, and returns this for chaining.
     */
    public static class Entry extends DtWrapper<GroupSessionBookingScheduleFHIR._Entry> {

        /**
         * Constant for the FHIR field 'hasBookedAppointments'.
         */
        public static final String FIELD_HASBOOKEDAPPOINTMENTS = "hasBookedAppointments";

        /**
         * Constant for the FHIR field 'numberOfParticipants'.
         */
        public static final String FIELD_NUMBEROFPARTICIPANTS = "numberOfParticipants";

        /**
         * Constant for the FHIR field 'numberOfOccurrences'.
         */
        public static final String FIELD_NUMBEROFOCCURRENCES = "numberOfOccurrences";

        /**
         * Constant for the FHIR field 'nextDate'.
         */
        public static final String FIELD_NEXTDATE = "nextDate";

        /**
         * Constant for the FHIR field 'lastAppointmentDate'.
         */
        public static final String FIELD_LASTAPPOINTMENTDATE = "lastAppointmentDate";

        /**
         * Constant for the FHIR field 'providedByOrganizationName'.
         */
        public static final String FIELD_PROVIDEDBYORGANIZATIONNAME = "providedByOrganizationName";

        /**
         * Constant for the FHIR field 'resource'.
         */
        public static final String FIELD_RESOURCE = "resource";

        /**
         * Search parameter constant for 'hasBookedAppointments'.
         */
        @SearchParamDefinition(name="Bundle-entry-hasBookedAppointments", path="Bundle.entry.hasBookedAppointments" )
        public static final String SP_HASBOOKEDAPPOINTMENTS = "entry.hasBookedAppointments";

        /**
         * Search parameter constant for 'numberOfParticipants'.
         */
        @SearchParamDefinition(name="Bundle-entry-numberOfParticipants", path="Bundle.entry.numberOfParticipants" )
        public static final String SP_NUMBEROFPARTICIPANTS = "entry.numberOfParticipants";

        /**
         * Search parameter constant for 'numberOfOccurrences'.
         */
        @SearchParamDefinition(name="Bundle-entry-numberOfOccurrences", path="Bundle.entry.numberOfOccurrences" )
        public static final String SP_NUMBEROFOCCURRENCES = "entry.numberOfOccurrences";

        /**
         * Search parameter constant for 'nextDate'.
         */
        @SearchParamDefinition(name="Bundle-entry-nextDate", path="Bundle.entry.nextDate" )
        public static final String SP_NEXTDATE = "entry.nextDate";

        /**
         * Search parameter constant for 'lastAppointmentDate'.
         */
        @SearchParamDefinition(name="Bundle-entry-lastAppointmentDate", path="Bundle.entry.lastAppointmentDate" )
        public static final String SP_LASTAPPOINTMENTDATE = "entry.lastAppointmentDate";

        /**
         * Search parameter constant for 'providedByOrganizationName'.
         */
        @SearchParamDefinition(name="Bundle-entry-providedByOrganizationName", path="Bundle.entry.providedByOrganizationName" )
        public static final String SP_PROVIDEDBYORGANIZATIONNAME = "entry.providedByOrganizationName";

        /**
         * Search parameter constant for 'resource'.
         */
        @SearchParamDefinition(name="Bundle-entry-resource", path="Bundle.entry.resource" )
        public static final String SP_RESOURCE = "entry.resource";

        /**
         * Client parameters for entry fields; their names carry the 'entry.' prefix, and the outer
         * class's map uses those same strings as keys.
         */
        public static final TokenClientParam HASBOOKEDAPPOINTMENTS = new TokenClientParam("entry.hasBookedAppointments");
        public static final TokenClientParam NUMBEROFPARTICIPANTS = new TokenClientParam("entry.numberOfParticipants");
        public static final TokenClientParam NUMBEROFOCCURRENCES = new TokenClientParam("entry.numberOfOccurrences");
        public static final DateClientParam NEXTDATE = new DateClientParam("entry.nextDate");
        public static final DateClientParam LASTAPPOINTMENTDATE = new DateClientParam("entry.lastAppointmentDate");
        public static final StringClientParam PROVIDEDBYORGANIZATIONNAME = new StringClientParam("entry.providedByOrganizationName");
        public static final TokenClientParam RESOURCE = new TokenClientParam("entry.resource");

        /**
         * Null makes the other constructor create a new empty _Entry, which is what the
         * no-argument addEntry() relies on.
         */
        public Entry() {
            this(null);
        }

        public Entry(GroupSessionBookingScheduleFHIR._Entry theDt) {
            // No profile check runs for an entry; the given _Entry is used as is, or a new one
            // when null.
            super(theDt == null ? new GroupSessionBookingScheduleFHIR._Entry() : theDt);
        }

        public Boolean getHasBookedAppointments() {
            // Returns the boxed Boolean, so an unset flag can come back as null; unboxing it
            // directly would then throw a NullPointerException.
            return fhir._getHasBookedAppointments().getValue();
        }

        public Entry setHasBookedAppointments(Boolean theValue) {
            // Unboxes only after the null check, so null reaches the FHIR setter as null instead
            // of throwing.
            fhir._setHasBookedAppointments( theValue == null ? null :
                    new BooleanDt(theValue.booleanValue()) );
            return this;
        }

        public Integer getNumberOfParticipants() {
            // Boxed Integer for the same reason as the flag: an unset count can be null.
            return fhir._getNumberOfParticipants().getValue();
        }

        public Entry setNumberOfParticipants(Integer theValue) {
            // Null is checked before intValue(), which would otherwise throw on a null argument.
            fhir._setNumberOfParticipants( theValue == null ? null :
                    new IntegerDt(theValue.intValue()) );
            return this;
        }

        public Integer getNumberOfOccurrences() {
            return fhir._getNumberOfOccurrences().getValue();
        }

        public Entry setNumberOfOccurrences(Integer theValue) {
            // Same conversion and null handling as setNumberOfParticipants, applied to the
            // occurrence count.
            fhir._setNumberOfOccurrences( theValue == null ? null :
                    new IntegerDt(theValue.intValue()) );
            return this;
        }

        public Date getNextDate() {
            return fhir._getNextDate().getValue();
        }

        public Entry setNextDate(Date theValue) {
            // Wraps the Date in a DateTimeDt, which holds date and time; null passes through as
            // null.
            fhir._setNextDate( theValue == null ? null :
                    new DateTimeDt(theValue) );
            return this;
        }

        public Date getLastAppointmentDate() {
            return fhir._getLastAppointmentDate().getValue();
        }

        public Entry setLastAppointmentDate(Date theValue) {
            fhir._setLastAppointmentDate( theValue == null ? null :
                    new DateTimeDt(theValue) );
            return this;
        }

        public String getProvidedByOrganizationName() {
            return fhir._getProvidedByOrganizationName().getValue();
        }

        public Entry setProvidedByOrganizationName(String theValue) {
            // Wraps the name in a new StringDt; null passes through as null.
            fhir._setProvidedByOrganizationName( theValue == null ? null :
                    new StringDt(theValue) );
            return this;
        }

        public IResource getResource() {
            // Returns the embedded resource as is, with no wrapper applied.
            return fhir._getResource();
        }

        public Entry setResource(IResource theValue) {
            // Unlike the other setters, the value needs no conversion, so it is passed straight
            // through, null included.
            fhir._setResource( theValue);
            return this;
        }
    }

}
