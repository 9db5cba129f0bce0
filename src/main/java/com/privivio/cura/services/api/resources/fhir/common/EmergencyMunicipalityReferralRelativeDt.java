/*
 * Models a relative on an emergency municipality referral as a HAPI FHIR DSTU2 block whose five
 * children each travel as an extension under its own URL. Data comes in through setValuesFromMap,
 * which checks the count of each single-valued extension and then reads it from a parsed map. Data
 * goes out through the lazy getters, through getFieldValuesForSearchParam, which flattens one
 * child into search strings, and through wrap. The FIELD_ constants join the child annotations to
 * search parameter names, and the EXTURL_ constants join them to the keys of the values map.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.HumanNameDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.EmergencyMunicipalityReferralRelative;
import com.privivio.cura.services.api.valuesets.EmergencyMunicipalityReferralRelativeRelationshipType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The constants named in the annotations below are declared further down; because they are static
 * final compile-time constants, the annotations can use them before their declaration.
 */
@Block
public class EmergencyMunicipalityReferralRelativeDt extends BaseIdentifiableElement implements CuraFhirDataType {		
		
	/**
	 * Required (min 1). It is held as a code bound to the relationship-type value set binder, so
	 * the lazy getter and setValuesFromMap both build it with that binder.
	 */
	@Child(max = 1, min = 1, name = FIELD_RELATIONSHIPTYPE, type = CodeDt.class )    	
	@Extension(url=EXTURL_RELATIONSHIPTYPE, definedLocally=false, isModifier=false)
	@Description(shortDefinition="", 
		value="The relationship type (mother, father, daughter, etc.)."
	)
	protected BoundCodeDt<EmergencyMunicipalityReferralRelativeRelationshipType> ourRelationshipType;
		
	@Child(max = 1, min = 0, name = FIELD_PERSONIDENTIFIER, type = StringDt.class )    	
	@Extension(url=EXTURL_PERSONIDENTIFIER, definedLocally=false, isModifier=false)
	@Description(shortDefinition="", 
		value="The personal identifier (CPR number)."
	)
	protected StringDt ourPersonIdentifier;
		
	@Child(max = 1, min = 1, name = FIELD_PERSONNAME, type = HumanNameDt.class )    	
	@Extension(url=EXTURL_PERSONNAME, definedLocally=false, isModifier=false)
	@Description(shortDefinition="", 
		value="Name of the relative."
	)
	protected HumanNameDt ourPersonName;
		
	@Child(max = 1, min = 0, name = FIELD_ADDRESS, type = CuraAddressDt.class )    	
	@Extension(url=EXTURL_ADDRESS, definedLocally=false, isModifier=false)
	@Description(shortDefinition="", 
		value="Address of the relative."
	)
	protected CuraAddressDt ourAddress;
		
	/**
	 * The only repeating child, allowed up to three entries. It is stored as a plain list, which
	 * the getter creates empty on first use.
	 */
	@Child(max = 3, min = 0, name = FIELD_TELSUBSCRIBER, type = CuraContactPointDt.class )    	
	@Extension(url=EXTURL_TELSUBSCRIBER, definedLocally=false, isModifier=false)
	@Description(shortDefinition="", 
		value="A list of up to 3 telephone numbers for relative."
	)
	protected List<CuraContactPointDt> ourTelSubscriber;
	
	public static final String FIELD_RELATIONSHIPTYPE = "relationshipType";
	public static final String FIELD_PERSONIDENTIFIER = "personIdentifier";
	public static final String FIELD_PERSONNAME = "personName";
	public static final String FIELD_ADDRESS = "address";
	public static final String FIELD_TELSUBSCRIBER = "telSubscriber";
	
	/**
	 * Each URL labels one extension in the annotations and also serves as a key in the map that
	 * setValuesFromMap reads.
	 */
	public static final String EXTURL_RELATIONSHIPTYPE =  "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/relative/relationshipType";
	public static final String EXTURL_PERSONIDENTIFIER =  "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/relative/personIdentifier";
	public static final String EXTURL_PERSONNAME =  "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/relative/personName";
	public static final String EXTURL_ADDRESS =  "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/relative/address";
	public static final String EXTURL_TELSUBSCRIBER =  "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/relative/telSubscriber";
	
	/**
	 * A freshly built element gets a random UUID as its element-specific id, so every new instance
	 * carries a distinct id before any values are set.
	 */
	public EmergencyMunicipalityReferralRelativeDt() {
		if (getElementSpecificId() == null) {
			setElementSpecificId(UUID.randomUUID().toString());
		}
	}
	
	/**
	 * Uses the caller's id as given, with no UUID fallback, so a null id stays null here.
	 */
	public EmergencyMunicipalityReferralRelativeDt(String id) {
		super.setElementSpecificId(id);
	}
	
	@Override
	public boolean isEmpty() {				
    	// Empty only when the base element and all five children are empty, so a field the getters
    	// merely created empty still counts as empty.
    	return super.isBaseEmpty() && ElementUtil.isEmpty( ourRelationshipType, ourPersonIdentifier, ourPersonName, ourAddress, ourTelSubscriber );
	}
	
	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
		// Lists the same five children as isEmpty, in declaration order; a new child must be added
		// to both calls.
		return ElementUtil.allPopulatedChildElements(theType, ourRelationshipType, ourPersonIdentifier, ourPersonName, ourAddress, ourTelSubscriber);
	}
	
	/**
     * Returns the value of {@link #_getRelationshipType()}
     *
     * The relationship type (mother, father, daughter, etc.).
     */
    public BoundCodeDt<EmergencyMunicipalityReferralRelativeRelationshipType> _getRelationshipType() {
		
		// The getter creates the field on first call, so once any getter runs, that field is never
		// null again unless a setter stores null.
		if (ourRelationshipType == null){			
			ourRelationshipType = new BoundCodeDt<EmergencyMunicipalityReferralRelativeRelationshipType>(EmergencyMunicipalityReferralRelativeRelationshipType.VALUESET_BINDER);
		}
		return ourRelationshipType;
	}
	
    /**
     * Sets the value for {@link #_getRelationshipType()}
     *
     * The relationship type (mother, father, daughter, etc.).
     */
    public EmergencyMunicipalityReferralRelativeDt _setRelationshipType(BoundCodeDt<EmergencyMunicipalityReferralRelativeRelationshipType> theValue) {
		
		// Stores the reference exactly as passed, null included, and returns this so setter calls
		// can be chained.
		ourRelationshipType = theValue;
		return this;
	}
	
	/**
     * Returns the value of {@link #_getPersonIdentifier()}
     *
     * The personal identifier (CPR number).
     */
    public StringDt _getPersonIdentifier() {
		
		if (ourPersonIdentifier == null){			
			ourPersonIdentifier = new StringDt();
		}
		return ourPersonIdentifier;
	}
	
    /**
     * Sets the value for {@link #_getPersonIdentifier()}
     *
     * The personal identifier (CPR number).
     */
    public EmergencyMunicipalityReferralRelativeDt _setPersonIdentifier(StringDt theValue) {
		
		ourPersonIdentifier = theValue;
		return this;
	}
	
	/**
     * Returns the value of {@link #_getPersonName()}
     *
     * Name of the relative.
     */
    public HumanNameDt _getPersonName() {
		
		if (ourPersonName == null){			
			ourPersonName = new HumanNameDt();
		}
		return ourPersonName;
	}
	
    /**
     * Sets the value for {@link #_getPersonName()}
     *
     * Name of the relative.
     */
    public EmergencyMunicipalityReferralRelativeDt _setPersonName(HumanNameDt theValue) {
		
		ourPersonName = theValue;
		return this;
	}
	
	/**
     * Returns the value of {@link #_getAddress()}
     *
     * Address of the relative.
     */
    public CuraAddressDt _getAddress() {
		
		if (ourAddress == null){			
			ourAddress = new CuraAddressDt();
		}
		return ourAddress;
	}
	
    /**
     * Sets the value for {@link #_getAddress()}
     *
     * Address of the relative.
     */
    public EmergencyMunicipalityReferralRelativeDt _setAddress(CuraAddressDt theValue) {
		
		ourAddress = theValue;
		return this;
	}
	
	/**
     * Returns the value of {@link #_getTelSubscriber()}
     *
     * A list of up to 3 telephone numbers for relative.
     */
    public List<CuraContactPointDt> _getTelSubscriber() {
		
		if (ourTelSubscriber == null){			
			ourTelSubscriber = new ArrayList<CuraContactPointDt>();
		}
		return ourTelSubscriber;
	}
	
    /**
     * Sets the value for {@link #_getTelSubscriber()}
     *
     * A list of up to 3 telephone numbers for relative.
     */
    public EmergencyMunicipalityReferralRelativeDt _setTelSubscriber(List<CuraContactPointDt> theValue) {
		
		ourTelSubscriber = theValue;
		return this;
	}

	@Override
	public void setValuesFromMap(Map<String, Object> theValuesMap, BaseResource parentResource ) {
		// The id is taken from the map first, so it replaces any UUID the constructor assigned.
		setElementSpecificId(ValueFromObjectUtil.getIdFromObject(theValuesMap).getIdPart());

		/*
		 * Handling relationshipType-extension
		 */
		ValueFromObjectUtil.validateMaxSizeOfList(theValuesMap.get("extension") != null ? ((MultiValuedMap<String, Object>) theValuesMap.get("extension")).get(EXTURL_RELATIONSHIPTYPE):null, EXTURL_RELATIONSHIPTYPE,1);
		// The count check reads the nested "extension" MultiValuedMap, while the value itself is
		// the first entry of the list stored in the top-level map under the same URL. Once that
		// key is present, its list must hold at least one entry, because next() is called without
		// a check.
		ourRelationshipType = ValueFromObjectUtil.getValueFromObjectInBoundCode(theValuesMap.containsKey(EXTURL_RELATIONSHIPTYPE) ? ((List<Object>) theValuesMap.get(EXTURL_RELATIONSHIPTYPE)).iterator().next():null, EmergencyMunicipalityReferralRelativeRelationshipType.VALUESET_BINDER);
		/*
		 * Handling personIdentifier-extension
		 */
		ValueFromObjectUtil.validateMaxSizeOfList(theValuesMap.get("extension") != null ? ((MultiValuedMap<String, Object>) theValuesMap.get("extension")).get(EXTURL_PERSONIDENTIFIER):null, EXTURL_PERSONIDENTIFIER,1);
		// The same pattern as relationshipType: check for at most one occurrence, then convert the
		// first list entry to a StringDt with the parent resource in scope. A missing key passes
		// null to the converter.
		ourPersonIdentifier = ValueFromObjectUtil.getValueFromObject(theValuesMap, theValuesMap.containsKey(EXTURL_PERSONIDENTIFIER) ? ((List<Object>) theValuesMap.get(EXTURL_PERSONIDENTIFIER)).iterator().next():null, StringDt.class, parentResource);
		/*
		 * Handling personName-extension
		 */
		ValueFromObjectUtil.validateMaxSizeOfList(theValuesMap.get("extension") != null ? ((MultiValuedMap<String, Object>) theValuesMap.get("extension")).get(EXTURL_PERSONNAME):null, EXTURL_PERSONNAME,1);
		ourPersonName = ValueFromObjectUtil.getValueFromObject(theValuesMap, theValuesMap.containsKey(EXTURL_PERSONNAME) ? ((List<Object>) theValuesMap.get(EXTURL_PERSONNAME)).iterator().next():null, HumanNameDt.class, parentResource);
		/*
		 * Handling address-extension
		 */
		ValueFromObjectUtil.validateMaxSizeOfList(theValuesMap.get("extension") != null ? ((MultiValuedMap<String, Object>) theValuesMap.get("extension")).get(EXTURL_ADDRESS):null, EXTURL_ADDRESS,1);
		ourAddress = ValueFromObjectUtil.getValueFromObject(theValuesMap, theValuesMap.containsKey(EXTURL_ADDRESS) ? ((List<Object>) theValuesMap.get(EXTURL_ADDRESS)).iterator().next():null, CuraAddressDt.class, parentResource);
		/*
		 * Handling telSubscriber-extension
		 */
		ourTelSubscriber = ValueFromObjectUtil.getValueFromObjectInList(theValuesMap, theValuesMap.containsKey(EXTURL_TELSUBSCRIBER) ? theValuesMap.get(EXTURL_TELSUBSCRIBER):null, CuraContactPointDt.class, parentResource);
		
		// The five URLs this class reads are passed here, so the helper can tell them apart from
		// any other extensions in the map.
		ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(new String[]{
				EXTURL_RELATIONSHIPTYPE,
				EXTURL_PERSONIDENTIFIER,
				EXTURL_PERSONNAME,
				EXTURL_ADDRESS,
				EXTURL_TELSUBSCRIBER
			}
		), theValuesMap);

	}
		
	/**
	 * Turns one child into strings for search matching. A name that matches no case gives an empty
	 * list, and a null name makes the String switch throw a NullPointerException.
	 */
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		List<String> wrappedValues = new ArrayList<String>();
		
		switch (searchParam) {
		
			case FIELD_RELATIONSHIPTYPE:
				// The null checks skip only fields that were never set or touched by a getter. A
				// bound code whose getValue() returns null adds null, which the removeAll below
				// drops.
				if(ourRelationshipType != null) {
					wrappedValues.add(ourRelationshipType.getValue());
				}
				break;
			
			case FIELD_PERSONIDENTIFIER:
				if(ourPersonIdentifier != null) {
					wrappedValues.add(ourPersonIdentifier.toString());
				}
				break;
			
			case FIELD_PERSONNAME:
				if(ourPersonName != null) {
					wrappedValues.add(ourPersonName.toString());
				}
				break;
			
			case FIELD_ADDRESS:
				if(ourAddress != null) {
					wrappedValues.add(ourAddress.toString());
				}
				break;
			
			case FIELD_TELSUBSCRIBER:
				if(ourTelSubscriber != null) {
					// Each contact point adds one string, so up to three values can come back for
					// this parameter.
					for(CuraContactPointDt theVal : ourTelSubscriber) {
						wrappedValues.add(theVal.toString());
					}
				}
				break;
			
		}
		
        // This drops every entry that is null, the exact text "null", or empty. Partial strings
        // such as "x|null" stay in the list.
        wrappedValues.removeAll(Arrays.asList(null,"null",""));
		return wrappedValues;

	}
	
	/**
	 * Hands this instance to the wrapper's constructor, so the wrapper is built from the same
	 * element, not from a new one.
	 */
	public EmergencyMunicipalityReferralRelative wrap(){
		return new EmergencyMunicipalityReferralRelative(this);
	}
	

}
