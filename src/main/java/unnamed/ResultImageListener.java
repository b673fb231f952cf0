package unnamed;

import android.view.View;
import android.widget.ImageView;

import vn.dortalor.mapswipe.R;
import vn.dortalor.mapswipe.map.CircularProgress;

/**
 * Hides the row's progress view when a photo load ends, whether it succeeded or failed.
 */
class ResultImageListener implements  ImageLoadListener<String, ImageResource>{
    final ResultsAdapter adapter;
    final CircularProgress progress;
    final ImageView imageView;

    ResultImageListener(ResultsAdapter adapter, CircularProgress progress, ImageView imageView) {
        this.adapter = adapter;
        this.progress = progress;
        this.imageView = imageView;
    }

    @Override
    public boolean onFailure(Exception e, String url, ImageTarget<ImageResource> target, boolean isFirstResource) {
        progress.setVisibility(View.GONE);
        // After a failed load the logo drawable fills the image view, so the row does not show an
        // empty image.
        imageView.setImageResource(R.drawable.logo);
        return false;
    }

    @Override
    public boolean onSuccess(ImageResource resource, String url, ImageTarget<ImageResource> target, boolean isFromCache, boolean isFirstResource) {
        progress.setVisibility(View.GONE);
        return false;
    }
}
