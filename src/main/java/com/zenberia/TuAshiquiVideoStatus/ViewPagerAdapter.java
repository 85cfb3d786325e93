/*
 * Supplies one inflated text page per string for a ViewPager. Each page is added to the container
 * when it is created and removed when it is destroyed. The page view itself serves as the key
 * object, which isViewFromObject compares by identity.
 */
package com.zenberia.TuAshiquiVideoStatus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

// One page a status text.
public class ViewPagerAdapter extends PagerAdapter {
	Context context;
	ArrayList<String> list;

	public ViewPagerAdapter(Context context, ArrayList<String> list) {
		this.context = context;
		// The list is kept by reference, so changes to it need notifyDataSetChanged before the
		// pager reflects them.
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Inflated with attachToRoot false, so the addView below attaches the page exactly once.
		View page = LayoutInflater.from(context).inflate(R.layout.status_pager_item, container, false);
		((TextView) page.findViewById(R.id.status_text)).setText(list.get(position));
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
