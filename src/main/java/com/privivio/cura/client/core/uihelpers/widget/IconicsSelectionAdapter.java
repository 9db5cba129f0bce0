/*
 * Tints an Iconics icon with one of two color resources according to a BooleanViewModel's
 * isSelected state. The color is applied immediately on install and again on every property change
 * event of the model, whatever the property name. For an image view, the listener is subscribed
 * through an AdapterViewAttachStateListener added to the view. For a bare IconicsDrawable, it is
 * added straight to the model with no detach hook. The WithSelection and WithToggle variants
 * additionally install a ViewClickAdapter handler on the same view after the coloring, so clicks
 * change the model and the listener repaints.
 */
package com.privivio.cura.client.core.uihelpers.widget;

import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.utils.IconicsConvertersKt;
import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Objects;

public class IconicsSelectionAdapter {
    /**
     * Coloring is installed before the click handler, so the initial tint reflects the model
     * before any click can change it.
     */
    public static void installColorAdapterWithSelection(View view, @IdRes int imageViewResourceId, final BooleanViewModel selectionStateModel, @ColorRes final int selectedColor, @ColorRes final int deselectedColor) {
        installColorAdapter(view, imageViewResourceId, selectionStateModel, selectedColor, deselectedColor);
        ViewClickAdapter.installBooleanViewModelSelectionHandler(view, imageViewResourceId, selectionStateModel);
    }

    public static void installColorAdapterWithSelection(IconicsImageView imageView, final BooleanViewModel selectionStateModel, @ColorRes final int selectedColor, @ColorRes final int deselectedColor) {
        installColorAdapter(imageView, selectionStateModel, selectedColor, deselectedColor);
        ViewClickAdapter.installBooleanViewModelSelectionHandler(imageView, selectionStateModel);
    }

    public static void installColorAdapterWithToggle(View view, @IdRes int imageViewResourceId, final BooleanViewModel selectionStateModel, @ColorRes final int selectedColor, @ColorRes final int deselectedColor) {
        installColorAdapter(view, imageViewResourceId, selectionStateModel, selectedColor, deselectedColor);
        ViewClickAdapter.installBooleanViewModelToggleHandler(view, imageViewResourceId, selectionStateModel);
    }


    public static void installColorAdapterWithToggle(IconicsImageView imageView, final BooleanViewModel selectionStateModel, @ColorRes final int selectedColor, @ColorRes final int deselectedColor) {
        installColorAdapter(imageView, selectionStateModel, selectedColor, deselectedColor);
        ViewClickAdapter.installBooleanViewModelToggleHandler(imageView, selectionStateModel);
    }


    public static void installColorAdapter(View view, @IdRes int imageViewResourceId, final BooleanViewModel selectionStateModel, @ColorRes final int selectedColor, @ColorRes final int deselectedColor) {
        IconicsImageView iconicsImageView = view.findViewById(imageViewResourceId);
        installColorAdapter(iconicsImageView, selectionStateModel, selectedColor, deselectedColor);
    }

    /**
     * Null view or model throws NullPointerException before any color is applied or listener
     * registered.
     */
    private static void installColorAdapter(final IconicsImageView imageView, final BooleanViewModel selectionStateModel, @ColorRes final int selectedColor, @ColorRes final int deselectedColor) {
        Objects.requireNonNull(imageView);
        Objects.requireNonNull(selectionStateModel);

        setIconicsColor(selectionStateModel, imageView, selectedColor, deselectedColor);
        // The anonymous listener ignores the event's property name and simply rereads isSelected,
        // so any change notification from the model triggers a repaint.
        imageView.addOnAttachStateChangeListener(new AdapterViewAttachStateListener(selectionStateModel, new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
                setIconicsColor(selectionStateModel, imageView, selectedColor, deselectedColor);
            }
        }));
    }

    /**
     * Reads imageView.getIcon() on every call, so the tint goes to whatever drawable the view
     * holds at that moment.
     */
    private static void setIconicsColor(BooleanViewModel selectionStateModel, IconicsImageView imageView, @ColorRes int selectedColor, @ColorRes int deselectedColor) {
        setDrawableColor(selectionStateModel, imageView.getIcon(), selectedColor, deselectedColor);
    }


    /**
     * Because the listener is added directly to the model rather than tied to a view's attach
     * state, it keeps recoloring this drawable for as long as the model holds it; nothing is
     * returned to remove it.
     */
    public static void installColorAdapter(final IconicsDrawable iconicsDrawable, final BooleanViewModel selectionStateModel, @ColorRes final int selectedColor, @ColorRes final int deselectedColor) {
        Objects.requireNonNull(iconicsDrawable);
        Objects.requireNonNull(selectionStateModel);

        setDrawableColor(selectionStateModel, iconicsDrawable, selectedColor, deselectedColor);
        selectionStateModel.addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent propertyChangeEvent) {

                setDrawableColor(selectionStateModel, iconicsDrawable, selectedColor, deselectedColor);

            }
        });
    }

    /**
     * Example: with isSelected() true, selectedColor is applied, and after a change to false the
     * next event applies deselectedColor; both are color resource ids.
     */
    private static void setDrawableColor(BooleanViewModel selectionStateModel, IconicsDrawable iconicsDrawable, @ColorRes int selectedColor, @ColorRes int deselectedColor) {
        if (selectionStateModel.isSelected()) {
            IconicsConvertersKt.setColorRes(iconicsDrawable, selectedColor);
        } else {
            IconicsConvertersKt.setColorRes(iconicsDrawable, deselectedColor);
        }
    }


}
