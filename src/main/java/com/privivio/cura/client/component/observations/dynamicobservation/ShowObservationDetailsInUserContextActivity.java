/*
 * Screen that hosts the dynamic observation fragment in the user's context, reached through the
 * DYNAMIC_OBSERVATION_DETAILS navigation name. It takes the view model from the fragment in its
 * layout, and in history mode shows a white close icon in place of the up arrow and sends back
 * presses to the view model instead of the default handling.
 */
package com.privivio.cura.client.component.observations.dynamicobservation;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.uihelpers.iconics.IconicsDrawableBuilder;

@NavigationName(NavigationNameValue.DYNAMIC_OBSERVATION_DETAILS)
public class ShowObservationDetailsInUserContextActivity extends ActivityBase {
    private DynamicObservationViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_observation);

        installToolbarNoCitizenContext(R.id.action_context_toolbar_user, R.id.action_context_toolbar);
        // Must follow setContentView, since the fragment is found by id in that layout; the cast
        // requires that fragment to be a DynamicObservationFragment.
        viewModel = ((DynamicObservationFragment)getSupportFragmentManager().findFragmentById(R.id.observation_fragment)).getViewModel();
        if (viewModel.isHistoryMode()) {
            Drawable backIcon = new IconicsDrawableBuilder(this, CommunityMaterial.Icon.cmd_close)
                    .color(Color.WHITE).sizeDp((int) getResources()
                            .getDimension(com.privivio.cura.client.androidcore.R.dimen.curaCloseDialogIconSize))
                    .build();

            getSupportActionBar().setHomeAsUpIndicator(backIcon);
        }
    }

    @Override
    public void onBackPressedCallbackAction() {
        // In history mode the view model decides what back does; otherwise the base activity's
        // default back handling runs.
        if (viewModel.isHistoryMode()) {
            viewModel.onHistoryBackPressed();
        } else {
            super.onBackPressedCallbackAction();
        }
    }
}
