// Stand-in for one step of a routing library route, as the app names it: its instruction and its distance in km.
package unnamed;

public class RouteStep {
    private final String instruction;
    private final double distanceKm;

    RouteStep(String instruction, double distanceKm) {
        this.instruction = instruction;
        this.distanceKm = distanceKm;
    }

    public String getInstruction() {
        return instruction;
    }

    public double getTransitInfo() {
        return distanceKm;
    }
}
