/*
 * Wraps another PagerAdapter so a ViewPager can keep swiping. It reports a fixed 100000 pages and
 * maps each page to the inner position modulo the inner count; for example, page 7 over 3 images
 * shows image 1.
 */
package com.brameno.ps5.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

public class EndlessPagerAdapter extends PagerAdapter {
    private static final int PAGES = 100000;
    private final PagerAdapter adapter;

    public EndlessPagerAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getCount() {
        // An empty inner adapter reports zero pages, which also keeps the modulo below from
        // dividing by zero.
        return adapter.getCount() == 0 ? 0 : PAGES;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return adapter.isViewFromObject(view, object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return adapter.instantiateItem(container, position % adapter.getCount());
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        adapter.destroyItem(container, position % adapter.getCount(), object);
    }
}
