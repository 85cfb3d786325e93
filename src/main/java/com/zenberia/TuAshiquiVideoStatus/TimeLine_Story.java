/*
 * Shows the stored profile photo and name from CommomPref_User. When no profile has been made yet,
 * it falls back to the app icon and a hint telling the user how to make one.
 */
package com.zenberia.TuAshiquiVideoStatus;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

// The user's page: the profile made in MainActivity's profile dialog.
public class TimeLine_Story extends AppCompatActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.timeline_story);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle("TimeLine");
		ImageView photo = findViewById(R.id.User_Photo);
		TextView name = findViewById(R.id.Txt_User_Name);
		String user_photo = CommomPref_User.getuser_photo(this);
		// A getuser_create value of 0 or a photo value of "p" shows the app icon; any other photo
		// value is decoded as Base64 image bytes.
		if (CommomPref_User.getuser_create(this) == 0 || user_photo.equals("p")) {
			photo.setImageResource(R.drawable.appicn);
		} else {
			byte[] bytes = Base64.decode(user_photo, Base64.DEFAULT);
			// decodeByteArray returns null for bytes that are not an image, which leaves the view
			// without a picture.
			photo.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
		}
		// The same getuser_create check picks between the hint and the stored name.
		if (CommomPref_User.getuser_create(this) == 0) {
			name.setText("No profile made yet: tap the user icon on the main screen to make one.");
		} else {
			name.setText(CommomPref_User.getuser_name(this));
		}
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
