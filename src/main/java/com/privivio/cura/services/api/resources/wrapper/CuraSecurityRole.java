/*
 * Wraps a CuraSecurityRoleFHIR resource, which it stores as a FHIR "Basic" resource under its own
 * profile URI. It exposes that resource through typed, chainable getters and setters. List getters
 * convert the resource's element types (CodeDt, IdentifierDt, CuraBasicRightDt) into plain
 * strings, enums or wrapper objects and return them as read-only lists. Setters and adders convert
 * values back the other way. The constructor makes sure the resource carries this class's profile.
 * A lazily built static map links search-parameter names to HAPI client parameters, and
 * getClientParam uses it to look up query parameters by name.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraSecurityRoleFHIR;
import com.privivio.cura.services.api.resources.fhir.common.CuraBasicRightDt;
import com.privivio.cura.services.api.resources.wrapper.common.CuraBasicRight;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.SecurityInformationLabel;
import com.privivio.cura.services.api.valuesets.ValueSetEnumUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * A role with security rights
 */
@SuppressWarnings("WeakerAccess")
public class CuraSecurityRole extends FhirWrapper<CuraSecurityRoleFHIR> {

    /**
     * Client parameters are built from the SP_ constants declared further down. This forward use
     * works because those constants are compile-time String constants, so their values are inlined
     * here.
     */
    public static final StringClientParam NAME = new StringClientParam(CuraSecurityRole.SP_NAME);
    /**
     * These two use string literals rather than SP_BASICRIGHT_PROFILE and SP_BASICRIGHT_OPERATION.
     * The literals currently equal those constants, so a rename must change both places.
     */
    public static final UriClientParam BASICRIGHT_PROFILE = new UriClientParam("basicRight.profile");
    public static final StringClientParam BASICRIGHT_OPERATION = new StringClientParam("basicRight.operation");
    public static final StringClientParam CUSTOMOPERATIONRIGHT = new StringClientParam(CuraSecurityRole.SP_CUSTOMOPERATIONRIGHT);
    public static final StringClientParam FUNCTIONRIGHT = new StringClientParam(CuraSecurityRole.SP_FUNCTIONRIGHT);
    public static final StringClientParam SECURITYINFORMATIONLABEL = new StringClientParam(CuraSecurityRole.SP_SECURITYINFORMATIONLABEL);
    public static final TokenClientParam ASSIGNABLEINEDITOR = new TokenClientParam(CuraSecurityRole.SP_ASSIGNABLEINEDITOR);
    public static final StringClientParam PRIVILEGECATEGORY = new StringClientParam(CuraSecurityRole.SP_PRIVILEGECATEGORY);
    public static final TokenClientParam ACTIVE = new TokenClientParam(CuraSecurityRole.SP_ACTIVE);
    public static final TokenClientParam IDENTIFIER = new TokenClientParam(CuraSecurityRole.SP_IDENTIFIER);
    public static final StringClientParam IDENTIFIER_USE = new StringClientParam(CuraSecurityRole.SP_IDENTIFIER_USE);
    public static final TokenClientParam IDENTIFIER_TYPE = new TokenClientParam(CuraSecurityRole.SP_IDENTIFIER_TYPE);
    public static final TokenClientParam IDENTIFIER_TYPE_CODING = new TokenClientParam(CuraSecurityRole.SP_IDENTIFIER_TYPE_CODING);
    public static final UriClientParam IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam(CuraSecurityRole.SP_IDENTIFIER_TYPE_CODING_SYSTEM);
    public static final StringClientParam IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam(CuraSecurityRole.SP_IDENTIFIER_TYPE_CODING_VERSION);
    public static final StringClientParam IDENTIFIER_TYPE_CODING_CODE = new StringClientParam(CuraSecurityRole.SP_IDENTIFIER_TYPE_CODING_CODE);
    public static final StringClientParam IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam(CuraSecurityRole.SP_IDENTIFIER_TYPE_CODING_DISPLAY);
    public static final TokenClientParam IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam(CuraSecurityRole.SP_IDENTIFIER_TYPE_CODING_USERSELECTED);
    public static final StringClientParam IDENTIFIER_TYPE_TEXT = new StringClientParam(CuraSecurityRole.SP_IDENTIFIER_TYPE_TEXT);
    public static final UriClientParam IDENTIFIER_SYSTEM = new UriClientParam(CuraSecurityRole.SP_IDENTIFIER_SYSTEM);
    public static final StringClientParam IDENTIFIER_VALUE = new StringClientParam(CuraSecurityRole.SP_IDENTIFIER_VALUE);
    public static final DateClientParam IDENTIFIER_PERIOD = new DateClientParam(CuraSecurityRole.SP_IDENTIFIER_PERIOD);
    /**
     * The start and end period names use hyphens ("identifier-period-start"), unlike the dotted
     * form of the other identifier parameters. The map key further down uses the same hyphenated
     * spelling, so callers must look them up exactly that way.
     */
    public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam(CuraSecurityRole.SP_IDENTIFIER_PERIOD_START);
    public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam(CuraSecurityRole.SP_IDENTIFIER_PERIOD_END);
    public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam(CuraSecurityRole.SP_IDENTIFIER_ASSIGNER);
    public static final TokenClientParam CODE = new TokenClientParam(CuraSecurityRole.SP_CODE);
    public static final TokenClientParam CODE_CODING = new TokenClientParam(CuraSecurityRole.SP_CODE_CODING);
    public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(CuraSecurityRole.SP_CODE_CODING_SYSTEM);
    public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(CuraSecurityRole.SP_CODE_CODING_VERSION);
    public static final StringClientParam CODE_CODING_CODE = new StringClientParam(CuraSecurityRole.SP_CODE_CODING_CODE);
    public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(CuraSecurityRole.SP_CODE_CODING_DISPLAY);
    public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(CuraSecurityRole.SP_CODE_CODING_USERSELECTED);
    public static final StringClientParam CODE_TEXT = new StringClientParam(CuraSecurityRole.SP_CODE_TEXT);

    /**
     * These three values are repeated as literals in getFhirName, getFhirId and getFhirProfile.
     * Changing one without the other makes the constant and the method disagree.
     */
    public static final String FHIR_NAME = "Basic";
    public static final String FHIR_ID = "CuraSecurityRole";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraSecurityRole";
    public static final String VS_SECURITYINFORMATIONLABEL = "http://curafhir.dk/vs/security-information-label";
    /**
     * Field names serve as map keys in initClientParamMap wherever the field name equals the
     * search-parameter name.
     */
    public static final String FIELD_NAME = "name";
    public static final String FIELD_BASICRIGHT = "basicRight";
    public static final String FIELD_CUSTOMOPERATIONRIGHT = "customOperationRight";
    public static final String FIELD_FUNCTIONRIGHT = "functionRight";
    public static final String FIELD_SECURITYINFORMATIONLABEL = "securityInformationLabel";
    public static final String FIELD_ASSIGNABLEINEDITOR = "assignableInEditor";
    public static final String FIELD_PRIVILEGECATEGORY = "privilegeCategory";
    public static final String FIELD_ACTIVE = "active";
    public static final String FIELD_IDENTIFIER = "identifier";
    public static final String FIELD_CODE = "code";



    /**
     * Each SP_ constant pairs the parameter name a client sends with a HAPI search definition
     * whose name is prefixed "Basic-" and whose path is rooted at Basic. The constant's value, not
     * the annotation name, is what the client parameters and the map use.
     */
    @SearchParamDefinition(name="Basic-name", path="Basic.name")
    public static final String SP_NAME = "name";

    @SearchParamDefinition(name="Basic-basicRight-profile", path="Basic.basicRight.profile")
    public static final String SP_BASICRIGHT_PROFILE = "basicRight.profile";

    @SearchParamDefinition(name="Basic-basicRight-operation", path="Basic.basicRight.operation")
    public static final String SP_BASICRIGHT_OPERATION = "basicRight.operation";

    @SearchParamDefinition(name="Basic-customOperationRight", path="Basic.customOperationRight")
    public static final String SP_CUSTOMOPERATIONRIGHT = "customOperationRight";

    @SearchParamDefinition(name="Basic-functionRight", path="Basic.functionRight")
    public static final String SP_FUNCTIONRIGHT = "functionRight";

    @SearchParamDefinition(name="Basic-securityInformationLabel", path="Basic.securityInformationLabel")
    public static final String SP_SECURITYINFORMATIONLABEL = "securityInformationLabel";

    @SearchParamDefinition(name="Basic-assignableInEditor", path="Basic.assignableInEditor")
    public static final String SP_ASSIGNABLEINEDITOR = "assignableInEditor";

    @SearchParamDefinition(name="Basic-privilegeCategory", path="Basic.privilegeCategory")
    public static final String SP_PRIVILEGECATEGORY = "privilegeCategory";

    @SearchParamDefinition(name="Basic-active", path="Basic.active")
    public static final String SP_ACTIVE = "active";

    @SearchParamDefinition(name="Basic-identifier", path="Basic.identifier")
    public static final String SP_IDENTIFIER = "identifier";

    @SearchParamDefinition(name="Basic-identifier-use", path="Basic.identifier.use")
    public static final String SP_IDENTIFIER_USE = "identifier.use";

    @SearchParamDefinition(name="Basic-identifier-type", path="Basic.identifier.type")
    public static final String SP_IDENTIFIER_TYPE = "identifier.type";

    @SearchParamDefinition(name="Basic-identifier-type-coding", path="Basic.identifier.type.coding")
    public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";

    @SearchParamDefinition(name="Basic-identifier-type-coding-system", path="Basic.identifier.type.coding.system")
    public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";

    @SearchParamDefinition(name="Basic-identifier-type-coding-version", path="Basic.identifier.type.coding.version")
    public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";

    @SearchParamDefinition(name="Basic-identifier-type-coding-code", path="Basic.identifier.type.coding.code")
    public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";

    @SearchParamDefinition(name="Basic-identifier-type-coding-display", path="Basic.identifier.type.coding.display")
    public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";

    @SearchParamDefinition(name="Basic-identifier-type-coding-userSelected", path="Basic.identifier.type.coding.userSelected")
    public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";

    @SearchParamDefinition(name="Basic-identifier-type-text", path="Basic.identifier.type.text")
    public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";

    @SearchParamDefinition(name="Basic-identifier-system", path="Basic.identifier.system")
    public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";

    @SearchParamDefinition(name="Basic-identifier-value", path="Basic.identifier.value")
    public static final String SP_IDENTIFIER_VALUE = "identifier.value";

    @SearchParamDefinition(name="Basic-identifier-period", path="Basic.identifier.period")
    public static final String SP_IDENTIFIER_PERIOD = "identifier.period";

    @SearchParamDefinition(name="Basic-identifier-period-start", path="Basic.identifier.period.start")
    public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";

    @SearchParamDefinition(name="Basic-identifier-period-end", path="Basic.identifier.period.end")
    public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";

    @SearchParamDefinition(name="Basic-identifier-assigner", path="Basic.identifier.assigner")
    public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";

    @SearchParamDefinition(name="Basic-code", path="Basic.code")
    public static final String SP_CODE = "code";

    @SearchParamDefinition(name="Basic-code-coding", path="Basic.code.coding")
    public static final String SP_CODE_CODING = "code.coding";

    @SearchParamDefinition(name="Basic-code-coding-system", path="Basic.code.coding.system")
    public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";

    @SearchParamDefinition(name="Basic-code-coding-version", path="Basic.code.coding.version")
    public static final String SP_CODE_CODING_VERSION = "code.coding.version";

    @SearchParamDefinition(name="Basic-code-coding-code", path="Basic.code.coding.code")
    public static final String SP_CODE_CODING_CODE = "code.coding.code";

    @SearchParamDefinition(name="Basic-code-coding-display", path="Basic.code.coding.display")
    public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";

    @SearchParamDefinition(name="Basic-code-coding-userSelected", path="Basic.code.coding.userSelected")
    public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";

    @SearchParamDefinition(name="Basic-code-text", path="Basic.code.text")
    public static final String SP_CODE_TEXT = "code.text";

    /**
     * Passing null makes the other constructor create a fresh, empty CuraSecurityRoleFHIR, so the
     * wrapper always holds a resource.
     */
    public CuraSecurityRole(){
        this(null);
    }

    public CuraSecurityRole(CuraSecurityRoleFHIR curaSecurityRoleFHIR){
        // The null check has to happen inside the super call, because nothing may run before the
        // superclass constructor.
        super(curaSecurityRoleFHIR == null ? new CuraSecurityRoleFHIR() : curaSecurityRoleFHIR);
        // Runs after super so that the inherited fhir field is already set. Every instance
        // therefore either carries this profile or fails to construct.
        registerProfile();
    }

    private void registerProfile() {
        // Collects the profile URIs already on the resource's meta as plain strings for the checks
        // below.
        List<String> profiles = fhir.getMeta().getProfile().stream().map(p -> p.getValue()).collect(Collectors.toList());
        if(profiles.isEmpty()){
            fhir.getMeta().addProfile(getFhirProfile());
        }else if (!profiles.contains(getFhirProfile())) {
            throw new IllegalStateException("Main profile not among profiles " +profiles);
        }
    }

    @Override
    public Reference<CuraSecurityRole> getReference(){
        // Creates a new Reference pointing at this wrapper on every call.
        return new Reference<>(this);
    }


    @Override
    public String getFhirName() {
        return "Basic";
    }

    @Override
    public String getFhirId() {
        return "CuraSecurityRole";
    }

    @Override
    public String getFhirProfile() {
        return "http://curafhir.dk/p/CuraSecurityRole";
    }


 /**
     * The human readable name for the role
     */
    public String getName() {
         // Reads the value held by the resource's name element.
         return fhir._getName().getValue();
    }


    /**
     * The human readable name for the role
     */
    public CuraSecurityRole setName(String theValue) {
        // A null name is passed to the resource as null rather than wrapped in a StringDt, so the
        // element is cleared instead of being set to a null value.
        this.fhir._setName(theValue == null ? null : new StringDt(theValue));
        return this;
    }
    /**
     * The list of basic rights
     */
    public List<CuraBasicRight> getBasicRights() {
        // Builds a new result list on every call, so later changes to the resource are not
        // reflected in a list already returned.
        List<CuraBasicRightDt> list = this.fhir._getBasicRight();
        List<CuraBasicRight> result = new ArrayList<>();
        for(CuraBasicRightDt theValue : list){
            // Null entries in the resource list stay null in the result, so positions match
            // one-to-one. Each non-null entry gets a new CuraBasicRight wrapper.
            result.add(theValue==null?null:new CuraBasicRight(theValue));
        }
        // The returned list is read-only. Callers must change the rights through setBasicRights or
        // addBasicRight.
        return Collections.unmodifiableList(result);
    }

    /**
     * The list of basic rights
     */
    public CuraSecurityRole setBasicRights(List<CuraBasicRight>curaList) {
        // A null list is handed to the resource as null. An empty list instead produces an empty
        // result list, so the two cases reach the resource differently.
        if(curaList==null){
            this.fhir._setBasicRight(null);
            return this;
        }
        List<CuraBasicRightDt> result = new ArrayList<>();
        for(CuraBasicRight curaValue : curaList){
            // Each wrapper contributes its underlying CuraBasicRightDt, and null entries are kept
            // as nulls.
            result.add(curaValue==null?null:curaValue.getBaseDt());
        }

        this.fhir._setBasicRight(result);

        return this;
    }

    /**
     * The list of basic rights
     */
    public CuraSecurityRole addBasicRight(CuraBasicRight curaObj){
       // Appends to the list that _getBasicRight returns and keeps existing entries. A null
       // argument appends a null entry.
       this.fhir._getBasicRight().add(curaObj==null?null:curaObj.getBaseDt());
       return this;
    }

    /**
     * The list of basic rights
     */
    public CuraBasicRight addBasicRight(){
       // Creates an empty right, appends it first and then returns it, so the caller fills in its
       // fields on an object that is already in the role.
       CuraBasicRight curaObj = new CuraBasicRight();
       addBasicRight(curaObj);
       return curaObj;
    }

    /**
     * The list of custom operation rights
     */
    public List<String> getCustomOperationRights() {
        // Converts each stored CodeDt to its string value and keeps nulls in place. The result is
        // a fresh, read-only list.
        List<CodeDt> list = this.fhir._getCustomOperationRight();
        List<String> result = new ArrayList<>();
        for(CodeDt theValue : list){
            result.add(theValue==null?null:theValue.getValue());
        }
        return Collections.unmodifiableList(result);
    }

    /**
     * The list of custom operation rights
     */
    public CuraSecurityRole setCustomOperationRights(List<String>curaList) {
        // Null clears the resource's list by passing null. An empty list leaves the resource with
        // an empty list.
        if(curaList==null){
            this.fhir._setCustomOperationRight(null);
            return this;
        }
        List<CodeDt> result = new ArrayList<>();
        for(String curaValue : curaList){
            // Each string becomes a new CodeDt. For example, ["a", null] is stored as
            // [CodeDt("a"), null].
            result.add(curaValue==null?null:new CodeDt(curaValue));
        }

        this.fhir._setCustomOperationRight(result);

        return this;
    }

    /**
     * The list of custom operation rights
     */
    public CuraSecurityRole addCustomOperationRight(String curaObj){
       // Appends one code and wraps a non-null string in a new CodeDt.
       this.fhir._getCustomOperationRight().add(curaObj==null?null:new CodeDt(curaObj));
       return this;
    }

    /**
     * The reference to function rights
     */
    public List<String> getFunctionRights() {
        // Works the same way as getCustomOperationRights but reads the function-right codes.
        List<CodeDt> list = this.fhir._getFunctionRight();
        List<String> result = new ArrayList<>();
        for(CodeDt theValue : list){
            result.add(theValue==null?null:theValue.getValue());
        }
        return Collections.unmodifiableList(result);
    }

    /**
     * The reference to function rights
     */
    public CuraSecurityRole setFunctionRights(List<String>curaList) {
        // Null versus empty list is handled the same way as in setCustomOperationRights.
        if(curaList==null){
            this.fhir._setFunctionRight(null);
            return this;
        }
        List<CodeDt> result = new ArrayList<>();
        for(String curaValue : curaList){
            result.add(curaValue==null?null:new CodeDt(curaValue));
        }

        this.fhir._setFunctionRight(result);

        return this;
    }

    /**
     * The reference to function rights
     */
    public CuraSecurityRole addFunctionRight(String curaObj){
       // Appends one function-right code, and a null argument appends a null entry.
       this.fhir._getFunctionRight().add(curaObj==null?null:new CodeDt(curaObj));
       return this;
    }

    /**
     * The sensitivity labels that is identified for presentation in the context editor
     */
    public List<SecurityInformationLabel> getSecurityInformationLabels() {
        // Reads the stored label codes and maps each one to the SecurityInformationLabel enum, one
        // result per stored entry.
        List<CodeDt> list = this.fhir._getSecurityInformationLabel();
        List<SecurityInformationLabel> result = new ArrayList<>();
        for(CodeDt theValue : list){
            SecurityInformationLabel theValueEnum = null;
            // Null or empty CodeDt entries become null without calling the lookup. For example,
            // stored [code x, empty, null] yields [enum for x, null, null].
            if(theValue!=null && !theValue.isEmpty()){
                // ValueSetEnumUtil.enumForCode turns the code string into the matching constant of
                // SecurityInformationLabel.
                theValueEnum = ValueSetEnumUtil.enumForCode(SecurityInformationLabel.class,theValue.getValue());
            }
            result.add(theValueEnum);
        }
        return Collections.unmodifiableList(result);
    }

    /**
     * The sensitivity labels that is identified for presentation in the context editor
     */
    public CuraSecurityRole setSecurityInformationLabels(List<SecurityInformationLabel> curaList) {
        // Null clears the labels. Otherwise each enum is stored as a CodeDt built from its
        // getCode(), which is the string getSecurityInformationLabels maps back from.
        if(curaList==null){
            this.fhir._setSecurityInformationLabel(null);
            return this;
        }
        List<CodeDt> result = new ArrayList<>();
        for(SecurityInformationLabel curaValue : curaList){
            // Null enum entries are stored as null CodeDt entries, and the getter reads them back
            // as null.
            result.add(curaValue==null?null:new CodeDt(curaValue.getCode()));
        }

        this.fhir._setSecurityInformationLabel(result);

        return this;
    }

    /**
     * The sensitivity labels that is identified for presentation in the context editor
     */
    public CuraSecurityRole addSecurityInformationLabel(SecurityInformationLabel curaObj){
       // Appends one label as a CodeDt of its code, and a null label appends a null entry.
       this.fhir._getSecurityInformationLabel().add(curaObj==null?null:new CodeDt(curaObj.getCode()));
       return this;
    }

    /**
     * The flag determining if the user can assign the role in the editor
     */
    public Boolean getAssignableInEditor() {
         // Returns a boxed Boolean, which can be null, so unboxing it into a boolean needs a null
         // check.
         return fhir._getAssignableInEditor().getValue();
    }


    /**
     * The flag determining if the user can assign the role in the editor
     */
    public CuraSecurityRole setAssignableInEditor(Boolean theValue) {
        // Null clears the element instead of storing a BooleanDt holding null.
        this.fhir._setAssignableInEditor(theValue == null ? null : new BooleanDt(theValue));
        return this;
    }

    /**
     * code for category this custom privilige should be put under, category is for presentation only
     */
    public String getPrivilegeCategory() {
         // Returns the string value of the stored code element.
         return fhir._getPrivilegeCategory().getValue();
    }


    /**
     * code for category this custom privilige should be put under, category is for presentation only
     */
    public CuraSecurityRole setPrivilegeCategory(String theValue) {
        // The category is typed as a String here but stored as a CodeDt. A null clears the
        // element.
        this.fhir._setPrivilegeCategory(theValue == null ? null : new CodeDt(theValue));
        return this;
    }

    /**
     * The flag determining if the role is active
     */
    public Boolean getActive() {
         // Boxed Boolean, so unboxing without a null check can throw.
         return fhir._getActive().getValue();
    }


    /**
     * The flag determining if the role is active
     */
    public CuraSecurityRole setActive(Boolean theValue) {
        // Null clears the element. Otherwise the value is wrapped in a new BooleanDt.
        this.fhir._setActive(theValue == null ? null : new BooleanDt(theValue));
        return this;
    }

    /**
     * The list of identifiers associated with this role
     */
    public List<Identifier> getIdentifiers() {
        // Wraps each IdentifierDt in a new Identifier and keeps null entries. The result is a
        // fresh, read-only list.
        List<IdentifierDt> list = this.fhir._getIdentifier();
        List<Identifier> result = new ArrayList<>();
        for(IdentifierDt theValue : list){
            result.add(theValue==null?null:new Identifier(theValue));
        }
        return Collections.unmodifiableList(result);
    }

    /**
     * The list of identifiers associated with this role
     */
    public CuraSecurityRole setIdentifiers(List<Identifier>curaList) {
        // Null is passed through as null. An empty list gives the resource an empty list.
        if(curaList==null){
            this.fhir._setIdentifier(null);
            return this;
        }
        List<IdentifierDt> result = new ArrayList<>();
        for(Identifier curaValue : curaList){
            // Stores each wrapper's underlying IdentifierDt, and null entries stay null.
            result.add(curaValue==null?null:curaValue.getBaseDt());
        }

        this.fhir._setIdentifier(result);

        return this;
    }

    /**
     * The list of identifiers associated with this role
     */
    public CuraSecurityRole addIdentifier(Identifier curaObj){
       // Appends to the list that _getIdentifier returns, keeping existing identifiers.
       this.fhir._getIdentifier().add(curaObj==null?null:curaObj.getBaseDt());
       return this;
    }

    /**
     * The list of identifiers associated with this role
     */
    public Identifier addIdentifier(){
       // Appends a new empty Identifier and returns it so the caller can fill it in after it is
       // already part of the role.
       Identifier curaObj = new Identifier();
       addIdentifier(curaObj);
       return curaObj;
    }

    /**
     * The specific code
     */
    public CodeableConceptDt getCode() {
       // Returns the HAPI CodeableConceptDt type itself rather than a wrapper, and the class
       // offers no matching setter.
       return fhir._getCode();
    }

    /**
     * Extract and return the values of a search parameter as Strings
     * @param searchParam the name of the field/search parameter
     * @return the values of the field
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        // Delegates entirely to the resource's own field lookup. This wrapper adds no conversion
        // of the returned strings.
        return fhir.getFieldValuesForSearchParam(searchParam);
    }

    /**
     * Shared by all instances and built on first use. It stays null until getClientParamMap is
     * called.
     */
    private static Map<String,IParam> clientParamMap;
    /**
     * Not synchronized on its own. It is called only from the synchronized getClientParamMap,
     * which guards the build.
     */
    private static void initClientParamMap(){
        // The new map is assigned before it is filled. That is harmless here because every reader
        // goes through the same class lock that the build runs under.
        clientParamMap= new HashMap<>();
        // "_id" maps to the shared resource-id parameter from FhirWrapper. Every other key below
        // equals the value of the matching SP_ constant.
        clientParamMap.put("_id", FhirWrapper.RES_ID);
    	clientParamMap.put(FIELD_NAME , CuraSecurityRole.NAME);
    	clientParamMap.put("basicRight.profile" , CuraSecurityRole.BASICRIGHT_PROFILE);
    	clientParamMap.put("basicRight.operation" , CuraSecurityRole.BASICRIGHT_OPERATION);
    	clientParamMap.put(FIELD_CUSTOMOPERATIONRIGHT , CuraSecurityRole.CUSTOMOPERATIONRIGHT);
    	clientParamMap.put(FIELD_FUNCTIONRIGHT , CuraSecurityRole.FUNCTIONRIGHT);
    	clientParamMap.put(FIELD_SECURITYINFORMATIONLABEL , CuraSecurityRole.SECURITYINFORMATIONLABEL);
    	clientParamMap.put(FIELD_ASSIGNABLEINEDITOR , CuraSecurityRole.ASSIGNABLEINEDITOR);
    	clientParamMap.put(FIELD_PRIVILEGECATEGORY , CuraSecurityRole.PRIVILEGECATEGORY);
    	clientParamMap.put(FIELD_ACTIVE , CuraSecurityRole.ACTIVE);
    	clientParamMap.put(FIELD_IDENTIFIER , CuraSecurityRole.IDENTIFIER);
    	clientParamMap.put("identifier.use" , CuraSecurityRole.IDENTIFIER_USE);
    	clientParamMap.put("identifier.type" , CuraSecurityRole.IDENTIFIER_TYPE);
    	clientParamMap.put("identifier.type.coding" , CuraSecurityRole.IDENTIFIER_TYPE_CODING);
    	clientParamMap.put("identifier.type.coding.system" , CuraSecurityRole.IDENTIFIER_TYPE_CODING_SYSTEM);
    	clientParamMap.put("identifier.type.coding.version" , CuraSecurityRole.IDENTIFIER_TYPE_CODING_VERSION);
    	clientParamMap.put("identifier.type.coding.code" , CuraSecurityRole.IDENTIFIER_TYPE_CODING_CODE);
    	clientParamMap.put("identifier.type.coding.display" , CuraSecurityRole.IDENTIFIER_TYPE_CODING_DISPLAY);
    	clientParamMap.put("identifier.type.coding.userSelected" , CuraSecurityRole.IDENTIFIER_TYPE_CODING_USERSELECTED);
    	clientParamMap.put("identifier.type.text" , CuraSecurityRole.IDENTIFIER_TYPE_TEXT);
    	clientParamMap.put("identifier.system" , CuraSecurityRole.IDENTIFIER_SYSTEM);
    	clientParamMap.put("identifier.value" , CuraSecurityRole.IDENTIFIER_VALUE);
    	clientParamMap.put("identifier.period" , CuraSecurityRole.IDENTIFIER_PERIOD);
    	// The hyphenated keys match SP_IDENTIFIER_PERIOD_START and SP_IDENTIFIER_PERIOD_END
    	// exactly. A lookup for "identifier.period.start" therefore finds nothing.
    	clientParamMap.put("identifier-period-start" , CuraSecurityRole.IDENTIFIER_PERIOD_START);
    	clientParamMap.put("identifier-period-end" , CuraSecurityRole.IDENTIFIER_PERIOD_END);
    	clientParamMap.put("identifier.assigner" , CuraSecurityRole.IDENTIFIER_ASSIGNER);
    	clientParamMap.put(FIELD_CODE , CuraSecurityRole.CODE);
    	clientParamMap.put("code.coding" , CuraSecurityRole.CODE_CODING);
    	clientParamMap.put("code.coding.system" , CuraSecurityRole.CODE_CODING_SYSTEM);
    	clientParamMap.put("code.coding.version" , CuraSecurityRole.CODE_CODING_VERSION);
    	clientParamMap.put("code.coding.code" , CuraSecurityRole.CODE_CODING_CODE);
    	clientParamMap.put("code.coding.display" , CuraSecurityRole.CODE_CODING_DISPLAY);
    	clientParamMap.put("code.coding.userSelected" , CuraSecurityRole.CODE_CODING_USERSELECTED);
    	clientParamMap.put("code.text" , CuraSecurityRole.CODE_TEXT);
    }

    /**
     * The static synchronized method locks on the class, so concurrent first calls build the map
     * only once. Each call returns a fresh read-only view of the same map.
     */
    public static synchronized Map<String,IParam> getClientParamMap(){
        if(clientParamMap==null){
            initClientParamMap();
        }
        return Collections.unmodifiableMap(clientParamMap);
    }

    @Override
    public IParam getClientParam(String searchParam) {
        // Looks up the client parameter for a search name, with null for an unknown name. For
        // example, "identifier.system" returns IDENTIFIER_SYSTEM, while "identifier.period.end"
        // returns null because the key is "identifier-period-end".
        return getClientParamMap().get(searchParam);
    }
}
