/*
 * HindiFragment reading the telugu_cat table and opening StatusShowlistTelugu.
 */
package com.zenberia.TuAshiquiVideoStatus;

public class TeluguFragment extends HindiFragment {
    public TeluguFragment() {
        cat_table = "telugu_cat";
        list_class = StatusShowlistTelugu.class;
    }
}
