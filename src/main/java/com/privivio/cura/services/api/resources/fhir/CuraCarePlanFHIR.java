/*
 * Defines a customized HAPI FHIR DSTU2 CarePlan resource that keeps its data in its own fields:
 * twenty extension-backed values (name, paragraph, transportation details, follow-up data and
 * more) plus replacement fields for subject, status, period and description. Each field has a
 * lazily creating _get accessor and a chaining _set accessor. The inherited CarePlan accessors are
 * overridden to throw UnsupportedOperationException, so callers must go through the underscore
 * methods. setValuesFromMap fills every field from a parsed map of top-level values and a
 * multi-valued extension map keyed by URL, then hands the leftover extensions to
 * ValueFromObjectUtil. getFieldValuesForSearchParam turns one named field back into search
 * strings, isEmpty and getAllPopulatedChildElementsOfType walk the same twenty-four fields, and
 * equality and hashing rest only on the resource id.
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
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.PeriodDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.CarePlan;
import ca.uhn.fhir.model.dstu2.valueset.CarePlanStatusEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CuraDelayedReasonDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraPathwayActivityConfigurationDt;
import com.privivio.cura.services.api.resources.wrapper.CuraCarePlan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The class-level annotations register this type with HAPI under FHIR_ID, FHIR_NAME and
 * FHIR_PROFILE, so changing any of those constants changes how the resource is identified when it
 * is parsed and serialized.
 */
@Description(value = "Describes a set of related activities (GrantedProcedureRequests) that are granted in one go and works "
		+ "towards a common purpose. The activities in the care plan / pathway can then be added as needed.")
@ResourceDef(id = CuraCarePlanFHIR.FHIR_ID, name = CuraCarePlanFHIR.FHIR_NAME, profile = CuraCarePlanFHIR.FHIR_PROFILE)
public class CuraCarePlanFHIR extends CarePlan implements CuraFhirResource, PatientAware {

	// Constants defining ResourceDef
	public static final String FHIR_ID = "CuraCarePlan";
	/**
	 * Kept equal to the base resource type name, so serialized output still names the standard
	 * CarePlan type while FHIR_ID and the profile mark the customized definition.
	 */
	public static final String FHIR_NAME = "CarePlan";
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/" + CuraCarePlanFHIR.FHIR_ID;

	// Constants defining URIs for extensions
	public static final String EXTURL_CASETYPE = "http://curafhir.dk/x/CuraCarePlan/caseType";
	public static final String EXTURL_REFERREDFROM = "http://curafhir.dk/x/CuraCarePlan/referredFrom";
	/**
	 * Unlike most of the extension URLs here, this one is not scoped under the care plan's own
	 * extension path but named after the delayed-reason datatype, so other resources may share it.
	 */
	public static final String EXTURL_DELAYEDSTART = "http://curafhir.dk/x/CuraDelayedReason";
	public static final String EXTURL_REMARK = "http://curafhir.dk/x/CuraCarePlan/remark";
	public static final String EXTURL_REASONCOMPLETED = "http://curafhir.dk/x/CuraCarePlan/reasonCompleted";
	public static final String EXTURL_SUPPLIER = "http://curafhir.dk/x/CuraCarePlan/supplier";
	public static final String EXTURL_PARAGRAPH = "http://curafhir.dk/x/CuraCarePlan/paragraph";
	public static final String EXTURL_NAME = "http://curafhir.dk/x/CuraCarePlan/name";
	public static final String EXTURL_TRANSPORTATIONRIGHTALLOWED = "http://curafhir.dk/x/CuraCarePlan/transportationRightAllowed";
	public static final String EXTURL_TRANSPORTATIONRIGHT = "http://curafhir.dk/x/CuraCarePlan/transportationRight";
	public static final String EXTURL_TRANSPORTATIONCOMMENT = "http://curafhir.dk/x/CuraCarePlan/transportationComment";
	public static final String EXTURL_TRANSPORTATIONPICKUP = "http://curafhir.dk/x/CuraCarePlan/transportationPickup";
	public static final String EXTURL_TRANSPORTATIONARRANGEMENTDIRECTIONS = "http://curafhir.dk/x/CuraCarePlan/transportationArrangementDirections";
	public static final String EXTURL_TRANSPORTATIONPROVIDER = "http://curafhir.dk/x/CuraCarePlan/transportationProvider";
	public static final String EXTURL_INFORMATIONABOUTTRANSPORTATION = "http://curafhir.dk/x/CuraCarePlan/informationAboutTransportation";
	public static final String EXTURL_FOLLOWUPDATE = "http://curafhir.dk/x/CuraCarePlan/followUpDate";
	public static final String EXTURL_RESPONSIBLEFOLLOWUPORGANIZATION = "http://curafhir.dk/x/CuraCarePlan/responsibleFollowupOrganization";
	/**
	 * The URL string for the deliveryInstructions2 extension; setValuesFromMap reads the extension
	 * map under this key, and the same key is listed as mapped before unknown extensions are
	 * handled.
	 */
	public static final String EXTURL_DELIVERYINSTRUCTIONS2 = "http://curafhir.dk/x/CuraCarePlan/deliveryInstructions2";
	public static final String EXTURL_CITIZENFACEDNAME = "http://curafhir.dk/x/CuraCarePlan/citizenFacedName";
	/**
	 * Like the delayed-start URL, this one is named after the datatype rather than scoped to the
	 * care plan; it is the only multi-valued extension read by setValuesFromMap.
	 */
	public static final String EXTURL_ACTIVITYCONFIGURATIONS = "http://curafhir.dk/x/CuraPathwayActivityConfiguration";

	// Names for all fields
	public static final String FIELD_NAME = "name";
	/**
	 * The FIELD_ constants are the case labels in getFieldValuesForSearchParam, sometimes with a
	 * suffix such as ".start" or ".variant" appended, so a renamed constant changes which search
	 * parameter name matches.
	 */
	public static final String FIELD_PARAGRAPH = "paragraph";
	public static final String FIELD_REFERREDFROM = "referredFrom";
	public static final String FIELD_DELAYEDSTART = "delayedStart";
	public static final String FIELD_SUPPLIER = "supplier";
	public static final String FIELD_REMARK = "remark";
	public static final String FIELD_REASONCOMPLETED = "reasonCompleted";
	public static final String FIELD_ACTIVITYCONFIGURATIONS = "activityConfigurations";
	public static final String FIELD_CASETYPE = "caseType";
	public static final String FIELD_TRANSPORTATIONRIGHTALLOWED = "transportationRightAllowed";
	public static final String FIELD_TRANSPORTATIONRIGHT = "transportationRight";
	public static final String FIELD_TRANSPORTATIONPICKUP = "transportationPickup";
	public static final String FIELD_TRANSPORTATIONPROVIDER = "transportationProvider";
	public static final String FIELD_TRANSPORTATIONARRANGEMENTDIRECTIONS = "transportationArrangementDirections";
	public static final String FIELD_INFORMATIONABOUTTRANSPORTATION = "informationAboutTransportation";
	public static final String FIELD_TRANSPORTATIONCOMMENT = "transportationComment";
	public static final String FIELD_FOLLOWUPDATE = "followUpDate";
	public static final String FIELD_RESPONSIBLEFOLLOWUPORGANIZATION = "responsibleFollowupOrganization";
	public static final String FIELD_DELIVERYINSTRUCTIONS2 = "deliveryInstructions2";
	public static final String FIELD_CITIZENFACEDNAME = "citizenFacedName";
	/**
	 * This constant and the three after it name the standard CarePlan elements; setValuesFromMap
	 * reads them straight from the top level of the value map instead of from the extension map.
	 */
	public static final String FIELD_SUBJECT = "subject";
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_PERIOD = "period";
	public static final String FIELD_DESCRIPTION = "description";

	/**
	 * Each of these placeholder fields re-declares an inherited CarePlan element with
	 * REPLACE_PARENT and max 0, so the HAPI model definition for this type allows no values for
	 * that element; the matching parent accessors further down throw instead.
	 */
	@Child(name = "activity", min = 0, max = 0, order = Child.REPLACE_PARENT)
	@Deprecated
	protected IElement ourActivity;

	@Child(name = "addresses", min = 0, max = 0, order = Child.REPLACE_PARENT)
	@Deprecated
	protected IElement ourAddresses;

	@Child(name = "author", min = 0, max = 0, order = Child.REPLACE_PARENT)
	@Deprecated
	protected IElement ourAuthor;

	@Child(name = "category", min = 0, max = 0, order = Child.REPLACE_PARENT)
	@Deprecated
	protected IElement ourCategory;

	@Child(name = "context", min = 0, max = 0, order = Child.REPLACE_PARENT)
	@Deprecated
	protected IElement ourContext;

	@Child(name = "goal", min = 0, max = 0, order = Child.REPLACE_PARENT)
	@Deprecated
	protected IElement ourGoal;

	/**
	 * Identifier is hidden the same way, and addIdentifier, getIdentifier, getIdentifierFirstRep
	 * and setIdentifier below all throw.
	 */
	@Child(name = "identifier", min = 0, max = 0, order = Child.REPLACE_PARENT)
	@Deprecated
	protected IElement ourIdentifier;

	@Child(name = "modified", min = 0, max = 0, order = Child.REPLACE_PARENT)
	@Deprecated
	protected IElement ourModified;

	@Child(name = "note", min = 0, max = 0, order = Child.REPLACE_PARENT)
	@Deprecated
	protected IElement ourNote;

	@Child(name = "participant", min = 0, max = 0, order = Child.REPLACE_PARENT)
	@Deprecated
	protected IElement ourParticipant;

	@Child(name = "relatedPlan", min = 0, max = 0, order = Child.REPLACE_PARENT)
	@Deprecated
	protected IElement ourRelatedPlan;

	/**
	 * This is the last hidden parent element; none of these placeholder fields is included in
	 * isEmpty or getAllPopulatedChildElementsOfType.
	 */
	@Child(name = "support", min = 0, max = 0, order = Child.REPLACE_PARENT)
	@Deprecated
	protected IElement ourSupport;

	/*
	 * Extension methods
	 */

	@Child(name = "name", min = 1, max = 1, type = { StringDt.class})
	@Extension(url = EXTURL_NAME, definedLocally = false, isModifier = false)
	@Description(shortDefinition = "", value = "The name of type of care plan")
	protected StringDt ourName;

	/**
	 * Lazily creates and stores an empty StringDt on first access, so this getter never returns
	 * null. Because even a read assigns the field, a later null check in
	 * getFieldValuesForSearchParam no longer tells "never set" apart from "set but empty".
	 */
	public StringDt _getName() {
		if (ourName == null) {
			ourName = new StringDt();
		}
		return ourName;
	}

	/**
	 * Stores the given object as is, null included, and returns this so calls can be chained;
	 * setValuesFromMap uses this setter to replace the field wholesale.
	 */
	public CuraCarePlanFHIR _setName(StringDt theValue) {
		ourName = theValue;
		return this;
	}

	/**
	 * Declared with min 1, so the HAPI model treats the paragraph extension as required, as it
	 * does name, caseType, subject, status and period.
	 */
	@Child(name = "paragraph", min = 1, max = 1, type = { StringDt.class})
	@Extension(url = EXTURL_PARAGRAPH, definedLocally = false, isModifier = false)
	@Description(shortDefinition = "", value = "The legal paragraph the care plan is granted by")
	protected StringDt ourParagraph;

	/**
	 * Same lazy pattern as _getName: the first call assigns a fresh empty StringDt that later
	 * reads and searches will see.
	 */
	public StringDt _getParagraph() {
		if (ourParagraph == null) {
			ourParagraph = new StringDt();
		}
		return ourParagraph;
	}

	public CuraCarePlanFHIR _setParagraph(StringDt theValue) {
		ourParagraph = theValue;
		return this;
	}

	@Child(name = "referredFrom", min = 0, max = 1, type = { StringDt.class})
	@Extension(url = EXTURL_REFERREDFROM, definedLocally = false, isModifier = false)
	@Description(shortDefinition = "", value = "The referrer to the treatment granted in this care plan")
	protected StringDt ourReferredFrom;

	/**
	 * Returns the stored value or a newly assigned empty one; getFieldValuesForSearchParam reads
	 * the field directly instead, so it only sees a value after this or the setter has run.
	 */
	public StringDt _getReferredFrom() {
		if (ourReferredFrom == null) {
			ourReferredFrom = new StringDt();
		}
		return ourReferredFrom;
	}

	public CuraCarePlanFHIR _setReferredFrom(StringDt theValue) {
		ourReferredFrom = theValue;
		return this;
	}

	/**
	 * Holds a composite datatype whose own getFieldValuesForSearchParam answers the
	 * "delayedStart.*" search parameters after the prefix is stripped.
	 */
	@Child(name = "delayedStart", min = 0, max = 1, type = { CuraDelayedReasonDt.class})
	@Extension(url = EXTURL_DELAYEDSTART, definedLocally = false, isModifier = false)
	@Description(shortDefinition = "", value = "The reason of delay and new date")
	protected CuraDelayedReasonDt ourDelayedStart;

	/**
	 * Creates an empty CuraDelayedReasonDt on first call, so callers can fill its members without
	 * a separate null check.
	 */
	public CuraDelayedReasonDt _getDelayedStart() {
		if (ourDelayedStart == null) {
			ourDelayedStart = new CuraDelayedReasonDt();
		}
		return ourDelayedStart;
	}

	public CuraCarePlanFHIR _setDelayedStart(CuraDelayedReasonDt theValue) {
		ourDelayedStart = theValue;
		return this;
	}

	@Child(name = "supplier", min = 0, max = 1, type = { CuraOrganizationFHIR.class})
	@Extension(url = EXTURL_SUPPLIER, definedLocally = false, isModifier = false)
	@Description(shortDefinition = "", value = "The default supplier for activities in this care plan")
	protected ResourceReferenceDt ourSupplier;

	/**
	 * An empty ResourceReferenceDt is created on first access; its reference value stays null
	 * until set, and getFieldValuesForSearchParam then drops that null from its result.
	 */
	public ResourceReferenceDt _getSupplier() {
		if (ourSupplier == null) {
			ourSupplier = new ResourceReferenceDt();
		}
		return ourSupplier;
	}

	public CuraCarePlanFHIR _setSupplier(ResourceReferenceDt theValue) {
		ourSupplier = theValue;
		return this;
	}

	/**
	 * Free-text remark stored as a single StringDt; search returns it through toString, and the
	 * final filtering drops a result equal to "null" or "".
	 */
	@Child(name = "remark", min = 0, max = 1, type = { StringDt.class})
	@Extension(url = EXTURL_REMARK, definedLocally = false, isModifier = false)
	@Description(shortDefinition = "", value = "A remark relating to the granting of this care plan")
	protected StringDt ourRemark;

	public StringDt _getRemark() {
		if (ourRemark == null) {
			ourRemark = new StringDt();
		}
		return ourRemark;
	}

	public CuraCarePlanFHIR _setRemark(StringDt theValue) {
		ourRemark = theValue;
		return this;
	}

	/**
	 * A CodeableConceptDt may carry several codings, and search emits one "system|code" string for
	 * each coding rather than one for the whole concept.
	 */
	@Child(name = "reasonCompleted", min = 0, max = 1, type = { CodeableConceptDt.class})
	@Extension(url = EXTURL_REASONCOMPLETED, definedLocally = false, isModifier = false)
	@Description(shortDefinition = "", value = "The reason of completion")
	protected CodeableConceptDt ourReasonCompleted;

	/**
	 * Lazily assigns an empty CodeableConceptDt; its coding list is what the reasonCompleted
	 * search case iterates.
	 */
	public CodeableConceptDt _getReasonCompleted() {
		if (ourReasonCompleted == null) {
			ourReasonCompleted = new CodeableConceptDt();
		}
		return ourReasonCompleted;
	}

	public CuraCarePlanFHIR _setReasonCompleted(CodeableConceptDt theValue) {
		ourReasonCompleted = theValue;
		return this;
	}

	/**
	 * The only unbounded extension (max MAX_UNLIMITED); each list element is one activity
	 * configuration, and search asks every element in turn.
	 */
	@SuppressWarnings("hiding")
	@Child(name = "activityConfigurations", min = 0, max = Child.MAX_UNLIMITED, type = { CuraPathwayActivityConfigurationDt.class})
	@Extension(url = EXTURL_ACTIVITYCONFIGURATIONS, definedLocally = false, isModifier = false)
	@Description(shortDefinition = "", value = "List of activity configurations for the activities allowed in this care plan")
	protected List<CuraPathwayActivityConfigurationDt> ourActivityConfigurations;

	/**
	 * Returns the stored list itself, creating and keeping an empty ArrayList if none exists, so
	 * adding to the returned list changes this resource directly.
	 */
	public List<CuraPathwayActivityConfigurationDt> _getActivityConfigurations() {
		if (ourActivityConfigurations == null) {
			ourActivityConfigurations = new ArrayList<CuraPathwayActivityConfigurationDt>();
		}
		return ourActivityConfigurations;
	}

	/**
	 * Keeps the caller's list reference without copying it, so later changes to that list show
	 * through in this resource; setValuesFromMap passes the list built by ValueFromObjectUtil.
	 */
	public CuraCarePlanFHIR _setActivityConfigurations(List<CuraPathwayActivityConfigurationDt> theValue) {
		ourActivityConfigurations = theValue;
		return this;
	}

	/**
	 * Required case type string; the caseType search case returns it through toString.
	 */
	@Child(name = "caseType", min = 1, max = 1, type = { StringDt.class})
	@Extension(url = EXTURL_CASETYPE, definedLocally = false, isModifier = false)
	@Description(shortDefinition = "", value = "The case type this care plan was configured to belong to")
	protected StringDt ourCaseType;

	public StringDt _getCaseType() {
		if (ourCaseType == null) {
			ourCaseType = new StringDt();
		}
		return ourCaseType;
	}

	public CuraCarePlanFHIR _setCaseType(StringDt theValue) {
		ourCaseType = theValue;
		return this;
	}

	/**
	 * Boolean extension; search returns getValueAsString, so an unset value yields null, which is
	 * then dropped from the result.
	 */
	@Child(name = "transportationRightAllowed", min = 0, max = 1, type = { BooleanDt.class})
	@Extension(url = EXTURL_TRANSPORTATIONRIGHTALLOWED, definedLocally = false, isModifier = false)
	@Description(shortDefinition = "", value = "Is this activity allowed to be marked as having transportation rights")
	protected BooleanDt ourTransportationRightAllowed;

	/**
	 * Lazily assigns an empty BooleanDt, which holds no value until one is set.
	 */
	public BooleanDt _getTransportationRightAllowed() {
		if (ourTransportationRightAllowed == null) {
			ourTransportationRightAllowed = new BooleanDt();
		}
		return ourTransportationRightAllowed;
	}

	public CuraCarePlanFHIR _setTransportationRightAllowed(BooleanDt theValue) {
		ourTransportationRightAllowed = theValue;
		return this;
	}

	/**
	 * A separate boolean from transportationRightAllowed; both have their own extension URL,
	 * search case and map entry.
	 */
	@Child(name = "transportationRight", min = 0, max = 1, type = { BooleanDt.class})
	@Extension(url = EXTURL_TRANSPORTATIONRIGHT, definedLocally = false, isModifier = false)
	@Description(shortDefinition = "", value = "Indicates that transportation is granted as part of the activities in the care plan")
	protected BooleanDt ourTransportationRight;

	public BooleanDt _getTransportationRight() {
		if (ourTransportationRight == null) {
			ourTransportationRight = new BooleanDt();
		}
		return ourTransportationRight;
	}

	public CuraCarePlanFHIR _setTransportationRight(BooleanDt theValue) {
		ourTransportationRight = theValue;
		return this;
	}

	/**
	 * A single CodingDt rather than a CodeableConceptDt, so search emits one "system|code" string,
	 * plus a "|code" form when the system is null.
	 */
	@Child(name = "transportationPickup", min = 0, max = 1, type = { CodingDt.class})
	@Extension(url = EXTURL_TRANSPORTATIONPICKUP, definedLocally = false, isModifier = false)
	@Description(shortDefinition = "", value = "Where should the citizen be picked up.")
	protected CodingDt ourTransportationPickup;

	/**
	 * Creates and stores an empty CodingDt on first access, after which the field counts as
	 * non-null in getFieldValuesForSearchParam.
	 */
	public CodingDt _getTransportationPickup() {
		if (ourTransportationPickup == null) {
			ourTransportationPickup = new CodingDt();
		}
		return ourTransportationPickup;
	}

	public CuraCarePlanFHIR _setTransportationPickup(CodingDt theValue) {
		ourTransportationPickup = theValue;
		return this;
	}

	/**
	 * Single coding for the transport provider, searched the same "system|code" way as the pickup
	 * coding.
	 */
	@Child(name = "transportationProvider", min = 0, max = 1, type = { CodingDt.class})
	@Extension(url = EXTURL_TRANSPORTATIONPROVIDER, definedLocally = false, isModifier = false)
	@Description(shortDefinition = "", value = "Who is the contractor for the transport.")
	protected CodingDt ourTransportationProvider;

	public CodingDt _getTransportationProvider() {
		if (ourTransportationProvider == null) {
			ourTransportationProvider = new CodingDt();
		}
		return ourTransportationProvider;
	}

	public CuraCarePlanFHIR _setTransportationProvider(CodingDt theValue) {
		ourTransportationProvider = theValue;
		return this;
	}

	/**
	 * Single coding for the arrangement direction, searched as "system|code".
	 */
	@Child(name = "transportationArrangementDirections", min = 0, max = 1, type = { CodingDt.class})
	@Extension(url = EXTURL_TRANSPORTATIONARRANGEMENTDIRECTIONS, definedLocally = false, isModifier = false)
	@Description(shortDefinition = "", value = "Is the transport to, from or both ways.")
	protected CodingDt ourTransportationArrangementDirections;

	public CodingDt _getTransportationArrangementDirections() {
		if (ourTransportationArrangementDirections == null) {
			ourTransportationArrangementDirections = new CodingDt();
		}
		return ourTransportationArrangementDirections;
	}

	public CuraCarePlanFHIR _setTransportationArrangementDirections(CodingDt theValue) {
		ourTransportationArrangementDirections = theValue;
		return this;
	}

	/**
	 * Single coding, searched as "system|code", with the extra "|code" entry when no system is
	 * set.
	 */
	@Child(name = "informationAboutTransportation", min = 0, max = 1, type = { CodingDt.class})
	@Extension(url = EXTURL_INFORMATIONABOUTTRANSPORTATION, definedLocally = false, isModifier = false)
	@Description(shortDefinition = "", value = "Extra information about the specific transportation. E.g. wheel chair, roller etc.")
	protected CodingDt ourInformationAboutTransportation;

	public CodingDt _getInformationAboutTransportation() {
		if (ourInformationAboutTransportation == null) {
			ourInformationAboutTransportation = new CodingDt();
		}
		return ourInformationAboutTransportation;
	}

	public CuraCarePlanFHIR _setInformationAboutTransportation(CodingDt theValue) {
		ourInformationAboutTransportation = theValue;
		return this;
	}

	/**
	 * Plain string comment; search returns its toString value.
	 */
	@Child(name = "transportationComment", min = 0, max = 1, type = { StringDt.class})
	@Extension(url = EXTURL_TRANSPORTATIONCOMMENT, definedLocally = false, isModifier = false)
	@Description(shortDefinition = "", value = "A comment about the transport.")
	protected StringDt ourTransportationComment;

	public StringDt _getTransportationComment() {
		if (ourTransportationComment == null) {
			ourTransportationComment = new StringDt();
		}
		return ourTransportationComment;
	}

	public CuraCarePlanFHIR _setTransportationComment(StringDt theValue) {
		ourTransportationComment = theValue;
		return this;
	}

	/**
	 * Date-time extension; search returns getValueAsString, so the string keeps whatever precision
	 * the stored value has.
	 */
	@Child(name = "followUpDate", min = 0, max = 1, type = { DateTimeDt.class})
	@Extension(url = EXTURL_FOLLOWUPDATE, definedLocally = false, isModifier = false)
	@Description(shortDefinition = "", value = "Follow up date for the pathway")
	protected DateTimeDt ourFollowUpDate;

	/**
	 * Lazily assigns an empty DateTimeDt whose value stays null until set.
	 */
	public DateTimeDt _getFollowUpDate() {
		if (ourFollowUpDate == null) {
			ourFollowUpDate = new DateTimeDt();
		}
		return ourFollowUpDate;
	}

	public CuraCarePlanFHIR _setFollowUpDate(DateTimeDt theValue) {
		ourFollowUpDate = theValue;
		return this;
	}

	/**
	 * A reference typed to the organization resource; search returns the reference's value string.
	 */
	@Child(name = "responsibleFollowupOrganization", min = 0, max = 1, type = { CuraOrganizationFHIR.class})
	@Extension(url = EXTURL_RESPONSIBLEFOLLOWUPORGANIZATION, definedLocally = false, isModifier = false)
	@Description(shortDefinition = "", value = "The organizational unit responsible of doing the follow up of the condition.")
	protected ResourceReferenceDt ourResponsibleFollowupOrganization;

	public ResourceReferenceDt _getResponsibleFollowupOrganization() {
		if (ourResponsibleFollowupOrganization == null) {
			ourResponsibleFollowupOrganization = new ResourceReferenceDt();
		}
		return ourResponsibleFollowupOrganization;
	}

	public CuraCarePlanFHIR _setResponsibleFollowupOrganization(ResourceReferenceDt theValue) {
		ourResponsibleFollowupOrganization = theValue;
		return this;
	}

	@Child(name = "deliveryInstructions2", min = 0, max = 1, type = { DeliveryInstructions2FHIR.class})
	@Extension(url = EXTURL_DELIVERYINSTRUCTIONS2, definedLocally = false, isModifier = false)
	@Description(shortDefinition = "", value = "Delivery instructions related to this care plan / pathway")
	protected ResourceReferenceDt ourDeliveryInstructions2;

	public ResourceReferenceDt _getDeliveryInstructions2() {
		if (ourDeliveryInstructions2 == null) {
			ourDeliveryInstructions2 = new ResourceReferenceDt();
		}
		return ourDeliveryInstructions2;
	}

	public CuraCarePlanFHIR _setDeliveryInstructions2(ResourceReferenceDt theValue) {
		ourDeliveryInstructions2 = theValue;
		return this;
	}

	/**
	 * Plain string extension read and searched like name and remark.
	 */
	@Child(name = "citizenFacedName", min = 0, max = 1, type = { StringDt.class})
	@Extension(url = EXTURL_CITIZENFACEDNAME, definedLocally = false, isModifier = false)
	@Description(shortDefinition = "", value = "The name to be used in Cura Dialog")
	protected StringDt ourCitizenFacedName;

	public StringDt _getCitizenFacedName() {
		if (ourCitizenFacedName == null) {
			ourCitizenFacedName = new StringDt();
		}
		return ourCitizenFacedName;
	}

	public CuraCarePlanFHIR _setCitizenFacedName(StringDt theValue) {
		ourCitizenFacedName = theValue;
		return this;
	}

	/*
	 * Fields replacing the non-extension fields of the parent
	 */

	@SuppressWarnings("hiding")
	@Child(name = "subject", min = 1, max = 1, order = Child.REPLACE_PARENT, summary = true, type = { CuraCitizenFHIR.class})
	@Description(shortDefinition = "", value = "Identifies the patient or group whose intended care is described by the plan.")
	protected ResourceReferenceDt ourSubject;

	/**
	 * getPatientReference and setPatientReference both go through this getter, so calling either
	 * one assigns an empty subject reference if none is stored yet.
	 */
	public ResourceReferenceDt _getSubject() {
		if (ourSubject == null) {
			ourSubject = new ResourceReferenceDt();
		}
		return ourSubject;
	}

	/**
	 * Replacement for the inherited setSubject, which throws.
	 */
	public CuraCarePlanFHIR _setSubject(ResourceReferenceDt theValue) {
		ourSubject = theValue;
		return this;
	}

	/**
	 * Replaces the parent's status element with a BoundCodeDt tied to CarePlanStatusEnum; it is
	 * flagged as a modifier and as a summary element in the model.
	 */
	@SuppressWarnings("hiding")
	@Child(name = "status", min = 1, max = 1, order = Child.REPLACE_PARENT, summary = true, modifier = true, type = { CodeDt.class})
	@Description(shortDefinition = "", value = "Indicates whether the plan is currently being acted upon, represents future intentions or is now a historical record.")
	protected BoundCodeDt<CarePlanStatusEnum> ourStatus;

	/**
	 * Builds the empty bound code with CarePlanStatusEnum.VALUESET_BINDER so enum-based access
	 * works on the lazily created value, the same binder setValuesFromMap passes.
	 */
	public BoundCodeDt<CarePlanStatusEnum> _getStatus() {
		if (ourStatus == null) {
			ourStatus = new BoundCodeDt<CarePlanStatusEnum>(CarePlanStatusEnum.VALUESET_BINDER);
		}
		return ourStatus;
	}

	/**
	 * Replacement for both inherited setStatus overloads, which throw.
	 */
	public CuraCarePlanFHIR _setStatus(BoundCodeDt<CarePlanStatusEnum> theValue) {
		ourStatus = theValue;
		return this;
	}

	/**
	 * Required period that replaces the parent's; its start and end feed three different search
	 * parameters.
	 */
	@SuppressWarnings("hiding")
	@Child(name = "period", min = 1, max = 1, order = Child.REPLACE_PARENT, summary = true, type = { PeriodDt.class})
	@Description(shortDefinition = "", value = "Start and end date of the care plan")
	protected PeriodDt ourPeriod;

	/**
	 * Replacement for the inherited getPeriod, which throws; the first call assigns an empty
	 * PeriodDt with no start or end.
	 */
	public PeriodDt _getPeriod() {
		if (ourPeriod == null) {
			ourPeriod = new PeriodDt();
		}
		return ourPeriod;
	}

	/**
	 * Replacement for the inherited setPeriod, which throws.
	 */
	public CuraCarePlanFHIR _setPeriod(PeriodDt theValue) {
		ourPeriod = theValue;
		return this;
	}

	/**
	 * Optional description that replaces the parent's; all four inherited description accessors
	 * throw.
	 */
	@SuppressWarnings("hiding")
	@Child(name = "description", min = 0, max = 1, order = Child.REPLACE_PARENT, summary = true, type = { StringDt.class})
	@Description(shortDefinition = "", value = "The description of this type of care plan")
	protected StringDt ourDescription;

	/**
	 * Use this instead of getDescription or getDescriptionElement; it lazily assigns an empty
	 * StringDt.
	 */
	public StringDt _getDescription() {
		if (ourDescription == null) {
			ourDescription = new StringDt();
		}
		return ourDescription;
	}

	/**
	 * Use this instead of either setDescription overload.
	 */
	public CuraCarePlanFHIR _setDescription(StringDt theValue) {
		ourDescription = theValue;
		return this;
	}

	// isEmpty() ===== //

	@Override
	public boolean isEmpty() {
		// Returns true only when both the inherited elements and all twenty-four local fields are
		// empty; a non-empty parent part short-circuits to false without checking the local
		// fields.
		if (super.isEmpty()) {
			// ElementUtil.isEmpty treats null fields, empty elements and lists of empty elements
			// as empty, so fields created by the lazy getters but never filled still count as
			// empty. Any newly added field has to be listed here too.
			if (ElementUtil.isEmpty(ourName, ourParagraph, ourReferredFrom, ourDelayedStart, ourSupplier, ourRemark,
					ourReasonCompleted, ourActivityConfigurations, ourCaseType, ourTransportationRightAllowed, ourTransportationRight,
					ourTransportationPickup, ourTransportationProvider, ourTransportationArrangementDirections, ourInformationAboutTransportation,
					ourTransportationComment, ourFollowUpDate, ourResponsibleFollowupOrganization, ourDeliveryInstructions2,
					ourCitizenFacedName, ourSubject, ourStatus, ourPeriod, ourDescription)) {
				// Reached only when the parent part and every local field are empty.
				return true;
			}
		}
		// Falls through here when either check finds content.
		return false;
	}

	/**
	 * Lets HAPI find populated child elements of a given type for operations that walk the
	 * resource tree. It lists the same twenty-four fields as isEmpty and none of the parent's
	 * elements, so both lists must be kept in step.
	 */
	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
		return ElementUtil.allPopulatedChildElements(theType, ourName, ourParagraph, ourReferredFrom, ourDelayedStart, ourSupplier,
				ourRemark, ourReasonCompleted, ourActivityConfigurations, ourCaseType, ourTransportationRightAllowed,
				ourTransportationRight, ourTransportationPickup, ourTransportationProvider, ourTransportationArrangementDirections,
				ourInformationAboutTransportation, ourTransportationComment, ourFollowUpDate, ourResponsibleFollowupOrganization,
				ourDeliveryInstructions2, ourCitizenFacedName, ourSubject, ourStatus, ourPeriod, ourDescription);
	}

	// getFieldValuesForSearchParam() ---- //

	public List<String> getFieldValuesForSearchParam(String theSearchParam) {
		// Collects zero or more strings for one search parameter name; the caller gets an empty
		// list for an unknown name or an unset field.
		List<String> theValues = new ArrayList<String>();
		// Matching is exact and case-sensitive on the parameter name, including suffixed forms
		// such as "period.start".
		switch (theSearchParam) {
			// Only the id search reads through an accessor rather than a field, and it adds the id
			// value only when the id is not empty.
			case "_id":
				if (!getId().isEmpty()) {
					theValues.add(getId().getValue());
				}
				break;
			// The null check sees only whether the field object exists; an empty StringDt gets
			// past it, and its string form is then removed by the filter at the end if it is null,
			// "null" or empty.
			case CuraCarePlanFHIR.FIELD_CASETYPE:
				if (ourCaseType != null) {
					theValues.add(ourCaseType.toString());
				}
				break;
			case CuraCarePlanFHIR.FIELD_CITIZENFACEDNAME:
				if (ourCitizenFacedName != null) {
					theValues.add(ourCitizenFacedName.toString());
				}
				break;
			// Both delayed-start names share one branch; substring(13) strips the 13-character
			// prefix "delayedStart.", so "delayedStart.earliestStartDate" is passed on as
			// "earliestStartDate".
			case CuraCarePlanFHIR.FIELD_DELAYEDSTART + ".earliestStartDate":
			case CuraCarePlanFHIR.FIELD_DELAYEDSTART + ".delayedReason":
				if (ourDelayedStart != null) {
					// All values returned by the delayed-reason datatype are copied into the
					// result unchanged.
					theValues.addAll(ourDelayedStart.getFieldValuesForSearchParam(theSearchParam.substring(13)));
				}
				break;
			// Returns the reference's value string; a reference that exists but holds no value
			// gives null, which the filter at the end removes.
			case CuraCarePlanFHIR.FIELD_DELIVERYINSTRUCTIONS2:
				if (ourDeliveryInstructions2 != null) {
					theValues.add(ourDeliveryInstructions2.getReference().getValue());
				}
				break;
			// The date is returned in its string form, so matching depends on the caller using the
			// same format and precision.
			case CuraCarePlanFHIR.FIELD_FOLLOWUPDATE:
				if (ourFollowUpDate != null) {
					theValues.add(ourFollowUpDate.getValueAsString());
				}
				break;
			// Built as system + "|" + code. With system "S" and code "X" the result is ["S|X"].
			// With a null system, string concatenation gives "null|X", and the branch also adds
			// "|X", so the result is ["null|X", "|X"].
			case CuraCarePlanFHIR.FIELD_INFORMATIONABOUTTRANSPORTATION:
				if (ourInformationAboutTransportation != null) {
					String system = ourInformationAboutTransportation.getSystem();
					theValues.add(system + "|" + ourInformationAboutTransportation.getCode());
					if (system == null) {
						theValues.add("|" + ourInformationAboutTransportation.getCode());
					}
				}
				break;
			// String fields are returned through toString; name, paragraph, referredFrom, remark,
			// caseType, citizenFacedName, transportationComment and description are handled this
			// way.
			case CuraCarePlanFHIR.FIELD_NAME:
				if (ourName != null) {
					theValues.add(ourName.toString());
				}
				break;
			case CuraCarePlanFHIR.FIELD_PARAGRAPH:
				if (ourParagraph != null) {
					theValues.add(ourParagraph.toString());
				}
				break;
			// Combines both ends as "start|end": start "2020-01-01" with no end gives
			// "2020-01-01|null", and that string is kept because only an exact "null" is filtered
			// out.
			case CuraCarePlanFHIR.FIELD_PERIOD:
				if (ourPeriod != null) {
					theValues.add(ourPeriod.getStartElement().getValueAsString() + "|" + ourPeriod.getEndElement().getValueAsString());
				}
				break;
			// Returns only the end; an unset end gives null, which is removed at the end of the
			// method.
			case CuraCarePlanFHIR.FIELD_PERIOD + ".end":
				if (ourPeriod != null) {
					theValues.add(ourPeriod.getEndElement().getValueAsString());
				}
				break;
			// Returns only the start, in the same way as the end.
			case CuraCarePlanFHIR.FIELD_PERIOD + ".start":
				if (ourPeriod != null) {
					theValues.add(ourPeriod.getStartElement().getValueAsString());
				}
				break;
			// Loops over every coding of the concept, so a concept with two codings yields at
			// least two strings, plus one "|code" entry for each coding without a system.
			case CuraCarePlanFHIR.FIELD_REASONCOMPLETED:
				if (ourReasonCompleted != null) {
					for (CodingDt coding : ourReasonCompleted.getCoding()) {
						String system = coding.getSystem();
						theValues.add(system + "|" + coding.getCode());
						if (system == null) {
							theValues.add("|" + coding.getCode());
						}
					}
				}
				break;
			case CuraCarePlanFHIR.FIELD_REFERREDFROM:
				if (ourReferredFrom != null) {
					theValues.add(ourReferredFrom.toString());
				}
				break;
			case CuraCarePlanFHIR.FIELD_REMARK:
				if (ourRemark != null) {
					theValues.add(ourRemark.toString());
				}
				break;
			case CuraCarePlanFHIR.FIELD_RESPONSIBLEFOLLOWUPORGANIZATION:
				if (ourResponsibleFollowupOrganization != null) {
					theValues.add(ourResponsibleFollowupOrganization.getReference().getValue());
				}
				break;
			// Returns the raw status code string held by the bound code.
			case CuraCarePlanFHIR.FIELD_STATUS:
				if (ourStatus != null) {
					theValues.add(ourStatus.getValue());
				}
				break;
			// "patient" is an alias for "subject"; both return the subject reference value.
			case CuraCarePlanFHIR.FIELD_SUBJECT:
			case "patient":
				if (ourSubject != null) {
					theValues.add(ourSubject.getReference().getValue());
				}
				break;
			// Returns the supplier reference value the same way as the other reference fields.
			case CuraCarePlanFHIR.FIELD_SUPPLIER:
				if (ourSupplier != null) {
					theValues.add(ourSupplier.getReference().getValue());
				}
				break;
			// Same "system|code" expansion as the other single-coding fields.
			case CuraCarePlanFHIR.FIELD_TRANSPORTATIONARRANGEMENTDIRECTIONS:
				if (ourTransportationArrangementDirections != null) {
					String system = ourTransportationArrangementDirections.getSystem();
					theValues.add(system + "|" + ourTransportationArrangementDirections.getCode());
					if (system == null) {
						theValues.add("|" + ourTransportationArrangementDirections.getCode());
					}
				}
				break;
			case CuraCarePlanFHIR.FIELD_TRANSPORTATIONCOMMENT:
				if (ourTransportationComment != null) {
					theValues.add(ourTransportationComment.toString());
				}
				break;
			// Same coding expansion; a pickup coding with code "H" and no system yields "null|H"
			// and "|H".
			case CuraCarePlanFHIR.FIELD_TRANSPORTATIONPICKUP:
				if (ourTransportationPickup != null) {
					String system = ourTransportationPickup.getSystem();
					theValues.add(system + "|" + ourTransportationPickup.getCode());
					if (system == null) {
						theValues.add("|" + ourTransportationPickup.getCode());
					}
				}
				break;
			case CuraCarePlanFHIR.FIELD_TRANSPORTATIONPROVIDER:
				if (ourTransportationProvider != null) {
					String system = ourTransportationProvider.getSystem();
					theValues.add(system + "|" + ourTransportationProvider.getCode());
					if (system == null) {
						theValues.add("|" + ourTransportationProvider.getCode());
					}
				}
				break;
			// Returns the boolean as a string; an unset value yields null and is dropped.
			case CuraCarePlanFHIR.FIELD_TRANSPORTATIONRIGHT:
				if (ourTransportationRight != null) {
					theValues.add(ourTransportationRight.getValueAsString());
				}
				break;
			case CuraCarePlanFHIR.FIELD_TRANSPORTATIONRIGHTALLOWED:
				if (ourTransportationRightAllowed != null) {
					theValues.add(ourTransportationRightAllowed.getValueAsString());
				}
				break;
			// Both names share one branch; substring(23) strips the 23-character prefix
			// "activityConfigurations.", so "activityConfigurations.variant" is passed to each
			// configuration as "variant" and all their results are merged in list order.
			case CuraCarePlanFHIR.FIELD_ACTIVITYCONFIGURATIONS + ".variant":
			case CuraCarePlanFHIR.FIELD_ACTIVITYCONFIGURATIONS + ".activityType":
				if (ourActivityConfigurations != null) {
					for (CuraPathwayActivityConfigurationDt orderConfiguration : ourActivityConfigurations) {
						theValues.addAll(orderConfiguration.getFieldValuesForSearchParam(theSearchParam.substring(23)));
					}
				}
				break;
			case CuraCarePlanFHIR.FIELD_DESCRIPTION:
				if (ourDescription != null) {
					theValues.add(ourDescription.toString());
				}
				break;
			// Unknown parameter names add nothing, so the method returns an empty list rather than
			// failing.
			default:
				break;
		}
		// Removes every element that equals null, the string "null" or the empty string, so
		// results built from unset values disappear. Combined strings such as "null|X" or "a|null"
		// are not exact matches and stay in the list.
		theValues.removeAll(Arrays.asList(null, "null", ""));
		return theValues;
	}

	/**
	 * Rebuilds the resource from a parsed map: id and contained resources first, then each
	 * extension URL, then the four top-level fields, and finally any extensions not listed among
	 * the mapped ones. Every setter is called whether or not the map has a value, so fields are
	 * replaced rather than merged.
	 */
	@SuppressWarnings({ "unchecked", "null" })
	@Override
	public void setValuesFromMap(Map<String, Object> valueMap) {
		// Populate fields from top-level elements
		this.setId(ValueFromObjectUtil.getIdFromObject(valueMap));
		// Contained resources are rebuilt from the raw "contained" entry before the fields that
		// might point at them.
		this.setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

		// Populate extension fields; each single-valued extension is size-checked before it is read
		final boolean hasExtensions = (valueMap.get("extension") != null);

		// The extension entry is cast to a MultiValuedMap of URL to values. Its get returns a
		// collection even for a missing key, and the size check with limit 1 runs before the value
		// is read, because the field holds at most one value.
		ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_NAME) : null, EXTURL_NAME, 1);
		// The containsKey guard matters because iterator().next() on the empty collection a
		// MultiValuedMap returns for a missing key would throw NoSuchElementException; when the
		// key is absent, null is passed and the converted value is whatever getValueFromObject
		// yields for null.
		this._setName(ValueFromObjectUtil.getValueFromObject(valueMap,
				(hasExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_NAME)
						? ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_NAME)).iterator().next() : null),
				StringDt.class, this));

		// Same check-then-read pattern as for name, here for the required paragraph extension.
		ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_PARAGRAPH) : null, EXTURL_PARAGRAPH, 1);
		this._setParagraph(ValueFromObjectUtil.getValueFromObject(valueMap,
				(hasExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_PARAGRAPH)
						? ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_PARAGRAPH)).iterator().next() : null),
				StringDt.class, this));

		ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_REFERREDFROM) : null, EXTURL_REFERREDFROM, 1);
		this._setReferredFrom(ValueFromObjectUtil.getValueFromObject(valueMap,
				(hasExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_REFERREDFROM)
						? ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_REFERREDFROM)).iterator().next() : null),
				StringDt.class, this));

		// The delayed-start value is converted into the composite CuraDelayedReasonDt type rather
		// than a primitive.
		ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_DELAYEDSTART) : null, EXTURL_DELAYEDSTART, 1);
		this._setDelayedStart(ValueFromObjectUtil.getValueFromObject(valueMap,
				(hasExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_DELAYEDSTART)
						? ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_DELAYEDSTART)).iterator().next() : null),
				CuraDelayedReasonDt.class, this));

		// Supplier is converted to a ResourceReferenceDt, not an organization object, in line with
		// the field type.
		ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_SUPPLIER) : null, EXTURL_SUPPLIER, 1);
		this._setSupplier(ValueFromObjectUtil.getValueFromObject(valueMap,
				(hasExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_SUPPLIER)
						? ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_SUPPLIER)).iterator().next() : null),
				ResourceReferenceDt.class, this));

		ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_REMARK) : null, EXTURL_REMARK, 1);
		this._setRemark(ValueFromObjectUtil.getValueFromObject(valueMap,
				(hasExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_REMARK)
						? ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_REMARK)).iterator().next() : null),
				StringDt.class, this));

		// Converted as a whole CodeableConceptDt, so all of its codings come from this one
		// extension value.
		ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_REASONCOMPLETED) : null, EXTURL_REASONCOMPLETED, 1);
		this._setReasonCompleted(ValueFromObjectUtil.getValueFromObject(valueMap,
				(hasExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_REASONCOMPLETED)
						? ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_REASONCOMPLETED)).iterator().next() : null),
				CodeableConceptDt.class, this));

		// The only extension read without a size check and without taking the first element: the
		// whole collection for the URL is handed to getValueFromObjectInList, so every activity
		// configuration is kept.
		this._setActivityConfigurations((List<CuraPathwayActivityConfigurationDt>) ValueFromObjectUtil.getValueFromObjectInList(valueMap,
				(hasExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_ACTIVITYCONFIGURATIONS)
						? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_ACTIVITYCONFIGURATIONS) : null),
				CuraPathwayActivityConfigurationDt.class, this));

		// Case type is required in the model but is read like the optional strings; nothing in
		// this step rejects a missing value.
		ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_CASETYPE) : null, EXTURL_CASETYPE, 1);
		this._setCaseType(ValueFromObjectUtil.getValueFromObject(valueMap,
				(hasExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_CASETYPE)
						? ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_CASETYPE)).iterator().next() : null),
				StringDt.class, this));

		// Boolean extension, checked for at most one value before it is converted to BooleanDt.
		ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_TRANSPORTATIONRIGHTALLOWED) : null,
				EXTURL_TRANSPORTATIONRIGHTALLOWED, 1);
		this._setTransportationRightAllowed(ValueFromObjectUtil.getValueFromObject(valueMap,
				(hasExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_TRANSPORTATIONRIGHTALLOWED)
						? ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_TRANSPORTATIONRIGHTALLOWED)).iterator().next() : null),
				BooleanDt.class, this));

		ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_TRANSPORTATIONRIGHT) : null,
				EXTURL_TRANSPORTATIONRIGHT, 1);
		this._setTransportationRight(ValueFromObjectUtil.getValueFromObject(valueMap,
				(hasExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_TRANSPORTATIONRIGHT)
						? ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_TRANSPORTATIONRIGHT)).iterator().next() : null),
				BooleanDt.class, this));

		// Each of the transportation coding extensions is converted to a single CodingDt, matching
		// the max 1 declared on its field.
		ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_TRANSPORTATIONPICKUP) : null,
				EXTURL_TRANSPORTATIONPICKUP, 1);
		this._setTransportationPickup(ValueFromObjectUtil.getValueFromObject(valueMap,
				(hasExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_TRANSPORTATIONPICKUP)
						? ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_TRANSPORTATIONPICKUP)).iterator().next() : null),
				CodingDt.class, this));

		ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_TRANSPORTATIONPROVIDER) : null,
				EXTURL_TRANSPORTATIONPROVIDER, 1);
		this._setTransportationProvider(ValueFromObjectUtil.getValueFromObject(valueMap,
				(hasExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_TRANSPORTATIONPROVIDER)
						? ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_TRANSPORTATIONPROVIDER)).iterator().next() : null),
				CodingDt.class, this));

		ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_TRANSPORTATIONARRANGEMENTDIRECTIONS) : null,
				EXTURL_TRANSPORTATIONARRANGEMENTDIRECTIONS, 1);
		this._setTransportationArrangementDirections(ValueFromObjectUtil.getValueFromObject(valueMap,
				(hasExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_TRANSPORTATIONARRANGEMENTDIRECTIONS)
						? ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_TRANSPORTATIONARRANGEMENTDIRECTIONS)).iterator().next() : null),
				CodingDt.class, this));

		ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_INFORMATIONABOUTTRANSPORTATION) : null,
				EXTURL_INFORMATIONABOUTTRANSPORTATION, 1);
		this._setInformationAboutTransportation(ValueFromObjectUtil.getValueFromObject(valueMap,
				(hasExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_INFORMATIONABOUTTRANSPORTATION)
						? ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_INFORMATIONABOUTTRANSPORTATION)).iterator().next() : null),
				CodingDt.class, this));

		ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_TRANSPORTATIONCOMMENT) : null,
				EXTURL_TRANSPORTATIONCOMMENT, 1);
		this._setTransportationComment(ValueFromObjectUtil.getValueFromObject(valueMap,
				(hasExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_TRANSPORTATIONCOMMENT)
						? ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_TRANSPORTATIONCOMMENT)).iterator().next() : null),
				StringDt.class, this));

		// Converted to DateTimeDt; the text format the converter accepts is decided by
		// ValueFromObjectUtil.
		ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_FOLLOWUPDATE) : null, EXTURL_FOLLOWUPDATE, 1);
		this._setFollowUpDate(ValueFromObjectUtil.getValueFromObject(valueMap,
				(hasExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_FOLLOWUPDATE)
						? ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_FOLLOWUPDATE)).iterator().next() : null),
				DateTimeDt.class, this));

		// Converted to a ResourceReferenceDt, like supplier and deliveryInstructions2.
		ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_RESPONSIBLEFOLLOWUPORGANIZATION) : null,
				EXTURL_RESPONSIBLEFOLLOWUPORGANIZATION, 1);
		this._setResponsibleFollowupOrganization(ValueFromObjectUtil.getValueFromObject(valueMap,
				(hasExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_RESPONSIBLEFOLLOWUPORGANIZATION)
						? ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_RESPONSIBLEFOLLOWUPORGANIZATION)).iterator().next() : null),
				ResourceReferenceDt.class, this));

		ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_DELIVERYINSTRUCTIONS2) : null,
				EXTURL_DELIVERYINSTRUCTIONS2, 1);
		this._setDeliveryInstructions2(ValueFromObjectUtil.getValueFromObject(valueMap,
				(hasExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_DELIVERYINSTRUCTIONS2)
						? ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_DELIVERYINSTRUCTIONS2)).iterator().next() : null),
				ResourceReferenceDt.class, this));

		// The last single-valued extension; every extension URL read above also appears in the
		// mapped list passed to handleUnknownExtensions below.
		ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_CITIZENFACEDNAME) : null,
				EXTURL_CITIZENFACEDNAME, 1);
		this._setCitizenFacedName(ValueFromObjectUtil.getValueFromObject(valueMap,
				(hasExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_CITIZENFACEDNAME)
						? ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_CITIZENFACEDNAME)).iterator().next() : null),
				StringDt.class, this));

		// Populate top-field values (not extensions)
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);
		// Top-level fields may arrive as a list or as a single value: a list gives its first
		// element after the size check allows at most one, otherwise the value itself is used. A
		// non-empty list is expected in the list case.
		this._setSubject(ValueFromObjectUtil.getValueFromObject(valueMap,
				(valueMap.get(FIELD_SUBJECT) instanceof List ? ((List<Object>) valueMap.get(FIELD_SUBJECT)).get(0) : valueMap.get(FIELD_SUBJECT)),
				ResourceReferenceDt.class, this));

		// Status is size-checked like the other top-level fields, but unlike them it is converted
		// without the value map or this resource as context.
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_STATUS), FIELD_STATUS, 1);
		// The conversion receives CarePlanStatusEnum.VALUESET_BINDER so the resulting bound code
		// matches the one the lazy getter would create.
		this._setStatus((BoundCodeDt<CarePlanStatusEnum>) ValueFromObjectUtil.getValueFromObjectInBoundCode(
				(valueMap.get(FIELD_STATUS) instanceof List ? ((List<Object>) valueMap.get(FIELD_STATUS)).get(0) : valueMap.get(FIELD_STATUS)),
				CarePlanStatusEnum.VALUESET_BINDER));

		// Period follows the same list-or-single rule as subject.
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_PERIOD), FIELD_PERIOD, 1);
		this._setPeriod(ValueFromObjectUtil.getValueFromObject(valueMap,
				(valueMap.get(FIELD_PERIOD) instanceof List ? ((List<Object>) valueMap.get(FIELD_PERIOD)).get(0) : valueMap.get(FIELD_PERIOD)), PeriodDt.class, this));

		// Description follows the same rule and is converted to StringDt.
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_DESCRIPTION), FIELD_DESCRIPTION, 1);
		this._setDescription(ValueFromObjectUtil.getValueFromObject(valueMap,
				(valueMap.get(FIELD_DESCRIPTION) instanceof List ? ((List<Object>) valueMap.get(FIELD_DESCRIPTION)).get(0) : valueMap.get(FIELD_DESCRIPTION)),
				StringDt.class, this));

		// Handle unknown extensions -------------- //

		List<String> mappedExtensions = Arrays.asList(EXTURL_NAME, EXTURL_PARAGRAPH, EXTURL_REFERREDFROM, EXTURL_DELAYEDSTART, EXTURL_SUPPLIER, EXTURL_REMARK,
				EXTURL_REASONCOMPLETED, EXTURL_ACTIVITYCONFIGURATIONS, EXTURL_CASETYPE, EXTURL_TRANSPORTATIONRIGHTALLOWED, EXTURL_TRANSPORTATIONRIGHT, EXTURL_TRANSPORTATIONPICKUP,
				EXTURL_TRANSPORTATIONPROVIDER, EXTURL_TRANSPORTATIONARRANGEMENTDIRECTIONS, EXTURL_INFORMATIONABOUTTRANSPORTATION, EXTURL_TRANSPORTATIONCOMMENT, EXTURL_FOLLOWUPDATE,
				EXTURL_RESPONSIBLEFOLLOWUPORGANIZATION, EXTURL_DELIVERYINSTRUCTIONS2, EXTURL_CITIZENFACEDNAME);

		// Receives the twenty extension URLs consumed above, so only extensions under other URLs
		// remain for ValueFromObjectUtil to handle; a new extension field must be added to that
		// list as well as read above.
		ValueFromObjectUtil.handleUnknownExtensions(this, this, mappedExtensions, valueMap);
	}

	/**
	 * Required by PatientAware; returns the subject's reference, creating an empty subject first
	 * if none exists.
	 */
	@Override
	public IdDt getPatientReference() {
		return _getSubject().getReference();
	}

	/**
	 * Writes into the existing or newly created subject reference rather than replacing the
	 * subject object.
	 */
	@Override
	public void setPatientReference(IdDt patientRef) {
		_getSubject().setReference(patientRef);
	}

	/*
	 * Overriding parent methods to remove use of them.
	 */

	@Override
	@Deprecated
	public CarePlan addActivity(Activity theValue) {
		// Every inherited CarePlan accessor from here on throws UnsupportedOperationException.
		// Code written against the plain CarePlan API fails at run time on this type and has to
		// use the underscore accessors instead.
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public StringDt getDescriptionElement() {
		// Throws; the description lives in the replacement field, read through _getDescription.
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public String getDescription() {
		// Throws for the same reason; read the text through _getDescription().getValue().
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CarePlan setDescription(String theDescription) {
		// Throws; set the description through _setDescription or the object returned by
		// _getDescription.
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CarePlan setDescription(StringDt theDescription) {
		// Throws like the String overload.
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CarePlan setPeriod(PeriodDt thePeriod) {
		// Throws; use _setPeriod so the value lands in the field that isEmpty, search and
		// serialization read.
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CarePlan.Activity addActivity() {
		// Activities are hidden with max 0 on their placeholder field, so both addActivity
		// overloads and the activity getters and setter throw.
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public ResourceReferenceDt addAddresses() {
		// Addresses are hidden, so their add, get and set methods throw.
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public ResourceReferenceDt addAuthor() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CodeableConceptDt addCategory() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public ResourceReferenceDt getContext() {
		// Context is hidden; both getContext and setContext throw.
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public ResourceReferenceDt addGoal() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public IdentifierDt addIdentifier() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CarePlan.Participant addParticipant() {
		// Participants are hidden; every participant accessor throws.
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CarePlan.RelatedPlan addRelatedPlan() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public ResourceReferenceDt addSupport() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CarePlan addCategory(CodeableConceptDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CarePlan addIdentifier(IdentifierDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CarePlan addParticipant(Participant theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CarePlan addRelatedPlan(RelatedPlan theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public List getActivity() {
		// The raw List return types come from the overridden signatures; the methods never return.
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Activity getActivityFirstRep() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public List getAddresses() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public List getAuthor() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public List getCategory() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CodeableConceptDt getCategoryFirstRep() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public List getGoal() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public List getIdentifier() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public IdentifierDt getIdentifierFirstRep() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public DateTimeDt getModifiedElement() {
		// Modified is hidden; all modified getters and setters throw, including the
		// seconds-precision setter.
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public AnnotationDt getNote() {
		// Note is hidden; both getNote and setNote throw.
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public List getParticipant() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Participant getParticipantFirstRep() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public PeriodDt getPeriod() {
		// Throws; use _getPeriod, which returns the replacement field and lazily creates it.
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public List getRelatedPlan() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public RelatedPlan getRelatedPlanFirstRep() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public List getSupport() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public BoundCodeDt getStatusElement() {
		// Throws; use _getStatus for the bound code.
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public String getStatus() {
		// Throws; read the status code through _getStatus().getValue().
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Date getModified() {
		// Throws with the rest of the modified accessors.
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public ResourceReferenceDt getSubject() {
		// Throws; use _getSubject, or getPatientReference for just the reference.
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CarePlan setActivity(List theActivity) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CarePlan setAddresses(List theAddresses) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CarePlan setAuthor(List theAuthor) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CarePlan setCategory(List theCategory) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CarePlan setContext(ResourceReferenceDt theContext) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CarePlan setGoal(List theGoal) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CarePlan setIdentifier(List theIdentifier) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CarePlan setModified(DateTimeDt theModified) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CarePlan setModified(Date theDate, TemporalPrecisionEnum thePrecision) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CarePlan setModifiedWithSecondsPrecision(Date theDate) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CarePlan setNote(AnnotationDt theNote) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CarePlan setParticipant(List theParticipant) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CarePlan setRelatedPlan(List theRelatedPlan) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CarePlan setSupport(List theSupport) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CarePlan setStatus(BoundCodeDt theValue) {
		// Throws; use _setStatus with a BoundCodeDt built on CarePlanStatusEnum.VALUESET_BINDER.
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CarePlan setStatus(CarePlanStatusEnum theValue) {
		// Throws; the enum overload is covered by setting a value on _getStatus().
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CarePlan setSubject(ResourceReferenceDt theSubject) {
		// Throws; use _setSubject or setPatientReference.
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * Returns a new CuraCarePlan built around this resource, as CuraFhirResource requires.
	 */
	@Override
	public CuraCarePlan wrap() {
		return new CuraCarePlan(this);
	}

	/**
	 * Equality is identity, or else the same concrete class and the same id; no other field is
	 * compared.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		// Comparing by exact class means a subclass instance is never equal to a CuraCarePlanFHIR
		// even with the same id.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		// A resource without an id equals only itself, so two unsaved plans with identical content
		// are still unequal.
		if (getId().isEmpty())
			return false;

		CuraCarePlanFHIR that = (CuraCarePlanFHIR) o;
		// Compares the id objects through their own equals.
		return Objects.equals(getId(), that.getId());
	}

	/**
	 * Hashes only the id, so it agrees with equals for instances that have ids; changing the id
	 * while the object sits in a hash-based collection changes its hash.
	 */
	@Override
	public int hashCode() {
		return Objects.hashCode(getId());
	}
}
