// Stand-in for GravityEngine's SDK object: analytics events are dropped; the client id is a random UUID.
package cn.gravity.android;

import org.json.JSONObject;

import java.util.UUID;

public class GravityEngineSDK {

    private final String clientId = UUID.randomUUID().toString();

    public String getCurrentClientId() {
        return clientId;
    }

    public void trackRegisterEvent() {
    }

    public void trackPayEvent(int amount, String currency, String orderId, String itemName, String payMethod) {
    }

    public void user_set(JSONObject properties) {
    }

    public void trackViewScreen(Object fragment) {
    }
}
