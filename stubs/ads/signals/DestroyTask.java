// Stands in for the Mobile Ads SDK's internal destroy step of a deferred presenter (no public
// name): destroys its delegate, then runs the destroy task once.
package ads.signals;

public final class DestroyTask implements Runnable {

    public final DeferredAdPresenter owner;
    public final Runnable then;

    public DestroyTask(DeferredAdPresenter owner, Runnable then) {
        this.owner = owner;
        this.then = then;
    }

    @Override
    public void run() {
        owner.presenter.destroy();
        then.run();
    }
}
