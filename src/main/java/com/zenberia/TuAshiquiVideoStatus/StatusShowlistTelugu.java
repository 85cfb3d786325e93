package com.zenberia.TuAshiquiVideoStatus;

/**
 * StatusShowlistBangali reading telugu_status, with whichopen set to 6.
 */
public class StatusShowlistTelugu extends StatusShowlistBangali {
	public StatusShowlistTelugu() {
		status_table = "telugu_status";
		whichopen = 6;
	}
}
