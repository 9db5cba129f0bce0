/*
 * Stores and queries negative consents that a citizen holds against a specific practitioner,
 * working through FhirServiceWrapper and returning ConsentDTO values. saveConsent decides between
 * updating a stored resource and creating a new one; creation is refused while an active one
 * already exists for the same citizen and practitioner. Withdrawal and deletion change the status
 * of the stored resource and save it again. Every single-resource write except deletion re-reads
 * the saved resource through findConsentByReference. Search methods build criteria lists with
 * getSearchCriteria, sometimes joining two searches. Client timestamps from BaseConsentService are
 * attached to each result.
 */
package com.privivio.cura.client.core.service.fhir.consent;

import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.rest.gclient.ICriterion;
import ca.uhn.fhir.rest.gclient.IParam;

import com.privivio.cura.client.core.domain.attachment.AttachmentReferenceMapper;
import com.privivio.cura.client.core.domain.consent.ConsentDTO;
import com.privivio.cura.client.core.domain.consent.ConsentHelper;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.negativeconsentagainstuser.NegativeConsentAgainstUserExistsForCitizenAndUser;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.NegativeConsentAgainstUser;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.util.CollectionUtils;
import com.privivio.cura.services.api.valuesets.ConsentStatusValueSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.ObjectUtils;

public class NegativeConsentAgainstUserService extends BaseConsentService {

    /**
     * Performs every read, search and save in this class.
     */
    private final FhirServiceWrapper fhirServiceWrapper;

    @Inject
    public NegativeConsentAgainstUserService(FhirServiceWrapper fhirServiceWrapper, TimestampService timestampService) {
        // The timestamp service goes to the base class, which supplies getClientTimestamps and the
        // timestamp maps used when building DTOs.
        super(timestampService);
        this.fhirServiceWrapper = fhirServiceWrapper;
    }

    /**
     * Returns null when the DTO has no id, which saveConsent treats as a request to create a new
     * consent.
     */
    public NegativeConsentAgainstUser getExistingNegativeConsentAgainstUser(ConsentDTO negativeConsentAgainstUserDTO) throws ServiceException {
        return negativeConsentAgainstUserDTO.id == null ? null : fhirServiceWrapper.readWithId(NegativeConsentAgainstUser.class, negativeConsentAgainstUserDTO.id.getIdDt());
    }

    public ConsentDTO saveConsent(ConsentDTO negativeConsentAgainstUserDTO) throws ServiceException {
        NegativeConsentAgainstUser existingNegative = getExistingNegativeConsentAgainstUser(negativeConsentAgainstUserDTO);
        if (existingNegative != null) {
            return updateConsent(negativeConsentAgainstUserDTO, existingNegative);
        }
        // This runs only for new consents: an active one for the same citizen and practitioner
        // pair causes a throw, so that pair never gets a second active consent through this
        // method.
        if (hasNegativeConsentAgainstGivenUser(negativeConsentAgainstUserDTO.citizen.getReference(CuraCitizen.class),
                negativeConsentAgainstUserDTO.practitioner.getReference(CuraPractitioner.class))) {
            throw new NegativeConsentAgainstUserExistsForCitizenAndUser(
                    negativeConsentAgainstUserDTO.citizen.getIdPart(),
                    negativeConsentAgainstUserDTO.practitioner.getIdPart());
        }
        return createConsent(negativeConsentAgainstUserDTO);
    }

    public boolean hasNegativeConsentAgainstGivenUser(Reference<CuraCitizen> citizenReference,
                                                      Reference<CuraPractitioner> practitionerReference) throws ServiceException {
        // Runs both active-consent searches and maps the results to DTOs, only to test whether any
        // were found.
        return !CollectionUtils.isEmpty(findActiveConsentsByCitizenAndPractitioner(citizenReference, practitionerReference));
    }

    private ConsentDTO createConsent(ConsentDTO negativeConsentAgainstUserDTO) throws ServiceException {
        NegativeConsentAgainstUser negativeConsentAgainstUser = ConsentDTO.mapNegativeConsentAgainstUser(negativeConsentAgainstUserDTO);
        // Status is forced to ACTIVE whatever the DTO holds.
        negativeConsentAgainstUser.setStatus(ConsentStatusValueSet.ACTIVE);
        fhirServiceWrapper.saveResource(negativeConsentAgainstUser);
        // Re-reads the stored resource so the returned DTO shows what was saved, including the
        // included guardian reference and client timestamps.
        return findConsentByReference(negativeConsentAgainstUser.getReference());
    }

    private ConsentDTO updateConsent(ConsentDTO negativeConsentAgainstUserDTO,
                                                                       NegativeConsentAgainstUser negativeConsentAgainstUser) throws ServiceException {
        // Editing is refused when ConsentHelper reports the consent as not applicable, and the
        // withdrawn check below also refuses withdrawn ones.
        if (!ConsentHelper.isApplicable(negativeConsentAgainstUser)) {
            throw new ServiceException("Negative consent against user with id: " + negativeConsentAgainstUser.getId().getIdPart() + " is not applicable and cannot be edited.");
        }

        if (ConsentHelper.isWithdrawn(negativeConsentAgainstUser)) {
            throw new ServiceException("Negative consent against user with id: " + negativeConsentAgainstUser.getId().getIdPart() + " is withdrawn and cannot be edited.");
        }
        // Only the attachments and the end date are taken from the DTO; the citizen, the
        // practitioner and the status stay as stored.
        negativeConsentAgainstUser.setSourceAttachments(AttachmentReferenceMapper.mapAllToFHIR(negativeConsentAgainstUserDTO.attachments));
        negativeConsentAgainstUser.setEndDate(negativeConsentAgainstUserDTO.endDate);
        fhirServiceWrapper.saveResource(negativeConsentAgainstUser);
        return findConsentByReference(negativeConsentAgainstUser.getReference());
    }

    public ConsentDTO withdrawConsent(IdDt id, String withdrawReason) throws ServiceException {
        NegativeConsentAgainstUser negativeConsentAgainstUser = fhirServiceWrapper.vReadWithId(NegativeConsentAgainstUser.class, id);
        // Withdrawing twice is refused; otherwise the status becomes REJECTED and the end date
        // becomes the current time.
        if (ConsentHelper.isWithdrawn(negativeConsentAgainstUser)) {
            throw new ServiceException("Negative consent against user with id: " + negativeConsentAgainstUser.getId().getIdPart() + " is withdrawn and cannot be edited.");
        }
        negativeConsentAgainstUser.setStatus(ConsentStatusValueSet.REJECTED);
        negativeConsentAgainstUser.setEndDate(new Date());
        negativeConsentAgainstUser.setNegativeConsentWithdrawComment(withdrawReason);
        fhirServiceWrapper.saveResource(negativeConsentAgainstUser);
        return findConsentByReference(negativeConsentAgainstUser.getReference());
    }

    public void deleteConsent(IdDt id) throws ServiceException {
        NegativeConsentAgainstUser negativeConsentAgainstUser = fhirServiceWrapper.vReadWithId(NegativeConsentAgainstUser.class, id);
        // The resource is saved with DELETED status and no attachments rather than being removed,
        // so it stays in the store.
        negativeConsentAgainstUser.setSourceAttachments(Collections.emptyList());
        negativeConsentAgainstUser.setStatus(ConsentStatusValueSet.DELETED);
        fhirServiceWrapper.saveResource(negativeConsentAgainstUser);
    }

    public ConsentDTO findConsentByReference(Reference<NegativeConsentAgainstUser> reference) throws ServiceException {
        // The guardian reference is requested as an include so that mapDTO can use it.
        NegativeConsentAgainstUser negativeConsentAgainstUser = fhirServiceWrapper.readWithId(NegativeConsentAgainstUser.class,
                reference.getId(),
                Collections.singletonList(NegativeConsentAgainstUser.INCLUDE_NEGATIVECONSENTGUARDIANREF));
        return ConsentDTO.mapDTO(negativeConsentAgainstUser, getClientTimestamps(negativeConsentAgainstUser));
    }

    public List<ConsentDTO> findActiveConsentsByCitizenAndPractitioner(Reference<CuraCitizen> citizenReference,
                                                                       Reference<CuraPractitioner> practitionerReference) throws ServiceException {
        // Active consents that are still in force are found in two searches: first those whose end
        // date is on or after today, by day.
        List<NegativeConsentAgainstUser> notEndedList = fhirServiceWrapper.searchForType(NegativeConsentAgainstUser.class,
                (List<ICriterion<? extends IParam>>) (List) getSearchCriteria(citizenReference,
                        practitionerReference,
                        null,
                        new Date(),
                        false,
                        Collections.singletonList(ConsentStatusValueSet.ACTIVE.getCode())));
        // Second, those with no end date at all. A resource cannot both lack an end date and match
        // a date bound, so the two lists share no entry.
        List<NegativeConsentAgainstUser> hasNoEndedList = fhirServiceWrapper.searchForType(NegativeConsentAgainstUser.class,
                (List<ICriterion<? extends IParam>>) (List) getSearchCriteria(citizenReference,
                        practitionerReference,
                        null,
                        null,
                        true,
                        Collections.singletonList(ConsentStatusValueSet.ACTIVE.getCode())));

        // The second result is appended to the first list, which is then mapped as one list.
        notEndedList.addAll(hasNoEndedList);
        return ConsentDTO.mapDTOFromNegativeConsentAgainstUsers(notEndedList,
                getClientTimestampsMapForNegativeConsentAgainstUser(notEndedList));
    }

    public List<ConsentDTO> findConsentsByCitizen(Reference<CuraCitizen> citizenReference) throws ServiceException {
        // Returns consents in any permitted status with no end-date filter, so both current and
        // ended ones are included.
        List<NegativeConsentAgainstUser> negativeConsentAgainstUsers = fhirServiceWrapper.searchForType(NegativeConsentAgainstUser.class,
                Collections.singletonList(NegativeConsentAgainstUser.INCLUDE_NEGATIVECONSENTGUARDIANREF),
                (List<ICriterion<? extends IParam>>) (List) getSearchCriteria(citizenReference,
                        null,
                        null,
                        null,
                        false,
                        ConsentHelper.getPermittedConsentStatusList()));
        return ConsentDTO.mapDTOFromNegativeConsentAgainstUsers(negativeConsentAgainstUsers,
                getClientTimestampsMapForNegativeConsentAgainstUser(negativeConsentAgainstUsers));
    }

    public List<ConsentDTO> findApplicableConsentsByCitizen(Reference<CuraCitizen> citizenReference) throws ServiceException {
        // Same two-search pattern as the active search, but with any permitted status and no
        // practitioner filter.
        List<NegativeConsentAgainstUser> notEndedList = fhirServiceWrapper.searchForType(NegativeConsentAgainstUser.class,
                Collections.singletonList(NegativeConsentAgainstUser.INCLUDE_NEGATIVECONSENTGUARDIANREF),
                (List<ICriterion<? extends IParam>>) (List) getSearchCriteria(citizenReference,
                        null,
                        null,
                        new Date(),
                        false,
                        ConsentHelper.getPermittedConsentStatusList()));
        List<NegativeConsentAgainstUser> hasNoEndedList = fhirServiceWrapper.searchForType(NegativeConsentAgainstUser.class,
                Collections.singletonList(NegativeConsentAgainstUser.INCLUDE_NEGATIVECONSENTGUARDIANREF),
                (List<ICriterion<? extends IParam>>) (List) getSearchCriteria(citizenReference,
                        null,
                        null,
                        null,
                        true,
                        ConsentHelper.getPermittedConsentStatusList()));

        notEndedList.addAll(hasNoEndedList);
        return ConsentDTO.mapDTOFromNegativeConsentAgainstUsers(notEndedList,
                getClientTimestampsMapForNegativeConsentAgainstUser(notEndedList));
    }

    public List<ConsentDTO> findNotApplicableConsentsByCitizen(Reference<CuraCitizen> citizenReference,
                                                               int requestDaysBack) throws ServiceException {
        // Lower bound of the window. For example, with requestDaysBack 30 the bound is 30 days
        // before the aligned current date, so consents that ended in the last 30 days, up to
        // before today, match.
        Date beforeToDate = DateUtil.addDays(DateUtil.createAlignedDate(new Date()), -requestDaysBack);
        // The current date goes in as appliesToDate, giving "end date before today", and
        // beforeToDate goes in as endDateNotBefore.
        List<NegativeConsentAgainstUser> withEndDateList = fhirServiceWrapper.searchForType(NegativeConsentAgainstUser.class,
                Collections.singletonList(NegativeConsentAgainstUser.INCLUDE_NEGATIVECONSENTGUARDIANREF),
                (List<ICriterion<? extends IParam>>) (List) getSearchCriteria(citizenReference,
                        null,
                        new Date(),
                        beforeToDate,
                        false,
                        ConsentHelper.getPermittedConsentStatusList()));
        // Sorted so the most recent end date comes first.
        withEndDateList.sort(new EndDateComparator());
        return ConsentDTO.mapDTOFromNegativeConsentAgainstUsers(withEndDateList, getClientTimestampsMapForNegativeConsentAgainstUser(withEndDateList));
    }

    public ConsentDTO mapNegativeConsentAgainstUserToDTO(NegativeConsentAgainstUser negativeConsentAgainstUser) throws ServiceException {
        // Maps a resource the caller already holds, without reading it again.
        return ConsentDTO.mapDTO(negativeConsentAgainstUser, getClientTimestamps(negativeConsentAgainstUser));
    }

    /**
     * Dereferences citizenReference, so it must not be null; forMissingEndDate must not be null
     * either, because it is unboxed. All date bounds compare at day precision.
     */
    private List<ICriterion<?>> getSearchCriteria(Reference<CuraCitizen> citizenReference,
                                                  Reference<CuraPractitioner> practitionerReference,
                                                  Date appliesToDate,
                                                  Date endDateNotBefore,
                                                  Boolean forMissingEndDate,
                                                  List<String> consentStatuses) {
        List<ICriterion<?>> criteria = new ArrayList<>();
        criteria.add(NegativeConsentAgainstUser.PATIENT.hasId(citizenReference.getId()));
        if (practitionerReference != null) {
            criteria.add(NegativeConsentAgainstUser.PRACTITIONER.hasId(practitionerReference.getId()));
        }
        if (appliesToDate != null) {
            // A non-null appliesToDate keeps only consents whose end date falls before that day.
            criteria.add(NegativeConsentAgainstUser.ENDDATE.before().day(appliesToDate));
        }
        // Asking for a missing end date overrides endDateNotBefore, which is then ignored.
        if (forMissingEndDate) {
            criteria.add(NegativeConsentAgainstUser.ENDDATE.isMissing(true));
        } else {
            if (endDateNotBefore != null) {
                criteria.add(NegativeConsentAgainstUser.ENDDATE.afterOrEquals().day(endDateNotBefore));
            }
        }
        // A resource passes if its status matches any code in consentStatuses.
        criteria.add(NegativeConsentAgainstUser.STATUS.matches().values(consentStatuses));
        return criteria;
    }

    /**
     * Sorts by end date, newest first. ObjectUtils.compare ranks null below any date, and
     * reversing the arguments moves consents without an end date to the end.
     */
    private static class EndDateComparator implements Comparator<NegativeConsentAgainstUser> {
        @Override
        public int compare(NegativeConsentAgainstUser s1, NegativeConsentAgainstUser s2) {
            return ObjectUtils.compare(s2.getEndDate(), s1.getEndDate());
        }
    }
}
