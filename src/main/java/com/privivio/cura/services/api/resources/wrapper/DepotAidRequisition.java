/*
 * Wraps a HAPI FHIR Basic resource, held as a DepotAidRequisitionFHIR, in typed getters and
 * setters for a depot aid requisition. It also declares the search parameters, client query
 * parameters and includes used to query such resources. Construction makes sure the wrapped
 * resource lists FHIR_PROFILE among its meta profiles, and rejects one that names only other
 * profiles. Most getters read an element from the inherited fhir resource and wrap it in a helper
 * type, and setters turn helpers back into raw elements and return this for chaining. Query
 * support runs through getClientParam, which reads a static map from search parameter strings to
 * client param objects that is built lazily on first use.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.AnnotationDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.DepotAidRequisitionFHIR;
import com.privivio.cura.services.api.resources.fhir.common.DepotAidRequisitionCallLogDt;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAddress;
import com.privivio.cura.services.api.resources.wrapper.common.DepotAidRequisitionCallLog;
import com.privivio.cura.services.api.resources.wrapper.common.DepotAidRequisitionContact;
import com.privivio.cura.services.api.resources.wrapper.common.DepotAidRequisitionPlannedArrival;
import com.privivio.cura.services.api.resources.wrapper.common.DepotAidRequisitionRecipient;
import com.privivio.cura.services.api.resources.wrapper.common.DepotAidRequisitionRequester;
import com.privivio.cura.services.api.resources.wrapper.common.DepotAidRequisition_CreatedBy;
import com.privivio.cura.services.api.resources.wrapper.common.DepotAidRequisition_LastModifiedBy;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.common.RejectedReason;
import com.privivio.cura.services.api.valuesets.AidRequisitionDeliveryDateOptionValueSet;
import com.privivio.cura.services.api.valuesets.AidRequisitionDeliveryOptionValueSet;
import com.privivio.cura.services.api.valuesets.RequestIntent;
import com.privivio.cura.services.api.valuesets.TaskStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.hl7.fhir.instance.model.api.IPrimitiveType;

/**
 * The class declares no instance fields of its own, so each accessor reads or writes through the
 * resource passed to FhirWrapper's constructor. The generic argument ties that base class to
 * DepotAidRequisitionFHIR, which is why fhir can be used below without casts. Everything static
 * describes how this resource type is named, profiled and searched, and is shared by all
 * instances.
 */
public class DepotAidRequisition extends FhirWrapper<DepotAidRequisitionFHIR> {
	/**
	 * Returned by getFhirId. It differs from FHIR_NAME: the resource type on the wire is Basic,
	 * and this id tells requisitions apart from other wrappers that are also stored as Basic.
	 */
	public final static String FHIR_ID = "DepotAidRequisition";
	/**
	 * The FHIR resource type returned by getFhirName. It is also the prefix of every path in the
	 * SearchParamDefinition annotations below, such as Basic.acute, and of every Include string,
	 * such as Basic:for.
	 */
	public final static String FHIR_NAME = "Basic";
	/**
	 * Profile URI that registerProfile adds to a new resource's meta and requires on an existing
	 * one. Changing this value makes resources saved under the old value fail construction,
	 * because their profile list would no longer contain it.
	 */
	public final static String FHIR_PROFILE = "http://curafhir.dk/p/DepotAidRequisition";

	/**
	 * Element names of the resource's fields, one per top-level element, such as FIELD_FOR holding
	 * for. Several equal the matching SP_ value (FIELD_ACUTE and SP_ACUTE are both acute), but
	 * nested search keys such as createdBy.name have no FIELD_ counterpart.
	 */
	public final static String FIELD_ACUTE = "acute";
	public final static String FIELD_ADDRESS = "address";
	public final static String FIELD_ADHOCTASK = "adhocTask";
	public final static String FIELD_AIDREQUISITIONRECIPIENT = "aidRequisitionRecipient";
	public final static String FIELD_AIDREQUISITIONCALLLOG = "aidRequisitionCallLog";
	public final static String FIELD_AIDREQUISITIONCONTACT = "aidRequisitionContact";
	public final static String FIELD_AIDREQUISITIONPLANNEDARRIVAL = "aidRequisitionPlannedArrival";
	public final static String FIELD_ASSIGNEDCAR = "assignedCar";
	public final static String FIELD_CALLBEFOREARRIVAL = "callBeforeArrival";
	public final static String FIELD_CODE = "code";
	public final static String FIELD_COMPLAINT = "complaint";
	public final static String FIELD_CREATEDBY = "createdBy";
	public final static String FIELD_DELIVERYDATEOPTION = "deliveryDateOption";
	public final static String FIELD_DELIVERYOPTION = "deliveryOption";
	public final static String FIELD_DELIVERYTASK = "deliveryTask";
	public final static String FIELD_DEPOTAIDREQUISITIONREQUESTER = "depotAidRequisitionRequester";
	public final static String FIELD_FAILEDCOMMENT = "failedComment";
	public final static String FIELD_FAILEDREASON = "failedReason";
	public final static String FIELD_FOR = "for";
	public final static String FIELD_HASHEAVYAID = "hasHeavyAid";
	public final static String FIELD_HOMESUITABILITY = "homeSuitability";
	public final static String FIELD_IMPORTANTINFORMATION = "importantInformation";
	public final static String FIELD_INTENT = "intent";
	public final static String FIELD_LASTMODIFIEDBY = "lastModifiedBy";
	public final static String FIELD_NOTE = "note";
	public final static String FIELD_PICKUPTASK = "pickupTask";
	public final static String FIELD_QUARTER = "quarter";
	public final static String FIELD_REJECTEDREASON = "rejectedReason";
	public final static String FIELD_REPAIRTASK = "repairTask";
	public final static String FIELD_REQUESTINGMUNICIPALITY = "requestingMunicipality";
	public final static String FIELD_SERVICEINSPECTIONTASK = "serviceInspectionTask";
	public final static String FIELD_SHOULDSENDRECEIPT = "shouldSendReceipt";
	public final static String FIELD_STATUS = "status";
	public final static String FIELD_UNFORESEENTIME = "unforeseenTime";

	/**
	 * Each annotation pairs a search parameter name with a FHIRPath-style path on Basic, and the
	 * constant below it holds the string that initClientParamMap uses as its map key. The
	 * annotation name is Basic- plus the path with its dots turned into hyphens, while the key is
	 * what callers pass to getClientParam, for example acute here rather than Basic-acute.
	 */
	@SearchParamDefinition(name = "Basic-acute", path = "Basic.acute")
	public static final String SP_ACUTE = "acute";
	/**
	 * The address keys cover the whole address element, its standard parts (city, line, postalCode
	 * and so on) and three coded sub-elements: streetCode, municipalityCode and
	 * partOfMunicipality. Each coded sub-element gets code, display, system, userSelected and
	 * version children. All address keys use hyphens, for example address-municipalityCode-code.
	 */
	@SearchParamDefinition(name = "Basic-address", path = "Basic.address")
	public static final String SP_ADDRESS = "address";
	@SearchParamDefinition(name = "Basic-address-city", path = "Basic.address.city")
	public static final String SP_ADDRESS_CITY = "address-city";
	@SearchParamDefinition(name = "Basic-address-coLine", path = "Basic.address.coLine")
	public static final String SP_ADDRESS_COLINE = "address-coLine";
	@SearchParamDefinition(name = "Basic-address-country", path = "Basic.address.country")
	public static final String SP_ADDRESS_COUNTRY = "address-country";
	@SearchParamDefinition(name = "Basic-address-district", path = "Basic.address.district")
	public static final String SP_ADDRESS_DISTRICT = "address-district";
	@SearchParamDefinition(name = "Basic-address-line", path = "Basic.address.line")
	public static final String SP_ADDRESS_LINE = "address-line";
	@SearchParamDefinition(name = "Basic-address-municipalityCode", path = "Basic.address.municipalityCode")
	public static final String SP_ADDRESS_MUNICIPALITYCODE = "address-municipalityCode";
	@SearchParamDefinition(name = "Basic-address-municipalityCode-code", path = "Basic.address.municipalityCode.code")
	public static final String SP_ADDRESS_MUNICIPALITYCODE_CODE = "address-municipalityCode-code";
	@SearchParamDefinition(name = "Basic-address-municipalityCode-display", path = "Basic.address.municipalityCode.display")
	public static final String SP_ADDRESS_MUNICIPALITYCODE_DISPLAY = "address-municipalityCode-display";
	@SearchParamDefinition(name = "Basic-address-municipalityCode-system", path = "Basic.address.municipalityCode.system")
	public static final String SP_ADDRESS_MUNICIPALITYCODE_SYSTEM = "address-municipalityCode-system";
	@SearchParamDefinition(name = "Basic-address-municipalityCode-userSelected", path = "Basic.address.municipalityCode.userSelected")
	public static final String SP_ADDRESS_MUNICIPALITYCODE_USERSELECTED = "address-municipalityCode-userSelected";
	@SearchParamDefinition(name = "Basic-address-municipalityCode-version", path = "Basic.address.municipalityCode.version")
	public static final String SP_ADDRESS_MUNICIPALITYCODE_VERSION = "address-municipalityCode-version";
	@SearchParamDefinition(name = "Basic-address-partOfMunicipality", path = "Basic.address.partOfMunicipality")
	public static final String SP_ADDRESS_PARTOFMUNICIPALITY = "address-partOfMunicipality";
	@SearchParamDefinition(name = "Basic-address-partOfMunicipality-code", path = "Basic.address.partOfMunicipality.code")
	public static final String SP_ADDRESS_PARTOFMUNICIPALITY_CODE = "address-partOfMunicipality-code";
	@SearchParamDefinition(name = "Basic-address-partOfMunicipality-display", path = "Basic.address.partOfMunicipality.display")
	public static final String SP_ADDRESS_PARTOFMUNICIPALITY_DISPLAY = "address-partOfMunicipality-display";
	@SearchParamDefinition(name = "Basic-address-partOfMunicipality-system", path = "Basic.address.partOfMunicipality.system")
	public static final String SP_ADDRESS_PARTOFMUNICIPALITY_SYSTEM = "address-partOfMunicipality-system";
	@SearchParamDefinition(name = "Basic-address-partOfMunicipality-userSelected", path = "Basic.address.partOfMunicipality.userSelected")
	public static final String SP_ADDRESS_PARTOFMUNICIPALITY_USERSELECTED = "address-partOfMunicipality-userSelected";
	@SearchParamDefinition(name = "Basic-address-partOfMunicipality-version", path = "Basic.address.partOfMunicipality.version")
	public static final String SP_ADDRESS_PARTOFMUNICIPALITY_VERSION = "address-partOfMunicipality-version";
	@SearchParamDefinition(name = "Basic-address-period", path = "Basic.address.period")
	public static final String SP_ADDRESS_PERIOD = "address-period";
	@SearchParamDefinition(name = "Basic-address-period-end", path = "Basic.address.period.end")
	public static final String SP_ADDRESS_PERIOD_END = "address-period-end";
	@SearchParamDefinition(name = "Basic-address-period-start", path = "Basic.address.period.start")
	public static final String SP_ADDRESS_PERIOD_START = "address-period-start";
	@SearchParamDefinition(name = "Basic-address-postalCode", path = "Basic.address.postalCode")
	public static final String SP_ADDRESS_POSTALCODE = "address-postalCode";
	@SearchParamDefinition(name = "Basic-address-state", path = "Basic.address.state")
	public static final String SP_ADDRESS_STATE = "address-state";
	@SearchParamDefinition(name = "Basic-address-streetCode", path = "Basic.address.streetCode")
	public static final String SP_ADDRESS_STREETCODE = "address-streetCode";
	@SearchParamDefinition(name = "Basic-address-streetCode-code", path = "Basic.address.streetCode.code")
	public static final String SP_ADDRESS_STREETCODE_CODE = "address-streetCode-code";
	@SearchParamDefinition(name = "Basic-address-streetCode-display", path = "Basic.address.streetCode.display")
	public static final String SP_ADDRESS_STREETCODE_DISPLAY = "address-streetCode-display";
	@SearchParamDefinition(name = "Basic-address-streetCode-system", path = "Basic.address.streetCode.system")
	public static final String SP_ADDRESS_STREETCODE_SYSTEM = "address-streetCode-system";
	@SearchParamDefinition(name = "Basic-address-streetCode-userSelected", path = "Basic.address.streetCode.userSelected")
	public static final String SP_ADDRESS_STREETCODE_USERSELECTED = "address-streetCode-userSelected";
	@SearchParamDefinition(name = "Basic-address-streetCode-version", path = "Basic.address.streetCode.version")
	public static final String SP_ADDRESS_STREETCODE_VERSION = "address-streetCode-version";
	@SearchParamDefinition(name = "Basic-address-text", path = "Basic.address.text")
	public static final String SP_ADDRESS_TEXT = "address-text";
	@SearchParamDefinition(name = "Basic-address-type", path = "Basic.address.type")
	public static final String SP_ADDRESS_TYPE = "address-type";
	@SearchParamDefinition(name = "Basic-address-use", path = "Basic.address.use")
	public static final String SP_ADDRESS_USE = "address-use";
	@SearchParamDefinition(name = "Basic-adhocTask", path = "Basic.adhocTask")
	public static final String SP_ADHOCTASK = "adhocTask";
	/**
	 * Call log keys use dots for most levels, so this one is aidRequisitionCallLog.callTime, but
	 * the period start and end keys a few lines down switch to hyphens. The exact string, not the
	 * annotation name, is what getClientParam matches.
	 */
	@SearchParamDefinition(name = "Basic-aidRequisitionCallLog-callTime", path = "Basic.aidRequisitionCallLog.callTime")
	public static final String SP_AIDREQUISITIONCALLLOG_CALLTIME = "aidRequisitionCallLog.callTime";
	@SearchParamDefinition(name = "Basic-aidRequisitionCallLog-telecom", path = "Basic.aidRequisitionCallLog.telecom")
	public static final String SP_AIDREQUISITIONCALLLOG_TELECOM = "aidRequisitionCallLog.telecom";
	@SearchParamDefinition(name = "Basic-aidRequisitionCallLog-telecom-period", path = "Basic.aidRequisitionCallLog.telecom.period")
	public static final String SP_AIDREQUISITIONCALLLOG_TELECOM_PERIOD = "aidRequisitionCallLog.telecom.period";
	/**
	 * Hyphenated form: a caller looking up the end of a call log telecom period must pass
	 * aidRequisitionCallLog-telecom-period-end, while its parent key
	 * aidRequisitionCallLog.telecom.period uses dots.
	 */
	@SearchParamDefinition(name = "Basic-aidRequisitionCallLog-telecom-period-end", path = "Basic.aidRequisitionCallLog.telecom.period.end")
	public static final String SP_AIDREQUISITIONCALLLOG_TELECOM_PERIOD_END = "aidRequisitionCallLog-telecom-period-end";
	@SearchParamDefinition(name = "Basic-aidRequisitionCallLog-telecom-period-start", path = "Basic.aidRequisitionCallLog.telecom.period.start")
	public static final String SP_AIDREQUISITIONCALLLOG_TELECOM_PERIOD_START = "aidRequisitionCallLog-telecom-period-start";
	@SearchParamDefinition(name = "Basic-aidRequisitionCallLog-telecom-rank", path = "Basic.aidRequisitionCallLog.telecom.rank")
	public static final String SP_AIDREQUISITIONCALLLOG_TELECOM_RANK = "aidRequisitionCallLog.telecom.rank";
	@SearchParamDefinition(name = "Basic-aidRequisitionCallLog-telecom-system", path = "Basic.aidRequisitionCallLog.telecom.system")
	public static final String SP_AIDREQUISITIONCALLLOG_TELECOM_SYSTEM = "aidRequisitionCallLog.telecom.system";
	@SearchParamDefinition(name = "Basic-aidRequisitionCallLog-telecom-use", path = "Basic.aidRequisitionCallLog.telecom.use")
	public static final String SP_AIDREQUISITIONCALLLOG_TELECOM_USE = "aidRequisitionCallLog.telecom.use";
	@SearchParamDefinition(name = "Basic-aidRequisitionCallLog-telecom-value", path = "Basic.aidRequisitionCallLog.telecom.value")
	public static final String SP_AIDREQUISITIONCALLLOG_TELECOM_VALUE = "aidRequisitionCallLog.telecom.value";
	/**
	 * Contact name keys start with a dot at aidRequisitionContact.name, and the name's children
	 * (family, given, period, prefix, suffix, text, use) use hyphens, such as
	 * aidRequisitionContact-name-family.
	 */
	@SearchParamDefinition(name = "Basic-aidRequisitionContact-name", path = "Basic.aidRequisitionContact.name")
	public static final String SP_AIDREQUISITIONCONTACT_NAME = "aidRequisitionContact.name";
	@SearchParamDefinition(name = "Basic-aidRequisitionContact-name-family", path = "Basic.aidRequisitionContact.name.family")
	public static final String SP_AIDREQUISITIONCONTACT_NAME_FAMILY = "aidRequisitionContact-name-family";
	@SearchParamDefinition(name = "Basic-aidRequisitionContact-name-given", path = "Basic.aidRequisitionContact.name.given")
	public static final String SP_AIDREQUISITIONCONTACT_NAME_GIVEN = "aidRequisitionContact-name-given";
	@SearchParamDefinition(name = "Basic-aidRequisitionContact-name-period", path = "Basic.aidRequisitionContact.name.period")
	public static final String SP_AIDREQUISITIONCONTACT_NAME_PERIOD = "aidRequisitionContact-name-period";
	@SearchParamDefinition(name = "Basic-aidRequisitionContact-name-period-end", path = "Basic.aidRequisitionContact.name.period.end")
	public static final String SP_AIDREQUISITIONCONTACT_NAME_PERIOD_END = "aidRequisitionContact-name-period-end";
	@SearchParamDefinition(name = "Basic-aidRequisitionContact-name-period-start", path = "Basic.aidRequisitionContact.name.period.start")
	public static final String SP_AIDREQUISITIONCONTACT_NAME_PERIOD_START = "aidRequisitionContact-name-period-start";
	@SearchParamDefinition(name = "Basic-aidRequisitionContact-name-prefix", path = "Basic.aidRequisitionContact.name.prefix")
	public static final String SP_AIDREQUISITIONCONTACT_NAME_PREFIX = "aidRequisitionContact-name-prefix";
	@SearchParamDefinition(name = "Basic-aidRequisitionContact-name-suffix", path = "Basic.aidRequisitionContact.name.suffix")
	public static final String SP_AIDREQUISITIONCONTACT_NAME_SUFFIX = "aidRequisitionContact-name-suffix";
	@SearchParamDefinition(name = "Basic-aidRequisitionContact-name-text", path = "Basic.aidRequisitionContact.name.text")
	public static final String SP_AIDREQUISITIONCONTACT_NAME_TEXT = "aidRequisitionContact-name-text";
	@SearchParamDefinition(name = "Basic-aidRequisitionContact-name-use", path = "Basic.aidRequisitionContact.name.use")
	public static final String SP_AIDREQUISITIONCONTACT_NAME_USE = "aidRequisitionContact-name-use";
	@SearchParamDefinition(name = "Basic-aidRequisitionContact-telecom", path = "Basic.aidRequisitionContact.telecom")
	public static final String SP_AIDREQUISITIONCONTACT_TELECOM = "aidRequisitionContact.telecom";
	@SearchParamDefinition(name = "Basic-aidRequisitionContact-telecom-period", path = "Basic.aidRequisitionContact.telecom.period")
	public static final String SP_AIDREQUISITIONCONTACT_TELECOM_PERIOD = "aidRequisitionContact.telecom.period";
	@SearchParamDefinition(name = "Basic-aidRequisitionContact-telecom-period-end", path = "Basic.aidRequisitionContact.telecom.period.end")
	public static final String SP_AIDREQUISITIONCONTACT_TELECOM_PERIOD_END = "aidRequisitionContact-telecom-period-end";
	@SearchParamDefinition(name = "Basic-aidRequisitionContact-telecom-period-start", path = "Basic.aidRequisitionContact.telecom.period.start")
	public static final String SP_AIDREQUISITIONCONTACT_TELECOM_PERIOD_START = "aidRequisitionContact-telecom-period-start";
	@SearchParamDefinition(name = "Basic-aidRequisitionContact-telecom-rank", path = "Basic.aidRequisitionContact.telecom.rank")
	public static final String SP_AIDREQUISITIONCONTACT_TELECOM_RANK = "aidRequisitionContact.telecom.rank";
	@SearchParamDefinition(name = "Basic-aidRequisitionContact-telecom-system", path = "Basic.aidRequisitionContact.telecom.system")
	public static final String SP_AIDREQUISITIONCONTACT_TELECOM_SYSTEM = "aidRequisitionContact.telecom.system";
	@SearchParamDefinition(name = "Basic-aidRequisitionContact-telecom-use", path = "Basic.aidRequisitionContact.telecom.use")
	public static final String SP_AIDREQUISITIONCONTACT_TELECOM_USE = "aidRequisitionContact.telecom.use";
	@SearchParamDefinition(name = "Basic-aidRequisitionContact-telecom-value", path = "Basic.aidRequisitionContact.telecom.value")
	public static final String SP_AIDREQUISITIONCONTACT_TELECOM_VALUE = "aidRequisitionContact.telecom.value";
	/**
	 * Planned arrival is searchable by a plain band string, a coded configurableBand with the
	 * usual coding children, and a period with start and end. The period children use hyphens
	 * while band and configurableBand keys use dots.
	 */
	@SearchParamDefinition(name = "Basic-aidRequisitionPlannedArrival-band", path = "Basic.aidRequisitionPlannedArrival.band")
	public static final String SP_AIDREQUISITIONPLANNEDARRIVAL_BAND = "aidRequisitionPlannedArrival.band";
	@SearchParamDefinition(name = "Basic-aidRequisitionPlannedArrival-configurableBand", path = "Basic.aidRequisitionPlannedArrival.configurableBand")
	public static final String SP_AIDREQUISITIONPLANNEDARRIVAL_CONFIGURABLEBAND = "aidRequisitionPlannedArrival.configurableBand";
	@SearchParamDefinition(name = "Basic-aidRequisitionPlannedArrival-configurableBand-code", path = "Basic.aidRequisitionPlannedArrival.configurableBand.code")
	public static final String SP_AIDREQUISITIONPLANNEDARRIVAL_CONFIGURABLEBAND_CODE = "aidRequisitionPlannedArrival.configurableBand.code";
	@SearchParamDefinition(name = "Basic-aidRequisitionPlannedArrival-configurableBand-display", path = "Basic.aidRequisitionPlannedArrival.configurableBand.display")
	public static final String SP_AIDREQUISITIONPLANNEDARRIVAL_CONFIGURABLEBAND_DISPLAY = "aidRequisitionPlannedArrival.configurableBand.display";
	@SearchParamDefinition(name = "Basic-aidRequisitionPlannedArrival-configurableBand-system", path = "Basic.aidRequisitionPlannedArrival.configurableBand.system")
	public static final String SP_AIDREQUISITIONPLANNEDARRIVAL_CONFIGURABLEBAND_SYSTEM = "aidRequisitionPlannedArrival.configurableBand.system";
	@SearchParamDefinition(name = "Basic-aidRequisitionPlannedArrival-configurableBand-userSelected", path = "Basic.aidRequisitionPlannedArrival.configurableBand.userSelected")
	public static final String SP_AIDREQUISITIONPLANNEDARRIVAL_CONFIGURABLEBAND_USERSELECTED = "aidRequisitionPlannedArrival.configurableBand.userSelected";
	@SearchParamDefinition(name = "Basic-aidRequisitionPlannedArrival-configurableBand-version", path = "Basic.aidRequisitionPlannedArrival.configurableBand.version")
	public static final String SP_AIDREQUISITIONPLANNEDARRIVAL_CONFIGURABLEBAND_VERSION = "aidRequisitionPlannedArrival.configurableBand.version";
	@SearchParamDefinition(name = "Basic-aidRequisitionPlannedArrival-period", path = "Basic.aidRequisitionPlannedArrival.period")
	public static final String SP_AIDREQUISITIONPLANNEDARRIVAL_PERIOD = "aidRequisitionPlannedArrival.period";
	@SearchParamDefinition(name = "Basic-aidRequisitionPlannedArrival-period-end", path = "Basic.aidRequisitionPlannedArrival.period.end")
	public static final String SP_AIDREQUISITIONPLANNEDARRIVAL_PERIOD_END = "aidRequisitionPlannedArrival-period-end";
	@SearchParamDefinition(name = "Basic-aidRequisitionPlannedArrival-period-start", path = "Basic.aidRequisitionPlannedArrival.period.start")
	public static final String SP_AIDREQUISITIONPLANNEDARRIVAL_PERIOD_START = "aidRequisitionPlannedArrival-period-start";
	/**
	 * Recipient keys mirror the contact keys one for one: name and telecom with their children.
	 * The naming and separator rules are the same, so aidRequisitionRecipient-name-given is the
	 * key for the given name.
	 */
	@SearchParamDefinition(name = "Basic-aidRequisitionRecipient-name", path = "Basic.aidRequisitionRecipient.name")
	public static final String SP_AIDREQUISITIONRECIPIENT_NAME = "aidRequisitionRecipient.name";
	@SearchParamDefinition(name = "Basic-aidRequisitionRecipient-name-family", path = "Basic.aidRequisitionRecipient.name.family")
	public static final String SP_AIDREQUISITIONRECIPIENT_NAME_FAMILY = "aidRequisitionRecipient-name-family";
	@SearchParamDefinition(name = "Basic-aidRequisitionRecipient-name-given", path = "Basic.aidRequisitionRecipient.name.given")
	public static final String SP_AIDREQUISITIONRECIPIENT_NAME_GIVEN = "aidRequisitionRecipient-name-given";
	@SearchParamDefinition(name = "Basic-aidRequisitionRecipient-name-period", path = "Basic.aidRequisitionRecipient.name.period")
	public static final String SP_AIDREQUISITIONRECIPIENT_NAME_PERIOD = "aidRequisitionRecipient-name-period";
	@SearchParamDefinition(name = "Basic-aidRequisitionRecipient-name-period-end", path = "Basic.aidRequisitionRecipient.name.period.end")
	public static final String SP_AIDREQUISITIONRECIPIENT_NAME_PERIOD_END = "aidRequisitionRecipient-name-period-end";
	@SearchParamDefinition(name = "Basic-aidRequisitionRecipient-name-period-start", path = "Basic.aidRequisitionRecipient.name.period.start")
	public static final String SP_AIDREQUISITIONRECIPIENT_NAME_PERIOD_START = "aidRequisitionRecipient-name-period-start";
	@SearchParamDefinition(name = "Basic-aidRequisitionRecipient-name-prefix", path = "Basic.aidRequisitionRecipient.name.prefix")
	public static final String SP_AIDREQUISITIONRECIPIENT_NAME_PREFIX = "aidRequisitionRecipient-name-prefix";
	@SearchParamDefinition(name = "Basic-aidRequisitionRecipient-name-suffix", path = "Basic.aidRequisitionRecipient.name.suffix")
	public static final String SP_AIDREQUISITIONRECIPIENT_NAME_SUFFIX = "aidRequisitionRecipient-name-suffix";
	@SearchParamDefinition(name = "Basic-aidRequisitionRecipient-name-text", path = "Basic.aidRequisitionRecipient.name.text")
	public static final String SP_AIDREQUISITIONRECIPIENT_NAME_TEXT = "aidRequisitionRecipient-name-text";
	@SearchParamDefinition(name = "Basic-aidRequisitionRecipient-name-use", path = "Basic.aidRequisitionRecipient.name.use")
	public static final String SP_AIDREQUISITIONRECIPIENT_NAME_USE = "aidRequisitionRecipient-name-use";
	@SearchParamDefinition(name = "Basic-aidRequisitionRecipient-telecom", path = "Basic.aidRequisitionRecipient.telecom")
	public static final String SP_AIDREQUISITIONRECIPIENT_TELECOM = "aidRequisitionRecipient.telecom";
	@SearchParamDefinition(name = "Basic-aidRequisitionRecipient-telecom-period", path = "Basic.aidRequisitionRecipient.telecom.period")
	public static final String SP_AIDREQUISITIONRECIPIENT_TELECOM_PERIOD = "aidRequisitionRecipient.telecom.period";
	@SearchParamDefinition(name = "Basic-aidRequisitionRecipient-telecom-period-end", path = "Basic.aidRequisitionRecipient.telecom.period.end")
	public static final String SP_AIDREQUISITIONRECIPIENT_TELECOM_PERIOD_END = "aidRequisitionRecipient-telecom-period-end";
	@SearchParamDefinition(name = "Basic-aidRequisitionRecipient-telecom-period-start", path = "Basic.aidRequisitionRecipient.telecom.period.start")
	public static final String SP_AIDREQUISITIONRECIPIENT_TELECOM_PERIOD_START = "aidRequisitionRecipient-telecom-period-start";
	@SearchParamDefinition(name = "Basic-aidRequisitionRecipient-telecom-rank", path = "Basic.aidRequisitionRecipient.telecom.rank")
	public static final String SP_AIDREQUISITIONRECIPIENT_TELECOM_RANK = "aidRequisitionRecipient.telecom.rank";
	@SearchParamDefinition(name = "Basic-aidRequisitionRecipient-telecom-system", path = "Basic.aidRequisitionRecipient.telecom.system")
	public static final String SP_AIDREQUISITIONRECIPIENT_TELECOM_SYSTEM = "aidRequisitionRecipient.telecom.system";
	@SearchParamDefinition(name = "Basic-aidRequisitionRecipient-telecom-use", path = "Basic.aidRequisitionRecipient.telecom.use")
	public static final String SP_AIDREQUISITIONRECIPIENT_TELECOM_USE = "aidRequisitionRecipient.telecom.use";
	@SearchParamDefinition(name = "Basic-aidRequisitionRecipient-telecom-value", path = "Basic.aidRequisitionRecipient.telecom.value")
	public static final String SP_AIDREQUISITIONRECIPIENT_TELECOM_VALUE = "aidRequisitionRecipient.telecom.value";
	/**
	 * Coded fields such as assignedCar expose the coding itself plus its five children. The client
	 * params below pair them with a TokenClientParam for the coding and userSelected, a
	 * UriClientParam for system and StringClientParams for code, display and version.
	 */
	@SearchParamDefinition(name = "Basic-assignedCar", path = "Basic.assignedCar")
	public static final String SP_ASSIGNEDCAR = "assignedCar";
	@SearchParamDefinition(name = "Basic-assignedCar-code", path = "Basic.assignedCar.code")
	public static final String SP_ASSIGNEDCAR_CODE = "assignedCar.code";
	@SearchParamDefinition(name = "Basic-assignedCar-display", path = "Basic.assignedCar.display")
	public static final String SP_ASSIGNEDCAR_DISPLAY = "assignedCar.display";
	@SearchParamDefinition(name = "Basic-assignedCar-system", path = "Basic.assignedCar.system")
	public static final String SP_ASSIGNEDCAR_SYSTEM = "assignedCar.system";
	@SearchParamDefinition(name = "Basic-assignedCar-userSelected", path = "Basic.assignedCar.userSelected")
	public static final String SP_ASSIGNEDCAR_USERSELECTED = "assignedCar.userSelected";
	@SearchParamDefinition(name = "Basic-assignedCar-version", path = "Basic.assignedCar.version")
	public static final String SP_ASSIGNEDCAR_VERSION = "assignedCar.version";
	@SearchParamDefinition(name = "Basic-callBeforeArrival", path = "Basic.callBeforeArrival")
	public static final String SP_CALLBEFOREARRIVAL = "callBeforeArrival";
	/**
	 * code is a CodeableConcept, so its keys go one level deeper than the plain codings: code,
	 * code.coding, the five coding children and code.text.
	 */
	@SearchParamDefinition(name = "Basic-code", path = "Basic.code")
	public static final String SP_CODE = "code";
	@SearchParamDefinition(name = "Basic-code-coding", path = "Basic.code.coding")
	public static final String SP_CODE_CODING = "code.coding";
	@SearchParamDefinition(name = "Basic-code-coding-code", path = "Basic.code.coding.code")
	public static final String SP_CODE_CODING_CODE = "code.coding.code";
	@SearchParamDefinition(name = "Basic-code-coding-display", path = "Basic.code.coding.display")
	public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";
	@SearchParamDefinition(name = "Basic-code-coding-system", path = "Basic.code.coding.system")
	public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";
	@SearchParamDefinition(name = "Basic-code-coding-userSelected", path = "Basic.code.coding.userSelected")
	public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";
	@SearchParamDefinition(name = "Basic-code-coding-version", path = "Basic.code.coding.version")
	public static final String SP_CODE_CODING_VERSION = "code.coding.version";
	@SearchParamDefinition(name = "Basic-code-text", path = "Basic.code.text")
	public static final String SP_CODE_TEXT = "code.text";
	@SearchParamDefinition(name = "Basic-complaint", path = "Basic.complaint")
	public static final String SP_COMPLAINT = "complaint";
	/**
	 * createdBy is searchable by name, role and organization strings and by organizationId, which
	 * is an identifier with assigner, period, system, type (a CodeableConcept), use and value.
	 * lastModifiedBy further down only offers name, organization and role.
	 */
	@SearchParamDefinition(name = "Basic-createdBy-name", path = "Basic.createdBy.name")
	public static final String SP_CREATEDBY_NAME = "createdBy.name";
	@SearchParamDefinition(name = "Basic-createdBy-organization", path = "Basic.createdBy.organization")
	public static final String SP_CREATEDBY_ORGANIZATION = "createdBy.organization";
	@SearchParamDefinition(name = "Basic-createdBy-organizationId", path = "Basic.createdBy.organizationId")
	public static final String SP_CREATEDBY_ORGANIZATIONID = "createdBy.organizationId";
	@SearchParamDefinition(name = "Basic-createdBy-organizationId-assigner", path = "Basic.createdBy.organizationId.assigner")
	public static final String SP_CREATEDBY_ORGANIZATIONID_ASSIGNER = "createdBy.organizationId.assigner";
	@SearchParamDefinition(name = "Basic-createdBy-organizationId-period", path = "Basic.createdBy.organizationId.period")
	public static final String SP_CREATEDBY_ORGANIZATIONID_PERIOD = "createdBy.organizationId.period";
	/**
	 * Like the other period children, the organizationId period start and end keys use hyphens, as
	 * in createdBy-organizationId-period-end, while the sibling keys keep dots.
	 */
	@SearchParamDefinition(name = "Basic-createdBy-organizationId-period-end", path = "Basic.createdBy.organizationId.period.end")
	public static final String SP_CREATEDBY_ORGANIZATIONID_PERIOD_END = "createdBy-organizationId-period-end";
	@SearchParamDefinition(name = "Basic-createdBy-organizationId-period-start", path = "Basic.createdBy.organizationId.period.start")
	public static final String SP_CREATEDBY_ORGANIZATIONID_PERIOD_START = "createdBy-organizationId-period-start";
	@SearchParamDefinition(name = "Basic-createdBy-organizationId-system", path = "Basic.createdBy.organizationId.system")
	public static final String SP_CREATEDBY_ORGANIZATIONID_SYSTEM = "createdBy.organizationId.system";
	@SearchParamDefinition(name = "Basic-createdBy-organizationId-type", path = "Basic.createdBy.organizationId.type")
	public static final String SP_CREATEDBY_ORGANIZATIONID_TYPE = "createdBy.organizationId.type";
	@SearchParamDefinition(name = "Basic-createdBy-organizationId-type-coding", path = "Basic.createdBy.organizationId.type.coding")
	public static final String SP_CREATEDBY_ORGANIZATIONID_TYPE_CODING = "createdBy.organizationId.type.coding";
	@SearchParamDefinition(name = "Basic-createdBy-organizationId-type-coding-code", path = "Basic.createdBy.organizationId.type.coding.code")
	public static final String SP_CREATEDBY_ORGANIZATIONID_TYPE_CODING_CODE = "createdBy.organizationId.type.coding.code";
	@SearchParamDefinition(name = "Basic-createdBy-organizationId-type-coding-display", path = "Basic.createdBy.organizationId.type.coding.display")
	public static final String SP_CREATEDBY_ORGANIZATIONID_TYPE_CODING_DISPLAY = "createdBy.organizationId.type.coding.display";
	@SearchParamDefinition(name = "Basic-createdBy-organizationId-type-coding-system", path = "Basic.createdBy.organizationId.type.coding.system")
	public static final String SP_CREATEDBY_ORGANIZATIONID_TYPE_CODING_SYSTEM = "createdBy.organizationId.type.coding.system";
	@SearchParamDefinition(name = "Basic-createdBy-organizationId-type-coding-userSelected", path = "Basic.createdBy.organizationId.type.coding.userSelected")
	public static final String SP_CREATEDBY_ORGANIZATIONID_TYPE_CODING_USERSELECTED = "createdBy.organizationId.type.coding.userSelected";
	@SearchParamDefinition(name = "Basic-createdBy-organizationId-type-coding-version", path = "Basic.createdBy.organizationId.type.coding.version")
	public static final String SP_CREATEDBY_ORGANIZATIONID_TYPE_CODING_VERSION = "createdBy.organizationId.type.coding.version";
	@SearchParamDefinition(name = "Basic-createdBy-organizationId-type-text", path = "Basic.createdBy.organizationId.type.text")
	public static final String SP_CREATEDBY_ORGANIZATIONID_TYPE_TEXT = "createdBy.organizationId.type.text";
	@SearchParamDefinition(name = "Basic-createdBy-organizationId-use", path = "Basic.createdBy.organizationId.use")
	public static final String SP_CREATEDBY_ORGANIZATIONID_USE = "createdBy.organizationId.use";
	@SearchParamDefinition(name = "Basic-createdBy-organizationId-value", path = "Basic.createdBy.organizationId.value")
	public static final String SP_CREATEDBY_ORGANIZATIONID_VALUE = "createdBy.organizationId.value";
	@SearchParamDefinition(name = "Basic-createdBy-role", path = "Basic.createdBy.role")
	public static final String SP_CREATEDBY_ROLE = "createdBy.role";
	/**
	 * deliveryDateOption and deliveryOption are bound codes whose value sets are named by
	 * VS_DELIVERYDATEOPTION and VS_DELIVERYOPTION below.
	 */
	@SearchParamDefinition(name = "Basic-deliveryDateOption", path = "Basic.deliveryDateOption")
	public static final String SP_DELIVERYDATEOPTION = "deliveryDateOption";
	@SearchParamDefinition(name = "Basic-deliveryOption", path = "Basic.deliveryOption")
	public static final String SP_DELIVERYOPTION = "deliveryOption";
	@SearchParamDefinition(name = "Basic-deliveryTask", path = "Basic.deliveryTask")
	public static final String SP_DELIVERYTASK = "deliveryTask";
	@SearchParamDefinition(name = "Basic-depotAidRequisitionRequester-name", path = "Basic.depotAidRequisitionRequester.name")
	public static final String SP_DEPOTAIDREQUISITIONREQUESTER_NAME = "depotAidRequisitionRequester.name";
	@SearchParamDefinition(name = "Basic-depotAidRequisitionRequester-telecom", path = "Basic.depotAidRequisitionRequester.telecom")
	public static final String SP_DEPOTAIDREQUISITIONREQUESTER_TELECOM = "depotAidRequisitionRequester.telecom";
	@SearchParamDefinition(name = "Basic-depotAidRequisitionRequester-telecom-period", path = "Basic.depotAidRequisitionRequester.telecom.period")
	public static final String SP_DEPOTAIDREQUISITIONREQUESTER_TELECOM_PERIOD = "depotAidRequisitionRequester.telecom.period";
	@SearchParamDefinition(name = "Basic-depotAidRequisitionRequester-telecom-period-end", path = "Basic.depotAidRequisitionRequester.telecom.period.end")
	public static final String SP_DEPOTAIDREQUISITIONREQUESTER_TELECOM_PERIOD_END = "depotAidRequisitionRequester-telecom-period-end";
	@SearchParamDefinition(name = "Basic-depotAidRequisitionRequester-telecom-period-start", path = "Basic.depotAidRequisitionRequester.telecom.period.start")
	public static final String SP_DEPOTAIDREQUISITIONREQUESTER_TELECOM_PERIOD_START = "depotAidRequisitionRequester-telecom-period-start";
	@SearchParamDefinition(name = "Basic-depotAidRequisitionRequester-telecom-rank", path = "Basic.depotAidRequisitionRequester.telecom.rank")
	public static final String SP_DEPOTAIDREQUISITIONREQUESTER_TELECOM_RANK = "depotAidRequisitionRequester.telecom.rank";
	@SearchParamDefinition(name = "Basic-depotAidRequisitionRequester-telecom-system", path = "Basic.depotAidRequisitionRequester.telecom.system")
	public static final String SP_DEPOTAIDREQUISITIONREQUESTER_TELECOM_SYSTEM = "depotAidRequisitionRequester.telecom.system";
	@SearchParamDefinition(name = "Basic-depotAidRequisitionRequester-telecom-use", path = "Basic.depotAidRequisitionRequester.telecom.use")
	public static final String SP_DEPOTAIDREQUISITIONREQUESTER_TELECOM_USE = "depotAidRequisitionRequester.telecom.use";
	@SearchParamDefinition(name = "Basic-depotAidRequisitionRequester-telecom-value", path = "Basic.depotAidRequisitionRequester.telecom.value")
	public static final String SP_DEPOTAIDREQUISITIONREQUESTER_TELECOM_VALUE = "depotAidRequisitionRequester.telecom.value";
	@SearchParamDefinition(name = "Basic-failedComment", path = "Basic.failedComment")
	public static final String SP_FAILEDCOMMENT = "failedComment";
	@SearchParamDefinition(name = "Basic-failedReason", path = "Basic.failedReason")
	public static final String SP_FAILEDREASON = "failedReason";
	@SearchParamDefinition(name = "Basic-failedReason-code", path = "Basic.failedReason.code")
	public static final String SP_FAILEDREASON_CODE = "failedReason.code";
	@SearchParamDefinition(name = "Basic-failedReason-display", path = "Basic.failedReason.display")
	public static final String SP_FAILEDREASON_DISPLAY = "failedReason.display";
	@SearchParamDefinition(name = "Basic-failedReason-system", path = "Basic.failedReason.system")
	public static final String SP_FAILEDREASON_SYSTEM = "failedReason.system";
	@SearchParamDefinition(name = "Basic-failedReason-userSelected", path = "Basic.failedReason.userSelected")
	public static final String SP_FAILEDREASON_USERSELECTED = "failedReason.userSelected";
	@SearchParamDefinition(name = "Basic-failedReason-version", path = "Basic.failedReason.version")
	public static final String SP_FAILEDREASON_VERSION = "failedReason.version";
	/**
	 * for is the subject reference, set through setFor or its two typed variants. It has a
	 * FhirReferenceClientParam and a matching INCLUDE_FOR.
	 */
	@SearchParamDefinition(name = "Basic-for", path = "Basic.for")
	public static final String SP_FOR = "for";
	@SearchParamDefinition(name = "Basic-hasHeavyAid", path = "Basic.hasHeavyAid")
	public static final String SP_HASHEAVYAID = "hasHeavyAid";
	@SearchParamDefinition(name = "Basic-homeSuitability", path = "Basic.homeSuitability")
	public static final String SP_HOMESUITABILITY = "homeSuitability";
	@SearchParamDefinition(name = "Basic-importantInformation", path = "Basic.importantInformation")
	public static final String SP_IMPORTANTINFORMATION = "importantInformation";
	@SearchParamDefinition(name = "Basic-intent", path = "Basic.intent")
	public static final String SP_INTENT = "intent";
	@SearchParamDefinition(name = "Basic-lastModifiedBy-name", path = "Basic.lastModifiedBy.name")
	public static final String SP_LASTMODIFIEDBY_NAME = "lastModifiedBy.name";
	@SearchParamDefinition(name = "Basic-lastModifiedBy-organization", path = "Basic.lastModifiedBy.organization")
	public static final String SP_LASTMODIFIEDBY_ORGANIZATION = "lastModifiedBy.organization";
	@SearchParamDefinition(name = "Basic-lastModifiedBy-role", path = "Basic.lastModifiedBy.role")
	public static final String SP_LASTMODIFIEDBY_ROLE = "lastModifiedBy.role";
	/**
	 * note is an Annotation, searchable as a whole and by author, text and time. getNote returns
	 * the raw AnnotationDt rather than a wrapper.
	 */
	@SearchParamDefinition(name = "Basic-note", path = "Basic.note")
	public static final String SP_NOTE = "note";
	@SearchParamDefinition(name = "Basic-note-author", path = "Basic.note.author")
	public static final String SP_NOTE_AUTHOR = "note.author";
	@SearchParamDefinition(name = "Basic-note-text", path = "Basic.note.text")
	public static final String SP_NOTE_TEXT = "note.text";
	@SearchParamDefinition(name = "Basic-note-time", path = "Basic.note.time")
	public static final String SP_NOTE_TIME = "note.time";
	@SearchParamDefinition(name = "Basic-pickupTask", path = "Basic.pickupTask")
	public static final String SP_PICKUPTASK = "pickupTask";
	@SearchParamDefinition(name = "Basic-quarter", path = "Basic.quarter")
	public static final String SP_QUARTER = "quarter";
	@SearchParamDefinition(name = "Basic-quarter-code", path = "Basic.quarter.code")
	public static final String SP_QUARTER_CODE = "quarter.code";
	@SearchParamDefinition(name = "Basic-quarter-display", path = "Basic.quarter.display")
	public static final String SP_QUARTER_DISPLAY = "quarter.display";
	@SearchParamDefinition(name = "Basic-quarter-system", path = "Basic.quarter.system")
	public static final String SP_QUARTER_SYSTEM = "quarter.system";
	@SearchParamDefinition(name = "Basic-quarter-userSelected", path = "Basic.quarter.userSelected")
	public static final String SP_QUARTER_USERSELECTED = "quarter.userSelected";
	@SearchParamDefinition(name = "Basic-quarter-version", path = "Basic.quarter.version")
	public static final String SP_QUARTER_VERSION = "quarter.version";
	/**
	 * rejectedReason has no key of its own, only an explanation string and a coded reason with the
	 * usual coding children.
	 */
	@SearchParamDefinition(name = "Basic-rejectedReason-explanation", path = "Basic.rejectedReason.explanation")
	public static final String SP_REJECTEDREASON_EXPLANATION = "rejectedReason.explanation";
	@SearchParamDefinition(name = "Basic-rejectedReason-reason", path = "Basic.rejectedReason.reason")
	public static final String SP_REJECTEDREASON_REASON = "rejectedReason.reason";
	@SearchParamDefinition(name = "Basic-rejectedReason-reason-code", path = "Basic.rejectedReason.reason.code")
	public static final String SP_REJECTEDREASON_REASON_CODE = "rejectedReason.reason.code";
	@SearchParamDefinition(name = "Basic-rejectedReason-reason-display", path = "Basic.rejectedReason.reason.display")
	public static final String SP_REJECTEDREASON_REASON_DISPLAY = "rejectedReason.reason.display";
	@SearchParamDefinition(name = "Basic-rejectedReason-reason-system", path = "Basic.rejectedReason.reason.system")
	public static final String SP_REJECTEDREASON_REASON_SYSTEM = "rejectedReason.reason.system";
	@SearchParamDefinition(name = "Basic-rejectedReason-reason-userSelected", path = "Basic.rejectedReason.reason.userSelected")
	public static final String SP_REJECTEDREASON_REASON_USERSELECTED = "rejectedReason.reason.userSelected";
	@SearchParamDefinition(name = "Basic-rejectedReason-reason-version", path = "Basic.rejectedReason.reason.version")
	public static final String SP_REJECTEDREASON_REASON_VERSION = "rejectedReason.reason.version";
	@SearchParamDefinition(name = "Basic-repairTask", path = "Basic.repairTask")
	public static final String SP_REPAIRTASK = "repairTask";
	/**
	 * requestingMunicipality is a single coding with the five standard children. Its client params
	 * are registered first in initClientParamMap after status, intent and for.
	 */
	@SearchParamDefinition(name = "Basic-requestingMunicipality", path = "Basic.requestingMunicipality")
	public static final String SP_REQUESTINGMUNICIPALITY = "requestingMunicipality";
	@SearchParamDefinition(name = "Basic-requestingMunicipality-code", path = "Basic.requestingMunicipality.code")
	public static final String SP_REQUESTINGMUNICIPALITY_CODE = "requestingMunicipality.code";
	@SearchParamDefinition(name = "Basic-requestingMunicipality-display", path = "Basic.requestingMunicipality.display")
	public static final String SP_REQUESTINGMUNICIPALITY_DISPLAY = "requestingMunicipality.display";
	@SearchParamDefinition(name = "Basic-requestingMunicipality-system", path = "Basic.requestingMunicipality.system")
	public static final String SP_REQUESTINGMUNICIPALITY_SYSTEM = "requestingMunicipality.system";
	@SearchParamDefinition(name = "Basic-requestingMunicipality-userSelected", path = "Basic.requestingMunicipality.userSelected")
	public static final String SP_REQUESTINGMUNICIPALITY_USERSELECTED = "requestingMunicipality.userSelected";
	@SearchParamDefinition(name = "Basic-requestingMunicipality-version", path = "Basic.requestingMunicipality.version")
	public static final String SP_REQUESTINGMUNICIPALITY_VERSION = "requestingMunicipality.version";
	@SearchParamDefinition(name = "Basic-serviceInspectionTask", path = "Basic.serviceInspectionTask")
	public static final String SP_SERVICEINSPECTIONTASK = "serviceInspectionTask";
	@SearchParamDefinition(name = "Basic-shouldSendReceipt", path = "Basic.shouldSendReceipt")
	public static final String SP_SHOULDSENDRECEIPT = "shouldSendReceipt";
	/**
	 * status and intent are bound codes, to VS_STATUS and VS_INTENT below. Their client params are
	 * StringClientParams, unlike most other codes in this class, which use TokenClientParam.
	 */
	@SearchParamDefinition(name = "Basic-status", path = "Basic.status")
	public static final String SP_STATUS = "status";
	@SearchParamDefinition(name = "Basic-unforeseenTime", path = "Basic.unforeseenTime")
	public static final String SP_UNFORESEENTIME = "unforeseenTime";

	/**
	 * Value set URIs for the four bound-code fields. The setters bind codes through each enum's
	 * VALUESET_BINDER, so these strings are reference values for callers and are not read by the
	 * accessors below.
	 */
	public static final String VS_DELIVERYDATEOPTION = "http://curafhir.dk/vs/aidRequisitionDeliveryDateOption-valueSet";
	public static final String VS_DELIVERYOPTION = "http://curafhir.dk/vs/aidRequisitionDeliveryOption-valueSet";
	public static final String VS_INTENT = "http://curafhir.dk/vs/requestIntent";
	public static final String VS_STATUS = "http://curafhir.dk/vs/taskStatus";

	/**
	 * Built once by initClientParamMap on the first call to getClientParamMap and shared by all
	 * instances. Access it through getClientParamMap, which holds the class lock while checking
	 * and filling it, and not directly.
	 */
	private static Map<String, IParam> clientParamMap;

	/**
	 * The client param objects are HAPI FHIR fluent-client criteria builders, each built from the
	 * SP_ string it searches. The declared type decides which criteria a caller can form: string
	 * matches, token system and code, dates, URIs or references.
	 */
	public final static StringClientParam STATUS = new StringClientParam(SP_STATUS);
	public final static StringClientParam INTENT = new StringClientParam(SP_INTENT);
	/**
	 * Reference-typed parameters use FhirReferenceClientParam, a class of this project, instead of
	 * HAPI's ReferenceClientParam. The same nine paths that get one of these also get an Include
	 * constant below.
	 */
	public final static FhirReferenceClientParam FOR = new FhirReferenceClientParam(SP_FOR);
	/**
	 * The coding as a whole is a token, so a caller can match system and code together. Its system
	 * child is a URI, version, code and display are plain strings, and userSelected, which holds a
	 * boolean, is again a token.
	 */
	public final static TokenClientParam REQUESTINGMUNICIPALITY = new TokenClientParam(SP_REQUESTINGMUNICIPALITY);
	public final static UriClientParam REQUESTINGMUNICIPALITY_SYSTEM = new UriClientParam(SP_REQUESTINGMUNICIPALITY_SYSTEM);
	public final static StringClientParam REQUESTINGMUNICIPALITY_VERSION = new StringClientParam(SP_REQUESTINGMUNICIPALITY_VERSION);
	public final static StringClientParam REQUESTINGMUNICIPALITY_CODE = new StringClientParam(SP_REQUESTINGMUNICIPALITY_CODE);
	public final static StringClientParam REQUESTINGMUNICIPALITY_DISPLAY = new StringClientParam(SP_REQUESTINGMUNICIPALITY_DISPLAY);
	public final static TokenClientParam REQUESTINGMUNICIPALITY_USERSELECTED = new TokenClientParam(SP_REQUESTINGMUNICIPALITY_USERSELECTED);
	/**
	 * note and note.author are tokens while note.text is a string and note.time a date. The type
	 * chosen here sets which HAPI criteria the fluent client will accept for that key.
	 */
	public final static TokenClientParam NOTE = new TokenClientParam(SP_NOTE);
	public final static TokenClientParam NOTE_AUTHOR = new TokenClientParam(SP_NOTE_AUTHOR);
	/**
	 * Date params accept HAPI's date comparisons such as before and after. Every period, period
	 * start, period end, note time and call time key in this class uses this type.
	 */
	public final static DateClientParam NOTE_TIME = new DateClientParam(SP_NOTE_TIME);
	public final static StringClientParam NOTE_TEXT = new StringClientParam(SP_NOTE_TEXT);
	public final static StringClientParam CREATEDBY_NAME = new StringClientParam(SP_CREATEDBY_NAME);
	public final static StringClientParam CREATEDBY_ROLE = new StringClientParam(SP_CREATEDBY_ROLE);
	public final static StringClientParam CREATEDBY_ORGANIZATION = new StringClientParam(SP_CREATEDBY_ORGANIZATION);
	public final static TokenClientParam CREATEDBY_ORGANIZATIONID = new TokenClientParam(SP_CREATEDBY_ORGANIZATIONID);
	public final static StringClientParam CREATEDBY_ORGANIZATIONID_USE = new StringClientParam(SP_CREATEDBY_ORGANIZATIONID_USE);
	public final static TokenClientParam CREATEDBY_ORGANIZATIONID_TYPE = new TokenClientParam(SP_CREATEDBY_ORGANIZATIONID_TYPE);
	public final static TokenClientParam CREATEDBY_ORGANIZATIONID_TYPE_CODING = new TokenClientParam(SP_CREATEDBY_ORGANIZATIONID_TYPE_CODING);
	public final static UriClientParam CREATEDBY_ORGANIZATIONID_TYPE_CODING_SYSTEM = new UriClientParam(SP_CREATEDBY_ORGANIZATIONID_TYPE_CODING_SYSTEM);
	public final static StringClientParam CREATEDBY_ORGANIZATIONID_TYPE_CODING_VERSION = new StringClientParam(SP_CREATEDBY_ORGANIZATIONID_TYPE_CODING_VERSION);
	public final static StringClientParam CREATEDBY_ORGANIZATIONID_TYPE_CODING_CODE = new StringClientParam(SP_CREATEDBY_ORGANIZATIONID_TYPE_CODING_CODE);
	public final static StringClientParam CREATEDBY_ORGANIZATIONID_TYPE_CODING_DISPLAY = new StringClientParam(SP_CREATEDBY_ORGANIZATIONID_TYPE_CODING_DISPLAY);
	public final static TokenClientParam CREATEDBY_ORGANIZATIONID_TYPE_CODING_USERSELECTED = new TokenClientParam(SP_CREATEDBY_ORGANIZATIONID_TYPE_CODING_USERSELECTED);
	public final static StringClientParam CREATEDBY_ORGANIZATIONID_TYPE_TEXT = new StringClientParam(SP_CREATEDBY_ORGANIZATIONID_TYPE_TEXT);
	public final static UriClientParam CREATEDBY_ORGANIZATIONID_SYSTEM = new UriClientParam(SP_CREATEDBY_ORGANIZATIONID_SYSTEM);
	public final static StringClientParam CREATEDBY_ORGANIZATIONID_VALUE = new StringClientParam(SP_CREATEDBY_ORGANIZATIONID_VALUE);
	public final static DateClientParam CREATEDBY_ORGANIZATIONID_PERIOD = new DateClientParam(SP_CREATEDBY_ORGANIZATIONID_PERIOD);
	public final static DateClientParam CREATEDBY_ORGANIZATIONID_PERIOD_START = new DateClientParam(SP_CREATEDBY_ORGANIZATIONID_PERIOD_START);
	public final static DateClientParam CREATEDBY_ORGANIZATIONID_PERIOD_END = new DateClientParam(SP_CREATEDBY_ORGANIZATIONID_PERIOD_END);
	/**
	 * The organizationId assigner is the only nested reference searchable here, and
	 * INCLUDE_CREATEDBY_ORGANIZATIONID_ASSIGNER lets a search pull in the referenced resource too.
	 */
	public final static FhirReferenceClientParam CREATEDBY_ORGANIZATIONID_ASSIGNER = new FhirReferenceClientParam(SP_CREATEDBY_ORGANIZATIONID_ASSIGNER);
	public final static StringClientParam LASTMODIFIEDBY_NAME = new StringClientParam(SP_LASTMODIFIEDBY_NAME);
	public final static StringClientParam LASTMODIFIEDBY_ROLE = new StringClientParam(SP_LASTMODIFIEDBY_ROLE);
	public final static StringClientParam LASTMODIFIEDBY_ORGANIZATION = new StringClientParam(SP_LASTMODIFIEDBY_ORGANIZATION);
	/**
	 * One reference param per task kind. Four of them back the list accessors further down, and
	 * adhocTask backs a single reference.
	 */
	public final static FhirReferenceClientParam DELIVERYTASK = new FhirReferenceClientParam(SP_DELIVERYTASK);
	public final static FhirReferenceClientParam REPAIRTASK = new FhirReferenceClientParam(SP_REPAIRTASK);
	public final static FhirReferenceClientParam PICKUPTASK = new FhirReferenceClientParam(SP_PICKUPTASK);
	public final static FhirReferenceClientParam ADHOCTASK = new FhirReferenceClientParam(SP_ADHOCTASK);
	public final static FhirReferenceClientParam SERVICEINSPECTIONTASK = new FhirReferenceClientParam(SP_SERVICEINSPECTIONTASK);
	public final static StringClientParam AIDREQUISITIONRECIPIENT_NAME = new StringClientParam(SP_AIDREQUISITIONRECIPIENT_NAME);
	public final static StringClientParam AIDREQUISITIONRECIPIENT_NAME_USE = new StringClientParam(SP_AIDREQUISITIONRECIPIENT_NAME_USE);
	public final static StringClientParam AIDREQUISITIONRECIPIENT_NAME_TEXT = new StringClientParam(SP_AIDREQUISITIONRECIPIENT_NAME_TEXT);
	public final static StringClientParam AIDREQUISITIONRECIPIENT_NAME_FAMILY = new StringClientParam(SP_AIDREQUISITIONRECIPIENT_NAME_FAMILY);
	public final static StringClientParam AIDREQUISITIONRECIPIENT_NAME_GIVEN = new StringClientParam(SP_AIDREQUISITIONRECIPIENT_NAME_GIVEN);
	public final static StringClientParam AIDREQUISITIONRECIPIENT_NAME_PREFIX = new StringClientParam(SP_AIDREQUISITIONRECIPIENT_NAME_PREFIX);
	public final static StringClientParam AIDREQUISITIONRECIPIENT_NAME_SUFFIX = new StringClientParam(SP_AIDREQUISITIONRECIPIENT_NAME_SUFFIX);
	public final static DateClientParam AIDREQUISITIONRECIPIENT_NAME_PERIOD = new DateClientParam(SP_AIDREQUISITIONRECIPIENT_NAME_PERIOD);
	public final static DateClientParam AIDREQUISITIONRECIPIENT_NAME_PERIOD_START = new DateClientParam(SP_AIDREQUISITIONRECIPIENT_NAME_PERIOD_START);
	public final static DateClientParam AIDREQUISITIONRECIPIENT_NAME_PERIOD_END = new DateClientParam(SP_AIDREQUISITIONRECIPIENT_NAME_PERIOD_END);
	/**
	 * A telecom as a whole is a token while its system, value and use are strings and rank is a
	 * token. The same pattern is repeated for the call log, contact and requester telecoms.
	 */
	public final static TokenClientParam AIDREQUISITIONRECIPIENT_TELECOM = new TokenClientParam(SP_AIDREQUISITIONRECIPIENT_TELECOM);
	public final static StringClientParam AIDREQUISITIONRECIPIENT_TELECOM_SYSTEM = new StringClientParam(SP_AIDREQUISITIONRECIPIENT_TELECOM_SYSTEM);
	public final static StringClientParam AIDREQUISITIONRECIPIENT_TELECOM_VALUE = new StringClientParam(SP_AIDREQUISITIONRECIPIENT_TELECOM_VALUE);
	public final static StringClientParam AIDREQUISITIONRECIPIENT_TELECOM_USE = new StringClientParam(SP_AIDREQUISITIONRECIPIENT_TELECOM_USE);
	public final static TokenClientParam AIDREQUISITIONRECIPIENT_TELECOM_RANK = new TokenClientParam(SP_AIDREQUISITIONRECIPIENT_TELECOM_RANK);
	public final static DateClientParam AIDREQUISITIONRECIPIENT_TELECOM_PERIOD = new DateClientParam(SP_AIDREQUISITIONRECIPIENT_TELECOM_PERIOD);
	public final static DateClientParam AIDREQUISITIONRECIPIENT_TELECOM_PERIOD_START = new DateClientParam(SP_AIDREQUISITIONRECIPIENT_TELECOM_PERIOD_START);
	public final static DateClientParam AIDREQUISITIONRECIPIENT_TELECOM_PERIOD_END = new DateClientParam(SP_AIDREQUISITIONRECIPIENT_TELECOM_PERIOD_END);
	public final static DateClientParam AIDREQUISITIONCALLLOG_CALLTIME = new DateClientParam(SP_AIDREQUISITIONCALLLOG_CALLTIME);
	public final static TokenClientParam AIDREQUISITIONCALLLOG_TELECOM = new TokenClientParam(SP_AIDREQUISITIONCALLLOG_TELECOM);
	public final static StringClientParam AIDREQUISITIONCALLLOG_TELECOM_SYSTEM = new StringClientParam(SP_AIDREQUISITIONCALLLOG_TELECOM_SYSTEM);
	public final static StringClientParam AIDREQUISITIONCALLLOG_TELECOM_VALUE = new StringClientParam(SP_AIDREQUISITIONCALLLOG_TELECOM_VALUE);
	public final static StringClientParam AIDREQUISITIONCALLLOG_TELECOM_USE = new StringClientParam(SP_AIDREQUISITIONCALLLOG_TELECOM_USE);
	public final static TokenClientParam AIDREQUISITIONCALLLOG_TELECOM_RANK = new TokenClientParam(SP_AIDREQUISITIONCALLLOG_TELECOM_RANK);
	public final static DateClientParam AIDREQUISITIONCALLLOG_TELECOM_PERIOD = new DateClientParam(SP_AIDREQUISITIONCALLLOG_TELECOM_PERIOD);
	public final static DateClientParam AIDREQUISITIONCALLLOG_TELECOM_PERIOD_START = new DateClientParam(SP_AIDREQUISITIONCALLLOG_TELECOM_PERIOD_START);
	public final static DateClientParam AIDREQUISITIONCALLLOG_TELECOM_PERIOD_END = new DateClientParam(SP_AIDREQUISITIONCALLLOG_TELECOM_PERIOD_END);
	public final static StringClientParam AIDREQUISITIONCONTACT_NAME = new StringClientParam(SP_AIDREQUISITIONCONTACT_NAME);
	public final static StringClientParam AIDREQUISITIONCONTACT_NAME_USE = new StringClientParam(SP_AIDREQUISITIONCONTACT_NAME_USE);
	public final static StringClientParam AIDREQUISITIONCONTACT_NAME_TEXT = new StringClientParam(SP_AIDREQUISITIONCONTACT_NAME_TEXT);
	public final static StringClientParam AIDREQUISITIONCONTACT_NAME_FAMILY = new StringClientParam(SP_AIDREQUISITIONCONTACT_NAME_FAMILY);
	public final static StringClientParam AIDREQUISITIONCONTACT_NAME_GIVEN = new StringClientParam(SP_AIDREQUISITIONCONTACT_NAME_GIVEN);
	public final static StringClientParam AIDREQUISITIONCONTACT_NAME_PREFIX = new StringClientParam(SP_AIDREQUISITIONCONTACT_NAME_PREFIX);
	public final static StringClientParam AIDREQUISITIONCONTACT_NAME_SUFFIX = new StringClientParam(SP_AIDREQUISITIONCONTACT_NAME_SUFFIX);
	public final static DateClientParam AIDREQUISITIONCONTACT_NAME_PERIOD = new DateClientParam(SP_AIDREQUISITIONCONTACT_NAME_PERIOD);
	public final static DateClientParam AIDREQUISITIONCONTACT_NAME_PERIOD_START = new DateClientParam(SP_AIDREQUISITIONCONTACT_NAME_PERIOD_START);
	public final static DateClientParam AIDREQUISITIONCONTACT_NAME_PERIOD_END = new DateClientParam(SP_AIDREQUISITIONCONTACT_NAME_PERIOD_END);
	public final static TokenClientParam AIDREQUISITIONCONTACT_TELECOM = new TokenClientParam(SP_AIDREQUISITIONCONTACT_TELECOM);
	public final static StringClientParam AIDREQUISITIONCONTACT_TELECOM_SYSTEM = new StringClientParam(SP_AIDREQUISITIONCONTACT_TELECOM_SYSTEM);
	public final static StringClientParam AIDREQUISITIONCONTACT_TELECOM_VALUE = new StringClientParam(SP_AIDREQUISITIONCONTACT_TELECOM_VALUE);
	public final static StringClientParam AIDREQUISITIONCONTACT_TELECOM_USE = new StringClientParam(SP_AIDREQUISITIONCONTACT_TELECOM_USE);
	public final static TokenClientParam AIDREQUISITIONCONTACT_TELECOM_RANK = new TokenClientParam(SP_AIDREQUISITIONCONTACT_TELECOM_RANK);
	public final static DateClientParam AIDREQUISITIONCONTACT_TELECOM_PERIOD = new DateClientParam(SP_AIDREQUISITIONCONTACT_TELECOM_PERIOD);
	public final static DateClientParam AIDREQUISITIONCONTACT_TELECOM_PERIOD_START = new DateClientParam(SP_AIDREQUISITIONCONTACT_TELECOM_PERIOD_START);
	public final static DateClientParam AIDREQUISITIONCONTACT_TELECOM_PERIOD_END = new DateClientParam(SP_AIDREQUISITIONCONTACT_TELECOM_PERIOD_END);
	/**
	 * Boolean fields such as callBeforeArrival, acute, hasHeavyAid and shouldSendReceipt are
	 * searched as tokens, so a query passes the codes true or false.
	 */
	public final static TokenClientParam CALLBEFOREARRIVAL = new TokenClientParam(SP_CALLBEFOREARRIVAL);
	public final static TokenClientParam ACUTE = new TokenClientParam(SP_ACUTE);
	public final static TokenClientParam ASSIGNEDCAR = new TokenClientParam(SP_ASSIGNEDCAR);
	public final static UriClientParam ASSIGNEDCAR_SYSTEM = new UriClientParam(SP_ASSIGNEDCAR_SYSTEM);
	public final static StringClientParam ASSIGNEDCAR_VERSION = new StringClientParam(SP_ASSIGNEDCAR_VERSION);
	public final static StringClientParam ASSIGNEDCAR_CODE = new StringClientParam(SP_ASSIGNEDCAR_CODE);
	public final static StringClientParam ASSIGNEDCAR_DISPLAY = new StringClientParam(SP_ASSIGNEDCAR_DISPLAY);
	public final static TokenClientParam ASSIGNEDCAR_USERSELECTED = new TokenClientParam(SP_ASSIGNEDCAR_USERSELECTED);
	public final static DateClientParam AIDREQUISITIONPLANNEDARRIVAL_PERIOD = new DateClientParam(SP_AIDREQUISITIONPLANNEDARRIVAL_PERIOD);
	public final static DateClientParam AIDREQUISITIONPLANNEDARRIVAL_PERIOD_START = new DateClientParam(SP_AIDREQUISITIONPLANNEDARRIVAL_PERIOD_START);
	public final static DateClientParam AIDREQUISITIONPLANNEDARRIVAL_PERIOD_END = new DateClientParam(SP_AIDREQUISITIONPLANNEDARRIVAL_PERIOD_END);
	/**
	 * band is matched as free text, while configurableBand right below is a coding searched by
	 * token.
	 */
	public final static StringClientParam AIDREQUISITIONPLANNEDARRIVAL_BAND = new StringClientParam(SP_AIDREQUISITIONPLANNEDARRIVAL_BAND);
	public final static TokenClientParam AIDREQUISITIONPLANNEDARRIVAL_CONFIGURABLEBAND = new TokenClientParam(SP_AIDREQUISITIONPLANNEDARRIVAL_CONFIGURABLEBAND);
	public final static UriClientParam AIDREQUISITIONPLANNEDARRIVAL_CONFIGURABLEBAND_SYSTEM = new UriClientParam(SP_AIDREQUISITIONPLANNEDARRIVAL_CONFIGURABLEBAND_SYSTEM);
	public final static StringClientParam AIDREQUISITIONPLANNEDARRIVAL_CONFIGURABLEBAND_VERSION = new StringClientParam(SP_AIDREQUISITIONPLANNEDARRIVAL_CONFIGURABLEBAND_VERSION);
	public final static StringClientParam AIDREQUISITIONPLANNEDARRIVAL_CONFIGURABLEBAND_CODE = new StringClientParam(SP_AIDREQUISITIONPLANNEDARRIVAL_CONFIGURABLEBAND_CODE);
	public final static StringClientParam AIDREQUISITIONPLANNEDARRIVAL_CONFIGURABLEBAND_DISPLAY = new StringClientParam(SP_AIDREQUISITIONPLANNEDARRIVAL_CONFIGURABLEBAND_DISPLAY);
	public final static TokenClientParam AIDREQUISITIONPLANNEDARRIVAL_CONFIGURABLEBAND_USERSELECTED = new TokenClientParam(SP_AIDREQUISITIONPLANNEDARRIVAL_CONFIGURABLEBAND_USERSELECTED);
	/**
	 * The address as a whole is a token, its text parts are strings, its period parts are dates,
	 * and its three coded sub-elements repeat the coding layout used by assignedCar.
	 */
	public final static TokenClientParam ADDRESS = new TokenClientParam(SP_ADDRESS);
	public final static StringClientParam ADDRESS_USE = new StringClientParam(SP_ADDRESS_USE);
	public final static StringClientParam ADDRESS_TYPE = new StringClientParam(SP_ADDRESS_TYPE);
	public final static StringClientParam ADDRESS_TEXT = new StringClientParam(SP_ADDRESS_TEXT);
	public final static StringClientParam ADDRESS_LINE = new StringClientParam(SP_ADDRESS_LINE);
	public final static StringClientParam ADDRESS_CITY = new StringClientParam(SP_ADDRESS_CITY);
	public final static StringClientParam ADDRESS_DISTRICT = new StringClientParam(SP_ADDRESS_DISTRICT);
	public final static StringClientParam ADDRESS_STATE = new StringClientParam(SP_ADDRESS_STATE);
	public final static StringClientParam ADDRESS_POSTALCODE = new StringClientParam(SP_ADDRESS_POSTALCODE);
	public final static StringClientParam ADDRESS_COUNTRY = new StringClientParam(SP_ADDRESS_COUNTRY);
	public final static DateClientParam ADDRESS_PERIOD = new DateClientParam(SP_ADDRESS_PERIOD);
	public final static DateClientParam ADDRESS_PERIOD_START = new DateClientParam(SP_ADDRESS_PERIOD_START);
	public final static DateClientParam ADDRESS_PERIOD_END = new DateClientParam(SP_ADDRESS_PERIOD_END);
	public final static StringClientParam ADDRESS_COLINE = new StringClientParam(SP_ADDRESS_COLINE);
	public final static TokenClientParam ADDRESS_STREETCODE = new TokenClientParam(SP_ADDRESS_STREETCODE);
	public final static UriClientParam ADDRESS_STREETCODE_SYSTEM = new UriClientParam(SP_ADDRESS_STREETCODE_SYSTEM);
	public final static StringClientParam ADDRESS_STREETCODE_VERSION = new StringClientParam(SP_ADDRESS_STREETCODE_VERSION);
	public final static StringClientParam ADDRESS_STREETCODE_CODE = new StringClientParam(SP_ADDRESS_STREETCODE_CODE);
	public final static StringClientParam ADDRESS_STREETCODE_DISPLAY = new StringClientParam(SP_ADDRESS_STREETCODE_DISPLAY);
	public final static TokenClientParam ADDRESS_STREETCODE_USERSELECTED = new TokenClientParam(SP_ADDRESS_STREETCODE_USERSELECTED);
	public final static TokenClientParam ADDRESS_MUNICIPALITYCODE = new TokenClientParam(SP_ADDRESS_MUNICIPALITYCODE);
	public final static UriClientParam ADDRESS_MUNICIPALITYCODE_SYSTEM = new UriClientParam(SP_ADDRESS_MUNICIPALITYCODE_SYSTEM);
	public final static StringClientParam ADDRESS_MUNICIPALITYCODE_VERSION = new StringClientParam(SP_ADDRESS_MUNICIPALITYCODE_VERSION);
	public final static StringClientParam ADDRESS_MUNICIPALITYCODE_CODE = new StringClientParam(SP_ADDRESS_MUNICIPALITYCODE_CODE);
	public final static StringClientParam ADDRESS_MUNICIPALITYCODE_DISPLAY = new StringClientParam(SP_ADDRESS_MUNICIPALITYCODE_DISPLAY);
	public final static TokenClientParam ADDRESS_MUNICIPALITYCODE_USERSELECTED = new TokenClientParam(SP_ADDRESS_MUNICIPALITYCODE_USERSELECTED);
	public final static TokenClientParam ADDRESS_PARTOFMUNICIPALITY = new TokenClientParam(SP_ADDRESS_PARTOFMUNICIPALITY);
	public final static UriClientParam ADDRESS_PARTOFMUNICIPALITY_SYSTEM = new UriClientParam(SP_ADDRESS_PARTOFMUNICIPALITY_SYSTEM);
	public final static StringClientParam ADDRESS_PARTOFMUNICIPALITY_VERSION = new StringClientParam(SP_ADDRESS_PARTOFMUNICIPALITY_VERSION);
	public final static StringClientParam ADDRESS_PARTOFMUNICIPALITY_CODE = new StringClientParam(SP_ADDRESS_PARTOFMUNICIPALITY_CODE);
	public final static StringClientParam ADDRESS_PARTOFMUNICIPALITY_DISPLAY = new StringClientParam(SP_ADDRESS_PARTOFMUNICIPALITY_DISPLAY);
	public final static TokenClientParam ADDRESS_PARTOFMUNICIPALITY_USERSELECTED = new TokenClientParam(SP_ADDRESS_PARTOFMUNICIPALITY_USERSELECTED);
	public final static TokenClientParam QUARTER = new TokenClientParam(SP_QUARTER);
	public final static UriClientParam QUARTER_SYSTEM = new UriClientParam(SP_QUARTER_SYSTEM);
	public final static StringClientParam QUARTER_VERSION = new StringClientParam(SP_QUARTER_VERSION);
	public final static StringClientParam QUARTER_CODE = new StringClientParam(SP_QUARTER_CODE);
	public final static StringClientParam QUARTER_DISPLAY = new StringClientParam(SP_QUARTER_DISPLAY);
	public final static TokenClientParam QUARTER_USERSELECTED = new TokenClientParam(SP_QUARTER_USERSELECTED);
	public final static TokenClientParam HASHEAVYAID = new TokenClientParam(SP_HASHEAVYAID);
	/**
	 * homeSuitability, failedComment and importantInformation are free-text strings, matching
	 * their String getters and setters further down.
	 */
	public final static StringClientParam HOMESUITABILITY = new StringClientParam(SP_HOMESUITABILITY);
	public final static TokenClientParam FAILEDREASON = new TokenClientParam(SP_FAILEDREASON);
	public final static UriClientParam FAILEDREASON_SYSTEM = new UriClientParam(SP_FAILEDREASON_SYSTEM);
	public final static StringClientParam FAILEDREASON_VERSION = new StringClientParam(SP_FAILEDREASON_VERSION);
	public final static StringClientParam FAILEDREASON_CODE = new StringClientParam(SP_FAILEDREASON_CODE);
	public final static StringClientParam FAILEDREASON_DISPLAY = new StringClientParam(SP_FAILEDREASON_DISPLAY);
	public final static TokenClientParam FAILEDREASON_USERSELECTED = new TokenClientParam(SP_FAILEDREASON_USERSELECTED);
	public final static StringClientParam FAILEDCOMMENT = new StringClientParam(SP_FAILEDCOMMENT);
	public final static TokenClientParam SHOULDSENDRECEIPT = new TokenClientParam(SP_SHOULDSENDRECEIPT);
	public final static StringClientParam IMPORTANTINFORMATION = new StringClientParam(SP_IMPORTANTINFORMATION);
	/**
	 * The delivery options are bound codes in the accessors, but their search params are strings,
	 * so matching compares the stored code text.
	 */
	public final static StringClientParam DELIVERYOPTION = new StringClientParam(SP_DELIVERYOPTION);
	public final static StringClientParam DELIVERYDATEOPTION = new StringClientParam(SP_DELIVERYDATEOPTION);
	public final static FhirReferenceClientParam COMPLAINT = new FhirReferenceClientParam(SP_COMPLAINT);
	public final static FhirReferenceClientParam UNFORESEENTIME = new FhirReferenceClientParam(SP_UNFORESEENTIME);
	public final static TokenClientParam REJECTEDREASON_REASON = new TokenClientParam(SP_REJECTEDREASON_REASON);
	public final static UriClientParam REJECTEDREASON_REASON_SYSTEM = new UriClientParam(SP_REJECTEDREASON_REASON_SYSTEM);
	public final static StringClientParam REJECTEDREASON_REASON_VERSION = new StringClientParam(SP_REJECTEDREASON_REASON_VERSION);
	public final static StringClientParam REJECTEDREASON_REASON_CODE = new StringClientParam(SP_REJECTEDREASON_REASON_CODE);
	public final static StringClientParam REJECTEDREASON_REASON_DISPLAY = new StringClientParam(SP_REJECTEDREASON_REASON_DISPLAY);
	public final static TokenClientParam REJECTEDREASON_REASON_USERSELECTED = new TokenClientParam(SP_REJECTEDREASON_REASON_USERSELECTED);
	public final static StringClientParam REJECTEDREASON_EXPLANATION = new StringClientParam(SP_REJECTEDREASON_EXPLANATION);
	/**
	 * The requester is searchable by name as a single string, with no family or given split as on
	 * the recipient and contact, and by the full telecom set.
	 */
	public final static StringClientParam DEPOTAIDREQUISITIONREQUESTER_NAME = new StringClientParam(SP_DEPOTAIDREQUISITIONREQUESTER_NAME);
	public final static TokenClientParam DEPOTAIDREQUISITIONREQUESTER_TELECOM = new TokenClientParam(SP_DEPOTAIDREQUISITIONREQUESTER_TELECOM);
	public final static StringClientParam DEPOTAIDREQUISITIONREQUESTER_TELECOM_SYSTEM = new StringClientParam(SP_DEPOTAIDREQUISITIONREQUESTER_TELECOM_SYSTEM);
	public final static StringClientParam DEPOTAIDREQUISITIONREQUESTER_TELECOM_VALUE = new StringClientParam(SP_DEPOTAIDREQUISITIONREQUESTER_TELECOM_VALUE);
	public final static StringClientParam DEPOTAIDREQUISITIONREQUESTER_TELECOM_USE = new StringClientParam(SP_DEPOTAIDREQUISITIONREQUESTER_TELECOM_USE);
	public final static TokenClientParam DEPOTAIDREQUISITIONREQUESTER_TELECOM_RANK = new TokenClientParam(SP_DEPOTAIDREQUISITIONREQUESTER_TELECOM_RANK);
	public final static DateClientParam DEPOTAIDREQUISITIONREQUESTER_TELECOM_PERIOD = new DateClientParam(SP_DEPOTAIDREQUISITIONREQUESTER_TELECOM_PERIOD);
	public final static DateClientParam DEPOTAIDREQUISITIONREQUESTER_TELECOM_PERIOD_START = new DateClientParam(SP_DEPOTAIDREQUISITIONREQUESTER_TELECOM_PERIOD_START);
	public final static DateClientParam DEPOTAIDREQUISITIONREQUESTER_TELECOM_PERIOD_END = new DateClientParam(SP_DEPOTAIDREQUISITIONREQUESTER_TELECOM_PERIOD_END);
	/**
	 * CODE and CODE_CODING are both tokens over the CodeableConcept, and CODE_TEXT matches its
	 * free text. They are the last entries registered in initClientParamMap.
	 */
	public final static TokenClientParam CODE = new TokenClientParam(SP_CODE);
	public final static TokenClientParam CODE_CODING = new TokenClientParam(SP_CODE_CODING);
	public final static UriClientParam CODE_CODING_SYSTEM = new UriClientParam(SP_CODE_CODING_SYSTEM);
	public final static StringClientParam CODE_CODING_VERSION = new StringClientParam(SP_CODE_CODING_VERSION);
	public final static StringClientParam CODE_CODING_CODE = new StringClientParam(SP_CODE_CODING_CODE);
	public final static StringClientParam CODE_CODING_DISPLAY = new StringClientParam(SP_CODE_CODING_DISPLAY);
	public final static TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(SP_CODE_CODING_USERSELECTED);
	public final static StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT);

	/**
	 * Include specs in Type:path form for the reference-valued paths, handed to a search so the
	 * referenced resources come back with the requisitions. The path after Basic: matches the SP_
	 * value of the reference client param with the same name.
	 */
	public static final Include INCLUDE_FOR = new Include("Basic:for");
	public static final Include INCLUDE_CREATEDBY_ORGANIZATIONID_ASSIGNER = new Include("Basic:createdBy.organizationId.assigner");
	public static final Include INCLUDE_DELIVERYTASK = new Include("Basic:deliveryTask");
	public static final Include INCLUDE_REPAIRTASK = new Include("Basic:repairTask");
	public static final Include INCLUDE_PICKUPTASK = new Include("Basic:pickupTask");
	public static final Include INCLUDE_ADHOCTASK = new Include("Basic:adhocTask");
	public static final Include INCLUDE_SERVICEINSPECTIONTASK = new Include("Basic:serviceInspectionTask");
	public static final Include INCLUDE_COMPLAINT = new Include("Basic:complaint");
	public static final Include INCLUDE_UNFORESEENTIME = new Include("Basic:unforeseenTime");

	/**
	 * A blank requisition: passing null makes the other constructor create a new empty resource
	 * and stamp the profile onto it.
	 */
	public DepotAidRequisition() {
		this(null);
	}

	/**
	 * Wraps an existing resource, or a new empty one when fhir is null, so a wrapper built by this
	 * class never holds a null resource. It throws IllegalStateException when the resource names
	 * profiles but none of them is FHIR_PROFILE.
	 */
	public DepotAidRequisition(DepotAidRequisitionFHIR fhir) {
		// The null check must happen inside the super call, because Java allows no statements
		// before it. This ternary is the only place the empty default can be chosen.
		super((fhir == null) ? new DepotAidRequisitionFHIR() : fhir);
		// Must run after super, which is what makes the inherited fhir field available to
		// registerProfile.
		registerProfile();
	}

	/**
	 * Either adopts the resource for this profile or rejects it. A resource with no profiles gets
	 * FHIR_PROFILE added; a resource whose profiles include FHIR_PROFILE is left unchanged; any
	 * other profile list throws. For example, a resource listing one profile that is not
	 * FHIR_PROFILE fails with "Main profile not among profiles" followed by that one-element list.
	 */
	private void registerProfile() {
		// Turns the meta profile elements into plain strings through IPrimitiveType::getValue so
		// contains can compare them with the String from getFhirProfile.
		List<String> profiles = fhir.getMeta().getProfile().stream().map(IPrimitiveType::getValue)
				.collect(Collectors.toList());

		// An empty list means a new or unprofiled resource, so the wrapper claims it. This is what
		// makes the no-argument constructor produce a profiled resource.
		if (profiles.isEmpty()) {
			fhir.getMeta().addProfile(this.getFhirProfile());
		} else {
			// Exact string match. A profile differing only in case or by a trailing slash counts
			// as absent and throws.
			if (!profiles.contains(this.getFhirProfile())) {
				throw new IllegalStateException("Main profile not among profiles " + profiles);
			}
		}
	}

	/**
	 * Builds a reference pointing at this wrapper. Each call creates a new Reference object, so
	 * references must be compared by content, not identity.
	 */
	@Override
	public Reference<DepotAidRequisition> getReference() {
		return new Reference(this);
	}

	/**
	 * Returns the fixed resource type Basic, shared by every wrapper stored as Basic. Use
	 * getFhirId or getFhirProfile to tell requisitions apart from those.
	 */
	@Override
	public String getFhirName() {
		return FHIR_NAME;
	}

	@Override
	public String getFhirId() {
		return FHIR_ID;
	}

	/**
	 * The profile value registerProfile adds and checks during construction, so whatever this
	 * returns is what a wrapped resource must carry.
	 */
	@Override
	public String getFhirProfile() {
		return FHIR_PROFILE;
	}

	/**
	 * Returns null when no status code is set, and otherwise the TaskStatus enum decoded from the
	 * stored code. It needs _getStatus to return an element, since isEmpty is called on it with no
	 * null check.
	 */
	public TaskStatus getStatus() {
		if (fhir._getStatus().isEmpty()) {
			return null;
		}
		return fhir._getStatus().getValueAsEnum();
	}

	/**
	 * Wraps the enum in a BoundCodeDt tied to TaskStatus.VALUESET_BINDER so the code is stored
	 * with its value set. Passing null hands null on to _setStatus, and what that does to the
	 * stored code is up to the resource class.
	 */
	public DepotAidRequisition setStatus(TaskStatus theValue) {
		fhir._setStatus(theValue == null ? null : new BoundCodeDt<>(TaskStatus.VALUESET_BINDER, theValue));
		return this;
	}

	/**
	 * Same empty-to-null rule as getStatus, decoded through RequestIntent. This class offers no
	 * setter for intent, so the value can only come from the wrapped resource.
	 */
	public RequestIntent getIntent() {
		if (fhir._getIntent().isEmpty()) {
			return null;
		}
		return fhir._getIntent().getValueAsEnum();
	}
	
	/**
	 * Always returns a new Reference around whatever _getFor returns. The reference is untyped
	 * because for can point at more than one resource type, as the two typed setters below show.
	 */
	public Reference getFor() {
		return new Reference(fhir._getFor());
	}

	/**
	 * Stores exactly as setFor does. The typed parameter only limits callers at compile time to a
	 * reference to a citizen resource.
	 */
	public DepotAidRequisition setForAsDepotAidCitizen(Reference<DepotAidCitizen> theValue) {
		fhir._setFor(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Same storage as setForAsDepotAidCitizen, typed for a location reference. Whichever of the
	 * three for setters runs last wins, since they all write the same element.
	 */
	public DepotAidRequisition setForAsDepotAidLocation(Reference<DepotAidLocation> theValue) {
		fhir._setFor(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Untyped form for callers that already hold a Reference of unknown target type. A null
	 * argument passes null to _setFor instead of calling getBaseDt on it.
	 */
	public DepotAidRequisition setFor(Reference theValue) {
		fhir._setFor(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Wraps the stored coding in a new Coding on each call, so holding the result does not pin the
	 * element if setRequestingMunicipality later replaces it.
	 */
	public Coding getRequestingMunicipality() {
		return new Coding(fhir._getRequestingMunicipality());
	}

	/**
	 * Unwraps the Coding through getBaseDt; null passes null to _setRequestingMunicipality.
	 */
	public DepotAidRequisition setRequestingMunicipality(Coding theValue) {
		fhir._setRequestingMunicipality(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	// note
	public AnnotationDt getNote() {
		// Unlike the neighbouring getters, this returns the raw HAPI AnnotationDt with no wrapper,
		// so the caller works directly on the annotation the resource returns.
		return fhir._getNote();
	}

	/**
	 * Passes the annotation as given, null included, with no conversion.
	 */
	public DepotAidRequisition setNote(AnnotationDt theValue) {
		fhir._setNote(theValue);
		return this;
	}

	// createdBy
	public DepotAidRequisition_CreatedBy getCreatedBy() {
		// A new DepotAidRequisition_CreatedBy wrapper around the stored element on every call.
		return new DepotAidRequisition_CreatedBy(fhir._getCreatedBy());
	}

	/**
	 * Stores the element unwrapped by getBaseDt; null is passed on unchanged.
	 */
	public DepotAidRequisition setCreatedBy(DepotAidRequisition_CreatedBy theValue) {
		fhir._setCreatedBy(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	// lastModifiedBy
	public DepotAidRequisition_LastModifiedBy getLastModifiedBy() {
		// Same pattern as getCreatedBy, for the last-modified record, which has fewer searchable
		// children than createdBy.
		return new DepotAidRequisition_LastModifiedBy(fhir._getLastModifiedBy());
	}

	/**
	 * Stores the element unwrapped by getBaseDt; null is passed on unchanged.
	 */
	public DepotAidRequisition setLastModifiedBy(DepotAidRequisition_LastModifiedBy theValue) {
		fhir._setLastModifiedBy(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Builds a snapshot: a new list of new Reference wrappers, one per stored element, in the same
	 * order. Null entries stay null at the same index, so the result can be shorter than nothing
	 * but may hold nulls. The list is unmodifiable, and calling add on it throws
	 * UnsupportedOperationException, so use addDeliveryTask instead.
	 */
	public List<Reference<DepotAidDeliveryTask>> getDeliveryTasks() {
		// Iterated directly with no null check, so _getDeliveryTask must return a list, possibly
		// empty; an empty list gives an empty unmodifiable result.
		List<ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt> thelist = fhir._getDeliveryTask();
		List<Reference<DepotAidDeliveryTask>> result = new ArrayList<>();

		for (ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt theValue : thelist) {
			// The raw Reference constructor is used because the element carries no type, and the
			// generic type of the result only comes from this method's signature.
			result.add(theValue == null ? null : new Reference(theValue));
		}
		return Collections.unmodifiableList(result);
	}

	public DepotAidRequisition setDeliveryTasks(List<Reference<DepotAidDeliveryTask>> curalist) {
		// A null list is passed on as null and the method returns early. An empty list takes the
		// path below instead and stores an empty list, which keeps the two cases apart.
		if (curalist == null) {
			fhir._setDeliveryTask(null);
			return this;
		}
		// Builds a new raw list rather than storing the caller's list, so later changes to
		// curalist are not seen by the resource.
		List<ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt> thelist = new ArrayList<>();
		for (Reference<DepotAidDeliveryTask> curaobj : curalist) {
			// Keeps positions: for [refA, null, refB] the stored list is [refA base, null, refB
			// base].
			thelist.add(curaobj == null ? null : curaobj.getBaseDt());
		}
		fhir._setDeliveryTask(thelist);
		return this;
	}

	/**
	 * Unlike the getter's read-only snapshot, this appends straight into the list _getDeliveryTask
	 * returns. A null argument appends a null entry rather than being skipped.
	 */
	public DepotAidRequisition addDeliveryTask(Reference<DepotAidDeliveryTask> curaObj) {
		fhir._getDeliveryTask().add(curaObj == null ? null : curaObj.getBaseDt());
		return this;
	}

	/**
	 * Same snapshot rules as getDeliveryTasks: new wrappers, nulls kept in place and an
	 * unmodifiable result.
	 */
	public List<Reference<DepotAidRepairTask>> getRepairTasks() {
		List<ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt> thelist = fhir._getRepairTask();
		List<Reference<DepotAidRepairTask>> result = new ArrayList<>();

		for (ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt theValue : thelist) {
			result.add(theValue == null ? null : new Reference(theValue));
		}
		return Collections.unmodifiableList(result);
	}

	/**
	 * null clears through _setRepairTask(null) and returns early. Otherwise each reference is
	 * unwrapped into a new list, with null entries kept.
	 */
	public DepotAidRequisition setRepairTasks(List<Reference<DepotAidRepairTask>> curalist) {
		if (curalist == null) {
			fhir._setRepairTask(null);
			return this;
		}
		List<ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt> thelist = new ArrayList<>();
		for (Reference<DepotAidRepairTask> curaobj : curalist) {
			thelist.add(curaobj == null ? null : curaobj.getBaseDt());
		}
		fhir._setRepairTask(thelist);
		return this;
	}

	/**
	 * Appends to the list _getRepairTask returns; a null argument adds a null entry.
	 */
	public DepotAidRequisition addRepairTask(Reference<DepotAidRepairTask> curaObj) {
		fhir._getRepairTask().add(curaObj == null ? null : curaObj.getBaseDt());
		return this;
	}

	/**
	 * Same snapshot rules as getDeliveryTasks, over pickup task references.
	 */
	public List<Reference<DepotAidPickupTask>> getPickupTasks() {
		List<ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt> thelist = fhir._getPickupTask();
		List<Reference<DepotAidPickupTask>> result = new ArrayList<>();

		for (ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt theValue : thelist) {
			result.add(theValue == null ? null : new Reference(theValue));
		}
		return Collections.unmodifiableList(result);
	}

	/**
	 * Same null and empty handling as setDeliveryTasks, writing through _setPickupTask.
	 */
	public DepotAidRequisition setPickupTasks(List<Reference<DepotAidPickupTask>> curalist) {
		if (curalist == null) {
			fhir._setPickupTask(null);
			return this;
		}
		List<ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt> thelist = new ArrayList<>();
		for (Reference<DepotAidPickupTask> curaobj : curalist) {
			thelist.add(curaobj == null ? null : curaobj.getBaseDt());
		}
		fhir._setPickupTask(thelist);
		return this;
	}

	/**
	 * Appends to the list _getPickupTask returns; a null argument adds a null entry.
	 */
	public DepotAidRequisition addPickupTask(Reference<DepotAidPickupTask> curaObj) {
		fhir._getPickupTask().add(curaObj == null ? null : curaObj.getBaseDt());
		return this;
	}

	// adhocTask
	public Reference<DepotAidAdhocTask> getAdhocTask() {
		// adhocTask holds a single reference, not a list, so there is no add method and
		// setAdhocTask replaces the value.
		return new Reference(fhir._getAdhocTask());
	}

	/**
	 * Unwraps through getBaseDt; null passes null to _setAdhocTask.
	 */
	public DepotAidRequisition setAdhocTask(Reference<DepotAidAdhocTask> theValue) {
		fhir._setAdhocTask(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Same snapshot rules as getDeliveryTasks, over service inspection task references.
	 */
	public List<Reference<DepotAidServiceInspectionTask>> getServiceInspectionTasks() {
		List<ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt> thelist = fhir._getServiceInspectionTask();
		List<Reference<DepotAidServiceInspectionTask>> result = new ArrayList<>();

		for (ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt theValue : thelist) {
			result.add(theValue == null ? null : new Reference(theValue));
		}
		return Collections.unmodifiableList(result);
	}

	/**
	 * Same null and empty handling as setDeliveryTasks, writing through _setServiceInspectionTask.
	 */
	public DepotAidRequisition setServiceInspectionTasks(List<Reference<DepotAidServiceInspectionTask>> curalist) {
		if (curalist == null) {
			fhir._setServiceInspectionTask(null);
			return this;
		}
		List<ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt> thelist = new ArrayList<>();
		for (Reference<DepotAidServiceInspectionTask> curaobj : curalist) {
			thelist.add(curaobj == null ? null : curaobj.getBaseDt());
		}
		fhir._setServiceInspectionTask(thelist);
		return this;
	}

	/**
	 * Appends to the list _getServiceInspectionTask returns; a null argument adds a null entry.
	 */
	public DepotAidRequisition addServiceInspectionTask(Reference<DepotAidServiceInspectionTask> curaObj) {
		fhir._getServiceInspectionTask().add(curaObj == null ? null : curaObj.getBaseDt());
		return this;
	}

	// aidRequisitionRecipient
	public DepotAidRequisitionRecipient getAidRequisitionRecipient() {
		// A new DepotAidRequisitionRecipient wrapper around the stored element on each call.
		return new DepotAidRequisitionRecipient(fhir._getAidRequisitionRecipient());
	}

	/**
	 * Stores the element unwrapped by getBaseDt; null is passed on unchanged.
	 */
	public DepotAidRequisition setAidRequisitionRecipient(DepotAidRequisitionRecipient theValue) {
		fhir._setAidRequisitionRecipient(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	// aidRequisitionCallLog[]
	public List<DepotAidRequisitionCallLog> getAidRequisitionCallLogs() {
		// The call log list holds the project's DepotAidRequisitionCallLogDt elements, not
		// references, and each is wrapped in a DepotAidRequisitionCallLog. The result is an
		// unmodifiable snapshot in stored order with null entries kept.
		List<DepotAidRequisitionCallLogDt> thelist = fhir._getAidRequisitionCallLog();
		List<DepotAidRequisitionCallLog> result = new ArrayList<>();

		for (DepotAidRequisitionCallLogDt theValue : thelist) {
			result.add(theValue == null ? null : new DepotAidRequisitionCallLog(theValue));
		}
		return Collections.unmodifiableList(result);
	}

	/**
	 * null is passed on and returns early; any other list, even an empty one, is converted element
	 * by element into a new list of raw call log elements.
	 */
	public DepotAidRequisition setAidRequisitionCallLogs(List<DepotAidRequisitionCallLog> curalist) {
		if (curalist == null) {
			fhir._setAidRequisitionCallLog(null);
			return this;
		}
		List<DepotAidRequisitionCallLogDt> thelist = new ArrayList<>();
		for (DepotAidRequisitionCallLog curaobj : curalist) {
			thelist.add(curaobj == null ? null : curaobj.getBaseDt());
		}
		fhir._setAidRequisitionCallLog(thelist);
		return this;
	}

	/**
	 * Appends to the list _getAidRequisitionCallLog returns; a null argument adds a null entry.
	 */
	public DepotAidRequisition addAidRequisitionCallLog(DepotAidRequisitionCallLog curaObj) {
		fhir._getAidRequisitionCallLog().add(curaObj == null ? null : curaObj.getBaseDt());
		return this;
	}

	/**
	 * Creates an empty call log, attaches it through the one-argument overload and returns the new
	 * call log rather than this requisition. Chained calls after it therefore act on the call log.
	 */
	public DepotAidRequisitionCallLog addAidRequisitionCallLog() {
		DepotAidRequisitionCallLog curaObj = new DepotAidRequisitionCallLog();
		addAidRequisitionCallLog(curaObj);
		return curaObj;
	}

	// aidRequisitionContact
	public DepotAidRequisitionContact getAidRequisitionContact() {
		// A new DepotAidRequisitionContact wrapper around the stored element on each call.
		return new DepotAidRequisitionContact(fhir._getAidRequisitionContact());
	}

	/**
	 * Stores the element unwrapped by getBaseDt; null is passed on unchanged.
	 */
	public DepotAidRequisition setAidRequisitionContact(DepotAidRequisitionContact theValue) {
		fhir._setAidRequisitionContact(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	// callBeforeArrival
	public Boolean getCallBeforeArrival() {
		// getValue is called on the returned element with no null check, so _getCallBeforeArrival
		// must return an element. A BooleanDt with no value yields null, so callers must not unbox
		// the result without checking it.
		return fhir._getCallBeforeArrival().getValue();
	}

	/**
	 * A non-null Boolean is boxed into a new BooleanDt; null is passed on as null rather than as a
	 * BooleanDt without a value.
	 */
	public DepotAidRequisition setCallBeforeArrival(Boolean theValue) {
		fhir._setCallBeforeArrival(theValue == null ? null : new BooleanDt(theValue));
		return this;
	}

	// acute
	public Boolean getAcute() {
		// Same rules as getCallBeforeArrival: the element must exist, and the Boolean can be null.
		return fhir._getAcute().getValue();
	}

	/**
	 * A non-null Boolean is boxed into a new BooleanDt; null is passed on as null.
	 */
	public DepotAidRequisition setAcute(Boolean theValue) {
		fhir._setAcute(theValue == null ? null : new BooleanDt(theValue));
		return this;
	}

	// assignedCar
	public Coding getAssignedCar() {
		// A new Coding wrapper on each call, like getRequestingMunicipality.
		return new Coding(fhir._getAssignedCar());
	}

	/**
	 * Unwraps through getBaseDt; null passes null to _setAssignedCar.
	 */
	public DepotAidRequisition setAssignedCar(Coding theValue) {
		fhir._setAssignedCar(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	// aidRequisitionPlannedArrival
	public DepotAidRequisitionPlannedArrival getAidRequisitionPlannedArrival() {
		// A new DepotAidRequisitionPlannedArrival wrapper on each call.
		return new DepotAidRequisitionPlannedArrival(fhir._getAidRequisitionPlannedArrival());
	}

	/**
	 * Stores the element unwrapped by getBaseDt; null is passed on unchanged.
	 */
	public DepotAidRequisition setAidRequisitionPlannedArrival(DepotAidRequisitionPlannedArrival theValue) {
		fhir._setAidRequisitionPlannedArrival(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	// address
	public CuraAddress getAddress() {
		// A new address wrapper on each call. Its searchable parts are the address-* keys declared
		// above.
		return new CuraAddress(fhir._getAddress());
	}

	/**
	 * Stores the element unwrapped by getBaseDt; null is passed on unchanged.
	 */
	public DepotAidRequisition setAddress(CuraAddress theValue) {
		fhir._setAddress(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	// quarter
	public Coding getQuarter() {
		// A new Coding wrapper on each call.
		return new Coding(fhir._getQuarter());
	}

	/**
	 * Unwraps through getBaseDt; null passes null to _setQuarter.
	 */
	public DepotAidRequisition setQuarter(Coding theValue) {
		fhir._setQuarter(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	// hasHeavyAid
	public Boolean getHasHeavyAid() {
		// Same rules as getCallBeforeArrival: the element must exist, and the Boolean can be null.
		return fhir._getHasHeavyAid().getValue();
	}

	/**
	 * A non-null Boolean is boxed into a new BooleanDt; null is passed on as null.
	 */
	public DepotAidRequisition setHasHeavyAid(Boolean theValue) {
		fhir._setHasHeavyAid(theValue == null ? null : new BooleanDt(theValue));
		return this;
	}

	// homeSuitability
	public String getHomeSuitability() {
		// Dereferences _getHomeSuitability with no null check. A StringDt with no value gives
		// null, so an empty string and an unset value stay distinct.
		return fhir._getHomeSuitability().getValue();
	}

	/**
	 * A non-null String, including an empty one, is stored as a new StringDt; null is passed on as
	 * null.
	 */
	public DepotAidRequisition setHomeSuitability(String theValue) {
		fhir._setHomeSuitability(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	// failedReason
	public Coding getFailedReason() {
		// A new Coding wrapper on each call.
		return new Coding(fhir._getFailedReason());
	}

	/**
	 * Unwraps through getBaseDt; null passes null to _setFailedReason.
	 */
	public DepotAidRequisition setFailedReason(Coding theValue) {
		fhir._setFailedReason(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	// failedComment
	public String getFailedComment() {
		// Same rules as getHomeSuitability, for the free-text comment that goes with failedReason.
		return fhir._getFailedComment().getValue();
	}

	/**
	 * A non-null String is stored as a new StringDt; null is passed on as null.
	 */
	public DepotAidRequisition setFailedComment(String theValue) {
		fhir._setFailedComment(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	// shouldSendReceipt
	public Boolean getShouldSendReceipt() {
		// Same rules as getCallBeforeArrival: the element must exist, and the Boolean can be null.
		return fhir._getShouldSendReceipt().getValue();
	}

	/**
	 * A non-null Boolean is boxed into a new BooleanDt; null is passed on as null.
	 */
	public DepotAidRequisition setShouldSendReceipt(Boolean theValue) {
		fhir._setShouldSendReceipt(theValue == null ? null : new BooleanDt(theValue));
		return this;
	}

	// importantInformation
	public String getImportantInformation() {
		// Same rules as getHomeSuitability.
		return fhir._getImportantInformation().getValue();
	}

	/**
	 * A non-null String is stored as a new StringDt; null is passed on as null.
	 */
	public DepotAidRequisition setImportantInformation(String theValue) {
		fhir._setImportantInformation(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	// deliveryOption
	public AidRequisitionDeliveryOptionValueSet getDeliveryOption() {
		// Same pattern as getStatus: null when the code element is empty, otherwise the stored
		// code decoded through AidRequisitionDeliveryOptionValueSet.
		if (fhir._getDeliveryOption().isEmpty()) {
			return null;
		}
		return fhir._getDeliveryOption().getValueAsEnum();
	}

	/**
	 * Binds the enum with AidRequisitionDeliveryOptionValueSet.VALUESET_BINDER; null is passed on
	 * instead of an empty bound code.
	 */
	public DepotAidRequisition setDeliveryOption(AidRequisitionDeliveryOptionValueSet theValue) {
		fhir._setDeliveryOption(
				theValue == null ? null
						: new BoundCodeDt<>(AidRequisitionDeliveryOptionValueSet.VALUESET_BINDER, theValue));
		return this;
	}

	// deliveryDateOption
	public AidRequisitionDeliveryDateOptionValueSet getDeliveryDateOption() {
		// Same pattern as getDeliveryOption, decoding through
		// AidRequisitionDeliveryDateOptionValueSet.
		if (fhir._getDeliveryDateOption().isEmpty()) {
			return null;
		}
		return fhir._getDeliveryDateOption().getValueAsEnum();
	}

	/**
	 * Binds with AidRequisitionDeliveryDateOptionValueSet.VALUESET_BINDER; null is passed on as
	 * null.
	 */
	public DepotAidRequisition setDeliveryDateOption(AidRequisitionDeliveryDateOptionValueSet theValue) {
		fhir._setDeliveryDateOption(
				theValue == null ? null
						: new BoundCodeDt<>(AidRequisitionDeliveryDateOptionValueSet.VALUESET_BINDER, theValue));
		return this;
	}

	// complaint
	public Reference<DepotAidComplaint> getComplaint() {
		// A single reference wrapped anew on each call, matching INCLUDE_COMPLAINT for searches
		// that also fetch the complaint.
		return new Reference(fhir._getComplaint());
	}

	/**
	 * Unwraps through getBaseDt; null passes null to _setComplaint.
	 */
	public DepotAidRequisition setComplaint(Reference<DepotAidComplaint> theValue) {
		fhir._setComplaint(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	// unforeseenTime
	public Reference<DepotAidUnforeseenTime> getUnforeseenTime() {
		// A single reference wrapped anew on each call, matching INCLUDE_UNFORESEENTIME.
		return new Reference(fhir._getUnforeseenTime());
	}

	/**
	 * Unwraps through getBaseDt; null passes null to _setUnforeseenTime.
	 */
	public DepotAidRequisition setUnforeseenTime(Reference<DepotAidUnforeseenTime> theValue) {
		fhir._setUnforeseenTime(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	// rejectedReason
	public RejectedReason getRejectedReason() {
		// A new RejectedReason wrapper on each call. Its searchable parts are the explanation
		// string and the reason coding.
		return new RejectedReason(fhir._getRejectedReason());
	}

	/**
	 * Stores the element unwrapped by getBaseDt; null is passed on unchanged.
	 */
	public DepotAidRequisition setRejectedReason(RejectedReason theValue) {
		fhir._setRejectedReason(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	// depotAidRequisitionRequester
	public DepotAidRequisitionRequester getDepotAidRequisitionRequester() {
		// A new DepotAidRequisitionRequester wrapper on each call.
		return new DepotAidRequisitionRequester(fhir._getDepotAidRequisitionRequester());
	}

	/**
	 * Stores the element unwrapped by getBaseDt; null is passed on unchanged.
	 */
	public DepotAidRequisition setDepotAidRequisitionRequester(DepotAidRequisitionRequester theValue) {
		fhir._setDepotAidRequisitionRequester(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	// code
	public CodeableConceptDt getCode() {
		// Returns the raw CodeableConceptDt with no wrapper, so a caller edits it in place to
		// change the code.
		return fhir._getCode();
	}

	/**
	 * Delegates to the wrapped resource, which decides how a search parameter string maps to the
	 * stored values. The parameter should be one of the SP_ values, such as address-city, not an
	 * annotation name.
	 */
	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		return fhir.getFieldValuesForSearchParam(searchParam);
	}

	/**
	 * Looks the string up in the shared map, so any string initClientParamMap did not put in, such
	 * as the annotation name Basic-acute instead of acute, gives null. Going through
	 * getClientParamMap means the first call from any instance builds the map.
	 */
	@Override
	public IParam getClientParam(String searchParam) {
		return getClientParamMap().get(searchParam);
	}

	/**
	 * Fills a new HashMap from scratch, so it must only run under the lock taken by
	 * getClientParamMap. The keys are the exact SP_ strings, which mix dotted and hyphenated
	 * forms. Two puts with the same key would keep only the later value.
	 */
	private static void initClientParamMap() {
		clientParamMap = new HashMap<>();
		// _id is not one of this class's SP_ constants; mapping it to FhirWrapper.RES_ID lets a
		// search by resource id go through the same lookup as the declared fields.
		clientParamMap.put("_id", FhirWrapper.RES_ID);
		// Entries are grouped in the same order as the client param declarations above, which
		// makes it easier to check that a new parameter has been both declared and registered.
		clientParamMap.put(SP_STATUS, STATUS);
		clientParamMap.put(SP_INTENT, INTENT);
		clientParamMap.put(SP_FOR, FOR);
		clientParamMap.put(SP_REQUESTINGMUNICIPALITY, REQUESTINGMUNICIPALITY);
		clientParamMap.put(SP_REQUESTINGMUNICIPALITY_SYSTEM, REQUESTINGMUNICIPALITY_SYSTEM);
		clientParamMap.put(SP_REQUESTINGMUNICIPALITY_VERSION, REQUESTINGMUNICIPALITY_VERSION);
		clientParamMap.put(SP_REQUESTINGMUNICIPALITY_CODE, REQUESTINGMUNICIPALITY_CODE);
		clientParamMap.put(SP_REQUESTINGMUNICIPALITY_DISPLAY, REQUESTINGMUNICIPALITY_DISPLAY);
		clientParamMap.put(SP_REQUESTINGMUNICIPALITY_USERSELECTED, REQUESTINGMUNICIPALITY_USERSELECTED);
		clientParamMap.put(SP_NOTE, NOTE);
		clientParamMap.put(SP_NOTE_AUTHOR, NOTE_AUTHOR);
		clientParamMap.put(SP_NOTE_TIME, NOTE_TIME);
		clientParamMap.put(SP_NOTE_TEXT, NOTE_TEXT);
		clientParamMap.put(SP_CREATEDBY_NAME, CREATEDBY_NAME);
		clientParamMap.put(SP_CREATEDBY_ROLE, CREATEDBY_ROLE);
		clientParamMap.put(SP_CREATEDBY_ORGANIZATION, CREATEDBY_ORGANIZATION);
		clientParamMap.put(SP_CREATEDBY_ORGANIZATIONID, CREATEDBY_ORGANIZATIONID);
		clientParamMap.put(SP_CREATEDBY_ORGANIZATIONID_USE, CREATEDBY_ORGANIZATIONID_USE);
		clientParamMap.put(SP_CREATEDBY_ORGANIZATIONID_TYPE, CREATEDBY_ORGANIZATIONID_TYPE);
		clientParamMap.put(SP_CREATEDBY_ORGANIZATIONID_TYPE_CODING, CREATEDBY_ORGANIZATIONID_TYPE_CODING);
		clientParamMap.put(SP_CREATEDBY_ORGANIZATIONID_TYPE_CODING_SYSTEM, CREATEDBY_ORGANIZATIONID_TYPE_CODING_SYSTEM);
		clientParamMap.put(SP_CREATEDBY_ORGANIZATIONID_TYPE_CODING_VERSION, CREATEDBY_ORGANIZATIONID_TYPE_CODING_VERSION);
		clientParamMap.put(SP_CREATEDBY_ORGANIZATIONID_TYPE_CODING_CODE, CREATEDBY_ORGANIZATIONID_TYPE_CODING_CODE);
		clientParamMap.put(SP_CREATEDBY_ORGANIZATIONID_TYPE_CODING_DISPLAY, CREATEDBY_ORGANIZATIONID_TYPE_CODING_DISPLAY);
		clientParamMap.put(SP_CREATEDBY_ORGANIZATIONID_TYPE_CODING_USERSELECTED, CREATEDBY_ORGANIZATIONID_TYPE_CODING_USERSELECTED);
		clientParamMap.put(SP_CREATEDBY_ORGANIZATIONID_TYPE_TEXT, CREATEDBY_ORGANIZATIONID_TYPE_TEXT);
		clientParamMap.put(SP_CREATEDBY_ORGANIZATIONID_SYSTEM, CREATEDBY_ORGANIZATIONID_SYSTEM);
		clientParamMap.put(SP_CREATEDBY_ORGANIZATIONID_VALUE, CREATEDBY_ORGANIZATIONID_VALUE);
		clientParamMap.put(SP_CREATEDBY_ORGANIZATIONID_PERIOD, CREATEDBY_ORGANIZATIONID_PERIOD);
		clientParamMap.put(SP_CREATEDBY_ORGANIZATIONID_PERIOD_START, CREATEDBY_ORGANIZATIONID_PERIOD_START);
		clientParamMap.put(SP_CREATEDBY_ORGANIZATIONID_PERIOD_END, CREATEDBY_ORGANIZATIONID_PERIOD_END);
		clientParamMap.put(SP_CREATEDBY_ORGANIZATIONID_ASSIGNER, CREATEDBY_ORGANIZATIONID_ASSIGNER);
		clientParamMap.put(SP_LASTMODIFIEDBY_NAME, LASTMODIFIEDBY_NAME);
		clientParamMap.put(SP_LASTMODIFIEDBY_ROLE, LASTMODIFIEDBY_ROLE);
		clientParamMap.put(SP_LASTMODIFIEDBY_ORGANIZATION, LASTMODIFIEDBY_ORGANIZATION);
		// The five task references are registered here. Their types match the Include constants,
		// so a search can both filter by a task and include it.
		clientParamMap.put(SP_DELIVERYTASK, DELIVERYTASK);
		clientParamMap.put(SP_REPAIRTASK, REPAIRTASK);
		clientParamMap.put(SP_PICKUPTASK, PICKUPTASK);
		clientParamMap.put(SP_ADHOCTASK, ADHOCTASK);
		clientParamMap.put(SP_SERVICEINSPECTIONTASK, SERVICEINSPECTIONTASK);
		clientParamMap.put(SP_AIDREQUISITIONRECIPIENT_NAME, AIDREQUISITIONRECIPIENT_NAME);
		clientParamMap.put(SP_AIDREQUISITIONRECIPIENT_NAME_USE, AIDREQUISITIONRECIPIENT_NAME_USE);
		clientParamMap.put(SP_AIDREQUISITIONRECIPIENT_NAME_TEXT, AIDREQUISITIONRECIPIENT_NAME_TEXT);
		clientParamMap.put(SP_AIDREQUISITIONRECIPIENT_NAME_FAMILY, AIDREQUISITIONRECIPIENT_NAME_FAMILY);
		clientParamMap.put(SP_AIDREQUISITIONRECIPIENT_NAME_GIVEN, AIDREQUISITIONRECIPIENT_NAME_GIVEN);
		clientParamMap.put(SP_AIDREQUISITIONRECIPIENT_NAME_PREFIX, AIDREQUISITIONRECIPIENT_NAME_PREFIX);
		clientParamMap.put(SP_AIDREQUISITIONRECIPIENT_NAME_SUFFIX, AIDREQUISITIONRECIPIENT_NAME_SUFFIX);
		clientParamMap.put(SP_AIDREQUISITIONRECIPIENT_NAME_PERIOD, AIDREQUISITIONRECIPIENT_NAME_PERIOD);
		clientParamMap.put(SP_AIDREQUISITIONRECIPIENT_NAME_PERIOD_START, AIDREQUISITIONRECIPIENT_NAME_PERIOD_START);
		clientParamMap.put(SP_AIDREQUISITIONRECIPIENT_NAME_PERIOD_END, AIDREQUISITIONRECIPIENT_NAME_PERIOD_END);
		clientParamMap.put(SP_AIDREQUISITIONRECIPIENT_TELECOM, AIDREQUISITIONRECIPIENT_TELECOM);
		clientParamMap.put(SP_AIDREQUISITIONRECIPIENT_TELECOM_SYSTEM, AIDREQUISITIONRECIPIENT_TELECOM_SYSTEM);
		clientParamMap.put(SP_AIDREQUISITIONRECIPIENT_TELECOM_VALUE, AIDREQUISITIONRECIPIENT_TELECOM_VALUE);
		clientParamMap.put(SP_AIDREQUISITIONRECIPIENT_TELECOM_USE, AIDREQUISITIONRECIPIENT_TELECOM_USE);
		clientParamMap.put(SP_AIDREQUISITIONRECIPIENT_TELECOM_RANK, AIDREQUISITIONRECIPIENT_TELECOM_RANK);
		clientParamMap.put(SP_AIDREQUISITIONRECIPIENT_TELECOM_PERIOD, AIDREQUISITIONRECIPIENT_TELECOM_PERIOD);
		clientParamMap.put(SP_AIDREQUISITIONRECIPIENT_TELECOM_PERIOD_START, AIDREQUISITIONRECIPIENT_TELECOM_PERIOD_START);
		clientParamMap.put(SP_AIDREQUISITIONRECIPIENT_TELECOM_PERIOD_END, AIDREQUISITIONRECIPIENT_TELECOM_PERIOD_END);
		// The keys in this group mix separators: SP_AIDREQUISITIONCALLLOG_CALLTIME is
		// aidRequisitionCallLog.callTime with a dot, while the period start and end keys use
		// hyphens. Lookups should therefore use the constants rather than strings built by hand.
		clientParamMap.put(SP_AIDREQUISITIONCALLLOG_CALLTIME, AIDREQUISITIONCALLLOG_CALLTIME);
		clientParamMap.put(SP_AIDREQUISITIONCALLLOG_TELECOM, AIDREQUISITIONCALLLOG_TELECOM);
		clientParamMap.put(SP_AIDREQUISITIONCALLLOG_TELECOM_SYSTEM, AIDREQUISITIONCALLLOG_TELECOM_SYSTEM);
		clientParamMap.put(SP_AIDREQUISITIONCALLLOG_TELECOM_VALUE, AIDREQUISITIONCALLLOG_TELECOM_VALUE);
		clientParamMap.put(SP_AIDREQUISITIONCALLLOG_TELECOM_USE, AIDREQUISITIONCALLLOG_TELECOM_USE);
		clientParamMap.put(SP_AIDREQUISITIONCALLLOG_TELECOM_RANK, AIDREQUISITIONCALLLOG_TELECOM_RANK);
		clientParamMap.put(SP_AIDREQUISITIONCALLLOG_TELECOM_PERIOD, AIDREQUISITIONCALLLOG_TELECOM_PERIOD);
		clientParamMap.put(SP_AIDREQUISITIONCALLLOG_TELECOM_PERIOD_START, AIDREQUISITIONCALLLOG_TELECOM_PERIOD_START);
		clientParamMap.put(SP_AIDREQUISITIONCALLLOG_TELECOM_PERIOD_END, AIDREQUISITIONCALLLOG_TELECOM_PERIOD_END);
		clientParamMap.put(SP_AIDREQUISITIONCONTACT_NAME, AIDREQUISITIONCONTACT_NAME);
		clientParamMap.put(SP_AIDREQUISITIONCONTACT_NAME_USE, AIDREQUISITIONCONTACT_NAME_USE);
		clientParamMap.put(SP_AIDREQUISITIONCONTACT_NAME_TEXT, AIDREQUISITIONCONTACT_NAME_TEXT);
		clientParamMap.put(SP_AIDREQUISITIONCONTACT_NAME_FAMILY, AIDREQUISITIONCONTACT_NAME_FAMILY);
		clientParamMap.put(SP_AIDREQUISITIONCONTACT_NAME_GIVEN, AIDREQUISITIONCONTACT_NAME_GIVEN);
		clientParamMap.put(SP_AIDREQUISITIONCONTACT_NAME_PREFIX, AIDREQUISITIONCONTACT_NAME_PREFIX);
		clientParamMap.put(SP_AIDREQUISITIONCONTACT_NAME_SUFFIX, AIDREQUISITIONCONTACT_NAME_SUFFIX);
		clientParamMap.put(SP_AIDREQUISITIONCONTACT_NAME_PERIOD, AIDREQUISITIONCONTACT_NAME_PERIOD);
		clientParamMap.put(SP_AIDREQUISITIONCONTACT_NAME_PERIOD_START, AIDREQUISITIONCONTACT_NAME_PERIOD_START);
		clientParamMap.put(SP_AIDREQUISITIONCONTACT_NAME_PERIOD_END, AIDREQUISITIONCONTACT_NAME_PERIOD_END);
		clientParamMap.put(SP_AIDREQUISITIONCONTACT_TELECOM, AIDREQUISITIONCONTACT_TELECOM);
		clientParamMap.put(SP_AIDREQUISITIONCONTACT_TELECOM_SYSTEM, AIDREQUISITIONCONTACT_TELECOM_SYSTEM);
		clientParamMap.put(SP_AIDREQUISITIONCONTACT_TELECOM_VALUE, AIDREQUISITIONCONTACT_TELECOM_VALUE);
		clientParamMap.put(SP_AIDREQUISITIONCONTACT_TELECOM_USE, AIDREQUISITIONCONTACT_TELECOM_USE);
		clientParamMap.put(SP_AIDREQUISITIONCONTACT_TELECOM_RANK, AIDREQUISITIONCONTACT_TELECOM_RANK);
		clientParamMap.put(SP_AIDREQUISITIONCONTACT_TELECOM_PERIOD, AIDREQUISITIONCONTACT_TELECOM_PERIOD);
		clientParamMap.put(SP_AIDREQUISITIONCONTACT_TELECOM_PERIOD_START, AIDREQUISITIONCONTACT_TELECOM_PERIOD_START);
		clientParamMap.put(SP_AIDREQUISITIONCONTACT_TELECOM_PERIOD_END, AIDREQUISITIONCONTACT_TELECOM_PERIOD_END);
		clientParamMap.put(SP_CALLBEFOREARRIVAL, CALLBEFOREARRIVAL);
		clientParamMap.put(SP_ACUTE, ACUTE);
		clientParamMap.put(SP_ASSIGNEDCAR, ASSIGNEDCAR);
		clientParamMap.put(SP_ASSIGNEDCAR_SYSTEM, ASSIGNEDCAR_SYSTEM);
		clientParamMap.put(SP_ASSIGNEDCAR_VERSION, ASSIGNEDCAR_VERSION);
		clientParamMap.put(SP_ASSIGNEDCAR_CODE, ASSIGNEDCAR_CODE);
		clientParamMap.put(SP_ASSIGNEDCAR_DISPLAY, ASSIGNEDCAR_DISPLAY);
		clientParamMap.put(SP_ASSIGNEDCAR_USERSELECTED, ASSIGNEDCAR_USERSELECTED);
		clientParamMap.put(SP_AIDREQUISITIONPLANNEDARRIVAL_PERIOD, AIDREQUISITIONPLANNEDARRIVAL_PERIOD);
		clientParamMap.put(SP_AIDREQUISITIONPLANNEDARRIVAL_PERIOD_START, AIDREQUISITIONPLANNEDARRIVAL_PERIOD_START);
		clientParamMap.put(SP_AIDREQUISITIONPLANNEDARRIVAL_PERIOD_END, AIDREQUISITIONPLANNEDARRIVAL_PERIOD_END);
		clientParamMap.put(SP_AIDREQUISITIONPLANNEDARRIVAL_BAND, AIDREQUISITIONPLANNEDARRIVAL_BAND);
		clientParamMap.put(SP_AIDREQUISITIONPLANNEDARRIVAL_CONFIGURABLEBAND, AIDREQUISITIONPLANNEDARRIVAL_CONFIGURABLEBAND);
		clientParamMap.put(SP_AIDREQUISITIONPLANNEDARRIVAL_CONFIGURABLEBAND_SYSTEM, AIDREQUISITIONPLANNEDARRIVAL_CONFIGURABLEBAND_SYSTEM);
		clientParamMap.put(SP_AIDREQUISITIONPLANNEDARRIVAL_CONFIGURABLEBAND_VERSION, AIDREQUISITIONPLANNEDARRIVAL_CONFIGURABLEBAND_VERSION);
		clientParamMap.put(SP_AIDREQUISITIONPLANNEDARRIVAL_CONFIGURABLEBAND_CODE, AIDREQUISITIONPLANNEDARRIVAL_CONFIGURABLEBAND_CODE);
		clientParamMap.put(SP_AIDREQUISITIONPLANNEDARRIVAL_CONFIGURABLEBAND_DISPLAY, AIDREQUISITIONPLANNEDARRIVAL_CONFIGURABLEBAND_DISPLAY);
		clientParamMap.put(SP_AIDREQUISITIONPLANNEDARRIVAL_CONFIGURABLEBAND_USERSELECTED, AIDREQUISITIONPLANNEDARRIVAL_CONFIGURABLEBAND_USERSELECTED);
		// Every address sub-key is registered here. A new address child needs an SP_ constant, a
		// client param and a put here before getClientParam can find it.
		clientParamMap.put(SP_ADDRESS, ADDRESS);
		clientParamMap.put(SP_ADDRESS_USE, ADDRESS_USE);
		clientParamMap.put(SP_ADDRESS_TYPE, ADDRESS_TYPE);
		clientParamMap.put(SP_ADDRESS_TEXT, ADDRESS_TEXT);
		clientParamMap.put(SP_ADDRESS_LINE, ADDRESS_LINE);
		clientParamMap.put(SP_ADDRESS_CITY, ADDRESS_CITY);
		clientParamMap.put(SP_ADDRESS_DISTRICT, ADDRESS_DISTRICT);
		clientParamMap.put(SP_ADDRESS_STATE, ADDRESS_STATE);
		clientParamMap.put(SP_ADDRESS_POSTALCODE, ADDRESS_POSTALCODE);
		clientParamMap.put(SP_ADDRESS_COUNTRY, ADDRESS_COUNTRY);
		clientParamMap.put(SP_ADDRESS_PERIOD, ADDRESS_PERIOD);
		clientParamMap.put(SP_ADDRESS_PERIOD_START, ADDRESS_PERIOD_START);
		clientParamMap.put(SP_ADDRESS_PERIOD_END, ADDRESS_PERIOD_END);
		clientParamMap.put(SP_ADDRESS_COLINE, ADDRESS_COLINE);
		clientParamMap.put(SP_ADDRESS_STREETCODE, ADDRESS_STREETCODE);
		clientParamMap.put(SP_ADDRESS_STREETCODE_SYSTEM, ADDRESS_STREETCODE_SYSTEM);
		clientParamMap.put(SP_ADDRESS_STREETCODE_VERSION, ADDRESS_STREETCODE_VERSION);
		clientParamMap.put(SP_ADDRESS_STREETCODE_CODE, ADDRESS_STREETCODE_CODE);
		clientParamMap.put(SP_ADDRESS_STREETCODE_DISPLAY, ADDRESS_STREETCODE_DISPLAY);
		clientParamMap.put(SP_ADDRESS_STREETCODE_USERSELECTED, ADDRESS_STREETCODE_USERSELECTED);
		clientParamMap.put(SP_ADDRESS_MUNICIPALITYCODE, ADDRESS_MUNICIPALITYCODE);
		clientParamMap.put(SP_ADDRESS_MUNICIPALITYCODE_SYSTEM, ADDRESS_MUNICIPALITYCODE_SYSTEM);
		clientParamMap.put(SP_ADDRESS_MUNICIPALITYCODE_VERSION, ADDRESS_MUNICIPALITYCODE_VERSION);
		clientParamMap.put(SP_ADDRESS_MUNICIPALITYCODE_CODE, ADDRESS_MUNICIPALITYCODE_CODE);
		clientParamMap.put(SP_ADDRESS_MUNICIPALITYCODE_DISPLAY, ADDRESS_MUNICIPALITYCODE_DISPLAY);
		clientParamMap.put(SP_ADDRESS_MUNICIPALITYCODE_USERSELECTED, ADDRESS_MUNICIPALITYCODE_USERSELECTED);
		clientParamMap.put(SP_ADDRESS_PARTOFMUNICIPALITY, ADDRESS_PARTOFMUNICIPALITY);
		clientParamMap.put(SP_ADDRESS_PARTOFMUNICIPALITY_SYSTEM, ADDRESS_PARTOFMUNICIPALITY_SYSTEM);
		clientParamMap.put(SP_ADDRESS_PARTOFMUNICIPALITY_VERSION, ADDRESS_PARTOFMUNICIPALITY_VERSION);
		clientParamMap.put(SP_ADDRESS_PARTOFMUNICIPALITY_CODE, ADDRESS_PARTOFMUNICIPALITY_CODE);
		clientParamMap.put(SP_ADDRESS_PARTOFMUNICIPALITY_DISPLAY, ADDRESS_PARTOFMUNICIPALITY_DISPLAY);
		clientParamMap.put(SP_ADDRESS_PARTOFMUNICIPALITY_USERSELECTED, ADDRESS_PARTOFMUNICIPALITY_USERSELECTED);
		clientParamMap.put(SP_QUARTER, QUARTER);
		clientParamMap.put(SP_QUARTER_SYSTEM, QUARTER_SYSTEM);
		clientParamMap.put(SP_QUARTER_VERSION, QUARTER_VERSION);
		clientParamMap.put(SP_QUARTER_CODE, QUARTER_CODE);
		clientParamMap.put(SP_QUARTER_DISPLAY, QUARTER_DISPLAY);
		clientParamMap.put(SP_QUARTER_USERSELECTED, QUARTER_USERSELECTED);
		clientParamMap.put(SP_HASHEAVYAID, HASHEAVYAID);
		clientParamMap.put(SP_HOMESUITABILITY, HOMESUITABILITY);
		clientParamMap.put(SP_FAILEDREASON, FAILEDREASON);
		clientParamMap.put(SP_FAILEDREASON_SYSTEM, FAILEDREASON_SYSTEM);
		clientParamMap.put(SP_FAILEDREASON_VERSION, FAILEDREASON_VERSION);
		clientParamMap.put(SP_FAILEDREASON_CODE, FAILEDREASON_CODE);
		clientParamMap.put(SP_FAILEDREASON_DISPLAY, FAILEDREASON_DISPLAY);
		clientParamMap.put(SP_FAILEDREASON_USERSELECTED, FAILEDREASON_USERSELECTED);
		clientParamMap.put(SP_FAILEDCOMMENT, FAILEDCOMMENT);
		clientParamMap.put(SP_SHOULDSENDRECEIPT, SHOULDSENDRECEIPT);
		clientParamMap.put(SP_IMPORTANTINFORMATION, IMPORTANTINFORMATION);
		clientParamMap.put(SP_DELIVERYOPTION, DELIVERYOPTION);
		clientParamMap.put(SP_DELIVERYDATEOPTION, DELIVERYDATEOPTION);
		clientParamMap.put(SP_COMPLAINT, COMPLAINT);
		clientParamMap.put(SP_UNFORESEENTIME, UNFORESEENTIME);
		clientParamMap.put(SP_REJECTEDREASON_REASON, REJECTEDREASON_REASON);
		clientParamMap.put(SP_REJECTEDREASON_REASON_SYSTEM, REJECTEDREASON_REASON_SYSTEM);
		clientParamMap.put(SP_REJECTEDREASON_REASON_VERSION, REJECTEDREASON_REASON_VERSION);
		clientParamMap.put(SP_REJECTEDREASON_REASON_CODE, REJECTEDREASON_REASON_CODE);
		clientParamMap.put(SP_REJECTEDREASON_REASON_DISPLAY, REJECTEDREASON_REASON_DISPLAY);
		clientParamMap.put(SP_REJECTEDREASON_REASON_USERSELECTED, REJECTEDREASON_REASON_USERSELECTED);
		clientParamMap.put(SP_REJECTEDREASON_EXPLANATION, REJECTEDREASON_EXPLANATION);
		clientParamMap.put(SP_DEPOTAIDREQUISITIONREQUESTER_NAME, DEPOTAIDREQUISITIONREQUESTER_NAME);
		clientParamMap.put(SP_DEPOTAIDREQUISITIONREQUESTER_TELECOM, DEPOTAIDREQUISITIONREQUESTER_TELECOM);
		clientParamMap.put(SP_DEPOTAIDREQUISITIONREQUESTER_TELECOM_SYSTEM, DEPOTAIDREQUISITIONREQUESTER_TELECOM_SYSTEM);
		clientParamMap.put(SP_DEPOTAIDREQUISITIONREQUESTER_TELECOM_VALUE, DEPOTAIDREQUISITIONREQUESTER_TELECOM_VALUE);
		clientParamMap.put(SP_DEPOTAIDREQUISITIONREQUESTER_TELECOM_USE, DEPOTAIDREQUISITIONREQUESTER_TELECOM_USE);
		clientParamMap.put(SP_DEPOTAIDREQUISITIONREQUESTER_TELECOM_RANK, DEPOTAIDREQUISITIONREQUESTER_TELECOM_RANK);
		clientParamMap.put(SP_DEPOTAIDREQUISITIONREQUESTER_TELECOM_PERIOD, DEPOTAIDREQUISITIONREQUESTER_TELECOM_PERIOD);
		clientParamMap.put(SP_DEPOTAIDREQUISITIONREQUESTER_TELECOM_PERIOD_START, DEPOTAIDREQUISITIONREQUESTER_TELECOM_PERIOD_START);
		clientParamMap.put(SP_DEPOTAIDREQUISITIONREQUESTER_TELECOM_PERIOD_END, DEPOTAIDREQUISITIONREQUESTER_TELECOM_PERIOD_END);
		// The last group registers the code CodeableConcept and its coding children. The map is
		// then complete and is returned by getClientParamMap without any further changes.
		clientParamMap.put(SP_CODE, CODE);
		clientParamMap.put(SP_CODE_CODING, CODE_CODING);
		clientParamMap.put(SP_CODE_CODING_SYSTEM, CODE_CODING_SYSTEM);
		clientParamMap.put(SP_CODE_CODING_VERSION, CODE_CODING_VERSION);
		clientParamMap.put(SP_CODE_CODING_CODE, CODE_CODING_CODE);
		clientParamMap.put(SP_CODE_CODING_DISPLAY, CODE_CODING_DISPLAY);
		clientParamMap.put(SP_CODE_CODING_USERSELECTED, CODE_CODING_USERSELECTED);
		clientParamMap.put(SP_CODE_TEXT, CODE_TEXT);
	}

	/**
	 * Static and synchronized on the class, so two threads calling at once cannot both run
	 * initClientParamMap or read a half-filled map through this method. Each call wraps the same
	 * HashMap in a new unmodifiable view, so callers cannot put or remove entries, and nothing
	 * writes to it after it is filled.
	 */
	public static synchronized Map<String, IParam> getClientParamMap() {
		// A null field means the map has not been built yet, and this check is the only place
		// initClientParamMap is called from.
		if (clientParamMap == null) {
			initClientParamMap();
		}
		// The view is backed by the shared map, and callers that try to change it get
		// UnsupportedOperationException.
		return Collections.unmodifiableMap(clientParamMap);
	}

}
