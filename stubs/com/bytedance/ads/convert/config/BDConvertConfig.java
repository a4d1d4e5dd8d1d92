// Stand-in for ByteDance AppConvert's BDConvertConfig: the switches and id callbacks the app sets (unused).
package com.bytedance.ads.convert.config;

import java.util.function.Supplier;

public class BDConvertConfig {

    public void setEnableLog(boolean enable) {
    }

    public void setEnableImei(boolean enable) {
    }

    public void setEnableOaid(boolean enable) {
    }

    public void setEnableAndroidId(boolean enable) {
    }

    public void setCustomOaidCallback(Supplier<String> callback) {
    }

    public void setCustomAndroidIdCallback(Supplier<String> callback) {
    }
}
