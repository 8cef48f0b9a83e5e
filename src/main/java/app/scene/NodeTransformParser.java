/*
 * Turns a GLXF node's JSON transform into a GlxfNodeTransform that holds either a matrix or a pose
 * with a scale, never both. A "matrix" key takes precedence: its numbers become a Matrix44, and
 * any translation, rotation or scale keys are ignored. Otherwise each of those three keys is
 * optional. When a key is missing, or its parser returns null, the default is zero translation,
 * the Quaternion(1, 0, 0, 0) rotation, or unit scale.
 */
package app.scene;

import com.meta.spatial.core.Matrix44;
import com.meta.spatial.core.Pose;
import com.meta.spatial.core.Quaternion;
import com.meta.spatial.core.Vector3;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NodeTransformParser {
    public static final NodeTransformParser INSTANCE = new NodeTransformParser(0);

    public NodeTransformParser() {
    }

    public static final GlxfNodeTransform parseTransform(JSONObject json) throws JSONException {
        if (json.has("matrix")) {
            JSONArray matrixArray = json.getJSONArray("matrix");
            Preconditions.checkNotNull(matrixArray);
            Preconditions.checkIndex(matrixArray, 0);
            float[] values = new float[matrixArray.length()];
            int length = matrixArray.length();
            for (int i = 0; i < length; i++) {
                // Each entry is read with getDouble and narrowed to float, so an entry that is not
                // numeric throws JSONException out of this method.
                values[i] = (float) matrixArray.getDouble(i);
            }
            Matrix44 matrix = Matrix44Kt.toMatrix44(values);
            return new GlxfNodeTransform(matrix, null, null);
        }
        // optJSONArray returns null for an absent or non-array key, and the parse helpers are
        // given that null.
        JSONArray translationArray = json.optJSONArray("translation");
        Vector3 translation = new Vector3(0.0f);
        Vector3 parsedTranslation = JsonValueParser.parseVector3(translationArray);
        if (parsedTranslation != null) {
            translation = parsedTranslation;
        }
        JSONArray rotationArray = json.optJSONArray("rotation");
        Quaternion rotation = new Quaternion(1.0f, 0.0f, 0.0f, 0.0f);
        Quaternion parsedRotation = JsonValueParser.parseQuaternion(rotationArray);
        if (parsedRotation != null) {
            rotation = parsedRotation;
        }
        JSONArray scaleArray = json.optJSONArray("scale");
        Vector3 scale = new Vector3(1.0f);
        Vector3 parsedScale = JsonValueParser.parseVector3(scaleArray);
        if (parsedScale != null) {
            scale = parsedScale;
        }
        Pose pose = new Pose(translation, rotation);
        return new GlxfNodeTransform(null, pose, scale);
    }

    public NodeTransformParser(int i) {
    }
}
