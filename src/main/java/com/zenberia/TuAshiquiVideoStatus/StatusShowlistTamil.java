package com.zenberia.TuAshiquiVideoStatus;

/**
 * StatusShowlistBangali reading tamil_status, with whichopen set to 5.
 */
public class StatusShowlistTamil extends StatusShowlistBangali {
	public StatusShowlistTamil() {
		status_table = "tamil_status";
		whichopen = 5;
	}
}
