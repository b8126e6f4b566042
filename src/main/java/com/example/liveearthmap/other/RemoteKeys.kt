/*
 * Keeps process-wide mutable settings in one singleton: numeric ad frequency values, per-placement
 * ad selector strings, an app-open ad unit id, a splash size choice and price strings. Each var
 * holds the default shown until some caller reassigns it.
 */
package com.example.liveearthmap.other

object RemoteKeys {

    var admobAdsFrequency = 0
    var appLovinAdsFrequency = 0

    var adsBreak = 0

    var is_app_open_show = "am"

    var direct_open = ""
    var appOpenId = "ca-app-pub-0000000000000000/0000000000"

    var lem_dashbanner_new = "am"
    var main_banner = "am"
    var radio_banner = "am"
    var radio_player_banner = "am"

    var lem_splash_inter_new = "am"
    var lem_top_inter = "am"
    var lem_explore_inter = "am"
    var lem_cam_inter = "am"
    var lem_radio_inter = "am"
    var lem_address_inter = "am"
    var lem_save_inter = "am"
    var lem_wonders_inter = "am"
    var lem_altitude_inter = "am"
    var lem_weather_inter = "am"
    var lem_speedometer_inter = "am"
    var lem_compass_inter = "am"
    var lem_premium_exit_inter_new = "am"

    var lem_splash_native_new = "am"
    var lem_dash_native_new = "am_hctr"
    var lem_permission_native_new = "am"
    var lem_radio_native_new = "am"
    var lem_livecam_native_new = "am"
    var lem_saveaddress_native_new = "am"
    var lem_wonderlist_native_new = "am"
    var lem_wonderdetail_native_new = "am"
    var lem_weather_native_new = "am"
    var language_native = "am"
    var exit_native = "am"

    var splash_native_size = "small"

    /**
     * These two are read-only; admobHctr equals the default of lem_dash_native_new, so a
     * comparison with it matches until that field is reassigned.
     */
    val admobHctr = "am_hctr"
    val admobLctr = "am_lctr"



    var monthlyPrice = ""
    var yearlyPrice = ""
    var oneTimePrice = ""
    var on_billing_screen = "yes"

}
