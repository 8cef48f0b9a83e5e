/*
 * Turns one element of a JSONArray into a typed value, chosen by a type name string. Vectors and
 * quaternions come from fixed-length number arrays, and a Pose from an object holding a "t" vector
 * and a "q" quaternion. Each array's length is checked before any element is read. Bad shapes
 * raise errors built by ObjectFactory.illegalArgument or ErrorMessages.lengthMismatch, and
 * org.json's JSONException passes through when an element has the wrong JSON type.
 */
package app.scene;

import com.meta.spatial.core.Pose;
import com.meta.spatial.core.Quaternion;
import com.meta.spatial.core.Vector2;
import com.meta.spatial.core.Vector3;
import com.meta.spatial.core.Vector4;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonValueParser {
    public static final JsonValueParser INSTANCE = new JsonValueParser(0);

    public JsonValueParser() {
    }

    public JsonValueParser(int unused) {
    }

    /**
     * Type names must match exactly, case included. A null type makes the switch throw
     * NullPointerException, and any other unlisted name hits the default error.
     */
    public static final Object parseValue(String type, JSONArray valueJson, int index) throws JSONException {
        Object value;
        switch (type) {
            case "String":
                value = valueJson.getString(index);
                Preconditions.checkNotNullValue(value);
                return value;
            case "Int":
                value = valueJson.getInt(index);
                Preconditions.checkNotNullValue(value);
                return value;
            case "Long":
                value = valueJson.getLong(index);
                Preconditions.checkNotNullValue(value);
                return value;
            case "Pose": {
                // Example: {"t":[1,2,3],"q":[0,0,0,1]} gives translation (1,2,3) and a quaternion
                // built from 0,0,0,1 in parseQuaternion's order.
                JSONObject poseJson = valueJson.getJSONObject(index);
                if (poseJson != null) {
                    Vector3 vector3 = parseVector3(poseJson.optJSONArray("t"));
                    if (vector3 != null) {
                        // A missing "t" or "q" makes optJSONArray return null, which falls through
                        // to the format error below; a wrong length throws from the helper first.
                        Quaternion quaternion = parseQuaternion(poseJson.optJSONArray("q"));
                        if (quaternion != null) {
                            value = new Pose(vector3, quaternion);
                            Preconditions.checkNotNullValue(value);
                            return value;
                        }
                    }
                }
                throw ObjectFactory.illegalArgument("Could not parse Pose due to incorrect format");
            }
            case "Float":
                // JSON numbers are read as double and narrowed to float, so precision beyond float
                // is lost.
                value = (float) valueJson.getDouble(index);
                Preconditions.checkNotNullValue(value);
                return value;
            case "Vector2": {
                JSONArray vectorJson = valueJson.getJSONArray(index);
                if (vectorJson == null) {
                    throw ObjectFactory.illegalArgument("Could not parse Vector2 due to incorrect format");
                }
                // Length is checked before reading, so [1,2,3] fails here rather than silently
                // dropping an element.
                if (vectorJson.length() != 2) {
                    throw ErrorMessages.lengthMismatch("Expected vector2 array of length 2 but got ", vectorJson.length());
                }
                value = new Vector2((float) vectorJson.getDouble(0), (float) vectorJson.getDouble(1));
                Preconditions.checkNotNullValue(value);
                return value;
            }
            case "Vector3":
                value = parseVector3(valueJson.getJSONArray(index));
                if (value == null) {
                    throw ObjectFactory.illegalArgument("Could not parse Vector3 due to incorrect format");
                }
                Preconditions.checkNotNullValue(value);
                return value;
            case "Vector4":
                value = parseVector4(valueJson.getJSONArray(index));
                if (value == null) {
                    throw ObjectFactory.illegalArgument("Could not parse Vector4 due to incorrect format");
                }
                Preconditions.checkNotNullValue(value);
                return value;
            default:
                throw ObjectFactory.illegalArgument("Could not parse Map due to incorrect Type");
        }
    }

    /**
     * Returns null for a null array so each caller picks its own error; a non-null array must hold
     * exactly three numbers.
     */
    public static final Vector3 parseVector3(JSONArray jSONArray) throws JSONException {
        if (jSONArray == null) {
            return null;
        }
        if (jSONArray.length() != 3) {
            throw ErrorMessages.lengthMismatch("Expected vector3 array of length 3 but got ", jSONArray.length());
        }
        return VectorFactory.newVector3((float) jSONArray.getDouble(0), (float) jSONArray.getDouble(1), (float) jSONArray.getDouble(2));
    }

    public static final Quaternion parseQuaternion(JSONArray jSONArray) throws JSONException {
        if (jSONArray == null) {
            return null;
        }
        // Example: [0.1, 0.2, 0.3, 0.9] reaches the constructor as (0.9, 0.1, 0.2, 0.3).
        if (jSONArray.length() != 4) {
            throw ErrorMessages.lengthMismatch("Expected quaternion array of length 4 but got ", jSONArray.length());
        }
        // The last array element is passed first
        return new Quaternion((float) jSONArray.getDouble(3), (float) jSONArray.getDouble(0), (float) jSONArray.getDouble(1), (float) jSONArray.getDouble(2));
    }

    public static final Vector4 parseVector4(JSONArray jSONArray) throws JSONException {
        if (jSONArray == null) {
            return null;
        }
        if (jSONArray.length() != 4) {
            throw ErrorMessages.lengthMismatch("Expected vector4 array of length 4 but got ", jSONArray.length());
        }
        // Unlike parseQuaternion, elements keep their array order.
        return new Vector4((float) jSONArray.getDouble(0), (float) jSONArray.getDouble(1), (float) jSONArray.getDouble(2), (float) jSONArray.getDouble(3));
    }
}
