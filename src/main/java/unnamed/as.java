package unnamed;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;

public class as<ModelType> extends ar<ModelType> {
    private final ay.c i;
    private final ed<ModelType, ParcelFileDescriptor> h;
    private final ed<ModelType, InputStream> g;

    private static <A, Z, R> ht<A, dx, Z, R> a(av glide, ed<A, InputStream> streamModelLoader, ed<A, ParcelFileDescriptor> fileDescriptorModelLoader, Class<Z> decodedClass, Class<R> transcodedClass, gw<Z, R> transcoder) {
        if (streamModelLoader == null && fileDescriptorModelLoader == null) {
            return null;
        }
        if (transcoder == null) {
            transcoder = glide.a(decodedClass, transcodedClass);
        }
        return new ht(new dw(streamModelLoader, fileDescriptorModelLoader), transcoder, glide.b(dx.class, decodedClass));
    }

    as(Class<ModelType> modelClass, ed<ModelType, InputStream> streamModelLoader, ed<ModelType, ParcelFileDescriptor> fileDescriptorModelLoader, Context context, av glide, hl requestTracker, hg lifecycle, ay.c encoder) {
        super(context, modelClass, a(glide, streamModelLoader, fileDescriptorModelLoader, gn.class, fy.class, null), glide, requestTracker, lifecycle);
        this.g = streamModelLoader;
        this.h = fileDescriptorModelLoader;
        this.i = encoder;
    }
}
