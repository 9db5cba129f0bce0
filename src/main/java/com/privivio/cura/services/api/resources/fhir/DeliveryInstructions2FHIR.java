/*
 * Models delivery instructions for a citizen as a HAPI FHIR DSTU2 Basic resource. It carries a
 * required code, a required subject reference and three extension-backed fields: up to two links,
 * one description and one goal. Instances are filled from a parsed map by setValuesFromMap, read
 * and changed through the underscore accessors, queried by getFieldValuesForSearchParam and
 * wrapped by wrap. The inherited Basic accessors for code, subject, author, created and identifier
 * throw, so callers must use the underscore accessors. Equality and hashing go by resource id
 * alone.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Basic;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.model.primitive.UriDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.DeliveryInstructions2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The resource registers under the Basic name, with its own id and profile URL, so HAPI treats it
 * as a profiled Basic resource.
 */
@Description(value =
		"An object used for instruct the helper, assistant, therapist, nurse etc. in what specific actions they need to perform when delivering an activity(CuraGrantedProcedureRequest) or pathway(CuraCarePlan)"
)
@ResourceDef(
		name = DeliveryInstructions2FHIR.FHIR_NAME, id = DeliveryInstructions2FHIR.FHIR_ID, profile = DeliveryInstructions2FHIR.FHIR_PROFILE
)
public class DeliveryInstructions2FHIR extends Basic implements CuraFhirResource, PatientAware {

	public static final String FHIR_NAME = "Basic";
	public static final String FHIR_ID = "DeliveryInstructions2";
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/DeliveryInstructions2";

	/**
	 * These names serve as child names, as keys of the input map in setValuesFromMap, and as field
	 * names in getFieldValuesForSearchParam.
	 */
	public static final String FIELD_CODE = "code";
	public static final String FIELD_SUBJECT = "subject";

	public static final String FIELD_LINK = "link";
	public static final String FIELD_DESCRIPTION = "description";
	public static final String FIELD_GOAL = "goal";

	/**
	 * These URLs are the keys looked up in the input map's "extension" entry, and the set of known
	 * URLs given to handleUnknownExtensions.
	 */
	public static final String EXTURL_LINK = "http://curafhir.dk/x/DeliveryInstructions2/link";
	public static final String EXTURL_DESCRIPTION = "http://curafhir.dk/x/DeliveryInstructions2/description";
	public static final String EXTURL_GOAL = "http://curafhir.dk/x/DeliveryInstructions2/goal";

	/**
	 * REPLACE_PARENT with min and max of zero takes the inherited author child out of the model;
	 * created and identifier below are removed the same way.
	 */
	@Child(name = "author", order = Child.REPLACE_PARENT, min = 0, max = 0)
	@Deprecated
	protected IElement ourAuthor;

	@Child(name = "created", order = Child.REPLACE_PARENT, min = 0, max = 0)
	@Deprecated
	protected IElement ourCreated;

	/**
	 * This replaces the parent's code child and requires exactly one value; the constructor
	 * presets it.
	 */
	@Child(name = FIELD_CODE, order = Child.REPLACE_PARENT, min = 1, max = 1, modifier = true, type = CodeableConceptDt.class)
	@Description(
			shortDefinition = "",
			value = "Identifies the 'type' of resource - equivalent to the resource name for other resources."
	)
	protected CodeableConceptDt ourCode;

	@Child(name = "identifier", order = Child.REPLACE_PARENT, min = 0, max = 0)
	@Deprecated
	protected IElement ourIdentifier;

	/**
	 * The subject reference may only point at a CuraCitizenFHIR and must be present exactly once.
	 */
	@Child(name = FIELD_SUBJECT, type = CuraCitizenFHIR.class, order = Child.REPLACE_PARENT, min = 1, max = 1)
	@Description(
			shortDefinition = "",
			value = "Who the delivery instructions applies to."
	)
	protected ResourceReferenceDt ourSubject;



    /**
     * The model allows at most two link values.
     */
    @Child(name = FIELD_LINK, type = UriDt.class, min = 0, max = 2)
    @Extension(url = EXTURL_LINK, definedLocally = false, isModifier = false)
    @Description(
            shortDefinition="",
            value = "A link as part of the description."
    )
    protected List<UriDt> ourLink;

    @Child(name = FIELD_DESCRIPTION, type = StringDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_DESCRIPTION, definedLocally = false, isModifier = false)
    @Description(
            shortDefinition="",
            value = "The actual delivery instructions described in text."
    )
    protected StringDt ourDescription;

    @Child(name = FIELD_GOAL, type = StringDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_GOAL, definedLocally = false, isModifier = false)
    @Description(
            shortDefinition="",
            value = "What is the goal of this delivery?"
    )
    protected StringDt ourGoal;

	@Override
	public boolean isEmpty() {
		// Inherited elements must be empty too, and the five own fields are checked on top of
		// that.
		return super.isEmpty() && ElementUtil.isEmpty(
				ourDescription,
				ourLink,
				ourGoal,
				ourCode,
				ourSubject);
	}

	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
		// Only the five own fields are searched; inherited Basic children are not consulted here.
		return ElementUtil.allPopulatedChildElements(
				theType,
				ourDescription,
				ourLink,
				ourGoal,
				ourCode,
				ourSubject);
	}

	public DeliveryInstructions2FHIR() {
		// Presets the type code so every instance carries it before any loading; setValuesFromMap
		// later replaces it with whatever the map holds.
		ourCode = new CodeableConceptDt("http://curafhir.dk/p", FHIR_ID);
	}


	public StringDt _getDescription() {
		// Creates and stores an empty element on first access, so callers can change it in place;
		// after any call the field is no longer null.
		if (ourDescription == null) {
			ourDescription = new StringDt();
		}
		return ourDescription;
	}


	public DeliveryInstructions2FHIR _setDescription(final StringDt ourDescription) {
		this.ourDescription = ourDescription;
        return this;
	}


	public List<UriDt> _getLink() {
		// Returns the live list, so adding to it changes the resource directly; the two-entry
		// limit is not checked here.
		if (ourLink == null) {
			ourLink = new ArrayList<>();
		}
		return ourLink;
	}


	/**
	 * A null argument is accepted, and the next _getLink call then creates a fresh list.
	 */
	public DeliveryInstructions2FHIR _setLink(final List<UriDt> ourLink) {
		this.ourLink = ourLink;
        return this;
	}


	public StringDt _getGoal() {
		if (ourGoal == null) {
			ourGoal = new StringDt();
		}
		return ourGoal;
	}


	public DeliveryInstructions2FHIR _setGoal(final StringDt ourGoal) {
		this.ourGoal = ourGoal;
        return this;
	}


	/**
	 * There is no matching setter; only the constructor and setValuesFromMap assign the code.
	 */
	public CodeableConceptDt _getCode() {
		if (ourCode == null) {
			this.ourCode = new CodeableConceptDt();
		}
		return ourCode;
	}


	public ResourceReferenceDt _getSubject() {
		if (ourSubject == null) {
			ourSubject = new ResourceReferenceDt();
		}
		return ourSubject;
	}


	public DeliveryInstructions2FHIR _setSubject(final ResourceReferenceDt subject) {
		ourSubject = subject;
        return this;
	}

	@Override
	public void setValuesFromMap(final Map<String, Object> map) {
		// Fields are loaded in a fixed order: id and contained first, then the three extensions,
		// then code and subject, and last the unknown extensions.
		this.setId(ValueFromObjectUtil.getIdFromObject(map));
		this.setContained(ValueFromObjectUtil.createContainedFromObject(map.get("contained")));

		final boolean hasExtensions = map.get("extension") != null;

		// The "extension" entry is treated as a MultiValuedMap from URL to values; the description
		// entries are checked against a maximum of one before the first is read.
		final Collection extensionUrlList = hasExtensions ? ((MultiValuedMap) (map.get("extension"))).get(EXTURL_DESCRIPTION) : null;
		ValueFromObjectUtil.validateMaxSizeOfList(extensionUrlList, EXTURL_DESCRIPTION, 1);
		ourDescription = ValueFromObjectUtil.getValueFromObject(
				map,
				hasExtensions && ((MultiValuedMap) (map.get("extension"))).containsKey(EXTURL_DESCRIPTION)
						? ((List)((MultiValuedMap) (map.get("extension"))).get(EXTURL_DESCRIPTION)).iterator().next()
						: null,
				StringDt.class,
				this);

		// Unlike description and goal, the whole link collection is handed over, so every link
		// entry is converted into the list.
		ourLink = ValueFromObjectUtil.getValueFromObjectInList(
				map,
				hasExtensions && ((MultiValuedMap) (map.get("extension"))).containsKey(EXTURL_LINK)
						? ((MultiValuedMap) (map.get("extension"))).get(EXTURL_LINK)
						: null,
				UriDt.class,
				this);

		// Goal follows the same path as description: size check against one, then the first entry
		// is taken.
		final Collection extensionUrlList2 = hasExtensions ? ((MultiValuedMap) (map.get("extension"))).get(EXTURL_GOAL) : null;
		ValueFromObjectUtil.validateMaxSizeOfList(extensionUrlList2, EXTURL_GOAL, 1);
		ourGoal = ValueFromObjectUtil.getValueFromObject(
				map,
				hasExtensions && ((MultiValuedMap) (map.get("extension"))).containsKey(EXTURL_GOAL)
						? (((List)((MultiValuedMap) (map.get("extension"))).get(EXTURL_GOAL)).iterator().next())
						: null,
				StringDt.class,
				this);

		// Code may arrive as a single object or as a list; after the size check a list such as [x]
		// yields x through get(0).
		ValueFromObjectUtil.validateMaxSizeOfList(map.get(FIELD_CODE), FIELD_CODE, 1);
		final boolean c = map.get(FIELD_CODE) instanceof List;
		ourCode = ValueFromObjectUtil.getValueFromObject(map, c ? (((List) map.get(FIELD_CODE)).get(0)) : map.get(FIELD_CODE), CodeableConceptDt.class, this);

		// Subject is read the same way as code.
		ValueFromObjectUtil.validateMaxSizeOfList(map.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);
		final boolean r = map.get(FIELD_SUBJECT) instanceof List;
		ourSubject = ValueFromObjectUtil.getValueFromObject(map, r ? (((List) map.get(FIELD_SUBJECT)).get(0)) : map.get(FIELD_SUBJECT), ResourceReferenceDt.class, this);

		// The three known URLs are passed so the helper can tell them apart from any other
		// extensions in the map.
		ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_DESCRIPTION, EXTURL_LINK, EXTURL_GOAL), map);
	}




	@Override
	public IdDt getPatientReference() {
		// _getSubject creates an empty reference when none exists, so this never fails on a
		// missing subject.
		return _getSubject().getReference();
	}

	@Override
	public void setPatientReference(final IdDt value) {
		_getSubject().setReference(value);
	}

	/**
	 * Maps a search field name to its string values; an unknown field name yields an empty list.
	 */
	public List<String> getFieldValuesForSearchParam(final String field) {
		final List<String> ret = new ArrayList();
		switch (field) {
		case "_id":
			if (!getId().isEmpty()) {
				ret.add(getId().getValue());
			}
			break;
		case FIELD_CODE:
			if (ourCode != null) {
				for (final CodingDt c : ourCode.getCoding()) {
					final String system = c.getSystem();
					ret.add(system + "|" + c.getCode());
					if (system == null) {
						ret.add("|" + c.getCode());
					}
				}
			}
			break;
        // "patient" is an alias for the subject field.
        case "patient":
		case FIELD_SUBJECT:
			if (ourSubject != null) {
				// A subject without a reference value adds null here, which is stripped at the
				// end.
				ret.add((String) ourSubject.getReference().getValue());
			}
			break;
        case FIELD_DESCRIPTION:
            if (ourDescription != null) {
                ret.add(ourDescription.toString());
            }
            break;
        case FIELD_LINK:
            if (ourLink != null) {
                for (UriDt s : ourLink) {
                    ret.add(s.getValue());
                }
            }
            break;
        case FIELD_GOAL:
            if (ourGoal != null) {
                ret.add(ourGoal.toString());
            }
            break;
		}

		// Removes null, the literal "null" and empty strings, so callers get only real values.
		ret.removeAll(Arrays.asList(null, "null", ""));
		return ret;
	}

	/**
	 * The inherited Basic accessors below all throw, so code written against plain Basic fails at
	 * once; use the underscore accessors instead.
	 */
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
	public ResourceReferenceDt getAuthor() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public ResourceReferenceDt getSubject() {
		// Use _getSubject, or getPatientReference for just the reference.
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Basic addIdentifier(final IdentifierDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Basic setAuthor(final ResourceReferenceDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Basic setCode(final CodeableConceptDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Basic setCreated(final DateDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Basic setCreated(final Date theDate, final TemporalPrecisionEnum thePrecision) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Basic setCreatedWithDayPrecision(final Date theDate) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Basic setIdentifier(final List theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Basic setSubject(final ResourceReferenceDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public DateDt getCreatedElement() {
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
	    public DeliveryInstructions2 wrap() {
		// Each call builds a new wrapper around this same instance.
		return new DeliveryInstructions2(this);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		// An instance without an id equals only itself, even when its content matches another.
		if ((o == null) || (getClass() != o.getClass()) || getId().isEmpty()) {
			return false;
		}
        final DeliveryInstructions2FHIR that = (DeliveryInstructions2FHIR) o;
		return Objects.equals(getId(), that.getId());
	}

	@Override
	public int hashCode() {
		// Hashes the id alone, in line with equals.
		return Objects.hashCode(getId());
	}
}
