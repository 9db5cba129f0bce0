/*
 * Models the location behind an external appointment as a HAPI FHIR DSTU2 Location subtype. It
 * puts its own fields in place of the parent's children: a single identifier, a name, a telecom
 * list, a single address, a managing organization reference, and an assigned practitioner carried
 * as an extension. Other inherited children are hidden, and the inherited accessors throw, so
 * callers must use the underscore accessors. setValuesFromMap fills the fields from a generic map
 * and checks cardinality before it unwraps lists. getFieldValuesForSearchParam turns populated
 * fields back into strings for search, and equals/hashCode depend only on the resource id.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.AddressDt;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.ContactPointDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Location;
import ca.uhn.fhir.model.dstu2.valueset.LocationModeEnum;
import ca.uhn.fhir.model.dstu2.valueset.LocationStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.LocationTypeEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CuraAddressDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraContactPointDt;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalAppointmentLocation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The name, id and profile here are written as literals and repeat FHIR_NAME, FHIR_ID and
 * FHIR_PROFILE, so a change to either side has to be made in both places.
 */
@Description(value="Information about the location that is responsible for the external appointment request.")
@ResourceDef(name="Location", id="CuraExternalAppointmentLocation", profile="http://curafhir.dk/p/CuraExternalAppointmentLocation")
public class CuraExternalAppointmentLocationFHIR extends Location implements CuraFhirResource {
	
	public static final String FHIR_NAME = "Location";
	public static final String FHIR_ID = "CuraExternalAppointmentLocation";
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraExternalAppointmentLocation";
	//The field ids used to search in the search api
	public static final String EXTURL_ASSIGNEDPRACTITIONER = "http://curafhir.dk/x/CuraExternalAppointmentLocation/assignedPractitioner";
	/**
	 * Most FIELD_* names are both keys read from the map in setValuesFromMap and the theField
	 * values matched in getFieldValuesForSearchParam. The exception is assignedPractitioner, which
	 * is read from the extension map under EXTURL_ASSIGNEDPRACTITIONER.
	 */
	public static final String FIELD_ADDRESS = "address";
	public static final String FIELD_ASSIGNEDPRACTITIONER = "assignedPractitioner";
	public static final String FIELD_IDENTIFIER = "identifier";
	public static final String FIELD_MANAGINGORGANIZATION = "managingOrganization";
	public static final String FIELD_NAME = "name";
	public static final String FIELD_TELECOM = "telecom";

	
	
	/**
	 * Declared as an extension rather than a core child; max=1 matches the extMaxValue check in
	 * setValuesFromMap.
	 */
	@Child(max=1, min=0, name="assignedPractitioner", type=CuraExternalAppointmentPractitionerFHIR.class)
	@Description(shortDefinition="", value="The assigned practitioner for the external appointment.")
	@Extension(url=EXTURL_ASSIGNEDPRACTITIONER, definedLocally=false, isModifier=false)
	protected ResourceReferenceDt ourAssignedPractitioner;
	
	/**
	 * REPLACE_PARENT puts this single IdentifierDt in place of the parent's identifier list, and
	 * max=1 matches the size check in setValuesFromMap.
	 */
	@Child(name="identifier", type=IdentifierDt.class, min=0, max=1, order=Child.REPLACE_PARENT, summary=true)
	@Description(shortDefinition="id",
		value="Location identifier, usually a SOR identifier."
	)
	protected IdentifierDt ourIdentifier;
	
	/**
	* Name of the location as used by humans. Does not need to be unique.
	*/
	@Child(name="name", type=StringDt.class, min=1, max=1, order=Child.REPLACE_PARENT, summary=true)
	@Description(shortDefinition="",
		value="Name of the location as used by humans. Does not need to be unique."
	)
	protected StringDt ourName;
	
	/**
	* A contact detail for the location.
	*/
	@Child(name="telecom", type=CuraContactPointDt.class, min=0, max=Child.MAX_UNLIMITED, order=Child.REPLACE_PARENT)
	@Description(shortDefinition="",
		value="A contact detail for the location"
	)
	protected List<CuraContactPointDt> ourTelecom;
	
	/**
	 * A single Cura-specific address replaces the parent's AddressDt child.
	 */
	@Child(name="address", type=CuraAddressDt.class, min=0, max=1, order=Child.REPLACE_PARENT)
	@Description(shortDefinition="",
		value="Address of the location"
	)
	protected CuraAddressDt ourAddress;
	
	/**
	 * The reference is typed to the external appointment organization resource, in place of the
	 * parent's managing organization.
	 */
	@Child(name = "managingOrganization", order = Child.REPLACE_PARENT,
        summary = true, type = { CuraExternalAppointmentOrganizationFHIR.class }, min = 0, max = 1)
	@Description(shortDefinition="", value="The organization at this location")
    protected ResourceReferenceDt ourManagingOrganization;
	
	

	/*
	 * Hide deprecated inherited values
	 */

	@Child(name="description", min=0, max=0, order=Child.REPLACE_PARENT)
	@Deprecated
	protected IElement ourDescription;
	
	/**
	 * max=0 removes each of these inherited children from the structure. No code here assigns
	 * them, and isEmpty and getAllPopulatedChildElementsOfType leave them out.
	 */
	@Child(name="mode", min=0, max=0, order=Child.REPLACE_PARENT)
	@Deprecated
	protected IElement ourMode;
	
	@Child(name="partOf", min=0, max=0, order=Child.REPLACE_PARENT)
	@Deprecated
	protected IElement ourPartOf;
	
	@Child(name="physicalType", min=0, max=0, order=Child.REPLACE_PARENT)
	@Deprecated
	protected IElement ourPhysicalType;
	
	@Child(name="position", min=0, max=0, order=Child.REPLACE_PARENT)
	@Deprecated
	protected IElement ourPosition;
	
	@Child(name="status", min=0, max=0, order=Child.REPLACE_PARENT)
	@Deprecated
	protected IElement ourStatus;
	
	@Child(name="type", min=0, max=0, order=Child.REPLACE_PARENT)
	@Deprecated
	protected IElement ourType;
	
	
	/**
	 * True only when the parent part and all six custom fields are empty. A new field must be
	 * added both here and on the child scan below, or it is ignored for emptiness and child
	 * traversal.
	 */
	@Override
	public boolean isEmpty() {
		return super.isEmpty() && ElementUtil.isEmpty(ourAssignedPractitioner, ourIdentifier, ourName, ourTelecom, ourAddress, ourManagingOrganization);
	}

	/**
	 * Must list the same fields as isEmpty so that child traversal sees every populated custom
	 * element.
	 */
	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
		return ElementUtil.allPopulatedChildElements(theType, ourAssignedPractitioner, ourIdentifier, ourName, ourTelecom, ourAddress, ourManagingOrganization);
	}
	
	
	/**
	 * Never returns null. Calling it on an absent field stores a new empty reference, so later
	 * null checks such as those in getFieldValuesForSearchParam pass and rely on the final
	 * filtering of null values.
	 */
	public ResourceReferenceDt _getAssignedPractitioner() {
		if (ourAssignedPractitioner == null) {
			ourAssignedPractitioner = new ResourceReferenceDt();
		}
		return ourAssignedPractitioner;
	}
	
	/**
	 * Accepts null, which clears the field, and returns this so calls can be chained.
	 */
	public CuraExternalAppointmentLocationFHIR _setAssignedPractitioner(ResourceReferenceDt theValue) {
		ourAssignedPractitioner = theValue;
		return this;
	}

	public IdentifierDt _getIdentifier() {
		if (ourIdentifier == null) {
			ourIdentifier = new IdentifierDt();
		}
		return ourIdentifier;
	}
	
	public CuraExternalAppointmentLocationFHIR _setIdentifier(IdentifierDt theValue) {
		ourIdentifier = theValue;
		return this;
	}

	/**
	 * Lazily creates an empty StringDt, like the other underscore getters.
	 */
	public StringDt _getName() {
		if (ourName == null) {
			ourName = new StringDt();
		}
		return ourName;
	}
	
	public CuraExternalAppointmentLocationFHIR _setName(StringDt theValue) {
		ourName = theValue;
		return this;
	}
	
	/**
	 * Returns the live list, so elements added through it become part of the resource directly.
	 */
	public List<CuraContactPointDt> _getTelecom() {
		if (ourTelecom == null) {
			ourTelecom = new ArrayList<CuraContactPointDt>();
		}
		return ourTelecom;
    }
	
    /**
     * Stores the given list itself; later changes to the caller's list show up in this resource.
     */
    public CuraExternalAppointmentLocationFHIR _setTelecom(List<CuraContactPointDt> theValue) {
    	ourTelecom = theValue;
		return this;
	}
    
    /**
     * Creates an empty CuraAddressDt on first access and keeps it in the field.
     */
    public CuraAddressDt _getAddress() {
		if (ourAddress == null) {
			ourAddress = new CuraAddressDt();
		}
		return ourAddress;
    }
    
    public CuraExternalAppointmentLocationFHIR _setAddress(CuraAddressDt theValue) {
    	ourAddress = theValue;
		return this;
	}
	
	/**
	 * Creates and keeps an empty reference when none is set, so the result is never null.
	 */
	public ResourceReferenceDt _getManagingOrganization() {  
		if (ourManagingOrganization == null) {
			ourManagingOrganization = new ResourceReferenceDt();
		}
		return ourManagingOrganization;
	}
	
    public CuraExternalAppointmentLocationFHIR _setManagingOrganization(ResourceReferenceDt theValue) {
        ourManagingOrganization = theValue;
		return this;
    }


    
    
    /**
     * The id is set first because equality and hashing depend on it. Contained resources are set
     * next, then the extension, then each field. Unknown extensions are handled last, after the
     * known URL list is built.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> theValueMap) {
    	/*
    	 * Id needs to be set
    	 */
    	setId(ValueFromObjectUtil.getIdFromObject(theValueMap));
    	
    	/*
         * Contained
         */
		setContained( ValueFromObjectUtil.createContainedFromObject( theValueMap.get("contained") ) );
        /*
        Extensions
		 */
		String extensionName = EXTURL_ASSIGNEDPRACTITIONER;
        // The extension value is cast to a MultiValuedMap keyed by URL, so any other map type
        // fails with a ClassCastException. extList holds every value under the practitioner URL
        // and is checked against a maximum of one.
        boolean useExt = theValueMap.get("extension") != null;
        Object extList = useExt && ((MultiValuedMap<String, Object>) theValueMap.get("extension")).get(extensionName) != null ? ((MultiValuedMap<String, Object>) theValueMap.get("extension")).get(extensionName) : null;
        int extMaxValue = 1;
        ValueFromObjectUtil.validateMaxSizeOfList( extList, extensionName, extMaxValue );
        // The containsKey guard keeps iterator().next() from running on an absent URL. When the
        // URL is present, only the first value is converted.
        ourAssignedPractitioner = ValueFromObjectUtil.getValueFromObject( theValueMap,
    			useExt && ((MultiValuedMap<String, Object>) theValueMap.get("extension")).containsKey(extensionName) ? ((MultiValuedMap<String, Object>) theValueMap.get("extension")).get(extensionName).iterator().next() : null,
    			ResourceReferenceDt.class,
    			this
        );
    	/*
         * Identifier
         */
 	   	int maxValue = 1;
 	   	ValueFromObjectUtil.validateMaxSizeOfList( theValueMap.get(FIELD_IDENTIFIER), FIELD_IDENTIFIER, maxValue );
 	   	// A list value is reduced to its first element after the size check; an empty list gives
 	   	// null, and the check above is what has to reject oversized lists.
 	   	Object identifierObj = theValueMap.get(FIELD_IDENTIFIER) instanceof List ? (((List<Object>) theValueMap.get(FIELD_IDENTIFIER)).isEmpty() ? null : ((List<Object>) theValueMap.get(FIELD_IDENTIFIER)).get(0)) : theValueMap.get(FIELD_IDENTIFIER);
 	   	// identifierObj is null when the key is missing or the list is empty, and that null is
 	   	// passed on to the conversion as is.
 	   	ourIdentifier = ValueFromObjectUtil.getValueFromObject( theValueMap, identifierObj, IdentifierDt.class, this );
 	   
 	   	/*
         * name
         */
 	   	maxValue = 1;
 	   	ValueFromObjectUtil.validateMaxSizeOfList( theValueMap.get(FIELD_NAME), FIELD_NAME, maxValue );
 	   	// Same unwrapping as identifier: ["A"] becomes "A", [] becomes null, and a plain "A" stays
 	   	// "A". A value like ["A","B"] must be stopped by the size check just above.
 	   	Object nameObj = theValueMap.get(FIELD_NAME) instanceof List ? (((List<Object>) theValueMap.get(FIELD_NAME)).isEmpty() ? null : ((List<Object>) theValueMap.get(FIELD_NAME)).get(0)) : theValueMap.get(FIELD_NAME);
 	   	ourName = ValueFromObjectUtil.getValueFromObject( theValueMap, nameObj, StringDt.class, this );
 	   	
 	   	/*
         * telecom
         */
 	   	ourTelecom = ValueFromObjectUtil.getValueFromObjectInList( theValueMap, theValueMap.get(FIELD_TELECOM), CuraContactPointDt.class, this );
 	   	
 	   	/*
         * address
         */
 	   	maxValue = 1;
 	   	ValueFromObjectUtil.validateMaxSizeOfList( theValueMap.get(FIELD_ADDRESS), FIELD_ADDRESS, maxValue );
 	   	// Same list-to-single unwrapping as identifier and name, applied to the address value.
 	   	Object addressObj = theValueMap.get(FIELD_ADDRESS) instanceof List ? (((List<Object>) theValueMap.get(FIELD_ADDRESS)).isEmpty() ? null : ((List<Object>) theValueMap.get(FIELD_ADDRESS)).get(0)) : theValueMap.get(FIELD_ADDRESS);
 	   	ourAddress = ValueFromObjectUtil.getValueFromObject( theValueMap, addressObj, CuraAddressDt.class, this );
 	   	
 	   	/*
         * managingOrganization
         */
 	   	maxValue = 1;
 	   	ValueFromObjectUtil.validateMaxSizeOfList( theValueMap.get(FIELD_MANAGINGORGANIZATION), FIELD_MANAGINGORGANIZATION, maxValue );
 	   	// Same unwrapping again: a one-element list becomes its element before it is converted to
 	   	// a reference.
 	   	Object managingOrganizationObj = theValueMap.get(FIELD_MANAGINGORGANIZATION) instanceof List ? (((List<Object>) theValueMap.get(FIELD_MANAGINGORGANIZATION)).isEmpty() ? null : ((List<Object>) theValueMap.get(FIELD_MANAGINGORGANIZATION)).get(0)) : theValueMap.get(FIELD_MANAGINGORGANIZATION);
 	   	ourManagingOrganization = ValueFromObjectUtil.getValueFromObject( theValueMap, managingOrganizationObj, ResourceReferenceDt.class, this );
 	   	
 	   	/*
 	   	Handle unknown extensions
 	   	 */
 	   	List<String> knownExtensions = new ArrayList<String>(  );
 	   	// Only the assigned practitioner URL is registered as known. Any new extension field must
 	   	// be added here as well as parsed above.
 	   	knownExtensions.add( EXTURL_ASSIGNEDPRACTITIONER );
 	   	ValueFromObjectUtil.handleUnknownExtensions( this, this, knownExtensions, theValueMap );
    }
    
    /**
     * Builds the strings a search compares for one field name. A field name that is not listed
     * here, or a field that is unset, gives an empty list. Entries that are null, "null" or empty
     * are dropped before returning.
     */
    public List<String> getFieldValuesForSearchParam ( String theField ) {
    	List<String> fieldValues = new ArrayList<String>();
 	   	
 	   	switch (theField) {
 	   		case FIELD_ASSIGNEDPRACTITIONER:
 	   			if ( ourAssignedPractitioner != null ) {
 	   				// Uses the raw reference string. If the reference has no value, the null added
 	   				// here is removed by the filter at the end.
 	   				fieldValues.add( ourAssignedPractitioner.getReference().getValue() );
 	   			}
 	   			break;
 	   		case FIELD_IDENTIFIER:
 	   			if ( ourIdentifier != null ) {
 	   				// Gives a system|value token; for example, system "urn:x" with value "123"
 	   				// becomes "urn:x|123".
 	   				fieldValues.add(ourIdentifier.getSystem() + "|" + ourIdentifier.getValue());
 	   			}
 	   			break;
 	   		case FIELD_NAME:
 	   			if ( ourName != null ) {
 	   				// Uses the element's toString as the search value.
 	   				fieldValues.add( ourName.toString() );
 	   			}
 	   			break;
 	   		case FIELD_TELECOM:
 	   			if ( ourTelecom != null ) {
 	   				// Adds one entry per contact point, so this is the only field that can yield
 	   				// several values.
 	   				for (CuraContactPointDt telecom : ourTelecom) {
 	   					fieldValues.add( telecom.toString() );
 	   				}
 	   			}
 	   			break;
 	   		case FIELD_ADDRESS:
 	   			if ( ourAddress != null ) {
 	   				fieldValues.add( ourAddress.toString() );
 	   			}
 	   			break;
 	   		case FIELD_MANAGINGORGANIZATION:
 	   			if ( ourManagingOrganization != null ) {
 	   				fieldValues.add( ourManagingOrganization.getReference().getValue() );
 	   			}
 	   			break;
 	   		// "_id" matches the resource id itself; the isEmpty guard skips resources that have no
 	   		// id.
 	   		case "_id":
 	   			if ( !getId().isEmpty() ) {
 	   				fieldValues.add( getId().getValue() );
 	   			}
 	   			break;
 	   	}

 	   	// removeAll drops every occurrence of the three values, including "null" text that string
 	   	// conversion of a missing value can produce.
 	   	fieldValues.removeAll( Arrays.asList(null, "null", "") );
 	   	return fieldValues;
 	}
	 

    
    
    /*
    Methods:
    *Inherited accessors are overridden with methods that are throwing "UnsupportedOperationException".
	 */

    /*
	 * Address methods
	 */
    @Deprecated
    public AddressDt getAddress() {
        // Each of these throws, so any code that uses the inherited Location API fails at once
        // instead of reading parent fields that this class never fills. Use the underscore
        // accessors instead.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /*
	 * Type methods
	 */
    @Deprecated
    public BoundCodeableConceptDt getType() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /*
	 * Physical type methods
	 */
    @Deprecated
    public CodeableConceptDt getPhysicalType() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /*
	 * Telecom methods
	 */
    @Deprecated
    public ContactPointDt addTelecom() {
        // Telecom entries must go through _getTelecom(), which holds CuraContactPointDt rather
        // than ContactPointDt.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public ContactPointDt getTelecomFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /*
	 * Identifier methods
	 */
    @Deprecated
    public IdentifierDt addIdentifier() {
        // Identifier is single-valued here, so list-style add methods are blocked; use
        // _setIdentifier.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public IdentifierDt getIdentifierFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /*
	 * Managing organization methods
	 */
    @Deprecated
    public ResourceReferenceDt getManagingOrganization() {
        // The managing organization lives in ourManagingOrganization, reached through
        // _getManagingOrganization.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /*
	 * Part of methods
	 */
    @Deprecated
    public ResourceReferenceDt getPartOf() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /*
	 * Add methods
	 */
    @Deprecated
    public Location addIdentifier(IdentifierDt theIdentifier) {
        // Blocked for the same reason as addIdentifier(): this profile holds one identifier, not a
        // list.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public Location addTelecom(ContactPointDt theTelecom) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /*
	 * Set methods
	 */
    @Deprecated
    public Location setAddress(AddressDt theAddress) {
        // The address field is a CuraAddressDt set through _setAddress, not the parent's
        // AddressDt.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public Location setDescription(StringDt theDescription) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public Location setDescription(String theDescription) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public Location setIdentifier(List theIdentifier) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public Location setManagingOrganization(ResourceReferenceDt theManagingOrganization) {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Deprecated
    public Location setMode(LocationModeEnum theMode) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public Location setMode(BoundCodeDt theMode) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The name is stored in ourName, so _setName is the setter that works.
     */
    @Deprecated
    public Location setName(StringDt theName) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public Location setName(String theName) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public Location setPartOf(ResourceReferenceDt thePartOf) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public Location setPhysicalType(CodeableConceptDt thePhysicalType) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Position is one of the hidden max=0 children, so it has no replacement accessor.
     */
    @Deprecated
    public Location setPosition(Location.Position thePosition) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public Location setStatus(LocationStatusEnum theStatus) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public Location setStatus(BoundCodeDt theStatus) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public Location setTelecom(List theTelecom) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public Location setType(BoundCodeableConceptDt theType) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public Location setType(LocationTypeEnum theType) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /*
	 * Get methods
	 */
    @Deprecated
    public Location.Position getPosition() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public BoundCodeDt getModeElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public BoundCodeDt getStatusElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public StringDt getDescriptionElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Read the name through _getName(), which returns the StringDt held in ourName.
     */
    @Deprecated
    public StringDt getNameElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public String getDescription() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public String getMode() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Throws like the other inherited getters; the plain String form of the name is not offered
     * here.
     */
    @Deprecated
    public String getName() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public String getStatus() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Read telecom through _getTelecom(), whose elements are the Cura contact point type.
     */
    @Deprecated
    public List getTelecom() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /*
    Wrap class into external type. Can be used when the wrapped class needs to be exposed.
     */
	@Override
    public CuraExternalAppointmentLocation wrap() {
    	// Returns a new wrapper around this same instance each time it is called.
    	return new CuraExternalAppointmentLocation(this);
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // A resource without an id is never equal to anything but itself, even another resource
        // that also lacks an id.
        if (o == null || getClass() != o.getClass() || getId().isEmpty()) return false;
        CuraExternalAppointmentLocationFHIR that = (CuraExternalAppointmentLocationFHIR) o;
        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // Based on the id, like equals. Changing the id after the object is stored in a hash-based
        // collection makes it unreachable there.
        return Objects.hashCode(getId());
    }
	 

}
