/*
 * Shows one admission report as read-only HTML in a dialog. loadDataForNeverEditable fetches the
 * report by the navigation id and the current citizen, and modelToViewModel pushes its HTML, or a
 * localized status message when no report is present, into a web view model that the view reads
 * through getReportHTMLModel. Saving always throws, and unsaved changes are always reported as
 * none.
 */
package com.privivio.cura.client.component.correspondence.reportofadmission;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.domain.communication.ReportOfAdmissionDialogModel;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ReportOfAdmissionService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.widget.WebViewWidgetViewModel;

import javax.inject.Inject;

/**
 * View Model responsible for the admission report in HTML format. This view is
 * not editable.
 *
 */
public class ReportOfAdmissionAsHTMLViewModel extends DialogViewModel2<ReportOfAdmissionDialogModel> {
	
	private final ReportOfAdmissionService reportOfAdmissionService;
	private final ResourceManager resourceManager;
	private final CitizenContext citizenContext;
	/**
	 * Created once in the constructor and rewritten on every modelToViewModel call, so the view
	 * can bind to this one object for the dialog's lifetime.
	 */
	private final WebViewWidgetViewModel communicationHTMLModel;
	
	
	@Inject
	public ReportOfAdmissionAsHTMLViewModel(ReportOfAdmissionService reportOfAdmissionService,
											ResourceManager resourceManager,
											CitizenContext citizenContext) {
		super();
		this.reportOfAdmissionService = reportOfAdmissionService;
		this.resourceManager = resourceManager;
		this.citizenContext = citizenContext;
		this.communicationHTMLModel = new WebViewWidgetViewModel();
	}

	@Override
	protected ReportOfAdmissionDialogModel viewModelToModel(ReportOfAdmissionDialogModel model) {
		// Intentionally left blank
		return model;
	}

	@Override
	protected void saveModel(ReportOfAdmissionDialogModel model) throws ServiceException {
		throw new UnsupportedOperationException("Saving an html report is not supported.");
	}

	/**
	 * Both ids are needed: the report id comes from navigation and the citizen id from the citizen
	 * context at call time, so a current citizen must be set before loading.
	 */
	@Override
	protected ReportOfAdmissionDialogModel loadDataForNeverEditable(NeverEditableNavigationParameter parameter) throws ServiceException {
		return reportOfAdmissionService.findReportOfAdmission(parameter.getId(), citizenContext.getCurrentCitizenReference().getId());
	}

	@Override
	protected void modelToViewModel(ReportOfAdmissionDialogModel model) {
		// A model without a report shows the message found under the given resource key instead of
		// empty HTML.
		if(model.hasAdmissionReport()) {
			communicationHTMLModel.setValue(model.getHTML());
		} else {
			communicationHTMLModel.setValue(resourceManager.getResource("admission_report_status_sending_html_message"));
		}
	}
	
	/**
	 * Returning false reports no changes for any model, since nothing in this dialog can be
	 * edited.
	 */
	@Override
	protected boolean hasUnsavedChanges(ReportOfAdmissionDialogModel model) {
		return false;
	}
	
	public WebViewWidgetViewModel getReportHTMLModel() {
		return communicationHTMLModel;
	}
}
