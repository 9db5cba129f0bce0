/*
 * Gives typed access to a questionnaire-response resource held as BoformQuestionnaireResponseFHIR:
 * each getter reads a field of that object, and each setter writes one back and returns the
 * wrapper so calls can be chained. The answer content is a recursive tree of nested wrappers: a
 * Group holds child groups and questions, a question holds answers, and an answer holds a value
 * and further groups. Constructing the outer wrapper checks or stamps the resource's profile, so
 * every instance carries FHIR_PROFILE among its profiles. The static constants name search
 * parameters, and a lazily built map turns search field names into the client parameter objects
 * used to query the resource.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.api.Include;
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
import com.privivio.cura.services.api.resources.fhir.BoformQuestionnaireResponseFHIR;
import com.privivio.cura.services.api.resources.fhir.BoformQuestionnaireResponseFHIR._Group;
import com.privivio.cura.services.api.resources.fhir.BoformQuestionnaireResponseFHIR._GroupQuestion;
import com.privivio.cura.services.api.resources.fhir.BoformQuestionnaireResponseFHIR._GroupQuestionAnswer;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Extends FhirWrapper, whose inherited fhir field is the wrapped resource that every accessor here
 * reads and writes.
 */
public class BoformQuestionnaireResponse extends FhirWrapper<BoformQuestionnaireResponseFHIR>
{
	public static final String FHIR_NAME = "QuestionnaireResponse";
	public static final String FHIR_ID = "BoformQuestionnaireResponse";
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/BoformQuestionnaireResponse";
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_BOFORMTYPE = "boformType";
	public static final String FIELD_SUBJECT = "subject";
	public static final String FIELD_GROUP = "group";
	public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/questionnaire-answers-status";
	public static final String FIELD_PRINTINGDATE = "printingDate";
	public static final String FIELD_ENROLLMENTDATE = "enrollmentDate";
	public static final String FIELD_IDENTIFIER = "identifier";

	@SearchParamDefinition(name = "QuestionnaireResponse-status", path = "QuestionnaireResponse.status")
	public static final String SP_STATUS = "status";
	@SearchParamDefinition(name = "QuestionnaireResponse-boformType", path = "QuestionnaireResponse.boformType")
	public static final String SP_BOFORMTYPE = "boformType";
	@SearchParamDefinition(name = "QuestionnaireResponse-subject", path = "QuestionnaireResponse.subject")
	public static final String SP_SUBJECT = "subject";
	@SearchParamDefinition(name = "QuestionnaireResponse-printingDate", path = "QuestionnaireResponse.printingDate")
	public static final String SP_PRINTINGDATE = "printingDate";
	@SearchParamDefinition(name = "QuestionnaireResponse-enrollmentDate", path = "QuestionnaireResponse.enrollmentDate")
	public static final String SP_ENROLLMENTDATE = "enrollmentDate";
	@SearchParamDefinition(name = "QuestionnaireResponse-identifier", path = "QuestionnaireResponse.identifier")
	public static final String SP_IDENTIFIER = "identifier";
	@SearchParamDefinition(name = "QuestionnaireResponse-boformType-code", path = "QuestionnaireResponse.boformType.code")
	public static final String SP_BOFORMTYPE_CODE = "boformType.code";
	@SearchParamDefinition(name = "QuestionnaireResponse-boformType-display", path = "QuestionnaireResponse.boformType.display")
	public static final String SP_BOFORMTYPE_DISPLAY = "boformType.display";
	@SearchParamDefinition(name = "QuestionnaireResponse-boformType-version", path = "QuestionnaireResponse.boformType.version")
	public static final String SP_BOFORMTYPE_VERSION = "boformType.version";
	@SearchParamDefinition(name = "QuestionnaireResponse-boformType-system", path = "QuestionnaireResponse.boformType.system")
	public static final String SP_BOFORMTYPE_SYSTEM = "boformType.system";
	@SearchParamDefinition(name = "QuestionnaireResponse-identifier-period", path = "QuestionnaireResponse.identifier.period")
	public static final String SP_IDENTIFIER_PERIOD = "identifier.period";
	/**
	 * Unlike the dotted names around them, the period start and end names use hyphens, and those
	 * hyphenated strings are the exact keys stored in the client parameter map.
	 */
	@SearchParamDefinition(name = "QuestionnaireResponse-identifier-period-start", path = "QuestionnaireResponse.identifier.period.start")
	public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";
	@SearchParamDefinition(name = "QuestionnaireResponse-identifier-period-end", path = "QuestionnaireResponse.identifier.period.end")
	public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";
	@SearchParamDefinition(name = "QuestionnaireResponse-identifier-use", path = "QuestionnaireResponse.identifier.use")
	public static final String SP_IDENTIFIER_USE = "identifier.use";
	@SearchParamDefinition(name = "QuestionnaireResponse-identifier-value", path = "QuestionnaireResponse.identifier.value")
	public static final String SP_IDENTIFIER_VALUE = "identifier.value";
	@SearchParamDefinition(name = "QuestionnaireResponse-identifier-system", path = "QuestionnaireResponse.identifier.system")
	public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";
	@SearchParamDefinition(name = "QuestionnaireResponse-identifier-assigner", path = "QuestionnaireResponse.identifier.assigner")
	public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";
	@SearchParamDefinition(name = "QuestionnaireResponse-identifier-type", path = "QuestionnaireResponse.identifier.type")
	public static final String SP_IDENTIFIER_TYPE = "identifier.type";
	@SearchParamDefinition(name = "QuestionnaireResponse-identifier-type-coding", path = "QuestionnaireResponse.identifier.type.coding")
	public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";
	@SearchParamDefinition(name = "QuestionnaireResponse-identifier-type-coding-system", path = "QuestionnaireResponse.identifier.type.coding.system")
	public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";
	@SearchParamDefinition(name = "QuestionnaireResponse-identifier-type-coding-version", path = "QuestionnaireResponse.identifier.type.coding.version")
	public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";
	@SearchParamDefinition(name = "QuestionnaireResponse-identifier-type-coding-code", path = "QuestionnaireResponse.identifier.type.coding.code")
	public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";
	@SearchParamDefinition(name = "QuestionnaireResponse-identifier-type-coding-display", path = "QuestionnaireResponse.identifier.type.coding.display")
	public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";
	@SearchParamDefinition(name = "QuestionnaireResponse-identifier-type-coding-userSelected", path = "QuestionnaireResponse.identifier.type.coding.userSelected")
	public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";
	@SearchParamDefinition(name = "QuestionnaireResponse-identifier-type-text", path = "QuestionnaireResponse.identifier.type.text")
	public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";
	@SearchParamDefinition(name = "QuestionnaireResponse-boformType-userSelected", path = "QuestionnaireResponse.boformType.userSelected")
	public static final String SP_BOFORMTYPE_USERSELECTED = "boformType.userSelected";

	/**
	 * Client parameter objects for building queries. The parameter kind (date, token, uri, string
	 * or reference) decides which criteria a caller can form, and each one carries the same name
	 * as its matching SP_ or FIELD_ constant.
	 */
	public static final DateClientParam ENROLLMENTDATE = new DateClientParam("enrollmentDate");
	public static final DateClientParam PRINTINGDATE = new DateClientParam("printingDate");
	public static final TokenClientParam BOFORMTYPE = new TokenClientParam("boformType");
	public static final UriClientParam BOFORMTYPE_SYSTEM = new UriClientParam("boformType.system");
	public static final StringClientParam BOFORMTYPE_VERSION = new StringClientParam("boformType.version");
	public static final StringClientParam BOFORMTYPE_CODE = new StringClientParam("boformType.code");
	public static final StringClientParam BOFORMTYPE_DISPLAY = new StringClientParam("boformType.display");
	public static final TokenClientParam BOFORMTYPE_USERSELECTED = new TokenClientParam("boformType.userSelected");
	public static final TokenClientParam IDENTIFIER = new TokenClientParam("identifier");
	public static final StringClientParam IDENTIFIER_USE = new StringClientParam("identifier.use");
	public static final TokenClientParam IDENTIFIER_TYPE = new TokenClientParam("identifier.type");
	public static final TokenClientParam IDENTIFIER_TYPE_CODING = new TokenClientParam("identifier.type.coding");
	public static final UriClientParam IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam("identifier.type.coding.system");
	public static final StringClientParam IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam("identifier.type.coding.version");
	public static final StringClientParam IDENTIFIER_TYPE_CODING_CODE = new StringClientParam("identifier.type.coding.code");
	public static final StringClientParam IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam("identifier.type.coding.display");
	public static final TokenClientParam IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam("identifier.type.coding.userSelected");
	public static final StringClientParam IDENTIFIER_TYPE_TEXT = new StringClientParam("identifier.type.text");
	public static final UriClientParam IDENTIFIER_SYSTEM = new UriClientParam("identifier.system");
	public static final StringClientParam IDENTIFIER_VALUE = new StringClientParam("identifier.value");
	public static final DateClientParam IDENTIFIER_PERIOD = new DateClientParam("identifier.period");
	public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam("identifier-period-start");
	public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam("identifier-period-end");
	public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam("identifier.assigner");
	public static final StringClientParam STATUS = new StringClientParam("status");
	public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam("subject");
	/**
	 * Include for pulling the referenced subject into search results alongside each response.
	 */
	public static final Include INCLUDE_SUBJECT = new Include("QuestionnaireResponse:subject");

	/**
	 * Creates a wrapper around a new, empty resource, which the delegated constructor then stamps
	 * with FHIR_PROFILE.
	 */
	public BoformQuestionnaireResponse()
	{
		this(null);
	}

	public BoformQuestionnaireResponse(BoformQuestionnaireResponseFHIR theFhir)
	{
		// A null argument is replaced by a fresh resource before it reaches the superclass, so the
		// wrapped object is never null and registerProfile can read its meta without a check.
		super(theFhir == null ? new BoformQuestionnaireResponseFHIR() : theFhir);

		// Must run after super so that fhir is set. An existing resource whose profiles lack
		// FHIR_PROFILE makes the constructor throw.
		registerProfile();
	}

	/**
	 * Checks the meta profile list: an empty list gets FHIR_PROFILE added, and a non-empty one
	 * must already contain it. For example, a resource with no profiles leaves with just
	 * FHIR_PROFILE. One that lists FHIR_PROFILE plus another URI is kept as is. One that lists
	 * only some other URI throws IllegalStateException naming the list it found.
	 */
	private void registerProfile()
	{
		// Profiles are compared as plain string values, so a URI that differs only in case or by a
		// trailing slash counts as absent.
		List<String> profileList = fhir.getMeta().getProfile().stream().map(mp -> mp.getValue()).collect(Collectors.toList());
		if (profileList.isEmpty())
		{
			fhir.getMeta().addProfile(getFhirProfile());
		}
		else
		{
			if (!profileList.contains(getFhirProfile()))
				throw new IllegalStateException("Main profile not among profiles " + profileList);
		}
	}

	/**
	 * Builds a reference from this wrapper, typed to this class.
	 */
	@Override
	public Reference<BoformQuestionnaireResponse> getReference()
	{
		return new Reference<>(this);
	}

	@Override
	public String getFhirName()
	{
		return FHIR_NAME;
	}

	@Override
	public String getFhirId()
	{
		return FHIR_ID;
	}

	@Override
	public String getFhirProfile()
	{
		return FHIR_PROFILE;
	}

	/**
	 * Converts between java.util.Date and HAPI's DateTimeDt. The setter wraps a non-null date in a
	 * new DateTimeDt and hands null to the resource setter unchanged.
	 */
	public Date getEnrollmentDate()
	{
		DateTimeDt retval = fhir._getEnrollmentDate();
		return retval.getValue();
	}

	public BoformQuestionnaireResponse setEnrollmentDate(Date theDate)
	{
		fhir._setEnrollmentDate(theDate == null ? null : new DateTimeDt(theDate));
		return this;
	}

	/**
	 * Same conversion as the enrollment date, applied to the printing-date element.
	 */
	public Date getPrintingDate()
	{
		DateTimeDt retval = fhir._getPrintingDate();
		return retval.getValue();
	}

	public BoformQuestionnaireResponse setPrintingDate(Date theDate)
	{
		fhir._setPrintingDate(theDate == null ? null : new DateTimeDt(theDate));
		return this;
	}

	/**
	 * Builds a new Coding wrapper on each call, so two calls return two distinct wrapper objects
	 * around what the accessor yields.
	 */
	public Coding getBoformType()
	{
		return new Coding<>(fhir._getBoformType());
	}

	public BoformQuestionnaireResponse setBoformType(Coding theCoding)
	{
		// Stores the coding's base element obtained through getBaseDt; a null Coding is passed on
		// as null.
		fhir._setBoformType(theCoding == null ? null : theCoding.getBaseDt());
		return this;
	}

	public Identifier getIdentifier()
	{
		return new Identifier(fhir._getIdentifier());
	}

	public BoformQuestionnaireResponse setIdentifier(Identifier theIdentifier)
	{
		// Same rule as the other setters: the identifier's base element is stored, and null is
		// passed through unwrapped.
		fhir._setIdentifier(theIdentifier == null ? null : theIdentifier.getBaseDt());
		return this;
	}

	/**
	 * Returns null when the status code element reports itself empty, so an unset status reads as
	 * null and never reaches getValueAsEnum.
	 */
	public QuestionnaireResponseStatusEnum getStatus()
	{
		if (fhir._getStatus().isEmpty())
		{
			return null;
		}
		return fhir._getStatus().getValueAsEnum();
	}

	public BoformQuestionnaireResponse setStatus(QuestionnaireResponseStatusEnum theValue)
	{
		// A non-null enum is wrapped in a BoundCodeDt bound to the status value set binder, which
		// lets the element map between the enum and its code; null is passed on unwrapped.
		fhir._setStatus(theValue == null ? null : new BoundCodeDt<>(QuestionnaireResponseStatusEnum.VALUESET_BINDER, theValue));
		return this;
	}

	/**
	 * The CURACitizen the questionnaire is about
	 */
	public Reference<CuraCitizen> getCitizen()
	{
		// The Reference is built from the subject element whatever it points at; the CuraCitizen
		// type argument is not checked here.
		return new Reference<>(fhir._getSubject());
	}

	/**
	 * The CURACitizen the questionnaire is about
	 */
	public BoformQuestionnaireResponse setCitizen(Reference<CuraCitizen> theCitizen)
	{
		// A null reference is passed on as null; otherwise the reference's base element becomes
		// the subject.
		fhir._setSubject(theCitizen == null ? null : theCitizen.getBaseDt());
		return this;
	}

	/**
	 * The content of the questionnaire
	 */
	public Group getGroup()
	{
		// Wraps the top-level group element, which is the root of the nested Group, GroupQuestion
		// and GroupQuestionAnswer tree.
		_Group retval = fhir._getGroup();
		return new Group(retval);
	}

	/**
	 * The content of the questionnaire
	 */
	public BoformQuestionnaireResponse setGroup(Group theGroup)
	{
		// Replaces the whole root group with the given wrapper's base element, or passes null on
		// when the argument is null.
		fhir._setGroup(theGroup == null ? null : theGroup.getBaseDt());
		return this;
	}

	@Override
	public List<String> getFieldValuesForSearchParam(String searchparam)
	{
		// Answers entirely from the wrapped resource; nothing in this wrapper filters or converts
		// the returned values.
		return fhir.getFieldValuesForSearchParam(searchparam);
	}

	/**
	 * Wraps one group element of the answer tree. Its child groups and questions are exposed as
	 * wrappers built on demand over the element's own lists.
	 */
	public static class Group extends DtWrapper<_Group>
	{
		public static final String FIELD_LINKID = "linkId";
		public static final String FIELD_GROUP = "group";
		public static final String FIELD_QUESTION = "question";

		/**
		 * The search name group.linkId equals FIELD_GROUP, a dot and FIELD_LINKID, which is the
		 * key under which LINKID goes into the outer client parameter map.
		 */
		@SearchParamDefinition(name = "QuestionnaireResponse-group-linkId", path = "QuestionnaireResponse.group.linkId")
		public static final String SP_LINKID = "group.linkId";

		public static final StringClientParam LINKID = new StringClientParam("group.linkId");

		public Group()
		{
			this(null);
		}

		public Group(_Group theFhir)
		{
			// A null element is replaced by a new one, so every Group wraps a real element.
			super(theFhir == null ? new _Group() : theFhir);
		}

		public String getLinkId()
		{
			StringDt retval = fhir._getLinkId();
			return retval.getValue();
		}

		public Group setLinkId(String theLinkId)
		{
			fhir._setLinkId(theLinkId == null ? null : new StringDt(theLinkId));
			return this;
		}

		/**
		 * Builds a fresh list of new wrappers on every call and returns it unmodifiable. Adding to
		 * that list throws UnsupportedOperationException, so children are added through addGroup
		 * instead.
		 */
		public List<Group> getGroups()
		{
			List<_Group> dtList = fhir._getGroup();
			List<Group> retval = new ArrayList<>();
			for (_Group dt : dtList)
			{
				// Null elements in the backing list stay null in the result rather than being
				// skipped, so indexes match the element list.
				retval.add(dt == null ? null : new Group(dt));
			}
			return Collections.unmodifiableList(retval);
		}

		/**
		 * Replaces the child list with the base elements of the given wrappers, in order and with
		 * null entries kept as null. A null list is passed to the element setter as null rather
		 * than becoming an empty list.
		 */
		public Group setGroups(List<Group> groupList)
		{
			if (groupList == null)
			{
				fhir._setGroup(null);
				return this;
			}
			List<_Group> dtList = new ArrayList<>();
			for (Group group : groupList)
			{
				dtList.add(group == null ? null : group.getBaseDt());
			}
			fhir._setGroup(dtList);
			return this;
		}

		public Group addGroup(Group theGroup)
		{
			// Appends directly to the list the element accessor returns, unlike getGroups, whose
			// list is an unmodifiable copy.
			fhir._getGroup().add(theGroup == null ? null : theGroup.getBaseDt());
			return this;
		}

		/**
		 * Creates an empty child, appends it and returns the child rather than this, so the caller
		 * goes on filling the new group. For example, group.addGroup().setLinkId(x) sets the link
		 * id on the child.
		 */
		public Group addGroup()
		{
			Group retval = new Group();
			addGroup(retval);
			return retval;
		}

		/**
		 * Same wrapping as getGroups, over the question list, with the same unmodifiable result.
		 */
		public List<GroupQuestion> getQuestions()
		{
			List<_GroupQuestion> dtList = fhir._getQuestion();
			List<GroupQuestion> retval = new ArrayList<>();
			for (_GroupQuestion dt : dtList)
			{
				retval.add(dt == null ? null : new GroupQuestion(dt));
			}
			return Collections.unmodifiableList(retval);
		}

		/**
		 * Same replacement rule as setGroups, applied to the question list.
		 */
		public Group setQuestions(List<GroupQuestion> questionList)
		{
			if (questionList == null)
			{
				fhir._setQuestion(null);
				return this;
			}
			List<_GroupQuestion> dtList = new ArrayList<>();
			for (GroupQuestion group : questionList)
			{
				dtList.add(group == null ? null : group.getBaseDt());
			}
			fhir._setQuestion(dtList);
			return this;
		}

		public Group addQuestion(GroupQuestion theQuestion)
		{
			fhir._getQuestion().add(theQuestion == null ? null : theQuestion.getBaseDt());
			return this;
		}

		/**
		 * Returns the new question, not this group, so a chain continues on the question.
		 */
		public GroupQuestion addQuestion()
		{
			GroupQuestion retval = new GroupQuestion();
			addQuestion(retval);
			return retval;
		}
	}

	/**
	 * Wraps a question element; its answers are reached through getAnswers and the add and set
	 * methods below.
	 */
	public static class GroupQuestion extends DtWrapper<_GroupQuestion>
	{
		public static final String FIELD_LINKID = "linkId";
		public static final String FIELD_TEXT = "text";
		public static final String FIELD_ANSWER = "answer";

		/**
		 * These dotted names equal the keys built for them in initClientParamMap. For example,
		 * group, question and linkId joined with dots give group.question.linkId.
		 */
		@SearchParamDefinition(name = "QuestionnaireResponse-group-question-linkId", path = "QuestionnaireResponse.group.question.linkId")
		public static final String SP_LINKID = "group.question.linkId";
		@SearchParamDefinition(name = "QuestionnaireResponse-group-question-text", path = "QuestionnaireResponse.group.question.text")
		public static final String SP_TEXT = "group.question.text";

		public static final StringClientParam LINKID = new StringClientParam("group.question.linkId");
		public static final StringClientParam TEXT = new StringClientParam("group.question.text");

		public GroupQuestion()
		{
			this(null);
		}

		public GroupQuestion(_GroupQuestion theFhir)
		{
			super(theFhir == null ? new _GroupQuestion() : theFhir);
		}

		public String getLinkId()
		{
			StringDt retval = fhir._getLinkId();
			return retval.getValue();
		}

		public GroupQuestion setLinkId(String theLinkId)
		{
			fhir._setLinkId(theLinkId == null ? null : new StringDt(theLinkId));
			return this;
		}

		public String getText()
		{
			StringDt retval = fhir._getText();
			return retval.getValue();
		}

		public GroupQuestion setText(String theText)
		{
			fhir._setText(theText == null ? null : new StringDt(theText));
			return this;
		}

		/**
		 * Same copy-into-unmodifiable-list pattern as Group.getGroups, over the answers.
		 */
		public List<GroupQuestionAnswer> getAnswers()
		{
			List<_GroupQuestionAnswer> dtList = fhir._getAnswer();
			List<GroupQuestionAnswer> retval = new ArrayList<>();
			for (_GroupQuestionAnswer dt : dtList)
			{
				retval.add(dt == null ? null : new GroupQuestionAnswer(dt));
			}
			return Collections.unmodifiableList(retval);
		}

		/**
		 * A null list goes to the element setter as null; otherwise each answer's base element is
		 * copied in, with order and null entries kept.
		 */
		public GroupQuestion setAnswers(List<GroupQuestionAnswer> answerList)
		{
			if (answerList == null)
			{
				fhir._setAnswer(null);
				return this;
			}
			List<_GroupQuestionAnswer> dtList = new ArrayList<>();
			for (GroupQuestionAnswer group : answerList)
			{
				dtList.add(group == null ? null : group.getBaseDt());
			}
			fhir._setAnswer(dtList);
			return this;
		}

		public GroupQuestion addAnswer(GroupQuestionAnswer theAnswer)
		{
			fhir._getAnswer().add(theAnswer == null ? null : theAnswer.getBaseDt());
			return this;
		}

		/**
		 * Returns the new answer so that its value or nested groups can be set next.
		 */
		public GroupQuestionAnswer addAnswer()
		{
			GroupQuestionAnswer retval = new GroupQuestionAnswer();
			addAnswer(retval);
			return retval;
		}
	}

	/**
	 * Wraps an answer element. Besides its value it can hold child groups, which makes the tree
	 * recursive: group, question, answer, then group again.
	 */
	public static class GroupQuestionAnswer extends DtWrapper<_GroupQuestionAnswer>
	{
		public static final String FIELD_VALUE = "value";
		public static final String FIELD_GROUP = "group";

		@SearchParamDefinition(name = "QuestionnaireResponse-group-question-answer-value", path = "QuestionnaireResponse.group.question.answer.value")
		public static final String SP_VALUE = "group.question.answer.value";

		/**
		 * Declared as a token parameter under the same name as SP_VALUE.
		 */
		public static final TokenClientParam VALUE = new TokenClientParam("group.question.answer.value");

		public GroupQuestionAnswer()
		{
			this(null);
		}

		public GroupQuestionAnswer(_GroupQuestionAnswer theFhir)
		{
			super(theFhir == null ? new _GroupQuestionAnswer() : theFhir);
		}

		/**
		 * Returns the stored datatype as is, without a wrapper, so the caller must check its
		 * concrete type.
		 */
		public IDatatype getValue()
		{
			return fhir._getValue();
		}

		/**
		 * Any IDatatype is accepted and stored without a type check, and null is passed straight
		 * to the element setter.
		 */
		public GroupQuestionAnswer setValue(IDatatype value)
		{
			fhir._setValue(value);
			return this;
		}

		/**
		 * Builds the nested-group view the same way as Group.getGroups, so the returned list is a
		 * fresh unmodifiable copy.
		 */
		public List<Group> getGroups()
		{
			List<_Group> dtList = fhir._getGroup();
			List<Group> retval = new ArrayList<>();
			for (_Group dt : dtList)
			{
				retval.add(dt == null ? null : new Group(dt));
			}
			return Collections.unmodifiableList(retval);
		}

		/**
		 * Same rule as Group.setGroups: null clears through the setter, and otherwise base
		 * elements are copied in order.
		 */
		public GroupQuestionAnswer setGroups(List<Group> groupList)
		{
			if (groupList == null)
			{
				fhir._setGroup(null);
				return this;
			}
			List<_Group> dtList = new ArrayList<>();
			for (Group group : groupList)
			{
				dtList.add(group == null ? null : group.getBaseDt());
			}
			fhir._setGroup(dtList);
			return this;
		}

		public GroupQuestionAnswer addGroup(Group theGroup)
		{
			fhir._getGroup().add(theGroup == null ? null : theGroup.getBaseDt());
			return this;
		}

		/**
		 * Returns the new nested group so that questions can be added beneath this answer.
		 */
		public Group addGroup()
		{
			Group retval = new Group();
			addGroup(retval);
			return retval;
		}
	}

	/**
	 * Shared by all instances; it stays null until first use and is filled only by
	 * initClientParamMap.
	 */
	private static Map<String, IParam> clientParamMap;

	/**
	 * Not synchronized itself, so it is called only from the synchronized getClientParamMap. It
	 * replaces the field with a new HashMap rather than adding to an old one.
	 */
	private static void initClientParamMap()
	{
		clientParamMap = new HashMap<>();
		// The _id key maps to the inherited RES_ID parameter.
		clientParamMap.put("_id", RES_ID);
		clientParamMap.put(BoformQuestionnaireResponse.FIELD_ENROLLMENTDATE, BoformQuestionnaireResponse.ENROLLMENTDATE);
		clientParamMap.put(BoformQuestionnaireResponse.FIELD_PRINTINGDATE, BoformQuestionnaireResponse.PRINTINGDATE);
		// Top-level fields use FIELD_ constants as keys, while the boformType and identifier
		// sub-fields use their dotted or hyphenated SP_ names.
		clientParamMap.put(BoformQuestionnaireResponse.FIELD_BOFORMTYPE, BoformQuestionnaireResponse.BOFORMTYPE);
		clientParamMap.put(BoformQuestionnaireResponse.SP_BOFORMTYPE_SYSTEM, BoformQuestionnaireResponse.BOFORMTYPE_SYSTEM);
		clientParamMap.put(BoformQuestionnaireResponse.SP_BOFORMTYPE_VERSION, BoformQuestionnaireResponse.BOFORMTYPE_VERSION);
		clientParamMap.put(BoformQuestionnaireResponse.SP_BOFORMTYPE_CODE, BoformQuestionnaireResponse.BOFORMTYPE_CODE);
		clientParamMap.put(BoformQuestionnaireResponse.SP_BOFORMTYPE_DISPLAY, BoformQuestionnaireResponse.BOFORMTYPE_DISPLAY);
		clientParamMap.put(BoformQuestionnaireResponse.SP_BOFORMTYPE_USERSELECTED, BoformQuestionnaireResponse.BOFORMTYPE_USERSELECTED);
		clientParamMap.put(BoformQuestionnaireResponse.FIELD_IDENTIFIER, BoformQuestionnaireResponse.IDENTIFIER);
		clientParamMap.put(BoformQuestionnaireResponse.SP_IDENTIFIER_USE, BoformQuestionnaireResponse.IDENTIFIER_USE);
		clientParamMap.put(BoformQuestionnaireResponse.SP_IDENTIFIER_TYPE, BoformQuestionnaireResponse.IDENTIFIER_TYPE);
		clientParamMap.put(BoformQuestionnaireResponse.SP_IDENTIFIER_TYPE_CODING, BoformQuestionnaireResponse.IDENTIFIER_TYPE_CODING);
		clientParamMap.put(BoformQuestionnaireResponse.SP_IDENTIFIER_TYPE_CODING_SYSTEM, BoformQuestionnaireResponse.IDENTIFIER_TYPE_CODING_SYSTEM);
		clientParamMap.put(BoformQuestionnaireResponse.SP_IDENTIFIER_TYPE_CODING_VERSION, BoformQuestionnaireResponse.IDENTIFIER_TYPE_CODING_VERSION);
		clientParamMap.put(BoformQuestionnaireResponse.SP_IDENTIFIER_TYPE_CODING_CODE, BoformQuestionnaireResponse.IDENTIFIER_TYPE_CODING_CODE);
		clientParamMap.put(BoformQuestionnaireResponse.SP_IDENTIFIER_TYPE_CODING_DISPLAY, BoformQuestionnaireResponse.IDENTIFIER_TYPE_CODING_DISPLAY);
		clientParamMap.put(BoformQuestionnaireResponse.SP_IDENTIFIER_TYPE_CODING_USERSELECTED, BoformQuestionnaireResponse.IDENTIFIER_TYPE_CODING_USERSELECTED);
		clientParamMap.put(BoformQuestionnaireResponse.SP_IDENTIFIER_TYPE_TEXT, BoformQuestionnaireResponse.IDENTIFIER_TYPE_TEXT);
		clientParamMap.put(BoformQuestionnaireResponse.SP_IDENTIFIER_SYSTEM, BoformQuestionnaireResponse.IDENTIFIER_SYSTEM);
		clientParamMap.put(BoformQuestionnaireResponse.SP_IDENTIFIER_VALUE, BoformQuestionnaireResponse.IDENTIFIER_VALUE);
		clientParamMap.put(BoformQuestionnaireResponse.SP_IDENTIFIER_PERIOD, BoformQuestionnaireResponse.IDENTIFIER_PERIOD);
		clientParamMap.put(BoformQuestionnaireResponse.SP_IDENTIFIER_PERIOD_START, BoformQuestionnaireResponse.IDENTIFIER_PERIOD_START);
		clientParamMap.put(BoformQuestionnaireResponse.SP_IDENTIFIER_PERIOD_END, BoformQuestionnaireResponse.IDENTIFIER_PERIOD_END);
		clientParamMap.put(BoformQuestionnaireResponse.SP_IDENTIFIER_ASSIGNER, BoformQuestionnaireResponse.IDENTIFIER_ASSIGNER);
		clientParamMap.put(BoformQuestionnaireResponse.FIELD_STATUS, BoformQuestionnaireResponse.STATUS);
		clientParamMap.put(BoformQuestionnaireResponse.FIELD_SUBJECT, BoformQuestionnaireResponse.SUBJECT);
		// Nested keys are built by joining FIELD_ constants with dots. For example, group and
		// linkId give group.linkId, and the answer value key comes out as
		// group.question.answer.value.
		clientParamMap.put(BoformQuestionnaireResponse.FIELD_GROUP + "." + BoformQuestionnaireResponse.Group.FIELD_LINKID, BoformQuestionnaireResponse.Group.LINKID);
		clientParamMap.put(BoformQuestionnaireResponse.FIELD_GROUP + "." + BoformQuestionnaireResponse.Group.FIELD_QUESTION + "." + BoformQuestionnaireResponse.GroupQuestion.FIELD_LINKID, BoformQuestionnaireResponse.GroupQuestion.LINKID);
		clientParamMap.put(BoformQuestionnaireResponse.FIELD_GROUP + "." + BoformQuestionnaireResponse.Group.FIELD_QUESTION + "." + BoformQuestionnaireResponse.GroupQuestion.FIELD_TEXT, BoformQuestionnaireResponse.GroupQuestion.TEXT);
		clientParamMap.put(BoformQuestionnaireResponse.FIELD_GROUP + "." + BoformQuestionnaireResponse.Group.FIELD_QUESTION + "." + BoformQuestionnaireResponse.GroupQuestion.FIELD_ANSWER + "." + BoformQuestionnaireResponse.GroupQuestionAnswer.FIELD_VALUE, BoformQuestionnaireResponse.GroupQuestionAnswer.VALUE);
	}

	public static synchronized Map<String, IParam> getClientParamMap()
	{
		// The map is built lazily on first use; the method is synchronized, so it is built once
		// and seen only when filled.
		if (clientParamMap == null)
		{
			initClientParamMap();
		}
		// Callers get an unmodifiable view, so the shared map cannot be altered through it; a put
		// or remove on the result throws UnsupportedOperationException.
		return Collections.unmodifiableMap(clientParamMap);
	}

	@Override
	public IParam getClientParam(String searchField)
	{
		// An exact, case-sensitive key lookup: boformType.code finds BOFORMTYPE_CODE, while an
		// unmapped name such as boformtype.code yields null, which callers must handle.
		return getClientParamMap().get(searchField);
	}
}
