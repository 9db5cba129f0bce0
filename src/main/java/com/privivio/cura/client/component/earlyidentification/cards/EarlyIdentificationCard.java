/*
 * Android card view for early identifications, bound to one of the two card view model subtypes.
 * The header label is chosen from the view model's concrete class before the base view is built.
 * Each item row is inflated from a layout and wired to the item view model's click, date,
 * categories, task text and task icon models. A header click is handed back to the view model,
 * which performs the navigation.
 */
package com.privivio.cura.client.component.earlyidentification.cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListView;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;

public class EarlyIdentificationCard extends AbstractCitizenContextCardListView<EarlyIdentificationAbstractCardViewModel, EarlyIdentificationItemViewModel> {

    public EarlyIdentificationCard(Context context) {
        super(context);
    }

    public EarlyIdentificationCard(Context context, EarlyIdentificationAbstractCardViewModel viewModel) {
        // The label key is worked out by a static method because no instance members can be used
        // before super returns.
        super(context, viewModel, getLabelKey(viewModel));
    }

    /**
     * Supports only the Overview and Life subtypes, so a new subclass needs its own branch here.
     * Any other type, or null (instanceof is false for null), ends in IllegalArgumentException.
     */
    private static int getLabelKey(EarlyIdentificationAbstractCardViewModel viewModel) {
        if (viewModel instanceof EarlyIdentificationOverviewCardViewModel) {
            return R.string.earlyidentification_card_overview_header;
        }
        if (viewModel instanceof EarlyIdentificationLifeCardViewModel) {
            return R.string.earlyidentification_card_life_header;
        }
        throw new IllegalArgumentException("Unknown model type : " + viewModel);
    }

    @Override
    protected View createItemView(ViewGroup parent, LayoutInflater inflater, EarlyIdentificationItemViewModel itemViewModel) {
        // Passing false for attachToRoot means the inflated row is only returned, not added to
        // parent.
        View itemView = inflater.inflate(R.layout.earlyidentification_card_item, parent, false);

        // Makes the whole row clickable; a tap runs the item view model's onClick, which opens
        // that identification.
        ViewClickAdapter.installViewModel(itemView, itemViewModel.getOnClickViewModel());
        TextViewAdapter.installViewModel(itemView, R.id.earlyidentification_card_item_date, itemViewModel.getDateViewModel());
        TextViewAdapter.installViewModel(itemView, R.id.earlyidentification_card_item_categories, itemViewModel.getCategoriesViewModel());
        TextViewAdapter.installViewModel(itemView, R.id.earlyidentification_card_item_task_created, itemViewModel.getTaskViewModel());
        // The icon is tinted with the primary color, and its visibility follows the item's task
        // icon model, which starts out GONE.
        IconicsImageViewAdapter.installColoredIcon(itemView, R.id.earlyidentification_card_item_task_created_icon, CuraFont.Icon.Cura_font_task_created, com.privivio.cura.client.androidcore.R.color.curaColorPrimary, itemViewModel.getTaskIconVisibilityViewModel());


        return itemView;
    }

    @Override
    protected View.OnClickListener getHeaderClickListener() {
        // Reads viewModel when the click happens rather than when the listener is created.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.onTouchHeader();
            }
        };
    }
}
