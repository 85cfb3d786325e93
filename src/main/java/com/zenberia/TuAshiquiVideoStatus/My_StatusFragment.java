/*
 * Shows the image and video files found in WhatsApp's status folder on external storage as a
 * one-column grid with Glide thumbnails. onCreateView lists the .jpg and .mp4 names and tags each
 * in a parallel array. A tap sends the position, the tag and the full path to
 * My_Status_Share_Activity. When the folder is missing or has no such files, the grid is hidden
 * and messages are shown, with a WhatsApp icon that bounces and then launches WhatsApp after one
 * second. CustomGrid reads the fragment's fileNames, JPG_MP4 and path to build each cell.
 */
package com.zenberia.TuAshiquiVideoStatus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;

public class My_StatusFragment extends Fragment {
    GridView grid;
    String[] fileNames;
    /**
     * Holds "jpg" or "mp4" for the file at the same index in fileNames.
     */
    String[] JPG_MP4;
    File path;

    Context mContext;

    TextView Txt_status_Not_Available1,Txt_status_Not_Available2,Txt_status_Not_Available3;
    ImageView Img_Whatsapp;

    @SuppressLint("DefaultLocale")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_grid_display_my_status_whatsapp, container, false);

        mContext = getActivity();
        grid =  view.findViewById(R.id.grid);
        grid.setNumColumns(1);

        Txt_status_Not_Available1 = view.findViewById(R.id.Txt_status_Not_Available1);
        Txt_status_Not_Available2 = view.findViewById(R.id.Txt_status_Not_Available2);
        Txt_status_Not_Available3 = view.findViewById(R.id.Txt_status_Not_Available3);
        Img_Whatsapp = view.findViewById(R.id.Img_Whatsapp);

        path = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses"); //WhatsApp status folder
        if (path.exists()) {
            grid.setVisibility(GridView.VISIBLE);

            Txt_status_Not_Available1.setVisibility(TextView.GONE);
            Txt_status_Not_Available2.setVisibility(TextView.GONE);
            Txt_status_Not_Available3.setVisibility(TextView.GONE);
            Img_Whatsapp.setVisibility(ImageView.GONE);

            // Keeps only names ending in ".jpg" or ".mp4" (case-sensitive); File.list returns null
            // if the folder cannot be read, which is why null is checked next.
            fileNames = path.list((dir, name) -> name.endsWith(".jpg") || name.endsWith(".mp4"));

            if (fileNames != null && fileNames.length != 0){

                JPG_MP4 = new String[fileNames.length];
                for (int i = 0; i < fileNames.length; i++) {
                    // Looks for "jpg" anywhere in the name; for example "IMG-1.jpg" is tagged
                    // "jpg", and a name that passed the filter without it, such as "VID-2.mp4", is
                    // tagged "mp4".
                    if (fileNames[i].indexOf("jpg".toLowerCase()) != -1) { //mark each file as image or video

                        JPG_MP4[i] = "jpg";

                    } else {

                        JPG_MP4[i] = "mp4";
                    }
                }
                CustomGrid adapter = new CustomGrid(getActivity(), fileNames);
                grid.setAdapter(adapter);
                grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> parent, final View view,
                                            int position, long id) {
                        Intent i = new Intent(mContext, My_Status_Share_Activity.class);
                        i.putExtra("PIC POSITION", position);
                        i.putExtra("CAT",""+JPG_MP4[position]);
                        // Gives the share screen the absolute file path, built from the folder and
                        // the file name.
                        i.putExtra("PATH", path.toString() + "/" + fileNames[position]);
                        startActivity(i);
                    }
                });
            }else {
                Txt_status_Not_Available1.setVisibility(TextView.VISIBLE);
                Txt_status_Not_Available2.setVisibility(TextView.VISIBLE);
                Txt_status_Not_Available3.setVisibility(TextView.VISIBLE);
                Img_Whatsapp.setVisibility(ImageView.VISIBLE);

                grid.setVisibility(GridView.GONE);

                Txt_status_Not_Available1.setText("Uhh ohh!");
                Txt_status_Not_Available2.setText("No Status Available!");
                Txt_status_Not_Available3.setText("Check Out some Status & Come Back Again . . .");

                Img_Whatsapp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Animation(Img_Whatsapp);

                        // The launch is posted one second later so the bounce can play first.
                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                openApp();
                            }
                        }, 1000);
                    }
                });
            }

        }else {
            Txt_status_Not_Available1.setVisibility(TextView.VISIBLE);
            Txt_status_Not_Available2.setVisibility(TextView.VISIBLE);
            Txt_status_Not_Available3.setVisibility(TextView.VISIBLE);
            Img_Whatsapp.setVisibility(ImageView.VISIBLE);

            grid.setVisibility(GridView.GONE);

            Txt_status_Not_Available1.setText("Uhh ohh!");
            Txt_status_Not_Available2.setText("No Status Available!");
            Txt_status_Not_Available3.setText("Check Out some Status & Come Back Again . . .");

            Img_Whatsapp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Animation(Img_Whatsapp);

                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            openApp();
                        }
                    }, 1000);
                }
            });
        }

        return view;
    }


    private void Animation(View view){
        Animation myAnim = AnimationUtils.loadAnimation(mContext, R.anim.bounce1);
        // Amplitude 0.2 and frequency 5 give a bounce that fades out quickly.
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 5);
        myAnim.setInterpolator(interpolator);
        view.startAnimation(myAnim);
    }

    class MyBounceInterpolator implements Interpolator {
        private double mAmplitude = 1;
        private double mFrequency = 10;

        MyBounceInterpolator(double amplitude, double frequency) {
            mAmplitude = amplitude;
            mFrequency = frequency;
        }

        public float getInterpolation(float time) {
            // Computes 1 - e^(-t/a)*cos(f*t). With a=0.2 and f=5, t=0 gives 0. t≈0.63 gives cos=-1
            // and e^(-3.14)≈0.043, so the value overshoots to about 1.043. At t=1 it settles near
            // 0.998.
            return (float) (-1 * Math.pow(Math.E, -time / mAmplitude) *
                    Math.cos(mFrequency * time) + 1);
        }
    }

    private void openApp() {
        // WhatsApp is launched only if its package is found; otherwise the tap does nothing.
        boolean isAppInstalled = isAppInstalled(mContext, "com.whatsapp");
        if(isAppInstalled){
            Intent launchIntent = mContext.getPackageManager().getLaunchIntentForPackage("com.whatsapp");
            startActivity(launchIntent);
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        boolean app_installed;
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, which is
            // what makes the result false.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        }
        catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed ;
    }

    /**
     * Builds one cell per file name. Each cell shows the file's thumbnail and a type symbol picked
     * from JPG_MP4 at the same index.
     */
    public class CustomGrid extends BaseAdapter {
        private Context mContext;
        private final String[] web;
        int loader = R.drawable.adada;

        LayoutInflater inflter;

        public CustomGrid(Context c, String[] web ) {
            mContext = c;
            this.web = web;
            inflter = (LayoutInflater.from(c));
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
        public View getView(int i, View view, ViewGroup viewGroup) {

            View grid;
            // A new cell is inflated on every call and the recycled view is not reused.
            grid = inflter.inflate(R.layout.grid_customlistdesign_peta,null);
            TextView textview = grid.findViewById(R.id.grid_text);
            TextView textview_images = grid.findViewById(R.id.grid_text_total); //No Use
            Custome_Imageview imageView = grid.findViewById(R.id.grid_image);
            ImageView imgsymboleStatus = grid.findViewById(R.id.Img_Symbole);

            String path7;

            // The entries were assigned from the literal "jpg", and equal string literals share
            // one instance, so the reference comparison matches them.
            if(JPG_MP4[i] == "jpg"){
                // The symbol address is joined from static values of other classes and loaded as
                // an animated GIF into the corner icon, falling back to sym_video on error.
                path7 = com.zenberia.TuAshiquiVideoStatus.Concert.Concert1+ Zoncert.Images;
                Glide.with(mContext)
                        .load(path7)
                        .asGif()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .error(R.drawable.sym_video)
                        .into(imgsymboleStatus);
            }else {
                path7 = com.zenberia.TuAshiquiVideoStatus.Concert.Concert1+ Zoncert.Videos;
                Glide.with(mContext)
                        .load(path7)
                        .asGif()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .error(R.drawable.sym_video)
                        .into(imgsymboleStatus);
            }

            Typeface tf = Typeface.createFromAsset(mContext.getAssets(), "font.ttf");
            textview.setTypeface(tf);

            textview.setText("My Status" +web[i]);

            // The caption is set and then hidden along with the total label, so neither shows in
            // the cell.
            textview.setVisibility(TextView.GONE);
            textview_images.setVisibility(TextView.GONE);

            // Glide needs the absolute file path, so the folder path from the enclosing fragment
            // is prefixed to the name.
            final String path = My_StatusFragment.this.path.toString() + "/" + web[i]; //Getting whole Path Here For Glide
            Glide.with(mContext)
                    .load(path)
                    .placeholder(R.drawable.trans)
                    .error(R.drawable.adada_picture)
                    .into(imageView);

            // Every cell plays the bounce animation each time it is built.
            My_StatusFragment.this.Animation(grid); //Its Call for Animation

            return grid;
        };
    }
}
