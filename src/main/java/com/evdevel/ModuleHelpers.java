/*
 * Converts between React Native bridge map types and plain Java collections. toMap reads a
 * ReadableMap key by key and switches on each value's bridge type. It recurses through toArray for
 * arrays and back into toMap for nested maps, so deep JSON-like data becomes nested HashMaps and
 * ArrayLists. toReadableMap goes the other way but only one level deep, turning each value into a
 * bridge scalar. The class holds no state, and its static methods are called from the Storyboard
 * module.
 */
package com.evdevel;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * <p>We need to manually convert ReadableMaps to plain HashMaps in order to use their values.
 * <p>This class contains methods to perform such conversions.
 */
abstract class ModuleHelpers {

    /**
     * <p>Converts a {@link ReadableMap} to a {@link Map}.
     *
     * @param readableMap The ReadableMap to be converted.
     * @return A HashMap containing the data that was in the ReadableMap.
     */
    static Map toMap(ReadableMap readableMap) {
        // Raw map whose values end up as Boolean, Double, String, nested Map or Collection, keyed
        // by the bridge keys.
        HashMap map = new HashMap();
        ReadableMapKeySetIterator iterator = readableMap.keySetIterator();

        while (iterator.hasNextKey()) {
            String key = iterator.nextKey();
            switch (readableMap.getType(key)) {
                // A JS null is stored as the four-letter string "null" rather than a Java null, so
                // afterwards a null entry and a real "null" string read the same.
                case Null:
                    map.put(key, "null");
                    break;
                case Boolean:
                    map.put(key, readableMap.getBoolean(key));
                    break;
                // Every JS number is read as a double, so a JS 3 arrives here as Double 3.0
                // whether or not it was whole.
                case Number:
                    map.put(key, readableMap.getDouble(key));
                    break;
                case String:
                    map.put(key, readableMap.getString(key));
                    break;
                // Nested maps and arrays recurse, so depth is limited only by the stack.
                case Map:
                    map.put(key, toMap(readableMap.getMap(key)));
                    break;
                case Array:
                    map.put(key, toArray(readableMap.getArray(key)));
                    break;
                // Reached only for a bridge type not listed above; the exception names the key so
                // the caller can see which entry failed.
                default:
                    throw new IllegalArgumentException("Could not convert object with key: " + key + ".");
            }

        }
        return map;
    }

  /**
   * <p>Converts a {@link Map} to a {@link ReadableMap}.
   *
   * @param map The Map to be converted.
   * @return A ReadableMap containing the same data as the Map.
   */
     static ReadableMap toReadableMap(Map map) {
         WritableMap writableMap= new WritableNativeMap();
        // Keys are cast to String, so a map with a non-String key throws ClassCastException out of
        // this method.
        Set<Map.Entry> set = map.entrySet();
        for (Map.Entry entry : set) {
          String k=(String)entry.getKey();
          Object value = entry.getValue();
          // Order matters: Double and Integer get their exact put calls before the Number
          // catch-all, so a Long 5 falls through to putDouble and arrives as 5.0.
          if( value instanceof Boolean ) {
            writableMap.putBoolean(k, (Boolean) value);
          } else if( value instanceof Double ) {
            writableMap.putDouble(k, (Double) value);
          } else if( value instanceof Integer ) {
            writableMap.putInt(k, (Integer) value);
          }  else if( value instanceof Number) {
            writableMap.putDouble(k, ((Number) value).doubleValue());
          } else if( value instanceof String) {
            writableMap.putString(k, (String) value);
          } else if( value != null) {
            writableMap.putString(k, value.toString());
          }
       }
         return writableMap;
    }

    /**
     * Mirrors toMap for arrays, keeping element order and applying the same type rules by index
     * instead of by key.
     */
    private static Collection toArray(ReadableArray readableArray) {
        List list = new ArrayList();

        for (int i = 0; i < readableArray.size(); i++) {

            switch (readableArray.getType(i)) {

                // Same rule as toMap: a JS null element becomes the string "null".
                case Null:
                    list.add("null");
                    break;
                case Boolean:
                    list.add(readableArray.getBoolean(i));
                    break;
                case Number:
                    list.add(readableArray.getDouble(i));
                    break;
                case String:
                    list.add(readableArray.getString(i));
                    break;
                case Map:
                    list.add(toMap(readableArray.getMap(i)));
                    break;
                case Array:
                    list.add(toArray(readableArray.getArray(i)));
                    break;
                default:
                    throw new IllegalArgumentException("Could not convert object at index: " + i + ".");
            }

        }
        return list;
    }
}
