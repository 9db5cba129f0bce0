package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.DecimalDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraCashHoldingEntryFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.TransactionType;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.hl7.fhir.instance.model.api.IAnyResource;

/**
 * Wraps a CuraCashHoldingEntryFHIR, exposed as a FHIR "Basic" resource under FHIR_PROFILE, and
 * offers typed getters and setters that convert between plain Java values and FHIR datatypes.
 */
public class CuraCashHoldingEntry extends FhirWrapper<CuraCashHoldingEntryFHIR> {

    /**
     * Resource type name; it must match the "Basic" prefix used in the search parameter names and
     * in the Include modifiers below.
     */
    public static final String FHIR_NAME    = "Basic";
    public static final String FHIR_ID      = "CuraCashHoldingEntry";
    /**
     * The profile URL that registerProfile adds to, or requires in, the wrapped object's meta.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraCashHoldingEntry";

    /**
     * The value set URL for transaction types, the concept behind setType and getType.
     */
    public static final String VS_TYPE = "http://curafhir.dk/vs/transactionType";

    /**
     * Search parameters<br/>
     */
    // @formatter:off
    // ======================================================= CODE ROOT ==========================================================
    /** 
     * Code of the cash holding entry<br/>
     * Expecting a Concept
     */
    @SearchParamDefinition(name="Basic-code", path="Basic.code")
    public static final String SP_CODE = "code";
    /** 
     * Coding of the code<br/>
     * Expecting a Coding
     */
    @SearchParamDefinition(name="Basic-code-coding", path="Basic.code.coding")
    public static final String SP_CODE_CODING = "code.coding";
    /** 
     * Symbol of the code coding<br/>
     * Expecting a String
     */
    @SearchParamDefinition(name="Basic-code-coding-code", path="Basic.code.coding.code")
    public static final String SP_CODE_CODING_CODE = "code.coding.code";
    /** 
     * Display text of the code coding<br/>
     * Expecting a String
     */
    @SearchParamDefinition(name="Basic-code-coding-display", path="Basic.code.coding.display")
    public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";
    /** 
     * Identity of the terminology system of the code coding<br/>
     * Expecting a URI
     */
    @SearchParamDefinition(name="Basic-code-coding-system", path="Basic.code.coding.system")
    public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";
    /** 
     * Version of the system - if relevant<br/>
     * Expecting a String
     */
    @SearchParamDefinition(name="Basic-code-coding-version", path="Basic.code.coding.version")
    public static final String SP_CODE_CODING_VERSION = "code.coding.version";
    /** 
     * If this coding was chosen directly by the user<br/>
     * Expecting a Boolean
     */
    @SearchParamDefinition(name="Basic-code-coding-userSelected", path="Basic.code.coding.userSelected")
    public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";
    /** 
     * Plain text of the code<br/>
     * Expecting a String
     */
    @SearchParamDefinition(name="Basic-code-text", path="Basic.code.text")
    public static final String SP_CODE_TEXT = "code.text";
    /** 
     * Comments on the cash holding entry<br/>
     * Expecting a String
     */
    @SearchParamDefinition(name="Basic-comments", path="Basic.comments")
    public static final String SP_COMMENTS = "comments";
    /** 
     * Indicates the date the Cash Holding Entry was created<br/>
     * Expecting a DateTimeDt
     */
    @SearchParamDefinition(name="Basic-createDate", path="Basic.createDate")
    public static final String SP_CREATEDATE = "createDate";
    /** 
     * The practitioner who certifies the cash holding entry.<br/>
     * Expecting a referenced practitioner<br/>
     * Include this practitioner by using INCLUDE_CERTIFYBY
     */
    @SearchParamDefinition(name="Basic-certifyBy", path="Basic.certifyBy")
    public static final String SP_CERTIFYBY = "certifyBy";
    /** 
     * Indicates the date the cash holding entry was certified<br/>
     * Expecting a DateTimeDt
     */
    @SearchParamDefinition(name="Basic-certifyDate", path="Basic.certifyDate")
    public static final String SP_CERTIFYDATE = "certifyDate";
    /** 
     * Identifies the cash holding account related for the transaction<br/>
     * Expecting a referenced cash holding account<br/>
     * Include this account by using INCLUDE_ACCOUNT
     */
    @SearchParamDefinition(name="Basic-account", path="Basic.account")
    public static final String SP_ACCOUNT = "account";
    /** 
     * The amount that was paid/owed<br/>
     * Expecting a Decimal
     */
    @SearchParamDefinition(name="Basic-amount", path="Basic.amount")
    public static final String SP_AMOUNT = "amount";
    /** 
     * The balance<br/>
     * Expecting a Decimal
     */
    @SearchParamDefinition(name="Basic-balance", path="Basic.balance")
    public static final String SP_BALANCE = "balance";
    /** 
     * The receipt number of an official receipt<br/>
     * Expecting an Integer
     */
    @SearchParamDefinition(name="Basic-receiptNumber", path="Basic.receiptNumber")
    public static final String SP_RECEIPTNUMBER = "receiptNumber";
    /** 
     * The type of transaction represented by the cash holding entry<br/>
     * Expecting a Concept
     */
    @SearchParamDefinition(name="Basic-type", path="Basic.type")
    public static final String SP_TYPE = "type";
    /** 
     * Coding of the transaction type<br/>
     * Expecting a Coding
     */
    @SearchParamDefinition(name="Basic-type-coding", path="Basic.type.coding")
    public static final String SP_TYPE_CODING = "type.coding";
    /** 
     * Symbol of the transaction type coding<br/>
     * Expecting a String
     */
    @SearchParamDefinition(name="Basic-type-coding-code", path="Basic.type.coding.code")
    public static final String SP_TYPE_CODING_CODE = "type.coding.code";
    /** 
     * Display text of the transaction type coding<br/>
     * Expecting a String
     */
    @SearchParamDefinition(name="Basic-type-coding-display", path="Basic.type.coding.display")
    public static final String SP_TYPE_CODING_DISPLAY = "type.coding.display";
    /** 
     * Identity of the terminology system of the transaction type coding<br/>
     * Expecting a URI
     */
    @SearchParamDefinition(name="Basic-type-coding-system", path="Basic.type.coding.system")
    public static final String SP_TYPE_CODING_SYSTEM = "type.coding.system";
    /** 
     * Version of the system - if relevant<br/>
     * Expecting a String
     */
    @SearchParamDefinition(name="Basic-type-coding-version", path="Basic.type.coding.version")
    public static final String SP_TYPE_CODING_VERSION = "type.coding.version";
    /** 
     * If this coding was chosen directly by the user<br/>
     * Expecting a Boolean
     */
    @SearchParamDefinition(name="Basic-type-coding-userSelected", path="Basic.type.coding.userSelected")
    public static final String SP_TYPE_CODING_USERSELECTED = "type.coding.userSelected";
    /** 
     * Plain text of the transaction type<br/>
     * Expecting a String
     */
    @SearchParamDefinition(name="Basic-type-text", path="Basic.type.text")
    public static final String SP_TYPE_TEXT = "type.text";
    // ======================================================== CODE ROOT =========================================================

    // @formatter:on

    /**
     * Field names<br/>
     */
    // @formatter: off

    // ======================================================= CODE ROOT ==========================================================
    /** 
     * Code of the cash holding entry<br/>
     * Expecting a Concept
     */
    public static final String FIELD_CODE = "code";
    /** 
     * Comments on the cash holding entry<br/>
     * Expecting a String
     */
    public static final String FIELD_COMMENTS = "comments";
    /** 
     * Indicates the date the Cash Holding Entry was created<br/>
     * Expecting a DateTimeDt
     */
    public static final String FIELD_CREATEDATE = "createDate";
    /** 
     * The practitioner who certifies the cash holding entry.<br/>
     * Expecting a referenced practitioner<br/>
     * Include this practitioner by using INCLUDE_CERTIFYBY
     */
    public static final String FIELD_CERTIFYBY = "certifyBy";
    /** 
     * Indicates the date the cash holding entry was certified<br/>
     * Expecting a DateTimeDt
     */
    public static final String FIELD_CERTIFYDATE = "certifyDate";
    /** 
     * Identifies the cash holding account related for the transaction<br/>
     * Expecting a referenced cash holding account<br/>
     * Include this account by using INCLUDE_ACCOUNT
     */
    public static final String FIELD_ACCOUNT = "account";
    /** 
     * The amount that was paid/owed<br/>
     * Expecting a Decimal
     */
    public static final String FIELD_AMOUNT = "amount";
    /** 
     * The balance<br/>
     * Expecting a Decimal
     */
    public static final String FIELD_BALANCE = "balance";
    /** 
     * The receipt number of an official receipt<br/>
     * Expecting an Integer
     */
    public static final String FIELD_RECEIPTNUMBER = "receiptNumber";
    /** 
     * The type of transaction represented by the cash holding entry<br/>
     * Expecting a Concept
     */
    public static final String FIELD_TYPE = "type";
    // ======================================================== CODE ROOT =========================================================
    // @formatter: on

    /**
     * Client search parameters<br/>
     */
    // @formatter:off
    // ======================================================= CODE ROOT ==========================================================
    /** 
     * Indicates the date the Cash Holding Entry was created<br/>
     * Expecting a DateClientParam
     */
    public static final DateClientParam CREATEDATE = new DateClientParam(SP_CREATEDATE);
    /** 
     * Identifies the cash holding account related for the transaction<br/>
     * Expecting a ReferenceClientParam<br/>
     * Include this account by using INCLUDE_ACCOUNT
     */
    public static final FhirReferenceClientParam ACCOUNT = new FhirReferenceClientParam(SP_ACCOUNT);
    /** 
     * The type of transaction represented by the cash holding entry<br/>
     * Expecting a TokenClientParam
     */
    public static final TokenClientParam TYPE = new TokenClientParam(SP_TYPE);
    /** 
     * Coding of the transaction type<br/>
     * Expecting a TokenClientParam
     */
    public static final TokenClientParam TYPE_CODING = new TokenClientParam(SP_TYPE_CODING);
    /** 
     * Identity of the terminology system of the transaction type coding<br/>
     * Expecting a UriClientParam
     */
    public static final UriClientParam TYPE_CODING_SYSTEM = new UriClientParam(SP_TYPE_CODING_SYSTEM);
    /** 
     * Version of the system - if relevant<br/>
     * Expecting a StringClientParam
     */
    public static final StringClientParam TYPE_CODING_VERSION = new StringClientParam(SP_TYPE_CODING_VERSION);
    /** 
     * Symbol of the transaction type coding<br/>
     * Expecting a StringClientParam
     */
    public static final StringClientParam TYPE_CODING_CODE = new StringClientParam(SP_TYPE_CODING_CODE);
    /** 
     * Display text of the transaction type coding<br/>
     * Expecting a StringClientParam
     */
    public static final StringClientParam TYPE_CODING_DISPLAY = new StringClientParam(SP_TYPE_CODING_DISPLAY);
    /** 
     * If this coding was chosen directly by the user<br/>
     * Expecting a TokenClientParam
     */
    public static final TokenClientParam TYPE_CODING_USERSELECTED = new TokenClientParam(SP_TYPE_CODING_USERSELECTED);
    /** 
     * Plain text of the transaction type<br/>
     * Expecting a StringClientParam
     */
    public static final StringClientParam TYPE_TEXT = new StringClientParam(SP_TYPE_TEXT);
    /** 
     * The amount that was paid/owed<br/>
     * Expecting a TokenClientParam
     */
    public static final TokenClientParam AMOUNT = new TokenClientParam(SP_AMOUNT);
    /** 
     * The balance<br/>
     * Expecting a TokenClientParam
     */
    public static final TokenClientParam BALANCE = new TokenClientParam(SP_BALANCE);
    /** 
     * The receipt number of an official receipt<br/>
     * Expecting a TokenClientParam
     */
    public static final TokenClientParam RECEIPTNUMBER = new TokenClientParam(SP_RECEIPTNUMBER);
    /** 
     * Comments on the cash holding entry<br/>
     * Expecting a StringClientParam
     */
    public static final StringClientParam COMMENTS = new StringClientParam(SP_COMMENTS);
    /** 
     * Indicates the date the cash holding entry was certified<br/>
     * Expecting a DateClientParam
     */
    public static final DateClientParam CERTIFYDATE = new DateClientParam(SP_CERTIFYDATE);
    /** 
     * The practitioner who certifies the cash holding entry.<br/>
     * Expecting a ReferenceClientParam<br/>
     * Include this practitioner by using INCLUDE_CERTIFYBY
     */
    public static final FhirReferenceClientParam CERTIFYBY = new FhirReferenceClientParam(SP_CERTIFYBY);
    /** 
     * Code of the cash holding entry<br/>
     * Expecting a TokenClientParam
     */
    public static final TokenClientParam CODE = new TokenClientParam(SP_CODE);
    /** 
     * Coding of the code<br/>
     * Expecting a TokenClientParam
     */
    public static final TokenClientParam CODE_CODING = new TokenClientParam(SP_CODE_CODING);
    /** 
     * Identity of the terminology system of the code coding<br/>
     * Expecting a UriClientParam
     */
    public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(SP_CODE_CODING_SYSTEM);
    /** 
     * Version of the system - if relevant<br/>
     * Expecting a StringClientParam
     */
    public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(SP_CODE_CODING_VERSION);
    /** 
     * Symbol of the code coding<br/>
     * Expecting a StringClientParam
     */
    public static final StringClientParam CODE_CODING_CODE = new StringClientParam(SP_CODE_CODING_CODE);
    /** 
     * Display text of the code coding<br/>
     * Expecting a StringClientParam
     */
    public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(SP_CODE_CODING_DISPLAY);
    /** 
     * If this coding was chosen directly by the user<br/>
     * Expecting a TokenClientParam
     */
    public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(SP_CODE_CODING_USERSELECTED);
    /** 
     * Plain text of the code<br/>
     * Expecting a StringClientParam
     */
    public static final StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT);
    // ======================================================== CODE ROOT =========================================================
    // @formatter:on

    /**
     * Include modifiers<br/>
     */
    // @formatter:off
    /** 
     * Identifies the cash holding account related for the transaction<br/>
     */
    public static final Include INCLUDE_ACCOUNT = new Include("Basic:account");
    /** 
     * The practitioner who certifies the cash holding entry.<br/>
     */
    public static final Include INCLUDE_CERTIFYBY = new Include("Basic:certifyBy");
    // @formatter:on

    /**
     * Construct an empty <code>CuraCashHoldingEntry</code>
     */
    public CuraCashHoldingEntry() {
        // Delegating with null makes the other constructor create a fresh FHIR object, so an empty
        // entry still goes through registerProfile.
        this(null);
    }

    /**
     * Construct <code>CuraCashHoldingEntry</code> wrapping the given FHIR object, or a new one if null
     * 
     * @param theFhirObj
     */
    public CuraCashHoldingEntry(CuraCashHoldingEntryFHIR theFhirObj) {
        // A null argument is replaced by a new FHIR object, so the wrapper never holds null. A
        // non-null object is wrapped as given, not copied.
        super((theFhirObj == null ? new CuraCashHoldingEntryFHIR() : theFhirObj));
        // This runs last so the profile check sees the object that is actually wrapped. It can
        // throw, in which case no wrapper is returned.
        registerProfile();
    }

    /**
     * This method is called from constructor<br>
     * Adds the main profile if no profile is set<br/>
     * Otherwise the main profile must be among the profiles<br/>
     */
    private void registerProfile() {
        // Collects the profile URLs as plain strings so the membership check below compares values
        // rather than datatype instances.
        List<String> profiles = fhir.getMeta().getProfile().stream().map(p -> p.getValue())
                .collect(Collectors.toList());
        // An object with no profile at all is taken to be new and is stamped with this class's
        // profile.
        if (profiles.isEmpty()) {
            fhir.getMeta().addProfile(getFhirProfile());
        } else if (!profiles.contains(getFhirProfile())) {
            // Fails construction instead of wrapping a resource declared under other profiles
            // only. For example, an object whose only profile is the chat profile cannot be
            // wrapped as a cash holding entry.
            throw new IllegalStateException("Main profile not among profiles " + profiles);
        }
    }

    /**
     * Returns the reference
     */
    @Override
    public Reference<CuraCashHoldingEntry> getReference() {
        // Builds a new Reference pointing at this wrapper on each call; nothing is cached.
        return new Reference<>(this);
    }

    /*
     * Methods to get data related identifiers
     */
    // @formatter:off
    @Override public String getFhirName() { return FHIR_NAME; }
    /**
     * The logical id of the profile, distinct from the FHIR resource name returned by getFhirName.
     */
    @Override public String getFhirId() { return FHIR_ID; }
    /**
     * The same URL that registerProfile enforces, so changing FHIR_PROFILE changes which stored
     * objects can be wrapped.
     */
    @Override public String getFhirProfile() { return FHIR_PROFILE; }
    // @formatter:on

    // @formatter:off

    // =========================================================== CODE ROOT ===========================================================
    /* CREATEDATE */
    public Date getCreateDate() { return fhir._getCreateDate().getValue(); }
    /**
     * Passing null clears the date; otherwise the Date is wrapped in a new DateTimeDt.
     */
    public CuraCashHoldingEntry setCreateDate(Date theValue) { fhir._setCreateDate(theValue == null ? null : new DateTimeDt(theValue)); return this; }

    /* ACCOUNT */
    public Reference<CuraCashHoldingAccount> getAccount() { return new Reference<CuraCashHoldingAccount>(fhir._getAccount()); }
    /**
     * Stores only the underlying reference datatype of the given Reference. Null clears the
     * account.
     */
    public CuraCashHoldingEntry setAccount(Reference<CuraCashHoldingAccount> theValue) { fhir._setAccount((theValue == null ? null : theValue.getBaseDt())); return this; }

    /* TYPE */
    public TransactionType getType() { if(fhir._getType().getValueAsEnum().isEmpty()) { return null; } return fhir._getType().getValueAsEnum().iterator().next(); }
    /**
     * Null clears the type; any other value replaces the concept with a single-element set bound
     * to the TransactionType value set.
     */
    public CuraCashHoldingEntry setType(TransactionType theValue) { fhir._setType((theValue == null ? null : new BoundCodeableConceptDt<>(TransactionType.VALUESET_BINDER, Collections.singleton(theValue)))); return this; }

    /* AMOUNT */
    public DecimalDt getAmount() { return fhir._getAmount(); }
    /**
     * Unlike the other setters, the DecimalDt is handed over as is, without a null check or
     * conversion. The getter returns the datatype rather than a plain number.
     */
    public CuraCashHoldingEntry setAmount(DecimalDt theValue) { fhir._setAmount(theValue); return this; }

    /* BALANCE */
    public DecimalDt getBalance() { return fhir._getBalance(); }
    /**
     * Same pass-through as setAmount; nothing here ties balance to amount.
     */
    public CuraCashHoldingEntry setBalance(DecimalDt theValue) { fhir._setBalance(theValue); return this; }

    /* RECEIPTNUMBER */
    public Integer getReceiptNumber() { return fhir._getReceiptNumber().getValue(); }
    /**
     * Null clears the receipt number; otherwise the Integer is boxed into a new IntegerDt.
     */
    public CuraCashHoldingEntry setReceiptNumber(Integer theValue) { fhir._setReceiptNumber(theValue == null ? null : new IntegerDt(theValue)); return this; }

    /* COMMENTS */
    public String getComments() { return fhir._getComments().getValue(); }
    /**
     * Null clears the comments; an empty string is stored as given.
     */
    public CuraCashHoldingEntry setComments(String theValue) { fhir._setComments(theValue == null ? null : new StringDt(theValue)); return this; }

    /* CERTIFYDATE */
    public Date getCertifyDate() { return fhir._getCertifyDate().getValue(); }
    /**
     * Same null handling as setCreateDate. The certifying practitioner is set separately through
     * setCertifyBy.
     */
    public CuraCashHoldingEntry setCertifyDate(Date theValue) { fhir._setCertifyDate(theValue == null ? null : new DateTimeDt(theValue)); return this; }

    /* CERTIFYBY */
    public Reference<CuraPractitioner> getCertifyBy() { return new Reference<CuraPractitioner>(fhir._getCertifyBy()); }
    /**
     * Null clears the practitioner; otherwise only the underlying reference datatype is kept.
     */
    public CuraCashHoldingEntry setCertifyBy(Reference<CuraPractitioner> theValue) { fhir._setCertifyBy((theValue == null ? null : theValue.getBaseDt())); return this; }

    /* CODE */
    public CodeableConceptDt getCode() { return fhir._getCode(); }
    // =========================================================== CODE ROOT ===========================================================
    // @formatter:on

    /*
     * Method to return the supplied field values if this entity matches the supplied field
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        // Matching of field values is delegated entirely to the FHIR object, so a search parameter
        // unknown there gets whatever that method returns.
        return fhir.getFieldValuesForSearchParam(searchParam);
    }

    /**
     * Lazy instantiation<br>
     * Delegate {@link #getClientParamMap()} will return an immutable map, too
     */
    private static Map<String, IParam> clientParamMap = null;

    /**
     * Fills the shared static map from search parameter name to client parameter. Every SP_
     * constant that can be searched from a client needs an entry here, or getClientParam returns
     * null for it.
     */
    private static void initClientParamMap() {
        // A new map replaces any previous one, so calling this again rebuilds the mapping from
        // scratch.
        clientParamMap = new HashMap<String, IParam>();

        // @formatter:off
        // ======================================================= CODE ROOT ==========================================================
        clientParamMap.put(IAnyResource.SP_RES_ID                                             , RES_ID                    );
        // The key is the same string the client parameter was built with, so lookups by SP_ name
        // and by the parameter's own name agree.
        clientParamMap.put(SP_CREATEDATE                                                      , CREATEDATE                );
        clientParamMap.put(SP_ACCOUNT                                                         , ACCOUNT                   );
        clientParamMap.put(SP_TYPE                                                            , TYPE                      );
        clientParamMap.put(SP_TYPE_CODING                                                     , TYPE_CODING               );
        clientParamMap.put(SP_TYPE_CODING_SYSTEM                                              , TYPE_CODING_SYSTEM        );
        clientParamMap.put(SP_TYPE_CODING_VERSION                                             , TYPE_CODING_VERSION       );
        clientParamMap.put(SP_TYPE_CODING_CODE                                                , TYPE_CODING_CODE          );
        clientParamMap.put(SP_TYPE_CODING_DISPLAY                                             , TYPE_CODING_DISPLAY       );
        clientParamMap.put(SP_TYPE_CODING_USERSELECTED                                        , TYPE_CODING_USERSELECTED  );
        clientParamMap.put(SP_TYPE_TEXT                                                       , TYPE_TEXT                 );
        // Amount, balance and receipt number are mapped to token parameters, as declared in the
        // constants above, not to number parameters.
        clientParamMap.put(SP_AMOUNT                                                          , AMOUNT                    );
        clientParamMap.put(SP_BALANCE                                                         , BALANCE                   );
        clientParamMap.put(SP_RECEIPTNUMBER                                                   , RECEIPTNUMBER             );
        clientParamMap.put(SP_COMMENTS                                                        , COMMENTS                  );
        clientParamMap.put(SP_CERTIFYDATE                                                     , CERTIFYDATE               );
        clientParamMap.put(SP_CERTIFYBY                                                       , CERTIFYBY                 );
        // The code is searchable here although the wrapper offers only a getter for it.
        clientParamMap.put(SP_CODE                                                            , CODE                      );
        clientParamMap.put(SP_CODE_CODING                                                     , CODE_CODING               );
        clientParamMap.put(SP_CODE_CODING_SYSTEM                                              , CODE_CODING_SYSTEM        );
        clientParamMap.put(SP_CODE_CODING_VERSION                                             , CODE_CODING_VERSION       );
        clientParamMap.put(SP_CODE_CODING_CODE                                                , CODE_CODING_CODE          );
        clientParamMap.put(SP_CODE_CODING_DISPLAY                                             , CODE_CODING_DISPLAY       );
        clientParamMap.put(SP_CODE_CODING_USERSELECTED                                        , CODE_CODING_USERSELECTED  );
        clientParamMap.put(SP_CODE_TEXT                                                       , CODE_TEXT                 );
        // ======================================================== CODE ROOT =========================================================
        // @formatter:on

    }

    /**
     * Builds the map on first use; later calls reuse the same instance.
     */
    public static synchronized Map<String, IParam> getClientParamMap() {
        if (clientParamMap == null) {
            initClientParamMap();
        }
        // Each call returns a new read-only view over the shared map, so callers cannot add or
        // remove parameters.
        return Collections.unmodifiableMap(clientParamMap);
    }

    /**
     * Find the proper {@link IParam}
     */
    @Override
    public IParam getClientParam(String searchParam) {
        // Returns null for a name with no entry, including unknown or misspelled parameters.
        return getClientParamMap().get(searchParam);
    }

}
