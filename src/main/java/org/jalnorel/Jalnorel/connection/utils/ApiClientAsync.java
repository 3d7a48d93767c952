/*
 * Runs one HTTP request on an AsyncTask background thread and reports the result to a TextHandler
 * afterwards. execute() must get the method, the URL, the RequestParams and the header map in that
 * order. doInBackground builds the final URL, then sends through HttpURLConnection, or as an
 * Apache HttpClient form POST when the params contain "file". Both paths set the statusCode field
 * that onPostExecute reads, and only a non-null body with status 200 counts as success.
 */
package org.jalnorel.Jalnorel.connection.utils;

import android.os.AsyncTask;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.client.HttpClient;
import cz.msebera.android.httpclient.client.entity.UrlEncodedFormEntity;
import cz.msebera.android.httpclient.client.methods.HttpPost;
import cz.msebera.android.httpclient.impl.client.CloseableHttpClient;
import cz.msebera.android.httpclient.impl.client.HttpClientBuilder;
import cz.msebera.android.httpclient.message.BasicNameValuePair;
import cz.msebera.android.httpclient.util.EntityUtils;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ApiClientAsync extends AsyncTask<Object, Void, ByteArrayOutputStream>{
    /**
     * finalURL and statusCode are written on the background thread and read afterwards. statusCode
     * stays 0 when no response status was read.
     */
    private TextHandler delegate;
    private String finalURL;
    private int statusCode;

    public ApiClientAsync(TextHandler delegate){
        this.delegate = delegate;
    }

    @Override
    protected ByteArrayOutputStream doInBackground(Object... args) {
        // Unchecked casts: arguments out of order fail with a ClassCastException on the background
        // thread.
        String type = (String) args[0];
        String url = (String) args[1];
        RequestParams params = (RequestParams) args[2];
        Map<String, String> headers = (Map<String, String>) args[3];

        finalURL = ApiClient.getAbsoluteUrl(url);
        String paramsUrl = params.toString();
        // The same pairs URL-encoded, as a query string and a form body must be.
        String encodedParams = AsyncHttpClient.getUrlWithQueryString(false, "", params).replaceFirst("^\\?", "");
        // GET, PUT and DELETE append the params as a query string. Only POST writes them as a body.
        if (!encodedParams.equals("") && (type.equals(ApiClient.GET) || type.equals((ApiClient.PUT)) || type.equals(ApiClient.DELETE)))
            finalURL = finalURL + "?" + encodedParams;

        Log.d("ApiCalls", "[" + type + "] " + finalURL);
        // A "file" parameter sends through sendFile, which always POSTs, whatever type was passed.
        if(params.has("file"))
            return sendFile(encodedParams, headers);
        else
            return sendHttpURLConnection(encodedParams, type, headers);
    }
    @Override
    protected void onPostExecute(ByteArrayOutputStream result) {
        // Any status other than 200, including 201 or 204, and any null result go to onFailure
        // with empty headers and body. A status of 0 means no status was read.
        if (result == null || statusCode != 200){
            delegate.onFailure(statusCode, new Header[]{}, new byte[]{}, null);
        }else{
            delegate.onSuccess(statusCode, new Header[]{}, result.toByteArray());
        }
    }

    private ByteArrayOutputStream sendHttpURLConnection(String params, String type, Map<String, String> headers){
        try {
            URL url = new URL(finalURL);
            HttpURLConnection connection = (HttpURLConnection)url.openConnection();

            connection.setRequestMethod(type);
            for (String key : headers.keySet()) {
                String value = headers.get(key);
                connection.setRequestProperty(key, value);
                Log.d("ApiCalls", "    [HEADER] " + key);
            }

            // Only POST writes a body. Fixed-length streaming uses the UTF-8 byte count, so the
            // declared Content-Length matches the bytes sent.
            if (type.equals(ApiClient.POST)) {
                byte[] postData = params.getBytes(StandardCharsets.UTF_8);

                connection.setDoOutput(true);
                connection.setUseCaches(false);
                connection.setRequestProperty("Connection", "Keep-Alive");
                connection.setRequestProperty("Cache-Control", "no-cache");
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                connection.setRequestProperty("Content-Length", "" + postData.length);
                connection.setFixedLengthStreamingMode(postData.length);
                connection.connect();

                //Send request
                OutputStream os = connection.getOutputStream();
                // The writer encodes the same string as UTF-8, so it writes exactly
                // postData.length bytes. Closing it flushes them to the connection.
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
                writer.write(params);
                writer.close();
                os.close();
                Log.d("ApiCalls", "    [PARAMS] " + params);
            }
            // For methods without a body, this call sends the request; in every case it waits for
            // and returns the status.
            statusCode = connection.getResponseCode();
            ByteArrayOutputStream responseBody = new ByteArrayOutputStream();
            byte[] chunk = new byte[1024];
            int bytesRead;
            // HttpURLConnection.getInputStream throws IOException for 4xx and 5xx statuses. The
            // catch then returns null while statusCode keeps that code, so onPostExecute reports
            // it.
            try (InputStream is = connection.getInputStream()) {
                while ((bytesRead = is.read(chunk)) != -1) {
                    responseBody.write(chunk, 0, bytesRead);
                }
            } finally {
                // The connection is released in finally, even when reading the body fails.
                connection.disconnect();
            }
            return responseBody;
        }catch (IOException e){
            e.printStackTrace();
            return null;
        }
    }

    private ByteArrayOutputStream sendFile(String params, Map<String, String> headers){
        HttpPost httpPost = new HttpPost(finalURL);

        for (String key : headers.keySet()) {
            String value = headers.get(key);
            httpPost.addHeader(key, value);
            Log.d("ApiCalls", "    [HEADER] " + key);
        }

        // "a=1&b=2" gives [a,1] and [b,2]. The pairs arrive URL-encoded and are decoded here;
        // a missing value becomes "".
        String[] splitParams = params.split("&");
        List<NameValuePair> postParametersFormated = new ArrayList<>(splitParams.length);
        for (String splitParam : splitParams) {
            String[] subsplit = splitParam.split("=", 2);
            // The split limit of 2 keeps any '=' inside a value: "k=a=b" becomes the pair k and
            // "a=b".
            postParametersFormated.add(new BasicNameValuePair(URLDecoder.decode(subsplit[0]), subsplit.length > 1 ? URLDecoder.decode(subsplit[1]) : ""));
        }
        Log.d("ApiCalls", "    [PARAMS] "+params);
        try {
            // UrlEncodedFormEntity re-encodes the decoded pairs into an
            // application/x-www-form-urlencoded body.
            UrlEncodedFormEntity formEntity = new UrlEncodedFormEntity(postParametersFormated);
            httpPost.setEntity(formEntity);

            HttpClientBuilder httpClientBuilder = HttpClientBuilder.create();

            // A new client is built for each upload and closed in the finally block after the body
            // has been read.
            CloseableHttpClient httpClient = httpClientBuilder.build();
            try {
                HttpResponse response = httpClient.execute(httpPost);
                statusCode = response.getStatusLine().getStatusCode();

                ByteArrayOutputStream os = new ByteArrayOutputStream();
                // The whole body is read into memory whatever the status; onPostExecute then
                // decides between success and failure from statusCode.
                os.write(EntityUtils.toByteArray(response.getEntity()));
                Log.d("ApiCalls", "    [RESPONSE "+statusCode+"] "+os.toString());
                return os;
            } finally {
                httpClient.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

    }
}
