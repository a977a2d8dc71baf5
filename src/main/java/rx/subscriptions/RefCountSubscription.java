package rx.subscriptions;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import rx.Subscription;

/**
 * Represents a subscription which unsubscribes its underlying subscription once this <code>RefCountSubscription</code>
 * has been unsubscribed and all of its inner subscriptions have been released.
 * <p>
 * To accomplish this, it tracks a <code>count</code> of inner subscriptions. Once a <code>RefCountSubscription</code> is unsubscribed, it will wait for
 * <code>count</code> unsubscriptions to permit it to unsubscribe the underlying subscription.
 */
public final class RefCountSubscription implements Subscription {
    static final State INITIAL = new State(false, 0);
    private Subscription actual;
    AtomicReference<State> state = new AtomicReference<State>(INITIAL);

    public RefCountSubscription(Subscription s) {
        this.actual = s;
    }

    /**
     * Acts on the state this call installed, not a fresh read, so the underlying subscription is
     * released only by the call whose CAS made the state unsubscribed with count 0.
     */
    private void unsubscribeIfDone(State s) {
        if (s.unsubscribed && s.count == 0) {
            actual.unsubscribe();
        }
    }

    /**
     * Immutable, so the flag and count always change together through one CAS on the reference.
     */
    private static final class State {
        final boolean unsubscribed;
        final int count;

        State(boolean unsubscribed, int count) {
            this.unsubscribed = unsubscribed;
            this.count = count;
        }

        State decrement() {
            return new State(unsubscribed, count - 1);
        }

        State markUnsubscribed() {
            return new State(true, count);
        }
    }

    /**
     * Runs once per inner subscription. For example, unsubscribed with count 2: the first release
     * leaves 1, and the second reaches 0 and unsubscribes the underlying subscription.
     */
    void release() {
        AtomicReference<State> s = this.state;
        State oldState;
        State newState;
        do {
            oldState = s.get();
            newState = oldState.decrement();
        } while (!s.compareAndSet(oldState, newState));
        unsubscribeIfDone(newState);
    }

    /**
     * Its own int value is 0 while active and 1 once released.
     */
    private static final class InnerSubscription extends AtomicInteger implements Subscription {

        final RefCountSubscription parent;

        public InnerSubscription(RefCountSubscription parent)
        {
            this.parent = parent;
        }
        // A non-zero value marks this inner subscription as released.
        @Override
        public boolean isUnsubscribed() {
            return get() != 0;
        }

        @Override
        public void unsubscribe() {
            // Repeated calls decrement the parent count only once.
            if (compareAndSet(0, 1)) {
                parent.release();
            }
        }

    }

    @Override
    public boolean isUnsubscribed() {
        return state.get().unsubscribed;
    }

    @Override
    public void unsubscribe() {
        AtomicReference<State> s = this.state;
        State oldState;
        State newState;
        do {
            oldState = s.get();
            // A second unsubscribe returns here, so it never marks or triggers twice.
            if (oldState.unsubscribed) {
                return;
            }
            newState = oldState.markUnsubscribed();
        } while (!s.compareAndSet(oldState, newState));
        // If no inner subscriptions are held, this unsubscribes at once; otherwise the last
        // release does it.
        unsubscribeIfDone(newState);
    }

}
