/*
 * Lists the Marathi category names read from the marathi_cat table of the local database. A tap
 * opens StatusShowlistMarathi with a 1-based category number.
 */
package com.zenberia.TuAshiquiVideoStatus;

import android.annotation.SuppressLint;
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

public class MarathiFragment extends Fragment {

    ListView listView;

    DataBaseHelperClass db;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v;
        v = inflater.inflate(R.layout.fragment_listdisplay, container, false);

        listView = v.findViewById(R.id.listView1);

        //DataBase Initialization
        db = new DataBaseHelperClass(getActivity());
        try {
            // The database must be created before it is opened; on failure the list is left
            // without an adapter.
            db.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
            return v;
        }
        db.openDataBase();

        result();

        return v;
    }

    @SuppressLint("Recycle")
    private void result() {
        ArrayList<String> list = new ArrayList<>();
        // Reads every row of the table in stored order, so list positions follow row order.
        Cursor cursor = db.sqliteDataBase.rawQuery("SELECT * FROM marathi_cat ", null);
        while (cursor.moveToNext()){
            // The second column holds the category name shown in the list.
            list.add(cursor.getString(1));
        }
        cursor.close();
        @SuppressLint({"NewApi", "LocalSuppress"}) CustomList adapter = new CustomList(getActivity(), list);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    public void onItemClick(AdapterView<?> parent, final View view,
                                            int position, long id) {
                        Intent intent = new Intent(getActivity(), StatusShowlistMarathi.class);
                        // Position is zero-based, so adding 1 gives a number that starts at 1 for
                        // the first row.
                        intent.putExtra("MSG POSITION",position + 1);
                        startActivity(intent);

                    }
                });
    }

}
