/* Stand-in for Audience Network's ad type (see AdContent for how ads load here). */
package com.facebook.ads;

public interface Ad {
}
