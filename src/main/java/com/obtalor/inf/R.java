package com.obtalor.inf;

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
	public static final class string {

		private string() {
		}

		public static final int app_name = 2131558400;
	}
}
