package com.milato.ddmall.dapay;

/**
 * Callback run when a pay call succeeds, carrying an errorId code.
 */
public interface OnDDPaySuccessListener {
	/**
	 * 调用成功回调
	 * @param errorId
	 */
    void onSuccess(int errorId);
}
