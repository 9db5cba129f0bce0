/*
 * Binds an IconicsImageView to a view model so that the icon, its color or its background color
 * follows the model's value. Most entry points find the image view inside a parent by id and wrap
 * the icon choice in an IconViewModel. Some also install a click handler. All icon paths then end
 * in the four-argument installViewModel. That method builds a property change listener that paints
 * the current state at once, subscribes it through an AdapterViewAttachStateListener added to the
 * view, and returns an Uninstaller holding that attach listener and the view. installIconColor
 * follows the same pattern but only recolors the existing icon from an EnumViewModel.
 */
package com.privivio.cura.client.core.uihelpers.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.IdRes;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.utils.IconicsConvertersKt;
import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.core.uihelpers.iconics.IconicsImageViewBuilder;
import com.privivio.cura.client.core.uihelpers.widget.base.WidgetViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;
import com.privivio.cura.client.core.util.viewmodel.CollapseExpandIconViewModel;
import com.privivio.cura.client.core.util.viewmodel.EnumViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IconViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Objects;

public class IconicsImageViewAdapter {

    /**
     * Shorthand for the overload below with the view made visible.
     */
    public static IconicsImageView createIconicsImageView(Context context, @DimenRes int size, IIcon icon, @ColorRes int color) {
        return createIconicsImageView(context, size, icon, color, View.VISIBLE);
    }
    /**
     * The size is a dimension resource and the color a color resource, both resolved by the
     * builder; visibility is set after build because the builder takes no visibility.
     */
    public static IconicsImageView createIconicsImageView(Context context, @DimenRes int size, IIcon icon, @ColorRes int color, int visibility) {
        IconicsImageView imageView = new IconicsImageViewBuilder(context)
                .setIcon(icon)
                .setColor(color)
                .sizeRes(size)
                .build();
        imageView.setVisibility(visibility);
        return imageView;
    }
    /**
     * The model is seeded with the single SINGLE_ICON constant and the selector wraps the one
     * given icon, so the image never changes with state; no click handler and no background color
     * are installed.
     */
    public static Uninstaller installIcon(View view, @IdRes int imageViewResourceId, IIcon icon) {
        IconicsImageView iconicsImageView = view.findViewById(imageViewResourceId);
        IconViewModel<IconicsIconAdapter.SingleIconEnum> iconViewModel = new IconViewModel<>(IconicsIconAdapter.SingleIconEnum.SINGLE_ICON);
        IconicsIconAdapter.SingleIconSelector iconSelector = new IconicsIconAdapter.SingleIconSelector(icon);

        return installViewModel(iconicsImageView, iconViewModel, iconSelector, null);
    }

    /**
     * Only the tint of whatever icon the view already holds is driven here, via the color selector
     * keyed by the enum value. Unlike installViewModel, this method makes no null checks on the
     * view or model.
     */
    public static <E extends Enum<?>> Uninstaller installIconColor(View view, @IdRes int imageViewResourceId, EnumViewModel<E> enumViewModel, TextColorChangeAdapter.TextColorSelector<E> colorSelector) {
        IconicsImageView imageView = view.findViewById(imageViewResourceId);
        ColorChangePropertyChangeListener<E> listener = new ColorChangePropertyChangeListener<>(imageView, enumViewModel, colorSelector);
        AdapterViewAttachStateListener viewAttachStateListener = new AdapterViewAttachStateListener(enumViewModel, listener);
        imageView.addOnAttachStateChangeListener(viewAttachStateListener);
        return new Uninstaller(viewAttachStateListener, imageView);
    }

    /**
     * Supplies a fresh VisibilityAndEnablementViewModel so that callers without one still get a
     * fully built IconViewModel.
     */
    public static Uninstaller installColoredIcon(View view, @IdRes int imageViewResourceId, IIcon icon, @ColorRes int color) {
        VisibilityAndEnablementViewModel visibilityAndEnablementViewModel = new VisibilityAndEnablementViewModel();
        return installColoredIcon(view, imageViewResourceId, icon, color, visibilityAndEnablementViewModel);
    }

    public static Uninstaller installColoredIcon(View view, @IdRes int imageViewResourceId, IIcon icon, @ColorRes int color, VisibilityAndEnablementViewModel visibilityAndEnablementViewModel) {
        IconicsImageView iconicsImageView = view.findViewById(imageViewResourceId);
        IconViewModel<IconicsIconAdapter.SingleIconEnum> iconViewModel = new IconViewModel<>(IconicsIconAdapter.SingleIconEnum.SINGLE_ICON, visibilityAndEnablementViewModel);
        IconicsIconAdapter.SingleColoredIconSelector iconSelector = new IconicsIconAdapter.SingleColoredIconSelector(icon, color);

        return installViewModel(iconicsImageView, iconViewModel, iconSelector);
    }

    /**
     * The click handler is installed before binding, and the button's own visibility model, if
     * any, is shared with the icon so both show and enable together.
     */
    public static Uninstaller installColoredIcon(View view, @IdRes int imageViewResourceId, IIcon icon, @ColorRes int color, ButtonViewModel buttonViewModel) {
        IconicsImageView iconicsImageView = view.findViewById(imageViewResourceId);
        IconicsIconAdapter.installClickHandlerOnImage(buttonViewModel, iconicsImageView);
        // Yields null both when no button model is passed and when the button carries no
        // visibility model; the IconViewModel then receives null for it.
        VisibilityAndEnablementViewModel visibilityAndEnablementViewModel = buttonViewModel == null ? null :
                (buttonViewModel.hasVisibilityAndEnablementViewModel()
                    ? buttonViewModel.getVisibilityAndEnablementViewModel() : null);

        IconViewModel<IconicsIconAdapter.SingleIconEnum> iconViewModel = new IconViewModel<>(IconicsIconAdapter.SingleIconEnum.SINGLE_ICON, visibilityAndEnablementViewModel);
        IconicsIconAdapter.SingleColoredIconSelector iconSelector = new IconicsIconAdapter.SingleColoredIconSelector(icon, color);

        return installViewModel(iconicsImageView, iconViewModel, iconSelector);
    }

    /**
     * Same flow as the button overload of installColoredIcon, except the caller supplies the
     * selector that picks the icon and its color.
     */
    public static Uninstaller installColoredIconButton(View view, @IdRes int imageViewResourceId, ButtonViewModel buttonViewModel, IconicsIconAdapter.CardHeaderColoredIconSelector iconSelector) {
        IconicsImageView iconicsImageView = view.findViewById(imageViewResourceId);
        IconicsIconAdapter.installClickHandlerOnImage(buttonViewModel, iconicsImageView);
        VisibilityAndEnablementViewModel visibilityAndEnablementViewModel = buttonViewModel == null ? null :
                (buttonViewModel.hasVisibilityAndEnablementViewModel()
                        ? buttonViewModel.getVisibilityAndEnablementViewModel() : null);

        IconViewModel<IconicsIconAdapter.SingleIconEnum> iconViewModel = new IconViewModel<>(IconicsIconAdapter.SingleIconEnum.SINGLE_ICON, visibilityAndEnablementViewModel);

        return installViewModel(iconicsImageView, iconViewModel, iconSelector);
    }

    public static <T> Uninstaller installViewModel(View view, @IdRes int imageViewResourceId, IconViewModel<T> iconViewModel, IconicsIconAdapter.Selector<T> iconSelector) {
        return installViewModel(view, imageViewResourceId, iconViewModel, iconSelector, null);
    }

    /**
     * The click handler is attached first, and the shared four-argument binding follows without a
     * background color.
     */
    public static <T> Uninstaller installViewModel(View view, @IdRes int imageViewResourceId, IconViewModel<T> iconViewModel, IconicsIconAdapter.Selector<T> iconSelector, ButtonViewModel buttonViewModel) {
        IconicsImageView iconicsImageView = view.findViewById(imageViewResourceId);
        IconicsIconAdapter.installClickHandlerOnImage(buttonViewModel, iconicsImageView);
        return installViewModel(iconicsImageView, iconViewModel, iconSelector);
    }

    /**
     * The collapse/expand model serves as the click source and as the icon model at once; its
     * selector is built from the model's value at install time.
     */
    public static <T> Uninstaller installCollapseExpandViewModel(View view, @IdRes int imageViewResourceId, CollapseExpandIconViewModel collapseExpandIconViewModel) {
        IconicsImageView iconicsImageView = view.findViewById(imageViewResourceId);
        IconicsIconAdapter.installClickHandlerOnImage(collapseExpandIconViewModel.getClickListener(), iconicsImageView, true, collapseExpandIconViewModel);
        return installViewModel(iconicsImageView, collapseExpandIconViewModel, new CollapseExpandIconSelector(collapseExpandIconViewModel.getValue()));
    }

    public static <T> Uninstaller installViewModel(IconicsImageView iconsImageView, IconViewModel<T> iconViewModel, IconicsIconAdapter.Selector<T> iconSelector) {
        return installViewModel(iconsImageView, iconViewModel, iconSelector, null);
    }

    /**
     * Like installViewModel, but backgroundColorSelector also sets the drawable's background color
     * resource on every update.
     */
    public static <T> Uninstaller installViewModelWithBackgroundColor(View view, @IdRes int imageViewResourceId, IconViewModel<T> iconViewModel, IconicsIconAdapter.Selector<T> iconSelector, IconicsIconAdapter.ColorSelector<T> backgroundColorSelector) {
        IconicsImageView iconicsImageView = view.findViewById(imageViewResourceId);
        return installViewModel(iconicsImageView, iconViewModel, iconSelector, backgroundColorSelector);
    }

    /**
     * The listener is built before it is subscribed, and its constructor already paints the
     * current value, so the view is correct before any event arrives. It subscribes to
     * getValueViewModel() rather than to the IconViewModel itself, so only value events reach it.
     * A null view or model throws NullPointerException with the given message before anything is
     * installed.
     */
    static <T> Uninstaller installViewModel(IconicsImageView iconsImageView, IconViewModel<T> iconViewModel, IconicsIconAdapter.Selector<T> iconSelector, IconicsIconAdapter.ColorSelector<T> backgroundColorSelector) {
        Objects.requireNonNull(iconsImageView, "view must not be null");
        Objects.requireNonNull(iconViewModel, "viewModel must not be null");

        IconViewModelPropertyChangeListener<T> changeListener = new IconViewModelPropertyChangeListener<>(iconsImageView, iconViewModel, iconSelector, backgroundColorSelector);
        AdapterViewAttachStateListener viewAttachStateListener = new AdapterViewAttachStateListener(iconViewModel.getValueViewModel(), changeListener);
        iconsImageView.addOnAttachStateChangeListener(viewAttachStateListener);

        WidgetViewAdapter.installWidgetViewModel(iconsImageView, iconViewModel);

        return new Uninstaller(viewAttachStateListener, iconsImageView);
    }

    /**
     * Repaints the image from the model's value each time that value changes; the selector type
     * decides whether the icon inside the view's IconicsDrawable is swapped or the whole drawable
     * is replaced.
     */
    private static class IconViewModelPropertyChangeListener<T> implements PropertyChangeListener {
        private final IconicsImageView view;
        private final IconViewModel<T> viewModel;
        private final IconicsIconAdapter.Selector<T> iconSelector;
        private final IconicsIconAdapter.ColorSelector<T> backgroundColorSelector;


        public IconViewModelPropertyChangeListener(IconicsImageView view, IconViewModel<T> viewModel, IconicsIconAdapter.Selector<T> iconSelector, IconicsIconAdapter.ColorSelector<T> backgroundColorSelector) {
            this.view = view;
            this.viewModel = viewModel;
            this.iconSelector = iconSelector;
            this.backgroundColorSelector = backgroundColorSelector;
            setIcon();
        }

        /**
         * With an IconSelector, the glyph is set on the existing IconicsDrawable. A
         * ColoredIconSelector is consulted only within that branch, and a color id of 0 keeps the
         * current tint. A DrawableSelector replaces the view's drawable entirely. With neither,
         * the image is left as it is. The background color, if a selector exists, is applied to
         * view.getIcon() after either branch.
         */
        private void setIcon() {
            T value = viewModel.getValue();

            if (iconSelector instanceof IconicsIconAdapter.IconSelector) {
                IIcon icon = ((IconicsIconAdapter.IconSelector) iconSelector).getIconImage(value);
                view.getIcon().setIcon(icon);
                if (iconSelector instanceof IconicsIconAdapter.ColoredIconSelector) {
                    @ColorRes int colorId = ((IconicsIconAdapter.ColoredIconSelector) iconSelector).getIconColor(viewModel.getValue());
                    if (colorId != 0) {
                        IconicsConvertersKt.setColorRes(view.getIcon(), colorId);
                    }

                }
            } else if (iconSelector instanceof IconicsIconAdapter.DrawableSelector) {

                Drawable drawable = ((IconicsIconAdapter.DrawableSelector) iconSelector).getDrawable(value);
                view.setImageDrawable(drawable);
            }

            if (backgroundColorSelector != null) {
                IconicsConvertersKt.setBackgroundColorRes(view.getIcon(), backgroundColorSelector.getIconColor(value));
            }
        }

        @Override
        public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
            // Only VALUE_CHANGED events trigger a repaint; other property names are ignored.
            if ("VALUE_CHANGED".equals(propertyChangeEvent.getPropertyName())) {
                setIcon();
            }
        }
    }

    /**
     * Recolors the icon already shown in the view from an enum value. The color is applied once in
     * the constructor and again on each VALUE_CHANGED event.
     */
    private static class ColorChangePropertyChangeListener<X extends Enum> implements PropertyChangeListener {
        private final IconicsImageView view;
        private final EnumViewModel<X> enumViewModel;
        private final TextColorChangeAdapter.TextColorSelector<X> colorSelector;

        public ColorChangePropertyChangeListener(IconicsImageView view, EnumViewModel<X> enumViewModel, TextColorChangeAdapter.TextColorSelector<X> colorSelector) {
            this.view = view;
            this.enumViewModel = enumViewModel;
            this.colorSelector = colorSelector;
            setColor();
        }

        @Override
        public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
            if ("VALUE_CHANGED".equals(propertyChangeEvent.getPropertyName())) {
                setColor();
            }
        }

        /**
         * If the view has no icon yet, nothing happens. A selector result of 0 means no color, so
         * the previous tint stays; for example, an enum value mapped to 0 leaves the last applied
         * color in place.
         */
        private void setColor() {
            if (view.getIcon() != null) {
                @ColorRes int id = colorSelector.getTextColor(enumViewModel.getValue());

                if (id != 0) {
                    IconicsConvertersKt.setColorRes(view.getIcon(), id);
                }
            }
        }
    }

    /**
     * Returns null for every enum value; its result is passed as the glyph when the view should
     * show no icon for any state.
     */
    public static class NoIconSelector<IT extends Enum> implements IconicsIconAdapter.IconSelector<IT> {
        @Override
        public IIcon getIconImage(IT iconType) {
            return null;
        }
    }
}
