package unnamed;

/**
 * Posted by SnackbarRetryListener 500 ms after the retry: runs the search of the text from outside
 * again.
 */
class SnackbarRetryDelay implements Runnable {
    final SnackbarRetryListener owner;

    SnackbarRetryDelay(SnackbarRetryListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        new MapLoadTask(owner.owner.activity).execute();
    }
}
