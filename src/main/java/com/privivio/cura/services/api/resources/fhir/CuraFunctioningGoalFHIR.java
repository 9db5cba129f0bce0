package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.AnnotationDt;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Goal;
import ca.uhn.fhir.model.dstu2.valueset.GoalPriorityEnum;
import ca.uhn.fhir.model.dstu2.valueset.GoalStatusEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CuraUnfinishedDt;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningGoal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * An object used for holding a functional condition goal
 */
@Description(value = "An object used for holding a functional condition goal")
@ResourceDef(
  id = CuraFunctioningGoalFHIR.FHIR_ID,
  name = CuraFunctioningGoalFHIR.FHIR_NAME,
  profile = CuraFunctioningGoalFHIR.FHIR_PROFILE)
public class CuraFunctioningGoalFHIR extends Goal implements CuraFhirResource, PatientAware {

  // Standard CURA FHIR fields
  public static final String FHIR_ID = "CuraFunctioningGoal";
  public static final String FHIR_NAME = "Goal";
  public static final String FHIR_PROFILE = "http://curafhir.dk/p/" + FHIR_ID;
  public static final String FIELD_ADDRESSES = "addresses";
  public static final String FIELD_CITIZENWISH = "citizenWish";
  public static final String FIELD_DESCRIPTION = "description";
  public static final String FIELD_FOLLOWUPDATE = "followupDate";
  public static final String FIELD_ISRELEVANT = "isRelevant";
  public static final String FIELD_RESPONSIBLEFOLLOWUPORGANIZATION = "responsibleFollowupOrganization";
  public static final String FIELD_START = "start";
  public static final String FIELD_STATUS = "status";
  public static final String FIELD_SUBJECT = "subject";
  public static final String FIELD_TARGET = "target";
  public static final String FIELD_TARGETSEVERITY = "targetSeverity";
  public static final String FIELD_UNFINISHED = "unfinished";

  // CURA fields
  public static final String EXTURL_CITIZENWISH = "http://curafhir.dk/x/citizenWish";
  public static final String EXTURL_FOLLOWUPDATE = "http://curafhir.dk/x/followupDate";
  public static final String EXTURL_ISRELEVANT = "http://curafhir.dk/x/isRelevant";
  public static final String EXTURL_RESPONSIBLEFOLLOWUPORGANIZATION = "http://curafhir.dk/x/CuraFunctioningGoal/responsibleFollowupOrganization";
  public static final String EXTURL_TARGETSEVERITY = "http://curafhir.dk/x/CuraFunctioningGoal/targetSeverity";
  public static final String EXTURL_UNFINISHED = "http://curafhir.dk/x/unfinished";

  /**
   * REPLACE_PARENT makes this field replace the inherited list of addresses with a single required
   * reference, which is why the inherited list accessors are unsupported.
   */
  @Child(name = FIELD_ADDRESSES, min = 1, max = 1, order = Child.REPLACE_PARENT, type = {CuraFunctioningConditionFHIR.class})
  @Description(shortDefinition="", value="The identified conditions and other health record elements that are intended to be addressed by the goal")
  protected ResourceReferenceDt ourAddresses;

  @Child(name = FIELD_CITIZENWISH, min = 0, max = 1, type = {StringDt.class})
  @Description(shortDefinition="", value="What does the citizen want addressed to the condition?")
  @Extension(url = EXTURL_CITIZENWISH, isModifier = false, definedLocally = false)
  protected StringDt ourCitizenWish;

  @Child(name = FIELD_DESCRIPTION,  order = Child.REPLACE_PARENT, min = 1, max = 1, type = {StringDt.class}, summary = true)
  @Description(shortDefinition="", value="Human-readable description of a specific desired objective of care.")
  protected StringDt ourDescription;

  @Child(name = FIELD_FOLLOWUPDATE, min = 0, max = 1, type = {DateDt.class})
  @Description(shortDefinition="", value="Date of followup")
  @Extension(url = EXTURL_FOLLOWUPDATE, isModifier = false, definedLocally = false)
  protected DateDt ourFollowupDate;

  @Child(name = FIELD_ISRELEVANT, min = 1, max = 1, type = {BooleanDt.class})
  @Description(shortDefinition="", value="Is this resource considered as relevant?")
  @Extension(url = EXTURL_ISRELEVANT, isModifier = false, definedLocally = false)
  protected BooleanDt ourIsRelevant;

  @Child(name = FIELD_RESPONSIBLEFOLLOWUPORGANIZATION, min = 0, max = 1, type = {CuraOrganizationFHIR.class})
  @Description(shortDefinition="", value="The organizational unit responsible of doing the follow up of the condition.")
  @Extension(url = EXTURL_RESPONSIBLEFOLLOWUPORGANIZATION, isModifier = false, definedLocally = false)
  protected ResourceReferenceDt ourResponsibleFollowupOrganization;

  /**
   * Replaces the inherited status; the inherited status getters and setters throw, so reads and
   * writes go through _getStatus and _setStatus.
   */
  @Child(name = FIELD_STATUS, min = 1, max = 1, order = Child.REPLACE_PARENT, type = {CodeDt.class}, modifier = true, summary = true)
  @Description(shortDefinition="status", value="Indicates whether the goal has been reached and is still considered relevant")
  protected BoundCodeDt<GoalStatusEnum> ourStatus;

  @Child(name = FIELD_START, min = 0, max = 1, order = Child.REPLACE_PARENT, type = {DateDt.class}, summary = true)
  @Description(shortDefinition="", value="A date, when goal pursuit begins")
  protected DateDt ourStart;

  @Child(name = FIELD_TARGET, min = 0, max = 1, order = Child.REPLACE_PARENT, type = {DateDt.class}, summary = true)
  @Description(shortDefinition="", value="A date, when goal is reached")
  protected DateDt ourTarget;

  @Child(name = FIELD_TARGETSEVERITY, min = 1, max = 1, type = {CodeableConceptDt.class})
  @Description(shortDefinition="", value="The severity of adressed condition the citizen is expected to have after a service is provided. ")
  @Extension(url = EXTURL_TARGETSEVERITY, isModifier = false, definedLocally = false)
  protected CodeableConceptDt ourTargetSeverity;

  @Child(name = FIELD_UNFINISHED, min = 0, max = 1, type = {CuraUnfinishedDt.class})
  @Description(shortDefinition="", value="Setting this extension marks the resource as being an unfinished draft")
  @Extension(url = EXTURL_UNFINISHED, isModifier = false, definedLocally = false)
  protected CuraUnfinishedDt ourUnfinished;

  /**
   * Replaces the inherited subject and narrows it to a citizen; _getSubject and _setSubject are
   * the supported accessors.
   */
  @Child(name = FIELD_SUBJECT,  order = Child.REPLACE_PARENT, min = 1, max = 1, type = {CuraCitizenFHIR.class}, summary = true)
  @Description(shortDefinition="who.focus", value="Identifies the patient, group or organization for whom the goal is being established.")
  protected ResourceReferenceDt ourSubject;

  /**
   * Cardinality 0..0 with REPLACE_PARENT removes the inherited element from this profile; the
   * matching inherited accessors below throw instead of touching it.
   */
  @Child(name = "author",max = 0,min = 0, order = Child.REPLACE_PARENT)
  @Deprecated // override
  protected IElement ourAuthor;

  @Child(name = "category",max = 0,min = 0, order = Child.REPLACE_PARENT)
  @Deprecated // override
  protected IElement ourCategory;

  @Child(name = "identifier",max = 0,min = 0, order = Child.REPLACE_PARENT)
  @Deprecated // override
  protected IElement ourIdentifier;

  @Child(name = "note",max = 0,min = 0, order = Child.REPLACE_PARENT)
  @Deprecated // override
  protected IElement ourNote;

  @Child(name = "outcome",max = 0,min = 0, order = Child.REPLACE_PARENT)
  @Deprecated // override
  protected IElement ourOutcome;

  @Child(name = "priority",max = 0,min = 0, order = Child.REPLACE_PARENT)
  @Deprecated // override
  protected IElement ourPriority;

  @Child(name = "statusDate",max = 0,min = 0, order = Child.REPLACE_PARENT)
  @Deprecated // override
  protected IElement ourStatusDate;

  @Child(name = "statusReason",max = 0,min = 0, order = Child.REPLACE_PARENT)
  @Deprecated // override
  protected IElement ourStatusReason;
  
  /**
   * Empty only when the inherited Goal fields and every field declared here are empty; a field
   * left out of this list would let a resource holding only that field count as empty.
   */
  @Override
  public boolean isEmpty() {
    return super.isEmpty() && ElementUtil.isEmpty(ourTargetSeverity, ourIsRelevant, ourFollowupDate, ourCitizenWish, ourResponsibleFollowupOrganization, ourUnfinished, ourSubject, ourStart, ourTarget, ourDescription, ourStatus, ourAddresses
    );
  }

  @Override
  public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
  return ElementUtil.allPopulatedChildElements(theType, ourTargetSeverity, ourIsRelevant, ourFollowupDate, ourCitizenWish, ourResponsibleFollowupOrganization, ourUnfinished, ourSubject, ourStart, ourTarget, ourDescription, ourStatus, ourAddresses
    );
  }

  /**
   * Gets the value(s) for <b>targetSeverity</b> (targetSeverity)
   * creating it if it does not exist. 
   *
   * <p>
   * <b>Definition:</b>
   * The severity of adressed condition the citizen is expected to have after a service is provided. 
   * </p> 
   */
  public CodeableConceptDt _getTargetSeverity() {  
    // Lazily created so callers can chain onto the returned element; a read therefore leaves a
    // non-null but empty element behind, which isEmpty still treats as empty.
    if (ourTargetSeverity == null) {
      ourTargetSeverity = new CodeableConceptDt();
    }
    return ourTargetSeverity;
  }

  /**
   * Sets a value for <b>targetSeverity</b> (targetSeverity)
   *
   * <p>
   * <b>Definition:</b>
   * The severity of adressed condition the citizen is expected to have after a service is provided. 
   * </p> 
   */
  public CuraFunctioningGoalFHIR _setTargetSeverity(CodeableConceptDt theValue) {
    ourTargetSeverity = theValue;
    return this;
  }

  /**
   * Gets the value(s) for <b>isRelevant</b> (isRelevant)
   * creating it if it does not exist. 
   *
   * <p>
   * <b>Definition:</b>
   * Is this resource considered as relevant?
   * </p> 
   */
  public BooleanDt _getIsRelevant() {  
    if (ourIsRelevant == null) {
      ourIsRelevant = new BooleanDt();
    }
    return ourIsRelevant;
  }

  /**
   * Sets a value for <b>isRelevant</b> (isRelevant)
   *
   * <p>
   * <b>Definition:</b>
   * Is this resource considered as relevant?
   * </p> 
   */
  public CuraFunctioningGoalFHIR _setIsRelevant(BooleanDt theValue) {
    ourIsRelevant = theValue;
    return this;
  }

  /**
   * Gets the value(s) for <b>followupDate</b> (followupDate)
   * creating it if it does not exist. 
   *
   * <p>
   * <b>Definition:</b>
   * Date of followup
   * </p> 
   */
  public DateDt _getFollowupDate() {  
    if (ourFollowupDate == null) {
      ourFollowupDate = new DateDt();
    }
    return ourFollowupDate;
  }

  /**
   * Sets a value for <b>followupDate</b> (followupDate)
   *
   * <p>
   * <b>Definition:</b>
   * Date of followup
   * </p> 
   */
  public CuraFunctioningGoalFHIR _setFollowupDate(DateDt theValue) {
    ourFollowupDate = theValue;
    return this;
  }

  /**
   * Gets the value(s) for <b>citizenWish</b> (citizenWish)
   * creating it if it does not exist. 
   *
   * <p>
   * <b>Definition:</b>
   * What does the citizen want addressed to the condition?
   * </p> 
   */
  public StringDt _getCitizenWish() {  
    if (ourCitizenWish == null) {
      ourCitizenWish = new StringDt();
    }
    return ourCitizenWish;
  }

  /**
   * Sets a value for <b>citizenWish</b> (citizenWish)
   *
   * <p>
   * <b>Definition:</b>
   * What does the citizen want addressed to the condition?
   * </p> 
   */
  public CuraFunctioningGoalFHIR _setCitizenWish(StringDt theValue) {
    ourCitizenWish = theValue;
    return this;
  }

  /**
   * Gets the value(s) for <b>responsibleFollowupOrganization</b> (responsibleFollowupOrganization)
   * creating it if it does not exist. 
   *
   * <p>
   * <b>Definition:</b>
   * The organizational unit responsible of doing the follow up of the condition.
   * </p> 
   */
  public ResourceReferenceDt _getResponsibleFollowupOrganization() {  
    if (ourResponsibleFollowupOrganization == null) {
      ourResponsibleFollowupOrganization = new ResourceReferenceDt();
    }
    return ourResponsibleFollowupOrganization;
  }

  /**
   * Sets a value for <b>responsibleFollowupOrganization</b> (responsibleFollowupOrganization)
   *
   * <p>
   * <b>Definition:</b>
   * The organizational unit responsible of doing the follow up of the condition.
   * </p> 
   */
  public CuraFunctioningGoalFHIR _setResponsibleFollowupOrganization(ResourceReferenceDt theValue) {
    ourResponsibleFollowupOrganization = theValue;
    return this;
  }

  /**
   * Gets the value(s) for <b>unfinished</b> (unfinished)
   * creating it if it does not exist. 
   *
   * <p>
   * <b>Definition:</b>
   * Setting this extension marks the resource as being an unfinished draft
   * </p> 
   */
  public CuraUnfinishedDt _getUnfinished() {  
    if (ourUnfinished == null) {
      ourUnfinished = new CuraUnfinishedDt();
    }
    return ourUnfinished;
  }

  /**
   * Sets a value for <b>unfinished</b> (unfinished)
   *
   * <p>
   * <b>Definition:</b>
   * Setting this extension marks the resource as being an unfinished draft
   * </p> 
   */
  public CuraFunctioningGoalFHIR _setUnfinished(CuraUnfinishedDt theValue) {
    ourUnfinished = theValue;
    return this;
  }

  /**
   * Gets the value(s) for <b>subject</b> (who.focus)
   * creating it if it does not exist. 
   *
   * <p>
   * <b>Definition:</b>
   * Identifies the patient, group or organization for whom the goal is being established.
   * </p> 
   */
  public ResourceReferenceDt _getSubject() {  
    if (ourSubject == null) {
      ourSubject = new ResourceReferenceDt();
    }
    return ourSubject;
  }

  /**
   * Sets a value for <b>subject</b> (who.focus)
   *
   * <p>
   * <b>Definition:</b>
   * Identifies the patient, group or organization for whom the goal is being established.
   * </p> 
   */
  public CuraFunctioningGoalFHIR _setSubject(ResourceReferenceDt theValue) {
    ourSubject = theValue;
    return this;
  }

  /**
   * Gets the value(s) for <b>start</b> (start)
   * creating it if it does not exist. 
   *
   * <p>
   * <b>Definition:</b>
   * A date, when goal pursuit begins
   * </p> 
   */
  public DateDt _getStart() {  
    if (ourStart == null) {
      ourStart = new DateDt();
    }
    return ourStart;
  }

  /**
   * Sets a value for <b>start</b> (start)
   *
   * <p>
   * <b>Definition:</b>
   * A date, when goal pursuit begins
   * </p> 
   */
  public CuraFunctioningGoalFHIR _setStart(DateDt theValue) {
    ourStart = theValue;
    return this;
  }

  /**
   * Gets the value(s) for <b>target</b> (target)
   * creating it if it does not exist. 
   *
   * <p>
   * <b>Definition:</b>
   * A date, when goal is reached
   * </p> 
   */
  public DateDt _getTarget() {  
    if (ourTarget == null) {
      ourTarget = new DateDt();
    }
    return ourTarget;
  }

  /**
   * Sets a value for <b>target</b> (target)
   *
   * <p>
   * <b>Definition:</b>
   * A date, when goal is reached
   * </p> 
   */
  public CuraFunctioningGoalFHIR _setTarget(DateDt theValue) {
    ourTarget = theValue;
    return this;
  }

  /**
   * Gets the value(s) for <b>description</b> (description)
   * creating it if it does not exist. 
   *
   * <p>
   * <b>Definition:</b>
   * Human-readable description of a specific desired objective of care.
   * </p> 
   */
  public StringDt _getDescription() {  
    if (ourDescription == null) {
      ourDescription = new StringDt();
    }
    return ourDescription;
  }

  /**
   * Sets a value for <b>description</b> (description)
   *
   * <p>
   * <b>Definition:</b>
   * Human-readable description of a specific desired objective of care.
   * </p> 
   */
  public CuraFunctioningGoalFHIR _setDescription(StringDt theValue) {
    ourDescription = theValue;
    return this;
  }

  /**
   * Gets the value(s) for <b>status</b> (status)
   * creating it if it does not exist. 
   *
   * <p>
   * <b>Definition:</b>
   * Indicates whether the goal has been reached and is still considered relevant
   * </p> 
   */
  public BoundCodeDt<GoalStatusEnum> _getStatus() {  
    if (ourStatus == null) {
      // A newly created status is bound to the goal status value set, like the one built in
      // setValuesFromMap.
      ourStatus = new BoundCodeDt<GoalStatusEnum>(GoalStatusEnum.VALUESET_BINDER);
    }
    return ourStatus;
  }

  /**
   * Sets a value for <b>status</b> (status)
   *
   * <p>
   * <b>Definition:</b>
   * Indicates whether the goal has been reached and is still considered relevant
   * </p> 
   */
  public CuraFunctioningGoalFHIR _setStatus(BoundCodeDt<GoalStatusEnum> theValue) {
    ourStatus = theValue;
    return this;
  }

  /**
   * Gets the value(s) for <b>addresses</b> (addresses)
   * creating it if it does not exist. 
   *
   * <p>
   * <b>Definition:</b>
   * The identified conditions and other health record elements that are intended to be addressed by the goal
   * </p> 
   */
  public ResourceReferenceDt _getAddresses() {  
    if (ourAddresses == null) {
      ourAddresses = new ResourceReferenceDt();
    }
    return ourAddresses;
  }

  /**
   * Sets a value for <b>addresses</b> (addresses)
   *
   * <p>
   * <b>Definition:</b>
   * The identified conditions and other health record elements that are intended to be addressed by the goal
   * </p> 
   */
  public CuraFunctioningGoalFHIR _setAddresses(ResourceReferenceDt theValue) {
    ourAddresses = theValue;
    return this;
  }

  /**
   * Populates this resource with contents of the supplied map.
   *
   * @param valueMap the map containing the values
   */
  @Override
  public void setValuesFromMap(Map<String, Object> valueMap) {
    // Id and contained resources are set first, before any field, so that references read
    // afterwards with this resource as context can see the contained entries.
    setId(ValueFromObjectUtil.getIdFromObject(valueMap));
    setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

    // Every extension lookup below is guarded by this flag; without it the cast of a missing
    // "extension" entry would hand null to the MultiValuedMap calls and throw. The entry is
    // expected to be a MultiValuedMap keyed by extension URL, otherwise the casts fail with
    // ClassCastException.
    var hasExtension = valueMap.get("extension") != null;

    // The size check runs before the value is taken, so a second occurrence of the same extension
    // URL is rejected rather than silently dropped by iterator().next(), which only ever reads the
    // first value.
    Collection<Object> targetSeverityExts = hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_TARGETSEVERITY) : null;
    ValueFromObjectUtil.validateMaxSizeOfList(targetSeverityExts, EXTURL_TARGETSEVERITY, 1);
    // containsKey is tested before get(...).iterator().next() because next() on the collection for
    // an absent key would throw; an absent extension therefore passes null to getValueFromObject.
    _setTargetSeverity(ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_TARGETSEVERITY) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_TARGETSEVERITY).iterator().next() : null, CodeableConceptDt.class, this));

    Collection<Object> isRelevantExts = hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_ISRELEVANT) : null;
    ValueFromObjectUtil.validateMaxSizeOfList(isRelevantExts, EXTURL_ISRELEVANT, 1);
    _setIsRelevant(ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_ISRELEVANT) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_ISRELEVANT).iterator().next() : null, BooleanDt.class, this));

    Collection<Object> followupDateExts = hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_FOLLOWUPDATE) : null;
    ValueFromObjectUtil.validateMaxSizeOfList(followupDateExts, EXTURL_FOLLOWUPDATE, 1);
    _setFollowupDate(ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_FOLLOWUPDATE) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_FOLLOWUPDATE).iterator().next() : null, DateDt.class, this));

    Collection<Object> citizenWishExts = hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_CITIZENWISH) : null;
    ValueFromObjectUtil.validateMaxSizeOfList(citizenWishExts, EXTURL_CITIZENWISH, 1);
    _setCitizenWish(ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_CITIZENWISH) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_CITIZENWISH).iterator().next() : null, StringDt.class, this));

    Collection<Object> responsibleOrganizationExts = hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_RESPONSIBLEFOLLOWUPORGANIZATION) : null;
    ValueFromObjectUtil.validateMaxSizeOfList(responsibleOrganizationExts, EXTURL_RESPONSIBLEFOLLOWUPORGANIZATION, 1);
    _setResponsibleFollowupOrganization(ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_RESPONSIBLEFOLLOWUPORGANIZATION) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_RESPONSIBLEFOLLOWUPORGANIZATION).iterator().next() : null, ResourceReferenceDt.class, this));

    Collection<Object> unfinishedExts = hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_UNFINISHED) : null;
    ValueFromObjectUtil.validateMaxSizeOfList(unfinishedExts, EXTURL_UNFINISHED, 1);
    _setUnfinished(ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_UNFINISHED) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_UNFINISHED).iterator().next() : null, CuraUnfinishedDt.class, this));

    // Plain fields may arrive either as a single value or as a list; the list case is limited to
    // one element here, and only element 0 is used when setting the value.
    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);
    _setSubject(ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_SUBJECT) instanceof List ? ((List<Object>) valueMap.get(FIELD_SUBJECT)).get(0) : valueMap.get(FIELD_SUBJECT), ResourceReferenceDt.class, this));

    // A payload may carry both "startDate" and "start"; "startDate" is read first and wins, and
    // "start" is consulted only when it left ourStart null. Swapping these two blocks changes
    // which key takes precedence when both are present.
    if (ourStart == null) {
      ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("startDate"), "startDate", 1);
      _setStart(ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("startDate") instanceof List ? ((List<Object>) valueMap.get("startDate")).get(0) : valueMap.get("startDate"), DateDt.class, this));
    }

    // This check reads the field after the "startDate" attempt, so it depends on
    // getValueFromObject leaving ourStart null when that key is absent; if it ever returned an
    // empty DateDt instead, "start" would never be read.
    if (ourStart == null) {
      ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_START), FIELD_START, 1);
      _setStart(ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_START) instanceof List ? ((List<Object>) valueMap.get(FIELD_START)).get(0) : valueMap.get(FIELD_START), DateDt.class, this));
    }

    // Same precedence as for start: "targetDate" is tried first and "target" only fills ourTarget
    // if that produced nothing, so a payload with both keys keeps the "targetDate" value.
    if (ourTarget == null) {
      ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("targetDate"), "targetDate", 1);
      _setTarget(ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("targetDate") instanceof List ? ((List<Object>) valueMap.get("targetDate")).get(0) : valueMap.get("targetDate"), DateDt.class, this));
    }

    if (ourTarget == null) {
      ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_TARGET), FIELD_TARGET, 1);
      _setTarget(ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_TARGET) instanceof List ? ((List<Object>) valueMap.get(FIELD_TARGET)).get(0) : valueMap.get(FIELD_TARGET), DateDt.class, this));
    }

    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_DESCRIPTION), FIELD_DESCRIPTION, 1);
    _setDescription(ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_DESCRIPTION) instanceof List ? ((List<Object>) valueMap.get(FIELD_DESCRIPTION)).get(0) : valueMap.get(FIELD_DESCRIPTION), StringDt.class, this));

    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_STATUS), FIELD_STATUS, 1);
    // Status goes through the bound-code helper with the GoalStatusEnum binder instead of
    // getValueFromObject, so the stored code stays tied to the goal status value set used by
    // _getStatus.
    _setStatus(ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.get(FIELD_STATUS) instanceof List ? ((List<Object>) valueMap.get(FIELD_STATUS)).get(0) : valueMap.get(FIELD_STATUS), GoalStatusEnum.VALUESET_BINDER));

    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_ADDRESSES), FIELD_ADDRESSES, 1);
    _setAddresses(ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_ADDRESSES) instanceof List ? ((List<Object>) valueMap.get(FIELD_ADDRESSES)).get(0) : valueMap.get(FIELD_ADDRESSES), ResourceReferenceDt.class, this));

    // Handle unknown extensions
    ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(
      EXTURL_TARGETSEVERITY,
      EXTURL_ISRELEVANT,
      EXTURL_FOLLOWUPDATE,
      EXTURL_CITIZENWISH,
      EXTURL_RESPONSIBLEFOLLOWUPORGANIZATION,
      EXTURL_UNFINISHED
    ), valueMap);
  }

  /**
   * Gets the patient reference of this object, taken from the subject.
   *
   * @return the patient reference for this object
   */
  @Override
  public IdDt getPatientReference() {
    // Goes through _getSubject, so asking for the patient reference on a resource without a
    // subject creates an empty subject reference as a side effect.
    return _getSubject().getReference();
  }

  /**
   * Sets the patient reference of this object on the subject.
   *
   * @param id the new patient reference
   */
  @Override
  public void setPatientReference(IdDt id) {
    // Writing the patient reference also creates the subject if it is missing; the subject's other
    // content is left untouched.
    _getSubject().setReference(id);
  }

  /**
   * Gets a list of the string representation(s) of the value(s) of the field in the this object corresponding to the supplied search param.
   *
   * @param searchParam the FHIR search param denoting which field is to be retrieved.
   *
   * @return the values for the supplied searchparam
   */
  public List<String> getFieldValuesForSearchParam(String searchParam) {
    // Returns an empty list, never null, for an unknown search parameter or an unset field,
    // because no case matches and the list starts empty.
    var result = new ArrayList<String>();
    switch (searchParam) {
      case "_id": {
        // Only a non-empty id is reported, so an unsaved resource gives no _id value.
        if (!this.getId().isEmpty()) {
          result.add(this.getId().getValue());
        }
        break;
      }
      case FIELD_CITIZENWISH: {
        if (ourCitizenWish != null) {
            result.add(ourCitizenWish.toString());
        }
        break;
      }
      case FIELD_ISRELEVANT: {
        if (ourIsRelevant != null) {
            result.add(ourIsRelevant.getValueAsString());
        }
        break;
      }
      case FIELD_FOLLOWUPDATE: {
        if (ourFollowupDate != null) {
            result.add(ourFollowupDate.getValueAsString());
        }
        break;
      }
      case FIELD_TARGETSEVERITY: {
        if (ourTargetSeverity != null) {
            for (CodingDt coding : ourTargetSeverity.getCoding()) {
              // A coding without a system gives "null|code" and also "|code"; the literal
              // "null|code" entry is left in the list since the cleanup at the end only drops
              // exact null, "null" and "".
              var sysCode = coding.getSystem();
              // Example: system "s" with code "c" yields the single token "s|c"; with no system it
              // yields "null|c" and "|c".
              result.add(sysCode+"|"+coding.getCode());
              if (sysCode == null) {
                result.add("|"+coding.getCode());
              }
            }
        }
        break;
      }
      // Both unfinished sub-parameters are passed on without the "unfinished." prefix;
      // FIELD_UNFINISHED.length()+1 skips the name plus the dot, so "unfinished.date" becomes
      // "date".
      case FIELD_UNFINISHED + ".date":
      case FIELD_UNFINISHED + ".practitioner": {
        if (ourUnfinished != null) {
          result.addAll(ourUnfinished.getFieldValuesForSearchParam(searchParam.substring(FIELD_UNFINISHED.length()+1)));
        }
        break;
      }
      case FIELD_RESPONSIBLEFOLLOWUPORGANIZATION: {
        if (ourResponsibleFollowupOrganization != null) {
            result.add(ourResponsibleFollowupOrganization.getReference().getValue());
        }
        break;
      }
      // "patient" is accepted as an alias of subject, matching getPatientReference, which also
      // reads the subject.
      case FIELD_SUBJECT:
      case "patient": {
        if (ourSubject != null) {
          result.add(ourSubject.getReference().getValue());
        }
        break;
      }
      case FIELD_START: {
        if (ourStart != null) {
            result.add(ourStart.getValueAsString());
        }
        break;
      }
      case FIELD_TARGET: {
        if (ourTarget != null) {
            result.add(ourTarget.getValueAsString());
        }
        break;
      }
      case FIELD_DESCRIPTION: {
        if (ourDescription != null) {
            result.add(ourDescription.toString());
        }
        break;
      }
      case FIELD_STATUS: {
        if (ourStatus != null) {
            result.add(ourStatus.getValue());
        }
        break;
      }
      case FIELD_ADDRESSES: {
        if (ourAddresses != null) {
            result.add(ourAddresses.getReference().getValue());
        }
        break;
      }
    }
    // Unset primitives may render as null, "null" or an empty string through toString or getValue;
    // removing all three keeps empty values out of search matching.
    result.removeAll(Arrays.asList(null, "null", ""));
    return result;
  }

  // Deprecated methods
  /**
   *
   * @deprecated not supported
   */
  @Override
  @Deprecated
  public IDatatype getStart() {
    // All inherited accessors below throw, so code written against the base Goal type fails at run
    // time on this class and has to use the underscore accessors.
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   *
   * @deprecated not supported
   */
  @Override
  @Deprecated
  public IDatatype getTarget() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   *
   * @deprecated not supported
   */
  @Override
  @Deprecated
  public AnnotationDt addNote() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   *
   * @deprecated not supported
   */
  @Override
  @Deprecated
  public AnnotationDt getNoteFirstRep() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   *
   * @deprecated not supported
   */
  @Override
  @Deprecated
  public BoundCodeableConceptDt getPriority() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   *
   * @deprecated not supported
   */
  @Override
  @Deprecated
  public CodeableConceptDt addCategory() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   *
   * @deprecated not supported
   */
  @Override
  @Deprecated
  public CodeableConceptDt getCategoryFirstRep() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   *
   * @deprecated not supported
   */
  @Override
  @Deprecated
  public CodeableConceptDt getStatusReason() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   *
   * @deprecated not supported
   */
  @Override
  @Deprecated
  public IdentifierDt addIdentifier() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   *
   * @deprecated not supported
   */
  @Override
  @Deprecated
  public IdentifierDt getIdentifierFirstRep() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   *
   * @deprecated not supported
   */
  @Override
  @Deprecated
  public ResourceReferenceDt addAddresses() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   *
   * @deprecated not supported
   */
  @Override
  @Deprecated
  public ResourceReferenceDt getAuthor() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   *
   * @deprecated not supported
   */
  @Override
  @Deprecated
  public ResourceReferenceDt getSubject() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   *
   * @deprecated not supported
   */
  @Override
  @Deprecated
  public Goal addCategory(CodeableConceptDt value) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   *
   * @deprecated not supported
   */
  @Override
  @Deprecated
  public Goal addIdentifier(IdentifierDt value) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   *
   * @deprecated not supported
   */
  @Override
  @Deprecated
  public Goal addNote(AnnotationDt value) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   *
   * @deprecated not supported
   */
  @Override
  @Deprecated
  public Goal addOutcome(Goal.Outcome value) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   *
   * @deprecated not supported
   */
  @Override
  @Deprecated
  public Goal setAddresses(List value) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   *
   * @deprecated not supported
   */
  @Override
  @Deprecated
  public Goal setAuthor(ResourceReferenceDt value) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   *
   * @deprecated not supported
   */
  @Override
  @Deprecated
  public Goal setCategory(List value) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   *
   * @deprecated not supported
   */
  @Override
  @Deprecated
  public Goal setDescription(StringDt value) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   *
   * @deprecated not supported
   */
  @Override
  @Deprecated
  public Goal setDescription(String value) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   *
   * @deprecated not supported
   */
  @Override
  @Deprecated
  public Goal setIdentifier(List value) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   *
   * @deprecated not supported
   */
  @Override
  @Deprecated
  public Goal setNote(List value) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   *
   * @deprecated not supported
   */
  @Override
  @Deprecated
  public Goal setOutcome(List value) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   *
   * @deprecated not supported
   */
  @Override
  @Deprecated
  public Goal setPriority(BoundCodeableConceptDt value) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   *
   * @deprecated not supported
   */
  @Override
  @Deprecated
  public Goal setPriority(GoalPriorityEnum value) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   *
   * @deprecated not supported
   */
  @Override
  @Deprecated
  public Goal setStart(IDatatype value) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   *
   * @deprecated not supported
   */
  @Override
  @Deprecated
  public Goal setStatus(GoalStatusEnum value) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   *
   * @deprecated not supported
   */
  @Override
  @Deprecated
  public Goal setStatus(BoundCodeDt value) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   *
   * @deprecated not supported
   */
  @Override
  @Deprecated
  public Goal setStatusDate(DateDt value) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   *
   * @deprecated not supported
   */
  @Override
  @Deprecated
  public Goal setStatusDate(Date date, TemporalPrecisionEnum precision) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   *
   * @deprecated not supported
   */
  @Override
  @Deprecated
  public Goal setStatusDateWithDayPrecision(Date date) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   *
   * @deprecated not supported
   */
  @Override
  @Deprecated
  public Goal setStatusReason(CodeableConceptDt value) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   *
   * @deprecated not supported
   */
  @Override
  @Deprecated
  public Goal setSubject(ResourceReferenceDt value) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   *
   * @deprecated not supported
   */
  @Override
  @Deprecated
  public Goal setTarget(IDatatype value) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   *
   * @deprecated not supported
   */
  @Override
  @Deprecated
  public Goal.Outcome addOutcome() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   *
   * @deprecated not supported
   */
  @Override
  @Deprecated
  public Goal.Outcome getOutcomeFirstRep() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   *
   * @deprecated not supported
   */
  @Override
  @Deprecated
  public BoundCodeDt getStatusElement() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   *
   * @deprecated not supported
   */
  @Override
  @Deprecated
  public DateDt getStatusDateElement() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   *
   * @deprecated not supported
   */
  @Override
  @Deprecated
  public StringDt getDescriptionElement() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   *
   * @deprecated not supported
   */
  @Override
  @Deprecated
  public String getDescription() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   *
   * @deprecated not supported
   */
  @Override
  @Deprecated
  public String getStatus() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   *
   * @deprecated not supported
   */
  @Override
  @Deprecated
  public Date getStatusDate() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   *
   * @deprecated not supported
   */
  @Override
  @Deprecated
  public List getAddresses() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   *
   * @deprecated not supported
   */
  @Override
  @Deprecated
  public List getCategory() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   *
   * @deprecated not supported
   */
  @Override
  @Deprecated
  public List getIdentifier() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   *
   * @deprecated not supported
   */
  @Override
  @Deprecated
  public List getNote() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   *
   * @deprecated not supported
   */
  @Override
  @Deprecated
  public List getOutcome() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  // CURA

  /**
   * Wraps this FHIR resource in a new CuraFunctioningGoal wrapper
   *
   * @return the wrapped object
   */
  @Override
  public CuraFunctioningGoal wrap() {
    return new CuraFunctioningGoal(this);
  }

  /**
   * Equals implementation that compares the FHIR ids. If either of the objects have no ID, they will never be equal.
   *
   * @param o the object to compare to
   *
   * @return true if the id of both objects != null and of the object type and id are identical. false otherwise.
   */
  @Override
  public boolean equals(Object o) {
    // Two distinct instances are equal only when both share a class and the id is non-empty on
    // this side and equal on the other; two resources without ids are unequal unless they are the
    // same object.
    return this == o || o != null && getClass() == o.getClass() && !this.getId().isEmpty() && Objects.equals(this.getId(), ((CuraFunctioningGoalFHIR) o).getId());
  }

  /**
   * The hash code is only dependent upon the FHIR id.
   *
   * @return the hash code for this object.
   */
  @Override
  public int hashCode() {
    // Depends only on the id, consistent with equals; an id change while the object sits in a hash
    // set or map makes it unreachable there.
    return Objects.hashCode(this.getId());
  }

}
