/*
 * Renders the pathways card, with the base list view supplying the card frame under the pathways
 * heading. createItemView builds one row per PathwaysCardItemViewModel: it inflates the item
 * layout and binds the name, start date and supplier labels. It then attaches the item's click
 * action to the whole row.
 */
package com.privivio.cura.client.component.activities.activityoverview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.androidcomponents.databinding.PathwaysOverviewCardItemBinding;
import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListView;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

public class PathwaysCardView extends AbstractCitizenContextCardListView<PathwaysCardViewModel, PathwaysCardItemViewModel> {
    public PathwaysCardView(Context context) {
        super(context);
    }

    /**
     * Ties the card to its view model and to the pathways heading string.
     */
    public PathwaysCardView(Context context, PathwaysCardViewModel cardViewModel) {
        super(context, cardViewModel, R.string.pathways_heading);
    }

    @Override
    protected View createItemView(ViewGroup parent, LayoutInflater inflater, PathwaysCardItemViewModel pathwaysCardItemViewModel) {
        // Passing false keeps the inflated row detached, so it is returned to the base class
        // instead of being added to parent here.
        PathwaysOverviewCardItemBinding itemViewBinding = PathwaysOverviewCardItemBinding.inflate(inflater, parent, false);
        LinearLayout pathwaysView = itemViewBinding.getRoot();
        TextViewAdapter.installViewModel(itemViewBinding.pathwayName, pathwaysCardItemViewModel.getPathwayNameViewModel());
        TextViewAdapter.installViewModel(itemViewBinding.pathwayStartDate, pathwaysCardItemViewModel.getStarDateViewModel());
        if (pathwaysCardItemViewModel.getPathwaySupplierViewModel().hasValue()) {
            TextViewAdapter.installViewModel(itemViewBinding.pathwaySupplier, pathwaysCardItemViewModel.getPathwaySupplierViewModel());
        } else {
            String supplier = getResources().getString(R.string.pathway_no_supplier);
            TextViewAdapter.installViewModel(itemViewBinding.pathwaySupplier, new LabelWidgetViewModel(supplier), com.privivio.cura.client.androidcore.R.color.curaImportantRed);
        }

        ViewClickAdapter.installClickListener(pathwaysView, pathwaysCardItemViewModel.getItemClickAction());
        return pathwaysView;
    }
}
