/*
 * Lifecycle contract for a component's core part; both calls take loose arguments.
 */
package Component.def.content.core;

public interface CoreDef {

// INIT
    public void start(Object... _args);
    public void stop( Object... _args);

}
