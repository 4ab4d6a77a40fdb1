/*
 * Exercises a TestComponent with no reachable server: the thread lifecycle, dispatch of named
 * methods to each part, and the map contract of DataStoreImpl. Each part's hit method writes its
 * arguments under its own key, so the store's contents show which calls landed and with what
 * arguments.
 */
package Component.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import Component.impl.content.core.DataStoreImpl;

import org.junit.Test;

/**
 * The jobs that need no server: lifecycle, parts called by name, and the shared store.
 */
public class ComponentImplTest {

    /** The socket is created but never connected in these tests. */
    private static final String NO_SERVER = "http://localhost";

    @Test
    public void startNamesTheThreadAndInterruptStopsTheCore() throws InterruptedException {
        TestComponent component = new TestComponent("1", NO_SERVER);
        component.start();
        // The thread name comes from the third constructor argument, test-1 for id 1, and is
        // polled rather than read once right after start.
        assertTrue(TestComponent.waitFor(() -> "test-1".equals(component.getName())));

        component.interrupt();
        component.join(10000);
        assertFalse(component.isAlive());
        // Only TestCore.stop writes the stop key, so its presence shows that interrupting the
        // thread ran the core's stop.
        assertTrue(component.getDataStore().containsKey("stop"));
    }

    @Test
    public void callMethodsReachTheNamedMethodOfEachPartAndShareOneStore() {
        TestComponent component = new TestComponent("1", NO_SERVER);
        component.initialize();

        component.callCoreMethod("hit", "a", 1);
        component.callContentInteractionMethod("hit", "b");
        component.callInterfaceInteractionMethod("hit", "c");
        component.callInputMethod("hit", "d");
        component.callOutputMethod("hit");
        // An unknown name is printed, not thrown.
        component.callInputMethod("missing", "e");

        DataStoreImpl store = component.getDataStore();
        assertArrayEquals(new Object[] {"a", 1}, (Object[]) store.get("core"));
        assertArrayEquals(new Object[] {"b"},    (Object[]) store.get("contentInteraction"));
        assertArrayEquals(new Object[] {"c"},    (Object[]) store.get("interfaceInteraction"));
        assertArrayEquals(new Object[] {"d"},    (Object[]) store.get("input"));
        // A call with no arguments arrives as an empty array, not null.
        assertArrayEquals(new Object[] {},       (Object[]) store.get("output"));
        // Five keys, one per part; the call to the missing name added none.
        assertEquals(5, store.size());
    }

    @Test
    public void dataStoreBehavesAsAMap() {
        DataStoreImpl store = new DataStoreImpl();
        assertTrue(store.isEmpty());
        assertNull(store.put("key", "value"));
        assertEquals("value", store.put("key", "other"));
        // A null key and a null value are accepted, and that entry counts toward the size checked
        // below.
        store.put(null, null);

        assertEquals("other", store.get("key"));
        assertTrue(store.containsKey("key"));
        assertTrue(store.containsKey(null));
        assertTrue(store.containsValue("other"));
        // The second put replaced the first value, so the store no longer holds it.
        assertFalse(store.containsValue("value"));
        // Two entries: key and the null key.
        assertEquals(2, store.size());

        assertEquals("other", store.remove("key"));
        assertFalse(store.containsKey("key"));
        store.clear();
        assertTrue(store.isEmpty());
    }

}
