/*
 * Holds the structured home suitability answers for one assessment, filled from the model by the
 * helper and copied back by the mapper one field at a time. Yes/no/unknown fields read from the
 * model are UNKNOWN rather than null, while numberOfRoom, ownerOrAdministrator and the comment
 * strings carry the model's values unchanged. A new field needs matching lines in both the helper
 * and the mapper's write-back, or it is lost on one side.
 */
package com.privivio.cura.client.core.domain.generalassessment;

import com.privivio.cura.services.api.valuesets.YesNoUnknownValueSet;

public class HomeSuitabilityItem extends GeneralAssessmentItem {
	
	public YesNoUnknownValueSet house;
	public YesNoUnknownValueSet multistoryBuilding;
	public int numberOfRoom;
	public String ownerOrAdministrator;
	public YesNoUnknownValueSet listedProperty;
	public YesNoUnknownValueSet keyboxPermitted;
	public YesNoUnknownValueSet accessibility;
	public YesNoUnknownValueSet internalStairs;
	public YesNoUnknownValueSet externalStairs;
	public YesNoUnknownValueSet elevator;
	public YesNoUnknownValueSet doorstep;
	public YesNoUnknownValueSet levelDifferences;
	public String accessibilityComments;
	public YesNoUnknownValueSet kitchenSuitability;
	public YesNoUnknownValueSet gas;
	public YesNoUnknownValueSet electricity;
	public String kitchenComments;
	
	public YesNoUnknownValueSet livingRoom;
	public String livingComments;
	public YesNoUnknownValueSet bedRoom;
	public String bedRoomComments;
	public YesNoUnknownValueSet bathRoom;
	public YesNoUnknownValueSet toiletPlacement;
	public YesNoUnknownValueSet floorDrain;
	public String bathRoomComments;
	public YesNoUnknownValueSet isPrivateProperty;
	public YesNoUnknownValueSet isRentedProperty;
	public	YesNoUnknownValueSet isSharedProperty;
	public	YesNoUnknownValueSet hasBathtub;
	public YesNoUnknownValueSet hasSittingBathtub;
	public YesNoUnknownValueSet hasShower;
	public YesNoUnknownValueSet hasSinkAndShower;
}
