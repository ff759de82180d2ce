package fr.valvara.amogus;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int black = 0x7f020002;
        public static int purple_200 = 0x7f020007;
        public static int purple_500 = 0x7f020008;
        public static int purple_700 = 0x7f020009;
        public static int teal_200 = 0x7f02000a;
        public static int teal_700 = 0x7f02000b;
        public static int white = 0x7f02000e;
    }

    public static final class dimen {
        private dimen() {}

        public static int padding_medium = 0x7f030016;
    }

    public static final class drawable {
        private drawable() {}

        public static int ic_cloud_download_24 = 0x7f040006;
        public static int ic_launcher_background = 0x7f040007;
        public static int ic_launcher_foreground = 0x7f040008;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 0x7f080000;
        public static int ic_launcher_foreground = 0x7f080001;
        public static int ic_launcher_round = 0x7f080002;
    }

    public static final class string {
        private string() {}

        public static int app_name = 0x7f090001;
        public static int enter_count_text = 0x7f09000e;
        public static int enter_number_text = 0x7f09000f;
        public static int generate_text = 0x7f090010;
        public static int number_text = 0x7f09004e;
    }

    public static final class style {
        private style() {}

        public static int Theme_Amogus = 0x7f0a000a;
    }

    public static final class xml {
        private xml() {}

        public static int backup_rules = 0x7f0c0000;
        public static int data_extraction_rules = 0x7f0c0001;
    }
}
