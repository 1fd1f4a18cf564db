/*
 * Decides whether to launch a promotion: when PromotionCounter says one is due, it reads a JSON
 * list from the remote setting PromotionList, defaulting to an empty array, parses it with Gson,
 * picks one entry at random and starts PromotionActivity with it under KEY. An AndroidApp
 * promotion whose url names an installed, enabled package is skipped for that turn. Any exception
 * in parsing or launching is caught, so a bad setting shows nothing.
 */
package com.galbevex.library;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.google.gson.Gson;

import common.app.data.config.store.model.Promotion;
import config.remote.app.values.store.RemoteSettings;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class PromotionManager {

    public static void showIfDue(Activity activity) {
        // The counter advances on every call, so a turn spent on an empty list or a skipped
        // promotion still resets it.
        if (!PromotionCounter.shouldShowPromotion(activity))
            return;
        try {

            String json  = RemoteSettings.getValue(activity, "PromotionList", "[]");
            Gson gson = new Gson();
            Type listType = new PromotionListTypeToken().getType();
            List<Promotion> promotions = gson.fromJson(json, listType);

            Promotion promotion = pickRandom(promotions);
            if (promotion != null) {
                // type is compared ignoring letter case; other promotion types launch without the
                // installed-app check.
                if (promotion.type.equalsIgnoreCase("AndroidApp")) {
                    Map<String, String> params = parseQuery(promotion.url);
                    String appPackageName = params.get("id");
                    // Skip promoting an app that is already installed and enabled
                    if (isAppEnabled(appPackageName, activity.getPackageManager())) {
                        return;
                    }
                }
                Intent promotionIntent = new Intent(activity, PromotionActivity.class);
                promotionIntent.putExtra("KEY", promotion);
                activity.startActivity(promotionIntent);
            }


        } catch (Exception e) {
        }
    }

    public static Promotion pickRandom(List<Promotion> promotions) {
        try {
            Random rand = new Random();
            // nextInt(size) gives 0 to size - 1; an empty or null list throws, and catching
            // Throwable turns that into null so nothing is shown.
            return promotions.get(rand.nextInt(promotions.size()));
        } catch (Throwable t) {
            return null;
        }
    }

    public static boolean isAppEnabled(String packageName, PackageManager pm) {
        // Returns the enabled flag of an installed package, and false when the package manager
        // cannot find the name.
        boolean isEnabled = true;
        try {
            ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, 0);
            isEnabled = applicationInfo.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            isEnabled = false;
        }
        return isEnabled;
    }

    public static Map<String, String> parseQuery(String url) {
        Map<String, String> queryParams = new HashMap<>();
        // split takes a regex, so the question mark is escaped; only the text after the first ?
        // and before any second one is parsed.
        String query[] = url.split("\\?");
        if (query.length > 1) {
            String[] param = query[1].split("&");
            for (String string : param) {
                // Each pair is split on =; for id=a.b&x=1 the map gets id to a.b and x to 1, and a
                // repeated name keeps its last value.
                String name = string.split("=")[0];
                String value = string.split("=")[1];
                queryParams.put(name, value);
            }
        }
        return queryParams;
    }
}
