package com.zenberia.TuAshiquiVideoStatus;

/**
 * StatusShowlistBangali reading marathi_status, with whichopen set to 2.
 */
public class StatusShowlistMarathi extends StatusShowlistBangali {
	public StatusShowlistMarathi() {
		status_table = "marathi_status";
		whichopen = 2;
	}
}
