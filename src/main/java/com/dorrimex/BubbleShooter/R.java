package com.dorrimex.BubbleShooter;

public final class R {

    private R() {
    }

    public static final class array {
        public static int com_google_firebase_crashlytics_build_ids_arch = 0x7f030000;
        public static int com_google_firebase_crashlytics_build_ids_build_id = 0x7f030001;
        public static int com_google_firebase_crashlytics_build_ids_lib = 0x7f030002;

        private array() {
        }
    }

    public static final class drawable {
        public static int app_adaptive_icon = 0x7f08005c;
        public static int app_notification_icon = 0x7f08005d;
        public static int unity_static_splash = 0x7f0801d6;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static int app_icon = 0x7f0e0000;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 0x7f100022;
        public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f100038;
        public static int default_web_client_id = 0x7f100063;
        public static int facebook_app_id = 0x7f100076;
        public static int facebook_client_token = 0x7f100077;
        public static int fb_login_protocol_scheme = 0x7f10007b;
        public static int game_view_content_description = 0x7f10007d;
        public static int gcm_defaultSenderId = 0x7f10007e;
        public static int google_api_key = 0x7f10007f;
        public static int google_app_id = 0x7f100080;
        public static int google_crash_reporting_api_key = 0x7f100081;
        public static int google_play_app_id = 0x7f100082;
        public static int google_storage_bucket = 0x7f100083;
        public static int project_id = 0x7f1000c5;

        private string() {
        }
    }

    public static final class style {
        public static int BaseUnityTheme = 0x7f1100a3;

        private style() {
        }
    }

    public static final class xml {
        public static int network_security_config = 0x7f130003;
        public static int provider_paths = 0x7f130004;

        private xml() {
        }
    }
}
