/*
 * Builds the on-screen card that lists record access usages: the base list view receives the card
 * view model and the card title, and uses createItemView to make one row from an item view model.
 */
package com.privivio.cura.client.component.recordaccess;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListView;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;

public class RecordAccessUsageCardView extends AbstractCitizenContextCardListView<RecordAccessUsageCardViewModel, RecordAccessUsageCardItemViewModel>
{
   public RecordAccessUsageCardView(Context context)
   {
      super(context);
   }

   public RecordAccessUsageCardView(Context context, RecordAccessUsageCardViewModel viewModel)
   {
      super(context, viewModel, R.string.record_access_usage_card_title);
   }

   @Override
   protected View createItemView(ViewGroup parent, LayoutInflater layoutInflater, RecordAccessUsageCardItemViewModel item)
   {
      // attachToRoot is false, so the row is returned unattached and parent only supplies layout
      // parameters; the four text fields are then bound to the item's labels and the whole row
      // gets the item's click action.
      View view = layoutInflater.inflate(R.layout.card_citizen_record_access_usage, parent, false);

      TextViewAdapter.installViewModel(view, R.id.record_access_usage_period, item.getPeriod());
      TextViewAdapter.installViewModel(view, R.id.record_access_usage_creator, item.getCreator());
      TextViewAdapter.installViewModel(view, R.id.record_access_usage_purpose, item.getPurpose());
      TextViewAdapter.installViewModel(view, R.id.record_access_usage_created, item.getCreated());

      ViewClickAdapter.installClickListener(view, item.getOnClickAction());

      return view;
   }
}
