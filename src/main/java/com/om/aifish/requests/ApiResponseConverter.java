/*
 * Translates calls between two numbered API schemes, and every method is keyed by the same
 * incoming code string. routeFor looks up the replacement code and ApiPath host. adjustParams
 * copies and rewrites the request parameters. convertResponse reshapes the JSON reply, mostly its
 * "data" field, into the layout set for that code. The class keeps no state and each method works
 * only on its arguments; a code that a method does not list passes through it unchanged, except in
 * routeFor, which returns null. Malformed replies surface as JSONException and bad parameters as
 * IllegalArgumentException.
 */
package com.om.aifish.requests;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ApiResponseConverter {
    /**
     * Static members only; the private constructor blocks instances.
     */
    private ApiResponseConverter() { }

    /**
     * Parses the whole reply, normalizes its "data" value, then builds the output per code. Some
     * cases return data alone, some add status or message keys to it, some wrap it in a new
     * object, and a few edit the full reply in place. Throws JSONException when responseText is
     * not a JSON object, or when a case needs data as an object and it is not one.
     */
    static String convertResponse(String apiCode, String responseText) throws JSONException {
        JSONObject oldResponse = new JSONObject(responseText);
        Object dataValue = oldResponse.opt("data");
        // opt gives null for a missing key and JSONObject.NULL for an explicit null. Both become
        // an empty object, so code 1057 then returns "{}" and the object-based cases start from no
        // fields.
        if (dataValue == null || dataValue == JSONObject.NULL) {
            dataValue = new JSONObject();
        }
        switch (apiCode) {
            case "1057":
                // Only the payload is returned; msg and any other top-level keys are dropped.
                return dataValue.toString();
            case "1005": {
                JSONObject data = toObject(dataValue);
                String message = oldResponse.optString("msg");
                // optString yields "" for an absent msg, so a missing msg and an empty msg both
                // fall back to the fixed text.
                data.put("descinfo", message.isEmpty() ? "修改成功" : message);
                return data.toString();
            }
            case "1055": {
                JSONObject data = toObject(dataValue);
                // status is stored as the string "0" and overwrites any status already in data.
                data.put("status", "0");
                return data.toString();
            }
            case "1052":
            case "1053":
            case "1051":
            case "1056":
            case "1054":
                // data is passed through as is, so here it may be an array or a primitive as well
                // as an object.
                return dataValue.toString();
            case "1018":
            case "1243":
            case "1242": {
                JSONObject data = toObject(dataValue);
                data.put("status", "0");
                data.put("descinfo", oldResponse.optString("msg"));
                return data.toString();
            }
            case "1031":
            case "1043": {
                JSONObject data = toObject(dataValue);
                // A fresh object is built, so only status, descinfo and coins reach the output.
                // coins is read as text: a numeric 12 becomes "12" and a missing value becomes "".
                JSONObject collectInfo = new JSONObject();
                collectInfo.put("status", "0");
                collectInfo.put("descinfo", oldResponse.optString("msg"));
                collectInfo.put("coins", data.optString("coins"));
                return collectInfo.toString();
            }
            case "1186": {
                JSONObject data = toObject(dataValue);
                // Absent keys are left alone, and the renamed object is wrapped again under
                // "data".
                renameKey(data, "qrcode", "qr_code");
                renameKey(data, "expirein", "expire_in");
                return new JSONObject().put("data", data).toString();
            }
            case "1178": {
                JSONObject data = toObject(dataValue);
                renameKey(data, "headerType", "header_type");
                renameKey(data, "headerTitle", "header_title");
                renameKey(data, "taxId", "tax_id");
                renameKey(data, "enterprisePhone", "enterprise_phone");
                renameKey(data, "enterpriseAddress", "enterprise_address");
                renameKey(data, "openBank", "open_bank");
                renameKey(data, "bankAccount", "bank_account");
                renameKey(data, "idCard", "id_card");
                renameKey(data, "billId", "bill_id");
                // This key maps to "tradeno", unlike the snake_case pattern of the other renames.
                renameKey(data, "outTradeNo", "tradeno");
                renameKey(data, "stateMsg", "state_msg");
                renameKey(data, "invoiceType", "invoice_type");
                return new JSONObject().put("data", data).toString();
            }
            case "1078": {
                // code is the integer 200, not a string, and data keeps whatever type it had.
                JSONObject data = new JSONObject();
                data.put("code", 200);
                data.put("data", dataValue);
                return data.toString();
            }
            case "1185": {
                JSONObject result = new JSONObject();
                result.put("status", "0");
                // status is the string "0" while code is the integer 0; msg is copied into both
                // descinfo and message.
                result.put("code", 0);
                result.put("descinfo", oldResponse.optString("msg"));
                result.put("message", oldResponse.optString("msg"));
                result.put("data", dataValue);
                return result.toString();
            }
            case "1254": {
                JSONObject data = new JSONObject();
                data.put("code", 0);
                data.put("types", dataValue);
                return data.toString();
            }
            case "1206":
                // Passes an object through unchanged but throws when data is an array or a
                // primitive.
                return toObject(dataValue).toString();
            case "1258":
            case "1256": {
                JSONObject data = toObject(dataValue);
                // Adds the integer code 0 and msg to data, overwriting any keys with the same
                // names.
                data.put("code", 0);
                data.put("msg", oldResponse.optString("msg"));
                return data.toString();
            }
            case "1200":
            case "1201": {
                JSONArray sourceList;
                // The template list may be data itself or the "list" field of a data object;
                // {"data":{"list":[...]}} and {"data":[...]} both yield the array.
                if (dataValue instanceof JSONArray) {
                    sourceList = (JSONArray) dataValue;
                } else {
                    sourceList = toObject(dataValue).optJSONArray("list");
                }
                if (sourceList == null) {
                    throw new JSONException("模板列表缺少 list");
                }
                // converted is the same array and is renamed in place. It then replaces data
                // inside the full parsed reply, so top-level fields such as msg stay, while any
                // other fields of a data object are lost.
                JSONArray converted = sourceList;
                renameTemplateKeys(converted);
                oldResponse.put("data", converted);
                return oldResponse.toString();
            }
            case "1261": {
                JSONArray categories = toObject(dataValue).optJSONArray("type");
                if (categories == null) {
                    throw new JSONException("换装分类缺少 type");
                }
                // Each category object without "list" gets an empty array, and non-object entries
                // are skipped. org.json hands back the stored objects, so these edits land inside
                // oldResponse, which is what gets serialized.
                for (int index = 0; index < categories.length(); index++) {
                    JSONObject category = categories.optJSONObject(index);
                    if (category != null && !category.has("list")) {
                        category.put("list", new JSONArray());
                    }
                }
                return oldResponse.toString();
            }
            default:
                // Unlisted codes return the original text. It has already been parsed, so a reply
                // that is not a JSON object still throws.
                return responseText;
        }
    }

    /**
     * Works on a copy, so the caller's map is never changed, and null becomes an empty map. For
     * 1178, a bill_id of "42" becomes billId 42L; "0", "-3", "abc" or a value beyond the long
     * range throws IllegalArgumentException.
     */
    static Map<String, Object> adjustParams(String apiCode, Map<String, Object> params) {
        Map<String, Object> converted = params == null ? new HashMap<>() : new HashMap<>(params);
        switch (apiCode) {
            case "1178": {
                Object value = converted.remove("bill_id");
                if (value == null) {
                    throw new IllegalArgumentException("账单 ID 缺失");
                }
                try {
                    long billId = Long.parseLong(String.valueOf(value));
                    // This NumberFormatException is caught just below, so zero, negative and
                    // unparsable ids all surface as the same wrapped IllegalArgumentException.
                    if (billId <= 0) {
                        throw new NumberFormatException("账单 ID 必须大于零");
                    }
                    converted.put("billId", billId);
                } catch (NumberFormatException exception) {
                    throw new IllegalArgumentException("账单 ID 无效", exception);
                }
                break;
            }
            case "1186": {
                Object value = converted.remove("remarkState");
                // A blank value such as "  " counts as missing. A valid value is stored under
                // remark in its original, untrimmed form.
                if (value == null || String.valueOf(value).trim().isEmpty()) {
                    throw new IllegalArgumentException("客服二维码备注缺失");
                }
                converted.put("remark", value);
                break;
            }
            case "1168": {
                Object value = converted.remove("scene_id");
                if (value == null || String.valueOf(value).trim().isEmpty()) {
                    throw new IllegalArgumentException("扫码场景值缺失");
                }
                converted.put("senceid", value);
                // type is dropped for this code whether or not it was present.
                converted.remove("type");
                break;
            }
            case "1057":
                converted.remove("signname");
                break;
            default:
                break;
        }
        return converted;
    }

    /**
     * Maps an incoming code to the code and host to call instead. An unlisted code gives null,
     * which callers must check before using the route.
     */
    static Route routeFor(String apiCode) {
        switch (apiCode) {
            case "1057":
                return new Route("10001", ApiPath.BASE_API);
            case "1005":
                return new Route("10003", ApiPath.BASE_API);
            case "1018":
                return new Route("11253", ApiPath.RESOURCE_OLD_API);
            case "1031":
                return new Route("11239", ApiPath.RESOURCE_OLD_API);
            case "1043":
                return new Route("11241", ApiPath.RESOURCE_OLD_API);
            case "1051":
                return new Route("11232", ApiPath.RESOURCE_OLD_API);
            case "1052":
                return new Route("11235", ApiPath.RESOURCE_OLD_API);
            case "1053":
                return new Route("10015", ApiPath.BASE_API);
            case "1054":
                return new Route("11233", ApiPath.RESOURCE_OLD_API);
            case "1055":
                return new Route("11254", ApiPath.RESOURCE_OLD_API);
            case "1056":
                return new Route("11236", ApiPath.RESOURCE_OLD_API);
            case "1078":
                return new Route("11231", ApiPath.RESOURCE_OLD_API);
            case "1133":
                return new Route("11255", ApiPath.RESOURCE_OLD_API);
            case "1140":
                return new Route("11256", ApiPath.RESOURCE_OLD_API);
            case "1155":
                return new Route("11257", ApiPath.RESOURCE_OLD_API);
            case "1166":
                return new Route("11251", ApiPath.RESOURCE_OLD_API);
            case "1168":
                return new Route("10024", ApiPath.BASE_API);
            case "1178":
                return new Route("10418", ApiPath.PAY_API);
            case "1185":
                return new Route("10185", ApiPath.RESOURCE_OLD_API);
            case "1186":
                return new Route("10502", ApiPath.BASE_API);
            case "1200":
                return new Route("11001", ApiPath.RESOURCE_AI);
            case "1201":
                return new Route("11002", ApiPath.RESOURCE_AI);
            case "1206":
                return new Route("11258", ApiPath.RESOURCE_OLD_API);
            case "1207":
                return new Route("11259", ApiPath.RESOURCE_OLD_API);
            case "1208":
                return new Route("11260", ApiPath.RESOURCE_OLD_API);
            case "1209":
                return new Route("11261", ApiPath.RESOURCE_OLD_API);
            case "1237":
                return new Route("11216", ApiPath.RESOURCE_OLD_API);
            case "1242":
                return new Route("11262", ApiPath.RESOURCE_OLD_API);
            case "1243":
                return new Route("11263", ApiPath.RESOURCE_OLD_API);
            case "1244":
                return new Route("10244", ApiPath.RESOURCE_OLD_API);
            case "1254":
                return new Route("11212", ApiPath.RESOURCE_OLD_API);
            case "1255":
                return new Route("11207", ApiPath.RESOURCE_OLD_API);
            case "1256":
                return new Route("11264", ApiPath.RESOURCE_OLD_API);
            case "1257":
                return new Route("11265", ApiPath.RESOURCE_OLD_API);
            case "1258":
                return new Route("11266", ApiPath.RESOURCE_OLD_API);
            case "1259":
                return new Route("11211", ApiPath.RESOURCE_OLD_API);
            case "1262":
                return new Route("11222", ApiPath.RESOURCE_OLD_API);
            case "1261":
                return new Route("11224", ApiPath.RESOURCE_OLD_API);
            default:
                return null;
        }
    }

    /**
     * remove returns the old value, which put then stores under the new name. An existing newName
     * entry is overwritten, and nothing happens when oldName is absent.
     */
    private static void renameKey(JSONObject target, String oldName, String newName)
            throws JSONException {
        if (target.has(oldName)) {
            target.put(newName, target.remove(oldName));
        }
    }

    /**
     * Renames keys in every object of the array and recurses into each nested "list" array to any
     * depth; non-object entries are skipped.
     */
    private static void renameTemplateKeys(JSONArray templates) throws JSONException {
        for (int index = 0; index < templates.length(); index++) {
            JSONObject template = templates.optJSONObject(index);
            if (template == null) {
                continue;
            }
            renameKey(template, "coverurl", "cove_url");
            renameKey(template, "templateid", "template_id");
            renameKey(template, "iscat", "is_cat");
            renameKey(template, "ordernum", "order_num");
            JSONArray children = template.optJSONArray("list");
            if (children != null) {
                renameTemplateKeys(children);
            }
        }
    }

    /**
     * Only a JSONObject is accepted. Arrays and primitives throw, and convertResponse lets that
     * JSONException reach its caller.
     */
    private static JSONObject toObject(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return (JSONObject) value;
        }
        throw new JSONException("接口返回 data 不是对象");
    }

    /**
     * Immutable pair returned by routeFor: the replacement code and the host it is sent to.
     */
    static final class Route {
        final String apiCode;
        final ApiPath apiHost;

        Route(String apiCode, ApiPath apiHost) {
            this.apiCode = apiCode;
            this.apiHost = apiHost;
        }
    }
}
