/*
 * Key-value store that forwards every call to a private HashMap, giving a component's parts one
 * shared map of untyped entries.
 */
package Component.impl.content.core;

import Component.def.content.core.DataStoreDef;

import java.io.Serializable;
import java.util.HashMap;

public class DataStoreImpl
implements DataStoreDef, Serializable {
    
// ATRIBUTES 
    private static final long             serialVersionUID = 1L;
    
    /**
     * HashMap allows null keys and values and does no locking, so parts on different threads must
     * coordinate their access.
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
        // Replaces the value on a duplicate key and returns the previous value, or null if there
        // was none.
        return hashMap.put(_key, _value);
    }
    @Override
    public Object get(
            Object _key
    ) {
        // A null result means either no entry or an entry holding null; containsKey tells them
        // apart.
        return hashMap.get(_key);
    }
    @Override
    public boolean containsKey(
            Object _key
    ) {
        return hashMap.containsKey(_key);
    }
    @Override
    public boolean containsValue(
            Object _value
    ) {
        return hashMap.containsValue(_value);
    }
    @Override
    public boolean isEmpty() {
        return hashMap.isEmpty();
    }
    @Override
    public int size() {
        return hashMap.size();
    }
    @Override
    public Object remove(
            Object _key
    ) {
        return hashMap.remove(_key);
    }
    @Override
    public void clear() {
        hashMap.clear();
    }
}
