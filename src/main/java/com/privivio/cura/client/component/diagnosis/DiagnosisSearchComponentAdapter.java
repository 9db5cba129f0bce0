package com.privivio.cura.client.component.diagnosis;

import android.view.View;

import java.util.Objects;

/**
 * The DiagnosisSearchComponentAdapter simply sets up a DiagnosisSearchComponent provided a suitable
 * DiagnosisSearchViewModel.
 */
public class DiagnosisSearchComponentAdapter {
    /**
     * Installs a DiagnosisSearchViewModel into a DiagnosisSearchComponent under the specified id, once the view hierarchy has been inflated
     */
    public static void installViewModel(View view, int diagnosisSearchComponentId, DiagnosisSearchViewModel viewModel) {
        // The cast fails with ClassCastException if the id points to another view type; a missing
        // id gives null, rejected below.
        installViewModel((DiagnosisSearchComponent) view.findViewById(diagnosisSearchComponentId), viewModel);
    }

    /**
     * Installs a DiagnosisSearchViewModel into a DiagnosisSearchComponent
     */
    public static void installViewModel(DiagnosisSearchComponent diagnosisSearchComponent, DiagnosisSearchViewModel viewModel) {
        // Checked before install so a bad id fails here with a clear message and not later inside
        // a listener.
        Objects.requireNonNull(diagnosisSearchComponent, "view must not be null");
        Objects.requireNonNull(viewModel, "viewModel must not be null");

        diagnosisSearchComponent.install(viewModel);
    }
}
