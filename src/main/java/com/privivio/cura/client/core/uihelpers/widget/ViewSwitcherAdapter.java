/*
 * Drives a two-child ViewSwitcher from a ViewSwitcherViewModel, with child 0 for MAIN_VIEW and
 * child 1 for anything else. installNotifierOnSwitcher shows the model's current value, then
 * registers SwitchViewListener to follow later changes. addViewSwitcherIcons builds a full
 * switcher control: it inflates one icon per ContentSwitcherModel into a group, makes the two
 * toggle models mutually exclusive, and maps whichever toggle is selected onto a fresh
 * ViewSwitcherViewModel. Data flows from toggle to switchContents to the view model to
 * SwitchViewListener to setDisplayedChild.
 */
package com.privivio.cura.client.core.uihelpers.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ContentSwitcherModel;
import com.privivio.cura.client.core.util.viewmodel.MutuallyExclusiveBooleanViewModels;
import com.privivio.cura.client.core.util.viewmodel.MutuallyExclusiveChangeListener;
import com.privivio.cura.client.core.util.viewmodel.ViewSwitcherViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IconViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class ViewSwitcherAdapter {

    /**
     * Install listener on the ViewSwitcher
     *
     * @param parentView           contains the view switcher
     * @param viewId               to get the ViewSwitcher
     * @param mainContenView       main content view to display
     * @param alternativeView      alternative content to display
     * @param viewSwitcherViewModel view model that will send the selection of type {@code T}
     * @param <T>                  type of the item that will be selected
     */
    public static <T> void installNotifierOnSwitcher(View parentView, int viewId, View mainContenView, View alternativeView, ViewSwitcherViewModel viewSwitcherViewModel) {
        // Existing children are removed first so mainContenView ends up at index 0 and
        // alternativeView at 1, the positions showSelectedView uses.
        final ViewSwitcher viewSwitcher = (ViewSwitcher) parentView.findViewById(viewId);
        Objects.requireNonNull(viewSwitcher).removeAllViews();
        viewSwitcher.addView(mainContenView);
        viewSwitcher.addView(alternativeView);
        installNotifierOnSwitcher(viewSwitcher, viewSwitcherViewModel);
    }

    /**
     * Install listener on the ViewSwitcher
     *
     * @param parentView           contains the view switcher
     * @param viewId               to get the ViewSwitcher
     * @param viewSwitcherViewModel view model that will send the selection of type {@code T}
     * @param <T>                  type of the item that will be selected
     */
    public static <T> void installNotifierOnSwitcher(View parentView, int viewId, ViewSwitcherViewModel viewSwitcherViewModel) {
        final ViewSwitcher viewSwitcher = (ViewSwitcher) parentView.findViewById(viewId);
        Objects.requireNonNull(viewSwitcher);
        installNotifierOnSwitcher(viewSwitcher, viewSwitcherViewModel);
    }

    /**
     * Install listener on the ViewSwitcher
     *
     * @param viewSwitcher         ViewSwitcher that contains the types and values to switch to
     * @param viewSwitcherViewModel view model that will send the selected view type
     */
    static void installNotifierOnSwitcher(ViewSwitcher viewSwitcher, ViewSwitcherViewModel viewSwitcherViewModel) {
        // Syncs immediately, because the listener only reacts to later changes.
        showSelectedView(viewSwitcherViewModel.getValue(), viewSwitcher);
        viewSwitcherViewModel.addPropertyChangeListener(new SwitchViewListener(viewSwitcher));
    }

    private static void showSelectedView(ViewSwitcherViewModel.ViewType viewType, ViewSwitcher viewSwitcher) {
        // Any value other than MAIN_VIEW, including null, selects child 1.
        int position = viewType == ViewSwitcherViewModel.ViewType.MAIN_VIEW ? 0 : 1;

        if (viewSwitcher.getDisplayedChild() != position) {
            viewSwitcher.setDisplayedChild(position);
        }
    }

    public static void addViewSwitcherIcons(ViewGroup parentView, int groupId, int viewSwitcherId, final ContentSwitcherModel mainViewContentSwitcherModel, final ContentSwitcherModel alternativeViewContentSwitcherModel) {
        // A new view model per call; it belongs to this switcher and is only changed through
        // switchContents.
        final ViewSwitcherViewModel viewSwitcherViewModel = new ViewSwitcherViewModel();
        final MutuallyExclusiveChangeListener mutuallyExclusiveChangeListener = new MutuallyExclusiveChangeListener() {
            @Override
            public void selectionChanged() {
                switchContents(viewSwitcherViewModel, mainViewContentSwitcherModel, alternativeViewContentSwitcherModel);
            }
        };

        // Icons are added in order, main first, to the container with id groupId.
        addViewSwitcherIcon(parentView, groupId, mainViewContentSwitcherModel);
        addViewSwitcherIcon(parentView, groupId, alternativeViewContentSwitcherModel);

        List<BooleanViewModel> booleanViewModels = Arrays.asList(mainViewContentSwitcherModel.getToggleModel(), alternativeViewContentSwitcherModel.getToggleModel());

        // The grouped toggle models notify mutuallyExclusiveChangeListener on selection changes,
        // which reruns switchContents.
        MutuallyExclusiveBooleanViewModels.group(booleanViewModels.toArray(new BooleanViewModel[booleanViewModels.size()])).addMutuallyExclusiveChangeListener(mutuallyExclusiveChangeListener);

        // Installing first means the switcher shows the view model's initial value, and the
        // switchContents call below then updates the model with the toggles' current state.
        installNotifierOnSwitcher(parentView, viewSwitcherId, viewSwitcherViewModel);
        switchContents(viewSwitcherViewModel, mainViewContentSwitcherModel, alternativeViewContentSwitcherModel);
    }

    /**
     * Only the main toggle is checked: if it is selected the main view shows, otherwise the
     * alternative view shows, which also covers the case where neither toggle is selected.
     */
    private static void switchContents(ViewSwitcherViewModel viewSwitcherViewModel, ContentSwitcherModel mainViewModel, ContentSwitcherModel alternativeViewModel) {
        if (mainViewModel.getToggleModel().isSelected()) {
            viewSwitcherViewModel.showView(ViewSwitcherViewModel.ViewType.MAIN_VIEW);
        } else {
            viewSwitcherViewModel.showView(ViewSwitcherViewModel.ViewType.ALTERNATIVE_VIEW);
        }
    }

    private static void addViewSwitcherIcon(ViewGroup cardLayout, int iconContainerId, final ContentSwitcherModel contentSwitcherModel) {
        // Inflated with attachToRoot false so cardLayout only supplies layout params; the icon is
        // added to the icon container explicitly below.
        IconicsImageView viewSwitcherIcon = (IconicsImageView) LayoutInflater.from(cardLayout.getContext()).inflate(R.layout.list_sorter_icon, cardLayout, false);
        // The icon model holds the switcher type, which the selector below maps to a glyph through
        // getViewSwitcherIcon.
        IconViewModel viewSwitcherIconViewModel = new IconViewModel(contentSwitcherModel.getType());
        IconicsImageViewAdapter.installViewModel(viewSwitcherIcon, viewSwitcherIconViewModel, new IconicsIconAdapter.IconSelector<ContentSwitcherModel.CardContentSwitcherType>() {
            @Override
            public IIcon getIconImage(final ContentSwitcherModel.CardContentSwitcherType type) {
                return getViewSwitcherIcon(type);
            }
        });
        // Colours the icon from the toggle model's selection, using the accent and faded colour
        // resources.
        IconicsSelectionAdapter.installColorAdapterWithSelection(viewSwitcherIcon, contentSwitcherModel.getToggleModel(), R.color.curaColorAccent, R.color.curaFadedTextColor);

        // iconContainerId is looked up under cardLayout; the cast requires that view to be a
        // ViewGroup.
        ViewGroup iconContainer = (ViewGroup) cardLayout.findViewById(iconContainerId);
        iconContainer.addView(viewSwitcherIcon);
    }

    private static IIcon getViewSwitcherIcon(final ContentSwitcherModel.CardContentSwitcherType type) {
        IIcon icon;

        // Only DATE, ITEM_TYPE and IMPORTANCE have icons; any other type throws
        // IllegalArgumentException, and a null type throws NullPointerException from the switch
        // itself.
        switch (type) {
            case DATE:
                icon = CommunityMaterial.Icon.cmd_clock;
                break;
            case ITEM_TYPE:
                icon = CommunityMaterial.Icon2.cmd_format_list_bulleted_type;
                break;
            case IMPORTANCE:
                icon = CommunityMaterial.Icon.cmd_alert_circle_outline;
                break;
            default:
                throw new IllegalArgumentException("Unknown switcher type " + type);

        }


        return icon;
    }

    private static class SwitchViewListener implements PropertyChangeListener {
        private final ViewSwitcher viewSwitcher;

        SwitchViewListener(ViewSwitcher viewSwitcher) {
            this.viewSwitcher = viewSwitcher;
        }

        @Override
        public void propertyChange(PropertyChangeEvent e) {
            // Events whose new value is not a ViewType, including null, are ignored; the property
            // name is not checked.
            Object value = e.getNewValue();
            if (value instanceof ViewSwitcherViewModel.ViewType) {
                showSelectedView((ViewSwitcherViewModel.ViewType) value, viewSwitcher);
            }
        }
    }
}
