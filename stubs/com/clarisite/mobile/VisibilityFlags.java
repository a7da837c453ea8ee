// Stand-in for Glassbox's VisibilityFlags (how a sensitive view is hidden in recordings).
package com.clarisite.mobile;

public final class VisibilityFlags {
    public enum TouchMode { Unmasked, Masked, Disabled }

    private final TouchMode touchMode;
    private final boolean omitAnalytics;

    private VisibilityFlags(TouchMode touchMode, boolean omitAnalytics) {
        this.touchMode = touchMode;
        this.omitAnalytics = omitAnalytics;
    }

    public static VisibilityFlagsBuilder builder() {
        return new VisibilityFlagsBuilder();
    }

    public TouchMode getTouchState() {
        return touchMode;
    }

    public boolean isOmitAnalytics() {
        return omitAnalytics;
    }

    public static final class VisibilityFlagsBuilder {
        private TouchMode touchMode = TouchMode.Masked;
        private boolean omitAnalytics;

        public VisibilityFlagsBuilder touchMode(TouchMode touchMode) {
            this.touchMode = touchMode;
            return this;
        }

        public VisibilityFlagsBuilder omitAnalytics() {
            omitAnalytics = true;
            return this;
        }

        public VisibilityFlags build() {
            return new VisibilityFlags(touchMode, omitAnalytics);
        }
    }
}
