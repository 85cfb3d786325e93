/*
 * Keeps user profile fields and like and download strings in the package-named preferences file
 * that CommomPref also uses, and holds a static catlist for other code to fill. Each setter
 * commits synchronously, and each getter returns its own default when nothing is stored, so
 * callers can spot an unset field by comparing the result with that default.
 */
package com.zenberia.TuAshiquiVideoStatus;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;

public class CommomPref_User {

	/**
	 * It is static and never saved, so it stays null until assigned and is lost when the process
	 * ends.
	 */
	public static ArrayList<HashMap<String, String>> catlist;
	
	
	
	private static String USER_PHOTO="user_photo";	
	private static String USER_CREATE="user_create";
	private static String USER_NAME="user_name";	
	
	private static String LIKE="like";	
	private static String DOWNLOAD="download";	
	
	/**
	 * The parameter named like is stored as an int under the user_create key.
	 */
	public static void setuser_create(Context cx, int like) {
        SharedPreferences pref = cx.getSharedPreferences(cx.getPackageName(),
                Context.MODE_PRIVATE);
        pref.edit().putInt(USER_CREATE, like).commit();
    }
	
	public static int getuser_create(Context cx) {
        SharedPreferences pref = cx.getSharedPreferences(cx.getPackageName(),
                Context.MODE_PRIVATE);
        // Returns 0 until a value is stored.
        return pref.getInt(USER_CREATE, 0);
    }
	
	public static void setuser_name(Context cx, String uname) {
        SharedPreferences pref = cx.getSharedPreferences(cx.getPackageName(),
                Context.MODE_PRIVATE);
        pref.edit().putString(USER_NAME, uname).commit();
    }
	
	public static String getuser_name(Context cx) {
        SharedPreferences pref = cx.getSharedPreferences(cx.getPackageName(),
                Context.MODE_PRIVATE);
        // Returns "un" when no name has been saved.
        return pref.getString(USER_NAME,"un");
    }	
	
	public static void setuser_photo(Context cx, String photo) {
        SharedPreferences pref = cx.getSharedPreferences(cx.getPackageName(),
                Context.MODE_PRIVATE);
        pref.edit().putString(USER_PHOTO, photo).commit();
    }
	
	public static String getuser_photo(Context cx) {
        SharedPreferences pref = cx.getSharedPreferences(cx.getPackageName(),
                Context.MODE_PRIVATE);
        // Returns "p" when no photo has been saved.
        return pref.getString(USER_PHOTO,"p");
    }		
	/**
	 * Replaces the whole stored string instead of appending to it.
	 */
	public static void setlike(Context cx, String like) {
        SharedPreferences pref = cx.getSharedPreferences(cx.getPackageName(),
                Context.MODE_PRIVATE);
        pref.edit().putString(LIKE, like).commit();
    }
	
	public static String getlike(Context cx) {
        SharedPreferences pref = cx.getSharedPreferences(cx.getPackageName(),
                Context.MODE_PRIVATE);
        return pref.getString(LIKE,"");
    }		
	/**
	 * Like setlike, this replaces the entire stored download string under its own key.
	 */
	public static void setdownload(Context cx, String like) {
        SharedPreferences pref = cx.getSharedPreferences(cx.getPackageName(),
                Context.MODE_PRIVATE);
        pref.edit().putString(DOWNLOAD, like).commit();
    }
	
	public static String getdownload(Context cx) {
        SharedPreferences pref = cx.getSharedPreferences(cx.getPackageName(),
                Context.MODE_PRIVATE);
        return pref.getString(DOWNLOAD,"");
    }			
}
