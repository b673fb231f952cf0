package unnamed;

import android.support.v4.view.ViewPager;

import vn.dortalor.mapswipe.screens.activities.IntroSliderActivity;

/**
 * Lights the dot of the page that the intro slider settles on.
 */
public class IntroPageChangeListener implements ViewPager.OnPageChangeListener {

    final IntroSliderActivity activity;

    public IntroPageChangeListener(IntroSliderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        IntroSliderActivity.highlightDotFor(activity, position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
