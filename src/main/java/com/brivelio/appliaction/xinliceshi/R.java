package com.brivelio.appliaction.xinliceshi;

public final class R {
    public static final class anim {
        public static final int anim_image_one=0x7f040000;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int back=0x7f020000;
        public static final int back_startactivity=0x7f020001;
        public static final int back_wenti=0x7f020002;
        public static final int btn_commit1=0x7f020003;
        public static final int btn_commit2=0x7f020004;
        public static final int btn_commit_selector=0x7f020005;
        public static final int btn_more1=0x7f020006;
        public static final int btn_more2=0x7f020007;
        public static final int btn_more_selector=0x7f020008;
        public static final int btn_select1=0x7f020009;
        public static final int btn_select2=0x7f02000a;
        public static final int btn_start1=0x7f02000b;
        public static final int btn_start2=0x7f02000c;
        public static final int btn_start_selector=0x7f02000d;
        public static final int btn_up1=0x7f02000e;
        public static final int btn_up2=0x7f02000f;
        public static final int btn_up_selector=0x7f020010;
        public static final int ceshi_love1=0x7f020011;
        public static final int ceshi_love2=0x7f020012;
        public static final int ceshi_love_selector=0x7f020013;
        public static final int ceshi_nengli1=0x7f020014;
        public static final int ceshi_nengli2=0x7f020015;
        public static final int ceshi_nengli_selector=0x7f020016;
        public static final int ceshi_xingge1=0x7f020017;
        public static final int ceshi_xingge2=0x7f020018;
        public static final int ceshi_xingge_selector=0x7f020019;
        public static final int icon=0x7f02001a;
        public static final int image_tital=0x7f02001b;
        public static final int image_tital1=0x7f02001c;
        public static final int list_back_fense=0x7f02001d;
        public static final int list_fense2=0x7f02001e;
        public static final int list_love=0x7f02001f;
        public static final int list_love_image=0x7f020020;
        public static final int list_nengli=0x7f020021;
        public static final int list_nengli_image=0x7f020022;
        public static final int list_wenti_back=0x7f020023;
        public static final int list_xingge=0x7f020024;
        public static final int list_xingge_image=0x7f020025;
    }
    public static final class id {
        public static final int adView=0x7f060009;
        public static final int btn_more=0x7f060014;
        public static final int btn_start=0x7f060015;
        public static final int commit_button=0x7f060006;
        public static final int easymobi=0x7f060008;
        public static final int guanggao=0x7f060007;
        public static final int linear=0x7f060000;
        public static final int linerlayout=0x7f06000f;
        public static final int next_question_button=0x7f060005;
        public static final int one_imageview=0x7f060013;
        public static final int oneactivity_lv=0x7f06000e;
        public static final int oneactivity_tv=0x7f06000d;
        public static final int randio_button=0x7f06000c;
        public static final int result_guanggao=0x7f060010;
        public static final int scroll=0x7f060002;
        public static final int tital_tv=0x7f060001;
        public static final int tv_Result=0x7f060012;
        public static final int tv_ResultTital=0x7f060011;
        public static final int xianshitimu_tv=0x7f060003;
        public static final int xianshiwentineirong_iv=0x7f06000a;
        public static final int xianshiwentineirong_tv=0x7f06000b;
        public static final int xianshixuanxiang_lv=0x7f060004;
    }
    public static final class layout {
        public static final int datideactivity=0x7f030000;
        public static final int datideactivity_jp=0x7f030001;
        public static final int datilistview=0x7f030002;
        public static final int main=0x7f030003;
        public static final int one_listview=0x7f030004;
        public static final int one_listview1=0x7f030005;
        public static final int oneactivity=0x7f030006;
        public static final int resultactivity=0x7f030007;
        public static final int resultactivity_jp=0x7f030008;
        public static final int startactivity=0x7f030009;
        public static final int tabview1=0x7f03000a;
        public static final int tabview2=0x7f03000b;
        public static final int tabview3=0x7f03000c;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int color=0x7f050002;
        public static final int hello=0x7f050000;
    }
}
