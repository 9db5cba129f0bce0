/*
 * Binds icon view models to IconicsButton views, which show an icon as formatted text. Each
 * install path finds the button and may attach a click handler, then the shared installViewModel
 * builds a private listener that renders the icon from the view model's value through a selector.
 * It re-renders on VALUE_CHANGED events, is connected through an AdapterViewAttachStateListener on
 * the value view model, and installs the widget view model before returning an Uninstaller. Text
 * color is set only when the selector is a ColoredIconSelector.
 */
package com.privivio.cura.client.core.uihelpers.widget;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.view.IconicsButton;
import com.privivio.cura.client.core.uihelpers.widget.base.WidgetViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;
import com.privivio.cura.client.core.util.viewmodel.CollapseExpandIconViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IconViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Objects;

public class IconicsButtonAdapter {

    /**
     * Shows one fixed icon and color; the icon model uses the SINGLE_ICON value and shares the
     * button's visibility and enablement model, or null when the button view model is null or has
     * none.
     */
    public static Uninstaller installColoredIcon(View view, int buttonId, IIcon icon, int color, ButtonViewModel buttonViewModel) {
        IconicsButton button = view.findViewById(buttonId);

        // Apply button click
        installClickHandlerOnImage(buttonViewModel, button);

        // Apply button icon
        VisibilityAndEnablementViewModel buttonVisibilityAndEnablementViewModel = buttonViewModel == null || !buttonViewModel.hasVisibilityAndEnablementViewModel()
                ? null
                : buttonViewModel.getVisibilityAndEnablementViewModel();
        final IconViewModel<IconicsIconAdapter.SingleIconEnum> iconViewModel = new IconViewModel<>(IconicsIconAdapter.SingleIconEnum.SINGLE_ICON, buttonVisibilityAndEnablementViewModel);
        return installViewModel(button, iconViewModel, new IconicsIconAdapter.SingleColoredIconSelector(icon, color));
    }

    public static <T> Uninstaller installViewModel(View view, int buttonId, IconViewModel<T> model, IconicsIconAdapter.IconSelector<T> iconSelector) {
        return installViewModel(view, buttonId, model, iconSelector, null);
    }

    public static <T> Uninstaller installViewModel(View view, int buttonId, IconViewModel<T> model, IconicsIconAdapter.IconSelector<T> iconSelector, ButtonViewModel buttonViewModel) {
        IconicsButton button = view.findViewById(buttonId);

        // Apply button click
        installClickHandlerOnImage(buttonViewModel, button);
        return installViewModel(button, model, iconSelector);
    }

    /**
     * Clicks go through IconicsIconAdapter with rotation enabled, and the selector is built from
     * the view model's initial collapse or expand state.
     */
    public static <T> Uninstaller installCollapseExpandViewModel(View view, int buttonId, CollapseExpandIconViewModel iconViewModel) {
        IconicsButton button = view.findViewById(buttonId);

        // Apply button click
        IconicsIconAdapter.installClickHandlerOnImage(iconViewModel.getClickListener(), button, true, iconViewModel);
        return installViewModel(button, iconViewModel, new CollapseExpandIconSelector(iconViewModel.getInitialState()));
    }

    /**
     * A null button view model leaves any existing click listener in place. The disabled check
     * applies only when the button view model has a visibility and enablement model; otherwise
     * every click is forwarded.
     */
    private static void installClickHandlerOnImage(ButtonViewModel buttonViewModel, View layout) {
        if (buttonViewModel != null) {
            layout.setOnClickListener(b -> {
                if (buttonViewModel.hasVisibilityAndEnablementViewModel() && buttonViewModel.isDisabled()) {
                    return;
                }
                buttonViewModel.click();
            });
        }
    }

    /**
     * The view and view model must be non-null and fail fast here.
     */
    public static <T> Uninstaller installViewModel(IconicsButton view, IconViewModel<T> viewModel, IconicsIconAdapter.IconSelector<T> iconSelector) {
        Objects.requireNonNull(view, "view must not be null");
        Objects.requireNonNull(viewModel, "viewModel must not be null");
        // The listener's constructor renders the current value immediately, so the button shows an
        // icon before any change event arrives.
        IconViewModelPropertyChangeListener<T> iconViewModelPropertyChangeListener =
                new IconViewModelPropertyChangeListener<>(view, viewModel, iconSelector);
        AdapterViewAttachStateListener attachStateListener = new AdapterViewAttachStateListener(viewModel.getValueViewModel(),
                iconViewModelPropertyChangeListener);
        view.addOnAttachStateChangeListener(attachStateListener);
        WidgetViewAdapter.installWidgetViewModel(view, viewModel);
        return new Uninstaller(attachStateListener, view);
    }

    /**
     * Renders the selected icon onto the button and refreshes it on value changes.
     */
    private static class IconViewModelPropertyChangeListener<T> implements PropertyChangeListener {
        private final IconicsButton view;
        private final IconViewModel<T> viewModel;
        private final IconicsIconAdapter.IconSelector<T> iconSelector;

        public IconViewModelPropertyChangeListener(IconicsButton view, IconViewModel<T> viewModel, IconicsIconAdapter.IconSelector<T> iconSelector) {
            this.view = view;
            this.viewModel = viewModel;
            this.iconSelector = iconSelector;
            setIcon();
        }

        private void setIcon() {
            T value = this.viewModel.getValue();
            IIcon iconImage = iconSelector.getIconImage(value);
            // A null icon from the selector clears the button text.
            view.setText(iconImage != null ? iconImage.getFormattedName() : "");
            if (iconSelector instanceof IconicsIconAdapter.ColoredIconSelector) {
                // The selector returns a color resource id, which ContextCompat resolves against
                // the button's context before it is applied as the text color.
                int iconColor = ((IconicsIconAdapter.ColoredIconSelector) iconSelector).getIconColor(viewModel.getValue());
                int colorInt = ContextCompat.getColor(view.getContext(), iconColor);
                view.setTextColor(colorInt);
            }

        }

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            // Events with any other property name are ignored.
            if ("VALUE_CHANGED".equals(evt.getPropertyName())) {
                setIcon();
            }
        }
    }

}
