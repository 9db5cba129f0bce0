/*
 * Models a timestamp block carried as FHIR extensions. It holds the instant of an event and a
 * reference to the user who performed it. It can also hold the role coding and the organization
 * reference that user acted under. Instances are filled either through the chained _set methods or
 * by setValuesFromMap, which reads each value from a parsed map keyed by the EXTURL constants.
 * getFieldValuesForSearchParam renders one field, named by a FIELD constant, as search strings,
 * and wrap hands the block to a ClientUpdatedTimestamp wrapper. The lazy _get methods and the
 * search method share the four fields, so a getter call that creates an empty child changes what
 * the search method later sees.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.InstantDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraCitizenFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraDelegatedPersonFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.fhir.CuraOrganizationFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraPractitionerFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraRelatedPersonFHIR;
import com.privivio.cura.services.api.resources.fhir.ServiceAccountFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.ClientUpdatedTimestamp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block
public class ClientUpdatedTimestampDt extends BaseIdentifiableElement implements
        CuraFhirDataType {

    public static final String FIELD_INSTANT = "instant";
    public static final String FIELD_USER ="user";
    public static final String FIELD_PRACTITIONERROLE = "practitionerRole";
    public static final String FIELD_ORGANIZATION = "organization";

    public static final String EXTURL_INSTANT = "http://curafhir.dk/x/CuraTimestamp/instant";
    public static final String EXTURL_USER = "http://curafhir.dk/x/CuraTimestamp/user";
    public static final String EXTURL_PRACTITIONERROLE = "http://curafhir.dk/x/CuraTimestamp/practitionerRole";
    public static final String EXTURL_ORGANIZATION = "http://curafhir.dk/x/CuraTimestamp/organization";

    /**
     * Declared with min 1, so instant is a required child of this block.
     */
    @Child(name = FIELD_INSTANT, min = 1, max = 1, type = InstantDt.class)
    @Description(shortDefinition = "", value = "Instant for the event this timestamp marks.")
    @Extension(url = EXTURL_INSTANT, isModifier = false, definedLocally = false)
    protected InstantDt ourInstant;

    /**
     * Required reference whose target may be any one of the five resource types listed in the
     * annotation.
     */
    @Child(name = FIELD_USER, min = 1, max = 1, type = {
        CuraPractitionerFHIR.class,
        CuraCitizenFHIR.class,
        CuraRelatedPersonFHIR.class,
        ServiceAccountFHIR.class,
        CuraDelegatedPersonFHIR.class
    })
    @Description(shortDefinition = "", value = "User that performed the event this timestamp marks. Can be a practitioner, service account, a citizen or a related person")
    @Extension(url = EXTURL_USER, isModifier = false, definedLocally = false)
    protected ResourceReferenceDt ourUser;

    /**
     * Optional (min 0), unlike instant and user.
     */
    @Child(name = FIELD_PRACTITIONERROLE, min = 0, max = 1, type = CodingDt.class)
    @Description(shortDefinition = "", value = "Practitioner role the practitioner or service account that performed the event for this timestamp was logged in as. Is not set if user is a citizen for related person.")
    @Extension(url = EXTURL_PRACTITIONERROLE, isModifier = false, definedLocally = false)
    protected CodingDt ourPractitionerRole;

    @Child(name = FIELD_ORGANIZATION, min = 0, max = 1, type = {CuraOrganizationFHIR.class})
    @Description(shortDefinition = "", value = "Organization that the practitioner or service account that performed the event for this timestamp was logged in to. Is not set if user is a citizen for related person.")
    @Extension(url = EXTURL_ORGANIZATION, isModifier = false, definedLocally = false)
    protected ResourceReferenceDt ourOrganization;

    /**
     * Gives every instance built this way a random UUID string as element id, unless an id is
     * already present.
     */
    public ClientUpdatedTimestampDt() {
        if (getElementSpecificId() == null) {
            setElementSpecificId(
                    UUID.randomUUID().toString());
        }
    }

    /**
     * Calls super() rather than this(), so no UUID is generated and the id is exactly the
     * argument, null included.
     */
    public ClientUpdatedTimestampDt(String theClaimItemFhirId) {
        super();
        this.setElementSpecificId(theClaimItemFhirId);
    }

    @Override
    public boolean isEmpty() {
        // True only when the base part and all four children are empty. A child created by a _get
        // method but never filled is judged by ElementUtil, not merely by being non-null.
        return super.isBaseEmpty()
                && ElementUtil.isEmpty(ourInstant, ourUser, ourPractitionerRole, ourOrganization);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(
            Class<T> theType) {
        // Walks the same four children as isEmpty.
        return ElementUtil.allPopulatedChildElements(theType, ourInstant, ourUser, ourPractitionerRole, ourOrganization);
    }

    /**
     * Creates and stores an empty InstantDt on first call, so it never returns null. From then on
     * the field is non-null, which the instant case of getFieldValuesForSearchParam will see.
     */
    public InstantDt _getInstant() {
        if (ourInstant == null) {
            ourInstant = new InstantDt();
        }
        return ourInstant;
    }

    /**
     * Stores the argument as given, null included, and returns this so calls can be chained.
     */
    public ClientUpdatedTimestampDt _setInstant(InstantDt theValue) {
        ourInstant = theValue;
        return this;
    }

    public ResourceReferenceDt _getUser(){
        if (ourUser== null) {
            ourUser= new ResourceReferenceDt();
        }
        return ourUser;
    }

    public ClientUpdatedTimestampDt _setUser(ResourceReferenceDt theValue) {
        ourUser = theValue;
        return this;
    }

    public CodingDt _getPractitionerRole(){
        if (ourPractitionerRole== null) {
            ourPractitionerRole= new CodingDt();
        }
        return ourPractitionerRole;
    }

    public ClientUpdatedTimestampDt _setPractitionerRole(CodingDt theValue) {
        ourPractitionerRole = theValue;
        return this;
    }

    public ResourceReferenceDt _getOrganization(){
        if (ourOrganization== null) {
            ourOrganization= new ResourceReferenceDt();
        }
        return ourOrganization;
    }

    public ClientUpdatedTimestampDt _setOrganization(ResourceReferenceDt theValue) {
        ourOrganization = theValue;
        return this;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {

        // Runs first and overwrites any id set by a constructor with the id read from the map.
        setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

        // When true, the "extension" entry is cast to MultiValuedMap for the size checks below.
        boolean containsExtensions = (valueMap.get("extension") != null);

        // Passes the extension entries under this URL with a limit of 1, or null when the map
        // carries no extension entry.
        ValueFromObjectUtil.validateMaxSizeOfList(
                containsExtensions ? ((MultiValuedMap) valueMap.get("extension")).get(
                        EXTURL_INSTANT) : null, EXTURL_INSTANT, 1);
        // The value comes from the first element of the list stored directly under the URL key; an
        // absent key passes null, and an empty list throws NoSuchElementException.
        ourInstant = ValueFromObjectUtil.getValueFromObject(valueMap,
               valueMap.containsKey(
                       EXTURL_INSTANT) ?
                       ((List<Object>) valueMap.get(EXTURL_INSTANT)).iterator().next() : null,
               InstantDt.class, parentResource);

        ValueFromObjectUtil.validateMaxSizeOfList(
                containsExtensions ? ((MultiValuedMap) valueMap.get("extension")).get(
                        EXTURL_USER) : null, EXTURL_USER, 1);
        ourUser = ValueFromObjectUtil.getValueFromObject(valueMap,
                valueMap.containsKey(
                        EXTURL_USER) ?
                        ((List<Object>) valueMap.get(EXTURL_USER)).iterator().next() : null,
                ResourceReferenceDt.class, parentResource);

        ValueFromObjectUtil.validateMaxSizeOfList(
                containsExtensions ? ((MultiValuedMap) valueMap.get("extension")).get(
                        EXTURL_PRACTITIONERROLE) : null, EXTURL_PRACTITIONERROLE, 1);
        ourPractitionerRole = ValueFromObjectUtil.getValueFromObject(valueMap,
                valueMap.containsKey(
                        EXTURL_PRACTITIONERROLE) ?
                        ((List<Object>) valueMap.get(EXTURL_PRACTITIONERROLE)).iterator().next() : null, CodingDt.class, parentResource);

        ValueFromObjectUtil.validateMaxSizeOfList(containsExtensions ? ((MultiValuedMap) valueMap.get(
                "extension")).get(EXTURL_ORGANIZATION) : null, EXTURL_ORGANIZATION,
                1);
        // After this line all four fields have been reassigned, possibly to null, so no earlier
        // value survives a call.
        ourOrganization = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(
                EXTURL_ORGANIZATION) ?
                ((List<Object>) valueMap.get(EXTURL_ORGANIZATION)).iterator().next() : null,
                   ResourceReferenceDt.class, parentResource
        );

        // Runs only after the known fields are read, and gets this element, its parent resource
        // and the four URLs handled above.
        ValueFromObjectUtil.handleUnknownExtensions(this, parentResource,
                Arrays.asList(
                        EXTURL_INSTANT,
                        EXTURL_USER,
                        EXTURL_PRACTITIONERROLE,
                        EXTURL_ORGANIZATION
                ), valueMap);

    }

    /**
     * Returns an empty list for any searchParam not matched below. A null searchParam throws
     * NullPointerException because switch on a String dereferences it.
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        List<String> toReturn = new ArrayList<>();
        switch (searchParam) {
            case FIELD_INSTANT: {
                if (ourInstant!=null){
                    toReturn.add(ourInstant.getValueAsString());
                }
                break;
            }
            case FIELD_ORGANIZATION: {
                if (ourOrganization!=null){
                    toReturn.add(ourOrganization.getReference().getValue());
                }
                break;
            }
            case FIELD_PRACTITIONERROLE: {
                if (ourPractitionerRole!=null){
                    String system = ourPractitionerRole.getSystem();
                    // With system "s" and code "c" this adds "s|c". With a null system it adds
                    // "null|c" and then "|c". The "null|c" entry survives the cleanup, because
                    // only whole strings are removed.
                    toReturn.add(system+"|"+ourPractitionerRole.getCode());
                    if (system == null) {
                        toReturn.add("|"+ourPractitionerRole.getCode());
                    }
                }

                break;
            }
            // Last case, so the missing break changes nothing.
            case FIELD_USER:{
                if (ourUser!=null){
                    toReturn.add(ourUser.getReference().getValue());
                }
            }
        }
        // Removes every null, "null" and "" entry, such as a reference or instant whose value is
        // unset.
        toReturn.removeAll(Arrays.asList(new String[]{null, "null", ""}));
        return toReturn;
    }

    /**
     * Builds a new wrapper around this instance on each call.
     */
    public ClientUpdatedTimestamp wrap() {
        return new ClientUpdatedTimestamp(this);
    }

}
