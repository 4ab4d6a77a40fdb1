/*
 * Map-like contract for the key-value store that a component's parts share, with untyped keys and
 * values.
 */
package Component.def.content.core;

public interface DataStoreDef {
    
// FUNCTIONS
    public Object put(Object _key, Object _value);
    public Object get(Object _key);
    public boolean containsKey(Object _key);
    public boolean containsValue(Object _value);
    public boolean isEmpty();
    public int size();
    public Object remove(Object _key);
    public void clear();
    
}
