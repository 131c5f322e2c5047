package com.solsatra.android.ANMP.GloftPTHM;

public enum PopUpsManager$ViewState{
		E_VS_UNDEFINED(-1),
		E_VS_NOT_DOWNLOAD(0),
		E_VS_INVISIBLE(1),
		E_VS_VISIBLE(2);

		private final int code;

		private PopUpsManager$ViewState(int code) {
			this.code = code;
		}

		public final int getCode() {
			return this.code;
		}
}
