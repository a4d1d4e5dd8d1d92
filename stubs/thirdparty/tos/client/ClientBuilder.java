// Stand-in for the TOS client builder: a client for the endpoint (the keys are not used; requests go unsigned).
package thirdparty.tos.client;

public class ClientBuilder {

    public TOSClient build(String region, String endpoint, String accessKey, String secretKey) {
        return new TOSClient(endpoint);
    }
}
