/*
 * Android screen for the citizen-selection view model: it inflates its layout, binds the view
 * model's observable result items to a table, and adds a save-style menu action with a right-arrow
 * icon. The view model is fetched from `ServiceLocator` rather than created by the fragment.
 */
package com.privivio.cura.client.component.delivery;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.general.StandardFragment;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.widget.TableLayoutListAdapter;

public class MassObservationSelectCitizensFragment
    extends StandardFragment<MassObservationSelectCitizensDialogViewModel, ReadOnlyNavigationParameter> {
    public MassObservationSelectCitizensFragment() {
        super(R.layout.mass_observation_select_citizens_fragment);
    }

    @Override
    protected void installViewAdapters(View root, MassObservationSelectCitizensDialogViewModel viewModel) {
        // The same `group_session_citizens` view is cast to `LinearLayout` for the table and also
        // passed by id to `installAdapter`, so that layout must be a `LinearLayout`.
        LinearLayout results = (LinearLayout) root.findViewById(R.id.group_session_citizens);
        TableLayoutListAdapter.installAdapter(root, R.id.group_session_citizens,
            viewModel.getResultItemViewModels(), new MassObservationCitizensResultTable(root.getContext(), results));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_save_action, menu);
        // The save action's icon is swapped for a right arrow, showing the step leads forward.
        ActionBarIcon.setIcon(this, R.id.save_action, menu, CommunityMaterial.Icon.cmd_arrow_right);
    }

    @Override
    protected MassObservationSelectCitizensDialogViewModel getViewModel() {
        return ServiceLocator.get().getMassObservationSelectCitizensDialogViewModel();
    }
}
