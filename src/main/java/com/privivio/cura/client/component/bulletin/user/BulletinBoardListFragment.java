/*
 * Bulletin board list screen: a RecyclerView shows the items of BulletinBoardOverview, with each
 * row bound to its BulletinBoardItemViewModel, a Show more button below and a filter action in the
 * menu. installViewAdapters installs the adapter and gives the view model a callback that scrolls
 * the list. It also binds the Show more button and reads whether the user may edit bulletins. That
 * permission flag decides, row by row, whether the three-dot actions menu is bound. The filter
 * menu item opens the filter screen through the view model.
 */
package com.privivio.cura.client.component.bulletin.user;

import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.bulletinboard.overview.BulletinBoardItemViewModel;
import com.privivio.cura.client.component.bulletinboard.overview.BulletinBoardOverview;
import com.privivio.cura.client.component.general.StandardFragment;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.navigation.AbstractNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.adapter.ItemHighlightAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.PopupMenuAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RecyclerViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RecyclerViewListAdapterModel;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;

import java.util.List;

public class BulletinBoardListFragment extends StandardFragment<BulletinBoardOverview, AbstractNavigationParameter> {

    /**
     * Read by the row adapter each time a row is bound; it stays false until installViewAdapters
     * has checked the EditBulletinBoard permission.
     */
    private boolean hasEditCreatePermission = false;

    public BulletinBoardListFragment() {
        super(R.layout.bulletin_board_fragment_list_view);
    }

    @Override
    protected void installViewAdapters(View rootView, BulletinBoardOverview overview) {

        BulletinBoardListRecyclerAdapter adapter = new BulletinBoardListRecyclerAdapter(viewModel);

        RecyclerViewAdapter.installLinearAdapter(rootView, R.id.bulletin_board_item_list, adapter);

        // Handed to the view model, which decides when to run it; running it scrolls the list as
        // described in scrollToBottom.
        viewModel.setShowMoreCallback(scrollToBottom(rootView, R.id.bulletin_board_item_list, adapter));

        // The same ShowMore view is bound twice, once as a button and once as a text view, each to
        // its own view model.
        ButtonAdapter.installViewModel((Button) rootView.findViewById(R.id.ShowMore), viewModel.getShowMoreViewModel());

        TextViewAdapter.installViewModel((TextView) rootView.findViewById(R.id.ShowMore), viewModel.getShowMoreTextViewModel());

        UserContext userContext = ServiceLocator.get().getUserContext();
        UserAuthorizer userAuthorizer = new UserAuthorizer(userContext);
        // A fresh UserAuthorizer over the current UserContext answers the permission check, and
        // the result is stored once per view setup.
        this.hasEditCreatePermission = userAuthorizer.hasPermission(CuraPermissions.EditBulletinBoard);

        setHasOptionsMenu(true);
    }

    private static ButtonViewModelCallback scrollToBottom(View rootView, int regionId, RecyclerViewListAdapterModel adapter) {
        // The target row is fixed when the callback is built, from the item count at that moment:
        // 5 items give row 4, and 0 items give row 0 instead of -1.
        int startAtRow = adapter.getItemCount() <= 0 ? 0 : adapter.getItemCount() - 1;
        // Posting defers the scroll to the view's message queue, and the RecyclerView is looked up
        // again by id when the callback runs.
        return () -> rootView.findViewById(regionId).post(() -> ((RecyclerView) rootView.findViewById(regionId)).smoothScrollToPosition(startAtRow));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_bulletin_board_list, menu);
        // The filter icon's visibility follows a model from the view model rather than being fixed
        // here.
        ActionBarIcon.setIconWithVisibilityModel(this, R.id.filter_organizations, menu, CuraFont.Icon.Cura_font_Filter, viewModel.getFilterOrganizationsVisibilityModel());

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.filter_organizations) {
            viewModel.openFilterScreen();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected BulletinBoardOverview getViewModel() {
        return ServiceLocator.get().getBulletinBoardOverview();
    }

    /**
     * Non-static inner class, so rows can read hasEditCreatePermission and the fragment's own
     * viewModel. Its method parameter named viewModel is the row's item and shadows that field.
     */
    private class BulletinBoardListRecyclerAdapter extends RecyclerViewListAdapterModel<BulletinBoardItemViewModel> {

        private ResourceManager resourceManager = ServiceLocator.get().getResourceManager();

        BulletinBoardListRecyclerAdapter(BulletinBoardOverview viewModel) {
            super(viewModel.getObservableItems(), RecyclerViewListAdapterModel.RowRecognitionType.LIST_DIVIDERS);
        }

        @Override
        protected View createViewForViewHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
            // Each row's inflated layout is wrapped for highlighting, and setupViewModels later
            // installs a highlight adapter on the row.
            return ItemHighlightAdapter.wrapWithoutAdapter(layoutInflater.inflate(R.layout.list_item_bulletin_view, parent, false), parent);
        }

        @Override
        protected void setupViewModels(View rootView, BulletinBoardItemViewModel viewModel, List<Uninstaller> bindingList) {

            Uninstaller detailsBinding = TextViewAdapter.installViewModel((TextView) rootView.findViewById(R.id.bulletin_board_item_header_details), viewModel.getDetails());
            bindingList.add(detailsBinding);

            Uninstaller titleBinding = TextViewAdapter.installViewModel((TextView) rootView.findViewById(R.id.bulletin_board_item_header), viewModel.getTitle());
            bindingList.add(titleBinding);

            Uninstaller subHeaderBinding = TextViewAdapter.installViewModel((TextView) rootView.findViewById(R.id.bulletin_board_item_sub_header), viewModel.getSubHeader(resourceManager));

            bindingList.add(subHeaderBinding);

            TextView subheaderView = rootView.findViewById(R.id.bulletin_board_item_sub_header);

            // Both branches set a style because RecyclerView reuses row views, so a future-notice
            // highlight style would otherwise stay on a recycled row.
            if (viewModel.isFutureNotice()) {
                subheaderView.setTextAppearance(R.style.Style_Cura_BuletinBordHighlight);
            } else {
                subheaderView.setTextAppearance(R.style.Style_Cura_CardContentItemSubHeader);
            }

            Uninstaller contentBinding = TextViewAdapter.installViewModel((TextView) rootView.findViewById(R.id.bulletin_board_item_content), viewModel.getMessage());
            bindingList.add(contentBinding);

            // Without the permission, no popup binding is made for the row's three-dot menu.
            if (hasEditCreatePermission) {
                // The actions come from the fragment's overview view model, reached through
                // BulletinBoardListFragment.this because the parameter shadows it.
                Uninstaller popupMenuBinding =
                        PopupMenuAdapter.installViewModelWithAutoVisibility(
                                rootView,
                                R.id.bulletin_board_3dot_menu,
                                BulletinBoardListFragment.this.viewModel.getActionsForItem(viewModel).getObservableItems());

                bindingList.add(popupMenuBinding);
            }

            Uninstaller noticeColorBinding = ItemHighlightAdapter.installHighlightAdapter(rootView, viewModel.getHighLightViewModel());
            bindingList.add(noticeColorBinding);
        }

    }


}
