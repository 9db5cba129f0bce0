/*
 * Row view for one selectable coded activity: it inflates a row layout with a name label and a
 * checkbox, then binds them to a SingleVisitActivityValueSetCodingViewModel through the adapter
 * helpers.
 */
package com.privivio.cura.client.component.singlevisit;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.EnablementAdapter;
import com.privivio.cura.client.core.uihelpers.widget.CompoundButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;

public class SingleVisitActivityValueSetCodingSelectorItemView extends LinearLayout {

    public SingleVisitActivityValueSetCodingSelectorItemView(Context context) {
        super(context);
        // Inflates with this view as the parent so the layout's children attach directly to the
        // row, which setViewModel's id lookups depend on.
        LayoutInflater.from(context).inflate(R.layout.item_single_visit_activity_selector, this);
    }

    /**
     * Must run after construction, since the bound ids exist only once the layout is inflated.
     */
    public void setViewModel(SingleVisitActivityValueSetCodingViewModel viewModel){
        TextViewAdapter.installViewModel(this, R.id.granted_activity_name, viewModel.getActivityNameModel());
        // Enablement and checked state bind to the same checkbox id, so a disabled model greys out
        // the checkbox that shows the checked value.
        EnablementAdapter.installViewModel(this, R.id.granted_activity_checkbox, viewModel.getIsEnabledViewModel());
        CompoundButtonAdapter.installViewModel(this, R.id.granted_activity_checkbox, viewModel.getIsCheckedViewModel());
    }
}
