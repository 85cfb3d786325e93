/*
 * Creates a new fragment for each of the 15 tab positions. Index 14, and any index outside 0–13,
 * falls through to BangaliFragment by the default case. getCount has to stay in step with the
 * switch and with the tabs MainActivity adds.
 */
package com.zenberia.TuAshiquiVideoStatus;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

// The pages of MainActivity's 15 tabs, in tab order.
public class TabsPagerAdapter extends FragmentPagerAdapter {

	public TabsPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int index) {
		// FragmentPagerAdapter calls getItem only when it finds no fragment already stored for a
		// position, so each case builds a fresh instance.
		switch (index) {
			case 0: return new VideoFragment();
			case 1: return new Full_Screen_VideoFragment();
			case 2: return new My_StatusFragment();
			case 3: return new PictureFragment();
			case 4: return new DP_ShayariFragment();
			case 5: return new MakeStatusFragment();
			case 6: return new EnglishFragment();
			case 7: return new HindiFragment();
			case 8: return new MarathiFragment();
			case 9: return new PunjabiFragment();
			case 10: return new GujratiFragment();
			case 11: return new TamilFragment();
			case 12: return new TeluguFragment();
			case 13: return new KannadFragment();
			default: return new BangaliFragment();
		}
	}

	@Override
	public int getCount() {
		return 15;
	}
}
