package com.privivio.cura.client.core.service.httpclient;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.security.SecurityTokenJson;

import java.net.HttpURLConnection;
import java.net.URL;

import org.hl7.fhir.instance.model.api.IBaseResource;

/**
 * Client for making Http calls.
 */
@Deprecated(since = "39.0")
public interface HttpClient {

    /**
     * Get from an Url and return the object from json.
     *
     * @param fullUrl                      the URL to call
     * @param securityInterceptor          Interceptor for adding security information
     * @param clazz                        Class to return - will be used in deserialization.
     * @param <T>                          Returning Object
     * @return the value from calling the URL returning json.
     */
    <T> HTTPReturnValue<T> httpGet(URL fullUrl, SecurityInterceptor securityInterceptor, Class<T> clazz) throws ServiceException, HttpErrorException;

    /**
     * Read operation for a single resource.
     */
    <T extends IBaseResource> HTTPReturnValue<T> httpGetReadResource(URL fullUrl, SecurityTokenJson securityToken, Class<T> clazz, Object id) throws HttpErrorException, ServiceException;

    <T> HTTPReturnValue<T> httpGetReadType(URL fullUrl, SecurityTokenJson securityToken, Class<T> clazz, Object id) throws ServiceException, HttpErrorException;

    <T> HTTPReturnValue<T> httpGetReadType(URL fullUrl, SecurityTokenJson securityToken, Class<T> clazz) throws ServiceException, HttpErrorException;

    /**
     * Sends the request only for its side effects; nothing from the response body is returned.
     */
    void httpGet(URL fullUrl, SecurityInterceptor securityInterceptor) throws ServiceException, HttpErrorException;

    /**
     * Unlike the JSON calls, this overload declares no HttpErrorException, so HTTP failures reach
     * callers only as ServiceException.
     */
    HttpReturnValueBinary httpGetBinary(URL fullUrl, SecurityInterceptor securityInterceptor) throws ServiceException;

    /**
     * Returns a HttpURLConnection that the caller can use at will.
     *
     * @return a HttpURLConnection
     * @throws ServiceException if a problem occurred
     */
    HttpURLConnection getInitializedConnection(URL fullUrl, HttpClient.SecurityInterceptor securityInterceptor) throws ServiceException, HttpErrorException;

    /**
     * Get from an url returning binary data.
     *
     * @param fullUrl             The target URL.
     * @param securityInterceptor Interceptor for adding security information
     * @return Object with the URL content
     * @throws ServiceException Technical exception
     */
    HttpReturnValueBinary httpGetBinary(String fullUrl, SecurityInterceptor securityInterceptor) throws ServiceException;

    /**
     * Post a json object as a data stream and return a return object from json.
     *
     * @param fullUrl                      the url to call
     * @param requestObject                the object to sent
     * @param securityInterceptor          interceptor for adding security information
     * @param clazz                        the return class
     * @param <T>                          type of the return class
     * @return object
     */
    <T> HTTPReturnValue<T> httpPost(URL fullUrl, Object requestObject, SecurityInterceptor securityInterceptor, Class<T> clazz) throws ServiceException, HttpErrorException;

    /**
     * Post a list of multiparts as a multi part stream.
     */
    void httpPostMultipart(URL url, SecurityInterceptor securityInterceptor, MultipartContent multipartContent) throws ServiceException;

    /**
     * Put data object to url with given token and return data.
     *
     * @param fullUrl                      Full URL
     * @param requestObject                Request object to serialize
     * @param clazz                        Return object to deserialize
     * @param securityToken                Interceptor for adding security information
     * @param <T>                          Return type
     * @return Data from response deserialized to clazz
     * @throws ServiceException Technical exceptions in client
     */
    <T> HTTPReturnValue<T> httpPut(URL fullUrl, Object requestObject, SecurityInterceptor securityToken, Class<T> clazz) throws ServiceException, HttpErrorException;

    /**
     * Do a Http GET request with the given connect and read timeouts instead of the normal ones.
     *
     * @param fullUrl       Full URL
     * @param securityInterceptor Interceptor for adding security information
     * @param clazz         The return class
     * @param connectTimeout timeout in milliseconds
     * @param readTimeout    the timeout in milliseconds
     * @return class of type T
     */
    <T> HTTPReturnValue<T> httpGetWithTimeouts(URL fullUrl, SecurityInterceptor securityInterceptor, Class<T> clazz, int connectTimeout, int readTimeout) throws ServiceException, HttpErrorException;

    /**
     * The request object is serialized as the body even though the verb is DELETE.
     */
    void httpDelete(URL url, Object requestObject, SecurityInterceptor securityInterceptor) throws ServiceException, HttpErrorException;

    <T> HTTPReturnValue<T> httpGetAuditLogs(URL fullUrl, SecurityInterceptor securityInterceptor, Class<T> clazz) throws ServiceException, HttpErrorException;

    /**
     * Called with a connection that is not yet sent, so an implementation can add headers or other
     * credentials to it.
     */
    interface SecurityInterceptor {
        void addAuthentication(HttpURLConnection urlConnection);
    }

    /**
     * Names the two ways a response body can be turned into an object: Gson for plain JSON, HAPI
     * FHIR for FHIR resources.
     */
    enum DeserializationMethod {
        gson,
        hapiFhir
    }


}
