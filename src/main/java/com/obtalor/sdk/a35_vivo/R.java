package com.obtalor.sdk.a35_vivo;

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
	}

	public static final class string {

		private string() {
		}

		public static final int app_name = 2131558400;

	}

	public static final class layout {
		private layout() {
		}

		public static final int jsdk_base_tips_dialog = 0x7f04001d;
	}

	public static final class id {
		private id() {
		}

		public static final int ltpay_header = 0x7f090010;
		public static final int tips_body = 0x7f090047;
		public static final int tips_button = 0x7f090048;
		public static final int tips_colse = 0x7f090049;
		public static final int tips_title = 0x7f09004a;

	}

	public static final class drawable {
		private drawable() {
		}

		public static final int jsdk_base_tips_board = 0x7f020079;
		public static final int jsdk_base_tips_close = 0x7f02007a;

	}
}
