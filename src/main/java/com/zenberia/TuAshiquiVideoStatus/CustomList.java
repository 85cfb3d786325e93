package com.zenberia.TuAshiquiVideoStatus;

import android.app.Activity;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

// A list of plain texts: category names, or status texts through CustomListSecond.
public class CustomList extends ArrayAdapter<String> {
	/**
	 * Each string is shown in R.id.list_text of one list_customlistdesign row.
	 */
	public CustomList(Activity context, ArrayList<String> list) {
		super(context, R.layout.list_customlistdesign, R.id.list_text, list);
	}
}
