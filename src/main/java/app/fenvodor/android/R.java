package app.fenvodor.android;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static final int fade_in = 0x7f010020;

    public static final int fade_out = 0x7f010021;

    public static final int language_dialog_animation = 0x7f010023;

    public static final int move_to_bottom = 0x7f01002e;
  }

  public static final class color {
    private color() {}

    public static final int black = 0x7f050021;

    public static final int butBlue = 0x7f05002c;

    public static final int colorBlack = 0x7f050033;

    public static final int colorWhite = 0x7f050034;

    public static final int dimcolor = 0x7f05006a;

    public static final int dividerGrey = 0x7f05006b;

    public static final int filterSubItem = 0x7f05006e;

    public static final int gray_400 = 0x7f050071;

    public static final int gray_600 = 0x7f050072;

    public static final int ic_launcher_background = 0x7f050075;

    public static final int light_blue_400 = 0x7f050076;

    public static final int light_blue_600 = 0x7f050077;

    public static final int light_gray = 0x7f050078;

    public static final int my_black = 0x7f0502cd;

    public static final int my_grey = 0x7f0502ce;

    public static final int purple_200 = 0x7f0502db;

    public static final int purple_500 = 0x7f0502dc;

    public static final int purple_700 = 0x7f0502dd;

    public static final int teal_200 = 0x7f0502ea;

    public static final int teal_700 = 0x7f0502eb;

    public static final int white = 0x7f0502f0;
  }

  public static final class dimen {
    private dimen() {}

    public static final int _30sdp = 0x7f060000;

    public static final int _60sdp = 0x7f060001;
  }

  public static final class drawable {
    private drawable() {}

    public static final int all_apps_list_background = 0x7f07007a;

    public static final int ams_logo_text = 0x7f07007b;

    public static final int app_icons = 0x7f07007c;

    public static final int app_logo900x419_1 = 0x7f07007d;

    public static final int app_logo900x419_2 = 0x7f07007e;

    public static final int app_logo900x419_3 = 0x7f07007f;

    public static final int buttonround = 0x7f07008b;

    public static final int chat_background = 0x7f07008c;

    public static final int checked = 0x7f07008d;

    public static final int circle = 0x7f07008e;

    public static final int close_background = 0x7f07008f;

    public static final int consent_button_background = 0x7f0700a3;

    public static final int consent_close_background = 0x7f0700a4;

    public static final int cross_light = 0x7f0700a5;

    public static final int custom_checkbox = 0x7f0700a6;

    public static final int custom_progress = 0x7f0700a7;

    public static final int dr_divider_line = 0x7f0700ad;

    public static final int edittextbackground = 0x7f0700ae;

    public static final int floating = 0x7f0700af;

    public static final int floatoptions = 0x7f0700b0;

    public static final int ic_appmysite = 0x7f0700b3;

    public static final int ic_arrow_next = 0x7f0700b7;

    public static final int ic_back_arrow = 0x7f0700b8;

    public static final int ic_backforward = 0x7f0700b9;

    public static final int ic_camera_webview = 0x7f0700ba;

    public static final int ic_close = 0x7f0700bd;

    public static final int ic_cross = 0x7f0700be;

    public static final int ic_crossnew = 0x7f0700bf;

    public static final int ic_dropdown = 0x7f0700c0;

    public static final int ic_elipse = 0x7f0700c1;

    public static final int ic_empty_settings = 0x7f0700c2;

    public static final int ic_facebook = 0x7f0700c3;

    public static final int ic_file_manager = 0x7f0700c4;

    public static final int ic_forward = 0x7f0700c5;

    public static final int ic_gallery_webview = 0x7f0700c6;

    public static final int ic_google = 0x7f0700c7;

    public static final int ic_group_5340 = 0x7f0700c8;

    public static final int ic_hamburg = 0x7f0700c9;

    public static final int ic_launcher_background = 0x7f0700cb;

    public static final int ic_launcher_foreground = 0x7f0700cc;

    public static final int ic_left_arrow = 0x7f0700cd;

    public static final int ic_my_apps = 0x7f0700d6;

    public static final int ic_plus_blue = 0x7f0700d9;

    public static final int ic_refresh = 0x7f0700da;

    public static final int ic_search = 0x7f0700db;

    public static final int ic_search_close = 0x7f0700dd;

    public static final int ic_settings = 0x7f0700de;

    public static final int ic_visibility_off = 0x7f0700df;

    public static final int img_no_post = 0x7f0700e0;

    public static final int img_placeholder = 0x7f0700e1;

    public static final int language_dialog_background = 0x7f0700e2;

    public static final int latestappicon = 0x7f0700e3;

    public static final int login_edittext_background = 0x7f0700e4;

    public static final int login_social_button_background = 0x7f0700e5;

    public static final int menu_filter = 0x7f0700fb;

    public static final int menu_filter_select = 0x7f0700fc;

    public static final int menu_grid = 0x7f0700fd;

    public static final int menu_grid_select = 0x7f0700fe;

    public static final int menu_list = 0x7f0700ff;

    public static final int menu_list_select = 0x7f070100;

    public static final int menu_search_close = 0x7f070101;

    public static final int menu_search_left = 0x7f070102;

    public static final int menu_sort = 0x7f070103;

    public static final int menu_sort_select = 0x7f070104;

    public static final int n_cross = 0x7f07012a;

    public static final int new_carticon = 0x7f07012c;

    public static final int new_searchicon = 0x7f07012d;

    public static final int no_internet = 0x7f07012e;

    public static final int page_indicator_selected = 0x7f07013c;

    public static final int page_indicator_unselected = 0x7f07013d;

    public static final int placeholder = 0x7f07013e;

    public static final int search_background = 0x7f070140;

    public static final int splash = 0x7f070142;

    public static final int unchecked = 0x7f070146;
  }

  public static final class font {
    private font() {}

    public static final int montserrat_light = 0x7f080000;

    public static final int montserrat_medium = 0x7f080001;

    public static final int montserrat_regular = 0x7f080002;

    public static final int poppinslight = 0x7f080003;

    public static final int poppinsmedium = 0x7f080004;

    public static final int poppinsregular = 0x7f080005;

    public static final int poppinssemibold = 0x7f080006;
  }

  public static final class id {
    private id() {}

    public static final int NoInternetText = 0x7f090007;

    public static final int _bottomdialog = 0x7f09000f;

    public static final int action_customAppWebViewFragment_to_menuFragment = 0x7f09003f;

    public static final int action_customAppWebViewFragment_to_settingsFragment = 0x7f090040;

    public static final int action_menuFragment_to_customAppWebViewFragment = 0x7f090043;

    public static final int action_menuFragment_to_settingsFragment = 0x7f090044;

    public static final int action_settingsFragment_to_customAppWebViewFragment = 0x7f09004a;

    public static final int action_settingsFragment_to_menuFragment = 0x7f09004b;

    public static final int ams_merge_app = 0x7f09005a;

    public static final int animation_view = 0x7f09005f;

    public static final int bottomNav = 0x7f090071;

    public static final int browser = 0x7f090078;

    public static final int btnApply = 0x7f09007e;

    public static final int btnDone = 0x7f09007f;

    public static final int btn_continue = 0x7f090083;

    public static final int btn_radio = 0x7f090084;

    public static final int btn_send = 0x7f090085;

    public static final int category_items_recycler2 = 0x7f09008d;

    public static final int center_guide = 0x7f090091;

    public static final int center_view = 0x7f090094;

    public static final int chatwebview = 0x7f090099;

    public static final int checkBoxItem = 0x7f09009a;

    public static final int consentView = 0x7f0900ac;

    public static final int container = 0x7f0900b1;

    public static final int custAllPagesView = 0x7f0900bb;

    public static final int custAllTagsView = 0x7f0900bc;

    public static final int custPagesView = 0x7f0900bd;

    public static final int customAppWebViewFragment = 0x7f0900bf;

    public static final int custom_webview = 0x7f0900c2;

    public static final int edt_drop_down = 0x7f0900ea;

    public static final int edt_email = 0x7f0900eb;

    public static final int edt_name = 0x7f0900ec;

    public static final int edt_password = 0x7f0900ed;

    public static final int edt_search = 0x7f0900ee;

    public static final int fragmentwebView = 0x7f09010a;

    public static final int grid_root = 0x7f090113;

    public static final int grid_view_items = 0x7f090114;

    public static final int home_container = 0x7f090120;

    public static final int icon_image = 0x7f090126;

    public static final int imageBack = 0x7f09012c;

    public static final int imageBackButton = 0x7f09012e;

    public static final int imageCross = 0x7f09012f;

    public static final int imageElipse = 0x7f090131;

    public static final int imageHamburger = 0x7f090132;

    public static final int imageRefresh = 0x7f090134;

    public static final int imageView6 = 0x7f090135;

    public static final int imageViewPager = 0x7f090136;

    public static final int image_bottom = 0x7f090137;

    public static final int image_card = 0x7f090138;

    public static final int image_center = 0x7f090139;

    public static final int image_top = 0x7f09013a;

    public static final int imageforward = 0x7f09013b;

    public static final int images_group = 0x7f09013d;

    public static final int img_all_apps = 0x7f09013e;

    public static final int img_app_icons = 0x7f09013f;

    public static final int img_app_logo = 0x7f090140;

    public static final int img_apps_menu = 0x7f090141;

    public static final int img_call = 0x7f090142;

    public static final int img_close = 0x7f090144;

    public static final int img_close_drawer = 0x7f090145;

    public static final int img_email = 0x7f090147;

    public static final int img_empty_settings = 0x7f090148;

    public static final int img_facebook = 0x7f090149;

    public static final int img_filter = 0x7f09014a;

    public static final int img_flag = 0x7f09014b;

    public static final int img_google = 0x7f09014d;

    public static final int img_grid = 0x7f09014e;

    public static final int img_grid_view = 0x7f09014f;

    public static final int img_icon = 0x7f090150;

    public static final int img_list = 0x7f090151;

    public static final int img_logo = 0x7f090152;

    public static final int img_no_blog = 0x7f090153;

    public static final int img_search = 0x7f090154;

    public static final int img_search_end = 0x7f090155;

    public static final int img_search_left = 0x7f090156;

    public static final int img_settings = 0x7f090158;

    public static final int img_share = 0x7f090159;

    public static final int img_sort = 0x7f09015a;

    public static final int iv_cross = 0x7f090165;

    public static final int iv_image = 0x7f090166;

    public static final int language_items_recycler = 0x7f09016a;

    public static final int language_root = 0x7f09016b;

    public static final int layout_categories = 0x7f09016e;

    public static final int layout_dialog_main = 0x7f090171;

    public static final int layout_feature = 0x7f090172;

    public static final int layout_grid = 0x7f090173;

    public static final int layout_latest = 0x7f090177;

    public static final int layout_oldest = 0x7f09017b;

    public static final int layout_search = 0x7f09017f;

    public static final int layout_tags = 0x7f090180;

    public static final int link = 0x7f09018a;

    public static final int ll_choosefile = 0x7f09018d;

    public static final int ll_choosephoto = 0x7f09018e;

    public static final int ll_choosevideo = 0x7f09018f;

    public static final int ll_takephoto = 0x7f090190;

    public static final int login_appmysite_logo = 0x7f090192;

    public static final int menuFragment = 0x7f0901b0;

    public static final int menu_items_recycler = 0x7f0901b2;

    public static final int menu_share_recycler = 0x7f0901b3;

    public static final int nav_graph = 0x7f0901d9;

    public static final int pager_dots = 0x7f0901fc;

    public static final int postCardView = 0x7f09020a;

    public static final int postDateView = 0x7f09020b;

    public static final int postDescView = 0x7f09020c;

    public static final int postImageView = 0x7f09020d;

    public static final int postListGridView1 = 0x7f09020f;

    public static final int postListGridView2 = 0x7f090210;

    public static final int progressBar = 0x7f090215;

    public static final int progress_bar = 0x7f090216;

    public static final int radio_button = 0x7f09021c;

    public static final int recycler_my_apps = 0x7f09021f;

    public static final int refresh = 0x7f090221;

    public static final int relateBack = 0x7f090222;

    public static final int relateClick = 0x7f090226;

    public static final int relateCross = 0x7f090228;

    public static final int relateHamburger = 0x7f09022b;

    public static final int relateOptions = 0x7f09022d;

    public static final int relateRefresh = 0x7f09022e;

    public static final int relate_backforward = 0x7f090232;

    public static final int relate_backicon = 0x7f090233;

    public static final int relate_froward = 0x7f090234;

    public static final int relateoptions = 0x7f090238;

    public static final int relativeComposeView = 0x7f090239;

    public static final int relativeFragment = 0x7f09023b;

    public static final int relativeToolbar = 0x7f09023d;

    public static final int relativeTop = 0x7f09023f;

    public static final int root = 0x7f090249;

    public static final int rootMain = 0x7f09024a;

    public static final int rootMainFilter = 0x7f09024b;

    public static final int root_view = 0x7f09024e;

    public static final int searchListRecycler = 0x7f09025c;

    public static final int settingView = 0x7f09027a;

    public static final int settingsFragment = 0x7f09027c;

    public static final int share = 0x7f09027d;

    public static final int share_view_line = 0x7f09027f;

    public static final int sidemenuView = 0x7f090286;

    public static final int simple_webview = 0x7f090287;

    public static final int statuscompose = 0x7f0902a8;

    public static final int swipeRefresh = 0x7f0902af;

    public static final int text_add = 0x7f0902c6;

    public static final int title_bar_chat = 0x7f0902d4;

    public static final int title_bar_filter = 0x7f0902d5;

    public static final int title_bar_filter_cat = 0x7f0902d6;

    public static final int title_bar_posts = 0x7f0902d8;

    public static final int title_bar_sort = 0x7f0902d9;

    public static final int toolBarHeading = 0x7f0902de;

    public static final int toolbar = 0x7f0902e0;

    public static final int top_card_view = 0x7f0902e3;

    public static final int top_guide = 0x7f0902e4;

    public static final int top_layout = 0x7f0902e5;

    public static final int top_view_line = 0x7f0902e6;

    public static final int translationText = 0x7f0902ef;

    public static final int tv_app_name = 0x7f0902f1;

    public static final int tv_menu_item_name = 0x7f0902f3;

    public static final int txt_app_id = 0x7f0902f6;

    public static final int txt_app_name = 0x7f0902f7;

    public static final int txt_app_name_grid = 0x7f0902f8;

    public static final int txt_call = 0x7f0902f9;

    public static final int txt_cat = 0x7f0902fa;

    public static final int txt_cat_name = 0x7f0902fb;

    public static final int txt_create = 0x7f0902fd;

    public static final int txt_email = 0x7f0902fe;

    public static final int txt_feat = 0x7f0902ff;

    public static final int txt_forgot_password = 0x7f090300;

    public static final int txt_forgot_password_desc = 0x7f090301;

    public static final int txt_forgot_password_head = 0x7f090302;

    public static final int txt_initializing = 0x7f090303;

    public static final int txt_language = 0x7f090304;

    public static final int txt_language_desc = 0x7f090305;

    public static final int txt_language_dialog_head = 0x7f090306;

    public static final int txt_latest = 0x7f090308;

    public static final int txt_login = 0x7f090309;

    public static final int txt_multi_site_country = 0x7f09030a;

    public static final int txt_multi_site_domain = 0x7f09030b;

    public static final int txt_multi_site_head = 0x7f09030c;

    public static final int txt_oldest = 0x7f09030d;

    public static final int txt_search = 0x7f09030e;

    public static final int txt_share = 0x7f09030f;

    public static final int txt_signup = 0x7f090310;

    public static final int txt_skip = 0x7f090313;

    public static final int txt_sub_cat = 0x7f090314;

    public static final int txt_sub_feat = 0x7f090315;

    public static final int txt_sub_latest = 0x7f090316;

    public static final int txt_sub_oldest = 0x7f090317;

    public static final int txt_sub_tags = 0x7f090318;

    public static final int txt_tags = 0x7f090319;

    public static final int txt_technology = 0x7f09031a;

    public static final int txt_terms = 0x7f09031b;

    public static final int txt_websites_to_apps = 0x7f09031c;

    public static final int viewProfile = 0x7f090323;

    public static final int website_to_app_desc = 0x7f09032d;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_auth = 0x7f0c001c;

    public static final int activity_chat_sdk = 0x7f0c001e;

    public static final int activity_empty = 0x7f0c001f;

    public static final int activity_gallery = 0x7f0c0020;

    public static final int activity_home = 0x7f0c0021;

    public static final int activity_main = 0x7f0c0022;

    public static final int all_apps_grid_background = 0x7f0c0024;

    public static final int apps_list_background = 0x7f0c0039;

    public static final int dialog_permission = 0x7f0c004d;

    public static final int drawer_layout = 0x7f0c004e;

    public static final int fragment_consent = 0x7f0c0051;

    public static final int fragment_custom_app_web_view = 0x7f0c0052;

    public static final int fragment_custom_chat = 0x7f0c0053;

    public static final int fragment_custom_web = 0x7f0c0054;

    public static final int fragment_filter = 0x7f0c0055;

    public static final int fragment_forget_password = 0x7f0c0056;

    public static final int fragment_getting_started = 0x7f0c0057;

    public static final int fragment_language = 0x7f0c0058;

    public static final int fragment_launch_screen = 0x7f0c0059;

    public static final int fragment_login = 0x7f0c005a;

    public static final int fragment_menu = 0x7f0c005b;

    public static final int fragment_multi_site = 0x7f0c005c;

    public static final int fragment_my_apps = 0x7f0c005d;

    public static final int fragment_pages_detail = 0x7f0c005e;

    public static final int fragment_pages_list = 0x7f0c005f;

    public static final int fragment_post_blog_list = 0x7f0c0060;

    public static final int fragment_post_category = 0x7f0c0061;

    public static final int fragment_post_filter_category = 0x7f0c0062;

    public static final int fragment_post_filter_tag = 0x7f0c0063;

    public static final int fragment_post_search = 0x7f0c0064;

    public static final int fragment_post_sort = 0x7f0c0065;

    public static final int fragment_post_tags = 0x7f0c0066;

    public static final int fragment_settings = 0x7f0c0067;

    public static final int fragment_signup = 0x7f0c0068;

    public static final int fragment_simple_web_view = 0x7f0c0069;

    public static final int fragment_splash = 0x7f0c006a;

    public static final int fragment_terms_and_conditions = 0x7f0c006b;

    public static final int language_confirmation_dialog = 0x7f0c006d;

    public static final int language_recycler_background = 0x7f0c006e;

    public static final int menu_category_filter = 0x7f0c0082;

    public static final int menu_gallery = 0x7f0c0083;

    public static final int menu_item_recycler_background2 = 0x7f0c0084;

    public static final int menu_post_grid = 0x7f0c0085;

    public static final int menu_post_list = 0x7f0c0086;

    public static final int menu_search_list = 0x7f0c0087;

    public static final int multi_site_background = 0x7f0c00a8;

    public static final int my_apps_recyclerview_background = 0x7f0c00a9;

    public static final int new_toolbar = 0x7f0c00aa;

    public static final int search_recycler_background = 0x7f0c00cb;
  }

  public static final class menu {
    private menu() {}

    public static final int web_menu = 0x7f0e0000;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 0x7f0f0000;

    public static final int ic_launcher_foreground = 0x7f0f0001;

    public static final int ic_launcher_round = 0x7f0f0002;
  }

  public static final class navigation {
    private navigation() {}

    public static final int nav_graph = 0x7f100000;
  }

  public static final class raw {
    private raw() {}

    public static final int animation = 0x7f120000;

    public static final int cloudflare = 0x7f120001;
  }

  public static final class string {
    private string() {}

    public static final int _skip = 0x7f130000;

    public static final int accept = 0x7f13001c;

    public static final int app_name = 0x7f13001e;

    public static final int chat_with_us = 0x7f130029;

    public static final int close_app = 0x7f13002b;

    public static final int com_crashlytics_android_build_id = 0x7f13002e;

    public static final int confirm = 0x7f130041;

    public static final int confirm_change = 0x7f130042;

    public static final int consent_head = 0x7f130043;

    public static final int consent_text = 0x7f130044;

    public static final int continu = 0x7f130045;

    public static final int create = 0x7f130048;

    public static final int create_account = 0x7f130049;

    public static final int create_an_account = 0x7f13004a;

    public static final int default_web_client_id = 0x7f13004d;

    public static final int email = 0x7f13004f;

    public static final int enter_your_email_to_receive_password_reset_instructions = 0x7f130050;

    public static final int featured = 0x7f13005b;

    public static final int forgot_password = 0x7f13005c;

    public static final int gcm_defaultSenderId = 0x7f13005d;

    public static final int get_started = 0x7f13005e;

    public static final int google_api_key = 0x7f13005f;

    public static final int google_app_id = 0x7f130060;

    public static final int google_crash_reporting_api_key = 0x7f130061;

    public static final int google_storage_bucket = 0x7f130062;

    public static final int hello_blank_fragment = 0x7f130063;

    public static final int i_m_a = 0x7f130065;

    public static final int initialise = 0x7f130069;

    public static final int language = 0x7f13006b;

    public static final int language_dialog_desc = 0x7f13006c;

    public static final int login = 0x7f130071;

    public static final int logout = 0x7f130072;

    public static final int multi_site = 0x7f1300d7;

    public static final int my_apps = 0x7f1300d8;

    public static final int name = 0x7f1300d9;

    public static final int ok = 0x7f1300ec;

    public static final int password = 0x7f1300ee;

    public static final int project_id = 0x7f1300f8;

    public static final int push_notifications = 0x7f1300f9;

    public static final int refresh = 0x7f1300fc;

    public static final int search = 0x7f130104;

    public static final int send = 0x7f13010a;

    public static final int settings = 0x7f13010b;

    public static final int sign_in = 0x7f13010e;

    public static final int sign_in_text = 0x7f13010f;

    public static final int site = 0x7f130110;

    public static final int skip = 0x7f130111;

    public static final int terms_and_conditions = 0x7f130116;

    public static final int terms_and_conditions_header = 0x7f130117;

    public static final int title_activity_demo = 0x7f130118;

    public static final int version = 0x7f13011b;

    public static final int web_choose_action = 0x7f13011c;

    public static final int web_choose_file = 0x7f13011d;

    public static final int web_chose_gallery = 0x7f13011e;

    public static final int web_copy = 0x7f13011f;

    public static final int web_link_copied = 0x7f130120;

    public static final int web_open = 0x7f130121;

    public static final int web_share = 0x7f130122;

    public static final int web_take_photo = 0x7f130123;

    public static final int website_to_app = 0x7f130124;

    public static final int website_to_app_desc = 0x7f130125;

    public static final int yes = 0x7f130126;
  }

  public static final class style {
    private style() {}

    public static final int Theme_CustomApp = 0x7f14023c;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 0x7f160000;

    public static final int data_extraction_rules = 0x7f160001;

    public static final int network_security_config = 0x7f160003;
  }
}
