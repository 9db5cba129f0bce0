// Stand-in for hapi-fhir-client-okhttp (ca.uhn.hapi.fhir), not served by any registry:
// an OkHttp response as HAPI reads it.
package ca.uhn.fhir.okhttp.client;

import ca.uhn.fhir.rest.client.impl.BaseHttpResponse;
import ca.uhn.fhir.util.StopWatch;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpRestfulResponse extends BaseHttpResponse {

    private final Response response;
    private byte[] bufferedEntity;

    public OkHttpRestfulResponse(Response response, StopWatch requestStopWatch) {
        super(requestStopWatch);
        this.response = response;
    }

    @Override
    public void bufferEntity() throws IOException {
        if (bufferedEntity == null && response.body() != null) {
            bufferedEntity = response.body().bytes();
        }
    }

    @Override
    public void close() {
        response.close();
    }

    @Override
    public Reader createReader() throws IOException {
        InputStream entity = readEntity();
        if (entity == null) {
            return null;
        }
        MediaType type = response.body() == null ? null : response.body().contentType();
        Charset charset = type == null ? null : type.charset();
        return new InputStreamReader(entity, charset == null ? StandardCharsets.UTF_8 : charset);
    }

    /** Header names in lower case. */
    @Override
    public Map<String, List<String>> getAllHeaders() {
        return response.headers().toMultimap();
    }

    @Override
    public List<String> getHeaders(String name) {
        return response.headers(name);
    }

    @Override
    public String getMimeType() {
        ResponseBody body = response.body();
        MediaType type = body == null ? null : body.contentType();
        return type == null ? null : type.type() + "/" + type.subtype();
    }

    @Override
    public Object getResponse() {
        return response;
    }

    @Override
    public int getStatus() {
        return response.code();
    }

    @Override
    public String getStatusInfo() {
        return response.message();
    }

    @Override
    public InputStream readEntity() throws IOException {
        if (bufferedEntity != null) {
            return new ByteArrayInputStream(bufferedEntity);
        }
        return response.body() == null ? null : response.body().byteStream();
    }
}
