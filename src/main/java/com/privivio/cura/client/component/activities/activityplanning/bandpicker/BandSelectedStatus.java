/*
 * Selection state for one band item in the picker.
 */
package com.privivio.cura.client.component.activities.activityplanning.bandpicker;

public enum BandSelectedStatus {
    SELECTED, NOT_SELECTED
}
