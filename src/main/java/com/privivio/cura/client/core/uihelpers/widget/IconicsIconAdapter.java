/*
 * Handles clicks on icon views, with an optional rotation animation for collapse and expand icons,
 * and declares the selector interfaces that map a view model value to an icon, drawable or color
 * resource. rotate chooses a half-turn animation from the collapse/expand view model's initial
 * state and current value. The small selector classes return one fixed icon, optionally with a
 * color, whatever value they get. CardHeaderColoredIconSelector maps card header types to font
 * icons and color resources.
 */
package com.privivio.cura.client.core.uihelpers.widget;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.mikepenz.iconics.typeface.IIcon;
import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.util.viewmodel.CardHeaderModel;
import com.privivio.cura.client.core.util.viewmodel.CollapseExpandIconViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;

public abstract class IconicsIconAdapter {

    public static void installClickHandlerOnImage(ButtonViewModel clickModel, View image) {
        installClickHandlerOnImage(clickModel, image, false, null);
    }

    /**
     * A null click model returns before anything is registered, so no rotation callback is added
     * either.
     */
    public static void installClickHandlerOnImage(ButtonViewModel clickModel, View image, boolean rotateImage, CollapseExpandIconViewModel collapseExpandIconViewModel) {
        if (clickModel == null) {
            return;
        }

        // Each state change reported by the collapse/expand view model also rotates the image,
        // independently of clicks.
        if (collapseExpandIconViewModel != null) {
            collapseExpandIconViewModel.addViewModelCallback((oldState, newState) -> rotate(collapseExpandIconViewModel, image));
        }

        image.setOnClickListener((view) -> {
            if (clickModel.hasVisibilityAndEnablementViewModel() && clickModel.isDisabled()) {
                return;
            }
            clickModel.click();

            if (rotateImage) {
                rotate(collapseExpandIconViewModel, image);
            }
        });
    }

    /**
     * Ends the icon upright when the current value equals the initial state and flipped otherwise.
     * Example: initial SHOW_COLLAPSED_ICON with current SHOW_COLLAPSED_ICON animates 180 to 360;
     * with current SHOW_EXPANDED_ICON it animates 0 to 180. For any other initial state the
     * comparison is against SHOW_EXPANDED_ICON.
     */
    private static void rotate(CollapseExpandIconViewModel collapseExpandIconViewModel, View image) {
        CollapseExpandIconViewModel.CollapseExpandIconState initialExpandedState = collapseExpandIconViewModel.getInitialState();
        Object currentState = collapseExpandIconViewModel.getValue();

        boolean shouldRotate180 = false;
        if (initialExpandedState == CollapseExpandIconViewModel.CollapseExpandIconState.SHOW_COLLAPSED_ICON) {
            shouldRotate180 = currentState == CollapseExpandIconViewModel.CollapseExpandIconState.SHOW_COLLAPSED_ICON;
        } else {
            shouldRotate180 = currentState == CollapseExpandIconViewModel.CollapseExpandIconState.SHOW_EXPANDED_ICON;
        }

        // Pivots around the view's center, halfway across its width and height.
        RotateAnimation ra = new RotateAnimation(
                shouldRotate180 ? 180f : 0f,
                shouldRotate180 ? 360f : 180f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        ra.setDuration(300);
        ra.setInterpolator(new LinearInterpolator());
        // Keeps the final angle after the 300 ms linear animation ends; without it the view would
        // snap back to its unrotated drawing.
        ra.setFillAfter(true);
        image.startAnimation(ra);
    }

    /**
     * Single-value type for selectors that ignore the value and always return the same icon.
     */
    public enum SingleIconEnum {
        SINGLE_ICON
    }

    /**
     * Marker supertype with no methods, shared by the icon and drawable selectors.
     */
    public interface Selector<T> {
    }

    public interface IconSelector<T> extends Selector<T> {
        IIcon getIconImage(T type);
    }

    public interface DrawableSelector<T> extends Selector<T> {
        Drawable getDrawable(T type);
    }

    public interface ColorSelector<T> {
        int getIconColor(T type);
    }

    /**
     * The returned color is a resource id; IconicsButtonAdapter resolves it through ContextCompat.
     */
    public interface ColoredIconSelector<T> extends IconSelector<T> {
        int getIconColor(T type);
    }

    public interface ColoredIconSelectorSize<T> extends ColoredIconSelector<T> {
        int getSize();
    }

    static class SingleIconSelector implements IconSelector<SingleIconEnum> {
        private final IIcon iconImage;

        public SingleIconSelector(IIcon iconImage) {
            this.iconImage = iconImage;
        }

        @Override
        public IIcon getIconImage(SingleIconEnum type) {
            return iconImage;
        }
    }

    static class SingleColoredIconSelector implements ColoredIconSelector<SingleIconEnum> {
        private final IIcon iconImage;
        private final int iconColor;

        public SingleColoredIconSelector(IIcon iconImage, int iconColor) {
            this.iconImage = iconImage;
            this.iconColor = iconColor;
        }

        @Override
        public IIcon getIconImage(SingleIconEnum type) {
            return iconImage;
        }

        @Override
        public int getIconColor(SingleIconEnum type) {
            return this.iconColor;
        }
    }

    /**
     * Chooses the icon and color from the card header type given at construction and ignores the
     * SingleIconEnum argument.
     */
    public static class CardHeaderColoredIconSelector implements ColoredIconSelector<SingleIconEnum> {

        private final CardHeaderModel.CardHeaderIconType cardHeaderIconType;

        public CardHeaderColoredIconSelector(CardHeaderModel.CardHeaderIconType cardHeaderIconType) {
            this.cardHeaderIconType = cardHeaderIconType;
        }

        @Override
        public IIcon getIconImage(SingleIconEnum type) {
            // A null type yields no icon, which IconicsButtonAdapter renders as empty text.
            if (cardHeaderIconType == null) {
                return null;
            }
            switch (cardHeaderIconType) {
                case MEDICATION_CAVE:
                    return CuraFont.Icon.Cura_font_Cave_Circle;
                case TEAM_DRIVING_LIST:
                case TEAM_DELIVERY_LIST:
                    return CuraFont.Icon.Cura_font_Team;
                case CURA_TEAM:
                    return CuraFont.Icon.Cura_font_Cura_Team;
                // Any other header type throws, so each new type needs its own case here.
                default:
                    throw new IllegalArgumentException("Unknown cardimage type " + cardHeaderIconType);
            }
        }

        @Override
        public int getIconColor(SingleIconEnum type) {
            // TEAM_DELIVERY_LIST shares the team icon but falls through to the accent color, as do
            // a null type and any type without its own branch.
            if (cardHeaderIconType == CardHeaderModel.CardHeaderIconType.MEDICATION_CAVE) {
                return R.color.curaImportantRed;
            } else if (cardHeaderIconType == CardHeaderModel.CardHeaderIconType.TEAM_DRIVING_LIST) {
                return R.color.curaFadedTextColor;
            } else {
                return R.color.curaColorAccent;
            }
        }
    }


}
