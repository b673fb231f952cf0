package vn.dortalor.mapswipe.webservices.recents.pojos;

/**
 * The update notice of the recents service; the app reads none of its fields.
 */
public class Update {

}
