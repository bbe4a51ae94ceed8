package com.weldanex.videoedit.activity;

import com.galtefen.basemoudle.BaseApplication;

/**
 * The app's application class; the SDK setup and getWxApi() come from BaseApplication.
 */
public class MyApplication extends BaseApplication {
}
