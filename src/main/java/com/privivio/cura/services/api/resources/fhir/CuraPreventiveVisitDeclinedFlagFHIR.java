/*
 * Models a DSTU2 Flag resource with its own profile, recording that a citizen has declined
 * preventive visits, with an optional comment and next-action date carried as extensions. The
 * status, period, subject and code fields take the place of Flag's own children. Category, author,
 * identifier and encounter are blocked with a maximum of zero. Data enters through
 * setValuesFromMap, which reads a generic map whose extensions are keyed by URL. It leaves through
 * the underscore-prefixed accessors, the search-value flattening in getFieldValuesForSearchParam,
 * and wrap. The overridden Flag accessors throw UnsupportedOperationException, so callers must use
 * the underscore-prefixed accessors instead.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.PeriodDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Flag;
import ca.uhn.fhir.model.dstu2.valueset.FlagStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraPreventiveVisitDeclinedFlag;
import com.privivio.cura.services.api.valuesets.FlagCodeValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * FHIR annotated java class of a Flag resource that represents that a citizen has declined to participate preventive visits.
 */
@ResourceDef(name = CuraPreventiveVisitDeclinedFlagFHIR.FHIR_NAME, profile = CuraPreventiveVisitDeclinedFlagFHIR.FHIR_PROFILE, id = CuraPreventiveVisitDeclinedFlagFHIR
		.FHIR_ID)
@Description(value = "The precence of this flag on a citizen means said citizen has declined to receive preventive visits.")
public class CuraPreventiveVisitDeclinedFlagFHIR extends Flag implements CuraFhirResource, PatientAware {

	public static final String EXTURL_NEXTACTIONDATE = "http://curafhir.dk/x/CuraPreventiveVisitDeclinedFlag/nextActionDate";
	public static final String EXTURL_COMMENT = "http://curafhir.dk/x/CuraPreventiveVisitDeclinedFlag/comment";

	//fhir
	public static final String FHIR_NAME = "Flag";
	public static final String FHIR_ID = "CuraPreventiveVisitDeclinedFlag";
	/**
	 * The profile is built by appending FHIR_ID to the profile base, so renaming FHIR_ID also
	 * changes the declared profile.
	 */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/" + FHIR_ID;

	//fields
	public static final String FIELD_SUBJECT = "subject";
	/**
	 * Keys looked up in the incoming value map by setValuesFromMap; each key may hold either a
	 * single value or a list of at most one.
	 */
	public static final String FIELD_PERIOD = "period";
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_CODE = "code";
	public static final String FIELD_NEXTACTIONDATE = "nextActionDate";
	public static final String FIELD_COMMENT = "comment";

	/**
	 * Serialized as an extension under EXTURL_COMMENT rather than as a core Flag element, with at
	 * most one value.
	 */
	@Child(name = "comment", max = 1, min = 0, type = {StringDt.class})
	@Description(value = "Reason for preventive visit decline")
	@Extension(url = CuraPreventiveVisitDeclinedFlagFHIR.EXTURL_COMMENT, isModifier = false, definedLocally = false)
	protected StringDt ourComment;

	/**
	 * Also an extension, under EXTURL_NEXTACTIONDATE, holding at most one date-time.
	 */
	@Child(name = "nextActionDate", max = 1, min = 0, type = {DateTimeDt.class})
	@Description(value = "Next Action Date")
	@Extension(url = CuraPreventiveVisitDeclinedFlagFHIR.EXTURL_NEXTACTIONDATE, isModifier = false, definedLocally = false)
	protected DateTimeDt ourNextActionDate;

	//overriden types
	@Child(name = "status", type = {CodeDt.class}, order = Child.REPLACE_PARENT, min = 1, max = 1, summary = true, modifier = true)
	@Description(shortDefinition = "status", value = "The flag status")
	protected BoundCodeDt<FlagStatusEnum> ourStatus;
	/**
	 * Child.REPLACE_PARENT makes this field stand in for the parent Flag child of the same name,
	 * so the model uses this field and not Flag's.
	 */
	@Child(name = "period", type = {PeriodDt.class}, order = Child.REPLACE_PARENT, min = 0, max = 1, summary = true)
	@Description(shortDefinition = "context", value = "The period of time from the activation of the flag to inactivation of the flag. If the flag "
			+ "is active, the end of the period should be unspecified.")
	protected PeriodDt ourPeriod;
	/**
	 * The subject is constrained to reference a CuraCitizenFHIR resource, and it is required (min
	 * 1).
	 */
	@Child(name = "subject", type = {CuraCitizenFHIR.class}, order = Child.REPLACE_PARENT, min = 1, max = 1, summary = true)
	@Description(shortDefinition = "who.focus", value = "The patient this flag is associated with")
	protected ResourceReferenceDt ourSubject;
	/**
	 * A new instance already carries the PREVENTIVE_VISIT_DECLINED code, but setValuesFromMap
	 * overwrites this field with whatever the map produces.
	 */
	@Child(name = "code", type = {CodeableConceptDt.class}, order = Child.REPLACE_PARENT, min = 1, max = 1, summary = true)
	@Description(shortDefinition = "what", value = "The coded value or textual component of the flag to display to the user")
	protected BoundCodeableConceptDt<FlagCodeValueSet> ourCode = new BoundCodeableConceptDt<>(FlagCodeValueSet.VALUESET_BINDER, FlagCodeValueSet
			.PREVENTIVE_VISIT_DECLINED);

	//unapplicable fields
	@Deprecated
	@Child(name = "category", order = Child.REPLACE_PARENT, max = 0, min = 0)
	protected IElement ourCategory;
	/**
	 * Declaring these parent children with max 0 removes them from the model; the fields
	 * themselves are never assigned in this class.
	 */
	@Deprecated
	@Child(name = "author", order = Child.REPLACE_PARENT, max = 0, min = 0)
	protected IElement ourAuthor;
	@Deprecated
	@Child(name = "identifier", order = Child.REPLACE_PARENT, max = 0, min = 0)
	protected IElement ourIdentifier;
	@Deprecated
	@Child(name = "encounter", order = Child.REPLACE_PARENT, max = 0, min = 0)
	protected IElement ourEncounter;


	/**
	 * Empty only when the inherited Flag content and all six of this class's own fields are empty.
	 * An element created empty by a lazy getter still counts as empty.
	 */
	@Override
	public boolean isEmpty() {
		return super.isEmpty() && ElementUtil.isEmpty(ourComment, ourNextActionDate, ourStatus, ourPeriod, ourSubject, ourCode);
	}

	/**
	 * Scans only this class's six fields; children held by the parent Flag are not included.
	 */
	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
		return (List<T>) ElementUtil.allPopulatedChildElements(theType, ourComment, ourNextActionDate, ourStatus, ourPeriod, ourSubject, ourCode);
	}

	/**
	 * The lazy getters create an empty element on first call, so after any getter call the field
	 * is non-null even though nothing was set.
	 */
	public StringDt _getComment() {
		if (ourComment == null) {
			ourComment = new StringDt();
		}
		return ourComment;
	}

	/**
	 * Setters return this for chaining and store the argument as given, including null.
	 */
	public CuraPreventiveVisitDeclinedFlagFHIR _setComment(final StringDt theValue) {
		ourComment = theValue;
		return this;
	}

	public DateTimeDt _getNextActionDate() {
		if (ourNextActionDate == null) {
			ourNextActionDate = new DateTimeDt();
		}
		return ourNextActionDate;
	}

	public CuraPreventiveVisitDeclinedFlagFHIR _setNextActionDate(final DateTimeDt theValue) {
		ourNextActionDate = theValue;
		return this;
	}

	public BoundCodeDt<FlagStatusEnum> _getStatus() {
		if (ourStatus == null) {
			ourStatus = new BoundCodeDt<>(FlagStatusEnum.VALUESET_BINDER);
		}
		return ourStatus;
	}

	public CuraPreventiveVisitDeclinedFlagFHIR _setStatus(final BoundCodeDt<FlagStatusEnum> theValue) {
		ourStatus = theValue;
		return this;
	}


	public PeriodDt _getPeriod() {
		if (ourPeriod == null) {
			ourPeriod = new PeriodDt();
		}
		return ourPeriod;
	}

	public CuraPreventiveVisitDeclinedFlagFHIR _setPeriod(final PeriodDt theValue) {
		ourPeriod = theValue;
		return this;
	}

	public ResourceReferenceDt _getSubject() {
		if (ourSubject == null) {
			ourSubject = new ResourceReferenceDt();
		}
		return ourSubject;
	}

	public CuraPreventiveVisitDeclinedFlagFHIR _setSubject(final ResourceReferenceDt theValue) {
		ourSubject = theValue;
		return this;
	}

	/**
	 * Unlike the field initializer, this fallback binds the value set but presets no coding. It is
	 * reached only when ourCode has been set to null.
	 */
	public BoundCodeableConceptDt<FlagCodeValueSet> _getCode() {
		if (ourCode == null) {
			ourCode = new BoundCodeableConceptDt<>(FlagCodeValueSet.VALUESET_BINDER);
		}
		return ourCode;
	}


	/**
	 * Every call reassigns each field from the map, whether or not the map has an entry for it.
	 * The id and contained resources are set first, then the two extensions, then the core fields,
	 * then unknown extensions.
	 */
	@Override
	@SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
	public void setValuesFromMap(final Map<String, Object> valueMap) {
		setId(ValueFromObjectUtil.getIdFromObject(valueMap));
		setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));
		//initial values
		final MultiValuedMap<String, Object> extension = valueMap.get("extension") != null ? ((MultiValuedMap<String, Object>) valueMap.get("extension")) : null;

		// A MultiValuedMap returns an empty collection for a missing key. The containsKey guard
		// keeps iterator().next() from throwing NoSuchElementException, and the size check limits
		// the extension to one value.
		ValueFromObjectUtil.validateMaxSizeOfList(extension != null ? extension.get(EXTURL_COMMENT) : null, EXTURL_COMMENT, 1);
		ourComment = ValueFromObjectUtil.getValueFromObject(valueMap, extension != null && extension.containsKey(EXTURL_COMMENT) ? extension.get
				(EXTURL_COMMENT).iterator().next() : null, StringDt.class, this);

		ValueFromObjectUtil.validateMaxSizeOfList(extension != null ? extension.get(EXTURL_NEXTACTIONDATE) : null, EXTURL_NEXTACTIONDATE, 1);
		ourNextActionDate = ValueFromObjectUtil
				.getValueFromObject(valueMap, extension != null && extension.containsKey(EXTURL_NEXTACTIONDATE) ? extension.get(EXTURL_NEXTACTIONDATE).iterator
						().next() : null, DateTimeDt.class, this);


		// A core field may arrive as a one-element list or a bare value. The size check runs
		// first, and a list is then unwrapped to its element 0 before conversion.
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_STATUS), FIELD_STATUS, 1);
		ourStatus = ValueFromObjectUtil
				.getValueFromObjectInBoundCode(valueMap.get(FIELD_STATUS) instanceof List ? ((List) valueMap.get(FIELD_STATUS)).get(0) : valueMap.get
						(FIELD_STATUS), FlagStatusEnum.VALUESET_BINDER);

		// The period is converted through the generic converter, which also receives the full map
		// and this resource.
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_PERIOD), FIELD_PERIOD, 1);
		ourPeriod = ValueFromObjectUtil
				.getValueFromObject(valueMap, valueMap.get(FIELD_PERIOD) instanceof List ? ((List) valueMap.get(FIELD_PERIOD)).get(0) : valueMap
						.get(FIELD_PERIOD), PeriodDt.class, this);

		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);
		ourSubject = ValueFromObjectUtil
				.getValueFromObject(valueMap, valueMap.get(FIELD_SUBJECT) instanceof List ? ((List) valueMap.get(FIELD_SUBJECT)).get(0) : valueMap.get
						(FIELD_SUBJECT), ResourceReferenceDt.class, this);

		// The code is converted against FlagCodeValueSet's binder, replacing the default
		// PREVENTIVE_VISIT_DECLINED code set by the field initializer.
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CODE), FIELD_CODE, 1);
		ourCode = ValueFromObjectUtil
				.getValueFromObjectInBoundCodeableConcept(valueMap.get(FIELD_CODE) instanceof List ? ((List) valueMap.get(FIELD_CODE)).get(0) : valueMap
						.get(FIELD_CODE), FlagCodeValueSet.VALUESET_BINDER);


		// Runs after all known fields are set, and receives the two extension URLs this method has
		// already consumed.
		ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_COMMENT, EXTURL_NEXTACTIONDATE), valueMap);
	}

	/**
	 * The patient reference is the subject's reference. Reading it through _getSubject creates an
	 * empty subject if none exists.
	 */
	@Override
	public IdDt getPatientReference() {
		return _getSubject().getReference();
	}

	@Override
	public void setPatientReference(IdDt id) {
		_getSubject().setReference(id);
	}

	/**
	 * Flattens one field into strings for search matching, and returns an empty list for an
	 * unknown parameter. Both "patient" and "subject" resolve to the subject reference. "period"
	 * yields "start|end".
	 */
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		final List<String> value = new ArrayList<>();
		switch (searchParam) {
			case "patient":
			case "subject":
				if (ourSubject != null) {
					value.add(ourSubject.getReference().getValue());
				}
				break;
			case "_id":
				// getId() is checked for emptiness before its value is read, so an id-less
				// resource contributes nothing.
				if (!getId().isEmpty()) {
					value.add(getId().getValue());
				}
				break;
			case "period":
				if (ourPeriod != null) {
					value.add(ourPeriod.getStartElement().getValueAsString() + "|" + ourPeriod.getEndElement().getValueAsString());
				}
				break;
			case "period.start":
				if (ourPeriod != null) {
					value.add(ourPeriod.getStartElement().getValueAsString());
				}
				break;
			case "period.end":
				if (ourPeriod != null) {
					value.add(ourPeriod.getEndElement().getValueAsString());
				}
				break;
			case "nextActionDate":
				if (ourNextActionDate != null) {
					value.add(ourNextActionDate.getValueAsString());
				}
				break;
			case "comment":
				if (ourComment != null) {
					value.add(ourComment.toString());
				}
				break;
			case "code":
				if (ourCode != null) {
					// Each coding yields "system|code". For a coding with no system and code X,
					// Java concatenation gives "null|X", and "|X" is added as well, so a search
					// with an empty system also matches.
					for (CodingDt coding : ourCode.getCoding()) {
						final String system = coding.getSystem();
						value.add(system + "|" + coding.getCode());
						if (system == null) {
							value.add("|" + coding.getCode());
						}
					}
				}
				break;
			case "status":
				if (ourStatus != null) {
					value.add(ourStatus.getValue());
				}
				break;
			default:
				break;
		}

		// Drops entries that are exactly null, "null" or empty, for example a status with no
		// value. Composites such as "null|X" or a period with one missing end are kept.
		value.removeAll(Arrays.asList(null, "null", ""));
		return value;
	}

	/**
	 * These Flag accessors throw so that no code reads or writes the parent's replaced or blocked
	 * children; use the underscore-prefixed accessors instead.
	 */
	@Deprecated
	@Override
	public CodeableConceptDt getCategory() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public CodeableConceptDt getCode() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public IdentifierDt addIdentifier() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public IdentifierDt getIdentifierFirstRep() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public PeriodDt getPeriod() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public ResourceReferenceDt getAuthor() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public ResourceReferenceDt getEncounter() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public ResourceReferenceDt getSubject() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Flag addIdentifier(IdentifierDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Flag setAuthor(ResourceReferenceDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Flag setCategory(CodeableConceptDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Flag setCode(CodeableConceptDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Flag setEncounter(ResourceReferenceDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Flag setIdentifier(List<IdentifierDt> theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Flag setPeriod(PeriodDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * Both setStatus overloads throw; status must be set through _setStatus with a bound code.
	 */
	@Deprecated
	@Override
	public Flag setStatus(FlagStatusEnum theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Flag setStatus(BoundCodeDt<FlagStatusEnum> theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Flag setSubject(ResourceReferenceDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public BoundCodeDt getStatusElement() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public String getStatus() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public List getIdentifier() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * Returns a CuraPreventiveVisitDeclinedFlag wrapper built from this resource.
	 */
	@Override
	public CuraPreventiveVisitDeclinedFlag wrap() {
		return new CuraPreventiveVisitDeclinedFlag(this);
	}

	/**
	 * Identity is by resource id alone. An instance whose id is empty equals only itself.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass() || getId().isEmpty()) {
			return false;
		}
		CuraPreventiveVisitDeclinedFlagFHIR that = (CuraPreventiveVisitDeclinedFlagFHIR) o;
		return Objects.equals(getId(), that.getId());
	}

	/**
	 * Hashes the same id that equals compares, so equal instances get equal hash codes.
	 */
	@Override
	public int hashCode() {
		return Objects.hashCode(getId());
	}
}
