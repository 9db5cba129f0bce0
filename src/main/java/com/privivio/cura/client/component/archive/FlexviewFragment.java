/*
 * Shows the flexview web content by binding a web view to the URL view model from the shared
 * flexview view model. On a fresh start the view model is initialized, and after recreation it is
 * restored from the data model saved under MODEL_OBJECT. onSaveInstanceState writes that same data
 * model back, so the restore path expects what it stored.
 */
package com.privivio.cura.client.component.archive;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.flexview.FlexviewViewModel;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.uihelpers.widget.WebViewUrlAdapter;

/**
 * A {@link android.app.Fragment Fragment} containing a simple view.
 */
public class FlexviewFragment extends Fragment {
    /**
     * Bundle key shared by the save and restore steps; changing it on one side only breaks
     * restoring.
     */
    private static final String MODEL_OBJECT = "FlexviewDataModel";
    FlexviewViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_flexview, container, true);
        // The view model comes from the service locator rather than being created here, so its
        // state is not owned by this fragment alone.
        viewModel = ServiceLocator.get().getFlexviewViewModel();
        // A non-null bundle means recreation, and the saved data model is restored instead of
        // starting again with initialize().
        if (savedInstanceState != null) {
            viewModel.restoreInstanceState(savedInstanceState.getSerializable(MODEL_OBJECT));
        } else {
            viewModel.initialize();
        }

        // Binds the web view to the widget URL model only after initialize or restore, so the
        // first URL comes from the prepared state.
        WebViewUrlAdapter.installViewModel(rootView, R.id.flexview_webview, viewModel.getWebviewWidgetUrlViewModel());

        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the data model under the same key that onCreateView reads back.
        outState.putSerializable(MODEL_OBJECT, viewModel.getFlexviewDataModel());
    }

}
