/*
 * Card view for one picker item: it inflates the item layout into itself, binds the label model to
 * the name text view and binds the whole card's clicks to the item's chosen button model.
 */
package com.privivio.cura.client.component.singlepicker;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;

public class SinglePickerTextBasedItemView extends CardView {

    public SinglePickerTextBasedItemView(@NonNull FragmentActivity context, @NonNull LayoutInflater inflater, @NonNull SinglePickerTextBasedItemViewModel viewModel) {
        super(context);
        // Passing this as root attaches the inflated layout inside the card, so the text view is
        // looked up within the card.
        View view = inflater.inflate(R.layout.item_single_picker_text, this);
        TextViewAdapter.installViewModel(view, R.id.single_picker_item_name, viewModel.getLabelModel());
        // The click model is bound to the card itself, not the text view, so a tap anywhere on the
        // card chooses the item.
        ViewClickAdapter.installViewModel(this, viewModel.getChosenButtonModel());
    }
}
