package app.injection;

/**
 * Produces a T from the given handle. T is bounded by d.s.s0.
 */
public interface ViewModelCreator<T extends d.s.s0> {

    T create(d.s.k0 handle);

}
