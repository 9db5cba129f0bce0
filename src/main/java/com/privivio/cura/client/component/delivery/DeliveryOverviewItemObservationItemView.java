/*
 * Builds one observation row from its view model: the title and date text, a status icon and a
 * click action over the whole row. A nested selector turns the row's observation status into an
 * icon and a color resource. It handles only the two known status values and throws for anything
 * else, including null.
 */
package com.privivio.cura.client.component.delivery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.IconicsIconAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;

public class DeliveryOverviewItemObservationItemView
{
    /**
     * The row is inflated without attaching it to the parent. The caller receives the bound root
     * and decides where to add it.
     */
    public static View createObservationItemView( ViewGroup parentView, LayoutInflater inflater, DeliveryOverviewObservationItemViewModel observationItemViewModel )
    {
        View view = inflater.inflate( R.layout.delivery_overview_item_observation_item, parentView, false );

        TextViewAdapter.installViewModel( view, R.id.delivery_overview_observation_name, observationItemViewModel.getTitleViewModel() );
        TextViewAdapter.installViewModel( view, R.id.delivery_overview_observation_date, observationItemViewModel.getDateViewModel() );
        // The icon adapter takes the status wrapped in an icon view model and asks the selector
        // below for the glyph and the tint.
        IconicsImageViewAdapter.installViewModel( view, R.id.delivery_overview_observation_icon, observationItemViewModel.getObservationStatus(), new ObservationItemIconProvider() );
        ViewClickAdapter.installViewModel( view, R.id.delivery_overview_observation_item, observationItemViewModel.getItemClickedAction() );

        return view;
    }

    /**
     * Both methods must agree on the set of supported states. Adding a status value to the enum
     * without a branch here makes both throw IllegalStateException.
     */
    private static class ObservationItemIconProvider implements IconicsIconAdapter.ColoredIconSelector<DeliveryOverviewObservationItemViewModel.ObservationStatus>
    {
        @Override
        public IIcon getIconImage( DeliveryOverviewObservationItemViewModel.ObservationStatus observationStatus )
        {
            // EXECUTED gives a filled check circle and EXECUTABLE a plain check.
            if( observationStatus == DeliveryOverviewObservationItemViewModel.ObservationStatus.EXECUTED )
            {
                return CommunityMaterial.Icon.cmd_check_circle;
            }
            else if( observationStatus == DeliveryOverviewObservationItemViewModel.ObservationStatus.EXECUTABLE )
            {
                return CommunityMaterial.Icon.cmd_check;
            }
            // A null status matches neither comparison and ends here, producing the message
            // "Unsupported state: null".
            throw new IllegalStateException( "Unsupported state: " + observationStatus );
        }

        @Override
        public int getIconColor( DeliveryOverviewObservationItemViewModel.ObservationStatus observationStatus )
        {
            // Returns a color resource id, not an ARGB value: green for EXECUTED and the faded
            // text color for EXECUTABLE.
            if( observationStatus == DeliveryOverviewObservationItemViewModel.ObservationStatus.EXECUTED )
            {
                return com.privivio.cura.client.androidcore.R.color.curaOkayGreen;
            }
            else if( observationStatus == DeliveryOverviewObservationItemViewModel.ObservationStatus.EXECUTABLE )
            {
                return com.privivio.cura.client.androidcore.R.color.curaFadedTextColor;
            }
            throw new IllegalStateException( "Unsupported state: " + observationStatus );
        }
    }

}
