/*
 * Pager adapter that shows one bitmap per page from the given list, inflating a fresh image layout
 * for each page and removing it when the pager drops it.
 */
package com.brameno.ps5.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.brameno.ps5.databinding.ImageItemBinding;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<Bitmap> images;

    public ViewPagerAdapter(Context context, List<Bitmap> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page object is its own root view, as instantiateItem returns it, so plain identity
        // is the match.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated with attach set to true, so the page is already in the container; destroyItem
        // removes exactly this view.
        ImageItemBinding binding = ImageItemBinding.inflate(LayoutInflater.from(context), container, true);
        binding.imageViewMain.setImageBitmap(images.get(position));
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
