/*
 * Part of the Audience Network stand-in (the served SDK calls the old support library and fails Java
 * 17's verifier). Ads come from the JSON file named by the system property "ads.file": an object
 * from placement id to the ad's texts (advertiserName, body, socialContext, callToAction,
 * sponsored). A placement that the file lacks, or no file, gets no fill.
 */
package com.facebook.ads;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.FileReader;
import java.io.Reader;
import java.util.Map;

final class AdContent {

    private AdContent() {
    }

    static Map<String, String> forPlacement(String placementId) {
        String path = System.getProperty("ads.file");
        if (path == null) {
            return null;
        }
        try (Reader reader = new FileReader(path)) {
            Map<String, Map<String, String>> ads = new Gson().fromJson(
                    reader, new TypeToken<Map<String, Map<String, String>>>() { }.getType());
            return ads.get(placementId);
        } catch (Exception e) {
            return null;
        }
    }
}
