/*
 * Holds the table of order overview rows that the service's order search builds.
 */
package com.privivio.cura.client.core.domain.orderoverview;

import com.privivio.cura.client.core.dto.TableDTO;

import java.io.Serializable;

public class OrderOverviewDTO extends TableDTO<OrderOverviewRowDTO> implements Serializable {

}
