/*
 * Shows the consent drill-down list. It takes its view model from ServiceLocator and feeds it
 * either saved state or the host activity's navigation parameter. It then binds a period header, a
 * show-more button and the consent list to views in the layout. The view model's state is written
 * to the instance Bundle, so a recreated fragment resumes it rather than initializing again.
 */
package com.privivio.cura.client.component.consent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.uihelpers.widget.ButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;

public class ConsentDrillDownFragment extends Fragment
{
    private ConsentDrillDownViewModel viewModel;
    /**
     * Bundle key under which the view model's serializable state is both stored and read back.
     */
    private static final String MODEL_OBJECT = "ConsentDrillDownFragment";

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState)
    {
        viewModel = ServiceLocator.get().getConsentDrillDownViewModel();
        View fragmentView = layoutInflater.inflate(R.layout.consent_drill_down_fragment, viewGroup, true);

        // A non-null Bundle means the fragment is being recreated, so restored state replaces
        // initialize(). The navigation parameter is read only on first creation.
        if (savedInstanceState != null)
        {
            viewModel.setSaveState(savedInstanceState.getSerializable(MODEL_OBJECT));
        }
        else
        {
            viewModel.initialize(ActivityBase.getNavigationParameter(getActivity()));
        }

        // The bindings run after the state step, so the adapters read models that are already
        // restored or initialized.
        TextViewAdapter.installViewModel(fragmentView, R.id.consent_drill_down_period, viewModel.getHeaderViewModel());
        ButtonAdapter.installViewModel(fragmentView, R.id.consent_drill_down_show_more, viewModel.getShowMoreModel());
        LinearLayoutListAdapter.installAdapter(fragmentView, R.id.consent_drilldown_list, viewModel.getConsents(), new CreateConsentListItemAction());

        return fragmentView;
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState)
    {
        super.onSaveInstanceState(savedInstanceState);
        // Uses the same key that onCreateView reads. viewModel is assigned in onCreateView, so
        // this relies on that method having run first.
        savedInstanceState.putSerializable(MODEL_OBJECT, viewModel.getSaveState());
    }
}
