/*
 * Subclasses ComponentImpl with parts whose methods only record, plus polling helpers that the
 * tests use to wait for results that arrive asynchronously. The test parts are swapped in only by
 * initialize. The connection part also records connect errors, and the output part turns calls
 * into send emits on the connection.
 */
package Component.impl;

import Component.impl.content.core.CoreImpl;
import Component.impl.content.interaction.ContentInteractionImpl;
import Component.impl.interfaze.controller.ConnectionImpl;
import Component.impl.interfaze.controller.InputImpl;
import Component.impl.interfaze.controller.OutputImpl;
import Component.impl.interfaze.interaction.InterfaceInteractionImpl;

import java.util.function.BooleanSupplier;

/**
 * A component for the tests. It assigns its parts the way TelreVex_2.initialize does, and each
 * part's methods write what reached them into the shared data store.
 */
public class TestComponent
extends ComponentImpl {

    private static final long serialVersionUID = 1L;

    public TestComponent(
            String _componentId,
            String _serverURL
    ) {
        // Fixes the user id and the class name Test; the thread name is test- plus the id, for
        // example test-2 for id 2.
        super("alice", "Test", "test-" + _componentId, _componentId, _serverURL);
    }

    @Override
    public void initialize() {
        // super.initialize runs first, so these test parts are what the fields hold once
        // initialize returns.
        super.initialize();
        connection           = new TestConnection(this);
        core                 = new TestCore(this);
        contentInteraction   = new TestContentInteraction(this);
        interfaceInteraction = new TestInterfaceInteraction(this);
        input                = new TestInput(this);
        output               = new TestOutput(this);
    }

    /**
     * Waits up to 10 s for the condition.
     */
    public static boolean waitFor(
            BooleanSupplier _condition
    ) throws InterruptedException {
        // At most 100 checks with 100 ms sleeps, about 10 s in all; the loop stops early once the
        // condition holds.
        for (int i = 0; i < 100 && !_condition.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        // The condition is checked once more after the loop, so a condition met during the last
        // sleep still returns true.
        return _condition.getAsBoolean();
    }

    /**
     * Waits up to 10 s for the key in the data store, and returns its value.
     */
    public Object waitForStored(
            String _key
    ) throws InterruptedException {
        // The result of the wait is ignored; if the key never arrives, get is still called and its
        // result returned.
        waitFor(() -> getDataStore().containsKey(_key));
        return getDataStore().get(_key);
    }

// PARTS
    public static class TestConnection extends ConnectionImpl {
        private static final long serialVersionUID = 1L;
        public TestConnection(ComponentImpl _component) {super(_component);}
        @Override
        protected void onConnectErrorEvent(Object[] _args) {dataStore.put("connect_error", _args);}
    }

    public static class TestCore extends CoreImpl {
        private static final long serialVersionUID = 1L;
        public TestCore(ComponentImpl _component) {super(_component);}
        public void hit(Object... _args) {dataStore.put("core", _args);}
        @Override
        public void stop(Object... _args) {
            // Records the call before the inherited stop runs, so the entry is present whatever
            // that call then does.
            dataStore.put("stop", _args);
            super.stop(_args);
        }
    }

    public static class TestContentInteraction extends ContentInteractionImpl {
        private static final long serialVersionUID = 1L;
        public TestContentInteraction(ComponentImpl _component) {super(_component);}
        public void hit(Object... _args) {dataStore.put("contentInteraction", _args);}
    }

    public static class TestInterfaceInteraction extends InterfaceInteractionImpl {
        private static final long serialVersionUID = 1L;
        public TestInterfaceInteraction(ComponentImpl _component) {super(_component);}
        public void hit(Object... _args) {dataStore.put("interfaceInteraction", _args);}
    }

    public static class TestInput extends InputImpl {
        private static final long serialVersionUID = 1L;
        public TestInput(ComponentImpl _component) {super(_component);}
        public void hit(Object... _args) {dataStore.put("input", _args);}
        /**
         * Stores only the first argument, so _args must hold at least one element or an index
         * exception is thrown.
         */
        public void tell(Object... _args) {dataStore.put("tell", _args[0]);}
    }

    public static class TestOutput extends OutputImpl {
        private static final long serialVersionUID = 1L;
        public TestOutput(ComponentImpl _component) {super(_component);}
        public void hit(Object... _args) {dataStore.put("output", _args);}
        /** Sends through "send", with this method's name as the port. */
        public void tell(Object... _args) {connection.emit("send", _args[0]);}
        /** Sends to another component's port: componentClassName, componentId, port, data. */
        public void forward(Object... _args) {
            // Each argument is cast to String, so four string arguments are needed; a non-string
            // argument fails with ClassCastException, and fewer than four fail with an index
            // exception.
            connection.emit("send", (String) _args[0], (String) _args[1], (String) _args[2], (String) _args[3]);
        }
    }

}
