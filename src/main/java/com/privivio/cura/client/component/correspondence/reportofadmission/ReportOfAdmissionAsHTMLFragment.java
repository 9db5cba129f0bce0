/*
 * Shows the report as HTML in a web view bound to a view model from the ServiceLocator. On first
 * creation the view model is initialized from the activity's navigation parameter. After
 * recreation it is restored from the serializable state saved in onSaveInstanceState, under a key
 * derived from the class name.
 */
package com.privivio.cura.client.component.correspondence.reportofadmission;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.uihelpers.widget.WebViewAdapter;

public class ReportOfAdmissionAsHTMLFragment extends Fragment {
  /**
   * The key is derived from the class name, so it cannot collide with state saved by other
   * fragments in the same bundle.
   */
  private static final String MODEL_OBJECT  = ReportOfAdmissionAsHTMLFragment.class.getName() + "State";
  private ReportOfAdmissionAsHTMLViewModel viewModel;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_message_as_html, container, true);
    viewModel = ServiceLocator.get().getReportOfAdmissionAsHTMLViewModel();
    WebViewAdapter.installViewModel(view, R.id.message_as_html, viewModel.getReportHTMLModel());
    // When saved state exists, only restore runs and initialize is skipped, so the navigation
    // parameter is not applied a second time.
    if (savedInstanceState != null) {
      viewModel.restoreInstanceState(savedInstanceState.getSerializable(MODEL_OBJECT));
      return view;
    }

    viewModel.initialize(ActivityBase.getNavigationParameter(getActivity()));

    return view;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // The view model's state is written before super saves, using the same key that onCreateView
    // reads back.
    outState.putSerializable(MODEL_OBJECT, viewModel.getSaveInstanceState());
    super.onSaveInstanceState(outState);
  }

}
