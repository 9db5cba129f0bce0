/*
 * Wraps a Flag-based FHIR object held in the inherited fhir field and exposes typed getters and
 * setters that convert between the wrapper types (Identifier, Period, Reference) and the HAPI
 * DSTU2 datatypes stored underneath. Construction makes sure a backing object exists and that it
 * carries this class's profile URL, adding it when none is present and rejecting objects that list
 * other profiles only. Search support comes in two layers: annotated SP_ name constants, and
 * client parameter objects that a lazily built static map resolves by the same names for
 * getClientParam.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.valueset.FlagStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraDrugAllergyFlagFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.FlagCodeValueSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Curafhir resource: 'CuraDrugAllergyFlag' extending FHIR resource: 'Flag'
 */
public class CuraDrugAllergyFlag extends FhirWrapper<CuraDrugAllergyFlagFHIR>
{
    /**
     * Returned by getFhirId; FHIR_NAME below is the base resource type and matches the "Flag:"
     * prefix of the include constants.
     */
    public static final String FHIR_ID = "CuraDrugAllergyFlag";
    public static final String FHIR_NAME = "Flag";
    /**
     * Profile URL that registerProfile adds to an object with no profiles, or requires among an
     * object's existing profiles.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraDrugAllergyFlag";

    public static final String FIELD_AUTHOR = "author";
    public static final String FIELD_CATEGORY = "category";
    public static final String FIELD_CODE = "code";
    public static final String FIELD_ENCOUNTER = "encounter";
    public static final String FIELD_IDENTIFIER = "identifier";
    public static final String FIELD_PERIOD = "period";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_SUBJECT = "subject";

    /**
     * Each annotation pairs a HAPI search parameter name of the form "Flag-x" with its element
     * path, and each constant's value is the key under which initClientParamMap stores the
     * matching client parameter.
     */
    @SearchParamDefinition(name = "Flag-author", path = "Flag.author")
    public static final String SP_AUTHOR = "author";
    @SearchParamDefinition(name = "Flag-category", path = "Flag.category")
    public static final String SP_CATEGORY = "category";
    @SearchParamDefinition(name = "Flag-category-coding", path = "Flag.category.coding")
    public static final String SP_CATEGORY_CODING = "category.coding";
    @SearchParamDefinition(name = "Flag-category-coding-code", path = "Flag.category.coding.code")
    public static final String SP_CATEGORY_CODING_CODE = "category.coding.code";
    @SearchParamDefinition(name = "Flag-category-coding-display", path = "Flag.category.coding.display")
    public static final String SP_CATEGORY_CODING_DISPLAY = "category.coding.display";
    @SearchParamDefinition(name = "Flag-category-coding-system", path = "Flag.category.coding.system")
    public static final String SP_CATEGORY_CODING_SYSTEM = "category.coding.system";
    @SearchParamDefinition(name = "Flag-category-coding-userSelected", path = "Flag.category.coding.userSelected")
    public static final String SP_CATEGORY_CODING_USERSELECTED = "category.coding.userSelected";
    @SearchParamDefinition(name = "Flag-category-coding-version", path = "Flag.category.coding.version")
    public static final String SP_CATEGORY_CODING_VERSION = "category.coding.version";
    @SearchParamDefinition(name = "Flag-category-text", path = "Flag.category.text")
    public static final String SP_CATEGORY_TEXT = "category.text";
    @SearchParamDefinition(name = "Flag-code", path = "Flag.code")
    public static final String SP_CODE = "code";
    @SearchParamDefinition(name = "Flag-code-coding", path = "Flag.code.coding")
    public static final String SP_CODE_CODING = "code.coding";
    @SearchParamDefinition(name = "Flag-code-coding-code", path = "Flag.code.coding.code")
    public static final String SP_CODE_CODING_CODE = "code.coding.code";
    @SearchParamDefinition(name = "Flag-code-coding-display", path = "Flag.code.coding.display")
    public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";
    @SearchParamDefinition(name = "Flag-code-coding-system", path = "Flag.code.coding.system")
    public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";
    @SearchParamDefinition(name = "Flag-code-coding-userSelected", path = "Flag.code.coding.userSelected")
    public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";
    @SearchParamDefinition(name = "Flag-code-coding-version", path = "Flag.code.coding.version")
    public static final String SP_CODE_CODING_VERSION = "code.coding.version";
    @SearchParamDefinition(name = "Flag-code-text", path = "Flag.code.text")
    public static final String SP_CODE_TEXT = "code.text";
    @SearchParamDefinition(name = "Flag-encounter", path = "Flag.encounter")
    public static final String SP_ENCOUNTER = "encounter";
    @SearchParamDefinition(name = "Flag-identifier", path = "Flag.identifier")
    public static final String SP_IDENTIFIER = "identifier";
    @SearchParamDefinition(name = "Flag-identifier-assigner", path = "Flag.identifier.assigner")
    public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";
    @SearchParamDefinition(name = "Flag-identifier-period", path = "Flag.identifier.period")
    public static final String SP_IDENTIFIER_PERIOD = "identifier.period";
    @SearchParamDefinition(name = "Flag-identifier-period-start", path = "Flag.identifier.period.start")
    public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start" ;
    @SearchParamDefinition(name = "Flag-identifier-period-end", path = "Flag.identifier.period.end")
    public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";
    @SearchParamDefinition(name = "Flag-identifier-system", path = "Flag.identifier.system")
    public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";
    @SearchParamDefinition(name = "Flag-identifier-type", path = "Flag.identifier.type")
    public static final String SP_IDENTIFIER_TYPE = "identifier.type";
    @SearchParamDefinition(name = "Flag-identifier-type-coding", path = "Flag.identifier.type.coding")
    public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";
    @SearchParamDefinition(name = "Flag-identifier-type-coding-code", path = "Flag.identifier.type.coding.code")
    public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";
    @SearchParamDefinition(name = "Flag-identifier-type-coding-display", path = "Flag.identifier.type.coding.display")
    public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";
    @SearchParamDefinition(name = "Flag-identifier-type-coding-system", path = "Flag.identifier.type.coding.system")
    public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";
    @SearchParamDefinition(name = "Flag-identifier-type-coding-userSelected", path = "Flag.identifier.type.coding.userSelected")
    public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";
    @SearchParamDefinition(name = "Flag-identifier-type-coding-version", path = "Flag.identifier.type.coding.version")
    public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";
    @SearchParamDefinition(name = "Flag-identifier-type-text", path = "Flag.identifier.type.text")
    public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";
    @SearchParamDefinition(name = "Flag-identifier-use", path = "Flag.identifier.use")
    public static final String SP_IDENTIFIER_USE = "identifier.use";
    @SearchParamDefinition(name = "Flag-identifier-value", path = "Flag.identifier.value")
    public static final String SP_IDENTIFIER_VALUE = "identifier.value";
    @SearchParamDefinition(name = "Flag-period", path = "Flag.period")
    public static final String SP_PERIOD = "period";
    @SearchParamDefinition(name = "Flag-period-start", path = "Flag.period.start")
    public static final String SP_PERIOD_START = "period-start" ;
    @SearchParamDefinition(name = "Flag-period-end", path = "Flag.period.end")
    public static final String SP_PERIOD_END = "period-end";
    @SearchParamDefinition(name = "Flag-status", path = "Flag.status")
    public static final String SP_STATUS = "status";
    @SearchParamDefinition(name = "Flag-subject", path = "Flag.subject")
    public static final String SP_SUBJECT = "subject";

    /**
     * VS_CODE is the value set named in the getCode and setCode docs; VS_STATUS is the standard
     * set of flag status codes that FlagStatusEnum represents.
     */
    public static final String VS_CODE = "http://curafhir.dk/vs/flagCode-valueSet";
    public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/flag-status";


    /**
     * Creates a wrapper around a fresh, empty FHIR object by passing null to the other
     * constructor.
     */
    public CuraDrugAllergyFlag()
    {
        // The cast pins the null argument to the CuraDrugAllergyFlagFHIR constructor.
        this((CuraDrugAllergyFlagFHIR)null);
    }


    public CuraDrugAllergyFlag(CuraDrugAllergyFlagFHIR curaDrugAllergyFlag)
    {
        // A null argument is replaced by a new empty object, so the superclass never receives null
        // from this constructor.
        super(curaDrugAllergyFlag == null ? new CuraDrugAllergyFlagFHIR() : curaDrugAllergyFlag);
        // Runs after super so the fhir field is set; it can throw IllegalStateException when a
        // supplied object lists profiles but not this one.
        registerProfile();
    }


    private void registerProfile()
    {
        // Collects the profile URI strings from the meta element. Example: no profiles means
        // FHIR_PROFILE is added; profiles ["a", FHIR_PROFILE] pass unchanged; profiles ["a"] throw
        // with the message "Main profile not among profiles [a]".
        List<String> profiles = fhir.getMeta().getProfile().stream().map(p -> p.getValue()).collect(Collectors.toList());
        if (profiles.isEmpty()) {
            fhir.getMeta().addProfile(getFhirProfile());
        } else if (!profiles.contains(getFhirProfile())) {
            throw new IllegalStateException("Main profile not among profiles " + profiles);
        }
    }


    @Override
    public Reference<CuraDrugAllergyFlag> getReference()
    {
        // Builds a typed reference pointing at this wrapper.
        return new Reference<CuraDrugAllergyFlag>(this);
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


    // --- Getters and setters ---


    /**
     * <b>0..*</b> Business identifier
     */
    public List<Identifier> getIdentifiers()
    {
        // Builds a new list on each call, wrapping every base identifier and keeping null entries
        // as null at the same positions.
        List<IdentifierDt> baseIdentifiers = fhir._getIdentifier();
        List<Identifier> wrappedIdentifiers = new ArrayList<Identifier>();

        for (IdentifierDt baseIdentifier : baseIdentifiers) {
            wrappedIdentifiers.add(baseIdentifier == null ? null : new Identifier(baseIdentifier));
        }

        // The returned list cannot be modified (UnsupportedOperationException), so identifiers are
        // added through addIdentifier or replaced through setIdentifiers; it is a snapshot and
        // does not show identifiers added later.
        return Collections.unmodifiableList(wrappedIdentifiers);
    }


    /**
     * <b>0..*</b> Business identifier
     */
    public CuraDrugAllergyFlag setIdentifiers(List<Identifier> identifiers)
    {
        // A null list is passed on to the resource as null rather than as an empty list.
        if (identifiers == null) {
            fhir._setIdentifier(null);
            return this;
        }

        List<IdentifierDt> baseIdentifiers = new ArrayList<IdentifierDt>();

        for (Identifier identifier : identifiers) {
            // Unwraps each element in order; null elements become null entries in the base list.
            baseIdentifiers.add(identifier == null ? null : identifier.getBaseDt());
        }

        fhir._setIdentifier(baseIdentifiers);
        return this;
    }


    /**
     * Add new element to list <b>0..*</b> Business identifier
     */
    public CuraDrugAllergyFlag addIdentifier(Identifier identifier)
    {
        // Appends the underlying datatype to the list returned by _getIdentifier; a null argument
        // adds a null entry rather than being ignored.
        fhir._getIdentifier().add(identifier == null ? null : identifier.getBaseDt());
        return this;
    }


    /**
     * Add new element to list <b>0..*</b> Business identifier
     */
    public Identifier addIdentifier()
    {
        // Creates an empty identifier, adds it through the other overload and returns the wrapper
        // so the caller can fill in its fields.
        Identifier identifier = new Identifier();
        addIdentifier(identifier);
        return identifier;
    }


    /** <b>1..1</b> Clinical, administrative, etc. */
    public CodeableConceptDt getCategory()
    {
        // Returns the HAPI CodeableConceptDt itself, not a wrapper type as the identifier and
        // period accessors do.
        return fhir._getCategory();
    }


    /** <b>1..1</b> Clinical, administrative, etc. */
    public CuraDrugAllergyFlag setCategory(CodeableConceptDt category)
    {
        fhir._setCategory(category);
        return this;
    }


    /** <b>1..1</b> active | inactive | entered in error */
    public FlagStatusEnum getStatus()
    {
        // An empty status code yields null instead of an enum value, so callers see an unset
        // status as null.
        return fhir._getStatus().isEmpty() ? null : fhir._getStatus().getValueAsEnum();
    }


    /** <b>1..1</b> active | inactive | entered in error */
    public CuraDrugAllergyFlag setStatus(FlagStatusEnum status)
    {
        // Null clears the status; otherwise the enum is bound with FlagStatusEnum's binder so the
        // stored code carries its value set.
        fhir._setStatus(status == null ? null : new BoundCodeDt<FlagStatusEnum>(FlagStatusEnum.VALUESET_BINDER, status));
        return this;
    }


    /** 0..1 Time period when flag is active */
    public Period getPeriod()
    {
        // Never returns null itself: it wraps whatever _getPeriod returns, so an absent period
        // still comes back as a Period wrapper.
        return new Period(fhir._getPeriod());
    }


    /** 0..1 Time period when flag is active */
    public CuraDrugAllergyFlag setPeriod(Period period)
    {
        fhir._setPeriod(period == null ? null : period.getBaseDt());
        return this;
    }


    /** Citizen the flag is about */
    public Reference<CuraCitizen> getCitizen()
    {
        // Wraps the subject element as a reference typed to CuraCitizen; like getPeriod, this
        // method creates a wrapper on every call.
        return new Reference<CuraCitizen>(fhir._getSubject());
    }


    /** Citizen the flag is about */
    public CuraDrugAllergyFlag setCitizen(Reference<CuraCitizen> subject)
    {
        // Null clears the subject; otherwise the wrapper's underlying reference datatype is
        // stored.
        fhir._setSubject(subject == null ? null : subject.getBaseDt());
        return this;
    }


    /** 0..1 Alert relevant during encounter */
    public Reference<CuraEncounter> getEncounter()
    {
        return new Reference<CuraEncounter>(fhir._getEncounter());
    }


    /** 0..1 Alert relevant during encounter */
    public CuraDrugAllergyFlag setEncounter(Reference<CuraEncounter> encounter)
    {
        fhir._setEncounter(encounter == null ? null : encounter.getBaseDt());
        return this;
    }


    /** <b>0..1</b> Flag creator */
    public Reference getAuthor()
    {
        // Returns a raw Reference because the author can point to a practitioner or an
        // organization, so no single target type fits.
        return new Reference(fhir._getAuthor());
    }

    /** <b>0..1</b> Flag creator */
    public CuraDrugAllergyFlag setAuthorAsPractitioner(Reference<CuraPractitioner> author)
    {
        // This and the organization variant share one body; the typed parameters only limit at
        // compile time which kind of target a caller can pass.
        fhir._setAuthor(author == null ? null : author.getBaseDt());
        return this;
    }

    /** <b>0..1</b> Flag creator */
    public CuraDrugAllergyFlag setAuthorAsOrganization(Reference<CuraOrganization> author)
    {
        fhir._setAuthor(author == null ? null : author.getBaseDt());
        return this;
    }

    /** Flag creator */
    public CuraDrugAllergyFlag setAuthor(Reference author)
    {
        // Untyped setter accepting a reference to any target; null clears the author.
        fhir._setAuthor(author == null ? null : author.getBaseDt());
        return this;
    }


    /** <b>1..1</b> Coded or textual message to display to user
     * Bound to value set http://curafhir.dk/vs/flagCode-valueSet
     */
    public FlagCodeValueSet getCode()
    {
        // getValueAsEnum yields a set of codes; an empty set gives null, otherwise the first
        // element the set's iterator returns. Example: one code stored returns that code; with two
        // codes stored, which one is returned depends on the set's iteration order.
        return fhir._getCode().getValueAsEnum().isEmpty() ? null : fhir._getCode().getValueAsEnum().iterator().next();
    }


    /** <b>1..1</b> Coded or textual message to display to user
     * Bound to value set http://curafhir.dk/vs/flagCode-valueSet
     */
    public CuraDrugAllergyFlag setCode(FlagCodeValueSet code)
    {
        // Stores the code as a one-element set bound to FlagCodeValueSet, so getCode returns it
        // unchanged; null clears the element.
        fhir._setCode((code == null ? null : new BoundCodeableConceptDt<FlagCodeValueSet>(FlagCodeValueSet.VALUESET_BINDER, Collections.singleton(code))));
        return this;
    }


    // ---------------------------------------------


    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam)
    {
        // Delegates entirely to the FHIR object, which decides how a search parameter name maps to
        // field values.
        return fhir.getFieldValuesForSearchParam(searchParam);
    }


    // ========================================================================


    public static final TokenClientParam IDENTIFIER = new TokenClientParam("identifier");
    /**
     * The parameter type follows the element: token for coded elements, string for text parts, uri
     * for systems, date for periods and reference for links; each name equals the SP_ constant and
     * map key of the same field.
     */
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
    /**
     * Hyphenated names match SP_IDENTIFIER_PERIOD_START and SP_IDENTIFIER_PERIOD_END and their
     * keys in the client parameter map.
     */
    public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam("identifier-period-start");
    public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam("identifier-period-end");
    public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam("identifier.assigner");
    public static final TokenClientParam CATEGORY = new TokenClientParam("category");
    public static final TokenClientParam CATEGORY_CODING = new TokenClientParam("category.coding");
    public static final UriClientParam CATEGORY_CODING_SYSTEM = new UriClientParam("category.coding.system");
    public static final StringClientParam CATEGORY_CODING_VERSION = new StringClientParam("category.coding.version");
    public static final StringClientParam CATEGORY_CODING_CODE = new StringClientParam("category.coding.code");
    public static final StringClientParam CATEGORY_CODING_DISPLAY = new StringClientParam("category.coding.display");
    public static final TokenClientParam CATEGORY_CODING_USERSELECTED = new TokenClientParam("category.coding.userSelected");
    public static final StringClientParam CATEGORY_TEXT = new StringClientParam("category.text");
    /**
     * Declared as a string parameter, though status is a coded element and the category and code
     * parameters are tokens.
     */
    public static final StringClientParam STATUS = new StringClientParam("status");
    public static final DateClientParam PERIOD = new DateClientParam("period");
    public static final DateClientParam PERIOD_START = new DateClientParam("period-start");
    public static final DateClientParam PERIOD_END = new DateClientParam("period-end");
    public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam("subject");
    public static final FhirReferenceClientParam ENCOUNTER = new FhirReferenceClientParam("encounter");
    public static final FhirReferenceClientParam AUTHOR = new FhirReferenceClientParam("author");
    public static final TokenClientParam CODE = new TokenClientParam("code");
    public static final TokenClientParam CODE_CODING = new TokenClientParam("code.coding");
    public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam("code.coding.system");
    public static final StringClientParam CODE_CODING_VERSION = new StringClientParam("code.coding.version");
    public static final StringClientParam CODE_CODING_CODE = new StringClientParam("code.coding.code");
    public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam("code.coding.display");
    public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam("code.coding.userSelected");
    public static final StringClientParam CODE_TEXT = new StringClientParam("code.text");

    /**
     * Include specifications with the "Flag:" prefix, which ask a search for the subject,
     * encounter or author resource that a matched flag references.
     */
    public static final Include INCLUDE_SUBJECT = new Include("Flag:subject");
    public static final Include INCLUDE_ENCOUNTER = new Include("Flag:encounter");
    public static final Include INCLUDE_AUTHOR = new Include("Flag:author");

    /**
     * Stays null until the first call to getClientParamMap; it is written by initClientParamMap
     * and read under the class lock there.
     */
    private static Map<String, IParam> clientParamMap;


    private static void initClientParamMap()
    {
        // Rebuilds the map from scratch; it is called only when the field is still null.
        clientParamMap = new HashMap<>();

        // "_id" maps to RES_ID, a parameter not declared in this class; the remaining keys repeat
        // the constructor strings of the constants above.
        clientParamMap.put("_id", RES_ID);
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
        clientParamMap.put("identifier-period-start", IDENTIFIER_PERIOD_START);
        clientParamMap.put("identifier-period-end", IDENTIFIER_PERIOD_END);
        clientParamMap.put("identifier.assigner", IDENTIFIER_ASSIGNER);
        clientParamMap.put("category", CATEGORY);
        clientParamMap.put("category.coding", CATEGORY_CODING);
        clientParamMap.put("category.coding.system", CATEGORY_CODING_SYSTEM);
        clientParamMap.put("category.coding.version", CATEGORY_CODING_VERSION);
        clientParamMap.put("category.coding.code", CATEGORY_CODING_CODE);
        clientParamMap.put("category.coding.display", CATEGORY_CODING_DISPLAY);
        clientParamMap.put("category.coding.userSelected", CATEGORY_CODING_USERSELECTED);
        clientParamMap.put("category.text", CATEGORY_TEXT);
        clientParamMap.put("status", STATUS);
        clientParamMap.put("period", PERIOD);
        clientParamMap.put("period-start", PERIOD_START);
        clientParamMap.put("period-end", PERIOD_END);
        clientParamMap.put("subject", SUBJECT);
        clientParamMap.put("encounter", ENCOUNTER);
        clientParamMap.put("author", AUTHOR);
        clientParamMap.put("code", CODE);
        clientParamMap.put("code.coding", CODE_CODING);
        clientParamMap.put("code.coding.system", CODE_CODING_SYSTEM);
        clientParamMap.put("code.coding.version", CODE_CODING_VERSION);
        clientParamMap.put("code.coding.code", CODE_CODING_CODE);
        clientParamMap.put("code.coding.display", CODE_CODING_DISPLAY);
        clientParamMap.put("code.coding.userSelected", CODE_CODING_USERSELECTED);
        clientParamMap.put("code.text", CODE_TEXT);
    }


    /**
     * Static synchronized, so first-time initialisation is serialized on the class object and only
     * one thread can build the map.
     */
    public static synchronized Map<String, IParam> getClientParamMap()
    {
        // Lazy initialisation: the first caller builds the map, and later callers reuse the same
        // instance.
        if (clientParamMap == null) {
            initClientParamMap();
        }

        // Wraps the shared map in a new read-only view on each call, so callers cannot alter the
        // entries that getClientParam relies on.
        return Collections.unmodifiableMap(clientParamMap);
    }


    @Override
    public IParam getClientParam(String searchParam)
    {
        // Looks the name up in the shared map and returns null for unknown names. Example:
        // "code.text" gives CODE_TEXT, while "period.start" gives null because the key is
        // "period-start".
        return CuraDrugAllergyFlag.getClientParamMap().get(searchParam);
    }

}
