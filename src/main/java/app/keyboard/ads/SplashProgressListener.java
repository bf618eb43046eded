package app.keyboard.ads;

import android.animation.ValueAnimator;

import com.Melrivex.Rtkeybrd.SplashActivity_04;

/**
 * Puts the splash animator's value, the elapsed milliseconds, on the progress bar.
 */
public class SplashProgressListener implements ValueAnimator.AnimatorUpdateListener {
    public final SplashActivity_04 activity;

    public SplashProgressListener(SplashActivity_04 activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        this.activity.progressBar.setProgress((Integer) animation.getAnimatedValue());
    }
}
