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
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.model.primitive.UriDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.DepotCurrentStateDt;
import com.privivio.cura.services.api.resources.wrapper.DepotAidEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Represents a single aid entity. This is a profile of Device
 *
 */
@SuppressWarnings("DefaultNotLastCaseInSwitch")
@ResourceDef(id = DepotAidEntityFHIR.FHIR_ID, name = DepotAidEntityFHIR.FHIR_NAME, profile = DepotAidEntityFHIR.FHIR_PROFILE)
@Description(value = "A specific physical aid entity")
public class DepotAidEntityFHIR extends Device implements CuraFhirResource, PatientAware  {

  public static final String FHIR_ID = "DepotAidEntity";
  public static final String FHIR_PROFILE = "http://curafhir.dk/p/" + FHIR_ID;
  /**
   * The resource name is the base FHIR type, so instances serialize as a Device with the profile
   * given below.
   */
  public static final String FHIR_NAME = "Device";

  //Extension URLs
  public static final String EXTURL_ADJUSTMENTDESCRIPTION = "http://curafhir.dk/x/DepotAidEntity/adjustmentDescription";
  /**
   * The extension URLs are the keys in the incoming extension map and in the list of known
   * extensions in setValuesFromMap. Renaming one changes the wire format.
   */
  public static final String EXTURL_AIDKIND = "http://curafhir.dk/x/DepotAidEntity/aidKind";
  public static final String EXTURL_COMMENT = "http://curafhir.dk/x/DepotAidEntity/comment";
  public static final String EXTURL_CURRENTSTATE = "http://curafhir.dk/x/DepotAidEntity/currentState";
  public static final String EXTURL_ISRESERVED = "http://curafhir.dk/x/DepotAidEntity/isReserved";
  public static final String EXTURL_OWNERSHIP = "http://curafhir.dk/x/DepotAidEntity/ownership";
  public static final String EXTURL_PURCHASEDATE = "http://curafhir.dk/x/DepotAidEntity/purchaseDate";
  public static final String EXTURL_SERVICEINSPECTIONDEADLINE = "http://curafhir.dk/x/DepotAidEntity/serviceInspectionDeadline";
  public static final String EXTURL_SHOULDRETURNTOOWNERAFTERUSE = "http://curafhir.dk/x/DepotAidEntity/shouldReturnToOwnerAfterUse";
  public static final String EXTURL_SUPPLIER = "http://curafhir.dk/x/DepotAidEntity/supplier";
  public static final String EXTURL_WARRANTYEXPIRATIONDATE = "http://curafhir.dk/x/DepotAidEntity/warrantyExpirationDate";


  // Search fields strings
  public static final String FIELD_ADJUSTMENTDESCRIPTION = "adjustmentDescription";
  public static final String FIELD_AIDKIND = "aidKind";
  public static final String FIELD_COMMENT = "comment";
  public static final String FIELD_CURRENTSTATE = "currentState";
  public static final String FIELD_EXPIRY = "expiry";
  public static final String FIELD_IDENTIFIER = "identifier";
  public static final String FIELD_ISRESERVED = "isReserved";
  public static final String FIELD_MANUFACTUREDATE = "manufactureDate";
  public static final String FIELD_OWNERSHIP = "ownership";
  public static final String FIELD_PATIENT = "patient";
  public static final String FIELD_PURCHASEDATE = "purchaseDate";
  public static final String FIELD_SERVICEINSPECTIONDEADLINE = "serviceInspectionDeadline";
  public static final String FIELD_SHOULDRETURNTOOWNERAFTERUSE = "shouldReturnToOwnerAfterUse";
  public static final String FIELD_SUPPLIER = "supplier";
  public static final String FIELD_TYPE = "type";
  public static final String FIELD_WARRANTYEXPIRATIONDATE = "warrantyExpirationDate";


  /**
   * Extension[adjustmentDescription] : miniComment field on the requested item adjustment
   */
  @Child(name = DepotAidEntityFHIR.FIELD_ADJUSTMENTDESCRIPTION, min = 0, max = 1, type = StringDt.class)
  @Extension(url = DepotAidEntityFHIR.EXTURL_ADJUSTMENTDESCRIPTION, definedLocally = false, isModifier = false)
  @Description(shortDefinition = "", value = "description of the requested adjustment for the entity")
  protected StringDt ourAdjustmentDescription;

  /**
   * Extension[aidkind] : Direct link to the aidKind describing the metadata of this entity.
   */
  @Child(name = DepotAidEntityFHIR.FIELD_AIDKIND, min = 1, max = 1, type = DepotAidKindFHIR.class)
  @Extension(url = DepotAidEntityFHIR.EXTURL_AIDKIND, definedLocally = false, isModifier = false)
  @Description(shortDefinition = "", value = "The AidKind describing the metadata of this AidEntity")
  protected ResourceReferenceDt ourAidKind;

  /**
   * Extension[comment] : Long comment on the aid entity - extra documentation
   */
  @Child(name = DepotAidEntityFHIR.FIELD_COMMENT, min = 0, max = 1, type = StringDt.class)
  @Extension(url = DepotAidEntityFHIR.EXTURL_COMMENT, definedLocally = false, isModifier = false)
  @Description(shortDefinition = "", value = "Comment / note added by the practitioner on this aid entity")
  protected StringDt ourComment;

  /**
   * Device elements that are not part of this profile
   */
  @Child(name = "contact", order = Child.REPLACE_PARENT, min = 0, max = 0)
  @Deprecated
  protected IElement ourContact;

  /**
   * Extension[currentState] : Informations about the current state of the device - where does the device physically reside?
   */
  @Child(name = DepotAidEntityFHIR.FIELD_CURRENTSTATE, min = 1, max = 1, type = DepotCurrentStateDt.class)
  @Extension(url = DepotAidEntityFHIR.EXTURL_CURRENTSTATE, definedLocally = false, isModifier = false)
  @Description(shortDefinition = "", value = "Holds informations of the whereabouts of this aid entity - where it is, who it is assigned to and auxiliary infomration about why it's in the current state.")
  protected DepotCurrentStateDt ourCurrentState;

  /**
   * Extension[isReserved] : If the aid entity is reserved or not (holds metainformation about requests).
   */
  @Child(name = DepotAidEntityFHIR.FIELD_ISRESERVED, min = 0, max = 1, type = BooleanDt.class)
  @Extension(url = DepotAidEntityFHIR.EXTURL_ISRESERVED, definedLocally = false, isModifier = false)
  @Description(shortDefinition = "", value = "Deprecated - Don't use this field. An AidEntity is reserved if a requisition has set it as OrderedEntity")
  protected BooleanDt ourIsReserved;

  /**
   * max = 0 with REPLACE_PARENT removes the inherited Device element from this profile. The
   * matching Device accessors below throw, so the element cannot be filled through the base class.
   */
  @Child(name = "location", order = Child.REPLACE_PARENT, min = 0, max = 0)
  @Deprecated
  protected IElement ourLocation;

  @Child(name = "lotNumber", order = Child.REPLACE_PARENT, min = 0, max = 0)
  @Deprecated
  protected IElement ourLotNumber;

  @Child(name = "manufacturer", order = Child.REPLACE_PARENT, min = 0, max = 0)
  @Deprecated
  protected IElement ourManufacturer;

  @Child(name = "model", order = Child.REPLACE_PARENT, min = 0, max = 0)
  @Deprecated
  protected IElement ourModel;

  @Child(name = "note", order = Child.REPLACE_PARENT, min = 0, max = 0)
  @Deprecated
  protected IElement ourNote;

  @Child(name = "owner", order = Child.REPLACE_PARENT, min = 0, max = 0)
  @Deprecated
  protected IElement ourOwner;

  /**
   * Extension[ownership] : If this aid is owned by a municipality, this field can be set to describe who owns it.
   */
  @Child(name = DepotAidEntityFHIR.FIELD_OWNERSHIP, min = 0, max = 1, type = CodingDt.class)
  @Extension(url = DepotAidEntityFHIR.EXTURL_OWNERSHIP, definedLocally = false, isModifier = false)
  @Description(shortDefinition = "", value = "If the aid is owned by another municipality, it can be set here.")
  protected CodingDt ourOwnership;

  /**
   * Extension[purchaseDate] : The date of purchase
   */
  @Child(name = DepotAidEntityFHIR.FIELD_PURCHASEDATE, min = 0, max = 1, type = DateDt.class)
  @Extension(url = DepotAidEntityFHIR.EXTURL_PURCHASEDATE, definedLocally = false, isModifier = false)
  @Description(shortDefinition = "", value = "The date of purchase")
  protected DateDt ourPurchaseDate;

  /**
   * Extension[serviceInspectionDeadline] : The date the next service inspection should happen before.
   */
  @Child(name = DepotAidEntityFHIR.FIELD_SERVICEINSPECTIONDEADLINE, min = 0, max = 1, type = DateDt.class)
  @Extension(url = DepotAidEntityFHIR.EXTURL_SERVICEINSPECTIONDEADLINE, definedLocally = false, isModifier = false)
  @Description(shortDefinition = "", value = "The date the next service inspection should be executed before")
  protected DateDt ourServiceInspectionDeadline;


  /**
   * Extension[shouldReturnToOwnerAfterUse] : If true, this aid should return to the municipality that owns it after use
   */
  @Child(name = DepotAidEntityFHIR.FIELD_SHOULDRETURNTOOWNERAFTERUSE, min = 1, max = 1, type = BooleanDt.class)
  @Extension(url = DepotAidEntityFHIR.EXTURL_SHOULDRETURNTOOWNERAFTERUSE, definedLocally = false, isModifier = false)
  @Description(shortDefinition = "", value = "True if the aid should be returned to the municipality that owns it after use. The municipality is represented by the ownership field.")
  protected BooleanDt ourShouldReturnToOwnerAfterUse;

  @Child(name = "status", order = Child.REPLACE_PARENT, min = 0, max = 0)
  @Deprecated
  protected IElement ourStatus;

  @Child(name = "udi", order = Child.REPLACE_PARENT, min = 0, max = 0)
  @Deprecated
  protected IElement ourUdi;

  @Child(name = "url", order = Child.REPLACE_PARENT, min = 0, max = 0)
  @Deprecated
  protected IElement ourUrl;

  @Child(name = "version", order = Child.REPLACE_PARENT, min = 0, max = 0)
  @Deprecated
  protected IElement ourVersion;


  /**
   * Extension[warrantyExpirationDate] : If a warranty is applied to this aid, the date the warranty expires
   */
  @Child(name = DepotAidEntityFHIR.FIELD_WARRANTYEXPIRATIONDATE, min = 0, max = 1, type = DateDt.class)
  @Extension(url = DepotAidEntityFHIR.EXTURL_WARRANTYEXPIRATIONDATE, definedLocally = false, isModifier = false)
  @Description(shortDefinition = "", value = "The date the when the warranty for this product expires")
  protected DateDt ourWarrantyExpirationDate;

  /**
   * Extension[supplier] : Link to the AidSupplier of this AidEntity
   */
  @Child(name = DepotAidEntityFHIR.FIELD_SUPPLIER, min = 0, max = 1, type = {DepotAidSupplierFHIR.class})
  @Extension(url = DepotAidEntityFHIR.EXTURL_SUPPLIER, definedLocally = false, isModifier = false)
  @Description(shortDefinition = "", value = "May contain the supplier of this particular aid entity")
  protected ResourceReferenceDt ourSupplier;

  /**
   * Type : ISO groups / types of the aid entity.
   */
  @Child(name = DepotAidEntityFHIR.FIELD_TYPE, min = 1, max = 1, order = Child.REPLACE_PARENT, type = CodeableConceptDt.class)
  @Description(shortDefinition = "", value = "ISO group")
  protected CodeableConceptDt ourType;

  /**
   * Identifier(1..*) : known identifiers for the device. 3 different identifiers may be present - a serial number by the manufacturer, a UID of the form
   * HmiNo-sequenceNo, and an assigned barcode string.
   */
  @Child(name = DepotAidEntityFHIR.FIELD_IDENTIFIER, order = Child.REPLACE_PARENT, min = 1, max = Child.MAX_UNLIMITED, type = IdentifierDt.class)
  @Description(shortDefinition = "", value = "contains a list of 3 unique strings: A serial number by the manufacturer, a UID of the form 'HmiNo-sequenceNo', "
    + "and an assigned barcode string of the aid entity and/or the serial number of the aid entity")
  protected List<IdentifierDt> ourIdentifier;

  /**
   * Expiration date
   */
  @Child(name = DepotAidEntityFHIR.FIELD_EXPIRY, order = Child.REPLACE_PARENT, min = 0, max = 1, type = DateTimeDt.class)
  @Description(shortDefinition = "", value = "The date and time beyond which this device is no longer valid or should not be used (if applicable). Calculated based on "
    + "manufacture date / purchase date and the configured lifespan")
  protected DateTimeDt ourExpiry;

  /**
   * Manufacturing date.
   */
  @Child(name = DepotAidEntityFHIR.FIELD_MANUFACTUREDATE, order = Child.REPLACE_PARENT, min = 0, max = 1, type = DateTimeDt.class)
  @Description(shortDefinition = "", value = "The date when the device was manufactured")
  protected DateTimeDt ourManufactureDate;

  /**
   * Citizen this aid entity has been handed over to. The reference can be null.
   */
  @Child(name = DepotAidEntityFHIR.FIELD_PATIENT, order = Child.REPLACE_PARENT, min = 0, max = 1, type = DepotAidCitizenFHIR.class)
  @Description(shortDefinition = "", value = "If this aid has permanently been affixed/handed over to a citizen, this reference is set to the citizen")
  protected ResourceReferenceDt ourPatient;


  /**
   * Returns true if this object is empty (i.e. no child elements are populated).
   * @return true if this object is empty (i.e. no child elements are populated).
   */
  @Override
  public boolean isEmpty() {
    // Empty only when both the inherited Device elements and every profile field are empty. A new
    // profile field must be added here and in getAllPopulatedChildElementsOfType, or it is ignored
    // by both.
    return super.isEmpty() && ElementUtil.isEmpty(ourAidKind, ourPurchaseDate, ourComment,
      ourOwnership, ourShouldReturnToOwnerAfterUse, ourWarrantyExpirationDate, ourServiceInspectionDeadline, ourCurrentState, ourAdjustmentDescription, ourSupplier,
      ourIsReserved, ourIdentifier, ourType, ourManufactureDate, ourExpiry, ourPatient);
  }

  /**
   * Returns a list of all populated child elements which are of the given type
   * @param theType The type to match.
   * @return a list of populated children.
   */
  @SuppressWarnings("unchecked")
  @Override
  public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType)  {
    // Uses the same field list as isEmpty, and the two must stay in sync.
    return (List<T>) ElementUtil.allPopulatedChildElements(
      theType, ourAidKind, ourPurchaseDate, ourComment, ourOwnership,
      ourShouldReturnToOwnerAfterUse, ourWarrantyExpirationDate, ourServiceInspectionDeadline, ourCurrentState, ourAdjustmentDescription, ourSupplier,
      ourIsReserved, ourIdentifier, ourType, ourManufactureDate, ourExpiry, ourPatient);

  }


  /**
   * Gets the value(s) for field [aidkind] : Direct link to aidKind.
   */
  public ResourceReferenceDt _getAidKind() {
    // Lazy creation: the getter never returns null. After it is called, the field is non-null even
    // if it stays empty, so later null checks treat it as present.
    if (ourAidKind == null) {
      ourAidKind = new ResourceReferenceDt();
    }
    return ourAidKind;
  }

  /**
   * Sets the value(s) for field [aidkind] : Direct link to aidKind.
   */
  public DepotAidEntityFHIR _setAidKind(ResourceReferenceDt theValue) {
      // Setters store the given value as is and accept null. They return this so calls can be
      // chained.
      ourAidKind = theValue;
      return this;
  }

  /**
   * Gets the value(s) for field [purchaseDate] : The original purchase date of this aid entity, if known
   */
  public DateDt _getPurchaseDate() {
    // Same lazy creation as the other getters. Callers can set the date directly on the returned
    // element.
    if (ourPurchaseDate == null) {
      ourPurchaseDate = new DateDt();
    }
    return ourPurchaseDate;
  }

  /**
   *  Sets the value(s) for field [purchaseDate] : The original purchase date of this aid entity, if known
   */
  public DepotAidEntityFHIR _setPurchaseDate(DateDt theValue) {
    ourPurchaseDate = theValue;
    return this;
  }

  /**
   * Gets the value(s) for field [comment] : Long comment / note on this aid entity
   */
  public StringDt _getComment() {
    if (ourComment == null) {
      ourComment = new StringDt();
    }
    return ourComment;
  }

  /**
   * Sets the value(s) for field [comment] : Long comment / note on this aid entity
   */
  public DepotAidEntityFHIR _setComment(StringDt theValue) {
      ourComment = theValue;
      return this;
  }

  /**
   * Gets the value(s) for field [ownership] : The municipality that owns the aid (if applicable)
   */
  public CodingDt _getOwnership() {
    if (ourOwnership == null) {
      ourOwnership = new CodingDt();
    }
    return ourOwnership;
  }

  /**
   *  Sets the value(s) for field [ownership] : The municipality that owns the aid (if applicable)
   */
  public DepotAidEntityFHIR _setOwnership(CodingDt theValue) {
      ourOwnership = theValue;
      return this;
  }

  /**
   * Gets the value(s) for field [shouldReturnToOwnerAfterUse] : If true, the municipality that owns the entity will recieve it back after use
   */
  public BooleanDt _getShouldReturnToOwnerAfterUse() {
    if (ourShouldReturnToOwnerAfterUse == null) {
      ourShouldReturnToOwnerAfterUse = new BooleanDt();
    }
    return ourShouldReturnToOwnerAfterUse;
  }

  /**
   * Sets the value(s) for field [shouldReturnToOwnerAfterUse] : If true, the municipality that owns the entity will recieve it back after use
   */
  public DepotAidEntityFHIR _setShouldReturnToOwnerAfterUse(BooleanDt theValue) {
      ourShouldReturnToOwnerAfterUse = theValue;
      return this;
  }

  /**
   * Gets the value(s) for field [warrantyExpirationDate] : The date the warranty expires
   */
  public DateDt _getWarrantyExpirationDate() {
    if (ourWarrantyExpirationDate == null) {
      ourWarrantyExpirationDate = new DateDt();
    }
    return ourWarrantyExpirationDate;
  }

  /**
   * Sets the value(s) for field [warrantyExpirationDate] : The date the warranty expires
   */
  public DepotAidEntityFHIR _setWarrantyExpirationDate(DateDt theValue) {
      ourWarrantyExpirationDate = theValue;
      return this;
  }

  /**
   * Gets the value(s) for field [serviceInspectionDeadline] : The point in time where the next service inspection should occur.
   */
  public DateDt _getServiceInspectionDeadline() {
    if (ourServiceInspectionDeadline == null) {
      ourServiceInspectionDeadline = new DateDt();
    }
    return ourServiceInspectionDeadline;
  }

  /**
   * Sets the value(s) for field [serviceInspectionDeadline] : The point in time where the next service inspection should occur.
   */
  public DepotAidEntityFHIR _setServiceInspectionDeadline(DateDt theValue) {
      ourServiceInspectionDeadline = theValue;
      return this;
  }

  /**
   * Gets the value(s) for field [currentState] : Holds informations of the whereabouts of this aid entity - where it is, who it is assigned to and auxiliary infomration about why it's in the current state.
   */
  public DepotCurrentStateDt _getCurrentState() {
    if (ourCurrentState == null) {
      ourCurrentState = new DepotCurrentStateDt();
    }
    return ourCurrentState;
  }

  /**
   * Sets the value(s) for field [currentState] : Holds informations of the whereabouts of this aid entity - where it is, who it is assigned to and auxiliary infomration about why it's in the current state.
   */
  public DepotAidEntityFHIR _setCurrentState(DepotCurrentStateDt theValue) {
      ourCurrentState = theValue;
      return this;
  }

  /**
   * Gets the value(s) for field [adjustmentDescription] : miniComment field on the requested item adjustment
   */
  public StringDt _getAdjustmentDescription() {
    if (ourAdjustmentDescription == null) {
      ourAdjustmentDescription = new StringDt();
    }
    return ourAdjustmentDescription;
  }

  /**
   * Sets the value(s) for field [adjustmentDescription] : miniComment field on the requested item adjustment
   */
  public DepotAidEntityFHIR _setAdjustmentDescription(StringDt theValue) {
      ourAdjustmentDescription = theValue;
      return this;
  }
  /**
   * Gets the value(s) for field [supplier] : Direct link to aidSupplier.
   */
  public ResourceReferenceDt _getSupplier() {
    if (ourSupplier == null) {
      ourSupplier = new ResourceReferenceDt();
    }
    return ourSupplier;
  }

  /**
   * Sets the value(s) for field [supplier] : Direct link to aidSupplier.
   */
  public DepotAidEntityFHIR _setSupplier(ResourceReferenceDt theValue) {
      ourSupplier = theValue;
      return this;
  }

  /**
   * Gets the value(s) for field [isReserved] : Deprecated -  Don't use this field.   If the aid entity is reserved or not (holds metainformation about requests).
   */
  public BooleanDt _getIsReserved() {
    if (ourIsReserved == null) {
      ourIsReserved = new BooleanDt();
    }
    return ourIsReserved;
  }

  /**
   * Sets the value(s) for field [isReserved] : Deprecated -  Don't use this field.   If the aid entity is reserved or not (holds metainformation about requests).
   */
  public DepotAidEntityFHIR _setIsReserved(BooleanDt theValue) {
      ourIsReserved = theValue;
      return this;
  }

  /**
   * Gets the value(s) for field [identifier] : Known identifiers of the aid entity. An empty list is created if none is set.
   */
  public java.util.List<IdentifierDt> _getIdentifier() {
    // Returns the stored list itself, so adding to it changes this resource. Use this instead of
    // the overridden addIdentifier, which throws.
    if (ourIdentifier == null) {
      ourIdentifier = new java.util.ArrayList<IdentifierDt>();
    }
    return ourIdentifier;
  }
  /**
   * Sets the value(s) for field [identifier] : Known identifiers of the aid entity.
   */
  public DepotAidEntityFHIR _setIdentifier(java.util.List<IdentifierDt> theValue) {
    // Stores the given list as is, null included. The next getter call then replaces null with a
    // new empty list.
    ourIdentifier = theValue;
    return this;
  }

  /**
   * Gets the value(s) for field [type] : ISO groups / types of the aid entity.
   */

  public CodeableConceptDt _getType() {
    if (ourType == null) {
      ourType = new CodeableConceptDt();
    }
    return ourType;
  }

  /**
   * Sets the value(s) for field [type] : ISO groups / types of the aid entity.
   */
  public DepotAidEntityFHIR _setType(CodeableConceptDt theValue) {
      ourType = theValue;
      return this;
  }

  /**
   * Gets the value(s) for field [manufactureDate] : Date of manufacture of the aid entity. May not be available for all entity types
   */
  public DateTimeDt _getManufactureDate() {
    if (ourManufactureDate == null) {
      ourManufactureDate = new DateTimeDt();
    }
    return ourManufactureDate;
  }

  /**
   * Sets the value(s) for field [manufactureDate] : Date of manufacture of the aid entity. May not be available for all entity types
   */
  public DepotAidEntityFHIR _setManufactureDate(DateTimeDt theValue) {
      ourManufactureDate = theValue;
      return this;
  }

  /**
   * Gets the value(s) for field [expiry] : Expiration date for the device.
   */
  public DateTimeDt _getExpiry() {
    if (ourExpiry == null) {
      ourExpiry = new DateTimeDt();
    }
    return ourExpiry;
  }

  /**
   *  Sets the value(s) for field [expiry] : Expiration date for the device.
   */
  public DepotAidEntityFHIR _setExpiry(DateTimeDt theValue) {
    ourExpiry = theValue;
    return this;
  }

  /**
   * Gets the value(s) for field [patient] : Reference to the citizen the aid has been handed over to. An empty reference is created if none is set.
   */
  public ResourceReferenceDt _getPatient() {
    if (ourPatient == null) {
      ourPatient = new ResourceReferenceDt();
    }
    return ourPatient;
  }
  /**
   * Sets the value(s) for field [patient] : Reference to the citizen the aid has been handed over to.
   */
  public DepotAidEntityFHIR _setPatient(ResourceReferenceDt theValue) {
    ourPatient = theValue;
    return this;
  }


  /**
   * Configures this resource to have the same values as the input map.
   *
   * @param valueMap A map representing a resource object from json.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void setValuesFromMap(Map<String, Object> valueMap) {

    // The id and contained resources are set first, before the fields that are read from the same
    // map.
    setId(ValueFromObjectUtil.getIdFromObject(valueMap));
    setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

    //EXTENSION[AIDKIND]
    boolean hasAnyExtensions = valueMap.get("extension") != null;
    // The "extension" entry is read as a multi-valued map keyed by extension URL. When it is
    // absent, every extension lookup below gets null.
    MultiValuedMap<String, Object> extensionMap = hasAnyExtensions ? (MultiValuedMap<String, Object>) valueMap.get("extension") : null;

    // Each extension URL may carry at most one value. This check runs before the next line takes
    // the first value, so any further values are never dropped silently.
    ValueFromObjectUtil.validateMaxSizeOfList(hasAnyExtensions ? extensionMap.get(DepotAidEntityFHIR.EXTURL_AIDKIND) : null, DepotAidEntityFHIR.EXTURL_AIDKIND, 1);
    // The first value is taken only when the URL key exists. Without the containsKey guard, a
    // missing URL would give an empty collection, and next() would throw.
    Object aidKindObject = (hasAnyExtensions && extensionMap.containsKey(DepotAidEntityFHIR.EXTURL_AIDKIND)) ? extensionMap.get(DepotAidEntityFHIR.EXTURL_AIDKIND).iterator().next() : null;
    // Every field is reassigned here, also when its input is absent. Calling this method on a
    // populated resource replaces all values from the map.
    this.ourAidKind = ValueFromObjectUtil.getValueFromObject(valueMap, aidKindObject, ResourceReferenceDt.class, this);

    //EXTENSION[PURCHASEDATE]
    ValueFromObjectUtil.validateMaxSizeOfList(hasAnyExtensions ? extensionMap.get(DepotAidEntityFHIR.EXTURL_PURCHASEDATE) : null, DepotAidEntityFHIR.EXTURL_PURCHASEDATE, 1);
    Object purchaseDateObject = (hasAnyExtensions && extensionMap.containsKey(DepotAidEntityFHIR.EXTURL_PURCHASEDATE)) ? extensionMap.get(DepotAidEntityFHIR.EXTURL_PURCHASEDATE).iterator().next() : null;
    this.ourPurchaseDate = ValueFromObjectUtil.getValueFromObject(valueMap, purchaseDateObject, DateDt.class, this);

    //EXTENSION[COMMENT]
    ValueFromObjectUtil.validateMaxSizeOfList(hasAnyExtensions ? extensionMap.get(DepotAidEntityFHIR.EXTURL_COMMENT) : null, DepotAidEntityFHIR.EXTURL_COMMENT, 1);
    Object commentObject = (hasAnyExtensions && extensionMap.containsKey(DepotAidEntityFHIR.EXTURL_COMMENT)) ? extensionMap.get(DepotAidEntityFHIR.EXTURL_COMMENT).iterator().next() : null;
    this.ourComment = ValueFromObjectUtil.getValueFromObject(valueMap, commentObject, StringDt.class, this);

    //EXTENSION[OWNERSHIP]
    ValueFromObjectUtil.validateMaxSizeOfList(hasAnyExtensions ? extensionMap.get(DepotAidEntityFHIR.EXTURL_OWNERSHIP) : null, DepotAidEntityFHIR.EXTURL_OWNERSHIP, 1);
    Object ownerShipObject = (hasAnyExtensions && extensionMap.containsKey(DepotAidEntityFHIR.EXTURL_OWNERSHIP)) ? extensionMap.get(DepotAidEntityFHIR.EXTURL_OWNERSHIP).iterator().next() : null;
    this.ourOwnership = ValueFromObjectUtil.getValueFromObject(valueMap, ownerShipObject, CodingDt.class, this);

    //EXTENSION[SHOULDRETURNTOOWNERAFTERUSE]
    ValueFromObjectUtil.validateMaxSizeOfList(hasAnyExtensions ? extensionMap.get(DepotAidEntityFHIR.EXTURL_SHOULDRETURNTOOWNERAFTERUSE) : null, DepotAidEntityFHIR.EXTURL_SHOULDRETURNTOOWNERAFTERUSE, 1);
    Object shouldReturnToOwnerAfterUseObject = (hasAnyExtensions && extensionMap.containsKey(DepotAidEntityFHIR.EXTURL_SHOULDRETURNTOOWNERAFTERUSE)) ? extensionMap.get(DepotAidEntityFHIR.EXTURL_SHOULDRETURNTOOWNERAFTERUSE).iterator().next() : null;
    this.ourShouldReturnToOwnerAfterUse = ValueFromObjectUtil.getValueFromObject(valueMap, shouldReturnToOwnerAfterUseObject, BooleanDt.class, this);

    //EXTENSION[WARRANTYEXPIRATIONDATE]
    ValueFromObjectUtil.validateMaxSizeOfList(hasAnyExtensions ? extensionMap.get(DepotAidEntityFHIR.EXTURL_WARRANTYEXPIRATIONDATE) : null, DepotAidEntityFHIR.EXTURL_WARRANTYEXPIRATIONDATE, 1);
    Object warrantyExpirationDateObject = (hasAnyExtensions && extensionMap.containsKey(DepotAidEntityFHIR.EXTURL_WARRANTYEXPIRATIONDATE)) ? extensionMap.get(DepotAidEntityFHIR.EXTURL_WARRANTYEXPIRATIONDATE).iterator().next() : null;
    this.ourWarrantyExpirationDate = ValueFromObjectUtil.getValueFromObject(valueMap, warrantyExpirationDateObject, DateDt.class, this);

    //EXTENSION[SERVICEINSPECTIONDEADLINE]
    ValueFromObjectUtil.validateMaxSizeOfList(hasAnyExtensions ? extensionMap.get(DepotAidEntityFHIR.EXTURL_SERVICEINSPECTIONDEADLINE) : null, DepotAidEntityFHIR.EXTURL_SERVICEINSPECTIONDEADLINE, 1);
    Object serviceInspectionDeadlineObject = (hasAnyExtensions && extensionMap.containsKey(DepotAidEntityFHIR.EXTURL_SERVICEINSPECTIONDEADLINE)) ? extensionMap.get(DepotAidEntityFHIR.EXTURL_SERVICEINSPECTIONDEADLINE).iterator().next() : null;
    this.ourServiceInspectionDeadline = ValueFromObjectUtil.getValueFromObject(valueMap, serviceInspectionDeadlineObject, DateDt.class, this);

    //EXTENSION[CURRENTSTATE]
    ValueFromObjectUtil.validateMaxSizeOfList(hasAnyExtensions ? extensionMap.get(DepotAidEntityFHIR.EXTURL_CURRENTSTATE) : null, DepotAidEntityFHIR.EXTURL_CURRENTSTATE, 1);
    Object currentStateObject = (hasAnyExtensions && extensionMap.containsKey(DepotAidEntityFHIR.EXTURL_CURRENTSTATE)) ? extensionMap.get(DepotAidEntityFHIR.EXTURL_CURRENTSTATE).iterator().next() : null;
    this.ourCurrentState = ValueFromObjectUtil.getValueFromObject(valueMap, currentStateObject, DepotCurrentStateDt.class, this);

    //EXTENSION[ADJUSTMENTDESCRIPTION]
    ValueFromObjectUtil.validateMaxSizeOfList(hasAnyExtensions ? extensionMap.get(DepotAidEntityFHIR.EXTURL_ADJUSTMENTDESCRIPTION) : null, DepotAidEntityFHIR.EXTURL_ADJUSTMENTDESCRIPTION, 1);
    Object adjustmentDescriptionObject = (hasAnyExtensions && extensionMap.containsKey(DepotAidEntityFHIR.EXTURL_ADJUSTMENTDESCRIPTION)) ? extensionMap.get(DepotAidEntityFHIR.EXTURL_ADJUSTMENTDESCRIPTION).iterator().next() : null;
    this.ourAdjustmentDescription = ValueFromObjectUtil.getValueFromObject(valueMap, adjustmentDescriptionObject, StringDt.class, this);


    //EXTENSION[SUPPLIER]
    ValueFromObjectUtil.validateMaxSizeOfList(hasAnyExtensions ? extensionMap.get(DepotAidEntityFHIR.EXTURL_SUPPLIER) : null, DepotAidEntityFHIR.EXTURL_SUPPLIER, 1);
    Object supplierObject = (hasAnyExtensions && extensionMap.containsKey(DepotAidEntityFHIR.EXTURL_SUPPLIER)) ? extensionMap.get(DepotAidEntityFHIR.EXTURL_SUPPLIER).iterator().next() : null;
    this.ourSupplier = ValueFromObjectUtil.getValueFromObject(valueMap, supplierObject, ResourceReferenceDt.class, this);


    //EXTENSION[ISRESERVED]
    ValueFromObjectUtil.validateMaxSizeOfList(hasAnyExtensions ? extensionMap.get(DepotAidEntityFHIR.EXTURL_ISRESERVED) : null, DepotAidEntityFHIR.EXTURL_ISRESERVED, 1);
    Object isReservedObject = (hasAnyExtensions && extensionMap.containsKey(DepotAidEntityFHIR.EXTURL_ISRESERVED)) ? extensionMap.get(DepotAidEntityFHIR.EXTURL_ISRESERVED).iterator().next() : null;
    this.ourIsReserved = ValueFromObjectUtil.getValueFromObject(valueMap, isReservedObject, BooleanDt.class, this);

    // identifier: 1..*
    Object identifierObject = valueMap.get("identifier");

    //We use a special method for setting up a list of general hapi objects like this one
    this.ourIdentifier = ValueFromObjectUtil.getValueFromObjectInList(valueMap, identifierObject, IdentifierDt.class, this);

    // Type
    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("type"), "type", 1);
    // "type" may arrive either as a one-element list or as a single object. The size check above
    // guarantees that get(0) loses nothing.
    Object typeObject = valueMap.get("type") instanceof List ? ((List<?>) valueMap.get("type")).get(0) : valueMap.get("type");
    this.ourType = ValueFromObjectUtil.getValueFromObject(valueMap, typeObject, CodeableConceptDt.class, this);

    // Manufacture date
    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("manufactureDate"), "manufactureDate", 1);
    // Same list-or-single handling as "type", limited to one manufacture date.
    Object manufactureDateObject = valueMap.get("manufactureDate") instanceof List ? ((List<?>) valueMap.get("manufactureDate")).get(0) : valueMap.get("manufactureDate");
    this.ourManufactureDate = ValueFromObjectUtil.getValueFromObject(valueMap, manufactureDateObject, DateTimeDt.class, this);

    // Expiry date
    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("expiry"), "expiry", 1);
    // Same list-or-single handling, limited to one expiry value.
    Object expiryObject = valueMap.get("expiry") instanceof List ? ((List<?>) valueMap.get("expiry")).get(0) : valueMap.get("expiry");
    this.ourExpiry = ValueFromObjectUtil.getValueFromObject(valueMap, expiryObject, DateTimeDt.class, this);

    // Patient reference

    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("patient"), "patient", 1);
    // Same list-or-single handling, limited to one patient reference.
    Object patientObject = valueMap.get("patient") instanceof List ? ((List<?>) valueMap.get("patient")).get(0) : valueMap.get("patient");
    this.ourPatient = ValueFromObjectUtil.getValueFromObject(valueMap, patientObject, ResourceReferenceDt.class, this);




    //Handle remaining extensions
    List<String> listOfExtensionUrls = Arrays.asList(
      DepotAidEntityFHIR.EXTURL_AIDKIND,
      DepotAidEntityFHIR.EXTURL_PURCHASEDATE,
      DepotAidEntityFHIR.EXTURL_COMMENT,
      DepotAidEntityFHIR.EXTURL_OWNERSHIP,
      DepotAidEntityFHIR.EXTURL_SHOULDRETURNTOOWNERAFTERUSE,
      DepotAidEntityFHIR.EXTURL_WARRANTYEXPIRATIONDATE,
      DepotAidEntityFHIR.EXTURL_SERVICEINSPECTIONDEADLINE,
      DepotAidEntityFHIR.EXTURL_CURRENTSTATE,
      DepotAidEntityFHIR.EXTURL_ADJUSTMENTDESCRIPTION,
      DepotAidEntityFHIR.EXTURL_SUPPLIER,
      DepotAidEntityFHIR.EXTURL_ISRESERVED
    );
    // Extensions whose URLs are in this list have already been mapped to typed fields above. Every
    // other extension is handed on here, so a new typed extension must also be added to this list.
    ValueFromObjectUtil.handleUnknownExtensions(this, this, listOfExtensionUrls, valueMap);



  }

  /**
   * Returns the Reference to the patient resource.
   *
   * @return a Reference to the patient resource.
   */
  @Override
  public IdDt getPatientReference() {
    // Goes through the lazy getter. Reading the reference therefore creates an empty patient
    // reference when none exists.
    return _getPatient().getReference();
  }

  /**
   * Sets the Reference to the Patient resource - usually if there's an affixed patient. ONLY use this method if you're absolutely sure what you are doing.
   *
   * @param theId the id of the patient resource
   */
  @Override
  public void setPatientReference(IdDt theId) {
    // Creates the patient reference if needed and sets its reference id. Any other content already
    // in that reference is kept.
    _getPatient().setReference(theId);
  }


  /**
   * Gets the values of this resource from a single search parameter, specified by the name in the url (in other words, the searchable value associated
   * with the resource)
   *
   * @param searchParam The name of the value to be searched.
   * @return A list of values of some sort
   */
  @SuppressWarnings("RedundantCast")
  public List<String> getFieldValuesForSearchParam(String searchParam) {
    List<String> values = new ArrayList<>();

    // Unknown parameter names fall through to default and return an empty list. They do not throw.
    switch (searchParam) {
      case "_id":
        // The id counts only when it is set, so an unsaved resource gives no "_id" value.
        if (!getId().isEmpty()) {
          values.add(getId().getValue());
        }
        break;

      case FIELD_AIDKIND:
        if (this.ourAidKind != null) {
          // A present reference with no reference id adds null here, and that null is removed at
          // the end.
          values.add(this.ourAidKind.getReference().getValue());
        }
        break;
      case FIELD_PURCHASEDATE:
        if (this.ourPurchaseDate != null) {
          values.add(this.ourPurchaseDate.getValueAsString());
        }
        break;
      case FIELD_COMMENT:
        if (this.ourComment != null) {
          // toString() is used for the comment. Whatever the primitive returns for an unset value
          // is filtered at the end only if it is null, "null" or "".
          values.add(this.ourComment.toString());
        }
        break;
      case FIELD_OWNERSHIP:
        if (this.ourOwnership != null) {
          String system = this.ourOwnership.getSystem();
          values.add(system + "|" + this.ourOwnership.getCode());
          // With a null system, string concatenation stores "null|code". The extra "|code" entry
          // lets a search for a code with an empty system still match.
          if (system == null) {
            values.add("|" + this.ourOwnership.getCode());
          }

        }
        break;
      case FIELD_SHOULDRETURNTOOWNERAFTERUSE:
        if (this.ourShouldReturnToOwnerAfterUse != null) {
          values.add(this.ourShouldReturnToOwnerAfterUse.getValueAsString());
        }
        break;
      case FIELD_WARRANTYEXPIRATIONDATE:
        if (this.ourWarrantyExpirationDate != null) {
          values.add(this.ourWarrantyExpirationDate.getValueAsString());
        }
        break;
      case FIELD_SERVICEINSPECTIONDEADLINE:
        if (this.ourServiceInspectionDeadline != null) {
          values.add(this.ourServiceInspectionDeadline.getValueAsString());
        }
        break;

      // Chained "currentState.<fieldname>" params are passed on to the current state without the "currentState." prefix
      case FIELD_CURRENTSTATE + ".depotState":
      case FIELD_CURRENTSTATE + ".citizen":
      case FIELD_CURRENTSTATE + ".comment":
      case FIELD_CURRENTSTATE + ".reason":
      case FIELD_CURRENTSTATE + ".aidLocation":
        // The current state handles these five chained names. Any other "currentState.x" name
        // falls to default and yields nothing.
        if (this.ourCurrentState != null) {
          // "currentState." is 13 characters, so substring(13) strips the prefix and passes only
          // the inner field name to the current state. For example, "currentState.reason" becomes
          // "reason". Keep the case labels and this offset in step if the prefix constant changes.
          values.addAll(this.ourCurrentState.getFieldValuesForSearchParam(searchParam.substring(13)));
        }
        break;

      case FIELD_ADJUSTMENTDESCRIPTION:
        if (this.ourAdjustmentDescription != null) {
          values.add(this.ourAdjustmentDescription.toString());
        }
        break;
      case FIELD_SUPPLIER:
        if (this.ourSupplier != null) {
          values.add(this.ourSupplier.getReference().getValue());
        }
        break;
      case FIELD_ISRESERVED:
        if (this.ourIsReserved != null) {
          values.add(this.ourIsReserved.getValueAsString());
        }
        break;
      case FIELD_TYPE:
        if (this.ourType != null) {
          for (CodingDt coding : this.ourType.getCoding()) {
            String system = coding.getSystem();
            // Each coding of the type yields its own "system|code" entry, so a type with several
            // codings gives several search values.
            values.add(system + "|" + coding.getCode());
            // Same rule as for ownership. A coding with no system is indexed both as "null|code"
            // and as "|code".
            if (system == null) {
              values.add("|" + coding.getCode());
            }

          }

        }
        break;
      case FIELD_MANUFACTUREDATE:
        if (this.ourManufactureDate != null) {
          values.add(this.ourManufactureDate.getValueAsString());
        }
        break;
      case FIELD_EXPIRY:
        if (this.ourExpiry != null) {
          values.add(this.ourExpiry.getValueAsString());
        }
        break;
      // "subject" is accepted as an alias of "patient" and gives the same reference value.
      case "subject":
      case FIELD_PATIENT:
        if (this.ourPatient != null) {
          values.add(this.ourPatient.getReference().getValue());
        }
        break;
      case FIELD_IDENTIFIER:
        // Reads the field directly, so an identifier list that was never created adds nothing and
        // is not created here.
        if (this.ourIdentifier != null) {
          for (IdentifierDt identifier : this.ourIdentifier) {
            // A null system or value is written out as the text "null" inside the pair. Only a
            // pair that is exactly null, "null" or "" is removed at the end.
            values.add(identifier.getSystem() + "|" + identifier.getValue());
          }
        }
        break;
      default:
    }

    // Null systems, codes, references and values end up here as null or as the literal text
    // "null", and unset primitives can give empty strings. All three are removed, so callers never
    // get them as search values. Concatenated entries such as "null|code" are not exact matches
    // and stay in the list.
    values.removeAll(Arrays.asList(null, "null", ""));
    return values;
  }

  @Deprecated
  @Override
  public AnnotationDt addNote() {
    // Device accessors for elements that this profile removes or replaces always throw. Use the
    // _get/_set methods of the profile fields instead.
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public AnnotationDt getNoteFirstRep() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public CodeableConceptDt getType() {
    // The type is held in the profile's own field, so the inherited type accessor is blocked. Use
    // _getType.
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public ContactPointDt addContact() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public ContactPointDt getContactFirstRep() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public IdentifierDt addIdentifier() {
    // Identifiers live in the profile's own list, and the inherited list accessors throw. Use
    // _getIdentifier.
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public IdentifierDt getIdentifierFirstRep() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public ResourceReferenceDt getLocation() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public ResourceReferenceDt getOwner() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public ResourceReferenceDt getPatient() {
    // The patient reference is held in the profile's own field. Use _getPatient or
    // getPatientReference.
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Device addContact(ContactPointDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Device addIdentifier(IdentifierDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Device addNote(AnnotationDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Device setContact(List<ContactPointDt> theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Device setExpiry(DateTimeDt theValue) {
    // Expiry is held in the profile's own field. Use _setExpiry.
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Device setExpiry(Date theDate, TemporalPrecisionEnum thePrecision) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Device setExpiryWithSecondsPrecision(Date theDate) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Device setIdentifier(List<IdentifierDt> theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Device setLocation(ResourceReferenceDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Device setLotNumber(StringDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Device setLotNumber(String theString) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Device setManufactureDate(DateTimeDt theValue) {
    // Manufacture date is held in the profile's own field. Use _setManufactureDate.
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Device setManufactureDate(Date theDate, TemporalPrecisionEnum thePrecision) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Device setManufactureDateWithSecondsPrecision(Date theDate) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Device setManufacturer(StringDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Device setManufacturer(String theString) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Device setModel(StringDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Device setModel(String theString) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Device setNote(List<AnnotationDt> theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Device setOwner(ResourceReferenceDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Device setPatient(ResourceReferenceDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Device setStatus(DeviceStatusEnum theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Device setStatus(BoundCodeDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Device setType(CodeableConceptDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Device setUdi(StringDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Device setUdi(String theString) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Device setUrl(UriDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Device setUrl(String theUri) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Device setVersion(StringDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Device setVersion(String theString) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public BoundCodeDt getStatusElement() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public DateTimeDt getExpiryElement() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public DateTimeDt getManufactureDateElement() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public StringDt getLotNumberElement() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public StringDt getManufacturerElement() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public StringDt getModelElement() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public StringDt getUdiElement() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public StringDt getVersionElement() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public UriDt getUrlElement() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public String getLotNumber() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public String getManufacturer() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public String getModel() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public String getStatus() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public String getUdi() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public String getUrl() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public String getVersion() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Date getExpiry() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Date getManufactureDate() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public List<ContactPointDt> getContact() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public List<IdentifierDt> getIdentifier() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public List<AnnotationDt> getNote() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * Creates a wrapper object around this resource
   *
   * @return returns a DepotAidEntity representing this AidEntityFHIR
   */
  @Override
  public DepotAidEntity wrap() {
    // Each call returns a new wrapper around this same resource instance.
    return new DepotAidEntity(this);
  }


  @Override
  public boolean equals(Object o) {

    if (this == o)
      return true;
    // A resource without an id is equal only to itself, even if all its other content matches
    // another resource. Resources with ids are equal by id alone. Fields and class are not
    // compared beyond the runtime class check.
    if (o == null || getClass() != o.getClass() || getId().isEmpty())
      return false;
    DepotAidEntityFHIR that = (DepotAidEntityFHIR) o;
    return Objects.equals(this.getId(), that.getId());
  }

  @Override
  public int hashCode() {

    // Hashes on the id only, matching equals. Two id-less instances share a hash but are not
    // equal. Changing the id after putting the object in a hash-based collection makes it
    // unfindable there.
    return Objects.hashCode(this.getId());
  }



}
