// Stand-in for UMP FormError (not served here): no form is ever loaded here, so none is created.
package com.google.android.ump;

/**
 * Unlike UMP's FormError, this has no error code or message and cannot be created.
 */
public class FormError {
    private FormError() {}
}
