/*
 * Groups a context, preference and serializer options, and an int flag, all set once at
 * construction.
 */
package storage;

import android.content.Context;

import prefs.PrefsOption;

import serialization.SerializerOption;

public final class StorageComponent {
    public final Context context;
    public final PrefsOption prefs;
    public final SerializerOption serializer;
    public final int flags;

    public StorageComponent(Context context, PrefsOption prefs, SerializerOption serializer, int flags) {
        this.context = context;
        this.prefs = prefs;
        this.serializer = serializer;
        this.flags = flags;
    }
}
