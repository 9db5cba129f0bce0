/*
 * Wires Android click listeners on views to view-model actions: plain actions, ButtonViewModel
 * clicks, boolean select or toggle, and a collapse/expand icon that rotates when clicked.
 * Overloads taking a parent view and id only look the view up with findViewById and delegate.
 * Boolean handlers wrap their operation in a ButtonViewModel, so their clicks pass through
 * ViewOnClickListener, which drops clicks while an attached enablement model reports disabled.
 * Each install replaces any click listener the view already had, since setOnClickListener keeps a
 * single listener.
 */
package com.privivio.cura.client.core.uihelpers.widget;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.privivio.cura.client.core.util.SimpleAction;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.CollapseExpandIconViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;

import java.util.Objects;

public class ViewClickAdapter {

    /**
     * The looked-up view is null-checked by the two-argument overload, so a missing id fails there
     * with its message.
     */
    public static void installViewModel(View parentView, int id, ButtonViewModel buttonViewModel) {
        installViewModel(parentView.findViewById(id), buttonViewModel);
    }

    public static void installViewModel(View view, ButtonViewModel buttonViewModel) {
        Objects.requireNonNull(view, "Must specify non null view");
        Objects.requireNonNull(buttonViewModel, "Must specify non null viewmodel");
        view.setOnClickListener(new ViewOnClickListener(buttonViewModel));

    }

    public static void installClickListener(View view, SimpleAction simpleAction) {
        Objects.requireNonNull(view, "Must specify non null view");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                simpleAction.execute();
            }
        });
    }

    /**
     * The enablement flag is read at click time, not install time, so changing vm later takes
     * effect without reinstalling.
     */
    public static void installClickListener(View view, SimpleAction simpleAction, VisibilityAndEnablementViewModel vm) {
        Objects.requireNonNull(view, "Must specify non null view");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (vm.isEnabled()) {
                    simpleAction.execute();
                }
            }
        });
    }

    public static void installClickListener(View parentView, int id, SimpleAction simpleAction) {
        installClickListener(parentView.findViewById(id), simpleAction);
    }


    public static void installBooleanViewModelSelectionHandler(View parentView, int id, BooleanViewModel booleanViewModel) {
        installBooleanViewModelSelectionHandler(parentView.findViewById(id), booleanViewModel);
    }

    public static void installBooleanViewModelSelectionHandler(View parentView, int id, BooleanViewModel booleanViewModel, final VisibilityAndEnablementViewModel vm) {
        installBooleanViewModelSelectionHandler(parentView.findViewById(id), booleanViewModel, vm);
    }

    public static void installBooleanViewModelToggleHandler(View parentView, int id, BooleanViewModel booleanViewModel) {
        installBooleanViewModelToggleHandler(parentView.findViewById(id), booleanViewModel);
    }

    /**
     * Passes null, so the ButtonViewModel receives no enablement view model.
     */
    public static void installBooleanViewModelSelectionHandler(View view, final BooleanViewModel booleanViewModel) {
        installBooleanViewModelSelectionHandler(view, booleanViewModel, null);
    }

    /**
     * The callback uses setSelectedIfUnselected, while the toggle variant below calls toggle; vm
     * is stored in the ButtonViewModel, where ViewOnClickListener checks it through
     * hasVisibilityAndEnablementViewModel.
     */
    public static void installBooleanViewModelSelectionHandler(View parentView, final BooleanViewModel booleanViewModel, final VisibilityAndEnablementViewModel vm) {
        ButtonViewModel buttonViewModel = new ButtonViewModel(new ButtonViewModelCallback() {
            @Override
            public void onClick() {
                booleanViewModel.setSelectedIfUnselected();
            }
        }, vm);
        installViewModel(parentView, buttonViewModel);
    }

    /**
     * Built with the single-argument ButtonViewModel constructor, so no enablement view model is
     * supplied here.
     */
    public static void installBooleanViewModelToggleHandler(View parentView, final BooleanViewModel booleanViewModel) {
        ButtonViewModel buttonViewModel = new ButtonViewModel(new ButtonViewModelCallback() {
            @Override
            public void onClick() {
                booleanViewModel.toggle();
            }
        });
        installViewModel(parentView, buttonViewModel);
    }

    /**
     * Both ids are resolved under view at install time; the clickable view must exist for
     * setOnClickListener to run.
     */
    public static void installCollapseExpandViewModel(View view, int clickableViewID, final int collapseExpandViewID, final ButtonViewModel clickListener, final CollapseExpandIconViewModel collapseExpandIconViewModel) {
        Objects.requireNonNull(view, "Must specify non null view");
        Objects.requireNonNull(clickListener, "Must specify non null viewmodel");

        View mView = view.findViewById(clickableViewID);
        final View collapseExpandView = view.findViewById(collapseExpandViewID);
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click runs first so that any state change it makes is visible to the
                // rotation below.
                clickListener.click();
                rotateViewWithAnimation(collapseExpandView, collapseExpandIconViewModel);
            }
        });
    }

    /**
     * Chooses the rotation arc by comparing the current icon state with the initial one: if they
     * match, useInitial is true and the view turns from 180 to 360 degrees, back to its starting
     * orientation; otherwise it turns from 0 to 180. Example: initial SHOW_COLLAPSED_ICON with
     * value SHOW_COLLAPSED_ICON gives 180 to 360, with value SHOW_EXPANDED_ICON gives 0 to 180.
     * When the initial state is not SHOW_COLLAPSED_ICON, the value is compared with
     * SHOW_EXPANDED_ICON instead.
     */
    private static void rotateViewWithAnimation(View view, CollapseExpandIconViewModel collapseExpandIconViewModel) {
        boolean collapsedInitial = collapseExpandIconViewModel.getInitialState() == CollapseExpandIconViewModel.CollapseExpandIconState.SHOW_COLLAPSED_ICON;
        Object value = collapseExpandIconViewModel.getValue();
        boolean collapsed = value == CollapseExpandIconViewModel.CollapseExpandIconState.SHOW_COLLAPSED_ICON;
        boolean expanded = value == CollapseExpandIconViewModel.CollapseExpandIconState.SHOW_EXPANDED_ICON;
        boolean useInitial = collapsedInitial ? collapsed :
                expanded;

        // The pivot is the view's centre, at 0.5 of its own width and height.
        RotateAnimation rotateAnimation = new RotateAnimation(useInitial ? 180F : 0f,
                useInitial ? 360F : 180F,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(300);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        // Keeps the end rotation after the 300 ms linear animation; without it the icon would snap
        // back to its untransformed orientation.
        rotateAnimation.setFillAfter(true);
        view.startAnimation(rotateAnimation);
    }

    private static class ViewOnClickListener implements View.OnClickListener {
        private final ButtonViewModel viewModel;

        public ViewOnClickListener(ButtonViewModel buttonViewModel) {
            this.viewModel = buttonViewModel;
        }

        /**
         * Returns before click() only when an enablement model is present and reports disabled;
         * without one every click goes through.
         */
        @Override
        public void onClick(View view) {
            if (viewModel.hasVisibilityAndEnablementViewModel()) {
                if (!viewModel.getVisibilityAndEnablementViewModel().isEnabled()) {
                    return;
                }
            }
            viewModel.click();
        }
    }
}
