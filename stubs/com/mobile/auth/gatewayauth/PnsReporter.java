// Stand-in for Aliyun number auth's PnsReporter: logging switch (nothing is reported).
package com.mobile.auth.gatewayauth;

public class PnsReporter {

    public void setLoggerEnable(boolean enable) {
    }
}
