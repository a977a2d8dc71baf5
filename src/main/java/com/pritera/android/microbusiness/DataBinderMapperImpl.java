/*
 * Maps this module's layout resource ids to binding objects in three steps. The static table turns
 * an R.layout id into a local index from 1 to 328. getDataBinder switches on that index, checks
 * the root view's tag and builds the binding on that view. getLayoutId turns a tag string back
 * into the layout id. Every layout appears in all three places with the same name, index and tag,
 * so adding or renaming one means changing its put, its case and its getLayoutId entry together.
 * Ids or tags outside the table give null or 0.
 */
package com.pritera.android.microbusiness;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * What the data-binding compiler would generate for this app: maps layout resource ids to the
 * binding classes of this module. Written by /work/tools/mapper from /work/notes/mapper.tsv.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Gives each known layout a local index from 1 on; SparseIntArray.get returns 0 for unknown ids,
   * which means "not ours".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(328);

  static {
    // Indices are handed out from 1, in name order within each prefix group. Each index must equal
    // the case number below that builds the same layout's binding. Index 0 is never given out,
    // because it is what get returns for an id that is not in the table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_addr, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_customer, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_order_from_cloud_warehouse, 4);
    // activity_addr (5) sorts after activity_add_order_from_cloud_warehouse (4) because the
    // underscore sorts before the letter r. Inserting a new layout into this order would renumber
    // every later entry and its case, while appending index 329 would leave them unchanged.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_addr, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_authorize_check, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bank_account, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_brand_info, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_brand_story_list, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_channel, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_statement, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_child_user2, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_child_user_detail, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_country, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_province, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complain_feedback_list, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complain_product, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complain_product_detail, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_questionnaire, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_template_que, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_analysis, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_details, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_order, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_profile, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_service, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_questionnaire, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ensure_products, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback_complain, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback_detail, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_password, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_friend_circle, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_friend_circle_details, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_friend_circle_video_details, 35);
    // activity_guide (36) and activity_image_viewpager (38) get different indices but the same
    // binding class in their cases.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_download, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_viewpager, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_user, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logistics_inquiries, 41);
    // activity_main is index 42, and case 42 builds its binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_material_center, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_material_download, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_notiy, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_cloud_warehouse, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news, 47);
    // activity_news_details (48) shares its binding class with view_item_message (320).
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_details, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_products, 49);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_status, 50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_other_orders, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_parent_user, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_place_order, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_place_order_ensure, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_poster_course_images, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_poster_course_sudoku, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_poster_day_day, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_poster_details, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_poster_feedback, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_poster_freedom_bg, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_poster_gallery, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_poster_list, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_poster_preview, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_poster_share, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_poster_splice, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview_web, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_category, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_detail, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_products_analysis, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_que_result, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_questionnaire_end, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rebate, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rebate_details, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_result, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recycler_view, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recycler_view_search, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_referrer_user, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_referrer_user_detail, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_password, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_return_visit, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_code, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_code_list, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_products, 87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_customer, 88);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_list, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_order, 90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_free, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_selected_topics, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sell_profile, 93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_seller_confirm_deliver, 94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_questionnaire, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shopcart, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_short_video_detail, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_small_video, 98);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_base_info, 99);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_real_info, 100);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upload_pay_images, 101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voice_course_play, 102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet, 103);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet_details, 104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, 105);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_comment_share, 106);
    // Indices 107 to 109 are the three dialog layouts, which follow the 106 activity layouts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose_province, 107);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_login_more, 108);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_qr_code_create, 109);
    // Fragment layouts take indices 110 to 140.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_access_details, 110);
    // The name fragment_activate_status_0 itself ends in _0, so its tag ends in _0_0. getLayoutId
    // strips only the final _0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activate_status_0, 111);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activate_status_2, 112);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_brand_info, 113);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_child_user, 114);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course, 115);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customer_details_order, 116);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customer_management, 117);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customer_order, 118);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customer_return_visit, 119);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_details, 120);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home3, 121);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lao_wu_course, 122);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mall, 123);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me_2, 124);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, 125);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_data, 126);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_questionnaire, 127);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notice_list, 128);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_list, 129);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_poster_hot, 130);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product, 131);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rebate, 132);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recycler_view, 133);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recycler_view_search, 134);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_selected_topics_list, 135);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sell_2, 136);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_statistics, 137);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stock, 138);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user, 139);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_warehouse_capacity, 140);
    // header_user_credit is the only header_ layout, at 141, and it sorts before the include_
    // group.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_user_credit, 141);
    // include_ layouts take indices 142 to 166.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_address, 142);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_customer_analysis_title, 143);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_input_comment2, 144);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_input_comment_friendcircle, 145);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_input_small_video, 146);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_list_header_praise, 147);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_my_toolbar_cloud_warehouse, 148);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_order_status_buyer, 149);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_order_status_buyer2, 150);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_order_status_seller, 151);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_order_status_seller2, 152);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_praise_plus_one, 153);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_question_edit_form, 154);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_question_setting, 155);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_question_title, 156);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_splice_bottom_layout, 157);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_splice_layout_one_list, 158);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_splice_layout_two_list, 159);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_toolbar, 160);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_toolbar_cloud_warehouse, 161);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_toolbar_customer, 162);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_toolbar_customer_blue, 163);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_toolbar_friendcircle, 164);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_toolbar_poster, 165);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_toolbar_splice, 166);
    // item_ layouts take indices 167 to 273, the largest group.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_access_details, 167);
    // item_add_product (168) shares its binding class with view_item_add_product (319).
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_product, 168);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_addr, 169);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_addr_cloud, 170);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address_name, 171);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_attrs, 172);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_behalf_poster, 173);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_behalf_poster2, 174);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_brand_info, 175);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_brand_info_header, 176);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_brand_story, 177);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_brand_story_list, 178);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_behalf_poster, 179);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_material_center, 180);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_catgory, 181);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_catgory_cloud, 182);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_child_user, 183);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_child_user_inactive, 184);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_country, 185);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment, 186);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_complain_product, 187);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_credit, 188);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_customer, 189);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_customer_details_order, 190);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_customer_order, 191);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_customer_order_product, 192);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_customer_province_city, 193);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_customer_return_visit, 194);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_customer_search, 195);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cut_bitmap, 196);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_edit_choice, 197);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_edit_questionnaire, 198);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ensure_products, 199);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feedback, 200);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feedback_type, 201);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_good_article, 202);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_brand_story, 203);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_jingxuan, 204);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invite_partner, 205);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_attrs, 206);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_customer_return_visit, 207);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_logistics_inquiries, 208);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_logistics_inquiries, 209);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_material_center, 210);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_month_select, 211);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_people, 212);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_people2, 213);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news, 214);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notice, 215);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notice_detail, 216);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_list, 217);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_products, 218);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_report, 219);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_parise, 220);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_picture_course, 221);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pop_child, 222);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_poster_category, 223);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_poster_feedback, 224);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_poster_first_category, 225);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_poster_freedom_bg, 226);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_poster_hot, 227);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_poster_list, 228);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product, 229);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_category, 230);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_cloud, 231);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_heander, 232);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_order_detail, 233);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_order_list, 234);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_place_order, 235);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_place_order2, 236);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_shopcart, 237);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_shopcart2, 238);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_shopcart_cloud_warehouse, 239);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_question, 240);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_question_category, 241);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_questionnaire, 242);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rebate, 243);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rebate_details2, 244);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_return_visit_image, 245);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_row_scan, 246);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_row_scan_bb, 247);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_row_scan_header, 248);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_video, 249);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_selected_topics_category, 250);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_selected_topics_list, 251);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shopcart_free, 252);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shopcart_free_in, 253);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_short_video, 254);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_splice_border_color, 255);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_splice_border_width, 256);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_splice_template, 257);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_statistics, 258);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_statistics_header, 259);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_status_code, 260);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_top_5_customer, 261);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_top_5_products, 262);
    // item_type_font (263) and item_type_size (264) are bound by classes from the
    // com.eltania.demo2 package rather than this module's.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_type_font, 263);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_type_size, 264);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video2, 265);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_category, 266);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_voice_course, 267);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wallet_details, 268);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_we_chat_date, 269);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_we_chat_link, 270);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_we_chat_picture, 271);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_we_chat_pure_text, 272);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_we_chat_video, 273);
    // list_footer_ layouts take 274 to 286.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_footer_buyer_order_status1, 274);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_footer_buyer_order_status2, 275);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_footer_buyer_order_status3, 276);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_footer_buyer_order_status4, 277);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_footer_customer_order, 278);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_footer_edit_questionnaire, 279);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_footer_order_status6, 280);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_footer_order_status7, 281);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_footer_order_status_common, 282);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_footer_place_order, 283);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_footer_place_order_ensure, 284);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_footer_seller_order_status2, 285);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_footer_seller_order_status3, 286);
    // list_head_poster_first (287) sorts before the list_header_ layouts because the underscore
    // after head sorts before the e of header.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_head_poster_first, 287);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_header_addr, 288);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_header_advert_story, 289);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_header_customer_order, 290);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_header_edit_questionnaire, 291);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_header_friend_circle_detail, 292);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_header_friend_circle_video, 293);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_header_friends_circle, 294);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_header_invite_partner, 295);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_header_order_status, 296);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_header_place_order, 297);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_header_place_order_ensure, 298);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_header_play_course, 299);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_header_product_category_banner, 300);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_header_rebate_2, 301);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_header_short_video, 302);
    // Indices 303 to 306 are pop_poster_details, pop_poster_details2, popup_edit_poster and
    // poster_view_image, in that sorted order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_poster_details, 303);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_poster_details2, 304);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_edit_poster, 305);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.poster_view_image, 306);
    // view_ layouts take the last indices, 307 to 328. view_base and view_color are bound by
    // com.eltania.demo2 classes.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_base, 307);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_color, 308);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_customer_date_choose, 309);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_empty, 310);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_empty_button, 311);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_empty_customer, 312);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_empty_feedback, 313);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_empty_member, 314);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_empty_shopcart, 315);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_product_1, 316);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_product_2, 317);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_product_4, 318);
    // view_item_add_product (319) is built with the same class as item_add_product (168).
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_add_product, 319);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_message, 320);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_loading, 321);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order_merge, 322);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_poster_splice_horizontal, 323);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_poster_splice_vertical, 324);
    // view_search_editview (325) and view_search_editview_order (326) share one binding class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_editview, 325);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_editview_order, 326);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_shop_cart, 327);
    // 328, the last index, equals the capacity given to the SparseIntArray, so the table is filled
    // without growing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_text, 328);
  }

  /**
   * Takes a view already inflated from layoutId and returns its binding. It returns null when the
   * id is not in this table, and throws when the id is in the table but the root view lacks the
   * matching tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A layout id from another module is absent from the table and comes back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The table's values are 1 to 328 or the missing-key 0, so this test separates this module's
    // layouts from all others.
    if(localizedLayoutId > 0) {
      // The root view's tag is what each case below compares against the string layout/<name>_0.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout with an untagged root raises a RuntimeException here, before the switch,
        // so every case below can assume the tag is not null.
        throw new RuntimeException("view must have a tag");
      }
      // Cases 1 to 328 match the table's indices one to one. Every case ends in a return or a
      // throw, so none falls through into the next.
      switch(localizedLayoutId) {
        case 1: {
          // The literal is the receiver of equals, so a tag of any non-String type simply compares
          // false and reaches the throw. For activity_about_us, the only accepted tag is exactly
          // layout/activity_about_us_0.
          if("layout/activity_about_us_0".equals(tag)) {
            // The binding is built over the view that was passed in. This mapper never inflates a
            // layout itself; the caller has already done so.
            return new com.pritera.android.microbusiness.binding.AboutUsBinding(bindingComponent, view);
          }
          // String concatenation prints the tag through its toString. A wrong tag such as
          // layout/activity_main_0 therefore appears in full in the message, which also names the
          // layout that was expected.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case 2: {
          if("layout/activity_add_addr_0".equals(tag)) {
            // activity_add_addr uses AddAddrBinding2, which is a different class from the
            // AddAddressBinding built for activity_addr at index 5.
            return new com.pritera.android.microbusiness.binding.AddAddrBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_addr is invalid. Received: " + tag);
        }
        case 3: {
          if("layout/activity_add_customer_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.AddCustomerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_customer is invalid. Received: " + tag);
        }
        case 4: {
          if("layout/activity_add_order_from_cloud_warehouse_0".equals(tag)) {
            // CloudWarehouseBinding is built here, and CloudWarehouseBinding2 for
            // fragment_access_details at index 110. The two are separate classes.
            return new com.pritera.android.microbusiness.binding.CloudWarehouseBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_order_from_cloud_warehouse is invalid. Received: " + tag);
        }
        case 5: {
          if("layout/activity_addr_0".equals(tag)) {
            // activity_addr's binding is AddAddressBinding. Because case 2 uses a different class,
            // the two address layouts cannot share one binding type.
            return new com.pritera.android.microbusiness.binding.AddAddressBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_addr is invalid. Received: " + tag);
        }
        case 6: {
          if("layout/activity_authorize_check_0".equals(tag)) {
            // This binding comes from the microbusiness.databinding package rather than
            // microbusiness.binding, like the one for view_order_merge at index 322.
            return new com.pritera.android.microbusiness.databinding.AuthorizeCheckBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_authorize_check is invalid. Received: " + tag);
        }
        case 7: {
          if("layout/activity_bank_account_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.BankAccountBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_bank_account is invalid. Received: " + tag);
        }
        case 8: {
          if("layout/activity_brand_info_0".equals(tag)) {
            // activity_brand_info is bound by MainBinding. Binding class names in this table do
            // not follow their layout names, so look a layout's class up here.
            return new com.pritera.android.microbusiness.binding.MainBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_brand_info is invalid. Received: " + tag);
        }
        case 9: {
          if("layout/activity_brand_story_list_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.VideoActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_brand_story_list is invalid. Received: " + tag);
        }
        case 10: {
          if("layout/activity_channel_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.MainTabsBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_channel is invalid. Received: " + tag);
        }
        case 11: {
          if("layout/activity_check_statement_0".equals(tag)) {
            // OrderReportBindingImpl2 serves activity_check_statement, while
            // OrderReportBindingImpl serves item_order_report at index 219.
            return new com.pritera.android.microbusiness.binding.OrderReportBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_statement is invalid. Received: " + tag);
        }
        case 12: {
          if("layout/activity_child_user2_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.ChildUserBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_child_user2 is invalid. Received: " + tag);
        }
        case 13: {
          if("layout/activity_child_user_detail_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.ChildUserDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_child_user_detail is invalid. Received: " + tag);
        }
        case 14: {
          if("layout/activity_choose_country_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.CountryListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_country is invalid. Received: " + tag);
        }
        case 15: {
          if("layout/activity_choose_province_0".equals(tag)) {
            // activity_choose_province uses RecyclerBindingBaseImpl, while dialog_choose_province
            // at index 107 uses PickerBinding.
            return new com.pritera.android.microbusiness.binding.RecyclerBindingBaseImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_province is invalid. Received: " + tag);
        }
        case 16: {
          if("layout/activity_complain_feedback_list_0".equals(tag)) {
            // RefreshListBindingBaseImpl is built only for activity_complain_feedback_list.
            // activity_edit_questionnaire at index 27 uses RefreshListBinding2.
            return new com.pritera.android.microbusiness.binding.RefreshListBindingBaseImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_complain_feedback_list is invalid. Received: " + tag);
        }
        case 17: {
          if("layout/activity_complain_product_0".equals(tag)) {
            // ComplainProductBinding belongs to the activity layout, and
            // ComplainProductBindingImpl to item_complain_product at index 187.
            return new com.pritera.android.microbusiness.binding.ComplainProductBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_complain_product is invalid. Received: " + tag);
        }
        case 18: {
          if("layout/activity_complain_product_detail_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.ComplainProductDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_complain_product_detail is invalid. Received: " + tag);
        }
        case 19: {
          if("layout/activity_create_questionnaire_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.CreateQuestionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_questionnaire is invalid. Received: " + tag);
        }
        case 20: {
          if("layout/activity_create_template_que_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.ImageEmptyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_template_que is invalid. Received: " + tag);
        }
        case 21: {
          if("layout/activity_customer_0".equals(tag)) {
            // activity_customer (21) through activity_customer_service (26) each have their own
            // class, so changing one of these layouts affects only its own case.
            return new com.pritera.android.microbusiness.binding.CustomerMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer is invalid. Received: " + tag);
        }
        case 22: {
          if("layout/activity_customer_analysis_0".equals(tag)) {
            // CustomerAnalysisBindingImpl serves activity_customer_analysis. The similarly named
            // CustomerAnalysisBinding is built for activity_sell_profile at index 93.
            return new com.pritera.android.microbusiness.binding.CustomerAnalysisBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_analysis is invalid. Received: " + tag);
        }
        case 23: {
          if("layout/activity_customer_details_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.CustomerDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_details is invalid. Received: " + tag);
        }
        case 24: {
          if("layout/activity_customer_order_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.CustomerOrderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_order is invalid. Received: " + tag);
        }
        case 25: {
          if("layout/activity_customer_profile_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.CustomerProfileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_profile is invalid. Received: " + tag);
        }
        case 26: {
          if("layout/activity_customer_service_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.CustomerServiceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_service is invalid. Received: " + tag);
        }
        case 27: {
          if("layout/activity_edit_questionnaire_0".equals(tag)) {
            // activity_edit_questionnaire is bound by RefreshListBinding2.
            return new com.pritera.android.microbusiness.binding.RefreshListBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_questionnaire is invalid. Received: " + tag);
        }
        case 28: {
          if("layout/activity_ensure_products_0".equals(tag)) {
            // activity_ensure_products is bound by ScanBinding, not by one of the Scan*BindingImpl
            // classes used for the scan item rows.
            return new com.pritera.android.microbusiness.binding.ScanBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ensure_products is invalid. Received: " + tag);
        }
        case 29: {
          if("layout/activity_feedback_0".equals(tag)) {
            // Three feedback classes exist in this table: FeedbackBinding here,
            // FeedbackBindingImpl at index 60 and FeedbackBinding3 at index 200.
            return new com.pritera.android.microbusiness.binding.FeedbackBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case 30: {
          if("layout/activity_feedback_complain_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.FeedbackComplainBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback_complain is invalid. Received: " + tag);
        }
        case 31: {
          if("layout/activity_feedback_detail_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.FeedbackDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback_detail is invalid. Received: " + tag);
        }
        case 32: {
          if("layout/activity_forget_password_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.ForgetPasswordBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
        }
        case 33: {
          if("layout/activity_friend_circle_0".equals(tag)) {
            // activity_friend_circle is bound by FrameContainerBinding.
            return new com.pritera.android.microbusiness.binding.FrameContainerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_friend_circle is invalid. Received: " + tag);
        }
        case 34: {
          if("layout/activity_friend_circle_details_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.FriendCircleDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_friend_circle_details is invalid. Received: " + tag);
        }
        case 35: {
          if("layout/activity_friend_circle_video_details_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.FriendCircleVideoDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_friend_circle_video_details is invalid. Received: " + tag);
        }
        case 36: {
          if("layout/activity_guide_0".equals(tag)) {
            // GuideBinding is built here and again for activity_image_viewpager at index 38. Both
            // layouts must therefore keep the views and variables that this one class expects.
            return new com.pritera.android.microbusiness.binding.GuideBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        case 37: {
          if("layout/activity_image_download_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.PhotoPreviewActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_download is invalid. Received: " + tag);
        }
        case 38: {
          if("layout/activity_image_viewpager_0".equals(tag)) {
            // The second use of GuideBinding. The tag test still needs activity_image_viewpager's
            // own tag, so a guide layout's root fails here even though the class is the same.
            return new com.pritera.android.microbusiness.binding.GuideBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_viewpager is invalid. Received: " + tag);
        }
        case 39: {
          if("layout/activity_invite_user_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.InviteUserActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite_user is invalid. Received: " + tag);
        }
        case 40: {
          if("layout/activity_login_0".equals(tag)) {
            // LoginBinding2 serves activity_login, and LoginBinding3 serves dialog_login_more at
            // index 108.
            return new com.pritera.android.microbusiness.binding.LoginBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case 41: {
          if("layout/activity_logistics_inquiries_0".equals(tag)) {
            // activity_logistics_inquiries uses OrderDetailBinding. Numbered and Impl variants of
            // OrderDetailBinding appear at indices 190, 275, 276, 284, 286 and 296, each a
            // separate class.
            return new com.pritera.android.microbusiness.binding.OrderDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_logistics_inquiries is invalid. Received: " + tag);
        }
        case 42: {
          if("layout/activity_main_0".equals(tag)) {
            // TabPagerBinding serves activity_main, and TabPagerBindingImpl2 serves
            // activity_rebate at index 74.
            return new com.pritera.android.microbusiness.binding.TabPagerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case 43: {
          if("layout/activity_material_center_0".equals(tag)) {
            // CategoryListBinding serves activity_material_center, and CategoryListBinding2 serves
            // fragment_stock at index 138.
            return new com.pritera.android.microbusiness.binding.CategoryListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_material_center is invalid. Received: " + tag);
        }
        case 44: {
          if("layout/activity_material_download_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.MaterialDownloadBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_material_download is invalid. Received: " + tag);
        }
        case 45: {
          if("layout/activity_message_notiy_0".equals(tag)) {
            // activity_message_notiy uses SearchBinding2. The unnumbered SearchBinding belongs to
            // the two search editview layouts at 325 and 326.
            return new com.pritera.android.microbusiness.binding.SearchBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_notiy is invalid. Received: " + tag);
        }
        case 46: {
          if("layout/activity_my_cloud_warehouse_0".equals(tag)) {
            // activity_my_cloud_warehouse is bound by WalletBinding. activity_wallet at index 103
            // uses a different class, WalletActivityBinding.
            return new com.pritera.android.microbusiness.binding.WalletBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_cloud_warehouse is invalid. Received: " + tag);
        }
        case 47: {
          if("layout/activity_news_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.ToolbarRefreshListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_news is invalid. Received: " + tag);
        }
        case 48: {
          if("layout/activity_news_details_0".equals(tag)) {
            // MessageDetailBinding is built both here and for view_item_message at index 320.
            return new com.pritera.android.microbusiness.binding.MessageDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_details is invalid. Received: " + tag);
        }
        case 49: {
          if("layout/activity_order_products_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.OrderProductsActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_products is invalid. Received: " + tag);
        }
        case 50: {
          if("layout/activity_order_status_0".equals(tag)) {
            // activity_order_status is bound by OrderListBindingImpl.
            return new com.pritera.android.microbusiness.binding.OrderListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_status is invalid. Received: " + tag);
        }
        case 51: {
          if("layout/activity_other_orders_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.ContentToolbarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_other_orders is invalid. Received: " + tag);
        }
        case 52: {
          if("layout/activity_parent_user_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.PartnerSuperiorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_parent_user is invalid. Received: " + tag);
        }
        case 53: {
          if("layout/activity_phone_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.PhoneLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone is invalid. Received: " + tag);
        }
        case 54: {
          if("layout/activity_place_order_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.PlaceOrderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_place_order is invalid. Received: " + tag);
        }
        case 55: {
          if("layout/activity_place_order_ensure_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.PlaceOrderEnsureBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_place_order_ensure is invalid. Received: " + tag);
        }
        case 56: {
          if("layout/activity_poster_course_images_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.PosterCourserImagesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_poster_course_images is invalid. Received: " + tag);
        }
        case 57: {
          if("layout/activity_poster_course_sudoku_0".equals(tag)) {
            // SudokuImageBindingImpl serves activity_poster_course_sudoku, and
            // SudokuImageBindingImpl2 serves list_header_advert_story at index 289.
            return new com.pritera.android.microbusiness.binding.SudokuImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_poster_course_sudoku is invalid. Received: " + tag);
        }
        case 58: {
          if("layout/activity_poster_day_day_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.PosterDayDayBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_poster_day_day is invalid. Received: " + tag);
        }
        case 59: {
          if("layout/activity_poster_details_0".equals(tag)) {
            // activity_poster_details is bound by PosterLayoutBindingImpl.
            return new com.pritera.android.microbusiness.binding.PosterLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_poster_details is invalid. Received: " + tag);
        }
        case 60: {
          if("layout/activity_poster_feedback_0".equals(tag)) {
            // The poster feedback screen uses FeedbackBindingImpl, not the FeedbackBinding of
            // activity_feedback.
            return new com.pritera.android.microbusiness.binding.FeedbackBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_poster_feedback is invalid. Received: " + tag);
        }
        case 61: {
          if("layout/activity_poster_freedom_bg_0".equals(tag)) {
            // RecyclerBindingImpl2 is built here, and RecyclerBindingImpl3 for
            // item_logistics_inquiries at index 209.
            return new com.pritera.android.microbusiness.binding.RecyclerBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_poster_freedom_bg is invalid. Received: " + tag);
        }
        case 62: {
          if("layout/activity_poster_gallery_0".equals(tag)) {
            // activity_poster_gallery uses PosterPreviewBinding, while activity_poster_preview at
            // index 64 uses ImageItemBinding.
            return new com.pritera.android.microbusiness.binding.PosterPreviewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_poster_gallery is invalid. Received: " + tag);
        }
        case 63: {
          if("layout/activity_poster_list_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.ListRefreshBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_poster_list is invalid. Received: " + tag);
        }
        case 64: {
          if("layout/activity_poster_preview_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.ImageItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_poster_preview is invalid. Received: " + tag);
        }
        case 65: {
          if("layout/activity_poster_share_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.ShareBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_poster_share is invalid. Received: " + tag);
        }
        case 66: {
          if("layout/activity_poster_splice_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.SpliceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_poster_splice is invalid. Received: " + tag);
        }
        case 67: {
          if("layout/activity_preview_web_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.WebViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_preview_web is invalid. Received: " + tag);
        }
        case 68: {
          if("layout/activity_product_category_0".equals(tag)) {
            // activity_product_category uses ShopCartBinding, and activity_shopcart at index 96
            // uses ShopCartBinding4.
            return new com.pritera.android.microbusiness.binding.ShopCartBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_category is invalid. Received: " + tag);
        }
        case 69: {
          if("layout/activity_product_detail_0".equals(tag)) {
            // ActivityProductDetailBinding serves the activity, and ProductDetailBinding serves
            // item_product at index 229.
            return new com.pritera.android.microbusiness.binding.ActivityProductDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_detail is invalid. Received: " + tag);
        }
        case 70: {
          if("layout/activity_products_analysis_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.ProductsAnalysisBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_products_analysis is invalid. Received: " + tag);
        }
        case 71: {
          if("layout/activity_profile_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.ProfileBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case 72: {
          if("layout/activity_que_result_0".equals(tag)) {
            // activity_que_result is bound by OnlineStatBinding.
            return new com.pritera.android.microbusiness.binding.OnlineStatBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_que_result is invalid. Received: " + tag);
        }
        case 73: {
          if("layout/activity_questionnaire_end_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.EditConclusionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_questionnaire_end is invalid. Received: " + tag);
        }
        case 74: {
          if("layout/activity_rebate_0".equals(tag)) {
            // activity_rebate uses TabPagerBindingImpl2, which is a separate class from
            // activity_main's TabPagerBinding.
            return new com.pritera.android.microbusiness.binding.TabPagerBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_rebate is invalid. Received: " + tag);
        }
        case 75: {
          if("layout/activity_rebate_details_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.RebateDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_rebate_details is invalid. Received: " + tag);
        }
        case 76: {
          if("layout/activity_recharge_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.RechargeActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge is invalid. Received: " + tag);
        }
        case 77: {
          if("layout/activity_recharge_result_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.RechargeResultActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge_result is invalid. Received: " + tag);
        }
        case 78: {
          if("layout/activity_recycler_view_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.RecyclerRefreshBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_recycler_view is invalid. Received: " + tag);
        }
        case 79: {
          if("layout/activity_recycler_view_search_0".equals(tag)) {
            // SearchListBinding is used for activity_recycler_view_search, and SearchListBinding3
            // for fragment_poster_hot at index 130.
            return new com.pritera.android.microbusiness.binding.SearchListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_recycler_view_search is invalid. Received: " + tag);
        }
        case 80: {
          if("layout/activity_referrer_user_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.ReferrerTabBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_referrer_user is invalid. Received: " + tag);
        }
        case 81: {
          if("layout/activity_referrer_user_detail_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.ReferrerDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_referrer_user_detail is invalid. Received: " + tag);
        }
        case 82: {
          if("layout/activity_register_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.RegisterActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case 83: {
          if("layout/activity_reset_password_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.ResetPasswordBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
        }
        case 84: {
          if("layout/activity_return_visit_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.ReturnVisitBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_return_visit is invalid. Received: " + tag);
        }
        case 85: {
          if("layout/activity_scan_code_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.ScanCodeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_code is invalid. Received: " + tag);
        }
        case 86: {
          if("layout/activity_scan_code_list_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.ScanCodeListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_code_list is invalid. Received: " + tag);
        }
        case 87: {
          if("layout/activity_scan_products_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.ScanCropBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_products is invalid. Received: " + tag);
        }
        case 88: {
          if("layout/activity_search_customer_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.SearchHistoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_customer is invalid. Received: " + tag);
        }
        case 89: {
          if("layout/activity_search_list_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.SearchEditBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_list is invalid. Received: " + tag);
        }
        case 90: {
          if("layout/activity_search_order_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.SearchOrderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_order is invalid. Received: " + tag);
        }
        case 91: {
          if("layout/activity_select_free_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.SelectFreeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_free is invalid. Received: " + tag);
        }
        case 92: {
          if("layout/activity_selected_topics_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.AstCategoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_selected_topics is invalid. Received: " + tag);
        }
        case 93: {
          if("layout/activity_sell_profile_0".equals(tag)) {
            // activity_sell_profile uses CustomerAnalysisBinding, not the
            // CustomerAnalysisBindingImpl of index 22.
            return new com.pritera.android.microbusiness.binding.CustomerAnalysisBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_sell_profile is invalid. Received: " + tag);
        }
        case 94: {
          if("layout/activity_seller_confirm_deliver_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.SellerConfirmDeliverContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_seller_confirm_deliver is invalid. Received: " + tag);
        }
        case 95: {
          if("layout/activity_share_questionnaire_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.ShareQuestionnaireBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_questionnaire is invalid. Received: " + tag);
        }
        case 96: {
          if("layout/activity_shopcart_0".equals(tag)) {
            // activity_shopcart uses ShopCartBinding4.
            return new com.pritera.android.microbusiness.binding.ShopCartBinding4(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_shopcart is invalid. Received: " + tag);
        }
        case 97: {
          if("layout/activity_short_video_detail_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.ShortVideoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_short_video_detail is invalid. Received: " + tag);
        }
        case 98: {
          if("layout/activity_small_video_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.TabBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_small_video is invalid. Received: " + tag);
        }
        case 99: {
          if("layout/activity_update_base_info_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.UpdateBaseInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_base_info is invalid. Received: " + tag);
        }
        case 100: {
          if("layout/activity_update_real_info_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.UpdateRealInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_real_info is invalid. Received: " + tag);
        }
        case 101: {
          if("layout/activity_upload_pay_images_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.UploadPayImagesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_upload_pay_images is invalid. Received: " + tag);
        }
        case 102: {
          if("layout/activity_voice_course_play_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.VoiceCoursePlayActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_voice_course_play is invalid. Received: " + tag);
        }
        case 103: {
          if("layout/activity_wallet_0".equals(tag)) {
            // WalletActivityBinding belongs to activity_wallet alone.
            return new com.pritera.android.microbusiness.binding.WalletActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
        }
        case 104: {
          if("layout/activity_wallet_details_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.WalletDetailsActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet_details is invalid. Received: " + tag);
        }
        case 105: {
          if("layout/activity_web_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.WebBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case 106: {
          if("layout/activity_web_comment_share_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.WebCommentShareBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_comment_share is invalid. Received: " + tag);
        }
        // Dialog cases start here, at index 107, in the same order as in the table.
        case 107: {
          if("layout/dialog_choose_province_0".equals(tag)) {
            // dialog_choose_province is bound by PickerBinding.
            return new com.pritera.android.microbusiness.binding.PickerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_choose_province is invalid. Received: " + tag);
        }
        case 108: {
          if("layout/dialog_login_more_0".equals(tag)) {
            // LoginBinding3 is built only for dialog_login_more.
            return new com.pritera.android.microbusiness.binding.LoginBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_login_more is invalid. Received: " + tag);
        }
        case 109: {
          if("layout/dialog_qr_code_create_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.QrCodeDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_qr_code_create is invalid. Received: " + tag);
        }
        case 110: {
          if("layout/fragment_access_details_0".equals(tag)) {
            // CloudWarehouseBinding2 serves fragment_access_details.
            return new com.pritera.android.microbusiness.binding.CloudWarehouseBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_access_details is invalid. Received: " + tag);
        }
        case 111: {
          // The expected tag is layout/fragment_activate_status_0_0: the layout name already ends
          // in _0, and the usual _0 follows it.
          if("layout/fragment_activate_status_0_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.ActivateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activate_status_0 is invalid. Received: " + tag);
        }
        case 112: {
          if("layout/fragment_activate_status_2_0".equals(tag)) {
            // fragment_activate_status_2 is bound by UserCenterBinding.
            return new com.pritera.android.microbusiness.binding.UserCenterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activate_status_2 is invalid. Received: " + tag);
        }
        case 113: {
          if("layout/fragment_brand_info_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.PageFullBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_brand_info is invalid. Received: " + tag);
        }
        case 114: {
          if("layout/fragment_child_user_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.SwipeRecyclerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_child_user is invalid. Received: " + tag);
        }
        case 115: {
          if("layout/fragment_course_0".equals(tag)) {
            // Four similar classes serve recycler fragments: FrameRecyclerBinding here,
            // FrameRecyclerViewBinding at 116, FrameRecyclerBinding2 at 133 and
            // FrameRecyclerAltBinding at 134.
            return new com.pritera.android.microbusiness.binding.FrameRecyclerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course is invalid. Received: " + tag);
        }
        case 116: {
          if("layout/fragment_customer_details_order_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.FrameRecyclerViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_customer_details_order is invalid. Received: " + tag);
        }
        case 117: {
          if("layout/fragment_customer_management_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.ToolbarSearchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_customer_management is invalid. Received: " + tag);
        }
        case 118: {
          if("layout/fragment_customer_order_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.CrmDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_customer_order is invalid. Received: " + tag);
        }
        case 119: {
          if("layout/fragment_customer_return_visit_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.SubscribeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_customer_return_visit is invalid. Received: " + tag);
        }
        case 120: {
          if("layout/fragment_details_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.CustomerDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_details is invalid. Received: " + tag);
        }
        case 121: {
          if("layout/fragment_home3_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.FragmentHomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home3 is invalid. Received: " + tag);
        }
        case 122: {
          if("layout/fragment_lao_wu_course_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.CourseBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lao_wu_course is invalid. Received: " + tag);
        }
        case 123: {
          if("layout/fragment_mall_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.ProductPageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mall is invalid. Received: " + tag);
        }
        case 124: {
          if("layout/fragment_me_2_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.MeFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me_2 is invalid. Received: " + tag);
        }
        case 125: {
          if("layout/fragment_message_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.MessageFragmentBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
        }
        case 126: {
          if("layout/fragment_my_data_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.MyDataBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_data is invalid. Received: " + tag);
        }
        case 127: {
          if("layout/fragment_my_questionnaire_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.QuestionnaireBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_questionnaire is invalid. Received: " + tag);
        }
        case 128: {
          if("layout/fragment_notice_list_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.VideoListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notice_list is invalid. Received: " + tag);
        }
        case 129: {
          if("layout/fragment_order_list_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.OrderBottomCheckBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_list is invalid. Received: " + tag);
        }
        case 130: {
          if("layout/fragment_poster_hot_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.SearchListBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_poster_hot is invalid. Received: " + tag);
        }
        case 131: {
          if("layout/fragment_product_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.SearchCategoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product is invalid. Received: " + tag);
        }
        case 132: {
          if("layout/fragment_rebate_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.SimpleRefreshBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rebate is invalid. Received: " + tag);
        }
        case 133: {
          if("layout/fragment_recycler_view_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.FrameRecyclerBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recycler_view is invalid. Received: " + tag);
        }
        case 134: {
          if("layout/fragment_recycler_view_search_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.FrameRecyclerAltBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recycler_view_search is invalid. Received: " + tag);
        }
        case 135: {
          if("layout/fragment_selected_topics_list_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.VideoFullRecyclerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_selected_topics_list is invalid. Received: " + tag);
        }
        case 136: {
          if("layout/fragment_sell_2_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.SellSummaryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sell_2 is invalid. Received: " + tag);
        }
        case 137: {
          if("layout/fragment_statistics_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.StatisticsFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_statistics is invalid. Received: " + tag);
        }
        case 138: {
          if("layout/fragment_stock_0".equals(tag)) {
            // fragment_stock uses CategoryListBinding2.
            return new com.pritera.android.microbusiness.binding.CategoryListBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stock is invalid. Received: " + tag);
        }
        case 139: {
          if("layout/fragment_user_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.SimpleLinearLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
        }
        case 140: {
          if("layout/fragment_warehouse_capacity_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.MemberCapacityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_warehouse_capacity is invalid. Received: " + tag);
        }
        case 141: {
          if("layout/header_user_credit_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.UserCreditBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for header_user_credit is invalid. Received: " + tag);
        }
        case 142: {
          if("layout/include_address_0".equals(tag)) {
            // AddressItemBinding serves include_address, and AddressItemBinding2 serves item_addr
            // at index 169.
            return new com.pritera.android.microbusiness.binding.AddressItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_address is invalid. Received: " + tag);
        }
        case 143: {
          if("layout/include_customer_analysis_title_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.ValueItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_customer_analysis_title is invalid. Received: " + tag);
        }
        case 144: {
          if("layout/include_input_comment2_0".equals(tag)) {
            // include_input_comment2 is bound by CourseDetailBinding. Separate classes,
            // CourseDetailBindingImpl and CourseDetailBinding3, serve indices 221 and 267.
            return new com.pritera.android.microbusiness.binding.CourseDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_input_comment2 is invalid. Received: " + tag);
        }
        case 145: {
          if("layout/include_input_comment_friendcircle_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.CommentActionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_input_comment_friendcircle is invalid. Received: " + tag);
        }
        case 146: {
          if("layout/include_input_small_video_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.CommentShareBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_input_small_video is invalid. Received: " + tag);
        }
        case 147: {
          if("layout/include_list_header_praise_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.ArticlePariseBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_list_header_praise is invalid. Received: " + tag);
        }
        case 148: {
          if("layout/include_my_toolbar_cloud_warehouse_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.TitleBarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_my_toolbar_cloud_warehouse is invalid. Received: " + tag);
        }
        case 149: {
          if("layout/include_order_status_buyer_0".equals(tag)) {
            // The order item classes are all distinct: OrderItemBinding here, OrderItemBinding2 at
            // 151, OrderItemBinding3 at 167 and OrderItemBindingImpl at 217.
            return new com.pritera.android.microbusiness.binding.OrderItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_order_status_buyer is invalid. Received: " + tag);
        }
        case 150: {
          if("layout/include_order_status_buyer2_0".equals(tag)) {
            // include_order_status_buyer2 is bound by MeHeaderBinding.
            return new com.pritera.android.microbusiness.binding.MeHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_order_status_buyer2 is invalid. Received: " + tag);
        }
        case 151: {
          if("layout/include_order_status_seller_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.OrderItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_order_status_seller is invalid. Received: " + tag);
        }
        case 152: {
          if("layout/include_order_status_seller2_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.SellBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_order_status_seller2 is invalid. Received: " + tag);
        }
        case 153: {
          if("layout/include_praise_plus_one_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.FriendCircleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_praise_plus_one is invalid. Received: " + tag);
        }
        case 154: {
          if("layout/include_question_edit_form_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.QuestionEditFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_question_edit_form is invalid. Received: " + tag);
        }
        case 155: {
          if("layout/include_question_setting_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.QuestionSettingItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_question_setting is invalid. Received: " + tag);
        }
        case 156: {
          if("layout/include_question_title_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.QuestionEditBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_question_title is invalid. Received: " + tag);
        }
        case 157: {
          if("layout/include_splice_bottom_layout_0".equals(tag)) {
            // PosterSpliceBinding is built here, PosterSpliceBindingImpl at 159 and
            // PosterSpliceBinding3 at 166.
            return new com.pritera.android.microbusiness.binding.PosterSpliceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_splice_bottom_layout is invalid. Received: " + tag);
        }
        case 158: {
          if("layout/include_splice_layout_one_list_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.ToolListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_splice_layout_one_list is invalid. Received: " + tag);
        }
        case 159: {
          if("layout/include_splice_layout_two_list_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.PosterSpliceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_splice_layout_two_list is invalid. Received: " + tag);
        }
        case 160: {
          if("layout/include_toolbar_0".equals(tag)) {
            // The six include_toolbar layouts, 160 to 165, are each bound by a different
            // ShopCart*BindingImpl class.
            return new com.pritera.android.microbusiness.binding.ShopCartTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_toolbar is invalid. Received: " + tag);
        }
        case 161: {
          if("layout/include_toolbar_cloud_warehouse_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.ShopCartBannerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_toolbar_cloud_warehouse is invalid. Received: " + tag);
        }
        case 162: {
          if("layout/include_toolbar_customer_0".equals(tag)) {
            // ShopCartItemBindingImpl serves include_toolbar_customer. item_product_shopcart at
            // 237 uses ShopCartItemBindingImpl2, a separate class.
            return new com.pritera.android.microbusiness.binding.ShopCartItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_toolbar_customer is invalid. Received: " + tag);
        }
        case 163: {
          if("layout/include_toolbar_customer_blue_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.ShopCartHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_toolbar_customer_blue is invalid. Received: " + tag);
        }
        case 164: {
          if("layout/include_toolbar_friendcircle_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.ShopCartEmptyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_toolbar_friendcircle is invalid. Received: " + tag);
        }
        case 165: {
          if("layout/include_toolbar_poster_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.ShopCartNoticeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_toolbar_poster is invalid. Received: " + tag);
        }
        case 166: {
          if("layout/include_toolbar_splice_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.PosterSpliceBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_toolbar_splice is invalid. Received: " + tag);
        }
        case 167: {
          if("layout/item_access_details_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.OrderItemBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_access_details is invalid. Received: " + tag);
        }
        case 168: {
          if("layout/item_add_product_0".equals(tag)) {
            // ProductItemBinding is built here and for view_item_add_product at index 319.
            // ProductItemBinding2, ProductItemBinding5 and ProductItemBindingImpl2 serve other
            // layouts.
            return new com.pritera.android.microbusiness.binding.ProductItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_add_product is invalid. Received: " + tag);
        }
        case 169: {
          if("layout/item_addr_0".equals(tag)) {
            // item_addr uses AddressItemBinding2.
            return new com.pritera.android.microbusiness.binding.AddressItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_addr is invalid. Received: " + tag);
        }
        case 170: {
          if("layout/item_addr_cloud_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.CloudWarehouseAddressItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_addr_cloud is invalid. Received: " + tag);
        }
        case 171: {
          if("layout/item_address_name_0".equals(tag)) {
            // NameItemBinding serves item_address_name, and NameItemBindingImpl serves
            // item_material_center at index 210.
            return new com.pritera.android.microbusiness.binding.NameItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_address_name is invalid. Received: " + tag);
        }
        case 172: {
          if("layout/item_attrs_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.TitleRecyclerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_attrs is invalid. Received: " + tag);
        }
        case 173: {
          if("layout/item_behalf_poster_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.PosterItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_behalf_poster is invalid. Received: " + tag);
        }
        case 174: {
          if("layout/item_behalf_poster2_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.PosterCountBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_behalf_poster2 is invalid. Received: " + tag);
        }
        case 175: {
          if("layout/item_brand_info_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.ProductItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_brand_info is invalid. Received: " + tag);
        }
        case 176: {
          if("layout/item_brand_info_header_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.BrandInfoHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_brand_info_header is invalid. Received: " + tag);
        }
        case 177: {
          if("layout/item_brand_story_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.BrandStoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_brand_story is invalid. Received: " + tag);
        }
        case 178: {
          if("layout/item_brand_story_list_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.BrandStoryListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_brand_story_list is invalid. Received: " + tag);
        }
        case 179: {
          if("layout/item_category_behalf_poster_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.FirstCategoryPosterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_category_behalf_poster is invalid. Received: " + tag);
        }
        case 180: {
          if("layout/item_category_material_center_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.CategoryImageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_category_material_center is invalid. Received: " + tag);
        }
        case 181: {
          if("layout/item_catgory_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.CategoryItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_catgory is invalid. Received: " + tag);
        }
        case 182: {
          if("layout/item_catgory_cloud_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.CategoryListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_catgory_cloud is invalid. Received: " + tag);
        }
        case 183: {
          if("layout/item_child_user_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.ChildUserRankBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_child_user is invalid. Received: " + tag);
        }
        case 184: {
          if("layout/item_child_user_inactive_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.ChildUserSimpleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_child_user_inactive is invalid. Received: " + tag);
        }
        case 185: {
          if("layout/item_choose_country_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.CountryItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_choose_country is invalid. Received: " + tag);
        }
        case 186: {
          if("layout/item_comment_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.CommentItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
        }
        case 187: {
          if("layout/item_complain_product_0".equals(tag)) {
            // item_complain_product uses ComplainProductBindingImpl.
            return new com.pritera.android.microbusiness.binding.ComplainProductBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_complain_product is invalid. Received: " + tag);
        }
        case 188: {
          if("layout/item_credit_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.CreditItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_credit is invalid. Received: " + tag);
        }
        case 189: {
          if("layout/item_customer_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.CustomerItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_customer is invalid. Received: " + tag);
        }
        case 190: {
          if("layout/item_customer_details_order_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.OrderDetailBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_customer_details_order is invalid. Received: " + tag);
        }
        case 191: {
          if("layout/item_customer_order_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.OrderImageItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_customer_order is invalid. Received: " + tag);
        }
        case 192: {
          if("layout/item_customer_order_product_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.OrderProductItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_customer_order_product is invalid. Received: " + tag);
        }
        case 193: {
          if("layout/item_customer_province_city_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.ProgressBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_customer_province_city is invalid. Received: " + tag);
        }
        case 194: {
          if("layout/item_customer_return_visit_0".equals(tag)) {
            // ReturnVisitItemBinding serves item_customer_return_visit, and
            // ReturnVisitItemBindingImpl serves item_list_customer_return_visit at 207.
            return new com.pritera.android.microbusiness.binding.ReturnVisitItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_customer_return_visit is invalid. Received: " + tag);
        }
        case 195: {
          if("layout/item_customer_search_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.AddOrderCustomerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_customer_search is invalid. Received: " + tag);
        }
        case 196: {
          if("layout/item_cut_bitmap_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.SquareImageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_cut_bitmap is invalid. Received: " + tag);
        }
        case 197: {
          if("layout/item_edit_choice_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.ChoiceItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_edit_choice is invalid. Received: " + tag);
        }
        case 198: {
          if("layout/item_edit_questionnaire_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.QuestionItemsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_edit_questionnaire is invalid. Received: " + tag);
        }
        case 199: {
          if("layout/item_ensure_products_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.ProductByCodeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_ensure_products is invalid. Received: " + tag);
        }
        case 200: {
          if("layout/item_feedback_0".equals(tag)) {
            // item_feedback uses FeedbackBinding3.
            return new com.pritera.android.microbusiness.binding.FeedbackBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_feedback is invalid. Received: " + tag);
        }
        case 201: {
          if("layout/item_feedback_type_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.FeedbackTypeItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_feedback_type is invalid. Received: " + tag);
        }
        case 202: {
          if("layout/item_good_article_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.ArticleDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_good_article is invalid. Received: " + tag);
        }
        case 203: {
          if("layout/item_home_brand_story_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.BrandStoryItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_home_brand_story is invalid. Received: " + tag);
        }
        case 204: {
          if("layout/item_home_jingxuan_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.JingxuanItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_home_jingxuan is invalid. Received: " + tag);
        }
        case 205: {
          if("layout/item_invite_partner_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.UserLevelItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_invite_partner is invalid. Received: " + tag);
        }
        case 206: {
          if("layout/item_list_attrs_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.SkuTextItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_list_attrs is invalid. Received: " + tag);
        }
        case 207: {
          if("layout/item_list_customer_return_visit_0".equals(tag)) {
            // ReturnVisitItemBindingImpl is built here only.
            return new com.pritera.android.microbusiness.binding.ReturnVisitItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_list_customer_return_visit is invalid. Received: " + tag);
        }
        case 208: {
          if("layout/item_list_logistics_inquiries_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.LogisticsItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_list_logistics_inquiries is invalid. Received: " + tag);
        }
        case 209: {
          if("layout/item_logistics_inquiries_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.RecyclerBindingImpl3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_logistics_inquiries is invalid. Received: " + tag);
        }
        case 210: {
          if("layout/item_material_center_0".equals(tag)) {
            // item_material_center uses NameItemBindingImpl.
            return new com.pritera.android.microbusiness.binding.NameItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_material_center is invalid. Received: " + tag);
        }
        case 211: {
          if("layout/item_month_select_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.MonthSelectBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_month_select is invalid. Received: " + tag);
        }
        case 212: {
          if("layout/item_new_people_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.NewPeopleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_new_people is invalid. Received: " + tag);
        }
        case 213: {
          if("layout/item_new_people2_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.NewPeopleArticleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_new_people2 is invalid. Received: " + tag);
        }
        case 214: {
          if("layout/item_news_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.MessageItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_news is invalid. Received: " + tag);
        }
        case 215: {
          if("layout/item_notice_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.NoticeItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_notice is invalid. Received: " + tag);
        }
        case 216: {
          if("layout/item_notice_detail_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.NoticeDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_notice_detail is invalid. Received: " + tag);
        }
        case 217: {
          if("layout/item_order_list_0".equals(tag)) {
            // item_order_list uses OrderItemBindingImpl.
            return new com.pritera.android.microbusiness.binding.OrderItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_order_list is invalid. Received: " + tag);
        }
        case 218: {
          if("layout/item_order_products_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.OrderProductBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_order_products is invalid. Received: " + tag);
        }
        case 219: {
          if("layout/item_order_report_0".equals(tag)) {
            // item_order_report uses OrderReportBindingImpl.
            return new com.pritera.android.microbusiness.binding.OrderReportBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_order_report is invalid. Received: " + tag);
        }
        case 220: {
          if("layout/item_parise_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.PariseBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_parise is invalid. Received: " + tag);
        }
        case 221: {
          if("layout/item_picture_course_0".equals(tag)) {
            // item_picture_course uses CourseDetailBindingImpl.
            return new com.pritera.android.microbusiness.binding.CourseDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_picture_course is invalid. Received: " + tag);
        }
        case 222: {
          if("layout/item_pop_child_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.BuyerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_pop_child is invalid. Received: " + tag);
        }
        case 223: {
          if("layout/item_poster_category_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.PosterCategoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_poster_category is invalid. Received: " + tag);
        }
        case 224: {
          if("layout/item_poster_feedback_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.AddImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_poster_feedback is invalid. Received: " + tag);
        }
        case 225: {
          if("layout/item_poster_first_category_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.PosterFirstCategoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_poster_first_category is invalid. Received: " + tag);
        }
        case 226: {
          if("layout/item_poster_freedom_bg_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.AvatarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_poster_freedom_bg is invalid. Received: " + tag);
        }
        case 227: {
          if("layout/item_poster_hot_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.PosterHotItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_poster_hot is invalid. Received: " + tag);
        }
        case 228: {
          if("layout/item_poster_list_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.DraweeItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_poster_list is invalid. Received: " + tag);
        }
        case 229: {
          if("layout/item_product_0".equals(tag)) {
            // item_product uses ProductDetailBinding.
            return new com.pritera.android.microbusiness.binding.ProductDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_product is invalid. Received: " + tag);
        }
        case 230: {
          if("layout/item_product_category_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.ProductItemBinding5(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_product_category is invalid. Received: " + tag);
        }
        case 231: {
          if("layout/item_product_cloud_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.CloudWarehouseProductItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_product_cloud is invalid. Received: " + tag);
        }
        case 232: {
          if("layout/item_product_heander_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.ProductImageItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_product_heander is invalid. Received: " + tag);
        }
        case 233: {
          if("layout/item_product_order_detail_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.ProductSummaryItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_product_order_detail is invalid. Received: " + tag);
        }
        case 234: {
          if("layout/item_product_order_list_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.ProductItemBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_product_order_list is invalid. Received: " + tag);
        }
        case 235: {
          if("layout/item_product_place_order_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.ItemProductPlaceOrderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_product_place_order is invalid. Received: " + tag);
        }
        case 236: {
          if("layout/item_product_place_order2_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.ShopCartPlaceOrderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_product_place_order2 is invalid. Received: " + tag);
        }
        case 237: {
          if("layout/item_product_shopcart_0".equals(tag)) {
            // item_product_shopcart uses ShopCartItemBindingImpl2.
            return new com.pritera.android.microbusiness.binding.ShopCartItemBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_product_shopcart is invalid. Received: " + tag);
        }
        case 238: {
          if("layout/item_product_shopcart2_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.ShopCartFreeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_product_shopcart2 is invalid. Received: " + tag);
        }
        case 239: {
          if("layout/item_product_shopcart_cloud_warehouse_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.ProductCloudWarehouseItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_product_shopcart_cloud_warehouse is invalid. Received: " + tag);
        }
        case 240: {
          if("layout/item_question_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.QuestionDetailTitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_question is invalid. Received: " + tag);
        }
        case 241: {
          if("layout/item_question_category_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.QuestionCategoryItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_question_category is invalid. Received: " + tag);
        }
        case 242: {
          if("layout/item_questionnaire_0".equals(tag)) {
            // QuestionnaireItemBinding serves item_questionnaire, and QuestionnaireItemBinding2
            // serves list_header_edit_questionnaire at 291.
            return new com.pritera.android.microbusiness.binding.QuestionnaireItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_questionnaire is invalid. Received: " + tag);
        }
        case 243: {
          if("layout/item_rebate_0".equals(tag)) {
            // ProfixItemBinding serves item_rebate, and ProfixItemBindingImpl serves
            // item_rebate_details2 at 244.
            return new com.pritera.android.microbusiness.binding.ProfixItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rebate is invalid. Received: " + tag);
        }
        case 244: {
          if("layout/item_rebate_details2_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.ProfixItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rebate_details2 is invalid. Received: " + tag);
        }
        case 245: {
          if("layout/item_return_visit_image_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.SquareButtonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_return_visit_image is invalid. Received: " + tag);
        }
        case 246: {
          if("layout/item_row_scan_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.ScanItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_row_scan is invalid. Received: " + tag);
        }
        case 247: {
          if("layout/item_row_scan_bb_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.ScanBagBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_row_scan_bb is invalid. Received: " + tag);
        }
        case 248: {
          if("layout/item_row_scan_header_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.RowScanHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_row_scan_header is invalid. Received: " + tag);
        }
        case 249: {
          if("layout/item_search_video_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.VideoDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_search_video is invalid. Received: " + tag);
        }
        case 250: {
          if("layout/item_selected_topics_category_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.ThemeCategoryItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_selected_topics_category is invalid. Received: " + tag);
        }
        case 251: {
          if("layout/item_selected_topics_list_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.ItemStlBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_selected_topics_list is invalid. Received: " + tag);
        }
        case 252: {
          if("layout/item_shopcart_free_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.FreeInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_shopcart_free is invalid. Received: " + tag);
        }
        case 253: {
          if("layout/item_shopcart_free_in_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.FreeItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_shopcart_free_in is invalid. Received: " + tag);
        }
        case 254: {
          if("layout/item_short_video_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.ShortVideoItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_short_video is invalid. Received: " + tag);
        }
        case 255: {
          if("layout/item_splice_border_color_0".equals(tag)) {
            // ColorSelectBinding serves item_splice_border_color. item_splice_template at 257 uses
            // ColorSelectBindingImpl, a separate class.
            return new com.pritera.android.microbusiness.binding.ColorSelectBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_splice_border_color is invalid. Received: " + tag);
        }
        case 256: {
          if("layout/item_splice_border_width_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.IconSelectBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_splice_border_width is invalid. Received: " + tag);
        }
        case 257: {
          if("layout/item_splice_template_0".equals(tag)) {
            // item_splice_template uses ColorSelectBindingImpl.
            return new com.pritera.android.microbusiness.binding.ColorSelectBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_splice_template is invalid. Received: " + tag);
        }
        case 258: {
          if("layout/item_statistics_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.ItemStatisticsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_statistics is invalid. Received: " + tag);
        }
        case 259: {
          if("layout/item_statistics_header_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.CrmStatisticsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_statistics_header is invalid. Received: " + tag);
        }
        case 260: {
          if("layout/item_status_code_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.StatusCodeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_status_code is invalid. Received: " + tag);
        }
        case 261: {
          if("layout/item_top_5_customer_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.TotalItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_top_5_customer is invalid. Received: " + tag);
        }
        case 262: {
          if("layout/item_top_5_products_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.SellItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_top_5_products is invalid. Received: " + tag);
        }
        case 263: {
          if("layout/item_type_font_0".equals(tag)) {
            // item_type_font is bound by a class from the com.eltania.demo2 package. It is this
            // mapper, not that module's, that answers for the layout id listed in this table.
            return new com.eltania.demo2.databinding.ItemTypeFontBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_type_font is invalid. Received: " + tag);
        }
        case 264: {
          if("layout/item_type_size_0".equals(tag)) {
            // item_type_size is likewise bound by a com.eltania.demo2 class.
            return new com.eltania.demo2.databinding.ItemTypeSizeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_type_size is invalid. Received: " + tag);
        }
        case 265: {
          if("layout/item_video2_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.VideoItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_video2 is invalid. Received: " + tag);
        }
        case 266: {
          if("layout/item_video_category_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.VideoCategoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_video_category is invalid. Received: " + tag);
        }
        case 267: {
          if("layout/item_voice_course_0".equals(tag)) {
            // item_voice_course uses CourseDetailBinding3.
            return new com.pritera.android.microbusiness.binding.CourseDetailBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_voice_course is invalid. Received: " + tag);
        }
        case 268: {
          if("layout/item_wallet_details_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.RefundItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_wallet_details is invalid. Received: " + tag);
        }
        case 269: {
          if("layout/item_we_chat_date_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.DayMonthBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_we_chat_date is invalid. Received: " + tag);
        }
        case 270: {
          if("layout/item_we_chat_link_0".equals(tag)) {
            // The item_we_chat layouts, 270 to 273, use four FriendCircleDetail classes, one each.
            // FriendCircleDetailBindingImpl2 at 292 is a fifth.
            return new com.pritera.android.microbusiness.binding.FriendCircleDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_we_chat_link is invalid. Received: " + tag);
        }
        case 271: {
          if("layout/item_we_chat_picture_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.FriendCircleDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_we_chat_picture is invalid. Received: " + tag);
        }
        case 272: {
          if("layout/item_we_chat_pure_text_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.FriendCircleDetailTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_we_chat_pure_text is invalid. Received: " + tag);
        }
        case 273: {
          if("layout/item_we_chat_video_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.FriendCircleDetailFrameBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_we_chat_video is invalid. Received: " + tag);
        }
        case 274: {
          if("layout/list_footer_buyer_order_status1_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.OrderFooterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_footer_buyer_order_status1 is invalid. Received: " + tag);
        }
        case 275: {
          if("layout/list_footer_buyer_order_status2_0".equals(tag)) {
            // The buyer order status footers, 274 to 277, each have a different class.
            return new com.pritera.android.microbusiness.binding.OrderDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_footer_buyer_order_status2 is invalid. Received: " + tag);
        }
        case 276: {
          if("layout/list_footer_buyer_order_status3_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.OrderDetailBinding4(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_footer_buyer_order_status3 is invalid. Received: " + tag);
        }
        case 277: {
          if("layout/list_footer_buyer_order_status4_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.OrderCommitBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_footer_buyer_order_status4 is invalid. Received: " + tag);
        }
        case 278: {
          if("layout/list_footer_customer_order_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.CustomerOrderEditBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_footer_customer_order is invalid. Received: " + tag);
        }
        case 279: {
          if("layout/list_footer_edit_questionnaire_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.QuestionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_footer_edit_questionnaire is invalid. Received: " + tag);
        }
        case 280: {
          if("layout/list_footer_order_status6_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.OrderDetailFooterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_footer_order_status6 is invalid. Received: " + tag);
        }
        case 281: {
          if("layout/list_footer_order_status7_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.OrderDetailSimpleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_footer_order_status7 is invalid. Received: " + tag);
        }
        case 282: {
          if("layout/list_footer_order_status_common_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.OrderDetailActionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_footer_order_status_common is invalid. Received: " + tag);
        }
        case 283: {
          if("layout/list_footer_place_order_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.OrderPayBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_footer_place_order is invalid. Received: " + tag);
        }
        case 284: {
          if("layout/list_footer_place_order_ensure_0".equals(tag)) {
            // list_footer_place_order_ensure uses OrderDetailBinding5.
            return new com.pritera.android.microbusiness.binding.OrderDetailBinding5(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_footer_place_order_ensure is invalid. Received: " + tag);
        }
        case 285: {
          if("layout/list_footer_seller_order_status2_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.SixPayOrderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_footer_seller_order_status2 is invalid. Received: " + tag);
        }
        case 286: {
          if("layout/list_footer_seller_order_status3_0".equals(tag)) {
            // list_footer_seller_order_status3 uses OrderDetailBindingImpl2.
            return new com.pritera.android.microbusiness.binding.OrderDetailBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_footer_seller_order_status3 is invalid. Received: " + tag);
        }
        case 287: {
          if("layout/list_head_poster_first_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.HotPosterThreeTopBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_head_poster_first is invalid. Received: " + tag);
        }
        case 288: {
          if("layout/list_header_addr_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.LinearLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_header_addr is invalid. Received: " + tag);
        }
        case 289: {
          if("layout/list_header_advert_story_0".equals(tag)) {
            // list_header_advert_story uses SudokuImageBindingImpl2.
            return new com.pritera.android.microbusiness.binding.SudokuImageBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_header_advert_story is invalid. Received: " + tag);
        }
        case 290: {
          if("layout/list_header_customer_order_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.CustomerOrderDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_header_customer_order is invalid. Received: " + tag);
        }
        case 291: {
          if("layout/list_header_edit_questionnaire_0".equals(tag)) {
            // list_header_edit_questionnaire uses QuestionnaireItemBinding2.
            return new com.pritera.android.microbusiness.binding.QuestionnaireItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_header_edit_questionnaire is invalid. Received: " + tag);
        }
        case 292: {
          if("layout/list_header_friend_circle_detail_0".equals(tag)) {
            // list_header_friend_circle_detail uses FriendCircleDetailBindingImpl2.
            return new com.pritera.android.microbusiness.binding.FriendCircleDetailBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_header_friend_circle_detail is invalid. Received: " + tag);
        }
        case 293: {
          if("layout/list_header_friend_circle_video_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.FriendCircleItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_header_friend_circle_video is invalid. Received: " + tag);
        }
        case 294: {
          if("layout/list_header_friends_circle_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.FriendCircleProfileBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_header_friends_circle is invalid. Received: " + tag);
        }
        case 295: {
          if("layout/list_header_invite_partner_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.InviteUserBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_header_invite_partner is invalid. Received: " + tag);
        }
        case 296: {
          if("layout/list_header_order_status_0".equals(tag)) {
            // list_header_order_status uses OrderDetailBindingImpl3.
            return new com.pritera.android.microbusiness.binding.OrderDetailBindingImpl3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_header_order_status is invalid. Received: " + tag);
        }
        case 297: {
          if("layout/list_header_place_order_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.ReceivedAddressBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_header_place_order is invalid. Received: " + tag);
        }
        case 298: {
          if("layout/list_header_place_order_ensure_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.ParentAddressBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_header_place_order_ensure is invalid. Received: " + tag);
        }
        case 299: {
          if("layout/list_header_play_course_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.VoiceCoursePlayBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_header_play_course is invalid. Received: " + tag);
        }
        case 300: {
          if("layout/list_header_product_category_banner_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.IndicatorPagerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_header_product_category_banner is invalid. Received: " + tag);
        }
        case 301: {
          if("layout/list_header_rebate_2_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.SellRebateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_header_rebate_2 is invalid. Received: " + tag);
        }
        case 302: {
          if("layout/list_header_short_video_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.ShortVideoDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_header_short_video is invalid. Received: " + tag);
        }
        case 303: {
          if("layout/pop_poster_details_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.FiveButtonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pop_poster_details is invalid. Received: " + tag);
        }
        case 304: {
          if("layout/pop_poster_details2_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.ThreeButtonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pop_poster_details2 is invalid. Received: " + tag);
        }
        case 305: {
          if("layout/popup_edit_poster_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.EditPosterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for popup_edit_poster is invalid. Received: " + tag);
        }
        case 306: {
          if("layout/poster_view_image_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.PosterImageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for poster_view_image is invalid. Received: " + tag);
        }
        case 307: {
          if("layout/view_base_0".equals(tag)) {
            // view_base is bound by a com.eltania.demo2 class.
            return new com.eltania.demo2.databinding.ViewBaseBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_base is invalid. Received: " + tag);
        }
        case 308: {
          if("layout/view_color_0".equals(tag)) {
            // view_color is bound by a com.eltania.demo2 class as well.
            return new com.eltania.demo2.databinding.ViewColorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_color is invalid. Received: " + tag);
        }
        case 309: {
          if("layout/view_customer_date_choose_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.DateChooseBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_customer_date_choose is invalid. Received: " + tag);
        }
        case 310: {
          if("layout/view_empty_0".equals(tag)) {
            // The six view_empty layouts, 310 to 315, each have a different binding class.
            return new com.pritera.android.microbusiness.binding.TitleImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_empty is invalid. Received: " + tag);
        }
        case 311: {
          if("layout/view_empty_button_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.ButtonImageTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_empty_button is invalid. Received: " + tag);
        }
        case 312: {
          if("layout/view_empty_customer_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.ImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_empty_customer is invalid. Received: " + tag);
        }
        case 313: {
          if("layout/view_empty_feedback_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.TextButtonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_empty_feedback is invalid. Received: " + tag);
        }
        case 314: {
          if("layout/view_empty_member_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.ButtonImageWithTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_empty_member is invalid. Received: " + tag);
        }
        case 315: {
          if("layout/view_empty_shopcart_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.ButtonImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_empty_shopcart is invalid. Received: " + tag);
        }
        case 316: {
          if("layout/view_home_product_1_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.ActionItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_home_product_1 is invalid. Received: " + tag);
        }
        case 317: {
          if("layout/view_home_product_2_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.HomeTwoActionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_home_product_2 is invalid. Received: " + tag);
        }
        case 318: {
          if("layout/view_home_product_4_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.HomeFourActionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_home_product_4 is invalid. Received: " + tag);
        }
        case 319: {
          if("layout/view_item_add_product_0".equals(tag)) {
            // The second use of ProductItemBinding, after item_add_product at index 168. A change
            // to either layout must suit this shared class.
            return new com.pritera.android.microbusiness.binding.ProductItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_item_add_product is invalid. Received: " + tag);
        }
        case 320: {
          if("layout/view_item_message_0".equals(tag)) {
            // The second use of MessageDetailBinding, after activity_news_details at index 48.
            return new com.pritera.android.microbusiness.binding.MessageDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_item_message is invalid. Received: " + tag);
        }
        case 321: {
          if("layout/view_loading_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.ImageFrameBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_loading is invalid. Received: " + tag);
        }
        case 322: {
          if("layout/view_order_merge_0".equals(tag)) {
            // Like index 6, this binding comes from the microbusiness.databinding package.
            return new com.pritera.android.microbusiness.databinding.ViewOrderMergeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_order_merge is invalid. Received: " + tag);
        }
        case 323: {
          if("layout/view_poster_splice_horizontal_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.HorizontalScrollBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_poster_splice_horizontal is invalid. Received: " + tag);
        }
        case 324: {
          if("layout/view_poster_splice_vertical_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.ScrollBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_poster_splice_vertical is invalid. Received: " + tag);
        }
        case 325: {
          if("layout/view_search_editview_0".equals(tag)) {
            // SearchBinding is built here and again for view_search_editview_order.
            return new com.pritera.android.microbusiness.binding.SearchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_search_editview is invalid. Received: " + tag);
        }
        case 326: {
          if("layout/view_search_editview_order_0".equals(tag)) {
            // The same class as index 325, but this case accepts only view_search_editview_order's
            // tag.
            return new com.pritera.android.microbusiness.binding.SearchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_search_editview_order is invalid. Received: " + tag);
        }
        case 327: {
          if("layout/view_shop_cart_0".equals(tag)) {
            return new com.pritera.android.microbusiness.binding.ShopCartBindingBaseImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_shop_cart is invalid. Received: " + tag);
        }
        case 328: {
          if("layout/view_text_0".equals(tag)) {
            // The last case, index 328, which matches the last put in the table.
            return new com.pritera.android.microbusiness.binding.TextOnlyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_text is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids not in the table, because each known index either returns or throws
    // inside its case.
    return null;
  }

  /**
   * This overload is for a binding built over several root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same table decides whether the layout is one of this module's.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A known layout whose first view has no tag throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout in this table has a binding built from several root views, so every path that does
    // not throw ends in null.
    return null;
  }

  /**
   * The reverse of the table: turns a root view's tag back into its R.layout id, or 0 when the tag
   * is not one of this module's.
   */
  @Override
  public int getLayoutId(String tag) {
    // A tag passing both checks is at least 9 characters long, because "layout/" cannot end in
    // "_0". That keeps the substring's end index from falling below its start.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    // The 7 characters of "layout/" and the final 2 of "_0" are cut off. For example,
    // "layout/view_text_0" has length 18, and substring(7, 16) gives "view_text".
    switch(tag.substring(7, tag.length() - 2)) {
      // Each name returns the same R.layout id the table uses, so the tag a case accepts leads
      // back through the table to that same case.
      case "activity_about_us": return R.layout.activity_about_us;
      case "activity_add_addr": return R.layout.activity_add_addr;
      case "activity_add_customer": return R.layout.activity_add_customer;
      case "activity_add_order_from_cloud_warehouse": return R.layout.activity_add_order_from_cloud_warehouse;
      case "activity_addr": return R.layout.activity_addr;
      case "activity_authorize_check": return R.layout.activity_authorize_check;
      case "activity_bank_account": return R.layout.activity_bank_account;
      case "activity_brand_info": return R.layout.activity_brand_info;
      case "activity_brand_story_list": return R.layout.activity_brand_story_list;
      case "activity_channel": return R.layout.activity_channel;
      case "activity_check_statement": return R.layout.activity_check_statement;
      case "activity_child_user2": return R.layout.activity_child_user2;
      case "activity_child_user_detail": return R.layout.activity_child_user_detail;
      case "activity_choose_country": return R.layout.activity_choose_country;
      case "activity_choose_province": return R.layout.activity_choose_province;
      case "activity_complain_feedback_list": return R.layout.activity_complain_feedback_list;
      case "activity_complain_product": return R.layout.activity_complain_product;
      case "activity_complain_product_detail": return R.layout.activity_complain_product_detail;
      case "activity_create_questionnaire": return R.layout.activity_create_questionnaire;
      case "activity_create_template_que": return R.layout.activity_create_template_que;
      case "activity_customer": return R.layout.activity_customer;
      case "activity_customer_analysis": return R.layout.activity_customer_analysis;
      case "activity_customer_details": return R.layout.activity_customer_details;
      case "activity_customer_order": return R.layout.activity_customer_order;
      case "activity_customer_profile": return R.layout.activity_customer_profile;
      case "activity_customer_service": return R.layout.activity_customer_service;
      case "activity_edit_questionnaire": return R.layout.activity_edit_questionnaire;
      case "activity_ensure_products": return R.layout.activity_ensure_products;
      case "activity_feedback": return R.layout.activity_feedback;
      case "activity_feedback_complain": return R.layout.activity_feedback_complain;
      case "activity_feedback_detail": return R.layout.activity_feedback_detail;
      case "activity_forget_password": return R.layout.activity_forget_password;
      case "activity_friend_circle": return R.layout.activity_friend_circle;
      case "activity_friend_circle_details": return R.layout.activity_friend_circle_details;
      case "activity_friend_circle_video_details": return R.layout.activity_friend_circle_video_details;
      case "activity_guide": return R.layout.activity_guide;
      case "activity_image_download": return R.layout.activity_image_download;
      case "activity_image_viewpager": return R.layout.activity_image_viewpager;
      case "activity_invite_user": return R.layout.activity_invite_user;
      case "activity_login": return R.layout.activity_login;
      case "activity_logistics_inquiries": return R.layout.activity_logistics_inquiries;
      case "activity_main": return R.layout.activity_main;
      case "activity_material_center": return R.layout.activity_material_center;
      case "activity_material_download": return R.layout.activity_material_download;
      case "activity_message_notiy": return R.layout.activity_message_notiy;
      case "activity_my_cloud_warehouse": return R.layout.activity_my_cloud_warehouse;
      case "activity_news": return R.layout.activity_news;
      case "activity_news_details": return R.layout.activity_news_details;
      case "activity_order_products": return R.layout.activity_order_products;
      case "activity_order_status": return R.layout.activity_order_status;
      case "activity_other_orders": return R.layout.activity_other_orders;
      case "activity_parent_user": return R.layout.activity_parent_user;
      case "activity_phone": return R.layout.activity_phone;
      case "activity_place_order": return R.layout.activity_place_order;
      case "activity_place_order_ensure": return R.layout.activity_place_order_ensure;
      case "activity_poster_course_images": return R.layout.activity_poster_course_images;
      case "activity_poster_course_sudoku": return R.layout.activity_poster_course_sudoku;
      case "activity_poster_day_day": return R.layout.activity_poster_day_day;
      case "activity_poster_details": return R.layout.activity_poster_details;
      case "activity_poster_feedback": return R.layout.activity_poster_feedback;
      case "activity_poster_freedom_bg": return R.layout.activity_poster_freedom_bg;
      case "activity_poster_gallery": return R.layout.activity_poster_gallery;
      case "activity_poster_list": return R.layout.activity_poster_list;
      case "activity_poster_preview": return R.layout.activity_poster_preview;
      case "activity_poster_share": return R.layout.activity_poster_share;
      case "activity_poster_splice": return R.layout.activity_poster_splice;
      case "activity_preview_web": return R.layout.activity_preview_web;
      case "activity_product_category": return R.layout.activity_product_category;
      case "activity_product_detail": return R.layout.activity_product_detail;
      case "activity_products_analysis": return R.layout.activity_products_analysis;
      case "activity_profile": return R.layout.activity_profile;
      case "activity_que_result": return R.layout.activity_que_result;
      case "activity_questionnaire_end": return R.layout.activity_questionnaire_end;
      case "activity_rebate": return R.layout.activity_rebate;
      case "activity_rebate_details": return R.layout.activity_rebate_details;
      case "activity_recharge": return R.layout.activity_recharge;
      case "activity_recharge_result": return R.layout.activity_recharge_result;
      case "activity_recycler_view": return R.layout.activity_recycler_view;
      case "activity_recycler_view_search": return R.layout.activity_recycler_view_search;
      case "activity_referrer_user": return R.layout.activity_referrer_user;
      case "activity_referrer_user_detail": return R.layout.activity_referrer_user_detail;
      case "activity_register": return R.layout.activity_register;
      case "activity_reset_password": return R.layout.activity_reset_password;
      case "activity_return_visit": return R.layout.activity_return_visit;
      case "activity_scan_code": return R.layout.activity_scan_code;
      case "activity_scan_code_list": return R.layout.activity_scan_code_list;
      case "activity_scan_products": return R.layout.activity_scan_products;
      case "activity_search_customer": return R.layout.activity_search_customer;
      case "activity_search_list": return R.layout.activity_search_list;
      case "activity_search_order": return R.layout.activity_search_order;
      case "activity_select_free": return R.layout.activity_select_free;
      case "activity_selected_topics": return R.layout.activity_selected_topics;
      case "activity_sell_profile": return R.layout.activity_sell_profile;
      case "activity_seller_confirm_deliver": return R.layout.activity_seller_confirm_deliver;
      case "activity_share_questionnaire": return R.layout.activity_share_questionnaire;
      case "activity_shopcart": return R.layout.activity_shopcart;
      case "activity_short_video_detail": return R.layout.activity_short_video_detail;
      case "activity_small_video": return R.layout.activity_small_video;
      case "activity_update_base_info": return R.layout.activity_update_base_info;
      case "activity_update_real_info": return R.layout.activity_update_real_info;
      case "activity_upload_pay_images": return R.layout.activity_upload_pay_images;
      case "activity_voice_course_play": return R.layout.activity_voice_course_play;
      case "activity_wallet": return R.layout.activity_wallet;
      case "activity_wallet_details": return R.layout.activity_wallet_details;
      case "activity_web": return R.layout.activity_web;
      case "activity_web_comment_share": return R.layout.activity_web_comment_share;
      // Dialog names, matching indices 107 to 109.
      case "dialog_choose_province": return R.layout.dialog_choose_province;
      case "dialog_login_more": return R.layout.dialog_login_more;
      case "dialog_qr_code_create": return R.layout.dialog_qr_code_create;
      // Fragment names, matching indices 110 to 140.
      case "fragment_access_details": return R.layout.fragment_access_details;
      // "layout/fragment_activate_status_0_0" becomes "fragment_activate_status_0", because only
      // the final _0 is removed.
      case "fragment_activate_status_0": return R.layout.fragment_activate_status_0;
      case "fragment_activate_status_2": return R.layout.fragment_activate_status_2;
      case "fragment_brand_info": return R.layout.fragment_brand_info;
      case "fragment_child_user": return R.layout.fragment_child_user;
      case "fragment_course": return R.layout.fragment_course;
      case "fragment_customer_details_order": return R.layout.fragment_customer_details_order;
      case "fragment_customer_management": return R.layout.fragment_customer_management;
      case "fragment_customer_order": return R.layout.fragment_customer_order;
      case "fragment_customer_return_visit": return R.layout.fragment_customer_return_visit;
      case "fragment_details": return R.layout.fragment_details;
      case "fragment_home3": return R.layout.fragment_home3;
      case "fragment_lao_wu_course": return R.layout.fragment_lao_wu_course;
      case "fragment_mall": return R.layout.fragment_mall;
      case "fragment_me_2": return R.layout.fragment_me_2;
      case "fragment_message": return R.layout.fragment_message;
      case "fragment_my_data": return R.layout.fragment_my_data;
      case "fragment_my_questionnaire": return R.layout.fragment_my_questionnaire;
      case "fragment_notice_list": return R.layout.fragment_notice_list;
      case "fragment_order_list": return R.layout.fragment_order_list;
      case "fragment_poster_hot": return R.layout.fragment_poster_hot;
      case "fragment_product": return R.layout.fragment_product;
      case "fragment_rebate": return R.layout.fragment_rebate;
      case "fragment_recycler_view": return R.layout.fragment_recycler_view;
      case "fragment_recycler_view_search": return R.layout.fragment_recycler_view_search;
      case "fragment_selected_topics_list": return R.layout.fragment_selected_topics_list;
      case "fragment_sell_2": return R.layout.fragment_sell_2;
      case "fragment_statistics": return R.layout.fragment_statistics;
      case "fragment_stock": return R.layout.fragment_stock;
      case "fragment_user": return R.layout.fragment_user;
      case "fragment_warehouse_capacity": return R.layout.fragment_warehouse_capacity;
      // header_user_credit, index 141, followed by the include names from 142.
      case "header_user_credit": return R.layout.header_user_credit;
      case "include_address": return R.layout.include_address;
      case "include_customer_analysis_title": return R.layout.include_customer_analysis_title;
      case "include_input_comment2": return R.layout.include_input_comment2;
      case "include_input_comment_friendcircle": return R.layout.include_input_comment_friendcircle;
      case "include_input_small_video": return R.layout.include_input_small_video;
      case "include_list_header_praise": return R.layout.include_list_header_praise;
      case "include_my_toolbar_cloud_warehouse": return R.layout.include_my_toolbar_cloud_warehouse;
      case "include_order_status_buyer": return R.layout.include_order_status_buyer;
      case "include_order_status_buyer2": return R.layout.include_order_status_buyer2;
      case "include_order_status_seller": return R.layout.include_order_status_seller;
      case "include_order_status_seller2": return R.layout.include_order_status_seller2;
      case "include_praise_plus_one": return R.layout.include_praise_plus_one;
      case "include_question_edit_form": return R.layout.include_question_edit_form;
      case "include_question_setting": return R.layout.include_question_setting;
      case "include_question_title": return R.layout.include_question_title;
      case "include_splice_bottom_layout": return R.layout.include_splice_bottom_layout;
      case "include_splice_layout_one_list": return R.layout.include_splice_layout_one_list;
      case "include_splice_layout_two_list": return R.layout.include_splice_layout_two_list;
      case "include_toolbar": return R.layout.include_toolbar;
      case "include_toolbar_cloud_warehouse": return R.layout.include_toolbar_cloud_warehouse;
      case "include_toolbar_customer": return R.layout.include_toolbar_customer;
      case "include_toolbar_customer_blue": return R.layout.include_toolbar_customer_blue;
      case "include_toolbar_friendcircle": return R.layout.include_toolbar_friendcircle;
      case "include_toolbar_poster": return R.layout.include_toolbar_poster;
      case "include_toolbar_splice": return R.layout.include_toolbar_splice;
      // item names, matching indices 167 to 273.
      case "item_access_details": return R.layout.item_access_details;
      case "item_add_product": return R.layout.item_add_product;
      case "item_addr": return R.layout.item_addr;
      case "item_addr_cloud": return R.layout.item_addr_cloud;
      case "item_address_name": return R.layout.item_address_name;
      case "item_attrs": return R.layout.item_attrs;
      case "item_behalf_poster": return R.layout.item_behalf_poster;
      case "item_behalf_poster2": return R.layout.item_behalf_poster2;
      case "item_brand_info": return R.layout.item_brand_info;
      case "item_brand_info_header": return R.layout.item_brand_info_header;
      case "item_brand_story": return R.layout.item_brand_story;
      case "item_brand_story_list": return R.layout.item_brand_story_list;
      case "item_category_behalf_poster": return R.layout.item_category_behalf_poster;
      case "item_category_material_center": return R.layout.item_category_material_center;
      case "item_catgory": return R.layout.item_catgory;
      case "item_catgory_cloud": return R.layout.item_catgory_cloud;
      case "item_child_user": return R.layout.item_child_user;
      case "item_child_user_inactive": return R.layout.item_child_user_inactive;
      case "item_choose_country": return R.layout.item_choose_country;
      case "item_comment": return R.layout.item_comment;
      case "item_complain_product": return R.layout.item_complain_product;
      case "item_credit": return R.layout.item_credit;
      case "item_customer": return R.layout.item_customer;
      case "item_customer_details_order": return R.layout.item_customer_details_order;
      case "item_customer_order": return R.layout.item_customer_order;
      case "item_customer_order_product": return R.layout.item_customer_order_product;
      case "item_customer_province_city": return R.layout.item_customer_province_city;
      case "item_customer_return_visit": return R.layout.item_customer_return_visit;
      case "item_customer_search": return R.layout.item_customer_search;
      case "item_cut_bitmap": return R.layout.item_cut_bitmap;
      case "item_edit_choice": return R.layout.item_edit_choice;
      case "item_edit_questionnaire": return R.layout.item_edit_questionnaire;
      case "item_ensure_products": return R.layout.item_ensure_products;
      case "item_feedback": return R.layout.item_feedback;
      case "item_feedback_type": return R.layout.item_feedback_type;
      case "item_good_article": return R.layout.item_good_article;
      case "item_home_brand_story": return R.layout.item_home_brand_story;
      case "item_home_jingxuan": return R.layout.item_home_jingxuan;
      case "item_invite_partner": return R.layout.item_invite_partner;
      case "item_list_attrs": return R.layout.item_list_attrs;
      case "item_list_customer_return_visit": return R.layout.item_list_customer_return_visit;
      case "item_list_logistics_inquiries": return R.layout.item_list_logistics_inquiries;
      case "item_logistics_inquiries": return R.layout.item_logistics_inquiries;
      case "item_material_center": return R.layout.item_material_center;
      case "item_month_select": return R.layout.item_month_select;
      case "item_new_people": return R.layout.item_new_people;
      case "item_new_people2": return R.layout.item_new_people2;
      case "item_news": return R.layout.item_news;
      case "item_notice": return R.layout.item_notice;
      case "item_notice_detail": return R.layout.item_notice_detail;
      case "item_order_list": return R.layout.item_order_list;
      case "item_order_products": return R.layout.item_order_products;
      case "item_order_report": return R.layout.item_order_report;
      case "item_parise": return R.layout.item_parise;
      case "item_picture_course": return R.layout.item_picture_course;
      case "item_pop_child": return R.layout.item_pop_child;
      case "item_poster_category": return R.layout.item_poster_category;
      case "item_poster_feedback": return R.layout.item_poster_feedback;
      case "item_poster_first_category": return R.layout.item_poster_first_category;
      case "item_poster_freedom_bg": return R.layout.item_poster_freedom_bg;
      case "item_poster_hot": return R.layout.item_poster_hot;
      case "item_poster_list": return R.layout.item_poster_list;
      case "item_product": return R.layout.item_product;
      case "item_product_category": return R.layout.item_product_category;
      case "item_product_cloud": return R.layout.item_product_cloud;
      case "item_product_heander": return R.layout.item_product_heander;
      case "item_product_order_detail": return R.layout.item_product_order_detail;
      case "item_product_order_list": return R.layout.item_product_order_list;
      case "item_product_place_order": return R.layout.item_product_place_order;
      case "item_product_place_order2": return R.layout.item_product_place_order2;
      case "item_product_shopcart": return R.layout.item_product_shopcart;
      case "item_product_shopcart2": return R.layout.item_product_shopcart2;
      case "item_product_shopcart_cloud_warehouse": return R.layout.item_product_shopcart_cloud_warehouse;
      case "item_question": return R.layout.item_question;
      case "item_question_category": return R.layout.item_question_category;
      case "item_questionnaire": return R.layout.item_questionnaire;
      case "item_rebate": return R.layout.item_rebate;
      case "item_rebate_details2": return R.layout.item_rebate_details2;
      case "item_return_visit_image": return R.layout.item_return_visit_image;
      case "item_row_scan": return R.layout.item_row_scan;
      case "item_row_scan_bb": return R.layout.item_row_scan_bb;
      case "item_row_scan_header": return R.layout.item_row_scan_header;
      case "item_search_video": return R.layout.item_search_video;
      case "item_selected_topics_category": return R.layout.item_selected_topics_category;
      case "item_selected_topics_list": return R.layout.item_selected_topics_list;
      case "item_shopcart_free": return R.layout.item_shopcart_free;
      case "item_shopcart_free_in": return R.layout.item_shopcart_free_in;
      case "item_short_video": return R.layout.item_short_video;
      case "item_splice_border_color": return R.layout.item_splice_border_color;
      case "item_splice_border_width": return R.layout.item_splice_border_width;
      case "item_splice_template": return R.layout.item_splice_template;
      case "item_statistics": return R.layout.item_statistics;
      case "item_statistics_header": return R.layout.item_statistics_header;
      case "item_status_code": return R.layout.item_status_code;
      case "item_top_5_customer": return R.layout.item_top_5_customer;
      case "item_top_5_products": return R.layout.item_top_5_products;
      // item_type_font and item_type_size return this module's R.layout ids, even though their
      // bindings are demo2 classes.
      case "item_type_font": return R.layout.item_type_font;
      case "item_type_size": return R.layout.item_type_size;
      case "item_video2": return R.layout.item_video2;
      case "item_video_category": return R.layout.item_video_category;
      case "item_voice_course": return R.layout.item_voice_course;
      case "item_wallet_details": return R.layout.item_wallet_details;
      case "item_we_chat_date": return R.layout.item_we_chat_date;
      case "item_we_chat_link": return R.layout.item_we_chat_link;
      case "item_we_chat_picture": return R.layout.item_we_chat_picture;
      case "item_we_chat_pure_text": return R.layout.item_we_chat_pure_text;
      case "item_we_chat_video": return R.layout.item_we_chat_video;
      // list_footer and list_header names, matching indices 274 to 302.
      case "list_footer_buyer_order_status1": return R.layout.list_footer_buyer_order_status1;
      case "list_footer_buyer_order_status2": return R.layout.list_footer_buyer_order_status2;
      case "list_footer_buyer_order_status3": return R.layout.list_footer_buyer_order_status3;
      case "list_footer_buyer_order_status4": return R.layout.list_footer_buyer_order_status4;
      case "list_footer_customer_order": return R.layout.list_footer_customer_order;
      case "list_footer_edit_questionnaire": return R.layout.list_footer_edit_questionnaire;
      case "list_footer_order_status6": return R.layout.list_footer_order_status6;
      case "list_footer_order_status7": return R.layout.list_footer_order_status7;
      case "list_footer_order_status_common": return R.layout.list_footer_order_status_common;
      case "list_footer_place_order": return R.layout.list_footer_place_order;
      case "list_footer_place_order_ensure": return R.layout.list_footer_place_order_ensure;
      case "list_footer_seller_order_status2": return R.layout.list_footer_seller_order_status2;
      case "list_footer_seller_order_status3": return R.layout.list_footer_seller_order_status3;
      case "list_head_poster_first": return R.layout.list_head_poster_first;
      case "list_header_addr": return R.layout.list_header_addr;
      case "list_header_advert_story": return R.layout.list_header_advert_story;
      case "list_header_customer_order": return R.layout.list_header_customer_order;
      case "list_header_edit_questionnaire": return R.layout.list_header_edit_questionnaire;
      case "list_header_friend_circle_detail": return R.layout.list_header_friend_circle_detail;
      case "list_header_friend_circle_video": return R.layout.list_header_friend_circle_video;
      case "list_header_friends_circle": return R.layout.list_header_friends_circle;
      case "list_header_invite_partner": return R.layout.list_header_invite_partner;
      case "list_header_order_status": return R.layout.list_header_order_status;
      case "list_header_place_order": return R.layout.list_header_place_order;
      case "list_header_place_order_ensure": return R.layout.list_header_place_order_ensure;
      case "list_header_play_course": return R.layout.list_header_play_course;
      case "list_header_product_category_banner": return R.layout.list_header_product_category_banner;
      case "list_header_rebate_2": return R.layout.list_header_rebate_2;
      case "list_header_short_video": return R.layout.list_header_short_video;
      // The pop, popup and poster names, matching indices 303 to 306.
      case "pop_poster_details": return R.layout.pop_poster_details;
      case "pop_poster_details2": return R.layout.pop_poster_details2;
      case "popup_edit_poster": return R.layout.popup_edit_poster;
      case "poster_view_image": return R.layout.poster_view_image;
      // view names, matching indices 307 to 328.
      case "view_base": return R.layout.view_base;
      case "view_color": return R.layout.view_color;
      case "view_customer_date_choose": return R.layout.view_customer_date_choose;
      case "view_empty": return R.layout.view_empty;
      case "view_empty_button": return R.layout.view_empty_button;
      case "view_empty_customer": return R.layout.view_empty_customer;
      case "view_empty_feedback": return R.layout.view_empty_feedback;
      case "view_empty_member": return R.layout.view_empty_member;
      case "view_empty_shopcart": return R.layout.view_empty_shopcart;
      case "view_home_product_1": return R.layout.view_home_product_1;
      case "view_home_product_2": return R.layout.view_home_product_2;
      case "view_home_product_4": return R.layout.view_home_product_4;
      case "view_item_add_product": return R.layout.view_item_add_product;
      case "view_item_message": return R.layout.view_item_message;
      case "view_loading": return R.layout.view_loading;
      case "view_order_merge": return R.layout.view_order_merge;
      case "view_poster_splice_horizontal": return R.layout.view_poster_splice_horizontal;
      case "view_poster_splice_vertical": return R.layout.view_poster_splice_vertical;
      case "view_search_editview": return R.layout.view_search_editview;
      case "view_search_editview_order": return R.layout.view_search_editview_order;
      case "view_shop_cart": return R.layout.view_shop_cart;
      // view_text is the last name, matching index 328.
      case "view_text": return R.layout.view_text;
    }
    // A tag of the right form whose name is not listed here gives 0, the same "not ours" answer
    // the table gives for an unknown id.
    return 0;
  }
}
