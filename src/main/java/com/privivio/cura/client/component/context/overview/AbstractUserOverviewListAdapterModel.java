/*
 * Adapts an observable list of overview items into recycler rows of two kinds: group headers and
 * element rows. The view type of each row is the ordinal of its item type. The create/set pairs
 * below build each kind of row from a layout and then bind that row's child views to the matching
 * view model. Each binding method casts the item to its concrete view model (element or group) and
 * adds the Uninstaller returned by most install calls to the list it is given. The item view
 * creator that draws an element's content lines, and the icon selector used for group icons, are
 * fixed at construction.
 */
package com.privivio.cura.client.component.context.overview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.adapter.ItemHighlightAdapter;
import com.privivio.cura.client.core.uihelpers.widget.CitizenNameAndIdAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsIconAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RecyclerViewWithGroupsListAdapterModel;
import com.privivio.cura.client.core.uihelpers.widget.TextColorChangeAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;
import com.privivio.cura.client.core.util.ObservableItems;

import java.util.List;

/**
 * Unchecked warnings come from the raw Enum bound and from the cast of element content items to
 * ObservableItems of IVM.
 */
@SuppressWarnings({"unchecked", "CheckedExceptionNotThrown"})
public abstract class AbstractUserOverviewListAdapterModel<IT extends Enum, IVM> extends RecyclerViewWithGroupsListAdapterModel<AbstractOverviewDialogItemViewModel> {

    // Maps group icon types of IT to icons; protected so subclasses can read it.
    protected final IconicsIconAdapter.IconSelector<IT> iconSelector;
    // Builds the view for each content line inside an element row.
    private final LinearLayoutListAdapter.CreateListItemViewAction<IVM> itemViewCreator;


    protected AbstractUserOverviewListAdapterModel(ObservableItems<AbstractOverviewDialogItemViewModel> overviewItemModels, IconicsIconAdapter.IconSelector<IT> iconSelector, LinearLayoutListAdapter.CreateListItemViewAction<IVM> itemViewCreator) {
        super(overviewItemModels);
        this.iconSelector = iconSelector;
        this.itemViewCreator = itemViewCreator;
    }

    protected AbstractUserOverviewListAdapterModel(ObservableItems<AbstractOverviewDialogItemViewModel> overviewItemModels, LinearLayoutListAdapter.CreateListItemViewAction<IVM> itemViewCreator) {
        super(overviewItemModels);
        this.itemViewCreator = itemViewCreator;
        // Without a selector, a NoIconSelector is used for group icons.
        this.iconSelector = new IconicsImageViewAdapter.NoIconSelector<>();
    }

    @Override
    public final int getItemViewType(int position) {
        // For example, a row holding an ELEMENT item gets ELEMENT's ordinal, so reordering
        // OverviewItemType constants changes the view type ids.
        return getItemAtPosition(position).getItemType().ordinal();
    }

    @Override
    protected final View createViewForElement(LayoutInflater inflater, ViewGroup parent) {
        // The inflated element row is wrapped by ItemHighlightAdapter so that the highlight can be
        // bound to it later.
        return ItemHighlightAdapter.wrapWithoutAdapter(inflater.inflate(R.layout.item_overview_list, parent, false), parent);
    }

    @Override
    protected final void setViewModelForElement(View widgetView, AbstractOverviewDialogItemViewModel item, List<Uninstaller> uninstallers) {
        // Assumes that rows created for element types hold an OverviewDialogElementViewModel; any
        // other item throws ClassCastException.
        final OverviewDialogElementViewModel elementViewModel = (OverviewDialogElementViewModel) item;
        // The element's content items are listed inside the row with the creator given at
        // construction; the cast supplies IVM because elementViewModel is used as a raw type.
        uninstallers.add(LinearLayoutListAdapter.installAdapter(widgetView, R.id.overview_item_content_list, (ObservableItems<IVM>) elementViewModel.getContentViewModels(), itemViewCreator));
        // This adapter takes the uninstaller list itself instead of returning a single
        // uninstaller.
        CitizenNameAndIdAdapter.installViewModelWithAddress(widgetView, elementViewModel.getCitizenNameIdAndAddressViewModel(), uninstallers);
        uninstallers.add(ItemHighlightAdapter.installHighlightAdapter(widgetView, elementViewModel.getHighlightViewModel()));
        ViewClickAdapter.installViewModel(widgetView, R.id.overview_item_layout, elementViewModel.getOnTouchViewModel());
        // The action button gets three separate bindings: visibility, click and text.
        uninstallers.add(VisibilityAdapter.installViewModel(widgetView, R.id.overview_item_action_button, elementViewModel.getActionButtonVisibilityViewModel()));
        // When the element has no action button model, this binds a ButtonViewModel that does
        // nothing.
        ViewClickAdapter.installViewModel(widgetView, R.id.overview_item_action_button, elementViewModel.getActionButtonClickViewModel());
        uninstallers.add(TextViewAdapter.installViewModel(widgetView, R.id.overview_item_action_button, elementViewModel.getActionButtonTextViewModel()));
    }

    @Override
    protected final View createViewForGroup(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.overview_group_item, parent, false);
    }

    @Override
    protected final void setViewModelForGroup(View widgetView, AbstractOverviewDialogItemViewModel item, List<Uninstaller> uninstallers) {
        // Assumes that group rows hold an OverviewDialogGroupViewModel.
        final OverviewDialogGroupViewModel groupViewModel = (OverviewDialogGroupViewModel) item;
        // The icon comes from iconSelector, which is a NoIconSelector when the two-argument
        // constructor was used.
        uninstallers.add(IconicsImageViewAdapter.installViewModel(widgetView, R.id.overview_group_icon, groupViewModel.getIconViewModel(), iconSelector));
        uninstallers.add(TextViewAdapter.installViewModel(widgetView, R.id.overview_group_header, groupViewModel.getHeaderViewModel()));
        uninstallers.add(TextViewAdapter.installViewModel(widgetView, R.id.overview_card_item_important_count, groupViewModel.getImportantItemsViewModel()));
        // The important count always uses the fixed red color; no view model drives the color.
        TextColorChangeAdapter.setTextColor(widgetView, R.id.overview_card_item_important_count, com.privivio.cura.client.androidcore.R.color.curaImportantRed);
        uninstallers.add(TextViewAdapter.installViewModel(widgetView, R.id.overview_card_item_other_count, groupViewModel.getOtherItemsViewModel()));
        // The separator between the two counts follows the group's separator visibility, which is
        // true only when both counts are positive.
        uninstallers.add(VisibilityAdapter.installViewModel(widgetView, R.id.overview_card_item_important_separator, groupViewModel.getImportantItemsSeparatorVisibilityViewModel()));
    }
}
