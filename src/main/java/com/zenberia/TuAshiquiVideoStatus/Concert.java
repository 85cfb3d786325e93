/*
 * Holds four fixed server URL strings; the last three extend the first by one more path segment,
 * so a host change must be made in all four.
 */
package com.zenberia.TuAshiquiVideoStatus;

public class Concert {

	public static String Concert1="http://statusfeed.example/status_shayari_world_app/VideoStatus/00status";
	public static String Concert2="http://statusfeed.example/status_shayari_world_app/VideoStatus/00status/0_Picture_Status";
	public static String Concert3="http://statusfeed.example/status_shayari_world_app/VideoStatus/00status/0_DP_Shayari_Status";
	public static String Concert4="http://statusfeed.example/status_shayari_world_app/VideoStatus/00status/0_Full_Screen_Video_Status";
}
