/*
 * Callback that receives a float progress value, passed as alpha.
 */
package unnamed;

public interface ProgressListener {
    void onProgressChanged(float alpha);
}
