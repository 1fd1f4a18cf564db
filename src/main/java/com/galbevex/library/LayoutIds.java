package com.galbevex.library;

/**
 * Fixed layout id constants; each must match the id the app's resources generated.
 */
public final class LayoutIds {

    public final static int instagram_dowload_activity = 2131427376;
}
