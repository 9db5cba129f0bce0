/*
 * Selects how far back a discharged-citizen search looks: seven days or one day.
 */
package com.privivio.cura.client.core.domain.administrativeoverview;

public enum AdministrativeOverviewDischargedPeriodEnum
{
	LAST7DAYS, LAST24HOURS
}
