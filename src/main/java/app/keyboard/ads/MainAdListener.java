package app.keyboard.ads;

import com.Melrivex.Rtkeybrd.Main2Activity;

/**
 * On load failure, logs the error and stops and hides the shimmer, as SplashAdListener does.
 */
public class MainAdListener extends SplashAdListener {

    public MainAdListener(Main2Activity activity) {
        super(activity.shimmerLayout);
    }
}
