// Stand-in for AppMetrica's profile attribute (a custom number attribute by key).
package com.yandex.metrica.profile;

public final class Attribute {
    public final String key;

    private Attribute(String key) {
        this.key = key;
    }

    public static Attribute customNumber(String key) {
        return new Attribute(key);
    }

    public UserProfileUpdate withValue(double value) {
        return new UserProfileUpdate(key, value);
    }
}
