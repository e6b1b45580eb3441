package com.bramerel.sitcker.editor;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static final int dialog_enter = 0x7f01001e;

        public static final int dialog_out = 0x7f01001f;

        public static final int rotate_animation = 0x7f010026;

        public static final int slide_in_from_top = 0x7f010027;

        public static final int slide_out_to_bottom = 0x7f010028;
    }

    public static final class array {
        private array() {}

        public static final int canvas_background_colors = 0x7f030002;
    }

    public static final class attr {
        private attr() {}

        public static final int aiv_colors = 0x7f04002d;

        public static final int aiv_duration = 0x7f04002e;

        public static final int aiv_flash_width = 0x7f04002f;

        public static final int aiv_play_mode = 0x7f040030;

        public static final int aiv_positions = 0x7f040031;

        public static final int aiv_radius = 0x7f040032;

        public static final int aiv_repeat = 0x7f040033;

        public static final int aiv_slope = 0x7f040034;

        public static final int animation_duration = 0x7f040067;

        public static final int centerColor = 0x7f0400e8;

        public static final int endColor = 0x7f0401ec;

        public static final int handle_bar_color = 0x7f040250;

        public static final int la_colors = 0x7f0402ca;

        public static final int la_duration = 0x7f0402cb;

        public static final int la_flash_width = 0x7f0402cc;

        public static final int la_play_mode = 0x7f0402cd;

        public static final int la_positions = 0x7f0402ce;

        public static final int la_radius = 0x7f0402cf;

        public static final int la_repeat = 0x7f0402d0;

        public static final int la_slope = 0x7f0402d1;

        public static final int line_color = 0x7f040325;

        public static final int line_size = 0x7f040326;

        public static final int need_draw_line = 0x7f0403be;

        public static final int need_draw_outer_line = 0x7f0403bf;

        public static final int orientation = 0x7f0403cd;

        public static final int paintAlpha = 0x7f0403d8;

        public static final int paintColor = 0x7f0403d9;

        public static final int paintWidth = 0x7f0403da;

        public static final int piece_padding = 0x7f0403eb;

        public static final int pro_colors = 0x7f0403fb;

        public static final int pro_duration = 0x7f0403fc;

        public static final int pro_flash_width = 0x7f0403fd;

        public static final int pro_play_mode = 0x7f0403fe;

        public static final int pro_positions = 0x7f0403ff;

        public static final int pro_radius = 0x7f040400;

        public static final int pro_repeat = 0x7f040401;

        public static final int pro_slope = 0x7f040402;

        public static final int radian = 0x7f04040c;

        public static final int resizeBehaviour = 0x7f04041b;

        public static final int selected_line_color = 0x7f04042e;

        public static final int startColor = 0x7f04045c;
    }

    public static final class color {
        private color() {}

        public static final int accentColor = 0x7f060019;

        public static final int banner_indicator_color = 0x7f060043;

        public static final int black = 0x7f060044;

        public static final int black_alpha30 = 0x7f060045;

        public static final int black_alpha70 = 0x7f060046;

        public static final int btn_text_color = 0x7f060051;

        public static final int btn_txt_black = 0x7f060052;

        public static final int canvas_background = 0x7f060057;

        public static final int canvas_border_color = 0x7f060058;

        public static final int color_000000_alpha10 = 0x7f06005f;

        public static final int color_000000_alpha30 = 0x7f060060;

        public static final int color_000000_alpha40 = 0x7f060061;

        public static final int color_000000_alpha60 = 0x7f060062;

        public static final int color_000000_alpha70 = 0x7f060063;

        public static final int color_0E052F = 0x7f060064;

        public static final int color_12FDF6 = 0x7f060065;

        public static final int color_1300FC = 0x7f060066;

        public static final int color_1300FE = 0x7f060067;

        public static final int color_131030 = 0x7f060068;

        public static final int color_1A1A1A = 0x7f060069;

        public static final int color_222425 = 0x7f06006a;

        public static final int color_3BC2FF = 0x7f06006b;

        public static final int color_51566A = 0x7f06006c;

        public static final int color_63697D = 0x7f06006d;

        public static final int color_63697D_alpha40 = 0x7f06006e;

        public static final int color_63697D_alpha70 = 0x7f06006f;

        public static final int color_70EB39 = 0x7f060070;

        public static final int color_818181 = 0x7f060071;

        public static final int color_82C5F9 = 0x7f060072;

        public static final int color_84C312 = 0x7f060073;

        public static final int color_88CDA1 = 0x7f060074;

        public static final int color_8938FF_alpha20 = 0x7f060075;

        public static final int color_8C8C8C_alpha20 = 0x7f060076;

        public static final int color_979797 = 0x7f060077;

        public static final int color_991A1A1A = 0x7f060078;

        public static final int color_99F2F5F8 = 0x7f060079;

        public static final int color_A1FF00 = 0x7f06007a;

        public static final int color_ACFB00 = 0x7f06007b;

        public static final int color_B4B7C1 = 0x7f06007c;

        public static final int color_BFC4CC = 0x7f06007d;

        public static final int color_C1C4CC = 0x7f06007e;

        public static final int color_CCCCCC = 0x7f06007f;

        public static final int color_D8D8D8 = 0x7f060081;

        public static final int color_DDEEFF = 0x7f060082;

        public static final int color_E4DBFF = 0x7f060083;

        public static final int color_E7FFE9 = 0x7f060084;

        public static final int color_E9E9E9 = 0x7f060085;

        public static final int color_EFEFEF = 0x7f060086;

        public static final int color_F31C28 = 0x7f060087;

        public static final int color_F4FFCC = 0x7f060088;

        public static final int color_F8A74E = 0x7f060089;

        public static final int color_F8F8F8 = 0x7f06008a;

        public static final int color_FE7DA3 = 0x7f06008b;

        public static final int color_FF00F0 = 0x7f06008c;

        public static final int color_FF010543 = 0x7f06008d;

        public static final int color_FF010543_alpha50 = 0x7f06008e;

        public static final int color_FF10B520 = 0x7f06008f;

        public static final int color_FF2E2E = 0x7f060090;

        public static final int color_FF2EF0 = 0x7f060091;

        public static final int color_FF333333 = 0x7f060092;

        public static final int color_FF4DDF18 = 0x7f060093;

        public static final int color_FF5370 = 0x7f060094;

        public static final int color_FF63697D = 0x7f060095;

        public static final int color_FF6D00 = 0x7f060096;

        public static final int color_FF999999 = 0x7f060097;

        public static final int color_FFAE2C = 0x7f060098;

        public static final int color_FFD6F2 = 0x7f060099;

        public static final int color_FFD74F = 0x7f06009a;

        public static final int color_FFD7BD13 = 0x7f06009b;

        public static final int color_FFE5DD = 0x7f06009c;

        public static final int color_FFEFFFB2 = 0x7f06009d;

        public static final int color_FFF2F5F8 = 0x7f06009e;

        public static final int color_FFF702 = 0x7f06009f;

        public static final int color_FFF7F7F7 = 0x7f0600a0;

        public static final int color_FFF800 = 0x7f0600a1;

        public static final int color_FFFDAD = 0x7f0600a2;

        public static final int color_FFFF6E00 = 0x7f0600a3;

        public static final int color_FFFFFF_alpha50 = 0x7f0600a4;

        public static final int color_FFFFFF_alpha60 = 0x7f0600a5;

        public static final int color_FFFFFF_alpha70 = 0x7f0600a6;

        public static final int color_cancel_grey = 0x7f0600a8;

        public static final int color_deep_black = 0x7f0600a9;

        public static final int color_deep_black_alpha50 = 0x7f0600aa;

        public static final int color_spannable_txt = 0x7f0600ab;

        public static final int color_switch_bg_unchecked = 0x7f0600ac;

        public static final int color_switch_stroke_checked = 0x7f0600ad;

        public static final int color_warm_bg = 0x7f0600ae;

        public static final int cutout_paint_color = 0x7f0600ba;

        public static final int cutout_tab_text_color = 0x7f0600bb;

        public static final int nav_selected_text_color = 0x7f06030b;

        public static final int nav_unselect_text_color = 0x7f06030c;

        public static final int panel_btn_bg_color = 0x7f06030f;

        public static final int panel_text_color = 0x7f060310;

        public static final int primary_text_color = 0x7f060315;

        public static final int selector_ai_photo_color = 0x7f060321;

        public static final int selector_text_color = 0x7f060322;

        public static final int tab_text_color = 0x7f060329;

        public static final int transparent = 0x7f06033b;

        public static final int txt_content_grey = 0x7f060373;

        public static final int white = 0x7f06038d;
    }

    public static final class drawable {
        private drawable() {}

        public static final int age_10 = 0x7f080066;

        public static final int age_20 = 0x7f080067;

        public static final int age_30 = 0x7f080068;

        public static final int age_40 = 0x7f080069;

        public static final int age_50 = 0x7f08006a;

        public static final int age_60 = 0x7f08006b;

        public static final int age_70 = 0x7f08006c;

        public static final int ai_art_tpl_selected = 0x7f08006d;

        public static final int arrow = 0x7f0800ed;

        public static final int arrow_black = 0x7f0800ee;

        public static final int bg_ai_art_result_btn = 0x7f0800f1;

        public static final int bg_ai_art_selected = 0x7f0800f2;

        public static final int bg_ai_baby_tpl = 0x7f0800f3;

        public static final int bg_ai_photo_tab = 0x7f0800f4;

        public static final int bg_auto_cotout = 0x7f0800f5;

        public static final int bg_background = 0x7f0800f6;

        public static final int bg_background_color_selected = 0x7f0800f7;

        public static final int bg_background_selected = 0x7f0800f8;

        public static final int bg_bottomsheet_dialog = 0x7f0800f9;

        public static final int bg_btn_camera = 0x7f0800fa;

        public static final int bg_btn_cancel = 0x7f0800fb;

        public static final int bg_btn_gallery = 0x7f0800fc;

        public static final int bg_btn_purchase = 0x7f0800fd;

        public static final int bg_category = 0x7f0800fe;

        public static final int bg_circle_stroke = 0x7f0800ff;

        public static final int bg_common_dialog = 0x7f080100;

        public static final int bg_content_enhancer = 0x7f080101;

        public static final int bg_cutout_paint = 0x7f080102;

        public static final int bg_dev_logo = 0x7f080103;

        public static final int bg_enhancer = 0x7f080106;

        public static final int bg_entrance = 0x7f080107;

        public static final int bg_exp_bottom = 0x7f080108;

        public static final int bg_exp_top = 0x7f080109;

        public static final int bg_export = 0x7f08010a;

        public static final int bg_filter_name = 0x7f08010b;

        public static final int bg_free_crop = 0x7f08010c;

        public static final int bg_gallery_guide = 0x7f08010d;

        public static final int bg_guide_content = 0x7f08010e;

        public static final int bg_home_explore = 0x7f080110;

        public static final int bg_layer_item = 0x7f080111;

        public static final int bg_lightness = 0x7f080112;

        public static final int bg_mark = 0x7f080113;

        public static final int bg_material = 0x7f080114;

        public static final int bg_material_selected = 0x7f080115;

        public static final int bg_mine_work = 0x7f080117;

        public static final int bg_mywork_tab = 0x7f080118;

        public static final int bg_panel = 0x7f080119;

        public static final int bg_purchase_item = 0x7f08011a;

        public static final int bg_rectangle_radius_10 = 0x7f08011b;

        public static final int bg_rectangle_radius_12 = 0x7f08011c;

        public static final int bg_rectangle_radius_14 = 0x7f08011d;

        public static final int bg_rectangle_radius_15 = 0x7f08011e;

        public static final int bg_rectangle_radius_18 = 0x7f08011f;

        public static final int bg_rectangle_radius_2000 = 0x7f080120;

        public static final int bg_rectangle_radius_30 = 0x7f080121;

        public static final int bg_rectangle_radius_8 = 0x7f080122;

        public static final int bg_rectangle_radius_top_14 = 0x7f080123;

        public static final int bg_rectangle_radius_top_30 = 0x7f080124;

        public static final int bg_replace = 0x7f080125;

        public static final int bg_resize = 0x7f080126;

        public static final int bg_resize_item = 0x7f080127;

        public static final int bg_result_option_list = 0x7f080128;

        public static final int bg_seekbar = 0x7f08012b;

        public static final int bg_selector = 0x7f080131;

        public static final int bg_size = 0x7f080132;

        public static final int bg_start = 0x7f080133;

        public static final int bg_switch_button_setting = 0x7f080134;

        public static final int bg_switch_enhancer = 0x7f080135;

        public static final int bg_switch_enhancer_selected = 0x7f080136;

        public static final int bg_template_guide = 0x7f080137;

        public static final int bg_template_item = 0x7f080138;

        public static final int bg_toast_error = 0x7f08013a;

        public static final int bg_toast_success = 0x7f08013b;

        public static final int bg_toast_warning = 0x7f08013c;

        public static final int bg_update_enhancer = 0x7f08013d;

        public static final int bg_warm = 0x7f08013e;

        public static final int bg_white_background = 0x7f08013f;

        public static final int bg_white_radius_12 = 0x7f080140;

        public static final int bg_whitebalance = 0x7f080141;

        public static final int cb_purchase = 0x7f08014a;

        public static final int check_box_star = 0x7f08014b;

        public static final int gem_alltools_bg = 0x7f080164;

        public static final int gem_bg_held = 0x7f080165;

        public static final int gem_bg_home_tem_btn = 0x7f080166;

        public static final int gem_bg_pop = 0x7f080167;

        public static final int gem_bg_start_light = 0x7f080168;

        public static final int gem_but_pop_ups = 0x7f080169;

        public static final int gem_future_baby_title = 0x7f08016a;

        public static final int gem_ic__edit_brush_off = 0x7f08016b;

        public static final int gem_ic_ad_lable = 0x7f08016c;

        public static final int gem_ic_black_color = 0x7f08016d;

        public static final int gem_ic_brightness = 0x7f08016e;

        public static final int gem_ic_brown_color = 0x7f08016f;

        public static final int gem_ic_brush_default = 0x7f080170;

        public static final int gem_ic_brush_style_1 = 0x7f080171;

        public static final int gem_ic_brush_style_2 = 0x7f080172;

        public static final int gem_ic_brush_style_3 = 0x7f080173;

        public static final int gem_ic_brush_style_4 = 0x7f080174;

        public static final int gem_ic_brush_style_5 = 0x7f080175;

        public static final int gem_ic_brush_style_6 = 0x7f080176;

        public static final int gem_ic_cancel_bottom = 0x7f080177;

        public static final int gem_ic_color_click = 0x7f080178;

        public static final int gem_ic_color_not_clicked = 0x7f080179;

        public static final int gem_ic_contrast = 0x7f08017a;

        public static final int gem_ic_create_fire = 0x7f08017b;

        public static final int gem_ic_dad_bg = 0x7f08017c;

        public static final int gem_ic_download = 0x7f08017d;

        public static final int gem_ic_download2 = 0x7f08017e;

        public static final int gem_ic_edit_adjust = 0x7f08017f;

        public static final int gem_ic_edit_aign = 0x7f080180;

        public static final int gem_ic_edit_ali_upper = 0x7f080181;

        public static final int gem_ic_edit_alignment_center = 0x7f080182;

        public static final int gem_ic_edit_border = 0x7f080183;

        public static final int gem_ic_edit_crop = 0x7f080184;

        public static final int gem_ic_edit_cutout = 0x7f080185;

        public static final int gem_ic_edit_cutout_unenable = 0x7f080186;

        public static final int gem_ic_edit_delete_red = 0x7f080187;

        public static final int gem_ic_edit_doodle = 0x7f080188;

        public static final int gem_ic_edit_eraser = 0x7f080189;

        public static final int gem_ic_edit_eraser_off = 0x7f08018a;

        public static final int gem_ic_edit_export = 0x7f08018b;

        public static final int gem_ic_edit_filter = 0x7f08018c;

        public static final int gem_ic_edit_flip = 0x7f08018d;

        public static final int gem_ic_edit_flip_about = 0x7f08018e;

        public static final int gem_ic_edit_layers_back = 0x7f08018f;

        public static final int gem_ic_edit_layers_backward = 0x7f080190;

        public static final int gem_ic_edit_layers_forward = 0x7f080191;

        public static final int gem_ic_edit_layers_front = 0x7f080192;

        public static final int gem_ic_edit_lock = 0x7f080193;

        public static final int gem_ic_edit_more = 0x7f080194;

        public static final int gem_ic_edit_move_up = 0x7f080195;

        public static final int gem_ic_edit_nudge = 0x7f080196;

        public static final int gem_ic_edit_opacity = 0x7f080197;

        public static final int gem_ic_edit_origin = 0x7f080198;

        public static final int gem_ic_edit_position = 0x7f080199;

        public static final int gem_ic_edit_reset = 0x7f08019a;

        public static final int gem_ic_edit_resize = 0x7f08019b;

        public static final int gem_ic_edit_resize_2 = 0x7f08019c;

        public static final int gem_ic_edit_rotation_2 = 0x7f08019d;

        public static final int gem_ic_edit_rotation_left = 0x7f08019e;

        public static final int gem_ic_edit_tool_back = 0x7f08019f;

        public static final int gem_ic_enhancement = 0x7f0801a0;

        public static final int gem_ic_enhancer_right = 0x7f0801a1;

        public static final int gem_ic_enhancer_save = 0x7f0801a2;

        public static final int gem_ic_enhancer_update = 0x7f0801a3;

        public static final int gem_ic_gallery_tip = 0x7f0801a4;

        public static final int gem_ic_highlight = 0x7f0801a5;

        public static final int gem_ic_home_age = 0x7f0801a6;

        public static final int gem_ic_home_ai_photo = 0x7f0801a7;

        public static final int gem_ic_home_all = 0x7f0801a8;

        public static final int gem_ic_home_art = 0x7f0801a9;

        public static final int gem_ic_home_baby = 0x7f0801aa;

        public static final int gem_ic_home_collage = 0x7f0801ab;

        public static final int gem_ic_home_cutout = 0x7f0801ac;

        public static final int gem_ic_home_enhancer = 0x7f0801ad;

        public static final int gem_ic_home_eraser = 0x7f0801ae;

        public static final int gem_ic_home_filter = 0x7f0801af;

        public static final int gem_ic_home_hair = 0x7f0801b0;

        public static final int gem_ic_home_hairstyle = 0x7f0801b1;

        public static final int gem_ic_home_hd = 0x7f0801b2;

        public static final int gem_ic_home_load = 0x7f0801b3;

        public static final int gem_ic_home_oldage = 0x7f0801b4;

        public static final int gem_ic_home_photoedit = 0x7f0801b5;

        public static final int gem_ic_home_style = 0x7f0801b6;

        public static final int gem_ic_hsl = 0x7f0801b7;

        public static final int gem_ic_keyboard_click = 0x7f0801b8;

        public static final int gem_ic_keyboard_not_clicked = 0x7f0801b9;

        public static final int gem_ic_mine_setting = 0x7f0801ba;

        public static final int gem_ic_more_share = 0x7f0801bb;

        public static final int gem_ic_old_result_share = 0x7f0801bc;

        public static final int gem_ic_on_pop = 0x7f0801bd;

        public static final int gem_ic_photos_delete = 0x7f0801be;

        public static final int gem_ic_photos_next = 0x7f0801bf;

        public static final int gem_ic_photos_reduce = 0x7f0801c0;

        public static final int gem_ic_pop_close2 = 0x7f0801c1;

        public static final int gem_ic_pro_lable = 0x7f0801c2;

        public static final int gem_ic_result_recreate = 0x7f0801c3;

        public static final int gem_ic_return = 0x7f0801c4;

        public static final int gem_ic_return_home = 0x7f0801c5;

        public static final int gem_ic_rounded_corners = 0x7f0801c6;

        public static final int gem_ic_safety_result = 0x7f0801c7;

        public static final int gem_ic_saturation = 0x7f0801c8;

        public static final int gem_ic_selected = 0x7f0801c9;

        public static final int gem_ic_shadow = 0x7f0801ca;

        public static final int gem_ic_share = 0x7f0801cb;

        public static final int gem_ic_share_fb = 0x7f0801cc;

        public static final int gem_ic_share_ins = 0x7f0801cd;

        public static final int gem_ic_share_tok = 0x7f0801ce;

        public static final int gem_ic_share_tsapp = 0x7f0801cf;

        public static final int gem_ic_share_twitter = 0x7f0801d0;

        public static final int gem_ic_sharpen = 0x7f0801d1;

        public static final int gem_ic_size_16x9 = 0x7f0801d2;

        public static final int gem_ic_size_4x5 = 0x7f0801d3;

        public static final int gem_ic_size_5x4 = 0x7f0801d4;

        public static final int gem_ic_size_9x16 = 0x7f0801d5;

        public static final int gem_ic_size_amazon = 0x7f0801d6;

        public static final int gem_ic_size_ebay = 0x7f0801d7;

        public static final int gem_ic_size_facebook_cover = 0x7f0801d8;

        public static final int gem_ic_size_facebook_post = 0x7f0801d9;

        public static final int gem_ic_size_instagram_story = 0x7f0801da;

        public static final int gem_ic_size_shopify_landscape = 0x7f0801db;

        public static final int gem_ic_size_shopify_portraitt = 0x7f0801dc;

        public static final int gem_ic_size_shopify_square = 0x7f0801dd;

        public static final int gem_ic_size_tiktok = 0x7f0801de;

        public static final int gem_ic_size_tiktok_thumbnail = 0x7f0801df;

        public static final int gem_ic_size_whatsappp_stickre = 0x7f0801e0;

        public static final int gem_ic_size_youtube_cover = 0x7f0801e1;

        public static final int gem_ic_sticker_pro = 0x7f0801e2;

        public static final int gem_ic_sub_btn_rocket = 0x7f0801e3;

        public static final int gem_ic_sub_nosel = 0x7f0801e4;

        public static final int gem_ic_sub_sel = 0x7f0801e5;

        public static final int gem_ic_sure_bottom = 0x7f0801e6;

        public static final int gem_ic_tabbar_ai_photo_normal = 0x7f0801e7;

        public static final int gem_ic_tabbar_ai_photo_sel = 0x7f0801e8;

        public static final int gem_ic_tabbar_ai_tools_normal = 0x7f0801e9;

        public static final int gem_ic_tabbar_alltools_normal = 0x7f0801ea;

        public static final int gem_ic_tabbar_alltools_sel = 0x7f0801eb;

        public static final int gem_ic_tabbar_exp = 0x7f0801ec;

        public static final int gem_ic_tabbar_exp_close = 0x7f0801ed;

        public static final int gem_ic_tabbar_me_normal = 0x7f0801ee;

        public static final int gem_ic_tabbar_me_sel = 0x7f0801ef;

        public static final int gem_ic_tabbar_me_sel_normal = 0x7f0801f0;

        public static final int gem_ic_tabbar_oldage_normal = 0x7f0801f1;

        public static final int gem_ic_tabbar_oldage_sel = 0x7f0801f2;

        public static final int gem_ic_tabbar_tem_normal = 0x7f0801f3;

        public static final int gem_ic_tabbar_tem_sel = 0x7f0801f4;

        public static final int gem_ic_tabbar_tools_sel = 0x7f0801f5;

        public static final int gem_ic_tip = 0x7f0801f6;

        public static final int gem_ic_tools_head_bady = 0x7f0801f7;

        public static final int gem_ic_tools_head_photo = 0x7f0801f8;

        public static final int gem_ic_top_bar_closure_black = 0x7f0801f9;

        public static final int gem_ic_vignette = 0x7f0801fa;
        public static final int gem_ic_fade = 0x7f0803db;

        public static final int gem_ic_warmth = 0x7f0801fb;

        public static final int gem_ic_warn = 0x7f0801fc;

        public static final int gem_ic_white_color = 0x7f0801fd;

        public static final int gem_ic_yellow_color = 0x7f0801fe;

        public static final int gem_img_ad_pop = 0x7f0801ff;

        public static final int gem_img_age_banner = 0x7f080200;

        public static final int gem_img_age_cover = 0x7f080201;

        public static final int gem_img_ai_feature_guide_pop = 0x7f080202;

        public static final int gem_img_aiphoto_banner = 0x7f080203;

        public static final int gem_img_aiphoto_cover = 0x7f080204;

        public static final int gem_img_aiphoto_guide_bg = 0x7f080205;

        public static final int gem_img_arrow_dowm = 0x7f080206;

        public static final int gem_img_arrow_left = 0x7f080207;

        public static final int gem_img_art_banner = 0x7f080208;

        public static final int gem_img_art_cover = 0x7f080209;

        public static final int gem_img_artstyle_banner = 0x7f08020a;

        public static final int gem_img_baby = 0x7f08020b;

        public static final int gem_img_baby_banner = 0x7f08020c;

        public static final int gem_img_baby_cover = 0x7f08020d;

        public static final int gem_img_click_hand = 0x7f08020e;

        public static final int gem_img_closure = 0x7f08020f;

        public static final int gem_img_cover_normal = 0x7f080210;

        public static final int gem_img_create_scan_light = 0x7f080211;

        public static final int gem_img_cutout_banner = 0x7f080212;

        public static final int gem_img_cutout_cover = 0x7f080213;

        public static final int gem_img_demo_correct = 0x7f080214;

        public static final int gem_img_demonstration_correct = 0x7f080215;

        public static final int gem_img_dotted_line_box = 0x7f080216;

        public static final int gem_img_eraser_banner = 0x7f080217;

        public static final int gem_img_eraser_cover = 0x7f080218;

        public static final int gem_img_exp_artstyle_banner = 0x7f080219;

        public static final int gem_img_exp_cutout_banner = 0x7f08021a;

        public static final int gem_img_exp_enhancer_banner = 0x7f08021b;

        public static final int gem_img_exp_guide_arrow = 0x7f08021c;

        public static final int gem_img_exp_hairstyle_banner = 0x7f08021d;

        public static final int gem_img_face_fail = 0x7f08021e;

        public static final int gem_img_free_1 = 0x7f08021f;

        public static final int gem_img_free_trial_label = 0x7f080220;

        public static final int gem_img_freex1_lable = 0x7f080221;

        public static final int gem_img_freex2_lable = 0x7f080222;

        public static final int gem_img_gallery_poermissions = 0x7f080223;

        public static final int gem_img_hair_banner = 0x7f080224;

        public static final int gem_img_hair_cover = 0x7f080225;

        public static final int gem_img_hairstyle_banner = 0x7f080226;

        public static final int gem_img_hd_banner = 0x7f080227;

        public static final int gem_img_hd_cover = 0x7f080228;

        public static final int gem_img_home_bottom_tem = 0x7f080229;

        public static final int gem_img_home_guide_bg = 0x7f08022a;

        public static final int gem_img_home_guide_pop = 0x7f08022b;

        public static final int gem_img_home_tem_guide_arrow = 0x7f08022c;

        public static final int gem_img_home_top_cutout_banner = 0x7f08022d;

        public static final int gem_img_incomplete_correct = 0x7f08022e;

        public static final int gem_img_incomplete_mistake = 0x7f08022f;

        public static final int gem_img_layer_limit_card_bg = 0x7f080230;

        public static final int gem_img_layer_limit_card_btn = 0x7f080231;

        public static final int gem_img_occlusion_correct = 0x7f080232;

        public static final int gem_img_occlusion_mistake = 0x7f080233;

        public static final int gem_img_old_age = 0x7f080234;

        public static final int gem_img_old_ai_lable = 0x7f080235;

        public static final int gem_img_photo_figur_off = 0x7f080236;

        public static final int gem_img_photo_figur_on = 0x7f080237;

        public static final int gem_img_photo_guide_pop = 0x7f080238;

        public static final int gem_img_photo_tips = 0x7f080239;

        public static final int gem_img_popular = 0x7f08023a;

        public static final int gem_img_pro_card_bg = 0x7f08023b;

        public static final int gem_img_pro_card_btn_bg = 0x7f08023c;

        public static final int gem_img_pro_cown = 0x7f08023d;

        public static final int gem_img_pro_succ_pop = 0x7f08023e;

        public static final int gem_img_result_reported = 0x7f08023f;

        public static final int gem_img_save_guide_pop = 0x7f080240;

        public static final int gem_img_style_figur_off = 0x7f080241;

        public static final int gem_img_style_figur_on = 0x7f080242;

        public static final int gem_img_sub_bg_light = 0x7f080243;

        public static final int gem_img_sub_top_bg1 = 0x7f080244;

        public static final int gem_img_sub_top_bg2 = 0x7f080245;

        public static final int gem_img_sub_top_bg3 = 0x7f080246;

        public static final int gem_img_sub_yellow_btn_bg = 0x7f080247;

        public static final int gem_img_tem_banner = 0x7f080248;

        public static final int gem_img_tem_cover = 0x7f080249;

        public static final int gem_img_title = 0x7f08024a;

        public static final int gem_img_top_pro = 0x7f08024b;

        public static final int gem_img_vague_correct = 0x7f08024c;

        public static final int gem_img_vague_mistake = 0x7f08024d;

        public static final int gem_img_vision_update = 0x7f08024e;

        public static final int gem_pic = 0x7f08024f;

        public static final int gempic_ic_logo = 0x7f080250;

        public static final int ic_auto_cutout = 0x7f080259;

        public static final int ic_blue2_hue = 0x7f08025b;

        public static final int ic_blue2_hue_selected = 0x7f08025c;

        public static final int ic_blue_hue = 0x7f08025e;

        public static final int ic_blue_hue_selected = 0x7f08025f;

        public static final int ic_green_hue = 0x7f08026f;

        public static final int ic_green_hue_selected = 0x7f080270;

        public static final int ic_launcher_background = 0x7f080272;

        public static final int ic_launcher_foreground = 0x7f080273;

        public static final int ic_orange_hue = 0x7f08027d;

        public static final int ic_orange_hue_selected = 0x7f08027e;

        public static final int ic_pink_hue = 0x7f08027f;

        public static final int ic_pink_hue_selected = 0x7f080280;

        public static final int ic_purple_hue = 0x7f080283;

        public static final int ic_purple_hue_selected = 0x7f080284;

        public static final int ic_red_hue = 0x7f08028c;

        public static final int ic_red_hue_selected = 0x7f08028d;

        public static final int ic_share = 0x7f080293;

        public static final int ic_yellow_hue = 0x7f080295;

        public static final int ic_yellow_hue_selected = 0x7f080296;

        public static final int icon_sticker = 0x7f080298;

        public static final int laoding = 0x7f0802a6;

        public static final int mo_ic_page_close = 0x7f080352;

        public static final int nav_alltools_icon = 0x7f08035d;

        public static final int nav_mine_icon = 0x7f08035e;

        public static final int nav_oldage_icon = 0x7f08035f;

        public static final int nav_template_icon = 0x7f080360;

        public static final int photoedit_btn_closure = 0x7f080371;

        public static final int photoedit_btn_open = 0x7f080372;

        public static final int photoedit_gender_empty = 0x7f080373;

        public static final int photoedit_gender_female = 0x7f080374;

        public static final int photoedit_gender_male = 0x7f080375;

        public static final int photoedit_ic_size_16_9 = 0x7f080376;

        public static final int photoedit_ic_size_1_1 = 0x7f080377;

        public static final int photoedit_ic_size_2_3 = 0x7f080378;

        public static final int photoedit_ic_size_3_2 = 0x7f080379;

        public static final int photoedit_ic_size_3_4 = 0x7f08037a;

        public static final int photoedit_ic_size_4_3 = 0x7f08037b;

        public static final int photoedit_ic_size_4_5 = 0x7f08037c;

        public static final int photoedit_ic_size_5_4 = 0x7f08037d;

        public static final int photoedit_ic_size_9_16 = 0x7f08037e;

        public static final int photoedit_ic_size_9_16_2 = 0x7f08037f;

        public static final int photoedit_ic_size_current = 0x7f080380;

        public static final int photoedit_ic_size_free = 0x7f080381;

        public static final int photoedit_ic_upgrade = 0x7f080382;

        public static final int photoedit_icon_arrow_down = 0x7f080383;

        public static final int photoedit_icon_arrow_right = 0x7f080384;

        public static final int photoedit_icon_auto_cutout = 0x7f080385;

        public static final int photoedit_icon_camera = 0x7f080386;

        public static final int photoedit_icon_choose_line_break = 0x7f080387;

        public static final int photoedit_icon_close = 0x7f080388;

        public static final int photoedit_icon_collect = 0x7f080389;

        public static final int photoedit_icon_contact_us = 0x7f08038a;

        public static final int photoedit_icon_download = 0x7f08038b;

        public static final int photoedit_icon_edit_apparel = 0x7f08038c;

        public static final int photoedit_icon_edit_background = 0x7f08038d;

        public static final int photoedit_icon_edit_copy = 0x7f08038e;

        public static final int photoedit_icon_edit_copy2 = 0x7f08038f;

        public static final int photoedit_icon_edit_cropping = 0x7f080390;

        public static final int photoedit_icon_edit_cutout = 0x7f080391;

        public static final int photoedit_icon_edit_delete = 0x7f080392;

        public static final int photoedit_icon_edit_flip = 0x7f080393;

        public static final int photoedit_icon_edit_hairstyle = 0x7f080394;

        public static final int photoedit_icon_edit_layers = 0x7f080395;

        public static final int photoedit_icon_edit_layout = 0x7f080396;

        public static final int photoedit_icon_edit_lockin = 0x7f080397;

        public static final int photoedit_icon_edit_picture = 0x7f080398;

        public static final int photoedit_icon_edit_sticker = 0x7f080399;

        public static final int photoedit_icon_edit_text = 0x7f08039a;

        public static final int photoedit_icon_edit_unlock = 0x7f08039b;

        public static final int photoedit_icon_hd = 0x7f08039c;

        public static final int photoedit_icon_help = 0x7f08039d;

        public static final int photoedit_icon_home_edit = 0x7f08039e;

        public static final int photoedit_icon_home_mine = 0x7f08039f;

        public static final int photoedit_icon_home_mine_selected = 0x7f0803a0;

        public static final int photoedit_icon_home_template = 0x7f0803a1;

        public static final int photoedit_icon_home_template_selected = 0x7f0803a2;

        public static final int photoedit_icon_home_top = 0x7f0803a3;

        public static final int photoedit_icon_ic_hd = 0x7f0803a4;

        public static final int photoedit_icon_ic_original = 0x7f0803a5;

        public static final int photoedit_icon_information_gallery = 0x7f0803a6;

        public static final int photoedit_icon_information_send = 0x7f0803a7;

        public static final int photoedit_icon_page_choose = 0x7f0803a8;

        public static final int photoedit_icon_photo_album = 0x7f0803a9;

        public static final int photoedit_icon_pop_close = 0x7f0803aa;

        public static final int photoedit_icon_pop_ups_closure = 0x7f0803ab;

        public static final int photoedit_icon_privacy_policy = 0x7f0803ac;

        public static final int photoedit_icon_remove_logo = 0x7f0803ad;

        public static final int photoedit_icon_return = 0x7f0803ae;

        public static final int photoedit_icon_rotation = 0x7f0803af;

        public static final int photoedit_icon_star_click = 0x7f0803b0;

        public static final int photoedit_icon_starn_not_clicked = 0x7f0803b1;

        public static final int photoedit_icon_terms_of_service = 0x7f0803b2;

        public static final int photoedit_icon_top_bar_closure = 0x7f0803b3;

        public static final int photoedit_icon_top_bar_return = 0x7f0803b4;

        public static final int photoedit_icon_top_bar_share = 0x7f0803b5;

        public static final int photoedit_img_camera_poermissions = 0x7f0803b6;

        public static final int photoedit_img_disconnect_networking = 0x7f0803b7;

        public static final int photoedit_img_edit_wipes = 0x7f0803b8;

        public static final int photoedit_img_error = 0x7f0803b9;

        public static final int photoedit_img_exit = 0x7f0803ba;

        public static final int photoedit_img_gallery_permissions = 0x7f0803bb;

        public static final int photoedit_img_head_figure = 0x7f0803bc;

        public static final int photoedit_img_hint = 0x7f0803bd;

        public static final int photoedit_img_like = 0x7f0803be;

        public static final int photoedit_img_no_record = 0x7f0803bf;

        public static final int photoedit_img_purchase_disconnect_networking = 0x7f0803c0;

        public static final int photoedit_img_success = 0x7f0803c1;

        public static final int photoedit_img_warn = 0x7f0803c2;

        public static final int photoedit_img_warning = 0x7f0803c3;

        public static final int photoedit_progress_bar = 0x7f0803c4;

        public static final int photoedit_return_previous = 0x7f0803c5;

        public static final int photoedit_skin_black = 0x7f0803c6;

        public static final int photoedit_skin_empty = 0x7f0803c7;

        public static final int photoedit_skin_white = 0x7f0803c8;

        public static final int photoedit_skin_yellow = 0x7f0803c9;

        public static final int shadow_ai_photo_guide = 0x7f0803cb;

        public static final int switch_btn_thumb = 0x7f0803d0;

        public static final int switch_btn_track = 0x7f0803d1;

        public static final int thum_scrollbar = 0x7f0803d4;

        public static final int thumb_seekbar = 0x7f0803d6;

        public static final int thumb_seekbar_small = 0x7f0803d7;

        public static final int track_scrollbar = 0x7f0803da;
    }

    public static final class id {
        private id() {}

        public static final int actionBar = 0x7f0a0033;

        public static final int actionDev = 0x7f0a0034;

        public static final int aiArtFunc = 0x7f0a0054;

        public static final int aiArtRecyclerView = 0x7f0a0055;

        public static final int aiPhotoRedDot = 0x7f0a0056;

        public static final int aiPhotoTips = 0x7f0a0057;

        public static final int aiTips = 0x7f0a0058;

        public static final int alignBottom = 0x7f0a0084;

        public static final int alignCenter = 0x7f0a0085;

        public static final int alignLeft = 0x7f0a0086;

        public static final int alignRight = 0x7f0a0087;

        public static final int alignTop = 0x7f0a0088;

        public static final int alignmentBottomSheet = 0x7f0a008a;

        public static final int alignmentPanel = 0x7f0a008b;

        public static final int anime = 0x7f0a0091;

        public static final int appName = 0x7f0a0095;

        public static final int apparelBottomSheet = 0x7f0a0099;

        public static final int apparelPanel = 0x7f0a009a;

        public static final int arrowDown = 0x7f0a00ae;

        public static final int auto = 0x7f0a00b1;

        public static final int babyStyleRecyclerView = 0x7f0a00b6;

        public static final int back = 0x7f0a00b7;

        public static final int backPosition = 0x7f0a00b8;

        public static final int background = 0x7f0a00b9;

        public static final int backgroundBottomSheet = 0x7f0a00ba;

        public static final int backgroundPanel = 0x7f0a00bb;

        public static final int backwardPosition = 0x7f0a00bc;

        public static final int bgColor = 0x7f0a00c9;

        public static final int bgLogo = 0x7f0a00ca;

        public static final int bgSub = 0x7f0a00cb;

        public static final int bgTxt = 0x7f0a00cc;

        public static final int bgUpload = 0x7f0a00cd;

        public static final int bgView = 0x7f0a00ce;

        public static final int bg_view = 0x7f0a00cf;

        public static final int blackSkin = 0x7f0a00d0;

        public static final int blue2HueState = 0x7f0a00d2;

        public static final int blueHueState = 0x7f0a00d3;

        public static final int blurView = 0x7f0a00d4;

        public static final int borderBottomSheet = 0x7f0a00d6;

        public static final int borderPanel = 0x7f0a00d7;

        public static final int bottom = 0x7f0a00d8;

        public static final int bottomMenu = 0x7f0a00d9;

        public static final int bottomNavBar = 0x7f0a00da;

        public static final int bottomTitle = 0x7f0a00db;

        public static final int brownSkin = 0x7f0a00e0;

        public static final int brush = 0x7f0a00e6;

        public static final int brushSize = 0x7f0a00e7;

        public static final int brushSizeContainer = 0x7f0a00e8;

        public static final int brushSizeIcon = 0x7f0a00e9;

        public static final int btn2x = 0x7f0a00ea;

        public static final int btn3x = 0x7f0a00eb;

        public static final int btnAiPhoto = 0x7f0a00ec;

        public static final int btnAnime = 0x7f0a00ed;

        public static final int btnAuto = 0x7f0a00ee;

        public static final int btnCancel = 0x7f0a00ef;

        public static final int btnClose = 0x7f0a00f0;

        public static final int btnCofirm = 0x7f0a00f1;

        public static final int btnCollage = 0x7f0a00f2;

        public static final int btnCons = 0x7f0a00f3;

        public static final int btnCreate = 0x7f0a00f4;

        public static final int btnDelete = 0x7f0a00f5;

        public static final int btnFemale = 0x7f0a00f6;

        public static final int btnFlip = 0x7f0a00f7;

        public static final int btnFreeTry = 0x7f0a00f8;

        public static final int btnMale = 0x7f0a00f9;

        public static final int btnMoreWork = 0x7f0a00fa;

        public static final int btnNext = 0x7f0a00fb;

        public static final int btnOrigin = 0x7f0a00fc;

        public static final int btnPhoto = 0x7f0a00fd;

        public static final int btnPro = 0x7f0a00fe;

        public static final int btnReality = 0x7f0a00ff;

        public static final int btnResend = 0x7f0a0100;

        public static final int btnReturn = 0x7f0a0101;

        public static final int btnSave = 0x7f0a0102;

        public static final int btnShare = 0x7f0a0103;

        public static final int btnSingle = 0x7f0a0104;

        public static final int btnSurprise = 0x7f0a0105;

        public static final int btnSvae = 0x7f0a0106;

        public static final int btnTop = 0x7f0a0107;

        public static final int btnTry = 0x7f0a0108;

        public static final int btnUnNext = 0x7f0a0109;

        public static final int btn_camera = 0x7f0a010a;

        public static final int btn_gallery = 0x7f0a010b;

        public static final int bursh = 0x7f0a010c;

        public static final int cameraIcon = 0x7f0a0110;

        public static final int cancel = 0x7f0a0111;

        public static final int canvasBackground = 0x7f0a0113;

        public static final int canvasContainer = 0x7f0a0114;

        public static final int category = 0x7f0a0116;

        public static final int categoryName = 0x7f0a0117;

        public static final int cbStar1 = 0x7f0a0118;

        public static final int cbStar2 = 0x7f0a0119;

        public static final int cbStar3 = 0x7f0a011a;

        public static final int cbStar4 = 0x7f0a011b;

        public static final int cbStar5 = 0x7f0a011c;

        public static final int checkbox = 0x7f0a0125;

        public static final int clMultSelected = 0x7f0a012f;

        public static final int clear = 0x7f0a0131;

        public static final int clearFatherPicture = 0x7f0a0132;

        public static final int clearModel = 0x7f0a0133;

        public static final int clearMotherPicture = 0x7f0a0134;

        public static final int clickView = 0x7f0a0136;

        public static final int close = 0x7f0a013a;

        public static final int closeWatermark = 0x7f0a013b;

        public static final int color = 0x7f0a013e;

        public static final int colorBlue = 0x7f0a013f;

        public static final int colorBlue2 = 0x7f0a0140;

        public static final int colorCard = 0x7f0a0141;

        public static final int colorGreen = 0x7f0a0142;

        public static final int colorGroup = 0x7f0a0143;

        public static final int colorOrange = 0x7f0a0144;

        public static final int colorPink = 0x7f0a0145;

        public static final int colorPurple = 0x7f0a0146;

        public static final int colorRecyclerView = 0x7f0a0147;

        public static final int colorRed = 0x7f0a0148;

        public static final int colorText = 0x7f0a0149;

        public static final int colorYellow = 0x7f0a014a;

        public static final int confirm = 0x7f0a014c;

        public static final int container = 0x7f0a014f;

        public static final int content = 0x7f0a0150;

        public static final int contentDev = 0x7f0a0151;

        public static final int continueBtn = 0x7f0a0154;

        public static final int cornerIcon = 0x7f0a0159;

        public static final int cornerSeekbar = 0x7f0a015a;

        public static final int cover = 0x7f0a015d;

        public static final int create = 0x7f0a015e;

        public static final int createDev = 0x7f0a015f;

        public static final int crop = 0x7f0a0160;

        public static final int cropDev = 0x7f0a0161;

        public static final int cropSize = 0x7f0a0163;

        public static final int cropSize2 = 0x7f0a0164;

        public static final int cropView = 0x7f0a0165;

        public static final int currentSize = 0x7f0a0167;

        public static final int cutoutFunc = 0x7f0a016c;

        public static final int delete = 0x7f0a0174;

        public static final int demo = 0x7f0a0176;

        public static final int demoList = 0x7f0a0177;

        public static final int desc = 0x7f0a0179;

        public static final int devAD = 0x7f0a0180;

        public static final int dialog_bottomsheet_common_root = 0x7f0a0181;

        public static final int dialog_common_root = 0x7f0a0183;

        public static final int dialog_reteus_root = 0x7f0a0184;

        public static final int divider = 0x7f0a018f;

        public static final int done = 0x7f0a0190;

        public static final int doodleBottomSheet = 0x7f0a0191;

        public static final int doodlePanel = 0x7f0a0192;

        public static final int doodleWidthSeekbar = 0x7f0a0193;

        public static final int dottedDev = 0x7f0a0194;

        public static final int downloadIcon = 0x7f0a0195;

        public static final int dragIcon = 0x7f0a019a;

        public static final int drawView = 0x7f0a019f;

        public static final int editText = 0x7f0a01a7;

        public static final int emptyDev = 0x7f0a01ae;

        public static final int emptyIcon = 0x7f0a01af;

        public static final int end = 0x7f0a01b1;

        public static final int endView = 0x7f0a01b3;

        public static final int enhancer = 0x7f0a01b4;

        public static final int enhancerIcon = 0x7f0a01b5;

        public static final int enhancerProIcon = 0x7f0a01b6;

        public static final int enhancerText = 0x7f0a01b7;

        public static final int eraser = 0x7f0a01ba;

        public static final int eraserFunc = 0x7f0a01bb;

        public static final int errorContainer = 0x7f0a01bc;

        public static final int exit = 0x7f0a01be;

        public static final int export = 0x7f0a01c9;

        public static final int exportGuide = 0x7f0a01ca;

        public static final int father = 0x7f0a01ce;

        public static final int female = 0x7f0a01cf;

        public static final int filterBottomFilter = 0x7f0a01d4;

        public static final int filterFunc = 0x7f0a01d5;

        public static final int fitXY = 0x7f0a01db;

        public static final int flContent = 0x7f0a01df;

        public static final int flash = 0x7f0a01e2;

        public static final int flipBottomSheet = 0x7f0a01e4;

        public static final int flipPanel = 0x7f0a01e5;

        public static final int forwardPosition = 0x7f0a01e8;

        public static final int freeDrawView = 0x7f0a01eb;

        public static final int freeTimes = 0x7f0a01ec;

        public static final int freeTrialTips = 0x7f0a01ed;

        public static final int freeTry = 0x7f0a01ee;

        public static final int frontPosition = 0x7f0a01f0;

        public static final int galleryIcon = 0x7f0a01f3;

        public static final int genderMenu = 0x7f0a01f4;

        public static final int genderSelector = 0x7f0a01f5;

        public static final int genderSurprise = 0x7f0a01f6;

        public static final int goCreate = 0x7f0a01fa;

        public static final int goPremiumDev = 0x7f0a01fb;

        public static final int goPro = 0x7f0a01fc;

        public static final int goSetting = 0x7f0a01fd;

        public static final int gpuImage = 0x7f0a01ff;

        public static final int graphicViolence = 0x7f0a0202;

        public static final int greenHueState = 0x7f0a0203;

        public static final int hairStyleBottomSheet = 0x7f0a020a;

        public static final int hairStyleFunc = 0x7f0a020b;

        public static final int hairStylePanel = 0x7f0a020c;

        public static final int header = 0x7f0a020e;

        public static final int highQuality = 0x7f0a0212;

        public static final int home = 0x7f0a0213;

        public static final int horizontal = 0x7f0a0216;

        public static final int hue = 0x7f0a0218;

        public static final int hueBackground = 0x7f0a0219;

        public static final int huePanel = 0x7f0a021a;

        public static final int hueSeekbar = 0x7f0a021b;

        public static final int icFree = 0x7f0a021c;

        public static final int icPro = 0x7f0a021d;

        public static final int icRight1 = 0x7f0a021e;

        public static final int icRight2 = 0x7f0a021f;

        public static final int icRight3 = 0x7f0a0220;

        public static final int icRight4 = 0x7f0a0221;

        public static final int icShare = 0x7f0a0222;

        public static final int icon = 0x7f0a0228;

        public static final int iconAlbum = 0x7f0a0229;

        public static final int iconCollage = 0x7f0a022a;

        public static final int iconPhoto = 0x7f0a022b;

        public static final int iconSelected = 0x7f0a022c;

        public static final int image = 0x7f0a0232;

        public static final int image2 = 0x7f0a0233;

        public static final int imageContainer = 0x7f0a0234;

        public static final int imagePreview = 0x7f0a0235;

        public static final int inWorking = 0x7f0a023f;

        public static final int indicator = 0x7f0a0241;

        public static final int indicator1 = 0x7f0a0242;

        public static final int indicator2 = 0x7f0a0243;

        public static final int indicator3 = 0x7f0a0244;

        public static final int info = 0x7f0a0247;

        public static final int infoSafe = 0x7f0a0248;

        public static final int isb_progress = 0x7f0a024e;

        public static final int itemRecyclerView = 0x7f0a0251;

        public static final int itemSelected = 0x7f0a0252;

        public static final int itemView = 0x7f0a0253;

        public static final int ivAge = 0x7f0a0255;

        public static final int ivAuto = 0x7f0a0256;

        public static final int ivBanner = 0x7f0a0257;

        public static final int ivCorrectDemo = 0x7f0a0258;

        public static final int ivDelete = 0x7f0a0259;

        public static final int ivImage = 0x7f0a025a;

        public static final int ivImageInco = 0x7f0a025b;

        public static final int ivImageOcc = 0x7f0a025c;

        public static final int ivImageVague = 0x7f0a025d;

        public static final int ivIncomplete = 0x7f0a025e;

        public static final int ivLoading = 0x7f0a025f;

        public static final int ivOcclusion = 0x7f0a0260;

        public static final int ivPicture = 0x7f0a0261;

        public static final int ivResult = 0x7f0a0262;

        public static final int ivRight = 0x7f0a0263;

        public static final int ivScaning = 0x7f0a0264;

        public static final int ivSetting = 0x7f0a0265;

        public static final int ivVague = 0x7f0a0266;

        public static final int ivWorkPreview = 0x7f0a0267;

        public static final int ivWorkView = 0x7f0a0268;

        public static final int iv_photo = 0x7f0a0279;

        public static final int keyboard = 0x7f0a0287;

        public static final int layersBottomSheet = 0x7f0a0289;

        public static final int layersLimitContainer = 0x7f0a028a;

        public static final int layersLimitContainerAnim = 0x7f0a028b;

        public static final int layersLimitText = 0x7f0a028c;

        public static final int layersPanel = 0x7f0a028d;

        public static final int layoutsPanel = 0x7f0a0292;

        public static final int lightness = 0x7f0a0297;

        public static final int lightnessBackground = 0x7f0a0298;

        public static final int lightnessSeekbar = 0x7f0a0299;

        public static final int limitText = 0x7f0a029a;

        public static final int lineView = 0x7f0a029d;

        public static final int llAgeList = 0x7f0a02a2;

        public static final int llGender = 0x7f0a02a3;

        public static final int loading = 0x7f0a02a7;

        public static final int loadingContainer = 0x7f0a02a8;

        public static final int loadingIcon = 0x7f0a02a9;

        public static final int loadingText = 0x7f0a02aa;

        public static final int loadingView = 0x7f0a02ab;

        public static final int loading_bar = 0x7f0a02ac;

        public static final int lock = 0x7f0a02ad;

        public static final int logo = 0x7f0a02ae;

        public static final int lottie = 0x7f0a02af;

        public static final int lottie_loading = 0x7f0a02b1;

        public static final int lsShare = 0x7f0a02b2;

        public static final int lvSetting = 0x7f0a02b3;

        public static final int lvTool = 0x7f0a02b4;

        public static final int main = 0x7f0a02c2;

        public static final int male = 0x7f0a02c3;

        public static final int manual = 0x7f0a02c4;

        public static final int mark = 0x7f0a02c5;

        public static final int menu = 0x7f0a0391;

        public static final int menuBar = 0x7f0a0392;

        public static final int messageContainer = 0x7f0a0396;

        public static final int messageDev = 0x7f0a0397;

        public static final int messageInput = 0x7f0a0398;

        public static final int mother = 0x7f0a03a2;

        public static final int moveDown = 0x7f0a03a4;

        public static final int moveLeft = 0x7f0a03a5;

        public static final int moveRight = 0x7f0a03a6;

        public static final int moveUp = 0x7f0a03a7;

        public static final int myWorkDev = 0x7f0a03c3;

        public static final int name = 0x7f0a03c4;

        public static final int nestedScrollView = 0x7f0a03d1;

        public static final int nestedScrollableHost = 0x7f0a03d2;

        public static final int next = 0x7f0a03d6;

        public static final int nudgeBottomSheet = 0x7f0a03df;

        public static final int nudgePanel = 0x7f0a03e0;

        public static final int opacityBottomSheet = 0x7f0a03e9;

        public static final int opacityPanel = 0x7f0a03ea;

        public static final int opacitySeekbar = 0x7f0a03eb;

        public static final int opacityValue = 0x7f0a03ec;

        public static final int orangeHueState = 0x7f0a03ed;

        public static final int origin = 0x7f0a03ee;

        public static final int originImage = 0x7f0a03ef;

        public static final int originalIcon = 0x7f0a03f0;

        public static final int originalImage = 0x7f0a03f1;

        public static final int originalQuality = 0x7f0a03f2;

        public static final int otherFuncBackground = 0x7f0a03f3;

        public static final int others = 0x7f0a03f4;

        public static final int overlyView = 0x7f0a03f8;

        public static final int paintModel = 0x7f0a03fb;

        public static final int paintStyleRecyclerView = 0x7f0a03fc;

        public static final int paintType = 0x7f0a03fd;

        public static final int pandingIcon = 0x7f0a03fe;

        public static final int pandingSeekbar = 0x7f0a03ff;

        public static final int panel = 0x7f0a0400;

        public static final int picture = 0x7f0a040b;

        public static final int pictureButton = 0x7f0a040c;

        public static final int pinkHueState = 0x7f0a040e;

        public static final int poorResult = 0x7f0a0410;

        public static final int popular = 0x7f0a0411;

        public static final int positionBottomSheet = 0x7f0a0413;

        public static final int positionPanel = 0x7f0a0414;

        public static final int preImage = 0x7f0a0416;

        public static final int privacyPolicy = 0x7f0a0417;

        public static final int proCard = 0x7f0a0418;

        public static final int proCardAnim = 0x7f0a0419;

        public static final int proDev = 0x7f0a041a;

        public static final int proFlage = 0x7f0a041b;

        public static final int proIcon = 0x7f0a041c;

        public static final int progressBar = 0x7f0a041e;

        public static final int progressDev = 0x7f0a041f;

        public static final int progressFire = 0x7f0a0420;

        public static final int progressText = 0x7f0a0421;

        public static final int purchaseTips = 0x7f0a0425;

        public static final int purpleHueState = 0x7f0a0426;

        public static final int puzzle = 0x7f0a0427;

        public static final int puzzleLayoutBottomSheet = 0x7f0a0428;

        public static final int puzzleView = 0x7f0a0429;

        public static final int ratioRecyclerView = 0x7f0a042d;

        public static final int reality = 0x7f0a042e;

        public static final int recreate = 0x7f0a042f;

        public static final int recyclerView = 0x7f0a0434;

        public static final int redHueState = 0x7f0a0435;

        public static final int redo = 0x7f0a0436;

        public static final int removeAds = 0x7f0a0437;

        public static final int replace = 0x7f0a0438;

        public static final int replaceIcon = 0x7f0a0439;

        public static final int report = 0x7f0a043a;

        public static final int reselect = 0x7f0a043d;

        public static final int resend_button = 0x7f0a043e;

        public static final int reset = 0x7f0a043f;

        public static final int resizeBottomSheet = 0x7f0a0440;

        public static final int resizePanel = 0x7f0a0441;

        public static final int restore = 0x7f0a0443;

        public static final int resultGroup = 0x7f0a0444;

        public static final int retry = 0x7f0a0445;

        public static final int rotateLeft = 0x7f0a0452;

        public static final int rotateRight = 0x7f0a0453;

        public static final int rotateScrollWheel = 0x7f0a0454;

        public static final int rotationBottomSheet = 0x7f0a0456;

        public static final int rotationPanel = 0x7f0a0457;

        public static final int rvContent = 0x7f0a045b;

        public static final int rvMultSelected = 0x7f0a045c;

        public static final int rvPictures = 0x7f0a045d;

        public static final int saturation = 0x7f0a0463;

        public static final int saturationBackground = 0x7f0a0464;

        public static final int saturationSeekbar = 0x7f0a0465;

        public static final int save = 0x7f0a0466;

        public static final int saveSuccessContainer = 0x7f0a0467;

        public static final int scanning = 0x7f0a046d;

        public static final int scrollContent = 0x7f0a0470;

        public static final int seekbar = 0x7f0a047f;

        public static final int seekbarGroup = 0x7f0a0480;

        public static final int seekbarThumb = 0x7f0a0481;

        public static final int selectGroup = 0x7f0a0482;

        public static final int selectedBackground = 0x7f0a0485;

        public static final int selector = 0x7f0a0487;

        public static final int selectorIndicator = 0x7f0a0488;

        public static final int sendButton = 0x7f0a0489;

        public static final int sendSpace = 0x7f0a048a;

        public static final int sensitiveContent = 0x7f0a048b;

        public static final int share = 0x7f0a048d;

        public static final int size = 0x7f0a0497;

        public static final int size2X = 0x7f0a0498;

        public static final int size3X = 0x7f0a0499;

        public static final int sizeList = 0x7f0a049a;

        public static final int sizePanel = 0x7f0a049b;

        public static final int sizeText = 0x7f0a049c;

        public static final int skinMenu = 0x7f0a049d;

        public static final int skinSelector = 0x7f0a049e;

        public static final int skip = 0x7f0a049f;

        public static final int space1 = 0x7f0a04a9;

        public static final int space2 = 0x7f0a04aa;

        public static final int spacer = 0x7f0a04ab;

        public static final int starBuLingDev = 0x7f0a04b9;

        public static final int start = 0x7f0a04ba;

        public static final int startContent = 0x7f0a04bb;

        public static final int sticker = 0x7f0a04c5;

        public static final int stickerBottomSheet = 0x7f0a04c6;

        public static final int stickerMenuBack = 0x7f0a04c7;

        public static final int stickerMenuBar = 0x7f0a04c8;

        public static final int stickerMenuRecyclerView = 0x7f0a04c9;

        public static final int stickerPanel = 0x7f0a04ca;

        public static final int stickerView = 0x7f0a04cb;

        public static final int strokeWidthValue = 0x7f0a04ce;

        public static final int style = 0x7f0a04cf;

        public static final int styleBackground = 0x7f0a04d0;

        public static final int subTitle = 0x7f0a04d1;

        public static final int switchBtn = 0x7f0a04d6;

        public static final int tabAiPhoto = 0x7f0a04d7;

        public static final int tabAiPhotoIcon = 0x7f0a04d8;

        public static final int tabAiPhotoIconBg = 0x7f0a04d9;

        public static final int tabAiPhotoText = 0x7f0a04da;

        public static final int tabAllTools = 0x7f0a04db;

        public static final int tabAllToolsIcon = 0x7f0a04dc;

        public static final int tabAllToolsIconBg = 0x7f0a04dd;

        public static final int tabAllToolsText = 0x7f0a04de;

        public static final int tabBar = 0x7f0a04df;

        public static final int tabBarBackground = 0x7f0a04e0;

        public static final int tabLayout = 0x7f0a04e1;

        public static final int tabMine = 0x7f0a04e2;

        public static final int tabMineIcon = 0x7f0a04e3;

        public static final int tabMineIconBg = 0x7f0a04e4;

        public static final int tabMineText = 0x7f0a04e5;

        public static final int tabTemplate = 0x7f0a04e7;

        public static final int tabTemplateIcon = 0x7f0a04e8;

        public static final int tabTemplateIconBg = 0x7f0a04e9;

        public static final int tabTemplateText = 0x7f0a04ea;

        public static final int tabTitle = 0x7f0a04eb;

        public static final int tabs = 0x7f0a04ec;

        public static final int templateViewPager = 0x7f0a04fa;

        public static final int text = 0x7f0a04ff;

        public static final int textSizeSeekbar = 0x7f0a0502;

        public static final int textSizeValue = 0x7f0a0503;

        public static final int tipDev = 0x7f0a0517;

        public static final int title = 0x7f0a0518;

        public static final int titleBar = 0x7f0a0519;

        public static final int toMyWorkDetail = 0x7f0a051c;

        public static final int toolBarSpace = 0x7f0a051e;

        public static final int toolbar = 0x7f0a051f;

        public static final int toolbarBackground = 0x7f0a0520;

        public static final int toolbarSpace = 0x7f0a0521;

        public static final int toolsRecyclerView = 0x7f0a0523;

        public static final int tvAuto = 0x7f0a0531;

        public static final int tvCollage = 0x7f0a0532;

        public static final int tvConfirm = 0x7f0a0533;

        public static final int tvContent = 0x7f0a0534;

        public static final int tvContent1 = 0x7f0a0535;

        public static final int tvContent2 = 0x7f0a0536;

        public static final int tvContent3 = 0x7f0a0537;

        public static final int tvContent4 = 0x7f0a0538;

        public static final int tvCreate = 0x7f0a0539;

        public static final int tvCreating = 0x7f0a053a;

        public static final int tvGender = 0x7f0a053b;

        public static final int tvGoPremium = 0x7f0a053c;

        public static final int tvHint = 0x7f0a053d;

        public static final int tvMyWork = 0x7f0a053e;

        public static final int tvPolicy = 0x7f0a053f;

        public static final int tvPremiumContent = 0x7f0a0540;

        public static final int tvPremiumTitile = 0x7f0a0541;

        public static final int tvProgress = 0x7f0a0542;

        public static final int tvPurchase = 0x7f0a0543;

        public static final int tvPurchaseDes = 0x7f0a0544;

        public static final int tvRainbow = 0x7f0a0545;

        public static final int tvSafetyTips = 0x7f0a0546;

        public static final int tvSave = 0x7f0a0547;

        public static final int tvSaved = 0x7f0a0548;

        public static final int tvSelected = 0x7f0a0549;

        public static final int tvSelectedTip = 0x7f0a054a;

        public static final int tvShareFriends = 0x7f0a054b;

        public static final int tvSize = 0x7f0a054c;

        public static final int tvTitle = 0x7f0a054d;

        public static final int tvUpload = 0x7f0a054e;

        public static final int tvUploadContent = 0x7f0a054f;

        public static final int tv_message = 0x7f0a0559;

        public static final int twoWaySeekbar = 0x7f0a0566;

        public static final int txInco = 0x7f0a0567;

        public static final int txOcclusion = 0x7f0a0568;

        public static final int txVague = 0x7f0a0569;

        public static final int txtCamera = 0x7f0a056a;

        public static final int txtContent = 0x7f0a056b;

        public static final int txtGallery = 0x7f0a056c;

        public static final int txtGoSetting = 0x7f0a056d;

        public static final int txtTitile = 0x7f0a056e;

        public static final int uCrop = 0x7f0a056f;

        public static final int undo = 0x7f0a0574;

        public static final int unhealthyContent = 0x7f0a0575;

        public static final int unlock = 0x7f0a0578;

        public static final int updateBtn = 0x7f0a057a;

        public static final int upgradeNoe = 0x7f0a057b;

        public static final int userPolicy = 0x7f0a057d;

        public static final int value = 0x7f0a0583;

        public static final int vbottom = 0x7f0a0584;

        public static final int vertical = 0x7f0a0585;

        public static final int viewPager = 0x7f0a0588;

        public static final int vipIcon = 0x7f0a0591;

        public static final int warmthBackground = 0x7f0a0594;

        public static final int warmthSeekbar = 0x7f0a0595;

        public static final int warmthSeekbarGroup = 0x7f0a0596;

        public static final int watchAd = 0x7f0a0597;

        public static final int watermark = 0x7f0a0598;

        public static final int webView = 0x7f0a0599;

        public static final int whiteSkin = 0x7f0a059c;

        public static final int yellowHueState = 0x7f0a05a9;

        public static final int yellowSkin = 0x7f0a05aa;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_adjust = 0x7f0d001c;

        public static final int activity_ai_art_photo_crop = 0x7f0d001d;

        public static final int activity_ai_art_process = 0x7f0d001e;

        public static final int activity_ai_art_result = 0x7f0d001f;

        public static final int activity_ai_baby_editor = 0x7f0d0020;

        public static final int activity_ai_baby_result = 0x7f0d0021;

        public static final int activity_ai_hair_result = 0x7f0d0022;

        public static final int activity_ai_photo_preview = 0x7f0d0023;

        public static final int activity_ai_photo_result = 0x7f0d0024;

        public static final int activity_ai_picture_crop = 0x7f0d0025;

        public static final int activity_ai_statement = 0x7f0d0026;

        public static final int activity_auto_cutout = 0x7f0d0027;

        public static final int activity_browser = 0x7f0d0028;

        public static final int activity_canvas_result = 0x7f0d0029;

        public static final int activity_contact_us = 0x7f0d002a;

        public static final int activity_cutout = 0x7f0d002b;

        public static final int activity_enhancer_crop = 0x7f0d002d;

        public static final int activity_enhancer_entrance = 0x7f0d002e;

        public static final int activity_enhancer_work_result = 0x7f0d002f;

        public static final int activity_eraser = 0x7f0d0030;

        public static final int activity_fcs_process = 0x7f0d0031;

        public static final int activity_filter = 0x7f0d0032;

        public static final int activity_free_crop = 0x7f0d0033;

        public static final int activity_gallery = 0x7f0d0034;

        public static final int activity_guide = 0x7f0d0035;

        public static final int activity_hot_app = 0x7f0d0036;

        public static final int activity_main = 0x7f0d0037;

        public static final int activity_mywork_preview = 0x7f0d0038;

        public static final int activity_old_age = 0x7f0d0039;

        public static final int activity_old_age_result = 0x7f0d003a;

        public static final int activity_photo_crop = 0x7f0d003b;

        public static final int activity_purchase = 0x7f0d003d;

        public static final int activity_setting_list = 0x7f0d0040;

        public static final int activity_splash = 0x7f0d0041;

        public static final int activity_template_editor = 0x7f0d0042;

        public static final int activity_template_list = 0x7f0d0043;

        public static final int dev_go_premium = 0x7f0d0067;

        public static final int dialog_ai_art_loading = 0x7f0d0068;

        public static final int dialog_ai_art_report = 0x7f0d0069;

        public static final int dialog_ai_photo_guide = 0x7f0d006a;

        public static final int dialog_common = 0x7f0d006b;

        public static final int dialog_common_bottom_sheet = 0x7f0d006c;

        public static final int dialog_correct_demo = 0x7f0d006d;

        public static final int dialog_create_new_age = 0x7f0d006e;

        public static final int dialog_create_new_ai_photo = 0x7f0d006f;

        public static final int dialog_create_new_baby = 0x7f0d0070;

        public static final int dialog_create_new_style = 0x7f0d0071;

        public static final int dialog_enhancer = 0x7f0d0072;

        public static final int dialog_eraser_demo = 0x7f0d0073;

        public static final int dialog_exit_editor = 0x7f0d0074;

        public static final int dialog_face_analyze = 0x7f0d0075;

        public static final int dialog_filter_bottom_sheet = 0x7f0d0076;

        public static final int dialog_filter_demo = 0x7f0d0077;

        public static final int dialog_limit_use = 0x7f0d0078;

        public static final int dialog_loading = 0x7f0d0079;

        public static final int dialog_photo = 0x7f0d007a;

        public static final int dialog_quality = 0x7f0d007b;

        public static final int dialog_recreate = 0x7f0d007c;

        public static final int dialog_rete_us = 0x7f0d007d;

        public static final int dialog_save_success = 0x7f0d007e;

        public static final int dialog_share_result = 0x7f0d007f;

        public static final int dialog_text_input = 0x7f0d0080;

        public static final int dialog_unlock_future_baby = 0x7f0d0081;

        public static final int dialog_unlock_material = 0x7f0d0082;

        public static final int dialog_upgrade = 0x7f0d0083;

        public static final int fragment_a_i_photo_details_list = 0x7f0d0085;

        public static final int fragment_ai_art_template_list = 0x7f0d0086;

        public static final int fragment_ai_hair_template_pager = 0x7f0d0087;

        public static final int fragment_ai_photo = 0x7f0d0088;

        public static final int fragment_ai_template_list = 0x7f0d0089;

        public static final int fragment_ai_template_pager = 0x7f0d008a;

        public static final int fragment_all_tools = 0x7f0d008b;

        public static final int fragment_background = 0x7f0d008c;

        public static final int fragment_filter = 0x7f0d008d;

        public static final int fragment_gallery_pictures = 0x7f0d008e;

        public static final int fragment_material = 0x7f0d008f;

        public static final int fragment_mine_home = 0x7f0d0090;

        public static final int fragment_mywork_kind = 0x7f0d0091;

        public static final int fragment_oldage_style = 0x7f0d0092;

        public static final int fragment_template = 0x7f0d0094;

        public static final int fragment_template_home = 0x7f0d0095;

        public static final int fragment_template_list = 0x7f0d0096;

        public static final int item_adjust_menu = 0x7f0d009c;

        public static final int item_ai_age_template = 0x7f0d009d;

        public static final int item_ai_art_result = 0x7f0d009e;

        public static final int item_ai_art_result_nsfw = 0x7f0d009f;

        public static final int item_ai_art_result_reported = 0x7f0d00a0;

        public static final int item_ai_art_template = 0x7f0d00a1;

        public static final int item_ai_hair_result_nsfw = 0x7f0d00a2;

        public static final int item_ai_hair_result_reported = 0x7f0d00a3;

        public static final int item_ai_hair_style = 0x7f0d00a4;

        public static final int item_ai_hari_result = 0x7f0d00a5;

        public static final int item_ai_photo = 0x7f0d00a6;

        public static final int item_ai_photo_category = 0x7f0d00a7;

        public static final int item_ai_photo_inner = 0x7f0d00a8;

        public static final int item_ai_photo_preview = 0x7f0d00a9;

        public static final int item_ai_photo_tab = 0x7f0d00aa;

        public static final int item_ai_template = 0x7f0d00ab;

        public static final int item_ai_tool = 0x7f0d00ac;

        public static final int item_ai_tool_rv = 0x7f0d00ad;

        public static final int item_ai_tools_lottie = 0x7f0d00ae;

        public static final int item_art_age_sub_list = 0x7f0d00af;

        public static final int item_baby_style = 0x7f0d00b0;

        public static final int item_background = 0x7f0d00b1;

        public static final int item_backgrounds = 0x7f0d00b2;

        public static final int item_banner = 0x7f0d00b3;

        public static final int item_banner_anime = 0x7f0d00b4;

        public static final int item_bar_entrance = 0x7f0d00b5;

        public static final int item_canvas_menu = 0x7f0d00b7;

        public static final int item_entrance = 0x7f0d00b9;

        public static final int item_feedback_server_message = 0x7f0d00ba;

        public static final int item_feedback_server_photo = 0x7f0d00bb;

        public static final int item_feedback_user_message = 0x7f0d00bc;

        public static final int item_feedback_user_photo = 0x7f0d00bd;

        public static final int item_filter = 0x7f0d00be;

        public static final int item_gallery_mult_selected = 0x7f0d00bf;

        public static final int item_gallery_picture = 0x7f0d00c0;

        public static final int item_guide_lottie = 0x7f0d00c1;

        public static final int item_home_age_template = 0x7f0d00c2;

        public static final int item_home_category = 0x7f0d00c3;

        public static final int item_home_future_baby_category = 0x7f0d00c4;

        public static final int item_home_template = 0x7f0d00c5;

        public static final int item_layer = 0x7f0d00c6;

        public static final int item_lottie_tools = 0x7f0d00c7;

        public static final int item_material = 0x7f0d00c8;

        public static final int item_mywork = 0x7f0d00c9;

        public static final int item_mywork_tab = 0x7f0d00ca;

        public static final int item_old_age_result = 0x7f0d00cb;

        public static final int item_old_age_style = 0x7f0d00cc;

        public static final int item_painter_color = 0x7f0d00cd;

        public static final int item_painter_style = 0x7f0d00ce;

        public static final int item_picture_template = 0x7f0d00cf;

        public static final int item_purchase = 0x7f0d00d2;

        public static final int item_purchase_banner_tab = 0x7f0d00d3;

        public static final int item_puzzle_layout = 0x7f0d00d5;

        public static final int item_ratio = 0x7f0d00d8;

        public static final int item_recommend_ai_art = 0x7f0d00d9;

        public static final int item_setting = 0x7f0d00db;

        public static final int item_share_app = 0x7f0d00dc;

        public static final int item_size = 0x7f0d00dd;

        public static final int item_template = 0x7f0d00de;

        public static final int item_template_category = 0x7f0d00df;

        public static final int item_template_category_sub_list = 0x7f0d00e0;

        public static final int item_tools = 0x7f0d00e2;

        public static final int layout_alignment_panel = 0x7f0d00e3;

        public static final int layout_apparel_panel = 0x7f0d00e4;

        public static final int layout_background_panel = 0x7f0d00e5;

        public static final int layout_border_panel = 0x7f0d00e6;

        public static final int layout_canvas_pannel_group = 0x7f0d00e7;

        public static final int layout_doodle_panel = 0x7f0d00e8;

        public static final int layout_empty = 0x7f0d00e9;

        public static final int layout_flip_panel = 0x7f0d00ea;

        public static final int layout_gender_selector = 0x7f0d00eb;

        public static final int layout_hair_style_panel = 0x7f0d00ec;

        public static final int layout_home_template_bottom = 0x7f0d00ed;

        public static final int layout_hsl_panel = 0x7f0d00ee;

        public static final int layout_layers_panel = 0x7f0d00ef;

        public static final int layout_network_error = 0x7f0d00f0;

        public static final int layout_nudge_panel = 0x7f0d00f1;

        public static final int layout_old_age_working = 0x7f0d00f2;

        public static final int layout_opacity_panel = 0x7f0d00f3;

        public static final int layout_position_panel = 0x7f0d00f4;

        public static final int layout_puzzle_layouts_panel = 0x7f0d00f5;

        public static final int layout_puzzle_resize = 0x7f0d00f6;

        public static final int layout_rotation_panel = 0x7f0d00f7;

        public static final int layout_seekbar_indicator = 0x7f0d00f8;

        public static final int layout_seekbar_indicator_white = 0x7f0d00f9;

        public static final int layout_size_panel = 0x7f0d00fa;

        public static final int layout_skin_selector = 0x7f0d00fb;

        public static final int layout_sticker_panel = 0x7f0d00fc;

        public static final int layout_template_banner = 0x7f0d00fd;

        public static final int layout_text_sticker_panel = 0x7f0d00fe;

        public static final int layout_tool_header = 0x7f0d00ff;

        public static final int popup_resend = 0x7f0d0176;

        public static final int tab_gallery = 0x7f0d017b;

        public static final int tab_photo = 0x7f0d017c;

        public static final int view_explor_guide = 0x7f0d0195;

        public static final int view_gallery_guide = 0x7f0d0196;

        public static final int view_template_guide = 0x7f0d0198;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 0x7f0f0003;

        public static final int ic_launcher_background = 0x7f0f0004;

        public static final int ic_launcher_foreground = 0x7f0f0005;

        public static final int ic_launcher_round = 0x7f0f0006;
    }

    public static final class raw {
        private raw() {}

        public static final int photo_editor_common = 0x7f110009;
    }

    public static final class string {
        private string() {}

        public static final int Next = 0x7f120000;

        public static final int ai_no_face_found_content = 0x7f12001d;

        public static final int ai_no_face_found_tittle = 0x7f12001e;

        public static final int ai_photo = 0x7f12001f;

        public static final int ai_photo_big = 0x7f120020;

        public static final int ai_photo_photo = 0x7f120021;

        public static final int ai_photo_style = 0x7f120022;

        public static final int ai_safe_dialog_content = 0x7f120023;

        public static final int ai_safe_dialog_title = 0x7f120024;

        public static final int alignment = 0x7f12005b;

        public static final int all_tools = 0x7f12005c;

        public static final int app_install_hint = 0x7f12005e;

        public static final int app_name = 0x7f12005f;

        public static final int art_style = 0x7f12006d;

        public static final int auto = 0x7f12006e;

        public static final int back = 0x7f12006f;

        public static final int backward = 0x7f120070;

        public static final int bottom = 0x7f12007c;

        public static final int brightness = 0x7f12007f;

        public static final int btn_cancel = 0x7f120080;

        public static final int btn_confirm = 0x7f120081;

        public static final int btn_continue = 0x7f120082;

        public static final int btn_gotit = 0x7f120083;

        public static final int btn_reselect = 0x7f120084;

        public static final int btn_start_create = 0x7f120085;

        public static final int camera_content_dialog_permissions = 0x7f12008d;

        public static final int camera_title_dialog_permissions = 0x7f12008f;

        public static final int canvas_menu_add_photo = 0x7f120094;

        public static final int canvas_menu_apparel = 0x7f120095;

        public static final int canvas_menu_backgrounds = 0x7f120096;

        public static final int canvas_menu_border = 0x7f120097;

        public static final int canvas_menu_doodle = 0x7f120098;

        public static final int canvas_menu_hair_style = 0x7f120099;

        public static final int canvas_menu_layers = 0x7f12009a;

        public static final int canvas_menu_layouts = 0x7f12009b;

        public static final int canvas_menu_resize = 0x7f12009c;

        public static final int canvas_menu_size = 0x7f12009d;

        public static final int canvas_menu_sticker = 0x7f12009e;

        public static final int canvas_menu_text = 0x7f12009f;

        public static final int cb_oldage_gender = 0x7f1200a0;

        public static final int cb_oldage_gender_female = 0x7f1200a1;

        public static final int cb_oldage_gender_male = 0x7f1200a2;

        public static final int cb_oldage_gender_surprise = 0x7f1200a3;

        public static final int center = 0x7f1200a4;

        public static final int collage = 0x7f1200aa;

        public static final int com_crashlytics_android_build_id = 0x7f1200ab;

        public static final int congratulations = 0x7f1200be;

        public static final int contact_us_cancel_send = 0x7f1200bf;

        public static final int contact_us_feedback_auto_reply = 0x7f1200c0;

        public static final int contact_us_feedback_tip = 0x7f1200c1;

        public static final int contact_us_hint = 0x7f1200c2;

        public static final int contact_us_resend = 0x7f1200c3;

        public static final int contact_us_send_tip = 0x7f1200c4;

        public static final int contact_us_title = 0x7f1200c5;

        public static final int contrast = 0x7f1200c6;

        public static final int copy = 0x7f1200c7;

        public static final int create_new_ai_photo_content = 0x7f1200c9;

        public static final int create_new_ai_photo_content_vip = 0x7f1200ca;

        public static final int create_new_ai_photo_title = 0x7f1200cb;

        public static final int create_new_baby_content = 0x7f1200cc;

        public static final int create_new_baby_title = 0x7f1200cd;

        public static final int create_new_style_content = 0x7f1200ce;

        public static final int create_new_style_title = 0x7f1200cf;

        public static final int creating = 0x7f1200d0;

        public static final int crop = 0x7f1200d1;

        public static final int cutout = 0x7f1200d3;

        public static final int delete = 0x7f1200d5;

        public static final int dialog_share_friends = 0x7f1200d6;

        public static final int dialog_share_saved = 0x7f1200d7;

        public static final int done = 0x7f1200dc;

        public static final int downloading = 0x7f1200de;

        public static final int edit_safe_dialog_content = 0x7f1200f1;

        public static final int edit_safe_dialog_title = 0x7f1200f2;

        public static final int enhance_tips = 0x7f1200f4;

        public static final int enhancer = 0x7f1200f5;

        public static final int enhancer_contentDev_title = 0x7f1200f6;

        public static final int enhancer_contentDev_txt1 = 0x7f1200f7;

        public static final int enhancer_contentDev_txt2 = 0x7f1200f8;

        public static final int enhancer_contentDev_txt3 = 0x7f1200f9;

        public static final int enhancer_contentDev_txt4 = 0x7f1200fa;

        public static final int enhancer_crop_switch_2x = 0x7f1200fb;

        public static final int enhancer_crop_switch_3x = 0x7f1200fc;

        public static final int enhancer_crop_switch_anime = 0x7f1200fd;

        public static final int enhancer_crop_switch_reality = 0x7f1200fe;

        public static final int enhancer_working_exit_content = 0x7f1200ff;

        public static final int enhancer_working_exit_title = 0x7f120100;

        public static final int exit_content = 0x7f120102;

        public static final int exit_title = 0x7f120103;

        public static final int export = 0x7f120104;

        public static final int fade = 0x7f120108;

        public static final int feedback_success = 0x7f12010c;

        public static final int flip = 0x7f12010d;

        public static final int forward = 0x7f12010e;

        public static final int free_trial_tips = 0x7f12010f;

        public static final int free_try = 0x7f120110;

        public static final int front = 0x7f120111;

        public static final int future_baby = 0x7f120112;

        public static final int future_baby_confirm_content = 0x7f120113;

        public static final int future_baby_confirm_title = 0x7f120114;

        public static final int future_baby_content = 0x7f120115;

        public static final int gallery_btn_camera = 0x7f120116;

        public static final int gallery_btn_gallery = 0x7f120117;

        public static final int gallery_btn_seeAll = 0x7f120118;

        public static final int gallery_content_dialog_permissions = 0x7f120119;

        public static final int gallery_content_nopermissions = 0x7f12011a;

        public static final int gallery_mult_selected = 0x7f12011b;

        public static final int gallery_title_dialog_permissions = 0x7f12011c;

        public static final int gallery_title_recommended = 0x7f12011d;

        public static final int gcm_defaultSenderId = 0x7f12011e;

        public static final int give_up = 0x7f120120;

        public static final int go_create = 0x7f120121;

        public static final int go_premium = 0x7f120122;

        public static final int go_premium_content = 0x7f120123;

        public static final int go_premium_content_unlock = 0x7f120124;

        public static final int google_api_key = 0x7f120125;

        public static final int google_app_id = 0x7f120126;

        public static final int google_crash_reporting_api_key = 0x7f120127;

        public static final int google_play_service_connecting_tips = 0x7f120128;

        public static final int google_storage_bucket = 0x7f120129;

        public static final int guide_content_click = 0x7f12012a;

        public static final int guide_content_more = 0x7f12012b;

        public static final int guide_desc1 = 0x7f12012c;

        public static final int guide_desc2 = 0x7f12012d;

        public static final int guide_desc3 = 0x7f12012e;

        public static final int guide_title1 = 0x7f12012f;

        public static final int guide_title2 = 0x7f120130;

        public static final int guide_title3 = 0x7f120131;

        public static final int hair_salon = 0x7f120132;

        public static final int hair_style = 0x7f120133;

        public static final int hello_blank_fragment = 0x7f120134;

        public static final int highlight = 0x7f120136;

        public static final int home_menu_adjust = 0x7f120137;

        public static final int home_menu_age_changes = 0x7f120138;

        public static final int home_menu_all = 0x7f120139;

        public static final int home_menu_art_style = 0x7f12013a;

        public static final int home_menu_cutout = 0x7f12013b;

        public static final int home_menu_enhancer = 0x7f12013c;

        public static final int home_menu_eraser = 0x7f12013d;

        public static final int home_menu_filter = 0x7f12013e;

        public static final int home_menu_hair_salon = 0x7f12013f;

        public static final int home_menu_hairstyle = 0x7f120140;

        public static final int home_menu_oldage = 0x7f120141;

        public static final int home_tools_bady = 0x7f120142;

        public static final int horizontal = 0x7f120143;

        public static final int hsl = 0x7f120144;

        public static final int hue = 0x7f120145;

        public static final int illustrate_bottom_tips = 0x7f12014c;

        public static final int illustrate_correct_demo = 0x7f12014d;

        public static final int illustrate_incomplete = 0x7f12014e;

        public static final int illustrate_occlusion = 0x7f12014f;

        public static final int illustrate_safety_tips = 0x7f120150;

        public static final int illustrate_tips_content = 0x7f120151;

        public static final int illustrate_tittle = 0x7f120152;

        public static final int illustrate_upload_a_selfie = 0x7f120153;

        public static final int illustrate_upload_content = 0x7f120154;

        public static final int illustrate_vague = 0x7f120155;

        public static final int in_queue = 0x7f120156;

        public static final int layers_limit = 0x7f12015a;

        public static final int left = 0x7f12015b;

        public static final int lifetime_premium = 0x7f12015c;

        public static final int lifetime_premium_content = 0x7f12015d;

        public static final int lightness = 0x7f12015e;

        public static final int lock = 0x7f12015f;

        public static final int nav_ai_photo = 0x7f1201cb;

        public static final int nav_alltools = 0x7f1201cc;

        public static final int nav_mine = 0x7f1201cd;

        public static final int nav_oldage = 0x7f1201ce;

        public static final int nav_template = 0x7f1201cf;

        public static final int network_error = 0x7f1201d0;

        public static final int new_style_tips = 0x7f1201d1;

        public static final int nudge = 0x7f1201d6;

        public static final int oldage = 0x7f1201df;

        public static final int oldage_create_new_content = 0x7f1201e0;

        public static final int oldage_create_new_different_ages = 0x7f1201e1;

        public static final int oldage_create_new_hairstyle_content = 0x7f1201e2;

        public static final int oldage_create_new_tittle = 0x7f1201e3;

        public static final int oldage_pre_content = 0x7f1201e4;

        public static final int oldage_result_list_original = 0x7f1201e5;

        public static final int oldage_result_list_years = 0x7f1201e6;

        public static final int oops = 0x7f1201e7;

        public static final int opacity = 0x7f1201e8;

        public static final int photots = 0x7f1201f1;

        public static final int position = 0x7f1201f6;

        public static final int project_id = 0x7f1201f8;

        public static final int purchase_content_failure = 0x7f1201f9;

        public static final int purchase_content_success = 0x7f1201fa;

        public static final int purchase_in_app_restored_failed = 0x7f1201fb;

        public static final int purchase_in_app_restored_successfully = 0x7f1201fc;

        public static final int purchase_subscription_restored_successfully = 0x7f1201fd;

        public static final int purchase_tips = 0x7f1201fe;

        public static final int recreate_content = 0x7f120200;

        public static final int recreate_title = 0x7f120201;

        public static final int replace = 0x7f120202;

        public static final int report_item_graphic_violence = 0x7f120203;

        public static final int report_item_others = 0x7f120204;

        public static final int report_item_poor_result = 0x7f120205;

        public static final int report_item_sensitive_content = 0x7f120206;

        public static final int report_item_unhealthy_content = 0x7f120207;

        public static final int report_title = 0x7f120208;

        public static final int reported_content_content = 0x7f120209;

        public static final int reported_content_title = 0x7f12020a;

        public static final int retry = 0x7f12020b;

        public static final int retry_again = 0x7f12020c;

        public static final int right = 0x7f12020d;

        public static final int rotation = 0x7f12020e;

        public static final int saturation = 0x7f120216;

        public static final int save = 0x7f120217;

        public static final int setting_dialog_content_rete_us = 0x7f120226;

        public static final int setting_dialog_title_rete_us = 0x7f120227;

        public static final int setting_mywork_empty_tip = 0x7f120228;

        public static final int setting_mywork_tip = 0x7f120229;

        public static final int setting_title_app_upgrade = 0x7f12022a;

        public static final int setting_title_contact_us = 0x7f12022b;

        public static final int setting_title_help = 0x7f12022c;

        public static final int setting_title_image_quality = 0x7f12022d;

        public static final int setting_title_mywork = 0x7f12022e;

        public static final int setting_title_privacy_policy = 0x7f12022f;

        public static final int setting_title_remove_log = 0x7f120230;

        public static final int setting_title_rete_us = 0x7f120231;

        public static final int setting_title_terms_of_service = 0x7f120232;

        public static final int setting_title_terms_of_use = 0x7f120233;

        public static final int shadow = 0x7f120234;

        public static final int share = 0x7f120235;

        public static final int share_platform_facebook = 0x7f120236;

        public static final int share_platform_instagram = 0x7f120237;

        public static final int share_platform_other = 0x7f120238;

        public static final int share_platform_tiktok = 0x7f120239;

        public static final int share_platform_twitter = 0x7f12023a;

        public static final int share_platform_whatsapp = 0x7f12023b;

        public static final int sharpen = 0x7f12023c;

        public static final int size_dialog_content = 0x7f12023d;

        public static final int size_dialog_incomplete = 0x7f12023e;

        public static final int size_dialog_occlusion = 0x7f12023f;

        public static final int size_dialog_tittle = 0x7f120240;

        public static final int size_dialog_vague = 0x7f120241;

        public static final int skip = 0x7f120242;

        public static final int start_content = 0x7f120243;

        public static final int start_tittle = 0x7f120244;

        public static final int str_network_error = 0x7f120246;

        public static final int str_network_error_content = 0x7f120247;

        public static final int str_network_error_loading = 0x7f120248;

        public static final int str_network_error_retry = 0x7f120249;

        public static final int str_network_error_setting = 0x7f12024a;

        public static final int str_quality_hd = 0x7f12024b;

        public static final int str_quality_original = 0x7f12024c;

        public static final int template = 0x7f12024d;

        public static final int top = 0x7f120254;

        public static final int unlock = 0x7f1202f5;

        public static final int unsafe_content_content = 0x7f1202f6;

        public static final int unsafe_content_title = 0x7f1202f7;

        public static final int update = 0x7f1202f8;

        public static final int vertical = 0x7f1202f9;

        public static final int vignette = 0x7f1202fc;

        public static final int warmth = 0x7f1202fd;

        public static final int watchad_actvity_no_reward_cache_ad = 0x7f1202fe;

        public static final int week_premium = 0x7f120300;

        public static final int week_premium_content = 0x7f120301;
    }

    public static final class style {
        private style() {}

        public static final int Base_Theme_PhotoEdit = 0x7f130092;

        public static final int BootomSheetDialog = 0x7f130132;

        public static final int BootomSheetStyleWrapper = 0x7f130133;

        public static final int FullScreenDialog = 0x7f13013a;

        public static final int Theme_PhotoEdit = 0x7f13028c;

        public static final int Theme_Splash = 0x7f13028e;

        public static final int TransparentDialog = 0x7f1302f3;

        public static final int animate_dialog = 0x7f130450;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] FreeDrawView = { 0x7f0403d8, 0x7f0403d9, 0x7f0403da, 0x7f04041b };

        public static final int FreeDrawView_paintAlpha = 0;

        public static final int FreeDrawView_paintColor = 1;

        public static final int FreeDrawView_paintWidth = 2;

        public static final int FreeDrawView_resizeBehaviour = 3;

        public static final int[] GoProAnimationImageView = { 0x7f04002d, 0x7f04002e, 0x7f04002f, 0x7f040030, 0x7f040031,
                0x7f040032, 0x7f040033, 0x7f040034 };

        public static final int GoProAnimationImageView_aiv_colors = 0;

        public static final int GoProAnimationImageView_aiv_duration = 1;

        public static final int GoProAnimationImageView_aiv_flash_width = 2;

        public static final int GoProAnimationImageView_aiv_play_mode = 3;

        public static final int GoProAnimationImageView_aiv_positions = 4;

        public static final int GoProAnimationImageView_aiv_radius = 5;

        public static final int GoProAnimationImageView_aiv_repeat = 6;

        public static final int GoProAnimationImageView_aiv_slope = 7;

        public static final int[] GoProAnimationView = { 0x7f0403fb, 0x7f0403fc, 0x7f0403fd, 0x7f0403fe, 0x7f0403ff,
                0x7f040400, 0x7f040401, 0x7f040402 };

        public static final int GoProAnimationView_pro_colors = 0;

        public static final int GoProAnimationView_pro_duration = 1;

        public static final int GoProAnimationView_pro_flash_width = 2;

        public static final int GoProAnimationView_pro_play_mode = 3;

        public static final int GoProAnimationView_pro_positions = 4;

        public static final int GoProAnimationView_pro_radius = 5;

        public static final int GoProAnimationView_pro_repeat = 6;

        public static final int GoProAnimationView_pro_slope = 7;

        public static final int[] GradientTextView = { 0x7f0400e8, 0x7f0401ec, 0x7f0403cd, 0x7f04045c };

        public static final int GradientTextView_centerColor = 0;

        public static final int GradientTextView_endColor = 1;

        public static final int GradientTextView_orientation = 2;

        public static final int GradientTextView_startColor = 3;

        public static final int[] LightingAnimationView = { 0x7f0402ca, 0x7f0402cb, 0x7f0402cc, 0x7f0402cd, 0x7f0402ce,
                0x7f0402cf, 0x7f0402d0, 0x7f0402d1 };

        public static final int LightingAnimationView_la_colors = 0;

        public static final int LightingAnimationView_la_duration = 1;

        public static final int LightingAnimationView_la_flash_width = 2;

        public static final int LightingAnimationView_la_play_mode = 3;

        public static final int LightingAnimationView_la_positions = 4;

        public static final int LightingAnimationView_la_radius = 5;

        public static final int LightingAnimationView_la_repeat = 6;

        public static final int LightingAnimationView_la_slope = 7;

        public static final int[] PuzzleView = { 0x7f040067, 0x7f040250, 0x7f040325, 0x7f040326, 0x7f0403be, 0x7f0403bf,
                0x7f0403eb, 0x7f04040c, 0x7f04042e };

        public static final int PuzzleView_animation_duration = 0;

        public static final int PuzzleView_handle_bar_color = 1;

        public static final int PuzzleView_line_color = 2;

        public static final int PuzzleView_line_size = 3;

        public static final int PuzzleView_need_draw_line = 4;

        public static final int PuzzleView_need_draw_outer_line = 5;

        public static final int PuzzleView_piece_padding = 6;

        public static final int PuzzleView_radian = 7;

        public static final int PuzzleView_selected_line_color = 8;
    }

    public static final class xml {
        private xml() {}

        public static final int file_paths = 0x7f150002;

        public static final int layout_skin_selector_scene = 0x7f150006;

        public static final int network_security_config = 0x7f150008;
    }
}
