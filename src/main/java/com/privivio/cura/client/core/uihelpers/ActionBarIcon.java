/*
 * Builds Iconics drawables sized for the action bar and puts them on toolbar menu items,
 * optionally binding each item to a view model. Each public helper that sets an icon creates an
 * ActionBarIcon in the default or a given colour resource and installs it on the item through the
 * private setIcon. The resulting MenuItem then goes to ReadOnlyAdapter, MenuItemAdapter or
 * IconicsSelectionAdapter, which tie its visibility, icon or colour to the model. Many helpers do
 * nothing when the fragment has no context. The save and send helpers also subscribe to a button
 * model and flash the icon in the error colour when a VALIDATION_ERROR event arrives.
 */
package com.privivio.cura.client.core.uihelpers;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.mikepenz.iconics.utils.IconicsConvertersKt;
import com.mikepenz.iconics.utils.IconicsDrawableExtensionsKt;
import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.uihelpers.widget.AdapterViewAttachStateListener;
import com.privivio.cura.client.core.uihelpers.widget.IconicsSelectionAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ListSorterIconAdapter;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ListSorterIconViewModel;
import com.privivio.cura.client.core.util.viewmodel.OKableDialogViewModel;
import com.privivio.cura.client.core.util.viewmodel.ReadOnlyViewModel;
import com.privivio.cura.client.core.util.viewmodel.TouchableIconViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;

import java.beans.PropertyChangeListener;

/**
 * Iconics drawable preset with action bar sizing and a colour resource; the constructors are
 * private, so instances come only from the static helpers here, including the anonymous rotated
 * subclass used for attachments.
 */
public class ActionBarIcon extends IconicsDrawable {


    public static IconicsDrawable getDrawableIcon(Context context, IIcon icon) {
        return new ActionBarIcon(context, icon);
    }

    /**
     * color is treated as a colour resource id, not an ARGB value, because it goes to the
     * constructor that calls setColorRes.
     */
    public static IconicsDrawable getDrawableIcon(Context context, IIcon icon, int color) {
        return new ActionBarIcon(context, icon, color);
    }

    public static final int IMPORTANT_ICON_COLOR = R.color.curaImportantRed;
    public static final int INFORMATION_ICON_COLOR = R.color.curaColorAccent;
    public static final int DEFAULT_ICON_COLOR = R.color.curaToolbarActionMenuColor;
    private static final int SORT_SELECTED_COLOR = R.color.curaColorPrimary;


    private ActionBarIcon(Context context, IIcon icon) {
        super(context, icon);
        // Applies the Iconics action bar size and padding, then colours the glyph with the toolbar
        // colour resource.
        IconicsDrawableExtensionsKt.actionBar(this);
        IconicsConvertersKt.setColorRes(this, DEFAULT_ICON_COLOR);

    }


    private ActionBarIcon(Context context, IIcon icon, @ColorRes int colorRes) {
        super(context, icon);
        IconicsDrawableExtensionsKt.actionBar(this);
        IconicsConvertersKt.setColorRes(this,colorRes);
    }

    /**
     * Looks up the item by id, replaces its icon and returns the item so callers can attach models
     * to it; iconId must belong to this menu, as findItem returns null otherwise.
     */
    private static MenuItem setIcon(@IdRes int iconId, Menu menu, ActionBarIcon icon) {
        MenuItem menuItem = menu.findItem(iconId);
        menuItem.setIcon(icon);
        return menuItem;
    }


    public static void setSaveIcon(AppCompatActivity activity, @IdRes int iconId, Menu menu) {
        ActionBarIcon icon = new ActionBarIcon(activity,CommunityMaterial.Icon.cmd_check);
        setIcon(iconId, menu, icon);
    }

    /**
     * With a ReadOnlyViewModel the check icon is created through setIconHiddenWhenReadOnly so it
     * follows read-only state; otherwise it is a plain icon. In both cases the validation-error
     * flash is tied to the action button model.
     */
    public static void setSaveIcon(Fragment fragment, @IdRes int iconId, Menu menu, OKableDialogViewModel model) {
        if (fragment.getContext() != null) {
            if (model.getReadOnlyViewModel()!= null) {
                setIconHiddenWhenReadOnly(fragment, iconId, menu, CommunityMaterial.Icon.cmd_check, model.getReadOnlyViewModel());
            } else {
                ActionBarIcon icon = new ActionBarIcon(fragment.getContext(),CommunityMaterial.Icon.cmd_check);
                setIcon(iconId, menu, icon);
            }
            setColorChangeOnValidationError(fragment, iconId, menu, model.getActionButtonModel());
        }
    }

    public static void setUnfinishedIcon(Fragment fragment, @IdRes int iconId, Menu menu) {
        if (fragment.getContext() != null) {

            ActionBarIcon icon = new ActionBarIcon(fragment.getContext(),CommunityMaterial.Icon3.cmd_pin);
            setIcon(iconId, menu, icon);
        }
    }

    public static void setIconForContext(Context context, @IdRes int iconId, Menu menu, IIcon icon, int  color) {
        if (context != null) {
            ActionBarIcon abc = new ActionBarIcon(context,icon,color);
            setIcon(iconId, menu, abc);
        }
    }

    public static void setIconForContext(Context context, @IdRes int iconId, Menu menu, IIcon icon) {
        if (context != null) {
            ActionBarIcon abc = new ActionBarIcon(context,icon);
            setIcon(iconId, menu, abc);
        }
    }

    public static void setIcon(Fragment fragment, @IdRes int iconId, Menu menu, IIcon icon) {
        if (fragment.getContext() != null) {
            ActionBarIcon abc = new ActionBarIcon(fragment.getContext(),icon);
            setIcon(iconId, menu, abc);
        }
    }

    /**
     * The starting colour comes from the selection model now (selected gives SORT_SELECTED_COLOR,
     * otherwise DEFAULT_ICON_COLOR); the same pair of colours is then given to
     * IconicsSelectionAdapter.installColorAdapter for later changes.
     */
    public static void setSortingIcon(Fragment fragment, @IdRes int iconId, Menu menu, ListSorterIconViewModel<?> model){
        if (fragment.getContext() != null) {
            BooleanViewModel viewModel = model.getSelectionModel();
            ActionBarIcon icon = new ActionBarIcon(fragment.getContext(),ListSorterIconAdapter.getListSorterIcon(model.getIconType()),viewModel.isSelected() ? SORT_SELECTED_COLOR : DEFAULT_ICON_COLOR);
            setIcon(iconId, menu, icon);
            IconicsSelectionAdapter.installColorAdapter(icon,viewModel,SORT_SELECTED_COLOR,DEFAULT_ICON_COLOR );
        }

    }

    public static void setSelectableIcon(Fragment fragment, @IdRes int iconId, Menu menu, TouchableIconViewModel model){
        if (fragment.getContext() != null) {
            BooleanViewModel selectionModel = model.getSelectionModel();
            ActionBarIcon icon = new ActionBarIcon(fragment.getContext(),ListSorterIconAdapter.getListSorterIcon(model.getIconType()),selectionModel.isSelected() ? SORT_SELECTED_COLOR : DEFAULT_ICON_COLOR);
            setIcon(iconId, menu, icon);
            // Records the menu id on the model, which setSortingIcon does not do.
            model.setActionId(iconId);
            IconicsSelectionAdapter.installColorAdapter(icon,model.getSelectionModel(),SORT_SELECTED_COLOR,DEFAULT_ICON_COLOR );
        }

    }

    public static void setIconWithVisibilityModel(Fragment fragment, @IdRes int iconId, Menu menu, IIcon icon, VisibilityAndEnablementViewModel model) {
        if (fragment.getContext() != null) {
            MenuItem item = setIcon(iconId, menu, new ActionBarIcon(fragment.getContext(), icon));
            ReadOnlyAdapter.installMenuVisibilityChange(fragment, item, model);
        }
    }

    public static void setIconWithVisibilityModelAndColor(Fragment fragment, @IdRes int iconId, Menu menu, IIcon icon, @ColorRes int color, VisibilityAndEnablementViewModel model) {
        if (fragment.getContext() != null) {
            MenuItem item = setIcon(iconId, menu, new ActionBarIcon(fragment.getContext(), icon, color));
            ReadOnlyAdapter.installMenuVisibilityChange(fragment, item, model);
        }
    }


    public static void setIconWithVisibilityModel(Fragment fragment, MenuItem item, Menu menu, VisibilityAndEnablementViewModel model) {
        if (fragment.getContext() != null) {
            ReadOnlyAdapter.installMenuVisibilityChange(fragment, item, model);
        }
    }


    /**
     * Unlike the setIconWithVisibilityModel overloads, this binds through
     * MenuItemAdapter.installVisibilityModel and has no context check, so the fragment must have a
     * context when it is called.
     */
    public static void setIconWithRealVisibilityModel(Fragment fragment,VisibilityAndEnablementViewModel model, @IdRes int iconId, Menu menu, IIcon icon) {
        MenuItem item = setIcon(iconId, menu, new ActionBarIcon(fragment.getContext(), icon));
        MenuItemAdapter.installVisibilityModel(fragment, item, model);
    }

    public static void setIconHiddenWhenReadOnly(Fragment fragment, @IdRes int iconId, Menu menu, IIcon icon, ReadOnlyViewModel model) {

        if (fragment.getContext() != null) {
            ActionBarIcon actionBarIcon =new ActionBarIcon(fragment.getContext(), icon);
            MenuItem item = setIcon(iconId, menu,actionBarIcon);
            ReadOnlyAdapter.installMenuVisibilityChange(fragment, item, model);
        }
    }

    /**
     * Icon and visibility come from setIconWithVisibilityModel; the validation-error flash is then
     * tied to buttonViewModel, which needs fragment.getView() to be non-null at this point.
     */
    public static void setSendIcon(Fragment fragment, @IdRes int iconId, Menu menu, VisibilityAndEnablementViewModel model, ButtonViewModel buttonViewModel) {
        setIconWithVisibilityModel(fragment,iconId,menu,CommunityMaterial.Icon3.cmd_send,model);
        setColorChangeOnValidationError(fragment, iconId, menu, buttonViewModel);
    }

    public static void setUnfinishedIcon(Fragment fragment, @IdRes int iconId, Menu menu, VisibilityAndEnablementViewModel model) {
        setIconWithVisibilityModel(fragment, iconId, menu, CommunityMaterial.Icon3.cmd_pin, model);
    }

    public static void setUnfinishedIcon(Fragment fragment, @IdRes int iconId, Menu menu, ReadOnlyViewModel model) {
        setIconHiddenWhenReadOnly(fragment, iconId, menu, CommunityMaterial.Icon3.cmd_pin, model);
    }

    /**
     * The item starts with writeIcon, and ReadOnlyAdapter.installChangingMenuIcon receives both
     * icons with the read-only model. When the dialog model has none, a new WRITEABLE model is
     * supplied so the adapter always gets a non-null model.
     */
    public static void setReadWriteIcons(Fragment fragment,@IdRes int iconId,Menu menu, OKableDialogViewModel model,IIcon readIcon,IIcon writeIcon)
    {
        if (fragment.getContext() != null) {
            ActionBarIcon icon = new ActionBarIcon(fragment.getContext(), writeIcon);

            MenuItem item = setIcon(iconId,menu,icon);
            if (model.getReadOnlyViewModel() != null) {
                ReadOnlyAdapter.installChangingMenuIcon(fragment, icon, item, readIcon, writeIcon, model.getReadOnlyViewModel());
            } else {
                ReadOnlyViewModel readOnly = new ReadOnlyViewModel(ReadOnlyViewModel.ReadOnlyState.WRITEABLE);
                ReadOnlyAdapter.installChangingMenuIcon(fragment, icon, item, readIcon, writeIcon,readOnly );
            }

            setColorChangeOnValidationError(fragment, iconId, menu, model.getActionButtonModel());
        }
    }

    public static void setEditSaveIcon(Fragment fragment, @IdRes int iconId, Menu menu, OKableDialogViewModel model) {
        setReadWriteIcons(fragment, iconId, menu, model, CommunityMaterial.Icon3.cmd_pencil, CommunityMaterial.Icon.cmd_check);
    }

    public static void setEditSendIcon(Fragment fragment, @IdRes int iconId, Menu menu, OKableDialogViewModel model) {
        setReadWriteIcons(fragment,iconId,menu,model,CommunityMaterial.Icon3.cmd_pencil,CommunityMaterial.Icon3.cmd_send);
    }

    public static void setAttachmentIcon(Fragment fragment, @IdRes int iconId, Menu menu) {
        if (fragment.getContext() != null) {
            // Anonymous subclass that turns the paper-clip glyph before drawing it.
            setIcon(iconId, menu, new ActionBarIcon(fragment.getContext(), CommunityMaterial.Icon.cmd_attachment) {
                @Override
                public void draw(@NonNull Canvas canvas) {
                    // Moves the origin down by half the canvas height, then rotates by -90 degrees
                    // (counter-clockwise) about that point, so the glyph is drawn a quarter turn
                    // round.
                    canvas.translate(0,  canvas.getHeight()/2);
                    canvas.rotate(-90);

                    super.draw(canvas);
                }
            });

        }
    }

    /**
     * Only binds visibility through MenuItemAdapter; the item's icon is left as it is.
     */
    public static void setVisibility(Fragment fragment,@IdRes int iconId, Menu menu, VisibilityAndEnablementViewModel model)
    {
        MenuItem item = menu.findItem(iconId);
        MenuItemAdapter.installVisibilityModel(fragment,item,model);

    }

    /**
     * Sets visibility once with no model binding, so later model changes do not reach the item.
     */
    public static void setVisibility(Fragment fragment,@IdRes int iconId, Menu menu, boolean value)
    {
        menu.findItem(iconId).setVisible(value);
    }

    public static void setIconEnablement(Fragment fragment, @IdRes int iconId, Menu menu, boolean value) {
        menu.findItem(iconId).setEnabled(value);
    }

    public static void setCalendarOverlayIcon(Fragment fragment, @IdRes int iconId, Menu menu) {
        if (fragment.getContext() != null) {
            setIcon(iconId,menu,new ActionBarIcon(fragment.getContext(), CommunityMaterial.Icon.cmd_calendar_multiple));
        }

    }

    /**
     * Both arrows go through setIconWithRealVisibilityModel with their own models, after a single
     * context check.
     */
    public static void setBackForwardArrowIcons(Fragment fragment,@IdRes int iconBackId,@IdRes int iconForwardId,Menu menu,VisibilityAndEnablementViewModel backModel, VisibilityAndEnablementViewModel forwardModel) {
        if (fragment.getContext() != null) {
            setIconWithRealVisibilityModel(fragment, backModel, iconBackId, menu, CommunityMaterial.Icon.cmd_chevron_left);
            setIconWithRealVisibilityModel(fragment, forwardModel, iconForwardId, menu, CommunityMaterial.Icon.cmd_chevron_right);
        }
    }

     public static void setColorChangeOnValidationError(Fragment fragment, @IdRes int iconId, Menu menu, ButtonViewModel buttonViewModel)
    {
        // -1 stands for no action view id, so an item without a drawable icon is not tinted at
        // all.
        setColorChangeOnValidationError(fragment, iconId, menu, buttonViewModel, -1);
    }

    /**
     * Subscribes through an attach-state listener on the fragment's root view, so
     * fragment.getView() must be non-null when this is called. Each VALIDATION_ERROR event starts
     * a new 4000 ms animation that tints the item in curaErrorColor and then fades the tint out.
     */
    public static void setColorChangeOnValidationError(Fragment fragment, @IdRes int iconId, Menu menu, ButtonViewModel buttonViewModel, @IdRes int actionViewId)
    {
        PropertyChangeListener changeListener = event -> {
            if ("VALIDATION_ERROR".equals(event.getPropertyName())) {
                int errorColorId = ContextCompat.getColor(fragment.getContext(),R.color.curaErrorColor);
                // The keyframes 1, 1, 0 are spaced evenly, so the tint stays at full strength for
                // the first half (about 2000 ms) and fades to transparent over the second half.
                ValueAnimator colorAnimation = ObjectAnimator.ofFloat(1.0f, 1.0f, 0.00f);
                MenuItem m = menu.findItem(iconId);

                colorAnimation.addUpdateListener(animator -> {

                    float valueAsFraction = (float)animator.getAnimatedValue();
                    int colorWithRedAlpha = adjustAlpha(errorColorId, valueAsFraction);
                    // The drawable icon is tinted when present; otherwise the ImageView with
                    // actionViewId inside the action view is tinted, but only when an id other
                    // than -1 was given.
                    if (m.getIcon() != null) {
                        m.getIcon().setColorFilter(colorWithRedAlpha, PorterDuff.Mode.SRC_ATOP);
                        // At the final value 0 the filter is removed rather than left as a fully
                        // transparent tint, which restores the icon's own colour.
                        if (valueAsFraction == 0.0) {
                            m.getIcon().setColorFilter(null);
                        }
                    } else if (m.getActionView() != null) {
                        if (actionViewId != -1) {
                            ImageView view = m.getActionView().findViewById(actionViewId);
                            view.setColorFilter(colorWithRedAlpha, PorterDuff.Mode.SRC_ATOP);
                            if (valueAsFraction == 0.0) {
                                view.setColorFilter(null);
                            }
                        }
                    }
                });
                colorAnimation.setDuration(4000);
                colorAnimation.start();
            }};

        // The listener is handed to AdapterViewAttachStateListener together with the model and
        // tied to the attach state of the fragment's root view.
        fragment.getView().addOnAttachStateChangeListener(new AdapterViewAttachStateListener(buttonViewModel,changeListener));
    }

    /**
     * Scales only the alpha channel and keeps RGB; for an opaque colour (alpha 255) and factor
     * 0.5, Math.round(127.5) gives alpha 128.
     */
    private static int adjustAlpha(int color, float factor) {
        int a = Math.round(Color.alpha(color) * factor);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        return Color.argb(a, r, g, b);
    }


}
