/*
 * Maps a prescription's cart state to the icon and color of its cart toggle. NOT_IN_CART shows a
 * green plus-circle and IN_CART shows a red close-circle.
 */
package com.privivio.cura.client.component.medication.prescriptions;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.domain.prescription.MedicationReorderModel;
import com.privivio.cura.client.core.uihelpers.widget.IconicsIconAdapter;

public class PrescriptionIconProvider implements IconicsIconAdapter.ColoredIconSelector<MedicationReorderModel.PrescriptionState> {

    @Override
    public int getIconColor (MedicationReorderModel.PrescriptionState state) {
        // Any other constant throws IllegalArgumentException, and a null state throws
        // NullPointerException at the switch; getIconImage does the same.
        switch (state) {
            case NOT_IN_CART:
                return R.color.curaOkayGreen;
            case IN_CART:
                return R.color.curaImportantRed;
            default:
                throw new IllegalArgumentException("Unknown state: " + state);
        }
    }

    @Override
    public IIcon getIconImage (MedicationReorderModel.PrescriptionState state) {
        switch (state) {
            case NOT_IN_CART:
                return CommunityMaterial.Icon3.cmd_plus_circle;
            case IN_CART:
                return CommunityMaterial.Icon.cmd_close_circle;
            default:
                throw new IllegalArgumentException("Unknown state: " + state);
        }
    }
}
