// Stand-in for Dagger's application context module provider.
package app.core;

import android.content.Context;

import javax.inject.Provider;

public final class ContextSource implements Provider {
    public final Context context;

    public ContextSource(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public Object get() {
        return context;
    }
}
