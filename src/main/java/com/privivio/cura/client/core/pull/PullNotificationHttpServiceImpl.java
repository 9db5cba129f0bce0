/*
 * Sends the client's pull requests over HTTP and turns the JSON replies into Java objects.
 * pullUpdatesFromServer reads the stored baseline and pull topics from the offline wrapper and the
 * token id from the security service. It posts them as JSON to the updates endpoint and wraps the
 * reply in a PullNotificationDTO. fetchInitialBaselineTimestampForFurtherPulling asks the baseline
 * endpoint for the latest baseline with a plain GET. Both build their URL from the configured FHIR
 * server base and share one OkHttpClient and one ObjectMapper.
 */
package com.privivio.cura.client.core.pull;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.service.database.PullSynchronizationStatus;
import com.privivio.cura.client.core.service.exceptions.ServerConnectionSeveredMidwayException;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceExceptionTranslater;
import com.privivio.cura.client.core.service.fhir.FHIRServiceOfflineWrapper;
import com.privivio.cura.client.core.service.httpclient.HttpErrorException;
import com.privivio.cura.client.core.service.security.SecurityService;
import com.privivio.cura.client.core.util.json.JacksonParser;
import com.privivio.cura.services.api.synchronization.SynchronizationGetLatestBaselineDTO;
import com.privivio.cura.services.api.synchronization.SynchronizationGetUpdatesInputDTO;
import com.privivio.cura.services.api.synchronization.SynchronizationGetUpdatesResponseDTO;

import java.io.IOException;
import java.util.Date;
import java.util.Set;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Talks to the server's synchronization endpoints, which take a baseline (timestamp)
 * and return the resource updates to be applied since then.
 */
public class PullNotificationHttpServiceImpl implements PullNotificationHttpService {
	/**
	 * Endpoint paths are appended to the configured server base, giving
	 * <base>/synchronization/getLatestBaseline and <base>/synchronization/getUpdates.
	 */
	private final static String rootPath = "/synchronization";
	private final static String latestBaselinePath = rootPath + "/getLatestBaseline";
	private final static String getUpdatesPath = rootPath + "/getUpdates";

	/**
	 * Shared mapper from JacksonParser, used both to write the request body and to read both
	 * response types.
	 */
	private static ObjectMapper OBJECT_MAPPER = JacksonParser.getObjectMapper();

	private final static String synchronizationBaselineQueryParam = "synchronizationBaseline";
	private final static String clientTokenIdQueryParam = "clientTokenId";
	private final static String topicIdsQueryParam = "topicIds";
	
	private final OkHttpClient client;
	private final ConfigurationService configurationService;
	private final FHIRServiceOfflineWrapper offlineWrapper;
	private final SecurityService securityService;

	@Inject
	public PullNotificationHttpServiceImpl(OkHttpClient client, ConfigurationService configurationService, FHIRServiceOfflineWrapper offlineWrapper, SecurityService securityService) {
		this.client = client;
		this.configurationService = configurationService;
		this.offlineWrapper = offlineWrapper;
		this.securityService = securityService;
	}

	@Override
	public PullNotificationDTO pullUpdatesFromServer() throws ServiceException {
		// We need a synchronization baseline to pull
		PullSynchronizationStatus synchronizationStatus = offlineWrapper.getPullSynchronizationInfo();
		// A pull is only possible after a baseline date has been stored in the offline wrapper's
		// pull status; without one the method fails before any network call.
		if ( synchronizationStatus == null || synchronizationStatus.synchronizationBaselineDate == null )
			throw new ServiceException("The synchronization baseline isn't present, which it should prior to pulling updates from the server.");

		// We need a token id to the server
		String clientTokenId = securityService.getTokenId();
		// The token id goes into the request body, so a missing token aborts the pull with a
		// ServiceException before anything is sent.
		if ( clientTokenId == null )
			throw new ServiceException("The client's token id isn't present, but most likely we're logged in. Something is wrong.");
		
		// Topics to pull updates for
		Set<String> topicIds = offlineWrapper.readPullTopics().topicIds;

		// Set up request and fetch
		SynchronizationGetUpdatesInputDTO dto = new SynchronizationGetUpdatesInputDTO( synchronizationStatus.synchronizationBaselineDate, clientTokenId, topicIds );
		RequestBody requestBody = null;
		try {
			// The body is the JSON form of the stored baseline, token id and topic ids; a
			// serialization failure is rethrown through ServiceExceptionTranslater.
			requestBody = RequestBody.create(OBJECT_MAPPER.writeValueAsString(dto), MediaType.parse("application/json"));
		} catch (JsonProcessingException e1) {
			throw ServiceExceptionTranslater.translateException(e1);
		}
		String uri = configurationService.getFhirServerBase() + getUpdatesPath;
		Request req = new Request.Builder().url(uri)
				.post(requestBody)
				.build();
		// Both the response and its body are closed on every path, which releases the connection.
		// A non-2xx reply is rejected before its body is parsed as updates.
		try ( Response response = client.newCall(req).execute(); ResponseBody respBody = response.body(); ) {
			// The status code, message and error-code header are carried in an HttpErrorException
			// attached as the cause.
			if ( !response.isSuccessful() )
				throw new ServiceException("The server answered the update pull with HTTP status " + response.code(),
						new HttpErrorException(response.code(), response.message(), response.header("HTTP_HEADER_ERROR_CODE_KEY")));
			SynchronizationGetUpdatesResponseDTO deserialized = OBJECT_MAPPER.readValue( respBody.charStream(), SynchronizationGetUpdatesResponseDTO.class );
			
			// Maps the reply's fields in the constructor's order; the baseline in the result is
			// the one from the server's reply, not the stored one that was sent.
			return new PullNotificationDTO(deserialized.getSynchronizationBaseline(), deserialized.getSynchronizationPushUpdateResourceDTOs(), deserialized.getResourceDeletes(), 
					deserialized.getDrivingListAndCitizenIds(), deserialized.getStructureDefinitionProfiles(), deserialized.isProfileLockUpdates(),
					deserialized.isSystemSettingUpdates());
		} catch (IOException e) {
			// Any IOException from the call, the body read or readValue becomes
			// ServerConnectionSeveredMidwayException carrying only the message, without the
			// original exception as its cause.
			throw new ServerConnectionSeveredMidwayException("Connection was severed while communicating with server: " + e.getMessage());
		}
	}

	@Override
	public Date fetchInitialBaselineTimestampForFurtherPulling() throws ServiceException {
		// Unlike the pull, this request needs no stored baseline or token and sends no body.
		String uri = configurationService.getFhirServerBase() + latestBaselinePath;
		Request req = new Request.Builder().url(uri)
				.get()
				.build();
		try ( Response response = client.newCall(req).execute(); ResponseBody respBody = response.body(); ) {
			// A non-2xx reply fails with only the status code, without the HttpErrorException
			// cause that the pull attaches.
			if ( !response.isSuccessful() )
				throw new ServiceException("The server answered the baseline request with HTTP status " + response.code());
			SynchronizationGetLatestBaselineDTO deserialized = OBJECT_MAPPER.readValue( respBody.charStream(), SynchronizationGetLatestBaselineDTO.class );
			return deserialized.getSynchronizationBaseline();
		} catch (IOException e) {
			// Here an IOException goes through ServiceExceptionTranslater rather than becoming
			// ServerConnectionSeveredMidwayException as in the pull.
			throw ServiceExceptionTranslater.translateException(e);
		}
	}
}
