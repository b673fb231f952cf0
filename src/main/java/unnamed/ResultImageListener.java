/*
 * Listens to Glide photo loads for one result row and hides that row's progress spinner when the
 * load ends either way. On failure it also puts the logo into the image view.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import vn.dortalor.mapswipe.R;
import vn.dortalor.mapswipe.map.CircularProgress;

class ResultImageListener implements  RequestListener<String, GlideDrawable>{
    final ResultsAdapter adapter;
    final CircularProgress progress;
    final ImageView imageView;

    ResultImageListener(ResultsAdapter adapter, CircularProgress progress, ImageView imageView) {
        this.adapter = adapter;
        this.progress = progress;
        this.imageView = imageView;
    }

    @Override
    public boolean onException(Exception e, String url, Target<GlideDrawable> target, boolean isFirstResource) {
        // Returning false lets Glide still run its own failure handling on the target after this.
        progress.setVisibility(View.GONE);
        imageView.setImageResource(R.drawable.logo);
        return false;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, String url, Target<GlideDrawable> target, boolean isFromCache, boolean isFirstResource) {
        // Returning false lets Glide set the loaded drawable into the target itself.
        progress.setVisibility(View.GONE);
        return false;
    }
}
