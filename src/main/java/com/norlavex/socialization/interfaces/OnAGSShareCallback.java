/*
 * Callback through which AGSHelper reports each share result; subchannel is an index into its
 * share channel list.
 */
package com.norlavex.socialization.interfaces;

/**
 * @ClassName: OnAGSShareCallback <br/>
 * @Description: 分享結果回傳: code 0 分享, 1 失敗, 2 取消; subchannel 為分享channel的序號, 沒有時為 -1 <br/>
 */
public interface OnAGSShareCallback {
	void onShare(int code, int subchannel, String msg);
}
