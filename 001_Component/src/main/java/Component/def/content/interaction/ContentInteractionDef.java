/*
 * Empty interface: declares no members for content interaction implementations.
 */
package Component.def.content.interaction;

public interface ContentInteractionDef {

}
