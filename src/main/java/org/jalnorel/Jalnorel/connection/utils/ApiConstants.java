package org.jalnorel.Jalnorel.connection.utils;

/**
 * Addresses and keys of the servers. ENDPOINT is the school's base ("https://host/"), set at login
 * and whenever a stored user is loaded. The central API URL is read once, from the system property
 * "api.url" when it is set, else the local server.
 */
public class ApiConstants {

    public static String ENDPOINT;
    public static String API_DOMAIN;

    private static final String API_URL = System.getProperty("api.url", "https://localhost:8443/");

    public static final String ANDROID_SNS_ACCESS_KEY_PAIRS = "YOUR_SNS_ACCESS_KEY";
    public static final String ANDROID_SNS_SECRET_KEY_PAIRS = "YOUR_SNS_SECRET_KEY";

    public static String getApiURL() {
        return API_URL;
    }

    public static String getApiAppID() {
        return "YOUR_API_APP_ID";
    }

    public static String getApiSecret() {
        return "YOUR_API_SECRET";
    }

    public static String getApiKey() {
        return "YOUR_API_KEY";
    }

    /**
     * The school's host, taken from ENDPOINT without the scheme and the trailing slash, e.g.
     * "https://host:8443/" gives "host:8443". Empty while no school is set.
     */
    public static String getEndpoint() {
        if (ENDPOINT == null) return "";
        String endpoint = ENDPOINT.replaceFirst("^https?://", "");
        while (endpoint.endsWith("/")) {
            endpoint = endpoint.substring(0, endpoint.length() - 1);
        }
        return endpoint;
    }
}
