/*
 * Holds one aid delivery requisition as a HAPI FHIR DSTU2 Basic resource. Its task data sits in
 * fourteen annotated extension fields plus a fixed code element. The annotated fields are reached
 * through underscore accessors that create empty elements lazily, while Basic's own identifier,
 * created, subject, author and code accessors are overridden to throw. setValuesFromMap fills the
 * resource from a parsed map in which extensions are grouped by URL in a MultiValuedMap, reading
 * the first value for each URL and then giving the known URL list to an unknown-extension handler.
 * getFieldValuesForSearchParam turns one field into search strings, and equality and hashing rest
 * only on the resource id.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Basic;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.DepotAidDeliveryTask;
import com.privivio.cura.services.api.valuesets.AidRequisitionTaskStatus;
import com.privivio.cura.services.api.valuesets.SupplyRequestReason;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * This class models a resource from the Depot Aid Module in Cura.
 * <p>
 * This class extends from the Basic resource type in FHIR, with the task data stored as extensions.
 */
@ResourceDef(
  profile = DepotAidDeliveryTaskFHIR.FHIR_PROFILE,
  name = DepotAidDeliveryTaskFHIR.FHIR_NAME,
  id = DepotAidDeliveryTaskFHIR.FHIR_ID)
@Description(value = "An object used when creating a requisition for a delivery of a single aid")
public class DepotAidDeliveryTaskFHIR extends Basic implements CuraFhirResource {

  /**
   * The FHIR Profile url for the DepotAidDeliveryTask
   */
  public static final String FHIR_PROFILE = "http://curafhir.dk/p/DepotAidDeliveryTask";
  /**
   * The resource type for the DepotAidDeliveryTask
   */
  public static final String FHIR_NAME = "Basic";
  /**
   * The FHIR id for this resource
   */
  public static final String FHIR_ID = "DepotAidDeliveryTask";
  /**
   * The field name for status
   */
  public static final String FIELD_STATUS = "status";
  /**
   * The field name for orderedItem
   */
  public static final String FIELD_ORDEREDITEM = "orderedItem";
  /**
   * The field name for reason
   */
  public static final String FIELD_REASON = "reason";
  /**
   * The field name for basedOn
   */
  public static final String FIELD_BASEDON = "basedOn";
  /**
   * The field name for deviceEntity
   */
  public static final String FIELD_DEVICEENTITY = "deviceEntity";
  /**
   * The field name for requiresPurchase
   */
  public static final String FIELD_REQUIRESPURCHASE = "requiresPurchase";
  /**
   * The field name for taggingOnly
   */
  public static final String FIELD_TAGGINGONLY = "taggingOnly";
  /**
   * The field name for ownership
   */
  public static final String FIELD_OWNERSHIP = "ownership";
  /**
   * The field name for shouldReturnToOwnerAfterUse
   */
  public static final String FIELD_SHOULDRETURNTOOWNERAFTERUSE = "shouldReturnToOwnerAfterUse";
  /**
   * The field name for comment
   */
  public static final String FIELD_COMMENT = "comment";
  /**
   * The field name for requiresAdjustment
   */
  public static final String FIELD_REQUIRESADJUSTMENT = "requiresAdjustment";
  /**
   * The field name for adjustmentDescription
   */
  public static final String FIELD_ADJUSTMENTDESCRIPTION = "adjustmentDescription";
  /**
   * The field name for worksheet
   */
  public static final String FIELD_WORKSHEET = "worksheet";
  /**
   * The field name for orderedEntity
   */
  public static final String FIELD_ORDEREDENTITY = "orderedEntity";
  /**
   * The field name for code
   */
  public static final String FIELD_CODE = "code";

  /*
   * Extension urls
   */
  public static final String EXTURL_STATUS = "http://curafhir.dk/x/DepotAidDeliveryTask/status";
  public static final String EXTURL_ORDEREDITEM = "http://curafhir.dk/x/DepotAidDeliveryTask/orderedItem";
  public static final String EXTURL_REASON = "http://curafhir.dk/x/DepotAidDeliveryTask/reason";
  public static final String EXTURL_BASEDON = "http://curafhir.dk/x/DepotAidDeliveryTask/basedOn";
  public static final String EXTURL_DEVICEENTITY = "http://curafhir.dk/x/DepotAidDeliveryTask/deviceEntity";
  public static final String EXTURL_REQUIRESPURCHASE = "http://curafhir.dk/x/DepotAidDeliveryTask/requiresPurchase";
  public static final String EXTURL_TAGGINGONLY = "http://curafhir.dk/x/DepotAidDeliveryTask/taggingOnly";
  public static final String EXTURL_OWNERSHIP = "http://curafhir.dk/x/DepotAidDeliveryTask/ownership";
  public static final String EXTURL_SHOULDRETURNTOOWNERAFTERUSE = "http://curafhir.dk/x/DepotAidDeliveryTask/shouldReturnToOwnerAfterUse";
  public static final String EXTURL_COMMENT = "http://curafhir.dk/x/DepotAidDeliveryTask/comment";
  public static final String EXTURL_REQUIRESADJUSTMENT = "http://curafhir.dk/x/DepotAidDeliveryTask/requiresAdjustment";
  public static final String EXTURL_ADJUSTMENTDESCRIPTION = "http://curafhir.dk/x/DepotAidDeliveryTask/adjustmentDescription";
  public static final String EXTURL_ORDEREDENTITY = "http://curafhir.dk/x/DepotAidDeliveryTask/orderedEntity";
  public static final String EXTURL_WORKSHEET = "http://curafhir.dk/x/DepotAidDeliveryTask/worksheet";

  /**
   * Optional single identifier. The search code renders it as system, a bar, then value, so it is
   * not a reference like the other links here.
   */
  @Child(name = "basedOn", min = 0, max = 1, type = IdentifierDt.class)
  @Description(shortDefinition = "", value = "Must be an Id of a CuraGrantedProcedureRequest")
  @Extension(url = EXTURL_BASEDON, definedLocally = false, isModifier = false)
  protected IdentifierDt ourBasedOn;
  /**
   * Bound to the SupplyRequestReason value set through its VALUESET_BINDER. setValuesFromMap
   * builds it with getValueFromObjectInBoundCodeableConcept rather than the generic
   * getValueFromObject. Search emits one system|code string per coding.
   */
  @Child(name = "reason", min = 0, max = 1, type = CodeableConceptDt.class)
  @Description(shortDefinition = "", value = "The reason why this aid was requested. Only filled out if there is no associated case on the order")
  @Extension(url = EXTURL_REASON, definedLocally = false, isModifier = false)
  protected BoundCodeableConceptDt<SupplyRequestReason> ourReason;
  /**
   * Declared to the model as a plain CodeDt with min 1, but held as a BoundCodeDt tied to
   * AidRequisitionTaskStatus so that _getStatus can create it with the right binder. Nothing in
   * this class stops the field from being null, so min 1 is only a declaration.
   */
  @Child(name = "status", min = 1, max = 1, type = CodeDt.class)
  @Description(shortDefinition = "", value = "The status of the delivery.")
  @Extension(url = EXTURL_STATUS, definedLocally = false, isModifier = false)
  protected BoundCodeDt<AidRequisitionTaskStatus> ourStatus;
  /**
   * The type attribute names DepotAidKindFHIR as the reference target while the field itself is a
   * ResourceReferenceDt. Search emits the raw value of the reference.
   */
  @Child(name = "orderedItem", min = 1, max = 1, type = DepotAidKindFHIR.class)
  @Description(shortDefinition = "", value = "The aid kind being requested.")
  @Extension(url = EXTURL_ORDEREDITEM, definedLocally = false, isModifier = false)
  protected ResourceReferenceDt ourOrderedItem;

  /**
   * Points at the same resource type as orderedEntity, but it is a separate extension with its own
   * URL and search field, so the two are never filled from each other.
   */
  @Child(name = "deviceEntity", min = 0, max = 1, type = DepotAidEntityFHIR.class)
  @Description(shortDefinition = "", value = "The aid entity being requested. Filled out once the aid is picked for a car")
  @Extension(url = EXTURL_DEVICEENTITY, definedLocally = false, isModifier = false)
  protected ResourceReferenceDt ourDeviceEntity;
  /**
   * Marked min 1, like taggingOnly, shouldReturnToOwnerAfterUse and requiresAdjustment. Search
   * emits getValueAsString, and an unset value drops out through the final removeAll.
   */
  @Child(name = "requiresPurchase", min = 1, max = 1, type = BooleanDt.class)
  @Description(shortDefinition = "", value = "If the aidDelivery requires a new purchase of the aid, this field is set to true")
  @Extension(url = EXTURL_REQUIRESPURCHASE, definedLocally = false, isModifier = false)
  protected BooleanDt ourRequiresPurchase;
  /**
   * Read from its extension the same way as the other booleans, after the same one-value check on
   * its URL.
   */
  @Child(name = "taggingOnly", min = 1, max = 1, type = BooleanDt.class)
  @Description(shortDefinition = "", value = "If the aidDelivery requires a new bar code to be fixed on the aid instead of delivering the aid, this field is set to true")
  @Extension(url = EXTURL_TAGGINGONLY, definedLocally = false, isModifier = false)
  protected BooleanDt ourTaggingOnly;
  /**
   * A single CodingDt rather than a CodeableConcept, so search emits one system|code pair for it,
   * plus a bare |code when the system is null.
   */
  @Child(name = "ownership", min = 0, max = 1, type = CodingDt.class)
  @Description(shortDefinition = "", value = "If the aid should be returned after use, this ownership field must be set to the owner municipality")
  @Extension(url = EXTURL_OWNERSHIP, definedLocally = false, isModifier = false)
  protected CodingDt ourOwnership;
  /**
   * The class keeps no link between this flag and ownership, so setting one neither sets nor
   * checks the other.
   */
  @Child(name = "shouldReturnToOwnerAfterUse", min = 1, max = 1, type = BooleanDt.class)
  @Description(shortDefinition = "", value = "True if the aid should be returned to another municipality after use. The municipality is represented by the ownership field")
  @Extension(url = EXTURL_SHOULDRETURNTOOWNERAFTERUSE, definedLocally = false, isModifier = false)
  protected BooleanDt ourShouldReturnToOwnerAfterUse;
  /**
   * Free text. Search emits toString() of the element with no system prefix.
   */
  @Child(name = "comment", min = 0, max = 1, type = StringDt.class)
  @Description(shortDefinition = "", value = "Comments about the delivery.")
  @Extension(url = EXTURL_COMMENT, definedLocally = false, isModifier = false)
  protected StringDt ourComment;
  /**
   * adjustmentDescription below is a separate optional extension. Nothing in this class requires
   * it to be present when this flag is true.
   */
  @Child(name = "requiresAdjustment", min = 1, max = 1, type = BooleanDt.class)
  @Description(shortDefinition = "", value = "Flag indicating if the aid entity needs adjustment before delivery to the citizen")
  @Extension(url = EXTURL_REQUIRESADJUSTMENT, definedLocally = false, isModifier = false)
  protected BooleanDt ourRequiresAdjustment;
  @Child(name = "adjustmentDescription", min = 0, max = 1, type = StringDt.class)
  @Description(shortDefinition = "", value = "Describes what adjustments should be performed on the entity")
  @Extension(url = EXTURL_ADJUSTMENTDESCRIPTION, definedLocally = false, isModifier = false)
  protected StringDt ourAdjustmentDescription;
  /**
   * Reference to a DepotAidWorksheetFHIR. It is read and searched like the other references.
   */
  @Child(name = "worksheet", min = 0, max = 1, type = DepotAidWorksheetFHIR.class)
  @Description(shortDefinition = "", value = "A worksheet related to the execution of this task. The worksheet is used to e.g. describe unexpected use of extra time.")
  @Extension(url = EXTURL_WORKSHEET, definedLocally = false, isModifier = false)
  protected ResourceReferenceDt ourWorksheet;
  /**
   * Like deviceEntity, this is a reference to a DepotAidEntityFHIR.
   */
  @Child(name = "orderedEntity", min = 0, max = 1, type = DepotAidEntityFHIR.class)
  @Description(shortDefinition = "", value = "The ordered aid entity for this task if any.")
  @Extension(url = EXTURL_ORDEREDENTITY, definedLocally = false, isModifier = false)
  protected ResourceReferenceDt ourOrderedEntity;
  /**
   * Not an extension. Order -2 is HAPI's Child.REPLACE_PARENT value, so this declaration stands in
   * for Basic's own code element. It starts with the single fixed coding shown. In this class it
   * is reassigned only by setValuesFromMap, from the top-level "code" key, and Basic's getCode and
   * setCode throw, so _getCode is the working accessor.
   */
  @Child(name = "code", order = -2, min = 1, max = 1, modifier = true, type = CodeableConceptDt.class)
  @Description(shortDefinition = "", value = "Always \"DepotAidDeliveryTask\"")
  protected CodeableConceptDt ourCode = new CodeableConceptDt("http://curafhir.dk/p", "DepotAidDeliveryTask");
  /*
   * Inherited Basic fields that are hidden by this resource
   */

  @Child(name = "identifier", order = -2, min = 0, max = 0)
  @Deprecated
  protected IElement ourIdentifier;

  /**
   * Like identifier, these inherited Basic elements are redeclared with order -2 and max 0, so the
   * model replaces the parent definitions with elements that allow no occurrences. The matching
   * Basic accessors further down throw UnsupportedOperationException.
   */
  @Child(name = "created", order = -2, min = 0, max = 0)
  @Deprecated
  protected IElement ourCreated;
  @Child(name = "subject", order = -2, min = 0, max = 0)
  @Deprecated
  protected IElement ourSubject;
  @Child(name = "author", order = -2, min = 0, max = 0)
  @Deprecated
  protected IElement ourAuthor;

  /*
   * Domain object methods
   */

  @Override
  public boolean isEmpty() {
    // ElementUtil.isEmpty is true only when every listed element is null or empty, so the result
    // needs the Basic part and all fifteen own fields to be empty. Because ourCode starts with a
    // coding, a freshly built instance is not empty unless ourCode is replaced. Calling a lazy
    // _get accessor does not change the answer, because the element it creates is empty.
    return super.isEmpty() && ElementUtil
      .isEmpty(ourStatus, ourOrderedItem, ourReason, ourBasedOn, ourDeviceEntity, ourRequiresPurchase, ourTaggingOnly,
               ourOwnership, ourShouldReturnToOwnerAfterUse, ourComment, ourRequiresAdjustment, ourAdjustmentDescription,
               ourWorksheet, ourOrderedEntity, ourCode);
  }

  /**
   * Lists the same fifteen fields as isEmpty and in the same order, but does not consult super, so
   * inherited Basic children are left out. When a field is added, it has to go into both lists.
   */
  @Override
  public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
    return ElementUtil
      .allPopulatedChildElements(theType, ourStatus, ourOrderedItem, ourReason, ourBasedOn, ourDeviceEntity,
                                 ourRequiresPurchase, ourTaggingOnly, ourOwnership, ourShouldReturnToOwnerAfterUse,
                                 ourComment, ourRequiresAdjustment, ourAdjustmentDescription, ourWorksheet,
                                 ourOrderedEntity, ourCode);
  }


  /**
   * Creates an empty BoundCodeDt with the AidRequisitionTaskStatus binder on first use, so it
   * never returns null. The empty element stays in ourStatus; its null value is removed from
   * search results and it does not make isEmpty false.
   */
  public BoundCodeDt<AidRequisitionTaskStatus> _getStatus() {
    if (ourStatus == null) {
      ourStatus = new BoundCodeDt<>(AidRequisitionTaskStatus.VALUESET_BINDER);
    }
    return ourStatus;
  }


  /**
   * Each setter stores the given object itself and returns this for chaining. Passing null clears
   * the field, and the next _get call then creates a fresh empty element.
   */
  public DepotAidDeliveryTaskFHIR _setStatus(BoundCodeDt<AidRequisitionTaskStatus> theValue) {
    ourStatus = theValue;
    return this;

  }


  /**
   * The created element is stored before it is returned, so a caller can edit the returned
   * reference in place and the change lands on this resource.
   */
  public ResourceReferenceDt _getOrderedItem() {
    if (ourOrderedItem == null) {
      ourOrderedItem = new ResourceReferenceDt();
    }
    return ourOrderedItem;
  }


  public DepotAidDeliveryTaskFHIR _setOrderedItem(ResourceReferenceDt theValue) {
    ourOrderedItem = theValue;
    return this;

  }


  /**
   * Created with SupplyRequestReason's binder so the concept stays tied to that value set, as it
   * does when setValuesFromMap builds it.
   */
  public BoundCodeableConceptDt<SupplyRequestReason> _getReason() {
    if (ourReason == null) {
      ourReason = new BoundCodeableConceptDt<>(SupplyRequestReason.VALUESET_BINDER);
    }
    return ourReason;
  }

  /**
   * The parameter has the same name as the field, so the assignment must go through this. Without
   * the prefix the parameter would be assigned to itself and the field would stay unchanged.
   */
  public DepotAidDeliveryTaskFHIR _setReason(BoundCodeableConceptDt<SupplyRequestReason> ourReason) {
    this.ourReason = ourReason;
    return this;
  }

  /**
   * An empty IdentifierDt has a null system and a null value. basedOn search then produces the
   * string "null|null", which the final removeAll does not match.
   */
  public IdentifierDt _getBasedOn() {
    if (ourBasedOn == null) {
      ourBasedOn = new IdentifierDt();
    }
    return ourBasedOn;
  }

  public DepotAidDeliveryTaskFHIR _setBasedOn(IdentifierDt theValue) {
    ourBasedOn = theValue;
    return this;
  }


  /**
   * Calling this before a search makes ourDeviceEntity non-null but empty. Its null reference
   * value is then dropped from the search result.
   */
  public ResourceReferenceDt _getDeviceEntity() {
    if (ourDeviceEntity == null) {
      ourDeviceEntity = new ResourceReferenceDt();
    }
    return ourDeviceEntity;
  }

  public DepotAidDeliveryTaskFHIR _setDeviceEntity(ResourceReferenceDt theValue) {
    ourDeviceEntity = theValue;
    return this;

  }


  public BooleanDt _getRequiresPurchase() {
    if (ourRequiresPurchase == null) {
      ourRequiresPurchase = new BooleanDt();
    }
    return ourRequiresPurchase;
  }


  public DepotAidDeliveryTaskFHIR _setRequiresPurchase(BooleanDt theValue) {
    ourRequiresPurchase = theValue;
    return this;
  }


  public BooleanDt _getTaggingOnly() {
    if (ourTaggingOnly == null) {
      ourTaggingOnly = new BooleanDt();
    }
    return ourTaggingOnly;
  }


  public DepotAidDeliveryTaskFHIR _setTaggingOnly(BooleanDt theValue) {
    ourTaggingOnly = theValue;
    return this;

  }


  /**
   * An ownership created here has no system or code, so search would add "null|null" and "|null".
   * Both survive removeAll, because neither is an exact match for null, "null" or "".
   */
  public CodingDt _getOwnership() {
    if (ourOwnership == null) {
      ourOwnership = new CodingDt();
    }
    return ourOwnership;
  }


  public DepotAidDeliveryTaskFHIR _setOwnership(CodingDt theValue) {
    ourOwnership = theValue;
    return this;

  }


  public BooleanDt _getShouldReturnToOwnerAfterUse() {
    if (ourShouldReturnToOwnerAfterUse == null) {
      ourShouldReturnToOwnerAfterUse = new BooleanDt();
    }
    return ourShouldReturnToOwnerAfterUse;
  }


  public DepotAidDeliveryTaskFHIR _setShouldReturnToOwnerAfterUse(BooleanDt theValue) {
    ourShouldReturnToOwnerAfterUse = theValue;
    return this;
  }

  public StringDt _getComment() {
    if (ourComment == null) {
      ourComment = new StringDt();
    }
    return ourComment;
  }


  public DepotAidDeliveryTaskFHIR _setComment(StringDt theValue) {
    ourComment = theValue;
    return this;
  }

  public BooleanDt _getRequiresAdjustment() {
    if (ourRequiresAdjustment == null) {
      ourRequiresAdjustment = new BooleanDt();
    }
    return ourRequiresAdjustment;
  }


  public DepotAidDeliveryTaskFHIR _setRequiresAdjustment(BooleanDt theValue) {
    ourRequiresAdjustment = theValue;
    return this;

  }


  public StringDt _getAdjustmentDescription() {
    if (ourAdjustmentDescription == null) {
      ourAdjustmentDescription = new StringDt();
    }
    return ourAdjustmentDescription;
  }


  public DepotAidDeliveryTaskFHIR _setAdjustmentDescription(StringDt theValue) {
    ourAdjustmentDescription = theValue;
    return this;
  }

  public ResourceReferenceDt _getWorksheet() {
    if (ourWorksheet == null) {
      ourWorksheet = new ResourceReferenceDt();
    }
    return ourWorksheet;
  }


  public DepotAidDeliveryTaskFHIR _setWorksheet(ResourceReferenceDt theValue) {
    ourWorksheet = theValue;
    return this;
  }


  public ResourceReferenceDt _getOrderedEntity() {
    if (ourOrderedEntity == null) {
      ourOrderedEntity = new ResourceReferenceDt();
    }

    return ourOrderedEntity;
  }


  public DepotAidDeliveryTaskFHIR _setOrderedEntity(ResourceReferenceDt theValue) {
    ourOrderedEntity = theValue;
    return this;

  }

  /**
   * Returns the preset code in normal use. It builds an empty CodeableConceptDt only when ourCode
   * has become null, and no _setCode exists to replace it.
   */
  public CodeableConceptDt _getCode() {
    if (ourCode == null) {
      ourCode = new CodeableConceptDt();
    }

    return ourCode;
  }

  /*
   * FHIR Object methods
   */

  @Override
  public void setValuesFromMap(Map<String, Object> valueMap) {
    // Assumes valueMap is non-null. It sets the id and contained resources first, then every
    // extension field, then code, and finally hands the known URLs to the unknown-extension
    // handler. Every extension field is reassigned, even when its URL is absent, from whatever the
    // helper returns for a null input.
    setId(ValueFromObjectUtil.getIdFromObject(valueMap));

    // The raw "contained" entry is passed as is and may be null when the key is missing.
    setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

    // Computed once. The extension map is fetched again for every use below. When the map is
    // missing, every field below gets null as its raw input, and null goes to each size check.
    boolean hasExtensions = valueMap.get("extension") != null;

    // For each extension, the whole value collection for its URL is checked with
    // validateMaxSizeOfList and a limit of 1 before anything is read. The cast to MultiValuedMap
    // throws ClassCastException if the "extension" entry has any other type. MultiValuedMap.get
    // returns an empty collection for a missing key, so an absent URL reaches the check as an
    // empty collection.
    ValueFromObjectUtil.validateMaxSizeOfList(
      hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_STATUS) : null,
      EXTURL_STATUS, 1);
    // The containsKey test guards iterator().next(), which would throw NoSuchElementException on
    // the empty collection returned for a missing URL. When the key is present, only the first
    // value in iteration order is read, and status converts it with the AidRequisitionTaskStatus
    // binder.
    ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(
      hasExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension"))
        .containsKey(EXTURL_STATUS) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(
        EXTURL_STATUS).iterator().next() : null, AidRequisitionTaskStatus.VALUESET_BINDER);

    ValueFromObjectUtil.validateMaxSizeOfList(
      hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_ORDEREDITEM) : null,
      EXTURL_ORDEREDITEM, 1);
    // The generic helper receives the whole valueMap, the raw first value, the target class and
    // this resource. Its result replaces ourOrderedItem even when the raw value was null.
    ourOrderedItem = ValueFromObjectUtil.getValueFromObject(valueMap,
                                                            hasExtensions && ((MultiValuedMap<String, Object>) valueMap
                                                              .get("extension")).containsKey(EXTURL_ORDEREDITEM) ?
                                                              ((MultiValuedMap<String, Object>) valueMap
                                                                .get("extension")).get(EXTURL_ORDEREDITEM).iterator()
                                                                                  .next() :
                                                              null, ResourceReferenceDt.class, this);

    ValueFromObjectUtil.validateMaxSizeOfList(
      hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_REASON) : null,
      EXTURL_REASON, 1);
    // Unlike the generic calls, this converter receives neither valueMap nor this, only the raw
    // value and the SupplyRequestReason binder.
    ourReason = ValueFromObjectUtil.getValueFromObjectInBoundCodeableConcept(hasExtensions && ((MultiValuedMap<
      String, Object>) valueMap.get("extension")).containsKey(EXTURL_REASON) ? ((MultiValuedMap<String, Object>) valueMap
      .get("extension")).get(EXTURL_REASON).iterator().next() : null, SupplyRequestReason.VALUESET_BINDER);

    ValueFromObjectUtil.validateMaxSizeOfList(
      hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_BASEDON) : null,
      EXTURL_BASEDON, 1);
    // basedOn is read as an IdentifierDt, with the same containsKey guard before next().
    ourBasedOn = ValueFromObjectUtil.getValueFromObject(valueMap,
                                                        hasExtensions && ((MultiValuedMap<String, Object>) valueMap
                                                          .get("extension")).containsKey(EXTURL_BASEDON) ?
                                                          ((MultiValuedMap<String, Object>) valueMap.get("extension"))
                                                            .get(EXTURL_BASEDON).iterator().next() :
                                                          null, IdentifierDt.class, this);

    ValueFromObjectUtil.validateMaxSizeOfList(
      hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_DEVICEENTITY) : null,
      EXTURL_DEVICEENTITY, 1);
    // Same pattern for deviceEntity, converted to ResourceReferenceDt.
    ourDeviceEntity = ValueFromObjectUtil.getValueFromObject(valueMap,
                                                             hasExtensions && ((MultiValuedMap<String, Object>) valueMap
                                                               .get("extension")).containsKey(EXTURL_DEVICEENTITY) ?
                                                               ((MultiValuedMap<String, Object>) valueMap
                                                                 .get("extension")).get(EXTURL_DEVICEENTITY).iterator()
                                                                                   .next() :
                                                               null, ResourceReferenceDt.class, this);

    ValueFromObjectUtil.validateMaxSizeOfList(
      hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_REQUIRESPURCHASE) : null,
      EXTURL_REQUIRESPURCHASE, 1);
    // The three boolean blocks that follow, and this one, convert their first raw value to
    // BooleanDt.
    ourRequiresPurchase = ValueFromObjectUtil.getValueFromObject(valueMap,
                                                                 hasExtensions && ((MultiValuedMap<String, Object>) valueMap
                                                                   .get("extension"))
                                                                   .containsKey(EXTURL_REQUIRESPURCHASE) ?
                                                                   ((MultiValuedMap<String, Object>) valueMap
                                                                     .get("extension")).get(EXTURL_REQUIRESPURCHASE)
                                                                                       .iterator().next() :
                                                                   null, BooleanDt.class, this);

    ValueFromObjectUtil.validateMaxSizeOfList(
      hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_TAGGINGONLY) : null,
      EXTURL_TAGGINGONLY, 1);
    ourTaggingOnly = ValueFromObjectUtil.getValueFromObject(valueMap,
                                                            hasExtensions && ((MultiValuedMap<String, Object>) valueMap
                                                              .get("extension")).containsKey(EXTURL_TAGGINGONLY) ?
                                                              ((MultiValuedMap<String, Object>) valueMap
                                                                .get("extension")).get(EXTURL_TAGGINGONLY).iterator()
                                                                                  .next() :
                                                              null, BooleanDt.class, this);

    ValueFromObjectUtil.validateMaxSizeOfList(
      hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_OWNERSHIP) : null,
      EXTURL_OWNERSHIP, 1);
    // ownership is converted to a single CodingDt, not a concept, so only one coding can come from
    // its extension.
    ourOwnership = ValueFromObjectUtil.getValueFromObject(valueMap,
                                                          hasExtensions && ((MultiValuedMap<String, Object>) valueMap
                                                            .get("extension")).containsKey(EXTURL_OWNERSHIP) ?
                                                            ((MultiValuedMap<String, Object>) valueMap.get("extension"))
                                                              .get(EXTURL_OWNERSHIP).iterator().next() :
                                                            null, CodingDt.class, this);

    ValueFromObjectUtil.validateMaxSizeOfList(
      hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension"))
        .get(EXTURL_SHOULDRETURNTOOWNERAFTERUSE) : null,
      EXTURL_SHOULDRETURNTOOWNERAFTERUSE, 1);
    // Read like the other booleans. The unusual indentation does not change the expression.
    ourShouldReturnToOwnerAfterUse = ValueFromObjectUtil.getValueFromObject(valueMap,
             hasExtensions && ((MultiValuedMap<String, Object>) valueMap
                                                                              .get("extension"))
                                                                      .containsKey(
                                                                        EXTURL_SHOULDRETURNTOOWNERAFTERUSE) ?
                                                                      ((MultiValuedMap<String, Object>) valueMap
                                                                        .get("extension")).get(
                                                                        EXTURL_SHOULDRETURNTOOWNERAFTERUSE).iterator()
                                                                                          .next() :
                                                                      null, BooleanDt.class, this);

    ValueFromObjectUtil.validateMaxSizeOfList(
      hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_COMMENT) : null,
      EXTURL_COMMENT, 1);
    // comment and adjustmentDescription are both converted to StringDt.
    ourComment = ValueFromObjectUtil.getValueFromObject(valueMap,
                                                        hasExtensions && ((MultiValuedMap<String, Object>) valueMap
                                                          .get("extension")).containsKey(EXTURL_COMMENT) ?
                                                          ((MultiValuedMap<String, Object>) valueMap.get("extension"))
                                                            .get(EXTURL_COMMENT).iterator().next() :
                                                          null, StringDt.class, this);

    ValueFromObjectUtil.validateMaxSizeOfList(
      hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_REQUIRESADJUSTMENT) :
        null, EXTURL_REQUIRESADJUSTMENT, 1);
    ourRequiresAdjustment = ValueFromObjectUtil.getValueFromObject(valueMap,
             hasExtensions && ((MultiValuedMap<String, Object>) valueMap
                                                                           .get("extension"))
                                                                   .containsKey(EXTURL_REQUIRESADJUSTMENT) ?
                                                                   ((MultiValuedMap<String, Object>) valueMap
                                                                     .get("extension")).get(EXTURL_REQUIRESADJUSTMENT)
                                                                                       .iterator().next() :
                                                                   null, BooleanDt.class, this);

    ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>) valueMap
      .get("extension")).get(EXTURL_ADJUSTMENTDESCRIPTION) : null, EXTURL_ADJUSTMENTDESCRIPTION, 1);
    ourAdjustmentDescription = ValueFromObjectUtil.getValueFromObject(valueMap,
             hasExtensions && ((MultiValuedMap<String, Object>) valueMap
                                                                                .get("extension"))
                                                                        .containsKey(EXTURL_ADJUSTMENTDESCRIPTION) ?
                                                                        ((MultiValuedMap<String, Object>) valueMap
                                                                          .get("extension")).get(
                                                                          EXTURL_ADJUSTMENTDESCRIPTION).iterator()
                                                                                            .next() :
                                                                        null, StringDt.class, this);

    ValueFromObjectUtil.validateMaxSizeOfList(
      hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_WORKSHEET) : null,
      EXTURL_WORKSHEET, 1);
    // worksheet and orderedEntity follow as the last two extensions, both read as references.
    ourWorksheet = ValueFromObjectUtil.getValueFromObject(valueMap,
                                                          hasExtensions && ((MultiValuedMap<String, Object>) valueMap
                                                            .get("extension")).containsKey(EXTURL_WORKSHEET) ?
                                                            ((MultiValuedMap<String, Object>) valueMap.get("extension"))
                                                              .get(EXTURL_WORKSHEET).iterator().next() :
                                                            null, ResourceReferenceDt.class, this);

    ValueFromObjectUtil.validateMaxSizeOfList(
      hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_ORDEREDENTITY) : null,
      EXTURL_ORDEREDENTITY, 1);
    ourOrderedEntity = ValueFromObjectUtil.getValueFromObject(valueMap,
                                                              hasExtensions && ((MultiValuedMap<String, Object>) valueMap
                                                                .get("extension")).containsKey(EXTURL_ORDEREDENTITY) ?
                                                                ((MultiValuedMap<String, Object>) valueMap
                                                                  .get("extension")).get(EXTURL_ORDEREDENTITY)
                                                                                    .iterator().next() :
                                                                null, ResourceReferenceDt.class, this);


    // code is a top-level element rather than an extension, so it is read directly from the "code"
    // key with the same limit of 1.
    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("code"), "code", 1);
    // A list contributes only its first element, while a single object passes through unchanged,
    // so code given as [c] and code given as c both yield c. get(0) on an empty list throws
    // IndexOutOfBoundsException.
    ourCode = ValueFromObjectUtil.getValueFromObject(valueMap,
                                                     valueMap.get("code") instanceof List ?
                                                       ((List<Object>) valueMap.get("code")).get(0) :
                                                       valueMap.get("code"), CodeableConceptDt.class, this);


    // Runs last, after every known field is assigned. It receives this resource twice, the
    // fourteen known extension URLs and the original map. A new extension has to be added to this
    // list as well as read above, or the handler is told it is not a known URL.
    ValueFromObjectUtil.handleUnknownExtensions(this, this,
                                                Arrays.asList(EXTURL_STATUS, EXTURL_ORDEREDITEM, EXTURL_REASON,
                                                              EXTURL_BASEDON, EXTURL_DEVICEENTITY,
                                                              EXTURL_REQUIRESPURCHASE, EXTURL_TAGGINGONLY,
                                                              EXTURL_OWNERSHIP, EXTURL_SHOULDRETURNTOOWNERAFTERUSE,
                                                              EXTURL_COMMENT, EXTURL_REQUIRESADJUSTMENT,
                                                              EXTURL_ADJUSTMENTDESCRIPTION, EXTURL_WORKSHEET,
                                                              EXTURL_ORDEREDENTITY), valueMap);
  }

  /**
   * Maps a search parameter name, either a FIELD_ constant or "_id", to the string forms of that
   * one field. An unrecognised name returns an empty list, and a null name throws
   * NullPointerException from the String switch.
   */
  public List<String> getFieldValuesForSearchParam(String searchParam) {
    List<String> result = new ArrayList<>();

    switch (searchParam) {
      case FIELD_ADJUSTMENTDESCRIPTION:
        if (ourAdjustmentDescription != null) {
          result.add(ourAdjustmentDescription.toString());
        }
        break;
      // Both parts are joined with a bar even when one is null, for example a system S with a null
      // value gives "S|null".
      case FIELD_BASEDON:
        if (ourBasedOn != null) {
          result.add(ourBasedOn.getSystem() + "|" + ourBasedOn.getValue());
        }
        break;
      // Each coding adds system|code. When the system is null, it adds both "null|X" and "|X" for
      // a code X, so a search on the bare |X form also matches. The preset coding gives exactly
      // one string.
      case FIELD_CODE:
        if (ourCode != null) {
          for (CodingDt codingDt : ourCode.getCoding()) {
            String system = codingDt.getSystem();
            result.add(system + "|" + codingDt.getCode());
            if (system == null) {
              result.add("|" + codingDt.getCode());
            }
          }
        }
        break;
      case FIELD_COMMENT:
        if (ourComment != null) {
          result.add(ourComment.toString());
        }
        break;
      // The four reference cases add the reference's raw value. An unset reference gives null,
      // which the final removeAll drops.
      case FIELD_DEVICEENTITY:
        if (ourDeviceEntity != null) {
          result.add(ourDeviceEntity.getReference().getValue());
        }
        break;
      // The only key not taken from a FIELD_ constant. It adds the id value only when the id is
      // not empty.
      case "_id":
        if (!getId().isEmpty()) {
          result.add(getId().getValue());
        }
        break;
      // Uses the same scheme as a single coding: system|code, plus |code when the system is null.
      case FIELD_OWNERSHIP:
        if (ourOwnership != null) {
          String system = ourOwnership.getSystem();
          result.add(system + "|" + ourOwnership.getCode());
          if (system == null) {
            result.add("|" + ourOwnership.getCode());
          }
        }
        break;
      case FIELD_ORDEREDENTITY:
        if (ourOrderedEntity != null) {
          result.add(ourOrderedEntity.getReference().getValue());
        }
        break;
      case FIELD_ORDEREDITEM:
        if (ourOrderedItem != null) {
          result.add(ourOrderedItem.getReference().getValue());
        }
        break;
      case FIELD_REASON:
        if (ourReason != null) {
          for (CodingDt codingDt : ourReason.getCoding()) {
            String system = codingDt.getSystem();
            result.add(system + "|" + codingDt.getCode());
            if (system == null) {
              result.add("|" + codingDt.getCode());
            }
          }
        }
        break;
      // Each boolean case adds getValueAsString. An element created empty by a lazy getter gives
      // null, which is removed later.
      case FIELD_REQUIRESADJUSTMENT:
        if (ourRequiresAdjustment != null) {
          result.add(ourRequiresAdjustment.getValueAsString());
        }
        break;
      case FIELD_REQUIRESPURCHASE:
        if (ourRequiresPurchase != null) {
          result.add(ourRequiresPurchase.getValueAsString());
        }
        break;
      case FIELD_SHOULDRETURNTOOWNERAFTERUSE:
        if (ourShouldReturnToOwnerAfterUse != null) {
          result.add(ourShouldReturnToOwnerAfterUse.getValueAsString());
        }
        break;
      // Adds the raw code string. An empty status made by _getStatus yields null and is removed.
      case FIELD_STATUS:
        if (ourStatus != null) {
          result.add(ourStatus.getValue());
        }
        break;
      case FIELD_TAGGINGONLY:
        if (ourTaggingOnly != null) {
          result.add(ourTaggingOnly.getValueAsString());
        }
        break;
      case FIELD_WORKSHEET:
        if (ourWorksheet != null) {
          result.add(ourWorksheet.getReference().getValue());
        }
        break;
    }

    // Removes every occurrence of null, the literal "null" and the empty string. Combined values
    // such as "null|null" or "null|X" are not exact matches and stay in the result.
    result.removeAll(Arrays.asList((String) null, "null", ""));
    return result;
  }

  /**
   * @deprecated This method has no function and should not be used.
   */
  @Deprecated
  @Override
  public CodeableConceptDt getCode() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public IdentifierDt addIdentifier() {
    // Identifiers are hidden by the max-0 redeclaration above, so adding, setting and reading
    // identifiers all throw.
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public IdentifierDt getIdentifierFirstRep() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * Author and subject are hidden the same way, so their getters and setters throw.
   */
  @Deprecated
  @Override
  public ResourceReferenceDt getAuthor() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public ResourceReferenceDt getSubject() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Basic addIdentifier(IdentifierDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Basic setAuthor(ResourceReferenceDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * setCode throws too. The fixed code can then change only through setValuesFromMap or by editing
   * the object returned from _getCode.
   */
  @Deprecated
  @Override
  public Basic setCode(CodeableConceptDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Basic setCreated(DateDt theValue) {
    // All three created setters and both created getters throw, so the created element cannot be
    // written or read through Basic's API.
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Basic setCreated(Date theDate, TemporalPrecisionEnum thePrecision) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Basic setCreatedWithDayPrecision(Date theDate) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Basic setIdentifier(List theValue) {
    // Uses the raw List type of the overridden Basic signature. It throws before the argument is
    // looked at.
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Basic setSubject(ResourceReferenceDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public DateDt getCreatedElement() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Date getCreated() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public List getIdentifier() {
    // Reading the identifier list throws as well, so code that iterates Basic identifiers cannot
    // be used on this resource.
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * Wraps this object in a new DepotAidDeliveryTask object
   *
   * @return A fresh DepotAidDeliveryTask object
   */
  @Override
  public DepotAidDeliveryTask wrap() {
    // Builds a new DepotAidDeliveryTask from this resource on every call, so repeated calls return
    // different wrapper objects.
    return new DepotAidDeliveryTask(this);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // The getClass check means an instance of a subclass never equals an instance of this class,
    // even with the same id.
    if (o == null || getClass() != o.getClass()) return false;
    // The empty-id check comes before the cast, so two instances without ids compare unequal even
    // with identical content. Only the same reference matches, through the check above.
    if (getId().isEmpty()) return false;
    DepotAidDeliveryTaskFHIR that = (DepotAidDeliveryTaskFHIR) o;
    // Compares the id elements through their own equals. No other field takes part, so two
    // resources with the same id but different statuses are equal.
    return Objects.equals(getId(), that.getId());
  }

  @Override
  public int hashCode() {
    // Hashes the same id that equals compares. setId or setValuesFromMap can change the id, so an
    // instance should not be changed that way while it sits in a hash-based collection.
    return Objects.hashCode(getId());
  }
}
