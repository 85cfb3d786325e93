package com.zenberia.TuAshiquiVideoStatus;

/**
 * The same list of downloaded files, rooted at the folder named by
 * StatusShow_Video_Full_Screen.Download_Folder, under its own title.
 */
public class Download_Activity_Full_Screen extends Download_Activity {
	public Download_Activity_Full_Screen() {
		folder_suffix = StatusShow_Video_Full_Screen.Download_Folder;
		title = "Downloaded Full Screen Video Status";
	}
}
