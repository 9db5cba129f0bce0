/*
 * Chooses the waiting-list icon from a Boolean status. True gives the waiting-list glyph and false
 * gives no icon. The colour is always the faded text colour whatever the value.
 */
package com.privivio.cura.client.component.activities.activityoverview.view;

import com.mikepenz.iconics.typeface.IIcon;
import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.widget.IconicsIconAdapter;

public class ActivityWaitingListIconProvider implements IconicsIconAdapter.ColoredIconSelector<Boolean>
{
    @Override
    public IIcon getIconImage(Boolean value)
    {
        // Unboxing a null Boolean here throws NullPointerException, so the status model must hold
        // true or false.
        if(value)
        {
            return CuraFont.Icon.Cura_font_waiting_list;
        }
        // No icon is returned for false, which leaves the adapter nothing to draw for activities
        // that are not on a waiting list.
        return null;
    }

    @Override
    public int getIconColor(Boolean value)
    {
        return R.color.curaFadedTextColor;
    }
}
