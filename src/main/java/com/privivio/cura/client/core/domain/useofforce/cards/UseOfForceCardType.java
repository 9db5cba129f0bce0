/*
 * Decides which use-of-force schema codes each UI card shows. The six card types fall into three
 * pairs (acute, relocation, application), and both cards of a pair, overview and life page, get
 * the same codes. Each code list is built by reading the code off a fixed set of
 * UseOfForceTypeEnum constants.
 */
package com.privivio.cura.client.core.domain.useofforce.cards;

import com.privivio.cura.services.api.valuesets.UseOfForceTypeEnum;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public enum UseOfForceCardType {

    CARD_TYPE_APPLICATION_OVERVIEW,
    CARD_TYPE_APPLICATION_LIFEPAGE,
    CARD_TYPE_RELOCATION_OVERVIEW,
    CARD_TYPE_RELOCATION_LIFEPAGE,
    CARD_TYPE_ACUTE_OVERVIEW,
    CARD_TYPE_ACUTE_LIFEPAGE;

    /**
     * Example: CARD_TYPE_RELOCATION_LIFEPAGE and CARD_TYPE_RELOCATION_OVERVIEW both return the
     * codes of SKEMA_2 and SKEMA_4_v20240701. A null cardType throws NullPointerException at the
     * switch before the default branch is reached.
     */
    public static List<String> getSchemasToShowInCard(UseOfForceCardType cardType) {
        switch (cardType) {
            case CARD_TYPE_ACUTE_LIFEPAGE:
            case CARD_TYPE_ACUTE_OVERVIEW:
                return getSchemasForAcuteCard();
            case CARD_TYPE_RELOCATION_LIFEPAGE:
            case CARD_TYPE_RELOCATION_OVERVIEW:
                return getSchemasForRelocationCard();
          case CARD_TYPE_APPLICATION_OVERVIEW:
          case CARD_TYPE_APPLICATION_LIFEPAGE:
                return getSchemasForApplicationOverviewCard();
            default:
                throw new IllegalStateException("Unexpected value: " + cardType);
        }
    }

  private static List<String> getSchemasForApplicationOverviewCard() {
    return getCodes(UseOfForceTypeEnum.SKEMA_A, UseOfForceTypeEnum.SKEMA_3, UseOfForceTypeEnum.SKEMA_3_v20240701);
  }

  private static List<String> getSchemasForRelocationCard() {
    return getCodes(UseOfForceTypeEnum.SKEMA_2, UseOfForceTypeEnum.SKEMA_4_v20240701);
  }

  private static List<String> getSchemasForAcuteCard() {
    return getCodes(UseOfForceTypeEnum.SKEMA_1A, UseOfForceTypeEnum.SKEMA_1B, UseOfForceTypeEnum.SKEMA_B, UseOfForceTypeEnum.SKEMA_1_v20240701, UseOfForceTypeEnum.SKEMA_1_v20260116);
  }

  /**
   * Keeps the argument order in the returned list and builds a new list on each call, so a caller
   * may modify its result without affecting other callers.
   */
  private static List<String> getCodes(UseOfForceTypeEnum... types) {
    return Arrays.stream(types).map(uofte -> uofte.getCode()).collect(Collectors.toList());
  }
}
