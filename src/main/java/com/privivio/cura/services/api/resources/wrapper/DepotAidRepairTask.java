/*
 * Wraps a DepotAidRepairTaskFHIR object, held in the inherited fhir field, so that callers read
 * and write a depot aid repair task as plain Java values and wrapper types instead of HAPI FHIR
 * datatypes. Each setter converts its argument into the matching datatype (StringDt, BooleanDt,
 * BoundCodeDt, or a wrapper's base datatype), passes null on as null, and returns this so calls
 * can be chained. Each getter converts back. The search constants come in three layers: SP_
 * strings name each searchable path and carry @SearchParamDefinition metadata, typed client params
 * are built from those strings, and a shared, lazily built map lets getClientParam find a client
 * param by its SP_ name. Both constructors end in registerProfile, so an instance either carries
 * FHIR_PROFILE in its meta or construction throws.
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
import com.privivio.cura.services.api.resources.fhir.DepotAidRepairTaskFHIR;
import com.privivio.cura.services.api.resources.fhir.common.CuraAttachmentDt;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAttachment;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.AidRequisitionTaskStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Task for repair of an aid on depot-level
 *
 */
public class DepotAidRepairTask extends FhirWrapper<DepotAidRepairTaskFHIR> {

	/**
	 * Resource type the task is stored as. It is also the prefix of the INCLUDE_ constants, which
	 * join it to an SP_ name with a colon, e.g. "Basic:worksheet" for INCLUDE_WORKSHEET.
	 */
	public static final String FHIR_NAME = "Basic";
	
	/**
	 * Profile URL that registerProfile adds to, or requires in, the resource meta. It is read
	 * through getFhirProfile rather than used directly.
	 */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/DepotAidRepairTask";
	public static final String FHIR_ID = "DepotAidRepairTask";
	public static final String VS_STATUS = "http://curafhir.dk/vs/aidRequisitionTaskStatus-valueSet";

	/**
	 * Element names of the wrapped resource. They are the same strings that follow "Basic." in the
	 * search paths below, e.g. FIELD_REQUIRESREPLACEMENT and the path Basic.requiresReplacement.
	 */
	public static final String FIELD_BASEDON = "basedOn";
	public static final String FIELD_ATTACHMENT = "attachment";
	public static final String FIELD_REQUIRESREPLACEMENT = "requiresReplacement";
	public static final String FIELD_REQUIRESADJUSTMENT = "requiresAdjustment";
	public static final String FIELD_RETURNORIGINALAID = "returnOriginalAid";
	public static final String FIELD_CODE = "code";

	/**
	 * Element names for the status, text and reference fields. Their getters and setters are
	 * further down, one pair per element, except the code element, which has only a getter.
	 */
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_COMMENT = "comment";
	public static final String FIELD_ORDEREDITEM = "orderedItem";
	public static final String FIELD_REASON = "reason";
	public static final String FIELD_REPLACEMENTAID = "replacementAid";
	public static final String FIELD_ADJUSTMENTDESCRIPTION = "adjustmentDescription";
	public static final String FIELD_WORKSHEET = "worksheet";

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_ADJUSTMENTDESCRIPTION */
	@SearchParamDefinition(name="Basic-adjustmentDescription", path="Basic.adjustmentDescription")
	public static final String SP_ADJUSTMENTDESCRIPTION = "adjustmentDescription";

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_ATTACHMENT within attachment type */
	@SearchParamDefinition(name="Basic-attachment-contentType", path="Basic.attachment.contentType")
	public static final String SP_ATTACHMENT_CONTENTTYPE = "attachment.contentType";

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_ATTACHMENT within attachment type */
	@SearchParamDefinition(name="Basic-attachment-creation", path="Basic.attachment.creation")
	public static final String SP_ATTACHMENT_CREATION = "attachment.creation";

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_ATTACHMENT within attachment type */
	@SearchParamDefinition(name="Basic-attachment-size", path="Basic.attachment.size")
	public static final String SP_ATTACHMENT_SIZE = "attachment.size";

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_ATTACHMENT within attachment type */
	@SearchParamDefinition(name="Basic-attachment-title", path="Basic.attachment.title")
	public static final String SP_ATTACHMENT_TITLE = "attachment.title";

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_ATTACHMENT within attachment type */
	@SearchParamDefinition(name="Basic-attachment-url", path="Basic.attachment.url")
	public static final String SP_ATTACHMENT_URL = "attachment.url";

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_BASEDON */
	@SearchParamDefinition(name="Basic-basedOn", path="Basic.basedOn")
	public static final String SP_BASEDON = "basedOn";

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_BASEDON within identifier type */
	@SearchParamDefinition(name="Basic-basedOn-assigner", path="Basic.basedOn.assigner")
	public static final String SP_BASEDON_ASSIGNER = "basedOn.assigner";

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_BASEDON within identifier type */
	@SearchParamDefinition(name="Basic-basedOn-period", path="Basic.basedOn.period")
	public static final String SP_BASEDON_PERIOD = "basedOn.period";

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_BASEDON within identifier type */
	@SearchParamDefinition(name="Basic-basedOn-period-end", path="Basic.basedOn.period.end")
	public static final String SP_BASEDON_PERIOD_END = "basedOn-period-end";

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_BASEDON within identifier type */
	@SearchParamDefinition(name="Basic-basedOn-period-start", path="Basic.basedOn.period.start")
	public static final String SP_BASEDON_PERIOD_START = "basedOn-period-start";

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_BASEDON within identifier type */
	@SearchParamDefinition(name="Basic-basedOn-system", path="Basic.basedOn.system")
	public static final String SP_BASEDON_SYSTEM = "basedOn.system";

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_BASEDON within identifier type */
	@SearchParamDefinition(name="Basic-basedOn-type", path="Basic.basedOn.type")
	public static final String SP_BASEDON_TYPE = "basedOn.type";

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_BASEDON within identifier type */
	@SearchParamDefinition(name="Basic-basedOn-type-coding", path="Basic.basedOn.type.coding")
	public static final String SP_BASEDON_TYPE_CODING = "basedOn.type.coding";

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_BASEDON within identifier type */
	@SearchParamDefinition(name="Basic-basedOn-type-coding-code", path="Basic.basedOn.type.coding.code")
	public static final String SP_BASEDON_TYPE_CODING_CODE = "basedOn.type.coding.code";

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_BASEDON within identifier type */
	@SearchParamDefinition(name="Basic-basedOn-type-coding-display", path="Basic.basedOn.type.coding.display")
	public static final String SP_BASEDON_TYPE_CODING_DISPLAY = "basedOn.type.coding.display";

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_BASEDON within identifier type */
	@SearchParamDefinition(name="Basic-basedOn-type-coding-system", path="Basic.basedOn.type.coding.system")
	public static final String SP_BASEDON_TYPE_CODING_SYSTEM = "basedOn.type.coding.system";

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_BASEDON within identifier type */
	@SearchParamDefinition(name="Basic-basedOn-type-coding-userSelected", path="Basic.basedOn.type.coding.userSelected")
	public static final String SP_BASEDON_TYPE_CODING_USERSELECTED = "basedOn.type.coding.userSelected";

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_BASEDON within identifier type */
	@SearchParamDefinition(name="Basic-basedOn-type-coding-version", path="Basic.basedOn.type.coding.version")
	public static final String SP_BASEDON_TYPE_CODING_VERSION = "basedOn.type.coding.version";

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_BASEDON within identifier type */
	@SearchParamDefinition(name="Basic-basedOn-type-text", path="Basic.basedOn.type.text")
	public static final String SP_BASEDON_TYPE_TEXT = "basedOn.type.text";

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_BASEDON within identifier type */
	@SearchParamDefinition(name="Basic-basedOn-use", path="Basic.basedOn.use")
	public static final String SP_BASEDON_USE = "basedOn.use";

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_BASEDON within identifier type */
	@SearchParamDefinition(name="Basic-basedOn-value", path="Basic.basedOn.value")
	public static final String SP_BASEDON_VALUE = "basedOn.value";

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_CODE */
	@SearchParamDefinition(name="Basic-code", path="Basic.code")
	public static final String SP_CODE = "code";

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_CODE within codeable concept type */
	@SearchParamDefinition(name="Basic-code-coding", path="Basic.code.coding")
	public static final String SP_CODE_CODING = "code.coding";

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_CODE within codeable concept type */
	@SearchParamDefinition(name="Basic-code-coding-code", path="Basic.code.coding.code")
	public static final String SP_CODE_CODING_CODE = "code.coding.code";

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_CODE within codeable concept type */
	@SearchParamDefinition(name="Basic-code-coding-display", path="Basic.code.coding.display")
	public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_CODE within codeable concept type */
	@SearchParamDefinition(name="Basic-code-coding-system", path="Basic.code.coding.system")
	public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_CODE within codeable concept type */
	@SearchParamDefinition(name="Basic-code-coding-userSelected", path="Basic.code.coding.userSelected")
	public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_CODE within codeable concept type */
	@SearchParamDefinition(name="Basic-code-coding-version", path="Basic.code.coding.version")
	public static final String SP_CODE_CODING_VERSION = "code.coding.version";

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_CODE within codeable concept type */
	@SearchParamDefinition(name="Basic-code-text", path="Basic.code.text")
	public static final String SP_CODE_TEXT = "code.text";

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_COMMENT */
	@SearchParamDefinition(name="Basic-comment", path="Basic.comment")
	public static final String SP_COMMENT = "comment";

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_ORDEREDITEM */
	@SearchParamDefinition(name="Basic-orderedItem", path="Basic.orderedItem")
	public static final String SP_ORDEREDITEM = "orderedItem";

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_REASON */
	@SearchParamDefinition(name="Basic-reason", path="Basic.reason")
	public static final String SP_REASON = "reason";

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_REPLACEMENTAID */
	@SearchParamDefinition(name="Basic-replacementAid", path="Basic.replacementAid")
	public static final String SP_REPLACEMENTAID = "replacementAid";

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_REQUIRESADJUSTMENT */
	@SearchParamDefinition(name="Basic-requiresAdjustment", path="Basic.requiresAdjustment")
	public static final String SP_REQUIRESADJUSTMENT = "requiresAdjustment";

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_REQUIRESREPLACEMENT */
	@SearchParamDefinition(name="Basic-requiresReplacement", path="Basic.requiresReplacement")
	public static final String SP_REQUIRESREPLACEMENT = "requiresReplacement";

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_RETURNORIGINALAID */
	@SearchParamDefinition(name="Basic-returnOriginalAid", path="Basic.returnOriginalAid")
	public static final String SP_RETURNORIGINALAID = "returnOriginalAid";

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_STATUS */
	@SearchParamDefinition(name="Basic-status", path="Basic.status")
	public static final String SP_STATUS = "status";

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_WORKSHEET */
	@SearchParamDefinition(name="Basic-worksheet", path="Basic.worksheet")
	public static final String SP_WORKSHEET = "worksheet";

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_STATUS */
	public static final StringClientParam STATUS = new StringClientParam(SP_STATUS);

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_COMMENT */
	public static final StringClientParam COMMENT = new StringClientParam(SP_COMMENT);

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_ORDEREDITEM */
	public static final FhirReferenceClientParam ORDEREDITEM = new FhirReferenceClientParam(SP_ORDEREDITEM);

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_REASON */
	public static final StringClientParam REASON = new StringClientParam(SP_REASON);

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_BASEDON */
	public static final TokenClientParam BASEDON = new TokenClientParam(SP_BASEDON);

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_BASEDON */
	public static final StringClientParam BASEDON_USE = new StringClientParam(SP_BASEDON_USE);

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_BASEDON */
	public static final TokenClientParam BASEDON_TYPE = new TokenClientParam(SP_BASEDON_TYPE);

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_BASEDON */
	public static final TokenClientParam BASEDON_TYPE_CODING = new TokenClientParam(SP_BASEDON_TYPE_CODING);

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_BASEDON */
	public static final UriClientParam BASEDON_TYPE_CODING_SYSTEM = new UriClientParam(SP_BASEDON_TYPE_CODING_SYSTEM);

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_BASEDON */
	public static final StringClientParam BASEDON_TYPE_CODING_VERSION = new StringClientParam(SP_BASEDON_TYPE_CODING_VERSION);

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_BASEDON */
	public static final StringClientParam BASEDON_TYPE_CODING_CODE = new StringClientParam(SP_BASEDON_TYPE_CODING_CODE);

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_BASEDON */
	public static final StringClientParam BASEDON_TYPE_CODING_DISPLAY = new StringClientParam(SP_BASEDON_TYPE_CODING_DISPLAY);

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_BASEDON */
	public static final TokenClientParam BASEDON_TYPE_CODING_USERSELECTED = new TokenClientParam(SP_BASEDON_TYPE_CODING_USERSELECTED);

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_BASEDON */
	public static final StringClientParam BASEDON_TYPE_TEXT = new StringClientParam(SP_BASEDON_TYPE_TEXT);

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_BASEDON */
	public static final UriClientParam BASEDON_SYSTEM = new UriClientParam(SP_BASEDON_SYSTEM);

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_BASEDON */
	public static final StringClientParam BASEDON_VALUE = new StringClientParam(SP_BASEDON_VALUE);

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_BASEDON */
	public static final DateClientParam BASEDON_PERIOD = new DateClientParam(SP_BASEDON_PERIOD);

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_BASEDON */
	public static final DateClientParam BASEDON_PERIOD_START = new DateClientParam(SP_BASEDON_PERIOD_START);

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_BASEDON */
	public static final DateClientParam BASEDON_PERIOD_END = new DateClientParam(SP_BASEDON_PERIOD_END);

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_BASEDON */
	public static final FhirReferenceClientParam BASEDON_ASSIGNER = new FhirReferenceClientParam(SP_BASEDON_ASSIGNER);

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_ATTACHMENT */
	public static final StringClientParam ATTACHMENT_CONTENTTYPE = new StringClientParam(SP_ATTACHMENT_CONTENTTYPE);

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_ATTACHMENT */
	public static final UriClientParam ATTACHMENT_URL = new UriClientParam(SP_ATTACHMENT_URL);

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_ATTACHMENT */
	public static final TokenClientParam ATTACHMENT_SIZE = new TokenClientParam(SP_ATTACHMENT_SIZE);

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_ATTACHMENT */
	public static final StringClientParam ATTACHMENT_TITLE = new StringClientParam(SP_ATTACHMENT_TITLE);

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_ATTACHMENT */
	public static final DateClientParam ATTACHMENT_CREATION = new DateClientParam(SP_ATTACHMENT_CREATION);

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_REQUIRESREPLACEMENT */
	public static final TokenClientParam REQUIRESREPLACEMENT = new TokenClientParam(SP_REQUIRESREPLACEMENT);

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_REPLACEMENTAID */
	public static final FhirReferenceClientParam REPLACEMENTAID = new FhirReferenceClientParam(SP_REPLACEMENTAID);

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_REQUIRESADJUSTMENT */
	public static final TokenClientParam REQUIRESADJUSTMENT = new TokenClientParam(SP_REQUIRESADJUSTMENT);

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_ADJUSTMENTDESCRIPTION */
	public static final StringClientParam ADJUSTMENTDESCRIPTION = new StringClientParam(SP_ADJUSTMENTDESCRIPTION);

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_WORKSHEET */
	public static final FhirReferenceClientParam WORKSHEET = new FhirReferenceClientParam(SP_WORKSHEET);

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_RETURNORIGINALAID */
	public static final TokenClientParam RETURNORIGINALAID = new TokenClientParam(SP_RETURNORIGINALAID);

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_CODE */
	public static final TokenClientParam CODE = new TokenClientParam(SP_CODE);

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_CODE */
	public static final TokenClientParam CODE_CODING = new TokenClientParam(SP_CODE_CODING);

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_CODE */
	public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(SP_CODE_CODING_SYSTEM);

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_CODE */
	public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(SP_CODE_CODING_VERSION);

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_CODE */
	public static final StringClientParam CODE_CODING_CODE = new StringClientParam(SP_CODE_CODING_CODE);

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_CODE */
	public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(SP_CODE_CODING_DISPLAY);

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_CODE */
	public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(SP_CODE_CODING_USERSELECTED);

	/** Search path @see DepotAidRepairTaskFHIR#FIELD_CODE */
	public static final StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT);

	/** @see DepotAidRepairTaskFHIR#FIELD_ORDEREDITEM */
	public static final Include INCLUDE_ORDEREDITEM = new Include(FHIR_NAME+":"+SP_ORDEREDITEM);

	/** @see DepotAidRepairTaskFHIR#FIELD_REPLACEMENTAID */
	public static final Include INCLUDE_REPLACEMENTAID = new Include(FHIR_NAME+":"+SP_REPLACEMENTAID);

	/** @see DepotAidRepairTaskFHIR#FIELD_WORKSHEET */
	public static final Include INCLUDE_WORKSHEET = new Include(FHIR_NAME+":"+SP_WORKSHEET);

	/**
	 * Creates a task around a fresh FHIR object. Delegating with null sends it through the same
	 * null check and profile registration as the other constructor, so both ways of construction
	 * end in the same state.
	 */
	public DepotAidRepairTask(){
		this(null);
	}
	
	/**
	 * Wraps the given FHIR object, or a new empty one when given null, so fhir is never null after
	 * construction.
	 */
	public DepotAidRepairTask(DepotAidRepairTaskFHIR depotAidRepairTaskFHIR) {
		super(depotAidRepairTaskFHIR == null?new DepotAidRepairTaskFHIR():depotAidRepairTaskFHIR);
		// Must run after super(...) has stored the object, because registerProfile reads and
		// writes the meta of fhir.
		registerProfile();
	}

	/**
	 * Reads the profile URIs already in the meta as plain strings and compares them with
	 * getFhirProfile(). Example: a new object has no profiles and gets exactly one, FHIR_PROFILE.
	 * An object loaded with [FHIR_PROFILE, another profile] passes unchanged. An object with only
	 * other profiles makes the constructor throw.
	 */
	private void registerProfile(){
    	//set Profile for resource
    	List<String> profiles = fhir.getMeta().getProfile().stream().map(p -> p.getValue()).collect(Collectors.toList());
    	// Only an empty profile list gets the profile added, so existing profiles are never
    	// altered or reordered.
    	if(profiles.isEmpty()){
        	fhir.getMeta().addProfile(getFhirProfile());
    	} else if(!profiles.contains(getFhirProfile())) {
	        	// The message lists the profiles that were found, so a mismatched resource can be
	        	// identified from the exception alone.
	        	throw new IllegalStateException("Main profile not among profiles "+profiles);
    	}
	}
	
	@Override
	public Reference<DepotAidRepairTask> getReference(){
		// Builds a new Reference from this wrapper on each call. It is typed to this class so it
		// can be passed to setters that expect a reference to a repair task.
		return new Reference<>(this);
	}
	
	@Override
	public String getFhirName() {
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

	/**
	 * The empty check comes first, so an unset status returns null instead of an enum lookup on an
	 * empty code. Otherwise the bound code is converted to its AidRequisitionTaskStatus constant.
	 */
	public AidRequisitionTaskStatus getStatus(){
		if(fhir._getStatus().isEmpty()) return null;
		return fhir._getStatus().getValueAsEnum();
	}
	public DepotAidRepairTask setStatus(AidRequisitionTaskStatus theValue){
		// Binding through AidRequisitionTaskStatus.VALUESET_BINDER is what lets getStatus turn the
		// stored code back into the enum. null is handed on as null.
		fhir._setStatus(theValue==null?null:new BoundCodeDt<AidRequisitionTaskStatus>(AidRequisitionTaskStatus.VALUESET_BINDER, theValue));
		return this;
	}
	/**
	 * Unwraps the comment StringDt to its plain string. It matches the STATUS and COMMENT string
	 * client params, which search the same element names.
	 */
	public String getComment(){
		return fhir._getComment().getValue();
	}
	/**
	 * Wraps the text in a new StringDt. null is passed to the FHIR object as null.
	 */
	public DepotAidRepairTask setComment(String theValue){
		fhir._setComment(theValue==null?null:new StringDt(theValue));
		return this;
	}
	/**
	 * Wraps the stored reference datatype in a new Reference on each call. The type parameter
	 * DepotAidEntity marks what kind of resource the ordered item points to.
	 */
	public Reference<DepotAidEntity> getOrderedItem(){
		return new Reference<>(fhir._getOrderedItem());
	}
	/**
	 * Stores the underlying datatype of the reference via getBaseDt, or null when given null.
	 */
	public DepotAidRepairTask setOrderedItem(Reference<DepotAidEntity> theValue){
		fhir._setOrderedItem(theValue==null?null:theValue.getBaseDt());
		return this;
	}
	/**
	 * Unwraps the reason StringDt to its plain string, in the same way as getComment.
	 */
	public String getReason(){
		return fhir._getReason().getValue();
	}
	public DepotAidRepairTask setReason(String theValue){
		fhir._setReason(theValue==null?null:new StringDt(theValue));
		return this;
	}
	/**
	 * Wraps the based-on identifier in a new Identifier on each call. The BASEDON_* client params
	 * search its parts, such as system, value, type coding and period.
	 */
	public Identifier getBasedOn(){
		return new Identifier(fhir._getBasedOn());
	}
	/**
	 * Stores the identifier's base datatype, or null when given null.
	 */
	public DepotAidRepairTask setBasedOn(Identifier theValue){
		fhir._setBasedOn(theValue==null?null:theValue.getBaseDt());
		return this;
	}
	
	/**
	 * Builds a new list with one CuraAttachment per stored datatype, in the same order, and keeps
	 * null entries as null. The list is unmodifiable and separate from the stored one, so changes
	 * go through setAttachments or addAttachment.
	 */
	public List<CuraAttachment> getAttachments(){
		List<CuraAttachmentDt> attachmentDts = fhir._getAttachment();
		List<CuraAttachment> attachments = new ArrayList<>();
		for (CuraAttachmentDt attachmentDt : attachmentDts) {
			// A null entry is kept at its position rather than skipped, so list indexes stay in
			// step with the stored list.
			attachments.add(attachmentDt==null?null:new CuraAttachment(attachmentDt));
		}
		return Collections.unmodifiableList(attachments);
	}
	/**
	 * Replaces the whole attachment list. null is passed on as null. Otherwise each wrapper is
	 * unwrapped to its base datatype in order, with nulls kept, e.g. [a, null, b] is stored as
	 * [a's datatype, null, b's datatype].
	 */
	public DepotAidRepairTask setAttachments(List<CuraAttachment> curaList){
		if(curaList == null){
			fhir._setAttachment(null);
		} else {
			List<CuraAttachmentDt> list = new ArrayList<>();
			for (CuraAttachment attachment : curaList) {
				list.add(attachment==null?null:attachment.getBaseDt());
			}
			fhir._setAttachment(list);
		}
		return this;
	}
	/**
	 * Appends to the list returned by _getAttachment, so existing attachments stay in place. A
	 * null argument appends a null entry.
	 */
	public DepotAidRepairTask addAttachment(CuraAttachment curaObj){
		fhir._getAttachment().add(curaObj==null?null:curaObj.getBaseDt());
		return this;
	}
	/**
	 * Creates an empty CuraAttachment, appends it through addAttachment(CuraAttachment), and
	 * returns that same instance.
	 */
	public CuraAttachment addAttachment(){
		CuraAttachment curaObj = new CuraAttachment();
		addAttachment(curaObj);
		return curaObj;
	}
	/**
	 * Returns the Boolean held by the element. The three flags (requiresReplacement,
	 * requiresAdjustment, returnOriginalAid) are read and written in this same way.
	 */
	public Boolean getRequiresReplacement(){
		return fhir._getRequiresReplacement().getValue();
	}
	/**
	 * Wraps the flag in a new BooleanDt. null is passed on rather than stored as false.
	 */
	public DepotAidRepairTask setRequiresReplacement(Boolean theValue){
		fhir._setRequiresReplacement(theValue==null?null:new BooleanDt(theValue));
		return this;
	}
	/**
	 * Wraps the replacement aid reference the same way getOrderedItem does, also typed to
	 * DepotAidEntity. INCLUDE_REPLACEMENTAID names this element for includes.
	 */
	public Reference<DepotAidEntity> getReplacementAid(){
		return new Reference<>(fhir._getReplacementAid());
	}
	/**
	 * Stores the reference's base datatype, or null when given null.
	 */
	public DepotAidRepairTask setReplacementAid(Reference<DepotAidEntity> theValue){
		fhir._setReplacementAid(theValue==null?null:theValue.getBaseDt());
		return this;
	}
	public Boolean getRequiresAdjustment(){
		return fhir._getRequiresAdjustment().getValue();
	}
	public DepotAidRepairTask setRequiresAdjustment(Boolean theValue){
		fhir._setRequiresAdjustment(theValue==null?null:new BooleanDt(theValue));
		return this;
	}
	/**
	 * Unwraps the adjustment description StringDt to its plain string. ADJUSTMENTDESCRIPTION
	 * searches it as a string parameter.
	 */
	public String getAdjustmentDescription(){
		return fhir._getAdjustmentDescription().getValue();
	}
	public DepotAidRepairTask setAdjustmentDescription(String theValue){
		fhir._setAdjustmentDescription(theValue==null?null:new StringDt(theValue));
		return this;
	}
	/**
	 * Reference typed to DepotAidWorksheet. INCLUDE_WORKSHEET names this element so a search can
	 * bring the referenced worksheet along.
	 */
	public Reference<DepotAidWorksheet> getWorksheet(){
		return new Reference<>(fhir._getWorksheet());
	}
	public DepotAidRepairTask setWorksheet(Reference<DepotAidWorksheet> theValue){
		fhir._setWorksheet(theValue==null?null:theValue.getBaseDt());
		return this;
	}
	/**
	 * Boolean flag read and written like getRequiresReplacement. RETURNORIGINALAID searches it as
	 * a token parameter.
	 */
	public Boolean getReturnOriginalAid(){
		return fhir._getReturnOriginalAid().getValue();
	}
	public DepotAidRepairTask setReturnOriginalAid(Boolean theValue){
		fhir._setReturnOriginalAid(theValue==null?null:new BooleanDt(theValue));
		return this;
	}
	/**
	 * Returns the code datatype itself rather than a wrapper type. This class has no setter for
	 * it, and the CODE_* client params search its coding parts and text.
	 */
	public CodeableConceptDt getCode(){
		return fhir._getCode();
	}

	
	/**
	 * Delegates to the wrapped FHIR object for the values stored under a search parameter name,
	 * such as SP_COMMENT.
	 */
	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		return fhir.getFieldValuesForSearchParam(searchParam);
	}
	
	/**
	 * Shared by all instances. It stays null until the first call to getClientParamMap builds it.
	 */
	private static Map<String, IParam> clientParamMap;
	
	/**
	 * Maps each SP_ string to its typed client param. Only getClientParamMap calls this, while
	 * holding the class lock. Example: the key "attachment.size" maps to ATTACHMENT_SIZE, a
	 * TokenClientParam, and "basedOn.period" maps to BASEDON_PERIOD, a DateClientParam.
	 */
	private static void initClientParamMap() {
		clientParamMap = new HashMap<>();
		
		// "_id" maps to RES_ID, so a lookup by resource id goes through the same map as the field
		// parameters.
		clientParamMap.put("_id", RES_ID);
		clientParamMap.put(SP_STATUS, STATUS);
		clientParamMap.put(SP_COMMENT, COMMENT);
		clientParamMap.put(SP_ORDEREDITEM, ORDEREDITEM);
		clientParamMap.put(SP_REASON, REASON);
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
		clientParamMap.put(SP_ATTACHMENT_CONTENTTYPE, ATTACHMENT_CONTENTTYPE);
		clientParamMap.put(SP_ATTACHMENT_URL, ATTACHMENT_URL);
		clientParamMap.put(SP_ATTACHMENT_SIZE, ATTACHMENT_SIZE);
		clientParamMap.put(SP_ATTACHMENT_TITLE, ATTACHMENT_TITLE);
		clientParamMap.put(SP_ATTACHMENT_CREATION, ATTACHMENT_CREATION);
		clientParamMap.put(SP_REQUIRESREPLACEMENT, REQUIRESREPLACEMENT);
		clientParamMap.put(SP_REPLACEMENTAID, REPLACEMENTAID);
		clientParamMap.put(SP_REQUIRESADJUSTMENT, REQUIRESADJUSTMENT);
		clientParamMap.put(SP_ADJUSTMENTDESCRIPTION, ADJUSTMENTDESCRIPTION);
		clientParamMap.put(SP_WORKSHEET, WORKSHEET);
		clientParamMap.put(SP_RETURNORIGINALAID, RETURNORIGINALAID);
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
	 * Synchronized on the class, so concurrent first callers cannot build the map twice or read it
	 * while it is half filled. Each call wraps the same map in a new unmodifiable view, so callers
	 * cannot add or remove entries.
	 */
	public static synchronized Map<String, IParam> getClientParamMap() {
		// The null check makes the build happen once. Later calls reuse the map that is already
		// filled.
		if(clientParamMap == null) initClientParamMap();
		return Collections.unmodifiableMap(clientParamMap);
	}	
	
	@Override
	public IParam getClientParam(String searchParam) {
		// Looks up a client param by search parameter name, e.g. "code.text" gives CODE_TEXT.
		// Map.get returns null for a name that is not a key, such as "attachment" on its own.
		return getClientParamMap().get(searchParam);
	}

}
