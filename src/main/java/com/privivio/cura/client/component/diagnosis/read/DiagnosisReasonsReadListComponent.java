/*
 * A FrameLayout that shows a read-only table of diagnosis reasons once a
 * DiagnosisReasonsReadListViewModel is bound to it. Each constructor calls init, which inflates
 * component_diagnosis_reasons_read_list as the frame's single child. install then looks up the
 * table inside that inflated layout, so it only works after construction. It feeds the view
 * model's observable item list into table rows through DiagnosisReasonsReadTableProvider. The view
 * model's shared visibility/enablement model drives both the table's visibility and its background
 * color.
 */
package com.privivio.cura.client.component.diagnosis.read;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.ReadOnlyAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TableLayoutListAdapter;

public class DiagnosisReasonsReadListComponent extends FrameLayout {

  public DiagnosisReasonsReadListComponent(Context context) {
    super(context);
    init(context, null);
  }

  public DiagnosisReasonsReadListComponent(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public DiagnosisReasonsReadListComponent(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context, attrs);
  }

  public DiagnosisReasonsReadListComponent(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
    super(context, attrs, defStyle, defStyleRes);
    init(context, attrs);
  }

  private void init(Context aContext, AttributeSet attrs) {
    LayoutInflater inflater = (LayoutInflater) aContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Inflating with attachToRoot false returns the LinearLayout root itself, which is then added
    // explicitly so it fills the frame in both directions.
    LinearLayout tableLayout = (LinearLayout) inflater.inflate(R.layout.component_diagnosis_reasons_read_list, this, false);
    addView(tableLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
  }

  public void install(DiagnosisReasonsReadListViewModel viewModel) {
    // The id is searched among this frame's descendants, and the cast requires that view to be a
    // LinearLayout.
    final LinearLayout tableLayout = (LinearLayout) findViewById(R.id.request_diagnosis_table_read_list);
    DiagnosisReasonsReadTableProvider provider = new DiagnosisReasonsReadTableProvider(getContext(), tableLayout);
    TableLayoutListAdapter.installAdapter(tableLayout, viewModel.getDiagnosisReasonItemViewModels(), provider);
    VisibilityAdapter.installViewModel(tableLayout, viewModel.getVisibilityAndEnablementViewModel());
    // The same visibility/enablement model used on the line above also picks between the read-only
    // dialog color and the window background color.
    ReadOnlyAdapter.installBackgroundColorChange(tableLayout, viewModel.getVisibilityAndEnablementViewModel(),
        com.privivio.cura.client.androidcore.R.color.curaReadOnlyDialogBackground,
        com.privivio.cura.client.androidcore.R.color.curaWindowBackground);
  }
}
