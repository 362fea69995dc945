// Stand-in for Firebase Remote Config's main object under its obfuscated name; b() gives the
// same instance as config.ConfigClient.getInstance().
package x3;

import config.ConfigClient;

import y3.h_2;

public class d_2 {
    public final h_2 f;

    public d_2(h_2 reader) {
        this.f = reader;
    }

    public static d_2 b() {
        return ConfigClient.getInstance();
    }
}
