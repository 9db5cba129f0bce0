package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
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
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraOtherAllergyFlag;
import com.privivio.cura.services.api.valuesets.FlagCodeValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * This resource is used to indicate that the citizen has or does not have allergies.
 */
@ResourceDef(name = CuraOtherAllergyFlagFHIR.FHIR_NAME, profile = CuraOtherAllergyFlagFHIR.FHIR_PROFILE, id = CuraOtherAllergyFlagFHIR.FHIR_ID)
@Description(value = "A flag used to indicate whether an allergy has been registered on the citizen")
public class CuraOtherAllergyFlagFHIR extends Flag implements CuraFhirResource, PatientAware {

	public static final String FHIR_NAME = "Flag";
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraOtherAllergyFlag";
	public static final String FHIR_ID = "CuraOtherAllergyFlag";
	public static final String FIELD_AUTHOR = "author";
	public static final String FIELD_CATEGORY = "category";
	public static final String FIELD_CODE = "code";
	public static final String FIELD_IDENTIFIER = "identifier";
	public static final String FIELD_PERIOD = "period";
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_SUBJECT = "subject";

 
	/**
	 * The person, organization or device that created the flag
	 */
	@Child(name = FIELD_AUTHOR, order = -2, type = { CuraPractitionerFHIR.class, CuraOrganizationFHIR.class }, min = 0, max = 1, summary = true)
	@Description(shortDefinition = "who.author", value = "The person, organization or device that created the flag")
	protected ResourceReferenceDt ourAuthor;

		
 
	/**
	 * Allows an flag to be divided into different categories like clinical,
	 * administrative etc. Intended to be used as a means of filtering which
	 * flags are displayed to particular user or in a given context.
	 */
	@Child(name = FIELD_CATEGORY, order = -2, type = { CodeableConceptDt.class }, min = 0, max = 1, summary = true)
	@Description(shortDefinition = "class", value = "Allows an flag to be divided into different categories like clinical, administrative etc. Intended to be used as a means of filtering which flags are displayed to particular user or in a given context.")
	protected CodeableConceptDt ourCategory;

		
 
	/**
	 * The coded value or textual component of the flag to display to the user
	 */
	@Child(name = FIELD_CODE, order = -2, type = { CodeableConceptDt.class }, min = 1, max = 1, summary = true)
	@Description(shortDefinition = "what", value = "The coded value or textual component of the flag to display to the user")
	protected BoundCodeableConceptDt<FlagCodeValueSet> ourCode;

		
 
	/**
	 * Not used by this profile (max 0).
	 */
	@Child(name = "encounter", order = -2, type = {  }, min = 0, max = 0, summary = false)
	@Deprecated
	protected ca.uhn.fhir.model.api.IElement ourEncounter;

		
 
	/**
	 * Identifier assigned to the flag for external use (outside the FHIR
	 * environment)
	 */
	@Child(name = FIELD_IDENTIFIER, order = -2, type = { IdentifierDt.class }, min = 0, max = -1, summary = true)
	@Description(shortDefinition = "id", value = "Identifier assigned to the flag for external use (outside the FHIR environment)")
	protected java.util.List<IdentifierDt> ourIdentifier;

		
 
	/**
	 * The period of time from the activation of the flag to inactivation of the
	 * flag. If the flag is active, the end of the period should be unspecified.
	 */
	@Child(name = FIELD_PERIOD, order = -2, type = { PeriodDt.class }, min = 0, max = 1, summary = true)
	@Description(shortDefinition = "context", value = "The period of time from the activation of the flag to inactivation of the flag. If the flag is active, the end of the period should be unspecified.")
	protected PeriodDt ourPeriod;

		
 
	/**
	 * Supports basic workflow
	 */
	@Child(name = FIELD_STATUS, order = -2, type = { CodeDt.class }, min = 1, max = 1, modifier = true, summary = true)
	@Description(shortDefinition = "status", value = "Supports basic workflow")
	protected BoundCodeDt<FlagStatusEnum> ourStatus;

		
 
	/**
	 * The patient, location, group , organization , or practitioner this is
	 * about record this flag is associated with
	 */
	@Child(name = FIELD_SUBJECT, order = -2, type = { CuraCitizenFHIR.class }, min = 1, max = 1, summary = true)
	@Description(shortDefinition = "who.focus", value = "The patient, location, group , organization , or practitioner this is about record this flag is associated with")
	protected ResourceReferenceDt ourSubject;

		
 
	
	@Override
	public boolean isEmpty() {
		// The profile's own fields shadow the base Flag fields, so emptiness must check them here
		// as well. Otherwise a flag with only profile fields set would count as empty. The
		// encounter field is left out because its max is 0.
		return super.isEmpty() && ElementUtil.isEmpty(this.ourIdentifier, this.ourCategory, this.ourStatus, this.ourPeriod, this.ourSubject, this.ourAuthor, this.ourCode);
	}

	@Override
	public <T extends ca.uhn.fhir.model.api.IElement> java.util.List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
		// This lists the same fields as isEmpty. A new field must be added to both, or it will be
		// skipped when child elements are traversed.
		return ElementUtil.allPopulatedChildElements(theType, this.ourIdentifier, this.ourCategory, this.ourStatus, this.ourPeriod, this.ourSubject, this.ourAuthor, this.ourCode);
	}

	/**
	 * Identifier assigned to the flag for external use (outside the FHIR
	 * environment)
	 */
	public List<IdentifierDt> _getIdentifier() {
		// Lazily creates the list so callers can add to it directly. After this call, the
		// identifier field is non-null even if nothing is added.
		if (ourIdentifier == null) {
			ourIdentifier = new ArrayList<IdentifierDt>();
		}
		return ourIdentifier;
	}

	/**
	 * Identifier assigned to the flag for external use (outside the FHIR
	 * environment)
	 */
	public CuraOtherAllergyFlagFHIR _setIdentifier(List<IdentifierDt> theValue) {
		// The list is stored as given, and null is allowed. The search and equality code treats a
		// null list as no identifiers.
		ourIdentifier = theValue;
		return this;
	}

 
	
 
	/**
	 * Gets the value(s) for <b>category</b> (Allows an flag to be divided into
	 * different categories like clinical, administrative etc. Intended to be
	 * used as a means of filtering which flags are displayed to particular user
	 * or in a given context.). creating it if it does not exist. Will not
	 * return <code>null</code>.
	 * 
	 * <b>Definition:</b> Allows an flag to be divided into different categories
	 * like clinical, administrative etc. Intended to be used as a means of
	 * filtering which flags are displayed to particular user or in a given
	 * context.
	 * 
	 * <b>Cardinality:</b> 0..1
	 * 
	 * <b>Type:</b> {@link CodeableConceptDt} (Domain-specific descriptions of
	 * a flag combined with administrative information regarding its use.)
	 * 
	 */ 
	public CodeableConceptDt _getCategory(){
		if (ourCategory == null) {
			ourCategory = new CodeableConceptDt();
		}
		return ourCategory;
	}

		
	/**
	 * Sets the value(s) for <b>category</b> (Allows an flag to be divided into
	 * different categories like clinical, administrative etc. Intended to be
	 * used as a means of filtering which flags are displayed to particular user
	 * or in a given context.)
	 *
	 * <b>Definition:</b> Allows an flag to be divided into different categories
	 * like clinical, administrative etc. Intended to be used as a means of
	 * filtering which flags are displayed to particular user or in a given
	 * context.
	 * 
	 * <b>Cardinality:</b> 0..1
	 * 
	 * <b>Type:</b> {@link CodeableConceptDt} (Domain-specific descriptions of
	 * a flag combined with administrative information regarding its use.)
	 * 
	 */
	public CuraOtherAllergyFlagFHIR _setCategory(CodeableConceptDt theValue) {
		ourCategory = theValue;
		return this;
	}

	
	
	/**
	 * Gets the value(s) for <b>status</b> (Supports basic workflow). creating
	 * it if it does not exist. Will not return <code>null</code>.
	 * 
	 * <b>Definition:</b> Supports basic workflow
	 * 
	 * <b>Cardinality:</b> 1..1
	 * 
	 * <b>Type:</b> {@link CodeDt} (http://hl7.org/fhir/ValueSet/flag-status)
	 * 
	 */ 
	public BoundCodeDt<FlagStatusEnum> _getStatus(){
		if (ourStatus == null) {
			// A new status is bound to the flag-status value set, so a value can be assigned
			// immediately. Calling this getter makes the field non-null, which changes what a null
			// check in getFieldValuesForSearchParam sees.
			ourStatus = new BoundCodeDt<FlagStatusEnum>(FlagStatusEnum.VALUESET_BINDER);
		}
		return ourStatus;
	}

		
	/**
	 * Sets the value(s) for <b>status</b> (Supports basic workflow)
	 *
	 * <b>Definition:</b> Supports basic workflow
	 * 
	 * <b>Cardinality:</b> 1..1
	 * 
	 * <b>Type:</b> {@link CodeDt} (http://hl7.org/fhir/ValueSet/flag-status)
	 * 
	 */
	public CuraOtherAllergyFlagFHIR _setStatus(BoundCodeDt<FlagStatusEnum> theValue) {
		ourStatus = theValue;
		return this;
	}

	
	
	/**
	 * Gets the value(s) for <b>period</b> (The period of time from the
	 * activation of the flag to inactivation of the flag. If the flag is
	 * active, the end of the period should be unspecified.). creating it if it
	 * does not exist. Will not return <code>null</code>.
	 * 
	 * <b>Definition:</b> The period of time from the activation of the flag to
	 * inactivation of the flag. If the flag is active, the end of the period
	 * should be unspecified.
	 * 
	 * <b>Cardinality:</b> 0..1
	 * 
	 * <b>Type:</b> {@link PeriodDt} (An interval of time, defined by the start
	 * and end of the interval)
	 * 
	 */ 
	public PeriodDt _getPeriod(){
		if (ourPeriod == null) {
			ourPeriod = new PeriodDt();
		}
		return ourPeriod;
	}

		
	/**
	 * Sets the value(s) for <b>period</b> (The period of time from the
	 * activation of the flag to inactivation of the flag. If the flag is
	 * active, the end of the period should be unspecified.)
	 *
	 * <b>Definition:</b> The period of time from the activation of the flag to
	 * inactivation of the flag. If the flag is active, the end of the period
	 * should be unspecified.
	 * 
	 * <b>Cardinality:</b> 0..1
	 * 
	 * <b>Type:</b> {@link PeriodDt} (An interval of time, defined by the start
	 * and end of the interval)
	 * 
	 */
	public CuraOtherAllergyFlagFHIR _setPeriod(PeriodDt theValue) {
		ourPeriod = theValue;
		return this;
	}

	
	
	/**
	 * Gets the value(s) for <b>subject</b> (The patient, location, group ,
	 * organization , or practitioner this is about record this flag is
	 * associated with). creating it if it does not exist. Will not return
	 * <code>null</code>.
	 * 
	 * <b>Definition:</b> The patient, location, group , organization , or
	 * practitioner this is about record this flag is associated with
	 * 
	 * <b>Cardinality:</b> 1..1
	 * 
	 * <b>Type:</b> {@link CuraCitizenFHIR}
	 * 
	 */ 
	public ResourceReferenceDt _getSubject(){
		if (ourSubject == null) {
			ourSubject = new ResourceReferenceDt();
		}
		return ourSubject;
	}

		
	/**
	 * Sets the value(s) for <b>subject</b> (The patient, location, group ,
	 * organization , or practitioner this is about record this flag is
	 * associated with)
	 *
	 * <b>Definition:</b> The patient, location, group , organization , or
	 * practitioner this is about record this flag is associated with
	 * 
	 * <b>Cardinality:</b> 1..1
	 * 
	 * <b>Type:</b> {@link CuraCitizenFHIR}
	 * 
	 */
	public CuraOtherAllergyFlagFHIR _setSubject(ResourceReferenceDt theValue) {
		ourSubject = theValue;
		return this;
	}

	
	
	/**
	 * Gets the value(s) for <b>author</b> (The person, organization or device
	 * that created the flag). creating it if it does not exist. Will not
	 * return <code>null</code>.
	 * 
	 * <b>Definition:</b> The person, organization or device that created the
	 * flag
	 * 
	 * <b>Cardinality:</b> 0..1
	 * 
	 * <b>Type:</b> {@link CuraPractitionerFHIR} | {@link CuraOrganizationFHIR}
	 * 
	 */ 
	public ResourceReferenceDt _getAuthor(){
		if (ourAuthor == null) {
			ourAuthor = new ResourceReferenceDt();
		}
		return ourAuthor;
	}

		
	/**
	 * Sets the value(s) for <b>author</b> (The person, organization or device
	 * that created the flag)
	 *
	 * <b>Definition:</b> The person, organization or device that created the
	 * flag
	 * 
	 * <b>Cardinality:</b> 0..1
	 * 
	 * <b>Type:</b> {@link CuraPractitionerFHIR} | {@link CuraOrganizationFHIR}
	 * 
	 */
	public CuraOtherAllergyFlagFHIR _setAuthor(ResourceReferenceDt theValue) {
		ourAuthor = theValue;
		return this;
	}

	
	
	/**
	 * Gets the value(s) for <b>code</b> (The coded value or textual component
	 * of the flag to display to the user). creating it if it does not exist.
	 * Will not return <code>null</code>.
	 * 
	 * <b>Definition:</b> The coded value or textual component of the flag to
	 * display to the user
	 * 
	 * <b>Cardinality:</b> 1..1
	 * 
	 * <b>Type:</b> {@link CodeableConceptDt} (Domain-specific descriptions of
	 * a flag combined with administrative information regarding its use.)
	 * 
	 */ 
	public BoundCodeableConceptDt<FlagCodeValueSet> _getCode(){
		if (ourCode == null) {
			// The code is bound to FlagCodeValueSet instead of the unbound base type. It is
			// created empty when first read.
			ourCode = new BoundCodeableConceptDt<FlagCodeValueSet>(FlagCodeValueSet.VALUESET_BINDER);
		}
		return ourCode;
	}

		
	/**
	 * Sets the value(s) for <b>code</b> (The coded value or textual component
	 * of the flag to display to the user)
	 *
	 * <b>Definition:</b> The coded value or textual component of the flag to
	 * display to the user
	 * 
	 * <b>Cardinality:</b> 1..1
	 * 
	 * <b>Type:</b> {@link CodeableConceptDt} (Domain-specific descriptions of
	 * a flag combined with administrative information regarding its use.)
	 * 
	 */
	public CuraOtherAllergyFlagFHIR _setCode(BoundCodeableConceptDt<FlagCodeValueSet> theValue) {
		ourCode = theValue;
		return this;
	}

	
	
 
	@Override
	public void setValuesFromMap(Map<String, Object> valueMap) {
		// Fills every field from a parsed key-value map. Each field is overwritten, including with
		// whatever the util returns for absent keys, so earlier values on this instance are not
		// kept.
		this.setId(ValueFromObjectUtil.getIdFromObject(valueMap));
		this.setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));
		// The returned value is ignored here. Extensions are processed only by
		// handleUnknownExtensions at the end of this method.
		valueMap.get("extension");
		// Identifiers are the only repeating field, so the whole list is converted and no size
		// limit applies.
		this.ourIdentifier = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get("identifier"), IdentifierDt.class, this);
		// This check must come before the list is unwrapped on the next line. Otherwise a second
		// element would be dropped silently instead of being rejected.
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("category"), "category", 1);
		// Single-valued fields accept either a bare value or a list. After the size check allows
		// at most one element, only the first element is read. The same pattern repeats for
		// status, period, subject, author and code.
		this.ourCategory = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("category") instanceof List<?> ? ((List<Object>)valueMap.get("category")).get(0) : valueMap.get("category"), CodeableConceptDt.class, this);
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("status"), "status", 1);
		this.ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode( valueMap.get("status") instanceof List<?> ? ((List<Object>)valueMap.get("status")).get(0) : valueMap.get("status"), FlagStatusEnum.VALUESET_BINDER);
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("period"), "period", 1);
		this.ourPeriod = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("period") instanceof List<?> ? ((List<Object>)valueMap.get("period")).get(0) : valueMap.get("period"), PeriodDt.class, this);
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("subject"), "subject", 1);
		this.ourSubject = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("subject") instanceof List<?> ? ((List<Object>)valueMap.get("subject")).get(0) : valueMap.get("subject"), ResourceReferenceDt.class, this);
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("author"), "author", 1);
		this.ourAuthor = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("author") instanceof List<?> ? ((List<Object>)valueMap.get("author")).get(0) : valueMap.get("author"), ResourceReferenceDt.class, this);
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("code"), "code", 1);
		this.ourCode = ValueFromObjectUtil.getValueFromObjectInBoundCodeableConcept(valueMap.get("code") instanceof List<?> ? ((List<Object>)valueMap.get("code")).get(0) : valueMap.get("code"), FlagCodeValueSet.VALUESET_BINDER);

		// This runs last so every known field is already set. The empty list means no extensions
		// are declared as known by this profile.
		ValueFromObjectUtil.handleUnknownExtensions(this, this, Collections.emptyList(), valueMap);
		
 
	}

	@Override
	public IdDt getPatientReference() {
		// Calling this creates an empty subject if none exists, so it has a side effect on the
		// flag.
		return _getSubject().getReference();
	}

	@Override
	public void setPatientReference(IdDt id) {
		// The reference is set on the existing subject, creating one if needed. Other parts of the
		// subject are kept.
		_getSubject().setReference(id);
	}

	public List<String> getFieldValuesForSearchParam(String searchParam) {
		List<String> result = new ArrayList<String>();
		switch (searchParam) {
		case "_id" : {
			// Ids are indexed only when set. An unset id adds nothing, so "_id" returns an empty
			// list rather than a blank entry.
			if (!this.getId().isEmpty()) {
				result.add(this.getId().getValue());
			}
			break;
		}
		// "patient" and "subject" share one index entry, since the subject is always a citizen
		// reference.
		case "patient" :
		case "subject" : {
			if (this.ourSubject != null) {
				// This assumes a non-null subject always holds a reference object. The result may
				// still be null, which the final removeAll drops.
				result.add(this.ourSubject.getReference().getValue());
			}
			break;
		}
		case "identifier" : {
			if (this.ourIdentifier != null) {
				for (IdentifierDt i : this.ourIdentifier) {
					result.add(i.getSystem() + "|" + i.getValue());
				}
			}
			break;
		}

		case "category" : {
			if (this.ourCategory != null) {
				for (CodingDt c : this.ourCategory.getCoding()) {
					String system = c.getSystem();
					result.add(system + "|" + c.getCode());
					// A coding without a system is indexed twice, once as "null|CODE" and once as
					// "|CODE". The first form is removed only if the code is also null, so "|CODE"
					// is the form a system-less search can match.
					if (system == null) {
						result.add("|" + c.getCode());
					}
				}
			}
			break;
		}
		case "code" : {
			if (this.ourCode != null) {
				for (CodingDt c : this.ourCode.getCoding()) {
					String system = c.getSystem();
					result.add(system + "|" + c.getCode());
					if (system == null) {
						result.add("|" + c.getCode());
					}
				}
			}
			break;
		}
		case "status" : {
			if (this.ourStatus != null) {
				result.add(this.ourStatus.getValue());
			}
			break;
		}
		case "period" : {
			if (this.ourPeriod != null) {
				// Both bounds are joined even when one is missing. An open-ended period with start
				// S yields "S|null", which stays in the result because only whole "null" entries
				// are removed.
				result.add(this.ourPeriod.getStartElement().getValueAsString() + "|" + this.ourPeriod.getEndElement().getValueAsString());
			}
			break;
		}
		case "period.start" : {
			if (this.ourPeriod != null) {
				result.add(this.ourPeriod.getStartElement().getValueAsString());
			}
			break;
		}
		case "period.end" : {
			if (this.ourPeriod != null) {
				result.add(this.ourPeriod.getEndElement().getValueAsString());
			}
			break;
		}
		case "author" : {
			if (this.ourAuthor != null) {
				result.add(this.ourAuthor.getReference().getValue());
			}
			break;
		}
 
		}
		// Drops absent values. A null system or null code reaches this list as the text "null",
		// e.g. a null status code gives "null", so callers never see it. An empty id gives "".
		// Only whole-entry matches are removed: a token such as "null|X" from the category or code
		// cases is kept.
		result.removeAll(Arrays.asList(null, "null", ""));
		return result;
	}
	
	@Override
	@Deprecated
	public CodeableConceptDt getCategory() {
		// The base Flag accessors are disabled so that all access goes through the underscore
		// methods and the profile's own fields. Calling any of these throws. This applies to every
		// override below.
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CodeableConceptDt getCode() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public IdentifierDt addIdentifier() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public IdentifierDt getIdentifierFirstRep() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public PeriodDt getPeriod() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public ResourceReferenceDt getAuthor() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public ResourceReferenceDt getEncounter() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public ResourceReferenceDt getSubject() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Flag addIdentifier(IdentifierDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Flag setAuthor(ResourceReferenceDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Flag setCategory(CodeableConceptDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Flag setCode(CodeableConceptDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Flag setEncounter(ResourceReferenceDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Flag setIdentifier(@SuppressWarnings("rawtypes") List theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Flag setPeriod(PeriodDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Flag setStatus(FlagStatusEnum theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Flag setStatus(BoundCodeDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Flag setSubject(ResourceReferenceDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public BoundCodeDt getStatusElement() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public String getStatus() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public List<IdentifierDt> getIdentifier() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	public CuraOtherAllergyFlag wrap() {
		// Each call returns a new wrapper around this same instance.
		return new CuraOtherAllergyFlag(this);
	}

	@Override
	public boolean equals(Object v) {
		if (this == v) {
			return true;
		}
		// Resources without an id are equal only to themselves, so two unsaved flags with
		// identical content stay distinct in sets and maps.
		if ((v == null) || (getClass() != v.getClass()) || (getId().isEmpty())) {
			return false;
		}
		CuraOtherAllergyFlagFHIR that = (CuraOtherAllergyFlagFHIR) v;
		return Objects.equals(this.getId(), that.getId());
	}

	@Override
	public int hashCode() {
		// This is consistent with equals: instances with no id hash alike but compare unequal
		// unless they are the same object.
		return Objects.hashCode(getId());
	}

	
	

}
