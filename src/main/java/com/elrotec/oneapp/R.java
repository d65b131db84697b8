package com.elrotec.oneapp;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static final int black=0x7f040021;
        public static final int click_txt_color=0x7f04002f;
        public static final int purple_200=0x7f04023c;
        public static final int purple_500=0x7f04023d;
        public static final int purple_700=0x7f04023e;
        public static final int teal_200=0x7f04024c;
        public static final int teal_700=0x7f04024d;
        public static final int white=0x7f040253;
    }

    public static final class drawable {
        private drawable() {}

        public static final int btn_back_normal=0x7f060058;
        public static final int btn_back_press=0x7f060059;
        public static final int ic_launcher_background=0x7f060069;
        public static final int ic_launcher_foreground=0x7f06006a;
        public static final int mylaunch_back=0x7f06008e;
        public static final int permission_item_transparent_divider=0x7f06009c;
        public static final int scan_light=0x7f06009d;
        public static final int selector_capture_back=0x7f06009e;
        public static final int selector_main_button=0x7f06009f;
        public static final int shape_main_button=0x7f0600a0;
        public static final int shape_main_edit=0x7f0600a1;
        public static final int shape_main_imageview=0x7f0600a2;
        public static final int shape_main_title=0x7f0600a3;
    }

    public static final class id {
        private id() {}

        public static final int agreeBtn=0x7f070047;
        public static final int btm1=0x7f070063;
        public static final int capture_imageview_back=0x7f070068;
        public static final int launch_WebView=0x7f0700e7;
        public static final int launch_con_node=0x7f0700e8;
        public static final int launch_exitBtn=0x7f0700e9;
        public static final int launch_title=0x7f0700ea;
        public static final int notAgreeBtn=0x7f07013b;
        public static final int permission_name=0x7f070150;
        public static final int permission_rational=0x7f070151;
        public static final int preview_view=0x7f070155;
        public static final int rational_root=0x7f07015a;
        public static final int userArgTv=0x7f0701d7;
        public static final int viewfinder_view=0x7f0701de;
        public static final int webView1=0x7f0701e1;
    }

    public static final class layout {
        private layout() {}
        public static final int activity_main=0x7f0a001c;
        public static final int activity_main_in=0x7f0a001d;
        public static final int capture=0x7f0a001e;
        public static final int my_dialog_privacy=0x7f0a005d;
        public static final int request_permission_rationale=0x7f0a0064;
        public static final int request_permission_rationale_item=0x7f0a0065;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int bzx=0x7f0c0000;
        public static final int bzx2=0x7f0c0001;
        public static final int ic_launcher=0x7f0c0002;
        public static final int ic_launcher_round=0x7f0c0003;
    }

    public static final class raw {
        private raw() {}
        public static final int beep=0x7f0e0000;
    }

    public static final class string {
        private string() {}

        public static final int action_settings=0x7f0f001b;
        public static final int app_name=0x7f0f001d;
        public static final int app_name2=0x7f0f001e;
        public static final int app_picker_name=0x7f0f001f;
        public static final int app_privateapp=0x7f0f0020;
        public static final int app_storeapp=0x7f0f0021;
        public static final int bookmark_picker_name=0x7f0f0023;
        public static final int button_add_calendar=0x7f0f0026;
        public static final int button_add_contact=0x7f0f0027;
        public static final int button_book_search=0x7f0f0028;
        public static final int button_cancel=0x7f0f0029;
        public static final int button_custom_product_search=0x7f0f002a;
        public static final int button_dial=0x7f0f002b;
        public static final int button_email=0x7f0f002c;
        public static final int button_get_directions=0x7f0f002d;
        public static final int button_mms=0x7f0f002e;
        public static final int button_ok=0x7f0f002f;
        public static final int button_open_browser=0x7f0f0030;
        public static final int button_product_search=0x7f0f0031;
        public static final int button_search_book_contents=0x7f0f0032;
        public static final int button_share_app=0x7f0f0033;
        public static final int button_share_bookmark=0x7f0f0034;
        public static final int button_share_by_email=0x7f0f0035;
        public static final int button_share_by_sms=0x7f0f0036;
        public static final int button_share_clipboard=0x7f0f0037;
        public static final int button_share_contact=0x7f0f0038;
        public static final int button_show_map=0x7f0f0039;
        public static final int button_sms=0x7f0f003a;
        public static final int button_web_search=0x7f0f003b;
        public static final int button_wifi=0x7f0f003c;
        public static final int contents_contact=0x7f0f0042;
        public static final int contents_email=0x7f0f0043;
        public static final int contents_location=0x7f0f0044;
        public static final int contents_phone=0x7f0f0045;
        public static final int contents_sms=0x7f0f0046;
        public static final int contents_text=0x7f0f0047;
        public static final int history_clear_one_history_text=0x7f0f004d;
        public static final int history_clear_text=0x7f0f004e;
        public static final int history_email_title=0x7f0f004f;
        public static final int history_empty=0x7f0f0050;
        public static final int history_empty_detail=0x7f0f0051;
        public static final int history_send=0x7f0f0052;
        public static final int history_title=0x7f0f0053;
        public static final int menu_encode_mecard=0x7f0f0083;
        public static final int menu_encode_vcard=0x7f0f0084;
        public static final int menu_help=0x7f0f0085;
        public static final int menu_history=0x7f0f0086;
        public static final int menu_settings=0x7f0f0087;
        public static final int menu_share=0x7f0f0088;
        public static final int msg_bulk_mode_scanned=0x7f0f0089;
        public static final int msg_camera_framework_bug=0x7f0f008a;
        public static final int msg_default_format=0x7f0f008b;
        public static final int msg_default_meta=0x7f0f008c;
        public static final int msg_default_mms_subject=0x7f0f008d;
        public static final int msg_default_status=0x7f0f008e;
        public static final int msg_default_time=0x7f0f008f;
        public static final int msg_default_type=0x7f0f0090;
        public static final int msg_encode_contents_failed=0x7f0f0091;
        public static final int msg_error=0x7f0f0092;
        public static final int msg_google_books=0x7f0f0093;
        public static final int msg_google_product=0x7f0f0094;
        public static final int msg_intent_failed=0x7f0f0095;
        public static final int msg_invalid_value=0x7f0f0096;
        public static final int msg_redirect=0x7f0f0097;
        public static final int msg_sbc_book_not_searchable=0x7f0f0098;
        public static final int msg_sbc_failed=0x7f0f0099;
        public static final int msg_sbc_no_page_returned=0x7f0f009a;
        public static final int msg_sbc_page=0x7f0f009b;
        public static final int msg_sbc_results=0x7f0f009c;
        public static final int msg_sbc_searching_book=0x7f0f009d;
        public static final int msg_sbc_snippet_unavailable=0x7f0f009e;
        public static final int msg_share_explanation=0x7f0f009f;
        public static final int msg_share_text=0x7f0f00a0;
        public static final int msg_sure=0x7f0f00a1;
        public static final int msg_unmount_usb=0x7f0f00a2;
        public static final int okpermission_bluetooth=0x7f0f00c7;
        public static final int okpermission_bluetooth_nearby=0x7f0f00c8;
        public static final int okpermission_bluetooth_nearby_location=0x7f0f00c9;
        public static final int okpermission_bluetooth_nearby_location_rationale=0x7f0f00ca;
        public static final int okpermission_bluetooth_nearby_rationale=0x7f0f00cb;
        public static final int okpermission_bluetooth_rationale=0x7f0f00cc;
        public static final int okpermission_camera=0x7f0f00cd;
        public static final int okpermission_camera_rationale=0x7f0f00ce;
        public static final int okpermission_location=0x7f0f00cf;
        public static final int okpermission_location_rationale=0x7f0f00d0;
        public static final int preferences_actions_title=0x7f0f00d6;
        public static final int preferences_auto_focus_title=0x7f0f00d7;
        public static final int preferences_auto_open_web_title=0x7f0f00d8;
        public static final int preferences_bulk_mode_summary=0x7f0f00d9;
        public static final int preferences_bulk_mode_title=0x7f0f00da;
        public static final int preferences_copy_to_clipboard_title=0x7f0f00db;
        public static final int preferences_custom_product_search_summary=0x7f0f00dc;
        public static final int preferences_custom_product_search_title=0x7f0f00dd;
        public static final int preferences_decode_1D_industrial_title=0x7f0f00de;
        public static final int preferences_decode_1D_product_title=0x7f0f00df;
        public static final int preferences_decode_Aztec_title=0x7f0f00e0;
        public static final int preferences_decode_Data_Matrix_title=0x7f0f00e1;
        public static final int preferences_decode_PDF417_title=0x7f0f00e2;
        public static final int preferences_decode_QR_title=0x7f0f00e3;
        public static final int preferences_device_bug_workarounds_title=0x7f0f00e4;
        public static final int preferences_disable_barcode_scene_mode_title=0x7f0f00e5;
        public static final int preferences_disable_continuous_focus_summary=0x7f0f00e6;
        public static final int preferences_disable_continuous_focus_title=0x7f0f00e7;
        public static final int preferences_disable_exposure_title=0x7f0f00e8;
        public static final int preferences_disable_metering_title=0x7f0f00e9;
        public static final int preferences_front_light_auto=0x7f0f00ea;
        public static final int preferences_front_light_off=0x7f0f00eb;
        public static final int preferences_front_light_on=0x7f0f00ec;
        public static final int preferences_front_light_summary=0x7f0f00ed;
        public static final int preferences_front_light_title=0x7f0f00ee;
        public static final int preferences_general_title=0x7f0f00ef;
        public static final int preferences_invert_scan_summary=0x7f0f00f0;
        public static final int preferences_invert_scan_title=0x7f0f00f1;
        public static final int preferences_name=0x7f0f00f2;
        public static final int preferences_orientation_title=0x7f0f00f3;
        public static final int preferences_play_beep_title=0x7f0f00f4;
        public static final int preferences_remember_duplicates_summary=0x7f0f00f5;
        public static final int preferences_remember_duplicates_title=0x7f0f00f6;
        public static final int preferences_result_title=0x7f0f00f7;
        public static final int preferences_scanning_title=0x7f0f00f8;
        public static final int preferences_search_country=0x7f0f00f9;
        public static final int preferences_supplemental_summary=0x7f0f00fa;
        public static final int preferences_supplemental_title=0x7f0f00fb;
        public static final int preferences_vibrate_title=0x7f0f00fc;
        public static final int result_address_book=0x7f0f00fd;
        public static final int result_calendar=0x7f0f00fe;
        public static final int result_email_address=0x7f0f00ff;
        public static final int result_geo=0x7f0f0100;
        public static final int result_isbn=0x7f0f0101;
        public static final int result_product=0x7f0f0102;
        public static final int result_sms=0x7f0f0103;
        public static final int result_tel=0x7f0f0104;
        public static final int result_text=0x7f0f0105;
        public static final int result_uri=0x7f0f0106;
        public static final int result_wifi=0x7f0f0107;
        public static final int sbc_name=0x7f0f0108;
        public static final int url_private=0x7f0f010b;
        public static final int url_service=0x7f0f010c;
        public static final int user_content=0x7f0f010d;
        public static final int user_private=0x7f0f010e;
        public static final int user_service=0x7f0f010f;
        public static final int viewfinderview_status_text1=0x7f0f0110;
        public static final int viewfinderview_status_text2=0x7f0f0111;
        public static final int wifi_changing_network=0x7f0f0112;
    }

    public static final class style {
        private style() {}
        public static final int Theme_OneAPP=0x7f10023d;
    }

    public static final class xml {
        private xml() {}
        public static final int backup_rules=0x7f120000;
        public static final int data_extraction_rules=0x7f120001;
        public static final int file_paths=0x7f120002;
    }

}
