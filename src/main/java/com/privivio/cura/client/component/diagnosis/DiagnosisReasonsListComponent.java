/*
 * Android view that shows a diagnosis reason list made of an add button, a floating-label header
 * and a table of rows. Every constructor inflates component_diagnosis_reasons_list into this
 * frame. install then binds a DiagnosisReasonsListViewModel to the inflated child views, so
 * install only works after construction has finished.
 */
package com.privivio.cura.client.component.diagnosis;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.ReadOnlyAdapter;
import com.privivio.cura.client.core.uihelpers.behavior.MergeVisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;
import com.privivio.cura.client.core.uihelpers.widget.TableLayoutListAdapter;

public class DiagnosisReasonsListComponent extends FrameLayout {

    public DiagnosisReasonsListComponent(Context context) {
        super(context);
        init(context, null);
    }

    public DiagnosisReasonsListComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DiagnosisReasonsListComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public DiagnosisReasonsListComponent(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without attaching to this frame; the next line adds the layout explicitly so
        // that it fills the frame in both directions.
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.component_diagnosis_reasons_list, this, false);
        addView(layout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void install(DiagnosisReasonsListViewModel viewModel) {
        ButtonAdapter.installViewModel(this, R.id.add_diagnosis, viewModel.getAddDiagnosisButton());
        // The diagnoses header's visibility follows the list view model's label model.
        MergeVisibilityAdapter.installViewModel((FloatingLabelView) findViewById(R.id.activity_request_diagnoses), viewModel.getDiagnosesLabelModel());

        LinearLayout tableLayout = findViewById(R.id.request_diagnosis_table_list);
        // Each row view model in the list becomes a table row built by
        // DiagnosisReasonsTableProvider, which also receives the list enablement model.
        DiagnosisReasonsTableProvider tableProvider = new DiagnosisReasonsTableProvider(getContext(), tableLayout, viewModel.getListEnablementViewModel());
        TableLayoutListAdapter.installAdapter(tableLayout, viewModel.getDiagnosisReasonItemViewModels(), tableProvider);

        // The same color resource is passed for both color arguments, so the background stays the
        // window background color as the list enablement changes.
        ReadOnlyAdapter.installBackgroundColorChange(tableLayout, viewModel.getListEnablementViewModel(), com.privivio.cura.client.androidcore.R.color.curaWindowBackground, com.privivio.cura.client.androidcore.R.color.curaWindowBackground);
    }
}
