/*
 * Wraps a HAPI FHIR DSTU2 QuestionnaireResponse model object behind typed accessors that turn
 * wrapper values into the model's datatypes and back, with null meaning clear on every setter. The
 * nested Group, GroupQuestion and GroupQuestionAnswer wrappers mirror the resource's tree: a group
 * holds child groups and questions, a question holds answers, and an answer can again hold groups.
 * Each wrapper shares the underlying model object, so edits through any wrapper go straight into
 * the resource. Constants describe search parameters and typed client params, and a lazily built
 * static map turns a search-param name into its client param.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.dstu2.valueset.QuestionnaireResponseStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.IParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraQuestionnaireResponseFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraQuestionnaireResponseFHIR._Group;
import com.privivio.cura.services.api.resources.fhir.CuraQuestionnaireResponseFHIR._GroupQuestion;
import com.privivio.cura.services.api.resources.fhir.CuraQuestionnaireResponseFHIR._GroupQuestionAnswer;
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
 * Wrapper for the FHIR QuestionnaireResponse resource: a structured set of questions and their answers,
 * ordered and grouped corresponding to the structure of the questionnaire being responded to.
 */
public class CuraQuestionnaireResponse extends FhirWrapper<CuraQuestionnaireResponseFHIR> {

    /**
     * Returned by getFhirName; FHIR_ID below is returned by getFhirId.
     */
    public static final String FHIR_NAME = "QuestionnaireResponse";
    public static final String FHIR_ID = "CuraQuestionnaireResponse";
    /**
     * Profile URI that registerProfile adds to an unprofiled resource and requires to be present
     * on one that already lists profiles.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraQuestionnaireResponse";
	
	// Field names
	public static final String FIELD_IDENTIFIER = "identifier";
	/**
	 * These names also serve as client-param names for the top-level reference, status and date
	 * params; FIELD_IDENTIFIER has the same value as SP_IDENTIFIER, so both produce the same map
	 * key.
	 */
	public static final String FIELD_QUESTIONNAIRE = "questionnaire";
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_SUBJECT = "subject";
	public static final String FIELD_AUTHOR = "author";
	public static final String FIELD_AUTHORED = "authored";
	public static final String FIELD_SOURCE = "source";
	public static final String FIELD_GROUP = "group";

	// Search param names
	@ca.uhn.fhir.model.api.annotation.SearchParamDefinition(name = "QuestionnaireResponse-identifier", path = "QuestionnaireResponse.identifier")
	public static final String SP_IDENTIFIER = "identifier";
	@ca.uhn.fhir.model.api.annotation.SearchParamDefinition(name = "QuestionnaireResponse-identifier-use", path = "QuestionnaireResponse.identifier.use")
	public static final String SP_IDENTIFIER_USE = "identifier.use";
	@ca.uhn.fhir.model.api.annotation.SearchParamDefinition(name = "QuestionnaireResponse-identifier-type", path = "QuestionnaireResponse.identifier.type")
	public static final String SP_IDENTIFIER_TYPE = "identifier.type";
	@ca.uhn.fhir.model.api.annotation.SearchParamDefinition(name = "QuestionnaireResponse-identifier-type-coding", path = "QuestionnaireResponse.identifier.type.coding")
	public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";
	@ca.uhn.fhir.model.api.annotation.SearchParamDefinition(name = "QuestionnaireResponse-identifier-type-coding-system", path = "QuestionnaireResponse.identifier.type.coding.system")
	public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";
	@ca.uhn.fhir.model.api.annotation.SearchParamDefinition(name = "QuestionnaireResponse-identifier-type-coding-version", path = "QuestionnaireResponse.identifier.type.coding.version")
	public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";
	@ca.uhn.fhir.model.api.annotation.SearchParamDefinition(name = "QuestionnaireResponse-identifier-type-coding-code", path = "QuestionnaireResponse.identifier.type.coding.code")
	public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";
	@ca.uhn.fhir.model.api.annotation.SearchParamDefinition(name = "QuestionnaireResponse-identifier-type-coding-display", path = "QuestionnaireResponse.identifier.type.coding.display")
	public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";
	@ca.uhn.fhir.model.api.annotation.SearchParamDefinition(name = "QuestionnaireResponse-identifier-type-coding-userSelected", path = "QuestionnaireResponse.identifier.type.coding.userSelected")
	public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";
	@ca.uhn.fhir.model.api.annotation.SearchParamDefinition(name = "QuestionnaireResponse-identifier-type-text", path = "QuestionnaireResponse.identifier.type.text")
	public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";
	@ca.uhn.fhir.model.api.annotation.SearchParamDefinition(name = "QuestionnaireResponse-identifier-system", path = "QuestionnaireResponse.identifier.system")
	public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";
	@ca.uhn.fhir.model.api.annotation.SearchParamDefinition(name = "QuestionnaireResponse-identifier-value", path = "QuestionnaireResponse.identifier.value")
	public static final String SP_IDENTIFIER_VALUE = "identifier.value";
	@ca.uhn.fhir.model.api.annotation.SearchParamDefinition(name = "QuestionnaireResponse-identifier-period", path = "QuestionnaireResponse.identifier.period")
	public static final String SP_IDENTIFIER_PERIOD = "identifier.period";
	@ca.uhn.fhir.model.api.annotation.SearchParamDefinition(name = "QuestionnaireResponse-identifier-period-start", path = "QuestionnaireResponse.identifier.period.start")
	public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";
	@ca.uhn.fhir.model.api.annotation.SearchParamDefinition(name = "QuestionnaireResponse-identifier-period-end", path = "QuestionnaireResponse.identifier.period.end")
	public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";
	@ca.uhn.fhir.model.api.annotation.SearchParamDefinition(name = "QuestionnaireResponse-identifier-assigner", path = "QuestionnaireResponse.identifier.assigner")
	public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";
	@ca.uhn.fhir.model.api.annotation.SearchParamDefinition(name = "QuestionnaireResponse-questionnaire", path = "QuestionnaireResponse.questionnaire")
	public static final String SP_QUESTIONNAIRE = "questionnaire";
	@ca.uhn.fhir.model.api.annotation.SearchParamDefinition(name = "QuestionnaireResponse-status", path = "QuestionnaireResponse.status")
	public static final String SP_STATUS = "status";
	@ca.uhn.fhir.model.api.annotation.SearchParamDefinition(name = "QuestionnaireResponse-subject", path = "QuestionnaireResponse.subject")
	public static final String SP_SUBJECT = "subject";
	@ca.uhn.fhir.model.api.annotation.SearchParamDefinition(name = "QuestionnaireResponse-author", path = "QuestionnaireResponse.author")
	public static final String SP_AUTHOR = "author";
	@ca.uhn.fhir.model.api.annotation.SearchParamDefinition(name = "QuestionnaireResponse-authored", path = "QuestionnaireResponse.authored")
	public static final String SP_AUTHORED = "authored";
	@ca.uhn.fhir.model.api.annotation.SearchParamDefinition(name = "QuestionnaireResponse-source", path = "QuestionnaireResponse.source")
	public static final String SP_SOURCE = "source";

	// Values set bindings
	public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/questionnaire-answers-status";

	// Client param objects
	public static final ca.uhn.fhir.rest.gclient.TokenClientParam IDENTIFIER = new ca.uhn.fhir.rest.gclient.TokenClientParam(FIELD_IDENTIFIER);
	/**
	 * Each client param pairs one search-param name with a HAPI parameter type (token, string,
	 * uri, date, or the project's reference param), and initClientParamMap keys them by that same
	 * name.
	 */
	public static final ca.uhn.fhir.rest.gclient.StringClientParam IDENTIFIER_USE = new ca.uhn.fhir.rest.gclient.StringClientParam(SP_IDENTIFIER_USE);
	public static final ca.uhn.fhir.rest.gclient.TokenClientParam IDENTIFIER_TYPE = new ca.uhn.fhir.rest.gclient.TokenClientParam(SP_IDENTIFIER_TYPE);
	public static final ca.uhn.fhir.rest.gclient.TokenClientParam IDENTIFIER_TYPE_CODING = new ca.uhn.fhir.rest.gclient.TokenClientParam(SP_IDENTIFIER_TYPE_CODING);
	public static final ca.uhn.fhir.rest.gclient.UriClientParam IDENTIFIER_TYPE_CODING_SYSTEM = new ca.uhn.fhir.rest.gclient.UriClientParam(SP_IDENTIFIER_TYPE_CODING_SYSTEM);
	public static final ca.uhn.fhir.rest.gclient.StringClientParam IDENTIFIER_TYPE_CODING_VERSION = new ca.uhn.fhir.rest.gclient.StringClientParam(SP_IDENTIFIER_TYPE_CODING_VERSION);
	public static final ca.uhn.fhir.rest.gclient.StringClientParam IDENTIFIER_TYPE_CODING_CODE = new ca.uhn.fhir.rest.gclient.StringClientParam(SP_IDENTIFIER_TYPE_CODING_CODE);
	public static final ca.uhn.fhir.rest.gclient.StringClientParam IDENTIFIER_TYPE_CODING_DISPLAY = new ca.uhn.fhir.rest.gclient.StringClientParam(SP_IDENTIFIER_TYPE_CODING_DISPLAY);
	public static final ca.uhn.fhir.rest.gclient.TokenClientParam IDENTIFIER_TYPE_CODING_USERSELECTED = new ca.uhn.fhir.rest.gclient.TokenClientParam(SP_IDENTIFIER_TYPE_CODING_USERSELECTED);
	public static final ca.uhn.fhir.rest.gclient.StringClientParam IDENTIFIER_TYPE_TEXT = new ca.uhn.fhir.rest.gclient.StringClientParam(SP_IDENTIFIER_TYPE_TEXT);
	public static final ca.uhn.fhir.rest.gclient.UriClientParam IDENTIFIER_SYSTEM = new ca.uhn.fhir.rest.gclient.UriClientParam(SP_IDENTIFIER_SYSTEM);
	public static final ca.uhn.fhir.rest.gclient.StringClientParam IDENTIFIER_VALUE = new ca.uhn.fhir.rest.gclient.StringClientParam(SP_IDENTIFIER_VALUE);
	public static final ca.uhn.fhir.rest.gclient.DateClientParam IDENTIFIER_PERIOD = new ca.uhn.fhir.rest.gclient.DateClientParam(SP_IDENTIFIER_PERIOD);
	public static final ca.uhn.fhir.rest.gclient.DateClientParam IDENTIFIER_PERIOD_START = new ca.uhn.fhir.rest.gclient.DateClientParam(SP_IDENTIFIER_PERIOD_START);
	public static final ca.uhn.fhir.rest.gclient.DateClientParam IDENTIFIER_PERIOD_END = new ca.uhn.fhir.rest.gclient.DateClientParam(SP_IDENTIFIER_PERIOD_END);
	/**
	 * Identifier assigner, questionnaire, subject, author and source are references, so they use
	 * FhirReferenceClientParam rather than a HAPI token or string param.
	 */
	public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam(SP_IDENTIFIER_ASSIGNER);
	public static final FhirReferenceClientParam QUESTIONNAIRE = new FhirReferenceClientParam(FIELD_QUESTIONNAIRE);
	public static final ca.uhn.fhir.rest.gclient.StringClientParam STATUS = new ca.uhn.fhir.rest.gclient.StringClientParam(FIELD_STATUS);
	public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(FIELD_SUBJECT);
	public static final FhirReferenceClientParam AUTHOR = new FhirReferenceClientParam(FIELD_AUTHOR);
	public static final ca.uhn.fhir.rest.gclient.DateClientParam AUTHORED = new ca.uhn.fhir.rest.gclient.DateClientParam(FIELD_AUTHORED);
	public static final FhirReferenceClientParam SOURCE = new FhirReferenceClientParam(FIELD_SOURCE);

	// Includes
	public static final ca.uhn.fhir.model.api.Include INCLUDE_QUESTIONNAIRE = new ca.uhn.fhir.model.api.Include("QuestionnaireResponse:questionnaire");
	/**
	 * Include objects for _include requests that pull referenced resources into a search result
	 * alongside the responses.
	 */
	public static final ca.uhn.fhir.model.api.Include INCLUDE_SUBJECT = new ca.uhn.fhir.model.api.Include("QuestionnaireResponse:subject");
	public static final ca.uhn.fhir.model.api.Include INCLUDE_AUTHOR = new ca.uhn.fhir.model.api.Include("QuestionnaireResponse:author");
	public static final ca.uhn.fhir.model.api.Include INCLUDE_SOURCE = new ca.uhn.fhir.model.api.Include("QuestionnaireResponse:source");

	/******************************************************
	 * CONSTRUCTORS                                       */

	public CuraQuestionnaireResponse() {
		// Delegates with null so the one-argument constructor creates an empty model and stamps
		// the profile.
		this(null);
	}

	public CuraQuestionnaireResponse(CuraQuestionnaireResponseFHIR fhir) {
		// A null model is swapped for a fresh one here, so the wrapper always holds a non-null
		// fhir object and the accessors never need to check for it.
		super(fhir == null ? new CuraQuestionnaireResponseFHIR() : fhir);
		// Runs after super() because it reads the fhir field that the superclass constructor sets.
		registerProfile();
	}

	/**
	 * Ensures the resource carries this wrapper's profile: an unprofiled resource gets it added,
	 * and a resource that lists other profiles but not this one is rejected. Example: a model
	 * whose meta has no profiles ends up with FHIR_PROFILE; a model whose meta lists only some
	 * other profile URI makes the constructor throw IllegalStateException.
	 */
	private void registerProfile() {
		// Profile entries are URI datatypes, so they are mapped to their string values before the
		// contains check against the plain profile string.
		List<String> profiles = fhir.getMeta().getProfile().stream().map(p -> p.getValue()).collect(Collectors.toList());
		// An empty profile list is treated as a new resource, and the profile is added so that
		// later serialization carries it.
		if (profiles.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());
		} else if (!profiles.contains(getFhirProfile())) {
			// Throwing here aborts construction, so a resource under a different profile can't be
			// wrapped by this class; the message lists the profiles that were found.
			throw new IllegalStateException("Main profile not among profiles " + profiles);
		}
	}

    /******************************************************
     * ACCESSORS                                          */

    @Override
    public Reference<CuraQuestionnaireResponse> getReference() {
        // Builds a reference that points at this wrapper's own resource, for use as the value of
        // another resource's reference field.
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

	public Identifier getIdentifier() {
		// Wraps whatever identifier the model returns; changes made through the returned
		// Identifier act on that model datatype.
		return new Identifier(fhir._getIdentifier());
	}

	public CuraQuestionnaireResponse setIdentifier(Identifier theValue) {
		// Unwraps to the base datatype; passing null hands null to the model setter to clear the
		// identifier.
		fhir._setIdentifier(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public Reference<?> getQuestionnaire() {
		return new Reference<>(fhir._getQuestionnaire());
	}

	public CuraQuestionnaireResponse setQuestionnaire(Reference<?> theValue) {
		fhir._setQuestionnaire(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public QuestionnaireResponseStatusEnum getStatus() {
		// An empty bound code gives null rather than an enum; otherwise the generic enum value is
		// cast to the status enum, which is the type setStatus binds it with.
		return fhir._getStatus().isEmpty() ? null : (QuestionnaireResponseStatusEnum) fhir._getStatus().getValueAsEnum();
	}

	public CuraQuestionnaireResponse setStatus(QuestionnaireResponseStatusEnum theValue) {
		// The code is built with the status enum's value-set binder, so the string code and enum
		// stay tied to each other; null clears the status.
		fhir._setStatus(theValue == null ? null : new BoundCodeDt<>(QuestionnaireResponseStatusEnum.VALUESET_BINDER, theValue));
		return this;
	}

	public Reference<CuraCitizen> getCitizen() {
		// The subject field is exposed as a citizen reference; the type argument only steers
		// callers at compile time, as the reference is built straight from the model's subject
		// datatype.
		return new Reference<>(fhir._getSubject());
	}

	public CuraQuestionnaireResponse setCitizen(Reference<CuraCitizen> theValue) {
		fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Returned raw because the author may be set through any of the typed setters below, so no
	 * single target type fits.
	 */
	public Reference getAuthor() {
		return new Reference<>(fhir._getAuthor());
	}

	/**
	 * The typed author setters and setAuthor all store the same way; the typed variants only limit
	 * what a caller may pass at compile time.
	 */
	public CuraQuestionnaireResponse setAuthorAsPractitioner(Reference<CuraPractitioner> theValue) {
		fhir._setAuthor(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public CuraQuestionnaireResponse setAuthorAsCitizen(Reference<CuraCitizen> theValue) {
		fhir._setAuthor(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public CuraQuestionnaireResponse setAuthorAsRelatedPerson(Reference<CuraRelatedPerson> theValue) {
		fhir._setAuthor(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Untyped fallback for any reference; like the typed variants, null clears the author.
	 */
	public CuraQuestionnaireResponse setAuthor(Reference theValue) {
		fhir._setAuthor(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public Date getAuthored() {
		// Reads the date straight from the model's DateTimeDt, with no null check on that datatype
		// object itself; an unset value yields whatever the datatype reports.
		return fhir._getAuthored().getValue();
	}

	public CuraQuestionnaireResponse setAuthored(Date theValue) {
		// Wraps the Date in a DateTimeDt; null clears the field instead of storing an empty
		// datetime.
		fhir._setAuthored(theValue==null ? null : new DateTimeDt(theValue));
		return this;
	}

	/**
	 * Returned raw for the same reason as getAuthor: the source may have been set through any
	 * typed setter.
	 */
	public Reference getSource() {
		return new Reference<>(fhir._getSource());
	}

	/**
	 * Source setters mirror the author setters: each unwraps to the base datatype, null clears,
	 * and the typed overloads only narrow the compile-time parameter type.
	 */
	public CuraQuestionnaireResponse setSourceAsCitizen(Reference<CuraCitizen> theValue) {
		fhir._setSource(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public CuraQuestionnaireResponse setSourceAsPractitioner(Reference<CuraPractitioner> theValue) {
		fhir._setSource(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public CuraQuestionnaireResponse setSourceAsRelatedPerson(Reference<CuraRelatedPerson> theValue) {
		fhir._setSource(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public CuraQuestionnaireResponse setSource(Reference theValue) {
		fhir._setSource(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public Group getGroup() {
		// Wraps the root group; if the model returned null, Group's constructor would build a
		// detached empty group, and edits to it would not reach this resource.
		return new Group(fhir._getGroup());
	}

	public CuraQuestionnaireResponse setGroup(Group theValue) {
		// Replaces the whole root group tree with the wrapped one, or clears it on null.
		fhir._setGroup(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        // Delegates to the model, which holds the mapping from search-param name to field values.
        return fhir.getFieldValuesForSearchParam(searchParam);
    }

	/******************************************************
     * NESTED CLASSES & METHODS                           */

	public static class Group
	extends DtWrapper<CuraQuestionnaireResponseFHIR._Group> {

		/**
		 * Field names reused to build the dotted search-param paths below, for example FIELD_GROUP
		 * plus FIELD_LINKID gives "group.linkId".
		 */
		public static final String FIELD_LINKID = "linkId";
		public static final String FIELD_QUESTION = "question";
		public static final String FIELD_GROUP = "group";

		// FHIR Search params
		@ca.uhn.fhir.model.api.annotation.SearchParamDefinition(name = "QuestionnaireResponse-group-linkId", path = "QuestionnaireResponse.group.linkId")
		public static final String SP_LINKID = FIELD_GROUP + "." + FIELD_LINKID;

		// Client params
		public static final ca.uhn.fhir.rest.gclient.StringClientParam LINKID = new ca.uhn.fhir.rest.gclient.StringClientParam(SP_LINKID);

		/**
		 * Like the resource constructor, null leads to a new empty _Group, so an unattached group
		 * starts out empty until added to a parent.
		 */
		public Group() {
			this(null);
		}

		public Group(_Group fhir) {
			super(fhir == null ? new _Group() : fhir);
		}
		/**
		 * Group link id, read as a plain string from the model's StringDt.
		 */
		public String getLinkId() {
			return fhir._getLinkId().getValue();
		}

		public Group setLinkId(String theValue) {
			// Stores a new StringDt, or null to clear the link id.
			fhir._setLinkId(theValue == null ? null : new StringDt(theValue));
			return this;
		}

		public List<Group> getGroups() {
			// Child groups come from the model's own list; each call builds new wrappers around
			// the same objects, so edits to a returned Group change the tree.
			List<_Group> fhirList = fhir._getGroup();
			List<Group> wrapperList = new ArrayList<>();
			for (_Group fhirObj : fhirList) {
				// Null entries are kept as null, so list positions match the model list one to
				// one.
				wrapperList.add(fhirObj == null ? null : new Group(fhirObj));
			}
			// The returned list can't be changed; callers add children with addGroup or replace
			// them all with setGroups.
			return Collections.unmodifiableList(wrapperList);
		}
		public Group setGroups(List<Group> curaList) {
			// Null clears the child groups entirely rather than setting an empty list.
			if (curaList == null) {
				fhir._setGroup(null);
			} else {
				// Builds a new model list from the wrappers' base datatypes, so later changes to
				// the caller's list do not affect the resource, though edits to the groups
				// themselves do.
				List<_Group> fhirList = new ArrayList<>();
				for (Group obj : curaList) {
					fhirList.add(obj == null ? null : obj.getBaseDt());
				}
				fhir._setGroup(fhirList);
			}
			return this;
		}
		public Group addGroup(Group curaObj) {
			// Appends to the list the model returns, relying on that list being the model's own so
			// the new child becomes part of the resource; a null argument adds a null entry.
			fhir._getGroup().add(curaObj == null ? null : curaObj.getBaseDt());
			return this;
		}
		public Group addGroup() {
			// Creates an empty child, attaches it first, then returns it so the caller fills in
			// the attached instance rather than a copy.
			Group curaObj = new Group();
			addGroup(curaObj);
			return curaObj;
		}

		public List<GroupQuestion> getQuestions() {
			// Same wrapping rules as getGroups: fresh wrappers over shared model objects, nulls
			// kept, result unmodifiable.
			List<_GroupQuestion> fhirList = fhir._getQuestion();
			List<GroupQuestion> wrapperList = new ArrayList<>();
			for (_GroupQuestion fhirObj : fhirList) {
				wrapperList.add(fhirObj == null ? null : new GroupQuestion(fhirObj));
			}
			return Collections.unmodifiableList(wrapperList);
		}
		public Group setQuestions(List<GroupQuestion> curaList) {
			// Null clears the questions; otherwise the list is rebuilt from base datatypes in the
			// given order.
			if (curaList == null) {
				fhir._setQuestion(null);
			} else {
				List<_GroupQuestion> fhirList = new ArrayList<>();
				for (GroupQuestion obj : curaList) {
					fhirList.add(obj == null ? null : obj.getBaseDt());
				}
				fhir._setQuestion(fhirList);
			}
			return this;
		}
		public Group addQuestion(GroupQuestion curaObj) {
			// Appends to the model's live question list; the question's order here is its position
			// within the group.
			fhir._getQuestion().add(curaObj == null ? null : curaObj.getBaseDt());
			return this;
		}
		public GroupQuestion addQuestion() {
			// Returns the new attached question so its link id, text and answers can be set in
			// place.
			GroupQuestion curaObj = new GroupQuestion();
			addQuestion(curaObj);
			return curaObj;
		}
	}

	/**
	 * Wraps a single question inside a group, holding its link id, text and answers.
	 */
	public static class GroupQuestion
	extends DtWrapper<CuraQuestionnaireResponseFHIR._GroupQuestion> {

		public static final String FIELD_LINKID = "linkId";
		public static final String FIELD_TEXT = "text";
		public static final String FIELD_ANSWER = "answer";
		
		// FHIR Search params
		@ca.uhn.fhir.model.api.annotation.SearchParamDefinition(name = "QuestionnaireResponse-group-question-linkId", path = "QuestionnaireResponse.group.question.linkId")
		public static final String SP_LINKID = Group.FIELD_GROUP + "." + Group.FIELD_QUESTION + "." + FIELD_LINKID;
		/**
		 * Paths are built from Group's field constants, giving "group.question.linkId" and
		 * "group.question.text", so they track any rename of those constants.
		 */
		@ca.uhn.fhir.model.api.annotation.SearchParamDefinition(name = "QuestionnaireResponse-group-question-text", path = "QuestionnaireResponse.group.question.text")
		public static final String SP_TEXT = Group.FIELD_GROUP + "." + Group.FIELD_QUESTION + "." + FIELD_TEXT;
		
		// Client params
		public static final ca.uhn.fhir.rest.gclient.StringClientParam LINKID = new ca.uhn.fhir.rest.gclient.StringClientParam(SP_LINKID);
		public static final ca.uhn.fhir.rest.gclient.StringClientParam TEXT = new ca.uhn.fhir.rest.gclient.StringClientParam(SP_TEXT);

		/**
		 * Null leads to a new empty _GroupQuestion, as in the other nested wrappers.
		 */
		public GroupQuestion() {
			this(null);
		}

		public GroupQuestion(_GroupQuestion fhir) {
			// Falls back to a new _GroupQuestion when given null, so fhir is never null inside
			// this wrapper.
			super(fhir == null ? new _GroupQuestion() : fhir);
		}
		public String getLinkId() {
			return fhir._getLinkId().getValue();
		}

		public GroupQuestion setLinkId(String theValue) {
			fhir._setLinkId(theValue == null ? null : new StringDt(theValue));
			return this;
		}

		public String getText() {
			// Question text is read as a plain string; setText stores a new StringDt or clears
			// with null.
			return fhir._getText().getValue();
		}

		public GroupQuestion setText(String theValue) {
			fhir._setText(theValue == null ? null : new StringDt(theValue));
			return this;
		}

		/**
		 * Answers are wrapped fresh on each call over the shared model objects; null entries stay
		 * null and the list can't be modified.
		 */
		public List<GroupQuestionAnswer> getAnswers() {
			List<_GroupQuestionAnswer> fhirList = fhir._getAnswer();
			List<GroupQuestionAnswer> wrapperList = new ArrayList<>();
			for (_GroupQuestionAnswer fhirObj : fhirList) {
				wrapperList.add(fhirObj == null ? null : new GroupQuestionAnswer(fhirObj));
			}
			return Collections.unmodifiableList(wrapperList);
		}
		/**
		 * Null clears all answers; otherwise the model gets a new list built from the wrappers'
		 * base datatypes.
		 */
		public GroupQuestion setAnswers(List<GroupQuestionAnswer> curaList) {
			if (curaList == null) {
				fhir._setAnswer(null);
			} else {
				List<_GroupQuestionAnswer> fhirList = new ArrayList<>();
				for (GroupQuestionAnswer obj : curaList) {
					fhirList.add(obj == null ? null : obj.getBaseDt());
				}
				fhir._setAnswer(fhirList);
			}
			return this;
		}
		public GroupQuestion addAnswer(GroupQuestionAnswer curaObj) {
			// Appends to the model's own answer list, so the answer joins the resource at once.
			fhir._getAnswer().add(curaObj == null ? null : curaObj.getBaseDt());
			return this;
		}
		public GroupQuestionAnswer addAnswer() {
			// Returns the attached answer so its value, and any nested groups, can be filled in
			// afterwards.
			GroupQuestionAnswer curaObj = new GroupQuestionAnswer();
			addAnswer(curaObj);
			return curaObj;
		}
	}

	/**
	 * Wraps one answer: a value of any FHIR datatype plus optional nested groups, which lets the
	 * tree recurse from group to question to answer to group.
	 */
	public static class GroupQuestionAnswer
	extends DtWrapper<CuraQuestionnaireResponseFHIR._GroupQuestionAnswer> {

		/**
		 * FIELD_GROUP here names the nested groups under an answer and has the same text as
		 * Group.FIELD_GROUP.
		 */
		public static final String FIELD_VALUE = "value";
		public static final String FIELD_GROUP = "group";

		// FHIR Search params
		@ca.uhn.fhir.model.api.annotation.SearchParamDefinition(name = "QuestionnaireResponse-group-question-answer-value", path = "QuestionnaireResponse.group.question.answer.value")
		public static final String SP_VALUE = "group.question.answer.value";
		/**
		 * The value subpaths cover the fields of the datatypes an answer value can take, so each
		 * has its own name and client param.
		 */
		@ca.uhn.fhir.model.api.annotation.SearchParamDefinition(name = "QuestionnaireResponse-group-question-answer-value-contentType", path = "QuestionnaireResponse.group.question.answer.value.contentType")
		public static final String SP_VALUE_CONTENTTYPE = "group.question.answer.value.contentType";
		@ca.uhn.fhir.model.api.annotation.SearchParamDefinition(name = "QuestionnaireResponse-group-question-answer-value-language", path = "QuestionnaireResponse.group.question.answer.value.language")
		public static final String SP_VALUE_LANGUAGE = "group.question.answer.value.language";
		@ca.uhn.fhir.model.api.annotation.SearchParamDefinition(name = "QuestionnaireResponse-group-question-answer-value-data", path = "QuestionnaireResponse.group.question.answer.value.data")
		public static final String SP_VALUE_DATA = "group.question.answer.value.data";
		@ca.uhn.fhir.model.api.annotation.SearchParamDefinition(name = "QuestionnaireResponse-group-question-answer-value-url", path = "QuestionnaireResponse.group.question.answer.value.url")
		public static final String SP_VALUE_URL = "group.question.answer.value.url";
		@ca.uhn.fhir.model.api.annotation.SearchParamDefinition(name = "QuestionnaireResponse-group-question-answer-value-size", path = "QuestionnaireResponse.group.question.answer.value.size")
		public static final String SP_VALUE_SIZE = "group.question.answer.value.size";
		@ca.uhn.fhir.model.api.annotation.SearchParamDefinition(name = "QuestionnaireResponse-group-question-answer-value-hash", path = "QuestionnaireResponse.group.question.answer.value.hash")
		public static final String SP_VALUE_HASH = "group.question.answer.value.hash";
		@ca.uhn.fhir.model.api.annotation.SearchParamDefinition(name = "QuestionnaireResponse-group-question-answer-value-title", path = "QuestionnaireResponse.group.question.answer.value.title")
		public static final String SP_VALUE_TITLE = "group.question.answer.value.title";
		@ca.uhn.fhir.model.api.annotation.SearchParamDefinition(name = "QuestionnaireResponse-group-question-answer-value-creation", path = "QuestionnaireResponse.group.question.answer.value.creation")
		public static final String SP_VALUE_CREATION = "group.question.answer.value.creation";
		@ca.uhn.fhir.model.api.annotation.SearchParamDefinition(name = "QuestionnaireResponse-group-question-answer-value-system", path = "QuestionnaireResponse.group.question.answer.value.system")
		public static final String SP_VALUE_SYSTEM = "group.question.answer.value.system";
		@ca.uhn.fhir.model.api.annotation.SearchParamDefinition(name = "QuestionnaireResponse-group-question-answer-value-version", path = "QuestionnaireResponse.group.question.answer.value.version")
		public static final String SP_VALUE_VERSION = "group.question.answer.value.version";
		@ca.uhn.fhir.model.api.annotation.SearchParamDefinition(name = "QuestionnaireResponse-group-question-answer-value-code", path = "QuestionnaireResponse.group.question.answer.value.code")
		public static final String SP_VALUE_CODE = "group.question.answer.value.code";
		@ca.uhn.fhir.model.api.annotation.SearchParamDefinition(name = "QuestionnaireResponse-group-question-answer-value-display", path = "QuestionnaireResponse.group.question.answer.value.display")
		public static final String SP_VALUE_DISPLAY = "group.question.answer.value.display";
		@ca.uhn.fhir.model.api.annotation.SearchParamDefinition(name = "QuestionnaireResponse-group-question-answer-value-userSelected", path = "QuestionnaireResponse.group.question.answer.value.userSelected")
		public static final String SP_VALUE_USERSELECTED = "group.question.answer.value.userSelected";
		@ca.uhn.fhir.model.api.annotation.SearchParamDefinition(name = "QuestionnaireResponse-group-question-answer-value-value", path = "QuestionnaireResponse.group.question.answer.value.value")
		public static final String SP_VALUE_VALUE = "group.question.answer.value.value";
		@ca.uhn.fhir.model.api.annotation.SearchParamDefinition(name = "QuestionnaireResponse-group-question-answer-value-comparator", path = "QuestionnaireResponse.group.question.answer.value.comparator")
		public static final String SP_VALUE_COMPARATOR = "group.question.answer.value.comparator";
		@ca.uhn.fhir.model.api.annotation.SearchParamDefinition(name = "QuestionnaireResponse-group-question-answer-value-unit", path = "QuestionnaireResponse.group.question.answer.value.unit")
		public static final String SP_VALUE_UNIT = "group.question.answer.value.unit";

		// Client params
		public static final ca.uhn.fhir.rest.gclient.TokenClientParam VALUE = new ca.uhn.fhir.rest.gclient.TokenClientParam(SP_VALUE);
		public static final ca.uhn.fhir.rest.gclient.StringClientParam VALUE_CONTENTTYPE = new ca.uhn.fhir.rest.gclient.StringClientParam(SP_VALUE_CONTENTTYPE);
		public static final ca.uhn.fhir.rest.gclient.StringClientParam VALUE_LANGUAGE = new ca.uhn.fhir.rest.gclient.StringClientParam(SP_VALUE_LANGUAGE);
		public static final ca.uhn.fhir.rest.gclient.TokenClientParam VALUE_DATA = new ca.uhn.fhir.rest.gclient.TokenClientParam(SP_VALUE_DATA);
		public static final ca.uhn.fhir.rest.gclient.UriClientParam VALUE_URL = new ca.uhn.fhir.rest.gclient.UriClientParam(SP_VALUE_URL);
		public static final ca.uhn.fhir.rest.gclient.TokenClientParam VALUE_SIZE = new ca.uhn.fhir.rest.gclient.TokenClientParam(SP_VALUE_SIZE);
		public static final ca.uhn.fhir.rest.gclient.TokenClientParam VALUE_HASH = new ca.uhn.fhir.rest.gclient.TokenClientParam(SP_VALUE_HASH);
		public static final ca.uhn.fhir.rest.gclient.StringClientParam VALUE_TITLE = new ca.uhn.fhir.rest.gclient.StringClientParam(SP_VALUE_TITLE);
		public static final ca.uhn.fhir.rest.gclient.DateClientParam VALUE_CREATION = new ca.uhn.fhir.rest.gclient.DateClientParam(SP_VALUE_CREATION);
		public static final ca.uhn.fhir.rest.gclient.UriClientParam VALUE_SYSTEM = new ca.uhn.fhir.rest.gclient.UriClientParam(SP_VALUE_SYSTEM);
		public static final ca.uhn.fhir.rest.gclient.StringClientParam VALUE_VERSION = new ca.uhn.fhir.rest.gclient.StringClientParam(SP_VALUE_VERSION);
		public static final ca.uhn.fhir.rest.gclient.StringClientParam VALUE_CODE = new ca.uhn.fhir.rest.gclient.StringClientParam(SP_VALUE_CODE);
		public static final ca.uhn.fhir.rest.gclient.StringClientParam VALUE_DISPLAY = new ca.uhn.fhir.rest.gclient.StringClientParam(SP_VALUE_DISPLAY);
		public static final ca.uhn.fhir.rest.gclient.TokenClientParam VALUE_USERSELECTED = new ca.uhn.fhir.rest.gclient.TokenClientParam(SP_VALUE_USERSELECTED);
		public static final ca.uhn.fhir.rest.gclient.TokenClientParam VALUE_VALUE = new ca.uhn.fhir.rest.gclient.TokenClientParam(SP_VALUE_VALUE);
		public static final ca.uhn.fhir.rest.gclient.StringClientParam VALUE_COMPARATOR = new ca.uhn.fhir.rest.gclient.StringClientParam(SP_VALUE_COMPARATOR);
		public static final ca.uhn.fhir.rest.gclient.StringClientParam VALUE_UNIT = new ca.uhn.fhir.rest.gclient.StringClientParam(SP_VALUE_UNIT);

		/**
		 * Null leads to a new empty _GroupQuestionAnswer, giving an answer with no value and no
		 * groups.
		 */
		public GroupQuestionAnswer() {
			this(null);
		}

		public GroupQuestionAnswer(_GroupQuestionAnswer fhir) {
			// Substitutes a new _GroupQuestionAnswer for null, so the value and group accessors
			// always have a model object to work on.
			super(fhir == null ? new _GroupQuestionAnswer() : fhir);
		}
		public IDatatype getValue() {
			// Returns the model's value datatype as is, with no wrapping; callers must check its
			// concrete type.
			return fhir._getValue();
		}

		public GroupQuestionAnswer setValue(IDatatype theValue) {
			// Passes the datatype through without conversion; null is handed to the model
			// unchanged.
			fhir._setValue(theValue);
			return this;
		}

		/**
		 * Groups nested under this answer, wrapped with the same rules as Group.getGroups.
		 */
		public List<Group> getGroups() {
			List<_Group> fhirList = fhir._getGroup();
			List<Group> wrapperList = new ArrayList<>();
			for (_Group fhirObj : fhirList) {
				wrapperList.add(fhirObj == null ? null : new Group(fhirObj));
			}
			return Collections.unmodifiableList(wrapperList);
		}
		/**
		 * Null clears the nested groups; otherwise they are replaced by a new list of base
		 * datatypes.
		 */
		public GroupQuestionAnswer setGroups(List<Group> curaList) {
			if (curaList == null) {
				fhir._setGroup(null);
			} else {
				List<_Group> fhirList = new ArrayList<>();
				for (Group obj : curaList) {
					fhirList.add(obj == null ? null : obj.getBaseDt());
				}
				fhir._setGroup(fhirList);
			}
			return this;
		}
		public GroupQuestionAnswer addGroup(Group curaObj) {
			// Appends to the model's live nested-group list, attaching the group beneath this
			// answer.
			fhir._getGroup().add(curaObj == null ? null : curaObj.getBaseDt());
			return this;
		}
		public Group addGroup() {
			// Creates and attaches an empty nested group, then returns it for the caller to fill.
			Group curaObj = new Group();
			addGroup(curaObj);
			return curaObj;
		}
	}

	/******************************************************
     * CLIENT PARAM CONVERSIONS                           */

	private static Map<String, IParam> clientParamMap;

	/**
	 * Fills the shared static map once; only getClientParamMap calls it, under that method's lock,
	 * so it isn't run twice.
	 */
	private static void initClientParamMap() {
		clientParamMap = new HashMap<String, IParam>();

		// The resource id param comes from FhirWrapper and is keyed by "_id", the name used for id
		// searches.
		clientParamMap.put("_id",										FhirWrapper.RES_ID);
		clientParamMap.put(FIELD_IDENTIFIER,							IDENTIFIER);
		clientParamMap.put(SP_IDENTIFIER_USE,							IDENTIFIER_USE);
		clientParamMap.put(SP_IDENTIFIER_TYPE,							IDENTIFIER_TYPE);
		clientParamMap.put(SP_IDENTIFIER_TYPE_CODING,					IDENTIFIER_TYPE_CODING);
		clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_SYSTEM,			IDENTIFIER_TYPE_CODING_SYSTEM);
		clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_VERSION,			IDENTIFIER_TYPE_CODING_VERSION);
		clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_CODE,				IDENTIFIER_TYPE_CODING_CODE);
		clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_DISPLAY,			IDENTIFIER_TYPE_CODING_DISPLAY);
		clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_USERSELECTED,		IDENTIFIER_TYPE_CODING_USERSELECTED);
		clientParamMap.put(SP_IDENTIFIER_TYPE_TEXT,						IDENTIFIER_TYPE_TEXT);
		clientParamMap.put(SP_IDENTIFIER_SYSTEM,						IDENTIFIER_SYSTEM);
		clientParamMap.put(SP_IDENTIFIER_VALUE,							IDENTIFIER_VALUE);
		clientParamMap.put(SP_IDENTIFIER_PERIOD,						IDENTIFIER_PERIOD);
		clientParamMap.put(SP_IDENTIFIER_PERIOD_START,					IDENTIFIER_PERIOD_START);
		clientParamMap.put(SP_IDENTIFIER_PERIOD_END,					IDENTIFIER_PERIOD_END);
		clientParamMap.put(SP_IDENTIFIER_ASSIGNER,						IDENTIFIER_ASSIGNER);
		clientParamMap.put(SP_QUESTIONNAIRE,							QUESTIONNAIRE);
		clientParamMap.put(SP_STATUS,									STATUS);
		clientParamMap.put(SP_SUBJECT,									SUBJECT);
		clientParamMap.put(SP_AUTHOR,									AUTHOR);
		clientParamMap.put(SP_AUTHORED,									AUTHORED);
		clientParamMap.put(SP_SOURCE,									SOURCE);
		// Nested-type params are keyed by their dotted paths, such as "group.question.linkId", so
		// a flat lookup can reach every level of the tree.
		clientParamMap.put(Group.SP_LINKID,								Group.LINKID);
		clientParamMap.put(GroupQuestion.SP_LINKID,						GroupQuestion.LINKID);
		clientParamMap.put(GroupQuestion.SP_TEXT,						GroupQuestion.TEXT);
		// Every answer-value subpath has its own key; all keys in this method are distinct
		// strings, so no entry overwrites another.
		clientParamMap.put(GroupQuestionAnswer.SP_VALUE,				GroupQuestionAnswer.VALUE);
		clientParamMap.put(GroupQuestionAnswer.SP_VALUE_CONTENTTYPE,	GroupQuestionAnswer.VALUE_CONTENTTYPE);
		clientParamMap.put(GroupQuestionAnswer.SP_VALUE_LANGUAGE,		GroupQuestionAnswer.VALUE_LANGUAGE);
		clientParamMap.put(GroupQuestionAnswer.SP_VALUE_DATA,			GroupQuestionAnswer.VALUE_DATA);
		clientParamMap.put(GroupQuestionAnswer.SP_VALUE_URL,			GroupQuestionAnswer.VALUE_URL);
		clientParamMap.put(GroupQuestionAnswer.SP_VALUE_SIZE,			GroupQuestionAnswer.VALUE_SIZE);
		clientParamMap.put(GroupQuestionAnswer.SP_VALUE_HASH,			GroupQuestionAnswer.VALUE_HASH);
		clientParamMap.put(GroupQuestionAnswer.SP_VALUE_TITLE,			GroupQuestionAnswer.VALUE_TITLE);
		clientParamMap.put(GroupQuestionAnswer.SP_VALUE_CREATION,		GroupQuestionAnswer.VALUE_CREATION);
		clientParamMap.put(GroupQuestionAnswer.SP_VALUE_SYSTEM,			GroupQuestionAnswer.VALUE_SYSTEM);
		clientParamMap.put(GroupQuestionAnswer.SP_VALUE_VERSION,		GroupQuestionAnswer.VALUE_VERSION);
		clientParamMap.put(GroupQuestionAnswer.SP_VALUE_CODE,			GroupQuestionAnswer.VALUE_CODE);
		clientParamMap.put(GroupQuestionAnswer.SP_VALUE_DISPLAY,		GroupQuestionAnswer.VALUE_DISPLAY);
		clientParamMap.put(GroupQuestionAnswer.SP_VALUE_USERSELECTED,	GroupQuestionAnswer.VALUE_USERSELECTED);
		clientParamMap.put(GroupQuestionAnswer.SP_VALUE_VALUE,			GroupQuestionAnswer.VALUE_VALUE);
		clientParamMap.put(GroupQuestionAnswer.SP_VALUE_COMPARATOR,		GroupQuestionAnswer.VALUE_COMPARATOR);
		clientParamMap.put(GroupQuestionAnswer.SP_VALUE_UNIT,			GroupQuestionAnswer.VALUE_UNIT);
	}

	/**
	 * Get a map of search param name --> ClientParam
	 * @return Unmodifiable map of search param name --> ClientParam
	 */
	public static synchronized Map<String, IParam> getClientParamMap() {
		// Lazy initialization under the class lock: the first caller builds the map and later
		// callers reuse it.
		if (clientParamMap == null) { initClientParamMap(); }
		// Wraps the shared map in a read-only view so callers can't add or remove params.
		return Collections.unmodifiableMap(clientParamMap);
	}

	@Override
	public IParam getClientParam(String searchParam) {
		// Looks up the client param for a search-param name; an unknown name gives null from the
		// map.
		return CuraQuestionnaireResponse.getClientParamMap().get(searchParam);
	}
}
