// Stands in for the AWS SDK's com.amazonaws.services.sns.AmazonSNSClient; Amazon SNS is not here.
// It makes the endpoint from the request alone, with no network: the endpoint's ARN is the
// application's ARN with "endpoint" for "app", followed by an id that the token fixes, so the
// same token gives the same endpoint again.
package com.amazonaws.services.sns;

import com.amazonaws.AmazonClientException;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.services.sns.model.CreatePlatformEndpointRequest;
import com.amazonaws.services.sns.model.CreatePlatformEndpointResult;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class AmazonSNSClient {

    private final BasicAWSCredentials credentials;
    private String endpoint;

    public AmazonSNSClient(BasicAWSCredentials credentials) {
        this.credentials = credentials;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public CreatePlatformEndpointResult createPlatformEndpoint(CreatePlatformEndpointRequest request) {
        String applicationArn = request.getPlatformApplicationArn();
        String token = request.getToken();
        if (applicationArn == null || !applicationArn.contains(":app/")) {
            throw new AmazonClientException("Invalid parameter: PlatformApplicationArn");
        }
        if (token == null || token.isEmpty()) {
            throw new AmazonClientException("Invalid parameter: Token");
        }
        String id = UUID.nameUUIDFromBytes(token.getBytes(StandardCharsets.UTF_8)).toString();
        return new CreatePlatformEndpointResult(applicationArn.replace(":app/", ":endpoint/") + "/" + id);
    }
}
