/*
 * Holds two shared Kotlin one-argument functions that take a number and return Unit, told apart
 * only by the id that invoke switches on.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UnitFunction extends Lambda implements Function1 {
    
    // Selects the variant; both known variants ignore the int argument and return Unit.
    public final int id;
    
    public UnitFunction(final int id) {
        // Declares an arity of 1 to the Kotlin Lambda base.
        super(1);
        this.id = id;
    }
    
    @Override
    public final Object invoke(final Object o) {
        // A non-Number argument fails the cast with ClassCastException; a null one fails when
        // intValue is called.
        switch (id) {
            case 0:
                ((Number) o).intValue();
                return Unit.INSTANCE;
            case 1:
                ((Number) o).intValue();
                return Unit.INSTANCE;
            default:
                // Any id other than 0 or 1 reaches here, and throwing null raises a
                // NullPointerException.
                throw null;
        }
    }
    
    public static final UnitFunction modeZero = new UnitFunction(0);
    public static final UnitFunction modeOne = new UnitFunction(1);
}
