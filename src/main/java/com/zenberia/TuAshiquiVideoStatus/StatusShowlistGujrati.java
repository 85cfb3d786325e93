package com.zenberia.TuAshiquiVideoStatus;

/**
 * StatusShowlistBangali reading gujarati_status, with whichopen set to 4.
 */
public class StatusShowlistGujrati extends StatusShowlistBangali {
	public StatusShowlistGujrati() {
		status_table = "gujarati_status";
		whichopen = 4;
	}
}
