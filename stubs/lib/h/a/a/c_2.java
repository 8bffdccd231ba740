// Stand-in for EventBus under its obfuscated name: every call goes to the real default bus,
// so events posted from Java reach the Kotlin subscribers.
package h.a.a;

import org.greenrobot.eventbus.EventBus;

public final class c_2 {
    private static final c_2 DEFAULT = new c_2();

    /** The default bus. */
    public static c_2 b() {
        return DEFAULT;
    }

    /** Posts an event to the subscribers of its class. */
    public void f(Object event) {
        EventBus.getDefault().post(event);
    }

    public void j(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public void l(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
