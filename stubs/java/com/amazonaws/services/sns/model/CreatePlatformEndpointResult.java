// Stands in for the AWS SDK's com.amazonaws.services.sns.model.CreatePlatformEndpointResult: the
// ARN of the endpoint created.
package com.amazonaws.services.sns.model;

public class CreatePlatformEndpointResult {

    private final String endpointArn;

    public CreatePlatformEndpointResult(String endpointArn) {
        this.endpointArn = endpointArn;
    }

    public String getEndpointArn() {
        return endpointArn;
    }
}
