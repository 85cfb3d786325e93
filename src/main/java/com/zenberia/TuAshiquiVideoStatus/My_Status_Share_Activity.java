/*
 * Shows a saved file from the PATH extra, as a picture when CAT is "jpg" and as a video otherwise,
 * and shares it with either of two buttons. shareFile is static and is also called by
 * StatusShow_Picture. It asks the media scanner for the file's URI and builds the send intent only
 * in the scan callback, so sharing waits for the scan to finish.
 */
package com.zenberia.TuAshiquiVideoStatus;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import java.io.File;

// A saved status at PATH: the picture (CAT "jpg") or the video (CAT "mp4"), to share.
public class My_Status_Share_Activity extends AppCompatActivity implements View.OnClickListener {
	String path, type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_status_share);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// Both PATH and CAT extras are needed; without them onCreate fails on a null value.
		path = getIntent().getExtras().getString("PATH");
		String cat = getIntent().getExtras().getString("CAT");
		getSupportActionBar().setTitle(new File(path).getName());
		if (cat.equals("jpg")) {
			// The MIME type set here is what onClick passes for both share buttons.
			type = "image/*";
			ImageView image = findViewById(R.id.Img_Status);
			image.setVisibility(View.VISIBLE);
			Glide.with(this).load(path).placeholder(R.drawable.trans).error(R.drawable.adada_picture).into(image);
		} else {
			type = "video/*";
			VideoView video = findViewById(R.id.Video_Status);
			video.setVisibility(View.VISIBLE);
			video.setVideoPath(path);
			video.start();
		}
		findViewById(R.id.btnshare).setOnClickListener(this);
		findViewById(R.id.whats).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The WhatsApp button limits the chooser to that package; the other button leaves the
		// chooser open.
		shareFile(this, path, type, v.getId() == R.id.whats);
	}

	public static void shareFile(final Context context, String path, final String type, final boolean whatsapp) {
		// The URI comes back in the callback; if the scan yields none, EXTRA_STREAM is sent as
		// null.
		MediaScannerConnection.scanFile(context, new String[]{path}, null, new MediaScannerConnection.OnScanCompletedListener() {
			public void onScanCompleted(String path, Uri uri) {
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType(type);
				share.putExtra(Intent.EXTRA_STREAM, uri);
				share.putExtra(Intent.EXTRA_TEXT, "For New Status Install App\nhttps://play.google.com/store/apps/details?id=" + context.getPackageName());
				if (whatsapp) {
					share.setPackage("com.whatsapp");
				}
				// Started from the context passed in, which StatusShow_Picture gives as its
				// activity.
				context.startActivity(Intent.createChooser(share, "Share"));
			}
		});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
