/*
 * Adapts CircularProgress's current global angle to android.util.Property, so an animator can read
 * and write it as Float values. get and set act on the object the animator passes in, boxing and
 * unboxing the float.
 */
package unnamed;

import android.util.Property;

import vn.dortalor.mapswipe.map.CircularProgress;

public class GlobalAngleProperty
extends Property {
    final CircularProgress progress;

    public GlobalAngleProperty(CircularProgress circularProgress, Class clazz, String name) {
        super(clazz, name);
        this.progress = circularProgress;
    }

    @Override
    public Object get(Object object) {
        return this.getGlobalAngle((CircularProgress)object);
    }

    @Override
    public void set(Object object, Object value) {
        // A value that is not a Float fails this cast.
        this.setGlobalAngle((CircularProgress)object, (Float)value);
    }

    public Float getGlobalAngle(CircularProgress circularProgress) {
        return Float.valueOf(circularProgress.getCurrentGlobalAngle());
    }

    public void setGlobalAngle(CircularProgress circularProgress, Float f) {
        circularProgress.setCurrentGlobalAngle(f.floatValue());
    }
}
