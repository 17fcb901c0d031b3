/*
 * A typed key-value store keyed by enum constant names. Every getter and setter passes the key and
 * value (or default) to SettingKeyCheck.check first, then uses key.name() as the preference key.
 * Missing longs read as 0 and missing strings as "", while booleans and ints take a default from
 * the caller.
 */
package app.task;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalbetec.android.orientation.settings.SharedPreferenceDataStore;

import clock.Clocks;

import settings.SettingKeyCheck;

import timing.Timer;

/**
 * 기본 preference 방식이 아닌 내부용 store.
 */
public final class PreferenceStore {
    /**
     * Typed Object: the Context constructor fills it with a SharedPreferenceDataStore, which every
     * accessor casts to, while the no-argument constructor holds a Timer instead.
     */
    public Object store;

    public PreferenceStore(Context context) {
        final SharedPreferences preferences;
        // The file name is fixed and private, so every Context-built instance shares the same
        // data.
        preferences = context.getSharedPreferences("com.dalbetec.android.orientationmanager.Main", Context.MODE_PRIVATE);
        store = new SharedPreferenceDataStore(preferences);
    }


    public final boolean hasKey(final Enum<?> key) {
        // Checks the raw preferences without SettingKeyCheck. Because keys are constant names,
        // renaming an enum constant makes its stored value unreachable.
        return ((SharedPreferenceDataStore)store).preferences.contains(key.name());
    }

    public final boolean getBoolean2(final Enum<?> key, final boolean z) {
        SettingKeyCheck.check(key, z);
        return ((SharedPreferenceDataStore)store).getBoolean(key.name(), z);
    }

    public final int getInt2(final Enum<?> key, final int i) {
        SettingKeyCheck.check(key, i);
        return ((SharedPreferenceDataStore)store).getInt(key.name(), i);
    }

    public final long getLong2(final Enum<?> key) {
        SettingKeyCheck.check(key, 0L);
        // An absent key and a stored 0 both read as 0; use hasKey to tell them apart.
        return ((SharedPreferenceDataStore)store).getLong(key.name(), 0L);
    }

    public final String getString2(final Enum<?> key) {
        // An empty string is both the checked value and the default returned when the key is
        // absent.
        final String s = "";
        SettingKeyCheck.check(key, s);
        return ((SharedPreferenceDataStore) store).getString(key.name(), s);
    }

    public final void putBoolean2(final Enum<?> key, final boolean value) {
        SettingKeyCheck.check(key, value);
        ((SharedPreferenceDataStore)store).putBoolean(key.name(), value);
    }

    public final void putInt2(final Enum<?> key, final int value) {
        SettingKeyCheck.check(key, value);
        ((SharedPreferenceDataStore)store).putInt(key.name(), value);
    }

    public final void putLong2(final Enum<?> key, final long value) {
        SettingKeyCheck.check(key, value);
        ((SharedPreferenceDataStore)store).putLong(key.name(), value);
    }

    public final void putString2(final Enum<?> key, String str) {
        SettingKeyCheck.check(key, str);
        ((SharedPreferenceDataStore)store).putString(key.name(), str);
    }

    public PreferenceStore() {
        final Timer timer;
        // Builds a Timer on Clocks.DEFAULT and keeps it in store in place of a preference-backed
        // store.
        timer = new Timer(Clocks.DEFAULT);
        store = timer;
    }
}
