/*
 * Two static utilities. One builds a JSON request body from a list of email ids. The other reports
 * whether mobile data or Wi-Fi is connected.
 */
package com.zenberia.TuAshiquiVideoStatus;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonParser {



    //-------------------------Passing Request-----------------------------//

    public static String emailRequest(ArrayList<String> emailid){

        // For ["a","b"] the result is {"req":{"emailid":["a","b"]}}. Exceptions are swallowed, so
        // a null list returns "{}".
        JSONObject jsonToday = new JSONObject();
        try {

            JSONArray email = new JSONArray();
            for (int i=0; i<emailid.size(); i++)
                email.put(emailid.get(i));

            JSONObject jsonemail = new JSONObject();
            jsonemail.put("emailid", email);

            jsonToday.put("req", jsonemail);

        }catch (Exception e) {
        }

        return jsonToday.toString();

    }


    /**
     * Only the mobile and Wi-Fi network types are checked; it returns true if either is in the
     * CONNECTED state.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        boolean MobileDataPresent = false;
        boolean WifiPresent = false;

        if(manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED)
            MobileDataPresent = true;

        if(manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED)
            WifiPresent = true;

        return MobileDataPresent || WifiPresent;
    }
}
