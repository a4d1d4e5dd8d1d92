/*
 * Holds the route path strings for three app activities as compile-time constants.
 */
package com.om.baseutils.utils

class ArouterUtils {
    companion object {
        const val VIP_CENTER_ACTIVITY = "/app/ChargeActivity"
        const val TEXT_RSP_ACTIVITY = "/app/ExtractCopyActivity"
        const val AI_TEXT_ACTIVITY = "/app/AiTextActivity"
    }
}
