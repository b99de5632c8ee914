/*
 * Sends one string body as an HTTPS POST from an AsyncTask and hands the status code and response
 * text to a callback on the main thread. doInBackground takes the first parameter as the body.
 * performRequest opens the connection with the shared SSL socket factory and hostname verifier,
 * sets 15 s timeouts and headers declaring base64 JSON, writes the body URL-safe base64 encoded,
 * reads the reply and disconnects. onPostExecute reports responseCode, or 0 if it was never read,
 * with the body text, or null if the connection could not be opened.
 */
package com.zenvivio.Log;

import android.os.AsyncTask;
import android.util.Base64;

import com.zenvivio.liborbwebiot.request.SslSocketFactoryProvider;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ProtocolException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class LogSession extends AsyncTask<String, Integer, Object> {

    public String requestBody = null;
    public LogSessionResponse responseCallback = null;
    public int responseCode = 0;

    public interface LogSessionResponse{
        void onResponse(int resCode, Object response);
    }

    public LogSession(LogSessionResponse callback){
        responseCallback = callback;
    }
    @Override
    public void onPreExecute() {
    }

    /**
     * getInputStream throws for HTTP error statuses, so the error stream is read instead. Lines
     * are joined without separators, and the result is "" when neither stream is available.
     */
    public Object readResponse(HttpsURLConnection urlConnection){
        try {
            responseCode = urlConnection.getResponseCode();
        } catch (IOException e) {
            LogObject.V("LogSession get code",e.getLocalizedMessage());
        }
        InputStream responseStream;
        StringBuilder sb = new StringBuilder();
        try{
            responseStream = urlConnection.getInputStream();
        } catch (IOException e) {
            responseStream = urlConnection.getErrorStream();
        }
        if (responseStream!=null) {
            InputStreamReader responseStreamReader = new InputStreamReader(responseStream);
            String line="";
            BufferedReader bufferedReader = new BufferedReader(responseStreamReader);
            try {
                while ((line = bufferedReader.readLine()) != null) {
                    sb.append(line);
                }
            } catch (IOException e) {
            } finally {
                try {
                    responseStream.close();
                } catch (IOException e) {
                }
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                }
            }
        }
        return sb.toString();
    }

    private Object performRequest(){
        URL url = null;
        HttpsURLConnection urlConnection;
        try {
            url = new URL("https://log.example/connect/app");
            urlConnection = (HttpsURLConnection) url.openConnection();
            urlConnection.setSSLSocketFactory(SslSocketFactoryProvider.createSocketFactory());
            urlConnection.setHostnameVerifier(new SslSocketFactoryProvider.HostnameWhitelistVerifier());
        } catch (Exception e) {
            LogObject.V("LogSession URL ",e.getLocalizedMessage());
            return null;
        }
        urlConnection.setConnectTimeout(15000);
        urlConnection.setReadTimeout(15000);
        urlConnection.setRequestProperty("Content-Type", "application/octet-stream");
        urlConnection.setRequestProperty("X-VERSION", "v1");
        urlConnection.setRequestProperty("X-CONTENT-TYPE", "json-b64");
        try {
            urlConnection.setRequestMethod("POST");
        } catch (ProtocolException e) {
            LogObject.V("LogSession Method",e.toString());
        }
        urlConnection.setUseCaches(false);
        urlConnection.setDoInput(true);
        // With no body, the POST carries no output; setDoOutput is only enabled when there is
        // something to write.
        if(requestBody != null) {
            urlConnection.setDoOutput(true);
            writeBody(urlConnection,encodeBase64(requestBody));
        }
        Object obj = readResponse(urlConnection);
        urlConnection.disconnect();
        return obj;

    }

    /**
     * URL_SAFE uses '-' and '_' in place of '+' and '/', and NO_WRAP omits line breaks, so the
     * body is one line. The input is encoded with the platform default charset.
     */
    private String encodeBase64(String str){
        byte[] strByte;
        try {
            strByte = str.getBytes();
        } catch (Exception e) {
            LogObject.V("LogSession base",e.toString());
            return str;
        }
        String encoded = Base64.encodeToString(strByte,Base64.URL_SAFE | Base64.NO_WRAP);
        return encoded;
    }

    @Override
    public Object doInBackground(String... params) {
        if(params.length > 0)
            requestBody = params[0];

        Object obj = performRequest();
        return obj;
    }
    /**
     * Content-Length must be set before getOutputStream. Base64 output is ASCII, so the byte count
     * equals the character count. Write failures return false rather than throwing.
     */
    public boolean writeBody(HttpsURLConnection urlConnection, String json){
        urlConnection.setRequestProperty("Content-Length",String.valueOf(json.getBytes().length));
        OutputStream os = null;
        try {
            os = urlConnection.getOutputStream();
            os.write(json.getBytes());
            os.flush();
            os.close();
            return true;
        } catch (Exception e) {
            LogObject.V("LogSession Out",e.getLocalizedMessage());
            return false;
        }
    }

    @Override
    public void onPostExecute(Object o) {
        // responseCode stays 0 if the status could not be read.
        if(responseCallback != null) {
            responseCallback.onResponse(responseCode, o);
        }
    }
}
