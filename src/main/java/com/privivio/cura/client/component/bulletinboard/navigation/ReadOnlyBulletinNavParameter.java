/*
 * Carries a notice for read-only display together with the target to navigate to afterwards. The
 * base constructor gets null, and the only constructor needs both values, though the setter can
 * replace the notice.
 */
package com.privivio.cura.client.component.bulletinboard.navigation;

import com.privivio.cura.client.core.domain.bulletinboard.NoticeDTO;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;

public class ReadOnlyBulletinNavParameter extends ReadOnlyNavigationParameter {
	private NoticeDTO noticeDTO;


	public void setNoticeDTO(NoticeDTO noticeDTO) {
		this.noticeDTO = noticeDTO;
	}

	public NoticeDTO getNoticeDTO() {
		return noticeDTO;
	}

	public ReadOnlyBulletinNavParameter(NoticeDTO noticeDTO, NavigationTarget navigationTargetBack) {
		super(null);
		this.noticeDTO = noticeDTO;
		this.setNavigateToAfter(navigationTargetBack);
	}
}
