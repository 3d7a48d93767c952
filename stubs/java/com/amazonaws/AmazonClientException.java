// Stands in for the AWS SDK's com.amazonaws.AmazonClientException, the error of a request to an
// Amazon service.
package com.amazonaws;

public class AmazonClientException extends RuntimeException {

    public AmazonClientException(String message) {
        super(message);
    }
}
