/*
 * Exposes app-wide switches and tuning values. Each property is backed by a Boolean, Long or
 * String feature from the injected delegate, under a fixed key and with a fallback default. Some
 * defaults are built from the constructor's build-type arguments. Two methods combine a stored
 * flag with build-type and debug-mode checks, so callers of those two get a broader answer than
 * the raw property gives. Every delegate is created while the object is built, before the init
 * block stores the constructor arguments into fields.
 */
package com.application.zomato.app

import com.zomato.feature.ZomatoFeatureDelegate

/**
 * The defaultEnabled argument becomes the fallback for several flags. isDebugBuild is read as a
 * parameter during property setup, while the matching fields are only filled in later by the init
 * block.
 */
class FeatureFlags(delegate: ZomatoFeatureDelegate, isDebugBuild: Boolean, defaultEnabled: Boolean, isTestBuild: Boolean) {
    /**
     * Assigned only in the init block, which runs after every delegated property above it has been
     * set up. Any initializer that read this field instead of the parameter would see false.
     */
    private val isDebugBuild: Boolean

    private val isTestBuild: Boolean

    /**
     * When the delegate has no value for this key, the result follows the constructor's
     * defaultEnabled rather than a fixed literal.
     */
    val isVernacStringsEnabled: Boolean by delegate.BooleanFeature("vernac_strings_enabled_v2", defaultEnabled)

    val isDynamicLoaderMessagesEnabled: Boolean by delegate.BooleanFeature("v2_is_dynamic_loader_msg_enabled", defaultEnabled)

    val shouldEnableSizeDrivenImageLoading: Boolean by delegate.BooleanFeature("should_enable_size_driven_image_loading", true)

    val shouldLogoutIfUserIsEmpty: Boolean by delegate.BooleanFeature("should_logout_if_user_is_empty", false)

    val isDynamicOAuthRenewTokenFlowEnabled: Boolean by delegate.BooleanFeature("use_dynamic_oauth_token_renew_flow_v2", true)

    val dynamicOAuthRenewTokenFlowShouldLogoutUser: Boolean by delegate.BooleanFeature("use_logout_user_dynamic_oauth_token_renew_flow_v2", false)

    val shouldRetryFailedRequestsWithFallbackToken: Boolean by delegate.BooleanFeature("should_retry_failed_requests_with_fallback_token_v2", true)

    /**
     * The default is one string holding two hosts separated by a comma, so any reader has to split
     * it itself.
     */
    val dynamicRenewTokenSupportedHosts: String by delegate.StringFeature("dynamic_renew_token_supported_hosts_v2", "api.service.example,apibeta.service.example")

    val shouldDismissProgressDialogAfterLogin: Boolean by delegate.BooleanFeature("should_dismiss_progress_dialog_after_login", false)

    val shouldSendOAuthRefreshTokenInAllApiCalls: Boolean by delegate.BooleanFeature("should_send_oauth_refresh_token_in_all_api_calls_v2", true)

    val shouldShowSavedOrdersAndBookings: Boolean by delegate.BooleanFeature("should_show_saved_orders_and_bookings", true)

    val showPeriodicNotificationsInactiveUsersInterval: Long by delegate.LongFeature("show_periodic_notifications_inactive_users_interval_v2", Long.MAX_VALUE)

    val showPeriodicBackgroundNotificationsInterval: Long by delegate.LongFeature("show_periodic_background_notifications_interval", 1)

    /**
     * Private, with no reader in this class.
     */
    private val percentageJankReportingUserbase: Long by delegate.LongFeature("percentage_jank_reporting_userbase", 0)

    val isAerobarCallsOptimisationV1Enabled: Boolean by delegate.BooleanFeature("is_aerobar_calls_optimisation_v1_enabled", false)

    /**
     * The default is the text of an empty JSON object rather than an empty string.
     */
    val inAppUpdatePayload: String by delegate.StringFeature("dynamic_in_app_update_payload", "{}")

    val shouldUseLoginCookieJarV2: Boolean by delegate.BooleanFeature("should_use_login_cookie_jar_v2", true)

    val isDynamicSplashSupportEnabled: Boolean by delegate.BooleanFeature("is_dynamic_splash_support_tracking_enabled", defaultEnabled)

    val isDynamicAppUpdateEnabled: Boolean by delegate.BooleanFeature("is_dynamic_app_update_enabled", true)

    val flexibleAppUpdateReminderInterval: Long by delegate.LongFeature("flexible_app_update_reminder_interval", 7)

    val shouldShowNotifPermissionFullScreen: Boolean by delegate.BooleanFeature("should_show_notification_permission_full_screen_dialog", true)

    /**
     * Private, with no reader in this class.
     */
    private val filterUserOnModuloForNotificationScreen: Long by delegate.LongFeature("user_id_filter_by_modulo_for_notification_permission_screen", 1)

    val shouldEnableImageRequestOptimizationWithLayoutParams: Boolean by delegate.BooleanFeature("should_enable_image_request_optimization_with_layout_params", false)

    val shouldSendLocationMetaDataAsEventHeader: Boolean by delegate.BooleanFeature("should_send_location_metadata_event_header", false)

    val notificationPermissionAppOpenCount: Long by delegate.LongFeature("notification_permission_app_open_count", 2L)

    val isAutoSuggestionCatalogFlowEnabled: Boolean by delegate.BooleanFeature("is_auto_suggestion_catalog_flow_enabled", false)

    val shouldTriggerWebViewFallbackForSupport: Boolean by delegate.BooleanFeature("should_trigger_fallback_web_view_for_support", true)

    val shouldUseGenericFormActivityV2: Boolean by delegate.BooleanFeature("should_use_generic_form_activity_v2", false)

    val shouldUseUserDetailsApi: Boolean by delegate.BooleanFeature("should_use_user_details_api", true)

    val shouldAddDataAndTypeInShareIntent: Boolean by delegate.BooleanFeature("should_add_data_and_type_in_share_intent", false)

    val glideDiskCacheStrategy: Long by delegate.LongFeature("glide_disk_cache_strategy_id", 4)

    val glideDiskCacheSize: Long by delegate.LongFeature("glide_disk_cache_size", -1)

    /**
     * The three cache-size tiers default to 250, 150 and 100, falling from high to low.
     */
    val glideDiskCacheSizeHigh: Long by delegate.LongFeature("glide_disk_cache_size_high", 250L)

    val glideDiskCacheSizeAverage: Long by delegate.LongFeature("glide_disk_cache_size_average", 150L)

    val glideDiskCacheSizeLow: Long by delegate.LongFeature("glide_disk_cache_size_low", 100L)

    val imageSizeLimit: Long by delegate.LongFeature("media_size_limit_image", 500)

    val videoSizeLimit: Long by delegate.LongFeature("media_size_limit_video", 15)

    /**
     * The raw remote value. Callers should go through shouldLogMediaSizeErrors(), which also turns
     * on in debug mode.
     */
    private val shouldLogMediaSizeErrors: Boolean by delegate.BooleanFeature("should_log_media_size_errors", false)

    val detectArCoreFunctionalityInBg: Boolean by delegate.BooleanFeature("should_detect_ar_core_functionality_in_bg", true)

    /**
     * Keeps the delegate that was passed in, so other code can read further features from it.
     */
    val delegate: ZomatoFeatureDelegate

    /**
     * The fallback is computed once while the object is built. It calls
     * shouldLogMediaSizeErrors(), which is safe only because the property at 85 is declared, and
     * so set up, earlier. For example, in debug mode the default becomes true even when the
     * media-size flag is false.
     */
    val shouldUseCustomExoDataSource: Boolean by delegate.BooleanFeature("should_use_custom_exo_datasource", shouldLogMediaSizeErrors())

    val sendClevertapUserProfileDelayMs: Long by delegate.LongFeature("send_clevertap_user_profile_delay_ms", 0)

    val percentageEnableCustomExoCacheDataSource: Long by delegate.LongFeature("should_use_custom_exo_cache_datasource", 0)

    val shouldEnableHorizontalListOverlayOptimisation: Boolean by delegate.BooleanFeature("should_enable_horizontal_list_overlay_optimisation", false)

    val percentageEnableMqttBg2FgLogicalChangesV2: Long by delegate.LongFeature("enable_percentage_mqtt_bg_to_fg_logic_v2", 0)

    /**
     * The fallback is true in a debug build even when defaultEnabled is false. For example,
     * isDebugBuild=true and defaultEnabled=false gives a default of true.
     */
    val isNetworkKitIntegrationInAuthEnabled: Boolean by delegate.BooleanFeature("should_enable_network_kit_integration_in_auth", isDebugBuild || defaultEnabled)

    val jumboNodeSize: Long by delegate.LongFeature("jumbo_node_size_for_sync", 50L)

    val shouldDisableJumboLogs: Boolean by delegate.BooleanFeature("should_disable_jumbo_logs", false)

    val shouldRunNavigateToHomeOnUIThread: Boolean by delegate.BooleanFeature("should_run_navigate_to_home_on_ui_thread", true)

    val photoCakePollingTimeoutMs: Long by delegate.LongFeature("photo_cake_polling_timeout_ms", 10_000L)

    val useImageLoaderForPhotoCakePreview: Boolean by delegate.BooleanFeature("use_image_loader_for_photo_cake_preview", true)

    val shouldShowPriceOnAerobar: Boolean by delegate.BooleanFeature("should_show_price_on_aerobar", false)

    val shouldEnableDynamicAppIcon: Boolean by delegate.BooleanFeature("should_enable_dynamic_app_icon", false)

    val shouldFlattenMenuGroupsDuringFetching: Boolean by delegate.BooleanFeature("should_flatten_menu_groups", true)

    val shouldOpenDirectDeeplinkHomeResCardClick: Boolean by delegate.BooleanFeature("should_open_direct_deeplink_home_res_card_click", true)

    val shouldUseMapStylesV2: Boolean by delegate.BooleanFeature("crystal_map_style_v2_enabled", false)

    /**
     * Copies the constructor arguments into the fields declared without initializers. Because it
     * is textually last, it runs after all delegates above.
     */
    init {
        this.delegate = delegate
        this.isDebugBuild = isDebugBuild
        this.isTestBuild = isTestBuild
    }

    // Debug and test builds always get the dynamic app icon
    fun shouldEnableDynamicAppIcon(): Boolean {
        // Returns true as soon as any one source says yes. A release, non-test, non-debug-mode
        // build therefore gets only the remote value, while any other build gets true whatever the
        // flag holds.
        return shouldEnableDynamicAppIcon || isDebugBuild || isTestBuild || CommonLib.isDebugMode()
    }

    /**
     * Debug mode forces media-size logging on. Because of this, the default at 91 also changes
     * with debug mode.
     */
    fun shouldLogMediaSizeErrors(): Boolean {
        return shouldLogMediaSizeErrors || CommonLib.isDebugMode()
    }

    companion object
}
