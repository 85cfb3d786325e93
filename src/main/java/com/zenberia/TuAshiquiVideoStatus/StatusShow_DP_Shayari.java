package com.zenberia.TuAshiquiVideoStatus;

/**
 * StatusShow_Picture over the DP Shayari picture paths, with favourites kept under DP_Fav.
 */
public class StatusShow_DP_Shayari extends StatusShow_Picture {
	public StatusShow_DP_Shayari() {
		Common = CommomPref.All_Image_Path_DP_Shayari;
		fav_key = "DP_Fav";
	}
}
