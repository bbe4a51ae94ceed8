/*
 * A process-wide event bus on one serialized PublishSubject. post wraps the code and object in a
 * Message, and toObservable filters by code and type, then unwraps the object.
 */
package com.galtefen.basemoudle.rxbus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * An event bus: post(code, object) reaches every subscriber of toObservable(code, type).
 */
public class RxBus {
    private static final RxBus INSTANCE = new RxBus();
    /**
     * toSerialized lets post be called from several threads at once. A PublishSubject gives
     * subscribers only events posted after they subscribe.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBus getDefault() {
        return INSTANCE;
    }

    public void post(int code, Object o) {
        bus.onNext(new Message(code, o));
    }

    public <T> Observable<T> toObservable(final int code, final Class<T> eventType) {
        return bus.ofType(Message.class)
                .filter(m -> m.code == code && eventType.isInstance(m.object))
                .map(m -> eventType.cast(m.object));
    }

    private static class Message {
        final int code;
        final Object object;

        Message(int code, Object object) {
            this.code = code;
            this.object = object;
        }
    }
}
