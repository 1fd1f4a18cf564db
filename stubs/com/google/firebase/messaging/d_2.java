/*
 * Stand-in for the push service's message (not served here): b() the data map, c() the sender,
 * d() the notification (a() its body, b() its title), or null for a data-only message.
 */
package com.google.firebase.messaging;

import java.util.Map;

public class d_2 {

    private final String from;
    private final Map<String, String> data;
    private final Notification notification;

    public d_2(String from, Map<String, String> data, Notification notification) {
        this.from = from;
        this.data = data;
        this.notification = notification;
    }

    public Map<String, String> b() {
        return data;
    }

    public String c() {
        return from;
    }

    public Notification d() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String a() {
            return body;
        }

        public String b() {
            return title;
        }
    }
}
