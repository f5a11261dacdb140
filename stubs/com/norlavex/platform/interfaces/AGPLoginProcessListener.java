package com.norlavex.platform.interfaces;

/** Stand-in for the publisher's platform SDK (not rebuilt here): the answers to eglsLogin. */
public interface AGPLoginProcessListener {
    void onTokenFailure();

    void onLoginProcess(int code, String token, String uid, String msg);

    void onLoginCancel();
}
