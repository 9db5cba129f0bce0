package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraIntMedicationPackageFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.FmkCodeSourceAndValidity;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.hl7.fhir.instance.model.api.IPrimitiveType;

/**
 * Wraps the FHIR Medication resource under the CuraIntMedicationPackage profile. It exposes typed
 * accessors for code, codeVersion and package, plus the search parameters defined on them.
 */
public class CuraIntMedicationPackage extends FhirWrapper<CuraIntMedicationPackageFHIR> {
    // constants
    public static final String FHIR_ID = "CuraIntMedicationPackage";
    /**
     * This is the FHIR resource type name, which differs from FHIR_ID. Searches and references use
     * the Medication type.
     */
    public static final String FHIR_NAME = "Medication";
    /**
     * registerProfile requires this URI to appear among the resource's profiles.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraIntMedicationPackage";
    public static final String FIELD_CODE = "code";
    public static final String FIELD_CODEVERSION = "codeVersion";
    public static final String FIELD_PACKAGE = "package";
    // search parameters
    /**
     * Code
     * Path: Medication.code
     */
    @SearchParamDefinition(
            name = "Medication-code",
            path = "Medication.code"
    )
    public static final String SP_CODE = "code";
    /**
     * Date for code version
     * Path: Medication.codeVersion.date
     */
    @SearchParamDefinition(
            name = "Medication-codeVersion-date",
            path = "Medication.codeVersion.date"
    )
    public static final String SP_CODEVERSION_DATE = "codeVersion.date";
    /**
     * Source name for code version
     * Path: Medication.codeVersion.source
     */
    @SearchParamDefinition(
            name = "Medication-codeVersion-source",
            path = "Medication.codeVersion.source"
    )
    public static final String SP_CODEVERSION_SOURCE = "codeVersion.source";
    /**
     * Year and week for code version
     * Path: Medication.codeVersion.yearAndWeek
     */
    @SearchParamDefinition(
            name = "Medication-codeVersion-yearAndWeek",
            path = "Medication.codeVersion.yearAndWeek"
    )
    public static final String SP_CODEVERSION_YEARANDWEEK = "codeVersion.yearAndWeek";
    /**
     * Code defined by a terminology system
     * Path: Medication.code.coding
     */
    @SearchParamDefinition(
            name = "Medication-code-coding",
            path = "Medication.code.coding"
    )
    public static final String SP_CODE_CODING = "code.coding";
    /**
     * Symbol in syntax defined by the system
     * Path: Medication.code.coding.code
     */
    @SearchParamDefinition(
            name = "Medication-code-coding-code",
            path = "Medication.code.coding.code"
    )
    public static final String SP_CODE_CODING_CODE = "code.coding.code";
    /**
     * Representation defined by the system
     * Path: Medication.code.coding.display
     */
    @SearchParamDefinition(
            name = "Medication-code-coding-display",
            path = "Medication.code.coding.display"
    )
    public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";
    /**
     * Identity of the terminology system
     * Path: Medication.code.coding.system
     */
    @SearchParamDefinition(
            name = "Medication-code-coding-system",
            path = "Medication.code.coding.system"
    )
    public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";
    /**
     * If this coding was chosen directly by the user
     * Path: Medication.code.coding.userSelected
     */
    @SearchParamDefinition(
            name = "Medication-code-coding-userSelected",
            path = "Medication.code.coding.userSelected"
    )
    public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";
    /**
     * Version of the system - if relevant
     * Path: Medication.code.coding.version
     */
    @SearchParamDefinition(
            name = "Medication-code-coding-version",
            path = "Medication.code.coding.version"
    )
    public static final String SP_CODE_CODING_VERSION = "code.coding.version";
    /**
     * Plain text representation of the concept
     * Path: Medication.code.text
     */
    @SearchParamDefinition(
            name = "Medication-code-text",
            path = "Medication.code.text"
    )
    public static final String SP_CODE_TEXT = "code.text";
    /**
     * Search parameter constant for codeVersion.date
     * Path: Medication.codeVersion.date
     * Description: Date for code version
     */
    public static final StringClientParam CODEVERSION_DATE = new StringClientParam("codeVersion.date");
    /**
     * Search parameter constant for codeVersion.yearAndWeek
     * Path: Medication.codeVersion.yearAndWeek
     * Description: Year and week for code version
     */
    public static final StringClientParam CODEVERSION_YEARANDWEEK = new StringClientParam("codeVersion.yearAndWeek");
    /**
     * Search parameter constant for codeVersion.source
     * Path: Medication.codeVersion.source
     * Description: Source name for code version
     * Type: string
     */
    public static final StringClientParam CODEVERSION_SOURCE = new StringClientParam("codeVersion.source");
    /**
     * Search parameter constant for code
     * Path: Medication.code
     * Description: Code
     * Type: token
     */
    public static final TokenClientParam CODE = new TokenClientParam("code");
    /**
     * Search parameter constant for code.coding
     * Path: Medication.code.coding
     * Description: Code defined by a terminology system
     * Type: token
     */
    public static final TokenClientParam CODE_CODING = new TokenClientParam("code.coding");
    /**
     * Search parameter constant for code.coding.system
     * Path: Medication.code.coding.system
     * Description: Identity of the terminology system
     * Type: uri
     */
    public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam("code.coding.system");
    /**
     * Search parameter constant for code.coding.version
     * Path: Medication.code.coding.version
     * Description: Version of the system - if relevant
     * Type: string
     */
    public static final StringClientParam CODE_CODING_VERSION = new StringClientParam("code.coding.version");
    /**
     * Search parameter constant for code.coding.code
     * Path: Medication.code.coding.code
     * Description: Symbol in syntax defined by the system
     * Type: string
     */
    public static final StringClientParam CODE_CODING_CODE = new StringClientParam("code.coding.code");
    /**
     * Search parameter constant for code.coding.display
     * Path: Medication.code.coding.display
     * Description: Representation defined by the system
     * Type: string
     */
    public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam("code.coding.display");
    /**
     * Search parameter constant for code.coding.userSelected
     * Path: Medication.code.coding.userSelected
     * Description: If this coding was chosen directly by the user
     * Type: token
     */
    public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam("code.coding.userSelected");
    /**
     * Search parameter constant for code.text
     * Path: Medication.code.text
     * Description: Plain text representation of the concept
     * Type: string
     */
    public static final StringClientParam CODE_TEXT = new StringClientParam("code.text");
    /**
     * This is null until getClientParamMap first builds it, and it is shared by all instances.
     */
    private static Map<String, IParam> clientParamMap;

    /**
     * Initialise an empty instance
     */
    public CuraIntMedicationPackage() {
        // Delegates with null so that the other constructor creates the empty resource and
        // registers the profile.
        this(null);
    }

    /**
     * Create an instance based on a FHIR object.
     *
     * @param theFhir the object to wrap and expand
     */
    public CuraIntMedicationPackage(CuraIntMedicationPackageFHIR theFhir) {
        // A null argument is replaced by a new empty resource, so fhir is never null. Every getter
        // can then delegate without null checks.
        super((theFhir == null) ? new CuraIntMedicationPackageFHIR() : theFhir);
        // This runs after super, so it sees the wrapped object in fhir, including one passed in by
        // the caller. Because it can throw, a constructor call may fail for a non-null argument.
        registerProfile();
    }

    /**
     * Keeps the rule that every wrapped resource names FHIR_PROFILE in its meta. An empty profile
     * list is filled in, and a non-empty list must already contain it. Extra profiles next to the
     * main one are allowed.
     */
    private void registerProfile() {
        // Profiles are compared by their string values, so the contains check below matches on the
        // exact profile URI text.
        List<String> profiles = fhir.getMeta().getProfile().stream().map(IPrimitiveType::getValue).collect(Collectors.toList());
        // Add profile if empty
        if (profiles.isEmpty()) {
            // Only a resource with no profiles at all gets tagged, so a freshly created instance
            // always carries exactly the main profile.
            fhir.getMeta().addProfile(getFhirProfile());
        } else {
            // Assure profiles contain the main profile
            if (!profiles.contains(getFhirProfile())) {
                // Wrapping a resource whose meta already lists profiles, none of which is
                // FHIR_PROFILE, fails here, in the constructor. So a wrapper is never built around
                // a resource tagged for some other profile. The message lists the profiles that
                // were found.
                throw new IllegalStateException("Main profile not among profiles " + profiles);
            }
        }
    }

    /**
     * The reference is built from this wrapper, typed to this class.
     */
    @Override
    public Reference<CuraIntMedicationPackage> getReference() {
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
     * Version for source, date etc.
     */
    public FmkCodeSourceAndValidity getCodeVersion() {
        // The result is a new wrapper around the current codeVersion element on every call.
        // Whether a change made through it reaches this resource depends on what _getCodeVersion
        // returns.
        return new FmkCodeSourceAndValidity(fhir._getCodeVersion());
    }

    /**
     * Version for source, date etc.
     *
     * @param theValue new value
     */
    public CuraIntMedicationPackage setCodeVersion(FmkCodeSourceAndValidity theValue) {
        // Passing null clears codeVersion. Otherwise the wrapper's underlying element is stored,
        // not the wrapper itself.
        this.fhir._setCodeVersion((theValue == null) ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Code
     */
    public CodeableConceptDt getCode() {
        // This returns the object held by the wrapped resource, so changes to it affect the
        // resource.
        return fhir._getCode();
    }

    /**
     * @param theValue new value
     */
    public CuraIntMedicationPackage setCode(CodeableConceptDt theValue) {
        // The value is stored as given. Passing null is forwarded to the wrapped object unchanged.
        this.fhir._setCode(theValue);
        return this;
    }

    /**
     * Package
     */
    public Package getPackage() {
        // A new Package wrapper is created on each call. Package's constructor swaps a null
        // element for an empty one, so this never returns null.
        return new Package(fhir._getPackage());
    }

    /**
     * Package
     *
     * @param theValue new value
     */
    public CuraIntMedicationPackage setPackage(Package theValue) {
        // Passing null clears package. Otherwise the Package wrapper's underlying element is
        // stored.
        this.fhir._setPackage((theValue == null) ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Fetch a list of the string values relevant for a given search parameter.
     *
     * @param searchParameter the parameter to fetch the field values for.
     * @return the List of field values
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParameter) {
        // Matching values come from the wrapped object. This class adds no mapping of its own for
        // search parameter names.
        return fhir.getFieldValuesForSearchParam(searchParameter);
    }

    /**
     * Keys are the raw search parameter names that getClientParam looks up. Each key must equal
     * the name its IParam was built with, and the matching SP_ constant, for lookups to line up.
     * For example, "code.coding.system" maps to the UriClientParam built with that same name.
     */
    private static void initClientParamMap() {
        clientParamMap = new HashMap<>();
        // "_id" is the shared resource-id parameter from FhirWrapper, not one declared in this
        // class.
        clientParamMap.put("_id", FhirWrapper.RES_ID);
        clientParamMap.put("codeVersion.date", CODEVERSION_DATE);
        clientParamMap.put("codeVersion.yearAndWeek", CODEVERSION_YEARANDWEEK);
        clientParamMap.put("codeVersion.source", CODEVERSION_SOURCE);
        clientParamMap.put("code", CODE);
        clientParamMap.put("code.coding", CODE_CODING);
        clientParamMap.put("code.coding.system", CODE_CODING_SYSTEM);
        clientParamMap.put("code.coding.version", CODE_CODING_VERSION);
        clientParamMap.put("code.coding.code", CODE_CODING_CODE);
        clientParamMap.put("code.coding.display", CODE_CODING_DISPLAY);
        clientParamMap.put("code.coding.userSelected", CODE_CODING_USERSELECTED);
        clientParamMap.put("code.text", CODE_TEXT);
        // The package.container entries come from the nested Package class. A search on the outer
        // resource can therefore filter on container fields through the same map.
        clientParamMap.put("package.container", Package.CONTAINER);
        clientParamMap.put("package.container.coding", Package.CONTAINER_CODING);
        clientParamMap.put("package.container.coding.system", Package.CONTAINER_CODING_SYSTEM);
        clientParamMap.put("package.container.coding.version", Package.CONTAINER_CODING_VERSION);
        clientParamMap.put("package.container.coding.code", Package.CONTAINER_CODING_CODE);
        clientParamMap.put("package.container.coding.display", Package.CONTAINER_CODING_DISPLAY);
        clientParamMap.put("package.container.coding.userSelected", Package.CONTAINER_CODING_USERSELECTED);
        clientParamMap.put("package.container.text", Package.CONTAINER_TEXT);
    }

    /**
     * The map is built on the first call and reused afterwards. Callers get a read-only view, so
     * they cannot add or remove search parameters. A change to the set must be made in
     * initClientParamMap.
     */
    public static synchronized Map<String, IParam> getClientParamMap() {
        if (clientParamMap == null) {
            initClientParamMap();
        }
        // The view is a new wrapper on each call, but it reads the same backing map.
        return Collections.unmodifiableMap(clientParamMap);
    }

    /**
     * Fetch the client parameter definition for the use in FHIR search queries.
     *
     * @param searchParameter the parameter to fetch the clientParam for.
     * @return the static IParam implementation
     */
    @Override
    public IParam getClientParam(String searchParameter) {
        // Get client param
        return getClientParamMap().get(searchParameter);
    }

    /**
     * BackboneElement: Details about packaged medications
     */
    @SuppressWarnings("WeakerAccess")
    public static class Package extends DtWrapper<CuraIntMedicationPackageFHIR._Package> {
        // constants
        public static final String FIELD_CONTAINER = "container";
        // search parameters
        /**
         * E.g. box, vial, blister
         * Path: Medication.package.container
         */
        @SearchParamDefinition(
                name = "Medication-package-container",
                path = "Medication.package.container"
        )
        public static final String SP_CONTAINER = "package.container";
        /**
         * Defining code system
         * Path: Medication.package.container.coding
         */
        @SearchParamDefinition(
                name = "Medication-package-container-coding",
                path = "Medication.package.container.coding"
        )
        public static final String SP_CONTAINER_CODING = "package.container.coding";
        /**
         * Symbol in syntax defined by the system
         * Path: Medication.package.container.coding.code
         */
        @SearchParamDefinition(
                name = "Medication-package-container-coding-code",
                path = "Medication.package.container.coding.code"
        )
        public static final String SP_CONTAINER_CODING_CODE = "package.container.coding.code";
        /**
         * Representation defined by the system
         * Path: Medication.package.container.coding.display
         */
        @SearchParamDefinition(
                name = "Medication-package-container-coding-display",
                path = "Medication.package.container.coding.display"
        )
        public static final String SP_CONTAINER_CODING_DISPLAY = "package.container.coding.display";
        /**
         * Identity of the terminology system
         * Path: Medication.package.container.coding.system
         */
        @SearchParamDefinition(
                name = "Medication-package-container-coding-system",
                path = "Medication.package.container.coding.system"
        )
        public static final String SP_CONTAINER_CODING_SYSTEM = "package.container.coding.system";
        /**
         * If this coding was chosen directly by the user
         * Path: Medication.package.container.coding.userSelected
         */
        @SearchParamDefinition(
                name = "Medication-package-container-coding-userSelected",
                path = "Medication.package.container.coding.userSelected"
        )
        public static final String SP_CONTAINER_CODING_USERSELECTED = "package.container.coding.userSelected";
        /**
         * Version of the system - if relevant
         * Path: Medication.package.container.coding.version
         */
        @SearchParamDefinition(
                name = "Medication-package-container-coding-version",
                path = "Medication.package.container.coding.version"
        )
        public static final String SP_CONTAINER_CODING_VERSION = "package.container.coding.version";
        /**
         * Plain text representation of the concept
         * Path: Medication.package.container.text
         */
        @SearchParamDefinition(
                name = "Medication-package-container-text",
                path = "Medication.package.container.text"
        )
        public static final String SP_CONTAINER_TEXT = "package.container.text";
        /**
         * Search parameter constant for container
         * Path: Medication.package.container
         * Description: E.g. box, vial, blister
         * Type: token
         */
        public static final TokenClientParam CONTAINER = new TokenClientParam("package.container");
        /**
         * Search parameter constant for container.coding
         * Path: Medication.package.container.coding
         * Description: Defining code system
         * Type: token
         */
        public static final TokenClientParam CONTAINER_CODING = new TokenClientParam("package.container.coding");
        /**
         * Search parameter constant for container.coding.system
         * Path: Medication.package.container.coding.system
         * Description: Identity of the terminology system
         * Type: uri
         */
        public static final UriClientParam CONTAINER_CODING_SYSTEM = new UriClientParam("package.container.coding.system");
        /**
         * Search parameter constant for container.coding.version
         * Path: Medication.package.container.coding.version
         * Description: Version of the system - if relevant
         * Type: string
         */
        public static final StringClientParam CONTAINER_CODING_VERSION = new StringClientParam("package.container.coding.version");
        /**
         * Search parameter constant for container.coding.code
         * Path: Medication.package.container.coding.code
         * Description: Symbol in syntax defined by the system
         * Type: string
         */
        public static final StringClientParam CONTAINER_CODING_CODE = new StringClientParam("package.container.coding.code");
        /**
         * Search parameter constant for container.coding.display
         * Path: Medication.package.container.coding.display
         * Description: Representation defined by the system
         * Type: string
         */
        public static final StringClientParam CONTAINER_CODING_DISPLAY = new StringClientParam("package.container.coding.display");
        /**
         * Search parameter constant for container.coding.userSelected
         * Path: Medication.package.container.coding.userSelected
         * Description: If this coding was chosen directly by the user
         * Type: token
         */
        public static final TokenClientParam CONTAINER_CODING_USERSELECTED = new TokenClientParam("package.container.coding.userSelected");
        /**
         * Search parameter constant for container.text
         * Path: Medication.package.container.text
         * Description: Plain text representation of the concept
         * Type: string
         */
        public static final StringClientParam CONTAINER_TEXT = new StringClientParam("package.container.text");

        /**
         * Initialise an empty instance
         */
        public Package() {
            // Delegates with null so that the other constructor supplies an empty element.
            this(null);
        }

        /**
         * Create an instance based on a FHIR object.
         *
         * @param theFhir the object to wrap and expand
         */
        public Package(CuraIntMedicationPackageFHIR._Package theFhir) {
            // A null argument is replaced by a new empty element, so fhir is never null here.
            // Unlike the outer class, this constructor does no profile check.
            super((theFhir == null) ? new CuraIntMedicationPackageFHIR._Package() : theFhir);
        }

        /**
         * E.g. box, vial, blister
         */
        public CodeableConceptDt getContainer() {
            // This returns the object held by the wrapped element, so changes to it affect the
            // package.
            return fhir._getContainer();
        }

        /**
         * E.g. box, vial, blister
         *
         * @param theValue new value
         */
        public Package setContainer(CodeableConceptDt theValue) {
            // The value is stored as given and returns this for chaining.
            fhir._setContainer(theValue);
            return this;
        }
    }
}
