package app.keyboard.ads;

import com.Melrivex.Rtkeybrd.Settings_Act;

/**
 * On load failure, logs the error and stops and hides the shimmer, as SplashAdListener does.
 */
public class SettingsAdListener extends SplashAdListener {

    public SettingsAdListener(Settings_Act activity) {
        super(activity.shimmerLayout);
    }
}
