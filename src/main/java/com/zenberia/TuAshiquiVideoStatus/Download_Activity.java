/*
 * Lists every file found one folder deep under the download root, across all category folders, by
 * file name. Tapping a row opens that file in My_Status_Share_Activity. Paths are kept in a list
 * parallel to the names, so a row's position gives its file. The subclass changes folder_suffix
 * and title in its constructor, and this works because onCreate is where both fields are read.
 */
package com.zenberia.TuAshiquiVideoStatus;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;

// The videos saved under <external storage>/<app_name><folder_suffix>/<CAT>/.
public class Download_Activity extends AppCompatActivity {
	/**
	 * Appended to app_name to form the root folder name; left empty here.
	 */
	String folder_suffix = "";
	String title = "Downloaded Video Status";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.favourite_listdisplay);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'>" + title + "</font>"));
		TextView empty = findViewById(R.id.goooo);
		ListView list = findViewById(R.id.listView1);

		final ArrayList<String> names = new ArrayList<>();
		final ArrayList<String> paths = new ArrayList<>();
		File[] folders = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name) + folder_suffix).listFiles();
		// listFiles gives null for a root that does not exist and for an entry that is a plain
		// file; the loop conditions skip those cases instead of failing.
		for (int i = 0; folders != null && i < folders.length; i++) {
			File[] videos = folders[i].listFiles();
			for (int j = 0; videos != null && j < videos.length; j++) {
				names.add(videos[j].getName());
				paths.add(videos[j].getPath());
			}
		}
		// With nothing found, the list gets no adapter and the empty message stays visible.
		if (names.isEmpty()) {
			empty.setText("No video status downloaded yet.");
			return;
		}
		empty.setVisibility(View.GONE);
		list.setAdapter(new CustomListSecond(this, names));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(Download_Activity.this, My_Status_Share_Activity.class);
				intent.putExtra("PIC POSITION", position);
				intent.putExtra("CAT", "mp4");
				intent.putExtra("PATH", paths.get(position));
				startActivity(intent);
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
