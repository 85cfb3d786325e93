/*
 * Holds shared static path fragments and string arrays, plus a pair of helpers that store a String
 * array in a fixed-name preferences file as a count key and one key per element. saveArray_video
 * and loadArray_video must be given the same key, and the stored count limits how many element
 * keys are read back.
 */
package com.zenberia.TuAshiquiVideoStatus;

import android.content.Context;
import android.content.SharedPreferences;

public class Badha_Mate {
	public static String Webvieww = "0VideoView/aa.php?packagename=";
	public static String Catgry = "0_Cat/";
	public static String Main_UL = "0_Full_Screen_Video_Status/";
	public static String[] All_Image_Video_Path1 = {  };
	public static String[] All_Image_Video_Path2 = {  };
	public static String[] All_Image_Video_Path = { };
	
	public static String[] All_Image_Video_Path1_Down = {  };
	public static String[] All_Image_Video_Path2_Down = {  };
	public static String[] All_Image_Video_Path_Down = { };
	public static String[] All_Image_Video_Path_Down_Cat = { };
	public static String[] All_Image_Video_Path_Fav_Cat = { };
	public static String[] All_Image_Video_Path_Fav_Cat_Number = { };
	public static String[] All_Image_Video_Path_Fav = { };
		
	public static String Main_UL1 = "0json.json";
	public static String[] Catgry_Video_Position= { };
	
	public static String Developer_Name = "Example Studio";
	
	/**
	 * For key "fav" and {"a","b"} it writes fav_size=2, fav_0="a" and fav_1="b"; commit writes
	 * synchronously and returns whether the write succeeded.
	 */
	public static boolean saveArray_video(String[] values, String key, Context mContext) { 
        SharedPreferences.Editor mEdit1 = mContext.getSharedPreferences("preferencename", Context.MODE_PRIVATE).edit();
        mEdit1.putInt(key +"_size", values.length);

        for(int i=0;i<values.length;i++)
        mEdit1.putString(key + "_" + i, values[i]);

        return mEdit1.commit();     
    }

    public  static String[] loadArray_video(String key, Context mContext) {
        SharedPreferences mSharedPreference1 =  mContext.getSharedPreferences("preferencename", Context.MODE_PRIVATE);
        // A key that was never saved gives size 0 and an empty array; element keys left over from
        // a longer earlier save are ignored.
        int size = mSharedPreference1.getInt(key + "_size", 0);
        String values[] = new String[size];
        for(int i=0;i<size;i++)
        values[i] = mSharedPreference1.getString(key + "_" + i, null);
        return values;
    }	
}
