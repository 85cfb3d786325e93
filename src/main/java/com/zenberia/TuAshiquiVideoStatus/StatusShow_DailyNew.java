package com.zenberia.TuAshiquiVideoStatus;

import android.os.Bundle;
import android.view.View;

// StatusShow over the Daily New list; that list carries no status ids, so no favourite button.
public class StatusShow_DailyNew extends StatusShow {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// GONE takes the button out of the layout, space included, for every status.
		btnfavourite.setVisibility(View.GONE);
	}
}
