package com.privivio.cura.client.component.diagnosis.read;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;

/**
 * Builds one read-only table row from a diagnosis reason item, showing its diagnosis text and
 * responsible party.
 */
public class DiagnosisReasonItemReadonlyViewHelper {

  /**
   * Creates the view for the given item view model.
   *
   * @param parent the parent view, can be null
   * @param layoutInflater may not be null
   * @param itemViewModel can not be null
   * @return the created list item view
   */
  public static View createForViewModel(ViewGroup parent, LayoutInflater layoutInflater, DiagnosisReasonItemReadonlyViewModel itemViewModel) {
    // Passing false for attachToRoot returns the inflated item itself, so the caller decides when
    // and where to add it.
    View view = layoutInflater.inflate(R.layout.item_diagnosis_reason, parent, false);
    TextViewAdapter.installViewModel(view, R.id.diagnosis_item_name, itemViewModel.getDiagnosisViewModel());
    TextViewAdapter.installViewModel(view, R.id.diagnosis_item_responsible, itemViewModel.getResponsibleViewModel());
    return view;
  }

}
