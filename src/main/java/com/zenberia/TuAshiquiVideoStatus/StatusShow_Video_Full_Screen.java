/*
 * Full-screen, swipeable player for one category of videos. onCreate reads the start index and
 * category, and initializeData builds one page per entry of CommomPref.All_Video_Full_Screen. As
 * the ViewPager changes pages, onPageSelected, onPause and onResume save and restore each page's
 * position and play flag in the shared maps. Every per-page list is indexed by page number, and
 * currentItem names the page that the touch, buffering, completion and button handlers act on.
 * Share buttons set a mode code and start a background task that fetches the current video to one
 * fixed file, then sends it on according to that code; Show_Icons redraws the favourite and
 * download icons after each change.
 */
package com.zenberia.TuAshiquiVideoStatus;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity is the pager, media and touch listener itself, so one instance serves every page's
 * VideoView; each callback picks its target by currentItem, not by the player or view passed in.
 */
public class StatusShow_Video_Full_Screen extends AppCompatActivity implements ViewPager.OnPageChangeListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener,
         MediaPlayer.OnInfoListener, MediaPlayer.OnCompletionListener, View.OnTouchListener{

    ViewPager mViewPager;
    /**
     * Screen size in pixels, read once in onCreate and used only to place the two-choice dialog.
     */
    int height,width;
    /**
     * Page to open first, read from the "VIDEO POSITION" extra and used as an index into every
     * per-page list, so it must lie within 0 to length-1 of CommomPref.All_Video_Full_Screen.
     */
    int video_pos;
    /**
     * Category segment used in every video URL, download path, share title and favourite entry.
     */
    String CAT="";

    List<ViewGroup> mViewList;
    /**
     * These per-page lists are static, so all instances of this activity share them;
     * initializeData replaces them with new lists and onDestroy clears them.
     */
    static List<VideoView> mVideoViewList;
    static List<ImageView> mImaggeViewList;
    static List<MediaController> mMediaControllerList;
    static List<View> mCacheViewList;
    /**
     * Saved playback position in milliseconds per page index; initializeData fills it with 0 for
     * every page.
     */
    static Map<Integer, Integer> mCurrentPositions;
    /**
     * Whether a page should play when shown again; it starts true for each page, so the first
     * visit to any page autoplays.
     */
    static Map<Integer, Boolean> mIsPlaying;

    /**
     * Page now on screen, which every handler uses to look up its views; lastItem holds the page
     * left in the latest swipe.
     */
    int currentItem = 0;
    int lastItem = 0;

    MyPagerAdapter mAdapter;

    Context mContext=this;

    /**
     * Share target code read by onPostExecute: 0 opens a chooser, 1 opens the two-choice dialog,
     * and 2 and 3 send to fixed packages. Each share button sets it just before calling Share.
     */
    int Share_Or_WhatsappShare=0;
    String Sharing_Video_Path="";
    /**
     * Key under which this screen's favourite list is stored and read back in Show_Icons.
     */
    static final String Fav_Key="Full_Screen_Fav";
    /**
     * Suffix appended to the app name to form the download folder in Download_File.
     */
    static final String Download_Folder="_FullScreen";
    ImageView btn_fav, btn_download;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView, which is why these window
        // calls come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.status_show_video_fullscreen);
        width = getWindowManager().getDefaultDisplay().getWidth();
        height = getWindowManager().getDefaultDisplay().getHeight();
        Intent intent=getIntent();
        // getExtras() is used without a null check, so the launching intent must carry both
        // extras.
        video_pos=intent.getExtras().getInt("VIDEO POSITION");//position of the clicked video
        CAT=intent.getExtras().getString("CAT");//video category passed from the previous activity
        mViewPager=findViewById(R.id.viewpager);
        btn_fav=findViewById(R.id.Img_fav);
        btn_download=findViewById(R.id.Img_download);
        initializeData();
        //click sharing button
        ImageView btn_share=findViewById(R.id.Img_share);
        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in_sharing));
                // The share buttons differ only in the code stored here before the shared fetch
                // task starts.
                Share_Or_WhatsappShare=0;
                Share(currentItem);
            }
        });
        //click to whatsapp share
        ImageView btn_whatsapp_share=findViewById(R.id.Img_whatsapp);
        btn_whatsapp_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in_sharing));
                Share_Or_WhatsappShare=1;
                Share(currentItem);
            }
        });
        //click to instagram share
        ImageView btn_insta_share=findViewById(R.id.Img_insta);
        btn_insta_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in_sharing));
                Share_Or_WhatsappShare=2;
                Share(currentItem);
            }
        });
        //click to facebook share
        ImageView btn_fb_share=findViewById(R.id.Img_fb);
        btn_fb_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in_sharing));
                Share_Or_WhatsappShare=3;
                Share(currentItem);
            }
        });
        //click to add or remove the video from the full-screen favourites
        btn_fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in_sharing));
                // The result is read as "now added"; the toast picks its text from it, and
                // Show_Icons then redraws the icon from the stored list.
                boolean added=Favourite_Video_Picture.toggle(Fav_Entry(),Fav_Key,mContext);
                Toast.makeText(mContext, added ? "Added to favourite" : "Removed from favourite", Toast.LENGTH_SHORT).show();
                Show_Icons();
            }
        });
        //click to download the video
        btn_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in_sharing));
                // Acts on the page that is on screen at click time.
                Download(currentItem);
            }
        });
        // Sets both icons for the opened page.
        Show_Icons();

    }

    /**
     * Builds the same URL the page plays (prefix, category, name and ".mp4") and hands it to the
     * task; the mode code set by the caller decides what happens after the fetch.
     */
    private void Share(int VideoPosition){
        new Share_Video_Status().execute(Concert.Concert4+"/"+CAT+"/"+ CommomPref.All_Video_Full_Screen[VideoPosition]+".mp4");
    }

    /**
     * Target file for a download: external storage, then app name plus "_FullScreen", then the
     * category folder, then "<CAT> <name>.mp4". For example app name "X", CAT "Love" and entry "7"
     * give X_FullScreen/Love/Love 7.mp4. Both Download and Show_Icons check whether this file
     * exists.
     */
    private File Download_File(int VideoPosition){
        return new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name)+Download_Folder+"/"+CAT+"/"+CAT+" "+CommomPref.All_Video_Full_Screen[VideoPosition]+".mp4");
    }

    private void Download(int VideoPosition){
        File file=Download_File(VideoPosition);
        // A file already on disk short-circuits with a toast, so it is not downloaded again.
        if(file.exists()){
            Toast.makeText(mContext, CAT+" Video Status Already Downloaded", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(mContext, CAT+" Video Status Downloading", Toast.LENGTH_SHORT).show();
        // mkdirs creates the category folder so the destination path can be written.
        file.getParentFile().mkdirs();
        DownloadManager.Request request=new DownloadManager.Request(Uri.parse(Concert.Concert4+"/"+CAT+"/"+CommomPref.All_Video_Full_Screen[VideoPosition]+".mp4"));
        request.setTitle("Video Status Downloading").setDescription(CAT+" Video Status Downloading").setDestinationUri(Uri.fromFile(file));
        ((DownloadManager)getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        // The icon switches to downloaded as soon as the request is queued, before any bytes
        // arrive; Show_Icons later looks only at whether the file exists.
        btn_download.setImageResource(R.drawable.downloaded);
    }

    //"<CAT>/<index in the category>" of the video on screen
    private String Fav_Entry(){
        // Names are read as 1-based numbers and stored 0-based, so entry "7" under CAT "Love"
        // becomes "Love/6". A name that is not an integer makes parseInt throw
        // NumberFormatException.
        return CAT+"/"+(Integer.parseInt(CommomPref.All_Video_Full_Screen[currentItem])-1);
    }

    private void Show_Icons(){
        // Rebuilds both icons from stored state, so it has to run whenever currentItem, the
        // favourite list or the downloaded file changes.
        btn_fav.setImageResource(StatusShow_Video.contains(Favourite_Video_Picture.loadArray_video(Fav_Key,mContext),Fav_Entry()) ? R.drawable.fav : R.drawable.unfav);
        btn_download.setImageResource(Download_File(currentItem).exists() ? R.drawable.downloaded : R.drawable.download);
    }

    @SuppressLint("UseSparseArrays")
    private void initializeData(){
        // Every page is built up front, each with its own VideoView pointed at its URL, so all
        // lists stay index-aligned with CommomPref.All_Video_Full_Screen.
        mViewList=new ArrayList<>();
        mVideoViewList=new ArrayList<>();
        mImaggeViewList=new ArrayList<>();
        mMediaControllerList=new ArrayList<>();
        mCacheViewList=new ArrayList<>();
        mCurrentPositions=new HashMap<>();
        mIsPlaying=new HashMap<>();
        ViewGroup viewGroup;
        VideoView videoView;
        View cacheView;
        MediaController mediaController;
        ImageView btn_display;
        for(int i=0;i<CommomPref.All_Video_Full_Screen.length;i++){
            viewGroup=(ViewGroup)View.inflate(this,R.layout.grid_customlistdesign_peta_fullscreen,null);
            videoView=viewGroup.findViewById(R.id.Main_Video);
            cacheView=viewGroup.findViewById(R.id.mView);
            btn_display=viewGroup.findViewById(R.id.Main_Btn);
            // Each page gets its own controller; onPageSelected shows the new page's controller
            // and hides the old one.
            mediaController =new MediaController(this);
            videoView.setVideoPath(Concert.Concert4+"/"+CAT+"/"+ CommomPref.All_Video_Full_Screen[i]+".mp4");
            // Every VideoView reports to this activity, so the callbacks cannot tell pages apart
            // and use currentItem instead.
            setListener(videoView);
            mViewList.add(viewGroup);
            mVideoViewList.add(videoView);
            mMediaControllerList.add(mediaController);
            mCacheViewList.add(cacheView);
            mImaggeViewList.add(btn_display);
            mCurrentPositions.put(i,0);
            // True here means "start when shown", which is why swiping onto a page for the first
            // time starts it from 0.
            mIsPlaying.put(i,true);
        }
        mAdapter=new MyPagerAdapter(this,mViewList);
        mViewPager.setAdapter(mAdapter);
        // The listener is attached before setCurrentItem, so the jump to video_pos reaches
        // onPageSelected and currentItem follows it. With video_pos 0 no change is reported, and
        // currentItem stays 0.
        mViewPager.setOnPageChangeListener(this);
        mViewPager.setCurrentItem(video_pos);
        VideoView videoViewFirst;
        // Starting video_pos here begins playback at once; onResume, which runs after onCreate,
        // seeks it to its saved 0 and starts it again.
        if((videoViewFirst=mVideoViewList.get(video_pos))!=null){
            videoViewFirst.start();
            mIsPlaying.put(video_pos,true);
        }
    }
    private void setListener(VideoView videoView){
        videoView.setOnInfoListener(this);
        videoView.setOnCompletionListener(this);
        videoView.setOnErrorListener(this);
        videoView.setOnPreparedListener(this);
        videoView.setOnTouchListener(this);
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
    @Override
    public void onPageSelected(int position) {
        // Example: swiping from page 2 to page 3 saves page 2's play flag and position, pausing it
        // only if it was playing. It then seeks page 3 to its saved position and starts it if its
        // flag is true.
        lastItem=currentItem;
        currentItem=position;
        VideoView lastVideo;
        if((lastVideo=mVideoViewList.get(lastItem))!=null){
            if(lastVideo.isPlaying()){
                mIsPlaying.put(lastItem,true);
                lastVideo.pause();
            }else{
                mIsPlaying.put(lastItem,false);
            }
            // The position is saved after the pause, so it is the value the page seeks back to on
            // return.
            mCurrentPositions.put(lastItem,lastVideo.getCurrentPosition());
        }
        MediaController lastMediaController;
        // The old page's controller is hidden only if it is showing, so it does not stay over the
        // new page.
        if((lastMediaController=mMediaControllerList.get(lastItem))!=null && lastMediaController.isShowing()){
            lastMediaController.setVisibility(View.INVISIBLE);
        }
        VideoView currentVideo;
        if((currentVideo=mVideoViewList.get(currentItem))!=null){
            // Every index has a stored position because initializeData filled them all, so the
            // lookup unboxes a real value.
            currentVideo.seekTo(mCurrentPositions.get(currentItem));
            if(mIsPlaying.get(currentItem)){
                currentVideo.start();
            }
            MediaController mc=mMediaControllerList.get(currentItem);
            // Shows the new page's controls for one second.
            mc.show(1000);
        }
        Show_Icons();
    }
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {//restart the current video from the beginning
        VideoView currentVideoView=null;
        if((currentVideoView=mVideoViewList.get(currentItem))!=null){
            mCurrentPositions.put(currentItem,0);
            mIsPlaying.put(currentItem,true);
            // resume makes the VideoView open its path again, and start then plays it from the
            // beginning.
            currentVideoView.resume();
            currentVideoView.start();
        }
    }
    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int i, int i1) {//Video buffering ( Waiting For Video)
        // Only the two buffering codes are handled and any other code falls through; returning
        // true marks every info event as handled.
        switch (i){
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                // Toggles the buffering view of the on-screen page, whichever player sent the
                // event.
                if(mCacheViewList.get(currentItem)!=null){
                    mCacheViewList.get(currentItem).setVisibility(View.VISIBLE);
                }
                break;

            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                if(mCacheViewList.get(currentItem)!=null){
                    mCacheViewList.get(currentItem).setVisibility(View.INVISIBLE);
                }
                break;
        }
        return true;
    }
    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        // Returning false leaves the error unhandled here, so the VideoView's default error
        // handling runs.
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {//hide the buffering view once the video is prepared
        // Hides the on-screen page's buffering view when any page's player becomes prepared.
        if(mCacheViewList.get(currentItem)!=null){
            mCacheViewList.get(currentItem).setVisibility(View.INVISIBLE);
        }
        mediaPlayer.isPlaying();
    }

    @Override
    protected void onPause() {//pause the current video and remember its state and position
        super.onPause();
        VideoView currentVideoView=null;
        if((currentVideoView=mVideoViewList.get(currentItem))!=null){
            if(currentVideoView.isPlaying()){
                mIsPlaying.put(currentItem,true);
                currentVideoView.pause();
            }else{
                mIsPlaying.put(currentItem,false);
            }
            mCurrentPositions.put(currentItem,currentVideoView.getCurrentPosition());
        }
    }

    @Override
    protected void onDestroy() {//stop playback and release the video lists
        super.onDestroy();
        VideoView currentVideoView=null;
        if((currentVideoView=mVideoViewList.get(currentItem))!=null){
            currentVideoView.stopPlayback();
            currentVideoView.suspend();
        }
        clearList();
    }

    @Override
    protected void onResume() {//restore the current video position and resume if it was playing
        super.onResume();
        VideoView currentVideoView=null;
        if((currentVideoView=mVideoViewList.get(currentItem))!=null){
            // Seeks to the position saved in onPause and restarts only if the video was playing
            // then; on first launch this is position 0 with the flag true.
            currentVideoView.seekTo(mCurrentPositions.get(currentItem));
            if(mIsPlaying.get(currentItem)){
                currentVideoView.start();
            }
        }
    }

    private void clearList(){
        // Empties the static collections shared across instances; the instance-owned mViewList is
        // left to the activity.
        mVideoViewList.clear();
        mImaggeViewList.clear();
        mMediaControllerList.clear();
        mCacheViewList.clear();
        mCurrentPositions.clear();
        mIsPlaying.clear();
    }

    /**
     * A touch toggles the on-screen page. Pausing shows the overlay with the play icon and
     * zoom_out; playing sets the pause icon, starts zoom_in and hides the overlay. The motion
     * action is not checked, and returning false leaves the event unconsumed.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        // Reads the live player state, not mIsPlaying; onPause and onPageSelected store the
        // outcome later.
        if(mVideoViewList.get(currentItem).isPlaying()){
            mVideoViewList.get(currentItem).pause();
            mImaggeViewList.get(currentItem).setVisibility(View.VISIBLE);
            mImaggeViewList.get(currentItem).setImageResource(R.drawable.play);
            mImaggeViewList.get(currentItem).startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_out));
        }else{
            mVideoViewList.get(currentItem).start();
            mImaggeViewList.get(currentItem).setImageResource(R.drawable.pause);
            mImaggeViewList.get(currentItem).startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in));
            mImaggeViewList.get(currentItem).setVisibility(View.GONE);
        }
        return false;
    }

    /**
     * Path of the loading animation, appended to Concert.Concert1 in Loading_Popup.
     */
    String Loading="/0_Symbol_Gif/0_other_symbol_loading.gif";
    Dialog loadingDialog;

    /**
     * Fetches one video to external storage off the main thread, with a blocking popup shown
     * meanwhile, then dispatches on Share_Or_WhatsappShare. It returns null on success and the
     * exception text on failure.
     */
    class Share_Video_Status extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The popup is built on the main thread before the fetch and dismissed in
            // onPostExecute.
            Loading_Popup();
        }

        @Override
        @SuppressLint("SdCardPath")
        protected String doInBackground(String... f_url) {
            int count;
            InputStream input = null;
            OutputStream output = null;
            try {
                URL url = new URL(f_url[0]);
                // Connects once only to read the content length, then opens a second stream from
                // the URL for the body.
                URLConnection conexion = url.openConnection();
                conexion.connect();
                int lenghtOfFile = conexion.getContentLength();
                input = new BufferedInputStream(url.openStream(),
                        8192);
                // Every share writes to the same sharing.mp4 at the external storage root,
                // overwriting the previous one.
                output = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "sharing.mp4"));
                byte data[] = new byte[1024];
                long total = 0;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // Percent done: for example 512000 of 2048000 bytes gives 25, though
                    // onProgressUpdate ignores it. A length of 0 makes the division throw, so the
                    // catch returns an error; an unknown length of -1 gives negative values.
                    publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                input.close();
            } catch (Exception e) {
                Log.e("Error: ", e.getMessage());
                try {
                    if (input != null) input.close();
                    if (output != null) output.close();
                } catch (IOException ignored) {
                }
                return e.toString();
            }
            return null;
        }
        @Override
        protected void onProgressUpdate(String... progress) {
        }
        @Override
        protected void onPostExecute(String error) {
            // The popup is dismissed first so that both the error path and the success path close
            // it.
            loadingDialog.dismiss();
            if (error != null) {//the video could not be fetched: no old or partial file is shared
                Toast.makeText(mContext, "Please Improve Your Internet Connection", Toast.LENGTH_SHORT).show();
                return;
            }
            // Rebuilds the path that doInBackground wrote and stores it for the share helpers.
            String path = Environment.getExternalStorageDirectory().toString() + "/sharing.mp4";
            Sharing_Video_Path=path;
            // A code outside 0 to 3 matches no branch, and nothing is shared.
            if(Share_Or_WhatsappShare==0){
                shareVideo(CAT+" Video Status",Sharing_Video_Path);//Simple Sharing
            }else if(Share_Or_WhatsappShare==1){
                Whatsapp_Share_Video(CAT+" Video Status",Sharing_Video_Path);//whatsapp sharing
            }else if(Share_Or_WhatsappShare==2){
                instagram(CAT+" Video Status",Sharing_Video_Path);//instagram
            }else if(Share_Or_WhatsappShare==3){
                facebook(CAT+" Video Status",Sharing_Video_Path);//facebook
            }

        }
    }
    private void Loading_Popup() {
        // The dialog uses the activity context and is titleless and transparent. It is not
        // cancelable, so back does not close it and only onPostExecute does.
        loadingDialog = new Dialog(mContext);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setContentView(R.layout.video_load_popup_dialog);
        loadingDialog.show();
        loadingDialog.setCancelable(false);
        ImageView iv = loadingDialog.findViewById(R.id.Img_Proccess);
        // Glide loads the remote animation into the popup, caches the source on disk, and shows
        // R.drawable.process if loading fails.
        Glide.with(mContext).load(Concert.Concert1 + "/" + Loading).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).error(R.drawable.process).into(iv);
    }

    public void shareVideo(String title,String path) {
        // The file is first scanned into the media store, and the share runs in the scan callback
        // with the content Uri it returns, so the target receives a media Uri rather than a file
        // path.
        MediaScannerConnection.scanFile(mContext, new String[]{path}, null, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String path, Uri uri) {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                // Adds a store link built from this app's package name.
                sendIntent.putExtra(Intent.EXTRA_TEXT, "\n  \n\nFor New Status Install App\nhttps://play.google.com/store/apps/details?id="+getPackageName());
                sendIntent.setType("video/*");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, title);
                sendIntent.putExtra(Intent.EXTRA_TITLE, title);
                sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                mContext.startActivity(Intent.createChooser(sendIntent, "Share"));
            }
        });
    }


    /**
     * Shows a two-item list. Choice 0 shares through a chooser the same way shareVideo does;
     * choice 1 shows a hint toast and sends the file only to one fixed package. Both choices take
     * the same scan-then-send path.
     */
    private void Whatsapp_Share_Video(final String string, final String sharing_Video_Path) {
        final String[] items = {"Share Status", "Set Status On WhatsApp" };
        ArrayAdapter<String> mRoomsList = new ArrayAdapter<String>(this, android.R.layout.select_dialog_item,items);
        AlertDialog.Builder build = new AlertDialog.Builder(this);
        build.setAdapter(mRoomsList, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Log.e("Selected Item",String.valueOf(which));
                if(which==0){
                    MediaScannerConnection.scanFile(mContext, new String[]{sharing_Video_Path}, null, new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
                            sendIntent.putExtra(Intent.EXTRA_TEXT, "\n  \n\nFor New Status Install App\nhttps://play.google.com/store/apps/details?id="+getPackageName());
                            sendIntent.setType("video/*");
                            sendIntent.putExtra(Intent.EXTRA_SUBJECT, string);
                            sendIntent.putExtra(Intent.EXTRA_TITLE, string);
                            sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
                            sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                            mContext.startActivity(Intent.createChooser(sendIntent, "Share"));
                        }
                    });
                }
                if(which==1){
                    Toast.makeText(mContext, "Please Click On My Status", Toast.LENGTH_SHORT).show();
                    MediaScannerConnection.scanFile(mContext, new String[]{sharing_Video_Path}, null, new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);

                            sendIntent.setPackage("com.whatsapp");
                            sendIntent.setType("video/*");
                            sendIntent.putExtra(Intent.EXTRA_SUBJECT, string);
                            sendIntent.putExtra(Intent.EXTRA_TITLE, string);
                            sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
                            sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                            mContext.startActivity(Intent.createChooser(sendIntent, "Share"));
                        }
                    });
                }
            }
        });

        AlertDialog alert11 = build.create();
        alert11.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams mWLayoutParams = alert11.getWindow().getAttributes();
        // With TOP|LEFT gravity, x and y are offsets from the top-left corner: a 1080x1920 screen
        // gives x = 540 and y = 1920/1.65 ≈ 1163, which places the dialog in the lower right area.
        mWLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        mWLayoutParams.x = width/2;
        mWLayoutParams.y = (int) (height/1.65);

        alert11.setCancelable(true);
        alert11.setCanceledOnTouchOutside(true);
        alert11.show();

    }

    /**
     * Shares the file directly through a FileProvider Uri instead of a media scan. The authority
     * is the package name plus ".provider"; a provider with that authority must cover this path,
     * or getUriForFile throws IllegalArgumentException.
     */
    public void instagram(final String title, final String path) {
        File newFile = new File(path);

        Uri contentUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".provider", newFile);

        Intent waIntent = new Intent(Intent.ACTION_SEND);
        waIntent.setPackage("com.instagram.android");
        waIntent.putExtra(Intent.EXTRA_TEXT,  "https://play.google.com/store/apps/details?id="+getPackageName());
        waIntent.putExtra(Intent.EXTRA_STREAM, contentUri );
        waIntent.setType("video/*");
        // The read grant lets the receiving app open the content Uri.
        waIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(waIntent, "Share image File"));

    }
    /**
     * Same FileProvider share as instagram, sent to a different package and with no text extra.
     */
    public void facebook(final String title, final String path) {
        File newFile = new File(path);

        Uri contentUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".provider", newFile);

        Intent waIntent = new Intent(Intent.ACTION_SEND);
        waIntent.setPackage("com.facebook.katana");
        waIntent.putExtra(Intent.EXTRA_STREAM, contentUri );
        waIntent.setType("video/*");
        waIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(waIntent, "Share image File"));
    }

    //ViewPager adapter over the inflated video pages
    class MyPagerAdapter extends PagerAdapter {
        Context context;
        List<ViewGroup> mViewList;
        public MyPagerAdapter(Context context, List<ViewGroup> mViewList){
            this.context=context;
            this.mViewList=mViewList;
        }
        @Override
        public int getCount() {
            return mViewList!=null ? mViewList.size():0;
        }
        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are keyed by the view itself, because instantiateItem returns the view.
            return view== (View)object;
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view from the container but keeps it in the list for reuse.
            container.removeView(mViewList.get(position));
        }
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Adds the same stored view again each time the pager needs that page.
            container.addView(mViewList.get(position));
            return mViewList.get(position);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
}
