/*
 * Shows the activities browser list: the inflated layout becomes a recycler view once a view model
 * is supplied, filled from that view model's observable items. Each row binds its name text,
 * headline text, headline icon, headline visibility and selection background to the matching view
 * models of its item, and a click on the name goes to the item's click view model. Headline icons
 * come from CatalogIconSelector, which maps each catalog icon state to a glyph. setViewModel must
 * be called only after onCreateView, because it works on the fragment's existing view.
 */
package com.privivio.cura.client.component.activities.activitybrowser;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.browser.BrowserListViewModel;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.BackgroundColorChangeAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsIconAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RecyclerViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RecyclerViewListAdapterModel;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;
import com.privivio.cura.client.core.util.ObservableItems;

import java.util.List;

public class ActivitiesBrowserListFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activities_browser_list_fragment, container, false);
    }

    public void setViewModel(ActivitiesBrowserListViewModel activitiesBrowserListViewModel) {
        // getView() is cast straight to RecyclerView, so the root of the inflated layout must be a
        // RecyclerView. The fragment's view is null until onCreateView has run.
        RecyclerViewAdapter.installLinearAdapter((RecyclerView) getView(), new ActivitiesBrowserRecyclerViewAdapter(activitiesBrowserListViewModel.getItems().getObservableItems()));
    }

    private static class ActivitiesBrowserRecyclerViewAdapter extends RecyclerViewListAdapterModel<ActivitiesBrowserListItemViewModel> {

        public ActivitiesBrowserRecyclerViewAdapter(ObservableItems<ActivitiesBrowserListItemViewModel> listItems) {
            super(listItems, RowRecognitionType.LIST_DIVIDERS);
        }

        @Override
        protected View createViewForViewHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
            return layoutInflater.inflate(R.layout.activities_browser_list_view, parent, false);
        }

        @Override
        protected void setupViewModels(View view, ActivitiesBrowserListItemViewModel item, List<Uninstaller> uninstallers) {
            uninstallers.add(TextViewAdapter.installViewModel(view, R.id.activities_browser_list_item_name, item.getNameLabelWidgetViewModel()));
            // The row background switches between the plain and the selected list-entry colour as
            // the item's selection value changes.
            uninstallers.add(BackgroundColorChangeAdapter.installViewModel(view, item.getIsSelectedViewModel(), com.privivio.cura.client.androidcore.R.color.curaBrowserListEntry, com.privivio.cura.client.androidcore.R.color.curaBrowserSelectedListEntry));
            uninstallers.add(TextViewAdapter.installViewModel(view, R.id.activities_browser_list_headline, item.getHeadlineLabelWidgetViewModel()));
            uninstallers.add(IconicsImageViewAdapter.installViewModel(view, R.id.activities_browser_list_headline_icon, item.getHeadlineIcon(), new CatalogIconSelector()));
            uninstallers.add(VisibilityAdapter.installViewModel(view, R.id.activities_browser_list_headline_group, item.getHeadlineVisibilityViewModel()));
            ViewClickAdapter.installViewModel(view, R.id.activities_browser_list_item_name, item.getListItemClickedViewModel());
        }
    }

    /**
     * Turns a catalog icon state into the glyph drawn in a row's headline icon.
     */
    public static class CatalogIconSelector implements IconicsIconAdapter.IconSelector<BrowserListViewModel.CatalogIconState> {

        @Override
        public IIcon getIconImage(BrowserListViewModel.CatalogIconState iconState) {
            // ALL_ITEMS gives the services glyph and SUGGESTED gives a star. Any other constant
            // throws, so a new state needs its own case here. A null state throws
            // NullPointerException when the switch runs.
            switch (iconState) {
                case ALL_ITEMS:
                    return CuraFont.Icon.Cura_font_Services;
                case SUGGESTED:
                    return CommunityMaterial.Icon3.cmd_star;
                default:
                    throw new IllegalArgumentException("Unknown state: " + iconState);
            }
        }
    }

}
