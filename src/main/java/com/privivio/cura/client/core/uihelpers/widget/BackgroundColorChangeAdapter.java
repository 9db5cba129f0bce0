/*
 * Colours a view's background from a view model value by resolving colour resource ids through a
 * ColorSupplier, or layers a selection colour under a given drawable. The id-based and boolean
 * colour overloads all funnel into the generic ValueViewModel installer. That installer registers
 * a listener through an AdapterViewAttachStateListener on the view, paints once immediately and
 * returns an Uninstaller for the binding. Unlike BackgroundAdapter, these listeners react to every
 * property change event without checking its name and re-read the model each time.
 */
package com.privivio.cura.client.core.uihelpers.widget;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;
import androidx.core.content.ContextCompat;

import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IconViewModel;

import org.jetbrains.annotations.NotNull;

import java.beans.PropertyChangeListener;
import java.util.Objects;

public class BackgroundColorChangeAdapter {
    /**
     * Returns a colour resource id for a value, or -1 for no background colour.
     */
    public interface ColorSupplier<T> {
        int getColor(T value);
    }

    public static Uninstaller installViewModel(View view, int viewId, @NotNull BooleanViewModel viewModel, @ColorRes int normalColorId, @ColorRes int selectedColorId) {
        View backgroundView = view.findViewById(viewId);
        return installViewModel(backgroundView, viewModel, normalColorId, selectedColorId);
    }

    public static <T extends Enum<?>> Uninstaller installViewModel(@NotNull View parentView, @IdRes int viewId, @NotNull IconViewModel<T> iconViewModel, ColorSupplier<T> colorSupplier) {
        View backgroundView = parentView.findViewById(viewId);
        return installViewModel(backgroundView, iconViewModel.getValueViewModel(), colorSupplier);
    }

    public static Uninstaller installViewModel(@NotNull View view, @NotNull BooleanViewModel viewModel, @ColorRes int normalColorId, @ColorRes int selectedColorId) {
        // For example, true maps to selectedColorId and false maps to normalColorId.
        ColorSupplier<Boolean> colorSupplier = value -> {
            if (value) {
                return selectedColorId;
            }
            return normalColorId;
        };
        return installViewModel(view, viewModel, colorSupplier);
    }

    public static <T> Uninstaller installViewModel(@NotNull View view, @NotNull ValueViewModel<T> viewModel, ColorSupplier<T> colorSupplier) {
        Objects.requireNonNull(view, "Must specify non null view");
        Objects.requireNonNull(viewModel, "Must specify non null viewmodel");
        // The lambda ignores the event and recomputes from the model, so any property change
        // repaints the view.
        PropertyChangeListener propertyChangeListener = evt -> setBackgroundColor(viewModel, view, colorSupplier);
        AdapterViewAttachStateListener adapterViewAttachStateListener = new AdapterViewAttachStateListener(viewModel, propertyChangeListener);
        view.addOnAttachStateChangeListener(adapterViewAttachStateListener);
        // This paints the view now, because the listener only covers later changes.
        setBackgroundColor(viewModel, view, colorSupplier);
        return new Uninstaller(adapterViewAttachStateListener, view);
    }

    /**
     * The drawable is always the base background. selectedColorId is added beneath it only while
     * the model reports selected.
     */
    public static Uninstaller installViewModel(@NotNull View view, @NotNull BooleanViewModel viewModel, Drawable drawable, @ColorRes int selectedColorId) {
        PropertyChangeListener propertyChangeListener = evt -> setBackground(viewModel, view, drawable, selectedColorId);
        AdapterViewAttachStateListener adapterViewAttachStateListener = new AdapterViewAttachStateListener(viewModel, propertyChangeListener);
        view.addOnAttachStateChangeListener(adapterViewAttachStateListener);
        setBackground(viewModel, view, drawable, selectedColorId);
        return new Uninstaller(adapterViewAttachStateListener, view);
    }

    private static <T> void setBackgroundColor(@NotNull ValueViewModel<T> viewModel, @NotNull View view, ColorSupplier<T> colorSupplier) {
        int colorId = colorSupplier.getColor(viewModel.getValue());
        if (colorId == -1) {
            // Colour 0 is fully transparent in ARGB, so this clears the colour rather than leaving
            // the previous one in place.
            view.setBackgroundColor(0);
        } else {
            int color = ContextCompat.getColor(view.getContext(), colorId);
            view.setBackgroundColor(color);
        }
    }

    private static void setBackground(@NotNull BooleanViewModel viewModel, @NotNull View view, Drawable drawable, @ColorRes int selectedColorId) {
        if (viewModel.isSelected()) {
            // LayerDrawable draws its first layer at the bottom, so the selection colour sits
            // behind the given drawable.
            Drawable colorDrawable = new ColorDrawable(ContextCompat.getColor(view.getContext(), selectedColorId));
            Drawable[] drawables = new Drawable[]{colorDrawable, drawable};
            LayerDrawable layerDrawable = new LayerDrawable(drawables);
            view.setBackground(layerDrawable);
        } else {
            // When the model is not selected, the plain drawable replaces any layered background
            // set earlier.
            view.setBackground(drawable);
        }
    }
}
