package app.factory;

import u8.a_2;

public final class FirstServiceFactory implements a_2 {

    public static final class SingletonHolder {

        /**
         * The holder is created once on first access, but get() still returns a new ServiceImplA
         * each call.
         */
        public static final FirstServiceFactory INSTANCE = new FirstServiceFactory();
    }

    @Override
    public ServiceImplA get() {
        return new ServiceImplA();
    }
}
