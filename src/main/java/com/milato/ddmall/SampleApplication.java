/*
 * Entry application class that hands startup to Tinker, which loads and then delegates to
 * MyApplication.
 */
package com.milato.ddmall;

import com.tencent.tinker.loader.app.TinkerApplication;

public class SampleApplication extends TinkerApplication {
    public SampleApplication() {
        //这里实现SDK要求的最小功能，固定写法
        super(7, "com.milato.ddmall.MyApplication",
                "com.tencent.tinker.loader.TinkerLoader", false);
    }
}
