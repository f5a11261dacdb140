package com.norlavex.platform.interfaces;

/** Stand-in for the publisher's platform SDK (not rebuilt here): the answer to initSDK. */
public interface AGPInitProcessListener {
    void onInitSDK(int code, String msg);
}
