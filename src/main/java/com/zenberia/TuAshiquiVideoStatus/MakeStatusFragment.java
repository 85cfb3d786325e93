/*
 * Builds a list of 45 randomly drawn status texts taken from several language tables in a local
 * SQLite database, and shows them with blinking category titles. onCreateView prepares and opens
 * the database, then get_daily_new makes each draw. Each draw picks a category and a status id,
 * stores the category index in the shared CommomPref.Catgry_Ttitle_Position array and appends the
 * matching text. The adapter reads that shared array by row position to title each row. A tap
 * passes the whole list and the tapped position on to StatusShow_DailyNew.
 */
package com.zenberia.TuAshiquiVideoStatus;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

public class MakeStatusFragment extends Fragment {

    /**
     * Catgry, Catgry_Title, Catgry_Start and Catgry_Total are parallel arrays: index i of each
     * describes the same category, so they must keep the same length and order.
     */
    String[] Catgry = {"english_status", "hindi_status", "marathi_status", "punjabi_status", "gujarati_status","tamil_status","telugu_status","Kannad_status","bangla_status"};
    String[] Catgry_Title = {"English", "Hindi", "Marathi","Punjabi","Gujrati","Tamil","Telugu","Kannada","Bangali"};
    int[] Catgry_Start = {1, 1, 1, 1, 1, 1, 1,1,1};
    /**
     * Together with Catgry_Start this gives each category's id range, Start to Start+Total-1; for
     * index 3 that is 1 to 98.
     */
    int[] Catgry_Total = {2850, 2000, 850, 98, 110, 280, 290, 280, 930};
    /**
     * Number of draws, and also the size of the shared category-index array.
     */
    int HowMuch_Status = 45;

    DataBaseHelperClass db;
    ListView listview;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_daily_new,container,false);

        listview = view.findViewById(R.id.list);

        //DataBase Initialization
        db = new DataBaseHelperClass(getActivity());
        try {
            // The database must be created before it is opened; if creation fails, the view is
            // returned with no adapter, so the list stays empty.
            db.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
            return view;
        }
        db.openDataBase();

        get_daily_new();

        return view;
    }

    //Getting Daily New Section
    private void get_daily_new() {
        ArrayList<String> list = new ArrayList<>();

        // A fresh array is allocated on every call, replacing what an earlier call stored, so the
        // titles always follow the current list.
        CommomPref.Catgry_Ttitle_Position = new int [HowMuch_Status];
        for (int k=1;k<=HowMuch_Status;k++){

            int random1 = 0+new Random().nextInt(Catgry.length); //Random Category
            // nextInt(n) yields 0 to n-1, so with start 1 and total 98 (index 3) random2 falls in
            // 1 to 98.
            int random2 = Catgry_Start[random1]+new Random().nextInt(Catgry_Total[random1]); //Random Position Depanding on Catagory..

            // k runs from 1, so k-1 gives the zero-based slot that the adapter later reads by row
            // position.
            CommomPref.Catgry_Ttitle_Position[k-1] = random1;
            // The table name comes from the drawn category, and status_id is matched against the
            // id as a quoted value.
            Cursor cursor = db.sqliteDataBase.rawQuery("SELECT * FROM "+Catgry[random1]+" WHERE status_id='" + random2 + "'", null);
            while (cursor.moveToNext()) {
                // Takes the third column of each matching row as the status text.
                list.add(cursor.getString(2));
            }
            cursor.close();

        }

        CustomList_DailyNew adapter = new CustomList_DailyNew(getActivity(), list);
        listview.setAdapter(adapter);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    public void onItemClick(AdapterView<?> parent, final View view,
                                            int position, long id) {
                        Intent intent = new Intent(getActivity(), StatusShow_DailyNew.class);
                        intent.putExtra("MSG POSITION", position);
                        // An ArrayList is Serializable, so the whole list travels in the intent
                        // for the next screen to page through.
                        intent.putExtra("WHOLELIST", list);
                        intent.putExtra("MAKE OR NOT", 1);
                        startActivity(intent);

                    }
                });
    }

    public class CustomList_DailyNew extends ArrayAdapter<String> {
        private final Activity context;
        private final ArrayList<String> list;
        /**
         * Starts at -1, so the first row built always counts as moving forward and gets the
         * up-from-bottom animation.
         */
        private int lastPosition = -1;

        public CustomList_DailyNew(Activity context, ArrayList<String> list) {
            super(context, R.layout.fragment_listdisplay, list);
            this.context = context;
            this.list = list;
        }

        @SuppressLint("ViewHolder")
        @Override
        public View getView(int position, View view, ViewGroup parent) {
            LayoutInflater inflater = context.getLayoutInflater();
            // A new row is inflated on every call and the recycled view is not reused.
            @SuppressLint({"ViewHolder", "InflateParams"}) View rowView = inflater.inflate(R.layout.list_customlistdesign_dailynew, null, true);
            TextView txtOfList = rowView.findViewById(R.id.textView2custom);
            TextView txtOfListTitle = rowView.findViewById(R.id.textView2title);

            // The font is loaded from the assets on every row build.
            Typeface tf = Typeface.createFromAsset(context.getAssets(), "font.ttf");

            txtOfList.setTypeface(tf);
            txtOfListTitle.setTypeface(tf);

            txtOfList.setText(list.get(position));
            // The row's title comes from the category index stored for the same position during
            // the draws.
            txtOfListTitle.setText(Catgry_Title[CommomPref.Catgry_Ttitle_Position[position]]);

            //Animation
            Animation animation = new AlphaAnimation((float) 0.3, 1); //blink the title between faded and fully visible
            animation.setDuration(1000); //1 second duration for each animation cycle
            animation.setStartOffset(20);
            animation.setRepeatMode(Animation.REVERSE); //animation will start from end point once ended.
            animation.setRepeatCount(Animation.INFINITE);
            txtOfListTitle.startAnimation(animation);

            Animation animationView = AnimationUtils.loadAnimation(getContext(),
                    (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
            rowView.startAnimation(animationView);
            lastPosition = position;
            return rowView;
        }

    }


}
