/*
 * Finds a DiagnosisReasonsListComponent by id inside the given view and installs the list view
 * model on it, throwing NullPointerException if either the component or the view model is null.
 */
package com.privivio.cura.client.component.diagnosis;

import android.view.View;

import java.util.Objects;

public class DiagnosisReasonsListComponentAdapter {

    public static void installViewModel(View view, int componentId, DiagnosisReasonsListViewModel viewModel) {
        DiagnosisReasonsListComponent component = view.findViewById(componentId);
        Objects.requireNonNull(component, "view must not be null");
        Objects.requireNonNull(viewModel, "viewModel must not be null");
        component.install(viewModel);
    }
}
