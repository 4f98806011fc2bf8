package de.midario.derivative_calculator;

/**
 * These are string resource IDs. Each one uses the Android 0xPPTTEEEE layout: package byte 0x7f,
 * type byte 0x14, and a 16-bit entry index. For example, 0x7f140066 is entry 0x0066, which is 102.
 * They are compile-time constants, so the Java compiler inlines the values into the classes that
 * use them. Changing a value here does not reach a caller until that caller is recompiled.
 */
public final class R$string {
  /**
   * The entries run without gaps from index 0x66 to 0x105, which is 102 to 261, or 160 strings in
   * all. The indexes follow the names in plain ASCII order, with uppercase letters before
   * lowercase ones. That is why define_AboutLibraries comes before define_fastadapter. Adding,
   * removing or renaming a string in this range shifts the index of every string that sorts after
   * it. Code should therefore use the field, not the number.
   */
  public static final int define_AboutLibraries = 0x7f140066;
  public static final int define_fastadapter = 0x7f140067;
  /**
   * Apache_2_0, BSD_3_Clause, BSL_1_0 and MPL_2_0 sort ahead of asdkl and mit because of their
   * uppercase first letters. Keep this in mind when searching for a license entry by position.
   */
  public static final int define_license_Apache_2_0 = 0x7f140068;
  public static final int define_license_BSD_3_Clause = 0x7f140069;
  public static final int define_license_BSL_1_0 = 0x7f14006a;
  public static final int define_license_MPL_2_0 = 0x7f14006b;
  public static final int define_license_asdkl = 0x7f14006c;
  public static final int define_license_mit = 0x7f14006d;
  /**
   * The define_plu_ group starts at index 0x6e, directly after the last license entry at 0x6d. Its
   * entries keep the same ASCII ordering as the rest of the class.
   */
  public static final int define_plu_advobfuscator = 0x7f14006e;
  public static final int define_plu_androidx_activity__activity = 0x7f14006f;
  public static final int define_plu_androidx_activity__activity_ktx = 0x7f140070;
  public static final int define_plu_androidx_annotation__annotation = 0x7f140071;
  public static final int define_plu_androidx_annotation__annotation_experimental = 0x7f140072;
  public static final int define_plu_androidx_annotation__annotation_jvm = 0x7f140073;
  public static final int define_plu_androidx_appcompat__appcompat = 0x7f140074;
  public static final int define_plu_androidx_appcompat__appcompat_resources = 0x7f140075;
  public static final int define_plu_androidx_arch_core__core_common = 0x7f140076;
  public static final int define_plu_androidx_arch_core__core_runtime = 0x7f140077;
  public static final int define_plu_androidx_browser__browser = 0x7f140078;
  public static final int define_plu_androidx_cardview__cardview = 0x7f140079;
  public static final int define_plu_androidx_collection__collection = 0x7f14007a;
  public static final int define_plu_androidx_collection__collection_jvm = 0x7f14007b;
  public static final int define_plu_androidx_collection__collection_ktx = 0x7f14007c;
  public static final int define_plu_androidx_concurrent__concurrent_futures = 0x7f14007d;
  public static final int define_plu_androidx_constraintlayout__constraintlayout = 0x7f14007e;
  public static final int define_plu_androidx_constraintlayout__constraintlayout_core = 0x7f14007f;
  public static final int define_plu_androidx_coordinatorlayout__coordinatorlayout = 0x7f140080;
  public static final int define_plu_androidx_core__core = 0x7f140081;
  public static final int define_plu_androidx_core__core_ktx = 0x7f140082;
  public static final int define_plu_androidx_core__core_viewtree = 0x7f140083;
  public static final int define_plu_androidx_cursoradapter__cursoradapter = 0x7f140084;
  public static final int define_plu_androidx_customview__customview = 0x7f140085;
  public static final int define_plu_androidx_databinding__viewbinding = 0x7f140086;
  public static final int define_plu_androidx_documentfile__documentfile = 0x7f140087;
  public static final int define_plu_androidx_drawerlayout__drawerlayout = 0x7f140088;
  public static final int define_plu_androidx_dynamicanimation__dynamicanimation = 0x7f140089;
  public static final int define_plu_androidx_emoji2__emoji2 = 0x7f14008a;
  public static final int define_plu_androidx_emoji2__emoji2_views_helper = 0x7f14008b;
  public static final int define_plu_androidx_fragment__fragment = 0x7f14008c;
  public static final int define_plu_androidx_fragment__fragment_ktx = 0x7f14008d;
  public static final int define_plu_androidx_graphics__graphics_shapes = 0x7f14008e;
  public static final int define_plu_androidx_graphics__graphics_shapes_android = 0x7f14008f;
  public static final int define_plu_androidx_gridlayout__gridlayout = 0x7f140090;
  public static final int define_plu_androidx_interpolator__interpolator = 0x7f140091;
  public static final int define_plu_androidx_legacy__legacy_support_core_utils = 0x7f140092;
  public static final int define_plu_androidx_lifecycle__lifecycle_common = 0x7f140093;
  public static final int define_plu_androidx_lifecycle__lifecycle_common_java8 = 0x7f140094;
  public static final int define_plu_androidx_lifecycle__lifecycle_common_jvm = 0x7f140095;
  public static final int define_plu_androidx_lifecycle__lifecycle_livedata = 0x7f140096;
  public static final int define_plu_androidx_lifecycle__lifecycle_livedata_core = 0x7f140097;
  public static final int define_plu_androidx_lifecycle__lifecycle_livedata_core_ktx = 0x7f140098;
  public static final int define_plu_androidx_lifecycle__lifecycle_process = 0x7f140099;
  public static final int define_plu_androidx_lifecycle__lifecycle_runtime = 0x7f14009a;
  public static final int define_plu_androidx_lifecycle__lifecycle_runtime_android = 0x7f14009b;
  public static final int define_plu_androidx_lifecycle__lifecycle_runtime_ktx = 0x7f14009c;
  public static final int define_plu_androidx_lifecycle__lifecycle_runtime_ktx_android = 0x7f14009d;
  public static final int define_plu_androidx_lifecycle__lifecycle_service = 0x7f14009e;
  public static final int define_plu_androidx_lifecycle__lifecycle_viewmodel = 0x7f14009f;
  public static final int define_plu_androidx_lifecycle__lifecycle_viewmodel_android = 0x7f1400a0;
  public static final int define_plu_androidx_lifecycle__lifecycle_viewmodel_ktx = 0x7f1400a1;
  public static final int define_plu_androidx_lifecycle__lifecycle_viewmodel_savedstate = 0x7f1400a2;
  public static final int define_plu_androidx_lifecycle__lifecycle_viewmodel_savedstate_android = 0x7f1400a3;
  public static final int define_plu_androidx_loader__loader = 0x7f1400a4;
  public static final int define_plu_androidx_localbroadcastmanager__localbroadcastmanager = 0x7f1400a5;
  public static final int define_plu_androidx_navigation__navigation_common = 0x7f1400a6;
  public static final int define_plu_androidx_navigation__navigation_common_ktx = 0x7f1400a7;
  public static final int define_plu_androidx_navigation__navigation_fragment = 0x7f1400a8;
  public static final int define_plu_androidx_navigation__navigation_fragment_ktx = 0x7f1400a9;
  public static final int define_plu_androidx_navigation__navigation_runtime = 0x7f1400aa;
  public static final int define_plu_androidx_navigation__navigation_runtime_ktx = 0x7f1400ab;
  public static final int define_plu_androidx_preference__preference = 0x7f1400ac;
  public static final int define_plu_androidx_print__print = 0x7f1400ad;
  public static final int define_plu_androidx_privacysandbox_ads__ads_adservices = 0x7f1400ae;
  public static final int define_plu_androidx_privacysandbox_ads__ads_adservices_java = 0x7f1400af;
  public static final int define_plu_androidx_profileinstaller__profileinstaller = 0x7f1400b0;
  public static final int define_plu_androidx_recyclerview__recyclerview = 0x7f1400b1;
  public static final int define_plu_androidx_resourceinspection__resourceinspection_annotation = 0x7f1400b2;
  public static final int define_plu_androidx_savedstate__savedstate = 0x7f1400b3;
  public static final int define_plu_androidx_savedstate__savedstate_android = 0x7f1400b4;
  public static final int define_plu_androidx_savedstate__savedstate_ktx = 0x7f1400b5;
  public static final int define_plu_androidx_slidingpanelayout__slidingpanelayout = 0x7f1400b6;
  public static final int define_plu_androidx_startup__startup_runtime = 0x7f1400b7;
  public static final int define_plu_androidx_tracing__tracing = 0x7f1400b8;
  public static final int define_plu_androidx_transition__transition = 0x7f1400b9;
  public static final int define_plu_androidx_vectordrawable__vectordrawable = 0x7f1400ba;
  public static final int define_plu_androidx_vectordrawable__vectordrawable_animated = 0x7f1400bb;
  public static final int define_plu_androidx_versionedparcelable__versionedparcelable = 0x7f1400bc;
  /**
   * The digit 2, at 0x32, sorts before the underscore, at 0x5f. So viewpager2 takes 0x7f1400bd,
   * one below viewpager at 0x7f1400be, even though it reads like the longer name.
   */
  public static final int define_plu_androidx_viewpager2__viewpager2 = 0x7f1400bd;
  public static final int define_plu_androidx_viewpager__viewpager = 0x7f1400be;
  public static final int define_plu_androidx_webkit__webkit = 0x7f1400bf;
  public static final int define_plu_androidx_work__work_runtime = 0x7f1400c0;
  /**
   * Single-word names such as boost are not grouped apart from the longer dotted-style names. They
   * fall wherever their letters place them, here between androidx and com.
   */
  public static final int define_plu_boost = 0x7f1400c1;
  public static final int define_plu_com_github_keepsafe__relinker = 0x7f1400c2;
  public static final int define_plu_com_github_mikepenz_AboutLibraries__aboutlibraries = 0x7f1400c3;
  public static final int define_plu_com_github_mikepenz_AboutLibraries__aboutlibraries_core = 0x7f1400c4;
  public static final int define_plu_com_google_android_datatransport__transport_api = 0x7f1400c5;
  public static final int define_plu_com_google_android_datatransport__transport_backend_cct = 0x7f1400c6;
  public static final int define_plu_com_google_android_datatransport__transport_runtime = 0x7f1400c7;
  public static final int define_plu_com_google_android_gms__play_services_ads = 0x7f1400c8;
  public static final int define_plu_com_google_android_gms__play_services_ads_base = 0x7f1400c9;
  public static final int define_plu_com_google_android_gms__play_services_ads_identifier = 0x7f1400ca;
  public static final int define_plu_com_google_android_gms__play_services_ads_lite = 0x7f1400cb;
  public static final int define_plu_com_google_android_gms__play_services_appset = 0x7f1400cc;
  public static final int define_plu_com_google_android_gms__play_services_base = 0x7f1400cd;
  public static final int define_plu_com_google_android_gms__play_services_basement = 0x7f1400ce;
  public static final int define_plu_com_google_android_gms__play_services_measurement = 0x7f1400cf;
  public static final int define_plu_com_google_android_gms__play_services_measurement_api = 0x7f1400d0;
  public static final int define_plu_com_google_android_gms__play_services_measurement_base = 0x7f1400d1;
  public static final int define_plu_com_google_android_gms__play_services_measurement_impl = 0x7f1400d2;
  public static final int define_plu_com_google_android_gms__play_services_measurement_sdk = 0x7f1400d3;
  public static final int define_plu_com_google_android_gms__play_services_measurement_sdk_api = 0x7f1400d4;
  public static final int define_plu_com_google_android_gms__play_services_stats = 0x7f1400d5;
  public static final int define_plu_com_google_android_gms__play_services_tasks = 0x7f1400d6;
  public static final int define_plu_com_google_android_material__material = 0x7f1400d7;
  public static final int define_plu_com_google_android_play__core_common = 0x7f1400d8;
  public static final int define_plu_com_google_android_play__review = 0x7f1400d9;
  public static final int define_plu_com_google_android_ump__user_messaging_platform = 0x7f1400da;
  public static final int define_plu_com_google_code_findbugs__jsr305 = 0x7f1400db;
  public static final int define_plu_com_google_errorprone__error_prone_annotations = 0x7f1400dc;
  public static final int define_plu_com_google_firebase__firebase_analytics = 0x7f1400dd;
  public static final int define_plu_com_google_firebase__firebase_annotations = 0x7f1400de;
  public static final int define_plu_com_google_firebase__firebase_common = 0x7f1400df;
  public static final int define_plu_com_google_firebase__firebase_common_ktx = 0x7f1400e0;
  public static final int define_plu_com_google_firebase__firebase_components = 0x7f1400e1;
  public static final int define_plu_com_google_firebase__firebase_config_interop = 0x7f1400e2;
  public static final int define_plu_com_google_firebase__firebase_crashlytics = 0x7f1400e3;
  public static final int define_plu_com_google_firebase__firebase_crashlytics_ndk = 0x7f1400e4;
  public static final int define_plu_com_google_firebase__firebase_encoders = 0x7f1400e5;
  public static final int define_plu_com_google_firebase__firebase_encoders_json = 0x7f1400e6;
  public static final int define_plu_com_google_firebase__firebase_encoders_proto = 0x7f1400e7;
  public static final int define_plu_com_google_firebase__firebase_installations = 0x7f1400e8;
  public static final int define_plu_com_google_firebase__firebase_installations_interop = 0x7f1400e9;
  public static final int define_plu_com_google_firebase__firebase_measurement_connector = 0x7f1400ea;
  public static final int define_plu_com_google_firebase__firebase_sessions = 0x7f1400eb;
  public static final int define_plu_com_google_guava__failureaccess = 0x7f1400ec;
  public static final int define_plu_com_google_guava__guava = 0x7f1400ed;
  public static final int define_plu_com_google_guava__listenablefuture = 0x7f1400ee;
  public static final int define_plu_com_google_j2objc__j2objc_annotations = 0x7f1400ef;
  public static final int define_plu_com_mikepenz__fastadapter = 0x7f1400f0;
  public static final int define_plu_javax_inject__javax_inject = 0x7f1400f1;
  /**
   * jquery follows javax_inject because 'a' sorts before 'q' in the second character. The short
   * names that follow, through roboto, are likewise placed only by spelling.
   */
  public static final int define_plu_jquery = 0x7f1400f2;
  public static final int define_plu_materialshowcaseview = 0x7f1400f3;
  /**
   * materialshowcaseview precedes mathjax because 'e' sorts before 'h' at the fourth character,
   * and mathjax precedes mathquill on 'j' against 'q'.
   */
  public static final int define_plu_mathjax = 0x7f1400f4;
  public static final int define_plu_mathquill = 0x7f1400f5;
  public static final int define_plu_org_checkerframework__checker_qual = 0x7f1400f6;
  public static final int define_plu_org_jetbrains__annotations = 0x7f1400f7;
  public static final int define_plu_org_jetbrains_kotlin__kotlin_bom = 0x7f1400f8;
  public static final int define_plu_org_jetbrains_kotlin__kotlin_stdlib = 0x7f1400f9;
  public static final int define_plu_org_jetbrains_kotlin__kotlin_stdlib_jdk7 = 0x7f1400fa;
  public static final int define_plu_org_jetbrains_kotlin__kotlin_stdlib_jdk8 = 0x7f1400fb;
  public static final int define_plu_org_jetbrains_kotlinx__kotlinx_coroutines_android = 0x7f1400fc;
  public static final int define_plu_org_jetbrains_kotlinx__kotlinx_coroutines_bom = 0x7f1400fd;
  public static final int define_plu_org_jetbrains_kotlinx__kotlinx_coroutines_core = 0x7f1400fe;
  public static final int define_plu_org_jetbrains_kotlinx__kotlinx_coroutines_core_jvm = 0x7f1400ff;
  public static final int define_plu_org_jetbrains_kotlinx__kotlinx_coroutines_play_services = 0x7f140100;
  public static final int define_plu_org_jetbrains_kotlinx__kotlinx_serialization_bom = 0x7f140101;
  public static final int define_plu_org_jetbrains_kotlinx__kotlinx_serialization_core = 0x7f140102;
  public static final int define_plu_org_jetbrains_kotlinx__kotlinx_serialization_core_jvm = 0x7f140103;
  public static final int define_plu_org_jspecify__jspecify = 0x7f140104;
  /**
   * This is the last entry of the range, at index 0x105, which is 261. A new name that sorts after
   * roboto would take 0x7f140106, and one that sorts earlier would push roboto up by one.
   */
  public static final int define_plu_roboto = 0x7f140105;
}
