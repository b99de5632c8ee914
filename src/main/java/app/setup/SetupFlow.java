/*
 * Empty abstract base class with only a no-argument constructor and no state.
 */
package app.setup;

public abstract class SetupFlow {

    public SetupFlow() {

    }
}
