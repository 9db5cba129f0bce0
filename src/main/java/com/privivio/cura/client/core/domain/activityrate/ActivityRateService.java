/*
 * Reads, creates, updates and deletes activity rates together with the period rates they
 * reference, and turns them into DTOs for pricing. Writes collect every touched CuraActivityRate
 * and CuraPeriodRate into one list and pass it to saveResourceBundleInTransaction, so a rate and
 * its periods are saved or deleted in one bundle. Reads search online by supplier, activity code
 * and variant with period rates included, then pick the period rate in force on a date. The
 * offline read also copies the found resources into offline storage when they are not there.
 * Updating must first reconcile incoming period rates with existing ones and only then map the
 * rate itself.
 */
package com.privivio.cura.client.core.domain.activityrate;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.rest.gclient.ICriterion;
import ca.uhn.fhir.rest.gclient.IParam;

import com.privivio.cura.client.core.domain.activityrate.dto.ActivityRateDTO;
import com.privivio.cura.client.core.domain.activityrate.dto.ActivityRateMapper;
import com.privivio.cura.client.core.domain.activityrate.dto.PeriodRateMapper;
import com.privivio.cura.client.core.domain.activityrate.dto.RateDTO;
import com.privivio.cura.client.core.domain.activityrate.dto.RateDTOMapper;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceResourceNotFoundException;
import com.privivio.cura.client.core.service.fhir.FHIRServiceOfflineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraActivityRate;
import com.privivio.cura.services.api.resources.wrapper.CuraPeriodRate;

import jakarta.validation.constraints.NotNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class ActivityRateService {
    /**
     * Passed as an Include on every read and search so the referenced period rates come back with
     * the rate, letting getResource on each period reference resolve in memory.
     */
    private static final String INCLUDE_PERIOD_RATE = "Basic:periodRate";

    private final FhirServiceWrapper fhirServiceWrapper;
    private final ActivityRateMapper activityRateMapper;
    private final PeriodRateMapper periodRateMapper;
    private final RateDTOMapper rateDTOMapper;
    private final FhirServiceOnlineWrapper onlineWrapper;
    private final FHIRServiceOfflineWrapper offlineWrapper;

    /**
     * The mappers are created here rather than injected; only the three FHIR wrappers come from
     * the injector.
     */
    @Inject
    public ActivityRateService(FhirServiceWrapper fhirServiceWrapper, FhirServiceOnlineWrapper onlineWrapper, FHIRServiceOfflineWrapper offlineWrapper) {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.activityRateMapper = new ActivityRateMapper();
        this.periodRateMapper = new PeriodRateMapper();
        this.rateDTOMapper = new RateDTOMapper();
        this.onlineWrapper = onlineWrapper;
        this.offlineWrapper = offlineWrapper;
    }

    /**
     * Reads the stored rate with its period rates and applies the DTO onto it in one transaction.
     * It returns the id carried in the DTO unchanged.
     */
    public FHIRId updateActivityRate(ActivityRateDTO activityRateDTO) throws ServiceException {
        final CuraActivityRate activityRate = fhirServiceWrapper.readWithId(CuraActivityRate.class, activityRateDTO.id.getIdDt(), Collections.singletonList(new Include(INCLUDE_PERIOD_RATE)));
        if (activityRate == null) {
            throw new ServiceResourceNotFoundException("Cannot find any activity rate for given id:" + activityRateDTO.id.getIdPart());
        }
        saveBulkInTransaction(activityRateDTO, activityRate);
        return activityRateDTO.id;
    }

    /**
     * All DTOs are mapped onto fresh resources and saved in a single transaction, so either all
     * rates are created or none are.
     */
    public void createActivityRates(List<ActivityRateDTO> activityRateDTOs) throws ServiceException {
        saveBulkInTransaction(activityRateDTOs);
    }

    /**
     * Maps onto a new CuraActivityRate through the same path as an update, whose existing period
     * list is then empty. It returns the DTO's id field as it stands after saving.
     */
    public FHIRId createActivityRate(ActivityRateDTO activityRateDTO) throws ServiceException {
        saveBulkInTransaction(activityRateDTO, new CuraActivityRate());
        return activityRateDTO.id;
    }

    public void deleteActivityRate(String id) throws ServiceException {
        final ArrayList<FhirWrapper> resourcesToSave = new ArrayList<>();
        markForDeletionActivityRate(id, resourcesToSave);
        fhirServiceWrapper.saveResourceBundleInTransaction(resourcesToSave);
    }

    /**
     * Only marks and collects; nothing is saved until the caller commits resourcesToSave. The rate
     * and each of its period rates are marked for deletion and appended.
     */
    private void markForDeletionActivityRate(String id, List<FhirWrapper> resourcesToSave) throws ServiceException {
        final CuraActivityRate activityRate = fhirServiceWrapper.readWithId(CuraActivityRate.class, new IdDt(id), Collections.singletonList(new Include(INCLUDE_PERIOD_RATE)));
        activityRate.markForDeletion();
        resourcesToSave.add(activityRate);
        resourcesToSave.addAll(activityRate.getPeriodRates().stream()
                .map(periodRate -> periodRate.getResource(CuraPeriodRate.class))
                .peek(FhirWrapper::markForDeletion)
                .collect(Collectors.toList()));
    }

    /**
     * Marks every id before saving anything, so all deletions go in one transaction. A
     * ServiceException inside the lambda is rewrapped as IllegalStateException because forEach
     * cannot throw checked exceptions. The first failing id aborts the loop before any save
     * happens.
     */
    public void deleteActivityRates(String[] idsToDelete) throws ServiceException, IllegalStateException {
        final List<FhirWrapper> resourcesToSave = new ArrayList<>();
        Arrays.stream(idsToDelete).forEach(id -> {
            try {
                markForDeletionActivityRate(id, resourcesToSave);
            } catch (ServiceException e) {
                throw new IllegalStateException("Unable to find activity rate with id: " + id, e);
            }
        });
        fhirServiceWrapper.saveResourceBundleInTransaction(resourcesToSave);
    }

    private void saveBulkInTransaction(ActivityRateDTO activityRateDTO, CuraActivityRate activityRate) throws ServiceException {
        final List<FhirWrapper> resourcesToSave = new ArrayList<>();
        // Snapshot of the period rates stored before this edit, used both to update matching ones
        // and to find the ones the DTO dropped.
        final List<CuraPeriodRate> actualCuraPeriodRateList = activityRate.getPeriodRates().
                stream().
                map(ref -> ref.getResource(CuraPeriodRate.class))
                .collect(Collectors.toList());
        // Must run before markForDeletionUnusedPeriodRates. It gives new period-rate DTOs an id,
        // and the next step reads periodRateDTO.id.getIdPart() on every row.
        checkForExistingPeriodRates(activityRateDTO, actualCuraPeriodRateList);

        markForDeletionUnusedPeriodRates(activityRateDTO, actualCuraPeriodRateList, resourcesToSave);

        // Maps the rate after the period rates are reconciled; the period references the rate
        // holds afterwards are the ones collected next for saving.
        activityRateMapper.map(activityRateDTO, activityRate);
        resourcesToSave.addAll(activityRate.getPeriodRates().
                stream().
                map(ref -> ref.getResource(CuraPeriodRate.class))
                .collect(Collectors.toList()));
        // The rate goes into the bundle after its period rates and after any period rates marked
        // for deletion.
        resourcesToSave.add(activityRate);
        fhirServiceWrapper.saveResourceBundleInTransaction(resourcesToSave);
    }




    /**
     * Bulk create: each DTO is mapped onto a fresh CuraActivityRate. peek gathers each rate's
     * period rates as the stream is collected, so periodRates is complete before it is appended
     * after all the rates.
     */
    private void saveBulkInTransaction(List<ActivityRateDTO> dtoList) throws ServiceException {
        final List<FhirWrapper> resourcesToSave = new ArrayList<>();
        final List<CuraPeriodRate> periodRates = new ArrayList<>();
        resourcesToSave.addAll(dtoList
                .stream()
                .map(dto -> activityRateMapper.map(dto, new CuraActivityRate()))
                .peek(curaActivityRate -> periodRates.addAll(curaActivityRate.getPeriodRates()
                        .stream()
                        .map(ref -> ref.getResource(CuraPeriodRate.class))
                        .collect(Collectors.toList())))
                .collect(Collectors.toList())
        );
        resourcesToSave.addAll(periodRates);
        fhirServiceWrapper.saveResourceBundleInTransaction(resourcesToSave);
    }

    /**
     * Returns rates ordered by creation time, with each rate's period rates newest start date
     * first.
     */
    public List<ActivityRateDTO> getActivityRates(@NotNull final SearchRateParameters searchRateParameters) throws ServiceException {
        final List<CuraActivityRate> activityRates = getCuraActivityRates(searchRateParameters);
        final List<ActivityRateDTO> result = activityRates.stream().map(activityRateMapper::map).collect(Collectors.toList());
        return sortActivityRates(result);
    }

    /**
     * Same search and filtering as getRates, but also copies each rate and all its period rates
     * into offline storage when they are not already stored there.
     */
    public List<RateDTO> getPredefinedRatesForOffline(@NotNull final SearchRateParameters searchRateParameters) throws ServiceException {
        final List<CuraActivityRate> activityRates = getCuraActivityRates(searchRateParameters);
        return mapActivityRates(activityRates, searchRateParameters, true);
    }

    public List<RateDTO> getRates(@NotNull final SearchRateParameters searchRateParameters) throws ServiceException {
        final List<CuraActivityRate> activityRates = getCuraActivityRates(searchRateParameters);
        return mapActivityRates(activityRates, searchRateParameters, false);
    }

    /**
     * An empty id set returns an empty map without any read. Keys are versionless ids, so lookups
     * must use versionless IdDt values. Each DTO's period rate is the one in force at the moment
     * of the call.
     */
    public Map<IdDt, RateDTO> getRateDTOs(Set<IdDt> rateIds) throws ServiceException {
        if (rateIds.isEmpty()) {
            return Collections.emptyMap();
        }
        final List<CuraActivityRate> rates = fhirServiceWrapper.readWithIds(CuraActivityRate.class, rateIds, Collections.singletonList(new Include(INCLUDE_PERIOD_RATE)));
        final Map<IdDt, RateDTO> idToDto = new HashMap<>(rates.size());
        for (CuraActivityRate rate : rates) {
            final RateDTO rateDTO = RateDTOMapper.map(rate, getActiveCuraPeriodRate(rate, new Date()));
            idToDto.put(rate.getId().toVersionless(), rateDTO);
        }
        return idToDto;

    }

    /**
     * Builds a DTO per rate using the period rate active on activeOnDate, then keeps only rates
     * with a value whose current price has no end date or ends after activeOnDate. A rate whose id
     * matches savedRateId is kept even when its price has ended, so a rate already chosen on a
     * saved record still shows. The kept rates are sorted by title.
     */
    private List<RateDTO> mapActivityRates(List<CuraActivityRate> activityRates,
                                           SearchRateParameters searchRateParameters, boolean sync) throws ServiceException {
        final List<RateDTO> rateDTOs = new ArrayList<>();
        for (CuraActivityRate activityRate: activityRates) {
            rateDTOs.add(RateDTOMapper.map(activityRate, getActiveCuraPeriodRate(activityRate, searchRateParameters.activeOnDate)));
            if (sync) {
                final List<CuraPeriodRate> allPeriodRates = getAllPeriodRates(activityRate);
                offlineWrapper.syncResourcesToOfflineStorageIfNotExists(allPeriodRates.stream().collect(Collectors.toList()));
                offlineWrapper.syncResourceToOfflineStorageIfNotExists(activityRate);
            }
        }
        return rateDTOs
                .stream()
                .filter(rateDTO ->
                        rateDTO.value != null &&
                        (rateDTO.currentPrice.endDate == null || rateDTO.currentPrice.endDate.after(searchRateParameters.activeOnDate) ||
                                (StringUtils.isNotBlank(searchRateParameters.savedRateId) && rateDTO.activityRateId.getIdPart().equals(searchRateParameters.savedRateId))))

                        .sorted(this::compareRates)
                .collect(Collectors.toList());
    }

    /**
     * Uses natural String order, which is case-sensitive, so titles starting with uppercase
     * letters sort before lowercase ones.
     */
    private int compareRates(RateDTO rateDTO1, RateDTO rateDTO2) {
        return rateDTO1.title.compareTo(rateDTO2.title);
    }

    /**
     * Walks period rates in ascending start order and returns the first that has no end date or
     * ends after activeOnDate. For example, with periods ending on day 10 and day 20 and
     * activeOnDate day 15, the first fails and the second is returned. Start dates are not
     * compared, so a period that has not begun yet can be chosen.
     */
    private CuraPeriodRate getActiveCuraPeriodRate(CuraActivityRate activityRate, Date activeOnDate) {
        final List<CuraPeriodRate> allPeriodRates = getAllPeriodRates(activityRate);
        for (int i = 0; i < allPeriodRates.size(); i++) {
            final CuraPeriodRate curaPeriodRate = allPeriodRates.get(i);
            if (curaPeriodRate.getEndDate() == null || activeOnDate.before(curaPeriodRate.getEndDate())) {
                return curaPeriodRate;
            }
            if (i > 0 && curaPeriodRate.getEndDate().after(activeOnDate)) {
                return curaPeriodRate;
            }
        }
        // no period rate is active on the date: fall back to the latest one
        if (allPeriodRates.size() > 0) {
            return allPeriodRates.get(allPeriodRates.size() - 1);
        }
        // Reached only when the rate has no period rates; the null is passed on into
        // RateDTOMapper.map.
        return null;
    }

    /**
     * Resolves each period reference from the included resources and orders them by start date,
     * earliest first.
     */
    private List<CuraPeriodRate> getAllPeriodRates(CuraActivityRate activityRate)  {
        return activityRate.getPeriodRates().stream()
                .map(ref -> ref.getResource(CuraPeriodRate.class))
                .sorted(Comparator.comparing(curaPeriodRate -> curaPeriodRate.getStartDate()))
                .collect(Collectors.toList());
    }

    private List<CuraActivityRate> getCuraActivityRates(@NotNull final SearchRateParameters searchRateParameters) throws ServiceException {
        // Only activityCode is checked. supplierId and activityVariant go into the criteria as
        // given.
        if (searchRateParameters.activityCode == null) {
            throw new ServiceException("activityCode parameter is mandatory");
        }

        return onlineWrapper.searchForType(CuraActivityRate.class,
                Arrays.asList(
                        new Include(INCLUDE_PERIOD_RATE)
                ),
                getSearchCriteria(searchRateParameters));
    }

    private List<ICriterion<? extends IParam>> getSearchCriteria(SearchRateParameters searchRateParameters) {
        List<ICriterion<? extends IParam>> query = new ArrayList<>();
        query.add(CuraActivityRate.SUPPLIER.hasId(searchRateParameters.supplierId));
        query.add(CuraActivityRate.ACTIVITYCODE.exactly().code(searchRateParameters.activityCode));
        // A blank variant searches for rates with no variant at all, so a search without a variant
        // never returns variant-specific rates.
        if (StringUtils.isBlank(searchRateParameters.activityVariant)) {
            query.add(CuraActivityRate.ACTIVITYVARIANT.isMissing(true));
        }
        else {
            query.add(CuraActivityRate.ACTIVITYVARIANT.matchesExactly().value(searchRateParameters.activityVariant));
        }
        return query;
    }

    /**
     * Sorts in place and returns the same list. Period rates inside each DTO are ordered by
     * descending start date.
     */
    private List<ActivityRateDTO> sortActivityRates(List<ActivityRateDTO> result) {
        result.sort(this::compareCreatedTime);
        for (ActivityRateDTO rateDTO: result) {
            rateDTO.periodRates.sort((item, item2) -> item2.startDate.compareTo(item.startDate));
        }
        return result;
    }

    /**
     * A rate without createdTime sorts before one that has it, and two rates without one compare
     * equal.
     */
    private int compareCreatedTime(ActivityRateDTO dto1, ActivityRateDTO dto2) {
        if (dto1.createdTime != null && dto2.createdTime != null) {
            return dto1.createdTime.compareTo(dto2.createdTime);
        }
        else if (dto1.createdTime != null) {
            return 1;
        }
        else if (dto2.createdTime != null) {
            return -1;
        }
        else {
            return 0;
        }
    }
    
    /**
     * New period rows without an id take the id of a freshly constructed CuraPeriodRate. Rows
     * whose id part matches a stored period rate have their values copied onto that stored
     * resource. Matching ignores versions because it compares id parts only.
     */
    private void checkForExistingPeriodRates(ActivityRateDTO activityRateDTO, List<CuraPeriodRate> actualCuraPeriodRateList) {
        activityRateDTO.periodRates.forEach(periodRateDTO -> {
            if (periodRateDTO.id == null) {
                periodRateDTO.id = new FHIRId(new CuraPeriodRate().getId());
            }
            actualCuraPeriodRateList.stream().filter(currentCuraPeriodRate -> currentCuraPeriodRate.getId().getIdPart().equals(periodRateDTO.id.getIdPart())).findAny().ifPresent(periodRate -> {
                    periodRateMapper.map(periodRateDTO, periodRate);
            });
        });
    }

     /**
      * Any stored period rate whose id part is absent from the DTO is marked for deletion and
      * added to the bundle. Removing a row in the form therefore deletes that period rate on save.
      */
     private void markForDeletionUnusedPeriodRates(ActivityRateDTO activityRateDTO,
                                              List<CuraPeriodRate> actualCuraPeriodRateList, List<FhirWrapper> resourcesToSave) {
        final List<String> idsFromDTO = activityRateDTO.periodRates
                .stream().map(curaPeriodRateDTO -> curaPeriodRateDTO.id.getIdPart()).collect(Collectors.toList());
        resourcesToSave.addAll(actualCuraPeriodRateList.stream()
                        .filter(curaPeriodRate -> !idsFromDTO.contains(curaPeriodRate.getId().getIdPart()))
                        .peek(FhirWrapper::markForDeletion).collect(Collectors.toList()));
    }

}
