/*
 * Shared string keys and action names for intents. The start and stop action values equal the
 * literal actions SwipeServiceManager puts on its broadcasts. The from-other keys serve as values
 * of the from-address extra.
 */
package unnamed;

public class IntentExtras {

    public static String stopPackageName = "stop_pkn";
    public static String stopReceiverPath = "stop_recever_path";
    public static String startPackageName = "start_pkn";
    public static String startReceiverPath = "start_recever_path";
    public static String stopServiceAction = "stop_service";
    public static String startServiceAction = "start_service";

    public static String fromAddressKey = "FROM_ADRESS";
    public static String fromOtherServiceKey = "FROM_OTHER_SERVICE";
    public static String fromOtherActivityKey = "FROM_OTHER_ACTIVITY";

}
