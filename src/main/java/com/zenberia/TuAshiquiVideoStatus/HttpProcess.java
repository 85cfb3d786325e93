/*
 * Static HTTP helpers that report failure through their return value instead of throwing. A GET
 * fetches a body as a string and retries when the body comes back empty. A POST sends form-encoded
 * pairs through Apache HttpClient. On failure, callers get "" when a GET connection cannot open
 * and "-1" for other failures.
 */
package com.zenberia.TuAshiquiVideoStatus;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class HttpProcess {

    // ------ API Call to get The Data From Server------//


    public static String postDataOnServer(String url)
            throws IOException {

        // With 2 retries, one call makes at most three requests.
        int timeoutCounter = 2;

        return doit(url, timeoutCounter);

    }

    /**
     * Returns "" if opening the connection fails, "-1" if reading fails, and the body otherwise.
     * An empty or blank body is fetched again with the counter lowered by one: 2, then 1, then 0,
     * at which point "" is returned.
     */
    private static String doit(String url, int timeoutCounter)
            throws IOException {
        String response = "";

        try {

            HttpURLConnection connection;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("GET");
                connection.setDoInput(true);
                connection.setDoOutput(false);
                connection.connect();
            } catch (IOException e) {
                Log.e("IOException : ", e.toString());
                return "";
            }
            BufferedReader bufferReader = null;
            StringBuffer jsonString = new StringBuffer();
            try {
                // getInputStream throws for HTTP error statuses, which the outer catch turns into
                // "-1". The finally block still closes the reader and disconnects first.
                bufferReader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                int len = 0;
                char[] tmp;
                tmp = new char[1000];

                // read returns −1 at the end of the stream, and the loop appends each chunk of up
                // to 1000 characters.
                while ((len = bufferReader.read(tmp)) > 0) {
                    jsonString.append(new String(tmp, 0, len));
                }
            } finally {
                if (bufferReader != null) bufferReader.close();
                connection.disconnect();
            }

            response = jsonString.toString();
            // retry an empty response while attempts remain
            if ((timeoutCounter > 0)
                    && ((response == null) || (response.trim()
                    .equals("")))) {
                response = doit(url, timeoutCounter - 1);
            }
        } catch (Exception e) {
            Log.e("HTTP Process Error 2 :", "" + e.toString());
            response = "-1";
        }
        return response;
    }

    //--------POST--------//
    public static String postDataOnServerPOST(String Url, List<NameValuePair> nameValuePairs) {

        String responseString = "";
        HttpClient hc = null;
        try {

            final HttpParams httpParameters = new BasicHttpParams();
            // The 30000 ms limit applies to establishing the connection.
            int timeoutConnection = 30000;
            HttpConnectionParams.setConnectionTimeout(httpParameters,
                    timeoutConnection);

            hc = new DefaultHttpClient(httpParameters);
            HttpPost hp = new HttpPost(Url);
            hp.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse res = hc.execute(hp);
            InputStream is = res.getEntity().getContent();

            BufferedReader br = new BufferedReader(new InputStreamReader(is),
                    8000);
            String line = null;
            // readLine strips line breaks, so the lines are joined without any separator.
            while ((line = br.readLine()) != null)
                responseString += line;

            br.close();
        } catch (Exception e) {
            // Any failure, from encoding the pairs to reading the reply, comes back as "-1".
            responseString = "-1";
        } finally {
            // Shutting down in finally releases the client's connections whether or not execute
            // succeeded.
            if (hc != null) hc.getConnectionManager().shutdown();
        }
        Log.e("Server response", responseString);
        return responseString;
    }
}
