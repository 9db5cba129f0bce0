/*
 * Wraps a DepotAidPickupTaskFHIR resource, which is exposed under the FHIR type name "Basic",
 * behind typed getters and fluent setters that return the wrapper so calls can be chained.
 * Constructing the wrapper makes sure a resource object exists, then either stamps the pickup-task
 * profile onto its meta or insists the profile is already listed. Static constants define the
 * element names, the search parameter strings with their element paths, matching client parameter
 * objects and includes for the referenced resources. getClientParamMap lazily builds one shared
 * name-to-parameter table, and getClientParam resolves search parameter names through it.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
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
import com.privivio.cura.services.api.resources.fhir.DepotAidPickupTaskFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.AidRequisitionTaskStatus;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The inherited fhir field holds the wrapped resource, and every accessor below reads or writes
 * through it.
 */
public class  DepotAidPickupTask extends FhirWrapper<DepotAidPickupTaskFHIR> 
{
	/**
	 * Resource type name returned by getFhirName; the include constants spell out "Basic"
	 * themselves instead of using this constant.
	 */
	public static final String 	FHIR_NAME		= "Basic";
	/**
	 * Returned by getFhirId.
	 */
	public static final String	FHIR_ID		            = "DepotAidPickupTask";
	/**
	 * Profile URI that registerProfile adds to an unprofiled resource or requires to be present
	 * already.
	 */
	public static final String 	FHIR_PROFILE	= "http://curafhir.dk/p/DepotAidPickupTask";
	//Value sets:
	public static final String VS_STATUS = "http://curafhir.dk/vs/aidRequisitionTaskStatus-valueSet";

	//Elements:
	public static final String 	FIELD_STATUS			= "status";
	public static final String 	FIELD_BASEDON			= "basedOn";
	public static final String 	FIELD_COMMENT			= "comment";
	/**
	 * Besides naming the element, this value and the next two referenced fields form the
	 * right-hand side of the INCLUDE_* constants.
	 */
	public static final String 	FIELD_ORDEREDITEM		= "orderedItem";
	public static final String 	FIELD_REQUIRESREPLACEMENT= "requiresReplacement";
	public static final String 	FIELD_REPLACEMENTAID	= "replacementAid";
	public static final String 	FIELD_WORKSHEET			= "worksheet";
	public static final String 	FIELD_CODE				= "code";

	//Search params:	
	@SearchParamDefinition(name="Basic-status", 							path="Basic.status")
	public static final String 	SP_STATUS 					= "status";
	/**
	 * Each annotated constant pairs a query name with the element path it searches; the string
	 * value is also the key used in clientParamMap.
	 */
	@SearchParamDefinition(name="Basic-basedOn", 							path="Basic.basedOn")
	public static final String 	SP_BASEDON 					= "basedOn";
	@SearchParamDefinition(name="Basic-basedOn-use",						path="Basic.basedOn.use")
	public static final String 	SP_BASEDON_USE 				= "basedOn.use";
	@SearchParamDefinition(name="Basic-basedOn-type",						path="Basic.basedOn.type")
	public static final String	SP_BASEDON_TYPE 			= "basedOn.type";
	@SearchParamDefinition(name="Basic-basedOn-type-coding",				path="Basic.basedOn.type.coding")
	public static final String 	SP_BASEDON_TYPE_CODING 		= "basedOn.type.coding";
	@SearchParamDefinition(name="Basic-basedOn-type-coding-system",			path="Basic.basedOn.type.coding.system")
	public static final String 	SP_BASEDON_TYPE_CODING_SYSTEM = "basedOn.type.coding.system";
	@SearchParamDefinition(name="Basic-basedOn-type-coding-version",		path="Basic.basedOn.type.coding.version")
	public static final String 	SP_BASEDON_TYPE_CODING_VERSION = "basedOn.type.coding.version";
	@SearchParamDefinition(name="Basic-basedOn-type-coding-code",			path="Basic.basedOn.type.coding.code")
	public static final String 	SP_BASEDON_TYPE_CODING_CODE = "basedOn.type.coding.code";
	@SearchParamDefinition(name="Basic-basedOn-type-coding-display",		path="Basic.basedOn.type.coding.display")
	public static final String 	SP_BASEDON_TYPE_CODING_DISPLAY = "basedOn.type.coding.display";
	@SearchParamDefinition(name="Basic-basedOn-type-coding-userSelected",	path="Basic.basedOn.type.coding.userSelected")
	public static final String 	SP_BASEDON_TYPE_CODING_USERSELECTED = "basedOn.type.coding.userSelected";
	@SearchParamDefinition(name="Basic-basedOn-type-text",					path="Basic.basedOn.type.text")
	public static final String 	SP_BASEDON_TYPE_TEXT = "basedOn.type.text";
	@SearchParamDefinition(name="Basic-basedOn-system",						path="Basic.basedOn.system")
	public static final String 	SP_BASEDON_SYSTEM 			= "basedOn.system";
	@SearchParamDefinition(name="Basic-basedOn-value",						path="Basic.basedOn.value")
	public static final String 	SP_BASEDON_VALUE 			= "basedOn.value";
	@SearchParamDefinition(name="Basic-basedOn-period",						path="Basic.basedOn.period")
	public static final String 	SP_BASEDON_PERIOD 			= "basedOn.period";
	/**
	 * Unlike the dotted names around it, the period start and end names use hyphens; the map key
	 * and the client parameter share the same constant, so lookups stay consistent as long as both
	 * keep using it.
	 */
	@SearchParamDefinition(name="Basic-basedOn-period-start",				path="Basic.basedOn.period.start")
	public static final String 	SP_BASEDON_PERIOD_START 	= "basedOn-period-start";
	@SearchParamDefinition(name="Basic-basedOn-period-end",					path="Basic.basedOn.period.end")
	public static final String 	SP_BASEDON_PERIOD_END 		= "basedOn-period-end";
	@SearchParamDefinition(name="Basic-basedOn-assigner",					path="Basic.basedOn.assigner")
	public static final String 	SP_BASEDON_ASSIGNER 		= "basedOn.assigner";
	@SearchParamDefinition(name="Basic-comment",							path="Basic.comment")
	public static final String 	SP_COMMENT 					= "comment";
	@SearchParamDefinition(name="Basic-orderedItem",						path="Basic.orderedItem")
	public static final String 	SP_ORDEREDITEM 				= "orderedItem";
	@SearchParamDefinition(name="Basic-requiresReplacement",				path="Basic.requiresReplacement")
	public static final String 	SP_REQUIRESREPLACEMENT 		= "requiresReplacement";
	@SearchParamDefinition(name="Basic-replacementAid",						path="Basic.replacementAid")
	public static final String 	SP_REPLACEMENTAID 			= "replacementAid";
	@SearchParamDefinition(name="Basic-worksheet",							path="Basic.worksheet")
	public static final String 	SP_WORKSHEET 				= "worksheet";
	@SearchParamDefinition(name="Basic-code",								path="Basic.code")
	public static final String 	SP_CODE 					= "code";
	@SearchParamDefinition(name="Basic-code-coding",						path="Basic.code.coding")
	public static final String 	SP_CODE_CODING 				= "code.coding";
	@SearchParamDefinition(name="Basic-code-coding-system",					path="Basic.code.coding.system")
	public static final String 	SP_CODE_CODING_SYSTEM 		= "code.coding.system";
	@SearchParamDefinition(name="Basic-code-coding-version",				path="Basic.code.coding.version")
	public static final String 	SP_CODE_CODING_VERSION 		= "code.coding.version";
	@SearchParamDefinition(name="Basic-code-coding-code",					path="Basic.code.coding.code")
	public static final String 	SP_CODE_CODING_CODE 		= "code.coding.code";
	@SearchParamDefinition(name="Basic-code-coding-display",				path="Basic.code.coding.display")
	public static final String 	SP_CODE_CODING_DISPLAY 		= "code.coding.display";
	@SearchParamDefinition(name="Basic-code-coding-userSelected",			path="Basic.code.coding.userSelected")
	public static final String 	SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";
	@SearchParamDefinition(name="Basic-code-text",							path="Basic.code.text")
	public static final String 	SP_CODE_TEXT 				= "code.text";

	//All the above search parameters defined as parameters to search by 
	public static final StringClientParam STATUS 							= new StringClientParam(SP_STATUS);
	/**
	 * The client parameter class follows the kind of element: token for coded or identifier-like
	 * values and flags, string for free text, uri for systems, date for periods and
	 * FhirReferenceClientParam for references.
	 */
	public static final TokenClientParam BASEDON 							= new TokenClientParam(SP_BASEDON);
	public static final StringClientParam BASEDON_USE 						= new StringClientParam(SP_BASEDON_USE);
	public static final TokenClientParam BASEDON_TYPE 						= new TokenClientParam(SP_BASEDON_TYPE);
	public static final TokenClientParam BASEDON_TYPE_CODING 				= new TokenClientParam(SP_BASEDON_TYPE_CODING);
	public static final UriClientParam BASEDON_TYPE_CODING_SYSTEM			= new UriClientParam(SP_BASEDON_TYPE_CODING_SYSTEM);
	public static final StringClientParam BASEDON_TYPE_CODING_VERSION 		= new StringClientParam(SP_BASEDON_TYPE_CODING_VERSION);
	public static final StringClientParam BASEDON_TYPE_CODING_CODE 			= new StringClientParam(SP_BASEDON_TYPE_CODING_CODE);
	public static final StringClientParam BASEDON_TYPE_CODING_DISPLAY 		= new StringClientParam(SP_BASEDON_TYPE_CODING_DISPLAY);
	public static final TokenClientParam BASEDON_TYPE_CODING_USERSELECTED 	= new TokenClientParam(SP_BASEDON_TYPE_CODING_USERSELECTED);
	public static final StringClientParam BASEDON_TYPE_TEXT 				= new StringClientParam(SP_BASEDON_TYPE_TEXT);
	public static final UriClientParam BASEDON_SYSTEM 						= new UriClientParam(SP_BASEDON_SYSTEM);
	public static final StringClientParam BASEDON_VALUE 					= new StringClientParam(SP_BASEDON_VALUE);
	public static final DateClientParam BASEDON_PERIOD 						= new DateClientParam(SP_BASEDON_PERIOD);
	public static final DateClientParam BASEDON_PERIOD_START 				= new DateClientParam(SP_BASEDON_PERIOD_START);
	public static final DateClientParam BASEDON_PERIOD_END					= new DateClientParam(SP_BASEDON_PERIOD_END);
	/**
	 * Assigner is a reference inside the identifier, so it is searched as a reference.
	 */
	public static final FhirReferenceClientParam BASEDON_ASSIGNER 			= new FhirReferenceClientParam(SP_BASEDON_ASSIGNER);
	public static final StringClientParam COMMENT 							= new StringClientParam(SP_COMMENT);
	public static final FhirReferenceClientParam ORDEREDITEM 				= new FhirReferenceClientParam(SP_ORDEREDITEM);
	public static final TokenClientParam REQUIRESREPLACEMENT 				= new TokenClientParam(SP_REQUIRESREPLACEMENT);
	public static final FhirReferenceClientParam REPLACEMENTAID 			= new FhirReferenceClientParam(SP_REPLACEMENTAID);
	public static final FhirReferenceClientParam WORKSHEET 					= new FhirReferenceClientParam(SP_WORKSHEET);
	public static final TokenClientParam CODE 								= new TokenClientParam(SP_CODE);
	public static final TokenClientParam CODE_CODING 						= new TokenClientParam(SP_CODE_CODING);
	public static final UriClientParam CODE_CODING_SYSTEM 					= new UriClientParam(SP_CODE_CODING_SYSTEM);
	public static final StringClientParam CODE_CODING_VERSION 				= new StringClientParam(SP_CODE_CODING_VERSION);
	public static final StringClientParam CODE_CODING_CODE 					= new StringClientParam(SP_CODE_CODING_CODE);
	public static final StringClientParam CODE_CODING_DISPLAY 				= new StringClientParam(SP_CODE_CODING_DISPLAY);
	public static final TokenClientParam CODE_CODING_USERSELECTED 			= new TokenClientParam(SP_CODE_CODING_USERSELECTED);
	public static final StringClientParam CODE_TEXT 						= new StringClientParam(SP_CODE_TEXT);

	//Includes in order to see the information listet within the reference:
	public static final Include INCLUDE_ORDEREDITEM = new Include("Basic" + ":" + FIELD_ORDEREDITEM);
	/**
	 * An include of the form "Basic:replacementAid" asks the server to return the referenced
	 * resource alongside each match.
	 */
	public static final Include INCLUDE_REPLACEMENTAID = new Include("Basic" + ":" + FIELD_REPLACEMENTAID);
	public static final Include INCLUDE_WORKSHEET = new Include("Basic" + ":" + FIELD_WORKSHEET);

	/**
	 * Delegates with null so the other constructor creates an empty resource.
	 */
	public DepotAidPickupTask()
	{
		this(null);
	}

	public DepotAidPickupTask(DepotAidPickupTaskFHIR res)
	{
		// A null argument is replaced by a fresh resource, so fhir is set before registerProfile
		// reads its meta.
		super(res == null ? new DepotAidPickupTaskFHIR()  : res);
		registerProfile();
	}

	/** 
	 * Registers that this resource conforms to the given profile.
	 */
	private void registerProfile()
	{
		// Add the requested profile to the resource
		List<String> profiles = fhir.getMeta().getProfile().stream().map(p -> p.getValue()).collect(Collectors.toList());
		// Example: meta with no profiles gets FHIR_PROFILE added; meta listing only some other
		// profile throws; meta listing another profile plus FHIR_PROFILE is accepted unchanged.
		if (profiles.isEmpty())
		{
			fhir.getMeta().addProfile(getFhirProfile());
		}
		else if (!profiles.contains(getFhirProfile()))
		{
			// Rejecting the resource here stops a resource that claims a different profile from
			// being treated as a pickup task.
			throw new IllegalStateException("Main profile not among profiles " + profiles);
		}
	}

	@Override
	public Reference<DepotAidPickupTask> getReference()
	{
		// Builds the reference from this wrapper rather than from a stored id.
		return new Reference<DepotAidPickupTask>(this);
	}

	@Override
	public String getFhirName()
	{
		return FHIR_NAME;
	}

	@Override
	public String getFhirId() {
		return FHIR_ID;
	}

	@Override
	public String getFhirProfile() {
		return FHIR_PROFILE;
	}

	public AidRequisitionTaskStatus getStatus() 
	{
		// An empty status element yields null instead of reading an enum value from it; otherwise
		// the bound code is cast to AidRequisitionTaskStatus.
		return fhir._getStatus().isEmpty() ? null : ((AidRequisitionTaskStatus) fhir._getStatus().getValueAsEnum());
	}

	public DepotAidPickupTask setStatus(AidRequisitionTaskStatus theValue)
	{
		// Null clears the status; any other value is wrapped in a code bound to the status value
		// set through its binder.
		fhir._setStatus(theValue == null ? null : new BoundCodeDt<AidRequisitionTaskStatus>(AidRequisitionTaskStatus.VALUESET_BINDER, theValue));
		return this;
	}

	public Identifier getBasedOn()
	{		
		// A new Identifier wrapper is built around the resource's element on every call.
		return new Identifier(this.fhir._getBasedOn());
	}

	public DepotAidPickupTask setBasedOn(Identifier theValue)
	{
		// The Identifier is unwrapped to its underlying datatype before storing; null clears the
		// element.
		this.fhir._setBasedOn(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public String getComment()
	{		
		// Unlike getStatus there is no emptiness check here; the result is whatever getValue gives
		// for the current comment element.
		return this.fhir._getComment().getValue();
	}

	public DepotAidPickupTask setComment(String theValue)
	{
		// Null clears the comment; otherwise the text is wrapped in a StringDt.
		this.fhir._setComment(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	public Reference<DepotAidEntity> getOrderedItem()
	{
		// Typed to DepotAidEntity; the same target type is used for the replacement aid.
		return new Reference<DepotAidEntity>(this.fhir._getOrderedItem());
	}

	public DepotAidPickupTask setOrderedItem(Reference<DepotAidEntity> theValue)
	{
		// Stores the reference's underlying datatype, or clears the element for null.
		this.fhir._setOrderedItem(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public Boolean getRequiresReplacement()
	{
		// Returned as a boxed Boolean; a caller unboxing it directly will throw if getValue yields
		// null.
		return this.fhir._getRequiresReplacement().getValue();
	}

	public DepotAidPickupTask setRequiresReplacement(Boolean theValue)
	{
		// Null clears the flag rather than storing false.
		this.fhir._setRequiresReplacement(theValue == null ? null : new BooleanDt(theValue));
		return this;
	}

	public Reference<DepotAidEntity> getReplacementAid()
	{
		// New reference wrapper on every call.
		return new Reference<DepotAidEntity>(this.fhir._getReplacementAid());
	}

	public DepotAidPickupTask setReplacementAid(Reference<DepotAidEntity> theValue)
	{
		// Stores the reference's underlying datatype, or clears the element for null.
		this.fhir._setReplacementAid(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public Reference<DepotAidWorksheet> getWorksheet()
	{
		// Typed to DepotAidWorksheet, the resource the worksheet include pulls in.
		return new Reference<DepotAidWorksheet>(this.fhir._getWorksheet());
	}

	public DepotAidPickupTask setWorksheet(Reference<DepotAidWorksheet> theValue)
	{
		// Stores the reference's underlying datatype, or clears the element for null.
		this.fhir._setWorksheet(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public CodeableConceptDt getCode()
	{
		// No setter exists for code; it is reached only through the datatype returned here.
		return this.fhir._getCode();
	}

	/**
	 * Returns the values of the wrapped resource's elements for the given search parameter as Strings.
	 */
	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam)
	{
		// Delegates entirely to the resource, which decides how each search parameter name maps to
		// element values.
		return this.fhir.getFieldValuesForSearchParam(searchParam);	
	}

	/**
	 * Shared by all instances and null until the first getClientParamMap call builds it.
	 */
	private static Map<String, IParam> clientParamMap = null; 
	private static void initClientParamMap()
	{
		// Builds a new map on each call; it is reached only from the synchronized getter, and only
		// while the field is still null.
		clientParamMap = new HashMap<String, IParam>();
		// RES_ID is not declared in this class, so it comes from the supertype; it lets "_id"
		// queries resolve like the element parameters.
		clientParamMap.put("_id", RES_ID);
		clientParamMap.put(SP_STATUS, STATUS);
		clientParamMap.put(SP_BASEDON, BASEDON);
		clientParamMap.put(SP_BASEDON_USE, BASEDON_USE);
		clientParamMap.put(SP_BASEDON_TYPE, BASEDON_TYPE);
		clientParamMap.put(SP_BASEDON_TYPE_CODING, BASEDON_TYPE_CODING);
		clientParamMap.put(SP_BASEDON_TYPE_CODING_SYSTEM, BASEDON_TYPE_CODING_SYSTEM);
		clientParamMap.put(SP_BASEDON_TYPE_CODING_VERSION, BASEDON_TYPE_CODING_VERSION);
		clientParamMap.put(SP_BASEDON_TYPE_CODING_CODE, BASEDON_TYPE_CODING_CODE);
		clientParamMap.put(SP_BASEDON_TYPE_CODING_DISPLAY, BASEDON_TYPE_CODING_DISPLAY);
		clientParamMap.put(SP_BASEDON_TYPE_CODING_USERSELECTED, BASEDON_TYPE_CODING_USERSELECTED);
		clientParamMap.put(SP_BASEDON_TYPE_TEXT, BASEDON_TYPE_TEXT);
		clientParamMap.put(SP_BASEDON_SYSTEM, BASEDON_SYSTEM);
		clientParamMap.put(SP_BASEDON_VALUE, BASEDON_VALUE);
		clientParamMap.put(SP_BASEDON_PERIOD, BASEDON_PERIOD);
		clientParamMap.put(SP_BASEDON_PERIOD_START, BASEDON_PERIOD_START);
		clientParamMap.put(SP_BASEDON_PERIOD_END, BASEDON_PERIOD_END);
		clientParamMap.put(SP_BASEDON_ASSIGNER, BASEDON_ASSIGNER);
		clientParamMap.put(SP_COMMENT, COMMENT);
		clientParamMap.put(SP_ORDEREDITEM, ORDEREDITEM);
		clientParamMap.put(SP_REQUIRESREPLACEMENT, REQUIRESREPLACEMENT);
		clientParamMap.put(SP_REPLACEMENTAID, REPLACEMENTAID);
		clientParamMap.put(SP_WORKSHEET, WORKSHEET);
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
	 * Synchronization makes the null check and the build happen once, even when several threads
	 * ask at the same time.
	 */
	public static synchronized Map<String, IParam> getClientParamMap()
	{
		if (clientParamMap == null)
		{
			initClientParamMap();
		}
		// Callers get a read-only view, so they cannot add or remove entries in the shared table.
		return Collections.unmodifiableMap(clientParamMap);
	}

	@Override
	public IParam getClientParam(String searchParam)
	{
		// Returns null for any name that is not a key; for example "basedOn.period.start" finds
		// nothing because the key is "basedOn-period-start".
		return getClientParamMap().get(searchParam);
	}
}
