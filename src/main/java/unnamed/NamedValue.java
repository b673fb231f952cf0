/*
 * Pairs a name with a double value; both are set only by the constructor, and there are no
 * setters.
 */
package unnamed;

public class NamedValue {
    private String name;
    private double value;

    public double getValue() {
        return this.value;
    }

    public NamedValue(String name, double value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return this.name;
    }
}
