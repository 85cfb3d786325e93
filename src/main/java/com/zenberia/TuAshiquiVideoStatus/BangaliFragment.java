/*
 * Lists the names from the helper database's bangla_cat table and opens StatusShowlistBangali for
 * the row the user taps. onCreateView must create and open the database before result() queries
 * it; if creation throws, the view is returned with an empty list.
 */
package com.zenberia.TuAshiquiVideoStatus;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.util.ArrayList;

public class BangaliFragment  extends Fragment{

	ListView listView;

	DataBaseHelperClass db;
	
	public BangaliFragment() {
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View v=inflater.inflate(R.layout.fragment_listdisplay, container, false);

		listView = v. findViewById(R.id.listView1);

		db = new DataBaseHelperClass(getActivity());

		try {
			db.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
			return v;
		}

		db.openDataBase();		
		//result id method calling
		result();		
		return v;
	}

	private void result() {

		ArrayList<String> categories = new ArrayList<String>();

		String query = "SELECT * FROM bangla_cat ";
		Cursor cursor2 = db.sqliteDataBase.rawQuery(query,null); 
		while(cursor2.moveToNext())
		{
			// Column index 1 of each row supplies the shown name, so the list follows the query's
			// row order.
			categories.add(cursor2.getString(1));

		}
		cursor2.close();


		CustomList customList = new CustomList(getActivity(), categories);
		listView.setAdapter(customList);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {

				Intent i = new Intent(getActivity(),StatusShowlistBangali.class);
				// The zero-based list position is sent one-based, so tapping the first row sends
				// 1.
				i.putExtra("MSG POSITION",position+1);					
				startActivity(i);			
			}
		});
	}

}
