/*
 * Gson target for a nested id object. Its single "$id" string can only be read here.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ObjectId {
    @SerializedName("$id") @Expose
    private String id;

    public String getId() {
        return id;
    }
}
