package com.normebex.audioclip;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int clip_background = 2130968792;
        public static final int clip_clipsMinSecond = 2130968793;
        public static final int clip_clipsOverColor = 2130968794;
        public static final int clip_endId = 2130968795;
        public static final int clip_point_color = 2130968796;
        public static final int clip_point_width = 2130968797;
        public static final int clip_progressHeight = 2130968798;
        public static final int clip_startId = 2130968799;
        public static final int clip_waveformColor = 2130968800;

        private attr() {
        }
    }

    public static final class drawable {
        public static final int cut_rect_left2_remove = 2131230987;
        public static final int ic_end_clips = 2131231166;
        public static final int ic_start_clips = 2131231191;
        public static final int img_graduation = 2131231234;

        private drawable() {
        }
    }

    public static final class string {
        public static final int app_name = 2131886152;

        private string() {
        }
    }

    public static final class styleable {
        public static final int ClipsFrameLayout_clip_background = 0;
        public static final int ClipsFrameLayout_clip_clipsMinSecond = 1;
        public static final int ClipsFrameLayout_clip_clipsOverColor = 2;
        public static final int ClipsFrameLayout_clip_endId = 3;
        public static final int ClipsFrameLayout_clip_point_color = 4;
        public static final int ClipsFrameLayout_clip_point_width = 5;
        public static final int ClipsFrameLayout_clip_progressHeight = 6;
        public static final int ClipsFrameLayout_clip_startId = 7;
        public static final int ClipsFrameLayout_clip_waveformColor = 8;
        public static final int[] ClipsFrameLayout = new int[]{2130968792, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797, 2130968798, 2130968799, 2130968800};

        private styleable() {
        }
    }
}
