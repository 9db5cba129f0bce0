/*
 * Builds one list row for a label-and-text view model by inflating either a vertical or a
 * horizontal layout and binding its two text views.
 */
package com.privivio.cura.client.component.delivery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.general.LabelWithTextItemViewModel;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;

public class CreateDeliveryInstructionsComponentsItem implements LinearLayoutListAdapter.CreateListItemViewAction<LabelWithTextItemViewModel> {

    @Override
    public View createView(ViewGroup parent, LayoutInflater layoutInflater, LabelWithTextItemViewModel viewModel) {
        // The view model's vertical flag picks the layout: true gives
        // item_label_with_text_vertical and false the horizontal one. Both layouts must contain
        // the label and text ids bound below.
        final int layoutId =
                viewModel.isShouldAlignVertical() ? R.layout.item_label_with_text_vertical : R.layout.item_label_with_text_horizontal;

        View view = layoutInflater.inflate(layoutId, parent, false);
        TextViewAdapter.installViewModel(view, R.id.label_with_text_item_label, viewModel.getLabelViewModel());
        TextViewAdapter.installViewModel(view, R.id.label_with_text_item_text, viewModel.getTextViewModel());
        return view;
    }
}
