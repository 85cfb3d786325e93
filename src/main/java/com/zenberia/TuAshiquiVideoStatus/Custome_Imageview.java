/*
 * A plain ImageView subclass with the code and layout constructors, so it can be declared in XML;
 * it adds no behaviour.
 */
package com.zenberia.TuAshiquiVideoStatus;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class Custome_Imageview extends ImageView {
	public Custome_Imageview(Context context) {
		super(context);
	}

	public Custome_Imageview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
