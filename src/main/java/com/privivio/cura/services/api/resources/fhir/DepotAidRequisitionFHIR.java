/*
 * Defines a custom FHIR DSTU2 resource for a depot aid requisition that travels on the wire as a
 * Basic resource with a fixed code and a profile. Nearly every business field is stored as an
 * extension under its own URL. setValuesFromMap fills the resource from a generic map: first the
 * ID and contained resources, then one value per extension URL, then the core code field. The
 * underscore accessors lazily create and expose each field. getFieldValuesForSearchParam turns the
 * same fields back into flat strings for search matching and hands dotted parameter names to the
 * nested datatypes. Inherited Basic accessors this profile does not use throw instead of working,
 * so callers must use the underscore accessors.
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
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Basic;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CuraAddressDt;
import com.privivio.cura.services.api.resources.fhir.common.DepotAidRequisitionCallLogDt;
import com.privivio.cura.services.api.resources.fhir.common.DepotAidRequisitionContactDt;
import com.privivio.cura.services.api.resources.fhir.common.DepotAidRequisitionPlannedArrivalDt;
import com.privivio.cura.services.api.resources.fhir.common.DepotAidRequisitionRecipientDt;
import com.privivio.cura.services.api.resources.fhir.common.DepotAidRequisitionRequesterDt;
import com.privivio.cura.services.api.resources.fhir.common.DepotAidRequisition_CreatedByDt;
import com.privivio.cura.services.api.resources.fhir.common.DepotAidRequisition_LastModifiedByDt;
import com.privivio.cura.services.api.resources.fhir.common.RejectedReasonDt;
import com.privivio.cura.services.api.resources.wrapper.DepotAidRequisition;
import com.privivio.cura.services.api.valuesets.AidRequisitionDeliveryDateOptionValueSet;
import com.privivio.cura.services.api.valuesets.AidRequisitionDeliveryOptionValueSet;
import com.privivio.cura.services.api.valuesets.RequestIntent;
import com.privivio.cura.services.api.valuesets.TaskStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The resource name is Basic, so the serialized form is a plain Basic resource. The profile URL
 * and the fixed coding held in ourCode are what mark it as a requisition.
 */
@ResourceDef(name = DepotAidRequisitionFHIR.FHIR_NAME, id = DepotAidRequisitionFHIR.FHIR_ID, profile = DepotAidRequisitionFHIR.FHIR_PROFILE)
@Description(shortDefinition = "", value = "This describes a requisition which can contain one or more deliveries, pickups and repairs related to a single citizen and to zero or one case. Modeled as a Task as defined in DSTU3.")
public class DepotAidRequisitionFHIR extends Basic implements CuraFhirResource {
	public static final String FHIR_ID = "DepotAidRequisition";
	public static final String FHIR_NAME = "Basic";
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/DepotAidRequisition";
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_CODE = "code";
	/**
	 * REPLACE_PARENT makes this definition stand in for Basic's own code child, and min = max = 1
	 * requires exactly one. The field starts out holding one coding whose code is FHIR_ID, so a
	 * new instance already carries its type marker until setValuesFromMap reassigns it.
	 */
	@Child(min = 1, max = 1, order = Child.REPLACE_PARENT, modifier = true, name = FIELD_CODE, type = { CodeableConceptDt.class })
	@Description(shortDefinition = "", value = "Always \"DepotAidRequisition\"")
	protected CodeableConceptDt ourCode = new CodeableConceptDt("http://curafhir.dk/p", FHIR_ID);

	// Inherited elements that are not used by this resource
	@Child(min = 0, max = 0, order = Child.REPLACE_PARENT, name = "author")
	@Deprecated
	protected IElement ourAuthor;

	/**
	 * Like author above, the created, identifier and subject children of Basic are redeclared with
	 * max = 0, so this profile allows none of them. Their inherited accessors near the end of the
	 * class throw UnsupportedOperationException.
	 */
	@Child(min = 0, max = 0, order = Child.REPLACE_PARENT, name = "created")
	@Deprecated
	protected IElement ourCreated;

	@Child(min = 0, max = 0, order = Child.REPLACE_PARENT, name = "identifier")
	@Deprecated
	protected IElement ourIdentifier;

	@Child(min = 0, max = 0, order = Child.REPLACE_PARENT, name = "subject")
	@Deprecated
	protected IElement ourSubject;

	// status
	public static final String EXTURL_STATUS = "http://curafhir.dk/x/DepotAidRequisition/status";
	/**
	 * Exactly one status extension is required, and its code is bound to the TaskStatus value set.
	 * The field is null until it is set, loaded from the map, or created empty by _getStatus.
	 */
	@Child(min = 1, max = 1, name = FIELD_STATUS, type = { CodeDt.class })
	@Description(shortDefinition = "", value = "The state of this requisition describing whether the order is e.g. pending, completed or failed.")
	@Extension(url = EXTURL_STATUS, definedLocally = false, isModifier = false)
	protected BoundCodeDt<TaskStatus> ourStatus;

	// intent
	public static final String EXTURL_INTENT = "http://curafhir.dk/x/DepotAidRequisition/intent";
	public static final String FIELD_INTENT = "intent";
	/**
	 * Unlike most fields, intent is populated on a new instance, with RequestIntent.ORDER.
	 * setValuesFromMap always reassigns it from the map, so this default object only survives on
	 * instances built in code. No setter exists for it.
	 */
	@Child(min = 1, max = 1, name = FIELD_INTENT, type = { CodeDt.class })
	@Description(shortDefinition = "", value = "Always \"Order\".")
	@Extension(url = EXTURL_INTENT, definedLocally = false, isModifier = false)
	protected BoundCodeDt<RequestIntent> ourIntent = new BoundCodeDt<RequestIntent>(RequestIntent.VALUESET_BINDER, RequestIntent.ORDER);

	// for
	public static final String EXTURL_FOR = "http://curafhir.dk/x/DepotAidRequisition/for";
	public static final String FIELD_FOR = "for";
	@Child(min = 1, max = 1, name = FIELD_FOR, type = { DepotAidCitizenFHIR.class, DepotAidLocationFHIR.class })
	@Description(shortDefinition = "", value = "The citizen or aid location that this aidRequisition is made for")
	@Extension(url = EXTURL_FOR, definedLocally = false, isModifier = false)
	protected ResourceReferenceDt ourFor;

	// requesting municipality
	public static final String EXTURL_REQUESTINGMUNICIPALITY = "http://curafhir.dk/x/DepotAidRequisition/requestingMunicipality";
	public static final String FIELD_REQUESTINGMUNICIPALITY = "requestingMunicipality";
	/**
	 * Optional coding. Searching on it yields system|code strings, built as in the search cases
	 * below.
	 */
	@Child(min = 0, max = 1, name = FIELD_REQUESTINGMUNICIPALITY, type = { CodingDt.class })
	@Description(shortDefinition = "", value = "Which municipality requested the aidRequisition")
	@Extension(url = EXTURL_REQUESTINGMUNICIPALITY, definedLocally = false, isModifier = false)
	protected CodingDt ourRequestingMunicipality;

	// note
	public static final String EXTURL_NOTE = "http://curafhir.dk/x/DepotAidRequisition/note";
	public static final String FIELD_NOTE = "note";
	/**
	 * Optional annotation. Only its text is offered to search.
	 */
	@Child(min = 0, max = 1, name = FIELD_NOTE, type = { AnnotationDt.class })
	@Description(shortDefinition = "", value = "A comment describing what to do, if it is not related to a delivery, pickup or repair")
	@Extension(url = EXTURL_NOTE, definedLocally = false, isModifier = false)
	protected AnnotationDt ourNote;

	// createdBy
	public static final String EXTURL_CREATEDBY = "http://curafhir.dk/x/DepotAidRequisition/createdBy";
	public static final String FIELD_CREATEDBY = "createdBy";
	/**
	 * Declared with min = 1 but starts null; _getCreatedBy creates an empty one. The search keys
	 * createdBy.organizationId, .organization, .name and .role are passed on to this datatype.
	 */
	@Child(min = 1, max = 1, name = FIELD_CREATEDBY, type = { DepotAidRequisition_CreatedByDt.class })
	@Description(shortDefinition = "", value = "Since this resource is stored in and read from the Depot fhir server, the standard timestamps are "
			+ "wrong (because it's done by the integration)."
			+ "This field holds the explicitly set information about who created the resource (this is not to be modified after the resource is created).")
	@Extension(url = EXTURL_CREATEDBY, definedLocally = false, isModifier = false)
	protected DepotAidRequisition_CreatedByDt ourCreatedBy;

	// lastModifiedBy
	public static final String EXTURL_LASTMODIFIEDBY = "http://curafhir.dk/x/DepotAidRequisition/lastModifiedBy";
	public static final String FIELD_LASTMODIFIEDBY = "lastModifiedBy";
	/**
	 * Declared with min = 1 and starts null. Only the search keys lastModifiedBy.organization,
	 * .name and .role reach this datatype.
	 */
	@Child(min = 1, max = 1, name = FIELD_LASTMODIFIEDBY, type = { DepotAidRequisition_LastModifiedByDt.class })
	@Description(shortDefinition = "", value = "Since this resource is stored in and read from the Depot fhir server, the standard timestamps are "
			+ "wrong (because it's done by the integration)."
			+ "This field holds the explicitly set information about who last updated the resource (remember to update this information when updating the resource).")
	@Extension(url = EXTURL_LASTMODIFIEDBY, definedLocally = false, isModifier = false)
	protected DepotAidRequisition_LastModifiedByDt ourLastModifiedBy;

	// deliveryTask
	public static final String EXTURL_DELIVERYTASK = "http://curafhir.dk/x/DepotAidRequisition/deliveryTask";
	public static final String FIELD_DELIVERYTASK = "deliveryTask";
	/**
	 * Unlimited list of delivery task references. It stays null until read through
	 * _getDeliveryTask or loaded from the map, which is why search checks it for null.
	 */
	@Child(min = 0, max = Child.MAX_UNLIMITED, name = FIELD_DELIVERYTASK, type = { DepotAidDeliveryTaskFHIR.class })
	@Description(shortDefinition = "", value = "A link to the aidDeliverieTasks that this requisition concerns.")
	@Extension(url = EXTURL_DELIVERYTASK, definedLocally = false, isModifier = false)
	protected List<ResourceReferenceDt> ourDeliveryTask;

	// repairTask
	public static final String EXTURL_REPAIRTASK = "http://curafhir.dk/x/DepotAidRequisition/repairTask";
	public static final String FIELD_REPAIRTASK = "repairTask";
	/**
	 * Unlimited list of repair task references, handled exactly like deliveryTask in loading and
	 * search.
	 */
	@Child(min = 0, max = Child.MAX_UNLIMITED, name = FIELD_REPAIRTASK, type = { DepotAidRepairTaskFHIR.class })
	@Description(shortDefinition = "", value = "A link to the aidRepairTasks that this requisition concerns.")
	@Extension(url = EXTURL_REPAIRTASK, definedLocally = false, isModifier = false)
	protected List<ResourceReferenceDt> ourRepairTask;

	// pickupTask
	public static final String EXTURL_PICKUPTASK = "http://curafhir.dk/x/DepotAidRequisition/pickupTask";
	public static final String FIELD_PICKUPTASK = "pickupTask";
	/**
	 * Unlimited list of pickup task references, handled exactly like deliveryTask in loading and
	 * search.
	 */
	@Child(min = 0, max = Child.MAX_UNLIMITED, name = FIELD_PICKUPTASK, type = { DepotAidPickupTaskFHIR.class })
	@Description(shortDefinition = "", value = "A link to the aidPickupTasks that this requisition concerns.")
	@Extension(url = EXTURL_PICKUPTASK, definedLocally = false, isModifier = false)
	protected List<ResourceReferenceDt> ourPickupTask;

	// adhocTask
	public static final String EXTURL_ADHOCTASK = "http://curafhir.dk/x/DepotAidRequisition/adhocTask";
	public static final String FIELD_ADHOCTASK = "adhocTask";
	/**
	 * Unlike the other task kinds, the adhoc task is a single reference (max = 1). It is therefore
	 * loaded through the single-value path with a size check.
	 */
	@Child(min = 0, max = 1, name = FIELD_ADHOCTASK, type = { DepotAidAdhocTaskFHIR.class })
	@Description(shortDefinition = "", value = "A link to the aidAdhocTask that this requisition concerns.")
	@Extension(url = EXTURL_ADHOCTASK, definedLocally = false, isModifier = false)
	protected ResourceReferenceDt ourAdhocTask;

	// serviceInspectionTask
	public static final String EXTURL_SERVICEINSPECTIONTASK = "http://curafhir.dk/x/DepotAidRequisition/serviceInspectionTask";
	public static final String FIELD_SERVICEINSPECTIONTASK = "serviceInspectionTask";
	/**
	 * Unlimited list of service inspection task references, loaded and searched like the other
	 * task lists.
	 */
	@Child(min = 0, max = Child.MAX_UNLIMITED, name = FIELD_SERVICEINSPECTIONTASK, type = { DepotAidServiceInspectionTaskFHIR.class })
	@Description(shortDefinition = "", value = "A link to the aidServiceInspections that this requisition concerns.")
	@Extension(url = EXTURL_SERVICEINSPECTIONTASK, definedLocally = false, isModifier = false)
	protected List<ResourceReferenceDt> ourServiceInspectionTask;

	// aidRequisitionRecipient
	public static final String EXTURL_AIDREQUISITIONRECIPIENT = "http://curafhir.dk/x/DepotAidRequisition/aidRequisitionRecipient";
	public static final String FIELD_AIDREQUISITIONRECIPIENT = "aidRequisitionRecipient";
	/**
	 * Optional nested datatype. The search keys aidRequisitionRecipient.name and .telecom are
	 * passed on to it.
	 */
	@Child(min = 0, max = 1, name = FIELD_AIDREQUISITIONRECIPIENT, type = { DepotAidRequisitionRecipientDt.class })
	@Description(shortDefinition = "", value = "Holds information on who this requisition is for.")
	@Extension(url = EXTURL_AIDREQUISITIONRECIPIENT, definedLocally = false, isModifier = false)
	protected DepotAidRequisitionRecipientDt ourAidRequisitionRecipient;

	// aidRequisitionCallLog
	public static final String EXTURL_AIDREQUISITIONCALLLOG = "http://curafhir.dk/x/DepotAidRequisition/aidRequisitionCallLog";
	public static final String FIELD_AIDREQUISITIONCALLLOG = "aidRequisitionCallLog";
	/**
	 * Unlimited list of call log entries. Search asks each entry in turn for callTime or telecom.
	 */
	@Child(min = 0, max = Child.MAX_UNLIMITED, name = FIELD_AIDREQUISITIONCALLLOG, type = { DepotAidRequisitionCallLogDt.class })
	@Description(shortDefinition = "", value = "Call logs for requisition")
	@Extension(url = EXTURL_AIDREQUISITIONCALLLOG, definedLocally = false, isModifier = false)
	protected List<DepotAidRequisitionCallLogDt> ourAidRequisitionCallLog;

	// aidRequisitionContact
	public static final String EXTURL_AIDREQUISITIONCONTACT = "http://curafhir.dk/x/DepotAidRequisition/aidRequisitionContact";
	public static final String FIELD_AIDREQUISITIONCONTACT = "aidRequisitionContact";
	/**
	 * Optional nested contact datatype. The search keys .telecom and .name are passed on to it.
	 */
	@Child(min = 0, max = 1, name = FIELD_AIDREQUISITIONCONTACT, type = { DepotAidRequisitionContactDt.class })
	@Description(shortDefinition = "", value = "If the citizen is not the person the depot people should talk to about this requisition, fill in "
			+ "the confact information of the guardian/family-member here.")
	@Extension(url = EXTURL_AIDREQUISITIONCONTACT, definedLocally = false, isModifier = false)
	protected DepotAidRequisitionContactDt ourAidRequisitionContact;

	// callBeforeArrival
	public static final String EXTURL_CALLBEFOREARRIVAL = "http://curafhir.dk/x/DepotAidRequisition/callBeforeArrival";
	public static final String FIELD_CALLBEFOREARRIVAL = "callBeforeArrival";
	/**
	 * Required boolean extension. Search offers its string form, "true" or "false".
	 */
	@Child(min = 1, max = 1, name = FIELD_CALLBEFOREARRIVAL, type = { BooleanDt.class })
	@Description(shortDefinition = "", value = "If true, the citizen wants to be notified before arrival")
	@Extension(url = EXTURL_CALLBEFOREARRIVAL, definedLocally = false, isModifier = false)
	protected BooleanDt ourCallBeforeArrival;

	// acute
	public static final String EXTURL_ACUTE = "http://curafhir.dk/x/DepotAidRequisition/acute";
	public static final String FIELD_ACUTE = "acute";
	/**
	 * Required boolean extension, searched the same way as callBeforeArrival.
	 */
	@Child(min = 1, max = 1, name = FIELD_ACUTE, type = { BooleanDt.class })
	@Description(shortDefinition = "", value = "Is the requisition acute?")
	@Extension(url = EXTURL_ACUTE, definedLocally = false, isModifier = false)
	protected BooleanDt ourAcute;

	// assignedCar
	public static final String EXTURL_ASSIGNEDCAR = "http://curafhir.dk/x/DepotAidRequisition/assignedCar";
	public static final String FIELD_ASSIGNEDCAR = "assignedCar";
	/**
	 * Optional coding for the car. Search yields system|code strings.
	 */
	@Child(min = 0, max = 1, name = FIELD_ASSIGNEDCAR, type = { CodingDt.class })
	@Description(shortDefinition = "", value = "Which car should handle this requisition. The value of this field is expected to come from "
			+ "Depot valueset http://curafhir.dk/vs/depot-car")
	@Extension(url = EXTURL_ASSIGNEDCAR, definedLocally = false, isModifier = false)
	protected CodingDt ourAssignedCar;

	// aidRequisitionPlannedArrival
	public static final String EXTURL_AIDREQUISITIONPLANNEDARRIVAL = "http://curafhir.dk/x/DepotAidRequisition/aidRequisitionPlannedArrival";
	public static final String FIELD_AIDREQUISITIONPLANNEDARRIVAL = "aidRequisitionPlannedArrival";
	/**
	 * Optional nested datatype. The search keys .configurableBand, .band and .period are passed on
	 * to it.
	 */
	@Child(min = 0, max = 1, name = FIELD_AIDREQUISITIONPLANNEDARRIVAL, type = { DepotAidRequisitionPlannedArrivalDt.class })
	@Description(shortDefinition = "", value = "Holds information on when this requisition is to be delivered at the citizen/location its for. "
			+ "If the requisition is on hold this field might not be set.")
	@Extension(url = EXTURL_AIDREQUISITIONPLANNEDARRIVAL, definedLocally = false, isModifier = false)
	protected DepotAidRequisitionPlannedArrivalDt ourAidRequisitionPlannedArrival;

	// address
	public static final String EXTURL_ADDRESS = "http://curafhir.dk/x/DepotAidRequisition/address";
	public static final String FIELD_ADDRESS = "address";
	/**
	 * Required address. Its search string comes from CuraAddressDt's toString.
	 */
	@Child(min = 1, max = 1, name = FIELD_ADDRESS, type = { CuraAddressDt.class })
	@Description(shortDefinition = "", value = "The destination address for this requisition")
	@Extension(url = EXTURL_ADDRESS, definedLocally = false, isModifier = false)
	protected CuraAddressDt ourAddress;

	// quarter
	public static final String EXTURL_QUARTER = "http://curafhir.dk/x/DepotAidRequisition/quarter";
	public static final String FIELD_QUARTER = "quarter";
	/**
	 * Optional coding, searched as system|code like the other codings.
	 */
	@Child(min = 0, max = 1, name = FIELD_QUARTER, type = { CodingDt.class })
	@Description(shortDefinition = "", value = "Which Cura quarter the selected address belonged to on saving the requisition")
	@Extension(url = EXTURL_QUARTER, definedLocally = false, isModifier = false)
	protected CodingDt ourQuarter;

	// aidRequisitionHeavyAid
	public static final String EXTURL_HASHEAVYAID = "http://curafhir.dk/x/DepotAidRequisition/hasHeavyAid";
	public static final String FIELD_HASHEAVYAID = "hasHeavyAid";
	/**
	 * Optional boolean, searched by its string form.
	 */
	@Child(min = 0, max = 1, name = FIELD_HASHEAVYAID, type = { BooleanDt.class })
	@Description(shortDefinition = "", value = "If true, one of the aids in the requisition is heavy and must be handled by two persons")
	@Extension(url = EXTURL_HASHEAVYAID, definedLocally = false, isModifier = false)
	protected BooleanDt ourHasHeavyAid;

	// aidRequisitionHomeSuitability
	public static final String EXTURL_HOMESUITABILITY = "http://curafhir.dk/x/DepotAidRequisition/homeSuitability";
	public static final String FIELD_HOMESUITABILITY = "homeSuitability";
	/**
	 * Optional free text. Search uses the element's toString.
	 */
	@Child(min = 0, max = 1, name = FIELD_HOMESUITABILITY, type = { StringDt.class })
	@Description(shortDefinition = "", value = "A description of the physical environment i the citizens home, e.g. stairs or lift etc.")
	@Extension(url = EXTURL_HOMESUITABILITY, definedLocally = false, isModifier = false)
	protected StringDt ourHomeSuitability;

	// failedReason
	public static final String EXTURL_FAILEDREASON = "http://curafhir.dk/x/DepotAidRequisition/failedReason";
	public static final String FIELD_FAILEDREASON = "failedReason";
	/**
	 * Optional coding, searched as system|code.
	 */
	@Child(min = 0, max = 1, name = FIELD_FAILEDREASON, type = { CodingDt.class })
	@Description(shortDefinition = "", value = "If a requisition fails, it is marked as failed and failedReason must be set.\n"
			+ "Further more, the failedComment can optionally be filled in.")
	@Extension(url = EXTURL_FAILEDREASON, definedLocally = false, isModifier = false)
	protected CodingDt ourFailedReason;

	// failedComment
	public static final String EXTURL_FAILEDCOMMENT = "http://curafhir.dk/x/DepotAidRequisition/failedComment";
	public static final String FIELD_FAILEDCOMMENT = "failedComment";
	/**
	 * Optional free text, searched through toString.
	 */
	@Child(min = 0, max = 1, name = FIELD_FAILEDCOMMENT, type = { StringDt.class })
	@Description(shortDefinition = "", value = "The reason the requisition failed")
	@Extension(url = EXTURL_FAILEDCOMMENT, definedLocally = false, isModifier = false)
	protected StringDt ourFailedComment;

	// rejectedReason
	public static final String EXTURL_REJECTEDREASON = "http://curafhir.dk/x/DepotAidRequisition/rejectedReason";
	public static final String FIELD_REJECTEDREASON = "rejectedReason";
	/**
	 * Optional nested datatype. The search keys rejectedReason.reason and .explanation are passed
	 * on to it.
	 */
	@Child(min = 0, max = 1, name = FIELD_REJECTEDREASON, type = { RejectedReasonDt.class })
	@Description(shortDefinition = "", value = "The reason for this requisition to be in status rejected.\n"
			+ "This element should only be present on requisitions in staus rejected")
	@Extension(url = EXTURL_REJECTEDREASON, definedLocally = false, isModifier = false)
	protected RejectedReasonDt ourRejectedReason;

	// aidRequisitionShouldSendReceipt
	public static final String EXTURL_SHOULDSENDRECEIPT = "http://curafhir.dk/x/DepotAidRequisition/shouldSendReceipt";
	public static final String FIELD_SHOULDSENDRECEIPT = "shouldSendReceipt";
	/**
	 * Required boolean extension, searched by its string form.
	 */
	@Child(min = 1, max = 1, name = FIELD_SHOULDSENDRECEIPT, type = { BooleanDt.class })
	@Description(shortDefinition = "", value = "If true, send receipt if relevant.")
	@Extension(url = EXTURL_SHOULDSENDRECEIPT, definedLocally = false, isModifier = false)
	protected BooleanDt ourShouldSendReceipt;

	// aidRequisitionImportantInformation
	public static final String EXTURL_IMPORTANTINFORMATION = "http://curafhir.dk/x/DepotAidRequisition/importantInformation";
	public static final String FIELD_IMPORTANTINFORMATION = "importantInformation";
	/**
	 * Optional free text, searched through toString.
	 */
	@Child(min = 0, max = 1, name = FIELD_IMPORTANTINFORMATION, type = { StringDt.class })
	@Description(shortDefinition = "", value = "Important information about circumstances at the citizens residence.")
	@Extension(url = EXTURL_IMPORTANTINFORMATION, definedLocally = false, isModifier = false)
	protected StringDt ourImportantInformation;

	// deliveryOption
	public static final String EXTURL_DELIVERYOPTION = "http://curafhir.dk/x/DepotAidRequisition/deliveryOption";
	public static final String FIELD_DELIVERYOPTION = "deliveryOption";
	/**
	 * Required code bound to AidRequisitionDeliveryOptionValueSet. Search uses the raw code
	 * string.
	 */
	@Child(min = 1, max = 1, name = FIELD_DELIVERYOPTION, type = { CodeDt.class })
	@Description(shortDefinition = "", value = "The location type for the delivery/pickup/repair of the aid, e.g the citizens address, the depot or self service")
	@Extension(url = EXTURL_DELIVERYOPTION, definedLocally = false, isModifier = false)
	protected BoundCodeDt<AidRequisitionDeliveryOptionValueSet> ourDeliveryOption;

	// deliveryDateOption
	public static final String EXTURL_DELIVERYDATEOPTION = "http://curafhir.dk/x/DepotAidRequisition/deliveryDateOption";
	public static final String FIELD_DELIVERYDATEOPTION = "deliveryDateOption";
	/**
	 * Required code bound to AidRequisitionDeliveryDateOptionValueSet. Search uses the raw code
	 * string.
	 */
	@Child(min = 1, max = 1, name = FIELD_DELIVERYDATEOPTION, type = { CodeDt.class })
	@Description(shortDefinition = "", value = "The selected delivery date option when requisition contains an aid entity which is not in a stock")
	@Extension(url = EXTURL_DELIVERYDATEOPTION, definedLocally = false, isModifier = false)
	protected BoundCodeDt<AidRequisitionDeliveryDateOptionValueSet> ourDeliveryDateOption;

	// complaint
	public static final String EXTURL_COMPLAINT = "http://curafhir.dk/x/DepotAidRequisition/complaint";
	public static final String FIELD_COMPLAINT = "complaint";
	/**
	 * Optional single reference to a complaint resource. Search matches its reference string.
	 */
	@Child(min = 0, max = 1, name = FIELD_COMPLAINT, type = { DepotAidComplaintFHIR.class })
	@Description(shortDefinition = "", value = "A link to a depotAidComplaint for this requisition.")
	@Extension(url = EXTURL_COMPLAINT, definedLocally = false, isModifier = false)
	protected ResourceReferenceDt ourComplaint;

	// unforeseen time
	public static final String EXTURL_UNFORESEENTIME = "http://curafhir.dk/x/DepotAidRequisition/unforeseenTime";
	public static final String FIELD_UNFORESEENTIME = "unforeseenTime";
	/**
	 * Optional single reference to an unforeseen-time resource. Search matches its reference
	 * string.
	 */
	@Child(min = 0, max = 1, name = FIELD_UNFORESEENTIME, type = { DepotAidUnforeseenTimeFHIR.class })
	@Description(shortDefinition = "", value = "Unforeseen time spent on the requisition.")
	@Extension(url = EXTURL_UNFORESEENTIME, definedLocally = false, isModifier = false)
	protected ResourceReferenceDt ourUnforeseenTime;

	// depotAidRequisitionRequester
	public static final String EXTURL_DEPOTAIDREQUISITIONREQUESTER = "http://curafhir.dk/x/DepotAidRequisition/depotAidRequisitionRequester";
	public static final String FIELD_DEPOTAIDREQUISITIONREQUESTER = "depotAidRequisitionRequester";
	/**
	 * Optional nested datatype. The search keys .name and .telecom are passed on to it.
	 */
	@Child(min = 0, max = 1, name = FIELD_DEPOTAIDREQUISITIONREQUESTER, type = { DepotAidRequisitionRequesterDt.class })
	@Description(shortDefinition = "", value = "Requester (user who created) of a specific requisition")
	@Extension(url = EXTURL_DEPOTAIDREQUISITIONREQUESTER, definedLocally = false, isModifier = false)
	protected DepotAidRequisitionRequesterDt ourDepotAidRequisitionRequester;

	/**
	 * Empty only when Basic's own children and every field listed here are empty. ourCode is in
	 * the list and starts with a coding, so a new instance is not empty until that code is
	 * cleared. A field added to this class has to be added to this list, to
	 * getAllPopulatedChildElementsOfType, to setValuesFromMap and to the search switch, or those
	 * methods will not see it.
	 */
	@Override
	public boolean isEmpty() {
		return super.isEmpty() && ElementUtil.isEmpty(ourStatus, ourIntent, ourFor, ourRequestingMunicipality, ourNote, ourCreatedBy, ourLastModifiedBy, ourDeliveryTask, ourRepairTask,
				ourPickupTask, ourAdhocTask, ourServiceInspectionTask, ourAidRequisitionRecipient, ourAidRequisitionCallLog, ourAidRequisitionContact, ourCallBeforeArrival, ourAcute, ourAssignedCar,
				ourAidRequisitionPlannedArrival, ourAddress, ourQuarter, ourHasHeavyAid, ourHomeSuitability, ourFailedReason, ourFailedComment, ourShouldSendReceipt, ourImportantInformation, ourDeliveryOption,
				ourDeliveryDateOption, ourComplaint, ourUnforeseenTime, ourRejectedReason, ourDepotAidRequisitionRequester, ourCode);

	}

	/**
	 * Collects every populated element of theType from the same field list, descending into nested
	 * elements. Unlike isEmpty it does not call super, so Basic's own children are not included.
	 */
	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
		return ElementUtil.allPopulatedChildElements(theType, ourStatus, ourIntent, ourFor, ourRequestingMunicipality, ourNote, ourCreatedBy, ourLastModifiedBy, ourDeliveryTask, ourRepairTask, ourPickupTask,
				ourAdhocTask, ourServiceInspectionTask, ourAidRequisitionRecipient, ourAidRequisitionCallLog, ourAidRequisitionContact, ourCallBeforeArrival, ourAcute, ourAssignedCar,
				ourAidRequisitionPlannedArrival, ourAddress, ourQuarter, ourHasHeavyAid, ourHomeSuitability, ourFailedReason, ourFailedComment, ourShouldSendReceipt, ourImportantInformation,
				ourDeliveryOption, ourDeliveryDateOption, ourComplaint, ourUnforeseenTime, ourRejectedReason, ourDepotAidRequisitionRequester, ourCode);

	}

	/**
	 * Lazily creates an unset code bound to TaskStatus, so the result is never null and is live:
	 * setting its value changes this resource. After this call ourStatus is no longer null, but
	 * its null value is dropped by the removeAll at the end of the search method.
	 */
	public BoundCodeDt<TaskStatus> _getStatus() {
		if (ourStatus == null) {
			ourStatus = new BoundCodeDt<TaskStatus>(TaskStatus.VALUESET_BINDER);
		}
		return ourStatus;
	}

	/**
	 * Stores the given object itself, not a copy, and returns this so setters can be chained.
	 * Passing null is allowed; the next _getStatus then creates a fresh unset code.
	 */
	public DepotAidRequisitionFHIR _setStatus(BoundCodeDt<TaskStatus> theValue) {
		ourStatus = theValue;
		return this;
	}

	/**
	 * ourIntent starts as ORDER, so this fallback only runs once the field holds null, for example
	 * after setValuesFromMap has reassigned it.
	 */
	public BoundCodeDt<RequestIntent> _getIntent() {
		if (ourIntent == null) {
			ourIntent = new BoundCodeDt<RequestIntent>(RequestIntent.VALUESET_BINDER);
		}
		return ourIntent;
	}

	/**
	 * Lazily creates an empty reference and keeps it in the field. Callers fill in the target
	 * through the returned object.
	 */
	public ResourceReferenceDt _getFor() {
		if (ourFor == null) {
			ourFor = new ResourceReferenceDt();
		}
		return ourFor;
	}

	/**
	 * Replaces the single target reference with the given object. Null makes the next _getFor
	 * create an empty reference.
	 */
	public DepotAidRequisitionFHIR _setFor(ResourceReferenceDt theValue) {
		ourFor = theValue;
		return this;
	}

	/**
	 * Creates an empty coding on first read, and later reads return the same object. After that
	 * the search case for this field is entered even if nothing was filled in.
	 */
	public CodingDt _getRequestingMunicipality() {
		if (ourRequestingMunicipality == null) {
			ourRequestingMunicipality = new CodingDt();
		}
		return ourRequestingMunicipality;

	}

	/**
	 * Stores the given coding as is and returns this for chaining.
	 */
	public DepotAidRequisitionFHIR _setRequestingMunicipality(CodingDt theValue) {
		ourRequestingMunicipality = theValue;
		return this;
	}

	/**
	 * Lazily creates an empty annotation. Its text is what search offers for note.
	 */
	public AnnotationDt _getNote() {
		if (ourNote == null) {
			ourNote = new AnnotationDt();
		}
		return ourNote;
	}

	/**
	 * Replaces the note with the given annotation. Null removes it from search results.
	 */
	public DepotAidRequisitionFHIR _setNote(AnnotationDt theValue) {
		ourNote = theValue;
		return this;
	}

	/**
	 * Creates an empty creator datatype when none is set. The field is marked in its description
	 * as not to be changed after creation, but this accessor does not enforce that.
	 */
	public DepotAidRequisition_CreatedByDt _getCreatedBy() {
		if (ourCreatedBy == null) {
			ourCreatedBy = new DepotAidRequisition_CreatedByDt();
		}
		return ourCreatedBy;
	}

	/**
	 * Replaces the creator information with the given object and returns this for chaining.
	 */
	public DepotAidRequisitionFHIR _setCreatedBy(DepotAidRequisition_CreatedByDt theValue) {
		ourCreatedBy = theValue;
		return this;
	}

	/**
	 * Creates an empty last-modified datatype on first read. Its description asks callers to
	 * update it on every change; nothing in this class does that automatically.
	 */
	public DepotAidRequisition_LastModifiedByDt _getLastModifiedBy() {
		if (ourLastModifiedBy == null) {
			ourLastModifiedBy = new DepotAidRequisition_LastModifiedByDt();
		}
		return ourLastModifiedBy;
	}

	/**
	 * Replaces the last-modified information and returns this for chaining.
	 */
	public DepotAidRequisitionFHIR _setLastModifiedBy(DepotAidRequisition_LastModifiedByDt theValue) {
		ourLastModifiedBy = theValue;
		return this;
	}

	/**
	 * Returns the live list, creating an empty ArrayList on first read. Adding references to the
	 * returned list is how tasks are attached, since there is no add method.
	 */
	public List<ResourceReferenceDt> _getDeliveryTask() {
		if (ourDeliveryTask == null) {
			ourDeliveryTask = new ArrayList<ResourceReferenceDt>();
		}
		return ourDeliveryTask;
	}

	/**
	 * Replaces the whole list with the caller's list object. Later getters return that same list
	 * and search iterates it.
	 */
	public DepotAidRequisitionFHIR _setDeliveryTask(List<ResourceReferenceDt> theValue) {
		ourDeliveryTask = theValue;
		return this;
	}

	/**
	 * Same lazy live-list pattern as _getDeliveryTask, for repair task references.
	 */
	public List<ResourceReferenceDt> _getRepairTask() {
		if (ourRepairTask == null) {
			ourRepairTask = new ArrayList<ResourceReferenceDt>();
		}
		return ourRepairTask;
	}

	/**
	 * Stores the caller's list object as the repair task list.
	 */
	public DepotAidRequisitionFHIR _setRepairTask(List<ResourceReferenceDt> theValue) {
		ourRepairTask = theValue;
		return this;
	}

	/**
	 * Same lazy live-list pattern, for pickup task references.
	 */
	public List<ResourceReferenceDt> _getPickupTask() {
		if (ourPickupTask == null) {
			ourPickupTask = new ArrayList<ResourceReferenceDt>();
		}
		return ourPickupTask;
	}

	/**
	 * Stores the caller's list object as the pickup task list.
	 */
	public DepotAidRequisitionFHIR _setPickupTask(List<ResourceReferenceDt> theValue) {
		ourPickupTask = theValue;
		return this;
	}

	/**
	 * Single reference, created empty on first read, unlike the list-valued task getters.
	 */
	public ResourceReferenceDt _getAdhocTask() {
		if (ourAdhocTask == null) {
			ourAdhocTask = new ResourceReferenceDt();
		}
		return ourAdhocTask;
	}

	/**
	 * Replaces the single adhoc task reference and returns this for chaining.
	 */
	public DepotAidRequisitionFHIR _setAdhocTask(ResourceReferenceDt theValue) {
		ourAdhocTask = theValue;
		return this;
	}

	/**
	 * Same lazy live-list pattern, for service inspection task references.
	 */
	public List<ResourceReferenceDt> _getServiceInspectionTask() {
		if (ourServiceInspectionTask == null) {
			ourServiceInspectionTask = new ArrayList<ResourceReferenceDt>();
		}
		return ourServiceInspectionTask;
	}

	/**
	 * Stores the caller's list object as the service inspection task list.
	 */
	public DepotAidRequisitionFHIR _setServiceInspectionTask(List<ResourceReferenceDt> theValue) {
		ourServiceInspectionTask = theValue;
		return this;
	}

	/**
	 * Lazily creates the recipient datatype so callers can fill it in place.
	 */
	public DepotAidRequisitionRecipientDt _getAidRequisitionRecipient() {
		if (ourAidRequisitionRecipient == null) {
			ourAidRequisitionRecipient = new DepotAidRequisitionRecipientDt();
		}
		return ourAidRequisitionRecipient;
	}

	/**
	 * Replaces the recipient datatype and returns this for chaining.
	 */
	public DepotAidRequisitionFHIR _setAidRequisitionRecipient(DepotAidRequisitionRecipientDt theValue) {
		ourAidRequisitionRecipient = theValue;
		return this;
	}

	/**
	 * Returns the live call log list, created empty on first read. Search visits entries in this
	 * list's order.
	 */
	public List<DepotAidRequisitionCallLogDt> _getAidRequisitionCallLog() {
		if (ourAidRequisitionCallLog == null) {
			ourAidRequisitionCallLog = new ArrayList<DepotAidRequisitionCallLogDt>();
		}
		return ourAidRequisitionCallLog;
	}

	/**
	 * Replaces the call log list with the caller's list object.
	 */
	public DepotAidRequisitionFHIR _setAidRequisitionCallLog(List<DepotAidRequisitionCallLogDt> theValue) {
		ourAidRequisitionCallLog = theValue;
		return this;
	}

	/**
	 * Lazily creates the contact datatype so callers can fill it in place.
	 */
	public DepotAidRequisitionContactDt _getAidRequisitionContact() {
		if (ourAidRequisitionContact == null) {
			ourAidRequisitionContact = new DepotAidRequisitionContactDt();
		}
		return ourAidRequisitionContact;
	}

	/**
	 * Replaces the contact datatype and returns this for chaining.
	 */
	public DepotAidRequisitionFHIR _setAidRequisitionContact(DepotAidRequisitionContactDt theValue) {
		ourAidRequisitionContact = theValue;
		return this;
	}

	/**
	 * Creates a boolean with no value on first read. Its string form is then null, and search
	 * drops it.
	 */
	public BooleanDt _getCallBeforeArrival() {
		if (ourCallBeforeArrival == null) {
			ourCallBeforeArrival = new BooleanDt();
		}
		return ourCallBeforeArrival;
	}

	/**
	 * Stores the given boolean element and returns this for chaining.
	 */
	public DepotAidRequisitionFHIR _setCallBeforeArrival(BooleanDt theValue) {
		ourCallBeforeArrival = theValue;
		return this;
	}

	/**
	 * Creates a boolean with no value on first read, like _getCallBeforeArrival.
	 */
	public BooleanDt _getAcute() {
		if (ourAcute == null) {
			ourAcute = new BooleanDt();
		}
		return ourAcute;
	}

	/**
	 * Stores the given boolean element and returns this for chaining.
	 */
	public DepotAidRequisitionFHIR _setAcute(BooleanDt theValue) {
		ourAcute = theValue;
		return this;
	}

	/**
	 * Lazily creates an empty coding for the assigned car.
	 */
	public CodingDt _getAssignedCar() {
		if (ourAssignedCar == null) {
			ourAssignedCar = new CodingDt();
		}
		return ourAssignedCar;
	}

	/**
	 * Replaces the car coding and returns this for chaining.
	 */
	public DepotAidRequisitionFHIR _setAssignedCar(CodingDt theValue) {
		ourAssignedCar = theValue;
		return this;
	}

	/**
	 * Lazily creates the planned-arrival datatype so callers can fill it in place.
	 */
	public DepotAidRequisitionPlannedArrivalDt _getAidRequisitionPlannedArrival() {
		if (ourAidRequisitionPlannedArrival == null) {
			ourAidRequisitionPlannedArrival = new DepotAidRequisitionPlannedArrivalDt();
		}
		return ourAidRequisitionPlannedArrival;
	}

	/**
	 * Replaces the planned-arrival datatype. Null leaves the requisition without a planned
	 * arrival.
	 */
	public DepotAidRequisitionFHIR _setAidRequisitionPlannedArrival(DepotAidRequisitionPlannedArrivalDt theValue) {
		ourAidRequisitionPlannedArrival = theValue;
		return this;
	}

	/**
	 * Lazily creates an empty address so callers can fill it in place.
	 */
	public CuraAddressDt _getAddress() {
		if (ourAddress == null) {
			ourAddress = new CuraAddressDt();
		}
		return ourAddress;
	}

	/**
	 * Replaces the address and returns this for chaining.
	 */
	public DepotAidRequisitionFHIR _setAddress(CuraAddressDt theValue) {
		ourAddress = theValue;
		return this;
	}

	/**
	 * Lazily creates an empty quarter coding.
	 */
	public CodingDt _getQuarter() {
		if (ourQuarter == null) {
			ourQuarter = new CodingDt();
		}
		return ourQuarter;
	}

	/**
	 * Replaces the quarter coding and returns this for chaining.
	 */
	public DepotAidRequisitionFHIR _setQuarter(CodingDt theValue) {
		ourQuarter = theValue;
		return this;
	}

	/**
	 * Creates a boolean with no value on first read.
	 */
	public BooleanDt _getHasHeavyAid() {
		if (ourHasHeavyAid == null) {
			ourHasHeavyAid = new BooleanDt();
		}
		return ourHasHeavyAid;
	}

	/**
	 * Stores the given boolean element and returns this for chaining.
	 */
	public DepotAidRequisitionFHIR _setHasHeavyAid(BooleanDt theValue) {
		ourHasHeavyAid = theValue;
		return this;
	}

	/**
	 * Lazily creates an empty string element.
	 */
	public StringDt _getHomeSuitability() {
		if (ourHomeSuitability == null) {
			ourHomeSuitability = new StringDt();
		}
		return ourHomeSuitability;
	}

	/**
	 * Stores the given string element and returns this for chaining.
	 */
	public DepotAidRequisitionFHIR _setHomeSuitability(StringDt theValue) {
		ourHomeSuitability = theValue;
		return this;
	}

	/**
	 * Lazily creates an empty coding for the failure reason.
	 */
	public CodingDt _getFailedReason() {
		if (ourFailedReason == null) {
			ourFailedReason = new CodingDt();
		}
		return ourFailedReason;
	}

	/**
	 * Replaces the failure reason and returns this for chaining.
	 */
	public DepotAidRequisitionFHIR _setFailedReason(CodingDt theValue) {
		ourFailedReason = theValue;
		return this;
	}

	/**
	 * Lazily creates an empty string element for the failure comment.
	 */
	public StringDt _getFailedComment() {
		if (ourFailedComment == null) {
			ourFailedComment = new StringDt();
		}
		return ourFailedComment;
	}

	/**
	 * Stores the given comment element and returns this for chaining.
	 */
	public DepotAidRequisitionFHIR _setFailedComment(StringDt theValue) {
		ourFailedComment = theValue;
		return this;
	}

	/**
	 * Creates a boolean with no value on first read.
	 */
	public BooleanDt _getShouldSendReceipt() {
		if (ourShouldSendReceipt == null) {
			ourShouldSendReceipt = new BooleanDt();
		}
		return ourShouldSendReceipt;
	}

	/**
	 * Stores the given boolean element and returns this for chaining.
	 */
	public DepotAidRequisitionFHIR _setShouldSendReceipt(BooleanDt theValue) {
		ourShouldSendReceipt = theValue;
		return this;
	}

	/**
	 * Lazily creates an empty string element.
	 */
	public StringDt _getImportantInformation() {
		if (ourImportantInformation == null) {
			ourImportantInformation = new StringDt();
		}
		return ourImportantInformation;
	}

	/**
	 * Stores the given string element and returns this for chaining.
	 */
	public DepotAidRequisitionFHIR _setImportantInformation(StringDt theValue) {
		ourImportantInformation = theValue;
		return this;
	}

	/**
	 * Lazily creates an unset code bound to AidRequisitionDeliveryOptionValueSet.
	 */
	public BoundCodeDt<AidRequisitionDeliveryOptionValueSet> _getDeliveryOption() {
		if (ourDeliveryOption == null) {
			ourDeliveryOption = new BoundCodeDt<AidRequisitionDeliveryOptionValueSet>(AidRequisitionDeliveryOptionValueSet.VALUESET_BINDER);
		}
		return ourDeliveryOption;
	}

	/**
	 * Replaces the delivery option code and returns this for chaining.
	 */
	public DepotAidRequisitionFHIR _setDeliveryOption(BoundCodeDt<AidRequisitionDeliveryOptionValueSet> theValue) {
		ourDeliveryOption = theValue;
		return this;
	}

	/**
	 * Lazily creates an unset code bound to AidRequisitionDeliveryDateOptionValueSet.
	 */
	public BoundCodeDt<AidRequisitionDeliveryDateOptionValueSet> _getDeliveryDateOption() {
		if (ourDeliveryDateOption == null) {
			ourDeliveryDateOption = new BoundCodeDt<AidRequisitionDeliveryDateOptionValueSet>(AidRequisitionDeliveryDateOptionValueSet.VALUESET_BINDER);
		}
		return ourDeliveryDateOption;
	}

	/**
	 * Replaces the delivery date option code and returns this for chaining.
	 */
	public DepotAidRequisitionFHIR _setDeliveryDateOption(BoundCodeDt<AidRequisitionDeliveryDateOptionValueSet> theValue) {
		ourDeliveryDateOption = theValue;
		return this;
	}

	/**
	 * Lazily creates an empty complaint reference.
	 */
	public ResourceReferenceDt _getComplaint() {
		if (ourComplaint == null) {
			ourComplaint = new ResourceReferenceDt();
		}
		return ourComplaint;
	}

	/**
	 * Replaces the complaint reference and returns this for chaining.
	 */
	public DepotAidRequisitionFHIR _setComplaint(ResourceReferenceDt theValue) {
		ourComplaint = theValue;
		return this;
	}

	/**
	 * Lazily creates an empty unforeseen-time reference.
	 */
	public ResourceReferenceDt _getUnforeseenTime() {
		if (ourUnforeseenTime == null) {
			ourUnforeseenTime = new ResourceReferenceDt();
		}
		return ourUnforeseenTime;
	}

	/**
	 * Replaces the unforeseen-time reference and returns this for chaining.
	 */
	public DepotAidRequisitionFHIR _setUnforeseenTime(ResourceReferenceDt theValue) {
		ourUnforeseenTime = theValue;
		return this;
	}

	/**
	 * Lazily creates the rejected-reason datatype so callers can fill it in place.
	 */
	public RejectedReasonDt _getRejectedReason() {
		if (ourRejectedReason == null) {
			ourRejectedReason = new RejectedReasonDt();
		}
		return ourRejectedReason;
	}

	/**
	 * Replaces the rejected-reason datatype and returns this for chaining.
	 */
	public DepotAidRequisitionFHIR _setRejectedReason(RejectedReasonDt theValue) {
		ourRejectedReason = theValue;
		return this;
	}

	/**
	 * Lazily creates the requester datatype so callers can fill it in place.
	 */
	public DepotAidRequisitionRequesterDt _getDepotAidRequisitionRequester() {
		if (ourDepotAidRequisitionRequester == null) {
			ourDepotAidRequisitionRequester = new DepotAidRequisitionRequesterDt();
		}
		return ourDepotAidRequisitionRequester;
	}

	/**
	 * Replaces the requester datatype and returns this for chaining.
	 */
	public DepotAidRequisitionFHIR _setDepotAidRequisitionRequester(DepotAidRequisitionRequesterDt theValue) {
		ourDepotAidRequisitionRequester = theValue;
		return this;
	}

	/**
	 * Normally returns the initial type-marker concept. The fallback creates an empty concept only
	 * after the field has become null. Use this instead of getCode, which throws.
	 */
	public CodeableConceptDt _getCode() {
		if (ourCode == null) {
			ourCode = new CodeableConceptDt();
		}
		return ourCode;
	}

	/**
	 * Loads the whole resource from a generic map in a fixed order: ID and contained resources,
	 * then every extension by URL, then the core code, and last the extensions not consumed here.
	 * Every field is reassigned, so values set earlier through the accessors are replaced, not
	 * merged. The "extension" entry must be a MultiValuedMap keyed by URL; any other type fails
	 * the cast at runtime.
	 */
	@Override
	public void setValuesFromMap(Map<String, Object> valueMap) {
		// ID
		setId(ValueFromObjectUtil.getIdFromObject(valueMap));

		// Contained resources
		setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

		// Where to look for the extensions.
		MultiValuedMap<String, Object> extensions = valueMap.get("extension") != null ? (MultiValuedMap<String, Object>) valueMap.get("extension") : null;

		// Extension value fields
		ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_STATUS) : null, EXTURL_STATUS, 1);
		// Pattern for each single-valued extension: the URL's values first go through the size
		// check with a limit of 1, and then only the first value is passed on. MultiValuedMap.get
		// returns an empty collection for a missing key, so the containsKey test is what keeps
		// iterator().next() from throwing NoSuchElementException. When the URL is absent the
		// helper receives null. Bound codes go through getValueFromObjectInBoundCode with their
		// value set's binder.
		ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(extensions != null && extensions.containsKey(EXTURL_STATUS) ? extensions.get(EXTURL_STATUS).iterator().next() : null,
				TaskStatus.VALUESET_BINDER);

		// Same bound-code pattern, with the RequestIntent binder. The ORDER default is replaced
		// here by whatever the helper returns.
		ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_INTENT) : null, EXTURL_INTENT, 1);
		ourIntent = ValueFromObjectUtil.getValueFromObjectInBoundCode(extensions != null && extensions.containsKey(EXTURL_INTENT) ? extensions.get(EXTURL_INTENT).iterator().next() : null,
				RequestIntent.VALUESET_BINDER);

		// Values that are not codes go through getValueFromObject, which receives the whole
		// valueMap, the chosen value, the target class and this resource.
		ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_FOR) : null, EXTURL_FOR, 1);
		ourFor = ValueFromObjectUtil.getValueFromObject(valueMap, extensions != null && extensions.containsKey(EXTURL_FOR) ? extensions.get(EXTURL_FOR).iterator().next() : null,
				ResourceReferenceDt.class, this);

		ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_REQUESTINGMUNICIPALITY) : null, EXTURL_REQUESTINGMUNICIPALITY, 1);
		ourRequestingMunicipality = ValueFromObjectUtil.getValueFromObject(valueMap,
				extensions != null && extensions.containsKey(EXTURL_REQUESTINGMUNICIPALITY) ? extensions.get(EXTURL_REQUESTINGMUNICIPALITY).iterator().next() : null, CodingDt.class, this);

		ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_NOTE) : null, EXTURL_NOTE, 1);
		ourNote = ValueFromObjectUtil.getValueFromObject(valueMap, extensions != null && extensions.containsKey(EXTURL_NOTE) ? extensions.get(EXTURL_NOTE).iterator().next() : null, AnnotationDt.class,
				this);

		ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_CREATEDBY) : null, EXTURL_CREATEDBY, 1);
		ourCreatedBy = ValueFromObjectUtil.getValueFromObject(valueMap, extensions != null && extensions.containsKey(EXTURL_CREATEDBY) ? extensions.get(EXTURL_CREATEDBY).iterator().next() : null,
				DepotAidRequisition_CreatedByDt.class, this);

		ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_LASTMODIFIEDBY) : null, EXTURL_LASTMODIFIEDBY, 1);
		ourLastModifiedBy = ValueFromObjectUtil.getValueFromObject(valueMap,
				extensions != null && extensions.containsKey(EXTURL_LASTMODIFIEDBY) ? extensions.get(EXTURL_LASTMODIFIEDBY).iterator().next() : null, DepotAidRequisition_LastModifiedByDt.class,
				this);

		// List-valued extensions skip the size check. The whole collection for the URL, or null
		// when the URL is absent, goes to getValueFromObjectInList, so any number of delivery task
		// references is accepted.
		ourDeliveryTask = ValueFromObjectUtil.getValueFromObjectInList(valueMap,
				extensions != null && extensions.containsKey(EXTURL_DELIVERYTASK) ? extensions.get(EXTURL_DELIVERYTASK) : null, ResourceReferenceDt.class, this);

		ourRepairTask = ValueFromObjectUtil.getValueFromObjectInList(valueMap,
				extensions != null && extensions.containsKey(EXTURL_REPAIRTASK) ? extensions.get(EXTURL_REPAIRTASK) : null, ResourceReferenceDt.class, this);

		ourPickupTask = ValueFromObjectUtil.getValueFromObjectInList(valueMap,
				extensions != null && extensions.containsKey(EXTURL_PICKUPTASK) ? extensions.get(EXTURL_PICKUPTASK) : null, ResourceReferenceDt.class, this);

		// adhocTask is a reference like the task lists around it, but it is declared max = 1, so
		// it takes the single-value path with the size check.
		ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_ADHOCTASK) : null, EXTURL_ADHOCTASK, 1);
		ourAdhocTask = ValueFromObjectUtil.getValueFromObject(valueMap,
				extensions != null && extensions.containsKey(EXTURL_ADHOCTASK) ? extensions.get(EXTURL_ADHOCTASK).iterator().next() : null, ResourceReferenceDt.class, this);

		ourServiceInspectionTask = ValueFromObjectUtil.getValueFromObjectInList(valueMap,
				extensions != null && extensions.containsKey(EXTURL_SERVICEINSPECTIONTASK) ? extensions.get(EXTURL_SERVICEINSPECTIONTASK) : null, ResourceReferenceDt.class, this);

		ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_AIDREQUISITIONRECIPIENT) : null, EXTURL_AIDREQUISITIONRECIPIENT, 1);
		ourAidRequisitionRecipient = ValueFromObjectUtil.getValueFromObject(valueMap,
				extensions != null && extensions.containsKey(EXTURL_AIDREQUISITIONRECIPIENT) ? extensions.get(EXTURL_AIDREQUISITIONRECIPIENT).iterator().next() : null,
				DepotAidRequisitionRecipientDt.class, this);

		// Call logs are list-valued, so like the task lists they are read without a size limit.
		ourAidRequisitionCallLog = ValueFromObjectUtil.getValueFromObjectInList(valueMap,
				extensions != null && extensions.containsKey(EXTURL_AIDREQUISITIONCALLLOG) ? extensions.get(EXTURL_AIDREQUISITIONCALLLOG) : null, DepotAidRequisitionCallLogDt.class, this);

		ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_AIDREQUISITIONCONTACT) : null, EXTURL_AIDREQUISITIONCONTACT, 1);
		ourAidRequisitionContact = ValueFromObjectUtil.getValueFromObject(valueMap,
				extensions != null && extensions.containsKey(EXTURL_AIDREQUISITIONCONTACT) ? extensions.get(EXTURL_AIDREQUISITIONCONTACT).iterator().next() : null, DepotAidRequisitionContactDt.class,
				this);

		ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_CALLBEFOREARRIVAL) : null, EXTURL_CALLBEFOREARRIVAL, 1);
		ourCallBeforeArrival = ValueFromObjectUtil.getValueFromObject(valueMap,
				extensions != null && extensions.containsKey(EXTURL_CALLBEFOREARRIVAL) ? extensions.get(EXTURL_CALLBEFOREARRIVAL).iterator().next() : null, BooleanDt.class, this);

		ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_ACUTE) : null, EXTURL_ACUTE, 1);
		ourAcute = ValueFromObjectUtil.getValueFromObject(valueMap, extensions != null && extensions.containsKey(EXTURL_ACUTE) ? extensions.get(EXTURL_ACUTE).iterator().next() : null, BooleanDt.class, this);

		ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_ASSIGNEDCAR) : null, EXTURL_ASSIGNEDCAR, 1);
		ourAssignedCar = ValueFromObjectUtil.getValueFromObject(valueMap,
				extensions != null && extensions.containsKey(EXTURL_ASSIGNEDCAR) ? extensions.get(EXTURL_ASSIGNEDCAR).iterator().next() : null, CodingDt.class, this);

		ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_AIDREQUISITIONPLANNEDARRIVAL) : null, EXTURL_AIDREQUISITIONPLANNEDARRIVAL, 1);
		ourAidRequisitionPlannedArrival = ValueFromObjectUtil.getValueFromObject(valueMap,
				extensions != null && extensions.containsKey(EXTURL_AIDREQUISITIONPLANNEDARRIVAL) ? extensions.get(EXTURL_AIDREQUISITIONPLANNEDARRIVAL).iterator().next() : null,
				DepotAidRequisitionPlannedArrivalDt.class, this);

		ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_ADDRESS) : null, EXTURL_ADDRESS, 1);
		ourAddress = ValueFromObjectUtil.getValueFromObject(valueMap, extensions != null && extensions.containsKey(EXTURL_ADDRESS) ? extensions.get(EXTURL_ADDRESS).iterator().next() : null,
				CuraAddressDt.class, this);

		ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_QUARTER) : null, EXTURL_QUARTER, 1);
		ourQuarter = ValueFromObjectUtil.getValueFromObject(valueMap, extensions != null && extensions.containsKey(EXTURL_QUARTER) ? extensions.get(EXTURL_QUARTER).iterator().next() : null, CodingDt.class,
				this);

		ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_HASHEAVYAID) : null, EXTURL_HASHEAVYAID, 1);
		ourHasHeavyAid = ValueFromObjectUtil.getValueFromObject(valueMap,
				extensions != null && extensions.containsKey(EXTURL_HASHEAVYAID) ? extensions.get(EXTURL_HASHEAVYAID).iterator().next() : null, BooleanDt.class, this);

		ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_HOMESUITABILITY) : null, EXTURL_HOMESUITABILITY, 1);
		ourHomeSuitability = ValueFromObjectUtil.getValueFromObject(valueMap,
				extensions != null && extensions.containsKey(EXTURL_HOMESUITABILITY) ? extensions.get(EXTURL_HOMESUITABILITY).iterator().next() : null, StringDt.class, this);

		ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_FAILEDREASON) : null, EXTURL_FAILEDREASON, 1);
		ourFailedReason = ValueFromObjectUtil.getValueFromObject(valueMap,
				extensions != null && extensions.containsKey(EXTURL_FAILEDREASON) ? extensions.get(EXTURL_FAILEDREASON).iterator().next() : null, CodingDt.class, this);

		ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_FAILEDCOMMENT) : null, EXTURL_FAILEDCOMMENT, 1);
		ourFailedComment = ValueFromObjectUtil.getValueFromObject(valueMap,
				extensions != null && extensions.containsKey(EXTURL_FAILEDCOMMENT) ? extensions.get(EXTURL_FAILEDCOMMENT).iterator().next() : null, StringDt.class, this);

		ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_SHOULDSENDRECEIPT) : null, EXTURL_SHOULDSENDRECEIPT, 1);
		ourShouldSendReceipt = ValueFromObjectUtil.getValueFromObject(valueMap,
				extensions != null && extensions.containsKey(EXTURL_SHOULDSENDRECEIPT) ? extensions.get(EXTURL_SHOULDSENDRECEIPT).iterator().next() : null, BooleanDt.class, this);

		ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_IMPORTANTINFORMATION) : null, EXTURL_IMPORTANTINFORMATION, 1);
		ourImportantInformation = ValueFromObjectUtil.getValueFromObject(valueMap,
				extensions != null && extensions.containsKey(EXTURL_IMPORTANTINFORMATION) ? extensions.get(EXTURL_IMPORTANTINFORMATION).iterator().next() : null, StringDt.class, this);

		ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_DELIVERYOPTION) : null, EXTURL_DELIVERYOPTION, 1);
		ourDeliveryOption = ValueFromObjectUtil
				.getValueFromObjectInBoundCode(extensions != null && extensions.containsKey(EXTURL_DELIVERYOPTION) ? extensions.get(EXTURL_DELIVERYOPTION).iterator().next() : null,
						AidRequisitionDeliveryOptionValueSet.VALUESET_BINDER);

		ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_DELIVERYDATEOPTION) : null, EXTURL_DELIVERYDATEOPTION, 1);
		ourDeliveryDateOption = ValueFromObjectUtil
				.getValueFromObjectInBoundCode(extensions != null && extensions.containsKey(EXTURL_DELIVERYDATEOPTION) ? extensions.get(EXTURL_DELIVERYDATEOPTION).iterator().next() : null,
						AidRequisitionDeliveryDateOptionValueSet.VALUESET_BINDER);

		ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_COMPLAINT) : null, EXTURL_COMPLAINT, 1);
		ourComplaint = ValueFromObjectUtil.getValueFromObject(valueMap,
				extensions != null && extensions.containsKey(EXTURL_COMPLAINT) ? extensions.get(EXTURL_COMPLAINT).iterator().next() : null, ResourceReferenceDt.class, this);

		ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_UNFORESEENTIME) : null, EXTURL_UNFORESEENTIME, 1);
		ourUnforeseenTime = ValueFromObjectUtil.getValueFromObject(valueMap,
				extensions != null && extensions.containsKey(EXTURL_UNFORESEENTIME) ? extensions.get(EXTURL_UNFORESEENTIME).iterator().next() : null, ResourceReferenceDt.class, this);

		ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_REJECTEDREASON) : null, EXTURL_REJECTEDREASON, 1);
		ourRejectedReason = ValueFromObjectUtil.getValueFromObject(valueMap,
				extensions != null && extensions.containsKey(EXTURL_REJECTEDREASON) ? extensions.get(EXTURL_REJECTEDREASON).iterator().next() : null, RejectedReasonDt.class, this);

		ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_DEPOTAIDREQUISITIONREQUESTER) : null, EXTURL_DEPOTAIDREQUISITIONREQUESTER, 1);
		ourDepotAidRequisitionRequester = ValueFromObjectUtil.getValueFromObject(valueMap,
				extensions != null && extensions.containsKey(EXTURL_DEPOTAIDREQUISITIONREQUESTER) ? extensions.get(EXTURL_DEPOTAIDREQUISITIONREQUESTER).iterator().next() : null,
				DepotAidRequisitionRequesterDt.class, this);

		// Core fields
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CODE), FIELD_CODE, 1);
		// code is a core field read directly from valueMap, not from the extensions. After the
		// size check with a limit of 1, a List value contributes only its first element and any
		// other value is used as is.
		ourCode = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_CODE) instanceof List ? ((List<Object>) valueMap.get(FIELD_CODE)).get(0) : valueMap.get(FIELD_CODE), CodeableConceptDt.class, this);

		// Receives the URL of every extension consumed above, so the helper can tell them apart
		// from any other extensions in valueMap. A new extension field needs its URL added to this
		// list.
		ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_STATUS, EXTURL_INTENT, EXTURL_FOR, EXTURL_REQUESTINGMUNICIPALITY, EXTURL_NOTE, EXTURL_CREATEDBY, EXTURL_LASTMODIFIEDBY,
				EXTURL_DELIVERYTASK, EXTURL_REPAIRTASK, EXTURL_PICKUPTASK, EXTURL_ADHOCTASK, EXTURL_SERVICEINSPECTIONTASK, EXTURL_AIDREQUISITIONRECIPIENT, EXTURL_AIDREQUISITIONCALLLOG,
				EXTURL_AIDREQUISITIONCONTACT, EXTURL_CALLBEFOREARRIVAL, EXTURL_ACUTE, EXTURL_ASSIGNEDCAR, EXTURL_AIDREQUISITIONPLANNEDARRIVAL, EXTURL_ADDRESS, EXTURL_QUARTER, EXTURL_HASHEAVYAID,
				EXTURL_HOMESUITABILITY, EXTURL_FAILEDREASON, EXTURL_FAILEDCOMMENT, EXTURL_SHOULDSENDRECEIPT, EXTURL_IMPORTANTINFORMATION, EXTURL_DELIVERYOPTION, EXTURL_DELIVERYDATEOPTION,
				EXTURL_COMPLAINT, EXTURL_UNFORESEENTIME, EXTURL_REJECTEDREASON, EXTURL_DEPOTAIDREQUISITIONREQUESTER), valueMap);

	}

	/**
	 * Returns the strings a search parameter should match on this resource. Plain names read one
	 * field. Dotted names strip the prefix and the dot and ask the nested datatype:
	 * "createdBy.name".substring(9 + 1) gives "name". Unknown names and unset fields give an empty
	 * list.
	 */
	public List<String> getFieldValuesForSearchParam(String theSearchParam) {
		List<String> returnList = new ArrayList<String>();

		// Switching on a String throws NullPointerException for a null name, so callers must
		// always pass a parameter name.
		switch (theSearchParam) {
		case FIELD_STATUS:
			if (ourStatus != null) {
				// Uses the raw code string of the bound code. An unset code adds null, which the
				// removeAll at the end discards.
				returnList.add(ourStatus.getValue());
			}
			break;

		case FIELD_INTENT:
			if (ourIntent != null) {
				returnList.add(ourIntent.getValue());
			}
			break;

		case FIELD_FOR:
			if (ourFor != null) {
				// Matches the reference string of the single for target. A reference without a
				// value adds null, which is discarded later.
				returnList.add(ourFor.getReference().getValue());
			}
			break;

		case FIELD_REQUESTINGMUNICIPALITY:
			if (ourRequestingMunicipality != null) {
				// With system municipalities and code 101 this adds "municipalities|101". When the
				// coding has no system, the bare "|101" form is added as well, so a search on the
				// code alone can match.
				String system = ourRequestingMunicipality.getSystem();
				returnList.add(system + "|" + ourRequestingMunicipality.getCode());
				if (system == null) {
					returnList.add("|" + ourRequestingMunicipality.getCode());
				}
			}
			break;

		case FIELD_NOTE:
			if (ourNote != null) {
				returnList.add(ourNote.getText());
			}
			break;

		// All four createdBy suffixes share one branch. The suffix after "createdBy." is what the
		// nested datatype receives.
		case FIELD_CREATEDBY + ".organizationId":
		case FIELD_CREATEDBY + ".organization":
		case FIELD_CREATEDBY + ".name":
		case FIELD_CREATEDBY + ".role":
			if (ourCreatedBy != null) {
				returnList.addAll(ourCreatedBy.getFieldValuesForSearchParam(theSearchParam.substring(FIELD_CREATEDBY.length() + 1)));
			}
			break;

		// Only organization, name and role are routed to lastModifiedBy. Any other lastModifiedBy
		// suffix reaches the default branch and yields nothing.
		case FIELD_LASTMODIFIEDBY + ".organization":
		case FIELD_LASTMODIFIEDBY + ".name":
		case FIELD_LASTMODIFIEDBY + ".role":
			if (ourLastModifiedBy != null) {
				returnList.addAll(ourLastModifiedBy.getFieldValuesForSearchParam(theSearchParam.substring(FIELD_LASTMODIFIEDBY.length() + 1)));
			}
			break;

		// Each reference in the list contributes one entry, in list order, and duplicates are
		// kept.
		case FIELD_DELIVERYTASK:
			if (ourDeliveryTask != null) {
				for (ResourceReferenceDt resRef : ourDeliveryTask) {
					returnList.add(resRef.getReference().getValue());
				}
			}
			break;

		case FIELD_REPAIRTASK:
			if (ourRepairTask != null) {
				for (ResourceReferenceDt resRef : ourRepairTask) {
					returnList.add(resRef.getReference().getValue());
				}
			}
			break;

		case FIELD_PICKUPTASK:
			if (ourPickupTask != null) {
				for (ResourceReferenceDt resRef : ourPickupTask) {
					returnList.add(resRef.getReference().getValue());
				}
			}
			break;

		// Single reference, so at most one entry is added, unlike the task lists.
		case FIELD_ADHOCTASK:
			if (ourAdhocTask != null) {
				returnList.add(ourAdhocTask.getReference().getValue());
			}
			break;

		case FIELD_SERVICEINSPECTIONTASK:
			if (ourServiceInspectionTask != null) {
				for (ResourceReferenceDt resRef : ourServiceInspectionTask) {
					returnList.add(resRef.getReference().getValue());
				}
			}
			break;

		// The prefix plus the dot, 23 + 1 characters, is stripped before the recipient datatype is
		// asked.
		case FIELD_AIDREQUISITIONRECIPIENT + ".name":
		case FIELD_AIDREQUISITIONRECIPIENT + ".telecom":
			if (ourAidRequisitionRecipient != null) {
				returnList.addAll(ourAidRequisitionRecipient.getFieldValuesForSearchParam(theSearchParam.substring(FIELD_AIDREQUISITIONRECIPIENT.length() + 1)));
			}
			break;

		// Every call log entry is asked with the same suffix, and their results are concatenated
		// in list order.
		case FIELD_AIDREQUISITIONCALLLOG + ".callTime":
		case FIELD_AIDREQUISITIONCALLLOG + ".telecom":
			if (ourAidRequisitionCallLog != null) {
				for (DepotAidRequisitionCallLogDt depotAidRequisitionCallLogDt : ourAidRequisitionCallLog) {
					returnList.addAll(depotAidRequisitionCallLogDt.getFieldValuesForSearchParam(theSearchParam.substring(FIELD_AIDREQUISITIONCALLLOG.length() + 1)));
				}
			}
			break;

		// Both contact suffixes go to the contact datatype after the prefix is stripped.
		case FIELD_AIDREQUISITIONCONTACT + ".telecom":
		case FIELD_AIDREQUISITIONCONTACT + ".name":
			if (ourAidRequisitionContact != null) {
				returnList.addAll(ourAidRequisitionContact.getFieldValuesForSearchParam(theSearchParam.substring(FIELD_AIDREQUISITIONCONTACT.length() + 1)));
			}
			break;

		// getValueAsString gives "true" or "false" for a set boolean and null for an unset one,
		// which removeAll discards.
		case FIELD_CALLBEFOREARRIVAL:
			if (ourCallBeforeArrival != null) {
				returnList.add(ourCallBeforeArrival.getValueAsString());
			}
			break;

		case FIELD_ACUTE:
			if (ourAcute != null) {
				returnList.add(ourAcute.getValueAsString());
			}
			break;

		case FIELD_ASSIGNEDCAR:
			if (ourAssignedCar != null) {
				String system = ourAssignedCar.getSystem();
				returnList.add(system + "|" + ourAssignedCar.getCode());
				if (system == null) {
					returnList.add("|" + ourAssignedCar.getCode());
				}
			}
			break;

		// All three planned-arrival suffixes share one branch on the nested datatype.
		case FIELD_AIDREQUISITIONPLANNEDARRIVAL + ".configurableBand":
		case FIELD_AIDREQUISITIONPLANNEDARRIVAL + ".band":
		case FIELD_AIDREQUISITIONPLANNEDARRIVAL + ".period":
			if (ourAidRequisitionPlannedArrival != null) {
				returnList.addAll(ourAidRequisitionPlannedArrival.getFieldValuesForSearchParam(theSearchParam.substring(FIELD_AIDREQUISITIONPLANNEDARRIVAL.length() + 1)));
			}
			break;

		// The match string is whatever CuraAddressDt's toString produces.
		case FIELD_ADDRESS:
			if (ourAddress != null) {
				returnList.add(ourAddress.toString());
			}
			break;

		// Same system|code construction as requestingMunicipality, including the extra bare form
		// when the system is missing.
		case FIELD_QUARTER:
			if (ourQuarter != null) {
				String system = ourQuarter.getSystem();
				returnList.add(system + "|" + ourQuarter.getCode());
				if (system == null) {
					returnList.add("|" + ourQuarter.getCode());
				}
			}
			break;

		case FIELD_HASHEAVYAID:
			if (ourHasHeavyAid != null) {
				returnList.add(ourHasHeavyAid.getValueAsString());
			}
			break;

		// Uses toString of the string element rather than getValue.
		case FIELD_HOMESUITABILITY:
			if (ourHomeSuitability != null) {
				returnList.add(ourHomeSuitability.toString());
			}
			break;

		// Same system|code construction as the other codings.
		case FIELD_FAILEDREASON:
			if (ourFailedReason != null) {
				String system = ourFailedReason.getSystem();
				returnList.add(system + "|" + ourFailedReason.getCode());
				if (system == null) {
					returnList.add("|" + ourFailedReason.getCode());
				}
			}
			break;

		case FIELD_FAILEDCOMMENT:
			if (ourFailedComment != null) {
				returnList.add(ourFailedComment.toString());
			}
			break;

		case FIELD_SHOULDSENDRECEIPT:
			if (ourShouldSendReceipt != null) {
				returnList.add(ourShouldSendReceipt.getValueAsString());
			}
			break;

		case FIELD_IMPORTANTINFORMATION:
			if (ourImportantInformation != null) {
				returnList.add(ourImportantInformation.toString());
			}
			break;

		// Raw code string of the bound delivery option.
		case FIELD_DELIVERYOPTION:
			if (ourDeliveryOption != null) {
				returnList.add(ourDeliveryOption.getValue());
			}
			break;

		case FIELD_DELIVERYDATEOPTION:
			if (ourDeliveryDateOption != null) {
				returnList.add(ourDeliveryDateOption.getValue());
			}
			break;

		case FIELD_COMPLAINT:
			if (ourComplaint != null) {
				returnList.add(ourComplaint.getReference().getValue());
			}
			break;

		case FIELD_UNFORESEENTIME:
			if (ourUnforeseenTime != null) {
				returnList.add(ourUnforeseenTime.getReference().getValue());
			}
			break;

		// Both rejectedReason suffixes go to the nested datatype.
		case FIELD_REJECTEDREASON + ".reason":
		case FIELD_REJECTEDREASON + ".explanation":
			if (ourRejectedReason != null) {
				returnList.addAll(ourRejectedReason.getFieldValuesForSearchParam(theSearchParam.substring(FIELD_REJECTEDREASON.length() + 1)));
			}
			break;

		// The requester prefix is stripped, and name or telecom is passed to the requester
		// datatype.
		case FIELD_DEPOTAIDREQUISITIONREQUESTER + ".name":
		case FIELD_DEPOTAIDREQUISITIONREQUESTER + ".telecom":
			if (ourDepotAidRequisitionRequester != null) {
				returnList.addAll(ourDepotAidRequisitionRequester.getFieldValuesForSearchParam(theSearchParam.substring(FIELD_DEPOTAIDREQUISITIONREQUESTER.length() + 1)));
			}
			break;

		// _id matches the resource's own id value, and only when an id is set.
		case "_id":
			if (!getId().isEmpty()) {
				returnList.add(getId().getValue());
			}
			break;

		// code may hold several codings, and each one adds its system|code form, plus "|code" when
		// it has no system. On a new instance this yields the type-marker coding.
		case FIELD_CODE:
			if (ourCode != null) {
				for (CodingDt codingDt : ourCode.getCoding()) {
					String system = codingDt.getSystem();
					returnList.add(system + "|" + codingDt.getCode());
					if (system == null) {
						returnList.add("|" + codingDt.getCode());
					}

				}
			}
			break;

		default:
			break;
		}

		// removeAll deletes every entry equal to null, "null" or "", so [null, "true", ""] becomes
		// ["true"].
		returnList.removeAll(Arrays.asList(null, "null", ""));
		return returnList;
	}

	//
	// DEPRECATED WRAPPING
	//
	@Override
	@Deprecated
	public CodeableConceptDt getCode() {
		// Reading the code must go through _getCode. This override throws so Basic's own code
		// element cannot be used by mistake.
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public IdentifierDt addIdentifier() {
		// The identifier child is declared with max = 0, so every identifier accessor here throws
		// instead of returning data.
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public IdentifierDt getIdentifierFirstRep() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public ResourceReferenceDt getAuthor() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public ResourceReferenceDt getSubject() {
		// The subject child is disallowed by its max = 0 declaration, so its getter throws.
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Basic addIdentifier(IdentifierDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Basic setAuthor(ResourceReferenceDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	@Override
	@Deprecated
	public Basic setCode(CodeableConceptDt theValue) {
		// Setting the code must go through the ourCode field or setValuesFromMap, because this
		// inherited setter throws.
		throw new UnsupportedOperationException("Deprecated method");
	}
	@Override
	@Deprecated
	public Basic setCreated(DateDt theValue) {
		// Every created setter throws, since the created child is declared with max = 0.
		throw new UnsupportedOperationException("Deprecated method");
	}
	@Override
	@Deprecated
	public Basic setCreated(Date theDate, TemporalPrecisionEnum thePrecision) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	@Override
	@Deprecated
	public Basic setCreatedWithDayPrecision(Date theDate) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	@Override
	@Deprecated
	public Basic setIdentifier(List theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	@Override
	@Deprecated
	public Basic setSubject(ResourceReferenceDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public DateDt getCreatedElement() {
		// Both created getters throw as well, matching the setters above.
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Date getCreated() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public List getIdentifier() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	public DepotAidRequisition wrap() {
		// Each call returns a new DepotAidRequisition wrapper built around this same instance.
		return new DepotAidRequisition(this);
	}

	@Override
	public boolean equals(Object o) {
		// Checks identity first. Otherwise both objects must be of the same class and this one
		// must have a non-empty id, and then the ids decide. Two separate instances without ids
		// are never equal, even with identical fields.
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass() || getId().isEmpty())
			return false;
		DepotAidRequisitionFHIR that = (DepotAidRequisitionFHIR) o;
		return Objects.equals(getId(), that.getId());
	}

	@Override
	public int hashCode() {
		// Hashes only the id, matching equals. Since setId and setValuesFromMap can change the id,
		// an instance should not have its id changed while it sits in a hash-based collection.
		return Objects.hashCode(getId());
	}

}
