/*
 * Collects a reference id and a free-text comment, then uploads a zip archive to the server as a
 * multipart form post. The id comes either from the typed cherwellId field or from a random
 * uppercase UUID in otherId, and cherwellIdRadio decides which one at upload time. Toggling
 * otherIdRadio calls valueChanged, which shows one field and hides the other; the cherwellId
 * validator ignores the field while it is hidden. The archive is built while OkHttp sends the
 * request: subclass entries come first, then an app_info.txt with user, organisation, date, extra
 * log text and the comment.
 */
package com.privivio.cura.client.core.configuration;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceExceptionTranslater;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelChangeListener;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryString;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.annotation.Nullable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSink;

public abstract class AbstractReportToSystematicViewModel implements ValueViewModelChangeListener<Boolean> {

  /**
   * Starts visible and enabled; its validator is attached in the constructor.
   */
  private final TextValueWidgetViewModel cherwellId = TextValueWidgetViewModel.createVisibleAndEnabled();
  private final TextValueWidgetViewModel comment = new TextValueWidgetViewModel();
  private final BooleanViewModel        otherIdRadio    = new BooleanViewModel(false);
  private final BooleanViewModel        cherwellIdRadio = new BooleanViewModel(true);
  /**
   * Generated once per view model and starts hidden; valueChanged makes it visible when the other
   * option is chosen.
   */
  private final LabelWidgetViewModel    otherId         = new LabelWidgetViewModel(UUID.randomUUID().toString().toUpperCase(Locale.ROOT), VisibilityAndEnablementViewModel.createGone());
  private final ConfigurationService configurationService;
  private final OkHttpClient         okHttpClient;
  private final UserContext          userContext;

  public AbstractReportToSystematicViewModel(final ResourceManager resourceManager,
      final ConfigurationService configurationService,
      final OkHttpClient okHttpClient,
      final UserContext userContext) {
    this.configurationService = configurationService;
    this.okHttpClient = okHttpClient;
    this.userContext = userContext;
    cherwellId.setViewModelValidators(new ValueViewModelMandatoryString(resourceManager, "report_to_systematic_no_chewell_id") {
          @Override
          public boolean isValid(String inputObject) {
            // A hidden field always passes. Otherwise the value must pass the mandatory-string
            // check and have at least 6 characters, so "12345" fails and "123456" passes.
            return cherwellId.isGone() || super.isValid(inputObject) && inputObject.length() >= 6;
          }
          });
    // Only otherIdRadio is observed here, yet upload reads cherwellIdRadio to choose which id to
    // send.
    otherIdRadio.addViewModelCallback(this);
  }

  public TextValueWidgetViewModel getCherwellId() {
    return cherwellId;
  }

  public TextValueWidgetViewModel getComment() {
    return comment;
  }

  public BooleanViewModel getOtherBooleanViewModel() {
    return otherIdRadio;
  }

  public BooleanViewModel getCherwellBooleanViewModel() {
    return cherwellIdRadio;
  }

  public LabelWidgetViewModel getOtherId() {
    return otherId;
  }

  /**
   * Blocks the calling thread until the server answers, because it uses a synchronous execute;
   * HTTP failures and I/O errors both surface as ServiceException.
   */
  public void upload(String extraLogInfo) throws ServiceException {

    //TODO: should we validate the cherwell number?
    final String id = (cherwellIdRadio.isSelected()) ? String.valueOf(cherwellId.getValue()) : otherId.getValue();

    // The file part has no filename, and its content is produced on demand by getRequestBody.
    MultipartBody requestBody = new MultipartBody.Builder()
        .setType(MultipartBody.FORM)
        .addFormDataPart("id", id)
        .addFormDataPart("file", null, getRequestBody(extraLogInfo))
        .build();

    Request request = new Request.Builder()
        .url(configurationService.getServerBase() + "/fhir-server/clientlog")
        .post(requestBody)
        .build();

    // Try-with-resources closes both the response and its body, even when the status check throws.
    try (Response response = okHttpClient.newCall(request).execute()) {
      try (ResponseBody body = response.body()) {
        // The body text is read before the status check so a failure message can include the
        // server's reply; a missing body is replaced by a placeholder.
        String responseTxt = body == null ? "No Response Txt" : body.string();
        if (!response.isSuccessful()) {
          throw new ServiceException("Could not upload file : " + response + " - " + responseTxt);
        }
      }
    } catch (IOException e) {
      // Network and stream errors, including those thrown while writing the zip, are converted
      // into the app's ServiceException.
      throw ServiceExceptionTranslater.translateException(e);
    }
  }

  private RequestBody getRequestBody(String extraLogInfo) {
    // OkHttp calls writeTo when it transmits the request, so the zip is streamed into the
    // connection instead of being built in a byte array first.
    return new RequestBody() {

      @Override
      @Nullable
      public MediaType contentType() {
        // No media type is declared for the zipped part.
        return null;
      }

      @Override
      public void writeTo(BufferedSink sink) throws IOException {
        streamZip(sink.outputStream(), extraLogInfo);
      }
    };
  }

  private void streamZip(OutputStream outputStream, String extraLogInfo) throws IOException {
    // The ZipOutputStream wraps the request sink and is not closed here, so the sink stays under
    // OkHttp's control.
    ZipOutputStream out = new ZipOutputStream(outputStream);

    writeFilesToReportZip(out);
    addExtraInfoFile(extraLogInfo, out);
    // finish writes the zip's central directory, completing the archive without closing the
    // underlying stream.
    out.finish();
  }

  /**
   * Entries written here come first in the archive. Closing or finishing the stream would make the
   * later app_info.txt entry fail.
   */
  protected abstract void writeFilesToReportZip(ZipOutputStream out) throws IOException;

  private void addExtraInfoFile(String extraLogInfo, ZipOutputStream out) throws IOException {
    ZipEntry e = new ZipEntry("app_info.txt");
    out.putNextEntry(e);

    // The writer is flushed, not closed, because closing a PrintWriter also closes the zip stream
    // it wraps.
    PrintWriter printWriter = new PrintWriter(out);

    printWriter.println("User: " + userContext.getLoginUserNameDisplay() + " " + userContext.getPractitionerReference());
    printWriter.println("Organisation: " + userContext.getLoginUserRoleAndOrganizationDisplay() + " " + userContext.getLoginOrganization());
    // Date.toString formats the time in the device's default time zone.
    printWriter.println("Date: " + new Date());
    printWriter.println("-----------------------------");
    printWriter.println(extraLogInfo);
    printWriter.println("-----------------------------");
    printWriter.println("Comment: ");
    printWriter.println(comment.getValue());
    printWriter.println("-----------------------------");

    printWriter.flush();
    out.closeEntry();
  }

  @Override
  public void valueChanged(Boolean oldValue, Boolean newValue) {
    // A true value selects the other id: otherId becomes visible and cherwellId becomes gone,
    // which also switches off its validation.
    this.otherId.setGone(!newValue);
    this.cherwellId.setGone(newValue);
  }
}
