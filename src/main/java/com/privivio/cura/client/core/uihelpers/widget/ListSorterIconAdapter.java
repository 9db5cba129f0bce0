/*
 * Builds a row of sorter icons, one per sorter model, and wires them so that choosing one sorts
 * the list. The toggles of all sorters are grouped as mutually exclusive booleans. Every change in
 * the group, and one call at install, runs sortList, which passes the first selected sorter to the
 * callback. Each icon takes its glyph from the sorter type, its colour from its toggle's selection
 * and its visibility from the shared visibility model.
 */
package com.privivio.cura.client.core.uihelpers.widget;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.IdRes;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ListSorterModel;
import com.privivio.cura.client.core.util.viewmodel.ListSorterModel.ListSorterCallback;
import com.privivio.cura.client.core.util.viewmodel.ListSorterModel.ListSorterType;
import com.privivio.cura.client.core.util.viewmodel.MutuallyExclusiveBooleanViewModels;
import com.privivio.cura.client.core.util.viewmodel.MutuallyExclusiveChangeListener;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IconViewModel;

import java.util.ArrayList;
import java.util.List;

public class ListSorterIconAdapter<T> {

    public static <T> void addListSorterIcons(ViewGroup inflatedView, @IdRes int listSorterIconContainerId, final List<? extends ListSorterModel<T>> listSorterModels, final ListSorterCallback<T> listSorterCallback, VisibilityAndEnablementViewModel createListSorterVisibilityVM) {
        // With an empty sorter list nothing is inflated, no group is made and the callback is
        // never called.
        if (!listSorterModels.isEmpty()) {
            //Sort list when choosing another sorter
            MutuallyExclusiveChangeListener mutuallyExclusiveChangeListener = new MutuallyExclusiveChangeListener() {
                @Override
                public void selectionChanged() {
                    sortList(listSorterModels, listSorterCallback);
                }
            };

            // Toggles are collected in sorter order, so the group covers exactly the icons added
            // in this loop.
            List<BooleanViewModel> mutuallyExclusiveModels = new ArrayList<>();
            for (ListSorterModel<T> listSorterModel : listSorterModels) {
                mutuallyExclusiveModels.add(listSorterModel.getToggleModel());
                addListSorterIcon(inflatedView, listSorterIconContainerId, listSorterModel, createListSorterVisibilityVM);
            }
            // The listener is added only after every icon exists, so the grouping cannot trigger a
            // sort halfway through setup.
            MutuallyExclusiveBooleanViewModels.group(mutuallyExclusiveModels.toArray(new BooleanViewModel[mutuallyExclusiveModels.size()]))
                    .addMutuallyExclusiveChangeListener(mutuallyExclusiveChangeListener);

            // This is the initial sort. If a toggle is already selected, the callback runs once
            // now. If none is, nothing happens until one is chosen.
            sortList(listSorterModels, listSorterCallback);
        }
    }

    /**
     * Sort the list by the selected sorter
     *
     * @param listSorterModels   The possible sorter types
     * @param listSorterCallback The callback for each list sorter
     * @param <T>                The data type used in the list
     */
    private static <T> void sortList(List<? extends ListSorterModel<T>> listSorterModels, ListSorterCallback<T> listSorterCallback) {
        // The loop stops at the first selected toggle, so list order decides if several are
        // selected. With none selected, the callback is not invoked.
        for (ListSorterModel<T> listSorterModel : listSorterModels) {
            if (listSorterModel.getToggleModel().isSelected()) {
                listSorterCallback.listSorterSelected(listSorterModel);
                break;
            }
        }
    }

    private static void addListSorterIcon(ViewGroup inflatedView, int listSorterIconContainerId, ListSorterModel listSorterModel, VisibilityAndEnablementViewModel createListSorterVisibilityVM) {
        // Inflated with inflatedView as parent but not attached, so layout params come from
        // inflatedView while the view is added to the container by hand below.
        IconicsImageView sorterIconImageView = (IconicsImageView) LayoutInflater.from(inflatedView.getContext()).inflate(R.layout.list_sorter_icon, inflatedView, false);
        // The icon model holds the sorter type, and the selector maps it through
        // getListSorterIcon, so a type without a mapping throws here.
        IconicsImageViewAdapter.installViewModel(sorterIconImageView, new IconViewModel(listSorterModel.getType()), new IconicsIconAdapter.IconSelector<ListSorterType>() {
            @Override
            public IIcon getIconImage(ListSorterType listSorterType) {
                return getListSorterIcon(listSorterType);
            }
        });
        // The icon uses the accent colour while this sorter's toggle is selected and the faded
        // colour otherwise.
        IconicsSelectionAdapter.installColorAdapterWithSelection(sorterIconImageView, listSorterModel.getToggleModel(), R.color.curaColorAccent, R.color.curaFadedTextColor);
        //If CreateList is invisible, make the icon invisible as well
        if (listSorterModel.getVisibilityModel() != null) {
            // Links the shared visibility model to this sorter's own visibility model, only when
            // the sorter has one.
            createListSorterVisibilityVM.setDependentModel(listSorterModel.getVisibilityModel());
        }
        // Every icon is bound to the same createListSorterVisibilityVM instance.
        VisibilityAdapter.installViewModel(sorterIconImageView, createListSorterVisibilityVM);
        ((ViewGroup) inflatedView.findViewById(listSorterIconContainerId)).addView(sorterIconImageView);
    }

    public static IIcon getListSorterIcon(ListSorterType sorterType) {
        // DATE and CITIZEN_ID share the clock icon, and NAME and CITIZEN_NAME share the citizen
        // icon. Any type not listed throws IllegalArgumentException.
        switch (sorterType) {
            case DATE:
            case CITIZEN_ID:
                return CommunityMaterial.Icon.cmd_clock;
            case NAME:
            case CITIZEN_NAME:
                return CuraFont.Icon.Cura_font_Citizen;
            case ITEM_TYPE:
                return CommunityMaterial.Icon2.cmd_format_list_bulleted_type;
            case IMPORTANCE:
                return CommunityMaterial.Icon.cmd_alert_circle_outline;
            case ORGANIZATION:
                return CommunityMaterial.Icon.cmd_domain;
            case PRACTITIONER:
                return CuraFont.Icon.Cura_font_CareWorker;
            default:
                throw new IllegalArgumentException("Unknown sorter type " + sorterType);
        }
    }
}
