/*
 * Holds two string tags, VOICE and WEATHER, as mutable public static fields.
 */
package unnamed;

public class TabTypes {
    public static String voiceType = "VOICE";
    public static String weatherType = "WEATHER";
}
