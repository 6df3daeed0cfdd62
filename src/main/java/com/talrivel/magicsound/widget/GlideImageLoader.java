/*
 * Image loader implementing i1.a_2 on Glide. Each load method first checks c.a(context) and
 * returns early if it is false, then builds a request for the url and targets the ImageView. The
 * loads differ in size and styling: the original size, a caller-given size, or a fixed 180x180 or
 * 200x200 with transformations and a video placeholder drawable. a and c forward to f() and g() on
 * the Glide object for the context.
 */
package com.talrivel.magicsound.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.b_2;
import com.bumptech.glide.h_2;
import com.talrivel.magicsound.R;

import g.m_2;

import g0.c;

import java.util.Objects;

import q.g_2;
import q.k_2;
import q.w_2;

public final class GlideImageLoader implements i1.a_2 {

    /**
     * Holder class, so instance is created only when InstanceHolder is first accessed, and the
     * JVM's class initialisation makes that happen once.
     */
    public static final class InstanceHolder {
        public static final GlideImageLoader instance = new GlideImageLoader();
    }

    @Override
    public final void a(Context context) {
        b_2.e(context).f();
    }

    @Override
    public final void c(Context context) {
        b_2.e(context).g();
    }

    @Override
    public final void b(Context context, String url, ImageView imageView) {
        // When the check fails, the ImageView is left untouched and no request is made.
        if (!c.a(context)) {
            return;
        }
        b_2.e(context).e(url).B(imageView);
    }

    @Override
    public final void d(Context context, String url, ImageView imageView) {
        if (!c.a(context)) {
            return;
        }
        h_2 builder = b_2.e(context).b();
        builder.G = url;
        builder.I = true;
        z.a_2 options = (h_2) ((h_2) builder.j(180, 180)).q();
        // The two transformations are wrapped together in one g.g_2 and passed to t(...) with
        // true.
        m_2[] transformations = {new g_2(), new w_2(8)};
        Objects.requireNonNull(options);
        ((h_2) ((h_2) options.t(new g.g_2<>(transformations), true)).k(R.drawable.ic_video_placehorder)).B(imageView);
    }

    @Override
    public final void e(Context context, ImageView imageView, String url, int imgWidth, int imgHeight) {
        if (!c.a(context)) {
            return;
        }
        ((h_2) b_2.e(context).e(url).j(imgWidth, imgHeight)).B(imageView);
    }

    @Override
    public final void f(Context context, String url, ImageView imageView) {
        if (!c.a(context)) {
            return;
        }
        z.a_2 options = (h_2) b_2.e(context).e(url).j(200, 200);
        Objects.requireNonNull(options);
        k_2.b_2 strategy = k_2.c;
        ((h_2) ((h_2) options.s(new g_2())).k(R.drawable.ic_video_placehorder)).B(imageView);
    }
}
