package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.widget.ImageView;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.List;

public class av {
    private static boolean b = true;
    private static volatile av a;
    private final ce d;
    private final dg f;
    private final gs l;
    private final ff k;
    private final bm g;
    private final gs n;
    private final fm m;
    private final hr j;
    private final cr e;
    private final dr c;
    private final Handler o;
    private final do_ p;
    private final in h = new in();
    private final gx i = new gx();

    av(ce engine, dg bitmapPool, cr memoryCache, Context context, bm decodeFormat) {
        this.d = engine;
        this.e = memoryCache;
        this.f = bitmapPool;
        this.g = decodeFormat;
        this.c = new dr(context);
        this.o = new Handler(Looper.getMainLooper());
        this.p = new do_(bitmapPool, memoryCache, decodeFormat);
        this.j = new hr();
        ft streamBitmapDecoder = new ft(memoryCache, decodeFormat);
        this.j.a(InputStream.class, Bitmap.class, streamBitmapDecoder);
        fk fileDescriptorBitmapDecoder = new fk(memoryCache, decodeFormat);
        this.j.a(ParcelFileDescriptor.class, Bitmap.class, fileDescriptorBitmapDecoder);
        fr videoDecoder = new fr(streamBitmapDecoder, fileDescriptorBitmapDecoder);
        this.j.a(dx.class, Bitmap.class, videoDecoder);
        gf gifDecoder = new gf(context, memoryCache);
        this.j.a(InputStream.class, ge.class, gifDecoder);
        this.j.a(dx.class, gn.class, new gt(videoDecoder, gifDecoder, memoryCache));
        this.j.a(InputStream.class, File.class, new gc());
        a(File.class, ParcelFileDescriptor.class, new ek.a());
        a(File.class, InputStream.class, new er.a());
        a(Integer.TYPE, ParcelFileDescriptor.class, new em.a());
        a(Integer.TYPE, InputStream.class, new et.a());
        a(Integer.class, ParcelFileDescriptor.class, new em.a());
        a(Integer.class, InputStream.class, new et.a());
        a(String.class, ParcelFileDescriptor.class, new en.a());
        a(String.class, InputStream.class, new eu.a());
        a(Uri.class, ParcelFileDescriptor.class, new eo.a());
        a(Uri.class, InputStream.class, new ev.a());
        a(URL.class, InputStream.class, new ew.a());
        a(dt.class, InputStream.class, new ep.a());
        a(byte[].class, InputStream.class, new eq.a());
        this.i.a(Bitmap.class, fn.class, new gv(context.getResources(), memoryCache));
        this.i.a(gn.class, fy.class, new gu(new gv(context.getResources(), memoryCache)));
        this.k = new ff(memoryCache);
        this.l = new gs(memoryCache, this.k);
        this.m = new fm(memoryCache);
        this.n = new gs(memoryCache, this.m);
    }

    public static av a(Context context) {
        if (a == null) {
            synchronized (av.class) {
                if (a == null) {
                    Context applicationContext = context.getApplicationContext();
                    aw builder = new aw(applicationContext);
                    List<hn> modules = c(applicationContext);
                    for (hn module : modules) {
                        module.a(applicationContext, builder);
                    }
                    a = builder.a();
                    for (hn module2 : modules) {
                        module2.a(applicationContext, a);
                    }
                }
            }
        }
        return a;
    }

    private static List<hn> c(Context context) {
        if (b) {
            return new ho(context).a();
        }
        return Collections.emptyList();
    }

    public cr a() {
        return this.e;
    }

    <Z, R> gw<Z, R> a(Class<Z> zClass, Class<R> rClass) {
        return this.i.a(zClass, rClass);
    }

    <T, Z> hq<T, Z> b(Class<T> tClass, Class<Z> zClass) {
        return this.j.a(tClass, zClass);
    }

    <R> ir<R> a(ImageView view, Class<R> transcodeClass) {
        return this.h.a(view, transcodeClass);
    }

    ce b() {
        return this.d;
    }

    gs c() {
        return this.l;
    }

    gs d() {
        return this.n;
    }

    private dr f() {
        return this.c;
    }

    public void e() {
        jd.a();
        this.f.a();
        this.e.a();
    }

    public void a(int level) {
        jd.a();
        this.f.a(level);
        this.e.a(level);
    }

    public static void a(ir<?> target) {
        jd.a();
        hw request = target.c();
        if (request != null) {
            request.d();
            target.a((hw) null);
        }
    }

    public <T, Y> void a(Class<T> modelClass, Class<Y> resourceClass, ee<T, Y> factory) {
        ee oldFactory = this.c.a(modelClass, resourceClass, factory);
        if (oldFactory != null) {
            oldFactory.a();
        }
    }

    public static <T, Y> ed<T, Y> a(Class<T> tClass, Class<Y> yClass, Context context) {
        if (tClass == null) {
            if (Log.isLoggable("Glide", 3)) {
                Log.d("Glide", "Unable to load null model, setting placeholder only");
            }
            return null;
        }
        return a(context).f().a(tClass, yClass);
    }

    public static <T> ed<T, InputStream> a(Class<T> modelClass, Context context) {
        return a(modelClass, InputStream.class, context);
    }

    public static <T> ed<T, ParcelFileDescriptor> b(Class<T> modelClass, Context context) {
        return a(modelClass, ParcelFileDescriptor.class, context);
    }

    public static ay b(Context context) {
        return hj.a().a(context);
    }
}
