package unnamed;

import android.content.Context;
import android.widget.ImageView;

/**
 * Typed builder. Each overridden b(...) forwards to a typed setter, and each typed setter calls
 * super.b(...), the base version. This means the chain never loops back into the overrides here.
 */
public class ImageRequestBuilder<ModelType> extends GenericRequestBuilder<ModelType, ImageData, BitmapResource,
        DrawableResult> {
    @Override
    public GenericRequestBuilder b( int width, int height ) {
        return override( width, height );
    }

    @Override
    public GenericRequestBuilder b( Encoder encoder ) {
        return sourceEncoder( encoder );
    }

    @Override
    public GenericRequestBuilder b( ResourceDecoder resourceDecoder ) {
        return decoder( resourceDecoder );
    }

    @Override
    public GenericRequestBuilder b( ThumbnailRequest request ) {
        return thumbnail( request );
    }

    @Override
    public GenericRequestBuilder b( DiskCacheStrategy strategy ) {
        return diskCache( strategy );
    }

    @Override
    public GenericRequestBuilder b( RequestListener requestListener ) {
        return listener( requestListener );
    }

    @Override
    public GenericRequestBuilder b( ResourceTransition resourceTransition ) {
        return transition( resourceTransition );
    }

    @Override
    public GenericRequestBuilder b( Object model ) {
        // Unchecked cast: because of erasure, a wrong model type is not caught at this line.
        return load( ( ModelType ) model );
    }

    @Override
    public GenericRequestBuilder b( boolean skip ) {
        return skipCache( skip );
    }

    @Override
    public GenericRequestBuilder b( Transformation[] transformations ) {
        return transform( transformations );
    }

    /**
     * clone and g() both go through copy(), so both return this builder type.
     */
    @Override
    public Object clone() {
        return copy();
    }

    @Override
    public GenericRequestBuilder g() {
        return copy();
    }

    ImageRequestBuilder( Context context, Class<ModelType> modelClass,
            LoadProvider<ModelType, ImageData, BitmapResource, DrawableResult> loadProvider, Glide glide,
            RequestTracker requestTracker, Lifecycle lifecycle ) {
        super( context, modelClass, loadProvider, DrawableResult.class, glide, requestTracker,
                lifecycle );



        // Every builder starts with the cross-fade transition. A later transition call sets a
        // different one.
        crossFadeDefault();
    }

    public ImageRequestBuilder<ModelType> thumbnail(
            ThumbnailRequest<ImageData, BitmapResource> thumbnail ) {
        super.b( thumbnail );
        return this;
    }

    @Override
    void e() {
        fitCenter();
    }

    @Override
    void f() {
        centerCrop();
    }

    public ImageRequestBuilder<ModelType> centerCrop() {
        return transform( Transforms.centerCrop() );
    }

    public ImageRequestBuilder<ModelType> fitCenter() {
        return transform( Transforms.fitCenter() );
    }

    public ImageRequestBuilder<ModelType> transform(
            Transformation<BitmapResource>... transformations ) {
        super.b( transformations );
        return this;
    }

    /**
     * final because it is called from the constructor. An override would run before a subclass
     * finished initializing.
     */
    public final ImageRequestBuilder<ModelType> crossFadeDefault() {
        super.b( new DrawableCrossFadeFactory() );
        return this;
    }

    public ImageRequestBuilder<ModelType> transition(
            ResourceTransition<DrawableResult> transition ) {
        super.b( transition );
        return this;
    }

    public ImageRequestBuilder<ModelType> listener(
            RequestListener<? super ModelType, DrawableResult> requestListener ) {
        super.b( requestListener );
        return this;
    }

    public ImageRequestBuilder<ModelType> decoder( ResourceDecoder decoder ) {
        super.b( decoder );
        return this;
    }

    public ImageRequestBuilder<ModelType> skipCache( boolean skip ) {
        super.b( skip );
        return this;
    }

    public ImageRequestBuilder<ModelType> override( int width, int height ) {
        super.b( width, height );
        return this;
    }

    public ImageRequestBuilder<ModelType> sourceEncoder(
            Encoder<ImageData> sourceEncoder ) {
        super.b( sourceEncoder );
        return this;
    }

    public ImageRequestBuilder<ModelType> diskCache(
            DiskCacheStrategy strategy ) {
        super.b( strategy );
        return this;
    }

    public ImageRequestBuilder<ModelType> load( ModelType model ) {
        super.b( model );
        return this;
    }


    public ImageRequestBuilder<ModelType> copy() {
        // The cast assumes the base g() returns an instance of this class.
        return ( ImageRequestBuilder<ModelType> ) super.g();
    }


    /**
     * Passes straight through to the base; kept only as an override point.
     */
    @Override
    public Target<DrawableResult> a( ImageView view ) {
        return super.a( view );
    }


}
