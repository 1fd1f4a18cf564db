package com.galbevex.facebookvideodownloader;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import config.remote.app.values.store.RemoteSettings;

/** Points a stand-in's system property at a JSON file (single quotes stand for double ones). */
public final class TestData {

    private static final String[] PROPERTIES = {"remote.settings", "ads.file", "billing.products", "store.latest.version"};

    public static void file(String property, String json) throws IOException {
        File file = File.createTempFile("data", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        System.setProperty(property, file.getPath());
    }

    /** The app loads remote settings when it starts; this loads them again from the given JSON. */
    public static void remoteSettings(String json) throws IOException {
        file("remote.settings", json);
        RemoteSettings.init(RuntimeEnvironment.getApplication());
    }

    public static void clear() {
        for (String property : PROPERTIES) {
            System.clearProperty(property);
        }
        RemoteSettings.init(RuntimeEnvironment.getApplication());
    }
}
