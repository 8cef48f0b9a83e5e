package com.facebook.jni;

/**
 * Stand-in for fbjni's HybridData (the maker's library, which needs its own native lib): the holder
 * of a Java object's native peer. Here the peer is a plain number handed out by the engine
 * stand-in; resetNative frees it, once.
 */
public class HybridData {

  private static long lastPeer;

  private long mNativePointer;

  public HybridData() {
    mNativePointer = ++lastPeer;
  }

  public synchronized void resetNative() {
    mNativePointer = 0;
  }

  /** Whether the peer is still held. */
  public synchronized boolean isValid() {
    return mNativePointer != 0;
  }
}
