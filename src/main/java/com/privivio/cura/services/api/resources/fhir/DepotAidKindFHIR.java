package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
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
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.model.primitive.UriDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.DepotAidConfigurationDt;
import com.privivio.cura.services.api.resources.fhir.common.DepotAidSupplierDataDt;
import com.privivio.cura.services.api.resources.wrapper.DepotAidKind;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 AidKind is used for describing metadata for an aid. There can be more than one AidKind object for the same HMI number,<br> since each supplier provides their own metadata for the aid. The data is updated by the integration server from HMI-basen

*/
@ResourceDef(name="Device", profile="http://curafhir.dk/p/DepotAidKind", id="DepotAidKind")
@Description("AidKind is used for describing metadata for an aid. There can be more than one AidKind object for the same HMI number,\nsince each supplier provides their own metadata for the aid. The data is updated by the integration server from HMI-basen")
public class DepotAidKindFHIR extends Device implements CuraFhirResource 
{
	/**
	 * These constants must match the name, profile and id in the ResourceDef annotation above.
	 */
	public final static String FHIR_ID = "DepotAidKind";
	public final static String FHIR_NAME = "Device";
	public final static String FHIR_PROFILE = "http://curafhir.dk/p/DepotAidKind";

	/**
	 * Field ourAidSupplierData - A list of supplier product information for this HMI-number
	 * <p></p><b>Card:</b> 0 to *
	 */
	@Child(name="aidSupplierData", min = 0, max = -1, type = DepotAidSupplierDataDt.class)
	@Extension(url="http://curafhir.dk/x/DepotAidKind/aidSupplierData", definedLocally=false, isModifier=false)
	@Description(shortDefinition="", value="A list of supplier product information for this HMI-number")
	protected java.util.List<DepotAidSupplierDataDt> ourAidSupplierData;
	public final static String EXTURL_AIDSUPPLIERDATA = "http://curafhir.dk/x/DepotAidKind/aidSupplierData";
	public final static String FIELD_AIDSUPPLIERDATA = "aidSupplierData";

	/**
	 * Field ourAidConfiguration - Contains information about lifespan, related aid kinds, when it should receive service etc. Basically auxilary information about how the depot it treating this aid kind
	 * <p></p><b>Card:</b> 1 to 1
	 */
	@Child(name="aidConfiguration", min = 1, max = 1, type = DepotAidConfigurationDt.class)
	@Extension(url="http://curafhir.dk/x/DepotAidKind/aidConfiguration", definedLocally=false, isModifier=false)
	@Description(shortDefinition="", value="Contains information about lifespan, related aid kinds, when it should receive service etc. Basically auxilary information about how the depot it treating this aid kind")
	protected DepotAidConfigurationDt ourAidConfiguration;
	public final static String EXTURL_AIDCONFIGURATION = "http://curafhir.dk/x/DepotAidKind/aidConfiguration";
	public final static String FIELD_AIDCONFIGURATION = "aidConfiguration";

	/**
	 * Field ourIdentifier - The HMI number of the product, which uniqely identifies a product from a manufacturer.<br> Several suppliers can supply the same product with the same HMI-number, but they will have different identifiers.<br> The number is imported from the HMI-base
	 * <p></p><b>Card:</b> 1 to 1
	 */
	@Child(name="identifier", min = 1, max = 1, order=-2, type = IdentifierDt.class)
	@Description(shortDefinition="", value="The HMI number of the product, which uniqely identifies a product from a manufacturer.\nSeveral suppliers can supply the same product with the same HMI-number, but they will have different identifiers.\nThe number is imported from the HMI-base")
	protected IdentifierDt ourIdentifier;
	public final static String FIELD_IDENTIFIER = "identifier";

	/**
	 * Field ourType - ISO group
	 * <p></p><b>Card:</b> 1 to 1
	 */
	@Child(name="type", min = 1, max = 1, order=-2, type = CodeableConceptDt.class)
	@Description(shortDefinition="", value="ISO group")
	protected CodeableConceptDt ourType;
	public final static String FIELD_TYPE = "type";

	/**
	 * Field ourContact - Deprecated field
	 * <p></p><b>Card:</b> 0 to 0
	 */
	@Child(name="contact", min = 0, max = 0, order=-2) @Deprecated protected IElement ourContact;

	/**
	 * Field ourExpiry - Deprecated field
	 * <p></p><b>Card:</b> 0 to 0
	 */
	@Child(name="expiry", min = 0, max = 0, order=-2) @Deprecated protected IElement ourExpiry;

	/**
	 * Field ourLocation - Deprecated field
	 * <p></p><b>Card:</b> 0 to 0
	 */
	@Child(name="location", min = 0, max = 0, order=-2) @Deprecated protected IElement ourLocation;

	/**
	 * Field ourLotNumber - Deprecated field
	 * <p></p><b>Card:</b> 0 to 0
	 */
	@Child(name="lotNumber", min = 0, max = 0, order=-2) @Deprecated protected IElement ourLotNumber;

	/**
	 * Field ourManufactureDate - Deprecated field
	 * <p></p><b>Card:</b> 0 to 0
	 */
	@Child(name="manufactureDate", min = 0, max = 0, order=-2) @Deprecated protected IElement ourManufactureDate;

	/**
	 * Field ourManufacturer - Deprecated field
	 * <p></p><b>Card:</b> 0 to 0
	 */
	@Child(name="manufacturer", min = 0, max = 0, order=-2) @Deprecated protected IElement ourManufacturer;

	/**
	 * Field ourModel - Deprecated field
	 * <p></p><b>Card:</b> 0 to 0
	 */
	@Child(name="model", min = 0, max = 0, order=-2) @Deprecated protected IElement ourModel;

	/**
	 * Field ourNote - Deprecated field
	 * <p></p><b>Card:</b> 0 to 0
	 */
	@Child(name="note", min = 0, max = 0, order=-2) @Deprecated protected IElement ourNote;

	/**
	 * Field ourOwner - Deprecated field
	 * <p></p><b>Card:</b> 0 to 0
	 */
	@Child(name="owner", min = 0, max = 0, order=-2) @Deprecated protected IElement ourOwner;

	/**
	 * Field ourPatient - Deprecated field
	 * <p></p><b>Card:</b> 0 to 0
	 */
	@Child(name="patient", min = 0, max = 0, order=-2) @Deprecated protected IElement ourPatient;

	/**
	 * Field ourStatus - Deprecated field
	 * <p></p><b>Card:</b> 0 to 0
	 */
	@Child(name="status", min = 0, max = 0, order=-2) @Deprecated protected IElement ourStatus;

	/**
	 * Field ourUdi - Deprecated field
	 * <p></p><b>Card:</b> 0 to 0
	 */
	@Child(name="udi", min = 0, max = 0, order=-2) @Deprecated protected IElement ourUdi;

	/**
	 * Field ourUrl - Deprecated field
	 * <p></p><b>Card:</b> 0 to 0
	 */
	@Child(name="url", min = 0, max = 0, order=-2) @Deprecated protected IElement ourUrl;

	/**
	 * Field ourVersion - Deprecated field
	 * <p></p><b>Card:</b> 0 to 0
	 */
	@Child(name="version", min = 0, max = 0, order=-2) @Deprecated protected IElement ourVersion;

	public boolean isEmpty()
	{
		// The resource counts as empty only when the inherited Device content and all four profile
		// fields are empty. A field created by one of the lazy _get accessors is still a non-null
		// object, so whether it counts as empty here depends on ElementUtil's check of its
		// contents.
		return super.isEmpty() && ElementUtil.isEmpty(ourAidSupplierData, ourAidConfiguration, ourIdentifier, ourType);
	}

	/**
	 * The result depends only on the four fields listed, not on the hidden Device elements.
	 */
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType)
	{
		// Only the four profile fields are searched. Children inherited from Device are not
		// included in the result.
		return ElementUtil.allPopulatedChildElements(theType, ourAidSupplierData, ourAidConfiguration, ourIdentifier, ourType);
	}

	public DepotAidKindFHIR()
	{
	}

	/**
	 * Field ourAidSupplierData (contains ) - A list of supplier product information for this HMI-number
	 * <p></p><b>Allowed cardinality:</b> 0 to *
	 * <p></<p>
	 * returns ourAidSupplierData - A list of supplier product information for this HMI-number
	 */
	public List<DepotAidSupplierDataDt> _getAidSupplierData()
	{
		// The list is created on first access, so this method never returns null. After that call,
		// the field is non-null even if nothing was added.
		if (ourAidSupplierData == null)
		{
			ourAidSupplierData = new ArrayList<>();
		}
		return ourAidSupplierData;
	}

	/**
	 * Field ourAidSupplierData (contains setter) - A list of supplier product information for this HMI-number
	 * <p></p><b>Allowed cardinality:</b> 0 to *
	 * <p></<p>
	 * parameter ourAidSupplierData - A list of supplier product information for this HMI-number
	 */
	public DepotAidKindFHIR _setAidSupplierData(List<DepotAidSupplierDataDt> theValue)
	{
		// Null is accepted. A later _getAidSupplierData call then replaces it with a new empty
		// list.
		ourAidSupplierData = theValue;
		return this;
	}

	/**
	 * Field ourAidConfiguration (contains ) - Contains information about lifespan, related aid kinds, when it should receive service etc. Basically auxilary information about how the depot it treating this aid kind
	 * <p></p><b>Allowed cardinality:</b> 1 to 1
	 * <p></p><b>Return cardinality:</b> 1 to 1
	 * <p></<p>
	 * returns ourAidConfiguration - Contains information about lifespan, related aid kinds, when it should receive service etc. Basically auxilary information about how the depot it treating this aid kind
	 */
	public DepotAidConfigurationDt _getAidConfiguration()
	{
		// Cardinality is 1 to 1, so the getter supplies an empty configuration instead of
		// returning null. Calling it is enough to make the field non-null.
		if (ourAidConfiguration == null)
		{
			ourAidConfiguration = new DepotAidConfigurationDt();
		}
		return ourAidConfiguration;
	}

	/**
	 * Field ourAidConfiguration (contains setter) - Contains information about lifespan, related aid kinds, when it should receive service etc. Basically auxilary information about how the depot it treating this aid kind
	 * <p></p><b>Allowed cardinality:</b> 1 to 1
	 * <p></<p>
	 * parameter ourAidConfiguration - Contains information about lifespan, related aid kinds, when it should receive service etc. Basically auxilary information about how the depot it treating this aid kind
	 */
	public DepotAidKindFHIR _setAidConfiguration(DepotAidConfigurationDt theValue)
	{
		// Null is accepted here, even though the profile requires exactly one configuration.
		ourAidConfiguration = theValue;
		return this;
	}

	/**
	 * Field ourIdentifier (contains ) - The HMI number of the product, which uniqely identifies a product from a manufacturer.<br> Several suppliers can supply the same product with the same HMI-number, but they will have different identifiers.<br> The number is imported from the HMI-base
	 * <p></p><b>Allowed cardinality:</b> 1 to 1
	 * <p></p><b>Return cardinality:</b> 1 to 1
	 * <p></<p>
	 * returns ourIdentifier - The HMI number of the product, which uniqely identifies a product from a manufacturer.<br> Several suppliers can supply the same product with the same HMI-number, but they will have different identifiers.<br> The number is imported from the HMI-base
	 */
	public IdentifierDt _getIdentifier()
	{
		// This creates an empty identifier on first access. From then on, search mapping no longer
		// sees the field as null and lists its system and value.
		if (ourIdentifier == null)
		{
			ourIdentifier = new IdentifierDt();
		}
		return ourIdentifier;
	}

	/**
	 * Field ourIdentifier (contains setter) - The HMI number of the product, which uniqely identifies a product from a manufacturer.<br> Several suppliers can supply the same product with the same HMI-number, but they will have different identifiers.<br> The number is imported from the HMI-base
	 * <p></p><b>Allowed cardinality:</b> 1 to 1
	 * <p></<p>
	 * parameter ourIdentifier - The HMI number of the product, which uniqely identifies a product from a manufacturer.<br> Several suppliers can supply the same product with the same HMI-number, but they will have different identifiers.<br> The number is imported from the HMI-base
	 */
	public DepotAidKindFHIR _setIdentifier(IdentifierDt theValue)
	{
		// Null is accepted here, even though the profile requires exactly one identifier.
		ourIdentifier = theValue;
		return this;
	}

	/**
	 * Field ourType (contains ) - ISO group
	 * <p></p><b>Allowed cardinality:</b> 1 to 1
	 * <p></p><b>Return cardinality:</b> 1 to 1
	 * <p></<p>
	 * returns ourType - ISO group
	 */
	public CodeableConceptDt _getType()
	{
		// This creates an empty concept on first access. Its coding list is then iterated by the
		// type search, though it adds nothing while empty.
		if (ourType == null)
		{
			ourType = new CodeableConceptDt();
		}
		return ourType;
	}

	/**
	 * Field ourType (contains setter) - ISO group
	 * <p></p><b>Allowed cardinality:</b> 1 to 1
	 * <p></<p>
	 * parameter ourType - ISO group
	 */
	public DepotAidKindFHIR _setType(CodeableConceptDt theValue)
	{
		// The value is stored in this class's own field, not in the inherited Device type. getType
		// and setType on the base class both throw.
		ourType = theValue;
		return this;
	}

	/**
	 * The fields are filled from a parsed map. Fields missing from the map are set to whatever the
	 * util returns for null, replacing earlier values. Any fields written before a validation
	 * failure stay as they were set.
	 */
	public void setValuesFromMap(Map<String, Object> valueMap)
	{
		// The id and contained resources are applied first, before the profile fields are read.
		// The "contained" value may be absent.
		setId(ValueFromObjectUtil.getIdFromObject(valueMap));
		setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));
		// The extension entry is expected to be a commons-collections MultiValuedMap keyed by
		// extension URL.
		boolean hasExtensions = valueMap.get("extension") != null;
		// The supplier data comes only from the extension map under EXTURL_AIDSUPPLIERDATA. If
		// there is no "extension" entry, or it lacks that URL, null is passed and the list is read
		// from null.
		ourAidSupplierData = ValueFromObjectUtil.getValueFromObjectInList(valueMap, hasExtensions && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_AIDSUPPLIERDATA) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_AIDSUPPLIERDATA) : null, DepotAidSupplierDataDt.class, this);
 		// This check runs before the next line reads the element, so at most one aidConfiguration
 		// extension is accepted. A second occurrence fails here and is never silently dropped by
 		// the next() call below.
 		ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_AIDCONFIGURATION) : null, EXTURL_AIDCONFIGURATION, 1);
		// The extension values are cast to a List and only the first element is used. The size
		// check just above ensures it is also the only element.
		ourAidConfiguration = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtensions && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_AIDCONFIGURATION) ? ((List<?>) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_AIDCONFIGURATION)).iterator().next() : null, DepotAidConfigurationDt.class, this);
 		// Identifier may arrive as one object or as a list. A list is limited to one entry here,
 		// so get(0) on the next line reads the whole content.
 		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_IDENTIFIER), FIELD_IDENTIFIER, 1);
		// A value that is not a List is passed through as it is, which covers both a single object
		// and null.
		ourIdentifier = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_IDENTIFIER) instanceof List ? ((List<?>)valueMap.get(FIELD_IDENTIFIER)).get(0) : valueMap.get(FIELD_IDENTIFIER), IdentifierDt.class, this);
 		// Type follows the same single-object-or-list rule as identifier.
 		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_TYPE), FIELD_TYPE, 1);
		ourType = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_TYPE) instanceof List ? ((List<?>)valueMap.get(FIELD_TYPE)).get(0) : valueMap.get(FIELD_TYPE), CodeableConceptDt.class, this);
 		// The two URLs listed are the ones already mapped to fields above. Any other extension in
 		// the map is left to handleUnknownExtensions. A new extension field must have its URL
 		// added to this list.
 		ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_AIDSUPPLIERDATA, EXTURL_AIDCONFIGURATION), valueMap);
	}

	public List<String> getFieldValuesForSearchParam(String searchParam)
	{
		List<String> retVal = new ArrayList<>();
		// An unknown search parameter matches no case, so the result is an empty list, not an
		// error.
		switch(searchParam)
		{
		case "_id":
			// An unsaved resource has an empty id and adds no "_id" value.
			if (!getId().isEmpty())
				retVal.add(getId().getValue());
			break;

		case FIELD_IDENTIFIER:
			if(ourIdentifier != null)
				retVal.add(ourIdentifier.getSystem() + "|" + ourIdentifier.getValue());
			break;

		// Each coding of the ISO group is given as "system|code". An empty coding list adds
		// nothing.
		case FIELD_TYPE:
			if (ourType != null)
			{
				for (CodingDt coding : ourType.getCoding())
				{
					String system = coding.getSystem();
					retVal.add(system + "|" + coding.getCode());
					// When a coding has no system, it is listed both as "null|code" and as
					// "|code". The second form matches a token search written with an empty
					// system.
					if (system == null)
						retVal.add("|" + coding.getCode());
				}
			}
			break;
 		case "aidSupplierData.aidTechnicalData.sortingNumber":
		case "aidSupplierData.aidTechnicalData.value":
		case "aidSupplierData.aidTechnicalData.property":
		case "aidSupplierData.aidTechnicalData.unit":
		case "aidSupplierData.customPrice":
		case "aidSupplierData.defaultPurchaseQuantity":
		case "aidSupplierData.discontinuedDate":
		case "aidSupplierData.hasSupplierContract":
		case "aidSupplierData.image":
		case "aidSupplierData.lastUpdatedDate":
		case "aidSupplierData.price":
		case "aidSupplierData.productDescription":
		case "aidSupplierData.productName":
		case "aidSupplierData.productNumber":
		case "aidSupplierData.registrationDate":
		case "aidSupplierData.supplier":
		case "aidSupplierData.supplierItemNumber":
		case "aidSupplierData.userManual":
			if (ourAidSupplierData != null)
			{
				for (DepotAidSupplierDataDt elem : ourAidSupplierData)
					retVal.addAll(elem.getFieldValuesForSearchParam(searchParam.substring(16)));
			}
			break;
 		case "aidConfiguration.active":
		case "aidConfiguration.attachmentsData.attachment.contentType":
		case "aidConfiguration.attachmentsData.attachment.creation":
		case "aidConfiguration.attachmentsData.attachment.size":
		case "aidConfiguration.attachmentsData.attachment.title":
		case "aidConfiguration.attachmentsData.attachment.url":
		case "aidConfiguration.attachmentsData.attachmentType":
		case "aidConfiguration.attachmentsData.citizenAccess":
		case "aidConfiguration.isHeavy":
		case "aidConfiguration.lifespanExpirationAction":
		case "aidConfiguration.lifespanMonths":
		case "aidConfiguration.minimumStock":
		case "aidConfiguration.note":
		case "aidConfiguration.relatedHmi":
		case "aidConfiguration.serviceIntervalMonths":
		case "aidConfiguration.storageLocation":
		case "aidConfiguration.trackIndividualEntity":
		case "aidConfiguration.warrantyMonths":
			if (ourAidConfiguration != null)
				retVal.addAll(ourAidConfiguration.getFieldValuesForSearchParam(searchParam.substring(17)));
			break;

		}

		// This drops exact null, "null" and "" entries, including any a child returns. A pair such
		// as "null|123" is not an exact match and stays in the list.
		retVal.removeAll(Arrays.asList(null, "null", ""));
		return retVal;
	}

	@Deprecated
	@Override
	public CodeableConceptDt getType()
	{
    	// Here the ISO group is read through _getType. This inherited accessor throws, so base
    	// Device code cannot read or write the type element.
    	throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public ca.uhn.fhir.model.dstu2.composite.AnnotationDt addNote()
	{
    	// All inherited Device accessors from here down throw. This profile allows 0 occurrences
    	// of those elements, so only the underscore-prefixed accessors can be used.
    	throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public ca.uhn.fhir.model.dstu2.composite.AnnotationDt getNoteFirstRep()
	{
    	throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public ca.uhn.fhir.model.dstu2.composite.ContactPointDt addContact()
	{
    	throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public ca.uhn.fhir.model.dstu2.composite.ContactPointDt getContactFirstRep()
	{
    	throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public IdentifierDt addIdentifier()
	{
    	// The identifier here is single, so the list-based identifier accessors of Device throw.
    	// Use _getIdentifier and _setIdentifier instead.
    	throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public IdentifierDt getIdentifierFirstRep()
	{
    	throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public ResourceReferenceDt getLocation()
	{
    	throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public ResourceReferenceDt getOwner()
	{
    	throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public ResourceReferenceDt getPatient()
	{
    	throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public Device addContact(ContactPointDt contact)
	{
    	throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public Device addIdentifier(IdentifierDt identifier)
	{
    	throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public Device addNote(AnnotationDt note)
	{
    	throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public Device setContact(java.util.List theValue)
	{
    	throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public Device setExpiry(DateTimeDt theValue)
	{
    	throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public Device setExpiry(java.util.Date theDate, ca.uhn.fhir.model.api.TemporalPrecisionEnum thePrecision)
	{
    	throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public Device setExpiryWithSecondsPrecision(java.util.Date theDate)
	{
    	throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public Device setIdentifier(java.util.List theValue)
	{
    	throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public Device setLocation(ResourceReferenceDt theValue)
	{
    	throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public Device setLotNumber(StringDt theValue)
	{
    	throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public Device setLotNumber(String theString)
	{
    	throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public Device setManufactureDate(DateTimeDt theValue)
	{
    	throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public Device setManufactureDate(java.util.Date theDate, ca.uhn.fhir.model.api.TemporalPrecisionEnum thePrecision)
	{
    	throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public Device setManufactureDateWithSecondsPrecision(java.util.Date theDate)
	{
    	throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public Device setManufacturer(StringDt theValue)
	{
    	throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public Device setManufacturer(String theString)
	{
    	throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public Device setModel(StringDt theValue)
	{
    	throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public Device setModel(String theString)
	{
    	throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public Device setNote(java.util.List theValue)
	{
    	throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public Device setOwner(ResourceReferenceDt theValue)
	{
    	throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public Device setPatient(ResourceReferenceDt theValue)
	{
    	throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public Device setStatus(DeviceStatusEnum theValue)
	{
    	throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public Device setStatus(BoundCodeDt theValue)
	{
    	throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public Device setType(CodeableConceptDt theValue)
	{
    	throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public Device setUdi(StringDt theValue)
	{
    	throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public Device setUdi(String theString)
	{
    	throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public Device setUrl(UriDt theValue)
	{
    	throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public Device setUrl(String theUri)
	{
    	throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public Device setVersion(StringDt theValue)
	{
    	throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public Device setVersion(String theString)
	{
    	throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public BoundCodeDt getStatusElement()
	{
    	throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public DateTimeDt getExpiryElement()
	{
    	throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public DateTimeDt getManufactureDateElement()
	{
    	throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public StringDt getLotNumberElement()
	{
    	throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public StringDt getManufacturerElement()
	{
    	throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public StringDt getModelElement()
	{
    	throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public StringDt getUdiElement()
	{
    	throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public StringDt getVersionElement()
	{
    	throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public UriDt getUrlElement()
	{
    	throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public String getLotNumber()
	{
    	throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public String getManufacturer()
	{
    	throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public String getModel()
	{
    	throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public String getStatus()
	{
    	throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public String getUdi()
	{
    	throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public String getUrl()
	{
    	throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public String getVersion()
	{
    	throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public java.util.Date getExpiry()
	{
    	throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public java.util.Date getManufactureDate()
	{
    	throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public java.util.List getContact()
	{
    	throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public java.util.List getIdentifier()
	{
    	throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public java.util.List getNote()
	{
    	throw new UnsupportedOperationException("Deprecated method");
	}
	
	public DepotAidKind wrap()
	{
		// The wrapper is built around this instance.
		return new DepotAidKind(this);
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		// Two different instances without an id are never equal, even when their content is
		// identical. Only the same reference is equal to itself.
		if (o == null || getClass() != o.getClass() || getId().isEmpty()) return false;
		DepotAidKindFHIR that = (DepotAidKindFHIR) o;
		return Objects.equals(getId(), that.getId());
	}

	@Override
	public int hashCode()
	{
		// The hash uses only the id, matching equals. Changing the id of a resource held in a hash
		// set or map leaves it filed under the old hash.
		return Objects.hashCode(getId());
	}
	
}
