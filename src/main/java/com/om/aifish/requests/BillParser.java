/*
 * Turns the JSON text of a bill-list reply into a Bills bean. parseBills checks the reply
 * envelope, then maps each entry of data.bill through Gson. It overwrites selected fields from
 * keys whose names differ from the bean's. getStringOrDefault covers keys that are absent or JSON
 * null, and formatTime renders the order time. Malformed input surfaces as an exception for the
 * caller to handle.
 */
package com.om.aifish.requests;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.om.xzy.requests.bean.Bills;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class BillParser {
    private static final Gson gson = new Gson();

    private BillParser() {

    }

    public static Bills parseBills(String jsonData) {
        JsonObject root = gson.fromJson(jsonData, JsonObject.class);
        // Blank input (which Gson turns into a null root) and any code other than "0" are
        // rejected. A numeric 0 also passes, because getAsString renders it as "0".
        if (root == null || !"0".equals(getStringOrDefault(root, "code", ""))) {
            throw new IllegalArgumentException("账单数据格式错误");
        }

        JsonObject dataObj = root.getAsJsonObject("data");
        if (dataObj == null || dataObj.getAsJsonArray("bill") == null) {
            throw new IllegalArgumentException("账单数据格式错误");
        }

        List<Bills.HistoryBean> history = new ArrayList<>();
        // Each entry must be an object with billtype, outtradeno, billid and ordertime present. A
        // missing one throws instead of being skipped, so one bad entry fails the whole list.
        for (JsonElement element : dataObj.getAsJsonArray("bill")) {
            JsonObject billObj = element.getAsJsonObject();
            Bills.HistoryBean bean = gson.fromJson(billObj, Bills.HistoryBean.class);
            String typeStr = billObj.get("billtype").getAsString();
            // rejects a non-numeric bill type
            Integer.parseInt(typeStr);
            bean.setType(typeStr);
            bean.setTradeno(billObj.get("outtradeno").getAsString());
            bean.setBill_id(billObj.get("billid").getAsString());
            bean.setState(getStringOrDefault(billObj, "invoicestatus", "0"));
            bean.setName(getStringOrDefault(billObj, "productname", ""));
            bean.setTime(formatTime(billObj.get("ordertime")));
            history.add(bean);
        }

        Bills bills = new Bills();
        // The status is fixed at "0" because only a reply whose code is "0" gets this far.
        bills.setStatus("0");
        bills.setDescinfo(getStringOrDefault(root, "msg", ""));
        bills.setHistory(history);
        return bills;
    }

    private static String getStringOrDefault(JsonObject source, String key, String fallback) {
        JsonElement element = source.get(key);
        // An absent key and an explicit JSON null both give the fallback; any other element goes
        // through getAsString.
        return element == null || element.isJsonNull() ? fallback : element.getAsString();
    }

    private static String formatTime(JsonElement timeElement) {
        long raw = Long.parseLong(timeElement.getAsString());
        // An order time of zero or below yields an empty string instead of a date.
        if (raw <= 0L) {
            return "";
        }
        // Values below 100_000_000_000 are read as seconds and scaled. For example, 1700000000
        // becomes 1700000000000 ms, while values at or above the threshold are used as
        // milliseconds already.
        long millis = raw < 100_000_000_000L ? raw * 1000L : raw;
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(millis));
    }
}
