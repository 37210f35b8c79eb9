// Stands in for Huawei's push SDK exception, which is not served.
package com.huawei.hms.common;

public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
