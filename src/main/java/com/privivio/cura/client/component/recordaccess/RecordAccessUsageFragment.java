/*
 * Detail screen for one record access usage. On first creation the view model is initialised from
 * the activity's navigation parameter; after recreation it is restored from view model storage
 * through a pointer kept in the saved bundle. Each widget is then bound to its part of the view
 * model, and the categories are listed as bulleted rows. onSaveInstanceState stores the view
 * model's state in view model storage and puts only the returned pointer into the bundle.
 */
package com.privivio.cura.client.component.recordaccess;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.filesystem.StoragePointer;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.uihelpers.adapter.FragmentChangeActivityTitleAdapter;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePickerAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TimestampAdapter;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

import java.io.Serializable;

public class RecordAccessUsageFragment extends Fragment
{
   /**
    * Serves as the bundle key and is also passed as the key to storeWithFragmentOverwrite.
    */
   private static final String PERSISTENT_MODEL = "RecordAccessUsageFragment";
   private final ViewModelStorage viewModelStorage = ServiceLocator.get().getViewModelStorage();
   private RecordAccessUsageViewModel viewModel;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
   {
      // A view model is fetched again on every onCreateView, replacing the previous field value;
      // its state then comes from storage or from navigation, never both.
      viewModel = ServiceLocator.get().getRecordAccessUsageViewModel();

      View view = inflater.inflate(R.layout.record_access_usage_fragment, container, false);

      // A non-null bundle means the fragment is being recreated, for example after rotation; the
      // cast assumes the pointer that onSaveInstanceState stored under the same key.
      if (savedInstanceState != null)
      {
         StoragePointer storagePointer = (StoragePointer) savedInstanceState.getSerializable(PERSISTENT_MODEL);
         Serializable storage = viewModelStorage.retrieve(storagePointer);
         viewModel.restoreInstanceState(storage);
      }
      else
      {
         viewModel.initialize(ActivityBase.getNavigationParameter(getActivity()));
      }

      FragmentChangeActivityTitleAdapter.installViewModel(this, view, viewModel.getTitleViewModel());
      DateAndTimePickerAdapter.installViewModel(view, R.id.record_access_usage_start_date, viewModel.getStartDate());
      DateAndTimePickerAdapter.installViewModel(view, R.id.record_access_usage_end_date, viewModel.getEndDate());
      EditTextAdapter.installViewModel(view, R.id.record_access_usage_purpose, viewModel.getPurpose());
      EditTextAdapter.installViewModel(view, R.id.record_access_usage_included_in_report, viewModel.getIncluded());
      LinearLayoutListAdapter.installAdapter(view, R.id.record_access_usage_categories, viewModel.getCategories(), new RecordAccessCategoryViewAction());
      TimestampAdapter.installViewModel(view, R.id.record_access_usage_timestamp, viewModel.getCreatedTimestampViewModel());

      // This fragment contributes no options menu items.
      setHasOptionsMenu(false);
      return view;
   }

   @Override
   public void onSaveInstanceState(Bundle outState)
   {
      Serializable saveInstanceState = viewModel.getSaveInstanceState();
      outState.putSerializable(PERSISTENT_MODEL, viewModelStorage.storeWithFragmentOverwrite(PERSISTENT_MODEL, saveInstanceState));
      super.onSaveInstanceState(outState);
   }

   private class RecordAccessCategoryViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<String>
   {
      @Override
      public View createView(ViewGroup parent, LayoutInflater layoutInflater, String category)
      {
         View view = layoutInflater.inflate(R.layout.record_access_usage_category_item, parent, false);
         // Prefixes each category with a bullet and spaces, so "Reading" becomes " • Reading".
         String itemViewText = " \u2022 " + category;
         TextViewAdapter.installViewModel(view, R.id.record_access_usage_category_list_item, new LabelWidgetViewModel(itemViewText));
         return view;
      }
   }
}
