/*
 * An Android card view that inflates the overview card layout and binds it to an
 * AbstractOverviewCardViewModel. It binds a clickable title, switcher icons that choose between
 * two item lists, the card highlight, the error text and a help icon. Each list is filled by a
 * LinearLayoutListAdapter, which turns every item view model into a row through
 * OverviewCardItemViewCreator. That creator binds the item's icon, header, counts, separator,
 * click action and highlight. Subclasses only choose the icons through getIconSelector, because
 * inflate is final.
 */
package com.privivio.cura.client.component.context.cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.usercontext.fragment.UserContextViewCard;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.adapter.CardHighlightAdapter;
import com.privivio.cura.client.core.uihelpers.adapter.ItemHighlightAdapter;
import com.privivio.cura.client.core.uihelpers.widget.HelpOnDemandAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsIconAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextColorChangeAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewSwitcherAdapter;

/**
 * Abstract View implementation used for overview cards.
 */
public abstract class AbstractOverviewCardView<VM extends AbstractOverviewCardViewModel, IVM extends AbstractOverviewCardItemViewModel> extends UserContextViewCard<VM> {

    /**
     * The string resource id used both for the heading text and for the help icon title.
     */
    private final int titleResource;

    public AbstractOverviewCardView(Context context) {
        // Passes a null view model and title resource 0 to the full constructor.
        this(context, null, 0);
    }

    public AbstractOverviewCardView(final Context context, final VM viewModel, final int titleResource) {
        super(context, viewModel);
        this.titleResource = titleResource;
    }

    @Override
    public final void inflate() {
        LayoutInflater.from(getContext()).inflate(R.layout.card_overview_card, this);

        ((TextView) findViewById(R.id.card_overview_heading)).setText(titleResource);
        ViewClickAdapter.installClickListener(this, R.id.card_overview_heading, viewModel.getClickAction());

        // Adds the switcher icons for the main and alternative views, which decide which of the
        // two lists below is shown.
        ViewSwitcherAdapter.addViewSwitcherIcons(
                this,
                R.id.card_overview_switcher_holder_layout,
                R.id.card_overview_switcher,
                viewModel.getMainViewSwitcher(),
                viewModel.getAlternativeViewSwitcher()
        );
        // Each list gets its own creator, and getIconSelector is called once for each list.
        LinearLayoutListAdapter.installAdapter(
                this,
                R.id.card_overview_by_main_layout,
                viewModel.getOverviewByMainViewModels(),
                new OverviewCardItemViewCreator(getIconSelector())
        );

        LinearLayoutListAdapter.installAdapter(
                this,
                R.id.card_overview_by_alternative_layout,
                viewModel.getOverviewByAlternativeViewModels(),
                new OverviewCardItemViewCreator(getIconSelector())
        );

        CardHighlightAdapter.installViewModel(this, R.id.cura_card, viewModel.getCardHighlightModel());
        TextViewAdapter.installViewModel(this, R.id.card_overview_error_message, viewModel.getErrorLabel());
        // The switcher's visibility is bound to the view model's getHideWhenError model.
        VisibilityAdapter.installViewModel(this, R.id.card_overview_switcher, viewModel.getHideWhenError());

        // The help icon gets the title resolved to its string form.
        HelpOnDemandAdapter.installHelpIcon(
                this,
                R.id.help_icon,
                getResources().getString(titleResource),
                viewModel.getHelpOnDemandWidgetViewModel()
        );
    }


    /**
     * Decides which icon each item type shows. Both item lists in inflate use it.
     */
    protected abstract IconicsIconAdapter.IconSelector getIconSelector();

    /**
     * An inner class, so it can read the enclosing card's viewModel for each row's click action.
     */
    protected final class OverviewCardItemViewCreator implements LinearLayoutListAdapter.CreateListItemViewAction<IVM> {

        private final IconicsIconAdapter.IconSelector iconSelector;

        public OverviewCardItemViewCreator(IconicsIconAdapter.IconSelector iconSelector) {
            this.iconSelector = iconSelector;
        }

        @Override
        public View createView(final ViewGroup parent, final LayoutInflater inflater, final IVM itemViewModel) {
            // The given inflater is not used; the parent's context inflates the row. attachToRoot
            // is false because the list adapter adds the returned view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_overview_card_item, parent, false);

            //Set task icons & labels
            IconicsImageViewAdapter.installViewModel(view, R.id.overview_card_item_icon, itemViewModel.getTypeModel(), iconSelector);
            TextViewAdapter.installViewModel(view, R.id.overview_card_item_header, itemViewModel.getHeaderViewModel());

            TextViewAdapter.installViewModel(view, R.id.overview_card_item_important_count, itemViewModel.getImportantItemsViewModel());
            // The important count is always colored red, whatever its value.
            TextColorChangeAdapter.setTextColor(view, R.id.overview_card_item_important_count, com.privivio.cura.client.androidcore.R.color.curaImportantRed);

            TextViewAdapter.installViewModel(view, R.id.overview_card_item_other_count, itemViewModel.getOtherItemsViewModel());

            VisibilityAdapter.installViewModel(view, R.id.overview_card_item_important_separator, itemViewModel.getImportantSeparatorVisibilityViewModel());
            // The click action is looked up on the card's view model by the item's type, not taken
            // from the item view model.
            ViewClickAdapter.installClickListener(view, R.id.overview_item_layout, viewModel.getElementClickAction(itemViewModel.getType()));

            // The returned view is the highlight wrapper around the row, not the inflated row
            // itself.
            return ItemHighlightAdapter.wrapViewInHighlight(view, parent, itemViewModel.getHighlightViewModel());
        }
    }
}
