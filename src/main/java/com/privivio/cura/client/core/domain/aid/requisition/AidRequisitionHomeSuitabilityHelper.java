/*
 * Builds one comma-separated, localised summary of a home suitability assessment. Each field is
 * formatted as "label: value" through a ResourceManager lookup, and any field with no usable value
 * yields an empty string that is dropped before joining. Ownership type and bath type are
 * multi-flag groups collapsed into a single entry by precedence.
 */
package com.privivio.cura.client.core.domain.aid.requisition;

import com.privivio.cura.client.core.domain.generalassessment.HomeSuitabilityItem;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.services.api.valuesets.YesNoUnknownValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AidRequisitionHomeSuitabilityHelper {
    /**
     * Supplies both the field labels and the translated values, such as yes, no, suitable and
     * unsuitable, by resource key.
     */
    private final ResourceManager resourceManager;

    public AidRequisitionHomeSuitabilityHelper(ResourceManager resourceManager) {
        this.resourceManager = resourceManager;
    }

    /**
     * The fields are appended in a fixed order, so the output order follows this method and not
     * the item's field layout. Unanswered fields are filtered at the end rather than skipped here,
     * which keeps each add call uniform.
     */
    public String getHomeSuitabilityAsString(HomeSuitabilityItem homeSuitabilityItem) {

        List<String> homeSuitabilityStrings = new ArrayList<>();
        homeSuitabilityStrings.add(getYesNoUnknownValueSetPropertyAsString("general_information_home_suitability_house", homeSuitabilityItem.house));
        homeSuitabilityStrings.add(getYesNoUnknownValueSetPropertyAsString("general_information_home_suitability_multistory_building", homeSuitabilityItem.multistoryBuilding));
        // The room count is dropped when it is zero: 3 gives "label: 3", 0 gives "" and is removed
        // later.
        homeSuitabilityStrings.add(getIntegerPropertyAsString("general_information_home_suitability_number_of_rooms", homeSuitabilityItem.numberOfRoom));

        // Only the first flag set to YES is reported, in the order private, rented, shared. If
        // private and rented are both YES, only the private entry appears. If none is YES, no
        // ownership entry is added.
        if (homeSuitabilityItem.isPrivateProperty == YesNoUnknownValueSet.YES) {
            homeSuitabilityStrings.add(getTranslatableStringPropertyAsString("general_information_home_suitability_ownership_type", "general_information_home_suitability_private_property"));
        } else if (homeSuitabilityItem.isRentedProperty == YesNoUnknownValueSet.YES) {
            homeSuitabilityStrings.add(getTranslatableStringPropertyAsString("general_information_home_suitability_ownership_type", "general_information_home_suitability_rented_property"));
        } else if (homeSuitabilityItem.isSharedProperty == YesNoUnknownValueSet.YES) {
            homeSuitabilityStrings.add(getTranslatableStringPropertyAsString("general_information_home_suitability_ownership_type", "general_information_home_suitability_shared_property"));
        }

        homeSuitabilityStrings.add(getStringPropertyAsString("general_information_home_suitability_owner", homeSuitabilityItem.ownerOrAdministrator));
        homeSuitabilityStrings.add(getYesNoUnknownValueSetPropertyAsString("general_information_home_suitability_listed_property", homeSuitabilityItem.listedProperty));
        homeSuitabilityStrings.add(getYesNoUnknownValueSetPropertyAsString("general_information_home_suitability_keybox", homeSuitabilityItem.keyboxPermitted));
        // Accessibility, kitchen, living room, bathroom and toilet use suitable/unsuitable
        // wording, while bedroom uses plain yes/no wording.
        homeSuitabilityStrings.add(getYesNoUnknownValueSetPropertyStringSuitableTranslated("general_information_home_suitability_accessibility", homeSuitabilityItem.accessibility));
        homeSuitabilityStrings.add(getYesNoUnknownValueSetPropertyAsString("general_information_home_suitability_internal_stairs", homeSuitabilityItem.internalStairs));
        homeSuitabilityStrings.add(getYesNoUnknownValueSetPropertyAsString("general_information_home_suitability_external_stairs", homeSuitabilityItem.externalStairs));
        homeSuitabilityStrings.add(getYesNoUnknownValueSetPropertyAsString("general_information_home_suitability_elevator", homeSuitabilityItem.elevator));
        homeSuitabilityStrings.add(getYesNoUnknownValueSetPropertyAsString("general_information_home_suitability_doorstep", homeSuitabilityItem.doorstep));
        homeSuitabilityStrings.add(getYesNoUnknownValueSetPropertyAsString("general_information_home_suitability_level_differences", homeSuitabilityItem.levelDifferences));
        homeSuitabilityStrings.add(getStringPropertyAsString("general_information_home_suitability_accessibility_comments", homeSuitabilityItem.accessibilityComments));
        homeSuitabilityStrings.add(getYesNoUnknownValueSetPropertyStringSuitableTranslated("general_information_home_suitability_kitchen_suitability", homeSuitabilityItem.kitchenSuitability));
        homeSuitabilityStrings.add(getYesNoUnknownValueSetPropertyAsString("general_information_home_suitability_kitchen_gas", homeSuitabilityItem.gas));
        homeSuitabilityStrings.add(getYesNoUnknownValueSetPropertyAsString("general_information_home_suitability_kitchen_electricity", homeSuitabilityItem.electricity));
        homeSuitabilityStrings.add(getStringPropertyAsString("general_information_home_suitability_kitchen_comments", homeSuitabilityItem.kitchenComments));
        homeSuitabilityStrings.add(getYesNoUnknownValueSetPropertyStringSuitableTranslated("general_information_home_suitability_living_room_suitability", homeSuitabilityItem.livingRoom));
        homeSuitabilityStrings.add(getStringPropertyAsString("general_information_home_suitability_living_room_comments", homeSuitabilityItem.livingComments));
        homeSuitabilityStrings.add(getYesNoUnknownValueSetPropertyAsString("general_information_home_suitability_bedroom_suitability", homeSuitabilityItem.bedRoom));
        homeSuitabilityStrings.add(getStringPropertyAsString("general_information_home_suitability_bedroom_comments", homeSuitabilityItem.bedRoomComments));
        homeSuitabilityStrings.add(getYesNoUnknownValueSetPropertyStringSuitableTranslated("general_information_home_suitability_bathroom_suitability", homeSuitabilityItem.bathRoom));
        homeSuitabilityStrings.add(getYesNoUnknownValueSetPropertyStringSuitableTranslated("general_information_home_suitability_toilet_suitability", homeSuitabilityItem.toiletPlacement));

        // Bath type is resolved the same way as ownership: the first YES among bathtub, shower,
        // sink and shower, and sitting bathtub wins, and no entry is added if none is YES.
        if (homeSuitabilityItem.hasBathtub == YesNoUnknownValueSet.YES) {
            homeSuitabilityStrings.add(getTranslatableStringPropertyAsString("general_information_home_suitability_bath_type", "general_information_home_suitability_bathtub"));
        } else if (homeSuitabilityItem.hasShower == YesNoUnknownValueSet.YES) {
            homeSuitabilityStrings.add(getTranslatableStringPropertyAsString("general_information_home_suitability_bath_type", "general_information_home_suitability_shower"));
        } else if (homeSuitabilityItem.hasSinkAndShower == YesNoUnknownValueSet.YES) {
            homeSuitabilityStrings.add(getTranslatableStringPropertyAsString("general_information_home_suitability_bath_type", "general_information_home_suitability_sink_and_shower"));
        } else if (homeSuitabilityItem.hasSittingBathtub == YesNoUnknownValueSet.YES) {
            homeSuitabilityStrings.add(getTranslatableStringPropertyAsString("general_information_home_suitability_bath_type", "general_information_home_suitability_sitting_bathtub"));
        }

        homeSuitabilityStrings.add(getYesNoUnknownValueSetPropertyAsString("general_information_home_suitability_floor_drain", homeSuitabilityItem.floorDrain));
        homeSuitabilityStrings.add(getStringPropertyAsString("general_information_home_suitability_bathroom_comments", homeSuitabilityItem.bathRoomComments));
        // This removes every null and every empty entry, which is how unanswered fields vanish
        // from the output without leaving doubled separators.
        homeSuitabilityStrings.removeAll(Arrays.asList(null, ""));

        // For example, house YES, multistory NO and all other fields unanswered give "<house
        // label>: <yes text>, <multistory label>: <no text>".
        return StringUtils.join(homeSuitabilityStrings, ", ");
    }

    /**
     * Formats a yes/no/unknown answer as suitable or unsuitable rather than as yes or no.
     */
    public String getYesNoUnknownValueSetPropertyStringSuitableTranslated(String propertyName, YesNoUnknownValueSet yesNoUnknownValueSet) {

        // The label is fetched before the switch, even when the result ends up empty.
        String returnString = resourceManager.getResource(propertyName) + ": ";

        switch (yesNoUnknownValueSet) {
            case NO:
                // Not suited
                return returnString + resourceManager.getResource("general_information_home_suitability_unsuitable");
            case YES:
                // Suited
                return returnString + resourceManager.getResource("general_information_home_suitability_suitable");
            // Any value other than YES or NO, such as unknown, returns an empty string so that the
            // caller's filter drops the field.
            default:
                return "";
        }
    }

    /**
     * Same shape as the suitable/unsuitable variant, but it appends the translated "yes" or "no"
     * text. Any other value returns "".
     */
    public String getYesNoUnknownValueSetPropertyAsString(String propertyName, YesNoUnknownValueSet yesNoUnknownValueSet) {
        String returnString = resourceManager.getResource(propertyName) + ": ";

        switch (yesNoUnknownValueSet) {
            case NO:
                return returnString + resourceManager.getResource("no");
            case YES:
                return returnString + resourceManager.getResource("yes");
            default:
                return "";
        }
    }

    public String getIntegerPropertyAsString(String propertyName, Integer integerProperty) {
        String returnString = resourceManager.getResource(propertyName) + ": ";

        // Zero is treated as "not filled in", so a count of zero is never shown.
        if (integerProperty != 0) {
            return returnString + integerProperty.toString();
        } else {
            return "";
        }
    }

    /**
     * Appends the raw text unchanged. An empty string is still formatted here as "label: " and is
     * not removed by the caller's filter.
     */
    public String getStringPropertyAsString(String propertyName, String stringProperty) {
        String returnString = resourceManager.getResource(propertyName) + ": ";

        if (stringProperty != null) {
            return returnString + stringProperty;
        } else {
            return "";
        }
    }

    public String getTranslatableStringPropertyAsString(String propertyName, String translatableStringValue) {
        String returnString = resourceManager.getResource(propertyName) + ": ";

        // The value is itself a resource key, so both the label and the value are translated. For
        // example, the ownership key with the rented key gives "<ownership label>: <rented text>".
        if (translatableStringValue != null) {
            return returnString + resourceManager.getResource(translatableStringValue);
        } else {
            return "";
        }
    }

}
