/*
 * Builds the row for one delivery observation by inflating the item layout and binding the name
 * and date texts, a status icon, a click action on the whole item and a background chosen by the
 * executed flag. The nested icon selector maps the observation status to an icon and a colour for
 * the icon binding.
 */
package com.privivio.cura.client.component.delivery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.BackgroundAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsIconAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;

public class CreateDeliveryObservationItem implements LinearLayoutListAdapter.CreateListItemViewAction<DeliveryOverviewObservationItemViewModel> {
    @Override
    public View createView(ViewGroup parent, LayoutInflater layoutInflater, DeliveryOverviewObservationItemViewModel viewModel) {
        View view = layoutInflater.inflate(R.layout.delivery_add_item_observation_item, parent, false);
        TextViewAdapter.installViewModel(view, R.id.delivery_overview_observation_name, viewModel.getTitleViewModel());
        TextViewAdapter.installViewModel(view, R.id.delivery_overview_observation_date, viewModel.getDateViewModel());
        // A new selector is created for each row; it holds no state, so every instance behaves the
        // same.
        IconicsImageViewAdapter.installViewModel(view, R.id.delivery_overview_observation_icon, viewModel.getObservationStatus(),
                new AddObservationItemIconProvider());
        ViewClickAdapter.installViewModel(view, R.id.delivery_overview_observation_item, viewModel.getItemClickedAction());
        // The executed boolean switches the background between the accent and the green rounded
        // drawables.
        BackgroundAdapter.installDrawableViewModel(view, viewModel.getExecutedBooleanViewModel(), R.drawable.rounded_rect_accent_background,
                R.drawable.rounded_rect_green_background);
        return view;
    }

    private static class AddObservationItemIconProvider
            implements IconicsIconAdapter.ColoredIconSelector<DeliveryOverviewObservationItemViewModel.ObservationStatus> {

        /**
         * Only EXECUTED and EXECUTABLE are accepted: EXECUTED yields a check mark and EXECUTABLE a
         * minus. Any other value, including null, throws IllegalStateException, so a new status
         * fails here until this method handles it.
         */
        @Override
        public IIcon getIconImage(final DeliveryOverviewObservationItemViewModel.ObservationStatus model) {
            if (model == DeliveryOverviewObservationItemViewModel.ObservationStatus.EXECUTED) {
                return CommunityMaterial.Icon.cmd_check;
            }
            if (model != DeliveryOverviewObservationItemViewModel.ObservationStatus.EXECUTABLE) {
                throw new IllegalStateException("Unsupported state: " + model);
            }
            return CommunityMaterial.Icon3.cmd_minus;
        }

        /**
         * Unlike getIconImage this never throws. EXECUTABLE gets transparent, so its minus icon is
         * drawn invisibly, and every other status, null included, gets white.
         */
        @Override
        public int getIconColor(DeliveryOverviewObservationItemViewModel.ObservationStatus model) {
            return model == DeliveryOverviewObservationItemViewModel.ObservationStatus.EXECUTABLE ? android.R.color.transparent : android.R.color.white;
        }
    }
}
