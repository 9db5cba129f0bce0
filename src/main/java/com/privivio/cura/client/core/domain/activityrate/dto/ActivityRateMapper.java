/*
 * Converts between the CuraActivityRate wrapper and ActivityRateDTO in both directions. Reading
 * copies scalar fields and turns each referenced period rate into a DTO through the static
 * PeriodRateMapper.map. Writing copies the DTO fields onto a wrapper the caller supplies and
 * rebuilds its period-rate references. DTO period rates with no matching id part in the wrapper
 * become new references, and the existing references that are not marked for deletion follow after
 * them. Writing also changes the caller's DTOs, because any null id is filled in from the
 * corresponding wrapper.
 */
package com.privivio.cura.client.core.domain.activityrate.dto;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.resources.wrapper.CuraActivityRate;
import com.privivio.cura.services.api.resources.wrapper.CuraPeriodRate;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class ActivityRateMapper {

    private final PeriodRateMapper periodRateMapper;

    public ActivityRateMapper() {
       periodRateMapper = new PeriodRateMapper();
    }

    public ActivityRateDTO map(CuraActivityRate activityRate) {
        ActivityRateDTO activityRateDTO = new ActivityRateDTO();
        activityRateDTO.id = new FHIRId(activityRate.getId());
        activityRateDTO.activityCode = CodeDTO.mapDTO(activityRate.getActivityCode());
        activityRateDTO.activityVariant = activityRate.getActivityVariant();
        activityRateDTO.supplier = new ReferenceDTO(activityRate.getSupplier());
        activityRateDTO.title = activityRate.getTitle();
        activityRateDTO.unit = activityRate.getUnit();
        // createdTime is read from the wrapper's combined client or server create timestamp,
        // converted with getInstant.
        activityRateDTO.createdTime = activityRate.getClientCreateOrServerCreateTimestamp().getInstant();
        activityRateDTO.periodRates = mapPeriodRateWrapperList(activityRate.getPeriodRates());

        return activityRateDTO;
    }

    public CuraActivityRate map(ActivityRateDTO activityRateDTO, CuraActivityRate activityRateWrapper) {
        // A null DTO activity code clears the wrapper's code. Otherwise the code becomes a single
        // coding built from the system and the code.
        activityRateWrapper.setActivityCode(
            activityRateDTO.activityCode == null
                ? null
                : new CodeableConceptDt().addCoding(
                    new CodingDt(activityRateDTO.activityCode.system, activityRateDTO.activityCode.code))
        );
        activityRateWrapper.setActivityVariant(activityRateDTO.activityVariant);
        // A null DTO supplier clears the wrapper's supplier reference instead of leaving the old
        // one in place.
        activityRateWrapper.setSupplier(
            activityRateDTO.supplier != null
                ? activityRateDTO.supplier.getReference()
                : null
        );
        activityRateWrapper.setTitle(activityRateDTO.title);
        activityRateWrapper.setUnit(activityRateDTO.unit);
        // Existing period rates are kept as they are: a DTO entry whose id matches one of them
        // produces no new reference, so its start date, end date and value are not copied here.
        // Example: the wrapper holds A and B, with B marked for deletion, and the DTO holds A and
        // an entry with a null id; the result is [new, A].
        activityRateWrapper.setPeriodRates(mapPeriodRates(activityRateDTO, activityRateWrapper));

        // This runs after the wrapper is fully populated, so a new DTO takes the wrapper's id.
        if (activityRateDTO.id == null) {
            activityRateDTO.id = new FHIRId(activityRateWrapper.getId());
        }

        return activityRateWrapper;
    }

    private List<Reference<CuraPeriodRate>> mapPeriodRates(ActivityRateDTO activityRateDTO,
                                                           CuraActivityRate activityRateWrapper) {

        final var newPeriodRates = getNewPeriodRateDTOList(activityRateDTO.periodRates, activityRateWrapper);
        // The wrapper's references are read before setPeriodRates replaces them, so this list
        // still reflects the previous state.
        final var previousPeriodRates = activityRateWrapper.getPeriodRates().stream()
            .filter(periodRateReference ->
                !periodRateReference.getResource(CuraPeriodRate.class).isMarkedForDeletion())
            .collect(Collectors.toList());

        // New references come first and surviving previous ones follow, keeping the order each
        // list had.
        return Stream.concat(newPeriodRates.stream(), previousPeriodRates.stream())
            .collect(Collectors.toList());
    }

    private List<PeriodRateDTO> mapPeriodRateWrapperList(List<Reference<CuraPeriodRate>> periodDateReferences) {
        return periodDateReferences.stream()
            .map(r -> PeriodRateMapper.map((CuraPeriodRate) r.getResource()))
            .collect(Collectors.toList());
    }

    private List<Reference<CuraPeriodRate>> getNewPeriodRateDTOList(List<PeriodRateDTO> periodRateDTOList,
                                                                    CuraActivityRate activityRateWrapper) {
        // Unlike the list kept in mapPeriodRates, this one includes rates marked for deletion. A
        // DTO that matches a deleted rate is therefore not treated as new and does not appear in
        // the result.
        final var actualCuraPeriodRatesList = activityRateWrapper.getPeriodRates()
            .stream()
            .map(periodRateReference -> periodRateReference.getResource(CuraPeriodRate.class))
            .collect(Collectors.toList());

        return periodRateDTOList.stream()
            .filter(periodRateDTO -> isNewPeriodRateDTO(actualCuraPeriodRatesList, periodRateDTO))
            .map(this::buildPeriodRateReference)
            .collect(Collectors.toList());
    }

    private Reference<CuraPeriodRate> buildPeriodRateReference(PeriodRateDTO newPeriodRateDTO) {
        final var periodRateWrapper = new CuraPeriodRate();
        // Without a DTO id, the new wrapper's own id is given back to the DTO. With a DTO id,
        // PeriodRateMapper.map overwrites the wrapper's id with it.
        if (newPeriodRateDTO.id == null) {
            newPeriodRateDTO.id = new FHIRId(periodRateWrapper.getId());
        }

        return new Reference<>(periodRateMapper.map(newPeriodRateDTO, periodRateWrapper));
    }

    private boolean isNewPeriodRateDTO(List<CuraPeriodRate> actualCuraPeriodRatesList,
                                       PeriodRateDTO periodRateDTO) {
        // A null id always counts as new. Otherwise only the id part is compared, so ids that
        // differ only in other components count as the same rate.
        return periodRateDTO.id == null
            || actualCuraPeriodRatesList.stream().noneMatch(
            periodRateWrapper -> periodRateWrapper.getId().getIdPart().equals(periodRateDTO.id.getIdPart())
        );
    }
}
