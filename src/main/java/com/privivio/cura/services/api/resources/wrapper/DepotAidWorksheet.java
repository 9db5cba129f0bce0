/*
 * Wraps a FHIR Basic resource, held as a DepotAidWorksheetFHIR, behind typed getters and setters
 * that move values between wrapper types (Coding, Reference, String, Date) and HAPI datatypes. The
 * constructor makes sure the resource's meta lists FHIR_PROFILE, adding it when no profile is
 * present. Each search parameter is declared twice: once as an annotated name constant, and once
 * as a client parameter object built from that name. A lazily built static map ties the two
 * together, and getClientParam resolves names through it.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.DecimalDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.DepotAidWorksheetFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.hl7.fhir.instance.model.api.IPrimitiveType;

public class DepotAidWorksheet extends FhirWrapper<DepotAidWorksheetFHIR> {
    /**
     * FHIR_NAME is the resource type sent on the wire, while FHIR_ID and FHIR_PROFILE tell this
     * kind of Basic resource apart from others.
     */
    public static final String FHIR_ID = "DepotAidWorksheet";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/DepotAidWorksheet";
    public static final String FHIR_NAME = "Basic";

    /**
     * Of these field names, only FIELD_AUTHOR is read in this class, as the name behind the AUTHOR
     * client parameter.
     */
    public static final String FIELD_REASON = "reason";
    public static final String FIELD_COMMENT = "comment";

    public static final String FIELD_TIMEUSED = "timeUsed";
    public static final String FIELD_CODE = "code";
    public static final String FIELD_AUTHOR = "author";
    public static final String FIELD_CREATED = "created";

    /**
     * Each constant's value is the search name used as a key in clientParamMap. Its path is the
     * matching element below Basic, and a dotted name such as reason.system reaches into a
     * sub-element.
     */
    @SearchParamDefinition(name="Basic-reason", path="Basic.reason",
            type="token")
    public static final String SP_REASON = "reason";

    @SearchParamDefinition(name="Basic-reason-system", path="Basic.reason.system",
            type="uri")
    public static final String SP_REASON_SYSTEM = "reason.system";

    @SearchParamDefinition(name="Basic-reason-version", path="Basic.reason.version",
            type="string")
    public static final String SP_REASON_VERSION = "reason.version";

    @SearchParamDefinition(name="Basic-reason-code", path="Basic.reason.code",
            type="string")
    public static final String SP_REASON_CODE = "reason.code";

    @SearchParamDefinition(name="Basic-reason-display", path="Basic.reason.display",
            type="string")
    public static final String SP_REASON_DISPLAY = "reason.display";

    @SearchParamDefinition(name="Basic-reason-userSelected", path="Basic.reason.userSelected",
            type="token")
    public static final String SP_REASON_USERSELECTED = "reason.userSelected";

    @SearchParamDefinition(name="Basic-comment", path="Basic.comment",
            type="string")
    public static final String SP_COMMENT = "comment";

    @SearchParamDefinition(name="Basic-timeUsed", path="Basic.timeUsed",
            type="token")
    public static final String SP_TIMEUSED = "timeUsed";

    @SearchParamDefinition(name="Basic-code", path="Basic.code",
            type="token")
    public static final String SP_CODE = "code";

    @SearchParamDefinition(name="Basic-code-coding", path="Basic.code.coding",
            type="token")
    public static final String SP_CODE_CODING = "code.coding";

    @SearchParamDefinition(name="Basic-code-coding-system", path="Basic.code.coding.system",
            type="uri")
    public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";

    @SearchParamDefinition(name="Basic-code-coding-version", path="Basic.code.coding.version",
            type="string")
    public static final String SP_CODE_CODING_VERSION = "code.coding.version";

    @SearchParamDefinition(name="Basic-code-coding-code", path="Basic.code.coding.code",
            type="string")
    public static final String SP_CODE_CODING_CODE = "code.coding.code";

    @SearchParamDefinition(name="Basic-code-coding-display", path="Basic.code.coding.display",
            type="string")
    public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";

    @SearchParamDefinition(name="Basic-code-coding-userSelected", path="Basic.code.coding.userSelected",
            type="token")
    public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";

    @SearchParamDefinition(name="Basic-code-text", path="Basic.code.text",
            type="string")
    public static final String SP_CODE_TEXT = "code.text";

    /**
     * The annotation types author as string, but AUTHOR is a FhirReferenceClientParam built from
     * FIELD_AUTHOR. Both names are "author", so a lookup of SP_AUTHOR in the map still finds
     * AUTHOR.
     */
    @SearchParamDefinition(name="Basic-author", path="Basic.author",
            type="string")
    public static final String SP_AUTHOR = "author";

    @SearchParamDefinition(name="Basic-created", path="Basic.created",
            type="date")
    public static final String SP_CREATED = "created";

    /**
     * Delegates with null, which the next constructor turns into a new empty resource.
     */
    public DepotAidWorksheet() {
        this(null);
    }

    public DepotAidWorksheet(DepotAidWorksheetFHIR depotAidWorksheetFHIR) {
        // A null argument is replaced before super runs, so the base class always receives a
        // resource object.
        super(depotAidWorksheetFHIR == null ? new DepotAidWorksheetFHIR() : depotAidWorksheetFHIR);
        // This must run after super, because it reads the fhir field that the base class holds.
        registerProfile();
    }

    private void registerProfile(){
        // Collects the profile URLs as plain strings so they can be checked by value.
        List<String> profiles = fhir.getMeta().getProfile().stream().map(IPrimitiveType::getValue).collect(Collectors.toList());
        // With no profiles, FHIR_PROFILE is added. With other profiles but not this one, the
        // constructor throws. For example, profiles [X] throw an IllegalStateException, while [X,
        // FHIR_PROFILE] pass.
        if(profiles.isEmpty()){
            fhir.getMeta().addProfile(this.getFhirProfile());
        }else if(!profiles.contains(this.getFhirProfile())){
            throw new IllegalStateException("Main profile not among profiles "+profiles);
        }
    }

    @Override
    public Reference<DepotAidWorksheet> getReference() {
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

    public Coding getReason() {
        // Builds a new Coding around the stored reason on every call.
        return new Coding(fhir._getReason());
    }

    public DepotAidWorksheet setReason(Coding theValue) {
        // Passing null stores null in the resource. Otherwise the Coding's underlying datatype is
        // stored.
        fhir._setReason(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    public String getComment() {
        // Unwraps the StringDt to its plain String value.
        return fhir._getComment().getValue();
    }

    public DepotAidWorksheet setComment(String theValue) {
        fhir._setComment(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Time used is passed through as a raw DecimalDt with no conversion. The setter below stores
     * whatever it is given, including null.
     */
    public DecimalDt getTimeUsed() {
        return fhir._getTimeUsed();
    }

    public DepotAidWorksheet setTimeUsed(DecimalDt theValue) {
        fhir._setTimeUsed(theValue);
        return this;
    }

    /**
     * Only a getter is offered for code. No setter exists in this class.
     */
    public CodeableConceptDt getCode() {
        return fhir._getCode();
    }

    public Reference<CuraPractitioner> getAuthor() {
        // The stored reference is wrapped as a Reference typed to CuraPractitioner.
        return new Reference<>(fhir._getAuthor());
    }

    public DepotAidWorksheet setAuthor(Reference<CuraPractitioner> theValue) {
        fhir._setAuthor(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    public Date getCreated() {
        return fhir._getCreated().getValue();
    }

    public DepotAidWorksheet setCreated(Date theValue) {
        // Null clears the field. A non-null Date is wrapped in a DateDt before it is stored.
        fhir._setCreated(theValue == null ? null : new DateDt(theValue));
        return this;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        // Search values come straight from the FHIR object, keyed by the same SP_ names declared
        // above.
        return fhir.getFieldValuesForSearchParam(searchParam);
    }

    /**
     * The client parameters below are built from the SP_ names, so a query built with, say,
     * REASON_CODE targets "reason.code".
     */
    public static final TokenClientParam REASON = new TokenClientParam(SP_REASON);
    public static final UriClientParam REASON_SYSTEM = new UriClientParam(SP_REASON_SYSTEM);
    public static final StringClientParam REASON_VERSION = new StringClientParam(SP_REASON_VERSION);
    public static final StringClientParam REASON_CODE = new StringClientParam(SP_REASON_CODE);
    public static final StringClientParam REASON_DISPLAY = new StringClientParam(SP_REASON_DISPLAY);
    public static final TokenClientParam REASON_USERSELECTED = new TokenClientParam(SP_REASON_USERSELECTED);
    public static final StringClientParam COMMENT = new StringClientParam(SP_COMMENT);
    public static final TokenClientParam TIMEUSED = new TokenClientParam(SP_TIMEUSED);
    public static final TokenClientParam CODE = new TokenClientParam(SP_CODE);
    public static final TokenClientParam CODE_CODING = new TokenClientParam(SP_CODE_CODING);
    public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(SP_CODE_CODING_SYSTEM);
    public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(SP_CODE_CODING_VERSION);
    public static final StringClientParam CODE_CODING_CODE = new StringClientParam(SP_CODE_CODING_CODE);
    public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(SP_CODE_CODING_DISPLAY);
    public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(SP_CODE_CODING_USERSELECTED);
    public static final StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT);
    public static final FhirReferenceClientParam AUTHOR = new FhirReferenceClientParam(FIELD_AUTHOR);

    /**
     * CREATED is a DateClientParam, matching the date type declared on SP_CREATED.
     */
    public static final DateClientParam CREATED = new DateClientParam(SP_CREATED);

    /**
     * Asks a search to also return the resource referenced by Basic.author.
     */
    public static final Include INCLUDE_AUTHOR = new Include("Basic:author");

    /**
     * Stays null until the first call to getClientParamMap fills it.
     */
    private static Map<String, IParam> clientParamMap;

    private static void initClientParamMap(){
        // Replaces any earlier map. It is only reached from the synchronized getter while the
        // field is still null.
        clientParamMap = new HashMap<>();
        // Maps the generic "_id" key to the base class's resource id parameter, so ids can be
        // searched alongside the fields of this resource.
        clientParamMap.put("_id", FhirWrapper.RES_ID);
        clientParamMap.put(SP_REASON, REASON);
        clientParamMap.put(SP_REASON_SYSTEM, REASON_SYSTEM);
        clientParamMap.put(SP_REASON_VERSION, REASON_VERSION);
        clientParamMap.put(SP_REASON_CODE, REASON_CODE);
        clientParamMap.put(SP_REASON_DISPLAY, REASON_DISPLAY);
        clientParamMap.put(SP_REASON_USERSELECTED, REASON_USERSELECTED);
        clientParamMap.put(SP_COMMENT, COMMENT);
        clientParamMap.put(SP_TIMEUSED, TIMEUSED);
        clientParamMap.put(SP_CODE, CODE);
        clientParamMap.put(SP_CODE_CODING, CODE_CODING);
        clientParamMap.put(SP_CODE_CODING_SYSTEM, CODE_CODING_SYSTEM);
        clientParamMap.put(SP_CODE_CODING_VERSION, CODE_CODING_VERSION);
        clientParamMap.put(SP_CODE_CODING_CODE, CODE_CODING_CODE);
        clientParamMap.put(SP_CODE_CODING_DISPLAY, CODE_CODING_DISPLAY);
        clientParamMap.put(SP_CODE_CODING_USERSELECTED, CODE_CODING_USERSELECTED);
        clientParamMap.put(SP_CODE_TEXT, CODE_TEXT);
        clientParamMap.put(SP_AUTHOR, AUTHOR);
        clientParamMap.put(SP_CREATED, CREATED);
    }

    /**
     * The map is built lazily on the first call. The method is synchronized, so it is built once
     * and seen only when filled. Callers get a read-only view, so changes must go through
     * initClientParamMap.
     */
    public static synchronized Map<String, IParam> getClientParamMap() {
        if(clientParamMap==null){
            initClientParamMap();
        }
        return Collections.unmodifiableMap(clientParamMap);
    }

    @Override
    public IParam getClientParam(String searchParam) {
        // Looks the name up in the shared map. For example, "comment" gives COMMENT and
        // "reason.code" gives REASON_CODE, while an unknown name gives null through Map.get.
        return getClientParamMap().get(searchParam);
    }
}
