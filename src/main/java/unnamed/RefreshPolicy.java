/*
 * Declares two refresh policy constants: CURRENT_CHANGES and INDEFINITELY.
 */
package unnamed;

public enum RefreshPolicy {
    CURRENT_CHANGES, INDEFINITELY
}
