/*
 * Holds one citizen's cash holding account state, its running balance and last issued receipt
 * number; citizenId and id are inherited from DTO.
 */
package com.privivio.cura.client.core.domain.economy;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.dto.DTO;

import java.math.BigDecimal;

public class CashHoldingDTO extends DTO {
	private BigDecimal balance;
	/**
	 * Null means no receipt issued yet; the next entry then gets receipt 1.
	 */
	private Integer currentReceiptNumber;

	public CashHoldingDTO() {
	}

	public CashHoldingDTO(BigDecimal balance, FHIRId citizenId) {
		this.balance = balance;
		this.citizenId = citizenId;
	}

	public BigDecimal getBalance() {
		return balance;
	}

	public void setBalance(BigDecimal balance) {
		this.balance = balance;
	}

	public Integer getCurrentReceiptNumber() {
		return currentReceiptNumber;
	}

	public void setCurrentReceiptNumber(Integer currentReceiptNumber) {
		this.currentReceiptNumber = currentReceiptNumber;
	}
}
