/*
 * Shows a banner with the time of the current citizen's last FSK synchronization, plus a button
 * that opens the reported issues in an HTML dialog when that synchronization listed any. Loading
 * goes through the parent card-list view model. getDataInBackground yields no rows.
 * getAdditionalData loads the citizen and, unless the citizen has a replacement id, the FSK flag,
 * and wraps both in a CitizenLastFskUpdateDateAndCprInfoModel. updateUIWithAdditionalData turns
 * that model into the banner text, the visibility of the text and the error button, and
 * fskErrorText. The error button's callback reads fskErrorText when clicked, so the dialog always
 * shows what the most recent update stored.
 */
package com.privivio.cura.client.component.citizeninfo.citizenmasterdata;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.domain.masterdata.CitizenFSKFlagDTO;
import com.privivio.cura.client.core.domain.masterdata.IssueDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.FskSynchronizedFlagService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.FSKNavigationService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CitizenFskSynchronizedFlag;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.apache.commons.lang3.time.FastDateFormat;

public class CitizenMasterdataFskSyncDateBannerViewModel extends AbstractCitizenContextCardListViewModel<Void> {

	/**
	 * The banner text starts GONE, so nothing is shown until a flag has been loaded and applied.
	 */
	private final TextValueWidgetViewModel bannerTextViewModel = new TextValueWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
	/**
	 * The navigation button is built without a GONE visibility model, unlike the error button
	 * below.
	 */
	private final ButtonViewModel bannerButtonViewModel = new ButtonViewModel(new BannerFskButtonCallback());
	/**
	 * The error button starts GONE and becomes visible only when updateUIWithAdditionalData finds
	 * issues.
	 */
	private final ButtonViewModel bannerFSKErrorButtonViewModel = new ButtonViewModel(new BannerFskErrorButtonCallback(), new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
	private final FskSynchronizedFlagService fskSynchronizedFlagService;
	private final FSKNavigationService fskNavigationService;
	private final ResourceManager resourceManager;
	private final CitizenService citizenService;
	/**
	 * Holds the HTML from getFskErrorText for the latest flag, or null when there is none. It is
	 * written during the UI update and read later by BannerFskErrorButtonCallback.
	 */
	private String fskErrorText;

	@Inject
	public CitizenMasterdataFskSyncDateBannerViewModel(FskSynchronizedFlagService fskSynchronizedFlagService, CuraBus bus, AsyncExecutor executor, DialogService dialogService, CitizenContext citizenContext, UserContext userContext, FSKNavigationService fskNavigationService, ResourceManager resourceManager, CitizenService citizenService) {
		super(bus, executor, dialogService, citizenContext, userContext);

		this.fskSynchronizedFlagService = fskSynchronizedFlagService;
		this.fskNavigationService = fskNavigationService;
		this.resourceManager = resourceManager;
		this.citizenService = citizenService;
	}

	@Override
	protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
		return Arrays.<Class<? extends FhirWrapper<? extends BaseResource>>> asList(CitizenFskSynchronizedFlag.class);
	}

	@Override
	protected List<Void> getDataInBackground() throws ServiceException {
		// The card has no list rows, so all of its content comes from getAdditionalData.
		return Collections.emptyList();
	}

	@Override
	protected Object getAdditionalData() throws ServiceException {
		CuraCitizen citizen = citizenService.findCitizenById(citizenContext.getCurrentCitizenId().getIdDt());
		// When the citizen has a replacement id, the FSK flag is not fetched. The null flag then
		// makes updateUIWithAdditionalData hide the banner.
		boolean hasId = new Citizen(citizen).hasReplacementId();
		CitizenFSKFlagDTO fskFlagDTO = hasId ? null : fskSynchronizedFlagService.getCitizenFSKFlag(citizenContext.getCurrentCitizenId());
		return new CitizenLastFskUpdateDateAndCprInfoModel(fskFlagDTO, hasId);
	}

	/**
	 * A null flag hides the banner text and the error button and clears fskErrorText, so a later
	 * load with a null flag does not keep the previous sync date.
	 */
	@Override
	protected void updateUIWithAdditionalData(Object additionalData) {
		CitizenLastFskUpdateDateAndCprInfoModel cprInfoModel = (CitizenLastFskUpdateDateAndCprInfoModel) additionalData;
		if (cprInfoModel.getCitizenFSKFlag() != null) {
			// Formats the sync time as day.month.year with a 24-hour hours:minutes time, using the
			// default locale.
			String syncDate = FastDateFormat.getInstance("dd.MM.yyyy HH:mm", Locale.getDefault()).format(cprInfoModel.getCitizenFSKFlag().lastSynchronizationDate);
			bannerTextViewModel.setValue(resourceManager.getResource("fsk_banner_text", syncDate));
			// The text is shown but disabled, so it displays without being editable.
			bannerTextViewModel.setVisibleAndDisabled();
			// getFskErrorText calls isEmpty on the issues list, so the flag must carry a non-null
			// list, even an empty one.
			fskErrorText = getFskErrorText(cprInfoModel.getCitizenFSKFlag().issues);
			// The error button is shown only while the latest flag reports issues.
			if (fskErrorText != null) {
				bannerFSKErrorButtonViewModel.getVisibilityAndEnablementViewModel().setVisibleAndEnabled();
			} else {
				bannerFSKErrorButtonViewModel.getVisibilityAndEnablementViewModel().setGone();
			}
		} else {
			bannerTextViewModel.setGone();
			fskErrorText = null;
			bannerFSKErrorButtonViewModel.getVisibilityAndEnablementViewModel().setGone();
		}
	}

	/**
	 * Returns null for an empty list, and the caller treats null as "no issues". Otherwise it
	 * builds one HTML string. For issues with messages A and B the result is
	 * "<html><br/>A<br/>B<br/><hr>" followed by a colored span holding the localized
	 * fsk_error_goto_fsk_page text, then "</span></html>".
	 */
	private String getFskErrorText(List<IssueDTO> issues) {
		if (!issues.isEmpty()) {
			StringBuilder errorTextBuilder = new StringBuilder("<html><br/>");
			for (IssueDTO issueDTO : issues) {
				errorTextBuilder.append(issueDTO.message);
				errorTextBuilder.append("<br/>");
			}
			errorTextBuilder.append("<hr>");
			errorTextBuilder.append("<span style=\"color: #").append("F16255").append("\">");
			errorTextBuilder.append(resourceManager.getResource("fsk_error_goto_fsk_page"));
			errorTextBuilder.append("</span>");
			errorTextBuilder.append("</html>");
			return errorTextBuilder.toString();
		}
		return null;
	}

	@Override
	public HelpIdEnum getHelpId() {
		return HelpIdEnum.CITIZEN_FSK_LAST_UPDATE_BANNER_WEB;
	}

	public TextValueWidgetViewModel getBannerTextViewModel() {
		return bannerTextViewModel;
	}

	public ButtonViewModel getBannerButtonViewModel() {
		return bannerButtonViewModel;
	}

	public ButtonViewModel getBannerFSKErrorButtonViewModel() {
		return bannerFSKErrorButtonViewModel;
	}

	/**
	 * This is an inner class rather than a static one, so onClick can reach the outer instance's
	 * fskNavigationService.
	 */
	private class BannerFskButtonCallback implements ButtonViewModelCallback {

		@Override
		public void onClick() {
			fskNavigationService.navigateToFSK();
		}
	}

	private class BannerFskErrorButtonCallback implements ButtonViewModelCallback {

		@Override
		public void onClick() {
			// Shows whatever fskErrorText holds at the moment of the click, titled and labelled
			// with the two localized resources.
			dialogService.showHtmlMessage(fskErrorText, resourceManager.getResource("fsk_error_messag_from_fsk"), resourceManager.getResource("fsk_error_close"), false);
		}
	}
}
