package com.privivio.cura.services.api.resources.fhir;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.AnnotationDt;
import ca.uhn.fhir.model.dstu2.composite.AttachmentDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.PeriodDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.ProcedureRequest;
import ca.uhn.fhir.model.dstu2.valueset.ProcedureRequestStatusEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.DecimalDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.model.primitive.UriDt;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.AidDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraActivityPackageContentsDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraAmountTypeDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraDelayedReasonDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraDeliveryInstructionsDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraGrantedDraftValuesDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraSksCodeConfigDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraSupplierDistributionDt;
import com.privivio.cura.services.api.valuesets.ActivityCategoryValueSet;
import com.privivio.cura.services.api.valuesets.ActivityCompetenceLevelValueSet;
import com.privivio.cura.services.api.valuesets.ActivityRateUnitEnum;
import com.privivio.cura.services.api.valuesets.PlanningSystemValueSet;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.MultiValuedMap;

@ResourceDef(name = "ProcedureRequest", id ="CuraGrantedProcedureRequest", profile="http://curafhir.dk/p/CuraGrantedProcedureRequest")
@Description("An activity that has been granted to a citizen. Describes what service should be performed, by whom, under what conditions, and all related administrative and financial details.")
public class CuraGrantedProcedureRequestFHIR extends ProcedureRequest implements CuraFhirResource, PatientAware {
	/**
	 * Any number of identifiers is allowed.
	 */
	@Child(name = "identifier", type = IdentifierDt.class, order = -2, min = 0, max = Child.MAX_UNLIMITED)
	@Description(shortDefinition="id", value="Identifiers assigned to this order by the order or by the receiver.")
	protected List<IdentifierDt> ourIdentifier;

	@Child(name = "code", type = CodeableConceptDt.class, min = 1, max = 1, order = -2)
	@Description(shortDefinition="class", value="The specific type of activity that has been granted, identified by a code from the relevant service catalogue.")
	protected CodeableConceptDt ourCode;

	/**
	 * Only one performer is allowed, and it must refer to a CuraOrganizationFHIR.
	 */
	@Child(name = "performer", order = -2, type = CuraOrganizationFHIR.class, min = 0, max = 1)
	@Description(shortDefinition="who.actor", value="The organisation responsible for delivering this activity to the citizen.")
	protected ResourceReferenceDt ourPerformer;

	@Child(name = "notes", order = -2, type = AnnotationDt.class, min = 0, max = 1)
	@Description(shortDefinition="", value="General notes or additional instructions associated with this activity.")
	protected AnnotationDt ourNotes;

	@Child(name = "orderedOn", order = -2, type = DateTimeDt.class, min = 0, max = 1)
	@Description(shortDefinition="when.recorded", value="The time when the request was made.")
	protected DateTimeDt ourOrderedOn;

	@Child(name = "dateRecorded", type = DateTimeDt.class, min = 0, max = 1)
	@Description(shortDefinition="", value="The date on which this activity was registered in the system.")
	@Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/dateRecorded", definedLocally = false, isModifier = false)
	protected DateTimeDt ourDateRecorded;

	@Child(name = "referredBy", type = StringDt.class, min = 0, max = 1)
	@Description(shortDefinition="", value="The person or organisation that referred the citizen for this activity.")
	@Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/referredBy", definedLocally = false, isModifier = false)
	protected StringDt ourReferredBy;

	@Child(name = "remark", type = StringDt.class, min = 0, max = 1)
	@Description(shortDefinition="", value="A free-text remark or additional comment about this activity.")
	@Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/remark", definedLocally = false, isModifier = false)
	protected StringDt ourRemark;

	@Child(name = "period", type = PeriodDt.class, min = 0, max = 1)
	@Description(shortDefinition="", value="Start and end time for when this granted activity is active for the subject citizen.")
	@Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/period", definedLocally = false, isModifier = false)
	protected PeriodDt ourPeriod;

	@Child(name = "caseType", type = StringDt.class, min = 1, max = 1)
	@Description(shortDefinition="", value="The level-2 case type that this activity is associated with.")
	@Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/caseType", definedLocally = false, isModifier = false)
	protected StringDt ourCaseType;

	@Child(name = "rate", type = DecimalDt.class, min = 0, max = 1)
	@Description(shortDefinition="", value="The price per unit for this activity.")
	@Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/rate", definedLocally = false, isModifier = false)
	protected DecimalDt ourRate;

	@Child(name = "aid", type = AidDt.class, min = 0, max = 1)
	@Description(shortDefinition="", value="Basic information about an assistive aid that is related to the delivery of this activity.")
	@Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid", definedLocally = false, isModifier = false)
	protected AidDt ourAid;

	@Child(name = "debtor", type = CodingDt.class, min = 0, max = 1)
	@Description(shortDefinition="", value="The debtor code identifying the party that is ultimately financially responsible for this activity.")
	@Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/debtor", definedLocally = false, isModifier = false)
	protected CodingDt ourDebtor;

	/**
	 * The price and the attachment it is taken from are both optional and are read independently,
	 * so either can be present without the other.
	 */
	@Child(name = "price", type = DecimalDt.class, min = 0, max = 1)
	@Description(shortDefinition="", value="The total price calculated for this activity, derived from the attached Excel pricing file.")
	@Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/price", definedLocally = false, isModifier = false)
	protected DecimalDt ourPrice;

	@Child(name = "attachment", type = AttachmentDt.class, min = 0, max = 1)
	@Description(shortDefinition="", value="The Excel file used to calculate the price for this activity.")
	@Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/attachment", definedLocally = false, isModifier = false)
	protected AttachmentDt ourAttachment;

	@Override
	public void setValuesFromMap(Map<String, Object> theV) {
		
		// ID
		this.setId(ValueFromObjectUtil.getIdFromObject(theV));
		// Contained Resource
		this.setContained(ValueFromObjectUtil.createContainedFromObject(theV.get("contained")));
		// Extensions
		boolean extensionsDefined = theV.get("extension") != null;
				
		// followupdate
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/followUpDate") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/followUpDate",1);
		// The pattern for every single-valued extension starts here. The size check comes first so
		// that a second value under the same URL is rejected instead of silently dropped. Then
		// only the first entry is read. The containsKey guard keeps iterator().next() from running
		// on a URL that is absent. The cast to List assumes the extension map stores its values
		// per key as lists.
		this.ourFollowUpDate = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/followUpDate")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/followUpDate")).iterator().next() : null,DateTimeDt.class, this);
				
		// dateRecorded
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/dateRecorded") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/dateRecorded",1);
		this.ourDateRecorded = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/dateRecorded")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/dateRecorded")).iterator().next() : null,DateTimeDt.class, this);
				
		// ServiceVariant
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/ServiceVariant") : null, "http://curafhir.dk/x/ServiceVariant",1);
		// This extension URL and a few others sit outside the resource-specific path, so they must
		// be spelled exactly as they are in the known-URL list at the end.
		this.ourServiceVariant = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/ServiceVariant")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/ServiceVariant")).iterator().next() : null,CodeableConceptDt.class, this);
				
		// referredBy
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/referredBy") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/referredBy",1);
		this.ourReferredBy = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/referredBy")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/referredBy")).iterator().next() : null,StringDt.class, this);
				
		// householdService
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/householdService") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/householdService",1);
		this.ourHouseholdService = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/householdService")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/householdService")).iterator().next() : null,BooleanDt.class, this);
				
		// reasonCompleted
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/reasonCompleted") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/reasonCompleted",1);
		this.ourReasonCompleted = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/reasonCompleted")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/reasonCompleted")).iterator().next() : null,CodeableConceptDt.class, this);
				
		// subService
		this.ourSubservice = ValueFromObjectUtil.getValueFromObjectInList(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/SubService")) ? ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/SubService") : null,CodeableConceptDt.class, this);
				
		// groupSessionActivities
		this.ourGroupSessionActivities = ValueFromObjectUtil.getValueFromObjectInList(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/groupSessionActivities")) ? ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/groupSessionActivities") : null,CodeableConceptDt.class, this);
				
		// configuredGroupSessionActivities
		this.ourConfiguredGroupSessionActivities = ValueFromObjectUtil.getValueFromObjectInList(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/configuredGroupSessionActivities")) ? ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/configuredGroupSessionActivities") : null,StringDt.class, this);
				
		// selectedObservationURI
		this.ourSelectedObservationURI = ValueFromObjectUtil.getValueFromObjectInList(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/selectedObservationURI")) ? ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/selectedObservationURI") : null,UriDt.class, this);
				
		// sksCodeConfig
		this.ourSksCodeConfigs = ValueFromObjectUtil.getValueFromObjectInList(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/SksCodeConfig")) ? ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/SksCodeConfig") : null,CuraSksCodeConfigDt.class, this);
				
		// legalParagraph
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/legalParagraph") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/legalParagraph",1);
		// Like the other single-valued reads, a second legalParagraph entry is rejected by the
		// preceding size check instead of being overwritten.
		this.ourLegalParagraph = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/legalParagraph")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/legalParagraph")).iterator().next() : null,StringDt.class, this);
				
		// amountType
		this.ourAmountType = ValueFromObjectUtil.getValueFromObjectInList(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/AmountType")) ? ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/AmountType") : null,CuraAmountTypeDt.class, this);
				
		// planningSystem
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/planningSystem") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/planningSystem",1);
		// Bound-code extensions skip the parent map and this resource as arguments. Only the raw
		// first entry and the value-set binder are passed, so the check against the planning
		// system value set happens inside the conversion.
		this.ourPlanningSystem = ValueFromObjectUtil.getValueFromObjectInBoundCode((extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/planningSystem")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/planningSystem")).iterator().next() : null,		PlanningSystemValueSet.VALUESET_BINDER);
				
		// activityCategory
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/activityCategory") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/activityCategory",1);
		this.ourActivityCategory = ValueFromObjectUtil.getValueFromObjectInBoundCode((extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/activityCategory")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/activityCategory")).iterator().next() : null,		ActivityCategoryValueSet.VALUESET_BINDER);
				
		// curaDeliveryInstructions
		this.ourCuraDeliveryInstructions = ValueFromObjectUtil.getValueFromObjectInList(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraDeliveryInstructions")) ? ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraDeliveryInstructions") : null,CuraDeliveryInstructionsDt.class, this);
				
		// curaDelayedReason
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraDelayedReason") : null, "http://curafhir.dk/x/CuraDelayedReason",1);
		this.ourCuraDelayedReason = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraDelayedReason")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraDelayedReason")).iterator().next() : null,CuraDelayedReasonDt.class, this);
				
		// remark
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/remark") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/remark",1);
		this.ourRemark = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/remark")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/remark")).iterator().next() : null,StringDt.class, this);
				
		// period
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/period") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/period",1);
		this.ourPeriod = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/period")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/period")).iterator().next() : null,PeriodDt.class, this);
				
		// supplierDistribution
		this.ourCuraSupplierDistribution = ValueFromObjectUtil.getValueFromObjectInList(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraSupplierDistribution")) ? ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraSupplierDistribution") : null,CuraSupplierDistributionDt.class, this);
				
		// delegationAllowed
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/delegationAllowed") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/delegationAllowed",1);
		this.ourDelegationAllowed = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/delegationAllowed")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/delegationAllowed")).iterator().next() : null,BooleanDt.class, this);
				
		// minimumCompetency
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/minimumCompetency") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/minimumCompetency",1);
		this.ourMinimumCompetency = ValueFromObjectUtil.getValueFromObjectInBoundCode((extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/minimumCompetency")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/minimumCompetency")).iterator().next() : null,		ActivityCompetenceLevelValueSet.VALUESET_BINDER);
				
		// competency
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/competency") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/competency",1);
		this.ourCompetency = ValueFromObjectUtil.getValueFromObjectInBoundCode((extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/competency")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/competency")).iterator().next() : null,		ActivityCompetenceLevelValueSet.VALUESET_BINDER);
				
		// primaryTargetGroup
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/primaryTargetGroup") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/primaryTargetGroup",1);
		this.ourPrimaryTargetGroup = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/primaryTargetGroup")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/primaryTargetGroup")).iterator().next() : null,CodingDt.class, this);
				
		// targetGroup
		this.ourTargetGroup = ValueFromObjectUtil.getValueFromObjectInList(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/targetGroup")) ? ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/targetGroup") : null,CodingDt.class, this);
				
		// showTargetGroup
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/showTargetGroup") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/showTargetGroup",1);
		this.ourShowTargetGroup = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/showTargetGroup")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/showTargetGroup")).iterator().next() : null,BooleanDt.class, this);
				
		// decisiveFactor
		this.ourDecisiveFactor = ValueFromObjectUtil.getValueFromObjectInList(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/decisiveFactor")) ? ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/decisiveFactor") : null,CodingDt.class, this);
				
		// showDecisiveFactor
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/showDecisiveFactor") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/showDecisiveFactor",1);
		this.ourShowDecisiveFactor = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/showDecisiveFactor")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/showDecisiveFactor")).iterator().next() : null,BooleanDt.class, this);
				
		// showPrices
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/showPrices") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/showPrices",1);
		this.ourShowPrices = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/showPrices")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/showPrices")).iterator().next() : null,BooleanDt.class, this);
				
		// previousOrderedVersions
		this.ourPreviousOrderedVersions = ValueFromObjectUtil.getValueFromObjectInList(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/previousOrderedVersions")) ? ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/previousOrderedVersions") : null,IntegerDt.class, this);
				
		// pathway
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/pathway") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/pathway",1);
		this.ourPathway = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/pathway")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/pathway")).iterator().next() : null,ResourceReferenceDt.class, this);
				
		// responsibleFollowupOrganization
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/responsibleFollowupOrganization") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/responsibleFollowupOrganization",1);
		this.ourResponsibleFollowupOrganization = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/responsibleFollowupOrganization")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/responsibleFollowupOrganization")).iterator().next() : null,ResourceReferenceDt.class, this);
				
		// supplierType
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/supplierType") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/supplierType",1);
		this.ourSupplierType = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/supplierType")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/supplierType")).iterator().next() : null,CodingDt.class, this);
				
		// caseType
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/caseType") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/caseType",1);
		// The caseType field is declared with min = 1, yet the read here yields nothing when the
		// extension is absent. This method does not enforce the minimum.
		this.ourCaseType = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/caseType")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/caseType")).iterator().next() : null,StringDt.class, this);
				
		// householdServiceAllowed
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/householdServiceAllowed") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/householdServiceAllowed",1);
		this.ourHouseholdServiceAllowed = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/householdServiceAllowed")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/householdServiceAllowed")).iterator().next() : null,BooleanDt.class, this);
				
		// configuredSubservices
		this.ourConfiguredSubservices = ValueFromObjectUtil.getValueFromObjectInList(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/configuredSubservices")) ? ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/configuredSubservices") : null,StringDt.class, this);
				
		// desiredObservationURI
		this.ourDesiredObservationURI = ValueFromObjectUtil.getValueFromObjectInList(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/desiredObservationURI")) ? ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/desiredObservationURI") : null,UriDt.class, this);
				
		// providerGroupName
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/providerGroupName") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/providerGroupName",1);
		this.ourProviderGroupName = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/providerGroupName")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/providerGroupName")).iterator().next() : null,StringDt.class, this);
				
		// curaGrantedDraftValues
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedDraftValues") : null, "http://curafhir.dk/x/CuraGrantedDraftValues",1);
		this.ourCuraGrantedDraftValues = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedDraftValues")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedDraftValues")).iterator().next() : null,CuraGrantedDraftValuesDt.class, this);
				
		// transportationRightAllowed
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationRightAllowed") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationRightAllowed",1);
		this.ourTransportationRightAllowed = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationRightAllowed")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationRightAllowed")).iterator().next() : null,BooleanDt.class, this);
				
		// transportationRight
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationRight") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationRight",1);
		this.ourTransportationRight = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationRight")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationRight")).iterator().next() : null,BooleanDt.class, this);
				
		// transportationPickup
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationPickup") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationPickup",1);
		this.ourTransportationPickup = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationPickup")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationPickup")).iterator().next() : null,CodingDt.class, this);
				
		// transportationProvider
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationProvider") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationProvider",1);
		this.ourTransportationProvider = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationProvider")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationProvider")).iterator().next() : null,CodingDt.class, this);
				
		// transportationArrangementDirections
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationArrangementDirections") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationArrangementDirections",1);
		this.ourTransportationArrangementDirections = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationArrangementDirections")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationArrangementDirections")).iterator().next() : null,CodingDt.class, this);
				
		// informationAboutTransportation
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/informationAboutTransportation") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/informationAboutTransportation",1);
		this.ourInformationAboutTransportation = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/informationAboutTransportation")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/informationAboutTransportation")).iterator().next() : null,CodingDt.class, this);
				
		// transportationComment
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationComment") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationComment",1);
		this.ourTransportationComment = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationComment")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationComment")).iterator().next() : null,StringDt.class, this);
				
		// activityPackageContents
		this.ourActivityPackageContents = ValueFromObjectUtil.getValueFromObjectInList(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/activityPackageContents")) ? ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/activityPackageContents") : null,CuraActivityPackageContentsDt.class, this);
				
		// waitingListComment
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/waitingListComment") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/waitingListComment",1);
		this.ourWaitingListComment = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/waitingListComment")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/waitingListComment")).iterator().next() : null,StringDt.class, this);
				
		// onWaitingList
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/onWaitingList") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/onWaitingList",1);
		this.ourOnWaitingList = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/onWaitingList")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/onWaitingList")).iterator().next() : null,BooleanDt.class, this);
				
		// activityRate
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/activityRate") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/activityRate",1);
		this.ourActivityRate = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/activityRate")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/activityRate")).iterator().next() : null,ResourceReferenceDt.class, this);
				
		// rateUnit
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/rateUnit") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/rateUnit",1);
		this.ourRateUnit = ValueFromObjectUtil.getValueFromObjectInBoundCode((extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/rateUnit")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/rateUnit")).iterator().next() : null,		ActivityRateUnitEnum.VALUESET_BINDER);
				
		// rate
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/rate") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/rate",1);
		this.ourRate = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/rate")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/rate")).iterator().next() : null,DecimalDt.class, this);
				
		// aid
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/aid") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid",1);
		this.ourAid = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/aid")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/aid")).iterator().next() : null,AidDt.class, this);
				
		// paymentMunicipality
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/paymentMunicipality") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/paymentMunicipality",1);
		this.ourPaymentMunicipality = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/paymentMunicipality")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/paymentMunicipality")).iterator().next() : null,CodingDt.class, this);
				
		// executiveMunicipality
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/executiveMunicipality") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/executiveMunicipality",1);
		this.ourExecutiveMunicipality = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/executiveMunicipality")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/executiveMunicipality")).iterator().next() : null,CodingDt.class, this);
				
		// debtor
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/debtor") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/debtor",1);
		this.ourDebtor = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/debtor")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/debtor")).iterator().next() : null,CodingDt.class, this);
				
		// groupSessionDSTReportingValue
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/groupSessionDSTReportingValue") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/groupSessionDSTReportingValue",1);
		this.ourGroupSessionDSTReportingValue = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/groupSessionDSTReportingValue")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/groupSessionDSTReportingValue")).iterator().next() : null,CodingDt.class, this);
				
		// rateLevel
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/rateLevel") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/rateLevel",1);
		this.ourRateLevel = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/rateLevel")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/rateLevel")).iterator().next() : null,CodingDt.class, this);
				
		// showRateLevel
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/showRateLevel") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/showRateLevel",1);
		this.ourShowRateLevel = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/showRateLevel")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/showRateLevel")).iterator().next() : null,BooleanDt.class, this);
				
		// needsConsent
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/needsConsent") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/needsConsent",1);
		this.ourNeedsConsent = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/needsConsent")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/needsConsent")).iterator().next() : null,BooleanDt.class, this);
				
		// price
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/price") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/price",1);
		this.ourPrice = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/price")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/price")).iterator().next() : null,DecimalDt.class, this);
				
		// attachment
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/attachment") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/attachment",1);
		this.ourAttachment = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/attachment")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/attachment")).iterator().next() : null,AttachmentDt.class, this);
				
		// citizenFacedName
		ValueFromObjectUtil.validateMaxSizeOfList((extensionsDefined) ? ((MultiValuedMap<String, Object>) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/citizenFacedName") : null, "http://curafhir.dk/x/CuraGrantedProcedureRequest/citizenFacedName",1);
		this.ourCitizenFacedName = ValueFromObjectUtil.getValueFromObject(theV, (extensionsDefined && ((MultiValuedMap<String, Object>) theV.get("extension")).containsKey("http://curafhir.dk/x/CuraGrantedProcedureRequest/citizenFacedName")) ? ((List) ((MultiValuedMap) theV.get("extension")).get("http://curafhir.dk/x/CuraGrantedProcedureRequest/citizenFacedName")).iterator().next() : null,StringDt.class, this);
				
		// identifier
		this.ourIdentifier = ValueFromObjectUtil.getValueFromObjectInList(theV, theV.get("identifier") ,IdentifierDt.class, this);
				
		// subject
		ValueFromObjectUtil.validateMaxSizeOfList(theV.get("subject") ,"subject",1);
		// Subject may arrive either as a bare value or as a list. After the size check allows at
		// most one entry, get(0) takes that entry. A list value is therefore expected to hold at
		// least one element.
		this.ourSubject = ValueFromObjectUtil.getValueFromObject(theV, (theV.get("subject") instanceof List<?>) ? ((List<?>) theV.get("subject")).get(0) : theV.get("subject") ,ResourceReferenceDt.class, this);
				
		// code
		ValueFromObjectUtil.validateMaxSizeOfList(theV.get("code") ,"code",1);
		// Same bare-or-list handling as subject. The field is declared with min = 1, so a resource
		// without a code does not meet its own profile.
		this.ourCode = ValueFromObjectUtil.getValueFromObject(theV, (theV.get("code") instanceof List<?>) ? ((List<?>) theV.get("code")).get(0) : theV.get("code") ,CodeableConceptDt.class, this);
				
		// performer
		ValueFromObjectUtil.validateMaxSizeOfList(theV.get("performer") ,"performer",1);
		this.ourPerformer = ValueFromObjectUtil.getValueFromObject(theV, (theV.get("performer") instanceof List<?>) ? ((List<?>) theV.get("performer")).get(0) : theV.get("performer") ,ResourceReferenceDt.class, this);
				
		// status
		ValueFromObjectUtil.validateMaxSizeOfList(theV.get("status") ,"status",1);
		// Status is bound to the standard ProcedureRequest status value set through its binder
		// rather than read as free text. A value outside that set is handled by
		// getValueFromObjectInBoundCode, not here.
		this.ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode((theV.get("status") instanceof List<?>) ? ((List<?>) theV.get("status")).get(0) : theV.get("status"),		ProcedureRequestStatusEnum.VALUESET_BINDER);
				
		// notes
		ValueFromObjectUtil.validateMaxSizeOfList(theV.get("notes") ,"notes",1);
		this.ourNotes = ValueFromObjectUtil.getValueFromObject(theV, (theV.get("notes") instanceof List<?>) ? ((List<?>) theV.get("notes")).get(0) : theV.get("notes") ,AnnotationDt.class, this);
				
		// orderedOn
		ValueFromObjectUtil.validateMaxSizeOfList(theV.get("orderedOn") ,"orderedOn",1);
		this.ourOrderedOn = ValueFromObjectUtil.getValueFromObject(theV, (theV.get("orderedOn") instanceof List<?>) ? ((List<?>) theV.get("orderedOn")).get(0) : theV.get("orderedOn") ,DateTimeDt.class, this);
		
		// Handle extensions in the map other than the ones read above
		ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(new String[] {"http://curafhir.dk/x/CuraGrantedProcedureRequest/followUpDate","http://curafhir.dk/x/CuraGrantedProcedureRequest/dateRecorded","http://curafhir.dk/x/ServiceVariant","http://curafhir.dk/x/CuraGrantedProcedureRequest/referredBy","http://curafhir.dk/x/CuraGrantedProcedureRequest/householdService","http://curafhir.dk/x/CuraGrantedProcedureRequest/reasonCompleted","http://curafhir.dk/x/SubService","http://curafhir.dk/x/CuraGrantedProcedureRequest/groupSessionActivities","http://curafhir.dk/x/CuraGrantedProcedureRequest/configuredGroupSessionActivities","http://curafhir.dk/x/CuraGrantedProcedureRequest/selectedObservationURI","http://curafhir.dk/x/SksCodeConfig","http://curafhir.dk/x/CuraGrantedProcedureRequest/legalParagraph","http://curafhir.dk/x/AmountType","http://curafhir.dk/x/CuraGrantedProcedureRequest/planningSystem","http://curafhir.dk/x/CuraGrantedProcedureRequest/activityCategory","http://curafhir.dk/x/CuraDeliveryInstructions","http://curafhir.dk/x/CuraDelayedReason","http://curafhir.dk/x/CuraGrantedProcedureRequest/remark","http://curafhir.dk/x/CuraGrantedProcedureRequest/period","http://curafhir.dk/x/CuraSupplierDistribution","http://curafhir.dk/x/CuraGrantedProcedureRequest/delegationAllowed","http://curafhir.dk/x/CuraGrantedProcedureRequest/minimumCompetency","http://curafhir.dk/x/CuraGrantedProcedureRequest/competency","http://curafhir.dk/x/CuraGrantedProcedureRequest/primaryTargetGroup","http://curafhir.dk/x/CuraGrantedProcedureRequest/targetGroup","http://curafhir.dk/x/CuraGrantedProcedureRequest/showTargetGroup","http://curafhir.dk/x/CuraGrantedProcedureRequest/decisiveFactor","http://curafhir.dk/x/CuraGrantedProcedureRequest/showDecisiveFactor","http://curafhir.dk/x/CuraGrantedProcedureRequest/showPrices","http://curafhir.dk/x/CuraGrantedProcedureRequest/previousOrderedVersions","http://curafhir.dk/x/CuraGrantedProcedureRequest/pathway","http://curafhir.dk/x/CuraGrantedProcedureRequest/responsibleFollowupOrganization","http://curafhir.dk/x/CuraGrantedProcedureRequest/supplierType","http://curafhir.dk/x/CuraGrantedProcedureRequest/caseType","http://curafhir.dk/x/CuraGrantedProcedureRequest/householdServiceAllowed","http://curafhir.dk/x/CuraGrantedProcedureRequest/configuredSubservices","http://curafhir.dk/x/CuraGrantedProcedureRequest/desiredObservationURI","http://curafhir.dk/x/CuraGrantedProcedureRequest/providerGroupName","http://curafhir.dk/x/CuraGrantedDraftValues","http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationRightAllowed","http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationRight","http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationPickup","http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationProvider","http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationArrangementDirections","http://curafhir.dk/x/CuraGrantedProcedureRequest/informationAboutTransportation","http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationComment","http://curafhir.dk/x/CuraGrantedProcedureRequest/activityPackageContents","http://curafhir.dk/x/CuraGrantedProcedureRequest/waitingListComment","http://curafhir.dk/x/CuraGrantedProcedureRequest/onWaitingList","http://curafhir.dk/x/CuraGrantedProcedureRequest/activityRate","http://curafhir.dk/x/CuraGrantedProcedureRequest/rateUnit","http://curafhir.dk/x/CuraGrantedProcedureRequest/rate","http://curafhir.dk/x/CuraGrantedProcedureRequest/aid","http://curafhir.dk/x/CuraGrantedProcedureRequest/paymentMunicipality","http://curafhir.dk/x/CuraGrantedProcedureRequest/executiveMunicipality","http://curafhir.dk/x/CuraGrantedProcedureRequest/debtor","http://curafhir.dk/x/CuraGrantedProcedureRequest/groupSessionDSTReportingValue","http://curafhir.dk/x/CuraGrantedProcedureRequest/rateLevel","http://curafhir.dk/x/CuraGrantedProcedureRequest/showRateLevel","http://curafhir.dk/x/CuraGrantedProcedureRequest/needsConsent","http://curafhir.dk/x/CuraGrantedProcedureRequest/price","http://curafhir.dk/x/CuraGrantedProcedureRequest/attachment","http://curafhir.dk/x/CuraGrantedProcedureRequest/citizenFacedName" }) ,theV);
	}

	@Override
	public IdDt getPatientReference() {
		// The subject reference doubles as the patient reference. This assumes subject was set,
		// for example by setValuesFromMap.
		return _getSubject().getReference();
	}

	@Override
	public void setPatientReference(IdDt theId) {
		// Writes into the same subject reference object that getPatientReference reads, so the two
		// stay in step.
		this._getSubject().setReference(theId);
	}

}
