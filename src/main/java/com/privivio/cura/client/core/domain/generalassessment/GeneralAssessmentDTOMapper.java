/*
 * Turns general information models into assessment DTOs and writes edited home suitability data
 * back into a model. map takes one model and yields one item per type, while mapHistoricModels
 * folds a list of model versions into the multimap, keeping per type only items whose timestamp is
 * new. Both build items through the helper, whose simple-item path throws on HOME_SUITABILITY, so
 * that type is always mapped on its own.
 */
package com.privivio.cura.client.core.domain.generalassessment;

import static com.privivio.cura.client.core.domain.generalassessment.GeneralAssessmentItemType.HEALTH_CONTACTS;
import static com.privivio.cura.client.core.domain.generalassessment.GeneralAssessmentItemType.HOME_SUITABILITY;

import com.privivio.cura.client.core.domain.common.TimestampDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.generalinformation.GeneralInformationModel;
import com.privivio.cura.client.core.util.HashMultiMap;

import java.util.List;
import java.util.Set;

public class GeneralAssessmentDTOMapper {

	public static GeneralAssessmentDTO map(GeneralInformationModel model, ResourceManager resourceManager) {
		GeneralAssessmentDTO dto = new GeneralAssessmentDTO();
		// Added before the loop because the loop skips this type; mapEmptySimpleItem would throw
		// for it.
		dto.items.put(HOME_SUITABILITY, GeneralAssessmentDTOHelper.mapEmptyHomeSuitabilityItem(model, resourceManager));
		for (GeneralAssessmentItemType type : GeneralAssessmentItemType.values()) {
			// HEALTH_CONTACTS gets no item in this map, and every simple item has version -1
			// because isVersionNeeded is false.
			if(type != HOME_SUITABILITY && type != HEALTH_CONTACTS) {
				dto.items.put(type, GeneralAssessmentDTOHelper.mapEmptySimpleItem(model, type, resourceManager, false));
			}
		}
		dto.generalAssesmentId = model.getGeneralAssessment().getId();
		dto.isShielded = model.isShielded();
		return dto;
	}
	
	/**
	 * The list must hold at least one model, since get(0) below throws on an empty list. Models
	 * are read in list order, so of two items with equal timestamps the earlier one is kept.
	 */
	public static GeneralAssessmentDTO mapHistoricModels(List<GeneralInformationModel> generalInformationModels, ResourceManager resourceManager) {
		GeneralAssessmentDTO dto = new GeneralAssessmentDTO();
		dto.items = new HashMultiMap<>();
		for (GeneralInformationModel model : generalInformationModels) {
			HomeSuitabilityItem item = GeneralAssessmentDTOHelper.mapEmptyHomeSuitabilityItem(model, resourceManager);
			// For example, models A and B with the same home suitability timestamp T add only A's
			// item, and a third model with timestamp U adds a second item.
			if (isNotDuplicate(dto.items.get(HOME_SUITABILITY), item)) {
				dto.items.put(HOME_SUITABILITY, item);
			}
			for (GeneralAssessmentItemType type : GeneralAssessmentItemType.values()) {
				if(type != HOME_SUITABILITY) {
					GeneralAssessmentSimpleItemDTO newDto = GeneralAssessmentDTOHelper.mapEmptySimpleItem(model, type, resourceManager, true);
					// Unlike map, HEALTH_CONTACTS is included here and each item carries its own
					// model's version.
					if (isNotDuplicate(dto.items.get(newDto.type), newDto)) {
						dto.items.put(type, newDto);
					}
				}
			}
		}
		// The id and shielded flag come from the first model in the list only.
		GeneralInformationModel model = generalInformationModels.get(0);
		dto.generalAssesmentId = model.getGeneralAssessment().getId();
		dto.isShielded = model.isShielded();
		return dto;
	}
	
	/**
	 * Copies every home suitability field from the item into the given model, changing and
	 * returning that same instance; timestamp, version, type and header are not written.
	 */
	public static GeneralInformationModel map(HomeSuitabilityItem dto, GeneralInformationModel origin) {
		origin.setHouse(dto.house);
		origin.setMultistoryBuilding(dto.multistoryBuilding);
		origin.setNumberOfRooms(dto.numberOfRoom);
		origin.setOwner(dto.ownerOrAdministrator);
		origin.setListedProperty(dto.listedProperty);
		origin.setKeybox(dto.keyboxPermitted);
		
		origin.setAccessibility(dto.accessibility);
		origin.setInternalStairs(dto.internalStairs);
		origin.setExternalStairs(dto.externalStairs);
		origin.setElevator(dto.elevator);
		origin.setDoorstep(dto.doorstep);
		origin.setLevelDifferences(dto.levelDifferences);
		origin.setAccessibilityComments(dto.accessibilityComments);

		origin.setKitchenSuitability(dto.kitchenSuitability);
		origin.setKitchenGas(dto.gas);
		origin.setKitchenElectricity(dto.electricity);
		origin.setKitchenComments(dto.kitchenComments);
		
		origin.setLivingRoomSuitability(dto.livingRoom);
		origin.setLivingRoomComments(dto.livingComments);
		origin.setBedRoomSuitability(dto.bedRoom);
		origin.setBedRoomComments(dto.bedRoomComments);

		origin.setBathRoomSuitability(dto.bathRoom);
		origin.setToiletSuitability(dto.toiletPlacement);
		origin.setFloorDrain(dto.floorDrain);
		origin.setBathRoomComments(dto.bathRoomComments);

		origin.setPrivateProperty(dto.isPrivateProperty);
		origin.setRentedProperty(dto.isRentedProperty);
		origin.setSharedProperty(dto.isSharedProperty);
		origin.setBathtub(dto.hasBathtub);
		origin.setSittingBathtub(dto.hasSittingBathtub);
		origin.setShower(dto.hasShower);
		origin.setSinkAndShower(dto.hasSinkAndShower);
		return origin;
	}
	
	/**
	 * An empty set always accepts the item; otherwise an item whose timestamp is null or equals
	 * any stored item's timestamp is rejected.
	 */
	private static boolean isNotDuplicate(Set<GeneralAssessmentItem> itemsList, GeneralAssessmentItem itemDTO) {
		return itemsList.size() == 0 || !isTimestampNullOrAlreadyExistsInList(itemsList, itemDTO.timestamp);
	}

	private static boolean isTimestampNullOrAlreadyExistsInList(Set<GeneralAssessmentItem> itemsList, TimestampDTO itemTimestamp) {
		for (GeneralAssessmentItem item : itemsList) {
			// A null timestamp returns true at the first element, so such an item can be added
			// only as the first of its type.
			if (itemTimestamp == null || itemTimestamp.equals(item.timestamp)) {
				return true;
			}
		}
		return false;
	}
}
