/*
 * A HAPI FHIR DSTU2 block element holds the prescription-renewal details of a medication order as
 * fifteen children, each stored as an extension under its own URL. setValuesFromMap fills the
 * fields from a parsed map keyed by those URLs. It enforces a single occurrence for non-list
 * values and passes any leftover extensions to ValueFromObjectUtil. The lazy _get accessors,
 * isEmpty and getAllPopulatedChildElementsOfType serve HAPI's model handling,
 * getFieldValuesForSearchParam turns one field into strings keyed by the FIELD_ names, and wrap
 * hands the element to the CuraPrescriptionRequest wrapper.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraExternalOrganizationFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.CuraPrescriptionRequest;
import com.privivio.cura.services.api.valuesets.DeliveryPriorityValueSet;
import com.privivio.cura.services.api.valuesets.PackageRedispensationIntervalValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block
public class CuraPrescriptionRequestDt extends BaseIdentifiableElement implements CuraFhirDataType {

  public static final String EXTURL_CONTACTNAME = "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/contactName";
  public static final String EXTURL_DELIVERYINSTRUCTIONS = "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/deliveryInstructions";
  public static final String EXTURL_DELIVERYPRIORITY = "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/deliveryPriority";
  public static final String EXTURL_EFFECTUATINGORGANIZATION = "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/effectuatingOrganization";
  public static final String EXTURL_ORDERINSTRUCTIONS = "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/orderInstructions";
  public static final String EXTURL_PACKAGENUMBER = "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/packageNumber";
  public static final String EXTURL_PACKAGEQUANTITY = "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/packageQuantity";
  public static final String EXTURL_PACKAGEREDISPENSATIONINTERVAL = "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/packageRedispensationInterval";
  public static final String EXTURL_PACKAGEREDISPENSATIONINTERVALUNIT = "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/packageRedispensationIntervalUnit";
  public static final String EXTURL_PACKAGEREDISPENSATIONS = "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/packageRedispensations";
  public static final String EXTURL_PACKAGESIZETEXT = "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/packageSizeText";
  public static final String EXTURL_POSTCODE = "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/postCode";
  public static final String EXTURL_PRESCRIBINGORGANIZATIONS = "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/prescribingOrganizations";
  public static final String EXTURL_PSEUDOADDRESS = "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/pseudoAddress";
  public static final String EXTURL_STREETNAME = "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/streetName";
	
  //FIELD NAMES
  public static final String FIELD_CONTACTNAME = "contactName";
  public static final String FIELD_DELIVERYINSTRUCTIONS = "deliveryInstructions";
  public static final String FIELD_DELIVERYPRIORITY = "deliveryPriority";
  public static final String FIELD_EFFECTUATINGORGANIZATION = "effectuatingOrganization";
  public static final String FIELD_ORDERINSTRUCTIONS = "orderInstructions";
  public static final String FIELD_PACKAGENUMBER = "packageNumber";
  public static final String FIELD_PACKAGEQUANTITY = "packageQuantity";
  public static final String FIELD_PACKAGEREDISPENSATIONINTERVAL = "packageRedispensationInterval";
  public static final String FIELD_PACKAGEREDISPENSATIONINTERVALUNIT = "packageRedispensationIntervalUnit";
  public static final String FIELD_PACKAGEREDISPENSATIONS = "packageRedispensations";
  public static final String FIELD_PACKAGESIZETEXT = "packageSizeText";
  public static final String FIELD_POSTCODE = "postCode";
  public static final String FIELD_PRESCRIBINGORGANIZATIONS = "prescribingOrganizations";
  public static final String FIELD_PSEUDOADDRESS = "pseudoAddress";
  public static final String FIELD_STREETNAME = "streetName";
  
  /**
   * Single-valued (max 1), and setValuesFromMap rejects more than one contactName extension
   * through validateMaxSizeOfList.
   */
  @Child(name = FIELD_CONTACTNAME, min = 0, max = 1, type = {StringDt.class})
  @Extension(url = EXTURL_CONTACTNAME, definedLocally = false, isModifier = (false))
  @Description(shortDefinition = "", value = "Contact person in the municiaplity for the prescription")
  protected StringDt ourContactName;
  
  /**
   * Unbounded list; setValuesFromMap reads it with getValueFromObjectInList and does not check its
   * size.
   */
  @Child(name = FIELD_DELIVERYINSTRUCTIONS, min = 0, max = Child.MAX_UNLIMITED, type = {StringDt.class})
  @Extension(url = EXTURL_DELIVERYINSTRUCTIONS, definedLocally = false, isModifier = (false))
  @Description(shortDefinition = "", value = "Delivery instructions on prescription renewal")
  protected List<StringDt> ourDeliveryInstructions;
  
  @Child(name = FIELD_DELIVERYPRIORITY, min = 0, max = 1, type = {CodeDt.class})
  @Extension(url = EXTURL_DELIVERYPRIORITY, definedLocally = false, isModifier = (false))
  @Description(shortDefinition = "", value = "Priority for the prescription")
  protected BoundCodeDt<DeliveryPriorityValueSet> ourDeliveryPriority;

  @Child(name = FIELD_EFFECTUATINGORGANIZATION, min = 1, max = 1, type = {CuraExternalOrganizationFHIR.class})
  @Extension(url = EXTURL_EFFECTUATINGORGANIZATION, definedLocally = false, isModifier = (false))
  @Description(shortDefinition = "", value = "Organization that effectuates the prescription request")
  protected ResourceReferenceDt ourEffectuatingOrganization;
 
  /**
   * Unbounded list of text entries, handled the same way as deliveryInstructions in parsing and
   * search.
   */
  @Child(name = FIELD_ORDERINSTRUCTIONS, min = 0, max = Child.MAX_UNLIMITED, type = {StringDt.class})
  @Extension(url = EXTURL_ORDERINSTRUCTIONS, definedLocally = false, isModifier = (false))
  @Description(shortDefinition = "", value = "Order prescription renewal")
  protected List<StringDt> ourOrderInstructions;
  
  /**
   * Kept as text rather than a number, so search returns it via toString, unlike the IntegerDt
   * package fields that use getValueAsString.
   */
  @Child(name = FIELD_PACKAGENUMBER, min = 0, max = 1, type = {StringDt.class})
  @Extension(url = EXTURL_PACKAGENUMBER, definedLocally = false, isModifier = (false))
  @Description(shortDefinition = "", value = "Number pf packages in the prescription")
  protected StringDt ourPackageNumber;
  
  /**
   * Integer-valued; getFieldValuesForSearchParam renders it with getValueAsString, e.g. a value of
   * 2 becomes "2".
   */
  @Child(name = FIELD_PACKAGEQUANTITY, min = 0, max = 1, type = {IntegerDt.class})
  @Extension(url = EXTURL_PACKAGEQUANTITY, definedLocally = false, isModifier = (false))
  @Description(shortDefinition = "", value = "Package quantity in the precsription")
  protected IntegerDt ourPackageQuantity;  
  
  /**
   * Numeric part of the redispensation interval; its unit is held separately in the next field, so
   * both are needed to read the interval.
   */
  @Child(name = FIELD_PACKAGEREDISPENSATIONINTERVAL, min = 0, max = 1, type = {IntegerDt.class})
  @Extension(url = EXTURL_PACKAGEREDISPENSATIONINTERVAL, definedLocally = false, isModifier = (false))
  @Description(shortDefinition = "", value = "Interval number between effectuations in the prescription")
  protected IntegerDt ourPackageRedispensationInterval; 
  
  /**
   * Unit for the interval above, bound to PackageRedispensationIntervalValueSet's binder the same
   * way deliveryPriority is bound.
   */
  @Child(name = FIELD_PACKAGEREDISPENSATIONINTERVALUNIT, min = 0, max = 1, type = {CodeDt.class})
  @Extension(url = EXTURL_PACKAGEREDISPENSATIONINTERVALUNIT, definedLocally = false, isModifier = (false))
  @Description(shortDefinition = "", value = "Interval unit between effectuations in the prescription")
  protected BoundCodeDt<PackageRedispensationIntervalValueSet> ourPackageRedispensationIntervalUnit;
  
  /**
   * Single integer count; like the other single-valued extensions it is limited to one occurrence
   * during parsing.
   */
  @Child(name = FIELD_PACKAGEREDISPENSATIONS, min = 0, max = 1, type = {IntegerDt.class})
  @Extension(url = EXTURL_PACKAGEREDISPENSATIONS, definedLocally = false, isModifier = (false))
  @Description(shortDefinition = "", value = "How many times effectuation of packages is allowed in a prescription")
  protected IntegerDt ourPackageRedispensations;
  
  /**
   * Free-text package size, single-valued.
   */
  @Child(name = FIELD_PACKAGESIZETEXT, min = 0, max = 1, type = {StringDt.class})
  @Extension(url = EXTURL_PACKAGESIZETEXT, definedLocally = false, isModifier = (false))
  @Description(shortDefinition = "", value = "Size text of package in the precsription")
  protected StringDt ourPackageSizeText;
  
  /**
   * Single-valued text, validated to one occurrence and read like the other address parts.
   */
  @Child(name = FIELD_POSTCODE, min = 0, max = 1, type = {StringDt.class})
  @Extension(url = EXTURL_POSTCODE, definedLocally = false, isModifier = (false))
  @Description(shortDefinition = "", value = "Postal code of the citizen for the prescription")
  protected StringDt ourPostCode;
  
  /**
   * Declares at least one and any number of organization references, and setValuesFromMap reads it
   * as a list without a size check.
   */
  @Child(name = FIELD_PRESCRIBINGORGANIZATIONS, min = 1, max = Child.MAX_UNLIMITED, type = {CuraExternalOrganizationFHIR.class})
  @Extension(url = EXTURL_PRESCRIBINGORGANIZATIONS, definedLocally = false, isModifier = (false))
  @Description(shortDefinition = "", value = "Organization that prescribes the medication order")
  protected List<ResourceReferenceDt> ourPrescribingOrganizations;
  
  /**
   * Single-valued text, parsed and searched like streetName and postCode.
   */
  @Child(name = FIELD_PSEUDOADDRESS, min = 0, max = 1, type = {StringDt.class})
  @Extension(url = EXTURL_PSEUDOADDRESS, definedLocally = false, isModifier = (false))
  @Description(shortDefinition = "", value = "Temporary adress of the citizen for the prescription")
  protected StringDt ourPseudoAddress;
  
  /**
   * Single-valued text; the last of the fifteen children and the last entry in every field list
   * below.
   */
  @Child(name = FIELD_STREETNAME, min = 0, max = 1, type = {StringDt.class})
  @Extension(url = EXTURL_STREETNAME, definedLocally = false, isModifier = (false))
  @Description(shortDefinition = "", value = "Adress/Stree name of the citizen for the prescription")
  protected StringDt ourStreetName;
  
  
  
  /**
   * Empty constructor
   */
  public CuraPrescriptionRequestDt() {
	  // After the base constructor, a random UUID is assigned only when no element id exists yet,
	  // so each new block gets its own id unless one was already set.
	  super();
	  if(this.getElementSpecificId() == null) {
	      this.setElementSpecificId(UUID.randomUUID().toString());
	      }
  }
  
  /**
   * Constructor with Id set
   * @param theId
   */
  public CuraPrescriptionRequestDt(String theId) {
    super();
    // Unlike the no-argument constructor, no UUID is generated; the caller's id is stored as
    // given.
    this.setElementSpecificId(theId);
  }
  
  @Override
  public boolean isEmpty() {
    // Returns true only when the base element is empty and every one of the fifteen fields is
    // empty per ElementUtil; the field list here must match getAllPopulatedChildElementsOfType or
    // a populated field could be treated as absent.
    return super.isBaseEmpty() && ElementUtil.isEmpty(ourDeliveryInstructions, ourOrderInstructions, 
    		ourEffectuatingOrganization, ourPrescribingOrganizations,  
    		ourDeliveryPriority, ourStreetName, ourPseudoAddress, 
    		ourPostCode, ourContactName, ourPackageNumber, ourPackageSizeText, ourPackageQuantity, ourPackageRedispensations, 
    		ourPackageRedispensationInterval, ourPackageRedispensationIntervalUnit);
  }
  
  @Override
  public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
    // Collects the populated children of the requested type from the same fifteen fields as
    // isEmpty; a new child field must be added here, in isEmpty, in setValuesFromMap, in the
    // search switch and in the known-extension list.
    return ElementUtil.allPopulatedChildElements(theType, ourDeliveryInstructions, ourOrderInstructions, 
    		ourEffectuatingOrganization, ourPrescribingOrganizations, ourDeliveryPriority, ourStreetName,
    		ourPseudoAddress, ourPostCode, ourContactName, ourPackageNumber, ourPackageSizeText, ourPackageQuantity,
    		ourPackageRedispensations, ourPackageRedispensationInterval, ourPackageRedispensationIntervalUnit);
  }
  
  /**
   * Getter for deliveryInstructions
   */
  public List<StringDt> _getDeliveryInstructions() {
    // Lazily creates an empty list, so the getter never returns null and callers can add to the
    // result directly; calling it turns a null field into an empty list.
    if (ourDeliveryInstructions == null) {
      ourDeliveryInstructions = new ArrayList<StringDt>();
    }
    return ourDeliveryInstructions;
  }
  
  /**
   * Setter for deliveryInstructions
   */
  public CuraPrescriptionRequestDt _setDeliveryInstructions(List<StringDt> theValue) {
    // Stores the caller's list reference as is, null included, and returns this so setters can be
    // chained.
    ourDeliveryInstructions = theValue;
    return this;
  }

  /**
   * Getter for orderInstructions
   */
  public List<StringDt> _getOrderInstructions() {
    // Same lazy-list pattern as the delivery instructions getter.
    if (ourOrderInstructions == null) {
      ourOrderInstructions = new ArrayList<StringDt>();
    }
    return ourOrderInstructions;
  }
  
  /**
   * Setter for orderInstructions
   */
  public CuraPrescriptionRequestDt _setOrderInstructions(List<StringDt> theValue) {
    ourOrderInstructions = theValue;
    return this;
  }

  /**
   * Getter for effectuatingOrganization
   */
  public ResourceReferenceDt _getEffectuatingOrganization() {
    // Creates an empty reference on first access; after that, a search on this field reads from
    // the reference object instead of skipping a null field.
    if (ourEffectuatingOrganization == null) {
      ourEffectuatingOrganization = new ResourceReferenceDt();
    }
    return ourEffectuatingOrganization;
  }
  
  /**
   * Setter for effectuatingOrganization 
   */
  public CuraPrescriptionRequestDt _setEffectuatingOrganization(ResourceReferenceDt theValue) {
	  // Replaces the reference wholesale; null is accepted and makes the search method skip this
	  // field.
	  ourEffectuatingOrganization = theValue;
    return this;
  }
  
  /**
   * Getter for prescribingOrganizations
   */
  public List<ResourceReferenceDt> _getPrescribingOrganizations() {
    // Lazily creates the list, so adding a prescribing organization needs no prior setter call.
    if (ourPrescribingOrganizations == null) {
      ourPrescribingOrganizations = new ArrayList<ResourceReferenceDt>();
    }
    return ourPrescribingOrganizations;
  }
  
  /**
   * Setter for prescribingOrganizations
   */
  public CuraPrescriptionRequestDt _setPrescribingOrganizations(List<ResourceReferenceDt> theValue) {
    ourPrescribingOrganizations = theValue;
    return this;
  }
  
  /**
   * Getter for deliveryPriority
   */
  public BoundCodeDt<DeliveryPriorityValueSet> _getDeliveryPriority() {
    if (ourDeliveryPriority == null) {
      // The lazy default is built with the value set's binder, so codes set on it later are bound
      // to DeliveryPriorityValueSet.
      ourDeliveryPriority = new BoundCodeDt<DeliveryPriorityValueSet>(DeliveryPriorityValueSet.VALUESET_BINDER);
    }
    return ourDeliveryPriority;
  }
  
  /**
   * Setter for deliveryPriority
   */
  public CuraPrescriptionRequestDt _setDeliveryPriority(BoundCodeDt<DeliveryPriorityValueSet> theValue) {
    ourDeliveryPriority = theValue;
    return this;
  }
  
  /**
   * Getter for streetName
   */
  public StringDt _getStreetName() {
    // Returns a new empty StringDt on first access; getFieldValuesForSearchParam still filters it
    // out through its null/empty removal.
    if (ourStreetName == null) {
      ourStreetName = new StringDt();
    }
    return ourStreetName;
  }
  
  /**
   * Setter for streetName
   */
  public CuraPrescriptionRequestDt _setStreetName(StringDt theValue) {
    ourStreetName = theValue;
    return this;
  }
  
  /**
   * Getter for pseudoAddress
   */
  public StringDt _getPseudoAddress() {
    if (ourPseudoAddress == null) {
      ourPseudoAddress = new StringDt();
    }
    return ourPseudoAddress;
  }
  
  /**
   * Setter for pseudoAddress
   */
  public CuraPrescriptionRequestDt _setPseudoAddress(StringDt theValue) {
    ourPseudoAddress = theValue;
    return this;
  }
  
  /**
   * Getter for postCode
   */
  public StringDt _getPostCode() {
    if (ourPostCode == null) {
      ourPostCode = new StringDt();
    }
    return ourPostCode;
  }
  
  /**
   * Setter for postCode
   */
  public CuraPrescriptionRequestDt _setPostCode(StringDt theValue) {
    ourPostCode = theValue;
    return this;
  }
  
  /**
   * Getter for contactName
   */
  public StringDt _getContactName() {
    // Same lazy creation as the other single-valued string getters.
    if (ourContactName == null) {
      ourContactName = new StringDt();
    }
    return ourContactName;
  }
  
  /**
   * Setter for contactName
   */
  public CuraPrescriptionRequestDt _setContactName(StringDt theValue) {
    ourContactName = theValue;
    return this;
  }
  
  /**
   * Getter for packageNumber
   */
  public StringDt _getPackageNumber() {
    if (ourPackageNumber == null) {
      ourPackageNumber = new StringDt();
    }
    return ourPackageNumber;
  }
  
  /**
   * Setter for packageNumber
   */
  public CuraPrescriptionRequestDt _setPackageNumber(StringDt theValue) {
    ourPackageNumber = theValue;
    return this;
  }
  
  /**
   * Getter for packageSizeText
   */
  public StringDt _getPackageSizeText() {
    if (ourPackageSizeText == null) {
      ourPackageSizeText = new StringDt();
    }
    return ourPackageSizeText;
  }
  
  /**
   * Setter for packageSizeText
   */
  public CuraPrescriptionRequestDt _setPackageSizeText(StringDt theValue) {
    ourPackageSizeText = theValue;
    return this;
  }
  
  /**
   * Getter for packageQuantity
   */
  public IntegerDt _getPackageQuantity() {
    // Lazily creates an IntegerDt with no value; its getValueAsString result is removed by the
    // null/empty filter in search.
    if (ourPackageQuantity == null) {
      ourPackageQuantity = new IntegerDt();
    }
    return ourPackageQuantity;
  }
  
  /**
   * Setter for packageQuantity
   */
  public CuraPrescriptionRequestDt _setPackageQuantity(IntegerDt theValue) {
    ourPackageQuantity = theValue;
    return this;
  }
  
  /**
   * Getter for packageRedispensations
   */
  public IntegerDt _getPackageRedispensations() {
    if (ourPackageRedispensations == null) {
      ourPackageRedispensations = new IntegerDt();
    }
    return ourPackageRedispensations;
  }
  
  /**
   * Setter for packageRedispensations
   */
  public CuraPrescriptionRequestDt _setPackageRedispensations(IntegerDt theValue) {
    ourPackageRedispensations = theValue;
    return this;
  }
  
  /**
   * Getter for packageRedispensationInterval
   */
  public IntegerDt _getPackageRedispensationInterval() {
    if (ourPackageRedispensationInterval == null) {
      ourPackageRedispensationInterval = new IntegerDt();
    }
    return ourPackageRedispensationInterval;
  }
  
  /**
   * Setter for packageRedispensationInterval
   */
  public CuraPrescriptionRequestDt _setPackageRedispensationInterval(IntegerDt theValue) {
    ourPackageRedispensationInterval = theValue;
    return this;
  }
  
  /**
   * Getter for packageRedispensationIntervalUnit
   */
  public BoundCodeDt<PackageRedispensationIntervalValueSet> _getPackageRedispensationIntervalUnit() {
    if (ourPackageRedispensationIntervalUnit == null) {
      // The lazy default carries the interval-unit binder, mirroring the deliveryPriority getter.
      ourPackageRedispensationIntervalUnit = new BoundCodeDt<PackageRedispensationIntervalValueSet>(PackageRedispensationIntervalValueSet.VALUESET_BINDER);
    }
    return ourPackageRedispensationIntervalUnit;
  }
  
  /**
   * Setter for packageRedispensationIntervalUnit
   */
  public CuraPrescriptionRequestDt _setPackageRedispensationIntervalUnit(BoundCodeDt<PackageRedispensationIntervalValueSet> theValue) {
    ourPackageRedispensationIntervalUnit = theValue;
    return this;
  }

   /**
    * Overwrites all fifteen fields from the map: first the element id, then the list fields, then
    * each single field after its occurrence check, and finally unknown extensions. A field whose
    * URL key is missing is assigned from a null source rather than kept from before.
    */
   @Override
  public void setValuesFromMap(Map<String, Object> theValue, BaseResource parentResource) {
    
    // The element id comes from the map via ValueFromObjectUtil.getIdFromObject, replacing any
    // UUID set by the constructor.
    this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(theValue).getIdPart());
    
    // Computed once and used to guard every cast of the "extension" entry to a MultiValuedMap
    // below; when absent, each occurrence check receives null.
    boolean extensionExists = theValue.get("extension")!=null;
    
    // List fields read the whole value stored under their URL key, or null when the key is absent,
    // and convert it with getValueFromObjectInList.
    this.ourDeliveryInstructions =  ValueFromObjectUtil.getValueFromObjectInList(theValue, theValue.containsKey(EXTURL_DELIVERYINSTRUCTIONS) ? theValue.get(EXTURL_DELIVERYINSTRUCTIONS) : null, StringDt.class, parentResource);
    this.ourOrderInstructions =  ValueFromObjectUtil.getValueFromObjectInList(theValue, theValue.containsKey(EXTURL_ORDERINSTRUCTIONS) ? theValue.get(EXTURL_ORDERINSTRUCTIONS) : null, StringDt.class, parentResource);
    // Only one effectuator allowed
    ValueFromObjectUtil.validateMaxSizeOfList(extensionExists ? theValue.get("extension")!=null ? ((MultiValuedMap<String,Object>)theValue.get("extension")).get(EXTURL_EFFECTUATINGORGANIZATION) : null : null, EXTURL_EFFECTUATINGORGANIZATION, 1);
    // For single-valued fields the map holds a list under the URL key and only its first element
    // is converted; the preceding check against the "extension" multi-map is what rejects a second
    // occurrence.
    this.ourEffectuatingOrganization = ValueFromObjectUtil.getValueFromObject(theValue, theValue.containsKey(EXTURL_EFFECTUATINGORGANIZATION) ? ((List<Object>)theValue.get(EXTURL_EFFECTUATINGORGANIZATION)).iterator().next() : null, ResourceReferenceDt.class, parentResource);
    
    // Prescribing organizations are read as a list, so several references are accepted and no
    // occurrence check precedes this step.
    this.ourPrescribingOrganizations =  ValueFromObjectUtil.getValueFromObjectInList(theValue, theValue.containsKey(EXTURL_PRESCRIBINGORGANIZATIONS) ? theValue.get(EXTURL_PRESCRIBINGORGANIZATIONS) : null, ResourceReferenceDt.class, parentResource);
    
    // Only one deliveryPriority allowed
	ValueFromObjectUtil.validateMaxSizeOfList(extensionExists ? theValue.get("extension")!=null ? ((MultiValuedMap)theValue.get("extension")).get(EXTURL_DELIVERYPRIORITY) : null : null, EXTURL_DELIVERYPRIORITY, 1);
    // Bound codes are built from the first listed value with the value set binder and, unlike
    // getValueFromObject, receive neither the map nor the parent resource.
    this.ourDeliveryPriority = ValueFromObjectUtil.getValueFromObjectInBoundCode(theValue.containsKey(EXTURL_DELIVERYPRIORITY) ? ((List<Object>)theValue.get(EXTURL_DELIVERYPRIORITY)).iterator().next() : null, DeliveryPriorityValueSet.VALUESET_BINDER);
    
	// Only one streetName allowed
	ValueFromObjectUtil.validateMaxSizeOfList(extensionExists ? theValue.get("extension")!=null ? ((MultiValuedMap)theValue.get("extension")).get(EXTURL_STREETNAME) : null : null, EXTURL_STREETNAME, 1);
	// The occurrence check runs before reading, so with two streetName entries in the "extension"
	// multi-map validateMaxSizeOfList gets a collection of size 2 against limit 1 before any value
	// is taken.
	this.ourStreetName = ValueFromObjectUtil.getValueFromObject(theValue, theValue.containsKey(EXTURL_STREETNAME) ? ((List<Object>)theValue.get(EXTURL_STREETNAME)).iterator().next() : null, StringDt.class, parentResource);
	
	// Only one pseudoAddress allowed
	ValueFromObjectUtil.validateMaxSizeOfList(extensionExists ? theValue.get("extension")!=null ? ((MultiValuedMap)theValue.get("extension")).get(EXTURL_PSEUDOADDRESS) : null : null, EXTURL_PSEUDOADDRESS, 1);
	// Same validate-then-take-first pattern as streetName.
	this.ourPseudoAddress = ValueFromObjectUtil.getValueFromObject(theValue, theValue.containsKey(EXTURL_PSEUDOADDRESS) ? ((List<Object>)theValue.get(EXTURL_PSEUDOADDRESS)).iterator().next() : null, StringDt.class, parentResource);
	
	// Only one postCode allowed
	ValueFromObjectUtil.validateMaxSizeOfList(extensionExists ? theValue.get("extension")!=null ? ((MultiValuedMap)theValue.get("extension")).get(EXTURL_POSTCODE) : null : null, EXTURL_POSTCODE, 1);
	// Same pattern; the check uses the "extension" multi-map while the value comes from the
	// top-level entry under the URL.
	this.ourPostCode = ValueFromObjectUtil.getValueFromObject(theValue, theValue.containsKey(EXTURL_POSTCODE) ? ((List<Object>)theValue.get(EXTURL_POSTCODE)).iterator().next() : null, StringDt.class, parentResource);
	
	// Only one contactName allowed
	ValueFromObjectUtil.validateMaxSizeOfList(extensionExists ? theValue.get("extension")!=null ? ((MultiValuedMap)theValue.get("extension")).get(EXTURL_CONTACTNAME) : null : null, EXTURL_CONTACTNAME, 1);
	// Same validate-then-read sequence for the contact name.
	this.ourContactName = ValueFromObjectUtil.getValueFromObject(theValue, theValue.containsKey(EXTURL_CONTACTNAME) ? ((List<Object>)theValue.get(EXTURL_CONTACTNAME)).iterator().next() : null, StringDt.class, parentResource);
	
	// Only one packageNumber allowed
	ValueFromObjectUtil.validateMaxSizeOfList(extensionExists ? theValue.get("extension")!=null ? ((MultiValuedMap)theValue.get("extension")).get(EXTURL_PACKAGENUMBER) : null : null, EXTURL_PACKAGENUMBER, 1);
	// Read as StringDt, matching its text declaration.
	this.ourPackageNumber = ValueFromObjectUtil.getValueFromObject(theValue, theValue.containsKey(EXTURL_PACKAGENUMBER) ? ((List<Object>)theValue.get(EXTURL_PACKAGENUMBER)).iterator().next() : null, StringDt.class, parentResource);
	
	// Only one packageSizeText allowed
	ValueFromObjectUtil.validateMaxSizeOfList(extensionExists ? theValue.get("extension")!=null ? ((MultiValuedMap)theValue.get("extension")).get(EXTURL_PACKAGESIZETEXT) : null : null, EXTURL_PACKAGESIZETEXT, 1);
	// Same single-valued text handling.
	this.ourPackageSizeText = ValueFromObjectUtil.getValueFromObject(theValue, theValue.containsKey(EXTURL_PACKAGESIZETEXT) ? ((List<Object>)theValue.get(EXTURL_PACKAGESIZETEXT)).iterator().next() : null, StringDt.class, parentResource);
	
	// Only one packageQuantity allowed
	ValueFromObjectUtil.validateMaxSizeOfList(extensionExists ? theValue.get("extension")!=null ? ((MultiValuedMap)theValue.get("extension")).get(EXTURL_PACKAGEQUANTITY) : null : null, EXTURL_PACKAGEQUANTITY, 1);
	// Converted to IntegerDt here; the target class must match the field type or the assignment
	// would not compile.
	this.ourPackageQuantity = ValueFromObjectUtil.getValueFromObject(theValue, theValue.containsKey(EXTURL_PACKAGEQUANTITY) ? ((List<Object>)theValue.get(EXTURL_PACKAGEQUANTITY)).iterator().next() : null, IntegerDt.class, parentResource);
	
	// Only one packageRedispensations allowed
	ValueFromObjectUtil.validateMaxSizeOfList(extensionExists ? theValue.get("extension")!=null ? ((MultiValuedMap)theValue.get("extension")).get(EXTURL_PACKAGEREDISPENSATIONS) : null : null, EXTURL_PACKAGEREDISPENSATIONS, 1);
	// Same integer conversion as packageQuantity.
	this.ourPackageRedispensations = ValueFromObjectUtil.getValueFromObject(theValue, theValue.containsKey(EXTURL_PACKAGEREDISPENSATIONS) ? ((List<Object>)theValue.get(EXTURL_PACKAGEREDISPENSATIONS)).iterator().next() : null, IntegerDt.class, parentResource);
	
	// Only one packageRedispensationInterval allowed
	ValueFromObjectUtil.validateMaxSizeOfList(extensionExists ? theValue.get("extension")!=null ? ((MultiValuedMap)theValue.get("extension")).get(EXTURL_PACKAGEREDISPENSATIONINTERVAL) : null : null, EXTURL_PACKAGEREDISPENSATIONINTERVAL, 1);
	// Numeric part of the interval; the unit is parsed next.
	this.ourPackageRedispensationInterval = ValueFromObjectUtil.getValueFromObject(theValue, theValue.containsKey(EXTURL_PACKAGEREDISPENSATIONINTERVAL) ? ((List<Object>)theValue.get(EXTURL_PACKAGEREDISPENSATIONINTERVAL)).iterator().next() : null, IntegerDt.class, parentResource);
	
	// Only one packageRedispensationIntervalUnit allowed
	ValueFromObjectUtil.validateMaxSizeOfList(extensionExists ? theValue.get("extension")!=null ? ((MultiValuedMap)theValue.get("extension")).get(EXTURL_PACKAGEREDISPENSATIONINTERVALUNIT) : null : null, EXTURL_PACKAGEREDISPENSATIONINTERVALUNIT, 1);
    // Bound with PackageRedispensationIntervalValueSet's binder, mirroring the deliveryPriority
    // step.
    this.ourPackageRedispensationIntervalUnit = ValueFromObjectUtil.getValueFromObjectInBoundCode(theValue.containsKey(EXTURL_PACKAGEREDISPENSATIONINTERVALUNIT) ? ((List<Object>)theValue.get(EXTURL_PACKAGEREDISPENSATIONINTERVALUNIT)).iterator().next() : null, PackageRedispensationIntervalValueSet.VALUESET_BINDER);	
	
	// Extract unknown extensions from map
	ValueFromObjectUtil.handleUnknownExtensions(this, 
			parentResource, 
			Arrays.asList(EXTURL_DELIVERYINSTRUCTIONS,
					EXTURL_ORDERINSTRUCTIONS,
					EXTURL_EFFECTUATINGORGANIZATION,
					EXTURL_PRESCRIBINGORGANIZATIONS,
					EXTURL_DELIVERYPRIORITY,
					EXTURL_STREETNAME,
					EXTURL_PSEUDOADDRESS,
					EXTURL_POSTCODE,
					EXTURL_CONTACTNAME,
					EXTURL_PACKAGENUMBER,
					EXTURL_PACKAGESIZETEXT,
					EXTURL_PACKAGEQUANTITY,
					EXTURL_PACKAGEREDISPENSATIONS,
					EXTURL_PACKAGEREDISPENSATIONINTERVAL,
					EXTURL_PACKAGEREDISPENSATIONINTERVALUNIT), theValue);
	
  }
  
	/**
	 * Maps one FIELD_ name to the string values of that field, for search. Lists give one entry
	 * per element, references give their reference value, bound codes their code, strings toString
	 * and integers getValueAsString. An unknown name or an unset field yields an empty list.
	 */
	public List<String> getFieldValuesForSearchParam(String paramName) {
		List<String> result = new ArrayList<String>();
		switch (paramName) {
		case FIELD_DELIVERYINSTRUCTIONS:
			if(this.ourDeliveryInstructions!=null) {
				// Each delivery instruction contributes one string in list order, so duplicates
				// stay duplicated.
				for(StringDt aDate:this.ourDeliveryInstructions) {
					result.add(aDate.toString());
					}
				} 
			break;
		case FIELD_ORDERINSTRUCTIONS:
			if(this.ourOrderInstructions!=null) {
				for(StringDt aDate:this.ourOrderInstructions) {
					result.add(aDate.toString());
					}
				} 
			break;
		case FIELD_EFFECTUATINGORGANIZATION:
			// Adds the reference's value; an unset value becomes null and is removed by the filter
			// before returning.
			if(this.ourEffectuatingOrganization!=null)
				result.add(this.ourEffectuatingOrganization.getReference().getValue());
			break;
		case FIELD_PRESCRIBINGORGANIZATIONS:
			if(this.ourPrescribingOrganizations!=null) {
				// One reference string per prescribing organization, in list order.
				for(ResourceReferenceDt aRef:this.ourPrescribingOrganizations) {
					result.add(aRef.getReference().getValue());
					}
				} 
			break;
		case FIELD_DELIVERYPRIORITY:
			// getValue returns the bound code as a string, not the enum.
			if(this.ourDeliveryPriority!=null)
				result.add(this.ourDeliveryPriority.getValue());
			break;
		case FIELD_STREETNAME:
			// Null values from an empty StringDt are caught by the null/empty filter at the end.
			if(this.ourStreetName!=null)
				result.add(this.ourStreetName.toString());
			break;
		case FIELD_PSEUDOADDRESS:
			if(this.ourPseudoAddress!=null)
				result.add(this.ourPseudoAddress.toString());
			break;
		case FIELD_POSTCODE:
			if(this.ourPostCode!=null)
				result.add(this.ourPostCode.toString());
			break;
		case FIELD_CONTACTNAME:
			if(this.ourContactName!=null)
				result.add(this.ourContactName.toString());
			break;
		case FIELD_PACKAGENUMBER:
			if(this.ourPackageNumber!=null)
				result.add(this.ourPackageNumber.toString());
			break;
		case FIELD_PACKAGESIZETEXT:
			if(this.ourPackageSizeText!=null)
				result.add(this.ourPackageSizeText.toString());
			break;
		case FIELD_PACKAGEQUANTITY:
			// getValueAsString renders the integer as text, e.g. 12 becomes "12", and gives null
			// when no value is set.
			if(this.ourPackageQuantity!=null)
				result.add(this.ourPackageQuantity.getValueAsString());
			break;
		case FIELD_PACKAGEREDISPENSATIONS:
			if(this.ourPackageRedispensations!=null)
				result.add(this.ourPackageRedispensations.getValueAsString());
			break;
		case FIELD_PACKAGEREDISPENSATIONINTERVAL:
			if(this.ourPackageRedispensationInterval!=null)
				result.add(this.ourPackageRedispensationInterval.getValueAsString());
			break;
		case FIELD_PACKAGEREDISPENSATIONINTERVALUNIT:
			if(this.ourPackageRedispensationIntervalUnit!=null)
				result.add(this.ourPackageRedispensationIntervalUnit.getValue());
			break;
		// Unrecognized parameter names fall through to an empty result.
		default:
			break;
		}
		// Remove null and empty values
		result.removeAll(Arrays.asList(null, "null", ""));
		
		// Because removeAll drops every occurrence, values such as ["a", "", null, "null"] come
		// back as ["a"]; a literal text value "null" is dropped as well.
		return result;
	}
	
	public CuraPrescriptionRequest wrap() {
		// Each call builds a new CuraPrescriptionRequest around this element.
		return new CuraPrescriptionRequest(this);
	}
}
