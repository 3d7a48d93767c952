// Stands in for the AWS SDK's com.amazonaws.auth.BasicAWSCredentials: an access key and its
// secret key.
package com.amazonaws.auth;

public class BasicAWSCredentials {

    private final String accessKey;
    private final String secretKey;

    public BasicAWSCredentials(String accessKey, String secretKey) {
        this.accessKey = accessKey;
        this.secretKey = secretKey;
    }
}
