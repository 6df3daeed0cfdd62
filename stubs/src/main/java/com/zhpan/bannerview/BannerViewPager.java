// Stand-in for BannerViewPager (com.zhpan.bannerview): a ViewPager2 showing the adapter's pages, with a dot indicator,
// round corners and auto-play that follows the lifecycle it observes.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager<T> extends RelativeLayout implements DefaultLifecycleObserver {
    private final ViewPager2 pager;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BaseBannerAdapter<T> adapter;
    private boolean canLoop = true;
    private boolean autoPlay = true;
    private boolean looping;
    private int interval = 3000;
    private int indicatorVisibility = VISIBLE;
    private int normalColor = 0x88FFFFFF, checkedColor = 0xFFFFFFFF;
    private int normalWidth, checkedWidth, indicatorHeight, indicatorGap, indicatorMargin;
    private final Runnable loop = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getItemCount();
            int next = pager.getCurrentItem() + 1;
            if (count < 2 || (next >= count && !canLoop)) {
                looping = false;
                return;
            }
            // When canLoop is set, moving past the last page jumps straight back to page 0 without
            // a smooth scroll. The library instead wraps through a very large virtual page count,
            // so the wrap animates like any other page change.
            pager.setCurrentItem(next % count, next < count);
            postDelayed(this, interval);
        }
    };

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        normalWidth = checkedWidth = indicatorHeight = indicatorGap = (int) (6 * dp);
        indicatorMargin = (int) (10 * dp);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
    }

    public void setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
    }

    public BaseBannerAdapter<T> getAdapter() {
        return adapter;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setRoundCorner(int radius) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }

    public void setIndicatorVisibility(int visibility) {
        indicatorVisibility = visibility;
        invalidate();
    }

    public void setIndicatorColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
    }

    public void setIndicatorWidth(int normalWidth, int checkedWidth) {
        this.normalWidth = normalWidth;
        this.checkedWidth = checkedWidth;
    }

    public void setIndicatorHeight(int height) {
        indicatorHeight = height;
    }

    public void setIndicatorSliderGap(int gap) {
        indicatorGap = gap;
    }

    public void setIndicatorItemDecoration(int margin) {
        indicatorMargin = margin;
    }

    public void setOffScreenPageLimit(int limit) {
        pager.setOffscreenPageLimit(limit);
    }

    public void create() {
        create(new ArrayList<>());
    }

    public void create(List<T> data) {
        pager.setAdapter(adapter);
        refreshData(data);
        pager.setCurrentItem(0, false);
        startLoop();
    }

    public void refreshData(List<T> data) {
        adapter.data = new ArrayList<>(data);
        adapter.notifyDataSetChanged();
        invalidate();
    }

    public List<T> getData() {
        return adapter == null ? null : adapter.data;
    }

    public int getCurrentItem() {
        return pager.getCurrentItem();
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        pager.setCurrentItem(item, smoothScroll);
    }

    /**
     * Touching or dragging the pager does not pause auto-play here, whereas the library stops the
     * loop while a finger is down and restarts it on release.
     */
    public void startLoop() {
        if (autoPlay && !looping && adapter != null && adapter.getItemCount() > 1) {
            looping = true;
            postDelayed(loop, interval);
        }
    }

    public void stopLoop() {
        looping = false;
        removeCallbacks(loop);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        startLoop();
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        stopLoop();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (indicatorVisibility != VISIBLE || count < 2) return;
        int current = pager.getCurrentItem();
        float x = (getWidth() - (normalWidth * (count - 1) + checkedWidth + indicatorGap * (count - 1))) / 2f;
        float bottom = getHeight() - indicatorMargin;
        for (int i = 0; i < count; i++) {
            int w = i == current ? checkedWidth : normalWidth;
            paint.setColor(i == current ? checkedColor : normalColor);
            canvas.drawRoundRect(x, bottom - indicatorHeight, x + w, bottom, indicatorHeight / 2f, indicatorHeight / 2f, paint);
            x += w + indicatorGap;
        }
    }
}
