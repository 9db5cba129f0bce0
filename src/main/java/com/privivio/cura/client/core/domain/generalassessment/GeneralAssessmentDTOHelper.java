/*
 * Builds display items from a general information model: one text item for a simple type, or one
 * home suitability item with many yes/no/unknown fields. Each item gets the model's value and
 * timestamp for its type, a header looked up through the resource manager by a fixed key, and the
 * area that holds its type. Missing versions become -1 and missing yes/no/unknown answers become
 * UNKNOWN, so those fields never hold null.
 */
package com.privivio.cura.client.core.domain.generalassessment;

import static com.privivio.cura.client.core.domain.generalassessment.GeneralAssessmentItemType.HOME_SUITABILITY;
import static com.privivio.cura.services.api.valuesets.YesNoUnknownValueSet.UNKNOWN;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.generalinformation.GeneralInformationModel;
import com.privivio.cura.services.api.valuesets.YesNoUnknownValueSet;

public class GeneralAssessmentDTOHelper {

	/**
	 * Throws IllegalArgumentException for HOME_SUITABILITY, which has no case here, so callers
	 * must send that type to mapEmptyHomeSuitabilityItem instead.
	 */
	public static GeneralAssessmentSimpleItemDTO mapEmptySimpleItem(GeneralInformationModel model, GeneralAssessmentItemType type, ResourceManager resourceManager, boolean isVersionNeeded) {
		GeneralAssessmentSimpleItemDTO item = new GeneralAssessmentSimpleItemDTO();
		item.type = type;
		// With isVersionNeeded false the version is -1 whatever the model holds; with true, a null
		// model version also becomes -1, and 5 stays 5.
		item.version = isVersionNeeded ? castVersion(model.getVersion()) : -1;
		item.area = GeneralAssessmentArea.getArea(type);
		// Each case reads the value and timestamp pair for its type and a header under the key
		// "general_information_" followed by the type name in lower case.
		switch(type) {
			case COPING:
				item.value = model.getCoping();
				item.timestamp = model.getCopingTimestamp();
				item.header = resourceManager.getResource("general_information_coping");
				break;
			case MOTIVATION:
				item.value = model.getMotivation();
				item.timestamp = model.getMotivationTimestamp();
				item.header = resourceManager.getResource("general_information_motivation");
				break;
			case RESOURCES:
				item.value = model.getResources();
				item.timestamp = model.getResourcesTimestamp();
				item.header = resourceManager.getResource("general_information_resources");
				break;
			case ROLES:
				item.value = model.getRoles();
				item.timestamp = model.getRolesTimestamp();
				item.header = resourceManager.getResource("general_information_roles");
				break;
			case HABITS:
				item.value = model.getHabits();
				item.timestamp = model.getHabitsTimestamp();
				item.header = resourceManager.getResource("general_information_habits");
				break;
			case EDUCATION_JOB:
				item.value = model.getEducationJob();
				item.timestamp = model.getEducationJobTimestamp();
				item.header = resourceManager.getResource("general_information_education_job");
				break;
			case LIFE_HISTORY:
				item.value = model.getLifeHistory();
				item.timestamp = model.getLifeHistoryTimestamp();
				item.header = resourceManager.getResource("general_information_life_history");
				break;
			case NETWORK:
				item.value = model.getNetwork();
				item.timestamp = model.getNetworkTimestamp();
				item.header = resourceManager.getResource("general_information_network");
				break;
			case HEALTH_INFORMATION:
				item.value = model.getHealthInformation();
				item.timestamp = model.getHealthInformationTimestamp();
				item.header = resourceManager.getResource("general_information_health_information");
				break;
			case ACCESSORIES:
				item.value = model.getAccessories();
				item.timestamp = model.getAccessoriesTimestamp();
				item.header = resourceManager.getResource("general_information_accessories");
				break;
			case HEALTH_CONTACTS:
				item.value = model.getHealthContacts();
				item.timestamp = model.getHealthContactsTimestamp();
				item.header = resourceManager.getResource("general_information_health_contacts");
				break;
			// Among the current constants only HOME_SUITABILITY reaches this branch; a null type
			// fails earlier, since switching on a null enum throws NullPointerException.
			default :
				throw new IllegalArgumentException("Unknown general information item " + type.toString());
		}
		return item;
	}
	
	/**
	 * Type and area are set directly rather than looked up, and the version always comes from the
	 * model, unlike simple items where it can be forced to -1.
	 */
	public static HomeSuitabilityItem mapEmptyHomeSuitabilityItem(GeneralInformationModel model, ResourceManager resourceManager) {
		HomeSuitabilityItem item = new HomeSuitabilityItem();
		item.timestamp = model.getHomeSuitabilityTimestamp();
		item.version = castVersion(model.getVersion());
		item.type = HOME_SUITABILITY;
		item.area = GeneralAssessmentArea.INTERIOR_OF_ACCOMMODATION;
		item.header = resourceManager.getResource("general_information_home_suitability");
		// Every yes/no/unknown field goes through unknownIfNull, while the room count, owner and
		// comment strings are copied exactly as the model returns them, null included.
		item.house = unknownIfNull(model.getHouse());
		item.multistoryBuilding = unknownIfNull(model.getMultistoryBuilding());
		item.numberOfRoom = model.getNumberOfRooms();
		item.ownerOrAdministrator = model.getOwner();
		item.listedProperty = unknownIfNull(model.getListedProperty());
		item.keyboxPermitted = unknownIfNull(model.getKeybox());
		item.accessibility = unknownIfNull(model.getAccessibility());
		item.internalStairs = unknownIfNull(model.getInternalStairs());
		item.externalStairs = unknownIfNull(model.getExternalStairs());
		item.elevator = unknownIfNull(model.getElevator());
		item.doorstep = unknownIfNull(model.getDoorstep());
		item.levelDifferences = unknownIfNull(model.getLevelDifferences());
		item.accessibilityComments = model.getAccessibilityComments();
		item.kitchenSuitability = unknownIfNull(model.getKitchenSuitability());
		item.gas = unknownIfNull(model.getKitchenGas());
		item.electricity = unknownIfNull(model.getKitchenElectricity());
		item.kitchenComments = model.getKitchenComments();
		item.livingRoom = unknownIfNull(model.getLivingRoomSuitability());
		item.livingComments = model.getLivingRoomComments();
		item.bedRoom = unknownIfNull(model.getBedRoomSuitability());
		item.bedRoomComments = model.getBedRoomComments();
		item.bathRoom = unknownIfNull(model.getBathRoomSuitability());
		item.toiletPlacement = unknownIfNull(model.getToiletSuitability());
		item.floorDrain = unknownIfNull(model.getFloorDrain());
		item.bathRoomComments = model.getBathRoomComments();
		item.isPrivateProperty = unknownIfNull(model.getPrivateProperty());
		item.isRentedProperty = unknownIfNull(model.getRentedProperty());
		item.isSharedProperty = unknownIfNull(model.getSharedProperty());
		item.hasBathtub = unknownIfNull(model.getBathtub());
		item.hasSittingBathtub = unknownIfNull(model.getSittingBathtub());
		item.hasShower = unknownIfNull(model.getShower());
		item.hasSinkAndShower = unknownIfNull(model.getSinkAndShower());
		return item;
	}
	
	/**
	 * Unboxes the model's version with -1 for null, so null gives -1 and 12 gives 12, and the
	 * primitive field never fails on unboxing.
	 */
	private static long castVersion(Long version) {
		return version == null? -1 : version;
	}

	/**
	 * Returns UNKNOWN for null and any other value unchanged.
	 */
	private static YesNoUnknownValueSet unknownIfNull(YesNoUnknownValueSet input) {
		return input != null? input : UNKNOWN;
	}
}
