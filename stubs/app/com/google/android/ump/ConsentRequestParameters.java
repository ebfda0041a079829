// Stand-in for UMP ConsentRequestParameters (not served here).
package com.google.android.ump;

/**
 * Unlike UMP, the Builder has no setters, so the parameters carry no settings.
 */
public class ConsentRequestParameters {
    private ConsentRequestParameters() {}

    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
