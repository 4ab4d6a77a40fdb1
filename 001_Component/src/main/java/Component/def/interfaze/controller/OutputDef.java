/*
 * Empty interface; output implementations get no members from it.
 */
package Component.def.interfaze.controller;

public interface OutputDef {

}
