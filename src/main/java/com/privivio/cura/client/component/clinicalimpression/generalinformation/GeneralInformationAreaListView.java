/*
 * Builds the two bodies an area row switches between. One is an expanded list whose entries are
 * bound to the area's observable item view models. The other is a compact view inflated from its
 * own layout, with no data bound.
 */
package com.privivio.cura.client.component.clinicalimpression.generalinformation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;

public class GeneralInformationAreaListView{

    public static View createExpandedAreaListView(ViewGroup parent, LayoutInflater layoutInflater, GeneralInformationAreaViewModel generalInformationAreaViewModel) {
        View listView = layoutInflater.inflate(R.layout.item_area_expanded_list_view, parent, false);
        // Binds the area's observable items into the expanded_list container, with each entry's
        // view built by a new GeneralInformationItemViewAction.
        LinearLayoutListAdapter.installAdapter(listView, R.id.expanded_list, generalInformationAreaViewModel.getGeneralInformationModels(), new GeneralInformationItemViewAction());
        return listView;
    }

    public static View createCompactAreaListView(ViewGroup parent, LayoutInflater layoutInflater, GeneralInformationAreaViewModel generalInformationAreaViewModel) {
        // Returns the compact layout as inflated; nothing from the view model is read or bound
        // here.
        return layoutInflater.inflate(R.layout.item_area_compact_list_view, parent, false);
    }
}
