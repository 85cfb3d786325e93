package com.zenberia.TuAshiquiVideoStatus;

/**
 * StatusShowlistBangali reading hindi_status, with whichopen set to 1.
 */
public class StatusShowlistHindi extends StatusShowlistBangali {
	public StatusShowlistHindi() {
		status_table = "hindi_status";
		whichopen = 1;
	}
}
