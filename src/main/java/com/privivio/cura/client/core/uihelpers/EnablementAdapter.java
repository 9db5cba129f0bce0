/*
 * Binds the enabled flag of a VisibilityAndEnablementViewModel to a view and its whole subtree.
 * Installing applies the current flag at once and subscribes a property listener that applies it
 * again on each "VALUE_CHANGED" event. An attach-state listener adds that subscription when the
 * view attaches to a window and removes it on detach, so a detached view stops following the
 * model. Disabling calls setEnabled on every descendant, greys ImageView drawables and makes them
 * unclickable, and for an EditText hides the keyboard and moves focus to the root.
 */
package com.privivio.cura.client.core.uihelpers;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.IdRes;
import androidx.core.content.ContextCompat;

import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class EnablementAdapter {

    public static Uninstaller installViewModel(final View root, @IdRes int viewId, final VisibilityAndEnablementViewModel viewModel) {
        return installViewModel(root.findViewById(viewId), viewModel);
    }

    /**
     * Installs the same view model on each id in order and returns one Uninstaller per id, in the
     * same order. Passing no ids gives an empty list.
     */
    public static List<Uninstaller> installViewModels(final View root, final VisibilityAndEnablementViewModel viewModel, final @IdRes int... viewIds) {
        List<Uninstaller> uninstallers = new ArrayList<>();

        for (int viewId : viewIds) {
            uninstallers.add(installViewModel(root, viewId, viewModel));
        }

        return uninstallers;
    }

    public static Uninstaller installViewModel(final View view, final VisibilityAndEnablementViewModel viewModel) {
        // Throws NullPointerException right away. This also catches an id that findViewById could
        // not resolve in the root-based overloads.
        Objects.requireNonNull(view, "view must not be null");
        Objects.requireNonNull(viewModel, "viewModel must not be null");

        final VisibilityAndEnablementViewModelPropertyChangeListener listener = new VisibilityAndEnablementViewModelPropertyChangeListener(view, viewModel);
        // This listener's constructor already subscribes to the model, so the view follows the
        // model from install time, even before it is attached.
        final ViewAttachStateChangeListener<Object> viewAttachStateChangeListener = new ViewAttachStateChangeListener<>(viewModel, listener);
        view.addOnAttachStateChangeListener(viewAttachStateChangeListener);

        // Brings the view in line with the model's current value, since the listener only reacts
        // to later changes.
        applyTo(view, viewModel);

        return new Uninstaller(viewAttachStateChangeListener, view);
    }

    public static void clearColorFilter(final View root, final @IdRes int... viewIds) {
        for (int viewId : viewIds) {
            View view = root.findViewById(viewId);
            // Only ImageViews are affected; this removes the filter that setImageButtonEnabled
            // sets on their current drawable.
            if (view instanceof ImageView) {
                ((ImageView) view).getDrawable().clearColorFilter();
            }
        }
    }

    private static void applyTo(final View view, final VisibilityAndEnablementViewModel viewModel) {
        boolean enabled = viewModel.isEnabled();

        recursiveEnable(view, enabled);

        // A disabled EditText could otherwise keep focus and the soft keyboard, so both are
        // dropped. Enabling it again does not restore them.
        if (!enabled && view instanceof EditText) {
            InputUtility.hideKeyboardAndRequestFocusOnRoot(view);
        }
    }

    private static void recursiveEnable(final View view, final boolean enable) {
        view.setEnabled(enable);

        // An ImageView is not a ViewGroup, so recursion stops there. For example, a disabled
        // layout holding a TextView and an ImageButton disables all three and tints the button.
        if (view instanceof ImageView) {
            setImageButtonEnabled((ImageView) view, enable);
        }
        else if (view instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) view;

            for (int i = 0; i < group.getChildCount(); i++) {
                recursiveEnable(group.getChildAt(i), enable);
            }
        }
    }

    private static void setImageButtonEnabled(final ImageView view, final boolean enable) {
        Context context = view.getContext();
        Drawable imageButtonDrawable = view.getDrawable();

        view.setClickable(enable);

        if (imageButtonDrawable != null) {
            // mutate() keeps the color filter from reaching other drawables loaded from the same
            // resource, which share state until they are mutated.
            Drawable newImageDrawable = imageButtonDrawable.mutate();

            if (!enable) {
                newImageDrawable.setColorFilter(ContextCompat.getColor(context, R.color.curaDisabledIconColor), PorterDuff.Mode.SRC_IN);
            }
            else {
                newImageDrawable.setColorFilter(null);
            }

            view.setImageDrawable(newImageDrawable);
        }
    }

    private static final class VisibilityAndEnablementViewModelPropertyChangeListener implements PropertyChangeListener {
        private final VisibilityAndEnablementViewModel viewModel;
        private final View view;

        public VisibilityAndEnablementViewModelPropertyChangeListener(final View view, final VisibilityAndEnablementViewModel viewModel) {
            this.viewModel = viewModel;
            this.view = view;
        }

        @Override
        public void propertyChange(final PropertyChangeEvent evt) {
            // Other property names are ignored, so only value changes apply the enablement again.
            if ("VALUE_CHANGED".equals(evt.getPropertyName())) {
                applyTo(view, viewModel);
            }
        }
    }

    private static class ViewAttachStateChangeListener<T> implements View.OnAttachStateChangeListener {
        private final VisibilityAndEnablementViewModel viewModel;
        private final VisibilityAndEnablementViewModelPropertyChangeListener listener;

        public ViewAttachStateChangeListener(final VisibilityAndEnablementViewModel viewModel, final VisibilityAndEnablementViewModelPropertyChangeListener listener) {
            this.viewModel = viewModel;
            this.listener = listener;
            this.viewModel.addPropertyChangeListener(listener);
        }

        @Override
        public void onViewAttachedToWindow(View view) {
            viewModel.addPropertyChangeListener(listener);
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
            viewModel.removePropertyChangeListener(listener);
        }
    }
}
