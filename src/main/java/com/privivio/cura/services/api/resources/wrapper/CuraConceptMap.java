/*
 * Wraps a CuraConceptMapFHIR model object and exposes its fields as plain Java values, converting
 * each one to and from HAPI FHIR datatypes such as StringDt, UriDt, BooleanDt and BoundCodeDt. The
 * nested Element and ElementTarget classes wrap _Element and _ElementTarget the same way. Together
 * they form a tree: a map holds elements, and each element holds targets. The constructor makes
 * sure the model's meta carries FHIR_PROFILE before any field is used. A lazily built static map
 * translates search parameter names into fluent client parameter objects for getClientParam.
 * Setters return the wrapper for chaining, and list getters return read-only copies.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.valueset.ConceptMapEquivalenceEnum;
import ca.uhn.fhir.model.dstu2.valueset.ConformanceResourceStatusEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.model.primitive.UriDt;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraConceptMapFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraConceptMapFHIR._Element;
import com.privivio.cura.services.api.resources.fhir.CuraConceptMapFHIR._ElementTarget;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * All per-instance state is read and written through the inherited fhir field; apart from
 * constants, the only field this class declares is the static client parameter map.
 */
public class CuraConceptMap extends FhirWrapper<CuraConceptMapFHIR> {

    /**
     * Returned by getFhirId.
     */
    public static final String FHIR_ID = "CuraConceptMap";

    /**
     * Returned by getFhirName; it is also the prefix of every SearchParamDefinition name and path
     * below.
     */
    public static final String FHIR_NAME = "ConceptMap";

    /**
     * Returned by getFhirProfile and added to the model's meta by registerProfile when no profile
     * is present.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraConceptMap";

    /** FHIR fieldname for <b>description</b> */
    public static final String FIELD_DESCRIPTION = "description";

    /** FHIR fieldname for <b>editable</b> */
    public static final String FIELD_EDITABLE = "editable";

    /** FHIR fieldname for <b>element</b> */
    public static final String FIELD_ELEMENT = "element";

    /** FHIR fieldname for <b>name</b> */
    public static final String FIELD_NAME = "name";

    /** FHIR fieldname for <b>source</b> */
    public static final String FIELD_SOURCE = "source";

    /** FHIR fieldname for <b>status</b> */
    public static final String FIELD_STATUS = "status";

    /** FHIR fieldname for <b>target</b> */
    public static final String FIELD_TARGET = "target";

    /** FHIR fieldname for <b>url</b> */
    public static final String FIELD_URL = "url";

    /**
     * Search parameter constant for <b>description</b>
     * <p>
     * Type: <b>string</b><br>
     * Path: <b>ConceptMap.description</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "ConceptMap-description", path = "ConceptMap.description")
    public static final String SP_DESCRIPTION = "description";

    /**
     * Search parameter constant for <b>editable</b>
     * <p>
     * Type: <b>token</b><br>
     * Path: <b>ConceptMap.editable</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "ConceptMap-editable", path = "ConceptMap.editable")
    public static final String SP_EDITABLE = "editable";

    /**
     * Search parameter constant for <b>name</b>
     * <p>
     * Type: <b>string</b><br>
     * Path: <b>ConceptMap.name</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "ConceptMap-name", path = "ConceptMap.name")
    public static final String SP_NAME = "name";

    /**
     * Search parameter constant for <b>source</b>
     * <p>
     * Type: <b>reference</b><br>
     * Path: <b>ConceptMap.source</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "ConceptMap-source", path = "ConceptMap.source")
    public static final String SP_SOURCE = "source";

    /**
     * Search parameter constant for <b>status</b>
     * <p>
     * Path: <b>ConceptMap.status</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "ConceptMap-status", path = "ConceptMap.status")
    public static final String SP_STATUS = "status";

    /**
     * Search parameter constant for <b>target</b>
     * <p>
     * Type: <b>reference</b><br>
     * Path: <b>ConceptMap.target</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "ConceptMap-target", path = "ConceptMap.target")
    public static final String SP_TARGET = "target";

    /**
     * Search parameter constant for <b>url</b>
     * <p>
     * Type: <b>uri</b><br>
     * Path: <b>ConceptMap.url</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "ConceptMap-url", path = "ConceptMap.url")
    public static final String SP_URL = "url";

    /**
     * Valueset: http://hl7.org/fhir/ValueSet/conformance-resource-status
     */
    public static final String VS_STATUS =
            "http://hl7.org/fhir/ValueSet/conformance-resource-status";

    /**
     * Fluent Client search parameter constant for <b>editable</b>
     * <p>
     * Type: <b>token</b><br>
     * Path: <b>ConceptMap.editable</b><br>
     * </p>
     */
    public static final TokenClientParam EDITABLE = new TokenClientParam(SP_EDITABLE);

    /**
     * Fluent Client search parameter constant for <b>url</b>
     * <p>
     * Type: <b>uri</b><br>
     * Path: <b>ConceptMap.url</b><br>
     * </p>
     */
    public static final UriClientParam URL = new UriClientParam(SP_URL);

    /**
     * Fluent Client search parameter constant for <b>name</b>
     * <p>
     * Type: <b>string</b><br>
     * Path: <b>ConceptMap.name</b><br>
     * </p>
     */
    public static final StringClientParam NAME = new StringClientParam(SP_NAME);

    /**
     * Fluent Client search parameter constant for <b>status</b>
     * <p>
     * Path: <b>ConceptMap.status</b><br>
     * </p>
     */
    public static final StringClientParam STATUS = new StringClientParam(SP_STATUS);

    /**
     * Fluent Client search parameter constant for <b>description</b>
     * <p>
     * Type: <b>string</b><br>
     * Path: <b>ConceptMap.description</b><br>
     * </p>
     */
    public static final StringClientParam DESCRIPTION = new StringClientParam(SP_DESCRIPTION);

    /**
     * Fluent Client search parameter constant for <b>source</b>
     * <p>
     * Type: <b>reference</b><br>
     * Path: <b>ConceptMap.source</b><br>
     * </p>
     */
    public static final FhirReferenceClientParam SOURCE = new FhirReferenceClientParam(SP_SOURCE);

    /**
     * Fluent Client search parameter constant for <b>target</b>
     * <p>
     * Type: <b>reference</b><br>
     * Path: <b>ConceptMap.target</b><br>
     * </p>
     */
    public static final FhirReferenceClientParam TARGET = new FhirReferenceClientParam(SP_TARGET);

    /**
     * Constant for fluent queries to be used to add include statements. Specifies the path value of
     * "<b>ConceptMap:source</b>".
     */
    public static final Include INCLUDE_SOURCE = new Include("ConceptMap:source");

    /**
     * Constant for fluent queries to be used to add include statements. Specifies the path value of
     * "<b>ConceptMap:target</b>".
     */
    public static final Include INCLUDE_TARGET = new Include("ConceptMap:target");

    /**
     * Passing null makes the other constructor create a fresh, empty CuraConceptMapFHIR.
     */
    public CuraConceptMap() {
        this(null);
    }

    /**
     * registerProfile runs after super, so fhir is already set; wrapping an existing model whose
     * profiles omit FHIR_PROFILE throws here.
     */
    public CuraConceptMap(CuraConceptMapFHIR fhir) {
        super(fhir != null ? fhir : new CuraConceptMapFHIR());
        registerProfile();
    }

    /**
     * There are three cases. If meta lists no profile, FHIR_PROFILE is added. If it lists
     * FHIR_PROFILE among others, nothing changes. If it lists only other profiles, an
     * IllegalStateException names them, so a model of another profile cannot be wrapped as this
     * type.
     */
    private void registerProfile() {
        List<String> profiles =
                fhir.getMeta().getProfile().stream().map(p -> p.getValue())
                        .collect(Collectors.toList());
        if (profiles.isEmpty())
            fhir.getMeta().addProfile(getFhirProfile());
        else if (!profiles.contains(getFhirProfile()))
            throw new IllegalStateException("Main profile not among profiles " + profiles);
    }

    /**
     * Builds a new Reference around this wrapper on each call.
     */
    @Override
    public Reference<CuraConceptMap> getReference() {
        return new Reference<CuraConceptMap>(this);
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

    public Boolean getEditable() {
        return fhir._getEditable().getValue();
    }

    /**
     * A null argument passes null to the model instead of an empty BooleanDt; setUrl, setName and
     * setDescription follow the same rule.
     */
    public CuraConceptMap setEditable(Boolean theValue) {
        fhir._setEditable(theValue == null ? null : new BooleanDt(theValue));
        return this;
    }

    public String getUrl() {
        return fhir._getUrl().getValue();
    }

    public CuraConceptMap setUrl(String theValue) {
        fhir._setUrl(theValue == null ? null : new UriDt(theValue));
        return this;
    }

    public String getName() {
        return fhir._getName().getValue();
    }

    public CuraConceptMap setName(String theValue) {
        fhir._setName(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Checks isEmpty first, so an unset status code returns null rather than going through the
     * enum lookup.
     */
    public ConformanceResourceStatusEnum getStatus() {
        return fhir._getStatus().isEmpty() ? null : fhir._getStatus().getValueAsEnum();
    }

    /**
     * The BoundCodeDt is bound to VALUESET_BINDER, which ties the stored code to
     * ConformanceResourceStatusEnum and its value set (see VS_STATUS).
     */
    public CuraConceptMap setStatus(ConformanceResourceStatusEnum theValue) {
        fhir._setStatus(theValue == null ? null : new BoundCodeDt<ConformanceResourceStatusEnum>(
                ConformanceResourceStatusEnum.VALUESET_BINDER, theValue));
        return this;
    }

    public String getDescription() {
        return fhir._getDescription().getValue();
    }

    public CuraConceptMap setDescription(String theValue) {
        fhir._setDescription(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Wraps the model's source reference in a new Reference on each call; getTarget does the same
     * for the target.
     */
    public Reference<CuraValueSet> getSource() {
        return new Reference<CuraValueSet>(fhir._getSource());
    }

    /**
     * Stores the datatype underlying the given Reference, taken via getBaseDt; null clears the
     * field.
     */
    public CuraConceptMap setSource(Reference<CuraValueSet> theValue) {
        fhir._setSource(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    public Reference<CuraValueSet> getTarget() {
        return new Reference<CuraValueSet>(fhir._getTarget());
    }

    public CuraConceptMap setTarget(Reference<CuraValueSet> theValue) {
        fhir._setTarget(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Builds a new list on each call, wrapping each _Element in a new Element and keeping null
     * entries as null. The result is unmodifiable, so elements are added or removed only through
     * setElements or addElement.
     */
    public List<Element> getElements() {
        List<_Element> fhirValue = fhir._getElement();
        List<Element> curaValue = new ArrayList<Element>();
        for (_Element elm : fhirValue) {
            curaValue.add(elm == null ? null : new Element(elm));
        }
        return Collections.unmodifiableList(curaValue);
    }

    /**
     * Null clears the model's list. Otherwise the list is converted entry by entry, so [e1, null]
     * becomes [e1.getBaseDt(), null]; each entry becomes its underlying _Element.
     */
    public CuraConceptMap setElements(List<Element> curaValue) {
        if (curaValue == null) {
            fhir._setElement(null);
            return this;
        }
        List<_Element> fhirValue = new ArrayList<>();
        for (Element elm : curaValue) {
            fhirValue.add(elm == null ? null : elm.getBaseDt());
        }
        fhir._setElement(fhirValue);
        return this;
    }

    /**
     * Appends to the list returned by _getElement instead of replacing it, so existing elements
     * keep their order; a null argument appends a null entry.
     */
    public CuraConceptMap addElement(Element curaObj) {
        fhir._getElement().add(curaObj == null ? null : curaObj.getBaseDt());
        return this;
    }

    /**
     * The new element is appended while still empty and then returned, so the caller fills it in
     * after it is already part of the map.
     */
    public Element addElement() {
        Element elm = new Element();
        addElement(elm);
        return elm;
    }

    /**
     * Delegates the lookup of field values for a search parameter name to the model.
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        return fhir.getFieldValuesForSearchParam(searchParam);
    }

    //
    // CLIENT PARAM
    //
    private static Map<String, IParam> clientParamMap;

    /**
     * Only getClientParamMap calls this, while holding the class lock. Top-level keys are the SP_
     * constants. Nested keys are dotted paths, so "element.codeSystem" and
     * "element.target.codeSystem" stay distinct. If two keys were equal, the later put would
     * silently replace the earlier parameter.
     */
    private static void initClientParamMap() {
        // Initializes the map
        clientParamMap = new HashMap<String, IParam>();

        // Add CuraConceptMap params
        clientParamMap.put("_id", RES_ID);
        // Each key is the same string as the constant's own parameter name; for example,
        // SP_EDITABLE is "editable", and EDITABLE was built from SP_EDITABLE.
        clientParamMap.put(SP_EDITABLE, EDITABLE);
        clientParamMap.put(SP_URL, URL);
        clientParamMap.put(SP_NAME, NAME);
        clientParamMap.put(SP_STATUS, STATUS);
        clientParamMap.put(SP_DESCRIPTION, DESCRIPTION);
        clientParamMap.put(SP_SOURCE, SOURCE);
        clientParamMap.put(SP_TARGET, TARGET);

        // Add sub element params
        clientParamMap.put(Element.SP_CODESYSTEM, Element.CODESYSTEM);
        clientParamMap.put(Element.SP_CODE, Element.CODE);
        clientParamMap.put(ElementTarget.SP_CODESYSTEM, ElementTarget.CODESYSTEM);
        clientParamMap.put(ElementTarget.SP_CODE, ElementTarget.CODE);
        clientParamMap.put(ElementTarget.SP_EQUIVALENCE, ElementTarget.EQUIVALENCE);
    }

    /**
     * The map is built lazily on first call; the method is synchronized, so it is built once and
     * seen only when filled. Callers get a read-only view and cannot add parameters through it.
     */
    public static synchronized Map<String, IParam> getClientParamMap() {
        // Only the first caller builds the map; later callers reuse it.
        if (clientParamMap == null) {
            initClientParamMap();
        }
        // A new unmodifiable view wraps the same map on each call.
        return Collections.unmodifiableMap(clientParamMap);
    }

    /**
     * An unknown name, or null, yields null, because HashMap.get returns null for a missing key.
     */
    @Override
    public IParam getClientParam(String searchParam) {
        return getClientParamMap().get(searchParam);
    }

    /**
     * Wraps one mapping entry: a source code, its code system, and a list of targets it maps to.
     */
    public static class Element extends DtWrapper<_Element> {

        /** FHIR fieldname for <b>Element.code</b> */
        public static final String FIELD_CODE = "code";

        /** FHIR fieldname for <b>Element.codeSystem</b> */
        public static final String FIELD_CODESYSTEM = "codeSystem";

        /** FHIR fieldname for <b>Element.target</b> */
        public static final String FIELD_TARGET = "target";

        /**
         * Search parameter constant for <b>element-code</b>
         * <p>
         * Path: <b>ConceptMap.element.code</b><br>
         * </p>
         */
        @SearchParamDefinition(name = "ConceptMap-element-code", path = "ConceptMap.element.code")
        public static final String SP_CODE = "element.code";

        /**
         * Search parameter constant for <b>element-codeSystem</b>
         * <p>
         * Type: <b>uri</b><br>
         * Path: <b>ConceptMap.element.codeSystem</b><br>
         * </p>
         */
        @SearchParamDefinition(name = "ConceptMap-element-codeSystem", path = "ConceptMap.element.codeSystem")
        public static final String SP_CODESYSTEM = "element.codeSystem";

        /**
         * Fluent Client search parameter constant for <b>codeSystem</b>
         * <p>
         * Type: <b>uri</b><br>
         * Path: <b>ConceptMap.element.codeSystem</b><br>
         * </p>
         */
        public static final UriClientParam CODESYSTEM = new UriClientParam(SP_CODESYSTEM);

        /**
         * Fluent Client search parameter constant for <b>code</b>
         * <p>
         * Path: <b>ConceptMap.element.code</b><br>
         * </p>
         */
        public static final StringClientParam CODE = new StringClientParam(SP_CODE);

        /**
         * Null leads the other constructor to create a new empty _Element.
         */
        public Element() {
            this(null);
        }

        /**
         * Unlike the outer class, this constructor performs no profile check.
         */
        public Element(_Element fhir) {
            super(fhir != null ? fhir : new _Element());
        }

        public String getCodeSystem() {
            return fhir._getCodeSystem().getValue();
        }

        /**
         * Null clears the code system; a non-null value is stored as a UriDt, while setCode stores
         * a CodeDt.
         */
        public Element setCodeSystem(String theValue) {
            fhir._setCodeSystem(theValue == null ? null : new UriDt(theValue));
            return this;
        }

        public String getCode() {
            return fhir._getCode().getValue();
        }

        public Element setCode(String theValue) {
            fhir._setCode(theValue == null ? null : new CodeDt(theValue));
            return this;
        }

        /**
         * Works like getElements: a fresh, unmodifiable list on each call, with null entries kept.
         */
        public List<ElementTarget> getTargets() {
            List<_ElementTarget> fhirValue = fhir._getTarget();
            List<ElementTarget> curaValue = new ArrayList<ElementTarget>();
            for (_ElementTarget elm : fhirValue) {
                curaValue.add(elm == null ? null : new ElementTarget(elm));
            }
            return Collections.unmodifiableList(curaValue);
        }

        /**
         * Null clears the model's target list; otherwise each ElementTarget is converted to its
         * base datatype in order, and null entries stay null.
         */
        public Element setTargets(List<ElementTarget> curaValue) {
            if (curaValue == null) {
                fhir._setTarget(null);
                return this;
            }
            List<_ElementTarget> fhirValue = new ArrayList<>();
            for (ElementTarget elm : curaValue) {
                fhirValue.add(elm == null ? null : elm.getBaseDt());
            }
            fhir._setTarget(fhirValue);
            return this;
        }

        /**
         * Appends to the list returned by _getTarget, keeping any existing targets.
         */
        public Element addTarget(ElementTarget curaObj) {
            fhir._getTarget().add(curaObj == null ? null : curaObj.getBaseDt());
            return this;
        }

        /**
         * Appended while empty and then returned, so the caller sets code, codeSystem and
         * equivalence afterward.
         */
        public ElementTarget addTarget() {
            ElementTarget elm = new ElementTarget();
            addTarget(elm);
            return elm;
        }

    }

    /**
     * Wraps one target of an element: the target code, its code system, and how the source relates
     * to it (equivalence).
     */
    public static class ElementTarget extends DtWrapper<_ElementTarget> {

        public static final String FIELD_CODE = "code";

        public static final String FIELD_CODESYSTEM = "codeSystem";

        public static final String FIELD_EQUIVALENCE = "equivalence";

        /**
         * The three SP_ keys here extend the element paths with ".target", which keeps them
         * distinct from Element.SP_CODE and Element.SP_CODESYSTEM in the shared map.
         */
        @SearchParamDefinition(name = "ConceptMap-element-target-code", path = "ConceptMap.element.target.code")
        public static final String SP_CODE = "element.target.code";

        @SearchParamDefinition(name = "ConceptMap-element-target-codeSystem", path = "ConceptMap.element.target.codeSystem")
        public static final String SP_CODESYSTEM = "element.target.codeSystem";

        @SearchParamDefinition(name = "ConceptMap-element-target-equivalence", path = "ConceptMap.element.target.equivalence")
        public static final String SP_EQUIVALENCE = "element.target.equivalence";

        /**
         * The value set that ConceptMapEquivalenceEnum.VALUESET_BINDER binds equivalence codes to
         * in setEquivalence.
         */
        public static final String VS_EQUIVALENCE =
                "http://hl7.org/fhir/ValueSet/concept-map-equivalence";

        public static final UriClientParam CODESYSTEM = new UriClientParam(SP_CODESYSTEM);

        public static final StringClientParam CODE = new StringClientParam(SP_CODE);

        /**
         * Equivalence is exposed to fluent searches as a string parameter, even though the field
         * itself holds a bound code.
         */
        public static final StringClientParam EQUIVALENCE = new StringClientParam(SP_EQUIVALENCE);

        /**
         * Null leads the other constructor to create a new empty _ElementTarget.
         */
        public ElementTarget() {
            this(null);
        }

        public ElementTarget(_ElementTarget fhir) {
            super(fhir != null ? fhir : new _ElementTarget());
        }

        public String getCodeSystem() {
            return fhir._getCodeSystem().getValue();
        }

        /**
         * Null clears the field; a non-null value is stored as a UriDt, while setCode stores a
         * CodeDt.
         */
        public ElementTarget setCodeSystem(String theValue) {
            fhir._setCodeSystem(theValue == null ? null : new UriDt(theValue));
            return this;
        }

        public String getCode() {
            return fhir._getCode().getValue();
        }

        public ElementTarget setCode(String theValue) {
            fhir._setCode(theValue == null ? null : new CodeDt(theValue));
            return this;
        }

        /**
         * An empty equivalence code returns null, as in getStatus, instead of going through the
         * enum lookup.
         */
        public ConceptMapEquivalenceEnum getEquivalence() {
            return fhir._getEquivalence().isEmpty() ? null : fhir._getEquivalence()
                    .getValueAsEnum();
        }

        /**
         * Null clears the field; otherwise the enum value is stored as a BoundCodeDt tied to the
         * equivalence value set.
         */
        public ElementTarget setEquivalence(ConceptMapEquivalenceEnum theValue) {
            fhir._setEquivalence(theValue == null ? null
                    : new BoundCodeDt<ConceptMapEquivalenceEnum>(
                            ConceptMapEquivalenceEnum.VALUESET_BINDER, theValue));
            return this;
        }

    }

}
