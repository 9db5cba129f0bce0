/*
 * Collects every attachment tied to one citizen and returns them as CitizenAttachmentDTOs, each
 * tagged with a CitizenAttachmentKind and the id of the resource that holds it. searchAttachments
 * sends the citizen id and optional filters to the "$searchCitizenAttachments" server operation.
 * It wraps each FHIR resource type in the returned Bundle and hands each list to a per-type
 * extractor. Most extractors run every attachment through the shared content-type and date checks,
 * and when the structured-attachments feature is on, through a category filter as well. The merged
 * list then gets missing creation dates filled in from binary resource metadata. Both letter
 * extractors are public, and their overloads can leave out attachments whose URLs are already
 * shown elsewhere.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.dstu2.composite.AttachmentDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.resource.Bundle;
import ca.uhn.fhir.model.dstu2.resource.Parameters;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.domain.attachment.AttachmentReferenceMapper;
import com.privivio.cura.client.core.domain.attachment.StructuredAttachmentDataHelper;
import com.privivio.cura.client.core.domain.citizenattachment.CitizenAttachmentDTO;
import com.privivio.cura.client.core.service.binaryresource.BinaryResourceMetadata;
import com.privivio.cura.client.core.service.binaryresource.BinaryResourceService;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.util.ArrayListHashMultiMap;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.services.api.citizenattachment.CitizenAttachmentKind;
import com.privivio.cura.services.api.citizenattachment.CitizenAttachmentKindMapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraActivityPaymentsFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraCaseFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraCitizenFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraConsentFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraDTLetterCommunicationRequestFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraDynamicObservationFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraLetterCommunicationRequestFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraRequestFHIR;
import com.privivio.cura.services.api.resources.fhir.DigitalPostInboundCommunicationFHIR;
import com.privivio.cura.services.api.resources.fhir.GenericCommunicationRequestFHIR;
import com.privivio.cura.services.api.resources.fhir.GuardianFHIR;
import com.privivio.cura.services.api.resources.fhir.MedcomCareCommunicationFHIR;
import com.privivio.cura.services.api.resources.fhir.NegativeConsentAgainstUserFHIR;
import com.privivio.cura.services.api.resources.fhir.PartRepresentativeFHIR;
import com.privivio.cura.services.api.resources.fhir.UseOfForceQuestionnaireFHIR;
import com.privivio.cura.services.api.resources.wrapper.CuraActivityPayments;
import com.privivio.cura.services.api.resources.wrapper.CuraCase;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraConsent;
import com.privivio.cura.services.api.resources.wrapper.CuraDTLetterCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraDynamicObservation;
import com.privivio.cura.services.api.resources.wrapper.CuraLetterCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraRequest;
import com.privivio.cura.services.api.resources.wrapper.DigitalPostInboundCommunication;
import com.privivio.cura.services.api.resources.wrapper.GenericCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.Guardian;
import com.privivio.cura.services.api.resources.wrapper.MedcomCareCommunication;
import com.privivio.cura.services.api.resources.wrapper.MedcomCareCommunicationAtchSeg;
import com.privivio.cura.services.api.resources.wrapper.NegativeConsentAgainstUser;
import com.privivio.cura.services.api.resources.wrapper.PartRepresentative;
import com.privivio.cura.services.api.resources.wrapper.UseOfForceQuestionnaire;
import com.privivio.cura.services.api.resources.wrapper.common.CuraActivityPaymentType;
import com.privivio.cura.services.api.valuesets.CareCommunicationAttachmentType;
import com.privivio.cura.services.api.valuesets.LetterTemplateCategoryValueSet;
import com.privivio.cura.services.shared.configuration.featureconfiguration.StructuredTypesOfAttachmentsConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class CitizenAttachmentService {
	/**
	 * Serves two purposes: it splits each incoming content-type entry and joins lists into single
	 * operation parameter values, so the client side and the request use the same separator.
	 */
	private static final char COMMA = ',';

	private static final String WILDCARD_SYMBOL = "*";

	/**
	 * Runs the server-side search. fhirServiceResourceWrapper then turns the raw FHIR resources in
	 * the result into the wrapper classes the extractors read.
	 */
	private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;
	private final FHIRServiceResourceWrapper fhirServiceResourceWrapper;
	private final FeatureConfigurationService featureConfigurationService;
	private final BinaryResourceService binaryResourceService;
	private final UserAuthorizer userAuthorizer;

	/**
	 * All collaborators arrive through injection. The service keeps no other fields, so the only
	 * state a call relies on is the feature configuration and whatever these collaborators return.
	 */
	@Inject
	public CitizenAttachmentService(FhirServiceOnlineWrapper fhirServiceOnlineWrapper, FHIRServiceResourceWrapper fhirServiceResourceWrapper, FeatureConfigurationService featureConfigurationService, BinaryResourceService binaryResourceService, UserAuthorizer userAuthorizer) {
		this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
		this.fhirServiceResourceWrapper = fhirServiceResourceWrapper;
		this.featureConfigurationService = featureConfigurationService;
		this.binaryResourceService = binaryResourceService;
		this.userAuthorizer = userAuthorizer;
	}

	/**
	 * Any filter argument may be null, meaning no restriction of that kind. citizenAttachmentKinds
	 * only travels to the server and to the inbound-communication mapping. The other extractors do
	 * not filter by kind on the client side. caseAttachmentCategories applies to requests and
	 * cases, and citizenAttachmentCategories applies to the citizen's own attachments.
	 */
	public List<CitizenAttachmentDTO> searchAttachments(IdDt citizenId, List<String> fileExtensions, List<String> citizenAttachmentCategories,
			List<String> caseAttachmentCategories, List<CitizenAttachmentKind> citizenAttachmentKinds, Date startDate, Date endDate)
			throws ServiceException {
		List<CitizenAttachmentDTO> returnList = new ArrayList<>();
		Parameters parameters = new Parameters();
		// The citizen id is always sent. Each date bound is added only when it is present, wrapped
		// as a DateTimeDt.
		parameters.addParameter().setName("citizenId").setValue(citizenId);
		if (startDate != null) {
			parameters.addParameter().setName("startDate").setValue(new DateTimeDt(startDate));
		}
		if (endDate != null) {
			parameters.addParameter().setName("endDate").setValue(new DateTimeDt(endDate));
		}

		List<String> splittedFileExtensions = null;
		if (fileExtensions != null) {
			splittedFileExtensions = new ArrayList<>();

			for (String string : fileExtensions) {
				splittedFileExtensions.addAll(Arrays.asList(StringUtils.split(string, COMMA)));
			}

			parameters.addParameter().setName("contentTypes").setValue(new StringDt(StringUtils.join(splittedFileExtensions, COMMA)));
		}

		// This is computed once for the whole search. Every per-attachment check can then use a
		// plain contains() when no entry ends in "*", and it only scans with prefix matching when
		// one does.
		boolean fileExtensionsContainsWildcards = checkIfContainsWildcards(splittedFileExtensions);
		if (citizenAttachmentKinds != null) {
			// The kinds go to the server as one CodeDt holding their string forms joined by
			// commas.
			parameters.addParameter().setName("attachmentPlacementTypes").setValue(new CodeDt(StringUtils.join(citizenAttachmentKinds, COMMA)));
		}

		// Null category lists become empty lists, so the structured-attachment helpers receive a
		// list rather than null.
		if (citizenAttachmentCategories == null) {
			citizenAttachmentCategories = Collections.emptyList();
		}
		
		if (caseAttachmentCategories == null) {
			caseAttachmentCategories = Collections.emptyList();
		}
		
		// The operation result is cast to Bundle. Any other resource type would make this line
		// throw ClassCastException.
		Bundle bundle = (Bundle) fhirServiceOnlineWrapper.executeCommandGetResult("$searchCitizenAttachments", parameters);

		// Each call pulls the resources of one FHIR class out of the same bundle and wraps them.
		// Resources of a class not listed here are never looked at.
		List<CuraRequest> curaRequests = getWrappedResourceList(CuraRequest.class, CuraRequestFHIR.class, bundle);
		List<CuraConsent> curaConsents = getWrappedResourceList(CuraConsent.class, CuraConsentFHIR.class, bundle);
		List<NegativeConsentAgainstUser> negativeConsentAgainstUserList = getWrappedResourceList(NegativeConsentAgainstUser.class, NegativeConsentAgainstUserFHIR.class, bundle);
		List<CuraDynamicObservation> curaDynamicObservationList = getWrappedResourceList(CuraDynamicObservation.class, CuraDynamicObservationFHIR.class, bundle);
		List<CuraCase> curaCases = getWrappedResourceList(CuraCase.class, CuraCaseFHIR.class, bundle);
		List<CuraLetterCommunicationRequest> curaLetterCommunicationRequests = getWrappedResourceList(CuraLetterCommunicationRequest.class, CuraLetterCommunicationRequestFHIR.class, bundle);
		List<CuraDTLetterCommunicationRequest> curaDTLetterCommunicationRequests = getWrappedResourceList(CuraDTLetterCommunicationRequest.class, CuraDTLetterCommunicationRequestFHIR.class, bundle);
		List<GenericCommunicationRequest> genericCommunicationRequests = getWrappedResourceList(GenericCommunicationRequest.class, GenericCommunicationRequestFHIR.class, bundle);
		List<CuraCitizen> curaCitizens = getWrappedResourceList(CuraCitizen.class, CuraCitizenFHIR.class, bundle);
		List<Guardian> curaGuardians = getWrappedResourceList(Guardian.class, GuardianFHIR.class, bundle);
		List<PartRepresentative> partRepresentatives = getWrappedResourceList(PartRepresentative.class, PartRepresentativeFHIR.class, bundle);
		List<UseOfForceQuestionnaire> useOfForceQuestionnaires = getWrappedResourceList(UseOfForceQuestionnaire.class, UseOfForceQuestionnaireFHIR.class, bundle);
		List<DigitalPostInboundCommunication> inboundCommunications = getWrappedResourceList(DigitalPostInboundCommunication.class, DigitalPostInboundCommunicationFHIR.class, bundle);
		List<CuraActivityPayments> curaOwnPayments = getWrappedResourceList(CuraActivityPayments.class, CuraActivityPaymentsFHIR.class, bundle);
		List<MedcomCareCommunication> medComCommunications = getWrappedResourceList(MedcomCareCommunication.class, MedcomCareCommunicationFHIR.class, bundle);

		// Results are appended in this fixed order of resource type. Although the filters were
		// already sent to the server, the extractors apply the content-type and date checks again
		// to each individual attachment.
		returnList.addAll(getAttachmentsFromCuraRequests(curaRequests, startDate, endDate, splittedFileExtensions, fileExtensionsContainsWildcards, caseAttachmentCategories));
		returnList.addAll(getAttachmentsFromCuraConsents(curaConsents, startDate, endDate, splittedFileExtensions, fileExtensionsContainsWildcards));
		returnList.addAll(getAttachmentsFromNegativeConsentsAgainstUsers(negativeConsentAgainstUserList, startDate, endDate, splittedFileExtensions, fileExtensionsContainsWildcards));
		returnList.addAll(getAttachmentsFromCuraDynamicObservations(curaDynamicObservationList, startDate, endDate, splittedFileExtensions, fileExtensionsContainsWildcards));
		returnList.addAll(getAttachmentsFromCuraCases(curaCases, startDate, endDate, splittedFileExtensions, caseAttachmentCategories, fileExtensionsContainsWildcards));
		returnList.addAll(getAttachmentsFromCuraLetterCommunicationRequests(curaLetterCommunicationRequests, startDate, endDate, splittedFileExtensions, fileExtensionsContainsWildcards));
		returnList.addAll(getAttachmentsFromCuraDTLetterCommunicationRequests(curaDTLetterCommunicationRequests, startDate, endDate, splittedFileExtensions, fileExtensionsContainsWildcards));
		returnList.addAll(getAttachmentsFromGenericCommunicationRequests(genericCommunicationRequests, startDate, endDate, splittedFileExtensions, fileExtensionsContainsWildcards));
		returnList.addAll(getAttachmentsFromCuraCitizen(curaCitizens, startDate, endDate, splittedFileExtensions, fileExtensionsContainsWildcards, citizenAttachmentCategories));
		returnList.addAll(getAttachmentsFromGuardian(curaGuardians, startDate, endDate, splittedFileExtensions, fileExtensionsContainsWildcards));
		returnList.addAll(getAttachmentsFromPartRepresentatives(partRepresentatives, startDate, endDate, splittedFileExtensions, fileExtensionsContainsWildcards));
		returnList.addAll(getAttachmentsFromUseOfForceQuestionnaire(useOfForceQuestionnaires, startDate, endDate, splittedFileExtensions, fileExtensionsContainsWildcards));
		returnList.addAll(getAttachmentsFromOwnPayments(curaOwnPayments, startDate, endDate, splittedFileExtensions, fileExtensionsContainsWildcards));
		// MedCom communications and inbound digital post are not passed the dates or content
		// types, so neither goes through these filters here. Inbound communications receive
		// citizenAttachmentKinds instead.
		returnList.addAll(getAttachmentsFromMedcomCareCommunication(medComCommunications));
		returnList.addAll(CitizenAttachmentDTO.mapInboundCommunicationsToAttachmentDTOs(inboundCommunications, citizenAttachmentKinds));
		
		// Attachments without a creation date get it from the BinaryResource metadata
		List<CitizenAttachmentDTO> requestDTOsWithMissingCreationDate = returnList.stream().filter(dto -> dto.creation == null).collect(Collectors.toList());
		if (!requestDTOsWithMissingCreationDate.isEmpty()) {
			List<String> attachmentUrls = requestDTOsWithMissingCreationDate.stream().map(requestDto -> requestDto.url).collect(Collectors.toList());
			// One batched metadata read covers every DTO that lacks a date, instead of one read
			// per attachment.
			List<BinaryResourceMetadata> binaryMetadata = binaryResourceService.readMetadataList(attachmentUrls);
			requestDTOsWithMissingCreationDate.stream().forEach(dto -> {
				// A metadata entry belongs to a DTO when its id equals the DTO's url. When nothing
				// matches, creation stays null.
				BinaryResourceMetadata metadata = binaryMetadata.stream().filter(md -> md.id.equals(dto.url)).findFirst().orElse(null);
				if (metadata != null) {
					dto.creation = metadata.dateCreated;
				}
			});
		}

		return returnList;
	}

	/**
	 * Each payment type contributes its one payment attachment. The collected list is then
	 * filtered, and the surviving attachments are mapped with the payments resource's id and no
	 * title.
	 */
	private Collection<? extends CitizenAttachmentDTO> getAttachmentsFromOwnPayments(List<CuraActivityPayments> curaOwnPayments, Date startDate, Date endDate,
			List<String> fileExtensions, boolean fileExtensionsContainsWildcards) {

		List<CitizenAttachmentDTO> returnList = new ArrayList<>();
		for (CuraActivityPayments curaOwnPayment : curaOwnPayments) {
			List<AttachmentDt> attachmentList = new ArrayList<>();
			for (CuraActivityPaymentType paymentType : curaOwnPayment.getActivityPaymentTypes()) {
				attachmentList.add(paymentType.getPaymentAttachment());
			}
			returnList.addAll(CitizenAttachmentDTO.mapDTOs(getRelevantAttachments(attachmentList, startDate, endDate, fileExtensions, fileExtensionsContainsWildcards),
					CitizenAttachmentKind.OWN_PAYMENTS, curaOwnPayment.getId(), null));
		}
		return returnList;
	}

	/**
	 * Only attachment segments typed FILE become DTOs, one per segment, each mapped together with
	 * its parent communication. No date or content-type filter is applied here.
	 */
	private Collection<? extends CitizenAttachmentDTO> getAttachmentsFromMedcomCareCommunication(List<MedcomCareCommunication> medComCommunications) {
		List<CitizenAttachmentDTO> returnList = new ArrayList<>();
		for (MedcomCareCommunication medcomCommunication : medComCommunications) {
			// Every referenced resource must be a MedcomCareCommunicationAtchSeg, because the cast
			// throws ClassCastException for any other type.
			List<MedcomCareCommunicationAtchSeg> fileAttachmentes =
					medcomCommunication.getAttachmentses().stream().map(
							attachmentReference -> attachmentReference.getResource()).map(resource -> MedcomCareCommunicationAtchSeg.class.cast(resource)).filter(
									atchSeg -> atchSeg.getAttachmentType() == CareCommunicationAttachmentType.FILE).collect(Collectors.toList());
			returnList.addAll(fileAttachmentes.stream().map(fileAttachment -> CitizenAttachmentDTO.mapCareCommunicationAttachmentSegment(fileAttachment, medcomCommunication)).collect(Collectors.toList()));
		}
		return returnList;
	}

	/**
	 * getAllPopulatedChildElementsOfType collects every element of fhirClass found anywhere in the
	 * bundle. Those elements are then wrapped as wrapperClass.
	 */
	private <W extends FhirWrapper, T extends BaseResource> List<W> getWrappedResourceList(Class<W> wrapperClass, Class<T> fhirClass, Bundle bundle) throws ServiceException {
		return fhirServiceResourceWrapper.wrapResources(bundle.getAllPopulatedChildElementsOfType(fhirClass), null, wrapperClass);
	}

	/**
	 * With structured attachments enabled, each request's attachments are first narrowed to the
	 * given case categories using that request's own structured data. Only then are the date and
	 * content-type checks applied.
	 */
	private List<CitizenAttachmentDTO> getAttachmentsFromCuraRequests(List<CuraRequest> curaRequestsContainingAttachments, Date startDate, Date endDate, List<String> fileExtension,
			boolean fileExtensionsContainsWildcards, List<String> caseAttachmentCategoryCodes) throws ServiceException {

		Map<IdDt, List<AttachmentDt>> attachmentMap = new HashMap<>();
		for (CuraRequest curaRequest : curaRequestsContainingAttachments) {
			
			attachmentMap.put(curaRequest.getId(), curaRequest.getAttachments());
			
			List<AttachmentDt> attachments = curaRequest.getAttachments();
			// The feature flag is read again for every request, so a configuration change during
			// the loop is picked up from the next request onward.
			if (isStructuredTypesOfAttachmentsEnabled()) {	
				attachments = StructuredAttachmentDataHelper.filterByAttachmentCategory(AttachmentReferenceMapper.mapRequestStructuredAttachmentDataToBaseStructuredAttachmentData(curaRequest.getAttachmentDatas()), attachments, caseAttachmentCategoryCodes);			
			}			
			attachmentMap.put(curaRequest.getId(), attachments);
		}

		List<CitizenAttachmentDTO> returnList = getDTOsFromMapOfAttachments(attachmentMap, CitizenAttachmentKind.REQUEST, startDate, endDate, fileExtension, fileExtensionsContainsWildcards);

		if (isStructuredTypesOfAttachmentsEnabled()) {	
			// The structured data of every request is flattened into one list and passed together
			// with all request DTOs to fillStructuredAttachmentData.
			StructuredAttachmentDataHelper.fillStructuredAttachmentData(returnList, AttachmentReferenceMapper.mapRequestStructuredAttachmentDataToBaseStructuredAttachmentData(curaRequestsContainingAttachments.stream().map(a -> a.getAttachmentDatas()).flatMap(List::stream).collect(Collectors.toList())));
		}
		
		return returnList;
	}

	/**
	 * Each consent's source attachments are keyed by the consent id. If two consents share an id,
	 * HashMap.put keeps the later list.
	 */
	private List<CitizenAttachmentDTO> getAttachmentsFromCuraConsents(List<CuraConsent> curaConsentsContainingAttachments, Date startDate, Date endDate, List<String> fileExtensions,
			boolean fileExtensionsContainsWildcards) {

		Map<IdDt, List<AttachmentDt>> attachmentMap = new HashMap<>();
		for (CuraConsent curaConsent : curaConsentsContainingAttachments) {
			attachmentMap.put(curaConsent.getId(), curaConsent.getSourceAttachments());
		}

		return getDTOsFromMapOfAttachments(attachmentMap, CitizenAttachmentKind.CONSENT, startDate, endDate, fileExtensions, fileExtensionsContainsWildcards);
	}

	/**
	 * This mirrors the consent extractor, using the source attachments of each negative consent
	 * against a user.
	 */
	private List<CitizenAttachmentDTO> getAttachmentsFromNegativeConsentsAgainstUsers(List<NegativeConsentAgainstUser> negativeConsentAgainstUserList, Date startDate, Date endDate,
			List<String> fileExtensions, boolean fileExtensionsContainsWildcards) {

		Map<IdDt, List<AttachmentDt>> attachmentMap = new HashMap<>();
		for (NegativeConsentAgainstUser negativeConsentAgainstUser : negativeConsentAgainstUserList) {
			attachmentMap.put(negativeConsentAgainstUser.getId(), negativeConsentAgainstUser.getSourceAttachments());
		}

		return getDTOsFromMapOfAttachments(attachmentMap, CitizenAttachmentKind.NEGATIVE_CONSENT_AGAINST_USER, startDate, endDate, fileExtensions, fileExtensionsContainsWildcards);
	}

	/**
	 * An attachment URL that appears in several observations produces a single DTO, owned by the
	 * newest of those observations. For example, if older observation A and newer observation B
	 * both hold URL U, U is listed once under B's id. Only component values that are AttachmentDt
	 * count.
	 */
	protected List<CitizenAttachmentDTO> getAttachmentsFromCuraDynamicObservations(List<CuraDynamicObservation> curaDynamicObservations, Date startDate, Date endDate, List<String> fileExtensions,
			boolean fileExtensionsContainsWildcards) {

		ArrayListHashMultiMap<String, CuraDynamicObservation> urlToObservations = new ArrayListHashMultiMap<>();
		Map<String, AttachmentDt> urlToAttachment = new HashMap<>();
		for (CuraDynamicObservation curaDynamicObservation : curaDynamicObservations) {

			List<AttachmentDt> attachments = curaDynamicObservation.getComponents()
					.stream()
					.filter(component -> component.getValue() instanceof AttachmentDt)
					.map(component -> (AttachmentDt) component.getValue())
					.collect(Collectors.toList());

			// Observations with no attachment components are skipped, so they are never candidates
			// for "latest".
			if (attachments.isEmpty()) {
				continue;
			}

			for (AttachmentDt attachment : attachments) {
				urlToObservations.put(attachment.getUrl(), curaDynamicObservation);
				urlToAttachment.put(attachment.getUrl(), attachment);
			}
		}

		// URL groups are regrouped by their winning observation, so one observation that wins
		// several URLs gets all of their attachments in one list.
		Map<IdDt, List<AttachmentDt>> attachmentMap = new HashMap<>();
		for (Map.Entry<String, List<CuraDynamicObservation>> entry : urlToObservations.entrySet()) {
			CuraDynamicObservation latestObservation = getLatestObservation(entry.getValue());
			AttachmentDt attachment = urlToAttachment.get(entry.getKey());

			if (attachmentMap.containsKey(latestObservation.getId())) {
				attachmentMap.get(latestObservation.getId()).add(attachment);
			} else {
				List<AttachmentDt> newAttachmentList = new ArrayList<>();
				newAttachmentList.add(attachment);
				attachmentMap.put(latestObservation.getId(), newAttachmentList);
			}
		}

		return getDTOsFromMapOfAttachments(attachmentMap, CitizenAttachmentKind.OBSERVATION, startDate, endDate, fileExtensions, fileExtensionsContainsWildcards);
	}

	/**
	 * A single candidate is returned without reading its timestamp. Otherwise the list is sorted
	 * in place, ascending by client-or-server creation instant, and the last element is taken.
	 * Collections.sort is stable, so among equal instants the one later in the input wins.
	 */
	private CuraDynamicObservation getLatestObservation(List<CuraDynamicObservation> curaDynamicObservations) {
		if (curaDynamicObservations.size() == 1) {
			return curaDynamicObservations.get(0);
		}
		Collections.sort(curaDynamicObservations, Comparator.comparing(o -> o.getClientCreateOrServerCreateTimestamp().getInstant()));
		return curaDynamicObservations.get(curaDynamicObservations.size() - 1);
	}

	/**
	 * This works like the request extractor but reads case attachments and case structured data.
	 * The category filter runs before the date and content-type checks.
	 */
	private List<CitizenAttachmentDTO> getAttachmentsFromCuraCases(List<CuraCase> curaCasesContainingAttachments, Date startDate, Date endDate, List<String> fileExtensions,
			List<String> caseAttachmentCategoryCodes,	boolean fileExtensionsContainsWildcards) throws ServiceException {
		Map<IdDt, List<AttachmentDt>> attachmentMap = new HashMap<>();
		for (CuraCase curaCase : curaCasesContainingAttachments) {
			
			List<AttachmentDt> attachments = curaCase.getAttachments();
			
			if (isStructuredTypesOfAttachmentsEnabled()) {	
				attachments = StructuredAttachmentDataHelper.filterByAttachmentCategory(AttachmentReferenceMapper.mapCaseStructuredAttachmentDataToBaseStructuredAttachmentData(curaCase.getAttachmentDatas()), attachments, caseAttachmentCategoryCodes);			
			}
			attachmentMap.put(curaCase.getId(), attachments);
		}
		
		List<CitizenAttachmentDTO> returnList = getDTOsFromMapOfAttachments(attachmentMap, CitizenAttachmentKind.CASE, startDate, endDate, fileExtensions, fileExtensionsContainsWildcards);
		
		if (isStructuredTypesOfAttachmentsEnabled()) {	
			StructuredAttachmentDataHelper.fillStructuredAttachmentData(returnList, AttachmentReferenceMapper.mapCaseStructuredAttachmentDataToBaseStructuredAttachmentData(curaCasesContainingAttachments.stream().map(a -> a.getAttachmentDatas()).flatMap(List::stream).collect(Collectors.toList())));
		}

		return returnList;
	}

	/**
	 * Same as the overload below, with an empty acknowledged set, so no letter attachment is left
	 * out.
	 */
	public List<CitizenAttachmentDTO> getAttachmentsFromCuraLetterCommunicationRequests(List<CuraLetterCommunicationRequest> curaLetterCommunicationRequests, Date startDate, Date endDate,
			List<String> fileExtensions, boolean fileExtensionsContainsWildcards) {
		return getAttachmentsFromCuraLetterCommunicationRequests(curaLetterCommunicationRequests, startDate, endDate, fileExtensions, fileExtensionsContainsWildcards, Collections.emptySet());
	}

	/**
	 * As above, but a letter attachment whose URL is in acknowledgedAttachmentIds (the payload
	 * URLs of the letters being listed) is left out, so a document shows once, as its letter's
	 * payload.
	 */
	public List<CitizenAttachmentDTO> getAttachmentsFromCuraLetterCommunicationRequests(List<CuraLetterCommunicationRequest> curaLetterCommunicationRequests, Date startDate, Date endDate,
			List<String> fileExtensions, boolean fileExtensionsContainsWildcards, Set<String> acknowledgedAttachmentIds) {

		List<CitizenAttachmentDTO> returnList = new ArrayList<>();
		for (CuraLetterCommunicationRequest curaLetterCommunicationRequest : curaLetterCommunicationRequests) {

			// Exclude Record Access letters if user is without proper permission to access them
			if (isRecordAccessLetterAndNoRecordAccessPermission(curaLetterCommunicationRequest)) {
				continue;
			}

			populateCitizenAttachmentDTOs(startDate, endDate, fileExtensions, fileExtensionsContainsWildcards, returnList, withoutAcknowledged(curaLetterCommunicationRequest.getLetterAttachments(), acknowledgedAttachmentIds),
					CitizenAttachmentKind.LETTER, curaLetterCommunicationRequest.getId(), curaLetterCommunicationRequest.getSubjectTitle());

			boolean contentTypesContainPdf = isContentTypeCriteriaFulfilled("application/pdf", fileExtensions, fileExtensionsContainsWildcards);
			if (contentTypesContainPdf) {
				for (CuraLetterCommunicationRequest.Payload payload : curaLetterCommunicationRequest.getPayloads()) {
					// An empty payload is skipped before getContent() is read. The date check uses
					// the payload content's own creation date.
					boolean payloadIsNotEmpty = !payload.isEmpty();
					if (payloadIsNotEmpty && isDateCriteriaFulfilled(payload.getContent().getCreation(), startDate, endDate)) {
						returnList.add(CitizenAttachmentDTO.mapCuraLetterDTO(curaLetterCommunicationRequest, payload));
					}
				}
			}
		}

		return returnList;
	}

	/**
	 * Returns true only when the category's first coding has a code that resolves to
	 * RECORD_ACCESS_LETTERS and the user lacks ConfigureRecordAccess. A letter whose category,
	 * coding or code is missing is never excluded.
	 */
	private boolean isRecordAccessLetterAndNoRecordAccessPermission(CuraLetterCommunicationRequest curaLetterCommunicationRequest) {
		if (curaLetterCommunicationRequest.getCategory() != null
				&& curaLetterCommunicationRequest.getCategory().getCodingFirstRep() != null
				&& curaLetterCommunicationRequest.getCategory().getCodingFirstRep().getCode() != null) {
			LetterTemplateCategoryValueSet category = LetterTemplateCategoryValueSet.VALUESET_BINDER.fromCodeString(curaLetterCommunicationRequest.getCategory().getCodingFirstRep().getCode());
			// The two values are compared by enum name, not by reference.
			if (LetterTemplateCategoryValueSet.RECORD_ACCESS_LETTERS.name().equals(category.name())) {
				if (!userAuthorizer.hasPermission(CuraPermissions.ConfigureRecordAccess)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Same as the overload below, with an empty acknowledged set.
	 */
	public List<CitizenAttachmentDTO> getAttachmentsFromCuraDTLetterCommunicationRequests(List<CuraDTLetterCommunicationRequest> curaDTLetterCommunicationRequests, Date startDate, Date endDate,
			List<String> fileExtensions, boolean fileExtensionsContainsWildcards) {
		return getAttachmentsFromCuraDTLetterCommunicationRequests(curaDTLetterCommunicationRequests, startDate, endDate, fileExtensions, fileExtensionsContainsWildcards, Collections.emptySet());
	}

	/** As above, leaving out letter attachments whose URL is in acknowledgedAttachmentIds. */
	public List<CitizenAttachmentDTO> getAttachmentsFromCuraDTLetterCommunicationRequests(List<CuraDTLetterCommunicationRequest> curaDTLetterCommunicationRequests, Date startDate, Date endDate,
			List<String> fileExtensions, boolean fileExtensionsContainsWildcards, Set<String> acknowledgedAttachmentIds) {

		List<CitizenAttachmentDTO> returnList = new ArrayList<>();
		for (CuraDTLetterCommunicationRequest curaDTLetterCommunicationRequest : curaDTLetterCommunicationRequests) {
			// Record-access filtering is not applied to DT letters. Their attachments go through
			// only the acknowledged-URL removal and the shared checks.
			populateCitizenAttachmentDTOs(startDate, endDate, fileExtensions, fileExtensionsContainsWildcards, returnList, withoutAcknowledged(curaDTLetterCommunicationRequest.getLetterAttachments(), acknowledgedAttachmentIds),
					CitizenAttachmentKind.DT_LETTER, curaDTLetterCommunicationRequest.getId(), curaDTLetterCommunicationRequest.getSubjectTitle());

			// A DT letter has one payload, not a list. It becomes a single extra DTO when it is
			// non-empty, the PDF content type is admitted and its creation date is in range.
			boolean payloadIsNotEmpty = !curaDTLetterCommunicationRequest.getPayload().isEmpty();
			boolean contentTypesContainPdf = isContentTypeCriteriaFulfilled("application/pdf", fileExtensions, fileExtensionsContainsWildcards);
			if (payloadIsNotEmpty && contentTypesContainPdf && isDateCriteriaFulfilled(curaDTLetterCommunicationRequest.getPayload().getContent().getCreation(), startDate, endDate)) {
				returnList.add(CitizenAttachmentDTO.mapCuraDTLetterToDTO(curaDTLetterCommunicationRequest));
			}

		}

		return returnList;
	}
	

	/**
	 * A null list is returned as null, so populateCitizenAttachmentDTOs then adds nothing. An
	 * empty set returns the same list unchanged. Otherwise a new list is built without the
	 * attachments whose URL is in the set.
	 */
	private static List<AttachmentDt> withoutAcknowledged(List<AttachmentDt> attachments, Set<String> acknowledgedAttachmentIds) {
		if (attachments == null || acknowledgedAttachmentIds.isEmpty()) {
			return attachments;
		}
		return attachments.stream().filter(attachment -> !acknowledgedAttachmentIds.contains(attachment.getUrl())).collect(Collectors.toList());
	}

	/**
	 * Appends to the caller's list instead of returning a new one. A null attachment list adds
	 * nothing, and the title goes on every DTO produced.
	 */
	private void populateCitizenAttachmentDTOs(Date startDate, Date endDate, List<String> fileExtensions, boolean fileExtensionsContainsWildcards, List<CitizenAttachmentDTO> curaAttachmentDTOs,
			List<AttachmentDt> attachments, CitizenAttachmentKind kind, IdDt id, String title) {
		if (attachments != null) {
			curaAttachmentDTOs
					.addAll(CitizenAttachmentDTO
							.mapDTOs(
									getRelevantAttachments(
											attachments,
											startDate,
											endDate,
											fileExtensions,
											fileExtensionsContainsWildcards),
									kind,
									id,
									title));
		}
	}

	/**
	 * The date check uses the request's client-or-server creation timestamp, not each attachment's
	 * creation date. A request outside the range contributes nothing, while inside it every
	 * AttachmentDt payload that passes the content-type check is kept.
	 */
	protected List<CitizenAttachmentDTO> getAttachmentsFromGenericCommunicationRequests(List<GenericCommunicationRequest> genericCommunicationRequests, Date startDate, Date endDate,
			List<String> fileExtensions, boolean fileExtensionsContainsWildcards) {
		return genericCommunicationRequests
				.stream()
				.filter(request -> isDateCriteriaFulfilled(request.getClientCreateOrServerCreateTimestamp().getInstant(), startDate, endDate))
				.flatMap(
						request -> {
							List<AttachmentDt> attachments = request.getPayloads()
									.stream()
									.filter(payload -> payload.getContent() instanceof AttachmentDt)
									.map(payload -> (AttachmentDt) payload.getContent())
									.filter(attachment -> isContentTypeCriteriaFulfilled(attachment.getContentType(), fileExtensions, fileExtensionsContainsWildcards))
									.collect(Collectors.toList());

							return CitizenAttachmentDTO.mapDTOs(
									attachments,
									Iterables.getOnlyElement(CitizenAttachmentKindMapper.getCitizenAttachmentKindsByCommunicationChannelValueSets(request.getMediums())),
									request.getId(),
									request.getMessageSubject())
									.stream();
						})
				.collect(Collectors.toList());
	}

	/**
	 * Exactly one citizen is expected in the bundle. Zero yields an empty list and more than one
	 * throws IllegalStateException.
	 */
	private List<CitizenAttachmentDTO> getAttachmentsFromCuraCitizen(List<CuraCitizen> curaCitizens, Date startDate, Date endDate, List<String> fileExtensions,
			boolean fileExtensionsContainsWildcards, List<String> citizenAttachmentCategoryCodes) throws ServiceException {

		if (curaCitizens.size() == 1) {

			// The citizen's attachment references are mapped to AttachmentDts and go through the
			// date and content-type checks first. The category filter below runs only on the
			// survivors, which is the reverse of the order used for requests and cases.
			List<AttachmentDt> relevantCitizenAttachments = getRelevantAttachments(
					AttachmentReferenceMapper.mapAllCuraAttachmentsToAttachmentDts(curaCitizens.get(0).getAttachments()),
					startDate,
					endDate,
					fileExtensions,
					fileExtensionsContainsWildcards);			
			
			if (isStructuredTypesOfAttachmentsEnabled()) {
				
				List<CitizenAttachmentDTO> mappedDtos = CitizenAttachmentDTO.mapDTOs(
						StructuredAttachmentDataHelper.filterByAttachmentCategory(AttachmentReferenceMapper.mapCitizenStructuredAttachmentDataToBaseStructuredAttachmentData(curaCitizens.get(0).getAttachmentDatas()), relevantCitizenAttachments, citizenAttachmentCategoryCodes),			
						CitizenAttachmentKind.CITIZEN, 
						curaCitizens.get(0).getId(), 
						null);
				
				// Structured data is filled only from this citizen's own attachment data, into the
				// DTOs that passed the category filter.
				StructuredAttachmentDataHelper.fillStructuredAttachmentData(mappedDtos, AttachmentReferenceMapper.mapCitizenStructuredAttachmentDataToBaseStructuredAttachmentData(curaCitizens.get(0).getAttachmentDatas()));
				
				return mappedDtos;
			} else {
			
				return CitizenAttachmentDTO
						.mapDTOs(
								relevantCitizenAttachments,
								CitizenAttachmentKind.CITIZEN,
								curaCitizens.get(0).getId(),
								null);
			}
			
			
			
		} else if (curaCitizens.size() > 1) {
			throw new IllegalStateException("While looking for attachments more than one citizen was found.");
		}
		return Collections.emptyList();
	}

	/**
	 * One DTO per guardian attachment that passes the shared checks, owned by the guardian's id
	 * and without a title.
	 */
	private List<CitizenAttachmentDTO> getAttachmentsFromGuardian(List<Guardian> curaGuardians, Date startDate, Date endDate, List<String> fileExtensions, boolean fileExtensionsContainsWildcards) {

		List<CitizenAttachmentDTO> curaAttachmentDTOs = new ArrayList<>();
		curaGuardians.stream().forEach(guardian -> {
			List<CitizenAttachmentDTO> mappedAttachments = CitizenAttachmentDTO
					.mapDTOs(
							getRelevantAttachments(
									guardian.getAttachments(),
									startDate,
									endDate,
									fileExtensions,
									fileExtensionsContainsWildcards),
							CitizenAttachmentKind.GUARDIAN,
							guardian.getId(),
							null);
			curaAttachmentDTOs.addAll(mappedAttachments);
		});

		return curaAttachmentDTOs;
	}

	/**
	 * Same pattern as guardians, with kind PART_REPRESENTATIVE.
	 */
	private List<CitizenAttachmentDTO> getAttachmentsFromPartRepresentatives(List<PartRepresentative> partRepresentatives, Date startDate, Date endDate, List<String> fileExtensions,
			boolean fileExtensionsContainsWildcards) {

		List<CitizenAttachmentDTO> curaAttachmentDTOs = new ArrayList<>();
		partRepresentatives.forEach(partRepresentative -> {
			List<CitizenAttachmentDTO> mappedAttachments = CitizenAttachmentDTO
					.mapDTOs(
							getRelevantAttachments(
									partRepresentative.getAttachments(),
									startDate,
									endDate,
									fileExtensions,
									fileExtensionsContainsWildcards),
							CitizenAttachmentKind.PART_REPRESENTATIVE,
							partRepresentative.getId(),
							null);
			curaAttachmentDTOs.addAll(mappedAttachments);
		});

		return curaAttachmentDTOs;
	}

	/**
	 * Same pattern as guardians, with kind USE_OF_FORCE.
	 */
	private List<CitizenAttachmentDTO> getAttachmentsFromUseOfForceQuestionnaire(List<UseOfForceQuestionnaire> useOfForceQuestionnaires, Date startDate, Date endDate, List<String> fileExtensions,
			boolean fileExtensionsContainsWildcards) {

		List<CitizenAttachmentDTO> curaAttachmentDTOs = new ArrayList<>();
		useOfForceQuestionnaires.stream().forEach(questionnaire -> {
			List<CitizenAttachmentDTO> mappedAttachments = CitizenAttachmentDTO
					.mapDTOs(
							getRelevantAttachments(
									questionnaire.getAttachments(),
									startDate,
									endDate,
									fileExtensions,
									fileExtensionsContainsWildcards),
							CitizenAttachmentKind.USE_OF_FORCE,
							questionnaire.getId(),
							null);
			curaAttachmentDTOs.addAll(mappedAttachments);
		});

		return curaAttachmentDTOs;
	}

	/**
	 * HashMap iteration order is unspecified, so DTOs from different owning resources come out in
	 * no guaranteed order. Within one resource the attachment order is kept.
	 */
	private List<CitizenAttachmentDTO> getDTOsFromMapOfAttachments(Map<IdDt, List<AttachmentDt>> attachmentMap, CitizenAttachmentKind kind, Date startDate, Date endDate, List<String> fileExtensions,
			boolean fileExtensionsContainsWildcards) {

		List<CitizenAttachmentDTO> returnList = new ArrayList<>();
		for (Map.Entry<IdDt, List<AttachmentDt>> entry : attachmentMap.entrySet()) {

			populateCitizenAttachmentDTOs(startDate, endDate, fileExtensions, fileExtensionsContainsWildcards, returnList, entry.getValue(), kind, entry.getKey(), null);
		}
		return returnList;
	}

	/**
	 * An attachment is kept only when it passes both the content-type and the date check. A new
	 * list is returned and the input is left untouched. attachments must not be null, since
	 * iterating null throws NullPointerException.
	 */
	private List<AttachmentDt> getRelevantAttachments(List<AttachmentDt> attachments, Date startDate, Date endDate, List<String> fileExtensions, boolean fileExtensionsContainsWildcards) {

		List<AttachmentDt> relevantAttachments = new ArrayList<>();
		for (AttachmentDt attachment : attachments) {
			if (isContentTypeCriteriaFulfilled(attachment.getContentType(), fileExtensions, fileExtensionsContainsWildcards) && isDateCriteriaFulfilled(attachment.getCreation(), startDate, endDate)) {
				relevantAttachments.add(attachment);
			}
		}
		return relevantAttachments;
	}

	/**
	 * A null or empty accepted list accepts everything, even a null content type. With a non-empty
	 * list, a null content type is rejected before any matching.
	 */
	private boolean isContentTypeCriteriaFulfilled(String attachmentContentType, List<String> acceptedExtensions, boolean acceptedExtensionsContainsWildcards) {
		if (acceptedExtensions == null || acceptedExtensions.isEmpty()) {
			return true;
		} else if (attachmentContentType == null) {
			return false;
		}

		if (!acceptedExtensionsContainsWildcards) {
			// Without wildcards this is an exact, case-sensitive match. For example, "image/png"
			// matches only "image/png".
			return acceptedExtensions.contains(attachmentContentType);
		}

		for (String acceptedExtension : acceptedExtensions) {
			if (acceptedExtension.endsWith(WILDCARD_SYMBOL)) {
				if (attachmentContentType.startsWith(acceptedExtension.substring(0, acceptedExtension.length() - 1))) {
					return true;
				}
			} else if (acceptedExtension.equals(attachmentContentType)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * A missing creation date always passes. Both bounds are inclusive and either may be null,
	 * which leaves that side open.
	 */
	private boolean isDateCriteriaFulfilled(Date creationDate, Date startDate, Date endDate) {
		if (creationDate == null) {
			return true;
		}

		// Written as "after or equal" so that a creation instant exactly equal to startDate or
		// endDate is still inside the range.
		boolean afterStartDate = startDate == null || creationDate.after(startDate) || creationDate.equals(startDate);
		boolean beforeEndDate = endDate == null || creationDate.before(endDate) || creationDate.equals(endDate);

		return afterStartDate && beforeEndDate;
	}

	/**
	 * Returns true when any entry ends with "*". A null list returns false, which matches the "no
	 * filter" meaning of null elsewhere.
	 */
	private boolean checkIfContainsWildcards(final List<String> fileTypeExtensions) {
		if (fileTypeExtensions != null) {
			for (String extension : fileTypeExtensions) {
				if (extension.endsWith(WILDCARD_SYMBOL)) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Either flag, case or citizen, turns on category filtering for requests, cases and the
	 * citizen alike. The configuration is fetched on each call, and a ServiceException from it
	 * propagates out of searchAttachments.
	 */
	private boolean isStructuredTypesOfAttachmentsEnabled() throws ServiceException {
		StructuredTypesOfAttachmentsConfiguration config = featureConfigurationService.getFeatureConfiguration().getStructuredTypesOfAttachmentsConfiguration();
		return config.isCaseStructuredAttachmentsEnabled() || config.isCitizenStructuredAttachmentsEnabled();
	}
}
