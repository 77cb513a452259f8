/*
 * An empty type used only as the module parameter of component and factory constructors; it
 * carries no state.
 */
package app.injection;

public class ComponentModule {
}
