/*
 * Builds one row of the general information list from an item view model. It binds the header,
 * description and timestamp texts to the row's text views and puts the item's tap action on the
 * whole row.
 */
package com.privivio.cura.client.component.clinicalimpression.generalinformation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;

public class GeneralInformationItemViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<GeneralInformationItemViewModel> {

    @Override
    public View createView(ViewGroup parent, LayoutInflater layoutInflater, GeneralInformationItemViewModel item) {

        // Inflated without attaching, so the returned view is the row itself; the parent only
        // supplies layout parameters here.
        final View view = layoutInflater.inflate(R.layout.item_general_information, parent, false);
        TextViewAdapter.installViewModel(view, R.id.text_view_header, item.getHeaderStringViewModel());
        TextViewAdapter.installViewModel(view, R.id.text_view_description, item.getDescriptionStringViewModel());
        TextViewAdapter.installViewModel(view, R.id.general_information_user_timestamp, item.getTimestampViewModel());
        ViewClickAdapter.installClickListener(view, item.getItemTappedAction());

        return view;
    }
}
