/*
 * Renders a citizen card whose rows are observation flags, one row per item view model supplied by
 * the list base class. Each row is inflated from a fixed layout and bound to the item's date,
 * title, highlighted data, click navigation, action menu and unfinished-documentation marker. The
 * row is then wrapped according to the item's highlight state. The two nested cards pass different
 * title string resources up to the base. The important variant also rebinds the highlighted-data
 * text on the row it gets back.
 */
package com.privivio.cura.client.component.observations.cards.citizen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListView;
import com.privivio.cura.client.core.uihelpers.adapter.ItemHighlightAdapter;
import com.privivio.cura.client.core.uihelpers.adapter.UnfinishedDocumentationAdapter;
import com.privivio.cura.client.core.uihelpers.widget.PopupMenuAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;

public class AbstractObservationFlagCardView extends AbstractCitizenContextCardListView<AbstractObservationFlagsCardViewModel, DynamicObservationFlagItemViewModel> {

    public AbstractObservationFlagCardView(Context context) {
        super(context);
    }

    /**
     * Protected; the nested variants call it with their own title string resource.
     */
    protected AbstractObservationFlagCardView(Context context, AbstractObservationFlagsCardViewModel item, int titleResource) {
        super(context, item, titleResource);
    }

    @Override
    protected View createItemView(ViewGroup parent, LayoutInflater inflater, DynamicObservationFlagItemViewModel viewModel) {

        // attachToRoot is false, so the row takes its layout parameters from this card but is not
        // added to it here.
        View itemView = inflater.inflate(R.layout.card_item_dynamic_observation, this, false);
        TextViewAdapter.installViewModel(itemView, R.id.observation_date, viewModel.getDate());
        TextViewAdapter.installViewModel(itemView, R.id.observation_title, viewModel.getTitle());
        TextViewAdapter.installViewModel(itemView, R.id.observation_highlighted_data, viewModel.getHighlightedData());
        ViewClickAdapter.installViewModel(itemView, viewModel.getNavigationModel());
        PopupMenuAdapter.installViewModelWithAutoVisibility(itemView, R.id.action_menu, viewModel.getActions());
        UnfinishedDocumentationAdapter.installUnfinishedDocumentationModel(itemView, viewModel.getUnfinishedDocumentationViewModel());

        // Returns the result of the highlight wrapper rather than the inflated row itself, so
        // callers and overrides receive that returned view.
        return ItemHighlightAdapter.wrapViewInHighlight(itemView, parent, viewModel.getHighlightViewModel());
    }

    public static class BasicInfoObservationFlagsCardView extends AbstractObservationFlagCardView {

        public BasicInfoObservationFlagsCardView(Context context) {
            super(context);
        }

        /**
         * Gives the card the basic-info title string resource.
         */
        public BasicInfoObservationFlagsCardView(Context context, BasicInfoObservationFlagsCardViewModel item) {
            super(context, item, R.string.observation_flag_basic_info_title);
        }
    }

    public static class ImportantObservationFlagsCardView extends AbstractObservationFlagCardView {

        public ImportantObservationFlagsCardView(Context context) {
            super(context);
        }

        public ImportantObservationFlagsCardView(Context context, ImportantObservationFlagsCardViewModel item) {
            super(context, item, R.string.observation_flag_important_title);
        }

        @Override
        protected View createItemView(ViewGroup parent, LayoutInflater inflater, DynamicObservationFlagItemViewModel viewModel) {
            // This is the view returned by wrapViewInHighlight. The next binding therefore looks
            // up the highlighted-data view on that returned view and binds the same text model a
            // second time.
            View itemView = super.createItemView(parent, inflater, viewModel);

            TextViewAdapter.installViewModel(itemView, R.id.observation_highlighted_data, viewModel.getHighlightedData());

            return itemView;
        }
    }
}
