package com.huawei.location.lite.common.util;

/**
 * Represents the HTTP message pending for signing.
 */
public class SignMessageReq
{

    /**
     * The HTTP request method, GET, POST, DELETE, or PUT.
     */
    public String method;

    /**
     * The HTTP request body, or set it to null.
     */
    public String payload;

    /**
     * Full request URL; sign parses its path and query into the signed string, so a value that is
     * not a valid URL makes sign return "".
     */
    public String url;

    /**
     * Not included in the signed string.
     */
    public String tid;

    @Override
    public final String toString() {
        return "SignMessageReq{" +
                "method='" + this.method + '\'' +
                ", query='null'" +
                ", payload='" + this.payload + '\'' +
                ", url='" + this.url + '\'' +
                ", tid='" + this.tid + '\'' +
                '}';
    }

    /**
     * Builder of SignMessageReq.
     */
    public static class Builder {
    }
}
