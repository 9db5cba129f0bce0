/*
 * Reads, saves and searches consent resources through FhirServiceWrapper and turns them into
 * ConsentDTOs paired with client timestamps from the inherited BaseConsentService methods.
 * saveConsent picks create or update by checking whether the DTO's id resolves to a stored
 * consent. Withdraw, close and delete each read the stored resource, change its status, end date
 * or attachments, and save it back. Create, update and withdraw then re-read the saved consent by
 * reference, so the returned DTO reflects what was stored. The citizen and request searches
 * combine scope, status and end-date filters, and run two searches where a consent with no end
 * date must also count as current.
 */
package com.privivio.cura.client.core.service.fhir.consent;

import com.privivio.cura.client.core.domain.attachment.AttachmentReferenceMapper;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.consent.ConsentDTO;
import com.privivio.cura.client.core.domain.consent.ConsentHelper;
import com.privivio.cura.client.core.domain.consent.RequestConsentMapper;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraConsent;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.util.CollectionUtils;
import com.privivio.cura.services.api.valuesets.ConsentScopeValueSet;
import com.privivio.cura.services.api.valuesets.ConsentStatusValueSet;
import com.privivio.cura.services.api.valuesets.ConsentTypeValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.lang3.ObjectUtils;

public class ConsentService extends BaseConsentService {

    /**
     * Used for every read, search, count and save this class performs.
     */
    private final FhirServiceWrapper fhirServiceWrapper;

    @Inject
    public ConsentService(
            FhirServiceWrapper fhirServiceWrapper,
            TimestampService timestampService) {

        super(timestampService);
        this.fhirServiceWrapper = fhirServiceWrapper;
    }

    /**
     * A DTO without an id counts as new, with no server call. Otherwise the id is read back, and a
     * null result is treated as absent. The result drives saveConsent's choice between create and
     * update.
     */
    public boolean consentExists(ConsentDTO consent) throws ServiceException {
        if (consent.id == null) {
            return false;
        }

        CuraConsent curaConsent = fhirServiceWrapper.readWithId(CuraConsent.class, consent.id.getIdDt());
        return curaConsent != null;
    }


    /**
     * Routes on consentExists, so a DTO whose id no longer resolves to a stored consent goes down
     * the create path rather than the update path.
     */
    public ConsentDTO saveConsent(ConsentDTO consentDTO) throws ServiceException {
        if (consentExists(consentDTO)) {
            return updateConsent(consentDTO);
        }
        else {
            return createConsent(consentDTO);
        }
    }

    /**
     * Status is forced to ACTIVE whatever the DTO held, so every consent created here starts
     * active. The saved resource is then read back by its reference, so the caller gets the stored
     * state with includes and timestamps rather than the input DTO.
     */
    private ConsentDTO createConsent(ConsentDTO consentDTO) throws ServiceException {
        CuraConsent curaConsent = ConsentDTO.mapCuraConsent(consentDTO);
        curaConsent.setStatus(ConsentStatusValueSet.ACTIVE);

        fhirServiceWrapper.saveResource(curaConsent);

        return findConsentByReference(curaConsent.getReference());
    }


    /**
     * Only attachments and end date are copied from the DTO, and every other field of the stored
     * consent is kept. Consents that ConsentHelper reports as not applicable are rejected first
     * and withdrawn ones second, so a consent that is both gets the not-applicable message.
     */
    private ConsentDTO updateConsent(ConsentDTO consentDTO) throws ServiceException {
        CuraConsent curaConsent = fhirServiceWrapper.readWithId(CuraConsent.class, consentDTO.id.getIdDt());

        if (!ConsentHelper.isApplicable(curaConsent))
            throw new ServiceException("You cannot edit not applicable consents.");

        if (ConsentHelper.isWithdrawn(curaConsent))
            throw new ServiceException("You cannot edit withdrawn consents.");

        curaConsent.setSourceAttachments(AttachmentReferenceMapper.mapAllToFHIR(consentDTO.attachments));

        curaConsent.setEndDate(consentDTO.endDate);
        fhirServiceWrapper.saveResource(curaConsent);

        return findConsentByReference(curaConsent.getReference());
    }

    /**
     * Marks the consent REJECTED, ends it at the current moment and stores the DTO's withdraw
     * comment. Only the DTO's id and withdrawComment are read. A second withdrawal of the same
     * consent throws before anything is saved.
     */
    public ConsentDTO withdrawConsent(ConsentDTO consent) throws ServiceException {
        CuraConsent curaConsent = fhirServiceWrapper.readWithId(CuraConsent.class, consent.id.getIdDt());

        if (ConsentHelper.isWithdrawn(curaConsent)) {
            throw new ServiceException("You cannot withdraw a consent more than once.");
        }

        curaConsent.setStatus(ConsentStatusValueSet.REJECTED);
        curaConsent.setEndDate(new Date());
        curaConsent.setWithdrawComment(consent.withdrawComment);

        fhirServiceWrapper.saveResource(curaConsent);

        return findConsentByReference(curaConsent.getReference());
    }


    public <T extends ConsentDTO> void closeConsents(List<T> consentList) throws ServiceException {
        // Fetches all ids in one call rather than one read per consent.
        List<CuraConsent> consentBundle = fhirServiceWrapper.readWithIds(CuraConsent.class, consentList.stream().map(c -> c.id.getIdDt()).collect(Collectors.toList()));

        // One Date is shared, so every consent in the batch gets the identical end time. Status is
        // left unchanged.
        Date endDate = new Date();
        consentBundle.forEach((c) -> {
            c.setEndDate(endDate);
        });

        // Writes all the updated consents together in one transaction call instead of one save per
        // consent.
        fhirServiceWrapper.saveResourceBundleInTransaction(consentBundle);
    }


    /**
     * The consent is not removed from the server. Instead its attachments are cleared, its status
     * is set to DELETED, and the updated resource is saved. Nothing is returned.
     */
    public void deleteConsent(ConsentDTO consent) throws ServiceException {
        CuraConsent curaConsent = fhirServiceWrapper.readWithId(CuraConsent.class, consent.id.getIdDt());

        curaConsent.setSourceAttachments(Collections.emptyList());
        curaConsent.setStatus(ConsentStatusValueSet.DELETED);

        fhirServiceWrapper.saveResource(curaConsent);
    }


    /**
     * Reads with the guardian and related-to includes, then pairs the resource with its timestamps
     * through the inherited single-consent lookup.
     */
    public ConsentDTO findConsentByReference(Reference<CuraConsent> consentReference) throws ServiceException {
        CuraConsent consent = fhirServiceWrapper.readWithId(
                CuraConsent.class,
                consentReference.getId(),
                Arrays.asList(CuraConsent.INCLUDE_GUARDIANREF, CuraConsent.INCLUDE_RELATEDTO)
        );

        return ConsentDTO.mapDTO(consent, this.getClientTimestamps(consent));
    }

    /**
     * Returns every consent of the citizen whose scope is GENERAL or PRIVACY and whose status is
     * in the permitted list, whatever its end date. Timestamps are fetched once per result.
     */
    public List<ConsentDTO> findConsentsByCitizen(Reference<CuraCitizen> citizen) throws ServiceException {
        List<CuraConsent> consents = fhirServiceWrapper.searchForType(
                CuraConsent.class,
                Arrays.asList(CuraConsent.INCLUDE_GUARDIANREF, CuraConsent.INCLUDE_RELATEDTO),
                CuraConsent.PATIENT.hasId(citizen.getId()),
                CuraConsent.SCOPE.exactly().identifiers(ConsentHelper.getIdentifierFromConsentScope(ConsentScopeValueSet.GENERAL), ConsentHelper.getIdentifierFromConsentScope(ConsentScopeValueSet.PRIVACY)),
                CuraConsent.STATUS.matches().values(ConsentHelper.getPermittedConsentStatusList())
        );
        return ConsentDTO.mapDTOFromCuraConsent(consents, getClientTimestampsMapForCuraConsent(consents));
    }

    /**
     * A consent counts as applicable when its end date is today or later, or when it has no end
     * date at all. One end-date filter cannot express both, so two searches run and their results
     * are appended. The two sets cannot overlap, since a consent either has an end date or lacks
     * one. For example, on a given day a consent ending that day and an open-ended one both
     * appear, while one that ended yesterday does not.
     */
    public List<ConsentDTO> findApplicableConsentsByCitizen(Reference<CuraCitizen> citizen) throws ServiceException {
        Date today = new Date();
        List<CuraConsent> consents = new ArrayList<>();

        List<CuraConsent> notEnded = fhirServiceWrapper.searchForType(
                CuraConsent.class,
                Arrays.asList(CuraConsent.INCLUDE_GUARDIANREF, CuraConsent.INCLUDE_RELATEDTO),
                CuraConsent.PATIENT.hasId(citizen.getId()),
                CuraConsent.SCOPE.exactly().identifiers(ConsentHelper.getIdentifierFromConsentScope(ConsentScopeValueSet.GENERAL), ConsentHelper.getIdentifierFromConsentScope(ConsentScopeValueSet.PRIVACY)),
                CuraConsent.ENDDATE.afterOrEquals().day(today),
                CuraConsent.STATUS.matches().values(ConsentHelper.getPermittedConsentStatusList())
        );
        consents.addAll(notEnded);

        List<CuraConsent> howEver = fhirServiceWrapper.searchForType(
                CuraConsent.class,
                Arrays.asList(CuraConsent.INCLUDE_GUARDIANREF, CuraConsent.INCLUDE_RELATEDTO),
                CuraConsent.PATIENT.hasId(citizen.getId()),
                CuraConsent.SCOPE.exactly().identifiers(ConsentHelper.getIdentifierFromConsentScope(ConsentScopeValueSet.GENERAL), ConsentHelper.getIdentifierFromConsentScope(ConsentScopeValueSet.PRIVACY)),
                CuraConsent.ENDDATE.isMissing(true),
                CuraConsent.STATUS.matches().values(ConsentHelper.getPermittedConsentStatusList())
        );
        consents.addAll(howEver);

        return ConsentDTO.mapDTOFromCuraConsent(consents, getClientTimestampsMapForCuraConsent(consents));
    }

    /**
     * Runs the same two-search union as findApplicableConsentsByCitizen, with an extra filter that
     * keeps only consents of type NEGATIVE.
     */
    public List<ConsentDTO> findNegativeApplicableConsentsByCitizen(Reference<CuraCitizen> citizen) throws ServiceException {
        Date today = new Date();
        List<CuraConsent> consents = new ArrayList<>();

        List<CuraConsent> notEnded = fhirServiceWrapper.searchForType(
                CuraConsent.class,
                Arrays.asList(CuraConsent.INCLUDE_GUARDIANREF, CuraConsent.INCLUDE_RELATEDTO),
                CuraConsent.PATIENT.hasId(citizen.getId()),
                CuraConsent.SCOPE.exactly().identifiers(ConsentHelper.getIdentifierFromConsentScope(ConsentScopeValueSet.GENERAL), ConsentHelper.getIdentifierFromConsentScope(ConsentScopeValueSet.PRIVACY)),
                CuraConsent.ENDDATE.afterOrEquals().day(today),
                CuraConsent.CONSENTTYPE.matches().value(ConsentTypeValueSet.NEGATIVE.getCode()),
                CuraConsent.STATUS.matches().values(ConsentHelper.getPermittedConsentStatusList())
        );
        consents.addAll(notEnded);

        List<CuraConsent> howEver = fhirServiceWrapper.searchForType(
                CuraConsent.class,
                Arrays.asList(CuraConsent.INCLUDE_GUARDIANREF, CuraConsent.INCLUDE_RELATEDTO),
                CuraConsent.PATIENT.hasId(citizen.getId()),
                CuraConsent.SCOPE.exactly().identifiers(ConsentHelper.getIdentifierFromConsentScope(ConsentScopeValueSet.GENERAL), ConsentHelper.getIdentifierFromConsentScope(ConsentScopeValueSet.PRIVACY)),
                CuraConsent.ENDDATE.isMissing(true),
                CuraConsent.CONSENTTYPE.matches().value(ConsentTypeValueSet.NEGATIVE.getCode()),
                CuraConsent.STATUS.matches().values(ConsentHelper.getPermittedConsentStatusList())
        );
        consents.addAll(howEver);

        return ConsentDTO.mapDTOFromCuraConsent(consents, getClientTimestampsMapForCuraConsent(consents));
    }

    /**
     * Finds consents that ended within a past window: end date before today and on or after
     * lookBackDate. lookBackDate is today, aligned by DateUtil.createAlignedDate and moved back
     * lookBackDays days. With lookBackDays 30, a consent that ended yesterday is returned, while
     * one that ended 40 days ago or has no end date is not.
     */
    public List<ConsentDTO> findNotApplicableConsentsByCitizen(Reference<CuraCitizen> citizen, int lookBackDays) throws ServiceException {
        Date today = new Date();
        Date lookBackDate = DateUtil.addDays(DateUtil.createAlignedDate(today), -lookBackDays);

        List<CuraConsent> consents = fhirServiceWrapper.searchForType(
                CuraConsent.class,
                Arrays.asList(CuraConsent.INCLUDE_GUARDIANREF, CuraConsent.INCLUDE_RELATEDTO),
                CuraConsent.PATIENT.hasId(citizen.getId()),
                CuraConsent.SCOPE.exactly().identifiers(ConsentHelper.getIdentifierFromConsentScope(ConsentScopeValueSet.GENERAL), ConsentHelper.getIdentifierFromConsentScope(ConsentScopeValueSet.PRIVACY)),
                CuraConsent.ENDDATE.before().day(today),
                CuraConsent.ENDDATE.afterOrEquals().day(lookBackDate),
                CuraConsent.STATUS.matches().values(ConsentHelper.getPermittedConsentStatusList())
        );
        // Orders by end date, newest first, so the most recently ended consent leads the list.
        Collections.sort(consents, new EndDateComparator());

        return ConsentDTO.mapDTOFromCuraConsent(consents, getClientTimestampsMapForCuraConsent(consents));
    }


    /**
     * True only when a consent related to the resource is ACTIVE and has no end date, so consents
     * with a future end date do not count here. A null id returns false without a server call.
     */
    public boolean hasRelatedResourceApplicableConsent(FHIRId resourceId) throws ServiceException {
        if (resourceId == null)
            return false;

        int count = fhirServiceWrapper.count(
                CuraConsent.class,
                CuraConsent.RELATEDTO.hasId(FHIRResourceHelper.getIdAsString(resourceId.getIdDt())),
                CuraConsent.STATUS.matches().value(ConsentStatusValueSet.ACTIVE.getCode()),
                CuraConsent.ENDDATE.isMissing(true)
        );
        return count > 0;
    }


    /**
     * Counts consents related to the resource with the given type, with no status or end-date
     * filter, so rejected or ended consents also make this true. A null id returns false without a
     * server call.
     */
    public boolean hasConsentByType(FHIRId resourceId, ConsentTypeValueSet type) throws ServiceException {
        if (resourceId == null)
            return false;

        int count = fhirServiceWrapper.count(
                CuraConsent.class,
                CuraConsent.RELATEDTO.hasId(FHIRResourceHelper.getIdAsString(resourceId.getIdDt())),
                CuraConsent.CONSENTTYPE.matches().value(type.getCode())
        );
        return count > 0;
    }


    /**
     * Collects ACTIVE consents related to the resource that either have no end date or end today
     * or later, using two searches whose results are appended. No includes are requested, and
     * RequestConsentMapper maps the result instead of ConsentDTO. A null id gives an empty list
     * without a server call.
     */
    public List<ConsentDTO> getActiveConsentsByRequest(FHIRId resourceId) throws ServiceException {
        if (resourceId == null)
            return Collections.emptyList();

        List<CuraConsent> consents = fhirServiceWrapper.searchForType(
                CuraConsent.class,
                CuraConsent.RELATEDTO.hasId(FHIRResourceHelper.getIdAsString(resourceId.getIdDt())),
                CuraConsent.STATUS.matches().values(Collections.singletonList(ConsentStatusValueSet.ACTIVE.getCode())),
                CuraConsent.ENDDATE.isMissing(true)
        );

        List<CuraConsent> consentsWithNotExpiredEndDate = fhirServiceWrapper.searchForType(
                CuraConsent.class,
                CuraConsent.RELATEDTO.hasId(FHIRResourceHelper.getIdAsString(resourceId.getIdDt())),
                CuraConsent.STATUS.matches().values(Collections.singletonList(ConsentStatusValueSet.ACTIVE.getCode())),
                CuraConsent.ENDDATE.afterOrEquals().day(new Date())
        );

        consents.addAll(consentsWithNotExpiredEndDate);

        return RequestConsentMapper.mapDTOList(consents, getClientTimestampsMapForCuraConsent(consents));
    }

    public List<ConsentDTO> findConsentsByRelatedResourceId(FHIRId resourceId) throws ServiceException {
        List<CuraConsent> consents = fhirServiceWrapper.searchForType(
                CuraConsent.class,
                Arrays.asList(CuraConsent.INCLUDE_GUARDIANREF, CuraConsent.INCLUDE_RELATEDTO),
                CuraConsent.RELATEDTO.hasId(FHIRResourceHelper.getIdAsString(resourceId.getIdDt())),
                CuraConsent.SCOPE.exactly().identifiers(ConsentHelper.getIdentifierFromConsentScope(ConsentScopeValueSet.GENERAL), ConsentHelper.getIdentifierFromConsentScope(ConsentScopeValueSet.PRIVACY)),
                CuraConsent.STATUS.matches().values(ConsentHelper.getPermittedConsentStatusList())
        );

        return ConsentDTO.mapDTOFromCuraConsent(consents, getClientTimestampsMapForCuraConsent(consents));
    }

    /**
     * Returns null when the request has no active consent, NEGATIVE if at least one active consent
     * is negative, and POSITIVE otherwise. So one negative consent among several positive ones
     * makes the answer NEGATIVE.
     */
    public ConsentTypeValueSet getTypeOfActiveRequestConsent(FHIRId requestId) throws ServiceException {
        List<ConsentDTO> activeConsents = getActiveConsentsByRequest(requestId);

        if (CollectionUtils.isEmpty(activeConsents)) {
            return null;
        }

        ConsentDTO consent = activeConsents.stream().filter(c -> ConsentTypeValueSet.NEGATIVE.equals(c.type)).findFirst().orElse(null);

        if (consent == null) {
            return ConsentTypeValueSet.POSITIVE;
        }

        return ConsentTypeValueSet.NEGATIVE;
    }

    /**
     * Maps an already loaded consent without another read, fetching only its timestamps.
     */
    public ConsentDTO mapCuraConsentToDTO(CuraConsent consent) throws ServiceException {
        return ConsentDTO.mapDTO(consent, getClientTimestamps(consent));
    }

    /**
     * Sorts by end date, newest first, by passing the arguments to ObjectUtils.compare in reverse
     * order. For o1 ending on the 10th and o2 on the 5th, compare(5th, 10th) is negative, so o1
     * sorts first. Reversing the arguments also reverses ObjectUtils' default of treating null as
     * smallest, so a consent without an end date sorts after the dated ones.
     */
    private static class EndDateComparator implements Comparator<CuraConsent> {

        @Override
        public int compare(CuraConsent o1, CuraConsent o2) {
            return ObjectUtils.compare(o2.getEndDate(), o1.getEndDate());
        }

    }

}
