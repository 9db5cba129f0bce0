/*
 * Wraps a CuraCashHoldingAccountFHIR object, an Account holding an amount, a running receipt
 * number, a citizen stored as subject and an owning organization, behind typed accessors.
 * Construction tags or checks this class's profile. Search field lookups are handed to the FHIR
 * object, while a static map built on first use links the four declared search names plus _id to
 * client parameters, and two Include constants let searches pull in the subject and owner.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.primitive.DecimalDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraCashHoldingAccountFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class CuraCashHoldingAccount
    extends FhirWrapper<CuraCashHoldingAccountFHIR>
{
    /**
     * Resource Identifier, unique within server.
     */
    public static final String                 FHIR_ID                        = "CuraCashHoldingAccount";

    /**
     * Standard FHIR Name. Used in "resourceType"
     */
    public static final String                 FHIR_NAME                      = "Account";

    /**
     * Main Profile Identifier, used in "profile" tag.
     */
    public static final String                 FHIR_PROFILE                   = "http://curafhir.dk/p/CuraCashHoldingAccount";

    /**
     * Search Parameter column name.
     */
    @SearchParamDefinition(name = "Account-amount", path = "Account.amount")
    public static final String                 SP_AMOUNT                      = "amount";

    /**
     * Search Parameter column name.
     */
    @SearchParamDefinition(name = "Account-currentReceiptNumber", path = "Account.currentReceiptNumber")
    public static final String                 SP_CURRENTRECEIPTNUMBER        = "currentReceiptNumber";

    /**
     * Search Parameter column name.
     */
    @SearchParamDefinition(name = "Account-subject", path = "Account.subject")
    public static final String                 SP_SUBJECT                     = "subject";

    /**
     * Search Parameter column name.
     */
    @SearchParamDefinition(name = "Account-owner", path = "Account.owner")
    public static final String                 SP_OWNER                       = "owner";

    /**
     * Field names equal the search names; FIELD_SUBJECT is the field behind getCitizen and
     * setCitizen.
     */
    public static final String                 FIELD_AMOUNT                   = "amount";

    public static final String                 FIELD_CURRENTRECEIPTNUMBER     = "currentReceiptNumber";

    public static final String                 FIELD_SUBJECT                  = "subject";

    public static final String                 FIELD_OWNER                    = "owner";

    // Client Parameters
    public static final TokenClientParam       AMOUNT                         = new TokenClientParam(SP_AMOUNT);

    /**
     * Amount and receipt number are both token parameters, so searches on them are built as token
     * matches, not numeric comparisons.
     */
    public static final TokenClientParam       CURRENTRECEIPTNUMBER           = new TokenClientParam(
            SP_CURRENTRECEIPTNUMBER);

    public static final FhirReferenceClientParam SUBJECT                        = new FhirReferenceClientParam(
            SP_SUBJECT);

    public static final FhirReferenceClientParam OWNER                          = new FhirReferenceClientParam(SP_OWNER);

    /**
     * Includes for Account:subject and Account:owner, which let a search return the citizen and
     * the organization with each account.
     */
    public static final Include                INCLUDE_SUBJECT                = new Include("Account:subject");

    public static final Include                INCLUDE_OWNER                  = new Include("Account:owner");

    /**
     * Built lazily and shared by all instances, under the class lock on first build.
     */
    private static Map<String, IParam> clientParamMap;

    public CuraCashHoldingAccount()
    {
        this(null);
    }

    public CuraCashHoldingAccount(CuraCashHoldingAccountFHIR curaCashHoldingAccountFHIR)
    {
        // Null falls back to a new empty FHIR object before registerProfile runs.
        super(curaCashHoldingAccountFHIR == null ? new CuraCashHoldingAccountFHIR() : curaCashHoldingAccountFHIR);
        registerProfile();
    }

    private void registerProfile()
    {
        // Example: with no profiles, FHIR_PROFILE is added; with FHIR_PROFILE among others,
        // nothing changes; with only other URIs, construction throws IllegalStateException.
        List<String> actualProfiles = fhir.getMeta().getProfile().stream().map(p -> p.getValue()).collect(Collectors.toList());
        if (actualProfiles.isEmpty())
        {
            fhir.getMeta().addProfile(this.getFhirProfile());
        }
        else if (!actualProfiles.contains(this.getFhirProfile()))
        {
            throw new IllegalStateException("Main profile not among profiles " + actualProfiles);
        }
    }

    @Override
    public Reference<CuraCashHoldingAccount> getReference()
    {
        // Points at this wrapper itself, unlike getCitizen and getOwner, which wrap stored
        // reference elements.
        return new Reference<>(this);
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

    public DecimalDt getAmount()
    {
        // Unlike the other getters, this returns the DecimalDt itself rather than its unwrapped
        // value, so callers call getValue on it.
        return fhir._getAmount();
    }

    public CuraCashHoldingAccount setAmount(DecimalDt theValue)
    {
        // Stored as given, with no wrapping and no null substitution.
        fhir._setAmount(theValue);
        return this;
    }

    public Integer getCurrentReceiptNumber()
    {
        // Unwraps the IntegerDt; the result is an Integer that may be null.
        return fhir._getCurrentReceiptNumber().getValue();
    }

    public CuraCashHoldingAccount setCurrentReceiptNumber(Integer theValue)
    {
        // Null is passed through instead of being wrapped, and a number such as 42 becomes
        // IntegerDt(42).
        fhir._setCurrentReceiptNumber(theValue == null ? null : new IntegerDt(theValue));
        return this;
    }

    /**
     * The citizen is stored as the account subject.
     */
    public Reference<CuraCitizen> getCitizen()
    {
        // A new Reference over the subject element is built on each call; the citizen type comes
        // from this method's signature.
        return new Reference<>(fhir._getSubject());
    }

    /**
     * The citizen is stored as the account subject.
     */
    public CuraCashHoldingAccount setCitizen(Reference<CuraCitizen> theValue)
    {
        // Writes into subject, the same element that SP_SUBJECT searches on.
        fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    public Reference<CuraOrganization> getOwner()
    {
        // A new Reference over the owner element is built on each call.
        return new Reference<>(fhir._getOwner());
    }

    public CuraCashHoldingAccount setOwner(Reference<CuraOrganization> theValue)
    {
        // Null is passed on unchanged; otherwise the reference's base element is stored.
        fhir._setOwner(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam)
    {
        // The cast reaches the account-specific lookup on the FHIR class.
        return ((CuraCashHoldingAccountFHIR) fhir).getFieldValuesForSearchParam(searchParam);
    }

    private static void initClientParamMap()
    {
        clientParamMap = new HashMap<>();
        // _id maps to the inherited RES_ID, giving five entries in all.
        clientParamMap.put("_id", RES_ID);

        clientParamMap.put(SP_AMOUNT, AMOUNT);
        clientParamMap.put(SP_CURRENTRECEIPTNUMBER, CURRENTRECEIPTNUMBER);
        clientParamMap.put(SP_SUBJECT, SUBJECT);
        clientParamMap.put(SP_OWNER, OWNER);
    }

    public static synchronized Map<String, IParam> getClientParamMap()
    {
        if (clientParamMap == null)
        {
            initClientParamMap();
        }
        // Each call returns a new unmodifiable view of the shared map.
        return Collections.unmodifiableMap(clientParamMap);
    }

    @Override
    public IParam getClientParam(String searchParam)
    {
        // Returns null for names outside the five keys, for example "citizen", which is not a
        // search name here.
        return getClientParamMap().get(searchParam);
    }

}
