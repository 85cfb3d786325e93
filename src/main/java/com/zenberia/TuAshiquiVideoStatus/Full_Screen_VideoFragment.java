/*
 * Shows the video categories as a grid of cards. The category list is fetched from a server as
 * JSON. onCreateView checks the network first. If it is connected, GetContacts downloads and
 * parses the feed on a worker thread. Back on the main thread it copies the parsed maps into
 * catlist, builds the web and imageId arrays in the same order and hands them to CustomGrid1.
 * Tapping a card saves the category name and opens the list screen with its name and total. With
 * no network, a retry dialog and the "not available" texts are shown instead.
 */
package com.zenberia.TuAshiquiVideoStatus;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Full_Screen_VideoFragment extends Fragment{

    /**
     * This drawable id is copied into every imageId slot when the categories load.
     */
    int Image_Path = R.drawable.adada_video;
    private ProgressDialog pDialog;
    GridView grid;
    /**
     * web and imageId start empty. onPostExecute replaces both with arrays sized to catlist. The
     * adapter's cell count comes from web.length.
     */
    String[] web={};
    int[] imageId = {};
    /**
     * Each entry of the response's "path" array overwrites this static field, so it ends up
     * holding the last entry's value.
     */
    public static String path;
    Context mContext;
    /**
     * This value is the base of the request URL and is also passed to the adapter as the prefix
     * for thumbnail URLs.
     */
    String feed_url = Concert.Concert4;
    Class<?> list_class = StatusShowlistVideo_FullScreen.class;

    public static ArrayList<VideoStatus> related_videolist = new ArrayList<VideoStatus>();
    /**
     * Holds one map per category, keyed "id", "name" and "total". Index i here is the same
     * category as web[i] and grid position i.
     */
    public ArrayList<HashMap<String, String>> catlist = new ArrayList<HashMap<String, String>>();

    TextView Txt_status_Not_Available1;
    TextView Txt_status_Not_Available2;TextView Txt_status_Not_Available3;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View v = inflater.inflate(R.layout.fragment_grid_display_dp_shayri_status,container,false);

        Txt_status_Not_Available1 = v.findViewById(R.id.Txt_status_Not_Available1);
        Txt_status_Not_Available2 = v.findViewById(R.id.Txt_status_Not_Available2);
        Txt_status_Not_Available3 = v.findViewById(R.id.Txt_status_Not_Available3);

        Txt_status_Not_Available1.setText("Uhh ohh!");
        Txt_status_Not_Available2.setText("No Video Status Available!");
        Txt_status_Not_Available3.setText("Please Improve Your Internet Connection. . .");

        grid=v.findViewById(R.id.grid);
        mContext =getActivity();
        // Clearing here keeps entries from an earlier view of this fragment instance from carrying
        // over.
        catlist.clear();
        // The dialog cannot be cancelled. GetContacts shows it before loading and dismisses it in
        // onPostExecute.
        pDialog = new ProgressDialog(getActivity());
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        // This must run after the three text views are looked up, because the offline branch
        // writes to them.
        checkinternetcoonection();
        return v;
    }

    /**
     * Loads the category feed off the main thread. Results only reach catlist through
     * onPostExecute, on the UI thread.
     */
    private class GetContacts extends AsyncTask<Void, Void, Void> {
        // filled on the worker thread, handed to catlist on the main thread
        ArrayList<HashMap<String, String>> loaded = new ArrayList<HashMap<String, String>>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            HttpHandler sh = new HttpHandler();

            String url = "";
            // The request URL is just feed_url followed by Zoncert.Concert, with no separator
            // added here.
            url +=""+feed_url+""+Zoncert.Concert;


            String jsonStr ;
            jsonStr=sh.makeServiceCall(url);
            // A null body leaves loaded empty, so onPostExecute shows the "not available" texts.
            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);


                    // getJSONArray throws if "path" is missing. The catch then skips the "cat"
                    // parsing, so no categories load at all.
                    JSONArray path1 = jsonObj.getJSONArray("path");
                    for (int i = 0; i < path1.length(); i++) {
                        JSONObject obj = path1.getJSONObject(i);

                        path = obj.getString("path");

                    }

                    // Each entry needs "cat_id", "cat_name" and "total". A missing key throws and
                    // stops the loop, but entries added before it stay in loaded.
                    JSONArray cat_name = jsonObj.getJSONArray("cat");
                    for (int i = 0; i < cat_name.length(); i++) {
                        JSONObject catObj = cat_name.getJSONObject(i);
                        String id = catObj.getString("cat_id");
                        String name = catObj.getString("cat_name");
                        String total = catObj.getString("total");
                        HashMap<String, String> mapcat = new HashMap<String, String>();
                        mapcat.put("id", id);
                        mapcat.put("name", name);
                        mapcat.put("total",total);
                        loaded.add(mapcat);
                    }


                } catch (final JSONException e) {
                    Log.e("error", "Json parsing error: " + e.getMessage());
                }
            } else {
                Log.e("error", "Couldn't get json from server.");
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (getActivity() == null) return;//the screen is gone; a new one loads its own list
            // Clearing before addAll replaces the list rather than appending to it.
            catlist.clear();
            catlist.addAll(loaded);
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
            // An empty list can mean a failed request, a parse error or an empty "cat" array; all
            // three show the same message.
            if(catlist.size() == 0){
                Txt_status_Not_Available1.setVisibility(View.VISIBLE);
                Txt_status_Not_Available2.setVisibility(View.VISIBLE);
                Txt_status_Not_Available3.setVisibility(View.VISIBLE);
                Txt_status_Not_Available1.setText("Uhh ohh!");
                Txt_status_Not_Available2.setText("No Video Status Available!");
                Txt_status_Not_Available3.setText("Please Improve Your Internet Connection. . .");
            }
            else{
                // Both arrays are rebuilt in catlist order. For example, three categories give web
                // = their three names and imageId = three copies of Image_Path.
                web = new String[catlist.size()];
                imageId = new int[catlist.size()];
                for (int i = 0; i < catlist.size(); i++) {
                    web[i] = ""+catlist.get(i).get("name");
                    imageId[i] = Image_Path;
                }
                result();
            }
        }
    }

    /**
     * Binds a new adapter over the current web, imageId and catlist, and routes clicks by grid
     * position.
     */
    private void result(){
        final CustomGrid1 GRID = new CustomGrid1(getActivity(), web, imageId,catlist,feed_url);

        grid.setAdapter(GRID);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v,int position, long id) {


                // The chosen category name is stored through Favourite_Video_Picture.setcat_row
                // before the next screen opens.
                Favourite_Video_Picture.setcat_row(mContext, catlist.get(position).get("name") + "");
                // The target screen gets the category name as "CAT" and its count as "CAT_TOTAL",
                // both as strings.
                Intent intent = new Intent(getActivity(),list_class);
                intent.putExtra("CAT", catlist.get(position).get("name") + "");
                intent.putExtra("CAT_TOTAL", catlist.get(position).get("total") + "");
                startActivity(intent);
            }
        });
    }

    private void checkinternetcoonection() {
        ConnectivityManager mConnectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = mConnectivityManager.getActiveNetworkInfo();
        // The check needs an active network that is both connected and available.
        // getActiveNetworkInfo returns null when there is none.
        boolean isConnected = info != null && info.isConnected() && info.isAvailable() ? true : false;
        if (isConnected) {
            // A new task is created for each call because an AsyncTask instance can execute only
            // once.
            new GetContacts().execute();
        } else {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
            alertDialogBuilder.setTitle(getString(R.string.app_name)).setMessage("Internet is not connected").setCancelable(true).setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Retry re-runs the whole check, so each failed attempt opens another dialog.
                    checkinternetcoonection();
                }
            }).show();

            Txt_status_Not_Available1.setVisibility(View.VISIBLE);
            Txt_status_Not_Available2.setVisibility(View.VISIBLE);
            Txt_status_Not_Available3.setVisibility(View.VISIBLE);

            Txt_status_Not_Available1.setText("Uhh ohh!");
            Txt_status_Not_Available2.setText("No Video Status Available!");
            // This text says to switch the connection on, unlike the "improve" wording used when
            // the load returns nothing.
            Txt_status_Not_Available3.setText("Please Switch On Your Internet Connection. . .");
        }
    }

    /**
     * This adapter takes its cell count from web but reads totals and image names from catlist.
     * The two must line up by index.
     */
    class CustomGrid1 extends BaseAdapter
    {

        private Context mContext;

        ArrayList<HashMap<String, String>> catlist;
        private final String[] web;
        private final int[] Imageid ;
        LayoutInflater inflter;
        /**
         * Holds the last position drawn, which decides the direction of the slide-in animation.
         */
        private int lastPosition = -1;
        String URL;

        public CustomGrid1(Context c,String[] web,int[] Imageid,ArrayList<HashMap<String, String>> catlist,String URL) {
            mContext = c;
            this.Imageid = Imageid;
            this.web = web;
            this.catlist = catlist;
            this.URL = URL;
            inflter = (LayoutInflater.from(mContext));
        }

        @Override
        public int getCount() {
            return web.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }


        @SuppressLint("ViewHolder")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View rowView;
            // A new row is inflated on every call and convertView is ignored, which is what the
            // ViewHolder lint suppression covers.
            rowView = inflter.inflate(R.layout.grid_customlistdesign_dp_shayari, null);
            TextView grid_text = rowView.findViewById(R.id.grid_text);
            TextView grid_text_total = rowView.findViewById(R.id.grid_text_total);
            ImageView grid_img = rowView.findViewById(R.id.grid_image);

            // The font is loaded from assets/font.ttf on every call; createFromAsset throws if the
            // asset is absent.
            Typeface face=Typeface.createFromAsset(mContext.getAssets(),"font.ttf");

            grid_text.setTypeface(face);
            grid_text.setText(web[position]);

            grid_text_total.setTypeface(face);
            grid_text_total.setText(""+catlist.get(position).get("total"));

            // The image URL is URL + "/" + name + "1.png", so base "B" with category "Love" loads
            // "B/Love1.png". A placeholder shows while loading and an error drawable if it fails.
            Glide.with(mContext)
                    .load(URL + "/"+catlist.get(position).get("name")+"" + ("1.png"))
                    .placeholder(R.drawable.process_temp_list_dpstatusshayari)
                    .error(R.drawable.error_temp_list_dpstatusshayari)
                    .into(grid_img);


            Animation(rowView);
            // The total label blinks between 30% and full opacity. Each half-cycle takes 750 ms
            // and it reverses forever.
            Animation anim = new AlphaAnimation(0.30f, 1.0f);
            anim.setDuration(750); // You can manage the blinking time with this parameter
            anim.setStartOffset(20);
            anim.setRepeatMode(Animation.REVERSE);
            anim.setRepeatCount(Animation.INFINITE);
            grid_text_total.startAnimation(anim);
            // Moving to a higher position than last time slides the row up from the bottom;
            // otherwise it drops from the top. After position 5, drawing 6 slides up and drawing 2
            // slides down.
            Animation animation = AnimationUtils.loadAnimation(mContext, position > lastPosition ? R.anim.up_from_bottom : R.anim.down_from_top);
            rowView.startAnimation(animation);
            lastPosition = position;
            return rowView;
        }

        private void Animation(View rowView) {
            Animation bounce = AnimationUtils.loadAnimation(mContext, R.anim.bounce);

            MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
            bounce.setInterpolator(interpolator);
            rowView.startAnimation(bounce);
        }

        /**
         * Computes 1 − e^(−t/amplitude)·cos(frequency·t), a damped wobble that starts at 0 and
         * settles toward 1. With 0.2 and 20 at t = 1: e^−5 ≈ 0.0067 and cos 20 ≈ 0.41, giving
         * about 0.997.
         */
        class MyBounceInterpolator implements Interpolator {
            /**
             * These defaults are always overwritten, since the only constructor sets both fields.
             */
            private double mAmplitude = 1;
            private double mFrequency = 10;

            MyBounceInterpolator(double amplitude, double frequency) {
                mAmplitude = amplitude;
                mFrequency = frequency;
            }

            @Override
            public float getInterpolation(float time) {
                return (float) (-1 * Math.pow(Math.E, -time / mAmplitude) *
                        Math.cos(mFrequency * time) + 1);
            }
        }
    }

}
