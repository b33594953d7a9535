/*
 * Gson type token that captures Ability as the generic type to deserialize, holding a MainActivity
 * reference.
 */
package com.peltenor.project.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.peltenor.project.ui.bean.Ability;

public class Tab3AbilityToken extends TypeToken<Ability> {
    private final MainActivity mainActivity;

    public Tab3AbilityToken(MainActivity activity) {
        this.mainActivity = activity;
    }
}
