package com.obtalor.jjxd.resources;

/**
 * Wrapper class for resource IDs.<br>
 * 组件SDK需要用到资源文件时的申明地方
 */
public final class R {

    private R() {
    }

    /**
     * Wrapper class for resource IDs and references for extended jar modules.
     */
    public static final class xml {
        private xml() {
        }

        public static final int network_security_config = 0x7f060003;
        public static final int ywfile_paths = 0x7f060005;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int icon = 0x7f020074;
    }
}
