package unnamed;

/**
 * Common base of the quick-setting toggles of the swipe fan.
 */
public abstract class QuickSetting {
}
