package com.unity3d.player;

import android.util.Log;

/** Stand-in for the Unity engine (not rebuilt here): it logs what would reach the game's scripts. */
public class UnityPlayer {
    /**
     * Unlike Unity, which calls the named method on the named GameObject, this stub only logs.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("UnityPlayer", gameObject + "." + method + ": " + message);
    }
}
