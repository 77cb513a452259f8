// Stands in for the Mobile Ads SDK's internal initialisation listener of the settings manager
// (no public name, so it keeps the name the code calls).
package f.h.b.b.a.a0.a;

public final class x2 {

    public final y2 manager;

    public x2(y2 manager) {
        this.manager = manager;
    }

    public void onInitializationComplete() {
        manager.onInitialized();
    }
}
