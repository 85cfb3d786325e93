package com.zenberia.TuAshiquiVideoStatus;

/**
 * StatusShowlistBangali reading Kannad_status, with whichopen set to 7.
 */
public class StatusShowlistKannad extends StatusShowlistBangali {
	public StatusShowlistKannad() {
		status_table = "Kannad_status";
		whichopen = 7;
	}
}
