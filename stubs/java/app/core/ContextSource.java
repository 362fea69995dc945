// Stand-in for Dagger's application context module provider.
package app.core;

import android.content.Context;

public final class ContextSource implements ValueProvider {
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
