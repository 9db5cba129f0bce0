/*
 * Maps each MedicationDispenseIconState to a color resource and an icon for an IconicsIconAdapter.
 * Color groups states by outcome: reset, completed, in progress or new, changed or blocked. Icon
 * groups them by kind of dispense: regular, additional, new or changed, cannot dispense. For
 * example, COMPLETED_ADDITIONAL_DISPENSE shows a green plus icon, and CHANGED shows a red arrow.
 */
package com.privivio.cura.client.component.medication.medicationdispensation;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.component.medication.medicationdispensation.dispenseitems.MedicationDispenseIconState;
import com.privivio.cura.client.core.uihelpers.widget.IconicsIconAdapter;

public class MedicationDispenseIconProvider implements IconicsIconAdapter.ColoredIconSelector<MedicationDispenseIconState> {

    @Override
    public int getIconColor(MedicationDispenseIconState state) {
        int colorRes;
        switch (state) {
            case RESET:
            case RESET_ADDITIONAL_DISPENSE:
                colorRes = R.color.curaDispenseDeselectedColor;
                break;
            case COMPLETED:
            case COMPLETED_ADDITIONAL_DISPENSE:
                colorRes = R.color.curaOkayGreen;
                break;
            case PARTIALLY_DISPENSED:
            case PARTIALLY_DISPENSED_ADDITIONAL_DISPENSE:
            case NEW:
                colorRes = R.color.curaColorAccent;
                break;
            case CHANGED:
            case CANNOT_DISPENSE:
                colorRes = R.color.curaImportantRed;
                break;
            case HIDDEN:
                // 0 means no color, since Android never assigns 0 as a resource id; it pairs with
                // the null icon that HIDDEN returns below.
                colorRes = 0;
                break;
            // Reached only by a state neither switch lists, so adding an enum value means updating
            // both methods.
            default:
                throw new IllegalArgumentException("Unknown state: " + state);
        }
        return colorRes;
    }

    @Override
    public IIcon getIconImage(MedicationDispenseIconState state) {
        IIcon icon;
        switch (state) {
            case RESET:
            case COMPLETED:
            case PARTIALLY_DISPENSED:
                icon = CommunityMaterial.Icon.cmd_check;
                break;
            case RESET_ADDITIONAL_DISPENSE:
            case COMPLETED_ADDITIONAL_DISPENSE:
            case PARTIALLY_DISPENSED_ADDITIONAL_DISPENSE:
                icon = CommunityMaterial.Icon3.cmd_plus;
                break;
            case NEW:
            case CHANGED:
                icon = CommunityMaterial.Icon.cmd_arrow_right;
                break;
            case CANNOT_DISPENSE:
                icon = CommunityMaterial.Icon.cmd_close;
                break;
            case HIDDEN:
                // A null icon is the only case without an image, and only HIDDEN produces it.
                icon = null;
                break;
            default:
                throw new IllegalArgumentException("Unknown state: " + state);
        }
        return icon;
    }
}
