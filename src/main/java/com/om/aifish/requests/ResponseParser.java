/*
 * Checks the reply strictly before using any of it. code must be "0", data.userid must equal the
 * expected id, the two status fields must fall in small fixed sets, and every numeric field that
 * is present must parse as a decimal. Only then is data bound to ConsumeInfo, defaults filled in,
 * and the result wrapped with the raw data JSON. Helpers throw a bare IllegalArgumentException,
 * and parse turns any RuntimeException, including Gson syntax errors, into one
 * IllegalArgumentException with a fixed message, so callers cannot tell which check failed.
 */
package com.om.aifish.requests;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.om.xzy.requests.bean.ConsumeInfo;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Validates and parses the user privilege response.
 */
public final class ResponseParser {
    private static final Gson GSON = new Gson();
    /**
     * Keys checked as decimals in each entry of the three detail arrays; absent or null values are
     * allowed.
     */
    private static final String[] FIELD_NAMES = {
        "free", "remainingfree", "quantity", "remainingquantity", "svipquantity",
        "oil", "advert", "resetunit", "sellgroup"
    };
    private static final String ERROR_MESSAGE = "用户权益数据格式错误，请重试";

    private ResponseParser() {
    }

    public static ParsedPrivilege parse(String rawResponse, String expectedUserId) {
        try {
            // Gson returns null for empty input, and that case is rejected here.
            JsonObject root = GSON.fromJson(rawResponse, JsonObject.class);
            if (root == null) {
                throw new IllegalArgumentException();
            }
            // A numeric 0 also passes, since getRequiredString returns numbers as their text.
            if (!"0".equals(getRequiredString(root, "code"))) {
                throw new IllegalArgumentException();
            }
            // An absent data gives null; a data value that is not an object makes the cast throw,
            // which is caught below.
            JsonObject data = root.getAsJsonObject("data");
            // An expected id of "12345" matches data.userid given either as the string "12345" or
            // as the number 12345.
            if (data == null || !isValidUserId(expectedUserId)
                    || !expectedUserId.equals(getRequiredString(data, "userid"))) {
                throw new IllegalArgumentException();
            }
            String userStatus = getRequiredString(data, "userstatus");
            String vipStatus = getRequiredString(data, "vipstatus");
            if (!("0".equals(userStatus) || "1".equals(userStatus) || "2".equals(userStatus))
                    || !("-1".equals(vipStatus) || "0".equals(vipStatus) || "1".equals(vipStatus))) {
                throw new IllegalArgumentException();
            }

            // Values such as "12.50" and "1e3" pass, while "" or "abc" throw
            // NumberFormatException, which is caught below.
            String[] decimalFields = {"coins", "number", "times"};
            for (String fieldName : decimalFields) {
                validateDecimal(data, fieldName);
            }
            String[] detailFields = {"coinsdetail", "numberdetail", "timesdetail"};
            for (String fieldName : detailFields) {
                validateDetailArray(data.get(fieldName));
            }

            ConsumeInfo info = GSON.fromJson(data, ConsumeInfo.class);
            // status is fixed to "0". descinfo comes from the root msg, and the two end times are
            // normalized to "" when absent or null.
            info.status = "0";
            info.descinfo = getOptionalString(root, "msg");
            info.vipendtime = getOptionalString(data, "vipendtime");
            info.svipendtime = getOptionalString(data, "svipendtime");
            // Missing detail lists become empty lists, so callers can iterate without null checks.
            if (info.coinsdetail == null) {
                info.coinsdetail = new ArrayList<>();
            }
            if (info.numberdetail == null) {
                info.numberdetail = new ArrayList<>();
            }
            if (info.timesdetail == null) {
                info.timesdetail = new ArrayList<>();
            }
            // The raw JSON kept is the data object only, not the whole reply.
            return new ParsedPrivilege(info, data.toString());
        } catch (RuntimeException exception) {
            throw new IllegalArgumentException(ERROR_MESSAGE);
        }
    }

    private static void validateDetailArray(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return;
        }
        if (!element.isJsonArray()) {
            throw new IllegalArgumentException();
        }
        for (JsonElement item : element.getAsJsonArray()) {
            // Each entry must be an object; getAsJsonObject throws otherwise.
            JsonObject object = item.getAsJsonObject();
            for (String fieldName : FIELD_NAMES) {
                validateDecimal(object, fieldName);
            }
        }
    }

    /**
     * Accepts string and number primitives and returns numbers as text. Booleans, null, objects
     * and arrays are rejected.
     */
    private static String getRequiredString(JsonObject object, String fieldName) {
        JsonElement element = object.get(fieldName);
        if (element == null || !element.isJsonPrimitive()
                || !(element.getAsJsonPrimitive().isString() || element.getAsJsonPrimitive().isNumber())) {
            throw new IllegalArgumentException();
        }
        return element.getAsString();
    }

    private static void validateDecimal(JsonObject object, String fieldName) {
        JsonElement element = object.get(fieldName);
        if (element == null || element.isJsonNull()) {
            return;
        }
        new BigDecimal(getRequiredString(object, fieldName));
    }

    private static String getOptionalString(JsonObject object, String fieldName) {
        JsonElement element = object.get(fieldName);
        return element == null || element.isJsonNull() ? "" : getRequiredString(object, fieldName);
    }

    /**
     * Requires 1 to 11 ASCII digits that are not all zeros: "007" passes, while "000" and a
     * 12-digit id fail.
     */
    private static boolean isValidUserId(String userId) {
        return userId != null && userId.matches("[0-9]{1,11}") && !userId.matches("0+");
    }

    public static final class ParsedPrivilege {
        private final ConsumeInfo info;
        private final String rawJson;

        private ParsedPrivilege(ConsumeInfo info, String rawJson) {
            this.info = info;
            this.rawJson = rawJson;
        }

        public ConsumeInfo getInfo() {
            return info;
        }

        public String getRawJson() {
            return rawJson;
        }

        /**
         * Builds {"status":"0","descinfo":...,"users":[{"userid":...,"status":...}]} with a single
         * user, whose status is the userstatus value.
         */
        public String toUsersJson() {
            JsonObject user = new JsonObject();
            user.addProperty("userid", info.userid);
            user.addProperty("status", info.userstatus);
            JsonArray users = new JsonArray();
            users.add(user);
            JsonObject result = new JsonObject();
            result.addProperty("status", "0");
            result.addProperty("descinfo", info.descinfo);
            result.add("users", users);
            return result.toString();
        }
    }
}
