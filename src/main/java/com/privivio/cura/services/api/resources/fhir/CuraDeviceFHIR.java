/*
 * Defines a HAPI FHIR DSTU2 Device subclass with its own profile. Its fields take the place of the
 * base Device children, and setValuesFromMap fills them from a parsed map of values. That method
 * reads the fields one at a time. Single-valued fields accept either a bare object or a
 * one-element list, and list sizes are checked through ValueFromObjectUtil before conversion; the
 * name is read from the extension map rather than a plain key. The underscore-prefixed getters
 * create empty elements on first access, while the base Device accessors overridden at the end
 * throw UnsupportedOperationException. getFieldValuesForSearchParam turns populated fields into
 * search strings, and equals and hashCode rest on the resource id.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.AnnotationDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.ContactPointDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Device;
import ca.uhn.fhir.model.dstu2.valueset.DeviceStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.model.primitive.UriDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CuraContactPointDt;
import com.privivio.cura.services.api.resources.wrapper.CuraDevice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Registers the class with HAPI under the standard resource name Device, with its own id and the
 * profile URL in FHIR_PROFILE, so it is handled as a profiled Device rather than as the base type.
 */
@ResourceDef(name=CuraDeviceFHIR.FHIR_NAME,
	id=CuraDeviceFHIR.FHIR_ID,
	profile=CuraDeviceFHIR.FHIR_PROFILE)
@Description(value="A device that can be selected when booking an appointment in Cura Web.")
public class CuraDeviceFHIR extends Device implements CuraFhirResource {

	/**
	 * Same name as the base resource, so encoded output still carries the standard Device type
	 * name.
	 */
	public static final String FHIR_NAME 						= "Device";
	public static final String FHIR_ID 							= "CuraDevice";
	public static final String FHIR_PROFILE 					= "http://curafhir.dk/p/CuraDevice";
	
	/**
	 * Child element names. setValuesFromMap uses them as keys into the parsed value map, and
	 * getFieldValuesForSearchParam uses them as search parameter names, so renaming one changes
	 * both the expected input key and the searchable name.
	 */
	public static final String FIELD_NAME 						= "name";
	public static final String FIELD_TYPE 						= "type";
	public static final String FIELD_NOTE 						= "note";
	public static final String FIELD_STATUS						= "status";
	public static final String FIELD_MANUFACTURER				= "manufacturer";
	public static final String FIELD_MODEL 						= "model";
	public static final String FIELD_VERSION 					= "version";
	public static final String FIELD_MANUFACTUREDATE 			= "manufactureDate";
	public static final String FIELD_EXPIRY 					= "expiry";
	public static final String FIELD_UDI 						= "udi";
	public static final String FIELD_LOTNUMBER 					= "lotNumber";
	public static final String FIELD_OWNER 						= "owner";
	public static final String FIELD_LOCATION 					= "location";
	public static final String FIELD_CONTACT 					= "contact";
	public static final String FIELD_URL 						= "url";
	
	
	/**
	 * URL under which the device name travels as an extension. setValuesFromMap looks it up in the
	 * extension map and passes it to handleUnknownExtensions in the list of URLs already handled.
	 */
	public static final String EXTURL_NAME 					= "http://curafhir.dk/x/CuraDevice/name";

	
	/**
	 * Encoded as an extension at EXTURL_NAME rather than as a plain element, and read back from
	 * the extension map in setValuesFromMap, which allows at most one value.
	 */
	@Description(shortDefinition="", value="The name of this device.")
    @Child(name=FIELD_NAME, min=0, max=1, type=StringDt.class)
	@Extension(url=EXTURL_NAME, definedLocally=false, isModifier=false ) 
	protected StringDt ourName;
		
	/**
	 * Required with exactly one value. An order of -2 marks a child that replaces the base Device
	 * child of the same name, which is how this field and the ones below take the place of the
	 * inherited elements.
	 */
	@Description(shortDefinition="", value="Code or identifier to identify a kind of device.")
	@Child(name = FIELD_TYPE
			, min = 1
			, max = 1
			, order = -2
			, type=CodeableConceptDt.class)	
	protected CodeableConceptDt ourType;
	
	/**
	 * Unbounded list; _getNote creates it lazily, and getFieldValuesForSearchParam adds one string
	 * per annotation.
	 */
	@Description(shortDefinition="", value="Descriptive information, usage information or implantation information that is not captured in an existing element.")
	@Child(name = FIELD_NOTE
			, min = 0
			, type=AnnotationDt.class
			, max = Child.MAX_UNLIMITED
			, order = -2)
	protected List<AnnotationDt> ourNote;	
	
		
	/**
	 * Declared to the model as CodeDt but held as a code bound to DeviceStatusEnum. The flags mark
	 * it as a modifier element that also appears in summary output.
	 */
	@Description(shortDefinition="", value="Status of the Device availability.")
    @Child(name=FIELD_STATUS, min=0, max=1, modifier=true, summary=true, type=CodeDt.class, order=-2)
	protected BoundCodeDt<DeviceStatusEnum> ourStatus;
	
	@Description(shortDefinition="", value="A name of the manufacturer")
	@Child(name=FIELD_MANUFACTURER, min=0, max=1, type=StringDt.class, order=-2)
	protected StringDt ourManufacturer;
	
	@Description(shortDefinition="", value="The \"model\" is an identifier assigned by the manufacturer to identify the product by its type. This number is shared by the all devices sold as the same type.")
	@Child(name=FIELD_MODEL, min=0, max=1, type=StringDt.class, order=-2)
	protected StringDt ourModel;
	
	@Description(shortDefinition="", value="The version of the device, if the device has multiple releases under the same model, or if the device is software or carries firmware.")
	@Child(name=FIELD_VERSION, min=0, max=1, type=StringDt.class, order=-2)
	protected StringDt ourVersion;
	
	@Description(shortDefinition="", value="The date and time when the device was manufactured.")
	@Child(name=FIELD_MANUFACTUREDATE, min=0, max=1, type=DateTimeDt.class, order=-2)
	protected DateTimeDt ourManufactureDate;
	
	@Description(shortDefinition="", value="The date and time beyond which this device is no longer valid or should not be used (if applicable)")
	@Child(name=FIELD_EXPIRY, min=0, max=1, type=DateTimeDt.class, order=-2)
	protected DateTimeDt ourExpiry;
	
	@Description(shortDefinition="", value="United States Food and Drug Administration mandated Unique Device Identifier (UDI). Use the human readable information (the content that the user sees, which is sometimes different to the exact syntax represented in the barcode)  - see http://www.fda.gov/MedicalDevices/DeviceRegulationandGuidance/UniqueDeviceIdentification/default.htm")
	@Child(name=FIELD_UDI, min=0, max=1, type=StringDt.class, order=-2)
	protected StringDt ourUdi;
	
	@Description(shortDefinition="", value="Lot number assigned by the manufacturer")
	@Child(name=FIELD_LOTNUMBER, min=0, max=1, type=StringDt.class, order=-2)
	protected StringDt ourLotNumber;	
	
	/**
	 * The child type names the organization resource class, while the field itself holds a
	 * reference. Search reads the reference string from it, not the organization's content.
	 */
	@Description(shortDefinition="", value="An organization that is responsible for the provision and ongoing maintenance of the device.")
	@Child(name=FIELD_OWNER, min=0, max=1, type=CuraOrganizationFHIR.class, order=-2)
	protected ResourceReferenceDt ourOwner;
	
	/**
	 * Same arrangement as owner, with the location resource class as the declared child type.
	 */
	@Description(shortDefinition="", value="The place where the device can be found.")
	@Child(name=FIELD_LOCATION, min=0, max=1, type=CuraLocationFHIR.class, order=-2)
	protected ResourceReferenceDt ourLocation;
	
	/**
	 * Unbounded list of contact points, filled from the map through the list converter and
	 * searched one item at a time.
	 */
	@Description(shortDefinition="", value="Contact details for an organization or a particular human that is responsible for the device")
	@Child(name=FIELD_CONTACT, type=CuraContactPointDt.class, min=0, max=Child.MAX_UNLIMITED, order=-2)
	protected List<CuraContactPointDt> ourContact;
	
	@Description(shortDefinition="", value="A network address on which the device may be contacted directly")
	@Child(name=FIELD_URL, min=0, max=1, type=UriDt.class, order=-2)
	protected UriDt ourUrl;
	
	
    /**
     * A 0..0 cardinality, together with the replace-parent order, removes the base identifier
     * element from this profile. No method in this class assigns the field.
     */
    @Child(name="identifier", max=0, min=0, order=-2)
	@Deprecated
	protected IElement ourIdentifier;
	
    /**
     * Removes the base patient element in the same way as identifier. The matching base getter and
     * setter below throw.
     */
    @Child(name="patient", order=-2, max=0, min=0)
	@Deprecated
    protected IElement ourPatient;
	
	
    
	/**
	 * The resource counts as empty only when the base Device and every field of this class are
	 * empty. ElementUtil treats null fields, blank elements and empty lists as empty, so calling a
	 * lazy getter alone does not make the resource non-empty.
	 */
	@Override
	public boolean isEmpty() {
		return super.isEmpty() && ElementUtil.isEmpty(
				  ourName
				, ourType
				, ourNote
				, ourStatus
				, ourManufacturer
				, ourModel
				, ourVersion
				, ourManufactureDate
				, ourExpiry
				, ourUdi
				, ourLotNumber
				, ourOwner
				, ourLocation
				, ourContact
				, ourUrl
				);
	}
	
	/**
	 * Collects populated elements of the requested type from this class's fields only; the base
	 * Device children are not searched. The unchecked cast relies on ElementUtil returning only
	 * elements of theType.
	 */
	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
		return (List<T>) ElementUtil.allPopulatedChildElements(theType, 
				ourName
				, ourType
				, ourNote
				, ourStatus
				, ourManufacturer
				, ourModel
				, ourVersion
				, ourManufactureDate
				, ourExpiry
				, ourUdi
				, ourLotNumber
				, ourOwner
				, ourLocation
				, ourContact
				, ourUrl);
	}
	
	/**
	 * Creates an empty StringDt on first access so callers can set the value in place. Afterwards
	 * the field is non-null, so getFieldValuesForSearchParam will read it.
	 */
	public StringDt _getName() {
		if (ourName == null) {
			ourName = new StringDt();
		}
		return ourName;
	} 

	/**
	 * Stores the given element as is, null included, and returns this so calls can be chained. The
	 * other underscore setters behave the same way.
	 */
	public CuraDeviceFHIR _setName(StringDt theValue) {
		ourName = theValue;
		return this;
	} 

	/**
	 * Lazy creation as for name. The element is required by the profile, but nothing here enforces
	 * that.
	 */
	public CodeableConceptDt _getType() {
		if (ourType == null) {
			ourType = new CodeableConceptDt();
		}
		return ourType;
	} 

	public CuraDeviceFHIR _setType(CodeableConceptDt theValue) {
		ourType = theValue;
		return this;
	} 

	/**
	 * Returns the live list, so annotations added through it are stored on this resource directly.
	 */
	public List<AnnotationDt> _getNote() {
		if (ourNote == null) {
			ourNote = new ArrayList<AnnotationDt>();
		}
		return ourNote;
	} 

	public CuraDeviceFHIR _setNote(List<AnnotationDt> theValue) {
		ourNote = theValue;
		return this;
	} 

	/**
	 * A newly created code carries the device status binder, so values set on it are interpreted
	 * against DeviceStatusEnum.
	 */
	public BoundCodeDt<DeviceStatusEnum> _getStatus() {
		if (ourStatus == null) {
			ourStatus = new BoundCodeDt<DeviceStatusEnum>(DeviceStatusEnum.VALUESET_BINDER);
		}
		return ourStatus;
	} 

	public CuraDeviceFHIR _setStatus(BoundCodeDt<DeviceStatusEnum> theValue) {
		ourStatus = theValue;
		return this;
	} 

	public StringDt _getManufacturer() {
		if (ourManufacturer == null) {
			ourManufacturer = new StringDt();
		}
		return ourManufacturer;
	} 

	public CuraDeviceFHIR _setManufacturer(StringDt theValue) {
		ourManufacturer = theValue;
		return this;
	} 

	public StringDt _getModel() {
		if (ourModel == null) {
			ourModel = new StringDt();
		}
		return ourModel;
	} 

	public CuraDeviceFHIR _setModel(StringDt theValue) {
		ourModel = theValue;
		return this;
	} 

	public StringDt _getVersion() {
		if (ourVersion == null) {
			ourVersion = new StringDt();
		}
		return ourVersion;
	} 

	public CuraDeviceFHIR _setVersion(StringDt theValue) {
		ourVersion = theValue;
		return this;
	} 

	/**
	 * Lazily creates an empty date-time. The same pattern is used for expiry below.
	 */
	public DateTimeDt _getManufactureDate() {
		if (ourManufactureDate == null) {
			ourManufactureDate = new DateTimeDt();
		}
		return ourManufactureDate;
	} 

	public CuraDeviceFHIR _setManufactureDate(DateTimeDt theValue) {
		ourManufactureDate = theValue;
		return this;
	} 

	public DateTimeDt _getExpiry() {
		if (ourExpiry == null) {
			ourExpiry = new DateTimeDt();
		}
		return ourExpiry;
	} 

	public CuraDeviceFHIR _setExpiry(DateTimeDt theValue) {
		ourExpiry = theValue;
		return this;
	} 

	public StringDt _getUdi() {
		if (ourUdi == null) {
			ourUdi = new StringDt();
		}
		return ourUdi;
	} 

	public CuraDeviceFHIR _setUdi(StringDt theValue) {
		ourUdi = theValue;
		return this;
	} 

	public StringDt _getLotNumber() {
		if (ourLotNumber == null) {
			ourLotNumber = new StringDt();
		}
		return ourLotNumber;
	} 

	public CuraDeviceFHIR _setLotNumber(StringDt theValue) {
		ourLotNumber = theValue;
		return this;
	} 

	/**
	 * A newly created reference points nowhere until the caller sets its reference value.
	 */
	public ResourceReferenceDt _getOwner() {
		if (ourOwner == null) {
			ourOwner = new ResourceReferenceDt();
		}
		return ourOwner;
	} 

	public CuraDeviceFHIR _setOwner(ResourceReferenceDt theValue) {
		ourOwner = theValue;
		return this;
	} 

	public ResourceReferenceDt _getLocation() {
		if (ourLocation == null) {
			ourLocation = new ResourceReferenceDt();
		}
		return ourLocation;
	} 

	public CuraDeviceFHIR _setLocation(ResourceReferenceDt theValue) {
		ourLocation = theValue;
		return this;
	} 

	/**
	 * Returns the live contact list, created on first access.
	 */
	public List<CuraContactPointDt> _getContact() {
		if (ourContact == null) {
			ourContact = new ArrayList<CuraContactPointDt>();
		}
		return ourContact;
	} 

	public CuraDeviceFHIR _setContact(List<CuraContactPointDt> theValue) {
		ourContact = theValue;
		return this;
	} 

	/**
	 * Lazily creates an empty URI element for in-place editing.
	 */
	public UriDt _getUrl() {
		if (ourUrl == null) {
			ourUrl = new UriDt();
		}
		return ourUrl;
	} 

	public CuraDeviceFHIR _setUrl(UriDt theValue) {
		ourUrl = theValue;
		return this;
	} 

	/**
	 * Every field is assigned on each call, whether or not its key is present, so a second call
	 * overwrites whatever the first one set. The id and contained resources are handled first,
	 * then the device fields, then any extensions not already consumed.
	 */
	@Override
    public void setValuesFromMap(Map<String, Object> valueMap) {		
		// --------------------------------------- DOMAIN RESOURCE
        setId(ValueFromObjectUtil.getIdFromObject(valueMap));      
        // Replaces the contained resources with whatever the utility builds from the map's
        // contained entry.
        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));
                
        // --------------------------------------- DEVICE
		
		final boolean hasExtension = valueMap.get("extension") != null;
		// Holds all values under the name URL, or null when the map has no extension entry. A
		// commons-collections MultiValuedMap returns an empty collection rather than null for a
		// key it lacks.
		final Collection<Object> nameExtensions;
		if (hasExtension) {
			// The extension value is expected to be a MultiValuedMap from extension url to the
			// parsed extension elements. Any other type fails with a ClassCastException here.
			nameExtensions = ((MultiValuedMap<String,Object>)valueMap.get("extension")).get(EXTURL_NAME);			
		} else {
			nameExtensions = null;
		}
		// Allows at most one name extension, matching the 0..1 cardinality of ourName.
		ValueFromObjectUtil.validateMaxSizeOfList(nameExtensions, EXTURL_NAME, 1);		
		// Takes the first value under the name URL when the extension map has that key, otherwise
		// null. The containsKey test keeps next() from being called on the empty collection
		// returned for a missing key, which would throw NoSuchElementException. For example, a map
		// holding one value "Pump A" under the URL yields "Pump A".
		final Object nameValue = 
				  (hasExtension && ((MultiValuedMap<String,Object>)valueMap.get("extension")).containsKey(EXTURL_NAME)
				? ((MultiValuedMap<String,Object>)valueMap.get("extension")).get(EXTURL_NAME).iterator().next()  
				: null);				
		// The chosen name value, or null, is converted into a StringDt for this resource.
		ourName = ValueFromObjectUtil.getValueFromObject(valueMap, nameValue, StringDt.class, this);
				
		//type CodeableConceptDt 1,1
        // single object or array with single object
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_TYPE), FIELD_TYPE, 1);
		// Accepts a bare object or a one-element list. For a list holding one concept the first
		// element is used; for a bare object the object itself is used. Because the size check
		// above rejects longer lists, no extra element is ever dropped without notice. The note
		// and contact lists are instead converted whole by getValueFromObjectInList.
		ourType = ValueFromObjectUtil.getValueFromObject(valueMap, 
				valueMap.get(FIELD_TYPE) instanceof List 
						? ((List<?>)valueMap.get(FIELD_TYPE)).get(0) : valueMap.get(FIELD_TYPE), 
				CodeableConceptDt.class, this);
		
		//note AnnotationDt 0,*
        ourNote = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get(FIELD_NOTE), AnnotationDt.class, this);
    	
    	//status BoundCodeDt<DeviceStatusEnum>
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_STATUS), FIELD_STATUS, 1);
		// Status goes through the bound-code helper with the device status binder rather than the
		// general converter, so the result is a code tied to DeviceStatusEnum. It uses the same
		// single-or-list unwrapping as type.
		ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(
				valueMap.get(FIELD_STATUS) instanceof List
				? ((List<?>)valueMap.get(FIELD_STATUS)).get(0) : valueMap.get(FIELD_STATUS), 
				DeviceStatusEnum.VALUESET_BINDER);
    	
		//manufacturer StringDt 0,1
        // single object or array with single object
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_MANUFACTURER), FIELD_MANUFACTURER, 1);
		// Same size check and unwrapping as type. Every single-valued field from here down to url
		// repeats this pattern with its own key and element class.
		ourManufacturer = ValueFromObjectUtil.getValueFromObject(valueMap,
				valueMap.get(FIELD_MANUFACTURER) instanceof List 
						? ((List<?>)valueMap.get(FIELD_MANUFACTURER)).get(0) : valueMap.get(FIELD_MANUFACTURER), 
				StringDt.class, this);

		//model StringDt 0,1
        // single object or array with single object
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_MODEL), FIELD_MODEL, 1);
		ourModel = ValueFromObjectUtil.getValueFromObject(valueMap,
				valueMap.get(FIELD_MODEL) instanceof List 
						? ((List<?>)valueMap.get(FIELD_MODEL)).get(0) : valueMap.get(FIELD_MODEL), 
				StringDt.class, this);
		
		//version StringDt 0,1
        // single object or array with single object
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_VERSION), FIELD_VERSION, 1);
		ourVersion = ValueFromObjectUtil.getValueFromObject(valueMap,
				valueMap.get(FIELD_VERSION) instanceof List 
						? ((List<?>)valueMap.get(FIELD_VERSION)).get(0) : valueMap.get(FIELD_VERSION), 
				StringDt.class, this);

		//manufactureDate DateTimeDt 0,1
        // single object or array with single object
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_MANUFACTUREDATE), FIELD_MANUFACTUREDATE, 1);
		// Date-time fields are converted into DateTimeDt, whose string form
		// getFieldValuesForSearchParam later reads with getValueAsString.
		ourManufactureDate = ValueFromObjectUtil.getValueFromObject(valueMap,
				valueMap.get(FIELD_MANUFACTUREDATE) instanceof List 
						? ((List<?>)valueMap.get(FIELD_MANUFACTUREDATE)).get(0) : valueMap.get(FIELD_MANUFACTUREDATE), 
				DateTimeDt.class, this);
		
		//expiry DateTimeDt 0,1
        // single object or array with single object
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_EXPIRY), FIELD_EXPIRY, 1);	
		ourExpiry = ValueFromObjectUtil.getValueFromObject(valueMap,
				valueMap.get(FIELD_EXPIRY) instanceof List 
						? ((List<?>)valueMap.get(FIELD_EXPIRY)).get(0) : valueMap.get(FIELD_EXPIRY), 
				DateTimeDt.class, this);
		
		//udi StringDt 0,1
        // single object or array with single object
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_UDI), FIELD_UDI, 1);
		ourUdi = ValueFromObjectUtil.getValueFromObject(valueMap,
				valueMap.get(FIELD_UDI) instanceof List 
						? ((List<?>)valueMap.get(FIELD_UDI)).get(0) : valueMap.get(FIELD_UDI), 
				StringDt.class, this);
		
		//lotNumber StringDt 0,1
        // single object or array with single object
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_LOTNUMBER), FIELD_LOTNUMBER, 1);
		ourLotNumber = ValueFromObjectUtil.getValueFromObject(valueMap,
				valueMap.get(FIELD_LOTNUMBER) instanceof List 
						? ((List<?>)valueMap.get(FIELD_LOTNUMBER)).get(0) : valueMap.get(FIELD_LOTNUMBER), 
				StringDt.class, this);
		
		//owner ResourceReferenceDt 0,1
        // single object or array with single object
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_OWNER), FIELD_OWNER, 1);
		// The owner is converted into a plain ResourceReferenceDt, even though the child is
		// declared with the organization resource type.
		ourOwner = ValueFromObjectUtil.getValueFromObject(valueMap,
				valueMap.get(FIELD_OWNER) instanceof List 
						? ((List<?>)valueMap.get(FIELD_OWNER)).get(0) : valueMap.get(FIELD_OWNER), 
				ResourceReferenceDt.class, this);
		
		//location ResourceReferenceDt 0,1
        // single object or array with single object
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_LOCATION), FIELD_LOCATION, 1);
		ourLocation = ValueFromObjectUtil.getValueFromObject(valueMap,
				valueMap.get(FIELD_LOCATION) instanceof List 
						? ((List<?>)valueMap.get(FIELD_LOCATION)).get(0) : valueMap.get(FIELD_LOCATION), 
				ResourceReferenceDt.class, this);
		
		//contact CuraContactPointDt 0,*
        ourContact = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get(FIELD_CONTACT), CuraContactPointDt.class, this);        
        
		//url UriDt 0,1
        // single object or array with single object
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_URL), FIELD_URL, 1);
		// After url, handleUnknownExtensions receives the map with EXTURL_NAME listed as already
		// handled, so the name extension read above is kept out of that generic handling.
		ourUrl = ValueFromObjectUtil.getValueFromObject(valueMap,
				valueMap.get(FIELD_URL) instanceof List 
						? ((List<?>)valueMap.get(FIELD_URL)).get(0) : valueMap.get(FIELD_URL), 
				UriDt.class, this);
		
		//--------------------------------------- UNKNOWN (EXTENSIONS)
		
		//EXTENSIONS	
		ValueFromObjectUtil.handleUnknownExtensions(
				  this
				, this
				, Arrays.asList(new String[] {EXTURL_NAME})
				, valueMap);		
	}	    
    
    /**
     * Maps a search parameter name to the string values of the matching field; an unknown name
     * gives an empty list. Single-valued fields add at most one entry, and the note, contact and
     * type codings add one entry per item.
     */
    public List<String> getFieldValuesForSearchParam(String paramReference) {
    	final List<String> result = new ArrayList<>();
		switch (paramReference) {
			case FIELD_STATUS:
				if (ourStatus!=null) {
					// Adds the raw status code string held by the bound code.
					result.add(ourStatus.getValue());
				}
				break;
			case FIELD_MANUFACTURER:
				if (ourManufacturer!=null) {
					result.add(ourManufacturer.toString());
				}
				break;
			case FIELD_NOTE:
				if (ourNote!=null) {
					for (AnnotationDt item : ourNote) {
						result.add(item.toString());
					}						
				}
				break;				
			case FIELD_NAME:
				if (ourName!=null) {
					result.add(ourName.toString());
				}		
				break;
			case FIELD_LOCATION:
				if (ourLocation!=null) {
					// Location and owner contribute their reference string, such as a relative id
					// in type/id form, rather than anything from the referenced resource.
					result.add(ourLocation.getReference().getValue());
				}
				break;
			case FIELD_OWNER:
				if (ourOwner!=null) {
					result.add(ourOwner.getReference().getValue());
				}
				break;				
			case FIELD_TYPE:
				if (ourType!=null) {
					// Each coding adds system|code. With a null system, string concatenation gives
					// "null|A" for code A, and a second entry "|A" is added as well, so a search
					// written as |A matches codings that have no system. For system S and code A
					// the single entry is "S|A".
					for (CodingDt coding : ourType.getCoding()) {
						final String system = coding.getSystem();
						result.add(system+"|"+coding.getCode());
						if (system==null) {
							result.add("|"+coding.getCode());
						}
					}						
				}				
				break;
			case FIELD_MODEL:
				if (ourModel!=null) {
					result.add(ourModel.toString());
				}
				break;
			case FIELD_LOTNUMBER:
				if (ourLotNumber!=null) {
					result.add(ourLotNumber.toString());
				}	
				break;
			case FIELD_EXPIRY:
				if (ourExpiry!=null) {
					// The string form of a date keeps the precision it was parsed with, so a
					// day-only date is not widened to a full timestamp.
					result.add(ourExpiry.getValueAsString());
				}
				break;
			case FIELD_UDI:
				if (ourUdi!=null) {
					result.add(ourUdi.toString());
				}				
				break;				
			case FIELD_VERSION:
				if (ourVersion!=null) {
					result.add(ourVersion.toString());
				}
				break;
			case FIELD_CONTACT:
				if (ourContact!=null) {
					for (CuraContactPointDt item : ourContact) {
						result.add(item.toString());
					}						
				}		
				break;
			case FIELD_URL:
				if (ourUrl!=null) {
					result.add(ourUrl.getValue());
				}
				break;
			case FIELD_MANUFACTUREDATE:
				if (ourManufactureDate!=null) {
					result.add(ourManufactureDate.getValueAsString());
				}
				break;
			// On a HAPI resource, getId returns an id element even when no id is set, so the
			// isEmpty check is what keeps an unset id out of the result.
			case "_id":
				if (!getId().isEmpty()) {
					result.add(getId().getValue());
				}
				break;		
			default:
				break;
		}		    	
        
        // Removes every null, literal "null" and empty string. A field whose string form comes
        // back null therefore adds nothing, while composite entries such as "null|A" do not equal
        // "null" and are kept.
        result.removeAll(Arrays.asList(null, "null", "")); 
        return result;
    }	
    
    /* deprecated functions */
       
    @Deprecated	
    public CodeableConceptDt getType() { throw new UnsupportedOperationException("Deprecated method"); }    
    /**
     * From here on, the base Device accessors are overridden to throw
     * UnsupportedOperationException. Callers must use the underscore-prefixed methods, which work
     * on this class's own fields.
     */
    @Deprecated 
    public AnnotationDt addNote() { throw new UnsupportedOperationException("Deprecated method"); }
    @Deprecated 
    public AnnotationDt getNoteFirstRep() { throw new UnsupportedOperationException("Deprecated method"); }    
   
    @Deprecated 
    public ContactPointDt addContact() { throw new UnsupportedOperationException("Deprecated method"); }
    @Deprecated 
    public ContactPointDt getContactFirstRep() { throw new UnsupportedOperationException("Deprecated method"); }      
    @Deprecated 
    public IdentifierDt addIdentifier() { throw new UnsupportedOperationException("Deprecated method"); }
    @Deprecated 
    public IdentifierDt getIdentifierFirstRep() { throw new UnsupportedOperationException("Deprecated method"); }      
    @Deprecated 
    public ResourceReferenceDt getLocation() { throw new UnsupportedOperationException("Deprecated method"); }
    @Deprecated 
    public ResourceReferenceDt getOwner() { throw new UnsupportedOperationException("Deprecated method"); }
    @Deprecated 
    public ResourceReferenceDt getPatient() { throw new UnsupportedOperationException("Deprecated method"); }      

	/**
	 * These setters keep the base return type Device, so they also throw when this instance is
	 * used through a plain Device reference.
	 */
	@Deprecated 
	public Device addContact(ContactPointDt theValue) { throw new UnsupportedOperationException("Deprecated method"); }	
	@Deprecated 
	public Device addIdentifier(IdentifierDt theValue) { throw new UnsupportedOperationException("Deprecated method"); }	
	@Deprecated 
	public Device addNote(AnnotationDt theValue) { throw new UnsupportedOperationException("Deprecated method"); }	
	@Deprecated 
	public Device setContact(List theValue) { throw new UnsupportedOperationException("Deprecated method"); }
	@Deprecated 
	public Device setExpiry(DateTimeDt theValue) { throw new UnsupportedOperationException("Deprecated method"); }	
	@Deprecated 
	public Device setExpiry(Date theValue, TemporalPrecisionEnum thePrecision) { throw new UnsupportedOperationException("Deprecated method"); }	
	@Deprecated 
	public Device setExpiryWithSecondsPrecision(Date theValue) { throw new UnsupportedOperationException("Deprecated method"); }	
	@Deprecated 
	public Device setIdentifier(List theValue) { throw new UnsupportedOperationException("Deprecated method"); }	
	@Deprecated 
	public Device setLocation(ResourceReferenceDt theValue) { throw new UnsupportedOperationException("Deprecated method"); }	
	@Deprecated 
	public Device setLotNumber(StringDt theValue) { throw new UnsupportedOperationException("Deprecated method"); }	
	@Deprecated 
	public Device setLotNumber(String theValue) { throw new UnsupportedOperationException("Deprecated method"); }
	@Deprecated 
	public Device setManufactureDate(DateTimeDt theValue) { throw new UnsupportedOperationException("Deprecated method"); }	
	@Deprecated 
	public Device setManufactureDate(Date theValue, TemporalPrecisionEnum thePrecision) { throw new UnsupportedOperationException("Deprecated method"); }	
	@Deprecated 
	public Device setManufactureDateWithSecondsPrecision(Date theValue) { throw new UnsupportedOperationException("Deprecated method"); }	
	@Deprecated 
	public Device setManufacturer(StringDt theValue) { throw new UnsupportedOperationException("Deprecated method"); }	
	@Deprecated 
	public Device setManufacturer(String theValue) { throw new UnsupportedOperationException("Deprecated method"); }	
	@Deprecated 
	public Device setModel(StringDt theValue) { throw new UnsupportedOperationException("Deprecated method"); }	
	@Deprecated 
	public Device setModel(String theValue) { throw new UnsupportedOperationException("Deprecated method"); }	
	@Deprecated 
	public Device setNote(List theValue) { throw new UnsupportedOperationException("Deprecated method"); }	
	@Deprecated 
	public Device setOwner(ResourceReferenceDt theValue) { throw new UnsupportedOperationException("Deprecated method"); }	
	@Deprecated 
	public Device setPatient(ResourceReferenceDt theValue) { throw new UnsupportedOperationException("Deprecated method"); }	
	@Deprecated 
	public Device setStatus(DeviceStatusEnum theValue) { throw new UnsupportedOperationException("Deprecated method"); }	
	@Deprecated 
	public Device setStatus(BoundCodeDt theValue) { throw new UnsupportedOperationException("Deprecated method"); }
	@Deprecated 
	public Device setType(CodeableConceptDt theValue) { throw new UnsupportedOperationException("Deprecated method"); }	
	@Deprecated 
	public Device setUdi(StringDt theValue) { throw new UnsupportedOperationException("Deprecated method"); }	
	@Deprecated 
	public Device setUdi(String theValue) { throw new UnsupportedOperationException("Deprecated method"); }	
	@Deprecated 
	public Device setUrl(UriDt theValue) { throw new UnsupportedOperationException("Deprecated method"); }	
	@Deprecated 
	public Device setUrl(String theValue) { throw new UnsupportedOperationException("Deprecated method"); }	
	@Deprecated 
	public Device setVersion(StringDt theValue) { throw new UnsupportedOperationException("Deprecated method"); }	
	@Deprecated 
	public Device setVersion(String theValue) { throw new UnsupportedOperationException("Deprecated method"); }
	/**
	 * Element-returning getters throw as well, so code that uses the standard Device getters on
	 * this instance fails instead of reading the inherited fields.
	 */
	@Deprecated 
	public BoundCodeDt getStatusElement() { throw new UnsupportedOperationException("Deprecated method"); }	
	@Deprecated 
	public DateTimeDt getExpiryElement() { throw new UnsupportedOperationException("Deprecated method"); }	
	@Deprecated 
	public DateTimeDt getManufactureDateElement() { throw new UnsupportedOperationException("Deprecated method"); }	
	@Deprecated 
	public StringDt getLotNumberElement() { throw new UnsupportedOperationException("Deprecated method"); }	
	@Deprecated 
	public StringDt getManufacturerElement() { throw new UnsupportedOperationException("Deprecated method"); }	
	@Deprecated 
	public StringDt getModelElement() { throw new UnsupportedOperationException("Deprecated method"); }	
	@Deprecated 
	public StringDt getUdiElement() { throw new UnsupportedOperationException("Deprecated method"); }	
	@Deprecated 
	public StringDt getVersionElement() { throw new UnsupportedOperationException("Deprecated method"); }	
	@Deprecated 
	public UriDt getUrlElement() { throw new UnsupportedOperationException("Deprecated method"); }	
	/**
	 * The same applies to the primitive-valued getters.
	 */
	@Deprecated 
	public String getLotNumber() { throw new UnsupportedOperationException("Deprecated method"); }
	@Deprecated 
	public String getManufacturer() { throw new UnsupportedOperationException("Deprecated method"); }
	@Deprecated 
	public String getModel() { throw new UnsupportedOperationException("Deprecated method"); }
	@Deprecated 
	public String getStatus() { throw new UnsupportedOperationException("Deprecated method"); }
	@Deprecated 
	public String getUdi() { throw new UnsupportedOperationException("Deprecated method"); }	
	@Deprecated 
	public String getUrl() { throw new UnsupportedOperationException("Deprecated method"); }	
	@Deprecated 
	public String getVersion() { throw new UnsupportedOperationException("Deprecated method"); }
	/**
	 * Date getters throw as well. Dates are read through _getExpiry and _getManufactureDate.
	 */
	@Deprecated 
	public Date getExpiry() { throw new UnsupportedOperationException("Deprecated method"); }	
	@Deprecated 
	public Date getManufactureDate() { throw new UnsupportedOperationException("Deprecated method"); }	
	/**
	 * The list getters throw too. Lists are read through _getContact and _getNote; no identifier
	 * list is exposed.
	 */
	@Deprecated 
	public List getContact() { throw new UnsupportedOperationException("Deprecated method"); }	
	@Deprecated 
	public List getIdentifier() { throw new UnsupportedOperationException("Deprecated method"); }	
	@Deprecated 
	public List getNote() { throw new UnsupportedOperationException("Deprecated method"); }
	
	/**
	 * Builds a new wrapper around this instance on each call; the resource itself is passed in.
	 */
	@Override
	public CuraDevice wrap() {
		return new CuraDevice(this);
	}

    /**
     * Instances are equal when they are the same object, or when both are exactly this class and
     * have equal, non-empty ids. A resource without an id equals only itself. Because the check
     * uses getClass, a subclass instance is never equal to an instance of this class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CuraDeviceFHIR apt = (CuraDeviceFHIR) o;
        return getId().isEmpty() ? false : Objects.equals(getId(), apt.getId());
    }

    @Override
    public int hashCode() {
        // Hashes the id element, so instances that equals treats as equal, which share an id, get
        // the same hash code. Instances without ids may share a hash code while still being
        // unequal.
        return Objects.hashCode(getId());
    }	
}
