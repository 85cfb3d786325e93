/*
 * Holds one title string; toString returns it for adapter display.
 */
package com.zenberia.TuAshiquiVideoStatus;

public class DrawingRowItem {
	private String title;

	public DrawingRowItem(String title) {
		this.title = title;
	}

	@Override
	public String toString() {
		return title;
	}
}
