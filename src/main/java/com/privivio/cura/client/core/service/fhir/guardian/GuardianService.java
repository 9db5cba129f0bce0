/*
 * Reads, validates, saves and expires guardian resources through FhirServiceWrapper and maps them
 * to DTOs carrying client timestamps from TimestampService. Saving runs its checks in a fixed
 * order: period check, loading same-type guardians, dropping the edited one, overlap check, then
 * persisting. Several lookups split guardians by end date relative to the start of today; others
 * count matching resources. syncParentalRightsHoldersByCitizenId merges externally found parental
 * rights holders into the citizen's stored ones by identifier and writes all changes in one
 * transaction.
 */
package com.privivio.cura.client.core.service.fhir.guardian;

import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.rest.gclient.StringClientParam;

import com.privivio.cura.client.core.domain.attachment.AttachmentReferenceMapper;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.guardian.GuardianEditInfoDTO;
import com.privivio.cura.client.core.domain.guardian.GuardianInfoDTO;
import com.privivio.cura.client.core.domain.guardian.GuardianInfoDTOMapper;
import com.privivio.cura.client.core.service.exceptions.GuardianValidationServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.services.api.integration.IdentifierSystemEnum;
import com.privivio.cura.services.api.resources.TaldaVanConstants;
import com.privivio.cura.services.api.resources.wrapper.Guardian;
import com.privivio.cura.services.api.resources.wrapper.common.Name;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.GuardianTypeValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class GuardianService {

    /**
     * Placeholder given name for synced parental rights holders that have neither a given nor a
     * family name.
     */
    private final String GUARDIAN_UNKNOWN_NAME = "Ukendt navn";

    private final FhirServiceWrapper fhirServiceWrapper;
    private final TimestampService timestampService;

    @Inject
    public GuardianService(FhirServiceWrapper fhirServiceWrapper, TimestampService timestampService) {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.timestampService = timestampService;
    }

    public GuardianEditInfoDTO findGuardianById(FHIRId guardianId) throws ServiceException {
        final Guardian guardian = fhirServiceWrapper.readWithId(Guardian.class, guardianId.getIdDt());

        return GuardianInfoDTOMapper.toEditDTO(guardian, timestampService.getClientTimestamps(guardian));
    }

    /**
     * The period check runs first because the overlap check builds intervals from the start and
     * end dates. The edited guardian is removed from the list before the overlap check so it
     * cannot clash with its own stored version. For an edit, the stored version is read first and
     * passed to the mapper together with the DTO. After saving, the resource is read again by its
     * new id so the returned DTO reflects what was stored.
     */
    public GuardianInfoDTO save(GuardianInfoDTO guardianInfoDTO) throws ServiceException {
        checkGuardianHasValidPeriod(guardianInfoDTO);
        List<GuardianInfoDTO> guardianInfoDTOList = findGuardiansOfType(guardianInfoDTO.citizenId.getIdDt(), guardianInfoDTO.guardianship);

        checkEditGuardianCase(guardianInfoDTOList, guardianInfoDTO);
        validateGuardians(guardianInfoDTO, guardianInfoDTOList);

        Guardian guardian = guardianInfoDTO.id != null
                ? fhirServiceWrapper.vReadWithId(Guardian.class, guardianInfoDTO.id.getIdDt())
                : null;

        IdDt fhirId = (IdDt) fhirServiceWrapper.saveResource(GuardianInfoDTOMapper.fromDTO(guardianInfoDTO, guardian)).getId();
        Guardian savedGuardian = fhirServiceWrapper.readWithId(Guardian.class, fhirId);

        return GuardianInfoDTOMapper.toEditDTO(savedGuardian, timestampService.getClientTimestamps(savedGuardian));
    }

    /**
     * Searches only guardians of the given citizen and guardianship type, so different types never
     * block each other's periods; the result is mapped and sorted with GuardianComparator.
     */
    private List<GuardianInfoDTO> findGuardiansOfType(IdDt citizenId, GuardianTypeValueSet guardianType) throws ServiceException {
        List<Guardian> guardians = fhirServiceWrapper.searchForType(Guardian.class, Guardian.PATIENT.hasId(citizenId), Guardian.GUARDIANTYPE.matches().value(guardianType.getCode()));
        return GuardianInfoDTOMapper.toEditDTOs(guardians, timestampService.getClientTimestamps(guardians))
                .stream()
                .sorted(new GuardianComparator())
                .collect(Collectors.toList());

    }

    /**
     * The end is set to the start of today, so from today isActive is false and
     * findGuardiansByCitizenId puts it in the expired group.
     */
    public void expireGuardian(FHIRId guardianId) throws ServiceException {
        Guardian guardian = fhirServiceWrapper.vReadWithId(Guardian.class, guardianId.getIdDt());
        guardian.getPeriod().setEnd(DateUtil.getStartOfDay(new Date()));
        fhirServiceWrapper.saveResource(guardian);
    }

    /**
     * An end date equal to the start date passes, so a one-day guardianship is allowed; only a
     * strictly earlier end date is rejected.
     */
    private void checkGuardianHasValidPeriod(GuardianInfoDTO guardianInfoDTO) throws GuardianValidationServiceException {
        if (guardianInfoDTO.guardianStartDate == null) {
            throw new GuardianValidationServiceException("Guardian requires start date");
        }
        if (guardianInfoDTO.guardianEndDate != null && guardianInfoDTO.guardianEndDate.before(guardianInfoDTO.guardianStartDate)) {
            throw new GuardianValidationServiceException("Guardian requires end date to be after start date");
        }
    }

    /**
     * Ids are compared without server base and version, so any version of the edited guardian
     * matches; only the first match is removed, and the list must support removal through its
     * iterator.
     */
    private void checkEditGuardianCase(List<GuardianInfoDTO> guardianInfoDTOList, GuardianInfoDTO guardianInfoDTO) {
        //If this is an edit, remove the previous version of the guardian from guardianInfoDTOList
        if (guardianInfoDTO.id != null) {
            Iterator<GuardianInfoDTO> i = guardianInfoDTOList.iterator();
            while (i.hasNext()) {
                GuardianInfoDTO old = i.next();
                if (old.id != null && old.id.getIdDt().toUnqualifiedVersionless().equals(guardianInfoDTO.id.getIdDt().toUnqualifiedVersionless())) {
                    i.remove();
                    return;
                }
            }
        }
    }

    /**
     * Each interval runs from the start of its start day to the end of its end day, so periods
     * touching on the same calendar day are tested as sharing that day. The first overlap found
     * aborts the save with a validation exception.
     */
    private void validateGuardians(GuardianInfoDTO guardianInfoDTO, List<GuardianInfoDTO> allGuardians) throws ServiceException {
        for (GuardianInfoDTO previousGuardian : allGuardians) {
            TimeInterval timeInterval = new TimeInterval(DateUtil.getStartOfDay(guardianInfoDTO.guardianStartDate),
                    DateUtil.getEndOfDay(guardianInfoDTO.guardianEndDate));

            TimeInterval previousTimeInterval = new TimeInterval(DateUtil.getStartOfDay(previousGuardian.guardianStartDate),
                    DateUtil.getEndOfDay(previousGuardian.guardianEndDate));

            if (timeInterval.isOverlappingInterval(previousTimeInterval)) {
                throw new GuardianValidationServiceException("Invalid period");
            }
        }
    }

    /**
     * Find all guardians for a citizen, with the non-expired guardians sorted before the expired ones.
     */
    public List<GuardianInfoDTO> findGuardiansByCitizenId(FHIRId citizenId) throws ServiceException {
        // A guardian is expired when its end date is set and not after midnight today. Example: an
        // end of today 00:00 or yesterday 15:00 is expired, while an end of today 10:00 stays in
        // the first group.
        final Date startOfToday = DateUtil.getStartOfDay(new Date());

        // Note: these are active and not active now guardians.
        List<GuardianInfoDTO> activeGuardians = new ArrayList<>();
        List<GuardianInfoDTO> expiredGuardians = new ArrayList<>();
        List<Guardian> all = findGuardiansByCitizenId(citizenId.getIdDt());
        List<? extends GuardianInfoDTO> list = GuardianInfoDTOMapper.toEditDTOs(all, timestampService.getClientTimestamps(all));
        list.forEach(x -> {
            if (x.guardianEndDate != null && !x.guardianEndDate.after(startOfToday)) {
                expiredGuardians.add(x);
            } else {
                activeGuardians.add(x);
            }
        });

        // Each group is sorted on its own so the comparator's ordering never mixes expired
        // guardians among non-expired ones.
        List<GuardianInfoDTO> sortedList = activeGuardians.stream().sorted(new GuardianComparator()).collect(Collectors.toList());
        sortedList.addAll(expiredGuardians
                .stream()
                .sorted(new GuardianComparator())
                .collect(Collectors.toList())); //Adding them last (expired is sorted after non-expired)
        return sortedList;
    }

    /**
     * Parental rights holders are excluded through the type codes. Start dates are not checked, so
     * a guardian starting in the future makes this true. The two counts cannot cover the same
     * resource, since one needs a missing end date and the other a set one.
     */
    public boolean citizenHasActiveGuardians(FHIRId citizenId) throws ServiceException {
        final Date today = DateUtil.getStartOfDay(new Date());
        // We don't care about guardians, expired before today
        final long endDateMissingCount = this.fhirServiceWrapper.count(Guardian.class, Guardian.PATIENT.hasId(citizenId.getIdDt()),
                Guardian.GUARDIANTYPE.matches().values(getCodesForGuardianTypesExcluding(GuardianTypeValueSet.PARENTAL_RIGHTS_HOLDER)),
                Guardian.PERIOD_END.isMissing(true));

        // If there exists one with an end date after today, there is an active guardian.
        final long afterTodayCount = this.fhirServiceWrapper.count(Guardian.class, Guardian.PATIENT.hasId(citizenId.getIdDt()),
                Guardian.GUARDIANTYPE.matches().values(getCodesForGuardianTypesExcluding(GuardianTypeValueSet.PARENTAL_RIGHTS_HOLDER)),
                Guardian.PERIOD_END.after().day(today));
        return endDateMissingCount + afterTodayCount > 0;
    }

    /**
     * With no arguments every type code is returned; codes keep the enum's declaration order.
     */
    private List<String> getCodesForGuardianTypesExcluding(GuardianTypeValueSet ...exclude) {
        final Set<GuardianTypeValueSet> exclusions = Arrays.stream(exclude).collect(Collectors.toSet());
        return Arrays.stream(GuardianTypeValueSet.values())
                .filter(x -> !exclusions.contains(x))
                .map(GuardianTypeValueSet::getCode)
                .collect(Collectors.toList());
    }

    /**
     * The DTO must carry an id; only the attachments of the stored guardian are replaced, leaving
     * its other fields as they are on the server.
     */
    public GuardianInfoDTO saveAttachmentsForGuardian(GuardianInfoDTO guardianInfoDTO)
            throws ServiceException {
        final IdDt guardianId = guardianInfoDTO.id.getIdDt();
        final Guardian guardian = fhirServiceWrapper.vReadWithId(Guardian.class, guardianId);

        guardian.setAttachments(AttachmentReferenceMapper.mapAllToFHIR(guardianInfoDTO.attachments));
        fhirServiceWrapper.saveResource(guardian);

        final Guardian persisted = fhirServiceWrapper.readWithId(Guardian.class, guardian.getId());

        return GuardianInfoDTOMapper.toEditDTO(persisted, timestampService.getClientTimestamps(guardian));
    }

    /**
     * Counts guardians of any type and period, so expired ones also make this true.
     */
    public boolean hasGuardian(FHIRId citizenId) throws ServiceException {
        return fhirServiceWrapper.count(Guardian.class, Guardian.PATIENT
                .hasId(citizenId.getIdDt())) > 0;
    }

    /**
     * Returns the raw FHIR wrappers of every type and period without sorting.
     */
    public List<Guardian> findGuardiansByCitizenId(IdDt citizenId) throws ServiceException {
        return fhirServiceWrapper.searchForType(Guardian.class, Guardian.PATIENT.hasId(citizenId));
    }

    /**
     * The others come from a named server query; existing holds only the citizen's stored
     * guardians of the parental rights holder type.
     */
    public void syncParentalRightsHoldersByCitizenId(FHIRId citizenId) throws ServiceException {
        final List<Guardian> others = fhirServiceWrapper.searchForType(Guardian.class, TaldaVanConstants.QUERY_PARAM.matches().value("searchParentalRightsHoldersById"),
                new StringClientParam("citizenId").matches().value(citizenId.getIdPart()));
        final List<Guardian> existing = fhirServiceWrapper.searchForType(Guardian.class, Guardian.PATIENT.hasId(citizenId.getIdDt()),
                Guardian.GUARDIANTYPE.matches().value(GuardianTypeValueSet.PARENTAL_RIGHTS_HOLDER.getCode()));

        // Fetched parental rights holders without any given or family name get a placeholder name.
        final List<Guardian> all = new ArrayList<>();
        // The filter selects names missing either part, but the check below replaces only names
        // missing both, so a guardian with one part keeps it.
        for (Guardian guardian : others
                .stream()
                .filter(o -> o.getName() == null || (o.getName().getGiven() == null ||
                        o.getName().getFamily() == null))
                .collect(Collectors.toList())) {
            if (guardian.getName() == null || (guardian.getName().getGiven() == null &&
                    guardian.getName().getFamily() == null)) {
                guardian.setName(new Name(GUARDIAN_UNKNOWN_NAME, ""));
            }
        }

        // Match each fetched guardian against the existing ones by parental rights id
        for (Guardian o : others) {
            // The parental rights identifier value is the join key between fetched and stored
            // guardians.
            final String parentalRightsId = FHIRResourceHelper.getIdentifierValue(o.getIdentifiers(),
                    IdentifierSystemEnum.PARENTAL_RIGHTS_ID_SYSTEM.value());
            final Optional<Guardian> existingMatch = existing.stream()
                    .filter(x -> FHIRResourceHelper.getIdentifierValue(x.getIdentifiers(),
                            IdentifierSystemEnum.PARENTAL_RIGHTS_ID_SYSTEM.value()).equals(parentalRightsId))
                    .findFirst();
            // A match keeps the stored resource and its id, so the transaction updates it rather
            // than creating a duplicate.
            if (existingMatch.isPresent()) {
                // A guardian with a matching parental rights id has been found. Update its name, period, identifiers and relationship
                final Guardian match = existingMatch.get();
                match.setName(o.getName());
                match.setPeriod(o.getPeriod());
                match.setIdentifiers(o.getIdentifiers());
                match.setRelationship(o.getRelationship());
                all.add(match);
            } else {
                // Otherwise store it as a new guardian, referencing the citizen
                o.setCitizen(new Reference<>(citizenId.getIdDt()));
                all.add(o);
            }
        }

        // For all still open guardians, which are in existing, but not in the list of others, set the end date of that guardian to now.
        final Date now = DateUtil.createAlignedDate(new Date());
        // A stored guardian matched above always has its identifier in this set, so it is never
        // also closed below.
        final Set<String> othersParentalRightsId = others.stream()
                .map(x -> FHIRResourceHelper.getIdentifierValue(x.getIdentifiers(), IdentifierSystemEnum.PARENTAL_RIGHTS_ID_SYSTEM.value()))
                .collect(Collectors.toSet());
        // Only guardians still open at this moment are closed; those already ended before now keep
        // their end date.
        for (Guardian guardianToClose : existing.stream()
                .filter(e -> !othersParentalRightsId.contains(FHIRResourceHelper.getIdentifierValue(e.getIdentifiers(),
                        IdentifierSystemEnum.PARENTAL_RIGHTS_ID_SYSTEM.value())) && (e.getPeriod().getEnd() == null || e.getPeriod().getEnd().after(now)))
                .collect(Collectors.toList())) {
            final Period p = guardianToClose.getPeriod();
            p.setEnd(now);
            guardianToClose.setPeriod(p);
            all.add(guardianToClose);
        }

        // Skips the server call when nothing changed, for example when no holders were fetched and
        // none are open.
        if (!all.isEmpty()) {
            fhirServiceWrapper.saveResourceBundleInTransaction(all);
        }
    }

    /**
     * Return the current guardians for a citizen, i.e. those whose end date is empty or after today, sorted.
     */
    public List<GuardianInfoDTO> findCurrentGuardiansByCitizenId(IdDt citizenId) throws ServiceException {
        List<Guardian> guardians = findValidGuardians(citizenId);
        return toSortedDTOs(guardians);
    }

    /**
     * Fetches client timestamps for the whole list in one call before mapping, then sorts with
     * GuardianComparator.
     */
    private List<GuardianInfoDTO> toSortedDTOs(List<Guardian> guardians) throws ServiceException {
        return GuardianInfoDTOMapper.toEditDTOs(guardians, timestampService.getClientTimestamps(guardians)).
                stream()
                .sorted(new GuardianComparator())
                .collect(Collectors.toList());
    }

    /**
     * Two searches are combined: guardians without an end date and those ending after the start of
     * today. Start dates are ignored, so future guardians are included. The first result list must
     * accept addAll.
     */
    public List<Guardian> findValidGuardians(IdDt citizenId) throws ServiceException {
        final Date startOfToday = DateUtil.getStartOfDay(new Date());
        final List<Guardian> guardians = fhirServiceWrapper.searchForType(Guardian.class, Guardian.PATIENT
                .hasId(citizenId), Guardian.PERIOD_END.isMissing(true));
        guardians.addAll(fhirServiceWrapper.searchForType(Guardian.class, Guardian.PATIENT
                .hasId(citizenId), Guardian.PERIOD_END.after().day(startOfToday)));
        return guardians;
    }

    /**
     * Narrows the valid guardians to those whose start day has also been reached, using
     * GuardianHelper.isActive.
     */
    public List<Guardian> findActiveGuardians(IdDt citizenId) throws ServiceException {
        return findValidGuardians(citizenId)
                .stream()
                .filter(GuardianHelper::isActive)
                .collect(Collectors.toList());
    }

    public List<GuardianInfoDTO> findActiveGuardiansByCitizenId(IdDt citizenId) throws ServiceException {
        return toSortedDTOs(findActiveGuardians(citizenId));
    }
}
