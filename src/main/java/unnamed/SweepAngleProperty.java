/*
 * Adapts CircularProgress's current sweep angle to android.util.Property, so an animator can drive
 * it with Float values. get and set act on the object the animator passes in, boxing and unboxing
 * the float.
 */
package unnamed;

import android.util.Property;

import vn.dortalor.mapswipe.map.CircularProgress;

public class SweepAngleProperty
extends Property {
    final CircularProgress progress;

    public SweepAngleProperty(CircularProgress circularProgress, Class clazz, String name) {
        super(clazz, name);
        this.progress = circularProgress;
    }

    @Override
    public Object get(Object object) {
        return this.getSweepAngle((CircularProgress)object);
    }

    @Override
    public void set(Object object, Object value) {
        // A value that is not a Float fails this cast.
        this.setSweepAngle((CircularProgress)object, (Float)value);
    }

    public Float getSweepAngle(CircularProgress circularProgress) {
        return Float.valueOf(circularProgress.getCurrentSweepAngle());
    }

    public void setSweepAngle(CircularProgress circularProgress, Float f) {
        circularProgress.setCurrentSweepAngle(f.floatValue());
    }
}
