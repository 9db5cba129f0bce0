/*
 * Holds only an enum naming the icon types for card headers.
 */
package com.privivio.cura.client.core.util.viewmodel;

public class CardHeaderModel {
    public enum CardHeaderIconType {
        MEDICATION_CAVE,
        TEAM_DRIVING_LIST,
        TEAM_DELIVERY_LIST,
        CURA_TEAM
    }
}
