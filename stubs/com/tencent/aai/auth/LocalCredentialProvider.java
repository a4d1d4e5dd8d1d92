// Stand-in for Tencent AAI's LocalCredentialProvider: takes the secret key (nothing signs with it).
package com.tencent.aai.auth;

public class LocalCredentialProvider {

    public LocalCredentialProvider(String secretKey) {
    }
}
