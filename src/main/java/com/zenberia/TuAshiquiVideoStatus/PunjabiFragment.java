package com.zenberia.TuAshiquiVideoStatus;

/**
 * HindiFragment reading the punjabi_cat table and opening StatusShowlistPunjabi.
 */
public class PunjabiFragment extends HindiFragment {
    public PunjabiFragment() {
        cat_table = "punjabi_cat";
        list_class = StatusShowlistPunjabi.class;
    }
}
