/*
 * Chooses the icon, color and size for the dosage-dispensed column of the prescription table.
 * Every state gets the same primary color and the same configured size; only the image depends on
 * the state.
 */
package com.privivio.cura.client.component.medication.prescriptions;

import com.mikepenz.iconics.typeface.IIcon;
import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.component.medication.prescription.AbstractPrescriptionItemViewModel;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.widget.IconicsIconAdapter;

/**
 * Maps the dosage dispensed state to the metered dose icon, show nothing for false.
 */
class DosageDispensedPrescriptionsIconSelector implements IconicsIconAdapter.ColoredIconSelectorSize<AbstractPrescriptionItemViewModel.PrescriptionInfoItem.DosageDispensed> {
    @Override
    public int getIconColor(AbstractPrescriptionItemViewModel.PrescriptionInfoItem.DosageDispensed state) {
        // The state is ignored here; TRUE and FALSE both map to the primary color, and FALSE shows
        // no image anyway.
        return R.color.curaColorPrimary;
    }

    @Override
    public IIcon getIconImage(AbstractPrescriptionItemViewModel.PrescriptionInfoItem.DosageDispensed state) {
        switch (state) {
            case TRUE:
                return CuraFont.Icon.Cura_font_Metered_Dose;
            case FALSE:
                return null;
            default:
                // Only TRUE and FALSE are handled; any other constant throws here. A null state
                // throws NullPointerException at the switch before this branch is reached.
                throw new IllegalArgumentException("Unsupported state: " + state);
        }
    }

    @Override
    public int getSize() {
        // The size resource comes from the androidcomponents R class, not from the androidcore R
        // that is imported for the color.
        return com.privivio.cura.client.androidcomponents.R.dimen.prescription_table_dd_icon_size;
    }
}
