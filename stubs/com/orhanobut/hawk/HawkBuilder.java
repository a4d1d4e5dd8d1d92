// Stand-in for Hawk 1.x HawkBuilder: picks the storage (values are kept unencrypted).
package com.orhanobut.hawk;

import android.content.Context;

public class HawkBuilder {

    public enum EncryptionMethod {
        HIGHEST, MEDIUM, NO_ENCRYPTION
    }

    private final Context context;
    private Storage storage;

    HawkBuilder(Context context) {
        this.context = context.getApplicationContext();
    }

    public static Storage newSharedPrefStorage(Context context) {
        return new Storage(context.getSharedPreferences("Hawk", Context.MODE_PRIVATE));
    }

    public HawkBuilder setEncryptionMethod(EncryptionMethod method) {
        return this;
    }

    public HawkBuilder setStorage(Storage storage) {
        this.storage = storage;
        return this;
    }

    /**
     * The level is ignored in this stub and nothing is logged, while Hawk's builder uses it to
     * turn its logging on or off.
     */
    public HawkBuilder setLogLevel(LogLevel level) {
        return this;
    }

    public void build() {
        Hawk.storage = storage != null ? storage : newSharedPrefStorage(context);
    }
}
