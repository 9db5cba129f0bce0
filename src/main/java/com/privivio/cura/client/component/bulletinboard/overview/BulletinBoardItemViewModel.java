/*
 * Flattens a NoticeDTO into display data for one row of the bulletin board: title, message,
 * upper-cased organization names, a sub-header with dates and creator, and a highlight state. The
 * create method fills the fields; on a bare instance the fields are null, so getDetails and the
 * date-based methods fail.
 */
package com.privivio.cura.client.component.bulletinboard.overview;

import com.privivio.cura.client.core.domain.bulletinboard.NoticeDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightType;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraNotice;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.io.Serializable;
import java.util.Date;
import java.util.stream.Collectors;

public class BulletinBoardItemViewModel implements Serializable {
	private Date startDate;

	private String details;
	private String title;
	private String message;
	private Date endDate;
	private boolean isImportant;
	private Reference<CuraNotice> id;
	private String creatorName;

	public Date getStartDate() {
		return startDate;
	}

	public LabelWidgetViewModel getTitle() {
		return new LabelWidgetViewModel(title);
	}

	public LabelWidgetViewModel getDetails() {
		// Details holds the organization display names joined with ", ", so a notice with no
		// organizations gives an empty label.
		return new LabelWidgetViewModel(details.toUpperCase());
	}

	public LabelWidgetViewModel getMessage() {
		return new LabelWidgetViewModel(message);
	}

	public Reference<CuraNotice> getReference() {
		return id;
	}

	/**
	 * Only notices marked important whose start lies within the last month and not after now are
	 * highlighted. For example, an important notice that started ten days ago gets INFORMATION,
	 * while one that started forty days ago or starts tomorrow gets NO_HIGHLIGHT.
	 */
	public ItemHighlightViewModel getHighLightViewModel() {
		var now = new Date();
		var monthBeforeNow = DateUtil.addMonth(now, -1);
		boolean important = !startDate.after(monthBeforeNow) || !isImportant || startDate.after(now) ? false : true;
		return new ItemHighlightViewModel(important ? ItemHighlightType.INFORMATION : ItemHighlightType.NO_HIGHLIGHT);
	}

	/**
	 * Future notices get the future start label and the seen-by-user text but no creator. Current
	 * notices get the plain start label, then the "by" text and the creator name. Both end with "
	 * - ", the end label and the end date, and every date uses DATE_FULL_YEAR.
	 */
	public LabelWidgetViewModel getSubHeader(ResourceManager resourceManager) {
		var futureDate = isFutureNotice();
		String date = resourceManager.getResource(futureDate ? "bulletin_board_item_start_future" : "bulletin_board_item_start") + " " + DateUtil.DATE_FULL_YEAR.format(startDate) + " " +
				(futureDate ? resourceManager.getResource("bulletin_board_item_seen_by_user") : "");
		String endDateString = DateUtil.DATE_FULL_YEAR.format(endDate);
		return new LabelWidgetViewModel(date + (!futureDate ? resourceManager.getResource("bulletin_board_item_by") + " " + creatorName : "") + " - " + resourceManager.getResource("bulletin_board_item_end") + " " + endDateString);
	}

	/**
	 * Compares by day through DateUtil.isAfterDay, whereas the highlight check compares exact
	 * times.
	 */
	public boolean isFutureNotice() {
		return DateUtil.isAfterDay(startDate, new Date());
	}

	/**
	 * notice.organization, notice.id and notice.creator must be non-null, because each is
	 * dereferenced here.
	 */
	public static BulletinBoardItemViewModel create(NoticeDTO notice) {
		BulletinBoardItemViewModel viewModel = new BulletinBoardItemViewModel();
		viewModel.details = notice.organization.stream().map(o -> o.display).collect(Collectors.joining(", "));
		viewModel.endDate = notice.endDate;
		viewModel.startDate = notice.startDate;
		viewModel.message = notice.message;
		viewModel.title = notice.title;
		viewModel.isImportant = notice.important;
		viewModel.id = notice.id.getReference();
		viewModel.creatorName = notice.creator.name;
		return viewModel;
	}
}
