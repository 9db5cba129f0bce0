/*
 * Carries the notice to edit, and both constructors hand null to the base constructor; the
 * two-argument form also sets where navigation goes after editing.
 */
package com.privivio.cura.client.component.bulletinboard.navigation;

import com.privivio.cura.client.core.domain.bulletinboard.NoticeDTO;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationTarget;

public class EditBulletinNavigationParameter extends EditNavigationParameter {
	private NoticeDTO noticeDTO;

	public void setNoticeDTO(NoticeDTO noticeDTO) {
		this.noticeDTO = noticeDTO;
	}

	public NoticeDTO getNoticeDTO() {
		return noticeDTO;
	}

	/**
	 * BulletinBoardOverview uses this form to send the user back to the user-context page
	 * afterwards.
	 */
	public EditBulletinNavigationParameter(NoticeDTO noticeDTO, NavigationTarget navigationTargetBack) {
		super(null);
		this.noticeDTO = noticeDTO;
		this.setNavigateToAfter(navigationTargetBack);
	}

	public EditBulletinNavigationParameter(NoticeDTO noticeDTO) {
		super(null);
		this.noticeDTO = noticeDTO;
	}

}
