/*
 * Inflates one case row for a request card and binds its text views, paperclip icon, popup menu
 * and unfinished-documentation marker to the matching models of a CaseItemViewModel, so the row
 * follows those models as they change.
 */
package com.privivio.cura.client.component.request.card;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.request.model.CaseItemViewModel;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.adapter.UnfinishedDocumentationAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.PopupMenuAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;

public class RequestCardCaseItemViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<CaseItemViewModel> {

	@Override
	public View createView(ViewGroup container, LayoutInflater inflater, CaseItemViewModel item) {
		// Passing false returns the row unattached, with layout params taken from the container,
		// so the list adapter that called createView decides where it is added.
		View caseView = inflater.inflate(R.layout.item_request_card_case_view, container, false);
		TextViewAdapter.installViewModel(caseView, R.id.request_card_case_type_parent_type_name, item.getCaseTypeHeaderStringModel());
		TextViewAdapter.installViewModel(caseView, R.id.request_card_case_type_name, item.getCaseTypeStringModel());
		TextViewAdapter.installViewModel(caseView, R.id.request_card_case_status, item.getStatusCaseItemStringModel());
		TextViewAdapter.installViewModel(caseView, R.id.request_card_case_desicion_type, item.getDecisionCaseItemStringModel());
		TextViewAdapter.installViewModel(caseView, R.id.request_card_case_comment, item.getCommentViewModel());
		// The icon is drawn first in the primary color; the next line then ties its visibility to
		// the case's attachment model.
		IconicsImageViewAdapter.installColoredIcon(caseView, R.id.case_paper_clip_icon, CommunityMaterial.Icon3.cmd_paperclip, com.privivio.cura.client.androidcore.R.color.curaColorPrimary);
		VisibilityAdapter.installViewModel(caseView, R.id.case_paper_clip_icon, item.getAttachmentViewModelOnCase());
		PopupMenuAdapter.installViewModelWithAutoVisibility(caseView, R.id.request_card_case_type_item_button, item.getActions());
		// Binds to the inflated row as a whole rather than to a single child id.
		UnfinishedDocumentationAdapter.installUnfinishedDocumentationModel(caseView, item.getUnfinishedDocumentationViewModel());
		return caseView;
	}
}
