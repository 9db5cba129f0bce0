/*
 * Orders request cards by request date, passing second before first so the order
 * DateUtil.compareToNullsFirst gives is reversed.
 */
package com.privivio.cura.client.component.request.card;

import com.privivio.cura.client.core.util.DateUtil;

import java.util.Comparator;

public final class RequestComparator implements Comparator<AbstractRequestCardItemViewModel> {

	@Override
	public int compare(final AbstractRequestCardItemViewModel first, final AbstractRequestCardItemViewModel second) {
		return DateUtil.compareToNullsFirst(second.getRequest().getRequestDate(), first.getRequest().getRequestDate());
	}
}
