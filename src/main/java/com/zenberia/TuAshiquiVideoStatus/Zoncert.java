package com.zenberia.TuAshiquiVideoStatus;

// Paths on the status feed: Splash is a whole URL, the others follow a Concert base URL.
public class Zoncert {
	/**
	 * Built once when the class loads, so a later change to Concert1 doesn't reach it.
	 */
	public static String Splash = com.zenberia.TuAshiquiVideoStatus.Concert.Concert1 + "/0_Symbol_Gif/0_splash.gif";
	public static String Concert = "/" + Badha_Mate.Main_UL1;
	public static String Images = "/0_Symbol_Gif/0_image_symbol.gif";
	public static String Videos = "/0_Symbol_Gif/0_video_symbol.gif";
	public static String Loading = "/0_Symbol_Gif/0_other_symbol_loading.gif";
	public static String Webvieww = "/" + Badha_Mate.Webvieww;
}
