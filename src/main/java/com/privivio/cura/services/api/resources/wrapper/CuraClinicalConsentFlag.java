/*
 * Wraps a FHIR Flag resource that holds a clinical consent flag and turns its datatypes into plain
 * Java values: Boolean, the status enum, a citizen Reference and a code value-set entry.
 * Constructing the wrapper ensures the inherited fhir object carries this class's profile URL in
 * its meta, and rejects an object that lists other profiles but not this one. Static constants
 * name the fields, value sets and search parameters. A lazily built static map links each
 * search-parameter name to its typed client parameter, and getClientParam looks parameters up in
 * it by name.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.valueset.FlagStatusEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraClinicalConsentFlagFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.FlagCodeValueSet;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class CuraClinicalConsentFlag extends FhirWrapper<CuraClinicalConsentFlagFHIR> {

    public static final String FIELD_NORESUSCITATION                            = "noResuscitation";
    public static final String FIELD_STATUS                                     = "status";
    public static final String FIELD_SUBJECT                                    = "subject";
    public static final String FIELD_CODE                                       = "code";
    public static final String VS_STATUS                                        = "http://hl7.org/fhir/ValueSet/flag-status";
    public static final String VS_CODE                                          = "http://curafhir.dk/vs/flagCode-valueSet";
    /**
     * Each SP_ constant is annotated with the Flag path it searches, and its value matches a key
     * in the client parameter map below.
     */
    @SearchParamDefinition(name="Flag-status", path="Flag.status")
    public static final String SP_STATUS                                        = "status";
    @SearchParamDefinition(name="Flag-subject", path="Flag.subject")
    public static final String SP_SUBJECT                                       = "subject";
    @SearchParamDefinition(name="Flag-code", path="Flag.code")
    public static final String SP_CODE                                          = "code";
    @SearchParamDefinition(name="Flag-code-coding", path="Flag.code.coding")
    public static final String SP_CODE_CODING                                   = "code.coding";
    @SearchParamDefinition(name="Flag-code-coding-system", path="Flag.code.coding.system")
    public static final String SP_CODE_CODING_SYSTEM                            = "code.coding.system";
    @SearchParamDefinition(name="Flag-code-coding-version", path="Flag.code.coding.version")
    public static final String SP_CODE_CODING_VERSION                           = "code.coding.version";
    @SearchParamDefinition(name="Flag-code-coding-code", path="Flag.code.coding.code")
    public static final String SP_CODE_CODING_CODE                              = "code.coding.code";
    @SearchParamDefinition(name="Flag-code-coding-display", path="Flag.code.coding.display")
    public static final String SP_CODE_CODING_DISPLAY                           = "code.coding.display";
    @SearchParamDefinition(name="Flag-code-coding-userSelected", path="Flag.code.coding.userSelected")
    public static final String SP_CODE_CODING_USERSELECTED                      = "code.coding.userSelected";
    @SearchParamDefinition(name="Flag-code-text", path="Flag.code.text")
    public static final String SP_CODE_TEXT                                     = "code.text";
    @SearchParamDefinition(name="Flag-noResuscitation", path="Flag.noResuscitation")
    public static final String SP_NORESUSCITATION                               = "noResuscitation";

    public static final String FHIR_ID                                          = "CuraClinicalConsentFlag";
    public static final String FHIR_NAME                                        = "Flag";
    public static final String FHIR_PROFILE                                     = "http://curafhir.dk/p/CuraClinicalConsentFlag";

    /**
     * Each client parameter is typed for its datatype, so query builders offer the right
     * operations; noResuscitation is searched as a token.
     */
    public static final TokenClientParam NORESUSCITATION                        = new TokenClientParam("noResuscitation");
    public static final StringClientParam STATUS                                = new StringClientParam("status");
    public static final FhirReferenceClientParam SUBJECT                        = new FhirReferenceClientParam("subject");
    public static final TokenClientParam CODE                                   = new TokenClientParam("code");
    public static final TokenClientParam CODE_CODING                            = new TokenClientParam("code.coding");
    public static final UriClientParam CODE_CODING_SYSTEM                       = new UriClientParam("code.coding.system");
    public static final StringClientParam CODE_CODING_VERSION                   = new StringClientParam("code.coding.version");
    public static final StringClientParam CODE_CODING_CODE                      = new StringClientParam("code.coding.code");
    public static final StringClientParam CODE_CODING_DISPLAY                   = new StringClientParam("code.coding.display");
    public static final TokenClientParam CODE_CODING_USERSELECTED               = new TokenClientParam("code.coding.userSelected");
    public static final StringClientParam CODE_TEXT                             = new StringClientParam("code.text");


    /**
     * Lets a search also return the resource named by each flag's subject reference.
     */
    public static final Include INCLUDE_SUBJECT = new Include("Flag:subject");

    public CuraClinicalConsentFlag(){
        // Passing null makes the other constructor create a fresh empty resource, which is then
        // stamped with the profile.
        this(null);
    }
    public CuraClinicalConsentFlag(CuraClinicalConsentFlagFHIR wrapped){
        // The null is replaced before super runs, so the base class and registerProfile always
        // work on a real object whose meta can be read.
        super(wrapped != null ? wrapped : new CuraClinicalConsentFlagFHIR());
        registerProfile();
    }

    /**
     * Reads the meta profile URLs as strings. If there are none it adds FHIR_PROFILE; if there are
     * some but FHIR_PROFILE is not among them it throws, so the constructor fails. For example, []
     * becomes [FHIR_PROFILE], [FHIR_PROFILE, x] is kept unchanged, and [x] throws.
     */
    private void registerProfile(){
        List<String> profiles = fhir.getMeta().getProfile().stream().map(p -> p.getValue()).collect(Collectors.toList());
        if(profiles.isEmpty()){
            fhir.getMeta().addProfile(getFhirProfile());
        } else if(!profiles.contains(getFhirProfile())){
            throw new IllegalStateException("Main profile not among profiles " + profiles);
        }
    }

    @Override
    public Reference<CuraClinicalConsentFlag> getReference() {
        return new Reference<CuraClinicalConsentFlag>(this);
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

    public Boolean getNoResuscitation(){
        // Unwraps the value of the resource's boolean primitive.
        return fhir._getNoResuscitation().getValue();
    }
    
    public CuraClinicalConsentFlag setNoResuscitation(Boolean theValue){
        // A null argument clears the element instead of storing a BooleanDt that holds no value.
        fhir._setNoResuscitation(theValue != null ? new BooleanDt(theValue) : null);
        return this;
    }

    public FlagStatusEnum getStatus(){
        // An empty status code yields null rather than going through the enum lookup.
        if(fhir._getStatus().isEmpty()){
            return null;
        } else {
            return (FlagStatusEnum) fhir._getStatus().getValueAsEnum();
        }
    }
    
    public CuraClinicalConsentFlag setStatus(FlagStatusEnum theValue){
        // The bound code is built with the enum's value-set binder, which maps each enum constant
        // to its code string.
        fhir._setStatus(theValue != null ? new BoundCodeDt<FlagStatusEnum>(FlagStatusEnum.VALUESET_BINDER, theValue) : null);
        return this;
    }

    /**
     * Returns a reference to the citizen this flag is about.
     * @return the citizen
     */
    public Reference<CuraCitizen> getCitizen(){
        // A new Reference is built on every call, even when no subject is set, so callers get a
        // wrapper rather than null.
        return new Reference<CuraCitizen>(fhir._getSubject());
    }

    public CuraClinicalConsentFlag setCitizen(Reference<CuraCitizen> theValue){
        // Only the underlying reference datatype is stored; a null argument clears the subject.
        fhir._setSubject(theValue != null ? theValue.getBaseDt() : null);
        return this;
    }

    public FlagCodeValueSet getCode(){
        // The code may hold several enum values; this returns null when there are none, and
        // otherwise whichever one the iterator yields first.
        if(fhir._getCode().getValueAsEnum().isEmpty()){
            return null;
        } else {
            return (FlagCodeValueSet) fhir._getCode().getValueAsEnum().iterator().next();
        }
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        // Delegates to the resource object, which knows how to pull values for each
        // search-parameter path.
        return fhir.getFieldValuesForSearchParam(searchParam);
    }
    /**
     * Stays null until the first call to getClientParamMap and is written only inside that
     * synchronized method.
     */
    private static Map<String, IParam> clientParamMap = null;
    private static void initClientParamMap(){
        clientParamMap = new HashMap<String, IParam>();
        // "_id" maps to the resource-id parameter from the base class, and every other key equals
        // the name its parameter was built with.
        clientParamMap.put("_id", FhirWrapper.RES_ID);
        clientParamMap.put("noResuscitation", NORESUSCITATION);
        clientParamMap.put("status", STATUS);
        clientParamMap.put("subject", SUBJECT);
        clientParamMap.put("code", CODE);
        clientParamMap.put("code.coding", CODE_CODING);
        clientParamMap.put("code.coding.system", CODE_CODING_SYSTEM);
        clientParamMap.put("code.coding.version", CODE_CODING_VERSION);
        clientParamMap.put("code.coding.code", CODE_CODING_CODE);
        clientParamMap.put("code.coding.display", CODE_CODING_DISPLAY);
        clientParamMap.put("code.coding.userSelected", CODE_CODING_USERSELECTED);
        clientParamMap.put("code.text", CODE_TEXT);
    }

    public static synchronized Map<String, IParam> getClientParamMap(){
        // The map is built on first use. The method is synchronized, so it is built once and seen
        // only when filled.
        if(clientParamMap == null){
            initClientParamMap();
        }
        // Callers get a read-only view of the shared map, so they cannot add or remove entries
        // that other instances depend on.
        return Collections.unmodifiableMap(clientParamMap);
    }

    @Override
    public IParam getClientParam(String searchParam) {
        // A name that is not in the map returns null, because this is a plain map lookup.
        return getClientParamMap().get(searchParam);
    }

}
