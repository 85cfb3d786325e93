/*
 * Adds nothing to CustomList; it passes the activity and texts straight through.
 */
package com.zenberia.TuAshiquiVideoStatus;

import android.app.Activity;

import java.util.ArrayList;

public class CustomListSecond extends CustomList {
	public CustomListSecond(Activity context, ArrayList<String> list) {
		super(context, list);
	}
}
