// Stand-in for hapi-fhir-client-okhttp (ca.uhn.hapi.fhir), not served by any registry:
// one FHIR call's HTTP client: HAPI's BaseHttpClient adds the headers (FHIR Accept, If-None-Exist,
// the caller's headers); this makes the OkHttp requests with the bodies HAPI asks for.
package ca.uhn.fhir.okhttp.client;

import ca.uhn.fhir.rest.api.RequestTypeEnum;
import ca.uhn.fhir.rest.client.api.Header;
import ca.uhn.fhir.rest.client.api.IHttpRequest;
import ca.uhn.fhir.rest.client.apache.BaseHttpClient;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

public class OkHttpRestfulClient extends BaseHttpClient {

    private final OkHttpClient client;

    public OkHttpRestfulClient(OkHttpClient client, StringBuilder url, Map<String, List<String>> ifNoneExistParams,
                               String ifNoneExistString, RequestTypeEnum requestType, List<Header> headers) {
        super(url, ifNoneExistParams, ifNoneExistString, requestType, headers);
        this.client = client;
    }

    @Override
    protected IHttpRequest createHttpRequest() {
        return new OkHttpRestfulRequest(client, myUrl.toString(), myRequestType, null);
    }

    /** The content type is added as a header by the caller. */
    @Override
    protected IHttpRequest createHttpRequest(byte[] content) {
        return new OkHttpRestfulRequest(client, myUrl.toString(), myRequestType, RequestBody.create(content, null));
    }

    @Override
    protected IHttpRequest createHttpRequest(Map<String, List<String>> params) {
        FormBody.Builder form = new FormBody.Builder(StandardCharsets.UTF_8);
        for (Map.Entry<String, List<String>> param : params.entrySet()) {
            for (String value : param.getValue()) {
                form.add(param.getKey(), value);
            }
        }
        return new OkHttpRestfulRequest(client, myUrl.toString(), myRequestType, form.build());
    }

    /** The content type is added as a header by the caller. */
    @Override
    protected IHttpRequest createHttpRequest(String contents) {
        return createHttpRequest(contents.getBytes(StandardCharsets.UTF_8));
    }
}
