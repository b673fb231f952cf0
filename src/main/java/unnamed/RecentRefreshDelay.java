/*
 * Runnable posted by RecentResponseCallback that refreshes the activity's recent list when it
 * runs, five seconds later.
 */
package unnamed;

class RecentRefreshDelay implements Runnable {
    final RecentResponseCallback owner;
    RecentRefreshDelay(RecentResponseCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.activity.refreshRecentList();
    }
}
