/*
 * Wraps a ConcernQuestionnaireResponseFHIR resource and exposes its report id, identifier, status,
 * subject citizen, author, authored time and top-level group as typed getters and fluent setters.
 * These convert between plain Java values and HAPI FHIR datatypes. The nested Group, GroupQuestion
 * and GroupQuestionAnswer wrappers model a recursive tree: a group holds groups and questions, a
 * question holds answers, and an answer can hold further groups. Setters at every level write into
 * the wrapped element rather than into a copy. Construction either stamps the profile URI into the
 * resource meta or requires it to be there already. Static client-param constants, reached through
 * a lazily built map, turn search parameter names into HAPI client params for queries.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.valueset.QuestionnaireResponseStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.ConcernQuestionnaireResponseFHIR;
import com.privivio.cura.services.api.resources.fhir.ConcernQuestionnaireResponseFHIR._Group;
import com.privivio.cura.services.api.resources.fhir.ConcernQuestionnaireResponseFHIR._GroupQuestion;
import com.privivio.cura.services.api.resources.fhir.ConcernQuestionnaireResponseFHIR._GroupQuestionAnswer;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.hl7.fhir.instance.model.api.IPrimitiveType;

/**
 * Each instance holds a non-null resource, because both constructors fall back to a fresh
 * ConcernQuestionnaireResponseFHIR. After a constructor returns, the meta lists FHIR_PROFILE;
 * otherwise the constructor has thrown.
 */
public class ConcernQuestionnaireResponse extends FhirWrapper<ConcernQuestionnaireResponseFHIR> {
	public ConcernQuestionnaireResponse() {
		// Passes null so that the one-argument constructor creates the empty resource and
		// registers the profile, keeping that logic in one place.
		this(null);
	}

	public ConcernQuestionnaireResponse(ConcernQuestionnaireResponseFHIR fhir) {
		// Null is replaced before the superclass sees it, so the getters and setters below can use
		// fhir without null checks.
		super(fhir == null ? new ConcernQuestionnaireResponseFHIR() : fhir);
		// Runs after super, so the resource is already set. Wrapping a resource whose meta lists
		// only other profiles throws here, so no wrapper is ever built for it.
		registerProfile();
	}

	/**
	 * Collects the profile URIs from meta as strings, then decides the case. Example: profiles []
	 * become [FHIR_PROFILE]; [A, FHIR_PROFILE] pass unchanged; [A] throws IllegalStateException
	 * with the message ending in [A].
	 */
	private void registerProfile() {
		List<String> profiles = fhir.getMeta().getProfile().stream()//
				.map(IPrimitiveType::getValue)//
				.collect(Collectors.toList());
		// An empty list means a new or unprofiled resource, so it is claimed for this profile.
		// Tagging it lets searches and validation by profile find it.
		if (profiles.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());
		} else if (!profiles.contains(getFhirProfile())) {
			// A resource already tagged with other profiles is rejected rather than given a second
			// profile, so one wrapper type never silently adopts another profile's data.
			throw new IllegalStateException("Main profile not among profiles " + profiles);
		}
	}

	@Override
	public Reference<ConcernQuestionnaireResponse> getReference() {
		// Builds a new Reference to this wrapper on each call; callers hold no shared reference
		// object.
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
	 * FHIR_NAME is the base resource type used in paths and includes. FHIR_ID and FHIR_PROFILE
	 * name this profile, and registerProfile writes or requires FHIR_PROFILE in meta.
	 */
	public static final String FHIR_NAME = "QuestionnaireResponse";
	public static final String FHIR_ID = "ConcernQuestionnaireResponse";
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/ConcernQuestionnaireResponse";

	/**
	 * Element names of the top-level fields; each nested wrapper declares its own FIELD_ constants
	 * for its elements.
	 */
	public static final String FIELD_AUTHOR = "author";
	public static final String FIELD_AUTHORED = "authored";
	public static final String FIELD_GROUP = "group";
	public static final String FIELD_IDENTIFIER = "identifier";
	public static final String FIELD_REPORTID = "reportId";
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_SUBJECT = "subject";
	/**
	 * Each SP_ value is also the key under which initClientParamMap stores the matching client
	 * param, so renaming one here without the map breaks lookup by that name. The annotation ties
	 * the name to its element path. SP_IDENTIFIER_PERIOD_START and SP_IDENTIFIER_PERIOD_END use
	 * hyphens, unlike the dotted names around them.
	 */
	@SearchParamDefinition(name = "QuestionnaireResponse-author", path = "QuestionnaireResponse.author")
	public static final String SP_AUTHOR = "author";
	@SearchParamDefinition(name = "QuestionnaireResponse-authored", path = "QuestionnaireResponse.authored")
	public static final String SP_AUTHORED = "authored";
	@SearchParamDefinition(name = "QuestionnaireResponse-identifier", path = "QuestionnaireResponse.identifier")
	public static final String SP_IDENTIFIER = "identifier";
	@SearchParamDefinition(name = "QuestionnaireResponse-identifier-assigner", path = "QuestionnaireResponse.identifier.assigner")
	public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";
	@SearchParamDefinition(name = "QuestionnaireResponse-identifier-period", path = "QuestionnaireResponse.identifier.period")
	public static final String SP_IDENTIFIER_PERIOD = "identifier.period";
	@SearchParamDefinition(name = "QuestionnaireResponse-identifier-period-end", path = "QuestionnaireResponse.identifier.period.end")
	public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";
	@SearchParamDefinition(name = "QuestionnaireResponse-identifier-period-start", path = "QuestionnaireResponse.identifier.period.start")
	public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";
	@SearchParamDefinition(name = "QuestionnaireResponse-identifier-system", path = "QuestionnaireResponse.identifier.system")
	public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";
	@SearchParamDefinition(name = "QuestionnaireResponse-identifier-type", path = "QuestionnaireResponse.identifier.type")
	public static final String SP_IDENTIFIER_TYPE = "identifier.type";
	@SearchParamDefinition(name = "QuestionnaireResponse-identifier-type-coding", path = "QuestionnaireResponse.identifier.type.coding")
	public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";
	@SearchParamDefinition(name = "QuestionnaireResponse-identifier-type-coding-code", path = "QuestionnaireResponse.identifier.type.coding.code")
	public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";
	@SearchParamDefinition(name = "QuestionnaireResponse-identifier-type-coding-display", path = "QuestionnaireResponse.identifier.type.coding.display")
	public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";
	@SearchParamDefinition(name = "QuestionnaireResponse-identifier-type-coding-system", path = "QuestionnaireResponse.identifier.type.coding.system")
	public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";
	@SearchParamDefinition(name = "QuestionnaireResponse-identifier-type-coding-userSelected", path = "QuestionnaireResponse.identifier.type.coding.userSelected")
	public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";
	@SearchParamDefinition(name = "QuestionnaireResponse-identifier-type-coding-version", path = "QuestionnaireResponse.identifier.type.coding.version")
	public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";
	@SearchParamDefinition(name = "QuestionnaireResponse-identifier-type-text", path = "QuestionnaireResponse.identifier.type.text")
	public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";
	@SearchParamDefinition(name = "QuestionnaireResponse-identifier-use", path = "QuestionnaireResponse.identifier.use")
	public static final String SP_IDENTIFIER_USE = "identifier.use";
	@SearchParamDefinition(name = "QuestionnaireResponse-identifier-value", path = "QuestionnaireResponse.identifier.value")
	public static final String SP_IDENTIFIER_VALUE = "identifier.value";
	@SearchParamDefinition(name = "QuestionnaireResponse-reportId", path = "QuestionnaireResponse.reportId")
	public static final String SP_REPORTID = "reportId";
	@SearchParamDefinition(name = "QuestionnaireResponse-status", path = "QuestionnaireResponse.status")
	public static final String SP_STATUS = "status";
	@SearchParamDefinition(name = "QuestionnaireResponse-subject", path = "QuestionnaireResponse.subject")
	public static final String SP_SUBJECT = "subject";

	/**
	 * Binds to value set <b>http://hl7.org/fhir/ValueSet/questionnaire-answers-status</b>
	 */
	public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/questionnaire-answers-status";

	/**
	 * @reportId type: string
	 */
	public String getReportId() {
		// Unwraps the StringDt the resource holds for the report id and returns its string.
		return fhir._getReportId().getValue();
	}

	public ConcernQuestionnaireResponse setReportId(String theValue) {
		// A null value passes null to the resource instead of an empty StringDt. The other scalar
		// setters in this file follow the same rule.
		fhir._setReportId(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	/**
	 * @identifier type: Identifier
	 */
	public Identifier getIdentifier() {
		// Wraps the identifier element in a new Identifier on each call. The setter stores
		// whatever element the given wrapper exposes through getBaseDt.
		return new Identifier(fhir._getIdentifier());
	}

	public ConcernQuestionnaireResponse setIdentifier(Identifier theValue) {
		fhir._setIdentifier(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * @status type: enum (see bindings)
	 */
	public QuestionnaireResponseStatusEnum getStatus() {
		// Checks isEmpty first so that an unset status returns null instead of asking an empty
		// code for its enum.
		return fhir._getStatus().isEmpty() ? null : fhir._getStatus().getValueAsEnum();
	}

	public ConcernQuestionnaireResponse setStatus(QuestionnaireResponseStatusEnum theValue) {
		// The enum's VALUESET_BINDER lets the BoundCodeDt turn the enum into its code and back,
		// which getStatus relies on when it calls getValueAsEnum.
		fhir._setStatus(
				theValue == null ? null : new BoundCodeDt<>(QuestionnaireResponseStatusEnum.VALUESET_BINDER, theValue));
		return this;
	}

	/**
	 * @subject type: CuraCitizen
	 */
	public Reference<CuraCitizen> getCitizen() {
		// The subject element is exposed under the citizen name, while the search parameter and
		// include still say subject.
		return new Reference<>(fhir._getSubject());
	}

	public ConcernQuestionnaireResponse setCitizen(Reference<CuraCitizen> theValue) {
		fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * @author type: CuraPractitioner
	 */
	public Reference<CuraPractitioner> getAuthor() {
		// Wraps the author element in a new practitioner reference on each call.
		return new Reference<>(fhir._getAuthor());
	}

	public ConcernQuestionnaireResponse setAuthor(Reference<CuraPractitioner> theValue) {
		fhir._setAuthor(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * @authored type: dateTime
	 */
	public Date getAuthored() {
		// Returns the Date held by the DateTimeDt; setAuthored wraps a Date back into one.
		return fhir._getAuthored().getValue();
	}

	public ConcernQuestionnaireResponse setAuthored(Date theValue) {
		fhir._setAuthored(theValue == null ? null : new DateTimeDt(theValue));
		return this;
	}

	/**
	 * @group type: DtWrapper base class
	 */
	public Group getGroup() {
		// Wraps the single top-level group. Nested groups, questions and answers are reached
		// through the returned Group.
		return new Group(fhir._getGroup());
	}

	public ConcernQuestionnaireResponse setGroup(Group theValue) {
		fhir._setGroup(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		// Search values come straight from the resource object, so this wrapper adds no logic of
		// its own.
		return fhir.getFieldValuesForSearchParam(searchParam);
	}

	// ClientParam constants
	public static final StringClientParam REPORTID = new StringClientParam(SP_REPORTID);
	/**
	 * Each client param is built from its SP_ name, so the name a query uses equals its key in
	 * initClientParamMap.
	 */
	public static final TokenClientParam IDENTIFIER = new TokenClientParam(SP_IDENTIFIER);
	public static final StringClientParam IDENTIFIER_USE = new StringClientParam(SP_IDENTIFIER_USE);
	public static final TokenClientParam IDENTIFIER_TYPE = new TokenClientParam(SP_IDENTIFIER_TYPE);
	public static final TokenClientParam IDENTIFIER_TYPE_CODING = new TokenClientParam(SP_IDENTIFIER_TYPE_CODING);
	public static final UriClientParam IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam(
			SP_IDENTIFIER_TYPE_CODING_SYSTEM);
	public static final StringClientParam IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam(
			SP_IDENTIFIER_TYPE_CODING_VERSION);
	public static final StringClientParam IDENTIFIER_TYPE_CODING_CODE = new StringClientParam(
			SP_IDENTIFIER_TYPE_CODING_CODE);
	public static final StringClientParam IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam(
			SP_IDENTIFIER_TYPE_CODING_DISPLAY);
	public static final TokenClientParam IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam(
			SP_IDENTIFIER_TYPE_CODING_USERSELECTED);
	public static final StringClientParam IDENTIFIER_TYPE_TEXT = new StringClientParam(SP_IDENTIFIER_TYPE_TEXT);
	public static final UriClientParam IDENTIFIER_SYSTEM = new UriClientParam(SP_IDENTIFIER_SYSTEM);
	public static final StringClientParam IDENTIFIER_VALUE = new StringClientParam(SP_IDENTIFIER_VALUE);
	public static final DateClientParam IDENTIFIER_PERIOD = new DateClientParam(SP_IDENTIFIER_PERIOD);
	public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam(SP_IDENTIFIER_PERIOD_START);
	public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam(SP_IDENTIFIER_PERIOD_END);
	public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam(
			SP_IDENTIFIER_ASSIGNER);
	public static final StringClientParam STATUS = new StringClientParam(SP_STATUS);
	public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(SP_SUBJECT);
	public static final FhirReferenceClientParam AUTHOR = new FhirReferenceClientParam(SP_AUTHOR);
	public static final DateClientParam AUTHORED = new DateClientParam(SP_AUTHORED);

	/**
	 * Include specs that let a search return the referenced subject and author resources along
	 * with the responses.
	 */
	public static final ca.uhn.fhir.model.api.Include INCLUDE_SUBJECT = new ca.uhn.fhir.model.api.Include(
			"QuestionnaireResponse:subject");
	public static final ca.uhn.fhir.model.api.Include INCLUDE_AUTHOR = new ca.uhn.fhir.model.api.Include(
			"QuestionnaireResponse:author");

	/**
	 * Wraps one group element. Because answers can hold groups again, Group, GroupQuestion and
	 * GroupQuestionAnswer together form a tree of any depth.
	 */
	public static class Group extends DtWrapper<_Group> {
		public Group() {
			this(null);
		}

		public Group(_Group fhir) {
			// Same null fallback as the outer class: a missing element becomes a fresh _Group, so
			// the wrapper is never empty-handed.
			super(fhir == null ? new _Group() : fhir);
		}

		public static final String FIELD_GROUP = "group";
		public static final String FIELD_LINKID = "linkId";
		public static final String FIELD_QUESTION = "question";

		@SearchParamDefinition(name = "QuestionnaireResponse-group-linkId", path = "QuestionnaireResponse.group.linkId")
		public static final String SP_LINKID = "group.linkId";

		/**
		 * @linkId type: string
		 */
		public String getLinkId() {
			return fhir._getLinkId().getValue();
		}

		public Group setLinkId(String theValue) {
			fhir._setLinkId(theValue == null ? null : new StringDt(theValue));
			return this;
		}

		/**
		 * @group type: DtWrapper base class
		 */
		public List<Group> getGroups() {
			// Builds a new list of fresh Group wrappers around the child elements and returns it
			// unmodifiable; null entries stay null at the same index. Adding to the returned list
			// throws UnsupportedOperationException, so new children go through addGroup, while
			// edits made through a returned Group reach its element.
			List<_Group> fhirList = fhir._getGroup();
			List<Group> curaList = new ArrayList<>();
			for (_Group fhirObj : fhirList) {
				curaList.add(fhirObj == null ? null : new Group(fhirObj));
			}
			return Collections.unmodifiableList(curaList);
		}

		public Group setGroups(List<Group> curaList) {
			// A null list passes null on instead of an empty list. A non-null list is copied into
			// a new list of base elements, so adding to curaList afterwards does not change the
			// resource.
			if (curaList == null) {
				fhir._setGroup(null);
				return this;
			}
			List<_Group> fhirList = new ArrayList<>();
			for (Group curaObj : curaList) {
				fhirList.add(curaObj == null ? null : curaObj.getBaseDt());
			}
			fhir._setGroup(fhirList);
			return this;
		}

		public Group addGroup(Group curaObj) {
			// Appends to the list that _getGroup returns. A null argument appends a null entry,
			// which getGroups later reports as null.
			fhir._getGroup().add(curaObj == null ? null : curaObj.getBaseDt());
			return this;
		}

		public Group addGroup() {
			// Creates an empty child, attaches it, and returns the child rather than this, so
			// chained calls continue on the new group.
			Group ret = new Group();
			addGroup(ret);
			return ret;
		}

		/**
		 * @question type: DtWrapper base class
		 */
		public List<GroupQuestion> getQuestions() {
			// Same wrapping as getGroups, applied to the question elements; the returned list is
			// unmodifiable as well.
			List<_GroupQuestion> fhirList = fhir._getQuestion();
			List<GroupQuestion> curaList = new ArrayList<>();
			for (_GroupQuestion fhirObj : fhirList) {
				curaList.add(fhirObj == null ? null : new GroupQuestion(fhirObj));
			}
			return Collections.unmodifiableList(curaList);
		}

		public Group setQuestions(List<GroupQuestion> curaList) {
			if (curaList == null) {
				fhir._setQuestion(null);
				return this;
			}
			List<_GroupQuestion> fhirList = new ArrayList<>();
			for (GroupQuestion curaObj : curaList) {
				fhirList.add(curaObj == null ? null : curaObj.getBaseDt());
			}
			fhir._setQuestion(fhirList);
			return this;
		}

		public Group addQuestion(GroupQuestion curaObj) {
			// Appends the question's base element; null is appended as a null entry, as in
			// addGroup.
			fhir._getQuestion().add(curaObj == null ? null : curaObj.getBaseDt());
			return this;
		}

		public GroupQuestion addQuestion() {
			// Returns the new question, not this group, so the caller can set its link id, text
			// and answers next.
			GroupQuestion ret = new GroupQuestion();
			addQuestion(ret);
			return ret;
		}

		// ClientParam constants
		public static final StringClientParam LINKID = new StringClientParam(SP_LINKID);

	}

	/**
	 * Wraps one question: its link id, text and list of answers, and each answer can open nested
	 * groups.
	 */
	public static class GroupQuestion extends DtWrapper<_GroupQuestion> {
		public GroupQuestion() {
			this(null);
		}

		public GroupQuestion(_GroupQuestion fhir) {
			super(fhir == null ? new _GroupQuestion() : fhir);
		}

		public static final String FIELD_ANSWER = "answer";
		public static final String FIELD_LINKID = "linkId";
		public static final String FIELD_TEXT = "text";

		/**
		 * Nested search names are dotted paths from the resource root, so a question's link id is
		 * searched as group.question.linkId, distinct from Group's group.linkId.
		 */
		@SearchParamDefinition(name = "QuestionnaireResponse-group-question-linkId", path = "QuestionnaireResponse.group.question.linkId")
		public static final String SP_LINKID = "group.question.linkId";
		@SearchParamDefinition(name = "QuestionnaireResponse-group-question-text", path = "QuestionnaireResponse.group.question.text")
		public static final String SP_TEXT = "group.question.text";

		/**
		 * @linkId type: string
		 */
		public String getLinkId() {
			return fhir._getLinkId().getValue();
		}

		public GroupQuestion setLinkId(String theValue) {
			fhir._setLinkId(theValue == null ? null : new StringDt(theValue));
			return this;
		}

		/**
		 * @text type: string
		 */
		public String getText() {
			// Unwraps the question text from its StringDt, just as getLinkId does.
			return fhir._getText().getValue();
		}

		public GroupQuestion setText(String theValue) {
			fhir._setText(theValue == null ? null : new StringDt(theValue));
			return this;
		}

		/**
		 * @answer type: DtWrapper base class
		 */
		public List<GroupQuestionAnswer> getAnswers() {
			// Same wrapping pattern as getGroups, for answers; null entries are kept and the list
			// is unmodifiable.
			List<_GroupQuestionAnswer> fhirList = fhir._getAnswer();
			List<GroupQuestionAnswer> curaList = new ArrayList<>();
			for (_GroupQuestionAnswer fhirObj : fhirList) {
				curaList.add(fhirObj == null ? null : new GroupQuestionAnswer(fhirObj));
			}
			return Collections.unmodifiableList(curaList);
		}

		public GroupQuestion setAnswers(List<GroupQuestionAnswer> curaList) {
			if (curaList == null) {
				fhir._setAnswer(null);
				return this;
			}
			List<_GroupQuestionAnswer> fhirList = new ArrayList<>();
			for (GroupQuestionAnswer curaObj : curaList) {
				fhirList.add(curaObj == null ? null : curaObj.getBaseDt());
			}
			fhir._setAnswer(fhirList);
			return this;
		}

		public GroupQuestion addAnswer(GroupQuestionAnswer curaObj) {
			fhir._getAnswer().add(curaObj == null ? null : curaObj.getBaseDt());
			return this;
		}

		/**
		 * Returns the new answer rather than this question, so its value and follow-up groups can
		 * be filled in directly.
		 */
		public GroupQuestionAnswer addAnswer() {
			GroupQuestionAnswer ret = new GroupQuestionAnswer();
			addAnswer(ret);
			return ret;
		}

		// ClientParam constants
		public static final StringClientParam LINKID = new StringClientParam(SP_LINKID);
		public static final StringClientParam TEXT = new StringClientParam(SP_TEXT);

	}

	/**
	 * Wraps one answer. Its value can be any IDatatype, and it may hold child groups carrying
	 * follow-up questions.
	 */
	public static class GroupQuestionAnswer extends DtWrapper<_GroupQuestionAnswer> {
		public GroupQuestionAnswer() {
			this(null);
		}

		public GroupQuestionAnswer(_GroupQuestionAnswer fhir) {
			super(fhir == null ? new _GroupQuestionAnswer() : fhir);
		}

		public static final String FIELD_GROUP = "group";
		public static final String FIELD_VALUE = "value";

		@SearchParamDefinition(name = "QuestionnaireResponse-group-question-answer-value", path = "QuestionnaireResponse.group.question.answer.value")
		public static final String SP_VALUE = "group.question.answer.value";

		/**
		 * @value type: IDatatype
		 */
		public IDatatype getValue() {
			// Returns the resource's value object itself with no conversion, unlike the string and
			// date getters.
			return fhir._getValue();
		}

		public GroupQuestionAnswer setValue(IDatatype theValue) {
			// Stores the given datatype as it is. Null goes through unchanged, with no mapping
			// step as in the other setters.
			fhir._setValue(theValue);
			return this;
		}

		/**
		 * @group type: DtWrapper base class
		 */
		public List<Group> getGroups() {
			// Same wrapping as Group.getGroups; these are the follow-up groups under this answer.
			List<_Group> fhirList = fhir._getGroup();
			List<Group> curaList = new ArrayList<>();
			for (_Group fhirObj : fhirList) {
				curaList.add(fhirObj == null ? null : new Group(fhirObj));
			}
			return Collections.unmodifiableList(curaList);
		}

		public GroupQuestionAnswer setGroups(List<Group> curaList) {
			if (curaList == null) {
				fhir._setGroup(null);
				return this;
			}
			List<_Group> fhirList = new ArrayList<>();
			for (Group curaObj : curaList) {
				fhirList.add(curaObj == null ? null : curaObj.getBaseDt());
			}
			fhir._setGroup(fhirList);
			return this;
		}

		public GroupQuestionAnswer addGroup(Group curaObj) {
			fhir._getGroup().add(curaObj == null ? null : curaObj.getBaseDt());
			return this;
		}

		/**
		 * Returns the new group rather than this answer, so questions can be added under it
		 * straight away.
		 */
		public Group addGroup() {
			Group ret = new Group();
			addGroup(ret);
			return ret;
		}

		// ClientParam constants
		public static final TokenClientParam VALUE = new TokenClientParam(SP_VALUE);

	}


	// Mapping from search parameter string to ClientParam
	private static Map<String, IParam> clientParamMap = null;

	/**
	 * Fills the map from search parameter name to client param, covering the resource's own names
	 * plus the nested group, question and answer names. _id maps to RES_ID. This method is called
	 * only from getClientParamMap while its lock is held, so the map is built once.
	 */
	private static void initClientParamMap() {
		clientParamMap = new HashMap<>();
		clientParamMap.put("_id", RES_ID);
		clientParamMap.put("reportId", REPORTID);
		clientParamMap.put("identifier", IDENTIFIER);
		clientParamMap.put("identifier.use", IDENTIFIER_USE);
		clientParamMap.put("identifier.type", IDENTIFIER_TYPE);
		clientParamMap.put("identifier.type.coding", IDENTIFIER_TYPE_CODING);
		clientParamMap.put("identifier.type.coding.system", IDENTIFIER_TYPE_CODING_SYSTEM);
		clientParamMap.put("identifier.type.coding.version", IDENTIFIER_TYPE_CODING_VERSION);
		clientParamMap.put("identifier.type.coding.code", IDENTIFIER_TYPE_CODING_CODE);
		clientParamMap.put("identifier.type.coding.display", IDENTIFIER_TYPE_CODING_DISPLAY);
		clientParamMap.put("identifier.type.coding.userSelected", IDENTIFIER_TYPE_CODING_USERSELECTED);
		clientParamMap.put("identifier.type.text", IDENTIFIER_TYPE_TEXT);
		clientParamMap.put("identifier.system", IDENTIFIER_SYSTEM);
		clientParamMap.put("identifier.value", IDENTIFIER_VALUE);
		clientParamMap.put("identifier.period", IDENTIFIER_PERIOD);
		// These keys use hyphens to match SP_IDENTIFIER_PERIOD_START and SP_IDENTIFIER_PERIOD_END,
		// so a lookup of identifier.period.start finds nothing.
		clientParamMap.put("identifier-period-start", IDENTIFIER_PERIOD_START);
		clientParamMap.put("identifier-period-end", IDENTIFIER_PERIOD_END);
		clientParamMap.put("identifier.assigner", IDENTIFIER_ASSIGNER);
		clientParamMap.put("status", STATUS);
		clientParamMap.put("subject", SUBJECT);
		clientParamMap.put("author", AUTHOR);
		clientParamMap.put("authored", AUTHORED);
		clientParamMap.put("group.linkId", Group.LINKID);
		clientParamMap.put("group.question.linkId", GroupQuestion.LINKID);
		clientParamMap.put("group.question.text", GroupQuestion.TEXT);
		clientParamMap.put("group.question.answer.value", GroupQuestionAnswer.VALUE);
	}

	/**
	 * synchronized makes the first call build the map once, even when threads race. Every call
	 * returns a new unmodifiable view over the same map, so callers cannot add or remove entries.
	 */
	public static synchronized Map<String, IParam> getClientParamMap() {
		if (clientParamMap == null) {
			initClientParamMap();
		}
		return Collections.unmodifiableMap(clientParamMap);
	}

	@Override
	public IParam getClientParam(String searchParam) {
		// An unknown name gives null, as Map.get does. Example: group.question.text yields
		// GroupQuestion.TEXT, while group.text yields null.
		return getClientParamMap().get(searchParam);
	}

}
