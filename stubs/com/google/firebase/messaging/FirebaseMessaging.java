/*
 * Stand-in for the push service's client (not served here): getInstance() is the instance,
 * subscribeToTopic(topic) subscribes to a topic, which is kept in the set of topics; there is no server to tell.
 */
package com.google.firebase.messaging;

import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {

    private static final FirebaseMessaging instance = new FirebaseMessaging();

    public final Set<String> topics = new LinkedHashSet<>();

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    public void subscribeToTopic(String topic) {
        topics.add(topic);
    }
}
