/*
 * Wraps a CuraDutyRosterSlotFHIR resource, sent as the FHIR type Basic, behind typed getters and
 * fluent setters that read and write the inherited fhir field. The accessors convert between
 * wrapper types (Period, Reference, Identifier) and HAPI datatypes, and a null argument to a
 * setter passes null through to the resource. Each constructor checks the resource's meta profiles
 * once, adding this class's profile or rejecting a resource that carries other profiles but not
 * this one. Search support is built from the SP_ name constants: each has a SearchParamDefinition,
 * a typed client param and an entry in a lazily built static map. getClientParam looks names up in
 * that map, and getFieldValuesForSearchParam asks the resource itself.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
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
import com.privivio.cura.services.api.resources.fhir.CuraDutyRosterSlotFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.DutyRosterSlotAvailabilityTypeValueSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.hl7.fhir.instance.model.api.IPrimitiveType;

/**
 * The DutyrosterSlot resource is used to identify a duration where a Resource can be available.
 */
public class CuraDutyRosterSlot extends FhirWrapper<CuraDutyRosterSlotFHIR> {
    /**
     * Resource type name on the wire, returned by getFhirName and used as the prefix of the
     * Include strings below.
     */
    public static final String FHIR_NAME = "Basic";
    public static final String FHIR_ID = "CuraDutyRosterSlot";
    /**
     * Profile URL that registerProfile adds to the meta of a resource with no profiles, or
     * requires to be present when the resource already has profiles.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraDutyRosterSlot";

    public static final String VS_AVAILABILITYTYPE = "http://curafhir.dk/vs/DutyRostetSlotCategory-valueSet";

    public static final String FIELD_AVAILABILITYTYPE = "availabilityType ";
    public static final String FIELD_SLOTDESCRIPTION = "slotDescription";
    public static final String FIELD_PERIOD = "period";
    public static final String FIELD_OBSOLETE = "obsolete";
    public static final String FIELD_ORGANIZATION = "organization";
    public static final String FIELD_IDENTIFIER = "identifier";
    public static final String FIELD_CODE = "code";
    public static final String FIELD_SUBJECT = "subject";

    /**
     * Each SP_ string is the search parameter name used three ways: as the name given to the
     * matching client param, as its key in clientParamMap, and as the argument callers pass to
     * getClientParam or getFieldValuesForSearchParam. The annotated path places it under Basic.
     */
    @SearchParamDefinition(name = "Basic-availabilityType ", path = "Basic.availabilityType ")
    public static final String SP_AVAILABILITYTYPE = "availabilityType ";
    @SearchParamDefinition(name = "Basic-slotDescription", path = "Basic.slotDescription")
    public static final String SP_SLOTDESCRIPTION = "slotDescription";
    @SearchParamDefinition(name = "Basic-period", path = "Basic.period")
    public static final String SP_PERIOD = "period";
    @SearchParamDefinition(name = "Basic-period-start", path = "Basic.period.start")
    public static final String SP_PERIOD_START = "period-start";
    @SearchParamDefinition(name = "Basic-period-end", path = "Basic.period.end")
    public static final String SP_PERIOD_END = "period-end";
    @SearchParamDefinition(name = "Basic-obsolete", path = "Basic.obsolete")
    public static final String SP_OBSOLETE = "obsolete";
    @SearchParamDefinition(name = "Basic-organization", path = "Basic.organization")
    public static final String SP_ORGANIZATION = "organization";
    @SearchParamDefinition(name = "Basic-identifier", path = "Basic.identifier")
    public static final String SP_IDENTIFIER = "identifier";
    @SearchParamDefinition(name = "Basic-identifier-use", path = "Basic.identifier.use")
    public static final String SP_IDENTIFIER_USE = "identifier.use";
    @SearchParamDefinition(name = "Basic-identifier-type", path = "Basic.identifier.type")
    public static final String SP_IDENTIFIER_TYPE = "identifier.type";
    @SearchParamDefinition(name = "Basic-identifier-type-coding", path = "Basic.identifier.type.coding")
    public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";
    @SearchParamDefinition(name = "Basic-identifier-type-coding-system", path = "Basic.identifier.type.coding.system")
    public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";
    @SearchParamDefinition(name = "Basic-identifier-type-coding-version", path = "Basic.identifier.type.coding.version")
    public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";
    @SearchParamDefinition(name = "Basic-identifier-type-coding-code", path = "Basic.identifier.type.coding.code")
    public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";
    @SearchParamDefinition(name = "Basic-identifier-type-coding-display", path = "Basic.identifier.type.coding.display")
    public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";
    @SearchParamDefinition(name = "Basic-identifier-type-coding-userSelected", path = "Basic.identifier.type.coding.userSelected")
    public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";
    @SearchParamDefinition(name = "Basic-identifier-type-text", path = "Basic.identifier.type.text")
    public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";
    @SearchParamDefinition(name = "Basic-identifier-system", path = "Basic.identifier.system")
    public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";
    @SearchParamDefinition(name = "Basic-identifier-value", path = "Basic.identifier.value")
    public static final String SP_IDENTIFIER_VALUE = "identifier.value";
    @SearchParamDefinition(name = "Basic-identifier-period", path = "Basic.identifier.period")
    public static final String SP_IDENTIFIER_PERIOD = "identifier.period";
    /**
     * This key and the next one join their words with hyphens, while the other identifier keys use
     * dots, so lookups must use exactly "identifier-period-start" and "identifier-period-end".
     */
    @SearchParamDefinition(name = "Basic-identifier-period-start", path = "Basic.identifier.period.start")
    public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";
    @SearchParamDefinition(name = "Basic-identifier-period-end", path = "Basic.identifier.period.end")
    public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";
    @SearchParamDefinition(name = "Basic-identifier-assigner", path = "Basic.identifier.assigner")
    public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";
    @SearchParamDefinition(name = "Basic-code", path = "Basic.code")
    public static final String SP_CODE = "code";
    @SearchParamDefinition(name = "Basic-code-coding", path = "Basic.code.coding")
    public static final String SP_CODE_CODING = "code.coding";
    @SearchParamDefinition(name = "Basic-code-coding-system", path = "Basic.code.coding.system")
    public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";
    @SearchParamDefinition(name = "Basic-code-coding-version", path = "Basic.code.coding.version")
    public static final String SP_CODE_CODING_VERSION = "code.coding.version";
    @SearchParamDefinition(name = "Basic-code-coding-code", path = "Basic.code.coding.code")
    public static final String SP_CODE_CODING_CODE = "code.coding.code";
    @SearchParamDefinition(name = "Basic-code-coding-display", path = "Basic.code.coding.display")
    public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";
    @SearchParamDefinition(name = "Basic-code-coding-userSelected", path = "Basic.code.coding.userSelected")
    public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";
    @SearchParamDefinition(name = "Basic-code-text", path = "Basic.code.text")
    public static final String SP_CODE_TEXT = "code.text";
    @SearchParamDefinition(name = "Basic-subject", path = "Basic.subject")
    public static final String SP_SUBJECT = "subject";

    /**
     * The class of each client param decides which criteria builders a query can use:
     * StringClientParam for text, DateClientParam for periods and their bounds, TokenClientParam
     * for codes and for true/false fields such as obsolete, UriClientParam for coding systems, and
     * FhirReferenceClientParam for references.
     */
    public static final StringClientParam AVAILABILITYTYPE = new StringClientParam(SP_AVAILABILITYTYPE);
    public static final StringClientParam SLOTDESCRIPTION = new StringClientParam(SP_SLOTDESCRIPTION);
    public static final DateClientParam PERIOD = new DateClientParam(SP_PERIOD);
    public static final DateClientParam PERIOD_START = new DateClientParam(SP_PERIOD_START);
    public static final DateClientParam PERIOD_END = new DateClientParam(SP_PERIOD_END);
    public static final TokenClientParam OBSOLETE = new TokenClientParam(SP_OBSOLETE);
    public static final FhirReferenceClientParam ORGANIZATION = new FhirReferenceClientParam(SP_ORGANIZATION);
    public static final TokenClientParam IDENTIFIER = new TokenClientParam(SP_IDENTIFIER);
    public static final StringClientParam IDENTIFIER_USE = new StringClientParam(SP_IDENTIFIER_USE);
    public static final TokenClientParam IDENTIFIER_TYPE = new TokenClientParam(SP_IDENTIFIER_TYPE);
    public static final TokenClientParam IDENTIFIER_TYPE_CODING = new TokenClientParam(SP_IDENTIFIER_TYPE_CODING);
    public static final UriClientParam IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam(SP_IDENTIFIER_TYPE_CODING_SYSTEM);
    public static final StringClientParam IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_VERSION);
    public static final StringClientParam IDENTIFIER_TYPE_CODING_CODE = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_CODE);
    public static final StringClientParam IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_DISPLAY);
    public static final TokenClientParam IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam(SP_IDENTIFIER_TYPE_CODING_USERSELECTED);
    public static final StringClientParam IDENTIFIER_TYPE_TEXT = new StringClientParam(SP_IDENTIFIER_TYPE_TEXT);
    public static final UriClientParam IDENTIFIER_SYSTEM = new UriClientParam(SP_IDENTIFIER_SYSTEM);
    public static final StringClientParam IDENTIFIER_VALUE = new StringClientParam(SP_IDENTIFIER_VALUE);
    public static final DateClientParam IDENTIFIER_PERIOD = new DateClientParam(SP_IDENTIFIER_PERIOD);
    public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam(SP_IDENTIFIER_PERIOD_START);
    public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam(SP_IDENTIFIER_PERIOD_END);
    public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam(SP_IDENTIFIER_ASSIGNER);
    public static final TokenClientParam CODE = new TokenClientParam(SP_CODE);
    public static final TokenClientParam CODE_CODING = new TokenClientParam(SP_CODE_CODING);
    public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(SP_CODE_CODING_SYSTEM);
    public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(SP_CODE_CODING_VERSION);
    public static final StringClientParam CODE_CODING_CODE = new StringClientParam(SP_CODE_CODING_CODE);
    public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(SP_CODE_CODING_DISPLAY);
    public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(SP_CODE_CODING_USERSELECTED);
    public static final StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT);
    public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(SP_SUBJECT);

    /**
     * Include names are the resource type, a colon and the search param, giving
     * "Basic:organization" here and "Basic:subject" on the next line. Passing them on a search
     * asks for the referenced resources as well.
     */
    public static final Include INCLUDE_ORGANIZATION = new Include(FHIR_NAME + ":" + SP_ORGANIZATION);
    public static final Include INCLUDE_SUBJECT = new Include(FHIR_NAME + ":" + SP_SUBJECT);




	/**
	 * Passes null so that the other constructor creates a fresh resource, and both ways of
	 * constructing then share one profile check.
	 */
	public CuraDutyRosterSlot() {
		this(null);
	}

    public CuraDutyRosterSlot(CuraDutyRosterSlotFHIR fhirResource) {
        // A statement cannot come before the super call, so the null substitution happens inline
        // in its argument.
        super(fhirResource != null ? fhirResource : new CuraDutyRosterSlotFHIR());

        // Runs after super has stored the resource in fhir, because registerProfile reads and
        // changes fhir's meta.
        registerProfile();
    }

    /**
     * Collects the profile values from the meta. If the list is empty, this class's profile is
     * added. If it is present, nothing changes. Otherwise construction fails: a resource whose
     * only profile is some other URL throws IllegalStateException, and the message lists the
     * profiles found.
     */
    private void registerProfile() {
        List<String> profiles = fhir.getMeta().getProfile().stream()
                .map(IPrimitiveType::getValue)
                .collect(Collectors.toList());

        if (profiles.isEmpty()) {
            fhir.getMeta().addProfile(getFhirProfile());
        } else if (!profiles.contains(getFhirProfile())) {
            throw new IllegalStateException("Main profile not among profiles " + profiles);
        }
    }

    @Override
    public Reference<CuraDutyRosterSlot> getReference() {
        // Builds a new reference to this wrapper on every call.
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
     * Type of availability slot
     */
    public DutyRosterSlotAvailabilityTypeValueSet getAvailabilityType() {
        // An empty bound code gives null, so getValueAsEnum is only reached when the resource
        // holds a code. The cast relies on that code being bound to the availability-type value
        // set.
        if (fhir._getAvailabilityType().isEmpty()) return null;
        return (DutyRosterSlotAvailabilityTypeValueSet) fhir._getAvailabilityType().getValueAsEnum();
    }

    public CuraDutyRosterSlot setAvailabilityType(DutyRosterSlotAvailabilityTypeValueSet theValue) {
        // The VALUESET_BINDER ties the stored code to DutyRosterSlotAvailabilityTypeValueSet,
        // which lets the getter turn it back into the same enum constant. Passing null clears the
        // field.
        fhir._setAvailabilityType((theValue == null) ? null : new BoundCodeDt<>(DutyRosterSlotAvailabilityTypeValueSet.VALUESET_BINDER, theValue));
        return this;
    }

    /**
     * Description of the availability slot
     */
    public String getSlotDescription() {
        // Unwraps the StringDt held by the resource. The setter below stores a new StringDt, or
        // null to clear the field.
        return fhir._getSlotDescription().getValue();
    }

    public CuraDutyRosterSlot setSlotDescription(String theValue) {
        fhir._setSlotDescription((theValue == null) ? null : new StringDt(theValue));
        return this;
    }

    /**
     * The time period covered by the slot
     */
    public Period getPeriod() {
        // A new Period is created around the resource's period element on each call, so two calls
        // return two different wrapper objects.
        return new Period(fhir._getPeriod());
    }

    public CuraDutyRosterSlot setPeriod(Period theValue) {
        // Stores the wrapper's base datatype, not the wrapper itself. Null clears the period.
        fhir._setPeriod((theValue == null) ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Whether the slot has become obsolete
     */
    public Boolean getObsolete() {
        // The return type is the boxed Boolean, so callers must allow for null rather than
        // unboxing straight to boolean.
        return fhir._getObsolete().getValue();
    }

    public CuraDutyRosterSlot setObsolete(Boolean theValue) {
        fhir._setObsolete((theValue == null) ? null : new BooleanDt(theValue));
        return this;
    }

    /**
     * The organization related to this slot
     */
    public Reference<CuraOrganization> getOrganization() {
        // Wraps the stored reference datatype, typed for CuraOrganization. The setter stores the
        // wrapper's base datatype, or null.
        return new Reference<>(fhir._getOrganization());
    }

    public CuraDutyRosterSlot setOrganization(Reference<CuraOrganization> theValue) {
        fhir._setOrganization((theValue == null) ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Extended identification related to the slot.
     */
    public List<Identifier> getIdentifiers() {
        // Builds a new list on each call, wrapping every IdentifierDt in an Identifier and keeping
        // null entries as null at the same position. The list is unmodifiable, so membership can
        // only change through setIdentifiers or addIdentifier.
        List<IdentifierDt> base = fhir._getIdentifier();
        List<Identifier> cura = new ArrayList<>();
        for (IdentifierDt baseElement : base) {
            cura.add((baseElement == null) ? null : new Identifier(baseElement));
        }

        return Collections.unmodifiableList(cura);
    }

    public CuraDutyRosterSlot setIdentifiers(List<Identifier> theValue) {
        // A null list clears all identifiers instead of iterating.
        if (theValue == null) {
            fhir._setIdentifier(null);
            return this;
        }
        // Replaces the whole identifier list with a new list of base datatypes, in the same order
        // as the argument and with null entries kept. For example, a two-element argument [a,
        // null] becomes [a's base, null].
        List<IdentifierDt> base = new ArrayList<>();
        for (Identifier curaElement : theValue) {
            base.add((curaElement == null) ? null : curaElement.getBaseDt());
        }

        fhir._setIdentifier(base);
        return this;
    }

    public CuraDutyRosterSlot addIdentifier(Identifier theValue) {
        // Appends to the list returned by _getIdentifier. Unlike setIdentifiers, this does not
        // replace the list, and a null argument appends a null entry.
        fhir._getIdentifier().add((theValue == null) ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Creates an empty Identifier, appends it through the method above, and returns it for the
     * caller to fill in.
     */
    public Identifier addIdentifier() {
        Identifier ret = new Identifier();
        addIdentifier(ret);
        return ret;
    }

    /**
     * Provides a classification of the DutyRosterSlot
     */
    public CodeableConceptDt getCode() {
        // The coded classification is returned as the raw HAPI CodeableConceptDt, with no wrapper
        // type and no setter in this class.
        return fhir._getCode();
    }

    /**
     * A resource reference to who this availability slot configuration relates to
     */
    public Reference<CuraPractitioner> getSubject() {
        // The subject reference is typed for CuraPractitioner. Its setter follows the same
        // unwrap-or-null rule as setOrganization.
        return new Reference<>(fhir._getSubject());
    }

    public CuraDutyRosterSlot setSubject(Reference<CuraPractitioner> theValue) {
        fhir._setSubject((theValue == null) ? null : theValue.getBaseDt());
        return this;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String theSearchParam) {
        // Search values come from the FHIR resource itself, keyed by the same SP_ names.
        return fhir.getFieldValuesForSearchParam(theSearchParam);
    }

    /**
     * Stays null until the first call to getClientParamMap. After that it holds every SP_ name
     * plus "_id".
     */
    private static Map<String, IParam> clientParamMap;

    @SuppressWarnings("serial")
    private static void initClientParamMap() {
        // Double-brace initialization creates an anonymous HashMap subclass, which is why the
        // serial warning is suppressed. "_id" maps to the inherited RES_ID client param, and every
        // other key is an SP_ constant paired with its client param.
        clientParamMap = new HashMap<String, IParam>(){{
            put("_id", FhirWrapper.RES_ID);
            put(SP_AVAILABILITYTYPE, AVAILABILITYTYPE);
            put(SP_SLOTDESCRIPTION, SLOTDESCRIPTION);
            put(SP_PERIOD, PERIOD);
            put(SP_PERIOD_START, PERIOD_START);
            put(SP_PERIOD_END, PERIOD_END);
            put(SP_OBSOLETE, OBSOLETE);
            put(SP_ORGANIZATION, ORGANIZATION);
            put(SP_IDENTIFIER, IDENTIFIER);
            put(SP_IDENTIFIER_USE, IDENTIFIER_USE);
            put(SP_IDENTIFIER_TYPE, IDENTIFIER_TYPE);
            put(SP_IDENTIFIER_TYPE_CODING, IDENTIFIER_TYPE_CODING);
            put(SP_IDENTIFIER_TYPE_CODING_SYSTEM, IDENTIFIER_TYPE_CODING_SYSTEM);
            put(SP_IDENTIFIER_TYPE_CODING_VERSION, IDENTIFIER_TYPE_CODING_VERSION);
            put(SP_IDENTIFIER_TYPE_CODING_CODE, IDENTIFIER_TYPE_CODING_CODE);
            put(SP_IDENTIFIER_TYPE_CODING_DISPLAY, IDENTIFIER_TYPE_CODING_DISPLAY);
            put(SP_IDENTIFIER_TYPE_CODING_USERSELECTED, IDENTIFIER_TYPE_CODING_USERSELECTED);
            put(SP_IDENTIFIER_TYPE_TEXT, IDENTIFIER_TYPE_TEXT);
            put(SP_IDENTIFIER_SYSTEM, IDENTIFIER_SYSTEM);
            put(SP_IDENTIFIER_VALUE, IDENTIFIER_VALUE);
            put(SP_IDENTIFIER_PERIOD, IDENTIFIER_PERIOD);
            put(SP_IDENTIFIER_PERIOD_START, IDENTIFIER_PERIOD_START);
            put(SP_IDENTIFIER_PERIOD_END, IDENTIFIER_PERIOD_END);
            put(SP_IDENTIFIER_ASSIGNER, IDENTIFIER_ASSIGNER);
            put(SP_CODE, CODE);
            put(SP_CODE_CODING, CODE_CODING);
            put(SP_CODE_CODING_SYSTEM, CODE_CODING_SYSTEM);
            put(SP_CODE_CODING_VERSION, CODE_CODING_VERSION);
            put(SP_CODE_CODING_CODE, CODE_CODING_CODE);
            put(SP_CODE_CODING_DISPLAY, CODE_CODING_DISPLAY);
            put(SP_CODE_CODING_USERSELECTED, CODE_CODING_USERSELECTED);
            put(SP_CODE_TEXT, CODE_TEXT);
            put(SP_SUBJECT, SUBJECT);
        }};
    }

    /**
     * Synchronized so that the lazy build happens once when several threads call it at the same
     * time. Each call returns a new read-only view of the same map; for example,
     * getClientParamMap().get("period") returns PERIOD.
     */
    public static synchronized Map<String, IParam> getClientParamMap() {
        if (clientParamMap == null) {
            initClientParamMap();
        }
        return Collections.unmodifiableMap(clientParamMap);
    }

    @Override
    public IParam getClientParam(String theSearchParam) {
        // HashMap.get returns null for any name that is not a key, so an unknown parameter such as
        // "status" yields null rather than an exception.
        return getClientParamMap().get(theSearchParam);
    }

}
