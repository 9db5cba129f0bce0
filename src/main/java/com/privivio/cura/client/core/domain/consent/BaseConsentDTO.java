/*
 * Holds the fields shared by regular consents and negative consents against a user, and converts
 * these fields in both directions to and from the CuraConsent and NegativeConsentAgainstUser
 * wrappers. The static mapDTO overloads fill an instance the caller supplies and return it, so a
 * subclass creates its own object, passes it in, casts the result and then adds its own fields.
 * The mapCuraConsent and mapNegativeConsentAgainstUser methods build a fresh wrapper from the
 * shared fields, and subclasses extend the returned object. The instance checks isApplicable,
 * isEnded and isConsentLockedForChanges build on each other to derive a consent's state from
 * endDate and withdrawn.
 */
package com.privivio.cura.client.core.domain.consent;

import com.privivio.cura.client.core.domain.attachment.AttachmentReferenceDTO;
import com.privivio.cura.client.core.domain.attachment.AttachmentReferenceMapper;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.RelatedResourceDTO;
import com.privivio.cura.client.core.domain.guardian.GuardianInfoDTO;
import com.privivio.cura.client.core.domain.guardian.GuardianInfoDTOMapper;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraConsent;
import com.privivio.cura.services.api.resources.wrapper.CuraRequest;
import com.privivio.cura.services.api.resources.wrapper.Guardian;
import com.privivio.cura.services.api.resources.wrapper.NegativeConsentAgainstUser;
import com.privivio.cura.services.api.resources.wrapper.common.CuraVerification;
import com.privivio.cura.services.api.resources.wrapper.common.NegativeConsentVerification;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Base DTO for both regular consents and negative consents against a user
 */
public abstract class BaseConsentDTO implements Serializable {

    /**
     * Label key assigned to the related resource when a CuraConsent is tied to a CuraRequest.
     */
    public static final String LABEL_KEY = "consent_related_resource_type";

    public FHIRId id;

    public FHIRId citizen;

    /**
     * True when the source status is REJECTED, as judged by ConsentHelper.isWithdrawn; a withdrawn
     * consent counts as locked but never as ended.
     */
    public boolean withdrawn;

    public String withdrawComment;

    public Date startDate;

    public Date endDate;

    /**
     * Copied from the verified flag of the source's verification element, and written back with a
     * fresh verification date on every mapping to a wrapper.
     */
    public boolean informed;

    /**
     * Decides which detail field is meaningful: GUARDIAN uses guardianInfoDTO, SURROGATE uses
     * surrogateDTO, and CITIZEN uses neither.
     */
    public ConsentGivenBy givenBy;

    public boolean isDeleted;

    /**
     * Stays null when the guardian reference had no resolved resource, even though givenBy is
     * GUARDIAN.
     */
    public GuardianInfoDTO guardianInfoDTO;

    public SurrogateDTO surrogateDTO;

    /**
     * Only filled from a CuraConsent; the negative-consent mapping leaves it null.
     */
    public RelatedResourceDTO relatedResource;

    public List<AttachmentReferenceDTO> attachments;

    public ClientTimestampsDTO clientTimestamps;

    public Reference<CuraConsent> getConsentReference() {
        return this.id.getReference(CuraConsent.class);
    }

    public Reference<NegativeConsentAgainstUser> getNegativeConsentAgainstUserReference() {
        return this.id.getReference(NegativeConsentAgainstUser.class);
    }

    public Reference<CuraCitizen> getCitizenReference() {
        return citizen.getReference(CuraCitizen.class);
    }

    /**
     * True when there is no end date, or when DateUtil reports the end date as today or after the
     * current day; so a consent ending today still applies and one that ended the previous day
     * does not.
     */
    public boolean isApplicable() {
        return this.endDate == null || DateUtil.isToday(endDate) || DateUtil.isAfterDay(endDate, new Date());
    }

    /**
     * Separates expiry from withdrawal: with an end date in the past and withdrawn false this is
     * true, but with withdrawn true it is false even though the date has passed.
     */
    public boolean isEnded() {
        return !isApplicable() && !withdrawn;
    }

    public boolean hasAttachments() {
        return this.attachments != null && this.attachments.size() > 0;
    }

    /**
     * Combines both terminal states: a withdrawn consent is locked whatever its dates, and one not
     * withdrawn is locked once its end date has passed.
     */
    public boolean isConsentLockedForChanges() {
        return withdrawn || isEnded();
    }

    /**
     * Fills the given instance in place and returns that same object, so the caller's runtime type
     * is kept and the result can be cast back. The consent's citizen must be present, because its
     * id is read without a check.
     */
    public static BaseConsentDTO mapDTO(CuraConsent consent, ClientTimestampsDTO clientTimestampsDTO, BaseConsentDTO baseConsentDTO) {

        baseConsentDTO.id = new FHIRId(consent.getId());
        baseConsentDTO.citizen = new FHIRId(consent.getCitizen().getId());
        baseConsentDTO.withdrawn = ConsentHelper.isWithdrawn(consent);
        baseConsentDTO.withdrawComment = consent.getWithdrawComment();
        baseConsentDTO.startDate = consent.getStartDate();
        baseConsentDTO.endDate = consent.getEndDate();

        // The Boolean flags are null-checked, so null counts as false. The guardian flag is tested
        // first, so a consent flagged both ways maps to GUARDIAN, and one with neither flag maps
        // to CITIZEN.
        if (consent.getGivenByGuardian() != null && consent.getGivenByGuardian()) {

            baseConsentDTO.givenBy = ConsentGivenBy.GUARDIAN;

            // Guardian details are only mapped when the reference carries a resolved resource;
            // otherwise guardianInfoDTO stays unset.
            if (consent.getGuardianRef().getResource() != null) {
                baseConsentDTO.guardianInfoDTO = GuardianInfoDTOMapper.toDTO(consent.getGuardianRef().getResource(Guardian.class));
            }
        } else if (consent.getGivenBySurrogate() != null && consent.getGivenBySurrogate()) {

            baseConsentDTO.givenBy = ConsentGivenBy.SURROGATE;
            baseConsentDTO.surrogateDTO = SurrogateDTO.mapDTO(consent.getSurrogate());

        } else {
            baseConsentDTO.givenBy = ConsentGivenBy.CITIZEN;
        }

        // Any non-empty relatedTo becomes a RelatedResourceDTO. When it points at a CuraRequest,
        // the display strings are replaced by the request's reason and by its date and time in
        // parentheses, and the label key is set.
        if (!consent.getRelatedTo().isEmpty()) {
            baseConsentDTO.relatedResource = RelatedResourceDTO.fromCuraResource(consent.getRelatedTo());
            if (consent.getRelatedTo().getResource() instanceof CuraRequest) {
                CuraRequest request = (CuraRequest) consent.getRelatedTo().getResource();
                baseConsentDTO.relatedResource.displayStringPrimary = request.getReason();
                baseConsentDTO.relatedResource.displayStringSecondary = " (" + DateUtil.getDisplayDateString(request.getRequestDate(), DateUtil.DATE_AND_TIME) + ")";
                baseConsentDTO.relatedResource.labelKey = LABEL_KEY;
            }
        }

        // Reads the verification element without a null check, so the source consent must carry
        // one.
        baseConsentDTO.informed = consent.getVerification().getVerified();
        baseConsentDTO.isDeleted = ConsentHelper.isDeleted(consent);
        baseConsentDTO.attachments = AttachmentReferenceMapper.mapAll(consent.getSourceAttachments());
        baseConsentDTO.clientTimestamps = clientTimestampsDTO;

        return baseConsentDTO;
    }

    /**
     * Mirrors the CuraConsent overload through the negative-consent getters, but maps no related
     * resource.
     */
    public static BaseConsentDTO mapDTO(NegativeConsentAgainstUser negativeConsentAgainstUser, ClientTimestampsDTO clientTimestampsDTO, BaseConsentDTO baseConsentDTO) {

        baseConsentDTO.id = new FHIRId(negativeConsentAgainstUser.getId());
        baseConsentDTO.citizen = new FHIRId(negativeConsentAgainstUser.getCitizen().getId());
        baseConsentDTO.withdrawn = ConsentHelper.isWithdrawn(negativeConsentAgainstUser);
        baseConsentDTO.withdrawComment = negativeConsentAgainstUser.getNegativeConsentWithdrawComment();
        baseConsentDTO.startDate = negativeConsentAgainstUser.getStartDate();
        baseConsentDTO.endDate = negativeConsentAgainstUser.getEndDate();

        if (negativeConsentAgainstUser.getGivenByGuardian() != null && negativeConsentAgainstUser.getGivenByGuardian()) {

            baseConsentDTO.givenBy = ConsentGivenBy.GUARDIAN;

            if (negativeConsentAgainstUser.getNegativeConsentGuardianRef().getResource() != null) {
                baseConsentDTO.guardianInfoDTO = GuardianInfoDTOMapper.toDTO(negativeConsentAgainstUser.getNegativeConsentGuardianRef().getResource(Guardian.class));
            }
        } else if (negativeConsentAgainstUser.getGivenBySurrogate() != null && negativeConsentAgainstUser.getGivenBySurrogate()) {

            baseConsentDTO.givenBy = ConsentGivenBy.SURROGATE;
            baseConsentDTO.surrogateDTO = SurrogateDTO.mapDTO(negativeConsentAgainstUser.getNegativeConsentSurrogate());

        } else {
            baseConsentDTO.givenBy = ConsentGivenBy.CITIZEN;
        }

        baseConsentDTO.informed = negativeConsentAgainstUser.getNegativeConsentVerification().getVerified();
        baseConsentDTO.isDeleted = ConsentHelper.isDeleted(negativeConsentAgainstUser);
        baseConsentDTO.attachments = AttachmentReferenceMapper.mapAll(negativeConsentAgainstUser.getSourceAttachments());
        baseConsentDTO.clientTimestamps = clientTimestampsDTO;

        return baseConsentDTO;
    }

    /**
     * Builds a new CuraConsent without id or status, and writes neither withdrawn nor isDeleted;
     * RequestConsentMapper.toCuraConsent sets id and status afterwards.
     */
    public static CuraConsent mapCuraConsent(BaseConsentDTO baseConsentDTO) {
        CuraConsent curaConsent = new CuraConsent();
        curaConsent.setCitizen(baseConsentDTO.citizen.getReference(CuraCitizen.class));
        curaConsent.setStartDate(baseConsentDTO.startDate);
        curaConsent.setEndDate(baseConsentDTO.endDate);

        // For GUARDIAN, guardianInfoDTO and its id must be set because both are dereferenced; for
        // CITIZEN neither given-by flag is written.
        if (baseConsentDTO.givenBy == ConsentGivenBy.GUARDIAN) {
            curaConsent.setGivenByGuardian(true);
            curaConsent.setGuardianRef(baseConsentDTO.guardianInfoDTO.id.getReference(Guardian.class));
        } else if (baseConsentDTO.givenBy == ConsentGivenBy.SURROGATE) {
            curaConsent.setGivenBySurrogate(true);
            curaConsent.setSurrogate(SurrogateDTO.mapToCuraSurrogate(baseConsentDTO.surrogateDTO));
        }

        //Only persist relatedTo if exists
        if (baseConsentDTO.relatedResource != null) {
            curaConsent.setRelatedTo(RelatedResourceDTO.toCuraResource(baseConsentDTO.relatedResource));
        }

        curaConsent.setWithdrawComment(baseConsentDTO.withdrawComment);
        // A new verification element is created on each mapping, so the verification date becomes
        // the moment of mapping.
        curaConsent.setVerification(new CuraVerification());
        curaConsent.getVerification().setVerified(baseConsentDTO.informed);
        curaConsent.getVerification().setVerificationDate(new Date());
        curaConsent.setSourceAttachments(AttachmentReferenceMapper.mapAllToFHIR(baseConsentDTO.attachments));

        return curaConsent;
    }

    /**
     * Negative-consent counterpart of mapCuraConsent, with the same given-by rules and no
     * relatedTo; ConsentDTO adds the practitioner, reason and purpose afterwards.
     */
    public static NegativeConsentAgainstUser mapNegativeConsentAgainstUser(BaseConsentDTO baseConsentDTO) {

        NegativeConsentAgainstUser negativeConsentAgainstUser = new NegativeConsentAgainstUser();
        negativeConsentAgainstUser.setCitizen(baseConsentDTO.citizen.getReference(CuraCitizen.class));
        negativeConsentAgainstUser.setStartDate(baseConsentDTO.startDate);
        negativeConsentAgainstUser.setEndDate(baseConsentDTO.endDate);

        if (baseConsentDTO.givenBy == ConsentGivenBy.GUARDIAN) {
            negativeConsentAgainstUser.setGivenByGuardian(true);
            negativeConsentAgainstUser.setNegativeConsentGuardianRef(baseConsentDTO.guardianInfoDTO.id.getReference(Guardian.class));
        } else if (baseConsentDTO.givenBy == ConsentGivenBy.SURROGATE) {
            negativeConsentAgainstUser.setGivenBySurrogate(true);
            negativeConsentAgainstUser.setNegativeConsentSurrogate(SurrogateDTO.mapToNegativeConsentSurrogate(baseConsentDTO.surrogateDTO));
        }

        negativeConsentAgainstUser.setNegativeConsentWithdrawComment(baseConsentDTO.withdrawComment);
        negativeConsentAgainstUser.setNegativeConsentVerification(new NegativeConsentVerification());
        negativeConsentAgainstUser.getNegativeConsentVerification().setVerified(baseConsentDTO.informed);
        negativeConsentAgainstUser.getNegativeConsentVerification().setVerificationDate(new Date());
        negativeConsentAgainstUser.setSourceAttachments(AttachmentReferenceMapper.mapAllToFHIR(baseConsentDTO.attachments));

        return negativeConsentAgainstUser;

    }

}
