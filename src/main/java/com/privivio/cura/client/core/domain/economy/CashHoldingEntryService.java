/*
 * Reads, saves and certifies cash holding entries against the FHIR server and keeps each entry's
 * account balance and receipt number in step. Saving first recalculates the account from the
 * entry, then writes the account and the entry together. If the server rejects a unique
 * constraint, it retries once with freshly read account state. Reads search entries with their
 * certifier included, look up created and updated timestamps through TimestampService, and map
 * each entry with that information.
 */
package com.privivio.cura.client.core.domain.economy;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.resource.OperationOutcome;
import ca.uhn.fhir.rest.gclient.ICriterion;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.server.exceptions.UnprocessableEntityException;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.TimestampDTO;
import com.privivio.cura.client.core.dto.DTOService;
import com.privivio.cura.client.core.dto.ParameterDTO;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.services.api.resources.CuraSearches;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCashHoldingAccount;
import com.privivio.cura.services.api.resources.wrapper.CuraCashHoldingEntry;
import com.privivio.cura.services.api.valuesets.TransactionType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class CashHoldingEntryService {
	/**
	 * Every entry search asks the server to include the referenced certifier along with each
	 * entry.
	 */
	private final List<Include> includes = Arrays.asList(CuraCashHoldingEntry.INCLUDE_CERTIFYBY);

	private final FhirServiceWrapper fhirServiceWrapper;

	private final DTOService<CashHoldingEntryDTO, CuraCashHoldingEntry> dtoCashHoldingEntryService;
	private final CashHoldingEntryMapper cashHoldingEntryMapper;

	private final CashHoldingService cashHoldingService;
	private final CashHoldingMapper cashHoldingMapper;

	private final DTOService<CashHoldingDTO, CuraCashHoldingAccount> dtoCashHoldingAccountService;

	private final TimestampService timestampService;

	@Inject
	public CashHoldingEntryService(
			FhirServiceWrapper fhirServiceWrapper,
			DTOService<CashHoldingEntryDTO, CuraCashHoldingEntry> dtoCashHoldingEntryService,
			DTOService<CashHoldingDTO, CuraCashHoldingAccount> dtoCashHoldingAccountService,
			CashHoldingService cashHoldingService,
			TimestampService timestampService) {
		this.dtoCashHoldingEntryService = dtoCashHoldingEntryService;
		this.fhirServiceWrapper = fhirServiceWrapper;
		// Both mappers are created here rather than injected, and every call reuses them.
		this.cashHoldingEntryMapper = new CashHoldingEntryMapper();
		this.cashHoldingService = cashHoldingService;
		this.cashHoldingMapper = new CashHoldingMapper();
		this.dtoCashHoldingAccountService = dtoCashHoldingAccountService;
		this.timestampService = timestampService;
	}

	/**
	 * Searches by the id part alone and maps the first match, or returns null when none is found;
	 * the timestamp maps are built from the same search result, so
	 * mapWrapperToDTOWithPractitionersInfo finds this entry's key.
	 */
	public CashHoldingEntryDTO get(final FHIRId id) throws ServiceException {
		List<CuraCashHoldingEntry> entries = fhirServiceWrapper.searchForType(CuraCashHoldingEntry.class, includes, BaseResource.RES_ID.matches().value(id.getIdPart()));
		Map<String, TimestampDTO> createdByPractitionerInfoMap = getCreatedByPractitionerInfoMap(entries);
		Map<String, TimestampDTO> certifiedByPractitionerInfoMap = getCertifiedByPractitionerInfoMap(entries);

		return entries.stream()
				.map(cashHoldingEntry -> cashHoldingEntryMapper.mapWrapperToDTOWithPractitionersInfo(cashHoldingEntry, createdByPractitionerInfoMap, certifiedByPractitionerInfoMap))
				.findFirst()
				.orElse(null);
	}

	/**
	 * Retries exactly once when the server reports a unique constraint violation. This typically
	 * happens when the account state used (for example, the receipt number) is stale. Other
	 * failures are rethrown to the caller.
	 */
	public CashHoldingEntryDTO save(CashHoldingEntryDTO cashHoldingEntryDTO) throws ServiceException {
		try {
			saveWithoutRetry(cashHoldingEntryDTO);
		} catch (ServiceException ex) {
			// On retry the DTO's account is replaced by a fresh read, so saveWithoutRetry
			// recomputes balance and receipt number from current values instead of the ones the
			// failed attempt already advanced.
			if (needRetryOnException(ex)) {
				// Retry once with the citizen's current account state
				CashHoldingDTO account = cashHoldingService.getCashHoldingAccountByCitizen(cashHoldingEntryDTO.getCashHoldingAccount().citizenId).stream().findFirst().orElse(null);
				// With no account found for the citizen, the retry is skipped and the original
				// failure is rethrown.
				if (account != null) {
					cashHoldingEntryDTO.setCashHoldingAccount(account);
					// A failure here propagates to the caller; there is no second retry.
					saveWithoutRetry(cashHoldingEntryDTO);
				} else {
					throw ex;
				}
			} else {
				throw ex;
			}
		}
		// Returns the same DTO, now carrying the new balance, the receipt number and, for a new
		// entry, the create date.
		return cashHoldingEntryDTO;
	}

	/**
	 * Returns entries newest first by create date, which every entry must have, since the
	 * comparator reads it without a null check.
	 */
	public List<CashHoldingEntryDTO> getCashHoldingTableOverviewEntries(FHIRId cashHoldingAccountId) throws ServiceException {
		List<CuraCashHoldingEntry> cashHoldingEntriesList = getCashHoldingEntriesForAccount(cashHoldingAccountId);
		Map<String, TimestampDTO> createdByPractitionerInfoMap = getCreatedByPractitionerInfoMap(cashHoldingEntriesList);
		Map<String, TimestampDTO> certifiedByPractitionerInfoMap = getCertifiedByPractitionerInfoMap(cashHoldingEntriesList);

		return cashHoldingEntriesList.stream()
				.map(cashHoldingEntry -> cashHoldingEntryMapper.mapWrapperToDTOWithPractitionersInfo(cashHoldingEntry, createdByPractitionerInfoMap, certifiedByPractitionerInfoMap))
				.sorted(Comparator.comparing(CashHoldingEntryDTO::getCreatedDate).reversed())
				.collect(Collectors.toList());
	}

	/**
	 * Saves only the entry, not the account, and does not recalculate balance or receipt number;
	 * the entry is then read back to pick up its certifier details.
	 */
	public CashHoldingEntryDTO certifyEntry(CashHoldingEntryDTO cashHoldingEntryDTO) throws ServiceException {
		dtoCashHoldingEntryService.save(new ParameterDTO(cashHoldingEntryDTO, CuraCashHoldingEntry.class, cashHoldingEntryMapper));
		return get(cashHoldingEntryDTO.id);
	}

	private Map<String, TimestampDTO> getCreatedByPractitionerInfoMap (List<CuraCashHoldingEntry> cashHoldingEntriesList) throws ServiceException {
		return changeKeyFromWrapperToId(timestampService.getClientCreatedTimestampFor(cashHoldingEntriesList));
	}

	private Map<String, TimestampDTO> getCertifiedByPractitionerInfoMap (List<CuraCashHoldingEntry> cashHoldingEntriesList) throws ServiceException {
		return changeKeyFromWrapperToId(timestampService.getClientUpdatedTimestampFor(cashHoldingEntriesList));
	}

	/**
	 * Rekeys by each resource's id part; Collectors.toMap throws IllegalStateException if two
	 * resources share an id part.
	 */
	private Map<String, TimestampDTO> changeKeyFromWrapperToId(Map<? extends FhirWrapper, TimestampDTO> practitionerInfoMap) {
		return practitionerInfoMap.entrySet().stream()
				.collect(Collectors.toMap(nameInfo -> nameInfo.getKey().getId().getIdPart(), nameInfo -> nameInfo.getValue()));
	}

	public List<CuraCashHoldingEntry> getCashHoldingEntriesForAccount(FHIRId cashHoldingAccountId) throws ServiceException {
		return getCashHoldingEntriesForAccount(cashHoldingAccountId, null, null);
	}

	public List<CuraCashHoldingEntry> getCashHoldingEntriesForAccount(FHIRId cashHoldingAccountId, Date fromDate, Date to) throws ServiceException {
		if (cashHoldingAccountId == null || cashHoldingAccountId.isEmpty()) {
			throw new ServiceException("cashHoldingAccountId parameter is mandatory");
		}
		return fhirServiceWrapper.searchForType(CuraCashHoldingEntry.class, includes, getSearchCriteria(cashHoldingAccountId, fromDate, to));
	}

	/**
	 * Unlike the overview list, this keeps the timestamp maps keyed by resource and looks each
	 * entry up by the same object the search returned. It copies no practitioner names and leaves
	 * the search order unchanged.
	 */
	public List<CashHoldingEntryDTO> getCashHoldingEntriesDTOForAccount(FHIRId cashHoldingAccountId, Date fromDate, Date to) throws ServiceException {
		List<CuraCashHoldingEntry> cashHoldingEntriesList = getCashHoldingEntriesForAccount(cashHoldingAccountId, fromDate, to);
		Map<? extends FhirWrapper, TimestampDTO> createdTimestamps = timestampService.getClientCreatedTimestampFor(cashHoldingEntriesList);
		Map<? extends FhirWrapper, TimestampDTO> updatedTimestamps = timestampService.getClientUpdatedTimestampFor(cashHoldingEntriesList);

		return cashHoldingEntriesList.stream()
				.map(cashHoldingEntry -> cashHoldingEntryMapper.mapWithTimestamps(cashHoldingEntry, createdTimestamps.get(cashHoldingEntry), updatedTimestamps.get(cashHoldingEntry)))
				.collect(Collectors.toList());
	}

	/**
	 * Retries only when the cause is an UnprocessableEntityException whose operation outcome has
	 * an issue with diagnostics containing unique constraint, compared in lower case.
	 */
	private boolean needRetryOnException(ServiceException ex) {
		if (!(ex.getCause() instanceof UnprocessableEntityException)) {
			return false;
		}

		OperationOutcome operationOutcome = ((OperationOutcome) (((UnprocessableEntityException) ex.getCause()).getOperationOutcome()));
		return operationOutcome.getIssue().stream().anyMatch(
						issue -> issue.getDiagnostics().toLowerCase().contains("unique constraint"));
	}

	private CashHoldingEntryDTO saveWithoutRetry(CashHoldingEntryDTO cashHoldingEntryDTO) throws ServiceException {
		CashHoldingDTO account = cashHoldingEntryDTO.getCashHoldingAccount();
		// Must run before the save so the account written alongside the entry already holds the
		// new balance and receipt number.
		prepareDataForSave(cashHoldingEntryDTO);

		// An account with an id is saved as is, together with the entry.
		if (account.id != null) {

			dtoCashHoldingEntryService.save(
					new ParameterDTO(account, CuraCashHoldingAccount.class, cashHoldingMapper),
					new ParameterDTO(cashHoldingEntryDTO, CuraCashHoldingEntry.class, cashHoldingEntryMapper)
			);
			return cashHoldingEntryDTO;
		}

		// For a new account a wrapper is created first, so its id can be put on account.id before
		// mapping; this lets the entry mapper write the account reference.
		final FhirWrapper cashHoldingAccountResource = dtoCashHoldingAccountService.getNewWrapper(account, CuraCashHoldingAccount.class);
		account.id = new FHIRId(cashHoldingAccountResource.getId());

		dtoCashHoldingEntryService.save(
				new ParameterDTO(account, cashHoldingAccountResource, cashHoldingMapper),
				new ParameterDTO(cashHoldingEntryDTO, CuraCashHoldingEntry.class, cashHoldingEntryMapper)
		);
		return cashHoldingEntryDTO;
	}

	private BigDecimal calculateBalance(CashHoldingEntryDTO cashHoldingEntryDTO) {
		BigDecimal balance;

		// Example: balance 100.00 and amount 25.50 give 125.50 for DEPOSIT and 74.50 for any other
		// type; the account balance must be non-null.
		if (cashHoldingEntryDTO.getTransactionType() == TransactionType.DEPOSIT) {
			balance = cashHoldingEntryDTO.getCashHoldingAccount().getBalance().add(cashHoldingEntryDTO.getAmount());
		} else {
			balance = cashHoldingEntryDTO.getCashHoldingAccount().getBalance().subtract(cashHoldingEntryDTO.getAmount());
		}

		return balance;
	}

	private void prepareDataForSave(CashHoldingEntryDTO cashHoldingEntryDTO) {
		CashHoldingDTO account = cashHoldingEntryDTO.getCashHoldingAccount();
		account.setBalance(calculateBalance(cashHoldingEntryDTO));

		// The create date is stamped only for new entries, so resaving an existing entry keeps its
		// original date.
		if (cashHoldingEntryDTO.id == null) {
			cashHoldingEntryDTO.setCreatedDate(new Date());
		}

		cashHoldingEntryDTO.setCurrentBalance(account.getBalance());
		// Receipt numbers count up per account: none issued gives 1, last receipt 7 gives 8, and
		// the account records the number just used.
		cashHoldingEntryDTO.setReceiptNumber(account.getCurrentReceiptNumber() != null ? account.getCurrentReceiptNumber() + 1 : 1);
		account.setCurrentReceiptNumber(cashHoldingEntryDTO.getReceiptNumber());
	}

	/**
	 * Always filters by the account-entries search and the account id, and adds the create date
	 * bounds, compared to the second, only for non-null dates.
	 */
	private List<ICriterion<? extends IParam>> getSearchCriteria(FHIRId cashHoldingAccount, Date fromDate, Date to) {
		List<ICriterion<? extends IParam>> criteria = new ArrayList<>();

		criteria.add(CuraSearches.CASH_HOLDING_ENTRIES_BY_ACCOUNT);
		criteria.add(CuraCashHoldingEntry.ACCOUNT.hasId(cashHoldingAccount.getIdPart()));
		if (fromDate != null) {
			criteria.add(CuraCashHoldingEntry.CREATEDATE.after().second(fromDate));
		}
		if (to != null) {
			criteria.add(CuraCashHoldingEntry.CREATEDATE.before().second(to));
		}

		return criteria;
	}
}
