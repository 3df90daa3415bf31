package com.mobile.ui.crossword;

public final class R {
    public static final class color {
        public static final int colorRes1 = 0x7f060075;
        public static final int colorRes2 = 0x7f060076;
    }
    public static final class drawable {
        public static final int drawableRes01 = 0x7f08016c;
        public static final int drawableRes02 = 0x7f08016d;
        public static final int drawableRes03 = 0x7f08016e;
        public static final int drawableRes04 = 0x7f080171;
        public static final int drawableRes05 = 0x7f080172;
        public static final int drawableRes06 = 0x7f080173;
        public static final int drawableRes07 = 0x7f080174;
        public static final int drawableRes08 = 0x7f080175;
        public static final int drawableRes09 = 0x7f080176;
        public static final int drawableRes10 = 0x7f080255;
        public static final int drawableRes11 = 0x7f080256;
        public static final int drawableRes12 = 0x7f080257;
        public static final int drawableRes13 = 0x7f080365;
        public static final int drawableRes14 = 0x7f080368;
        public static final int drawableRes15 = 0x7f080369;
        public static final int drawableRes16 = 0x7f08036a;
        public static final int drawableRes17 = 0x7f08036b;
        public static final int drawableRes18 = 0x7f08036c;
        public static final int drawableRes19 = 0x7f08036d;
        public static final int crossword_cell_current=0x7f080783;
        public static final int crossword_cell_answered=0x7f080784;
        public static final int crossword_cell_unanswered=0x7f080785;
        public static final int crossword_highlight_background=0x7f080786;
        public static final int crossword_letter_bg=0x7f080787;
        public static final int crossword_cell_right_bg=0x7f080788;
    }
    public static final class id {
        public static final int viewIdRes01 = 0x7f0901c7;
        public static final int viewIdRes02 = 0x7f0901c8;
        public static final int viewIdRes03 = 0x7f0901c9;
        public static final int viewIdRes04 = 0x7f090275;
        public static final int viewIdRes05 = 0x7f090276;
        public static final int viewIdRes06 = 0x7f090277;
        public static final int viewIdRes07 = 0x7f090278;
        public static final int viewIdRes08 = 0x7f090279;
        public static final int viewIdRes09 = 0x7f09027a;
        public static final int viewIdRes10 = 0x7f09027b;
        public static final int viewIdRes11 = 0x7f09027c;
        public static final int viewIdRes12 = 0x7f09027d;
        public static final int viewIdRes13 = 0x7f09027e;
        public static final int viewIdRes14 = 0x7f09034d;
        public static final int viewIdRes15 = 0x7f090395;
        public static final int viewIdRes16 = 0x7f090396;
        public static final int viewIdRes17 = 0x7f090397;
        public static final int viewIdRes18 = 0x7f090398;
        public static final int viewIdRes19 = 0x7f09074b;
        public static final int viewIdRes20 = 0x7f090827;
        public static final int viewIdRes21 = 0x7f090828;
        public static final int viewIdRes22 = 0x7f09093c;
        public static final int viewIdRes23 = 0x7f09093d;
        public static final int viewIdRes24 = 0x7f09093e;
        public static final int viewIdRes25 = 0x7f09093f;
        public static final int viewIdRes26 = 0x7f090940;
        public static final int viewIdRes27 = 0x7f090941;
        public static final int viewIdRes28 = 0x7f090942;
        public static final int viewIdRes29 = 0x7f090943;
        public static final int viewIdRes30 = 0x7f090b22;
        public static final int crossword_center_cell=0x7f090bbc;
    }
    public static final class layout {
        public static final int layoutRes1 = 0x7f0c0134;
        public static final int layoutRes2 = 0x7f0c0146;
        public static final int layoutRes3 = 0x7f0c0147;
    }
    public static final class string {
        public static final int stringRes1 = 0x7f100101;
        public static final int stringRes2 = 0x7f100102;
        public static final int stringRes3 = 0x7f100103;
        public static final int stringRes4 = 0x7f100104;
        public static final int stringRes5 = 0x7f100105;
        public static final int hint_time_format=0x7f10042f;
        public static final int coin_count_format=0x7f100430;
        public static final int round_format=0x7f100431;
    }
}
