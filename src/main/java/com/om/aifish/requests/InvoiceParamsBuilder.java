/*
 * Validates a map of snake_case invoice form fields and turns it into an ordered request body with
 * camelCase keys. build checks the six required fields one after another through the private parse
 * helpers. Each helper turns a bad value into an IllegalArgumentException carrying a user-facing
 * message. build then copies whichever optional fields listed in FIELD_MAPPINGS are present.
 */
package com.om.aifish.requests;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

public final class InvoiceParamsBuilder {

    /**
     * Pairs of source key and body key for the optional fields. A field is copied only when its
     * value is non-null, and empty strings pass through unchecked.
     */
    private static final String[][] FIELD_MAPPINGS = new String[][]{
            {"tax_id", "taxId"},
            {"email", "email"},
            {"phone", "phone"},
            {"enterprise_phone", "enterprisePhone"},
            {"enterprise_address", "enterpriseAddress"},
            {"open_bank", "openBank"},
            {"bank_account", "bankAccount"},
            {"id_card", "idCard"},
            {"appname", "appname"}
    };

    private InvoiceParamsBuilder() {
    }

    /**
     * Trims the value and parses it as a long. For example, " 42 " gives 42, while "0", "-3" and
     * "abc" all end in the same bill error message.
     */
    private static long parseBillId(String value) {
        try {
            long billId = Long.parseLong(requireNonEmpty(value, "账单信息异常，请刷新账单后重试").trim());
            if (billId <= 0) {
                throw new IllegalArgumentException("账单信息异常，请刷新账单后重试");
            }
            return billId;
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("账单信息异常，请刷新账单后重试");
        }
    }

    /**
     * Accepts only 1 or 2 after trimming. A parse failure and an out-of-range code both throw with
     * the caller's invalidMessage, so "3" and "x" report the same error.
     */
    private static int parseTypeCode(String value, String invalidMessage) {
        try {
            int code = Integer.parseInt(requireNonEmpty(value, invalidMessage).trim());
            if (code != 1 && code != 2) {
                throw new IllegalArgumentException(invalidMessage);
            }
            return code;
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(invalidMessage);
        }
    }

    /**
     * Rejects null and whitespace-only text but returns the value untrimmed, so headerTitle and
     * outTradeNo keep any surrounding spaces.
     */
    private static String requireNonEmpty(String value, String message) {
        if (value == null || value.trim().isEmpty()) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }

    private static BigDecimal parseAmount(String value) {
        try {
            BigDecimal amount = new BigDecimal(requireNonEmpty(value, "订单金额异常，请刷新账单后重试").trim());
            // A decimal too large for a double, such as "1e400", becomes infinite here and is
            // rejected. Zero and negative amounts pass.
            if (Double.isInfinite(amount.doubleValue()) || Double.isNaN(amount.doubleValue())) {
                throw new IllegalArgumentException("订单金额异常，请刷新账单后重试");
            }
            return amount;
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("订单金额异常，请刷新账单后重试");
        }
    }

    public static Map<String, Object> build(Map<String, String> params) {
        if (params == null) {
            throw new IllegalArgumentException("开票信息不能为空");
        }

        Map<String, Object> body = new LinkedHashMap<>();
        // Required fields are checked in this order, so the first failing field decides the
        // message thrown. The LinkedHashMap keeps this insertion order in the body, with billId
        // stored as a long and fee as a BigDecimal.
        body.put("headerType", parseTypeCode(params.get("header_type"), "请选择正确的抬头类型"));
        body.put("headerTitle", requireNonEmpty(params.get("header_title"), "请填写发票抬头"));
        body.put("billId", parseBillId(params.get("bill_id")));
        body.put("outTradeNo", requireNonEmpty(params.get("out_trade_no"), "订单号缺失，请刷新账单后重试"));
        body.put("fee", parseAmount(params.get("fee")));
        body.put("invoiceType", parseTypeCode(params.get("invoice_type"), "请选择正确的发票类型"));

        for (String[] pair : FIELD_MAPPINGS) {
            String sourceKey = pair[0];
            String targetKey = pair[1];
            String value = params.get(sourceKey);
            if (value != null) {
                body.put(targetKey, value);
            }
        }

        return body;
    }
}
