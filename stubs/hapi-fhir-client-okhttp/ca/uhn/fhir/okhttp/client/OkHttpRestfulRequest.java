// Stand-in for hapi-fhir-client-okhttp (ca.uhn.hapi.fhir), not served by any registry:
// a FHIR request made with OkHttp.
package ca.uhn.fhir.okhttp.client;

import ca.uhn.fhir.rest.api.RequestTypeEnum;
import ca.uhn.fhir.rest.client.api.IHttpRequest;
import ca.uhn.fhir.rest.client.api.IHttpResponse;
import ca.uhn.fhir.rest.client.api.UrlSourceEnum;
import ca.uhn.fhir.util.StopWatch;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;

public class OkHttpRestfulRequest implements IHttpRequest {

    private final OkHttpClient client;
    private final Request.Builder builder = new Request.Builder();
    private final String verb;
    private final RequestBody body;
    private String uri;
    private UrlSourceEnum urlSource;

    public OkHttpRestfulRequest(OkHttpClient client, String uri, RequestTypeEnum requestType, RequestBody body) {
        this.client = client;
        this.verb = (requestType == null ? RequestTypeEnum.GET : requestType).name();
        // OkHttp wants a body on the methods that carry one, even an empty one
        this.body = body == null && (verb.equals("POST") || verb.equals("PUT") || verb.equals("PATCH"))
                ? RequestBody.create(new byte[0], null) : body;
        setUri(uri);
    }

    @Override
    public void addHeader(String name, String value) {
        // HAPI's BaseHttpClient asks for gzip itself; OkHttp negotiates and unzips gzip only when
        // it adds that header, so the request leaves it to OkHttp (else HAPI reads gzip bytes).
        if ("Accept-Encoding".equalsIgnoreCase(name)) {
            return;
        }
        builder.addHeader(name, value);
    }

    @Override
    public IHttpResponse execute() throws IOException {
        StopWatch stopWatch = new StopWatch();
        return new OkHttpRestfulResponse(client.newCall(builder.method(verb, body).build()).execute(), stopWatch);
    }

    @Override
    public Map<String, List<String>> getAllHeaders() {
        return builder.build().headers().toMultimap();
    }

    @Override
    public String getRequestBodyFromStream() throws IOException {
        if (body == null) {
            return null;
        }
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        return buffer.readUtf8();
    }

    @Override
    public String getUri() {
        return uri;
    }

    @Override
    public void setUri(String uri) {
        this.uri = uri;
        builder.url(uri);
    }

    @Override
    public String getHttpVerbName() {
        return verb;
    }

    @Override
    public void removeHeaders(String name) {
        builder.removeHeader(name);
    }

    @Override
    public UrlSourceEnum getUrlSource() {
        return urlSource;
    }

    @Override
    public void setUrlSource(UrlSourceEnum urlSource) {
        this.urlSource = urlSource;
    }
}
