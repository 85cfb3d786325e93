package com.zenberia.TuAshiquiVideoStatus;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;

// Favourite lists of "<category>/<index>" entries, kept in Badha_Mate's preferences, and the
// category last opened from a video tab.
public class Favourite_Video_Picture extends Badha_Mate {
	public static String[] Catgry_Picture_Position = {};
	public static String[] Catgry_DP_Shayari_Position = {};

	/**
	 * The same store as the video favourites; only the key keeps the lists apart.
	 */
	public static String[] loadArray_picture(String key, Context mContext) {
		return loadArray_video(key, mContext);
	}

	public static String[] loadArray_dp_shayari(String key, Context mContext) {
		return loadArray_video(key, mContext);
	}

	// Adds the entry to the list, or removes it when it is there; true when it was added.
	public static boolean toggle(String entry, String key, Context mContext) {
		ArrayList<String> list = new ArrayList<>(Arrays.asList(loadArray_video(key, mContext)));
		// remove() drops only the first equal entry; an entry that isn't there is appended at the
		// end.
		boolean added = !list.remove(entry);
		if (added) list.add(entry);
		saveArray_video(list.toArray(new String[0]), key, mContext);
		return added;
	}

	public static String getcat_row(Context mContext) {
		// Empty string until a category is set.
		return mContext.getSharedPreferences("preferencename", Context.MODE_PRIVATE).getString("cat_row", "");
	}

	public static void setcat_row(Context mContext, String cat_row) {
		// commit() writes before it returns, so a read straight after sees the new value.
		mContext.getSharedPreferences("preferencename", Context.MODE_PRIVATE).edit().putString("cat_row", cat_row).commit();
	}
}
