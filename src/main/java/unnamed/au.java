package unnamed;

import android.content.Context;

public class au<ModelType, DataType, ResourceType> extends at<ModelType, DataType, ResourceType, ResourceType> {
    private final Class<DataType> h;
    private final ed<ModelType, DataType> g;
    private final Class<ResourceType> i;
    private final ay.c j;

    private static <A, T, Z, R> hu<A, T, Z, R> a(av glide, ed<A, T> modelLoader, Class<T> dataClass, Class<Z> resourceClass, gw<Z, R> transcoder) {
        return new ht(modelLoader, transcoder, glide.b(dataClass, resourceClass));
    }

    au(Context context, av glide, Class<ModelType> modelClass, ed<ModelType, DataType> modelLoader, Class<DataType> dataClass, Class<ResourceType> resourceClass, hl requestTracker, hg lifecycle, ay.c transcoderEncoder) {
        super(context, modelClass, a(glide, modelLoader, dataClass, resourceClass, gy.b()), resourceClass, glide, requestTracker, lifecycle);
        this.g = modelLoader;
        this.h = dataClass;
        this.i = resourceClass;
        this.j = transcoderEncoder;
    }
}
