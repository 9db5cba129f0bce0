/*
 * Card listing citizen records linked to the current citizen. Each row shows the linked citizen's
 * name and, when tapped, navigates through the item's navigation model.
 */
package com.privivio.cura.client.component.citizeninfo.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListView;
import com.privivio.cura.client.component.citizeninfo.LinkedCitizenRecordCardItemViewModel;
import com.privivio.cura.client.component.citizeninfo.LinkedCitizenRecordCardViewModel;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;

public class LinkedCitizenRecordCardView extends AbstractCitizenContextCardListView<LinkedCitizenRecordCardViewModel, LinkedCitizenRecordCardItemViewModel> {

    public LinkedCitizenRecordCardView(Context context) {
        super(context);
    }

    public LinkedCitizenRecordCardView(Context context, LinkedCitizenRecordCardViewModel viewModel, ResourceManager resourceManager) {
        // The title is looked up by key through ResourceManager rather than by an R.string id,
        // which is why this constructor needs a resource manager.
        super(context, viewModel, resourceManager.getResource("citizen_link_card_title"));
    }

    @Override
    protected View createItemView(ViewGroup viewGroup, LayoutInflater inflater, LinkedCitizenRecordCardItemViewModel itemViewModel) {
        // Inflated without attaching to viewGroup, so the row itself is returned to the base list
        // view.
        View view = inflater.inflate(R.layout.card_linked_citizen_records, viewGroup, false);
        TextViewAdapter.installViewModel(view, R.id.linked_citizen_records_citizen_name, itemViewModel.getCitizenNameLabelWidgetViewModel());
        // The whole row carries the click, not only the name text.
        ViewClickAdapter.installViewModel(view, itemViewModel.getNavigationModel());
        return view;
    }

}
