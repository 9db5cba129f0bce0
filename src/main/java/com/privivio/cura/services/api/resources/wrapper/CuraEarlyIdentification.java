/*
 * Wraps an early-identification observation resource (CuraEarlyIdentificationFHIR, served under
 * the base FHIR type "Observation") with typed getters and fluent setters that return the wrapper
 * for chaining. Construction always ends in registerProfile, so every instance either carries
 * FHIR_PROFILE in its meta or fails. Accessors move values between the project's wrapper types
 * (Reference, Coding, Component) and the underlying datatypes through getBaseDt on the way in, and
 * build new wrappers on the way out. Search support comes in three matching sets: annotated SP_
 * name strings, client parameter objects built from those names, and a lazily built static map
 * from name to parameter that getClientParam consults.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.valueset.ObservationStatusEnum;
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
import com.privivio.cura.services.api.resources.fhir.CuraEarlyIdentificationFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraEarlyIdentificationFHIR._Component;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.ObservationCodeValueSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * 
 * CuraEarlyIdentification wrapper class for representing FHIR resource: CuraEarlyIdentification.
 *
 */

public class CuraEarlyIdentification extends FhirWrapper<CuraEarlyIdentificationFHIR> {

    /**
     * Returned by getFhirId; it differs from FHIR_NAME, which is the base resource type used by
     * getFhirName and by every search path below.
     */
    public static final String FHIR_ID = "CuraEarlyIdentification";
    public static final String FHIR_NAME = "Observation";

    public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/observation-status";

    /**
     * The profile URL that registerProfile (through getFhirProfile) requires in the resource's
     * meta.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraEarlyIdentification";
    public static final String VS_CODE = "http://curafhir.dk/vs/observationCode-valueSet";

    /**
     * Element names inside the resource; the nested Component declares its own FIELD_ set for its
     * children.
     */
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_CODE = "code";
    public static final String FIELD_SUBJECT = "subject";
    public static final String FIELD_EFFECTIVE = "effective";
    public static final String FIELD_COMMENTS = "comments";
    public static final String FIELD_COMPONENT = "component";
    /**
     * Each SP_ string is the search name clients send, and the annotation ties it to the
     * Observation element path. The same strings are the keys of clientParamMap, so renaming one
     * here also needs the matching put in initClientParamMap.
     */
    @SearchParamDefinition(name = "Observation-status", path = "Observation.status")
    public static final String SP_STATUS = "status";
    @SearchParamDefinition(name = "Observation-code", path = "Observation.code")
    public static final String SP_CODE = "code";
    @SearchParamDefinition(name = "Observation-code-coding", path = "Observation.code.coding")
    public static final String SP_CODE_CODING = "code.coding";
    @SearchParamDefinition(name = "Observation-code-coding-system", path = "Observation.code.coding.system")
    public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";
    @SearchParamDefinition(name = "Observation-code-coding-version", path = "Observation.code.coding.version")
    public static final String SP_CODE_CODING_VERSION = "code.coding.version";
    @SearchParamDefinition(name = "Observation-code-coding-code", path = "Observation.code.coding.code")
    public static final String SP_CODE_CODING_CODE = "code.coding.code";
    @SearchParamDefinition(name = "Observation-code-coding-display", path = "Observation.code.coding.display")
    public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";
    @SearchParamDefinition(name = "Observation-code-coding-userSelected", path = "Observation.code.coding.userSelected")
    public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";
    @SearchParamDefinition(name = "Observation-code-text", path = "Observation.code.text")
    public static final String SP_CODE_TEXT = "code.text";
    @SearchParamDefinition(name = "Observation-subject", path = "Observation.subject")
    public static final String SP_SUBJECT = "subject";
    @SearchParamDefinition(name = "Observation-effective", path = "Observation.effective")
    public static final String SP_EFFECTIVE = "effective";
    @SearchParamDefinition(name = "Observation-comments", path = "Observation.comments")
    public static final String SP_COMMENTS = "comments";

    /**
     * Client parameters are built from the SP_ names, and their classes decide how a search value
     * is written: token for codings and userSelected, URI for coding systems, date for effective,
     * and string for the rest.
     */
    public static final StringClientParam STATUS = new StringClientParam(SP_STATUS);
    public static final TokenClientParam CODE = new TokenClientParam(SP_CODE);
    public static final TokenClientParam CODE_CODING = new TokenClientParam(SP_CODE_CODING);
    public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(SP_CODE_CODING_SYSTEM);
    public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(SP_CODE_CODING_VERSION);
    public static final StringClientParam CODE_CODING_CODE = new StringClientParam(SP_CODE_CODING_CODE);
    public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(SP_CODE_CODING_DISPLAY);
    public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(SP_CODE_CODING_USERSELECTED);
    public static final StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT);
    /**
     * Subject searches use the project's own reference parameter rather than a library reference
     * parameter.
     */
    public static final FhirReferenceClientParam SUBJECT =
            new FhirReferenceClientParam(SP_SUBJECT);
    public static final DateClientParam EFFECTIVE = new DateClientParam(SP_EFFECTIVE);
    public static final StringClientParam COMMENTS = new StringClientParam(SP_COMMENTS);

    /**
     * Include spec that asks the server to return the resource named by subject along with each
     * matching observation.
     */
    public static final Include INCLUDE_SUBJECT = new Include("Observation:subject");

    /**
     * Delegates with null, so a fresh empty resource is created and then given the profile.
     */
    public CuraEarlyIdentification() {
        this(null);
    }

    /**
     * A null argument is replaced by a new resource before super runs, and registerProfile runs
     * after super so the fhir field it reads is already set. Wrapping a resource whose profiles
     * are all different from FHIR_PROFILE throws IllegalStateException from here.
     */
    public CuraEarlyIdentification(CuraEarlyIdentificationFHIR theFhir) {
        super(theFhir == null ? new CuraEarlyIdentificationFHIR() : theFhir);
        registerProfile();
    }

    /**
     * Three cases: no profiles, so FHIR_PROFILE is added; profiles [A] without FHIR_PROFILE, so it
     * throws and names [A]; profiles [A, FHIR_PROFILE], so nothing changes. It goes through the
     * overridable getFhirProfile rather than the constant.
     */
    private void registerProfile() {
        // Profiles are turned into plain strings so that contains compares URL text rather than
        // datatype objects.
        final List<String> profiles =
                fhir.getMeta().getProfile().stream().map(p -> p.getValue()).collect(Collectors.toList());
        if (profiles.isEmpty()) {
            fhir.getMeta().addProfile(getFhirProfile());
        } else {
            if (!profiles.contains(getFhirProfile())) {
                throw new IllegalStateException("Main profile not among profiles " + profiles);
            }
        }
    }


    /**
     * Builds a reference that points at this wrapper, typed to this class so it can be stored in
     * fields expecting this resource type.
     */
    @Override
    public Reference<CuraEarlyIdentification> getReference() {
        return new Reference<CuraEarlyIdentification>(this);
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
     * An empty status element yields null instead of an enum value, so callers can tell an unset
     * status from a set one.
     */
    public ObservationStatusEnum getStatus() {
        if (fhir._getStatus().isEmpty()) {
            return null;
        } else {
            return fhir._getStatus().getValueAsEnum();
        }
    }

    /**
     * Null is passed straight to the resource to clear the status; any other value is wrapped in a
     * code bound to the observation-status binder, which supplies the code text from the enum.
     */
    public CuraEarlyIdentification setStatus(ObservationStatusEnum theValue) {
        fhir._setStatus(
                (theValue == null ? null : new BoundCodeDt<ObservationStatusEnum>(ObservationStatusEnum.VALUESET_BINDER, theValue)));
        return this;
    }

    /**
     * getValueAsEnum gives a collection of value-set entries matched from the code's codings; none
     * gives null, and with several matches the first in that collection's iteration order is
     * returned.
     */
    public ObservationCodeValueSet getCode() {
        if (fhir._getCode().getValueAsEnum().isEmpty()) {
            return null;
        } else {
            return fhir._getCode().getValueAsEnum().iterator().next();
        }
    }

    /**
     * A wrapper is returned even when no subject is set, so callers must check the reference's
     * contents rather than test the result for null.
     */
    public Reference<CuraCitizen> getCitizen() {
        return new Reference<CuraCitizen>(fhir._getSubject());
    }

    /**
     * Stores the wrapper's underlying reference datatype; null clears the subject.
     */
    public CuraEarlyIdentification setCitizen(Reference<CuraCitizen> theValue) {
        fhir._setSubject((theValue == null ? null : theValue.getBaseDt()));
        return this;
    }

    /**
     * Returns the Date held by the effective element.
     */
    public Date getEffective() {
        return fhir._getEffective().getValue();
    }

    public CuraEarlyIdentification setEffective(Date theValue) {
        // Null clears the element; otherwise the Date is wrapped in a date-time datatype.
        fhir._setEffective((theValue == null ? null : new DateTimeDt(theValue)));
        return this;
    }

    public String getComments() {
        return fhir._getComments().getValue();
    }

    /**
     * Null clears the comments; otherwise the text is wrapped in a string datatype.
     */
    public CuraEarlyIdentification setComments(String theValue) {
        fhir._setComments((theValue == null ? null : new StringDt(theValue)));
        return this;
    }

    /**
     * Builds new Component wrappers on each call, keeping order and turning null entries into
     * null. The list is unmodifiable, so adding or removing entries must go through setComponents
     * or addComponent.
     */
    public List<Component> getComponents() {
        final List<_Component> v = fhir._getComponent();
        final List<Component> result = new ArrayList<Component>();
        for (final _Component r : v) {
            result.add(r == null ? null : new Component(r));
        }
        return Collections.unmodifiableList(result);
    }

    /**
     * Null is passed to the resource as is; otherwise a new list of the components' underlying
     * datatypes replaces the old one, with order and null entries kept.
     */
    public CuraEarlyIdentification setComponents(final List<Component> theValues) {
        if (theValues == null) {
            fhir._setComponent(null);
        } else {
            final List<_Component> v = new ArrayList<_Component>();
            for (final Component r : theValues) {
                v.add((r == null ? null : r.getBaseDt()));
            }
            fhir._setComponent(v);
        }
        return this;
    }

    /**
     * Appends to the list that _getComponent returns; a null argument appends a null entry rather
     * than being skipped.
     */
    public CuraEarlyIdentification addComponent(final Component theValue) {
        fhir._getComponent().add((theValue == null ? null : theValue.getBaseDt()));
        return this;
    }

    /**
     * Creates an empty component, appends it through the overload above, and returns the wrapper
     * so the caller can fill in its codings and code.
     */
    public Component addComponent() {
        final Component newType = new Component();
        this.addComponent(newType);
        return newType;
    }


    /**
     * Wraps one component entry holding a category coding, a sub-category coding and a code
     * concept. Its SP_ names carry the "component." prefix so they address the nested element in
     * searches, and they appear in the outer class's clientParamMap.
     */
    public static class Component extends DtWrapper<_Component> {
        public static final String FIELD_SUBCATEGORYCODING = "subCategoryCoding";
        public static final String FIELD_CATEGORYCODING = "categoryCoding";
        public static final String FIELD_CODE = "code";
        @SearchParamDefinition(name = "Observation-component-subCategoryCoding", path = "Observation.component.subCategoryCoding")
        public static final String SP_SUBCATEGORYCODING = "component.subCategoryCoding";
        @SearchParamDefinition(name = "Observation-component-subCategoryCoding-system", path = "Observation.component.subCategoryCoding.system")
        public static final String SP_SUBCATEGORYCODING_SYSTEM =
                "component.subCategoryCoding.system";
        @SearchParamDefinition(name = "Observation-component-subCategoryCoding-version", path = "Observation.component.subCategoryCoding.version")
        public static final String SP_SUBCATEGORYCODING_VERSION =
                "component.subCategoryCoding.version";
        @SearchParamDefinition(name = "Observation-component-subCategoryCoding-code", path = "Observation.component.subCategoryCoding.code")
        public static final String SP_SUBCATEGORYCODING_CODE =
                "component.subCategoryCoding.code";
        @SearchParamDefinition(name = "Observation-component-subCategoryCoding-display", path = "Observation.component.subCategoryCoding.display")
        public static final String SP_SUBCATEGORYCODING_DISPLAY =
                "component.subCategoryCoding.display";
        @SearchParamDefinition(name = "Observation-component-subCategoryCoding-userSelected", path = "Observation.component.subCategoryCoding.userSelected")
        public static final String SP_SUBCATEGORYCODING_USERSELECTED =
                "component.subCategoryCoding.userSelected";
        @SearchParamDefinition(name = "Observation-component-categoryCoding", path = "Observation.component.categoryCoding")
        public static final String SP_CATEGORYCODING = "component.categoryCoding";
        @SearchParamDefinition(name = "Observation-component-categoryCoding-system", path = "Observation.component.categoryCoding.system")
        public static final String SP_CATEGORYCODING_SYSTEM =
                "component.categoryCoding.system";
        @SearchParamDefinition(name = "Observation-component-categoryCoding-version", path = "Observation.component.categoryCoding.version")
        public static final String SP_CATEGORYCODING_VERSION =
                "component.categoryCoding.version";
        @SearchParamDefinition(name = "Observation-component-categoryCoding-code", path = "Observation.component.categoryCoding.code")
        public static final String SP_CATEGORYCODING_CODE =
                "component.categoryCoding.code";
        @SearchParamDefinition(name = "Observation-component-categoryCoding-display", path = "Observation.component.categoryCoding.display")
        public static final String SP_CATEGORYCODING_DISPLAY =
                "component.categoryCoding.display";
        @SearchParamDefinition(name = "Observation-component-categoryCoding-userSelected", path = "Observation.component.categoryCoding.userSelected")
        public static final String SP_CATEGORYCODING_USERSELECTED =
                "component.categoryCoding.userSelected";
        @SearchParamDefinition(name = "Observation-component-code", path = "Observation.component.code")
        public static final String SP_CODE = "component.code";
        @SearchParamDefinition(name = "Observation-component-code-coding", path = "Observation.component.code.coding")
        public static final String SP_CODE_CODING = "component.code.coding";
        @SearchParamDefinition(name = "Observation-component-code-coding-system", path = "Observation.component.code.coding.system")
        public static final String SP_CODE_CODING_SYSTEM = "component.code.coding.system";
        @SearchParamDefinition(name = "Observation-component-code-coding-version", path = "Observation.component.code.coding.version")
        public static final String SP_CODE_CODING_VERSION = "component.code.coding.version";
        @SearchParamDefinition(name = "Observation-component-code-coding-code", path = "Observation.component.code.coding.code")
        public static final String SP_CODE_CODING_CODE = "component.code.coding.code";
        @SearchParamDefinition(name = "Observation-component-code-coding-display", path = "Observation.component.code.coding.display")
        public static final String SP_CODE_CODING_DISPLAY = "component.code.coding.display";
        @SearchParamDefinition(name = "Observation-component-code-coding-userSelected", path = "Observation.component.code.coding.userSelected")
        public static final String SP_CODE_CODING_USERSELECTED = "component.code.coding.userSelected";
        @SearchParamDefinition(name = "Observation-component-code-text", path = "Observation.component.code.text")
        public static final String SP_CODE_TEXT = "component.code.text";


        /**
         * Client parameters for the component search names, typed the same way as the outer ones:
         * token for codings, URI for systems, string for version, code and display.
         */
        public static final TokenClientParam SUBCATEGORYCODING =
                new TokenClientParam(SP_SUBCATEGORYCODING);
        public static final UriClientParam SUBCATEGORYCODING_SYSTEM =
                new UriClientParam(SP_SUBCATEGORYCODING_SYSTEM);
        public static final StringClientParam SUBCATEGORYCODING_VERSION =
                new StringClientParam(SP_SUBCATEGORYCODING_VERSION);
        public static final StringClientParam SUBCATEGORYCODING_CODE =
                new StringClientParam(SP_SUBCATEGORYCODING_CODE);
        public static final StringClientParam SUBCATEGORYCODING_DISPLAY =
                new StringClientParam(SP_SUBCATEGORYCODING_DISPLAY);
        public static final TokenClientParam SUBCATEGORYCODING_USERSELECTED =
                new TokenClientParam(SP_SUBCATEGORYCODING_USERSELECTED);
        public static final TokenClientParam CATEGORYCODING =
                new TokenClientParam(SP_CATEGORYCODING);
        public static final UriClientParam CATEGORYCODING_SYSTEM =
                new UriClientParam(SP_CATEGORYCODING_SYSTEM);
        public static final StringClientParam CATEGORYCODING_VERSION =
                new StringClientParam(SP_CATEGORYCODING_VERSION);
        public static final StringClientParam CATEGORYCODING_CODE =
                new StringClientParam(SP_CATEGORYCODING_CODE);
        public static final StringClientParam CATEGORYCODING_DISPLAY =
                new StringClientParam(SP_CATEGORYCODING_DISPLAY);
        public static final TokenClientParam CATEGORYCODING_USERSELECTED =
                new TokenClientParam(SP_CATEGORYCODING_USERSELECTED);
        public static final TokenClientParam CODE = new TokenClientParam(SP_CODE);
        public static final TokenClientParam CODE_CODING = new TokenClientParam(SP_CODE_CODING);
        public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(SP_CODE_CODING_SYSTEM);
        public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(SP_CODE_CODING_VERSION);
        public static final StringClientParam CODE_CODING_CODE = new StringClientParam(SP_CODE_CODING_CODE);
        public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(SP_CODE_CODING_DISPLAY);
        public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(SP_CODE_CODING_USERSELECTED);
        public static final StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT);

        /**
         * Delegates with null so an empty component datatype is created.
         */
        public Component() {
            this(null);
        }

        public Component(_Component theDt) {
            super(theDt == null ? new _Component() : theDt);
        }

        /**
         * Builds a new Coding wrapper around the stored element on each call.
         */
        public Coding getSubCategoryCoding() {
            return new Coding(fhir._getSubCategoryCoding());
        }

        public Component setSubCategoryCoding(Coding theValue) {
            fhir._setSubCategoryCoding((theValue == null ? null : theValue.getBaseDt()));
            return this;
        }

        /**
         * Same as the sub-category getter, but for the category coding.
         */
        public Coding getCategoryCoding() {
            return new Coding(fhir._getCategoryCoding());
        }

        public Component setCategoryCoding(Coding theValue) {
            fhir._setCategoryCoding((theValue == null ? null : theValue.getBaseDt()));
            return this;
        }

        /**
         * Unlike the two codings, the code concept is handed out as the raw datatype without a
         * wrapper.
         */
        public CodeableConceptDt getCode() {
            return (fhir._getCode());
        }

        /**
         * Stores the given concept as is, with null passed straight through.
         */
        public Component setCode(CodeableConceptDt theValue) {
            fhir._setCode(theValue);
            return this;
        }

    }

    /**
     * Delegates to the resource, which collects the values found at a dotted search path such as
     * "code.coding.code".
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParamPath) {
        return fhir.getFieldValuesForSearchParam(searchParamPath);
    }

    /**
     * Shared by all instances and null until the first getClientParamMap call builds it.
     */
    private static Map<String, IParam> clientParamMap;

    /**
     * Runs only from getClientParamMap while the class lock is held, so the map is filled before
     * any caller can see it.
     */
    private static void initClientParamMap() {
        clientParamMap = new HashMap<>();

        // "_id" is the one key not declared as an SP_ constant here; it maps to the resource-id
        // parameter from the base class.
        clientParamMap.put("_id", FhirWrapper.RES_ID);
        clientParamMap.put("status", STATUS);
        clientParamMap.put("code", CODE);
        clientParamMap.put("code.coding", CODE_CODING);
        clientParamMap.put("code.coding.system", CODE_CODING_SYSTEM);
        clientParamMap.put("code.coding.version", CODE_CODING_VERSION);
        clientParamMap.put("code.coding.code", CODE_CODING_CODE);
        clientParamMap.put("code.coding.display", CODE_CODING_DISPLAY);
        clientParamMap.put("code.coding.userSelected", CODE_CODING_USERSELECTED);
        clientParamMap.put("code.text", CODE_TEXT);
        clientParamMap.put("subject", SUBJECT);
        clientParamMap.put("effective", EFFECTIVE);
        clientParamMap.put("comments", COMMENTS);
        // Component keys use the nested class's parameters, so every "component." search name
        // resolves to a component-level parameter.
        clientParamMap.put("component.subCategoryCoding", Component.SUBCATEGORYCODING);
        clientParamMap.put("component.subCategoryCoding.system", Component.SUBCATEGORYCODING_SYSTEM);
        clientParamMap.put("component.subCategoryCoding.version", Component.SUBCATEGORYCODING_VERSION);
        clientParamMap.put("component.subCategoryCoding.code", Component.SUBCATEGORYCODING_CODE);
        clientParamMap.put("component.subCategoryCoding.display", Component.SUBCATEGORYCODING_DISPLAY);
        clientParamMap.put("component.subCategoryCoding.userSelected", Component.SUBCATEGORYCODING_USERSELECTED);
        clientParamMap.put("component.categoryCoding", Component.CATEGORYCODING);
        clientParamMap.put("component.categoryCoding.system", Component.CATEGORYCODING_SYSTEM);
        clientParamMap.put("component.categoryCoding.version", Component.CATEGORYCODING_VERSION);
        clientParamMap.put("component.categoryCoding.code", Component.CATEGORYCODING_CODE);
        clientParamMap.put("component.categoryCoding.display", Component.CATEGORYCODING_DISPLAY);
        clientParamMap.put("component.categoryCoding.userSelected", Component.CATEGORYCODING_USERSELECTED);
        clientParamMap.put("component.code", Component.CODE);
        clientParamMap.put("component.code.coding", Component.CODE_CODING);
        clientParamMap.put("component.code.coding.system", Component.CODE_CODING_SYSTEM);
        clientParamMap.put("component.code.coding.version", Component.CODE_CODING_VERSION);
        clientParamMap.put("component.code.coding.code", Component.CODE_CODING_CODE);
        clientParamMap.put("component.code.coding.display", Component.CODE_CODING_DISPLAY);
        clientParamMap.put("component.code.coding.userSelected", Component.CODE_CODING_USERSELECTED);
        clientParamMap.put("component.code.text", Component.CODE_TEXT);
    }

    /**
     * Synchronized so concurrent first calls build the map only once. Callers get an unmodifiable
     * view, so they cannot change the shared map; for example, get("component.code.text") returns
     * Component.CODE_TEXT.
     */
    public static synchronized Map<String, IParam> getClientParamMap() {
        if (clientParamMap == null) {
            initClientParamMap();
        }
        return Collections.unmodifiableMap(clientParamMap);
    }

    /**
     * Looks the name up in the shared map, so an unknown name gives null: "code.text" gives
     * CODE_TEXT, while "category" gives null.
     */
    @Override
    public IParam getClientParam(String param) {
        return getClientParamMap().get(param);
    }

}
