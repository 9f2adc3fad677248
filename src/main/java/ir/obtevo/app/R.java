package ir.obtevo.app;

public final class R {
    private R() {
    }

    public static final class color {
        public static int black = 2131034145;
        public static int purple_200 = 2131034313;
        public static int purple_500 = 2131034314;
        public static int purple_700 = 2131034315;
        public static int teal_200 = 2131034329;
        public static int teal_700 = 2131034330;
        public static int white = 2131034335;

        private color() {
        }
    }

    public static final class drawable {
        public static int ic_launcher_background = 2131165308;

        private drawable() {
        }
    }

    public static final class id {
        public static int renderer = 2131231014;

        private id() {
        }
    }

    public static final class layout {
        public static int main_renderer = 2131427372;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131492864;
        public static int ic_launcher_foreground = 2131492865;
        public static int ic_launcher_round = 2131492866;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131689500;
        public static int gcm_defaultSenderId = 2131689532;
        public static int google_api_key = 2131689533;
        public static int google_app_id = 2131689534;
        public static int google_crash_reporting_api_key = 2131689535;
        public static int google_storage_bucket = 2131689536;
        public static int project_id = 2131689595;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_Tavana = 2131755472;

        private style() {
        }
    }
}
