/* Stand-in for Audience Network's ad error. */
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError();
}
