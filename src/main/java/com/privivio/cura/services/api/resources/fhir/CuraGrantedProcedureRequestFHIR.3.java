package com.privivio.cura.services.api.resources.fhir;
import ca.uhn.fhir.model.api.IElement;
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
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.DecimalDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;
import com.privivio.cura.services.api.resources.fhir.common.AidDt;
import java.util.List;

/**
 * Serialises under the standard ProcedureRequest resource name. The profile URL is what marks an
 * instance as this Cura variant, so parsers must be told to use this class for that profile.
 */
@Description("An activity that has been granted to a citizen. Describes what service should be performed, by whom, under what conditions, and all related administrative and financial details.")
@ResourceDef(name = "ProcedureRequest", id = "CuraGrantedProcedureRequest", profile = "http://curafhir.dk/p/CuraGrantedProcedureRequest")
public class CuraGrantedProcedureRequestFHIR extends ProcedureRequest implements CuraFhirResource, PatientAware {

	/**
	 * Every extension here has definedLocally = false, so its definition is published at the URL
	 * rather than carried inside the resource. isModifier = false means a receiver that does not
	 * know the extension may ignore it.
	 */
	@Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/dateRecorded", isModifier = false, definedLocally = false)
	@Child(name = "dateRecorded", type = DateTimeDt.class, min = 0, max = 1)
	@Description(shortDefinition = "", value = "The date on which this activity was registered in the system.")
	protected DateTimeDt ourDateRecorded;

	@Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/price", isModifier = false, definedLocally = false)
	@Child(name = "price", type = DecimalDt.class, min = 0, max = 1)
	@Description(shortDefinition = "", value = "The total price calculated for this activity, derived from the attached Excel pricing file.")
	protected DecimalDt ourPrice;

	@Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/attachment", isModifier = false, definedLocally = false)
	@Child(name = "attachment", type = AttachmentDt.class, min = 0, max = 1)
	@Description(shortDefinition = "", value = "The Excel file used to calculate the price for this activity.")
	protected AttachmentDt ourAttachment;

	/**
	 * This is the only extension with min = 1. Validation against the profile expects a case type
	 * on every instance.
	 */
	@Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/caseType", isModifier = false, definedLocally = false)
	@Child(name = "caseType", type = StringDt.class, min = 1, max = 1)
	@Description(shortDefinition = "", value = "The level-2 case type that this activity is associated with.")
	protected StringDt ourCaseType;

	/**
	 * order = -2 replaces the parent ProcedureRequest child of the same name. The parent's
	 * definition is not declared a second time. The same applies to every field below marked order
	 * = -2.
	 */
	@Child(order = -2, name = "notes", type = AnnotationDt.class, min = 0, max = 1)
	@Description(shortDefinition = "", value = "General notes or additional instructions associated with this activity.")
	protected AnnotationDt ourNotes;

	@Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/remark", isModifier = false, definedLocally = false)
	@Child(name = "remark", type = StringDt.class, min = 0, max = 1)
	@Description(shortDefinition = "", value = "A free-text remark or additional comment about this activity.")
	protected StringDt ourRemark;

	/**
	 * Declaring CuraOrganizationFHIR as the type narrows the parent's performer reference to that
	 * resource class.
	 */
	@Child(type = CuraOrganizationFHIR.class, name = "performer", min = 0, max = 1, order = -2)
	@Description(shortDefinition = "who.actor", value = "The organisation responsible for delivering this activity to the citizen.")
	protected ResourceReferenceDt ourPerformer;

	@Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/referredBy", isModifier = false, definedLocally = false)
	@Child(name = "referredBy", type = StringDt.class, min = 0, max = 1)
	@Description(shortDefinition = "", value = "The person or organisation that referred the citizen for this activity.")
	protected StringDt ourReferredBy;

	/**
	 * max = -1 means unbounded, so this is the only repeating child in the class.
	 */
	@Child(order = -2, name = "identifier", type = IdentifierDt.class, min = 0, max = -1)
	@Description(shortDefinition = "id", value = "Identifiers assigned to this order by the order or by the receiver.")
	protected List<IdentifierDt> ourIdentifier;

	@Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid", isModifier = false, definedLocally = false)
	@Child(name = "aid", type = AidDt.class, min = 0, max = 1)
	@Description(shortDefinition = "", value = "Basic information about an assistive aid that is related to the delivery of this activity.")
	protected AidDt ourAid;

	@Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/period", isModifier = false, definedLocally = false)
    @Child(name = "period", type = PeriodDt.class, min = 0, max = 1)
	@Description(shortDefinition = "", value = "Start and end time for when this granted activity is active for the subject citizen.")
    protected PeriodDt ourPeriod;

	@Child(order = -2, name = "orderedOn", type = DateTimeDt.class, min = 0, max = 1)
	@Description(shortDefinition = "when.recorded", value = "The time when the request was made.")
	protected DateTimeDt ourOrderedOn;

	@Child(order = -2, name = "code", min = 1, max = 1, type = {CodeableConceptDt.class})
	@Description(shortDefinition = "class", value = "The specific type of activity that has been granted, identified by a code from the relevant service catalogue.")
	protected CodeableConceptDt ourCode;

	@Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/debtor", definedLocally = false, isModifier = false)
	@Child(name = "debtor", min = 0, max = 1, type = { CodingDt.class })
	@Description(shortDefinition = "", value = "The debtor code identifying the party that is ultimately financially responsible for this activity.")
	protected CodingDt ourDebtor;

	@Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationRight", definedLocally = false, isModifier = false)
	@Child(name = "transportationRight", type = BooleanDt.class, min = 0, max = 1)
	@Description(shortDefinition = "", value = "Indicates that transportation to or from the delivery location has been granted as part of this activity.")
	protected BooleanDt ourTransportationRight;

	@Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationRightAllowed", definedLocally = false, isModifier = false)
	@Child(name = "transportationRightAllowed", type = BooleanDt.class, min = 0, max = 1)
	@Description(shortDefinition = "", value = "Indicates whether this activity supports the granting of transportation rights to the citizen.")
	protected BooleanDt ourTransportationRightAllowed;

	@Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationPickup", definedLocally = false, isModifier = false)
	@Child(name = "transportationPickup", type = CodingDt.class, min = 0, max = 1)
	@Description(shortDefinition = "", value = "The address or location where the citizen should be picked up for transport.")
	protected CodingDt ourTransportationPickup;

	@Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationProvider", definedLocally = false, isModifier = false)
	@Child(name = "transportationProvider", type = CodingDt.class, min = 0, max = 1)
	@Description(shortDefinition = "", value = "The contractor or organisation responsible for providing the transport.")
	protected CodingDt ourTransportationProvider;

	@Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationArrangementDirections", definedLocally = false, isModifier = false)
	@Child(name = "transportationArrangementDirections", type = CodingDt.class, min = 0, max = 1)
	@Description(shortDefinition = "", value = "Specifies whether transport is arranged to the destination, from the destination, or both ways.")
	protected CodingDt ourTransportationArrangementDirections;

	@Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationComment", definedLocally = false, isModifier = false)
	@Child(name = "transportationComment", type = StringDt.class, min = 0, max = 1)
	@Description(shortDefinition = "", value = "A free-text comment about the transport arrangement for this activity.")
	protected StringDt ourTransportationComment;

	@Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/waitingListComment", definedLocally = false, isModifier = false)
	@Child(name = "waitingListComment", type = StringDt.class, min = 0, max = 1)
	@Description(shortDefinition = "", value = "A free-text comment about the citizen's position or situation on the waiting list.")
	protected StringDt ourWaitingListComment;

	/**
	 * Per-unit rate, kept separate from the total in ourPrice.
	 */
	@Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/rate", definedLocally = false, isModifier = false)
	@Child(name = "rate", type = DecimalDt.class, min = 0, max = 1)
	@Description(shortDefinition = "", value = "The price per unit for this activity.")
	protected DecimalDt ourRate;

	/**
	 * HAPI uses isEmpty to decide whether this resource carries any data worth encoding. Every
	 * child field must be listed here, or a resource holding only that field would be treated as
	 * empty.
	 */
	@Override
	public boolean isEmpty() {
		// Any populated inherited element already makes the resource non-empty, so the longer
		// field scan is skipped.
		if (!super.isEmpty()) {
			return false;
		}
		// This list must match the list in getAllPopulatedChildElementsOfType. When a child is
		// added or removed, both must change together, or emptiness and child traversal will
		// disagree about which fields exist. A null field counts as empty, so optional children
		// that were never set do not block a true result.
		if (ElementUtil.isEmpty(ourFollowUpDate, ourDateRecorded, ourServiceVariant, ourReferredBy, ourHouseholdService, ourReasonCompleted,
				ourSubservice, ourGroupSessionActivities, ourConfiguredGroupSessionActivities, ourSelectedObservationURI, ourSksCodeConfigs,
				ourLegalParagraph, ourAmountType, ourPlanningSystem, ourActivityCategory, ourCuraDeliveryInstructions, ourCuraDelayedReason,
				ourRemark, ourPeriod, ourCuraSupplierDistribution, ourDelegationAllowed, ourMinimumCompetency, ourCompetency,
				ourPrimaryTargetGroup, ourTargetGroup, ourShowTargetGroup, ourDecisiveFactor, ourShowDecisiveFactor, ourShowPrices,
				ourPreviousOrderedVersions, ourPathway, ourResponsibleFollowupOrganization, ourSupplierType, ourCaseType,
				ourHouseholdServiceAllowed, ourConfiguredSubservices, ourDesiredObservationURI, ourProviderGroupName, ourCuraGrantedDraftValues,
				ourTransportationRightAllowed, ourTransportationRight, ourTransportationPickup, ourTransportationProvider,
				ourTransportationArrangementDirections, ourInformationAboutTransportation, ourTransportationComment, ourActivityPackageContents,
				ourWaitingListComment, ourOnWaitingList, ourActivityRate, ourRateUnit, ourRate, ourAid, ourPaymentMunicipality,
				ourExecutiveMunicipality, ourDebtor, ourGroupSessionDSTReportingValue, ourRateLevel, ourShowRateLevel, ourNeedsConsent,
				ourPrice, ourAttachment, ourCitizenFacedName, ourIdentifier, ourSubject, ourCode, ourPerformer, ourStatus, ourNotes, ourOrderedOn)) {
			// Reached only when the parent part and every listed field are empty.
			return true;
		}
		return false;
	}

	/**
	 * The cast to List<T> cannot be checked because of erasure. Correctness relies on ElementUtil
	 * returning only elements of theType.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
		// Used by HAPI to walk nested elements, for example to find references or contained
		// resources. A field left out of this list is never visited, even when it holds data. Keep
		// the order and contents aligned with isEmpty above. Repeating children such as
		// ourIdentifier are passed as a list and have their members inspected.
		return ElementUtil.allPopulatedChildElements(theType, ourFollowUpDate, ourDateRecorded, ourServiceVariant, ourReferredBy, ourHouseholdService, ourReasonCompleted,
				ourSubservice, ourGroupSessionActivities, ourConfiguredGroupSessionActivities, ourSelectedObservationURI, ourSksCodeConfigs,
				ourLegalParagraph, ourAmountType, ourPlanningSystem, ourActivityCategory, ourCuraDeliveryInstructions, ourCuraDelayedReason,
				ourRemark, ourPeriod, ourCuraSupplierDistribution, ourDelegationAllowed, ourMinimumCompetency, ourCompetency,
				ourPrimaryTargetGroup, ourTargetGroup, ourShowTargetGroup, ourDecisiveFactor, ourShowDecisiveFactor, ourShowPrices,
				ourPreviousOrderedVersions, ourPathway, ourResponsibleFollowupOrganization, ourSupplierType, ourCaseType,
				ourHouseholdServiceAllowed, ourConfiguredSubservices, ourDesiredObservationURI, ourProviderGroupName, ourCuraGrantedDraftValues,
				ourTransportationRightAllowed, ourTransportationRight, ourTransportationPickup, ourTransportationProvider,
				ourTransportationArrangementDirections, ourInformationAboutTransportation, ourTransportationComment, ourActivityPackageContents,
				ourWaitingListComment, ourOnWaitingList, ourActivityRate, ourRateUnit, ourRate, ourAid, ourPaymentMunicipality,
				ourExecutiveMunicipality, ourDebtor, ourGroupSessionDSTReportingValue, ourRateLevel, ourShowRateLevel, ourNeedsConsent,
				ourPrice, ourAttachment, ourCitizenFacedName, ourIdentifier, ourSubject, ourCode, ourPerformer, ourStatus, ourNotes, ourOrderedOn);
	}

}
