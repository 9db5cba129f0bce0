/*
 * Supplies the request overview screen with its view model and with the factory that builds one
 * view per request. Each request row binds its referral source, cause, received date and owner
 * text, then nests a list of case rows inside the same row. Each case row binds the case type
 * header and name, primary and secondary owner, status and decision type labels, and an unfinished
 * documentation marker. Data flows one way, from the item view models into freshly inflated views,
 * and nothing here keeps state between calls.
 */
package com.privivio.cura.client.component.request.overview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.context.overview.AbstractUserOverviewFragment;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.adapter.UnfinishedDocumentationAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;

/**
 * Fragment for displaying the request/case list.
 */
public class UserRequestOverviewFragment extends AbstractUserOverviewFragment<RequestOverviewDialogViewModel,RequestOverviewRequestItemViewModel> {
   
  @Override
  public RequestOverviewDialogViewModel initializeViewModel() {
    // The view model is not built here; it comes from the shared ServiceLocator, so the fragment
    // works with whatever instance the locator hands out.
    return ServiceLocator.get().getRequestOverviewDialogViewModel();
  }

  @Override
  protected LinearLayoutListAdapter.CreateListItemViewAction<RequestOverviewRequestItemViewModel> getListItemCreateViewAction() {
	// A new action object is returned on every call; it holds no state, so sharing one would work
	// as well.
	return new RequestItemCreateViewAction();
  }
  
  private class RequestItemCreateViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<RequestOverviewRequestItemViewModel> { 
	@Override
	public View createView(ViewGroup parent, LayoutInflater inflater,RequestOverviewRequestItemViewModel viewModel) {
		// Passing false for attachToRoot keeps the row detached from parent while still using
		// parent for layout parameters; the returned view is what the list adapter receives.
		View itemView = inflater.inflate(R.layout.item_request_overview,parent,false);
		TextViewAdapter.installViewModel(itemView, R.id.request_referred_from, viewModel.getReferredFrom());
        TextViewAdapter.installViewModel(itemView, R.id.request_cause, viewModel.getCause());
        TextViewAdapter.installViewModel(itemView, R.id.request_received_date, viewModel.getRequestDate());
        
        TextViewAdapter.installViewModel(itemView, R.id.request_overview_owner, viewModel.getOwner());
                
        // Visibility and the nested list both target request_case_list, so the same container that
        // holds the case rows is shown or hidden by the case visibility model.
        VisibilityAdapter.installViewModel(itemView, R.id.request_case_list, viewModel.getCaseVisibilityModel());
        // Each case view model of this request becomes one child view built by
        // RequestContentSubItemAction, in list order.
        LinearLayoutListAdapter.installAdapter(itemView, R.id.request_case_list, viewModel.getCaseViewModels(),new RequestContentSubItemAction());
        
		return itemView;
	}
  }
  
  private class RequestContentSubItemAction implements LinearLayoutListAdapter.CreateListItemViewAction<RequestOverviewCaseItemViewModel> {
	@Override
	public View createView(ViewGroup parent, LayoutInflater inflater,RequestOverviewCaseItemViewModel viewModel) {
	  View itemView = inflater.inflate(R.layout.item_request_overview_case_view,parent,false);
	  TextViewAdapter.installViewModel(itemView, R.id.request_overview_case_type_parent_type_name, viewModel.getCaseTypeHeaderStringModel());
	  TextViewAdapter.installViewModel(itemView, R.id.request_overview_case_type_name, viewModel.getCaseTypeStringModel());
	
	  TextViewAdapter.installViewModel(itemView,R.id.request_overview_case_owner, viewModel.getOwner());
      TextViewAdapter.installViewModel(itemView,R.id.request_overview_secondary_case_owner, viewModel.getSecondaryOwner());
      TextViewAdapter.installViewModel(itemView,R.id.request_overview_case_status, viewModel.getCaseStatusLabelViewModel());
      TextViewAdapter.installViewModel(itemView,R.id.request_overview_case_desicion_type, viewModel.getDecisionTypeLabelViewModel());
      
      // Unlike the text bindings, this adapter gets the whole row view rather than a single view
      // id.
      UnfinishedDocumentationAdapter.installUnfinishedDocumentationModel(itemView, viewModel.getUnfinishedDocumentationViewModel());
		
	  return itemView;
	}
  } 
}
