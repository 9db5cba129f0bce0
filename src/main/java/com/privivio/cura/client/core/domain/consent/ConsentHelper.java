/*
 * Static checks that the consent mappers use to read status, guardian and end-date information
 * from CuraConsent and NegativeConsentAgainstUser wrappers; the private constructor prevents
 * instances.
 */
package com.privivio.cura.client.core.domain.consent;

import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;

import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraConsent;
import com.privivio.cura.services.api.resources.wrapper.NegativeConsentAgainstUser;
import com.privivio.cura.services.api.valuesets.ConsentScopeValueSet;
import com.privivio.cura.services.api.valuesets.ConsentStatusValueSet;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ConsentHelper {

    private ConsentHelper() {
        // Hide implicite default constructor
    }

    /**
     * Builds an identifier from the value set entry's system and code.
     */
    public static IdentifierDt getIdentifierFromConsentScope(ConsentScopeValueSet consentScopeValueSet) {
        return new IdentifierDt(consentScopeValueSet.getSystem(), consentScopeValueSet.getCode());
    }

    /**
     * Walks the guardian reference one level at a time, so a missing level at any depth yields
     * false.
     */
    public static boolean hasGuardian(CuraConsent consent){
        return consent.getGuardian() != null && consent.getGuardian().getId() != null && consent.getGuardian().getId().getIdPart() != null;
    }

    public static boolean hasGuardian(NegativeConsentAgainstUser negativeConsentAgainstUser){
        return negativeConsentAgainstUser.getNegativeConsentGuardianRef().getId().getIdPart() != null;
    }

    public static boolean isApplicable(CuraConsent consent) {

        return consent.getEndDate() == null || DateUtil.isToday(consent.getEndDate()) || DateUtil.isAfterDay(consent.getEndDate(), new Date());
    }

    /**
     * Uses isBeforeDay rather than isToday and isAfterDay: the negative consent applies unless its
     * end date falls before the current day.
     */
    public static boolean isApplicable(NegativeConsentAgainstUser negativeConsent) {

        return negativeConsent.getEndDate() == null || !DateUtil.isBeforeDay(negativeConsent.getEndDate(), new Date());
    }

    /**
     * Withdrawal is represented only by the REJECTED status.
     */
    public static boolean isWithdrawn(CuraConsent consent) {
        return consent.getStatus() == ConsentStatusValueSet.REJECTED;
    }

    public static boolean isWithdrawn(NegativeConsentAgainstUser negativeConsentAgainstUser) {
        return negativeConsentAgainstUser.getStatus() == ConsentStatusValueSet.REJECTED;
    }

    public static boolean isDeleted(CuraConsent consent) { return consent.getStatus() == ConsentStatusValueSet.DELETED; }

    public static boolean isDeleted(NegativeConsentAgainstUser negativeConsentAgainstUser) { return negativeConsentAgainstUser.getStatus() == ConsentStatusValueSet.DELETED; }

    /**
     * Builds a new mutable list on each call holding the ACTIVE and REJECTED codes, so the DELETED
     * status is not among them.
     */
    public static List<String> getPermittedConsentStatusList() {
        List<String> permittedConsentStatusList = new ArrayList<>();

        permittedConsentStatusList.add(ConsentStatusValueSet.ACTIVE.getCode());
        permittedConsentStatusList.add(ConsentStatusValueSet.REJECTED.getCode());

        return permittedConsentStatusList;
    }

}
