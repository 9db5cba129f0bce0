/*
 * Models a HAPI FHIR DSTU2 bundle of group session resources, where each entry carries booking
 * figures stored as extensions. Bundle and entry children are redeclared with
 * Child.REPLACE_PARENT, so the model uses the fields declared here. The inherited bundle and entry
 * accessors throw UnsupportedOperationException, so callers must use the underscore-prefixed
 * getters and setters instead. A bundle is filled by setValuesFromMap, which passes the raw entry
 * list, the _Entry class and itself to a utility; _Entry has its own setValuesFromMap that takes a
 * parent resource. getFieldValuesForSearchParam turns fields into search strings, and wrap hands
 * the instance to its wrapper type.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.IResource;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.SignatureDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.resource.Bundle;
import ca.uhn.fhir.model.dstu2.valueset.BundleTypeEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.model.primitive.UnsignedIntDt;
import ca.uhn.fhir.model.primitive.UriDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.CuraFhirParser;
import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.GroupSessionBookingSchedule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * A bundle that contains group sessions with metadata used when booking.
 *
 * <p>
 *     Note the following values for the bundle:
 *     <ul>
 *         <li>type: collection by default</li>
 *         <li>meta.profile: http://curafhir.dk/p/GroupSessionBookingSchedule</li>
 *     </ul>
 * </p>
 *
 * <p>
 *     The following fields are used:
 *     <ul>
 *         <li>entry: A list of entries, each holding a CuraGroupSession resource and its booking metadata</li>
 *     </ul>
 * </p>
 *
 * <p>
 *     The link, signature and total fields of the bundle are not supported.
 * </p>
 */
@ResourceDef(id = GroupSessionBookingScheduleFHIR.FHIR_ID, name = GroupSessionBookingScheduleFHIR.FHIR_NAME, profile = GroupSessionBookingScheduleFHIR.FHIR_PROFILE)
@Description(formalDefinition = "Bundle that contains GroupSession resources and their associated/calculated metadata used when booking")
public class GroupSessionBookingScheduleFHIR extends Bundle implements CuraFhirResource {

    /**
     * Used as the resource definition id in the ResourceDef annotation, alongside FHIR_NAME and
     * FHIR_PROFILE.
     */
    public static final String FHIR_ID = "GroupSessionBookingSchedule";
    /**
     * The definition name is the base type name, so the model registers this class as a Bundle
     * narrowed by FHIR_PROFILE.
     */
    public static final String FHIR_NAME = "Bundle";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/GroupSessionBookingSchedule";

    /**
     * Doubles as the child name in the Child annotation and as the key read from the input map in
     * setValuesFromMap, so both stay aligned when the name changes.
     */
    public static final String FIELD_ENTRY = "entry";
    /**
     * Used both for the type child's name and as the map key and search parameter name for the
     * bundle type.
     */
    public static final String FIELD_TYPE = "type";

    /**
     * A single entry in the bundle.
     */
    @Block
    public static class _Entry extends Entry implements CuraFhirDataType {

        /**
         * Key of the nested resource map that _Entry.setValuesFromMap hands to the resource
         * parser.
         */
        public static final String FIELD_RESOURCE = "resource";
        /**
         * Child names for the six booking figures; they also name the corresponding fields in the
         * entry's search parameters, prefixed with "entry.".
         */
        public static final String FIELD_HASBOOKEDAPPOINTMENTS = "hasBookedAppointments";
        public static final String FIELD_NUMBEROFPARTICIPANTS = "numberOfParticipants";
        public static final String FIELD_NUMBEROFOCCURRENCES = "numberOfOccurrences";
        public static final String FIELD_NEXTDATE = "nextDate";
        public static final String FIELD_LASTAPPOINTMENTDATE = "lastAppointmentDate";
        public static final String FIELD_PROVIDEDBYORGANIZATIONNAME = "providedByOrganizationName";

        /**
         * Extension URLs used three ways: in each Extension annotation, as lookup keys in the
         * extension map in setValuesFromMap, and in the list of extensions already handled.
         * Changing one requires all three uses to change together.
         */
        public static final String EXTURL_HASBOOKEDAPPOINTMENTS = "http://curafhir.dk/x/Entry/hasBookedAppointments";
        public static final String EXTURL_NUMBEROFPARTICIPANTS = "http://curafhir.dk/x/Entry/numberOfParticipants";
        public static final String EXTURL_NUMBEROFOCCURRENCES = "http://curafhir.dk/x/Entry/numberOfOccurrences";
        public static final String EXTURL_NEXTDATE = "http://curafhir.dk/x/Entry/nextDate";
        public static final String EXTURL_LASTAPPOINTMENTDATE = "http://curafhir.dk/x/Entry/lastAppointmentDate";
        public static final String EXTURL_PROVIDEDBYORGANIZATIONNAME = "http://curafhir.dk/x/Entry/providedByOrganizationName";

        /**
         * Replaces the inherited entry resource child and requires exactly one resource; it is
         * part of the summary view.
         */
        @Child(name = "resource", type = {IResource.class}, order = Child.REPLACE_PARENT, min = 1, max = 1, summary = true)
        @Description(formalDefinition = "The CuraGroupSession resource", shortDefinition = "")
        protected IResource ourResource;

        /**
         * Redeclared with max 0, so the model allows no occurrences of this inherited entry
         * element; the same applies to request, search, link and fullUrl below.
         */
        @Child(name = "response", min = 0, max = 0, order = Child.REPLACE_PARENT)
        @Deprecated
        protected IElement ourResponse;

        @Child(name = "request", min = 0, max = 0, order = Child.REPLACE_PARENT)
        @Deprecated
        protected IElement ourRequest;

        @Child(name = "search", min = 0, max = 0, order = Child.REPLACE_PARENT)
        @Deprecated
        protected IElement ourSearch;

        @Child(name = "link", min = 0, max = 0, order = Child.REPLACE_PARENT)
        @Deprecated
        protected IElement ourLink;

        @Child(name = "fullUrl", min = 0, max = 0, order = Child.REPLACE_PARENT)
        @Deprecated
        protected UriDt ourFullUrl;

        /* Booking metadata, stored as extensions */

        @Child(name = FIELD_HASBOOKEDAPPOINTMENTS, min = 1, max = 1, type = BooleanDt.class)
        @Description(formalDefinition = "indicates if the citizen for which booking will occur has booked appointments on the group session", shortDefinition = "")
        @Extension(url = EXTURL_HASBOOKEDAPPOINTMENTS, definedLocally = false, isModifier = false)
        protected BooleanDt ourHasBookedAppointments;

        /**
         * Required count of participants on the next appointment; unlike the two dates, each of
         * the four required figures has min 1.
         */
        @Child(name = FIELD_NUMBEROFPARTICIPANTS, min = 1, max = 1, type = IntegerDt.class)
        @Description(formalDefinition = "indicates the number of participants on the next appointment in the group session", shortDefinition = "")
        @Extension(url = EXTURL_NUMBEROFPARTICIPANTS, definedLocally = false, isModifier = false)
        protected IntegerDt ourNumberOfParticipants;

        @Child(name = FIELD_NUMBEROFOCCURRENCES, min = 1, max = 1, type = IntegerDt.class)
        @Description(formalDefinition = "indicates the number of appointments remaining on the group session", shortDefinition = "")
        @Extension(url = EXTURL_NUMBEROFOCCURRENCES, definedLocally = false, isModifier = false)
        protected IntegerDt ourNumberOfOccurrences;

        /**
         * Optional, min 0, so an entry may omit the next date entirely; the same holds for the
         * last appointment date below.
         */
        @Child(name = FIELD_NEXTDATE, min = 0, max = 1, type = DateTimeDt.class)
        @Description(formalDefinition = "indicates the first appointment date on the group session", shortDefinition = "")
        @Extension(url = EXTURL_NEXTDATE, definedLocally = false, isModifier = false)
        protected DateTimeDt ourNextDate;

        @Child(name = FIELD_LASTAPPOINTMENTDATE, min = 0, max = 1, type = DateTimeDt.class)
        @Description(formalDefinition = "indicates the last appointment date on the group session", shortDefinition = "")
        @Extension(url = EXTURL_LASTAPPOINTMENTDATE, definedLocally = false, isModifier = false)
        protected DateTimeDt ourLastAppointmentDate;

        @Child(name = FIELD_PROVIDEDBYORGANIZATIONNAME, min = 1, max = 1, type = StringDt.class)
        @Description(formalDefinition = "indicates the name of the organization that is the provider of the group session", shortDefinition = "")
        @Extension(url = EXTURL_PROVIDEDBYORGANIZATIONNAME, definedLocally = false, isModifier = false)
        protected StringDt ourProvidedByOrganizationName;

        /**
         * Reports empty only when the inherited entry children and all seven fields declared here
         * are empty, because REPLACE_PARENT fields are stored apart from the parent's own fields.
         */
        @Override
        public boolean isEmpty() {
            // ElementUtil.isEmpty is true only when every argument is null or empty. A field
            // created empty by a lazy getter therefore still counts as empty.
            return super.isEmpty() && ElementUtil.isEmpty(ourHasBookedAppointments, ourNumberOfParticipants, ourNumberOfOccurrences, ourNextDate, ourLastAppointmentDate, ourProvidedByOrganizationName, ourResource);
        }

        /**
         * Returns populated elements of the requested type drawn only from the seven fields
         * declared here, not from the parent entry's fields.
         */
        @SuppressWarnings("unchecked")
        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            return ElementUtil.allPopulatedChildElements(theType, ourHasBookedAppointments, ourNumberOfParticipants, ourNumberOfOccurrences, ourNextDate, ourLastAppointmentDate, ourProvidedByOrganizationName, ourResource);
        }

        /**
         * Whether or not the citizen has booked appointments on the group session
         */
        public BooleanDt _getHasBookedAppointments() {
            // Lazily creates an empty primitive, so callers can chain setValue without a null
            // check; the getters for the other figures follow the same pattern.
            if (ourHasBookedAppointments == null) {
                ourHasBookedAppointments = new BooleanDt();
            }

            return ourHasBookedAppointments;
        }

        /**
         * Fluent setter that stores the given instance as is; passing null clears the value, and
         * the next _get call creates a fresh empty one.
         */
        public _Entry _setHasBookedAppointments(BooleanDt theValue) {
            ourHasBookedAppointments = theValue;
            return this;
        }

        /**
         * The number of participants attending the next appointment on the group session
         */
        public IntegerDt _getNumberOfParticipants() {
            // Creates an empty IntegerDt on first access, so reading an unset count returns an
            // element whose value is unset rather than null.
            if (ourNumberOfParticipants == null) {
                ourNumberOfParticipants = new IntegerDt();
            }

            return ourNumberOfParticipants;
        }

        public _Entry _setNumberOfParticipants(IntegerDt theValue) {
            ourNumberOfParticipants = theValue;
            return this;
        }

        /**
         * The number of remaining occurrences on the group session
         */
        public IntegerDt _getNumberOfOccurrences() {
            if (ourNumberOfOccurrences == null) {
                ourNumberOfOccurrences = new IntegerDt();
            }

            return ourNumberOfOccurrences;
        }

        public _Entry _setNumberOfOccurrences(IntegerDt theValue) {
            ourNumberOfOccurrences = theValue;
            return this;
        }

        /**
         * The date of the first appointment on the group session
         */
        public DateTimeDt _getNextDate() {
            // On first access, an unset date becomes an empty DateTimeDt instead of staying null.
            if (ourNextDate == null) {
                ourNextDate = new DateTimeDt();
            }

            return ourNextDate;
        }

        public _Entry _setNextDate(DateTimeDt theValue) {
            ourNextDate = theValue;
            return this;
        }

        /**
         * The date of last appointment on the group session
         */
        public DateTimeDt _getLastAppointmentDate() {
            if (ourLastAppointmentDate == null) {
                ourLastAppointmentDate = new DateTimeDt();
            }

            return ourLastAppointmentDate;
        }

        public _Entry _setLastAppointmentDate(DateTimeDt theValue) {
            ourLastAppointmentDate = theValue;
            return this;
        }

        /**
         * The name of the organization that is the provider of the group session
         */
        public StringDt _getProvidedByOrganizationName() {
            // Lazy creation here means getFieldValuesForSearchParam may later see a non-null but
            // empty StringDt for this field.
            if (ourProvidedByOrganizationName == null) {
                ourProvidedByOrganizationName = new StringDt();
            }

            return ourProvidedByOrganizationName;
        }

        public _Entry _setProvidedByOrganizationName(StringDt theValue) {
            ourProvidedByOrganizationName = theValue;
            return this;
        }

        /**
         * The CuraGroupSession resource
         */
        public IResource _getResource() {
            // Unlike the metadata getters, this one does not create a default, so it returns null
            // until a resource is set or parsed.
            return ourResource;
        }

        /**
         * Stores the resource in this class's own field; the inherited setResource throws instead.
         */
        public _Entry _setResource(IResource theValue) {
            ourResource = theValue;
            return this;
        }

        /**
         * Fills the entry from a parsed JSON-like map. The id comes first, then the six extension
         * values, then the nested resource, and any remaining extensions last.
         */
        @SuppressWarnings("unchecked")
        @Override
        public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {

            // Only the id part of the parsed identifier is kept, set as the element-specific id of
            // this entry.
            setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

            /* Extension values */

            var extensionsPresent = (valueMap.get("extension") != null);

            // The extension value under "extension" is cast to a MultiValuedMap keyed by URL. Only
            // the first value for each URL is read through iterator().next(). If the map is absent
            // or lacks the URL, null is passed to the converter instead.
            ourHasBookedAppointments = ValueFromObjectUtil.getValueFromObject(valueMap, extensionsPresent && ((MultiValuedMap<String, ?>)valueMap.get("extension")).containsKey(EXTURL_HASBOOKEDAPPOINTMENTS)?((MultiValuedMap<String, ?>)valueMap.get("extension")).get(EXTURL_HASBOOKEDAPPOINTMENTS).iterator().next():null, BooleanDt.class, parentResource);
            // Same lookup as above, converted to IntegerDt; a URL that appears twice yields only
            // its first value.
            ourNumberOfParticipants = ValueFromObjectUtil.getValueFromObject(valueMap, extensionsPresent && ((MultiValuedMap<String, ?>)valueMap.get("extension")).containsKey(EXTURL_NUMBEROFPARTICIPANTS)?((MultiValuedMap<String, ?>)valueMap.get("extension")).get(EXTURL_NUMBEROFPARTICIPANTS).iterator().next():null, IntegerDt.class, parentResource);
            ourNumberOfOccurrences = ValueFromObjectUtil.getValueFromObject(valueMap, extensionsPresent && ((MultiValuedMap<String, ?>)valueMap.get("extension")).containsKey(EXTURL_NUMBEROFOCCURRENCES)?((MultiValuedMap<String, ?>)valueMap.get("extension")).get(EXTURL_NUMBEROFOCCURRENCES).iterator().next():null, IntegerDt.class, parentResource);
            // Same lookup converted to DateTimeDt for the optional next date.
            ourNextDate = ValueFromObjectUtil.getValueFromObject(valueMap, extensionsPresent && ((MultiValuedMap<String, ?>)valueMap.get("extension")).containsKey(EXTURL_NEXTDATE)?((MultiValuedMap<String, ?>)valueMap.get("extension")).get(EXTURL_NEXTDATE).iterator().next():null, DateTimeDt.class, parentResource);
            ourLastAppointmentDate = ValueFromObjectUtil.getValueFromObject(valueMap, extensionsPresent && ((MultiValuedMap<String, ?>)valueMap.get("extension")).containsKey(EXTURL_LASTAPPOINTMENTDATE)?((MultiValuedMap<String, ?>)valueMap.get("extension")).get(EXTURL_LASTAPPOINTMENTDATE).iterator().next():null, DateTimeDt.class, parentResource);
            // Same lookup converted to StringDt. The six URLs read here are exactly the ones
            // listed as already handled when unknown extensions are processed below.
            ourProvidedByOrganizationName = ValueFromObjectUtil.getValueFromObject(valueMap, extensionsPresent && ((MultiValuedMap<String, ?>)valueMap.get("extension")).containsKey(EXTURL_PROVIDEDBYORGANIZATIONNAME)?((MultiValuedMap<String, ?>)valueMap.get("extension")).get(EXTURL_PROVIDEDBYORGANIZATIONNAME).iterator().next():null, StringDt.class, parentResource);

            /* Resource */

            ourResource = (IResource)CuraFhirParser.parseResource((Map<String, Object>)valueMap.get(FIELD_RESOURCE));

            /* Extensions not handled above */

            ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_HASBOOKEDAPPOINTMENTS, EXTURL_NUMBEROFPARTICIPANTS, EXTURL_NUMBEROFOCCURRENCES, EXTURL_NEXTDATE, EXTURL_LASTAPPOINTMENTDATE, EXTURL_PROVIDEDBYORGANIZATIONNAME), valueMap);

        }

        /**
         * Maps a dotted search parameter name to the string form of the matching field. A name
         * outside the switch falls through and leaves the list empty.
         */
        public List<String> getFieldValuesForSearchParam(String paramName) {

            var returnValue = new ArrayList<String>();

            switch (paramName) {

                // Adds the boolean's string form, provided the field has been assigned.
                case "entry.hasBookedAppointments":

                    if (ourHasBookedAppointments != null) {
                        returnValue.add(ourHasBookedAppointments.getValueAsString());
                    }
                    break;

                case "entry.numberOfParticipants":

                    if (ourNumberOfParticipants != null) {
                        returnValue.add(ourNumberOfParticipants.getValueAsString());
                    }
                    break;

                case "entry.numberOfOccurrences":

                    if (ourNumberOfOccurrences != null) {
                        returnValue.add(ourNumberOfOccurrences.getValueAsString());
                    }
                    break;

                case "entry.nextDate":

                    if (ourNextDate != null) {
                        returnValue.add(ourNextDate.getValueAsString());
                    }

                    break;

                case "entry.lastAppointmentDate":

                    if (ourLastAppointmentDate != null) {
                        returnValue.add(ourLastAppointmentDate.getValueAsString());
                    }

                    break;

                // This case uses toString rather than getValueAsString, unlike the other metadata
                // cases.
                case "entry.providedByOrganizationName":

                    if (ourProvidedByOrganizationName != null) {
                        returnValue.add(ourProvidedByOrganizationName.toString());
                    }
                    break;

                // The resource is rendered with toString; this is the only case the bundle
                // forwards to its entries.
                case "entry.resource":

                    if (ourResource != null) {
                        returnValue.add(ourResource.toString());
                    }
            }

            /* Clear any null or empty values and return */

            returnValue.removeAll(Arrays.asList(null, "null", ""));

            // Because null, the literal text "null" and empty strings were all removed, a field
            // that renders as any of these contributes nothing. The list therefore holds zero or
            // one value.
            return returnValue;

        }

        /**
         * The resource lives in ourResource, so the inherited getter throws
         * UnsupportedOperationException rather than reading the parent's own field; use
         * _getResource instead.
         */
        @Override
        @Deprecated
        public IResource getResource() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * Each overridden entry accessor from here down throws UnsupportedOperationException,
         * matching the max 0 declarations for link, fullUrl, request, response and search.
         */
        @Override
        @Deprecated
        public Entry addLink(Link theLink) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Entry setFullUrl(UriDt theFullUrl) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Entry setFullUrl(String theUrl) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Entry setLink(List theLink) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Entry setRequest(EntryRequest theRequest) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * Throws instead of storing into the parent field; _setResource is the supported path.
         */
        @Override
        @Deprecated
        public Entry setResource(IResource theResource) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Entry setResponse(EntryResponse theResponse) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Entry setSearch(EntrySearch theSearch) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public EntryRequest getRequest() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public EntryResponse getResponse() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public EntrySearch getSearch() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public UriDt getFullUrlElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public String getFullUrl() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public List<Link> getLink() {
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
    }

    /**
     * Bundle type, defaults to 'collection'
     */
    @Child(name = FIELD_TYPE, order = Child.REPLACE_PARENT, type = CodeDt.class, min = 1, max = 1, summary = true)
    @Description(formalDefinition = "Indicates the purpose of this bundle- how it was intended to be used", shortDefinition = "")
    protected BoundCodeDt<BundleTypeEnum> ourType = new BoundCodeDt<>(BundleTypeEnum.VALUESET_BINDER, BundleTypeEnum.COLLECTION);

    /**
     * Returns the type code, creating an unvalued code bound to the bundle type value set only if
     * the field was set to null. A new instance already holds COLLECTION from the field
     * initializer.
     */
    public BoundCodeDt<BundleTypeEnum> _getType() {
        if (ourType == null) {
            ourType = new BoundCodeDt<>(BundleTypeEnum.VALUESET_BINDER);
        }
        return ourType;
    }

    /* Unsupported bundle fields */

    @Child(name = "link", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourLink;

    /**
     * Redeclared with max 0, so signature, like link and total, has no permitted occurrences in
     * this profile.
     */
    @Child(name = "signature", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourSignature;

    @Child(name = "total", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourTotal;

    /* Entries */

    @Child(name = FIELD_ENTRY, type = _Entry.class, order = Child.REPLACE_PARENT, summary = true, min = 0, max = Child.MAX_UNLIMITED)
    @Description(formalDefinition = "An entry in a bundle resource - will either contain a resource, or information about a resource (transactions and history only)", shortDefinition = "")
    protected List<_Entry> ourEntry;

    /**
     * Creates the list on first call, so callers can add entries directly to the returned list.
     */
    public List<_Entry> _getEntry() {
        if (ourEntry == null) {
            ourEntry = new ArrayList<>();
        }

        return ourEntry;
    }

    /**
     * Replaces the whole list reference rather than copying into it; later changes to the caller's
     * list are therefore visible here.
     */
    public GroupSessionBookingScheduleFHIR _setEntry(List<_Entry> theValue) {
        ourEntry = theValue;
        return this;
    }

    /**
     * Empty only when inherited bundle content, the type code and the entry list are all empty. A
     * default instance still holds COLLECTION, so it is not empty.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil.isEmpty(ourType, ourEntry);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Walks only the type and entries declared here, not the parent bundle's replaced
        // children.
        return ElementUtil.allPopulatedChildElements(theType, ourType, ourEntry);
    }

    /**
     * Type changes go through _getType; the inherited setters and getter throw so the parent's
     * separate type field is never used.
     */
    @Override
    @Deprecated
    public Bundle setType(BundleTypeEnum theType) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Bundle setType(BoundCodeDt theType) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getType() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Total has max 0 in this profile, so its accessors throw.
     */
    @Override
    @Deprecated
    public Bundle setTotal(int theTotal) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Bundle setTotal(UnsignedIntDt theTotal) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Integer getTotal() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Bundle setLink(List theLink) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Link getLink(String theRel) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Link getLinkFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Link getLinkOrCreate(String theRel) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Bundle addLink(Link theLink) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Entries must be added through _getEntry or _setEntry, since the inherited list would not be
     * the one this class serializes.
     */
    @Override
    @Deprecated
    public Bundle setEntry(List theEntry) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Bundle addEntry(Entry theEntry) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Entry addEntry() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Entry getEntryFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Signature has max 0 in this profile, so its accessors throw.
     */
    @Override
    @Deprecated
    public SignatureDt getSignature() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Bundle setSignature(SignatureDt theSignature) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Builds the bundle from a parsed map: id, contained resources, type, then entries, and
     * finally extensions.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void setValuesFromMap(Map<String, Object> valueMap) {

        // The full identifier is set on the resource itself, unlike entries, which keep only the
        // id part.
        setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        // The raw "contained" value is handed to the utility as is.
        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        var extension = valueMap.get("extension");

        /* Type */

        var typeInputIsList = (valueMap.get(FIELD_TYPE) instanceof List);

        // The type may arrive as a single value or as a list, and only the first list element is
        // read. The result replaces the COLLECTION default, so an input without a type does not
        // keep COLLECTION unless the converter supplies it.
        ourType = ValueFromObjectUtil.getValueFromObjectInBoundCode(typeInputIsList?((List<?>)valueMap.get(FIELD_TYPE)).get(0):valueMap.get(FIELD_TYPE), BundleTypeEnum.VALUESET_BINDER);

        /* Entries */

        ourEntry = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get(FIELD_ENTRY), _Entry.class, this);

        /* Handle unknown extensions */

        ValueFromObjectUtil.handleUnknownExtensions(this, this, Collections.emptyList(), valueMap);
    }

    /**
     * Bundle-level search values: "_id", "type" and "entry.resource". Any other name, including
     * the other entry.* names, yields an empty list.
     */
    public List<String> getFieldValuesForSearchParam(String paramName) {

        var returnValue = new ArrayList<String>();

        switch (paramName) {

            case "_id":

                // Skips the id when it is empty, so an unsaved bundle produces no "_id" value.
                if (!getId().isEmpty()) {
                    returnValue.add(getId().getValue());
                }

                break;

            case FIELD_TYPE:

                if (ourType != null) {
                    // Adds the raw code string of the bound type, for example "collection" for a
                    // default instance.
                    returnValue.add(ourType.getValue());
                }

                break;

            case "entry.resource":

                // Concatenates each entry's resource string in entry order. With three entries,
                // one of which has no resource, the list holds two values.
                if (ourEntry != null) {
                    for (var entry : ourEntry) {
                        returnValue.addAll(entry.getFieldValuesForSearchParam(paramName));
                    }
                }

                break;
        }

        /* Clear any null or empty values and return */

        returnValue.removeAll(Arrays.asList(null, "null", ""));

        // The same null, "null" and empty filtering as in the entry version is applied to the
        // combined list.
        return returnValue;

    }

    /**
     * Returns a new wrapper around this instance on each call.
     */
    @Override
    public GroupSessionBookingSchedule wrap() {
        // A new wrapper is created on each call rather than cached.
        return new GroupSessionBookingSchedule(this);
    }

    /**
     * Equality is by resource id only. Two bundles with the same id but different entries are
     * equal.
     */
    @Override
    public boolean equals(Object other) {

        /* Optimize the case of being called on self */

        if (this == other) {
            // Covers the only case in which a bundle without an id equals anything, namely itself.
            return true;
        }

        /* If other is null, it is not the same as self */

        if (other == null) {
            return false;
        }

        /* If other is of a different class, it is not the same as self */

        if (this.getClass() != other.getClass()) {
            // An exact class match is required, so a plain Bundle with the same id is not equal.
            return false;
        }

        /* If we do not have an ID, two instances should not be considered the same */

        if (this.getId().isEmpty()) {
            // Two distinct id-less instances are never equal, even though hashCode may give them
            // the same value, which the hashCode contract allows.
            return false;
        }

        /* Cast object to correct class and check for equality */

        return Objects.equals(this.getId(), ((GroupSessionBookingScheduleFHIR)other).getId());
    }

    /**
     * The hash is derived from the id alone, so equal bundles, which must share an id, always hash
     * alike.
     */
    @Override
    public int hashCode() {
      // Changing the id after the bundle is placed in a hash-based collection changes this value.
      return Objects.hashCode(this.getId());
    }
}
