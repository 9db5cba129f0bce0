/*
 * Maps an early identification word category type to the glyph shown beside that category, and
 * draws every category in the primary color.
 */
package com.privivio.cura.client.component.earlyidentification;

import com.mikepenz.iconics.typeface.IIcon;
import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.domain.earlyidentification.EarlyIdentificationWordCategoryType;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.widget.IconicsIconAdapter;

public class EarlyIdentificationWordCategoryIconSelector implements IconicsIconAdapter.ColoredIconSelector<EarlyIdentificationWordCategoryType> {

    @Override
    public IIcon getIconImage(EarlyIdentificationWordCategoryType type) {
        // Each of the four handled types has its own glyph. Any other type reaches the default
        // branch and gets null instead of an icon.
        switch (type) {
            case PHYSICAL:
                return CuraFont.Icon.Cura_font_category_physical;
            case MENTAL:
                return CuraFont.Icon.Cura_font_category_mental;
            case SELFCARE:
                return CuraFont.Icon.Cura_font_category_selfcare;
            case HOME:
                return CuraFont.Icon.Cura_font_category_home;
            default:
                return null;
        }
    }

    @Override
    public int getIconColor(EarlyIdentificationWordCategoryType type) {
        // The color does not depend on the type, so every category icon uses the same color
        // resource.
        return R.color.curaColorPrimary;
    }
}
