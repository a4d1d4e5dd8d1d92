// Stand-in for ByteDance AppConvert's ConvertReportHelper: conversion events are dropped.
package com.bytedance.ads.convert.event;

public final class ConvertReportHelper {

    private ConvertReportHelper() {
    }

    public static void onEventRegister(String method, boolean success) {
    }

    public static void onEventPurchase(String type, String name, String id, int num, String channel,
                                       String currency, boolean success, int amount) {
    }
}
