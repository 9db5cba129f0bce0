/*
 * Reconciles a citizen's locally stored ANM, AFSL, IVAER and TILB questionnaire responses with the
 * schemes SMDB holds for them. syncReportFromSmdb reads the ANM response and fetches its request
 * scheme through SmdbService. It then takes one of three paths: it marks every linked response
 * amended when the ANM scheme is deleted, it cancels the whole set through SmdbReportingService
 * when an already linked AFSL or IVAER has lost its SMDB data, or it rewrites answers from the
 * schemes. Existing responses are read through FhirServiceWrapper and converted with the shared
 * mapper, and new ones are saved through SmdbReportingService. IVAER must be synced before TILB,
 * because the TILB offers are looked up by the IVAER identifier and are linked to its stored id.
 */
package com.privivio.cura.client.core.domain.externalreporting.smdb;

import ca.uhn.fhir.model.dstu2.valueset.QuestionnaireResponseStatusEnum;

import com.fasterxml.jackson.databind.JsonNode;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.domain.externalreporting.smdb.dto.SmdbQuestionnaireResponseDTO;
import com.privivio.cura.client.core.domain.externalreporting.smdb.dto.SmdbReportingMapper;
import com.privivio.cura.client.core.dto.DTOService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.json.JacksonParser;
import com.privivio.cura.services.api.integration.smdb.dto.SmdbFetchSchemeResult;
import com.privivio.cura.services.api.integration.smdb.dto.SmdbFetchSchemeStatus;
import com.privivio.cura.services.api.integration.smdb.dto.SmdbOfferSchemeDTO;
import com.privivio.cura.services.api.integration.smdb.dto.SmdbRequestSchemeDTO;
import com.privivio.cura.services.api.integration.smdb.dto.SmdbTreatmentInitiationSchemeDTO;
import com.privivio.cura.services.api.integration.smdb.mapper.SmdbAfslSchemeMapper;
import com.privivio.cura.services.api.integration.smdb.mapper.SmdbAnmSchemeMapper;
import com.privivio.cura.services.api.integration.smdb.mapper.SmdbIvaerSchemeMapper;
import com.privivio.cura.services.api.integration.smdb.mapper.SmdbTilbSchemeMapper;
import com.privivio.cura.services.api.resources.wrapper.SmdbQuestionnaireResponse;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.valuesets.SmdbQuestionnaireType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class SmdbSyncService {

	/**
	 * Identifier system given to every questionnaire created here; the SMDB scheme id becomes the
	 * identifier value, which is what TILB matching and the offer lookup later compare against.
	 */
	private static final String SMDB_IDENTIFIER_SYSTEM = "https://smdb.dst.dk";
	/**
	 * Saves existing responses, singly or as a list, using mapper as the converter; used for
	 * updates that do not move a response out of AMENDED and for marking responses amended.
	 */
	private final DTOService<SmdbQuestionnaireResponseDTO, SmdbQuestionnaireResponse> dtoService;
	private final FhirServiceWrapper fhirServiceWrapper;
	private final SmdbService smdbService;
	private final SmdbReportingService smdbReportingService;
	/**
	 * One instance converts read resources to DTOs and answer groups to JSON, and is also handed
	 * to every dtoService.save call.
	 */
	private final SmdbReportingMapper mapper = new SmdbReportingMapper();

	@Inject
	public SmdbSyncService(final DTOService dtoService, final FhirServiceWrapper fhirServiceWrapper, final SmdbService smdbService, final SmdbReportingService smdbReportingService) {
		this.dtoService = dtoService;
		this.fhirServiceWrapper = fhirServiceWrapper;
		this.smdbService = smdbService;
		this.smdbReportingService = smdbReportingService;

	}

	/**
	 * Example: the ANM is linked, its scheme has BehandlingAfsluttetDato set, and the context has
	 * no AFSL id. Then afsl stays null and isAfslDeleted is false, so syncAfslQuestionnaire
	 * creates a new AFSL. With no IVAER scheme, syncIvaerQuestionnaire returns null and TILB sync
	 * is skipped.
	 */
	public void syncReportFromSmdb(final SmdbSyncReportContext syncReportContext) throws ServiceException {
		// Fetch the existing ANM questionnaire, if it is missing an identifier
		// do nothing
		final SmdbQuestionnaireResponseDTO anm = readAndMapQuestionnaire(syncReportContext.getAnmQuestionnaireId());
		// An ANM without an identifier has no SMDB scheme to look up, so no response in the
		// context is read or changed.
		if (!hasNonNullIdentifier(anm)) {
			return;
		}

		// Get scheme and check if it has been deleted
		SmdbFetchSchemeResult<SmdbRequestSchemeDTO> requestScheme = smdbService.getRequestSchemeById(anm.identifier.getValue());
		// A deleted ANM scheme leads to amended-marking of each linked response, not to the
		// cancelReport path used for AFSL and IVAER.
		if (requestScheme.getStatus() == SmdbFetchSchemeStatus.DELETED) {
			handleAnmDeleted(anm, syncReportContext);
			return;
		}
		// From here on the scheme, not the local ANM, drives AFSL data and the IVAER lookup; the
		// IVAER is fetched by the scheme's own id.
		final SmdbRequestSchemeDTO anmScheme = requestScheme.getScheme();

		// Get the initial AFSL data report if present - may be null if not used
		SmdbQuestionnaireResponseDTO afsl = null;
		if (syncReportContext.getAfslQuestionnaireId() != null) {
			afsl = readAndMapQuestionnaire(syncReportContext.getAfslQuestionnaireId());
		}

		// Check if AFSL is deleted = report was canceled
		if (isAfslDeleted(afsl, anmScheme)) {
			// Only a local AFSL that is already linked to SMDB, while the scheme no longer carries
			// any closing field, counts as a withdrawal; a missing or unlinked AFSL falls through
			// to normal sync.
			handleSchemeCancellations(syncReportContext);
			return;
		}

		// Get IVAER scheme + data questionnaire
		SmdbFetchSchemeResult<SmdbTreatmentInitiationSchemeDTO> ivaerFetchSchemeResult = smdbService
				.getTreatmentInitiationForRequestScheme(anmScheme.getId().toString());
		// Null when the context has no IVAER id; isIvaerDeleted and syncIvaerQuestionnaire treat
		// null as "no local IVAER".
		SmdbQuestionnaireResponseDTO ivaerQuestionnaire = syncReportContext.getIvaerQuestionnaireId() != null ? readAndMapQuestionnaire(syncReportContext.getIvaerQuestionnaireId()) : null;

		// Check if IVAER is deleted = report was canceled
		if (isIvaerDeleted(ivaerFetchSchemeResult, ivaerQuestionnaire)) {
			// Both checks run before any save, so a cancelled report never has its answers
			// rewritten. A DELETED IVAER scheme without a linked local IVAER does not cancel
			// anything here.
			handleSchemeCancellations(syncReportContext);
			return;
		}

		// Answers are rebuilt from the scheme on every sync, even when nothing changed at SMDB.
		syncAnmQuestionnaire(anm, anmScheme);

		// Sync the AFSL if data is available
		syncAfslQuestionnaire(syncReportContext, afsl, anmScheme, anm.citizenId);

		// Sync the IVAER if scheme is available
		final SmdbQuestionnaireResponseDTO ivaerMappedDto = syncIvaerQuestionnaire(syncReportContext, ivaerQuestionnaire, ivaerFetchSchemeResult.getScheme(), anm.citizenId,
				anmScheme.getBehandlingAnmodningDato());

		// ivaerMappedDto is null when there is no usable IVAER scheme. For a new IVAER it is the
		// value returned by the save, so TILB links use its stored id.
		syncTilbQuestionnaires(syncReportContext.getTilbQuestionnaireIds(), ivaerMappedDto);

	}

	/**
	 * Reads one stored response and converts it with the shared mapper; questionnaireId must be
	 * non-null, since getIdDt is called on it directly.
	 */
	private SmdbQuestionnaireResponseDTO readAndMapQuestionnaire(FHIRId questionnaireId) throws ServiceException {
		SmdbQuestionnaireResponse resource = fhirServiceWrapper.readWithId(SmdbQuestionnaireResponse.class, questionnaireId.getIdDt());
		return mapper.map(resource);
	}

	/**
	 * Replaces the whole answers object with the mapped scheme, so any locally edited answer is
	 * overwritten; saveQuestionnaire returns an amended ANM to COMPLETED.
	 */
	private void syncAnmQuestionnaire(SmdbQuestionnaireResponseDTO anm, SmdbRequestSchemeDTO anmScheme) throws ServiceException {
		SmdbQuestionnaireResponse.Group rootGroup = SmdbAnmSchemeMapper.mapFromRequestScheme(anmScheme);
		anm.questionnaireAnswers = mapper.mapResponseGroupToJsonAnswers(rootGroup);
		saveQuestionnaire(anm);
	}

	/**
	 * True only for a linked AFSL (identifier set) whose scheme has none of the three closing
	 * fields; a null afsl always gives false.
	 */
	private boolean isAfslDeleted(SmdbQuestionnaireResponseDTO afsl, final SmdbRequestSchemeDTO anmScheme) {
		return hasNonNullIdentifier(afsl) && !hasAfslData(anmScheme);
	}

	private boolean hasNonNullIdentifier(SmdbQuestionnaireResponseDTO report) {
		// Null-safe in order: the report, then its identifier, then the identifier value.
		return report != null && report.identifier != null && report.identifier.getValue() != null;
	}

	private void syncAfslQuestionnaire(SmdbSyncReportContext syncReportContext, SmdbQuestionnaireResponseDTO afsl, SmdbRequestSchemeDTO anmScheme, FHIRId citizenId) throws ServiceException {
		// Without closing fields there is nothing to create or update; the case of a linked AFSL
		// losing its data was already handled by isAfslDeleted.
		if (!hasAfslData(anmScheme)) {
			return;
		}

		// Check if AFSL is present with an identifier
		if (syncReportContext.getAfslQuestionnaireId() != null && hasNonNullIdentifier(afsl)) {
			// A context id alone is not enough: an AFSL without an identifier is treated as
			// missing, so a new AFSL is created and the old response is left untouched.
			updateAfslFromSmdb(afsl, anmScheme, false);
		} else {
			// No AFSL let us create it
			createAfslFromSmdb(syncReportContext.getAnmQuestionnaireId(), anmScheme, citizenId);
		}
	}

	private boolean isIvaerDeleted(SmdbFetchSchemeResult<SmdbTreatmentInitiationSchemeDTO> ivaerFetchSchemeResult, SmdbQuestionnaireResponseDTO ivaerQuestionnaire) {
		// Both must hold: the scheme result is DELETED and a linked local IVAER exists.
		return ivaerFetchSchemeResult.getStatus() == SmdbFetchSchemeStatus.DELETED && hasNonNullIdentifier(ivaerQuestionnaire);

	}

	/*Update existing afsl report*/
	private void updateAfslFromSmdb(SmdbQuestionnaireResponseDTO afsl, final SmdbRequestSchemeDTO anmScheme, boolean reportToSmdb) throws ServiceException {

		// Same full replacement as the ANM, built from the request scheme, because the AFSL data
		// is stored on that scheme.
		SmdbQuestionnaireResponse.Group rootAfslGroup = SmdbAfslSchemeMapper.mapFromRequestScheme(anmScheme);
		afsl.questionnaireAnswers = mapper.mapResponseGroupToJsonAnswers(rootAfslGroup);
		saveQuestionnaire(afsl);
	}

	/*Create new AFSL report*/
	private void createAfslFromSmdb(FHIRId anmQuestionnaireId, SmdbRequestSchemeDTO anmScheme, FHIRId citizenId) throws ServiceException {
		// The AFSL identifier is the ANM scheme id, and both initial and previous point to the ANM
		// response.
		SmdbQuestionnaireResponseDTO newAfslReport = createNewQuestionnaire(SmdbQuestionnaireType.AFSL, anmQuestionnaireId, anmQuestionnaireId, anmScheme.getId().toString(), citizenId);

		SmdbQuestionnaireResponse.Group rootAfslGroup = SmdbAfslSchemeMapper.mapFromRequestScheme(anmScheme);
		newAfslReport.questionnaireAnswers = mapper.mapResponseGroupToJsonAnswers(rootAfslGroup);

		// New responses go through SmdbReportingService rather than dtoService; the returned value
		// is not used here.
		smdbReportingService.saveQuestionnaireResponse(newAfslReport);

	}

	private boolean hasAfslData(final SmdbRequestSchemeDTO anmScheme) {
		// Any one of the three fields being non-null counts as AFSL data.
		return anmScheme.getBehandlingAfsluttetDato() != null || anmScheme.getBehandlingAfsluttetStatusKode() != null || anmScheme.getBehandlingAfsluttetAarsagKode() != null;
	}

	private SmdbQuestionnaireResponseDTO syncIvaerQuestionnaire(SmdbSyncReportContext syncReportContext, SmdbQuestionnaireResponseDTO ivaerQuestionnaire,
			SmdbTreatmentInitiationSchemeDTO ivaerTreatmentInitiationScheme, FHIRId citizenId, Date anmRequestDate) throws ServiceException {
		// An IVAER is only synced when the fetched scheme and its id are both present; the null
		// returned otherwise makes syncTilbQuestionnaires skip TILB.
		if (ivaerTreatmentInitiationScheme != null && ivaerTreatmentInitiationScheme.getId() != null) {
			// Check if IVAER is present with an identifier
			if (syncReportContext.getIvaerQuestionnaireId() != null && hasNonNullIdentifier(ivaerQuestionnaire)) {

				// The same identifier rule as for the AFSL applies: an unlinked local IVAER leads
				// to a new one being created.
				return updateIvaerQuestionnaire(ivaerQuestionnaire, ivaerTreatmentInitiationScheme, anmRequestDate);
			} else {
				// No IVAER let us create it
				return createIvaerQuestionnaire(syncReportContext.getAnmQuestionnaireId(), citizenId, ivaerTreatmentInitiationScheme);
			}
		}
		return null;
	}

	/*Update existing IVAER report*/
	private SmdbQuestionnaireResponseDTO updateIvaerQuestionnaire(SmdbQuestionnaireResponseDTO ivaerQuestionnaire,
			SmdbTreatmentInitiationSchemeDTO ivaerTreatmentInitiationScheme, Date anmRequestDate)
			throws ServiceException {

		// Full replacement of the answers from the treatment initiation scheme.
		SmdbQuestionnaireResponse.Group rootIvaerGroup = SmdbIvaerSchemeMapper.mapFromTreatmentInitiationScheme(ivaerTreatmentInitiationScheme);
		ivaerQuestionnaire.questionnaireAnswers = mapper.mapResponseGroupToJsonAnswers(rootIvaerGroup);

		// Must follow the mapping, because the mapping replaces the whole answers object and would
		// drop a value added before it.
		addDaysSinceRequest(ivaerQuestionnaire, ivaerTreatmentInitiationScheme, anmRequestDate);

		// saveQuestionnaire returns an amended IVAER to COMPLETED; otherwise it saves through
		// dtoService.
		saveQuestionnaire(ivaerQuestionnaire);
		return ivaerQuestionnaire;
	}

	private void addDaysSinceRequest(SmdbQuestionnaireResponseDTO ivaerQuestionnaire, SmdbTreatmentInitiationSchemeDTO ivaerTreatmentInitiationScheme, Date anmRequestDate) {
		// Needs both dates; if either is null the key is left absent from the freshly mapped
		// answers. How the days are counted is up to DateUtil.daysBetween.
		if (ivaerTreatmentInitiationScheme.getIvaerksatBehandlingDato() != null && anmRequestDate != null) {
			int daysBetween = DateUtil.daysBetween(anmRequestDate, ivaerTreatmentInitiationScheme.getIvaerksatBehandlingDato());
			ivaerQuestionnaire.questionnaireAnswers.put("IvaerksatBehandlingDageSidenAnmodningKvantitet", daysBetween);
		}

	}

	/*Create new IVAER report*/
	private SmdbQuestionnaireResponseDTO createIvaerQuestionnaire(FHIRId anmQuestionnaireId, FHIRId citizenId, SmdbTreatmentInitiationSchemeDTO ivaerTreatmentInitiationScheme)
			throws ServiceException {
		// The IVAER identifier is the treatment initiation scheme id; syncTilbQuestionnaires later
		// uses it to fetch the offers.
		SmdbQuestionnaireResponseDTO newIvaerReport = createNewQuestionnaire(SmdbQuestionnaireType.IVAER, anmQuestionnaireId, anmQuestionnaireId, ivaerTreatmentInitiationScheme.getId().toString(),
				citizenId);

		SmdbQuestionnaireResponse.Group rootIvaerGroup = SmdbIvaerSchemeMapper.mapFromTreatmentInitiationScheme(ivaerTreatmentInitiationScheme);
		newIvaerReport.questionnaireAnswers = mapper.mapResponseGroupToJsonAnswers(rootIvaerGroup);
		// Returns the saved response so the TILB step can link to it.
		return smdbReportingService.saveQuestionnaireResponse(newIvaerReport);
	}

	/**
	 * Builds an unsaved COMPLETED response. AFSL and IVAER pass the ANM id as both links. TILB
	 * passes the ANM id as initial and the IVAER id as previous, giving the chain ANM, IVAER,
	 * TILB.
	 */
	private SmdbQuestionnaireResponseDTO createNewQuestionnaire(SmdbQuestionnaireType type, FHIRId initialReport, FHIRId previousReport, String identifier,
			FHIRId citizenId) {
		SmdbQuestionnaireResponseDTO newReport = new SmdbQuestionnaireResponseDTO();
		newReport.smdbQuestionnaireType = type;
		newReport.questionnaireStatus = QuestionnaireResponseStatusEnum.COMPLETED;

		newReport.initial = new ReferenceDTO(initialReport.getReference());
		newReport.previous = new ReferenceDTO(previousReport.getReference());

		// Create a new json map with all the raw answers content
		newReport.questionnaireAnswers = JacksonParser.getObjectMapper().createObjectNode();

		newReport.identifier = new Identifier(SMDB_IDENTIFIER_SYSTEM, identifier);
		newReport.citizenId = citizenId;
		return newReport;
	}

	private void syncTilbQuestionnaires(final List<FHIRId> tilbQuestionnaireIds, final SmdbQuestionnaireResponseDTO ivaerQuestionnaire) throws ServiceException {
		// TILB is only synced when an IVAER with an identifier exists
		if (ivaerQuestionnaire == null || ivaerQuestionnaire.identifier == null || ivaerQuestionnaire.identifier.isEmpty()) {
			return;
		}
		// A null or empty id list gives no existing reports, so every SMDB offer is created new.
		List<SmdbQuestionnaireResponseDTO> existingTilbReports = readAndMapQuestionnaires(tilbQuestionnaireIds);

		// Offers are fetched by the IVAER identifier value, which is the treatment initiation
		// scheme id.
		List<SmdbOfferSchemeDTO> tilbSchemes = smdbService.getOfferSchemesForTreatmentInitiationScheme(ivaerQuestionnaire.identifier.getValue()).getScheme();

		// The IVAER's initial reference supplies the ANM id, and its own id becomes each new
		// TILB's previous link.
		updateAndSaveTilbQuestionnaires(existingTilbReports, tilbSchemes, ivaerQuestionnaire.initial.id, ivaerQuestionnaire.id, ivaerQuestionnaire.citizenId);

	}

	private List<SmdbQuestionnaireResponseDTO> readAndMapQuestionnaires(List<FHIRId> ids) throws ServiceException {
		// Returns early rather than issuing a batch read with no ids.
		if (ids == null || ids.isEmpty()) {
			return Collections.emptyList();
		}

		// One batch read for all ids, then each result is converted with the shared mapper.
		List<SmdbQuestionnaireResponse> readResources = fhirServiceWrapper.readWithIds(SmdbQuestionnaireResponse.class, ids.stream().map(FHIRId::getIdDt).collect(Collectors.toList()));
		return readResources.stream().map(mapper::map).collect(Collectors.toList());
	}

	/**
	 * Three-way reconciliation. Example: local identifiers A and B, SMDB offers B and C. C is
	 * created, B is updated, and A is left in the index, so it is marked AMENDED unless it already
	 * was.
	 */
	private void updateAndSaveTilbQuestionnaires(List<SmdbQuestionnaireResponseDTO> existingQuestionnairesDTOs, List<SmdbOfferSchemeDTO> tilbFromSmdb, FHIRId anmQuestionnaireId,
			FHIRId ivaerQuestionnaireId, FHIRId citizenId) throws ServiceException {
		List<SmdbQuestionnaireResponseDTO> toSync = new ArrayList<>();

		/* Index existing reports on identifier */
		Map<String, SmdbQuestionnaireResponseDTO> existingTilbQuestionnaireByIdentifier = new HashMap<>();
		// Reports without an identifier are never matched or amended. With duplicate identifiers
		// only the last report is kept.
		existingQuestionnairesDTOs.forEach((tilbrep) -> {
			if (hasNonNullIdentifier(tilbrep)) {
				existingTilbQuestionnaireByIdentifier.put(tilbrep.identifier.getValue(), tilbrep);
			}
		});

		for (SmdbOfferSchemeDTO smdbTilb : tilbFromSmdb) {
			// Removing the match leaves only local reports with no SMDB offer once the loop ends.
			SmdbQuestionnaireResponseDTO existingTilb = existingTilbQuestionnaireByIdentifier.remove(smdbTilb.getId().toString());
			if (existingTilb == null) {
				// New offer, we need to create it
				SmdbQuestionnaireResponseDTO tilbQuestionnaireDto = createNewQuestionnaire(SmdbQuestionnaireType.TILB, anmQuestionnaireId, ivaerQuestionnaireId, smdbTilb.getId().toString(),
						citizenId);

				SmdbQuestionnaireResponse.Group rootTilbGroup = SmdbTilbSchemeMapper.mapFromOfferScheme(smdbTilb);
				tilbQuestionnaireDto.questionnaireAnswers = mapper.mapResponseGroupToJsonAnswers(rootTilbGroup);
				smdbReportingService.saveQuestionnaireResponse(tilbQuestionnaireDto);

			} else {
				// the existing determines the supplier type needed by the
				// update method
				SmdbQuestionnaireResponse.Group rootTilbGroup = SmdbTilbSchemeMapper.mapFromOfferScheme(getSupplierType(existingTilb), smdbTilb);
				existingTilb.questionnaireAnswers = mapper.mapResponseGroupToJsonAnswers(rootTilbGroup);
				// A previously amended offer that exists again at SMDB is restored to COMPLETED
				// and saved on its own; unchanged-status reports are batched.
				if (existingTilb.questionnaireStatus == QuestionnaireResponseStatusEnum.AMENDED) {
					existingTilb.questionnaireStatus = QuestionnaireResponseStatusEnum.COMPLETED;
					smdbReportingService.saveQuestionnaireResponse(existingTilb);
				} else {
					toSync.add(existingTilb);
				}

			}
		}

		// Mark reports that no longer exist at SMDB as amended
		if (!existingTilbQuestionnaireByIdentifier.isEmpty()) {
			// Reports already AMENDED are filtered out, so they are not saved again.
			List<SmdbQuestionnaireResponseDTO> tilbDtosToUpdate = filterCancelledQuestionnaires(existingTilbQuestionnaireByIdentifier.values());
			tilbDtosToUpdate.forEach(report -> report.questionnaireStatus = QuestionnaireResponseStatusEnum.AMENDED);
			dtoService.save(tilbDtosToUpdate, SmdbQuestionnaireResponse.class, mapper);

		}

		if (!toSync.isEmpty()) {
			// Every entry in toSync reached it through the non-AMENDED branch, so all of them are
			// saved in a single batch call.
			dtoService.save(filterCancelledQuestionnaires(toSync), SmdbQuestionnaireResponse.class, mapper);
		}

	}

	/**
	 * Shared by the ANM, AFSL and IVAER updates: an AMENDED response is moved to COMPLETED through
	 * SmdbReportingService, anything else is saved as is through dtoService.
	 */
	private void saveQuestionnaire(SmdbQuestionnaireResponseDTO tilbDto) throws ServiceException {
		if (tilbDto.questionnaireStatus == QuestionnaireResponseStatusEnum.AMENDED) {
			tilbDto.questionnaireStatus = QuestionnaireResponseStatusEnum.COMPLETED;
			smdbReportingService.saveQuestionnaireResponse(tilbDto);
		} else {
			dtoService.save(tilbDto, SmdbQuestionnaireResponse.class, mapper);
		}
	}

	private String getSupplierType(SmdbQuestionnaireResponseDTO tilbReport) {
		// Returns null when the key is missing; asText gives the node's textual form.
		JsonNode supplierType = tilbReport.questionnaireAnswers.get("SupplierType");
		if (supplierType != null) {
			return supplierType.asText();
		}
		return null;
	}

	private List<SmdbQuestionnaireResponseDTO> filterCancelledQuestionnaires(Collection<SmdbQuestionnaireResponseDTO> tilbDtosToUpdate) {
		return tilbDtosToUpdate.stream().filter(report -> report.questionnaireStatus != QuestionnaireResponseStatusEnum.AMENDED).collect(Collectors.toList());
	}

	/**
	 * Marks each linked response amended one by one, each with its own read and save, whereas
	 * handleSchemeCancellations passes all ids in one cancelReport call.
	 */
	private void handleAnmDeleted(SmdbQuestionnaireResponseDTO anm, SmdbSyncReportContext syncReportContext) throws ServiceException {

		// Mark all questionnaires as amended
		markQuestionnaireAsAmended(anm);

		if (syncReportContext.getIvaerQuestionnaireId() != null) {
			markQuestionnaireAsAmended(syncReportContext.getIvaerQuestionnaireId());
		}
		if (syncReportContext.getAfslQuestionnaireId() != null) {
			markQuestionnaireAsAmended(syncReportContext.getAfslQuestionnaireId());
		}
		// TILB ids may be null or empty; only listed ids are read.
		if (syncReportContext.getTilbQuestionnaireIds() != null && !syncReportContext.getTilbQuestionnaireIds().isEmpty()) {
			for (FHIRId id : syncReportContext.getTilbQuestionnaireIds()) {
				markQuestionnaireAsAmended(id);
			}
		}
	}

	private void markQuestionnaireAsAmended(FHIRId id) throws ServiceException {

		// Reads and converts the response first, because the status is set on the DTO.
		markQuestionnaireAsAmended(readAndMapQuestionnaire(id));
	}

	private void markQuestionnaireAsAmended(SmdbQuestionnaireResponseDTO anm) throws ServiceException {
		// Sets the status regardless of its current value; there is no AMENDED filter here.
		anm.questionnaireStatus = QuestionnaireResponseStatusEnum.AMENDED;
		dtoService.save(anm, SmdbQuestionnaireResponse.class, mapper);

	}

	private void handleSchemeCancellations(final SmdbSyncReportContext syncReportContext) throws ServiceException {
		List<FHIRId> cancelIds = new ArrayList<>();
		// The ANM id is always included; the AFSL, IVAER and TILB ids only when present.
		cancelIds.add(syncReportContext.getAnmQuestionnaireId());

		if (syncReportContext.getAfslQuestionnaireId() != null) {
			cancelIds.add(syncReportContext.getAfslQuestionnaireId());
		}

		if (syncReportContext.getIvaerQuestionnaireId() != null) {
			cancelIds.add(syncReportContext.getIvaerQuestionnaireId());
		}

		if (syncReportContext.getTilbQuestionnaireIds() != null && !syncReportContext.getTilbQuestionnaireIds().isEmpty()) {
			cancelIds.addAll(syncReportContext.getTilbQuestionnaireIds());
		}

		// All ids go to SmdbReportingService in one call.
		smdbReportingService.cancelReport(cancelIds);

	}
}
