/*
 * Stand-in for the push service's instance id (not served here): b() is the instance, c() its
 * token, made once per process.
 */
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId b() {
        return instance;
    }

    public String c() {
        return token;
    }
}
