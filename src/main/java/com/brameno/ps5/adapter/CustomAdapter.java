/*
 * Grid adapter that shows one image per URL. Each row first looks up the bitmap in the shared
 * Splash.imageMap cache. On a miss it downloads the image on a new thread and posts the result
 * back to the main thread, so the cache is only written there. Each ImageView is tagged with its
 * URL, so a recycled row never shows a late download meant for an earlier position.
 */
package com.brameno.ps5.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brameno.ps5.Splash;
import com.brameno.ps5.databinding.RowItemsBinding;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

public class CustomAdapter extends BaseAdapter {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> urls;
    private final Context context;

    public CustomAdapter(List<String> urls, Context context) {
        this.urls = urls;
        this.context = context;
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public Object getItem(int position) {
        return urls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RowItemsBinding binding = convertView == null
                ? RowItemsBinding.inflate(LayoutInflater.from(context), parent, false)
                : RowItemsBinding.bind(convertView);
        ImageView imageView = binding.imageView;
        String u = urls.get(position);
        imageView.setTag(u);
        Bitmap cached = Splash.imageMap.get(u);
        // Setting the cached value even when it is null clears whatever a recycled row showed
        // before.
        imageView.setImageBitmap(cached);
        if (cached == null) {
            new Thread(() -> {
                try (InputStream in = new URL(u).openStream()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    handler.post(() -> {
                        // A stream that does not decode gives a null bitmap, which is neither
                        // cached nor shown, so the next getView for that URL downloads again.
                        if (bitmap == null) {
                            return;
                        }
                        Splash.imageMap.put(u, bitmap);
                        if (u.equals(imageView.getTag())) {
                            imageView.setImageBitmap(bitmap);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).start();
        }
        return binding.getRoot();
    }
}
