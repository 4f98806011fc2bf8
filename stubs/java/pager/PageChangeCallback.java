package pager;

/** Stand-in for AndroidX ViewPager2.OnPageChangeCallback: each event does nothing by default. */
public abstract class PageChangeCallback {
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
    }

    public void onPageScrollStateChanged(int state) {
    }
}
