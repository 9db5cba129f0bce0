/*
 * Converts between CuraRequestActivityProposal resources and RequestActivityProposalDTO, in both
 * directions, including each contained activity change. The forward direction builds a new DTO
 * from a resource. The backward direction writes the DTO's fields into an existing resource and
 * returns it. Two private mapChange overloads convert single changes, and mapChanges and
 * mapChangesBack apply them across lists. Null lists become empty lists in both directions.
 */
package com.privivio.cura.client.core.domain.requestactivityproposal;

import ca.uhn.fhir.model.primitive.DecimalDt;

import com.privivio.cura.client.core.domain.activity.ActivityTypeDTO;
import com.privivio.cura.client.core.domain.activity.AmountDTO;
import com.privivio.cura.client.core.domain.activity.DurationDTO;
import com.privivio.cura.client.core.domain.activityrate.dto.RateDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.ReferenceDTOMapper;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.dto.DTOMapper;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.services.api.resources.wrapper.CuraCase;
import com.privivio.cura.services.api.resources.wrapper.CuraRequestActivityProposal;
import com.privivio.cura.services.api.resources.wrapper.common.CuraActivityChange;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * The mapper for {@link com.privivio.cura.client.core.domain.requestactivityproposal.RequestActivityProposalDTO}
 */
public class RequestActivityProposalMapper extends DTOMapper<RequestActivityProposalDTO, CuraRequestActivityProposal> {

	@Override
	public RequestActivityProposalDTO map(CuraRequestActivityProposal curaRequestActivityProposal) {
		// Citizen and case ids are read from the resource's references, so both references must be
		// present or getId fails on null.
		RequestActivityProposalDTO requestNoteDTO = new RequestActivityProposalDTO(new FHIRId(curaRequestActivityProposal.getCitizen().getId()), new FHIRId(curaRequestActivityProposal.getCase().getId()));
		requestNoteDTO.id = new FHIRId(curaRequestActivityProposal.getId());
		requestNoteDTO.description = curaRequestActivityProposal.getDescription();
		requestNoteDTO.isPrimary = curaRequestActivityProposal.getIsPrimary();

		requestNoteDTO.activityChanges = mapChanges(curaRequestActivityProposal.getActivityChanges());

		// Stores only the instant of each timestamp wrapper as a Date.
		requestNoteDTO.created = curaRequestActivityProposal.getClientCreateOrServerCreateTimestamp().getInstant();
		requestNoteDTO.updated = curaRequestActivityProposal.getClientUpdateOrServerUpdatedTimestamp().getInstant();
		return requestNoteDTO;
	}

	/**
	 * Writes into the resource passed in rather than creating one. caseId must be non-null,
	 * because getReference is called on it directly.
	 */
	@Override
	public CuraRequestActivityProposal map(RequestActivityProposalDTO requestActivityProposalDto, CuraRequestActivityProposal curaRequestActivityProposal) throws ServiceException {
		//The citizen is not mapped back; it is only set on creation.
		curaRequestActivityProposal.setDescription(requestActivityProposalDto.description);
		curaRequestActivityProposal.setCase(requestActivityProposalDto.caseId.getReference(CuraCase.class));
		curaRequestActivityProposal.setIsPrimary(requestActivityProposalDto.isPrimary);

		// Replaces the whole change list with newly built objects. A change removed from the DTO
		// disappears from the resource, and any data held only on the old objects is dropped.
		curaRequestActivityProposal.setActivityChanges(mapChangesBack(requestActivityProposalDto.activityChanges));

		return curaRequestActivityProposal;
	}

	/**
	 * Builds one DTO from a stored change. The supplier and the rate value are the only inputs
	 * checked for emptiness. The price is dereferenced directly, so getPrice() must not return
	 * null.
	 */
	private ActivityChangeDTO mapChange(CuraActivityChange curaActivityChange) {
		ActivityChangeDTO changeDTO = new ActivityChangeDTO();
		changeDTO.trackingId = UUID.randomUUID().toString();
		changeDTO.activityType = new ActivityTypeDTO(CodeDTO.mapDTO(curaActivityChange.getActivityCode()), curaActivityChange.getVariant());
		changeDTO.changeType = curaActivityChange.getChangeType();

		// The amount is derived only from the stored amount types, with null as the second
		// argument. The potential amounts are merged in later by RequestActivityProposalService.
		changeDTO.amount = AmountDTO.mapDTO(DurationDTO.mapDTOs(curaActivityChange.getAmountTypes()), null);

		// An empty supplier reference leaves supplier null in the DTO. When the change is mapped
		// back, a null supplier is then written as null.
		if (!curaActivityChange.getSupplier().isEmpty()) {
			changeDTO.supplier = ReferenceDTOMapper.map(curaActivityChange.getSupplier());
		}
		changeDTO.externalSupplierDescription = curaActivityChange.getExternalSupplierDescription();
		changeDTO.externalSupplierLink = curaActivityChange.getSupplierLink();
		changeDTO.startDate = curaActivityChange.getStartDate();
		changeDTO.endDate = curaActivityChange.getEndDate();
		changeDTO.targetGroups = CodeDTO.mapCodings(curaActivityChange.getTargetGroups());
		changeDTO.primaryTargetGroup = CodeDTO.mapDTOOrNull(curaActivityChange.getPrimaryTargetGroup());

		changeDTO.decisiveFactors = CodeDTO.mapCodings(curaActivityChange.getDecisiveFactors());

		// A RateDTO is always created so that callers can read its fields without a null check.
		// activityRateId is set only when a rate reference exists.
		changeDTO.rate = new RateDTO();
		if (curaActivityChange.getActivityRate() != null) {
			changeDTO.rate.activityRateId = new FHIRId(curaActivityChange.getActivityRate());
		}

		changeDTO.rate.unit = curaActivityChange.getRateUnit();
		changeDTO.rate.title = curaActivityChange.getRateTitle();
		// Goes through double, so digits beyond double precision are lost. For example, a stored
		// 12.345 becomes BigDecimal 12.345 via the double's shortest decimal form. A null or empty
		// rate leaves value null.
		if (curaActivityChange.getRate() != null && !curaActivityChange.getRate().isEmpty()) {
			changeDTO.rate.value = BigDecimal.valueOf(curaActivityChange.getRate().getValueAsNumber().doubleValue());
		}
		changeDTO.calculationStartDate = curaActivityChange.getCalculationStartDate();
		changeDTO.calculationEndDate = curaActivityChange.getCalculationEndDate();
		changeDTO.price = curaActivityChange.getPrice().getValue();
		changeDTO.changeType = curaActivityChange.getChangeType();
		changeDTO.supplierType = CodeDTO.mapDTO(curaActivityChange.getSupplierType());

		return changeDTO;
	}

	/**
	 * Builds a new CuraActivityChange for each DTO. Most DTO fields are copied even when null,
	 * which clears them on the resource. activityType, amount, rate and supplierType are copied
	 * only when present.
	 */
	private CuraActivityChange mapChange(ActivityChangeDTO activityChange) {
		CuraActivityChange curaActivityChange = new CuraActivityChange();

		// activityType.activityCode must be non-null whenever activityType is set, because
		// getCoding is called on it directly.
		if (activityChange.activityType != null) {
			curaActivityChange.setActivityCode(activityChange.activityType.activityCode.getCoding());
			curaActivityChange.setVariant(activityChange.activityType.variant);
		}
		//ActivityChange
		curaActivityChange.setChangeType(activityChange.changeType);
		//Duration
		if (activityChange.amount != null) {
			curaActivityChange.setAmountTypes(DurationDTO.getCuraAmountTypes(activityChange.amount.getAllDurations()));
		}

		curaActivityChange.setSupplier(activityChange.supplier != null ? ReferenceDTOMapper.map(activityChange.supplier) : null);
		curaActivityChange.setExternalSupplierDescription(activityChange.externalSupplierDescription);
		curaActivityChange.setSupplierLink(activityChange.externalSupplierLink);
		curaActivityChange.setStartDate(activityChange.startDate);
		curaActivityChange.setEndDate(activityChange.endDate);
		// Converts each code to its coding in list order. A null list is written as null, not as
		// an empty list.
		if (activityChange.targetGroups != null) {
			curaActivityChange.setTargetGroups(activityChange.targetGroups.stream().map(CodeDTO::getCoding).collect(Collectors.toList()));
		} else {
			curaActivityChange.setTargetGroups(null);
		}

		if (activityChange.primaryTargetGroup != null) {
			curaActivityChange.setPrimaryTargetGroup(CodeDTO.mapCoding(activityChange.primaryTargetGroup));
		} else {
			curaActivityChange.setPrimaryTargetGroup(null);
		}

		if (activityChange.decisiveFactors != null) {
			curaActivityChange.setDecisiveFactors(activityChange.decisiveFactors.stream().map(CodeDTO::getCoding).collect(Collectors.toList()));
		} else {
			curaActivityChange.setDecisiveFactors(null);
		}
		// With a null rate, none of the four rate fields are set on the new object. With a rate
		// present, the unit, the value and the title are copied even when they are null.
		if (activityChange.rate != null) {
			if (activityChange.rate.activityRateId != null) {
				curaActivityChange.setActivityRate(activityChange.rate.activityRateId.getReference());
			}
			curaActivityChange.setRateUnit(activityChange.rate.unit);
			curaActivityChange.setRate(new DecimalDt(activityChange.rate.value));
			curaActivityChange.setRateTitle(activityChange.rate.title);
		}
		curaActivityChange.setCalculationStartDate(activityChange.calculationStartDate);
		curaActivityChange.setCalculationEndDate(activityChange.calculationEndDate);
		curaActivityChange.setPrice(new DecimalDt(activityChange.price));
		curaActivityChange.setChangeType(activityChange.changeType);
		if (activityChange.supplierType != null) {
			curaActivityChange.setSupplierType(activityChange.supplierType.getCoding());
		}
		return curaActivityChange;
	}

	/**
	 * Converts the stored changes in order into a new list. A null input gives an empty list, so
	 * the DTO's activityChanges is never null after a read.
	 */
	private List<ActivityChangeDTO> mapChanges(List<CuraActivityChange> curaActivityChanges) {
		List<ActivityChangeDTO> changeDTOS = new ArrayList<>();
		if (curaActivityChanges != null) {
			for (CuraActivityChange curaActivityChange : curaActivityChanges) {
				changeDTOS.add(mapChange(curaActivityChange));
			}
		}

		return changeDTOS;
	}

	/**
	 * Mirrors mapChanges for the write direction. A null DTO list gives an empty list, so saving a
	 * DTO without changes clears the resource's changes.
	 */
	private List<CuraActivityChange> mapChangesBack(List<ActivityChangeDTO> activityChanges) {
		List<CuraActivityChange> changeDTOS = new ArrayList<>();
		if (activityChanges != null) {
			for (ActivityChangeDTO activityChange : activityChanges) {
				changeDTOS.add(mapChange(activityChange));
			}
		}

		return changeDTOS;
	}
}
