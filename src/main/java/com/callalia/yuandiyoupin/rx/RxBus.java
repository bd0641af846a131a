/*
 * Sends every event through one PublishSubject, wrapped in a SerializedSubject so post may be
 * called from several threads. post wraps the code and the event in a Message, and toObservable
 * keeps only matching Messages and casts their event. A subscriber gets only events posted after
 * it subscribes. For example, post(14, "x") reaches toObservable(14, String.class) but not
 * toObservable(14, Integer.class) or toObservable(15, String.class).
 */
package com.callalia.yuandiyoupin.rx;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * Event bus: post(code, event) reaches every subscriber of toObservable with that code and the
 * event's type.
 */
public class RxBus {
    /**
     * volatile makes the double-checked locking in getDefault see a fully built instance.
     */
    private static volatile RxBus defaultInstance;
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getDefault() {
        if (defaultInstance == null) {
            synchronized (RxBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new RxBus();
                }
            }
        }
        return defaultInstance;
    }

    public void post(int code, Object event) {
        bus.onNext(new Message(code, event));
    }

    public <T> Observable<T> toObservable(final int code, final Class<T> eventType) {
        return bus.ofType(Message.class)
                .filter(new Func1<Message, Boolean>() {
                    @Override
                    public Boolean call(Message message) {
                        // isInstance is false for null, so an event posted as null reaches no
                        // subscriber.
                        return message.code == code && eventType.isInstance(message.event);
                    }
                })
                .map(new Func1<Message, T>() {
                    @Override
                    public T call(Message message) {
                        return eventType.cast(message.event);
                    }
                });
    }

    private static class Message {
        private final int code;
        private final Object event;

        Message(int code, Object event) {
            this.code = code;
            this.event = event;
        }
    }
}
