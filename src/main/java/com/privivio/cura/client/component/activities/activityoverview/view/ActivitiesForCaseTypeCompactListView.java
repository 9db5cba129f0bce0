/*
 * Inflates the compact layout for a case type's activity list without attaching it to the parent
 * and binds no view models to it; it is the alternative that the case type's view switcher can
 * show instead of the expanded list.
 */
package com.privivio.cura.client.component.activities.activityoverview.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;

public class ActivitiesForCaseTypeCompactListView
{
    public static View createView(ViewGroup viewGroup, LayoutInflater layoutInflater)
    {
        return layoutInflater.inflate(R.layout.activities_compact_list_view, viewGroup, false);
    }
}
