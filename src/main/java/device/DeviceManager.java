package device;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Where DeviceIdTask asks for the device id and stores it. App sets the context and the provider.
 */
public final class DeviceManager {
    public static Context context;
    public static final IdSource idSource = new IdSource();

    /** Answers the device id, or "" while it has none. */
    public interface DeviceIdProvider {
        String fetchDeviceId();
    }

    public static final class IdSource {
        public DeviceIdProvider provider;
    }

    public static final class LiveAppSettings {
        public final SharedPreferences sharedPreferences;

        LiveAppSettings(SharedPreferences sharedPreferences) {
            this.sharedPreferences = sharedPreferences;
        }
    }

    /** The app's default preferences. */
    @SuppressWarnings("deprecation")
    public static LiveAppSettings liveAppSettings() {
        return new LiveAppSettings(PreferenceManager.getDefaultSharedPreferences(context));
    }
}
