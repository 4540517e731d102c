/*
 * Binds a native library through JNA direct mapping and exposes one contract-version function plus
 * 596 checksum functions. Each checksum function returns a 16-bit value that the library reports
 * for one constructor, free function or method of its exported surface. The init block runs on
 * first access to any member. It registers every external declaration against the library, then
 * hands the object to uniffiCheckContractApiVersion, so every function here is bound before that
 * check can call any of them. No declaration takes arguments, so a call passes no parameters
 * across the boundary, and only the width of the return type affects what comes back.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Native

// Loads the native library and exposes the checksum functions used to verify
// that the methods we expect are present in the library.
// It's an error if we cannot load the library, or if we cannot verify the contract version.
internal object IntegrityCheckingUniffiLib {

    /**
     * Kotlin runs an object's init block once, under the JVM's class-initialization lock, the
     * first time any member is touched. Concurrent first callers therefore wait until both
     * registration and the contract check have finished. If either step throws, the first caller
     * sees ExceptionInInitializerError and every later access gets NoClassDefFoundError. The
     * object then stays unusable for the life of its class loader, with no retry path, so a
     * loading failure is permanent for that process.
     */
    init {
        // JNA direct mapping binds each external function of this class to the library symbol with
        // exactly the same name, so every Kotlin name here is a symbol contract. Renaming,
        // misspelling or dropping a segment changes which symbol is requested. Lookup happens for
        // all declarations during this one call, so a single name the library does not export
        // makes it throw UnsatisfiedLinkError, and then no function in the object is usable. The
        // name JNA loads is whatever findLibraryName returns for the given string.
        Native.register(IntegrityCheckingUniffiLib::class.java, findLibraryName("matrix_sdk_ffi"))
        // This call must stay after registration, because calling an external function before
        // Native.register has bound it throws UnsatisfiedLinkError. Passing this gives the check
        // the instance whose functions were just bound, including the contract-version function
        // declared next. If the call throws, the failure surfaces through the initialization
        // errors described above rather than at some later native call.
        uniffiCheckContractApiVersion(this)
    }

    /**
     * This is the only declaration returning Int; every other one returns Short. JNA reads the
     * native return at the width that the Kotlin return type names. Declaring this as Short, or a
     * checksum as Int, would therefore yield a different number from the one the library produced,
     * with no error raised at the call. Such a mismatch could pass registration, since JNA looks
     * functions up by name alone, and only show up as a wrong value later.
     */
    external fun ffi_matrix_sdk_ffi_uniffi_contract_version(): Int
    /**
     * These are fourteen constructor checksums: the fixed prefix, the segment constructor_, then a
     * key and a constructor name. Adjacent entries share the text up to the next underscore as
     * their key; for example, span_current, span_new and span_new_bridge_span group under span. A
     * Kotlin Short is signed, so a 16-bit value with its top bit set reads as negative. Compare a
     * result only with another Short, never with an Int literal written in unsigned form.
     */
    external fun uniffi_matrix_sdk_ffi_checksum_constructor_clientbuilder_new(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_constructor_mediasource_from_json(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_constructor_mediasource_from_url(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_constructor_qrcodedata_from_bytes(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_constructor_secretsbundlewithuserid_from_database(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_constructor_secretsbundlewithuserid_from_str(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_constructor_span_current(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_constructor_span_new(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_constructor_span_new_bridge_span(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_constructor_sqlitestorebuilder_new(): Short
    /**
     * The key timelineeventfilter appears only here, among the constructors. No method checksum
     * later in the list starts with it, so its four exclude and include constructors are
     * everything this object checks for that key.
     */
    external fun uniffi_matrix_sdk_ffi_checksum_constructor_timelineeventfilter_exclude(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_constructor_timelineeventfilter_exclude_event_types(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_constructor_timelineeventfilter_include(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_constructor_timelineeventfilter_include_event_types(): Short
    /**
     * These are twenty-six free-function checksums under the segment func_. They carry no key in
     * front of the name, so the whole tail is a single function name. For example,
     * matrix_to_user_permalink is one function, not something belonging to a key called matrix.
     * The same reading applies to every entry up to the first method_ entry.
     */
    external fun uniffi_matrix_sdk_ffi_checksum_func_content_without_relation_from_message(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_func_create_caption_edit(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_func_database_contains_secrets_bundle(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_func_enable_sentry_logging(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_func_gen_transaction_id(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_func_generate_webview_url(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_func_get_element_call_required_permissions(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_func_init_platform(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_func_is_room_alias_format_valid(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_func_json_string_contains_secrets_bundle(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_func_log_event(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_func_make_widget_driver(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_func_matrix_to_room_alias_permalink(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_func_matrix_to_user_permalink(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_func_message_event_content_from_html(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_func_message_event_content_from_html_as_emote(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_func_message_event_content_from_markdown(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_func_message_event_content_from_markdown_as_emote(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_func_message_event_content_new(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_func_new_virtual_element_call_widget(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_func_parse_matrix_entity_from(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_func_reload_tracing_file_writer(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_func_room_alias_name_from_room_display_name(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_func_sdk_git_sha(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_func_suggested_power_level_for_role(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_func_suggested_role_for_power_level(): Short
    /**
     * Method checksums start here and run to the end of the object, 556 in all: 596 checksums
     * minus the 14 constructor and 26 function entries. Each name is the segment method_, a key,
     * then the method name. For example, accountdatalistener_on_change splits into
     * accountdatalistener and on_change. A key with only one entry still needs its export, because
     * Native.register has no notion of an optional symbol.
     */
    external fun uniffi_matrix_sdk_ffi_checksum_method_accountdatalistener_on_change(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_backupstatelistener_on_update(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_backupsteadystatelistener_on_update(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_beaconinfolistener_on_update(): Short
    /**
     * Here call is the whole method name. The same member appears under five more keys further
     * down: identitystatuschangelistener, ignoreduserslistener, knockrequestslistener,
     * roominfolistener and typingnotificationslistener. Each of those is a distinct symbol even
     * though the method part is identical.
     */
    external fun uniffi_matrix_sdk_ffi_checksum_method_calldeclinelistener_call(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_checkcodesender_send(): Short
    /**
     * The client key holds the largest run in the list, 110 checksums. Lookup is by exact name, so
     * names that look alike are independent symbols. For example, get_dm_room and get_dm_rooms
     * need separate exports, as do get_room and get_room_preview_from_room_id. A symbol whose name
     * is a prefix of a declared name never satisfies it.
     */
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_abort_oauth_auth(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_account_data(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_account_url(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_add_recent_emoji(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_available_sliding_sync_versions(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_avatar_url(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_await_room_remote_echo(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_cached_avatar_url(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_can_deactivate_account(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_clear_caches(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_create_room(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_custom_login_with_jwt(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_deactivate_account(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_delete_pusher(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_device_id(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_display_name(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_enable_all_send_queues(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_enable_automatic_backpagination(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_enable_send_queue_upload_progress(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_encryption(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_fetch_media_preview_config(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_get_dm_room(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_get_dm_rooms(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_get_invite_avatars_display_policy(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_get_max_media_upload_size(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_get_media_content(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_get_media_file(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_get_media_preview_display_policy(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_get_media_thumbnail(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_get_notification_settings(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_get_profile(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_get_recent_emojis(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_get_recently_visited_rooms(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_get_room(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_get_room_preview_from_room_alias(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_get_room_preview_from_room_id(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_get_session_verification_controller(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_get_store_sizes(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_get_url(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_homeserver(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_homeserver_capabilities(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_homeserver_login_details(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_ignore_user(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_ignored_users(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_is_livekit_rtc_supported(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_is_login_with_qr_code_supported(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_is_report_room_api_supported(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_is_room_alias_available(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_join_room_by_id(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_join_room_by_id_or_alias(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_knock(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_login(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_login_with_email(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_login_with_oauth_callback(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_logout(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_mark_all_rooms_as_read(): Short
    /**
     * The grant and plain variants of the QR-code login handler are separate symbols. Removing one
     * declaration unbinds only that name and leaves the other bound and checked.
     */
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_new_grant_login_with_qr_code_handler(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_new_login_with_qr_code_handler(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_notification_client(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_observe_account_data_event(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_observe_room_account_data_event(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_optimize_stores(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_pause(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_register_notification_handler(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_remove_avatar(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_request_openid_token(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_reset_supported_versions(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_reset_well_known(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_resolve_room_alias(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_restore_session(): Short
    /**
     * Entries are in ASCII order of symbol name, which is why restore_session_with follows
     * restore_session: a longer name with the same start sorts after the shorter one. Order has no
     * effect on binding, because JNA resolves each declaration by its name. It only decides where
     * a new entry sits in the list.
     */
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_restore_session_with(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_resume(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_room_alias_exists(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_room_directory_search(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_rooms(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_search_messages(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_search_users(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_server(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_server_vendor_info(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_session(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_set_account_data(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_set_avatar_url(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_set_delegate(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_set_display_name(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_set_invite_avatars_display_policy(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_set_media_preview_display_policy(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_set_media_retention_policy(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_set_pusher(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_set_utd_delegate(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_sliding_sync_version(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_space_service(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_start_sso_login(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_subscribe_to_duplicate_key_upload_errors(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_subscribe_to_ignored_users(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_subscribe_to_media_preview_config(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_subscribe_to_own_beacon_info_updates(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_subscribe_to_room_info(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_subscribe_to_send_queue_status(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_subscribe_to_send_queue_updates(): Short
    /**
     * sync_once_v2 and sync_v2 include the v2 suffix as part of the symbol. No unsuffixed sync
     * checksum is declared under client, so registration asks the library only for the suffixed
     * names.
     */
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_sync_once_v2(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_sync_service(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_sync_v2(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_tile_server(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_track_recently_visited_room(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_unignore_user(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_upload_avatar(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_upload_media(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_url_for_oauth(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_user_id(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_client_user_id_server_name(): Short
    /**
     * These are twenty-nine clientbuilder checksums. The key begins with client but is a separate
     * key, and it sorts after every client_ entry. The reason is that the underscore in client_
     * has code 0x5F, which is below 0x62, the letter b. They sit alongside the clientbuilder_new
     * constructor checksum near the top of the list.
     */
    external fun uniffi_matrix_sdk_ffi_checksum_method_clientbuilder_add_root_certificates(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_clientbuilder_auto_enable_backups(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_clientbuilder_auto_enable_cross_signing(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_clientbuilder_backup_download_strategy(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_clientbuilder_build(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_clientbuilder_cross_process_lock_config(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_clientbuilder_decryption_settings(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_clientbuilder_disable_automatic_token_refresh(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_clientbuilder_disable_built_in_root_certificates(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_clientbuilder_disable_ssl_verification(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_clientbuilder_dm_room_definition(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_clientbuilder_enable_content_scanner(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_clientbuilder_enable_share_history_on_invite(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_clientbuilder_homeserver_url(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_clientbuilder_in_memory_store(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_clientbuilder_proxy(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_clientbuilder_request_config(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_clientbuilder_room_key_recipient_strategy(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_clientbuilder_server_name(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_clientbuilder_server_name_or_homeserver_url(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_clientbuilder_session_paths(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_clientbuilder_set_session_delegate(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_clientbuilder_sliding_sync_version_builder(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_clientbuilder_sqlite_store(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_clientbuilder_system_is_memory_constrained(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_clientbuilder_threads_enabled(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_clientbuilder_user_agent(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_clientbuilder_username(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_clientbuilder_with_search_index_store(): Short
    /**
     * clientdelegate and clientsessiondelegate each contribute two checksums. Their long method
     * names, such as retrieve_session_from_keychain, are matched character for character like any
     * shorter name.
     */
    external fun uniffi_matrix_sdk_ffi_checksum_method_clientdelegate_did_receive_auth_error(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_clientdelegate_on_background_task_error_report(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_clientsessiondelegate_retrieve_session_from_keychain(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_clientsessiondelegate_save_session_in_keychain(): Short
    /**
     * duplicatekeyuploaderrorlistener and enablerecoveryprogresslistener each contribute a single
     * checksum. The one-entry case binds and fails exactly like a large group: a missing export
     * stops registration for the whole object.
     */
    external fun uniffi_matrix_sdk_ffi_checksum_method_duplicatekeyuploaderrorlistener_on_duplicate_key_upload_error(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_enablerecoveryprogresslistener_on_update(): Short
    /**
     * These are twenty-three encryption checksums. recover and recover_and_reset are unrelated
     * symbols as far as lookup is concerned, even though one name extends the other. Likewise,
     * backup_state and backup_state_listener, or recovery_state and recovery_state_listener, each
     * need their own export.
     */
    external fun uniffi_matrix_sdk_ffi_checksum_method_encryption_backup_exists_on_server(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_encryption_backup_state(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_encryption_backup_state_listener(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_encryption_curve25519_key(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_encryption_disable_recovery(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_encryption_ed25519_key(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_encryption_enable_backups(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_encryption_enable_recovery(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_encryption_has_devices_to_verify_against(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_encryption_import_secrets_bundle(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_encryption_is_last_device(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_encryption_recover(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_encryption_recover_and_fix_backup(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_encryption_recover_and_reset(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_encryption_recovery_state(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_encryption_recovery_state_listener(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_encryption_reset_identity(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_encryption_reset_recovery_key(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_encryption_user_identity(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_encryption_verification_state(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_encryption_verification_state_listener(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_encryption_wait_for_backup_upload_steady_state(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_encryption_wait_for_e2ee_initialization_tasks(): Short
    /**
     * Three QR-login progress listener keys appear in this stretch:
     * generatedqrloginprogresslistener, grantgeneratedqrloginprogresslistener and
     * grantqrloginprogresslistener. A fourth, qrloginprogresslistener, appears further down. Each
     * has one on_update checksum and binds as its own symbol.
     */
    external fun uniffi_matrix_sdk_ffi_checksum_method_generatedqrloginprogresslistener_on_update(): Short
    /**
     * globalsearchiterator_next_events shares its method name with roomsearchiterator_next_events
     * further down. Because the key is part of the symbol, the two bind separately.
     */
    external fun uniffi_matrix_sdk_ffi_checksum_method_globalsearchiterator_next_events(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_grantgeneratedqrloginprogresslistener_on_update(): Short
    /**
     * grantloginwithqrcodehandler has generate and scan, the same two method names that
     * loginwithqrcodehandler has further down. The grant prefix is fused into the key without an
     * underscore, so these four names are all distinct.
     */
    external fun uniffi_matrix_sdk_ffi_checksum_method_grantloginwithqrcodehandler_generate(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_grantloginwithqrcodehandler_scan(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_grantqrloginprogresslistener_on_update(): Short
    /**
     * Eight homeservercapabilities checksums are followed by six for homeserverlogindetails.
     * thirdparty in can_change_thirdparty_ids is one word in the symbol. Writing it as third_party
     * in a declaration would request a different name.
     */
    external fun uniffi_matrix_sdk_ffi_checksum_method_homeservercapabilities_can_change_avatar(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_homeservercapabilities_can_change_displayname(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_homeservercapabilities_can_change_password(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_homeservercapabilities_can_change_thirdparty_ids(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_homeservercapabilities_can_get_login_token(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_homeservercapabilities_extended_profile_fields(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_homeservercapabilities_forgets_room_when_leaving(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_homeservercapabilities_refresh(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_homeserverlogindetails_sliding_sync_version(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_homeserverlogindetails_supported_oauth_prompts(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_homeserverlogindetails_supports_oauth_login(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_homeserverlogindetails_supports_password_login(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_homeserverlogindetails_supports_sso_login(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_homeserverlogindetails_url(): Short
    /**
     * identityresethandle contributes three checksums: auth_type, cancel and reset.
     * identitystatuschangelistener follows with one, sorting after it because r precedes s.
     */
    external fun uniffi_matrix_sdk_ffi_checksum_method_identityresethandle_auth_type(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_identityresethandle_cancel(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_identityresethandle_reset(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_identitystatuschangelistener_call(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_ignoreduserslistener_call(): Short
    /**
     * inreplytodetails has both event and event_id. The shorter name sorts first and binds
     * independently of the longer one.
     */
    external fun uniffi_matrix_sdk_ffi_checksum_method_inreplytodetails_event(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_inreplytodetails_event_id(): Short
    /**
     * knockrequestactions contributes four checksums. decline and decline_and_ban are separate
     * symbols, so each must be exported for registration to succeed.
     */
    external fun uniffi_matrix_sdk_ffi_checksum_method_knockrequestactions_accept(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_knockrequestactions_decline(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_knockrequestactions_decline_and_ban(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_knockrequestactions_mark_as_seen(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_knockrequestslistener_call(): Short
    /**
     * lazytimelineitemprovider contributes five checksums, from contains_only_emojis to
     * latest_json. All five must be exported together with the rest of the list.
     */
    external fun uniffi_matrix_sdk_ffi_checksum_method_lazytimelineitemprovider_contains_only_emojis(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_lazytimelineitemprovider_debug_info(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_lazytimelineitemprovider_get_send_handle(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_lazytimelineitemprovider_get_shields(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_lazytimelineitemprovider_latest_json(): Short
    /**
     * leavespacehandle has leave and rooms. Next come the livelocationslistener and
     * livelocationsobserver keys with one checksum each, and these two keys differ only in their
     * last word.
     */
    external fun uniffi_matrix_sdk_ffi_checksum_method_leavespacehandle_leave(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_leavespacehandle_rooms(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_livelocationslistener_on_update(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_livelocationsobserver_subscribe(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_loginwithqrcodehandler_generate(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_loginwithqrcodehandler_scan(): Short
    /**
     * mediafilehandle has path and persist. The two mediasource method checksums that follow pair
     * with the from_json and from_url constructor checksums listed earlier.
     */
    external fun uniffi_matrix_sdk_ffi_checksum_method_mediafilehandle_path(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_mediafilehandle_persist(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_mediapreviewconfiglistener_on_change(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_mediasource_to_json(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_mediasource_url(): Short
    /**
     * notificationclient has get_notification, get_notifications and get_room. get_room also
     * exists under the client key, but the key segment makes it a different symbol.
     */
    external fun uniffi_matrix_sdk_ffi_checksum_method_notificationclient_get_notification(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_notificationclient_get_notifications(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_notificationclient_get_room(): Short
    /**
     * These are twenty-two notificationsettings checksums. Getter and setter pairs such as
     * is_call_enabled and set_call_enabled are independent symbols. Registration accepts either
     * one alone as long as each declared name is exported.
     */
    external fun uniffi_matrix_sdk_ffi_checksum_method_notificationsettings_can_homeserver_push_encrypted_event_to_device(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_notificationsettings_can_push_encrypted_event_to_device(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_notificationsettings_contains_keywords_rules(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_notificationsettings_get_default_room_notification_mode(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_notificationsettings_get_raw_push_rules(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_notificationsettings_get_room_notification_settings(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_notificationsettings_get_rooms_with_user_defined_rules(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_notificationsettings_get_user_defined_room_notification_mode(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_notificationsettings_is_call_enabled(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_notificationsettings_is_invite_for_me_enabled(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_notificationsettings_is_room_mention_enabled(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_notificationsettings_is_user_mention_enabled(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_notificationsettings_restore_default_room_notification_mode(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_notificationsettings_set_call_enabled(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_notificationsettings_set_custom_push_rule(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_notificationsettings_set_default_room_notification_mode(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_notificationsettings_set_delegate(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_notificationsettings_set_invite_for_me_enabled(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_notificationsettings_set_room_mention_enabled(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_notificationsettings_set_room_notification_mode(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_notificationsettings_set_user_mention_enabled(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_notificationsettings_unmute_room(): Short
    /**
     * notificationsettingsdelegate sorts after every notificationsettings_ entry because the
     * underscore has a lower code than the letter d. Its single checksum is settings_did_change.
     */
    external fun uniffi_matrix_sdk_ffi_checksum_method_notificationsettingsdelegate_settings_did_change(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_paginationstatuslistener_on_update(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_progresswatcher_transmission_progress(): Short
    /**
     * qrcodedata has four method checksums, including to_bytes, which mirrors the from_bytes
     * constructor checksum near the top. The lone qrloginprogresslistener entry follows.
     */
    external fun uniffi_matrix_sdk_ffi_checksum_method_qrcodedata_base_url(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_qrcodedata_intent(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_qrcodedata_server_name(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_qrcodedata_to_bytes(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_qrloginprogresslistener_on_update(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_recoverystatelistener_on_update(): Short
    /**
     * The room key holds the second largest run, 101 checksums. Like the client group, it contains
     * many names that extend one another, and each is looked up on its own.
     */
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_active_members_count(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_active_room_call_participants(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_alternative_aliases(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_apply_power_level_changes(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_avatar_url(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_ban_user(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_canonical_alias(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_clear_composer_draft(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_clear_event_cache_storage(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_decline_call(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_discard_room_key(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_display_name(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_edit(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_enable_encryption(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_enable_send_queue(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_encryption_state(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_fetch_thread_subscription(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_forget(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_get_power_levels(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_get_room_visibility(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_has_active_room_call(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_heroes(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_id(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_ignore_device_trust_and_resend(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_ignore_user(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_invite_user_by_id(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_invited_members_count(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_inviter(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_is_direct(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_is_encrypted(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_is_public(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_is_send_queue_enabled(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_is_space(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_join(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_joined_members_count(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_kick_user(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_latest_encryption_state(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_latest_event(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_leave(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_live_locations_observer(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_load_composer_draft(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_load_or_fetch_event(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_mark_as_fully_read_unchecked(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_mark_as_read(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_matrix_to_event_permalink(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_matrix_to_permalink(): Short
    /**
     * room_member, room_member_avatar_url, room_member_display_name and
     * room_member_with_sender_info all sit under the room key. They are four separate method
     * symbols whose names begin with member.
     */
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_member(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_member_avatar_url(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_member_display_name(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_member_with_sender_info(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_members(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_members_no_sync(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_membership(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_own_user_id(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_predecessor_room(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_preview_room(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_publish_room_alias_in_room_directory(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_raw_name(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_redact(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_remove_avatar(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_remove_room_alias_from_room_directory(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_report_content(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_report_room(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_reset_power_levels(): Short
    /**
     * room_room_events_debug_string is the room key followed by the method
     * room_events_debug_string. Removing the repeated word from the declaration would request a
     * different symbol.
     */
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_room_events_debug_string(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_room_info(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_save_composer_draft(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_search_messages(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_send_live_location(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_send_raw(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_send_state_event_raw(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_set_is_favourite(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_set_is_low_priority(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_set_name(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_set_own_member_display_name(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_set_thread_subscription(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_set_topic(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_set_unread_flag(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_start_live_location_share(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_stop_live_location_share(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_subscribe_to_call_decline_events(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_subscribe_to_identity_status_changes(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_subscribe_to_knock_requests(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_subscribe_to_room_info_updates(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_subscribe_to_send_queue_updates(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_subscribe_to_typing_notifications(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_successor_room(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_suggested_role_for_user(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_thread_list_service(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_timeline(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_timeline_with_configuration(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_topic(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_typing_notice(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_unban_user(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_update_canonical_alias(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_update_history_visibility(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_update_join_rules(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_update_power_levels_for_users(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_update_room_visibility(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_upload_avatar(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_room_withdraw_verification_and_resend(): Short
    /**
     * roomaccountdatalistener comes after every room_ entry because the underscore (0x5F) sorts
     * below the letter a (0x61). Other keys that start with room follow the same rule.
     */
    external fun uniffi_matrix_sdk_ffi_checksum_method_roomaccountdatalistener_on_change(): Short
    /**
     * roomdirectorysearch contributes five checksums, and the roomdirectorysearchentrieslistener
     * key adds one more. Next, roominfolistener adds a single call checksum.
     */
    external fun uniffi_matrix_sdk_ffi_checksum_method_roomdirectorysearch_is_at_last_page(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_roomdirectorysearch_loaded_pages(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_roomdirectorysearch_next_page(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_roomdirectorysearch_results(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_roomdirectorysearch_search(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_roomdirectorysearchentrieslistener_on_update(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_roominfolistener_call(): Short
    /**
     * roomlist has three checksums and roomlistdynamicentriescontroller has three more:
     * add_one_page, reset_to_one_page and set_filter. roomlistentrieslistener follows with one.
     */
    external fun uniffi_matrix_sdk_ffi_checksum_method_roomlist_entries_with_dynamic_adapters(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_roomlist_loading_state(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_roomlist_room(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_roomlistdynamicentriescontroller_add_one_page(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_roomlistdynamicentriescontroller_reset_to_one_page(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_roomlistdynamicentriescontroller_set_filter(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_roomlistentrieslistener_on_update(): Short
    /**
     * roomlistentrieswithdynamicadaptersresult, one of the longest keys, has two checksums,
     * controller and entries_stream. roomlistloadingstatelistener follows with one.
     */
    external fun uniffi_matrix_sdk_ffi_checksum_method_roomlistentrieswithdynamicadaptersresult_controller(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_roomlistentrieswithdynamicadaptersresult_entries_stream(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_roomlistloadingstatelistener_on_update(): Short
    /**
     * roomlistservice contributes five checksums. Its two listener keys,
     * roomlistservicestatelistener and roomlistservicesyncindicatorlistener, follow with one each.
     */
    external fun uniffi_matrix_sdk_ffi_checksum_method_roomlistservice_all_rooms(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_roomlistservice_room(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_roomlistservice_state(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_roomlistservice_subscribe_to_rooms(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_roomlistservice_sync_indicator(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_roomlistservicestatelistener_on_update(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_roomlistservicesyncindicatorlistener_on_update(): Short
    /**
     * roommembersiterator has len and next_chunk. roommessageeventcontentwithoutrelation follows
     * with its single with_mentions checksum.
     */
    external fun uniffi_matrix_sdk_ffi_checksum_method_roommembersiterator_len(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_roommembersiterator_next_chunk(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_roommessageeventcontentwithoutrelation_with_mentions(): Short
    /**
     * These are twenty-one roompowerlevels checksums. Nine begin with can_own_user_ and nine with
     * can_user_, over the same nine actions, and events, user_power_levels and values complete the
     * group. can_own_user_ban sorts before can_user_ban because o precedes u.
     */
    external fun uniffi_matrix_sdk_ffi_checksum_method_roompowerlevels_can_own_user_ban(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_roompowerlevels_can_own_user_invite(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_roompowerlevels_can_own_user_kick(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_roompowerlevels_can_own_user_pin_unpin(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_roompowerlevels_can_own_user_redact_other(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_roompowerlevels_can_own_user_redact_own(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_roompowerlevels_can_own_user_send_message(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_roompowerlevels_can_own_user_send_state(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_roompowerlevels_can_own_user_trigger_room_notification(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_roompowerlevels_can_user_ban(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_roompowerlevels_can_user_invite(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_roompowerlevels_can_user_kick(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_roompowerlevels_can_user_pin_unpin(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_roompowerlevels_can_user_redact_other(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_roompowerlevels_can_user_redact_own(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_roompowerlevels_can_user_send_message(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_roompowerlevels_can_user_send_state(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_roompowerlevels_can_user_trigger_room_notification(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_roompowerlevels_events(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_roompowerlevels_user_power_levels(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_roompowerlevels_values(): Short
    /**
     * roompreview contributes five checksums: forget, info, inviter, leave and
     * own_membership_details. Several of these method names also appear under the room key, as
     * distinct symbols.
     */
    external fun uniffi_matrix_sdk_ffi_checksum_method_roompreview_forget(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_roompreview_info(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_roompreview_inviter(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_roompreview_leave(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_roompreview_own_membership_details(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_roomsearchiterator_next_events(): Short
    /**
     * secretsbundlewithuserid has one method checksum, contains_backup_key. It pairs with the
     * from_database and from_str constructor checksums listed earlier.
     */
    external fun uniffi_matrix_sdk_ffi_checksum_method_secretsbundlewithuserid_contains_backup_key(): Short
    /**
     * sendattachmentjoinhandle and sendgalleryjoinhandle each have cancel and join, and sendhandle
     * has abort and try_resend. These six names bind independently of one another.
     */
    external fun uniffi_matrix_sdk_ffi_checksum_method_sendattachmentjoinhandle_cancel(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_sendattachmentjoinhandle_join(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_sendgalleryjoinhandle_cancel(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_sendgalleryjoinhandle_join(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_sendhandle_abort(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_sendhandle_try_resend(): Short
    /**
     * Three send-queue keys follow, each with a single checksum: sendqueuelistener,
     * sendqueueroomerrorlistener and sendqueueroomupdatelistener.
     */
    external fun uniffi_matrix_sdk_ffi_checksum_method_sendqueuelistener_on_update(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_sendqueueroomerrorlistener_on_error(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_sendqueueroomupdatelistener_on_update(): Short
    /**
     * sessionverificationcontroller contributes nine checksums. The list moves from
     * accept_verification_request to start_sas_verification in alphabetical order.
     */
    external fun uniffi_matrix_sdk_ffi_checksum_method_sessionverificationcontroller_accept_verification_request(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_sessionverificationcontroller_acknowledge_verification_request(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_sessionverificationcontroller_approve_verification(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_sessionverificationcontroller_cancel_verification(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_sessionverificationcontroller_decline_verification(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_sessionverificationcontroller_request_device_verification(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_sessionverificationcontroller_request_user_verification(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_sessionverificationcontroller_set_delegate(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_sessionverificationcontroller_start_sas_verification(): Short
    /**
     * sessionverificationcontrollerdelegate contributes seven checksums, all beginning with did_.
     * It sorts after the controller key because the underscore after controller comes before the
     * letter d.
     */
    external fun uniffi_matrix_sdk_ffi_checksum_method_sessionverificationcontrollerdelegate_did_accept_verification_request(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_sessionverificationcontrollerdelegate_did_cancel(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_sessionverificationcontrollerdelegate_did_fail(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_sessionverificationcontrollerdelegate_did_finish(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_sessionverificationcontrollerdelegate_did_receive_verification_data(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_sessionverificationcontrollerdelegate_did_receive_verification_request(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_sessionverificationcontrollerdelegate_did_start_sas_verification(): Short
    /**
     * sessionverificationemoji contributes two checksums, description and symbol. Only those two
     * method names are requested for this key.
     */
    external fun uniffi_matrix_sdk_ffi_checksum_method_sessionverificationemoji_description(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_sessionverificationemoji_symbol(): Short
    /**
     * spaceroomlist contributes eight checksums, three of them subscribe_to_ variants. Its three
     * listener keys follow with one on_update each.
     */
    external fun uniffi_matrix_sdk_ffi_checksum_method_spaceroomlist_paginate(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_spaceroomlist_pagination_state(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_spaceroomlist_reset(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_spaceroomlist_rooms(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_spaceroomlist_space(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_spaceroomlist_subscribe_to_pagination_state_updates(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_spaceroomlist_subscribe_to_room_update(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_spaceroomlist_subscribe_to_space_updates(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_spaceroomlistentrieslistener_on_update(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_spaceroomlistpaginationstatelistener_on_update(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_spaceroomlistspacelistener_on_update(): Short
    /**
     * spaceservice contributes eleven checksums. The spaceservicejoinedspaceslistener and
     * spaceservicespacefilterslistener keys follow with one each.
     */
    external fun uniffi_matrix_sdk_ffi_checksum_method_spaceservice_add_child_to_space(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_spaceservice_editable_spaces(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_spaceservice_get_space_room(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_spaceservice_joined_parents_of_child(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_spaceservice_leave_space(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_spaceservice_remove_child_from_space(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_spaceservice_space_filters(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_spaceservice_space_room_list(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_spaceservice_subscribe_to_space_filters(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_spaceservice_subscribe_to_top_level_joined_spaces(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_spaceservice_top_level_joined_spaces(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_spaceservicejoinedspaceslistener_on_update(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_spaceservicespacefilterslistener_on_update(): Short
    /**
     * span has three method checksums: enter, exit and is_none. Together with its three
     * constructor checksums, that makes six symbols requested for this key.
     */
    external fun uniffi_matrix_sdk_ffi_checksum_method_span_enter(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_span_exit(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_span_is_none(): Short
    /**
     * sqlitestorebuilder contributes six checksums, which pair with its new constructor checksum.
     * system_is_memory_constrained appears here and under clientbuilder; because the keys differ,
     * the two names bind separately.
     */
    external fun uniffi_matrix_sdk_ffi_checksum_method_sqlitestorebuilder_cache_size(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_sqlitestorebuilder_journal_size_limit(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_sqlitestorebuilder_key(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_sqlitestorebuilder_passphrase(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_sqlitestorebuilder_pool_max_size(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_sqlitestorebuilder_system_is_memory_constrained(): Short
    /**
     * ssohandler has finish and url. Like every other entry, they are requested by exact name
     * during the single registration call.
     */
    external fun uniffi_matrix_sdk_ffi_checksum_method_ssohandler_finish(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_ssohandler_url(): Short
    /**
     * synclistenerv2 carries v2 fused into the key with no underscore, whereas client spells
     * sync_v2 with one. Each declaration has to match the library's form exactly.
     */
    external fun uniffi_matrix_sdk_ffi_checksum_method_synclistenerv2_on_update(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_syncnotificationlistener_on_notification(): Short
    /**
     * syncservice contributes five checksums, from expire_sessions to stop, and syncservicebuilder
     * contributes five more. syncservicestateobserver follows with one.
     */
    external fun uniffi_matrix_sdk_ffi_checksum_method_syncservice_expire_sessions(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_syncservice_room_list_service(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_syncservice_start(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_syncservice_state(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_syncservice_stop(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_syncservicebuilder_finish(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_syncservicebuilder_with_offline_mode(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_syncservicebuilder_with_room_list_connection_id(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_syncservicebuilder_with_room_list_timeline_limit(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_syncservicebuilder_with_share_pos(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_syncservicestateobserver_on_update(): Short
    /**
     * taskhandle has cancel and is_finished. The two threadlist listener keys that follow have one
     * on_update checksum each.
     */
    external fun uniffi_matrix_sdk_ffi_checksum_method_taskhandle_cancel(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_taskhandle_is_finished(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_threadlistentrieslistener_on_update(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_threadlistpaginationstatelistener_on_update(): Short
    /**
     * threadlistservice contributes six checksums, two of them subscribe_to_ variants.
     * threadsummary follows with latest_event and num_replies.
     */
    external fun uniffi_matrix_sdk_ffi_checksum_method_threadlistservice_items(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_threadlistservice_paginate(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_threadlistservice_pagination_state(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_threadlistservice_reset(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_threadlistservice_subscribe_to_items_updates(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_threadlistservice_subscribe_to_pagination_state_updates(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_threadsummary_latest_event(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_threadsummary_num_replies(): Short
    /**
     * These are thirty timeline checksums. The send family (send, send_audio, send_file,
     * send_gallery, send_image, send_location, send_poll_response, send_read_receipt, send_reply,
     * send_video, send_voice_message) shares a prefix but needs one export per name.
     */
    external fun uniffi_matrix_sdk_ffi_checksum_method_timeline_add_listener(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_timeline_create_message_content(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_timeline_create_poll(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_timeline_edit(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_timeline_end_poll(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_timeline_fetch_details_for_event(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_timeline_fetch_members(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_timeline_get_event_timeline_item_by_event_id(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_timeline_latest_event_id(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_timeline_load_reply_details(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_timeline_mark_as_read(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_timeline_paginate_backwards(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_timeline_paginate_forwards(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_timeline_pin_event(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_timeline_redact_event(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_timeline_retry_decryption(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_timeline_send(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_timeline_send_audio(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_timeline_send_file(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_timeline_send_gallery(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_timeline_send_image(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_timeline_send_location(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_timeline_send_poll_response(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_timeline_send_read_receipt(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_timeline_send_reply(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_timeline_send_video(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_timeline_send_voice_message(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_timeline_subscribe_to_back_pagination_status(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_timeline_toggle_reaction(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_timeline_unpin_event(): Short
    /**
     * timelineevent contributes five checksums and timelineitem four, and timelinelistener follows
     * with one. timelineevent sorts before timelineitem because e precedes i.
     */
    external fun uniffi_matrix_sdk_ffi_checksum_method_timelineevent_content(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_timelineevent_event_id(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_timelineevent_sender_id(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_timelineevent_thread_root_event_id(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_timelineevent_timestamp(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_timelineitem_as_event(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_timelineitem_as_virtual(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_timelineitem_fmt_debug(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_timelineitem_unique_id(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_timelinelistener_on_update(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_typingnotificationslistener_call(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_unabletodecryptdelegate_on_utd(): Short
    /**
     * unreadnotificationscount contributes three checksums: has_notifications, highlight_count and
     * notification_count. All three must be exported together with the rest of the list.
     */
    external fun uniffi_matrix_sdk_ffi_checksum_method_unreadnotificationscount_has_notifications(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_unreadnotificationscount_highlight_count(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_unreadnotificationscount_notification_count(): Short
    /**
     * useridentity contributes six checksums, including is_verified and was_previously_verified,
     * which bind as two unrelated names. verificationstatelistener follows with one.
     */
    external fun uniffi_matrix_sdk_ffi_checksum_method_useridentity_has_verification_violation(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_useridentity_is_verified(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_useridentity_master_key(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_useridentity_pin(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_useridentity_was_previously_verified(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_useridentity_withdraw_verification(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_verificationstatelistener_on_update(): Short
    /**
     * Three widget keys close the list: widgetcapabilitiesprovider with one checksum, widgetdriver
     * with one, and widgetdriverhandle with recv and send.
     */
    external fun uniffi_matrix_sdk_ffi_checksum_method_widgetcapabilitiesprovider_acquire_capabilities(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_widgetdriver_run(): Short
    external fun uniffi_matrix_sdk_ffi_checksum_method_widgetdriverhandle_recv(): Short
    /**
     * This is the last declaration, so the surface this object binds is exactly the 596 checksum
     * names plus the contract version. Any library symbol not named here is neither bound nor
     * reachable through this object, whatever else the library exports.
     */
    external fun uniffi_matrix_sdk_ffi_checksum_method_widgetdriverhandle_send(): Short
}
