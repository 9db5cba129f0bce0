/*
 * Maps each FMKIntegrationState to a glyph and a color resource id. New states use the transmit
 * glyph, changed states the retransmit glyph, discontinued and unchanged get their own glyphs, and
 * LOCAL gets no glyph and a transparent color. Unlisted states throw.
 */
package com.privivio.cura.client.component.medication.fmkoverview;

import com.mikepenz.iconics.typeface.IIcon;
import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.widget.IconicsIconAdapter;

public class FMKMedicationOrdersItemStateIconProvider implements IconicsIconAdapter.ColoredIconSelector<FMKIntegrationState> {

    @Override
    public IIcon getIconImage(FMKIntegrationState state) {
        // States that share a glyph can still differ in color: NEW_DISCONTINUED shows the transmit
        // glyph like NEW, but in the disabled color instead of the accent.
        switch (state) {
            case NEW_DISCONTINUED:
            case NEW:
                return CuraFont.Icon.Cura_font_Transmit;
            case TREATMENT_CHANGED_DISCONTINUED:
            case CHANGED_PRESCRIPTION_EFFECTUATION:
            case CHANGED:
                return CuraFont.Icon.Cura_font_Retransmit;
            case DISCONTINUED:
                return CuraFont.Icon.Cura_font_Limitations_Off;
            case UNCHANGED:
                return CuraFont.Icon.Cura_font_NoLimitations_Off;
            case LOCAL:
                // No glyph for LOCAL; getIconColor gives it a transparent color to match.
                return null;
            default:
                throw new IllegalArgumentException("Unknown state : " + state);
        }
    }

    @Override
    public int getIconColor(FMKIntegrationState state) {
        switch (state) {
            case NEW_DISCONTINUED:
                return R.color.curaDisabledIconColor;
            case NEW:
                return R.color.curaColorAccent;
            case CHANGED_PRESCRIPTION_EFFECTUATION:
                return R.color.curaColorAccent;
            case TREATMENT_CHANGED_DISCONTINUED:
            case DISCONTINUED:
                return R.color.curaImportantRed;
            case CHANGED:
                return R.color.curaImportantRed;
            case UNCHANGED:
                return R.color.curaOkayGreen;
            case LOCAL:
                return R.color.transparent;
            // Throws RuntimeException for any other state, and a null state fails in the switch
            // with a NullPointerException.
            default:
                throw new RuntimeException("Cannot find color for state" + state);
        }
    }
}
