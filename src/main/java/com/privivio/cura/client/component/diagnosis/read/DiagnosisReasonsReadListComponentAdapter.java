/*
 * Finds a DiagnosisReasonsReadListComponent by id under a given view and installs a view model
 * into it, throwing NullPointerException when either is null.
 */
package com.privivio.cura.client.component.diagnosis.read;

import android.view.View;

import java.util.Objects;

public class DiagnosisReasonsReadListComponentAdapter {

  public static void installViewModel(View view, int viewId, DiagnosisReasonsReadListViewModel viewModel) {
    DiagnosisReasonsReadListComponent component = (DiagnosisReasonsReadListComponent) view.findViewById(viewId);
    Objects.requireNonNull(component, "view must not be null");
    Objects.requireNonNull(viewModel, "viewModel must not be null");
    component.install(viewModel);
  }
}
