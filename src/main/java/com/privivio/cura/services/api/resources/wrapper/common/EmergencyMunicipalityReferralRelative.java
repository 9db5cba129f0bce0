package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraContactPointDt;
import com.privivio.cura.services.api.resources.fhir.common.EmergencyMunicipalityReferralRelativeDt;
import com.privivio.cura.services.api.valuesets.EmergencyMunicipalityReferralRelativeRelationshipType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Wrapper around {@link EmergencyMunicipalityReferralRelativeDt}.
 */
public class EmergencyMunicipalityReferralRelative extends DtWrapper<EmergencyMunicipalityReferralRelativeDt> {

	/**
	 * Constructs object with underlying FHIR object set to empty object
	 */
	public EmergencyMunicipalityReferralRelative() {
		this(null);
	}

	/**
	 * Constructs wrapper with the underlying FHIR structure passed in
	 *
	 * @param enclosed the FHIR datatype to put into the wrapper.
	 * If this value is null, the wrapper will contain an empty object.
	 */
	public EmergencyMunicipalityReferralRelative(EmergencyMunicipalityReferralRelativeDt enclosed) {
		// A null argument is replaced with a fresh empty structure, so the wrapped object is never
		// null and the accessors below can dereference it without checks.
		super(enclosed == null ? new EmergencyMunicipalityReferralRelativeDt() : enclosed);
	}

    /**
     * <p>
     * Value set {@link com.privivio.cura.services.api.valuesets.EmergencyMunicipalityReferralRelativeRelationshipType}
     * </p>
     *
     * @return coded value, or null if not set
     */
    public EmergencyMunicipalityReferralRelativeRelationshipType getRelationshipType() {
        // An empty code yields null rather than a value, which lets callers tell "not set" apart
        // from a real relationship type.
        if(fhir._getRelationshipType().isEmpty()) { 
            return null;
        }
        // The cast relies on the bound code having been created with this value set's binder, as
        // setRelationshipType does.
        return (EmergencyMunicipalityReferralRelativeRelationshipType) fhir._getRelationshipType().getValueAsEnum();
    }

    /**
     * <p>
     * Value set {@link com.privivio.cura.services.api.valuesets.EmergencyMunicipalityReferralRelativeRelationshipType}
     * </p>
     *
     * @param theValue value to set
     * @return this
     */
    public EmergencyMunicipalityReferralRelative setRelationshipType(EmergencyMunicipalityReferralRelativeRelationshipType theValue) {
        // Passing null clears the field; otherwise the code is bound to the value set binder so it
        // can be read back as this enum.
        fhir._setRelationshipType(theValue == null ? null : new BoundCodeDt<EmergencyMunicipalityReferralRelativeRelationshipType>(EmergencyMunicipalityReferralRelativeRelationshipType.VALUESET_BINDER, theValue));
        return this;
    }

    /**
     * @return the value
     */
    public String getPersonIdentifier() {
        // Reads straight through the underlying string element, so an unset identifier comes back
        // as its stored value rather than being filtered here.
        return fhir._getPersonIdentifier().getValue();
    }

    /**
     * @param theValue value to set
     * @return this
     */
    public EmergencyMunicipalityReferralRelative setPersonIdentifier(String theValue) {
        fhir._setPersonIdentifier(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * @return the value
     */
    public Name getPersonName() {
        // Each call builds a new wrapper around the same underlying name, so changes made through
        // the returned wrapper land in this object.
        return new Name(fhir._getPersonName());
    }

    /**
     * @param theValue value to set
     * @return this
     */
    public EmergencyMunicipalityReferralRelative setPersonName(Name theValue) {
        // The wrapper's own structure is stored, not a copy, so later edits to the passed wrapper
        // also change this relative.
        fhir._setPersonName(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * @return the value
     */
    public CuraAddress getAddress() {
        return new CuraAddress(fhir._getAddress());
    }

    /**
     * @param theValue value to set
     * @return this
     */
    public EmergencyMunicipalityReferralRelative setAddress(CuraAddress theValue) {
        fhir._setAddress(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * @return unmodifiable list of wrappers
     */
    public List<CuraContactPoint> getTelSubscribers() {
        // The returned list is a snapshot: adding to or removing from it is rejected, and it does
        // not follow later additions to the underlying list.
        List<CuraContactPointDt> fhirList = fhir._getTelSubscriber();
        List<CuraContactPoint> curaObjList = new ArrayList<CuraContactPoint>();
        for (CuraContactPointDt curaObj: fhirList) {
            // Null entries in the underlying list are kept as null so positions match one to one.
            curaObjList.add((curaObj == null) ? null : new CuraContactPoint(curaObj));
        }
        return Collections.unmodifiableList(curaObjList);
    }

    /**
     * @param curaList list to set
     * @return this
     */
    public EmergencyMunicipalityReferralRelative setTelSubscribers(List<CuraContactPoint> curaList) {
        // Null clears the whole list; an empty list instead stores an empty list.
        if (curaList == null) {
        	fhir._setTelSubscriber(null);
        	return this;
        }
        List<CuraContactPointDt> fhirList = new ArrayList<CuraContactPointDt>();
        for (CuraContactPoint curaObj: curaList) {
            // Null wrappers are stored as null entries rather than skipped.
            fhirList.add(curaObj == null ? null : curaObj.getBaseDt());
        }
        fhir._setTelSubscriber(fhirList);
        return this;
    }

    /**
     * @param curaObj wrapper to add
     * @return this
     */
    public EmergencyMunicipalityReferralRelative addTelSubscriber(CuraContactPoint curaObj) {
        // Appends to the live underlying list, unlike the read-only copy from getTelSubscribers.
        fhir._getTelSubscriber().add(curaObj == null ? null : curaObj.getBaseDt());
        return this;
    }

    /**
     * @return wrapper added
     */
    public CuraContactPoint addTelSubscriber() {
        // The new empty contact point is attached before being returned, so filling it in
        // afterwards updates this relative.
        CuraContactPoint tmp = new CuraContactPoint();
        this.addTelSubscriber(tmp);
        return tmp;
    }

    /**
     * Field or composite: <b>relationshipType</b>
     * <p>
     * Value set {@link com.privivio.cura.services.api.valuesets.EmergencyMunicipalityReferralRelativeRelationshipType}
     * </p>
     *
     * @see EmergencyMunicipalityReferralRelative#setRelationshipType(EmergencyMunicipalityReferralRelativeRelationshipType)
     * @see EmergencyMunicipalityReferralRelative#getRelationshipType()
     */
    public static final String FIELD_RELATIONSHIPTYPE = "relationshipType";
   /**
    * Value set definition for restricting relationshipType for 'http://curafhir.dk/vs/em-municip-referral-relative-relationship-type'
    */
    public static final String VS_RELATIONSHIPTYPE = "http://curafhir.dk/vs/em-municip-referral-relative-relationship-type";
    /**
     * Field or composite: <b>personIdentifier</b>
     *
     * @see EmergencyMunicipalityReferralRelative#setPersonIdentifier(String)
     * @see EmergencyMunicipalityReferralRelative#getPersonIdentifier()
     */
    public static final String FIELD_PERSONIDENTIFIER = "personIdentifier";
    /**
     * Field or composite: <b>personName</b>
     *
     * @see EmergencyMunicipalityReferralRelative#setPersonName(Name)
     * @see EmergencyMunicipalityReferralRelative#getPersonName()
     */
    public static final String FIELD_PERSONNAME = "personName";
    /**
     * Field or composite: <b>address</b>
     *
     * @see EmergencyMunicipalityReferralRelative#setAddress(CuraAddress)
     * @see EmergencyMunicipalityReferralRelative#getAddress()
     */
    public static final String FIELD_ADDRESS = "address";
    /**
     * Field or composite: <b>telSubscriber</b>
     *
     * @see EmergencyMunicipalityReferralRelative#setTelSubscribers(List)
     * @see EmergencyMunicipalityReferralRelative#getTelSubscribers()
     * @see EmergencyMunicipalityReferralRelative#addTelSubscriber(CuraContactPoint)
     * @see EmergencyMunicipalityReferralRelative#addTelSubscriber()
     */
    public static final String FIELD_TELSUBSCRIBER = "telSubscriber";

    /**
     * Routes the lookup to the matching field of the underlying FHIR object
     * @param searchParam search parameter as String
     * @return values of the field as Strings
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        // Search lookups are answered entirely by the underlying structure, keyed by names such as
        // the FIELD_ constants.
        return fhir.getFieldValuesForSearchParam(searchParam);
    }
}
