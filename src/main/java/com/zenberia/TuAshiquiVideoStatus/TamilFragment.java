/*
 * HindiFragment reading the tamil_cat table and opening StatusShowlistTamil.
 */
package com.zenberia.TuAshiquiVideoStatus;

public class TamilFragment extends HindiFragment {
    public TamilFragment() {
        cat_table = "tamil_cat";
        list_class = StatusShowlistTamil.class;
    }
}
