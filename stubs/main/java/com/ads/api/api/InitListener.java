package com.ads.api.api;

/**
 * Stand-in for the ad SDK's set-up callback: told once Admeng.init has set the ads up.
 */
public interface InitListener {
   void onInitFinished();
}
