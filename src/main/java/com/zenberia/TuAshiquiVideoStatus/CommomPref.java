/*
 * Stores a few app settings as ints and a string in the preferences file named after the package,
 * and holds static arrays and a list for other code to fill. Each setter commits synchronously,
 * and each getter returns its own default when the key is absent. CommomPref_User writes to the
 * same file, so key names here must not repeat its keys.
 */
package com.zenberia.TuAshiquiVideoStatus;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

public class CommomPref {
	public static int[] Catgry_Ttitle_Position = {};
	public static String[] Daily_New_Status = {};
	public static String[] All_Image_Path = {};
	public static String[] All_Video_Full_Screen = {};
	public static String[] All_Image_Path_DP_Shayari = {};
	/**
	 * A mutable static with no persistence, so it goes back to 7 whenever the process restarts.
	 */
	public static int ADS=7;
	public static ArrayList<String> list;
	
	/**
	 * These are private key names; renaming one leaves values already saved under the old name
	 * unreachable.
	 */
	private static String ADD="add";
	private static String ADD_SHOW_VALUE="add_show_value";	
	private static String SHARE_IMAGE_STRING_BITMAP="share_image_string_bitmap";
	private static String Related_Show_Or_Not="related_show_or_not";
	
	public static void setadd(Context cx, int add) {
        SharedPreferences pref = cx.getSharedPreferences(cx.getPackageName(),
                Context.MODE_PRIVATE);
        pref.edit().putInt(ADD, add).commit();
    }
	
	public static int getadd(Context cx) {
        SharedPreferences pref = cx.getSharedPreferences(cx.getPackageName(),
                Context.MODE_PRIVATE);
        // Returns 2 until setadd has stored a value.
        return pref.getInt(ADD, 2);
    }

	public static void setadd_show_value(Context cx, int add_show_value) {
        SharedPreferences pref = cx.getSharedPreferences(cx.getPackageName(),
                Context.MODE_PRIVATE);
        pref.edit().putInt(ADD_SHOW_VALUE, add_show_value).commit();
    }
	
	public static int getadd_show_value(Context cx) {
        SharedPreferences pref = cx.getSharedPreferences(cx.getPackageName(),
                Context.MODE_PRIVATE);
        // Returns 3 until setadd_show_value has stored a value.
        return pref.getInt(ADD_SHOW_VALUE, 3);
    }
	
	public static void setshare_image_string_bitmap(Context cx, String s) {
        SharedPreferences pref = cx.getSharedPreferences(cx.getPackageName(),
                Context.MODE_PRIVATE);
        pref.edit().putString(SHARE_IMAGE_STRING_BITMAP, s).commit();
    }
	
	public static String getshare_image_string_bitmap(Context cx) {
        SharedPreferences pref = cx.getSharedPreferences(cx.getPackageName(),
                Context.MODE_PRIVATE);
        // When nothing is stored this returns an empty string, not null.
        return pref.getString(SHARE_IMAGE_STRING_BITMAP,"");
    }
	
	public static void setrelated_show_or_not(Context cx, int related_show_or_not) {
        SharedPreferences pref = cx.getSharedPreferences(cx.getPackageName(),
                Context.MODE_PRIVATE);
        pref.edit().putInt(Related_Show_Or_Not, related_show_or_not).commit();
    }
	
	public static int getrelated_show_or_not(Context cx) {
        SharedPreferences pref = cx.getSharedPreferences(cx.getPackageName(),
                Context.MODE_PRIVATE);
        // Returns 0 until setrelated_show_or_not has stored a value.
        return pref.getInt(Related_Show_Or_Not, 0);
    }
}
