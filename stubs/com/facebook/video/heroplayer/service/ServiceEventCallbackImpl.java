package com.facebook.video.heroplayer.service;

/** Stand-in for the maker's player-service callback: the providers only hand it on. */
public class ServiceEventCallbackImpl {
}
