package Component.impl.content.core;

import Component.def.content.core.DataStoreDef;

import java.io.Serializable;
import java.util.HashMap;

/**
 * This is the map store shared by a component's parts. Null keys and values are allowed, so get
 * returns null both for an absent key and for a null value.
 */
public class DataStoreImpl
implements DataStoreDef, Serializable {
    
// ATRIBUTES 
    private static final long             serialVersionUID = 1L;
    
    /**
     * This map is not synchronized, so parts called from socket events and the component thread
     * must coordinate. Stored values must be serializable for the store to serialize.
     */
    private HashMap<Object, Object> hashMap;

// CONSTRUCTOR
    public DataStoreImpl() {
        hashMap = new HashMap<Object, Object>();
    }
    
// FUNCTIONS
    @Override
    public Object put(
            Object _key,
            Object _value
    ) {
        Object object = hashMap.put(_key, _value);
        return object;
    }
    @Override
    public Object get(
            Object _key
    ) {
        Object object = hashMap.get(_key);
        return object;
    }
    @Override
    public boolean containsKey(
            Object _key
    ) {
        boolean containsKey = hashMap.containsKey(_key);
        return containsKey;
    }
    @Override
    public boolean containsValue(
            Object _value
    ) {
        boolean containsValue = hashMap.containsValue(_value);
        return containsValue;
    }
    @Override
    public boolean isEmpty() {
        boolean isEmpty = hashMap.isEmpty();
        return isEmpty;
    }
    @Override
    public int size() {
        int size = hashMap.size();
        return size;
    }
    @Override
    public Object remove(
            Object _key
    ) {
        Object object = hashMap.remove(_key);
        return object;
    }
    @Override
    public void clear() {
        hashMap.clear();
    }
}
