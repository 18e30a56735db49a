package com.cyratra.android.tblnative.blison;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.cyratra.android.utils.TBLLogger;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This class is responsible to serialize objects into JSON strings
 * by reflecting over their fields.
 */
public class BlisonSerialize extends BaseBlisonConverter {

    private static final String TAG = "BlisonSerialize";

    /**
     * Constructor with isWithEscapeChars param.
     *
     * @param isWithEscapeChars escaping the result object
     */
    public BlisonSerialize(boolean isWithEscapeChars) {
        super(isWithEscapeChars);
    }

    private String findFieldNameBySerializedNameOrField(Field field) {
        //1. Serialized name field
        final SerializedName annotation = field.getAnnotation(SerializedName.class);
        if (annotation != null) {
            return annotation.value();
        }
        //2. unparsed field name
        return field.getName();
    }

    private Object getFieldValueSource(Field currentField, Object objToISerialize) throws IllegalAccessException {
        Object fieldValueSource;
        // Accessibility is only enabled for the read and then turned off again, so the field keeps
        // the state it had before serializing.
        if (currentField.isAccessible()) {
            fieldValueSource = currentField.get(objToISerialize);
        } else {
            currentField.setAccessible(true);
            fieldValueSource = currentField.get(objToISerialize);
            currentField.setAccessible(false);
        }
        return fieldValueSource;
    }

    /**
     * Try to serialize each field using different techniques:
     * <p>
     * 1. be sure that i have a name to save the data for.
     * 2. type is one which has a type adapter.
     * 3. type is a list?
     * 4. type is an object?
     *
     * @param resultObject     the current result JSONObject
     * @param currentField     the current field to serialize
     * @param objToISerialize  the instance of current class (e.x. current BlisonObject)
     */
    private void makeAttemptsToSerializeWithDifferentObjectsTypes(JSONObject resultObject, Field currentField, Object objToISerialize) {
        try {
            String serializeNameValue = findFieldNameBySerializedNameOrField(currentField);
            // An empty SerializedName value does not fall back to the field name; the field is
            // skipped entirely.
            if (!TextUtils.isEmpty(serializeNameValue)) {
                Object fieldValueSource = getFieldValueSource(currentField, objToISerialize);

                boolean isSucceeded = succeededSaveAsPrimitive(serializeNameValue, currentField, fieldValueSource, resultObject);
                if (!isSucceeded) {
                    isSucceeded = succeededSaveAsList(currentField, fieldValueSource, serializeNameValue, resultObject);
                }

                if (!isSucceeded) {
                    // This is the last attempt, made only when the value is neither adapter-typed
                    // nor a matching list. It recurses into the value's own fields.
                    String serializedChildInnerObject = toJson(fieldValueSource);
                    if (!TextUtils.isEmpty(serializedChildInnerObject)) {
                        setDataToJSONObject(resultObject, serializeNameValue, new JSONObject(serializedChildInnerObject));
                    }
                }
            }
        } catch (Exception e) {
            TBLLogger.e(TAG, "Serializing class= " + objToISerialize.getClass() + " failed with exception= " + e.getLocalizedMessage());
        }
    }

    private void serializeFieldToJSONObject(JSONObject resultObject, Field currentField, Object objToISerialize) {
        try {
            TBLLogger.d(TAG, "Current field to deserialize: " + currentField.getName());

            // Fields rejected by the shared filter are left out of the result without any log.
            if (!fieldAllowedForSerializeOrDeserialize(currentField)) {
                return;
            }

            makeAttemptsToSerializeWithDifferentObjectsTypes(resultObject, currentField, objToISerialize);
        } catch (Throwable e) {
            TBLLogger.e(TAG, "Serializing class= " + objToISerialize.getClass() + " failed with exception= " + e.getLocalizedMessage());
        }

    }

    /**
     * Serialize the JSON when the top object is an Array List
     *
     * @param objToISerialize BlisonObject instance
     * @return JSONArray string, or null on failure
     */
    private String serializeFromArrayList(Object objToISerialize) {
        String result = null;

        try {
            List<?> innerNativeList = (List<?>) objToISerialize;
            Iterator<?> iterator = innerNativeList.iterator();
            JSONArray resultArray = new JSONArray();

            while (iterator.hasNext()) {
                Object object = iterator.next();
                String childJsonString = toJson(object);
                if (!TextUtils.isEmpty(childJsonString)) {
                    // Same element rule as for list fields: empty elements are dropped, not
                    // written as null.
                    resultArray.put(new JSONObject(childJsonString));
                }
            }
            result = resultArray.toString();

        } catch (Exception e) {
            TBLLogger.e(TAG, "Serializing class= " + objToISerialize.getClass() + " failed with exception= " + e.getLocalizedMessage());
        }
        return result;
    }

    /**
     * Serialize the JSON when the top object is a Map
     *
     * @param objToISerialize BlisonObject instance
     * @return blison JSONObject string (e.x.: "{"key": "value"}")
     */
    private String serializeFromMap(Object objToISerialize) {
        String result = null;
        try {
            Map<?, ?> innerNativeMap = (Map<?, ?>) objToISerialize;
            // Any failure while building from the map returns null instead of partial output.
            JSONObject resultObject = new JSONObject(innerNativeMap);
            result = resultObject.toString();
        } catch (Exception e) {
            TBLLogger.e(TAG, "Serializing class= " + objToISerialize.getClass() + " failed with exception= " + e.getLocalizedMessage());
        }
        return result;
    }

    /**
     * Failures are logged and reported as false rather than thrown, so one bad key does not stop
     * the rest.
     */
    private static boolean setDataToJSONObject(JSONObject jsonObject, String key, Object data) {
        boolean result = false;
        try {
            jsonObject.put(key, data);
            result = true;
        } catch (Exception e) {
            TBLLogger.e(TAG, "Failed to set data to jsonObject, data with key - " + key + ", Exception= " + e.getLocalizedMessage());
        }
        return result;
    }

    private boolean succeededSaveAsPrimitive(String serializeNameValue, Field currentField, Object fieldValueSource, JSONObject resultObject) {
        boolean isSucceeded = false;
        // A type with an adapter is stored as the raw field value, with no conversion here.
        if (getTypeAdapter(currentField.getType()) != null) {
            isSucceeded = setDataToJSONObject(resultObject, serializeNameValue, fieldValueSource);
        }
        return isSucceeded;
    }

    public boolean succeededSaveAsList(Field currentField, Object fieldValueSource, String serializeNameValue, JSONObject resultObject) {
        try {
            Class<?> nestedClass = currentField.getType();
            // Only fields declared exactly as List or ArrayList take this path. Any other declared
            // list type falls through to the nested-object attempt in the caller.
            if (nestedClass.equals(List.class) || nestedClass.equals(ArrayList.class)) {
                List<?> innerNativeList = (List<?>) fieldValueSource;
                Iterator<?> iterator = innerNativeList.iterator();
                JSONArray resultArray = new JSONArray();
                while (iterator.hasNext()) {
                    Object object = iterator.next();
                    String childJsonString = toJson(object);
                    if (!TextUtils.isEmpty(childJsonString)) {
                        // Each element must serialize to a JSON object. Elements that yield null
                        // are skipped, so the array can be shorter than the list; for example,
                        // three elements with one empty gives two entries.
                        resultArray.put(new JSONObject(childJsonString));
                    }
                }

                setDataToJSONObject(resultObject, serializeNameValue, resultArray);
                // Returns true once the declared type matches, so the caller makes no
                // nested-object attempt for this field.
                return true;
            }
        }catch (Exception e) {
            TBLLogger.e(TAG, "Failed to save as a list with error message " + e.getLocalizedMessage());
        }
        return false;
    }


    /**
     * Serialize the current BlisonObject instance to JSON string.
     * This serialize can also serialize inner BlisonObject.
     * In case the result is empty, returns NULL
     *
     * @param objToISerialize BlisonObject instance
     * @return blison JSONObject string (e.x.: "{"key": "value"}")
     */
    @Nullable
    public String toJson(Object objToISerialize) {
        String result = null;
        JSONObject resultObject = new JSONObject();

        // Maps and lists are checked before reflection, so they become a JSON object or array
        // instead of having their fields reflected.
        if (objToISerialize instanceof Map) {
            return serializeFromMap(objToISerialize);
        }
        if (objToISerialize instanceof List) {
            return serializeFromArrayList(objToISerialize);
        }

        Field[] classFields = getAllClassFields(objToISerialize);

        if (classFields != null) {
            for (Field currentField : classFields) {
                // Synthetic fields are skipped, such as an inner class's reference to its outer
                // instance, which would otherwise pull the enclosing object into the output.
                if (currentField.isSynthetic()) {
                    continue;
                }
                serializeFieldToJSONObject(resultObject, currentField, objToISerialize);
            }
        }

        // An object with no serialized fields yields null rather than "{}", so callers drop it: a
        // nested object is left out of its parent and a list element is left out of its array.
        result = resultObject.length() != 0 ? resultObject.toString() : null;


        if (result == null) {
            TBLLogger.e(TAG, "Failed to serialize, returning null");
        } else {
            TBLLogger.d(TAG, "Serialize succeeded, returning response: " + result);
        }
        return result;
    }

}
