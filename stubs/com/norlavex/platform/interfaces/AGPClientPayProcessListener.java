package com.norlavex.platform.interfaces;

/** Stand-in for the publisher's platform SDK (not rebuilt here): the answers to eglsPay. */
public interface AGPClientPayProcessListener {
    void onClientPayFinish();

    void onClientPayError();

    void onClientPayCancel();
}
