/*
 * Builds drawer rows from the drawer_list_item layout, writing each DrawingRowItem's toString text
 * into that row's title view.
 */
package com.zenberia.TuAshiquiVideoStatus;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

// Drawer rows: one title each.
public class CustomAdapter extends ArrayAdapter<DrawingRowItem> {
	public CustomAdapter(Context context, List<DrawingRowItem> items) {
		super(context, R.layout.drawer_list_item, R.id.title, items);
	}
}
