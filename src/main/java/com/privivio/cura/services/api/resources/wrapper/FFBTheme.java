/*
 * Wraps an FFBThemeFHIR resource, which FHIR sees as a Condition, behind typed Java accessors, and
 * publishes the search and include constants that clients use to query it. Construction either
 * adopts a given resource or creates an empty one, then checks or stamps the FFBTheme profile in
 * its meta before any accessor is used. Each getter reads a datatype from the shared fhir field
 * and unwraps it into a Java or wrapper value. Each setter wraps the value back, treats null as
 * clearing the element and returns this for chaining. Search parameter names resolve to typed
 * client params through a static lookup table that is built lazily on first request.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.valueset.ConditionVerificationStatusEnum;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.IParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.FFBThemeFHIR;
import com.privivio.cura.services.api.resources.fhir.common.FFBSubThemeDt;
import com.privivio.cura.services.api.resources.wrapper.common.CuraUnfinished;
import com.privivio.cura.services.api.resources.wrapper.common.FFBSubTheme;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AssessmentCondition;
import com.privivio.cura.services.api.resources.wrapper.interfaces.SupportsCuraUnfinished;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class FFBTheme extends FhirWrapper<FFBThemeFHIR> implements SupportsCuraUnfinished, AssessmentCondition {

    /**
     * Resource type name, profile id and profile URL returned by getFhirName, getFhirId and
     * getFhirProfile. FHIR_PROFILE is also the value registerProfile stamps into or demands from
     * the resource meta, so changing it means a resource whose meta lists only the previous URL is
     * rejected at construction.
     */
    public static final String FHIR_NAME = "Condition";
    public static final String FHIR_ID = "FFBTheme";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/FFBTheme";

    /**
     * Fields
     */
    public static final String FIELD_UNFINISHED = "unfinished";
    /**
     * Logical field names of this wrapper. FIELD_PATIENT names the element that the citizen
     * accessors read and write through _getPatient and _setPatient, so the wrapper's citizen and
     * the resource's patient are the same data.
     */
    public static final String FIELD_NOTEFROMPROFESSIONAL = "noteFromProfessional";
    public static final String FIELD_NOTEFROMCITIZEN = "noteFromCitizen";
    public static final String FIELD_NOTEFROMOTHERS = "noteFromOthers";
    public static final String FIELD_LASTASSERTEDDATE = "lastAssertedDate";
    public static final String FIELD_THEMECATEGORY = "themeCategory";
    public static final String FIELD_SUBTHEME = "subTheme";
    public static final String FIELD_PATIENT = "patient";
    public static final String FIELD_CODE = "code";
    public static final String FIELD_VERIFICATIONSTATUS = "verificationStatus";

    /**
     * Search Fields
     */
    @SearchParamDefinition(name = "Condition-unfinished-practitioner", path = "Condition.unfinished.practitioner")
    public static final String SP_UNFINISHED_PRACTITIONER = "unfinished-practitioner";
    /**
     * Each annotation pairs a Condition-prefixed definition name with the element path it
     * searches, and the constant holds the parameter name sent in queries. Apart from
     * unfinished-practitioner, which uses a hyphen, each name is the dotted path without the
     * Condition prefix; for example the path Condition.subTheme.severity.coding.code is searched
     * as subTheme.severity.coding.code.
     */
    @SearchParamDefinition(name = "Condition-unfinished-date", path = "Condition.unfinished.date")
    public static final String SP_UNFINISHED_DATE = "unfinished.date";
    @SearchParamDefinition(name = "Condition-noteFromProfessional", path = "Condition.noteFromProfessional")
    public static final String SP_NOTEFROMPROFESSIONAL = "noteFromProfessional";
    @SearchParamDefinition(name = "Condition-noteFromCitizen", path = "Condition.noteFromCitizen")
    public static final String SP_NOTEFROMCITIZEN = "noteFromCitizen";
    @SearchParamDefinition(name = "Condition-noteFromOthers", path = "Condition.noteFromOthers")
    public static final String SP_NOTEFROMOTHERS = "noteFromOthers";
    @SearchParamDefinition(name = "Condition-lastAssertedDate", path = "Condition.lastAssertedDate")
    public static final String SP_LASTASSERTEDDATE = "lastAssertedDate";
    @SearchParamDefinition(name = "Condition-themeCategory", path = "Condition.themeCategory")
    public static final String SP_THEMECATEGORY = "themeCategory";
    @SearchParamDefinition(name = "Condition-themeCategory-coding", path = "Condition.themeCategory.coding")
    public static final String SP_THEMECATEGORY_CODING = "themeCategory.coding";
    @SearchParamDefinition(name = "Condition-themeCategory-coding-system", path = "Condition.themeCategory.coding.system")
    public static final String SP_THEMECATEGORY_CODING_SYSTEM = "themeCategory.coding.system";
    @SearchParamDefinition(name = "Condition-themeCategory-coding-version", path = "Condition.themeCategory.coding.version")
    public static final String SP_THEMECATEGORY_CODING_VERSION = "themeCategory.coding.version";
    @SearchParamDefinition(name = "Condition-themeCategory-coding-code", path = "Condition.themeCategory.coding.code")
    public static final String SP_THEMECATEGORY_CODING_CODE = "themeCategory.coding.code";
    @SearchParamDefinition(name = "Condition-themeCategory-coding-display", path = "Condition.themeCategory.coding.display")
    public static final String SP_THEMECATEGORY_CODING_DISPLAY = "themeCategory.coding.display";
    @SearchParamDefinition(name = "Condition-themeCategory-coding-userSelected", path = "Condition.themeCategory.coding.userSelected")
    public static final String SP_THEMECATEGORY_CODING_USERSELECTED = "themeCategory.coding.userSelected";
    @SearchParamDefinition(name = "Condition-themeCategory-text", path = "Condition.themeCategory.text")
    public static final String SP_THEMECATEGORY_TEXT = "themeCategory.text";
    @SearchParamDefinition(name = "Condition-subTheme-code", path = "Condition.subTheme.code")
    public static final String SP_SUBTHEME_CODE = "subTheme.code";
    @SearchParamDefinition(name = "Condition-subTheme-code-coding", path = "Condition.subTheme.code.coding")
    public static final String SP_SUBTHEME_CODE_CODING = "subTheme.code.coding";
    @SearchParamDefinition(name = "Condition-subTheme-code-coding-system", path = "Condition.subTheme.code.coding.system")
    public static final String SP_SUBTHEME_CODE_CODING_SYSTEM = "subTheme.code.coding.system";
    @SearchParamDefinition(name = "Condition-subTheme-code-coding-version", path = "Condition.subTheme.code.coding.version")
    public static final String SP_SUBTHEME_CODE_CODING_VERSION = "subTheme.code.coding.version";
    @SearchParamDefinition(name = "Condition-subTheme-code-coding-code", path = "Condition.subTheme.code.coding.code")
    public static final String SP_SUBTHEME_CODE_CODING_CODE = "subTheme.code.coding.code";
    @SearchParamDefinition(name = "Condition-subTheme-code-coding-display", path = "Condition.subTheme.code.coding.display")
    public static final String SP_SUBTHEME_CODE_CODING_DISPLAY = "subTheme.code.coding.display";
    @SearchParamDefinition(name = "Condition-subTheme-code-coding-userSelected", path = "Condition.subTheme.code.coding.userSelected")
    public static final String SP_SUBTHEME_CODE_CODING_USERSELECTED = "subTheme.code.coding.userSelected";
    @SearchParamDefinition(name = "Condition-subTheme-code-text", path = "Condition.subTheme.code.text")
    public static final String SP_SUBTHEME_CODE_TEXT = "subTheme.code.text";
    @SearchParamDefinition(name = "Condition-subTheme-severity", path = "Condition.subTheme.severity")
    public static final String SP_SUBTHEME_SEVERITY = "subTheme.severity";
    @SearchParamDefinition(name = "Condition-subTheme-severity-coding", path = "Condition.subTheme.severity.coding")
    public static final String SP_SUBTHEME_SEVERITY_CODING = "subTheme.severity.coding";
    @SearchParamDefinition(name = "Condition-subTheme-severity-coding-system", path = "Condition.subTheme.severity.coding.system")
    public static final String SP_SUBTHEME_SEVERITY_CODING_SYSTEM = "subTheme.severity.coding.system";
    @SearchParamDefinition(name = "Condition-subTheme-severity-coding-version", path = "Condition.subTheme.severity.coding.version")
    public static final String SP_SUBTHEME_SEVERITY_CODING_VERSION = "subTheme.severity.coding.version";
    @SearchParamDefinition(name = "Condition-subTheme-severity-coding-code", path = "Condition.subTheme.severity.coding.code")
    public static final String SP_SUBTHEME_SEVERITY_CODING_CODE = "subTheme.severity.coding.code";
    @SearchParamDefinition(name = "Condition-subTheme-severity-coding-display", path = "Condition.subTheme.severity.coding.display")
    public static final String SP_SUBTHEME_SEVERITY_CODING_DISPLAY = "subTheme.severity.coding.display";
    @SearchParamDefinition(name = "Condition-subTheme-severity-coding-userSelected", path = "Condition.subTheme.severity.coding.userSelected")
    public static final String SP_SUBTHEME_SEVERITY_CODING_USERSELECTED = "subTheme.severity.coding.userSelected";
    @SearchParamDefinition(name = "Condition-subTheme-severity-text", path = "Condition.subTheme.severity.text")
    public static final String SP_SUBTHEME_SEVERITY_TEXT = "subTheme.severity.text";
    @SearchParamDefinition(name = "Condition-patient", path = "Condition.patient")
    public static final String SP_PATIENT = "patient";
    @SearchParamDefinition(name = "Condition-code", path = "Condition.code")
    public static final String SP_CODE = "code";
    @SearchParamDefinition(name = "Condition-code-coding", path = "Condition.code.coding")
    public static final String SP_CODE_CODING = "code.coding";
    @SearchParamDefinition(name = "Condition-code-coding-system", path = "Condition.code.coding.system")
    public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";
    @SearchParamDefinition(name = "Condition-code-coding-version", path = "Condition.code.coding.version")
    public static final String SP_CODE_CODING_VERSION = "code.coding.version";
    @SearchParamDefinition(name = "Condition-code-coding-code", path = "Condition.code.coding.code")
    public static final String SP_CODE_CODING_CODE = "code.coding.code";
    @SearchParamDefinition(name = "Condition-code-coding-display", path = "Condition.code.coding.display")
    public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";
    @SearchParamDefinition(name = "Condition-code-coding-userSelected", path = "Condition.code.coding.userSelected")
    public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";
    @SearchParamDefinition(name = "Condition-code-text", path = "Condition.code.text")
    public static final String SP_CODE_TEXT = "code.text";
    @SearchParamDefinition(name = "Condition-verificationStatus", path = "Condition.verificationStatus")
    public static final String SP_VERIFICATIONSTATUS = "verificationStatus";

    /**
     * Search Params
     */
    public static final FhirReferenceClientParam UNFINISHED_PRACTITIONER = new FhirReferenceClientParam(SP_UNFINISHED_PRACTITIONER);
    /**
     * Typed client params built from the names above, one per search parameter. Dates use
     * DateClientParam; coded concepts, their codings and userSelected flags use TokenClientParam;
     * coding systems use UriClientParam; version, code, display and text parts use
     * StringClientParam; the two references use FhirReferenceClientParam. The kind chosen decides
     * which matching methods a query builder offers, so changing one changes how callers can
     * search that element.
     */
    public static final ca.uhn.fhir.rest.gclient.DateClientParam UNFINISHED_DATE = new ca.uhn.fhir.rest.gclient.DateClientParam(SP_UNFINISHED_DATE);
    public static final ca.uhn.fhir.rest.gclient.StringClientParam NOTEFROMPROFESSIONAL = new ca.uhn.fhir.rest.gclient.StringClientParam(SP_NOTEFROMPROFESSIONAL);
    public static final ca.uhn.fhir.rest.gclient.StringClientParam NOTEFROMCITIZEN = new ca.uhn.fhir.rest.gclient.StringClientParam(SP_NOTEFROMCITIZEN);
    public static final ca.uhn.fhir.rest.gclient.StringClientParam NOTEFROMOTHERS = new ca.uhn.fhir.rest.gclient.StringClientParam(SP_NOTEFROMOTHERS);
    public static final ca.uhn.fhir.rest.gclient.DateClientParam LASTASSERTEDDATE = new ca.uhn.fhir.rest.gclient.DateClientParam(SP_LASTASSERTEDDATE);
    public static final ca.uhn.fhir.rest.gclient.TokenClientParam THEMECATEGORY = new ca.uhn.fhir.rest.gclient.TokenClientParam(SP_THEMECATEGORY);
    public static final ca.uhn.fhir.rest.gclient.TokenClientParam THEMECATEGORY_CODING = new ca.uhn.fhir.rest.gclient.TokenClientParam(SP_THEMECATEGORY_CODING);
    public static final ca.uhn.fhir.rest.gclient.UriClientParam THEMECATEGORY_CODING_SYSTEM = new ca.uhn.fhir.rest.gclient.UriClientParam(SP_THEMECATEGORY_CODING_SYSTEM);
    public static final ca.uhn.fhir.rest.gclient.StringClientParam THEMECATEGORY_CODING_VERSION = new ca.uhn.fhir.rest.gclient.StringClientParam(SP_THEMECATEGORY_CODING_VERSION);
    public static final ca.uhn.fhir.rest.gclient.StringClientParam THEMECATEGORY_CODING_CODE = new ca.uhn.fhir.rest.gclient.StringClientParam(SP_THEMECATEGORY_CODING_CODE);
    public static final ca.uhn.fhir.rest.gclient.StringClientParam THEMECATEGORY_CODING_DISPLAY = new ca.uhn.fhir.rest.gclient.StringClientParam(SP_THEMECATEGORY_CODING_DISPLAY);
    public static final ca.uhn.fhir.rest.gclient.TokenClientParam THEMECATEGORY_CODING_USERSELECTED = new ca.uhn.fhir.rest.gclient.TokenClientParam(SP_THEMECATEGORY_CODING_USERSELECTED);
    public static final ca.uhn.fhir.rest.gclient.StringClientParam THEMECATEGORY_TEXT = new ca.uhn.fhir.rest.gclient.StringClientParam(SP_THEMECATEGORY_TEXT);
    public static final ca.uhn.fhir.rest.gclient.TokenClientParam SUBTHEME_CODE = new ca.uhn.fhir.rest.gclient.TokenClientParam(SP_SUBTHEME_CODE);
    public static final ca.uhn.fhir.rest.gclient.TokenClientParam SUBTHEME_CODE_CODING = new ca.uhn.fhir.rest.gclient.TokenClientParam(SP_SUBTHEME_CODE_CODING);
    public static final ca.uhn.fhir.rest.gclient.UriClientParam SUBTHEME_CODE_CODING_SYSTEM = new ca.uhn.fhir.rest.gclient.UriClientParam(SP_SUBTHEME_CODE_CODING_SYSTEM);
    public static final ca.uhn.fhir.rest.gclient.StringClientParam SUBTHEME_CODE_CODING_VERSION = new ca.uhn.fhir.rest.gclient.StringClientParam(SP_SUBTHEME_CODE_CODING_VERSION);
    public static final ca.uhn.fhir.rest.gclient.StringClientParam SUBTHEME_CODE_CODING_CODE = new ca.uhn.fhir.rest.gclient.StringClientParam(SP_SUBTHEME_CODE_CODING_CODE);
    public static final ca.uhn.fhir.rest.gclient.StringClientParam SUBTHEME_CODE_CODING_DISPLAY = new ca.uhn.fhir.rest.gclient.StringClientParam(SP_SUBTHEME_CODE_CODING_DISPLAY);
    public static final ca.uhn.fhir.rest.gclient.TokenClientParam SUBTHEME_CODE_CODING_USERSELECTED = new ca.uhn.fhir.rest.gclient.TokenClientParam(SP_SUBTHEME_CODE_CODING_USERSELECTED);
    public static final ca.uhn.fhir.rest.gclient.StringClientParam SUBTHEME_CODE_TEXT = new ca.uhn.fhir.rest.gclient.StringClientParam(SP_SUBTHEME_CODE_TEXT);
    public static final ca.uhn.fhir.rest.gclient.TokenClientParam SUBTHEME_SEVERITY = new ca.uhn.fhir.rest.gclient.TokenClientParam(SP_SUBTHEME_SEVERITY);
    public static final ca.uhn.fhir.rest.gclient.TokenClientParam SUBTHEME_SEVERITY_CODING = new ca.uhn.fhir.rest.gclient.TokenClientParam(SP_SUBTHEME_SEVERITY_CODING);
    public static final ca.uhn.fhir.rest.gclient.UriClientParam SUBTHEME_SEVERITY_CODING_SYSTEM = new ca.uhn.fhir.rest.gclient.UriClientParam(SP_SUBTHEME_SEVERITY_CODING_SYSTEM);
    public static final ca.uhn.fhir.rest.gclient.StringClientParam SUBTHEME_SEVERITY_CODING_VERSION = new ca.uhn.fhir.rest.gclient.StringClientParam(SP_SUBTHEME_SEVERITY_CODING_VERSION);
    public static final ca.uhn.fhir.rest.gclient.StringClientParam SUBTHEME_SEVERITY_CODING_CODE = new ca.uhn.fhir.rest.gclient.StringClientParam(SP_SUBTHEME_SEVERITY_CODING_CODE);
    public static final ca.uhn.fhir.rest.gclient.StringClientParam SUBTHEME_SEVERITY_CODING_DISPLAY = new ca.uhn.fhir.rest.gclient.StringClientParam(SP_SUBTHEME_SEVERITY_CODING_DISPLAY);
    public static final ca.uhn.fhir.rest.gclient.TokenClientParam SUBTHEME_SEVERITY_CODING_USERSELECTED = new ca.uhn.fhir.rest.gclient.TokenClientParam(SP_SUBTHEME_SEVERITY_CODING_USERSELECTED);
    public static final ca.uhn.fhir.rest.gclient.StringClientParam SUBTHEME_SEVERITY_TEXT = new ca.uhn.fhir.rest.gclient.StringClientParam(SP_SUBTHEME_SEVERITY_TEXT);
    /**
     * Searches the patient element, which is where setCitizen stores the citizen reference.
     */
    public static final FhirReferenceClientParam PATIENT = new FhirReferenceClientParam(SP_PATIENT);
    public static final ca.uhn.fhir.rest.gclient.TokenClientParam CODE = new ca.uhn.fhir.rest.gclient.TokenClientParam(SP_CODE);
    public static final ca.uhn.fhir.rest.gclient.TokenClientParam CODE_CODING = new ca.uhn.fhir.rest.gclient.TokenClientParam(SP_CODE_CODING);
    public static final ca.uhn.fhir.rest.gclient.UriClientParam CODE_CODING_SYSTEM = new ca.uhn.fhir.rest.gclient.UriClientParam(SP_CODE_CODING_SYSTEM);
    public static final ca.uhn.fhir.rest.gclient.StringClientParam CODE_CODING_VERSION = new ca.uhn.fhir.rest.gclient.StringClientParam(SP_CODE_CODING_VERSION);
    public static final ca.uhn.fhir.rest.gclient.StringClientParam CODE_CODING_CODE = new ca.uhn.fhir.rest.gclient.StringClientParam(SP_CODE_CODING_CODE);
    public static final ca.uhn.fhir.rest.gclient.StringClientParam CODE_CODING_DISPLAY = new ca.uhn.fhir.rest.gclient.StringClientParam(SP_CODE_CODING_DISPLAY);
    public static final ca.uhn.fhir.rest.gclient.TokenClientParam CODE_CODING_USERSELECTED = new ca.uhn.fhir.rest.gclient.TokenClientParam(SP_CODE_CODING_USERSELECTED);
    public static final ca.uhn.fhir.rest.gclient.StringClientParam CODE_TEXT = new ca.uhn.fhir.rest.gclient.StringClientParam(SP_CODE_TEXT);
    public static final ca.uhn.fhir.rest.gclient.StringClientParam VERIFICATIONSTATUS = new ca.uhn.fhir.rest.gclient.StringClientParam(SP_VERIFICATIONSTATUS);

    /**
     * Includes
     */
    public static final Include INCLUDE_UNFINISHED_PRACTITIONER = new Include("Condition" + ":" + "unfinished.practitioner");
    /**
     * Include directives in the ResourceType:path form, for the unfinished practitioner and the
     * patient. Adding one to a search asks the server to return the referenced resources alongside
     * the matching conditions. The type prefix is written out literally and has to stay equal to
     * FHIR_NAME for the include to apply to this resource.
     */
    public static final Include INCLUDE_PATIENT = new Include("Condition" + ":" + FFBTheme.SP_PATIENT);

    /**
     * Identifies the standard value set for verificationStatus, whose codes getVerificationStatus
     * returns as ConditionVerificationStatusEnum.
     */
    public static final String VS_VERIFICATIONSTATUS = "http://hl7.org/fhir/ValueSet/condition-ver-status";

    /**
     * Delegates with null, so the one-argument constructor creates the empty resource and stamps
     * the profile.
     */
    public FFBTheme() {
        this(null);
    }

    /**
     * Null means start from a new FFBThemeFHIR, so the wrapped fhir field is set after
     * construction in both cases. registerProfile runs after super because it reads this.fhir, and
     * it throws IllegalStateException when the given resource declares other profiles but not
     * FHIR_PROFILE.
     */
    public FFBTheme(FFBThemeFHIR fhirObject) {
        super(fhirObject == null ? new FFBThemeFHIR() : fhirObject);
        registerProfile();
    }

    /**
     * Collects the profile URIs already in meta as strings and handles three cases: none, so
     * FHIR_PROFILE is added; FHIR_PROFILE among them, so nothing changes; only other profiles, so
     * it throws with that list in the message. This keeps this wrapper from adopting a resource
     * that declares a different profile.
     */
    private void registerProfile() {
        List<String> profiles = this.fhir.getMeta().getProfile().stream().map(p -> p.getValue()).collect(Collectors.toList());
        if (profiles.isEmpty()) {
            this.fhir.getMeta().addProfile(getFhirProfile());
        } else if (!profiles.contains(getFhirProfile())) {
            throw new IllegalStateException("Main profile not among profiles " + profiles);
        }
    }

    /**
     * Returns a new reference pointing at this wrapper, typed to FFBTheme.
     */
    @Override
    public Reference<FFBTheme> getReference() {
        return new Reference<>(this);
    }

    /**
     * These identity methods return the static constants, so every instance reports the same name,
     * id and profile.
     */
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
     * Getter for the field: unfinished
     *
     * @return CuraUnfinished
     */
    @Override
    public CuraUnfinished getUnfinished() {
        // Wraps the stored unfinished datatype in a new CuraUnfinished on each call rather than
        // keeping a wrapper.
        return new CuraUnfinished(this.fhir._getUnfinished());
    }

    /**
     * Setter for the field: unfinished
     *
     * @param theValue
     */
    @Override
    public FFBTheme setUnfinished(CuraUnfinished theValue) {
        // Stores the wrapper's underlying datatype; null clears the element instead of storing an
        // empty value.
        this.fhir._setUnfinished(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Getter for the field: noteFromProfessional
     *
     * @return String
     */
    public String getNoteFromProfessional() {
        // The three note getters unwrap the stored StringDt to its text, and their setters wrap
        // text in a new StringDt, passing null through so the element is cleared; setting "abc"
        // and then reading returns "abc".
        return this.fhir._getNoteFromProfessional().getValue();
    }

    /**
     * Setter for the field: noteFromProfessional
     *
     * @param theValue
     */
    public FFBTheme setNoteFromProfessional(String theValue) {
        this.fhir._setNoteFromProfessional(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Getter for the field: noteFromCitizen
     *
     * @return String
     */
    public String getNoteFromCitizen() {
        return this.fhir._getNoteFromCitizen().getValue();
    }

    /**
     * Setter for the field: noteFromCitizen
     *
     * @param theValue
     */
    public FFBTheme setNoteFromCitizen(String theValue) {
        this.fhir._setNoteFromCitizen(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Getter for the field: noteFromOthers
     *
     * @return String
     */
    public String getNoteFromOthers() {
        return this.fhir._getNoteFromOthers().getValue();
    }

    /**
     * Setter for the field: noteFromOthers
     *
     * @param theValue
     */
    public FFBTheme setNoteFromOthers(String theValue) {
        this.fhir._setNoteFromOthers(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Getter for the field: lastAssertedDate
     *
     * @return Date
     */
    public Date getLastAssertedDate() {
        // Returns the Date held inside the stored DateTimeDt.
        return this.fhir._getLastAssertedDate().getValue();
    }

    /**
     * Setter for the field: lastAssertedDate
     *
     * @param theValue
     */
    public FFBTheme setLastAssertedDate(Date theValue) {
        // A null date clears lastAssertedDate; any other Date is wrapped in a new DateTimeDt
        // before it is stored.
        this.fhir._setLastAssertedDate(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

    /**
     * Getter for the field: themeCategory
     * @return ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt
     */
    public CodeableConceptDt getThemeCategory() {
        // Hands back the stored datatype without a wrapper, unlike the note and date getters,
        // which unwrap to plain Java values.
        return this.fhir._getThemeCategory();
    }

    /**
     * Setter for the field: themeCategory
     * @param theValue
     */
    public FFBTheme setThemeCategory(CodeableConceptDt theValue) {
        // Stores the concept as given, and null is passed straight to the resource.
        this.fhir._setThemeCategory(theValue);
        return this;
    }

    /**
     * Getter for the field: subTheme
     * @return java.util.List<com.privivio.cura.services.api.resources.wrapper.common.FFBSubTheme>
     */
    public List<FFBSubTheme> getSubThemes() {
        // Builds a new list on each call, wrapping each stored FFBSubThemeDt in a new FFBSubTheme
        // and keeping null entries as null at the same index; for example two stored entries with
        // the second null give a list of one FFBSubTheme and then null. The result is
        // unmodifiable, so entries are added through addSubTheme or setSubThemes instead.
        List<FFBSubThemeDt> fhirList = this.fhir._getSubTheme();
        List<FFBSubTheme> resultList = new ArrayList<>();
        for (FFBSubThemeDt fhirDt : fhirList) {
            resultList.add(fhirDt == null ? null : new FFBSubTheme(fhirDt));
        }
        return Collections.unmodifiableList(resultList);
    }

    /**
     * Setter for the field: subTheme
     * @param curaList
     */
    public FFBTheme setSubThemes(List<FFBSubTheme> curaList) {
        // Null clears the field. Otherwise each wrapper is replaced by its datatype in a new list,
        // with nulls kept in place, and that list replaces the old contents entirely; an empty
        // list therefore stores an empty list rather than clearing.
        if (curaList == null) {
            this.fhir._setSubTheme(null);
            return this;
        }
        List<FFBSubThemeDt> fhirList = new ArrayList<>();
        for (FFBSubTheme curaObj : curaList) {
            fhirList.add(curaObj == null ? null : curaObj.getBaseDt());
        }
        this.fhir._setSubTheme(fhirList);
        return this;
    }

    /**
     * Add a new value to the field: subTheme
     * @param curaObj
     */
    public FFBTheme addSubTheme(FFBSubTheme curaObj) {
        // Appends straight to the list returned by _getSubTheme, so the entry is kept only when
        // that method returns the resource's own list; a null argument appends a null entry.
        this.fhir._getSubTheme().add(curaObj == null ? null : curaObj.getBaseDt());
        return this;
    }

    /**
     * Add a new empty object to the field: subTheme
     * @return the added subTheme
     */
    public FFBSubTheme addSubTheme() {
        // Creates an empty sub theme, appends it through addSubTheme(FFBSubTheme) and returns it
        // so the caller can fill in the entry just added.
        FFBSubTheme curaObj = new FFBSubTheme();
        addSubTheme(curaObj);
        return curaObj;
    }

    /**
     * Getter for the field: citizen
     *
     * @return com.privivio.cura.services.api.resources.wrapper.common.Reference<com.privivio.cura.services.api.resources.wrapper.CuraCitizen>
     */
    @Override
    public Reference<CuraCitizen> getCitizen() {
        // The citizen is stored in the resource's patient element; each call wraps it in a new
        // Reference typed to CuraCitizen.
        return new Reference<>(this.fhir._getPatient());
    }

    /**
     * Setter for the field: citizen
     *
     * @param theValue
     */
    @Override
    public FFBTheme setCitizen(Reference<CuraCitizen> theValue) {
        // Stores the reference's underlying datatype in patient; null clears it.
        this.fhir._setPatient(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Getter for the field: code
     * @return ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt
     */
    @Override
    public CodeableConceptDt getCode() {
        // Hands back the stored code concept without a wrapper, as AssessmentCondition requires.
        return this.fhir._getCode();
    }

    /**
     * Setter for the field: code
     * @param theValue
     */
    @Override
    public FFBTheme setCode(CodeableConceptDt theValue) {
        // Stores the concept as given.
        this.fhir._setCode(theValue);
        return this;
    }

    /**
     * Getter for the enumerated field: verificationStatus
     * @return ca.uhn.fhir.model.dstu2.valueset.ConditionVerificationStatusEnum
     */
    public ConditionVerificationStatusEnum getVerificationStatus() {
        // An empty verificationStatus gives null; otherwise the stored code is returned as
        // ConditionVerificationStatusEnum.
        if (this.fhir._getVerificationStatus().isEmpty()) return null;
        return this.fhir._getVerificationStatus().getValueAsEnum();
    }

    /**
     * Passes the search parameter name to the wrapped resource unchanged and returns its result.
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        return this.fhir.getFieldValuesForSearchParam(searchParam);
    }

    /**
     * Client params by search parameter name, built on first use
     */
    private static volatile Map<String, IParam> clientParamMap;

    /**
     * Fills a local map first and publishes it with one write to the volatile field, so a reader
     * never sees a partly filled map. Two threads arriving before publication may each build a
     * map, but the contents are identical and the last write wins, so no lock is needed. The map
     * holds 41 entries: _id for the resource id plus one for each search parameter name.
     */
    private static void initClientParamMap() {
        Map<String, IParam> clientParamMap = new HashMap<>();
        // _id has no SP constant in this class; it maps to the resource id param shared through
        // FhirWrapper.
        clientParamMap.put("_id", FhirWrapper.RES_ID);
        clientParamMap.put(SP_UNFINISHED_PRACTITIONER, UNFINISHED_PRACTITIONER);
        clientParamMap.put(SP_UNFINISHED_DATE, UNFINISHED_DATE);
        clientParamMap.put(SP_NOTEFROMPROFESSIONAL, NOTEFROMPROFESSIONAL);
        clientParamMap.put(SP_NOTEFROMCITIZEN, NOTEFROMCITIZEN);
        clientParamMap.put(SP_NOTEFROMOTHERS, NOTEFROMOTHERS);
        clientParamMap.put(SP_LASTASSERTEDDATE, LASTASSERTEDDATE);
        clientParamMap.put(SP_THEMECATEGORY, THEMECATEGORY);
        clientParamMap.put(SP_THEMECATEGORY_CODING, THEMECATEGORY_CODING);
        clientParamMap.put(SP_THEMECATEGORY_CODING_SYSTEM, THEMECATEGORY_CODING_SYSTEM);
        clientParamMap.put(SP_THEMECATEGORY_CODING_VERSION, THEMECATEGORY_CODING_VERSION);
        clientParamMap.put(SP_THEMECATEGORY_CODING_CODE, THEMECATEGORY_CODING_CODE);
        clientParamMap.put(SP_THEMECATEGORY_CODING_DISPLAY, THEMECATEGORY_CODING_DISPLAY);
        clientParamMap.put(SP_THEMECATEGORY_CODING_USERSELECTED, THEMECATEGORY_CODING_USERSELECTED);
        clientParamMap.put(SP_THEMECATEGORY_TEXT, THEMECATEGORY_TEXT);
        clientParamMap.put(SP_SUBTHEME_CODE, SUBTHEME_CODE);
        clientParamMap.put(SP_SUBTHEME_CODE_CODING, SUBTHEME_CODE_CODING);
        clientParamMap.put(SP_SUBTHEME_CODE_CODING_SYSTEM, SUBTHEME_CODE_CODING_SYSTEM);
        clientParamMap.put(SP_SUBTHEME_CODE_CODING_VERSION, SUBTHEME_CODE_CODING_VERSION);
        clientParamMap.put(SP_SUBTHEME_CODE_CODING_CODE, SUBTHEME_CODE_CODING_CODE);
        clientParamMap.put(SP_SUBTHEME_CODE_CODING_DISPLAY, SUBTHEME_CODE_CODING_DISPLAY);
        clientParamMap.put(SP_SUBTHEME_CODE_CODING_USERSELECTED, SUBTHEME_CODE_CODING_USERSELECTED);
        clientParamMap.put(SP_SUBTHEME_CODE_TEXT, SUBTHEME_CODE_TEXT);
        clientParamMap.put(SP_SUBTHEME_SEVERITY, SUBTHEME_SEVERITY);
        clientParamMap.put(SP_SUBTHEME_SEVERITY_CODING, SUBTHEME_SEVERITY_CODING);
        clientParamMap.put(SP_SUBTHEME_SEVERITY_CODING_SYSTEM, SUBTHEME_SEVERITY_CODING_SYSTEM);
        clientParamMap.put(SP_SUBTHEME_SEVERITY_CODING_VERSION, SUBTHEME_SEVERITY_CODING_VERSION);
        clientParamMap.put(SP_SUBTHEME_SEVERITY_CODING_CODE, SUBTHEME_SEVERITY_CODING_CODE);
        clientParamMap.put(SP_SUBTHEME_SEVERITY_CODING_DISPLAY, SUBTHEME_SEVERITY_CODING_DISPLAY);
        clientParamMap.put(SP_SUBTHEME_SEVERITY_CODING_USERSELECTED, SUBTHEME_SEVERITY_CODING_USERSELECTED);
        clientParamMap.put(SP_SUBTHEME_SEVERITY_TEXT, SUBTHEME_SEVERITY_TEXT);
        clientParamMap.put(SP_PATIENT, PATIENT);
        clientParamMap.put(SP_CODE, CODE);
        clientParamMap.put(SP_CODE_CODING, CODE_CODING);
        clientParamMap.put(SP_CODE_CODING_SYSTEM, CODE_CODING_SYSTEM);
        clientParamMap.put(SP_CODE_CODING_VERSION, CODE_CODING_VERSION);
        clientParamMap.put(SP_CODE_CODING_CODE, CODE_CODING_CODE);
        clientParamMap.put(SP_CODE_CODING_DISPLAY, CODE_CODING_DISPLAY);
        clientParamMap.put(SP_CODE_CODING_USERSELECTED, CODE_CODING_USERSELECTED);
        clientParamMap.put(SP_CODE_TEXT, CODE_TEXT);
        clientParamMap.put(SP_VERIFICATIONSTATUS, VERIFICATIONSTATUS);
        // The assignment has to stay last, because publishing earlier would expose the map while
        // entries are still being added.
        FFBTheme.clientParamMap = clientParamMap;
    }

    /**
     * Builds the map on first use, then returns a read-only view, so callers cannot add or remove
     * entries in the shared map.
     */
    public static Map<String, IParam> getClientParamMap() {
        if (clientParamMap == null) initClientParamMap();
        return Collections.unmodifiableMap(clientParamMap);
    }

    @Override
    public IParam getClientParam(String parameter) {
        // Looks up a name such as subTheme.severity and returns SUBTHEME_SEVERITY; an unknown name
        // such as severity returns null rather than throwing.
        return getClientParamMap().get(parameter);
    }
}
