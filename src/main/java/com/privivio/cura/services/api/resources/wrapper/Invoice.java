/*
 * Wraps an InvoiceFHIR resource, which the platform sees under the FHIR name "Basic", in a typed
 * API for the invoice fields and their search parameters. Getters turn the resource's HAPI
 * datatypes into wrapper types such as Reference, LineItem and Identifier, or into plain Date,
 * String and enum values. Setters do the reverse and treat null as clearing the field. On
 * construction the profile URI is checked or stamped into the resource meta. The static search
 * parameter names, typed client params and includes feed a lazily built, shared lookup map that
 * getClientParam reads.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.InvoiceFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.LineItem;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.InvoiceStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * State lives in the fhir object handed to the FhirWrapper superclass. Every setter writes into it
 * and returns this, so calls can be chained, e.g. new Invoice().setStatus(s).setDate(d).
 */
public class Invoice extends FhirWrapper<InvoiceFHIR>{
    
    /**
     * getFhirId returns FHIR_ID and getFhirName returns FHIR_NAME, so the two differ ("Invoice"
     * versus "Basic"). Every search parameter path below is rooted at Basic, not Invoice.
     * registerProfile requires FHIR_PROFILE to be among the resource's meta profiles.
     */
    public static final String FHIR_ID = "Invoice";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/Invoice";
    public static final String FHIR_NAME = "Basic";

    public static final String VS_STATUS = "http://curafhir.dk/vs/invoice-status";
    
    /**
     * These names are the roots from which the SP_ search parameter keys are built by appending
     * dotted subpaths.
     */
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_DATE = "date";
    public static final String FIELD_ISSUER = "issuer";
    public static final String FIELD_LINEITEM = "lineItem";
    public static final String FIELD_CREDITS = "credits";
    public static final String FIELD_ACTIVITY = "activity";
    public static final String FIELD_RECIPIENTIDENTIFIERS = "recipientIdentifiers";
    public static final String FIELD_INVOICEMONTH = "invoiceMonth";
    public static final String FIELD_INVOICEBATCHFILEID = "invoiceBatchFileId";
    public static final String FIELD_CODE = "code";
    public static final String FIELD_SUBJECT = "subject";

    
    /**
     * Each SP_ key is the annotation path with "Basic." dropped. For example, the path
     * "Basic.lineItem.priceComponent.type" gives the key "lineItem.priceComponent.type". These
     * keys, not the hyphenated definition names, are what getClientParamMap uses as keys.
     */
    @SearchParamDefinition(name="Basic-status", path="Basic.status")
    public static final String SP_STATUS = FIELD_STATUS;

    @SearchParamDefinition(name="Basic-date", path="Basic.date")
    public static final String SP_DATE = FIELD_DATE;

    @SearchParamDefinition(name="Basic-issuer", path="Basic.issuer")
    public static final String SP_ISSUER = FIELD_ISSUER;

    @SearchParamDefinition(name="Basic-lineItem-chargeItem", path="Basic.lineItem.chargeItem")
    public static final String SP_LINEITEM_CHARGEITEM = FIELD_LINEITEM + ".chargeItem";

    @SearchParamDefinition(name="Basic-lineItem-priceComponent", path="Basic.lineItem.priceComponent")
    public static final String SP_LINEITEM_PRICECOMPONENT = FIELD_LINEITEM + ".priceComponent";

    @SearchParamDefinition(name="Basic-lineItem-priceComponent-type", path="Basic.lineItem.priceComponent.type")
    public static final String SP_LINEITEM_PRICECOMPONENT_TYPE = FIELD_LINEITEM + ".priceComponent.type";

    @SearchParamDefinition(name="Basic-lineItem-priceComponent-amount", path="Basic.lineItem.priceComponent.amount")
    public static final String SP_LINEITEM_PRICECOMPONENT_AMOUNT = FIELD_LINEITEM + ".priceComponent.amount";

    @SearchParamDefinition(name="Basic-credits", path="Basic.credits")
    public static final String SP_CREDITS = FIELD_CREDITS;

    @SearchParamDefinition(name="Basic-activity", path="Basic.activity")
    public static final String SP_ACTIVITY = FIELD_ACTIVITY;

    @SearchParamDefinition(name="Basic-recipientIdentifiers", path="Basic.recipientIdentifiers")
    public static final String SP_RECIPIENTIDENTIFIERS = FIELD_RECIPIENTIDENTIFIERS;

    @SearchParamDefinition(name="Basic-recipientIdentifiers-use", path="Basic.recipientIdentifiers.use")
    public static final String SP_RECIPIENTIDENTIFIERS_USE = FIELD_RECIPIENTIDENTIFIERS + ".use";

    @SearchParamDefinition(name="Basic-recipientIdentifiers-type", path="Basic.recipientIdentifiers.type")
    public static final String SP_RECIPIENTIDENTIFIERS_TYPE = FIELD_RECIPIENTIDENTIFIERS + ".type";

    @SearchParamDefinition(name="Basic-recipientIdentifiers-type-coding", path="Basic.recipientIdentifiers.type.coding")
    public static final String SP_RECIPIENTIDENTIFIERS_TYPE_CODING = FIELD_RECIPIENTIDENTIFIERS + ".type.coding";

    @SearchParamDefinition(name="Basic-recipientIdentifiers-type-coding-system", path="Basic.recipientIdentifiers.type.coding.system")
    public static final String SP_RECIPIENTIDENTIFIERS_TYPE_CODING_SYSTEM = FIELD_RECIPIENTIDENTIFIERS + ".type.coding.system";

    @SearchParamDefinition(name="Basic-recipientIdentifiers-type-coding-version", path="Basic.recipientIdentifiers.type.coding.version")
    public static final String SP_RECIPIENTIDENTIFIERS_TYPE_CODING_VERSION = FIELD_RECIPIENTIDENTIFIERS + ".type.coding.version";

    @SearchParamDefinition(name="Basic-recipientIdentifiers-type-coding-code", path="Basic.recipientIdentifiers.type.coding.code")
    public static final String SP_RECIPIENTIDENTIFIERS_TYPE_CODING_CODE = FIELD_RECIPIENTIDENTIFIERS + ".type.coding.code";

    @SearchParamDefinition(name="Basic-recipientIdentifiers-type-coding-display", path="Basic.recipientIdentifiers.type.coding.display")
    public static final String SP_RECIPIENTIDENTIFIERS_TYPE_CODING_DISPLAY = FIELD_RECIPIENTIDENTIFIERS + ".type.coding.display";

    @SearchParamDefinition(name="Basic-recipientIdentifiers-type-coding-userSelected", path="Basic.recipientIdentifiers.type.coding.userSelected")
    public static final String SP_RECIPIENTIDENTIFIERS_TYPE_CODING_USERSELECTED = FIELD_RECIPIENTIDENTIFIERS + ".type.coding.userSelected";

    @SearchParamDefinition(name="Basic-recipientIdentifiers-type-text", path="Basic.recipientIdentifiers.type.text")
    public static final String SP_RECIPIENTIDENTIFIERS_TYPE_TEXT = FIELD_RECIPIENTIDENTIFIERS + ".type.text";

    @SearchParamDefinition(name="Basic-recipientIdentifiers-system", path="Basic.recipientIdentifiers.system")
    public static final String SP_RECIPIENTIDENTIFIERS_SYSTEM = FIELD_RECIPIENTIDENTIFIERS + ".system";

    @SearchParamDefinition(name="Basic-recipientIdentifiers-value", path="Basic.recipientIdentifiers.value")
    public static final String SP_RECIPIENTIDENTIFIERS_VALUE = FIELD_RECIPIENTIDENTIFIERS + ".value";

    @SearchParamDefinition(name="Basic-recipientIdentifiers-period", path="Basic.recipientIdentifiers.period")
    public static final String SP_RECIPIENTIDENTIFIERS_PERIOD = FIELD_RECIPIENTIDENTIFIERS + ".period";

    /**
     * Unlike their neighbours, the period start and end keys are hyphenated literals,
     * "recipientIdentifiers-period-start" and "recipientIdentifiers-period-end", not
     * FIELD_RECIPIENTIDENTIFIERS plus a dotted suffix. Lookups through getClientParam must use
     * exactly these strings.
     */
    @SearchParamDefinition(name="Basic-recipientIdentifiers-period-start", path="Basic.recipientIdentifiers.period.start")
    public static final String SP_RECIPIENTIDENTIFIERS_PERIOD_START = "recipientIdentifiers-period-start";

    @SearchParamDefinition(name="Basic-recipientIdentifiers-period-end", path="Basic.recipientIdentifiers.period.end")
    public static final String SP_RECIPIENTIDENTIFIERS_PERIOD_END = "recipientIdentifiers-period-end";

    @SearchParamDefinition(name="Basic-recipientIdentifiers-assigner", path="Basic.recipientIdentifiers.assigner")
    public static final String SP_RECIPIENTIDENTIFIERS_ASSIGNER = FIELD_RECIPIENTIDENTIFIERS + ".assigner";

    @SearchParamDefinition(name="Basic-invoiceMonth", path="Basic.invoiceMonth")
    public static final String SP_INVOICEMONTH = FIELD_INVOICEMONTH;

    @SearchParamDefinition(name="Basic-invoiceBatchFileId", path="Basic.invoiceBatchFileId")
    public static final String SP_INVOICEBATCHFILEID = FIELD_INVOICEBATCHFILEID;

    @SearchParamDefinition(name="Basic-code", path="Basic.code")
    public static final String SP_CODE = FIELD_CODE;

    @SearchParamDefinition(name="Basic-code-coding", path="Basic.code.coding")
    public static final String SP_CODE_CODING = FIELD_CODE + ".coding";

    @SearchParamDefinition(name="Basic-code-coding-system", path="Basic.code.coding.system")
    public static final String SP_CODE_CODING_SYSTEM = FIELD_CODE + ".coding.system";

    @SearchParamDefinition(name="Basic-code-coding-version", path="Basic.code.coding.version")
    public static final String SP_CODE_CODING_VERSION = FIELD_CODE + ".coding.version";

    @SearchParamDefinition(name="Basic-code-coding-code", path="Basic.code.coding.code")
    public static final String SP_CODE_CODING_CODE = FIELD_CODE + ".coding.code";

    @SearchParamDefinition(name="Basic-code-coding-display", path="Basic.code.coding.display")
    public static final String SP_CODE_CODING_DISPLAY = FIELD_CODE + ".coding.display";

    @SearchParamDefinition(name="Basic-code-coding-userSelected", path="Basic.code.coding.userSelected")
    public static final String SP_CODE_CODING_USERSELECTED = FIELD_CODE + ".coding.userSelected";

    @SearchParamDefinition(name="Basic-code-text", path="Basic.code.text")
    public static final String SP_CODE_TEXT = FIELD_CODE + ".text";

    @SearchParamDefinition(name="Basic-subject", path="Basic.subject")
    public static final String SP_SUBJECT = FIELD_SUBJECT;
    /**
     * Each client param's class matches the kind of value its field holds: StringClientParam for
     * text, DateClientParam for dates, TokenClientParam for codes and identifiers, UriClientParam
     * for system URIs and FhirReferenceClientParam for references. Each one is built from its SP_
     * key so it can be registered under that same key in clientParamMap.
     */
    public static final StringClientParam STATUS = new StringClientParam(SP_STATUS);
    public static final DateClientParam DATE = new DateClientParam(SP_DATE);
    public static final FhirReferenceClientParam ISSUER = new FhirReferenceClientParam(SP_ISSUER);
    public static final FhirReferenceClientParam LINEITEM_CHARGEITEM = new FhirReferenceClientParam(SP_LINEITEM_CHARGEITEM);
    public static final TokenClientParam LINEITEM_PRICECOMPONENT = new TokenClientParam(SP_LINEITEM_PRICECOMPONENT);
    public static final StringClientParam LINEITEM_PRICECOMPONENT_TYPE = new StringClientParam(SP_LINEITEM_PRICECOMPONENT_TYPE);
    public static final TokenClientParam LINEITEM_PRICECOMPONENT_AMOUNT = new TokenClientParam(SP_LINEITEM_PRICECOMPONENT_AMOUNT);
    public static final FhirReferenceClientParam CREDITS = new FhirReferenceClientParam(SP_CREDITS);
    public static final FhirReferenceClientParam ACTIVITY = new FhirReferenceClientParam(SP_ACTIVITY);
    public static final TokenClientParam RECIPIENTIDENTIFIERS = new TokenClientParam(SP_RECIPIENTIDENTIFIERS);
    public static final StringClientParam RECIPIENTIDENTIFIERS_USE = new StringClientParam(SP_RECIPIENTIDENTIFIERS_USE);
    public static final TokenClientParam RECIPIENTIDENTIFIERS_TYPE = new TokenClientParam(SP_RECIPIENTIDENTIFIERS_TYPE);
    public static final TokenClientParam RECIPIENTIDENTIFIERS_TYPE_CODING = new TokenClientParam(SP_RECIPIENTIDENTIFIERS_TYPE_CODING);
    public static final UriClientParam RECIPIENTIDENTIFIERS_TYPE_CODING_SYSTEM = new UriClientParam(SP_RECIPIENTIDENTIFIERS_TYPE_CODING_SYSTEM);
    public static final StringClientParam RECIPIENTIDENTIFIERS_TYPE_CODING_VERSION = new StringClientParam(SP_RECIPIENTIDENTIFIERS_TYPE_CODING_VERSION);
    public static final StringClientParam RECIPIENTIDENTIFIERS_TYPE_CODING_CODE = new StringClientParam(SP_RECIPIENTIDENTIFIERS_TYPE_CODING_CODE);
    public static final StringClientParam RECIPIENTIDENTIFIERS_TYPE_CODING_DISPLAY = new StringClientParam(SP_RECIPIENTIDENTIFIERS_TYPE_CODING_DISPLAY);
    public static final TokenClientParam RECIPIENTIDENTIFIERS_TYPE_CODING_USERSELECTED = new TokenClientParam(SP_RECIPIENTIDENTIFIERS_TYPE_CODING_USERSELECTED);
    public static final StringClientParam RECIPIENTIDENTIFIERS_TYPE_TEXT = new StringClientParam(SP_RECIPIENTIDENTIFIERS_TYPE_TEXT);
    public static final UriClientParam RECIPIENTIDENTIFIERS_SYSTEM = new UriClientParam(SP_RECIPIENTIDENTIFIERS_SYSTEM);
    public static final StringClientParam RECIPIENTIDENTIFIERS_VALUE = new StringClientParam(SP_RECIPIENTIDENTIFIERS_VALUE);
    public static final DateClientParam RECIPIENTIDENTIFIERS_PERIOD = new DateClientParam(SP_RECIPIENTIDENTIFIERS_PERIOD);
    public static final DateClientParam RECIPIENTIDENTIFIERS_PERIOD_START = new DateClientParam(SP_RECIPIENTIDENTIFIERS_PERIOD_START);
    public static final DateClientParam RECIPIENTIDENTIFIERS_PERIOD_END = new DateClientParam(SP_RECIPIENTIDENTIFIERS_PERIOD_END);
    public static final FhirReferenceClientParam RECIPIENTIDENTIFIERS_ASSIGNER = new FhirReferenceClientParam(SP_RECIPIENTIDENTIFIERS_ASSIGNER);
    public static final DateClientParam INVOICEMONTH = new DateClientParam(SP_INVOICEMONTH);
    public static final StringClientParam INVOICEBATCHFILEID = new StringClientParam(SP_INVOICEBATCHFILEID);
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
     * Each include name is "Basic:" plus the SP_ key, e.g. INCLUDE_LINEITEM_CHARGEITEM is
     * "Basic:lineItem.chargeItem". Includes exist for issuer, lineItem.chargeItem, credits,
     * activity and subject.
     */
    public static final Include INCLUDE_ISSUER = new Include("Basic:"+SP_ISSUER);
    public static final Include INCLUDE_LINEITEM_CHARGEITEM = new Include("Basic:"+SP_LINEITEM_CHARGEITEM);
    public static final Include INCLUDE_CREDITS = new Include("Basic:"+SP_CREDITS);
    public static final Include INCLUDE_ACTIVITY = new Include("Basic:"+SP_ACTIVITY);
    public static final Include INCLUDE_SUBJECT = new Include("Basic:"+SP_SUBJECT);

    /**
     * Delegates with null, so the other constructor creates an empty InvoiceFHIR and
     * registerProfile then adds FHIR_PROFILE to its meta.
     */
    public Invoice(){
        this(null);
    }
    
    /**
     * The null check runs inside the super call so the superclass never receives null.
     * registerProfile must come after super because it reads the fhir object that super stores.
     */
    public Invoice(InvoiceFHIR fhir){
        super(fhir == null ? new InvoiceFHIR() : fhir);
        registerProfile();
    }

    /**
     * Collects the profile URI strings from the resource meta and handles three cases. No
     * profiles: FHIR_PROFILE is added. FHIR_PROFILE already listed: nothing changes. Other
     * profiles but not this one: the constructor throws. For example, a resource carrying only
     * some other profile URI cannot be wrapped as an Invoice.
     */
    private void registerProfile(){
        List<String> profiles = fhir.getMeta().getProfile().stream().map((profile) -> profile.getValue()).collect(Collectors.toList());
        if (profiles.isEmpty()){
            fhir.getMeta().addProfile(getFhirProfile());
        }else if (!profiles.contains(getFhirProfile())){
                // Includes the full list of profiles found so a failed construction shows which
                // profiles the resource did carry.
                throw new IllegalStateException("Main profile not among profiles " + profiles);
        }
    }

    @Override
    public Reference<Invoice> getReference(){
        return new Reference<Invoice>(this);
    }
    
    @Override
    public String getFhirName(){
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
     * Returns null when the status element is empty. Otherwise the bound code's enum value is cast
     * to InvoiceStatus.
     */
    public InvoiceStatus getStatus(){
        return fhir._getStatus().isEmpty() ? null : (InvoiceStatus) fhir._getStatus().getValueAsEnum();
    }
    public Invoice setStatus(InvoiceStatus theValue){
        // A null argument passes null to _setStatus. Otherwise the value is wrapped in a
        // BoundCodeDt tied to InvoiceStatus.VALUESET_BINDER, so the stored code comes from that
        // enum.
        fhir._setStatus(theValue == null? null : new BoundCodeDt<InvoiceStatus>(InvoiceStatus.VALUESET_BINDER, theValue));
        return this;
    }

    /**
     * Unlike getStatus there is no empty check here: the result is whatever value the DateDt
     * returned by _getDate holds.
     */
    public Date getDate(){
        return fhir._getDate().getValue();
    }
    public Invoice setDate(Date theValue){
        // Wraps the Date in a DateDt. A null argument passes null to _setDate.
        fhir._setDate(theValue == null ? null : new DateDt(theValue));
        return this;
    }

    /**
     * Wraps whatever _getIssuer returns in a new Reference<CuraOrganization> on every call, with
     * no empty check, so callers receive a wrapper even when no issuer was set.
     */
    public Reference<CuraOrganization> getIssuer(){
        return new Reference<CuraOrganization>(fhir._getIssuer());
    }
    public Invoice setIssuer(Reference<CuraOrganization> theValue){
        // Stores the reference's base datatype from getBaseDt. A null argument passes null through
        // to _setIssuer.
        fhir._setIssuer(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * The invoice holds a single line item, not a list. A new LineItem wrapper is built around
     * _getLineItem on each call.
     */
    public LineItem getLineItem(){
        return new LineItem(fhir._getLineItem());
    }
    public Invoice setLineItem(LineItem theValue){
        fhir._setLineItem(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Credits point at another Invoice, so the reference is typed Reference<Invoice>, the same
     * type getReference returns.
     */
    public Reference<Invoice> getCredits(){
        return new Reference<Invoice>(fhir._getCredits());
    }
    public Invoice setCredits(Reference<Invoice> theValue){
        fhir._setCredits(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * The activity reference is typed to CuraGrantedProcedureRequest and is searchable through
     * ACTIVITY and included through INCLUDE_ACTIVITY.
     */
    public Reference<CuraGrantedProcedureRequest> getActivity(){
        return new Reference<CuraGrantedProcedureRequest>(fhir._getActivity());
    }
    public Invoice setActivity(Reference<CuraGrantedProcedureRequest> theValue){
        fhir._setActivity(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Builds a fresh list that wraps each IdentifierDt in an Identifier, in order, keeping null
     * entries as null. The list is unmodifiable, so calling add on it throws. New identifiers go
     * through addRecipientIdentifiers instead.
     */
    public List<Identifier> getRecipientIdentifierses(){
        List<IdentifierDt> baseDts = fhir._getRecipientIdentifiers();
        List<Identifier> realObjs = new ArrayList<Identifier>();
        for (IdentifierDt baseDt : baseDts){
            realObjs.add(baseDt == null ? null : new Identifier(baseDt));
        }
        return Collections.unmodifiableList(realObjs);
    }
    /**
     * A null list passes null to _setRecipientIdentifiers. Otherwise each Identifier is unwrapped
     * with getBaseDt into a new list of the same order and length, null entries kept, and that
     * list replaces the stored one.
     */
    public Invoice setRecipientIdentifierses(List<Identifier> curaObjs){
        if (curaObjs == null){
            fhir._setRecipientIdentifiers(null);
            return this;
        }
        List<IdentifierDt> baseDts = new ArrayList<IdentifierDt>();
        for (Identifier curaObj : curaObjs){
            baseDts.add(curaObj == null ? null : curaObj.getBaseDt());
        }
        fhir._setRecipientIdentifiers(baseDts);
        return this;
    }
    /**
     * Appends to the list returned by _getRecipientIdentifiers, after any existing entries; a null
     * argument appends a null entry.
     */
    public Invoice addRecipientIdentifiers(Identifier curaObj){
        fhir._getRecipientIdentifiers().add(curaObj == null ? null : curaObj.getBaseDt());
        return this;
    }
    /**
     * Creates an empty Identifier, appends it through the method above, and returns it for the
     * caller to fill in.
     */
    public Identifier addRecipientIdentifiers(){
        Identifier newCuraObj = new Identifier();
        addRecipientIdentifiers(newCuraObj);
        return newCuraObj;
    }

    /**
     * invoiceMonth is stored as a DateDt like date and is searched with the DateClientParam
     * INVOICEMONTH.
     */
    public Date getInvoiceMonth(){
        return fhir._getInvoiceMonth().getValue();
    }
    public Invoice setInvoiceMonth(Date theValue){
        fhir._setInvoiceMonth(theValue == null ? null : new DateDt(theValue));
        return this;
    }

    /**
     * Returns the StringDt's value with no empty check; the setter turns null into a null element.
     */
    public String getInvoiceBatchFileId(){
        return fhir._getInvoiceBatchFileId().getValue();
    }
    public Invoice setInvoiceBatchFileId(String theValue){
        fhir._setInvoiceBatchFileId(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Returns the raw CodeableConceptDt, not a wrapper type, and no matching setter is declared
     * here.
     */
    public CodeableConceptDt getCode(){
        return fhir._getCode();
    }

    /**
     * The citizen accessors read and write the subject element, so the search key for them is
     * SP_SUBJECT ("subject"), not "citizen".
     */
    public Reference<CuraCitizen> getCitizen(){
        return new Reference<CuraCitizen>(fhir._getSubject());
    }
    public Invoice setCitizen(Reference<CuraCitizen> theValue){
        fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Delegates to InvoiceFHIR, which resolves the same SP_ keys used in clientParamMap to field
     * values.
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        return fhir.getFieldValuesForSearchParam(searchParam);
    }

    /**
     * Static and shared by all instances. It stays null until the first getClientParamMap call
     * builds it.
     */
    private static Map<String,IParam> clientParamMap;
    /**
     * Registers "_id" against RES_ID, which is defined outside this class, and registers every SP_
     * key against the client param built from it. A search parameter added above needs a put here
     * too, or getClientParam returns null for it.
     */
    private static void initClientParamMap(){
        clientParamMap = new HashMap<String, IParam>();
        clientParamMap.put("_id",RES_ID);
        clientParamMap.put(SP_STATUS,STATUS);
        clientParamMap.put(SP_DATE,DATE);
        clientParamMap.put(SP_ISSUER,ISSUER);
        clientParamMap.put(SP_LINEITEM_CHARGEITEM,LINEITEM_CHARGEITEM);
        clientParamMap.put(SP_LINEITEM_PRICECOMPONENT,LINEITEM_PRICECOMPONENT);
        clientParamMap.put(SP_LINEITEM_PRICECOMPONENT_TYPE,LINEITEM_PRICECOMPONENT_TYPE);
        clientParamMap.put(SP_LINEITEM_PRICECOMPONENT_AMOUNT,LINEITEM_PRICECOMPONENT_AMOUNT);
        clientParamMap.put(SP_CREDITS,CREDITS);
        clientParamMap.put(SP_ACTIVITY,ACTIVITY);
        clientParamMap.put(SP_RECIPIENTIDENTIFIERS,RECIPIENTIDENTIFIERS);
        clientParamMap.put(SP_RECIPIENTIDENTIFIERS_USE,RECIPIENTIDENTIFIERS_USE);
        clientParamMap.put(SP_RECIPIENTIDENTIFIERS_TYPE,RECIPIENTIDENTIFIERS_TYPE);
        clientParamMap.put(SP_RECIPIENTIDENTIFIERS_TYPE_CODING,RECIPIENTIDENTIFIERS_TYPE_CODING);
        clientParamMap.put(SP_RECIPIENTIDENTIFIERS_TYPE_CODING_SYSTEM,RECIPIENTIDENTIFIERS_TYPE_CODING_SYSTEM);
        clientParamMap.put(SP_RECIPIENTIDENTIFIERS_TYPE_CODING_VERSION,RECIPIENTIDENTIFIERS_TYPE_CODING_VERSION);
        clientParamMap.put(SP_RECIPIENTIDENTIFIERS_TYPE_CODING_CODE,RECIPIENTIDENTIFIERS_TYPE_CODING_CODE);
        clientParamMap.put(SP_RECIPIENTIDENTIFIERS_TYPE_CODING_DISPLAY,RECIPIENTIDENTIFIERS_TYPE_CODING_DISPLAY);
        clientParamMap.put(SP_RECIPIENTIDENTIFIERS_TYPE_CODING_USERSELECTED,RECIPIENTIDENTIFIERS_TYPE_CODING_USERSELECTED);
        clientParamMap.put(SP_RECIPIENTIDENTIFIERS_TYPE_TEXT,RECIPIENTIDENTIFIERS_TYPE_TEXT);
        clientParamMap.put(SP_RECIPIENTIDENTIFIERS_SYSTEM,RECIPIENTIDENTIFIERS_SYSTEM);
        clientParamMap.put(SP_RECIPIENTIDENTIFIERS_VALUE,RECIPIENTIDENTIFIERS_VALUE);
        clientParamMap.put(SP_RECIPIENTIDENTIFIERS_PERIOD,RECIPIENTIDENTIFIERS_PERIOD);
        clientParamMap.put(SP_RECIPIENTIDENTIFIERS_PERIOD_START,RECIPIENTIDENTIFIERS_PERIOD_START);
        clientParamMap.put(SP_RECIPIENTIDENTIFIERS_PERIOD_END,RECIPIENTIDENTIFIERS_PERIOD_END);
        clientParamMap.put(SP_RECIPIENTIDENTIFIERS_ASSIGNER,RECIPIENTIDENTIFIERS_ASSIGNER);
        clientParamMap.put(SP_INVOICEMONTH,INVOICEMONTH);
        clientParamMap.put(SP_INVOICEBATCHFILEID,INVOICEBATCHFILEID);
        clientParamMap.put(SP_CODE,CODE);
        clientParamMap.put(SP_CODE_CODING,CODE_CODING);
        clientParamMap.put(SP_CODE_CODING_SYSTEM,CODE_CODING_SYSTEM);
        clientParamMap.put(SP_CODE_CODING_VERSION,CODE_CODING_VERSION);
        clientParamMap.put(SP_CODE_CODING_CODE,CODE_CODING_CODE);
        clientParamMap.put(SP_CODE_CODING_DISPLAY,CODE_CODING_DISPLAY);
        clientParamMap.put(SP_CODE_CODING_USERSELECTED,CODE_CODING_USERSELECTED);
        clientParamMap.put(SP_CODE_TEXT,CODE_TEXT);
        clientParamMap.put(SP_SUBJECT,SUBJECT);
        
    }
    /**
     * Synchronized so that concurrent first calls build the map only once. Each call wraps the
     * shared map in an unmodifiable view so callers cannot change it.
     */
    public static synchronized Map<String,IParam> getClientParamMap(){
        if (clientParamMap == null) 
            initClientParamMap();
        return Collections.unmodifiableMap(clientParamMap);
    }
    /**
     * Looks the name up in the shared map and returns null for unknown names. For example,
     * "status" returns STATUS, while the definition name "Basic-status" returns null.
     */
    @Override
    public IParam getClientParam(String searchParam){
        return getClientParamMap().get(searchParam);
    }
}
