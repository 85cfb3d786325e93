package com.zenberia.TuAshiquiVideoStatus;

/**
 * StatusShowlistBangali reading english_status, with whichopen set to 0.
 */
public class StatusShowlistEnglish extends StatusShowlistBangali {
	public StatusShowlistEnglish() {
		status_table = "english_status";
		whichopen = 0;
	}
}
