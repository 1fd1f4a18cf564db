/*
 * Lets Gson see the full generic type List<Promotion> when parsing JSON.
 */
package com.galbevex.library;

import com.google.gson.reflect.TypeToken;

import common.app.data.config.store.model.Promotion;

import java.util.List;

final class PromotionListTypeToken extends TypeToken<List<Promotion>> {
}
