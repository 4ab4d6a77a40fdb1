/*
 * Empty interface; interface interaction implementations get no members from it.
 */
package Component.def.interfaze.interaction;

public interface InterfaceInteractionDef {

}
