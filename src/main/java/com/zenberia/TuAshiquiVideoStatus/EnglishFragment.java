/*
 * HindiFragment reading the english_cat table and opening StatusShowlistEnglish.
 */
package com.zenberia.TuAshiquiVideoStatus;

public class EnglishFragment extends HindiFragment {
    public EnglishFragment() {
        cat_table = "english_cat";
        list_class = StatusShowlistEnglish.class;
    }
}
