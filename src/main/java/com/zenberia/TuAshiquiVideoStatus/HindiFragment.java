/*
 * Lists the Hindi category names from the local SQLite table named in cat_table. onCreateView
 * prepares the database with createDataBase, opens it and fills the list. Tapping a row opens
 * list_class with that row's 1-based position.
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

public class HindiFragment extends Fragment {

    DataBaseHelperClass db;
    ListView listView;
    /**
     * The query reads the table name from this field and the click handler reads the target screen
     * from list_class.
     */
    String cat_table = "hindi_cat";
    Class<?> list_class = StatusShowlistHindi.class;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View v = inflater.inflate(R.layout.fragment_listdisplay,container,false);

        listView = v.findViewById(R.id.listView1);

        db = new DataBaseHelperClass(getActivity());
        try{
            // createDataBase has to succeed before openDataBase. On IOException the view is
            // returned without a list.
            db.createDataBase();
        }
        catch(IOException ioe){
            ioe.printStackTrace();
            return v;

        }
        db.openDataBase();
        result();
        return v;
    }

    private void result() {
        ArrayList<String> arr_list = new ArrayList<String>();
        // The table name is joined straight into the SQL, and column 1 of each row is shown.
        Cursor cursor = db.sqliteDataBase.rawQuery("SELECT * FROM " + cat_table, null);
        while (cursor.moveToNext()) {
            arr_list.add(cursor.getString(1));
        }
        cursor.close();
        CustomList custlist = new CustomList(getActivity(), arr_list);
        listView.setAdapter(custlist);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                Intent i = new Intent(getActivity(), list_class);
                // The position is sent 1-based, so tapping the first row sends 1.
                i.putExtra("MSG POSITION", position + 1);
                startActivity(i);

            }
        });
    }


}
