/*
 * Binds a view's visibility to a boolean or visibility view model. Each public installViewModel
 * overload resolves the view, optionally by id under a root, checks for null and hands off to
 * configure. configure applies the model's current state at once and registers an attach-state
 * listener that carries a property listener and an attach callback, both of which call applyTo
 * again. The returned Uninstaller holds that attach listener and the view so that the binding can
 * be removed. hideView and showView are one-off setters with no binding.
 */
package com.privivio.cura.client.core.uihelpers;

import android.view.View;

import com.privivio.cura.client.core.uihelpers.widget.AdapterViewAttachStateListener;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ValueWidgetViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Helper class for binding {@link ValueViewModel} ViewModels concerning widget.View's visibility.
 */
public class VisibilityAdapter {

    // region VisibilityAndEnablementViewModel

    public static Uninstaller installViewModel(View root, int viewId, VisibilityAndEnablementViewModel vm) {
        // If viewId is not found, findViewById returns null and the delegate throws
        // NullPointerException with its message.
        View boundView = root.findViewById(viewId);
        return installViewModel(boundView, vm);
    }

    //endregion

    public static Uninstaller installViewModel(View root, int viewId, BooleanViewModel vm) {
        View boundView = root.findViewById(viewId);
        return installViewModel(boundView, vm);
    }
    //region List VisibilityAndEnablementViewModel
    public static List<Uninstaller> installViewModels(View root, VisibilityAndEnablementViewModel vm, int... viewIds) {
        // One Uninstaller per id, in the order given; with no ids the list is empty and nothing is
        // bound.
        List<Uninstaller> result = new ArrayList<>();
        for (int viewId : viewIds) {
            result.add(installViewModel(root, viewId, vm));
        }
        return result;
    }
    //endregion

    //region ValueWidgetViewModel BooleanViewModel, Boolean
    public static Uninstaller installViewModel(View root, int viewId, ValueWidgetViewModel<BooleanViewModel, Boolean> vm) {
        // Binds to the widget's inner BooleanViewModel, obtained through getValueViewModel.
        View boundView = root.findViewById(viewId);
        return installViewModel(boundView, vm);
    }
    //endregion

    /**
     * @return Uninstaller for removing the bindings
     * @throws NullPointerException if passing null view or viewModel
     */
    public static Uninstaller installViewModel(View view, BooleanViewModel viewModel) {
        Objects.requireNonNull(view, "Must specify non null view");
        Objects.requireNonNull(viewModel, "Must specify non null viewmodel");

        return configure(view, viewModel);
    }

    /**
     * @return Uninstaller for removing the bindings
     * @throws NullPointerException if passing null view or viewModel
     */
    public static Uninstaller installViewModel(View view, ValueWidgetViewModel<BooleanViewModel, Boolean> viewModel) {
        Objects.requireNonNull(view, "Must specify non null view");
        Objects.requireNonNull(viewModel, "Must specify non null viewmodel");

        return configure(view, viewModel.getValueViewModel());
    }

    /**
     * @return Uninstaller for removing the bindings
     * @throws NullPointerException if passing null view or viewModel
     */
    public static Uninstaller installViewModel(View view, VisibilityAndEnablementViewModel viewModel) {
        Objects.requireNonNull(view, "Must specify non null view");
        Objects.requireNonNull(viewModel, "Must specify non null viewmodel");

        return configure(view, viewModel);
    }

    private static Uninstaller configure(View view, ValueViewModel<?> vm) {
        PropertyChangeListener listener = new VisibilityAndEnablementViewModelPropertyChangeListener(view, vm);
        AdapterViewAttachStateListener stateListener = new AdapterViewAttachStateListener(vm, listener, new VisibilityAttachCallback(view, vm));

        // Listen for attach state changes of the view
        view.addOnAttachStateChangeListener(stateListener);

        // Applied now so the view is correct before any change event or attach happens.
        applyTo(view, vm);

        return new Uninstaller(stateListener, view);
    }

    public static void applyTo(View view, ValueViewModel<?> vm) {
        if (vm instanceof VisibilityAndEnablementViewModel) {
            VisibilityAndEnablementViewModel visibilityAndEnablementViewModel = (VisibilityAndEnablementViewModel) vm;
            // GONE wins over INVISIBLE: a model that reports both gone and invisible hides the
            // view and frees its space.
            if (visibilityAndEnablementViewModel.isGone()) {
                view.setVisibility(View.GONE);
            } else if (visibilityAndEnablementViewModel.isInvisible()) {
                view.setVisibility(View.INVISIBLE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
        } else {
            // Any ValueViewModel other than the two handled types fails this cast with
            // ClassCastException; a false BooleanViewModel gives GONE, never INVISIBLE.
            boolean selected = ((BooleanViewModel) vm).isSelected();
            view.setVisibility(selected ? View.VISIBLE : View.GONE);
        }
    }

    public static void hideView(View view, int id) {
        // Throws NullPointerException if no view with this id is found under view.
        view.findViewById(id).setVisibility(View.GONE);
    }
    public static void showView(View view, int id) {
        view.findViewById(id).setVisibility(View.VISIBLE);
    }

    private static final class VisibilityAndEnablementViewModelPropertyChangeListener implements PropertyChangeListener {
        private final ValueViewModel<?> viewModel;
        private final View view;

        public VisibilityAndEnablementViewModelPropertyChangeListener(View view, ValueViewModel<?> viewModel) {
            this.viewModel = viewModel;
            this.view = view;
        }

        @Override
        public void propertyChange(PropertyChangeEvent event) {
            // Other property names from the model are ignored, and only VALUE_CHANGED triggers a
            // reapply.
            if ("VALUE_CHANGED".equals(event.getPropertyName())) {
                VisibilityAdapter.applyTo(view, viewModel);
            }
        }
    }

    private static class VisibilityAttachCallback implements AdapterViewAttachStateListener.OnAttachCallback {

        private final View view;
        private final ValueViewModel<?> viewModel;

        public VisibilityAttachCallback(View view, ValueViewModel<?> viewModel) {
            this.view = view;
            this.viewModel = viewModel;
        }

        @Override
        public void onAttach() {
            // Reapplies the model's current state whenever the view is attached.
            applyTo(view, viewModel);
        }
    }
}
