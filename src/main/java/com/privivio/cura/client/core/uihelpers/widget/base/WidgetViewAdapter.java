/*
 * Binds widget view models to an Android View. Enablement and visibility come from an optional
 * visibility-and-enablement view model. Value widgets also get a merge-conflict listener, which
 * installs a merge visibility adapter on the view whenever a conflict view model is present at
 * change time.
 */
package com.privivio.cura.client.core.uihelpers.widget.base;

import android.view.View;

import com.privivio.cura.client.core.uihelpers.EnablementAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.behavior.MergeVisibilityAdapter;
import com.privivio.cura.client.core.util.viewmodel.merge.MergeConflictWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.WidgetViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Objects;

@SuppressWarnings("ALL")
public class WidgetViewAdapter {
    @SuppressWarnings("UnusedParameters")
    public static <T> void installWidgetViewModel(final View view, final WidgetViewModel widgetViewModel) {

        // Both arguments are required; a null one throws NullPointerException with these messages
        // before anything is installed.
        Objects.requireNonNull(view, "Must specify non null view");
        Objects.requireNonNull(widgetViewModel, "Must specify non null viewmodel");

        // Without that view model the view's enablement and visibility are left untouched.
        if (widgetViewModel.hasVisibilityAndEnablementViewModel()) {
            EnablementAdapter.installViewModel(view, widgetViewModel.getVisibilityAndEnablementViewModel());
            VisibilityAdapter.installViewModel(view, widgetViewModel.getVisibilityAndEnablementViewModel());
        }
    }

    @SuppressWarnings("UnusedParameters")
    public static <T> void installWidgetViewModel(final View view, final ValueWidgetViewModel valueWidgetViewModel) {
        // The cast forces the WidgetViewModel overload; without it, overload resolution would pick
        // this method again and recurse without end.
        installWidgetViewModel(view, (WidgetViewModel) valueWidgetViewModel);
        installWidgetViewModelButNotEnablementAndVisibility(view, valueWidgetViewModel);
    }

    public static <T> void installWidgetViewModelButNotEnablementAndVisibility(final View view, final ValueWidgetViewModel valueWidgetViewModel) {
        // The merge-conflict view model is read when the change fires, not now, so one that
        // appears later is still installed, and a null one is ignored.
        valueWidgetViewModel.getValueViewModel().setMergeConflictChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                final MergeConflictWidgetViewModel mergeConflictWidgetViewModel = valueWidgetViewModel.getValueViewModel().getMergeConflictWidgetViewModel();
                if (mergeConflictWidgetViewModel != null) {
                    MergeVisibilityAdapter.installViewModel(view, mergeConflictWidgetViewModel);
                }
            }
        });
    }

}
