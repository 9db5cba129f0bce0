/*
 * Opens the FSK web page for the current citizen in a Trusted Web Activity. navigateToFSK runs a
 * progress task built with the dialog service's busy lock. In the background step it reads the FSK
 * base URL setting, the login organization and role from the user context and the citizen
 * reference from the citizen context, then builds and checks the target URL and derives one extra
 * trusted origin. onSuccess then launches the Trusted Web Activity, preferring Chrome when it is
 * installed. FSKNavigationData carries both results from the background step to the launch step.
 */
package com.privivio.cura.client.core.util;

import android.net.Uri;

import androidx.browser.trusted.TrustedWebActivityIntentBuilder;

import ca.uhn.fhir.model.primitive.IdDt;

import com.google.androidbrowserhelper.trusted.TwaLauncher;
import com.privivio.cura.client.core.CuraApplication;
import com.privivio.cura.client.core.base.CommonActivityBase;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.setting.SettingItem;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.usercontext.UserContext;

import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AndroidFSKNavigationService implements FSKNavigationService {

  private static final String URL_PARTS_SEPARATOR = "/";
  private static final Logger LOGGER = LoggerFactory.getLogger(AndroidFSKNavigationService.class);

  private static final String RESOURCE_PARTS_SEPARATOR = ":";
  private static final String ORGANIZATION_RESOURCE_NAME = "Organization";
  /**
   * Encodes the role code and role name before they are placed in query parameters.
   */
  private final AndroidBase64Encoder encoder = new AndroidBase64Encoder();

  private final AsyncExecutor asyncExecutor;
  private final CitizenContext citizenContext;
  private final DialogService dialogService;
  private final SettingServiceWrapper settingServiceWrapper;
  private final UserContext userContext;

  @Inject
  public AndroidFSKNavigationService(AsyncExecutor asyncExecutor, CitizenContext citizenContext,
                                     DialogService dialogService,
                                     SettingServiceWrapper settingServiceWrapper, UserContext userContext) {
    this.asyncExecutor = asyncExecutor;
    this.citizenContext = citizenContext;
    this.dialogService = dialogService;
    this.settingServiceWrapper = settingServiceWrapper;
    this.userContext = userContext;
  }

  @Override
  public void navigateToFSK() {
    // Work that can throw ServiceException runs in runBackground; the launch runs in onSuccess
    // with the value that runBackground returns.
    asyncExecutor.executeAsyncTask(
        new CuraProgressAsyncTask2<FSKNavigationData>(dialogService.busyLock()) {
          @Override
          public FSKNavigationData runBackground() throws ServiceException {
            String fskBaseUrl = settingServiceWrapper.getSettingForSystem(SettingItem.FSK_URL);
            IdDt loginOrganizationId = userContext.getLoginOrganization()
                .getId();
            CodeDTO roleDTO = userContext.getLoginPractitionerRole();

            StringBuilder urlBuilder = new StringBuilder();
            // The citizen id part follows the base URL with no separator, so the FSK_URL setting
            // must already end where the id belongs. For example, base B/, citizen id 123 and
            // organization id 45 with version 2 give B/123?organization=Organization:45:2 before
            // the role parameters.
            urlBuilder.append(fskBaseUrl);
            urlBuilder.append(citizenContext.getCurrentCitizenReference()
                .getId()
                .getIdPart());
            urlBuilder.append("?organization=");
            // The organization is written as resource name, id and version joined by colons; a
            // null version part would be appended as the text null.
            urlBuilder.append(ORGANIZATION_RESOURCE_NAME)
                .append(RESOURCE_PARTS_SEPARATOR)
                .append(loginOrganizationId.getIdPart())
                .append(RESOURCE_PARTS_SEPARATOR)
                .append(loginOrganizationId.getVersionIdPart());
            // Base64 characters '/' and '=' are swapped for '\u00a4' and '\u00a5'
            urlBuilder.append("&roleCode=");
            // The swaps act only on the encoder's output; replaceAll treats its first argument as
            // a regex, but a lone slash matches itself literally.
            urlBuilder.append(encoder.encode(roleDTO.code
                .getBytes(StandardCharsets.UTF_8))
                .replaceAll("/", "\u00a4")
                .replace("=", "\u00a5"));
            urlBuilder.append("&roleName=");
            urlBuilder.append(encoder.encode(roleDTO.value
                .getBytes(StandardCharsets.UTF_8))
                .replaceAll("/", "\u00a4")
                .replace("=", "\u00a5"));

            String url = urlBuilder.toString();
            // Building a URL object here only checks the syntax; the object is discarded, and a
            // failure is rethrown as ServiceException.
            try {
              new URL(url);
            } catch (MalformedURLException e) {
              throw new ServiceException(e);
            }
            // The extra trusted origin is the base URL with its last 12 characters removed.
            // StringUtils.substring returns an empty string for a base URL shorter than 12
            // characters, and a null base URL already fails at length().
            List<String> additionalTrustedOrigins =
                Collections.singletonList(StringUtils.substring(fskBaseUrl, 0, fskBaseUrl.length() - 12));

            return new FSKNavigationData(url, additionalTrustedOrigins);
          }

          @Override
          public void onSuccess(FSKNavigationData result) {
            // The extra origin is registered alongside the page URL on the intent builder.
            TrustedWebActivityIntentBuilder builder =
                new TrustedWebActivityIntentBuilder(Uri.parse(result.url))
                    .setAdditionalTrustedOrigins(result.origins);
            final String chromePackageNameOrNullToUseDefault;

            // If the user has Chrome installed, specify use of the Chrome browser.
            // Otherwise, let the launcher pick the default provider.
            if (CuraApplication.getApplication().isChromeInstalled()) {
              LOGGER.info("FSK: Chrome installed, using Chrome TWA.");
              chromePackageNameOrNullToUseDefault = "com.android.chrome";
            } else {
              LOGGER.info("FSK: Chrome NOT installed, using default TWA.");
              chromePackageNameOrNullToUseDefault = null;
            }

            // Uses whichever activity is current when the task succeeds, which may differ from the
            // one that started navigation.
            TwaLauncher launcher = new TwaLauncher(
                CommonActivityBase.getCurrentActivity(),
                chromePackageNameOrNullToUseDefault
            );

            launcher.launch(
                builder,     // Trusted Web Activity Builder
                null,
                null,
                null);
          }
        });
  }

  private String getEncodedString(String encodedUrl) {
    return encodedUrl
        .replace(" ", "%20")
        .replace("(", "%28")
        .replace(")", "%29");
  }

  /**
   * Fields are set once in the constructor and read directly by onSuccess, which Java permits
   * because this is a nested private class.
   */
  private static class FSKNavigationData {
    private String url;
    private List<String> origins;

    private FSKNavigationData(String url, List<String> origins) {
      this.url = url;
      this.origins = origins;
    }
  }
}
