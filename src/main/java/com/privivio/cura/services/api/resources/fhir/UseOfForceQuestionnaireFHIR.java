/*
 * Models a use-of-force questionnaire as a HAPI FHIR DSTU2 QuestionnaireResponse subclass. Its own
 * fields replace or hide the parent's elements and add extension-backed data, with nested _Group,
 * _GroupQuestion and _GroupQuestionAnswer blocks holding the answers. Data comes in through
 * setValuesFromMap, which reads extensions from a multi-valued map and core elements from plain
 * keys, then goes down into the blocks, handing each the top-level resource. Search values go out
 * through getFieldValuesForSearchParam, which routes dotted parameter paths down the same nesting.
 * The inherited accessors throw, so callers use the underscore getters, which create an empty
 * element on first use.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.AttachmentDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.resource.QuestionnaireResponse;
import ca.uhn.fhir.model.dstu2.valueset.QuestionnaireResponseStatusEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.HistoryOfStatusChangesDt;
import com.privivio.cura.services.api.resources.wrapper.UseOfForceQuestionnaire;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Registers the class with HAPI under the standard QuestionnaireResponse resource name, but with
 * its own id and profile URL, so the resource is parsed and written as a QuestionnaireResponse
 * carrying this profile.
 */
@ResourceDef(name = UseOfForceQuestionnaireFHIR.FHIR_NAME, id = UseOfForceQuestionnaireFHIR.FHIR_ID, profile = UseOfForceQuestionnaireFHIR.FHIR_PROFILE)
@Description(value = "An object used for a questionnaire corresponding to one Use of Force Schema. Applicable for Use of Force Application/Registration/Acute Registration.")
public class UseOfForceQuestionnaireFHIR extends QuestionnaireResponse implements CuraFhirResource, PatientAware {

	public static final String FHIR_NAME = "QuestionnaireResponse";
	public static final String FHIR_ID = "UseOfForceQuestionnaire";
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/UseOfForceQuestionnaire";
	public static final String EXTURL_LASTUPDATER = "http://curafhir.dk/x/UseOfForceQuestionnaire/lastUpdater";
	public static final String EXTURL_STARTDATE = "http://curafhir.dk/x/UseOfForceQuestionnaire/startDate";
	public static final String EXTURL_ENDDATE = "http://curafhir.dk/x/UseOfForceQuestionnaire/endDate";
	public static final String EXTURL_USEOFFORCESTATUS = "http://curafhir.dk/x/UseOfForceQuestionnaire/useOfForceStatus";
	public static final String EXTURL_STATUSCOMMENT = "http://curafhir.dk/x/UseOfForceQuestionnaire/statusComment";
	public static final String EXTURL_ORGANIZATION = "http://curafhir.dk/x/UseOfForceQuestionnaire/organization";
	public static final String EXTURL_TYPE = "http://curafhir.dk/x/UseOfForceQuestionnaire/type";
	public static final String EXTURL_PREVIOUS = "http://curafhir.dk/x/UseOfForceQuestionnaire/previous";
	public static final String EXTURL_ATTACHMENT = "http://curafhir.dk/x/UseOfForceQuestionnaire/attachment";
	public static final String EXTURL_HISTORYOFSTATUSCHANGES = "http://curafhir.dk/x/UseOfForceQuestionnaire/historyOfStatusChanges";

	public static final String FIELD_ENDDATE = "endDate";
	public static final String FIELD_IDENTIFIER = "identifier";
	public static final String FIELD_STARTDATE = "startDate";
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_STATUSCOMMENT = "statusComment";
	public static final String FIELD_SUBJECT = "subject";
	public static final String FIELD_LASTUPDATER = "lastUpdater";
	public static final String FIELD_ATTACHMENT = "attachment";
	public static final String FIELD_HISTORYOFSTATUSCHANGES = "historyOfStatusChanges";
	public static final String FIELD_USEOFFORCESTATUS = "useOfForceStatus";
	public static final String FIELD_ORGANIZATION = "organization";
	public static final String FIELD_PREVIOUS = "previous";
	public static final String FIELD_TYPE = "type";
	public static final String FIELD_GROUP = "group";
	public static final String FIELD_AUTHOR = "author";

	/**
	 * Replaces the inherited author element, since order is REPLACE_PARENT. It is narrowed to a
	 * single required reference to a CuraPractitionerFHIR. Read and written only through
	 * _getAuthor and _setAuthor, because getAuthor and setAuthor throw.
	 */
	@Child(name = FIELD_AUTHOR, order = Child.REPLACE_PARENT, type = CuraPractitionerFHIR.class, min = 1, max = 1, summary = true)
	@Description(shortDefinition = "who.author", value = "Person who first recorded the QuestionnaireResponse in the system.")
	protected ResourceReferenceDt ourAuthor;

	/**
	 * With order REPLACE_PARENT and min = max = 0, the inherited authored element is taken out of
	 * this model. The getAuthored and setAuthored overrides below throw, so it cannot be reached
	 * through the parent API either.
	 */
	@Child(name = "authored", order = Child.REPLACE_PARENT, max = 0, min = 0)
	@Deprecated
	protected IElement ourAuthored;

	/**
	 * The inherited encounter element is removed in the same way; getEncounter and setEncounter
	 * throw.
	 */
	@Child(name = "encounter", order = Child.REPLACE_PARENT, max = 0, min = 0)
	@Deprecated
	protected IElement ourEncounter;

	/**
	 * The inherited questionnaire reference is removed in the same way; its getter and setter
	 * throw.
	 */
	@Child(name = "questionnaire", order = Child.REPLACE_PARENT, max = 0, min = 0)
	@Deprecated
	protected IElement ourQuestionnaire;

	/**
	 * The inherited source element is removed in the same way; getSource and setSource throw.
	 */
	@Child(name = "source", order = Child.REPLACE_PARENT, max = 0, min = 0)
	@Deprecated
	protected IElement ourSource;

	/**
	 * Not marked REPLACE_PARENT, so this is a new element. It is written as an extension under
	 * EXTURL_LASTUPDATER and must hold exactly one practitioner reference.
	 */
	@Child(name = FIELD_LASTUPDATER, min = 1, max = 1, type = { CuraPractitionerFHIR.class })
	@Description(value = "Person who last updated the QuestionnaireResponse in the system.")
	@Extension(url = UseOfForceQuestionnaireFHIR.EXTURL_LASTUPDATER, definedLocally = false, isModifier = false)
	protected ResourceReferenceDt ourLastUpdater;

	/**
	 * Replaces the inherited identifier with a single IdentifierDt. That IdentifierDt is read from
	 * the FIELD_IDENTIFIER key and searched as the text system|value.
	 */
	@Child(name = FIELD_IDENTIFIER, order = Child.REPLACE_PARENT, min = 0, max = 1, type = { IdentifierDt.class }, summary = true)
	@Description(shortDefinition = "id", value = "A business identifier assigned to a particular completed (or partially completed) questionnaire.")
	protected IdentifierDt ourIdentifier;

	/**
	 * Required start of the validity period, carried as an extension. getFieldValuesForSearchParam
	 * gives it back through getValueAsString.
	 */
	@Child(name = FIELD_STARTDATE, type = { DateTimeDt.class }, min = 1, max = 1)
	@Description(value = "The start of the validity period for this questionnaire.")
	@Extension(url = UseOfForceQuestionnaireFHIR.EXTURL_STARTDATE, definedLocally = false, isModifier = false)
	protected DateTimeDt ourStartDate;

	/**
	 * Optional end of the validity period (min = 0), carried as an extension like the start date.
	 */
	@Child(name = FIELD_ENDDATE, type = { DateTimeDt.class }, min = 0, max = 1)
	@Description(shortDefinition = "", value = "The end of the validity period for this questionnaire.")
	@Extension(url = UseOfForceQuestionnaireFHIR.EXTURL_ENDDATE, definedLocally = false, isModifier = false)
	protected DateTimeDt ourEndDate;

	/**
	 * A free CodeDt, separate from ourStatus. It is not bound to any value set, so any code string
	 * is accepted here, while ourStatus stays tied to the FHIR lifecycle enum.
	 */
	@Child(name = FIELD_USEOFFORCESTATUS, min = 1, max = 1, type = { CodeDt.class })
	@Description(value = "Questionnaire status changed by the user from UI. This will indicate what's the progress of the questionnaire.")
	@Extension(url = UseOfForceQuestionnaireFHIR.EXTURL_USEOFFORCESTATUS, definedLocally = false, isModifier = false)
	protected CodeDt ourUseOfForceStatus;

	/**
	 * Optional free-text remark that goes with ourUseOfForceStatus; search gives it back in string
	 * form.
	 */
	@Child(name = FIELD_STATUSCOMMENT, min = 0, max = 1, type = { StringDt.class })
	@Description(value = "Comment added by the user from UI on useOfForceStatus.")
	@Extension(url = UseOfForceQuestionnaireFHIR.EXTURL_STATUSCOMMENT, definedLocally = false, isModifier = false)
	protected StringDt ourStatusComment;

	/**
	 * Required single reference, limited by its type to CuraOrganizationFHIR and carried as an
	 * extension.
	 */
	@Child(name = FIELD_ORGANIZATION, min = 1, max = 1, type = { CuraOrganizationFHIR.class })
	@Description(value = "The organization responsible for the use of force questionnaire.")
	@Extension(url = UseOfForceQuestionnaireFHIR.EXTURL_ORGANIZATION, definedLocally = false, isModifier = false)
	protected ResourceReferenceDt ourOrganization;

	/**
	 * Required code carried as an extension. Like ourUseOfForceStatus, it is a plain CodeDt with
	 * no enum binding.
	 */
	@Child(name = FIELD_TYPE, min = 1, max = 1, type = { CodeDt.class })
	@Description(value = "Use of force questionnaire type.")
	@Extension(url = UseOfForceQuestionnaireFHIR.EXTURL_TYPE, definedLocally = false, isModifier = false)
	protected CodeDt ourType;

	/**
	 * Optional reference whose allowed type is this same class, so questionnaires can form a
	 * chain, each pointing back to the one before.
	 */
	@Child(name = FIELD_PREVIOUS, min = 0, max = 1, type = UseOfForceQuestionnaireFHIR.class)
	@Description(shortDefinition = "", value = "The previous questionnaire. For instance if this is a registration questionnaire, the previous is an application questionnaire")
	@Extension(url = UseOfForceQuestionnaireFHIR.EXTURL_PREVIOUS, definedLocally = false, isModifier = false)
	protected ResourceReferenceDt ourPrevious;

	/**
	 * Unbounded list (max = -1) of attachments carried as extensions. In search, each attachment
	 * adds one value.
	 */
	@Child(name = FIELD_ATTACHMENT, min = 0, max = -1, type = { AttachmentDt.class }, summary = false)
	@Description(value = "pdf, word, images that can be attached to the questionnaire.")
	@Extension(url = UseOfForceQuestionnaireFHIR.EXTURL_ATTACHMENT, definedLocally = false, isModifier = false)
	protected List<AttachmentDt> ourAttachment;

	/**
	 * Requires at least one entry and has no upper bound. In search, each entry answers the
	 * historyOfStatusChanges.* parameters after the prefix is removed.
	 */
	@Child(name = FIELD_HISTORYOFSTATUSCHANGES, min = 1, max = -1, type = { HistoryOfStatusChangesDt.class })
	@Description(value = "Use of force status (useOfForceStatus) history with information about the author and the time of the change of status, every time that happens."
			+ "This is not used anywhere for now, it is set for the case where we need to get all the changes on a status (history table is too big to do that).")
	@Extension(url = UseOfForceQuestionnaireFHIR.EXTURL_HISTORYOFSTATUSCHANGES, definedLocally = false, isModifier = false)
	protected List<HistoryOfStatusChangesDt> ourHistoryOfStatusChanges;

	/**
	 * The annotation names CodeDt, but the field holds a BoundCodeDt bound through
	 * QuestionnaireResponseStatusEnum.VALUESET_BINDER. Both _getStatus and setValuesFromMap create
	 * it with that binder. Because it is marked modifier = true, readers must not ignore it.
	 */
	@Child(name = FIELD_STATUS, order = Child.REPLACE_PARENT, type = { CodeDt.class }, summary = true, min = 1, max = 1, modifier = true)
	@Description(shortDefinition = "status", value = "The lifecycle status of the questionnaire response as a whole.")
	protected BoundCodeDt<QuestionnaireResponseStatusEnum> ourStatus;

	/**
	 * Replaces the inherited subject with a single reference limited to CuraCitizenFHIR. This one
	 * field also backs the PatientAware methods and the "patient" search alias.
	 */
	@Child(name = FIELD_SUBJECT, order = Child.REPLACE_PARENT, type = CuraCitizenFHIR.class, min = 0, max = 1, summary = true)
	@Description(shortDefinition = "who.focus", value = "The subject of the questionnaire response.  This should always be a citizen. This is whom the answers apply to, but is not necessarily the source of information.")
	protected ResourceReferenceDt ourSubject;

	/**
	 * Replaces the inherited root group with this class's own _Group type. All question and answer
	 * data hangs below it.
	 */
	@Child(name = FIELD_GROUP, order = Child.REPLACE_PARENT, min = 0, max = 1, type = { _Group.class })
	@Description(shortDefinition = "", value = "A group of questions to a possibly similarly grouped set of questions in the questionnaire response.")
	protected _Group ourGroup;

	/**
	 * Counts as empty only when the parent's elements and every field listed here are empty. A
	 * field added to this class must also be added here and in getAllPopulatedChildElementsOfType,
	 * or it is left out of both checks.
	 */
	@Override
	public boolean isEmpty() {
		return super.isEmpty() && ElementUtil.isEmpty(this.ourLastUpdater, this.ourStartDate, this.ourEndDate, this.ourUseOfForceStatus, this.ourStatusComment,
				this.ourOrganization, this.ourType, this.ourPrevious, this.ourAttachment, this.ourHistoryOfStatusChanges, this.ourIdentifier, this.ourStatus, this.ourSubject,
				this.ourAuthor, this.ourGroup);
	}

	/**
	 * Gathers populated children of theType from the listed fields, in the order given. Unlike
	 * isEmpty, this does not consult super, so inherited elements that are not redeclared here are
	 * not returned.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
		return ElementUtil.allPopulatedChildElements(theType, this.ourLastUpdater, this.ourStartDate, this.ourEndDate, this.ourUseOfForceStatus, this.ourStatusComment,
				this.ourOrganization, this.ourType, this.ourPrevious, this.ourAttachment, this.ourHistoryOfStatusChanges, this.ourIdentifier, this.ourStatus, this.ourSubject,
				this.ourAuthor, this.ourGroup);
	}
	/**
	 * Lazy getter, the pattern used by every _get method with a concrete type. The first call
	 * stores a new empty element, so the result is never null, but the field is non-null from then
	 * on. The null checks in getFieldValuesForSearchParam then let such an empty element through,
	 * and its null value is removed by the filter at the end.
	 */
	public ResourceReferenceDt _getLastUpdater() {
		if (this.ourLastUpdater == null) {
			this.ourLastUpdater = new ResourceReferenceDt();
		}
		return this.ourLastUpdater;
	}

	/**
	 * Setters store the given object itself, null included, and return this for chaining. A field
	 * set to null is created empty again by the next _get call.
	 */
	public UseOfForceQuestionnaireFHIR _setLastUpdater(ResourceReferenceDt theValue) {
		this.ourLastUpdater = theValue;
		return this;
	}

	/**
	 * Returns an empty DateTimeDt when no start date has been set, never null.
	 */
	public DateTimeDt _getStartDate() {
		if (this.ourStartDate == null) {
			this.ourStartDate = new DateTimeDt();
		}
		return this.ourStartDate;
	}

	public UseOfForceQuestionnaireFHIR _setStartDate(DateTimeDt theValue) {
		this.ourStartDate = theValue;
		return this;
	}

	public DateTimeDt _getEndDate() {
		if (this.ourEndDate == null) {
			this.ourEndDate = new DateTimeDt();
		}
		return this.ourEndDate;
	}

	public UseOfForceQuestionnaireFHIR _setEndDate(DateTimeDt theValue) {
		this.ourEndDate = theValue;
		return this;
	}

	/**
	 * Creates an empty CodeDt on first use. The code is not checked against any value set.
	 */
	public CodeDt _getUseOfForceStatus() {
		if (this.ourUseOfForceStatus == null) {
			this.ourUseOfForceStatus = new CodeDt();
		}
		return this.ourUseOfForceStatus;
	}

	public UseOfForceQuestionnaireFHIR _setUseOfForceStatus(CodeDt theValue) {
		this.ourUseOfForceStatus = theValue;
		return this;
	}

	public StringDt _getStatusComment() {
		if (this.ourStatusComment == null) {
			this.ourStatusComment = new StringDt();
		}
		return this.ourStatusComment;
	}

	public UseOfForceQuestionnaireFHIR _setStatusComment(StringDt theValue) {
		this.ourStatusComment = theValue;
		return this;
	}

	public ResourceReferenceDt _getOrganization() {
		if (this.ourOrganization == null) {
			this.ourOrganization = new ResourceReferenceDt();
		}
		return this.ourOrganization;
	}

	public UseOfForceQuestionnaireFHIR _setOrganization(ResourceReferenceDt theValue) {
		this.ourOrganization = theValue;
		return this;
	}

	public CodeDt _getType() {
		if (this.ourType == null) {
			this.ourType = new CodeDt();
		}
		return this.ourType;
	}

	public UseOfForceQuestionnaireFHIR _setType(CodeDt theValue) {
		this.ourType = theValue;
		return this;
	}

	/**
	 * As with the other reference getters, the result is an empty ResourceReferenceDt until a
	 * reference is filled in.
	 */
	public ResourceReferenceDt _getPrevious() {
		if (this.ourPrevious == null) {
			this.ourPrevious = new ResourceReferenceDt();
		}
		return this.ourPrevious;
	}

	public UseOfForceQuestionnaireFHIR _setPrevious(ResourceReferenceDt theValue) {
		this.ourPrevious = theValue;
		return this;
	}

	/**
	 * Returns the live list, not a copy, so adding to the result changes the resource directly.
	 * The list is created empty on first call.
	 */
	public List<AttachmentDt> _getAttachment() {
		if (this.ourAttachment == null) {
			this.ourAttachment = new ArrayList<>();
		}
		return this.ourAttachment;
	}

	public UseOfForceQuestionnaireFHIR _setAttachment(List<AttachmentDt> theValue) {
		this.ourAttachment = theValue;
		return this;
	}

	/**
	 * Returns the live history list. Callers that append a status change here add it straight to
	 * the resource.
	 */
	public List<HistoryOfStatusChangesDt> _getHistoryOfStatusChanges() {
		if (this.ourHistoryOfStatusChanges == null) {
			this.ourHistoryOfStatusChanges = new ArrayList<>();
		}
		return this.ourHistoryOfStatusChanges;
	}

	public UseOfForceQuestionnaireFHIR _setHistoryOfStatusChanges(List<HistoryOfStatusChangesDt> theValue) {
		this.ourHistoryOfStatusChanges = theValue;
		return this;
	}

	public IdentifierDt _getIdentifier() {
		if (this.ourIdentifier == null) {
			this.ourIdentifier = new IdentifierDt();
		}
		return this.ourIdentifier;
	}

	public UseOfForceQuestionnaireFHIR _setIdentifier(IdentifierDt theValue) {
		this.ourIdentifier = theValue;
		return this;
	}

	/**
	 * A status created here is bound through the enum's binder, the same as one read by
	 * setValuesFromMap, so both routes give the same kind of element.
	 */
	public BoundCodeDt<QuestionnaireResponseStatusEnum> _getStatus() {
		if (this.ourStatus == null) {
			this.ourStatus = new BoundCodeDt<>(QuestionnaireResponseStatusEnum.VALUESET_BINDER);
		}
		return this.ourStatus;
	}

	public UseOfForceQuestionnaireFHIR _setStatus(BoundCodeDt<QuestionnaireResponseStatusEnum> theValue) {
		this.ourStatus = theValue;
		return this;
	}

	/**
	 * Also used by getPatientReference and setPatientReference, so those two create the subject
	 * when it is missing.
	 */
	public ResourceReferenceDt _getSubject() {
		if (this.ourSubject == null) {
			this.ourSubject = new ResourceReferenceDt();
		}
		return this.ourSubject;
	}

	public UseOfForceQuestionnaireFHIR _setSubject(ResourceReferenceDt theValue) {
		this.ourSubject = theValue;
		return this;
	}

	public ResourceReferenceDt _getAuthor() {
		if (this.ourAuthor == null) {
			this.ourAuthor = new ResourceReferenceDt();
		}
		return this.ourAuthor;
	}

	public UseOfForceQuestionnaireFHIR _setAuthor(ResourceReferenceDt theValue) {
		this.ourAuthor = theValue;
		return this;
	}

	/**
	 * Gives this class's _Group, not the parent's Group. getGroup is overridden to throw, so this
	 * is the only way to reach the root group.
	 */
	public _Group _getGroup() {
		if (this.ourGroup == null) {
			this.ourGroup = new _Group();
		}
		return this.ourGroup;
	}

	public UseOfForceQuestionnaireFHIR _setGroup(_Group theValue) {
		ourGroup = theValue;
		return this;
	}

	/**
	 * Fills every field from a parsed map. Id and contained resources come first, then the
	 * extension-backed fields from the MultiValuedMap under "extension", then core elements from
	 * plain keys, and last any unknown extensions. Every field is assigned whatever the read
	 * returns, so any value held before is replaced. Each read passes this as the owning resource.
	 */
	@Override
	public void setValuesFromMap(Map<String, Object> theValueMap) {

		// The resource id is taken from the map before the fields, so it is in place while the
		// rest of the map is read.
		setId(ValueFromObjectUtil.getIdFromObject(theValueMap));
		this.setContained(ValueFromObjectUtil.createContainedFromObject(theValueMap.get("contained")));
		// The cast is unchecked at compile time. An "extension" entry that is not a MultiValuedMap
		// fails here with a ClassCastException. When the key is absent, extensionMap stays null
		// and every extension read below receives null.
		MultiValuedMap<String, Object> extensionMap = theValueMap.get("extension") != null
				? (MultiValuedMap<String, Object>) theValueMap.get("extension")
				: null;
		// Handle single value
		ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(UseOfForceQuestionnaireFHIR.EXTURL_LASTUPDATER) : null,
				UseOfForceQuestionnaireFHIR.EXTURL_LASTUPDATER, 1);
		// Only the first value of the extension is used, after the size check above with a limit
		// of 1. The containsKey test matters because MultiValuedMap.get gives an empty collection
		// rather than null for an absent key. Calling iterator().next() on that empty collection
		// would throw NoSuchElementException.
		this.ourLastUpdater = ValueFromObjectUtil.getValueFromObject(theValueMap,
				extensionMap != null && extensionMap.containsKey(UseOfForceQuestionnaireFHIR.EXTURL_LASTUPDATER) ? extensionMap.get(UseOfForceQuestionnaireFHIR.EXTURL_LASTUPDATER).iterator()
						.next() : null, ResourceReferenceDt.class, this);
		// The same check-then-take-first steps repeat for each remaining single-valued extension.
		// Only the target type changes: here it is DateTimeDt.
		ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(UseOfForceQuestionnaireFHIR.EXTURL_STARTDATE) : null,
				UseOfForceQuestionnaireFHIR.EXTURL_STARTDATE, 1);
		this.ourStartDate = ValueFromObjectUtil.getValueFromObject(theValueMap,
				extensionMap != null && extensionMap.containsKey(UseOfForceQuestionnaireFHIR.EXTURL_STARTDATE) ? extensionMap.get(UseOfForceQuestionnaireFHIR.EXTURL_STARTDATE).iterator()
						.next() : null, DateTimeDt.class, this);
		ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(UseOfForceQuestionnaireFHIR.EXTURL_ENDDATE) : null, UseOfForceQuestionnaireFHIR.EXTURL_ENDDATE, 1);
		// The end date is read even when absent; it then receives null in place of an extension
		// value.
		this.ourEndDate = ValueFromObjectUtil.getValueFromObject(theValueMap,
				extensionMap != null && extensionMap.containsKey(UseOfForceQuestionnaireFHIR.EXTURL_ENDDATE) ? extensionMap.get(UseOfForceQuestionnaireFHIR.EXTURL_ENDDATE).iterator().next()
						: null, DateTimeDt.class, this);
		ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(UseOfForceQuestionnaireFHIR.EXTURL_USEOFFORCESTATUS) : null,
				UseOfForceQuestionnaireFHIR.EXTURL_USEOFFORCESTATUS, 1);
		// The use-of-force status is read into a plain CodeDt, unlike ourStatus below, which goes
		// through the bound-code reader.
		this.ourUseOfForceStatus = ValueFromObjectUtil.getValueFromObject(theValueMap,
				extensionMap != null && extensionMap.containsKey(UseOfForceQuestionnaireFHIR.EXTURL_USEOFFORCESTATUS) ? extensionMap.get(UseOfForceQuestionnaireFHIR.EXTURL_USEOFFORCESTATUS)
						.iterator().next() : null, CodeDt.class, this);
		ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(UseOfForceQuestionnaireFHIR.EXTURL_STATUSCOMMENT) : null,
				UseOfForceQuestionnaireFHIR.EXTURL_STATUSCOMMENT, 1);
		this.ourStatusComment = ValueFromObjectUtil.getValueFromObject(theValueMap,
				extensionMap != null && extensionMap.containsKey(UseOfForceQuestionnaireFHIR.EXTURL_STATUSCOMMENT) ? extensionMap.get(UseOfForceQuestionnaireFHIR.EXTURL_STATUSCOMMENT)
						.iterator().next() : null, StringDt.class, this);
		ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(UseOfForceQuestionnaireFHIR.EXTURL_ORGANIZATION) : null,
				UseOfForceQuestionnaireFHIR.EXTURL_ORGANIZATION, 1);
		// The organization reference is read with the same first-value pattern, as a
		// ResourceReferenceDt.
		this.ourOrganization = ValueFromObjectUtil.getValueFromObject(theValueMap,
				extensionMap != null && extensionMap.containsKey(UseOfForceQuestionnaireFHIR.EXTURL_ORGANIZATION) ? extensionMap.get(UseOfForceQuestionnaireFHIR.EXTURL_ORGANIZATION).iterator()
						.next() : null, ResourceReferenceDt.class, this);
		ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(UseOfForceQuestionnaireFHIR.EXTURL_TYPE) : null, UseOfForceQuestionnaireFHIR.EXTURL_TYPE, 1);
		this.ourType = ValueFromObjectUtil.getValueFromObject(theValueMap,
				extensionMap != null && extensionMap.containsKey(UseOfForceQuestionnaireFHIR.EXTURL_TYPE) ? extensionMap.get(UseOfForceQuestionnaireFHIR.EXTURL_TYPE).iterator().next() : null,
				CodeDt.class, this);
		ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(UseOfForceQuestionnaireFHIR.EXTURL_PREVIOUS) : null, UseOfForceQuestionnaireFHIR.EXTURL_PREVIOUS, 1);
		// The previous questionnaire is read the same way. The pattern assumes at most one value,
		// matching max = 1 on the field.
		this.ourPrevious = ValueFromObjectUtil.getValueFromObject(theValueMap,
				extensionMap != null && extensionMap.containsKey(UseOfForceQuestionnaireFHIR.EXTURL_PREVIOUS) ? extensionMap.get(UseOfForceQuestionnaireFHIR.EXTURL_PREVIOUS).iterator().next()
						: null, ResourceReferenceDt.class, this);
		// Handle list values
		this.ourAttachment = ValueFromObjectUtil
				.getValueFromObjectInList(theValueMap,
						extensionMap != null && extensionMap.containsKey(UseOfForceQuestionnaireFHIR.EXTURL_ATTACHMENT) ? extensionMap.get(UseOfForceQuestionnaireFHIR.EXTURL_ATTACHMENT) : null,
						AttachmentDt.class, this);
		// List-valued extensions pass the whole collection from the map and have no size check,
		// which matches max = -1 on these fields. An absent key passes null.
		this.ourHistoryOfStatusChanges = ValueFromObjectUtil.getValueFromObjectInList(theValueMap, extensionMap != null
				&& extensionMap.containsKey(UseOfForceQuestionnaireFHIR.EXTURL_HISTORYOFSTATUSCHANGES) ? extensionMap.get(UseOfForceQuestionnaireFHIR.EXTURL_HISTORYOFSTATUSCHANGES) : null,
				HistoryOfStatusChangesDt.class, this);
		// Handle single elements
		ValueFromObjectUtil.validateMaxSizeOfList(theValueMap.get(UseOfForceQuestionnaireFHIR.FIELD_IDENTIFIER), UseOfForceQuestionnaireFHIR.FIELD_IDENTIFIER, 1);
		// Core elements may arrive as a list or as a bare object. A List is cut down to its first
		// entry after the size check with a limit of 1; anything else is passed as it is. For
		// example, {"identifier": [x]} and {"identifier": x} both hand x to getValueFromObject.
		this.ourIdentifier = ValueFromObjectUtil.getValueFromObject(theValueMap, theValueMap.get(UseOfForceQuestionnaireFHIR.FIELD_IDENTIFIER) instanceof List<?> ? ((List<Object>) theValueMap.get(
				UseOfForceQuestionnaireFHIR.FIELD_IDENTIFIER)).get(0) : theValueMap.get(UseOfForceQuestionnaireFHIR.FIELD_IDENTIFIER), IdentifierDt.class, this);
		ValueFromObjectUtil.validateMaxSizeOfList(theValueMap.get(UseOfForceQuestionnaireFHIR.FIELD_STATUS), UseOfForceQuestionnaireFHIR.FIELD_STATUS, 1);
		// Status goes through getValueFromObjectInBoundCode with the enum's binder rather than
		// getValueFromObject, so ourStatus ends up as a BoundCodeDt tied to
		// QuestionnaireResponseStatusEnum.
		this.ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(
				theValueMap.get(UseOfForceQuestionnaireFHIR.FIELD_STATUS) instanceof List<?> ? ((List<Object>) theValueMap.get(UseOfForceQuestionnaireFHIR.FIELD_STATUS)).get(0) : theValueMap
						.get(UseOfForceQuestionnaireFHIR.FIELD_STATUS), QuestionnaireResponseStatusEnum.VALUESET_BINDER);
		ValueFromObjectUtil.validateMaxSizeOfList(theValueMap.get(UseOfForceQuestionnaireFHIR.FIELD_SUBJECT), UseOfForceQuestionnaireFHIR.FIELD_SUBJECT, 1);
		// Subject and author below follow the same list-or-object unwrapping as identifier. Both
		// are read as references.
		this.ourSubject = ValueFromObjectUtil.getValueFromObject(theValueMap, theValueMap.get(UseOfForceQuestionnaireFHIR.FIELD_SUBJECT) instanceof List<?> ? ((List<Object>) theValueMap
				.get(UseOfForceQuestionnaireFHIR.FIELD_SUBJECT)).get(0) : theValueMap.get(UseOfForceQuestionnaireFHIR.FIELD_SUBJECT), ResourceReferenceDt.class, this);
		ValueFromObjectUtil.validateMaxSizeOfList(theValueMap.get(UseOfForceQuestionnaireFHIR.FIELD_AUTHOR), UseOfForceQuestionnaireFHIR.FIELD_AUTHOR, 1);
		this.ourAuthor = ValueFromObjectUtil.getValueFromObject(theValueMap, theValueMap.get(UseOfForceQuestionnaireFHIR.FIELD_AUTHOR) instanceof List<?> ? ((List<Object>) theValueMap
				.get(UseOfForceQuestionnaireFHIR.FIELD_AUTHOR)).get(0) : theValueMap.get(UseOfForceQuestionnaireFHIR.FIELD_AUTHOR), ResourceReferenceDt.class, this);
		ValueFromObjectUtil.validateMaxSizeOfList(theValueMap.get(UseOfForceQuestionnaireFHIR.FIELD_GROUP), UseOfForceQuestionnaireFHIR.FIELD_GROUP, 1);
		// The root group is read as this class's _Group. this is passed as the parent resource,
		// the same object the nested setValuesFromMap methods later receive as theParentResource.
		this.ourGroup = ValueFromObjectUtil.getValueFromObject(theValueMap,
				theValueMap.get(UseOfForceQuestionnaireFHIR.FIELD_GROUP) instanceof List<?> ? ((List<Object>) theValueMap.get(UseOfForceQuestionnaireFHIR.FIELD_GROUP)).get(0) : theValueMap
						.get(UseOfForceQuestionnaireFHIR.FIELD_GROUP), _Group.class, this);

		// Fields setting an extension not defined in the model should be set from here
		ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(UseOfForceQuestionnaireFHIR.EXTURL_LASTUPDATER, UseOfForceQuestionnaireFHIR.EXTURL_STARTDATE,
				UseOfForceQuestionnaireFHIR.EXTURL_ENDDATE, UseOfForceQuestionnaireFHIR.EXTURL_USEOFFORCESTATUS, UseOfForceQuestionnaireFHIR.EXTURL_STATUSCOMMENT,
				UseOfForceQuestionnaireFHIR.EXTURL_ORGANIZATION, UseOfForceQuestionnaireFHIR.EXTURL_TYPE, UseOfForceQuestionnaireFHIR.EXTURL_PREVIOUS, UseOfForceQuestionnaireFHIR.EXTURL_ATTACHMENT,
				UseOfForceQuestionnaireFHIR.EXTURL_HISTORYOFSTATUSCHANGES), theValueMap);

	}

	/**
	 * Goes through _getSubject. On a resource with no subject, this call creates an empty one and
	 * returns that subject's reference id rather than failing.
	 */
	@Override
	public IdDt getPatientReference() {
		return _getSubject().getReference();
	}

	@Override
	public void setPatientReference(IdDt theIdDt) {
		// Writes only the reference id of the subject, creating the subject first when it is
		// missing. Other parts of an existing subject are left as they were.
		_getSubject().setReference(theIdDt);
	}

	/**
	 * Returns the string values of this resource for one search parameter name, or dotted path. A
	 * parameter not matched by any case gives an empty list. A null parameter throws a
	 * NullPointerException from the string switch. Group paths are handed unchanged to _Group, and
	 * history paths lose their prefix before going to each HistoryOfStatusChangesDt.
	 */
	public List<String> getFieldValuesForSearchParam(String theSearchParam) {
		List<String> result = new ArrayList<>();
		switch (theSearchParam) {
		case UseOfForceQuestionnaireFHIR.FIELD_IDENTIFIER:
			if (this.ourIdentifier != null) {
				// Joins system and value with a pipe. For example, system "urn:a" and value "7"
				// give "urn:a|7".
				result.add(this.ourIdentifier.getSystem() + "|" + this.ourIdentifier.getValue());
			}
			break;
		case UseOfForceQuestionnaireFHIR.FIELD_SUBJECT:
		// "patient" is an alias for subject, so both names return the same reference value.
		case "patient":
			if (this.ourSubject != null) {
				// A subject with no reference value adds null here. The filter at the end of the
				// method removes it.
				result.add(this.ourSubject.getReference().getValue());
			}
			break;
		case UseOfForceQuestionnaireFHIR.FIELD_STATUS:
			if (this.ourStatus != null) {
				result.add(this.ourStatus.getValue());
			}
			break;
		case "_id":
			// Checks getId().isEmpty() first, so a resource without an id adds nothing for "_id".
			if (!this.getId().isEmpty()) {
				result.add(this.getId().getValue());
			}
			break;
		case UseOfForceQuestionnaireFHIR.FIELD_STARTDATE:
			if (this.ourStartDate != null) {
				// The date is given back through getValueAsString, the element's own text form,
				// not reformatted.
				result.add(this.ourStartDate.getValueAsString());
			}
			break;
		case UseOfForceQuestionnaireFHIR.FIELD_ENDDATE:
			if (this.ourEndDate != null) {
				result.add(this.ourEndDate.getValueAsString());
			}
			break;
		case UseOfForceQuestionnaireFHIR.FIELD_USEOFFORCESTATUS:
			if (this.ourUseOfForceStatus != null) {
				result.add(this.ourUseOfForceStatus.getValue());
			}
			break;
		case UseOfForceQuestionnaireFHIR.FIELD_STATUSCOMMENT:
			if (this.ourStatusComment != null) {
				// Uses the element's string form rather than getValue, unlike the code fields.
				result.add(this.ourStatusComment.toString());
			}
			break;
		case UseOfForceQuestionnaireFHIR.FIELD_ATTACHMENT:
			if (this.ourAttachment != null) {
				// Adds one value per attachment, each the string form of the whole AttachmentDt.
				for (AttachmentDt attachmentDt : this.ourAttachment) {
					result.add(attachmentDt.toString());
				}
			}
			break;
		case "historyOfStatusChanges.author":
		case "historyOfStatusChanges.status":
		case "historyOfStatusChanges.authored":
			if (this.ourHistoryOfStatusChanges != null) {
				// The prefix length is 22 characters for "historyOfStatusChanges", plus 1 for the
				// dot. So "historyOfStatusChanges.author" becomes "author" before it reaches each
				// entry. Values from all entries are put together in list order.
				for (HistoryOfStatusChangesDt historyOfStatusChanges : this.ourHistoryOfStatusChanges) {
					// strip the "historyOfStatusChanges." prefix
					result.addAll(historyOfStatusChanges.getFieldValuesForSearchParam(theSearchParam.substring(UseOfForceQuestionnaireFHIR.FIELD_HISTORYOFSTATUSCHANGES.length() + 1)));
				}
			}
			break;
		case UseOfForceQuestionnaireFHIR.FIELD_ORGANIZATION:
			if (this.ourOrganization != null) {
				// Organization, lastUpdater, previous and author all add the reference id's value.
				// The null checks only cover the reference object itself.
				result.add(this.ourOrganization.getReference().getValue());
			}
			break;
		case UseOfForceQuestionnaireFHIR.FIELD_LASTUPDATER:
			if (this.ourLastUpdater != null) {
				result.add(this.ourLastUpdater.getReference().getValue());
			}
			break;
		case UseOfForceQuestionnaireFHIR.FIELD_TYPE:
			if (this.ourType != null) {
				// Type and useOfForceStatus give back the raw code string of their CodeDt.
				result.add(this.ourType.getValue());
			}
			break;
		case UseOfForceQuestionnaireFHIR.FIELD_PREVIOUS:
			if (this.ourPrevious != null) {
				result.add(this.ourPrevious.getReference().getValue());
			}
			break;
		case UseOfForceQuestionnaireFHIR.FIELD_AUTHOR:
			if (this.ourAuthor != null) {
				result.add(this.ourAuthor.getReference().getValue());
			}
			break;
		// The full dotted path is passed down unchanged. _Group's own switch decides which of
		// these paths actually produce values.
		case "group.question.answer.value":
		case "group.question.answer.group":
		case "group.group":
		case "group.question.text":
		case "group.linkId":
		case "group.question.linkId":
			if (this.ourGroup != null) {
				result.addAll(this.ourGroup.getFieldValuesForSearchParam(theSearchParam));
			}
			break;
		// Unknown parameters fall through with the list still empty.
		default:
			break;
		}
		// removeAll drops every null, every literal "null" string and every empty string. For
		// example, [null, "null", "", "x"] becomes ["x"].
		result.removeAll(java.util.Arrays.asList(null, "null", ""));
		return result;
	}

	/**
	 * This override and the others below make the inherited QuestionnaireResponse accessors throw
	 * UnsupportedOperationException. They are replaced by the underscore accessors, which work on
	 * this class's own fields.
	 */
	@Override
	@Deprecated
	public IdentifierDt getIdentifier() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public QuestionnaireResponse setIdentifier(IdentifierDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public ResourceReferenceDt getAuthor() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public QuestionnaireResponse setAuthor(ResourceReferenceDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public QuestionnaireResponse setAuthored(DateTimeDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public QuestionnaireResponse setAuthored(Date theDate, TemporalPrecisionEnum thePrecision) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public QuestionnaireResponse setAuthoredWithSecondsPrecision(Date theDate) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public ResourceReferenceDt getEncounter() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public QuestionnaireResponse setEncounter(ResourceReferenceDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * The root group is reached through _getGroup and _setGroup, which use _Group instead of
	 * QuestionnaireResponse.Group.
	 */
	@Override
	@Deprecated
	public QuestionnaireResponse.Group getGroup() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public QuestionnaireResponse setGroup(QuestionnaireResponse.Group theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public ResourceReferenceDt getQuestionnaire() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public QuestionnaireResponse setQuestionnaire(ResourceReferenceDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public ResourceReferenceDt getSource() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public QuestionnaireResponse setSource(ResourceReferenceDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * The subject is reached through _getSubject or the PatientAware methods.
	 */
	@Override
	@Deprecated
	public ResourceReferenceDt getSubject() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public QuestionnaireResponse setSubject(ResourceReferenceDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * Both status getters and setters throw. Lifecycle status is read and written through
	 * _getStatus and _setStatus.
	 */
	@Override
	@Deprecated
	public String getStatus() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public BoundCodeDt getStatusElement() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public QuestionnaireResponse setStatus(QuestionnaireResponseStatusEnum theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public QuestionnaireResponse setStatus(BoundCodeDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * The authored element is removed from this model, so its getters throw as well.
	 */
	@Override
	@Deprecated
	public Date getAuthored() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public DateTimeDt getAuthoredElement() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * Wraps this very instance in a UseOfForceQuestionnaire.
	 */
	@Override
	public UseOfForceQuestionnaire wrap() {
		return new UseOfForceQuestionnaire(this);
	}

	/**
	 * Equality depends only on the resource id. A resource with an empty id equals only itself.
	 * The getClass test means a subclass instance never equals an instance of this class.
	 */
	@Override
	public boolean equals(Object theObj) {
		if (this == theObj) {
			return true;
		}
		if (theObj == null || this.getClass() != theObj.getClass() || this.getId().isEmpty()) {
			return false;
		}
		UseOfForceQuestionnaireFHIR useOfForceQuestionnaireFHIR = (UseOfForceQuestionnaireFHIR) theObj;
		return Objects.equals(this.getId(), useOfForceQuestionnaireFHIR.getId());
	}

	@Override
	public int hashCode() {
		// Hashes the same id that equals compares, so two equal resources always share a hash
		// code.
		return Objects.hashCode(this.getId());
	}

	/**
	 * Nested block that replaces QuestionnaireResponse.Group. It holds a link id, sub-groups of
	 * its own type and questions, and hides the inherited text, subject and title. Because
	 * sub-groups have the same type, the structure is recursive. Every level passes along the
	 * top-level resource it was given.
	 */
	@Block
	public static class _Group extends QuestionnaireResponse.Group implements CuraFhirDataType {

		/**
		 * These constants are map keys in setValuesFromMap and child names in the annotations
		 * below.
		 */
		public static final String FIELD_LINKID = "linkId";
		public static final String FIELD_GROUP = "group";
		public static final String FIELD_QUESTION = "question";

		@Child(name = FIELD_LINKID, order = Child.REPLACE_PARENT, type = { StringDt.class }, min = 0, max = 1)
		@Description(shortDefinition = "", value = "Identifies the group from the Questionnaire that corresponds to this group in the QuestionnaireResponse resource.")
		protected StringDt ourLinkId;

		/**
		 * Sub-groups use _Group again, so groups can nest to any depth.
		 */
		@Child(name = FIELD_GROUP, order = Child.REPLACE_PARENT, min = 0, max = -1, type = { _Group.class })
		@Description(shortDefinition = "", value = "A sub-group within a group. The ordering of groups within this group is relevant.")
		protected List<_Group> ourGroup;

		@Child(name = FIELD_QUESTION, order = Child.REPLACE_PARENT, min = 0, max = -1, type = { _GroupQuestion.class })
		@Description(shortDefinition = "", value = "Set of questions within this group. The order of questions within the group is relevant.")
		protected List<_GroupQuestion> ourQuestion;

		/**
		 * The inherited text, subject and title elements are removed with min = max = 0, and their
		 * accessors below throw.
		 */
		@Child(name = "text", order = Child.REPLACE_PARENT, max = 0, min = 0)
		@Deprecated
		protected IElement ourText;

		@Child(name = "subject", order = Child.REPLACE_PARENT, max = 0, min = 0)
		@Deprecated
		protected IElement ourSubject;

		@Child(name = "title", order = Child.REPLACE_PARENT, max = 0, min = 0)
		@Deprecated
		protected IElement ourTitle;

		/**
		 * Empty only when the parent's parts and the link id, sub-groups and questions are all
		 * empty.
		 */
		@Override
		public boolean isEmpty() {
			return super.isEmpty() && ElementUtil.isEmpty(this.ourLinkId, this.ourGroup, this.ourQuestion);
		}

		@SuppressWarnings("unchecked")
		@Override
		public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
			return ElementUtil.allPopulatedChildElements(theType, this.ourLinkId, this.ourGroup, this.ourQuestion);
		}
		/**
		 * Link id is created empty on first use, like the top-level getters.
		 */
		public StringDt _getLinkId() {
			if (this.ourLinkId == null) {
				this.ourLinkId = new StringDt();
			}
			return this.ourLinkId;
		}

		public _Group _setLinkId(StringDt theValue) {
			this.ourLinkId = theValue;
			return this;
		}

		/**
		 * Returns the live sub-group list, created empty on first call.
		 */
		public List<_Group> _getGroup() {
			if (this.ourGroup == null) {
				this.ourGroup = new ArrayList<>();
			}
			return this.ourGroup;
		}

		public _Group _setGroup(List<_Group> theValue) {
			this.ourGroup = theValue;
			return this;
		}

		/**
		 * Returns the live question list, created empty on first call.
		 */
		public List<_GroupQuestion> _getQuestion() {
			if (this.ourQuestion == null) {
				this.ourQuestion = new ArrayList<>();
			}
			return this.ourQuestion;
		}

		public _Group _setQuestion(List<_GroupQuestion> theValue) {
			this.ourQuestion = theValue;
			return this;
		}

		/**
		 * Reads the link id, then the sub-groups, then the questions, passing theParentResource
		 * unchanged to each. Blocks at any depth therefore see the same top-level resource. The
		 * element id comes from the id part of the map's id.
		 */
		@Override
		public void setValuesFromMap(Map<String, Object> theValueMap, BaseResource theParentResource) {
			this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(theValueMap).getIdPart());
			theValueMap.get("extension");
			// Handle single value
			ValueFromObjectUtil.validateMaxSizeOfList(theValueMap.get(FIELD_LINKID), FIELD_LINKID, 1);
			// The link id may arrive as a list or as a bare value. A list is cut down to its first
			// entry after the size check with a limit of 1.
			this.ourLinkId = ValueFromObjectUtil.getValueFromObject(theValueMap,
					theValueMap.get(FIELD_LINKID) instanceof List<?> ? ((List<Object>) theValueMap.get(FIELD_LINKID)).get(0) : theValueMap.get(FIELD_LINKID), StringDt.class, theParentResource);
			// Handle list values
			this.ourGroup = ValueFromObjectUtil.getValueFromObjectInList(theValueMap, theValueMap.get(FIELD_GROUP), _Group.class, theParentResource);
			// The question list is read with its own element type, so each question builds its
			// answers in turn.
			this.ourQuestion = ValueFromObjectUtil.getValueFromObjectInList(theValueMap, theValueMap.get(FIELD_QUESTION), _GroupQuestion.class, theParentResource);
			// Fields setting an extension not defined in the model should be set from here
			ValueFromObjectUtil.handleUnknownExtensions(this, theParentResource, Collections.emptyList(), theValueMap);
		}

		/**
		 * Only the question paths and "group.linkId" produce values here; any other path gives an
		 * empty list. The question paths are handed unchanged to every question, and their results
		 * are put together in question order.
		 */
		@SuppressWarnings("incomplete-switch")
		public List<String> getFieldValuesForSearchParam(String theSearchParam) {
			List<String> result = new ArrayList<>();
			switch (theSearchParam) {
			case "group.question.answer.value":
			case "group.question.answer.group":
			case "group.question.linkId":
			case "group.question.text":
				if (this.ourQuestion != null) {
					// Only the questions of this group are visited. This switch does not loop over
					// sub-groups.
					for (_GroupQuestion docQuest : this.ourQuestion) {
						result.addAll(docQuest.getFieldValuesForSearchParam(theSearchParam));
					}
				}
				break;

			case "group.linkId":
				if (this.ourLinkId != null) {
					// Adds the string form of this group's own link id.
					result.add(this.ourLinkId.toString());
				}
				break;
			}
			// Applies the same null, "null" and empty-string filter as the resource level.
			result.removeAll(
					java.util.Arrays.asList(null, "null", ""));
			return result;
		}

		/**
		 * The inherited link id, text, subject, group and question accessors below throw
		 * UnsupportedOperationException. The underscore accessors replace them.
		 */
		@Override
		@Deprecated
		public QuestionnaireResponse.Group setLinkId(String theValue) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Override
		@Deprecated
		public QuestionnaireResponse.Group setLinkId(StringDt theValue) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Override
		@Deprecated
		public StringDt getLinkIdElement() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Override
		@Deprecated
		public String getLinkId() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Override
		@Deprecated
		public QuestionnaireResponse.Group setText(String theValue) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Override
		@Deprecated
		public QuestionnaireResponse.Group setText(StringDt theValue) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Override
		@Deprecated
		public StringDt getTextElement() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Override
		@Deprecated
		public String getText() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Override
		@Deprecated
		public ResourceReferenceDt getSubject() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Override
		@Deprecated
		public QuestionnaireResponse.Group setSubject(ResourceReferenceDt theValue) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * getGroup and the other group accessors throw; sub-groups are reached through _getGroup.
		 */
		@Override
		@Deprecated
		public List getGroup() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Override
		@Deprecated
		public QuestionnaireResponse.Group setGroup(List theValue) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Override
		@Deprecated
		public QuestionnaireResponse.Group getGroupFirstRep() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Override
		@Deprecated
		public QuestionnaireResponse.Group addGroup() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Override
		@Deprecated
		public QuestionnaireResponse.Group addGroup(QuestionnaireResponse.Group theValue) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * The question accessors throw as well; questions are reached through _getQuestion.
		 */
		@Override
		@Deprecated
		public List getQuestion() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Override
		@Deprecated
		public QuestionnaireResponse.Group setQuestion(List theValue) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Override
		@Deprecated
		public QuestionnaireResponse.GroupQuestion getQuestionFirstRep() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Override
		@Deprecated
		public QuestionnaireResponse.GroupQuestion addQuestion() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Override
		@Deprecated
		public QuestionnaireResponse.Group addQuestion(QuestionnaireResponse.GroupQuestion theValue) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Override
		@Deprecated
		public StringDt getTitleElement() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Override
		@Deprecated
		public QuestionnaireResponse.Group setTitle(String theValue) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Override
		@Deprecated
		public QuestionnaireResponse.Group setTitle(StringDt theValue) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Override
		@Deprecated
		public String getTitle() {
			throw new UnsupportedOperationException("Deprecated method");
		}
	}

	/**
	 * Nested block that replaces QuestionnaireResponse.GroupQuestion. It holds a link id, the
	 * question text and a list of answers. Answers may contain groups again, which closes the
	 * recursion between the three block types.
	 */
	@Block
	public static class _GroupQuestion extends QuestionnaireResponse.GroupQuestion implements CuraFhirDataType {

		public static final String FIELD_LINKID = "linkId";
		public static final String FIELD_TEXT = "text";
		public static final String FIELD_ANSWER = "answer";

		@Child(name = FIELD_LINKID, order = Child.REPLACE_PARENT, type = { StringDt.class }, min = 0, max = 1)
		@Description(shortDefinition = "", value = "Identifies the question from the Questionnaire that corresponds to this question in the QuestionnaireResponse resource.")
		protected StringDt ourLinkId;

		@Child(name = FIELD_TEXT, order = Child.REPLACE_PARENT, type = { StringDt.class }, min = 0, max = 1)
		@Description(shortDefinition = "", value = "The actual question as shown to the user to prompt them for an answer.")
		protected StringDt ourText;

		/**
		 * Unbounded list of answers, each able to carry nested groups.
		 */
		@Child(name = FIELD_ANSWER, order = Child.REPLACE_PARENT, min = 0, max = -1, type = { _GroupQuestionAnswer.class })
		@Description(shortDefinition = "", value = "The respondent's answer(s) to the question.")
		protected List<_GroupQuestionAnswer> ourAnswer;

		/**
		 * Empty only when the parent's parts and the link id, text and answers are all empty.
		 */
		@Override
		public boolean isEmpty() {
			return super.isEmpty() && ElementUtil.isEmpty(this.ourLinkId, this.ourText, this.ourAnswer);
		}

		@SuppressWarnings("unchecked")
		@Override
		public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
			return ElementUtil.allPopulatedChildElements(theType, this.ourLinkId, this.ourText, this.ourAnswer);
		}

		/**
		 * The link id and text getters below create empty StringDt elements on first use.
		 */
		public StringDt _getLinkId() {
			if (this.ourLinkId == null) {
				this.ourLinkId = new StringDt();
			}
			return this.ourLinkId;
		}

		public _GroupQuestion _setLinkId(StringDt theValue) {
			this.ourLinkId = theValue;
			return this;
		}

		public StringDt _getText() {
			if (this.ourText == null) {
				this.ourText = new StringDt();
			}
			return this.ourText;
		}

		public _GroupQuestion _setText(StringDt theValue) {
			this.ourText = theValue;
			return this;
		}

		/**
		 * Returns the live answer list, created empty on first call.
		 */
		public List<_GroupQuestionAnswer> _getAnswer() {
			if (this.ourAnswer == null) {
				this.ourAnswer = new ArrayList<>();
			}
			return this.ourAnswer;
		}

		public _GroupQuestion _setAnswer(List<_GroupQuestionAnswer> theValue) {
			this.ourAnswer = theValue;
			return this;
		}

		/**
		 * Reads the link id and text as single values, then the answer list, passing
		 * theParentResource unchanged. The element id comes from the id part of the map's id.
		 */
		@Override
		public void setValuesFromMap(Map<String, Object> theValueMap, BaseResource theParentResource) {
			this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(theValueMap).getIdPart());
			theValueMap.get("extension");
			// Handle single value
			ValueFromObjectUtil.validateMaxSizeOfList(theValueMap.get(FIELD_LINKID), FIELD_LINKID, 1);
			this.ourLinkId = ValueFromObjectUtil.getValueFromObject(theValueMap,
					theValueMap.get(FIELD_LINKID) instanceof List<?> ? ((List<Object>) theValueMap.get(FIELD_LINKID)).get(0) : theValueMap.get(FIELD_LINKID), StringDt.class, theParentResource);
			ValueFromObjectUtil.validateMaxSizeOfList(theValueMap.get(FIELD_TEXT), FIELD_TEXT, 1);
			// The text uses the same list-or-object unwrapping and size check as the link id.
			this.ourText = ValueFromObjectUtil.getValueFromObject(theValueMap,
					theValueMap.get(FIELD_TEXT) instanceof List<?> ? ((List<Object>) theValueMap.get(FIELD_TEXT)).get(0) : theValueMap.get(FIELD_TEXT), StringDt.class, theParentResource);
			// Handle list values
			this.ourAnswer = ValueFromObjectUtil.getValueFromObjectInList(theValueMap, theValueMap.get(FIELD_ANSWER), _GroupQuestionAnswer.class, theParentResource);
			// Fields setting an extension not defined in the model should be set from here
			ValueFromObjectUtil.handleUnknownExtensions(this, theParentResource, Collections.emptyList(), theValueMap);
		}

		/**
		 * Answer paths are handed to every answer. Text and link id give this question's own
		 * values, and any other path gives an empty list.
		 */
		@SuppressWarnings("incomplete-switch")
		public List<String> getFieldValuesForSearchParam(String theSearchParam) {
			List<String> result = new ArrayList<>();
			switch (theSearchParam) {
			case "group.question.answer.value":
			case "group.question.answer.group":
				if (this.ourAnswer != null) {
					// Each answer receives the full path unchanged; their results are put together
					// in answer order.
					for (_GroupQuestionAnswer ans : this.ourAnswer) {
						result.addAll(ans.getFieldValuesForSearchParam(theSearchParam));
					}
				}
				break;

			case "group.question.text":
				if (this.ourText != null) {
					// Adds the string form of the question text.
					result.add(this.ourText.toString());
				}
				break;

			case "group.question.linkId":
				if (this.ourLinkId != null) {
					// Adds the string form of the question's link id.
					result.add(this.ourLinkId.toString());
				}
				break;
			}
			result.removeAll(java.util.Arrays.asList(null, "null", ""));
			return result;
		}

		/**
		 * The inherited link id, text and answer accessors below throw. Use _getLinkId, _getText
		 * and _getAnswer.
		 */
		@Override
		@Deprecated
		public QuestionnaireResponse.GroupQuestion setLinkId(String theValue) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Override
		@Deprecated
		public QuestionnaireResponse.GroupQuestion setLinkId(StringDt theValue) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Override
		@Deprecated
		public StringDt getLinkIdElement() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Override
		@Deprecated
		public String getLinkId() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Override
		@Deprecated
		public QuestionnaireResponse.GroupQuestion setText(String theValue) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Override
		@Deprecated
		public QuestionnaireResponse.GroupQuestion setText(StringDt theValue) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Override
		@Deprecated
		public StringDt getTextElement() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Override
		@Deprecated
		public String getText() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Override
		@Deprecated
		public List getAnswer() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Override
		@Deprecated
		public QuestionnaireResponse.GroupQuestion setAnswer(List theValue) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Override
		@Deprecated
		public QuestionnaireResponse.GroupQuestionAnswer getAnswerFirstRep() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Override
		@Deprecated
		public QuestionnaireResponse.GroupQuestionAnswer addAnswer() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Override
		@Deprecated
		public QuestionnaireResponse.GroupQuestion addAnswer(QuestionnaireResponse.GroupQuestionAnswer theValue) {
			throw new UnsupportedOperationException("Deprecated method");
		}
	}

	/**
	 * Nested block that replaces QuestionnaireResponse.GroupQuestionAnswer. It holds one value,
	 * which may be an integer, a boolean or a string, and a list of nested groups.
	 */
	@Block
	public static class _GroupQuestionAnswer extends QuestionnaireResponse.GroupQuestionAnswer implements CuraFhirDataType {

		public static final String FIELD_VALUE = "value";
		public static final String FIELD_GROUP = "group";

		/**
		 * Choice element allowing IntegerDt, BooleanDt or StringDt. Which one it holds is decided
		 * by the order of reads in setValuesFromMap.
		 */
		@Child(name = FIELD_VALUE, order = Child.REPLACE_PARENT, type = { IntegerDt.class, BooleanDt.class, StringDt.class }, min = 0, max = 1)
		@Description(shortDefinition = "", value = "The answer (or one of the answers) provided by the respondent to the question.")
		protected IDatatype ourValue;

		@Child(name = FIELD_GROUP, order = Child.REPLACE_PARENT, min = 0, max = -1, type = { _Group.class })
		@Description(shortDefinition = "", value = "Nested group, containing nested question for this question. The order of groups within the question is relevant.")
		protected List<_Group> ourGroup;

		/**
		 * Empty only when the parent's parts, the value and the nested groups are all empty.
		 */
		@Override
		public boolean isEmpty() {
			return super.isEmpty() && ElementUtil.isEmpty(this.ourValue, this.ourGroup);
		}

		@SuppressWarnings("unchecked")
		@Override
		public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
			return ElementUtil.allPopulatedChildElements(theType, this.ourValue, this.ourGroup);
		}

		/**
		 * No lazy creation here: IDatatype is an interface with three allowed kinds, so there is
		 * no single type to create. The result is null until a value is set.
		 */
		public IDatatype _getValue() {
			return this.ourValue;
		}

		public _GroupQuestionAnswer _setValue(IDatatype theValue) {
			this.ourValue = theValue;
			return this;
		}

		/**
		 * Returns the live list of nested groups, created empty on first call.
		 */
		public List<_Group> _getGroup() {
			if (this.ourGroup == null) {
				this.ourGroup = new ArrayList<>();
			}
			return this.ourGroup;
		}

		public _GroupQuestionAnswer _setGroup(List<_Group> theValue) {
			this.ourGroup = theValue;
			return this;
		}

		/**
		 * Fills the value by trying typed keys and then a generic key, and after that reads nested
		 * groups with theParentResource passed unchanged. Because each read of the value is
		 * guarded by a null check, a value already present on this instance is kept and none of
		 * those reads run.
		 */
		@Override
		public void setValuesFromMap(Map<String, Object> theValueMap, BaseResource theParentResource) {
			this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(theValueMap).getIdPart());
			theValueMap.get("extension");
			// Handle single value
			if (this.ourValue == null) {
				// The typed keys are tried in the order valueBoolean, valueInteger, valueString.
				// Each later read runs only while ourValue is still null, so the first read that
				// yields a value wins. For example, a map holding only "valueString" reaches the
				// third read only if the first two leave ourValue null.
				ValueFromObjectUtil.validateMaxSizeOfList(theValueMap.get("valueBoolean"), "valueBoolean", 1);
				this.ourValue = ValueFromObjectUtil.getValueFromObject(theValueMap,
						theValueMap.get("valueBoolean") instanceof List<?> ? ((List<Object>) theValueMap.get("valueBoolean")).get(0) : theValueMap.get("valueBoolean"), BooleanDt.class,
								theParentResource);
			}
			if (this.ourValue == null) {
				ValueFromObjectUtil.validateMaxSizeOfList(theValueMap.get("valueInteger"), "valueInteger", 1);
				this.ourValue = ValueFromObjectUtil.getValueFromObject(theValueMap,
						theValueMap.get("valueInteger") instanceof List<?> ? ((List<Object>) theValueMap.get("valueInteger")).get(0) : theValueMap.get("valueInteger"), IntegerDt.class,
								theParentResource);
			}
			if (this.ourValue == null) {
				ValueFromObjectUtil.validateMaxSizeOfList(theValueMap.get("valueString"), "valueString", 1);
				this.ourValue = ValueFromObjectUtil.getValueFromObject(theValueMap,
						theValueMap.get("valueString") instanceof List<?> ? ((List<Object>) theValueMap.get("valueString")).get(0) : theValueMap.get("valueString"), StringDt.class,
								theParentResource);
			}
			if (this.ourValue == null) {
				// The generic "value" key is tried last, read as Boolean, then Integer, then
				// String. The same guard applies, so the same map entry is tried against each type
				// in turn until one read yields a value.
				ValueFromObjectUtil.validateMaxSizeOfList(theValueMap.get("value"), "value", 1);
				this.ourValue = ValueFromObjectUtil.getValueFromObject(theValueMap,
						theValueMap.get("value") instanceof List<?> ? ((List<Object>) theValueMap.get("value")).get(0) : theValueMap.get("value"), BooleanDt.class, theParentResource);
			}
			if (this.ourValue == null) {
				ValueFromObjectUtil.validateMaxSizeOfList(theValueMap.get("value"), "value", 1);
				this.ourValue = ValueFromObjectUtil.getValueFromObject(theValueMap,
						theValueMap.get("value") instanceof List<?> ? ((List<Object>) theValueMap.get("value")).get(0) : theValueMap.get("value"), IntegerDt.class, theParentResource);
			}
			if (this.ourValue == null) {
				ValueFromObjectUtil.validateMaxSizeOfList(theValueMap.get("value"), "value", 1);
				this.ourValue = ValueFromObjectUtil.getValueFromObject(theValueMap,
						theValueMap.get("value") instanceof List<?> ? ((List<Object>) theValueMap.get("value")).get(0) : theValueMap.get("value"), StringDt.class, theParentResource);
			}
			// Handle list values
			this.ourGroup = ValueFromObjectUtil.getValueFromObjectInList(theValueMap, theValueMap.get(FIELD_GROUP), _Group.class, theParentResource);
			// Fields setting an extension not defined in the model should be set from here
			ValueFromObjectUtil.handleUnknownExtensions(this, theParentResource, Collections.emptyList(), theValueMap);
		}

		/**
		 * Only "group.question.answer.value" gives a value, the string form of ourValue. Every
		 * other path, including the answer group path that questions forward here, gives an empty
		 * list.
		 */
		public List<String> getFieldValuesForSearchParam(String theSearchParam) {
			List<String> result = new ArrayList<>();
			switch (theSearchParam) {
			case "group.question.answer.value":
				if (this.ourValue != null) {
					result.add(this.ourValue.toString());
				}
				break;
			}
			result.removeAll(java.util.Arrays.asList(null, "null", ""));
			return result;
		}

		/**
		 * The inherited value and group accessors below throw. Use _getValue, _setValue, _getGroup
		 * and _setGroup.
		 */
		@Override
		@Deprecated
		public IDatatype getValue() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Override
		@Deprecated
		public QuestionnaireResponse.GroupQuestionAnswer setValue(IDatatype theValue) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Override
		@Deprecated
		public List getGroup() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Override
		@Deprecated
		public QuestionnaireResponse.GroupQuestionAnswer setGroup(List theValue) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Override
		@Deprecated
		public QuestionnaireResponse.Group getGroupFirstRep() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Override
		@Deprecated
		public QuestionnaireResponse.Group addGroup() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Override
		@Deprecated
		public QuestionnaireResponse.GroupQuestionAnswer addGroup(QuestionnaireResponse.Group theValue) {
			throw new UnsupportedOperationException("Deprecated method");
		}
	}
}
